/*
 * Stand-in for org.achartengine.model.SeriesSelection of AChartEngine, which no registry here serves.
 * Written from the app's callers only: the chart element that was touched.
 */
package org.achartengine.model;

public class SeriesSelection {
    private final int pointIndex;
    private final double value;

    public SeriesSelection(int pointIndex, double value) {
        this.pointIndex = pointIndex;
        this.value = value;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public double getValue() {
        return value;
    }
}
