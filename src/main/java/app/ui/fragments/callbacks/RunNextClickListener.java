/*
 * Click handler that advances the run screen through nextExercise(), the same call the start
 * handler and the exercise timer's finish make.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunNextClickListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.nextExercise();
    }

    public RunNextClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
