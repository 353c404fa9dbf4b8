// Stand-in for Google Mobile Ads' InitializationStatus (R8 name d.n.b.e.a.z.a_2).
package d.n.b.e.a.z;

public interface a_2 {
}
