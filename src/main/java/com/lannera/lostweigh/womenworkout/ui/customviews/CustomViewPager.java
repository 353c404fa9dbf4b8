/*
 * Pages like a standard ViewPager while the public enabled flag is true. When it is false, both
 * touch handlers return false, so drags are neither intercepted from child views nor consumed, and
 * swiping cannot change the page.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean enabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    /**
     * Only touch handling reads the flag, so setCurrentItem still changes pages while paging is
     * disabled.
     */
    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
