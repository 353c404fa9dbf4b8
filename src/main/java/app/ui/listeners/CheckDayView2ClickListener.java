package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView2;

import app.data.repository.SectionUserRepository;

/**
 * Looks up the section for a tapped day. Days with state 0 ignore taps.
 */
public final class CheckDayView2ClickListener implements View.OnClickListener {
    public final CheckDayView2 checkDayView2;

    public CheckDayView2ClickListener(CheckDayView2 checkDayView2) {
        this.checkDayView2 = checkDayView2;
    }

    @Override
    public final void onClick(View clickedView) {
        CheckDayView2 view = this.checkDayView2;
        // The flag blocks repeated taps until the section screen has been opened.
        if (view.state != 0 && !view.isSelected) {
            // Set before the lookup starts. CheckDayView2SectionConsumer clears it once the detail
            // screen is started, and a failed lookup clears it too.
            view.isSelected = true;
            SectionUserRepository repository = SectionUserRepository.getInstance();
            repository.findSectionUserById(view.challengeDay.getData().getSectionId()).subscribe(new CheckDayView2SectionConsumer(view), th -> view.isSelected = false);
        }
    }
}
