/*
 * Click handler that sets the run view model's infoEvent to null so its observers react; the info
 * and tip handlers do exactly the same.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunHelpClickListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.runViewModel.infoEvent.setValue(null);
    }

    public RunHelpClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
