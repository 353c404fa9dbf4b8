/*
 * Requires the layout under source to contain R.id.video, which Utils.findRequiredView checks;
 * nothing is stored on the target and the binder keeps no fields.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class VideoWorkoutFragment_ViewBinding implements Unbinder {
  public VideoWorkoutFragment_ViewBinding(VideoWorkoutFragment target, View source) {
    Utils.findRequiredView(source, R.id.video, "field 'tabVideo'");
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
