/*
 * Lists the product names returned by Obj_EMASTER.getDataMustHave for the codes held in the global
 * strProdMustHave, one row per product, and offers an exit button.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListMustHave extends Activity {
	
	ListView lstView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	SimpleAdapter adpGridView;
	Obj_EMASTER ObjMaster;
	private ArrayList<Obj_EMASTER> lstProduct;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.musthavelist);
		
		lstView = (ListView) findViewById(R.id.listView1);
		ObjMaster = new Obj_EMASTER();
		lstProduct = new ArrayList<Obj_EMASTER>();
		
		String pcode = "";
		String strProdMustHave = GblVariabel.strProdMustHave;
		// The global string must not be null here. Its final character is dropped, so a
		// five-character string passes its first four; an empty string passes "" unchanged.
		if(!strProdMustHave.equals("")){
			int leng = strProdMustHave.length();
			pcode = strProdMustHave.substring(0, leng - 1);
		}
		
		lstProduct = ObjMaster.getDataMustHave(pcode);
		// finish does not return early, so FillGrid still runs and binds an empty list.
		if(lstProduct.size() == 0)
			finish();
		
		FillGrid();
	}
	
	public void FillGrid(){
		int i;
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// Each product becomes a map with one key, "Pcodename", which the adapter binds to
		// textView1 of row_record_old.
		for (i = 0;i < lstProduct.size(); i++){
			mapGrid = new HashMap<String, Object>();
    	    Obj_EMASTER item = lstProduct.get(i);

    	    mapGrid.put("Pcodename", item.getPCodeName());
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(
			this,
			lstGrid, 
			R.layout.row_record_old,
			new String[] { "Pcodename" }, 
			new int[] { R.id.textView1 });
			lstView.setAdapter(adpGridView);
	}
	
	public void BtnExit(View view){
		finish();
	}
}
