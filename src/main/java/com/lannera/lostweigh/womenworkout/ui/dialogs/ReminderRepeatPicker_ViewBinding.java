/*
 * Connects ReminderRepeatPicker's seven day checkboxes and its Cancel and OK buttons to views in
 * the inflated layout, and releases them in unbind(). Each checkbox field is looked up by the id
 * named after its day and cast to CheckBox. The two buttons forward clicks through a
 * DebouncingOnClickListener to onClickView, which branches on the view id. unbind() clears every
 * field it set and removes the button listeners. Calling it twice throws.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class ReminderRepeatPicker_ViewBinding implements Unbinder {
    public ReminderRepeatPicker target;
    public View btnCancel;
    public View btnOk;

    public ReminderRepeatPicker_ViewBinding(final ReminderRepeatPicker target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view is not a CheckBox,
        // so the picker never starts with a null box.
        target.cvSun = Utils.castView(Utils.findRequiredView(source, R.id.cb_sun, "field 'cvSun'"), R.id.cb_sun, "field 'cvSun'", CheckBox.class);
        target.cvMon = Utils.castView(Utils.findRequiredView(source, R.id.cb_mon, "field 'cvMon'"), R.id.cb_mon, "field 'cvMon'", CheckBox.class);
        target.cvTue = Utils.castView(Utils.findRequiredView(source, R.id.cb_tue, "field 'cvTue'"), R.id.cb_tue, "field 'cvTue'", CheckBox.class);
        // The field cvWed is bound to the view with id cb_wed, the Wednesday box.
        target.cvWed = Utils.castView(Utils.findRequiredView(source, R.id.cb_wed, "field 'cvWed'"), R.id.cb_wed, "field 'cvWed'", CheckBox.class);
        target.cvThu = Utils.castView(Utils.findRequiredView(source, R.id.cb_thu, "field 'cvThu'"), R.id.cb_thu, "field 'cvThu'", CheckBox.class);
        target.cvFri = Utils.castView(Utils.findRequiredView(source, R.id.cb_fri, "field 'cvFri'"), R.id.cb_fri, "field 'cvFri'", CheckBox.class);
        target.cvSat = Utils.castView(Utils.findRequiredView(source, R.id.cb_sat, "field 'cvSat'"), R.id.cb_sat, "field 'cvSat'", CheckBox.class);
        // One local variable is reused for both buttons. The value is copied into a field before
        // it is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
        btnCancel = view;
        // The debouncing wrapper keeps a rapid double tap on Cancel or OK from reaching
        // onClickView twice.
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
        ReminderRepeatPicker target = this.target;
        if (target != null) {
            // Nulling target first makes any repeat call fall through to the exception.
            this.target = null;
            // The checkbox fields are cleared on the fragment, but their change listeners stay as
            // they are. Only the button click listeners are removed.
            target.cvSun = null;
            target.cvMon = null;
            target.cvTue = null;
            target.cvWed = null;
            target.cvThu = null;
            target.cvFri = null;
            target.cvSat = null;
            // Detaching the button listeners drops their hold on the picker through the anonymous
            // classes.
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
