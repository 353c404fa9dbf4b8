// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (R8 name d.n.b.e.a.f0.d_2).
package d.n.b.e.a.f0;

import d.n.b.e.a.n;

public abstract class d_2 {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(n error) {
    }
}
