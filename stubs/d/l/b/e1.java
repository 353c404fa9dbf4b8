// Stand-in for Flurry's log (R8 name d.l.b.e1): a = logging on, b = the lowest level logged (android.util.Log levels).
package d.l.b;

import android.util.Log;

public final class e1 {
    public static boolean a = true;
    public static int b = Log.WARN;

    private e1() {
    }

    public static void b(int level, String tag, String message) {
        if (a && level >= b) {
            Log.println(level, tag, message);
        }
    }
}
