// Stand-in for MPAndroidChart's components.YAxis: a value axis at the chart's left or right.
package com.github.mikephil.charting.components;

import d.m.a.a.d.a_2;

public class YAxis extends a_2 {
}
