// Stand-in for Google Mobile Ads' RewardedAdCallback (R8 name d.n.b.e.a.f0.c_2).
package d.n.b.e.a.f0;

public abstract class c_2 {
    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(a_2 reward);
}
