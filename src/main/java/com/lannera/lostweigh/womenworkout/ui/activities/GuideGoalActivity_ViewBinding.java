/*
 * Connects GuideGoalActivity's layout to its two label fields and its onClickView handler. The
 * constructor looks up each required view by id and casts it to its field's type, throwing if a
 * view is missing or of the wrong type. It wraps each of the three buttons in a debouncing
 * listener that forwards the clicked view. unbind releases everything in reverse and can run only
 * once.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

/**
 * Sets the activity's two labels and routes all three buttons to onClickView. unbind() undoes this.
 */
public class GuideGoalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its already-cleared marker.
   */
  public GuideGoalActivity target;

  public View viewWeekly;

  public View viewFirstDay;

  public View viewSave;

  public GuideGoalActivity_ViewBinding(final GuideGoalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted description names
    // the field in that error message.
    target.tvNumDaysOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.txt_number_days_of_week, "field 'tvNumDaysOfWeek'"), R.id.txt_number_days_of_week, "field 'tvNumDaysOfWeek'", TextView.class);
    target.tvFirstDayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.txt_first_day_of_week, "field 'tvFirstDayOfWeek'"), R.id.txt_first_day_of_week, "field 'tvFirstDayOfWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_weekly, "method 'onClickView'");
    // The button views are kept so that unbind() can remove their listeners later.
    viewWeekly = view;
    // A DebouncingOnClickListener drops a click that arrives too soon after another, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onClickView tells the buttons apart by their ids.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first_day, "method 'onClickView'");
    viewFirstDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuideGoalActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumDaysOfWeek = null;
    target.tvFirstDayOfWeek = null;

    // Each listener is removed before its view reference is dropped, because the listener refers
    // to the activity.
    viewWeekly.setOnClickListener(null);
    viewWeekly = null;
    viewFirstDay.setOnClickListener(null);
    viewFirstDay = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
