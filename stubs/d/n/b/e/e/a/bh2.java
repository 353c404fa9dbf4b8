// Stand-in for the ads SDK's client call that creates the app-open ad manager (R8 name d.n.b.e.e.a.bh2).
package d.n.b.e.e.a;

import android.content.Context;

public final class bh2 {
    public bh2(vg2 clientApi, Context context, mg2 adSize, String adUnitId, ya adapterCreator) {
    }

    // returns the manager, a yh2
    public Object b(Context context, boolean remote) {
        return new yh2(context, null);
    }
}
