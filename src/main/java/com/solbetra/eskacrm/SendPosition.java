package com.solbetra.eskacrm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

/**
 * Sends the salesman's position (GblVariabel.gLat/gLng) to the server every FPARAM.GPS_MNT minutes
 * (GblVariabel.gGPS_MNT, 3 when unset) while it runs, with status "P" (plain periodic position;
 * the trip statuses B/L/S/C/F are sent by the screens themselves).
 */
public class SendPosition extends Service {
	private final Handler mHandler = new Handler();

	private final Runnable mSend = new Runnable() {
		public void run() {
			sSendPosition(SendPosition.this);
			int iMinute = GblVariabel.gGPS_MNT > 0 ? GblVariabel.gGPS_MNT : 3;
			mHandler.postDelayed(this, iMinute * 60 * 1000L);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mHandler.removeCallbacks(mSend);
		mHandler.post(mSend);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(mSend);
		super.onDestroy();
	}

	/**
	 * One position with status "P". Salesman, branch and server address are read again from
	 * FPARAM (a broadcast may come without main); skipped without a database or connection.
	 */
	static void sSendPosition(Context context) {
		if (GetInfoSR.sLoadParam() && GblFunction.checkConn(context)) {
			SendPositionStatus.SendPosition(context, GblVariabel.strSlsNo, "", GblVariabel.strDistID,
					GblVariabel.gPlatNo == null ? "" : GblVariabel.gPlatNo, "P", "");
		}
	}
}
