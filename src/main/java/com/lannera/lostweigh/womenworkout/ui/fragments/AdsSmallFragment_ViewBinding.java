/*
 * Binds AdsSmallFragment's frAds container from the given root view and clears it again in unbind,
 * which may run only once.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.lannera.lostweigh.womenworkout.R;

import java.util.Objects;

public class AdsSmallFragment_ViewBinding implements Unbinder {
  public AdsSmallFragment target;

  public AdsSmallFragment_ViewBinding(AdsSmallFragment fragment, View source) {
    // The view is found and cast before the fragment is checked for null, so a missing or wrongly
    // typed view fails first.
    OneNativeSmallContainer container = Utils.castView(Utils.findRequiredView(source, R.id.fr_ads, "field 'frAds'"), R.id.fr_ads, "field 'frAds'", OneNativeSmallContainer.class);
    Objects.requireNonNull(fragment);
    this.target = fragment;
    fragment.frAds = container;
  }

  @Override
  public void unbind() {
    AdsSmallFragment target = this.target;
    // After one unbind, target is null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frAds = null;
  }
}
