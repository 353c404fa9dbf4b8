// Stand-in for MPAndroidChart's data.ChartData: the data sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData {
    public final List<DataSet<?>> dataSets;
    public boolean drawValues = true;
    public float xMin, xMax, yMin, yMax;

    public ChartData(DataSet<?>... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
        notifyDataChanged();
    }

    /** The data set at index. */
    public DataSet<?> getDataSetByIndex(int index) {
        // An out-of-range index throws here; MPAndroidChart returns null.
        return dataSets.get(index);
    }

    /** Recomputes the bounds from the data sets' own. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (DataSet<?> set : dataSets) {
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }

    /** Whether each entry's value is written on the chart. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

}
