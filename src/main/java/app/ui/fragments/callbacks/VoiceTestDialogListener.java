/*
 * Handles the no answer to the test-voice question: it closes that alert and opens a custom dialog
 * offering to download or select a speech engine.
 */
package app.ui.fragments.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

public class VoiceTestDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();

        Dialog dialog = new Dialog(fragment.getContext());

        dialog
                .setContentView(R.layout.dialog_warming_test_voice);

        View btnDownload = dialog.findViewById(R.id.btn_download_tts_engine);

        View btnSelect = dialog.findViewById(R.id.btn_select_tts_engine);


        // Both buttons get this same dialog instance, so each handler can dismiss it before
        // calling into the settings fragment.
        btnDownload.setOnClickListener(new VoiceConfirmYesListener(fragment, dialog));

        btnSelect.setOnClickListener(new VoiceConfirmNoListener(fragment, dialog));

        dialog.show();
    }

    public VoiceTestDialogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
