/*
 * Connects MainActivity's pager, bottom bar and banner container fields to the views in its
 * layout. The constructor throws if any required view is missing or of the wrong type. unbind
 * nulls the three fields and can run only once.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.customviews.CustomViewPager;
import com.roughike.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind can be detected.
   */
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The pager is cast to the custom CustomViewPager type, so a layout with a plain ViewPager
    // under this id fails here.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'", CustomViewPager.class);
    target.bottomBar = Utils.castView(Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'"), R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.oneBannerContainer = Utils.castView(Utils.findRequiredView(source, R.id.banner_ads, "field 'oneBannerContainer'"), R.id.banner_ads, "field 'oneBannerContainer'", OneBannerContainer.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the three fields drops the activity's references to its views.
    target.viewPager = null;
    target.bottomBar = null;
    target.oneBannerContainer = null;
  }
}
