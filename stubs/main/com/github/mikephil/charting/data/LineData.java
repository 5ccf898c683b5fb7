/*
 * Small replacement for the MPAndroidChart line chart, which no registry here serves: it holds the
 * data, axes and visible range and draws the visible entries as a plain line.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chart's data sets, and the x range of all their entries as of the last notifyDataChanged. */
public class LineData {

    private final List<ILineDataSet> dataSets;
    private float xMin;
    private float xMax;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    public boolean removeDataSet(int index) {
        if (getDataSetByIndex(index) == null) {
            return false;
        }
        dataSets.remove(index);
        notifyDataChanged();
        return true;
    }

    /** Removes every data set. */
    public void clearValues() {
        dataSets.clear();
        notifyDataChanged();
    }

    public void addEntry(Entry entry, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            // Unlike MPAndroidChart, this does not widen the x range, so call notifyDataChanged
            // after adding.
            set.addEntry(entry);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Entries are in x order, so each set's first and last entries give its x range. */
    public void notifyDataChanged() {
        // This relies on each set being sorted by x, while MPAndroidChart checks every entry's x.
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            if (set.getEntryCount() > 0) {
                xMin = Math.min(xMin, set.getEntryForIndex(0).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(set.getEntryCount() - 1).getX());
            }
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** Value labels are not drawn by this chart. */
    public void setValueTextSize(float size) {
    }

    /**
     * Ignored here, while MPAndroidChart passes the flag to every data set.
     */
    public void setDrawValues(boolean enabled) {
    }
}
