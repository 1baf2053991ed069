/*
 * Shows a salesperson's month-to-date performance as a three-column list. onCreate binds the
 * views, then FillForm reads route counts and parameter totals and builds one ListCustCards row
 * per figure (label, value, percentage) into lstalmag. FillGrid then turns those rows into maps
 * for a SimpleAdapter. The target is also copied into a shared static field. The pie button opens
 * PerformanceChart, and the exit button closes the screen.
 */
package com.solbetra.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.eskacrm.PerformanceChart;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCustCards;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Performance extends Activity {
		
	EditText TxtSlsNo;	
	private TextView TxtTgl;
	 Obj_ERUTE objRute;
	 Obj_EJUAL_H objFJ;
	 double dAchievTot=0;
	 private double dSalesTot;
	 private double dSalesTotGross;
	 ListView lstView;
	 SimpleAdapter adpGridView;
 	 ArrayList<HashMap<String, Object>> lstGrid;
 	 HashMap<String, Object> mapGrid; 	
 	 Obj_EPARAM ObjParam ;
 	 private TextView textView1;
 	 private TextView textView2;
	 
 	 /**
 	  * iEC is derived in FillForm as visited minus not-EC; for example, 12 visited and 4 not EC
 	  * give 8.
 	  */
 	 int iVisited,iNotEC,iEC;
 	 
	 /**
	  * r is reused as a scratch row while FillForm builds the list; FillGrid declares its own
	  * local r that hides this field.
	  */
	 ListCustCards r=new ListCustCards();
	 ArrayList<ListCustCards> lstalmag=new ArrayList<ListCustCards>();
	 
    	
    	 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_performance);   
        
        // Both objects must exist before FillForm runs, because FillForm calls their getters.
        ObjParam=new Obj_EPARAM();
        objRute = new Obj_ERUTE();
                
        // The order matters: InitControl binds the views FillForm writes to, and FillGrid reads
        // the lstalmag that FillForm fills.
        InitControl();	
        FillForm();	
        FillGrid();
    }
    
    
    private void InitControl() {
			
    	TxtSlsNo = (EditText)findViewById(R.id.editText1);
    	lstView = (ListView)findViewById(R.id.listView1);
    	TxtTgl = (TextView) findViewById(R.id.TxtTgl);
    	textView1 = (TextView)findViewById(R.id.textView1);
    	textView1.setText(Translate.translateObject.getPerformance());
    	textView2 = (TextView)findViewById(R.id.textView2);
    	textView2.setText(Translate.translateObject.getMtd());
    }    
    
    private void FillForm() {
    	 
    	 TxtSlsNo.setText(GblVariabel.strSlsNo + " - " + GblVariabel.strSlsName);
    	
    	  iVisited = objRute.getVisited();
   		  iNotEC = objRute.getNotEC();
   		  iEC = iVisited - iNotEC;
   		  
   		  // Called before any of the ObjParam getters below are read.
   		  ObjParam.getData();
   		   
   		  objFJ = new Obj_EJUAL_H();
   		  dSalesTot = objFJ.getAchievementSales(ObjParam.getSlsTP().toUpperCase());
   		  dSalesTotGross = objFJ.getAchievementSalesGross(ObjParam.getSlsTP().toUpperCase());
   		  objFJ.getAchievementTotalGross(ObjParam.getSlsTP().toUpperCase());
  		
   		  TxtTgl.setText(ObjParam.getTransDate().toString());
   		
   		double ttarget = ObjParam.getTTARGET();
   		
   		// Sales as a percent of target; a zero target counts as 100 rather than dividing by zero.
   		// For example, 2,500,000 over 5,000,000 gives 50.
   		if ( ttarget != 0) {
   			  dAchievTot = dSalesTot * 100/ttarget;
   		}
   		   else {
   			    dAchievTot = 100;
   		   }
   		
   		  
   		  ObjParam.getData();
   	    
      	     // Clearing first means a second call rebuilds the list instead of appending duplicate
      	     // rows.
      	     lstalmag.clear(); 
      	     
      	    // Gives at least one integer digit and exactly two decimals, so 0.5 becomes "0.50";
      	    // the separators follow the default locale.
      	    NumberFormat nf2 = new DecimalFormat("#0.00"); 
             	    
      	    // The target is published in a shared static field.
      	    GblVariabel.gPieTarget = ttarget; 
      	    
   		  	// In every row, setNama holds the label, setAlamat the value and setJekel the
   		  	// percentage text or an empty string.
   		  	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getTarget_rp());
        	r.setAlamat(GblFunction.toCurrency(ObjParam.getTTARGET()));
        	r.setJekel("");
        	lstalmag.add(r);
        	
        	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getTarget_qty());
        	r.setAlamat(GblFunction.toCurrency(ObjParam.getTITEM()));
        	r.setJekel("");
        	lstalmag.add(r);
        	
        	
        	r = new ListCustCards();	
        	r.setNama(Translate.translateObject.getMtd_rp());
        	r.setAlamat(GblFunction.toCurrency(ObjParam.getTSALES()));
        	double mtdRpPct;
        	// A positive target gives the ratio; a zero target with nonzero sales gives 100;
        	// anything else gives 0. For example, 3,000,000 over 4,000,000 gives "75.00 %".
        	if (ObjParam.getTTARGET() > 0) {
        	    mtdRpPct = ObjParam.getTSALES() / ObjParam.getTTARGET() * 100;
        	} else if (ObjParam.getTSALES() != 0 && ObjParam.getTTARGET() == 0) {
        	    mtdRpPct = 100;
        	} else {
        	    mtdRpPct = 0;
        	}
        	r.setJekel(nf2.format(mtdRpPct) + " %");
        	lstalmag.add(r);

    
    		
    	 	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getMtd_volume());
        	r.setAlamat(GblFunction.toCurrency(ObjParam.getTITEM_REAL()));
        	double mtdVolPct = 0;
        	// A zero item target leaves the percentage at 0 instead of dividing.
        	if (ObjParam.getTITEM()!=0) {
        	    mtdVolPct = ((ObjParam.getTITEM_REAL() / ObjParam.getTITEM())*100);
        	}
        	r.setJekel(nf2.format(mtdVolPct) + " %");
        	lstalmag.add(r);
        	
        	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getPenjualan_rp());
        	
   		  	double salesRpPct = 0;
   		  	if (ttarget != 0) {
   		  	    // Order and sales amounts are combined against the same target; for example,
   		  	    // 1,000,000 plus 500,000 over 3,000,000 gives 50.00.
   		  	    salesRpPct = ((double)(GblFunction.getTotAmountOrder() + GblFunction.getTotAmountSales())) / ttarget * 100;
   		  	}

   		  	r.setAlamat(GblFunction.toCurrency1(GblFunction.getTotAmountOrder() + GblFunction.getTotAmountSales()));
   		  	r.setJekel(nf2.format(salesRpPct) + " %");

        	
        	lstalmag.add(r);
        	
        	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getPenjualan_qty());
   		  	r.setAlamat(GblFunction.toCurrency1(GblFunction.getTotQtyOrder()+GblFunction.getTotQtySales()));
   		  	if ((ObjParam.getTITEM())!=0) {
   		  		r.setJekel(nf2.format(((GblFunction.getTotQtyOrder()+GblFunction.getTotQtySales()) / (ObjParam.getTITEM()) * 100)) + " %");	
   		  	} else {
   		  		// With no item target this shows "0.00 %".
   		  		r.setJekel(nf2.format(0) + " %");	
   		  	}
   		  	   		  	
        	lstalmag.add(r);
        	
        	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getTotal_nota());
        	r.setAlamat(Integer.toString(ObjParam.getTCALL()));
        	r.setJekel("");
        	lstalmag.add(r);
        	
        	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getTotalitem_nota());
        	// Double.toString keeps a trailing ".0", so 12 is shown as "12.0".
        	r.setAlamat(Double.toString(ObjParam.getTPOP()) );
        	r.setJekel("");
        	lstalmag.add(r);
        	
        	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getTotal_ec());
        	r.setAlamat(Integer.toString(ObjParam.getEC()));
        	
        	double ecPct = 0;
        	if (ObjParam.getTEC() != 0) {
        	    // The cast forces floating division, so 3 EC out of a target of 4 gives 75.00
        	    // instead of the integer result 0.
        	    ecPct = ((double)ObjParam.getEC() / ObjParam.getTEC()) * 100;
        	}
        	
        	
        	
        	r.setJekel(nf2.format(ecPct) + " %");
        	lstalmag.add(r);
        	
        	r = new ListCustCards();	
   		  	r.setNama(Translate.translateObject.getTarget_ec());
        	r.setAlamat(Integer.toString(ObjParam.getTEC()));
        	r.setJekel("");
        	lstalmag.add(r);
   		   			
    }
    
    /**
     * Turns each row into a map whose keys "Ket", "Info" and "ach" feed the three text views. It
     * must run after FillForm, and it builds a new adapter on every call.
     */
    public void FillGrid(){
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		for(int i=0; i < lstalmag.size(); i++){                                                        
		 mapGrid = new HashMap<String, Object>();  
		 ListCustCards r = lstalmag.get(i);
		 mapGrid.put("Ket", r.getNama());
		 mapGrid.put("Info", r.getAlamat());
		 mapGrid.put("ach", r.getJekel());	
		 
		 lstGrid.add(mapGrid);
		}  
		// The key array and the id array pair up by position, so their order must match.
		adpGridView = new SimpleAdapter(Performance.this, lstGrid, R.layout.row_transaction_custcard,
		new String[] { "Ket", "Info", "ach"},
		new int[] { R.id.textView1, R.id.textView2, R.id.textView3 });
		lstView.setAdapter(adpGridView);
	}

    
    public void BtnPie_Click(View view) {
    	Intent a = new Intent();
    	// Opens the chart screen on top of this one; this screen stays in the back stack.
    	a.setClass(getBaseContext(), PerformanceChart.class);
    	startActivity(a);
    }
        
    public void BtnExit(View view) {
    	finish();
    }
    
    @Override
 	protected void onResume() {    		
    	// Nothing is reloaded here; the figures are computed only once, in onCreate.
    	super.onResume();	
 	}
	     
   // Hardware keys are swallowed; the screen is left via the exit button
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {	
   	switch(keyCode){
   		case KeyEvent.KEYCODE_CAMERA:
   			return true;
   		case KeyEvent.KEYCODE_BACK:  
   			return true;	
   		case KeyEvent.KEYCODE_CALL:
   			return true;	
   		case KeyEvent.KEYCODE_HOME:	
   			return true;
   	}
   	// Any key not listed returns false, marking it as not handled by this screen.
   	return false;
   } 
}
