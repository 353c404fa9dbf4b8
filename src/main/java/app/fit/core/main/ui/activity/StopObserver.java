/*
 * On any change, stops textToSpeech if the engine exists. A null engine is skipped without error,
 * and the posted value is unused.
 */
package app.fit.core.main.ui.activity;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * Cuts off what is being spoken when the run leaves an exercise.
 */
public final class StopObserver implements Observer {

    public final RunActivity activity;

    public StopObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        if (activity.textToSpeech != null) {
            activity.textToSpeech.stop();
        }
    }
}
