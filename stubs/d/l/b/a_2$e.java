// Stand-in for Flurry's data-sale opt-out task (R8 name d.l.b.a_2$e): nothing to keep, nothing is sent.
package d.l.b;

public final class a_2$e implements Runnable {
    public a_2$e(a_2 agent, boolean dataSaleOptOut) {
    }

    @Override
    public void run() {
    }
}
