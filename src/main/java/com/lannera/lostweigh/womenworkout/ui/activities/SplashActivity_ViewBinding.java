/*
 * Attaches SplashActivity's three views by id, failing if any is missing or of the wrong type, and
 * unbind later clears those fields. Because target is nulled on the first unbind, a second call
 * throws.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists in the layout and that the view has the expected
    // class before assigning.
    target.llWorkout = Utils.castView(Utils.findRequiredView(source, R.id.ll_workout, "field 'llWorkout'"), R.id.ll_workout, "field 'llWorkout'", LinearLayout.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.pbLoadData, "field 'progressBar'"), R.id.pbLoadData, "field 'progressBar'", ProgressBar.class);
    target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_slogan, "field 'tvStatus'"), R.id.tv_slogan, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWorkout = null;
    target.progressBar = null;
    target.tvStatus = null;
  }
}
