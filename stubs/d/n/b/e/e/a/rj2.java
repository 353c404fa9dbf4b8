// Stand-in for the ads SDK's request data (R8 name d.n.b.e.e.a.rj2): a holds the network extras by adapter class name.
package d.n.b.e.e.a;

import android.os.Bundle;

public final class rj2 {
    public final Bundle a;

    public rj2(Bundle networkExtras) {
        a = networkExtras;
    }
}
