// Stand-in for Google Mobile Ads' ServerSideVerificationOptions.
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    private ServerSideVerificationOptions() {
    }

    /**
     * The builder lacks setUserId and setCustomData, so the options carry nothing.
     */
    public static final class Builder {
        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
