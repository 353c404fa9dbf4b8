/*
 * Click handler for a ProfileActivity that opens a BirthdayDialog on each click, hosted by that
 * activity's fragment manager.
 */
package app.run.events;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.activities.ProfileActivity;
import com.lannera.lostweigh.womenworkout.ui.dialogs.BirthdayDialog;

public final class BirthdayClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        // A new dialog is built per click and shown with a null tag.
        new BirthdayDialog(activity).show(activity.getSupportFragmentManager(), null);
    }

    public BirthdayClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
