// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (R8 name d.n.b.e.a.z.b_2).
package d.n.b.e.a.z;

public interface b_2 {
    void onInitializationComplete(a_2 status);
}
