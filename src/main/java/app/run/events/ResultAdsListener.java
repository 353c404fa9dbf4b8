/*
 * Handles an ad popup shown from the result screen. Closing the ad opens the history screen and
 * ends the result screen, and each opened ad adds one to the shared ConstantAds.countDiscard
 * counter.
 */
package app.run.events;

import android.content.Intent;

import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.lannera.lostweigh.womenworkout.ui.activities.HistoryActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ResultActivity;

public class ResultAdsListener implements OnAdsPopupListenner {
    public final ResultActivity activity;

    public ResultAdsListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreloadIfNeed() {

    }

    @Override
    public void onAdsClose() {
        Intent intentAds = new Intent(activity, HistoryActivity.class);
        activity.startActivity(intentAds);
        // Finishing takes the result screen off the back stack, so Back from history does not
        // return to it.
        activity.finish();
    }

    @Override
    public void onAdOpened() {
        ConstantAds.countDiscard = ConstantAds.countDiscard + 1;
    }
}
