// Stand-in for the ads SDK's client registry (R8 name d.n.b.e.e.a.hh2): a is the instance, c its client API.
package d.n.b.e.e.a;

public final class hh2 {
    public static final hh2 a = new hh2();
    public final vg2 c = new vg2();
}
