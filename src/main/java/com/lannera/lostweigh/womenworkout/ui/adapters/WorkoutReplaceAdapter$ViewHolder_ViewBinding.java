/*
 * Connects the views of one workout replace row to the fields of WorkoutReplaceAdapter.ViewHolder,
 * and later releases them. The constructor finds the thumbnail and both text views in the row by
 * id and casts each to its AppCompat type. unbind clears those fields and the held holder, and can
 * succeed only once.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

public class WorkoutReplaceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WorkoutReplaceAdapter.ViewHolder target;

    public WorkoutReplaceAdapter$ViewHolder_ViewBinding(WorkoutReplaceAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent from the row, and its message names the
        // field. A layout without img_thumb therefore fails when the holder is built, not later on
        // first use.
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb, "field 'imageView'"), R.id.img_thumb, "field 'imageView'", AppCompatImageView.class);
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
        target.txtNumber = Utils.castView(Utils.findRequiredView(source, R.id.txt_number, "field 'txtNumber'"), R.id.txt_number, "field 'txtNumber'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        WorkoutReplaceAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.txtTitle = null;
        target.txtNumber = null;
    }
}
