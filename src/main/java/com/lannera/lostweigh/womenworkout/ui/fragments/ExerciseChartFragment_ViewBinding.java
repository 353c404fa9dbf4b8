/*
 * Binds ExerciseChartFragment's chart, its sticky label and its y label from a root view by id.
 * Each view is cast to the field's type, and a missing or mismatched view throws. unbind clears
 * the target and all three fields, so it may run only once.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.github.mikephil.charting.charts.BarChart;

public class ExerciseChartFragment_ViewBinding implements Unbinder {
  public ExerciseChartFragment target;

  public ExerciseChartFragment_ViewBinding(ExerciseChartFragment target, View source) {
    this.target = target;

    target.chart = Utils.castView(Utils.findRequiredView(source, R.id.test_chart, "field 'chart'"), R.id.test_chart, "field 'chart'", BarChart.class);
    target.sticky = Utils.castView(Utils.findRequiredView(source, R.id.sticky_label, "field 'sticky'"), R.id.sticky_label, "field 'sticky'", TextView.class);
    target.labelY = Utils.castView(Utils.findRequiredView(source, R.id.label_y, "field 'labelY'"), R.id.label_y, "field 'labelY'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseChartFragment target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references the old chart or labels.
    target.chart = null;
    target.sticky = null;
    target.labelY = null;
  }
}
