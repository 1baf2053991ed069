/*
 * Shows the current customer's products so the user can pick one and open its stock detail screen.
 * onCreate creates the entity helpers, binds the views and then fills the product-line spinner.
 * Choosing a spinner entry, or pressing search, loads lstProduct from ObjMaster, using either the
 * customer's history or the keyword and line code, depending on GblVariabel.gPilihProduct.
 * FillGrid then looks up stock, focus and KPL4 records for each product, marks each row with icons
 * and sorts the rows into groups. Tapping a row loads that product into GblVariabel.fmaster and
 * starts BrowseProductStock_Detail.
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

import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EKPL4;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseProductStock3 extends Activity {
	
	ListView lstView;
	HashMap<String,Object> mapGrid;
	ArrayList<HashMap<String,Object>> lstGrid;
	SimpleAdapter adpGridView;
	
	
	Obj_ESTOKOUT ObjStock;
	Obj_EPRLIN ObjPrLine;
	Obj_EMASTER ObjMaster;
	Obj_EPRICE ObjPrice;
	Obj_EORDER_D1 ObjOrderD1;
	
	int   iStat;

	String  sPrLine,sPrLineName;
	
	String  plXStock;
	String  psDisc1,psDisc2,psDiscPC,psGDisc;
	double plPrc1,plPrc2,plPrc3;
	double  plStock;
	String psXQty;
	
	String        pText;
	int           pAscii;
	
	ArrayList<Obj_EPRLIN> proPrLineList;
	
	//CONTROL
	String[] lstPrLine,lstSearch={"Product Id","Product Name"};
	Button BtnSearch;
	EditText TxtKeyWord,TxtPCode;
	
	private ArrayList<Obj_EMASTER>   lstProduct;
	EditText TxtQty,TxtQtyB,TxtQtyC;
	ImageButton BtnDueDate;
	String strDate="",strGHarga,strGDisc;
	
	Spinner spnProductLine,SpnYears,SpnWeek;
	String[] lstYears,lstWeek;    

	static final int DATE_DIALOG_ID = 0;
	
	int piK21,piK31;
	
	List<ProductOrder> lstSelectProdOrder;
	
	TextView lblUOM1,lblUOM2,lblUOM3;
	
	ProductOrder prodOrder; 

	String sPCode,sBarcodeId;
	
	
    /** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse_stock_ec3);
		 
		ObjStock = new Obj_ESTOKOUT();
		ObjPrLine = new Obj_EPRLIN();
		ObjMaster = new Obj_EMASTER();
		ObjPrice = new Obj_EPRICE();
		ObjOrderD1 = new Obj_EORDER_D1();
		// Starts as an empty list, so sBtnSearch can clear it and FillGrid can loop over it before
		// any query has run.
		lstProduct = new ArrayList<Obj_EMASTER>();
		
		// InitControl must run first, because FillSpinner sets the adapter and listener on
		// spnProductLine, which is null until findViewById has bound it.
		InitControl(); 
	
		FillSpinner();
		
	}
	
	private void FillSpinner() {
		
		int  i;
	    
		List<Obj_EPRLIN> lirPrLine=new ArrayList<Obj_EPRLIN>();
	    lirPrLine=ObjPrLine.getDataList();
	    // Holds one entry per product line, formatted as "code - name". The listener splits on " -
	    // " to get the code back, so "A01 - Soap" yields "A01".
	    lstPrLine=new String[lirPrLine.size()];
	    for (i=0;i<lirPrLine.size();i++) {
	       sPrLine= lirPrLine.get(i).getPrLin(); 
	       sPrLineName=lirPrLine.get(i).getPrLinName();
	       lstPrLine[i]=sPrLine + " - " + sPrLineName;		    	 		    	 
	    }  
	   	    	    
	    ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,lstPrLine);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spnProductLine.setAdapter(adapter);
	    
	    spnProductLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
					
				// Index 0 is the line code. In AMS3 mode it is not used, because that list depends
				// only on the customer.
				String[] lstPrCodes =  spnProductLine.getSelectedItem().toString().split(" - "); 				
				if(GblVariabel.gPilihProduct.contentEquals("AMS3")){
					lstProduct = ObjMaster.getDataListPrLineFromFKPL4Histtory(GblVariabel.strCustNo);			
				}else{
					// Combines the typed keyword with the chosen line code, so changing the
					// spinner also applies any keyword already entered.
					lstProduct = ObjMaster.getDataListByPCodenPrLine(TxtKeyWord.getText().toString().trim(), lstPrCodes[0]);
				}
				FillGrid();					
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
	    	    
	}
	
	private void InitControl() {

	    lstView=(ListView)findViewById(R.id.listView1);
	    BtnSearch 	= (Button)findViewById(R.id.Button01);
	    TxtKeyWord 	= (EditText)findViewById(R.id.txtQty3);
	    spnProductLine = (Spinner)findViewById(R.id.spinner1);
	}
	
	public void FillGrid() {

		// There is one bucket for each kind of first icon: green, yellow, red and none. Rows are
		// placed in buckets here and joined after the loop.
		ArrayList<HashMap<String,Object>> lstGridIconBlu = new ArrayList<HashMap<String,Object>>();
		ArrayList<HashMap<String,Object>> lstGridIconBone = new ArrayList<HashMap<String,Object>>();
		ArrayList<HashMap<String,Object>> lstGriIconRed = new ArrayList<HashMap<String,Object>>();
		ArrayList<HashMap<String,Object>> lstGridIconNone = new ArrayList<HashMap<String,Object>>();
		
		
		// Rebuilt on every call. The row click handler indexes lstGrid by position, so it must
		// stay in the same order as the adapter's data.
		lstGrid = new ArrayList<HashMap<String,Object>>();
		
		for (int i=0;i<lstProduct.size();i++) {
			mapGrid = new HashMap<String,Object>();	 
	        
			Obj_EMASTER master = lstProduct.get(i);
			
			
			Obj_ESTOKOUT objStock = new Obj_ESTOKOUT();
			
			mapGrid.put("PCode", master.getPCode());
			mapGrid.put("PCodeName", master.getPCodeName());
            // Blank placeholders. Of these keys, only Qty is bound to a view below.
            mapGrid.put("Stock", "");
            mapGrid.put("Qty", "");
            mapGrid.put("StockOut", "");
            mapGrid.put("HisStock", "");
        	mapGrid.put("QtyOrder", "");
        	
        	// If this customer has a stock record for the product, the lookup returns a non-empty
        	// PCode and the row gets the check icon. Otherwise oIcon stays absent.
        	objStock.getData(GblVariabel.strCustNo, master.getPCode());
        	
        	if(objStock.getPCode() != null && !objStock.getPCode().equals("")){
        		mapGrid.put("oIcon", R.drawable.check);
        	}
        	
        	Obj_EMASTER objProduct = new Obj_EMASTER();
        	objProduct = objProduct.getData(master.getPCode());
        	
        	Obj_EFOCUS objFocus = new Obj_EFOCUS();
        	objFocus = objFocus.getData(master.getPCode(), GblVariabel.gTypeOut);
        	
        	Obj_EKPL4 objKPL4 = new Obj_EKPL4();
        	objKPL4 = objKPL4.getData(GblVariabel.strCustNo, master.getPCode());
        	
        	// Icons fill the slots in order: green if FLAG_NEW is "Y", then yellow if a focus
        	// record exists, then red if a KPL4 record exists. For example, a new product with a
        	// KPL4 record but no focus record gets ICON1 green and ICON2 red, and ICON3 stays
        	// unset.
        	if(objProduct.getFLAG_NEW() != null && objProduct.getFLAG_NEW().contentEquals("Y") ){
        		mapGrid.put("ICON1",R.drawable.greenball);
        		
        		if(objFocus.getPCode() != null && !objFocus.getPCode().contentEquals("")){
        			mapGrid.put("ICON2", R.drawable.yelball);
        			
        			if(objKPL4.getPCode() != null && !objKPL4.getPCode().contentEquals("")){
                		mapGrid.put("ICON3", R.drawable.redball);
                	}

        		}else{
        			
        			if(objKPL4.getPCode() != null && !objKPL4.getPCode().contentEquals("")){
                		mapGrid.put("ICON2", R.drawable.redball);
                	}
        		}
        		
        		// The bucket is chosen by the first icon only. Any green row lands here, whatever
        		// icons follow it.
        		lstGridIconBlu.add(mapGrid);
        	}else if(objFocus.getPCode() != null && !objFocus.getPCode().contentEquals("")){
        		
        		mapGrid.put("ICON1",R.drawable.yelball);
        		if(objKPL4.getPCode() != null && !objKPL4.getPCode().contentEquals("")){
            			mapGrid.put("ICON2", R.drawable.redball);
        		}
        		
        		lstGridIconBone.add(mapGrid);
        	}else if(objKPL4.getPCode() != null && !objKPL4.getPCode().contentEquals("")){
        		mapGrid.put("ICON1",R.drawable.redball);
        		
        		lstGriIconRed.add(mapGrid);
        	}else{
        		
        		// Empty strings fill the image slots for rows with no marks.
        		mapGrid.put("ICON1","");
        		mapGrid.put("ICON2", "");
        		mapGrid.put("ICON3", "");
        		
        		lstGridIconNone.add(mapGrid);
        	}
        	
		}
		
		// Display order is yellow-first rows, then green, then red, then unmarked. Inside each
		// group the rows keep the order of lstProduct.
		lstGrid.addAll(lstGridIconBone);
		lstGrid.addAll(lstGridIconBlu);
		lstGrid.addAll(lstGriIconRed);
		lstGrid.addAll(lstGridIconNone);
		
		// Each key in the first array is bound to the view id at the same position in the second,
		// so both arrays must stay the same length and in step.
		SimpleAdapter adapter = new SimpleAdapter(this,lstGrid,R.layout.row_stockout,
				 								new String[]{"PCode","PCodeName","Qty","oIcon","ICON1","ICON2","ICON3"},
				 								new int[]{R.id.textView2,R.id.textView4,R.id.textView3,R.id.imageView1,R.id.ImageView01,R.id.ImageView02,R.id.ImageView03});
		 
	    lstView.setAdapter(adapter);
	     
	    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int iPosition,
					long id) {
				
				// Reloads the full master record by the PCode of the clicked row and stores it in
				// the shared GblVariabel.fmaster before the detail screen starts.
				GblVariabel.fmaster=new Obj_EMASTER().getData(lstGrid.get(iPosition).get("PCode").toString());
		        Intent myIntent = new Intent(getBaseContext(),BrowseProductStock_Detail.class);
		 		startActivity(myIntent);
			     
			}
	    }); 
	    
	    iStat=1;    
	
	}
	
	public void BtnSearch_Click(View view) {
		sBtnSearch();
	}


	private void sBtnSearch() {
		lstProduct.clear();
		
		if(GblVariabel.gPilihProduct.contentEquals("AMS3")){
			lstProduct = ObjMaster.getDataListPrLineFromFKPLHisttory(GblVariabel.strCustNo,TxtKeyWord.getText().toString().trim());
		}else{
			// An empty line code makes the search run across all product lines, using only the
			// keyword.
			lstProduct = ObjMaster.getDataListByPCodenPrLine(TxtKeyWord.getText().toString().trim(), "");
		}
		
		FillGrid();	
	}
	
	
	public void BtnBack(View view) {
		// Sets the shared gBtnAdd flag before closing. The back key below sets the same flag.
		GblVariabel.gBtnAdd = true;
		finish();	       	
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

      // Camera and call keys are consumed, so they do nothing on this screen.
      if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
      if (keyCode == KeyEvent.KEYCODE_CALL) return true;
      // Back only sets the flag and consumes the event. The screen stays open, and BtnBack is what
      // finishes it.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
    	  GblVariabel.gBtnAdd = true;
    	  return true;
      }
		// Home is reported as handled. Every other key returns false without being passed to the
		// superclass.
		return keyCode == KeyEvent.KEYCODE_HOME;

}
}
