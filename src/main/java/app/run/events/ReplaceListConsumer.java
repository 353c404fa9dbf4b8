/*
 * Loads candidate workouts into ReplaceActivity: the received list replaces activity.workouts, the
 * workout being replaced is taken out, and the adapter is told to redraw.
 */
package app.run.events;

import com.lannera.lostweigh.womenworkout.ui.activities.ReplaceActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ReplaceListConsumer implements Consumer {
    public final ReplaceActivity activity;

    @Override
    public final void accept(Object obj) {
        List workouts = (List) obj;
        activity.workouts.clear();
        activity.workouts.addAll(workouts);
        // remove drops the first element equal to workoutUser.getData(); if none matches, the list
        // is unchanged.
        activity.workouts.remove(activity.workoutUser.getData());
        activity.adapter.notifyDataSetChanged();
    }

    public ReplaceListConsumer(ReplaceActivity activity) {
        this.activity = activity;
    }
}
