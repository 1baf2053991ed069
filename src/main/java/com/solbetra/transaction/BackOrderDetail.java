/*
 * Lists the back-order lines of the customer held in GblVariabel, with invoice and back-order
 * quantities and their totals, and can filter them by SFA number, product id or product name.
 * onCreate loads the full list through Obj_EBO.getDataList, and BtnSearch_Click replaces lstBo
 * with a filtered query. Both paths end in FillGrid, which rebuilds the rows and both totals from
 * lstBo.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EBO;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BackOrderDetail  extends Activity {
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ListView lstView;
	EditText txtKeyWord;
	ImageButton BtnSearch;
	Spinner spnSearchBy;
	TextView txtTotIQty;
	TextView txtTotBoQty;
	
	/**
	 * These labels fill the spinner and are also compared verbatim in BtnSearch_Click, so renaming
	 * one changes which query runs.
	 */
	String[] lstKeys = {"SFA No","Product Id","Product Name"};
	long sTotIQty;
	long sTotBoQty;
	Obj_EBO ObjBo;
	private ArrayList<Obj_EBO> lstBo;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_custcard_bo_detail);
		
		InitControl();
		
		ObjBo = new Obj_EBO();
		lstBo = new ArrayList<Obj_EBO>();
		lstBo = ObjBo.getDataList(GblVariabel.strCustNo);
		
		FillSpinner();
		FillGrid();
		
	}

	private void InitControl(){
		txtKeyWord = (EditText)findViewById(R.id.editText1);
		txtTotIQty = (TextView)findViewById(R.id.textView5);
		txtTotBoQty = (TextView)findViewById(R.id.textView6);
		
		lstView = (ListView)findViewById(R.id.listView1);
		spnSearchBy = (Spinner)findViewById(R.id.spinner1);
		BtnSearch = (ImageButton)findViewById(R.id.imageButton1);
	}
	
	private void FillSpinner(){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item,lstKeys);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSearchBy.setAdapter(adapter);			
	}

	public void BtnSearch_Click(View rootView) {
		lstBo.clear();		
		// "SFA No" has no test of its own: any label other than the two matched here runs the
		// SFA-number query.
		if (spnSearchBy.getSelectedItem().toString().equals("Product Id"))
			lstBo = ObjBo.getDataListByPCode(GblVariabel.strCustNo, txtKeyWord.getText().toString());
		else if (spnSearchBy.getSelectedItem().toString().equals("Product Name"))
			lstBo = ObjBo.getDataListByPCodeName(GblVariabel.strCustNo, txtKeyWord.getText().toString());
		else
			lstBo = ObjBo.getDataListBySfaNo(GblVariabel.strCustNo, txtKeyWord.getText().toString());

		FillGrid();					
	}
	
	public void FillGrid()
	{ 
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// The totals are reset on each call so that a new search does not add onto the previous
		// sums.
		sTotIQty =0;
		sTotBoQty=0;
		for (int i=0;i<lstBo.size();i++)
		{
			 mapGrid = new HashMap<String, Object>();
			 Obj_EBO oI = lstBo.get(i);
			 mapGrid.put("iItem",oI.getI_Number());
			 mapGrid.put("PCode", oI.getPCode());
			 mapGrid.put("PCodeName",oI.getPCodeName());
			 // Both quantities share one cell, so 10 invoiced and 4 back-ordered show as "10 / 4",
			 // while the totals sum each one separately.
			 mapGrid.put("iQty",oI.getI_Qty()+" / "+oI.getBo_Qty());
			 mapGrid.put("pesan",oI.getPesan());
			 
			 sTotIQty +=oI.getI_Qty();
			 sTotBoQty +=oI.getBo_Qty();
			 
			 lstGrid.add(mapGrid);
		}

		txtTotIQty.setText(Long.toString(sTotIQty));
		txtTotBoQty.setText(Long.toString(sTotBoQty));
	 		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_backorder_detail, new String[] {"iItem", "PCode", "PCodeName", "iQty", "pesan"}, 
				new int[] {R.id.textView2, R.id.textView4, R.id.textView6, R.id.textView3, R.id.textView5} );
	    lstView.setAdapter(adpGridView);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
