package app.calendar;

import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public final class DatesAppender implements Consumer {
    public final HorizontalCalendarView calendarView;

    @Override
    public final void accept(Object obj) {
        List<CalendarDay> newDates = (List<CalendarDay>) obj;

        HorizontalCalendarView calendar = this.calendarView;
        int size = newDates.size();

        // The three reverses put newDates, in their own order, ahead of the existing days, and
        // they leave newDates reversed.
        Collections.reverse(newDates);
        Collections.reverse(calendar.days);
        calendar.days.addAll(newDates);
        Collections.reverse(calendar.days);
        // Inserting at 0 matches the prepend, and clearing isLoading allows the next load.
        calendar.adapter.notifyItemRangeInserted(0, size);
        calendar.isLoading = false;

    }

    public DatesAppender(HorizontalCalendarView clazz) {
        super();
        this.calendarView = clazz;
    }
}
