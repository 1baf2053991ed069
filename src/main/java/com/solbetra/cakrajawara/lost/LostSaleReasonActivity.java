/*
 * Shows every lost-sale reason as a checkable row and saves the checked ones as lost transactions
 * for the current customer and project. onResume reloads the reasons and builds a new adapter, so
 * the rows reflect stored choices each time the screen comes back. A reason starts checked when
 * its stored transaction has RS "Y". BtnSubmit clears the project's existing transactions, writes
 * one transaction per reason marked "Y", sets the project's FLAG_DEAL to "N" and closes the
 * screen. The customer, project and date all come from GblVariabel.
 */
package com.solbetra.cakrajawara.lost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_ELOST_TRX;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_EREASON_LOST;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LostSaleReasonActivity extends Activity {
	protected String _path;
	
	Obj_EREASON_LOST objComp;
	Obj_ELOST_TRX objCompTrx;
	
	ArrayList<Obj_EREASON_LOST> lstLostComp;
	ArrayList<Obj_ELOST_TRX> lstLostCompTrx;
		
	TextView txtTitle;
	ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	
	private ArrayList<ProductPicos> lstProdOrder;
	List<ProductPicos> lstSelectProdOrder;
	private ProductAdapterPicos prodAdapter;
	
	String sFotoName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lost4);
		txtTitle = (TextView) findViewById(R.id.TextView02);
		// This text is overwritten at once by the translated title, so only the translated text is
		// shown.
		txtTitle.setText("LOST SALE REASON");
		// Translate
		txtTitle.setText(Translate.translateObject
				.getPilih_competitive_information_source());
		lstView = (ListView) findViewById(R.id.ListView01);
					
		GblVariabel.gStsEditVisPop = true;
	}

	/**
	 * Builds one ProductPicos per reason with its code and text, then looks up a stored
	 * transaction for the customer and that code. When no customer is stored, RS is set to "N".
	 * When a stored row has a non-null RS, that value is copied; otherwise RS is left unset here.
	 */
	private void FillGrid(ArrayList<Obj_EREASON_LOST> lst) {

		lstProdOrder = new ArrayList<ProductPicos>();

		for (Obj_EREASON_LOST itemsOrder : lst) {
			ProductPicos pp = new ProductPicos();
			pp.setStrProdId(itemsOrder.getKODE());
			pp.setStrProdName(itemsOrder.getKET());
			Obj_ELOST_TRX oTrx = new Obj_ELOST_TRX();
			oTrx.getData(GblVariabel.strCustNo,itemsOrder.getKODE());
			if (oTrx.getCUSTNO() == null || oTrx.getCUSTNO().equals("") ){		
				pp.setStrRS("N");
			}else{
				if( oTrx.getRS() != null){
					pp.setStrRS(oTrx.getRS());
				}	
			}
			lstProdOrder.add(pp);
		}

		// A new adapter starts with an empty selection list. Rows add their products to it as they
		// are built, so the selection holds only rows the ListView has drawn.
		prodAdapter = new ProductAdapterPicos(this, lstProdOrder);
		lstView.setAdapter(prodAdapter);
	}

	// SUBMIT BUTTON
	public void BtnSubmit(View v) {
		// The list is empty only when no row view has been built, because each row adds its
		// product whether it is checked or not. Unchecked rows are filtered out by the RS test in
		// the loop below.
		if ((prodAdapter.getSelectedProd()).size() == 0) {
			GblFunction.showDialog(v, Translate.translateObject.getWarning(),
					"Detail belum ada yang dipilih", R.drawable.alert);
		} else {
			
			Obj_ELOST_TRX pltcmp= new Obj_ELOST_TRX();
			
			// Existing transactions for this customer and project are deleted first, so the save
			// below replaces the previous set instead of merging with it.
			if (pltcmp.getDatalist(GblVariabel.strCustNo,GblVariabel.strProjectId).size() >0 ){
				Obj_ELOST_TRX oTrx = new Obj_ELOST_TRX();
				oTrx.setCUSTNO(GblVariabel.strCustNo);
				oTrx.setPROJECT_ID(GblVariabel.strProjectId);
				oTrx.setTGL(GblVariabel.strTgltrans);
				oTrx.DeleteDataAll();
			}
			
			lstSelectProdOrder = prodAdapter.getSelectedProd();
			for (ProductPicos itemPicos : lstSelectProdOrder) {

				objCompTrx = new Obj_ELOST_TRX();
				// Looks up any stored row for this reason. An empty or null KODE means none was
				// found and leads to createData; otherwise UpdateData rewrites the existing row.
				objCompTrx.getData(itemPicos.getStrProdId(),GblVariabel.strCustNo);

				if (objCompTrx.getKODE() == null || objCompTrx.getKODE().equals("")) {
					// Only products with RS "Y" are written. For example, with three drawn reasons
					// of which two are checked, two transactions are saved and the third is
					// skipped.
					if (itemPicos.getStrRS() != null && itemPicos.getStrRS().equals("Y")) {
						objCompTrx.setPROJECT_ID(GblVariabel.strProjectId);
						objCompTrx.setKODE(itemPicos.getStrProdId());
						objCompTrx.setCUSTNO(GblVariabel.strCustNo);
						objCompTrx.setTGL(GblVariabel.strTgltrans);
						objCompTrx.setRS(itemPicos.getStrRS());
						objCompTrx.createData();
					}
				}else{
					if (itemPicos.getStrRS() != null && itemPicos.getStrRS().equals("Y")) {
						objCompTrx.setPROJECT_ID(GblVariabel.strProjectId);
						objCompTrx.setKODE(itemPicos.getStrProdId());
						objCompTrx.setCUSTNO(GblVariabel.strCustNo);
						objCompTrx.setTGL(GblVariabel.strTgltrans);
						objCompTrx.setRS(itemPicos.getStrRS());
						objCompTrx.UpdateData();
					}
				}					
			}
			// Update project deal flag
			Obj_EPROJECT opro = new Obj_EPROJECT();
			// This sits inside the else branch, so FLAG_DEAL "N" is written and the screen closes
			// only when the selection is not empty.
			opro.setFLAG_DEAL("N");
			opro.setCUSTNO(GblVariabel.strCustNo);
			opro.updateLost1(opro);
			finish();
		}
	}

	// BACK BUTTON
	public void BtnBack(View v) {
		// Closes this screen and starts LostDealerActivity2 fresh, since the hardware back key is
		// consumed in onKeyDown.
		finish();
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), LostDealerActivity2.class);
		startActivity(intent);
	}

	protected void onResume() {
		// Runs after onCreate and on every return to the foreground, rebuilding the rows from
		// storage. It also clears gMenuLost, which ProductAdapterPicos.getView reads.
		super.onResume();
		objComp = new Obj_EREASON_LOST();
		lstLostComp = new ArrayList<Obj_EREASON_LOST>();
		lstLostComp = objComp.getDataList();
		FillGrid(lstLostComp);
		GblVariabel.gMenuLost = false;
	}

	/**
	 * Consumes camera, call, back and home presses; any other key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Disable Camera Button
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		// Disable Call Button
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		// Disable Back Button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		// Disable Home Button
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}

}
