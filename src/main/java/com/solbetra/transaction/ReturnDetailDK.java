/*
 * Shows a searchable product list for returns. Picking an entry loads the full product record into
 * the shared GblVariabel.fmaster and opens BrowseProductReturn_Detail, which then reads that
 * record. onCreate loads the initial list, and BtnSearch_Click replaces it with keyword matches
 * and redraws the grid.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ReturnDetailDK extends Activity{
	
	private Obj_EMASTER objProduct; 
	private ArrayList<Obj_EMASTER> lstProduct;
	ArrayList<Obj_EPRLIN> proPrLineList;
	String sPCode;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	EditText txtKeyWord;
	ListView lstView;
	TextView TxtPCode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.transaction_return_detail2); 
		setTitle("Input Return Product");
		InitControl();
		objProduct = new Obj_EMASTER();
		lstProduct = new ArrayList<Obj_EMASTER>();
		// Replaces the empty list created just above with the initial product list.
		lstProduct = objProduct.getDataListnPrLin();
		sPCode="";
		
		FillGrid();
	}
	
	private void InitControl() {
		txtKeyWord = (EditText) findViewById(R.id.editText1);
		lstView = (ListView) findViewById(R.id.listView1);
	}
	
    public void BtnSearch_Click(View v){
    	lstProduct.clear();
    	// The keyword search passes an empty second filter; the grid is rebuilt right after so row
    	// positions match lstProduct.
    	lstProduct = objProduct.getDataListByPCodenPrLine(txtKeyWord.getText().toString(), "");
    	FillGrid();
	}
    
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, String>>();
	    for (int i = 0; i < lstProduct.size(); i++) {
	      mapGrid = new HashMap<String, String>();
	      Obj_EMASTER data = lstProduct.get(i);
	      mapGrid.put("PCode", data.getPCode());
	      mapGrid.put("PCodeName", data.getPCodeName());
	      lstGrid.add(mapGrid);
	    }
	    adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_old,
				                        new String[] {"PCodeName"}, 
				                        new int[] {R.id.textView1});
		lstView.setAdapter(adpGridView);
		    
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
				// Stores the chosen product globally before starting the next screen; the click
				// index maps directly into lstProduct.
				GblVariabel.fmaster = new Obj_EMASTER().getData(lstProduct.get(position).getPCode().trim());
			    startActivity(new Intent(getBaseContext(), BrowseProductReturn_Detail.class));
			}
        });
 	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 if(keyCode == KeyEvent.KEYCODE_CAMERA) {
		return true;
	 }
	 if(keyCode == KeyEvent.KEYCODE_CALL) {
		return true;
	 } 
	 if(keyCode == KeyEvent.KEYCODE_BACK) {
		finish();
		return true;
	 } 
	 if(keyCode == KeyEvent.KEYCODE_HOME) {
		return true;
	 } 
	 return false;
	}
	
	public void BtnExit(View v){
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
