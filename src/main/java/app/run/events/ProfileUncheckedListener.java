/*
 * Check-change handler for ProfileActivity that stores selected option 0 in AppPreferences when
 * its button becomes checked, then has the activity refresh its views.
 */
package app.run.events;

import android.widget.CompoundButton;

import com.lannera.lostweigh.womenworkout.ui.activities.ProfileActivity;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

public final class ProfileUncheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking is ignored; only the button that turns on writes a value.
        if (isChecked) {
            AppPreferences.getInstance().setSelectedOption(0);
            activity.updateViews();
        }
    }

    public ProfileUncheckedListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
