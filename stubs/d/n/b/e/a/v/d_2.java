// Stand-in for Google Mobile Ads' PublisherAdView (R8 name d.n.b.e.a.v.d_2): a plain view whose every
// load fails with "no fill" through its AdListener (delegate c).
package d.n.b.e.a.v;

import android.content.Context;
import android.widget.FrameLayout;

import d.n.b.e.a.b_2;
import d.n.b.e.a.f_2;
import d.n.b.e.e.a.tj2;

public class d_2 extends FrameLayout {
    public final tj2 c;

    public d_2(Context context) {
        super(context);
        c = new tj2(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 listener) {
        c.a(listener);
    }

    public void setAdSizes(f_2... adSizes) {
    }

    // isLoading
    public boolean a() {
        return c.isLoading();
    }

    // loadAd
    public void b(c_2 request) {
        c.load(request.a);
    }

    // pause
    public void c() {
    }

    // resume
    public void d() {
    }
}
