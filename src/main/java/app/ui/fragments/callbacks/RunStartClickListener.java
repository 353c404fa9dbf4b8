/*
 * Click handler that starts the run by calling nextExercise(), the same call the next handler
 * makes.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunStartClickListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void
    onClick(View it) {
        fragment.nextExercise();
    }

    public RunStartClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
