/*
 * Stand-in for org.achartengine.GraphicalView of AChartEngine, which no registry here serves.
 * Written from the app's callers only. Draws a pie chart with Canvas: one slice per element of the series,
 * sized by its value and coloured by the renderer of the same position, and below it a legend of the
 * categories. Knows which slice the last touch was on.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final CategorySeries series;
    private final DefaultRenderer renderer;
    private final RectF pie = new RectF();
    private float touchX = -1;
    private float touchY = -1;

    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    /** Redraws the chart; may be called from any thread. */
    public void repaint() {
        postInvalidate();
    }

    private double total() {
        double total = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            total += series.getValue(i);
        }
        return total;
    }

    private int colorAt(int index) {
        return index < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(index).getColor() : Color.GRAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        int[] m = renderer.getMargins();
        float legendLine = renderer.getLegendTextSize() * 1.5f;
        float left = m[1];
        float top = m[0];
        float right = getWidth() - m[3];
        float bottom = getHeight() - m[2] - legendLine * series.getItemCount();
        float radius = Math.max(0, Math.min(right - left, bottom - top) / 2);
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        pie.set(cx - radius, cy - radius, cx + radius, cy + radius);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double total = total();
        float angle = renderer.getStartAngle();
        for (int i = 0; i < series.getItemCount() && total > 0; i++) {
            float sweep = (float) (series.getValue(i) / total * 360);
            paint.setColor(colorAt(i));
            canvas.drawArc(pie, angle, sweep, true, paint);
            angle += sweep;
        }

        paint.setTextSize(renderer.getLegendTextSize());
        float y = getHeight() - m[2] - legendLine * series.getItemCount();
        for (int i = 0; i < series.getItemCount(); i++) {
            y += legendLine;
            paint.setColor(colorAt(i));
            canvas.drawRect(left, y - renderer.getLegendTextSize(), left + renderer.getLegendTextSize(), y, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(series.getCategory(i), left + renderer.getLegendTextSize() * 1.5f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    /** The slice under the last touch, or null when clicks are disabled or no slice was touched. */
    public SeriesSelection getCurrentSeriesAndPoint() {
        double total = total();
        if (!renderer.isClickEnabled() || total <= 0 || touchX < 0) {
            return null;
        }
        double dx = touchX - pie.centerX();
        double dy = touchY - pie.centerY();
        if (Math.hypot(dx, dy) > pie.width() / 2 + renderer.getSelectableBuffer()) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle();
        angle = ((angle % 360) + 360) % 360;
        double from = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            double sweep = series.getValue(i) / total * 360;
            if (angle >= from && angle < from + sweep) {
                return new SeriesSelection(i, series.getValue(i));
            }
            from += sweep;
        }
        return null;
    }
}
