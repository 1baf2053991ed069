/*
 * Lists products for loading into a stock van and marks each product already present in the
 * current stock-van document. The list is filtered either by a product line picked in the spinner
 * or by a typed keyword. onCreate wires the controls, fills the spinner from the Obj_EPRLIN list
 * and calls FillGrid once on the still-empty lstProduct, which sets iStat so later spinner
 * selections reload. Spinner selection and BtnSearch_Click both replace lstProduct through
 * ObjMaster and redraw the grid. Tapping a row stores that product's master record in
 * GblVariabel.fmaster and opens BrowseProductStockVan_Detail, which reads it together with
 * GblVariabel.strTglKirimStockVan and strDocNo.
 */
package com.solbetra.stockvan;

import android.app.Activity;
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

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowseProductStockVan extends Activity implements AdapterView.OnItemSelectedListener {
	Obj_EPRLIN ObjPrLine;
	Spinner spnProductLine;
	String sPrLine,sPrLineName;
	String[] lstPrLine;
	
	EditText TxtKeyWord;
	
	Obj_EMASTER ObjMaster;
	/**
	 * Holds the current results; grid rows are built from it in the same order, so a row position
	 * in onItemClick indexes straight into it.
	 */
	private ArrayList<Obj_EMASTER> lstProduct;
	ArrayList<Obj_EPRLIN> proPrLineList;
	
	ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	/**
	 * Stays 0 until FillGrid has run once; onItemSelected ignores selections while it is 0.
	 */
	int iStat;
	Obj_ESTOCKVAN_D ObjStockVan;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.stockvan_browse_product2);
            iStat=0;
            initControl();
            ObjStockVan=new Obj_ESTOCKVAN_D();
            ObjPrLine = new Obj_EPRLIN();
            ObjMaster=new Obj_EMASTER();
            lstProduct=new ArrayList<Obj_EMASTER>();
            proPrLineList= new ArrayList<Obj_EPRLIN>();
            
            FillSpinner();
            FillGrid();
    }
	
	private void initControl(){
		spnProductLine=(Spinner)findViewById(R.id.Spinner02);
		spnProductLine.setOnItemSelectedListener(this);
		
		TxtKeyWord=(EditText)findViewById(R.id.EditText02);
		
		lstView=(ListView)findViewById(R.id.listView1);
	}
	
	String sPCode;
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
	    long arg3) {
		if(iStat!=0){
			lstProduct.clear();
	    	// Items read "PRLIN - name". The part before the " - " separator is taken and all spaces are
	    	// removed, so "A 01 - Food" becomes "A01".
	    	String strPrLine=lstPrLine[arg2].toString().split(" - ")[0].trim();
	    	strPrLine=strPrLine.replace(" ", "");
	    	// A product-line filter is sent with an empty keyword; BtnSearch_Click does the
	    	// reverse.
	    	lstProduct=ObjMaster.getDataListByPCodenPrLineStockWH("",strPrLine);
			FillGrid();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
			
	}
	
	public void BtnSearch_Click(View v){
		lstProduct.clear();
		lstProduct=ObjMaster.getDataListByPCodenPrLineStockWH(TxtKeyWord.getText().toString(),"");
		FillGrid();
	}
	
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for(int i=0;i<lstProduct.size();i++){
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER ObjProd = new Obj_EMASTER();
			// Each row reloads the master record by code, so name and warehouse stock come from
			// that lookup rather than from the list entry.
			ObjProd.getData(lstProduct.get(i).getPCode());
			
			ObjStockVan=new Obj_ESTOCKVAN_D();
			// A detail row is looked up for the current delivery date, document number and code; a
			// non-empty PCode means the product is already in the document, and the row gets the
			// check icon.
			ObjStockVan.getData(GblVariabel.strTglKirimStockVan,GblVariabel.strDocNo,ObjProd.getPCode());
			
			if(!(ObjStockVan.getPCode()==null || ObjStockVan.getPCode().equals(""))){
				mapGrid.put("icon", R.drawable.check);
			}
			
			mapGrid.put("PCode", ObjProd.getPCode());
			mapGrid.put("PCodeName", ObjProd.getPCodeName());
			
			// These columns are bound to the row layout but are always left blank here.
			mapGrid.put("Stock","");
			mapGrid.put("HisStock", "");
			mapGrid.put("Qty", "");
			mapGrid.put("StockOut", "");
			
			
			// Warehouse stock is formatted across the product's five units, passed through
			// convertQty5StringToMinus, and shown under the test key.
			String str = GblFunction.convertQty5ToString(ObjProd, ObjProd.getStockWH());
			
			mapGrid.put("test",GblFunction.convertQty5StringToMinus(str));
			
			lstGrid.add(mapGrid);
		}
		// Keys and view ids pair up by position, so PCode fills textView2 and icon fills
		// imageView1.
		adpGridView = new SimpleAdapter(this, lstGrid,R.layout.row_ro,
				new String[]{"PCode","PCodeName","Stock","Qty","HisStock","StockOut","test","icon"},
				new int[]{R.id.textView2,R.id.textView4,R.id.textView3,R.id.textView5,R.id.TextView01,R.id.TextView02,R.id.TextView03,R.id.imageView1}
			);
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				sPCode=lstProduct.get(position).getPCode().trim();
				Obj_EMASTER emaster = new Obj_EMASTER();	
				GblVariabel.fmaster=emaster.getData(lstProduct.get(position).getPCode());
				startActivity(new Intent(getBaseContext(), BrowseProductStockVan_Detail.class));
			}
			
		});
		iStat=1;
	}
	
	private void FillSpinner() {
		int i;
		
		ArrayList<Obj_EPRLIN> dataList=ObjPrLine.getDataList();
		lstPrLine = new String[dataList.size()];
		for(i=0;i<dataList.size();i++){
			sPrLine = dataList.get(i).getPrLin();
			sPrLineName = dataList.get(i).getPrLinName();
			lstPrLine[i] = sPrLine + " - " + sPrLineName;
		}
		
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, lstPrLine);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnProductLine.setAdapter(adapter);
	}
	
	public void BtnExit(View v){
		BrowseProductStockVan.this.finish();
	}
	
    @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) 
  {
		
    // Camera, call, back and home keys are consumed so they do nothing on this screen, which
    // leaves BtnExit as the way out; any other key returns false.
    if(keyCode == KeyEvent.KEYCODE_CAMERA)
    return true;
    
    else if(keyCode == KeyEvent.KEYCODE_CALL)
    return true;
    
    else if(keyCode == KeyEvent.KEYCODE_BACK)
    return true;
    
    else if(keyCode == KeyEvent.KEYCODE_HOME)
    return true;
    return false;
  }
}
