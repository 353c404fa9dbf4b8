/*
 * Starts dragging a workout row as soon as it is touched. On ACTION_DOWN it takes the
 * ItemTouchHelper from the adapter's dragCallback, which must be an EditPlanActivity, and passes
 * it this view holder.
 */
package app.workout.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.lannera.lostweigh.womenworkout.ui.activities.EditPlanActivity;
import com.lannera.lostweigh.womenworkout.ui.adapters.WorkoutAdapter;

public final class DragTouchListener implements View.OnTouchListener {

    public final WorkoutAdapter.ViewHolder viewHolder;

    public DragTouchListener(WorkoutAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // on touch down, start dragging this row
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ItemTouchHelper itemTouchHelper = ((EditPlanActivity) viewHolder.adapter.dragCallback).itemTouchHelper;

            itemTouchHelper.startDrag(viewHolder);
        }

        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
