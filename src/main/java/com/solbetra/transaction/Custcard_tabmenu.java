/*
 * Runs the customer-visit screen for the customer in GblVariabel.strCustNo. onCreate marks focus
 * products, stamps TV history, builds a quick-action popup and two tabs, and onResume cleans
 * damaged orders and rebuilds the summary rows and the seven-entry menu list. Closing the visit
 * goes BtnFinish_Click, then the photo prompt, then sSave, then confirmDialog. Each step checks
 * that the visit left some transaction, project, service or not-buy record before confirmDialog
 * marks the route visited, resets pause flags, backs up the database and finishes. Most state is
 * shared through GblVariabel statics, and the camera and QR scanner share request code 0, told
 * apart by sCekCamera.
 */
package com.solbetra.transaction;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.cakrajawara.NotActiveActivity;
import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_EPROJECT_S;
import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETARGET;
import com.solbetra.entity.Obj_ETYPEOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SendPositionStatus;
import com.solbetra.helper.Translate;
import com.solbetra.menucustcard.MenuCustCardActivity;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.quickaction.QuickAction;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Custcard_tabmenu extends TabActivity{
	
	/**
	 * Header text boxes, filled with the customer number and name and with the card's time in and
	 * time out.
	 */
	private EditText TxtCustNo,TxtTimeIn,TxtTimeOut;
	Obj_ECUSTCARD1 ObjCustCard1;
	Obj_ETARGET ObjTargetCust;	
	Obj_ECUSTMST ObjCustMst;	
	Obj_EPIUTANG ObjPiutang;
	Obj_EKPL1 ObjAMS3;
	/**
	 * Created at construction because BtnClose_Click, BtnFinish_Click and confirmDialog call
	 * getData or updateRuteStsVisit on it without creating one first.
	 */
	Obj_ERUTE ObjRute = new Obj_ERUTE();
	Obj_ETYPEOUT ObjTypeOut;
	SimpleAdapter adpGridView;
	/**
	 * Backing rows for whichever adapter FillGrid or FillGridMenu last built; each map holds a
	 * "Ket" and an "Info" entry.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;	
	ListView lstView;
	/**
	 * Action ids for the quick-action popup, compared against actionId in its click listener.
	 */
	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	/**
	 * Full external-storage path of the visit photo, built in onCreate and written in
	 * onActivityResult.
	 */
	protected String _path;
	private Intent mIntent;		
	Obj_EPARAM ObjParam = new Obj_EPARAM();
	Obj_EREASON_S ObjReason;
    /**
     * Context-menu item ids that onContextItemSelected switches on.
     */
    static final int EDIT_IMAGE = 0;
    static final int CHANGE_NAME = 1;
	private TextView textView1;
	ArrayList<Obj_EREASON_S> LstSurvey;
	/**
	 * True when the pending result for request code 0 comes from the camera and false when it
	 * comes from the QR scanner, since both use the same request code.
	 */
	boolean sCekCamera;
	Obj_EFLAG_INPUT ObjFlagInput;
	
	Obj_ESTOKOUT ObjStock;
	
	/**
	 * Reusable row holder; FillForm assigns a fresh ListCustCards before each row so each list
	 * entry is a separate object.
	 */
	ListCustCards r = new ListCustCards();
	/**
	 * Label and value rows for the summary, cleared and refilled on every FillForm call and read
	 * by FillGrid.
	 */
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();	
	
	String sTimeIn = "";
	
	Obj_ECUSTTV objCustTV = new Obj_ECUSTTV();
	
	ImageView imgVerify;
	ImageView mImage;
	
	/**
	 * Photo file name, distributor-salesman-customer plus ".jpg", so for D1, S2 and C3 it is
	 * "D1-S2-C3.jpg"; also stored in FCUSTMST.FOTO_T once saved.
	 */
	String sFotoName;
	
	/**
	 * Set by BtnFinish_Click when FCUSTMST.FOTO_T is non-null and non-empty, which decides between
	 * asking for a photo and going straight to sSave.
	 */
	boolean sStsFoto = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	     super.onCreate(savedInstanceState);
	     // Restores the camera-or-scanner flag, because the activity can be recreated while the
	     // camera or scanner app is in front and onActivityResult needs the value.
	     if (savedInstanceState != null) {
	         sCekCamera = savedInstanceState.getBoolean("sCekCamera", false);
	     }
	
	     setContentView(R.layout.tab_menu_custcard);
	     
	     // Cleared here so onResume does not open confirmDialog until something else sets this
	     // global back to true.
	     GblVariabel.gStsActive = false;
	     
	     InitControl();	     
	     
		 // Built from the current globals, so each customer visit writes one fixed file and a
		 // second photo for the same customer replaces the first.
		 sFotoName = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+".jpg"; 
		 _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoName;
	     
		    ActionItem nextItem 	= new ActionItem(ID_SIGNATURE, "Signature", getResources().getDrawable(R.drawable.signature48));
	        ActionItem prevItem 	= new ActionItem(ID_BARCODE, "QR Code", getResources().getDrawable(R.drawable.barcode48));
	        ActionItem searchItem 	= new ActionItem(ID_CAMERA, "Camera", getResources().getDrawable(R.drawable.camera48));
	         
	        searchItem.setSticky(true);        
	        final QuickAction mQuickAction 	= new QuickAction(this);
	         
	        mQuickAction.addActionItem(nextItem);
	        mQuickAction.addActionItem(prevItem);
	        mQuickAction.addActionItem(searchItem);
			 
	        //Set listener for action item clicked
	         mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {       
	             @Override
					public void onItemClick(QuickAction source, int pos, int actionId) {
						// Signature opens CustSignature directly; the scanner and camera both use
						// request code 0, so sCekCamera is set first to tell onActivityResult
						// which one answered.
						if (actionId == ID_SIGNATURE) {
							Intent intent = new Intent();
							intent.setClass(getBaseContext(), CustSignature.class);
							startActivity(intent);
						} else if (actionId == ID_BARCODE) {
							sCekCamera = false;
							Intent intent = new Intent("com.google.zxing.client.android.SCAN");
							intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
							startActivityForResult(intent, 0);
							
						} else if (actionId == ID_CAMERA) {
							sCekCamera = true;
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							startActivityForResult(intent, 0);
						
	                 }
						// Runs for every action id, so the popup closes after any choice.
						mQuickAction.dismiss();
	             }
	         });
	         
	         //set listener for on dismiss event
	        mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
	    		  @Override
	     	     public void onDismiss() {
	    		  }
	          });	       
	    
	           // Tapping the verify image opens the quick-action popup anchored to that image.
	           imgVerify.setOnClickListener(new View.OnClickListener() {            
	            @Override
					public void onClick(View v) {
	                mQuickAction.show(v);
	            }
	        });
	 	 
			 //Flag Input
			 ObjFlagInput = new Obj_EFLAG_INPUT(); 			 
			 // Ensures one flag-input row exists for the customer; a row is created only when the
			 // lookup returns no customer number.
			 ObjFlagInput.getData(GblVariabel.strCustNo);
			 
			 if(ObjFlagInput.getCustno() == null || ObjFlagInput.getCustno().equals("")){
				 ObjFlagInput.CreateData(GblVariabel.strCustNo);
			 }	
			 
			 ObjParam = new Obj_EPARAM();
			 // Clears FLAGFOCUS on every FMASTER row first, so only products listed for the
			 // current customer end up marked by the two loops below.
			 ObjParam.updateParam("UPDATE FMASTER SET FLAGFOCUS = ''");
			 
			 String sql1 = "";
			 String sql2 = "";
			 
			 Obj_EKPL1 AMSH = new Obj_EKPL1();
			 Obj_EKPL AMSD = new Obj_EKPL();
			 ArrayList<Obj_EKPL> lstAMSD = new ArrayList<Obj_EKPL>();
			 ArrayList<Obj_EKPL1> lstAMSH = new ArrayList<Obj_EKPL1>();
			
			 
			 // First pass: each product code from the Obj_EKPL list is marked 'M', or 'K' when the
			 // getPCode check on AMSD finds a non-empty code.
			 lstAMSD = AMSD.getDataList(GblVariabel.strCustNo);
			 for (Obj_EKPL objKpl: lstAMSD) {
				 sql1 = "UPDATE FMASTER SET FLAGFOCUS = 'M' WHERE PCODE = "+sqlText(objKpl.getPCode());
				 
				 ObjParam = new Obj_EPARAM();
				 new Obj_EKPL1().getData(GblVariabel.strCustNo, objKpl.getPCode());
				 
				 if(AMSD.getPCode() == null || AMSD.getPCode().equals("")){
				 	}else{
					sql1 = "UPDATE FMASTER SET FLAGFOCUS = 'K' WHERE PCODE = "+sqlText(objKpl.getPCode());
				 } 
				 
				 ObjParam.updateParam(sql1);
			 }	
			 
			 // Second pass runs after the first and marks every product from the Obj_EKPL1 list
			 // 'K'; both branches build the same statement, so a code in both lists ends as 'K'.
			 lstAMSH = AMSH.getDataList(GblVariabel.strCustNo);
			 for (Obj_EKPL1 objKpl1: lstAMSH) {
				 ObjParam = new Obj_EPARAM();					 
				 AMSD.getData(GblVariabel.strCustNo, objKpl1.getPCode());
				 
				 if(AMSD.getPCode() == null || AMSD.getPCode().equals("")){
				 		sql2 = "UPDATE FMASTER SET FLAGFOCUS = 'K' WHERE PCODE = "+sqlText(objKpl1.getPCode());
				 	}else{
				 		sql2 = "UPDATE FMASTER SET FLAGFOCUS = 'K' WHERE PCODE = "+sqlText(objKpl1.getPCode());
				 	} 
				 ObjParam.updateParam(sql2);
			 }	
			 
			 
			 //History TV
			 objCustTV = new Obj_ECUSTTV();
			 // Updates the TV history row, using the customer number as both customer and document
			 // number and the current time as time out.
			 objCustTV.setCustno(GblVariabel.strCustNo);
			 objCustTV.setDocno(GblVariabel.strCustNo);
			 objCustTV.setTimeOut(GblFunction.getCurrentTime());
			 objCustTV.updateData(objCustTV);
			 
			 Obj_ECUSTOMER_DIVISION ObjCMD = new Obj_ECUSTOMER_DIVISION();
			 ObjCMD.getData(GblVariabel.strCustNo);
			 // Reset to empty before the lookup so a previous customer's division is not left
			 // behind when this customer has none.
			 GblVariabel.strCustDiv = "";
			 if(ObjCMD.getDivCode() != null)
			 {
				 GblVariabel.strCustDiv = ObjCMD.getDivCode();
			 }
	         // Resources object, to reference  resource
	         Resources res = getResources(); 	
	         // Tabhost will be setup
	         TabHost tabs = getTabHost();	
	         // Intent for each tab
	         Intent intentMenu;		
	         // Each tab hosts a child activity: the customer profile history and the customer-card
	         // menu.
	         intentMenu = new Intent().setClass(this, HistoryCust1.class);
	         tabs.addTab(tabs.newTabSpec("Profile Cust").setIndicator(Translate.translateObject.getProfile_customer(),res.getDrawable(R.drawable.info)).setContent(intentMenu));
	         intentMenu = new Intent().setClass(this, CustCard_Menu.class);         
	         tabs.addTab(tabs.newTabSpec("Menu").setIndicator(Translate.translateObject.getMenu(),res.getDrawable(R.drawable.list)).setContent(intentMenu));
	   	
		   
	}
	
	/**
	 * Creates the entity holders, binds the views and shows the customer name; it must run after
	 * setContentView because findViewById searches the inflated layout.
	 */
	private void InitControl() {
		ObjCustCard1 = new Obj_ECUSTCARD1();
		ObjTargetCust	= new Obj_ETARGET();
		ObjCustMst		= new Obj_ECUSTMST();	
		ObjPiutang		= new Obj_EPIUTANG();
		ObjAMS3			= new Obj_EKPL1();
		ObjTypeOut		= new Obj_ETYPEOUT();
		
		TxtCustNo	= (EditText) findViewById(R.id.editText1);
		TxtTimeIn	= (EditText) findViewById(R.id.editText2);		
		TxtTimeOut  = (EditText) findViewById(R.id.editText3);
		lstView		= (ListView) findViewById(R.id.listView1);
		
		imgVerify	= (ImageView) findViewById(R.id.imgViewVerify);
		
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getDaily_pc());
		
		ObjCustMst			= new Obj_ECUSTMST();
		ObjCustMst.getData(GblVariabel.strCustNo);
		// Calls toString on the stored customer name, so the master row is expected to have a
		// name.
		TxtCustNo.setText(GblVariabel.strCustNo +" - "+ ObjCustMst.getCustName().toString());
		
		
		if(ObjCustMst.getTTL() != null)
		{
			// Exact string equality, so the birthday notice shows only when the stored TTL text
			// matches strTgltrans character for character, including its date format.
			if(ObjCustMst.getTTL().equals(GblVariabel.strTgltrans)){
				GblFunction.showDialog1(this,"Informasi","Hari ini "+GblVariabel.strTgltrans+"\n"+
				"Customer : "+ObjCustMst.getCustName().toString()+" Berulang tahun",R.drawable.info);
			}
		}
		
	}
	
	/**
	 * Reloads the customer master, target, card and type on every onResume. It publishes master
	 * fields into GblVariabel, refills the summary rows and ends by rebuilding the menu list.
	 */
	private void FillForm(){
		ObjCustCard1 = new Obj_ECUSTCARD1();
		ObjTargetCust	= new Obj_ETARGET();
		ObjCustMst		= new Obj_ECUSTMST();	
		ObjPiutang		= new Obj_EPIUTANG();
		ObjAMS3			= new Obj_EKPL1();
		ObjTypeOut		= new Obj_ETYPEOUT();
		
		ObjCustMst.getData(GblVariabel.strCustNo);
		
		// Copies master fields into the static GblVariabel fields so they stay available after
		// this activity is gone.
		GblVariabel.gGHarga  = ObjCustMst.getGHarga();
		GblVariabel.gGDisc	= ObjCustMst.getGDisc();
		GblVariabel.gGrupOut = ObjCustMst.getGrupOut();
		GblVariabel.glCLimit = ObjCustMst.getLimit();
		GblVariabel.strCustName		= ObjCustMst.getCustName();
		GblVariabel.gTransType = ObjCustMst.getFlagPay();
		GblVariabel.gTermCust	= ObjCustMst.getTerm();
		GblVariabel.gVDiscCust	= ObjCustMst.getVDisc();		
		GblVariabel.gFlagCust 	 = ObjCustMst.getFlagOut();
		GblVariabel.gFlagLimit   = ObjCustMst.getFlagLimit();
		GblVariabel.gTypeOut	= ObjCustMst.getTypeOut();
		GblVariabel.strInfo1 = ObjCustMst.getInfo1().toString().trim(); 
		
		GblVariabel.strBillTo = "";
		if(ObjCustMst.getBILLTO() != null)
		{
			GblVariabel.strBillTo = ObjCustMst.getBILLTO();
		}
		
		// Overwrites the value from above so a null type becomes "" and the trim call at the
		// ObjTypeOut lookup does not receive null.
		GblVariabel.gTypeOut = "";
		if(ObjCustMst.getTypeOut() != null)
		{
			GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
		} 
		
		GblVariabel.gKodeIndustri = "";
		if(ObjCustMst.getKodeIndustri() != null)
		{
			GblVariabel.gKodeIndustri = ObjCustMst.getKodeIndustri();
		}
		
		GblVariabel.gDistrik = "";
		if(ObjCustMst.getDistrik() != null)
		{
			GblVariabel.gDistrik = ObjCustMst.getDistrik();
		}
		
		// Defaults to "1" when the master has no day code or an empty one.
		GblVariabel.gDayCode = "1";
		if(ObjCustMst.getDayCode() != null)
		{
			if(!ObjCustMst.getDayCode().equals(""))
			{
				GblVariabel.gDayCode = ObjCustMst.getDayCode();
			}
		}
		
		// Defaults to 1 unless the master holds a positive value, so zero or negative becomes 1.
		GblVariabel.gIWS = 1;
		if(ObjCustMst.getIWS() > 0)
		{
			GblVariabel.gIWS = ObjCustMst.getIWS();
		}
		
		ObjTargetCust.getData(GblVariabel.strCustNo);
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
		
		TxtCustNo.setText(GblVariabel.strCustNo +" - "+ ObjCustMst.getCustName().toString());
		// Time in and time out come from the customer-card row; sTimeIn keeps the time-in text for
		// this activity.
		TxtTimeIn.setText(ObjCustCard1.getTimeIn().toString());		
		TxtTimeOut.setText(ObjCustCard1.getTimeOut().toString());	
		sTimeIn = ObjCustCard1.getTimeIn().toString();

		ObjTypeOut.getData(GblVariabel.gTypeOut.trim());
		// A negative credit limit is shown and used as 0; with a limit of -50 and invoices of 20,
		// the remaining limit row shows -20.
		if(GblVariabel.glCLimit < 0)
		{
			GblVariabel.glCLimit = 0;
		}
		// Cleared before refilling because FillForm runs on every resume and would otherwise add
		// the rows again.
		lstalmag.clear();
		
		r = new ListCustCards();
		r.setNama("Transaction Date");
		r.setAlamat(GblVariabel.strTgltrans);
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Customer Type");
		r.setAlamat(ObjTypeOut.getTypeName().toString());
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Target");
		if(ObjTargetCust.getTarget()==0){
			r.setAlamat("0.0");
		}else{
			r.setAlamat(Double.toString(ObjTargetCust.getTarget()));
		}
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Sisa Piutang");
		// Outstanding receivables total for the customer, formatted as currency.
		r.setAlamat(GblFunction.toCurrency(ObjPiutang.getTotBill(GblVariabel.strCustNo)));	
		lstalmag.add(r);	
		
		
		r = new ListCustCards();
		r.setNama("AVG Penjualan");
		// Sum from getOmset, which depends on the salesman type.
		r.setAlamat(GblFunction.toCurrency(getOmset(GblVariabel.strCustNo)));
		lstalmag.add(r);		
		
		r = new ListCustCards();
		r.setNama("Credit Limit");
		r.setAlamat(GblFunction.toCurrency(GblVariabel.glCLimit));
		lstalmag.add(r);	
		
		double dblSisaLimit = 0;
		dblSisaLimit  = GblFunction.getTotAmountSales(GblVariabel.strCustNo);
		
		double dblSisaCL = 0;
		dblSisaCL = GblFunction.getTotAmountInv(GblVariabel.strCustNo);

		r = new ListCustCards();
		r.setNama("Sisa Credit Limit");
		// Remaining credit is the limit minus the invoice total from getTotAmountInv; a limit of
		// 1000 with 300 invoiced shows 700.
		r.setAlamat(GblFunction.toCurrency((GblVariabel.glCLimit - dblSisaCL)));
		lstalmag.add(r);	
		
		r = new ListCustCards();
		r.setNama("Latitude");
		// Missing or empty coordinates show "0" rather than blank.
		if(ObjCustCard1.getLA() == null || ObjCustCard1.getLA().equals("")){
			r.setAlamat("0");
		}else{
			r.setAlamat(ObjCustCard1.getLA().toString());
		}
		
		lstalmag.add(r);	
		
		
		r = new ListCustCards();
		r.setNama("Longitude");
		if(ObjCustCard1.getLG() == null || ObjCustCard1.getLG().equals("")){
			r.setAlamat("0");
		}else{
			r.setAlamat(ObjCustCard1.getLG().toString());
		}
		lstalmag.add(r);	
		
		FillGridMenu();
		
	}
	
	/**
	 * Turns lstalmag into label and value rows on lstView; it replaces whatever adapter is on the
	 * list, including the menu from FillGridMenu.
	 */
	public void FillGrid(){
		final int    KEY_KET     = R.id.textView1;
		final int    KEY_INFO    = R.id.textView2;		

		lstGrid= new ArrayList<HashMap<String, Object>>(); 
		
		// One map per summary row, keyed "Ket" for the label and "Info" for the value, bound to
		// the two text views of row_transaction_custcard.
		for (int i = 0; i < lstalmag.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			ListCustCards poin = lstalmag.get(i);
			mapGrid.put("Ket", poin.getNama());
			mapGrid.put("Info", poin.getAlamat());
			
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this,
			lstGrid,R.layout.row_transaction_custcard,
			new String[]{"Ket","Info"}, new int[]{KEY_KET,KEY_INFO});
	    lstView.setAdapter(adpGridView);		
				
		
	}
	
	/**
	 * Builds the fixed seven-entry menu, where "Ket" holds a drawable resource id for the image
	 * view and "Info" the caption. It also installs the click handler that picks the screen by
	 * list position.
	 */
	public void FillGridMenu(){
		final int    KEY_KET     = R.id.ImageView01;
		final int    KEY_INFO    = R.id.TextView01;			

		lstGrid	 = new ArrayList<HashMap<String, Object>>(); 

		   mapGrid    = new HashMap<String, Object>();
		   mapGrid.put("Ket", R.drawable.aktifitas);
		   mapGrid.put("Info", "Activity");
		   lstGrid.add(mapGrid);


		   mapGrid    = new HashMap<String, Object>();
		   mapGrid.put("Ket", R.drawable.penjualan);
		   mapGrid.put("Info", "Sales");
		   lstGrid.add(mapGrid);
		   

		   mapGrid    = new HashMap<String, Object>();
		   mapGrid.put("Ket", R.drawable.billing);
		   mapGrid.put("Info", "Collection");
		   lstGrid.add(mapGrid);		   
			
		   mapGrid    = new HashMap<String, Object>();
		   mapGrid.put("Ket", R.drawable.info);
		   mapGrid.put("Info", "Info");
		   lstGrid.add(mapGrid);
		   

		   mapGrid    = new HashMap<String, Object>();
		   mapGrid.put("Ket", R.drawable.survei);
		   mapGrid.put("Info", "Survey");
		   lstGrid.add(mapGrid);		   
			
		   mapGrid    = new HashMap<String, Object>();
		   mapGrid.put("Ket", R.drawable.delivery);
		   mapGrid.put("Info", "Delivery");
		   lstGrid.add(mapGrid);		   
				  
		   mapGrid    = new HashMap<String, Object>();
		   mapGrid.put("Ket", R.drawable.gps);
		   mapGrid.put("Info", "Geolocation");
		   lstGrid.add(mapGrid);		   
		   
		adpGridView = new SimpleAdapter(this,
			lstGrid,R.layout.itemmenu,
			new String[]{"Ket","Info"}, new int[]{KEY_KET,KEY_INFO});
	       lstView.setAdapter(adpGridView);		
	       lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	        {
	            @Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	            {
	            	// Positions follow the order the entries were added: 0 Activity, 1 Sales, 2
	            	// Collection, 3 Info, 4 Survey, 5 Delivery, 6 Geolocation.
	            	final int gMenuSelected = position;
	            	
	            	if(gMenuSelected == 3)
	            	{
	                	Intent intent  = new Intent();
	                	intent.setClass(getBaseContext(), CustCardInfo.class);
	                	startActivity(intent);	            		
	            	}else if(gMenuSelected == 4){
	            		Obj_EPROJECT_S AMSO = new Obj_EPROJECT_S();
	            		ArrayList<Obj_EPROJECT_S> lstAMSO = new ArrayList<Obj_EPROJECT_S>(); 
	            		
	            		// Survey opens only when at least one project is defined for the
	            		// customer's type; otherwise a not-found toast is shown.
	            		lstAMSO = AMSO.getDataList(GblVariabel.gTypeOut);
	            		
	            		if(lstAMSO.size() != 0){
	            			Intent intent  = new Intent(getBaseContext(), MenuProjectSurvey.class);
		                	startActivity(intent);	            			
	            		}else{
		            		Toast.makeText(getBaseContext(), Translate.translateObject.getData_notfound(), Toast.LENGTH_SHORT).show();	            			
	            		}
	            		
	            	}
	            	else if(gMenuSelected == 5){
	            		Obj_EDELIVER ObjDO = new Obj_EDELIVER();
	            		ObjDO.getData(GblVariabel.strCustNo);
	            		// Delivery continues only when a delivery record exists for this customer,
	            		// that is, when getCustno is not "".
	            		if(!ObjDO.getCustno().equals("")){
	            			
	            			Obj_EPARAM ObjParam = new Obj_EPARAM();
	            			Obj_EDELIVERCARD objDO = new Obj_EDELIVERCARD();
	            			GblVariabel.strDocNo = objDO.getDocno();
	            			// First entry for this customer: creates a delivery card with a new
	            			// document number from the route and the current time in. It then adds
	            			// one detail row per delivery document with an empty reason, and
	            			// confirmDialog later joins those reasons.
	            			if(!objDO.isExist(GblVariabel.strCustNo)){
	            				objDO.setCustno(GblVariabel.strCustNo);
		            			objDO.setDocno(ObjParam.CreateDocNo(GblVariabel.strRute));		            			
		            			objDO.setCDate(GblVariabel.strTgltrans);
		            			
		            			objDO.setTimeIn(GblFunction.getCurrentTime1());
		            			objDO.createData(objDO);	 
		            			
		            			ArrayList<Obj_EDELIVER> lstDelDO = new ArrayList<Obj_EDELIVER>();
		            	   		lstDelDO = ObjDO.getDataList(GblVariabel.strCustNo);
		            	   		for (Obj_EDELIVER objDeli: lstDelDO) 
		            	   		{  
		            	   			Obj_EDELIVER_D objDO_D = new Obj_EDELIVER_D();
		            	   			
		            	   			objDO_D.setCustno(GblVariabel.strCustNo);
		            	   			objDO_D.setDocno(objDeli.getDocno1());
		            	   			objDO_D.setReason("");
			            			objDO_D.InsertData(objDO_D);		            			
		            	   		}	 
	            			}
	            			
	            	        // Sends position status "L" only when a connection is available; the
	            	        // Delivery screen opens either way.
	            	        if(GblFunction.checkConn(getBaseContext())){
	            	                 	SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo, GblVariabel.strCustNo, 
	            	                 			GblVariabel.strDistID, GblVariabel.gPlatNo.toString(), "L","");	
	        	                    }  
	            	              	                        	           
		                	Intent intent  = new Intent();
		                	intent.setClass(getBaseContext(), Delivery.class);
		                	startActivity(intent);
	                	
	            		}else{
	            			Toast.makeText(getBaseContext(),"There is no document to be sent",Toast.LENGTH_SHORT).show();	
	            		}
	            	}
	            	else if(gMenuSelected == 6){	            		
	            		Intent intent = new Intent();
	            		intent.setClass(getBaseContext(), Geolocation.class);
	            		startActivity(intent);
	            	}
	            	else{	  
	                	// Activity, Sales and Collection share MenuCustCardActivity, which reads
	                	// the chosen position from GblVariabel.gMenuSelected.
	                	Intent intent  = new Intent();
	                	GblVariabel.gMenuSelected = gMenuSelected;	
	                	intent.setClass(getBaseContext(), MenuCustCardActivity.class);
	                	startActivity(intent);
	            	}
	            	
	        	}
	        });				
		
		
	}

	
	@Override
	  public void onCreateContextMenu(ContextMenu menu,
	      View v,
	      ContextMenu.ContextMenuInfo menuInfo) {
	    // Adds two id-tagged items plus Tools and Help submenus whose items are added by title
	    // only.
	    super.onCreateContextMenu(menu, v, menuInfo);
	 // Add menu items
	      menu.add(Menu.NONE,EDIT_IMAGE,Menu.NONE, "Edit Image");
	      menu.add(Menu.NONE,CHANGE_NAME,Menu.NONE, "Change name");
	    
	      SubMenu submenu1 = menu.addSubMenu("Tools");
	      SubMenu submenu2 = menu.addSubMenu("Help");
	      
	    // Categories Tools
	      submenu1.add("languaje");
	      submenu1.add("Settings");
	      submenu1.add("Format");
	      submenu1.add("Table");
	      submenu1.add("Font");
	      // Categories Help
	      submenu2.add("Help");
	      submenu2.add("Update");
	      submenu2.add("Update");	     
	  }
	  
	  @Override
	  public boolean onContextItemSelected(MenuItem item) 
	  {
		  // Only the EDIT_IMAGE and CHANGE_NAME ids are handled here; any other id goes to the
		  // default handling.
		  int i = item.getItemId();
	    switch (i) {
	    case EDIT_IMAGE:
	      editImage();
	      return true;
	    case CHANGE_NAME:
	      changeName();
	      return true;
	    default:
	      return super.onContextItemSelected(item);
	    }
	  }	
	
	/**
	 * Sales average shown on the summary, in fact a plain sum. Salesman types "C" and "A" add
	 * invoice amounts, types "T", "B" and "S" add order subtotals, and any other type returns 0.
	 * Two invoices of 100 and 250 give 350.
	 */
	public double getOmset(String custNo){
		Obj_EJUAL_H ObjH = new Obj_EJUAL_H();
		Obj_EORDER_H ObjO = new Obj_EORDER_H();
		ArrayList<Obj_EJUAL_H> lstH = new ArrayList<Obj_EJUAL_H>(); 
		ArrayList<Obj_EORDER_H> lstO = new ArrayList<Obj_EORDER_H>(); 
		double dblO = 0;
		double dblH = 0;
		double dblOmset = 0;
		
		 if(GblVariabel.strSalesmanType.equals("C") || GblVariabel.strSalesmanType.equals("A") )
			{	     					
				lstH = ObjH.getDataList(custNo);
			  	for (Obj_EJUAL_H objJualH: lstH) 
			  	{
			  		dblH = dblH + objJualH.getInvAmount();
			  	}
		  		dblOmset = dblOmset + dblH;
			}
			else if((GblVariabel.strSalesmanType.equals("T") || GblVariabel.strSalesmanType.equals("B") || GblVariabel.strSalesmanType.equals("S"))   )
			{					
				lstO = ObjO.getDataList(custNo);
			  	for (Obj_EORDER_H objOrderH: lstO) 
			  	{
			  		dblO = dblO + objOrderH.getSubTotalR();
			  	}
			  	dblOmset = dblOmset + dblO;
			} 
		 
		return dblOmset;
	}
	  
    public void editImage()
    {
    }

	public void changeName(){
    }
	
	
	 /**
	  * Close requires the route visit status "S"; otherwise it shows the cannot-leave dialog. With
	  * "S", a record from getDataByNotEc lets it finish at once. Otherwise a project, a service
	  * transaction or a not-buy reason must exist before it backs up and finishes.
	  */
	 public void BtnClose_Click(View sender) { 
		 
		 ObjRute.getData(GblVariabel.strCustNo);
			// getST_VISIT is compared with equals, so the route row is expected to carry a visit
			// status.
			if(ObjRute.getST_VISIT().equals("S")){

			Obj_ECUSTCARD ObjCustNotEC = new Obj_ECUSTCARD();
			ObjCustNotEC.getDataByNotEc(GblVariabel.strCustNo);
			
			sStsNotEC = false;
			if(ObjCustNotEC.getDocno() != null && !ObjCustNotEC.getDocno().equals("")){
					sStsNotEC = true;					
					finish();
			}else{
					boolean sCekTrans = false;

					Obj_EPROJECT ObjPrj = new Obj_EPROJECT();
					OBJ_ESERVICE_TRX ObjEsvc = new OBJ_ESERVICE_TRX();
					if(ObjPrj.getDataList(GblVariabel.strCustNo).size() > 0 ){
						sCekTrans = true;
					}else if(ObjEsvc.getDataList(GblVariabel.strCustNo).size() > 0){
						sCekTrans = true;
					}else{
						Obj_ECUSTCARD ObjCC = new Obj_ECUSTCARD();
						ObjCustNotEC = ObjCC.getDataByReasonNotBuy(GblVariabel.strCustNo);
						
						// A not-buy record counts only when its customer number is non-null and
						// non-empty; a null number leaves sCekTrans false as well.
						if(ObjCustNotEC.getCustno() != null){
							if(!ObjCustNotEC.getCustno().contentEquals("")){
								sCekTrans= true;
							}else{									
								sCekTrans = false;										
							}
						}
					}

					if(!sCekTrans){
						GblFunction.showDialog(sender, Translate.translateObject.getDaily_pc(), Translate.translateObject.getTransaksi_belum_selesai(),R.drawable.alert);
						return;
					}else{
						GblFunction.BackUpDB();
						finish();
					}
			}
					
				
			}else{
				GblFunction.showDialog(sender, Translate.translateObject.getDaily_pc(), Translate.translateObject.getTidak_bisa_keluar(),R.drawable.alert);				
			}
	 	} 
	
	/**
	 * Set when getDataByNotEc finds a document number; confirmDialog reads it to choose between
	 * status "S" with delivery reasons and status "C".
	 */
	boolean sStsNotEC;
	/**
	 * Finishing a visit already marked "S" repeats the close checks without the backup. For any
	 * other status it checks for a stored photo and either asks to take one in confirmDialogAdd3
	 * or goes on to sSave.
	 */
	public void BtnFinish_Click(View sender) {          
		ObjRute.getData(GblVariabel.strCustNo);
		
		Obj_ESTOKOUT ObjStockOut = new Obj_ESTOKOUT();
		ArrayList<Obj_ESTOKOUT> lstO = new ArrayList<Obj_ESTOKOUT>();
		lstO = ObjStockOut.getDataList(GblVariabel.strCustNo);
		
		Obj_ECUSTCARD ObjCustNotEC = new Obj_ECUSTCARD();
		// This result is replaced by getDataByReasonNotBuy before its only use in the "S" branch.
		ObjCustNotEC = ObjCustNotEC.getDataByNotEc1(GblVariabel.strCustNo);	
		
		
		if(ObjRute.getST_VISIT().equals("S")){
					
			Obj_ECUSTCARD ObjCustNotEC1 = new Obj_ECUSTCARD();
			ObjCustNotEC1.getDataByNotEc(GblVariabel.strCustNo);
			
			sStsNotEC = false;
			if(ObjCustNotEC1.getDocno() != null && !ObjCustNotEC1.getDocno().equals("")){
					sStsNotEC = true;					
					finish();
			}else{
					boolean sCekTrans = false;

					Obj_EPROJECT ObjPrj = new Obj_EPROJECT();
					OBJ_ESERVICE_TRX ObjEsvc = new OBJ_ESERVICE_TRX();
					if(ObjPrj.getDataList(GblVariabel.strCustNo).size() > 0 ){
						sCekTrans = true;
					}else if(ObjEsvc.getDataList(GblVariabel.strCustNo).size() > 0){
						sCekTrans = true;
					}else{
						ObjCustNotEC = ObjCustNotEC.getDataByReasonNotBuy(GblVariabel.strCustNo);
						
						if(ObjCustNotEC.getCustno() != null){
							if(!ObjCustNotEC.getCustno().contentEquals("")){
								sCekTrans= true;
							}else{									
								sCekTrans = false;										
							}
						}
					}

					// With no transaction evidence, the incomplete-transaction dialog appears only
					// when no project row exists for the customer; either way the method returns
					// without finishing.
					if(!sCekTrans){
						Obj_EPROJECT ObjPrj1 = new Obj_EPROJECT();
						ObjPrj1.getData(GblVariabel.strCustNo);
						if(ObjPrj1.getCUSTNO() == null || ObjPrj1.getCUSTNO().equals("")){
							GblFunction.showDialog(sender, Translate.translateObject.getDaily_pc(), Translate.translateObject.getTransaksi_belum_selesai(),R.drawable.alert);
						}
						return;
					}
					else{
						finish();
					}
			}
		}else{ 
			Obj_ECUSTCARD ObjCustNotEC1 = new Obj_ECUSTCARD();
			ObjCustNotEC1.getDataByNotEc(GblVariabel.strCustNo);
			
			sStsNotEC = false;
			// Both branches of the not-"S" path run the same photo check; they differ only in
			// sStsNotEC, which sSave works out again anyway.
			if(ObjCustNotEC1.getDocno() != null && !ObjCustNotEC1.getDocno().equals("")){
					sStsNotEC = true;					
					sStsFoto = false;
					ObjCustMst			= new Obj_ECUSTMST();
					ObjCustMst.getData(GblVariabel.strCustNo);
					sStsFoto = false;
					if(ObjCustMst.getFOTO_T() != null){
						if(!ObjCustMst.getFOTO_T().equals("")){
							sStsFoto = true;
						}
					}
					
					if(!sStsFoto){
						confirmDialogAdd3();	
					}else{
						sSave();
					}
			}else{
					
					sStsFoto = false;
					ObjCustMst			= new Obj_ECUSTMST();
					ObjCustMst.getData(GblVariabel.strCustNo);
					sStsFoto = false;
					if(ObjCustMst.getFOTO_T() != null){
						if(!ObjCustMst.getFOTO_T().equals("")){
							sStsFoto = true;
						}
					}
					
					if(!sStsFoto){
						confirmDialogAdd3();	
					}else{
						sSave();
					}
			}
		}
	}
	
	/**
	 * Final gate before confirmDialog. With a getDataByNotEc record, or with a project, service or
	 * not-buy record, it goes on; otherwise it may warn and returns. Going on means confirmDialog
	 * when POPUP_ACTCUST is "Y", and otherwise NotActiveActivity for master flag "3" or "5" or
	 * confirmDialog for any other flag.
	 */
	private void sSave(){
		Obj_EPROJECT ObjPrj = new Obj_EPROJECT();
		ObjPrj.getData(GblVariabel.strCustNo);
		Obj_ECUSTCARD ObjCustNotEC = new Obj_ECUSTCARD();
		ObjCustNotEC.getDataByNotEc(GblVariabel.strCustNo);
		sStsNotEC = false;
		if(ObjCustNotEC.getDocno() != null && !ObjCustNotEC.getDocno().equals("")){
				sStsNotEC = true;	
				ObjCustMst			= new Obj_ECUSTMST();
				ObjCustMst.getData(GblVariabel.strCustNo);				
				
				if(new MOBILE_CONFIG().isActive("POPUP_ACTCUST").equals("Y")){
					confirmDialog();
				}else{
	                // && binds tighter than ||, so this reads as flag not null and "3", or flag
	                // not null and "5".
	                if ((ObjCustMst.getFlagCust()!= null) && ObjCustMst.getFlagCust().equals("3") || (ObjCustMst.getFlagCust()!= null) && ObjCustMst.getFlagCust().equals("5")){
	                	Intent intent = new Intent();
	                	intent.setClass(getBaseContext(), NotActiveActivity.class);
	    				startActivity(intent);       	
	                }else{
	                	confirmDialog();
	                }	
				}

		}else{
					boolean sCekTrans = false;

					Obj_EPROJECT ObjPrj1 = new Obj_EPROJECT();
					OBJ_ESERVICE_TRX ObjEsvc = new OBJ_ESERVICE_TRX();
					if(ObjPrj1.getDataList(GblVariabel.strCustNo).size() > 0 ){
						sCekTrans = true;
					}else if(ObjEsvc.getDataList(GblVariabel.strCustNo).size() > 0){
						sCekTrans = true;
					}else{
						Obj_ECUSTCARD ObjCC = new Obj_ECUSTCARD();
						ObjCustNotEC = ObjCC.getDataByReasonNotBuy(GblVariabel.strCustNo);
						
						if(ObjCustNotEC.getCustno() != null){
							if(!ObjCustNotEC.getCustno().contentEquals("")){
								sCekTrans= true;
							}else{									
								sCekTrans = false;										
							}
						}
					}

					if(!sCekTrans){
						new Obj_ECUSTMST().getData(GblVariabel.strCustNo);
						// ObjPrj was loaded at the top of this method; the warning shows only when
						// it has no customer number.
						if(ObjPrj.getCUSTNO() == null || ObjPrj.getCUSTNO().equals("")){
							GblFunction.showDialog1(this, Translate.translateObject.getDaily_pc(), Translate.translateObject.getTransaksi_belum_selesai(),R.drawable.alert);
						}
						return;
					}
					else{
						ObjCustMst			= new Obj_ECUSTMST();
						ObjCustMst.getData(GblVariabel.strCustNo);		
						
						
						if(new MOBILE_CONFIG().isActive("POPUP_ACTCUST").equals("Y")){
							confirmDialog();
						}else{
			                // A photo saved in onActivityResult sets FLAGCUST to '5', so with
			                // POPUP_ACTCUST off this branch sends the user to NotActiveActivity
			                // instead of the confirmation.
			                if ((ObjCustMst.getFlagCust()!= null) && ObjCustMst.getFlagCust().equals("3") || (ObjCustMst.getFlagCust()!= null) && ObjCustMst.getFlagCust().equals("5")){
			                	Intent intent = new Intent();
			                	intent.setClass(getBaseContext(), NotActiveActivity.class);
			    				startActivity(intent);       	
			                }else{
			                	confirmDialog();
			                }	
						}
					}
		}

	}
    

   /**
    * Asks whether the visit is done. Yes updates the customer card, sets the route status to "S"
    * and clears the active-customer setting, then reports position when a web address and a
    * connection exist. Last it resets route TP and card pause flags, backs up the database and
    * finishes; No leaves everything as is.
    */
   public void confirmDialog(){
    	 					 
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setIcon(R.drawable.finish132);
				alertDialog.setTitle(Translate.translateObject.getConfirmation());
				alertDialog.setMessage(Translate.translateObject.getTransaksi_sudah_selesai());
				alertDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
					ObjCustCard1.updateCustCard(GblVariabel.strCustNo);					
					ObjRute.updateRuteStsVisit(GblVariabel.strCustNo,"S");					
					ObjParam.setUpdateActCust("");
					
						if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.toString().equals("")){
							if(GblFunction.checkConn(getBaseContext())){
		      	                   	// Only salesman type "D" sends a status here; other types skip
		      	                   	// straight to the route coordinate refresh.
		      	                   	if(GblVariabel.strSalesmanType.equals("D")){
		          	                    if(!sStsNotEC){
		              	                   	Obj_EDELIVER_D ObjDO_D = new Obj_EDELIVER_D();
		              	                   	ArrayList<Obj_EDELIVER_D> lstDelDO = new ArrayList<Obj_EDELIVER_D>();	
		              	                   	lstDelDO = ObjDO_D.getDataList(GblVariabel.strCustNo);
		              	                   	String sReason = "";
		              	             	   	 for (Obj_EDELIVER_D objDELDET : lstDelDO) 
		              	            		 {             	                        	 
		              	            			 // Joins each delivery detail as docno;reason| so
		              	            			 // details A with an empty reason and B with reason X
		              	            			 // give "A;|B;X|".
		              	            			 sReason = sReason + objDELDET.getDocno() + ";" + objDELDET.getReason() + "|";
		               	            		 }	
		              	             	   	 SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo, GblVariabel.strCustNo, 
		              	                 			GblVariabel.strDistID, GblVariabel.gPlatNo.toString(), "S",sReason);
		          	                    }else{
			          	                     SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo, GblVariabel.strCustNo, 
			    	              	                 			GblVariabel.strDistID, GblVariabel.gPlatNo.toString(), "C","");                    	
		          	                    }
		      	                   	}	
		      	                   	
		      	                	ObjCustMst.getDataListCordinateRuteDestination();
								}
						}
							
							// These updates run whether or not a connection or web address was
							// available.
							String sql = "UPDATE FRUTE SET TP = '' WHERE CUSTNO = "+sqlText(GblVariabel.strCustNo);	
							ObjParam = new Obj_EPARAM();
							ObjParam.updateParam(sql);
							
							String sql1= "UPDATE FCUSTCARD1 SET FLAG_PAUSE = 'N' WHERE CUSTNO = "+sqlText(GblVariabel.strCustNo);
							ObjParam = new Obj_EPARAM();
							ObjParam.updateParam(sql1);
							
							GblFunction.BackUpDB();
							
					    	finish(); 
					 }
					});
					alertDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int which) {
					    }
					});
					alertDialog.show();
 
   }
	
   /**
    * Photo prompt used when no photo is stored. Yes opens the camera with sCekCamera set so the
    * result is saved as the visit photo; No goes straight to sSave.
    */
   public void confirmDialogAdd3(){
	   AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	   alertDialog.setIcon(R.drawable.customers);
	   alertDialog.setTitle(Translate.translateObject.getConfirmation());
	   alertDialog.setMessage(Translate.translateObject.getTake_photo()+"?");
	   alertDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
			   		sCekCamera = true;
			   		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent, 0);
			  }
	   });
				
	   alertDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	    	  sSave();
	      }   	  
	   });		
		alertDialog.show(); 		
  }
  
  	
	 /**
	  * Opens the pause-reason screen; when it sets GblVariabel.reasonPause, onResume finishes this
	  * activity.
	  */
	 public void BtnPause_Click(View sender) {
		 Intent intent = new Intent(getBaseContext(), ReasonPauseActivity.class);
		 startActivity(intent);
	 	}	
	 public void BtnNote_Click(View sender) {
      	 Intent intent  = new Intent();	                	
      	 intent.setClass(getBaseContext(), Note.class);
         startActivity(intent);
	 	}	
	
   
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the restore step in onCreate can tell a camera result from a scanner result
        // after recreation.
        outState.putBoolean("sCekCamera", sCekCamera);
    }

    @Override
    protected void onStop() {
	    super.onStop();    
	}
       
    @Override
    protected void onDestroy() {
        super.onDestroy();     
        try
        {
	        // Deletes the app cache directory when the activity is destroyed; any exception is
	        // ignored so destruction goes on.
	        trimCache(this);
        } catch (Exception e) {
        }
	}

	/**
	 * Deletes the whole cache directory through deleteDir; any exception is caught and dropped.
	 */
	public static void trimCache(Context context) {
	   try {
	      File dir = context.getCacheDir();
	      if (dir != null && dir.isDirectory()) {
	         deleteDir(dir);
	      }
	   } catch (Exception e) {
	   }
	}
	
	/**
	 * Depth-first delete: children go first and the first failed child stops the walk with false.
	 * The directory itself is deleted last, so it is removed only when it ends up empty; a plain
	 * file just returns the result of its own delete.
	 */
	public static boolean deleteDir(File dir) {
	    if (dir != null && dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i = 0; i < children.length; i++) {
	            boolean success = deleteDir(new File(dir, children[i]));
	            if (!success) {
	                return false;
	            }
	        }
	    }

	    return dir.delete();
	}  
    
    @Override
    public void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// check result here
		if (requestCode == 0) {
	 	// Camera result with OK: the "data" extra of ACTION_IMAGE_CAPTURE is a thumbnail Bitmap.
	 	// It is written as JPEG at quality 60 to _path, then FCUSTMST records the file name and
	 	// FLAGCUST '5'.
	 	if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) 
	    	{
				Bitmap Myimage = (Bitmap) data.getExtras().get("data");		
				ContentValues values = new ContentValues();
				values.put(Images.Media.TITLE, "title");
				values.put(Images.Media.BUCKET_ID, "test");
				values.put(Images.Media.DESCRIPTION,"test Image taken");
				values.put(Images.Media.MIME_TYPE, "image/jpeg");				
				
				Uri fileUri = Uri.fromFile(new File(_path));
			   	 try{
				        OutputStream outStream = getContentResolver().openOutputStream(fileUri);
				        Myimage.compress(Bitmap.CompressFormat.JPEG, 60, outStream);
				        // The bitmap is recycled only after the stream is closed, since compress
				        // reads it while writing.
				        outStream.close();
				        Myimage.recycle();
				        
				        String sql= "UPDATE FCUSTMST SET FOTO_T = "+sqlText(sFotoName)+", FLAGCUST = '5' WHERE CUSTNO = "+sqlText(GblVariabel.strCustNo);
						ObjParam = new Obj_EPARAM();
						ObjParam.updateParam(sql);				        
				        
			   	} catch (IOException e) {
			   		// On an IOException the database update is skipped, so FOTO_T stays unchanged
			   		// and BtnFinish_Click will still see no photo.
			   		Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
			   	}
				
			} 	else if (resultCode == RESULT_CANCELED && !sCekCamera) {
				Toast toast = Toast.makeText(this, "Scan was Cancelled!",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}
			else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera){
				// Scanner success shows the decoded content and its format from the scanner's
				// result extras.
				Toast toast = Toast.makeText(this, "Content:"
						+ data.getStringExtra("SCAN_RESULT") + " Format:"
						+ data.getStringExtra("SCAN_RESULT_FORMAT"),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}
		}
	} 	
	
    /**
     * Quotes a value as an SQL string literal via DatabaseUtils; String.valueOf turns null into
     * the text "null", which is then quoted rather than sent as SQL NULL.
     */
    private static String sqlText(String value){
    	return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    
    /**
     * For each order returned by getDataListOrderRusak, deletes its header, the FCUSTCARD rows
     * with that order number as DOCNO, and its detail rows.
     */
    private void sChekOrderRusak(){
    	Obj_EORDER_H ObjOrd = new Obj_EORDER_H();
    	ArrayList<Obj_EORDER_H> lstH = new ArrayList<Obj_EORDER_H>();
    	 
    	lstH = ObjOrd.getDataListOrderRusak();                			
    	for (Obj_EORDER_H objEO : lstH) {
    		String sOrdNo = objEO.getOrderNo().toString().trim();
    		ObjOrd.deleteOrderHeader(sOrdNo.trim());
    		ObjParam.updateParam("DELETE From FCUSTCARD Where DOCNO = "+sqlText(sOrdNo.trim()));
    		Obj_EORDER_D1 ObjOD = new Obj_EORDER_D1();
    		ObjOD.deleteOrderDetail(sOrdNo.trim());    		
    	}
    	
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Order cleanup runs before FillForm so the summary is rebuilt from the data that remains.
    	sChekOrderRusak(); 
    	FillForm();
	    if (GblVariabel.reasonPause){
	    	// finish() does not stop this method, so the flag is reset and the gStsActive check
	    	// below still runs.
	    	finish();
	    	GblVariabel.reasonPause = false;
	    	
	    }
 	    
	    if(GblVariabel.gStsActive){
	    	// Opens the done-visit confirmation whenever another screen has set gStsActive while
	    	// this one was in the background.
	    	confirmDialog();
	    }
	}	
    
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   
        // Camera, call, back and home keys are consumed, so the visit can only be left through the
        // close or finish buttons.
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
        // Other keys return false without calling super, so they are reported as not handled.
        return false;
    }
}
