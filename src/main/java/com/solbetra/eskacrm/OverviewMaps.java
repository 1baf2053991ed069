/*
 * Shows a Google map with customer markers and buttons to change the map type, open the GPS
 * location list or close the screen. Setup runs GblFunction.GetCoordinate and then requests the
 * map asynchronously. Markers and the camera are set only once onMapReady delivers the map. It
 * also has a great-circle distance helper and a location listener that copies coordinates into
 * GblVariabel.
 */
package com.solbetra.eskacrm;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import java.util.ArrayList;

public class OverviewMaps extends Activity implements OnMapReadyCallback {
	
	MapController mapController;
	MapView myMapView;
	ProgressDialog pd;
	GeoPoint point1;
	long sJmlRute;
	long sJmlNRute;
	Obj_ECUSTMST ObjCustMst;
	ArrayList<Obj_ECUSTMST> ObjCustList;
	/**
	 * Null until onMapReady runs, which is why the map-type buttons check it first.
	 */
	private GoogleMap map;

	MyLocationOverlay myLocationOverlay = null;
	
	private LocationManager locationManager;
	private String provider;
	private String strLat;
	private String strLong;
	private Location location;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any setup failure, including a missing or wrong map fragment, shows an error dialog
		// instead of crashing the activity.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.overview_maps2);
			
			GblFunction.GetCoordinate(OverviewMaps.this);
			MapFragment mapFragment = (MapFragment) getFragmentManager()
					.findFragmentById(R.id.map);
			mapFragment.getMapAsync(this);
			} catch (Exception e) {
				GblFunction.showDialog1(OverviewMaps.this, Translate.translateObject.getError_maps(), e.toString(), R.drawable.alert);
		}
	}

	public void BtnSatelit_Click(View v) {
		if (map == null) return;
		map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		// Traffic is switched on in both satellite and street modes.
		map.setTrafficEnabled(true);
	}

	public void BtnStreet_Click(View v) {
		if (map == null) return;
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		map.setTrafficEnabled(true);
	}

	public void Info_Click(View v) {
		Intent myIntent = new Intent();
		myIntent.setClass(getBaseContext(), ListLocationGPS.class);
		startActivity(myIntent);

	}

	/**
	 * A null location sets only the local strings to "0.0" and leaves GblVariabel.gLat and gLng
	 * unchanged; onProviderDisabled writes "0.0" to both.
	 */
	private void updateWithNewLocation(Location location) {
		if (location != null) {
			strLat = String.valueOf(location.getLatitude());
			strLong = String.valueOf(location.getLongitude());
			GblVariabel.gLat = strLat;
			GblVariabel.gLng = strLong;
		} else {
			strLat = "0.0";
			strLong = "0.0";
		}
	}

	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			updateWithNewLocation(location);
		}

		public void onProviderDisabled(String provider) {
			strLat = "0.0";
			strLong = "0.0";
			GblVariabel.gLat = strLat;
			GblVariabel.gLng = strLong;
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * Haversine distance in kilometres from microdegree points. For two points one degree of
	 * latitude apart on the same meridian, dLat is 0.017453 rad and c equals it, giving about
	 * 111.19 km.
	 */
	public double CalculationByDistance(GeoPoint StartP, GeoPoint EndP) {
		double lat1 = StartP.getLatitudeE6() / 1E6;
		double lat2 = EndP.getLatitudeE6() / 1E6;
		double lon1 = StartP.getLongitudeE6() / 1E6;
		double lon2 = EndP.getLongitudeE6() / 1E6;
		double Radius = 6371;// radius of earth in Km
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return Radius * c;
	}

	public void BtnExit(View v) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onMapReady(GoogleMap map) {
		this.map = map;
	        
        ObjCustMst = new Obj_ECUSTMST();
		ObjCustList = new ArrayList<Obj_ECUSTMST>();
		
		// Route customers get pushpin1. A missing or unparsable coordinate throws inside the try
		// and skips only that customer.
		ObjCustList = ObjCustMst.getDataListCordinateRute();
		for (Obj_ECUSTMST res : ObjCustList) {
			try {
				 LatLng marker1 = new LatLng(Double.parseDouble(res.getLA()),
	                		Double.parseDouble(res.getLG()));
				 map.addMarker(new MarkerOptions().position(marker1).title(res.getCustName())
						 .icon(BitmapDescriptorFactory.fromResource(R.drawable.pushpin1)));
				
			} catch (Exception e) {}
		}

		// Non-route customers are drawn with pushpin2, using the same skip-on-failure handling.
		ObjCustList = ObjCustMst.getDataListCordinateNonRute();
		for (Obj_ECUSTMST res : ObjCustList) {
			try {
				LatLng marker1 = new LatLng(Double.parseDouble(res.getLA()),
                		Double.parseDouble(res.getLG()));

                map.addMarker(new MarkerOptions().position(marker1).title(res.getCustName())
                		.icon(BitmapDescriptorFactory.fromResource(R.drawable.pushpin2)));
				
			} catch (Exception e) {}
		}
        
        
        // Without fine or coarse location permission it returns after drawing the markers, so the
        // my-location layer stays off and the camera does not move.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        // The camera centres on GblVariabel.gLatLocation/gLngLoaction, not the strLat/strLong
        // fields, at zoom level 15.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng( GblVariabel.gLatLocation, 
                GblVariabel.gLngLoaction), 15));
	}
}
