/*
 * On any change, moves the pager to the item just after the current one. The posted value itself
 * is not read.
 */
package app.fit.core.main.ui.activity;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * Turns the pager to the next exercise.
 */
public final class SkipObserver implements Observer {

    public final RunActivity activity;

    public SkipObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
