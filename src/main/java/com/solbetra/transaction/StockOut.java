/*
 * Shows a customer's stock-out lines as a tappable list and lets the user delete or edit a line,
 * add products, open the history product browser, and save. The rows are read from Obj_ESTOKOUT
 * for the customer held in GblVariabel. They are reloaded and redrawn on every onResume, so
 * changes made on the browse and detail screens appear when the user returns. Screens pass data
 * through GblVariabel: gBtnAdd, gPilihProduct, strPCode and fmaster are set here before another
 * screen starts.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class StockOut extends Activity {
	
	EditText TxtCustNo, TxtTgl;
	SimpleAdapter adpGridView;
	/**
	 * Row maps built by FillGrid in the same order as LstStock1, so one list position indexes
	 * both.
	 */
	ArrayList<HashMap<String, String>> lstGridStock;
	ListView lstStock;
	ImageButton btnAdd;
	
	private Obj_ESTOKOUT ObjStock;
	/**
	 * Stock-out rows for the current customer; replaced on each onResume and shortened in place
	 * when a row is deleted.
	 */
	private ArrayList<Obj_ESTOKOUT> LstStock1;
	private ImageButton btnAMS;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_stockout);
        
        ObjStock = new Obj_ESTOKOUT();
        LstStock1 = ObjStock.getDataList(GblVariabel.strCustNo);
        
        // InitControl must run first, because FillForm and FillGrid write into the views it looks
        // up.
        InitControl();

        FillForm();


        FillGrid();

        // The add button starts enabled; onResume reads this flag to set the button, and BtnAdd
        // clears it.
        GblVariabel.gBtnAdd = true;
        
        // BtnAms sets this same value before opening BrowseProductStock3, while BtnAdd sets it to
        // an empty string instead.
        GblVariabel.gPilihProduct = "AMS3";
    	ArrayList<Obj_EMASTER> lstItem;
		lstItem = new ArrayList<Obj_EMASTER>();
    	ObjStock = new Obj_ESTOKOUT();
		lstItem = new Obj_EMASTER().getDataListPrLineFromFKPL4Histtory(GblVariabel.strCustNo);
		// When the customer has product history, the browser opens at once on top of this screen;
		// otherwise only a notice is shown.
		if (lstItem.size()>0) {
			Intent i = new Intent();
			i.setClass(getBaseContext(), BrowseProductStock3.class);
			startActivity(i);
		} else {
			GblFunction.showDialog1(StockOut.this, "Stock Outlet", "Histori data tidak ada", R.drawable.check);
		}

		// The history button stays visible only when the parameter flag is exactly "Y".
		if (!GblVariabel.paramDat.getFLAG_SHOW_HIST().contentEquals("Y")) {
        	btnAMS.setVisibility(View.GONE);
        }
    }
    
    private void InitControl(){
    	TxtCustNo = (EditText) findViewById(R.id.editText1);
        TxtTgl = (EditText) findViewById(R.id.editText2);
        lstStock = (ListView) findViewById(R.id.listView1);
        btnAdd = (ImageButton) findViewById(R.id.imgBtnAdd);
    	btnAMS = (ImageButton) findViewById(R.id.imgBtnAMS);
        TxtTgl.setEnabled(false);
    }
    
    private void FillForm() {
    	TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
    	TxtTgl.setText(GblFunction.getDateTime());
    }
    
    private void FillGrid() {
		lstGridStock = new ArrayList<HashMap<String, String>>();
		for (int i=0; i<LstStock1.size(); i++) {
			 HashMap<String, String> hm;
			 hm = new HashMap<String, String>();
			 Obj_ESTOKOUT ObjSt;
			 ObjSt = LstStock1.get(i);
			 hm.put("PCode", ObjSt.getPCode()); 
			 hm.put("Product Name", ObjSt.getPCodeName());
			 Obj_EMASTER oMst = new Obj_EMASTER().getData(ObjSt.getPCode());
			 // quantity is stored as five "/"-separated unit values
			 String[] XQty=ObjSt.getXQty().split("\\/");
			 // Each of the first five parts must parse as an integer, or building the grid throws.
			 int Qty1 = Integer.parseInt(XQty[0].trim());
			 int Qty2 = Integer.parseInt(XQty[1].trim());
			 int Qty3 = Integer.parseInt(XQty[2].trim());
			 int Qty4 = Integer.parseInt(XQty[3].trim());
			 int Qty5 = Integer.parseInt(XQty[4].trim());
			 hm.put("Qty", GblFunction.convertQty5StringToMinus(ObjSt.getXQty()));
			 lstGridStock.add(hm);
		}
  
		// SimpleAdapter pairs keys with view ids by position, so the order of both arrays decides
		// which value lands in which view.
		SimpleAdapter adapter = new SimpleAdapter(this, lstGridStock, R.layout.row_stockout,
                new String[] {"PCode","Product Name","Qty", "Stock", "HisStock","StockOut"}, new int[] {R.id.textView2, R.id.textView4 ,R.id.textView3,
								R.id.imageView1});
		lstStock.setAdapter(adapter);
    
		// Each grid rebuild sets a fresh listener that replaces the previous one.
		lstStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
    				showConfirmDialog1(position);
    			}
    		});
    }
    
    /**
     * iIndex is a position in both LstStock1 and lstGridStock, which FillGrid keeps in the same
     * order.
     */
    private void showConfirmDialog1(final int iIndex) {
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setIcon( R.drawable.invoice);
		
		Obj_ESTOKOUT fSTOCK = LstStock1.get(iIndex);
		GblVariabel.strPCode = fSTOCK.getPCode();
		
		builder.setTitle("Konfirmasi");
	    builder.setMessage("Produk " + GblVariabel.strPCode + " ?");
	    builder.setPositiveButton("Hapus", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
					// Deletes the stored row by customer and product code, then drops it from the
					// in-memory list so the grid can be rebuilt without a reload.
					ObjStock.deleteStock(GblVariabel.strCustNo, GblVariabel.strPCode);
					LstStock1.remove(iIndex);
					FillGrid();
				}
			});
	    
	    builder.setNegativeButton("Edit", new DialogInterface.OnClickListener(){ 
    			public void onClick(DialogInterface dialog, int which){ 
    				// The product master is looked up again from the row's code and left in
    				// GblVariabel.fmaster for the detail screen; onResume refreshes the list when
    				// the user comes back.
    				GblVariabel.fmaster = new Obj_EMASTER().getData(lstGridStock.get(iIndex).get("PCode").toString());
	    				
    				Intent i = new Intent(getBaseContext(), BrowseProductStock_Detail.class);
  	 			   	startActivity(i);
    			}
    		});
    	builder.show();
	}
    
    public void BtnAdd(View view)
    {
    	// Clearing gBtnAdd keeps the button disabled across onResume until the flag is set true
    	// again.
    	GblVariabel.gBtnAdd = false;
    	btnAdd.setEnabled(false);
    	GblVariabel.gPilihProduct = "";
    	Intent i = new Intent();
		i.setClass(getBaseContext(), BrowseProductStock3.class);
		startActivity(i);
    }
    
    public void BtnAms(View view)
    {
    	GblVariabel.gPilihProduct = "AMS3";
    	Intent i = new Intent();
		i.setClass(getBaseContext(), BrowseProductStock3.class);
		startActivity(i);
    }
    
    public void BtnSave(View view)
    {
    	// Saving needs at least one stock-out row. With orders enabled, the order list starts
    	// before this screen closes, and the customer's stock activity flag is updated in either
    	// case.
    	if (LstStock1.size()>0) {
    		if (GblVariabel.gMenuOrder)
    		{
    			Intent i = new Intent();
    			i.setClass(getBaseContext(), ListOrder.class);
    			startActivity(i);
    		}
    		new Obj_EFLAG_INPUT().UpdatedataACTIVITY_STOCK(GblVariabel.strCustNo);
			finish();
    	} else {
    		GblFunction.showDialog(view, "Perhatian", "Detail produk belum dipilih", R.drawable.alert);
    	}
    }
    
    public void BtnExit(View view)
    {
    	finish();
    }
    
    protected void onResume() {
        super.onResume();
    	
        FillForm();
    	
    	// Reloads from storage so rows added or edited on other screens show up; this also runs
    	// right after onCreate.
    	LstStock1 = ObjStock.getDataList(GblVariabel.strCustNo);
    	FillGrid();
        
    	if (GblVariabel.gBtnAdd) {
    		btnAdd.setEnabled(true);
    	} else {
    		btnAdd.setEnabled(false);
    	}
    }
    
    /**
     * Returning true consumes camera, home, call and back, so Back does not close this screen and
     * the user leaves through the exit or save buttons; other keys return false without calling
     * super.
     */
    public boolean onKeyDown(int key, KeyEvent event)
	{
		switch(key) 
		{
			case KeyEvent.KEYCODE_CAMERA:
				return true;
			case KeyEvent.KEYCODE_HOME:
				return true;
			case KeyEvent.KEYCODE_CALL:
				return true;
	    	case KeyEvent.KEYCODE_BACK:
	        	return true;
		}
		return false;
	}
}
