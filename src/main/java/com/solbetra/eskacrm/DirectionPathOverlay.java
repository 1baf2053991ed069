/*
 * Draws one straight blue segment between two geographic points, converting both to screen pixels
 * through the map's current projection on every draw call so the line follows panning and zooming.
 */
package com.solbetra.eskacrm;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

/**
 * One leg of a route on the map: a line from one point to the next.
 */
public class DirectionPathOverlay extends Overlay {
	private GeoPoint gp1;
	private GeoPoint gp2;

	public DirectionPathOverlay(GeoPoint gp1, GeoPoint gp2) {
		this.gp1 = gp1;
		this.gp2 = gp2;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		// Overlays are drawn in a shadow pass and a normal pass, and the line is drawn only in the
		// normal pass.
		if (shadow == false) {
			// Pixels are recomputed on each draw because the projection changes whenever the map
			// moves or zooms.
			Projection projection = mapView.getProjection();
			Point p1 = new Point();
			Point p2 = new Point();
			projection.toPixels(gp1, p1);
			projection.toPixels(gp2, p2);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(Color.BLUE);
			paint.setStrokeWidth(5);
			canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
		}
	}
}
