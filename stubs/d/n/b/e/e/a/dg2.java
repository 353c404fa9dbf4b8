// Stand-in for the ads SDK's AdListener wrapper (R8 name d.n.b.e.e.a.dg2).
package d.n.b.e.e.a;

import d.n.b.e.a.b_2;

public final class dg2 {
    public final b_2 a;

    public dg2(b_2 listener) {
        a = listener;
    }
}
