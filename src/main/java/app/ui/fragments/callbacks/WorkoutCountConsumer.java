/*
 * Shows each emitted workout count in the fragment's tvNumWorkouts as plain decimal text.
 */
package app.ui.fragments.callbacks;

import com.lannera.lostweigh.womenworkout.ui.fragments.TotalFragment;

import io.reactivex.functions.Consumer;

public final class WorkoutCountConsumer implements Consumer<Integer> {

    public final TotalFragment fragment;

    @Override
    public final void accept(Integer count) {
        // String.valueOf keeps the int from being taken as a string resource id.
        fragment.tvNumWorkouts.setText(String.valueOf(count));
    }

    public WorkoutCountConsumer(TotalFragment fragment) {
        this.fragment = fragment;
    }
}
