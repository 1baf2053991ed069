package com.solbetra.chat;

import android.content.Context;
import android.os.Handler;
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
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Chat client of Message_Chat. Each call posts to {gWebAdd}/chat.php on its own thread (form field
 * "action" = login / send / get / logout) and answers through the handler with Message_Chat's
 * codes. Message text travels with '~' for spaces.
 */
public class AchatService {
	private Handler mHandler;

	public AchatService(Context context, Handler handler) {
		mHandler = handler;
	}

	public void login(final String user, final String pwd) {
		new Thread(new Runnable() {
			public void run() {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("action", "login"));
				nameValuePairs.add(new BasicNameValuePair("user", user));
				nameValuePairs.add(new BasicNameValuePair("pwd", pwd));
				List<String> lines = sPost(nameValuePairs);
				// the first line is "success" or "failed"; the friend list after it is not used
				if (lines != null && lines.size() > 0 && lines.get(0).equals("success")) {
					mHandler.obtainMessage(Message_Chat.MESSAGE_SIGNIN_SUCC, user).sendToTarget();
				} else {
					mHandler.obtainMessage(Message_Chat.MESSAGE_SIGNIN_FAIL, user).sendToTarget();
				}
			}
		}).start();
	}

	public void sendMessage(final String msg, final String friend, final String user, final String room) {
		new Thread(new Runnable() {
			public void run() {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("action", "send"));
				nameValuePairs.add(new BasicNameValuePair("user", user));
				nameValuePairs.add(new BasicNameValuePair("friend", friend));
				nameValuePairs.add(new BasicNameValuePair("room", room));
				nameValuePairs.add(new BasicNameValuePair("msg", msg));
				sPost(nameValuePairs);
			}
		}).start();
	}

	/**
	 * Fetches the messages waiting for user from friend once; each "sender:text" line becomes a
	 * MESSAGE_READ with the '~' turned back into spaces.
	 */
	public void getMsg(final String friend, final String user, String type, String action) {
		new Thread(new Runnable() {
			public void run() {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("action", "get"));
				nameValuePairs.add(new BasicNameValuePair("user", user));
				nameValuePairs.add(new BasicNameValuePair("friend", friend));
				List<String> lines = sPost(nameValuePairs);
				if (lines != null) {
					for (String line : lines) {
						// Message_Chat splits on ':' and needs both parts
						if (line.indexOf(':') > 0) {
							mHandler.obtainMessage(Message_Chat.MESSAGE_READ, line.replace('~', ' ')).sendToTarget();
						}
					}
				}
			}
		}).start();
	}

	public void setlogout(final String user) {
		new Thread(new Runnable() {
			public void run() {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("action", "logout"));
				nameValuePairs.add(new BasicNameValuePair("user", user));
				sPost(nameValuePairs);
				mHandler.obtainMessage(Message_Chat.MESSAGE_SIGNOUT, user).sendToTarget();
			}
		}).start();
	}

	/**
	 * Posts the form to chat.php and returns the body's lines, or null when there is no server
	 * address or the post fails.
	 */
	private List<String> sPost(List<NameValuePair> nameValuePairs) {
		if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.trim().equals("")) {
			return null;
		}
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		HttpClient httpclient = new DefaultHttpClient(httpParams);
		HttpPost httppost = new HttpPost(GblVariabel.gWebAdd.trim() + "/chat.php");
		List<String> lines = new ArrayList<String>();
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			String line;
			while ((line = in.readLine()) != null) {
				if (!line.trim().equals("")) {
					lines.add(line.trim());
				}
			}
			in.close();
		} catch (Exception e) {
			Log.w("AchatService", e.toString());
			lines = null;
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return lines;
	}
}
