/*
 * Lists the current customer's consignment pick-up headers, each with an amount worked out from
 * its detail lines and prices. From a row the user can open the pick-up for product browsing or
 * build a pick-up note for printing. State passes through static GblVariabel fields: strCustNo
 * picks the customer, and strDocNo is set on a row tap and then read by the print builders and the
 * activity started next. The grid is rebuilt in onCreate and again in onResume. Printing fills
 * GblVariabel.LstPrintDatamax line by line before ListPrinterDatamax is started.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EFILLUP_D;
import com.solbetra.entity.Obj_EFILLUP_H;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.util.ArrayList;
import java.util.HashMap;

public class ListKonsinyasi_PickUp extends Activity {
	
	/**
	 * Read-only header that shows "customer number - customer name" from the globals.
	 */
	private EditText TxtCustNo;
	
	ListView		 lstView;
	/**
	 * Grid rows; each map holds "No Order", "Date", "Flag" and a formatted "Amount", in the same
	 * order as AryListFillUpH.
	 */
	ArrayList<HashMap<String, Object>> lstGridOrder;
	HashMap<String, Object> 		   mapGrid;
	SimpleAdapter 	   adpGridView;
	ArrayList<Obj_EORDER_H> lstOrder;
	ArrayList<Obj_EJUAL_H> lstJual;
	String DocNo = "";
	long lolAmount = 0;
	private Intent mIntent;
	Obj_EJUAL_H ObjJualH;
	Obj_EORDER_H ObjOrderH;
	Obj_ETOP ObjTOP;
	/**
	 * Shared scratch header object; it is reassigned by the grid fill, the print handler, the
	 * reprint builder, addKonsinyasi and BtnExit.
	 */
	Obj_EFILLUP_H ObjFillupH = new Obj_EFILLUP_H();
	/**
	 * Headers behind the grid rows. A tapped position is used directly as an index here, so this
	 * list and lstGridOrder must be built together and in the same order.
	 */
	ArrayList<Obj_EFILLUP_H> AryListFillUpH = new ArrayList<Obj_EFILLUP_H>();

	
	
	/**
	 * Entry point: the layout must be set before InitControl looks up views, and InitControl must
	 * run before FillGridKonsinyasi, which sets an adapter on lstView.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_listkonsinyasi_pickup);
		setTitle("List Pick Up");
		
		InitControl();
		
		FillGridKonsinyasi();
	}
	
	private void InitControl(){
		TxtCustNo = (EditText)findViewById(R.id.TxtCustNo);
		lstView = (ListView)findViewById(R.id.listView1);
		
		// GblVariabel.strCustNo and strCustName must be filled before this screen opens; a null
		// shows as the text "null".
		TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
	}
	/**
	 * Rebuilds the whole grid from the database on every call, replacing the header list, the row
	 * list, the adapter and the click listener. Nothing is appended to old state, so calling it
	 * again, as onResume does, cannot produce duplicate rows.
	 */
	public void FillGridKonsinyasi(){
        lstGridOrder = new ArrayList<HashMap<String,Object>>();
        ObjFillupH	 = new Obj_EFILLUP_H();
        AryListFillUpH = new ArrayList<Obj_EFILLUP_H>();
        // The list from getDataListPickUp replaces the empty one created just above. An empty
        // result leaves the grid with no rows and no clickable items.
        AryListFillUpH = ObjFillupH.getDataListPickUp(GblVariabel.strCustNo);
        
        
        for (Obj_EFILLUP_H Fillupother:AryListFillUpH) {
        	mapGrid = new HashMap<String, Object>();
        	mapGrid.put("No Order", Fillupother.getORDERNO());
            mapGrid.put("Date", Fillupother.getORDERDATE());
            mapGrid.put("Flag", Fillupother.getFLAG());
            
            Obj_EFILLUP_D ObjOrder = new Obj_EFILLUP_D();
            ArrayList<Obj_EFILLUP_D> AryListOrder = new ArrayList<Obj_EFILLUP_D>();
            // Detail lines for one order are fetched by order number and customer; each header
            // costs one query here plus two lookups per detail line.
            AryListOrder = ObjOrder.getDataListSales(Fillupother.getORDERNO(), GblVariabel.strCustNo);
            
            Obj_EMASTER ObjMaster = new Obj_EMASTER();
            Obj_EPRICE ObjHarga	  = new Obj_EPRICE();
            double dblTotal = 0;
            for (Obj_EFILLUP_D fillupD:AryListOrder) {
            	ObjHarga = new Obj_EPRICE();
            	// Price comes from the price group in GblVariabel.gGHarga. When that lookup leaves
            	// PCode null or empty, the product master's SellPrice1 is used instead, so every
            	// line gets some price.
            	ObjHarga.getData(GblVariabel.gGHarga, fillupD.getPCODE());
            	
            	ObjMaster = new Obj_EMASTER();
            	ObjMaster.getData(fillupD.getPCODE());
           
            	double discPrice = 0;
            	if (ObjHarga.getPCode() != null && !ObjHarga.getPCode().equals("")){
            		discPrice = ObjHarga.getSellPrice1();
            	} else {
            		discPrice = ObjMaster.getSellPrice1();
            	}
               	// Each line adds QTY minus QTY_A times the price. For example, QTY 10, QTY_A 4 and
               	// price 1500 add 6 × 1500 = 9000. A header with no detail lines shows a total of
               	// 0.
               	dblTotal = dblTotal + ((fillupD.getQTY() - fillupD.getQTY_A())  * discPrice);
            }
            
            // Only the displayed text is formatted with toCurrency1; the sum stays an unrounded
            // double until this point.
            String sAmount = GblFunction.toCurrency1(dblTotal);
            mapGrid.put("Amount", sAmount);
            lstGridOrder.add(mapGrid);
        }
        
        // Keys map by position to view ids: "No Order" to textView1, "Date" to textView2, "Flag"
        // to TextView01, "Amount" to TextView02 and "AmountPick" to TextView03.
        adpGridView =new SimpleAdapter(this, lstGridOrder, R.layout.row_record_listkonsinyasi, 
                    new String[] {"No Order","Date", "Flag", "Amount","AmountPick"}, new int[] {R.id.textView1,R.id.textView2,R.id.TextView01,R.id.TextView02,R.id.TextView03});
        
        lstView.setAdapter(adpGridView);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The SAP number is read from the header at the same index as the tapped row,
				// which relies on the ordering rule of AryListFillUpH, and is stored globally
				// before the dialog opens.
				GblVariabel.strSAPNO = AryListFillUpH.get(position).getSAP_NO();
				confirmDialog(position);
			}
		});
        
        
    }
	
	/**
	 * Builds a confirmation dialog for the header at Position. "Pick Up" opens product browsing,
	 * the neutral button only closes the dialog, and a "Print" button is added only under the
	 * invoice check below.
	 */
	public void confirmDialog(final int Position){
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.invoice);
		alert.setTitle("Konfirmasi");
		// strDocNo is set when the dialog is built, not when a button is pressed, so it changes
		// even if the user picks the neutral button. Both button handlers and the print builders
		// read this value.
		GblVariabel.strDocNo = AryListFillUpH.get(Position).getORDERNO();
		alert.setMessage("List Konsinyasi : " + GblVariabel.strDocNo + " ?");
		alert.setPositiveButton("Pick Up", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				// The global flag is set before the browse activity starts, so that activity sees
				// it as true from its first callback.
				GblVariabel.gPickUpSelected = true;
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), BrowseProductKonsinyasi.class);
				startActivity(intent);
				
			}
		});
		
		alert.setNeutralButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
		
		// The lookup uses GblVariabel.strInvNo, not the tapped order number, so whatever that
		// global holds at this moment decides whether Print is offered. Print is added only when
		// no order number comes back.
		Obj_EJUAL_H dObjJualD = new Obj_EJUAL_H();
		dObjJualD.getDataPick(GblVariabel.strInvNo);
		if (dObjJualD.getOrderNo() == null || dObjJualD.getOrderNo().equals("")){
			alert.setNegativeButton("Print", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					GblVariabel.gStatusPrintFrom = "PICKUP";
					// A fresh list is created so lines from an earlier print never carry over; the
					// builders below only append to it.
					GblVariabel.LstPrintDatamax = new ArrayList<String>();
					
					ObjFillupH = new Obj_EFILLUP_H();
					ObjFillupH.getData(GblVariabel.strDocNo);
					// The header is reloaded by strDocNo. A non-empty FLAG_CETAK_PICK selects the
					// copy layout; null or empty selects the original layout marked "**ASLI**".
					if (ObjFillupH.getFLAG_CETAK_PICK() != null && !ObjFillupH.getFLAG_CETAK_PICK().equals("")){
						printTextReprint();
					} else {
						printText();
					}
					// The printer activity is started only after the builder has finished filling
					// LstPrintDatamax.
					Intent intent = new Intent();
					intent.setClass(getBaseContext(), ListPrinterDatamax.class);
					startActivity(intent);
				}
			});
		}
		alert.show();
	}

	/**
	 * Makes sure the customer card has a document number, then saves a new order header under that
	 * number and opens RealOrder. If the card lookup already returns a non-empty doc number, a
	 * fresh one is generated from the route. Otherwise the order header lookup decides whether to
	 * generate one or keep the card's number.
	 */
	public void addOrder(){
		Obj_ECUSTCARD ObjCCard = new Obj_ECUSTCARD();
		Obj_EPARAM ObjParam	   = new Obj_EPARAM();
		ObjCCard.getDataByNotEc(GblVariabel.strCustNo);
		ObjCCard.setCustno(GblVariabel.strCustNo);
		ObjCCard.setCDate(GblVariabel.strTgltrans);
		ObjCCard.setTimeIn(GblFunction.getCurrentTime());
		ObjCCard.setStatus("M");
		ObjCCard.setStatusSLSman("");
		ObjCCard.setKirim("B");
		ObjCCard.setFlag("1");
		ObjOrderH = new Obj_EORDER_H();
		if (ObjCCard.getDocno() != null && !ObjCCard.getDocno().equals("")){
			// CreateDocNo can return an empty string; in this branch the card is then left
			// unsaved, and the check further down skips header creation.
			GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
			if (!GblVariabel.strDocNo.equals("")){
				ObjCCard.setDocno(GblVariabel.strDocNo);
				ObjCCard.createCustCard();
			}
		} else {
			// ObjOrderH is replaced by the object that getData returns, so the setters further
			// down act on that returned object.
			ObjOrderH = ObjOrderH.getData(ObjCCard.getDocno());
			if (ObjOrderH.getOrderNo() == null || ObjOrderH.getOrderNo().equals("")){
				GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
				ObjCCard.setDocno(GblVariabel.strDocNo);
				ObjCCard.createCustCard();
			} else {
				if (ObjCCard.getDocno().equals("")){
					GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
					ObjCCard.setDocno(GblVariabel.strDocNo);
					ObjCCard.createCustCard();
				} else {
					GblVariabel.strDocNo = ObjCCard.getDocno();
				}
			}
		}
		
		// An empty strDocNo means no document number was obtained; nothing is saved and no screen
		// is opened.
		if (!GblVariabel.strDocNo.equals("")){
			ObjOrderH.setOrderNo(GblVariabel.strDocNo);
			ObjOrderH.setSlsNo(GblVariabel.strSlsNo);
			ObjOrderH.setOrderDate(GblFunction.getDateTime());
			ObjOrderH.setCustNo(GblVariabel.strCustNo);
			ObjOrderH.setTransType(GblVariabel.strSalesmanType);
			ObjOrderH.setCTerm("");
			ObjOrderH.createOrderHeader(ObjOrderH);
			
			mIntent = new Intent();
			mIntent.setClass(getBaseContext(), RealOrder.class);
			// strDocNo is set again from the saved header just before RealOrder starts.
			GblVariabel.strDocNo = ObjOrderH.getOrderNo();
			startActivity(mIntent);
		}	
	}
	
	/**
	 * Same document-number logic as addOrder, but it saves a consignment fill-up header with FLAG
	 * "D" and opens BrowseProductKonsinyasi. The existing record is looked up as a fill-up header
	 * instead of an order header.
	 */
	public void addKonsinyasi(){
		Obj_ECUSTCARD ObjCCard = new Obj_ECUSTCARD();
		Obj_EPARAM ObjParam	   = new Obj_EPARAM();
		ObjCCard.getDataByNotEc(GblVariabel.strCustNo);
		ObjCCard.setCustno(GblVariabel.strCustNo);
		ObjCCard.setCDate(GblVariabel.strTgltrans);
		ObjCCard.setTimeIn(GblFunction.getCurrentTime());
		ObjCCard.setStatus("M");
		ObjCCard.setStatusSLSman("");
		ObjCCard.setKirim("B");
		ObjCCard.setFlag("1");
		ObjFillupH = new Obj_EFILLUP_H();
		if (ObjCCard.getDocno() != null && !ObjCCard.getDocno().equals("")){
			GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
			if (!GblVariabel.strDocNo.equals("")){
				ObjCCard.setDocno(GblVariabel.strDocNo);
				ObjCCard.createCustCard();
			}
		} else {
			// ObjFillupH is replaced by getData's return value, so the later setters act on the
			// looked-up header.
			ObjFillupH = ObjFillupH.getData(ObjCCard.getDocno());
			if (ObjFillupH.getORDERNO() == null || ObjFillupH.getORDERNO().equals("")){
				GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
				ObjCCard.setDocno(GblVariabel.strDocNo);
				ObjCCard.createCustCard();
			} else {
				if (ObjCCard.getDocno().equals("")){
					GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
					ObjCCard.setDocno(GblVariabel.strDocNo);
					ObjCCard.createCustCard();
				} else {
					GblVariabel.strDocNo = ObjCCard.getDocno();
				}
			}
		}
		
		if (!GblVariabel.strDocNo.equals("")){
			ObjFillupH.setORDERNO(GblVariabel.strDocNo);
			ObjFillupH.setCUSTNO(GblVariabel.strCustNo);
			ObjFillupH.setORDERDATE(GblFunction.getDateTime());
			ObjFillupH.setFLAG("D");
			ObjFillupH.createData(ObjFillupH);
			
			mIntent = new Intent();
			mIntent.setClass(getBaseContext(), BrowseProductKonsinyasi.class);
			GblVariabel.strDocNo = ObjFillupH.getORDERNO();
			startActivity(mIntent);
		}	
	}
	
	/**
	 * Exit handler that takes the clicked View, which is needed to anchor the warning dialog. The
	 * activity finishes only when getDataListNotPrintPick returns no headers for the customer;
	 * otherwise a warning is shown and the screen stays open.
	 */
	public void BtnExit(View v){
		ObjFillupH = new Obj_EFILLUP_H();
        ArrayList<Obj_EFILLUP_H> AryListNotPrint = new ArrayList<Obj_EFILLUP_H>();
		AryListNotPrint = ObjFillupH.getDataListNotPrintPick(GblVariabel.strCustNo);
        if (AryListNotPrint.size() > 0 ){
	       	GblFunction.showDialog(v, "Exclamation", "Print PickUp before exit", R.drawable.alert);
        } else {
        	finish();
        }	
	}
	
	private void printText(){
		GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		GblVariabel.LstPrintDatamax.add("PT. NUSA MAKMUR");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                 NOTA PICK UP                   ");
		GblVariabel.LstPrintDatamax.add("================================================");
		
		GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);
		
		// strTgltrans must have at least three parts separated by "-", or the index access throws.
		// The parts are printed in reverse order joined by "/", so a yyyy-MM-dd value prints as
		// dd/MM/yyyy.
		String[] arrTglTrans = GblVariabel.strTgltrans.split("-");
		String TglTrns = arrTglTrans[2] + "/" + arrTglTrans[1] + "/" + arrTglTrans[0]; 
		GblVariabel.LstPrintDatamax.add("Date       : " + TglTrns);
		
		Obj_ECUSTMST ObjCust = new Obj_ECUSTMST();
		ObjCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		// Address lines and phone are printed only when present and non-empty, so the header can
		// run from two to five outlet lines.
		if (ObjCust.getCustAdd1() != null){
			if (!ObjCust.getCustAdd1().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd1());
			}
		}
		if (ObjCust.getCustAdd2() != null){
			if (!ObjCust.getCustAdd2().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd2());
			}
		}
		if (ObjCust.getPhone() != null){
			if (!ObjCust.getPhone().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getPhone());
			}
		}
		
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		Obj_EFILLUP_D Objpenj = new Obj_EFILLUP_D();
		ArrayList<Obj_EFILLUP_D> AryListPenj = new ArrayList<Obj_EFILLUP_D>();
		// Details here come from getDataList, not from getDataListSales as in the grid, so the
		// printed lines can differ from the rows summed on screen.
		AryListPenj = Objpenj.getDataList(GblVariabel.strDocNo, GblVariabel.strCustNo);
		
		Obj_EMASTER objMaster = new Obj_EMASTER();
		Obj_EPRICE ObjHarga   = new Obj_EPRICE();
		double dTotal = 0;
		for (Obj_EFILLUP_D fillupDetailother:AryListPenj) {
			
			ObjHarga = new Obj_EPRICE();
			// Same price rule as the grid: the price group's SellPrice1 if the lookup found a
			// PCode, else the master's SellPrice1.
			ObjHarga.getData(GblVariabel.gGHarga, fillupDetailother.getPCODE());
		
			objMaster = new Obj_EMASTER();
			objMaster.getData(fillupDetailother.getPCODE());
			
			double discPrice = 0;
			if (ObjHarga.getPCode() != null && !ObjHarga.getPCode().equals("")){
				discPrice = ObjHarga.getSellPrice1();
			} else {
				discPrice = objMaster.getSellPrice1();
			}
			
			GblVariabel.LstPrintDatamax.add(objMaster.getPCodeName());
			// The quantity column prints XQTY_A through convertQtyStringToMinus, and the subtotal
			// is QTY_A × price. For example, QTY_A 4 at 1500 gives 6000, not the QTY minus QTY_A
			// used on screen.
			String sQty = GblFunction.convertQtyStringToMinus(fillupDetailother.getXQTY_A());
	        String sPrice = GblFunction.toCurrency1(discPrice);
	        // whiteSpacePrint receives each field's current length and a column width (17, 6 and
	        // 11), so the gaps shrink as the values grow and the columns stay lined up.
	        GblVariabel.LstPrintDatamax.add("    " + sQty +
	        		GblFunction.whiteSpacePrint(GblFunction.convertQtyStringToMinus(fillupDetailother.getXQTY_A()).length(), 17) +
	        		"x       " + sPrice +
	        		GblFunction.whiteSpacePrint(GblFunction.toCurrency1(discPrice).length(), 6) + "  " +
	        		GblFunction.whiteSpacePrint(GblFunction.toCurrency1(fillupDetailother.getQTY_A() * discPrice).length(), 11)
	        		+ GblFunction.toCurrency1(fillupDetailother.getQTY_A() * discPrice));
	        
	       	// The total keeps unrounded products; it is rounded only once, with Math.round, when
	       	// printed.
	       	dTotal = dTotal + (fillupDetailother.getQTY_A()  * discPrice);
		}
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		String strResult = "";
		// The 10 added to the length covers "TOTAL   : ", which is 10 characters. With a 48-wide
		// line, a formatted total of 8 characters gets padding computed for 18, so the line ends
		// at column 48.
		strResult = GblFunction.whiteSpacePrint(GblFunction.toCurrencyRp(Math.round(dTotal)).length()+10, 48) + "TOTAL   : " +
	    		GblFunction.toCurrencyRp(Math.round(dTotal));
	    GblVariabel.LstPrintDatamax.add(strResult);
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("(            )                    (            )");
	    
		GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    
	    // getDateTime1 must return "date time" separated by a space, with the date in
	    // "-"-separated form. The date is reversed like the transaction date, and the time follows
	    // unchanged.
	    String[] arrDate   = GblFunction.getDateTime1().split(" ");
	    String[] arrTgl	   = arrDate[0].split("-");
	    String strTges = arrTgl[2] + "/" + arrTgl[1] + "/" + arrTgl[0] + " " + arrDate[1];
	    GblVariabel.LstPrintDatamax.add("PrintDate : " + strTges);
	    
	    // Three CRLF entries at the end add blank lines after the note.
	    GblVariabel.LstPrintDatamax.add("\r\n");
	    GblVariabel.LstPrintDatamax.add("\r\n");
	    GblVariabel.LstPrintDatamax.add("\r\n");
    }
	/**
	 * Builds the same note as printText except for the top label. It reloads the header itself and
	 * does not depend on ObjFillupH having been loaded by the caller.
	 */
	private void printTextReprint(){
    	ObjFillupH = new Obj_EFILLUP_H();
		ObjFillupH.getData(GblVariabel.strDocNo);
    	String strTxtReprint = "";
    	// A null flag prints "Copy 1"; otherwise the flag is printed as stored, so a flag of "2"
    	// gives "**Copy 2**".
    	if (ObjFillupH.getFLAG_CETAK_PICK() == null){
    		strTxtReprint = "Copy 1";
    	} else {
    		strTxtReprint = "Copy " + ObjFillupH.getFLAG_CETAK_PICK();
    	}
		GblVariabel.LstPrintDatamax.add("                                     **" + strTxtReprint + "**");
		GblVariabel.LstPrintDatamax.add("PT. NUSA MAKMUR");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                  NOTA PICK UP                  ");
		GblVariabel.LstPrintDatamax.add("================================================");
		
		GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);
		
		String[] arrTglTrans = GblVariabel.strTgltrans.split("-");
		String TglTrns = arrTglTrans[2] + "/" + arrTglTrans[1] + "/" + arrTglTrans[0]; 
		GblVariabel.LstPrintDatamax.add("Date       : " + TglTrns);
		
		Obj_ECUSTMST ObjCust = new Obj_ECUSTMST();
		ObjCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if (ObjCust.getCustAdd1() != null){
			if (!ObjCust.getCustAdd1().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd1());
			}
		}
		if (ObjCust.getCustAdd2() != null){
			if (!ObjCust.getCustAdd2().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd2());
			}
		}
		if (ObjCust.getPhone() != null){
			if (!ObjCust.getPhone().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getPhone());
			}
		}
		
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		Obj_EFILLUP_D Objpenj = new Obj_EFILLUP_D();
		ArrayList<Obj_EFILLUP_D> AryListPenj = new ArrayList<Obj_EFILLUP_D>();
		// Details, prices and subtotals follow exactly the same rules as in printText, so both
		// copies show the same figures for unchanged data.
		AryListPenj = Objpenj.getDataList(GblVariabel.strDocNo, GblVariabel.strCustNo);
		
		Obj_EMASTER objMaster = new Obj_EMASTER();
		Obj_EPRICE ObjHarga   = new Obj_EPRICE();
		double dTotal = 0;
		for (Obj_EFILLUP_D fillupDetailother:AryListPenj) {
			
			ObjHarga = new Obj_EPRICE();
			ObjHarga.getData(GblVariabel.gGHarga, fillupDetailother.getPCODE());
		
			objMaster = new Obj_EMASTER();
			objMaster.getData(fillupDetailother.getPCODE());
			
			double discPrice = 0;
			if (ObjHarga.getPCode() != null && !ObjHarga.getPCode().equals("")){
				discPrice = ObjHarga.getSellPrice1();
			} else {
				discPrice = objMaster.getSellPrice1();
			}
			
			GblVariabel.LstPrintDatamax.add(objMaster.getPCodeName());
			String sQty = GblFunction.convertQtyStringToMinus(fillupDetailother.getXQTY_A());
	        String sPrice = GblFunction.toCurrency1(discPrice);
	        GblVariabel.LstPrintDatamax.add("    " + sQty +
	        		GblFunction.whiteSpacePrint(GblFunction.convertQtyStringToMinus(fillupDetailother.getXQTY_A()).length(), 17) +
	        		"x       " + sPrice +
	        		GblFunction.whiteSpacePrint(GblFunction.toCurrency1(discPrice).length(), 6) + "  " +
	        		GblFunction.whiteSpacePrint(GblFunction.toCurrency1(fillupDetailother.getQTY_A() * discPrice).length(), 11)
	        		+ GblFunction.toCurrency1(fillupDetailother.getQTY_A() * discPrice));
	        
	       	dTotal = dTotal + (fillupDetailother.getQTY_A()  * discPrice);
		}
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		String strResult = "";
		strResult = GblFunction.whiteSpacePrint(GblFunction.toCurrencyRp(Math.round(dTotal)).length()+10, 48) + "TOTAL   : " +
	    		GblFunction.toCurrencyRp(Math.round(dTotal));
	    GblVariabel.LstPrintDatamax.add(strResult);
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("(            )                    (            )");
	    
		GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    
	    String[] arrDate   = GblFunction.getDateTime1().split(" ");
	    String[] arrTgl	   = arrDate[0].split("-");
	    String strTges = arrTgl[2] + "/" + arrTgl[1] + "/" + arrTgl[0] + " " + arrDate[1];
	    GblVariabel.LstPrintDatamax.add("PrintDate : " + strTges);
	    
	    GblVariabel.LstPrintDatamax.add("\r\n");
	    GblVariabel.LstPrintDatamax.add("\r\n");
	    GblVariabel.LstPrintDatamax.add("\r\n");
    }
	
	/**
	 * Builds a sales note in the same layout, with an extra InvNo line from getDataInvNo. Each
	 * line's quantity is QTY minus QTY_A rendered in units, and that quantity is also used for the
	 * subtotal and the total.
	 */
	private void printTextPenjualan(){
    	int  iQtyActual  = 0;
		GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		GblVariabel.LstPrintDatamax.add("PT. NUSA MAKMUR");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                NOTA PENJUALAN                  ");
		GblVariabel.LstPrintDatamax.add("================================================");
		
		ObjJualH = new Obj_EJUAL_H();
		// The invoice is looked up by the current strDocNo; an empty result prints "InvNo      :
		// null" or an empty value.
		ObjJualH.getDataInvNo(GblVariabel.strDocNo);
		GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);
		GblVariabel.LstPrintDatamax.add("InvNo      : " + ObjJualH.getOrderNo());
		
		String[] arrTglTrans = GblVariabel.strTgltrans.split("-");
		String TglTrns = arrTglTrans[2] + "/" + arrTglTrans[1] + "/" + arrTglTrans[0]; 
		GblVariabel.LstPrintDatamax.add("Date       : " + TglTrns);
		
		Obj_ECUSTMST ObjCust = new Obj_ECUSTMST();
		ObjCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if (ObjCust.getCustAdd1() != null){
			if (!ObjCust.getCustAdd1().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd1());
			}
		}
		if (ObjCust.getCustAdd2() != null){
			if (!ObjCust.getCustAdd2().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd2());
			}
		}
		if (ObjCust.getPhone() != null){
			if (!ObjCust.getPhone().equals("")){
				GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getPhone());
			}
		}
		
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		Obj_EFILLUP_D Objpenj = new Obj_EFILLUP_D();
		ArrayList<Obj_EFILLUP_D> AryListPenj = new ArrayList<Obj_EFILLUP_D>();
		AryListPenj = Objpenj.getDataList(GblVariabel.strDocNo, GblVariabel.strCustNo);
		
		Obj_EMASTER objMaster = new Obj_EMASTER();
		Obj_EPRICE ObjHarga   = new Obj_EPRICE();
		double dTotal = 0;
		for (Obj_EFILLUP_D fillupDetailother:AryListPenj) {
			
			ObjHarga = new Obj_EPRICE();
			ObjHarga.getData(GblVariabel.gGHarga, fillupDetailother.getPCODE());
		
			objMaster = new Obj_EMASTER();
			objMaster.getData(fillupDetailother.getPCODE());
			
			double discPrice = 0;
			if (ObjHarga.getPCode() != null && !ObjHarga.getPCode().equals("")){
				discPrice = ObjHarga.getSellPrice1();
			} else {
				discPrice = objMaster.getSellPrice1();
			}
			
			// The quantity used here is QTY minus QTY_A; for example, 10 and 4 give 6, and at
			// price 1500 the subtotal is 9000.
			iQtyActual = fillupDetailother.getQTY() - fillupDetailother.getQTY_A();
			boolean bln1,bln2,bln3;
			bln1 = false;
			bln2 = false;
			bln3 = false;
			// Each unit flag is true only for a non-null, non-empty unit name, so
			// convertQtyToString is told which unit levels exist for this product.
			if (objMaster.getUnit1() != null){
				if (!objMaster.getUnit1().equals("")){
					bln1 = true;
				}
			}
			
			if (objMaster.getUnit2() != null){
				if (!objMaster.getUnit2().equals("")){
					bln2 = true;
				}
			}
			
			if (objMaster.getUnit3() != null){
				if (!objMaster.getUnit3().equals("")){
					bln3 = true;
				}
			}
			
			// The conversion factors are doubles cast to int, so any fraction is truncated before
			// the quantity is split into units.
			String strQty = GblFunction.convertQtyToString((int) objMaster.getConvUnit3(),(int) objMaster.getConvUnit2(), 
					iQtyActual, bln1,bln2,bln3);
					GblVariabel.LstPrintDatamax.add(objMaster.getPCodeName());
					GblVariabel.LstPrintDatamax.add("    " + GblFunction.convertQtyStringToMinus(strQty)+
					GblFunction.whiteSpacePrint(GblFunction.convertQtyStringToMinus(fillupDetailother.getXQTY_A()).length(), 17) +
					"x       " + GblFunction.toCurrency1(discPrice) +
					GblFunction.whiteSpacePrint(GblFunction.toCurrency1(discPrice).length(), 6) + "  " +
					GblFunction.whiteSpacePrint(GblFunction.toCurrency1(iQtyActual * discPrice).length(), 11)
					+ GblFunction.toCurrency1(iQtyActual * discPrice));
	        
	       	// Totals here add iQtyActual × price, matching the amount shown in the grid for the
	       	// same details.
	       	dTotal = dTotal + (iQtyActual  * discPrice);
		}
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		String strResult = "";
		strResult = GblFunction.whiteSpacePrint(GblFunction.toCurrencyRp(Math.round(dTotal)).length()+10, 48) + "TOTAL   : " +
	    		GblFunction.toCurrencyRp(Math.round(dTotal));
	    GblVariabel.LstPrintDatamax.add(strResult);
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("(            )                    (            )");
	    
		GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("");
	    
	    String[] arrDate   = GblFunction.getDateTime1().split(" ");
	    String[] arrTgl	   = arrDate[0].split("-");
	    String strTges = arrTgl[2] + "/" + arrTgl[1] + "/" + arrTgl[0] + " " + arrDate[1];
	    GblVariabel.LstPrintDatamax.add("PrintDate : " + strTges);
	    
	    GblVariabel.LstPrintDatamax.add("\r\n");
	    GblVariabel.LstPrintDatamax.add("\r\n");
	    GblVariabel.LstPrintDatamax.add("\r\n");
    }
	
	/**
	 * Reloads the grid whenever the screen returns to the front, so changes made in the browse,
	 * order or print screens show up. On first launch the grid is therefore built twice, once here
	 * and once in onCreate.
	 */
	@Override
    protected void onResume() {
    	super.onResume();
		FillGridKonsinyasi();
    }
	
	// Consume these hardware keys; the screen is left through BtnExit
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key event as handled, so the default action for these keys does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_CAMERA){
	        return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL){
	        return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK){
	        return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME){
	        return true;
        } else {
	        // Returning false for every other key leaves its normal handling in place.
	        return false;
        }
    }
}
