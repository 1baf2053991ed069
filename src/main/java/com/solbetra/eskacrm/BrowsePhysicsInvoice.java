/*
 * Lists the locally stored receivables with a verified or unverified icon per row, lets the user
 * flip that flag by tapping a row, and publishes the edited list to GblVariabel.fpiutangVerifikasi
 * on submit. Each row's starting icon comes from matching its invoice number against the list
 * published last time. The update button fetches receivables from the server on a worker thread
 * behind a progress dialog and inserts new ones. The result dialog's OK then reloads storage,
 * empties the published list and rebuilds the grid. lstPiutang and lstGrid must stay
 * index-aligned, because a list position indexes both.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowsePhysicsInvoice extends Activity {
	private ListView lstView;
	private Obj_EPIUTANG piutang;
	private SimpleAdapter adpGridView;
	/**
	 * One map per entry of lstPiutang, at the same index; the adapter binds its keys to the row
	 * views.
	 */
	private ArrayList<HashMap<String, Object>> lstGrid;
	/**
	 * Scratch reference; every row gets a fresh map, so rows never share one instance.
	 */
	private HashMap<String, Object> mapGrid;
	/**
	 * Source rows whose verification flags are edited in place and handed over on submit.
	 */
	private ArrayList<Obj_EPIUTANG> lstPiutang;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse_physics_invoice);	
		this.initControl();//Inisialisasi komponen
		
		// Created on the UI thread, so runnables posted to it later run on the main thread;
		// updateARRute depends on it being set here.
		this.mHandler = new Handler(); //Menggunakan thread dan progress dialog
		this.piutang = new Obj_EPIUTANG();
		this.lstGrid = new ArrayList<HashMap<String,Object>>();
		this.lstPiutang = this.piutang.getDataListAll();
		this.fillForm();//Mengisi data master ke UI
	}
	
	/**
	 * Inisialisasi komponen layar ke entitas
	 */
	private void initControl(){
		lstView = (ListView)findViewById(R.id.listView1);
	}
	
	/**
	 * Pengisian data master ke UI
	 */
	private void fillForm(){
		// Cleared because fillForm runs again after an update, and without this the rows would be
		// appended a second time.
		this.lstGrid.clear();//Reset Grid
		// The for-each gives no index, so this counter keeps the write-back into lstPiutang on the
		// entry being read.
		int row=0;
		for (Obj_EPIUTANG myPiutang : lstPiutang) {
			this.mapGrid = new HashMap<String, Object>();
			// One customer lookup per row, used only for the display name.
			Obj_ECUSTMST cus = new Obj_ECUSTMST().getData(myPiutang.getCustNo());
			
			// For example, invoice INV01 of type T shows as "INV01(T)".
			mapGrid.put("invono", myPiutang.getInvNo()+ "("+myPiutang.getINV_TYPE()+")");
			mapGrid.put("custName", cus.getCustno() + " - " + cus.getCustName());
			// The invoice amount is shown first, then the amount paid in parentheses.
			mapGrid.put("amount", GblFunction.toCurrencyRp(myPiutang.getInvAmount()) + " ("+GblFunction.toCurrencyRp(myPiutang.getAmountPaid())+")");
			mapGrid.put("date", myPiutang.getDueDate());
			// The starting flag comes from the published list and overwrites whatever flag the
			// entity was loaded with.
			if(!onCheckVerification(myPiutang)){
				mapGrid.put("verifikasi", R.drawable.icon_cancel);
				lstPiutang.get(row).setFLAG_VERIFIKASI("N");
			}	
			else{
				mapGrid.put("verifikasi", R.drawable.icon_ok);
				lstPiutang.get(row).setFLAG_VERIFIKASI("Y");
			}
				
			lstGrid.add(mapGrid);
			row++;
		}		
		
		//Menggunakan custom grid
		this.adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_browse_invoice_fisik,
						new String[] { "invono","custName","amount","date","verifikasi"}, new int[] {
								R.id.textView2, R.id.textView4, R.id.textView6, R.id.textView8, R.id.imageView1 });
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// null, "" and "N" all count as unverified and become "Y"; any other value becomes
				// "N".
				if(lstPiutang.get(position).getFLAG_VERIFIKASI() == null || lstPiutang.get(position).getFLAG_VERIFIKASI().contentEquals("N") || lstPiutang.get(position).getFLAG_VERIFIKASI().contentEquals("")){
					lstPiutang.get(position).setFLAG_VERIFIKASI("Y");
				}else{
					lstPiutang.get(position).setFLAG_VERIFIKASI("N");
				}
				
				// Only the tapped row is rebuilt; position is valid for lstPiutang because lstGrid
				// was built in the same order.
				onRefreshFillForm(lstPiutang.get(position), position);
			}
		});
		lstView.setAdapter(adpGridView);
	}
	
	/**
	 * Rebuilds one row's map with the same formatting as fillForm, but reads the icon from the
	 * entity's own flag: any value other than null, "" or "N" shows the ok icon.
	 */
	private void onRefreshFillForm(Obj_EPIUTANG myPiutang, int row){
		this.mapGrid = new HashMap<String, Object>();
		Obj_ECUSTMST cus = new Obj_ECUSTMST().getData(myPiutang.getCustNo());
		
		mapGrid.put("invono", myPiutang.getInvNo()+ "("+myPiutang.getINV_TYPE()+")");
		mapGrid.put("custName", cus.getCustno() + " - " + cus.getCustName());
		mapGrid.put("amount", GblFunction.toCurrencyRp(myPiutang.getInvAmount()) + " ("+GblFunction.toCurrencyRp(myPiutang.getAmountPaid())+")");
		mapGrid.put("date", myPiutang.getDueDate());
		if(myPiutang.getFLAG_VERIFIKASI()!=null && !myPiutang.getFLAG_VERIFIKASI().contentEquals("N") && !myPiutang.getFLAG_VERIFIKASI().contentEquals(""))
			mapGrid.put("verifikasi", R.drawable.icon_ok);
		else
			mapGrid.put("verifikasi", R.drawable.icon_cancel);
			
		
		// set keeps the list size and order; notifyDataSetChanged is needed because the adapter
		// holds this same list.
		lstGrid.set(row, mapGrid);
		this.adpGridView.notifyDataSetChanged(); //Refresh
	}
	
	/**
	 * Linear scan of the published list. A match on invoice number counts only if its flag is set,
	 * and a match that is not set does not stop the scan, so a later duplicate marked "Y" still
	 * returns true. A null or empty published list returns false.
	 */
	private boolean onCheckVerification(Obj_EPIUTANG myPiutang){
		boolean sStsFlag = false;
		if(GblVariabel.fpiutangVerifikasi!=null){
			for (Obj_EPIUTANG piutang : GblVariabel.fpiutangVerifikasi) {
				if(piutang.getInvNo().contentEquals(myPiutang.getInvNo())){
					if(piutang.getFLAG_VERIFIKASI() != null && !piutang.getFLAG_VERIFIKASI().contentEquals("N") && !piutang.getFLAG_VERIFIKASI().contentEquals("")){
						sStsFlag = true;
						break;
					}
				}
			}
		}
		return sStsFlag;
	}
	
	public void btnSubmit(View v) {
		// The next time this screen opens, onCheckVerification compares against this list.
		GblVariabel.fpiutangVerifikasi = this.lstPiutang;
		finish();
	}
	
	public void btnExit(View v) {
		finish();
	}
	
	
	/* Update receivable (AR) data from the server */
	public void btnUpdate(View v){
		updateARRute();
	}
	
	public void updateARRute(){
		// Reset so the checks after the fetch see only this request's response.
		GblVariabel.gObjJson = null;		

		// The runnable runs on a worker thread and reports through sStsJson and
		// sStsInsertDataMaster, which the posted result handler reads afterwards.
		doJobGetMaster(new Runnable() {
			public void run() {
				// Data yang dikirim ke server (php)
				String paramRequest = "txtSr="
						+ GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtCustNo="
						+ GblVariabel.strCustNo;

				String strURL = "http://crm-server.example/GetAR.php?";
				// A non-empty gWebAdd replaces the default base address; it is trimmed before the
				// script path is appended.
				if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")) {
					strURL = GblVariabel.gWebAdd.toString().trim() + "/GetAR.php?";
				}

				GblVariabel.gObjJson = JSONfunctions
						.getJSONfromURL(strURL + paramRequest);

				/* Definisikan objek parameter, sebelum mengirim datanya */
				BasicHttpParams httpParameters = new BasicHttpParams();

				/* Tentukan max timeout untuk koneksi dan socket */
				HttpConnectionParams.setConnectionTimeout(httpParameters, 300000);
				HttpConnectionParams.setSoTimeout(httpParameters, 300000);

				// A null response leaves sStsJson false, so the result dialog shows gLogError or a
				// default message.
				if (GblVariabel.gObjJson != null) {
					sStsJson = true;
					insertNewAR();
					Log.w("DATA AR", "Mengambil data baru...");
				} else {
					sStsJson = false;
					Log.w("DATA AR", "Tidak ada data baru");
				}
			}
		}, R.string.msg_connecting);
	}
	
	private Handler mHandler;
	private boolean sStsJson;
	/**
	 * Written by insertNewAR on the worker thread; read only when sStsJson is true.
	 */
	private boolean sStsInsertDataMaster;
	
	/**
	 * Posts to the UI thread to show the progress dialog, then starts a thread for the job. The
	 * finally block dismisses the dialog and posts the result dialog even if the job throws.
	 */
	private void doJobGetMaster(final Runnable runnable, final int pMessageId) {
		mHandler.post(new Runnable() {
			public void run() {
				final ProgressDialog dialog = ProgressDialog.show(
						BrowsePhysicsInvoice.this, "Mohon Tunggu",
						"Sinkronisasi data...");
				Thread t = new Thread(new Runnable() {
					public void run() {
						try {
							runnable.run();
						} finally {
							dialog.dismiss();
							mHandler.post(new Runnable() {
								public void run() {
									// For example, a failed fetch with an empty gLogError shows
									// "Data belum tersedia".
									if (sStsJson == false) {
										if (!GblVariabel.gLogError.equals(""))
											showConfirmInsertData(GblVariabel.gLogError);
										else
											showConfirmInsertData("Data belum tersedia");
									} else {
										// JSON sukses get online data
										if (sStsInsertDataMaster == true) {
											showConfirmInsertData("Success update data");
										} else {
											showConfirmInsertData("Update failed");
										}
									}
								}
							});
						}
					}
				}
				);
				t.start();
			}
		});
	}
	
	/**
	 * Reads the "fpiutang" array from gObjJson. The three amounts fall back to 0 when missing or
	 * non-numeric. A missing string field throws JSONException, which stops the loop and marks the
	 * update failed, while rows already created stay stored.
	 */
	private void insertNewAR(){
		Log.w("DATA DELIVER", "Mulai insert data baru");
		
		Obj_EPIUTANG ObjEpiutang = new Obj_EPIUTANG();
		
		try {
			JSONArray cJsonArray = GblVariabel.gObjJson.getJSONArray("fpiutang");
			String sInvNo = "";
			String sCustNo = "";
			String sInvDate = "";
			String sDueDate = "";
			String sFlag = "";
			double dInvAmount = 0;
			double dAmountPaid = 0;
			double dRealInv = 0;
			String sType = "";
			
			// Set before the loop; only a JSONException turns it back to false.
			sStsInsertDataMaster = true;
			for (int i = 0; i < cJsonArray.length(); i++) {
				JSONObject c = cJsonArray.getJSONObject(i);
				
				sInvNo = c.getString("INVNO");
				sCustNo = c.getString("CUSTNO");
				sInvDate = c.getString("INVDATE");
				sDueDate = c.getString("DUEDATE");
				
				try { dInvAmount = c.getDouble("INVAMOUNT"); } catch (Exception e) {dInvAmount = 0;}
				try { dAmountPaid = c.getDouble("AMOUNTPAID"); } catch (Exception e) {dAmountPaid = 0;}
				try { dRealInv = c.getDouble("REALINV"); } catch (Exception e) {dRealInv=0;}
				sFlag  = c.getString("FLAG");
				sType  = c.getString("INV_TYPE");
				
				Obj_EPIUTANG cListArItem = new Obj_EPIUTANG();
				// Looks up a stored row by customer and invoice number; a row is built only when
				// the loaded custNo is non-null and empty.
				cListArItem.getData(sCustNo, sInvNo);
				// Only insert invoices that are not stored locally yet
				if(cListArItem.getCustNo() != null && cListArItem.getCustNo().equals("")){
					cListArItem = new Obj_EPIUTANG();
					cListArItem.setAmountPaid(dAmountPaid);
					cListArItem.setCustNo(sCustNo);
					cListArItem.setInvAmount(dInvAmount);
					cListArItem.setRealInv(dRealInv);
					// The sales number comes from the global session value, not from the response.
					cListArItem.setSlsNo(GblVariabel.strSlsNo);
					cListArItem.setInvNo(sInvNo);
					cListArItem.setInvDate(sInvDate);
					cListArItem.setDueDate(sDueDate);
					cListArItem.setFlag(sFlag);
					cListArItem.setINV_TYPE(sType);
					// An exception here skips just this row and leaves sStsInsertDataMaster true.
					try{
						cListArItem.createDataService(cListArItem);
					}
					catch (Exception e) {
					}
				}

			
			
			}
	    } catch (JSONException e) {
	    	sStsInsertDataMaster = false;
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Shows the outcome; its OK button is also what refreshes the grid after an update.
	 */
	private void showConfirmInsertData(String pMsg) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
    	alert.setIcon(R.drawable.info);
    	alert.setTitle("Informasi");
    	alert.setMessage(pMsg);
    	alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int whichButton) {
    	    	lstPiutang = piutang.getDataListAll();
    			// With an empty published list onCheckVerification never matches, so every
    			// reloaded row starts as "N".
    			GblVariabel.fpiutangVerifikasi = new ArrayList<Obj_EPIUTANG>();
    			fillForm();//Mengisi data master ke UI
    	    }
    	  });
    	alert.show();
	}
	
	
}
