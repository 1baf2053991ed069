/*
 * Shows a salesman's incentive total and a per-weight breakdown list. onCreate finds the views and
 * writes the salesman number and name, plus the toCurrency1 form of GblVariabel.gInsentif, to the
 * header. FillForm then loads rows through Obj_EINSENSTIF.getDataList("1") and binds them through
 * a SimpleAdapter. Only a row whose NAMABOBOT equals "Product Focus" leads anywhere: it opens
 * InfoInsentifSalesman_Detail. onKeyDown marks the camera, call, back and home key codes as
 * handled, and BtnExit finishes the screen.
 */
package com.solbetra.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EINSENSTIF;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class InfoInsentifSalesman extends Activity {
	EditText TxtSalesman;
	TextView TxtInsentif;
	ListView lstView;
	Obj_EINSENSTIF ObjInsentif;
	ArrayList<Obj_EINSENSTIF> ListInsentif;
	
	ArrayList<HashMap<String, Object>>	lstGrid;
	HashMap<String, Object>	mapGrid;
	SimpleAdapter adpGridView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_insentif);
		
		// InitControl must come first, because the two setText calls below and FillForm use the
		// views it looks up.
		InitControl();
		
		
		TxtSalesman.setText(GblVariabel.strSlsNo+" - "+GblVariabel.strSlsName);
		TxtInsentif.setText(GblFunction.toCurrency1(GblVariabel.gInsentif));
		
		FillForm();		
	}
	
	private void InitControl(){
		TxtInsentif=(TextView)findViewById(R.id.TextView01);
		TxtSalesman=(EditText)findViewById(R.id.editText1);
		lstView=(ListView)findViewById(R.id.listView1);
	}
	
	private void FillForm(){
		ObjInsentif = new Obj_EINSENSTIF();
		ListInsentif = new ArrayList<Obj_EINSENSTIF>();
		ListInsentif = ObjInsentif.getDataList("1");
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// The pattern "#0.00" always gives two decimals and at least one integer digit. For
		// example, 5 becomes "5.00" and 0.456 becomes "0.46".
		NumberFormat fmt = new DecimalFormat("#0.00");
		for(Obj_EINSENSTIF ClassINSENTIF:ListInsentif){	
			mapGrid= new HashMap<String, Object>();
			// The label joins name and weight. For example, NAMABOBOT "Product Focus" with BOBOT
			// 20 gives "Product Focus (20%)".
			mapGrid.put("NamaBobot",String.valueOf(ClassINSENTIF.getNAMABOBOT()+" ("+ClassINSENTIF.getBOBOT()+"%)"));
			mapGrid.put("Target", GblFunction.toCurrency1(ClassINSENTIF.getTARGET()));
			mapGrid.put("Realisasi", GblFunction.toCurrency1(ClassINSENTIF.getREALISASI()));
			mapGrid.put("Poin", fmt.format(ClassINSENTIF.getPOIN()));
			mapGrid.put("Persentasi", fmt.format(ClassINSENTIF.getPERSENTASI()));
		
			lstGrid.add(mapGrid);
		}
		
		
		// Keys and view ids pair by position: NamaBobot to TextView03, Target to TextView02,
		// Realisasi to TextView04, Persentasi to textView3 and Poin to TextView01. The order of
		// the put calls above does not matter.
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
				// arg2 indexes ListInsentif directly because lstGrid has one row per list item in
				// the same order. The name match is exact and case-sensitive.
				if (ListInsentif.get(arg2).getNAMABOBOT().equals("Product Focus"))
				{
					Intent intent= new Intent();					
					intent.setClass(getBaseContext(), InfoInsentifSalesman_Detail.class);		
					startActivity(intent);					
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
