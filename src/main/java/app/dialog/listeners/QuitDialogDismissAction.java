/*
 * Rx Action that dismisses the quit dialog and then, if the dialog has a quit listener, has that
 * listener's run activity's ad manager show a popup with a callback built on the same activity.
 */
package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;
import com.lannera.lostweigh.womenworkout.ui.dialogs.QuitDialog;

import app.run.events.InappPopupCallback;
import app.run.events.RunActivityQuitListener;

public final class QuitDialogDismissAction implements io.reactivex.functions.Action {
    public final QuitDialog dialog;

    public QuitDialogDismissAction(QuitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        QuitDialog.QuitListener listener = dialog.quitListener;
        if (listener != null) {
            // The cast assumes the listener is a RunActivityQuitListener; any other QuitListener
            // implementation throws ClassCastException here.
            RunActivity activity = ((RunActivityQuitListener) listener).activity;
            activity.getAdManager().showPopupInappWithCacheFAN(new InappPopupCallback(activity));
        }

    }
}
