package com.solbetra.eskacrm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sends one position, the same way as the SendPosition service, each time its broadcast fires.
 * main only cancels its alarm (request 1928371); nothing in the app schedules it.
 */
public class SendTrackPosition extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		SendPosition.sSendPosition(context);
	}
}
