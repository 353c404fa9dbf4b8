// Stand-in for MPAndroidChart's data.LineDataSet: a series of points joined by a line.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /** Drawn under the line when set. */
    public Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setFillDrawable(Drawable drawable) {
        // Enough here; MPAndroidChart also needs setDrawFilled(true).
        fillDrawable = drawable;
    }
}
