/*
 * Lets the user pick a start and an end for directions, each either the device's current position
 * or a stored customer with coordinates, and passes them to GetDirectionService through shared
 * globals. onCreate fills both spinners from the customer list and starts location updates that
 * keep GblVariabel.gLat and gLng current. BtnProses turns the two choices into "lat,lng" strings
 * in GblVariabel.gCoordinate and gCoordinateDest, then asks for confirmation before opening the
 * service screen. GblVariabel.gObjJson holds the fetched route: any new selection clears it, and
 * onResume shows the status as OK only while it is set.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.eskacrm.OverviewMapsGetDirection;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class GetDirection extends Activity
{
	private LocationManager locationManager;
	private String provider;
	/**
	 * Latest fix handed to updateWithNewLocation; stays null when no provider is enabled.
	 */
	private Location location;
	private String strLat,strLong;
	Spinner spnFrom,spnTo;
	Button sBtnProses,button2;
	Obj_ECUSTMST ObjCust;
	ArrayList<Obj_ECUSTMST> lstCust;
	TextView txtStatus,textView1,textView2,textView3;
	/**
	 * Spinner labels: index 0 is the translated my-location entry and index i+1 is customer i as
	 * "custno - name".
	 */
	String[] lstFrom,lstTo;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_getdirection);
		InitControl();
		txtStatus.setText(Translate.translateObject.getStatus()+" : "+Translate.translateObject.getNot_ok());
		// Drops any route left from an earlier search so the status starts as not OK.
		GblVariabel.gObjJson		= null;
		ObjCust		= new Obj_ECUSTMST();
		lstCust		= new ArrayList<Obj_ECUSTMST>();
		// Replaces the empty list just built with the customers from getDataListCordinate;
		// FillSpinner depends on this running first.
		lstCust 	=ObjCust.getDataListCordinate();
		FillSpinner();
		
		// Get the location manager
		locationManager 		= (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		Criteria crit 			= GblFunction.createFineCriteria();
		// Best enabled provider for fine-accuracy criteria, or null when none is enabled.
		provider 				= locationManager.getBestProvider(crit, true);
		// Initialize the location fields

		// With location off there is no provider: no updates are asked and there is no fix.
		if (provider!=null)
		{
			// Updates arrive at most every 2000 ms and only after a move of at least 10 metres,
			// each going through locationListener to updateWithNewLocation.
			locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
			location 				= new Location(provider);
			// The last known fix can be null, in which case updateWithNewLocation leaves gLat and
			// gLng as they were.
			location 				= locationManager.getLastKnownLocation(provider);
		}
		updateWithNewLocation(location);
		spnFrom.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> adapter,View view, int position, long id)
			{
				// Changing either end makes the stored route stale, so it is dropped and the
				// status turns red until a new one is fetched.
				GblVariabel.gObjJson		= null;
				txtStatus.setText(Translate.translateObject.getStatus()+" : "+Translate.translateObject.getNot_ok());
				txtStatus.setTextColor(Color.RED);
			}
			public void onNothingSelected(AdapterView<?> adapter)
			{

			}
		});
		spnTo.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> adapter,View view, int position, long id)
			{
				GblVariabel.gObjJson		= null;
				txtStatus.setText(Translate.translateObject.getStatus()+" : "+Translate.translateObject.getNot_ok());
				txtStatus.setTextColor(Color.RED);
			}
			public void onNothingSelected(AdapterView<?> adapter)
			{

			}
		});
	}

	private void InitControl()
	{
		spnFrom		= (Spinner)findViewById(R.id.spinner1);
		spnTo		= (Spinner)findViewById(R.id.spinner2);
		sBtnProses	= (Button)findViewById(R.id.button2);
		txtStatus	= (TextView)findViewById(R.id.textView4);
		textView1 	= (TextView)findViewById(R.id.textView1);textView1.setText(Translate.translateObject.getGet_direction());
		textView2 	= (TextView)findViewById(R.id.textView2);textView2.setText(Translate.translateObject.getFrom());
		textView3 	= (TextView)findViewById(R.id.textView3);textView3.setText(Translate.translateObject.getTo());
		button2 	= (Button)findViewById(R.id.button2);button2.setText(Translate.translateObject.getProcess());
		

	}
	/**
	 * Builds the lists only when at least one customer exists; otherwise the spinners get no
	 * adapter and BtnProses returns at once because nothing is selected.
	 */
	private void FillSpinner()
	{
		int i;
		if (lstCust.size()>0)
		{
			lstFrom			= new String[lstCust.size()+1];
			lstTo			= new String[lstCust.size()+1];
			lstFrom[0]		= Translate.translateObject.getMy_location();
			lstTo[0]		= Translate.translateObject.getMy_location();
			for (i=0;i<lstCust.size();i++)
			{
				lstFrom[i+1]			= lstCust.get(i).getCustno().toString()+" - "+lstCust.get(i).getCustName().toString();
				lstTo[i+1]				= lstCust.get(i).getCustno().toString()+" - "+lstCust.get(i).getCustName().toString();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lstFrom);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnFrom.setAdapter(adapter);
			// Both spinners share one adapter over lstFrom, so they offer the same entries in the
			// same order.
			spnTo.setAdapter(adapter);
		}
		
	}
	/**
	 * Process-button handler bound from the layout. It resolves the origin, then the destination,
	 * stops with a toast when the device position is needed but unknown, and otherwise shows the
	 * confirmation dialog.
	 */
	public void BtnProses(View v)
	{
		if (spnFrom.getSelectedItem()==null || spnTo.getSelectedItem()==null)
		{
			return;
		}
		String sFrom	= spnFrom.getSelectedItem().toString();
		String sTo		= spnTo.getSelectedItem().toString();		
		GblVariabel.gObjJson		= null;
		txtStatus.setText(Translate.translateObject.getStatus()+" : "+Translate.translateObject.getNot_ok());
		txtStatus.setTextColor(Color.RED);
		// The my-location entry is recognised by its translated label, so the labels and this
		// check must come from the same translation.
		if (sFrom.trim().equals(Translate.translateObject.getMy_location()))
		{
			if (GblVariabel.gLat==null)
			{
				Toast.makeText(getBaseContext(), Translate.translateObject.getUndefined_coordinate(), Toast.LENGTH_SHORT).show();
				return;
			}
			// A latitude of "0" or "0.0" counts as unknown because onProviderDisabled writes "0.0"
			// when location is turned off.
			if ((GblVariabel.gLat.equals("0") || GblVariabel.gLat.equals("0.0")))
			{
				Toast.makeText(getBaseContext(), Translate.translateObject.getUndefined_coordinate(), Toast.LENGTH_SHORT).show();
				return;
			}
		
				
			// gLng is always written together with gLat, so it is set whenever gLat is.
			GblVariabel.gCoordinate=GblVariabel.gLat.toString()+","+GblVariabel.gLng.toString();
			sFrom=Translate.translateObject.getMy_location();
		}
		else
		{
			sFrom			= spnFrom.getSelectedItem().toString();
			// Only the text before the first hyphen is kept: "C001 - Acme" gives "C001 ", then
			// "C001" after trim.
			String sCust[]	= sFrom.split("-");
			sFrom			= sCust[0].toString().trim();
			// getData loads into the shared ObjCust, so its name and coordinates are read straight
			// away; the destination lookup overwrites them.
			ObjCust.getData(sFrom);
			sFrom			=sFrom+ " -"+ObjCust.getCustName().toString();
			GblVariabel.gCoordinate=ObjCust.getLA().toString().trim()+","+ObjCust.getLG().toString().trim();
		}
		if (sTo.trim().equals(Translate.translateObject.getMy_location()))
		{
			if (GblVariabel.gLat==null)
			{
				Toast.makeText(getBaseContext(), Translate.translateObject.getUndefined_coordinate(), Toast.LENGTH_SHORT).show();
				return;
			}
			if ((GblVariabel.gLat.equals("0") || GblVariabel.gLat.equals("0.0")))
			{
				Toast.makeText(getBaseContext(), Translate.translateObject.getUndefined_coordinate(), Toast.LENGTH_SHORT).show();
				return;
			}
		
				
			GblVariabel.gCoordinateDest=GblVariabel.gLat.toString()+","+GblVariabel.gLng.toString();
			sTo=Translate.translateObject.getMy_location();
		}
		else
		{
			sTo					= spnTo.getSelectedItem().toString();
			String sCust[]		= sTo.split("-");
			sTo					= sCust[0].toString().trim();
			ObjCust.getData(sTo);
			sTo					= sTo+" -"+ObjCust.getCustName().toString();
			GblVariabel.gCoordinateDest=ObjCust.getLA().toString().trim()+","+ObjCust.getLG().toString().trim();
		}
		// Choosing yes opens GetDirectionService, which reads gCoordinate and gCoordinateDest set
		// above.
		showDialog(Translate.translateObject.getDirection_from()+" "+sFrom+ " "+Translate.translateObject.getTo()+sTo);
	}
	public void BtnView(View v)
	{
		Intent i1 = new Intent(GetDirection.this,OverviewMapsGetDirection.class);
		startActivity(i1);

	}
	public void showDialog(String msg) 
	{
		AlertDialog.Builder dialog_cloce = new AlertDialog.Builder(this);
		dialog_cloce.setIcon(R.drawable.direction);
		dialog_cloce.setTitle(Translate.translateObject.getGet_direction());
		dialog_cloce.setMessage(msg);
		dialog_cloce.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				
				Intent j = new Intent(getBaseContext(), GetDirectionService.class);
				startActivity(j);
			}
		});
		dialog_cloce.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() 
		{// nothing
			public void onClick(DialogInterface dialog, int which) 
			{
			}
		});
		dialog_cloce.show();
	}
	/**
	 * A non-null fix goes into strLat/strLong and the shared gLat/gLng read by BtnProses; a null
	 * fix sets only the local strings to "0.0".
	 */
	private void updateWithNewLocation(Location location)
	{

		if (location != null)
		{
			strLat 									= String.valueOf(location.getLatitude());
			strLong 								= String.valueOf(location.getLongitude());
			GblVariabel.gLat						= strLat;
			GblVariabel.gLng						= strLong;
		}
		else
		{
			strLat 									= "0.0";
			strLong 								= "0.0";
		}
	}
	private final LocationListener locationListener = new LocationListener()
	{
		public void onLocationChanged(Location location)
		{
			updateWithNewLocation(location);
		}

		// Marks the position as unknown with "0.0", which BtnProses rejects.
		public void onProviderDisabled(String provider)
		{
			strLat										= "0.0";
			strLong										= "0.0";
			GblVariabel.gLat							= strLat;
			GblVariabel.gLng							= strLong;
		}

		public void onProviderEnabled(String provider)
		{
		}

		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}
	};
	@Override
	protected void onDestroy()
	{
		// Stops the updates requested in onCreate so the listener does not outlive the activity.
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// gObjJson is filled by GetDirectionService, so coming back from it with a route turns the
		// status green.
		if (GblVariabel.gObjJson!=null)
		{
			txtStatus.setText(Translate.translateObject.getStatus()+" : "+Translate.translateObject.getOk());
			txtStatus.setTextColor(Color.GREEN);
		}
		else
		{
			txtStatus.setText(Translate.translateObject.getStatus()+" : "+Translate.translateObject.getNot_ok());
			txtStatus.setTextColor(Color.RED);	
		}
	}
	
}
