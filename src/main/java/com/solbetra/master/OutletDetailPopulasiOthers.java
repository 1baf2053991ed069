/*
 * Shows the current customer's number and name above five input fields under a unit title, with
 * submit and exit actions. Submit hands control to sSetDataCust only when at least one of the five
 * fields has text; otherwise it shows an information dialog. Leaving goes through a yes/no
 * confirmation, because the key handler swallows the back, camera, call and home keys.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECOUNTRY;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.picos.ProductAdapterPicos;
import com.solbetra.picos.ProductPicos;

import java.util.ArrayList;
import java.util.HashMap;

public class OutletDetailPopulasiOthers extends Activity {
	String sFotoName;
	SimpleAdapter adpGridView;
	private ProductAdapterPicos prodAdapter;
	private ArrayList<ProductPicos> lstProdOrder;
	HashMap<String, String> mapGrid;
	protected String _path;
	Obj_ECOUNTRY ObjCountry;
	ArrayList<Obj_ECOUNTRY> lstCountry;
	EditText txtOltId,txtExa,txtOht,txtDoser,txtGrader,txtAdt;
	TextView txtTitle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_populasi_others);
		
		// Views must be bound here before the two setText calls below. IntiControl sets the title
		// to a translated unit label, and the typeUnit text set next replaces it.
		IntiControl();
		txtOltId.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		txtTitle.setText(GblVariabel.typeUnit);
		GblVariabel.gMenuVis = false;
	}
	

	private void IntiControl() {
		txtOltId	= (EditText) findViewById(R.id.editText1);
		
		txtTitle	= (TextView) findViewById(R.id.TextView02);
		txtTitle.setText(Translate.translateObject.getUnit_operational());
		
		txtExa	= (EditText) findViewById(R.id.editText2);
		txtOht	= (EditText) findViewById(R.id.editText3);
		txtDoser	= (EditText) findViewById(R.id.editText4);
		txtGrader	= (EditText) findViewById(R.id.editText5);
		txtAdt	= (EditText) findViewById(R.id.editText6);
		
		
	}
	
	public void BtnSubmit(View v) {
		
		// Whitespace counts as input: a field holding only a space is not equal to the empty
		// string, so that input lets the submit through.
		if (txtExa.getText().toString().equals("")
				&& txtOht.getText().toString().equals("")
				&& txtDoser.getText().toString().equals("")
				&& txtGrader.getText().toString().equals("")
				&& txtAdt.getText().toString().equals("")) {

			GblFunction.showDialog1(OutletDetailPopulasiOthers.this,
					"Information", "Tidak ada data yang di simpan", R.drawable.alert);

		}else	sSetDataCust();
	}
	
	
	
	/**
	 * Yes calls finish. The No listener is empty, so that choice only closes the dialog and the
	 * activity stays open.
	 */
	public void showDialogKeluar()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(OutletDetailPopulasiOthers.this);
	    builder.setIcon(R.drawable.customers);
	    builder.setTitle(Translate.translateObject.getConfirmation());
	    builder.setMessage(Translate.translateObject.getExit_without_save());
	    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which){
	    	  finish();
	      }
	     });
	    builder.setNegativeButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener() {
	    	      public void onClick(DialogInterface dialog, int which) {
	    	      }});
	    builder.show();
	 }
	
	
	/**
	 * Reads the shared customer record in GblVariabel.custDat. Returns false and shows an alert
	 * when its outlet type is null or empty, and true otherwise.
	 */
	private boolean sCekValid() {
		if (GblVariabel.custDat.getTypeOut() == null|| GblVariabel.custDat.getTypeOut().equals("")) {
			GblFunction.showDialog1(OutletDetailPopulasiOthers.this,
					Translate.translateObject.getConfirmation(),"Type outlet can't be empty", R.drawable.alert);
			return false;
		}

		return true;
	}
	
	
	public void BtnExit(View v)
	{
		showDialogKeluar();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	  // Returning true marks the key as consumed, so the system takes no default action for
    	  // it.
    	  if (keyCode == KeyEvent.KEYCODE_CAMERA) {
    	            return true;
    	        }
    	  
    	  if (keyCode == KeyEvent.KEYCODE_CALL) {
	            return true;
	        }
	        // Back only clears focus from the window instead of closing the activity, which leaves
	        // BtnExit's confirmation as the way out of this screen.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	getWindow().getDecorView().getRootView().clearFocus();
	            return true;
	        }
	        
	        if (keyCode == KeyEvent.KEYCODE_HOME) {

	            return true;
	        }
	        // Any other key is reported as not handled here.
	        return false;
	  }
	
    @Override    
	protected void onResume(){    
		super.onResume();    
	   
	}

	private void sSetDataCust() {
	}

}
