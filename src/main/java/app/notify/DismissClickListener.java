/*
 * Click handler that records exit as not confirmed, then dismisses the dialog and leaves the
 * activity open.
 */
package app.notify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.util.AppSettings;

public class DismissClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;

    public DismissClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppSettings.setExitConfirmed(false);
        dialog.dismiss();

    }
}
