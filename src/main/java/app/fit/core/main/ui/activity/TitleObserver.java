/*
 * Speaks each posted String through textToSpeech, and QUEUE_FLUSH drops whatever was still queued.
 * Speech happens only while the activity's speaking flag is set and AppPreferences has both sound
 * and voice enabled. Values posted before that are dropped, not saved for later.
 */
package app.fit.core.main.ui.activity;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * Speaks each line the run posts, once the engine is ready and while sound and the voice guide are
 * on.
 */
public final class TitleObserver implements Observer {

    public final RunActivity activity;

    public TitleObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // speaking is checked first. TtsInitListener raises it only after a successful init, so
        // the engine is not used before it is ready.
        if (activity.speaking && AppPreferences.getInstance().isSoundEnabled() && AppPreferences.getInstance().isVoiceEnabled()) {
            activity.textToSpeech.speak((String) t, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
