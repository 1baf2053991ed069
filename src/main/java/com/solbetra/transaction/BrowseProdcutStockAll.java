/*
 * Lets the user pick a product line, lists the customer's stock for that line with three quantity
 * fields per product, and writes chosen quantities back as outlet stock records through
 * Obj_ESTOKOUT. onCreate fills the product-line spinner. Selecting a line fires the listener set
 * in InitControl, which reloads stock for GblVariabel.strCustNo and rebuilds the ProductAdapter in
 * FillGrid1. BtnSearch_Click and BtnSubmit_Click share the same save loop. Each selected row
 * passes checkQty, its quantities are joined into slash text and converted with the product's
 * units from Obj_EMASTER, and the stock record is then updated or created. Submit then closes;
 * search reloads the grid by keyword.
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

public class BrowseProdcutStockAll extends Activity 
{ 
	  
	int pAscii;
	String pText;
	int piK21,piK31;
	String plXStock;
	long plStock,plPrc1,plPrc2,plPrc3;
	String psDiscPC,psGDisc,psDisc1,psDisc2,psXQty;
	 
	
	private final Handler mHandler = new Handler();
	
	////////////////////////////////////////////////////////////////////////
	
	ListView lstView; 
	Spinner  spnProductLine,spnSearch;
	Button BtnSearch;
	EditText TxtKeyWord;
	
	String[] lstPrLine;
	String sPrLine,sPrLineName;
	 
	
	 
    ArrayList<HashMap<String, Object>> lstGrid;

    /**
     * Set to 1 by FillGrid1; the public onItemSelected reloads only once a grid has been built.
     */
    int iStat;
	SimpleAdapter adpGridView;
		
	HashMap<String, Object> mapGrid;

	Obj_EMASTER ObjMaster;
	Obj_EPRLIN ObjPrLine;
	Obj_ESTOKOUT ObjStock;

	private  ArrayList<ProductOrder> lstProdOrder;
	ProductOrder prodOrder; 
	List<ProductOrder> lstSelectProdOrder;
	
	/**
	 * Cleared and replaced on every reload. It is created in onCreate so the selection listener's
	 * clear call has a list to work on.
	 */
	private ArrayList<Obj_ESTOKOUT> lstProductStock;
 
	String strGHarga;
	String strGDisc;
	
	/**
	 * Null until FillGrid1 runs; both button handlers read their selection from it.
	 */
	private ProductAdapter prodAdapter = null;
	 
	 ArrayList<Obj_EPRLIN>   proPrLineList;
/////////////////////////////////////////////////////////////////////
		 ProgressDialog PD;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.browse_all);
	        
	        setTitle("Get Product");
	    	
	        
	        InitControl();
	        
	        ObjMaster      = new Obj_EMASTER();
	        ObjPrLine 	   = new Obj_EPRLIN();
		        
	        ObjStock       = new Obj_ESTOKOUT(); 
		    lstProductStock       = new ArrayList<Obj_ESTOKOUT>();
		        
				 
	        // FillSpinner attaches the product-line adapter, and the spinner's selection then
	        // loads the grid through the listener set in InitControl.
	        FillSpinner();
			
			String sPrLin = spnProductLine.getSelectedItem() == null ? "" : spnProductLine.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
		}
		
////////////////////////////////////////////////////////
    
	 
	int iStatFill =0;
	   
/////////////////////////////////////////////////////////////////////////////
	private void FillGrid1(ArrayList<Obj_ESTOKOUT> productlist){ 
	
		// The global load flag is reset each time the grid is rebuilt.
		GblVariabel.gStsLoadData = false;
		
		lstProdOrder = new ArrayList<ProductOrder>();
	    for (Obj_ESTOKOUT p : productlist) {
	     ProductOrder order = new ProductOrder();
	     
	     order.setStrProdId(p.getPCode());
	     order.setStrProdName(p.getPCodeName());
	      
	     try
	     {
	    	 long q1,q2,q3;
		     
		    
			// XQty is read as three slash-separated numbers, e.g. "2/5/10" puts 2, 5 and 10 into
			// the three quantity fields.
			String[] strQ = p.getXQty().split("\\/"); 
			
	    	 q1 = Long.parseLong(strQ[0].trim());
		     q2 = Long.parseLong(strQ[1].trim());
		 	 q3 = Long.parseLong(strQ[2].trim());		
			
		     
			order.setiQty(Long.toString(q1));
			order.setiQty2(Long.toString(q2));
			order.setiQty3(Long.toString(q3));	
		    
	     }catch(Exception e) {
			order.setiQty("0");
			order.setiQty2("0");
			order.setiQty3("0");
		 }
		 
	        lstProdOrder.add(order);
	    }    
	    prodAdapter = new ProductAdapter(this, lstProdOrder);
	    lstView.setAdapter(prodAdapter);
	    
	    // Both flags record that a grid has been built at least once.
	    iStat=1;
	    iStatFill=1;

	}
	
	/////////////////////////////////////////////////////////////////////////////
    public void onItemSelected(AdapterView<?> sp, View view, int position, long id) {

		if(iStat != 0){
			lstProductStock.clear();
			// This splits on a bare "-", while the listener in InitControl splits on " - ". For
			// example, "A 01 - Food" gives "A01" either way.
			String sPrLin = spnProductLine.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
			lstProductStock       = ObjStock.getDataListPrLine(GblVariabel.strCustNo,sPrLin);
			FillGrid1(lstProductStock);		
		}
		
		 

	}
	
