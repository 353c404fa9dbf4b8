/*
 * Binds a TotalFragment to its layout. Five TextViews and the CurrentWeekView are cast and stored
 * on the fragment, and the week view, the goal button and the pro icon each get a debounced
 * listener that calls onClickView. unbind clears those fields and listeners once and throws on any
 * later call.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.customviews.CurrentWeekView;

public class TotalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null as its already-cleared
   * marker.
   */
  public TotalFragment target;

  public View viewCurrentWeek;

  public View viewBtnGoal;

  public View viewIvPro;

  public TotalFragment_ViewBinding(final TotalFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalDays = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_days, "field 'tvTotalDays'"), R.id.txt_total_days, "field 'tvTotalDays'", TextView.class);
    target.tvCurrentDay = Utils.castView(Utils.findRequiredView(source, R.id.txt_current_day, "field 'tvCurrentDay'"), R.id.txt_current_day, "field 'tvCurrentDay'", TextView.class);
    target.tvNumWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_num_workouts, "field 'tvNumWorkouts'"), R.id.txt_num_workouts, "field 'tvNumWorkouts'", TextView.class);
    target.tvSumCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_sum_calories, "field 'tvSumCalories'"), R.id.txt_sum_calories, "field 'tvSumCalories'", TextView.class);
    target.tvSumTimer = Utils.castView(Utils.findRequiredView(source, R.id.txt_sum_timer, "field 'tvSumTimer'"), R.id.txt_sum_timer, "field 'tvSumTimer'", TextView.class);
    // One lookup serves both the field and the listener, so the description names both for the
    // error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.current_week_view, "field 'currentWeekView' and method 'onClickView'");
    target.currentWeekView = Utils.castView(view, R.id.current_week_view, "field 'currentWeekView'", CurrentWeekView.class);
    viewCurrentWeek = view;
    // The debouncing gate is shared with every other DebouncingOnClickListener, so a quick second
    // tap anywhere is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goal, "field 'btnGoal' and method 'onClickView'");
    target.btnGoal = view;
    viewBtnGoal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The pro icon has no fragment field; only this binder keeps it, so that it can remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_pro, "method 'onClickView'");
    viewIvPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    TotalFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalDays = null;
    target.tvCurrentDay = null;
    target.tvNumWorkouts = null;
    target.tvSumCalories = null;
    target.tvSumTimer = null;
    // Seven fragment fields are reset, including btnGoal and currentWeekView, which are the same
    // views as viewBtnGoal and viewCurrentWeek.
    target.currentWeekView = null;
    target.btnGoal = null;

    // Detaching the listeners removes the captured target from the views.
    viewCurrentWeek.setOnClickListener(null);
    viewCurrentWeek = null;
    viewBtnGoal.setOnClickListener(null);
    viewBtnGoal = null;
    viewIvPro.setOnClickListener(null);
    viewIvPro = null;
  }
}
