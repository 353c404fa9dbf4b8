/*
 * Text-to-speech setup callback for the settings screen. Once the engine reports success, it
 * applies the stored voice's locale. If that language is unsupported it falls back; otherwise it
 * configures the engine and may speak a test phrase. Any other code leaves everything untouched.
 */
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
        if (code == TextToSpeech.SUCCESS) {

            String voice = AppPreferences.getInstance().getVoice();

            Locale locale = Locale.ENGLISH;


            // An empty stored voice means English; any other stored voice is turned into a locale
            // by ContainerVoiceEngine.toLocal.
            if (!voice.isEmpty()) locale = ContainerVoiceEngine.toLocal(voice);

            int result = (fragment.textToSpeech).setLanguage(locale);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Toast.makeText(fragment.getContext(),

                        (fragment.getResources()).getString(R.string.this_language_not_support),

                        Toast.LENGTH_SHORT).show();

                // The stored voice is cleared and the view refreshed before re-initialising with
                // false, so the retry requests no test phrase.
                AppPreferences.getInstance().setVoice("");

                (fragment).updateVoiceView();

                (fragment).initTextToSpeech(false);
            } else {
                (fragment).ttsReady = true;

                (fragment.textToSpeech).setOnUtteranceProgressListener(
                        new TtsUtteranceListener(fragment));

                (fragment.textToSpeech).setPitch(0.9F);

                (fragment.textToSpeech).setSpeechRate(1.0F);

                // The test phrase is spoken only after the engine is marked ready and the
                // utterance listener is attached.
                if (showTestVoice) {

                    String message = (fragment.getResources()).
                            getString(R.string.did_you_hear_the_test_voice);

                    (fragment).speak(message);
                }
            }
        }
    }

    public TtsInitListener(SettingsFragment fragment, boolean showTestVoice) {
        this.fragment = fragment;
        this.showTestVoice = showTestVoice;
    }
}
