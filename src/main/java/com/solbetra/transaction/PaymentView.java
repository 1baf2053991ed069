/*
 * Records how one invoice, keyed by GblVariabel.strInvNo and strCustNo, is paid. The screen loads
 * the invoice's Obj_EPIUTANG and Obj_EAR records and the cheque, giro, transfer and CNDN amounts
 * already linked to it, then lets the user enter cash and stamp duty. Text watchers, the
 * stamp-duty spinner and the calculator button rerun the same arithmetic, so the paid and
 * remaining boxes follow each edit; FillForm reloads everything on create and on every resume,
 * when the other payment screens return. Saving checks term and credit rules, writes the paid
 * total and AR row, and stores a running outstanding balance on every linked payment row. Printing
 * fills the shared GblVariabel print-line list with one of four layouts and opens a
 * printer-selection activity; most state is shared through GblVariabel statics and amount fields
 * that each load step overwrites.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_EARCHEQ;
import com.solbetra.entity.Obj_EARCNDN;
import com.solbetra.entity.Obj_EARGIRO;
import com.solbetra.entity.Obj_EARTRANS;
import com.solbetra.entity.Obj_EBANK;
import com.solbetra.entity.Obj_ECHEQ;
import com.solbetra.entity.Obj_ECNDN;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EGIRO;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETRANS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.menucustcard.MenuCustCardPayment;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.util.ArrayList;

/**
 * Activity for one invoice's payment session. onKeyDown swallows Back, so the screen is left only
 * through the finish() calls in BtnBack, BtnExit, sSave and the dialogs. Amount fields are shared
 * between the load, calculate, save and print methods, and each of those methods overwrites them
 * from storage before use.
 */
public class PaymentView  extends Activity {
	ImageButton iBtnCal;
	ImageButton iBtnBack;
	ImageButton iBtnPay;
	EditText TxtCustNo;
	TextView TxtInvNo;
	TextView TxtTerm;
	EditText TxtSaldo;
	EditText TxtPay;	
	EditText TxtCash;
	EditText TxtRemark;
	EditText TxtMaterai;
	EditText TxtCheq;
	EditText TxtGiro;
	EditText TxtTransfer;
	EditText TxtCndn;
	EditText TxtMoney;
	CheckBox chkCash;
	TextView tTotPay,tgiro,tcheq,trans,tretur,tpay;
	CheckBox chkMaterai;
	Spinner SpinnerMaterai;
	EditText TxtResi;
	EditText TxtPayment,TxtCharge;
	
	/**
	 * Replaced by a fresh load in FillForm, vBtnCek, BtnPrint, BtnExit, sSave and the reprint
	 * builders, so each of them reads the AR row as last stored rather than as last typed on
	 * screen.
	 */
	Obj_EAR ObjAR;
	Obj_EARCHEQ ObjArCheq;
	Obj_EARGIRO ObjArGiro;
	Obj_EARTRANS ObjArTrans;
	/**
	 * Set by FillForm, sSave and UpdateOutStanding; cal, BtnPay and chkCashHandler read its
	 * invoice amount and so depend on FillForm having run first.
	 */
	Obj_EPIUTANG ObjPiutang;
	Obj_EPIUTANG ObjPiutangOri;
	
	/**
	 * Turns true once the AR row's flag is non-empty; while it is true FillForm and vBtnCek keep
	 * the cash field locked. FillForm resets it to false at its start before checking again.
	 */
	boolean bPrint;
	/**
	 * dAmountTran, dAmountCheq, dAmountCndn and dAmountGiro hold the totals last read for this
	 * customer and invoice; every calculate step rereads them, and the print builders use whatever
	 * values the latest step left.
	 */
	double dAmountTran;
	double dInvAomunt;
	double dAmountCheq;
	double dAmountCndn;
	double dAmountGiro;
	/**
	 * Paid total worked out by FillForm or sSave; BtnPay hands it on through GblVariabel.pay.
	 */
	double dTotPaid;
	double dCash;
	/**
	 * Item order matters: the spinner position is stored as PAY_MATERAI, so 0 means Customer and 1
	 * means Distributor, and FillForm selects the spinner item by that stored number.
	 */
	String[] LstMaterai = {"Customer","Distributor"};
	/**
	 * 0 only during the first FillForm from onCreate, which lets the stored remark fill TxtRemark;
	 * FillForm then sets it to 1, so later reloads from onResume keep whatever the user has typed.
	 */
	int stsView;
	int sMateraiPay;
	double dCashDisc;
	double dMaterai;
	/**
	 * The invoice's getRealInv value, set in FillForm; the receipts print it as the billed amount
	 * and compare the collected total against it.
	 */
	double dNilaiInvoice = 0;
	Obj_EPARAM ObjParam = new Obj_EPARAM();
	/**
	 * Running outstanding balance shared by two methods: UpdateOutStanding sets and reduces it,
	 * and sSave then subtracts cash and writes the result to the AR row.
	 */
	double dRealInv = 0;
	/**
	 * True when a sales header exists under the invoice number; InitControl reads it to hide the
	 * non-cash payment fields, so it has to be set before InitControl runs.
	 */
	boolean canvas = false;
	
	ListCustCards lstPrint = new ListCustCards();
	
