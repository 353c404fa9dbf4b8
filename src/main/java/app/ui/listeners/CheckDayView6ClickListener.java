package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView6;

import app.data.repository.SectionUserRepository;

/**
 * Looks up the section for a tapped day. Days with state 0 ignore taps.
 */
public final class CheckDayView6ClickListener implements View.OnClickListener {
    public final CheckDayView6 checkDayView6;

    public CheckDayView6ClickListener(CheckDayView6 checkDayView6) {
        this.checkDayView6 = checkDayView6;
    }

    @Override
    public final void onClick(View clickedView) {
        CheckDayView6 view = this.checkDayView6;
        // The flag blocks repeated taps until the section screen has been opened.
        if (view.state != 0 && !view.isSelected) {
            // Set before the lookup starts. CheckDayView6SectionConsumer clears it once the detail
            // screen is started, and a failed lookup clears it too.
            view.isSelected = true;
            SectionUserRepository repository = SectionUserRepository.getInstance();
            repository.findSectionUserById(view.challengeDay.getData().getSectionId()).subscribe(new CheckDayView6SectionConsumer(view), th -> view.isSelected = false);
        }
    }
}
