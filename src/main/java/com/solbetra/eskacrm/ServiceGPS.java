package com.solbetra.eskacrm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.solbetra.module.GblVariabel;

/**
 * Keeps GblVariabel.gLat/gLng current while it runs: started at login (main), stopped on exit and
 * on the next day. Uses the GPS and network providers with the app's usual 2000 ms / 10 m updates.
 */
public class ServiceGPS extends Service {
	LocationManager locationManager;

	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			updateWithNewLocation(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Requesting again with the same listener replaces the earlier request, so repeated
		// startService calls do not add listeners.
		sRequestUpdates(LocationManager.NETWORK_PROVIDER);
		sRequestUpdates(LocationManager.GPS_PROVIDER);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	private void sRequestUpdates(String provider) {
		try {
			if (locationManager != null && locationManager.isProviderEnabled(provider)) {
				updateWithNewLocation(locationManager.getLastKnownLocation(provider));
				locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
			}
		} catch (Exception e) {
			// no location permission or no such provider on this device
			Log.w("ServiceGPS", e.toString());
		}
	}

	private static void updateWithNewLocation(Location location) {
		if (location != null) {
			GblVariabel.gLat = String.valueOf(location.getLatitude());
			GblVariabel.gLng = String.valueOf(location.getLongitude());
			GblVariabel.gLatLocation = location.getLatitude();
			GblVariabel.gLngLoaction = location.getLongitude();
		}
	}
}
