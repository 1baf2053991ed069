package com.solbetra.eskacrm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Alarm receiver (main, request 223223): stock transfers to the van. The server sends them in the
 * same getInfoSR.php answer as GetInfoSR's rows, so it runs the same request; sShowStock raises one
 * notification per transfer document, opening InfoSrStock.
 */
public class GetInfoStock extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (GetInfoSR.sLoadParam()) {
			new GetInfoSR.aGetInfo(context.getApplicationContext()).execute(GblVariabel.gWebAdd + "/getInfoSR.php");
		}
	}

	/**
	 * The stock rows are detail lines; they are grouped per SFA no + GI no into
	 * FSTOCK|tgl|sfaNo|giNo followed by FSTOCK_D1|pcode|qty|tgl|sfaNo|giNo|qtyText lines.
	 */
	static void sShowStock(Context context, JSONObject json) {
		try {
			JSONArray stock = json.optJSONArray("stock");
			LinkedHashMap<String, ArrayList<String>> mapDoc = new LinkedHashMap<String, ArrayList<String>>();
			for (int i = 0; stock != null && i < stock.length(); i++) {
				JSONObject row = stock.getJSONObject(i);
				String sTgl = row.optString("TGL");
				String sSFANo = row.optString("SFANO");
				String sGiNo = row.optString("GINO");
				String sKey = sSFANo + "|" + sGiNo;
				ArrayList<String> lstInfo = mapDoc.get(sKey);
				if (lstInfo == null) {
					lstInfo = new ArrayList<String>();
					lstInfo.add("FSTOCK|" + sTgl + "|" + sSFANo + "|" + sGiNo);
					mapDoc.put(sKey, lstInfo);
				}
				lstInfo.add("FSTOCK_D1|" + row.optString("PCODE") + "|" + row.optString("QTY", "0") + "|" + sTgl
						+ "|" + sSFANo + "|" + sGiNo + "|" + row.optString("XQTY"));
			}
			for (String sKey : mapDoc.keySet()) {
				Intent resultIntent = new Intent(context, InfoSrStock.class);
				resultIntent.putStringArrayListExtra("strAction", mapDoc.get(sKey));
				GetInfoSR.sNotify(context, ("stock" + sKey).hashCode(), resultIntent, "Stock " + sKey.replace("|", " / "));
			}
		} catch (Exception e) {
		}
	}
}
