/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory of Google Maps v2 (Play services),
 * which no registry here serves. Written from the app's callers only.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
