/*
 * Small replacement for the MPAndroidChart line chart, which no registry here serves: it holds the
 * data, axes and visible range and draws the visible entries as a plain line.
 */
package com.github.mikephil.charting.components;

/** A value axis. The chart scales its line to the left axis's range. */
public class YAxis extends ComponentBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT
    }

    /**
     * The range is fixed at 0 to 100 until set, while MPAndroidChart computes it from the data
     * unless one is set.
     */
    private float axisMinimum = 0f;
    private float axisMaximum = 100f;

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
