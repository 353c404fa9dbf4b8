// Stand-in for MPAndroidChart's data.DataSet: the entries of one series, its colours and its value text.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    /** The entries, in x order. */
    public List<T> o;
    /** Colours, used in turn by the entries. */
    public List<Integer> b = new ArrayList<>();
    /** Value text size, pixels. */
    public float m = Utils.d(10f);
    public int valueTextColor = Color.BLACK;
    public float xMin, xMax, yMin, yMax;

    public DataSet(List<T> entries, String label) {
        this.o = entries == null ? new ArrayList<T>() : entries;
        b.add(Color.rgb(66, 133, 244));
        n0();
    }

    /** Sets the colour of the value texts. */
    public void o0(int color) {
        valueTextColor = color;
    }

    /** Recomputes the x and y bounds after the entries changed. */
    public void n0() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : o) {
            xMin = Math.min(xMin, e.b());
            xMax = Math.max(xMax, e.b());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public int getEntryCount() {
        return o.size();
    }

    public T getEntryForIndex(int index) {
        return o.get(index);
    }

    public int getColor(int index) {
        return b.get(index % b.size());
    }
}
