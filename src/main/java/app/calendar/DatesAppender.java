/*
 * Prepends a batch of earlier days to the calendar's list while keeping ascending order, then
 * tells the adapter and clears isLoading.
 */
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

        int size = newDates.size();

        // Reversing both lists, appending, and reversing back puts the batch in front: days [5,6]
        // with batch [3,4] become [3,4,5,6]. The batch list itself is left reversed.
        Collections.reverse(newDates);
        Collections.reverse(calendarView.days);
        calendarView.days.addAll(newDates);
        Collections.reverse(calendarView.days);
        calendarView.adapter.notifyItemRangeInserted(0, size);
        calendarView.isLoading = false;

    }

    public DatesAppender(HorizontalCalendarView calendarView) {
        super();
        this.calendarView = calendarView;
    }
}
