package com.solbetra.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ETRANS_BANK;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * "Setoran ke Bank": lists the bank deposits in FTRANS_BANK, one line per deposited invoice.
 * Add opens InputCashBank for a new deposit; a tap opens Cash_Bank_View for that deposit
 * through GblVariabel.strDocPay.
 */
public class cash_bank extends Activity {

	Obj_ETRANS_BANK ObjTrans;
	private ArrayList<Obj_ETRANS_BANK> lstTrans;

	SimpleAdapter 										adpGridView;
	ArrayList<HashMap<String, Object>> 					lstGrid;
	HashMap<String, Object> 							mapGrid;

	ListView lstView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_cash_bank);
		setTitle("Setoran ke Bank");

		ObjTrans = new Obj_ETRANS_BANK();
		lstTrans = new ArrayList<Obj_ETRANS_BANK>();
		lstView = (ListView) findViewById(R.id.listView1);
	}

	public void FillGrid() {
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for (Obj_ETRANS_BANK referensi : lstTrans) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("transno", referensi.getTransNo());
			mapGrid.put("bank", referensi.getBankNM());
			mapGrid.put("date", referensi.getTransDate());
			mapGrid.put("invno", referensi.getInvNo());
			mapGrid.put("amount", GblFunction.toCurrency(referensi.getNominal()));
			mapGrid.put("used", GblFunction.toCurrency(referensi.getUsedAmount()));
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_list_cheq, new String[] { "transno",
						"bank", "date", "invno", "amount", "used" }, new int[] {
						R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6
						});
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int row, long arg3) {
				GblVariabel.strDocPay = lstTrans.get(row).getTransNo();
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), Cash_Bank_View.class);
				startActivity(intent);
			}
		});
	}

	public void BtnAdd_Click(View v) {
		// Cleared so that InputCashBank starts a new deposit; it reads strPayment for its labels,
		// and a deposit is entered as a transfer.
		GblVariabel.strDocPay = "";
		GblVariabel.strPayment = "Trans";
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), InputCashBank.class);
		startActivity(intent);
	}

	public void BtnExit(View v) {
		finish();
	}

	/**
	 * Runs after onCreate and again when InputCashBank returns, so a new deposit shows at once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		lstTrans.clear();
		lstTrans = ObjTrans.getDataList();
		FillGrid();
	}
}
