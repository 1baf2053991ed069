/*
 * Lists the current customer's canvas sales documents with their amounts and a sent or unsent
 * icon, and lets the user view one, delete an unsent one, or start a new one. State passes through
 * GblVariabel: strCustNo picks the rows, strDocNo carries the chosen or new document number to the
 * Canvas or RealOrder screen, and lihat marks view-only mode. Creating the screen cancels the
 * auto-send alarm and re-flags stock-out products in FMASTER, and destroying it schedules the
 * alarm again. The grid is rebuilt from the database in onResume and after each delete, so a
 * tapped row index lines up with lstJual.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.service.ServiceAutoSend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ListCanvas extends Activity {

	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGridOrder;
	HashMap<String, Object> mapGrid;
	ListView lstView;
	/**
	 * Read by FillGrid, but no method shown here assigns it.
	 */
	ArrayList<Obj_EORDER_H> lstOrder;
	/**
	 * Rows behind the canvas grid; confirmDialog and the delete handler index into it by list
	 * position, so it must be reloaded together with the grid.
	 */
	ArrayList<Obj_EJUAL_H> lstJual;
	Obj_EORDER_H ObjOrderH;
	Obj_EJUAL_H ObjJualH;
	Obj_ETOP ObjTOP;
	private Intent mIntent;
	private EditText TxtCustNo;
	String DocNo = "";
	long lolAmount = 0;

	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitControl must come after setContentView, because findViewById only finds views once
		// the layout is inflated.
		setContentView(R.layout.transaction_listorder);
		setTitle("List Order");
		InitControl();
		GblVariabel.lihat = false ;
		ObjJualH = new Obj_EJUAL_H();
		ObjTOP = new Obj_ETOP() ;
		lstJual = ObjJualH.getDataList(GblVariabel.strCustNo);
		FillGridCanvas();
		Obj_EPARAM ObjParam = new Obj_EPARAM();
		Obj_ESTOKOUT estok = new Obj_ESTOKOUT() ;
		ArrayList<Obj_ESTOKOUT> lstEstok = new ArrayList<Obj_ESTOKOUT>() ;
		String strSQL ="";
		lstEstok = estok.getDataList(GblVariabel.strCustNo);
		// stop the auto-send alarm while this screen is open
		Intent i = new Intent(this.getBaseContext(), ServiceAutoSend.class);
		PendingIntent service = PendingIntent.getBroadcast(this.getBaseContext(),200000, i, 0);
		AlarmManager am = (AlarmManager) this.getBaseContext().getSystemService(Context.ALARM_SERVICE);
		am.cancel(service);
		
		// The product's FLAGFOCUS starts at 'H'. It becomes 'M' when an EKPL record exists for the
		// customer and product, and 'K' when an EKPL1 record exists; K is checked last, so a
		// product found in both ends up 'K'.
		for(Obj_ESTOKOUT iEs : lstEstok){
			strSQL = "UPDATE FMASTER SET FLAGFOCUS = 'H' WHERE PCODE = " + sqlLiteral(iEs.getPCode());
			Obj_EKPL ekpl = new Obj_EKPL() ;
			ekpl.getData(GblVariabel.strCustNo,iEs.getPCode());
			if(ekpl.getPCode()!=null && !ekpl.getPCode().equals("")){
				strSQL = "UPDATE FMASTER SET FLAGFOCUS = 'M' WHERE PCODE = " + sqlLiteral(iEs.getPCode());
			}
			
			Obj_EKPL1 ekpl1 = new Obj_EKPL1() ;
			ekpl1.getData(GblVariabel.strCustNo,iEs.getPCode());
			if(ekpl1.getPCode()!=null && !ekpl1.getPCode().equals("")){
				strSQL = "UPDATE FMASTER SET FLAGFOCUS = 'K' WHERE PCODE = " + sqlLiteral(iEs.getPCode());
			}
			
			// Exactly one UPDATE runs per stock-out row, carrying whichever flag was assigned
			// last.
			ObjParam.updateParam(strSQL);
		}
		
	}
	
	/**
	 * sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so O'Brien
	 * becomes 'O''Brien'. String.valueOf turns a null into the text null, which is then quoted as
	 * well.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	private void InitControl() {
		TxtCustNo = (EditText) findViewById(R.id.TxtCustNo);
		lstView = (ListView) findViewById(R.id.listView1);
		// The header shows the customer as number and name joined by " - ".
		TxtCustNo.setText(GblVariabel.strCustNo + " - "
				+ GblVariabel.strCustName);
		
	}

	/**
	 * Builds the same grid as FillGridCanvas but from order headers, rounding SubTotalR to the
	 * nearest whole amount, so 1234.6 shows as 1235.
	 */
	public void FillGrid() {
		
		lstGridOrder = new ArrayList<HashMap<String, Object>>();
		Obj_ECUSTCARD custcard = new Obj_ECUSTCARD();
		
		for (int iIndex = 0; iIndex < lstOrder.size(); iIndex++) {

			// Each row gets a fresh map; reusing one map would make every row show the last order.
			mapGrid = new HashMap<String, Object>();
			Obj_EORDER_H objOrd = lstOrder.get(iIndex);
			mapGrid.put("No Order", objOrd.getOrderNo());
			mapGrid.put("Omset", GblFunction.toCurrency(Math.round(objOrd.getSubTotalR())));
			
			custcard = new Obj_ECUSTCARD() ;
			custcard.getDataByDocno(objOrd.getOrderNo());
			// A null Kirim value falls through to the stop icon, the same as any value other than
			// "K".
			if(custcard.getKirim() != null && custcard.getKirim().equals("K")){
				mapGrid.put("oIcon", R.drawable.check);
			}else{
				mapGrid.put("oIcon", R.drawable.stop32);
			}

			lstGridOrder.add(mapGrid);

		}

		// The from and to arrays are matched by position: "No Order" fills textView1, "Omset"
		// fills textView2, and the drawable id in "oIcon" fills imageView1.
		adpGridView = new SimpleAdapter(this, lstGridOrder,
				R.layout.row_record_listorder, new String[] { "No Order",
						"Omset", "oIcon" },
				new int[] { R.id.textView1, R.id.textView2, R.id.imageView1 });

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				GblVariabel.strCustDiv = "";
				
				// The index is passed to confirmDialog, which looks it up in lstJual.
				confirmDialog(index);
			}

		});

	}
	
	/**
	 * The order number, amount and sent icon for each sales header are put into a map keyed by the
	 * adapter's column names.
	 */
	public void FillGridCanvas() {
		
		lstGridOrder = new ArrayList<HashMap<String, Object>>();
		Obj_ECUSTCARD custcard = new Obj_ECUSTCARD();
		
		for (int iIndex = 0; iIndex < lstJual.size(); iIndex++) {

			mapGrid = new HashMap<String, Object>();
			custcard = new Obj_ECUSTCARD();
			Obj_EJUAL_H objOrd = lstJual.get(iIndex);
			custcard.getDataByDocno(objOrd.getOrderNo());
			mapGrid.put("No Order", objOrd.getOrderNo());
			// The cast to long drops any fraction instead of rounding, so 1234.6 shows as 1234.
			mapGrid.put("Omset", GblFunction.toCurrency((long) objOrd.getInvAmount()));
			if(custcard.getKirim() != null && custcard.getKirim().equals("K")){
				mapGrid.put("oIcon", R.drawable.check);
			}else{
				mapGrid.put("oIcon", R.drawable.stop32);
			}
			lstGridOrder.add(mapGrid);

		}

		adpGridView = new SimpleAdapter(this, lstGridOrder,
				R.layout.row_record_listorder, new String[] { "No Order",
						"Omset", "oIcon" },
				new int[] { R.id.textView1, R.id.textView2, R.id.imageView1 });

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				confirmDialog(index);
			}

		});

	}
	
	/**
	 * Before the dialog shows, this sets GblVariabel.strDocNo and strStsKirim, so the Canvas
	 * screen opened by Lihat reads the selected document.
	 */
	public void confirmDialog(final int iIndex) {
		AlertDialog.Builder ad;
		ad = new AlertDialog.Builder(this);
		final Obj_ECUSTCARD custcar = new Obj_ECUSTCARD() ;
		ad.setIcon(R.drawable.invoice);
		ad.setTitle("Konfirmasi");
		GblVariabel.strDocNo = lstJual.get(iIndex).getOrderNo() ;
		custcar.getDataByDocno(GblVariabel.strDocNo);
		ad.setMessage("List order : "
				+ GblVariabel.strDocNo + " ?");

		ad.setPositiveButton("Lihat", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GblVariabel.lihat = true ;
				Obj_ECUSTCARD custc = new Obj_ECUSTCARD();
				custc.getDataByDocno(GblVariabel.strDocNo);
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), Canvas.class);
				startActivity(intent);
			}

		});
		// A null Kirim becomes an empty status. The lines after it can raise the status to "K",
		// which hides the delete button.
		GblVariabel.strStsKirim = custcar.getKirim() == null ? "" : custcar.getKirim().toString().trim() ;
		ObjJualH = new Obj_EJUAL_H();
		ObjJualH.getData(GblVariabel.strDocNo) ;
		// a printed or invoiced document counts as sent
		if(ObjJualH.getFLAG_CETAK()!=null && !ObjJualH.getFLAG_CETAK().equals(""))
			GblVariabel.strStsKirim = "K" ;
		if(ObjJualH.getInvNo()!=null && !ObjJualH.getInvNo().equals(""))
			GblVariabel.strStsKirim = "K" ;

		if(!GblVariabel.strStsKirim.equals("K")){
		ad.setNegativeButton("Hapus", new DialogInterface.OnClickListener() {
			Obj_EPARAM objParam;
			{
				objParam = new Obj_EPARAM();
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The card is read again at click time, so a document sent while the dialog was
				// open is refused with a toast.
				Obj_ECUSTCARD custcar = new Obj_ECUSTCARD().getDataByDocno(GblVariabel.strDocNo);
				if(!custcar.getKirim().contentEquals("K")){
					
					ObjJualH.deleteSalesDat(lstJual.get(iIndex).getOrderNo());
					objParam.updateParam("DELETE From FCUSTCARD Where DOCNO = "+ sqlLiteral(lstJual.get(iIndex).getOrderNo()));
					// The detail lines are read before FJUAL_D1 is deleted, because their product
					// codes and quantities are needed to return stock below.
					ArrayList<Obj_EJUAL_D1> lstD1 = new Obj_EJUAL_D1().getDataList(lstJual.get(iIndex).getOrderNo());

					Obj_EMASTER emaster = new Obj_EMASTER();
					String strSQL = "Delete From FJUAL_H Where OrderNo = "+ sqlLiteral(lstJual.get(iIndex).getOrderNo());
					objParam.updateParam(strSQL);

					// give the deleted quantities back to stock
					for(Obj_EJUAL_D1 iD1 : lstD1){
						// Each line's quantity goes back to the product master for this salesman
						// type. The meaning of argument 3 and the trailing 0 is defined in
						// Obj_EMASTER.
						emaster.updateQty(iD1.getPCode(),GblVariabel.strSalesmanType,3,(int)iD1.getQty(),0);
					}
					
					objParam.updateParam("DELETE FROM FJUAL_D1 WHERE ORDERNO = "
							+ sqlLiteral(lstJual.get(iIndex).getOrderNo()));
					objParam.updateParam("DELETE FROM FJUAL_D2 WHERE ORDERNO  = "
							+ sqlLiteral(lstJual.get(iIndex).getOrderNo()));
					objParam.updateParam("DELETE FROM FJUAL_D3 WHERE ORDERNO = "
							+ sqlLiteral(lstJual.get(iIndex).getOrderNo()));
					// Receivables are matched by INVNO against the order number.
					objParam.updateParam("DELETE FROM FPIUTANG WHERE INVNO = "
							+ sqlLiteral(lstJual.get(iIndex).getOrderNo()));

					// The rows are reloaded and the grid rebuilt so that later row indexes match
					// the remaining documents.
					lstJual = ObjJualH.getDataList(GblVariabel.strCustNo); 
					FillGridCanvas();
				}else{
					Toast.makeText(getBaseContext(), "Order telah dikirim.", Toast.LENGTH_SHORT).show();
				}

			}
		});
		}
		ad.show();
	}

	/**
	 * Follows the same document-number steps as addOrderCanvas, then writes an order header and
	 * opens RealOrder.
	 */
	public void addOrder() {
		Obj_ECUSTCARD custcard = new Obj_ECUSTCARD();
		Obj_EPARAM objParam = new Obj_EPARAM();

		// The card is loaded for the customer, and then its fields are overwritten for a new
		// visit: status "M", Kirim "B" and flag "1".
		custcard.getDataByNotEc(GblVariabel.strCustNo);
		custcard.setCustno(GblVariabel.strCustNo);
		custcard.setCDate(GblVariabel.strTgltrans);
		custcard.setTimeIn(GblFunction.getCurrentTime());
		custcard.setStatus("M");
		custcard.setStatusSLSman("");
		custcard.setKirim("B");
		custcard.setFlag("1");
		
		if (custcard.getDocno() != null && !custcard.getDocno().equals("")) {
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
			if(!GblVariabel.strDocNo.equals("")){
				custcard.setDocno(GblVariabel.strDocNo);
				custcard.createCustCard();
			}
			
			
		} else {
			// get by num doc
			ObjOrderH = ObjOrderH.getData(custcard.getDocno());
			if (ObjOrderH.getOrderNo()!=null && !ObjOrderH.getOrderNo().equals("")) {
				if (custcard.getDocno().equals("")) {
						GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
					custcard.setDocno(GblVariabel.strDocNo);
					custcard.createCustCard();
				} else {
					GblVariabel.strDocNo = custcard.getDocno();
				}
			}else{
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
				custcard.setDocno(GblVariabel.strDocNo);
				custcard.createCustCard();
			}
		}

		if (!GblVariabel.strDocNo.equals("")) {
			ObjOrderH.setOrderNo(GblVariabel.strDocNo);
			ObjOrderH.setSlsNo(GblVariabel.strSlsNo);
			ObjOrderH.setOrderDate(GblFunction.getDateTime());
			ObjOrderH.setCustNo(GblVariabel.strCustNo);
			ObjOrderH.setTransType(GblVariabel.strSalesmanType);
			ObjOrderH.setCTerm("");
			ObjOrderH.createOrderHeader(ObjOrderH);
			mIntent = new Intent();
			mIntent.setClass(getBaseContext(), RealOrder.class);
			GblVariabel.strDocNo = ObjOrderH.getOrderNo();
			startActivity(mIntent);
		}
		
	}
	
	/**
	 * The card is loaded for the customer. When it already has a document number, a fresh number
	 * is generated from the route and a card is created only if that number is not empty.
	 * Otherwise an existing sales header for the card's number decides whether to reuse the number
	 * or create a new one.
	 */
	public void addOrderCanvas() {
		Obj_ECUSTCARD custcard = new Obj_ECUSTCARD();
		Obj_EPARAM objParam = new Obj_EPARAM();

		custcard.getDataByNotEc(GblVariabel.strCustNo);
		custcard.setCustno(GblVariabel.strCustNo);
		custcard.setCDate(GblVariabel.strTgltrans);
		custcard.setTimeIn(GblFunction.getCurrentTime());
		custcard.setStatus("M");
		custcard.setStatusSLSman("");
		custcard.setKirim("B");
		custcard.setFlag("1");
		
		if (custcard.getDocno() != null && !custcard.getDocno().equals("")) {
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
			if(!GblVariabel.strDocNo.equals("")){
				custcard.setDocno(GblVariabel.strDocNo);
				custcard.createCustCard();
			}
			
		} else {
			// get by num doc
			ObjJualH = ObjJualH.getData(custcard.getDocno());
			if (ObjJualH.getOrderNo()!=null && !ObjJualH.getOrderNo().equals("")) {
				if (custcard.getDocno().equals("")) {
						GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
					custcard.setDocno(GblVariabel.strDocNo);
					custcard.createCustCard();
				} else {
					GblVariabel.strDocNo = custcard.getDocno();
				}
			}else{
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
				custcard.setDocno(GblVariabel.strDocNo);
				custcard.createCustCard();
			}
		}

		// An empty document number means none could be generated, so no header is written and no
		// screen opens.
		if (!GblVariabel.strDocNo.equals("")) {
			// A new header object is used so that no fields from an earlier lookup carry over into
			// the new record.
			ObjJualH = new Obj_EJUAL_H();
			ObjJualH.setOrderNo(GblVariabel.strDocNo);
			ObjJualH.setSlsNo(GblVariabel.strSlsNo);
			ObjJualH.setOrderDate(GblFunction.getDateTime());
			ObjJualH.setCustNo(GblVariabel.strCustNo);
			ObjJualH.setSAP_NO("0");
			
			// due date from the customer's term of payment
			ObjTOP.getData(GblVariabel.gTermCust);
			if(ObjTOP.getTOP1()!=null){
				ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans,ObjTOP.getSDay()));
			}else{
				ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans,0));
			}
			
			
			ObjJualH.createSalesH();
			mIntent = new Intent();
			mIntent.setClass(getBaseContext(), Canvas.class);
			// strDocNo is set again from the header just before Canvas starts, because Canvas
			// reads the document from this global.
			GblVariabel.strDocNo = ObjJualH.getOrderNo();
			startActivity(mIntent);
		}
		
	}

	public void BtnAdd_Click(View v){
		
		Obj_ERUTE erute = new Obj_ERUTE() ;
		erute = erute.getData(GblVariabel.strCustNo);
		
		// A route visit with status "S" blocks new documents for this customer.
		if(erute.getST_VISIT()!=null && erute.getST_VISIT().contentEquals("S")){
			Toast.makeText(getBaseContext(), "Sudah complete Customer", Toast.LENGTH_SHORT).show();			
		}else{

			addOrderCanvas();
			
		}

	}

	public void BtnExit(View v) {
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first start and every time the user comes back, for example from Canvas, so new
		// or changed documents show up. It also clears view mode.
		lstJual = ObjJualH.getDataList(GblVariabel.strCustNo);
		GblVariabel.lihat =false;
		FillGridCanvas();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// restart the auto-send alarm, first run in 3 seconds, then every minute
		Intent i = new Intent(this.getBaseContext(), ServiceAutoSend.class);
		PendingIntent service = PendingIntent.getBroadcast(this.getBaseContext(),200000, i, 0);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// The first run is 3 seconds from now, and then it repeats every 60*1000 = 60000 ms.
		// RTC_WAKEUP wakes the device when the alarm fires.
		cal.add(Calendar.SECOND, 3);
		am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),60*1000, service);
	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key. Camera, call, back and home presses are therefore
		// ignored here, and the screen closes only through BtnExit.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;

		}
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;

		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;

		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;

		}
		

		// Any other key is left unhandled.
		return false;

	}

}
