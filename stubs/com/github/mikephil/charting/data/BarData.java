// Stand-in for MPAndroidChart's data.BarData: bar data sets and the bar width.
package com.github.mikephil.charting.data;

public class BarData extends ChartData {
    /** Bar width in x units. */
    public float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        super(sets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
