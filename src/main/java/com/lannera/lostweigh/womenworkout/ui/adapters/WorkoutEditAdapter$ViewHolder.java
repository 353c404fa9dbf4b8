/*
 * Row holder for a touch-reorderable list that keeps only a thumbnail. The constructor does no
 * binding, so imageView stays null until a WorkoutEditAdapter$ViewHolder_ViewBinding is built for
 * it.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannera.lostweigh.womenworkout.R;

import app.touch.TouchViewHolder;

/**
 * Touch-aware holder whose select and clear callbacks do nothing; its binding fills imageView.
 */
public class WorkoutEditAdapter$ViewHolder extends RecyclerView.ViewHolder implements TouchViewHolder {
    @BindView(R.id.img_thumb)
    public AppCompatImageView imageView;

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected WorkoutEditAdapter$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }
}
