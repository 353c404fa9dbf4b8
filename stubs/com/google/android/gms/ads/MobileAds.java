// Stand-in for Google Mobile Ads' MobileAds (its statics are R8's d.n.b.a.a_2, which takes the settings).
package com.google.android.gms.ads;

public final class MobileAds {
    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        d.n.b.a.a_2.k(configuration);
    }
}
