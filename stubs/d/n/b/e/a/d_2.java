// Stand-in for Google Mobile Ads' AdLoader (R8 name d.n.b.e.a.d_2): hands the request to the loader
// that AdLoader.Builder built (vh2.E4()), which answers "no fill".
package d.n.b.e.a;

import android.content.Context;
import android.os.RemoteException;

import d.n.b.e.a.v.c_2;
import d.n.b.e.b.i_2;
import d.n.b.e.e.a.kg2;
import d.n.b.e.e.a.yh2;

public class d_2 {
    private final Context context;
    private final yh2 loader;

    public d_2(Context context, yh2 loader) {
        this.context = context;
        this.loader = loader;
    }

    // loadAd(PublisherAdRequest)
    public void a(c_2 request) {
        try {
            loader.b3(kg2.a(context, request.a));
        } catch (RemoteException e) {
            i_2.P2("Failed to load ad.", e);
        }
    }
}
