// Stand-in for the ads SDK's rewarded load callback wrapper (R8 name d.n.b.e.e.a.gi).
package d.n.b.e.e.a;

import d.n.b.e.a.f0.d_2;

public final class gi {
    public final d_2 a;

    public gi(d_2 callback, di ad) {
        a = callback;
    }
}
