/*
 * Receives each list of challenge days emitted to ChallengeView, copies it into the view's shared
 * list, picks the current day, and switches the card between its start button and its progress
 * display. When no day has state 1, it promotes the next eligible day to state 1 and saves it
 * through ChallengeRepository. That save's subscription goes into the view's disposables.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.data.repository.ChallengeRepository;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;

import java.util.List;
import java.util.Locale;

public final class ChallengeProgressConsumer implements io.reactivex.functions.Consumer {
    public final ChallengeView challengeView;

    public ChallengeProgressConsumer(ChallengeView challengeView) {
        this.challengeView = challengeView;
    }

    @Override
    public final void accept(Object o) {
        // Unchecked cast: ChallengeView subscribes this consumer to observeChallengeUsers, so each
        // emission must be a list of ChallengeDayUser.
        final List<ChallengeDayUser> users = (List<ChallengeDayUser>) o;
        challengeView.challengeDays.clear();
        challengeView.challengeDays.addAll(users);
        // Reset before the search, so a list where no day is chosen, including an empty list,
        // leaves -1.
        challengeView.currentDay = -1;

        // The current day is the first one with state 1; otherwise the first day with state 0
        // that is day one or follows a day with state 2 is set to state 1 and saved.
        for(int i = 0; i < challengeView.challengeDays.size(); ++i) {
            ChallengeDayUser day = challengeView.challengeDays.get(i);
            if (day.getState() == 1) {
                challengeView.currentDay = i;
                break;
            }

            int state = day.getState();
            if (i != 0) {
                if (state == 0 && challengeView.challengeDays.get(i - 1).getState() == 2) {
                    challengeView.currentDay = i;
                    day.setState(1);
                    // The changed object is the same one held in challengeDays, and keeping the
                    // subscription in the view's composite lets detaching the view dispose it.
                    io.reactivex.disposables.Disposable update = ChallengeRepository.getInstance().updateChallengeUser(day).subscribe();
                    challengeView.disposables.add(update);
                    break;
                }
            } else if (state == 0) {
                challengeView.currentDay = 0;
                day.setState(1);
                io.reactivex.disposables.Disposable update = ChallengeRepository.getInstance().updateChallengeUser(day).subscribe();
                challengeView.disposables.add(update);
                break;
            }
        }

        // Only a current day of 0 shows the start button; -1 and every later index show the
        // progress layout.
        if (challengeView.currentDay != 0) {
            challengeView.findViewById(R.id.btn_go).setVisibility(View.GONE);
            challengeView.findViewById(R.id.layout_progress).setVisibility(View.VISIBLE);
        } else {
            challengeView.findViewById(R.id.btn_go).setVisibility(View.VISIBLE);
            challengeView.findViewById(R.id.layout_progress).setVisibility(View.GONE);
        }

        // Progress counts the days before the current one out of a fixed 28, and with no current
        // day the bar is full. For currentDay 5 the bar shows 5, days left is 23, and the text is
        // 5 / 28 * 100 = 17.86, printed as "18%". For -1 they are 28, 0 and "100%".
        int progressDays = challengeView.currentDay != -1 ? challengeView.currentDay : 28;
        int daysLeft = challengeView.currentDay != -1 ? 28 - challengeView.currentDay : 0;
        ((TextView)challengeView.findViewById(R.id.txt_days_left)).setText(String.format(challengeView.getResources().getString(R.string.challange_days_left), daysLeft));
        ((TextView)challengeView.findViewById(R.id.txt_progress)).setText(String.format(Locale.US, "%.0f", progressDays / 28.0F * 100) + "%");
        int totalDays = 28;
        ProgressBar totalComplete = (ProgressBar) challengeView.findViewById(R.id.progress_horizontal);
        totalComplete.setMax(totalDays);
        totalComplete.setProgress(progressDays);
    }
}
