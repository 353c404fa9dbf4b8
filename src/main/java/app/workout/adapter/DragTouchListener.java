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
        if (motionEvent.getAction() == 0) {
            ItemTouchHelper itemTouchHelper = ((EditPlanActivity) viewHolder.adapter.dragCallback).itemTouchHelper;

            if ((itemTouchHelper.m_2.d(itemTouchHelper.r, viewHolder) & 0xff0000) == 0) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (viewHolder.itemView.getParent() == itemTouchHelper.r) {
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                itemTouchHelper.t = VelocityTracker.obtain();
                itemTouchHelper.i = 0.0f;
                itemTouchHelper.h = 0.0f;
                itemTouchHelper.o(viewHolder, 2);
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            }
        }

        return false;
    }
}
