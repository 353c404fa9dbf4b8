/*
 * Binds ResultActivity's three text views and the confetti view, and routes the again, share and
 * close buttons to the single onClickView method. That method tells the buttons apart by view id.
 * Each button is kept in its own field so unbind can detach its listener. unbind then nulls every
 * bound field and throws if the bindings were already cleared.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class ResultActivity_ViewBinding implements Unbinder {
  public ResultActivity target;

  public View btnAgainView;

  public View btnCloseView;

  public View btnShareView;

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws here during onCreate, before any text is set.
    target.tvExercies = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercises, "field 'tvExercies'"), R.id.txt_exercises, "field 'tvExercies'", TextView.class);
    target.tvCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'tvCalories'"), R.id.txt_calories, "field 'tvCalories'", TextView.class);
    target.tvTimer = Utils.castView(Utils.findRequiredView(source, R.id.txt_timer, "field 'tvTimer'"), R.id.txt_timer, "field 'tvTimer'", TextView.class);
    target.viewKonfetti = Utils.castView(Utils.findRequiredView(source, R.id.viewKonfetti, "field 'viewKonfetti'"), R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onClickView'");
    btnAgainView = view;
    // Each button gets its own debouncing listener that passes the clicked view on, so the switch
    // in onClickView picks the action. A fast double tap on again therefore does not launch
    // RunActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickView'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickView'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExercies = null;
    target.tvCalories = null;
    target.tvTimer = null;
    target.viewKonfetti = null;

    // Listeners are removed before the fields are cleared, so the buttons stop calling into the
    // released target.
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
