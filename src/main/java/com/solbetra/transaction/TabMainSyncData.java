package com.solbetra.transaction;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SetupTransferSync;
import com.solbetra.eskacrm.SyncData;
import com.solbetra.eskacrm.SyncDataInitial;

/**
 * Hosts three tabs in addTab order: IP address setup, data sync and initial data. The first tab is
 * the one shown on open.
 */
public class TabMainSyncData extends TabActivity {
    
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
      
    	// The layout must be set before getTabHost(), or TabActivity installs its own default tab
    	// layout.
    	setContentView(R.layout.tab_menu_activity);
	 
        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
	    TabHost.TabSpec spec;  // Reusable TabSpec for each tab
	    Intent intent;  // Reusable Intent for each tab
		  	  
	
	    // Create an Intent to launch an Activity for the tab (to be reused)
	    intent = new Intent().setClass(this, SetupTransferSync.class);
	
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("IP Address").setIndicator("IP Address",
	                      res.getDrawable(R.drawable.networking))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	
	    // Create an Intent to launch an Activity for the tab (to be reused)
	    intent = new Intent().setClass(this, SyncData.class);
	
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("Sync").setIndicator("Sync Data",
	                      res.getDrawable(R.drawable.folderftp))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	
	    
	    // Create an Intent to launch an Activity for the tab (to be reused)
	    intent = new Intent().setClass(this, SyncDataInitial.class);
	
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("Sync Inital").setIndicator("Initial Data",
	                      res.getDrawable(R.drawable.dbinitial))
	                  .setContent(intent);
	    // The tag "Sync Inital" differs from its label, so code that looks this tab up by tag must
	    // use the tag spelling exactly.
	    tabHost.addTab(spec);

	}

	protected void onResume() {
		
	    super.onResume();
	    
	}
  
  
}
