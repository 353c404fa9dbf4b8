// Stand-in for the ads SDK's native AdLoader builder (R8 name d.n.b.e.e.a.vh2), made by ch2: keeps the
// AdListener; E4() builds the loader (yh2) that reports "no fill" to it.
package d.n.b.e.e.a;

import android.content.Context;
import android.os.RemoteException;

import d.n.b.e.a.b_2;

public class vh2 {
    private final Context context;
    private b_2 adListener;

    vh2(Context context) {
        this.context = context;
    }

    // forUnifiedNativeAd: no native ad is ever loaded, so the listener is never called
    public void I5(p5 listener) throws RemoteException {
    }

    // withNativeAdOptions
    public void Q3(x2 options) throws RemoteException {
    }

    // withAdListener
    public void F0(dg2 listener) throws RemoteException {
        adListener = listener.a;
    }

    // build
    public yh2 E4() throws RemoteException {
        return new yh2(context, adListener);
    }
}
