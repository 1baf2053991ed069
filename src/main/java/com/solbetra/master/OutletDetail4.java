package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.App;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

/**
 * Last form step after OutletDetail3: edits the RT, RW, KELURAHAN, KECAMATAN, KABUPATEN and
 * PROVINSI fields of the shared GblVariabel.custDat, which no earlier step fills, and Save writes
 * the outlet to FCUSTMST (a new outlet also gets its FRUTE row). Sending the new outlet is left to
 * the automatic send, as the siblings' sSave does.
 */
public class OutletDetail4 extends Activity {

	EditText txtRT,txtRW,txtKelurahan,txtKecamatan,txtKabupaten,txtProvinsi;
	EditTextHelper editTextHelper;
	String strOutletId = "",strAction = "";
	Obj_ECUSTMST objOutlet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outlet_detail_outlet_region);

		editTextHelper = new EditTextHelper();

		txtRT = (EditText) findViewById(R.id.txtOutletRT);
		txtRW = (EditText) findViewById(R.id.txtOutletRW);
		txtKelurahan = (EditText) findViewById(R.id.txtOutletKelurahan);
		txtKecamatan = (EditText) findViewById(R.id.txtOutletKecamatan);
		txtKabupaten = (EditText) findViewById(R.id.txtOutletKabupaten);
		txtProvinsi = (EditText) findViewById(R.id.txtOutletProvinsi);

		// OutletDetail3 passes "strCustId" and "Action".
		Bundle bn = getIntent().getExtras();

		strOutletId = bn.getString("strCustId");
		strAction   = bn.getString("Action");

		sFillForm();
	}

	/**
	 * Edits are copied into custDat before closing, so the previous step still sees them.
	 */
	public void BtnBack(View v)
	{
		sSetData();
		finish();
	}

	/**
	 * Saves the whole form and closes every step through gStsExit.
	 */
	public void BtnSave(View v)
	{
		sSetData();
		sSavetoDB();
		Toast.makeText(getBaseContext(), "Data telah disimpan", Toast.LENGTH_SHORT).show();
		GblVariabel.gStsExit = true;
		finish();
	}

	public void BtnExit(View v)
	{
		showDialogKeluar();
	}

	public void showDialogKeluar(){
		AlertDialog.Builder builder= new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getExit_without_save());

		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				GblVariabel.gStsExit = true;
				finish();
			}
		});
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog,int which) {
			}
		});
		builder.show();
	}

	/**
	 * custDat values are shown first. In Edit mode the stored record fills only fields that are
	 * still empty.
	 */
	private void sFillForm()
	{
		txtRT.setText(GblVariabel.custDat.getRT());
		txtRW.setText(GblVariabel.custDat.getRW());
		txtKelurahan.setText(GblVariabel.custDat.getKELURAHAN());
		txtKecamatan.setText(GblVariabel.custDat.getKECAMATAN());
		txtKabupaten.setText(GblVariabel.custDat.getKABUPATEN());
		txtProvinsi.setText(GblVariabel.custDat.getPROVINSI());

		if("Edit".equals(strAction))
		{
			objOutlet = new Obj_ECUSTMST();
			objOutlet.getData(strOutletId);

			if(objOutlet.getCustno() != null)
			{
				sFillIfEmpty(txtRT, objOutlet.getRT());
				sFillIfEmpty(txtRW, objOutlet.getRW());
				sFillIfEmpty(txtKelurahan, objOutlet.getKELURAHAN());
				sFillIfEmpty(txtKecamatan, objOutlet.getKECAMATAN());
				sFillIfEmpty(txtKabupaten, objOutlet.getKABUPATEN());
				sFillIfEmpty(txtProvinsi, objOutlet.getPROVINSI());
			}
		}
	}

	private void sFillIfEmpty(EditText txt, String value)
	{
		if(txt.getText().toString().equals("") && value != null)
			txt.setText(value);
	}

	private void sSetData()
	{
		GblVariabel.custDat.setRT(editTextHelper.removeSymbols(txtRT).trim());
		GblVariabel.custDat.setRW(editTextHelper.removeSymbols(txtRW).trim());
		GblVariabel.custDat.setKELURAHAN(editTextHelper.removeSymbols(txtKelurahan).trim());
		GblVariabel.custDat.setKECAMATAN(editTextHelper.removeSymbols(txtKecamatan).trim());
		GblVariabel.custDat.setKABUPATEN(editTextHelper.removeSymbols(txtKabupaten).trim());
		GblVariabel.custDat.setPROVINSI(editTextHelper.removeSymbols(txtProvinsi).trim());
	}

	/**
	 * As OutletDetail3's sSavetoDB: a customer number not yet stored is created with one FRUTE row
	 * (NORUTE is the number without its first character), otherwise it is updated. DUMMYNO is not
	 * touched here, because CreateDocNo("D") already advanced it when the number was made.
	 */
	private void sSavetoDB()
	{
		Obj_ECUSTMST o = new Obj_ECUSTMST();
		o.getData(GblVariabel.strCustNo);

		if(o.getCustno() == null || o.getCustno().equals(""))
		{
			o.createCustomer(GblVariabel.custDat);

			String sCustNo = GblVariabel.custDat.getCustno();
			if(sCustNo != null && sCustNo.length() > 1)
			{
				try {
					App.getDatabase().execSQL("Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES(?,?,'R',0,1,?)",
							new Object[]{sCustNo.substring(1), sCustNo, GblVariabel.strSalesmanType});
				} catch (Exception e) {
					Log.i("OutletDetail4-sSavetoDB", e.toString());
				}
			}
		}
		else
		{
			o.updateCustomer(GblVariabel.custDat);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// An exit chosen on a later screen closes this one too.
		if(GblVariabel.gStsExit)
		{
			finish();
		}
	}

	/**
	 * Camera, call, back and home keys are consumed; leaving goes through BtnBack, BtnSave or
	 * BtnExit.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_CALL
				|| keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}
}
