/*
 * Attaches the fragment's picker field and its two buttons to views in the inflated layout, and
 * undoes that in unbind(). Both buttons send clicks through a DebouncingOnClickListener to
 * onClickView, which tells them apart by view id. The button views are kept in fields only so
 * unbind() can detach their listeners.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

/**
 * Binds the picker and both buttons to the fragment and releases them in unbind(), which may run
 * once per binding.
 */
public class FirstDayOfWeekDialogFragment_ViewBinding implements Unbinder {
    public FirstDayOfWeekDialogFragment target;
    public View btnCancel;
    public View btnOk;

    public FirstDayOfWeekDialogFragment_ViewBinding(final FirstDayOfWeekDialogFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the layout has no pk_number view, and castView fails if that
        // view is not a NumberPicker. The string names the field in the error message.
        target.dayPicker = Utils.castView(Utils.findRequiredView(source, R.id.pk_number, "field 'dayPicker'"), R.id.pk_number, "field 'dayPicker'", NumberPicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
        btnCancel = view;
        // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
        // handled, so a fast double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickView'");
        btnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FirstDayOfWeekDialogFragment target = this.target;
        if (target != null) {
            // target is cleared first, so a later unbind() call reaches the exception below.
            this.target = null;
            target.dayPicker = null;
            // Removing the listeners stops the button views from holding the fragment through the
            // anonymous classes.
            btnCancel.setOnClickListener(null);
            btnCancel = null;
            btnOk.setOnClickListener(null);
            btnOk = null;
            return;
        }
        // A second unbind() call ends here because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
