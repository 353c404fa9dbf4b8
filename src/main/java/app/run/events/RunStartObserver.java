/*
 * On every change, saves the run's progress, passing true as the first flag only when the
 * section's data type is 1.
 */
package app.run.events;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

public final class RunStartObserver implements Observer {

    public final RunActivity activity;

    public RunStartObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.saveProgress(activity.section.getData().getType() == 1, false);
    }
}
