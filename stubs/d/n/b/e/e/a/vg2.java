// Stand-in for the ads SDK's client API (R8 name d.n.b.e.e.a.vg2); only passed along.
package d.n.b.e.e.a;

public final class vg2 {
}
