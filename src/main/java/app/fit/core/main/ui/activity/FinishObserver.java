/*
 * On any change, sets exerciseCountLive to the size of the full workout list. It then calls
 * saveProgress with two arguments: whether the section data's type equals 1, and true. The posted
 * value itself is ignored.
 */
package app.fit.core.main.ui.activity;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * After the last exercise: stores the whole run and opens its result.
 */
public final class FinishObserver implements Observer {

    public final RunActivity activity;

    public FinishObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // Every exercise is done now, the last one included.
        activity.viewModel.exerciseCountLive.setValue(activity.workouts.size());
        activity.saveProgress(activity.section.getData().getType() == 1, true);
    }
}
