/*
 * Spaces RecyclerView items evenly. Every item gets the gap on its left, right and bottom, and
 * only the first item also gets it on top, so two neighbouring items are one gap apart, not two.
 */
package com.core.adslib.sdk.crossads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Other items get no top offset, so the space between two rows comes only from the upper
        // row's bottom offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
