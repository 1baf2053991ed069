/*
 * Lets the user pick a product and enter its counted quantity for the opname document and date
 * held in GblVariabel. The spinner lists product lines as "code - name", and choosing one loads
 * that line's products into the list. Tapping a product fills the product field and any quantity
 * already stored. BtnSave validates the input, converts the quantity with the product's unit
 * factors, and creates or updates the matching Obj_EOPNAME_D row.
 */
package com.solbetra.stockvan;

import android.app.Activity;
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
import com.solbetra.entity.Obj_EOPNAME_D;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowseProductStockOpname extends Activity implements AdapterView.OnItemSelectedListener {
	
	Spinner spnProductLine;
	EditText TxtPCode,TxtQty,TxtDiscA,TxtDiscB;
	
	String sPCode;
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	/**
	 * Stays 0 until the first FillGrid in onCreate ends, so spinner selections before then are
	 * ignored.
	 */
	int iStat;
	
	String[] lstPrLine;
	Obj_EOPNAME_D ObjStockOpname;
	
	/**
	 * Products shown in the list; a tapped position indexes it directly.
	 */
	private ArrayList<Obj_EMASTER> lstProduct;
	Obj_EMASTER ObjMaster;
	ArrayList<Obj_EPRLIN> proPrLineList;
	Obj_EPRLIN ObjPrLine;
	String sPrLine ,sPrLineName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);    	
		setContentView(R.layout.stockvan_browse_product);
		
		iStat=0;
		InitControl();
		ObjStockOpname=new Obj_EOPNAME_D();
		ObjPrLine=new Obj_EPRLIN();
		ObjMaster=new Obj_EMASTER();
		lstProduct= new ArrayList<Obj_EMASTER>();
		proPrLineList = new ArrayList<Obj_EPRLIN>();
		
		FillSpinner();
		
		FillGrid();
	}
	
	
	private void InitControl(){
		//Button-Spinnr
		spnProductLine=(Spinner)findViewById(R.id.Spinner02);
		spnProductLine.setOnItemSelectedListener(this);
		//ListView
		lstView=(ListView)findViewById(R.id.listView1);
		//TextView
		TxtPCode=(EditText)findViewById(R.id.editText1);
		TxtQty=(EditText)findViewById(R.id.editText5);
	}
	
	private void FillSpinner(){

		ArrayList<Obj_EPRLIN> prLineList=ObjPrLine.getDataList();
		// Array slot i matches spinner position i, which onItemSelected relies on.
		lstPrLine=new String[prLineList.size()];		
		for (int i=0;i<prLineList.size();i++){
			sPrLine=prLineList.get(i).getPrLin();
			sPrLineName=prLineList.get(i).getPrLinName();
			lstPrLine[i]=sPrLine+" - "+sPrLineName;
		}
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstPrLine);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		spnProductLine.setAdapter(dataAdapter);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {		
		if (iStat!=0){
			String prLine="";
			lstProduct.clear();
			// Entries read "CODE - NAME". The text before the " - " separator, with spaces removed, is
			// the line code, e.g. "A1 - Food" gives "A1".
			String[] parts = lstPrLine[position].toString().split(" - ");
			prLine = parts[0].trim().replace(" ", ""); 		
			lstProduct = ObjMaster.getDataListByPCodenPrLine("", prLine);
			FillGrid();
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < lstProduct.size(); i++) {
			mapGrid = new HashMap<String, Object>();					
			Obj_EMASTER product=lstProduct.get(i);
			mapGrid.put("PCode", product.getPCode());
			mapGrid.put("PCodeName", product.getPCodeName());
			mapGrid.put("Stock", "");									
			mapGrid.put("Qty", "");			
			
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_ro,
				new String[] { "PCode", "PCodeName", "Stock", "Qty" }, 
				new int[] { R.id.textView2, R.id.textView4, R.id.textView3, R.id.textView5 });
		
		lstView.setAdapter(adpGridView);				
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				// The field shows "code-name", so BtnSave only checks it for emptiness and works
				// from sPCode instead.
				TxtPCode.setText(lstProduct.get(position).getPCode()+"-"+lstProduct.get(position).getPCodeName());
				
				sPCode=lstProduct.get(position).getPCode().trim();
				ObjStockOpname=new Obj_EOPNAME_D();
				// A stored row for this date, document and product prefills its quantity as a
				// plain number; otherwise the field is cleared.
				ObjStockOpname.getData(GblVariabel.strTglStockVan, GblVariabel.strDocNo, sPCode);
				if (ObjStockOpname.getPCode()!=null && !ObjStockOpname.getPCode().equals(""))
					TxtQty.setText(Long.toString(ObjStockOpname.getQTY()));
				else
					TxtQty.setText("");
				
			}});
		iStat=1;
		
	}
	
	public void BtnExit(View v){
		finish();
	}

	/**
	 * Checks run in order: product chosen, product found in the master, quantity present, quantity
	 * numeric. Each failure shows an alert and returns without saving.
	 */
	public void BtnSave(View v){
		
		if (TxtPCode.getText().toString().equals("")){
			GblFunction.showDialog(v, "Opname", "Produk belum dipilih", R.drawable.alert);
			sPCode="";
			return;
		}
		
		// ObjMaster is reloaded for the chosen product here because setStockVanDetail takes its
		// unit conversion factors from it.
		ObjMaster=new Obj_EMASTER();
		ObjMaster.getData(sPCode);
		if (ObjMaster.getPCode()==null || ObjMaster.getPCode().equals("")){
			GblFunction.showDialog(v, "Opname", "Produk belum dipilih", R.drawable.alert);
			sPCode="";
			return;
		}
		sPCode=ObjMaster.getPCode().toString().trim();
			
		if (TxtQty.getText().toString().equals("")){
			GblFunction.showDialog(v, "Opname", "Qty belum diisi", R.drawable.alert);
			return;
		}			
			
		// Dots act as unit separators, so they are removed only for the numeric check, e.g. "2.5"
		// is tested as "25".
		if (!GblFunction.isNumeric(TxtQty.getText().toString().replace(".", ""))){
			GblFunction.showDialog(v, "Opname", "Qty harus angka", R.drawable.alert);
			return;
		}
		
		String sTmp="";
		
		sTmp=TxtQty.getText().toString().replace(".", "");		
		sTmp=TxtQty.getText().toString();
		// The quantity is split at dots into unit parts, e.g. "2.5" gives "2" and "5", before
		// GblFunction formats them.
		String[] cols = sTmp.split("\\.");
    	sTmp = GblFunction.convertQtyToString(cols);
		
		ObjStockOpname=new Obj_EOPNAME_D();
		ObjStockOpname.getData(GblVariabel.strTglStockVan, GblVariabel.strDocNo, sPCode);
		// An existing row is updated and otherwise a new one is created; both paths set the same
		// fields first through setStockVanDetail.
		if (ObjStockOpname.getPCode()!=null && !ObjStockOpname.getPCode().equals("")) {
			setStockVanDetail(GblVariabel.strTglStockVan,GblVariabel.strDocNo,sPCode,sTmp);
			ObjStockOpname.UpdateStockVan();			
		}
		else{
			setStockVanDetail(GblVariabel.strTglStockVan,GblVariabel.strDocNo,sPCode,sTmp);
			ObjStockOpname.CreateStockVan();
		}
		TxtPCode.setText("");
		TxtQty.setText("");
	}
	
	private void setStockVanDetail(String tanggal,String docno,String product,String qty){
		
		ObjStockOpname.setTglOpname(tanggal);
		ObjStockOpname.setDocNo(docno);
		ObjStockOpname.setPCode(product);
		
	    // The third and second unit factors of ObjMaster, cast to int, turn the formatted quantity
	    // text into the stored quantity.
	    int pconv=GblFunction.convertStringToQty(qty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2());
	    ObjStockOpname.setQty(pconv);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Camera, call, back and home keys are consumed by returning true; other keys return
		// false.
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
