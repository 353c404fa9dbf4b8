/*
 * Runs after scrolling settles: selects the scroll listener's last target position in the adapter,
 * then clears isScrollPending so the next idle state can post another task.
 */
package app.calendar;

import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

public final class ScrollSettleTask implements Runnable {
    public final CalendarScrollListener scrollListener;

    @Override
    public final void run() {
        HorizontalCalendarView calendar = scrollListener.calendarView;
        calendar.adapter.selectPosition(scrollListener.targetPosition);
        scrollListener.isScrollPending = false;
    }

    public ScrollSettleTask(CalendarScrollListener scrollListener) {
        super();
        this.scrollListener = scrollListener;
    }
}
