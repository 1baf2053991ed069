/*
 * Lets the user pick one competitor activity for another screen. onCreate loads every activity
 * through getDataList with an empty key and mode 0, and a search reloads with the typed key and
 * mode 1, 2 or 3, chosen by the spinner label. Tapping a row copies its competitor id, activity id
 * and description into GblVariabel and closes the screen, so the caller reads the choice from
 * those globals, not from a result Intent.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.solbetra.entity.Obj_EAKTIVITAS;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowseActivity  extends Activity {
	
	ImageButton BtnSearch;
	Spinner spnSearch;
	EditText TxtKey;
	ListView lstView;
	Button BtnSubmit;
	
	String[] lstKeys = {"Competitor ID","Activity ID","Activity Desc"};
	Obj_EAKTIVITAS ObjAktivitas;
	ArrayList<Obj_EAKTIVITAS> lstAktivitas;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse_activity_competitor);
		setTitle("Get Activity");
		
		InitControl();
		FillSpinner();	
		ObjAktivitas = new Obj_EAKTIVITAS();
		lstAktivitas = new ArrayList<Obj_EAKTIVITAS>();
		lstAktivitas = ObjAktivitas.getDataList("",0);
		FillGrid();
	}
	
	private void InitControl(){
		TxtKey = (EditText)findViewById(R.id.editText1);
		BtnSearch = (ImageButton)findViewById(R.id.imgBtnSearch);
		spnSearch = (Spinner)findViewById(R.id.spinner1);
		lstView = (ListView)findViewById(R.id.listView1);
	}
	
	private void FillSpinner(){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item,lstKeys);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSearch.setAdapter(adapter);			
	}
	
	private void FillGrid()
	{
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// Rows are built in the order of lstAktivitas, so a clicked position maps straight back to
		// the same entry.
		for (Obj_EAKTIVITAS oVar : lstAktivitas){
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("CompId", oVar.getKODE());
			mapGrid.put("KdAct", oVar.getKODEA());
			mapGrid.put("ActDesc", oVar.getKET());
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_competitor_market_browse, new String[] {"CompId", "KdAct", "ActDesc"}, 
				new int[] {R.id.textView1, R.id.textView2, R.id.textView3} );
	    lstView.setAdapter(adpGridView);
	    // The listener is set again on each rebuild and reads lstAktivitas at click time, so it
	    // sees the list from the latest search.
	    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	public void onItemClick(AdapterView<?> parent, View view, final int arg2,long arg3) {
	    		GblVariabel.strCompetitorID = lstAktivitas.get(arg2).getKODE();
	    		GblVariabel.strCompetitorActivity = lstAktivitas.get(arg2).getKODEA();
	    		GblVariabel.strCompetitorActivityKet = lstAktivitas.get(arg2).getKET();
	    		finish();
	    	}
	    });
	}
	
	public void BtnSearch_Click(View v){
		lstAktivitas.clear();
		// Labels are compared verbatim against lstKeys, and "Activity Desc" falls through to mode
		// 3 as the else case.
		if (spnSearch.getSelectedItem().toString().equals("Competitor ID"))
			lstAktivitas = ObjAktivitas.getDataList(TxtKey.getText().toString(),1);
		else if (spnSearch.getSelectedItem().toString().equals("Activity ID"))
			lstAktivitas = ObjAktivitas.getDataList(TxtKey.getText().toString(),2);
		else
			lstAktivitas = ObjAktivitas.getDataList(TxtKey.getText().toString(),3);
		
		FillGrid();		
	}
		
	@Override
	protected void onResume() {
		super.onResume();
	}

}
