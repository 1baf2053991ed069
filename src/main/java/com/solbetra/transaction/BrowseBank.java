/*
 * Lets the user pick a bank and returns the choice to the starting activity as a result. onCreate
 * asks Obj_EBANK.getDataListASAL for "Y" or "N" according to GblVariabel.gBankFrom, and FillGrid
 * maps each bank to a row. A tap returns that row's code, name and account number as Intent extras
 * under RESULT_OK, then closes the screen.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EBANK;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowseBank extends Activity {
	ArrayList<Obj_EBANK> LstBank;
	Obj_EBANK ObjBank;
	ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse_bank);
		setTitle("List Bank");
		
		
		lstView = (ListView)findViewById(R.id.ListView01);
		
		ObjBank = new Obj_EBANK();
		LstBank = new ArrayList<Obj_EBANK>();
				
		// gBankFrom must be set before this screen starts: true selects "Y" and false selects "N".
		if (GblVariabel.gBankFrom){
			LstBank = ObjBank.getDataListASAL("Y");
		}
		else{
			LstBank = ObjBank.getDataListASAL("N");
		}
		
		FillGrid();
	}

	private void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for (Obj_EBANK oItem:LstBank){
			 mapGrid = new HashMap<String, Object>();
			 mapGrid.put("Kode",oItem.getKode());
			 mapGrid.put("Bank",oItem.getKet());
			 mapGrid.put("RekNo",oItem.getKODE_REKENING());
			 
			 lstGrid.add(mapGrid);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, lstGrid, R.layout.row_list_bank, new String[] {"Kode", "Bank", "RekNo"}, 
				new int[] {R.id.textView1, R.id.TextView01, R.id.TextView02 } );
	    lstView.setAdapter(adapter);
	    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	public void onItemClick(AdapterView<?> arg0, View view, int arg2,long arg3) {
	    		// The values come from the grid maps, which hold the same banks in the same order
	    		// as LstBank.
	    		String returnKode = lstGrid.get(arg2).get("Kode").toString(); 
				String returnBank = lstGrid.get(arg2).get("Bank").toString(); 
				String returnRekNo = lstGrid.get(arg2).get("RekNo").toString(); 

				Intent intent = new Intent();
				intent.putExtra("Kode",returnKode);
				intent.putExtra("Bank",returnBank);
				intent.putExtra("RekNo",returnRekNo);
				// Kode, Bank and RekNo are the extra names under which the choice is returned.
				setResult(RESULT_OK, intent);
				finish();
	    	}
	    });
	}
	
	public void BtnExit(View v){
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These four keys return true, so their default action is skipped. Back is therefore
		// consumed, and BtnExit's finish() closes the screen without setResult, so the caller gets
		// RESULT_CANCELED.
		if ( keyCode == KeyEvent.KEYCODE_CAMERA ){	return true; }
		if ( keyCode == KeyEvent.KEYCODE_CALL ){	return true; }
		if ( keyCode == KeyEvent.KEYCODE_BACK ){	return true; }
		if ( keyCode == KeyEvent.KEYCODE_HOME ){	return true; }
			
		return false;
	}
	
}
