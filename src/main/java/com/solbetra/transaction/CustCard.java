/*
 * Runs the visit screen for one customer: onCreate and every onResume load that customer (chosen
 * through the shared GblVariabel globals) into header fields and a menu list, and copy several
 * customer master values back into those globals for later screens. Menu taps open follow-up
 * activities, some after first creating delivery records, while the close, finish and pause
 * buttons check the route visit status and existing transactions before they end the visit. A
 * quick-action popup on the verify image starts a signature screen, a QR scan or the camera, and
 * onActivityResult tells the two returned results apart only through the sCekCamera flag, which
 * survives activity recreation. Each resume also deletes the orders returned by
 * getDataListOrderRusak, with their card and detail rows.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EPROJECT_S;
import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETARGET;
import com.solbetra.entity.Obj_ETYPEOUT;
import com.solbetra.eskacrm.ListDestination;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SendPositionStatus;
import com.solbetra.eskacrm.ServiceSendRO;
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

/**
 * Holds per-visit state in fields, while the customer number, salesman type, route and transaction
 * date it works on all come from GblVariabel.
 */
public class CustCard extends Activity {
	ImageView mImage;
	/**
	 * Item ids for the context menu; onContextItemSelected matches on these two values.
	 */
	static final int EDIT_IMAGE = 0x0000;
	static final int CHANGE_NAME = 0x0001;
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	
	EditText TxtCustNo,TxtTimeIn,TxtTimeOut;
	Obj_ERUTE ObjRute = new Obj_ERUTE();
	Obj_EPARAM ObjParam = new Obj_EPARAM();
	Obj_ECUSTCARD1 ObjCustCard1;
	Obj_ECUSTMST ObjCustMst;
	Obj_ETARGET ObjTargetCust;
	Obj_EPIUTANG ObjPiutang;
	Obj_EKPL1 ObjAMS3;
	/**
	 * Scratch row that FillForm reassigns for each info line before adding it to lstalmag.
	 */
	ListCustCards r = new ListCustCards();
	/**
	 * Label and value rows built by FillForm and turned into list rows by FillGrid; cleared at the
	 * start of each FillForm so a resume does not duplicate them.
	 */
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	ArrayList<Obj_EREASON_S> LstSurvey;
	Obj_ESTOKOUT ObjStock;
	Obj_EREASON_S ObjReason;
	Obj_ETYPEOUT ObjTypeOut;
	private Intent mIntent;
	/**
	 * sCekCamera is true after the camera is launched and false after the scanner, because both
	 * use request code 0. sStsNotEC is set by the close and finish handlers and read later by
	 * confirmDialog.
	 */
	boolean sCekCamera,sStsNotEC;
	ImageView imgVerify;

	 
    /**
     * Action ids passed to ActionItem and compared in the quick-action click listener.
     */
    private static final int ID_SIGNATURE =  1;
    private static final int ID_BARCODE = 2;
    private static final int ID_CAMERA = 3;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app can cause this activity to be recreated; restoring the flag keeps a
        // returning photo from being handled as a scan result.
        if (savedInstanceState != null) {
            sCekCamera = savedInstanceState.getBoolean("sCekCamera", false);
        }
        setContentView(R.layout.transaction_custcard);               
        // InitControl must run first because FillForm writes into the views it looks up.
        InitControl();   
        FillForm();
        
        // One photo file per distributor, salesman and customer; for example "01", "05" and "C100"
        // give "01-05-C100.jpg", so a new photo of the same customer overwrites the old file.
        sFotoName = GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + ".jpg";
        _path = Environment.getExternalStorageDirectory()+ "/EskaMobile/FotoSurvey/" + sFotoName;
        
        ActionItem signatureItem 	= new ActionItem(ID_SIGNATURE,"Signature", getResources().getDrawable(R.drawable.signature48));
		ActionItem barcodeItem 	= new ActionItem(ID_BARCODE,"QR Code", getResources().getDrawable(R.drawable.barcode48));
		ActionItem cameraItem 	= new ActionItem(ID_CAMERA, "Camera", getResources().getDrawable(R.drawable.camera48));
		
		cameraItem.setSticky(true);
		
		final QuickAction mQuickAction 	= new QuickAction(this);
		
