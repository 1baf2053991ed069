/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Google Maps v2 (Play services), which no
 * registry here serves. Written from the app's callers only.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
