/*
 * Shows the cost rows returned by Obj_ETBIAYA.getDataList1 as a selectable list, lets the user set
 * amounts, and saves the chosen rows through Obj_EBIAYA. onCreate maps the views, loads the rows
 * and wraps each one in a ProductOrder. In that ProductOrder the id, name and quantity fields
 * carry the cost code, description and current value, and a CostAdapter shows them.
 * BtnSubmit_Click reads the adapter's selection and stops through checkQty if any amount is
 * exactly "0". Otherwise it updates the existing cost record for each code or creates a new one,
 * then shows a confirmation and closes.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EBIAYA;
import com.solbetra.entity.Obj_ETBIAYA;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;

import java.util.ArrayList;
import java.util.List;

public class BrowseCost extends Activity {
 ListView lstView; 
 
 Button BtnSubmit;
 
 ArrayList<Obj_ETBIAYA> lstBiaya;
 Obj_ETBIAYA ObjTBiaya;
 Obj_EBIAYA ObjBiaya;
  
 ProductOrder CostOrder; 
 /**
  * Rows behind the list view, rebuilt by FillGrid1; the CostAdapter is built over this list.
  */
 private  ArrayList<ProductOrder> lstCostOrder; 
 List<ProductOrder> lstSelectCostOrder; 
 /**
  * Null until FillGrid1 runs, so BtnSubmit_Click depends on onCreate having filled the grid first.
  */
 private CostAdapter CostAdapter = null;
 
/////////////////////////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_browse_cost);
		setTitle("Get Cost");
		
		// InitControl must run before FillGrid1, which calls setAdapter on lstView.
		InitControl();
		
		ObjBiaya = new Obj_EBIAYA();
		
		ObjTBiaya = new Obj_ETBIAYA();
		lstBiaya = ObjTBiaya.getDataList1();
		FillGrid1(lstBiaya);
	}
 
//////////Mapping control////////////////////////////////////	
	private void InitControl()
	{ 
		BtnSubmit = (Button) findViewById(R.id.BtnSubmit);
		lstView = (ListView)findViewById(R.id.listView1);
		 
	} 
	
/////////////////////////////////////////////////////////////////////	
	private void FillGrid1(ArrayList<Obj_ETBIAYA> productlist){ 
	
	 lstCostOrder = new ArrayList<ProductOrder>();
	    for (Obj_ETBIAYA p :productlist) {
	     ProductOrder order = new ProductOrder();
	     
	     order.setStrProdId(p.getKode());
	     order.setStrProdName(p.getKet());
	      
	     // The stored value goes through Long.toString, e.g. 15000 becomes "15000". On save this
	     // text is read back with Double.parseDouble.
	     order.setiQty(Long.toString(p.getNilai()));  
	        
	        lstCostOrder.add(order);
	    }    
	    CostAdapter = new CostAdapter(this, lstCostOrder);
	    lstView.setAdapter(CostAdapter); 
	}

	
/////////////////////////////////////////////////////////////////	
	 public void BtnSubmit_Click(View v)
	 {
	        // An empty selection only shows a toast, and nothing is written.
	        if(CostAdapter.getSelectedProd().size() == 0)
	        {
	         Toast.makeText(this, "Select Cost", Toast.LENGTH_SHORT).show();
	        }
	        else
	        {
	            // checkQty toasts on the first row whose amount is exactly "0" and returns true.
	            // In that case no row is written and the screen stays open.
	            if(!checkQty((ArrayList<ProductOrder>) CostAdapter.getSelectedProd()))
	            {
	            	lstSelectCostOrder= CostAdapter.getSelectedProd();
	            	 
	            	for(ProductOrder p: lstSelectCostOrder){
	            		if(p.getiQty() != "0")
	            		{ 
	            			ObjBiaya = new Obj_EBIAYA();
	            			// getData fills ObjBiaya with the record for this code. A null or
	            			// empty code after the lookup sends the row to the create branch
	            			// instead of the update branch.
	            			ObjBiaya.getData(p.getStrProdId());
	            			if( ObjBiaya.getKode() != null && !ObjBiaya.getKode().equals(""))
	            			{	
	            				// Double.parseDouble throws NumberFormatException on text that is
	            				// not a number, which would leave the loop partway through with
	            				// earlier rows already written.
	            				ObjBiaya.setNilai(Double.parseDouble(p.getiQty()));
		            			ObjBiaya.UpdateBiaya(ObjBiaya);
	            			}
	            			else
	            			{
	            				ObjBiaya.setKode(p.getStrProdId());
		            			ObjBiaya.setNilai(Double.parseDouble(p.getiQty()));
		            			ObjBiaya.createBiaya(ObjBiaya);
	            			}
	            			
	            		}
	            	} 
	
	            	// finish is called straight after the dialog call, so the screen closes once
	            	// all selected rows are written.
	            	GblFunction.showDialog(v, "Cost Salesman", "Data has been saved", R.drawable.check);
	            	finish(); 
	            }
	        }
	 }
	
	
	/////////////////////////////////////////////////////////////////	
   	 public boolean checkQty(List<ProductOrder> prodOrderList){

   	  for (ProductOrder r : prodOrderList) {
   		  
   		   // Only the exact text "0" fails this test; an amount such as "00" passes.
   		   if(r.getiQty().equals("0") )
   		   {
   		    Toast.makeText(this, "Set Nominal " + r.getStrProdId(), Toast.LENGTH_SHORT).show();
   		    return true;
   		   }
   		   
   	  }
   	  return false;
 }
		
/////////////////////////////////////////////////////////////////		
		public void BtnExit(View v)
		{	finish();
		} 
		
////////////////////////////////////////////////////////////////	
		// Swallow the camera, call, back and home keys
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_CAMERA) {
		     return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_CALL) {
		     return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
		     return true ;
			}
			else if (keyCode == KeyEvent.KEYCODE_HOME) {
		     return true;
			}
			
			// Keys other than the four above return false so the default handling runs.
			return false; 
			}
		
/////////////////////////////////////////////////////////
		@Override
		protected void onResume() { 
			super.onResume();
		} // end onResume
		
 
 
}