/////////////////////////////////////////////////////////////////////
	private void InitControl()
	{ 
			
		spnProductLine = (Spinner) findViewById(R.id.spinner1);
		lstView = (ListView)findViewById(R.id.listView1);
		BtnSearch = (Button) findViewById(R.id.Button01);
		TxtKeyWord = (EditText)findViewById(R.id.txtQty3);
		
		// The price and discount group globals are copied once, when the controls are mapped.
		strGHarga = GblVariabel.gGHarga;
		strGDisc = GblVariabel.gGDisc;
		 
		// Every selection, including the first one after the adapter is set, reloads stock for the
		// current customer and that line.
		spnProductLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				 
	    	 public void onItemSelected(
	    	        AdapterView<?> spinner, View v, int index, long id) 
	    	 { 
	    		 lstProductStock.clear();
				 
	    		 // Spinner items read "code - name". This keeps the text before the " - " separator and
	    		 // drops all spaces, so "A 01 - Food" becomes "A01".
	    		 String sPrLin = spnProductLine.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
	    		 lstProductStock = ObjStock.getDataListPrLine(GblVariabel.strCustNo,sPrLin);
	    		 FillGrid1(lstProductStock);
	    	 }
	    	 public void onNothingSelected(AdapterView<?> av) {

	    	 }
		});
		 
		
	}

	/////////////////////////////////////////////////////////////////////////////////
	private void FillSpinnerFKPL()
	{
						 
		// Loads the lines that getDataListKPL returns for the current customer. An empty result
		// calls finish, but the method still goes on to build an empty array.
		ArrayList<Obj_EPRLIN> proPrLineList = ObjPrLine.getDataListKPL(GblVariabel.strCustNo);
		 if (proPrLineList.size()==0){finish();}
			
			lstPrLine  = new String[proPrLineList.size()];
			
			for(int iK=0;iK<proPrLineList.size();iK++)
			{
				sPrLine 	 = proPrLineList.get(iK).getPrLin();
				sPrLineName  = proPrLineList.get(iK).getPrLinName();
				lstPrLine[iK]=sPrLine + " - " + sPrLineName;  
			} 
		
		 	 
			ArrayAdapter<String> v_spnProdLine;
			v_spnProdLine = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstPrLine);
			v_spnProdLine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				
	}
	
///////////////////////////////////////////////////////////////////////////////// 
	private void FillSpinner()
	{
		 
		// Each line becomes "code - name", the format that the selection listener later splits
		// back into a code.
		ArrayList<Obj_EPRLIN> proPrLineList = ObjPrLine.getDataList();
		
		lstPrLine  = new String[proPrLineList.size()];
		
		for(int iK=0;iK<proPrLineList.size();iK++)
		{
			sPrLine 	 = proPrLineList.get(iK).getPrLin();
			sPrLineName  = proPrLineList.get(iK).getPrLinName();
			lstPrLine[iK]=sPrLine + " - " + sPrLineName;  
		} 
	
	 	 
		ArrayAdapter<String> v_spnProdLine;
		v_spnProdLine = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstPrLine);
		v_spnProdLine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnProductLine.setAdapter(v_spnProdLine);
				
	}
	
