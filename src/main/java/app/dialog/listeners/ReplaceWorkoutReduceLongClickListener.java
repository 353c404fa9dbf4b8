/*
 * Long-click handler that raises the ReplaceWorkoutDialog's reducing flag and posts a new
 * RepeatRunnable to its repeatHandler. It returns false, so the long press stays unconsumed.
 */
package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.ReplaceWorkoutDialog;

public final class ReplaceWorkoutReduceLongClickListener implements View.OnLongClickListener {
    public final ReplaceWorkoutDialog dialog;

    public ReplaceWorkoutReduceLongClickListener(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The flag is set before the updater is posted. ReplaceWorkoutReduceTouchListener clears it
        // when the finger lifts.
        dialog.reducing = true;
        dialog.repeatHandler.post(dialog.new RepeatRunnable());
        return false;
    }
}
