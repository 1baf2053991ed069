/*
 * Shows the current customer's stored latitude and longitude and lets the user replace them with a
 * reading from the device. While location services are on, a listener registered with the best
 * enabled provider for GblFunction.createFineCriteria keeps strLat and strLong, and
 * GblVariabel.gLat and gLng, up to date. BtnPlace_Click copies those values into the text fields
 * and strLat1/strLong1, after reading the last known fix if the checkbox is ticked. BtnExit_Click
 * saves the coordinates to the customer card and finishes the screen. onDestroy removes the
 * listener, and onKeyDown swallows the camera, call, back and home keys, leaving the exit button
 * as the way out.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class Geolocation extends Activity {

	TextView TxtLat;
	TextView TxtLong ;
	CheckBox chkGps;
	private String provider;
	private Location location;
	private LocationManager locationManager;
	Obj_ECUSTCARD1 ObjCustCard1;
	private String strLat;
	private String strLong;
	private String strLat1;
	private String strLong1;
	int increment;
	int iTmb;
	ProgressDialog pbarDialog;
	/**
	 * The coordinates shown when the form was filled; BtnExit_Click uses them to decide whether a
	 * zero reading may be saved.
	 */
	private String strLatAwal;
	private String strLongAwal;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_geolocation);
		
		ObjCustCard1 = new Obj_ECUSTCARD1();
		
		TxtLat = (TextView)findViewById(R.id.txtLat);
		TxtLong = (TextView)findViewById(R.id.txtLong);
		chkGps = (CheckBox)findViewById(R.id.checkBox1);
		
		// With location services off, the coordinates default to "0.0" and no listener is
		// registered, which leaves locationManager null.
		if (! GblFunction.isLocationEnabled(getBaseContext()))
		{	GblVariabel.gLat = "0.0";
			GblVariabel.gLng = "0.0";
			strLat = "0.0";
		    strLong = "0.0";

		}else{
			// Get the location manager
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = GblFunction.createFineCriteria();
		    // Passing true returns only a provider that is currently enabled; the result can be
		    // null when no provider qualifies.
		    provider = locationManager.getBestProvider(criteria, true);
		    
		    locationManager.requestLocationUpdates( 	provider, 
			   											 2000, // 2 second update time
			   											 10, // 10 Meter update distance
			   											 locationListener);
		}
		
		// FillForm resets strLat and strLong to "0.0" after the listener is registered, so only
		// fixes that arrive afterwards change them.
		FillForm();
	}

	private void FillForm(){
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
		strLat = "0.0";
		strLong = "0.0";
		
		// A missing or empty stored value is shown as "0.0".
		if (ObjCustCard1.getLA() == null || ObjCustCard1.getLA().equals("")){
			TxtLat.setText("0.0");
		}else{
			TxtLat.setText(ObjCustCard1.getLA().toString());
		}
		if (ObjCustCard1.getLG() == null || ObjCustCard1.getLG().equals("")){
			TxtLong.setText("0.0");
		}else{
			TxtLong.setText(ObjCustCard1.getLG().toString());
		}
		
		strLatAwal = TxtLat.getText().toString().trim();
		strLongAwal = TxtLong.getText().toString().trim();
	}
	
	private void updateWithNewLocation(Location location) {
		if (location != null) {
			// Stored as decimal strings, e.g. a latitude of -6.2 becomes "-6.2".
			strLat = (String.valueOf(location.getLatitude()).toString());
			strLong = (String.valueOf(location.getLongitude()).toString());
			
			GblVariabel.gLat = strLat;
			GblVariabel.gLng = strLong;
			
		} else {
			// A null fix resets the local values but leaves GblVariabel.gLat and gLng unchanged.
			strLat = "0.0";
			strLong = "0.0";
		}
	}
	
	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			updateWithNewLocation(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			// When the provider is turned off, both the local and the global coordinates are set
			// to zero.
			strLat = "0.0";
			strLong = "0.0";
			
			GblVariabel.gLat = strLat;
			GblVariabel.gLng = strLong;
			
		}

		@Override
		public void onProviderEnabled(String provider) {
		}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
		};
		
	public void BtnPlace_Click(View objview){
		if (! GblFunction.isLocationEnabled(getBaseContext()))
		{
			TxtLat.setText("0.0");
			TxtLong.setText("0.0");
			
			strLat1 = TxtLat.getText().toString().trim();
			strLong1 = TxtLong.getText().toString().trim();

		}else
		{
			
			// Get the location manager
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = GblFunction.createFineCriteria();
			provider = locationManager.getBestProvider(criteria, true);
			    
			locationManager.requestLocationUpdates( 	provider, 
			   				 							 2000, // 2 second update time
			   				 							 10, // 10 Meter update distance
			   				 							 locationListener);
			
			// The last known fix is read at once only when the checkbox is ticked; otherwise the
			// fields show what the listener last delivered, or "0.0". A null last known location
			// becomes "0.0" in updateWithNewLocation.
			if (chkGps.isChecked()){
				    location = new Location(provider);
				    location = locationManager.getLastKnownLocation(provider);
				    updateWithNewLocation(location);
			}
			
			locationManager.requestLocationUpdates( provider, 
					2000, // 2 second update time
					10, // 10 Meter update distance
					locationListener);
			
			TxtLat.setText(strLat);
			TxtLong.setText(strLong);
			
			strLat1 = TxtLat.getText().toString().trim();
			strLong1 = TxtLong.getText().toString().trim();
		}
	}
	
	public void BtnExit_Click(View objview){
		// A displayed latitude of "0.0" is saved only when both starting values were "0.0", so an
		// existing location is not replaced by zeros; otherwise strLat1 and strLong1 are saved
		// once the place button has been pressed.
		if (TxtLat.getText().toString().equals("0.0") || TxtLat.getText() == null){

			if (strLatAwal.equals("0.0") && strLongAwal.equals("0.0")){
				ObjCustCard1.updateCoordinate("0.0","0.0",GblVariabel.strCustNo);	
			}
		}else if (strLat1 != null){
			ObjCustCard1.updateCoordinate(strLat1,strLong1,GblVariabel.strCustNo);
		}		
	
		finish();
	}
	
	@Override
    protected void onResume() {
		 super.onResume();	
		}
	
	@Override
	protected void onDestroy() {
		if (locationManager != null) {
			// Stops updates so the listener no longer runs after the screen is gone.
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These keys return true, so they are consumed; super.onKeyDown is never called, so back
		// does not close this screen.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}
}
