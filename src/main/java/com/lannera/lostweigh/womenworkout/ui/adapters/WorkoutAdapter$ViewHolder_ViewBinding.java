/*
 * Finds the five views of a workout row in its inflated layout with ButterKnife and stores them
 * into a WorkoutAdapter.ViewHolder. All lookups happen in the constructor. unbind nulls those
 * fields and may run only once per binding.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class WorkoutAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WorkoutAdapter.ViewHolder target;

    public WorkoutAdapter$ViewHolder_ViewBinding(WorkoutAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredView throws if the layout lacks the id, and castView throws if the view is
        // not the requested type; the string names the field in that error.
        viewHolder.imageView = Utils.castView(Utils.findRequiredView(view, R.id.img_thumb, "field 'imageView'"), R.id.img_thumb, "field 'imageView'", AppCompatImageView.class);
        viewHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
        viewHolder.txtNumber = Utils.castView(Utils.findRequiredView(view, R.id.txt_number, "field 'txtNumber'"), R.id.txt_number, "field 'txtNumber'", AppCompatTextView.class);
        // btnMove and btnChange are declared as plain View, so they need no cast.
        viewHolder.btnMove = Utils.findRequiredView(view, R.id.btn_move, "field 'btnMove'");
        viewHolder.btnChange = Utils.findRequiredView(view, R.id.btn_change, "field 'btnChange'");
    }

    @Override
    public void unbind() {
        WorkoutAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields makes a second unbind call reach the throw below.
            this.target = null;
            viewHolder.imageView = null;
            viewHolder.txtTitle = null;
            viewHolder.txtNumber = null;
            viewHolder.btnMove = null;
            viewHolder.btnChange = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
