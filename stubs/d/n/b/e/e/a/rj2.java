// Stand-in for the ads SDK's request data (R8 name d.n.b.e.e.a.rj2): the network extras are not kept, as no
// load reads them.
package d.n.b.e.e.a;

public final class rj2 {
}
