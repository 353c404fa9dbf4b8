/*
 * Wires a ReplaceWorkoutDialog to the views of its inflated layout. The constructor looks up each
 * required view in source, casts it into the dialog's fields, and routes taps on six views to the
 * dialog's single onClickView(View) handler, which tells them apart by id. Each clickable view is
 * also kept in this binding so unbind can later remove its listener. unbind must be called at most
 * once; after it, the dialog holds no references to these views and none of the six views calls
 * back into it.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class ReplaceWorkoutDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null here is how a second unbind call is detected.
     */
    public ReplaceWorkoutDialog target;
    /**
     * Kept only so unbind can detach the click listener; close, camera and reset have no field on
     * the dialog.
     */
    public View viewClose;
    public View viewIncrease;
    public View viewSave;
    public View viewReduce;
    public View viewCam;
    public View viewReset;

    public ReplaceWorkoutDialog_ViewBinding(final ReplaceWorkoutDialog target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException naming the quoted field if the layout
        // lacks the id, and castView does the same if the view is of another type, so a layout
        // mismatch surfaces here at bind time.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'tvTitle'"), R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_description, "field 'tvDescription'"), R.id.txt_description, "field 'tvDescription'", TextView.class);
        target.ivThumb = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb, "field 'ivThumb'"), R.id.img_thumb, "field 'ivThumb'", ImageView.class);
        // Save is both a field and a click target, so its view is looked up once and used for
        // both.
        View saveView = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickView'");
        target.btnSave = Utils.castView(saveView, R.id.btn_save, "field 'btnSave'", Button.class);
        this.viewSave = saveView;
        // The debouncing wrapper collapses rapid repeated taps before the dialog's handler sees
        // them.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvEachSide = Utils.castView(Utils.findRequiredView(source, R.id.txt_each_side, "field 'tvEachSide'"), R.id.txt_each_side, "field 'tvEachSide'", TextView.class);
        View increaseView = Utils.findRequiredView(source, R.id.btn_increase, "field 'btnIncrease' and method 'onClickView'");
        target.btnIncrease = Utils.castView(increaseView, R.id.btn_increase, "field 'btnIncrease'", ImageView.class);
        this.viewIncrease = increaseView;
        increaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        View reduceView = Utils.findRequiredView(source, R.id.btn_reduce, "field 'btnReduce' and method 'onClickView'");
        target.btnReduce = Utils.castView(reduceView, R.id.btn_reduce, "field 'btnReduce'", ImageView.class);
        this.viewReduce = reduceView;
        reduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'tvTime'"), R.id.txt_time, "field 'tvTime'", TextView.class);
        // Close, camera and reset are click-only: the view is found but not stored on the dialog.
        View closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickView'");
        this.viewClose = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        View camView = Utils.findRequiredView(source, R.id.img_cam, "method 'onClickView'");
        this.viewCam = camView;
        camView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        View resetView = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickView'");
        this.viewReset = resetView;
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the dialog's fields can still be
        // nulled after this.target is gone.
        ReplaceWorkoutDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.ivThumb = null;
        target.btnSave = null;
        target.tvEachSide = null;
        target.btnIncrease = null;
        target.btnReduce = null;
        target.tvTime = null;
        // Removing the listeners stops stale taps from reaching a dialog whose views are being
        // dropped. The views are non-null here because the constructor set every one of them.
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewIncrease.setOnClickListener(null);
        this.viewIncrease = null;
        this.viewReduce.setOnClickListener(null);
        this.viewReduce = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewCam.setOnClickListener(null);
        this.viewCam = null;
        this.viewReset.setOnClickListener(null);
        this.viewReset = null;
    }
}
