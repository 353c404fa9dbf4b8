/*
 * Click handler that calls restartExercise() on the run screen; the retry handler does exactly the
 * same.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunResetClickListener implements View.OnClickListener {
    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.restartExercise();
    }

    public RunResetClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
