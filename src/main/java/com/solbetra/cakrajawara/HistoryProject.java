/*
 * Tab screen that resets GblVariabel.gITime to 0 each time it is created. It holds a single tab,
 * labelled "History Project" with the list icon, whose content is HisConsultanActivity started
 * from an intent.
 */
package com.solbetra.cakrajawara;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

public class HistoryProject extends TabActivity {
	boolean bDone;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bDone = false;

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_info_main);
		GblVariabel.gITime = 0;
		TabHost tabHost = getTabHost();

		TabHost.TabSpec photospec = tabHost.newTabSpec("History Project");
		// setting Title and Icon for the Tab
		photospec.setIndicator("History Project", getResources().getDrawable(
				R.drawable.list));
		Intent photosIntent = new Intent(this, HisConsultanActivity.class);
		photospec.setContent(photosIntent);

		tabHost.addTab(photospec);
	}
}
