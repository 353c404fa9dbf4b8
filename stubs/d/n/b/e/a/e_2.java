// Stand-in for Google Mobile Ads' AdRequest (R8 name d.n.b.e.a.e_2); built by com.google.android.gms.ads.AdRequest.Builder.
package d.n.b.e.a;

import d.n.b.e.e.a.rj2;

public class e_2 {
    public final rj2 a;

    public e_2(rj2 requestData) {
        a = requestData;
    }
}
