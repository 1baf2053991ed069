/*
 * Posts a status report to the server. SendPosition checks that a server address is set, then
 * passes the URL, the report fields and the current shared coordinates to a background task. That
 * task posts them as a form and reads the reply text. Coordinates are taken when SendPosition is
 * called, not when the post runs. Only a reply of exactly "success" after trimming counts as sent;
 * anything else, including an empty reply from a failed request, is just logged.
 */
package com.solbetra.eskacrm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts a salesman/truck status (B depart, L arrive, S delivered, C not delivered, F finish) with
 * the last known GblVariabel.gLat/gLng to sendPosition.php. The post runs on an AsyncTask, so it
 * can be called from the UI thread; a failed post is only logged, not retried.
 */
public class SendPositionStatus {

	public static void SendPosition(Context context, String slsNo, String custNo, String distId,
			String platNo, String status, String info) {
		// A null or blank address returns without posting or logging anything.
		if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.trim().equals("")) {
			return;
		}
		// The argument order is fixed by the indexes doInBackground reads: 0 URL, 1 salesman, 2
		// distId, 3 custNo, 4 plate, 5 status, 6 info, 7 lat, 8 lng. Here distId comes before
		// custNo, unlike the method's parameters.
		new aSendPosition().execute(GblVariabel.gWebAdd.trim() + "/sendPosition.php", slsNo, distId,
				custNo, platNo, status, info, GblVariabel.gLat, GblVariabel.gLng);
	}

	private static class aSendPosition extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... sParam) {
			HttpClient loClient = new DefaultHttpClient();
			HttpPost loPost = new HttpPost(sParam[0]);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("txtSr", sParam[1]));
			nameValuePairs.add(new BasicNameValuePair("txtBr", sParam[2]));
			nameValuePairs.add(new BasicNameValuePair("txtCust", sParam[3]));
			nameValuePairs.add(new BasicNameValuePair("txtPlat", sParam[4]));
			nameValuePairs.add(new BasicNameValuePair("txtSts", sParam[5]));
			nameValuePairs.add(new BasicNameValuePair("txtInfo", sParam[6]));
			nameValuePairs.add(new BasicNameValuePair("txtLat", sParam[7]));
			nameValuePairs.add(new BasicNameValuePair("txtLng", sParam[8]));
			// Stays empty when the request throws, so onPostExecute then logs "not sent: " with
			// nothing after it.
			String sResult = "";
			try {
				loPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse loResponse = loClient.execute(loPost);
				BufferedReader lobReader = new BufferedReader(
						new InputStreamReader(loResponse.getEntity().getContent(), "UTF-8"));
				String lsLine = "";
				while ((lsLine = lobReader.readLine()) != null) {
					// Lines are joined without separators and trimmed on return, so a reply of
					// "success" followed by a newline still matches.
					sResult = sResult + lsLine;
				}
			} catch (Exception loException) {
				Log.w("SendPositionStatus", String.valueOf(loException.getMessage()));
			} finally {
				// A new client is made for each post, and its connections are released in finally
				// whether or not the post worked.
				loClient.getConnectionManager().shutdown();
			}
			return sResult.trim();
		}

		@Override
		protected void onPostExecute(String result) {
			// The result is never null, because doInBackground always returns a trimmed string.
			if (!result.equals("success")) {
				Log.w("SendPositionStatus", "not sent: " + result);
			}
		}
	}
}
