package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.lannera.lostweigh.womenworkout.R;

/**
 * Binds the seven weekday checkboxes and the two buttons. The fragment attaches the checkbox
 * listeners itself, in loadData.
 */
public class ReminderRepeatPicker_ViewBinding implements Unbinder {
    public ReminderRepeatPicker target;
    public View btnCancel;
    public View btnOk;

    public ReminderRepeatPicker_ViewBinding(final ReminderRepeatPicker target, View source) {
        this.target = target;

        target.cvSun = c_2.a(c_2.b(source, R.id.cb_sun, "field 'cvSun'"), R.id.cb_sun, "field 'cvSun'", CheckBox.class);
        target.cvMon = c_2.a(c_2.b(source, R.id.cb_mon, "field 'cvMon'"), R.id.cb_mon, "field 'cvMon'", CheckBox.class);
        target.cvTue = c_2.a(c_2.b(source, R.id.cb_tue, "field 'cvTue'"), R.id.cb_tue, "field 'cvTue'", CheckBox.class);
        // The field cvWeb is bound to the view with id cb_wed, the Wednesday box.
        target.cvWeb = c_2.a(c_2.b(source, R.id.cb_wed, "field 'cvWeb'"), R.id.cb_wed, "field 'cvWeb'", CheckBox.class);
        target.cvThu = c_2.a(c_2.b(source, R.id.cb_thu, "field 'cvThu'"), R.id.cb_thu, "field 'cvThu'", CheckBox.class);
        target.cvFri = c_2.a(c_2.b(source, R.id.cb_fri, "field 'cvFri'"), R.id.cb_fri, "field 'cvFri'", CheckBox.class);
        target.cvSat = c_2.a(c_2.b(source, R.id.cb_sat, "field 'cvSat'"), R.id.cb_sat, "field 'cvSat'", CheckBox.class);
        View view;
        view = c_2.b(source, R.id.btn_cancel, "method 'onClickView'");
        btnCancel = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = c_2.b(source, R.id.btn_ok, "method 'onClickView'");
        btnOk = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void a() {
        ReminderRepeatPicker target = this.target;
        if (target != null) {
            this.target = null;
            target.cvSun = null;
            target.cvMon = null;
            target.cvTue = null;
            target.cvWeb = null;
            target.cvThu = null;
            target.cvFri = null;
            target.cvSat = null;
            // Only the button listeners set here are cleared. The checkboxes keep the fragment as
            // their change listener, even though the field references are set to null.
            btnCancel.setOnClickListener(null);
            btnCancel = null;
            btnOk.setOnClickListener(null);
            btnOk = null;
            return;
        }
        // A second a() call ends here because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
