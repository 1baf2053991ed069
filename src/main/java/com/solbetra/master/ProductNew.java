/*
 * A product browser that works like Product but uses the "New" variants of the Obj_EMASTER
 * queries, fixed English search-by labels and a Yes/No confirmation. Choosing a product line or
 * pressing search refills lstProduct and redraws it through FillGrid. A tapped row's position
 * indexes lstProduct to find the product, whose code is passed to ProductDetail through
 * GblVariabel.strPCode. Leaving through BtnExit also updates a presentation flag for the current
 * customer before the screen closes.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductNew extends Activity implements AdapterView.OnItemSelectedListener {
	/**
	 * The first entry is matched literally as "Product Id" in BtnSearch_Click. Changing one
	 * without the other sends every search to the name query.
	 */
	String[] lstKeys = { "Product Id", "Product Name" };
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;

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

		txtKeyWord.setText("");
		iStat = 0;
	}

	/**
	 * Builds "code - name" entries for the product-line spinner, for example "A01 - Shoes".
	 * onItemSelected and BtnSearch_Click cut the code back out at the " - " separator. Because the
	 * adapter uses the same array, a spinner position indexes lstPrLine.
	 */
	private void FillSpinner() {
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

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Ignore the initial selection fired while the screen is being set up
		if (iStat != 0) {
			lstProduct.clear();
			// Keeps only the text before the " - " separator and drops spaces, so "A 01 - Shoes"
			// gives "A01".
			String tmpPrLine = lstPrLine[position].toString().split(" - ")[0].trim().replace(" ", "");
			// The query gets an empty keyword and the chosen line's code.
			lstProduct = objProduct.getDataListByPCodenPrLineNew("", tmpPrLine);
			FillGrid();
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	public void BtnSearch_Click(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		lstProduct.clear();
		// The product-line code is cut from the spinner text in the same way as in onItemSelected.
		String tmpPrLine = spnProductLine.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		if (spnSearchBy.getSelectedItem().toString().equals("Product Id")) {
			lstProduct = objProduct.getDataListByPCodenPrLineNew(txtKeyWord.getText().toString(), tmpPrLine);
		} else {
			lstProduct = objProduct.getDataListByPCodeNamenPrlinNew(txtKeyWord.getText().toString(), tmpPrLine);
		}

		FillGrid();
	}

	/**
	 * Rebuilds the adapter from lstProduct in order, so a row's index is the lstProduct index that
	 * confirmDialog reads; only PCodeName is displayed. Must run after every change to lstProduct,
	 * or taps would open the wrong product.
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

		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_old, new String[] { "PCodeName" }, new int[] { R.id.textView1 });
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View item, int index, long arg3) {
				confirmDialog(index);
			}
		});
		iStat = 1;
	}

	public void confirmDialog(final int iIndex) {
		AlertDialog.Builder dlgDelete = new AlertDialog.Builder(this);
		dlgDelete.setIcon(R.drawable.product);
		dlgDelete.setTitle(Translate.translateObject.getConfirmation());
		String PCode = lstProduct.get(iIndex).getPCode();
		String PCodeName = lstProduct.get(iIndex).getPCodeName();
		// The message text is fixed English here, for example "View Product : P001 - Soap ?".
		dlgDelete.setMessage("View Product : " + PCode + " - " + PCodeName + " ?");

		dlgDelete.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent iIntent = new Intent();
				// Set before startActivity because ProductDetail loads the product from this
				// global.
				GblVariabel.strPCode = lstProduct.get(iIndex).getPCode();
				iIntent.setClass(getBaseContext(), ProductDetail.class);
				startActivity(iIntent);
			}
		});
		// No closes the dialog and takes no other action.
		dlgDelete.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		dlgDelete.show();
	}

	public void BtnExit(View v) {
		// The flag is updated for GblVariabel.strCustNo before finishing, so this happens only
		// when the screen is left through this button; the back key is swallowed below.
		Obj_EFLAG_INPUT eflaginput = new Obj_EFLAG_INPUT();
		eflaginput.UpdatedataPRESENTATION_NEW(GblVariabel.strCustNo);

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
