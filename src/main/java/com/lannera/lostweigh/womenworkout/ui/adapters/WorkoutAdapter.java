/*
 * Shows a list of WorkoutUser entries in a RecyclerView, one row each with an animation thumbnail,
 * title and time or count text. The constructor used sets the reorderable flag. That flag decides
 * whether the move and change buttons show, whether a drag listener is attached, and whether move
 * and dismiss calls are passed on to moveListener. Tapping a row opens EditWorkoutDialog through
 * fragmentManager. Tapping change records the row position on EditPlanActivity and starts
 * ReplaceActivity for a result.
 */
package com.lannera.lostweigh.womenworkout.ui.adapters;

import android.content.Intent;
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
import com.lannera.lostweigh.womenworkout.data.model.WorkoutUser;
import com.lannera.lostweigh.womenworkout.ui.activities.EditPlanActivity;
import com.lannera.lostweigh.womenworkout.ui.activities.ReplaceActivity;
import com.lannera.lostweigh.womenworkout.ui.dialogs.EditWorkoutDialog;

import app.util.AppSettings;

import app.touch.ReorderableItem;
import app.touch.TouchHelperAdapter;
import app.touch.TouchViewHolder;
import app.workout.adapter.DragTouchListener;

import java.util.ArrayList;

public class WorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TouchHelperAdapter {
    /**
     * The caller's list is kept by reference, not copied, so later changes to it by the caller
     * need a notify call here.
     */
    public ArrayList<WorkoutUser> workouts;
    public final TouchHelperAdapter moveListener;
    /**
     * Final and set by the constructor, so visibility chosen when a holder is created stays
     * correct for every later bind.
     */
    public final boolean reorderable;
    public ActionListener actionListener;
    public final ReorderableItem dragCallback;
    public FragmentManager fragmentManager;

    public class ViewHolder extends RecyclerView.ViewHolder implements TouchViewHolder, View.OnClickListener {
        @BindView(R.id.btn_change)
        public View btnChange;
        @BindView(R.id.btn_move)
        public View btnMove;
        @BindView(R.id.img_thumb)
        public AppCompatImageView imageView;
        @BindView(R.id.txt_number)
        public AppCompatTextView txtNumber;
        @BindView(R.id.txt_title)
        public AppCompatTextView txtTitle;
        public WorkoutAdapter adapter = WorkoutAdapter.this;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row and btnChange share this listener, and onClick tells them apart by view id;
            // btnMove gets no click listener, only a touch listener in onBindViewHolder.
            view.setOnClickListener(this);
            this.btnChange.setOnClickListener(this);
            this.btnMove.setVisibility(reorderable ? View.VISIBLE : View.GONE);
            this.btnChange.setVisibility(reorderable ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_change) {
                if (actionListener != null) {
                    int adapterPosition = getAdapterPosition();
                    WorkoutUser workout = workouts.get(getAdapterPosition());
                    // The listener is the hosting plan editor, which opens the replace screen.
                    EditPlanActivity activity = (EditPlanActivity) actionListener;
                    // Stores the tapped position on the activity before the replace screen is
                    // started.
                    activity.replacePosition = adapterPosition;
                    Intent intent = new Intent(activity, ReplaceActivity.class);
                    intent.putExtra("EXTRA_SECTION", activity.section);
                    intent.putExtra("EXTRA_WORKOUTS", workout);
                    // The activity gets 123 back as the request code together with the replace
                    // screen's result.
                    activity.startActivityForResult(intent, 123);
                }
            } else {
                int adapterPosition = getAdapterPosition();
                // The edit dialog opens only while fragmentManager.isStateSaved() is false; otherwise
                // the tap does nothing.
                if (!WorkoutAdapter.this.fragmentManager.isStateSaved()) {
                    new EditWorkoutDialog(workouts.get(adapterPosition)).show(WorkoutAdapter.this.fragmentManager, null);
                }
            }
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WorkoutUser workoutData = workouts.get(position);
        // The anim value from the workout data is first resolved by AppSettings, then loaded into
        // the thumbnail.
        AppSettings.loadImage(viewHolder.imageView.getContext(), AppSettings.resolveAnim(workoutData.getData().getAnim()), viewHolder.imageView);
        viewHolder.txtTitle.setText(workoutData.getData().getTitleDisplay());
        viewHolder.txtNumber.setText(workoutData.getTimeCountString());
        if (reorderable) {
            // A recycled holder gets a new DragTouchListener on each bind, which replaces the
            // previous one since a view keeps a single touch listener.
            viewHolder.btnMove.setOnTouchListener(new DragTouchListener(viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    /**
     * Read-only mode: actionListener stays null, so change taps do nothing, and the button is
     * hidden anyway.
     */
    public WorkoutAdapter(FragmentManager fragmentManager, ArrayList<WorkoutUser> workouts) {
        this.fragmentManager = fragmentManager;
        this.workouts = workouts;
        reorderable = false;
        dragCallback = null;
        moveListener = null;
    }

    public WorkoutAdapter(FragmentManager fragmentManager, ArrayList<WorkoutUser> workouts, ReorderableItem dragCallback, TouchHelperAdapter touchHelperAdapter, ActionListener actionListener) {
        this.fragmentManager = fragmentManager;
        this.workouts = workouts;
        reorderable = true;
        this.dragCallback = dragCallback;
        this.moveListener = touchHelperAdapter;
        this.actionListener = actionListener;
    }

    /**
     * notifyDataSetChanged redraws every row, since no per-item change information is kept.
     */
    public void updateAdapter(ArrayList<WorkoutUser> workouts) {
        this.workouts = workouts;
        notifyDataSetChanged();
    }

    /**
     * Has no methods, but the change handler casts it to EditPlanActivity, so the object passed in
     * must be one.
     */
    public interface ActionListener {
    }

    @Override
    public void onItemDismiss(int position) {
        // In read-only mode, or with no moveListener, the dismiss is dropped.
        if (reorderable && this.moveListener != null) {
            this.moveListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false reports the move as not done; for example, onItemMove(0, 2) in read-only
        // mode returns false and leaves the list unchanged.
        if (!reorderable || this.moveListener == null) {
            return false;
        }
        return this.moveListener.onItemMove(fromPosition, toPosition);
    }
}
