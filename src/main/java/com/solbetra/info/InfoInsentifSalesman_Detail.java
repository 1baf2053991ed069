/*
 * Shows a second incentive breakdown list, loaded with Obj_EINSENSTIF.getDataList("2") and laid
 * out with the same row layout, keys and number formats as InfoInsentifSalesman. onCreate looks up
 * the list view and then fills it. onKeyDown marks the camera, call, back and home key codes as
 * handled, and BtnExit finishes the screen.
 */
package com.solbetra.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EINSENSTIF;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class InfoInsentifSalesman_Detail extends Activity {
	ListView lstView;
	Obj_EINSENSTIF ObjInsentif;
	ArrayList<Obj_EINSENSTIF> ListInsentif;
	
	ArrayList<HashMap<String, Object>>	lstGrid;
	HashMap<String, Object>	mapGrid;
	SimpleAdapter adpGridView;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_insentif_product_focus);
		
		// InitControl has to run before FillForm, which sets the adapter and click listener on
		// lstView.
		InitControl();
		
		
		FillForm();		
	}
	
	private void InitControl(){
		lstView=(ListView)findViewById(R.id.listView1);
	}
	
	private void FillForm(){
		ObjInsentif = new Obj_EINSENSTIF();
		ListInsentif = new ArrayList<Obj_EINSENSTIF>();
		ListInsentif = ObjInsentif.getDataList("2");
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// Two fixed decimals with at least one integer digit; for example, 12.3 becomes "12.30".
		NumberFormat fmt = new DecimalFormat("#0.00");
		for(Obj_EINSENSTIF ClassINSENTIF:ListInsentif){	
			mapGrid= new HashMap<String, Object>();
			// Same label form as the parent screen: the name followed by the weight and a percent
			// sign in parentheses.
			mapGrid.put("NamaBobot",String.valueOf(ClassINSENTIF.getNAMABOBOT()+" ("+ClassINSENTIF.getBOBOT()+"%)"));
			mapGrid.put("Target", GblFunction.toCurrency1(ClassINSENTIF.getTARGET()));
			mapGrid.put("Realisasi", GblFunction.toCurrency1(ClassINSENTIF.getREALISASI()));
			mapGrid.put("Poin", fmt.format(ClassINSENTIF.getPOIN()));
			mapGrid.put("Persentasi", fmt.format(ClassINSENTIF.getPERSENTASI()));
		
			lstGrid.add(mapGrid);
		}
		
		
		// Same key-to-view pairing as the parent screen, so Persentasi lands in textView3 and Poin
		// in TextView01.
		adpGridView = new SimpleAdapter(this,
				lstGrid,
				R.layout.row_insentif,
				new String[] {"NamaBobot","Target","Realisasi","Persentasi","Poin"},
				new int[] {R.id.TextView03,R.id.TextView02, R.id.TextView04,R.id.textView3,R.id.TextView01});
		
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (ListInsentif.get(arg2).getNAMABOBOT().equals("Product Focus"))
				{
				}
				
				
			}
		});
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
