/*
 * Click handler that sets the run view model's soundEvent to null; setValue is allowed because
 * clicks arrive on the main thread.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class RunSoundClickListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.runViewModel.soundEvent.setValue(null);
    }

    public RunSoundClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
