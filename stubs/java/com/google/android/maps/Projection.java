/*
 * Stand-in for com.google.android.maps.Projection of the Google Maps v1 add-on, which no registry serves.
 * Written from the app's callers only: converts between map points and screen pixels of a MapView.
 */
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
    Point toPixels(GeoPoint in, Point out);

    GeoPoint fromPixels(int x, int y);
}
