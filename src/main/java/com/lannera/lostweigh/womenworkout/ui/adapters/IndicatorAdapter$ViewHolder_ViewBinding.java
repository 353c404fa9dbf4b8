/*
 * Attaches the viewIndicator field of IndicatorAdapter's holder to the row's view with id
 * viewIndicator, and unbind clears it. No cast is made, so any View type is accepted.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
    public IndicatorAdapter.ViewHolder target;

    public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter.ViewHolder target, View source) {
        this.target = target;

        target.viewIndicator = Utils.findRequiredView(source, R.id.viewIndicator, "field 'viewIndicator'");
    }

    @Override
    public void unbind() {
        IndicatorAdapter.ViewHolder target = this.target;
        // unbind nulls target, so only the first call clears the field and any later one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewIndicator = null;
    }
}
