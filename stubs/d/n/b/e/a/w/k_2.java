// Stand-in for Google Mobile Ads' UnifiedNativeAd (R8 name d.n.b.e.a.w.k_2); none is ever loaded here.
package d.n.b.e.a.w;

import com.google.android.gms.ads.MediaContent;

import d.n.b.e.a.s;

public abstract class k_2 {
    // destroy
    public abstract void a();

    // getBody
    public abstract String b();

    // getCallToAction
    public abstract String c();

    // getHeadline
    public abstract String d();

    // getMediaContent
    public abstract MediaContent e();

    // getVideoController
    public abstract s f();

    // UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    public interface a_2 {
        void onUnifiedNativeAdLoaded(k_2 ad);
    }
}
