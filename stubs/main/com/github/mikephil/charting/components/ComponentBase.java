/*
 * Small replacement for the MPAndroidChart line chart, which no registry here serves: it holds the
 * data, axes and visible range and draws the visible entries as a plain line.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * What the axes and the legend share. The plain line that this chart draws has no axes, labels,
 * grid or legend, so their settings are taken and not kept.
 */
public abstract class ComponentBase {

    /**
     * Ignored here, while MPAndroidChart stores the flag and skips drawing disabled components.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setTextColor(int color) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setAxisLineColor(int color) {
    }
}
