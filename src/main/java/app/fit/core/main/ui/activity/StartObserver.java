/*
 * On any change, resumes the view model's timer and then asks the activity to play its background
 * music. The posted value is ignored.
 */
package app.fit.core.main.ui.activity;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * Starts, or goes on with, the run's total time and its music when an exercise runs.
 */
public final class StartObserver implements Observer {

    public final RunActivity activity;

    public StartObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.viewModel.timer.resume();
        activity.playBackgroundMusic();
    }
}
