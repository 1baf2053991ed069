/*
 * Shows the POP items for the current customer as a checkable list, and saves for each item a
 * visibility record with a selected flag (RS), a photo name or a scanned barcode. onResume loads
 * the item list for GblVariabel.gTypeOut and "POP". FillGrid merges it with the stored records and
 * binds a ProductAdapterPicos. The row views start the camera or scanner with request code 0, and
 * onActivityResult stores the result against the item code that the row put in
 * GblVariabel.gProjectPathFoto. BtnSubmit saves every row's RS and then calls CekValid, which must
 * pass before the input is flagged and the screen closes. The static GblVariabel fields
 * gStsEditVisPop, gCapOrAdditional and gProjectCekCamera carry state between this activity and the
 * row views.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EREASON_VISPOP;
import com.solbetra.entity.Obj_EVISIBILITY_POP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Pop extends Activity {

	private ProductAdapterPicos prodAdapter;
	/**
	 * Rebuilt from scratch by FillGrid on every onResume, so row objects never outlive one display
	 * of the list.
	 */
	private ArrayList<ProductPicos> lstProdOrder;
	Obj_EREASON_VISPOP ObjReasonPop;
	Obj_EVISIBILITY_POP objVisPop;
	/**
	 * Holds the adapter's own selection list, not a copy.
	 */
	List<ProductPicos> lstSelectProdOrder;

	ListView lstView;
	ArrayList<Obj_EREASON_VISPOP> lstReasonPop;
	ArrayList<Obj_EVISIBILITY_POP> lstVisPop;
	String sFotoName;
	protected String _path;
	
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picos_pop);
		
		// With gMenuVis false, ProductAdapterPicos builds ProductAdapterViewPicos rows rather than
		// the multiple-choice variant.
		GblVariabel.gMenuVis=false;
		
		lstView = (ListView) findViewById(R.id.ListView01);
		
		// True means nothing unsaved, so BtnExit just finishes. A capture or a failed CekValid
		// sets it false.
		GblVariabel.gStsEditVisPop = true;
		
	}
	
	/**
	 * For each item it loads the stored record for item code, customer and "POP". If there is no
	 * record (CUSTNO null or empty), RS is forced to "N" so the box starts unchecked. Otherwise
	 * the stored RS is copied unless it is null, in which case the ProductPicos default is kept.
	 * The item's BAR/SIG/CAP/CAP_ADDITIONAL flags are copied so the row knows which capture
	 * actions to offer.
	 */
	private void FillGrid(ArrayList<Obj_EREASON_VISPOP> x) {
		lstProdOrder = new ArrayList<ProductPicos>();

		for (Obj_EREASON_VISPOP obj : x) {
			ProductPicos prodOrder = new ProductPicos();
			prodOrder.setStrProdId(obj.getKODE());
			prodOrder.setStrProdName(obj.getKET());
			
			Obj_EVISIBILITY_POP objVis = new Obj_EVISIBILITY_POP();
			objVis.getData(obj.getKODE(), GblVariabel.strCustNo, "POP");
			if (objVis.getCUSTNO() == null || objVis.getCUSTNO().equals("")) {
				prodOrder.setStrRS("N");
			}else{
				if (objVis.getRS() != null) {
					prodOrder.setStrRS(objVis.getRS());
				}
			}
			// The stored photo name; the row hides its photo icon when this is null or empty.
			prodOrder.setIsiCAP(objVis.getCAP());
			prodOrder.setFlag_Bar(obj.getBAR());
			prodOrder.setFlag_Sig(obj.getSIG());
			prodOrder.setFlag_Cap(obj.getCAP());
			prodOrder.setFlag_CapAdditinal(obj.getCAP_ADDITIONAL());
			lstProdOrder.add(prodOrder);
		}

		prodAdapter = new ProductAdapterPicos(this, lstProdOrder);
		lstView.setAdapter(prodAdapter);
	}
	
	public void BtnSubmit(View v) {
		boolean sts = true;
		// ProductAdapterViewPicos rows add their product to this list whether checked or not, so
		// with those rows it is empty only when no row has been built yet.
		if (prodAdapter.getSelectedProd().size() == 0) {
			sts = false;
			GblFunction.showDialog(v,
					Translate.translateObject.getWarning(),
					"Detail belum ada yang dipilih",
					R.drawable.alert);
		}
		if (sts) {
			lstSelectProdOrder = prodAdapter.getSelectedProd();
			// Every listed row is saved, checked ("Y") or not ("N"). An empty KODE after getData
			// means no stored record, so the row is inserted; otherwise it is updated with the
			// same fields.
			for (ProductPicos obj1 : lstSelectProdOrder) {
				objVisPop = new Obj_EVISIBILITY_POP();
				objVisPop.getData(obj1.getStrProdId(),GblVariabel.strCustNo, "POP");
				if (objVisPop.getKODE()==null || objVisPop.getKODE().equals("")) {
					objVisPop.setKODE(obj1.getStrProdId());
					objVisPop.setCUSTNO(GblVariabel.strCustNo);
					objVisPop.setTYPE("POP");
					objVisPop.setRS(obj1.getStrRS());
					objVisPop.CreateData();
				}else{
					objVisPop.setKODE(obj1.getStrProdId());
					objVisPop.setCUSTNO(GblVariabel.strCustNo);
					objVisPop.setTYPE("POP");
					objVisPop.setRS(obj1.getStrRS());
					objVisPop.UpdateData();
				}
				
			}
		}
		
		// CekValid reads the stored records, so it must run after the loop above has written the
		// current RS values.
		if (sts && CekValid()) { 

			Obj_EFLAG_INPUT obj = new Obj_EFLAG_INPUT();
			obj.UpdatedataMERCHANDISE_VISPOP(GblVariabel.strCustNo);
			
			finish();
		}
	}
	
	/**
	 * Same insert-or-update as BtnSubmit, but it forces RS to "Y", so capturing a photo or barcode
	 * for an item marks it selected. The onResume that follows the capture then shows it checked.
	 */
	private void sSave(String kode){
		objVisPop = new Obj_EVISIBILITY_POP();
		objVisPop.getData(kode,GblVariabel.strCustNo, "POP");
		if (objVisPop.getKODE()==null || objVisPop.getKODE().equals("")) {
			objVisPop.setKODE(kode);
			objVisPop.setCUSTNO(GblVariabel.strCustNo);
			objVisPop.setTYPE("POP");
			objVisPop.setRS("Y");
			objVisPop.CreateData();
		}else{
			objVisPop.setKODE(kode);
			objVisPop.setCUSTNO(GblVariabel.strCustNo);
			objVisPop.setTYPE("POP");
			objVisPop.setRS("Y");
			objVisPop.UpdateData();
		}
	}
	
	/**
	 * Goes through the stored POP records of the customer and stops at the first selected (RS "Y")
	 * one that lacks a required capture. A missing CAP when MCAP is "Y" is checked before a
	 * missing BAR when MBAR is "Y". For example, MCAP "Y", CAP null and RS "Y" gives the photo
	 * warning and false, while the same record with RS "N" is skipped. The warning names the item
	 * by its KET, or by its KODE when no KET is found.
	 */
	boolean CekValid(){
		objVisPop = new Obj_EVISIBILITY_POP();
		lstVisPop = new ArrayList<Obj_EVISIBILITY_POP>();
		lstVisPop=objVisPop.getDataListWithReason(GblVariabel.strCustNo, "POP");

		for (Obj_EVISIBILITY_POP ins : lstVisPop) {
			if (ins.getMCAP()!=null) {
				if (ins.getMCAP().equals("Y")) {
					if (ins.getCAP()==null || ins.getCAP().equals("")) {
						if (ins.getRS()!=null) {
							if (ins.getRS().equals("Y")) {
								
								ObjReasonPop = new Obj_EREASON_VISPOP();					
								ObjReasonPop.getData(ins.getKODE(), GblVariabel.gTypeOut, "POP");
								if (ObjReasonPop.getKET()!=null) {
								GblFunction.showDialog1(this,
										Translate.translateObject.getWarning(),
										"Foto belum di ambil untuk : "+ObjReasonPop.getKET(),
										R.drawable.alert);
								}else{
									GblFunction.showDialog1(this,
											Translate.translateObject.getWarning(),
											"Foto belum di ambil untuk : "+ins.getKODE(),
											R.drawable.alert);
								}
								// Leaving gStsEditVisPop false sends a later BtnExit down its
								// discard-or-warn path.
								GblVariabel.gStsEditVisPop=false;
								return false;								
							}
						}						
					}
				}
			}
			if (ins.getMBAR()!=null) {
				if (ins.getMBAR().equals("Y")) {
					if (ins.getBAR()==null || ins.getBAR().equals("")) {
						if (ins.getRS()!=null) {
							if (ins.getRS().equals("Y")) {
								
								ObjReasonPop = new Obj_EREASON_VISPOP();					
								ObjReasonPop.getData(ins.getKODE(), GblVariabel.gTypeOut, "POP");
								if (ObjReasonPop.getKET()!=null) {
								GblFunction.showDialog1(this,
										Translate.translateObject.getWarning(),
										"Barcode belum di ambil untuk : "+ObjReasonPop.getKET(),
										R.drawable.alert);
								}else{
									GblFunction.showDialog1(this,
											Translate.translateObject.getWarning(),
											"Barcode belum di ambil untuk : "+ins.getKODE(),
											R.drawable.alert);
								}
								GblVariabel.gStsEditVisPop=false;
								return false;	
							}
						}						
					}
				}
			}
			
		}
		
		GblVariabel.gStsEditVisPop=true;
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera and scanner both use request code 0, and gProjectCekCamera, set by the row before
		// launching, tells them apart. The file name is built even for barcode and cancelled
		// results.
		if (requestCode==0) {
			if (GblVariabel.gCapOrAdditional == true) {
				// Name pattern: POP_<dist>_<sales>_<customer>_<item code>_<date text>_R.jpg for a
				// regular photo, with _A instead of _R for an additional one.
				sFotoName = "POP"+"_"+ GblVariabel.strDistID + "_"+ GblVariabel.strSlsNo + "_"+ GblVariabel.strCustNo + "_"+ GblVariabel.gProjectPathFoto + "_"+ GblFunction.getDateTimeYYYYMMDDnow() + "_R" + ".jpg";
			}else{
				sFotoName = "POP"+"_"+ GblVariabel.strDistID + "_"+ GblVariabel.strSlsNo + "_"+ GblVariabel.strCustNo + "_"+ GblVariabel.gProjectPathFoto + "_"+ GblFunction.getDateTimeYYYYMMDDnow() + "_A" + ".jpg";
			}
			_path = Environment.getExternalStorageDirectory()+ "/EskaMobile/FotoSurvey/" + sFotoName;
			// Camera result
			if (requestCode == 0 && resultCode == RESULT_OK
					&& GblVariabel.gProjectCekCamera) {
				// With no output URI in the capture intent, ACTION_IMAGE_CAPTURE returns only a
				// small thumbnail Bitmap in the "data" extra, and that thumbnail is what gets
				// written.
				Bitmap bp = (Bitmap) data.getExtras().get("data");
				{
					ContentValues value = new ContentValues();
					value.put(Images.Media.TITLE, "title");
					value.put(Images.ImageColumns.BUCKET_ID, "test");
					value.put(Images.Media.DESCRIPTION, "Survey");
					value.put(Images.Media.MIME_TYPE, "image/jpeg");
					Uri uri = Uri.fromFile(new File(_path));
					try {
						OutputStream outStream = Pop.this
								.getContentResolver()
								.openOutputStream(uri);
						// Saved as JPEG at quality 50 to the file under _path.
						bp.compress(Bitmap.CompressFormat.JPEG, 50,
								outStream);
						outStream.close();
						bp.recycle();
						
						// Runs first so a record with RS "Y" exists, because the photo update
						// below works from a fresh object holding only the photo name, KODE,
						// CUSTNO and TYPE.
						sSave(GblVariabel.gProjectPathFoto);
						// The regular photo goes to CAP and the additional photo to
						// CAP_ADDITIONAL. CekValid checks only CAP, so an additional photo does
						// not satisfy a required photo.
						if (GblVariabel.gCapOrAdditional == true) {
							objVisPop = new Obj_EVISIBILITY_POP();
							objVisPop.setCAP(sFotoName);
							objVisPop.setKODE(GblVariabel.gProjectPathFoto);
							objVisPop.setCUSTNO(GblVariabel.strCustNo);
							objVisPop.setTYPE("POP");
							objVisPop.UpdateDataFoto();	
						}else{
							objVisPop = new Obj_EVISIBILITY_POP();
							objVisPop.setCAP_ADDITIONAL(sFotoName);
							objVisPop.setKODE(GblVariabel.gProjectPathFoto);
							objVisPop.setCUSTNO(GblVariabel.strCustNo);
							objVisPop.setTYPE("POP");
							objVisPop.UpdateDataFotoAdditional();								
						}

						GblVariabel.gStsEditVisPop=false;

					} catch (IOException e) {
						Toast.makeText(this, "Foto gagal disimpan: " + e.getMessage(),
								Toast.LENGTH_LONG).show();
					}
				}
			} else if (resultCode == RESULT_CANCELED) {
				Toast toast = Toast.makeText(this,
						"Scan was Cancelled!", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			} else if (requestCode == 0 && resultCode == RESULT_OK
					&& !GblVariabel.gProjectCekCamera) {
				// Barcode scan result
				String contents = data.getStringExtra("SCAN_RESULT");
				String format = data
						.getStringExtra("SCAN_RESULT_FORMAT");

				// The ZXing scanner returns its text in SCAN_RESULT. The item is marked selected
				// first, then its BAR column is set to that text.
				sSave(GblVariabel.gProjectPathFoto);
				objVisPop = new Obj_EVISIBILITY_POP();
				objVisPop.setBAR(contents);
				objVisPop.setKODE(GblVariabel.gProjectPathFoto);
				objVisPop.setCUSTNO(GblVariabel.strCustNo);
				objVisPop.setTYPE("POP");
				objVisPop.UpdateDataBarcode();

				Toast toast = Toast.makeText(this, "Content:"
						+ contents + " Format:" + format,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}
		}
	}
	
	/**
	 * With gStsEditVisPop true it just closes. Otherwise it closes only when the selection list is
	 * empty, deleting all visibility records of the customer; else it warns that the data is
	 * unsaved.
	 */
	public void BtnExit(View v) {
		if (!GblVariabel.gStsEditVisPop) {
			boolean sts = true;
			if (prodAdapter.getSelectedProd().size() != 0) {
				sts = false;
			}
			if (sts) {
				finish();
				// finish() does not return from this method, so the delete below still runs.
				objVisPop = new Obj_EVISIBILITY_POP();
				objVisPop.setCUSTNO(GblVariabel.strCustNo);
				objVisPop.DeleteDataAll();
			} else {
				GblFunction
						.showDialog(v, "Peringantan", "Data belum disimpan", R.drawable.alert);
			}
			
		}else{
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs again after every camera or scanner result, so the rows are rebuilt from the
		// records just written.
		ObjReasonPop=new Obj_EREASON_VISPOP();		
		lstReasonPop=new ArrayList<Obj_EREASON_VISPOP>();
		lstReasonPop=ObjReasonPop.getDataList(GblVariabel.gTypeOut, "POP");
		
		FillGrid(lstReasonPop);
		
		GblVariabel.gMenuVis=false;
		
	}
	
	/**
	 * Swallows the camera, call, back and home keys, so back does not close the screen and
	 * BtnSubmit or BtnExit is the way out.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA)
			return true;

		if (keyCode == KeyEvent.KEYCODE_CALL)
			return true;

		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;

		if (keyCode == KeyEvent.KEYCODE_HOME)
			return true;
		
		return false;
	}

}
