/*
 * Small replacement for the MPAndroidChart line chart, which no registry here serves: it holds the
 * data, axes and visible range and draws the visible entries as a plain line.
 */
package com.github.mikephil.charting.highlight;

/** A selected value; this chart takes no touches, so none is ever made. */
public class Highlight {
}
