/*
 * Shows one bank deposit, identified by GblVariabel.strDocPay, read-only. onCreate fills the
 * header fields from the deposit record when one is found, and FillGrid lists the invoice numbers
 * with the amounts paid from the deposit. Since the hardware keys are consumed, BtnExit is the
 * only way out.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_ETRANS_BANK;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class Cash_Bank_View extends Activity {
	private ArrayList<Obj_ETRANS_BANK> lstTrans;
	TextView txtTransNo,txtDate,txtBank,txtAmount;
	ListView lstView;
	
	Obj_ETRANS_BANK ObjTrans;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_view_transbank);
        setTitle("Setoran ke Bank");
        
        InitControl();
        
          ObjTrans = new Obj_ETRANS_BANK();
          txtTransNo.setText(GblVariabel.strDocPay);
          
          ObjTrans.getData(GblVariabel.strDocPay);
          
          // When no deposit record is found, the header keeps its layout defaults but the invoice
          // list is still filled.
          if(ObjTrans.getTransNo() == null || ObjTrans.getTransNo().equals("")) {
        	  
          } else {
        	  txtDate.setText(ObjTrans.getTransDate());
        	  txtBank.setText(ObjTrans.getBankNM());
              txtAmount.setText(GblFunction.toCurrency(ObjTrans.getNominal()));
          }
          
          FillGrid();
	}
	
	private void InitControl(){
		txtTransNo = (TextView)findViewById(R.id.txtOrderNo);
		txtDate = (TextView)findViewById(R.id.txtDate);
		txtBank = (TextView)findViewById(R.id.TextView03);
		txtAmount = (TextView)findViewById(R.id.TextView05);
		lstView = (ListView)findViewById(R.id.listView1);
	}
	/**
	 * Each row of the deposit becomes an invoice number, its used amount as currency and a
	 * checkbox flag for row_piu_cndn.
	 */
	private void FillGrid() {

		lstTrans = new ArrayList<Obj_ETRANS_BANK>();
		ObjTrans = new Obj_ETRANS_BANK();
		lstTrans= ObjTrans.getDataListTransNo(GblVariabel.strDocPay);
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		for (Obj_ETRANS_BANK ds : lstTrans) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("InVno", ds.getInvNo());
			mapGrid.put("Amount", GblFunction.toCurrency1(ds.getUsedAmount()));
			// The flag is always true, so every row's checkbox shows as checked.
			mapGrid.put("Ceklist", true);
			lstGrid.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_piu_cndn, new String[] {"InVno", "Amount", "Ceklist"},
				new int[] { R.id.TextView01, R.id.TextView02, R.id.CheckBox01 });

		lstView.setAdapter(adpGridView);

	}
	public void BtnExit(View v){
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Camera, call, back and home keys are consumed, so only BtnExit closes the screen.
		switch (keyCode) {
		case KeyEvent.KEYCODE_CAMERA:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		}
		return false;
	}

}
