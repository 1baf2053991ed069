/*
 * Stand-in for com.google.android.maps.GeoPoint of the Google Maps v1 add-on, which no registry serves.
 * Written from the app's callers only; holds a point in integer microdegrees.
 */
package com.google.android.maps;

public class GeoPoint {
    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
