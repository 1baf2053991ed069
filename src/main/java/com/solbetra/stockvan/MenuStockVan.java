package com.solbetra.stockvan;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.solbetra.eskacrm.R;

/**
 * Tab container for the stock van menu. It currently holds one "Stock" tab showing
 * ListStockSalesman.
 */
public class MenuStockVan extends TabActivity {
	
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_menu);
        
        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost 		= getTabHost();  // The activity TabHost
        TabHost.TabSpec spec; // Reusable TabSpec for each tab
        Intent intent; //Reusable Intent for each tab
        
        
        //Intent to the stock tab
        intent = new Intent().setClass(this, ListStockSalesman.class);
        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("Stock").setIndicator("Stock",res.getDrawable(R.drawable.product)).setContent(intent);
        // Each tab runs its own activity from its intent. A further tab needs its own tag and its
        // own spec.
        tabHost.addTab(spec);
    }
    
	
    @Override
	protected void onResume() {
    	
		super.onResume();
	}
	
}
