/*
 * Click handler that records exit as not confirmed, calls LinkOpener with the context, then
 * dismisses the dialog, in that order.
 */
package app.notify;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.util.AppSettings;

public class NotificationDismissClickListener implements View.OnClickListener {

    public final Context context;
    public final MaterialDialog dialog;

    public NotificationDismissClickListener(Context context, MaterialDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppSettings.setExitConfirmed(false);
        LinkOpener.open(context);
        dialog.dismiss();
    }
}
