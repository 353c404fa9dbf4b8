// Stand-in for the ads SDK's remote ad manager (R8 name d.n.b.e.e.a.yh2, com.google.android.gms.internal.ads):
// every load it is given fails with "no fill" (LoadAdError code 3), delivered later on the main looper,
// as the SDK delivers its callbacks. Nothing is sent; after destroy() nothing is delivered.
package d.n.b.e.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.n.b.e.a.b_2;
import d.n.b.e.a.n;

public class yh2 {
    b_2 adListener;
    private ic2 appOpenListener;
    private boolean loading;
    private boolean destroyed;

    yh2(Context context, b_2 adListener) {
        this.adListener = adListener;
    }

    // app-open orientation
    public void b4(rg2 orientation) throws RemoteException {
    }

    // app-open load callback
    public void U3(ic2 listener) throws RemoteException {
        appOpenListener = listener;
    }

    // loadAd
    public void b3(kg2 request) throws RemoteException {
        loading = true;
        post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(noFill());
            }
            if (appOpenListener != null) {
                appOpenListener.a.onAppOpenAdFailedToLoad(noFill());
            }
        });
    }

    // rewarded loadAd
    public void m3(kg2 request, gi callback) throws RemoteException {
        post(() -> callback.a.onRewardedAdFailedToLoad(noFill()));
    }

    public void destroy() throws RemoteException {
        destroyed = true;
        loading = false;
    }

    boolean isLoading() {
        return loading;
    }

    private static n noFill() {
        return new n(n.ERROR_CODE_NO_FILL, "No fill.");
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
