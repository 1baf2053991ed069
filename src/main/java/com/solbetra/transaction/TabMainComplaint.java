package com.solbetra.transaction;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.solbetra.eskacrm.R;

/**
 * Hosts two tabs: the complaint list first, then the input form, in addTab order.
 */
public class TabMainComplaint extends TabActivity {
    
    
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
	    intent = new Intent().setClass(this, ListComplaint.class);
	
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("List").setIndicator("List",
	                      res.getDrawable(R.drawable.list))
	                  .setContent(intent);
	    // Tags "List" and "Add" identify the tabs and should stay unique.
	    tabHost.addTab(spec);
	    
	
	    // Create an Intent to launch an Activity for the tab (to be reused)
	    intent = new Intent().setClass(this, InputComplain.class);
	
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("Add").setIndicator("Add",
	                      res.getDrawable(R.drawable.ic_menu_add))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	  

	}

	protected void onResume() {
		
	    super.onResume();
	    
	}
  
  
}
