/*
 * A challenge day marker fixed to day 5, drawn in one of three looks. The constructor inflates
 * check_day_layout into this frame and keeps the finished view, not-finished view and day text. It
 * sends container taps to a CheckDayView5ClickListener holding this view, then draws state 0.
 * setData takes the state from a ChallengeDayUser and redraws.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;

import app.ui.listeners.CheckDayView5ClickListener;

public class CheckDayView5 extends FrameLayout {

    public View notFinishedView;
    public View finishedView;
    /**
     * With 0 the day is greyed on the disabled circle, with 1 it is in the accent colour on the
     * prepare circle, and with 2 the finished view replaces the not-finished one. Any other value
     * changes nothing, and a direct write shows only after updateView.
     */
    public int state = 0;
    public TextView dayText;
    public int dayNumber = 5;
    public boolean isSelected = false;
    /**
     * Stays null until setData is called.
     */
    public ChallengeDayUser challengeDay;

    public CheckDayView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.check_day_layout, this);

        finishedView = findViewById(R.id.finished);
        notFinishedView = findViewById(R.id.not_finished);
        dayText = findViewById(R.id.txt_value);
        findViewById(R.id.container).setOnClickListener(new CheckDayView5ClickListener(this));

        updateView();
    }

    public final void updateView() {
        switch (state) {
            case 0:
                finishedView.setVisibility(View.GONE);
                notFinishedView.setVisibility(View.VISIBLE);
                // Concatenation with the empty string converts the int to text, so day 5 appears
                // as "5".
                dayText.setText("" + dayNumber);
                dayText.setTextColor(getResources().getColor(R.color.text_gray_light));
                notFinishedView.setBackgroundResource(R.drawable.bg_circle_check_large_disable);
                break;
            case 1:
                finishedView.setVisibility(View.GONE);
                notFinishedView.setVisibility(View.VISIBLE);
                dayText.setText("" + dayNumber);
                dayText.setTextColor(getResources().getColor(R.color.colorAccent));
                notFinishedView.setBackgroundResource(R.drawable.bg_circle_check_large_prepare);
                break;
            case 2:
                // The day text is left alone here, keeping whatever an earlier state set.
                finishedView.setVisibility(View.VISIBLE);
                notFinishedView.setVisibility(View.GONE);
                break;
        }
    }

    public void setData(ChallengeDayUser challengeDay) {
        this.challengeDay = challengeDay;
        // Passing null throws a NullPointerException here, before the view changes.
        state = challengeDay.getState();
        updateView();
    }

}
