package app.dialog.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.RestSetDialog;

public final class RestSetSLongClickListener implements View.OnLongClickListener {
    public final RestSetDialog dialog;

    public RestSetSLongClickListener(RestSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The flag is set before the updater is posted. RestSetSTouchListener clears it when the
        // finger lifts.
        dialog.decreasing = true;
        dialog.repeatHandler.post(dialog.new AutoRepeatRunnable());
        return false;
    }
}
