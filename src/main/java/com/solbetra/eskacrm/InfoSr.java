/*
 * Shows a message passed in the strAction extra and records it in the BLAST_MESSAGE table of the
 * config database, with the transaction date and current time. The call, camera, back and home
 * keys are consumed, so the back key does not close this screen; the Exit button calls finish.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.solbetra.helper.DBConfigHelper;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class InfoSr extends Activity {
	TextView TxtMsg;
	String strInfo;
	
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_sr);
		InitControl();	
		FillForm();
	}

	/**
	 * Requires the launching intent to carry extras. The shared config database is reopened first
	 * if it was never opened or has been closed. The insert runs each time onCreate fills the
	 * form.
	 */
	private void FillForm(){
		strInfo = "";	
		Bundle b = getIntent().getExtras();
		strInfo = b.getString("strAction");
		TxtMsg.setText(strInfo);
		
		if (GblVariabel.myDbConfig == null || !GblVariabel.myDbConfig.isOpen()) {
			GblVariabel.myDbConfig = new DBConfigHelper(this).openDataBase();
		}
		GblVariabel.myDbConfig.execSQL("INSERT INTO BLAST_MESSAGE(TGL, WAKTU, MESSAGE) VALUES (?, ?, ?)",
				new Object[] {GblVariabel.paramDat.getTransDate(), GblFunction.getCurrentTime(), strInfo});
		
	}
	
	private void InitControl(){
		TxtMsg = (TextView)findViewById(R.id.textView2);			
	}
	
	public void BtnExit_Click(View v) {
    	finish();	
	} 
	
	protected void onResume() {
		super.onResume();
	}
	
	public void BtnReply_Click(View v) {
		
	} 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}	
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}	
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		
		return false;
	}
}
