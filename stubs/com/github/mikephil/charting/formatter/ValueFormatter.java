// Stand-in for MPAndroidChart's formatter.ValueFormatter, the base of the app's axis formatters.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

    /** Axis label of a value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** Label drawn over a bar. */
    public String getBarLabel(BarEntry entry) {
        return getFormattedValue(entry.getY());
    }

    /** Text of a value: whole numbers without decimals. */
    public String getFormattedValue(float value) {
        // MPAndroidChart's base returns String.valueOf(value), so 3f gives "3.0"; here it gives
        // "3".
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Label drawn at a line point. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
