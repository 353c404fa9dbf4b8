/*
 * Click handler that records exit as confirmed and dismisses the dialog. When finishActivity is
 * set, it also ends the activity and those below it in its task with the same affinity.
 */
package app.notify;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.util.AppSettings;

public class ExitDialogClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final boolean finishActivity;
    public final Context context;

    public ExitDialogClickListener(MaterialDialog dialog, boolean finishActivity, Context context) {
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        AppSettings.setExitConfirmed(true);
        dialog.dismiss();
        if(finishActivity) {
            ((Activity) context).finishAffinity();
        }
    }
}
