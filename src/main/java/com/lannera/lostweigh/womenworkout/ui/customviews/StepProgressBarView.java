/*
 * Displays a single row of step indicators whose count is given to setup. The constructor inflates
 * the layout and gives the RecyclerView a Flexbox layout manager; setup then attaches a new
 * IndicatorAdapter.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.adapters.IndicatorAdapter;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class StepProgressBarView extends FrameLayout {

    public RecyclerView recyclerView;
    public IndicatorAdapter indicatorAdapter;

    public StepProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.step_progress_run, this);
        recyclerView = findViewById(R.id.recycler_view);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // NOWRAP keeps every indicator on one line instead of starting a second row.
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Each call replaces the adapter and its indicators. Until the first call, the list has no
     * adapter and shows nothing.
     */
    public void setup(int count) {
        indicatorAdapter = new IndicatorAdapter(count);
        recyclerView.setAdapter(indicatorAdapter);
    }
}
