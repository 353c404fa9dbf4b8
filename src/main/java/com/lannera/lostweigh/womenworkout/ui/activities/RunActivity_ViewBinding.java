/*
 * Binds RunActivity's step progress bar and view pager to views in a layout: the constructor finds
 * each required id and casts it into the matching field, and unbind clears both fields.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.customviews.StepProgressBarView;

public class RunActivity_ViewBinding implements Unbinder {
  public RunActivity target;

  public RunActivity_ViewBinding(RunActivity target, View source) {
    this.target = target;

    target.stepProgress = Utils.castView(Utils.findRequiredView(source, R.id.step_progress, "field 'stepProgress'"), R.id.step_progress, "field 'stepProgress'", StepProgressBarView.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RunActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepProgress = null;
    target.viewPager = null;
  }
}
