/*
 * Builds a read-only customer card for the customer in GblVariabel.strCustNo. onCreate fills the
 * header field and calls FillForm, which loads the customer master, copies its fields into static
 * GblVariabel values and appends label/value rows to lstalmag from the type, term, target,
 * receivable, sales, credit-limit and asset lookups. FillGrid then turns those rows into maps
 * keyed "Ket" and "Info" and binds them to the ListView. getOmset is a separate helper that totals
 * invoices or orders depending on salesman type.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EASSET;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EORDER_H;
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

public class HistoryCust extends Activity{
	EditText TxtCust;
	Obj_ERUTE ObjRute = new Obj_ERUTE();
	Obj_EPARAM ObjParam = new Obj_EPARAM();
	SimpleAdapter adpGridView;
	ListView listview;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	ListCustCards r = new ListCustCards();
	/**
	 * Rows built by FillForm and read by FillGrid, in display order; r is scratch that each row
	 * replaces with a new instance.
	 */
	ArrayList<ListCustCards> lstalmag = new 	ArrayList<ListCustCards > ();
	Obj_ECUSTMST ObjCustMst;
   Obj_ESTOKOUT ObjStock;
   Obj_EKPL1 ObjAMS3;
   Obj_EREASON_S ObjReason;
   Obj_ETYPEOUT ObjTypeOut;
   Obj_ECUSTCARD1 ObjCustCard1;
   Obj_ETARGET ObjTargetCust;
   Obj_EPIUTANG ObjPiutang;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historycust);	
		TxtCust = (EditText) findViewById(R.id.editText1);
 		listview =  (ListView)findViewById(R.id.listView1);
 		// The header uses the global name as it stands before FillForm reloads strCustName from
 		// the master.
 		TxtCust.setText(GblVariabel.strCustNo+" - "+GblVariabel.strCustName);
 		ObjCustMst = new Obj_ECUSTMST();
		FillForm();
	}

	private void FillForm() {
		ObjCustCard1 = new Obj_ECUSTCARD1();
		ObjTargetCust = new Obj_ETARGET();
		ObjCustMst = new Obj_ECUSTMST();
		ObjPiutang = new Obj_EPIUTANG();
		ObjAMS3 = new Obj_EKPL1();
		ObjTypeOut = new Obj_ETYPEOUT();

		// Every getter below reads from the record this call loads for the current customer
		// number.
		ObjCustMst.getData(GblVariabel.strCustNo);
		// These static values are overwritten with this customer's master data, replacing whatever
		// an earlier customer left in them.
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
		// A null Info1 becomes an empty string; otherwise it is stored trimmed.
		if (ObjCustMst.getInfo1()!=null) {
			GblVariabel.strInfo1 = ObjCustMst.getInfo1().toString().trim();	
		}else {
			GblVariabel.strInfo1 ="";
		}
		// Defaults to "N" when the master has no transaction flag.
		GblVariabel.gFlag_trx = "N";
		if (ObjCustMst.getFLAG_TRX() != null) {
			GblVariabel.gFlag_trx = ObjCustMst.getFLAG_TRX();
		}
		GblVariabel.strBillTo = "";
		if (ObjCustMst.getBILLTO() != null) {
			GblVariabel.strBillTo = ObjCustMst.getBILLTO();
		}
		// Null type codes are normalized to "" so the trim passed to ObjTypeOut.getData below
		// cannot fail on null.
		GblVariabel.gTypeOut = "";
		if (ObjCustMst.getTypeOut() != null) {
			GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
		}
		GblVariabel.gKodeIndustri = "";
		if (ObjCustMst.getKodeIndustri() != null) {
			GblVariabel.gKodeIndustri = ObjCustMst.getKodeIndustri();
		}
		GblVariabel.gDistrik = "";
		if (ObjCustMst.getDistrik() != null) {
			GblVariabel.gDistrik = ObjCustMst.getDistrik();
		}
		// A null or empty day code falls back to "1".
		GblVariabel.gDayCode = "1";
		if (ObjCustMst.getDayCode() != null) {
			if (!ObjCustMst.getDayCode().equals("")) {
				GblVariabel.gDayCode = ObjCustMst.getDayCode();;
			}
		}
		// An IWS of zero or less falls back to 1; for example 0 becomes 1 and 3 stays 3.
		GblVariabel.gIWS = 1;
		if (ObjCustMst.getIWS()>0) {
			GblVariabel.gIWS = ObjCustMst.getIWS();
		}
		ObjTargetCust.getData(GblVariabel.strCustNo);
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
		GblVariabel.gGradeID = ObjCustMst.getGrade_Id();
		ObjTypeOut.getData(GblVariabel.gTypeOut.trim());
		// A negative limit is clamped to 0, so -500 shows as 0 and the remaining-limit sum starts
		// from 0.
		if (GblVariabel.glCLimit<0) {
			GblVariabel.glCLimit=0;
		}
		Obj_ECUSTOMER_DIVISION lObjCustDivition = new Obj_ECUSTOMER_DIVISION();
		ArrayList<Obj_ECUSTOMER_DIVISION> lObj = new ArrayList<Obj_ECUSTOMER_DIVISION>();
		lObj = lObjCustDivition.getDataList(GblVariabel.strBillTo);
		// Clearing first keeps a repeated FillForm from appending a second set of rows.
		lstalmag.clear();
		r = new ListCustCards();
		r.setNama("Telp No");
		if (ObjCustMst.getTELP1()!=null) {
			r.setAlamat(ObjCustMst.getTELP1());
		}else {
			r.setAlamat("");
		}
		lstalmag.add(r);
		r = new ListCustCards();
		r.setNama("Contact");
		if (ObjCustMst.getContact()!=null) {
			r.setAlamat(ObjCustMst.getContact());
		}else {
			r.setAlamat("");
		}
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
		if (ObjCustMst.getTerm()!=null) {
			// Shows the term twice as a fallback, for example "30 - 30"; the TOP lookup replaces
			// the second part with its description when Ket is non-null.
			r.setAlamat(ObjCustMst.getTerm()+" - "+ObjCustMst.getTerm());
			
			Obj_ETOP ObjTop = new Obj_ETOP();
			ObjTop.getData(ObjCustMst.getTerm());
			if (ObjTop.getKet()!=null) {
				r.setAlamat(ObjCustMst.getTerm()+" - "+ObjTop.getKet());
			}
		}
		lstalmag.add(r);
		r = new ListCustCards();
		r.setNama("Target");
		// A zero target is shown as the literal "0.0" instead of going through toCurrency1.
		if (ObjTargetCust.getTarget1(GblVariabel.strCustNo)==0) {
			r.setAlamat("0.0");
		}else {
			r.setAlamat(GblFunction.toCurrency1(ObjTargetCust.getTarget1(GblVariabel.strCustNo)));
		}
		lstalmag.add(r);
		r = new ListCustCards();
		r.setNama("Sisa Piutang");
		// The outstanding bill is cast to long, so any fractional part is dropped before
		// formatting.
		r.setAlamat(GblFunction.toCurrency((long)ObjPiutang.getTotBill(GblVariabel.strCustNo)));
		lstalmag.add(r);
		Obj_EKPL ObjSales = new Obj_EKPL(); 
		r = new ListCustCards();
		r.setNama("AVG Penjualan");
		r.setAlamat(GblFunction.toCurrency(ObjSales.getLastSlsByCustno(GblVariabel.strCustNo)));
		r.setJekel("normal");
		lstalmag.add(r);
		double lInvTotal = GblFunction.getTotAmountSales(GblVariabel.strCustNo);
		double lJUAL = GblFunction.getTotAmountInv1(GblVariabel.strCustNo);
		double lRude = GblFunction.getTotAmountInv2(GblVariabel.strCustNo);
		r = new ListCustCards();
		r.setNama("Credit Limit");
		r.setAlamat(GblFunction.toCurrency(GblVariabel.glCLimit));
		lstalmag.add(r);
		r = new ListCustCards();
		r.setNama("Sisa Credit Limit");
		// Remaining limit is the limit minus getTotAmountInv2 plus getTotAmountInv1; with limit
		// 10,000,000, Inv2 4,000,000 and Inv1 1,000,000 it shows 7,000,000.
		r.setAlamat(GblFunction.toCurrency(GblVariabel.glCLimit-lRude+ lJUAL));
		lstalmag.add(r);
		Obj_EASSET ObjSTOCK = new Obj_EASSET();
		ArrayList<Obj_EASSET> lObjS = new  ArrayList<Obj_EASSET>();
		int x1 = 0;
		lObjS = ObjSTOCK.getDataList(GblVariabel.strCustNo);
		// The "ASSET :" header is added only when the customer has assets, each then numbered from
		// 1 in list order.
		if (lObjS.size()>0) {
			r = new ListCustCards();
			r.setNama("ASSET :");
			r.setAlamat("");
			lstalmag.add(r);
			for (Obj_EASSET asset : lObjS) {
				x1=x1+1;
				r = new ListCustCards();
				r.setNama(Integer.toString(x1));
				r.setAlamat(asset.getKET());
				lstalmag.add(r);
			}
		}
		// Runs last so the grid reflects every row added above.
		FillGrid();
	}

	/**
	 * Builds a fresh map list on each call; "Ket" goes to textView1 and "Info" to textView2 of
	 * each row_transaction_custcard row.
	 */
	public void FillGrid() {
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int	x1=0;
		for(x1=0;x1<lstalmag.size();x1++) {
			mapGrid = new HashMap<String, Object>();
			ListCustCards r = new ListCustCards();
			r = lstalmag.get(x1);	
			mapGrid.put("Ket",r.getNama());
			mapGrid.put("Info", r.getAlamat());
			lstGrid.add(mapGrid);	
		}
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_transaction_custcard, new String[] { "Ket", "Info"}, 
				new int[] { R.id.textView1,R.id.textView2 });
		listview.setAdapter(adpGridView);
	}
	/**
	 * Types C and A sum invoice amounts, types T, B and S sum order SubTotalR values, and any
	 * other type returns 0; strSalesmanType must be non-null or the first equals call throws.
	 */
	public double getOmset(String pCust) {
		Obj_EJUAL_H ObjInvh = new Obj_EJUAL_H();
		Obj_EORDER_H ObjOrd = new Obj_EORDER_H();
		double omset =0;
		ArrayList<Obj_EJUAL_H> lsInvh = new ArrayList<Obj_EJUAL_H>();
		if (GblVariabel.strSalesmanType.equals("C")||GblVariabel.strSalesmanType.equals("A")) {
			lsInvh = ObjInvh.getDataList(pCust);
			for (Obj_EJUAL_H h : lsInvh) {
				omset+=h.getInvAmount();
			}
		}else if (GblVariabel.strSalesmanType.equals("T")||GblVariabel.strSalesmanType.equals("B")||GblVariabel.strSalesmanType.equals("S")) {
			ArrayList<Obj_EORDER_H> lsO = new ArrayList<Obj_EORDER_H>();
			lsO = ObjOrd.getDataList(pCust);
			for (Obj_EORDER_H order : lsO) {
				omset+=order.getSubTotalR();
			}
		}
		return omset;
	}		
	/**
	 * Ends the activity; the View parameter matches the signature Android expects for click
	 * handlers named in a layout.
	 */
	public void BtnExit(View view) {
     	finish();
     }
	// Consume camera, call, back and home keys; other keys are not handled
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	switch (keyCode) {
	case KeyEvent.KEYCODE_CAMERA:
		return true;
	case KeyEvent.KEYCODE_CALL:
		return true;
	// Because Back is consumed, the screen stays open until BtnExit finishes it.
	case KeyEvent.KEYCODE_BACK:
		return true;
	case KeyEvent.KEYCODE_HOME:
		return true;
	}
	return false;
	}	
}
