/*
 * Fills and clears the imageView field of a WorkoutEditAdapter$ViewHolder. The constructor finds
 * img_thumb before checking the holder, so a missing or wrong-typed view fails before a null
 * holder does. unbind works once and throws after that.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lannera.lostweigh.womenworkout.R;

import java.util.Objects;

public class WorkoutEditAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WorkoutEditAdapter$ViewHolder target;

    public WorkoutEditAdapter$ViewHolder_ViewBinding(WorkoutEditAdapter$ViewHolder viewHolder, View view) {
        AppCompatImageView imageView = Utils.castView(Utils.findRequiredView(view, R.id.img_thumb, "field 'imageView'"), R.id.img_thumb, "field 'imageView'", AppCompatImageView.class);
        // A null holder throws NullPointerException here, before target or any field is set.
        Objects.requireNonNull(viewHolder);
        this.target = viewHolder;
        viewHolder.imageView = imageView;
    }

    @Override
    public void unbind() {
        WorkoutEditAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than clear again.
        this.target = null;

        target.imageView = null;
    }
}
