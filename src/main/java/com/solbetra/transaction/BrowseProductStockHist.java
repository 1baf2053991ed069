/*
 * Lets the user enter stock quantities for the current customer's products and saves them as
 * stock-out records. onCreate binds the views and loads lstProductStock from ObjStock. The first
 * onResume turns it into ProductOrder rows in a ProductAdapter through FillGrid1. The search and
 * submit buttons take the products selected in the adapter and reject the request if none are
 * selected or one has all-zero quantities. For each remaining product they build a slash-joined
 * quantity string, compute a total from the master record's conversion units, and then update or
 * create the stock record. Search then reloads the list; submit closes the screen.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseProductStockHist extends Activity {
	ListView lstView;
	HashMap<String,Object> mapGrid;
	ArrayList<HashMap<String,Object>> lstGrid;
	SimpleAdapter adpGridView;
	
	Obj_ESTOKOUT ObjStock;
	Obj_EPRLIN ObjPrLine;
	Obj_EMASTER ObjMaster;
	
	int   iStat;
	
	ProgressDialog PD;
	
	String  sPrLine,sPrLineName;

	private ProductAdapter prodAdapter;	
	
	String  plXStock;
	String  psDisc1,psDisc2,psDiscPC,psGDisc;
	long plPrc1,plPrc2,plPrc3;
	long  plStock;
	String psXQty;
	
	String        pText;
	int           pAscii;
	
	int piK21,piK31;
	
	ArrayList<Obj_EPRLIN> proPrLineList;
	
	ProductOrder prodOrder;
	
	//CONTROL
	Spinner spnSearch;
	String[] lstPrLine;
	Button BtnSearch;
	EditText TxtKeyWord;

	/**
	 * These are the rows behind prodAdapter. They are rebuilt on each FillGrid1 call, which drops
	 * earlier selections and typed quantities.
	 */
	private ArrayList<ProductOrder> lstProdOrder;
	private ArrayList<Obj_ESTOKOUT>   lstProductStock;
	
	String strGHarga,strGDisc;
	
	List<ProductOrder> lstSelectProdOrder;

	
    /** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse);
		
		setTitle("Get Product");
		
		// Binds the views and copies the shared price and discount groups before any list is
		// loaded.
		InitControl();
		
		ObjMaster = new Obj_EMASTER();
		ObjPrLine = new Obj_EPRLIN();
		
		ObjStock= new Obj_ESTOKOUT();
		
		// Picks the source of the first list by the gPilihProduct mode. The list is only displayed
		// later, in onResume.
		if(GblVariabel.gPilihProduct == "AMS3"){
			lstProductStock = ObjStock.getDataListPrLineFromFKPLHisttory(GblVariabel.strCustNo);
			
		}else{
			lstProductStock = ObjStock.getDataListPrLine(GblVariabel.strCustNo);
			
		}
	
	}
	
	/**
	 * Stays 0 until FillGrid1 first runs. onResume checks it, so later resumes keep the current
	 * rows and any quantities already entered.
	 */
	int iStatFill = 0;
	
	private final Handler mHandler = new Handler();
	@SuppressWarnings("unchecked")
	private void FillGrid1(final ArrayList<Obj_ESTOKOUT> ali) // isi grid buat detail 
	{	
		
		lstProdOrder = new ArrayList<ProductOrder>();
		ProductOrder prod;
		
		for(Obj_ESTOKOUT stock:ali){
			
			prod = new ProductOrder();
			
			prod.setStrProdId(stock.getPCode());
			prod.setStrProdName(stock.getPCodeName());
			try {
				// XQty is expected as three slash-separated whole numbers, so "2/0/5" fills the
				// quantities 2, 0 and 5.
				String[] strQtyChamp = stock.getXQty().split("\\/");			

				long qty = Long.parseLong(strQtyChamp[0].trim());
		        long qty2 = Long.parseLong(strQtyChamp[1].trim());
		        long qty3 = Long.parseLong(strQtyChamp[2].trim());
		        
		        prod.setiQty(Long.toString(qty));
		        prod.setiQty2(Long.toString(qty2));
		        prod.setiQty3(Long.toString(qty3));
		        
			} catch (Exception e) {
				prod.setiQty("0");
				prod.setiQty2("0");
				prod.setiQty3("0");
				
			}
			
			

			lstProdOrder.add(prod);
			
		}
		
		// A new adapter is made each time, so the save handlers always read the selection from the
		// list currently shown.
		prodAdapter = new ProductAdapter(BrowseProductStockHist.this,lstProdOrder);
		
        lstView.setAdapter(prodAdapter);
        iStat=1; 
        iStatFill = 1;
	}
	

	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,long id) {
		
		// iStat stays 0 until FillGrid1 has run once, so selections made before the first fill are
		// ignored.
		if(iStat!=0) {
			
			lstProductStock.clear();

			String pstrPrLine=lstPrLine[position].toString();

			// lstPrLine must already hold entries in "code - name" form, and position must be
			// within it.
			String[] words=pstrPrLine.split(" - ");
			// The code is taken as the text before the " - " separator with all spaces removed.
			pstrPrLine=words[0].trim().replace(" ","");
			
			if(GblVariabel.gPilihProduct == "AMS3"){
				lstProductStock = ObjStock.getDataListPrLineAllFromKPLHisttory(GblVariabel.strCustNo, TxtKeyWord.getText().toString(), pstrPrLine);
				
			}else{
				lstProductStock = ObjStock.getDataListPrLinePCodeName(GblVariabel.strCustNo, TxtKeyWord.getText().toString(), pstrPrLine);
				
			}

			
			FillGrid1(lstProductStock);
		}
	}
	
	private void InitControl() {

	    lstView=(ListView)findViewById(R.id.listView1);
	    BtnSearch	= (Button)findViewById(R.id.Button01);
	  
	   TxtKeyWord	= (EditText)findViewById(R.id.txtQty3);
	    
	    strGHarga = GblVariabel.gGHarga;
	    strGDisc   = GblVariabel.gGDisc;
	}
	
	private void FillSpinnerFKPL() {
		
		int  i;
	    
		List<Obj_EPRLIN> lirPrLine=ObjPrLine.getDataListKPL(GblVariabel.strCustNo);
	    // finish() does not return from this method, so an empty array is still built for a
	    // customer without lines.
	    if (lirPrLine.size()==0) finish();
	    
	    lstPrLine=new String[lirPrLine.size()];
	    for (i=0;i<lirPrLine.size();i++) {
	       sPrLine= lirPrLine.get(i).getPrLin(); 
	       sPrLineName=lirPrLine.get(i).getPrLinName();
	       lstPrLine[i]=sPrLine + " - " + sPrLineName;		    	 		    	 
	    }  
	   	    	    
	    ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,lstPrLine);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    
	}
	
	private void FillSpinner() {
		
		int  i;
	    
		List<Obj_EPRLIN> lirPrLine=ObjPrLine.getDataList();
	    lstPrLine=new String[lirPrLine.size()];
	    for (i=0;i<lirPrLine.size();i++) {
	       sPrLine= lirPrLine.get(i).getPrLin(); 
	       sPrLineName=lirPrLine.get(i).getPrLinName();
	       lstPrLine[i]=sPrLine + " - " + sPrLineName;		    	 		    	 
	    }  
	   	    	    
	    ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,lstPrLine);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    
	}
	
	public void BtnSearch_Click(View view) {
		
		
		// prodAdapter is only set by FillGrid1, so the grid must have been filled before this
		// runs.
		if (prodAdapter.getSelectedProd().size() == 0) {
			Toast.makeText(this, "Pilih Product", Toast.LENGTH_SHORT).show();
		} else if (!checkQty((ArrayList<ProductOrder>) prodAdapter.getSelectedProd())) {
		
			lstSelectProdOrder = prodAdapter.getSelectedProd();
			
			for (ProductOrder prodOrder : lstSelectProdOrder) {
				
				// Removes dots from the first quantity only, so "1.000" becomes "1000". The second
				// and third quantities are used as entered.
				prodOrder.setiQty(prodOrder.getiQty().toString().replace(".",""));
				
				// The three quantities are joined and split again into a three-element array, the
				// form that convertQtyToString takes.
				String strQty = (prodOrder.getiQty().toString()+"/"+prodOrder.getiQty2().toString()+"/"+prodOrder.getiQty3().toString());
				String[] strQtyChamp = strQty.split("\\/");
				
				String strXQty = GblFunction.convertQtyToString(strQtyChamp);
				
				// Loads the product master into ObjMaster first, because setdataStock reads its
				// conversion units.
				ObjMaster.getData(prodOrder.getStrProdId());
				setdataStock(prodOrder.getStrProdId(), strXQty);
				
				
				// Updates the record if this customer and product already exist, otherwise creates
				// one.
				boolean isDuplicate = ObjStock.isExist(GblVariabel.strCustNo, prodOrder.getStrProdId() );

				if (isDuplicate) {
					ObjStock.updateDisc(ObjStock);					
				}else{//jika di cek ga ada perlu di tambah ke database
					
					ObjStock.createStock(ObjStock);
				}
				
			}
		}
		
		
		// Runs whether or not anything was saved. It reloads by keyword across all lines and
		// rebuilds the grid, which clears the current selection.
		lstProductStock.clear();
		if(GblVariabel.gPilihProduct == "AMS3"){
			lstProductStock = ObjStock.getDataListPrLineAllFromKPL(GblVariabel.strCustNo, TxtKeyWord.getText().toString(), "");
			
		}else{
			lstProductStock = ObjStock.getDataListPrLinePCode(GblVariabel.strCustNo, TxtKeyWord.getText().toString(), "");
			
		}

		FillGrid1(lstProductStock);
        
	}
	
	public void BtnSubmit_Click(View view) {
		
		
		if (prodAdapter.getSelectedProd().size() == 0) {
			Toast.makeText(this, "Pilih Product", Toast.LENGTH_SHORT).show();
			return;
		}
		// checkQty shows its own toast that names the first product with all-zero quantities.
		boolean isZeroQty = checkQty((ArrayList<ProductOrder>) prodAdapter.getSelectedProd());
		if (!isZeroQty) {
		
			lstSelectProdOrder = prodAdapter.getSelectedProd();
			
			for (ProductOrder prodOrder : lstSelectProdOrder) {
				
				prodOrder.setiQty(prodOrder.getiQty().toString().replace(".",""));
				
				String strQty = (prodOrder.getiQty().toString()+"/"+prodOrder.getiQty2().toString()+"/"+prodOrder.getiQty3().toString());
				String[] strQtyChamp = strQty.split("\\/");
				
				String strXQty = GblFunction.convertQtyToString(strQtyChamp);
				
				ObjMaster.getData(prodOrder.getStrProdId());
				setdataStock(prodOrder.getStrProdId(), strXQty);
				
				
				boolean isDuplicate = ObjStock.isExist(GblVariabel.strCustNo, prodOrder.getStrProdId() );

				if (isDuplicate) {
					ObjStock.updateDisc(ObjStock);					
				}else{//jika di cek ga ada perlu di tambah ke database
					
					ObjStock.createStock(ObjStock);
				}
				
			}
		}
		
		// The screen stays open on a zero quantity, so the user can correct it. Nothing was saved
		// in that case.
		if (isZeroQty) return;
		GblFunction.showDialog(view, "Stock Outlet", "Data has been saved", R.drawable.check);
		GblVariabel.gBtnAdd = true;
		finish();
		
	}

	/**
	 * Writes into the one shared ObjStock, which is reused for every product. Each product's save
	 * must therefore happen before the next call overwrites these fields.
	 */
	private void setdataStock(String strProdId, String strXQty) {
		ObjStock.setCustNo(GblVariabel.strCustNo);
		ObjStock.setPCode(strProdId);
		ObjStock.setXQty(strXQty);
        
		// The total comes from the XQty string and the master's third and second conversion units,
		// each cast to int.
		long strIQtyTotal = GblFunction.convertStringToQty(strXQty,(int)ObjMaster.getConvUnit3(),(int) ObjMaster.getConvUnit2());
        
        ObjStock.setQty(strIQtyTotal);
		
	}
	/**
	 * Returns true at the first selected product whose three quantities all equal the string "0",
	 * and shows a toast naming it. An empty list, or a value such as "00", gives false.
	 */
	public boolean checkQty(List<ProductOrder> lstSelectProdOrder) {
		
		boolean isAll = false;
		
		for (ProductOrder prodOrder : lstSelectProdOrder) {
			if (prodOrder.getiQty().equals("0") && prodOrder.getiQty2().equals("0")  && prodOrder.getiQty3().equals("0")) {
				Toast.makeText(this, "Set Qty Produk "+prodOrder.getStrProdId(), Toast.LENGTH_SHORT).show();
				isAll = true;
				return isAll;
			}
			
		}
		return isAll;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

      if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
      if (keyCode == KeyEvent.KEYCODE_CALL) return true;
      // Unlike the browse screen, back here also closes the activity after setting the shared
      // flag.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
    	  GblVariabel.gBtnAdd = true;
    	 finish();
    	  return true;
      }
		return keyCode == KeyEvent.KEYCODE_HOME;

}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs only until the first FillGrid1 call has set iStatFill, so returning to this screen
		// keeps the rows already shown.
		if(iStatFill == 0){
			try {
			    Thread.sleep(1000);
				FillGrid1(lstProductStock);
			} catch(InterruptedException ex) {
			    ex.printStackTrace();
			} 
		}

	}
}
