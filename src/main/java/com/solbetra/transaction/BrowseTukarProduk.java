/*
 * A product picker used when swapping products. It lists product lines in a spinner and loads the
 * products of the chosen line or keyword into a list. Tapping a product returns its code and name
 * to the caller and closes the screen. GblVariabel.gProdukDiTukar switches every lookup between
 * the stock tables and the swap tables. In the swap case, the line choices are limited to lines
 * related to the main product named by GblVariabel.strPCode, plus that product's own line. A
 * barcode scan only fills the keyword field; the search still runs from BtnSearch_Click.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EBRAND;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.master.ProductDetail;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowseTukarProduk extends Activity implements AdapterView.OnItemSelectedListener {
	ImageView jpgView;
	Spinner spnProductLine;
	EditText txtKeyWord;
	
	String [] lstPrLine;
	String[] lstKeys = { "Product Id", "Product Name"};
	
	Obj_EPRLIN ObjPrLine;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ListView lstView;
	/**
	 * 0 until FillGrid has run once; onItemSelected ignores selections while it is 0.
	 */
	int iStat;

	String sPrLine, sPrLineName;
	private ArrayList<Obj_EMASTER> lstProduct;
	ArrayList<Obj_EPRLIN> proPrLineList;
	private Obj_EMASTER objProduct;
	
	/**
	 * Product line of the main product; stays empty if that product cannot be loaded.
	 */
	String sPrlin = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_browsetukarbarang);
		InitControl();
		sPrlin = "";
		ObjPrLine = new Obj_EPRLIN();
		objProduct=new Obj_EMASTER();
        lstProduct=new ArrayList<Obj_EMASTER>();
        
        // Any failure loading the main product is ignored, leaving sPrlin empty for FillSpinner.
        try {
        	objProduct.getData(GblVariabel.strPCode);
    		if(objProduct.getPCode() != null && !objProduct.getPCode().equals("")){
    			sPrlin = objProduct.getPrLin();
    		}
		} catch (Exception e) {
		}
		
        
		FillSpinner();
		// Runs with an empty product list, so the screen opens with no rows, and sets iStat to 1.
		FillGrid();
	}

	private void InitControl()
	{
		spnProductLine =(Spinner)findViewById(R.id.spin2);
		spnProductLine.setOnItemSelectedListener(this);
		txtKeyWord = (EditText)findViewById(R.id.editText1);
		lstView = (ListView)findViewById(R.id.listView1);
		jpgView =(ImageView)findViewById(R.id.imageView1);
		
        txtKeyWord.setText("");
        iStat = 0;
  	}
	
	/**
	 * Spinner entries read "code - name", the format onItemSelected and BtnSearch_Click split on "
	 * - ".
	 */
	private void FillSpinner()
	{
		ArrayList<Obj_EPRLIN> proPrLineList = new ArrayList<Obj_EPRLIN>();
		if(GblVariabel.gProdukDiTukar){
			proPrLineList = ObjPrLine.getDataListStock();
			lstPrLine = new String[proPrLineList.size()];
			for (int i=0;i < proPrLineList.size();i++)
	    	{
				sPrLine = proPrLineList.get(i).getPrLin();
				sPrLineName = proPrLineList.get(i).getPrLinName();
				lstPrLine[i] = sPrLine+" - "+sPrLineName;
	    	}
			
		}else{
			// With two related lines the array gets three slots: the related lines at 0 and 1, and
			// the main product's own line last at index 2. With no related lines, only that own
			// line is listed.
			ArrayList<Obj_EPRLIN> proPrLineLstPro = ObjPrLine.getDataListTukarProduk(sPrlin);
			if (proPrLineLstPro.size() > 0){
				lstPrLine = new String[proPrLineLstPro.size() +1];
				for (int i=0;i < proPrLineLstPro.size();i++)
				{
					sPrLine = proPrLineLstPro.get(i).getPrLin();
					sPrLineName = proPrLineLstPro.get(i).getPrLinName();
					lstPrLine[i] = sPrLine+" - "+sPrLineName;
				}
				// Get produkline utama dari produk utama
				ObjPrLine=new Obj_EPRLIN();
				ObjPrLine.getData(sPrlin);
				if (proPrLineLstPro.size() > 0){
					lstPrLine[proPrLineLstPro.size()] = sPrlin+" - "+ObjPrLine.getPrLinName();
					
				}
				
			}else{
				lstPrLine = new String[1];
				// Get produkline utama dari produk utama
        		ObjPrLine=new Obj_EPRLIN();
        		ObjPrLine.getData(sPrlin);
        		lstPrLine[0] = sPrlin+" - "+ObjPrLine.getPrLinName();
			}

		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstPrLine);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnProductLine.setAdapter(adapter);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Loads all products of the chosen line, from stock or swap data according to
		// gProdukDiTukar, and redraws the list.
		if(iStat != 0){
			lstProduct.clear();		
			// Spinner items read "code - name". The text before the " - " separator is taken as the
			// code, with all spaces removed, so "A 1 - Foo" becomes "A1".
			String sPrLine = lstPrLine[position].toString().split(" - ")[0].trim().replace(" ", "");
			if(GblVariabel.gProdukDiTukar){
				lstProduct=objProduct.getDataListByPCodenPrLineStock("", sPrLine);
			}else{
				lstProduct=objProduct.getDataListByPCodenPrLine("", sPrLine);
			}
			FillGrid();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	
		
	}
	/**
	 * Keyword search. In stock mode it searches every line by passing an empty line code.
	 * Otherwise it is limited to the line selected in the spinner.
	 */
	public void BtnSearch_Click(View view)
	{
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		lstProduct.clear();
		
		String sPrLine = spnProductLine.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		if(GblVariabel.gProdukDiTukar){
			lstProduct=objProduct.getDataListByPCodenPrLineStock(txtKeyWord.getText().toString(), "");
		}else{
			lstProduct=objProduct.getDataListByPCodenPrLine(txtKeyWord.getText().toString(), sPrLine);
		}
    	FillGrid();

	}
	/**
	 * Rows are built in the same order as lstProduct, so a clicked row position indexes lstProduct
	 * directly. Only PCodeName is shown.
	 */
	public void FillGrid()
	{
		lstGrid = new ArrayList<HashMap<String, Object>>();
		Obj_EMASTER Em;
		for (int i = 0; i < lstProduct.size(); i++)
        {
            mapGrid = new HashMap<String, Object>();
            Em = lstProduct.get(i);
            Obj_EBRAND eb = new Obj_EBRAND();
            mapGrid.put("PCode", Em.getPCode());
            mapGrid.put("PCodeName", Em.getPCodeName());
            
            lstGrid.add(mapGrid);
        }
		adpGridView=new SimpleAdapter(this, lstGrid, R.layout.row_record_old,
				new String[] {  "PCodeName"}, 
                new int[]     {  R.id.textView1});
		adpGridView.setViewBinder(mViewBinder);
		lstView.setAdapter(adpGridView);
		
		// Returns the chosen product as "Code" and "Desc" extras with RESULT_OK and closes the
		// picker.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener(){;
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
			{
				Intent i = new Intent();
				i.putExtra("Code", lstProduct.get(position).getPCode());
				i.putExtra("Desc", lstProduct.get(position).getPCodeName());
				setResult(RESULT_OK,i);
				finish();
			
			}});
		
		iStat=1;
	}
	/**
	 * Draws a Drawable into ImageView targets. Returning false for other views lets SimpleAdapter
	 * apply its default binding, such as text for text views.
	 */
	private final SimpleAdapter.ViewBinder mViewBinder = new SimpleAdapter.ViewBinder() {

        public boolean setViewValue(View view, Object data,
                String textRepresentation) {

            if( view instanceof ImageView ) {
                ImageView iv = (ImageView) view;
                iv.setImageDrawable((Drawable) data);
                return true;
            }else
                return false;
        }
    };
	
	

	
	/**
	 * Asks whether to view the product at iIndex. Yes stores its code in GblVariabel.strPCode and
	 * opens ProductDetail; No only closes the dialog.
	 */
	public void confirmDialog(int iIndex) {
      	// Copied into a final local so the Yes listener can read the index.
      	final int iCurrentIndex = iIndex;
      	
      	AlertDialog.Builder builder = new AlertDialog.Builder(this);
      	builder.setIcon(R.drawable.product);
      	builder.setTitle(Translate.translateObject.getConfirmation());
         builder.setMessage("View Product : "+lstProduct.get(iIndex).getPCode()+" - "+lstProduct.get(iIndex).getPCodeName()+" ?");
         builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
             Intent i = new Intent();
          	 GblVariabel.strPCode=lstProduct.get(iCurrentIndex).getPCode();
             i.setClass(getBaseContext(), ProductDetail.class);
             startActivity(i);

             }
         });

        
         builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
               		
             }
         });
        
         builder.show();
 }
	public void  BtnExit(View view)
	{
		finish();
	}
	/**
	 * Camera, call, back and home keys are consumed, so Back does not close this screen; leaving
	 * is through BtnExit or a product pick. Other keys return false without the superclass
	 * handler.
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
	boolean sCekCamera;
	/**
	 * Starts an external QR scan with request code 0. sCekCamera is reset to false so
	 * onActivityResult handles the successful result.
	 */
	public void BtnBarcode(View v)
	{
		sCekCamera = false;
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		startActivityForResult(intent, 0);
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	
	}
	
@Override
public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	// This reduces to requestCode 0, unless resultCode is RESULT_OK while sCekCamera is true.
	if (requestCode == 0 && (requestCode != 0 || resultCode != RESULT_OK || !sCekCamera)) {
		// A cancelled scan only shows a toast. A successful one puts SCAN_RESULT into the keyword
		// field and shows its content and format.
		if (resultCode == RESULT_CANCELED) {
			Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP, 25, 400);
			toast.show();
		} else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {
			String scanResult = intent.getStringExtra("SCAN_RESULT");
			String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
			
			txtKeyWord.setText(scanResult);
			
			Toast toast = Toast.makeText(this, "Content:" + scanResult + " Format:" + format, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP, 25, 400);
			toast.show();
		}
	}
}
	
}
