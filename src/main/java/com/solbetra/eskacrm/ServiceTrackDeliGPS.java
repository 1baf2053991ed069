package com.solbetra.eskacrm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Delivery GPS tracking service. main only stops it; nothing in the app starts it, so it does
 * nothing of its own (positions come from ServiceGPS and SendPosition).
 */
public class ServiceTrackDeliGPS extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
