/*
 * Small replacement for the MPAndroidChart line chart, which no registry here serves: it holds the
 * data, axes and visible range and draws the visible entries as a plain line.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Ignored here, while MPAndroidChart stores the position.
     */
    public void setPosition(XAxisPosition position) {
    }
}
