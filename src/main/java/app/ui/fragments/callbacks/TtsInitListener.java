package app.ui.fragments.callbacks;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ContainerVoiceEngine;
import com.lannera.lostweigh.womenworkout.ui.fragments.SettingsFragment;

import java.util.Locale;

public final class TtsInitListener
        implements TextToSpeech.OnInitListener {

    public final SettingsFragment fragment;

    public final boolean showTestVoice;

    @Override
    public final void
    onInit(int code) {
        SettingsFragment settingsFragment = this.fragment;

        boolean showTestVoice = this.showTestVoice;


        // On a failed init nothing changes, and ttsReady is left as it was.
        if (code == TextToSpeech.SUCCESS) {

            String localStr = AppPreferences.getInstance().getVoice();

            Locale locale = Locale.ENGLISH;


            // An empty saved voice falls back to English.
            if (!localStr.isEmpty()) locale = ContainerVoiceEngine.toLocal(localStr);

            int result = (settingsFragment.textToSpeech).setLanguage(locale);

            // For a missing or unsupported language, the saved voice is cleared, its label
            // refreshed, and speech reinitialized without the test phrase.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Toast.makeText(settingsFragment.getContext(),

                        (settingsFragment.getResources()).getString(R.string.this_language_not_support),

                        Toast.LENGTH_SHORT).show();

                AppPreferences.getInstance().setVoice("");

                (settingsFragment).updateVoiceView();

                (settingsFragment).initTextToSpeech(false);
            } else {
                (settingsFragment).ttsReady = true;

                (settingsFragment.textToSpeech).setOnUtteranceProgressListener(
                        new TtsUtteranceListener(settingsFragment));

                (settingsFragment.textToSpeech).setPitch(0.9F);

                (settingsFragment.textToSpeech).setSpeechRate(1.0F);

                // The utterance listener is attached before any test phrase is spoken, so its
                // completion can trigger the "did you hear" confirmation. The phrase plays only
                // when requested.
                if (showTestVoice) {

                    String message = (settingsFragment.getResources()).
                            getString(R.string.did_you_hear_the_test_voice);

                    (settingsFragment).speak(message);
                }
            }
        }
    }

    public TtsInitListener(SettingsFragment fragment, boolean showTestVoice) {
        this.fragment = fragment;
        this.showTestVoice = showTestVoice;
    }
}
