/*
 * Looks up views by id in a layout root, stores them in a WeightDialogFragment's fields, and sends
 * cancel and save button clicks to its onClicView method; unbind undoes this. Each lookup throws
 * if the view is missing or has the wrong type. The button views are kept so unbind can later
 * detach their listeners.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.customviews.WeightUnitSwitchView;
import com.lannera.lostweigh.womenworkout.ui.lib.horizontalCalendar.HorizontalCalendarView;

public class WeightDialogFragment_ViewBinding implements Unbinder {
  public WeightDialogFragment target;

  /**
   * Held only so unbind can remove the listener set on this button.
   */
  public View cancelView;

  public View saveView;

  public WeightDialogFragment_ViewBinding(final WeightDialogFragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.castView(Utils.findRequiredView(source, R.id.calender, "field 'calendarView'"), R.id.calender, "field 'calendarView'", HorizontalCalendarView.class);
    target.edtInput = Utils.castView(Utils.findRequiredView(source, R.id.edt_input, "field 'edtInput'"), R.id.edt_input, "field 'edtInput'", EditText.class);
    target.unitSwitchView = Utils.castView(Utils.findRequiredView(source, R.id.sw_unit, "field 'unitSwitchView'"), R.id.sw_unit, "field 'unitSwitchView'", WeightUnitSwitchView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClicView'");
    cancelView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // quick double taps reach onClicView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClicView'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicView(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeightDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.calendarView = null;
    target.edtInput = null;
    target.unitSwitchView = null;

    // Detach click listeners so the views no longer reference the fragment
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
