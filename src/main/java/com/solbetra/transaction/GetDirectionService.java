/*
 * Downloads a route from the Google Maps Directions API between the coordinates GetDirection left
 * in GblVariabel.gCoordinate and gCoordinateDest, and lists its steps. onCreate clears gObjJson
 * and hands the download to doJob, which shows a progress dialog, runs it on a worker thread and
 * then, back on the main thread, either closes the screen with a toast or calls FillGrid1. The
 * downloaded JSON stays in gObjJson, where GetDirection's onResume and BtnMaps here read it.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.eskacrm.OverviewMapsGetDirection;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDirectionService extends Activity
{
	ListView lstDirec;
	/**
	 * Created on the main thread, so anything posted to it runs there; doJob relies on this to
	 * touch views after the worker ends.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Kept so onDestroy can dismiss a dialog still showing when the activity goes away.
	 */
	private ProgressDialog mDialog;
	/**
	 * sStsJson records whether the download returned JSON and decides, after the job, whether the
	 * list is filled or the activity closes.
	 */
	boolean sStsJob,sStsJson;
	TextView txtTitle;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listdestionation1);

		lstDirec	= (ListView)findViewById(R.id.listView1);
		txtTitle	= (TextView)findViewById(R.id.textView1);

		sStsJob		= false;
		sStsJson    = false;
		GblVariabel.gObjJson		= null;
		doJob(new Runnable()
		{
			public void run()
			{
				
				// Runs on the worker thread and asks for Indonesian text through language=id; a
				// null result from getJSONfromURL marks the fetch as failed.
				GblVariabel.gObjJson		= JSONfunctions.getJSONfromURL("http://maps.googleapis.com/maps/api/directions/json?origin="+GblVariabel.gCoordinate+"&destination="+GblVariabel.gCoordinateDest+"&sensor=false&language=id");
				if (GblVariabel.gObjJson!=null)
				{
					sStsJson			= true;
				}
				else
				{
					sStsJson			= false;
				}
			}
		}, R.string.msg_connecting);

		
	}
	
	@Override
	protected void onDestroy()
	{
		if (mDialog != null && mDialog.isShowing())
		{
			mDialog.dismiss();
		}
		super.onDestroy();
	}

	private void FillGrid()
	{
		final ArrayList<HashMap<String, String>> show_data	= new ArrayList<HashMap<String, String>>();
		JSONObject jObject			= JSONfunctions.getJSONfromURL("http://maps.googleapis.com/maps/api/directions/json?origin="+GblVariabel.gCoordinate+"&destination="+GblVariabel.gCoordinateDest+"&sensor=false");
		if (jObject!=null)
		{
			try 
			{
				JSONArray routeArray	= jObject.getJSONArray("routes");
				for (int t=0;t<routeArray.length();t++)
				{
					JSONObject routes			= routeArray.getJSONObject(t);
					JSONArray legs				= routes.getJSONArray("legs");
					JSONObject steps			= legs.getJSONObject(0);
					JSONArray step				= steps.getJSONArray("steps");
					int iTotal					= step.length();
					
					txtTitle.setText(steps.getString("start_address") +" to " +steps.getString("end_address"));
					for(int i=0;i<iTotal;i++)
					{
						final HashMap<String, String> map = new HashMap<String, String>();
						JSONObject jPart_Direc		= step.getJSONObject(i);
						JSONObject start_location	= jPart_Direc.getJSONObject("start_location");
						JSONObject distance			= jPart_Direc.getJSONObject("distance");
						int iDist					= distance.getInt("value");
						map.put("Ket","  "+distance.getString("text") + "\n" +"  "+jPart_Direc.getJSONObject("duration").getString("text"));
						map.put("Info",jPart_Direc.getString("html_instructions").replaceAll("<(.*?)*>", ""));
						show_data.add(map);
					}
					if (iTotal>0)
					{
						sStsJson					= true;
					}

				}
			} 
			catch (JSONException e) 
			{
				Log.e("log_tag", "Error parsing data "+e.toString());
			}

			SimpleAdapter sAdap;
			sAdap = new SimpleAdapter (GetDirectionService.this, show_data, R.layout.row_listlocation1,new String[] 
					                                                                                            {"Ket","Info","sIcon"}, new int[] {R.id.textView1, R.id.textView2,R.id.icon});
			lstDirec.setAdapter(sAdap);
		}
		else
		{
			sStsJson					= false;
		}
	}
	/**
	 * Layout-bound handler that does nothing until a route has been fetched.
	 */
	public void BtnMaps(View v)
	{
		if (GblVariabel.gObjJson!=null)
		{
			Intent i1 = new Intent(GetDirectionService.this,OverviewMapsGetDirection.class);
			startActivity(i1);
		}
		

	}
	/**
	 * Turns gObjJson into list rows on the main thread. For each route only the first leg is read,
	 * and each of its steps becomes one row; with several routes all steps share one list and the
	 * title shows the last route's addresses.
	 */
	private void FillGrid1()
	{
		final ArrayList<HashMap<String, String>> show_data	= new ArrayList<HashMap<String, String>>();
		if (GblVariabel.gObjJson!=null)
		{
			try 
			{
				JSONArray routeArray	= GblVariabel.gObjJson.getJSONArray("routes");
				for (int t=0;t<routeArray.length();t++)
				{
					JSONObject routes			= routeArray.getJSONObject(t);
					JSONArray legs				= routes.getJSONArray("legs");
					JSONObject steps			= legs.getJSONObject(0);
					JSONArray step				= steps.getJSONArray("steps");
					int iTotal					= step.length();

					txtTitle.setText(steps.getString("start_address") +" to " +steps.getString("end_address"));
					setTitle("Get Direction");
					for(int i=0;i<iTotal;i++)
					{
						final HashMap<String, String> map = new HashMap<String, String>();
						JSONObject jPart_Direc		= step.getJSONObject(i);
						JSONObject start_location	= jPart_Direc.getJSONObject("start_location");
						JSONObject distance			= jPart_Direc.getJSONObject("distance");
						int iDist					= distance.getInt("value");
						// Ket holds the step's distance and duration texts on two indented lines,
						// for example "  1.2 km" above "  3 mins".
						map.put("Ket","  "+distance.getString("text") + "\n" +"  "+jPart_Direc.getJSONObject("duration").getString("text"));
						// Deletes text matched from '<' to '>' so the instructions' HTML markup is
						// not shown as raw tags.
						map.put("Info",jPart_Direc.getString("html_instructions").replaceAll("<(.*?)*>", ""));
						show_data.add(map);
					}
					if (iTotal>0)
					{
						sStsJson					= true;
					}

				}
			} 
			catch (JSONException e) 
			{
				// A malformed response is only logged; rows gathered before the error are still
				// shown by the adapter below.
				Log.e("log_tag", "Error parsing data "+e.toString());
			}

			SimpleAdapter sAdap;
			sAdap = new SimpleAdapter (GetDirectionService.this, show_data, R.layout.row_listlocation1,new String[] 
					                                                                                            {"Ket","Info","sIcon"}, new int[] {R.id.textView1, R.id.textView2,R.id.icon});
			lstDirec.setAdapter(sAdap);
		}
		else
		{
			sStsJson					= false;
		}
	}
	
	/**
	 * Posts to the main thread to show the dialog and start a worker thread, runs job on that
	 * worker, then posts the result check back to the main thread.
	 */
	private void doJob(final Runnable job, int msgId) 
	{
		mHandler.post(new Runnable() 
		{
			public void run() 
			{
				final ProgressDialog dialog 	= ProgressDialog.show(GetDirectionService.this, "Please wait","Get Direction Service...");
				mDialog = dialog;
				new Thread(new Runnable()
				{
					public void run() 
					{
						try 
						{
							job.run();
						}
						finally
						{

							// Being in finally, the dismiss and the result post run whether job
							// returns or throws; after a throw sStsJson keeps the false set in
							// onCreate.
							dialog.dismiss();
							mHandler.post(new Runnable()
							{
								public void run() 
								{
									// On failure the screen closes, so GetDirection resumes with
									// gObjJson null and shows not OK.
									if (sStsJson == false) 
									{
										Toast.makeText(getBaseContext(),"Service Unavailable ", Toast.LENGTH_SHORT).show();
										GetDirectionService.this.finish();
									}
									else
							    	{
										FillGrid1();
							    	}
								}
							});
						}
					}
				}).start();
			}
		});
	}
}
