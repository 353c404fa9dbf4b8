/*
 * Binds EditPlanActivity's list and toolbar from the inflated layout and routes taps on the save
 * button to onClickView. The constructor fails fast if any of the three ids is missing or has the
 * wrong type. unbind clears both fields and the listener, and it throws if it is called a second
 * time.
 */
package com.lannera.lostweigh.womenworkout.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class EditPlanActivity_ViewBinding implements Unbinder {
    public EditPlanActivity target;

    /**
     * Held so unbind can detach the listener; the button is not stored in the activity.
     */
    public View saveButton;

    public EditPlanActivity_ViewBinding(final EditPlanActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolBar, "field 'toolbar'"), R.id.toolBar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
        saveButton = view;
        // Debounced, so a rapid double tap on save reaches onClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView();
            }
        });
    }

    @Override
    public void unbind() {
        EditPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;

        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
