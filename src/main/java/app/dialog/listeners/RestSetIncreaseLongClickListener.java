/*
 * Long-click handler that raises the RestSetDialog's increasing flag and posts a new
 * AutoRepeatRunnable to its repeatHandler. Returning false leaves the long press unconsumed.
 */
package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.RestSetDialog;

public final class RestSetIncreaseLongClickListener implements View.OnLongClickListener {
    public final RestSetDialog dialog;

    public RestSetIncreaseLongClickListener(RestSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The flag is set before the updater is posted. RestSetIncreaseTouchListener clears it when the
        // finger lifts.
        dialog.increasing = true;
        dialog.repeatHandler.post(dialog.new AutoRepeatRunnable());
        return false;
    }
}
