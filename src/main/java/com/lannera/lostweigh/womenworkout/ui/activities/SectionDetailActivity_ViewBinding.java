/*
 * Binds SectionDetailActivity to its layout: the constructor finds each required view by id and
 * casts it into the activity's matching field. It also attaches debouncing click listeners to the
 * sort and start views, and both forward the clicked view to onClickView. The two clickable views
 * are kept so unbind can detach their listeners. unbind then nulls the activity's fields and its
 * own references, and a second unbind throws because target is already null.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.lannera.lostweigh.womenworkout.R;

public class SectionDetailActivity_ViewBinding implements Unbinder {
  public SectionDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  public View menuSortView;
  public View btnStartView;

  public SectionDetailActivity_ViewBinding(SectionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.thumb = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb, "field 'thumb'"), R.id.img_thumb, "field 'thumb'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'tvTitle'"), R.id.txt_title, "field 'tvTitle'", TextView.class);
    target.tvLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_level, "field 'tvLevel'"), R.id.txt_level, "field 'tvLevel'", TextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_description, "field 'tvDescription'"), R.id.txt_description, "field 'tvDescription'", TextView.class);
    target.tvNumWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_num_workouts, "field 'tvNumWorkouts'"), R.id.txt_num_workouts, "field 'tvNumWorkouts'", TextView.class);
    target.frAds = Utils.castView(Utils.findRequiredView(source, R.id.fr_ads, "field 'frAds'"), R.id.fr_ads, "field 'frAds'", OneBannerContainer.class);
    view = Utils.findRequiredView(source, R.id.menu_sort, "method 'onClickView'");
    menuSortView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a quick double tap on start does not launch two runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickView'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SectionDetailActivity target = this.target;
    // Same guard as in the other bindings: a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.thumb = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tvDescription = null;
    target.tvNumWorkouts = null;
    target.frAds = null;

    // The anonymous listeners capture the activity, so detaching them keeps the views from holding
    // the activity after unbind.
    menuSortView.setOnClickListener(null);
    menuSortView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
