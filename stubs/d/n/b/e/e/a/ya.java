// Stand-in for the ads SDK's mediation adapter creator (R8 name d.n.b.e.e.a.ya); only passed along.
package d.n.b.e.e.a;

public final class ya {
}
