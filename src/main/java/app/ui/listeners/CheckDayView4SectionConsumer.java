/*
 * Opens SectionDetailActivity for the section found by CheckDayView4ClickListener's lookup. It
 * passes the found SectionUser and the view's challenge day as extras, then lets the view take
 * taps again.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.ui.activities.SectionDetailActivity;
import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView4;

public final class CheckDayView4SectionConsumer implements io.reactivex.functions.Consumer {
    public final CheckDayView4 checkDayView4;

    public CheckDayView4SectionConsumer(CheckDayView4 checkDayView4) {
        this.checkDayView4 = checkDayView4;
    }

    @Override
    public final void accept(Object o) {
        CheckDayView4 view = this.checkDayView4;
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
