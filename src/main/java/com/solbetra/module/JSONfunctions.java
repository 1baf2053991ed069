/*
 * Fetches data over HTTP POST with the Apache HttpClient. getJSONfromURL runs on the caller's
 * thread, posts the salesman, distributor and customer identifiers held in GblVariabel, reads the
 * whole body and parses it into a JSONObject; when parsing fails it returns null and writes
 * GblVariabel.gLogError. The inner AsyncTask posts an empty form to each URL it is given, stores
 * each body in the instance field sInfo and returns that field.
 */
package com.solbetra.module;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONfunctions {
	
	static Context ctx;
	/**
	 * A non-static inner class, so it needs an enclosing JSONfunctions instance and writes to that
	 * instance's sInfo field.
	 */
	private class GetInfo extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... sUrl) { 
			// URLs are tried in order and each success overwrites sInfo, so the result is the last
			// body read; if a later request fails, an earlier body is returned, and if every
			// request fails the result is whatever sInfo already held, null on a new instance.
			for (String url: sUrl) {
			BufferedReader inBuff = null;
	            HttpParams httpParameters = new BasicHttpParams();
	            // Set the timeout in milliseconds until a connection is established.
	            int timeoutConnection = 10000;
	            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	            // Set the default socket timeout (SO_TIMEOUT) 
	            // in milliseconds which is the timeout for waiting for data.
	            int timeoutSocket = 10000;
	            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

	            // A new client for each URL; it is shut down in the finally block whether or not
	            // the request succeeded.
	            HttpClient httpclient = new DefaultHttpClient(httpParameters);
	            HttpPost httppost = new HttpPost(url);
	            ArrayList <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();
	            try {
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					HttpResponse response = httpclient.execute(httppost);
					inBuff = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
		            StringBuffer sb = new StringBuffer("");
		            String line = "";
		            // readLine drops line breaks and nothing adds them back, so a body made of
		            // lines "a" and "b" becomes "ab" before the trim.
		            while ((line = inBuff.readLine()) != null) {
		                sb.append(line);
		            }
		            inBuff.close();
		            sInfo = sb.toString().trim();
				} catch (UnsupportedEncodingException e) {
					httpclient.getConnectionManager().shutdown();
					e.printStackTrace();
				} catch (ClientProtocolException e) {
					httpclient.getConnectionManager().shutdown();
				} catch (IOException e) {
					httpclient.getConnectionManager().shutdown();
					e.printStackTrace();
				}
				finally {
					httpclient.getConnectionManager().shutdown();
		            if (inBuff != null) {
		                try {
		                    inBuff.close();
		                } catch (IOException e) {
		                    e.printStackTrace();
		                }
		            }
		        }
			}
			return sInfo;
		}
		
		@Override
		protected void onPostExecute(String result) {
			// Only defers to the superclass; the result is not used here.
			super.onPostExecute(result);
		}		
	}

	/**
	 * Runs synchronously with 30-second connect and read timeouts, so on Android it must be called
	 * off the main thread.
	 */
	public static JSONObject getJSONfromURL(String url){
		
		//initialize
		InputStream is = null;
		HttpClient httpclient = null;
		String result = "";
		JSONObject jArray = null;
		//http post
		try{
			HttpParams httpParameters = new BasicHttpParams();
			
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
	
			HttpConnectionParams.setSoTimeout(httpParameters, 30000);

			httpclient = new DefaultHttpClient(httpParameters);
	        HttpPost httppost = new HttpPost(url);
	        ArrayList <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();
	        // Values come straight from GblVariabel at call time, so they must be set before this
	        // method runs.
	        nameValuePairs.add(new BasicNameValuePair("txtSr",GblVariabel.strSlsNo));
	        nameValuePairs.add(new BasicNameValuePair("txtBr",GblVariabel.strDistID));
	        nameValuePairs.add(new BasicNameValuePair("txtCustNo",GblVariabel.strCustNo));
	        
	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	        HttpResponse response = httpclient.execute(httppost);
	        HttpEntity entity = response.getEntity();
	        is = entity.getContent();
		}
		catch(Exception e){
			Log.e("log_tag", "Error in http connection "+e.toString());
		}
		//convert response to string
		try{
			// If the request failed, is is still null, so building this reader throws and the
			// catch below logs it, leaving result empty; otherwise the body is decoded as
			// ISO-8859-1 with an 8-char buffer and a newline is added after each line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
			        sb.append(line + "\n");
			}
			is.close();
			result=sb.toString();
		}
		catch(Exception e){
			Log.e("log_tag", "Error converting result "+e.toString());
		}
		finally {
			// The stream is closed and the client shut down only after reading, because shutting
			// the client down first would release the connection the stream reads from.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpclient != null) {
				httpclient.getConnectionManager().shutdown();
			}
		}

		//try parse the string to a JSON object
		try{
				// An empty or non-JSON result throws here; for example, after a connection failure
				// result is empty, so the method sets gLogError and returns null.
				jArray = new JSONObject(result);
		}
		catch(JSONException e){
			
			GblVariabel.gLogError = "Data tidak tersedia";
				Log.e("log_tag", "Error parsing data "+e.toString());
			
		}

		return jArray;
  	}

	String sInfo;
}
