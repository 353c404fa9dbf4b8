/*
 * Opens the BMI dialog for the BMI fragment it was built with, hosting it in that fragment's child
 * fragment manager with no tag.
 */
package app.ui.fragments.callbacks;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.dialogs.BMIDialogFragment;
import com.lannera.lostweigh.womenworkout.ui.fragments.BMIFragment;

public final class BmiDialogClickListener implements View.OnClickListener {

    public final BMIFragment fragment;

    @Override
    public final void onClick(View v) {
        (new BMIDialogFragment(fragment)).show(fragment.getChildFragmentManager(), null);
    }

    public BmiDialogClickListener(BMIFragment fragment) {
        this.fragment = fragment;
    }
}
