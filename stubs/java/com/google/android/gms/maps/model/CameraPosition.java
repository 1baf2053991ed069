/*
 * Stand-in for com.google.android.gms.maps.model.CameraPosition of Google Maps v2 (Play services), which
 * no registry here serves. Written from the app's callers only: where a GoogleMap looks.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
