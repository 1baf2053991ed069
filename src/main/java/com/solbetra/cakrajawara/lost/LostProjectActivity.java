/*
 * Lists the current customer's lost-project reason records and lets the user open or delete one.
 * Each row shows a running number, the project id, and the dealer code joined to the dealer
 * description. onCreate fills the customer field from GblVariabel and then calls FillGrid. Tapping
 * a row stores the project id and dealer text in GblVariabel and opens a dialog. From there the
 * user either starts LostActivity in Edit mode or deletes the record and rebuilds the grid.
 * lstprojecthis and lstGrid are filled in the same order, so one list position indexes both.
 */
package com.solbetra.cakrajawara.lost;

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
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECOMPETITIVE_TRX;
import com.solbetra.entity.Obj_EDEALER;
import com.solbetra.entity.Obj_ELOST_TRX;
import com.solbetra.entity.Obj_EREASON_LOST_TRX;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class LostProjectActivity extends Activity {
	protected String _path;

	TextView txtDealer;
	Spinner spnSegment;
	ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	
	/**
	 * Reused as the delete target. The Delete handler copies the chosen record's keys onto it
	 * before calling DeleteDataLost, and FillGrid replaces it on each call.
	 */
	private Obj_EREASON_LOST_TRX projecthis;
	ArrayList<Obj_EREASON_LOST_TRX> lstprojecthis;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lostproject);
		lstView =(ListView)findViewById(R.id.listView1);
		txtDealer=(TextView)findViewById(R.id.textView3);
		txtDealer.setText("Nama Distributor/Dealer");
		
		EditText txtCustNo=(EditText)findViewById(R.id.editText2);
		txtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		
		FillGrid();
	}
	
	/**
	 * Rebuilds the list from storage on every call, so it also serves as the refresh after a
	 * delete. For three records it yields rows with Id 1, 2 and 3 in load order. The dealer
	 * description comes from one Obj_EDEALER lookup per record.
	 */
	public void FillGrid() {
		projecthis = new Obj_EREASON_LOST_TRX();
		lstprojecthis = new ArrayList<Obj_EREASON_LOST_TRX>();
		
		lstprojecthis = projecthis.getDatalist(GblVariabel.strCustNo);
		int iCtr = 1;
	
		lstGrid = new ArrayList<HashMap<String, Object>>();
	
		for (Obj_EREASON_LOST_TRX itemsOrder : lstprojecthis) {
			mapGrid = new HashMap<String, Object>();
			Obj_EDEALER olookup= new Obj_EDEALER();
			olookup.getData(itemsOrder.getDealer());
			
			mapGrid.put("Id", iCtr);
			iCtr++;
			
			mapGrid.put("Truck", itemsOrder.getPROJECT_ID());
			mapGrid.put("material", itemsOrder.getDealer() + " - " + olookup.getKET());
			lstGrid.add(mapGrid);
		}
		// The map keys Id, Truck and material bind in that order to textView1, textView2 and
		// textView3 of row_record_populasi.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_populasi, new String[] { "Id", "Truck",
						"material" }, new int[] { R.id.textView1, R.id.textView2,
						R.id.textView3 });
		lstView.setAdapter(adpGridView);

		
		/*onClickListener untuk item pada ListView*/
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
				// pos indexes both lstprojecthis and lstGrid because FillGrid adds exactly one
				// grid row per record, in the same order. strIdDealer gets the combined dealer
				// code and description text, not the bare dealer code.
				GblVariabel.strUpProjectId = lstprojecthis.get(pos).getPROJECT_ID();
				GblVariabel.strIdDealer = lstGrid.get(pos).get("material").toString();
				confirmDialog(pos);
			}
		});
	}	
	

	/**
	 * iIndex is the tapped position. The message reads GblVariabel.strIdDealer, so the click
	 * handler must set it before this runs.
	 */
	public void confirmDialog(final int iIndex) {
	
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.product);
		alert.setTitle("Konfirmasi");
		alert.setMessage("Pilih: " + lstprojecthis.get(iIndex).getPROJECT_ID() + " - " + GblVariabel.strIdDealer + " ?");
		
		alert.setPositiveButton("Rincian", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {	
				// LostActivity is started while this screen stays open underneath, unlike BtnAdd,
				// which finishes this screen first.
				GblVariabel.strEditLost = "Edit";
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), LostActivity.class);
				startActivity(intent);
			}
		});
		
		alert.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {	
				
				Obj_EREASON_LOST_TRX pltcmp= new Obj_EREASON_LOST_TRX();
				// The competitive and lost transactions for this customer, project and date are
				// removed only when getDatalistLost returns at most one row for the customer.
				// Otherwise only the reason record below is deleted.
				if (pltcmp.getDatalistLost(GblVariabel.strCustNo).size() <=1 ){
					Obj_ECOMPETITIVE_TRX ocompetitive = new Obj_ECOMPETITIVE_TRX();
					ocompetitive.setCUSTNO(lstprojecthis.get(iIndex).getCUSTNO());
					ocompetitive.setPROJECT_ID(lstprojecthis.get(iIndex).getPROJECT_ID());
					ocompetitive.setTGL(lstprojecthis.get(iIndex).getTGL());
					ocompetitive.DeleteDataAll(ocompetitive);
							
					Obj_ELOST_TRX olostcom = new Obj_ELOST_TRX();
					olostcom.setCUSTNO(lstprojecthis.get(iIndex).getCUSTNO());
					olostcom.setPROJECT_ID(lstprojecthis.get(iIndex).getPROJECT_ID());
					olostcom.setTGL(lstprojecthis.get(iIndex).getTGL());
					olostcom.DeleteDataAll(olostcom);
					
				}
						
				// The dealer is part of the delete key, so only the tapped dealer's record is
				// removed. The list is then reloaded so that positions match storage again.
				projecthis.setCUSTNO(lstprojecthis.get(iIndex).getCUSTNO());
				projecthis.setPROJECT_ID(lstprojecthis.get(iIndex).getPROJECT_ID());
				projecthis.setDealer(lstprojecthis.get(iIndex).getDealer());
				projecthis.setTGL(lstprojecthis.get(iIndex).getTGL());
				projecthis.DeleteDataLost(projecthis);
				
				FillGrid();
			}
		});
		
		alert.show();
	
	}

	public void BtnAdd(View v) {
		// Finishing before starting LostActivity means that closing LostActivity does not return
		// to this screen.
		GblVariabel.strEditLost = "Add";
		finish();
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), LostActivity.class);
		startActivity(intent);
	}

	public void BtnExit(View v) {
		
			finish();
	}

	/**
	 * Returns true to consume camera, call, back and home presses, so they do nothing on this
	 * screen. Any other key returns false without calling the superclass handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Disable Camera Button
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		// Disable Call Button
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		// Disable Back Button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		// Disable Home Button
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}

}
