/*
 * Passes each day's data to the child at the same index; with n children and m days only the first
 * min(n, m) children are updated and the rest keep what they showed, and every child reached must
 * be a SingleDayView or the cast throws.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

import java.util.List;

/**
 * The days of the current week, one SingleDayView child each (declared in the layout).
 */
public class CurrentWeekView extends LinearLayout {

    public CurrentWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<DayHistoryModel> days) {
        for (int i = 0; i < getChildCount() && i < days.size(); i++) {
            ((SingleDayView) getChildAt(i)).setData(days.get(i));
        }
    }
}
