/*
 * Button handler in the engine warning dialog that closes that dialog and then starts the settings
 * screen's speech engine download.
 */
package app.ui.fragments.callbacks;

import android.app.Dialog;
import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

public final class VoiceConfirmYesListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {

        dialog.dismiss();
        (fragment).downloadTtsEngine();
    }

    public VoiceConfirmYesListener(SettingsFragment fragment, Dialog dialog) {
        this.fragment = fragment;

        this.dialog = dialog;
    }
}
