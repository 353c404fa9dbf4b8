// Stand-in for the ads SDK's native-ad listener wrapper (R8 name d.n.b.e.e.a.p5).
package d.n.b.e.e.a;

import d.n.b.e.a.w.k_2;

public final class p5 {
    public p5(k_2.a_2 listener) {
    }
}
