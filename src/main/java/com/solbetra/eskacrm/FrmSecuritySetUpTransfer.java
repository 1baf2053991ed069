/*
 * Challenge screen: shows a random number as the key, and the user must type the code that
 * GblFunction.GenerateCode produces for it. A match, compared after trimming and in upper case,
 * sets GblVariabel.gStsSecurity and closes the screen; otherwise a toast explains the problem and
 * the screen stays open.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.security.SecureRandom;
import java.util.Random;

public class FrmSecuritySetUpTransfer extends Activity {
		EditText TxtKey;
		EditText TxtResult;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.frm_security_setup_transfer);
			setTitle("Security");
			
			TxtKey = (EditText)findViewById(R.id.editText1);
			TxtResult = (EditText)findViewById(R.id.editText2);
			
			//generate random key
			Random rand = new SecureRandom();
			// The bound is the parsed time string plus one, so it must parse as an int from 0 up
			// to Integer.MAX_VALUE - 1. If the string were "1530", the key would fall in 0..1530.
			int n = rand.nextInt(Integer.parseInt(GblFunction.getCurrentTime1()) + 1);
			TxtKey.setText(Integer.toString(n));
		}
		
		private boolean sCekvalidInput(){
			boolean cStsFlag = true;
			// The expected code is derived again from the key on screen each time, in upper case,
			// so the comparison ignores case.
			String sTempKey = GblFunction.GenerateCode(TxtKey.getText().toString().trim()).toString().trim().toUpperCase();
			
			// The empty check runs on the raw text, so text of spaces only passes it and then
			// fails the comparison.
			if(TxtResult.getText().toString().equals("")){
				Toast.makeText(getBaseContext(),"Key is still empty", Toast.LENGTH_SHORT).show();
				cStsFlag = false;
			}
			else if(!TxtResult.getText().toString().trim().toUpperCase().equals(sTempKey)){
				Toast.makeText(getBaseContext(),"Key is invalid", Toast.LENGTH_SHORT).show();
				cStsFlag = false;
			}
			
			return cStsFlag;
		}
		
		public void BtnKey_Click(View v) {
			if(!sCekvalidInput())
				return; //false, keluar proses secara otomatis
			
			// This flag is the only result; the screen finishes without setting an activity
			// result.
			GblVariabel.gStsSecurity = true;
			finish();
		}
		
		
	}
