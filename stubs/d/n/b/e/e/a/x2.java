// Stand-in for the ads SDK's native ad options parcel (R8 name d.n.b.e.e.a.x2).
package d.n.b.e.e.a;

import d.n.b.e.a.w.d_2;

public final class x2 {
    public x2(d_2 options) {
    }
}
