package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView3;

import app.data.repository.SectionUserRepository;

/**
 * Looks up the section for a tapped day. Days with state 0 ignore taps.
 */
public final class CheckDayView3ClickListener implements View.OnClickListener {
    public final CheckDayView3 checkDayView3;

    public CheckDayView3ClickListener(CheckDayView3 checkDayView3) {
        this.checkDayView3 = checkDayView3;
    }

    @Override
    public final void onClick(View clickedView) {
        CheckDayView3 view = this.checkDayView3;
        // The flag blocks repeated taps until the section screen has been opened.
        if (view.state != 0 && !view.isSelected) {
            // Set before the lookup starts. CheckDayView3SectionConsumer clears it once the detail
            // screen is started, and a failed lookup clears it too.
            view.isSelected = true;
            SectionUserRepository repository = SectionUserRepository.getInstance();
            repository.findSectionUserById(view.challengeDay.getData().getSectionId()).subscribe(new CheckDayView3SectionConsumer(view), th -> view.isSelected = false);
        }
    }
}
