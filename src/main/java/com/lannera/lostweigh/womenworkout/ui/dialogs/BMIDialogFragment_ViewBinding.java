/*
 * Binds a BMIDialogFragment to its inflated layout: the constructor looks up the height and weight
 * inputs and the two unit switches by id and stores them in the fragment's fields, and routes
 * clicks on the cancel and save buttons to the fragment's onClickView. The two button views are
 * kept in this object so unbind can detach their listeners. unbind must come after construction
 * and may run only once, since a second call throws IllegalStateException.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.customviews.HeightUnitSwitchView;
import com.lannera.lostweigh.womenworkout.ui.customviews.WeightUnitSwitchView;

public class BMIDialogFragment_ViewBinding implements Unbinder {
  public BMIDialogFragment target;

  public View viewCancel;

  public View viewSave;

  public BMIDialogFragment_ViewBinding(final BMIDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from the
    // layout, and castView does the same if the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight'");
    target.edtHeight = Utils.castView(view, R.id.edt_height, "field 'edtHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'");
    target.edtWeight = Utils.castView(view, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sw_weight, "field 'weightUnitSwitchView'");
    target.weightUnitSwitchView = Utils.castView(view, R.id.sw_weight, "field 'weightUnitSwitchView'", WeightUnitSwitchView.class);
    view = Utils.findRequiredView(source, R.id.sw_height, "field 'heightUnitSwitchView'");
    target.heightUnitSwitchView = Utils.castView(view, R.id.sw_height, "field 'heightUnitSwitchView'", HeightUnitSwitchView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    viewCancel = view;
    // The debouncing listener ignores further clicks on any debounced view until the main loop has
    // run once more, so a fast double tap on cancel or save does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BMIDialogFragment target = this.target;
    // Reading target into a local and clearing it before anything else makes a repeated unbind
    // fail here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHeight = null;
    target.edtWeight = null;
    target.weightUnitSwitchView = null;
    target.heightUnitSwitchView = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
