package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solbetra.module.GblFunction;

/**
 * Edits SettingIP.txt in getFilesDir(): one record "gprsHost#wifiHost#ftpUser#ftpPass" that the
 * FTP transfer screens read with GblFunction.readFromFile and split on "#".
 */
public class SetupTransfer extends Activity {
	EditText TxtGPRS, TxtWiFi, TxtUser, TxtPass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_transfer);
		setTitle("Setup Transfer");

		TxtGPRS = (EditText) findViewById(R.id.editText1);
		TxtWiFi = (EditText) findViewById(R.id.editText2);
		TxtUser = (EditText) findViewById(R.id.editText3);
		TxtPass = (EditText) findViewById(R.id.editText4);
		TxtGPRS.setHint("GPRS Host");
		TxtWiFi.setHint("WiFi Host");
		TxtUser.setHint("User");
		TxtPass.setHint("Password");

		try {
			String[] strFromFile = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
			if (strFromFile != null) {
				// The limit -1 keeps empty fields, so each box gets its own field.
				String[] sSplitVal = strFromFile[0].split("#", -1);
				if (sSplitVal.length > 0) TxtGPRS.setText(sSplitVal[0]);
				if (sSplitVal.length > 1) TxtWiFi.setText(sSplitVal[1]);
				if (sSplitVal.length > 2) TxtUser.setText(sSplitVal[2]);
				if (sSplitVal.length > 3) TxtPass.setText(sSplitVal[3]);
			}
		} catch (Exception ex) {
		}
	}

	public void BtnSave_Click(View v) {
		// All four fields are always written. The record ends in "#\n", the separator
		// readFromFile splits on, so field 3 is read back without a line end.
		String sData = TxtGPRS.getText().toString().trim() + "#"
				+ TxtWiFi.getText().toString().trim() + "#"
				+ TxtUser.getText().toString().trim() + "#"
				+ TxtPass.getText().toString().trim() + "#\n";

		if (GblFunction.writeToFile(sData, getFilesDir() + "/SettingIP.txt")) {
			Toast.makeText(getBaseContext(), "Data has been saved", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(getBaseContext(), "Unsaved data", Toast.LENGTH_SHORT).show();
		}
	}

	public void BtnExit(View v) {
		finish();
	}
}