		mQuickAction.addActionItem(signatureItem);
		mQuickAction.addActionItem(barcodeItem);
		mQuickAction.addActionItem(cameraItem);
		
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction quickAction, int pos, int actionId) {
				
				if (actionId == ID_SIGNATURE) {
					Intent intent=new Intent();
				
					intent.setClass(getBaseContext(),CustSignature.class);
					startActivity(intent);
					
				} else if (actionId == ID_BARCODE) {
					// Cleared before the scan so onActivityResult reads the reply as a QR result.
					sCekCamera = false;
					Intent intent = new Intent(
							"com.google.zxing.client.android.SCAN");
					intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
					// Request code 0 is shared with the camera; only sCekCamera separates the two
					// in onActivityResult.
					startActivityForResult(intent, 0);
				} else if (actionId == ID_CAMERA) {
					// Set before the camera starts so the reply is decoded as a thumbnail bitmap.
					sCekCamera = true;
					Intent intent = new Intent(
					        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					    startActivityForResult(intent, 0);
				}
				mQuickAction.dismiss();
			}
		});
		
		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
				
				
			}
		});
						
		imgVerify.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is anchored to the tapped verify image.
				mQuickAction.show(v);
				
			}
		});
        
       ServiceSendRO.StopSendRO(getBaseContext());


    }
    
	/**
	 * Binds the three header fields, the list and the verify image; these are the views FillForm
	 * and the listeners use.
	 */
	private void InitControl() {		
		TxtCustNo = (EditText)findViewById(R.id.editText1);
		TxtTimeIn = (EditText)findViewById(R.id.editText2);
		TxtTimeOut = (EditText)findViewById(R.id.editText3);
		lstView = (ListView)findViewById(R.id.listView1);
		imgVerify 	= (ImageView)findViewById(R.id.imgViewVerify);
	}	
	
	private void FillForm(){			
		// New entity objects are made on every call, so each resume reloads fresh data for the
		// current GblVariabel.strCustNo.
		ObjCustCard1 = new Obj_ECUSTCARD1();				
		ObjTargetCust = new Obj_ETARGET();
		ObjCustMst = new Obj_ECUSTMST();
		ObjPiutang = new Obj_EPIUTANG();
		ObjAMS3 = new Obj_EKPL1();
		ObjTypeOut = new Obj_ETYPEOUT();
		
		ObjCustMst.getData(GblVariabel.strCustNo);
		
		// These globals are written here from the customer master so pricing, discount, payment
		// and limit rules are available to the screens this one opens.
		GblVariabel.gGHarga		 = ObjCustMst.getGHarga();
		GblVariabel.gGDisc		 = ObjCustMst.getGDisc();
		GblVariabel.gGrupOut 	 = ObjCustMst.getGrupOut();
		GblVariabel.glCLimit	 = ObjCustMst.getLimit();
		
		GblVariabel.strCustName = ObjCustMst.getCustName();
		GblVariabel.gTransType 	= ObjCustMst.getFlagPay();
		GblVariabel.gTermCust 	= ObjCustMst.getTerm();
		GblVariabel.gVDiscCust = ObjCustMst.getVDisc();
		GblVariabel.gFlagCust 	 = ObjCustMst.getFlagOut();
		GblVariabel.gFlagLimit  = ObjCustMst.getFlagLimit();
		GblVariabel.gTypeOut	= ObjCustMst.getTypeOut();
		// Reset first so a previous customer's info text is not kept when this customer's value is
		// null.
		GblVariabel.strInfo1 = "";
		if(ObjCustMst.getInfo1() != null){
			GblVariabel.strInfo1 = ObjCustMst.getInfo1().toString().trim();
		}
	
		ObjTargetCust.getData(GblVariabel.strCustNo);		
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);		
		
		// Header reads customer number and name, for example "C100 - Toko A".
		this.TxtCustNo.setText(GblVariabel.strCustNo + " - " + ObjCustMst.getCustName().toString());
		this.TxtTimeIn.setText(ObjCustCard1.getTimeIn().toString());
		this.TxtTimeOut.setText(ObjCustCard1.getTimeOut().toString());
		
		// Type name for the "Customer Type" row is looked up from the trimmed outlet type code
		// taken from the master record.
		ObjTypeOut.getData(GblVariabel.gTypeOut.trim());
					
		// A negative credit limit is clamped to 0 in the global itself, so every later reader of
		// glCLimit sees 0, not only the row below.
		if(GblVariabel.glCLimit < 0)
			GblVariabel.glCLimit = 0;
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
		if(ObjTargetCust.getTarget() == 0.0)
			r.setAlamat("0.0");	
		else 
			r.setAlamat(Double.toString(ObjTargetCust.getTarget()));
		 
        lstalmag.add(r);
        
        r = new ListCustCards();
        r.setNama("Sisa Piutang");
        // Outstanding bill total for the customer, formatted as currency.
        r.setAlamat(GblFunction.toCurrency(ObjPiutang.getTotBill(GblVariabel.strCustNo)));
        lstalmag.add(r);
		
        r = new ListCustCards();
        r.setNama("Penjualan (Rp)");
        // Sales total comes from getOmset, which depends on the salesman type.
        r.setAlamat(GblFunction.toCurrency(getOmset(GblVariabel.strCustNo)));
        lstalmag.add(r);							
        
        r = new ListCustCards();
        r.setNama("Credit Limit");
        r.setAlamat(GblFunction.toCurrency(GblVariabel.glCLimit));
        lstalmag.add(r);
        
        
        r = new ListCustCards();
        r.setNama("Latitude");
        // Missing or empty coordinates are shown as "0" instead of null text.
        if(ObjCustCard1.getLA() == null || ObjCustCard1.getLA().equals(""))
        	r.setAlamat("0");
        else
        	r.setAlamat(ObjCustCard1.getLA().toString());
        lstalmag.add(r);
        
        r = new ListCustCards();
        r.setNama("Longitude");
        if(ObjCustCard1.getLG() == null || ObjCustCard1.getLG().equals(""))
        	r.setAlamat("0");
        else
        	 r.setAlamat(ObjCustCard1.getLG().toString());
     
        lstalmag.add(r);
		
		// FillGridMenu sets the list adapter last, so the list shows the seven menu entries; the
		// info rows in lstalmag are shown only through FillGrid.
		FillGridMenu();
	}	
	   
    /**
     * Maps each lstalmag row to the "Ket" and "Info" keys, which the adapter binds to textView1
     * and textView2 of the row layout.
     */
    public void FillGrid()
    {
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		for (int i = 0; i <lstalmag.size(); i++) {
    		mapGrid = new HashMap<String, Object>();
    		
    		ListCustCards r = lstalmag.get(i);
    		
    		mapGrid.put("Ket", r.getNama());
    		mapGrid.put("Info", r.getAlamat());
    		
    		lstGrid.add(mapGrid);
    	}
		
		adpGridView = new SimpleAdapter(CustCard.this, lstGrid,R.layout.row_transaction_custcard,
				new String[] {"Ket", "Info"},
				new int[] {R.id.textView1, R.id.textView2});
		
		lstView.setAdapter(adpGridView);  
		
		
    }
    
    /**
     * Builds the seven menu entries in a fixed order; the click handler below dispatches on list
     * position, so reordering these blocks changes which screen each entry opens.
     */
    public void FillGridMenu()
    {
    	  lstGrid = new ArrayList<HashMap<String, Object>>();
  		
    	  mapGrid = new HashMap<String, Object>();  		
    	  // "Ket" holds a drawable resource id, which SimpleAdapter binds to ImageView01 as an
    	  // image resource.
    	  mapGrid.put("Ket", R.drawable.aktifitas);
    	  mapGrid.put("Info", "Activity");
    	  lstGrid.add(mapGrid);
      
          mapGrid = new HashMap<String, Object>();
          mapGrid.put("Ket", R.drawable.penjualan);
          mapGrid.put("Info","Sales");
          lstGrid.add(mapGrid);
    	
          mapGrid = new HashMap<String, Object>();
          mapGrid.put("Ket", R.drawable.billing);
          mapGrid.put("Info", "Collection");
          lstGrid.add(mapGrid);
          
          mapGrid = new HashMap<String, Object>();
          mapGrid.put("Ket", R.drawable.info);
          mapGrid.put("Info", "Info");
          lstGrid.add(mapGrid);
          
          mapGrid = new HashMap<String, Object>();
          mapGrid.put("Ket", R.drawable.survei);
          mapGrid.put("Info", "Survey");
          lstGrid.add(mapGrid);
          
        	  mapGrid = new HashMap<String, Object>();
              mapGrid.put("Ket", R.drawable.delivery);
              mapGrid.put("Info", "Delivery");
              lstGrid.add(mapGrid);
          
          mapGrid = new HashMap<String, Object>();
          mapGrid.put("Ket", R.drawable.gps);
          mapGrid.put("Info", "Geolocation");
          lstGrid.add(mapGrid);
    		
    		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.itemmenu,
    				new String[] { "Ket", "Info" },
    				new int[] { R.id.ImageView01, R.id.TextView01 });

    		lstView.setAdapter(adpGridView);
    		
    		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
    		{

    			// Positions are 0 Activity, 1 Sales, 2 Collection, 3 Info, 4 Survey, 5 Delivery, 6
    			// Geolocation.
    			public void onItemClick(AdapterView<?> av, View v, int gMenuSelected,
    					long number) 
    			{

    				if(gMenuSelected == 3){
    					Intent i = new Intent();
    		    		i.setClass(getBaseContext(), CustCardInfo.class);
    		  			startActivity(i);
    				}else if (gMenuSelected==4){
    					// Survey opens only when at least one project exists for the customer's
    					// outlet type; otherwise a toast says no data was found.
    					Obj_EPROJECT_S mProjectSurvey = new Obj_EPROJECT_S();  
    					ArrayList<Obj_EPROJECT_S> mLstProj  = new ArrayList<Obj_EPROJECT_S>();
    	        		mLstProj = mProjectSurvey.getDataList(GblVariabel.gTypeOut);	    				    	        		
    	        			
    	        		if (mLstProj.size()!= 0){
    	        			Intent i = new Intent(getBaseContext(),MenuProjectSurvey.class);
        					startActivity(i);
    	        		}else{
    	        			Toast.makeText(getBaseContext(), "Data not found", Toast.LENGTH_SHORT).show();
    	        		}
    				}else if(gMenuSelected == 5){
    					Obj_EDELIVER edeliver = new Obj_EDELIVER();    					
    					edeliver.getData(GblVariabel.strCustNo);
    					// An empty customer number after getData means no delivery document exists
    					// for this customer, so the else branch only shows a toast.
    					if (!edeliver.getCustno().equals("")){
    						Obj_EPARAM eparam = new Obj_EPARAM();
    						Obj_EDELIVERCARD ecard = new Obj_EDELIVERCARD();
    	    				
    						GblVariabel.strDocNo = ecard.getDocno();
    						
    	    				//Didn't find docno was created before
    	    				if (!ecard.isExist(GblVariabel.strCustNo)){    	    					
    	    					ecard.setCustno(GblVariabel.strCustNo);
    	    					ecard.setDocno(eparam.CreateDocNo(GblVariabel.strRute));
    	    					ecard.setCDate(GblVariabel.strTgltrans);
    	    					ecard.setTimeIn(GblFunction.getCurrentTime1());
    	    					// A new delivery card with a freshly created document number and
    	    					// the current time in is stored only once per customer, followed
    	    					// by one detail row with an empty reason for each delivery
    	    					// document of the customer.
    	    					ecard.createData(ecard);
    	    					
    	    					ArrayList<Obj_EDELIVER> ldel = new ArrayList<Obj_EDELIVER>();
    	    					ldel = edeliver.getDataList(GblVariabel.strCustNo);
    	    					for (Obj_EDELIVER d : ldel) {
    	    						Obj_EDELIVER_D det = new Obj_EDELIVER_D();
    	    						det.setCustno(GblVariabel.strCustNo);
    	    						det.setDocno(d.getDocno1());
    	    						det.setReason("");
    	    						det.InsertData(det);
    							}
    	    				}
    	    				
    	    				// The position update with status "L" is sent only when a connection
    	    				// is available; Delivery opens either way.
    	    				if (GblFunction.checkConn(CustCard.this.getBaseContext())) {
    	    					SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo,
    	    							GblVariabel.strCustNo, GblVariabel.strDistID, GblVariabel.gPlatNo.toString(),
    	    							"L", "");
    	    				}
    	    				
    	    				Intent i = new Intent();
    	    	    		i.setClass(getBaseContext(), Delivery.class);
    	    	  			startActivity(i);
    	    				  					
    					}else{
    						Toast.makeText(getBaseContext(), "There is no document to be sent", Toast.LENGTH_SHORT).show();
    					}
    				}else if(gMenuSelected == 6){
    					Intent i = new Intent();
    		    		i.setClass(getBaseContext(), Geolocation.class);
    		  			startActivity(i);
    				}else{
    					// Positions 0 to 2 share one activity, which learns the chosen entry from
    					// GblVariabel.gMenuSelected, so the global must be set before
    					// startActivity.
    					Intent i = new Intent();
    					GblVariabel.gMenuSelected = gMenuSelected;
    		    		i.setClass(getBaseContext(), MenuCustCardActivity.class);
    		  			startActivity(i);
    				}
    			}
    		});   	
   		
    		
    }

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Only these two items have handlers in onContextItemSelected; the Tools and Help entries
		// fall through to the superclass.
		menu.add(Menu.NONE, EDIT_IMAGE, Menu.NONE, "Edit Image");  	      
		menu.add(Menu.NONE, CHANGE_NAME, Menu.NONE, "Change name");
		SubMenu toolsMenu = menu.addSubMenu("Tools");  
		SubMenu helpMenu = menu.addSubMenu("Help");  
		toolsMenu.add("languaje"); 
		toolsMenu.add("Settings");
		toolsMenu.add("Format");
		toolsMenu.add("Table");
		toolsMenu.add("Font");
		helpMenu.add("Help");
		helpMenu.add("Update");	  
		helpMenu.add("Update");
		
	}
	
	
	public boolean onContextItemSelected(MenuItem item){
		switch (item.getItemId()) {
		case EDIT_IMAGE:
			editImage();
			return true;
		case CHANGE_NAME:
			changeName();
			return true;
		}

		return super.onContextItemSelected(item);
	}

	public void changeName() {} 
	public void editImage() {}
	
	/**
	 * Sums the customer's sales: salesman types "C" and "A" add getInvAmount over the customer's
	 * Obj_EJUAL_H records, and types "T", "B" and "S" add getSubTotalR over Obj_EORDER_H records.
	 * Any other type, or no records, returns 0.0. For example, two invoices of 100000 and 250000
	 * give 350000.
	 */
	public double getOmset(String sCust){
		double dOmset = 0.0;
    	Obj_EJUAL_H mssg = new Obj_EJUAL_H();
		Obj_EORDER_H morder = new Obj_EORDER_H();
    	
		if (GblVariabel.strSalesmanType.equals("C") || GblVariabel.strSalesmanType.equals("A")){
			ArrayList<Obj_EJUAL_H> lst_ms	 = new ArrayList<Obj_EJUAL_H>();
			lst_ms = mssg.getDataList(sCust);			    				    	        		
	        		
			for (Obj_EJUAL_H headmsg :  lst_ms)										                      			                 
			{
				dOmset += headmsg.getInvAmount();
				 
			}
				
		} else if(GblVariabel.strSalesmanType.equals("T") || GblVariabel.strSalesmanType.equals("B") || GblVariabel.strSalesmanType.equals("S")){
			ArrayList<Obj_EORDER_H> lstOm = new ArrayList<Obj_EORDER_H>();
			lstOm = morder.getDataList(sCust);
			
			for (Obj_EORDER_H order : lstOm) {
				dOmset +=order.getSubTotalR();
			}
		}
		return dOmset;
	}
	   
	
	/**
	 * When the route visit status is "S", a card found by getDataByNotEc with a non-empty docno
	 * lets the screen close at once; otherwise it closes only if a transaction matching the
	 * salesman type exists, else an "incomplete" dialog is shown. Any other status closes without
	 * checks.
	 */
	public void BtnClose_Click(View v) {
		
		ObjRute.getData(GblVariabel.strCustNo);
			if (ObjRute.getST_VISIT().equals("S")) {
				Obj_ECUSTCARD ecustcard = new Obj_ECUSTCARD();
				ecustcard.getDataByNotEc(GblVariabel.strCustNo);
				sStsNotEC = false;
				if (ecustcard.getDocno() != null && !ecustcard.getDocno().equals("")) {
					sStsNotEC = true;
					finish();
					return;
				}else{
					// Type "T" passes with an order, type "C" with a sales record, and type "D"
					// with a delivery card.
					Boolean chk = false;
					if (GblVariabel.strSalesmanType.equals("T")) {
						Obj_EORDER_H eorder = new Obj_EORDER_H();
						if (eorder.isCustExist(GblVariabel.strCustNo)) {
							chk = true;
						}
					} else if(GblVariabel.strSalesmanType.equals("C")) {
						Obj_EJUAL_H ejual = new Obj_EJUAL_H();
						if (ejual.isCustExist(GblVariabel.strCustNo)) {
							chk = true;
						}
					} else if(GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType.equals("T")){
						Obj_EDELIVERCARD eDelCard = new Obj_EDELIVERCARD();
						if (eDelCard.isExist(GblVariabel.strCustNo)) {
							chk = true;
						}
					}

					// This second check also runs for type "T", so such a salesman passes with
					// either an order or a delivery card.
					if ((GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType
							.equals("T"))
							&& new Obj_EDELIVERCARD().isExist(GblVariabel.strCustNo)) {
						chk = true;
					}
					if (chk == true) {
						finish();
					} else {
						GblFunction.showDialog(v, "Daily Salesman", "Your transaction incomplete", R.drawable.alert);
					}
				}
				
			} else {
				finish();
			}
	}
	
	/**
	 * Uses the same transaction checks as BtnClose_Click. With status "S" it finishes directly,
	 * while with any other status a passing check opens confirmDialog, which records the visit
	 * before finishing.
	 */
	public void BtnFinish_Click(View v){
		ObjRute.getData(GblVariabel.strCustNo);

		if (ObjRute.getST_VISIT().equals("S")) {
			Obj_ECUSTCARD ecustcard = new Obj_ECUSTCARD();
			ecustcard.getDataByNotEc(GblVariabel.strCustNo);
			// Reset before each check because confirmDialog reads the flag to choose between the
			// "S" and "C" position reports.
			sStsNotEC = false;
			if (ecustcard.getDocno() != null && !ecustcard.getDocno().equals("")) {
				sStsNotEC = true;
				finish();
				return;
			}else{
				Boolean chk = false;
				if (GblVariabel.strSalesmanType.equals("T")) {
					Obj_EORDER_H eorder = new Obj_EORDER_H();
					if (eorder.isCustExist(GblVariabel.strCustNo)) {
						chk = true;
					}
				} else if(GblVariabel.strSalesmanType.equals("C")) {
					Obj_EJUAL_H ejual = new Obj_EJUAL_H();
					if (ejual.isCustExist(GblVariabel.strCustNo)) {
						chk = true;
					}
				} else if(GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType.equals("T")){
					Obj_EDELIVERCARD eDelCard = new Obj_EDELIVERCARD();
					if (eDelCard.isExist(GblVariabel.strCustNo)) {
						chk = true;
					}
				}

				if ((GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType
						.equals("T"))
						&& new Obj_EDELIVERCARD().isExist(GblVariabel.strCustNo)) {
					chk = true;
				}
				if (chk == true) {
					finish();
				} else {
					GblFunction.showDialog(v, "Daily Salesman", "Your transaction incomplete", R.drawable.alert);
				}

			}
			
		} else {
			Obj_ECUSTCARD ecustcard = new Obj_ECUSTCARD();
			ecustcard.getDataByNotEc(GblVariabel.strCustNo);
			sStsNotEC = false;
			// A non-empty docno from getDataByNotEc skips the transaction check and goes straight
			// to confirmation with sStsNotEC set.
			if (ecustcard.getDocno() != null && !ecustcard.getDocno().equals("")) {
				sStsNotEC = true;
				confirmDialog();
				return;
				}else{
					Boolean chk = false;
					if (GblVariabel.strSalesmanType.equals("T")) {
						Obj_EORDER_H eorder = new Obj_EORDER_H();
						if (eorder.isCustExist(GblVariabel.strCustNo)) {
							chk = true;
						}
					} else if(GblVariabel.strSalesmanType.equals("C")) {
						Obj_EJUAL_H ejual = new Obj_EJUAL_H();
						if (ejual.isCustExist(GblVariabel.strCustNo)) {
							chk = true;
						}
					} else if(GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType.equals("T")){
						Obj_EDELIVERCARD eDelCard = new Obj_EDELIVERCARD();
						if (eDelCard.isExist(GblVariabel.strCustNo)) {
							chk = true;
						}
					}

				if ((GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType.equals("T")) && new Obj_EDELIVERCARD().isExist(GblVariabel.strCustNo)) {
					chk = true;
				}
				if (chk == true) {
					confirmDialog();					    						
				} else {
					GblFunction.showDialog(v, "Daily Salesman", "Your transaction incomplete", R.drawable.alert);
				}
			}	

			
		}
		
	}

	/**
	 * On Yes it updates the customer card, sets the route status to "S" and clears the active
	 * customer parameter, then sends a position report when a web address is set and a connection
	 * exists, and finishes in every case. No does nothing.
	 */
	public void confirmDialog(){
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setIcon(R.drawable.finish132);
	    dlg.setTitle(Translate.translateObject.getConfirmation());
	    dlg.setMessage("Transaction already complete ?");
	    
	    dlg.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	
	        	ObjCustCard1.updateCustCard(GblVariabel.strCustNo);
	        	
	        	ObjRute.updateRuteStsVisit(GblVariabel.strCustNo, "S");
				ObjParam.setUpdateActCust("");
				
				// Checked before toString so a missing web address skips reporting instead of
				// throwing.
				if (GblVariabel.gWebAdd != null){
					if (!GblVariabel.gWebAdd.toString().equals("") 
							&& GblFunction.checkConn(CustCard.this.getBaseContext())) {
						
						if (GblVariabel.strSalesmanType.equals("D")) {
							// Delivery details are packed as "docno;reason|" per row; for example
							// rows D1 with reason "X" and D2 with an empty reason give
							// "D1;X|D2;|".
							String sDelInfo = "";
							
							if (!sStsNotEC){
								ArrayList<Obj_EDELIVER_D> ldet = new ArrayList<Obj_EDELIVER_D>();
								Obj_EDELIVER_D d = new Obj_EDELIVER_D();
								ldet = d.getDataList(GblVariabel.strCustNo);
								for (Obj_EDELIVER_D item : ldet) {
									sDelInfo = sDelInfo + item.getDocno() + ";" + item.getReason() + "|";
								}
								
								SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo, 
										GblVariabel.strCustNo, GblVariabel.strDistID, 
										GblVariabel.gPlatNo.toString(), "S", sDelInfo);
							}else{
								SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo, 
										GblVariabel.strCustNo, GblVariabel.strDistID, 
										GblVariabel.gPlatNo.toString(), "C", "");
							}							
						}else{
							// Non-delivery salesmen send "S" with no details, or "C" when the
							// visit was ended through the docno found by getDataByNotEc.
							if (!sStsNotEC){
								SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo, 
										GblVariabel.strCustNo, GblVariabel.strDistID, 
										GblVariabel.gPlatNo.toString(), "S", "");
							}else{
								SendPositionStatus.SendPosition(getBaseContext(), GblVariabel.strSlsNo, 
										GblVariabel.strCustNo, GblVariabel.strDistID, 
										GblVariabel.gPlatNo.toString(), "C", "");
							}
						
						}
					
						// The destination list opens only when route coordinates exist and only on
						// the online branch, since it sits inside the connection check.
						if (ObjCustMst.getDataListCordinateRuteDestination().size()>0){
							mIntent=new Intent();
							mIntent.setClass(getApplicationContext(),ListDestination.class);
							startActivity(mIntent);
						}
					}
				}
					
				// The screen closes whether or not the report was sent.
				finish();	    	
      		  }
        });
	    dlg.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
      		  public void onClick(DialogInterface dialog, int which) {
      		   // Do nothing
      		  }
        });
	    dlg.show();
	}
	
	/**
	 * Postponing is refused when the visit count already exceeds iMaxVisit or the status is "S".
	 * With iMaxVisit 2, a count of 3 is refused and a count of 2 is allowed because the comparison
	 * is strict.
	 */
	public void BtnPause_Click(View v) {
		ObjRute.getData(GblVariabel.strCustNo);
		
    	if (GblVariabel.iMaxVisit < ObjRute.getJmlVisit() || ObjRute.getST_VISIT().equals("S")) {
    		GblFunction.showDialog(v, "Visit", "Can't be postponed again", R.drawable.alert);
        	return;
        }

    	// Count is raised before the status is set to "T", and both are written before the visit
    	// record below.
    	ObjRute.updateRuteJlhVisit(GblVariabel.strCustNo);
    	ObjRute.updateRuteStsVisit(GblVariabel.strCustNo, "T");	
		ObjParam.setUpdateActCust("");
        	                   
        	Obj_ECUSTTV custTv = new Obj_ECUSTTV();	
        	custTv = custTv.getData1(GblVariabel.strCustNo);
			// A visit record is created only if none exists for the customer; its docno is the
			// customer number, time in comes from the header field and time out is the current
			// time.
			if (custTv.getCustno() == null || custTv.getCustno().equals("")) {
				custTv.setDocno(GblVariabel.strCustNo);
				custTv.setCustno(GblVariabel.strCustNo);
				custTv.setTimeIn(TxtTimeIn.getText().toString().trim());
				custTv.setTimeOut(GblFunction.getCurrentTime());
				custTv.createData(custTv);
			}
                
        	finish();
		
	}

	public void BtnNote_Click(View v) {
		Intent i = new Intent();
		i.setClass(getBaseContext(), Note.class);
		startActivity(i);
	}	
	
    private void AddStockOut() {
    	    sCreateCustCard();
			mIntent=new Intent();
			mIntent.setClass(getBaseContext(), StockOut.class);
			startActivity(mIntent);
	}


	private void AddAcivity() {
			sCreateCustCard();
			
			mIntent=new Intent();
			mIntent.setClass(getBaseContext(), TabMainActivity.class);
			startActivity(mIntent);
		}
	
	private void AddNotEc() {
		boolean chk = false;
		if (GblVariabel.strSalesmanType.equals("C")) {
			if (!new Obj_EJUAL_H().isCustExist(GblVariabel.strCustNo))
				chk = true;
		} else if(GblVariabel.strSalesmanType.equals("T")) {
			if (!new Obj_EORDER_H().isCustExist(GblVariabel.strCustNo))
				chk = true;
		}
		
		if (chk == true) {
			mIntent=new Intent();
			mIntent.setClass(getBaseContext(), NotEC.class);
			startActivity(mIntent);
		}else{
			Toast.makeText(getBaseContext(), "You've transactions",Toast.LENGTH_SHORT).show();
		}	
	}
	
	
	private void sCreateCustCard(){
		Obj_ECUSTCARD custCard = new Obj_ECUSTCARD();
		Obj_EPARAM eparam = new Obj_EPARAM();
		custCard.setCustno(GblVariabel.strCustNo);
		custCard.setCDate(GblVariabel.strTgltrans); 
		custCard.setTimeIn(GblFunction.getCurrentTime());  
		custCard.setStatus("M");
		custCard.setStatusSLSman("");  
		custCard.setKirim("B");
		custCard.setFlag("1");
		custCard.getDataByCustNo(GblVariabel.strCustNo);
		if(custCard.getDocno() != null && !custCard.getDocno().equals("") ){
			GblVariabel.strDocNo  = custCard.getDocno().trim();	
		}else{
			GblVariabel.strDocNo = eparam.CreateDocNo(GblVariabel.strRute); 
			custCard.setDocno(GblVariabel.strDocNo);
			custCard.createCustCard();
		}
	}

	 protected String _path;
	    String sFotoName;
	
	   
	   
	    
	    /**
	     * Saves the camera-or-scan flag that onCreate restores.
	     */
	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        outState.putBoolean("sCekCamera", sCekCamera);
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();

	    }

	  @Override
	protected void onDestroy() {
		    super.onDestroy();
		    // Cache cleanup failures are swallowed so destruction always completes.
		    try {
		        trimCache(this);
		    } catch (Exception e) {
		    }
	}

		/**
		 * Deletes the app cache directory and all its contents; any exception is ignored.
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
		 * Recurses depth first and returns false at the first child that cannot be deleted,
		 * leaving the remaining entries in place; a plain file is deleted directly.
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
		    // The directory is now empty so delete it
		    return dir.delete();
		}
		
		/**
		 * Returning true consumes camera, call, back and home keys, so the back key cannot leave
		 * this screen; the visit is left through the buttons. Other keys return false and are not
		 * consumed here.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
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

	   

	        public void onActivityResult(int requestCode, int resultCode, Intent intent) {        
	           
	         // Both the scanner and the camera reply with request code 0, so the branch taken
	         // inside depends on sCekCamera.
	         if (requestCode == 0) {
	        	 if (requestCode == 0) {
		            if (resultCode == RESULT_OK) {
		            	if (sCekCamera){
		            		// Without an output location the capture intent returns a small
		            		// thumbnail bitmap in the "data" extra.
		            		Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
		            	
		            	 ContentValues values = new ContentValues();
		                 values.put(Images.Media.TITLE, "title");
		                 values.put(Images.Media.BUCKET_ID, "test");
		                 values.put(Images.Media.DESCRIPTION, "test Image taken");
		                 values.put(Images.Media.MIME_TYPE, "image/jpeg");    	           
		                 
		                 
		                  // The thumbnail is written as JPEG at quality 60 to the path built in
		                  // onCreate, replacing any earlier photo for the customer, and the bitmap
		                  // is recycled after a successful write.
		                  Uri uri = Uri.fromFile(new File(_path));
		                  try {
		                        OutputStream outStream = getContentResolver().openOutputStream(uri);
		                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream);
		                        outStream.close();
		                        bitmap.recycle();
		                    } catch (IOException e) {
		                        Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
		                    }
		            	} else {
		            		// The scanner returns the decoded text and its format in these extras,
		            		// and both are shown in a toast near the top of the screen.
		            		String contents = intent.getStringExtra("SCAN_RESULT");
		                String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
		           
		                Toast toast = Toast.makeText(this, "Content:" + contents + " Format:" + format, Toast.LENGTH_LONG);
		                toast.setGravity(Gravity.TOP, 25, 400); toast.show();
		            	}
		                
		            } else if (resultCode == RESULT_CANCELED && !sCekCamera) {
		            	
		                Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
		                toast.setGravity(Gravity.TOP, 25, 400); toast.show();
		            }
		        }
	         }
	          
	        }
	    
	        /**
	         * Deletes orders flagged as broken, together with their customer card and order details.
	         */
	        private void sChekOrderRusak(){
	        	Obj_EORDER_H orderH = new Obj_EORDER_H();
	        	ArrayList<Obj_EORDER_H> lstOrder =  new ArrayList<Obj_EORDER_H>();
	        	lstOrder = orderH.getDataListOrderRusak();
	        	for (Obj_EORDER_H o : lstOrder) {
	        		
	        		// The trimmed order number is used as the key for the header, the customer
	        		// card row and the detail rows alike.
	        		String sDocNo = o.getOrderNo().toString().trim();
	        		orderH.deleteOrderHeader(sDocNo.trim());
	        		ObjParam.updateParam("DELETE From FCUSTCARD Where DOCNO = '" + sDocNo.trim() +"'");
	        		
	        		Obj_EORDER_D1 orderD = new Obj_EORDER_D1();
	        		orderD.deleteOrderDetail(sDocNo.trim());
				}	        	
	        }
	        	        
	        @Override
		    protected void onResume() {
	        
			       super.onResume();
			       // Runs after onCreate as well, so the form loads twice on first start and
			       // reloads whenever a child screen returns; the order cleanup follows each
			       // reload.
			       FillForm();
			       sChekOrderRusak();
			       
	        }
}
