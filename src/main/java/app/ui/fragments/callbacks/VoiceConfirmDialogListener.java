package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

public final class VoiceConfirmDialogListener implements g.a.y.g_2 {
    public final TtsUtteranceListener ttsListener;

    @Override
    public final void accept(Object it) {
        TtsUtteranceListener listener = this.ttsListener;
        SettingsFragment settingsFragment = listener.fragment;
        // Asks whether the test voice was heard. No opens the engine help dialog; yes only
        // dismisses.
        b.b.c.h_2.a_2 builder = new b.b.c.h_2.a_2(settingsFragment.l());
        String message =
                settingsFragment.s().getString(R.string.did_you_hear_the_test_voice);
        builder.a.f = message;
        builder.b(settingsFragment.s().getString(R.string.no), new VoiceTestDialogListener(settingsFragment));
        builder.c(settingsFragment.s().getString(R.string.yes), new DismissListener(settingsFragment));
        b.b.c.h_2 alertDialog =
                builder.a();
        alertDialog.show();
    }

    public VoiceConfirmDialogListener(TtsUtteranceListener ttsListener) {
        this.ttsListener = ttsListener;
    }
}
