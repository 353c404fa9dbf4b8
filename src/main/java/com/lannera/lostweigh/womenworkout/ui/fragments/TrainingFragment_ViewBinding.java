/*
 * Binds a TrainingFragment to its layout. It stores the required RecyclerView and Toolbar on the
 * fragment and resolves the favorite label once, from the source view's resources, at bind time.
 * unbind clears only the two views, leaving strFavorite set, and throws on a second call.
 */
package com.lannera.lostweigh.womenworkout.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class TrainingFragment_ViewBinding implements Unbinder {
  public TrainingFragment target;

  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolBar, "field 'toolbar'"), R.id.toolBar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    // Read through the source's context, so the string follows that context's locale
    // configuration.
    target.strFavorite = context.getResources().getString(R.string.favorite);
  }

  @Override
  public void unbind() {
    TrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
