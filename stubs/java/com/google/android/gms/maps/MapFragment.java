/*
 * Stand-in for com.google.android.gms.maps.MapFragment of Google Maps v2 (Play services), which no
 * registry here serves. Written from the app's callers only. Usable from a layout XML <fragment>; its
 * view draws the GoogleMap's markers (Web Mercator around the camera target, 256-pixel world at zoom 0).
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Builds its view once and, on the first getMapAsync, a GoogleMap drawing on it, which each call
 * hands to the callback on the main looper.
 */
public class MapFragment extends Fragment {
    private MapSurface surface;
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (surface == null) {
            surface = new MapSurface(inflater.getContext());
        }
        return surface;
    }

    /** Calls back on the main thread once the map is ready. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (map == null) {
                    if (surface == null) {
                        surface = new MapSurface(getActivity());
                    }
                    map = new GoogleMap(surface);
                    surface.map = map;
                }
                callback.onMapReady(map);
            }
        });
    }

    private static final class MapSurface extends View {
        GoogleMap map;

        MapSurface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(Color.rgb(235, 232, 225));
            if (map == null) {
                return;
            }
            CameraPosition camera = map.getCameraPosition();
            double size = 256.0 * Math.pow(2, camera.zoom);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(24);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Marker marker : map.getMarkers()) {
                float x = (float) (worldX(marker.getPosition(), size) - worldX(camera.target, size) + getWidth() / 2.0);
                float y = (float) (worldY(marker.getPosition(), size) - worldY(camera.target, size) + getHeight() / 2.0);
                // Draws a red dot whatever the icon, and the title at once, where Google Maps
                // draws the icon and shows the title only in a tapped marker's info window.
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 10, paint);
                if (marker.getTitle() != null) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(marker.getTitle(), x, y - 16, paint);
                }
            }
        }

        private static double worldX(LatLng p, double size) {
            return (p.longitude + 180.0) / 360.0 * size;
        }

        private static double worldY(LatLng p, double size) {
            double lat = Math.toRadians(p.latitude);
            return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
        }
    }
}
