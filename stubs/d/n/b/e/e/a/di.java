// Stand-in for the ads SDK's rewarded ad internals (R8 name d.n.b.e.e.a.di): b loads, c is the context.
package d.n.b.e.e.a;

import android.content.Context;

public final class di {
    public final yh2 b;
    public final Context c;

    public di(Context context, String adUnitId) {
        c = context;
        b = new yh2(context, null);
    }
}
