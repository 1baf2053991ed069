/*
 * Draws a driving route on a map from a directions JSON object held in a global. getDirectionData
 * turns the steps of that JSON into "lat,lng" strings and sets sStsJson as a side effect. onCreate
 * then turns those strings into microdegree GeoPoints, puts start, numbered and finish pins on the
 * map, and joins each pair of neighbouring points with a DirectionPathOverlay. When no route was
 * parsed, it shows a toast and finishes. The location overlay created in onCreate is the one whose
 * compass onResume and onPause switch on and off.
 */
package com.solbetra.eskacrm;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solbetra.module.GblVariabel;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OverviewMapsGetDirection extends MapActivity {

	// MapView navigation related fields ---------------------------------------
	MyLocationOverlay myLocationOverlay = null;
	MapView myMapView = null;
	MapController myMC = null;
	GeoPoint geoPoint = null;
	boolean sStsJson;

	ImageView imgInfo;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.overview_maps);
		
		
		imgInfo = (ImageView) findViewById(R.id.imageView1);
		myMapView = (MapView) findViewById(R.id.myMapView);
		geoPoint = null;
		myMapView.setSatellite(false);
		sStsJson = false;
		imgInfo.setVisibility(View.INVISIBLE);
		// This call must come before the sStsJson test below, because getDirectionData is what
		// sets that flag.
		String[] listLoc = getDirectionData("cikini", "manggarai");
		myMapView = (MapView) findViewById(R.id.myMapView);
		LinearLayout zoomLayout = (LinearLayout) findViewById(R.id.zoom);
		zoomLayout.addView(myMapView.getZoomControls(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,	LinearLayout.LayoutParams.WRAP_CONTENT));
		myMapView.displayZoomControls(true);

		myMC = myMapView.getController();
		myMapView.setSatellite(false);
		myMapView.setStreetView(true);
		myMapView.displayZoomControls(false);
		
		// When the global JSON is null, listLoc holds three null entries, but the flag stays
		// false, so this branch is skipped.
		if(sStsJson){
		   String[] spl = listLoc[0].split(",");
		   
		   Drawable drawablestart = this.getResources().getDrawable(R.drawable.pushpin2);
		   Drawable drawablestop = this.getResources().getDrawable(R.drawable.pushpin1);
		   Drawable drawablepoint = this.getResources().getDrawable(R.drawable.pinlocation);
		   
		   Markers markerstart = new Markers(drawablestart, OverviewMapsGetDirection.this);
		   Markers markerstop = new Markers(drawablestop, OverviewMapsGetDirection.this);
		   Markers pointlocation = new Markers(drawablepoint,OverviewMapsGetDirection.this);
		   
		   List<Overlay> mapOverlays = myMapView.getOverlays();
		   mapOverlays.clear();

		   // Put a pin-marker by the first point of the route
			Double lat = Double.parseDouble(spl[0].toString().trim()) * 1E6;
			// Degrees are multiplied by 1E6 and cut to an int by intValue, because GeoPoint takes
			// integer microdegrees. For example, a latitude of -6.5 becomes -6500000.
			Double lng = Double.parseDouble(spl[1].toString().trim()) * 1E6;
			GeoPoint point = new GeoPoint(lat.intValue(), lng.intValue());
			OverlayItem overlayItem = new OverlayItem(point, "Start", "Alamat1");
			overlayItem.setMarker(drawablestart);
			markerstart.addOverlay(overlayItem);
			mapOverlays.add(markerstart);
			
			myMC = myMapView.getController();
			geoPoint = point;
			myMC.setZoom(12);
			myMapView.setSatellite(false);
			myMapView.setStreetView(true);
			myMapView.displayZoomControls(false);
		   
		   // Start and end are the same point here, so this overlay covers only the first
		   // location.
		   DirectionPathOverlay directionpathoverlay =  new DirectionPathOverlay(geoPoint,geoPoint);
		   myMapView.getOverlays().add(directionpathoverlay);
			
		   GeoPoint lastPoint1 = point;
		   
		   // The loop starts at 1 because entry 0 already holds the Start pin. Each later entry
		   // gets a pin labelled with its index, plus a segment drawn from the previous point.
		   for(int i= 1;i<listLoc.length;i++){
				spl = listLoc[i].split(",");
				lat = Double.parseDouble(spl[0].toString().trim()) * 1E6;
				lng = Double.parseDouble(spl[1].toString().trim()) * 1E6;
				GeoPoint point1 = new GeoPoint(lat.intValue(), lng.intValue());
				OverlayItem overlayItem1 = new OverlayItem(point1, Integer.toString(i), "Alamat1");
				overlayItem1.setMarker(drawablepoint);
				pointlocation.addOverlay(overlayItem1);
			   
			   DirectionPathOverlay pathOverlay = new DirectionPathOverlay(lastPoint1,point1);
			   myMapView.getOverlays().add(pathOverlay);
			   Log.d("xxx","pair:" + listLoc[i]);

			   lastPoint1 = point1;
		   }
		   // The numbered pins are added only when there is more than one point. With a single
		   // point, the route starts and finishes at the same place.
		   if(listLoc.length>1){
			   mapOverlays.add(pointlocation);
		   }
			   
		   // This is a zero-length overlay at the final point, matching the one at the start.
		   DirectionPathOverlay pathOverlay = new DirectionPathOverlay(lastPoint1,lastPoint1);
		   myMapView.getOverlays().add(pathOverlay);

			// Put a pin-marker by the last point of the route
			
			OverlayItem overlayItem_1 = new OverlayItem(lastPoint1, "Finish", "Alamat1");
			overlayItem_1.setMarker(drawablestop);
			markerstop.addOverlay(overlayItem_1);
			mapOverlays.add(markerstop);
		   
			// onResume and onPause use this field to switch the compass on and off.
			myLocationOverlay = new MyLocationOverlay(this, myMapView);
			myMapView.getOverlays().add(myLocationOverlay);
			MapController mc = myMapView.getController();
			// The view animates to the start of the route, shown at the zoom of 12 set above.
			mc.animateTo(point);
		}else{
		   Toast.makeText(getBaseContext(), "Service Unavailable", Toast.LENGTH_SHORT).show();
		   finish();
		}
	}

	// Implementation of abstract method in its superclass -------------
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	public void BtnExit(View view) {
		finish();
	}

	public void BtnSatelit_Click(View view) {
		myMapView.setSatellite(true);
		myMapView.setStreetView(false);
		myMapView.setTraffic(true);
	}

	public void BtnStreet_Click(View view) {
		myMapView.setSatellite(false);
		myMapView.setStreetView(true);
		myMapView.setTraffic(true);
	}
	
	public void Info_Click(View view) {

	}	
	
	// Reads the route from the cached directions JSON: each step's start, then the last step's end; each entry is "lat,lng".
	private String[] getDirectionData(String start,String end) {
		String flnm = "";
		// This three-slot array is what gets returned when the global JSON is null.
		String[] lctn = new String[3];
		try {
			if(GblVariabel.gObjJson==null){
			 sStsJson= false;
			 return lctn;
			}
			   JSONArray  Routes = GblVariabel.gObjJson.getJSONArray("routes");
			      // Each route replaces lctn, so only the last route's points come back. The flag
			      // turns true as soon as any route has been read in full.
			      for (int i=0; i < Routes.length(); i++) {
			    	  
			    	JSONObject JsonObjectR = Routes.getJSONObject(i);
			    	JSONArray  Legs = JsonObjectR.getJSONArray("legs");
			        // Only the first leg of each route is read.
			        JSONArray  Steps = Legs.getJSONObject(0).getJSONArray("steps");
			        
			        int jumdata = Steps.length();
			        boolean isNull = JsonObjectR.getJSONArray("warnings").isNull(0);
			        // There is one slot for each step's start, plus one for the end of the last
			        // step. For example, 3 steps give 4 entries, and index 3 holds the
			        // end_location of step 2.
			        lctn =new String[jumdata + 1];
			        for (int j=0; j < jumdata; j++) {
			          HashMap<String,String> map = new HashMap<String, String>();
			          JSONObject Step = Steps.getJSONObject(j);
			          JSONObject start_location = Step.getJSONObject("start_location");
			          JSONObject distance = Step.getJSONObject("distance");

			          int distanceInt = distance.getInt("value");

			          map.put("id", String.valueOf(i));
			          map.put("name","lat:" + start_location.getString("lat") + "lng:" + start_location.getString("lng"));
			          map.put("magnitude", "Instruction: " + Step.getString("html_instructions").replaceAll("<(.*?)*>", ""));
			          flnm = start_location.getString("lat") + "," + start_location.getString("lng");
			          lctn[j] = flnm;
			        }
			        // When a route has no steps, index -1 makes getJSONObject throw a
			        // JSONException, which the catch below handles.
			        JSONObject end_location = Steps.getJSONObject(jumdata - 1).getJSONObject("end_location");
			        lctn[jumdata] = end_location.getString("lat") + "," + end_location.getString("lng");
					sStsJson= true;
			      }
			} catch (JSONException e) {
				// After a parse error, whatever lctn holds at that point is returned, and sStsJson
				// keeps the value it had before.
				Log.e("log_tag", "Error parsing data "+e.toString());
			}
		String layer = flnm.split("")[0];
		return lctn;
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLocationOverlay.enableCompass();
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLocationOverlay.disableCompass();
	}
}
