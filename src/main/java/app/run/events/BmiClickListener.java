/*
 * Click handler for a ProfileActivity that builds and shows a fresh BMIDialogFragment on each
 * click through the activity's fragment manager.
 */
package app.run.events;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.activities.ProfileActivity;
import com.lannera.lostweigh.womenworkout.ui.dialogs.BMIDialogFragment;

public final class BmiClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        // With no tag, the shown fragment cannot later be looked up by tag.
        new BMIDialogFragment(activity).show(activity.getSupportFragmentManager(), null);
    }

    public BmiClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
