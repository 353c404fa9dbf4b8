/*
 * Attaches the layout field of GroupAdapter's ads row holder to the row's view with id
 * fragment_container_ads, cast to FrameLayout, and unbind later clears that field. The constructor
 * fails at once if the row has no view with that id.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class GroupAdapter$GroupFragmentAdsViewHolder_ViewBinding implements Unbinder {
    public GroupAdapter.GroupFragmentAdsViewHolder target;

    public GroupAdapter$GroupFragmentAdsViewHolder_ViewBinding(GroupAdapter.GroupFragmentAdsViewHolder target, View source) {
        this.target = target;

        target.layout = Utils.castView(Utils.findRequiredView(source, R.id.fragment_container_ads, "field 'layout'"), R.id.fragment_container_ads, "field 'layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GroupAdapter.GroupFragmentAdsViewHolder target = this.target;
        // Only the first unbind does any work: it nulls target, so a second call lands here and
        // throws instead of clearing a holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
    }
}
