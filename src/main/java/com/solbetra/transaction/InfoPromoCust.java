/*
 * Shows the promotions that getDataList returns for the customer in GblVariabel.strCustNo, one row
 * per promotion, with its code, description, condition with its support type, and realised value.
 * Tapping a row asks for confirmation and then opens InfoPromotionDetail, passing the promotion
 * code through GblVariabel.strDocNo instead of an intent extra. lstTprCust and lstGrid are built
 * in the same order, so a row position indexes both. onKeyDown returns true for the camera, call,
 * back and home keys, and BtnExit calls finish.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ETPR4_CUST;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.info.InfoPromotionDetail;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoPromoCust extends Activity {

	private Obj_ETPR4_CUST ObjTprCust;
	ListView lstView;
	SimpleAdapter adpGridView;

	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	/**
	 * Promotion rows kept in list order so confirmDialog can look up the tapped code and
	 * description by position.
	 */
	ArrayList<Obj_ETPR4_CUST> lstTprCust;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_promotion_cust);

		lstView = (ListView) findViewById(R.id.listView1);
		ObjTprCust = new Obj_ETPR4_CUST();
		lstTprCust = new ArrayList<Obj_ETPR4_CUST>();
		FillGrid();
	}

	private void FillGrid() {
		lstTprCust = ObjTprCust.getDataList(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for (Obj_ETPR4_CUST etprCust : lstTprCust) {
			String flagSupport = "";
			mapGrid = new HashMap<String, Object>();

			mapGrid.put("kode", etprCust.getKode());
			mapGrid.put("ket", etprCust.getKet());
			// Support type 1 is "Qty", 2 "Amount" and 3 "Point"; any other value leaves the label
			// empty, so a condition of 5 shows as "5 / ".
			if (etprCust.getFLAGSUPPORT()==1)
				flagSupport = "Qty";
			else if (etprCust.getFLAGSUPPORT()==2)
				flagSupport = "Amount";
			else if (etprCust.getFLAGSUPPORT()==3)
				flagSupport = "Point";

			mapGrid.put("condition", Integer.toString(etprCust.getCondition())
					+ " / " + flagSupport);
			// SVALUE is stored as text, so it is parsed into a double before toCurrency1 formats
			// it.
			mapGrid.put("realisasi", GblFunction.toCurrency1(Double.parseDouble(etprCust.getSVALUE())));
			lstGrid.add(mapGrid);

		}

		// The keys are not in view order: kode goes to textView2, ket to textView4, condition to
		// textView3 and realisasi to textView1.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_promotion_cust, new String[] { "kode", "ket",
						"condition", "realisasi" }, new int[] { R.id.textView2,
						R.id.textView4, R.id.textView3, R.id.textView1 });

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					int position, long id) {
					confirmDialog(position);

			}
		});

		lstView.setAdapter(adpGridView);

	}

	public void confirmDialog(final int position){

		final String sKode;
		AlertDialog.Builder b = new AlertDialog.Builder(InfoPromoCust.this);
		b.setIcon(R.drawable.customers);
		String title = Translate.translateObject.getConfirmation();
		b.setTitle(title);
		// Code and description are read from the entity list at the tapped position, which matches
		// the displayed row.
		sKode = lstTprCust.get(position).getKode().toString().trim();
		b.setMessage("View Promo : " + sKode
				+ " - " + lstTprCust.get(position).getKet().toString().trim() +" ?");

		b.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent mIntent = new Intent();
						// The detail screen receives the promotion code only through this global
						// field.
						GblVariabel.strDocNo = sKode;
						mIntent.setClass(getBaseContext(), InfoPromotionDetail.class);
						startActivity(mIntent);
					}
				});
		b.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		b.show();
	}

	public void BtnExit (View v){
		finish();
	}

	/**
	 * Returning true for these keys consumes them, so the back key does not close this screen and
	 * BtnExit is the way out.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA){
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_CALL){
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME){
			return true;
		}
		return false;

	}
}
