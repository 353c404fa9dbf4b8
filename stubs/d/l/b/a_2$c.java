// Stand-in for Flurry's performance-metrics task (R8 name d.l.b.a_2$c): nothing to keep, nothing is sent.
package d.l.b;

import android.content.Context;

public final class a_2$c implements Runnable {
    public a_2$c(a_2 agent, int performanceMetrics, Context context) {
    }

    @Override
    public void run() {
    }
}
