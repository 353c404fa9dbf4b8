// Stand-in for the ads SDK's MobileAds core (R8 name d.n.b.e.e.a.uj2): initialization completes at once and
// its listener is called later on the main looper.
package d.n.b.e.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.n.b.e.a.z.a_2;
import d.n.b.e.a.z.b_2;

public final class uj2 {
    private static uj2 instance;

    public static synchronized uj2 f() {
        if (instance == null) {
            instance = new uj2();
        }
        return instance;
    }

    // initialize(Context, appId, OnInitializationCompleteListener)
    public void c(Context context, String applicationCode, b_2 listener) {
        if (listener != null) {
            a_2 status = new a_2() {
            };
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
