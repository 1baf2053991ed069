/*
 * Stand-in for com.google.android.maps.ItemizedOverlay of the Google Maps v1 add-on, which no registry serves.
 * Written from the app's callers only: draws a marker per item at its point and passes taps on a marker
 * to onTap(index).
 */
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();
    private int lastFocusedIndex = -1;

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /** Sets the drawable's bounds so that its bottom centre is at (0, 0). */
    protected static Drawable boundCenterBottom(Drawable balloon) {
        int w = balloon.getIntrinsicWidth();
        int h = balloon.getIntrinsicHeight();
        balloon.setBounds(-w / 2, -h, w - w / 2, 0);
        return balloon;
    }

    /** Re-reads the items through size() and createItem(int). */
    protected final void populate() {
        items.clear();
        int n = size();
        for (int i = 0; i < n; i++) {
            items.add(createItem(i));
        }
    }

    protected void setLastFocusedIndex(int lastFocusedIndex) {
        this.lastFocusedIndex = lastFocusedIndex;
    }

    private Drawable markerOf(Item item) {
        Drawable marker = item.getMarker(0);
        if (marker == null) {
            marker = defaultMarker;
        }
        if (marker != null && marker.getBounds().isEmpty()) {
            boundCenterBottom(marker);
        }
        return marker;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        Point p = new Point();
        for (Item item : items) {
            Drawable marker = markerOf(item);
            if (marker == null) {
                continue;
            }
            mapView.getProjection().toPixels(item.getPoint(), p);
            canvas.save();
            canvas.translate(p.x, p.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    /** Finds the top-most item whose marker covers the tapped point and hands it to onTap(index). */
    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        Point tap = mapView.getProjection().toPixels(p, null);
        Point at = new Point();
        for (int i = items.size() - 1; i >= 0; i--) {
            Drawable marker = markerOf(items.get(i));
            if (marker == null) {
                continue;
            }
            mapView.getProjection().toPixels(items.get(i).getPoint(), at);
            Rect r = new Rect(marker.getBounds());
            r.offset(at.x, at.y);
            if (r.contains(tap.x, tap.y)) {
                return onTap(i);
            }
        }
        return false;
    }

    /** Called when the item at index is tapped; it becomes the focused item. */
    protected boolean onTap(int index) {
        lastFocusedIndex = index;
        return true;
    }
}
