/*
 * Lists the salesman's customers for the day from Obj_ERUTE rows filtered by FR.FLAG ('R' or 'N'),
 * optionally narrowed by keyword or visit status, and decorates each row with icons for visit
 * state, overdue grade, delivery verification and the active customer. Tapping a row runs a gate:
 * the GblVariabel.iTimeVisit state (skipped when FORM_VISIT_HIDE is "Y"), then the active customer
 * held in Obj_EPARAM, then whether an Obj_ECUSTCARD1 record exists. It then either opens
 * Custcard_tabmenu or asks to start a visit. Starting a visit may take a camera photo first;
 * onActivityResult uses sCekCamera to tell photo from barcode results before sSave records the
 * visit.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.menucustcard.MenuCustCardActivity;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DailySalesman extends Activity {
	
	Obj_ERUTE ObjRute;
	Obj_ECUSTMST ObjCustMst;
	Obj_ECUSTCARD1 ObjCusCard1;
	Obj_EPARAM ObjParam;
	
	/**
	 * Rows currently shown; list positions index straight into it, so it must only be replaced
	 * together with a FillGrid call.
	 */
	private ArrayList<Obj_ERUTE> lstRuteOlt;
	
	ListView lstView;
	EditText txtKeyWord;
	String sWhere;
	Intent mIntent;
	HashMap<String, String> map;
	ArrayList<HashMap<String, String>> list0;
	HashMap<String, Object> map1;
	ArrayList<HashMap<String, Object>> list1;
	
	/**
	 * Current flag, "R" or "N"; the keyword search and onResume reuse it so the chosen filter
	 * survives them.
	 */
	String sRute;
	
	String strQuery, strCustno;
	String[] lstKeys = new String[] {
			"Customer Id", "Customer Name" };
	SimpleAdapter adpGridView;
	private TextView textView2;
	private Button Button05;
	private Button Button01;
	private Button Button02;
	private Button Button04;
	private Button Button03;
	private TextView textView3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera branch of onActivityResult also reads _path and strCustno.
		if (savedInstanceState != null) {
			sCekCamera = savedInstanceState.getBoolean("sCekCamera", false);
			_path = savedInstanceState.getString("_path");
			strCustno = savedInstanceState.getString("strCustno");
		}
		
		setContentView(R.layout.transaction_daily_sales);
		
		sRute="R";
		InitControl();
		// gMenuSort 4 sends onResume, which runs right after onCreate, to its default query, so
		// the list built here is rebuilt with the same rows.
		GblVariabel.gFlagTransFile="G";
		GblVariabel.gMenuSort=4;
		
		this.ObjCusCard1=new Obj_ECUSTCARD1();
		this.ObjRute=new Obj_ERUTE();
		this.ObjParam=new Obj_EPARAM();
		
		this.lstRuteOlt=new ArrayList<Obj_ERUTE>();
		this.lstRuteOlt=this.ObjRute.getDataList("WHERE FR.FLAG = 'R' ORDER BY TP DESC");
		
		this.ObjCustMst=new Obj_ECUSTMST();
		
		// "All" makes BtnSearch_Click a keyword search and the hint show the all text; any other
		// value turns the search button into a QR scan.
		GblVariabel.gMenuSearch="All";
		
		FillGrid();
		
	}
	
	private void InitControl(){
		
		txtKeyWord = (EditText) findViewById(R.id.editText1);
		txtKeyWord.setText(Translate.translateObject.getAll());
		
		lstView = (ListView) findViewById(R.id.listView1);
		
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getKeyword());
		
		textView3 = (TextView) findViewById(R.id.textView3);
		textView3.setText(Translate.translateObject.getList_visit());
		
		Button05 = (Button) findViewById(R.id.Button05); 
		Button05.setText(Translate.translateObject.getRute());
		
		Button01 = (Button) findViewById(R.id.Button01); 
		Button01.setText(Translate.translateObject.getNon_rute());
		
		Button02 = (Button) findViewById(R.id.Button02); 
		Button02.setText(Translate.translateObject.getFilter());
		
		Button04 = (Button) findViewById(R.id.Button04); 
		Button04.setText(Translate.translateObject.getSearch());
		
		Button03 = (Button) findViewById(R.id.Button03); 
		Button03.setText(Translate.translateObject.getBack());
		
	}
	
	
	/**
	 * Unlike the onCreate and onResume default for 'R', this query has no ORDER BY TP DESC, so
	 * rows come back in the query's natural order.
	 */
	public void BtnRute(View v) {
		txtKeyWord.setText("");
		this.lstRuteOlt.clear();
		sRute="R";
		sWhere = "WHERE FR.FLAG = 'R'";
		this.lstRuteOlt=this.ObjRute.getDataList(sWhere);
		FillGrid();
	}
	
	public void BtnNonRute(View v) {
		txtKeyWord.setText("");
		this.lstRuteOlt.clear();
		
		sRute="N";
		sWhere = "WHERE FR.FLAG = 'N'";
		this.lstRuteOlt=this.ObjRute.getDataList(sWhere);
		FillGrid();
	}
	
	/**
	 * On return onResume reads GblVariabel.gMenuSort to choose the status filter and then resets
	 * it to 4.
	 */
	public void BtnSort(View v) {
		
		Intent i = new Intent();
		GblVariabel.gMenuSelected=3;
		i.setClass(getBaseContext(), MenuCustCardActivity.class);
		startActivity(i);
		
	}
	
	/**
	 * The returning onResume reads GblVariabel.gMenuSearch to set the hint, and BtnSearch_Click
	 * reads it to pick keyword or scan.
	 */
	public void BtnSearch(View v) {
		Intent i = new Intent();
		GblVariabel.gMenuSelected=4;
		i.setClass(getBaseContext(), MenuCustCardActivity.class);
		startActivity(i);
		
	}
	
	/**
	 * Set in showDialog and written as the last field of the GPS log line in sSave; -1 when the
	 * battery intent lacks the level extra.
	 */
	int rawlevelBattery;

	/**
	 * Asks whether to start a visit for strCustId, showing the customer's number, name and first
	 * address line from Obj_ECUSTMST. Yes either saves straight away or first takes a photo; No
	 * only closes the dialog.
	 */
	public void showDialog(final String strCustId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.penjualan);
		builder.setTitle(Translate.translateObject.getDaily_pc());
		
		this.ObjCustMst.getData(strCustId);
		
		// Get Baterai
		Intent batteryIntent = getApplicationContext().registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Variabel rawlevel berisi level batrai dan nilainya adalah integer.
		rawlevelBattery = batteryIntent.getIntExtra("level", -1);
		
		builder.setMessage(Translate.translateObject.getMulai_kunjungan() + " : " + strCustId + " - " + this.ObjCustMst.getCustName().toString()
				+ " - " + this.ObjCustMst.getCustAdd1().toString() + " ?");
		
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Kept in a field because the photo result arrives later in onActivityResult, and
				// saved in onSaveInstanceState in case the activity is recreated meanwhile.
				strCustno = strCustId;
				MOBILE_CONFIG config = new MOBILE_CONFIG();
				// When XFOTO_CEKIN is "Y" the photo is skipped and the visit is saved at once.
				if (config.isVisible("XFOTO_CEKIN").equals("Y")) {
					sSave(strCustno);
				} else {
					// Example: distributor D1, salesman S2, customer C3 give D1-S2-C3-VISIT.jpg
					// under EskaMobile/FotoSurvey on external storage.
					sFotoName = GblVariabel.strDistID + "-"
							+ GblVariabel.strSlsNo + "-" + strCustId
							+ "-VISIT.jpg";
					_path = Environment.getExternalStorageDirectory()
							+ "/EskaMobile/FotoSurvey/" + sFotoName;
					
					// Marks request code 0 as a camera launch so onActivityResult takes the photo
					// branch.
					sCekCamera = true;
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent, 0);
				}
			}
		});
		
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
			}
		});
		
		builder.show();
	}

	/**
	 * In keyword mode, e.g. keyword ab on route R gives WHERE (FR.CUSTNO LIKE '%ab%' OR
	 * FC.Custname LIKE '%ab%') AND FR.FLAG = 'R'.
	 */
	public void BtnSearch_Click(View v) {
		
		if (GblVariabel.gMenuSearch.equals("All")) {
			
			this.lstRuteOlt.clear();
			
			// escape quotes so the keyword stays a literal inside the query
			String strFilter = this.txtKeyWord.getText().toString().replace("'", "''");
			this.sWhere = "WHERE (FR.CUSTNO LIKE '%" + strFilter + "%' OR FC.Custname LIKE '%"
					+ strFilter + "%') AND FR.FLAG = '" + sRute + "'";
			
			this.lstRuteOlt = this.ObjRute.getDataList(this.sWhere);
			FillGrid();
		} else {
			// Cleared so onActivityResult handles the request code 0 result as a scan, not a
			// photo.
			sCekCamera = false;
			
			Intent intent = new Intent(
					"com.google.zxing.client.android.SCAN");
			intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
			startActivityForResult(intent, 0);
		}
		
	}

	
	/**
	 * Builds one map per lstRuteOlt row, in the same order, and binds it to
	 * row_transaction_daily_sales, then installs the tap handler that starts or resumes a visit.
	 */
	public void FillGrid(){
		list0 = new ArrayList<HashMap<String, String>>();
		list1= new ArrayList<HashMap<String, Object>>();
		
		// The active customer number is loaded once and compared with every row's trimmed customer
		// number to place the truck icon.
		this.ObjParam.getData();
		String strStsLastCust="";
		if(this.ObjParam.getActCust()!=null && !this.ObjParam.getActCust().trim().equals(""))
		{
			strStsLastCust=this.ObjParam.getActCust().toString().trim();
		}
		
		for (int i = 0; i < lstRuteOlt.size(); i++) {
			map1 = new HashMap<String, Object>();
			Obj_ERUTE ObjTemp = lstRuteOlt.get(i);
			
			map1.put("No", (i + 1) + "  ");
			// Null or empty ST_VISIT shows play, T or M shows pause, S shows stop; any other value
			// leaves sIcon unset.
			if (ObjTemp.getST_VISIT() == null || ObjTemp.getST_VISIT().equals("")) {
				
				map1.put("sIcon", R.drawable.play32);
			}
			if ("T".equals(ObjTemp.getST_VISIT())
					|| "M".equals(ObjTemp.getST_VISIT())) {
				
				map1.put("sIcon", R.drawable.pause);
			}
			if ("S".equals(ObjTemp.getST_VISIT())) {
				
				map1.put("sIcon", R.drawable.stop32);
			}
			
			// Grade Piutang
			Obj_EPIUTANG ObjHutang = new Obj_EPIUTANG();
			// Info1 must hold an integer string, since Integer.parseInt throws on anything else.
			// With OVD 30, OVD2 60, OVD3 90: 20 gives green, 45 yellow, 75 and 120 red.
			if(ObjTemp.getInfo1()!=null	&& !ObjTemp.getInfo1().toString().trim().equals(""))
			{
				int iUtang=Integer.parseInt(ObjTemp.getInfo1().toString().trim());
				if (iUtang<=this.ObjParam.getOVD())					
					map1.put("sIcon1", R.drawable.greenball);
				else if (iUtang<=this.ObjParam.getOVD2())
					map1.put("sIcon1", R.drawable.yelball);
				else if (iUtang<=this.ObjParam.getOVD3())
					map1.put("sIcon1", R.drawable.redball);
				else if (iUtang>this.ObjParam.getOVD3())
					map1.put("sIcon1", R.drawable.redball);

			}else
			{
				map1.put("sIcon1", null);
			}
				
			
			//Cek Verifikasi
			Obj_EDELIVER_D ObjVerif = new Obj_EDELIVER_D();
			// Any verification rows for this customer show the delivery truck icon.
			if(ObjVerif.getDataListVerifkasi(ObjTemp.getCustNo()).size()>0)
			{
				map1.put("sIcon3", R.drawable.icon_truck);
			}else
				map1.put("sIcon3", null);
			
			String sAlamat="";
			String sNamePurpose="";
			if(ObjTemp.getCustAdd()!=null)
				sAlamat=ObjTemp.getCustAdd();
			if(ObjTemp.getPURPOSE()!=null)
				sNamePurpose=ObjTemp.getPURPOSE();
			
			map1.put("custId", ObjTemp.getCustNo());
			map1.put("custName", ObjTemp.getCustName());
			
			// Address and purpose keys are only put when non-empty, so those text views get no
			// value from the map otherwise.
			if(!sAlamat.equals(""))
				map1.put("custAdd", sAlamat);
			
			if(strStsLastCust.equals(ObjTemp.getCustNo().trim()))
				map1.put("sIcon2", R.drawable.truck);
			
			if(!sNamePurpose.equals(""))
				map1.put("purPose", sNamePurpose);
			
			list1.add(map1);
		}
		
		// Keys and view ids pair up by index, so both arrays must keep the same order and length.
		adpGridView = new SimpleAdapter(this, list1,
				R.layout.row_transaction_daily_sales,
				new String[] { "sIcon", "custId", "custName", "sIcon1", "sIcon2", "custAdd", "No", "sIcon3", "purPose" }, new int[] {
						androidx.work.R.id.icon, androidx.work.R.id.title, R.id.alamat, R.id.ImageView01,
						R.id.iconmobil, R.id.textView1, R.id.textView2, R.id.imageView1, R.id.textView3 });
		
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, 
					int position, long id) {
				
				// Valid because the adapter was built from this same list in the same order.
				String strCustId=lstRuteOlt.get(position).getCustNo();
				
				ObjCustMst = new Obj_ECUSTMST();
				ObjCustMst.getData(strCustId);
				
				ObjRute.getData(strCustId);
				GblVariabel.strRute=ObjRute.getFlag();
				
				// cek AppConfig
				MOBILE_CONFIG config = new MOBILE_CONFIG();
				// "Y" skips the iTimeVisit check; the block below is otherwise the same gate as
				// the else branch, so changes must go into both.
				if (config.isVisible("FORM_VISIT_HIDE").equals("Y")) {
					
					ObjParam.getData();
					// While an active customer is stored, only that customer can be opened;
					// tapping any other shows an alert naming the active one.
					if (ObjParam.getActCust() != null  && !ObjParam.getActCust().trim().equals("")) {
						if (ObjParam.getActCust().equals(strCustId)){
							
							// cek Customer exist pada CustCard1
							mIntent = new Intent();
							mIntent.putExtra("strCustId", strCustId);
							
							// A finished visit (S) is not made active again.
							if(!ObjRute.getST_VISIT().equals("S"))
								// simpan [strCustId] pada ParamDist sebagai customer yg aktif
								ObjParam.setUpdateActCust(strCustId);
							
							// An existing card means the visit was started before: refresh
							// coordinates when a fix exists, back up the database and open the tab
							// menu; otherwise offer to start the visit.
							if (ObjCusCard1.isExist(strCustId)) {
								// update koordinat
								GblFunction.GetCoordinate1(getBaseContext());
								// A null or "0.0" latitude is treated as no fix, so stored
								// coordinates are kept.
								if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0.0")) {
									ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), strCustId.trim());
								}
								GblFunction.BackUpDB();
								
								GblVariabel.strCustNo=lstRuteOlt.get(position).getCustNo();
								
								mIntent.setClass(getApplicationContext(), Custcard_tabmenu.class);
								startActivity(mIntent);
							}else {
								// tampilkan Pop-up start custcard
								
								showDialog(strCustId);
							}
						} else {
							
							// ObjCustMst is reloaded with the active customer so the alert can
							// show its number and name.
							ObjCustMst.getData(ObjParam.getActCust().toString());
							
							GblFunction.showDialog(lstView, Translate.translateObject.getDaily_pc(), ObjCustMst.getCustno().toString() + " - "
									+ ObjCustMst.getCustName().toString() + " : " + Translate.translateObject.getMasih_aktif(), R.drawable.alert);
						}
					} else {
						// act cust still ""
						if (ObjCusCard1.isExist(strCustId)) {
							mIntent = new Intent();
							mIntent.putExtra("strCustId", strCustId);
							
							if(!ObjRute.getST_VISIT().equals("S"))
								ObjParam.setUpdateActCust(strCustId);
							
							// update koordinat
							GblFunction.GetCoordinate1(getBaseContext());
							if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0.0")) {
								ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), strCustId.trim());
							}
							GblVariabel.strCustNo=lstRuteOlt.get(position).getCustNo();
							GblFunction.BackUpDB();
							
							mIntent.setClass(getApplicationContext(), Custcard_tabmenu.class);
							startActivity(mIntent);						} else {
								// tampilkan Pop-up start custcard
								GblVariabel.strCustNo=strCustId;
								showDialog(strCustId);
							}
					}
				} 
				else {
					
					
					// iTimeVisit 0 and 3 each block the tap with their own alert; every other
					// value continues to the active-customer gate below.
					if(GblVariabel.iTimeVisit==0){
						
						GblFunction.showDialog(lstView, Translate.translateObject.getDaily_pc(), Translate.translateObject.getStarttime_yetactivated(), R.drawable.alert);
					}else if(GblVariabel.iTimeVisit==3){
						
						GblFunction.showDialog(lstView, Translate.translateObject.getDaily_pc(), Translate.translateObject.getCompletiontime_isactivated(), R.drawable.alert);
					}else{
						
						ObjParam.getData();
						if (ObjParam.getActCust() != null  && !ObjParam.getActCust().trim().equals("")) {
							if (ObjParam.getActCust().equals(strCustId)){
								
								// cek Customer exist pada CustCard1
								mIntent = new Intent();
								mIntent.putExtra("strCustId", strCustId);
								
								if(!ObjRute.getST_VISIT().equals("S"))
									// simpan [strCustId] pada ParamDist sebagai customer yg aktif
									ObjParam.setUpdateActCust(strCustId);
								
								if (ObjCusCard1.isExist(strCustId)) {
									// update koordinat
									GblFunction.GetCoordinate1(getBaseContext());
									if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0.0")) {
										ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), strCustId.trim());
									}
									GblFunction.BackUpDB();
									
									GblVariabel.strCustNo=lstRuteOlt.get(position).getCustNo();
									
									mIntent.setClass(getApplicationContext(), Custcard_tabmenu.class);
									startActivity(mIntent);
								}else {
									// tampilkan Pop-up start custcard
									
									showDialog(strCustId);
								}
							} else {
								
								ObjCustMst.getData(ObjParam.getActCust().toString());
								
								GblFunction.showDialog(lstView, Translate.translateObject.getDaily_pc(), ObjCustMst.getCustno().toString() + " - "
										+ ObjCustMst.getCustName().toString() + " : " + Translate.translateObject.getMasih_aktif(), R.drawable.alert);
							}
						} else {
							// act cust still ""
							if (ObjCusCard1.isExist(strCustId)) {
								mIntent = new Intent();
								mIntent.putExtra("strCustId", strCustId);
								
								if(!ObjRute.getST_VISIT().equals("S"))
									ObjParam.setUpdateActCust(strCustId);
								
								// update koordinat
								GblFunction.GetCoordinate1(getBaseContext());
								if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0.0")) {
									ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), strCustId.trim());
								}
								GblVariabel.strCustNo=lstRuteOlt.get(position).getCustNo();
								
								GblFunction.BackUpDB();
								
								mIntent.setClass(getApplicationContext(), Custcard_tabmenu.class);
								startActivity(mIntent);
							} else {
								// tampilkan Pop-up start custcard
								GblVariabel.strCustNo=strCustId;
								showDialog(strCustId);
							}
						}
					}
				}
			}
		});
	}
	
	public void BtnExit(View v) {
		finish();
	}
	
	
	protected String _path;
	String sFotoName;
	boolean sCekCamera;
	
	/**
	 * Starts a visit: records the card with the current time and route flag, makes the customer
	 * active, marks ST_VISIT "M", logs timing and GPS, backs up the database and opens
	 * Custcard_tabmenu. GblVariabel.strCustNo is set first because the calls below read it.
	 */
	private void sSave(String strId) {
		
		this.mIntent = new Intent();
		this.mIntent.putExtra("strCustId", strId);
		GblVariabel.strCustNo = strId;
		
		Obj_ERUTE rtClass = new Obj_ERUTE();
		rtClass.getData(strId);
		GblVariabel.strRute = rtClass.getFlag();
		
		// create / simpan waktu Flag
		this.ObjCusCard1.createCustCard1(GblVariabel.strCustNo, GblFunction.getDateTime1(), rtClass.getFlag());
		// simpan [strCustId] pada ParamDist sebagai customer yg aktif
		this.ObjParam.setUpdateActCust(strId);
		// "M" is one of the states FillGrid shows with the pause icon.
		rtClass.updateRuteStsVisit(GblVariabel.strCustNo, "M");
		
		// Refreshes GblVariabel.gLat and gLng, which the timing record, coordinate update and GPS
		// log read next.
		GblFunction.GetCoordinate1(getBaseContext());
		
		// Waktu Start Kunjungan 1st.
		Obj_EVISIT objVisit = new Obj_EVISIT();
		// Only when no start time has been recorded yet is a timing record created, using "0.0"
		// for any missing coordinate.
		if (objVisit.getData().getTmGo().equals("")) {
			new Obj_EVISIT().createTimeVisit(GblFunction.getDateTime1(), Long.toString(0),
					GblVariabel.gLat != null ? GblVariabel.gLat.toString().trim() : "0.0",
					GblVariabel.gLng != null ? GblVariabel.gLng.toString().trim() : "0.0", "");
		}
		
		// update koordinat
		if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0.0")) {
			// With a fix, one line date|lat|lng|custno|battery is appended to
			// GPS_<dist>_<sales>_<trans date without hyphens>.txt under EskaMobile/logGPS.
			ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), strId.trim());	
		
			
			String sNamaFile = "GPS_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_"
					+ GblVariabel.strTgltrans.replace("-", "").trim() + ".txt";
			String sPathFolder = GblVariabel.getStorageCard + "/EskaMobile/logGPS/" + sNamaFile;
			
			File file = new File(sPathFolder);
			
			try {
				
				// FileWriter opens in append mode, so each started visit adds a line; a missing
				// folder makes createNewFile throw, and the IOException is only printed.
				if (!file.exists())
					file.createNewFile();
				
				if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0")) {
					FileWriter fw = new FileWriter(sPathFolder, true);
					BufferedWriter bw = new BufferedWriter(fw);
					bw.write(GblFunction.getDateTime1() + "|" + GblVariabel.gLat + "|"
							+ GblVariabel.gLng + "|" + GblVariabel.strCustNo + "|" + rawlevelBattery + "\n");
					// Closing flushes the buffered line to the file.
					bw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		GblFunction.BackUpDB();
		
		mIntent.setClass(getApplicationContext(), Custcard_tabmenu.class);
		startActivity(mIntent);
		
	}

	/**
	 * Request code 0 is shared by the camera capture and the barcode scan, so sCekCamera, set just
	 * before each launch, decides which branch handles the result. Only a cancelled scan shows a
	 * toast.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Match the request 'pic id with requestCode
		if (requestCode == 0) {
			// No output location is passed to the camera, so the photo comes back as the small
			// bitmap in the "data" extra; it is written as JPEG quality 60 to _path, and the visit
			// is saved only if writing succeeds.
			if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {

				Bitmap bp = (Bitmap) intent.getExtras().get("data");
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, "title");
				values.put(MediaStore.Images.Media.BUCKET_ID, "test");
				values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");

				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				Uri uri = null;
				uri = Uri.fromFile(new File(_path));

				try {

					OutputStream outputStream = getContentResolver()
							.openOutputStream(uri);
					bp.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
					outputStream.close();
					bp.recycle();

					sSave(strCustno);

				} catch (IOException ex) {
					ex.printStackTrace();
					Toast.makeText(this, "Photo could not be saved!", Toast.LENGTH_LONG).show();
				}
			}
			else if (resultCode == RESULT_CANCELED && !sCekCamera) {

				Toast toast = Toast.makeText(this,"Scan was Cancelled!", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();

			}

			else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {

				// A scan only shows its contents in a dialog; it does not start a visit.
				String contents = intent.getStringExtra("SCAN_RESULT");
				String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
				GblFunction.showDialog1(this, "Daily Salesman", "Mulai kunjungan "
						+ contents, R.drawable.penjualan);
			}

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These three fields are restored in onCreate so a photo result after recreation still
		// finds its path and customer.
		outState.putBoolean("sCekCamera", sCekCamera);
		outState.putString("_path", _path);
		outState.putString("strCustno", strCustno);
	}

	/**
	 * Runs on every return, so it replaces any keyword search result with the list chosen by sRute
	 * and gMenuSort.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if (GblVariabel.gMenuSearch.equals("All")){
			txtKeyWord.setHint(Translate.translateObject.getAll());
		}else {
			txtKeyWord.setHint(Translate.translateObject.getBarcode());
		}
		
		this.lstRuteOlt.clear();
		
		// gMenuSort 0 lists unvisited, 1 in progress (T or M), 2 finished (S), 3 any non-empty
		// status in descending order; anything else uses the default per-route query.
		if(GblVariabel.gMenuSort == 0){
			this.sWhere = "WHERE FR.FLAG = '" + sRute + "' AND ST_VISIT = ''";
		}else if(GblVariabel.gMenuSort == 1){
			this.sWhere = "WHERE FR.FLAG = '" + sRute + "' AND (ST_VISIT = 'T' OR ST_VISIT = 'M')";
		}else if(GblVariabel.gMenuSort == 2){
			this.sWhere = "WHERE FR.FLAG = '" + sRute + "' AND ST_VISIT = 'S'";
		}else if(GblVariabel.gMenuSort == 3){
			this.sWhere = "WHERE FR.FLAG = '" + sRute + "' AND (FR.ST_VISIT != '' AND FR.ST_VISIT NOT NULL) ORDER BY ST_VISIT DESC";
		}else{
			
			if(sRute.equals("R"))
				this.sWhere = "WHERE FR.FLAG = 'R' ORDER BY TP DESC";
			else
				this.sWhere = "WHERE FR.FLAG = 'N'";
		}
		
		this.lstRuteOlt=this.ObjRute.getDataList(sWhere);
        FillGrid();
        
        // Resetting to 4 makes later resumes use the default query until the sort menu is used
        // again.
        GblVariabel.gMenuSort=4;//set kembali
	}

	/**
	 * Back, camera, call and home keys are consumed, so BtnExit is the way out of this screen; all
	 * other keys return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
		
	}
}
