package com.solbetra.eskacrm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solbetra.module.GblFunction;

/**
 * Fired once by the alarm that GblFunction.GetCoordinate sets; reads the current location into
 * GblVariabel.gLat/gLng.
 */
public class GetCoordinateFromReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GblFunction.GetCoordinate1(context.getApplicationContext());
	}
}
