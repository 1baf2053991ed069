/*
 * Lets the user enter a stock count for the product in GblVariabel.fmaster, in up to five units.
 * Each unit label controls two quantity fields: edQty1–5 are prefilled from the van stock record
 * for the current transaction date, and edQty6–10 are the ones read on save. fillForm disables
 * both fields of any unit that has no name. save checks the product field, puts "0" into blank
 * fields 1–5, then starts aSyncAdd. aSyncAdd joins fields 6–10, converts them with the product's
 * unit conversion factors and writes the result through updateStock.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class BrowseProductStockVeri_Detail extends Activity {
	
	/**
	 * edQty1–5 mirror the stored van quantities per unit; edQty6–10 hold the values that are
	 * written when saving.
	 */
	private EditText edPCode,edQty1,edQty2,edQty3,edQty4,edQty5,edQty6,edQty7,edQty8,edQty9,edQty10;	
	private TextView txtUOM1,txtUOM2,txtUOM3,txtUOM4,txtUOM5;
	/**
	 * Set inside doInBackground to the joined fields 6–10, as in "1/0/3/0/0".
	 */
	private String strQty="";

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.detail_stockveri);
		initControl();
		fillForm();
	}
	
	/**
	 * Initialize every control in this form.
	 */
	private void initControl() {
		edPCode		= (EditText) findViewById(R.id.editText1);
		edQty1		= (EditText) findViewById(R.id.editText2);
		edQty2		= (EditText) findViewById(R.id.editText3);
		edQty3		= (EditText) findViewById(R.id.editText4);
		edQty4		= (EditText) findViewById(R.id.editText5);
		edQty5		= (EditText) findViewById(R.id.editText6);
		edQty6		= (EditText) findViewById(R.id.editText7);
		edQty7		= (EditText) findViewById(R.id.editText8);
		edQty8		= (EditText) findViewById(R.id.editText9);
		edQty9		= (EditText) findViewById(R.id.editText10);
		edQty10		= (EditText) findViewById(R.id.editText11);
		
		txtUOM1	= (TextView)findViewById(R.id.textView1);
		txtUOM2 = (TextView)findViewById(R.id.textView2);
		txtUOM3 = (TextView)findViewById(R.id.textView3);
		txtUOM4 = (TextView)findViewById(R.id.textView4);
		txtUOM5 = (TextView)findViewById(R.id.textView5);
	}
	
	private void fillForm(){
		edPCode.setText(GblVariabel.fmaster.getPCode()+" - "+GblVariabel.fmaster.getPCodeName());

		txtUOM1.setText(GblVariabel.fmaster.getUnit1());
		txtUOM2.setText(GblVariabel.fmaster.getUnit2());
		txtUOM3.setText(GblVariabel.fmaster.getUnit3());
		txtUOM4.setText(GblVariabel.fmaster.getUnit4());
		txtUOM5.setText(GblVariabel.fmaster.getUnit5());

		// Example: when Unit3 is null or "", edQty3 and edQty8 are disabled, so no quantity can be
		// entered for that unit.
		if (GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals("")){
			edQty1.setEnabled(false);
			edQty6.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals("")){
			edQty2.setEnabled(false);
			edQty7.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals("")){
			edQty3.setEnabled(false);
			edQty8.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals("")){
			edQty4.setEnabled(false);
			edQty9.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals("")){
			edQty5.setEnabled(false);
			edQty10.setEnabled(false);
		}

		//--qty in Unit1/Unit2/Unit3/Unit4/Unit5
		Obj_ESTOCKVAN_D objVand = new Obj_ESTOCKVAN_D();
		objVand = objVand.getData(GblVariabel.paramDat.getTransDate(),GblVariabel.fmaster.getPCode());

		// A missing or empty document number means no van record exists for this date and product,
		// so the stored-quantity fields are left blank.
		if (objVand.getDocNo()==null || objVand.getDocNo().contentEquals("")){
			edQty1.setText("");
			edQty2.setText("");
			edQty3.setText("");
			edQty4.setText("");
			edQty5.setText("");
		}else {
			// XQTY must split on "/" into at least five integer parts; fewer parts throw an index
			// exception and non-numeric parts throw NumberFormatException. The parse-and-format
			// round trip normalises each value, e.g. "02/0/5/0/1" shows 2, 0, 5, 0, 1.
			String temp1[] = objVand.getXQTY().split("\\/");
			edQty1.setText(Integer.toString(Integer.parseInt(temp1[0])));
			edQty2.setText(Integer.toString(Integer.parseInt(temp1[1])));
			edQty3.setText(Integer.toString(Integer.parseInt(temp1[2])));
			edQty4.setText(Integer.toString(Integer.parseInt(temp1[3])));
			edQty5.setText(Integer.toString(Integer.parseInt(temp1[4])));
		}
	}
	
	public void btnSave(View v){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	// Hides the soft keyboard before the progress dialog appears.
    	imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		save();
	}
	
	public void btnExit(View v){
		finish();
	}
	
	/**
	 * Save data yang telah dientry oleh user.
	 */
	private void save(){
		// fillForm always writes at least " - ", so this triggers only if the user has cleared the
		// field.
		if (edPCode.getText().toString().contentEquals("")){
			Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT).show();
			return;
		}

		// Only fields 1–5 get the "0" default; fields 6–10, which the save reads, are left as
		// typed.
		if (edQty1.getText().toString().trim().equals("")) edQty1.setText("0");
		if (edQty2.getText().toString().trim().equals("")) edQty2.setText("0");
		if (edQty3.getText().toString().trim().equals("")) edQty3.setText("0");
		if (edQty4.getText().toString().trim().equals("")) edQty4.setText("0");
		if (edQty5.getText().toString().trim().equals("")) edQty5.setText("0");
		new aSyncAdd().execute();
	}
	

	private class aSyncAdd extends AsyncTask<String,Void, String>{
		private ProgressDialog PD;
		
		
		@Override
		protected void onPreExecute() {
			// Non-cancelable, so the screen stays blocked until onPostExecute dismisses it.
			PD = new ProgressDialog(BrowseProductStockVeri_Detail.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menyimpan...");
			PD.setCancelable(false);
			PD.show();
		}
		
		@Override
		protected String doInBackground(String... params) {		
			// Blank fields give empty segments, e.g. "1//3//" when only the first and third fields
			// are filled.
			strQty = edQty6.getText().toString().trim()+"/"+edQty7.getText().toString().trim()+"/"+edQty8.getText().toString().trim()+"/"+edQty9.getText().toString().trim()+"/"+edQty10.getText().toString().trim();
			// Conversion factors are passed from unit 5 down to unit 2 and cast to int, which
			// drops any fractional part.
			int iQty = GblFunction.convertStringToQty5(strQty,(int)GblVariabel.fmaster.getCONVUNIT5(),(int)GblVariabel.fmaster.getCONVUNIT4(),(int)GblVariabel.fmaster.getConvUnit3(),(int)GblVariabel.fmaster.getConvUnit2());

			Obj_EMASTER objMaster = new Obj_EMASTER();
			// Writes the single converted quantity to the stock of the product code from fmaster.
			objMaster.updateStock(GblVariabel.fmaster.getPCode(),iQty);

			
			return null;
		}
		
		@Override
		protected void onPostExecute(String str){
			super.onPostExecute(str);
			
			PD.dismiss();
			// doInBackground always returns null, so this confirmation appears after every run
			// without checking a result.
			Toast.makeText(getBaseContext(), "Data has been updated", Toast.LENGTH_SHORT).show();
			
			
		}
		
	}

}
