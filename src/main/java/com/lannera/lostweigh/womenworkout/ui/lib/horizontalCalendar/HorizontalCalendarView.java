/*
 * Builds a horizontal strip of calendar days on a RecyclerView. The constructor loads a first
 * batch of days synchronously, selects the day in the middle of the last nine, and scrolls so
 * those nine fill the strip. The adapter, the scroll listener and the two posted click binders
 * each receive this view and work through its public fields, such as days, selectedDay and
 * startPosition. selectDay records a new selection, redraws the list on a later frame and tells
 * the listener. onClick steps the selection one day through the adapter, and detaching from the
 * window clears the subscriptions gathered in disposables.
 */
package com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;

import app.calendar.CalendarDay;
import app.calendar.CalendarScrollListener;
import app.calendar.PrevClickBinder;
import app.calendar.DateRangeMapper;
import app.calendar.DayClickListener;
import app.calendar.NextClickBinder;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A strip of days, nine in view, whose middle day is the selected one. Older days are loaded as
 * the strip is scrolled back (CalendarScrollListener).
 */
public class HorizontalCalendarView extends LinearLayout implements View.OnClickListener {
    public static final int VISIBLE_DAYS = 9;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public HorizontalCalendarAdapter adapter;
    public View prevButton;
    public View nextButton;

    public List<CalendarDay> days = new ArrayList<>();
    public CalendarDay selectedDay;
    public DayClickListener listener;

    public int startPosition;
    /**
     * Index of the selected day among the nine visible ones: 9 / 2 = 4, so four days sit on each
     * side of it.
     */
    public int centerOffset = VISIBLE_DAYS / 2;
    public int loadThreshold = VISIBLE_DAYS;
    public boolean isLoading;
    public CompositeDisposable disposables = new CompositeDisposable();

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.horizontal_calendar_view, this);
        prevButton = findViewById(R.id.btn_prev);
        nextButton = findViewById(R.id.btn_next);
        recyclerView = findViewById(R.id.rv_days);

        // the first batch: six months up to four days after today, so today can be in the middle
        Calendar end = Calendar.getInstance();
        // The range ends at today + 5, and the last loaded day is today + 4. The selected index
        // startPosition + 4 = size - 9 + 4 = size - 5 is then four places before the last day,
        // which is today.
        end.add(Calendar.DAY_OF_YEAR, centerOffset + 1);
        // blockingFirst holds the constructor until the mapper's first list arrives, so days is
        // filled before any index below is taken from it. The indices that follow rely on at least
        // nine days being loaded.
        days.addAll(((Flowable<List<CalendarDay>>) DateRangeMapper.instance.apply(end)).blockingFirst());
        // Adapter position of the leftmost of the nine newest days; for example, 185 loaded days
        // give 176.
        startPosition = days.size() - VISIBLE_DAYS;
        selectedDay = days.get(startPosition + centerOffset);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            // The override sets every child's width before accepting its params, so each day's
            // width is derived from the strip's current width.
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
                // nine days fill the strip; rounded up, so that no tenth one shows
                params.width = (getWidth() + VISIBLE_DAYS - 1) / VISIBLE_DAYS;
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HorizontalCalendarAdapter(this);
        recyclerView.setAdapter(adapter);
        // Offset 0 puts startPosition at the left edge, so the nine newest days fill the strip
        // with the selected day in the middle.
        layoutManager.scrollToPositionWithOffset(startPosition, 0);
        recyclerView.addOnScrollListener(new CalendarScrollListener(this));
        // post runs the binders on a later turn of the main thread, after the constructor has
        // returned and the views exist.
        post(new PrevClickBinder(this));
        post(new NextClickBinder(this));
    }

    public void selectDay(CalendarDay day) {
        selectedDay = day;
        // The redraw is posted to the RecyclerView rather than run at once, so a selection made
        // during a scroll or layout pass does not change the data in the middle of that pass.
        recyclerView.post(adapter::notifyDataSetChanged);
        // listener stays null until it is set from outside; without it the selection still changes
        // and the strip still redraws.
        if (listener != null) {
            listener.onDaySelected(day);
        }
    }

    /**
     * Previous and next buttons move the selection one day, up to today.
     */
    @Override
    public void onClick(View v) {
        // prevButton steps back one index and any other clicked view steps forward one; a
        // selection at index 180 gives 179 or 181.
        int position = days.indexOf(selectedDay) + (v == prevButton ? -1 : 1);
        // The bounds are tested first so get cannot throw, and only a day with isPast set may
        // become the selection.
        if (position >= 0 && position < days.size() && days.get(position).isPast) {
            adapter.selectPosition(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes every subscription in the set but leaves the set usable, so a view that
        // is attached again can add new ones.
        disposables.clear();
    }
}
