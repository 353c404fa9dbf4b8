/*
 * Maps bottom-bar tab ids to MainActivity pager positions: training 0, workouts 1, report 2,
 * settings 3.
 */
package app.run.events;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;
import com.roughike.bottombar.OnTabSelectListener;

public final class MainTabSelectListener implements OnTabSelectListener {
    public final MainActivity activity;

    @Override
    public final void onTabSelected(int tabId) {
        // Positions must match the adapter's page order; an unlisted id leaves the current page
        // unchanged. A page change here also reaches MainPageChangeListener, which sets the status
        // bar colour.
        switch (tabId) {
            case R.id.tab_report:
                activity.viewPager.setCurrentItem(2);
                return;
            case R.id.tab_settings:
                activity.viewPager.setCurrentItem(3);
                return;
            case R.id.tab_training:
                activity.viewPager.setCurrentItem(0);
                return;
            case R.id.tab_workouts:
                activity.viewPager.setCurrentItem(1);
                return;
            default:
                return;
        }
    }

    public MainTabSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
