/*
 * Deferred task that makes the stored HorizontalCalendarView the click listener of its own
 * prevButton when run; nothing is bound before run() is called.
 */
package app.calendar;

import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

public final class PrevClickBinder implements Runnable {
    public final HorizontalCalendarView calendarView;

    @Override
    public final void run() {
        // The calendar view itself receives clicks on prevButton once this task runs.
        calendarView.prevButton.setOnClickListener(calendarView);
    }

    public PrevClickBinder(HorizontalCalendarView calendarView) {
        super();
        this.calendarView = calendarView;
    }
}
