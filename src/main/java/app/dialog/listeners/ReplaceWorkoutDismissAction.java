/*
 * Dismisses the replace-workout dialog, then sends event code 5 with the dialog's workoutUser to
 * the host activity if that activity implements Callback.
 */
package app.dialog.listeners;

import com.lannera.lostweigh.womenworkout.ui.dialogs.ReplaceWorkoutDialog;

import app.callback.Callback;

public class ReplaceWorkoutDismissAction implements io.reactivex.functions.Action {
    public final ReplaceWorkoutDialog dialog;
    public ReplaceWorkoutDismissAction(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        androidx.fragment.app.FragmentActivity activity = dialog.getActivity();
        // A null activity, as when the fragment is detached, fails instanceof and the event is
        // skipped.
        if (activity instanceof Callback) {
            ((Callback) activity).onEvent(5, dialog.workoutUser);
        }
    }
}
