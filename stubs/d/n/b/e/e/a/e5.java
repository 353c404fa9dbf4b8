// Stand-in for the ads SDK's unified native ad (R8 name d.n.b.e.e.a.e5); c is its icon, c.b the drawable.
// No native ad ever loads here, so none is made.
package d.n.b.e.e.a;

import android.graphics.drawable.Drawable;

import d.n.b.e.a.w.k_2;

public abstract class e5 extends k_2 {
    public Image c;

    public static final class Image {
        public Drawable b;
    }
}
