// Stand-in for the gms helper R8 merged as d.n.b.e.b.i_2: Preconditions.checkNotNull (o) and the ads SDK's log calls.
package d.n.b.e.b;

import android.util.Log;

public final class i_2 {
    private static final String TAG = "Ads";

    private i_2() {
    }

    public static <T> T o(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void I2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void B2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void P2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void W2(String message) {
        Log.w(TAG, message);
    }
}
