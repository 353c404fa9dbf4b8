/*
 * Long-click handler that raises the EditWorkoutDialog's increasing flag and posts a new
 * RepeatRunnable to its handler. Every long press posts its own runnable. Returning false leaves
 * the long press unconsumed.
 */
package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.EditWorkoutDialog;

/**
 * Long press on this button starts the increasing repeat. EditWorkoutIncreaseTouchListener clears the
 * flag when the finger lifts.
 */
public final class EditWorkoutIncreaseLongClickListener implements View.OnLongClickListener {
    public final EditWorkoutDialog dialog;
    public EditWorkoutIncreaseLongClickListener(EditWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The flag is set before the updater is posted, so the updater sees it already raised.
        dialog.increasing = true;
        dialog.handler.post(dialog.new RepeatRunnable());
        return false;
    }
}
