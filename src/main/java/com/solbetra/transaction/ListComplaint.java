/*
 * Shows the complaints for the current salesperson and customer (GblVariabel.strSlsNo and
 * GblVariabel.strCustNo), filtered by the status picked in the spinner. Each pick reloads the list
 * through getDataList and rebuilds the grid. Tapping a row asks for confirmation and then opens
 * ListComplaintDetail, passing the document number as "kode" and the subject as "ket". The pending
 * and complete counters are fixed text, not counts from the list.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EGS_CHM_ALL;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListComplaint extends Activity {
	Spinner spnSearchBy;
	/**
	 * Each label begins with the status code that FillGrid passes on; "0 - All" passes "0".
	 */
	String[] lstKeys = { "0 - All", "1 - Received", "2 - In Process", "3 - Follow Up", "4 - Recomended for Closure" };
	
	ListView lstView;
	ArrayList<HashMap<String, String>> lstGrid;
    HashMap<String, String> mapGrid;
    SimpleAdapter adpGridView;
    
    Obj_EGS_CHM_ALL ObjCHM;
    ArrayList<Obj_EGS_CHM_ALL> AlisChm;
    
    TextView txtPending, txtComplete;
    
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_custcrad_listcomplaint);

		ObjCHM = new Obj_EGS_CHM_ALL();
		AlisChm = new ArrayList<Obj_EGS_CHM_ALL>();
		
		InitControl();
		FillSpinner();
		// The first load passes an empty status, before any spinner pick.
		FillGrid("");
	}
	
	private void InitControl(){
		spnSearchBy = (Spinner)findViewById(R.id.spinner1);
		lstView = (ListView)findViewById(R.id.listView1);
		txtPending = (TextView)findViewById(R.id.textView7);
		txtComplete = (TextView)findViewById(R.id.textView8);

        // Fixed values, not derived from the loaded complaints.
        txtPending.setText("3");
        txtComplete.setText("0");
	}
	
	private void FillSpinner(){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, lstKeys);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSearchBy.setAdapter(adapter);
		spnSearchBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
				// The status code is the part before the dash, e.g. "2 - In Process" -> "2"
				String strStatus = spnSearchBy.getSelectedItem().toString().split("-")[0].trim();
				FillGrid(strStatus);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	public void FillGrid(String strStatus) {
		lstGrid = new ArrayList<HashMap<String, String>>();
		AlisChm.clear();
		
        // The returned list replaces AlisChm, and confirmDialog indexes into it by row position,
        // so it must stay in step with lstGrid.
        AlisChm = ObjCHM.getDataList(GblVariabel.strSlsNo, GblVariabel.strCustNo, strStatus);
        
        for(Obj_EGS_CHM_ALL Entity : AlisChm) {
        	mapGrid = new HashMap<String, String>();
        	mapGrid.put("id", Entity.getNoDoc());
            mapGrid.put("date", Entity.getReceiveDate());
            
            // Codes 1 to 4 map to their labels and null maps to an empty string. Any other code
            // adds no "status" key, which SimpleAdapter shows as empty text.
            if(Entity.getStatus() != null) {
	            if(Entity.getStatus().equals("1")) { mapGrid.put("status", "Received"); }
	            if(Entity.getStatus().equals("2")) { mapGrid.put("status", "In Process"); }
	            if(Entity.getStatus().equals("3")) { mapGrid.put("status", "Follow Up"); }
	            if(Entity.getStatus().equals("4")) { mapGrid.put("status", "Recomended for Closure"); }
            } else {
            	mapGrid.put("status", "");
            }
            
            mapGrid.put("subject", Entity.getCompSub());
            
            lstGrid.add(mapGrid);
        }
        
        adpGridView = new SimpleAdapter(
        				this, lstGrid, R.layout.row_listcomplaint,
                        new String[] { "date", "id", "status", "subject" },
                        new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4 }
                  );

        lstView.setAdapter(adpGridView);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				confirmDialog(position);
			}
		});
	}
	
	/**
	 * Reads the document number and subject from AlisChm at the tapped position, both for the
	 * message and for the extras sent to ListComplaintDetail; the negative button only closes the
	 * dialog.
	 */
	public void confirmDialog(final int iIndex) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ListComplaint.this);
        alertDialog.setIcon(R.drawable.customers);
        alertDialog.setTitle(Translate.translateObject.getConfirmation());

        alertDialog.setMessage("View Complaint : " + AlisChm.get(iIndex).getNoDoc() + " - " + AlisChm.get(iIndex).getCompSub() +" ?");
        alertDialog.setPositiveButton(Translate.translateObject.getYes(), 
        	new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Intent i = new Intent();
	            	i.setClass(getBaseContext(), ListComplaintDetail.class);
	            	i.putExtra("kode", AlisChm.get(iIndex).getNoDoc());
	            	i.putExtra("ket", AlisChm.get(iIndex).getCompSub());
	            	startActivity(i);
	            }
        });

        alertDialog.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});

        alertDialog.show();
	}
}
