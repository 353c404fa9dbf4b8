package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView5;

import app.data.repository.SectionUserRepository;

/**
 * Looks up the section for a tapped day. Days with state 0 ignore taps.
 */
public final class CheckDayView5ClickListener implements View.OnClickListener {
    public final CheckDayView5 checkDayView5;

    public CheckDayView5ClickListener(CheckDayView5 checkDayView5) {
        this.checkDayView5 = checkDayView5;
    }

    @Override
    public final void onClick(View clickedView) {
        CheckDayView5 view = this.checkDayView5;
        // The flag blocks repeated taps until the section screen has been opened.
        if (view.state != 0 && !view.isSelected) {
            // Set before the lookup starts. CheckDayView5SectionConsumer clears it once the detail
            // screen is started, and a failed lookup clears it too.
            view.isSelected = true;
            SectionUserRepository repository = SectionUserRepository.getInstance();
            repository.findSectionUserById(view.challengeDay.getData().getSectionId()).subscribe(new CheckDayView5SectionConsumer(view), th -> view.isSelected = false);
        }
    }
}
