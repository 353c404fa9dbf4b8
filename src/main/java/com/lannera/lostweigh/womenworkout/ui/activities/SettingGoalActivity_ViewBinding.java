/*
 * Binds SettingGoalActivity to its layout: the two label fields are filled from required views.
 * The weekly, first-day and save buttons each get a debouncing listener that calls onClickView
 * with the clicked view. unbind nulls the labels, detaches the three listeners and drops its
 * references, and calling it twice throws.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class SettingGoalActivity_ViewBinding implements Unbinder {
  public SettingGoalActivity target;

  /**
   * These button references are kept only so unbind can detach their listeners.
   */
  public View btnWeeklyView;
  public View btnFirstDayView;
  public View btnSaveView;

  public SettingGoalActivity_ViewBinding(SettingGoalActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumberDaysOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.txt_number_days_of_week, "field 'tvNumberDaysOfWeek'"), R.id.txt_number_days_of_week, "field 'tvNumberDaysOfWeek'", TextView.class);
    target.tvFirstDayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.txt_first_day_of_week, "field 'tvFirstDayOfWeek'"), R.id.txt_first_day_of_week, "field 'tvFirstDayOfWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_weekly, "method 'onClickView'");
    btnWeeklyView = view;
    // The clicked view is passed through, so the activity's switch on its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first_day, "method 'onClickView'");
    btnFirstDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingGoalActivity target = this.target;
    // A null target means unbind already ran, so the second call fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberDaysOfWeek = null;
    target.tvFirstDayOfWeek = null;

    // Detaching each listener drops its captured reference to the activity before the view
    // references are cleared.
    btnWeeklyView.setOnClickListener(null);
    btnWeeklyView = null;
    btnFirstDayView.setOnClickListener(null);
    btnFirstDayView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
