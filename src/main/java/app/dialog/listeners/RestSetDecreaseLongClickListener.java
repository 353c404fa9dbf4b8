/*
 * Long-click handler that raises the RestSetDialog's decreasing flag and posts a new
 * AutoRepeatRunnable to its repeatHandler. Returning false leaves the long press unconsumed.
 */
package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.RestSetDialog;

public final class RestSetDecreaseLongClickListener implements View.OnLongClickListener {
    public final RestSetDialog dialog;

    public RestSetDecreaseLongClickListener(RestSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The flag is set before the updater is posted. RestSetDecreaseTouchListener clears it when the
        // finger lifts.
        dialog.decreasing = true;
        dialog.repeatHandler.post(dialog.new AutoRepeatRunnable());
        return false;
    }
}
