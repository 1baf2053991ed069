/*
 * Registration screen that shows GblVariabel.strSimNumber as the serial. The exit button requires
 * a non-empty key and then ends the process, without checking the key's value. The key button ends
 * the process unconditionally, and the clear button empties both fields.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solbetra.module.GblVariabel;

public class FileRegistration extends Activity{
	EditText TxtSerial;
	EditText TxtKey;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_registration);
        InitControl();
        TxtSerial.setText(GblVariabel.strSimNumber);
	}

	private void InitControl(){
		TxtSerial = (EditText)findViewById(R.id.editText1);
		TxtKey = (EditText)findViewById(R.id.editText2);
		
	}
	
	public void BtnExit_Click(View v) {
		// Only emptiness is checked; any non-empty text passes.
		if (TxtKey.getText().toString().equals("")){
			Toast.makeText(getBaseContext(),"Input your key", Toast.LENGTH_SHORT).show();
			return;
		}
		// System.exit ends the whole process, not just this activity.
		System.exit(0);
	}
	public void BtnKey_Click(View v) {
		
		System.exit(0);
	}
	
	public void BtnDel_Click(View v){
		TxtSerial.setText("");
		TxtKey.setText("");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
