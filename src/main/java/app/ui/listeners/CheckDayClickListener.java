package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView;

import app.data.repository.SectionUserRepository;

/**
 * Looks up the section for a tapped day. Days with state 0 ignore taps.
 */
public final class CheckDayClickListener implements View.OnClickListener {
    public final CheckDayView checkDayView;

    public CheckDayClickListener(CheckDayView checkDayView) {
        this.checkDayView = checkDayView;
    }

    @Override
    public final void onClick(View clickedView) {
        CheckDayView view = this.checkDayView;
        // The flag blocks repeated taps until the section screen has been opened.
        if (view.state != 0 && !view.isSelected) {
            // Set before the lookup starts. CheckDaySectionConsumer clears it once the detail
            // screen is started, and a failed lookup clears it too.
            view.isSelected = true;
            SectionUserRepository repository = SectionUserRepository.getInstance();
            repository.findSectionUserById(view.challengeDay.getData().getSectionId()).subscribe(new CheckDaySectionConsumer(view), th -> view.isSelected = false);
        }
    }
}
