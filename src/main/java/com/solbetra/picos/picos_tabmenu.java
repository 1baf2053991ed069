package com.solbetra.picos;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.solbetra.eskacrm.R;

/**
 * Tab host with two tabs, "Visibility" and "POP". Each tab runs its own activity, and the tag and
 * label are the same string.
 */
public class picos_tabmenu extends TabActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tab_menu_activity);
        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Reusable TabSpec for each tab
        Intent intent;  // Reusable Intent for each tab

        // Create an Intent to launch an Activity for the tab (to be reused)
        intent = new Intent().setClass(this, Visibility.class);
        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("Visibility").setIndicator("Visibility", res.getDrawable(R.drawable.note32)).setContent(intent);
        tabHost.addTab(spec);

        // A fresh Intent per tab, because each TabSpec keeps the Intent it was given.
        intent = new Intent().setClass(this, Pop.class);
        spec = tabHost.newTabSpec("POP").setIndicator("POP", res.getDrawable(R.drawable.note32)).setContent(intent);
        tabHost.addTab(spec);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
