package app.calendar;

import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

public final class ClickBinder implements Runnable {
    public final HorizontalCalendarView calendarView;

    @Override
    public final void run() {
        HorizontalCalendarView calendar = ClickBinder.this.calendarView;
        // The calendar view itself receives clicks on prevButton once this task runs.
        calendar.prevButton.setOnClickListener(calendar);
    }

    public ClickBinder(HorizontalCalendarView clazz) {
        super();
        this.calendarView = clazz;
    }
}
