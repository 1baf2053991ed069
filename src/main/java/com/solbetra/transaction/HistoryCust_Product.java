/*
 * Shows a customer's sales history in one ListView, one row per product line with an invoice label
 * on each invoice's first row. onCreate shows the current customer from the GblVariabel statics
 * and then calls FillGrid1, which loads order lines by customer number and binds them to the list.
 * FillGrid1KPL and FillForm (which ends in FillGrid) also fill the same ListView through the
 * shared lstGrid and mapGrid fields. Each one replaces the adapter, so the last one called decides
 * what is shown. FillForm also writes customer master values into GblVariabel for other code to
 * read. onKeyDown consumes the camera, call, back and home keys.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EASSET;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EORDER_T;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETARGET;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETYPEOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryCust_Product extends Activity {
	
	Obj_ERUTE ObjRute = new Obj_ERUTE();
	Obj_EPARAM ObjParam = new Obj_EPARAM();
	Obj_ECUSTCARD1 ObjCustCard1;
	Obj_ECUSTMST ObjCustMst;
	Obj_ETYPEOUT ObjTypeOut;
	Obj_ETARGET ObjTargetCust;
	Obj_EPIUTANG ObjPiutang;
	Obj_EKPL1 ObjAMS3;
	Obj_EKPL ObjKPL;
	Obj_EORDER_T ObjOrderT;
	Obj_EREASON_S ObjReason;
	Obj_ESTOKOUT ObjStock;

	EditText TxtCust;

	ListView listview;
	TextView txtLabel;
	
	
	/**
	 * Result lists from the two history sources; each fill method reassigns its list from
	 * getDataList, so earlier contents are dropped.
	 */
	ArrayList<Obj_EKPL> AlisDataKPL;
	ArrayList<Obj_EORDER_T> AlisDataOrderT;
	

	/* The Adapter */
	android.widget.SimpleAdapter adpGridView;
	/**
	 * Row builders shared by every fill method: lstGrid is rebuilt from scratch on each call and
	 * mapGrid points at the row currently being filled.
	 */
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	
	
	/**
	 * Label/value pairs for the customer card built by FillForm; r is reused as the row being
	 * built and lstalmag keeps the ordered rows that FillGrid turns into list items.
	 */
	ListCustCards r = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	/** Called when the activity is first created. */
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before findViewById, otherwise the lookups return null and the
		// setText calls fail.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historycust);
		TxtCust = (EditText) findViewById(R.id.editText1);
		listview = (ListView) findViewById(R.id.listView1);
		// Customer number and name come from static GblVariabel fields, so they must be set before
		// this activity starts.
		TxtCust.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		
		
		txtLabel = (TextView) findViewById(R.id.textView1);
		txtLabel.setText("History Sales");
		
		ObjCustMst= new Obj_ECUSTMST();
		
		

		// Only the order-line history is loaded here; the KPL and customer-card views are built by
		// other methods.
		FillGrid1();
		
		
	}
	/**
	 * Builds rows from Obj_EKPL records of the current customer, resolving each product name
	 * through Obj_EMASTER, and binds them with the row_realorder layout.
	 */
	private void FillGrid1KPL() {
		Obj_EMASTER objMst = new Obj_EMASTER();
		ObjKPL = new Obj_EKPL();
		AlisDataKPL = new ArrayList<Obj_EKPL>();
		
		AlisDataKPL = ObjKPL.getDataList(GblVariabel.strCustNo);

		lstGrid = new ArrayList<HashMap<String, Object>>();

		for (Obj_EKPL dt : AlisDataKPL) {
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER objm = new Obj_EMASTER();
			objm.getData(dt.getPCode());
			
			mapGrid.put("PCode", dt.getPCode());
			mapGrid.put("PCodeName", objm.getPCodeName());			
			
			// Quantities below 1 are shown as the literal "0" and skip unit conversion.
			if(dt.getBELI()<1){
				mapGrid.put("Qty", "0");
			}else{
				
				// A unit flag is cleared when that unit's name is null or empty, so
				// convertQtyToString receives which of the three units exist.
				boolean ssu1= true;	
				boolean ssu2= true;
				boolean ssu3= true;
				
				if (objm.getUnit1() == null || objm.getUnit1().equals("")){
					ssu1 = false;
				} 
				
				if (objm.getUnit2() == null || objm.getUnit2().equals("")){
					ssu2 = false;
				}
				
				if (objm.getUnit3() == null || objm.getUnit3().equals("")){
					ssu3 = false;
				}
				
				
				// Conversion factors for units 3 and 2 are cast to int, so any fractional part of
				// the factor is dropped before formatting.
				String str1 = GblFunction.convertQtyToString((int)objm.getConvUnit3(), (int) objm.getConvUnit2(), dt.getBELI(),ssu1,ssu2,ssu3);
				mapGrid.put("Qty", str1);
			}
			
			mapGrid.put("Qty1", "");

			lstGrid.add(mapGrid);
			
		}

		// Custom SimpleAdapter Code Method to fit data in each return row from a
		// HashMap object in an ArrayList of HashMap<String,Object>
		adpGridView = new SimpleAdapter(this, lstGrid, // Pass ArrayList
				R.layout.row_realorder, // ListView Row Layout
				new String[] { "PCode", "PCodeName", "Qty", "Qty1" }, // ArrayList Key
																		// String
																		// Holds
																		// Fields
																		// to be
																		// placed
																		// in the
																		// View
																		// Holder
				new int[] { R.id.textView1, R.id.textView2, // Respective TextView
															// IDs from
															// layout for each
															// Field
						R.id.textView3, R.id.textView4 });

		// Attach the Adapter we just built to our ListView
		listview.setAdapter(adpGridView);
	}
	/**
	 * Builds the sales history rows from Obj_EORDER_T lines of the current customer, with product
	 * name from Obj_EMASTER and an invoice label column, and binds them with the row_hitorysales
	 * layout.
	 */
	private void FillGrid1() {
		Obj_EMASTER objMst = new Obj_EMASTER();
		ObjOrderT = new Obj_EORDER_T();
		AlisDataOrderT = new ArrayList<Obj_EORDER_T>();
		
		AlisDataOrderT = ObjOrderT.getDataList(GblVariabel.strCustNo);

		lstGrid = new ArrayList<HashMap<String, Object>>();
		String iDate = "";

		for (Obj_EORDER_T dt : AlisDataOrderT) {
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER objm = new Obj_EMASTER();
			objm.getData(dt.getPCode());
			
			mapGrid.put("PCode", dt.getPCode());
			mapGrid.put("PCodeName", objm.getPCodeName());			
			
			// Lines with quantity below 1 show "0"; other quantities are formatted and then passed
			// through convertQtyStringToMinus.
			if(dt.getI_Qty()<1){
				mapGrid.put("Qty", "0");
			}else{
				
				boolean ssu1= true;	
				boolean ssu2= true;
				boolean ssu3= true;
				
				if (objm.getUnit1() == null || objm.getUnit1().equals("")){
					ssu1 = false;
				} 
				
				if (objm.getUnit2() == null || objm.getUnit2().equals("")){
					ssu2 = false;
				}
				
				if (objm.getUnit3() == null || objm.getUnit3().equals("")){
					ssu3 = false;
				}
				
				
				String str1 = GblFunction.convertQtyToString((int)objm.getConvUnit3(), (int) objm.getConvUnit2(), dt.getI_Qty(),ssu1,ssu2,ssu3);
				mapGrid.put("Qty", GblFunction.convertQtyStringToMinus(str1));
			}
			
			mapGrid.put("Qty1", "");
			// Show the invoice header only on the first row of each invoice
			String daten = "";
			// The key is invoice date plus invoice number joined by three spaces, and only rows
			// with the same key as the previous row are blanked. For example, keys D1/INV1,
			// D1/INV1, D1/INV2 give labels "D1   INV1", "", "D1   INV2". Lines of one invoice must
			// therefore arrive next to each other.
			if(iDate.equals(dt.getInvDate() + "   " + dt.getInvNo())){
				daten = "";
			}else{
				daten = dt.getInvDate() + "   " + dt.getInvNo();
			}
			iDate = dt.getInvDate() + "   " + dt.getInvNo();
			
			mapGrid.put("InvDate", daten);
			

			lstGrid.add(mapGrid);
			
		}

		// Custom SimpleAdapter Code Method to fit data in each return row from a
		// HashMap object in an ArrayList of HashMap<String,Object>
		adpGridView = new SimpleAdapter(this, lstGrid, // Pass ArrayList
				R.layout.row_hitorysales, // ListView Row Layout
				new String[] { "PCode", "PCodeName", "Qty", "Qty1", "InvDate" }, // ArrayList Key
																		// String
																		// Holds
																		// Fields
																		// to be
																		// placed
																		// in the
																		// View
																		// Holder
				new int[] { R.id.textView1, R.id.textView2, // Respective TextView
															// IDs from
															// layout for each
															// Field
						R.id.textView3, R.id.textView4, R.id.TextView01 });

		// Attach the Adapter we just built to our ListView
		listview.setAdapter(adpGridView);
	}
	
	
	/**
	 * Loads the customer master for GblVariabel.strCustNo, copies its settings into GblVariabel,
	 * and builds the customer card rows in lstalmag (phone, contact, date, type, TOP, target,
	 * receivables, sales, credit limit, assets). It then calls FillGrid to show them.
	 */
	private void FillForm() {
		ObjCustCard1 = new Obj_ECUSTCARD1();
		ObjTargetCust = new Obj_ETARGET();
		ObjCustMst = new Obj_ECUSTMST();
		ObjPiutang = new Obj_EPIUTANG();
		ObjAMS3 = new Obj_EKPL1();
		ObjTypeOut = new Obj_ETYPEOUT();

		ObjCustMst.getData(GblVariabel.strCustNo);

		
		// These globals are set from the master without null checks; the following blocks reset
		// selected fields to a default first and overwrite them only when the master has a value.
		GblVariabel.gGHarga = ObjCustMst.getGHarga();
		GblVariabel.gGDisc = ObjCustMst.getGDisc();
		GblVariabel.gGrupOut = ObjCustMst.getGrupOut();
		GblVariabel.glCLimit = ObjCustMst.getLimit();
		GblVariabel.strCustName = ObjCustMst.getCustName();
		
		
		GblVariabel.gTransType = ObjCustMst.getFlagPay();
		GblVariabel.gTermCust = ObjCustMst.getTerm();
		GblVariabel.gVDiscCust = ObjCustMst.getVDisc();
		GblVariabel.gFlagCust = ObjCustMst.getFlagCust();
		GblVariabel.gFlagLimit = ObjCustMst.getFlagLimit();
		GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
		
		GblVariabel.strInfo1 = ObjCustMst.getInfo1().toString().trim();
		
		GblVariabel.strBillTo = "";
		if (ObjCustMst.getBILLTO() != null){
			GblVariabel.strBillTo = ObjCustMst.getBILLTO();
		}
		
		// This overwrites the gTypeOut assigned a few lines above. A null type becomes "", so the
		// later trim() in the Obj_ETYPEOUT lookup gets a string.
		GblVariabel.gTypeOut = "";
		if (ObjCustMst.getTypeOut() != null){
			GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
		}
		
		GblVariabel.gKodeIndustri = "";
		if (ObjCustMst.getKodeIndustri() != null){
			GblVariabel.gKodeIndustri = ObjCustMst.getKodeIndustri();
		}
		
		GblVariabel.gDistrik = "";
		if (ObjCustMst.getDistrik() != null){
			GblVariabel.gDistrik = ObjCustMst.getDistrik();
		}
		
		// Day code defaults to "1" when the master value is null or empty.
		GblVariabel.gDayCode = "1";
		if (ObjCustMst.getDayCode() != null){
			if(!ObjCustMst.getDayCode().equals("")){
				GblVariabel.gDayCode = ObjCustMst.getDayCode();
			}
		}
		
		// IWS defaults to 1 unless the master holds a positive value.
		GblVariabel.gIWS = 1;
		if (ObjCustMst.getIWS() > 0){
			GblVariabel.gIWS = ObjCustMst.getIWS();
		}
				

		ObjTargetCust.getData(GblVariabel.strCustNo);
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
		
		GblVariabel.gGradeID = ObjCustMst.getGrade_Id();
		
		ObjTypeOut.getData(GblVariabel.gTypeOut.trim());
		
		// A negative limit is clamped to 0 before it is used in the credit limit row below.
		if (GblVariabel.glCLimit < 0) {
			GblVariabel.glCLimit = 0;
		}

		Obj_ECUSTOMER_DIVISION ObjCUDiv = new Obj_ECUSTOMER_DIVISION();
		ArrayList<Obj_ECUSTOMER_DIVISION> aData = new ArrayList<Obj_ECUSTOMER_DIVISION>();
		aData = ObjCUDiv.getDataList(GblVariabel.strBillTo);
		
		
		// Clearing first keeps rows from a previous FillForm call from being shown twice.
		lstalmag.clear();
		
		r = new ListCustCards();
		r.setNama("Telp No");
		if (ObjCustMst.getTELP1() != null){
			r.setAlamat(ObjCustMst.getTELP1());
		}else{
			r.setAlamat("");
		};
		
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Contact");
		if (ObjCustMst.getContact() != null){
			r.setAlamat(ObjCustMst.getContact());
		}else{
			r.setAlamat("");
		};
		lstalmag.add(r);

		r = new ListCustCards();
		r.setNama("Trx. Date");
		r.setAlamat(GblVariabel.strTgltrans);
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Cust. Type");
		r.setAlamat(ObjTypeOut.getTypeName().toString());
		lstalmag.add(r);
		
		
		r = new ListCustCards();
		r.setNama("TOP");
		r.setAlamat("");
		// The TOP value starts empty. With a term it becomes "term - term", then "term - Ket" when
		// Obj_ETOP finds a description.
		if (ObjCustMst.getTerm() != null){
			r.setAlamat(ObjCustMst.getTerm() + " - " + ObjCustMst.getTerm());
			Obj_ETOP objTop = new Obj_ETOP();
			
			objTop.getData(ObjCustMst.getTerm());
			if (objTop.getKet() != null){
				r.setAlamat(ObjCustMst.getTerm() + " - " + objTop.getKet());
			}
		};
		lstalmag.add(r);
		
		
		r = new ListCustCards();
		r.setNama("Target");
		// A zero target is shown as the literal "0.0"; any other value goes through toCurrency1.
		if (ObjTargetCust.getTarget1(GblVariabel.strCustNo) == 0){
			r.setAlamat("0.0");
		}else{
			r.setAlamat(GblFunction.toCurrency1(ObjTargetCust.getTarget1(GblVariabel.strCustNo)));
		};
		lstalmag.add(r);
		
		
		r = new ListCustCards();
		r.setNama("Sisa Piutang"); 
		r.setAlamat(GblFunction.toCurrency((long) ObjPiutang.getTotBill(GblVariabel.strCustNo)));
		lstalmag.add(r);
		
		
		r = new ListCustCards();
		r.setNama("Penjualan (Rp)"); 
		r.setAlamat(GblFunction.toCurrency((long) getOmset(GblVariabel.strCustNo)));
		lstalmag.add(r);
		
		// Only the first division row carries the "Credit Limit" label
		boolean ctl = false;
		// With division rows, one credit limit row is added per division, and only the first
		// carries the label (ctl turns true after the first pass).
		if(aData.size()>0){
			for (Obj_ECUSTOMER_DIVISION g : aData) {
				
				r = new ListCustCards();
				r.setNama("");
				if(!ctl){
					r.setNama("Credit Limit");
				}
				r.setAlamat(GblFunction.toCurrency((long) g.getCreditLimit()));
				lstalmag.add(r);
				
				ctl = true;
			}
			
		}else{
			
			
			GblFunction.getTotAmountSales(GblVariabel.strCustNo);
			// With no division rows, the remaining limit is the clamped customer limit minus total
			// invoiced, for example 5,000,000 - 1,200,000 shows 3,800,000.
			double strTotInv = GblFunction.getTotAmountInv(GblVariabel.strCustNo);
			
			r = new ListCustCards();
			r.setNama("Credit Limit");
			r.setAlamat(GblFunction.toCurrency(GblVariabel.glCLimit - strTotInv));
			
			lstalmag.add(r);
				
		}
		
		Obj_EASSET objAset = new Obj_EASSET();
		ArrayList<Obj_EASSET> aData2 = new ArrayList<Obj_EASSET>();
		aData2 = objAset.getDataList(GblVariabel.strCustNo);
		
		// Asset rows follow an "ASSET :" header and are numbered from 1 in list order; with no
		// assets, neither the header nor any rows are added.
		int i = 0;
		if (aData2.size()>0){
			
			r = new ListCustCards();
			r.setNama("ASSET :");
			r.setAlamat("");
			lstalmag.add(r);
			
			
			
			for (Obj_EASSET g: aData2){
				i++;
				r = new ListCustCards();
				r.setNama( Integer.toString(i));
				r.setAlamat(g.getKET());
				lstalmag.add(r);
			}
		}
		
		FillGrid();
	}
	
	/**
	 * Turns each lstalmag entry into a Ket/Info map and binds them to the list with
	 * row_transaction_custcard, replacing whatever adapter the list had.
	 */
	public void FillGrid() {

		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		for (int i = 0;i < lstalmag.size();i++) {
			mapGrid = new HashMap<String, Object>();
			ListCustCards objprd = lstalmag.get(i);
			mapGrid.put("Ket", objprd.getNama());
			mapGrid.put("Info", objprd.getAlamat());

			lstGrid.add(mapGrid);
		}

		// Custom SimpleAdapter Code Method to fit data in each return row from a
		// HashMap object in an ArrayList of HashMap<String,Object>
		adpGridView = new SimpleAdapter(this, lstGrid, // Pass ArrayList
				R.layout.row_transaction_custcard, // ListView Row Layout
				new String[] { "Ket", "Info" }, // ArrayList Key String Holds
												// Fields to be placed in the
												// View Holder
				new int[] { R.id.textView1, R.id.textView2 }); // Respective TextView IDs from
											// layout for each Field

		// Attach the Adapter we just built to our ListView
		listview.setAdapter(adpGridView);

	}
	
	/**
	 * Sums sales for a customer by salesman type: types C and A add invoice amounts from
	 * Obj_EJUAL_H, and types T, B and S add SubTotalR from Obj_EORDER_H. Any other type returns 0,
	 * as does an empty list.
	 */
	public double getOmset(String strCustNo){
		
		Obj_EJUAL_H ObjJual = new Obj_EJUAL_H();
		Obj_EORDER_H ObjOrd = new Obj_EORDER_H();
		
		double amount = 0;
		if (GblVariabel.strSalesmanType.equals("C") || GblVariabel.strSalesmanType.equals("A")) {
			ArrayList<Obj_EJUAL_H> aData = new ArrayList<Obj_EJUAL_H>();
			aData = ObjJual.getDataList(strCustNo);
			
			for(Obj_EJUAL_H dt: aData){
				amount = amount + (dt.getInvAmount());
			}
			
			
		}else if (GblVariabel.strSalesmanType.equals("T") || GblVariabel.strSalesmanType.equals("B") || GblVariabel.strSalesmanType.equals("S")) {
			ArrayList<Obj_EORDER_H> aData = new ArrayList<Obj_EORDER_H>();
			aData = ObjOrd.getDataList(strCustNo);
			for(Obj_EORDER_H dt: aData){
				amount = amount + (dt.getSubTotalR());
			}
		}
		return amount;
	}
	
	/**
	 * Closes the activity when invoked from the view; with back consumed in onKeyDown, this is the
	 * way out shown in this code.
	 */
	public void BtnExit(View target) {
		finish();
	}

	
	/**
	 * Returning true marks the key as handled, so camera, call, back and home presses do nothing
	 * here; every other key returns false and goes on to default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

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
		return false;
	}

	
	

}
