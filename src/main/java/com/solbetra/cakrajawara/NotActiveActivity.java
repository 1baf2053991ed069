package com.solbetra.cakrajawara;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lets the user set the current customer as active or not active. The spinner holds a placeholder
 * entry, an active entry and a not active entry. It starts on the stored flag read through
 * Obj_ECUSTMST: "C" selects the active entry and "D" the not active entry. BtnAdd rejects the
 * placeholder with a warning. Otherwise it writes "C" or "D" and the customer number into a fresh
 * GblVariabel.custDat and saves it with updateCustomerFlagOut. On success it sets
 * GblVariabel.gStsActive to true and finishes.
 */
public class NotActiveActivity extends Activity {
	Spinner spn1, spn2, spn3, spn4;
	EditText txtOltId, EdtRemark;
	protected String _path;
	TextView txt1, txt2, txt3, txt4;
	private TextView textView1, textView2;
	LinearLayout linearspn1, linear1, linear3, linear4, linear5, linear6;

	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ListView lstView;
	
	private Obj_ECUSTMST objCustmst;

	/**
	 * Built when the instance is created, so Translate.translateObject must already be loaded.
	 * Position 0 is the placeholder, 1 is active and 2 is not active; FillSpinnerChoice's
	 * setSelection values depend on this order.
	 */
	String[] lstKeys = { "- "+Translate.translateObject.getPilih()+" -", Translate.translateObject.getActive(), Translate.translateObject.getNot_active() };
					

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notactive);

		onComponent();
	

		txtOltId.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		objCustmst = new Obj_ECUSTMST();
		// custDat starts as a new object each time the screen opens. sSetDataProject then fills
		// only its flag and customer number before the update.
		GblVariabel.custDat = new Obj_ECUSTMST();

		FillSpinnerChoice();
	}

	public void onComponent() {
		spn1 = (Spinner) findViewById(R.id.spinner1);
		txtOltId = (EditText) findViewById(R.id.editText1);
		
		textView1 = (TextView)findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getActive_ornot());
		
		textView2 = (TextView)findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getReason());
	}

	public void BtnAdd(View view) {
		
		// The placeholder is detected by rebuilding the same "- ... -" text that lstKeys uses for
		// position 0.
		if (spn1.getSelectedItem().toString().equals("- "+Translate.translateObject.getPilih()+" -")) {
			GblFunction.showDialog1(NotActiveActivity.this, Translate.translateObject.getWarning(), Translate.translateObject.getReason_belumdiisi(), R.drawable.alert);
		} else {
			// Any exception from building or saving the data is swallowed. The screen then stays
			// open and gStsActive is not set.
			try{
			sSetDataProject();
			objCustmst.updateCustomerFlagOut(GblVariabel.custDat);
			
			 GblVariabel.gStsActive = true;
			 finish();
			}catch(Exception ex){
				
			}
		 
		}
	}
	

	private void sSetDataProject() {

		
		// Any selection other than the active text is written as "D"; the placeholder never
		// reaches this point because BtnAdd filters it out.
		if(spn1.getSelectedItem().toString().equals(Translate.translateObject.getActive())){  	
			GblVariabel.custDat.setFlagOut("C");
			GblVariabel.custDat.setCustno(GblVariabel.strCustNo);
		}else{
			GblVariabel.custDat.setFlagOut("D");
			GblVariabel.custDat.setCustno(GblVariabel.strCustNo);
		}
    	
	}
	

    private void FillSpinnerChoice() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				NotActiveActivity.this, android.R.layout.simple_spinner_item,
				lstKeys);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn1.setAdapter(adapter);
		String FlagOut = "";
		try{
		Obj_ECUSTMST objAppOut = new Obj_ECUSTMST();
		// If loading the stored customer throws, FlagOut stays "" and the spinner is left on the
		// placeholder.
		objAppOut.getData(GblVariabel.strCustNo);
		FlagOut = objAppOut.getFlagOut();
		} catch(Exception ex){
			
		}
		try {
	
			// A null or empty stored flag leaves the spinner at position 0, the placeholder.
			if (FlagOut == null || FlagOut.equals("")) {
			} else {
            	int listid = 0;
            	// For example, a stored "D" selects position 2, the not active entry. Any value
            	// other than "C" or "D" selects position 0.
            	if(FlagOut.equals("C")) {
            		listid = Integer.parseInt("1");
            	} else if(FlagOut.equals("D")) {
            		listid = Integer.parseInt("2");
            	} else {
            		listid = 0;
            	}
				spn1.setSelection(listid);
			}
		} catch (Exception ex) {}
				
	}

	public void BtnExit(View view) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}

		return false;
	}
}
