/*
 * Shows the challenge card. It inflates its layout, starts with the start button visible, and
 * subscribes once to the repository's challenge-day stream, whose consumer fills the public fields
 * and redraws. Taps on the card go to ChallengeStartListener, and detaching disposes every
 * subscription the view holds.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.data.repository.ChallengeRepository;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ChallengeView extends FrameLayout {
    public ArrayList<ChallengeDayUser> challengeDays = new ArrayList();
    /**
     * Stays -1 until ChallengeProgressConsumer picks a day; that consumer reads and writes these
     * public fields directly.
     */
    public int currentDay = -1;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public FirebaseAnalytics analytics;

    public ChallengeView(Context context) {
        super(context);
        View.inflate(this.getContext(), R.layout.group_challenge_layout, this);
        this.findViewById(R.id.card_view).setOnClickListener(new ChallengeStartListener(this));
        this.findViewById(R.id.btn_go).setVisibility(View.VISIBLE);
        this.findViewById(R.id.layout_progress).setVisibility(View.GONE);
        this.analytics = FirebaseAnalytics.getInstance(this.getContext());
        io.reactivex.disposables.Disposable subscription = ChallengeRepository.getInstance().observeChallengeUsers().subscribe(new ChallengeProgressConsumer(this));
        this.disposables.add(subscription);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A disposed CompositeDisposable disposes anything added later, and the subscription is
        // made only in the constructor, so a view that is attached again gets no further updates.
        this.disposables.dispose();
    }
}
