/*
 * Attaches an EditWorkoutDialog to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the dialog's fields. For the increase, reduce, close,
 * reset, save and camera views it also installs a debouncing click listener that calls the
 * dialog's onClickView. Those six views are kept here so that unbind can remove their listeners
 * after nulling the dialog's fields, and unbind works once and throws on a second call.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class EditWorkoutDialog_ViewBinding implements Unbinder {
  public EditWorkoutDialog target;

  public View viewIncrease;

  public View viewReduce;

  public View viewClose;

  public View viewReset;

  public View viewSave;

  public View viewCam;

  public EditWorkoutDialog_ViewBinding(final EditWorkoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.txt_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_description, "field 'tvDescription'");
    target.tvDescription = Utils.castView(view, R.id.txt_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_thumb, "field 'ivThumb'");
    target.ivThumb = Utils.castView(view, R.id.img_thumb, "field 'ivThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_each_side, "field 'tvEachSide'");
    target.tvEachSide = Utils.castView(view, R.id.txt_each_side, "field 'tvEachSide'", TextView.class);
    // The increase button is both a field and a click target, so one lookup serves both. The same
    // view later also gets the dialog's touch and long-click listeners, and a single tap still
    // reaches onClickView and steps the value by one.
    view = Utils.findRequiredView(source, R.id.btn_increase, "field 'ivIncrease' and method 'onClickView'");
    target.ivIncrease = Utils.castView(view, R.id.btn_increase, "field 'ivIncrease'", ImageView.class);
    viewIncrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Has the same dual role as the increase button, with a tap leading to decreaseCount.
    view = Utils.findRequiredView(source, R.id.btn_reduce, "field 'ivReduce' and method 'onClickView'");
    target.ivReduce = Utils.castView(view, R.id.btn_reduce, "field 'ivReduce'", ImageView.class);
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'tvTime'");
    target.tvTime = Utils.castView(view, R.id.txt_time, "field 'tvTime'", TextView.class);
    // Close, reset, save and camera are click targets only, so the dialog has no fields for them
    // and they are reachable only through the references stored here.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickView'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickView'");
    viewReset = view;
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
    view = Utils.findRequiredView(source, R.id.img_cam, "method 'onClickView'");
    viewCam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditWorkoutDialog target = this.target;
    // Reading target into a local and clearing it first makes a repeated call fail at once instead
    // of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.ivThumb = null;
    target.tvEachSide = null;
    target.ivIncrease = null;
    target.ivReduce = null;
    target.tvTime = null;

    // Only the click listeners of the six stored views are removed here; the touch and long-click
    // listeners that the dialog set stay on the increase and reduce buttons.
    viewIncrease.setOnClickListener(null);
    viewIncrease = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCam.setOnClickListener(null);
    viewCam = null;
  }
}
