/*
 * RecyclerView touch callback for drag and swipe. ItemTouchHelper calls onChildDraw every frame to
 * fade swiped rows and lift dragged rows. Moves and swipes go to a TouchHelperAdapter as adapter
 * positions. clearView restores the saved elevation and resets the row's translation and alpha.
 */
package app.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.lannera.lostweigh.womenworkout.R;

import java.util.WeakHashMap;

/**
 * Fades items while they are swiped and raises dragged items above their siblings; clearView() undoes both
 * when the item is released.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives moves and dismissals; it must update its data and notify the adapter.
     */
    public final TouchHelperAdapter listener;

    public ItemTouchCallback(TouchHelperAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        // action state 1: swipe
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Example: a 400-pixel-wide row dragged dX = -100 gives alpha 1 - 100/400 = 0.75; at
            // full width it reaches 0.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            View viewItem = viewHolder.itemView;
            // The null tag check makes the lift happen once per drag, even though this runs every
            // frame.
            if (isCurrentlyActive && viewItem.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                float originalElevation = viewItem.getElevation();
                // Starting at 0 means a lone row rises to 1. Siblings at 2 and 4 put the dragged
                // row at 5.
                float newElevation = 0.0f;
                final int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View otherView = recyclerView.getChildAt(i);
                    if (otherView != viewItem) {
                        final float otherElevation = otherView.getElevation();
                        if (otherElevation > newElevation) {
                            newElevation = otherElevation;
                        }
                    }
                }
                viewItem.setElevation(newElevation + 1.0f);
                // Stored as a boxed Float, which is the type clearView() checks for before restoring it.
                viewItem.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
            // super.onChildDraw is not called, so these translations are the only movement
            // applied.
            viewItem.setTranslationX(dX);
            viewItem.setTranslationY(dY);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View view = viewHolder.itemView;
        final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag != null && tag instanceof Float) {
            view.setElevation((Float) tag);
        }
        // Clearing the tag lets the next drag save and lift again.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        viewHolder.itemView.setAlpha(1f);
        if (viewHolder instanceof TouchViewHolder) {
            TouchViewHolder itemViewHolder = (TouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every row can be dragged vertically and swiped toward either the start or the end edge.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning the listener's answer tells ItemTouchHelper whether the move took place.
        return listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition gives NO_POSITION (-1) for a row without a position; that value is
        // passed on as is.
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
