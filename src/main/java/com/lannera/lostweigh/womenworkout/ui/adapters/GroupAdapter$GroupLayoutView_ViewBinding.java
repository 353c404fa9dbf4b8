/*
 * Attaches the layout field of GroupAdapter's plain-view row holder to the row's LinearLayout with
 * id container, and unbind clears it. A row without that id fails while the holder is being built.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class GroupAdapter$GroupLayoutView_ViewBinding implements Unbinder {
    public GroupAdapter.GroupLayoutView target;

    public GroupAdapter$GroupLayoutView_ViewBinding(GroupAdapter.GroupLayoutView target, View source) {
        this.target = target;

        target.layout = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'layout'"), R.id.container, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupAdapter.GroupLayoutView target = this.target;
        // unbind works once only, because it nulls target; calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
    }
}
