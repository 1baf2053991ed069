/*
 * Lists customers, each with an integer total from getTotInv, and lets the user open one
 * customer's details. onCreate loads the first list from Obj_EPIUTANG.getDataListDK, and
 * BtnSearch_Click replaces it with getDataList for the typed keyword. Both paths go through
 * FillGrid, which rebuilds the adapter, the click listener and the two totals. Tapping a row asks
 * for confirmation; on Yes, gStatusBacaAR is set to "Read" and PiutangDetail is started, with the
 * customer already written to GblVariabel. onKeyDown marks the camera, call, back and home key
 * codes as handled.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoPiutang extends Activity {
	Spinner spnSearchBy;
	EditText txtKeyWord;
	TextView txtTotOutlet, txtTotInv;
	ListView lstView;
	
	/**
	 * Totals shown under the list; FillGrid recomputes both on every call.
	 */
	int sTotOutlet, sTotInv;
	
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	SimpleAdapter adpGridView;
	
	private ArrayList<Obj_EPIUTANG> lstPiutang;
	
	/**
	 * Choices that FillSpinner puts into spnSearchBy.
	 */
	String[] lstKeys = {"Customer Id", "Customer Name"};
	Obj_EPIUTANG ObjPiutang;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_piutang);
		setTitle("Outlet AR");
		
		InitControl();
		// ObjPiutang is kept as a field because BtnSearch_Click queries through the same object
		// later.
		ObjPiutang = new Obj_EPIUTANG();
		lstPiutang = new ArrayList<Obj_EPIUTANG>();
		lstPiutang = ObjPiutang.getDataListDK();
		FillGrid();
	}
	
	private void InitControl(){
		txtKeyWord 		= (EditText)findViewById(R.id.editText1);
		txtTotOutlet	= (TextView)findViewById(R.id.txtTotOutlet);
		txtTotInv		= (TextView)findViewById(R.id.txtTotInv);
		lstView			= (ListView)findViewById(R.id.listView1);
	}
	
	private void FillSpinner(){
		ArrayAdapter<String> adpter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys);
		adpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSearchBy.setAdapter(adpter);
	}
	
	public void BtnSearch_Click(View view){
		lstPiutang.clear();
		// The keyword is passed exactly as typed, without trimming. The returned list replaces
		// lstPiutang, and FillGrid then rebuilds the rows and the totals from it.
		lstPiutang = ObjPiutang.getDataList(txtKeyWord.getText().toString());
		FillGrid();
	}
	
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, String>>();
		Obj_EPIUTANG classPiutang;
		// sTotOutlet is the row count and sTotInv is the sum of getTotInv. sTotInv is reset to 0
		// so a new search does not add to the previous total; for example, two rows with 3 and 5
		// give 2 and 8.
		sTotOutlet 	= lstPiutang.size();
		sTotInv	= 0;
		
		for(int i = 0; i < lstPiutang.size(); i++){
			mapGrid= new HashMap<String, String>();
			classPiutang = lstPiutang.get(i);
			mapGrid.put("custId", classPiutang.getCustNo());
			mapGrid.put("custName", classPiutang.getCustName());
			mapGrid.put("totInv", Integer.toString(classPiutang.getTotInv()));
			sTotInv = sTotInv + classPiutang.getTotInv();
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this,
										lstGrid,
										R.layout.row_record_piutang,
										new String[] {"custId", "custName","totInv"},
										new int[] {R.id.textView1,R.id.textView2, R.id.textView3});
		
		txtTotOutlet.setText(Integer.toString(sTotOutlet));
		txtTotInv.setText(Integer.toString(sTotInv));
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// arg2 is the row position, which equals the lstPiutang index because lstGrid is
				// built from that list in order.
				confirmDialog(arg2);
			}
			
		});
	}
	
	public void confirmDialog(final int iIndex){
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
		
		confirmDialog.setIcon(R.drawable.invoice);
		confirmDialog.setTitle(Translate.translateObject.getConfirmation());
		
		// The customer is read by index and written to GblVariabel when the dialog is built,
		// before the user answers. So choosing No still leaves this customer in strCustNo and
		// strCustName.
		final String sCustId = lstPiutang.get(iIndex).getCustNo();
		final String sCustName = lstPiutang.get(iIndex).getCustName();
		
		//global variable
		GblVariabel.strCustNo		= sCustId;
		GblVariabel.strCustName 	= sCustName;
				
		confirmDialog.setMessage("View Piutang : " + sCustId + " - "+ sCustName + " ?");
		
		confirmDialog.setPositiveButton(Translate.translateObject.getYes(),
				  new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int arg1) {							
				        
				    	  Intent intent   = new Intent();
				    	  // Set before startActivity, so the value is already in place when
				    	  // PiutangDetail is created.
				    	  GblVariabel.gStatusBacaAR = "Read";
				    	  intent.setClass(getBaseContext(), PiutangDetail.class);
				    	  startActivity(intent);
				      }
				  });
		
		confirmDialog.setNegativeButton(Translate.translateObject.getNo(),
				  new DialogInterface.OnClickListener() {
				      // No does nothing beyond the dialog closing on its own.
				      public void onClick(DialogInterface dialog, int arg1) {
				      }
				  });
		
		confirmDialog.show();
	}
	
	public void BtnExit(View view){
		 finish();
	 }
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
		if (keyCode == KeyEvent.KEYCODE_CALL) return  true;
		if (keyCode == KeyEvent.KEYCODE_BACK) return  true;
		if (keyCode == KeyEvent.KEYCODE_HOME) return  true;
		return false;
	} 
}
