/*
 * Lists focus products and lets the user filter them by product line and by code or name, then
 * open the detail screen for one. onCreate loads the full focus list and fills both spinners. The
 * search button replaces lstProduct with a filtered query and rebuilds the grid. Tapping a row
 * asks for confirmation, then passes the chosen code and its TYPEOUT through GblVariabel before
 * starting ProductDetail. Exit clears that TYPEOUT, updates the presentation-focus flag for the
 * current customer and closes. Back and several hardware keys are swallowed, so the exit button is
 * the way out.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_ETYPEOUT;
import com.solbetra.helper.Translate;
import com.solbetra.master.ProductDetail;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductFocus extends Activity{
	ArrayList<Obj_ETYPEOUT> proTypeOut;
	Obj_ETYPEOUT ObjTypeOut;
	private Obj_EMASTER objProduct;
	private ArrayList<Obj_EMASTER> lstProduct;
	String sPrLineName;
	String sPrLine;
	
	EditText txtKeyWord;
	ListView lstView;
	Spinner spnSearchBy;
	Spinner spnProductLine;
	String[] lstPrLine;
	
	/**
	 * Number of product-line entries. Zero means the product-line spinner has no item to read, so
	 * the search does not query.
	 */
	int sizePrlinTypeOut;
	/**
	 * BtnSearch_Click compares the selected text with "Product Id", so changing that label here
	 * also means changing the comparison.
	 */
	String[] lstKeys = {"Product Id", "Product Name"};
	
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	SimpleAdapter adpGridView;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 	    setContentView(R.layout.info_product_focus);

 	    InitControl();
 	    ObjTypeOut = new Obj_ETYPEOUT();
 	   
 	    objProduct = new Obj_EMASTER();
 	    lstProduct = new ArrayList<Obj_EMASTER>();
 	    lstProduct = objProduct.getDataListnFocus();
 	    
 	   sizePrlinTypeOut= 0;
 	    FillSpinner();
 	   FillGrid();
    }
	  
	private void InitControl(){
	    spnSearchBy = (Spinner) findViewById(R.id.spinner1);
	    spnProductLine = (Spinner) findViewById(R.id.spinner2);
	    txtKeyWord = (EditText) findViewById(R.id.editText1);
	    lstView = (ListView) findViewById(R.id.listView1);
	    
	    txtKeyWord.setText("");
	    
	}
	
	private void FillSpinner(){
		ArrayList<Obj_ETYPEOUT> proTypeOut = ObjTypeOut.getDataList();
		// One spinner item per TYPEOUT row, each shaped "type - typename". BtnSearch_Click takes
		// the code back out of this shape.
		lstPrLine = new String[proTypeOut.size()];
		sizePrlinTypeOut = proTypeOut.size();
		for(int i=0;i<proTypeOut.size();i++){
			sPrLine = proTypeOut.get(i).getType();
			sPrLineName = proTypeOut.get(i).getTypeName();
			lstPrLine[i] = sPrLine+" - "+sPrLineName;
		}
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstPrLine);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnProductLine.setAdapter(dataAdapter);
		
		dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSearchBy.setAdapter(dataAdapter);
	}
	
	public void BtnSearch_Click(View view){
		// The list is cleared before either branch. With no product lines, the grid is rebuilt
		// empty next to the toast.
		lstProduct.clear();
		if(!(sizePrlinTypeOut == 0) ){
			// Items read "type - name". The code is the text before the " - " separator, trimmed and
			// with spaces removed. For example, "A 1 - Drinks" gives "A1".
			String sPrLine = spnProductLine.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
			String skeyWord = txtKeyWord.getText().toString();
			// "Product Id" selects the code query. Any other choice uses the
			// getDataListnFocusByPCodeName query with the same keyword and line.
			if(spnSearchBy.getSelectedItem().toString().equals("Product Id"))
				lstProduct = objProduct.getDataListnFocusByPCode(skeyWord,sPrLine);
			else 
				lstProduct = objProduct.getDataListnFocusByPCodeName(skeyWord,sPrLine);
			FillGrid();
		}else{  
			Toast.makeText(getBaseContext(), "Product not found", Toast.LENGTH_SHORT).show();
			FillGrid();
		}
	}
	
	 public void FillGrid() {
	    	lstGrid = new ArrayList<HashMap<String, String>>();
	    	// Every product gets a row in order, so a row position equals the product's index in
	    	// lstProduct, which confirmDialog relies on.
	    	for (int i = 0; i < lstProduct.size(); i++) {
	    		mapGrid = new HashMap<String, String>();
	    		Obj_EMASTER obj = lstProduct.get(i);
	    		mapGrid.put("PCode", obj.getPCode());
		    	mapGrid.put("PCodeName", obj.getPCodeName());
		    	lstGrid.add(mapGrid);
	    	      	
	    	}
	    	 // Only the product name is bound to the row. PCode sits in the map without being
	    	 // displayed.
	    	 adpGridView =new SimpleAdapter(this, lstGrid,
	        		R.layout.row_record_old,
	                new String[]{"PCodeName"},
	                new int[]{R.id.textView1});
	    	lstView.setAdapter(adpGridView);
	    	lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    	@Override
		    	public void onItemClick(AdapterView<?> parent, View view,
		    			int iIndex, long id) {
		    		confirmDialog(iIndex);
		    		
		    	}
		    });

	    }
	    
	    public void confirmDialog(final int iIndex) {

			AlertDialog.Builder  builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.product);
			builder.setTitle(Translate.translateObject.getConfirmation());
			String sPCode = lstProduct.get(iIndex).getPCode();
			String sPCodeName = lstProduct.get(iIndex).getPCodeName();
			// GblVariabel.gTypeOutFocus is set as soon as the dialog opens, even if the user then
			// answers No.
			GblVariabel.gTypeOutFocus="";
			GblVariabel.gTypeOutFocus = lstProduct.get(iIndex).getTYPEOUT();
			builder.setMessage("View Product : " + sPCode+" - "+sPCodeName+" ?");
			builder.setPositiveButton(Translate.translateObject.getYes(),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent i = new Intent();
							// The chosen code is handed over through the shared
							// GblVariabel.strPCode, not through intent extras.
							GblVariabel.strPCode = lstProduct.get(iIndex).getPCode();
							i.setClass(getBaseContext(), ProductDetail.class);
							startActivity(i);
						}
					});
			builder.setNegativeButton(Translate.translateObject.getNo(),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder.show();
		}
	    
	    public void BtnExit(View view){
	    	// Clears the focus TYPEOUT so it does not carry over after this screen closes.
	    	GblVariabel.gTypeOutFocus = "";
	    	Obj_EFLAG_INPUT objEFlag =new Obj_EFLAG_INPUT( );
	    	objEFlag.UpdatedataPRESENTATION_FOCUS(GblVariabel.strCustNo);
	    	finish();
	    }
	    
	    @Override
	    protected void onResume() {
	         super.onResume();
	    	
	    }

	    // Swallows the camera, call, back and home keys; other keys are left unhandled
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		    if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
		    	return true;
		    }
		    else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
		    	return true;
		    }
		    else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				return true;
		    }
		    else if ((keyCode == KeyEvent.KEYCODE_HOME)) {
				return true;
		    }
		    return false;
		}
	    	   
	 
}
