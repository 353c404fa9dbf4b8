// Stand-in for Google Mobile Ads' NativeAdOptions (R8 name d.n.b.e.a.w.d_2).
package d.n.b.e.a.w;

import d.n.b.e.a.t;

public final class d_2 {
    private d_2() {
    }

    // NativeAdOptions.Builder: field e = setVideoOptions, a() = build()
    public static final class a_2 {
        public t e;

        public d_2 a() {
            return new d_2();
        }
    }
}
