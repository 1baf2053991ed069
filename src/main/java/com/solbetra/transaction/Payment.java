/*
 * Records a payment against the invoice in GblVariabel.strInvNo, with customer, salesman and term
 * also read from GblVariabel statics. onCreate and onResume call FillForm, which makes sure an
 * Obj_EAR row exists and shows stored cash and materai beside the cheque, giro, transfer and cndn
 * totals linked to the invoice, so amounts added in MenuCustCardPayment appear on return. Text
 * watchers and the materai spinner rerun calculate or sCalculate to rewrite the paid and residual
 * boxes. BtnSave runs sSave, which writes amounts and AR_OUT values back and closes the screen.
 * BtnPrint fills GblVariabel.LstPrintDatamax with a receipt layout and opens the printer list,
 * whose OK result runs vBtnCek.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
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

public class Payment extends Activity {	
	EditText TxtCustNo,TxtMoney,TxtSaldo,TxtPay,TxtCash,TxtRemark,TxtMaterai,TxtPayment,TxtCharge,TxtResi;
	EditText TxtCheq,TxtGiro,TxtTransfer,TxtCndn;
	TextView TxtInvNo,TxtTerm;
	TextView tTotPay,tgiro,tcheq,trans,tpay,tretur;
	CheckBox chkCash,chkMaterai;
	ImageButton iBtnBack,iBtnCal,iBtnPay;
    /**
     * Becomes true when the stored Obj_EAR row has a non-empty flag; FillForm and vBtnCek then
     * lock the cash box against focus and clicks.
     */
    boolean bPrint;
	Spinner SpinnerMaterai;
    /**
     * The order carries meaning. sSave stores the selected position as PAY_MATERAI and FillForm
     * selects by it, so index 0 is Customer and 1 is Distributor. The calculation methods instead
     * compare the label text with "Customer", so renaming an entry changes the arithmetic.
     */
    String[] LstMaterai = { "Customer", "Distributor"};
    /**
     * The transfer and cndn totals are refreshed by every calculation method, while dMaterai is
     * set only by BtnPrint; all three feed the receipts.
     */
    double dAmountTran,dMaterai,dAmountCndn;
    /**
     * Billed value taken from ObjPiutang.getRealInv() in FillForm. The receipts without sales
     * lines print it as the invoice value and subtract the collected total from it to choose the
     * remaining and LUNAS lines.
     */
    double dNilaiInvoice = 0;
    /**
     * ObjPiutang is reloaded by FillForm, sSave and UpdateOutStanding. cal, BtnPay and sCalculate
     * (when cash is ticked) read its invoice amount, so FillForm must have run before them.
     */
    Obj_EPIUTANG ObjPiutang,ObjPiutangOri;
    Obj_EPARAM ObjParam = new Obj_EPARAM();
    Obj_EAR ObjAR;
    /**
     * FillForm, sCalculate, calculate and sSave recreate these helpers before summing. cal reuses
     * whatever instances are current, so it depends on an earlier FillForm or calculation having
     * set them.
     */
    Obj_EARCHEQ ObjArCheq;
    Obj_EARGIRO ObjArGiro;
    Obj_EARTRANS ObjArTrans;
    /**
     * dCash here is the saved cash amount, set by BtnPrint and sSave from the Obj_EAR row and read
     * by the print methods. sCalculate, calculate and cal each declare a local dCash from the cash
     * box that hides this field. dRealInv carries the running outstanding value from
     * UpdateOutStanding into sSave. dTotPaid is the stored paid total set by FillForm and sSave,
     * which BtnPay publishes.
     */
    double dCash,dRealInv = 0,dInvAomunt,dTotPaid,dAmountGiro,dAmountCheq;
    double dCashDisc;
    /**
     * stsView is 0 only before the first FillForm, which loads the remark and then sets it to 1,
     * so a later fill from onResume keeps what the user typed. sMateraiPay holds the spinner
     * position chosen at save time.
     */
    int stsView,sMateraiPay;
    /**
     * Set in onCreate before InitControl runs, because InitControl hides the non-cash inputs when
     * this is true.
     */
    boolean canvas = false;
    ListCustCards lstPrint = new ListCustCards();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		setContentView(R.layout.transaction_payment3);		
		setTitle("Payment");
		dAmountCndn = 0;
		bPrint = false;
		
		Obj_EJUAL_H oSales = new Obj_EJUAL_H();
		ObjPiutangOri = new Obj_EPIUTANG();
		ObjAR = new Obj_EAR();
		
		// Both loads are keyed by GblVariabel.strInvNo, and the Obj_EAR load also by strCustNo, so
		// the calling screen must set these before starting this activity.
		ObjPiutangOri = ObjPiutangOri.getData(GblVariabel.strInvNo);		
		ObjAR.getData(GblVariabel.strCustNo,GblVariabel.strInvNo);

		// If a sales document with this number exists, the invoice is marked as canvas, which
		// switches InitControl to cash-only input.
		if (oSales.isDocExist(GblVariabel.strInvNo))
			canvas =true;
				
		InitControl();		
		// The spinner adapter is installed before FillForm, which selects a position in it.
		// onResume follows onCreate and calls FillForm again, so on first display the form is
		// filled twice, the second time with stsView already 1.
		FillSpinner();
		stsView = 0;
		FillForm();
		
		Obj_EJUAL_H oSales1 = new Obj_EJUAL_H();
		
		// The same document check hides the pay button, so BtnPay cannot be used for these
		// invoices.
		if (oSales1.isDocExist(GblVariabel.strInvNo))
			iBtnPay.setVisibility(View.GONE);
	}
	/**
	 * Binds widgets by id and installs the listeners. It reads canvas and GblVariabel.cancelPay,
	 * so both must be set first. The four money watchers share one pattern: detach, strip
	 * separators, reformat with toCurrency1, move the cursor, reattach.
	 */
	private void InitControl(){
		SpinnerMaterai = (Spinner) findViewById(R.id.spinner1);
		iBtnCal = (ImageButton) findViewById(R.id.imageButton1);
		iBtnBack = (ImageButton) findViewById(R.id.ImageButton04);
		TxtCustNo = (EditText) findViewById(R.id.editText1);
		TxtSaldo = (EditText) findViewById(R.id.editText2);
		TxtPay = (EditText) findViewById(R.id.editText3);
		TxtCash = (EditText) findViewById(R.id.editText4);
		TxtRemark = (EditText) findViewById(R.id.editText7);
		TxtMaterai=(EditText) findViewById(R.id.EditText06);
		TxtCheq = (EditText) findViewById(R.id.txtQty3);
		TxtGiro = (EditText) findViewById(R.id.EditText02);
		TxtTransfer = (EditText) findViewById(R.id.EditText03);
		TxtCndn = (EditText) findViewById(R.id.EditText01);
		TxtMoney =(EditText) findViewById(R.id.editText5);
		TxtInvNo = (TextView) findViewById(R.id.txtInvNo);
		TxtTerm= (TextView) findViewById(R.id.txtTerm);
		chkCash = (CheckBox) findViewById(R.id.checkBox1);
		chkMaterai = (CheckBox) findViewById(R.id.CheckBox01);
		iBtnPay = (ImageButton) findViewById(R.id.ImageButton02);
		tTotPay = (TextView) findViewById(R.id.textView5);
		tgiro = (TextView) findViewById(R.id.TextView01);
		tcheq = (TextView) findViewById(R.id.TextView02);
		trans = (TextView) findViewById(R.id.TextView03);
		tretur = (TextView) findViewById(R.id.TextView05);
		tpay = (TextView) findViewById(R.id.textView1);
		TxtPayment =(EditText) findViewById(R.id.EditText04);
		TxtCharge =(EditText) findViewById(R.id.EditText05);
		TxtResi =(EditText) findViewById(R.id.editText6);
				
		// In cancel or canvas mode, the cheque, giro, transfer, cndn and payment inputs and the
		// calc button are hidden, leaving cash and materai. The hidden boxes still receive values
		// from FillForm and still count in the totals.
		if(GblVariabel.cancelPay==true || canvas==true){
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

		// Unticking writes "0" before disabling the box. That text change fires the materai
		// watcher, which calls sCalculate, so the totals drop the materai at once. Ticking only
		// enables the box and keeps its value.
		chkMaterai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	if (isChecked) {
            		TxtMaterai.setEnabled(true);
                } else {
					TxtMaterai.setText("0");
                	TxtMaterai.setEnabled(false);
                }            	
            }
        });
        TxtCash.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Remove listener
                TxtCash.removeTextChangedListener(this);

                // Commas and dots are both stripped, so the digits are read as one whole number.
                // For example, "12,5000" after a keystroke becomes 125000 and is written back
                // through toCurrency1.
                String strValue = TxtCash.getText().toString().trim().replace(",", "").replace(".", "");
                if (!strValue.equals("")) {
                    try {
                        int inilen, endlen;
                        inilen = TxtCash.getText().length();
                        int cursor = TxtCash.getSelectionStart();
                        // setText would fire this watcher again. Removing the listener above keeps
                        // it from recursing until it is re-added at the end.
                        TxtCash.setText(GblFunction.toCurrency1(Double.parseDouble(strValue)));
                        
                        try{
                        	// The cursor is placed at the end because the reformatted text can
                        	// differ in length from what was typed. A failure to set it is
                        	// ignored.
                        	TxtCash.setSelection(TxtCash.getText().length());
                        }catch(Exception e){
                        	
                        }                        
                    } catch (NumberFormatException nfe) {
                        // not a number: leave the text as typed
                    } finally{
                    	// calculate runs in finally, so the paid and residual boxes refresh even
                    	// when the digits do not parse. It does not run when the stripped text is
                    	// empty, since the whole block is skipped then.
                    	calculate();                    	
                    }
                    
                }

                // Re-add listener
                TxtCash.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        
        // Formats like the cash watcher, but the recalculation is sCalculate and sits outside the
        // non-empty check, so clearing the box also refreshes the totals.
        TxtMaterai.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Remove listener
                TxtMaterai.removeTextChangedListener(this);

                String strValue = TxtMaterai.getText().toString().trim().replace(",", "").replace(".", "");
                if (!strValue.equals("")) {
                    try {
                        int inilen, endlen;
                        inilen = TxtMaterai.getText().length();
                        int cursor = TxtMaterai.getSelectionStart();
                        TxtMaterai.setText(GblFunction.toCurrency1(Double.parseDouble(strValue)));
                        
                        try{
                        	TxtMaterai.setSelection(TxtMaterai.getText().length());
                        }catch(Exception e){
                        	
                        }

                    } catch (NumberFormatException nfe) {
                        // not a number: leave the text as typed
                    }
                    
                }

                // Re-add listener
                TxtMaterai.addTextChangedListener(this);
                // Runs after the listener is back. sCalculate writes only to TxtPay and TxtResi,
                // not to this box, so no recursion follows.
                sCalculate();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        
        // Formats the tendered money only. Nothing recalculates here, and the change box is filled
        // only when btnCharge is pressed.
        TxtMoney.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Remove listener
                TxtMoney.removeTextChangedListener(this);

                String strValue = TxtMoney.getText().toString().trim().replace(",", "").replace(".", "");
                if (!strValue.equals("")) {
                    try {
                        int inilen, endlen;
                        inilen = TxtMoney.getText().length();
                        int cursor = TxtMoney.getSelectionStart();
                        TxtMoney.setText(GblFunction.toCurrency1(Double.parseDouble(strValue)));
                        
                        try{
                        	TxtMoney.setSelection(TxtMoney.getText().length());
                        }catch(Exception e){
                        	
                        }                        
                    } catch (NumberFormatException nfe) {
                        // not a number: leave the text as typed
                    } 
                    
                }

                // Re-add listener
                TxtMoney.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        
        // Unlike the other watchers, this one keeps the cursor where the user was typing instead
        // of sending it to the end.
        TxtPayment.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Remove listener
            	TxtPayment.removeTextChangedListener(this);

                String strValue = TxtPayment.getText().toString().trim().replace(",", "").replace(".", "");
                if (!strValue.equals("")) {
                	try {
                		
                		int inilen, endlen;
                	    inilen = TxtPayment.getText().length();

                	    int cp = TxtPayment.getSelectionStart();                	  

                	  
                		TxtPayment.setText(GblFunction.toCurrency1(Double.parseDouble(strValue)));

                	    endlen = TxtPayment.getText().length();
                	    // The cursor moves by however many characters reformatting added or
                	    // removed. For example, with inilen 6, a cursor at 6 and a reformatted
                	    // length of 7, sel is 7, just after the same digit.
                	    int sel = (cp + (endlen - inilen));
                	    if (sel > 0 && sel <= TxtPayment.getText().length()) {
                	    	TxtPayment.setSelection(sel);
                	    } else {
                	    	// An out-of-range result, zero, negative or past the end, falls back
                	    	// to one before the last character.
                	    	TxtPayment.setSelection(TxtPayment.getText().length() - 1);
                	    }
                     
                    } catch (NumberFormatException nfe) {
                        // not a number: leave the text as typed
                    }         
                }

                // Re-add listener
                TxtPayment.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
	}
	/**
	 * Reloads the invoice state from storage and redraws the form; it is called from onCreate and
	 * on every onResume. It recreates ObjPiutang, ObjAR and the three instrument helpers, so later
	 * calls to cal and sSave see fresh objects.
	 */
	private void FillForm(){
		bPrint = false;

		ObjPiutang = new Obj_EPIUTANG();
		ObjAR = new Obj_EAR();	
		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();

		ObjPiutang.getData(GblVariabel.strInvNo);

		Obj_EJUAL_H oSales = new Obj_EJUAL_H();
        oSales.getData(GblVariabel.strInvNo);

        // gPayType is cleared first, so a value left by an earlier invoice does not survive when
        // this invoice has no sales header.
        GblVariabel.gPayType = "";
        if(oSales.getInvNo() != null && !oSales.getInvNo().equals("")){
        	GblVariabel.gPayType = oSales.getPayType();
        }

        // When no Obj_EAR row exists for the invoice, one is created with zero amounts, empty
        // numbers and the flag copied from ObjPiutang. This gives the reads below and updateData1
        // in sSave a row to work on.
        if (!ObjAR.isExist(GblVariabel.strInvNo)){
        	ObjAR.setInvNo(GblVariabel.strInvNo);
			ObjAR.setCustno(GblVariabel.strCustNo);
			ObjAR.setCastAmount((long)0);
			ObjAR.setCek1No("");
			ObjAR.setPay1Amount(0);
			ObjAR.setCek2No("");
			ObjAR.setPay2Amount(0);
			ObjAR.setFlag(ObjPiutang.getFlag());
			ObjAR.setRemark("");
			ObjAR.setSlsno(GblVariabel.strSlsNo);
			ObjAR.setCashDisc((long)0);
			ObjAR.setTrsNo("");
			ObjAR.setTrsAmt((long)0);
			ObjAR.setRtnNo("");
			ObjAR.setTrnAmt((long)0);
			ObjAR.setRtnSlsNo("");
			ObjAR.setNcdNo("");
			ObjAR.setNcdAmt((long)0);
			ObjAR.setMaterai((long)0);
			ObjAR.createData(ObjAR);
        }
        
        // Read back after the possible insert, so ObjAR holds the stored row rather than the one
        // built above.
        ObjAR = new Obj_EAR();
        ObjAR = ObjAR.getData(GblVariabel.strInvNo);
        
        Obj_ECNDN oCndn = new Obj_ECNDN();

        TxtInvNo.setText(GblVariabel.strInvNo);		
		TxtTerm.setText(ObjPiutang.getDueDate());
		
		// The remark is loaded only on the first fill (stsView 0), but a null stored remark clears
		// the box on any fill.
		if (ObjAR.getRemark() != null){
			if (stsView==0){				
				TxtRemark.setText(ObjAR.getRemark());
			}				
		}else{
			TxtRemark.setText("");
		}		
		
		TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		TxtSaldo.setText(GblFunction.toCurrency(ObjPiutang.getInvAmount()));
		
		dNilaiInvoice = ObjPiutang.getRealInv();
		
		Obj_EARCNDN oArCndn = new Obj_EARCNDN();
		
		// Totals of the amounts already used against this invoice, one per instrument type, keyed
		// by customer and invoice number.
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		
		dAmountCndn = oArCndn.getUsedAmountByCustNo2(GblVariabel.strCustNo,GblVariabel.strInvNo);
				
		dTotPaid = 0;

		// PAY_MATERAI 0 (Customer) counts materai in the paid total; other values leave it out.
		// For cash 100000, materai 6000, cheque 50000 and everything else zero, 0 gives 156000,
		// while 1 or 2 gives 150000.
		if (ObjAR.getPAY_MATERAI() == 0) {
			dTotPaid = ObjAR.getCastAmount() + ObjAR.getCashDisc() + ObjAR.getMaterai() + dAmountCheq + dAmountGiro + ObjAR.getTrsAmt() + ObjAR.getNcdAmt() + ObjAR.getTrnAmt() + dAmountTran + dAmountCndn;
		} else {
			dTotPaid = ObjAR.getCastAmount() + ObjAR.getCashDisc() + dAmountCheq + dAmountGiro + ObjAR.getTrsAmt() + ObjAR.getNcdAmt() + ObjAR.getTrnAmt() + dAmountTran + dAmountCndn;
		}
		
		TxtCheq.setText(GblFunction.toCurrency1(dAmountCheq));
		TxtGiro.setText(GblFunction.toCurrency1(dAmountGiro));
		TxtTransfer.setText(GblFunction.toCurrency1(dAmountTran));
		// TxtCash and TxtMaterai are set just after this, and their watchers run calculate and
		// sCalculate, which rewrite TxtPay from the box contents. dTotPaid keeps this stored total
		// for BtnPay.
		TxtPay.setText(GblFunction.toCurrency1(dTotPaid));
		TxtCndn.setText(GblFunction.toCurrency1(dAmountCndn));
		// Written as a plain long; the cash watcher then reformats it and recalculates.
		TxtCash.setText(Long.toString(ObjAR.getCastAmount()));
		TxtMaterai.setText(GblFunction.toCurrency1(ObjAR.getMaterai()));
				
		// FillForm ticks the cash box when stored cash is nonzero. With zero, the box is locked
		// against focus and clicks until chkCashHandler unlocks it.
		if (ObjAR.getCastAmount() !=0){
			chkCash.setChecked(true);
		}else{
			TxtCash.setFocusable(false);
			TxtCash.setClickable(false);

		}

		// Likewise, materai stays disabled unless a nonzero amount is stored or the user ticks its
		// box.
		if (ObjAR.getMaterai() != 0) {
			chkMaterai.setChecked(true);
		} else {
			TxtMaterai.setEnabled(false);
		}

		
		stsView = 1;
		

		
		Obj_EJUAL_H oSales1 = new Obj_EJUAL_H();		
		oSales1.getData(GblVariabel.strInvNo);
		
		// strDocNo mirrors the invoice number. sSave reads the sales header by it, and the cancel
		// dialog deletes rows by it.
		GblVariabel.strDocNo = GblVariabel.strInvNo;
		iBtnPay.setEnabled(true);
		
		// For an invoice whose sales header has an order number and whose customer term is Z001,
		// the calc button is disabled and cash is locked and filled with the sales header's
		// invoice amount.
		if (oSales1.getOrderNo() != null && !oSales1.getOrderNo().equals("")){
			if(GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001")){
				iBtnCal.setEnabled(false);
				
				if (!GblVariabel.gTermCust.contentEquals("Z001")){
					TxtCash.setFocusable(true);
					TxtCash.setFocusableInTouchMode(true);
				} else {
					TxtCash.setFocusable(false);
				}
				TxtCash.setClickable(false);
				
				// The (int) cast drops any fraction, so 150000.75 becomes "150000" before the cash
				// watcher formats it.
				String ss = Integer.toString((int)oSales1.getInvAmount());
				TxtCash.setText(ss);
			}
		}

		// A non-empty flag on the stored row sets bPrint, which locks the cash box below.
		if (ObjAR.getFlag() != null && !ObjAR.getFlag().equals("")){
			bPrint = true;		
		}
		
		// Positions 0 and 1 are restored directly. Any other value, including the 2 that sSave
		// stores when materai is "0", shows Customer.
		if (ObjAR.getPAY_MATERAI() == 0){
			SpinnerMaterai.setSelection(ObjAR.getPAY_MATERAI());
		} else if (ObjAR.getPAY_MATERAI() == 1){
			SpinnerMaterai.setSelection(ObjAR.getPAY_MATERAI());
		} else {
			SpinnerMaterai.setSelection(0);
		}
		
		if (bPrint){
			TxtCash.setFocusable(false);
			TxtCash.setClickable(false);
		}
	}
	
	/**
	 * Layout click handler. onKeyDown swallows the hardware back key, so backing out goes through
	 * this confirmation dialog.
	 */
	public void BtnBack(View v){		
		showConfirmDialog();
	}

	/**
	 * Yes removes this invoice's payment records and closes the screen; No just dismisses the
	 * dialog.
	 */
	private void showConfirmDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setIcon(R.drawable.user_info);
	    builder.setTitle(("Konfirmasi"));
	    builder.setMessage("Batalkan Pembayaran?");
	    
	    

	    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {

	    	@Override
		    public void onClick(DialogInterface dialog, int which) {
	    		Obj_EPARAM ObjParam = new Obj_EPARAM();

		    	Obj_EJUAL_H oSales1 = new Obj_EJUAL_H();		
				oSales1.getData(GblVariabel.strInvNo);
				
				// The FPIUTANG row is deleted only when cancelPay is set and the sales header has
				// an order number.
				if(GblVariabel.cancelPay==true && oSales1.getOrderNo()!=null &&  !oSales1.getOrderNo().equals("")){
		    		ObjParam.updateParam("DELETE FROM FPIUTANG WHERE INVNO = " + sqlLiteral(GblVariabel.strDocNo));
		    	}

		    	
		    	// finish only schedules the close. The statements after it still run in this click
		    	// handler, so the deletes below are carried out.
		    	finish();
		        
		    	
		    	// Every value goes through sqlLiteral, which quotes it for the raw SQL passed to
		    	// updateParam.
		    	ObjParam.updateParam("DELETE FROM FAR WHERE INVNO = " + sqlLiteral(GblVariabel.strDocNo));
		    	
		    	Obj_EARCHEQ ObjArCheq = new Obj_EARCHEQ();
		    	
		    	// The cheque, giro and transfer numbers are looked up before the FARCHEQ, FARGIRO
		    	// and FARTRANS rows for the invoice are deleted below. One number per kind is
		    	// read, and a null number skips its delete.
		    	ObjArCheq.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
		    	
		    	if(ObjArCheq.getCekNo() != null)
		    		ObjParam.updateParam("DELETE FROM FCHEQ WHERE CEKNO = " + sqlLiteral(ObjArCheq.getCekNo()));
		    	
		    	Obj_EARGIRO ObjArGiro = new Obj_EARGIRO();
		    	
		    	ObjArGiro.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
		    	
		    	if(ObjArGiro.getCekNo() != null)
		    		ObjParam.updateParam("DELETE FROM FGIRO WHERE CEKNO = " + sqlLiteral(ObjArGiro.getCekNo()));
		    	
		    	Obj_EARTRANS ObjArTrans = new Obj_EARTRANS();
		    	
		    	ObjArTrans.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
		    	
		    	if(ObjArTrans.getTRANSNO() != null)
		    		ObjParam.updateParam("DELETE FROM FTRANS WHERE TRANSNO = " + sqlLiteral(ObjArTrans.getTRANSNO()));
		    	
		    	ObjParam.updateParam("DELETE FROM FARCHEQ WHERE INVNO = " + sqlLiteral(GblVariabel.strDocNo));
		    	ObjParam.updateParam("DELETE FROM FARGIRO WHERE INVNO = " + sqlLiteral(GblVariabel.strDocNo));
		        ObjParam.updateParam("DELETE FROM FARTRANS WHERE INVNO = " + sqlLiteral(GblVariabel.strDocNo));
		        ObjParam.updateParam("DELETE FROM FARCNDN WHERE INVNO = " + sqlLiteral(GblVariabel.strDocNo));
		        
		        // When the FPIUTANG row is kept, its paid amount is reset to 0 to match the
		        // removed payment rows.
		        ObjParam.updateParam("UPDATE FPIUTANG SET AMOUNTPAID = 0 WHERE INVNO = " + sqlLiteral(GblVariabel.strDocNo));
		       
		    }
	
	    });
	    builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {

	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        }

	    });

	    builder.show();
	}
	
	/**
	 * Click handler for the cash checkbox; onResume also calls it for Cash-term customers with no
	 * saved cash.
	 */
	public void chkCashHandler(View v) {
		if (chkCash.isChecked()) {
	    	// sCalculate also refreshes the instrument totals. The fill below then triggers
	    	// calculate through the cash watcher, so the boxes end up matching the new cash.
	    	sCalculate();  	
	        
			ObjArCheq = new Obj_EARCHEQ();
			ObjArGiro = new Obj_EARGIRO();
			ObjArTrans = new Obj_EARTRANS();
			
			Obj_EARCNDN oArCndn = new Obj_EARCNDN();
			
			dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			dAmountCndn = oArCndn.getUsedAmountByCustNo2(GblVariabel.strCustNo,GblVariabel.strInvNo);
			
			double trantot =
					(dAmountCheq+dAmountGiro+dAmountTran+dAmountCndn);
	        
			if(chkCash.isChecked())
			{
	        	// Cash defaults to the remaining invoice amount, truncated to a whole number. An
	        	// invoice of 500000 with cheque 200000, transfer 50000 and no giro or cndn gives
	        	// 250000.
	        	long cash = (long) (ObjPiutang.getInvAmount()-trantot);	         	 
	        	 TxtCash.setText(Long.toString(cash));        	
	        }	        
	        
        	// Term Z001 keeps the filled cash read-only; other terms may edit it.
        	if (!GblVariabel.gTermCust.contentEquals("Z001")){
				TxtCash.setFocusable(true);
				TxtCash.setFocusableInTouchMode(true);
				TxtCash.setClickable(true);
			} else {
				TxtCash.setFocusable(false);
				TxtCash.setClickable(false);
			}

	    }
    	else
    	{    		
    		TxtCash.setFocusable(false);
    		TxtCash.setClickable(false);    		
    		// Zeroing the box fires the cash watcher, which recalculates the totals without cash.
    		TxtCash.setText(GblFunction.toCurrency1(0.0));	        
	    }
	    
	}
	
	
	/**
	 * Runs after a successful print. It reloads the Obj_EAR row, sets bPrint when the flag is
	 * non-empty and then locks the cash box. It returns true when bPrint is set, or when the sales
	 * header has an order number and pay type "0".
	 */
	boolean vBtnCek() {
		ObjAR = new Obj_EAR();
		ObjAR.getData(GblVariabel.strInvNo);

		Obj_EJUAL_H oSales = new Obj_EJUAL_H();		
		oSales.getData(GblVariabel.strInvNo);
		
		// Also resets strDocNo to the invoice number and re-enables the pay button.
		GblVariabel.strDocNo = GblVariabel.strInvNo;
		iBtnPay.setEnabled(true);
		
		boolean sts = false;
		
		if (oSales.getOrderNo() != null && !oSales.getOrderNo().equals("") && oSales.getPayType() != null && oSales.getPayType().equals("0"))
			sts = true;
		
		if (ObjAR.getFlag() != null && !ObjAR.getFlag().equals("")){
			bPrint = true;		
		}							
			
		if (bPrint){
			if (!GblVariabel.gTermCust.contentEquals("Z001")){
				TxtCash.setFocusable(false);
			} else {
				TxtCash.setFocusable(false);
			}
			TxtCash.setClickable(false);
			sts = true;
		} 
		
		return sts;
	}
	
	/**
	 * Builds the receipt into GblVariabel.LstPrintDatamax, which the printer list activity started
	 * below reads. The list is replaced first so earlier lines are not printed again.
	 */
	public void BtnPrint(View v){
		lstPrint = new ListCustCards();
	    GblVariabel.LstPrintDatamax = new ArrayList<String>();
		
	    ObjAR = new Obj_EAR();	
		ObjAR = ObjAR.getData(GblVariabel.strInvNo);

		// dCash and dMaterai come from the saved row. dAmountCheq, dAmountGiro and dAmountTran
		// keep the values from the last FillForm or calculation. The print methods read all of
		// these fields.
		dCash = ObjAR.getCastAmount();
	    
		Obj_EJUAL_H oSales = new Obj_EJUAL_H();		
		oSales.getData(GblVariabel.strInvNo);

		dMaterai = ObjAR.getMaterai();

	    // A non-empty flag means the invoice was already saved, so a copy layout is printed. An
	    // order number on the sales header selects the layouts that include sales lines.
	    if (ObjAR.getFlag() != null && !ObjAR.getFlag().equals("")) {
	    	GblVariabel.gStatusPrintFrom = "";
	    	if (oSales.getOrderNo() != null && !oSales.getOrderNo().equals("")) 
	    		printTextWithSalesReprint();
			else 
				printTextReprint();
	    } else {
	    	GblVariabel.gStatusPrintFrom = "";

	    	if (oSales.getOrderNo() != null && !oSales.getOrderNo().equals("")) 
				printTextWithSales();	    		
			else 
				printText();
	    }
	    
	    Intent i = new Intent();
		i.setClass(getBaseContext(), ListPrinterDatamax.class);
		// Request code 1 is matched in onActivityResult.
		startActivityForResult(i,1);
		  
	}

	/**
	 * Manual refresh for the calc button, which InitControl hides in cancel and canvas modes.
	 */
	public void BtnCalculate(View v){
		sCalculate();		
	}
	
	/**
	 * Rebuilds the paid and residual boxes from the four instrument totals and the text of the
	 * cash, saldo and materai boxes. With saldo 500000, cash 300000, cheque 100000 and materai
	 * 6000, Customer shows paid 406000 and residual 100000, while Distributor shows paid 400000
	 * and residual 94000.
	 */
	void sCalculate(){
		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();
		
		Obj_EARCNDN oArCndn = new Obj_EARCNDN();
		
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountCndn = oArCndn.getUsedAmountByCustNo2(GblVariabel.strCustNo,GblVariabel.strInvNo);
		
		double trantot =
				(dAmountCheq+dAmountGiro+dAmountTran+dAmountCndn);
		
		double invamt = 0;
	    if (chkCash.isChecked()) {       
	      invamt = ObjPiutang.getInvAmount();
	    } 
	    	
	    // Parsed from the formatted text on screen, so the result reflects what the user sees, not
	    // what is saved.
	    double dCash = GblFunction.currencyToDouble(TxtCash.getText().toString().trim());
	    double dSaldo = GblFunction.currencyToDouble(TxtSaldo.getText().toString().trim());
	    double dMateraiIn = GblFunction.currencyToDouble(TxtMaterai.getText().toString().trim());

		double dTotPaid = (dCash + trantot);

		if (SpinnerMaterai.getSelectedItem().toString().equals("Customer")) {
			TxtPay.setText(GblFunction.toCurrency1(dTotPaid+dMateraiIn));
			TxtResi.setText(GblFunction.toCurrency1(dSaldo-dTotPaid));
    	} else {
        	TxtPay.setText(GblFunction.toCurrency1(dTotPaid));
			TxtResi.setText(GblFunction.toCurrency1(dSaldo-dTotPaid-dMateraiIn));
    	}
	}
	
	/**
	 * Same arithmetic as sCalculate; the cash watcher calls this one.
	 */
	void calculate() {

		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();

		Obj_EARCNDN oArCndn = new Obj_EARCNDN();

		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo, GblVariabel.strInvNo);
		dAmountCndn = oArCndn.getUsedAmountByCustNo2(GblVariabel.strCustNo, GblVariabel.strInvNo);

		double trantot = (dAmountCheq + dAmountGiro + dAmountTran + dAmountCndn);

		double dCash = GblFunction.currencyToDouble(TxtCash.getText().toString().trim());
		double dSaldo = GblFunction.currencyToDouble(TxtSaldo.getText().toString().trim());
		double dMateraiIn = GblFunction.currencyToDouble(TxtMaterai.getText().toString().trim());

		double dTotPaid = (dCash + trantot);
			
		if (SpinnerMaterai.getSelectedItem().toString().equals("Customer")) {
			TxtPay.setText(GblFunction.toCurrency1(dTotPaid+dMateraiIn));
			TxtResi.setText(GblFunction.toCurrency1(dSaldo-dTotPaid));
    	} else {
        	TxtPay.setText(GblFunction.toCurrency1(dTotPaid));
			TxtResi.setText(GblFunction.toCurrency1(dSaldo-dTotPaid-dMateraiIn));
    	}
	}
	
	/**
	 * Remaining invoice amount after cash and the instrument totals, truncated to long; materai is
	 * not part of it. Invoice 500000, cash 250000 and cheque 200000 give 50000. It uses the helper
	 * objects left by the last FillForm or calculation.
	 */
	private long cal(){
		Obj_EARCNDN oArCndn = new Obj_EARCNDN();
		
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountCndn = oArCndn.getUsedAmountByCustNo2(GblVariabel.strCustNo,GblVariabel.strInvNo);
		
		double trantot =
				(dAmountCheq+dAmountGiro+dAmountTran+dAmountCndn);
		
		double dCash = GblFunction.currencyToDouble(TxtCash.getText().toString().trim());

		return (long) (ObjPiutang.getInvAmount()-(dCash+trantot));
	}
	
	/**
	 * Publishes the current figures through GblVariabel for MenuCustCardPayment: pay is the stored
	 * total from the last FillForm or sSave, amount is the invoice amount, amountpaid is 0 and
	 * tempPay is the remainder from cal. Amounts added on that screen appear here on return
	 * because onResume reruns FillForm.
	 */
	public void BtnPay(View v){
			TxtCash.getText().toString().trim();
			
			GblVariabel.pay=dTotPaid;
			GblVariabel.amount=ObjPiutang.getInvAmount();
			GblVariabel.amountpaid=0;
			GblVariabel.tempPay = cal();
			
			Intent i = new Intent();
			i.setClass(getBaseContext(), MenuCustCardPayment.class);
			startActivity(i);
	}

	/**
	 * Commas are removed before parsing. A negative amount such as "-5,000" becomes -5000 and
	 * shows the warning. Text that does not parse as an integer leaves ii at 0 and goes on to
	 * sSave.
	 */
	public void BtnSave(View v){		
		int ii = 0;
		try {
			ii = Integer.parseInt(TxtCash.getText().toString().replace(",", ""));
		} catch (Exception e) { }
		
		if (ii >= 0) {
			sSave();
		} else {
			GblFunction.showDialog(v, "Warning", "Invalid Payment", R.drawable.alert);
		}
	}
	
	/**
	 * Sets gStsExitOrder and closes the screen without saving.
	 */
	public void BtnExit(View v){
		ObjAR = new Obj_EAR();
		ObjAR = ObjAR.getData(GblVariabel.strInvNo);
		GblVariabel.gStsExitOrder = true;
		finish();
	}
	
	/**
	 * Confirms moving to MenuCustCardPayment with cash set to zero. Writing "0" to the cash box
	 * fires its watcher, which recalculates before the next screen opens.
	 */
	public void showDialog(){		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setIcon(R.drawable.invoice);
	    builder.setTitle(("Others Payment")); 
	    
	    builder.setMessage("Input others payment? value cash is 0"); 
	    
	    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {
	        	TxtCash.setText("0");
	        	
	        	Intent i = new Intent();
				i.setClass(getBaseContext(), MenuCustCardPayment.class);
	    		startActivity(i);	        	
	        }

	    });
	    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {
	        }

	    });

	    builder.show();
	}
	
	/**
	 * Saves the payment. It reloads the invoice and instrument totals, applies the term checks,
	 * then writes the paid amount and the Obj_EAR row. Next it recomputes AR_OUT for the linked
	 * instrument rows and the invoice, and closes. When a check fails, it returns early and writes
	 * nothing.
	 */
	private void sSave(){
		ObjPiutang = new Obj_EPIUTANG();
		ObjAR = new Obj_EAR();	
		ObjArCheq = new Obj_EARCHEQ();
		ObjArGiro = new Obj_EARGIRO();
		ObjArTrans = new Obj_EARTRANS();
		
		Obj_EARCNDN oArCndn = new Obj_EARCNDN();
		
		ObjPiutang.getData(GblVariabel.strInvNo);		
		ObjAR = ObjAR.getData(GblVariabel.strInvNo);
		
		dAmountCheq = ObjArCheq.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountGiro = ObjArGiro.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountTran = ObjArTrans.getDataListTotUseAmountByInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
		dAmountCndn = oArCndn.getUsedAmountByCustNo2(GblVariabel.strCustNo,GblVariabel.strInvNo);
		
		String strcash,strmaterai;
		strcash = TxtCash.getText().toString().trim();
		
		// An empty materai box counts as "0", which also makes PAY_MATERAI 2 below.
		if (TxtMaterai.getText().toString().trim().contentEquals("")) {
			strmaterai = "0";
		} else {
			strmaterai = TxtMaterai.getText().toString().trim();			
		}
		
		// Stored paid total: cash and materai from the boxes, the four instrument totals, and the
		// trs, ncd and trn amounts from the stored row. Unlike the on-screen figures, materai
		// counts here whichever side pays it.
		dTotPaid = GblFunction.currencyToDouble(strcash)+
					GblFunction.currencyToDouble("0") +
					GblFunction.currencyToDouble(strmaterai) +
					dAmountCheq + 
					dAmountGiro + 
					ObjAR.getTrsAmt() +
					ObjAR.getNcdAmt() +
					ObjAR.getTrnAmt() + 
					dAmountTran + 
					dAmountCndn;
		
		Obj_EJUAL_H oSales = new Obj_EJUAL_H();			
        oSales.getData(GblVariabel.strDocNo);
        
        double dTrantot = dAmountCheq+ dAmountGiro + dAmountTran + dAmountCndn;
		    
		double dCashIn = GblFunction.currencyToDouble(TxtCash.getText().toString().trim());
		double dSaldo = GblFunction.currencyToDouble(TxtSaldo.getText().toString().trim());
		double dMateraiIn = GblFunction.currencyToDouble(TxtMaterai.getText().toString().trim());
			
		// dPaid and dResi follow the same Customer or Distributor rule as sCalculate and are used
		// only in the saved message.
		double dPaid = 0;
		double dResi = 0;
		
		if (SpinnerMaterai.getSelectedItem().toString().equals("Customer")) {
			dPaid = dCashIn + dTrantot + dMateraiIn;
			dResi = dSaldo-(dCashIn+dTrantot);
    	} else {
    		dPaid = dCashIn + dTrantot;
			dResi = dSaldo-(dCashIn+dTrantot)-dMateraiIn;
    	}
				
		String msg = "Invoice Amount :" + ObjPiutang.getInvAmount() + " \nAmount Paid :" + dPaid + " \nResidual : " + dResi;

		ObjAR.setCashDisc((long)GblFunction.currencyToDouble("0"));
		ObjAR.setCastAmount((long)GblFunction.currencyToDouble(strcash));
		ObjAR.setMaterai((long)GblFunction.currencyToDouble(strmaterai));

		EditTextHelper txtEngine = new EditTextHelper();

		ObjAR.setRemark(txtEngine.removeSymbols(TxtRemark));

		sMateraiPay = SpinnerMaterai.getSelectedItemPosition();
		
		// Materai text of exactly "0" stores PAY_MATERAI 2; otherwise the spinner position (0
		// Customer, 1 Distributor) is stored.
		if(strmaterai.contentEquals("0")) {
			ObjAR.setPAY_MATERAI(2);
		} else {
			ObjAR.setPAY_MATERAI(sMateraiPay);
		}
		
		Obj_EJUAL_H oSales1 = new Obj_EJUAL_H();			

		// For terms Z001, Z111 and Z112, a sale with an order number needs some payment: a total
		// under 1 blocks the save.
		if(GblVariabel.gTermCust != null && (GblVariabel.gTermCust.equals("Z001") || GblVariabel.gTermCust.equals("Z111") || GblVariabel.gTermCust.equals("Z112"))) {
			oSales1.getData(GblVariabel.strInvNo);

			if (oSales1.getOrderNo() != null && !oSales1.getOrderNo().equals(""))
				if (dTotPaid < 1) {
					Toast.makeText(getBaseContext(), "Tidak bisa simpan sebelum melakukan pembayaran", Toast.LENGTH_SHORT).show();
					return;
				}
		} else {
			// For other terms, a Customer-side save on an order is blocked when the unpaid part
			// exceeds the credit limit. Invoice 1000000, paid 200000 and limit 500000 leave 800000
			// unpaid, which stops the save.
			double dDiff = ObjPiutang.getInvAmount() - dTotPaid;
			oSales1.getData(GblVariabel.strInvNo);

			if (SpinnerMaterai.getSelectedItem().toString().equals("Customer")) {
				if (oSales1.getOrderNo() != null && !oSales1.getOrderNo().equals("")) {
					if (dDiff > GblVariabel.glCLimit) {
						Toast.makeText(getBaseContext(), "Tidak bisa simpan, melebihi credit limit", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
		}
		
		// These writes happen only after the checks pass. The row must be saved before it is read
		// back below, so that dCash holds the new cash.
		ObjPiutang.updateAmountPaid(dTotPaid, GblVariabel.strInvNo);	
		ObjAR.updateData1(ObjAR);
		
		if(GblVariabel.gTermCust != null && (GblVariabel.gTermCust.equals("Z001") || GblVariabel.gTermCust.equals("Z111") || GblVariabel.gTermCust.equals("Z112"))) {

			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			ObjAR = new Obj_EAR();	
			ObjAR = ObjAR.getData(GblVariabel.strInvNo);

			dCash = ObjAR.getCastAmount();

			// UpdateOutStanding resets dRealInv and subtracts each instrument; cash is subtracted
			// after it, and the result becomes the invoice row's AR_OUT. A real invoice of 500000
			// with cheque 200000, transfer 50000 and cash 250000 leaves 0.
			UpdateOutStanding();
			dRealInv = dRealInv-dCash;
			
			String sql1 = "UPDATE FAR SET  AR_OUT = " + sqlLiteral(dRealInv) + " WHERE INVNO = " + sqlLiteral(GblVariabel.strInvNo);
			ObjParam.updateParam(sql1);
			
			Obj_EJUAL_H oSales2 = new Obj_EJUAL_H();			
			oSales2.getData(GblVariabel.strInvNo);
			
			// A pay type "1" sale whose cash equals the header's invoice amount is passed to
			// updatePayTypeKredit.
			if (oSales2.getPayType() != null && oSales2.getPayType().contentEquals("1")){
				if (GblFunction.currencyToDouble(strcash) == oSales2.getInvAmount()){					
					oSales2.updatePayTypeKredit(GblVariabel.strInvNo);
				}
			}
		} else {
			// Only terms other than Z001, Z111 and Z112 show the saved message with invoice, paid
			// and residual figures; the remaining steps match the branch above.
			Toast.makeText(getBaseContext(), "Data has been saved \n" + msg, Toast.LENGTH_SHORT).show();

			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			ObjAR = new Obj_EAR();	
			ObjAR = ObjAR.getData(GblVariabel.strInvNo);

			dCash = ObjAR.getCastAmount();

			UpdateOutStanding();
			dRealInv = dRealInv-dCash;
			
			String sql1 = "UPDATE FAR SET  AR_OUT = " + sqlLiteral(dRealInv) + " WHERE INVNO = " + sqlLiteral(GblVariabel.strInvNo);
			ObjParam.updateParam(sql1);
			
			Obj_EJUAL_H oSales2 = new Obj_EJUAL_H();			
			oSales2.getData(GblVariabel.strInvNo);
			
			if (oSales2.getPayType() != null && oSales2.getPayType().contentEquals("1")){
				if (GblFunction.currencyToDouble(strcash) == oSales2.getInvAmount()){					
					oSales2.updatePayTypeKredit(GblVariabel.strInvNo);
				}
			}
		}
				
		Toast.makeText(this, "Pembayaran berhasil", Toast.LENGTH_SHORT).show();
		// The flag below is still set, since finish does not stop the method.
		finish();
		GblVariabel.gStsExitOrder = true;
	}
	
	/**
	 * Asks whether to send the order. Yes calls updateCustCardStsKirimBackGround, ignoring any
	 * exception, then closes and sets gStsExitOrder; No only closes.
	 */
	private void showDialog1(){		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setIcon(R.drawable.invoice);
	    builder.setTitle(("Konfirmasi")); 
	    
	    builder.setMessage("Kirim OrderNo: " + GblVariabel.strInvNo + " ?"); 
	    
	    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {	        		        			
				try {
					Obj_ECUSTCARD oCex = new Obj_ECUSTCARD();		
					oCex.updateCustCardStsKirimBackGround(GblVariabel.strInvNo);
				} catch (Exception e) { }
				
				Toast.makeText(Payment.this, "Pembayaran berhasil", Toast.LENGTH_SHORT).show();
				finish();
				GblVariabel.gStsExitOrder = true;
	        }

	    });
	    builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {
	        	finish();
	        }

	    });

	    builder.show();
	}
	
	/**
	 * Receipt without sales lines for a first print: distributor header, invoice and customer
	 * block, one entry per payment kind, then totals, signature space and print time. Rules and
	 * wraps are sized for 48 characters.
	 */
	private void printText(){		
		lstPrint = new ListCustCards();
		
		GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		
		lstPrint.setJekel("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("CONTOH NIAGA" );
			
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
		GblVariabel.LstPrintDatamax.add("Inv No     : " + GblVariabel.strInvNo);
		
		lstPrint = new ListCustCards();
		// strTgltrans must have three hyphen-separated parts. They are printed in reverse order
		// with slashes, so year-month-day becomes day/month/year; fewer parts throw
		// ArrayIndexOutOfBoundsException.
		String[] dattime = GblVariabel.strTgltrans.split("-");
		String dajt = dattime[2] + "/" + dattime[1] + "/" + dattime[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + dajt);

		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		
		// Address and phone lines appear only when the customer record has them.
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals("")){		
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		}
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals("")){
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		}
		if (oCust.getPhone() != null && !oCust.getPhone().equals("")){
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());
		}
		
		lstPrint = new ListCustCards();		
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("Keterangan");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
				
		if (dCash != 0 && dCash != 0) {
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Tunai            : " + GblFunction.toCurrencyRp(dCash));
		}
		
		if (dCashDisc != 0) {
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Lain-lain        : " + GblFunction.toCurrencyRp(dCashDisc));
		}
		
		if (dMaterai != 0) {
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Materai          : " + GblFunction.toCurrencyRp(dMaterai));
		}
		
		// One entry per cheque row for the invoice: the amount with the issuing bank, the
		// receiving bank with the cheque number, then the due date.
		if (dAmountCheq != 0){
			Obj_ECHEQ oCheq = new Obj_ECHEQ();			
			ArrayList<Obj_ECHEQ> lstCheq = new ArrayList<Obj_ECHEQ>();
			lstCheq = oCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ECHEQ h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				
				lstPrint = new ListCustCards();

				
				String a = "Cheq             : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount());
				
				// lines longer than 48 characters wrap onto an indented second line
				if(a.length()>48) {
					// Only one split is made. A 60-character line prints its first 48 characters,
					// then 19 spaces plus the last 12.
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Cheq             : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				}

				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankName());

				lstPrint = new ListCustCards();

				a = "Bank             : " + oBankB.getKet() + " # " + h.getCekNo();
				
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Bank        : " + oBankB.getKet() + " # " + h.getCekNo());
				}
				
				// Due dates go through the same part reversal as the transaction date.
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + dateres);
			}			
		}
		// Giro rows print in the same three-part pattern as cheques.
		if (dAmountGiro != 0){
			Obj_EGIRO oCheq = new Obj_EGIRO();			
			ArrayList<Obj_EGIRO> lstCheq = new ArrayList<Obj_EGIRO>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_EGIRO h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				lstPrint = new ListCustCards();

				String a = "Giro             : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount());
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Giro \t\t: " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				}
				
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankName());
				
				lstPrint = new ListCustCards();
				
				
				a = "Bank             : " + oBankB.getKet() + " # " + h.getCekNo();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Bank \t\t: " + oBankB.getKet() + " # " + h.getCekNo());
				}
				
				
				lstPrint = new ListCustCards();
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + dateres);
			}			
		}
		// Transfer rows use the transfer number and transfer date in place of cheque number and
		// due date.
		if (dAmountTran != 0){
			Obj_ETRANS oCheq = new Obj_ETRANS();			
			ArrayList<Obj_ETRANS> lstCheq = new ArrayList<Obj_ETRANS>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ETRANS h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				 
				lstPrint = new ListCustCards();

				String a =  "Transfer         : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount());
				 
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Transfer         : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				}

				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankNM());

				lstPrint = new ListCustCards();

				a = "Bank             : " + oBankB.getKet() + " # " + h.getTransNo();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Bank \t\t: " + oBankB.getKet() + " # " + h.getTransNo());
				}
				
				lstPrint = new ListCustCards();
				String[] date = h.getTransDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + dateres);
			}			
		}
		
		// Collected total for the receipt: cash, other, materai and the cheque, giro and transfer
		// totals; cndn is not included.
		double dTotPaid = dCash+dCashDisc+dMaterai+dAmountCheq+dAmountGiro+dAmountTran;
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("\t\t  Nilai Tagihan : " + GblFunction.toCurrencyRp(dNilaiInvoice));
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("\t\t  Tertagih      : " + GblFunction.toCurrencyRp(dTotPaid));
		
		// With invoice 500000 and collected 499999.5, the difference is 0.5, so both the remaining
		// line and LUNAS print; a difference of 0 prints only LUNAS.
		if (dNilaiInvoice - dTotPaid > 0) {
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("\t\t  Sisa Tagihan  : " + GblFunction.toCurrencyRp(dNilaiInvoice-dTotPaid));
		}
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		lstPrint = new ListCustCards();
		GblVariabel.LstPrintDatamax.add("");
		
		if (dNilaiInvoice - dTotPaid < 1 ) {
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
		// getDateTime1 must return a date and a time separated by a space, with a hyphenated date;
		// the date part is reversed like the transaction date.
		String dtime = GblFunction.getDateTime1();
		String[] dtimes = dtime.split(" ");
		String d = dtimes[0];
		String[] ddates = d.split("-");
		String dddate = ddates[2] + "/" + ddates[1] + "/" + ddates[0];
		dddate = dddate + " " + dtimes[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + dddate);
		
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
	 * Test layout with the same sections as printText, but with a TEST mark, raw date strings and
	 * a wider rule. The cheque total appears twice: once as a summary with the bank account code,
	 * once in detail.
	 */
	private void printTextTest(){		
		
		GblVariabel.LstPrintDatamax.add("                                                 **TEST**");
		GblVariabel.LstPrintDatamax.add("CONTOH NIAGA" );
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                    BUKTI PENAGIHAN                     ");
		GblVariabel.LstPrintDatamax.add("=========================================================");
		GblVariabel.LstPrintDatamax.add("Inv No     : " + GblVariabel.strInvNo);
		
		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		
		GblVariabel.LstPrintDatamax.add("Date       : " + GblVariabel.strTgltrans);
		
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);		
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))		
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());
		
	        
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("Keterangan");
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");		
		
		if (dCash != 0 && dCash != 0) 
			GblVariabel.LstPrintDatamax.add("Tunai    " + GblFunction.toCurrencyRp(dCash));
				
		if (dCashDisc != 0)
			GblVariabel.LstPrintDatamax.add("Lain-Lain" + GblFunction.toCurrencyRp(dCashDisc));
		
		if (dMaterai != 0)
			GblVariabel.LstPrintDatamax.add("Materai  " + GblFunction.toCurrencyRp(dMaterai));
		
		if (dAmountCheq != 0){
			GblVariabel.LstPrintDatamax.add("Cheq     " + GblFunction.toCurrencyRp(dAmountCheq));
			Obj_ECHEQ oCheq = new Obj_ECHEQ();			
			ArrayList<Obj_ECHEQ> lstCheq = new ArrayList<Obj_ECHEQ>();
			lstCheq = oCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ECHEQ h : lstCheq){
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankName());

				GblVariabel.LstPrintDatamax.add("         " + oBankB.getKet() + " # " + oBankB.getKODE_REKENING() + " # " + GblFunction.toCurrencyRp(h.getUsedAmount()));
			}			
		}		
		
		if (dAmountCheq != 0){
			Obj_ECHEQ oCheq = new Obj_ECHEQ();			
			ArrayList<Obj_ECHEQ> lstCheq = new ArrayList<Obj_ECHEQ>();
			lstCheq = oCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ECHEQ h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Cheq \t\t: " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankName());
				GblVariabel.LstPrintDatamax.add("Bank \t\t: " + oBankB.getKet() + " # " + h.getCekNo());
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + h.getCekDueDate());
			}			
		}
		
		if (dAmountGiro != 0){
			Obj_EGIRO oCheq = new Obj_EGIRO();			
			ArrayList<Obj_EGIRO> lstCheq = new ArrayList<Obj_EGIRO>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_EGIRO h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Giro \t\t: " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankName());
				GblVariabel.LstPrintDatamax.add("Bank \t\t: " + oBankB.getKet() + " # " + h.getCekNo());
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + h.getCekDueDate());
			}			
		}
		if (dAmountTran != 0){
			Obj_ETRANS oCheq = new Obj_ETRANS();			
			ArrayList<Obj_ETRANS> lstCheq = new ArrayList<Obj_ETRANS>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ETRANS h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Transfer\t: " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankNM());
				GblVariabel.LstPrintDatamax.add("Bank \t\t: " + oBankB.getKet() + " # " + h.getTransNo());
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + h.getTransDate());
			}			
		}
		
		double dTotPaid = dCash+dCashDisc+dMaterai+dAmountCheq+dAmountGiro+dAmountTran;
		
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		
		GblVariabel.LstPrintDatamax.add("\t\t  Nilai Tagihan : " + GblFunction.toCurrencyRp(dNilaiInvoice));
		GblVariabel.LstPrintDatamax.add("\t\t  Tertagih      : " + GblFunction.toCurrencyRp(dTotPaid));
		
		if (dNilaiInvoice - dTotPaid > 0) {
			GblVariabel.LstPrintDatamax.add("\t\t  Sisa Tagihan  : " + GblFunction.toCurrencyRp(dNilaiInvoice-dTotPaid));
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		if (dNilaiInvoice - dTotPaid < 1 ) {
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
		GblVariabel.LstPrintDatamax.add("PrintDate : " + GblFunction.getDateTime1());
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah bila sudah dicairkan /");
		GblVariabel.LstPrintDatamax.add("ada dananya.");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * Copy layout of printText for an already flagged invoice. The mark is "Copy " plus the
	 * trimmed flag, or "Copy 1" when the flag is null, so a flag of " 2 " prints **Copy 2**. The
	 * transaction date is printed as stored.
	 */
	private void printTextReprint(){		
		ObjAR = new Obj_EAR();
		ObjAR.getData(GblVariabel.strInvNo);
		
		String status = "Copy ";
		status += (ObjAR.getFlag() != null ? ObjAR.getFlag().trim() : "1");
		
		GblVariabel.LstPrintDatamax.add("                                    **" + status + "**");
		
		GblVariabel.LstPrintDatamax.add("CONTOH NIAGA" );
		
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("               BUKTI PENAGIHAN                  ");
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Inv No     : " + GblVariabel.strInvNo);
		GblVariabel.LstPrintDatamax.add("Date       : " + GblVariabel.strTgltrans);

		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))		
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());
	        
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");	
		GblVariabel.LstPrintDatamax.add("Keterangan");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
				
		if (dCash != 0 && dCash != 0) {
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Tunai            : " + GblFunction.toCurrencyRp(dCash));
		}
		
		if (dCashDisc != 0) {
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Lain-lain        : " + GblFunction.toCurrencyRp(dCashDisc));
		}
		
		if (dMaterai != 0) {
			lstPrint = new ListCustCards();
			GblVariabel.LstPrintDatamax.add("Materai          : " + GblFunction.toCurrencyRp(dMaterai));
		}
		
		if (dAmountCheq != 0){
			Obj_ECHEQ oCheq = new Obj_ECHEQ();			
			ArrayList<Obj_ECHEQ> lstCheq = new ArrayList<Obj_ECHEQ>();
			lstCheq = oCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ECHEQ h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				
				String a = "Cheq             : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount());
				
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Cheq \t\t: " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				}
				
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankName());
				
				a = "Bank             : " + oBankB.getKet() + " # " + h.getCekNo();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Bank        : " + oBankB.getKet() + " # " + h.getCekNo());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + dateres);
			}			
		}
		if (dAmountGiro != 0){
			Obj_EGIRO oCheq = new Obj_EGIRO();			
			ArrayList<Obj_EGIRO> lstCheq = new ArrayList<Obj_EGIRO>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_EGIRO h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				
				String a = "Giro             : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount());
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Giro \t\t: " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				}
				
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankName());
				
				a = "Bank             : " + oBankB.getKet() + " # " + h.getCekNo();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Bank \t\t: " + oBankB.getKet() + " # " + h.getCekNo());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + dateres);
			}			
		}
		if (dAmountTran != 0){
			Obj_ETRANS oCheq = new Obj_ETRANS();			
			ArrayList<Obj_ETRANS> lstCheq = new ArrayList<Obj_ETRANS>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ETRANS h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				
				String a = "Transfer         : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount());
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Transfer         : " + oBankA.getKet() +" - " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				}
				
				Obj_EBANK oBankB = new Obj_EBANK();
				oBankB.getDataNoRek(h.getBankNM());
				
				a = "Bank             : " + oBankB.getKet() + " # " + h.getTransNo();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                   "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("Bank \t\t: " + oBankB.getKet() + " # " + h.getTransNo());
				}
				
				String[] date = h.getTransDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				
				GblVariabel.LstPrintDatamax.add("TglJT \t\t: " + dateres);
			}			
		}
		
		// Same collected total and remaining/LUNAS rules as printText.
		double dTotPaid = dCash+dCashDisc+dMaterai+dAmountCheq+dAmountGiro+dAmountTran;
		
		GblVariabel.LstPrintDatamax.add("-----------------------------------------------");
		
		GblVariabel.LstPrintDatamax.add("\t\t  Nilai Tagihan : " + GblFunction.toCurrencyRp(dNilaiInvoice));
		GblVariabel.LstPrintDatamax.add("\t\t  Tertagih      : " + GblFunction.toCurrencyRp(dTotPaid));
		
		if (dNilaiInvoice - dTotPaid > 0) {
			GblVariabel.LstPrintDatamax.add("\t\t  Sisa Tagihan  : " + GblFunction.toCurrencyRp(dNilaiInvoice-dTotPaid));
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		if (dNilaiInvoice - dTotPaid < 1 ) {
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
		
		String dtime = GblFunction.getDateTime1();
		String[] dtimes = dtime.split(" ");
		String d = dtimes[0];
		String[] ddates = d.split("-");
		String dddate = ddates[2] + "/" + ddates[1] + "/" + ddates[0];
		dddate = dddate + " " + dtimes[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + dddate);
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah bila sudah dicairkan / ada dananya.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
		
	/**
	 * Sales note for an invoice with an order: header, pay type, customer block with term, a pair
	 * of lines per sold item, total, note, the payment instruments and cash.
	 */
	private void printTextWithSales() {		
		Obj_EJUAL_H oHeader = new Obj_EJUAL_H();			
		Obj_EMASTER oMaster = new Obj_EMASTER();
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
						
		GblVariabel.LstPrintDatamax.add("                                     **ASLI**");
		GblVariabel.LstPrintDatamax.add("CONTOH NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		Obj_EJUAL_H rSO = new Obj_EJUAL_H();
		rSO.getData(GblVariabel.strDocNo);	
		
		// Pay type "1" or "3" prints KREDIT; "0", "2", any other value or null prints TUNAI.
		if(rSO.getPayType() != null && rSO.getPayType().equals("0")) //tunai
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("1"))//kredit
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("2")) //tunai
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("3"))//kredit
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		else
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);
		
		String[] dattime = GblVariabel.strTgltrans.split("-");
		String dajt = dattime[2] + "/" + dattime[1] + "/" + dattime[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + dajt);

		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo + "     / " + GblVariabel.gTermCust);
		
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))		
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());		
	        
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");		
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		double skonv = 0;		
		double disc1;
		Obj_EJUAL_D1 rSO1 = new Obj_EJUAL_D1();
		int curr;
		
		ArrayList<Obj_EJUAL_D1> lstJual = new ArrayList<Obj_EJUAL_D1>();
	    lstJual.clear();	    
	    lstJual = rSO1.getDataList(GblVariabel.strDocNo);
	    
	    // oMaster is reused for every item. Each item prints its product name on one line and
	    // quantity, price and subtotal on the next.
	    for (curr = 0; curr < lstJual.size(); curr++) {			
			Obj_EJUAL_D1 wSO = lstJual.get(curr);
			
			// Line subtotal is quantity times price, less both discounts: qty 10 at 12000 with
			// discounts 5000 and 1000 gives 114000.
			disc1 = wSO.getRpDiscPc() + wSO.getRpDiscPcKK();
			
			oMaster.getData(wSO.getPCode().toString().trim());
			GblVariabel.LstPrintDatamax.add(oMaster.getPCodeName());
						
			skonv = wSO.getQty() * wSO.getSellPrice1();
			
			skonv = skonv - disc1;			
			
			String xqtys = GblFunction.convertQtyStringToMinus(wSO.getXQty());
			
			// Widths 17, 6 and 11 are passed to whiteSpacePrint with the current text lengths to
			// pad the quantity, price and subtotal columns.
			GblVariabel.LstPrintDatamax
				.add("    " + xqtys + 
				GblFunction.whiteSpacePrint(xqtys.length(), 17) + 
				"x       " + GblFunction.toCurrency1(wSO.getSellPrice1()).trim() + GblFunction.whiteSpacePrint(GblFunction.toCurrency1(wSO.getSellPrice1()).length(), 6) + "  " + 
				 GblFunction.whiteSpacePrint(GblFunction.toCurrency1(skonv).length(), 11) + GblFunction.toCurrency1(skonv));						
		}
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
						
		// The printed total is the header's SubTotalR, not a sum of the lines above.
		double dSubtotal = rSO.getSubTotalR();		
				
		// The total line passes its combined length and 48 to whiteSpacePrint so that it lines up
		// with the 48-character rules.
		GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint(
				GblFunction.toCurrencyRp(dSubtotal).length() + ("TOTAL   : ").length(), 48) + 
		"TOTAL   : " + GblFunction.toCurrencyRp(dSubtotal));		
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Note            :");
		// A null note prints a blank line instead.
		if(rSO.getKS() != null) {
			GblVariabel.LstPrintDatamax.add(rSO.getKS());
		} else {
			GblVariabel.LstPrintDatamax.add("");
		}

		
		GblVariabel.LstPrintDatamax.add("PEMBAYARAN");
				
		// Each instrument section is queried only when its dAmount field, from the last FillForm
		// or calculation, is nonzero.
		if (dAmountCheq != 0){
			Obj_ECHEQ oCheq = new Obj_ECHEQ();			
			ArrayList<Obj_ECHEQ> lstCheq = new ArrayList<Obj_ECHEQ>();
			lstCheq = oCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ECHEQ h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Cheq            : " + GblFunction.toCurrencyRp(h.getUsedAmount()));

				String a = "No Cheq - Bank  : " + h.getCekNo() + " # " + oBankA.getKet();
				
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Cheq - Bank  : " + h.getCekNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		if (dAmountGiro != 0){
			Obj_EGIRO oCheq = new Obj_EGIRO();			
			ArrayList<Obj_EGIRO> lstCheq = new ArrayList<Obj_EGIRO>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_EGIRO h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Giro            : " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				
				String a = "No Giro - Bank  : " + h.getCekNo() + " # " + oBankA.getKet();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Giro - Bank  : " + h.getCekNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		if (dAmountTran != 0){
			Obj_ETRANS oCheq = new Obj_ETRANS();			
			ArrayList<Obj_ETRANS> lstCheq = new ArrayList<Obj_ETRANS>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ETRANS h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Transfer        : " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				
				String a = "No Trans - Bank : " + h.getTransNo() + " # " + oBankA.getKet();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Trans - Bank : " + h.getTransNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getTransDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		
		// Cash prints only when positive.
		if (dCash > 0)
			GblVariabel.LstPrintDatamax.add("Tunai           : " + GblFunction.toCurrencyRp(dCash));
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		String dtime = GblFunction.getDateTime1();
		String[] dtimes = dtime.split(" ");
		String d = dtimes[0];
		String[] ddates = d.split("-");
		String dddate = ddates[2] + "/" + ddates[1] + "/" + ddates[0];
		dddate = dddate + " " + dtimes[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + dddate);
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah jika dana sudah");
		GblVariabel.LstPrintDatamax.add("diterima/dicairkan.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * TEST-marked variant of printTextWithSales that also adds a blank line after a non-null note.
	 */
	private void printTextWithSalesTest() {		
		Obj_EJUAL_H oHeader = new Obj_EJUAL_H();			
		Obj_EMASTER oMaster = new Obj_EMASTER();
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
						
		GblVariabel.LstPrintDatamax.add("                                                 **TEST**");
		GblVariabel.LstPrintDatamax.add("CONTOH NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		Obj_EJUAL_H rSO = new Obj_EJUAL_H();
		rSO.getData(GblVariabel.strDocNo);	
		
		if(rSO.getPayType() != null && rSO.getPayType().equals("0")) //tunai
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("1"))//kredit
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("2")) //tunai
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("3"))//kredit
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		else
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);
		
		String[] dattime = GblVariabel.strTgltrans.split("-");
		String dajt = dattime[2] + "/" + dattime[1] + "/" + dattime[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + dajt);

		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo + "     / " + GblVariabel.gTermCust);
		
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))		
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());		
	        
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");		
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		double skonv = 0;		
		double disc1;
		Obj_EJUAL_D1 rSO1 = new Obj_EJUAL_D1();
		int curr;
		
		ArrayList<Obj_EJUAL_D1> lstJual = new ArrayList<Obj_EJUAL_D1>();
	    lstJual.clear();	    
	    lstJual = rSO1.getDataList(GblVariabel.strDocNo);
	    
	    for (curr = 0; curr < lstJual.size(); curr++) {			
			Obj_EJUAL_D1 wSO = lstJual.get(curr);
			
			disc1 = wSO.getRpDiscPc() + wSO.getRpDiscPcKK();
			
			oMaster.getData(wSO.getPCode().toString().trim());
			GblVariabel.LstPrintDatamax.add(oMaster.getPCodeName());
						
			skonv = wSO.getQty() * wSO.getSellPrice1();

			skonv = skonv - disc1;			
			
			String xqtys = GblFunction.convertQtyStringToMinus(wSO.getXQty());
			
			GblVariabel.LstPrintDatamax
				.add("    " + xqtys + 
				GblFunction.whiteSpacePrint(xqtys.length(), 17) + 
				"x       " + GblFunction.toCurrency1(wSO.getSellPrice1()).trim() + GblFunction.whiteSpacePrint(GblFunction.toCurrency1(wSO.getSellPrice1()).length(), 6) + "  " + 
				 GblFunction.whiteSpacePrint(GblFunction.toCurrency1(skonv).length(), 11) + GblFunction.toCurrency1(skonv));						
		}
				
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
						
		double dSubtotal = rSO.getSubTotalR();		
				
		GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint(
				GblFunction.toCurrencyRp(dSubtotal).length() + ("TOTAL   : ").length(), 48) + 
		"TOTAL   : " + GblFunction.toCurrencyRp(dSubtotal));						
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Note            :");
		if(rSO.getKS() != null) {
			GblVariabel.LstPrintDatamax.add(rSO.getKS());
			GblVariabel.LstPrintDatamax.add("");
		} else {
			GblVariabel.LstPrintDatamax.add("");
		}
		
		GblVariabel.LstPrintDatamax.add("PEMBAYARAN");
				
		if (dAmountCheq != 0){
			Obj_ECHEQ oCheq = new Obj_ECHEQ();			
			ArrayList<Obj_ECHEQ> lstCheq = new ArrayList<Obj_ECHEQ>();
			lstCheq = oCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ECHEQ h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Cheq            : " + GblFunction.toCurrencyRp(h.getUsedAmount()));

				String a = "No Cheq - Bank  : " + h.getCekNo() + " # " + oBankA.getKet();
				
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Cheq - Bank  : " + h.getCekNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		if (dAmountGiro != 0){
			Obj_EGIRO oCheq = new Obj_EGIRO();			
			ArrayList<Obj_EGIRO> lstCheq = new ArrayList<Obj_EGIRO>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_EGIRO h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Giro            : " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				
				String a = "No Giro - Bank  : " + h.getCekNo() + " # " + oBankA.getKet();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Giro - Bank  : " + h.getCekNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		if (dAmountTran != 0){
			Obj_ETRANS oCheq = new Obj_ETRANS();			
			ArrayList<Obj_ETRANS> lstCheq = new ArrayList<Obj_ETRANS>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ETRANS h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Transfer        : " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				
				String a = "No Trans - Bank : " + h.getTransNo() + " # " + oBankA.getKet();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Trans - Bank : " + h.getTransNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getTransDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		
		if (dCash > 0)
			GblVariabel.LstPrintDatamax.add("Tunai           : " + GblFunction.toCurrencyRp(dCash));
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		String dtime = GblFunction.getDateTime1();
		String[] dtimes = dtime.split(" ");
		String d = dtimes[0];
		String[] ddates = d.split("-");
		String dddate = ddates[2] + "/" + ddates[1] + "/" + ddates[0];
		dddate = dddate + " " + dtimes[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + dddate);
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah jika dana sudah");
		GblVariabel.LstPrintDatamax.add("diterima/dicairkan.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * Copy layout of printTextWithSales, marked like printTextReprint from the reloaded flag, with
	 * a blank line after a non-null note.
	 */
	private void printTextWithSalesReprint() {		
		Obj_EJUAL_H oHeader = new Obj_EJUAL_H();			
		Obj_EMASTER oMaster = new Obj_EMASTER();
		
		ObjAR = new Obj_EAR();	
		ObjAR.getData(GblVariabel.strInvNo);
		
		GblVariabel.strDocNo = GblVariabel.strInvNo;
		
		String status = "Copy ";
		status += (ObjAR.getFlag() != null ? ObjAR.getFlag().trim() : "1");
		
		GblVariabel.LstPrintDatamax.add("                                     **" + status + "**");
		GblVariabel.LstPrintDatamax.add("CONTOH NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		Obj_EJUAL_H rSO = new Obj_EJUAL_H();
		rSO.getData(GblVariabel.strDocNo);	
		
		if(rSO.getPayType() != null && rSO.getPayType().equals("0")) //tunai
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("1"))//kredit
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("2")) //tunai
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		else if(rSO.getPayType() != null && rSO.getPayType().equals("3"))
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN          KREDIT");
		else
			GblVariabel.LstPrintDatamax.add("               NOTA PENJUALAN           TUNAI");
		
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);
		
		String[] dattime = GblVariabel.strTgltrans.split("-");
		String dajt = dattime[2] + "/" + dattime[1] + "/" + dattime[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + dajt);

		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo + "     / " + GblVariabel.gTermCust);
		
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))		
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());		
	        
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");		
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		double skonv = 0;		
		double disc1;
		Obj_EJUAL_D1 rSO1 = new Obj_EJUAL_D1();
				
		int curr;
		
		ArrayList<Obj_EJUAL_D1> lstJual = new ArrayList<Obj_EJUAL_D1>();
	    lstJual.clear();	    
	    lstJual = rSO1.getDataList(GblVariabel.strDocNo);
	    
	    for (curr = 0; curr < lstJual.size(); curr++) {			
			Obj_EJUAL_D1 wSO = lstJual.get(curr);
			
			disc1 = wSO.getRpDiscPc() + wSO.getRpDiscPcKK();
			
			oMaster.getData(wSO.getPCode().toString().trim());
			GblVariabel.LstPrintDatamax.add(oMaster.getPCodeName());
						
			skonv = wSO.getQty() * wSO.getSellPrice1();

			skonv = skonv - disc1;			
			
			String xqtys = GblFunction.convertQtyStringToMinus(wSO.getXQty());
			
			GblVariabel.LstPrintDatamax
				.add("    " + xqtys + 
				GblFunction.whiteSpacePrint(xqtys.length(), 17) + 
				"x       " + GblFunction.toCurrency1(Math.round(wSO.getSellPrice1())).trim() + GblFunction.whiteSpacePrint(GblFunction.toCurrency1(wSO.getSellPrice1()).length(), 6) + "  " + 
				 GblFunction.whiteSpacePrint(GblFunction.toCurrency1(skonv).length(), 11) + GblFunction.toCurrency1(skonv));						
		}
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
						
		double dSubtotal = rSO.getSubTotalR();		
				
		GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint(
				GblFunction.toCurrencyRp(dSubtotal).length() + ("TOTAL   : ").length(), 48) + 
		"TOTAL   : " + GblFunction.toCurrencyRp(dSubtotal));				
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("Note            :");
		if(rSO.getKS() != null) {
			GblVariabel.LstPrintDatamax.add(rSO.getKS());
			GblVariabel.LstPrintDatamax.add("");
		} else {
			GblVariabel.LstPrintDatamax.add("");
		}
		
		GblVariabel.LstPrintDatamax.add("PEMBAYARAN");
				
		if (dAmountCheq != 0){
			Obj_ECHEQ oCheq = new Obj_ECHEQ();			
			ArrayList<Obj_ECHEQ> lstCheq = new ArrayList<Obj_ECHEQ>();
			lstCheq = oCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ECHEQ h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Cheq            : " + GblFunction.toCurrencyRp(h.getUsedAmount()));

				String a = "No Cheq - Bank  : " + h.getCekNo() + " # " + oBankA.getKet();
				
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Cheq - Bank  : " + h.getCekNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		if (dAmountGiro != 0){
			Obj_EGIRO oCheq = new Obj_EGIRO();			
			ArrayList<Obj_EGIRO> lstCheq = new ArrayList<Obj_EGIRO>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_EGIRO h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Giro            : " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				
				String a = "No Giro - Bank  : " + h.getCekNo() + " # " + oBankA.getKet();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Giro - Bank  : " + h.getCekNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getCekDueDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		if (dAmountTran != 0){
			Obj_ETRANS oCheq = new Obj_ETRANS();			
			ArrayList<Obj_ETRANS> lstCheq = new ArrayList<Obj_ETRANS>();
			lstCheq = oCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			for (Obj_ETRANS h : lstCheq){
				Obj_EBANK oBankA = new Obj_EBANK();
				oBankA.getData(h.getBANK_ASAL());
				GblVariabel.LstPrintDatamax.add("Transfer        : " + GblFunction.toCurrencyRp(h.getUsedAmount()));
				
				String a = "No Trans - Bank : " + h.getTransNo() + " # " + oBankA.getKet();
				if(a.length()>48) {
					GblVariabel.LstPrintDatamax.add(a.substring(0,48));
					GblVariabel.LstPrintDatamax.add("                  "+a.substring(48, a.length()));
				} else {
					GblVariabel.LstPrintDatamax.add("No Trans - Bank : " + h.getTransNo() + " # " + oBankA.getKet());
				}
				
				String[] date = h.getTransDate().split("-");
				String dateres = date[2] + "/" + date[1] + "/" + date[0];
				
				GblVariabel.LstPrintDatamax.add("TglJT           : " + dateres);
			}			
		}
		
		if (dCash > 0)
			GblVariabel.LstPrintDatamax.add("Tunai           : " + GblFunction.toCurrencyRp(dCash));
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("");
		
		String dtime = GblFunction.getDateTime1();
		String[] dtimes = dtime.split(" ");
		String d = dtimes[0];
		String[] ddates = d.split("-");
		String dddate = ddates[2] + "/" + ddates[1] + "/" + ddates[0];
		dddate = dddate + " " + dtimes[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + dddate);
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Pembayaran dianggap sah jika dana sudah");
		GblVariabel.LstPrintDatamax.add("diterima/dicairkan.");
		
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * Fills the materai spinner from LstMaterai and recalculates whenever a position is selected,
	 * including changes made by FillForm.
	 */
	private void FillSpinner(){
	    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, LstMaterai);
	    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    SpinnerMaterai.setAdapter(dataAdapter);
	    SpinnerMaterai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				sCalculate();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	  }

	/**
	 * String.valueOf turns numbers and null into text, and sqlEscapeString wraps it in single
	 * quotes and doubles any inner quote. So 250000.0 becomes '250000.0' and a'b becomes 'a''b'.
	 */
	private static String sqlLiteral(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Starts from the real invoice value and subtracts each linked cheque, then giro, then
	 * transfer amount, writing the running remainder into that row's AR_OUT. A real invoice of
	 * 500000 with cheques of 200000 and 100000 and a transfer of 50000 writes 300000, 200000 and
	 * 150000, leaving dRealInv at 150000 for sSave to reduce by cash.
	 */
	private void UpdateOutStanding(){
		dRealInv = 0;
		ObjPiutang = new Obj_EPIUTANG();
		ObjPiutang.getData(GblVariabel.strInvNo);
		
		dRealInv = ObjPiutang.getRealInv();
		
		ObjArCheq = new Obj_EARCHEQ();			
		ArrayList<Obj_EARCHEQ> lstCheq = new ArrayList<Obj_EARCHEQ>();
		lstCheq = ObjArCheq.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
		for (Obj_EARCHEQ h : lstCheq){			
			dRealInv = dRealInv-h.getUsedAmount();
			String sql1 = "UPDATE FARCHEQ SET  AR_OUT = " + sqlLiteral(dRealInv) + " WHERE CEKNO = " + sqlLiteral(h.getCekNo()) + " AND INVNO = " + sqlLiteral(h.getInvNo());
			ObjParam.updateParam(sql1);
		}
		
		ObjArGiro = new Obj_EARGIRO();			
		ArrayList<Obj_EARGIRO> lstGiro = new ArrayList<Obj_EARGIRO>();
		lstGiro = ObjArGiro.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
		for (Obj_EARGIRO h : lstGiro){
			dRealInv = dRealInv-h.getUsedAmount();
			String sql1 = "UPDATE FARGIRO SET  AR_OUT = " + sqlLiteral(dRealInv) + " WHERE CEKNO = " + sqlLiteral(h.getCekNo()) + " AND INVNO = " + sqlLiteral(h.getInvNo());
			ObjParam.updateParam(sql1);
		}		
		
		ObjArTrans = new Obj_EARTRANS();			
		ArrayList<Obj_EARTRANS> lstTrans = new ArrayList<Obj_EARTRANS>();
		lstTrans = ObjArTrans.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
		for (Obj_EARTRANS h : lstTrans){
			dRealInv = dRealInv-h.getUsedAmount();
			String sql1 = "UPDATE FARTRANS SET  AR_OUT = " + sqlLiteral(dRealInv) + " WHERE TRANSNO = " + sqlLiteral(h.getTRANSNO()) + " AND INVNO = " + sqlLiteral(h.getInvNo());
			ObjParam.updateParam(sql1);
		}
	}

	
	/**
	 * Runs after onCreate and on every return, for example from MenuCustCardPayment or the printer
	 * list, so FillForm rereads the stored state each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		FillForm();

		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);

		// The term record is looked up by the customer's term code; its description decides the
		// Cash handling below.
		Obj_ETOP oTop = new Obj_ETOP();
		oTop.getData(oCust.getTerm());

        // When the customer's term description is "Cash", the cash box is forced on and cannot be
        // unticked. With no saved cash its handler runs as a tick would, filling and unlocking cash.
        if(oTop.getKet().contentEquals("Cash")){
			chkCash.setChecked(true);
			chkCash.setClickable(false);
			if (ObjAR.getCastAmount() == 0){
				chkCashHandler(chkCash);
			}
        }
	}
	
    /**
     * Change due: tendered money minus cash, and minus materai too when the customer pays it.
     * Money 500000, cash 406000 and materai 6000 with Customer give 88000. Commas are removed
     * before parsing, and any exception shows 0.
     */
    public void btnCharge(View view) {
        try {

            double a = Double.parseDouble(TxtCash.getText().toString().replaceAll(",", ""));
            double b = Double.parseDouble(TxtMoney.getText().toString().replace(",", ""));
            double c = Double.parseDouble(TxtMaterai.getText().toString().replaceAll(",", ""));

            if (SpinnerMaterai.getSelectedItem().toString().equals("Customer")) {
				TxtCharge.setText(GblFunction.toCurrency1(b-(a+c)));
            } else {
                TxtCharge.setText(GblFunction.toCurrency1(b-a));
            }
        } catch (Exception es) {
            TxtCharge.setText("0");
        }

    }
	
	/**
	 * Only the print request (code 1) with RESULT_OK is handled; vBtnCek then locks the cash box
	 * for the printed invoice.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
	         if(resultCode == RESULT_OK){      
	             vBtnCek();
	        }
	     }
	}
	
	/**
	 * Camera, call, back and home keys are consumed by returning true, so the screen is left
	 * through its own buttons. Other keys are reported as unhandled by returning false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
			case KeyEvent.KEYCODE_CAMERA:
				return true;
			case KeyEvent.KEYCODE_CALL:
				return true;
			case KeyEvent.KEYCODE_BACK:
				return true;
			case KeyEvent.KEYCODE_HOME:
				return true;					
			default:
				return false;
		}
	}
}
