/*
 * Connects a BirthdayDialog to its inflated view: the constructor finds the date picker by id and
 * assigns it to the dialog's field, and it wires the cancel and save buttons to the dialog's
 * onClickView through debouncing listeners. unbind reverses this once by nulling the picker field
 * and detaching both button listeners, and a second call throws IllegalStateException.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class BirthdayDialog_ViewBinding implements Unbinder {
  public BirthdayDialog target;

  public View viewCancel;

  public View viewSave;

  public BirthdayDialog_ViewBinding(final BirthdayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'datePicker'");
    // castView throws if the found view is not a DatePicker, and its message names the quoted
    // field.
    target.datePicker = Utils.castView(view, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    viewCancel = view;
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
    BirthdayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
