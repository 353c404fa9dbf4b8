package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView4;

import app.data.repository.SectionUserRepository;

/**
 * Looks up the section for a tapped day. Days with state 0 ignore taps.
 */
public final class CheckDayView4ClickListener implements View.OnClickListener {
    public final CheckDayView4 checkDayView4;

    public CheckDayView4ClickListener(CheckDayView4 checkDayView4) {
        this.checkDayView4 = checkDayView4;
    }

    @Override
    public final void onClick(View clickedView) {
        CheckDayView4 view = this.checkDayView4;
        // The flag blocks repeated taps until the section screen has been opened.
        if (view.state != 0 && !view.isSelected) {
            // Set before the lookup starts. CheckDayView4SectionConsumer clears it once the detail
            // screen is started, and a failed lookup clears it too.
            view.isSelected = true;
            SectionUserRepository repository = SectionUserRepository.getInstance();
            repository.findSectionUserById(view.challengeDay.getData().getSectionId()).subscribe(new CheckDayView4SectionConsumer(view), th -> view.isSelected = false);
        }
    }
}
