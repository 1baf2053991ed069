/*
 * Shows the order summary for the canvas document in GblVariabel.strDocNo and lets the user save
 * the visit, move on, or send the order as an upload file. onCreate loads the document's D1 lines,
 * and FillForm walks them through GblFunction.BPDiscPCode, which reads and writes shared
 * GblVariabel fields. FillForm turns those results and the string map from the Intent's "data"
 * extra into label/amount rows in lstalmag, which FillGrid then binds to lstOrder. The two promo
 * buttons rebind lstPromo with D3 money rows or D2 product rows. sSave updates the customer-card
 * and visit-time records before the screen moves to CanvasDetail2, and the confirm dialog builds a
 * transfer file with CreateFileTransfer before opening UploadFile.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_D2;
import com.solbetra.entity.Obj_EJUAL_D3;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class CanvasDetail extends Activity {
	 ListView lstOrder,lstPromo;
	   EditText TxtCustNo;
		private ArrayList<HashMap<String, Object>> lstGridRealOrder;
		HashMap<String, Object> mapGrid;
		SimpleAdapter adpGridView;
		/**
		 * sTDisc and sTPcp are only ever added to, in FillForm's loop, so they hold totals over
		 * every D1 line of the document.
		 */
		double  sTDisc = 0.0, sTPcp = 0.0, sTDiscA = 0.0, sTPcpA = 0.0, sTotalPPN =0.0;
		
		   /**
		    * r is reused as a scratch row, and lstalmag collects the rows FillGrid shows, in the
		    * order FillForm adds them.
		    */
		   ListCustCards r =new ListCustCards();
		   ArrayList<ListCustCards> lstalmag =new ArrayList<ListCustCards>();
		   
		
	    private ArrayList<Obj_EJUAL_D1> lstProdOrder;
	    private ArrayList<Obj_EJUAL_D2> lstProdOrder2;
	    private ArrayList<Obj_EJUAL_D3> lstProdOrder3;
	    private ArrayList<HashMap<String, Object>> lstGridPromo;
		HashMap<String, Object> mapGridPromo;
	    private Obj_EJUAL_D1 ObjOrderD1;
	    private Obj_EJUAL_D2 ObjOrderD2;
	    private Obj_EJUAL_D3 ObjOrderD3;
	    private Obj_EMASTER ObjMaster; 
	    
	    /**
	     * Filled from the Intent's "data" extra in FillForm and later read by sSave
	     * ("strOrderNo"), so FillForm has to run before any save.
	     */
	    private HashMap<String, String> data;
	    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	        setContentView(R.layout.transaction_canvas_detail);
	        setTitle("Canvas");
	        
	        InitControl();
	        
	        ObjOrderD1 = new Obj_EJUAL_D1();
	        ObjOrderD2 = new Obj_EJUAL_D2();
	        ObjOrderD3 = new Obj_EJUAL_D3();
	        ObjMaster = new Obj_EMASTER();
	        lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
	        lstProdOrder2 = new ArrayList<Obj_EJUAL_D2>();
	        lstProdOrder3 = new ArrayList<Obj_EJUAL_D3>();
	        // Replaces the empty list with the stored D1 lines of the current document, and
	        // FillForm iterates over them.
	        lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
	        
	        // FillForm must come first because it fills lstalmag, which FillGrid binds.
	        FillForm();
	        FillGrid();
	}
	
	private void InitControl() {
		TxtCustNo = (EditText)findViewById(R.id.TxtCustNo);
		lstPromo = (ListView)findViewById(R.id.listView1);
		lstOrder = (ListView)findViewById(R.id.listView2);
		
	}
	 /**
	  * Rebuilds the promo list from the document's D3 rows. Each row holds the product code, the
	  * name from the product master and the promo amount formatted as currency, and the new list
	  * replaces whatever adapter BtnProd_Click set.
	  */
	 public void BtnUang_Click(View target){
		   lstGridPromo = new ArrayList<HashMap<String,Object>>();
		   lstProdOrder3.clear();
		   
		   lstProdOrder3 =ObjOrderD3.getDataList(GblVariabel.strDocNo);
		   
		   for(Obj_EJUAL_D3 ds : lstProdOrder3){
			   mapGridPromo = new HashMap<String, Object>();
				mapGridPromo.put("ProdId", ds.getPCode());
				
				
				Obj_EMASTER eM;
				// The master record that getData returns also replaces ObjMaster, so the next
				// lookup is called on that returned object.
				eM = ObjMaster = ObjMaster.getData(ds.getPCode());
				mapGridPromo.put("ProdName", eM.getPCodeName());
				mapGridPromo.put("Qty", GblFunction.toCurrency1(ds.getProAmount()));
				lstGridPromo.add(mapGridPromo);
		   }
		   
		   adpGridView = new SimpleAdapter(CanvasDetail.this, lstGridPromo,
				   R.layout.row_record_piutang, 
				   new String[] { "ProdId", "ProdName", "Qty" },
					new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });
				
				lstPromo.setAdapter(adpGridView);
				
	   }
	   
	   /**
	    * Works like BtnUang_Click but reads D2 rows and shows the raw promo quantity without
	    * currency formatting.
	    */
	   public void BtnProd_Click(View target){
		   lstGridPromo = new ArrayList<HashMap<String,Object>>();
		   lstProdOrder2.clear();
		   
		   lstProdOrder2 =ObjOrderD2.getDataList(GblVariabel.strDocNo);
		   for(Obj_EJUAL_D2 ds : lstProdOrder2){
			   mapGridPromo = new HashMap<String, Object>();
				mapGridPromo.put("ProdId", ds.getPCode());
				
				
				Obj_EMASTER eM;
				eM = ObjMaster = ObjMaster.getData(ds.getPCode());
				mapGridPromo.put("ProdName", eM.getPCodeName());
				mapGridPromo.put("Qty", ds.getXQtyPro());
				lstGridPromo.add(mapGridPromo);
		   }
		   
		   adpGridView = new SimpleAdapter(CanvasDetail.this, lstGridPromo,
				   R.layout.row_record_piutang, 
				   new String[] { "ProdId", "ProdName", "Qty" },
					new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });
				
				lstPromo.setAdapter(adpGridView);
		   
	   }
	   public void BtnNext(View target) {
		    // sSave returns early when the document has no customer card, and CanvasDetail2 is
		    // still started in that case.
		    sSave();
			
			Intent myIntent = new Intent();
			myIntent.setClass(getBaseContext(), CanvasDetail2.class);
			
			startActivity(myIntent);
		}
    /**
     * For each D1 line, clears the shared BP globals, lets BPDiscPCode fill them, adds up the BP
     * amount and works out the line's extra discount. It then adds seven summary rows built from
     * those sums and the Intent's data map.
     */
    private void FillForm() {
    	GblVariabel.gTBPAmount =0;
    	TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		Obj_EMASTER eProd;
		double TotalBPAmount= 0;
		
		for(int xj = 0; xj < lstProdOrder.size(); xj++){
			Obj_EJUAL_D1 xD = lstProdOrder.get(xj);
			sTPcpA = xD.getPcp();
			
			eProd = ObjMaster = new Obj_EMASTER();
			eProd.getData(xD.getPCode());
			
			// Every BP output global is zeroed per line, so values left over from the previous
			// line cannot leak into this line's result.
			GblVariabel.gTBPDisc = 0;GblVariabel.gTBPDiscD1 = 0;
			GblVariabel.gTBPDiscD2 = 0; GblVariabel.gTBPDiscD3 = 0;
			GblVariabel.gTBPDiscD4 = 0;GblVariabel.gTBPDiscD5 = 0;
			GblVariabel.gTBPDiscP1 = 0; GblVariabel.gTBPDiscP2 = 0;
			GblVariabel.gTBPDiscP3 = 0;GblVariabel.gTBPDiscP4 = 0;
			GblVariabel.gTBPDiscP5 = 0;
			GblVariabel.gTBPAmountD = 0; 
			GblVariabel.gTBPAmountP = 0;
			GblVariabel.gTBPAmount = 0;
			GblVariabel.gTBPDiscFix = 0;
			
			double totalBrutBP = 0;
			// Base for BPDiscPCode's last argument: the gross amount less RpDisc3. For example,
			// 100000 − 5000 = 95000.
			totalBrutBP = xD.getBrutAmount() - xD.getRpDisc3();
			
			GblFunction.BPDiscPCode(GblVariabel.strDocNo, GblVariabel.strCustNo, GblVariabel.gGrupOut,
                    xD.getPCode(), eProd.getPrLin(), eProd.getBrand(),
                    eProd.getMG3(), xD.getXQty(), xD.getBrutAmount(), GblVariabel.gTypeOut, GblVariabel.gGradeID, totalBrutBP);
			
			// gTBPAmount only holds the current line's value because it is zeroed at the top of
			// each pass, so the sum is kept locally and written back after the loop.
			TotalBPAmount += GblVariabel.gTBPAmount;
			
			 // Extra discount on the amount left after the fixed BP discount and RpDisc3. For
			 // example, brut 100000, DiscFix 5000, RpDisc3 5000 and SDisc 2 give (100000 − 10000)
			 // × 2 / 100 = 1800.
			 sTDiscA = ((xD.getBrutAmount() - (GblVariabel.gTBPDiscFix + xD.getRpDisc3())) * xD.getSDisc()) / 100;
		    
		    sTDisc += sTDiscA;
		    sTPcp += sTPcpA;
		}
		
		GblVariabel.gTBPAmount = TotalBPAmount;
		
		
		data = new HashMap<String, String>();
		// The activity must be started with a "data" extra, and every key parsed below must hold a
		// numeric string, or parseDouble throws and onCreate fails.
		data = (HashMap<String, String>) getIntent().getExtras().getSerializable("data");
		
		r =new ListCustCards();
	    
	    r.setNama("Sub Total");
	    // Values are rounded to whole numbers before they are formatted as currency.
	    r.setAlamat(GblFunction.toCurrency(Math.round(Double.parseDouble(data.get("dTotAmount")))));
	    
	    lstalmag.add(r);
	    
	   
	    double d4 = Double.parseDouble(data.get("dTotDiscRegular"));
	    double d5 = Double.parseDouble(data.get("dTotBPDisc"));
	    
	    r =new ListCustCards();
	    r.setNama("Reg Disc");
	    r.setAlamat(GblFunction.toCurrency(Math.round(d4)));
	    lstalmag.add(r);
	    
	    r =new ListCustCards();
	    r.setNama("Bp Disc");
	    r.setAlamat(GblFunction.toCurrency(Math.round(d5)));
	    lstalmag.add(r);
	    
	    
	    r =new ListCustCards();
	    r.setNama("Add Disc");
	    // Sum of the per-line extra discounts and Pcp values from the loop above.
	    r.setAlamat(GblFunction.toCurrency(Math.round(sTDisc + sTPcp)));
	    lstalmag.add(r);
	    
	    double total1 = Double.parseDouble(data.get("dTotAmount"));
		double total2 = Double.parseDouble(data.get("TotDisc2")) + Double.parseDouble(data.get("TotPcDisc"));
		// DPP is the total less every discount. For example, 1000000 − (20000 + 10000 + 30000 +
		// 40000) = 900000.
		double DPP = (total1 - (total2 + sTDisc + sTPcp + d4 + d5));
		
	    r =new ListCustCards();
	    r.setNama("DPP");
	    r.setAlamat(GblFunction.toCurrency(Math.round(DPP)));
	    lstalmag.add(r);
		    
	    r =new ListCustCards();
	    r.setNama("PPN");
	    r.setAlamat(GblFunction.toCurrency(Math.round(Double.parseDouble(data.get("PPN")) + sTotalPPN)));
	    lstalmag.add(r);
	    
	    double dBrutAmt = Double.parseDouble(data.get("dTotAmount"));
		double dBPDisc = GblVariabel.gTBPAmount;
		sTotalPPN = Double.parseDouble(data.get("PPN"));
	    
		r =new ListCustCards();
	    r.setNama("Total Order");
	    // The final row shows the precomputed dTotAmountInv from the Intent, not DPP plus PPN.
	    r.setAlamat(GblFunction.toCurrency(Math.round(Double.parseDouble(data.get("dTotAmountInv")))));
	    lstalmag.add(r);
		    
	}
	/**
	 * Turns each lstalmag entry into a Ket/Info map for row_transaction_custcard. FillForm only
	 * appends to lstalmag, so running it again would repeat rows.
	 */
	public void FillGrid() {
		lstGridRealOrder = new ArrayList<HashMap<String, Object>>();
		
		   for(int i=0; i<lstalmag.size();i++){

			   mapGrid = new HashMap<String, Object>();
			    ListCustCards cards = lstalmag.get(i);
				mapGrid.put("Ket", cards.getNama());
				mapGrid.put("Info", cards.getAlamat());
				lstGridRealOrder.add(mapGrid);
				   }
		   adpGridView = new SimpleAdapter(CanvasDetail.this, lstGridRealOrder,
				   R.layout.row_transaction_custcard, 
				   new String[] { "Ket", "Info" },
					new int[] { R.id.textView1, R.id.textView2 });
				
				lstOrder.setAdapter(adpGridView);
	}
	/**
	 * Without a customer card for the document, sSave returns and writes nothing. Otherwise it
	 * updates or creates the visit-time record, refreshes the EC parameter, clears NotEC, saves
	 * the card and clears strStsEdit.
	 */
	private void sSave() {
		
		Obj_ECUSTCARD objecustcard =new Obj_ECUSTCARD();
		Obj_ECUSTTV objeCustTv = new Obj_ECUSTTV();
		objecustcard = objecustcard.getDataByDocno(GblVariabel.strDocNo);

		if (objecustcard.getDocno() == null
				|| objecustcard.getDocno().equals(""))
			return;

		objeCustTv = objeCustTv.getData(objecustcard.getDocno());

		// When iTimeVisit is 2, both visit times are set to zero before the record is written.
		if (GblVariabel.iTimeVisit == 2) {
			objeCustTv.setTimeIn("00:00:00");
			objeCustTv.setTimeOut("00:00:00");
		}

		// The card's time out is stamped only while it is empty, so later saves keep the first
		// stamp.
		if (objecustcard.getTimeOut() == null
				|| objecustcard.getTimeOut().equals("")) {
			objecustcard.updateCustCard(GblFunction.getCurrentTime(),
					GblVariabel.strDocNo);

		}
		// The lookup is keyed on the order number from the Intent data and the current customer. A
		// new record takes the card's document and customer numbers, with the current time as time
		// out.
		if (objeCustTv.isExist(data.get("strOrderNo"), GblVariabel.strCustNo)) {
			objeCustTv.updateData(objeCustTv);
		} else {
			objeCustTv.setDocno(objecustcard.getDocno());
			objeCustTv.setCustno(objecustcard.getCustno());

			objeCustTv.setTimeIn(objeCustTv.getTimeIn());
			objeCustTv.setTimeOut(GblFunction.getCurrentTime());
			objeCustTv.createData(objeCustTv);
		}
		Obj_EPARAM objParam = new Obj_EPARAM();

		objParam.updateCalEC(GblVariabel.strSalesmanType);

		objecustcard.setNotEC("");

		objecustcard.updateCustCard();

 Obj_ECUSTMST custMst = new Obj_ECUSTMST(); 
 custMst.getData(GblVariabel.strCustNo); 

		// An empty strStsEdit lets BtnClose finish the screen instead of showing "Unsaved data".
		GblVariabel.strStsEdit = "";

		objecustcard.getKirim().equals("K");
	}
	/**
	 * Asks to send the order. Yes checks SettingIP.txt, writes the transfer file and opens
	 * UploadFile with the order number, while No simply closes this screen.
	 */
	private void showDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setIcon(R.drawable.invoice);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Send OrderNo: " + GblVariabel.strDocNo + " ?");
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The first line of SettingIP.txt is split on '#'. Any other exception,
							// such as a missing file or fewer than four fields, leads to the same
							// prompt; a failed upload file gets its own message.
							String[] strLine = GblFunction
									.readFromFile(openFileInput("SettingIP.txt"));

							if (strLine != null) {
								String[] sInfo = strLine[0].split("#");
								if (sInfo[0].equals("") && sInfo[2].equals("")
										&& sInfo[3].equals("")) {
									showDialog("Please setting your IP");
								} else {
									CreateFileTransfer();
									Intent myIntent = new Intent();
									myIntent.setClass(getBaseContext(),
											UploadFile.class);
									// gFlagTransFile is set only after CreateFileTransfer has run,
									// so the file name built there uses whatever value the flag
									// held before.
									GblVariabel.gFlagTransFile = "G";
									finish();
									myIntent.putExtra("strOrderNo",
											GblVariabel.strDocNo);
									startActivity(myIntent);
								}
							} else {
								showDialog("Please setting your IP");
							}

						} catch (IllegalStateException e) {
							showDialog("Cannot create upload file");
						} catch (Exception e) {
							showDialog("Please setting your IP");
						}
					}
				});

		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int id) {
						finish();
					}
				});
		builder.show();
	}
	
	/**
	 * Clears the temporary transfer table and records this document with status "B", then starts a
	 * new gPostJson array with the date, distributor, salesman and customer. It resets the text
	 * globals and writes the file under getStorageCard/EskaMobile.
	 */
	private void CreateFileTransfer() {

		Obj_ETRANSTMP objTmp = new Obj_ETRANSTMP();
		objTmp.deleteData();

		objTmp.setDocno(GblVariabel.strDocNo);
		objTmp.setCustno(GblVariabel.strCustNo);
		objTmp.setStatus("B");
		objTmp.createData(objTmp);

		GblVariabel.gPostJson = new JSONArray();

		GblFunction.AddJson("txtTg", GblVariabel.strTgltrans);
		GblFunction.AddJson("txtBr", GblVariabel.strDistID);
		GblFunction.AddJson("txtSr", GblVariabel.strSlsNo);
		GblFunction.AddJson("txtCs", GblVariabel.strCustNo);

		// The name is built as distributor_salesman_date_time_flag.txt, with the dashes taken out
		// of the transaction date.
		String fName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + "_"
				+ GblFunction.getCurrentTime1() + "_"
				+ GblVariabel.gFlagTransFile + ".txt";
		String myData = "";
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + fName;
		GblVariabel.gTransFileName = fName;

		File fExternal = new File(GblVariabel.gTransFileNamePath);

		GblVariabel.txtTg = "";
		GblVariabel.txtSr = "";
		GblVariabel.txtCs = "";
		GblVariabel.txtFvisit = "";
		GblVariabel.txtFcustcard = "";
		GblVariabel.txtFCustcard1 = "";
		GblVariabel.txtForder_h = "";
		GblVariabel.txtForder_d1 = "";

		FileOutputStream f = null;
		try {
			// A file with the same name is replaced by a new, empty one.
			if (fExternal.exists()) {
				fExternal.delete();
			}

			fExternal.createNewFile();

			/*
			 * RECORD FORMAT IM|IMEI|versi apk|
			 */

			f = new FileOutputStream(fExternal);

			// The first record is IM|IMEI|v.version| and ends in CRLF.
			myData += "IM|" + GblFunction.getIMEI(getBaseContext()) + "|"
					+ "v." + GblFunction.getSoftwareVersion(getBaseContext())
					+ "|" + "\r\n";

			f.write(myData.getBytes());
			myData = "";

			// ORDER_H,ORDER_D1
			Obj_EORDER_H.UpOrderCanvas(f);
			// "//END" on its own line comes after the order header and detail records that
			// UpOrderCanvas writes to the stream.
			f.write("\r\n//END".getBytes());

		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
			// I/O failures are rethrown as IllegalStateException, which the Yes handler turns into
			// the "Cannot create upload file" message.
			throw new IllegalStateException(e.getLocalizedMessage(), e);
		} catch (IOException ex) {
			Log.e("CreateFile", ex.getLocalizedMessage());
			throw new IllegalStateException(ex.getLocalizedMessage(), ex);
		} finally {
			// The stream is flushed and closed whether or not writing failed, and errors on close
			// are ignored.
			if (f != null) {
				try {
					f.flush();
					f.close();
				} catch (IOException ioe) {
				}
			}
		}

	}
	/**
	 * Plain message box whose OK button only dismisses it.
	 */
	private void showDialog(String aMsg) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setIcon(R.drawable.alert);
		builder.setTitle("Canvas");
		builder.setMessage(aMsg);
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		builder.show();
	}
	
	
	/**
	 * Opens the Canvas screen and finishes this one.
	 */
	public void BtnBack(View target) {
		Intent myIntent = new Intent();
		 myIntent.setClass(getBaseContext(),Canvas.class);
		 startActivity(myIntent);
		 finish();
	}
	public void BtnShip(View target) {
		Intent myIntent = new Intent();
		

		// BtnShip and BtnSug differ only in the gStatusNote value they set before opening
		// Shipping.
		GblVariabel.gStatusNote = "Shipping";

		myIntent.setClass(getBaseContext(), Shipping.class);
		startActivity(myIntent);
	}

	public void BtnSug(View target) {
		Intent myIntent = new Intent();

		GblVariabel.gStatusNote = "Suggestion";

		myIntent.setClass(getBaseContext(), Shipping.class);
		startActivity(myIntent);
	}
	

	public void BtnPrint(View v) {
	}
	public void BtnSave(View target) {
		GblFunction.BackUpDB();
		
		sSave();
	}
	public void BtnClose(View target) {
		// Closing is refused while strStsEdit is non-empty, and sSave is what clears it.
		if (GblVariabel.strStsEdit != null
				&& !GblVariabel.strStsEdit.equals("")) {
			Toast.makeText(getBaseContext(), "Unsaved data",Toast.LENGTH_SHORT).show();
		} else {
			finish();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();

		// When gStsExitOrder has been set, this screen closes as soon as it becomes visible again.
		if (GblVariabel.gStsExitOrder == true) {
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Camera, call, back and home keys are consumed, so the screen can only be left through
		// its buttons.
		switch (keyCode) {
		case KeyEvent.KEYCODE_CAMERA:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		}
		return false;
	}
	
	
}
