// Stand-in for MPAndroidChart's components.Legend: the data sets' colours and labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
