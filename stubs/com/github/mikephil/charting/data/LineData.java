// Stand-in for MPAndroidChart's data.LineData: line data sets.
package com.github.mikephil.charting.data;

import d.m.a.a.e.h_2;

public class LineData extends h_2 {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}
