/*
 * Click handler that sets the run view model's infoEvent to null, the same event the help and info
 * handlers fire.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunTipClickListener
        implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.runViewModel.infoEvent.setValue(null);
    }

    public RunTipClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
