// Stand-in for Flurry's init task (R8 name d.l.b.a_2$b): keeps the modules; nothing is started or sent.
package d.l.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import d.l.a.d_2;

public final class a_2$b implements Runnable {
    private final a_2 agent;
    private final List<d_2> modules;

    public a_2$b(a_2 agent, Context context, List<d_2> modules) {
        this.agent = agent;
        this.modules = modules;
    }

    @Override
    public void run() {
        agent.m = new ArrayList<>(modules);
    }
}
