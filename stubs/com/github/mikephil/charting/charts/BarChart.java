// Stand-in for MPAndroidChart's charts.BarChart: a bar per entry, with its value over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends BarLineChartBase<BarData> {
    /**
     * Bar values always use this formatter here; MPAndroidChart uses each data set's value
     * formatter.
     */
    private static final ValueFormatter VALUES = AxisBase.DEFAULT;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    /**
     * The x range is always widened by half a bar here; MPAndroidChart does so only after
     * setFitBars(true).
     */
    @Override
    protected float xPadding() {
        return data.barWidth / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.barWidth / 2f;
        float low = getLowestVisibleX(), high = low + visibleRange();
        float base = py(Math.min(Math.max(0f, axisLeft.minimum), axisLeft.maximum));
        for (DataSet<?> set : data.dataSets) {
            BarDataSet bars = (BarDataSet) set;
            for (int i = 0; i < bars.getEntryCount(); i++) {
                BarEntry e = bars.getEntryForIndex(i);
                if (e.getX() + half < low || e.getX() - half > high) continue;
                float left = px(e.getX() - half), right = px(e.getX() + half), top = py(e.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(bars.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (data.drawValues) {
                    paint.setColor(bars.valueTextColor);
                    paint.setTextSize(bars.valueTextSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(VALUES.getBarLabel(e), (left + right) / 2f, Math.min(top, base) - bars.valueTextSize / 3, paint);
                }
            }
        }
    }
}
