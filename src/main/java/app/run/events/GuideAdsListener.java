/*
 * Ad popup callbacks for GuideReminderActivity: closing the ad clears the first_open preference,
 * opens MainActivity with EXTRA_SHOW_ADS set to true and finishes the guide screen. Opening an ad
 * increments the static counter.
 */
package app.run.events;

import android.content.Intent;

import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.lannera.lostweigh.womenworkout.ui.activities.GuideReminderActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.MainActivity;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;

public class GuideAdsListener implements OnAdsPopupListenner {

    public final GuideReminderActivity activity;

    public GuideAdsListener(GuideReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreloadIfNeed() {

    }

    @Override
    public void onAdOpened() {
        ConstantAds.countPreviewPhoto++;
    }

    @Override
    public void onAdsClose() {
        // apply() updates the in-memory preference at once and writes it to disk in the
        // background.
        AppPreferences.getInstance().sharedPreferences.edit().putBoolean("first_open", false).apply();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("EXTRA_SHOW_ADS", true);
        // If a MainActivity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
