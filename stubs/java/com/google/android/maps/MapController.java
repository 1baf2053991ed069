/*
 * Stand-in for com.google.android.maps.MapController of the Google Maps v1 add-on, which no registry serves.
 * Written from the app's callers only: moves and zooms its MapView.
 */
package com.google.android.maps;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /** Sets the zoom level, kept within 1..21, and returns the level set. */
    public int setZoom(int zoomLevel) {
        mapView.zoom = Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, zoomLevel));
        mapView.invalidate();
        return mapView.zoom;
    }

    /** Centres the map on the point (at once; there is no animation). */
    public void animateTo(GeoPoint point) {
        mapView.center = point;
        mapView.invalidate();
    }
}
