// Stand-in for MPAndroidChart's components.YAxis: a value axis at the chart's left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
