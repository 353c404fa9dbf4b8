/*
 * Runnable that configures MainActivity's viewPager and bottomBar: paging is turned off, the pager
 * adapter is set, and the page and tab listeners are attached.
 */
package app.run.events;

import androidx.fragment.app.FragmentManager;

import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;

public final class MainSetupRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        activity.viewPager.setPagingEnabled(false);
        // Keeps up to four pages on each side of the current one alive, which covers positions 0
        // to 3 used by MainTabSelectListener.
        activity.viewPager.setOffscreenPageLimit(4);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        activity.viewPager.setAdapter(new MainActivity.MainPagerAdapter(supportFragmentManager));
        activity.viewPager.addOnPageChangeListener(new MainPageChangeListener(activity));
        activity.bottomBar.setOnTabSelectListener(new MainTabSelectListener(activity));
    }

    public MainSetupRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
