// Stand-in for Google Mobile Ads' FullScreenContentCallback (R8 name d.n.b.e.a.l_2).
package d.n.b.e.a;

public abstract class l_2 {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
