/*
 * A ViewPager that ignores all touch input, so pages change only through code, and that animates
 * every page change over a fixed 350 ms. The constructor uses reflection to replace ViewPager's
 * private scroller field with the inner FixedDurationScroller. If the field lookup or the
 * assignment fails, the stack trace is printed and the default scroller stays in place.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeAbleViewPager extends ViewPager {


    public NonSwipeAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Swap in a scroller with a fixed duration via reflection
        try {
            // The name must match ViewPager's private member. If it does not, a
            // NoSuchFieldException is caught below and nothing is replaced.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }


    public class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        /**
         * Every scroll, including smooth setCurrentItem transitions, decelerates over 350 ms
         * whatever the distance.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignores the requested duration
            super.startScroll(startX, startY, dx, dy, 350);
        }

    }
}
