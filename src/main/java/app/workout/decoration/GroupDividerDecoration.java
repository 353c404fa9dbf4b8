/*
 * Draws a divider drawable between list rows. getItemOffsets reserves the divider's height above
 * every item but the first. onDraw paints the divider in that gap below each visible child except
 * the last, spanning the list's width inside its padding.
 */
package app.workout.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;

public class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public GroupDividerDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.divider_group);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last visible child without a divider under it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the space
            // reserved above the next item. For example, a 2px drawable under a child ending at
            // 300, with margin 0, fills 300 to 302.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // we want to retrieve the position in the list
        final int position = parent.getChildAdapterPosition(view);


        // Position 0 gets no top space because nothing sits above it. A view with no adapter
        // position reports -1 and still gets the space.
        if (position == 0) {
            return;
        }

        outRect.top = divider.getIntrinsicHeight();
    }
}
