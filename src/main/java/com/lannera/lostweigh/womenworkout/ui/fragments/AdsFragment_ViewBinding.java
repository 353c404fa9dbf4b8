/*
 * Binds and releases the single view field of AdsFragment. The constructor finds the required
 * native container in the given root view, casts it and stores it in the target. unbind clears the
 * target and the field.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.lannera.lostweigh.womenworkout.R;

public class AdsFragment_ViewBinding implements Unbinder {
  public AdsFragment target;

  public AdsFragment_ViewBinding(AdsFragment target, View source) {
    this.target = target;

    target.adNativeContainer = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_container_native, "field 'adNativeContainer'"), R.id.ad_view_container_native, "field 'adNativeContainer'", OneNativeSmallContainer.class);
  }

  @Override
  public void unbind() {
    AdsFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adNativeContainer = null;
  }
}
