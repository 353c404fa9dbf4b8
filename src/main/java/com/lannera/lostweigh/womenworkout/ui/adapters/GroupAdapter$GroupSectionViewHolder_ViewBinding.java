/*
 * Attaches the groupSections field of GroupAdapter's section row holder to the GroupSections view
 * with id group_section, and unbind clears it. Only groupSections is bound here, so the holder's
 * disposable field is left untouched.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.ui.customviews.GroupSections;

public class GroupAdapter$GroupSectionViewHolder_ViewBinding implements Unbinder {
    public GroupAdapter.GroupSectionViewHolder target;

    public GroupAdapter$GroupSectionViewHolder_ViewBinding(GroupAdapter.GroupSectionViewHolder target, View source) {
        this.target = target;

        target.groupSections = Utils.castView(Utils.findRequiredView(source, R.id.group_section, "field 'groupSections'"), R.id.group_section, "field 'groupSections'", GroupSections.class);
    }

    @Override
    public void unbind() {
        GroupAdapter.GroupSectionViewHolder target = this.target;
        // After the first unbind, target is null, so any later call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupSections = null;
    }
}
