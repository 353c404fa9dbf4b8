/*
 * Click handler that opens a new sound options dialog in the run fragment's child fragment
 * manager, with no tag.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.SoundOptionDialog;
import com.lannera.lostweigh.womenworkout.ui.fragments.RunFragment;

public final class SoundOptionClickListener implements View.OnClickListener {

    public final RunFragment fragment;

    @Override
    public final void onClick(View v) {
        (new SoundOptionDialog())
                .show(fragment.getChildFragmentManager(), null);
    }

    public SoundOptionClickListener(RunFragment fragment) {
        this.fragment = fragment;
    }
}
