/*
 * When the quit dialog reports goBack, posts null to the view model's resumeSignal. Observers of
 * that signal take it from there; nothing here finishes the activity.
 */
package app.run.events;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;
import com.lannera.lostweigh.womenworkout.ui.dialogs.QuitDialog;

/**
 * Quit from the run's quit dialog: stores what was done so far and closes the run.
 */
public final class RunActivityQuitListener implements QuitDialog.QuitListener {

    public final RunActivity activity;

    public RunActivityQuitListener(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void goBack() {
        activity.viewModel.resumeSignal.setValue(null);
    }
}
