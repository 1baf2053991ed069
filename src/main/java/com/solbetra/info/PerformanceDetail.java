/*
 * Shows a route's visit and transaction counts and a list of customers, split by whether a sales
 * or order record exists for each one. onCreate fills the header counts once through FillForm,
 * then builds the list with FillGridAllCanvas; the spinner later rebuilds it with one of three
 * fill methods. Each fill method rebuilds lstGrid, the row maps bound to the ListView, and
 * lstalmag, which holds the customer number and name for each row. Tapping a row calls
 * confirmDialog, which stores the chosen customer in GblVariabel and opens PerformanceDetail2.
 * sStsAll decides whether confirmDialog reads its customer from lstalmag or from lstPerformance.
 */
package com.solbetra.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_Performance_Detail;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCustCards;

import java.util.ArrayList;
import java.util.HashMap;

public class PerformanceDetail extends Activity{

	TextView TxtRute;
	TextView TxtVisit;
	TextView TxtStrike;
	TextView TxtNotStrike;
	TextView TxtKet;
	Spinner spnStatus;
	ListView lstView;
	SimpleAdapter adpGridView;
	/**
	 * Row maps keyed custId, custName and Status; each fill method replaces this list and binds it
	 * through a new SimpleAdapter.
	 */
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	int iVisited;
	int iEC;
	int iNotEC;
	
	int iNotVisit;

	/**
	 * Spinner labels by position: 0 runs FillGridAllCanvas, 1 runs FillGridStrike and 2 runs
	 * FillGridNotStrike.
	 */
	String[] lstKeys = { "All", "EC", "Not EC"};
    
	Obj_ERUTE objRute;
	Obj_Performance_Detail ObjPerformance;
	/**
	 * Holds whichever customer list ObjPerformance returned last, so its order matches lstGrid
	 * only when a single pass filled the grid.
	 */
	ArrayList<Obj_Performance_Detail> lstPerformance;
	
	Obj_EJUAL_H objFJ;
	Obj_EORDER_H ObjOrderH;
	Obj_EPARAM ObjParam;
	
	/**
	 * When true, confirmDialog looks rows up in lstalmag, otherwise in lstPerformance; only the
	 * spinner handler sets it true.
	 */
	boolean sStsAll=false;
	
	/**
	 * Reassigned for every row a fill method adds; the instance created here is replaced before it
	 * is read.
	 */
	ListCustCards r = new ListCustCards();
	
