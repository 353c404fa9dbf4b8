/*
 * Ad popup callbacks for ChallengeActivity: when the ad closes, it opens SectionDetailActivity for
 * the section and challenge day captured at construction. Opening an ad increments the static
 * ConstantAds.countPreviewPhoto counter, and preload requests do nothing.
 */
package app.run.events;

import android.content.Intent;

import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.ui.activities.ChallengeActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;

public class ChallengeAdsListener implements OnAdsPopupListenner {

    public final ChallengeDayUser challengeDay;
    public final SectionUser sectionUser;
    public final ChallengeActivity activity;

    public ChallengeAdsListener(ChallengeActivity activity, SectionUser sectionUser, ChallengeDayUser challengeDay) {
        this.activity = activity;
        this.sectionUser = sectionUser;
        this.challengeDay = challengeDay;
    }

    @Override
    public void onPreloadIfNeed() {

    }

    @Override
    public void onAdOpened() {
        // Static counter shared with the other ad listener in this package, incremented once per
        // opened ad.
        ConstantAds.countPreviewPhoto++;
    }

    @Override
    public void onAdsClose() {
        Intent intent = new Intent(activity, SectionDetailActivity.class);
        intent.putExtra("EXTRA_DATA", sectionUser);
        intent.putExtra("EXTRA_CHALLEGEN", challengeDay);
        // The challenge activity is not finished, so back navigation returns to it.
        activity.startActivity(intent);
    }
}
