/*
 * Stand-in for com.google.android.maps.Overlay of the Google Maps v1 add-on, which no registry serves.
 * Written from the app's callers only: something a MapView draws on top of the map.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

    public Overlay() {
    }

    /** Called by MapView.onDraw for every overlay in its list, in order. */
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** Called by MapView when the map is tapped; true means the tap was handled. */
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }
}
