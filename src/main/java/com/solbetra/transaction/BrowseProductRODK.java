/*
 * Lets the user pick products for the current customer and order document, either through a
 * product-line spinner, a keyword search or a scanned QR code, and shows them as a list with
 * price, purchase history, suggested order and stock-out figures. GblVariabel.gPilihProduct
 * decides the mode: "AMS3" loads products by document, salesman and customer, and any other value
 * loads them by customer division. Each loader fills lstProduct and then calls FillGrid, which
 * turns it into the sorted rows in lstGrid. Tapping a row stores the product and its order line in
 * GblVariabel and opens BrowseProductRO_Detail, and onResume rebuilds the list so the order marks
 * follow edits made there.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRICE_CUST;
import com.solbetra.entity.Obj_EPRICE_DISTCHANNEL;
import com.solbetra.entity.Obj_EPRICE_GROUPCUST;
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

public class BrowseProductRODK extends Activity {
	String[] lstPrLine;
	
	Obj_EMASTER ObjMaster;
	Obj_EPRICE ObjPrice;
	Obj_EORDER_D1 ObjOrderD1;
	Button BtnSearch;
	EditText TxtKeyWord;
	String[] lstSearch = { "Product Id", "Product Name" };
	String sPrLineName, sPrLine;
	/**
	 * Rows in display order (focus, new, KPL, other), so a list position indexes this list, not
	 * lstProduct; the click handler reads "PCode" from here.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	ListView lstView;
	private ArrayList<Obj_EMASTER> lstProduct;
	int iStat;
	SimpleAdapter adpGridView;
	List<ProductOrder> lstSelectProdOrder;
	Obj_ESTOKOUT ObjStock;
	ArrayList<Obj_EPRLIN> proPrLineList;
	/**
	 * Scratch value for one product's suggested order, reset before each calculation in FillGrid.
	 */
	long sQtySuggest;
	private View currentSelectedView;
	
	/**
	 * While true, onResume does not rebuild the list; only BtnBarcode sets it, and the row tap and
	 * other navigation buttons set it back to false.
	 */
	boolean barcode=false;
	/**
	 * Indexes of highlighted rows read by MyAdapter.getView; the click handler keeps at most one
	 * entry.
	 */
	ArrayList<Integer> pos = new ArrayList<Integer>();
	Spinner spnPrlin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.browse_ro2);
		// The title shows which product source the mode uses.
		if ("AMS3".equals(GblVariabel.gPilihProduct)) {
			setTitle("Get Product AMS3");		
		} else
			setTitle("Get Product RealOrder");
		
		// Set to 1 at the end of each FillGrid.
		iStat = 0;
		ObjMaster = new Obj_EMASTER();
		ObjPrice = new Obj_EPRICE();
		ObjOrderD1 = new Obj_EORDER_D1();
		lstProduct = new ArrayList<Obj_EMASTER>();

		// InitControl must run first because fillSpinner attaches its adapter and listener to
		// spnPrlin, which InitControl looks up.
		InitControl();
		fillSpinner();
	}

	/**
	 * Accepts null, in which case nothing changes.
	 */
	private void unhighlightCurrentRow(View view) {
		if (view != null) {
			view.setBackgroundColor(Color.TRANSPARENT);

		}
	}
	/**
	 * Builds one "code - name" entry per product line, and the product list for the first entry is
	 * normally loaded when Android reports the spinner's initial selection. With no product lines
	 * the spinner is empty, no selection is reported, and the list comes only from onResume,
	 * search or scanning.
	 */
	private void fillSpinner() {
		String[] spinnerArray = new String[0];
		ArrayList<Obj_EMASTER> dataList = new ArrayList<Obj_EMASTER>();
		if ("AMS3".equals(GblVariabel.gPilihProduct)) {
			dataList = ObjMaster.getDataListPrline(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo);
		} else
			dataList = ObjMaster.getDataListPrlinReg(GblVariabel.strCustDiv);
		spinnerArray = new String[dataList.size()];
		int i = 0;
		for (Obj_EMASTER item : dataList) {
			// Looks up the display name for each line code.
			Obj_EPRLIN ObjPrlin = new Obj_EPRLIN().getData(item.getPrLin());
			spinnerArray[i] = item.getPrLin() + " - " + ObjPrlin.getPrLinName();
			i++;
		}

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerArray);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnPrlin.setAdapter(spinnerArrayAdapter);
		spnPrlin.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The " - " separator written by fillSpinner is split here, and ids[0] is the line
				// code, which stays correct even if the name itself contains " - ".
				String[] ids = spnPrlin.getSelectedItem().toString().split(" - ");
				if ("AMS3".equals(GblVariabel.gPilihProduct)) {
					// Both loaders get an empty keyword and the selected line, so every product of
					// that line is returned.
					lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, 
							GblVariabel.strCustNo, "", ids[0]);
				} else 
					lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div("", GblVariabel.strCustDiv,
							ids[0]);
				FillGrid();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void InitControl() {
		lstView = (ListView) findViewById(R.id.listView1);
		BtnSearch = (Button) findViewById(R.id.Button01);
		TxtKeyWord = (EditText) findViewById(R.id.txtQty3);
		spnPrlin = (Spinner) findViewById(R.id.spinner1);
		
		// Pressing Next on the keyboard runs the same search as the search button.
		TxtKeyWord.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any other editor action returns false and gets the default handling.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					sBtnSearch();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Builds one row map per product in lstProduct, sorts the rows into four groups and binds them
	 * to the list, replacing any earlier adapter and click listener. Every product makes several
	 * table lookups, so the cost grows with the length of the list.
	 */
	public void FillGrid() {
		ObjStock = new Obj_ESTOKOUT();
		lstGrid = new ArrayList<HashMap<String, Object>>();
		ArrayList<HashMap<String, Object>> lstNewP, lstFocusP, lstKPLP, lstOthP;
		lstNewP = new ArrayList<HashMap<String, Object>>();
		lstFocusP = new ArrayList<HashMap<String, Object>>();
		lstKPLP = new ArrayList<HashMap<String, Object>>();
		lstOthP = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < lstProduct.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER ObjMaster = lstProduct.get(i);
			// A fresh price object per product keeps a previous product's price from carrying
			// over.
			ObjPrice = new Obj_EPRICE();
			ObjPrice.getData(GblVariabel.gGHarga, ObjMaster.getPCode());
			
			mapGrid.put("PCode", ObjMaster.getPCode());
			mapGrid.put("PCodeName", ObjMaster.getPCodeName());
			if (ObjMaster.getXStock() != null) {
				ObjMaster.getXStock().equals("");
			}
			// sell price
			mapGrid.put("Qty", GblFunction.toCurrency1(ObjMaster.getSellPrice1()));
			if (ObjPrice.getPCode() != null && !ObjPrice.getPCode().equals("") && ObjPrice.getSellPrice3() > 0) {
				mapGrid.put("Qty", GblFunction.toCurrency1(ObjPrice.getSellPrice1()));
			} else {
				Obj_EPRICE_CUST ObjPriceCust = new Obj_EPRICE_CUST();
				ObjPriceCust.getData(GblVariabel.strCustNo, ObjMaster.getPCode());

				if (ObjPriceCust.getPCode() != null && !ObjPriceCust.getPCode().equals("")) {
					mapGrid.put("Qty", GblFunction.toCurrency1(ObjPriceCust.getSellPrice1()));
				} else {
					Obj_EPRICE_GROUPCUST ObjGroupCust = new Obj_EPRICE_GROUPCUST();
					ObjGroupCust.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, ObjMaster.getPCode());
					if (ObjGroupCust.getPCode() != null && !ObjGroupCust.getPCode().equals("")) {
						mapGrid.put("Qty", GblFunction.toCurrency1(ObjGroupCust.getSellPrice1()));
					} else {
						Obj_EPRICE_DISTCHANNEL ObjDistChannel = new Obj_EPRICE_DISTCHANNEL();
						ObjDistChannel.getData(GblVariabel.gKodeIndustri, GblVariabel.gDistrik, ObjMaster.getPCode());
						if (ObjDistChannel.getPCode() != null && !ObjDistChannel.getPCode().equals("")) {
							mapGrid.put("Qty", GblFunction.toCurrency1(ObjDistChannel.getSellPrice1()));
						}
					}
				}
			}
			// HisStock shows the customer's BELI figure when a KPL record for this customer and
			// product exists, otherwise the integer 0.
			Obj_EKPL ObjKpl = new Obj_EKPL();
			ObjKpl.getData(GblVariabel.strCustNo, ObjMaster.getPCode());
			if (ObjKpl.getCustNo() != null && !ObjKpl.getCustNo().equals("")) {
				mapGrid.put("HisStock", GblFunction.toCurrency1(ObjKpl.getBELI()));
			} else
				mapGrid.put("HisStock", 0);
			// Menghitung StockOut sebelumnya
			ObjStock = new Obj_ESTOKOUT();
			ObjStock.getData(GblVariabel.strCustNo, ObjMaster.getPCode());
			ObjStock.TotalQtyPCode(GblVariabel.strCustNo, ObjMaster.getPCode());

			// Text defaults for the three quantity columns, kept when no stock-out data applies.
			mapGrid.put("StockOut", "0");
			mapGrid.put("SOrder", "0");
			mapGrid.put("Stock", "0");
			if (ObjStock.getXQty() != null) {
				// new suggested Order
				// qty + kpl, stockout (today)
				sQtySuggest = 0;
				if ((ObjKpl.getPCode() != null) && !(ObjKpl.getPCode().contentEquals(""))) {
					// Suggested order is BELI plus the growth percentage of BELI, minus the total
					// stock-out quantity, floored at 0. Each part is truncated separately: BELI 15
					// and growth 10 give dPersen 1.5, so 15 + 1 = 16 before the stock-out is
					// subtracted; with stock-out 30 the result -14 becomes 0.
					double dPersen = (ObjKpl.getBELI() * GblVariabel.paramDat.getGrowth()) / 100;
					sQtySuggest = (long) ObjKpl.getBELI() + (long) dPersen
							- ObjStock.TotalQtyPCode(GblVariabel.strCustNo, ObjMaster.getPCode());
					if (sQtySuggest < 0)
						sQtySuggest = 0;
					mapGrid.put("SOrder", GblFunction.toCurrency1(sQtySuggest));
					mapGrid.put("Stock", GblFunction.toCurrency1(ObjKpl.getBELI()));
				}
				mapGrid.put("StockOut", GblFunction.toCurrency1(ObjStock.getQty()));
			} else {
				mapGrid.put("SOrder", GblFunction.toCurrency1(0.0));
				mapGrid.put("StockOut", "0");
			}
			// qtyi = 0/0/0/0/0, survey
			ObjOrderD1 = new Obj_EORDER_D1();
			ObjOrderD1.getData(GblVariabel.strDocNo, ObjMaster.getPCode());
			if (ObjOrderD1.getPCode() != null && !ObjOrderD1.getPCode().equals("")) {
				String[] ids = ObjOrderD1.getXQty().split("\\/");
				int x = Integer.parseInt(ids[0].trim());
				int x1 = Integer.parseInt(ids[1].trim());
				int x2 = Integer.parseInt(ids[2].trim());
				int x3 = Integer.parseInt(ids[3].trim());
				int x4 = Integer.parseInt(ids[4].trim());
				mapGrid.put("QtyOrder", x + "/" + x1 + "/" + x2 + "/" + x3 + "/" + x4);
				// Only rows already on the order get the check icon, and the other rows have no
				// "oIcon" key.
				mapGrid.put("oIcon", R.drawable.check);
			} else
				mapGrid.put("QtyOrder", "0");

			// Menghitung kepemilikan
			ObjStock.getData(GblVariabel.strCustNo, ObjMaster.getPCode());
			// Classification tries the tests in order: new flag "Y" gives green, a focus entry for
			// the outlet type gives yellow, a KPL record gives red, and anything else gets an
			// empty icon. A product that is both new and focus counts only as new.
			Obj_EMASTER ObjProduct = new Obj_EMASTER().getData(ObjMaster.getPCode());
			Obj_EFOCUS ObjFocus = new Obj_EFOCUS().getData(ObjMaster.getPCode(), GblVariabel.gTypeOut);
			Obj_EKPL ObjMyKpl = new Obj_EKPL().getData(GblVariabel.strCustNo, ObjMaster.getPCode()); 
			
			
			if ((ObjProduct.getFLAG_NEW() != null) && ObjProduct.getFLAG_NEW().contentEquals("Y")) {
				mapGrid.put("oIConHist", R.drawable.greenball);
				lstNewP.add(mapGrid);
			} else if ((ObjFocus.getPCode() != null) && !(ObjFocus.getPCode().contentEquals(""))) {
				mapGrid.put("oIConHist", R.drawable.yelball);
				lstFocusP.add(mapGrid);
			} else if ((ObjMyKpl.getPCode() != null) && !(ObjMyKpl.getPCode().contentEquals(""))) {
				mapGrid.put("oIConHist", R.drawable.redball);
				lstKPLP.add(mapGrid);
			} else {
				mapGrid.put("oIConHist", "");
				lstOthP.add(mapGrid);
				
			}
		}
		// Urutan product list: fokus, baru, KPL, lainnya
		lstGrid.addAll(lstFocusP);
		// The output order differs from the test order: focus rows come first even though the new
		// test runs first, so a new-and-focus product is listed among the new rows.
		lstGrid.addAll(lstNewP);
		lstGrid.addAll(lstKPLP);
		lstGrid.addAll(lstOthP);
		// The seven keys bind in order to the seven views of row_ro_new.
		adpGridView = new MyAdapter(this, lstGrid, R.layout.row_ro_new, new String[] { "PCodeName", "HisStock", "SOrder",
				"StockOut", "oIcon", "QtyOrder", "oIConHist" }, new int[] { R.id.textView4, R.id.textView3, R.id.TextView02,
				R.id.TextView01, R.id.imageView1, R.id.TextView03, R.id.imageView2 });
		lstView.setAdapter(adpGridView);
		lstView.setFocusableInTouchMode(true);
		currentSelectedView = lstView.getChildAt(0);
		unhighlightCurrentRow(currentSelectedView);

		lstView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clearing first leaves exactly the tapped position, and notifyDataSetChanged
				// makes MyAdapter repaint it light gray.
				pos.clear();
				if (!pos.contains(position)) {
					pos.add(position);
				}
				adpGridView.notifyDataSetChanged();
				Obj_EMASTER ObjMaster = new Obj_EMASTER();
				Obj_EORDER_D1 ObjOrder = new Obj_EORDER_D1();
				// Both lookups use the PCode of the tapped row in lstGrid, and their results are
				// left in GblVariabel for the detail screen to read.
				GblVariabel.fmaster = ObjMaster.getData(lstGrid.get(position).get("PCode").toString());
				GblVariabel.forder_d1 = ObjOrder.getData(GblVariabel.strDocNo, lstGrid.get(position).get("PCode").toString());
				barcode=false;
				startActivity(new Intent(getBaseContext(), BrowseProductRO_Detail.class));					
			}
		});
		iStat = 1;
	}

	/**
	 * Hides the soft keyboard for the clicked view's window before searching.
	 */
	public void BtnSearch_Click(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(BrowseProductRODK.this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		sBtnSearch();
	}

	/**
	 * Uses the typed keyword with an empty product line, in the loader that matches the mode.
	 */
	private void sBtnSearch() {
		lstProduct.clear();
		if ("AMS3".equals(GblVariabel.gPilihProduct)) {
			lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, 
					GblVariabel.strCustNo, TxtKeyWord.getText().toString(), "");			
		} else
			lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv, "");
		FillGrid();	}

	/**
	 * Returns true and shows a toast for the first product whose quantity text is exactly "0", and
	 * false when none matches or the list is empty.
	 */
	public boolean checkQty(List<ProductOrder> lstProductOrder) {
		for (ProductOrder productOrder : lstProductOrder) {
			if (productOrder.getiQty().equals("0")) {
				CharSequence text = "Set Qty Produk " + productOrder.getStrProdId();
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(this, text, duration);
				toast.show();
				return true;
			}
		}
		return false;
	}

	/**
	 * Closing through this button is the way out, because onKeyDown consumes Back.
	 */
	public void BtnBack(View view) {
		finish();
	}

	/**
	 * Clearing barcode means the list is rebuilt when the user returns, and the same holds for the
	 * next two buttons.
	 */
	public void BtnFokus(View view) {
		barcode=false;
		startActivity(new Intent(getBaseContext(), ProductFocus.class));
	}

	public void BtnBaru(View view) {
		barcode=false;
		startActivity(new Intent(getBaseContext(), ProductNew.class));
	}

	public void BtnPromo(View view) {
		barcode=false;
		startActivity(new Intent(getBaseContext(), InfoPromosi.class));
	}


	/**
	 * Works on GblVariabel.strPCode, not on a tapped row. The master FILE_NEW wins, and only when
	 * it is null or empty is the focus file for gTypeOutFocus tried. Both kinds of file are looked
	 * for in the same pdf folder, and a missing file shows the not-found dialog.
	 */
	public void BtnInfo(View view) {
		// Menampilkan foto berdsarkan product yang dicentang
		barcode=false;
		ObjMaster = new Obj_EMASTER();
		ObjMaster.getData(GblVariabel.strPCode);
		if (ObjMaster.getFILE_NEW() != null && !ObjMaster.getFILE_NEW().equals("")) {
			// Only ".pdf" or ".PDF" count as PDF, so "brochure.Pdf" goes to the image viewer.
			if (ObjMaster.getFILE_NEW().endsWith(".pdf")|| ObjMaster.getFILE_NEW().endsWith(".PDF")) {
				String strpath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
				String pathfoto = strpath+ ObjMaster.getFILE_NEW().trim();
				File imgFile = new File(pathfoto);
				if (imgFile.exists()) {
					 ViewFilePDF(ObjMaster.getFILE_NEW().trim());
				} else {
					GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
				}
			}else{
			String strpath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
			String pathfoto = strpath+ ObjMaster.getFILE_NEW().trim();
			File imgFile = new File(pathfoto);
			if (imgFile.exists()) {
				Intent i = new Intent();
				i.setClass(getBaseContext(), ViewFoto.class);
				i.putExtra("strFoto",ObjMaster.getFILE_NEW().trim());
				startActivity(i);
			} else {
				GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
			}}
		}else{
			Obj_EFOCUS efocus = new Obj_EFOCUS();
			efocus.getData(GblVariabel.strPCode, GblVariabel.gTypeOutFocus);
			if (efocus.getFILE_FOCUS() != null && !efocus.getFILE_FOCUS().equals("")) {
				if (efocus.getFILE_FOCUS().endsWith(".pdf")|| efocus.getFILE_FOCUS().endsWith(".PDF")) {
					String strpath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
					String pathfoto = strpath+ efocus.getFILE_FOCUS().trim();
					File imgFile = new File(pathfoto);
					if (imgFile.exists()) {
						 ViewFilePDF(efocus.getFILE_FOCUS().trim());
					} else {
						GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
					}
				}else{
				String strpath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
				String pathfoto = strpath+ efocus.getFILE_FOCUS().trim();
				File imgFile = new File(pathfoto);
				if (imgFile.exists()) {
					Intent i = new Intent();
					i.setClass(getBaseContext(), ViewFoto.class);
					i.putExtra("strFoto",efocus.getFILE_FOCUS().trim());
					startActivity(i);					
				} else {
					GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
				}}
			}else{
				GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
			}
		}
	}
	/**
	 * Deletes the customer's .3gp file in the audio folder before it tries to open the PDF. The
	 * PDF is then sent to any app that handles the VIEW action for application/pdf; when none
	 * exists a toast is shown, and an IllegalStateException is ignored.
	 */
	private void ViewFilePDF(String filename)
	  {
	    File file = new File(GblVariabel.getStorageCard + "/EskaMobile/pdf/" + filename);
	    String strFile = GblVariabel.getStorageCard+"/EskaMobile/audio/" + GblVariabel.strCustNo + ".3gp";
	    File file1 = new File(strFile);
	    if (file1.exists()) {
	      GblFunction.FileDelete(strFile);
	    }
	    if (file.exists())
	    {
	      Uri path = Uri.fromFile(file);
	      Intent objIntent = new Intent("android.intent.action.VIEW");
	      objIntent.setDataAndType(path, "application/pdf");
	      objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	      try
	      {
	        startActivity(objIntent);
	      }
	      catch (ActivityNotFoundException e)
	      {
	        Toast.makeText(BrowseProductRODK.this, "Tidak ada aplikasi untuk membuka file PDF",
	          Toast.LENGTH_SHORT).show();
	      } catch (IllegalStateException e) {
	      }
	    }
	    else
	    {
	      Toast.makeText(BrowseProductRODK.this, "File tidak ditemukan", Toast.LENGTH_SHORT).show();
	    }
	  }
	/**
	 * Asks an external scanner for a QR code, and request code 0 is the code onActivityResult
	 * checks.
	 */
	public void BtnBarcode(View v) {
		barcode=true;
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		startActivityForResult(intent, 0);
	}

	/**
	 * A successful scan uses the trimmed text as the keyword with the customer division, whatever
	 * the mode, and rebuilds the list. A cancelled scan leaves the list unchanged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			if (requestCode == 0) {
				if (resultCode == RESULT_OK) {
					String contents = intent.getStringExtra("SCAN_RESULT");
					intent.getStringExtra("SCAN_RESULT_FORMAT");
					lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div(contents.toString().trim(), GblVariabel.strCustDiv);
					FillGrid();
				}
			}
		}

	}

	/**
	 * Runs after onCreate and after every return from a launched screen, so order marks reflect
	 * changes made in the detail screen. A scan result has already been built in onActivityResult,
	 * so the rebuild is skipped while barcode is true.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!barcode) {
			pos.clear();
			FillGrid();
			adpGridView.notifyDataSetChanged();	}
	}

	/**
	 * Each row is painted black and then light gray if its position is in pos. Setting the colour
	 * on every call matters because recycled row views keep their old background.
	 */
	private class MyAdapter extends SimpleAdapter {
		public MyAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			v.setBackgroundColor(Color.BLACK);
			if (pos != null) {
				if (pos.contains(position)) {
					v.setBackgroundColor(Color.LTGRAY);
				}
			} else
				v.setBackgroundColor(Color.BLACK);
			return v;
		}
	}
	/**
	 * Reloads the selected product line off the UI thread behind a progress dialog that cannot be
	 * cancelled, then rebuilds the list on the UI thread.
	 */
	private class aSyncLoadForm extends AsyncTask<String, Void, String> {
		private ProgressDialog PD;

		@Override
		protected void onPreExecute() {
			PD = new ProgressDialog(BrowseProductRODK.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menampilkan...");
			PD.setCancelable(false);
			PD.show();

		}

		@Override
		protected String doInBackground(String... aurl) {
			lstProduct.clear();
			try {
				// If anything here throws, lstProduct stays as the list cleared above, so the list
				// shows no rows.
				String[] ids = spnPrlin.getSelectedItem().toString().split(" - ");
				if ("AMS3".equals(GblVariabel.gPilihProduct)) {
					lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, 
							GblVariabel.strCustNo, "", ids[0]);		
				} else
					lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div("", GblVariabel.strCustDiv, ids[0]);
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(String unused) {
			super.onPostExecute(unused);
			FillGrid();
			// The dialog is dismissed only after FillGrid has bound the new rows.
			PD.dismiss();
		}
	}
	
	/**
	 * Camera, call, back and home key events are consumed, and every other key returns false so
	 * this method does not handle it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}

}