	/**
	 * Order matters here: canvas must be known before InitControl, the spinner needs its adapter
	 * before FillForm selects an item, and stsView is 0 only for this first FillForm. onResume
	 * follows straight after and calls FillForm again, this time keeping the remark box.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.transaction_payment4);
		this.setTitle("Payment");
		
		dAmountCndn = 0;
		bPrint = false;
		
		Obj_EJUAL_H ObjEjual = new Obj_EJUAL_H();
		
		ObjPiutangOri = new Obj_EPIUTANG();
		ObjAR = new Obj_EAR();
		
		ObjPiutangOri = ObjPiutangOri.getData(GblVariabel.strInvNo);
		ObjAR.getData(GblVariabel.strCustNo, GblVariabel.strInvNo);
		// Any sales header stored under this invoice number sets canvas, which changes the
		// controls InitControl shows.
		if(ObjEjual.isDocExist(GblVariabel.strInvNo))
		{
			canvas = true;
		}
		InitControl();
		FillSpinner();
		stsView = 0;
		FillForm();
		Obj_EJUAL_H ObjJual = new Obj_EJUAL_H();
	}
	
	/**
	 * Returns true for the camera, call, Back and Home key codes so they do nothing on this
	 * screen; every other key returns false and super.onKeyDown is never called.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
	    if(keycode == KeyEvent.KEYCODE_CAMERA) {
	            return true; //Disable it
	    }
	    if(keycode == KeyEvent.KEYCODE_CALL) {
            return true; //Disable it
	    }
	    if(keycode == KeyEvent.KEYCODE_BACK) {
            return true; //Disable it
	    }
	    if(keycode == KeyEvent.KEYCODE_HOME) {
            return true; //Disable it
	    }
	    return false;
	}

	/**
	 * Binds the widgets and installs the listeners. It must run before FillForm, because
	 * FillForm's setText calls rely on these watchers to reformat amounts and recalculate totals.
	 */
	private void InitControl()
	{
		SpinnerMaterai = (Spinner) findViewById(R.id.spinner1);
		iBtnCal = (ImageButton) findViewById(R.id.imageButton1);
		iBtnBack = (ImageButton) findViewById(R.id.ImageButton04);
		TxtCustNo = (EditText) findViewById(R.id.editText1);
		TxtSaldo = (EditText) findViewById(R.id.editText2);
		TxtPay = (EditText) findViewById(R.id.editText3);
		TxtCash = (EditText) findViewById(R.id.editText4);
		TxtRemark = (EditText) findViewById(R.id.editText7);
		TxtMaterai = (EditText) findViewById(R.id.EditText06);
		TxtCheq = (EditText) findViewById(R.id.txtQty3);
		TxtGiro = (EditText) findViewById(R.id.EditText02);
		TxtTransfer = (EditText) findViewById(R.id.EditText03);
		TxtCndn = (EditText) findViewById(R.id.EditText01);
		TxtMoney = (EditText) findViewById(R.id.editText5);
		TxtInvNo = (TextView) findViewById(R.id.txtInvNo);
		TxtTerm = (TextView) findViewById(R.id.txtTerm);
		chkCash = (CheckBox) findViewById(R.id.checkBox1);
		chkMaterai = (CheckBox) findViewById(R.id.CheckBox01);
		tTotPay = (TextView) findViewById(R.id.textView5);
		tgiro = (TextView) findViewById(R.id.TextView01);
		tcheq = (TextView) findViewById(R.id.TextView02);
		trans = (TextView) findViewById(R.id.TextView03);
		tretur = (TextView) findViewById(R.id.TextView05);
		tpay = (TextView) findViewById(R.id.textView1);
		
		TxtPayment = (EditText) findViewById(R.id.EditText04);
		TxtCharge = (EditText) findViewById(R.id.EditText05);
		TxtResi = (EditText) findViewById(R.id.editText6);
		
		// When a payment is being cancelled, or on a canvas sale, only cash and stamp duty stay
		// usable: the cheque, giro, transfer and CNDN boxes, their labels, the calculator button
		// and TxtPayment are hidden.
		if(GblVariabel.cancelPay || canvas)
		{
			tgiro.setVisibility(View.GONE);
			tcheq.setVisibility(View.GONE);
			trans.setVisibility(View.GONE);
			tretur.setVisibility(View.GONE);
			
			TxtCheq.setVisibility(View.GONE);
			TxtGiro.setVisibility(View.GONE);
			TxtTransfer.setVisibility(View.GONE);
			TxtCndn.setVisibility(View.GONE);
			iBtnCal.setVisibility(View.GONE);
			TxtPayment.setVisibility(View.GONE);
		}
		
		// Unticking writes "0" before disabling the field; that text change fires the TxtMaterai
		// watcher, which reruns sCalculate so the totals drop the stamp duty.
		chkMaterai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked == true)
				{
					TxtMaterai.setEnabled(true);
				}
				else
				{
					TxtMaterai.setText("0");
					TxtMaterai.setEnabled(false);
				}
			}
		});
		
			// Reformats the cash amount after each edit and refreshes the paid and remaining boxes
			// through calculate.
			TxtCash.addTextChangedListener(new TextWatcher() {
			
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        }
	        
	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {
	        }
	        
	        @Override
	        public void afterTextChanged(Editable s) {
	                // reformat the amount without re-triggering this watcher
	                TxtCash.removeTextChangedListener(this);
	                // Both commas and periods are stripped before parsing, so every separator is
	                // dropped: "12.500" and "12,500" both parse as 12500.
	                String mTemp = TxtCash.getText().toString().trim().replace(",","").replace(".","");
	                int mIndex = 0;
	                // Empty text skips both the reformatting and calculate, so clearing the field
	                // leaves the last totals on screen.
	                if (!mTemp.equals("")){
	                try{
	                    mIndex = TxtCash.getSelectionStart();
	                    mIndex += TxtCash.getText().length();
	                    TxtCash.getText().length();
	                    mIndex -= TxtCash.getText().length();
	                    
	                    double dCash = Double.parseDouble(mTemp);
	                    // setText replaces the whole text, so the caret is put back at the end
	                    // afterwards; any error while moving it is ignored.
	                    TxtCash.setText(GblFunction.toCurrency1(dCash));
	                    
	                    try {
	                    	TxtCash.setSelection(TxtCash.getText().length());
	                    }catch(Exception e) {
	                    }
	                } catch(NumberFormatException e) {
	                }finally {
	                	// Inside finally, so the totals refresh even when the non-empty text
	                	// cannot be parsed as a number.
	                	calculate();
	                }
	            }
	            // The watcher is reattached only after all its own edits, so the setText above
	            // does not call this watcher again.
	            TxtCash.addTextChangedListener(this);
	        }
			});
			
			TxtMaterai.addTextChangedListener(new TextWatcher() {
				
		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) {
	
		        }
		        
		        @Override
		        public void beforeTextChanged(CharSequence s, int start, int count,
		                int after) {
		        }
		        
		        @Override
		        public void afterTextChanged(Editable s) {
		            TxtMaterai.removeTextChangedListener(this);
		            // Same reformatting as the cash watcher. Here sCalculate runs after the
		            // watcher is reattached, and it runs for empty text too, so clearing the stamp
		            // duty still refreshes the totals.
		            String mTemp = TxtMaterai.getText().toString().trim().replace(",","").replace(".","");
		            int mIndex = 0;
		            if (!mTemp.equals("")){
		            try{
		                mIndex = TxtMaterai.getSelectionStart();
		                mIndex += TxtMaterai.getText().length();
		                TxtMaterai.getText().length();
		                mIndex -= TxtMaterai.getText().length();
		                
		                double dCash = Double.parseDouble(mTemp);
		                TxtMaterai.setText(GblFunction.toCurrency1(dCash));
		                
		                 try {
		                	TxtMaterai.setSelection(TxtMaterai.getText().length());
		                }catch(Exception e) {
		                }
		             } catch(NumberFormatException e) {
		             }
		         }
		            TxtMaterai.addTextChangedListener(this);
		            sCalculate();
		        }
				});
			
			TxtMoney.addTextChangedListener(new TextWatcher() {
				
		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) {
	
		        }
		        
		        @Override
		        public void beforeTextChanged(CharSequence s, int start, int count,
		                int after) {
		        }
		        
		        @Override
		        public void afterTextChanged(Editable s) {
		            TxtMoney.removeTextChangedListener(this);
		            // TxtMoney is only reformatted here; the change owed to the customer is worked
		            // out separately by btnCharge.
		            String mTemp = TxtMoney.getText().toString().trim().replace(",","").replace(".","");
		            int mIndex = 0;
		            if (!mTemp.equals("")){
		            try{
		                mIndex = TxtMoney.getSelectionStart();
		                mIndex += TxtMoney.getText().length();
		                TxtMoney.getText().length();
		                mIndex -= TxtMoney.getText().length();

		                double dCash = Double.parseDouble(mTemp);
		                TxtMoney.setText(GblFunction.toCurrency1(dCash));
		                
		                 try {
		                	TxtMoney.setSelection(TxtMoney.getText().length());
		                }catch(Exception e) {
		                }
		             } catch(NumberFormatException e) {
		             }
		         }
		            TxtMoney.addTextChangedListener(this);
		        }
				});
			
			// Unlike the other watchers, this one keeps the caret where the user was typing
			// instead of sending it to the end.
			TxtPayment.addTextChangedListener(new TextWatcher() {
				
		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) {
	
		        }
		        
		        @Override
		        public void beforeTextChanged(CharSequence s, int start, int count,
		                int after) {

		        }
		        
		        @Override
		        public void afterTextChanged(Editable s) {
		            TxtPayment.removeTextChangedListener(this);
		            String mTemp = TxtPayment.getText().toString().trim().replace(",","").replace(".","");
		            if (!mTemp.equals("")){
		            try{
		            	int cEnd;
		            	int cFirst;                	
		                cFirst = TxtPayment.getText().length();
		            	cEnd = TxtPayment.getSelectionStart();
		            	
		                double dCash = Double.parseDouble(mTemp);
		                TxtPayment.setText(GblFunction.toCurrency1(dCash));		               	
		               
					    // Shifts the caret by however much reformatting changed the length. For
					    // example, if typing leaves 6 characters with the caret at 6 and
					    // formatting makes the text 7 characters long, the caret moves to 7.
					    cEnd = cEnd + (TxtPayment.getText().length() - cFirst);
					    // A shifted position outside 1 to the text length falls back to one
					    // character before the end.
					    if(cEnd > 0 && cEnd <= TxtPayment.getText().length() )
					    	TxtPayment.setSelection(cEnd);
					    else
					    	TxtPayment.setSelection(TxtPayment.getText().length()-1);

		             } catch(NumberFormatException e) {
		             }
		         }
		            TxtPayment.addTextChangedListener(this);
		        }
				});
		
		
	}
	
	/**
	 * Reloads the invoice, the AR row and the linked payment totals and pushes them into the form;
	 * it runs from onCreate and from every onResume. Its setText calls fire the watchers, so the
	 * paid and remaining boxes are recomputed from the loaded values.
	 */
	private void FillForm()
	{
		bPrint = false;
		ObjPiutang = new Obj_EPIUTANG();
		ObjAR = new Obj_EAR();
		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();
		
		ObjPiutang.getData(GblVariabel.strInvNo);	
						
		Obj_EJUAL_H oJual = new Obj_EJUAL_H();
		oJual.getData(GblVariabel.strInvNo);
	
		// gPayType is cleared first, so an invoice without a sales header leaves it empty instead
		// of keeping the value from the previous invoice.
		GblVariabel.gPayType = "";
		if(oJual.getInvNo() != null && !oJual.getInvNo().equals(""))
			GblVariabel.gPayType = oJual.getPayType();
		
		// On the first visit this creates an AR row with zero amounts, the flag copied from the
		// Obj_EPIUTANG record and the current salesman, so later reads and the updateData1 call in
		// sSave have a row to work on.
		if(!ObjAR.isExist(GblVariabel.strInvNo))
		{
			ObjAR.setInvNo(GblVariabel.strInvNo);
			ObjAR.setCustno(GblVariabel.strCustNo);
			ObjAR.setCastAmount(0);
			ObjAR.setCek1No("");
			ObjAR.setPay1Amount(0);
			ObjAR.setCek2No("");
			ObjAR.setPay2Amount(0);
			ObjAR.setFlag(ObjPiutang.getFlag());
			ObjAR.setRemark("");
			ObjAR.setSlsno(GblVariabel.strSlsNo);
			ObjAR.setCashDisc(0);
			ObjAR.setTrsNo("");
			ObjAR.setTrsAmt(0);
			ObjAR.setRtnNo("");
			ObjAR.setTrnAmt(0);
			ObjAR.setRtnSlsNo("");
			ObjAR.setNcdNo("");
			ObjAR.setNcdAmt(0);
			ObjAR.setMaterai(0);
			
			ObjAR.createData(ObjAR);
		}
		
		// The row is read back from storage instead of keeping the object built above, so the form
		// shows the stored values whether the row was just created or already existed.
		ObjAR = new Obj_EAR();
		ObjAR = ObjAR.getData(GblVariabel.strInvNo);
		
		Obj_ECNDN cndn = new Obj_ECNDN();
		
				
		TxtInvNo.setText(GblVariabel.strInvNo);
		TxtTerm.setText(ObjPiutang.getDueDate());		
		// A stored remark is shown only while stsView is 0; a null remark clears the box on every
		// load.
		if(ObjAR.getRemark() != null)
		{
			if(stsView == 0)
				TxtRemark.setText(ObjAR.getRemark());
		}
		else
			TxtRemark.setText("");
		TxtCustNo.setText(GblVariabel.strCustNo+" - "+GblVariabel.strCustName);
		// The invoice amount shown here is what calculate and sCalculate parse back as the
		// starting balance for the remaining figure.
		TxtSaldo.setText(GblFunction.toCurrency(ObjPiutang.getInvAmount()));	
		dNilaiInvoice = ObjPiutang.getRealInv(); 
		
		
		Obj_EARCNDN earCndn = new Obj_EARCNDN();
		
		// Each of these four totals covers every cheque, giro, transfer or CNDN link stored for
		// this customer and invoice.
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		 
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountCndn = earCndn.getUsedAmountByCustNo1(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		dTotPaid = 0;
		
		// stamp duty counts toward the paid total only when the customer pays it
		if(ObjAR.getPAY_MATERAI() == 0)
		{
			dTotPaid = ObjAR.getCastAmount()
					+ ObjAR.getCashDisc() + ObjAR.getMaterai()
					+ dAmountCheq
					+ dAmountGiro
					+ ObjAR.getTrsAmt()
					+ ObjAR.getNcdAmt()
					+ ObjAR.getTrnAmt()
					+ dAmountTran 
					+ dAmountCndn
							;
		}		
		else
		{
			dTotPaid = ObjAR.getCastAmount()
					+ ObjAR.getCashDisc() 
					+ dAmountCheq
					+ dAmountGiro
					+ ObjAR.getTrsAmt()
					+ ObjAR.getNcdAmt()
					+ ObjAR.getTrnAmt()
					+ dAmountTran 
					+ dAmountCndn
							;
		}
		
		// The non-cash boxes are display-only copies of the totals just read; the calculation
		// methods reread storage rather than parsing these boxes.
		TxtCheq.setText(GblFunction.toCurrency1(dAmountCheq));
		TxtGiro.setText(GblFunction.toCurrency1(dAmountGiro));
		TxtTransfer.setText(GblFunction.toCurrency1(dAmountTran));
		TxtPay.setText(GblFunction.toCurrency1(dTotPaid));
		TxtCndn.setText(GblFunction.toCurrency1(dAmountCndn));
		
		// Cash is written unformatted with Long.toString; the cash watcher then formats it and
		// runs calculate.
		TxtCash.setText(Long.toString(ObjAR.getCastAmount()));
		TxtMaterai.setText(GblFunction.toCurrency1(ObjAR.getMaterai()));
		
		// setChecked alone does not run chkCashHandler, so a stored cash amount is shown as saved
		// instead of being refilled from the invoice; with no stored cash the field is also made
		// unfocusable and unclickable.
		if(ObjAR.getCastAmount() != 0)
		{
			chkCash.setChecked(true);
		}
		else
		{	
			TxtCash.setFocusable(false);
			TxtCash.setClickable(false);
		}
		
		// With no stored stamp duty the field starts disabled; ticking chkMaterai enables it
		// through its listener.
		if(ObjAR.getMaterai() != 0)
		{
			chkMaterai.setChecked(true);
		}
		else
		{
			TxtMaterai.setEnabled(false);
		}
		
		// From here on, reloads keep the remark the user typed.
		stsView = 1;
		
		Obj_EJUAL_H ObjEjual = new Obj_EJUAL_H();
		ObjEjual.getData(GblVariabel.strInvNo);
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
						
		// For an invoice with a sales order under term code Z001, the calculator is disabled, cash
		// is locked, and cash is set to the sales header's amount cut to a whole number, so
		// 150000.75 becomes "150000".
		if(ObjEjual.getOrderNo() != null && !ObjEjual.getOrderNo().equals(""))
		{			
			if(GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
			{
				iBtnCal.setEnabled(false);
				if(!GblVariabel.gTermCust.contentEquals("Z001"))
				{
					TxtCash.setFocusable(true);		
					TxtCash.setFocusableInTouchMode(true);
				}
				else
				{
					TxtCash.setFocusable(false);
				}
				TxtCash.setClickable(false);
				
				double dTemp = ObjEjual.getInvAmount();
				String sTemp = Integer.toString((int)dTemp);
				TxtCash.setText(sTemp);
			}					
		}		
		
		// A non-empty AR flag sets bPrint, which locks the cash field below.
		if(ObjAR.getFlag() != null && !ObjAR.getFlag().equals(""))
		{
			bPrint = true;
		}
		
		// Stored values 0 and 1 select that spinner position directly; any other PAY_MATERAI
		// value, such as 2, falls back to position 0.
		if(ObjAR.getPAY_MATERAI() == 0)
		{
			SpinnerMaterai.setSelection(ObjAR.getPAY_MATERAI());
		}
		else if(ObjAR.getPAY_MATERAI() == 1)
		{
			SpinnerMaterai.setSelection(ObjAR.getPAY_MATERAI());
		}
		else
		{
			SpinnerMaterai.setSelection(0);
		}
		
		// An AR row with a flag keeps cash read-only whatever the checks above decided.
		if(bPrint)
		{
			TxtCash.setFocusable(false);
			TxtCash.setClickable(false);
		}		
		
	}
	
	/**
	 * Closes without saving; because onKeyDown swallows the hardware Back key, this button is the
	 * on-screen way back.
	 */
	public void BtnBack(View v)
	{	
		finish();		
	}
	
	/**
	 * Asks for confirmation before undoing a payment; only the Yes button deletes anything, and No
	 * just dismisses the dialog.
	 */
	private void showConfirmDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		alertDialogBuilder.setIcon(R.drawable.user_info);
		alertDialogBuilder.setTitle("Konfirmasi");
		alertDialogBuilder.setMessage("Batalkan Pembayaran?");
		
		
		alertDialogBuilder.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() 
		{						
	    	public void onClick(DialogInterface dialog,int which) 
	    	{
	    		Obj_EPARAM oParam = new Obj_EPARAM() ;
	    		
	    		Obj_EJUAL_H ObjEjual = new Obj_EJUAL_H();
	    		ObjEjual.getData(GblVariabel.strInvNo);
	    		
	    		
	    		// The Obj_EPIUTANG row itself is deleted only while cancelling a payment for an
	    		// invoice that has a sales order.
	    		if(GblVariabel.cancelPay && ObjEjual.getOrderNo() != null && !ObjEjual.getOrderNo().equals(""))
				{	
	    			 oParam.updateParam("DELETE FROM FPIUTANG WHERE INVNO = "+quoted(GblVariabel.strDocNo));
				}
	    		
	    		// finish() only schedules the close, so every statement after it in this click
	    		// handler still runs.
	    		finish();
						    		
	    		
	    		oParam.updateParam("DELETE FROM FAR WHERE INVNO = "+quoted(GblVariabel.strDocNo));
	    		
	    		Obj_EARCHEQ ObjEarcheq = new Obj_EARCHEQ();
	    		
	    		// The cheque number loaded by getData picks the FCHEQ row to delete; when getCekNo
	    		// returns null the delete is skipped. Giro and transfer below follow the same
	    		// rule.
	    		ObjEarcheq.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
	    		if(ObjEarcheq.getCekNo() != null)
	    		{
	    			oParam.updateParam("DELETE FROM FCHEQ WHERE CEKNO = "+quoted(ObjEarcheq.getCekNo()));
	    		}
	    		
	    		Obj_EARGIRO ObjEargiro = new Obj_EARGIRO();
	    		ObjEargiro.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
	    		if(ObjEargiro.getCekNo() != null)
	    		{
	    			oParam.updateParam("DELETE FROM FGIRO WHERE CEKNO = "+quoted(ObjEargiro.getCekNo()));
	    		}
	    		
	    		Obj_EARTRANS ObjEartrans = new Obj_EARTRANS();
	    		ObjEartrans.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
	    		if(ObjEartrans.getTRANSNO() != null)
	    		{
	    			oParam.updateParam("DELETE FROM FTRANS WHERE TRANSNO = "+quoted(ObjEartrans.getTRANSNO()));
	    		}
	    		
	    		// The link rows for every payment kind are then removed by invoice number, and
	    		// AMOUNTPAID is set back to 0 so the invoice reads as unpaid.
	    		oParam.updateParam("DELETE FROM FARCHEQ WHERE INVNO = "+quoted(GblVariabel.strDocNo));
	    		oParam.updateParam("DELETE FROM FARGIRO WHERE INVNO = "+quoted(GblVariabel.strDocNo));
	    		oParam.updateParam("DELETE FROM FARTRANS WHERE INVNO = "+quoted(GblVariabel.strDocNo));
	    		oParam.updateParam("DELETE FROM FARCNDN WHERE INVNO = "+quoted(GblVariabel.strDocNo));
	    		oParam.updateParam("UPDATE FPIUTANG SET AMOUNTPAID = 0 WHERE INVNO = "+quoted(GblVariabel.strDocNo));
	    	}
				 });
		 
		 alertDialogBuilder.setNegativeButton(Translate.translateObject.getNo(), 
				 new DialogInterface.OnClickListener() 
		 			{
						public void onClick(DialogInterface dialog,int which) 
						{
							
						}
					});
		 alertDialogBuilder.show();	
	}
	
	/**
	 * Ticking fills cash with whatever the invoice still owes after the non-cash payments;
	 * unticking zeroes the cash and locks the field.
	 */
	public void chkCashHandler(View v)
	{
		if(chkCash.isChecked())
		{
			sCalculate();
			
			ObjArCheq = new Obj_EARCHEQ();
			ObjArGiro = new Obj_EARGIRO();
			ObjArTrans = new Obj_EARTRANS();
			Obj_EARCNDN earCndn = new Obj_EARCNDN();
			
			// The non-cash totals are reread from storage so the remainder reflects payments added
			// on other screens.
			dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			 
			dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			dAmountCndn = earCndn.getUsedAmountByCustNo1(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			double dTotPayment = dAmountCheq + dAmountGiro + dAmountTran + dAmountCndn;
			
			if(chkCash.isChecked())
			{	
				// Example: an invoice of 1,000,000 with 250,000 by cheque and 100,000 by transfer
				// gives cash "650000"; any fraction is dropped by the cast to long.
				long dPayRemain = (long) (ObjPiutang.getInvAmount() - dTotPayment);
				
				TxtCash.setText(Long.toString(dPayRemain));
			}
			
			// Under term code Z001 the filled cash stays read-only; under other terms the user may
			// edit it.
			if(!GblVariabel.gTermCust.contentEquals("Z001"))
			{
				TxtCash.setFocusable(true);		
				TxtCash.setFocusableInTouchMode(true);
				TxtCash.setClickable(true);	
			}
			else
			{
				TxtCash.setFocusable(false);
				TxtCash.setClickable(false);
			}
		}
		else
		{
			// The cash text change below fires the cash watcher, which recalculates the totals
			// with cash at zero.
			TxtCash.setFocusable(false);
			TxtCash.setClickable(false);
			TxtCash.setText(GblFunction.toCurrency1(0.0));
		}
	}
	
	/**
	 * Reloads the AR row and returns true when the invoice has a sales order with pay type "0" or
	 * when the AR flag is set; in the flagged case it also locks the cash field. onActivityResult
	 * calls it after the printer screen returns OK.
	 */
	boolean vBtnCek()
	{
		ObjAR = new Obj_EAR();
		ObjAR.getData(GblVariabel.strInvNo);
		boolean vCek = false;
		
		Obj_EJUAL_H ObjEjual = new Obj_EJUAL_H();
		ObjEjual.getData(GblVariabel.strInvNo);
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
			
		
		if(ObjEjual.getOrderNo() != null && !ObjEjual.getOrderNo().equals("")
				&& ObjEjual.getPayType() != null && ObjEjual.getPayType().equals("0"))
		{
			vCek = true;		
			
		}
		
		// bPrint is only turned on here, never off; FillForm is the method that resets it.
		if(ObjAR.getFlag() != null && !ObjAR.getFlag().equals(""))
		{
			bPrint = true;
		}
		
		if(bPrint)
		{
			if(!GblVariabel.gTermCust.contentEquals("Z001"))
			{
				TxtCash.setFocusable(false);
			}
			else
			{
				TxtCash.setFocusable(false);
			}
			TxtCash.setClickable(false);
			vCek = true; 
		}
		
		return vCek;
	}
	
	/**
	 * Starts a fresh print list, loads the stored cash and stamp duty from the AR row, picks one
	 * of four layouts, then opens the printer-selection screen with request code 1, which
	 * onActivityResult checks.
	 */
	public void BtnPrint (View v)
	{
		lstPrint = new ListCustCards();		
		GblVariabel.LstPrintDatamax = new ArrayList<String>();
		ObjAR = new Obj_EAR();
		ObjAR = ObjAR.getData(GblVariabel.strInvNo);		
		// The printed cash and stamp duty come from the stored row, not from the fields, so
		// unsaved edits are not printed; the cheque, giro and transfer totals are the ones the
		// last load or calculation left.
		dCash = ObjAR.getCastAmount();
		dMaterai = ObjAR.getMaterai();
		
		Obj_EJUAL_H ObjEjual = new Obj_EJUAL_H();
		ObjEjual.getData(GblVariabel.strInvNo);
		
		// A set AR flag chooses the copy layouts and an order number chooses the sales-note
		// layouts, giving four combinations.
		if(ObjAR.getFlag() != null && !ObjAR.getFlag().equals(""))
		{
			GblVariabel.gStatusPrintFrom = "";
			
			if(ObjEjual.getOrderNo() != null && !ObjEjual.getOrderNo().equals(""))
			{
				printTextWithSalesReprint();
			}
			else
			{
				printTextReprint();
			}
		}
		else
		{
			GblVariabel.gStatusPrintFrom = "";
			
			if(ObjEjual.getOrderNo() != null && !ObjEjual.getOrderNo().equals(""))
			{
				printTextWithSales();
			}
			else
			{
				printText();
			}			
		}
		
		Intent iPrinter = new Intent();
    	iPrinter.setClass(getBaseContext(), ListPrinterDatamax.class);
        startActivityForResult(iPrinter, 1);
	}
		
	/**
	 * The calculator button just reruns sCalculate.
	 */
	public void BtnCalculate(View v)
	{
		sCalculate();
	}
	
	/**
	 * Recomputes the paid and remaining boxes from the stored non-cash totals plus the typed cash
	 * and stamp duty; it writes nothing to storage. Callers are the calculator button, the
	 * stamp-duty watcher, the spinner and chkCashHandler.
	 */
	void sCalculate()
	{
		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();
		Obj_EARCNDN cndn = new Obj_EARCNDN() ;
		
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountCndn = cndn.getUsedAmountByCustNo1(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		double dTotPayment =  dAmountCheq + dAmountGiro +  dAmountTran +dAmountCndn;
		
		if(chkCash.isChecked())
		{	
			ObjPiutang.getInvAmount();
		}
		
		String sCash = TxtCash.getText().toString().trim(); 
		String sMaterai = TxtMaterai.getText().toString().trim();
		
		// The typed cash and the balance box are parsed with GblFunction.currencyToDouble, so both
		// accept the formatted text the watchers produce.
		double sLain = GblFunction.currencyToDouble(sCash);						
		double sResidu = GblFunction.currencyToDouble(TxtSaldo.getText().toString().trim());
		
		double sPayMaterai = 0;
		double sLain1=0;
		
		sPayMaterai = GblFunction.currencyToDouble(sMaterai);
		double dPayment = sLain + dTotPayment;
		
		String SpinnerStr = SpinnerMaterai.getSelectedItem().toString();
		
		// For Customer, stamp duty is added to the paid figure but not subtracted from the
		// remainder; for Distributor it is left out of paid and taken off the remainder. Example:
		// balance 1,000,000, cash 600,000, cheques 200,000 and stamp duty 10,000 give paid 810,000
		// and remaining 200,000 for Customer, or paid 800,000 and remaining 190,000 for
		// Distributor.
		if(SpinnerStr.equals("Customer"))
		{
			sLain1 = dPayment + sPayMaterai;
			sResidu = sResidu  - dPayment;

			TxtPay.setText(GblFunction.toCurrency1(sLain1));
			TxtResi.setText(GblFunction.toCurrency1(sResidu));
		}
		else
		{
			TxtPay.setText(GblFunction.toCurrency1(dPayment));
			sResidu = sResidu  - dPayment;
			sResidu = sResidu - sPayMaterai;
			TxtResi.setText(GblFunction.toCurrency1(sResidu));
		}
	}
	
	/**
	 * Same arithmetic as sCalculate; the cash watcher calls this version after every cash edit.
	 */
	void calculate()
	{
		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();
		Obj_EARCNDN cndn = new Obj_EARCNDN() ;
		
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountCndn = cndn.getUsedAmountByCustNo1(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		
		double dTotPayment =  dAmountCheq + dAmountGiro +  dAmountTran +dAmountCndn;
		
		String sCash = TxtCash.getText().toString().trim(); 
		String sMaterai = TxtMaterai.getText().toString().trim();
		
		double sLain = GblFunction.currencyToDouble(sCash);						
		double sResidu = GblFunction.currencyToDouble(TxtSaldo.getText().toString().trim());
		
		double sPayMaterai = 0;
		double sLain1=0;
		
		sPayMaterai = GblFunction.currencyToDouble(sMaterai);
		double dPayment = sLain + dTotPayment;
		
		String SpinnerStr = SpinnerMaterai.getSelectedItem().toString();
		
		if(SpinnerStr.equals("Customer"))
		{
			sLain1 = dPayment + sPayMaterai;
			sResidu = sResidu  - dPayment;

			TxtPay.setText(GblFunction.toCurrency1(sLain1));
			TxtResi.setText(GblFunction.toCurrency1(sResidu));
		}
		else
		{
			TxtPay.setText(GblFunction.toCurrency1(dPayment));
			sResidu = sResidu  - dPayment;
			sResidu = sResidu - sPayMaterai;
			TxtResi.setText(GblFunction.toCurrency1(sResidu));
		}
	}
	
	/**
	 * Returns the invoice amount minus the typed cash and the stored non-cash totals, cut to a
	 * long: 1,000,000 − (300,000 + 450,500.5) gives 249,499. Stamp duty plays no part here. It
	 * reuses ObjArCheq, ObjArGiro and ObjArTrans as an earlier load left them, so FillForm must
	 * have run first.
	 */
	private long cal()
	{
		Obj_EARCNDN cndn = new Obj_EARCNDN() ;
		
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountCndn = cndn.getUsedAmountByCustNo1(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		
		double dTotPayment =  dAmountCheq + dAmountGiro +  dAmountTran +dAmountCndn;
		
		String sCash = TxtCash.getText().toString().trim(); 
		double sLain = GblFunction.currencyToDouble(sCash);
		
		double dPayment = sLain + dTotPayment;
		
		return (long) (ObjPiutang.getInvAmount() - dPayment);
	}
	
	/**
	 * Hands the paid total, the invoice amount and the remainder from cal to the other-payment
	 * screen through GblVariabel, with amountpaid starting at 0. When the user comes back,
	 * onResume reruns FillForm and picks up the new totals.
	 */
	public void BtnPay(View v)
	{
		String sCash = TxtCash.getText().toString().trim();
		
		GblVariabel.pay = dTotPaid;
		GblVariabel.amount = ObjPiutang.getInvAmount();
		GblVariabel.amountpaid = 0;
		GblVariabel.tempPay = cal();
		
		Intent iPayment = new Intent();
    	iPayment.setClass(getBaseContext(), MenuCustCardPayment.class);
        startActivity(iPayment);
	}
	
	/**
	 * Only a negative cash amount stops the save here: "-5,000" parses as -5000 and shows the
	 * warning. Text that Integer.parseInt rejects, such as a value with a period or beyond int
	 * range, leaves res at 0 and the save goes ahead.
	 */
	public void BtnSave(View v)
	{
		int res = 0;
		try {
			res = Integer.parseInt(TxtCash.getText().toString().replace(",", ""));
		}catch(Exception e)
		{
			
		}
		
		if(res >= 0)
		{
			sSave();	
		}
		else
		{
			GblFunction.showDialog(v, "Warning", "Invalid Payment", R.drawable.alert);
			return;
		}
	}
	
	/**
	 * Sets gStsExitOrder before closing, the same flag sSave and showDialog1 set when they close
	 * the screen.
	 */
	public void BtnExit(View v)
	{
		ObjAR = new Obj_EAR();
		ObjAR = ObjAR.getData(GblVariabel.strInvNo);
		
		GblVariabel.gStsExitOrder = true;
		finish();
	}
	
	 /**
	  * OK sets cash to "0", which fires the cash watcher, and opens the other-payment screen; NO
	  * only dismisses the dialog.
	  */
	 public void showDialog()
	 {
		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			
			alertDialogBuilder.setIcon(R.drawable.invoice);
			alertDialogBuilder.setTitle("Others Payment");
			alertDialogBuilder.setMessage("Input others payment? value cash is 0");
			
			
			alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() 
			{						
		    	public void onClick(DialogInterface dialog,int which) 
		    	{		    		
		    		 TxtCash.setText("0");
		    		 Intent iPayment = new Intent();
				     iPayment.setClass(getBaseContext(), MenuCustCardPayment.class);
				     startActivity(iPayment);
		    	}
		    });		 
			 alertDialogBuilder.setNegativeButton("NO", 
					 new DialogInterface.OnClickListener() 
			 			{
							public void onClick(DialogInterface dialog,int which) 
							{
								
							}
						});
			 alertDialogBuilder.show();		
	 }
	
	
	/**
	 * Rereads everything from storage, recomputes the paid total and runs the term checks before
	 * writing anything; a failed check returns with no write. After writing, it stores the
	 * outstanding balances, may change the sales pay type, and closes the screen.
	 */
	private void sSave()
	{
		ObjPiutang = new Obj_EPIUTANG();
		ObjAR = new Obj_EAR();
		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();
		Obj_EARCNDN cndn = new Obj_EARCNDN();
		
		ObjPiutang.getData(GblVariabel.strInvNo);		
		ObjAR = ObjAR.getData(GblVariabel.strInvNo);
		
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountCndn = cndn.getUsedAmountByCustNo1(GblVariabel.strCustNo, GblVariabel.strInvNo);
		String sCash = TxtCash.getText().toString().trim();
		
		String sMaterai;
		
		// Empty stamp duty becomes "0", so the PAY_MATERAI step below treats it as having no stamp
		// duty.
		if(TxtMaterai.getText().toString().trim().contentEquals(""))
			sMaterai = "0";
		else
			sMaterai = TxtMaterai.getText().toString().trim();
		
		// dTotPaid counts the typed stamp duty whichever side the spinner names, together with
		// cash, all linked cheque, giro, transfer and CNDN totals, and the AR row's TrsAmt, NcdAmt
		// and TrnAmt.
		dTotPaid = GblFunction.currencyToDouble(sCash) + GblFunction.currencyToDouble("0") + GblFunction.currencyToDouble(sMaterai);
		dTotPaid = dTotPaid + dAmountCheq + dAmountGiro + ObjAR.getTrsAmt() + ObjAR.getNcdAmt() + ObjAR.getTrnAmt() + dAmountTran + dAmountCndn;		
		
		Obj_EJUAL_H ObjEjual = new Obj_EJUAL_H();
		ObjEjual.getData(GblVariabel.strDocNo);
		
		double payment = dAmountCheq + dAmountGiro +  dAmountTran +dAmountCndn;				
		double sLain = GblFunction.currencyToDouble(sCash);						
		double sResidu = GblFunction.currencyToDouble(TxtSaldo.getText().toString().trim());
		
		double sPayMaterai = 0;
		double sLain1=0;
		
		sPayMaterai = GblFunction.currencyToDouble(TxtMaterai.getText().toString().trim());
		double dPayment = sLain + payment;
		
		String SpinnerStr = SpinnerMaterai.getSelectedItem().toString();
		
		// sLain1 and sResidu repeat the sCalculate split between Customer and Distributor and only
		// feed the message text below.
		if(SpinnerStr.equals("Customer"))
		{
			sLain1 = dPayment + sPayMaterai;
			sResidu = sResidu  - dPayment;
		}
		else
		{
			sResidu = sResidu  - dPayment;
			sResidu = sResidu - sPayMaterai;
			sLain1 = dPayment;
		}
		
		String sPesan = "Invoice Amount :" + ObjPiutang.getInvAmount() + " \n" + "Amount Paid :" + sLain1 + " \n"
				+ "Residual : " + sResidu;
		
		// Cash and stamp duty are stored as whole numbers, because the cast to long drops any
		// fraction.
		ObjAR.setCashDisc((long)GblFunction.currencyToDouble("0"));
		ObjAR.setCastAmount((long)GblFunction.currencyToDouble(sCash));
		ObjAR.setMaterai((long)GblFunction.currencyToDouble(sMaterai));
		
		EditTextHelper editTextHelper = new EditTextHelper();
		
		ObjAR.setRemark(editTextHelper.removeSymbols(TxtRemark));
		
		// 2 marks an invoice without stamp duty
		sMateraiPay = SpinnerMaterai.getSelectedItemPosition();
		// The spinner position, 0 or 1, is stored, except that stamp-duty text of exactly "0"
		// stores 2.
		if(sMaterai.contentEquals("0"))
			ObjAR.setPAY_MATERAI(2);
		else
			ObjAR.setPAY_MATERAI(sMateraiPay);
		
		Obj_EJUAL_H ObjJual = new Obj_EJUAL_H();
		
		// Under terms Z001, Z111 and Z112, an invoice with a sales order needs a paid total of at
		// least 1 before it can be saved.
		if(GblVariabel.gTermCust != null && 
				(GblVariabel.gTermCust.equals("Z001") ||
						GblVariabel.gTermCust.equals("Z111") || 
						GblVariabel.gTermCust.equals("Z112")))
		{
			ObjJual.getData(GblVariabel.strInvNo);
			if(ObjJual.getOrderNo() != null && !ObjJual.getOrderNo().equals(""))
			{
				if(dTotPaid < 1)
				{
					Toast.makeText(getBaseContext(), "Tidak bisa simpan sebelum melakukan pembayaran", Toast.LENGTH_SHORT).show();
					return;
				}	
			}
		}
		else
		{
			// Under other terms, with Customer selected and a sales order present, the unpaid part
			// may not exceed GblVariabel.glCLimit. Example: invoice 5,000,000, paid 1,000,000 and
			// limit 3,000,000 leave 4,000,000 unpaid, so the save is refused.
			double dTemp = ObjPiutang.getInvAmount() - dTotPaid;
			
			ObjJual.getData(GblVariabel.strInvNo);
			if(SpinnerMaterai.getSelectedItem().toString().equals("Customer"))
			{
				if(ObjJual.getOrderNo() != null && !ObjJual.getOrderNo().equals(""))
				{
					if(dTemp > GblVariabel.glCLimit) {
						Toast.makeText(getBaseContext(), "Tidak bisa simpan, melebihi credit limit", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
		}

		// Writing starts only here, after every check has passed: the paid total goes to the
		// Obj_EPIUTANG record, then the edited AR row is saved.
		ObjPiutang.updateAmountPaid(dTotPaid, GblVariabel.strInvNo);
		ObjAR.updateData1(ObjAR);
		
		if(GblVariabel.gTermCust != null && (GblVariabel.gTermCust.equals("Z001") || GblVariabel.gTermCust.equals("Z111") || GblVariabel.gTermCust.equals("Z112")))
		{
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			
			ObjAR = new Obj_EAR();
			ObjAR = ObjAR.getData(GblVariabel.strInvNo);		
			dCash = ObjAR.getCastAmount();
			
			// UpdateOutStanding leaves dRealInv as the balance after cheques, giros and transfers;
			// subtracting the stored cash gives the AR row's AR_OUT.
			UpdateOutStanding();
			dRealInv = dRealInv - dCash;
			
			String query = "UPDATE FAR SET  AR_OUT = '"+dRealInv+"' WHERE INVNO = "+quoted(GblVariabel.strInvNo);
			
			ObjParam.updateParam(query);
			
			Obj_EJUAL_H jual_h = new Obj_EJUAL_H();
			jual_h.getData(GblVariabel.strInvNo);
			
			// A sales header with pay type "1" goes through updatePayTypeKredit only when the
			// typed cash equals its invoice amount exactly, compared as doubles.
			if(jual_h.getPayType() != null && jual_h.getPayType().contentEquals("1") && GblFunction.currencyToDouble(sCash) == jual_h.getInvAmount() )
				jual_h.updatePayTypeKredit(GblVariabel.strInvNo);
		}
		else
		{
			// Only this branch shows the summary toast with the invoice amount, the amount paid
			// and the residual.
			Toast.makeText(getBaseContext(), "Data has been saved \n"+sPesan, Toast.LENGTH_SHORT).show();
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			
			ObjAR = new Obj_EAR();
			ObjAR = ObjAR.getData(GblVariabel.strInvNo);		
			dCash = ObjAR.getCastAmount();
			
			UpdateOutStanding();
			dRealInv = dRealInv - dCash;
			
			String query = "UPDATE FAR SET  AR_OUT = '"+dRealInv+"' WHERE INVNO = "+quoted(GblVariabel.strInvNo);
			
			ObjParam.updateParam(query);
			
			Obj_EJUAL_H jual_h = new Obj_EJUAL_H();
			jual_h.getData(GblVariabel.strInvNo);
			
			if(jual_h.getPayType() != null && jual_h.getPayType().contentEquals("1") && GblFunction.currencyToDouble(sCash) == jual_h.getInvAmount() )
				jual_h.updatePayTypeKredit(GblVariabel.strInvNo);
		}
		
		Toast.makeText(this, "Pembayaran berhasil", Toast.LENGTH_SHORT).show();
		
		finish();
		GblVariabel.gStsExitOrder = true;
	}
	
	/**
	 * Yes marks the customer card as sent through updateCustCardStsKirimBackGround, ignoring any
	 * exception, then reports success, closes and sets gStsExitOrder; No closes without marking.
	 */
	private void showDialog1()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		alertDialogBuilder.setIcon(R.drawable.invoice);
		alertDialogBuilder.setTitle("Konfirmasi");
		alertDialogBuilder.setMessage("Kirim OrderNo: "+GblVariabel.strInvNo+" ?");
		
		
		alertDialogBuilder.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() 
		{						
	    	public void onClick(DialogInterface dialog,int which) 
	    	{
				try {
					new Obj_ECUSTCARD().updateCustCardStsKirimBackGround(GblVariabel.strInvNo);
				}catch(Exception e)
				{

				}
			    	
			    	Toast.makeText(PaymentView.this, "Pembayaran berhasil", Toast.LENGTH_SHORT).show();
					
					finish();	    		
		    	    
					GblVariabel.gStsExitOrder = true;		    	
	    	}
				 });
		 
		 alertDialogBuilder.setNegativeButton(Translate.translateObject.getNo(), 
				 new DialogInterface.OnClickListener() 
		 			{
						public void onClick(DialogInterface dialog,int which) 
						{
							finish();
						}
					});
		 alertDialogBuilder.show();	
	}
	
	/**
	 * Builds the original collection receipt in the shared print list: header, outlet details,
	 * each payment kind, totals, signature block and print time. It relies on BtnPrint having
	 * cleared the list and loaded dCash and dMaterai.
	 */
	private void printText()
	{
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		lstPrint.setJekel("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("SAMPLE TRADING CO.");
		lstPrint.setJekel("BOLD");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
				
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("               BUKTI PENAGIHAN                 ");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("===============================================");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("Inv No     : "+GblVariabel.strInvNo);
		
		lstPrint = new ListCustCards();
		// strTgltrans must have at least three dash-separated parts; they are printed in reverse
		// order, joined by slashes.
		String dateTemp[] = GblVariabel.strTgltrans.split("-");
		String tglTrans = dateTemp[2]+"/"+dateTemp[1]+"/"+dateTemp[0];
		GblVariabel.LstPrintDatamax.add("Date       : "+tglTrans);
		
		Obj_ECUSTMST custMst = new Obj_ECUSTMST();
		custMst.getData(GblVariabel.strCustNo);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("Outlet     : "+GblVariabel.strCustNo);
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("           : "+GblVariabel.strCustName);
		
		// Each address and phone line is printed only when it is non-null and non-empty.
		if(custMst.getCustAdd1() != null && !custMst.getCustAdd1().equals(""))
		{
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd1());
		}
		if(custMst.getCustAdd2() != null && !custMst.getCustAdd2().equals(""))
		{
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd2());
		}
		if(custMst.getPhone() != null && !custMst.getPhone().equals(""))
		{
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getPhone());
		}
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("SlsNo      : "+GblVariabel.strSlsNo+" / "+GblVariabel.strSlsName);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("Keterangan");
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		// Cash, other and stamp-duty lines appear only for non-zero amounts.
		if(dCash != 0)
		{	
			if(dCash != 0)
			{
				lstPrint = new ListCustCards();
				GblVariabel.LstPrintDatamax.add("Tunai            : "+GblFunction.toCurrencyRp(dCash));
			}
		}
		if(dCashDisc != 0)
		{
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Lain-lain        : "+GblFunction.toCurrencyRp(dCashDisc));
		}
		if(dMaterai != 0)
		{	
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Materai          : "+GblFunction.toCurrencyRp(dMaterai));		
		}
		
		if(dAmountCheq != 0)
		{
			Obj_ECHEQ objCheq = new Obj_ECHEQ();
			ArrayList<Obj_ECHEQ> listCheq = new ArrayList<Obj_ECHEQ>();
			// Each cheque linked to this invoice prints its source bank with the amount, the bank
			// found from getBankName with the cheque number, and the due date.
			listCheq = objCheq.getDataListPerInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ECHEQ cheq:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(cheq.getBANK_ASAL());
				
				lstPrint = new ListCustCards();
				String strTemp = null;
				strTemp = "Cheq             : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(cheq.getUsedAmount());
				
				// lines longer than the 48-column paper wrap onto an indented line
				if(strTemp.length() > 48)
				{
					// A 60-character line prints as its first 48 characters, then the remaining 12
					// after 19 spaces of indent.
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Cheq             : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(cheq.getUsedAmount()));
				}
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				// getDataNoRek looks the bank up from the cheque's getBankName value, while the
				// first line used getData with BANK_ASAL.
				objBank1.getDataNoRek(cheq.getBankName());
				lstPrint = new ListCustCards();
				strTemp = "Bank             : "+objBank1.getKet()+" # "+cheq.getCekNo();
				
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Bank        : "+objBank1.getKet()+" # "+cheq.getCekNo());					
				}
				
				// The due date must also have three dash-separated parts, reordered like the
				// transaction date.
				String tglJT[] = cheq.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+strJT);				
			}
		}
		
		if(dAmountGiro != 0)
		{
			Obj_EGIRO objGiro = new Obj_EGIRO();
			ArrayList<Obj_EGIRO> listCheq = new ArrayList<Obj_EGIRO>();
			// Giros are listed with getDataList rather than getDataListPerInv, and their lines
			// wrap at 48 columns the same way.
			listCheq = objGiro.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_EGIRO giro:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(giro.getBANK_ASAL());
				
				lstPrint = new ListCustCards();
				
				String strTemp = null;
				strTemp = "Giro             : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(giro.getUsedAmount());
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Giro \t\t: "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(giro.getUsedAmount()));
				}
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				objBank1.getDataNoRek(giro.getBankName());
				lstPrint = new ListCustCards();
				strTemp = "Bank             : "+objBank1.getKet()+" # "+giro.getCekNo();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Bank \t\t: "+objBank1.getKet()+" # "+giro.getCekNo());		
				}
				
				lstPrint = new ListCustCards();
				String tglJT[] = giro.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+strJT);
				
			}
		}
		
		if(dAmountTran != 0)
		{
			Obj_ETRANS objTrans = new Obj_ETRANS();
			ArrayList<Obj_ETRANS> listCheq = new ArrayList<Obj_ETRANS>();
			listCheq = objTrans.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ETRANS trans:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(trans.getBANK_ASAL());
				
				lstPrint = new ListCustCards();
				String strTemp = null;
				strTemp = "Transfer         : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(trans.getUsedAmount());
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Transfer         : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(trans.getUsedAmount()));
				}
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				objBank1.getDataNoRek(trans.getBankNM());
				lstPrint = new ListCustCards();
				
				strTemp = "Bank             : "+objBank1.getKet()+" # "+trans.getTransNo();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Bank \t\t: "+objBank1.getKet()+" # "+trans.getTransNo());		
				}
				
				lstPrint = new ListCustCards();
				
				// For transfers, the TglJT line prints the reordered getTransDate.
				String tglJT[] = trans.getTransDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+strJT);
			}
		}
		
		// The collected total leaves dAmountCndn out. Example: invoice 1,000,000, cash 600,000 and
		// cheques 300,000 give 900,000 collected and 100,000 remaining.
		double dTertagih = dCash + dCashDisc + dMaterai + dAmountCheq + dAmountGiro + dAmountTran;
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("\t\t  Nilai Tagihan : "+GblFunction.toCurrencyRp(dNilaiInvoice));
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("\t\t  Tertagih      : "+GblFunction.toCurrencyRp(dTertagih));
		// The remaining line prints for any positive gap and LUNAS prints for a gap below 1, so a
		// gap of 0.5 prints both.
		if(dNilaiInvoice - dTertagih > 0)
		{
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("\t\t  Sisa Tagihan  : "+GblFunction.toCurrencyRp(dNilaiInvoice - dTertagih));
		}
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
				
		if(dNilaiInvoice - dTertagih < 1)
		{
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("\t\t\tLUNAS");
		}
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		// getDateTime1 must return a date and a time separated by a space; the date part is
		// reordered like the transaction date, and the time is appended unchanged.
		String tgl[] = GblFunction.getDateTime1().split(" ");
		String Temp = tgl[0];
		String stemp[] = Temp.split("-");
		String tglprint = stemp[2]+"/"+stemp[1]+"/"+stemp[0];
		tglprint = tglprint +" "+tgl[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : "+tglprint);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah bila sudah dicairkan /");
		GblVariabel.LstPrintDatamax.add("ada dananya.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("\r\n");		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("\r\n");		
	}
	
	/**
	 * Builds a receipt marked TEST with the transaction and due dates printed as stored and no
	 * line wrapping; cheques appear twice, first with the account code from getKODE_REKENING and
	 * then with source bank and due date.
	 */
	private void printTextTest()
	{			
		GblVariabel.LstPrintDatamax.add("                                                 **TEST**");
		GblVariabel.LstPrintDatamax.add("SAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
				
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                    BUKTI PENAGIHAN                     ");
		GblVariabel.LstPrintDatamax.add("=========================================================");
		GblVariabel.LstPrintDatamax.add("Inv No     : "+GblVariabel.strInvNo);
		GblVariabel.LstPrintDatamax.add("Date       : "+GblVariabel.strTgltrans);
		
		Obj_ECUSTMST custMst = new Obj_ECUSTMST();
		custMst.getData(GblVariabel.strCustNo);
		
		GblVariabel.LstPrintDatamax.add("Outlet     : "+GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : "+GblVariabel.strCustName);
		
		if(custMst.getCustAdd1() != null && !custMst.getCustAdd1().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd1());
		}
		if(custMst.getCustAdd2() != null && !custMst.getCustAdd2().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd2());
		}
		if(custMst.getPhone() != null && !custMst.getPhone().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getPhone());
		}
		
		GblVariabel.LstPrintDatamax.add("SlsNo      : "+GblVariabel.strSlsNo+" / "+GblVariabel.strSlsName);
		
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("Keterangan");
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		
		if(dCash != 0)
		{	
			if(dCash != 0)
			{
				GblVariabel.LstPrintDatamax.add("Tunai    " + GblFunction.toCurrencyRp(dCash));
			}
		}
		if(dCashDisc != 0)
		{
			GblVariabel.LstPrintDatamax.add("Lain-Lain" + GblFunction.toCurrencyRp(dCashDisc));
		}
		if(dMaterai != 0)
		{	
			GblVariabel.LstPrintDatamax.add("Materai  " + GblFunction.toCurrencyRp(dMaterai));		
		}
		
		if(dAmountCheq != 0)
		{
			GblVariabel.LstPrintDatamax.add("Cheq     " + GblFunction.toCurrencyRp(dAmountCheq));
			Obj_ECHEQ objCheq = new Obj_ECHEQ();
			ArrayList<Obj_ECHEQ> listCheq = new ArrayList<Obj_ECHEQ>();
			listCheq = objCheq.getDataListPerInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ECHEQ cheq:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getDataNoRek(cheq.getBankName());	
				
				GblVariabel.LstPrintDatamax.add("         "+ObjBank.getKet()+" # "+ObjBank.getKODE_REKENING()+" # "+GblFunction.toCurrencyRp(cheq.getUsedAmount()));
			}
		}
		
		
		if(dAmountCheq != 0)
		{
			Obj_ECHEQ objCheq = new Obj_ECHEQ();
			ArrayList<Obj_ECHEQ> listCheq = new ArrayList<Obj_ECHEQ>();
			listCheq = objCheq.getDataListPerInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ECHEQ cheq:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(cheq.getBANK_ASAL());	
				GblVariabel.LstPrintDatamax.add("Cheq \t\t: "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(cheq.getUsedAmount()));
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				objBank1.getDataNoRek(cheq.getBankName());
				GblVariabel.LstPrintDatamax.add("Bank \t\t: "+objBank1.getKet()+" # "+cheq.getCekNo());		
			
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+cheq.getCekDueDate());				
			}
		}
		
		if(dAmountGiro != 0)
		{
			Obj_EGIRO objGiro = new Obj_EGIRO();
			ArrayList<Obj_EGIRO> listCheq = new ArrayList<Obj_EGIRO>();
			listCheq = objGiro.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_EGIRO giro:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(giro.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Giro \t\t: "+ObjBank.getKet()+" - " +GblFunction.toCurrencyRp(giro.getUsedAmount()));
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				objBank1.getDataNoRek(giro.getBankName());
				GblVariabel.LstPrintDatamax.add("Bank \t\t: "+objBank1.getKet()+" # "+giro.getCekNo());		
				
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+giro.getCekDueDate());
			}
		}
		
		if(dAmountTran != 0)
		{
			Obj_ETRANS objTrans = new Obj_ETRANS();
			ArrayList<Obj_ETRANS> listCheq = new ArrayList<Obj_ETRANS>();
			listCheq = objTrans.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ETRANS trans:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(trans.getBANK_ASAL());
				
				
				GblVariabel.LstPrintDatamax.add("Transfer\t: "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(trans.getUsedAmount()));
				
						
				Obj_EBANK objBank2 = new Obj_EBANK();
				objBank2.getDataNoRek(trans.getBankNM());
				GblVariabel.LstPrintDatamax.add("Bank \t\t: "+objBank2.getKet()+" # "+trans.getTransNo());		
				
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+trans.getTransDate());
			}
		}
		
		double dTertagih = dCash + dCashDisc + dMaterai + dAmountCheq + dAmountGiro + dAmountTran;
		
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		
		GblVariabel.LstPrintDatamax.add("\t\t  Nilai Tagihan : "+GblFunction.toCurrencyRp(dNilaiInvoice));
		GblVariabel.LstPrintDatamax.add("\t\t  Tertagih      : "+GblFunction.toCurrencyRp(dTertagih));
		if(dNilaiInvoice - dTertagih > 0)
			GblVariabel.LstPrintDatamax.add("\t\t  Sisa Tagihan  : "+GblFunction.toCurrencyRp(dNilaiInvoice - dTertagih));
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		if(dNilaiInvoice - dTertagih < 1)
		{
			GblVariabel.LstPrintDatamax.add("\t\t\t\tLUNAS");
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(" Outlet,                                  Salesman");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("(\t     )                         (\t     )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("PrintDate : "+GblFunction.getDateTime1());
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah bila sudah dicairkan /");
		GblVariabel.LstPrintDatamax.add("ada dananya.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
	}
	
	/**
	 * Same receipt as printText, headed "Copy" plus the trimmed AR flag, or 1 when the flag is
	 * null; the transaction date is printed as stored, and the closing notice fits on one line.
	 */
	private void printTextReprint()
	{
		ObjAR = new Obj_EAR();
		ObjAR.getData(GblVariabel.strInvNo);
		String strCopy = ObjAR.getFlag() != null ? ObjAR.getFlag().trim() : "1";
		strCopy = "Copy "+strCopy;
		GblVariabel.LstPrintDatamax.add("                                    **"+strCopy+"**");
		GblVariabel.LstPrintDatamax.add("SAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
				
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("               BUKTI PENAGIHAN                  ");
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Inv No     : "+GblVariabel.strInvNo);
						
		GblVariabel.LstPrintDatamax.add("Date       : "+GblVariabel.strTgltrans);
			
		Obj_ECUSTMST custMst = new Obj_ECUSTMST();
		custMst.getData(GblVariabel.strCustNo);		
		GblVariabel.LstPrintDatamax.add("Outlet     : "+GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : "+GblVariabel.strCustName);		
		if(custMst.getCustAdd1() != null && !custMst.getCustAdd1().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd1());
		
		if(custMst.getCustAdd2() != null && !custMst.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd2());
		
		if(custMst.getPhone() != null && !custMst.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getPhone());
		
		GblVariabel.LstPrintDatamax.add("SlsNo      : "+GblVariabel.strSlsNo+" / "+GblVariabel.strSlsName);
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("Keterangan");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		if(dCash != 0)
		{	
			if(dCash != 0)
			{
				lstPrint = new ListCustCards();
				GblVariabel.LstPrintDatamax.add("Tunai            : "+GblFunction.toCurrencyRp(dCash));
			}
		}
		if(dCashDisc != 0)
		{
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Lain-lain        : "+GblFunction.toCurrencyRp(dCashDisc));
		}
		if(dMaterai != 0)
		{	
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Materai          : "+GblFunction.toCurrencyRp(dMaterai));		
		}
		
		if(dAmountCheq != 0)
		{
			Obj_ECHEQ objCheq = new Obj_ECHEQ();
			ArrayList<Obj_ECHEQ> listCheq = new ArrayList<Obj_ECHEQ>();
			listCheq = objCheq.getDataListPerInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ECHEQ cheq:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(cheq.getBANK_ASAL());
				
				String strTemp = null;
				strTemp = "Cheq             : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(cheq.getUsedAmount());
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Cheq \t\t: "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(cheq.getUsedAmount()));
				}
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				objBank1.getDataNoRek(cheq.getBankName());
				strTemp = "Bank             : "+objBank1.getKet()+" # "+cheq.getCekNo();
				
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Bank        : "+objBank1.getKet()+" # "+cheq.getCekNo());					
				}
				
				String tglJT[] = cheq.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+strJT);				
			}
		}
		
		if(dAmountGiro != 0)
		{
			Obj_EGIRO objGiro = new Obj_EGIRO();
			ArrayList<Obj_EGIRO> listCheq = new ArrayList<Obj_EGIRO>();
			listCheq = objGiro.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_EGIRO giro:listCheq)
			{
				String strTemp = null;
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(giro.getBANK_ASAL());
				
				strTemp = "Giro             : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(giro.getUsedAmount());
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Giro \t\t: "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(giro.getUsedAmount()));
				}
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				objBank1.getDataNoRek(giro.getBankName());
				strTemp = "Bank             : "+objBank1.getKet()+" # "+giro.getCekNo();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Bank \t\t: "+objBank1.getKet()+" # "+giro.getCekNo());		
				}
				
				String tglJT[] = giro.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+strJT);
				
			}
		}
		
		if(dAmountTran != 0)
		{
			Obj_ETRANS objTrans = new Obj_ETRANS();
			ArrayList<Obj_ETRANS> listCheq = new ArrayList<Obj_ETRANS>();
			listCheq = objTrans.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ETRANS trans:listCheq)
			{
				String strTemp = null;
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(trans.getBANK_ASAL());
				
				strTemp = "Transfer         : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(trans.getUsedAmount());
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Transfer         : "+ObjBank.getKet()+" - "+GblFunction.toCurrencyRp(trans.getUsedAmount()));
				}
				
				Obj_EBANK objBank1 = new Obj_EBANK();
				objBank1.getDataNoRek(trans.getBankNM());
				strTemp = "Bank             : "+objBank1.getKet()+" # "+trans.getTransNo();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                   "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("Bank \t\t: "+objBank1.getKet()+" # "+trans.getTransNo());		
				}
				
				String tglJT[] = trans.getTransDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: "+strJT);
			}
		}
		
		// Collected total and LUNAS rule match printText.
		double dTertagih = dCash + dCashDisc + dMaterai + dAmountCheq + dAmountGiro + dAmountTran;
		
		GblVariabel.LstPrintDatamax.add("-----------------------------------------------");
		GblVariabel.LstPrintDatamax.add("\t\t  Nilai Tagihan : "+GblFunction.toCurrencyRp(dNilaiInvoice));
		GblVariabel.LstPrintDatamax.add("\t\t  Tertagih      : "+GblFunction.toCurrencyRp(dTertagih));
		if(dNilaiInvoice - dTertagih > 0)
		{
			GblVariabel.LstPrintDatamax.add("\t\t  Sisa Tagihan  : "+GblFunction.toCurrencyRp(dNilaiInvoice - dTertagih));
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
				
		if(dNilaiInvoice - dTertagih < 1)
		{
			GblVariabel.LstPrintDatamax.add("\t\t\tLUNAS");
		}
		
		GblVariabel.LstPrintDatamax.add("");
		
		
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
				
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		String tgl[] = GblFunction.getDateTime1().split(" ");
		String Temp = tgl[0];
		String stemp[] = Temp.split("-");
		String tglprint = stemp[2]+"/"+stemp[1]+"/"+stemp[0];
		tglprint = tglprint +" "+tgl[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : "+tglprint);
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah bila sudah dicairkan / ada dananya.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");	
	}
	
	/**
	 * Builds the original sales note: pay-type title, the order's item lines, the total, the note,
	 * each non-cash payment and any cash. It also points strDocNo at the invoice number, which the
	 * item lookup below uses.
	 */
	private void printTextWithSales()
	{
		Obj_EJUAL_H objEjual = new Obj_EJUAL_H();
		Obj_EMASTER objMaster = new Obj_EMASTER();
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
		GblVariabel.LstPrintDatamax.add("                                     **ASLI**");
		
		GblVariabel.LstPrintDatamax.add("SAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
				
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		Obj_EJUAL_H ObjJual = new Obj_EJUAL_H();
		ObjJual.getData(GblVariabel.strDocNo);
		
		// Pay types "1" and "3" print the KREDIT title; "0", "2", null and any other value print
		// TUNAI.
		if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("0"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("1"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("2"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("3"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
				
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : "+GblVariabel.strDocNo);
		String dateTemp[] = GblVariabel.strTgltrans.split("-");
		String tglTrans = dateTemp[2]+"/"+dateTemp[1]+"/"+dateTemp[0];
		GblVariabel.LstPrintDatamax.add("Date       : "+tglTrans);
			
		Obj_ECUSTMST custMst = new Obj_ECUSTMST();
		custMst.getData(GblVariabel.strCustNo);		
		// The outlet line also prints the customer's term code from GblVariabel.gTermCust.
		GblVariabel.LstPrintDatamax.add("Outlet     : "+GblVariabel.strCustNo + "     / "+GblVariabel.gTermCust);
		GblVariabel.LstPrintDatamax.add("           : "+GblVariabel.strCustName);		
		if(custMst.getCustAdd1() != null && !custMst.getCustAdd1().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd1());
		
		if(custMst.getCustAdd2() != null && !custMst.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd2());
		
		if(custMst.getPhone() != null && !custMst.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getPhone());
		
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");		
					
		double dDiscItem = 0;
		
		String strTemp = "";
		
		double dSubTotal = 0;
		
		ArrayList<Obj_EJUAL_D1> lstJual = new ArrayList<Obj_EJUAL_D1>();
		Obj_EJUAL_D1 objJual_D1 = new Obj_EJUAL_D1();
		
		lstJual.clear();
		
		lstJual = objJual_D1.getDataList(GblVariabel.strDocNo);	
		for(int i = 0; i < lstJual.size();i++)
		{
			Obj_EJUAL_D1 ObjTemp = lstJual.get(i);	
			
			dDiscItem = 0;
			dDiscItem = dDiscItem + ObjTemp.getRpDiscPc() + ObjTemp.getRpDiscPcKK();
			
			objMaster.getData(ObjTemp.getPCode().toString().trim());
			GblVariabel.LstPrintDatamax.add(objMaster.getPCodeName());
			
			// The line subtotal is quantity times SellPrice1 minus both per-line discounts: 10 ×
			// 12,000 − (5,000 + 1,000) = 114,000.
			dSubTotal = (ObjTemp.getQty() * ObjTemp.getSellPrice1()) - dDiscItem;
			strTemp = GblFunction.convertQtyStringToMinus(ObjTemp.getXQty());
			
			// whiteSpacePrint takes each printed value's length and a column width to pad the
			// quantity, price and subtotal under the column header.
			String spacePHS = GblFunction.whiteSpacePrint((strTemp).length(), 17);
			String spacePSubTotal = GblFunction.whiteSpacePrint((GblFunction.toCurrency1(ObjTemp.getSellPrice1()).length()), 6);
			String spacePSubtotal = GblFunction.whiteSpacePrint((GblFunction.toCurrency1(dSubTotal).length()), 11);
			String stringSellPriceGab = "    "+strTemp+spacePHS+"x"+"       "+GblFunction.toCurrency1(ObjTemp.getSellPrice1()).trim()+spacePSubTotal+"  "+spacePSubtotal+GblFunction.toCurrency1(dSubTotal);
			
			GblVariabel.LstPrintDatamax.add(stringSellPriceGab);
			
		}
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		double dAmount = ObjJual.getSubTotalR();
									
		// The +10 is the length of "TOTAL   : ", so the padding accounts for both the label and
		// the amount within the 48-column width.
		GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint((GblFunction.toCurrencyRp(dAmount).length()) + 10, 48) + "TOTAL   : "+GblFunction.toCurrencyRp(dAmount));
		
		GblVariabel.LstPrintDatamax.add("");		
		GblVariabel.LstPrintDatamax.add("Note            :");		
		// The note text from getKS is printed when it is not null, otherwise a blank line is
		// printed.
		if(ObjJual.getKS() != null)
		{
			GblVariabel.LstPrintDatamax.add(ObjJual.getKS());
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("");
		}
		
		GblVariabel.LstPrintDatamax.add("PEMBAYARAN");	
				
		// Payment lines here name only the source bank, looked up with BANK_ASAL, and wrap at 48
		// columns with an 18-space indent.
		if(dAmountCheq != 0)
		{
			Obj_ECHEQ objCheq = new Obj_ECHEQ();
			ArrayList<Obj_ECHEQ> listCheq = new ArrayList<Obj_ECHEQ>();
			listCheq = objCheq.getDataListPerInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ECHEQ cheq:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(cheq.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Cheq            : "+GblFunction.toCurrencyRp(cheq.getUsedAmount()));
				
				strTemp = "No Cheq - Bank  : "+cheq.getCekNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Cheq - Bank  : "+cheq.getCekNo()+" # "+ObjBank.getKet());					
				}
								
				String tglJT[] = cheq.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);				
			}
		}
		if(dAmountGiro != 0)
		{
			Obj_EGIRO objGiro = new Obj_EGIRO();
			ArrayList<Obj_EGIRO> listCheq = new ArrayList<Obj_EGIRO>();
			listCheq = objGiro.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_EGIRO giro:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(giro.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Giro            : "+GblFunction.toCurrencyRp(giro.getUsedAmount()));
				
				strTemp = "No Giro - Bank  : "+giro.getCekNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Giro - Bank  : "+giro.getCekNo()+" # "+ObjBank.getKet());					
				}
						
				String tglJT[] = giro.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);
			
			}
		}
		
		if(dAmountTran != 0)
		{
			Obj_ETRANS objTrans = new Obj_ETRANS();
			ArrayList<Obj_ETRANS> listCheq = new ArrayList<Obj_ETRANS>();
			listCheq = objTrans.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ETRANS trans:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(trans.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Transfer        : "+GblFunction.toCurrencyRp(trans.getUsedAmount()));
				
				strTemp = "No Trans - Bank : "+trans.getTransNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Trans - Bank : "+trans.getTransNo()+" # "+ObjBank.getKet());					
				}
												
				String tglJT[] = trans.getTransDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);
							
			}
		}
		
		// Cash is printed only when it is positive.
		if(dCash > 0)
			GblVariabel.LstPrintDatamax.add("Tunai           : "+GblFunction.toCurrencyRp(dCash));
		
		GblVariabel.LstPrintDatamax.add("");
					
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
				
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");		

		String tgl[] = GblFunction.getDateTime1().split(" ");
		String Temp = tgl[0];
		String stemp[] = Temp.split("-");
		String tglprint = stemp[2]+"/"+stemp[1]+"/"+stemp[0];
		tglprint = tglprint +" "+tgl[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : "+tglprint);
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah jika dana sudah");
		GblVariabel.LstPrintDatamax.add("diterima/dicairkan.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		
	}	
	
	/**
	 * Same sales note as printTextWithSales but headed TEST, with an extra blank line after a
	 * non-null note.
	 */
	private void printTextWithSalesTest()
	{
		Obj_EJUAL_H objEjual = new Obj_EJUAL_H();
		Obj_EMASTER objMaster = new Obj_EMASTER();
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
		GblVariabel.LstPrintDatamax.add("                                                 **TEST**");
		
		GblVariabel.LstPrintDatamax.add("SAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
				
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		Obj_EJUAL_H ObjJual = new Obj_EJUAL_H();
		ObjJual.getData(GblVariabel.strDocNo);
		
		if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("0"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("1"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("2"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("3"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
				
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : "+GblVariabel.strDocNo);
		String dateTemp[] = GblVariabel.strTgltrans.split("-");
		String tglTrans = dateTemp[2]+"/"+dateTemp[1]+"/"+dateTemp[0];
		GblVariabel.LstPrintDatamax.add("Date       : "+tglTrans);
			
		Obj_ECUSTMST custMst = new Obj_ECUSTMST();
		custMst.getData(GblVariabel.strCustNo);		
		GblVariabel.LstPrintDatamax.add("Outlet     : "+GblVariabel.strCustNo + "     / "+GblVariabel.gTermCust);
		GblVariabel.LstPrintDatamax.add("           : "+GblVariabel.strCustName);		
		if(custMst.getCustAdd1() != null && !custMst.getCustAdd1().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd1());
		
		if(custMst.getCustAdd2() != null && !custMst.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd2());
		
		if(custMst.getPhone() != null && !custMst.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getPhone());
				
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");		
					
		double dDiscItem = 0;
		
		String strTemp = "";
		
		double dSubTotal = 0;
		
		ArrayList<Obj_EJUAL_D1> lstJual = new ArrayList<Obj_EJUAL_D1>();
		Obj_EJUAL_D1 objJual_D1 = new Obj_EJUAL_D1();
		
		lstJual.clear();
		
		lstJual = objJual_D1.getDataList(GblVariabel.strDocNo);	
		for(int i = 0; i < lstJual.size();i++)
		{
			Obj_EJUAL_D1 ObjTemp = lstJual.get(i);	
			
			dDiscItem = 0;
			dDiscItem = dDiscItem + ObjTemp.getRpDiscPc() + ObjTemp.getRpDiscPcKK();
			
			objMaster.getData(ObjTemp.getPCode().toString().trim());
			GblVariabel.LstPrintDatamax.add(objMaster.getPCodeName());
			
			dSubTotal = (ObjTemp.getQty() * ObjTemp.getSellPrice1()) - dDiscItem;
			strTemp = GblFunction.convertQtyStringToMinus(ObjTemp.getXQty());
			
			String spacePHS = GblFunction.whiteSpacePrint((strTemp).length(), 17);
			String spacePSubTotal = GblFunction.whiteSpacePrint((GblFunction.toCurrency1(ObjTemp.getSellPrice1()).length()), 6);
			String spacePSubtotal = GblFunction.whiteSpacePrint((GblFunction.toCurrency1(dSubTotal).length()), 11);
			String stringSellPriceGab = "    "+strTemp+spacePHS+"x"+"       "+GblFunction.toCurrency1(ObjTemp.getSellPrice1()).trim()+spacePSubTotal+"  "+spacePSubtotal+GblFunction.toCurrency1(dSubTotal);
			
			GblVariabel.LstPrintDatamax.add(stringSellPriceGab);
			
		}
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		double dAmount = ObjJual.getSubTotalR();
									
		GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint((GblFunction.toCurrencyRp(dAmount).length()) + 10, 48) + "TOTAL   : "+GblFunction.toCurrencyRp(dAmount));
		
		GblVariabel.LstPrintDatamax.add("");		
		GblVariabel.LstPrintDatamax.add("Note            :");		
		if(ObjJual.getKS() != null)
		{
			GblVariabel.LstPrintDatamax.add(ObjJual.getKS());
			GblVariabel.LstPrintDatamax.add("");
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("");
		}
		
		GblVariabel.LstPrintDatamax.add("PEMBAYARAN");	
				
		if(dAmountCheq != 0)
		{
			Obj_ECHEQ objCheq = new Obj_ECHEQ();
			ArrayList<Obj_ECHEQ> listCheq = new ArrayList<Obj_ECHEQ>();
			listCheq = objCheq.getDataListPerInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ECHEQ cheq:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(cheq.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Cheq            : "+GblFunction.toCurrencyRp(cheq.getUsedAmount()));
				
				strTemp = "No Cheq - Bank  : "+cheq.getCekNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Cheq - Bank  : "+cheq.getCekNo()+" # "+ObjBank.getKet());					
				}
								
				String tglJT[] = cheq.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);				
			}
		}
		if(dAmountGiro != 0)
		{
			Obj_EGIRO objGiro = new Obj_EGIRO();
			ArrayList<Obj_EGIRO> listCheq = new ArrayList<Obj_EGIRO>();
			listCheq = objGiro.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_EGIRO giro:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(giro.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Giro            : "+GblFunction.toCurrencyRp(giro.getUsedAmount()));
				
				strTemp = "No Giro - Bank  : "+giro.getCekNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Giro - Bank  : "+giro.getCekNo()+" # "+ObjBank.getKet());					
				}
						
				String tglJT[] = giro.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);
			
			}
		}
		
		if(dAmountTran != 0)
		{
			Obj_ETRANS objTrans = new Obj_ETRANS();
			ArrayList<Obj_ETRANS> listCheq = new ArrayList<Obj_ETRANS>();
			listCheq = objTrans.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ETRANS trans:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(trans.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Transfer        : "+GblFunction.toCurrencyRp(trans.getUsedAmount()));
				
				strTemp = "No Trans - Bank : "+trans.getTransNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Trans - Bank : "+trans.getTransNo()+" # "+ObjBank.getKet());					
				}
												
				String tglJT[] = trans.getTransDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);
							
			}
		}
		
		if(dCash > 0)
			GblVariabel.LstPrintDatamax.add("Tunai           : "+GblFunction.toCurrencyRp(dCash));
		
		GblVariabel.LstPrintDatamax.add("");
					
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
				
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");		

		String tgl[] = GblFunction.getDateTime1().split(" ");
		String Temp = tgl[0];
		String stemp[] = Temp.split("-");
		String tglprint = stemp[2]+"/"+stemp[1]+"/"+stemp[0];
		tglprint = tglprint +" "+tgl[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : "+tglprint);
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah jika dana sudah");
		GblVariabel.LstPrintDatamax.add("diterima/dicairkan.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		
	}	
	
	/**
	 * Sales-note copy headed "Copy" plus the trimmed AR flag, or 1 when the flag is null;
	 * otherwise it follows printTextWithSales.
	 */
	private void printTextWithSalesReprint()
	{
		Obj_EJUAL_H objEjual = new Obj_EJUAL_H();
		Obj_EMASTER objMaster = new Obj_EMASTER();
		ObjAR = new Obj_EAR();
		ObjAR.getData(GblVariabel.strInvNo);
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
		String strCopy = ObjAR.getFlag() != null ? ObjAR.getFlag().trim() : "1";
		strCopy = "Copy "+strCopy;
		GblVariabel.LstPrintDatamax.add("                                     **"+strCopy+"**");
		
		GblVariabel.LstPrintDatamax.add("SAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
				
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		Obj_EJUAL_H ObjJual = new Obj_EJUAL_H();
		ObjJual.getData(GblVariabel.strDocNo);
		
		if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("0"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("1"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("2"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
		else if(ObjJual.getPayType() != null && ObjJual.getPayType().equals("3"))
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		}
				
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : "+GblVariabel.strDocNo);
		String dateTemp[] = GblVariabel.strTgltrans.split("-");
		String tglTrans = dateTemp[2]+"/"+dateTemp[1]+"/"+dateTemp[0];
		GblVariabel.LstPrintDatamax.add("Date       : "+tglTrans);
			
		Obj_ECUSTMST custMst = new Obj_ECUSTMST();
		custMst.getData(GblVariabel.strCustNo);		
		GblVariabel.LstPrintDatamax.add("Outlet     : "+GblVariabel.strCustNo + "     / "+GblVariabel.gTermCust);
		GblVariabel.LstPrintDatamax.add("           : "+GblVariabel.strCustName);		
		if(custMst.getCustAdd1() != null && !custMst.getCustAdd1().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd1());
		
		if(custMst.getCustAdd2() != null && !custMst.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getCustAdd2());
		
		if(custMst.getPhone() != null && !custMst.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : "+custMst.getPhone());
		
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");		
					
		double dDiscItem = 0;
		
		String strTemp = "";
		
		double dSubTotal = 0;
		
		ArrayList<Obj_EJUAL_D1> lstJual = new ArrayList<Obj_EJUAL_D1>();
		Obj_EJUAL_D1 objJual_D1 = new Obj_EJUAL_D1();
		
		lstJual.clear();
		
		lstJual = objJual_D1.getDataList(GblVariabel.strDocNo);	
		for(int i = 0; i < lstJual.size();i++)
		{
			Obj_EJUAL_D1 ObjTemp = lstJual.get(i);	
			
			dDiscItem = 0;
			dDiscItem = dDiscItem + ObjTemp.getRpDiscPc() + ObjTemp.getRpDiscPcKK();
			
			objMaster.getData(ObjTemp.getPCode().toString().trim());
			GblVariabel.LstPrintDatamax.add(objMaster.getPCodeName());
			
			dSubTotal = (ObjTemp.getQty() * ObjTemp.getSellPrice1()) - dDiscItem;
			strTemp = GblFunction.convertQtyStringToMinus(ObjTemp.getXQty());
			
			String spacePHS = GblFunction.whiteSpacePrint((strTemp).length(), 17);
			String spacePSubTotal = GblFunction.whiteSpacePrint((GblFunction.toCurrency1(ObjTemp.getSellPrice1()).length()), 6);
			String spacePSubtotal = GblFunction.whiteSpacePrint((GblFunction.toCurrency1(dSubTotal).length()), 11);
			// The unit price is rounded with Math.round before formatting while the subtotal is
			// not, so a price of 12,499.6 is printed from 12500 though the subtotal still uses
			// 12,499.6.
			String stringSellPriceGab = "    "+strTemp+spacePHS+"x"+"       "+GblFunction.toCurrency1(Math.round(ObjTemp.getSellPrice1())).trim()+spacePSubTotal+"  "+spacePSubtotal+GblFunction.toCurrency1(dSubTotal);
			
			GblVariabel.LstPrintDatamax.add(stringSellPriceGab);
			
		}
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		double dAmount = ObjJual.getSubTotalR();
									
		GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint((GblFunction.toCurrencyRp(dAmount).length()) + 10, 48) + "TOTAL   : "+GblFunction.toCurrencyRp(dAmount));
		
		GblVariabel.LstPrintDatamax.add("");		
		GblVariabel.LstPrintDatamax.add("Note            :");		
		if(ObjJual.getKS() != null)
		{
			GblVariabel.LstPrintDatamax.add(ObjJual.getKS());
			GblVariabel.LstPrintDatamax.add("");
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("");
		}
		
		GblVariabel.LstPrintDatamax.add("PEMBAYARAN");	
				
		if(dAmountCheq != 0)
		{
			Obj_ECHEQ objCheq = new Obj_ECHEQ();
			ArrayList<Obj_ECHEQ> listCheq = new ArrayList<Obj_ECHEQ>();
			listCheq = objCheq.getDataListPerInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ECHEQ cheq:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(cheq.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Cheq            : "+GblFunction.toCurrencyRp(cheq.getUsedAmount()));
				
				strTemp = "No Cheq - Bank  : "+cheq.getCekNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Cheq - Bank  : "+cheq.getCekNo()+" # "+ObjBank.getKet());					
				}
								
				String tglJT[] = cheq.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);				
			}
		}
		if(dAmountGiro != 0)
		{
			Obj_EGIRO objGiro = new Obj_EGIRO();
			ArrayList<Obj_EGIRO> listCheq = new ArrayList<Obj_EGIRO>();
			listCheq = objGiro.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_EGIRO giro:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(giro.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Giro            : "+GblFunction.toCurrencyRp(giro.getUsedAmount()));
				
				strTemp = "No Giro - Bank  : "+giro.getCekNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Giro - Bank  : "+giro.getCekNo()+" # "+ObjBank.getKet());					
				}
						
				String tglJT[] = giro.getCekDueDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);
			
			}
		}
		
		if(dAmountTran != 0)
		{
			Obj_ETRANS objTrans = new Obj_ETRANS();
			ArrayList<Obj_ETRANS> listCheq = new ArrayList<Obj_ETRANS>();
			listCheq = objTrans.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
			
			for(Obj_ETRANS trans:listCheq)
			{
				Obj_EBANK ObjBank = new Obj_EBANK();
				ObjBank.getData(trans.getBANK_ASAL());
				
				GblVariabel.LstPrintDatamax.add("Transfer        : "+GblFunction.toCurrencyRp(trans.getUsedAmount()));
				
				strTemp = "No Trans - Bank : "+trans.getTransNo()+" # "+ObjBank.getKet();
				
				if(strTemp.length() > 48)
				{
					GblVariabel.LstPrintDatamax.add(strTemp.substring(0, 48));
					GblVariabel.LstPrintDatamax.add("                  "+strTemp.substring(48,strTemp.length()));					
				}
				else
				{
					GblVariabel.LstPrintDatamax.add("No Trans - Bank : "+trans.getTransNo()+" # "+ObjBank.getKet());					
				}
												
				String tglJT[] = trans.getTransDate().split("-");
				String strJT = tglJT[2]+"/"+tglJT[1]+"/"+tglJT[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : "+strJT);
							
			}
		}
		
		if(dCash > 0)
			GblVariabel.LstPrintDatamax.add("Tunai           : "+GblFunction.toCurrencyRp(dCash));
		
		GblVariabel.LstPrintDatamax.add("");
					
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
				
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");		

		String tgl[] = GblFunction.getDateTime1().split(" ");
		String Temp = tgl[0];
		String stemp[] = Temp.split("-");
		String tglprint = stemp[2]+"/"+stemp[1]+"/"+stemp[0];
		tglprint = tglprint +" "+tgl[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : "+tglprint);
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah jika dana sudah");
		GblVariabel.LstPrintDatamax.add("diterima/dicairkan.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		GblVariabel.LstPrintDatamax.add("\r\n");		
		
	}	
	
	
	
	/**
	 * Fills the spinner from LstMaterai, so positions match the PAY_MATERAI codes; a selection
	 * reruns sCalculate to move the stamp duty between the paid and remaining figures.
	 */
	private void FillSpinner()
	 {		
			ArrayAdapter adapter = new ArrayAdapter(this,
			android.R.layout.simple_spinner_item, LstMaterai);
			
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SpinnerMaterai.setAdapter(adapter);
			
			SpinnerMaterai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView,int position, long id) {
					
					sCalculate();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
													
				}
			});		 
		}
		
	/**
	 * Starts from the invoice's getRealInv and subtracts each linked cheque, then giro, then
	 * transfer in list order, writing the balance after each one onto that link row's AR_OUT.
	 * Example: 1,000,000 with a 300,000 cheque, 200,000 giro and 100,000 transfer stores 700,000,
	 * 500,000 and 400,000; sSave then subtracts 400,000 cash and stores AR_OUT 0.
	 */
	private void UpdateOutStanding()
	{
		
		dRealInv = 0;
		
		ObjPiutang = new Obj_EPIUTANG();
		ObjPiutang.getData(GblVariabel.strInvNo);
		
		// ObjPiutang is replaced by this fresh load, so callers see the stored invoice afterwards.
		dRealInv = ObjPiutang.getRealInv();
		
		ObjArCheq = new Obj_EARCHEQ();
		
		ArrayList		<Obj_EARCHEQ> lstArCheq = new ArrayList<Obj_EARCHEQ>();
		lstArCheq.clear();
		
		lstArCheq = ObjArCheq.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		for(Obj_EARCHEQ EArCheq:lstArCheq)
		{
			dRealInv = dRealInv - EArCheq.getUsedAmount();
			
			// Each row is matched by both its own number and the invoice, so a cheque spread over
			// several invoices keeps a separate balance for each one.
			String query = "UPDATE FARCHEQ SET  AR_OUT = '"+dRealInv+"' WHERE CEKNO = "+quoted(EArCheq.getCekNo())
					+ " AND INVNO = "+ quoted(EArCheq.getInvNo());
			ObjParam.updateParam(query);
		}
		
		ObjArGiro = new Obj_EARGIRO();
		
		ArrayList		<Obj_EARGIRO> lstArGiro = new ArrayList<Obj_EARGIRO>();
		lstArGiro.clear();
		
		lstArGiro = ObjArGiro.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		for(Obj_EARGIRO ArGiro:lstArGiro)
		{
			dRealInv = dRealInv - ArGiro.getUsedAmount();
						
			String query = "UPDATE FARGIRO SET  AR_OUT = '"+dRealInv+"' WHERE CEKNO = "+quoted(ArGiro.getCekNo())
					+ " AND INVNO = "+ quoted(ArGiro.getInvNo());
			
			ObjParam.updateParam(query);
		}
		
		ObjArTrans = new Obj_EARTRANS();
		
		ArrayList<Obj_EARTRANS> lstArTran = new ArrayList<Obj_EARTRANS>();
		lstArTran.clear();
		
		lstArTran = ObjArTrans.getDataList(GblVariabel.strCustNo, GblVariabel.strInvNo);
		
		for(Obj_EARTRANS ArTran:lstArTran)
		{
			dRealInv = dRealInv - ArTran.getUsedAmount();
			
			String query = "UPDATE FARTRANS SET  AR_OUT = '"+dRealInv+"' WHERE TRANSNO = "+quoted(ArTran.getTRANSNO())
					+ " AND INVNO = "+ quoted(ArTran.getInvNo());
			ObjParam.updateParam(query);
		}
		
		
	}
	
	/**
	 * Wraps a value in single quotes for the SQL strings and doubles any quote inside, so it's
	 * becomes 'it''s'; String.valueOf turns null into the word null, quoted.
	 */
	private static String quoted(String value)
	{
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	
	/**
	 * FillForm runs on every resume, so totals entered on the other payment screens show up on
	 * return. A term whose description is exactly "Cash" forces the cash box on and stops the user
	 * from clearing it; with no saved cash the box's handler runs as a tick would, so the cash
	 * field is filled and unlocked.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// FillForm runs before the term check, so chkCashHandler below sees freshly loaded totals,
		// ObjPiutang and ObjAR.
		FillForm();
		
		Obj_ECUSTMST custMst = new Obj_ECUSTMST();
		Obj_ETOP top = new Obj_ETOP();
		
		custMst.getData(GblVariabel.strCustNo);
		top.getData(custMst.getTerm());
		
		if(top.getKet().contentEquals("Cash"))
		{
			chkCash.setChecked(true);
			chkCash.setClickable(false);
			if(ObjAR.getCastAmount() == 0)
			{
				chkCashHandler(chkCash);
			}
		}
	}

	/**
	 * Change due is the money received minus cash, and minus stamp duty too when Customer is
	 * selected: money 100,000, cash 80,000 and stamp duty 6,000 give 14,000, or 20,000 for
	 * Distributor.
	 */
	public void btnCharge(View v)
	{
		try 
		{
			// Commas are removed before Double.parseDouble; any parse failure, such as an empty
			// field, shows 0 as the change.
			double dTot = Double.parseDouble(TxtCash.getText().toString().replaceAll(",", ""));
			double dMstrm = Double.parseDouble(TxtMoney.getText().toString().replace(",", ""));
			double dCash = Double.parseDouble(TxtMaterai.getText().toString().replaceAll(",", ""));

			String SpinnerStr = SpinnerMaterai.getSelectedItem().toString();
			
			if(SpinnerStr.equals("Customer"))
			{
				TxtCharge.setText(GblFunction.toCurrency1((dMstrm - (dTot + dCash))));
			}
			else
			{
				TxtCharge.setText(GblFunction.toCurrency1((dMstrm - dTot)));
			}	
			
			
		}
		catch(Exception e)
		{
			TxtCharge.setText("0");
		}
	}
	
	/**
	 * Request code 1 belongs to the printer screen opened by BtnPrint; on RESULT_OK, vBtnCek
	 * rereads the AR flag and locks cash when it is set.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		 switch(requestCode)
		  {
		  case 1: 
			  if(resultCode == Activity.RESULT_OK) {
				  vBtnCek();
			  }
		  		  break;
		  }
	}

}
