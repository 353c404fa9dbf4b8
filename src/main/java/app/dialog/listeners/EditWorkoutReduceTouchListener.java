/*
 * Touch handler that lowers the EditWorkoutDialog's reducing flag on ACTION_UP. It never consumes
 * the event, so the view's own click handling still runs.
 */
package app.dialog.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.EditWorkoutDialog;

public final class EditWorkoutReduceTouchListener implements View.OnTouchListener {
    public final EditWorkoutDialog dialog;
    public EditWorkoutReduceTouchListener(EditWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP clears the flag; ACTION_CANCEL and other actions leave it raised.
        if (event.getAction() == MotionEvent.ACTION_UP && dialog.reducing) {
            dialog.reducing = false;
        }

        return false;
    }
}
