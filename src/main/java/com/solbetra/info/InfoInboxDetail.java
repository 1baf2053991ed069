/*
 * Shows one SMS in two text fields, taking the phone number and message from the GblVariabel
 * fields that InfoInbox sets just before starting this screen.
 */
package com.solbetra.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

public class InfoInboxDetail extends Activity{
	EditText TxtPhoneNo, TxtMsg;
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.info_inbox_detail);
			
			TxtPhoneNo=(EditText)findViewById(R.id.editText1);
			TxtMsg=(EditText)findViewById(R.id.editText2);
		
			FillForm();
		}
	
		/**
		 * Must run after both EditText lookups in onCreate, or the setText calls would hit null
		 * fields.
		 */
		private void FillForm(){
			TxtPhoneNo.setText(GblVariabel.strSMSPhoneNo);
			TxtMsg.setText(GblVariabel.strSMSMessege);
		}
		
		public void BtnExit_Click(View view){
			finish();
		}

		@Override
		protected void onResume() {
			super.onResume();
		}
 

}
