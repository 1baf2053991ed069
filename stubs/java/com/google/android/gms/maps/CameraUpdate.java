/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of Google Maps v2 (Play services), which no
 * registry here serves. Written from the app's callers only: a camera position to move to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
