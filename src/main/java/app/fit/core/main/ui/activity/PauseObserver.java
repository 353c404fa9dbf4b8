/*
 * On any change, pauses the view model's timer. Then it pauses backgroundMusic, but only if the
 * player exists and is playing; a missing or already stopped player is left untouched.
 */
package app.fit.core.main.ui.activity;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * Stops the run's total time and its music while the run is paused.
 */
public final class PauseObserver implements Observer {

    public final RunActivity activity;

    public PauseObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.viewModel.timer.pause();
        if (activity.backgroundMusic != null && activity.backgroundMusic.isPlaying()) {
            activity.backgroundMusic.pause();
        }
    }
}
