// Stand-in for Flurry's data-sale opt-out task (R8 name d.l.b.a_2$e): keeps the setting.
package d.l.b;

public final class a_2$e implements Runnable {
    private final a_2 agent;
    private final boolean dataSaleOptOut;

    public a_2$e(a_2 agent, boolean dataSaleOptOut) {
        this.agent = agent;
        this.dataSaleOptOut = dataSaleOptOut;
    }

    @Override
    public void run() {
        agent.dataSaleOptOut = dataSaleOptOut;
    }
}