/////////////////////////////////////////////////////////////////	
	 public void BtnSearch_Click(View v)
	 { 
	        // Saving happens only when something is selected. The grid reload below runs in every
	        // case, even when checkQty rejects the selection.
	        if(prodAdapter.getSelectedProd().size() != 0)
	        { 
            
	        	if(!checkQty((ArrayList<ProductOrder>)prodAdapter.getSelectedProd()))
	            {
	        		lstSelectProdOrder = prodAdapter.getSelectedProd();
				
	        		for(ProductOrder p: lstSelectProdOrder){ 
	        			
	       		     // Dots are stripped from the first quantity only, e.g. "1.000" becomes
	       		     // "1000".
	       		     p.setiQty(p.getiQty().toString().replace(".", ""));
	       		     
	       		     // The three quantities are joined with slashes and split again, giving a
	       		     // three-element array for convertQtyToString.
	       		     String[] sarray = (p.getiQty().toString() + "/" + p.getiQty2().toString() + "/"
	       		             + p.getiQty3().toString()).split("\\/");
	       		     
	       		     String Xstrqty=GblFunction.convertQtyToString(sarray);
	       		     
	       		     // getData loads the product master, whose conversion units setdataStock
	       		     // reads.
	       		     ObjMaster.getData(p.getStrProdId());
	       		     setdataStock(p.getStrProdId(),Xstrqty);
	       		      // isExist chooses between updating the record for this customer and product
	       		      // and creating a new one.
	       		      if(ObjStock.isExist(GblVariabel.strCustNo,p.getStrProdId()))
					      {  
					    	  ObjStock.updateDisc(ObjStock);    
					      }
					      else 
					      {  
					    	  ObjStock.createStock(ObjStock);
					      }    
	       		     
	        		}
	            }
	        }
	        lstProductStock.clear();
			String sPrLin = spnProductLine.getSelectedItem() == null ? "" : spnProductLine.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
			// The reload filters by the keyword text with an empty line argument, not by the
			// selected product line.
			lstProductStock       = ObjStock.getDataListPrLinePCode(GblVariabel.strCustNo,TxtKeyWord.getText().toString(),"");
			FillGrid1(lstProductStock);		 
	       
	 }
	 
	
/////////////////////////////////////////////////////////////////	
  	 public void BtnSubmit_Click(View v)
	 {
      // An empty selection shows a toast and leaves the screen open.
      if(prodAdapter.getSelectedProd().size() == 0)
      {
	          Toast.makeText(this, "Pilih Product", Toast.LENGTH_SHORT).show();
     } 
      else
      {
	      if(!checkQty((ArrayList<ProductOrder>)prodAdapter.getSelectedProd()))
	      {
	    	  
	    	  lstSelectProdOrder = prodAdapter.getSelectedProd();
		      
		      for(ProductOrder p: lstSelectProdOrder){ 
			     		     
		      p.setiQty(p.getiQty().toString().replace(".", ""));
		     
		      String[] sarray = (p.getiQty().toString() + "/" + p.getiQty2().toString() + "/"
		              + p.getiQty3().toString()).split("\\/");
		      String Xstrqty=GblFunction.convertQtyToString(sarray);
		     
		      ObjMaster.getData(p.getStrProdId());
		      setdataStock(p.getStrProdId(),Xstrqty);
		     
			      if(ObjStock.isExist(GblVariabel.strCustNo,p.getStrProdId()))
			      {  
			    	  ObjStock.updateDisc(ObjStock);    
			      }
			      else 
			      {  
			    	  ObjStock.createStock(ObjStock);
			      }  
		      }
             		      
	      } else {
	    	  // A row with all quantities at zero returns without saving anything; checkQty has
	    	  // already shown its toast.
	    	  return;
	      }
	    
	  	      
	      // This runs only when checkQty passed. gBtnAdd is set true on both ways out of this
	      // screen, submit and back.
	      GblFunction.showDialog(v, "Stock Outlet", "Data has been saved", R.drawable.check);
	      GblVariabel.gBtnAdd = true;
	      finish(); 
       }
	 }
	
/////////////////////////////////////////////////////////////////
	 private void setdataStock(String sPcode, String sQty){
		  
		 ObjStock.setCustNo(GblVariabel.strCustNo);
		 ObjStock.setPCode(sPcode);
		 ObjStock.setXQty(sQty);  
		 // XQty keeps the text form, and Qty gets the single value that convertStringToQty
		 // computes from it.
		 ObjStock.setQty(GblFunction.convertStringToQty(sQty, (int)ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2()));
	 }
	 
/////////////////////////////////////////////////////////////////
 	 public boolean checkQty(List<ProductOrder> prodOrderList){

	  for (ProductOrder r : prodOrderList) {
	   // A row fails only when all three quantities are exactly "0"; e.g. "0/0/1" passes.
	   if(r.getiQty().equals("0") && r.getiQty2().equals("0") && r.getiQty3().equals("0") )
	   {
	    Toast.makeText(this, "Set Qty Produk " + r.getStrProdId(), Toast.LENGTH_SHORT).show();
	    return true;
	   }
	  }
	  return false;
}
	
/////////////////////////////////////////////////////////////////		 

	// Camera, call and home are swallowed; back closes the screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
     return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_CALL) {
     return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			GblVariabel.gBtnAdd = true;
			finish();    
		}
		else if (keyCode == KeyEvent.KEYCODE_HOME) {
     return true;
		}
		
		// Back reaches this line after finish and also returns false.
		return false; 
		}
	
/////////////////////////////////////////////////////////////////////////////	
	
 
}
