/*
 * Shows and edits the POSM count of the current customer, GblVariabel.strCustNo. onCreate loads
 * the customer's Obj_ECUSTCARD1 record and shows the count in the quantity field. BtnSave_Click
 * writes the field back to FCUSTCARD1 with a direct UPDATE and closes; BtnExit closes without
 * saving.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

public class Posm extends Activity {
	Obj_ECUSTCARD1 ObjCustCard1;
	EditText txtQty;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_posm);
		txtQty = (EditText) findViewById(R.id.editText1);

		ObjCustCard1 = new Obj_ECUSTCARD1();
		ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
		txtQty.setText(Long.toString(ObjCustCard1.getPOSM()));
	}
	
	public void BtnSave_Click(View v) {
		String StrQty = txtQty.getText().toString().trim();
		
		// A blank field is written as "0" rather than as an empty string.
		StrQty = StrQty.equals("") ? "0" : StrQty;
		
		Obj_EPARAM ObjConn = new Obj_EPARAM();
		// escape quotes so the value cannot break out of the SQL literal
        ObjConn.updateParam("UPDATE FCUSTCARD1 SET POSM = '"+StrQty.replace("'", "''")+"' WHERE CUSTNO = '"+String.valueOf(GblVariabel.strCustNo).replace("'", "''")+"'");
		
		finish();
	}
	
	public void BtnExit(View v) {
		finish();
	}

}
