/*
 * Builds and shows the did-you-hear-the-test-voice alert once an utterance finishes. No hands over
 * to VoiceTestDialogListener, which opens the engine download or selection dialog. Yes only closes
 * the alert through DismissListener.
 */
package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

public final class VoiceConfirmDialogListener implements io.reactivex.functions.Consumer {
    public final TtsUtteranceListener ttsListener;

    @Override
    public final void accept(Object it) {
        SettingsFragment settingsFragment = this.ttsListener.fragment;
        // The builder uses the settings fragment's context, so the fragment must still be attached
        // when this runs on the main thread.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(settingsFragment.getContext());
        String message =
                settingsFragment.getResources().getString(R.string.did_you_hear_the_test_voice);
        builder.setMessage(message);
        builder.setNegativeButton(settingsFragment.getResources().getString(R.string.no), new VoiceTestDialogListener(settingsFragment));
        builder.setPositiveButton(settingsFragment.getResources().getString(R.string.yes), new DismissListener(settingsFragment));
        androidx.appcompat.app.AlertDialog alertDialog =
                builder.create();
        alertDialog.show();
    }

    public VoiceConfirmDialogListener(TtsUtteranceListener ttsListener) {
        this.ttsListener = ttsListener;
    }
}
