/*
 * Dialog button handler whose only effect is closing the dialog it is attached to; the voice
 * confirmation alert uses it for its yes button.
 */
package app.ui.fragments.callbacks;

import android.content.DialogInterface;

import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(SettingsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
