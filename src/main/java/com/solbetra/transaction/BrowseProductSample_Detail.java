/*
 * Edits the sample quantity of the product in GblVariabel.fmaster for the current customer, in up
 * to five units. fillForm shows the product and unit names, disables the fields of blank units and
 * preloads quantities from the order detail of GblVariabel.strDocNo when one exists. Saving turns
 * blank fields into 0, joins the five fields into a slash string and normalizes it with
 * GblFunction.convertQty5ToString. An AsyncTask then loads the sample record for the product and
 * transaction date, fills it, updates or creates it and closes the screen. GblVariabel.fmaster
 * must be set before this activity starts.
 */
package com.solbetra.transaction;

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

import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRICE_OLD;
import com.solbetra.entity.Obj_EPRODUK_SAMPLE;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class BrowseProductSample_Detail extends Activity {
	private EditText edPCode;
	private EditText edQty1;
	private EditText edQty2;
	private EditText edQty3;
	private EditText edQty4;
	private EditText edQty5;
	private TextView txtUOM1;
	private TextView txtUOM2;
	private TextView txtUOM3;
	private TextView txtUOM4;
	private TextView txtUOM5;

	private Obj_EPRODUK_SAMPLE sample;
	private Obj_EORDER_D1 objOrderD1;
	private Obj_EPRICE_OLD ObjPriceOld;

	private boolean bFlagPrice = false;
	/**
	 * Normalized slash quantity string built by save and written by aSyncAdd.
	 */
	private String strQty = "";
	private String strQtyFinal = "";
	private Obj_EKPL objKpl;
	private Obj_ESTOKOUT objStock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_sample);

		// Created here so that aSyncAdd can call getData on it; doInBackground replaces it with
		// the record it returns.
		sample = new Obj_EPRODUK_SAMPLE();
		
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

	private void fillForm() {
		edPCode.setText(GblVariabel.fmaster.getPCode() + " - " + GblVariabel.fmaster.getPCodeName());
		txtUOM1.setText(GblVariabel.fmaster.getUnit1());
		txtUOM2.setText(GblVariabel.fmaster.getUnit2());
		txtUOM3.setText(GblVariabel.fmaster.getUnit3());
		txtUOM4.setText(GblVariabel.fmaster.getUnit4());
		txtUOM5.setText(GblVariabel.fmaster.getUnit5());

		// A null or empty unit name disables that unit's quantity field, so only units that exist
		// can be typed in.
		if (GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals("")) {
			edQty1.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals("")) {
			edQty2.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals("")) {
			edQty3.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals("")) {
			edQty4.setEnabled(false);
		}
		if (GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals("")) {
			edQty5.setEnabled(false);
		}

		objOrderD1 = new Obj_EORDER_D1();
		// An existing detail has a non-empty order number. Its XQty must split on "/" into at
		// least five integers, and parsing drops leading zeros; for example "02/0/3/0/0" fills 2,
		// 0, 3, 0, 0.
		objOrderD1 = objOrderD1.getData(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode());
		if (objOrderD1.getOrderNo() != null && !objOrderD1.getOrderNo().contentEquals("")) {
			String[] qtys = objOrderD1.getXQty().split("\\/");
			edQty1.setText(Integer.toString(Integer.parseInt(qtys[0])));
			edQty2.setText(Integer.toString(Integer.parseInt(qtys[1])));
			edQty3.setText(Integer.toString(Integer.parseInt(qtys[2])));
			edQty4.setText(Integer.toString(Integer.parseInt(qtys[3])));
			edQty5.setText(Integer.toString(Integer.parseInt(qtys[4])));
		} else {
			edQty1.setText("");
			edQty2.setText("");
			edQty3.setText("");
			edQty4.setText("");
			edQty5.setText("");
		}
	}

	/**
	 * Hides the keyboard before saving so the progress dialog and toast are not covered.
	 */
	public void btnSave(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		save();
	}

	public void btnExit(View view) {
		finish();
	}

	private void save() {
		// edPCode is filled by fillForm, so this is empty only when the field has been cleared by
		// hand.
		if (edPCode.getText().toString().contentEquals("")) {
			Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT).show();
		} else {
			// Blank fields are written back as "0", so the joined string always has five numbers;
			// for example 2, blank, 0, blank, 1 gives "2/0/0/0/1".
			if (edQty1.getText().toString().trim().equals("")) {
				edQty1.setText("0");
			}
			if (edQty2.getText().toString().trim().equals("")) {
				edQty2.setText("0");
			}
			if (edQty3.getText().toString().trim().equals("")) {
				edQty3.setText("0");
			}
			if (edQty4.getText().toString().trim().equals("")) {
				edQty4.setText("0");
			}
			if (edQty5.getText().toString().trim().equals("")) {
				edQty5.setText("0");
			}

			ObjPriceOld = new Obj_EPRICE_OLD();
			ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga,
					GblVariabel.fmaster.getPCode());

			strQty = edQty1.getText().toString().trim() + "/" + edQty2.getText().toString().trim() + "/"
					+ edQty3.getText().toString().trim() + "/" + edQty4.getText().toString().trim() + "/"
					+ edQty5.getText().toString().trim();

			strQty = GblFunction.convertQty5ToString(strQty.split("\\/"));

			new aSyncAdd().execute();
		}
	}

	/**
	 * Fills the date, customer and product, then stores both the slash string and a single total.
	 * The total comes from convertStringToQty5 with the unit conversions passed in the order 5, 4,
	 * 3, 2.
	 */
	private void setSampleDetail(String orderNo, String pCode, String xQty) {
		sample.setTGL_TRX(GblVariabel.paramDat.getTransDate());
		sample.setCUSTNO(GblVariabel.strCustNo);
		sample.setPCODE(GblVariabel.fmaster.getPCode());

		int qty = GblFunction.convertStringToQty5(xQty, (int) GblVariabel.fmaster.getCONVUNIT5(),
				(int) GblVariabel.fmaster.getCONVUNIT4(), (int) GblVariabel.fmaster.getConvUnit3(),
				(int) GblVariabel.fmaster.getConvUnit2());
		sample.setQTY(qty);
		sample.setXQTY(xQty);
	}

	private class aSyncAdd extends AsyncTask<String, Void, String> {
		private ProgressDialog PD;

		protected void onPreExecute() {
			PD = new ProgressDialog(BrowseProductSample_Detail.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menyimpan...");
			PD.setCancelable(false);
			PD.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// getData runs before setSampleDetail, so the values just typed overwrite whatever the
			// loaded record held.
			sample = sample.getData(GblVariabel.fmaster.getPCode(), GblVariabel.paramDat.getTransDate());
			setSampleDetail(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode(), strQty);

			// Existence is checked by customer and product; an existing record is updated,
			// otherwise a new one is created.
			if (sample.isExist(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode()))
				sample.UpdateBiayaByCustNo(sample);
			else
				sample.createBiaya1(sample);

			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			PD.dismiss();
			Toast.makeText(getBaseContext(), "Data has been saved", Toast.LENGTH_SHORT).show();
			// Closing returns to BrowseProductSampleDK, whose onResume reloads the product list.
			finish();
		}
	}
}
