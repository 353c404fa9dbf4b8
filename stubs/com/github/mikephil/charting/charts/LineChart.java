// Stand-in for MPAndroidChart's charts.LineChart: a line through the entries, filled below when a fill is set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase<LineData> {
    private static final ValueFormatter VALUES = AxisBase.DEFAULT;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DataSet<?> set : data.dataSets) {
            LineDataSet line = (LineDataSet) set;
            if (line.getEntryCount() == 0) continue;
            Path path = new Path();
            for (int i = 0; i < line.getEntryCount(); i++) {
                Entry e = line.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            // The fill is drawn whenever a drawable is set; MPAndroidChart also needs
            // setDrawFilled(true) before it fills.
            if (line.fillDrawable != null) {
                Path fill = new Path(path);
                fill.lineTo(px(line.getEntryForIndex(line.getEntryCount() - 1).getX()), content.bottom);
                fill.lineTo(px(line.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                line.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                line.fillDrawable.draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.convertDpToPixel(2f));
            paint.setColor(line.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            paint.setTextSize(line.valueTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < line.getEntryCount(); i++) {
                Entry e = line.getEntryForIndex(i);
                paint.setColor(line.getColor(i));
                canvas.drawCircle(px(e.getX()), py(e.getY()), Utils.convertDpToPixel(3f), paint);
                if (data.drawValues) {
                    paint.setColor(line.valueTextColor);
                    // Value texts always use the plain-number formatter here, while MPAndroidChart
                    // takes the data set's own value formatter.
                    canvas.drawText(VALUES.getPointLabel(e), px(e.getX()), py(e.getY()) - Utils.convertDpToPixel(5f), paint);
                }
            }
        }
    }
}
