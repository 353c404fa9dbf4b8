/*
 * Connects GuideActivity's next button, found by id btn_next, to gotoNext, and binds no fields.
 * The constructor throws if the layout lacks btn_next. unbind detaches the debounced listener and
 * nulls target, so calling it a second time throws.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class GuideActivity_ViewBinding implements Unbinder {
    public GuideActivity target;

    /**
     * Stored only so unbind can remove the listener.
     */
    public View nextButton;

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'gotoNext'");
        nextButton = view;
        // Rapid repeated taps are collapsed, so a double tap launches the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoNext();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before detaching the listener so that any later unbind fails at the null check.
        this.target = null;

        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
