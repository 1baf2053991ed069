package com.solbetra.eskacrm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm receiver for sending RO, in the style of the app's other alarm receivers. Nothing in the
 * app schedules it any more, so it has no work on receipt; StopSendRO cancels its alarm in case
 * one is still pending.
 */
public class ServiceSendRO extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	public static void StopSendRO(Context context) {
		Intent intent = new Intent(context, ServiceSendRO.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 222225, intent, 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}
}
