/*
 * Lets the user apply part of the document held in GblVariabel.fpiutang as a payment toward the
 * invoice in GblVariabel.strInvNo. onCreate binds the fields, attaches a live formatter to the
 * payment field, and fills in the document number, its amount and the residual left after earlier
 * Obj_EARCNDN uses. btnSave checks the entered amount against that residual, the bill total and
 * earlier uses. It then updates the Obj_EARCNDN row for the same document, customer and invoice,
 * or creates one, and closes. All inputs come from GblVariabel, so those values must be set before
 * this activity starts.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;

import com.solbetra.entity.Obj_EARCNDN;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class PaymentWithCndn extends Activity {
	/**
	 * edResidual holds the amount still available; btnSave parses it back as its first upper
	 * limit.
	 */
	EditText edCN, edNominal, edResidual, edPay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_payment_with_cndn);
		
		initControl();
		fillForm();
	}
	
	private void initControl() {
		edCN = findViewById(R.id.editText1);
		edNominal = findViewById(R.id.editText3);
		edResidual = findViewById(R.id.editText4);
		edPay = findViewById(R.id.editText5);
		
		
		// Reformats the payment field as the user types: commas and dots are stripped, the digits
		// are parsed and the text is rewritten through GblFunction.toCurrency1.
		edPay.addTextChangedListener(new TextWatcher() {
	
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	
			}
	
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	
			}
	
			@Override
			public void afterTextChanged(Editable editable) {
				// The watcher is detached while setText runs, because setText would call
				// afterTextChanged again and recurse; it is attached again at the end.
				edPay.removeTextChangedListener(this);
	
				String s = edPay.getText().toString().trim().replace(",", "")
						.replace(".", "");
				// Empty input after stripping is left as is; a value that fails to parse is
				// swallowed by the catch, so the text stays as typed.
				if(!s.equals(""))
					try{
						int inilen, endlen;
						inilen = edPay.getText().length();
	
						int cp = edPay.getSelectionStart();
						double dValue = Double.parseDouble(s);
						String dft = GblFunction.toCurrency1(dValue);
						edPay.setText(dft);
						endlen = edPay.getText().length();
	
						// keep the cursor at the same place relative to the reformatted text
						int sel = (cp + (endlen - inilen));
						// Example: a cursor at 4 in a 4-character text that grows to 5 characters
						// gives sel 5. A result of 0 or past the end falls back to the position
						// just before the last character.
						if (sel > 0 && sel<=edPay.getText().length())
							edPay.setSelection(sel);
						else
							edPay.setSelection(edPay.getText().length() - 1);
	
					}catch(NumberFormatException nfe){}
				edPay.addTextChangedListener(this);
			}
		});
	}
	
	private void fillForm() {
		Obj_EARCNDN cndn = new Obj_EARCNDN();
        double residual = 0;

        edCN.setText(GblVariabel.fpiutang.getInvNo());
        edNominal.setText(BigDecimal.valueOf(GblVariabel.fpiutang.getInvAmount()).toPlainString());
        // Residual is the document amount minus the amount Obj_EARCNDN reports as already used for
        // this customer and document.
        residual = GblVariabel.fpiutang.getInvAmount() - cndn.getUsedAmountByCustNo(GblVariabel.fpiutang.getCustNo(), GblVariabel.fpiutang.getInvNo());
        // toPlainString avoids exponent notation but can leave a trailing ".0", which is why
        // btnSave reads this field with Double.parseDouble.
        edResidual.setText(BigDecimal.valueOf(residual).toPlainString());
	}
	
	public void btnSave(View v) {
		Obj_EARCNDN cndn = new Obj_EARCNDN();

		cndn.setCekNo(GblVariabel.fpiutang.getInvNo());
        cndn.setCustno(GblVariabel.fpiutang.getCustNo());
        cndn.setInvNo(GblVariabel.strInvNo);
        
        // Commas are removed so Long.parseLong can read the formatted amount.
        String strVal = edPay.getText().toString().replace(",", "");
        if(edPay.getText().toString().contentEquals("") || edPay.getText().toString().contentEquals("0")) {
        	Toast.makeText(getBaseContext(), "Pembayaran tidak boleh 0", Toast.LENGTH_SHORT).show();
        } else {
			// Example: residual 500000 and a payment of 600,000 gives 600000 > 500000, so the
			// payment is refused.
			if(Double.parseDouble(edResidual.getText().toString()) < Long.parseLong(strVal)) {
        		Toast.makeText(getBaseContext(), "Pembayaran melebihi residual", Toast.LENGTH_SHORT).show();
        		return;
        	}
        	// The amount is stored on cndn before the later checks because the test below reads it
        	// back through getUsedAmount.
        	cndn.setUsedAmount(Long.parseLong(strVal));
	        // Example: amount 1000000, pay 300000 and amountpaid 200000 with a new 600000 gives
	        // 1100000 > 1000000, so the payment is rejected.
	        if(((Long.parseLong(strVal)+(GblVariabel.pay+GblVariabel.amountpaid)) > GblVariabel.amount)){
	        	Toast.makeText(getBaseContext(), "Pembayaran tidak boleh melebihi tagihan.", Toast.LENGTH_SHORT).show();
	        	return;
	        }
	       // Earlier uses for this document, customer and invoice, plus this amount, may not
	       // exceed the document's own amount.
	       if ((cndn.getUsedAmountByCustNo(GblVariabel.fpiutang.getInvNo(), GblVariabel.fpiutang.getCustNo(), GblVariabel.strInvNo)+cndn.getUsedAmount()) > GblVariabel.fpiutang.getInvAmount()) {
    		   Toast.makeText(getBaseContext(), "Pembayaran melebihi residual", Toast.LENGTH_SHORT).show();
    		   return;
	       }
	       
	       // The same key triple decides between update and create; both paths show a toast and
	       // close the screen.
	       if (cndn.isExist(GblVariabel.fpiutang.getInvNo(), GblVariabel.fpiutang.getCustNo(), GblVariabel.strInvNo)) {
				cndn.updateData(cndn);
				Toast.makeText(getBaseContext(), "Data have been updated", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				cndn.createData(cndn);
				Toast.makeText(getBaseContext(), "Data have been saved", Toast.LENGTH_SHORT).show();
				finish();
	       }
        }
	}
	
	public void btnExit(View v) {
		finish();
	}
}
