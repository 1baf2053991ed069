/*
 * Shows one product's details: the code and name in a text field, plus a two-column list of
 * labelled rows for the brand and each defined unit. The product is looked up from
 * GblVariabel.strPCode, which must be set before this screen starts. FillForm loads Obj_EMASTER
 * and the matching Obj_EPRLIN and builds lstalmag. FillGrid then turns lstalmag into list rows, so
 * FillForm must run first. BtnInfo hands a photo path to ShowImage through GblVariabel.pathPhoto.
 */
package com.solbetra.master;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.ShowImage;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCustCards;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetail extends Activity {
	EditText TxtPCode;
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;

	Obj_EMASTER ObjMaster;
	Obj_EPRICE ObjPrice;
	Obj_EPRLIN ObjPrlin;

	ArrayList<Obj_EPRICE> lstPrice;

	private TextView textView1;

	/**
	 * ListCustCards serves here as a plain label/value pair: Nama holds the label and Alamat holds
	 * the value shown beside it.
	 */
	ListCustCards r = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_mstbrg_detail);

		ObjMaster = new Obj_EMASTER();
		ObjPrlin = new Obj_EPRLIN();
		ObjPrice = new Obj_EPRICE();

		InitControl();
		FillForm();
		FillGrid();

	}

	private void InitControl() {
		TxtPCode = (EditText) findViewById(R.id.editText1);

		lstView = (ListView) findViewById(R.id.listView1);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getDetail_product());
	}

	private void FillForm() {
		ObjMaster.getData(GblVariabel.strPCode);
		// The product line is looked up by the code stored on the product just loaded, so this
		// line must follow getData.
		ObjPrlin.getData(ObjMaster.getPrLin());
		
		TxtPCode.setText(ObjMaster.getPCode() + " - " + ObjMaster.getPCodeName());

		// Cleared first so that a second call does not duplicate rows.
		lstalmag.clear();
		// A fresh ListCustCards is created for every row. Reusing one object would make every list
		// entry show the last values set.
		r = new ListCustCards();
		r.setNama(Translate.translateObject.getBrand());
		r.setAlamat(ObjPrlin.getPrLinName());
		lstalmag.add(r);
		
		// A unit row is added only when the unit is neither null nor empty. A product with only
		// units 1 and 3 therefore shows just those two rows after the brand.
		if (ObjMaster.getUnit1() != null && ObjMaster.getUnit1().contentEquals("") == false) {
			r = new ListCustCards();
			r.setNama(Translate.translateObject.getUnit() + " 1");
			r.setAlamat(ObjMaster.getUnit1());
			lstalmag.add(r);
		}

		if (ObjMaster.getUnit2() != null && ObjMaster.getUnit2().contentEquals("") == false) {
			r = new ListCustCards();
			r.setNama(Translate.translateObject.getUnit() + " 2");
			// Units 2 to 5 show their conversion in brackets, so unit "BOX" with conversion 12
			// gives "BOX (12)".
			r.setAlamat(ObjMaster.getUnit2() + " (" + ObjMaster.getConvUnit2() + ")");
			lstalmag.add(r);
		}

		if (ObjMaster.getUnit3() != null && ObjMaster.getUnit3().contentEquals("") == false) {
			r = new ListCustCards();
			r.setNama(Translate.translateObject.getUnit() + " 3");
			r.setAlamat(ObjMaster.getUnit3() + " (" + ObjMaster.getConvUnit3() + ")");
			lstalmag.add(r);
		}

		if (ObjMaster.getUnit4() != null && ObjMaster.getUnit4().contentEquals("") == false) {
			r = new ListCustCards();
			r.setNama(Translate.translateObject.getUnit() + " 4");
			r.setAlamat(ObjMaster.getUnit4() + " (" + ObjMaster.getCONVUNIT4() + ")");
			lstalmag.add(r);
		}

		if (ObjMaster.getUnit5() != null && ObjMaster.getUnit5().contentEquals("") == false) {
			r = new ListCustCards();
			r.setNama(Translate.translateObject.getUnit() + " 5");
			r.setAlamat(ObjMaster.getUnit5() + " (" + ObjMaster.getCONVUNIT5() + ")");
			lstalmag.add(r);
		}

		lstPrice = new ArrayList<Obj_EPRICE>();
		lstPrice = ObjPrice.getDataList(ObjMaster.getPCode());

	}

	/**
	 * Maps each label/value pair to the keys Ket and Info, which the adapter binds to textView1
	 * and textView2 in that order.
	 */
	public void FillGrid() {

		lstGrid = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < lstalmag.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			ListCustCards listalmat = lstalmag.get(i);
			mapGrid.put("Ket", listalmat.getNama());
			mapGrid.put("Info", listalmat.getAlamat());
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_transaction_custcard, new String[] { "Ket", "Info" }, 
				new int[] {R.id.textView1, R.id.textView2,});

		lstView.setAdapter(adpGridView);
	}

	/**
	 * Reloads the product by GblVariabel.strPCode into a new Obj_EMASTER and builds the photo path
	 * under the storage card's EskaMobile/additional folder. The intent carries no extras, so
	 * pathPhoto must be set before startActivity.
	 */
	public void BtnInfo(final View v) {
		ObjMaster = new Obj_EMASTER();
		ObjMaster.getData(GblVariabel.strPCode);
		GblVariabel.pathPhoto = GblVariabel.getStorageCard + "/EskaMobile/additional/" + ObjMaster.getPHOTO();

		Intent i = new Intent(this, ShowImage.class);
		startActivity(i);
	}
	
	/**
	 * First deletes the current customer's .3gp file in EskaMobile/audio if it exists, then opens
	 * the named PDF from EskaMobile/pdf with ACTION_VIEW. A missing file, or no app able to show
	 * PDFs, ends in a short toast instead of an error. An IllegalStateException from startActivity
	 * is dropped.
	 */
	private void ViewFilePDF(String strFileName) {
		File newFile = new File(GblVariabel.getStorageCard + "/EskaMobile/pdf/"	+ strFileName);
		File newFileAudio = new File(GblVariabel.getStorageCard + "/EskaMobile/audio/"+ GblVariabel.strCustNo + ".3gp");
		if (newFileAudio.exists())
			GblFunction.FileDelete(GblVariabel.getStorageCard+ "/EskaMobile/audio/" + GblVariabel.strCustNo + ".3gp");

		if (newFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.fromFile(newFile);
			intent.setDataAndType(uri, "application/pdf");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this,
						"No Application Available to View PDF", Toast.LENGTH_SHORT).show();
			} catch (IllegalStateException ise) {
			}

		} else {
			Toast.makeText(this, "File tidak ditemukan", Toast.LENGTH_SHORT).show();
		}

	}

	MediaRecorder recorder = null;

	
	public void BtnExit(final View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		return false;
	}
}