	/**
	 * The fill methods append one entry here for each row they add, in the same order as lstGrid.
	 * Each fill method clears it first.
	 */
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_performance_detail);
        // InitControl must run first because FillSpinner and the fill methods use the views it
        // looks up.
        InitControl();
        FillSpinner();
        objRute = new Obj_ERUTE();
        ObjPerformance= new Obj_Performance_Detail();
        lstPerformance = new ArrayList<Obj_Performance_Detail>();
        // objRute and ObjPerformance must exist before FillForm and FillGridAllCanvas read from
        // them.
        FillForm();
        
         FillGridAllCanvas();
	}
	
	private void InitControl()
	{
		TxtRute = (TextView) findViewById(R.id.txtRute);
		TxtVisit = (TextView) findViewById(R.id.txtVisit);
		TxtStrike = (TextView) findViewById(R.id.txtStrike);
		TxtNotStrike = (TextView) findViewById(R.id.txtNotStrike);
		TxtKet = (TextView) findViewById(R.id.txtKet);
		
		spnStatus = (Spinner) findViewById(R.id.spinner1);
		lstView = (ListView) findViewById(R.id.listView1);
		
	}
	
	private void FillForm()
	{
		// Visits are visited minus not-visited, plus the visited(false) count, e.g. 10 - 3 + 2 =
		// 9.
		iVisited = (objRute.getVisited() - objRute.getNotVisit()) + objRute.getVisited(false);
		iEC = objRute.getNotEC();
		// Whatever part of the visit count is not in iEC, e.g. 9 - 4 = 5.
		iNotEC = iVisited - iEC;

		ObjParam = new Obj_EPARAM();
		ObjParam.getData();
		
		int tmpVisit = 0;
		
		iNotVisit = objRute.getNotVisit();
		tmpVisit = objRute.getVisited(true);
		// The call count less the not-visited count, e.g. 12 - 3 = 9, is the figure shown in
		// TxtRute.
		int balanceSharing = objRute.getVisitedCall(true) - iNotVisit;
		
		tmpVisit = objRute.getVisited(false);
		
		Obj_EORDER_H order = new Obj_EORDER_H();
		Obj_EJUAL_H fj = new Obj_EJUAL_H();
		
		TxtKet.setText("Amount/Reason");
		
		TxtRute.setText(Integer.toString(balanceSharing));
		TxtVisit.setText(Integer.toString(objRute.getNonRuteCount()));
		// Route transactions from sales headers plus order headers, e.g. 2 + 3 = 5.
		TxtStrike.setText(Integer.toString(fj.getRouteTrans() + order.getRouteTrans()));
		// Route and non-route counts from both sources together, e.g. 2 + 3 + 1 + 4 = 10, so it is
		// never less than TxtStrike.
		TxtNotStrike.setText(Integer.toString(fj.getNonRouteTrans() + order.getNonRouteTrans() + fj.getRouteTrans() + order.getRouteTrans()));
	}
	
	private void FillSpinner()
	{
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnStatus.setAdapter(dataAdapter);
		spnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			{
				// Every case sets sStsAll true, so after any selection confirmDialog indexes
				// lstalmag, which stays aligned with lstGrid.
				int itmPos = spnStatus.getSelectedItemPosition();
				sStsAll = false;
				
				switch(itmPos)
				{
					case 0:
						sStsAll = true;
						
						FillGridAllCanvas();
						break;
						
					case 1:
						sStsAll = true;
						FillGridStrike();
						break;
						
					case 2:
						sStsAll = true;
						FillGridNotStrike();
						break;
						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
				
			}
        });
	}
	
	public void FillGridStrike()
	{
		lstalmag.clear();
		lstGrid= new ArrayList<HashMap<String, String>>();
		lstPerformance.clear();
		// First pass: strike customers that have a sales header, with their invoice amounts
		// summed.
		lstPerformance = ObjPerformance.getDataListStrike();
		
		for(int i=0; i<lstPerformance.size();i++)
		{
			mapGrid = new HashMap<String, String>();
			Obj_Performance_Detail objView= lstPerformance.get(i);
			
			Obj_EJUAL_H Objfj = new Obj_EJUAL_H();
			Objfj.getData1(objView.getCustNo());
			
			// getData1 loads the header for the customer; a non-empty CustNo means a header was
			// found.
			if (Objfj.getCustNo()!= null  && !Objfj.getCustNo() .equals("") ) {
				
				mapGrid.put("custId", objView.getCustNo());
				mapGrid.put("custName", objView.getCustName());
				
				ArrayList<Obj_EJUAL_H> lstView = new ArrayList<Obj_EJUAL_H>();
				double dt = 0;
				lstView = new Obj_EJUAL_H().getDataList( objView.getCustNo());
				for (Obj_EJUAL_H ObjJ : lstView) 
				{
					// Status is the total of getInvAmount over all sales headers for this
					// customer, e.g. 100 + 250 = 350.
					dt = dt + ObjJ.getInvAmount();
					
				}
				mapGrid.put("Status", GblFunction.toCurrency1(dt));
				
				
				r = new ListCustCards();
				r.setNama(objView.getCustNo());
				r.setAlamat(objView.getCustName());
				lstalmag.add(r);
				
				lstGrid.add(mapGrid);
			
			}
		}
		
		lstPerformance.clear();
		// Second pass: strike-order customers that have an order header; a customer found in both
		// passes gets two rows here.
		lstPerformance = ObjPerformance.getDataListStrikeOrder();
		
		for(int i=0; i<lstPerformance.size();i++)
		{
			mapGrid = new HashMap<String, String>();
			Obj_Performance_Detail objView= lstPerformance.get(i);
			
			ObjOrderH = new Obj_EORDER_H();
			ObjOrderH.getData1(objView.getCustNo());
			
			if (ObjOrderH.getCustNo()!= null  && !ObjOrderH.getCustNo() .equals("") ) {
				
				mapGrid.put("custId", objView.getCustNo());
				mapGrid.put("custName", objView.getCustName());
				// Uses the subtotal of the one header loaded by getData1 rather than summing every
				// order.
				mapGrid.put("Status", GblFunction.toCurrency1(ObjOrderH.getSubTotalR()));
				
				r = new ListCustCards();
				r.setNama(objView.getCustNo());
				r.setAlamat(objView.getCustName());
				lstalmag.add(r);
				
				lstGrid.add(mapGrid);
			
			}
		}
		
		
		// Keys map in order onto textView1, textView2 and textView3 of each row.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_piutang, new String[] {"custId", "custName", "Status"}, new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int item_position, long id) {
		       
		    	// The row position indexes lstalmag, which was filled in the same order as
		    	// lstGrid.
		    	confirmDialog(item_position);
		        
		    }
		});

	}
	
	
	/**
	 * Not-strike customers with no order header; Status shows getKet text instead of an amount,
	 * matching the "Amount/Reason" caption.
	 */
	public void FillGridNotStrike()
	{
		lstalmag.clear();
		lstPerformance.clear();
		lstPerformance = ObjPerformance.getDataListNotStrike();
		
		lstGrid= new ArrayList<HashMap<String, String>>();
		
		for(int i=0; i<lstPerformance.size();i++)
		{
			mapGrid = new HashMap<String, String>();
			Obj_Performance_Detail objView= lstPerformance.get(i);
			
			ObjOrderH = new Obj_EORDER_H();
			ObjOrderH.getData1(objView.getCustNo());
			
			if (ObjOrderH.getCustNo()== null  || ObjOrderH.getCustNo() .equals("") ) {
				
				mapGrid.put("custId", objView.getCustNo());
				mapGrid.put("custName", objView.getCustName());
				mapGrid.put("Status", objView.getKet());
				
				r = new ListCustCards();
				r.setNama(objView.getCustNo());
				r.setAlamat(objView.getCustName());
				lstalmag.add(r);
				
				lstGrid.add(mapGrid);
			
			}
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_piutang, new String[] {"custId", "custName", "Status"}, new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });
		// No click listener is set here, so any listener installed by an earlier fill stays on the
		// ListView.
		lstView.setAdapter(adpGridView);
	}
	
	/**
	 * Not-strike rows come first, then strike customers with an order header and the sum of all
	 * their order subtotals.
	 */
	public void FillGridAll()
	{
		lstPerformance.clear();
		lstPerformance = ObjPerformance.getDataListNotStrike();
		
		lstGrid= new ArrayList<HashMap<String, String>>();
		
		lstalmag.clear();
		for(int i=0; i<lstPerformance.size();i++)
		{
			mapGrid = new HashMap<String, String>();
			Obj_Performance_Detail objView= lstPerformance.get(i);
			
			ObjOrderH = new Obj_EORDER_H();
			ObjOrderH.getData1(objView.getCustNo());
			
			if (ObjOrderH.getCustNo()== null  || ObjOrderH.getCustNo() .equals("") ) {
				
				mapGrid.put("custId", objView.getCustNo());
				mapGrid.put("custName", objView.getCustName());
				mapGrid.put("Status", objView.getKet());
				
				r = new ListCustCards();
				r.setNama(objView.getCustNo());
				r.setAlamat(objView.getCustName());
				lstalmag.add(r);
				
				lstGrid.add(mapGrid);
			
			}
		}
		lstPerformance.clear();
		lstPerformance = ObjPerformance.getDataListStrike();
		for(int i=0; i<lstPerformance.size();i++)
		{
			mapGrid = new HashMap<String, String>();
			Obj_Performance_Detail objView= lstPerformance.get(i);
			
			ObjOrderH = new Obj_EORDER_H();
			ObjOrderH.getData1(objView.getCustNo());
			
			if (ObjOrderH.getCustNo()!= null  && !ObjOrderH.getCustNo() .equals("") ) {
				mapGrid.put("custId", objView.getCustNo());
				mapGrid.put("custName", objView.getCustName());
				// This local variable shadows the field, so the field keeps the header that
				// getData1 loaded above.
				Obj_EORDER_H ObjOrderH = new Obj_EORDER_H();
				ArrayList<Obj_EORDER_H> lstView = new ArrayList<Obj_EORDER_H>();
				double dt = 0;
				lstView = ObjOrderH.getDataList( objView.getCustNo());
				for (Obj_EORDER_H ObjJ : lstView) 
				{
					dt = dt + ObjJ.getSubTotalR();
				}
				mapGrid.put("Status", GblFunction.toCurrency1(dt));
				
				r = new ListCustCards();
				r.setNama(objView.getCustNo());
				r.setAlamat(objView.getCustName());
				lstalmag.add(r);
				
				lstGrid.add(mapGrid);
			
			}
		}

		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_piutang, new String[] {"custId", "custName", "Status"}, new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int item_position, long id) {
		       
		    	confirmDialog(item_position);
		        
		    }
		});
	}

	/**
	 * Three passes in this order: strike customers with a sales header, strike-order customers not
	 * yet listed, then not-strike customers without an order header.
	 */
	public void FillGridAllCanvas()
	{
		lstalmag.clear();
		lstPerformance.clear();
		
		lstGrid= new ArrayList<HashMap<String, String>>();
		
		
		ArrayList<String> jualh1 = new ArrayList<String>();
		
		
		lstPerformance = ObjPerformance.getDataListStrike();
		for(int i=0; i<lstPerformance.size();i++)
		{
			mapGrid = new HashMap<String, String>();
			Obj_Performance_Detail objView= lstPerformance.get(i);
			
			Obj_EJUAL_H objFJ1= new Obj_EJUAL_H();
			objFJ1.getData1(objView.getCustNo());
			
			if (objFJ1.getCustNo()!= null  && !objFJ1.getCustNo() .equals("") ) {
				mapGrid.put("custId", objView.getCustNo());
				mapGrid.put("custName", objView.getCustName());
				ArrayList<Obj_EJUAL_H> lstView = new ArrayList<Obj_EJUAL_H>();
				double dt = 0;
				
				
				lstView = new Obj_EJUAL_H().getDataList( objView.getCustNo());
				for (Obj_EJUAL_H ObjJ : lstView) 
				{
					// Sales subtotals are summed first, then order subtotals are added below, e.g.
					// sales 100 + 50 and orders 30 give 180.
					dt = dt + ObjJ.getSubTotalR() ;
				}
				
				ArrayList<Obj_EORDER_H> lstV = new ArrayList<Obj_EORDER_H>();
				lstV = new Obj_EORDER_H().getDataList( objView.getCustNo());
				for (Obj_EORDER_H ObjO : lstV) 
				{
					dt = dt + ObjO.getSubTotalR() ;
				} 
				
				
				
				mapGrid.put("Status", GblFunction.toCurrency1(dt));
				
				r = new ListCustCards();
				r.setNama(objView.getCustNo());
				r.setAlamat(objView.getCustName());
				lstalmag.add(r);
				
				lstGrid.add(mapGrid);
			
			}
		}
		
		lstPerformance.clear();
		// This pass depends on lstalmag already holding the first pass's customers, because the
		// check below compares against it.
		lstPerformance = ObjPerformance.getDataListStrikeOrder();
		for(int i=0; i<lstPerformance.size();i++)
		{
			// skip customers already listed from the strike list
			boolean isExist = false;
			// Linear scan over the rows added so far, so repeats within the order list are skipped
			// as well.
			for (ListCustCards sirpi : lstalmag) {
				if (sirpi.getNama().contentEquals(lstPerformance.get(i).getCustNo())) {
					isExist = true;
				}
			}
			if(!isExist){
			
				mapGrid = new HashMap<String, String>();
				Obj_Performance_Detail objView= lstPerformance.get(i);
				
				ObjOrderH = new Obj_EORDER_H();
				ObjOrderH.getData1(objView.getCustNo());
				
				
				// Even a customer that passes the duplicate check gets no row unless an order
				// header is found.
				if (ObjOrderH.getCustNo()!= null  && !ObjOrderH.getCustNo() .equals("") ) {
					mapGrid.put("custId", objView.getCustNo());
					mapGrid.put("custName", objView.getCustName());
					ArrayList<Obj_EORDER_H> lstV = new ArrayList<Obj_EORDER_H>();
					double dt = 0;
					lstV = new Obj_EORDER_H().getDataList( objView.getCustNo());
					for (Obj_EORDER_H ObjO : lstV) 
					{
						dt = dt + ObjO.getSubTotalR() ;
					}
					
					mapGrid.put("Status", GblFunction.toCurrency1(dt));
					
					r = new ListCustCards();
					r.setNama(objView.getCustNo());
					r.setAlamat(objView.getCustName());
					lstalmag.add(r);
					
					lstGrid.add(mapGrid);
				
				}
			}
		}
		
		
		lstPerformance.clear();
		// Third pass: reason text shown as Status, as in FillGridNotStrike.
		lstPerformance = ObjPerformance.getDataListNotStrike();
		
		for(int i=0; i<lstPerformance.size();i++)
		{
			mapGrid = new HashMap<String, String>();
			Obj_Performance_Detail objView= lstPerformance.get(i);
			
			ObjOrderH = new Obj_EORDER_H();
			ObjOrderH.getData1(objView.getCustNo());
			
			if (ObjOrderH.getCustNo()== null  || ObjOrderH.getCustNo() .equals("") ) {
				
				mapGrid.put("custId", objView.getCustNo());
				mapGrid.put("custName", objView.getCustName());
				mapGrid.put("Status", objView.getKet());
				
				r = new ListCustCards();
				r.setNama(objView.getCustNo());
				r.setAlamat(objView.getCustName());
				lstalmag.add(r);
				
				lstGrid.add(mapGrid);
			
			}
		}

		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_piutang, new String[] {"custId", "custName", "Status"}, new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int item_position, long id) {
		       
		    	confirmDialog(item_position);
		        
		    }
		});
	}

	
	
	/**
	 * Finds the tapped row's customer, loads its order and sales detail lines, and asks for
	 * confirmation only when at least one line exists.
	 */
	public void confirmDialog(final int iIndex){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		
		
		String strCust; 
		String strName;
		
		if (sStsAll)
		{
			strCust = lstalmag.get(iIndex).getNama();
			strName = lstalmag.get(iIndex).getAlamat();
		}
		else
		{
			strCust = lstPerformance.get(iIndex).getCustNo();
			strName = lstPerformance.get(iIndex).getCustName();
		}
		
		
		Obj_EORDER_D1 o = new Obj_EORDER_D1();
		ArrayList<Obj_EORDER_D1> torder = new ArrayList<Obj_EORDER_D1>();
		torder = o.getDataListPerformance(strCust);
		
		Obj_EJUAL_D1 j = new Obj_EJUAL_D1();
		ArrayList<Obj_EJUAL_D1> tjual = new ArrayList<Obj_EJUAL_D1>();
		tjual = j.getDataListPerformance(strCust);
		
		if (torder.size() == 0 && tjual.size() == 0 )
		{
			// With no detail lines at all, the tap does nothing and no dialog appears.
			return;
		}
		
		builder.setMessage("View Customer : " + strCust + " - " + strName + " ?");
		builder.setPositiveButton(Translate.translateObject.getYes(), 
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
					Intent intent = new Intent();
					
					if (sStsAll)
					{
						// The globals must be set before startActivity because PerformanceDetail2
						// reads them in its onCreate.
						GblVariabel.strCustNo = lstalmag.get(iIndex).getNama();
						GblVariabel.strCustName = lstalmag.get(iIndex).getAlamat();
					}
					else
					{
						GblVariabel.strCustNo = lstPerformance.get(iIndex).getCustNo();
						GblVariabel.strCustName = lstPerformance.get(iIndex).getCustName();
					}
					
					intent.setClass(getBaseContext(), PerformanceDetail2.class);
					PerformanceDetail.this.startActivity(intent);
	        	}
        	});
        	
        	// The No button only closes the dialog, leaving the grid as it is.
        	builder.setNegativeButton(Translate.translateObject.getNo(), 
        	new DialogInterface.OnClickListener() {
	        
        	public void onClick(DialogInterface dialog, int which) {
	        
        	}
        	});
		
        	builder.show();

    }
	
	/**
	 * Takes a View so it can act as a click handler; finishing the activity is the only way out
	 * because Back is consumed below.
	 */
	public void BtnExit(View view)
	{
		finish();
	}
	/**
	 * Only calls super, so the grid is not rebuilt when returning from PerformanceDetail2.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
           // Returning true marks Back, Call, Home and Camera as handled; every other key returns
           // false as unhandled.
           switch (keyCode) {
           case KeyEvent.KEYCODE_BACK:
              return true;
           case KeyEvent.KEYCODE_CALL:
        	   return true;
           case KeyEvent.KEYCODE_HOME:
        	   return true;
           case KeyEvent.KEYCODE_CAMERA:
           	return true;
           default:
                  break;
           }
           return false;
           }

}
