// Stand-in for Google Mobile Ads' AppOpenAd (R8 name d.n.b.e.a.u.a_2); its loads run through bh2/yh2 and fail.
package d.n.b.e.a.u;

import d.n.b.e.a.n;

public abstract class a_2 {

    // AppOpenAd.AppOpenAdLoadCallback
    public abstract static class a_3 {
        public void onAppOpenAdLoaded(a_2 ad) {
        }

        public void onAppOpenAdFailedToLoad(n error) {
        }
    }
}
