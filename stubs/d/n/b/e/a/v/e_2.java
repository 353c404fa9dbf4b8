// Stand-in for Google Mobile Ads' PublisherInterstitialAd (R8 name d.n.b.e.a.v.e_2): every load fails
// with "no fill" through the AdListener set on a, so it is never loaded and never shows.
package d.n.b.e.a.v;

import android.content.Context;

import d.n.b.e.e.a.tj2;

public class e_2 {
    public final tj2 a;

    public e_2(Context context) {
        a = new tj2(context);
    }

    // setAdUnitId
    public void d(String adUnitId) {
    }

    // isLoaded
    public boolean a() {
        return false;
    }

    // isLoading
    public boolean b() {
        return a.isLoading();
    }

    // loadAd
    public void c(c_2 request) {
        a.load(request.a);
    }

    // show: nothing is loaded, so nothing shows
    public void e() {
    }
}
