/*
 * Lists the stock-van lines from Obj_ESTOCKVAN_D and opens a detail screen for a tapped product.
 * onCreate sets the stock-van send date to the transaction date. It also settles
 * GblVariabel.strDocNo, taking it from the pending header or creating a new "R" document number.
 * btnAdd opens BrowseProductStockVan, and onResume reloads and redraws the list so that lines
 * added there appear on return.
 */
package com.solbetra.master;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;
import com.solbetra.stockvan.BrowseProductStockVan;

import java.util.ArrayList;
import java.util.HashMap;

public class StockVerification extends Activity {

	private ArrayList<Obj_ESTOCKVAN_D> stockList;
	private Obj_ESTOCKVAN_D stockD;
	private Obj_ESTOCKVAN_D stockData;
	private Obj_EPARAM param;
	private ListView lstView;

	private ArrayList<HashMap<String, String>> lstGrid;
	private HashMap<String, String> mapGrid;
	private SimpleAdapter adpGridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stockverification);
		initControl();
		stockD = new Obj_ESTOCKVAN_D();
		stockData = new Obj_ESTOCKVAN_D();

		// getData returns the header object that replaces the empty one just created. Its document
		// number decides below whether a new number is made.
		stockData = stockData.getData();
		param = new Obj_EPARAM();
		GblVariabel.strTglKirimStockVan = GblVariabel.strTgltrans;

		// Reuse the pending document number, or create a new one
		if (stockData.getDocNo() == null) {
			GblVariabel.strDocNo = param.CreateDocNo("R");
		} else if (stockData.getDocNo().contentEquals("")) {
			GblVariabel.strDocNo = param.CreateDocNo("R");
		} else {
			GblVariabel.strDocNo = stockData.getDocNo();
		}
		
		stockList = new ArrayList<Obj_ESTOCKVAN_D>();
		stockList = stockD.getDataList();
		fillGrid();
	}

	private void initControl() {
		lstView = (ListView) findViewById(R.id.listView1);
	}

	/**
	 * Builds one row per stock line in stockList order, so a tapped row's index reads the same
	 * line back from stockList. Only PCodeName is shown.
	 */
	private void fillGrid() {
		lstGrid = new ArrayList<HashMap<String, String>>();
		for (Obj_ESTOCKVAN_D stockvan : stockList) {
			mapGrid = new HashMap<String, String>();
			mapGrid.put("PCode", stockvan.getPCode());
			mapGrid.put("PCodeName", stockvan.getPCodeName());
			lstGrid.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_old,
				new String[] { "PCodeName" }, new int[] { R.id.textView1 });
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View item, int index,
					long arg3) {
				// The product is passed only through GblVariabel.fmaster; the intent carries no
				// extras.
				GblVariabel.fmaster = new Obj_EMASTER().getData(stockList.get(index).getPCode());
				startActivity(new Intent(getBaseContext(), BrowseProductStockVeri_Detail.class));
			}
		});
	}

	public void btnExit(View v) {
		finish();
	}

	public void btnAdd(View v) {
		Intent iIntent = new Intent();
		iIntent.setClass(getBaseContext(), BrowseProductStockVan.class);
		startActivity(iIntent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so the list is loaded twice on first display. It
		// keeps stockList and the grid in step after returning from another screen.
		stockList = new ArrayList<Obj_ESTOCKVAN_D>();
		stockList = stockD.getDataList();
		fillGrid();
	}
}
