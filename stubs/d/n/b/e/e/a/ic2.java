// Stand-in for the ads SDK's app-open load listener wrapper (R8 name d.n.b.e.e.a.ic2).
package d.n.b.e.e.a;

import d.n.b.e.a.u.a_2;

public final class ic2 {
    public final a_2.a_3 a;

    public ic2(a_2.a_3 callback, String adUnitId) {
        a = callback;
    }
}
