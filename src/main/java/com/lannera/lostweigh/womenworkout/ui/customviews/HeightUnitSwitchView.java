/*
 * Shows a two-button unit toggle for height, labelled CM and FT, inflated from the same layout as
 * the weight toggle. The unit type is read from AppPreferences at construction and decides which
 * button looks selected. Each button gets a click listener built with a reference to this view,
 * and setTypeUnit changes the type and restyles the buttons. setListener reports the current type
 * to the new listener immediately.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannera.lostweigh.womenworkout.R;

import com.lannera.lostweigh.womenworkout.data.preferences.AppPreferences;
import app.ui.listeners.HeightUnitFirstListener;
import app.ui.listeners.HeightUnitSecondListener;
import app.callback.PositionListener;

public class HeightUnitSwitchView extends FrameLayout {

    public PositionListener listener;

    public TextView metricButton;
    public TextView imperialButton;

    /**
     * A value of 0 gives the metric button the selected style, and any other value gives it to the
     * imperial button.
     */
    public int unitType = 0;

    public HeightUnitSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.unit_switch_view, this);
        metricButton = findViewById(R.id.btn_kg);
        imperialButton = findViewById(R.id.btn_lb);
        // The shared layout is also used by the weight toggle without these calls, so the height
        // labels are set here in code.
        metricButton.setText("CM");
        imperialButton.setText("FT");
        metricButton.setOnClickListener(new HeightUnitFirstListener(this));
        imperialButton.setOnClickListener(new HeightUnitSecondListener(this));

        // Reading the saved type before updateUnitStyle means the buttons already show the
        // persisted choice when first drawn.
        unitType = AppPreferences.getInstance().getUnitType();
        updateUnitStyle();
    }

    /**
     * One button gets white text on the filled background and the other gets gray text on the
     * bordered background. For example, unitType 1 fills FT and borders CM.
     */
    public final void updateUnitStyle() {
        if (unitType == 0) {
            metricButton.setTextColor(getResources().getColor(R.color.white));
            metricButton.setBackgroundResource(R.drawable.bg_unit_fill);

            imperialButton.setTextColor(getResources().getColor(R.color.text_gray));
            imperialButton.setBackgroundResource(R.drawable.bg_unit_border);
        } else {
            metricButton.setTextColor(getResources().getColor(R.color.text_gray));
            metricButton.setBackgroundResource(R.drawable.bg_unit_border);

            imperialButton.setTextColor(getResources().getColor(R.color.white));
            imperialButton.setBackgroundResource(R.drawable.bg_unit_fill);
        }
    }

    /**
     * The listener is called at once with the current type, so the caller gets the initial value
     * without a click. A null listener throws here.
     */
    public void setListener(PositionListener listener) {
        this.listener = listener;
        this.listener.onPositionSelected(unitType);
    }

    /**
     * Changes only the field and the styling. It neither saves the type nor notifies the listener.
     */
    public void setTypeUnit(int type) {
        this.unitType = type;
        updateUnitStyle();
    }

}
