// Stand-in for Google Mobile Ads' RewardItem (R8 name d.n.b.e.a.f0.a_2).
package d.n.b.e.a.f0;

public interface a_2 {
    // getAmount
    int Q();
}
