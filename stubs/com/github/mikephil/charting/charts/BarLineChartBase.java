// Stand-in for MPAndroidChart's charts.BarLineChartBase: a chart view with x and y axes, scrolled along x.
// Every chart here turns off the right axis, the legend, the description, the x grid and the axis lines: none is drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData> extends View {
    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final Legend legend = new Legend();
    protected float visibleRangeMin, visibleRangeMax = Float.MAX_VALUE;
    /** The x value at the left edge of the plot. */
    protected float lowestX = -Float.MAX_VALUE;
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    // Every chart here leaves the description empty, so none is drawn.
    public void setDescription(Description description) {
    }

    // The stand-in does not zoom.
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored in this stub, as is setDoubleTapToZoomEnabled below; MPAndroidChart turns zooming by
     * those gestures on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Half the room an entry takes around its x. */
    protected float xPadding() {
        return 0f;
    }

    /** Refits the axes to the data after it changed. */
    public void notifyDataSetChanged() {
        if (data == null) return;
        xAxis.calculate(data.xMin - xPadding(), data.xMax + xPadding());
        // a tenth of the data's height is left free above and below it
        float space = data.yMax > data.yMin ? (data.yMax - data.yMin) / 10f : 0f;
        axisLeft.calculate(data.yMin - space, data.yMax + space);
        clampView();
    }

    /** Limits how much of the x axis shows at once. */
    public void setVisibleXRange(float minRange, float maxRange) {
        visibleRangeMin = minRange;
        visibleRangeMax = maxRange;
        clampView();
    }

    /** Scrolls so that x is at the left edge. */
    public void moveViewToX(float x) {
        lowestX = x;
        clampView();
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(xAxis.minimum, lowestX);
    }

    protected float visibleRange() {
        float full = xAxis.maximum - xAxis.minimum;
        return Math.max(Math.min(full, visibleRangeMax), Math.min(visibleRangeMin, full));
    }

    private void clampView() {
        lowestX = Math.max(xAxis.minimum, Math.min(lowestX, xAxis.maximum - visibleRange()));
    }

    protected float px(float x) {
        return content.left + (x - getLowestVisibleX()) * content.width() / visibleRange();
    }

    protected float py(float y) {
        return content.bottom - (y - axisLeft.minimum) * content.height() / (axisLeft.maximum - axisLeft.minimum);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only dragging along x is handled in this stub; MPAndroidChart's touch handling also
        // flings, highlights tapped entries and zooms.
        if (content.width() <= 0 || visibleRange() >= xAxis.maximum - xAxis.minimum) return super.onTouchEvent(event);
        // while dragging, the parents (a pager) keep off the touches
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(
                event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            lowestX = getLowestVisibleX() - (event.getX() - lastTouchX) * visibleRange() / content.width();
            clampView();
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || getWidth() == 0 || getHeight() == 0) return;
        float gap = Utils.convertDpToPixel(4f);
        paint.setTextSize(axisLeft.textSize);
        float leftWidth = axisLeft.enabled ? paint.measureText(axisLeft.label(axisLeft.maximum)) + gap : 0f;
        float xLabels = xAxis.enabled ? xAxis.textSize + gap : 0f;
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        content.set(getPaddingLeft() + leftWidth, getPaddingTop() + gap + (bottom ? 0f : xLabels),
                getWidth() - getPaddingRight() - gap,
                getHeight() - getPaddingBottom() - (bottom ? xLabels : 0f));
        if (content.width() <= 0 || content.height() <= 0) return;

        // Only the left axis is drawn here; MPAndroidChart also draws the right axis and the
        // legend when they are enabled.
        drawYAxis(canvas, axisLeft, content.left - gap, Paint.Align.RIGHT);
        float low = getLowestVisibleX();
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x : xAxis.labels(low, low + visibleRange())) {
            float at = px(x);
            if (xAxis.enabled) {
                paint.setColor(xAxis.textColor);
                paint.setTextSize(xAxis.textSize);
                canvas.drawText(xAxis.label(x), at, bottom ? content.bottom + xLabels - gap / 2 : content.top - gap, paint);
            }
        }

        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawData(canvas);
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float textX, Paint.Align align) {
        if (!axis.enabled) return;
        paint.setTextSize(axis.textSize);
        paint.setTextAlign(align);
        for (float v : axis.labels(axis.minimum, axis.maximum)) {
            float at = content.bottom - (v - axis.minimum) * content.height() / (axis.maximum - axis.minimum);
            if (axis.drawGridLines) {
                paint.setColor(axis.gridColor);
                canvas.drawLine(content.left, at, content.right, at, paint);
            }
            paint.setColor(axis.textColor);
            canvas.drawText(axis.label(v), textX, at + axis.textSize / 3, paint);
        }
    }

    /** Draws the entries inside the plot. */
    protected abstract void drawData(Canvas canvas);
}
