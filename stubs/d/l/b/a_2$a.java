// Stand-in for Flurry's continue-session task (R8 name d.l.b.a_2$a): nothing to keep, nothing is sent.
package d.l.b;

public final class a_2$a implements Runnable {
    // the listener is FlurryAgentListener, none here
    public a_2$a(a_2 agent, long continueSessionMillis, Object listener) {
    }

    @Override
    public void run() {
    }
}
