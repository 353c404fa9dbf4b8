// Stand-in for Flurry's continue-session task (R8 name d.l.b.a_2$a): keeps the session timeout.
package d.l.b;

public final class a_2$a implements Runnable {
    private final a_2 agent;
    private final long continueSessionMillis;

    // the listener is FlurryAgentListener, none here
    public a_2$a(a_2 agent, long continueSessionMillis, Object listener) {
        this.agent = agent;
        this.continueSessionMillis = continueSessionMillis;
    }

    @Override
    public void run() {
        agent.continueSessionMillis = continueSessionMillis;
    }
}
