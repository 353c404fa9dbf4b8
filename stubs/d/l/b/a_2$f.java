// Stand-in for Flurry's session-options task (R8 name d.l.b.a_2$f): nothing to keep, nothing is sent.
package d.l.b;

public final class a_2$f implements Runnable {
    public a_2$f(a_2 agent, boolean includeBackgroundSessionsInMetrics, boolean sslPinningEnabled) {
    }

    @Override
    public void run() {
    }
}
