/*
 * Touch handler paired with the increase long-click listener. It lowers the increasing flag on the
 * shared dialog. Only ACTION_UP clears it; other actions such as ACTION_CANCEL leave the flag as
 * it is.
 */
package app.dialog.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.EditWorkoutDialog;

public final class EditWorkoutIncreaseTouchListener implements View.OnTouchListener {
    public EditWorkoutIncreaseTouchListener(EditWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    public final EditWorkoutDialog dialog;

    /**
     * Action 1 is MotionEvent.ACTION_UP. Lifting the finger ends the increasing repeat started by
     * the long click. Returning false leaves the event to other handlers.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dialog.increasing) {
            dialog.increasing = false;
        }
        return false;
    }
}
