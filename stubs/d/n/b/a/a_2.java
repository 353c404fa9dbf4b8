// Stand-in for the MobileAds statics of Google Mobile Ads (R8 name d.n.b.a.a_2): takes the settings, sends nothing.
package d.n.b.a;

import android.content.Context;

import d.n.b.e.a.q;
import d.n.b.e.e.a.uj2;

public final class a_2 {
    private a_2() {
    }

    // initialize(Context)
    public static void f(Context context) {
        uj2.f().c(context, null, null);
    }

    // setAppMuted
    public static void i(boolean muted) {
    }

    // setAppVolume
    public static void j(float volume) {
    }

    // setRequestConfiguration
    public static void k(q configuration) {
    }
}
