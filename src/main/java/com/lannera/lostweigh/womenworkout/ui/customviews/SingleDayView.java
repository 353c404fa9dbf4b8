/*
 * Shows one day's cell with its day name and date from a DayHistoryModel, swapping the date text
 * for an image when that day has a workout. The cell stays empty until setData is called.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.DayHistoryModel;

public class SingleDayView extends FrameLayout {

    /**
     * Holds the last model passed to setData and is null before the first call.
     */
    public DayHistoryModel dayHistory;

    public SingleDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.single_day_layout, this);
    }

    /**
     * Both texts are set before visibility is chosen. When isHasWorkout is true, the date text is
     * filled but hidden and date_image is shown in its place.
     */
    public void setData(DayHistoryModel dayHistory) {
        this.dayHistory = dayHistory;

        ((TextView) findViewById(R.id.day_name)).setText(this.dayHistory.getDayString());
        ((TextView) findViewById(R.id.current_date)).setText(this.dayHistory.getDateString());

        if (this.dayHistory.isHasWorkout()) {
            findViewById(R.id.current_date).setVisibility(View.GONE);
            findViewById(R.id.date_image).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.current_date).setVisibility(View.VISIBLE);
            findViewById(R.id.date_image).setVisibility(View.GONE);
        }
    }
}
