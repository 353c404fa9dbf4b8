// Stand-in for Google Mobile Ads' RewardedAd (R8 name d.n.b.e.a.f0.b_2): loads go through a (di) and
// fail with "no fill", so it is never loaded and never shows.
package d.n.b.e.a.f0;

import android.app.Activity;
import android.content.Context;

import d.n.b.e.e.a.di;

public class b_2 {
    public final di a;

    public b_2(Context context, String adUnitId) {
        a = new di(context, adUnitId);
    }

    // isLoaded
    public boolean a() {
        return false;
    }

    // setServerSideVerificationOptions
    public void b(e_2 options) {
    }

    // show(Activity, RewardedAdCallback): nothing is loaded, so nothing shows
    public void c(Activity activity, c_2 callback) {
    }
}
