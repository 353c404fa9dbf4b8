// Stand-in for Google Mobile Ads' PublisherAdRequest (R8 name d.n.b.e.a.v.c_2); built by c_2.a_2 or by
// com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder.
package d.n.b.e.a.v;

import d.n.b.e.e.a.rj2;

public class c_2 {
    public final rj2 a;

    public c_2(rj2 requestData) {
        a = requestData;
    }

    // PublisherAdRequest.Builder: a() = build()
    public static final class a_2 {
        public c_2 a() {
            return new c_2(new rj2());
        }
    }
}
