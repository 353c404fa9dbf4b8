// Stand-in for the CosmoCalendar fork's view.CalendarView: a month grid that marks the highlighted days; swiping along its orientation turns the month.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.HighLightManager;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class CalendarView extends View {
    private static final int HORIZONTAL = 0;

    /** The highlighted days drawn by the grid. */
    public Set<Day> highlightedDays = new HashSet<>();
    private final HighLightManager highLightManager = new HighLightManager(this);
    private int firstDayOfWeek = Calendar.SUNDAY;
    private int orientation = HORIZONTAL;
    /** First day of the month shown. */
    private final Calendar month = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    /** Calendar.SUNDAY .. Calendar.SATURDAY: the first column. */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /** The grid takes no selection. */
    public void setSelectionType(int selectionType) {
    }

    /** 0: months turn with a horizontal swipe, else a vertical one. */
    public void setCalendarOrientation(int orientation) {
        this.orientation = orientation;
    }

    public HighLightManager getHighLightManager() {
        return highLightManager;
    }

    /** The manager's days that are marked highlighted. */
    public Set<Day> getHighlightDays() {
        Set<Day> days = new HashSet<>();
        for (Day day : highLightManager.days) {
            if (day.highlighted) days.add(day);
        }
        return days;
    }

    /** Redraws with the current settings and highlighted days. */
    public void update() {
        requestLayout();
        invalidate();
    }

    private float rowHeight() {
        return 36 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize((int) (rowHeight() * 8), heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float delta = orientation == HORIZONTAL ? event.getX() - downX : event.getY() - downY;
            if (Math.abs(delta) > rowHeight()) {
                month.add(Calendar.MONTH, delta < 0 ? 1 : -1);
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / 8f;
        float cell = getWidth() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(row * 0.4f);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(new SimpleDateFormat("MMMM yyyy").format(month.getTime()), getWidth() / 2f, row * 0.65f, paint);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int col = 0; col < 7; col++) {
            canvas.drawText(names[(firstDayOfWeek - 1 + col) % 7 + 1], cell * (col + 0.5f), row * 1.65f, paint);
        }
        Calendar day = (Calendar) month.clone();
        int offset = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int index = offset + d - 1;
            float x = cell * (index % 7 + 0.5f), y = row * (index / 7 + 2.5f);
            boolean marked = highlightedDays.contains(new Day(day));
            if (marked) {
                paint.setColor(Color.rgb(233, 30, 99));
                canvas.drawCircle(x, y, Math.min(cell, row) * 0.42f, paint);
            }
            paint.setColor(marked ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(d), x, y + paint.getTextSize() / 3, paint);
        }
    }
}
