package com.solbetra.eskacrm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started at login: checks the server once for stock-request approvals, BS, messages and stock
 * transfers (the GetInfoSR and GetInfoStock alarms repeat it later). The request runs in an
 * AsyncTask, off the UI thread.
 */
public class ServiceGetInfoSR extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new GetInfoSR().onReceive(this, new Intent());
		return START_NOT_STICKY;
	}
}
