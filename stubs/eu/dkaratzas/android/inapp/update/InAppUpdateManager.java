// Stand-in for InAppUpdateManager (eu.dkaratzas.android.inapp.update) over Play Core: a check never finds an
// update; its handler is told so (onInAppUpdateStatus, later on the main looper), as the library reports
// "no update". completeUpdate() goes to Play Core's own AppUpdateManager.
package eu.dkaratzas.android.inapp.update;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class InAppUpdateManager {
    private static InAppUpdateManager instance;

    private final AppUpdateManager appUpdateManager;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private boolean resumeUpdates;
    private boolean useCustomNotification;
    private InAppUpdateHandler handler;

    /**
     * The request code is dropped; the real manager passes it when starting an update flow.
     */
    private InAppUpdateManager(AppCompatActivity activity, int requestCode) {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    /** The one manager of the app, made by the first call. */
    public static InAppUpdateManager Builder(AppCompatActivity activity, int requestCode) {
        if (instance == null) {
            instance = new InAppUpdateManager(activity, requestCode);
        }
        return instance;
    }

    /**
     * Stored only; the real manager picks the immediate or flexible Play Core flow from it.
     */
    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        this.useCustomNotification = useCustomNotification;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        InAppUpdateHandler handler = this.handler;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onInAppUpdateStatus(new InAppUpdateStatus()));
        }
    }

    public void completeUpdate() {
        appUpdateManager.completeUpdate();
    }

    public interface InAppUpdateHandler {
        /**
         * Never called here; the real manager reports failed checks and flows through it.
         */
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }
}
