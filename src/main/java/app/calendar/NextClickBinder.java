/*
 * Deferred task that makes the stored HorizontalCalendarView the click listener of its own
 * nextButton when run; nothing is bound before run() is called.
 */
package app.calendar;

import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

public final class NextClickBinder implements Runnable {
    public final HorizontalCalendarView calendarView;

    @Override
    public final void run() {
        // The calendar view itself receives clicks on nextButton once this task runs.
        calendarView.nextButton.setOnClickListener(calendarView);
    }

    public NextClickBinder(HorizontalCalendarView calendarView) {
        super();
        this.calendarView = calendarView;
    }
}
