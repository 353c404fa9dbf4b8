/*
 * Lists workouts as rows, each with a thumbnail, a title and a time or count text, and opens a
 * ReplaceWorkoutDialog for the tapped row. onCreateViewHolder inflates a row and wraps it in a
 * ViewHolder, which binds its views and listens for taps on the whole row. onBindViewHolder then
 * fills those views from workouts at the bound position. The adapter keeps the caller's list and
 * fragment manager as given, so what it shows depends on that list at bind time.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.Workout;
import com.lannera.lostweigh.womenworkout.ui.dialogs.ReplaceWorkoutDialog;

import app.util.AppSettings;

import java.util.ArrayList;

public class WorkoutReplaceAdapter extends RecyclerView.Adapter {
    public ArrayList<Workout> workouts;
    public FragmentManager fragmentManager;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_thumb)
        public AppCompatImageView imageView;
        @BindView(R.id.txt_title)
        public AppCompatTextView txtTitle;
        @BindView(R.id.txt_number)
        public AppCompatTextView txtNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any data is bound, because onBindViewHolder writes to imageView,
            // txtTitle and txtNumber directly.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // no dialog once the fragment manager has saved its state, nor for a row being removed
            // or not laid out yet (NO_POSITION)
            if (fragmentManager.isStateSaved() || position == RecyclerView.NO_POSITION) {
                return;
            }
            // The workout is looked up by the current adapter position, so a row shifted by
            // earlier list changes opens the workout it now shows. The null tag adds the dialog
            // with no tag to find it by.
            new ReplaceWorkoutDialog(workouts.get(position)).show(fragmentManager, null);
        }
    }

    public WorkoutReplaceAdapter(FragmentManager fragmentManager, ArrayList<Workout> workouts) {
        this.fragmentManager = fragmentManager;
        this.workouts = workouts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_item_replace_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Workout workout = workouts.get(position);
        // The workout's anim value passes through AppSettings.resolveAnim before it is loaded into
        // the thumbnail, using the image view's own context.
        AppSettings.loadImage(viewHolder.imageView.getContext(), AppSettings.resolveAnim(workout.getAnim()), viewHolder.imageView);
        viewHolder.txtTitle.setText(workout.getTitleDisplay());
        viewHolder.txtNumber.setText(workout.getTimeCountString());
    }

    @Override
    public int getItemCount() {
        // This size bounds the positions that bind and click pass to workouts.get, so items must
        // not be removed from the list without the adapter being told.
        return workouts.size();
    }

}
