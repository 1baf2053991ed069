/*
 * Copies the "value" and "value1" intent extras into the global gLat and gLng, only when both are
 * present, then closes at once without a layout.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;

import com.solbetra.module.GblVariabel;

public class ListGPS extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		if(getIntent().getStringExtra("value")!=null 
				&& getIntent().getStringExtra("value1")!=null){
			GblVariabel.gLat = getIntent().getStringExtra("value");
			GblVariabel.gLng = getIntent().getStringExtra("value1");
		}	
		finish();
	}
}
