package app.ui.listeners;

import android.view.View;

import com.lannera.lostweigh.womenworkout.ui.customviews.CheckDayView7;

import app.data.repository.SectionUserRepository;

/**
 * Looks up the section for a tapped day. Days with state 0 ignore taps.
 */
public final class CheckDayView7ClickListener implements View.OnClickListener {
    public final CheckDayView7 checkDayView7;

    public CheckDayView7ClickListener(CheckDayView7 checkDayView7) {
        this.checkDayView7 = checkDayView7;
    }

    @Override
    public final void onClick(View clickedView) {
        CheckDayView7 view = this.checkDayView7;
        // The flag blocks repeated taps until the section screen has been opened.
        if (view.state != 0 && !view.isSelected) {
            // Set before the lookup starts. CheckDayView7SectionConsumer clears it once the detail
            // screen is started, and a failed lookup clears it too.
            view.isSelected = true;
            SectionUserRepository repository = SectionUserRepository.getInstance();
            repository.findSectionUserById(view.challengeDay.getData().getSectionId()).subscribe(new CheckDayView7SectionConsumer(view), th -> view.isSelected = false);
        }
    }
}
