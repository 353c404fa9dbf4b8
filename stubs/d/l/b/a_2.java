// Stand-in for Flurry's FlurryAgentImpl (R8 name d.l.b.a_2): takes the start-up calls and their tasks, sends
// nothing. k() is the instance, k is true once started, m the module list, e(task) runs a task.
package d.l.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import d.l.a.d_2;

public class a_2 {
    public static final AtomicBoolean k = new AtomicBoolean(false);
    private static a_2 instance;

    public List<d_2> m = new ArrayList<>();

    public static synchronized a_2 k() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void e(Runnable task) {
        task.run();
    }
}
