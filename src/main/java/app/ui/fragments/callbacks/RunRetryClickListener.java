/*
 * Click handler that calls restartExercise() on the run screen, just as the reset handler does.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunRetryClickListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.restartExercise();
    }

    public RunRetryClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
