/*
 * Opens SectionDetailActivity for the section found by CheckDayView7ClickListener's lookup. It
 * passes the found SectionUser and the view's challenge day as extras, then lets the view take
 * taps again.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView7;

public final class CheckDayView7SectionConsumer implements io.reactivex.functions.Consumer {
    public final CheckDayView7 checkDayView7;

    public CheckDayView7SectionConsumer(CheckDayView7 checkDayView7) {
        this.checkDayView7 = checkDayView7;
    }

    @Override
    public final void accept(Object o) {
        CheckDayView7 view = this.checkDayView7;
        SectionUser section = (SectionUser)o;
        Intent intent = new Intent(view.getContext(), SectionDetailActivity.class);
        // These keys are plain strings, so the receiving screen must read exactly "EXTRA_DATA" and
        // "EXTRA_CHALLEGEN".
        intent.putExtra("EXTRA_DATA", section);
        intent.putExtra("EXTRA_CHALLEGEN", view.challengeDay);
        view.getContext().startActivity(intent);
        view.isSelected = false;
    }
}
