/*
 * Lists customer cards whose transactions are incomplete, showing each customer's number and name.
 * Tapping a row opens a confirmation dialog. On yes, it sets the current customer and route
 * globals and starts Custcard_tabmenu. The list is reloaded in onCreate and again in onResume.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoListNotComplete extends Activity {
	private Obj_ECUSTCARD1 ObjCustCard;
	private ArrayList<Obj_ECUSTCARD1> lstCustCard;
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_statusnotcomplete);
		
				
		// Must run before FillGrid, which sets the adapter and listener on lstView.
		InitControl();

		ObjCustCard = new Obj_ECUSTCARD1();
		// Starts empty because FillGrid calls clear() on it before replacing it with the query
		// result.
		lstCustCard = new ArrayList<Obj_ECUSTCARD1>();
		
		FillGrid();
	}

	private void InitControl() {

		lstView = ((ListView) findViewById(R.id.listView1));

	}

	private void FillGrid() {
		lstCustCard.clear();
		// lstCustCard is replaced by the query result. The grid is built in the same order, so a
		// click position indexes straight into it.
		lstCustCard = ObjCustCard.getDataListTransacationIncomplete();
		lstGrid = new ArrayList<HashMap<String, String>>();
		
		for (Obj_ECUSTCARD1 card : lstCustCard) {
			mapGrid = new HashMap<String, String>();
			// Map keys match the adapter's from-array, which binds them to textView1 and textView2
			// of each row.
			mapGrid.put("OrderNo", card.getCustno());
			mapGrid.put("custID", card.getCustName());
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(InfoListNotComplete.this, lstGrid,
				R.layout.row_record_notcomplete, new String[] {"OrderNo",
						"custID" }, new int[] { R.id.textView1,
						R.id.textView2 });
		lstView.setAdapter(adpGridView);
		// Registered again on every FillGrid call, replacing the previous listener.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				confirmDialog(position);
			}

		});
	}
	
	/**
	 * iIndex is the clicked list position and indexes lstCustCard directly.
	 */
	public void confirmDialog(final int iIndex) {

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setIcon(R.drawable.customers);
		alertBuilder.setTitle(Translate.translateObject.getConfirmation());
		alertBuilder.setMessage(
				"View Customer : " + lstCustCard.get(iIndex).getCustno() + " - " +
				lstCustCard.get(iIndex).getCustName() + " ?"
				);			
			
		alertBuilder.setPositiveButton(
				Translate.translateObject.getYes(),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
					Intent Loadpage = new Intent();
					// The current customer globals and strRute, taken from the Obj_ERUTE flag for
					// that customer, are set before the activity starts.
					GblVariabel.strCustNo = lstCustCard.get(iIndex).getCustno();
					GblVariabel.strCustName = lstCustCard.get(iIndex).getCustName();
					
					Obj_ERUTE objRute = new Obj_ERUTE();				
					objRute.getData(GblVariabel.strCustNo);
					
					GblVariabel.strRute = objRute.getFlag();					
					Loadpage.setClass(getBaseContext(), Custcard_tabmenu.class);					
					startActivity(Loadpage);
				}
			});
		// The No button has an empty handler, so the dialog simply closes.
		alertBuilder.setNegativeButton(
				Translate.translateObject.getNo(),
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
						}
					});
		alertBuilder.show();
	}	

	public void BtnExit_Click(View v) {
		finish();
	}

	/**
	 * Reloads the list on every return to this screen, including the first display right after
	 * onCreate.
	 */
	@Override
	protected void onResume() {
		FillGrid();
		super.onResume();
	}
}
