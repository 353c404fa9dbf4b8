/*
 * Long-click handler that raises the EditWorkoutDialog's reducing flag and posts a fresh
 * RepeatRunnable to the dialog's handler. It returns false, so the long press is not consumed.
 */
package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.EditWorkoutDialog;

public final class EditWorkoutReduceLongClickListener implements View.OnLongClickListener {
    public EditWorkoutReduceLongClickListener(EditWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    public final EditWorkoutDialog dialog;

    @Override
    public final boolean onLongClick(View v) {
        // The flag is set before the updater is posted. EditWorkoutReduceTouchListener clears it on
        // finger-up.
        dialog.reducing = true;
        dialog.handler.post(dialog.new RepeatRunnable());
        return false;
    }
}
