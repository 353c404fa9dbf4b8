package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.lannera.lostweigh.womenworkout.R;

import java.util.Objects;

/**
 * Binds the fr_ads view as a OneNativeSmallContainer; the view lookup runs before the null check
 * on fragment.
 */
public class AdsSmallFragment_ViewBinding implements Unbinder {
  public AdsSmallFragment_ViewBinding(AdsSmallFragment fragment, View source) {
    OneNativeSmallContainer container = c_2.a(c_2.b(source, R.id.fr_ads, "field 'frAds'"), R.id.fr_ads, "field 'frAds'", OneNativeSmallContainer.class);
    Objects.requireNonNull(fragment);
    // No field receives the view, so construction always fails.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
