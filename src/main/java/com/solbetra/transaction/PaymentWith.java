/*
 * Allocates part of a cheque, giro or transfer to the current invoice. GblVariabel.strPayment
 * picks the kind: Cheq and Giro are matched exactly, and any other value is handled as a transfer.
 * onCreate labels the screen, and FillForm loads the document named by GblVariabel.strDocPay for
 * GblVariabel.strCustNo and works out how much of it is still free. BtnSave_Click checks the typed
 * pay against that and creates or updates the allocation row for GblVariabel.strInvNo. FillForm
 * must run before saving, because the limit check reads the amount fields it sets.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EARCHEQ;
import com.solbetra.entity.Obj_EARGIRO;
import com.solbetra.entity.Obj_EARTRANS;
import com.solbetra.entity.Obj_ECHEQ;
import com.solbetra.entity.Obj_EGIRO;
import com.solbetra.entity.Obj_ETRANS;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class PaymentWith extends Activity{
	
	EditText TxtCheqNo,TxtBank,TxtNominal,TxtResidual,TxtPay;
	TextView lblCheqNo;
	Obj_ECHEQ ObjCheq;
	Obj_EARCHEQ ObjArCheq;
	Obj_EGIRO ObjGiro;
	Obj_EARGIRO ObjArGiro;
	Obj_ETRANS ObjTrans;
	Obj_EARTRANS ObjArTrans;
	/**
	 * All four stay 0 when no document is found, so the save check then rejects every positive
	 * pay.
	 */
	double dNominal,dUsed,dResidual,dUsedInv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_payment_with);
		InitControl();
		
		// Focus goes to the pay field, the only value the user types here.
		TxtPay.setFocusable(true);
        TxtPay.requestFocus();
        
        if(GblVariabel.strPayment.equals("Cheq")) {
        	setTitle("Cheq");
        	lblCheqNo.setText("Cheq No");
        }
        else if(GblVariabel.strPayment.equals("Giro")) {
        	setTitle("Giro");
        	lblCheqNo.setText("Giro No");
        }
        else {
        	setTitle("Transfer");
        	lblCheqNo.setText("Trans No");
        }
        FillForm();
	}
	
	private void InitControl(){
		lblCheqNo = (TextView)findViewById(R.id.textView1);
		TxtCheqNo = (EditText)findViewById(R.id.editText1);
		TxtBank = (EditText)findViewById(R.id.editText2);
		TxtNominal = (EditText)findViewById(R.id.editText3);
		TxtResidual = (EditText)findViewById(R.id.editText4);
		TxtPay = (EditText)findViewById(R.id.editText5);
	}
	
	private void FillForm(){
		if(GblVariabel.strPayment.equals("Cheq")) { 
			ObjCheq = new Obj_ECHEQ();
			ObjCheq.getData(GblVariabel.strDocPay, GblVariabel.strCustNo);
			// An empty document number means no match, and the fields and amounts are then left
			// blank.
			if(!ObjCheq.getCekNo().equals("")){
				TxtCheqNo.setText(ObjCheq.getCekNo());
				TxtBank.setText(ObjCheq.getBankName());
				TxtNominal.setText(GblFunction.toCurrency(ObjCheq.getNominal()));
				dNominal = ObjCheq.getNominal();
				ObjArCheq = new Obj_EARCHEQ();
				// dUsed is the total already allocated from this document across the customer's
				// invoices; dUsedInv is the part allocated to the current invoice.
				dUsed = ObjArCheq.getDataListTotUseAmount(GblVariabel.strCustNo, GblVariabel.strDocPay);
				dUsedInv = ObjArCheq.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo).getUsedAmount();
				// Example: a nominal of 1,000,000 with 600,000 used gives a residual of 400,000,
				// which is what the user sees.
				dResidual = dNominal-dUsed;
				TxtResidual.setText(GblFunction.toCurrency(dResidual));
			}
		}
		else if(GblVariabel.strPayment.equals("Giro")) {
			ObjGiro = new Obj_EGIRO();
			ObjGiro.getData(GblVariabel.strDocPay, GblVariabel.strCustNo);
			// Same steps as the cheque branch, using the giro entities.
			if(!ObjGiro.getCekNo().equals("")){
			
				TxtCheqNo.setText(ObjGiro.getCekNo());
				TxtBank.setText(ObjGiro.getBankName());
				TxtNominal.setText(GblFunction.toCurrency(ObjGiro.getNominal()));
				dNominal = ObjGiro.getNominal();
				ObjArGiro = new Obj_EARGIRO();
				dUsed = ObjArGiro.getDataListTotUseAmount(GblVariabel.strCustNo, GblVariabel.strDocPay);
				dUsedInv = ObjArGiro.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo).getUsedAmount();
				dResidual = dNominal-dUsed;
				TxtResidual.setText(GblFunction.toCurrency(dResidual));
			}
		}
		else {
			ObjTrans = new Obj_ETRANS();
			ObjTrans.getData(GblVariabel.strDocPay, GblVariabel.strCustNo);
			// Same steps again, using the transfer entities, whose number and bank getters have
			// different names.
			if(!ObjTrans.getTransNo().equals("")){
				TxtCheqNo.setText(ObjTrans.getTransNo());
				TxtBank.setText(ObjTrans.getBankNM());
				TxtNominal.setText(GblFunction.toCurrency(ObjTrans.getNominal()));
				dNominal = ObjTrans.getNominal();
				ObjArTrans = new Obj_EARTRANS();
				dUsed = ObjArTrans.getDataListTotUseAmount(GblVariabel.strCustNo, GblVariabel.strDocPay);
				dUsedInv = ObjArTrans.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo).getUsedAmount();
				dResidual = dNominal-dUsed;
				TxtResidual.setText(GblFunction.toCurrency(dResidual));
			}
		}
	}
	
	public void BtnExit_Click(View _view)
    {
        finish();
    }
	
	public void BtnSave_Click(View viewbtn)
    { 
        // The checks run in order: empty, then not numeric, then over the limit. Each shows a
        // short toast and leaves the screen open.
        if (TxtPay.getText().toString().equals(""))
        {
            Toast.makeText(getBaseContext(), "Pay is still empty", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!GblFunction.isNumeric(TxtPay.getText().toString()))
        {
            Toast.makeText(getBaseContext(), "Pay must be a number", Toast.LENGTH_SHORT).show();
            return;
        }

        // A pay equal to the residual is accepted. This invoice's own allocation is replaced on save,
        // so it counts as available.
        if (Double.parseDouble(TxtPay.getText().toString()) > dResidual + dUsedInv)
        {
            Toast.makeText(getBaseContext(), "Pay exceeds the value", Toast.LENGTH_SHORT).show();
            return;
        }
	
        // The pay is stored cast to long, so 1500.75 is saved as 1500.
        double dPay = Double.parseDouble(TxtPay.getText().toString());
        
        if(GblVariabel.strPayment.equals("Cheq")) {
	        ObjArCheq = new Obj_EARCHEQ();
	        // The lookup by document, customer and invoice decides between create and update. An
	        // empty number means there is no allocation yet, and the keys are then filled from the
	        // globals before createData.
	        ObjArCheq.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo);
	        if(ObjArCheq.getCekNo().equals("")){
	        	ObjArCheq.setCekNo(GblVariabel.strDocPay);
	        	ObjArCheq.setCustno(GblVariabel.strCustNo);
	        	ObjArCheq.setInvNo(GblVariabel.strInvNo);
	        	ObjArCheq.setUsedAmount((long)dPay);
	        	ObjArCheq.createData(ObjArCheq);
	        }
	        else{
	        	// An existing row keeps its keys, and its used amount is overwritten with the new
	        	// pay rather than added to.
	        	ObjArCheq.setUsedAmount((long)dPay);
	        	ObjArCheq.updateData(ObjArCheq);
	        }
        }
        else if(GblVariabel.strPayment.equals("Giro")) {
	        ObjArGiro = new Obj_EARGIRO();
	        ObjArGiro.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo);
	        if(ObjArGiro.getCekNo().equals("")){
	        	ObjArGiro.setCekNo(GblVariabel.strDocPay);
	        	ObjArGiro.setCustno(GblVariabel.strCustNo);
	        	ObjArGiro.setInvNo(GblVariabel.strInvNo);
	        	ObjArGiro.setUsedAmount((long)dPay);
	        	ObjArGiro.createData(ObjArGiro);
	        }
	        else{
	        	ObjArGiro.setUsedAmount((long)dPay);
	        	ObjArGiro.updateData(ObjArGiro);
	        }
        }
        else {
	        ObjArTrans = new Obj_EARTRANS();
	        ObjArTrans.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo);
	        // Transfers are matched on getTRANSNO instead of getCekNo but follow the same
	        // create-or-update rule.
	        if(ObjArTrans.getTRANSNO().equals("")){
	        	ObjArTrans.setTRANSNO(GblVariabel.strDocPay);
	        	ObjArTrans.setCustno(GblVariabel.strCustNo);
	        	ObjArTrans.setInvNo(GblVariabel.strInvNo);
	        	ObjArTrans.setUsedAmount((long)dPay);
	        	ObjArTrans.createData(ObjArTrans);
	        }
	        else{
	        	ObjArTrans.setUsedAmount((long)dPay);
	        	ObjArTrans.updateData(ObjArTrans);
	        }
        }
        // The confirmation is shown and the activity finishes straight away, returning to the
        // previous screen.
        GblFunction.showDialog(viewbtn, "Document", "Data has been saved", R.drawable.check);
        finish();
    }
	
	@Override
	protected void onResume(){
		super.onResume();
	}

}
