/*
 * Lets a salesperson browse products by product line, keyword or scanned barcode, pick one from a
 * list, enter a quantity in up to three units, and save it as an order line on the current
 * document, GblVariabel.strDocNo. onCreate binds the views and fills the product-line spinner, and
 * onResume loads the product list in the background through aSyncLoadForm, which ends in FillGrid.
 * FillGrid builds the rows and a click listener that loads the chosen product into the input
 * fields and sPCode. BtnSave_Click checks price, quantity and stock, may ask through confirmDialog
 * whether to use the old price, and then aSyncAdd writes the line through setOrderDetail, adjusts
 * stock and reloads the list. The handlers pass values to each other only through shared fields
 * (sPCode, ObjMaster, ObjOrderD1, bFlagPrice, lstProduct, pos), so a row must be clicked before a
 * save can succeed.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDISC_D5;
import com.solbetra.entity.Obj_EDISC_H;
import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPCKDISC;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRICE_CUST;
import com.solbetra.entity.Obj_EPRICE_DISTCHANNEL;
import com.solbetra.entity.Obj_EPRICE_GROUPCUST;
import com.solbetra.entity.Obj_EPRICE_OLD;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.ProductFocus;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.info.InfoPromosi;
import com.solbetra.master.ProductNew;
import com.solbetra.master.ViewFoto;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseProductCanvas extends Activity implements AdapterView.OnItemSelectedListener{

	/**
	 * Spinner labels in the form "code - name", in the same order as the spinner adapter, so a
	 * selected position indexes straight into this array when onItemSelected parses the code back
	 * out.
	 */
	String[] lstPrLine;	
	String sPrLine, sPrLineName;	
	/**
	 * Stays 0 until FillGrid first runs; while it is 0, onItemSelected ignores selections, such as
	 * the one the spinner makes on its own once its adapter is set.
	 */
	int iStat = 0;
	
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;	
	Button BtnSearch;
	ListView lstView;
	Spinner spnProductLine;
	
	/**
	 * TxtQty, TxtQtyB and TxtQtyC hold the quantity in units 1, 2 and 3 (labelled by lblUOM1 to
	 * lblUOM3), TxtQtyS the suggested quantity and TxtKeyWord the search text.
	 */
	EditText TxtPCode, TxtPrice, TxtQty, TxtKeyWord, TxtQtyB, TxtQtyC, TxtQtyS;
	TextView lblUOM1, lblUOM2, lblUOM3;
	Obj_EPRLIN ObjPrLine;
	ArrayList<Obj_EPRLIN> proPrLineList;
	
	Obj_EMASTER ObjMaster;
	Obj_EPRICE ObjPrice;
	Obj_EJUAL_D1 ObjOrderD1;
	Obj_EPRICE_OLD ObjPriceOld;
	String sFlagDisc;
	String strGHarga, strGDisc;
	/**
	 * Trimmed code of the product last clicked in the list; it is cleared after every save and
	 * reload, and BtnSave_Click, sCekPrice, aSyncAdd and BtnCall all read it.
	 */
	String sPCode;
	String plXStock;
	long plStock, plPrc1, plPrc2, plPrc3;
	String sMG3;
	int pAscii;
	
	String pText;
	int piK21, piK31;
	String psXQty, psDisc1, psDisc2, psGDisc, psDiscPC;	
	
	private ProductAdapter prodAdapter;
	List<ProductOrder> lstSelectProdOrder;
	ProductOrder prodOrder;
	
	private ArrayList<Obj_EMASTER> lstProduct;
	/**
	 * Set right before each aSyncAdd starts; setOrderDetail reads it to choose between the old
	 * price and the current price tables.
	 */
	boolean bFlagPrice=false;
	/**
	 * Set by onActivityResult so that the onResume that follows a scan skips its reload, which
	 * would otherwise replace the scanned search result.
	 */
	boolean bScanned = false;
	double sQtySuggest;
	/**
	 * Row positions to highlight; each list click clears it first, so it holds at most one
	 * position, which MyAdapter.getView reads when drawing rows.
	 */
	ArrayList<Integer> pos = new ArrayList<Integer>();
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_ro);
                
        // In "AMS3" mode the title differs and the spinner lists only the product lines from the
        // customer-specific AMS stock query.
        if(GblVariabel.gPilihProduct=="AMS3"){
        	setTitle("Get Product AMS3");
        } else {
        	setTitle("Get Product");
        }
        
        // These helper objects are reused for lookups by later handlers; ObjMaster and ObjOrderD1
        // are replaced several times during the screen's life.
        ObjPrLine = new Obj_EPRLIN();
        ObjMaster = new Obj_EMASTER();
        ObjPrice = new Obj_EPRICE();
        ObjOrderD1 = new Obj_EJUAL_D1();
        lstProduct = new ArrayList<Obj_EMASTER>();
        
        InitControl();
        if(GblVariabel.gPilihProduct=="AMS3"){
        	FillSpinnerAMS();
        } else {
        	FillSpinner();
        }
        // Reset here so the spinner's first automatic selection does not trigger a load before
        // FillGrid has run.
        iStat = 0;
    }
	
	/**
	 * Looks up every input view by id and copies the price and discount groups from GblVariabel;
	 * later changes to those globals are not seen through strGHarga or strGDisc.
	 */
	private void InitControl(){
		
		TxtQtyS = (EditText) findViewById(R.id.EditText03);
		lstView = (ListView)findViewById(R.id.listView1);
		BtnSearch = (Button) findViewById(R.id.Button01);
		TxtKeyWord = (EditText) findViewById(R.id.txtQty3);
		strGHarga = GblVariabel.gGHarga;
		strGDisc = GblVariabel.gGDisc;
		
		TxtPCode = (EditText) findViewById(R.id.editText1);
		TxtPrice = (EditText) findViewById(R.id.editText2);
		TxtQty = (EditText) findViewById(R.id.editText5);
		TxtQtyB= (EditText) findViewById(R.id.EditText02);
		TxtQtyC= (EditText) findViewById(R.id.EditText04);
		
		lblUOM1 = (TextView) findViewById(R.id.textView3);
		lblUOM2 = (TextView) findViewById(R.id.TextView03);
		lblUOM3 = (TextView) findViewById(R.id.TextView04);
		spnProductLine = (Spinner) findViewById(R.id.spinner1);
		// The activity itself handles spinner selection, through onItemSelected below.
		spnProductLine.setOnItemSelectedListener(this);
	}
	
	/* Product Line */
	private void FillSpinner(){
		// Builds one label per product line, for example code "A1" with name "Snack" gives "A1 -
		// Snack", and binds the labels to the spinner. An empty list gives an empty spinner.
		ArrayList<Obj_EPRLIN> prLineList = ObjPrLine.getDataList();
		
		lstPrLine = new String[prLineList.size()];
		for(int i=0;i<prLineList.size();i++){
			sPrLine = prLineList.get(i).getPrLin();
			sPrLineName = prLineList.get(i).getPrLinName();
			lstPrLine[i] = sPrLine + " - " + sPrLineName;
		}
		
	    ArrayAdapter<String> SpinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lstPrLine);
	    SpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spnProductLine.setAdapter(SpinnerArrayAdapter);
	}
	/* Product Line */
	
	/* Product Line AMS */
	private void FillSpinnerAMS(){
		// Same labelling as FillSpinner, but the lines come from getDataListAMSStock for the
		// current customer, GblVariabel.strCustNo.
		ArrayList<Obj_EPRLIN> prLineList = ObjPrLine.getDataListAMSStock(GblVariabel.strCustNo);
		
		lstPrLine = new String[prLineList.size()];
		for(int i=0;i<prLineList.size();i++){
			sPrLine = prLineList.get(i).getPrLin();
			sPrLineName = prLineList.get(i).getPrLinName();
			lstPrLine[i] = sPrLine + " - " + sPrLineName;
		}
		
	    ArrayAdapter<String> SpinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lstPrLine);
	    SpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spnProductLine.setAdapter(SpinnerArrayAdapter);
	}
	/* Product Line AMS */
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Each accepted selection replaces lstProduct and redraws the list. The AMS3 query ignores
		// the keyword; the other query combines the keyword field with the customer division and
		// the chosen line code.
		if(iStat!=0){
			lstProduct.clear();
			// Entries have the form "code - name", so the code is the text before the " - "
			// separator with all spaces removed.
			String[] parts = lstPrLine[position].toString().split(" - ");
			String prLinCode = parts[0].trim().replace(" ", "");
			if(GblVariabel.gPilihProduct=="AMS3"){
				lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, "", prLinCode);
			} else {
				lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStockByPrlin(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv, prLinCode);
			}
			
			FillGrid();
		}
		
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	public void BtnBack(View view){
		finish();
	}
	
	/**
	 * Both buttons start aSyncAdd and differ only in bFlagPrice: Yes makes setOrderDetail take the
	 * EPRICE_OLD price and No uses the current tables. show() returns at once, so the save runs
	 * from the button handler and not from the caller.
	 */
	public void confirmDialog(){
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setIcon(R.drawable.invoice);
        myAlertDialog.setTitle("Konfirmasi");
        myAlertDialog.setMessage("Pakai harga lama ?");
        
       
        myAlertDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            	bFlagPrice = true;
    			new aSyncAdd().execute();
    			
            }
        });
        myAlertDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            	bFlagPrice = false;
    			new aSyncAdd().execute();
    			
            }
        });

        myAlertDialog.show();
	}
	
	/**
	 * Runs the checks in order (product chosen, price found, non-zero quantity, enough stock) and
	 * returns at the first one that fails. It then either saves at once or asks about the old
	 * price first.
	 */
	public void BtnSave_Click(View view){		
						
		if(TxtPCode.getText().toString().equals("")){
			Toast.makeText(getBaseContext(), "Product not selected", Toast.LENGTH_SHORT).show();
			sPCode = "";
    		return;
		}
		
		// Besides checking, sCekPrice loads ObjMaster for sPCode and copies the first price row it
		// finds onto ObjOrderD1.
		if(!sCekPrice(sPCode)){
			Toast.makeText(getBaseContext(), "Price is 0", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Blank fields become "0", so the split below always yields three parts and the all-zero
		// test can compare plain strings.
		if(TxtQty.getText().toString().trim().equals("")){
    		TxtQty.setText("0");
    	}
		if(TxtQtyB.getText().toString().trim().equals("")){
    		TxtQtyB.setText("0");
    	}
    	if(TxtQtyC.getText().toString().trim().equals("")){
    		TxtQtyC.setText("0");
    	}
    	
    	// The comparison is on exact text, so a line is rejected only when all three fields read
    	// "0".
    	if(TxtQty.getText().toString().equals("0") && TxtQtyB.getText().toString().equals("0") && TxtQtyC.getText().toString().equals("0")){
    		Toast.makeText(getBaseContext(), "Qty tidak boleh 0", Toast.LENGTH_SHORT).show();    			
    		return;
    	}		    	
    	
    	String pQty = "";    	
        pQty = TxtQty.getText().toString().replace(".", "");
        String pQty1 = "";    	
    	// Joins the three unit fields with "/", for example 2 in unit 1, 1 in unit 2 and 0 in unit
    	// 3 give "2/1/0".
    	pQty1 = TxtQty.getText().toString().trim() + "/" + TxtQtyB.getText().toString().trim() + "/" + TxtQtyC.getText().toString().trim();
    	
       //Cek Stock
    	String XQty = GblFunction.convertQtyToString(pQty1.split("\\/"));
    	ObjMaster = new Obj_EMASTER();
		ObjMaster = ObjMaster.getData(sPCode);
		// Folds the three-unit text into one quantity using the master's ConvUnit3 and ConvUnit2,
		// so it can be compared with the master's getStock value.
		int pQty2 = GblFunction.convertStringToQty(XQty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2());				
		if(ObjMaster.getStock()<pQty2){
			GblFunction.showDialog(view, "Exclamation", "Stock not available \n" + "Residual stock : " + ObjMaster.getStock(), R.drawable.alert);
			return;
		}
    	//Cek Stock
    	
    	
    	ObjPriceOld = new Obj_EPRICE_OLD();			
		ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, sPCode);
		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust.getData(GblVariabel.strCustNo);
		
		// The old-price question only comes up for customers whose FLAG_GET_PRICE_OLD is "N" and
		// FLAG_BEWEEKLY is "Y"; every other customer is saved at once with bFlagPrice false.
		if(objCust.getFLAG_GET_PRICE_OLD().equals("N")){
		
			if(objCust.getFLAG_BEWEEKLY().equals("Y")){			
				Obj_EKPL objKPL = new Obj_EKPL();
				objKPL.getData(GblVariabel.strCustNo, sPCode);
				// BELI is the KPL quantity for this customer and product, or 0 when there is no
				// KPL row.
				int BELI = 0;
				if(objKPL.getPCode()!=null && !objKPL.getPCode().equals("")){
					BELI = objKPL.getBELI();
				}
				
				double use = 0;
				double discF = 0;
				double discFM = 0;
				double discAm = 0;
				boolean discMod = false;
				boolean tOrder = false;
				
				ObjPriceOld = new Obj_EPRICE_OLD();			
				ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, sPCode);
				// use becomes SYARAT as a fraction, and tOrder records that an old price exists;
				// without an old-price row, use stays 0.
				if(ObjPriceOld.getPCode()!=null && !ObjPriceOld.getPCode().equals("")){
					use = ObjPriceOld.getSYARAT()/100d;		
					tOrder = true;
				}
				
				// discF is always 0, so discAm is BELI times use. Example: BELI 100 and SYARAT 20
				// give use 0.2 and discAm 20, so an order above 120 sets discMod.
				discFM = BELI * use;
				discAm = discFM + discF;
				
				if((BELI + discAm) < GblFunction.convertStringToQty(XQty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2())){		    		
					discMod = true;
				}
				
				// An order above BELI plus discAm is saved at the current price without asking.
				// Otherwise the dialog is shown only when an old price exists.
				if(discMod==true){
					bFlagPrice = false;
			    	new aSyncAdd().execute();
			    }else{
				    if (tOrder==true){
				    	confirmDialog();
				    } else {
				    	bFlagPrice = false;
				    	new aSyncAdd().execute();
				    }
			    }
			}else{
				bFlagPrice = false;
		    	new aSyncAdd().execute();
			}
		}
		else{
			bFlagPrice = false;
			new aSyncAdd().execute();
		}
		
		
	}	
	
	/**
	 * Saves the selected product as an order line off the UI thread while a non-cancelable
	 * progress dialog blocks input.
	 */
	private class aSyncAdd extends AsyncTask<String, Void, String>{
    	private ProgressDialog PD;
		@Override
		protected void onPreExecute(){			
			PD = new ProgressDialog(BrowseProductCanvas.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menyimpan...");
			PD.setCancelable(false);
			PD.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			
            // Recomputes XQty and the folded quantity from the same fields, which BtnSave_Click
            // has already filled with "0" where they were blank.
            String pQty = "";    	
	            pQty = TxtQty.getText().toString().replace(".", "");
	            String pQty1 = "";    	
            	pQty1 = TxtQty.getText().toString().trim() + "/" + TxtQtyB.getText().toString().trim() + "/" + TxtQtyC.getText().toString().trim();
            	String XQty = GblFunction.convertQtyToString(pQty1.split("\\/"));
            	ObjMaster = new Obj_EMASTER();
        		ObjMaster = ObjMaster.getData(sPCode);
        		int pQty2 = GblFunction.convertStringToQty(XQty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2());							
        		int TmpQty =0;		
				
		    	// Reads the existing line first so TmpQty keeps the quantity stored before
		    	// setOrderDetail overwrites ObjOrderD1 with the new values.
		    	ObjOrderD1 = ObjOrderD1.getData(GblVariabel.strDocNo,sPCode);
                TmpQty = (int) ObjOrderD1.getQty();
                setOrderDetail(GblVariabel.strDocNo, sPCode, XQty, 0.00d, 0.00d);
                
            	// An existing line is updated, and updateQty gets mode 2 with both the new and the
            	// previous quantity; a new line is created, and updateQty gets mode 1 with 0 as
            	// the previous quantity.
            	if(ObjOrderD1.isExist(GblVariabel.strDocNo, sPCode)==true){
            		ObjMaster.updateQty(sPCode, "C", 2, pQty2, TmpQty);
            		ObjOrderD1.updateData(ObjOrderD1);
            	}else{
            		ObjMaster.updateQty(sPCode, "C", 1, pQty2,0);
            		ObjOrderD1.createData(ObjOrderD1);
            	}
            	
            				
			return null;
		}
		
		@Override
		protected void onPostExecute(final String success){
			super.onPostExecute(success);
			
	    	TxtPCode.setText("");
        	TxtPrice.setText("");
        	TxtQty.setText("");
        	TxtQtyS.setText("");
        	TxtQtyB.setText("");
        	TxtQtyC.setText("");
        	sPCode = "";
           
            lstProduct.clear();
           
            if(GblVariabel.gPilihProduct=="AMS3"){
            	lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, "", "");
            } else {
            	lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock("", GblVariabel.strCustDiv);
            }
           
            FillGrid();
            
        	PD.dismiss();
		} 
	}
	
	/**
	 * Returns true whenever any price table has a row for the product, whatever its prices. It
	 * tries the customer, then the customer group with district, then the distribution channel
	 * with district, then price group gGHarga, and the first row found sets SellPrice1 to
	 * SellPrice3 on ObjOrderD1. Only when none has a row does the master's SellPrice1 or
	 * SellPrice3 decide the result.
	 */
	private boolean sCekPrice(String sPCode)
	{		
		boolean sCek = true;
		ObjMaster.getData(sPCode);
		// Fallback result when no price table has the product
		boolean bMasterPrice = ObjMaster.getSellPrice3()>0 || ObjMaster.getSellPrice1()>0;
		
		Obj_EPRICE_CUST ObjPriceCust = new Obj_EPRICE_CUST();
		ObjPriceCust.getData(GblVariabel.strCustNo, sPCode);					
		if(ObjPriceCust.getPCode() != null && !ObjPriceCust.getPCode().equals("")){
			ObjOrderD1.setSellPrice1(ObjPriceCust.getSellPrice1());
			ObjOrderD1.setSellPrice2(ObjPriceCust.getSellPrice2());
			ObjOrderD1.setSellPrice3(ObjPriceCust.getSellPrice3());
		}else{
			Obj_EPRICE_GROUPCUST ObjPriceGroup = new Obj_EPRICE_GROUPCUST();
			ObjPriceGroup.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, sPCode);
										
			if(ObjPriceGroup.getPCode() != null && !ObjPriceGroup.getPCode().equals("")){
				ObjOrderD1.setSellPrice1(ObjPriceGroup.getSellPrice1());
				ObjOrderD1.setSellPrice2(ObjPriceGroup.getSellPrice2());
				ObjOrderD1.setSellPrice3(ObjPriceGroup.getSellPrice3());
			}else{
				Obj_EPRICE_DISTCHANNEL ObjPriceDist = new Obj_EPRICE_DISTCHANNEL();
				ObjPriceDist.getData(GblVariabel.gKodeIndustri,GblVariabel.gDistrik,sPCode);							
				if(ObjPriceDist.getPCode() != null && !ObjPriceDist.getPCode().equals("")){
					ObjOrderD1.setSellPrice1(ObjPriceDist.getSellPrice1());
					ObjOrderD1.setSellPrice2(ObjPriceDist.getSellPrice2());
					ObjOrderD1.setSellPrice3(ObjPriceDist.getSellPrice3());
				}else{
										
					ObjPrice = new Obj_EPRICE();
					ObjPrice.getData(GblVariabel.gGHarga, sPCode);					
					
					if(ObjPrice.getPCode()!=null && !ObjPrice.getPCode().equals("")){
						ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
						ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
						ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());							
					}else{
						sCek = bMasterPrice;
					}
				}						
			}
		}
		
		return sCek;
	}
	
	/**
	 * Hides the soft keyboard, then searches by keyword only; the line chosen in the spinner is
	 * not applied here because an empty line code is passed.
	 */
	public void BtnSearch_Click(View view){
		InputMethodManager imm = (InputMethodManager) getSystemService(BrowseProductCanvas.INPUT_METHOD_SERVICE); imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		
		lstProduct.clear();
		
		if(GblVariabel.gPilihProduct=="AMS3")
			lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, TxtKeyWord.getText().toString(), "");
		else
			lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv);
    	
    	FillGrid();
	}
	
	
	
	/**
	 * Builds one map per product in lstProduct for MyAdapter and replaces the list's click
	 * listener; after the first call it also enables spinner handling through iStat.
	 */
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		for(int i=0;i<lstProduct.size();i++){
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER t = lstProduct.get(i);
			
			mapGrid.put("PCode", t.getPCode());			
			mapGrid.put("PCodeName", t.getPCodeName());

			if(t.getXStock()!=null && !t.getXStock().equals("")){
				mapGrid.put("Stock", GblFunction.toCurrency1(t.getStock()));
			}else{
				mapGrid.put("Stock", GblFunction.toCurrency1(t.getStock()));
			}
			
			// HisStock shows the customer's KPL BELI for the product, or 0 when the customer has
			// no KPL row.
			Obj_EKPL hObj = new Obj_EKPL();
			hObj.getData(GblVariabel.strCustNo, t.getPCode());
			if(hObj.getCustNo()!=null && !hObj.getCustNo().equals("")){
				mapGrid.put("HisStock", GblFunction.toCurrency1(hObj.getBELI()));
			}else{
				mapGrid.put("HisStock", 0);
			}
			
			// Focus flag "A", "H" or "M" picks a yellow, green or red marker; any other value,
			// including null, leaves the marker unset.
			if(t.getFlagFocus()!=null && t.getFlagFocus().equals("A")){
				mapGrid.put("oIConHist", R.drawable.yelball);
			}else if(t.getFlagFocus()!=null && t.getFlagFocus().equals("H")){
				mapGrid.put("oIConHist", R.drawable.greenball);
			}else if(t.getFlagFocus()!=null && t.getFlagFocus().equals("M")){
				mapGrid.put("oIConHist", R.drawable.redball);
			}
			
			// StockOut shows the customer's stock-out quantity, and "0" when no row exists.
			Obj_ESTOKOUT objStock = new Obj_ESTOKOUT();
    		objStock.getData(GblVariabel.strCustNo, t.getPCode());
    		mapGrid.put("StockOut", "0"); 
    		if(objStock.getPCode()!=null){
    			
    			mapGrid.put("StockOut", GblFunction.toCurrency1(objStock.getQty())); // Stock Out
    		}else{
    			mapGrid.put("StockOut", "0"); // Stock Out
    		}
    		
    		// ObjOrderD1 is replaced for every row, so after the loop it holds the lookup for the
    		// last listed product, not for sPCode.
    		ObjOrderD1 = new Obj_EJUAL_D1();
			ObjOrderD1.getData(GblVariabel.strDocNo, t.getPCode());			
			
			// Products already on the current document show their ordered quantity and a check
			// mark.
			if(ObjOrderD1.getPCode()!=null && !ObjOrderD1.getPCode().equals("")){
				mapGrid.put("QtyOrder", GblFunction.toCurrency1(ObjOrderD1.getQty()));
				mapGrid.put("oIcon", R.drawable.check);				
			}else{
				mapGrid.put("QtyOrder", "0");
			}
			
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new MyAdapter(this, lstGrid, R.layout.row_ro_new, new String[]{"PCodeName","HisStock", "SOrder", "Stock", "oIcon", "QtyOrder","oIConHist"}, new int[]{R.id.textView4, R.id.textView3, R.id.TextView02, R.id.TextView01, R.id.imageView1, R.id.TextView03, R.id.imageView2});
		lstView.setAdapter(adpGridView);
			
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				// Clears the three quantity fields first so values from the previous product never
				// carry over when the new one has no saved line.
				TxtQty.setText("");
				TxtQtyB.setText("");
				TxtQtyC.setText("");
				
				// Keeps just the clicked position, and notifyDataSetChanged redraws the rows so
				// MyAdapter moves the highlight.
				pos.clear();
				/* SELECTION COLOR GRID*/
		        if(!pos.contains(position))
		        {
		            pos.add(position);
		        }
		        adpGridView.notifyDataSetChanged();
		        /* SELECTION COLOR GRID*/
				
				TxtPCode.setText(lstProduct.get(position).getPCode() + "-" + lstProduct.get(position).getPCodeName());
				TxtPrice.setText(Double.toString(lstProduct.get(position).getSellPrice1()));
	        	sPCode = lstProduct.get(position).getPCode().trim();	
	        	
	        	// This local ObjMaster shadows the field, so the shared ObjMaster is left
	        	// unchanged by the click.
	        	Obj_EMASTER ObjMaster = new Obj_EMASTER();				
				ObjMaster.getData(sPCode);
				
				sMG3 = "";				
				if(ObjMaster.getMG3()!=null){
					sMG3 = ObjMaster.getMG3();					
				}
				
				lblUOM1.setText(ObjMaster.getUnit1());
				
				sFlagDisc = "T";
				sFlagDisc = ObjMaster.getFlagDisc();
    			boolean bDisc = false;
				
    			if(ObjMaster.getFlagDisc()!=null){
    				if(ObjMaster.getFlagDisc().equals("Y"))
    					bDisc = true;
    			}
    			
				// A unit field is enabled only when its unit name is present, meaning not null,
				// "NULL", "null" or empty.
				if(ObjMaster.getUnit1()==null || ObjMaster.getUnit1().equals("NULL") || ObjMaster.getUnit1().equals("null") || ObjMaster.getUnit1().equals("")){
					TxtQty.setEnabled(false);
					TxtQty.setClickable(false);
				}else{
					TxtQty.setEnabled(true);
					TxtQty.setClickable(true);
				}					
				
				if(ObjMaster.getUnit2()==null || ObjMaster.getUnit2().equals("NULL") || ObjMaster.getUnit2().equals("null") || ObjMaster.getUnit2().equals("")){
					TxtQtyB.setEnabled(false);
					TxtQtyB.setClickable(false);
				}else{
					TxtQtyB.setEnabled(true);
					TxtQtyB.setClickable(true);
				}
				
				if(ObjMaster.getUnit3()==null || ObjMaster.getUnit3().equals("NULL") || ObjMaster.getUnit3().equals("null") || ObjMaster.getUnit3().equals("")){
					TxtQtyC.setEnabled(false);
					TxtQtyC.setClickable(false);
				}else{
					TxtQtyC.setEnabled(true);
					TxtQtyC.setClickable(true);
				}
				
				lblUOM1.setText(ObjMaster.getUnit1());
				lblUOM2.setText(ObjMaster.getUnit2());
				lblUOM3.setText(ObjMaster.getUnit3());
    					
    			GblFunction.RegularDiscPCode(GblVariabel.strCustNo, GblVariabel.gGrupOut, ObjMaster.getPrLin(), ObjMaster.getBrand(), ObjMaster.getMG3());
				
				ObjOrderD1 = new Obj_EJUAL_D1();
				ObjOrderD1.getData(GblVariabel.strDocNo, sPCode);
		    	// When the product is already on the document, its stored XQty "u1/u2/u3" (for
		    	// example "2/1/0") is put back into the three unit fields; it must have at least
		    	// three numeric parts. Otherwise the price field is cleared.
		    	if(ObjOrderD1.getOrderNo()!=null && !ObjOrderD1.getOrderNo().equals("")){
				
					String[] pQty = ObjOrderD1.getXQty().split("\\/");
				
					int iId = 0;					
	                
		    		int iUOM1 = Integer.parseInt(pQty[iId++].trim());
		    		int iUOM2 = Integer.parseInt(pQty[iId++].trim());
		    		int iUOM3 = Integer.parseInt(pQty[iId++].trim());
		        
	                TxtQty.setText(Long.toString(iUOM1));
		    		TxtQtyB.setText(Long.toString(iUOM2));
		    		TxtQtyC.setText(Long.toString(iUOM3));
		    		
		    		String sRemark = ObjOrderD1.getRemark();
		    	}else{
		    		TxtPrice.setText("");
		    	}
		    	
		    	//Check STOKIST SUGGEST
		    	Obj_EKPL objKpl;
		    	objKpl = new Obj_EKPL();
		    	objKpl.getData(GblVariabel.strCustNo, sPCode);
		    	
		    	// A suggestion is made only when a stock-out row with XQty and a KPL row both
		    	// exist: BELI minus the customer's total stock-out, floored at 0. Example: BELI 50
		    	// with total 30 gives 20, and total 60 gives 0.
		    	sQtySuggest = 0.00d;
		    	Obj_ESTOKOUT objStock = new Obj_ESTOKOUT();
	    		objStock.getData(GblVariabel.strCustNo, sPCode);
	    		long pQtyTot1=0;
	    		pQtyTot1 = objStock.TotalQtyPCode(GblVariabel.strCustNo, sPCode);
	    		
	    		TxtQtyS.setText("0");
	    		
	    		if(objStock.getXQty()!= null){
		    		sQtySuggest = 0.00d;
		    		if(objKpl.getPCode()!=null && !objKpl.getPCode().equals("")){
		    			
		    			double pRate = GblVariabel.gSARAN_ORDER;
		    			int pQtyR = Math.round((float)objKpl.getBELI() * (float)pRate);					                    
		    			pQtyR = pQtyR/10000;
		    			sQtySuggest = objKpl.getBELI() - pQtyTot1;
		    			if(sQtySuggest<0){
		    				sQtySuggest=0;
		    			}
		    				    			
		        		TxtQtyS.setText(Long.toString((long)sQtySuggest));
		    		}
	    		}else{
	    			TxtQtyS.setText("0");
	    		}
	    		//Check STOKIST SUGGEST

			}
			
		});
		
		
		// From now on spinner selections reload the list.
		iStat = 1;
	}
	
	/**
	 * SimpleAdapter that paints the row whose position is in pos light gray and every other row
	 * black.
	 */
	private class MyAdapter extends SimpleAdapter 
	 {

	 public MyAdapter(Context context, List<? extends Map<String, ?>> data,int resource, String[] from, int[] to)
	 {
	   super(context, data, resource, from, to);
	 }
	  
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent)
	 {
	  // The background is set on every call because rows are recycled through convertView, and a
	  // reused view would otherwise keep an old highlight.
	  View v =  super.getView(position,convertView,parent); //let the adapter handle setting up the row views
	  v.setBackgroundColor(Color.BLACK); //default color
	  if(pos != null){
		  if (pos.contains(position)){
	        v.setBackgroundColor(Color.LTGRAY);
		  }
	  }else{
		  v.setBackgroundColor(Color.BLACK); //default color
	  }

	  return v;
	   
	 }
	}
	
	/**
	 * Lines are written only when checkQty finds no "0" quantity, and only then do the
	 * confirmation and finish() run.
	 */
	public void BtnSubmit_Click(View view){		
		// With no product adapter or no selected products, only a toast is shown and nothing is
		// written.
		if(prodAdapter==null || prodAdapter.getSelectedProd().size()==0){
			Toast.makeText(this, "Pilih Product", Toast.LENGTH_SHORT).show();
		}else{
			
			boolean bCheckQty = checkQty((ArrayList<ProductOrder>)prodAdapter.getSelectedProd());			
			
			if(!bCheckQty){				
				
				for (ProductOrder p : lstSelectProdOrder = prodAdapter.getSelectedProd()) {
					if(p.getiQty()!="0"){
						//Simpan Order
						p.getiQty().toString().replace(".", "");
						// Here the quantity text is split on "." into unit parts, not on "/" as in
						// the save path above.
						String XQty = GblFunction.convertQtyToString(p.getiQty().toString().split("\\."));
						
						ObjOrderD1 = ObjOrderD1.getData(GblVariabel.strDocNo, p.getStrProdId());						
						
						// Uses the same create-or-update choice as aSyncAdd, but without any
						// updateQty stock call.
						setOrderDetail(GblVariabel.strDocNo, p.getStrProdId(), XQty, 0.00d, 0.00d);
						if(ObjOrderD1.isExist(GblVariabel.strDocNo, p.getStrProdId())==true){
							ObjOrderD1.updateData(ObjOrderD1);
			            }else{
			            	ObjOrderD1.createData(ObjOrderD1);
			            	
			            }
						
						//Simpan Order
					}
		        }
				
				GblFunction.showDialog(view, "Real Order", "Data has been saved", R.drawable.check);
				
				finish();
			}
		}
	}
	
	/**
	 * Returns true at the first product whose quantity text is "0", after a toast naming it; for
	 * an empty list or no zero quantity it returns false.
	 */
	public boolean checkQty(List<ProductOrder> ord){
		boolean blnCheck = false;
		
		for(ProductOrder p: ord){
			if(p.getiQty().equals("0")){
				Toast.makeText(this, "Set Qty Produk " + p.getStrProdId(), Toast.LENGTH_SHORT).show();
				blnCheck = true;
				return blnCheck;
			}else{
				blnCheck = false;
			}
		}
		
		return blnCheck;
	}
	
	
	
	
	/**
	 * Fills ObjOrderD1 for one order line. Prices start from the master with GHARGA "STD" and
	 * FLAG_HARGA "N". They are replaced by the old price (FLAG_HARGA "Y") when bFlagPrice is set
	 * and an old price exists, or otherwise by the EPRICE price for gGHarga and then by the first
	 * price sCekPrice finds.
	 */
	private void setOrderDetail(String docNo, String strProdCode, String qty, double sDisc1, double sDiscPC){
		Obj_EPCKDISC disc;
		disc = new Obj_EPCKDISC();
		
		
		// Loads the master again for the tax rates and for ConvUnit3 and ConvUnit2, which fold the
		// unit text into Qty.
		ObjMaster.getData(strProdCode);
		ObjOrderD1.setOrderNo(docNo);
		ObjOrderD1.setPCode(strProdCode);
		ObjOrderD1.setSlsNo(GblVariabel.strSlsNo);
		ObjOrderD1.setSPPN(ObjMaster.getPPN());
		ObjOrderD1.setSPPNDP(ObjMaster.getPPNDP());
		ObjOrderD1.setXQty(qty);
		ObjOrderD1.setQty(GblFunction.convertStringToQty(qty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2()));
        
		ObjPrice.getData(strGHarga, strProdCode);
		
		ObjOrderD1.setSellPrice1(ObjMaster.getSellPrice1());
		ObjOrderD1.setSellPrice2(ObjMaster.getSellPrice2());
		ObjOrderD1.setSellPrice3(ObjMaster.getSellPrice3());
		ObjOrderD1.setFLAG_HARGA("N");
		ObjOrderD1.setGHARGA("STD");
		// These defaults stand when bFlagPrice is false, no EPRICE row exists and sCekPrice finds
		// nothing.
		ObjOrderD1.setPRICEDATE(GblVariabel.strTgltrans);
		
		if(bFlagPrice==true){
			ObjPriceOld = new Obj_EPRICE_OLD();			
			ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, strProdCode);
			if(ObjPriceOld.getPCode()!=null && !ObjPriceOld.getPCode().equals("")){
				ObjOrderD1.setFLAG_HARGA("Y");
				ObjOrderD1.setSellPrice1(ObjPriceOld.getSellPrice1());
				ObjOrderD1.setSellPrice2(ObjPriceOld.getSellPrice2());
				ObjOrderD1.setSellPrice3(ObjPriceOld.getSellPrice3());
				ObjOrderD1.setGHARGA(GblVariabel.gGHarga);
				ObjOrderD1.setPRICEDATE(ObjPriceOld.getPRICEDATE());
			} else {
				ObjPrice = new Obj_EPRICE();
				ObjPrice.getData(GblVariabel.gGHarga, strProdCode);							
				if(ObjPrice.getPCode()!=null && !ObjPrice.getPCode().equals("")){
					ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
					ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
					ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());
					ObjOrderD1.setGHARGA(GblVariabel.gGHarga);
					ObjOrderD1.setPRICEDATE(ObjPrice.getPRICEDATE());
				}
			}	
		} else {
			ObjPrice = new Obj_EPRICE();
			ObjPrice.getData(GblVariabel.gGHarga, strProdCode);							
			if(ObjPrice.getPCode()!=null && !ObjPrice.getPCode().equals("")){
				ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
				ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
				ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());
				ObjOrderD1.setGHARGA(GblVariabel.gGHarga);
				ObjOrderD1.setPRICEDATE(ObjPrice.getPRICEDATE());
			}
		}
		// Unless the old price was taken, sCekPrice puts the first price row found (customer,
		// group, channel, then gGHarga) on ObjOrderD1; with none the prices above stay.
		if (ObjOrderD1.getFLAG_HARGA().equals("N")) sCekPrice(strProdCode);
				
        // Gross amount is countPrice of the unit text and the three chosen prices, rounded, and
        // Amount starts equal to it, before any discount.
        ObjOrderD1.setBrutAmount(Math.round(GblFunction.countPrice(ObjOrderD1.getXQty(), ObjOrderD1.getSellPrice1(), ObjOrderD1.getSellPrice2(), ObjOrderD1.getSellPrice3())));
        ObjOrderD1.setAmount(Math.round(ObjOrderD1.getBrutAmount()));
	            
	    //2.Count Discount	    	    
	    ObjOrderD1.setProDiscPc(0d);
	    ObjOrderD1.setRpDiscPc(0d);
	    ObjOrderD1.setProDiscPcKK(0d);
	    ObjOrderD1.setRpDiscPcKK(0d);
	    
	  //Reguler Disc
		ObjOrderD1.setSDisc(sDisc1);
		ObjOrderD1.setPcp(sDiscPC);
		ObjOrderD1.setProDisc3(Math.round(0d));		    
		ObjOrderD1.setRpDisc3(Math.round(ObjOrderD1.getBrutAmount() * 0d / 100));
		ObjOrderD1.setTransType(GblVariabel.gTransType);
		
		// QtyS takes the suggestion shown by the list click, with a blank field stored as 0.
		String sQty = TxtQtyS.getText().toString().trim();
		if(sQty.equals(""))
			sQty = "0";
		
		ObjOrderD1.setQtyS(Long.parseLong(sQty));
	}
	
	    
	
	/**
	 * Looks up the discount header for disc._GDISC on the transaction date and its D5 rows.
	 * FlagRange picks the measure: 1 Amount, 2 Qty, 3 Qty over ConvUnit2, 4 Qty over ConvUnit3.
	 * With FlagMult "Y" the header's multiple rule applies on the first row and returns. Otherwise
	 * the first row whose Kode equals strGDisc and whose range holds the measure applies and
	 * returns; with no match Amount is unchanged.
	 */
	public void countDiscD5(Obj_EPCKDISC disc) {
        Obj_EDISC_H ObjDiscH = new Obj_EDISC_H();
    	ObjDiscH.getData(disc._GDISC, GblVariabel.strTgltrans);
    	
    	
    	Obj_EDISC_D5 ObjDiscD5 = new Obj_EDISC_D5();
    	ArrayList<Obj_EDISC_D5> aDiscD5List = ObjDiscD5.getDataList(ObjDiscH.getKode());

		for(Obj_EDISC_D5 p: aDiscD5List)
		{									
			int iCase = Integer.parseInt(ObjDiscH.getFlagRange());
			switch(iCase)
			{
				case 1: //ukuran mg,qty kecil,max cek decimal				
					if(ObjDiscH.getFlagMult().equals("Y"))
	    			{
						double dMulti = 0d;
						
						// Counts whole multiples of SellLimit. Example: Amount 250000 with
						// SellLimit 100000 gives dMulti 2; MultPercent 5 then gives ProDiscPc 0.1
						// and RpDiscPc 250000 × 0.1 / 100 = 250, while MultKode "2" with MulValue
						// 1000 gives 2000.
						dMulti = Math.floor(ObjOrderD1.getAmount()/ObjDiscH.getSellLimit());
	            		
	            		// Keeps SellLimit times dMulti from going past the measured amount.
	            		if((ObjDiscH.getSellLimit() * dMulti)>ObjOrderD1.getAmount()){
	            			dMulti = dMulti - 1; 
	            		}
	            		
	            		if(ObjDiscH.getMultKode().equals("1"))
	            		{
	            			ObjOrderD1.setProDiscPc(ObjDiscH.getMultPercent()*dMulti/100);
							ObjOrderD1.setRpDiscPc(ObjOrderD1.getAmount()*ObjOrderD1.getProDiscPc()/100);	
	            		}else if(ObjDiscH.getMultKode().equals("2"))
	            		{
	            			ObjOrderD1.setRpDiscPc(dMulti * ObjDiscH.getMulValue());	            			
	            		}
	            		
						ObjOrderD1.setAmount(ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());								
						return;
	    			}
					else
	    			{
						if(p.getKode().equals(strGDisc)){
							// Both range limits are inclusive, so a row from 0 to 100000 matches
							// an amount of exactly 100000.
							if(p.getMinRange()<=ObjOrderD1.getBrutAmount()){
								if(p.getMaxRange()>=ObjOrderD1.getBrutAmount()){
									if(p.getTKode().equals("1")){
										// TPercent is divided by 100 here and again in the rupiah
										// step; TPercent 10 gives ProDiscPc 0.1 and RpDiscPc equal
										// to Amount × 0.1 / 100.
										ObjOrderD1.setProDiscPc(p.getTPercent()/100);								
										ObjOrderD1.setRpDiscPc(ObjOrderD1.getAmount() * ObjOrderD1.getProDiscPc()/100);									
									}else if(p.getTKode().equals("2")){									
										ObjOrderD1.setRpDiscPc(p.getTValue());
									}
									ObjOrderD1.setAmount(ObjOrderD1.getAmount()-ObjOrderD1.getRpDiscPc());									
									return;
								}
							}							
						}
	    			}
					break;
					
				case 2: //cek Berdasarkan qty beli
					if(ObjDiscH.getFlagMult().equals("Y"))
	    			{
						double dMulti = 0d;
						
						// Same multiple rule, but counted on the folded quantity, with the
						// percentage applied to BrutAmount.
						dMulti = Math.floor(ObjOrderD1.getQty()/ObjDiscH.getSellLimit());
	            		
	            		if((ObjDiscH.getSellLimit() * dMulti)>ObjOrderD1.getQty()){
	            			dMulti = dMulti - 1; 
	            		}
	            		
	            		if(ObjDiscH.getMultKode().equals("1"))
	            		{
	            			ObjOrderD1.setProDiscPc(ObjDiscH.getMultPercent()*dMulti/100);
							ObjOrderD1.setRpDiscPc(ObjOrderD1.getBrutAmount()*ObjOrderD1.getProDiscPc()/100);	
	            		}else if(ObjDiscH.getMultKode().equals("2"))
	            		{
	            			ObjOrderD1.setRpDiscPc(dMulti * ObjDiscH.getMulValue());	            			
	            		}
	            		
						ObjOrderD1.setAmount(ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());								
						return;
	    			}
					else
	    			{
						if(p.getKode().equals(strGDisc)){						
							if(p.getMinRange()<=ObjOrderD1.getQty()){
								if(p.getMaxRange()>=ObjOrderD1.getQty()){
									if(p.getTKode().equals("1")){										
										ObjOrderD1.setProDiscPc(p.getTPercent()/100);															
										ObjOrderD1.setRpDiscPc(ObjOrderD1.getBrutAmount()*ObjOrderD1.getProDiscPc()/100);
									}else if(p.getTKode().equals("2")){									
										ObjOrderD1.setRpDiscPc(p.getTValue());
									}
									// In the quantity-based cases the net amount starts again from
									// BrutAmount, whereas case 1 subtracts from the current
									// Amount.
									ObjOrderD1.setAmount(ObjOrderD1.getBrutAmount()-ObjOrderD1.getRpDiscPc());									
									return;
								}
							}
						}
	    			}
					break;
					
				case 3: //cek Berdasarkan qty1 beli
					if(ObjDiscH.getFlagMult().equals("Y"))
	    			{
						double dMulti = 0d;
						
						// Quantity here is Qty divided by the master's ConvUnit2 before it is
						// compared with SellLimit.
						dMulti = Math.floor(ObjOrderD1.getQty()/ObjMaster.getConvUnit2()/ObjDiscH.getSellLimit());
	            		
	            		if((ObjDiscH.getSellLimit() * dMulti)>(ObjOrderD1.getQty()/ObjMaster.getConvUnit2())){
	            			dMulti = dMulti - 1; 
	            		}
	            		
	            		if(ObjDiscH.getMultKode().equals("1"))
	            		{
	            			ObjOrderD1.setProDiscPc(ObjDiscH.getMultPercent()*dMulti/100);
							ObjOrderD1.setRpDiscPc(ObjOrderD1.getAmount()*ObjOrderD1.getProDiscPc()/100);	
	            		}else if(ObjDiscH.getMultKode().equals("2"))
	            		{
	            			ObjOrderD1.setRpDiscPc(dMulti * ObjDiscH.getMulValue());	            			
	            		}
	            		
						ObjOrderD1.setAmount(ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());								
						return;
	    			}
					else
	    			{
						if(p.getKode().equals(strGDisc)){
							if(p.getMinRange()<=(ObjOrderD1.getQty()/ObjMaster.getConvUnit2())){
								if(p.getMaxRange()>=(ObjOrderD1.getQty()/ObjMaster.getConvUnit2())){
									if(p.getKode().equals("1")){									
										ObjOrderD1.setProDiscPc(p.getTPercent()/100);								
										ObjOrderD1.setRpDiscPc(ObjOrderD1.getBrutAmount()*ObjOrderD1.getProDiscPc()/100);
									}else if(p.getKode().equals("2")){									
										ObjOrderD1.setRpDiscPc(p.getTValue());
									}
									ObjOrderD1.setAmount(ObjOrderD1.getBrutAmount()-ObjOrderD1.getRpDiscPc());									
									return;
								}
							}
						}
	    			}
					break;					
				case 4: //cek Berdasarkan qty3 beli
					if(ObjDiscH.getFlagMult().equals("Y"))
	    			{
						double dMulti = 0d;
						
						// Quantity here is Qty divided by ConvUnit3.
						dMulti = Math.floor(ObjOrderD1.getQty()/ObjMaster.getConvUnit3()/ObjDiscH.getSellLimit());
	            		
	            		if((ObjDiscH.getSellLimit() * dMulti)>(ObjOrderD1.getQty()/ObjMaster.getConvUnit3())){
	            			dMulti = dMulti - 1; 
	            		}
	            		
	            		if(ObjDiscH.getMultKode().equals("1"))
	            		{
	            			ObjOrderD1.setProDiscPc(ObjDiscH.getMultPercent()*dMulti/100);
							ObjOrderD1.setRpDiscPc(ObjOrderD1.getAmount()*ObjOrderD1.getProDiscPc()/100);	
	            		}else if(ObjDiscH.getMultKode().equals("2"))
	            		{
	            			ObjOrderD1.setRpDiscPc(dMulti * ObjDiscH.getMulValue());	            			
	            		}
	            		
						ObjOrderD1.setAmount(ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());								
						return;
	    			}
					else
	    			{
						if(p.getKode().equals(strGDisc)){
							if(p.getMinRange()<=(ObjOrderD1.getQty()/ObjMaster.getConvUnit3())){
								if(p.getMaxRange()>=(ObjOrderD1.getQty()/ObjMaster.getConvUnit3())){
									if(p.getTKode().equals("1")){									
										ObjOrderD1.setProDiscPc(p.getTPercent()/100);								
										ObjOrderD1.setRpDiscPc(ObjOrderD1.getBrutAmount()*ObjOrderD1.getProDiscPc()/100);
									}else if(p.getTKode().equals("2")){									
										ObjOrderD1.setRpDiscPc(p.getTValue());
									}
									ObjOrderD1.setAmount(ObjOrderD1.getBrutAmount()-ObjOrderD1.getRpDiscPc());									
									return;
								}
							}
						}
	    			}
					break;
			}
		}
  	}
	
	/* Scanner Barcode */
	public void BtnBarcode(View view){
			// Asks an installed ZXing-compatible scanner for a QR code with request code 0; when
			// no app handles the intent, only a toast is shown.
			Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		    try {
		    	startActivityForResult(intent, 0);
		    } catch (ActivityNotFoundException e) {
		    	Toast.makeText(this, "Aplikasi pemindai barcode tidak ditemukan", Toast.LENGTH_SHORT).show();
		    }
	}
	   
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    // On a successful scan the scanned text is used as the keyword in the non-AMS query
	    // whatever the mode. bScanned makes the onResume that follows keep this result.
	    if (requestCode == 0) {
	        if (requestCode  == 0) {
	        	if (resultCode  == RESULT_OK) {
	        		String contents = intent.getStringExtra("SCAN_RESULT");
	        		String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
	        		bScanned = true;
	        		lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock(contents.toString().trim(), GblVariabel.strCustDiv);
	          	    FillGrid(); 	                        	               
	         	}
	        }
	    }
	}
	/* Scanner Barcode */
	
	/* Btn Fokus */
	public void BtnFokus(View view){				
		// The three screens below are opened without results; coming back runs onResume, which
		// reloads the list and clears the inputs.
		startActivity(new Intent(getBaseContext(), ProductFocus.class));
	}
	
	public void BtnBaru(View view){				
		startActivity(new Intent(getBaseContext(), ProductNew.class));
	}
	
	public void BtnPromo(View view){				
		startActivity(new Intent(getBaseContext(), InfoPromosi.class));
	}
	
	/**
	 * Works on GblVariabel.strPCode, not on the clicked sPCode. The master's FILE_NEW is tried
	 * first, then the focus record's FILE_FOCUS for gTypeOutFocus. A non-PDF name opens ViewFoto
	 * with the name as "strFoto", and a PDF goes to ViewFilePDF; both need the file under
	 * /EskaMobile/pdf/ on the storage card, or a "not found" dialog is shown.
	 */
	public void BtnInfo(View view){
		ObjMaster = new Obj_EMASTER();
		ObjMaster.getData(GblVariabel.strPCode);		
		
		if(!(ObjMaster.getFILE_NEW()==null || ObjMaster.getFILE_NEW().equals(""))){
			
			if(!(ObjMaster.getFILE_NEW().endsWith(".pdf") || ObjMaster.getFILE_NEW().endsWith(".PDF"))){
			
				String path = GblVariabel.getStorageCard+"/EskaMobile/pdf/";
		    	path += ObjMaster.getFILE_NEW().trim();
		    	File cek = new File(path);															
				if(cek.exists()){
					Intent i = new Intent();
					i.setClass(getBaseContext(), ViewFoto.class);
					i.putExtra("strFoto", ObjMaster.getFILE_NEW().trim());
					startActivity(i);
				}
				else{
										
					GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
				}
			} else {
				String path = GblVariabel.getStorageCard+"/EskaMobile/pdf/";
		    	path += ObjMaster.getFILE_NEW().trim();
		    	File cek = new File(path);															
				if(cek.exists()){
					ViewFilePDF(ObjMaster.getFILE_NEW().trim());			    					
				}
				else{
					GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
				}
			}
		}else{
			Obj_EFOCUS objFocus = new Obj_EFOCUS();
			objFocus.getData(GblVariabel.strPCode, GblVariabel.gTypeOutFocus);
			
			if(!(objFocus.getFILE_FOCUS()==null || objFocus.getFILE_FOCUS().equals(""))){
				
				if(!(objFocus.getFILE_FOCUS().endsWith(".pdf") || objFocus.getFILE_FOCUS().endsWith(".PDF"))){
					
					String path = GblVariabel.getStorageCard+"/EskaMobile/pdf/";
			    	path += objFocus.getFILE_FOCUS().trim();
			    	File cek = new File(path);															
					if(cek.exists()){
						Intent i = new Intent();
						i.setClass(getBaseContext(), ViewFoto.class);
						i.putExtra("strFoto", objFocus.getFILE_FOCUS().trim());
						startActivity(i);
					}
					else{
											
						GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
					}
				} else {
					String path = GblVariabel.getStorageCard+"/EskaMobile/pdf/";
			    	path += objFocus.getFILE_FOCUS().trim();
			    	File cek = new File(path);															
					if(cek.exists()){
						ViewFilePDF(objFocus.getFILE_FOCUS().trim());			    					
					}
					else{
						GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
					}
				}
			}else{
								
				GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
			}
			
		}		
	}
	
	/**
	 * Deletes the customer's .3gp audio file if present before opening the PDF in any app that
	 * handles "application/pdf"; a missing viewer shows a toast.
	 */
	private void ViewFilePDF(String fPath){
		File file = new File(GblVariabel.getStorageCard+"/EskaMobile/pdf/" + fPath);
		File cek = new File(GblVariabel.getStorageCard+"/EskaMobile/audio/" + GblVariabel.strCustNo + ".3gp");
		if(cek.exists()){
			GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/audio/" + GblVariabel.strCustNo + ".3gp");
		}
		
		if(file.exists()){
				Uri path = Uri.fromFile(file); 
				Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
				pdfIntent.setDataAndType(path,"application/pdf");
				pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				try{
					startActivity(pdfIntent);		
					
				}catch(ActivityNotFoundException e) {
					Toast.makeText(this, "Tidak ada aplikasi untuk membuka file PDF", Toast.LENGTH_SHORT).show();
				}catch(IllegalStateException e) {}
		}else{
			Toast.makeText(this, "File tidak ditemukan", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Previews the line total without saving. Only TxtQty is split on "/" here, so the B and C
	 * unit fields are not included.
	 */
	public void BtnCall(View view)      	
	{
		double    sellPrice1, sellPrice2, sellPrice3;
    	
    	if(!TxtPCode.getText().toString().equals(""))
    	{
        TxtQty.getText().toString().replace(".", "");
        String XQty = GblFunction.convertQtyToString(TxtQty.getText().toString().split("\\/"));
                       
		ObjMaster.getData(sPCode);
        
                
        // A blank price group becomes "STD" in the field itself, so later calls in the screen also
        // see "STD".
        if(strGHarga.trim().equals(""))
        	strGHarga = "STD";
        
        ObjPrice = new Obj_EPRICE();
        ObjPrice.getData(strGHarga, sPCode);
        
        // For "STD" a missing row or zero SellPrice1 falls back to the master's prices; for any
        // other group it falls back to the EPRICE "STD" row instead.
        if(strGHarga.trim().equals("STD")){        	
			if(ObjPrice.getPCode()==null || ObjPrice.getPCode().equals("") || ObjPrice.getSellPrice1()==0){
				
				sellPrice1 = ObjMaster.getSellPrice1();
				sellPrice2 = ObjMaster.getSellPrice2();
				sellPrice3 = ObjMaster.getSellPrice3();
			}else{
				sellPrice1 = ObjPrice.getSellPrice1();
    			sellPrice2 = ObjPrice.getSellPrice2();
    			sellPrice3 = ObjPrice.getSellPrice3();					
			}
    	}else{
			if(ObjPrice.getPCode()==null || ObjPrice.getPCode().equals("") || ObjPrice.getSellPrice1()==0){
				ObjPrice.getData("STD", sPCode);
				sellPrice1 = ObjPrice.getSellPrice1();
    			sellPrice2 = ObjPrice.getSellPrice2();
    			sellPrice3 = ObjPrice.getSellPrice3();
			}else{
				sellPrice1 = ObjPrice.getSellPrice1();
    			sellPrice2 = ObjPrice.getSellPrice2();
    			sellPrice3 = ObjPrice.getSellPrice3();	
			}
		}
        
        // Reset before BPDiscPCode adds the BP discount into it, so the figure reflects this
        // product only.
        GblVariabel.gTBPDisc = 0;
        
        double dPriceTot = GblFunction.countPrice(XQty, sellPrice1, sellPrice2, sellPrice3);
        double dAmount2 = dPriceTot;
        
        //2.Count Discount
        double PDisc = 0;
    	// PDisc is 0, so ProDiscPC is 0 and the base passed on is the full dPriceTot.
    	double ProDiscPC = dPriceTot * PDisc/100;
    	double BPPC = 0;
    	
    	// Accumulates the BP discount into GblVariabel.gTBPDisc
    	GblFunction.BPDiscPCode(GblVariabel.strDocNo, GblVariabel.strCustNo, GblVariabel.gGrupOut, sPCode, ObjMaster.getPrLin(), ObjMaster.getBrand(), ObjMaster.getMG3(), XQty, dPriceTot, GblVariabel.gTypeOut, GblVariabel.gGradeID, dAmount2 - ProDiscPC);
    	
    	double dTotBPPC = GblVariabel.gTBPDisc/(dAmount2 - ProDiscPC);
        
    	NumberFormat formatter = NumberFormat.getInstance();      
    	formatter.setMinimumFractionDigits(2);
    	formatter.setMaximumFractionDigits(2);  
    	
    	formatter.format(dTotBPPC);
        
    	// ProDiscPC and BPPC are both 0, so the dialog shows dPriceTot as the total plus the BP
    	// discount from gTBPDisc.
    	GblFunction.showDialog(view, "Total Amount", GblFunction.toCurrency(dPriceTot-(ProDiscPC+BPPC)) + "\n BPDisc : " + GblFunction.toCurrency(GblVariabel.gTBPDisc) , R.drawable.info);
       
    }
    	
}
	   
	/**
	 * Camera, call, back and home keys are consumed, so leaving the screen goes through BtnBack;
	 * every other key is reported as not handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
             return true; //override camera button to do nothing
        }
        else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true; //override call button to do nothing
       }
       
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
        	return true; //override BACK button to do nothing
        }
        else if (keyCode == KeyEvent.KEYCODE_HOME) {
        	return true; //override Home button to do nothing
        }
        
        return false;
    }
	
	/**
	 * Reloads the product list off the UI thread, then clears the inputs and sPCode and redraws
	 * the list on the UI thread. The spinner's line is not applied; non-AMS mode uses the current
	 * keyword text.
	 */
	private class aSyncLoadForm extends AsyncTask<String, Void, String>{
    	private ProgressDialog PD;
    	
		@Override
		protected void onPreExecute(){			
			PD = new ProgressDialog(BrowseProductCanvas.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menampilkan...");
			PD.setCancelable(false);
			PD.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			
            lstProduct.clear();
           
            if(GblVariabel.gPilihProduct=="AMS3"){
            	lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, "", "");
            } else {
            	lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv);
            }
            			
			return null;
		}
		
		@Override
		protected void onPostExecute(final String success){
			super.onPostExecute(success);
			
	    	TxtPCode.setText("");
        	TxtPrice.setText("");
        	TxtQty.setText("");
        	TxtQtyS.setText("");
        	TxtQtyB.setText("");
        	TxtQtyC.setText("");
        	sPCode = "";           
           
        	FillGrid();
            
        	PD.dismiss();
		} 
	}
	
	/**
	 * Runs on every return to the screen except right after a barcode scan, including right after
	 * onCreate. It clears the inputs, so
	 * a product picked before leaving is not kept.
	 */
	@Override
    protected void onResume() {
    	// The bScanned flag is consumed here, so only the first resume after a scan skips the
    	// reload.
    	super.onResume();
    	if(bScanned){
    		bScanned = false;
    	} else {
    		new aSyncLoadForm().execute();
    	}
    }
	  
}
