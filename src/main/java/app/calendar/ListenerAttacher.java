package app.calendar;

import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

public final class ListenerAttacher implements Runnable {
    public final HorizontalCalendarView calendarView;

    @Override
    public final void run() {
        HorizontalCalendarView calendar = ListenerAttacher.this.calendarView;
        // The calendar view itself receives clicks on nextButton once this task runs.
        calendar.nextButton.setOnClickListener(calendar);
    }

    public ListenerAttacher(HorizontalCalendarView clazz) {
        super();
        this.calendarView = clazz;
    }
}
