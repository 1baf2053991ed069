/*
 * Stand-in for com.google.android.gms.maps.model.LatLng of Google Maps v2 (Play services), which no
 * registry here serves. Written from the app's callers only: a point in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
