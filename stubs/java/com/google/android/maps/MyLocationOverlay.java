/*
 * Stand-in for com.google.android.maps.MyLocationOverlay of the Google Maps v1 add-on, which no registry
 * serves. Written from the app's callers only: no location is shown (the app never enables it); with the
 * compass enabled it draws a fixed north mark in the map's top-left corner.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class MyLocationOverlay extends Overlay {
    private final MapView mapView;
    private boolean compassEnabled;

    public MyLocationOverlay(Context context, MapView mapView) {
        this.mapView = mapView;
    }

    public boolean enableCompass() {
        compassEnabled = true;
        mapView.postInvalidate();
        return true;
    }

    public void disableCompass() {
        compassEnabled = false;
        mapView.postInvalidate();
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || !compassEnabled) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawCircle(30, 30, 20, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText("N", 30, 38, paint);
    }
}
