/*
 * Presents a list menu that opens other screens, and also holds a stock sync and a price-list
 * print routine. A menu tap is matched by its label text and either starts an activity or runs one
 * of two routines. The stock sync asks for confirmation and shows a progress dialog. A worker
 * thread then fetches stock JSON and writes it into FMASTER, and the main thread shows the result.
 * The two status flags carry the outcome from the worker thread to the main thread. The print
 * routine fills the shared print list and then opens the printer list screen.
 */
package com.solbetra.eskacrm;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.helper.App;
import com.solbetra.helper.Translate;
import com.solbetra.master.Customer;
import com.solbetra.master.Product;
import com.solbetra.master.StockVerification;
import com.solbetra.menucustcard.MenuUpdateData;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.JSONfunctions;
import com.solbetra.print.datamax.ListPrinterDatamax;
import com.solbetra.stockvan.MenuStockVan;

import java.util.ArrayList;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class Master extends ListActivity {
	/**
	 * Menu labels come from the translation object when the field is initialised, so they follow
	 * the language active when the activity is built.
	 */
	String[] menuItems = {
			Translate.translateObject.getProduct(),//"Product",
			Translate.translateObject.getCustomer()//"Customer"
	};
	
	/**
	 * Parallel to menuItems: getView reads both arrays with the same position, so they must stay
	 * the same length.
	 */
	int[] iconItems = {R.drawable.master,R.drawable.shop32};

	/**
	 * Created on the main thread, so anything posted to it runs there; the worker thread uses it
	 * to show dialogs.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Set by the background job and read afterwards on the main thread to pick the result message;
	 * false means no JSON arrived.
	 */
	boolean sStsJson             = false;
	/**
	 * True only when the fetched array was non-empty and every row was written without an
	 * exception.
	 */
	boolean sStsInsertDataMaster = false;
	
	byte sChekVer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new MenuAdapter());
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent myIntent = new Intent();
		// Dispatch compares the label text, not the position, so each branch works only if its
		// label matches an entry in menuItems exactly.
		String selectedItem = menuItems[position];
		
		if (selectedItem.equals(Translate.translateObject.getProduct())) {
			// Product is started with strAction set to an empty string; the other screens get no
			// extras.
			myIntent.putExtra("strAction", "");
			myIntent.setClass(getApplicationContext(), Product.class);
			startActivity(myIntent);

		}
		else if (selectedItem.equals(Translate.translateObject.getCustomer())) {

			myIntent.setClass(getApplicationContext(), Customer.class);
			startActivity(myIntent);

		}
		else if (selectedItem.equals(Translate.translateObject.getUpdate_stock())) {
			// The network sync starts only after the user answers Yes in the confirmation dialog.
			showConfirmDialog();

		}
		else if (selectedItem.equals(Translate.translateObject.getCetak_harga_jual())) {
			// A fresh list is needed because printTextHarga only appends; reusing the old one
			// would repeat the previous printout.
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			
			printTextHarga();
			GblVariabel.gStatusPrintFrom = "";
			myIntent.setClass(getBaseContext(), ListPrinterDatamax.class);
			startActivity(myIntent);

		}
		else if (selectedItem.equals(Translate.translateObject.getStock())) {
			myIntent.setClass(getApplicationContext(), MenuStockVan.class);
			startActivity(myIntent);
			
		}
		else if (selectedItem.equals("Update Data")) {
			myIntent.setClass(getApplicationContext(), MenuUpdateData.class);
			startActivity(myIntent);
			
		}
		else if (selectedItem.equals("Invoice Verification")) {
			myIntent.setClass(getApplicationContext(), PhysicsInvoiceActivity.class);
			startActivity(myIntent);
			
		}
		else if (selectedItem.equals("Delivery Verification")) {
			myIntent.setClass(getApplicationContext(), PhysicsDeliveryActivity.class);
			startActivity(myIntent);
			
		}
		else if (selectedItem.equals("Stock Verification")) {
			myIntent.setClass(getApplicationContext(), StockVerification.class);
			startActivity(myIntent);
			
		}
	}

	private void sGetMaster() {
		// Cleared first, so if the job throws before assigning it, no earlier response is left
		// behind.
		GblVariabel.gObjJson = null;
		
		doJobGetMaster(new Runnable() {
			public void run() {
				// strDistID is sent for both txtBr and txtKg; with salesman S01 and distributor D1
				// this gives txtSr=S01&txtBr=D1&txtKg=D1.
				String sURL = "txtSr=" + GblVariabel.strSlsNo + "&txtBr=" + GblVariabel.strDistID + "&txtKg=" + GblVariabel.strDistID + "";

				String sURL1 = "";
				// A null or empty configured address falls back to the built-in host; otherwise
				// the address is trimmed before the script name is added, so " base " becomes
				// "base/GetStock.php?".
				if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
					sURL1 = "http://sfa.example/GetStock.php?";
				} else {
					sURL1 = GblVariabel.gWebAdd.toString().trim() + "/GetStock.php?";
				}

				// ambil json dari server
				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(sURL1 + sURL);
				
				BasicHttpParams httpParameters = new BasicHttpParams();
				// Set the timeout in milliseconds until a connection is established.
				int timeoutConnection = 10000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT) 
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 10000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				
				// The database update runs inside the job on the worker thread, so it finishes
				// before the progress dialog is dismissed and the result is shown.
				if (GblVariabel.gObjJson != null) {
					sStsJson = true;
					sInsertDataMaster();
				} else {
					sStsJson = false;
				}
			}
		}, R.string.msg_connecting);
	}

	/**
	 * Posts to the main thread because the progress dialog must be created there; the job itself
	 * then runs on a new thread.
	 */
	private void doJobGetMaster(final Runnable job, final int msgId) {
		mHandler.post(new Runnable() {
			public void run() {
				// Show acquiring dialog
				final ProgressDialog dialog = ProgressDialog.show(Master.this, "Please wait",
						"Synchronize data...");
				new Thread() {
					public void run() {
						try {
							job.run();
						} finally {
							dialog.dismiss();
								
							mHandler.post(new Runnable() {
								public void run() {
									// Message choice: no JSON gives "Service Unavailable"; JSON
									// with a successful write gives success; JSON with an empty
									// array or a parse or database failure gives "Update stock
									// failed".
									if (!sStsJson) {
										showConfirmInsertData("Service Unavailable");
									} else {
										if (sStsInsertDataMaster) {
											showConfirmInsertData("Success update stock");
										} else {
											showConfirmInsertData("Update stock failed");
										}
									}
								}
							});
						}
					}
				}.start();
			}
		});
	}

	private void sInsertDataMaster() {
		// Reset first, so any exception swallowed below leaves the outcome as failed.
		sStsInsertDataMaster = false;
		
		try {
			Obj_EMASTER ObjMstStok = new Obj_EMASTER();
			
			JSONArray ObjJsonFaktur = GblVariabel.gObjJson.getJSONArray("fstock");
			JSONObject ObjJsonDetil = null;

			// Each element updates one FMASTER row by PCODE; a PCODE with no matching row changes
			// nothing. Rows are written one at a time, so if the second of three elements lacks
			// STOCK, the first stays updated and the flag stays false.
			for(int i=0; i < ObjJsonFaktur.length(); i++) {
				ObjMstStok = new Obj_EMASTER();
				ObjJsonDetil = ObjJsonFaktur.getJSONObject(i);
				
				ObjMstStok.setPCode(ObjJsonDetil.getString("PCODE"));
				ObjMstStok.setXStock(ObjJsonDetil.getString("XSTOCK"));
				ObjMstStok.setQtyJual(ObjJsonDetil.getLong("STOCK"));
				App.getDatabase().execSQL("UPDATE FMASTER SET STOCK = ?, XSTOCK = ? WHERE PCODE = ?",
						new Object[]{ObjMstStok.getQtyJual(), ObjMstStok.getXStock(), ObjMstStok.getPCode()});
			}

			// An empty fstock array writes nothing and reports failure.
			if (ObjJsonFaktur.length() > 0) {
				sStsInsertDataMaster = true;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Info dialog whose single OK button only closes it; it is called from the main thread through
	 * mHandler.
	 */
	private void showConfirmInsertData(String sMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Information");
		builder.setMessage(sMessage);
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		builder.show();
	}

	private void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.transfer48);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Do you want update stock ?");
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Only the Yes button starts the sync; No just closes the dialog.
						sGetMaster();
					}
				});
		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		builder.show();
	}

	/**
	 * Builds a new row on every call and ignores convertView, taking the text and icon at the same
	 * index.
	 */
	public class MenuAdapter extends ArrayAdapter {

		public MenuAdapter() {
			super(Master.this, R.layout.itemmenu, menuItems);
		}
	
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater 	= getLayoutInflater();
			View row                    = inflater.inflate(R.layout.itemmenu, parent, false);
			TextView title              = (TextView) row.findViewById(R.id.TextView01);
			ImageView icon              = (ImageView) row.findViewById(R.id.ImageView01);
			title.setText(menuItems[position]);
			icon.setImageResource(iconItems[position]);
			return row;
		}
	}

	/**
	 * Appends the price list line by line: a fixed header block, then two lines per product, then
	 * the print timestamp.
	 */
	private void printTextHarga() {
		GblVariabel.LstPrintDatamax.add("PT. CONTOH NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("               HARGA JUAL PRODUK                ");
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND             GROUP                    PRICE");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		Obj_EMASTER objData = new Obj_EMASTER();
		ArrayList<Obj_EMASTER> lstData = new ArrayList<Obj_EMASTER>();
		lstData = objData.getDataListStock();
		// Products come from getDataListStock; each product gets its name line followed by one
		// line with its Z1, Z2 and Z5 prices.
		for(Obj_EMASTER rec:lstData)
		{
			GblVariabel.LstPrintDatamax.add(rec.getPCodeName());
			
			Obj_EPRICE objPrc = new Obj_EPRICE();
			ArrayList<Obj_EPRICE> lstPric = new ArrayList<Obj_EPRICE>();
			lstPric = objPrc.getDataList(rec.getPCode());
			
			// A price group with no entry prints as 0; if a group appears more than once, the last
			// entry wins.
			double dlRetail = 0;
			double dlRetail2 = 0;
			double dlRetail5 = 0;
			for(Obj_EPRICE recPrc:lstPric)
			{
				if (recPrc.getGHarga().equals("Z1")) {
					dlRetail = recPrc.getSellPrice1();
				}
				
				if (recPrc.getGHarga().equals("Z2")) {
					dlRetail2 = recPrc.getSellPrice1();
				}
				if (recPrc.getGHarga().equals("Z5")) {
					dlRetail5 = recPrc.getSellPrice1();
				}
				
				
			}
			GblVariabel.LstPrintDatamax.add("    Z1 : " + GblFunction.toCurrency(dlRetail) 
											+ "    Z2 : " + GblFunction.toCurrency(dlRetail2)
											+ "    Z5 : " + GblFunction.toCurrency(dlRetail5));
		}
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		// format: yyyy-MM-dd HH:mm:ss -> dd/MM/yyyy HH:mm:ss
		String sDatetime1 = GblFunction.getDateTime1();
		// Expects exactly one space and two dashes in the timestamp; a value in any other shape
		// makes the index lookups throw.
		String[] sDatetime2 = sDatetime1.split(" ");
		String sDate = sDatetime2[0];
		String[] s1 = sDate.split("-");
		String sDate1 = s1[2] + "/" + s1[1] + "/" + s1[0];
		String sTime = sDatetime2[1];
		
		
		String sTgl = "PrintDate : " + sDate1 + " " + sTime; 
		GblVariabel.LstPrintDatamax.add(sTgl);
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Disable Back Button
	 */
	@SuppressWarnings("deprecation")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Returning true consumes camera, call, back and home. Every other key returns false
	    // without calling the superclass handler.
	    if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
	    	return true;
	    }
	    
	    if ((keyCode == KeyEvent.KEYCODE_CALL)) {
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
