/*
 * Lets the user pick a product for the current customer and record a three-unit quantity, with a
 * year-and-period expiry, as a stock-out row. onCreate binds the views, fills the product-line,
 * period and year spinners and draws the grid. Choosing a product line or pressing search replaces
 * lstProduct and calls FillGrid, which rebuilds the rows and rewires row clicks. A row click fills
 * the product field and enables only the quantity boxes whose unit exists. Save joins the three
 * boxes into one quantity, writes or updates the record, then clears the form and reloads the
 * list.
 */
package com.solbetra.transaction;

import android.app.Activity;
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

public class BrowseProductStock extends Activity implements Spinner.OnItemSelectedListener{


	EditText TxtKeyWord,TxtQty,TxtQtyB,TxtQtyC,TxtPCode;
	Spinner SpnWeek,SpnYears;
	String[] lstPrLine,lstWeek,lstYears;
	
	Spinner spnProductLine;
	
	ImageButton BtnDueDate;
	Button BtnSearch;

	
	
	/**
	 * Stays zero until FillGrid first finishes; onItemSelected reloads the list only once this is
	 * 1.
	 */
	int iStat;
	ListView lstView;
	TextView lblUOM1,lblUOM2,lblUOM3;
	String[] lstSearch = new String[] { "Product Id", "Product Name" };
	String strDate = "";
	/**
	 * Rows of the grid in display order. FillGrid builds lstGrid from it index by index, so a
	 * clicked position indexes straight into this list, and it must not be replaced without
	 * calling FillGrid again.
	 */
	private ArrayList<Obj_EMASTER> lstProduct;
	ProductOrder prodOrder;
	List<ProductOrder> lstSelectProdOrder;
	 double plStock;String plXStock;int piK21, piK31; double plPrc1,plPrc2,plPrc3;
	 int pAscii;
	 String pText;
	 
	 
	Obj_EPRLIN ObjPrLine;
	Obj_EMASTER ObjMaster;
	Obj_EORDER_D1 ObjOrderD1;
	Obj_EPRICE ObjPrice;

	
	/**
	 * sPCode holds the trimmed code of the last clicked product and is the key BtnSave_Click
	 * writes under.
	 */
	String sBarcodeId,sPCode,sPrLine,sPrLineName,strGDisc,strGHarga,psXQty;
	String psGDisc,psDisc1,psDisc2,psDiscPC;
	
	final static int DATE_DIALOG_ID=0;
	
	ArrayList<Obj_EPRLIN> proPrLineList;
	
