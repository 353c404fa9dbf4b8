// Stand-in for MPAndroidChart's charts.BarChart: a bar per entry, with its value over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;

import d.m.a.a.e.a_2;
import d.m.a.a.e.b_2;
import d.m.a.a.e.c_2;
import d.m.a.a.f.d_2;

public class BarChart extends BarLineChartBase<a_2> {
    private static final d_2 VALUES = d.m.a.a.d.a_2.DEFAULT;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a_2 getBarData() {
        return data;
    }

    @Override
    protected float xPadding() {
        return data.j / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.j / 2f;
        float low = getLowestVisibleX(), high = low + visibleRange();
        float base = py(Math.min(Math.max(0f, axisLeft.minimum), axisLeft.maximum));
        for (DataSet<?> set : data.dataSets) {
            b_2 bars = (b_2) set;
            for (int i = 0; i < bars.getEntryCount(); i++) {
                c_2 e = bars.getEntryForIndex(i);
                if (e.b() + half < low || e.b() - half > high) continue;
                float left = px(e.b() - half), right = px(e.b() + half), top = py(e.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(bars.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (data.drawValues) {
                    paint.setColor(bars.valueTextColor);
                    paint.setTextSize(bars.m);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(VALUES.b(e), (left + right) / 2f, Math.min(top, base) - bars.m / 3, paint);
                }
            }
        }
    }
}
