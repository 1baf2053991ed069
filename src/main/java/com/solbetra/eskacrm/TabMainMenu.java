package com.solbetra.eskacrm;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.solbetra.helper.Translate;

/**
 * Main menu opened by main after login. Hosts the Home, File, Master, Transaksi and Informasi
 * screens as tabs, in addTab order; Home is the tab shown on open.
 */
public class TabMainMenu extends TabActivity {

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

		intent = new Intent().setClass(this, Home.class);
		spec = tabHost.newTabSpec("Home").setIndicator("Home",
				res.getDrawable(R.drawable.daily))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, File.class);
		spec = tabHost.newTabSpec("File").setIndicator("File",
				res.getDrawable(R.drawable.folderftp))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, Master.class);
		spec = tabHost.newTabSpec("Master").setIndicator("Master",
				res.getDrawable(R.drawable.master))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, Transaksi.class);
		spec = tabHost.newTabSpec("Transaksi").setIndicator(Translate.translateObject.getTransaction(),
				res.getDrawable(R.drawable.penjualan))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, Informasi.class);
		spec = tabHost.newTabSpec("Informasi").setIndicator(Translate.translateObject.getInformasi(),
				res.getDrawable(R.drawable.info))
				.setContent(intent);
		tabHost.addTab(spec);
	}

}
