package app.run.events;

import android.content.DialogInterface;

import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;

/**
 * The dialog's confirm action is forwarded to the activity's updateManager. The button index which
 * is ignored.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.updateManager.completeUpdate();
    }

    public ConfirmClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
