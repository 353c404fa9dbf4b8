/*
 * Binds RestSetDialog's title, time text and both arrow buttons to its fields. Taps on the arrows,
 * cancel and save go to onClickView(View), which switches on the view id. The arrows are looked up
 * once and serve as both field and click target. unbind clears the dialog's fields and click
 * listeners and may run only once.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class RestSetDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second call throws.
     */
    public RestSetDialog target;
    public View viewCancel;
    public View viewLeft;
    public View viewRight;
    public View viewSave;

    public RestSetDialog_ViewBinding(final RestSetDialog target, View source) {
        this.target = target;
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'tvTitle'"), R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'tvTime'"), R.id.txt_time, "field 'tvTime'", TextView.class);
        View rightView = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClickView'");
        target.btnRight = Utils.castView(rightView, R.id.btn_right, "field 'btnRight'", ImageView.class);
        this.viewRight = rightView;
        // Only the click listener is set here. The dialog's loadData adds touch and long-click
        // listeners to the same arrow views, and unbind does not remove those.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        View leftView = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClickView'");
        target.btnLeft = Utils.castView(leftView, R.id.btn_left, "field 'btnLeft'", ImageView.class);
        this.viewLeft = leftView;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Cancel and save have no field on the dialog; they are kept here only so unbind can
        // detach them.
        View cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
        this.viewCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        View saveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
        this.viewSave = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        RestSetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated call fails at the null check instead of
        // working on views that were already released.
        this.target = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.btnRight = null;
        target.btnLeft = null;
        this.viewRight.setOnClickListener(null);
        this.viewRight = null;
        this.viewLeft.setOnClickListener(null);
        this.viewLeft = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
    }
}
