/*
 * Screen that lists per-entry requested and approved amounts and, on confirmation, marks each
 * listed entry verified in the local FBIAYA_REQ table. onCreate opens the local database when its
 * file exists, loads parameters into shared globals, then FillForm parses the "strAction" intent
 * list into grid rows. Those rows, plus the last parsed document number, are the state
 * BtnVerifikasi later reads. Both buttons close the screen; only BtnVerifikasi writes to the
 * database.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.entity.Obj_ESTOCKVAN_H;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCustCards;

import java.io.BufferedReader;
import java.io.File;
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
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * The grid rows and the last parsed sDocNo are filled by FillForm and read by BtnVerifikasi, so
 * FillForm must run before verification can write anything.
 */
public class InfoSrBS extends Activity {
	
	ListCustCards custCards = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	
	/**
	 * One map per intent entry, keyed DoNo, Tgl, Remark, Req and Appr; the adapter shows four of
	 * these keys and BtnVerifikasi reads DoNo, Tgl and Appr.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	
	TextView txtSFANo, txtGiNo;
	ListView lstView;
	ArrayList<String> lstInfo;
	
	Obj_EPARAM ObjParam;
	
	String sDocNo, sSql, sBr;
	String sInfo, sGiNo, sTgl, sDate, sSlsNoF, sFullStockH, sFullStockD, sSFANo;
	boolean sStsOrder;
	String strInfo;
	
	Obj_ECUSTMST ObjCust;
	Obj_ERUTE ObjRute;
	SimpleAdapter adpGridView;
	
	private final Handler mHandler = new Handler();
	
	boolean sStsExit = false;
	double dReq, dAppr;
	
	
	/**
	 * If the database file is missing, FillForm is skipped, so the list stays empty and sDocNo
	 * stays null, which makes BtnVerifikasi write nothing.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.info_sr_bs);
		
		sInfo = "";
		sTgl = "";
		sStsOrder = false;
		
		InitControl();

		boolean Mytest;
		// The database path is built from the global storage root, so a missing or moved storage
		// root means the form is never filled.
		String strDBName = GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db";
		File file = new File(strDBName);
		Mytest = file.exists();
		if (Mytest==true)
		{
			// The opened database is stored in a global rather than a field, and the parameter
			// object created next reads through it.
			GblVariabel.myDb = new DBHelper(getBaseContext()).openDataBase();
			
			ObjParam = new Obj_EPARAM();
			ObjParam.getData();
			
			// The salesman number and web address go into globals that other screens and the send
			// helper read, not into fields of this activity.
			GblVariabel.strSlsNo = ObjParam.getSlsNo();
			sBr = ObjParam.getDiscID();
			// The web address is reset to empty before reading, so a null parameter value leaves
			// it empty rather than keeping an earlier screen's value.
			GblVariabel.gWebAdd = "";
			if (ObjParam.getWebAdd() != null) {
				GblVariabel.gWebAdd = ObjParam.getWebAdd().toString().trim();
			}
			
			FillForm();
		}
	}
	
	private void InitControl() {
		txtSFANo = (TextView) findViewById(R.id.TextView03);
		lstView = (ListView) findViewById(R.id.listView1);
	}
	
	/**
	 * Expects the launching intent to carry a string list under "strAction"; each element becomes
	 * one grid row.
	 */
	private void FillForm() {
		strInfo = "";
		Bundle data = getIntent().getExtras();
		lstInfo = new ArrayList<String>();
		lstInfo = data.getStringArrayList("strAction");
		
		txtSFANo.setText("");
		sDate = "";
		sDocNo = "";
		dReq = 0;
		dAppr = 0;
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		for (int i=0; i<lstInfo.size(); i++) {
			
			mapGrid = new HashMap<String, Object>();
			// Pipes are turned into hashes before splitting, so either separator works. For
			// example, "R01|D1|1500|1200" gives ["R01","D1","1500","1200"]. An entry with fewer
			// than four fields throws an index error, and a non-numeric amount throws
			// NumberFormatException.
			String[] vInfo = lstInfo.get(i).replace("|", "#").split("#");  // split Item
				
				// These fields are overwritten on every pass, so after the loop they hold the last
				// entry. The guard in BtnVerifikasi and the header text use those last values.
				sDocNo = vInfo[0].trim();
				sDate = vInfo[1].trim();
				dReq = Double.parseDouble(vInfo[2].trim());
				dAppr = Double.parseDouble(vInfo[3].trim());
				
				mapGrid.put("DoNo", sDocNo);
				mapGrid.put("Tgl", sDate);
				mapGrid.put("Remark", "");
				// The Req column shows requested and approved together, for example
				// toCurrency1(1500) + " / " + toCurrency1(1200) for the sample entry.
				mapGrid.put("Req", GblFunction.toCurrency1(dReq) + " / " + GblFunction.toCurrency1(dAppr));
				
				// The approved amount is kept with each entry, and BtnVerifikasi marks every entry
				// verified in FBIAYA_REQ.
				mapGrid.put("Appr", dAppr);
				lstGrid.add(mapGrid);
		}
		
		// The key array and the id array pair by position: DoNo to textView1, Req to textView2,
		// Tgl to TextView01 and Remark to TextView02.
		adpGridView = new SimpleAdapter( this, lstGrid, 
				R.layout.row_record_cost_req, 
				new String[] { "DoNo", "Req", "Tgl", "Remark" }, 
				new int[] { R.id.textView1, R.id.textView2, R.id.TextView01, R.id.TextView02 });
		
		lstView.setAdapter( adpGridView );
		
		// The header shows only the last entry's document number, because sDocNo holds the last
		// value after the loop.
		txtSFANo.setText(sDocNo);
	}

