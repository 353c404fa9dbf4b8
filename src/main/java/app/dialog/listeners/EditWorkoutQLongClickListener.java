package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.EditWorkoutDialog;

public final class EditWorkoutQLongClickListener implements View.OnLongClickListener {
    public EditWorkoutQLongClickListener(EditWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    public final EditWorkoutDialog dialog;

    @Override
    public final boolean onLongClick(View v) {
        // The flag is set before the updater is posted. EditWorkoutQTouchListener clears it on
        // finger-up.
        dialog.reducing = true;
        dialog.handler.post(dialog.new RepeatRunnable());
        return false;
    }
}
