package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.TouchViewHolder;

/**
 * Touch-aware holder whose select and clear callbacks do nothing.
 */
public class WorkoutEditAdapter$ViewHolder extends RecyclerView.ViewHolder implements TouchViewHolder {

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
