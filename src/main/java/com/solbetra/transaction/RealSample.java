/*
 * Shows the product samples recorded for the current customer and lets the user add samples,
 * delete them, and take a photo. The customer number comes from `GblVariabel.strCustNo`. `BtnAdd`
 * opens `BrowseProductSampleDK`, and `onResume` rebuilds the list through `FillGrid`, so rows
 * added on that screen appear on return. Tapping a row asks whether to delete that product.
 * `btnCamera` starts the camera, and `onActivityResult` writes the returned bitmap as a JPEG to
 * `_path`. `BtnExit` allows leaving only when no samples are stored or that photo file exists.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPRODUK_SAMPLE;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class RealSample extends Activity {

	Obj_ECUSTOMER_DIVISION ObjCustDiv;
	Obj_EMASTER ObjMaster;
	Obj_ETOP ObjTOP;
	private EditText txtCustNo;
	private TextView txtTgl;
	ArrayList<Obj_EORDER_H> lstOrder;
	SimpleAdapter adpGridView;
	Intent mIntent;
	private ListView lv;
	/**
	 * Only `lstKeys` gets an initial value here; `lstShipp`, `lstDiv` and `lstTOP` start as null.
	 */
	String[] lstShipp, lstDiv, lstTOP, lstKeys = { "Tunai", "Kredit" };

	ArrayList<Obj_EPRODUK_SAMPLE> lstSample;
	ArrayList<String> proLineList1, proLineListShippTo;
	private ArrayList<Obj_ETOP> lstAryTOP;
	ArrayList<Obj_ECUSTOMER_DIVISION> lstDivision;
	ArrayList<HashMap<String, String>> lstGridSample;
	HashMap<String, String> mapGrid;

	/**
	 * Acts as the data-access object for samples: `getDataList` reads a customer's rows and
	 * `DeleteBiaya` removes one by product code.
	 */
	Obj_EPRODUK_SAMPLE sample;
	/**
	 * Set to true by `btnCamera`; `onActivityResult` reads it to tell a camera result from a scan
	 * result.
	 */
	boolean sCekCamera = false;
	String _path;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.transaction_realsample);
		this.setTitle("Samples");
		// A shared global flag, reset to false every time this screen is created.
		GblVariabel.gStsExitOrder = false;
		lstSample = new ArrayList<Obj_EPRODUK_SAMPLE>();
		sample = new Obj_EPRODUK_SAMPLE();
		// With distributor `D1`, salesman `S2` and customer `C3` the name is
		// `D1-S2-C3-PSAMPLE.jpg`, so each retake for the same customer writes to the same path.
		String spath = (GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-"
				+ GblVariabel.strCustNo + "-PSAMPLE.jpg");
		_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + spath;
		initControl();
		FillForm();
	}

	private void initControl() {
		txtTgl = (TextView) findViewById(R.id.txtDate);
		txtCustNo = (EditText) findViewById(R.id.TxtCustNo);

		lv = (ListView) findViewById(R.id.listView1);
	}

	private void FillForm() {
		Obj_ECUSTMST item = (new Obj_ECUSTMST()).getData(GblVariabel.strCustNo);
		txtTgl.setText(GblVariabel.paramDat.getTransDate());
		txtCustNo.setText(GblVariabel.strCustNo + " - " + item.getCustName());
	}

	public void BtnExit(View v) {
		// The check reads storage again rather than using `lstSample`. With one or more samples
		// the photo file must exist before `finish` runs; with none the screen closes at once.
		if (sample.getDataList(GblVariabel.strCustNo).size() > 0) {
			if (new File(_path).exists()) {
				finish();
			} else {
				Toast.makeText(RealSample.this, "Belum ambil foto.", Toast.LENGTH_SHORT).show();
			}
		}else {
			finish();
		}
	}

	public void BtnAdd(View v) {
		mIntent = new Intent();
		mIntent.setClass(this, BrowseProductSampleDK.class);
		startActivity(mIntent);
	}

	/**
	 * Builds a new list and adapter from storage on every call, and re-attaches the click listener
	 * each time; it runs from `onResume` and after each delete.
	 */
	public void FillGrid() {
		lstGridSample = new ArrayList<HashMap<String, String>>();
		lstSample = sample.getDataList(GblVariabel.strCustNo);
		for (Obj_EPRODUK_SAMPLE o : lstSample) {
			mapGrid = new HashMap<String, String>();
			mapGrid.put("PCODE", o.getPCODE() + " - " + o.getPCODENAME());
			// Stored in the row map, but only the `PCODE` and `QTY` keys are bound to views below.
			mapGrid.put("PCODENAME", o.getPCODENAME());
			mapGrid.put("QTY", GblFunction.convertQty5StringToMinus(o.getXQTY()));
			lstGridSample.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGridSample,
				R.layout.row_realsample, new String[] { "PCODE", "QTY" },
				new int[] { R.id.textView1, R.id.textView2 });
		lv.setAdapter(adpGridView);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int iIndex, long arg3) {
				// The clicked position indexes `lstSample` directly, which holds because the grid
				// rows were built from that list in the same order.
				showConfirmDialog(iIndex);
			}
		});
	}

	private void showConfirmDialog(final int iIndex) {
		AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
		newDialog.setIcon(R.drawable.invoice);
		newDialog.setTitle("Konfirmasi");
		newDialog.setMessage("Hapus Produk " + lstSample.get(iIndex).getPCODE() + " ?");
		newDialog.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// Deletes by product code and customer, then reloads so the list and `lstSample`
				// match storage again.
				sample.DeleteBiaya(lstSample.get(iIndex).getPCODE(), GblVariabel.strCustNo);
				FillGrid();
			}
		});
		newDialog.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					// No action here; the dialog simply closes.
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		newDialog.show();
	}


	public void btnCamera(View view) {
		sCekCamera = true;
		// No output URI is passed, so the camera app returns only a small bitmap in the `data`
		// extra, which `onActivityResult` reads.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, 0);
	}

	protected void onResume() {
		super.onResume();
		FillGrid();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			// The photo branch needs both `RESULT_OK` and `sCekCamera`; a cancelled capture falls
			// through to the next branch.
			if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {
				Bitmap b = (Bitmap) intent.getExtras().get("data");
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, "title");
				values.put(MediaStore.Images.ImageColumns.BUCKET_ID, "test");
				values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "test Image taken");
				values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
				// The path is wrapped as a `file` URI so it can be opened through the content
				// resolver.
				Uri uriCustom = Uri.fromFile(new File(_path));
				try {
					OutputStream imageFileOS;
					imageFileOS = getContentResolver().openOutputStream(uriCustom);
					// JPEG quality 60 out of 100 keeps the file small. If the write throws, a
					// message is shown. If no file results, BtnExit keeps refusing to exit.
					b.compress(Bitmap.CompressFormat.JPEG, 60, imageFileOS);
					// The stream is closed before the bitmap is recycled, so compression has
					// finished with its pixels first.
					imageFileOS.close();
					b.recycle();
				} catch (FileNotFoundException e) {
					Toast.makeText(RealSample.this, "Gagal menyimpan foto: " + e.getMessage(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					Toast.makeText(RealSample.this, "Gagal menyimpan foto: " + e.getMessage(), Toast.LENGTH_LONG).show();
				}

			} else if (resultCode == RESULT_CANCELED) {
				Toast toast = Toast.makeText(RealSample.this,
						"Scan was Cancelled!", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			} else if (requestCode == 0 && resultCode == RESULT_OK
					&& sCekCamera == false) {

				// Reached only for a successful result while `sCekCamera` is false; it reads the
				// `SCAN_RESULT` and `SCAN_RESULT_FORMAT` extras and only shows them in a toast.
				String contents = intent.getStringExtra("SCAN_RESULT");
				String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
				Toast toast = Toast.makeText(RealSample.this, "Content:" + contents
						+ " Format:" + format, Toast.LENGTH_LONG);
				// toast setting
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}
		}
	}

	// Swallow hardware keys so the screen is only left through its buttons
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
		// All other keys return false and get the default handling.
		return false;
	}
}
