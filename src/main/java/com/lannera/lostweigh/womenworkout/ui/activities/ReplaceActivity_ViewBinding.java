/*
 * Binds ReplaceActivity's five views and its header click, then loads the two colors and the
 * drawable the activity declares, using the layout's context. unbind nulls the views and removes
 * the click listener but leaves the color ints and the drawable in place. Like the other bindings,
 * it throws if called twice.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class ReplaceActivity_ViewBinding implements Unbinder {
  public ReplaceActivity target;

  public View workoutView;

  public ReplaceActivity_ViewBinding(final ReplaceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and castView throws if the
    // view has another type. Either kind of layout mismatch therefore fails here during onCreate.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb, "field 'imageView'"), R.id.img_thumb, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'tvTitle'"), R.id.txt_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.txt_number, "field 'tvNumber'"), R.id.txt_number, "field 'tvNumber'", TextView.class);
    target.tvSection = Utils.castView(Utils.findRequiredView(source, R.id.txt_section, "field 'tvSection'"), R.id.txt_section, "field 'tvSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workout, "method 'onClickView'");
    workoutView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been processed, so a double tap does not open the replace dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorBg = ContextCompat.getColor(context, R.color.color_bg_toast);
    target.icDone = context.getDrawable(R.drawable.ic_done);
  }

  @Override
  public void unbind() {
    ReplaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvSection = null;

    workoutView.setOnClickListener(null);
    workoutView = null;
  }
}
