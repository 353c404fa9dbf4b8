// Stand-in for the ads SDK's client call that creates the native AdLoader builder (R8 name d.n.b.e.e.a.ch2).
package d.n.b.e.e.a;

import android.content.Context;

public final class ch2 {
    public ch2(vg2 clientApi, Context context, String adUnitId, ya adapterCreator) {
    }

    // returns the builder, a vh2
    public Object b(Context context, boolean remote) {
        return new vh2(context);
    }
}
