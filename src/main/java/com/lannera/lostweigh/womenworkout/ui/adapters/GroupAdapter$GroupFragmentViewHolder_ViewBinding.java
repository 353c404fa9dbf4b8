/*
 * Attaches the layout field of GroupAdapter's fragment row holder to the row's view with id
 * fragment_container, cast to FrameLayout, and unbind clears it again. The constructor fails if
 * that id is missing from the row.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class GroupAdapter$GroupFragmentViewHolder_ViewBinding implements Unbinder {
    public GroupAdapter.GroupFragmentViewHolder target;

    public GroupAdapter$GroupFragmentViewHolder_ViewBinding(GroupAdapter.GroupFragmentViewHolder target, View source) {
        this.target = target;

        target.layout = Utils.castView(Utils.findRequiredView(source, R.id.fragment_container, "field 'layout'"), R.id.fragment_container, "field 'layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GroupAdapter.GroupFragmentViewHolder target = this.target;
        // A null target means unbind already ran once, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
    }
}
