/*
 * Stand-in for org.achartengine.renderer.SimpleSeriesRenderer of AChartEngine, which no registry here
 * serves. Written from the app's callers only: how one element of a series is drawn.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {
    private int color = Color.GRAY;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
