// Stand-in for MPAndroidChart's components.Legend: the data sets' colours and labels under the chart (every
// chart here turns it off, so the stand-in draws none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
