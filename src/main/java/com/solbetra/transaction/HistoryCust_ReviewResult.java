/*
 * Builds a summary screen for the customer number held in GblVariabel.strCustNo. FillForm loads
 * that customer's master record and copies its fields into GblVariabel globals, substituting
 * defaults for null or empty values. It then works out the visit duration, sales totals,
 * new-product and focus-product shares and a weighted average, storing each as a label/value row
 * in lstalmag. FillGrid binds those rows to the list view, and getOmset supplies the sales sums.
 * FillForm runs from both onCreate and onResume, so the figures are rebuilt each time the screen
 * is shown.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETARGET;
import com.solbetra.entity.Obj_ETPR3_D6;
import com.solbetra.entity.Obj_ETYPEOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HistoryCust_ReviewResult extends Activity {
	ListView listview;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	Obj_ECUSTMST ObjCustMst;
	EditText TxtCust;
	Obj_ERUTE ObjRute = new Obj_ERUTE();
	Obj_EPARAM ObjParam = new Obj_EPARAM();
	Obj_EKPL1 ObjAMS3;
	Obj_EPIUTANG ObjPiutang;
	Obj_ETARGET ObjTargetCust;
	Obj_ESTOKOUT ObjStock;
	Obj_ETYPEOUT ObjTypeOut;
	Obj_ETPR3_D6 ObjTpr3D6;
	Obj_ECUSTCARD1 ObjCustCard1;
	Obj_EREASON_S ObjReason;
	
	
	/**
	 * Reusable slot: FillForm assigns a fresh ListCustCards before filling each row, so no two
	 * rows in lstalmag share an instance.
	 */
	ListCustCards r = new ListCustCards();
	/**
	 * Label/value rows in display order; FillForm clears it first so a rerun from onResume does
	 * not append a second copy.
	 */
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.historycust);
		setTitle("Review Result");
		TxtCust = (EditText) findViewById(R.id.editText1);
		listview = (ListView) findViewById(R.id.listView1);
		
		// Set only here; later FillForm runs refresh strCustName but never rewrite this field.
		TxtCust.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		ObjCustMst = new Obj_ECUSTMST();
		FillForm();
	}

	
	
	private void FillForm() {
		ObjTpr3D6 = new Obj_ETPR3_D6();
		ObjCustCard1 = new Obj_ECUSTCARD1();
		ObjTargetCust = new Obj_ETARGET();
		ObjCustMst = new Obj_ECUSTMST();
		ObjPiutang = new Obj_EPIUTANG();
		ObjAMS3 = new Obj_EKPL1();
		ObjTypeOut = new Obj_ETYPEOUT();
		// Every global assigned below is read from this master record, so the lookup has to come
		// first.
		ObjCustMst.getData(GblVariabel.strCustNo);
		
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
		GblVariabel.strBillTo = "";
		if (ObjCustMst.getBILLTO() != null)
			GblVariabel.strBillTo = ObjCustMst.getBILLTO();
		

		// gTypeOut is reassigned here so it is never null, since it is trimmed further down and
		// passed to every focus lookup.
		GblVariabel.gTypeOut = "";
		if (ObjCustMst.getTypeOut() != null)
			GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
		 		
		GblVariabel.gKodeIndustri = "";
		if (ObjCustMst.getKodeIndustri() != null)
			GblVariabel.gKodeIndustri = ObjCustMst.getKodeIndustri();
		
		GblVariabel.gDistrik = "";
		if (ObjCustMst.getDistrik() != null)
			GblVariabel.gDistrik = ObjCustMst.getDistrik();
		
		// Falls back to "1" when the day code is null or empty.
		GblVariabel.gDayCode = "1";
		if (ObjCustMst.getDayCode() != null) {
			if (!ObjCustMst.getDayCode().equals("")) {
				GblVariabel.gDayCode = ObjCustMst.getDayCode();
			}
		}
		
		// Any master value of zero or below falls back to 1.
		GblVariabel.gIWS = 1;
		if (ObjCustMst.getIWS()>0) {
			GblVariabel.gIWS = ObjCustMst.getIWS();
		}
		
		// This card is replaced by a fresh lookup further down before its check-in and check-out
		// times are read.
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
		GblVariabel.strInfo1 = "";
		if (ObjCustMst.getInfo1() !=null) {
			GblVariabel.strInfo1 = ObjCustMst.getInfo1().toString().trim();
		}
		
		ObjTypeOut.getData(GblVariabel.gTypeOut.trim());
		
		GblVariabel.gGradeID = ObjCustMst.getGrade_Id();
				
		// A negative credit limit is clamped to 0.
		if (GblVariabel.glCLimit < 0) {
			GblVariabel.glCLimit = 0;	
		}
		
		
		Obj_EORDER_D1 c = new Obj_EORDER_D1();
		ArrayList<Obj_EORDER_D1> lst = new ArrayList<Obj_EORDER_D1>();
		
		lst = c.getDataListTotalSKU(GblVariabel.strCustNo);
		 
		// The row count is the denominator of the New Product and Product Focus percentages.
		double iSKU = lst.size();
		
		Obj_EMASTER par;
		Obj_EFOCUS focus;
		ArrayList<Obj_EORDER_D1> lst1 = new ArrayList<Obj_EORDER_D1>();
		lst1 = new Obj_EORDER_D1().getDataListPerformance(GblVariabel.strCustNo);
		 
		double totNew = 0, productFocus = 0;
		
		// A product counts as new when its master FLAG_NEW is "Y", and as focus when the focus
		// lookup for it and the outlet type returns a non-empty PCode. For example, three products
		// with one new and two focus give totNew 1 and productFocus 2.
		for (int i = 0; i < lst1.size(); i++) {
			par = new Obj_EMASTER();
			par.getData(lst1.get(i).getPCode().trim());
			
			if (par.getFLAG_NEW() != null) { 
				if (par.getFLAG_NEW().equals("Y"))
					totNew = totNew + 1;
			}
			
			focus = new Obj_EFOCUS();
			focus.getData(lst1.get(i).getPCode().trim(), GblVariabel.gTypeOut);
			 
			if (focus.getPCode() != null  && !focus.getPCode().equals(""))
				productFocus += 1;
			
			ObjTpr3D6 = new Obj_ETPR3_D6();
			ObjTpr3D6.getData1(lst1.get(i).getPCode().trim());
		    
			if (ObjTpr3D6.getPCode() != null && !ObjTpr3D6.getPCode().equals("")) {
				
			}

		}
								
		// ------------------- isi list custCard -----------------------------------------------------

		NumberFormat formatter = new DecimalFormat("#0.00");
		lstalmag.clear();
		
		ObjCustCard1 = new Obj_ECUSTCARD1();
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
		String timeOut;
		// timeIn may be null; it is then left unparsed and the duration comes out as zero.
		String timeIn = ObjCustCard1.getTimeIn();
		// no check-out yet: measure the visit up to now
		if (ObjCustCard1.getTimeOut() == null || ObjCustCard1.getTimeOut().equals("")) 			
			timeOut = GblFunction.getDateTime1();
		else
			timeOut = GblVariabel.strTgltrans + " " + ObjCustCard1.getTimeOut();
		String min, hours, sec;
		
		// Both strings must match this pattern. If either fails to parse, its Date stays null and
		// the difference falls back to 0.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date1 = null, date2 = null;
		try {
			if (timeIn != null)
				date1 = sdf.parse(timeIn);
			date2 = sdf.parse(timeOut);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long difference = (date1 == null || date2 == null) ? 0 : date2.getTime() - date1.getTime();
		
		// Each unit is the whole difference truncated. For example, 3,725,000 ms gives 3725
		// seconds, 62 minutes and 1 hour. The steps below reduce these to 2 minutes and 5 seconds,
		// producing "01:02:05".
		long seconds = (difference / 1000);
		long minutes = (difference / (1000 * 60));
		long hours1 = (difference / (1000 * 60 * 60));
		String h = Long.toString(hours1);
		
		if (hours1 > 0) {
			min = Long.toString(minutes - (hours1 * 60));
		} else 
			min = Long.toString(minutes);
		
		if (minutes > 0)
			sec = Long.toString(seconds - (minutes * 60));
		else
			sec = Long.toString(seconds);
			
		// Pads each part to two digits; a part that already has two or more digits is left
		// unchanged.
		if (h.length() < 2) h = "0" + h;
		if (min.length() < 2) min = "0" + min;
		if (sec.length() < 2) sec = "0" + sec;
		
		String visitTimeToday = h + ":" + min + ":" + sec; 
		
		
		// ------------------------------------------------------------------------------------------
		double totalSalesIni = getOmset(GblVariabel.strCustNo); //total sales per cust
		double salesSalesman = getOmset(""); //total sales per salesman
		
		// Scales the customer target by this customer's share of the salesman total. For example,
		// 200 of 1000 with a target of 5000 gives 1000. A salesman total of 0 yields 0 instead of
		// dividing.
		double average = salesSalesman == 0 ? 0 : totalSalesIni  / salesSalesman * ObjTargetCust.getTarget1(GblVariabel.strCustNo);
		
		
		r= new ListCustCards();
		r.setNama("Time Visit");
		r.setAlamat(visitTimeToday);
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Target");
		r.setAlamat(GblFunction.toCurrency(ObjTargetCust.getTarget1(GblVariabel.strCustNo)));
		lstalmag.add(r);

		r = new ListCustCards();
		r.setNama("Sales Today");
		r.setAlamat(GblFunction.toCurrency(totalSalesIni));
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("New Product");
		// With no new products the row shows "0.00 %". Otherwise "#0.00" keeps two decimals, so 1
		// of 4 SKUs gives "25.00 %".
		if (totNew > 0) {
			r.setAlamat(formatter.format(totNew / iSKU * 100)  + " %");
		} else {	
			r.setAlamat(formatter.format(0) + " %");
		}
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Product Focus");
		if (productFocus > 0) {
			r.setAlamat(formatter.format(productFocus / iSKU * 100) + " %");
		} else {
			r.setAlamat(formatter.format(0) + " %");
		}
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Total SKU");		
		r.setAlamat(GblFunction.toCurrency1(iSKU));
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Target Salesman");
		// Uses the no-argument getTarget1, unlike the Target row above, which passes the customer
		// number.
		r.setAlamat(GblFunction.toCurrency(ObjTargetCust.getTarget1()));
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Total All Sales");
		r.setAlamat(GblFunction.toCurrency(salesSalesman));
		lstalmag.add(r);
		
		r = new ListCustCards();
		r.setNama("Average");
		r.setAlamat(GblFunction.toCurrency(average));
		lstalmag.add(r);

		FillGrid();
	}
	
	/**
	 * Each row becomes a map whose "Ket" and "Info" keys the adapter binds to textView1 and
	 * textView2. A new list and adapter replace the old ones on every call.
	 */
	public void FillGrid() {
		lstGrid = new ArrayList<HashMap<String, Object>>();
		ListCustCards e;
		for (int i = 0; i < lstalmag.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			e = new ListCustCards();
			e = lstalmag.get(i);
					
			mapGrid.put("Ket", e.getNama());
			mapGrid.put("Info", e.getAlamat());
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(HistoryCust_ReviewResult.this,
				lstGrid, R.layout.row_historycust_review, new String[] {
						"Ket", "Info" }, new int[] { R.id.textView1,
						R.id.textView2 });
		
		listview.setAdapter(adpGridView);
	}
	
	/**
	 * Adds every invoice amount from the Obj_EJUAL_H rows to every SubTotalR from the Obj_EORDER_H
	 * rows for the given customer number. It returns 0 when both lists are empty.
	 */
	public double getOmset(String cCustNo) {
		
		//from jual_h
		Obj_EJUAL_H z = new Obj_EJUAL_H();
		ArrayList<Obj_EJUAL_H> l = z.getDataList(cCustNo);
		
		double gOmset = 0;
		
		for (int k=0; k<l.size(); k++){
			Obj_EJUAL_H g = l.get(k);
			gOmset = gOmset + g.getInvAmount();
		} 
		
		Obj_EORDER_H a = new Obj_EORDER_H();
		ArrayList<Obj_EORDER_H> k = a.getDataList(cCustNo);
		
		double totOrder = 0;
		
		for (int h=0; h <k.size(); h++) {
			Obj_EORDER_H u = k.get(h);
			totOrder = totOrder + u.getSubTotalR();
		}
		
	    gOmset = gOmset +  totOrder;
		return gOmset;
		
	}
	
	public void BtnExit(View v) {
		finish();
	}
	
	/**
	 * Rebuilds all figures whenever the screen returns to the foreground, including right after
	 * onCreate.
	 */
	@Override
	protected void onResume() {

		FillForm();
		super.onResume();
	}

	/**
	 * Returning true consumes camera, call, back and home presses, so the back key does not close
	 * this screen; BtnExit calls finish.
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
		} else {
			return false;
		}
	}
}
