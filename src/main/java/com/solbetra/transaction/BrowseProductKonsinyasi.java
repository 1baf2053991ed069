/*
 * Lists products for one consignment document and lets the user enter a quantity in up to three
 * units for the tapped product. In fill-up mode it saves each entry as a fill-up detail row after
 * a stock check. In pick-up mode it records the picked quantity, which may not exceed the filled
 * quantity. On leaving pick-up mode with every row picked, BtnBack turns each unpicked remainder
 * into a sales detail line, then runs countDisc, setJualH and updatePiutang in that order before
 * opening Payment. The steps share state through GblVariabel globals (strDocNo, gPickUpSelected,
 * strCustNo) and through the fields ObjJualH, ObjOrderD1, ObjMaster and the running totals.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_EDISCTMP;
import com.solbetra.entity.Obj_EDISCTMPTK;
import com.solbetra.entity.Obj_EFILLUP_D;
import com.solbetra.entity.Obj_EFILLUP_H;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_D2;
import com.solbetra.entity.Obj_EJUAL_D3;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPCKDISC;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ETPR3_H1;
import com.solbetra.entity.Obj_EVDISINV_D;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseProductKonsinyasi extends Activity implements AdapterView.OnItemSelectedListener{

	Button BtnSearch;
	EditText TxtKeyWord, TxtQty, TxtQtyB, TxtQtyC;
	EditText TxtPCode;	
	ListView lstView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	/**
	 * Code of the product last tapped in the list; BtnSave_Click reads it, and the BtnBack loops
	 * overwrite it for each detail row.
	 */
	List<ProductOrder> lstSelectProdOrder;
	ProductOrder prodOrder;
	ImageButton BtnDueDate;
	Obj_EPRLIN ObjPrLine;
	Obj_EMASTER ObjMaster;
	Obj_EPRICE ObjPrice;
	SimpleAdapter adpGridView;
	TextView lblUOM1, lblUOM2, lblUOM3;
	String sPrLine, sPrLineName, sPCode, sBarcodeId;
	ArrayList<Obj_EPRLIN> proPrLineList;
	String[] lstPrLine, lstWeek, lstYears;
	String[] lstSearch = new String[]{"Product Id", "Product Name"};
	/**
	 * Stays 0 until the first FillGrid call sets it to 1, so onItemSelected ignores any selection
	 * made before the grid exists.
	 */
	int iStat, piK21, piK31, pAscii;
	String pText, psGDisc, psXQty, psDisc1, psDisc2, psDiscPC;
	double plStock, plPrc1, plPrc2, plPrc3;
	String plXStock;
	static final int DATE_DIALOG_ID = 0;
	String strDate = "";
	ImageButton imgBtnSave;
	/**
	 * Sales header shared by addOrderCanvas, countDisc, countPPN, setJualH and updatePiutang; each
	 * one reads or replaces it, so their call order matters.
	 */
	Obj_EJUAL_H ObjJualH = new Obj_EJUAL_H(); 
	/**
	 * Detail line that setOrderDetail fills in place; the caller creates a fresh instance first
	 * and persists it afterwards.
	 */
	Obj_EJUAL_D1 ObjOrderD1 = new Obj_EJUAL_D1();
	private ArrayList<Obj_EMASTER> lstProduct;
	/**
	 * Running totals that countPPN recomputes for one order and that countDisc and setJualH then
	 * copy, rounded, into the header.
	 */
	private double dPPN = 0;
	private double dTotDiscPC = 0;
	private double dTotDisc1 = 0;
	private double dTotDisc2 = 0;
	private double dCashDisc = 0;
	private double dTotPromo = 0;
	private double dSubTotalR = 0;
	private double dTotAmount = 0;
	private double dTotAmountInv = 0;
	private double dTotDisc = 0;
	private double dTotDiscRegular = 0;
	private double dTotBPDisc = 0;
	String strGHarga, strGDisc;
	/**
	 * Fill-up document number captured in BtnBack before addOrderCanvas may replace
	 * GblVariabel.strDocNo; it is restored if no new number is made and is stored as the header's
	 * InvNo.
	 */
	String sDocNo = "";
	Obj_EAR ObjAR = new Obj_EAR();
	/**
	 * Document this screen opened with; onResume writes it back to GblVariabel.strDocNo, since
	 * BtnBack can change that global while Payment runs.
	 */
	String sDocNoAwal = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_konsinyasi);
        // Views must be bound before the flag checks below disable imgBtnSave.
        InitControl();
        
        ObjPrLine = new Obj_EPRLIN();
		ObjMaster = new Obj_EMASTER();
		ObjPrice = new Obj_EPRICE();
		
		lstProduct			= new ArrayList<Obj_EMASTER>();
		
		// The fill-up header is loaded only to read its print flags.
		Obj_EFILLUP_H ObjFillUpH = new Obj_EFILLUP_H();
		ObjFillUpH.getData(GblVariabel.strDocNo);
		sDocNoAwal = GblVariabel.strDocNo;
		
		ObjAR = new Obj_EAR();
		ObjAR.getData(GblVariabel.strDocNo);
		
		// In pick-up mode, saving is disabled once the pick-up print flag or the receivable flag
		// is non-empty, and the list shows only products of this document.
		if (GblVariabel.gPickUpSelected) {
			if (ObjFillUpH.getFLAG_CETAK_PICK() != null && !ObjFillUpH.getFLAG_CETAK_PICK().equals("")) {
				imgBtnSave.setEnabled(false);
			}
			if (ObjAR.getFlag() != null && !ObjAR.getFlag().equals("")) {
				imgBtnSave.setEnabled(false);
			}
				
			lstProduct = ObjMaster.getDataListByPCodenPickUp("", GblVariabel.strDocNo);
		} else {
			// In fill-up mode, only the fill-up print flag blocks saving, and products are listed
			// by the customer's division.
			if (ObjFillUpH.getFLAG_CETAK_FILL() != null && !ObjFillUpH.getFLAG_CETAK_FILL().equals("")) {
				imgBtnSave.setEnabled(false);
			}
			
			lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock("", GblVariabel.strCustDiv);
		}
        
        FillGrid();
    }
	      
	/**
	 * Returning true consumes the key, so Back does not close the screen; BtnBack is where the
	 * closing work runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if (keyCode == KeyEvent.KEYCODE_CAMERA) 
	    {
	        return true; //because I handled the event
	    }
	    if(keyCode == KeyEvent.KEYCODE_CALL)
	    {
	        return true; //because I handled the event
	    }
	    if(keyCode == KeyEvent.KEYCODE_BACK)
	    {
	        return true; //because I handled the event
	    }
	    if(keyCode == KeyEvent.KEYCODE_HOME)
	    {
	        return true;
	    }

	    // Any key not matched above returns false, so it is not consumed here.
	    return false; //for all the rest, let the system handle it
	}
	
	/**
	 * Binds the view fields; onCreate calls it right after setContentView, before any view is
	 * used.
	 */
	private void InitControl()
	{
		lstView = (ListView) findViewById(R.id.listView1);
		BtnSearch			= (Button) findViewById(R.id.Button01);
		TxtKeyWord 			= (EditText) findViewById(R.id.txtQty3);
		TxtQty 				= (EditText) findViewById(R.id.editText5);
		TxtQtyB 			= (EditText) findViewById(R.id.EditText02);
		TxtQtyC 			= (EditText) findViewById(R.id.EditText04);
		TxtPCode 			= (EditText) findViewById(R.id.editText2);
		lblUOM1				= (TextView) findViewById(R.id.textView3);
		lblUOM2				= (TextView) findViewById(R.id.TextView01);
		lblUOM3				= (TextView) findViewById(R.id.TextView04);
		imgBtnSave			= (ImageButton) findViewById(R.id.imgBtnSave);
	}

	/**
	 * Reloads the product list with an empty keyword in the current mode, but only after the grid
	 * has been built once.
	 */
	@SuppressWarnings("unused")
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (iStat!= 0)
		{			
			
			lstProduct.clear();
			String sPrLine = lstPrLine[position].toString().split("-")[0].trim().replace(" ", "");
			
			if (GblVariabel.gPickUpSelected) {
				lstProduct = ObjMaster.getDataListByPCodenPickUp("", GblVariabel.strDocNo);
			} else {			
				lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock("", GblVariabel.strCustDiv);
			}
		
			FillGrid();			
		}	
		
	}
	
	/**
	 * Builds one map per product in lstProduct order, so a row's position equals its index in
	 * lstProduct; the click handler relies on this.
	 */
	public void FillGrid()
	{	
		lstGrid = new ArrayList<HashMap<String,Object>>();
		for (int i = 0; i < lstProduct.size(); i++)
		{		
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER objMaster1 = lstProduct.get(i);		
			// Looks up this product's fill-up detail for the current document on every row, which
			// gives the row its stored quantities and its check mark.
			Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
			ObjFillUpD.getData(GblVariabel.strDocNo, objMaster1.getPCode());
			mapGrid.put("PCode", objMaster1.getPCode());
			mapGrid.put("PCodeName", objMaster1.getPCodeName());
			mapGrid.put("Stock", "");
			mapGrid.put("Qty", GblFunction.convertQtyStringToMinus(ObjFillUpD.getXQTY()));
			mapGrid.put("QtyA", "");
			// QtyA holds the picked quantity and is filled only in pick-up mode; in fill-up mode
			// it stays blank.
			if (GblVariabel.gPickUpSelected) {
				mapGrid.put("QtyA", GblFunction.convertQtyStringToMinus(ObjFillUpD.getXQTY_A()));
			}
			mapGrid.put("StockOut", "");
			mapGrid.put("HisStock", "");
			mapGrid.put("QtyOrder", "");
			
			// Only products that already have a detail row get the oIcon key; other rows leave it
			// unset and show no check.
			if (ObjFillUpD.getPCODE() != null && !ObjFillUpD.getPCODE().equals("")) {
				mapGrid.put("oIcon", R.drawable.check);
			}
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(
				BrowseProductKonsinyasi.this,		
				lstGrid,//sumber data
				R.layout.row_consigment,//layout template untuk tampilan
				new String[] {"PCode", "PCodeName", "Qty", "oIcon", "QtyA"},//index dari datamap
				new int[] {R.id.textView2, R.id.textView4, R.id.textView3, R.id.imageView1, R.id.TextView01});//id control		
	
		lstView.setAdapter(adpGridView);
		
		// A new listener is set on each FillGrid call and replaces the one before it.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Filling TxtPCode marks a product as chosen; BtnSave_Click refuses to save while
				// it is empty.
				TxtPCode.setText(lstProduct.get(position).getPCode() + "-" + lstProduct.get(position).getPCodeName());      	
		      	sPCode = lstProduct.get(position).getPCode().trim();
		      	
		      	Obj_EMASTER obj = new Obj_EMASTER();
				obj.getData(sPCode);
				
				// A unit that is null, "NULL", "null" or empty disables its quantity box and
				// forces it to "0". The same rule is applied to unit 2 and unit 3 below.
				if(obj.getUnit1() == null || obj.getUnit1().equals("NULL")||obj.getUnit1().equals("null") || obj.getUnit1().equals("")){
					TxtQty.setEnabled(false);
					TxtQty.setClickable(false);
					TxtQty.setText("0");
				}else{
					TxtQty.setEnabled(true);
					TxtQty.setClickable(true);
				}
				
				if(obj.getUnit2() == null || obj.getUnit2().equals("NULL")||obj.getUnit2().equals("null") || obj.getUnit2().equals("")){
					TxtQtyB.setEnabled(false);
					TxtQtyB.setClickable(false);
					TxtQtyB.setText("0");
				}else{
					TxtQtyB.setEnabled(true);
					TxtQtyB.setClickable(true);
				}
				
				if(obj.getUnit3() == null || obj.getUnit3().equals("NULL")||obj.getUnit3().equals("null") || obj.getUnit3().equals("")){
					TxtQtyC.setEnabled(false);
					TxtQtyC.setClickable(false);
					TxtQtyC.setText("0");
				}else{
					TxtQtyC.setEnabled(true);
					TxtQtyC.setClickable(true);
				}
				
				// Unit labels are set only when the master record was found.
				if (obj.getPCode()!= null){					
					lblUOM1.setText(obj.getUnit1());
					lblUOM2.setText(obj.getUnit2());
					lblUOM3.setText(obj.getUnit3());
				}
				
				Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
				ObjFillUpD.getData(GblVariabel.strDocNo, sPCode);
				// A stored XQTY is split on "/" into three integers to prefill the boxes, for
				// example "2/0/5" gives 2, 0 and 5. It must hold three numeric parts, or parseInt
				// or the array index throws.
				if (ObjFillUpD.getXQTY() != null && !ObjFillUpD.getXQTY().equals("")) {
					String[] data  = ObjFillUpD.getXQTY().split("\\/");
					int veUn1 = Integer.parseInt(data[0].trim());
					int veUn2 = Integer.parseInt(data[1].trim());
					int veUn3 = Integer.parseInt(data[2].trim());

					TxtQty.setText(Integer.toString(veUn1));
					TxtQtyB.setText(Integer.toString(veUn2));
					TxtQtyC.setText(Integer.toString(veUn3));
				}
			}
		});
		
		iStat = 1;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	public void BtnSearch_Click(View v)
	{
		sBtnSearch();
	}
	
	/**
	 * Searches with the trimmed keyword, using the same two queries as onCreate, and redraws the
	 * grid.
	 */
	private void sBtnSearch()
	{		
		lstProduct.clear();
		
		if (GblVariabel.gPickUpSelected) {
			lstProduct = ObjMaster.getDataListByPCodenPickUp(TxtKeyWord.getText().toString().trim(), GblVariabel.strDocNo);
		} else {			
			lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock(TxtKeyWord.getText().toString().trim(), GblVariabel.strCustDiv);
		}
	
		FillGrid();
	}
	
	public void BtnSave_Click(View v)
	{     				
		// sPCode is cleared when no product is chosen, and nothing is saved.
		if (TxtPCode.getText().toString().equals("")){
			Toast.makeText(getBaseContext(), "Product not selected",Toast.LENGTH_SHORT).show();
			sPCode = "";
		}else{ 
			
			// Blank boxes become "0" so the joined quantity below always has three numbers.
			if (TxtQty.getText().toString().trim().equals("")){
				TxtQty.setText("0");
			}
			
			if (TxtQtyB.getText().toString().trim().equals("")){
				TxtQtyB.setText("0");
			}
			
			if (TxtQtyC.getText().toString().trim().equals("")){
				TxtQtyC.setText("0");
			}
			
			// Only fill-up mode rejects an all-zero entry; in pick-up mode zero is allowed.
			if (GblVariabel.gPickUpSelected == false) {
				if (TxtQty.getText().toString().equals("0") && TxtQtyB.getText().toString().equals("0") && TxtQtyC.getText().toString().equals("0") ){
					Toast.makeText(getBaseContext(), "Qty tidak boleh 0",Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			String zPCode = sPCode;
	
			String xQty = TxtQty.getText().toString().replace(".", "");
			
			// Joins the three boxes as "a/b/c", for example "2/0/5", and then normalizes the
			// result with GblFunction.convertQtyToString.
			String sXQty = TxtQty.getText().toString().trim() 
							+ "/" + TxtQtyB.getText().toString().trim() 
							+ "/" + TxtQtyC.getText().toString().trim();
			
			sXQty = GblFunction.convertQtyToString(sXQty.split("\\/"));
			
			ObjMaster.getData(zPCode);
			// The joined quantity is reduced to one total using the master's getConvUnit3 and
			// getConvUnit2 factors. xStock is stored as QTY, and qtyS is used for the stock and
			// pick-up checks.
			long xStock = GblFunction.convertStringToQty(sXQty, (int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2());
			
			ObjMaster = new Obj_EMASTER();
			ObjMaster = ObjMaster.getData(zPCode);
			int qtyS = GblFunction.convertStringToQty(sXQty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2());

			Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
			ObjFillUpD.getData(GblVariabel.strDocNo, zPCode);
			// Quantity already stored for this product, passed to updateQty when an existing row
			// is updated.
			int xQtyTot = ObjFillUpD.getQTY();
			

			if (GblVariabel.gPickUpSelected == false) {
				// Saving stops with a dialog when the master stock is below the requested total.
				if (ObjMaster.getStock() < qtyS){
					GblFunction.showDialog(v, "Exclamation", "Stock not available \nResidual stock : " + ObjMaster.getStock(), R.drawable.alert);
					return;
				} else {					
					ObjFillUpD = new Obj_EFILLUP_D();
					ObjFillUpD.setCUSTNO(GblVariabel.strCustNo);
					ObjFillUpD.setORDERNO(GblVariabel.strDocNo);
					ObjFillUpD.setPCODE(zPCode);
					ObjFillUpD.setQTY((int) xStock);
					ObjFillUpD.setXQTY(sXQty);
					
					// An existing row is updated, with updateQty in mode 2 given both the new and
					// the previous total. Otherwise a new row is created, with mode 1 given the
					// new total.
					if (ObjFillUpD.isExist(GblVariabel.strCustNo, zPCode, GblVariabel.strDocNo)) {
						ObjMaster.updateQty(zPCode, "C", 2, qtyS, xQtyTot);
						ObjFillUpD.UpdateData(ObjFillUpD);
					} else {
						ObjMaster.updateQty(zPCode, "C", 1, qtyS, 0);
						ObjFillUpD.createData(ObjFillUpD);
					}
														
				}
			} else {
				ObjFillUpD = new Obj_EFILLUP_D();
				ObjFillUpD.getData(GblVariabel.strDocNo, sPCode);
				
				// The picked total may not exceed the filled QTY; for example, with QTY 10 a pick
				// of 12 is refused.
				if (qtyS > ObjFillUpD.getQTY()) {
					GblFunction.showDialog(v, "Exclamation", "Qty PickUp > Qty FillUp", R.drawable.alert);
					return;
				} else {
					// For a row already flagged "Y", updateQty first gets the earlier unpicked
					// rest (QTY - QTY_A, for example 10 - 4 = 6) in mode 1 and then the new pick
					// in mode 3; a first pick only calls mode 3.
					if (ObjFillUpD.getFLAG_PICKUP() != null && ObjFillUpD.getFLAG_PICKUP().equals("Y")) {
						int qtyRet = ObjFillUpD.getQTY() - ObjFillUpD.getQTY_A();
						ObjMaster.updateQty(sPCode, "C", 1, qtyRet, 0);
						ObjMaster.updateQty(sPCode, "C", 3, qtyS, 0); 
					} else {
						ObjMaster.updateQty(zPCode, "C", 3, qtyS, 0);
					}
					
								
					// Writes only the pick-up fields (QTY_A, XQTY_A and the "Y" flag) through
					// UpdateDataPickUp.
					ObjFillUpD = new Obj_EFILLUP_D();
					ObjFillUpD.setCUSTNO(GblVariabel.strCustNo);
					ObjFillUpD.setORDERNO(GblVariabel.strDocNo);
					ObjFillUpD.setPCODE(sPCode);
					ObjFillUpD.setQTY_A((int) xStock);
					ObjFillUpD.setXQTY_A(sXQty);
					ObjFillUpD.setFLAG_PICKUP("Y");
					ObjFillUpD.UpdateDataPickUp(ObjFillUpD);
				}
			} 

			// Inputs are cleared but sPCode keeps its value; the list is then reloaded with an
			// empty keyword and redrawn.
			TxtPCode.setText("");
			TxtQty.setText("");
			TxtQtyB.setText("");
			TxtQtyC.setText("");						
		
			lstProduct.clear();
			
			if (GblVariabel.gPickUpSelected) {
				lstProduct = ObjMaster.getDataListByPCodenPickUp("", GblVariabel.strDocNo);
			} else {			
				lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock("", GblVariabel.strCustDiv);
			}
		
			FillGrid();					
		}
	}
	
	/**
	 * In pick-up mode the screen closes at once when getDataPick finds no row. When getDataNotPick
	 * still finds a row, a warning is shown and the screen stays open. Otherwise the unpicked rest
	 * is billed as a sale.
	 */
	public void BtnBack(View v) 
	{
		
		if (GblVariabel.gPickUpSelected) {
			Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
			ObjFillUpD.getDataPick(GblVariabel.strDocNo);
			if (ObjFillUpD.getORDERNO() != null && !ObjFillUpD.getORDERNO().equals("")) {
				ObjFillUpD = new Obj_EFILLUP_D();
				ObjFillUpD.getDataNotPick(GblVariabel.strDocNo);
				if (ObjFillUpD.getORDERNO() != null && !ObjFillUpD.getORDERNO().equals("")) {
					GblFunction.showDialog(v, Translate.translateObject.getWarning(), "Semua barang belum di pickup", R.drawable.alert);
				} else {
					ArrayList<Obj_EFILLUP_D> lstObj = new ArrayList<Obj_EFILLUP_D>();
					lstObj = ObjFillUpD.getDataListSales(GblVariabel.strDocNo, GblVariabel.strCustNo);
					// Saved before addOrderCanvas can replace GblVariabel.strDocNo with a new
					// number.
					sDocNo = GblVariabel.strDocNo;
					
					// An empty sales list skips billing and goes straight to finish.
					if (lstObj.size() > 0) {					
						ObjJualH = new Obj_EJUAL_H();
						ObjJualH.getDataPick(GblVariabel.strDocNo);
						// When a sales header already exists for this document, its detail lines
						// are updated in place instead of creating a new header.
						if (ObjJualH.getOrderNo() != null && !ObjJualH.getOrderNo().equals("")) {
							
							dSubTotalR = 0;
							
							for (Obj_EFILLUP_D objPick : lstObj ) {
								sPCode = objPick.getPCODE();
	
								// The billed quantity is the unpicked rest, for example 10 filled
								// and 4 picked gives 6, which is turned back into a unit string
								// using the unit flags and conversion factors.
								int qtyS = objPick.getQTY() -  objPick.getQTY_A();
								ObjMaster = new Obj_EMASTER();
								ObjMaster = ObjMaster.getData(sPCode);
								boolean flagUnit1 = ObjMaster.getUnit1()!=null && !ObjMaster.getUnit1().equals("")?true : false;
								boolean flagUnit2 = ObjMaster.getUnit2()!=null && !ObjMaster.getUnit2().equals("")?true : false;
								boolean flagUnit3 = ObjMaster.getUnit3()!=null && !ObjMaster.getUnit3().equals("")?true : false;
								
								String xQty = GblFunction.convertQtyToString((int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2(), qtyS, flagUnit1, flagUnit2, flagUnit3);
								
								// A fresh detail object is needed because setOrderDetail writes
								// into the ObjOrderD1 field.
								ObjOrderD1 = new Obj_EJUAL_D1();
								setOrderDetail(ObjJualH.getOrderNo(), sPCode, xQty, 0, 0);
								ObjOrderD1.updateData(ObjOrderD1);
							}
													
							// countDisc must run before setJualH, because setJualH copies the
							// totals that countDisc, through countPPN, recomputes.
							countDisc(ObjJualH.getOrderNo());
							setJualH(ObjJualH.getOrderNo());
							
							Obj_EPARAM eParam = new Obj_EPARAM();
							// Marks the customer card row of this document with KIRIM 'A'; the
							// value is passed through escapeSql because it is concatenated into
							// the SQL text.
							eParam.updateParam("UPDATE FCUSTCARD SET KIRIM = 'A' WHERE DOCNO = '"+escapeSql(GblVariabel.strDocNo)+"'");

							// These globals carry the payment status and invoice number to the
							// Payment screen.
							GblVariabel.gStatusBacaAR = "Pay";
							GblVariabel.strInvNo = ObjJualH.getOrderNo();
							Intent a = new Intent();
							a.setClass(getBaseContext(), Payment.class);
							startActivity(a);
	
						} else {
							// With no header yet, addOrderCanvas chooses a document number and
							// creates the header. An empty number restores the saved one and
							// returns without closing the screen.
							addOrderCanvas();						
							if (GblVariabel.strDocNo.equals("")) {
								GblVariabel.strDocNo = sDocNo;
								Toast.makeText(getBaseContext(), "Document number not created",Toast.LENGTH_SHORT).show();
								return;
							}
						
							dSubTotalR = 0;
							
							for (Obj_EFILLUP_D objPick : lstObj ) {
								sPCode = objPick.getPCODE();
	
								int qtyS = objPick.getQTY() -  objPick.getQTY_A();
								ObjMaster = new Obj_EMASTER();
								ObjMaster = ObjMaster.getData(sPCode);
								boolean flagUnit1 = ObjMaster.getUnit1()!=null && !ObjMaster.getUnit1().equals("")?true : false;
								boolean flagUnit2 = ObjMaster.getUnit2()!=null && !ObjMaster.getUnit2().equals("")?true : false;
								boolean flagUnit3 = ObjMaster.getUnit3()!=null && !ObjMaster.getUnit3().equals("")?true : false;
								
								String xQty = GblFunction.convertQtyToString((int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2(), qtyS, flagUnit1, flagUnit2, flagUnit3);
								
								ObjOrderD1 = new Obj_EJUAL_D1();
								setOrderDetail(GblVariabel.strDocNo, sPCode, xQty, 0, 0);
								ObjOrderD1.createData(ObjOrderD1);
							}
													
							countDisc(GblVariabel.strDocNo);
							setJualH(GblVariabel.strDocNo);
							
							Obj_EPARAM eParam = new Obj_EPARAM();
							eParam.updateParam("UPDATE FCUSTCARD SET KIRIM = 'A' WHERE DOCNO = '"+escapeSql(GblVariabel.strDocNo)+"'");
							
							GblVariabel.gStatusBacaAR = "Pay";
							GblVariabel.strInvNo = GblVariabel.strDocNo;
							Intent a = new Intent();
							a.setClass(getBaseContext(), Payment.class);
							startActivity(a);
						}
					}
					// Both header branches reach this finish after starting Payment.
					finish();
				}
			} else {
				finish();
			}
		} else {
			// In fill-up mode, DeleteBiaya is called when the document has no detail rows left,
			// and the screen then closes.
			Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
			Obj_EFILLUP_H ObjFillUpH = new Obj_EFILLUP_H();
			ArrayList<Obj_EFILLUP_D> lstObj = new ArrayList<Obj_EFILLUP_D>();
			lstObj = ObjFillUpD.getDataList(GblVariabel.strDocNo, GblVariabel.strCustNo);

			if (lstObj.size() == 0 ) {
				ObjFillUpH.DeleteBiaya(GblVariabel.strDocNo, GblVariabel.strCustNo);
			}
			
			finish();
		}
	}
	
	/**
	 * Fills the customer card for the current customer, leaves the chosen number in
	 * GblVariabel.strDocNo, and creates a sales header when that number is non-empty.
	 */
	public void addOrderCanvas() {
		Obj_ECUSTCARD ObjCustCard = new Obj_ECUSTCARD();
		Obj_EPARAM objParam = new Obj_EPARAM();
		
		ObjCustCard.getDataByNotEc(GblVariabel.strCustNo);
		
		ObjCustCard.setCustno(GblVariabel.strCustNo);
		ObjCustCard.setCDate(GblVariabel.strTgltrans);
		ObjCustCard.setTimeIn(GblFunction.getCurrentTime());
		ObjCustCard.setStatus("M");
		ObjCustCard.setStatusSLSman("");
		
		ObjCustCard.setKirim("B");
		ObjCustCard.setFlag("1");	
		
		// When the card already has a document number, a new number is drawn from CreateDocNo for
		// the route, and a card is created only if that number is non-empty.
		if (ObjCustCard.getDocno()!=null && !ObjCustCard.getDocno().equals("") ) {
			GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
			if (!GblVariabel.strDocNo.equals("")) {
				ObjCustCard.setDocno(GblVariabel.strDocNo);
				ObjCustCard.createCustCard();
			}
		} else {
			// Otherwise the card's number is used to look up a sales header, which decides between
			// reusing the card's number and drawing a new one.
			ObjJualH = ObjJualH.getData(ObjCustCard.getDocno());
			
			if (ObjJualH.getOrderNo()!=null && !ObjJualH.getOrderNo().equals("")) {
				if (ObjCustCard.getDocno().equals("")){
					GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
					ObjCustCard.setDocno(GblVariabel.strDocNo);
					ObjCustCard.createCustCard();
				} else {
					GblVariabel.strDocNo = ObjCustCard.getDocno();
				}	
			} else {
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
				ObjCustCard.setDocno(GblVariabel.strDocNo);
				ObjCustCard.createCustCard();
			}
		}
		
		
		// The header is created only under a non-empty number, with InvNo set to the fill-up
		// document kept in sDocNo and a due date 0 days after the transaction date.
		if (GblVariabel.strDocNo.equals("") == false) {
			ObjJualH.setOrderNo(GblVariabel.strDocNo);
			ObjJualH.setSlsNo(GblVariabel.strSlsNo);
			ObjJualH.setOrderDate(GblFunction.getDateTime());
			ObjJualH.setCustNo(GblVariabel.strCustNo);
			ObjJualH.setInvNo(sDocNo);
			ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans, 0));
			ObjJualH.createSalesH();
	
		}
	}
	
	// Doubles single quotes so the value can be placed inside an SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Clears the temporary discount table and this order's FJUAL_D2 and FJUAL_D3 rows, recomputes
	 * the totals through countPPN, and writes them, rounded, into the header.
	 */
	private void countDisc(String pOrderNo){
		Obj_EDISCTMPTK DiscTmp = new Obj_EDISCTMPTK();
		Obj_EDISCTMP ObjDiscTmp = new Obj_EDISCTMP();
		
		DiscTmp.deleteAllData();
		
		Obj_EPARAM objParam = new Obj_EPARAM();
		objParam.updateParam("DELETE FROM FJUAL_D2 WHERE ORDERNO = '"+escapeSql(pOrderNo)+"'");
		objParam.updateParam("DELETE FROM FJUAL_D3 WHERE ORDERNO = '"+escapeSql(pOrderNo)+"'");
		
		countPPN(pOrderNo);

		dTotAmount = Math.round(dSubTotalR);
		
		Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
		
		// Each amount goes through Math.round before it is stored.
		ObjJualH.setSubTotalR(Math.round(dSubTotalR));
		ObjJualH.setSubTotalB(objJualD2.getTotAmount(pOrderNo));
		ObjJualH.setSubTotalU(Math.round(dTotPromo));
		ObjJualH.setCastDiscRp(Math.round(ObjJualH.getCastDisc()));
		ObjJualH.setPPN(Math.round(dPPN));
		ObjJualH.setInvAmount(Math.round(dTotAmountInv));
		ObjJualH.setTotDisc1(Math.round(dTotDisc1));
		ObjJualH.setTotDisc2(Math.round(dTotDisc2));
		ObjJualH.setTotDiscPc(Math.round(dTotDiscPC));
		ObjJualH.setOrderDate(GblFunction.getDateTime());
		
		Obj_ECUSTOMER_DIVISION objCustomer_Division = new Obj_ECUSTOMER_DIVISION();
		objCustomer_Division.getData(GblVariabel.strCustNo);
		ObjJualH.setSlsDiv(objCustomer_Division.getDivCode());
		ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans, 0));
		ObjJualH.setCTerm("0");
		// A null KS is replaced with an empty string before the header is saved.
		if (ObjJualH.getKS() == null) {
			ObjJualH.setKS("");
		}
		// PayType "T" is written here; setJualH, which runs next in BtnBack, overwrites it with
		// "1".
		ObjJualH.setPayType("T");
		
		ObjJualH.updateData(ObjJualH);
		
		Obj_ERUTE eRute = new Obj_ERUTE();
	
		// Adds the rounded subtotal to the route amount for this customer.
		eRute.updateRuteAmount(Math.round(dSubTotalR), GblVariabel.strCustNo);
    	
    	HashMap<String, Object> hLaporanS = new HashMap<String, Object>();
    	hLaporanS.put("strOrderNo", GblVariabel.strDocNo);
    	
		// Publishes the invoice total in GblVariabel.dTotAmountInv.
		GblVariabel.dTotAmountInv = 0;
    	GblVariabel.dTotAmountInv = dTotAmountInv;
	}
	
	/**
	 * Works in two passes over the order lines. The first pass sums the net subtotal, and the
	 * second prorates the cash discount and computes tax per line.
	 */
	private void countPPN(String pOrderNO){
		ArrayList<Obj_EJUAL_D1> lstOrderD1 = new ArrayList<Obj_EJUAL_D1>();
		Obj_EJUAL_D1 ObjOrderD1 = new Obj_EJUAL_D1();
		
		Obj_EJUAL_D3 ObjOrderD3 = new Obj_EJUAL_D3();
		lstOrderD1 = ObjOrderD1.getDataList(pOrderNO);
		Obj_EVDISINV_D objDiscInv_D = new Obj_EVDISINV_D();
		
		dTotPromo = 0;
		dCashDisc = 0;
		dTotPromo = ObjOrderD3.getTotProAmount(pOrderNO);
		          
		dTotAmountInv = 0;
		dSubTotalR = 0;
    	dTotDiscRegular = 0;
    	dPPN = 0;
    	dTotDiscPC = 0;
    	dTotDisc1 = 0;
    	dTotDisc2 = 0;
    	
		// Net subtotal is amount minus the four line discounts, for example 100000 - (5000 + 0 +
		// 2000 + 0) = 93000.
		for (Obj_EJUAL_D1 objOrderD1 : lstOrderD1) {
			dSubTotalR = dSubTotalR + objOrderD1.getAmount() 
					- (objOrderD1.getRpDisc1() + objOrderD1.getRpDisc1KK() + objOrderD1.getRpDisc2() + objOrderD1.getRpDisc2KK());
		}
		
		double dTotAmount = dSubTotalR - dTotPromo;

		// Looks up the discount tier for the subtotal after promotions and the customer's
		// gVDiscCust.
		Obj_EVDISINV_D objHasil = objDiscInv_D.getData(dTotAmount, GblVariabel.gVDiscCust);
		// The rate is used per 10000, so a Percen of 250 on 93000 gives 93000 / 10000 * 250 =
		// 2325.
		double dPercen = (dTotAmount/10000) * objHasil.getPercen();

    	double pdRpDisc1 = 0, pdRpDisc2 = 0, proDisc = 0; 
		
		for (Obj_EJUAL_D1 objOrderD1 : lstOrderD1) {
			
			// Line promotion comes from the TPR3 record for the product, and only when that record
			// has a product code.
			proDisc = 0;
			pdRpDisc1 = objOrderD1.getRpDisc1() + objOrderD1.getRpDisc1KK();
			pdRpDisc2 = objOrderD1.getRpDisc2() + objOrderD1.getRpDisc2KK();
			
			Obj_ETPR3_H1 objTpr3 = new Obj_ETPR3_H1();
			objTpr3 = objTpr3.getData(objOrderD1.getPCode());
			
			if (objTpr3.getPCode()!=null&&!objTpr3.getPCode().equals("")) {
				proDisc = objTpr3.getProAmount1() + objTpr3.getProAmount2();
			}
			
			double ps3Brut = (objOrderD1.getAmount()) - (pdRpDisc1 + pdRpDisc2 + proDisc);
			
			double ps3Prorate = 0;
			// Cash discount is prorated only when gFlagCashDisc is "O" or "0". A line gets its
			// share of the net times dPercen, for example 46500 of 93000 gets half of 2325 =
			// 1162.5. A zero total gives 0 and avoids dividing by zero.
			if (GblVariabel.gFlagCashDisc.equals("O") || GblVariabel.gFlagCashDisc.equals("0")) {
				if (dTotAmount != 0) {
					ps3Prorate = (ps3Brut/dTotAmount) * dPercen;
				} else {
					ps3Prorate = 0;
				}
			}

			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(objOrderD1.getPCode());
			
			// These globals are zeroed for each line, so a value that BPDiscPCode leaves untouched
			// cannot carry over from the previous line.
			GblVariabel.gTBPDisc = 0;
			GblVariabel.gTBPDiscD1 = 0;
			GblVariabel.gTBPDiscD2 = 0;
			GblVariabel.gTBPDiscD3 = 0;
			GblVariabel.gTBPDiscD4 = 0;
			GblVariabel.gTBPDiscD5 = 0;
			GblVariabel.gTBPDiscP1 = 0;
			GblVariabel.gTBPDiscP2 = 0;
			GblVariabel.gTBPDiscP3 = 0;
			GblVariabel.gTBPDiscP4 = 0;
			GblVariabel.gTBPDiscP5 = 0;
			GblVariabel.gTBPAmountD = 0;
			GblVariabel.gTBPAmountP = 0;
			GblVariabel.gTBPAmount = 0;
			GblVariabel.gTBPDiscFix = 0;

			double PAReguler = (objOrderD1.getBrutAmount() - objOrderD1.getRpDisc3());

			GblFunction.BPDiscPCode(pOrderNO, GblVariabel.strCustNo, GblVariabel.gGrupOut, 
					objOrderD1.getPCode(), ObjMaster.getPrLin(), ObjMaster.getBrand(), ObjMaster.getMG3(), 
					objOrderD1.getXQty(), objOrderD1.getBrutAmount(), GblVariabel.gTypeOut, 
					GblVariabel.gGradeID, PAReguler);
			
			//Cash Disc Total
			if(GblVariabel.gFlagCashDisc.equals("O") || GblVariabel.gFlagCashDisc.equals("0")){
				dCashDisc+= ps3Prorate;
			}
			
			// Adds Pcp to SDisc percent of the brut amount less the fixed BP discount and disc3.
			// Lines built by setOrderDetail from BtnBack have SDisc and Pcp of 0, so this is 0 for
			// them.
			double pRpDiscF = objOrderD1.getPcp() + (objOrderD1.getSDisc() * (objOrderD1.getBrutAmount() - (GblVariabel.gTBPDiscFix + objOrderD1.getRpDisc3())) / 100);
			dTotDisc+= pRpDiscF + objOrderD1.getRpDisc3() + GblVariabel.gTBPDisc;
			dTotDiscRegular += objOrderD1.getRpDisc3();
			dTotBPDisc += GblVariabel.gTBPDisc;
			
			// Tax share taken out of a tax-inclusive amount, as rate/100 over (rate + 10000)/100,
			// for both the PPN and PPNDP rates.
			double dPPN1 = (objOrderD1.getSPPN()/100) / ((objOrderD1.getSPPN() + 10000) / 100);
			double dPPN2 = (objOrderD1.getSPPNDP()/100) / ((objOrderD1.getSPPNDP() + 10000) / 100);
			
			// Tax base is amount plus the BP amount, less every line discount, the promotion and
			// the prorated cash discount; each line stores its rounded tax.
			double H_PPN = (objOrderD1.getAmount() + GblVariabel.gTBPAmount - (pdRpDisc1 + pdRpDisc2 + pRpDiscF + GblVariabel.gTBPDisc + objOrderD1.getRpDisc3())- proDisc - ps3Prorate)* dPPN1 ;
			double HPH_PPN = (objOrderD1.getAmount() + GblVariabel.gTBPAmount - (pdRpDisc1 + pdRpDisc2 + pRpDiscF + GblVariabel.gTBPDisc + objOrderD1.getRpDisc3())- proDisc - ps3Prorate)* dPPN2;
						
			objOrderD1.updatePPN(Math.round(H_PPN), Math.round(HPH_PPN), pOrderNO, objOrderD1.getPCode());

			// The BP amount is added to the subtotal after the first pass, so the header sees it.
			dSubTotalR +=  GblVariabel.gTBPAmount;
			
			// Invoice total per line is brut plus the BP amount, less disc3, the fixed discount
			// and the BP discount, plus the line's tax.
			dTotAmountInv = dTotAmountInv  + (objOrderD1.getBrutAmount() + GblVariabel.gTBPAmount - (objOrderD1.getRpDisc3()+pRpDiscF+GblVariabel.gTBPDisc) + H_PPN);
			
			dPPN += H_PPN;
			dTotDiscPC = dTotDiscPC + objOrderD1.getRpDiscPc() + objOrderD1.getRpDiscPcKK();
			dTotDisc1+= pdRpDisc1;
			dTotDisc2+= pdRpDisc2;
		}
		
		// Stores the tier percent and the summed cash discount for this order.
		ObjJualH.updateCashDisc(pOrderNO, objHasil.getPercen(), dCashDisc);
	}
	
	/**
	 * Writes a receivable for the invoice with dSubTotalR as both InvAmount and RealInv; it
	 * updates the row if one exists for the header's order number and creates it otherwise.
	 */
	private void updatePiutang(String pInvNo) {

		Obj_EPIUTANG objHutang = new Obj_EPIUTANG();
				
		objHutang.setInvNo(pInvNo);
		objHutang.setCustNo(GblVariabel.strCustNo);	
		objHutang.setDueDate(ObjJualH.getDueDate());
		objHutang.setSlsNo(GblVariabel.strSlsNo);
		objHutang.setInvDate(ObjJualH.getOrderDate());
		objHutang.setInvAmount(dSubTotalR);
		objHutang.setRealInv(dSubTotalR);
		
		if (objHutang.isExist(ObjJualH.getOrderNo())) {
			objHutang.updatePiutang(objHutang);
		} else {
			objHutang.createData(objHutang);
		}
	}

	/**
	 * Fills the ObjOrderD1 field in place and does not save it; the caller persists it.
	 */
	private void setOrderDetail(String pOrderNo, String pPCode, String pXQty, double pdSDisc, double pPcp) {
		Obj_EPCKDISC objEPCKDISC = new Obj_EPCKDISC();
		
		ObjMaster.getData(pPCode);
		
		ObjOrderD1.setOrderNo(pOrderNo);
		ObjOrderD1.setPCode(pPCode);
		ObjOrderD1.setSlsNo(GblVariabel.strSlsNo); 
		ObjOrderD1.setSPPN(ObjMaster.getPPN());
		ObjOrderD1.setSPPNDP(ObjMaster.getPPNDP());
		ObjOrderD1.setXQty(pXQty);
		ObjOrderD1.setQty(GblFunction.convertStringToQty(pXQty, (int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2()));

		ObjPrice.getData(strGHarga, pPCode);
		
		// Master prices with group "STD" and the transaction date are the defaults; a price record
		// for gGHarga replaces all three prices, the group and the price date.
		ObjOrderD1.setSellPrice1(ObjMaster.getSellPrice1());
		ObjOrderD1.setSellPrice2(ObjMaster.getSellPrice2());
		ObjOrderD1.setSellPrice3(ObjMaster.getSellPrice3());
		
		ObjOrderD1.setFLAG_HARGA("N");
		ObjOrderD1.setGHARGA("STD");
		ObjOrderD1.setPRICEDATE(GblVariabel.strTgltrans);
		
		ObjPrice = new Obj_EPRICE();
		ObjPrice.getData(GblVariabel.gGHarga, pPCode);
		
		if(ObjPrice.getPCode()!=null&& !ObjPrice.getPCode().equals("")){
			ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
			ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
			ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());
			ObjOrderD1.setGHARGA(GblVariabel.gGHarga);
			ObjOrderD1.setPRICEDATE(ObjPrice.getPRICEDATE());
		}
	    	
		// Brut amount comes from the unit string and the three prices, rounded, and net amount
		// starts equal to it.
		ObjOrderD1.setBrutAmount(Math.round(GblFunction.countPrice(ObjOrderD1.getXQty(), ObjOrderD1.getSellPrice1(), ObjOrderD1.getSellPrice2(), ObjOrderD1.getSellPrice3())));
		
		ObjOrderD1.setAmount(Math.round(ObjOrderD1.getBrutAmount()));
			// All line discounts start at zero except SDisc and Pcp, which are taken from the
			// arguments.
			ObjOrderD1.setProDiscPc(0);
			ObjOrderD1.setRpDiscPc(0);
			ObjOrderD1.setProDiscPcKK(0);
			ObjOrderD1.setRpDiscPcKK(0);
			ObjOrderD1.setSDisc(pdSDisc);
			ObjOrderD1.setPcp(pPcp);
			ObjOrderD1.setProDisc3(Math.round(0));
			ObjOrderD1.setRpDisc3(Math.round((ObjOrderD1.getBrutAmount() * 0) / 100));
		ObjOrderD1.setTransType(GblVariabel.gTransType);
		
		ObjOrderD1.setQtyS(Long.parseLong("0"));
	}
	
	/**
	 * Copies the totals from countPPN into the header, sets PoNo to the document, the customer's
	 * term and PayType "1", and saves both the header and its pay type.
	 */
	private void setJualH(String pInvNo) {
		String gTermCust = GblVariabel.gTermCust;

		dTotAmount = Math.round(dSubTotalR);

		Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
		
		ObjJualH.setSubTotalR(Math.round(dSubTotalR));
		ObjJualH.setSubTotalB(objJualD2.getTotAmount(pInvNo));
		ObjJualH.setSubTotalU(Math.round(dTotPromo));
		ObjJualH.setCastDiscRp(Math.round(ObjJualH.getCastDisc()));
		ObjJualH.setPPN(Math.round(dPPN));
		// InvAmount here is the rounded subtotal and replaces the value countDisc stored.
		ObjJualH.setInvAmount(Math.round(dSubTotalR));
		ObjJualH.setTotDisc1(Math.round(dTotDisc1));
		ObjJualH.setTotDisc2(Math.round(dTotDisc2));
		ObjJualH.setTotDiscPc(Math.round(dTotDiscPC));
		ObjJualH.setOrderDate(GblFunction.getDateTime());
		ObjJualH.setPoNo(GblVariabel.strDocNo);    	
		
		ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans, 0));
		ObjJualH.setCTerm(gTermCust);
		
		if (ObjJualH.getKS() == null) {
			ObjJualH.setKS("");
		}
		ObjJualH.setPayType("1");
		
		ObjJualH.updateData(ObjJualH);
		ObjJualH.updateDataPayType(ObjJualH);
		
		// Reloads the saved header so updatePiutang takes its due and order dates from the stored
		// row.
		ObjJualH = new Obj_EJUAL_H();
		ObjJualH.getData(pInvNo);
		
		updatePiutang(pInvNo);
	}
	
	@Override
	  protected void onResume() {
	    super.onResume();
	    // Restores the opening document number, because BtnBack may have switched the global to a
	    // new sales document.
	    GblVariabel.strDocNo = sDocNoAwal;
	    ObjAR = new Obj_EAR();
		ObjAR.getData(GblVariabel.strDocNo);
		
		// Re-checks the receivable flag in pick-up mode, so a flag set while the screen was away
		// disables saving.
		if (GblVariabel.gPickUpSelected) {
			if (ObjAR.getFlag() != null && !ObjAR.getFlag().equals("")) {
				imgBtnSave.setEnabled(false);
			}
		}
	}

}
