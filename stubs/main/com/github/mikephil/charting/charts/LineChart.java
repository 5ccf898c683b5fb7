/*
 * Small replacement for the MPAndroidChart line chart, which no registry here serves: it holds the
 * data, axes and visible range and draws the visible entries as a plain line.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart that shows at most visibleXRangeMaximum of x at a time, starting from the x it was
 * last moved to, held inside the data's range. Touch, zoom and animation are not offered: their
 * settings are taken and not kept.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float movedToX = -Float.MAX_VALUE;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public void setDescription(String description) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Only redraws, while MPAndroidChart's animateXY animates the points in over the two
     * durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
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

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /**
     * Redraws by itself, whereas MPAndroidChart's notifyDataSetChanged leaves the call to
     * invalidate to the caller.
     */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the left edge of the view to x, as far as the data reaches. */
    public void moveViewToX(float x) {
        movedToX = x;
        invalidate();
    }

    public float getLowestVisibleX() {
        float lastStart = Math.max(data.getXMin(), data.getXMax() - visibleXRangeMaximum);
        return Math.max(data.getXMin(), Math.min(movedToX, lastStart));
    }

    public float getHighestVisibleX() {
        return Math.min(data.getXMax(), getLowestVisibleX() + visibleXRangeMaximum);
    }

    /**
     * Draws only one line per data set: the axes, labels, legend, grid and point circles that
     * MPAndroidChart draws are left out, and the y scale comes only from the left axis's minimum
     * and maximum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float low = getLowestVisibleX(), high = getHighestVisibleX();
        float width = getWidth() - offsetLeft - offsetRight;
        float height = getHeight() - offsetTop - offsetBottom;
        float xScale = high > low ? width / (high - low) : 0f;
        float yMin = axisLeft.getAxisMinimum();
        float yScale = height / (axisLeft.getAxisMaximum() - yMin);
        for (ILineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < low || e.getX() > high) {
                    continue;
                }
                float px = offsetLeft + (e.getX() - low) * xScale;
                float py = offsetTop + height - (e.getY() - yMin) * yScale;
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }
    }
}
