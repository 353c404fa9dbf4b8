/*
 * Finds rv_list in the inflated layout and assigns it to the fragment's recyclerView field,
 * throwing if the view is missing or is not a RecyclerView. unbind clears the field and throws on
 * a second call.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class WorkoutsListFragment_ViewBinding implements Unbinder {
  public WorkoutsListFragment target;

  public WorkoutsListFragment_ViewBinding(WorkoutsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkoutsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
