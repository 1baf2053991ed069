package com.solbetra.eskacrm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.JSONfunctions;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Alarm receiver (main, request 222222, every FPARAM.CEK_SERVER minutes): asks the server
 * (getInfoSR.php) for stock-request approvals, answered cost requests (BS) and messages, and raises
 * a notification for each, opening InfoSrApprove / InfoSrBS / InfoSr. Stock transfers in the same
 * answer are shown by GetInfoStock.sShowStock.
 */
public class GetInfoSR extends BroadcastReceiver {
	static final String CHANNEL_ID = "ESKACJ";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (sLoadParam()) {
			new aGetInfo(context.getApplicationContext()).execute(GblVariabel.gWebAdd + "/getInfoSR.php");
		}
	}

	/**
	 * One answer carries every kind and the server hands BS rows and messages out only once, so
	 * whichever alarm fetches shows all kinds. Notification ids are per document, so a row that is
	 * still open replaces its earlier notification.
	 */
	static class aGetInfo extends AsyncTask<String, Void, JSONObject> {
		Context sContext;

		aGetInfo(Context context) {
			sContext = context;
		}

		@Override
		protected JSONObject doInBackground(String... sUrl) {
			return JSONfunctions.getJSONfromURL(sUrl[0]);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			if (json != null) {
				sShowSR(sContext, json);
				GetInfoStock.sShowStock(sContext, json);
			}
		}
	}

	static void sShowSR(Context context, JSONObject json) {
		try {
			// approve rows: one notification per transfer, line orderNo|date|note
			JSONArray approve = json.optJSONArray("approve");
			for (int i = 0; approve != null && i < approve.length(); i++) {
				JSONObject row = approve.getJSONObject(i);
				ArrayList<String> lstInfo = new ArrayList<String>();
				lstInfo.add(row.optString("ORDERNO") + "|" + row.optString("TGL") + "|" + row.optString("NOTE"));
				Intent resultIntent = new Intent(context, InfoSrApprove.class);
				resultIntent.putStringArrayListExtra("strAction", lstInfo);
				sNotify(context, ("approve" + row.optString("ORDERNO")).hashCode(), resultIntent,
						"Approval " + row.optString("ORDERNO"));
			}

			// bs rows: all in one notification, lines docNo|date|requested|approved
			JSONArray bs = json.optJSONArray("bs");
			ArrayList<String> lstBS = new ArrayList<String>();
			for (int i = 0; bs != null && i < bs.length(); i++) {
				JSONObject row = bs.getJSONObject(i);
				lstBS.add(row.optString("KODE") + "|" + row.optString("TGL") + "|" + row.optString("REQUESTED", "0")
						+ "|" + row.optString("APPROVED", "0"));
			}
			if (lstBS.size() > 0) {
				Intent resultIntent = new Intent(context, InfoSrBS.class);
				resultIntent.putStringArrayListExtra("strAction", lstBS);
				sNotify(context, ("bs" + lstBS.get(0)).hashCode(), resultIntent, "Approval BS " + lstBS.size());
			}

			// info rows: a message, shown by InfoSr
			JSONArray info = json.optJSONArray("info");
			for (int i = 0; info != null && i < info.length(); i++) {
				JSONObject row = info.getJSONObject(i);
				Intent resultIntent = new Intent(context, InfoSr.class);
				resultIntent.putExtra("strAction", row.optString("MESSAGE"));
				sNotify(context, ("info" + row.optString("TGL") + row.optString("MESSAGE")).hashCode(), resultIntent,
						row.optString("MESSAGE"));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reads salesman, branch and server address from FPARAM into GblVariabel (the receivers may run
	 * without main). False when there is no database yet or no address.
	 */
	static boolean sLoadParam() {
		try {
			File fileData = new File(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db");
			if (!fileData.exists()) {
				return false;
			}
			Obj_EPARAM eParam = new Obj_EPARAM();
			eParam.getData();
			GblVariabel.strSlsNo = eParam.getSlsNo();
			GblVariabel.strDistID = eParam.getDiscID();
			GblVariabel.gWebAdd = "";
			if (eParam.getWebAdd() != null) {
				GblVariabel.gWebAdd = eParam.getWebAdd().toString().trim();
			}
			return !GblVariabel.gWebAdd.equals("");
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Notification opening resultIntent's screen; the same id replaces an earlier notification.
	 */
	static void sNotify(Context context, int id, Intent resultIntent, String text) {
		NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Info SR",
					NotificationManager.IMPORTANCE_HIGH);
			mNM.createNotificationChannel(mChannel);
		}

		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, resultIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle("Info SR")
				.setContentText(text)
				.setPriority(NotificationCompat.PRIORITY_DEFAULT)
				.setContentIntent(resultPendingIntent)
				.setDefaults(NotificationCompat.DEFAULT_ALL)
				.setWhen(System.currentTimeMillis())
				.setOnlyAlertOnce(true)
				.setAutoCancel(true);
		mNM.notify(id, mBuilder.build());
	}
}
