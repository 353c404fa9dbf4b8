/*
 * Binds an ExitAppDialogFragment's ad container: the constructor finds the view with that id,
 * casts it to OneNativeContainer, and checks that the fragment is non-null before storing both.
 * Because the lookup runs first, a missing view fails before a null fragment would. unbind clears
 * the field once and throws if it is called again.
 */
package com.lannera.lostweigh.womenworkout.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.lannera.lostweigh.womenworkout.R;

import java.util.Objects;

public class ExitAppDialogFragment_ViewBinding implements Unbinder {
  public ExitAppDialogFragment target;

  public ExitAppDialogFragment_ViewBinding(ExitAppDialogFragment target, View source) {
    OneNativeContainer flExitAdContainer;
    View view;
    view = Utils.findRequiredView(source, R.id.fl_exit_ad_container, "field 'flExitAdContainer'");
    flExitAdContainer = Utils.castView(view, R.id.fl_exit_ad_container, "field 'flExitAdContainer'", OneNativeContainer.class);
    Objects.requireNonNull(target);
    this.target = target;
    target.flExitAdContainer = flExitAdContainer;
  }

  @Override
  public void unbind() {
    ExitAppDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flExitAdContainer = null;
  }
}
