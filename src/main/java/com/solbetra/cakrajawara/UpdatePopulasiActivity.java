/*
 * Edits a customer's population record: the VIN, the EdtLmbung number, a plant and an active
 * status. onCreate must call IntiControl first, because it binds the views that the fill methods
 * then prefill. The spinners are preset from the record loaded by customer, material serial and
 * truck type, while the text fields and the save use the record loaded by customer number alone.
 * BtnSave validates the form, and sSave converts the choices to stored codes, calls updatePop and
 * closes the screen on success.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.solbetra.entity.OBJ_EPLANT;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EMASTER_POPULASI;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class UpdatePopulasiActivity extends Activity{
	
	private EditText EdtCust;
	private EditText EdtVin;
	private EditText EdtLmbung;
	Spinner SpnIn;
	Spinner SpnPlant;
	private String strProjectId = "";
	private Obj_EMASTER_POPULASI objMstPop;
	
	private OBJ_EPLANT ObjPlant;
	ArrayList<OBJ_EPLANT> lstPlant;
	
	EditTextHelper editTextHelper ;
	
	/**
	 * Positions matter: FillSpinnerChoice selects index 1 for Active and 2 for Non Active, and
	 * BtnSave and sSave compare the selected item with these exact strings.
	 */
	String[] lstKeys = { "- Choice -", "Active", "Non Active" };
	String[] lstCustStat1;
	String[] lstPlant1;
	private final int DATE_DIALOG_ID = 0;
	
  
      
	
	
	byte sStsDate =0; //untuk cek tombol date 1
	
	String strDate  = "";
		
	
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepopulasi);
		
		editTextHelper = new EditTextHelper(); 
		
		IntiControl();
		
		ObjPlant = new OBJ_EPLANT();
		lstPlant = new ArrayList<OBJ_EPLANT>();
		objMstPop = new Obj_EMASTER_POPULASI();
		
		FillSpinnerPlant();
		FillSpinnerChoice();
		sFillForm();
		
		
	
	}

	//buat pencet button back
	    public void BtnBack(View v){
	    	finish();
	     }
   

	
		/**
		 * The items are "-" followed by one "code - name" entry per plant, so plant x sits at
		 * position x + 1. The local objMstPop shadows the field and leaves it untouched.
		 */
		private void FillSpinnerPlant() {
		ArrayList<OBJ_EPLANT> dataPlantLists = ObjPlant.getDataPlantList();
		ArrayList<String> lstPlant = new ArrayList<String>();
		lstPlant.add("-");
		for (int x = 0; x < dataPlantLists.size(); x++) {
			lstPlant.add(dataPlantLists.get(x).getSELLINGPOINTCODE()
					          + " - " + dataPlantLists.get(x).getSELLINGPOINTNAME());
		}
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lstPlant);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnPlant.setAdapter(adapter);
		String splant = "";                 
		Obj_EMASTER_POPULASI objMstPop = new Obj_EMASTER_POPULASI();
		objMstPop.getData(GblVariabel.strCustNo, GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		if (objMstPop.getPLANT()!= null && !objMstPop.getPLANT().equals("")) {
			 splant = objMstPop.getPLANT().trim();
		}else{
			 splant = "";
		}
		if (!splant.equals("")) {
			boolean bFnd = false;
			int Index = 0;
			// The loop does not break, so when several plants share the code the last one wins;
			// with no match the spinner stays on "-".
			for (int x = 0; x < dataPlantLists.size(); x++) {
				if (splant.equals(dataPlantLists.get(x).getSELLINGPOINTCODE().trim())) {
					Index = x;
					bFnd = true;
				}
			}
			if (bFnd == true) {
				// spinner item 0 is "-", plants start at 1
				SpnPlant.setSelection(Index + 1);
			}
		} 
	}                                    

		/**
		 * "N" selects Active, any other non-empty flag selects Non Active, and null or empty keeps
		 * "- Choice -". A failed lookup is swallowed and also keeps position 0.
		 */
		private void FillSpinnerChoice() {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SpnIn.setAdapter(adapter);
			
			try {			
				String sInActive = "";
				//Get status choice value
				Obj_EMASTER_POPULASI objMstPop = new Obj_EMASTER_POPULASI();
				objMstPop.getData(GblVariabel.strCustNo, GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
				if (objMstPop.getINACTIVE() != null)
					if (!objMstPop.getINACTIVE().equals("")) {
						sInActive = objMstPop.getINACTIVE();
					}
				if (!sInActive.equals("")) {
					int sStatus = 0;
					if (sInActive.equals("N"))
						sStatus = 1;
					else
						sStatus = 2;
					
					SpnIn.setSelection(sStatus);
				}
			} catch (Exception e) {
			}
		}
		
		
		
	//buat untuk simpan
	public void BtnSave(View v){
		// The status must be chosen, because sSave has no code for "- Choice -"; either one of the
		// two numbers is enough.
		if (SpnIn.getSelectedItem().equals("- Choice -")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Inactive is not empty", R.drawable.alert);
			return;
		} else if (EdtLmbung.getText().toString().trim().equals("") && EdtVin.getText().toString().trim().equals("")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Numb Lambung And Numb Vin is not empty", R.drawable.alert);
			return;
		}
		sSave();
	 }
	/**
	 * Active maps to "N" and Non Active to "Y". The plant code is the text before the first dash
	 * with spaces removed, so "A1 - North" saves "A1", while "-" saves an empty plant.
	 */
	private void sSave() {
		try {
			String sInActive = "";
			String sPlant = "";
			if (SpnIn.getSelectedItem().equals("Active"))
				sInActive = "N";
			else if (SpnIn.getSelectedItem().equals("Non Active"))
				sInActive = "Y";
			if (!SpnPlant.getSelectedItem().toString().equals("") && !SpnPlant.getSelectedItem().toString().equals("-")) {
				sPlant = SpnPlant.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
			}
			
			
			String sVIN = EdtVin.getText().toString().trim();
			String sNumLambung = 	EdtLmbung.getText().toString().trim();
			
			// The record is loaded by customer number alone before updatePop is called with the
			// new values.
			objMstPop = new Obj_EMASTER_POPULASI();
			objMstPop.getData(GblVariabel.strCustNo);
			objMstPop.updatePop(sVIN, sNumLambung, sInActive, sPlant);

			// Reached only when updatePop does not throw; otherwise an alert is shown and
			// the screen stays open with its input.
			finish();
		} catch (Exception err) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Data is not saved", R.drawable.alert);
		}
	}
	 
    	// untuk masukkan data dari isp ke variable di local
		private void IntiControl() {
			EdtCust = (EditText) findViewById(R.id.editText1);
			EdtVin = (EditText) findViewById(R.id.editText2);
			EdtLmbung = (EditText) findViewById(R.id.editText3);
			SpnIn = (Spinner) findViewById(R.id.spinner1);
			SpnPlant = (Spinner) findViewById(R.id.spinner3);
			
			Obj_ECUSTMST objCust = new Obj_ECUSTMST();
			objCust.getData(GblVariabel.strCustNo);
			EdtCust.setText(GblVariabel.strCustNo + " - " + objCust.getCustName().toString());					
		}
		
		/**
		 * Fills the fields only when a record with a customer number is found, and each field only
		 * when its value is non-null.
		 */
		private void sFillForm() {
			objMstPop = new Obj_EMASTER_POPULASI();
			objMstPop.getData(GblVariabel.strCustNo);
			if (objMstPop.getCUSTNO() != null) {
				if (objMstPop.getNO_LAMBUNG() != null) {
					EdtLmbung.setText(objMstPop.getNO_LAMBUNG());
				}
				if (objMstPop.getVIN() != null) {
					EdtVin.setText(objMstPop.getVIN());
				}
			}
		}
	

    /**
     * Yes closes the screen without saving; No only dismisses the dialog.
     */
    public void showDialogKeluar()
	{
	    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	    dialog.setIcon(R.drawable.customers);
	    dialog.setTitle(Translate.translateObject.getConfirmation());
	    dialog.setMessage(Translate.translateObject.getExit_without_save());
	    dialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
	
		public void onClick(DialogInterface dialog, int which) {
			finish();
		
		}
		});
	
	dialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
		
		public void onClick(DialogInterface dialog, int which) {
			return;
		}
	});
	    dialog.show();		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

    /**
     * Back is consumed along with camera, call and home, so BtnBack's finish() is the way to close
     * this screen.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( (keyCode == KeyEvent.KEYCODE_CAMERA)){
        	return true;
		}else if( keyCode == KeyEvent.KEYCODE_CALL){
        	return true;		        	
		}else if (keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_HOME){
			return true;
		}
		return false;
	}  
	
}
