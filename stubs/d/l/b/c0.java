// Stand-in for Flurry's SDK context holder (R8 name d.l.b.c0).
package d.l.b;

import android.content.Context;

public final class c0 {
    public static Context a;

    private c0() {
    }
}
