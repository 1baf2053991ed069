package com.solbetra.cakrajawara;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.OBJ_ELABOUR_COST;
import com.solbetra.entity.OBJ_ESERVICE;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the selected customer and, when a stored transaction exists, its PM and hours.
 */
public class UnitPopulasiDetail extends Activity {

	ListView lstViewService;
	ListView lstViewSchedule;
	EditText EdtTypeProduct;
	EditText EdtPM;
	EditText EdtHours;
	EditText EdtNote;
	private Obj_EAX_ATTACH ObjAx;
	private ArrayList<OBJ_ELABOUR_COST> lstlabourservice;
	private ArrayList<OBJ_ELABOUR_COST> lstlabourshcedule;
	private OBJ_ELABOUR_COST labour;
	private ArrayList<OBJ_ESERVICE> lstservice ;
	private ArrayList<OBJ_ESERVICE> lstshcedule ;
	private OBJ_ESERVICE service;
	LinearLayout linear1;
	LinearLayout linear2;
	LinearLayout linear3;

	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
 
	private final int DATE_DIALOG_ID = 0;
	int usedFil1=0;
	int usedFil2=0;
	TextView txtService;
	TextView txtScedule;
	TextView txtPriceService;
	TextView txtJamService;
	TextView txtPriceService1;
	TextView txtJamScedule;
	TextView txtPriceScedule;
	TextView txtPriceScedule1;
	TextView txtPMSvc;
	TextView txtPMSC;
	
	TextView txtPriceS;
	TextView txtPriceSC;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		setContentView(R.layout.populasidetail);
		
		// Must run after setContentView and before the transaction lookup, because it binds EdtPM,
		// EdtHours and EdtNote that the lookup result is written into.
		onComponent();
		
		
		ObjAx = new Obj_EAX_ATTACH();
		OBJ_ESERVICE_TRX objestrx = new OBJ_ESERVICE_TRX();
		
		
		// The lookup keys are the customer number, material serial and truck type held in
		// GblVariabel.
		objestrx.getData(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		// only fill in the form when a transaction with a customer number was found
		if(objestrx.getCUSTNO() != null && !objestrx.getCUSTNO().equals("") )
		{
			EdtPM.setText(objestrx.getPM());
			EdtHours.setText(objestrx.getHOURS());
			EdtNote.setText(EdtNote.getText().toString().trim());
			com.solbetra.cakrajawara.UnitPopulasiDetail.this.onProsesCalc();
		}
	
		
	}
	
	/**
	 * Binds every view from populasidetail and hides the detail labels and both linear sections,
	 * so the screen opens with them collapsed.
	 */
	public void onComponent(){
		
		lstViewService = (ListView) findViewById(R.id.listView1);
		lstViewSchedule = (ListView) findViewById(R.id.listView2);
		EdtTypeProduct = (EditText) findViewById(R.id.editText2);
		linear1= (LinearLayout) findViewById(R.id.linear4);
		linear2= (LinearLayout) findViewById(R.id.linear6);
		
		// Reads GblVariabel, which has to be filled before this activity starts; a null customer
		// number or name is shown as the text "null".
		EdtTypeProduct.setText(GblVariabel.strCustNo +" - " +GblVariabel.strCustName);
		EdtPM = (EditText) findViewById(R.id.editText3);
		EdtHours= (EditText) findViewById(R.id.editText4);
		EdtNote= (EditText) findViewById(R.id.editText1);
		
		txtService= (TextView) findViewById(R.id.textView1);
		txtScedule= (TextView) findViewById(R.id.textView2);
		
		txtPriceService= (TextView) findViewById(R.id.textView11);
		txtPriceScedule= (TextView) findViewById(R.id.textView13);
		txtJamService= (TextView) findViewById(R.id.textView14);
		txtPriceService1= (TextView) findViewById(R.id.textView15);
		txtJamScedule= (TextView) findViewById(R.id.textView16);
		txtPriceScedule1= (TextView) findViewById(R.id.textView17);
		// txtPriceScedule1, txtPriceS and txtPriceSC all bind textView17, so a visibility change
		// through any of them applies to all three.
		txtPriceS= (TextView) findViewById(R.id.textView17);
		txtPriceSC= (TextView) findViewById(R.id.textView17);
		txtPriceSC= (TextView) findViewById(R.id.textView17);
		txtPMSvc= (TextView) findViewById(R.id.textView22);
		txtPMSC= (TextView) findViewById(R.id.textView23);
		
		txtPMSvc.setVisibility(View.GONE);
		txtPMSC.setVisibility(View.GONE);
		txtPriceS.setVisibility(View.GONE);
		txtPriceSC.setVisibility(View.GONE);
		txtService.setVisibility(View.GONE);
		txtScedule.setVisibility(View.GONE);
		txtPriceService.setVisibility(View.GONE);
		txtPriceScedule.setVisibility(View.GONE);
		txtJamService.setVisibility(View.GONE);
		txtPriceService1.setVisibility(View.GONE);
		txtJamScedule.setVisibility(View.GONE);
		txtPriceScedule1.setVisibility(View.GONE);
		
		
		linear1.setVisibility(View.GONE);
		linear2.setVisibility(View.GONE);
	}


	

	
}
