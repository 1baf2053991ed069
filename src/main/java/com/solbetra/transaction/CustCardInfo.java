/*
 * Opens a tab screen for the customer in GblVariabel.strCustNo and runs a seconds counter in the
 * title bar. The History Cust tab is always present. History Sales is added only when the customer
 * has Obj_EKPL records, and Status AR only when an Obj_EPIUTANG record with a non-empty customer
 * number is found. A background thread posts a once-per-second increment of the global
 * GblVariabel.gITime to the UI thread and keeps running until onDestroy clears bDone.
 */
package com.solbetra.transaction;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TabHost;

import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.eskacrm.R;
import com.solbetra.info.PiutangDetail;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class CustCardInfo extends TabActivity {
    /** Called when the activity is first created. */
	boolean bDone;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_info_main);
        // Resets the shared counter so the title reads "Time : 1" after the first tick.
        GblVariabel.gITime=0;
		
		TabHost tHost = getTabHost();
		
		TabHost.TabSpec tSpec1 = tHost.newTabSpec("History Cust");		
		tSpec1.setIndicator("History Cust", getResources().getDrawable(R.drawable.list));
		tSpec1.setContent(new Intent(this, HistoryCust.class));		
		tHost.addTab(tSpec1);
		
		Obj_EKPL  ObjKPL = new Obj_EKPL();
		ArrayList<Obj_EKPL> lstKPL = new ArrayList<Obj_EKPL>();
		// The list created on the line above is discarded and replaced by the result of
		// getDataList.
		lstKPL = ObjKPL.getDataList(GblVariabel.strCustNo);
		if(lstKPL.size()>0)
		{
			TabHost.TabSpec tSpec3 = tHost.newTabSpec("History Sales");		
			tSpec3.setIndicator("History Sales", getResources().getDrawable(R.drawable.tracking));
			tSpec3.setContent(new Intent(this, HistoryCust_Product.class));		
			tHost.addTab(tSpec3);			
		}
		// This spec is always built, but it becomes a tab only inside the check below.
		TabHost.TabSpec tSpec3 = tHost.newTabSpec("Status AR");		
		tSpec3.setIndicator("Status AR", getResources().getDrawable(R.drawable.invoice));
		
		Obj_EPIUTANG ObjPiutang = new Obj_EPIUTANG();
		ObjPiutang.getData1(GblVariabel.strCustNo);
		if(ObjPiutang.getCustNo()!=null && !ObjPiutang.getCustNo().equals(""))
		{
			// Sets the global read flag before the PiutangDetail tab is created, and only on this
			// path.
			GblVariabel.gStatusBacaAR="Read";
			Intent intent = new Intent();			
			intent.setClass(getBaseContext(), PiutangDetail.class);			
			tSpec3.setContent(intent);		
			tHost.addTab(tSpec3);
		}
		
		bDone = true;
		// The Handler is created on the UI thread in onCreate, so the posted runnables can update
		// the title there.
		final Handler handler = new Handler();
		Thread thread = new Thread()
        {
        	public void run()
        	{
        	  
        	      while (bDone == true)
        	      {       
        	          try 
        	          {
        	        	  // Only the increment and setTitle run on the UI thread; the worker
        	        	  // thread just posts and sleeps. After three ticks the title shows "Time
        	        	  // : 3".
        	        	  handler.post(new Runnable()
        	              {
        	                public void run()
        	                {
        	                	GblVariabel.gITime++;
        	                	setTitle("Time : " + GblVariabel.gITime);
        	                }
        	              });                 
        	              // An interrupt is swallowed, and the loop keeps going as long as bDone
        	              // is still true.
        	              Thread.sleep(1000);
        	          }
        	          catch (InterruptedException e) 
        	          { 
        	          
        	          }                         
        	      }
        	}
        };
        thread.start();
		
    }
    
    @Override
	protected void onResume() {
		super.onResume();
	}
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// The thread sees the cleared flag on its next loop check, so it can post at most one more
    	// tick after the activity is destroyed.
    	bDone = false;
    }
}
