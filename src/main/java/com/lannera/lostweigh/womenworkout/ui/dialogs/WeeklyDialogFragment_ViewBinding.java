/*
 * Binds WeeklyDialogFragment's day label and number picker to its fields and routes taps on OK and
 * cancel to onClickView(View), which tells them apart by id. unbind clears those fields and
 * listeners and throws if run twice.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class WeeklyDialogFragment_ViewBinding implements Unbinder {
    public WeeklyDialogFragment target;
    public View viewCancel;
    public View viewOk;

    public WeeklyDialogFragment_ViewBinding(final WeeklyDialogFragment target, View source) {
        this.target = target;
        target.tvDays = Utils.castView(Utils.findRequiredView(source, R.id.txt_day, "field 'tvDays'"), R.id.txt_day, "field 'tvDays'", TextView.class);
        // A missing or wrongly typed pk_number view throws here, naming field 'np', rather than
        // failing later in setupListeners.
        target.np = Utils.castView(Utils.findRequiredView(source, R.id.pk_number, "field 'np'"), R.id.pk_number, "field 'np'", NumberPicker.class);
        // OK and cancel are click-only, and are kept here just so unbind can detach their
        // listeners.
        View cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
        this.viewCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        View okView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickView'");
        this.viewOk = okView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeeklyDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind hits the null check. The picker's value-change
        // listener, set by the dialog, is not removed here.
        this.target = null;
        target.tvDays = null;
        target.np = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewOk.setOnClickListener(null);
        this.viewOk = null;
    }
}
