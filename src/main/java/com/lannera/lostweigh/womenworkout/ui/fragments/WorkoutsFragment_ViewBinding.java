/*
 * Assigns the pager and tab layout views of the inflated layout to a WorkoutsFragment and sends
 * taps on the pro icon to onClickPro through a debounced listener. unbind clears these fields and
 * detaches the listener, throwing if it is called a second time.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.google.android.material.tabs.TabLayout;

public class WorkoutsFragment_ViewBinding implements Unbinder {
  public WorkoutsFragment target;

  public View ivProView;

  public WorkoutsFragment_ViewBinding(final WorkoutsFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The view is kept in ivProView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_pro, "method 'onClickPro'");
    ivProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPro();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutsFragment target = this.target;
    // target is nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    ivProView.setOnClickListener(null);
    ivProView = null;
  }
}
