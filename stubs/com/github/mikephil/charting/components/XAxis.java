// Stand-in for MPAndroidChart's components.XAxis: the axis of x values, drawn above or below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Where the labels are drawn. */
    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        /**
         * Only two of MPAndroidChart's five positions.
         */
        TOP, BOTTOM
    }
}
