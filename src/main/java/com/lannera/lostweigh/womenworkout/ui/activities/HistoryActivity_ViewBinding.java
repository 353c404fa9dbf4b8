/*
 * Connects HistoryActivity's seven view fields (list, toolbar, calendar and four text labels) to
 * the views in its layout. The constructor throws if any required view is missing or of the wrong
 * type. unbind nulls all seven fields and can run only once.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.lannera.lostweigh.womenworkout.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as used up.
   */
  public HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view. The quoted field name appears in any error that
    // is thrown.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolBar, "field 'toolbar'"), R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.calendarView = Utils.castView(Utils.findRequiredView(source, R.id.calendar_view, "field 'calendarView'"), R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_date, "field 'tvDate'"), R.id.txt_date, "field 'tvDate'", TextView.class);
    target.tvWorkoutCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'tvWorkoutCount'"), R.id.txt_workout_count, "field 'tvWorkoutCount'", TextView.class);
    target.tvTotalTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_timer, "field 'tvTotalTime'"), R.id.txt_total_timer, "field 'tvTotalTime'", TextView.class);
    target.tvCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_calories, "field 'tvCalories'"), R.id.txt_total_calories, "field 'tvCalories'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind is rejected with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. No listeners were set, so
    // there are none to detach.
    target.recyclerView = null;
    target.toolbar = null;
    target.calendarView = null;
    target.tvDate = null;
    target.tvWorkoutCount = null;
    target.tvTotalTime = null;
    target.tvCalories = null;
  }
}
