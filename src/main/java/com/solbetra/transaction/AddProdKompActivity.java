package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * Adds a competitor product for CompetitorActivity. Competitors are the FPRLIN lines with KOMPFLAG
 * '*', and their products are the FMASTER rows with that PRLIN, which CompetitorActivity lists in
 * its product spinner. The new product gets the code "<competitor>-<salesman>-<yyyyMMddHHmmss>".
 * After saving, the chosen competitor becomes CompetitorActivity's selection (same globals and
 * "code - name" form as BrowsePCKompt), so the product shows up when that screen resumes.
 */
public class AddProdKompActivity extends Activity {
	Spinner spnKompetitor;
	EditText edtName, edtBrand, edtPrice;
	ArrayList<Obj_EPRLIN> lstCompetitor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_prod_kompetitor);
		setTitle("Add Competitor Product");

		spnKompetitor = (Spinner) findViewById(R.id.spnKompetitor);
		edtName = (EditText) findViewById(R.id.edtProdName);
		edtBrand = (EditText) findViewById(R.id.edtProdBrand);
		edtPrice = (EditText) findViewById(R.id.edtProdPrice);

		FillSpinner();
	}

	/**
	 * The competitor already chosen in CompetitorActivity, if any, is preselected.
	 */
	private void FillSpinner() {
		lstCompetitor = new Obj_EPRLIN().getDataListKompetitor();
		String[] lstKompetitor = new String[lstCompetitor.size()];
		String sCode = GblVariabel.strCompetitorPCodeName == null ? "" : GblVariabel.strCompetitorPCodeName.split(" - ")[0];
		int iSel = 0;
		for (int i = 0; i < lstCompetitor.size(); i++) {
			lstKompetitor[i] = lstCompetitor.get(i).getPrLin() + " - " + lstCompetitor.get(i).getPrLinName();
			if (sCode.equals(lstCompetitor.get(i).getPrLin())) {
				iSel = i;
			}
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKompetitor);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnKompetitor.setAdapter(adapter);
		if (lstKompetitor.length > 0) {
			spnKompetitor.setSelection(iSel);
		}
	}

	public void BtnSave(View view) {
		if (lstCompetitor.size() == 0) {
			Toast.makeText(getBaseContext(), "Competitor belum ada", Toast.LENGTH_SHORT).show();
			return;
		}
		String sName = edtName.getText().toString().trim();
		if (sName.equals("")) {
			Toast.makeText(getBaseContext(), "Nama produk tidak boleh kosong", Toast.LENGTH_SHORT).show();
			return;
		}

		Obj_EPRLIN objCompt = lstCompetitor.get(spnKompetitor.getSelectedItemPosition());
		double dPrice;
		try {
			dPrice = GblFunction.currencyToDouble(edtPrice.getText().toString().trim());
		} catch (Exception e) {
			dPrice = 0;
		}

		Obj_EMASTER objProd = new Obj_EMASTER();
		objProd.setPCode(objCompt.getPrLin() + "-" + GblVariabel.strSlsNo + "-"
				+ GblFunction.getDateTimeYYYYMMDDnow() + GblFunction.getCurrentTime1());
		objProd.setPCodeName(sName);
		objProd.setBrand(edtBrand.getText().toString().trim());
		objProd.setSellPrice1(dPrice);
		objProd.setPrLin(objCompt.getPrLin());
		objProd.createData(objProd);

		GblVariabel.strCompetitorID = objCompt.getPrLin();
		GblVariabel.strCompetitorPCode = objCompt.getPrLin();
		GblVariabel.strCompetitorPCodeName = objCompt.getPrLin() + " - " + objCompt.getPrLinName();

		Toast.makeText(getBaseContext(), "Data Has Been Saved", Toast.LENGTH_SHORT).show();
		finish();
	}

	public void BtnCancel(View view) {
		finish();
	}
}
