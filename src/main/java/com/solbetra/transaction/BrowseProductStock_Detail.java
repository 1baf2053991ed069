/*
 * Shows one product's stock entry for the current customer and saves it back. The product and
 * customer come from the shared GblVariabel values. onCreate binds the views and then fillForm
 * prefills five quantity fields from any stored record. save joins those fields into one
 * slash-separated string and converts it to a total quantity. It then hands the record to
 * aSyncAdd, which updates the existing row or creates a new one off the UI thread. The stored
 * expiry text is split on "-", and its second and third parts are matched against week and year
 * lists to choose spinner entries.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class BrowseProductStock_Detail extends Activity{

	/**
	 * One quantity field per unit level, each paired in order with the txtUOM label for the same
	 * level.
	 */
	private EditText edPCode, edQty1, edQty2, edQty3, edQty4, edQty5;
	private TextView txtUOM1, txtUOM2, txtUOM3, txtUOM4, txtUOM5;
	/**
	 * Record built by save and read by aSyncAdd on its background thread.
	 */
	private Obj_ESTOKOUT objStock;
	/**
	 * Last saved quantity string, five parts joined by "/".
	 */
	private String strQty = "";
	private Spinner spnYear, spnWeek;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_stock);
		
		// Views must be bound before fillForm writes to them.
		initControl();
		fillForm();
	}

	private void initControl() {

		edPCode = (EditText) findViewById(R.id.editText1);
		edQty1 = (EditText) findViewById(R.id.editText2);
		edQty2 = (EditText) findViewById(R.id.editText3);
		edQty3 = (EditText) findViewById(R.id.editText4);
		edQty4 = (EditText) findViewById(R.id.editText5);
		edQty5 = (EditText) findViewById(R.id.editText6);
		
		txtUOM1 = (TextView) findViewById(R.id.textView1);
		txtUOM2 = (TextView) findViewById(R.id.textView2);
		txtUOM3 = (TextView) findViewById(R.id.textView3);
		txtUOM4 = (TextView) findViewById(R.id.textView4);
		txtUOM5 = (TextView) findViewById(R.id.textView5);
	}
	
	/**
	 * Fills the week spinner with "1" to "52" and, when a stock record exists, selects the week
	 * stored in the second "-" part of its expiry text; for "a-12-b" that is "12". Requires
	 * spnWeek to be assigned first.
	 */
	public void fillSpinnerWeek() {
		String[] arraySpinWeek = new String[52];
		for (int i = 0; i < 52; i++) {
			arraySpinWeek[i] = Integer.toString(i + 1);
		}
		
		ArrayAdapter<String> adapterTime = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, arraySpinWeek);
        adapterTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnWeek.setAdapter(adapterTime);
        
    	Obj_ESTOKOUT stockOutObj = new Obj_ESTOKOUT();
    	if(stockOutObj.isExist(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode())) {
    		Obj_ESTOKOUT temp = stockOutObj.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
    		// A missing part or null expiry throws and is swallowed, leaving the spinner at its
    		// first entry.
    		try {
    			String tgl[] = temp.getTGL_EXP().split("-");
        		if (tgl[1] != null || !tgl[1].contentEquals("")) {
        			int spinnerPosition = adapterTime.getPosition(tgl[1]);
        			spnWeek.setSelection(spinnerPosition);
        		}
			} catch (Exception e) {
			}
    		
    	}
        
	}

	/**
	 * Takes the first four characters of strTgltrans as a year N and lists N down to N-9, newest
	 * first. It then selects the year stored in the third "-" part of the expiry text, using the
	 * same lookup as fillSpinnerWeek.
	 */
	private void fillSpinnerYear() {
		// Throws NumberFormatException if those four characters are not digits; nothing here
		// catches it.
		int curYear = Integer.parseInt(GblVariabel.strTgltrans.substring(0, 4));
		String[] arraySpinYear = new String[10];
		for (int i = 0; i < 10; i++) {
			arraySpinYear[i] = Integer.toString(curYear-i);
		}
		
		ArrayAdapter<String> adapterPeriod = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, arraySpinYear);
        adapterPeriod.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnYear.setAdapter(adapterPeriod);
        
    	Obj_ESTOKOUT stockOutObj = new Obj_ESTOKOUT();
    	if(stockOutObj.isExist(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode())) {
    		Obj_ESTOKOUT temp = stockOutObj.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
    		try {
    			String tgl[] = temp.getTGL_EXP().split("-");
        		if (tgl[2] != null || !tgl[2].contentEquals("")) {
        			int spinnerPosition = adapterPeriod.getPosition(tgl[2]);
        			spnYear.setSelection(spinnerPosition);
        		}
			} catch (Exception e) {
			}
    		
    	}
        
	}
	/**
	 * Shows "code - name" and the five unit labels, disabling any quantity field whose unit is
	 * null or empty.
	 */
	private void fillForm() {
		edPCode.setText(GblVariabel.fmaster.getPCode() + " - " + GblVariabel.fmaster.getPCodeName());
		txtUOM1.setText(GblVariabel.fmaster.getUnit1());
		txtUOM2.setText(GblVariabel.fmaster.getUnit2());
		txtUOM3.setText(GblVariabel.fmaster.getUnit3());
		txtUOM4.setText(GblVariabel.fmaster.getUnit4());
		txtUOM5.setText(GblVariabel.fmaster.getUnit5());
		
		if(GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals("")) {
			edQty1.setEnabled(false);
		}
		if(GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals("")) {
			edQty2.setEnabled(false);
		}
		if(GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals("")) {
			edQty3.setEnabled(false);
		}
		if(GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals("")) {
			edQty4.setEnabled(false);
		}
		if(GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals("")) {
			edQty5.setEnabled(false);
		}
		
		// With a saved record, XQty "3/0/12" fills 3, 0, 12, 0, 0: each missing or non-numeric
		// part falls back to "0". Parsing and reprinting turns "007" into "7". With no record, the
		// fields keep their layout text.
		Obj_ESTOKOUT stockOutObj = new Obj_ESTOKOUT();
    	if(stockOutObj.isExist(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode())) {
    		Obj_ESTOKOUT temp = stockOutObj.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
    		String arrQty[] = temp.getXQty().split("/");
    		try {
        		edQty1.setText(Integer.toString(Integer.parseInt(arrQty[0])));
			} catch (Exception e) {
				edQty1.setText("0");
			}
    		
    		try {
    			edQty2.setText(Integer.toString(Integer.parseInt(arrQty[1])));
			} catch (Exception e) {
				edQty2.setText("0");
			}
    		
    		try {
    			edQty3.setText(Integer.toString(Integer.parseInt(arrQty[2])));
			} catch (Exception e) {
				edQty3.setText("0");
			}
    		
    		try {
    			edQty4.setText(Integer.toString(Integer.parseInt(arrQty[3])));
			} catch (Exception e) {
				edQty4.setText("0");
			}
    		
    		try {
    			edQty5.setText(Integer.toString(Integer.parseInt(arrQty[4])));
			} catch (Exception e) {
				edQty5.setText("0");
			}
    	}
    	
	}
	
	/**
	 * Hides the soft keyboard before saving so it does not cover the progress dialog and toast.
	 */
	public void btnSave(View v){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edQty1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		save();
	}
	public void btnExit(View v){
		finish();
	}
	private void save(){
		if (edPCode.getText().toString().contentEquals("")) {
			Toast.makeText(getBaseContext(), "Produk belum dipilih",
					Toast.LENGTH_SHORT).show();
		} else {
			// Blank fields become "0", so the joined string always has five parts, in the same
			// layout fillForm reads back.
			if(edQty1.getText().toString().trim().equals("")){
				edQty1.setText("0");
			}
			if(edQty2.getText().toString().trim().equals("")){
				edQty2.setText("0");
			}
			if(edQty3.getText().toString().trim().equals("")){
				edQty3.setText("0");
			}
			if(edQty4.getText().toString().trim().equals("")){
				edQty4.setText("0");
			}
			if(edQty5.getText().toString().trim().equals("")){
				edQty5.setText("0");
			}
			
			strQty = edQty1.getText().toString() + "/" + 
					edQty2.getText().toString() + "/" + 
					edQty3.getText().toString() + "/" + 
					edQty4.getText().toString() + "/" + 
					edQty5.getText().toString();
			
			objStock = new Obj_ESTOKOUT();
			objStock.setCustNo(GblVariabel.strCustNo);
			objStock.setPCode(GblVariabel.fmaster.getPCode());
			objStock.setXQty(strQty);
			objStock.setSlsDiv(GblVariabel.strCustDiv);
			
			// Stores a bare "-" as the expiry; the spinner lookups then find no week or year part
			// and fall through to their catch.
			objStock.setTGL_EXP("-" + "");
			
			// The five-part string and the product's conversion factors are passed in the order
			// unit 5, 4, 3, 2. The result is the single number stored as Qty.
			long qtyCnv=GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(), (int)GblVariabel.fmaster.getCONVUNIT4(), (int)GblVariabel.fmaster.getConvUnit3(), (int)GblVariabel.fmaster.getConvUnit2());
			objStock.setQty(qtyCnv);
			aSyncAdd pdAdd=new aSyncAdd();
			pdAdd.execute();
		}
	}
	/**
	 * Writes objStock as an upsert, with a blocking dialog shown while it runs.
	 */
	private class aSyncAdd extends AsyncTask<String, Void, String>
	{
		private ProgressDialog PD;
		@Override
		protected void onPreExecute() {
			PD = new ProgressDialog(BrowseProductStock_Detail.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menyimpan...");
			// Not cancelable, so the user cannot press Save again while the background step still
			// reads the objStock field.
			PD.setCancelable(false);
			PD.show();
		}
		@Override
		protected String doInBackground(String... params) {
			// Updates when a row for this customer and product exists; otherwise inserts a new
			// one.
			if(objStock.isExist(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode()))
				objStock.updateDisc(objStock);
			else
				objStock.createStock(objStock);
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			PD.dismiss();
			Toast.makeText(getBaseContext(), "Data has been saved", Toast.LENGTH_SHORT).show();
		}
	}
}
