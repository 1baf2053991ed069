/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of Google Maps v2 (Play services), which no registry
 * here serves. Written from the app's callers only. It shows no map tiles: it keeps the markers added and
 * the camera position, and its MapFragment's view draws the markers as dots with their titles.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private final View view;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    /** The markers added so far, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** There is no location layer on this map. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Moves the camera (at once; there is no animation). */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
        view.postInvalidate();
    }

    /** There are no tiles to draw in either type. */
    public void setMapType(int type) {
    }

    /** There is no traffic layer on this map. */
    public void setTrafficEnabled(boolean enabled) {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
