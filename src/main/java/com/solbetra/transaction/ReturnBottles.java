/*
 * Lists the crate and bottle items recorded for the current customer and lets the user add or
 * delete them. `BtnAdd` opens `BrowseProductReturnBottles`; `onResume` calls `FillGrid` again, so
 * items added there appear on return. Because `onCreate` also fills the grid, the first start
 * loads it twice. Tapping a row stores its product code in `sPCode` and asks whether to delete it.
 * The screen closes only through `BtnExit`, since hardware keys are consumed.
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

import com.solbetra.entity.Obj_EKRAT_BOTOL;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ReturnBottles extends Activity {
	Obj_EKRAT_BOTOL ObjKrat;
	ArrayList<Obj_EKRAT_BOTOL> AlisdataKrat;
	EditText TxtCustNo,TxtDate;
	SimpleAdapter adpGridView;
	ListView lstView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	/**
	 * Holds the trimmed product code of the last tapped row; the delete dialog reads it for both
	 * its message and the delete call.
	 */
	String sPCode="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_return_botol);
		
		InitControl();
		ObjKrat = new Obj_EKRAT_BOTOL();
		AlisdataKrat = new ArrayList<Obj_EKRAT_BOTOL>();
		FillForm();
		FillGrid();
	}
	
	private void InitControl(){
		TxtCustNo = (EditText)findViewById(R.id.editText1);
		TxtDate = (EditText)findViewById(R.id.editText2);
		lstView =(ListView)findViewById(R.id.listView1);
		sPCode = "";
		
	}
	
	private  void FillForm(){
		TxtCustNo.setText(GblVariabel.strCustNo + " - " +GblVariabel.strCustName);
	}
	
	public void FillGrid(){
		// Empties the old list before the field is pointed at the newly loaded one.
		AlisdataKrat.clear();
		AlisdataKrat =ObjKrat.getDataList(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String,Object>>();
		for(int i=0;i<AlisdataKrat.size();i++){
			mapGrid = new HashMap<String, Object>();
			Obj_EKRAT_BOTOL o = AlisdataKrat.get(i);
			mapGrid.put("PCode", o.getPCode());
			mapGrid.put("PCodeName", o.getPCodeName());
			// The stored quantity fills the `Stock` column; `Qty` is always blank here.
			mapGrid.put("Stock", o.getQty());
			mapGrid.put("Qty","");
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this,lstGrid,
				R.layout.row_ro,
				new String[] { "PCode", "PCodeName", "Stock", "Qty" },
				new int[] { R.id.textView2, R.id.textView4, R.id.textView3, R.id.textView5 });
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int iIndex,
                    long arg3) {
			// Set before the dialog is built, because `showConfirmDialog` reads the field rather
			// than its index argument.
			sPCode = AlisdataKrat.get(iIndex).getPCode().trim();
			showConfirmDialog(iIndex);

            }
		});
	}

	private void showConfirmDialog(int iIndex){
		AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
		newDialog.setIcon(R.drawable.invoice);
		newDialog.setTitle(Translate.translateObject.getConfirmation());
		newDialog.setMessage("Delete Product : " + sPCode + " ?");
		newDialog.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// A fresh instance replaces `ObjKrat` before deleting by customer and product
				// code; `FillGrid` then reloads from storage.
				ObjKrat = new Obj_EKRAT_BOTOL();
				ObjKrat.deleteData(GblVariabel.strCustNo, sPCode);
				FillGrid();
			}});
		newDialog.setNegativeButton(Translate.translateObject.getNo(),
		new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {

		}
		});
		newDialog.show();

	}

	public void BtnAdd(View v){
		Intent mIntent = new Intent();
		// Opens the product browser; on return, `onResume` refreshes this list.
		mIntent.setClass(getBaseContext(), BrowseProductReturnBottles.class);
		startActivity(mIntent);
	}
	
	/**
	 * No check runs before closing, unlike the sample screen's exit.
	 */
	public void BtnExit(View v){
		finish();
	}
	
	protected void onResume() {
		super.onResume();
		FillGrid();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_CALL) {

			return true;	
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				return true;
				}
				else if (keyCode == KeyEvent.KEYCODE_HOME) {
					return true;
					}
		// Camera, call, back and home keys are consumed; all others return false and get the
		// default handling.
		return false;
		}
	
}
