// Stand-in for MPAndroidChart's components.AxisBase: range, labels and lines of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    /** Label formatter; null writes plain numbers. */
    public ValueFormatter valueFormatter;
    /** Whether the label step is at least the granularity. */
    public boolean granularityEnabled;
    /** Grid lines at the labels. */
    public boolean drawGridLines = true;
    /** The axis line (every chart here turns it off, so none is drawn). */
    public boolean drawAxisLine = true;
    /** Grid line colour. */
    public int gridColor = Color.LTGRAY;
    public float granularity = 1f;
    public int labelCount = 6;
    public boolean customMinimum, customMaximum;
    public float minimum, maximum = 1f;

    /** Sets the smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** Sets the number of labels (every chart here leaves force off). */
    public void setLabelCount(int count, boolean force) {
        // force is ignored and count is not clamped here; MPAndroidChart keeps the count within 2
        // to 25, and with force set it spaces exactly count labels evenly.
        labelCount = count;
    }

    /** Fixes the lowest value of the axis. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        minimum = min;
    }

    /** Fixes the highest value of the axis. */
    public void setAxisMaximum(float max) {
        customMaximum = true;
        maximum = max;
    }

    /** Takes the data's range where no bound is fixed. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        if (!customMinimum) minimum = dataMin;
        if (!customMaximum) maximum = dataMax;
        if (maximum <= minimum) {
            if (!customMinimum) minimum -= 1f;
            if (!customMaximum || maximum <= minimum) maximum = minimum + 2f;
        }
    }

    /** Label positions between from and to. */
    public List<Float> labels(float from, float to) {
        List<Float> values = new ArrayList<>();
        if (labelCount < 1 || to <= from) return values;
        float step = (to - from) / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double norm = step / magnitude;
        step = (float) ((norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude);
        if (granularityEnabled && step < granularity) step = granularity;
        for (double v = Math.ceil(from / step) * step; v <= to; v += step) values.add((float) v);
        return values;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT;
    }

    public String label(float value) {
        return getValueFormatter().getAxisLabel(value, this);
    }

    /** Plain numbers, also the charts' value texts. */
    public static final ValueFormatter DEFAULT = new ValueFormatter() {
    };
}
