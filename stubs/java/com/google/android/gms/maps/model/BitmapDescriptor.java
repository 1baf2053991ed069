/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of Google Maps v2 (Play services), which
 * no registry here serves. Written from the app's callers only: the image of a marker, which this map does not draw.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