	/**
	 * Closes without writing anything here. No entry is marked verified.
	 */
	public void BtnDecline(View v) {
    	sStsExit = false;
    	sStsOrder = false;
    	finish();
	}
	
	/**
	 * sStsOrder and sStsExit are set here, but the screen closes right after, so they only matter
	 * to code that reads them before finish takes effect.
	 */
	public void BtnVerifikasi(View v) {
		
		sStsExit = false;
		sStsOrder = true;
		
		// The guard checks only the last parsed number. With an empty list, sDocNo is still ""
		// from FillForm and no row is updated. If the database was missing, it is still null and
		// nothing is written either.
		if (sDocNo != null && !sDocNo.equals("")) {
			
			//Update Verifikasi
			for (HashMap<String, Object> row : lstGrid) {
				// Appr holds a Double, so its string form, such as 1200.0, is placed inside
				// quotes. DoNo and Tgl are quoted with sqlEscapeString. Each row is matched on
				// both code and date, and FLAG_KIRIM becomes V.
				ObjParam.updateParam("UPDATE FBIAYA_REQ " +
						"SET AMOUNT_APPROVAL = '" + row.get("Appr") + "', " +
						"FLAG_KIRIM = 'V' " +
						"WHERE KODE = " + DatabaseUtils.sqlEscapeString((String) row.get("DoNo")) + " AND TGL = " + DatabaseUtils.sqlEscapeString((String) row.get("Tgl")));
			}
		}
		
    	finish();
	}
    
	private void sSendFeedBack() {
		doJob1(new Runnable() {
		
			@Override
			public void run() {
				
				BasicHttpParams httpPrms = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpPrms, 10000);
				HttpConnectionParams.setSoTimeout (httpPrms, 10000);
				HttpClient hClient = new DefaultHttpClient(httpPrms);

				BufferedReader br = null;
				HttpPost httppost = null;
				
				if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")){
					httppost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaStockApprove.php");
				} else {
					httppost = new HttpPost("http://mobile.server.example/sfaStockApprove.php"); 
				}

				List <NameValuePair> pairs = new ArrayList <NameValuePair> ();
				
				pairs.add(  new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));  
				pairs.add(  new BasicNameValuePair("txtBr", sBr));
				pairs.add(  new BasicNameValuePair("txtTgl", GblVariabel.strTgltrans));
				pairs.add(  new BasicNameValuePair("txtSfa", sSFANo));
				pairs.add(  new BasicNameValuePair("txtGiNo", sGiNo));
				
				sInfo = "";
				
				try {

					httppost.setEntity(new UrlEncodedFormEntity (pairs));
					HttpResponse response = hClient.execute(httppost);				

					br = new BufferedReader (new InputStreamReader(response.getEntity().getContent()));
					StringBuffer sb = new StringBuffer("");	
					String line = "";

					while ((line = br.readLine()) != null) {
						sb.append(line);
					}
					
					br.close();
					sInfo = sb.toString().trim();
					
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (ClientProtocolException e) {
					// ignored: sInfo stays empty
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		},R.string.msg_connecting);
	}
	
