/*
 * Stand-in for org.achartengine.ChartFactory of AChartEngine, which no registry here serves.
 * Written from the app's callers only.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

    private ChartFactory() {
    }

    /** A view drawing the series as a pie, one slice per element. */
    public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        return new GraphicalView(context, dataset, renderer);
    }
}
