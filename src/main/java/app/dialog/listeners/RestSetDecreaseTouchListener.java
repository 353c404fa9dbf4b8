/*
 * Touch handler paired with the decrease long-click listener on the same RestSetDialog. It lowers
 * the shared decreasing flag on ACTION_UP only. Other actions, ACTION_CANCEL included, leave it
 * set.
 */
package app.dialog.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.RestSetDialog;

public final class RestSetDecreaseTouchListener implements View.OnTouchListener {
    public final RestSetDialog dialog;

    public RestSetDecreaseTouchListener(RestSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. Lifting the finger ends the decreasing repeat started
        // by the long click. Returning false leaves the event to other handlers.
        if (event.getAction() == MotionEvent.ACTION_UP && dialog.decreasing) {
            dialog.decreasing = false;
        }

        return false;
    }
}