	 /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.browse_stock_ec);
        
        // InitControl must come first, because every later step sets adapters or listeners on the
        // views it binds.
        InitControl();
        
        ObjPrLine = new Obj_EPRLIN();
        ObjMaster = new Obj_EMASTER();
        ObjPrice = new Obj_EPRICE();
        ObjOrderD1 = new Obj_EORDER_D1();
        lstProduct = new ArrayList<Obj_EMASTER>();
        FillSpinner();
        SpinnerWeekYears();
        
        // lstProduct is still empty here, so the first grid has no rows; rows appear after a
        // product-line selection or a search.
        FillGrid();
    }

    private void InitControl() 
    {
    	spnProductLine = (Spinner) findViewById(R.id.Spinner02);
    	spnProductLine.setOnItemSelectedListener(this);
    	
    	lstView = (ListView) findViewById(R.id.listView1);
    	BtnSearch = (Button) findViewById(R.id.Button01);
		TxtKeyWord = (EditText) findViewById(R.id.txtQty3);
		     
        TxtQty = (EditText) findViewById(R.id.editText5);
        TxtQtyB = (EditText) findViewById(R.id.EditText02);
        TxtQtyC = (EditText) findViewById(R.id.EditText04);
        TxtPCode = (EditText) findViewById(R.id.editText2);

        lblUOM1 = (TextView) findViewById(R.id.textView3);
        lblUOM2 = (TextView) findViewById(R.id.TextView01);
        lblUOM3 = (TextView) findViewById(R.id.TextView04);
        
        SpnWeek = (Spinner)findViewById(R.id.spinner1);
        SpnYears = (Spinner)findViewById(R.id.Spinner01);
	}
    
	private void SpinnerWeekYears() {
		// Produces the labels "1" to "52"; BtnSave_Click pads a one-digit choice to two digits.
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
        // Only the first four characters of the transaction date become the start year, so
        // strTgltrans must begin with a four-digit year or parseInt throws.
        sYear = sYear.substring(0, 4);
        int iStartYear = Integer.parseInt(sYear);
        
        
		lstYears = new String[10];
		
		// Years count down from the start year: for a start year Y the list is Y, Y-1, ..., Y-9,
		// and the spinner opens on Y.
		for (int i = 0; i < 10 ; i++) {
			lstYears[i] = Integer.toString(iStartYear-i);
		}
		
		ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lstYears);
        yearsAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpnYears.setAdapter(yearsAdapter);
    }

    
	/**
	 * Items read "PRLIN - NAME". onItemSelected gets the code back by splitting on the " - " separator.
	 */
	private void FillSpinner() {
		
		ArrayList<Obj_EPRLIN> lstPrLineList = new ArrayList<Obj_EPRLIN>();
		lstPrLineList = ObjPrLine.getDataList();
		
		lstPrLine = new String[lstPrLineList.size()];
		for (int i = 0; i < lstPrLineList.size(); i++)
		{
			Obj_EPRLIN mMaster = lstPrLineList.get(i);
			
			sPrLine = mMaster.getPrLin();
			sPrLineName = mMaster.getPrLinName();
			
			lstPrLine[i] = sPrLine + " - " + sPrLineName;
		}

		ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lstPrLine);
        dayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnProductLine.setAdapter(dayAdapter);
	}
    
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
			// skip the selection fired while the screen is first built
			if (iStat != 0)
			{
				lstProduct.clear();
				String strPLCode = lstPrLine[pos].toString();
				// For an item "AB 1 - Soap" the split keeps "AB 1", and the next line removes
				// inner spaces to give "AB1".
				String sPrLin = strPLCode.split(" - ")[0].trim();
				sPrLin = sPrLin.replace(" ", "");
				// The empty first argument means no product-code filter; only the product line is
				// passed.
				lstProduct = ObjMaster.getDataListByPCodenPrLine("",sPrLin);
			
				FillGrid();
			}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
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
			estookout = new Obj_ESTOKOUT();
			Obj_EMASTER mMaster = lstProduct.get(i);
			
			mapGrid.put("PCode",mMaster.getPCode());
			mapGrid.put("PCodeName",mMaster.getPCodeName() );
			// Stock, StockOut, HisStock and QtyOrder are stored as empty strings and are not among
			// the keys bound below; Qty is bound but always empty here.
			mapGrid.put("Stock","");
			mapGrid.put("Qty","");
			mapGrid.put("StockOut","");
			mapGrid.put("HisStock", "");
			// A fresh Obj_ESTOKOUT is loaded for the current customer and this product; a
			// non-empty PCode means a stock-out row already exists, and only then does the row get
			// the check icon.
			estookout.getData(GblVariabel.strCustNo, mMaster.getPCode());
			mapGrid.put("QtyOrder", "");
			if (estookout.getPCode()!=null && !estookout.getPCode().equals(""))
			{
				
				mapGrid.put("oIcon", R.drawable.check);
			}
			lstGrid.add(mapGrid);
			
		}

		// Keys bind to views by position: PCode to textView2, PCodeName to textView4, Qty to
		// textView3, oIcon to imageView1.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_stockout, new String[] {"PCode","PCodeName","Qty","oIcon"}, new int[] {R.id.textView2,R.id.textView4,R.id.textView3,R.id.imageView1});
		lstView.setAdapter(adpGridView);
		// The listener is re-created on every FillGrid and reads lstProduct at click time, so
		// positions stay valid only while lstProduct matches the rows drawn.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// The field shows "code-name" for display, while the key used for saving is the
				// trimmed code kept in sPCode.
				TxtPCode.setText(lstProduct.get(position).getPCode()+ "-"+ lstProduct.get(position).getPCodeName());
				sPCode = lstProduct.get(position).getPCode().trim();
				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.getData(sPCode);
				
				// A unit counts as missing when it is null, empty, or the text "NULL" or "null";
				// its box is then disabled and preset to "0" so save still gets three numbers.
				// Units 2 and 3 repeat the same test.
				if (emaster.getUnit1()==null || emaster.getUnit1().equals("NULL")
						|| emaster.getUnit1().equals("null") || emaster.getUnit1().equals(""))
				{
					TxtQty.setEnabled(false);
					TxtQty.setClickable(false);
					TxtQty.setText("0");
				}
				else
				{
					TxtQty.setEnabled(true);
					TxtQty.setClickable(true);
				}
				
				if (emaster.getUnit2()==null || emaster.getUnit2().equals("NULL")
						|| emaster.getUnit2().equals("null") || emaster.getUnit2().equals(""))
				{
					TxtQtyB.setEnabled(false);
					TxtQtyB.setClickable(false);
					TxtQtyB.setText("0");
				}
				else
				{
					TxtQtyB.setEnabled(true);
					TxtQtyB.setClickable(true);
				}
				
				if (emaster.getUnit3()==null || emaster.getUnit3().equals("NULL")
						|| emaster.getUnit3().equals("null") || emaster.getUnit3().equals(""))
				{
					TxtQtyC.setEnabled(false);
					TxtQtyC.setClickable(false);
					TxtQtyC.setText("0");
				}
				else
				{
					TxtQtyC.setEnabled(true);
					TxtQtyC.setClickable(true);
				}
				
				
				// Unit labels change only when the master lookup found a code; otherwise the
				// previous product's labels stay.
				if (emaster.getPCode()!=null)
				{
					lblUOM1.setText(emaster.getUnit1());
					lblUOM2.setText(emaster.getUnit2());
					lblUOM3.setText(emaster.getUnit3());
				}
					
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
		// getSelectedItem() is dereferenced, so the product-line spinner must hold at least one
		// entry.
		String strPLCode = spnProductLine.getSelectedItem().toString();
		String sPrLin = strPLCode.split("-")[0].trim();
		sPrLin = sPrLin.replace(" ", "");
		
		// The search filters only by the trimmed keyword, passing an empty product-line argument.
		lstProduct = ObjMaster.getDataListByPCodenPrLine(TxtKeyWord.getText().toString().trim(),"");
		
		FillGrid();
	}
	
	public void BtnSave_Click (View v)
	{
		
			// Only the product field's text is checked; a product must have been chosen by a row
			// click so that sPCode is set.
			if (TxtPCode.getText().toString().equals(""))
			{
				Toast.makeText(getBaseContext(), "Product not selected", Toast.LENGTH_SHORT).show();
				sPCode="";
				return;
			}

		
		// Blank boxes become "0" so the joined string always has three parts; for example 5, blank
		// and 2 give "5/0/2".
		if (TxtQty.getText().toString().trim().equals(""))
			TxtQty.setText("0");
		if (TxtQtyB.getText().toString().trim().equals(""))
			TxtQtyB.setText("0");
		if (TxtQtyC.getText().toString().trim().equals(""))
			TxtQtyC.setText("0");
		
		String xQty = TxtQty.getText().toString().replace(".", "");
		xQty = TxtQty.getText().toString().trim() + "/" + TxtQtyB.getText().toString().trim() + "/" + TxtQtyC.getText().toString().trim();
		// Splitting on "/" hands convertQtyToString a three-element array; its result is stored as
		// XQty and converted again for Qty below.
		xQty = GblFunction.convertQtyToString(xQty.split("\\/"));
		
		// ObjMaster must be loaded for sPCode before the unit-3 and unit-2 conversion factors are
		// read for setQty; the casts to int drop any fraction.
		ObjMaster.getData(sPCode);
		
		Obj_ESTOKOUT objStockOut = new Obj_ESTOKOUT();
		objStockOut.setCustNo(GblVariabel.strCustNo);
		objStockOut.setPCode(sPCode);
		objStockOut.setXQty(xQty);
		objStockOut.setSlsDiv(GblVariabel.strCustDiv);
		String month =  SpnWeek.getSelectedItem().toString().toString();
		// Choosing period 7 with year Y gives TGL_EXP "Y-07", while 12 gives "Y-12".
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
		// The reload passes both filters empty rather than the keyword or product line used
		// before, and FillGrid redraws so the check icon reflects the saved row.
		lstProduct = ObjMaster.getDataListByPCodenPrLine("","");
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
