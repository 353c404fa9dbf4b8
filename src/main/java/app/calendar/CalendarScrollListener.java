/*
 * Keeps the horizontal calendar's selection on the middle visible day while it scrolls, and loads
 * earlier days when the list nears its start. Each scroll updates the visible range and selects
 * the day at the computed target position. A near-start scroll runs DateRangeMapper on an IO
 * thread and hands the batch to DatesAppender on the main thread, and isLoading blocks a second
 * load in the meantime. When scrolling stops, ScrollSettleTask snaps the adapter to targetPosition
 * after a delay.
 */
package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppSettings;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

public class CalendarScrollListener extends RecyclerView.OnScrollListener {
    public final HorizontalCalendarView calendarView;

    // Always holds the last visible item's position
    public int lastVisiblePosition;
    // Always holds the first visible item's position
    public int firstVisiblePosition;
    // Holds the middle item's position
    public int targetPosition;

    /**
     * Set while a ScrollSettleTask is posted, so repeated idle states queue only one; the task
     * clears it.
     */
    public boolean isScrollPending;

    public CalendarScrollListener(HorizontalCalendarView calendarView) {
        super();
        this.calendarView = calendarView;

        // These starting values assume the list opens with startPosition as the first visible item
        // and the target four items in.
        lastVisiblePosition = calendarView.startPosition + 8;
        firstVisiblePosition = calendarView.startPosition;
        targetPosition = calendarView.startPosition + 4;
        isScrollPending = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Update first and last visible item position
        calendarView.layoutManager.getChildCount();
        lastVisiblePosition = calendarView.layoutManager.findLastVisibleItemPosition();
        firstVisiblePosition = calendarView.layoutManager.findFirstVisibleItemPosition();

        // Half the visible span, rounded down: with first 10 and last 18 it is 4, so either branch
        // targets position 14.
        calendarView.centerOffset = (int) Math.floor(Math.abs(lastVisiblePosition - firstVisiblePosition) / 2.0F);

        // edgePosition is the first visible position either way; a load starts once it is within
        // loadThreshold of 0.
        int edgePosition;
        if (dx > 0) { // SCROLL RIGHT
            targetPosition = firstVisiblePosition + calendarView.centerOffset;
            if (!calendarView.days.get(targetPosition).equals(calendarView.selectedDay))
                calendarView.selectDay(calendarView.days.get(targetPosition));
            calendarView.layoutManager.findLastVisibleItemPosition();
            edgePosition = calendarView.layoutManager.findFirstVisibleItemPosition();
        } else { // SCROLL LEFT
            targetPosition = lastVisiblePosition - calendarView.centerOffset;
            if (!calendarView.days.get(targetPosition).equals(calendarView.selectedDay))
                calendarView.selectDay(calendarView.days.get(targetPosition));
            calendarView.layoutManager.findLastVisibleItemPosition();
            edgePosition = calendarView.layoutManager.findFirstVisibleItemPosition();
        }

        // Load older dates near the start of the list, down to day number 17167
        if (!calendarView.isLoading && edgePosition - calendarView.loadThreshold <= 0 && AppSettings.toDayNumber(calendarView.days.get(0).date) > 17167L) {
            calendarView.isLoading = true;
            // DatesAppender clears isLoading once the batch is inserted, so no new load starts
            // until then.
            Disposable loading = Flowable.just(calendarView.days.get(0).date)
                    .subscribeOn(Schedulers.io())
                    .flatMap(DateRangeMapper.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DatesAppender(calendarView));
            calendarView.disposables.add(loading);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!isScrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
            isScrollPending = true;
            // After a 500 ms pause the settle task selects the last computed target position.
            recyclerView.postDelayed(new ScrollSettleTask(this), 500);
        }
    }
}
