/*
 * Button handler in the engine warning dialog that closes that dialog and then asks the settings
 * screen to let the user select a speech engine.
 */
package app.ui.fragments.callbacks;

import android.app.Dialog;
import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

public final class VoiceConfirmNoListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {

        dialog.dismiss();

        (fragment).selectTtsEngine();
    }

    public VoiceConfirmNoListener(SettingsFragment fragment, Dialog dialog) {
        this.fragment = fragment;

        this.dialog = dialog;
    }
}
