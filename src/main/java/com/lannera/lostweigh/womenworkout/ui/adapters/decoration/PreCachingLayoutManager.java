/*
 * A linear layout manager that asks RecyclerView to lay out extra pixels beyond the visible area,
 * so rows just off screen are ready before they scroll in. The amount comes from the constructor
 * argument when it is positive, and otherwise is a fixed 600.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters.decoration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link LinearLayoutManager} with extra space calculation enabled
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    /**
     * -1 means unset. The attribute-based constructor leaves it that way, so getExtraLayoutSpace
     * falls back to 600.
     */
    public int extraLayoutSpace = -1;

    public PreCachingLayoutManager(Context context, int paddingSpace) {
        super(context, LinearLayoutManager.VERTICAL, false);
        this.extraLayoutSpace = paddingSpace;
    }

    public PreCachingLayoutManager(Context context, int orientation, boolean reverseLayout, int paddingSpace) {
        super(context, orientation, reverseLayout);
        this.extraLayoutSpace = paddingSpace;
    }

    public PreCachingLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // Only a positive value counts: a paddingSpace of 1200 gives 1200, while 0 or -1 gives
        // 600.
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return 600;
    }
}
