package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solbetra.helper.Translate;
import com.solbetra.model.EConfigModel;
import com.solbetra.module.GblVariabel;

/**
 * Edits the server address kept in ECONFIG.WEBADD of the config database
 * (GblVariabel.databaseConfig, opened by main), the value EConfigModel.getData() reads.
 */
public class SetupAPIActivity extends Activity {
	EditText TxtWebAdd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_api);
		setTitle(Translate.translateObject.getSetting());

		TxtWebAdd = (EditText) findViewById(R.id.editText1);
		TxtWebAdd.setHint("Web address");

		EConfigModel mEConfig = new EConfigModel();
		mEConfig = mEConfig.getData();
		TxtWebAdd.setText(mEConfig.getWebadd());
	}

	public void BtnSave_Click(View v) {
		// ECONFIG holds one row: the old one is removed and the new address inserted.
		GblVariabel.databaseConfig.execSQL("DELETE FROM ECONFIG");
		GblVariabel.databaseConfig.execSQL("INSERT INTO ECONFIG(WEBADD) VALUES (?)",
				new Object[] { TxtWebAdd.getText().toString().trim() });

		Toast.makeText(getBaseContext(), "Data has been saved", Toast.LENGTH_SHORT).show();
		finish();
	}

	public void BtnCancel_Click(View v) {
		finish();
	}
}
