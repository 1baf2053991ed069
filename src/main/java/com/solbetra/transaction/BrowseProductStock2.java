/*
 * Lists the products in the current customer's stock history and opens a detail screen for the one
 * tapped. onCreate binds the list and keyword box, loads the history with
 * getDataListPrLineFromFKPLHisttory and draws it with FillGrid. Search reloads the list through
 * the keyword variant of that query. A row tap loads the master record and hands it on through
 * GblVariabel.fmaster. BtnSave_Click repeats the first stock screen's save and afterwards reloads
 * the history list.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseProductStock2 extends Activity {


	EditText TxtKeyWord,TxtQty,TxtQtyB,TxtQtyC,TxtPCode;
	Spinner SpnWeek,SpnYears;
	String[] lstPrLine,lstWeek,lstYears;
	
	Spinner spnProductLine;
	
	ImageButton BtnDueDate;
	Button BtnSearch;

	
	
	int iStat;
	ListView lstView;
	TextView lblUOM1,lblUOM2,lblUOM3;
	String[] lstSearch = new String[] { "Product Id", "Product Name" };
	String strDate = "";
	/**
	 * Holds stock-out history records rather than master records; each element supplies the code
	 * and name shown in its row.
	 */
	private ArrayList<Obj_ESTOKOUT> lstProduct;
	ProductOrder prodOrder;
	List<ProductOrder> lstSelectProdOrder;
	 double plStock;String plXStock;int piK21, piK31; double plPrc1,plPrc2,plPrc3;
	 int pAscii;
	 String pText;
	 
	 
	Obj_EPRLIN ObjPrLine;
	Obj_EMASTER ObjMaster;
	Obj_EORDER_D1 ObjOrderD1;
	Obj_ESTOKOUT ObjStock;
	Obj_EPRICE ObjPrice;

	
	String sBarcodeId,sPCode,sPrLine,sPrLineName,strGDisc,strGHarga,psXQty;
	String psGDisc,psDisc1,psDisc2,psDiscPC;
	
	final static int DATE_DIALOG_ID=0;
	
	ArrayList<Obj_EPRLIN> proPrLineList;
	
	 /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.browse_stock_ec4);
        
        InitControl();
        
        ObjStock = new Obj_ESTOKOUT();
        ObjPrLine = new Obj_EPRLIN();
        ObjMaster = new Obj_EMASTER();
        ObjPrice = new Obj_EPRICE();
        ObjOrderD1 = new Obj_EORDER_D1();
        lstProduct = new ArrayList<Obj_ESTOKOUT>();
        // The empty list created just before is replaced at once by the history query for the
        // current customer.
        lstProduct = ObjStock.getDataListPrLineFromFKPLHisttory(GblVariabel.strCustNo);
        FillGrid();
    }

    private void InitControl() 
    {
    	// Only the list, the search button and the keyword box are bound here.
    	lstView = (ListView) findViewById(R.id.listView1);
    	BtnSearch = (Button) findViewById(R.id.Button01);
		TxtKeyWord = (EditText) findViewById(R.id.txtQty3);
	}
    
	private void SpinnerWeekYears() {
		lstWeek = new String[52];
		
		for (int i = 0; i < 52 ; i++) {
			lstWeek[i] = Integer.toString(i+1);
		}
		ArrayAdapter<String> weekAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lstWeek);
        weekAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpnWeek.setAdapter(weekAdapter);
        
        String sYear = GblVariabel.strTgltrans;
        sYear = sYear.substring(0, 4);
        // The start year comes from the first four characters of the transaction date, and the
        // list runs Y, Y-1, ..., Y-9.
        int iStartYear = Integer.parseInt(sYear);
        
        
		lstYears = new String[10];
		
		for (int i = 0; i < 10 ; i++) {
			lstYears[i] = Integer.toString(iStartYear-i);
		}
		
		ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lstYears);
        yearsAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpnYears.setAdapter(yearsAdapter);
    }

    
	private void FillSpinner() {
		
		ArrayList<Obj_EPRLIN> lstPrLineList = new ArrayList<Obj_EPRLIN>();
		lstPrLineList = ObjPrLine.getDataList();
		
		lstPrLine = new String[lstPrLineList.size()];
		for (int i = 0; i < lstPrLineList.size(); i++)
		{
			Obj_EPRLIN mMaster = lstPrLineList.get(i);
			
			sPrLine = mMaster.getPrLin();
			sPrLineName = mMaster.getPrLinName();
			
			// Each label reads "code - name", in the order getDataList returns the lines.
			lstPrLine[i] = sPrLine + " - " + sPrLineName;
		}

		ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lstPrLine);
        dayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
    

	SimpleAdapter adpGridView; 
	HashMap<String,Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	
	public void FillGrid()
	{
		lstGrid = new ArrayList<HashMap<String,Object>>();
		Obj_ESTOKOUT estookout;
		
		for (int i = 0; i < lstProduct.size(); i++)
		{
			mapGrid = new HashMap<String, Object>();
			// estookout is the history record being shown, while estokout is a fresh lookup of
			// this customer's stock-out row for the same code; only the lookup decides the check
			// icon.
			estookout = lstProduct.get(i);
			Obj_ESTOKOUT estokout = new Obj_ESTOKOUT();
			mapGrid.put("PCode",estookout.getPCode());
			mapGrid.put("PCodeName",estookout.getPCodeName() );
			mapGrid.put("Stock","");
			mapGrid.put("Qty","");
			mapGrid.put("StockOut","");
			mapGrid.put("HisStock", "");
			estokout.getData(GblVariabel.strCustNo, estookout.getPCode());
			mapGrid.put("QtyOrder", "");
			if (estokout.getPCode()!=null && !estokout.getPCode().equals(""))
			{
				
				mapGrid.put("oIcon", R.drawable.check);
			}
			lstGrid.add(mapGrid);
			
		}

		// Keys bind to views by position: PCode to textView2, PCodeName to textView4, Qty to
		// textView3, oIcon to imageView1.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_stockout, new String[] {"PCode","PCodeName","Qty","oIcon"}, new int[] {R.id.textView2,R.id.textView4,R.id.textView3,R.id.imageView1});
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				Obj_EMASTER mMaster = new Obj_EMASTER();
				// The code is read from the row's map in lstGrid, and the master record is taken
				// from getData's return value.
				mMaster = mMaster.getData(lstGrid.get(position).get("PCode").toString()); 
				// The record reaches BrowseProductStock_Detail through the shared static
				// GblVariabel.fmaster rather than Intent extras, so it must be set before
				// startActivity, and a later tap overwrites it.
				GblVariabel.fmaster = mMaster;
				startActivity( new Intent(getBaseContext(), BrowseProductStock_Detail.class));
					
			}

		});
		
		iStat = 1;
	}
    
	public void BtnSearch_Click(View v)
	{
		sBtnSearch();
	}
	
	private void sBtnSearch()
	{
		lstProduct.clear();
		
		// The keyword is passed untrimmed, together with the customer number, to the second
		// history query.
		lstProduct = ObjStock.getDataListPrLineFromFKPLHisttory2(GblVariabel.strCustNo, TxtKeyWord.getText().toString());
		
		FillGrid();
	}
	
	public void BtnSave_Click (View v)
	{
		
			if (TxtPCode.getText().toString().equals(""))
			{
				Toast.makeText(getBaseContext(), "Product not selected", Toast.LENGTH_SHORT).show();
				sPCode="";
				return;
			}

		
		// Blank boxes become "0" so the joined string always has three parts, for example "5/0/2".
		if (TxtQty.getText().toString().trim().equals(""))
			TxtQty.setText("0");
		if (TxtQtyB.getText().toString().trim().equals(""))
			TxtQtyB.setText("0");
		if (TxtQtyC.getText().toString().trim().equals(""))
			TxtQtyC.setText("0");
		
		String xQty = TxtQty.getText().toString().replace(".", "");
		xQty = TxtQty.getText().toString().trim() + "/" + TxtQtyB.getText().toString().trim() + "/" + TxtQtyC.getText().toString().trim();
		xQty = GblFunction.convertQtyToString(xQty.split("\\/"));
		
		// ObjMaster must be loaded for sPCode before its unit-3 and unit-2 conversion factors are
		// read for setQty.
		ObjMaster.getData(sPCode);
		
		Obj_ESTOKOUT objStockOut = new Obj_ESTOKOUT();
		objStockOut.setCustNo(GblVariabel.strCustNo);
		objStockOut.setPCode(sPCode);
		objStockOut.setXQty(xQty);
		objStockOut.setSlsDiv(GblVariabel.strCustDiv);
		String month =  SpnWeek.getSelectedItem().toString().toString();
		// A one-digit period is padded, so period 7 with year Y gives TGL_EXP "Y-07".
		if (month.length() == 1)
			month = "0" + month;
		objStockOut.setTGL_EXP(SpnYears.getSelectedItem().toString().toString() + "-" + month);
		objStockOut.setQty(GblFunction.convertStringToQty(xQty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2()));
		
		// isExist picks the path: an existing row for this customer and product goes to
		// updateDisc, otherwise createStock adds one.
		if (objStockOut.isExist(GblVariabel.strCustNo,sPCode))
		{
			objStockOut.updateDisc(objStockOut);
		}
		else
			objStockOut.createStock(objStockOut);
		
		TxtPCode.setText("");
		TxtQty.setText("");
		TxtQtyB.setText("");
		TxtQtyC.setText("");
		lstProduct.clear();
		// The history list is reloaded through objStockOut, so the saved product appears with its
		// check icon after FillGrid redraws.
		lstProduct = objStockOut.getDataListPrLineFromFKPLHisttory(GblVariabel.strCustNo);
		FillGrid();
	}
	
	
	public void BtnBack(View v)
	{
		GblVariabel.gBtnAdd=true;
		finish();			
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// camera, call and home are swallowed; back only sets the flag
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_CAMERA:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_BACK:
			GblVariabel.gBtnAdd=true;
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		}
		// Other keys return false without calling super.onKeyDown, so they are reported as
		// unhandled.
		return false;
	}	
	
}
