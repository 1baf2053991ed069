/*
 * Shows a five-entry menu that, on tap, downloads one data set from a web service and writes it
 * into local tables through the entity classes. Each Get method clears the shared
 * GblVariabel.gObjJson and hands a job to doJobGetMaster, which shows a progress dialog and runs
 * the job on a worker thread. The job builds a URL from GblVariabel values, stores the parsed JSON
 * in gObjJson, sets sStsJson and calls the matching insert method. That insert method reads
 * gObjJson and sets sStsInsertDataMaster. After the job, a result dialog chosen from those two
 * flags is posted back to the UI thread.
 */
package com.solbetra.menucustcard;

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
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ETPR3_D1;
import com.solbetra.entity.Obj_ETPR3_D2;
import com.solbetra.entity.Obj_ETPR3_D3;
import com.solbetra.entity.Obj_ETPR3_D5;
import com.solbetra.entity.Obj_ETPR3_D6;
import com.solbetra.entity.Obj_ETPR3_H;
import com.solbetra.entity.Obj_EWBS;
import com.solbetra.eskacrm.R;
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

public class MenuUpdateData extends Activity {
	/**
	 * Set by each job: true when the download returned a JSON object, false when it returned null.
	 * It is read on the UI thread to pick the result message.
	 */
	boolean sStsJson = false;
	/**
	 * Reset to false before each job runs. An insert method sets it to true only after it
	 * processes at least one row, and a JSONException sets it back to false, so an empty array
	 * ends as "Update failed".
	 */
	boolean sStsInsertDataMaster = false;
	/**
	 * Created with the activity, so its posts run on the main thread; doJobGetMaster uses it to
	 * show the progress and result dialogs from there.
	 */
	private final Handler mHandler = new Handler();
	ListView lstView;
	SimpleAdapter adpGridView;
	/**
	 * Backing rows for the menu: each map holds an icon resource under "sIcon" and a label under
	 * "Ket", which the adapter binds to imageView1 and textView1.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menucust_activity);
		FillGrid();
	}

	/**
	 * Builds the fixed menu and its click handler. The labels added here are the same strings the
	 * click handler compares, so renaming one without the other makes that row do nothing.
	 */
	private void FillGrid() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.invoice);
		mapGrid.put("Ket", "Master Product & Stock");
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.invoice);
		mapGrid.put("Ket", "AR");
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.invoice);
		mapGrid.put("Ket", "Credit Limit");
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.invoice);
		mapGrid.put("Ket", "History Sales");
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.invoice);
		mapGrid.put("Ket", "WBS");
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(MenuUpdateData.this, lstGrid,
				R.layout.menucust_row, new String[] { "sIcon", "Ket" },
				new int[] { R.id.imageView1, R.id.textView1 });

		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index,
					long arg3) {
				// Dispatch goes by the row's label, not its position. When GblFunction.checkConn
				// returns false, nothing is started and no message is shown here.
				if (lstGrid.get(index).get("Ket")
						.equals("Master Product & Stock")) {
					if (GblFunction.checkConn(getBaseContext())) {
						GetMasterProduct();
					}
				}else if (lstGrid.get(index).get("Ket")
						.equals("AR")) {
					if (GblFunction.checkConn(getBaseContext())) {
						sARGetData();
					}
				}else if (lstGrid.get(index).get("Ket")
						.equals("Credit Limit")) {
					if (GblFunction.checkConn(getBaseContext())) {
						GetCreditLimit();
					}
				}else if (lstGrid.get(index).get("Ket")
						.equals("History Sales")) {
					if (GblFunction.checkConn(getBaseContext())) {
						GetHistorySales();
					}
				}else if (lstGrid.get(index).get("Ket")
						.equals("WBS")) {
					if (GblFunction.checkConn(getBaseContext())) {
						GetWBS();
					}
				}

			}
		});
	}

	private void GetMasterProduct() {
		// Cleared before scheduling so an earlier download's data cannot be reused if this job
		// gets nothing back; the job sets it again on the worker thread.
		GblVariabel.gObjJson = null;
		doJobGetMaster(new Runnable() {
			@Override
			public void run() {
				String paramsString = null;
				// Values are joined into the query string as they are, with no URL encoding; for
				// example, S1, D2 and C3 give txtSr=S1&txtBr=D2&txtCustNo=C3.
				paramsString = "txtSr=" + GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtCustNo="
						+ GblVariabel.strCustNo;

				String _str = null;
				// A null or empty gWebAdd falls back to the fixed default host. Otherwise the
				// trimmed address gets "/GetMaster.php?" appended, so a value "X " becomes
				// "X/GetMaster.php?".
				if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
					// default value
					_str = "http://sfa-server.example/GetMaster.php?";

				} else {
					String _lst = GblVariabel.gWebAdd.toString().trim();
					_str = _lst + "/GetMaster.php?";
				}

				// Runs on the worker thread started by doJobGetMaster, so a slow response here
				// only keeps the progress dialog open longer.
				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(_str + paramsString);

				@SuppressWarnings("unused")
				BasicHttpParams httpParameters = new BasicHttpParams();
				// 300000 ms equals five minutes.
				int timeoutConnection = 300000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 300000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				// sStsJson is set in both branches, so the UI-thread report never sees a value
				// left from an earlier job. The insert runs only when a JSON object came back.
				if (GblVariabel.gObjJson != null) {
					sStsJson = true;
					insertMasterProduct();
					Log.w("DATA AR", "Mengambil data baru...");
				} else {
					sStsJson = false;
					Log.w("DATA AR", "Tidak ada data baru");
				}

			}
		}, R.string.msg_connecting);

	}
	
	/**
	 * Same flow as GetMasterProduct, but it calls GetCL.php and hands the result to
	 * insertCreditLimit.
	 */
	private void GetCreditLimit() {
		GblVariabel.gObjJson = null;
		doJobGetMaster(new Runnable() {
			@Override
			public void run() {
				String paramsString = null;
				paramsString = "txtSr=" + GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtCustNo="
						+ GblVariabel.strCustNo;

				String _str = null;
				if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
					// default value
					_str = "http://sfa-server.example/GetCL.php?";

				} else {
					String _lst = GblVariabel.gWebAdd.toString().trim();
					_str = _lst + "/GetCL.php?";
				}

				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(_str + paramsString);

				@SuppressWarnings("unused")
				BasicHttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 300000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 300000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				if (GblVariabel.gObjJson != null) {
					sStsJson = true;
					insertCreditLimit();
					Log.w("DATA Credit Limit", "Mengambil data baru...");
				} else {
					sStsJson = false;
					Log.w("DATA Credit Limit", "Tidak ada data baru");
				}

			}
		}, R.string.msg_connecting);

	}
	
	/**
	 * Same flow, but it calls GetKPL.php and hands the result to insertHistorySales, which fills
	 * both the fkpl and forder_t data.
	 */
	private void GetHistorySales() {
		GblVariabel.gObjJson = null;
		doJobGetMaster(new Runnable() {
			@Override
			public void run() {
				String paramsString = null;
				paramsString = "txtSr=" + GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtCustNo="
						+ GblVariabel.strCustNo;

				String _str = null;
				if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
					// default value
					_str = "http://sfa-server.example/GetKPL.php?";

				} else {
					String _lst = GblVariabel.gWebAdd.toString().trim();
					_str = _lst + "/GetKPL.php?";
				}

				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(_str + paramsString);

				@SuppressWarnings("unused")
				BasicHttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 300000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 300000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				if (GblVariabel.gObjJson != null) {
					sStsJson = true;
					insertHistorySales();
					Log.w("DATA History Sales", "Mengambil data baru...");
				} else {
					sStsJson = false;
					Log.w("DATA History Sales", "Tidak ada data baru");
				}

			}
		}, R.string.msg_connecting);

	}
	
	/**
	 * Same flow, but it calls GetWBS.php and hands the result to insertWBS_New.
	 */
	private void GetWBS() {
		GblVariabel.gObjJson = null;
		doJobGetMaster(new Runnable() {
			@Override
			public void run() {
				String paramsString = null;
				paramsString = "txtSr=" + GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtCustNo="
						+ GblVariabel.strCustNo;

				String _str = null;
				if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
					// default value
					_str = "http://sfa-server.example/GetWBS.php?";

				} else {
					String _lst = GblVariabel.gWebAdd.toString().trim();
					_str = _lst + "/GetWBS.php?";
				}

				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(_str + paramsString);

				@SuppressWarnings("unused")
				BasicHttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 300000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 300000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				if (GblVariabel.gObjJson != null) {
					sStsJson = true;
					insertWBS_New();
					
					Log.w("WBS", "Mengambil data baru...");
				} else {
					sStsJson = false;
					Log.w("WBS", "Tidak ada data baru");
				}

			}
		}, R.string.msg_connecting);

	}

	/**
	 * Posting through mHandler creates the dialog on the main thread before the worker starts, so
	 * the dialog is visible while job.run() blocks off the main thread.
	 */
	private void doJobGetMaster(final Runnable job, int messageResourceId) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// show ProgressDialog asynchronously.
				final ProgressDialog dialog = ProgressDialog
						.show(MenuUpdateData.this, "Mohon Tunggu",
								"Sinkronisasi data...");
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// run target operation.
							sStsInsertDataMaster = false;
							job.run();
						} finally {
							// dismiss ProgressDialog asynchronously.
							dialog.dismiss();

							// Inside finally, so the dialog is dismissed and a report is posted
							// even if the job throws. The report is posted because the AlertDialog
							// has to be built on the main thread.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									// Message choice: with no JSON, gLogError is shown if it is
									// non-empty, else "Data belum tersedia". JSON with at least
									// one processed row gives "Success update data". JSON with an
									// empty array or a JSONException gives "Update failed".
									if (!sStsJson) {
										if (!GblVariabel.gLogError.equals("")) {
											showConfirmInsertData(GblVariabel.gLogError);

										} else {
											showConfirmInsertData("Data belum tersedia");
										}
									} else {
										if (sStsInsertDataMaster) {
											showConfirmInsertData("Success update data");
										} else {
											showConfirmInsertData("Update failed");
										}
									}

								}
							});

						}
					}
				}).start();
			}
		});
	}

	/**
	 * Shows an info box whose only button has an empty listener, so tapping OK just closes it.
	 */
	private void showConfirmInsertData(String sMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		builder.setMessage(sMessage);
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		builder.show();
	}

	/**
	 * Same flow, but it calls GetAR.php and hands the result to insertNewAR.
	 */
	private void sARGetData() {
		GblVariabel.gObjJson = null;

		doJobGetMaster(new Runnable() {
			@Override
			public void run() {
				String paramsString = null;
				paramsString = "txtSr=" + GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtCustNo="
						+ GblVariabel.strCustNo;

				String _str = null;
				if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
					// default value
					_str = "http://sfa-server.example/GetAR.php?";

				} else {
					String _lst = GblVariabel.gWebAdd.toString().trim();
					_str = _lst + "/GetAR.php?";
				}

				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(_str + paramsString);

				@SuppressWarnings("unused")
				BasicHttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 300000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 300000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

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

	// UNTUK MERUBAH DATA PIUTANG
	private void insertNewAR() {
		int i = 0;
		Log.w("DATA DELIVER", "Mulai insert data baru");
		JSONArray fpiutang = null;
		Obj_EPIUTANG _EPiutang = new Obj_EPIUTANG();
		try {

			// Throws JSONException if the response lacks "fpiutang". The catch below turns the run
			// into "Update failed", and rows written before a failing row stay written.
			fpiutang = GblVariabel.gObjJson.getJSONArray("fpiutang");

			for (i = 0; i < fpiutang.length(); i++) {
				JSONObject obj = fpiutang.getJSONObject(i);
				String INVNO = obj.getString("INVNO");
				String CUSTNO = obj.getString("CUSTNO");
				String INVDATE = obj.getString("INVDATE");
				String DUEDATE = obj.getString("DUEDATE");
				Double INVAMOUNT = obj.getDouble("INVAMOUNT");
				Double AMOUNTPAID = obj.getDouble("AMOUNTPAID");
				Double REALINV = obj.getDouble("REALINV");
				String FLAG = obj.getString("FLAG");

				Obj_EPIUTANG _EpiutangOld = new Obj_EPIUTANG();
				// Loads any stored receivable for this customer and invoice number into
				// _EpiutangOld.
				_EpiutangOld.getData(CUSTNO, INVNO);

				// A record is created only when the lookup leaves getCustNo() as an empty string.
				// A null or non-empty customer number skips the row, and stored rows are not
				// updated by this method.
				if (_EpiutangOld.getCustNo() != null && _EpiutangOld.getCustNo().equals("")) {
					Obj_EPIUTANG _EpiutangNew = new Obj_EPIUTANG();

					_EpiutangNew.setAmountPaid(AMOUNTPAID);
					_EpiutangNew.setCustNo(CUSTNO);
					_EpiutangNew.setInvAmount(INVAMOUNT);
					_EpiutangNew.setRealInv(REALINV);
					// The salesman number comes from the current session, not from the JSON row.
					_EpiutangNew.setSlsNo(GblVariabel.strSlsNo);
					_EpiutangNew.setInvNo(INVNO);
					_EpiutangNew.setInvDate(INVDATE);
					_EpiutangNew.setDueDate(DUEDATE);
					_EpiutangNew.setFlag(FLAG);

					_EpiutangNew.createDataService(_EpiutangNew);

				}
				// Set per row, so it becomes true after the first row and the report shows success
				// even when the check above skipped every row.
				sStsInsertDataMaster = true;
			}
		} catch (JSONException ex) {
			sStsInsertDataMaster = false;
			ex.printStackTrace();
		}

	}

	private void insertCreditLimit() {
		int i = 0;

		Log.w("DATA Credit Limit", "Mulai insert data baru");
		JSONArray fcl = null;
		Obj_ECUSTMST _EPiutang = new Obj_ECUSTMST();
		try {

			fcl = GblVariabel.gObjJson.getJSONArray("fcl");

			for (i = 0; i < fcl.length(); i++) {
				JSONObject obj = fcl.getJSONObject(i);
				String CUSTNO = obj.getString("CUSTNO");
				Double CL = obj.getDouble("CL");
				String sSelect = "";
				// Builds the UPDATE by concatenation. Single quotes in CUSTNO are doubled, so A'B
				// becomes 'A''B', and CL is written in Java's double form, so 1500 appears as
				// 1500.0.
				sSelect =" UPDATE FCUSTMST SET CLIMIT = "+CL+" WHERE CUSTNO = '"+CUSTNO.replace("'", "''")+"'";
				new Obj_EPARAM().updateParam(sSelect);
				
				// Set even when the customer has no FCUSTMST row and the UPDATE matches nothing.
				sStsInsertDataMaster = true;
			}

		} catch (JSONException ex) {
			sStsInsertDataMaster = false;
			ex.printStackTrace();
		}

	}
	
	private void insertHistorySales() {
		int i = 0;

		Log.w("DATA History Sales", "Mulai insert data baru");
		JSONArray fkpl = null;
		JSONArray forder_t = null;
		Obj_EKPL _EPiutang = new Obj_EKPL();
		try {

			fkpl = GblVariabel.gObjJson.getJSONArray("fkpl");

			for (i = 0; i < fkpl.length(); i++) {
				JSONObject obj = fkpl.getJSONObject(i);
				String CUSTNO 	= obj.getString("CUSTNO");
				String PCODE 	= obj.getString("PCODE");
				Double LASTSLS1 = obj.getDouble("LASTSLS1");
				Double BELI 	= obj.getDouble("BELI");
				
				Obj_EKPL _Ekpl = new Obj_EKPL();
				// Looks up the stored row for this customer and product. A null or empty product
				// code afterwards means none exists, so the row is created; otherwise the same
				// values are written with UpdateData.
				_Ekpl.getData(CUSTNO, PCODE);
				if (_Ekpl.getPCode() == null || _Ekpl.getPCode().equals("")) {
					_Ekpl.setCustNo(CUSTNO);
					_Ekpl.setPCode(PCODE);
					// LASTSLS1 is truncated to a long and BELI to an int, so a BELI of 2.9 from
					// the server is stored as 2.
					_Ekpl.setLASTSLS1(LASTSLS1.longValue());
					_Ekpl.setBELI(BELI.intValue());
					_Ekpl.createData(_Ekpl);
					
				}else{
					_Ekpl.setCustNo(CUSTNO);
					_Ekpl.setPCode(PCODE);
					_Ekpl.setLASTSLS1(LASTSLS1.longValue());
					_Ekpl.setBELI(BELI.intValue());
					_Ekpl.UpdateData(_Ekpl);
				}
				// Only the fkpl loop sets the success flag, so an empty fkpl with a non-empty
				// forder_t still reports "Update failed".
				sStsInsertDataMaster = true;
			}
			
			// Read after all fkpl rows are written, so a missing forder_t key fails the report but
			// leaves the fkpl changes in place.
			forder_t = GblVariabel.gObjJson.getJSONArray("forder_t");

			Obj_EPARAM _Eparam = new Obj_EPARAM();
			
			// FORDER_T is cleared only when new rows arrived, so an empty array keeps the previous
			// contents instead of wiping them.
			if(forder_t.length()>0){
				//HANYA SEKALI EXECUTE psosql//
				String psosql = "";
				psosql = "DELETE FROM FORDER_T";
				_Eparam.updateParam(psosql);
			}
			
			for (i = 0; i < forder_t.length(); i++) {
				
				JSONObject obj = forder_t.getJSONObject(i);
				// Quotes are doubled in every text value because the INSERT below is built by
				// string concatenation.
				String CUSTNO 	= obj.getString("CUSTNO").replace("'", "''");
				String PCODE 	= obj.getString("PCODE").replace("'", "''");
				String INVNO = obj.getString("INVNO").replace("'", "''");
				Double I_QTY = obj.getDouble("I_QTY");
				String INVDATE = obj.getString("INVDATE").replace("'", "''");
				Double INVAMOUNT = obj.getDouble("INVAMOUNT");
				
				String psosql = "";
				// SFAPO repeats INVNO, and XNO holds the loop index as text, so the first row gets
				// XNO '0'. I_QTY and INVAMOUNT are written unquoted.
				psosql = "INSERT INTO FORDER_T (SFAPO,XNO,CUSTNO,PCODE,INVNO,INVDATE,I_QTY,INVAMOUNT)VALUES('"+INVNO+"','"+i+"','"+CUSTNO+"','"+PCODE+"','"+INVNO+"','"+INVDATE+"',"+I_QTY+","+INVAMOUNT+")";
				_Eparam.updateParam(psosql);
			}

		} catch (JSONException ex) {
			sStsInsertDataMaster = false;
			ex.printStackTrace();
		}

	}

	private void insertWBS_New() {
		int i = 0;

		Log.w("DATA History Sales", "Mulai insert data baru");
		JSONArray fwbs = null;
		Obj_EKPL _EPiutang = new Obj_EKPL();
		try {

			// Each fwbs row is written as an upsert keyed by reservation number, WBS number and
			// product code.
			fwbs = GblVariabel.gObjJson.getJSONArray("fwbs");

			for (i = 0; i < fwbs.length(); i++) {
				JSONObject obj = fwbs.getJSONObject(i);
				Obj_EWBS _Ewbs = new Obj_EWBS();
				// getLong accepts numbers and numeric strings and drops any fraction; a
				// non-numeric value throws JSONException and ends the loop.
				long RESERVASI_NO  = obj.getLong("RESERVASI_NO");
				long WBS_NO 	   = obj.getLong("WBS_NO");
				String WBS_DESC = obj.getString("WBS_DESC");
				String WBS_DESC2 = obj.getString("WBS_DESC2");
				String PCODE 	= obj.getString("PCODE");
				long    SISA_BAGI = obj.getLong("SISA_BAGI");
				String UOM = obj.getString("UOM");
				long SISA_TOTAL = obj.getLong("SISA_TOTAL");
				long QTY = obj.getLong("QTY");
				
				// A stored match leaves a non-empty PCODE, which sends the row to UpdateData;
				// otherwise createData inserts it.
				_Ewbs.getData(RESERVASI_NO, WBS_NO, PCODE);
				if (_Ewbs.getPCODE() ==null || _Ewbs.getPCODE().equals("")) {
					
					_Ewbs.setRESERVASI_NO(RESERVASI_NO);
					_Ewbs.setQTY(QTY);
					_Ewbs.setSISA_BAGI(SISA_BAGI);
					_Ewbs.setUOM(UOM);
					_Ewbs.setPCODE(PCODE);
					_Ewbs.setWBS_DESC(WBS_DESC);
					_Ewbs.setWBS_DESC2(WBS_DESC2);
					_Ewbs.setWBS_NO(WBS_NO);
					_Ewbs.setSISA_BAGI(SISA_BAGI);
					_Ewbs.setSISA_TOTAL(SISA_TOTAL);
					
					_Ewbs.createData(_Ewbs);
					
				}else{
					_Ewbs.setRESERVASI_NO(RESERVASI_NO);
					_Ewbs.setQTY(QTY);
					_Ewbs.setSISA_BAGI(SISA_BAGI);
					_Ewbs.setUOM(UOM);
					_Ewbs.setPCODE(PCODE);
					_Ewbs.setWBS_DESC(WBS_DESC);
					_Ewbs.setWBS_DESC2(WBS_DESC2);
					_Ewbs.setWBS_NO(WBS_NO);
					_Ewbs.setSISA_BAGI(SISA_BAGI);
					_Ewbs.setSISA_TOTAL(SISA_TOTAL);
					
					_Ewbs.UpdateData(_Ewbs);
					
				}
				sStsInsertDataMaster = true;
			}

		} catch (JSONException ex) {
			sStsInsertDataMaster = false;
			ex.printStackTrace();
		}

	}

	// UNTUK MERUBAH DATA MASTER PRODUK
	private void insertMasterProduct() {
		int i = 0;

		Log.w("DATA MASTER", "Mulai insert data baru");
		JSONArray fmaster = null;
		Obj_EMASTER _EMaster = new Obj_EMASTER();
		try {

			// A JSONException on any row stops the loop, and the catch logs i, the index of the
			// failing row. Earlier rows stay written and later ones are not reached.
			fmaster = GblVariabel.gObjJson.getJSONArray("fmaster");
			
			for (i = 0; i < fmaster.length(); i++) {
				JSONObject obj = fmaster.getJSONObject(i);
				String PCODE = obj.getString("PCODE");
				
				// A fresh object for each row keeps fields from the previous product out of this
				// one before getData fills it.
				_EMaster = new Obj_EMASTER();
				_EMaster.getData(PCODE);
				
				// An existing product (non-empty code after getData) is updated in place;
				// otherwise the same fields are set and a new record is created.
				if(_EMaster.getPCode()!=null &&!_EMaster.getPCode().equals("")){
					_EMaster.setPCode(obj.getString("PCODE"));
					_EMaster.setData01(obj.getString("DATA1"));
					_EMaster.setPCodeName(obj.getString("PCODENAME"));
					_EMaster.setUnit1(obj.getString("UNIT1"));
					_EMaster.setUnit2(obj.getString("UNIT2"));
					_EMaster.setUnit3(obj.getString("UNIT3"));
					_EMaster.setConvUnit2(obj.getLong("CONVUNIT2"));
					_EMaster.setConvUnit3(obj.getLong("CONVUNIT3"));
					_EMaster.setSellPrice1(obj.getDouble("SELLPRICE1"));
					_EMaster.setSellPrice2(obj.getDouble("SELLPRICE2"));
					_EMaster.setSellPrice3(obj.getDouble("SELLPRICE3"));
					
					_EMaster.setPbmJual(obj.getDouble("PBMJUAL"));
					_EMaster.setStock(obj.getLong("STOCK"));
					_EMaster.setXStock(obj.getString("XSTOCK"));
					_EMaster.setFlagFocus(obj.getString("FLAGFOCUS"));
					_EMaster.setPrLin(obj.getString("PRLIN"));
					_EMaster.setPPN(obj.getDouble("PPN"));
					_EMaster.setPPNDP(obj.getDouble("PPNDP"));
					_EMaster.setBrand(obj.getString("BRAND"));
					_EMaster.setStockWH(obj.getLong("STOCK_WH"));
					_EMaster.UpdateData(_EMaster);
					
				}else{
					_EMaster.setPCode(obj.getString("PCODE"));
					_EMaster.setData01(obj.getString("DATA1"));
					_EMaster.setPCodeName(obj.getString("PCODENAME"));
					_EMaster.setUnit1(obj.getString("UNIT1"));
					_EMaster.setUnit2(obj.getString("UNIT2"));
					_EMaster.setUnit3(obj.getString("UNIT3"));
					_EMaster.setConvUnit2(obj.getLong("CONVUNIT2"));
					_EMaster.setConvUnit3(obj.getLong("CONVUNIT3"));
					_EMaster.setSellPrice1(obj.getDouble("SELLPRICE1"));
					_EMaster.setSellPrice2(obj.getDouble("SELLPRICE2"));
					_EMaster.setSellPrice3(obj.getDouble("SELLPRICE3"));
					
					_EMaster.setPbmJual(obj.getDouble("PBMJUAL"));
					_EMaster.setStock(obj.getLong("STOCK"));
					_EMaster.setXStock(obj.getString("XSTOCK"));
					_EMaster.setFlagFocus(obj.getString("FLAGFOCUS"));
					_EMaster.setPrLin(obj.getString("PRLIN"));
					_EMaster.setPPN(obj.getDouble("PPN"));
					_EMaster.setPPNDP(obj.getDouble("PPNDP"));
					_EMaster.setBrand(obj.getString("BRAND"));
					_EMaster.setStockWH(obj.getLong("STOCK_WH"));
					_EMaster.createData(_EMaster);
					
				}
				
				sStsInsertDataMaster = true;
			}

		} catch (JSONException ex) {
			sStsInsertDataMaster = false;
			Log.w("DATA Row", Integer.toString(i));
			ex.printStackTrace();
		}

	}

	private void insertWBS() {
		Log.w("DATA WBS", "Mulai insert data baru");
		try {

			// Writes the promotion header and detail arrays in a fixed order: ftpr3_h, then d1,
			// d2, d3, d5 and d6. A missing key stops at that array and leaves the earlier tables
			// already replaced.
			JSONArray ftpr3_h = GblVariabel.gObjJson.getJSONArray("ftpr3_h");
			Obj_ETPR3_H _ETPR3_H = new Obj_ETPR3_H();
			// Each table is cleared only when its array has rows, so an empty array keeps the old
			// data for that table.
			if(ftpr3_h.length()>0){
				//HANYA SEKALI EXECUTE psosql//
				_ETPR3_H.DeleteData();
			}
			
			for (int i = 0; i < ftpr3_h.length(); i++) {
				Obj_ETPR3_H _TH = new Obj_ETPR3_H();
				JSONObject obj = ftpr3_h.getJSONObject(i);
				_TH.setKode(obj.getString("KODE"));
				_TH.setKet(obj.getString("KET"));
				_TH.setFlagType(obj.getString("FLAGTYPE"));
				_TH.setFlagGrup(obj.getString("FLAGGRUP"));
				_TH.setFlgOut(obj.getString("FLGOUT"));
				_TH.setFlagRange(obj.getString("FLAGRANGE"));
				_TH.setPCTpr(obj.getString("PCTPR"));
				_TH.setFlagSyPC(obj.getString("FLAGSYPC"));
				_TH.setFlagJmlPC(obj.getLong("FLAGJMLPC"));
				_TH.setFlagMult(obj.getString("FLAGMULT"));
				_TH.setSellLimit(obj.getDouble("SELLLIMIT"));
				_TH.setMultPercen(obj.getDouble("MULTIPERCENT"));
				_TH.setMultValue(obj.getDouble("MULTVALUE"));
				_TH.setMultQty(obj.getLong("MULTQTY"));
				_TH.setBegDate(obj.getString("BEGDATE"));
				_TH.setEndDate(obj.getString("ENDDATE"));
				_TH.setMinBeli(obj.getLong("MINBELI"));
				_TH.setNBRutto(obj.getLong("NBRUTTO"));
				_TH.setPCTpr1(obj.getString("PCTPR1"));
				_TH.setPCTpr2(obj.getString("PCTPR2"));
				_TH.setPCTpr3(obj.getString("PCTPR3"));
				_TH.setPCTpr4(obj.getString("PCTPR4"));
				_TH.setPCTpr5(obj.getString("PCTPR5"));
				_TH.setPCTpr6(obj.getString("PCTPR6"));
				_TH.setPCTpr7(obj.getString("PCTPR7"));
				_TH.setPCTpr8(obj.getString("PCTPR8"));
				_TH.setPCTpr9(obj.getString("PCTPR9"));
				_TH.setFILE_PROMO(obj.getString("FILE_PROMO"));
				_TH.createData(_TH);
				// Only the header and d1 loops set the success flag; rows in d2, d3, d5 or d6
				// alone leave it false.
				sStsInsertDataMaster = true;
			}
			
			JSONArray ftpr3_d1 = GblVariabel.gObjJson.getJSONArray("ftpr3_d1");
			Obj_ETPR3_D1 _ETPR3_D1 = new Obj_ETPR3_D1();
			if(ftpr3_d1.length()>0){
				_ETPR3_D1.DeleteData();
			}
			
			for (int i = 0; i < ftpr3_d1.length(); i++) {
				Obj_ETPR3_D1 _TD1 = new Obj_ETPR3_D1();
				JSONObject obj = ftpr3_d1.getJSONObject(i);
				_TD1.setKode(obj.getString("KODE"));
				_TD1.setTypeOut(obj.getString("TYPEOUT"));
				_TD1.createData(_TD1);
				sStsInsertDataMaster = true;
			}
			
			JSONArray ftpr3_d2 = GblVariabel.gObjJson.getJSONArray("ftpr3_d2");
			Obj_ETPR3_D2 _ETPR3_D2 = new Obj_ETPR3_D2();
			if(ftpr3_d2.length()>0){
				_ETPR3_D2.DeleteData();
			}
			
			for (int i = 0; i < ftpr3_d2.length(); i++) {
				Obj_ETPR3_D2 _TD2 = new Obj_ETPR3_D2();
				JSONObject obj = ftpr3_d2.getJSONObject(i);
				_TD2.setKode(obj.getString("KODE"));
				_TD2.setGrupOut(obj.getString("GRUPOUT"));
				_TD2.createData(_TD2);
			}
			
			JSONArray ftpr3_d3 = GblVariabel.gObjJson.getJSONArray("ftpr3_d3");
			Obj_ETPR3_D3 _ETPR3_D3 = new Obj_ETPR3_D3();
			if(ftpr3_d3.length()>0){
				_ETPR3_D3.DeleteData();
			}
			
			for (int i = 0; i < ftpr3_d3.length(); i++) {
				Obj_ETPR3_D3 _TD3 = new Obj_ETPR3_D3();
				JSONObject obj = ftpr3_d3.getJSONObject(i);
				_TD3.setKode(obj.getString("KODE"));
				_TD3.setCustNo(obj.getString("CUSTNO"));
				_TD3.createData(_TD3);
			}
			
			JSONArray ftpr3_d5 = GblVariabel.gObjJson.getJSONArray("ftpr3_d5");
			Obj_ETPR3_D5 _ETPR3_D5 = new Obj_ETPR3_D5();
			if(ftpr3_d5.length()>0){
				_ETPR3_D5.DeleteData();
			}
			
			for (int i = 0; i < ftpr3_d5.length(); i++) {
				Obj_ETPR3_D5 _TD5 = new Obj_ETPR3_D5();
				JSONObject obj = ftpr3_d5.getJSONObject(i);
				_TD5.setKode(obj.getString("KODE"));
				_TD5.setXNo(obj.getString("XNO"));
				_TD5.setMinRange(obj.getLong("MINRANGE"));
				_TD5.setMaxRange(obj.getLong("MAXRANGE"));
				_TD5.setTPercent(obj.getDouble("TPERCENT"));
				_TD5.setTValue(obj.getDouble("TVALUE"));
				_TD5.setTQty(obj.getLong("TQTY"));
				_TD5.setTXQty(obj.getString("TXQTY"));
				_TD5.createData(_TD5);
			}
			
			JSONArray ftpr3_d6 = GblVariabel.gObjJson.getJSONArray("ftpr3_d6");
			Obj_ETPR3_D6 _ETPR3_D6 = new Obj_ETPR3_D6();
			if(ftpr3_d6.length()>0){
				_ETPR3_D6.DeleteData();
			}
			
			for (int i = 0; i < ftpr3_d6.length(); i++) {
				Obj_ETPR3_D6 _TD6 = new Obj_ETPR3_D6();
				JSONObject obj = ftpr3_d6.getJSONObject(i);
				_TD6.setKode(obj.getString("KODE"));
				_TD6.setPCode(obj.getString("PCODE"));
				_TD6.setMinRP(obj.getDouble("MINRP"));
				_TD6.setMinQty(obj.getLong("MINQTY"));
				_TD6.setXMinQty(obj.getString("XMINQTY"));
				_TD6.setFlagAda(obj.getString("FLAGADA"));
				_TD6.createData(_TD6);
			}

		} catch (JSONException ex) {
			// Tables already cleared and rewritten before the exception stay as they are; only the
			// flag is reset.
			sStsInsertDataMaster = false;
			ex.printStackTrace();
		}

	}
}
