/*
 * Binds the list fragment's RecyclerView from the inflated layout and clears it again on unbind.
 * The binding holds the fragment as its target between the two calls.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class RountinesListFragment_ViewBinding implements Unbinder {
  public RountinesListFragment target;

  public RountinesListFragment_ViewBinding(RountinesListFragment target, View source) {
    this.target = target;

    // Throws at once if rv_list is missing from the layout or is not a RecyclerView.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RountinesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
