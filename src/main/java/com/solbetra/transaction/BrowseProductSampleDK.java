/*
 * Lists the products of the customer's division (GblVariabel.strCustDiv) that match a keyword,
 * shows each with a focus-flag icon, highlights the tapped row and opens
 * BrowseProductSample_Detail for it. Each tap first stores the product's master record in
 * GblVariabel.fmaster, which the detail screen reads. lstProduct is reloaded by a typed search
 * (button or IME Next), by a QR scan result and by an AsyncTask on every resume. Every reload ends
 * in FillGrid, which rebuilds lstGrid and the adapter. Other buttons open related screens or show
 * a product document (PDF or image) from the storage card, taken first from the master record and
 * then from the focus record.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.ProductFocus;
import com.solbetra.eskacrm.R;
import com.solbetra.info.InfoPromosi;
import com.solbetra.master.ProductNew;
import com.solbetra.master.ViewFoto;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseProductSampleDK extends Activity implements AdapterView.OnItemSelectedListener {
	String[] lstSearch = { "Product Id", "Product Name" };
	String[] lstPrLine;

	ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	Button BtnSearch;
	EditText TxtKeyWord;
	String sPrLineName;
	/**
	 * 0 until the first FillGrid finishes, then 1; onItemSelected ignores selections while it is
	 * 0.
	 */
	int iStat;
	String sPrLine;
	Obj_EMASTER ObjMaster;

	long sQtySuggest;
	ArrayList<Obj_EPRLIN> proPrLineList;
	Obj_ESTOKOUT ObjStock;
	/**
	 * Last keyword from a search or a scan; aSyncLoadForm reuses it on resume, so the list keeps
	 * its filter after the detail screen closes.
	 */
	String sKeyWord = "";

	private ArrayList<Obj_EMASTER> lstProduct;
	List<ProductOrder> lstSelectProdOrder;

	/**
	 * Grid positions that MyAdapter draws in light gray; the item click handler keeps at most one
	 * entry here.
	 */
	ArrayList<Integer> pos = new ArrayList<Integer>();
	private View currentSelectedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse_ro3);
		setTitle("Get Product Sample");

		iStat = 0;
		ObjMaster = new Obj_EMASTER();
		lstProduct = new ArrayList<Obj_EMASTER>();
		// Initial load uses an empty keyword and the customer's division.
		lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div("", GblVariabel.strCustDiv);

		InitControl();
		FillGrid();

	}

	private void unhighlightCurrentRow(View v) {
		if (v != null) {
			v.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	private void InitControl() {
		lstView = (ListView) findViewById(R.id.listView1);
		BtnSearch = (Button) findViewById(R.id.Button01);

		TxtKeyWord = (EditText) findViewById(R.id.txtQty3);
		// The IME Next action runs the search instead of moving focus; returning true consumes the
		// action, and any other action falls through to the default handling.
		TxtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView _view, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					sBtnSearch();
					return true;
				}

				return false;
			}
		});
	}

	// Reload product list when a product line is selected
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Skips selections that arrive before the grid has been filled once.
		if (iStat != 0) {
			lstProduct.clear();
			String ss = lstPrLine[pos].toString();
			String[] s = ss.split("-");

			String sPrLine = s[0].trim().replace(" ", "");

			lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div("", GblVariabel.strCustDiv);
			FillGrid();

		}
	}

	// Highlight selected row on grid
	private class MyAdapter extends SimpleAdapter {
		public MyAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every row is reset to black first; otherwise a recycled view
			// could keep the gray of an earlier selected position.
			View view = super.getView(position, convertView, parent);
			view.setBackgroundColor(Color.BLACK);
			if (pos != null) {
				if (pos.contains(position)) {
					view.setBackgroundColor(Color.LTGRAY);
				}
			} else {
				view.setBackgroundColor(Color.BLACK);
			}
			return view;
		}
	}

	/**
	 * Rebuilds the grid from lstProduct, one map per product in the same order, so a grid position
	 * is also an index into lstProduct. Of the bound keys only PCodeName and oIConHist are filled
	 * here; PCode is stored in the map but not bound to a view.
	 */
	public void FillGrid() {
		ObjStock = new Obj_ESTOKOUT();

		lstGrid = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < lstProduct.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER _Item = lstProduct.get(i);

			mapGrid.put("PCode", _Item.getPCode());
			mapGrid.put("PCodeName", _Item.getPCodeName());

			// Flag "M" gets the yellow icon, "K" green and "H" red; a null or any other flag puts
			// no oIConHist entry, so that row has no icon value.
			if (_Item.getFlagFocus() != null && _Item.getFlagFocus().equals("M")) {
				mapGrid.put("oIConHist", R.drawable.yelball);
			} else if (_Item.getFlagFocus() != null && _Item.getFlagFocus().equals("K")) {
				mapGrid.put("oIConHist", R.drawable.greenball);
			} else if (_Item.getFlagFocus() != null && _Item.getFlagFocus().equals("H")) {
				mapGrid.put("oIConHist", R.drawable.redball);
			}

			lstGrid.add(mapGrid);
		}

		adpGridView = new MyAdapter(this, lstGrid, R.layout.row_ro_new, new String[] { "PCodeName", "HisStock", "SOrder",
				"Stock", "oIcon", "QtyOrder", "oIConHist" }, new int[] { R.id.textView4, R.id.textView3,
				R.id.TextView02, R.id.TextView01, R.id.imageView1, R.id.TextView03, R.id.imageView2 });

		lstView.setAdapter(adpGridView);

		lstView.setFocusableInTouchMode(true);

		// Right after setAdapter the list may have no laid-out children, so this can be null;
		// unhighlightCurrentRow does nothing on null.
		View v = lstView.getChildAt(0);
		currentSelectedView = v;
		unhighlightCurrentRow(v);

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// Clearing before adding keeps a single selected row; notifyDataSetChanged makes
				// MyAdapter redraw the highlight.
				pos.clear();

				if (!pos.contains(position)) {
					pos.add(position);
				}
				adpGridView.notifyDataSetChanged();

				Obj_EMASTER _val = new Obj_EMASTER();
				Obj_EORDER_D1 objOrderDetail = new Obj_EORDER_D1();
				// Reloads the full record by trimmed product code into the global that
				// BrowseProductSample_Detail reads in onCreate, so it must be set before
				// startActivity.
				GblVariabel.fmaster = _val.getData(lstProduct.get(position).getPCode().trim());

				Intent intent = new Intent(getBaseContext(), BrowseProductSample_Detail.class);
				startActivity(intent);
			}
		});

		iStat = 1;
	}

	// Button search product on click
	public void BtnSearch_Click(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		sBtnSearch();
	}

	private void sBtnSearch() {
		// Clears, then replaces the list with a fresh query for the typed keyword and redraws.
		lstProduct.clear();
		sKeyWord = TxtKeyWord.getText().toString();
		lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div(sKeyWord,
				GblVariabel.strCustDiv);

		FillGrid();
	}

	/**
	 * Returns true at the first order whose quantity string is exactly "0", showing a toast with
	 * its product id; returns false for an empty list or when no quantity is "0".
	 */
	public boolean checkQty(List<ProductOrder> lstSelectProdOrder) {
		boolean flag = false;

		for (ProductOrder prodOrder : lstSelectProdOrder) {
			if (prodOrder.getiQty().equals("0")) {
				flag = true;

				Toast.makeText(this, "Set Qty Produk " + prodOrder.getStrProdId(), Toast.LENGTH_SHORT)
						.show();
				break;
			}
		}

		return flag;
	}

	// Button back on click
	public void BtnBack(View view) {
		finish();
	}

	// Button fokus on click
	public void BtnFokus(View view) {
		Intent intent = new Intent(getBaseContext(), ProductFocus.class);
		startActivity(intent);
	}

	// Button baru on click
	public void BtnBaru(View view) {
		Intent intent = new Intent(getBaseContext(), ProductNew.class);
		startActivity(intent);
	}

	// Button Promo on click
	public void BtnPromo(View view) {
		Intent intent = new Intent(getBaseContext(), InfoPromosi.class);
		startActivity(intent);
	}

	/**
	 * Works on the product in GblVariabel.strPCode. The master file FILE_NEW is tried first and
	 * the focus file FILE_FOCUS only when FILE_NEW is null or empty. Names ending in ".pdf" or
	 * ".PDF" go to an external PDF viewer, and any other name goes to ViewFoto. Both kinds are
	 * looked up in the same EskaMobile/pdf folder, and a missing file shows the same dialog.
	 */
	public void BtnInfo(View view) {
		// cek dlu sala satu ada apa ngga di EMaster atau EFocus
		ObjMaster = new Obj_EMASTER();
		ObjMaster.getData(GblVariabel.strPCode);

		if (ObjMaster.getFILE_NEW() != null && !ObjMaster.getFILE_NEW().equals("")) {
			if (ObjMaster.getFILE_NEW().endsWith(".pdf") || ObjMaster.getFILE_NEW().endsWith(".PDF")) {
				String filePath = "";

				filePath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
				filePath += ObjMaster.getFILE_NEW().trim();

				if ((new File(filePath)).exists()) {
					ViewFilePDF(ObjMaster.getFILE_NEW().trim());
				} else {
					GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
				}
			} else {
				String filePath = "";

				filePath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
				filePath += ObjMaster.getFILE_NEW().trim();

				if ((new File(filePath)).exists()) {
					Intent intent = new Intent();
					intent.setClass(getBaseContext(), ViewFoto.class);
					intent.putExtra("strFoto", ObjMaster.getFILE_NEW().trim());
					startActivity(intent);
				} else {
					GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
				}
			}

		} else {
			Obj_EFOCUS objEFocus = new Obj_EFOCUS();
			// The focus record is keyed by the product code and the outlet focus type.
			objEFocus.getData(GblVariabel.strPCode, GblVariabel.gTypeOutFocus);

			if (objEFocus.getFILE_FOCUS() != null && !objEFocus.getFILE_FOCUS().equals("")) {
				if (objEFocus.getFILE_FOCUS().endsWith(".pdf")
						|| objEFocus.getFILE_FOCUS().endsWith(".PDF")) {
					String filePath = "";

					filePath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
					filePath += objEFocus.getFILE_FOCUS().trim();

					if ((new File(filePath)).exists()) {
						ViewFilePDF(objEFocus.getFILE_FOCUS().trim());
					} else {
						GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
					}
				} else {
					String filePath = "";

					filePath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
					filePath += objEFocus.getFILE_FOCUS().trim();

					if ((new File(filePath)).exists()) {
						Intent intent = new Intent();
						intent.setClass(getBaseContext(), ViewFoto.class);
						intent.putExtra("strFoto", objEFocus.getFILE_FOCUS().trim());
						startActivity(intent);
					} else {
						GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
					}
				}
			} else {
				GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
			}
		}
	}

	/**
	 * Deletes the current customer's .3gp file from the audio folder before opening, then opens
	 * the PDF with the system ACTION_VIEW handler through a file Uri. When no app handles PDFs a
	 * toast is shown; an IllegalStateException is caught and ignored.
	 */
	private void ViewFilePDF(String fileName) {
		File file = null;
		String filePath = GblVariabel.getStorageCard + "/EskaMobile/pdf/" + fileName;
		file = new File(filePath);

		String filePathCancelRecord = GblVariabel.getStorageCard + "/EskaMobile/audio/" + GblVariabel.strCustNo + ".3gp";
		File fileDelete = new File(filePathCancelRecord);

		if (fileDelete.exists()) {
			GblFunction.FileDelete(filePathCancelRecord);
		}

		if (file.exists()) {
			Uri path = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(path, "application/pdf");
			// FLAG_ACTIVITY_CLEAR_TOP replaces any other flags on this intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Tidak ada aplikasi untuk membuka file PDF", Toast.LENGTH_SHORT).show();
			} catch (IllegalStateException e) {
			}
		} else {
			Toast.makeText(this, "File tidak ditemukan", Toast.LENGTH_SHORT).show();
		}
	}

	// / Button Scan barcode on click
	public void BtnBarcode(View v) {
		// Asks an installed ZXing-compatible scanner for QR codes only; request code 0 is what
		// onActivityResult matches, and a missing scanner only shows a toast.
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");

		// / QR code only
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		try {
			startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Aplikasi pemindai barcode tidak ditemukan", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * For request 0 with RESULT_OK, the trimmed scan text becomes the keyword and the list is
	 * reloaded. Android calls onActivityResult before onResume, so aSyncLoadForm then reloads once
	 * more with the same keyword.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			if (requestCode == 0) {
				if (resultCode == RESULT_OK) {
					String contents = data.getStringExtra("SCAN_RESULT");
					String format = data.getStringExtra("SCAN_RESULT_FORMAT");

					sKeyWord = contents.toString().trim();
					lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div(sKeyWord,
							GblVariabel.strCustDiv);
					FillGrid();
				}
			}
		}
	}

	/**
	 * Reloads the division list for the last search or scan keyword off the UI thread behind a
	 * dialog the user cannot cancel.
	 * FillGrid runs in onPostExecute because it touches views.
	 */
	private class aSyncLoadForm extends AsyncTask<String, Void, String> {
		private ProgressDialog PD;

		protected void onPreExecute() {
			PD = new ProgressDialog(BrowseProductSampleDK.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menampilkan...");
			PD.setCancelable(false);
			PD.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// Clears the list, then replaces it with a new list for sKeyWord on the background
			// thread; FillGrid later reads this new list on the UI thread.
			lstProduct.clear();
			lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div(sKeyWord, GblVariabel.strCustDiv);
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			FillGrid();
			PD.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Also runs right after onCreate, so the first screen is filled by onCreate and then
		// filled again with the empty keyword.
		new aSyncLoadForm().execute();

	}

	// nonaktifkan tombol back, camera, home dan call
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes these keys, so the hardware back key does nothing here and
		// BtnBack is the way to leave the screen; other keys return false and are not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		return false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
