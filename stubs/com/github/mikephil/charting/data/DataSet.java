// Stand-in for MPAndroidChart's data.DataSet: the entries of one series, its colours and its value text.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    /** The entries, in x order. */
    public List<T> values;
    /** Colours, used in turn by the entries. */
    public List<Integer> colors = new ArrayList<>();
    /** Value text size, pixels. */
    public float valueTextSize = Utils.convertDpToPixel(10f);
    public int valueTextColor = Color.BLACK;
    public float xMin, xMax, yMin, yMax;

    public DataSet(List<T> entries, String label) {
        // The label is dropped here; MPAndroidChart keeps it for the legend and getLabel().
        this.values = entries == null ? new ArrayList<T>() : entries;
        // MPAndroidChart's default colour is rgb(140, 234, 255); this stub starts with another.
        colors.add(Color.rgb(66, 133, 244));
        notifyDataSetChanged();
    }

    public List<T> getValues() {
        return values;
    }

    /** Makes color the only colour. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    /** Sets the colour of the value texts. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** Recomputes the x and y bounds after the entries changed. */
    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
