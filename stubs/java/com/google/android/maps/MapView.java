/*
 * Stand-in for com.google.android.maps.MapView of the Google Maps v1 add-on, which no registry serves.
 * Written from the app's callers only. It shows no map tiles: it keeps a centre and a zoom level
 * (Web Mercator, 256-pixel world at zoom 0), keeps its overlays and draws them in order, and passes
 * taps to them. Usable from a layout XML.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    static final int MIN_ZOOM = 1;
    static final int MAX_ZOOM = 21;

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private ZoomControls zoomControls;
    private boolean satellite;
    private boolean streetView;
    private boolean traffic;
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = MIN_ZOOM;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    public void setSatellite(boolean on) {
        satellite = on;
        invalidate();
    }

    public void setStreetView(boolean on) {
        streetView = on;
        invalidate();
    }

    public void setTraffic(boolean on) {
        traffic = on;
        invalidate();
    }

    /** Zoom buttons for this map, to be placed by the caller. */
    public View getZoomControls() {
        if (zoomControls == null) {
            zoomControls = new ZoomControls(getContext());
            zoomControls.setOnZoomInClickListener(new OnClickListener() {
                public void onClick(View v) {
                    controller.setZoom(zoom + 1);
                }
            });
            zoomControls.setOnZoomOutClickListener(new OnClickListener() {
                public void onClick(View v) {
                    controller.setZoom(zoom - 1);
                }
            });
        }
        return zoomControls;
    }

    /** Shows the zoom buttons; takeFocus also gives them the focus. */
    public void displayZoomControls(boolean takeFocus) {
        View controls = getZoomControls();
        controls.setVisibility(View.VISIBLE);
        if (takeFocus) {
            controls.requestFocus();
        }
    }

    public Projection getProjection() {
        return new Projection() {
            public Point toPixels(GeoPoint in, Point out) {
                if (out == null) {
                    out = new Point();
                }
                double size = 256.0 * (1L << zoom);
                out.x = (int) Math.round(worldX(in, size) - worldX(center, size) + getWidth() / 2.0);
                out.y = (int) Math.round(worldY(in, size) - worldY(center, size) + getHeight() / 2.0);
                return out;
            }

            public GeoPoint fromPixels(int x, int y) {
                double size = 256.0 * (1L << zoom);
                double wx = x - getWidth() / 2.0 + worldX(center, size);
                double wy = y - getHeight() / 2.0 + worldY(center, size);
                double lng = wx / size * 360.0 - 180.0;
                double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
                return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round(lng * 1E6));
            }
        };
    }

    private static double worldX(GeoPoint p, double size) {
        return (p.getLongitudeE6() / 1E6 + 180.0) / 360.0 * size;
    }

    private static double worldY(GeoPoint p, double size) {
        double lat = Math.toRadians(p.getLatitudeE6() / 1E6);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(satellite ? Color.rgb(60, 70, 60) : Color.rgb(235, 232, 225));
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            overlay.draw(canvas, this, false);
        }
    }

    /** A tap goes to the overlays, top-most first, until one handles it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            GeoPoint p = getProjection().fromPixels((int) event.getX(), (int) event.getY());
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i).onTap(p, this)) {
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
