/*
 * Shows a per-product table of quantity and value columns, taking its data source from the sAction
 * extra of the starting intent. For "Target", FillForm lists the stored target records; any other
 * value makes FillFormToday total the target quantity and volume for each product line. Both
 * methods fill lstalmag and then call FillGrid, which maps the rows to four columns through a
 * SimpleAdapter. Hardware keys are consumed here, so the screen is closed through BtnExit.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ETARGET;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.transaction.ListCustCards;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoDetailTarget extends Activity {


	//Grid
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;

	ListView lstView;
	
	TextView txtLabel,txtLabel2;
	
	ListCustCards r = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	

	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_target);
        
        lstView = (ListView) findViewById(R.id.listView1);
 
        txtLabel = (TextView) findViewById(R.id.textView1);
        txtLabel2 = (TextView) findViewById(R.id.TextView01);
        
        // The starting intent must carry the string extra sAction, since getExtras returns null
        // when there are no extras. Both branches set the same headers, and only the data source
        // differs.
        if(getIntent().getExtras().getString("sAction").equals("Target")){
	        txtLabel.setText(Translate.translateObject.getSales_today());
	        txtLabel2.setText(Translate.translateObject.getQty() + " / " + Translate.translateObject.getAmount());
	
	        //Menambahkan baris-baris data ke ArrayList
	        FillForm();
        }else{
        	txtLabel.setText(Translate.translateObject.getSales_today());
	        txtLabel2.setText(Translate.translateObject.getQty() + " / " + Translate.translateObject.getAmount());
	
	        //Menambahkan baris-baris data ke ArrayList
	        FillFormToday();
        }

    }
    
    public void BtnExit(View v)
	 {
     
        finish();
	 }

	private TextView textView1, textView2;
	
    /**
     * Builds one row per target record holding the product code, product name, quantity and target
     * value; the last two are formatted with GblFunction.toCurrency1.
     */
    private void FillForm() {

        Obj_EPRLIN objEProduct = new Obj_EPRLIN();
        ArrayList<Obj_EPRLIN> arrEProduct =new ArrayList<Obj_EPRLIN>();
        arrEProduct = objEProduct.getDataListTarget();
        lstalmag.clear();
        
        	Obj_EJUAL_H		objFJ 		= new Obj_EJUAL_H();
        	Obj_ETARGET objETarget = new Obj_ETARGET();
        	
        	ArrayList<Obj_ETARGET> arrETarget = new ArrayList<Obj_ETARGET>();
        	arrETarget = objETarget.getDataList();
	        for (Obj_ETARGET e : arrETarget){
	        		
		        	r = new ListCustCards();
					r.setNama(e.getPCODE());
					r.setAlamat(e.getPRLINAME());
	                r.setJekel(GblFunction.toCurrency1(e.getQTY()));

	                r.setJekel1(GblFunction.toCurrency1(e.getTarget()));
		        

					lstalmag.add(r);
				
	        }
	        
	        // textView1 resolves to the same view as txtLabel, so the header text is set again
	        // here, while textView2 gets the brand column heading.
	        textView1 =(TextView)findViewById(R.id.textView1);
	        textView1.setText(Translate.translateObject.getSales_today());
	        textView2 =(TextView)findViewById(R.id.textView2);
	        textView2.setText(Translate.translateObject.getBrand());
        
            FillGrid();
            
    }
    
    
    /**
     * Builds one row per product line from getDataListTarget, with that line's target quantity and
     * volume summed through Obj_ETARGET.
     */
    private void FillFormToday() {
    	
        Obj_EPRLIN objEProduct = new Obj_EPRLIN();
        ArrayList<Obj_EPRLIN> arrEProduct =new ArrayList<Obj_EPRLIN>();
        arrEProduct = objEProduct.getDataListTarget();
        lstalmag.clear();
        	
        	Obj_EJUAL_H		objFJ 		= new Obj_EJUAL_H();
        	Obj_ETARGET objETarget = new Obj_ETARGET();
        	
	        for (Obj_EPRLIN e : arrEProduct){
	        	
	        	new Obj_EJUAL_H();
	        	
	            // If the totals are fractional, the casts drop the fraction toward zero before
	            // formatting, so 12.9 becomes 12.
	            long totQty = (long) objETarget.TotalTargetQty(e.getPrLin());
	            
	            long totTarget = (long) objETarget.TotalTargetVolume(e.getPrLin());
	            
	        
	                r = new ListCustCards();
	        	
	        	    r.setNama(e.getPrLin());
	                r.setAlamat(e.getPrLinName());

	                r.setJekel(GblFunction.toCurrency1(totQty));
	                
	                r.setJekel1(GblFunction.toCurrency1(totTarget));

					lstalmag.add(r);
				
	        }
        
            FillGrid();
    }

    /**
     * Rebuilds the maps and the adapter from lstalmag on each call. The four keys map in order to
     * the row layout's four text views, so adding a column means changing both arrays together.
     */
    public void FillGrid(){
    	
	        lstGrid 		= new ArrayList<HashMap<String,Object>>();
        for (int i = 0; i < lstalmag.size(); i++) {
        	mapGrid	= new HashMap<String,Object>(); 
        	
        	ListCustCards item = lstalmag.get(i);
            mapGrid.put("Ket",item.getNama());
        	mapGrid.put("Info",item.getAlamat());
			mapGrid.put("Qty",item.getJekel());
			mapGrid.put("Value",item.getJekel1());
            lstGrid.add(mapGrid);
			
        }
		adpGridView=new SimpleAdapter(this, lstGrid, R.layout.row_detail_target, new String[] {"Ket","Info", "Qty", "Value"},
                new int[] {R.id.textView1, R.id.TextView01, R.id.TextView02, R.id.TextView03});
		lstView.setAdapter(adpGridView); 
			
    }


    /**
     * Consumes camera, call, back and home presses so they do nothing here, which leaves BtnExit
     * to close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
		} else if(keyCode == KeyEvent.KEYCODE_CALL){
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_HOME){
			return true;
		}
		return false;
    }
    

}
