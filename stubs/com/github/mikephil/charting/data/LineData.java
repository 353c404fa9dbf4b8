// Stand-in for MPAndroidChart's data.LineData: line data sets.
package com.github.mikephil.charting.data;

public class LineData extends ChartData {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}
