/*
 * Ad popup listener that finishes the RunActivity when the ad closes. The preload and opened
 * callbacks are empty, so only closing has an effect.
 */
package app.run.events;

import com.core.adslib.sdk.OnAdsPopupListenner;
import com.lannera.lostweigh.womenworkout.ui.activities.RunActivity;

/**
 * Closes the run once the interstitial shown after "remind me later" is closed.
 */
public class InappPopupCallback implements OnAdsPopupListenner {
    public final RunActivity activity;

    public InappPopupCallback(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreloadIfNeed() {

    }

    @Override
    public void onAdsClose() {
        activity.finish();
    }

    @Override
    public void onAdOpened() {

    }
}
