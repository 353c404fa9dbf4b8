/*
 * Wires the views of the weight chart layout into a WeightChartFragment's fields, routes taps on
 * the edit button to onClickView and loads the fill_blue drawable into the fragment. The
 * constructor must get the already-inflated layout as source. unbind undoes the view fields and
 * the click listener and may succeed only once.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.github.mikephil.charting.charts.LineChart;

public class WeightChartFragment_ViewBinding implements Unbinder {
  public WeightChartFragment target;

  public View btnEditView;

  public WeightChartFragment_ViewBinding(final WeightChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not the given class; the quoted string names the field in that error message.
    target.chart = Utils.castView(Utils.findRequiredView(source, R.id.test_chart, "field 'chart'"), R.id.test_chart, "field 'chart'", LineChart.class);
    target.sticky = Utils.castView(Utils.findRequiredView(source, R.id.sticky_label, "field 'sticky'"), R.id.sticky_label, "field 'sticky'", TextView.class);
    target.labelY = Utils.castView(Utils.findRequiredView(source, R.id.label_y, "field 'labelY'"), R.id.label_y, "field 'labelY'", TextView.class);
    target.txtUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_unit, "field 'txtUnit'"), R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.txtLoading = Utils.castView(Utils.findRequiredView(source, R.id.txt_loading, "field 'txtLoading'"), R.id.txt_loading, "field 'txtLoading'", TextView.class);
    target.tvSummary = Utils.castView(Utils.findRequiredView(source, R.id.txt_summary, "field 'tvSummary'"), R.id.txt_summary, "field 'tvSummary'", TextView.class);
    // The view is kept in btnEditView so that unbind can later detach the listener from it.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickView'");
    btnEditView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });

    // The drawable is resolved through the layout's context and is not cleared by unbind.
    target.drawable = ContextCompat.getDrawable(source.getContext(), R.drawable.fill_blue);
  }

  @Override
  public void unbind() {
    WeightChartFragment target = this.target;
    // The first unbind sets target to null, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.sticky = null;
    target.labelY = null;
    target.txtUnit = null;
    target.txtLoading = null;
    target.tvSummary = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
