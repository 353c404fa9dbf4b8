// Stand-in for InAppUpdateManager (eu.dkaratzas.android.inapp.update) over Play Core: a check never finds an
// update; its handler j is told so (onInAppUpdateStatus, later on the main looper), as the library reports
// "no update". Fields as R8 left them: c the instance, e the Play Core manager, g the mode, h resumeUpdates,
// i useCustomNotification, j the handler; k() is checkForAppUpdate().
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.n.b.g.a.a.e_2;

public class InAppUpdateManager {
    public static InAppUpdateManager c;

    // nothing is ever downloaded, so there is nothing to install
    public e_2 e = () -> {
    };
    public Constants.UpdateMode g = Constants.UpdateMode.FLEXIBLE;
    public boolean h;
    public boolean i;
    public b_2 j;

    public InAppUpdateManager(Activity activity, int requestCode) {
    }

    // checkForAppUpdate
    public void k() {
        b_2 handler = j;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onInAppUpdateStatus(new InAppUpdateStatus()));
        }
    }

    // InAppUpdateHandler
    public interface b_2 {
        default void onInAppUpdateError(int code, Throwable error) {
        }

        default void onInAppUpdateStatus(InAppUpdateStatus status) {
        }
    }
}
