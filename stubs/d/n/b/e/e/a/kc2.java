// Stand-in for the ads SDK's loaded app-open ad (R8 name d.n.b.e.e.a.kc2); no app-open ad ever loads here,
// so none is made.
package d.n.b.e.e.a;

import android.os.RemoteException;

import d.n.b.e.a.l_2;
import d.n.b.e.a.u.a_2;
import d.n.b.e.c.b_2;

public abstract class kc2 extends a_2 {
    public Remote a;
    public Callbacks b;

    public interface Remote {
        // show
        void p4(b_2<?> activity, Callbacks callbacks) throws RemoteException;
    }

    public static final class Callbacks {
        public l_2 c;
    }
}
