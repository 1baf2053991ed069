/*
 * Lists the stock-opname detail rows for the document number and date held in GblVariabel, deletes
 * a row after a tap and confirmation, and opens BrowseProductStockOpname to add rows. Sending
 * takes two steps: BtnVerifikasi opens FrmSecuritySetUpTransfer while gStsSecurity is false, and a
 * later onResume that finds gStsSecurity true clears it and calls SyncStockVan. SyncStockVan runs
 * sCekvalid1 on a worker thread behind a progress dialog, and showDialogRegistrasi shows the reply
 * left in the sInfo1 field on the UI thread.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EOPNAME_D;
import com.solbetra.eskacrm.FrmSecuritySetUpTransfer;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class AddStockOpname extends Activity {
	
	SimpleAdapter adpGridView;	
	ArrayList<HashMap<String, Object>> lstGridOrder;
	HashMap<String, Object> mapGrid;
	
	Button BtnTambah,BtnVeri;
	ListView lstView1;
	/**
	 * sInfo1 carries the server reply from the worker thread to the UI-thread code in
	 * doJobStockVan; an empty value means there is no reply to show.
	 */
	String sIMEI,sInfo1="";
	/**
	 * Created with the activity on the main thread, so every Runnable posted to it runs on the UI
	 * thread.
	 */
	private final Handler mHandler = new Handler();
	Obj_EOPNAME_D ObjStockOpname;
	/**
	 * Rows in display order; a tapped list position indexes this list directly, so it must be
	 * rebuilt together with the grid, as FillGrid does.
	 */
	ArrayList<Obj_EOPNAME_D> lstStock;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The correction layout is used when gStsOpname is false; InitControl and FillGrid need
		// Button02 and listView1 in whichever layout is chosen.
		if (!GblVariabel.gStsOpname)
			setContentView(R.layout.stockvan_koreksi);
		else
			setContentView(R.layout.stockvan_addstockopname);
		
		InitControl();
		ObjStockOpname=new Obj_EOPNAME_D();
		FillGrid();
		
		sIMEI=GblFunction.getIMEI(getBaseContext());		
		
		// The Add button stays enabled only when strStsKirimStockVan is null, empty or "B"; any
		// other value, e.g. "S", disables it.
		if (GblVariabel.strStsKirimStockVan != null) {    	
        	if (!(GblVariabel.strStsKirimStockVan.equals("B")) && !(GblVariabel.strStsKirimStockVan.equals(""))) {
        		BtnTambah.setEnabled(false);
        	}
        	else {
        		BtnTambah.setEnabled(true);
        	}
    	}
    	else {
    		BtnTambah.setEnabled(true);
    	}
		// Cleared here so the onResume that runs right after onCreate does not start a sync; only
		// a true value set afterwards triggers one.
		GblVariabel.gStsSecurity=false;
	}

	private void InitControl(){

		BtnTambah=(Button)findViewById(R.id.Button02);
		
		lstView1=(ListView)findViewById(R.id.listView1);

	}
	
	public void BtnExit(View v){
		finish();

	}
	
	public void BtnAdd(View v){
		Intent myIntent = new Intent();
		myIntent.setClass(getBaseContext(), BrowseProductStockOpname.class);
		startActivity(myIntent);	

	}

	/**
	 * Does nothing when the server address is empty, warns when there is no connection, and opens
	 * the security screen only while gStsSecurity is false.
	 */
	public void BtnVerifikasi(View v) {
		if (!GblVariabel.gWebAdd.equals("")) {
			if (!GblFunction.checkConn(this)) {
				   GblFunction.showDialog(v, Translate.translateObject.getWarning(), Translate.translateObject.getTidak_ada_koneksi(), R.drawable.alert);
			}
			else {
				if (!GblVariabel.gStsSecurity) {
					Intent myIntent = new Intent();
					myIntent.setClass(getBaseContext(), FrmSecuritySetUpTransfer.class);
					startActivity(myIntent);
				}					
			}
		}
	}

	/**
	 * Re-reads the rows from the database on each call (from onCreate, onResume and after a
	 * delete) and replaces both lists and the adapter, so list positions match lstStock.
	 */
	public void FillGrid(){
		lstStock=new ArrayList<Obj_EOPNAME_D>();
		lstStock=ObjStockOpname.getDataList(GblVariabel.strDocNo,GblVariabel.strTglStockVan);
		
		lstGridOrder = new ArrayList<HashMap<String, Object>>();
		
		for (int i=0;i<lstStock.size();i++){
			
			mapGrid = new HashMap<String, Object>();
			Obj_EOPNAME_D stock=lstStock.get(i);
			
			mapGrid.put("PCode", stock.getPCode());
			mapGrid.put("PCodeName",stock.getPCodeName());
			mapGrid.put("Qty", stock.getQTY());
			mapGrid.put("Qty1","");
			lstGridOrder.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGridOrder, R.layout.row_realorder,
				new String[] { "PCode", "PCodeName", "Qty", "Qty1" }, 
				new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4 });
		lstView1.setAdapter(adpGridView);
		lstView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				confirmDialog(position);
				
				
				
			}});
	}

	public void confirmDialog(int position) {
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			final Obj_ECUSTCARD objCard=new Obj_ECUSTCARD();
			d.setIcon(R.drawable.loading);
	    	d.setTitle("Konfirmasi");
	    	final String sPCode=lstStock.get(position).getPCode();
	    	// These shared values take the tapped row's document and date before the answer is
	    	// known, so they change even on Cancel, and later reloads and syncs use them.
	    	GblVariabel.strDocNo=lstStock.get(position).getDocNo();
			GblVariabel.strTglStockVan=lstStock.get(position).getTglOpname();
			objCard.getDataByDocno(GblVariabel.strDocNo);
	    	d.setMessage("Hapus produk: "+sPCode+" ?");
	    	
	    	//OK
	    	d.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {						
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A fresh object keyed by date, document number and product code selects the
					// row to delete; FillGrid then reloads so the list matches the table.
					ObjStockOpname=new Obj_EOPNAME_D();
					ObjStockOpname.setTglOpname(GblVariabel.strTglStockVan);
					ObjStockOpname.setDocNo(GblVariabel.strDocNo);
					ObjStockOpname.setPCode(sPCode);
					ObjStockOpname.DeleteStockVan();
					FillGrid();
				}
			});	    	
	    	//CANCEL
	    	d.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {						
				@Override
				public void onClick(DialogInterface dialog, int w) {
					return;				
				}
			});
	    
	    	d.show();
	}
	
	/**
	 * Posts the opname to the server's sfaStockVan.php endpoint and leaves the reply text in the
	 * sInfo1 field.
	 */
	private boolean sCekvalid1() {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost;
		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
				httppost=new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaStockVan.php");
		}
		else
			httppost= new HttpPost("http://sfa-server.example/sfaStockVan.php");

		// Both shared texts are emptied before UploadDB.SyncOpname runs for this date and
		// document, so the posted header and detail are whatever that call leaves in them.
		GblVariabel.txtStockVanD="";
		GblVariabel.txtStockVanH="";
		UploadDB.SyncOpname(GblVariabel.strTglStockVan, GblVariabel.strDocNo);
		
		List <NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	    
	    nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CID"));	    
	    nameValuePairs.add(new BasicNameValuePair("IMEI", sIMEI));
	    nameValuePairs.add(new BasicNameValuePair("txtTgl", GblVariabel.strTglStockVan));
	    nameValuePairs.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
	    nameValuePairs.add(new BasicNameValuePair("txtStockVanH", GblVariabel.txtStockVanH));
	    nameValuePairs.add(new BasicNameValuePair("txtStockVanD", GblVariabel.txtStockVanD));
	    
		sInfo1="";
		
		BufferedReader in = null;
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response1 = httpclient.execute(httppost);
			in = new BufferedReader(new InputStreamReader(response1.getEntity().getContent()));
			
			String line;
			StringBuffer sb = new StringBuffer("");
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
			in.close();	
			// buat ngebaca data pesan balik dari server
			sInfo1 = sb.toString().trim();
			if (sInfo1 == null)
				sInfo1 = "failed|";
			// Reply fields separated by "|" become "#"-separated because showDialogRegistrasi
			// splits on "#", e.g. "failed|no data" becomes "failed#no data".
			sInfo1=sInfo1.replace("|", "#");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			// Only this branch writes a failure text into sInfo1, in the same "failed#..." shape
			// that showDialogRegistrasi parses.
			sInfo1 = "failed#" + e.toString();
		} catch (IOException e) {
			e.printStackTrace();	
		}		
		finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Each call builds its own client, so its connection manager is shut down here whether
			// or not the request succeeded.
			httpclient.getConnectionManager().shutdown();
		}
			
		// Always returns true. The outcome is carried only in sInfo1, which stays empty if the
		// request fails other than by a protocol error.
		return true;
	}	
	

	/**
	 * Shows a progress dialog from the UI thread and runs r on a new thread. It dismisses the
	 * dialog in a finally block, then posts back to the UI thread to show the reply if sInfo1 is
	 * not empty.
	 */
	private void doJobStockVan(final Runnable r, int stringID) {

		mHandler.post(new Runnable() {
			public void run() {
				
				final ProgressDialog dialog = ProgressDialog.show(AddStockOpname.this, "Mohon tunggu", "Kirim data...");
				new Thread(new Runnable() {
					
					public void run() {
						try {
							r.run();
						} finally {
							dialog.dismiss();
							
							mHandler.post(new Runnable() {
								
								public void run() {
									if (sInfo1==null)
										sInfo1="Connection#";
								sInfo1=sInfo1.replace("<", "");
								if (sInfo1 != null && !sInfo1.equals("")) {
									showDialogRegistrasi(sInfo1);
								}
								
							}});

						}
					}
				}).start();
			}

		});
	}
	
	private void SyncStockVan() {
		
		doJobStockVan(new Runnable() {
			public void run() {
				try {
					// The result is ignored and any exception is caught and logged, so the worker
					// thread ends normally and the reply step still runs.
					sCekvalid1();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}, R.string.msg_connecting);
	}
	
	/**
	 * Splits msg on "#". A reply starting with "failed" shows up to its first three parts joined
	 * by ", ", e.g. "failed#timeout#x#y" gives "failed, timeout, x"; any other reply shows only
	 * its first part.
	 */
	private void showDialogRegistrasi(String msg){		
		AlertDialog.Builder dlg=new AlertDialog.Builder(this);
		final String[] sInfo1=msg.split("#");
		dlg.setIcon(R.drawable.info);
		dlg.setTitle("Informasi");
		
		if (sInfo1[0].trim().equals("failed"))
		{
			if (sInfo1.length>2){
				dlg.setMessage(sInfo1[0].toString()+", "+sInfo1[1].toString()+", "+sInfo1[2].toString());
			}
			else if(sInfo1.length>1){
				dlg.setMessage(sInfo1[0].toString()+", "+sInfo1[1].toString());
			}else{
				dlg.setMessage(sInfo1[0].toString());
			}
		}
		else if (sInfo1[0].trim().equals("success_stock")){
			dlg.setMessage(sInfo1[0].toString());
		}
		else
		{
			dlg.setMessage(sInfo1[0].trim());
		}
		
		if (msg.trim().equals(""))
			dlg.setMessage(sInfo1[0].trim());
		
		dlg.setPositiveButton("Ok", new DialogInterface.OnClickListener()
	    {
	  			
	  	 public void onClick(DialogInterface dialog, int which){
	  		 // On OK after a "success_stock" reply in correction mode (gStsOpname false),
	  		 // UpdateStatusKoreksi marks the current document and date.
	  		 if (sInfo1[0].trim().equals("success_stock") && !GblVariabel.gStsOpname){
	 			ObjStockOpname=new Obj_EOPNAME_D();
	 			ObjStockOpname.setDocNo(GblVariabel.strDocNo);
	 			ObjStockOpname.setTglOpname(GblVariabel.strTglStockVan);
	 			ObjStockOpname.UpdateStatusKoreksi();
	  		 }
	  	 }
	    });
				    
		dlg.show();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		FillGrid();
		// The flag is cleared only when a connection exists, so after a failed connection check
		// the next resume tries again. Clearing it before SyncStockVan stops repeated sends on
		// later resumes.
		if (GblVariabel.gStsSecurity && !(GblVariabel.gWebAdd.equals(""))) {
			if (!GblFunction.checkConn(this)) {
				GblFunction.showDialog1(this, Translate.translateObject.getWarning(), Translate.translateObject.getTidak_ada_koneksi(), R.drawable.alert);
			}
			else {
				GblVariabel.gStsSecurity=false;
				SyncStockVan();
			}
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Camera, call, back and home keys return true, so they are consumed here; every other key
		// returns false.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) 
			return true;
		if (keyCode == KeyEvent.KEYCODE_CALL) 
			return true;
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		if (keyCode == KeyEvent.KEYCODE_HOME)
			return true;
		return false;
	}
}
