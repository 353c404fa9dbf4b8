/*
 * Handles a tap on the challenge card by logging an analytics event and then opening
 * ChallengeActivity from the view's context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.activities.ChallengeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ChallengeStartListener implements View.OnClickListener {
    public final ChallengeView challengeView;

    public ChallengeStartListener(ChallengeView challengeView) {
        this.challengeView = challengeView;
    }

    @Override
    public final void onClick(View clickedView) {
        FirebaseAnalytics analytics = challengeView.analytics;
        Bundle params = new Bundle();
        // The empty Bundle means the event carries only its name.
        analytics.logEvent("TRAINNING_CHALLEGE", params);
        Intent intent = new Intent(challengeView.getContext(), ChallengeActivity.class);
        challengeView.getContext().startActivity(intent);
    }
}
