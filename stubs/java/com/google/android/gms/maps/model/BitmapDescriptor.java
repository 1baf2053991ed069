/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of Google Maps v2 (Play services), which
 * no registry here serves. Written from the app's callers only: names the image of a marker.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource the image comes from. */
    public int getResourceId() {
        return resourceId;
    }
}
