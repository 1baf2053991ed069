/*
 * Shows the salesman's daily summary screen. onCreate loads visit data and binds the views.
 * FillForm then reads route counters, parameters and sales figures and builds a list of
 * label/value rows in lstalmag, and FillGrid turns those rows into a SimpleAdapter on the list
 * view. onResume re-reads the visit times to set the shared visit stage in GblVariabel and
 * rebuilds the whole summary, so the figures refresh each time the screen returns. Tapping the
 * first row opens the target detail, the next button opens the performance detail, and the print
 * button fills the shared print list before opening the printer list.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.info.PerformanceDetail;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;
import com.solbetra.transaction.ListCustCards;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Home extends Activity  {

	/**
	 * Sales achievement as a percentage of the salesman's target, set by FillForm; it is 100 when
	 * the target is zero.
	 */
	double dAchievTot = 0;

	private double dSalesTot;
	private double dSalesTotGross;
	private double dTotQtyOrderSales;

	TextView TxtSalesman;
	TextView TxtTglTrs;
	
	Obj_EVISIT 		objFVis;
	Obj_EPARAM 		ObjParam;	
	Obj_EJUAL_H		objFJ;
	Obj_ERUTE 		objRute;

	/**
	 * Counters refreshed on every FillForm; iVisited and iNotEC are derived from the route getters
	 * rather than read directly.
	 */
	int iNotVisit, iVisited, iNotVisitRute, iEC, iNotEC;
	
	ListCustCards r = new ListCustCards();
	/**
	 * Label/value rows that FillForm builds and FillGrid turns into adapter maps; their order
	 * fixes which list position the click handler treats as the target row.
	 */
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	
	ListView lstView;
	
	TextView textView1;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        // Any exception while inflating or filling the screen is caught and shown as a short
	        // toast with the exception text, leaving the activity open with whatever was bound
	        // before the failure.
	        try {
	        	super.onCreate(savedInstanceState);
	            setContentView(R.layout.home);

	            // Created here because onResume, which runs after onCreate, calls getData on this
	            // object again to read the visit times.
	            objFVis 	= new Obj_EVISIT();
	           	objFVis.getData();
	          
	            objRute = new Obj_ERUTE();
	          
	        	// InitControl must run first, because FillForm writes into TxtSalesman and
	        	// TxtTglTrs and, through FillGrid, into lstView.
	        	InitControl();
	        	FillForm();
	        	

	        } catch (Exception e) {
	            Toast.makeText(this, "4" +e.toString(), Toast.LENGTH_SHORT).show();
	        } 
	    }

	    private void InitControl() {
	        TxtSalesman =(TextView)findViewById(R.id.TxtSalesman);
	        TxtTglTrs =(TextView)findViewById(R.id.TxtTgl);
	        lstView = (ListView) findViewById(R.id.listView1);
	    }
	    
	    /**
	     * Runs from onCreate and again from every onResume, recomputing every counter and
	     * rebuilding the rows from scratch.
	     */
	    private void FillForm() {

	    	textView1 =(TextView)findViewById(R.id.textView1);
		    textView1.setText(Translate.translateObject.getRingkasan_hari_ini());
		    
		    dTotQtyOrderSales = 0;
		    iNotVisit = 0;
		    iNotVisitRute = 0;

		    iVisited = objRute.getVisited();
		    iNotVisit = objRute.getNotVisit();
		    iNotVisitRute = objRute.getNotVisitRute();
		    iEC = objRute.getNotEC();
		    // Computed before iVisited is reduced, so it uses the raw visited count: with 10
		    // visited, 3 from getNotEC and 2 not visited, iNotEC is 10 - 3 - 2 = 5, and iVisited
		    // then becomes 8.
		    iNotEC =  iVisited - iEC - iNotVisit;
		    iVisited = iVisited - iNotVisit;
	    	
	    	ObjParam 	= new Obj_EPARAM();
	    	ObjParam.getData();
	    	
	    	objFJ 		= new Obj_EJUAL_H();

            
	        TxtSalesman.setText(ObjParam.getSlsName().toString());
	        TxtTglTrs.setText(Translate.translateObject.getTanggal_aktivitas() + " " + ObjParam.getTransDate().toString());

	        // Both achievement figures are looked up with the upper-cased salesman type from the
	        // parameters, so ObjParam.getData must have run first.
	        dSalesTot = objFJ.getAchievementSales(ObjParam.getSlsTP().toUpperCase());
	        dSalesTotGross = objFJ.getAchievementSalesGross(ObjParam.getSlsTP().toUpperCase());
	        
	        double dTarget = ObjParam.getTarget();

	        
	        
	        // A zero target would divide by zero, so it is treated as fully achieved: sales of 250
	        // against a target of 1000 give 25.0, and against 0 give 100.
	        if (dTarget!=0){
	            dAchievTot = (dSalesTot * 100 ) / dTarget;
	        }else{
	        	dAchievTot = 100;
	        }
	        
	        DecimalFormat df = new DecimalFormat("#0.00");
	        
	        // Cleared because FillForm runs from both onCreate and the onResume that follows it,
	        // so the rows would otherwise be appended twice.
	        lstalmag.clear();

		        	// Position 0 must stay the route plan row, because the click handler in
		        	// FillGrid opens the target detail only for that position.
		        	r = new ListCustCards();
			        r.setNama(Translate.translateObject.getRoute_plan());
					
                    // A fresh instance used only for the total number of route entries shown in
                    // the first row.
                    Obj_ERUTE objRouteCount = new Obj_ERUTE();
			          
			        String strTotalCall = Integer.toString(objRouteCount.getRuteCount()) ;
			        r.setAlamat(strTotalCall);
					r.setJekel("");                
			        lstalmag.add(r);


                    Obj_EORDER_H objFO = new Obj_EORDER_H();
                    // These local instances shadow the objFJ field; the effectiveness counts below
                    // come from them, while the field serves only the achievement totals.
                    Obj_EJUAL_H objFJ = new Obj_EJUAL_H();

                    // Each count subtracts the matching not-visited figure from a visited total;
                    // for example, 12 route visits with 2 not-visit calls shows 10.
                    int iCallRuteVisited = objRute.getVisited(true) - objRute.getNotVisitCall();
                    // Uses iNotVisit as read earlier in this method, so this line must stay after
                    // the route counters are loaded.
                    int iCallNonRuteVisited = objRute.getVisitedCall(true) - iNotVisit;
                    int iTotalCallVisit = objRute.getVisited(false) - objRute.getNotVisitNotCall();

                   //Call Count
			        r = new ListCustCards();
			        r.setNama(Translate.translateObject.getCall_rute());
                    String strCallRute = Integer.toString(iCallRuteVisited) ;
					r.setAlamat(strCallRute);
					r.setJekel("");                
					lstalmag.add(r);

                    //Call Count
                    r = new ListCustCards();
                    // This row shows iTotalCallVisit, the total computed from getVisited(false);
                    // iCallNonRuteVisited appears later under the call-visit label.
                    r.setNama(Translate.translateObject.getCall_nonrute());
                    String strCallNon = Integer.toString(iTotalCallVisit) ;
                    r.setAlamat(strCallNon);
                    r.setJekel("");
                    lstalmag.add(r);

                    //EC Standard
					r = new ListCustCards();
					r.setNama(Translate.translateObject.getEc_standard());
                    String strTotalEC = Integer.toString(objFJ.getRouteTrans() + objFO.getRouteTrans()) ;
					r.setAlamat(strTotalEC);
					r.setJekel("");                
					lstalmag.add(r);

                    //EC Global
                    r = new ListCustCards();
                    r.setNama(Translate.translateObject.getEc_global());
                    // Equals the standard figure plus the non-route transactions from both
                    // sources.
                    String strTotalECGlobal = Integer.toString(objFJ.getNonRouteTrans() + objFO.getNonRouteTrans() + objFJ.getRouteTrans() + objFO.getRouteTrans()) ;
                    r.setAlamat(strTotalECGlobal);
                    r.setJekel("");
                    lstalmag.add(r);

			        
			        //Call Visit
			        r = new ListCustCards();
			        r.setNama(Translate.translateObject.getCall_visit());
			        String strCallCount = Integer.toString(iCallNonRuteVisited) ;
			        r.setAlamat(strCallCount);
					r.setJekel("");                
			        lstalmag.add(r);
			        
			      
			        //Not Visit
			        r = new ListCustCards();
			        r.setNama(Translate.translateObject.getNot_visit());
			        String strNotVisit = Integer.toString(iNotVisitRute) ;
			        r.setAlamat(strNotVisit);
					r.setJekel("");                
			        lstalmag.add(r);			        
	        
		        Obj_EMASTER obj = new Obj_EMASTER();

	            
                FillGrid();
	    }

        /**
         * Builds a fresh map list and adapter from lstalmag on each call; the keys Ket, Info and
         * Pr feed the row layout's three text views in that order. The click listener is set again
         * on every call, replacing the previous one.
         */
        public void FillGrid(){
        	lstGrid 		= new ArrayList<HashMap<String,Object>>();
        	for (int i = 0; i < lstalmag.size(); i++) {
        		mapGrid	= new HashMap<String,Object>(); 
        		ListCustCards item = lstalmag.get(i);
                mapGrid.put("Ket",item.getNama());
        		mapGrid.put("Info",item.getAlamat());
				mapGrid.put("Pr",item.getJekel());
				
                lstGrid.add(mapGrid);				
			}
        	adpGridView=new SimpleAdapter(this, lstGrid, R.layout.row_transaction_custcard, new String[] {"Ket","Info", "Pr"},
                    new int[] {R.id.textView1, R.id.textView2, R.id.textView3});
			lstView.setAdapter(adpGridView); 
			
			lstView.setOnItemClickListener(new OnItemClickListener() {
				  @Override
				  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					  // Only the route plan row opens InfoDetailTarget, and the sAction value
					  // "Target" makes that screen list the stored target records.
					  if (position == 0) {
						  Intent intent = new Intent();
						  intent.setClass(getBaseContext(), InfoDetailTarget.class);
						  intent.putExtra("sAction", "Target");
						  startActivity(intent);
					  }			          
					  
				  }
				});

        	
        }
        
        
	 public void BtnNext(View v)
	 {
		  Intent intent = new Intent();
		  intent.setClass(getBaseContext(), PerformanceDetail.class);
		  startActivity(intent);
	 }

	 /**
	  * Replaces the shared print list before printText adds to it, so lines from an earlier print
	  * are not sent again, and resets gStatusPrintFrom before the printer list screen starts.
	  */
	 public void BtnPrint(View v)
	 {
		 	GblVariabel.LstPrintDatamax 	= new ArrayList<String>();
		 	printText();
		 	GblVariabel.gStatusPrintFrom 	= "";
		  Intent intent = new Intent();
		  intent.setClass(getBaseContext(), ListPrinterDatamax.class);
		  startActivity(intent );
		 
	 }
	  /**
     * Example Print Text to Printer
     */
    private  void printText() {
    	//line 1
        GblVariabel.LstPrintDatamax.add("Test Print");
        //line 2
        GblVariabel.LstPrintDatamax.add("\r\n");
        //line 3
        GblVariabel.LstPrintDatamax.add("\r\n");
        //line 4       
        GblVariabel.LstPrintDatamax.add("\r\n");
    }
    
    @Override protected void onResume() {
        super.onResume();
        
        // Visit times are re-read on every resume, and each later stage overrides the earlier one:
        // with the go and distribution times set but the back time empty, iTimeVisit ends at 2.
        objFVis.getData();
        GblVariabel.iTimeVisit = 0;
        if(!objFVis.getTmGo().equals("")){
        	GblVariabel.iTimeVisit = 1;
        }
        // Reaching the distribution stage also clears both generate flags.
        if(!objFVis.getTmDistri().equals("")){
        	GblVariabel.iTimeVisit = 2;
        	GblVariabel.gGeneratePO = false;
    		GblVariabel.gGenerateSales = false;        	
        }
        if(!objFVis.getTmBck().equals("")){
        	GblVariabel.iTimeVisit = 3;
        }

        
        FillForm();
    }

    /**
     * Returns true for camera, call, back and home, so those presses are consumed here; any other
     * key returns false without calling the superclass.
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
