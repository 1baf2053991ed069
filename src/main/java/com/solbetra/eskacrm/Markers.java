/*
 * Map overlay that draws customer markers with a text label above each and, on tap, offers
 * directions to the tapped point. Items are kept in mOverlays. addOverlay and clear change that
 * list and call populate, so ItemizedOverlay reloads the items through size and createItem. When
 * GblVariabel.gCoordinate is set, a tap stores the marker's position in
 * GblVariabel.gCoordinateDest and, after confirmation, starts GetDirectionService.
 */
package com.solbetra.eskacrm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.Toast;

import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.GetDirectionService;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class Markers extends ItemizedOverlay {
	private static final int FONT_SIZE = 12;
	private static final int TITLE_MARGIN = 3;
	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private Context ctx;
	/**
	 * This is the intrinsic height of the marker image. draw uses it to place each label just
	 * above the marker's top, since boundCenterBottom anchors the image's bottom centre on the
	 * point.
	 */
	private int markerHeight;
	public Markers(Drawable defaultMarker, Context context) {
		super(boundCenterBottom(defaultMarker));
		this.ctx = context;
		this.markerHeight = defaultMarker.getIntrinsicHeight();
	}
	
	@Override
	protected OverlayItem createItem(int i) {
		return (mOverlays.get(i));
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		return super.onTap(p,mapView);
	}

	@Override
	protected boolean onTap (int index) {

		// GeoPoint stores microdegrees, so dividing by 1E6 gives degrees, e.g. -6200000 becomes
		// -6.2.
		double tappedLat = mOverlays.get(index).getPoint().getLatitudeE6() /1E6; 
		double tappedLon = mOverlays.get(index).getPoint().getLongitudeE6() /1E6;
		String tappedName;

		// Without a current coordinate, no destination is stored and only a toast appears.
		if(GblVariabel.gCoordinate != null && !GblVariabel.gCoordinate.equals("")){
			// The destination is saved as "lat,lon" text before the dialog opens, so it stays set
			// even if the user answers No.
			GblVariabel.gCoordinateDest = Double.toString(tappedLat) + "," + Double.toString(tappedLon);
			tappedName = mOverlays.get(index).getTitle().toString();

			showDialog("Direction to " + tappedName + " ?");

		}else{

			Toast.makeText(ctx, "Undefined Coordinate", Toast.LENGTH_SHORT).show();
		}
		return (super.onTap(index));
	}
	
	@Override
	public int size() {
		return (mOverlays.size());
	}
	/**
	 * Resetting the focused index and calling populate after every change keeps ItemizedOverlay's
	 * cached items in step with mOverlays.
	 */
	public void addOverlay(OverlayItem overlay){
		mOverlays.add(overlay);
		this.setLastFocusedIndex(-1);
		populate();
	}
	public void clear(){
		mOverlays.clear();
		this.setLastFocusedIndex(-1);
		populate();
	}
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Labels are drawn after the base class draws the markers, so they appear on top.
		super.draw(canvas, mapView, shadow);

		for (OverlayItem item : mOverlays) {
			GeoPoint point = item.getPoint();
			Point marker = new Point();
			mapView.getProjection().toPixels(point, marker);
			TextPaint txtpaint = new TextPaint();
			Paint rectpaint = new Paint();
			Rect rect = new Rect();
			txtpaint.setTextSize(FONT_SIZE);

			//split String
			String[] paramsVal = item.getTitle().split(":");

			// Only the title text before the first colon is measured and shown, e.g. "Shop A :
			// 123" labels the marker "Shop A".
			txtpaint.getTextBounds(paramsVal[0].toString().trim(), 0, paramsVal[0].toString().trim().length(), rect) ;
			// The negative inset grows the measured text box by TITLE_MARGIN (3 px) on every side.
			// offsetTo then centres it horizontally on the marker and puts its top one box height
			// above the marker's top.
			rect.inset(-TITLE_MARGIN, -TITLE_MARGIN);
			rect.offsetTo(marker.x - rect.width() /2, marker.y - markerHeight - rect.height());
			txtpaint.setTextAlign(Paint.Align.CENTER);
			txtpaint.setTextSize(FONT_SIZE);
			txtpaint.setARGB(255, 255, 255, 255);
			rectpaint.setARGB(130, 0, 0, 0);
			// A black box at alpha 130 sits behind white centred text whose baseline is
			// TITLE_MARGIN above the box bottom.
			canvas.drawRoundRect(new RectF(rect), 2,2, rectpaint);
			canvas.drawText(paramsVal[0].toString().trim(), rect.left + rect.width() / 2, rect.bottom - TITLE_MARGIN, txtpaint);	
		}
	}
	
	/**
	 * Yes starts GetDirectionService with startActivity; No only closes the dialog.
	 */
	public void showDialog(String dialogMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.ctx);

		builder.setIcon(R.drawable.direction);
		builder.setTitle("Get Direction");
		builder.setMessage(dialogMessage);

		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent iService = new Intent(ctx, GetDirectionService.class);
				ctx.startActivity(iService);
			}
		});
		
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		
		builder.show();
	}
}
