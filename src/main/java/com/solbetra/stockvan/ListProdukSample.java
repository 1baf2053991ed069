/*
 * Lists the reservation numbers that have WBS rows and opens BrowseProdukSample for the one
 * tapped. FillGrid runs on every onResume, so the list is rebuilt after returning from the browse
 * screen. The chosen reservation is passed only through the shared GblVariabel.giReservasi field,
 * which BrowseProdukSample reads when it is created.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EPRODUK_SAMPLE;
import com.solbetra.entity.Obj_EWBS;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListProdukSample extends Activity {
	ListView lstView1;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	
	Obj_EWBS ObjWB;
	ArrayList<Obj_EWBS> AlisDataWB;
	
	Obj_EPRODUK_SAMPLE  ObjSample;
	ArrayList<Obj_EPRODUK_SAMPLE> ArySample;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockvan_listsample);
		lstView1 = (ListView) findViewById(R.id.listView1);
	}
	
	/**
	 * Opens the browse screen without changing GblVariabel.giReservasi, so it uses whichever
	 * reservation is already set.
	 */
	public void BtnAdd(View v){
		Intent in = new Intent();
	 	in.setClass(getBaseContext(), BrowseProdukSample.class);		
		startActivity(in);
	}
	
	public void BtnExit(View v) {
		finish();	
	}
	 
	/**
	 * Starts from the grouped WBS list and keeps a reservation only if a fresh per-reservation
	 * query returns at least one row. Each kept reservation costs one extra query.
	 */
	private void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		ObjWB = new Obj_EWBS();
		AlisDataWB = new ArrayList<Obj_EWBS>();		
		AlisDataWB = ObjWB.getDataListGrup();		
				
		for (Obj_EWBS rsl : AlisDataWB) {
			if(ObjWB.getDataListNew(rsl.getRESERVASI_NO()).size()>0){
				mapGrid = new HashMap<String, Object>();
				mapGrid.put("Reservasi", rsl.getRESERVASI_NO());
				lstGrid.add(mapGrid);
			}			
		}
	
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_sample_header,
				new String[] {"Reservasi"}, new int[] {
						R.id.textView1});
			
		lstView1.setAdapter(adpGridView);
		
		lstView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The reservation value is stored in the map as an object, so it is read back
				// through toString and parsed as a long before being set globally.
				GblVariabel.giReservasi = Long.parseLong(lstGrid.get(arg2).get("Reservasi").toString());
				Intent in = new Intent();
			 	in.setClass(getBaseContext(), BrowseProdukSample.class);		
				startActivity(in);
			}        	
            
        });
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		FillGrid();
	}
	/**
	 * Same key handling as the browse screen: back, home, call and camera are consumed, and
	 * leaving goes through BtnExit.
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
