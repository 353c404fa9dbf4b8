// Stand-in for Facebook Audience Network's AdSettings: takes the test device hashes, sends nothing.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
