// Stand-in for Flurry's performance-metrics task (R8 name d.l.b.a_2$c): keeps the setting (0 = none).
package d.l.b;

import android.content.Context;

public final class a_2$c implements Runnable {
    private final a_2 agent;
    private final int performanceMetrics;

    public a_2$c(a_2 agent, int performanceMetrics, Context context) {
        this.agent = agent;
        this.performanceMetrics = performanceMetrics;
    }

    @Override
    public void run() {
        agent.performanceMetrics = performanceMetrics;
    }
}
