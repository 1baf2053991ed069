/*
 * Records delivery outcomes for the current customer's delivery documents. The grid lists the
 * detail rows from Obj_EDELIVER_D, and tapping one copies its docno into TxtDoc. BtnSave1_Click
 * then saves the reason chosen in the spinner for that document and reloads the grid.
 * BtnSave_Click stamps the current time on the customer's delivery card and closes the screen.
 * InitControl must run before FillForm and FillGrid because both write to the views it looks up.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EREASON_DL;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class Delivery extends Activity {
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid; 
	
	SimpleAdapter adpGridView;
	ListView  lstView;
		
	EditText  TxtCustNo;		
	Spinner spnReason;
	TextView TxtDoc;
	TextView TxtNoPol;
	
	Obj_EDELIVERCARD ObjDevCard;
	Obj_EDELIVER_D   ObjDeli_D;
	Obj_EDELIVER     ObjDeli;
	Obj_EREASON_DL   ObjReason;
	ArrayList<Obj_EDELIVER_D> lstDeli_D;
	
	Boolean sStsDeliver;
	ArrayList<Obj_EREASON_DL> lstReason;
	String[] lstSpnReason;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.transaction_delivery);
		InitControl();
		
		ObjReason = new Obj_EREASON_DL();
		ObjDevCard = new Obj_EDELIVERCARD();
		ObjDeli = new Obj_EDELIVER();
		ObjDeli_D = new Obj_EDELIVER_D();
		
		// Loaded here so that FillGrid's clear() has a list to act on. FillGrid then reads the
		// list again itself.
		lstDeli_D = ObjDeli_D.getDataList1(GblVariabel.strCustNo);
		
		FillForm();
		FillGrid();
	}
	
	private void InitControl(){
		TxtCustNo = (EditText) findViewById(R.id.editText1);
		TxtDoc = (TextView) findViewById(R.id.txtDoc);
		TxtNoPol =(TextView) findViewById(R.id.txtNoPol);
		spnReason = (Spinner) findViewById(R.id.spinner1);
		lstView = (ListView) findViewById(R.id.listView1);
		
	}

	private void FillForm(){
		TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		// Loads the delivery header whose nopol fills the plate label when it is non-null.
		ObjDeli.getData(GblVariabel.strCustNo);
		
		//Document
		TxtDoc.setText("");
		
		//No Polisi
		TxtNoPol.setText("");
		if(ObjDeli.getNopol()!=null){
			TxtNoPol.setText(ObjDeli.getNopol());
		}
		
		ObjDevCard.getData1(GblVariabel.strCustNo);
		// sStsDeliver is true only when the delivery card has a non-empty TimeOut.
		if(ObjDevCard.getTimeOut()!=null && !ObjDevCard.getTimeOut().equals("")){
			sStsDeliver = true;
		}
		else
			sStsDeliver = false;
		FillSpinner();
		
	}
	
	private void FillSpinner(){
		lstReason = new ArrayList<Obj_EREASON_DL>();
		
		lstReason = ObjReason.getDataList();
		// One extra slot holds the fixed first entry. For example, two reasons give three entries:
		// "000 - Delivered", followed by each reason as "code - description".
		lstSpnReason = new String[lstReason.size() + 1];
		lstSpnReason[0] = "000 - Delivered";																	
		for(int i = 0;i < lstReason.size() ; i++){
			lstSpnReason[i+1] = lstReason.get(i).getKode() + " - " + lstReason.get(i).getKet(); 
		}

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, lstSpnReason);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnReason.setAdapter(spinnerArrayAdapter);

	}
	
	public void FillGrid() 
	{		
		lstDeli_D.clear();
		lstDeli_D = ObjDeli_D.getDataList1(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String, String>>();
		for (Obj_EDELIVER_D objDeliDNew : lstDeli_D)
		{			     									  
			 mapGrid = new HashMap<String, String>();
			 mapGrid.put("Docno", objDeliDNew.getDocno());
			 // A row shows "reason - description" when a reason is present and the description
			 // alone when it is null.
			 if(objDeliDNew.getReason()!=null){
				 mapGrid.put("Ket", objDeliDNew.getReason() + " - " + objDeliDNew.getKet());
			 }
			 else{
				 mapGrid.put("Ket", objDeliDNew.getKet());
			 }
			 lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_old,
		            new String[] { "Docno", "Ket"},
		            new int[] { R.id.textView1, R.id.textView2});	 	 	 	 
		 lstView.setAdapter(adpGridView);		
		 lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		 {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				 // The position indexes lstDeli_D directly, which works because the grid rows are
				 // built from that list in the same order.
				 TxtDoc.setText(lstDeli_D.get(position).getDocno());
			}
		});		
	}
	
	public void BtnSave_Click(View v){
		// Stamps the current time on the customer's delivery card, then closes the screen.
		ObjDevCard.updateData(GblFunction.getCurrentTime1(),GblVariabel.strCustNo);
		finish();
	}
	
	public void BtnSave1_Click(View v){
		String strDoc = TxtDoc.getText().toString().trim();
		// Only the part before the first hyphen is used as the code. "000 - Delivered" yields
		// "000", which is stored as an empty reason, while "R01 - Damaged" yields "R01".
		String[] lstKdRsn = spnReason.getSelectedItem().toString().split("-");
		
		// With no document tapped, nothing is saved and only a toast is shown.
		if(strDoc.equals("")){
			Toast.makeText(getBaseContext(), "document has not been selected", Toast.LENGTH_SHORT).show();
		}
		else{
			// A fresh object carries only docno, custno and reason into updateData.
			ObjDeli_D = new Obj_EDELIVER_D();
			ObjDeli_D.setDocno(strDoc);
			ObjDeli_D.setCustno(GblVariabel.strCustNo);
			
			if(lstKdRsn[0].toString().trim().equals("000"))
				ObjDeli_D.setReason("");
			else{
				ObjDeli_D.setReason(lstKdRsn[0].toString().trim());
			}
			
			ObjDeli_D.updateData(ObjDeli_D);
			// Clears the selection so the next save requires tapping a document again.
			TxtDoc.setText("");
			FillGrid();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
