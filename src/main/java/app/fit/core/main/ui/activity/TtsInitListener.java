/*
 * Init callback for the run's TextToSpeech engine. On SUCCESS it maps the stored voice preference
 * to a locale with ContainerVoiceEngine.toLocal and sets that as the engine's language. Only then
 * does it raise the activity's speaking flag, which TitleObserver checks before every utterance.
 * Any other status leaves speaking unchanged, so the run stays silent.
 */
package app.fit.core.main.ui.activity;

import android.speech.tts.TextToSpeech;

import com.lannera.lostweigh.womenworkout.data.model.ContainerVoiceEngine;
import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * Sets the voice chosen in the settings (English when none) and lets the run speak.
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {

    public final RunActivity activity;

    public TtsInitListener(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int code) {
        if (code == TextToSpeech.SUCCESS) {
            String voice = AppPreferences.getInstance().getVoice();
            activity.textToSpeech.setLanguage(ContainerVoiceEngine.toLocal(voice));
            activity.speaking = true;
        }
    }
}