	/**
	 * Runs a job off the main thread behind a progress dialog, then shows the job's sInfo result
	 * on the main thread.
	 */
	private void doJob1(final Runnable job, final int message) {
		
		// Posting through mHandler creates and shows the dialog on the thread that owns mHandler,
		// the one that created the activity.
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				final ProgressDialog dialog = ProgressDialog.show(InfoSrBS.this, "Please wait", "Send feed back to server...");
				// The job runs on a new worker thread, so its network work does not block the UI
				// thread that shows the dialog.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						// The finally block dismisses the dialog and reports the result even when
						// the job throws.
						try {
							job.run();
						} finally {
							dialog.dismiss();
							// The result is handled through mHandler because showing an
							// AlertDialog needs the UI thread, and this code runs on the worker.
							mHandler.post(new Runnable() {
								public void run() {
									// Every "<" is removed from the reply. If nothing is left, no
									// dialog is shown and the screen stays open.
									sInfo = sInfo.replace("<", "");	
									
									if (!sInfo.equals("")) {
										showDialogFeedBack(sInfo);
									}
								}
							});
						}
					}
				}).start();
			}
		});
	}
	
	private void showDialogFeedBack(String sInfo) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(InfoSrBS.this );
		builder.setIcon(R.drawable.info);
		builder.setTitle( "Information" );
		builder.setMessage(sInfo);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				if (sInfo.equals("success")) {
					
					Obj_EMASTER objMaster = new Obj_EMASTER();
					Obj_ESTOCKVAN_H objOrderT_H = new Obj_ESTOCKVAN_H();
					Obj_ESTOCKVAN_D objOrderT_D = new Obj_ESTOCKVAN_D();
					
					String[] vStockH = sFullStockH.split("\n");
					String[] vStockD = sFullStockD.split("\n");
					
					//Insert Detail
					Obj_ESTOCKVAN_D objStockVan_D;
					Obj_ESTOCKVAN_H objStockVan_H;
					String sNewDocNo;
					
					for (int i=0; i<vStockD.length; i++) {
						String sSql2;
						
						String[] vInfo2 = vStockD[i].replace("|", "#").split("#");  // split Item
							
							String sProdCode = vInfo2[1].toString().trim();
							String sStock = vInfo2[2].toString().trim();
							
							//Update stock detail
							if (sSFANo.equals("")) {
								
								objStockVan_D = new Obj_ESTOCKVAN_D();
								objStockVan_D.getData(sTgl, sGiNo, sProdCode);
								if (objStockVan_D.getDocNo() == null || objStockVan_D.getDocNo().equals("")) {
								
									objStockVan_D = new Obj_ESTOCKVAN_D();
									objStockVan_D.setDocNo(sGiNo);
									objStockVan_D.setPCode(sProdCode);
									objStockVan_D.setTglStock(sTgl);
									objStockVan_D.setQty(Long.parseLong(sStock));
									objStockVan_D.CreateStockVan();
									
									objMaster = new Obj_EMASTER();
								}
								sNewDocNo = sGiNo;
								
								sSql2 = "UPDATE FSTOCKVAN_D " +
										"SET FLAG_INPUT = 'Y', QTY_S = 0 " +
										"WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(sSFANo) + " AND PCODE = " + DatabaseUtils.sqlEscapeString(sProdCode);
								ObjParam = new Obj_EPARAM();
								ObjParam.updateParam(sSql2);
							} else {
								sNewDocNo = sSFANo;
							}
							
							objStockVan_D = new Obj_ESTOCKVAN_D();
							objStockVan_D.setTglStock(sTgl);
							objStockVan_D.setDocNo(sNewDocNo);
							objStockVan_D.setPCode(sProdCode);
							objStockVan_D.setQty(Long.parseLong(sStock));
							
							objStockVan_D.UpdateStockWeb();
							
							sSql2 = "UPDATE FMASTER " +
									"SET  STOCK = " + DatabaseUtils.sqlEscapeString(sStock) + " " +
									"WHERE PCODE = " + DatabaseUtils.sqlEscapeString(sProdCode);
							ObjParam.updateParam(sSql2);
					}
					
					if (sSFANo.equals("")) {
						
						objStockVan_H = new Obj_ESTOCKVAN_H();
						objStockVan_H.getData(sTgl, sGiNo);
						if (objStockVan_H.getDocNo() == null || objStockVan_H.getDocNo().equals("")) {
							
							objStockVan_H = new Obj_ESTOCKVAN_H();
							objStockVan_H.setDocNo(sGiNo);
							objStockVan_H.setGINO(sGiNo);
							objStockVan_H.setStatus("V");
							objStockVan_H.setTglStock(sTgl);
							objStockVan_H.CreateStockVan();
						}
						
						sNewDocNo = sGiNo;
					} else {
						sNewDocNo = sSFANo;
					}
					
					//Update Verifikasi
					objStockVan_H = new Obj_ESTOCKVAN_H();
					
					objStockVan_H.setDocNo(sSFANo);
					objStockVan_H.setGINO(sGiNo);
					objStockVan_H.setStatus("V");
					objStockVan_H.setTglStock(sTgl);
					objStockVan_H.UpdateVerifikasi(sGiNo);
					
					objStockVan_H = new Obj_ESTOCKVAN_H();
					objStockVan_H.getData(sTgl, sSFANo);
				}
		        
				finish();
		    }
			});
		
		builder.show();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Camera, home, back and call are consumed by returning true, so back does not close this
	 * screen; only the two buttons do.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
	       // Disable android hard button..
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
		    return true;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
		    return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		    return true;
		}
		if (keyCode == KeyEvent.KEYCODE_CALL) {
		    return true;
		}
		// Other keys return false without calling super, so the activity's default key handling
		// does not run for any key.
		return false;
	}
}
