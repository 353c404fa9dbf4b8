/*
 * On any change, opens VideoWorkoutActivity with the workout at the pager's current position,
 * passed as the EXTRA_DATA extra. The posted value is ignored.
 */
package app.fit.core.main.ui.activity;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.VideoWorkoutActivity;

/**
 * Opens the current exercise's animation and video.
 */
public final class InfoObserver implements Observer {

    public final RunActivity activity;

    public InfoObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Intent intent = new Intent(activity, VideoWorkoutActivity.class);
        // The pager position must be a valid index into workouts, or get() throws
        // IndexOutOfBoundsException.
        intent.putExtra("EXTRA_DATA", activity.workouts.get(activity.viewPager.getCurrentItem()));
        activity.startActivity(intent);
    }
}
