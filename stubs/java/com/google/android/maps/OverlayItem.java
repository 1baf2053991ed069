/*
 * Stand-in for com.google.android.maps.OverlayItem of the Google Maps v1 add-on, which no registry serves.
 * Written from the app's callers only: a point with a title, a snippet and an optional own marker.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {
    private final GeoPoint point;
    private final String title;
    private final String snippet;
    private Drawable marker;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    /** The item's own marker, or null when the overlay's default marker is to be used. */
    public Drawable getMarker(int stateBitset) {
        return marker;
    }
}
