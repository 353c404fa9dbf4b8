// Stand-in for the ads SDK's request parcel factory (R8 name d.n.b.e.e.a.kg2); a(...) makes the parcel.
package d.n.b.e.e.a;

import android.content.Context;

public final class kg2 {
    private kg2() {
    }

    public static kg2 a(Context context, rj2 request) {
        return new kg2();
    }
}
