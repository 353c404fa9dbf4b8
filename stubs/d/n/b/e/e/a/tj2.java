// Stand-in for the ads SDK's ad-manager delegate (R8 name d.n.b.e.e.a.tj2) behind PublisherAdView (field c)
// and PublisherInterstitialAd (field a): holds the AdListener; a load creates the remote manager h (yh2),
// which answers "no fill".
package d.n.b.e.e.a;

import android.content.Context;
import android.os.RemoteException;

import d.n.b.e.a.b_2;
import d.n.b.e.b.i_2;

public final class tj2 {
    private final Context context;
    private b_2 listener;
    public yh2 h;

    public tj2(Context context) {
        this.context = context;
    }

    // setAdListener
    public void a(b_2 listener) {
        this.listener = listener;
        if (h != null) {
            h.adListener = listener;
        }
    }

    public void load(rj2 request) {
        if (h == null) {
            h = new yh2(context, listener);
        }
        try {
            h.b3(kg2.a(context, request));
        } catch (RemoteException e) {
            i_2.P2("#007 Could not call remote method.", e);
        }
    }

    public boolean isLoading() {
        return h != null && h.isLoading();
    }
}
