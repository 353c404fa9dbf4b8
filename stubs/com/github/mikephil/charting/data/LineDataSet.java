// Stand-in for MPAndroidChart's data.LineDataSet: a series of points joined by a line.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import d.m.a.a.e.i_2;

import java.util.List;

public class LineDataSet extends DataSet<i_2> {
    /** Drawn under the line when set. */
    public Drawable y;

    public LineDataSet(List<i_2> entries, String label) {
        super(entries, label);
    }
}
