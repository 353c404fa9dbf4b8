// Stand-in for Flurry's init task (R8 name d.l.b.a_2$b): nothing is started or sent.
package d.l.b;

import android.content.Context;

import java.util.List;

import d.l.a.d_2;

public final class a_2$b implements Runnable {
    public a_2$b(a_2 agent, Context context, List<d_2> modules) {
    }

    @Override
    public void run() {
    }
}
