/*
 * Page listener for MainActivity's pager that recolours the status bar whenever a page is
 * selected; the scroll callbacks do nothing.
 */
package app.run.events;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 gets the colorPrimary resource and every other page gets one fixed colour parsed
        // from a hex string; MainTabSelectListener maps the training tab to page 0.
        if (position == 0)
            activity.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
        else
            activity.setStatusBarColor(Color.parseColor("#DDDDDD"));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
