/*
 * Lets the user browse products by product line and search them by code or name, then open one in
 * ProductDetail. onCreate labels the controls through Translate, fills the product-line and
 * search-by spinners, and draws an empty list. Choosing a product line or pressing search refills
 * lstProduct from Obj_EMASTER and redraws it through FillGrid. A tapped row is matched back to
 * lstProduct by its position, so the grid must be rebuilt right after lstProduct changes. The
 * chosen product code reaches ProductDetail only through GblVariabel.strPCode.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class Product extends Activity implements AdapterView.OnItemSelectedListener {
	/**
	 * Search-by choices. The text of the first entry is compared with the selected text in
	 * BtnSearch_Click to choose a code search, so both must come from the same translated label.
	 */
	String[] lstKeys = { Translate.translateObject.getProduct_id(), Translate.translateObject.getProduct_name() };
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	private Button button1;

	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	Spinner spnSearchBy;
	Spinner spnProductLine;
	EditText txtKeyWord;

	ArrayList<Obj_EPRLIN> proPrLineList;
	String[] lstPrLine;
	Obj_EPRLIN ObjPrLine;

	private Obj_EMASTER objProduct;
	private ArrayList<Obj_EMASTER> lstProduct;

	String sPrLine, sPrLineName;
	/**
	 * Stays 0 until FillGrid first runs, then becomes 1; onItemSelected runs a query only when it
	 * is non-zero.
	 */
	int iStat;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_mstbrg);
		InitControl();

		GblVariabel.gTypeOutFocus = "";

		ObjPrLine = new Obj_EPRLIN();
		objProduct = new Obj_EMASTER();
		lstProduct = new ArrayList<Obj_EMASTER>();

		FillSpinner();
		FillGrid();
	}

	private void InitControl() {
		spnSearchBy = (Spinner) findViewById(R.id.spinner1);
		spnProductLine = (Spinner) findViewById(R.id.spin2);
		spnProductLine.setOnItemSelectedListener(this);
		txtKeyWord = (EditText) findViewById(R.id.editText1);

		lstView = (ListView) findViewById(R.id.listView1);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getSearch_by() + " :");
		textView3 = (TextView) findViewById(R.id.textView3);
		textView3.setText(Translate.translateObject.getBrand() + " :");
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getKeyword() + " :");
		textView4 = (TextView) findViewById(R.id.textView4);
		textView4.setText(Translate.translateObject.getProduct());
		button1 = (Button) findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getBack());

		txtKeyWord.setText("");
		iStat = 0;
	}

	private void FillSpinner() {
		// Each entry becomes "code - name", so code "A01" and name "Shoes" give "A01 - Shoes". The
		// code is later cut back out of this text at the " - " separator. Entries keep the order
		// of getDataList, so a spinner position indexes lstPrLine directly.
		ArrayList<Obj_EPRLIN> HashPrLine = ObjPrLine.getDataList();
		lstPrLine = new String[HashPrLine.size()];
		for (int i = 0; i < HashPrLine.size(); i++) {
			sPrLine = HashPrLine.get(i).getPrLin();
			sPrLineName = HashPrLine.get(i).getPrLinName();
			lstPrLine[i] = sPrLine + " - " + sPrLineName;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstPrLine);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnProductLine.setAdapter(adapter);

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSearchBy.setAdapter(adapter1);
	}

	/**
	 * Called by the product-line spinner. Position indexes lstPrLine because the spinner's adapter
	 * was built from that same array. The query gets an empty keyword and the chosen line's code.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Ignore the initial selection fired while the screen is being set up
		if (iStat != 0) {
			lstProduct.clear();
			// Keeps only the text before the " - " separator and drops every space, so "A 01 - Shoes"
			// gives "A01".
			String tmpPrLine = lstPrLine[position].toString().split(" - ")[0].trim().replace(" ", "");
			lstProduct = objProduct.getDataListByPCodenPrLine("", tmpPrLine);
			FillGrid();
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	public void BtnSearch_Click(View v) {
		// Hides the soft keyboard before the results are redrawn.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		lstProduct.clear();
		// The product-line code is cut from the spinner text in the same way as in onItemSelected.
		String tmpPrLine = spnProductLine.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		// Compares display text, not position. When it equals the translated product-id label, the
		// keyword is matched as a product code; any other choice uses the name query.
		if (spnSearchBy.getSelectedItem().toString().equals(Translate.translateObject.getProduct_id())) {
			lstProduct = objProduct.getDataListByPCodenPrLineID(txtKeyWord.getText().toString(), tmpPrLine);
		} else {
			lstProduct = objProduct.getDataListByPCodeNamenPrlin(txtKeyWord.getText().toString(), tmpPrLine);
		}

		FillGrid();
	}

	/**
	 * Rebuilds the whole adapter from lstProduct, one row per product in the same order, so a row
	 * index equals the lstProduct index that confirmDialog reads. Only PCodeName is bound to the
	 * row. Setting iStat to 1 at the end lets later spinner selections run queries.
	 */
	public void FillGrid() {
		lstGrid = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < lstProduct.size(); i++) {
			mapGrid = new HashMap<String, String>();
			Obj_EMASTER product = lstProduct.get(i);
			mapGrid.put("PCode", product.getPCode());
			mapGrid.put("PCodeName", product.getPCodeName());
			lstGrid.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_old, new String[] { "PCodeName" },
				new int[] { R.id.textView1 });
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View item, int index, long arg3) {
				confirmDialog(index);
			}
		});
		iStat = 1;
	}

	/**
	 * Asks whether to view the tapped product, for example "<View product> : P001 - Soap ?". Only
	 * a positive button is added, so dismissing the dialog does nothing.
	 */
	public void confirmDialog(final int iIndex) {
		AlertDialog.Builder dlgDelete = new AlertDialog.Builder(this);
		dlgDelete.setIcon(R.drawable.product);
		dlgDelete.setTitle(Translate.translateObject.getConfirmation());
		String PCode = lstProduct.get(iIndex).getPCode();
		String PCodeName = lstProduct.get(iIndex).getPCodeName();
		dlgDelete.setMessage(Translate.translateObject.getView_product() + " : " + PCode + " - " + PCodeName + " ?");

		dlgDelete.setPositiveButton(Translate.translateObject.getView(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				Intent iIntent = new Intent();
				// Must be set before startActivity, because ProductDetail loads the product from
				// this global and the intent carries no extras.
				GblVariabel.strPCode = lstProduct.get(iIndex).getPCode();
				iIntent.setClass(getBaseContext(), ProductDetail.class);
				startActivity(iIntent);
			}
		});

		dlgDelete.show();
	}

	/**
	 * Public with one View parameter, the form that Android's layout onClick attribute requires.
	 * It closes the screen, which the swallowed back key cannot do.
	 */
	public void BtnExit(View v) {

		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Swallow the camera, call, back and home keys
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		// Any other key returns false, which reports it as not handled here.
		return false;
	}

}
