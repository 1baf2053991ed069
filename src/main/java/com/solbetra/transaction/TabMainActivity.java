package com.solbetra.transaction;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.solbetra.eskacrm.R;

/**
 * Hosts two tabs, each running its own activity. Tabs appear in addTab order, so Market Share is
 * the first tab and the one shown on open.
 */
public class TabMainActivity extends TabActivity {
    
    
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
	    intent = new Intent().setClass(this, CompetitorMarket.class);
	
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("Market Share").setIndicator("Market Share",
	                      res.getDrawable(R.drawable.product))
	                  .setContent(intent);
	    // Tags passed to newTabSpec identify tabs and should stay unique.
	    tabHost.addTab(spec);
	    
	    
	    // Create an Intent to launch an Activity for the tab (to be reused)
	    intent = new Intent().setClass(this, CompetitorActivity.class);
	
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("Activity").setIndicator("Activity Competitor",
	                      res.getDrawable(R.drawable.salesman))
	                  .setContent(intent);
	    tabHost.addTab(spec);

	}

	protected void onResume() {
		
	    super.onResume();
	    
	}
  
  
}
