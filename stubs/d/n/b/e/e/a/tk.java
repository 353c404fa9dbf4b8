// Stand-in for the ads SDK's adaptive banner size helper (R8 name d.n.b.e.e.a.tk).
package d.n.b.e.e.a;

import android.content.Context;

import d.n.b.e.a.f_2;

public final class tk {
    // anchored adaptive size for a width in dp; orientation 0 current, 1 portrait, 2 landscape
    public static f_2 b(Context context, int widthDp, int orientation) {
        return new f_2(widthDp, 50);
    }
}
