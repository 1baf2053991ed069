/*
 * Shows the current salesman's cost records as a list with a currency-formatted total, and lets
 * the user delete a record by tapping its row and confirming. Each load runs FillForm: it reads
 * the records into lstBiaya, and FillGrid turns that list into grid rows. The row position passed
 * to confirmDialog indexes lstBiaya, which works because the grid is built from that list in the
 * same order. FillForm runs from onCreate and again from onResume, so a cost added on the
 * BrowseCost screen appears on return, and on first start the list is loaded twice.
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
import android.widget.TextView;

import com.solbetra.entity.Obj_EBIAYA;
import com.solbetra.entity.Obj_ETBIAYA;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class CostSalesman extends Activity {
	private ArrayList<Obj_ETBIAYA> lstBiaya;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid; 	
	SimpleAdapter adpGridView;
	ListView  lstView;
	Obj_EBIAYA ObjBiaya;
	Obj_ETBIAYA ObjTBiaya;
	EditText TxtSlsNo;
	TextView TxtTotal;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.transaction_cost_salesman);
				
		// Created once and reused by every delete confirmed in confirmDialog.
		ObjBiaya = new Obj_EBIAYA();
		InitControl();
		FillForm();
	}
	
	private void InitControl(){
		TxtTotal = (TextView) findViewById(R.id.txtTotal);
		TxtSlsNo = (EditText) findViewById(R.id.editText1);
		lstView = (ListView) findViewById(R.id.listView1);
		
	}

	/**
	 * Replaces lstBiaya with a fresh read each time, so the grid and the dialog lookups always
	 * refer to the same snapshot.
	 */
	private void FillForm(){
		
		ObjTBiaya = new Obj_ETBIAYA();
		
		//Salesman
		TxtSlsNo.setText(GblVariabel.strSlsName);
				
		lstBiaya = ObjTBiaya.getDataListInner();
		FillGrid();
	}
	
	public void FillGrid() 
	{				
		 lstGrid = new ArrayList<HashMap<String, Object>>();
		 // The total is summed from the raw values before formatting. For example, rows worth 1500
		 // and 2500 give lTotal 4000, which toCurrency formats for the total label.
		 long lTotal = 0;
		 for (int i=0;i<lstBiaya.size();i++)
		 {			     									  
			 mapGrid = new HashMap<String, Object>();
			 Obj_ETBIAYA TdbNew = lstBiaya.get(i);
			 
			 mapGrid.put("custId", TdbNew.getKode());
			 mapGrid.put("custName", TdbNew.getKet());
			 mapGrid.put("totInv", GblFunction.toCurrency(TdbNew.getNilai()));
			 lTotal += TdbNew.getNilai();
			 lstGrid.add(mapGrid);			
		 }
		 TxtTotal.setText(GblFunction.toCurrency(lTotal));
		 // The three map keys bind in order to the three text views of the row layout: code,
		 // description and formatted value.
		 adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_piutang,
		            new String[] { "custId", "custName", "totInv" },
		            new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });	 	 	 	 
		 lstView.setAdapter(adpGridView);		
		 // The listener is replaced on every refresh and always points at the current lstBiaya
		 // through confirmDialog.
		 lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		 {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				confirmDialog(position);				
			}
		});		
	}
		
	public void confirmDialog(final int iIndex)
	{			
		AlertDialog.Builder  builder1 = new AlertDialog.Builder(this);               
		builder1.setIcon(R.drawable.cost);
	    builder1.setTitle(Translate.translateObject.getConfirmation());            
	    // Builds the prompt from the tapped record's code and description, read from lstBiaya by
	    // the row position.
	    builder1.setMessage("Delete Cost : " + lstBiaya.get(iIndex).getKode() + " - " + lstBiaya.get(iIndex).getKet() + " ?");
	 
	    builder1.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
	 
	      @SuppressWarnings("unused")
		public void onClick(DialogInterface dialog, int which) 
	      {		    	
	    	  // Deletes by the record's trimmed code. FillForm then rereads the list and rebuilds
	    	  // the grid, so later positions match the remaining records.
	    	  ObjBiaya.DeleteBiaya(lstBiaya.get(iIndex).getKode().toString().trim());	    	  
			  FillForm();
	      }	 
	    });
	    
	    builder1.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
	    	 
		      // Empty handler: choosing No only dismisses the dialog and nothing is deleted.
		      public void onClick(DialogInterface dialog, int which) 
		      {
		    	  
			  }
		});
	    
	    builder1.show();					   	
	}
	
	public void BtnAdd_Click(View v){
		Intent loadScreen = new Intent();			
		loadScreen.setClass(getBaseContext(), BrowseCost.class);			
		// This screen is left in the back stack; the list is refreshed by onResume when the user
		// returns.
		startActivity(loadScreen);	
	}
	
	public void BtnExit(View v){
		finish();		
	}
	@Override
	protected void onResume() {
		super.onResume();
		FillForm();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes these keys, so the back key cannot close the screen and BtnExit
		// is the way out. Other keys return false without calling super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
		if (keyCode == KeyEvent.KEYCODE_CALL) return true;		
		if (keyCode == KeyEvent.KEYCODE_BACK) return true;
		if (keyCode == KeyEvent.KEYCODE_HOME) return true;
		
		return false;
	}
	
	
}
