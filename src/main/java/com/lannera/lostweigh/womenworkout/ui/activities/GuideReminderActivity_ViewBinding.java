/*
 * Connects GuideReminderActivity's layout to its hour and minute NumberPicker fields and sends the
 * save button's clicks to onSave. The constructor throws if a required view is missing or of the
 * wrong type. unbind nulls the fields and detaches the listener, and can run only once.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class GuideReminderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  public GuideReminderActivity target;

  public View viewSave;

  public GuideReminderActivity_ViewBinding(final GuideReminderActivity target, View source) {
    this.target = target;

    View view;
    target.npHours = Utils.castView(Utils.findRequiredView(source, R.id.pk_hours, "field 'npHours'"), R.id.pk_hours, "field 'npHours'", NumberPicker.class);
    target.npMins = Utils.castView(Utils.findRequiredView(source, R.id.pk_mins, "field 'npMins'"), R.id.pk_mins, "field 'npMins'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onSave takes no arguments, so the clicked view is not passed on.
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    GuideReminderActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npHours = null;
    target.npMins = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
