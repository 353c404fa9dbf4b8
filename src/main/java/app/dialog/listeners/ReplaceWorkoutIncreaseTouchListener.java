/*
 * Touch handler paired with the increase long-click listener on the same ReplaceWorkoutDialog. It
 * lowers the shared increasing flag on ACTION_UP only. An ACTION_CANCEL, for example, leaves the
 * flag raised.
 */
package app.dialog.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.ReplaceWorkoutDialog;

public final class ReplaceWorkoutIncreaseTouchListener implements View.OnTouchListener {
    public final ReplaceWorkoutDialog dialog;

    public ReplaceWorkoutIncreaseTouchListener(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. Releasing the button clears the increasing flag set
        // on long click. Returning false does not consume the touch.
        if (event.getAction() == MotionEvent.ACTION_UP && dialog.increasing) {
            dialog.increasing = false;
        }

        return false;
    }
}
