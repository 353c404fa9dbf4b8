// Stand-in for MPAndroidChart's formatter.ValueFormatter, the base of the app's axis formatters.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

    /** Axis label of a value. */
    public String a(float value, AxisBase axis) {
        return c(value);
    }

    /** Label drawn over a bar. */
    public String b(BarEntry entry) {
        return c(entry.getY());
    }

    /** Text of a value: whole numbers without decimals. */
    public String c(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Label drawn at a line point. */
    public String d(Entry entry) {
        return c(entry.getY());
    }
}
