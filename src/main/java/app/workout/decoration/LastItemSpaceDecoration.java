/*
 * Adds extra bottom space below only the last adapter item of a list.
 */
package app.workout.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LastItemSpaceDecoration extends RecyclerView.ItemDecoration {
    public Context context;

    public LastItemSpaceDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // we want to retrieve the position in the list
        final int position = parent.getChildAdapterPosition(view);

        // Needs an adapter set on the list, since its item count decides which view is last.
        if (position == parent.getAdapter().getItemCount() - 1) {
            // Converts 100 dp to pixels by screen density, e.g. 275 pixels at density 2.75.
            outRect.bottom = (int) (100 * context.getResources().getDisplayMetrics().density);
        }
    }
}
