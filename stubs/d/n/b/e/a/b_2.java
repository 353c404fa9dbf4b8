// Stand-in for Google Mobile Ads' AdListener (R8 name d.n.b.e.a.b_2): ad events, all empty by default.
package d.n.b.e.a;

public abstract class b_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(n error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
