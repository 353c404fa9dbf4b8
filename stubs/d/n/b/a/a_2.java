// Stand-in for the MobileAds statics of Google Mobile Ads (R8 name d.n.b.a.a_2): keeps the settings, sends nothing.
package d.n.b.a;

import android.content.Context;

import d.n.b.e.a.q;
import d.n.b.e.e.a.uj2;

public final class a_2 {
    public static q requestConfiguration;
    public static boolean appMuted;
    public static float appVolume = 1.0F;

    private a_2() {
    }

    // initialize(Context)
    public static void f(Context context) {
        uj2.f().c(context, null, null);
    }

    // setAppMuted
    public static void i(boolean muted) {
        appMuted = muted;
    }

    // setAppVolume
    public static void j(float volume) {
        appVolume = volume;
    }

    // setRequestConfiguration
    public static void k(q configuration) {
        requestConfiguration = configuration;
    }
}
