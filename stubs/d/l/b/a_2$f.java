// Stand-in for Flurry's session-options task (R8 name d.l.b.a_2$f): keeps the two flags.
package d.l.b;

public final class a_2$f implements Runnable {
    private final a_2 agent;
    private final boolean includeBackgroundSessionsInMetrics;
    private final boolean sslPinningEnabled;

    public a_2$f(a_2 agent, boolean includeBackgroundSessionsInMetrics, boolean sslPinningEnabled) {
        this.agent = agent;
        this.includeBackgroundSessionsInMetrics = includeBackgroundSessionsInMetrics;
        this.sslPinningEnabled = sslPinningEnabled;
    }

    @Override
    public void run() {
        agent.includeBackgroundSessionsInMetrics = includeBackgroundSessionsInMetrics;
        agent.sslPinningEnabled = sslPinningEnabled;
    }
}
