// Stand-in for MPAndroidChart's components.XAxis: the axis of x values, drawn above or below the chart.
package com.github.mikephil.charting.components;

import d.m.a.a.d.a_2;

public class XAxis extends a_2 {
    /** Where the labels are drawn. */
    public XAxisPosition G = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
