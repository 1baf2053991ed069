/*
 * Lets the user enter or edit a cheque, giro or bank-transfer payment for the current invoice and
 * customer, all held in GblVariabel. The mode string GblVariabel.strPayment is read again in
 * onCreate, FillForm, BtnSave_Click and BtnSearch_Click to pick which entity class to use.
 * FillForm prefills the fields from GblVariabel and from any stored document. Saving upserts the
 * payment document, then upserts a link row tying that document to the invoice with the amount
 * used. Bank fields are filled by BrowseBank through request code 1, and the shared date dialog
 * writes into one of two fields depending on sStsDate.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EARCHEQ;
import com.solbetra.entity.Obj_EARGIRO;
import com.solbetra.entity.Obj_EARTRANS;
import com.solbetra.entity.Obj_EBANK;
import com.solbetra.entity.Obj_ECHEQ;
import com.solbetra.entity.Obj_EGIRO;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ETRANS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Calendar;

public class InputCheq extends Activity {
	EditText TxtCustNo,TxtCheqNo,TxtBank,TxtBankFrom,TxtDate,TxtDueDate,TxtNominal;	
	/**
	 * Selects where onDateSet writes: 0 sends the picked date to TxtDate, any other value to
	 * TxtDueDate; BtnDate1_Click and BtnDate2_Click set it before showing the dialog.
	 */
	byte sStsDate=0;
	/**
	 * Passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	ImageButton BtnDueDate;
	/**
	 * Holds the last picked date as year-month-day with zero-padded month and day.
	 */
	String strDate = "";
	String sBankFill = "";
	TextView lblCheq;
	Obj_EBANK ObjBank;
	Obj_ECHEQ ObjCheq;
	Obj_EGIRO ObjGiro;
	Obj_ETRANS ObjTrans;
	Obj_EPIUTANG ObjPiutang = new Obj_EPIUTANG();
	ArrayList<Obj_EBANK> LstArrayBank;
	String[] lstBank;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_input_cheq);
		
		InitControl();
		// The final else covers every value other than Cheq and Giro, and disables the due-date
		// button there; BtnSave_Click likewise skips the due-date check for Trans.
		if (GblVariabel.strPayment.equals("Cheq")) {
			setTitle("Input Cheq");
		}else if (GblVariabel.strPayment.equals("Giro")) {
			setTitle("Input Giro");
		}
		else{
			setTitle("Input Transfer");
			BtnDueDate.setEnabled(false);
		}
		
		// Must run after InitControl, because it writes into the views InitControl looks up and
		// relies on the nominal watcher already being attached.
		FillForm();
	}

	private void InitControl(){
		TxtCustNo = (EditText) findViewById(R.id.editText1);
		TxtCheqNo = (EditText) findViewById(R.id.editText2);
		TxtBank = (EditText) findViewById(R.id.EditText01);
		TxtDate = (EditText) findViewById(R.id.editText4);
		TxtDueDate = (EditText) findViewById(R.id.editText5);
		TxtNominal = (EditText) findViewById(R.id.editText6);		
		lblCheq = (TextView) findViewById(R.id.textView1);
		BtnDueDate = (ImageButton) findViewById(R.id.imgBtnDate2);
		
		TxtBankFrom = (EditText) findViewById(R.id.EditText02);
		
		// Reformats the nominal as currency after every edit, including the setText calls made by
		// FillForm and BtnSearch_Click.
		TxtNominal.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
	        // Unregister self before update
				TxtNominal.removeTextChangedListener(this);
				String dblPays = TxtNominal.getText().toString().trim();
				// Both separators are dropped so only digits reach parseDouble, e.g. "1,250"
				// becomes "1250" before being formatted again.
				dblPays = dblPays.replace(",", "");
				dblPays = dblPays.replace(".", "");
				// A field that is empty after stripping is left as it is and no reformatting
				// happens.
				if (!dblPays.equals("")) {
					try {
						int oldlength = TxtNominal.getText().length();
						int oldSel = TxtNominal.getSelectionStart();
						
						// Text that still isn't a number throws NumberFormatException, which is
						// caught below, so the text stays as typed.
						double dblPay=Double.parseDouble(dblPays);
			        	dblPays = GblFunction.toCurrency1(dblPay);
						// This setText runs while the watcher is detached; otherwise it would call
						// afterTextChanged again from inside itself.
						TxtNominal.setText(dblPays);
						                                
			            try {
			            	// Formatting changes the text length, so the caret is put at the end
			            	// rather than left at a stale offset.
			            	TxtNominal.setSelection(TxtNominal.getText().length());			            	
			            } catch (Exception e) {}
					}catch (NumberFormatException  ex) {
					} 					
				}
		        // Re-register self
				TxtNominal.addTextChangedListener(this);
			
			}
		});
	}

	private void FillForm(){
		ObjPiutang = new Obj_EPIUTANG();
		ObjPiutang.getData(GblVariabel.strInvNo);

		// The pending amount is used only when positive; a stored document found below overwrites
		// it.
		if (GblVariabel.tempPay >0){
			TxtNominal.setText(Long.toString(GblVariabel.tempPay));
		}
		TxtCustNo.setText(GblVariabel.strCustNo +" - "+ GblVariabel.strCustName);	
		if (GblVariabel.strPayment.equals("Cheq")) {
			lblCheq.setText("Cheq No");
		}else if (GblVariabel.strPayment.equals("Giro")) {
			lblCheq.setText("Giro No");
		}
		else{
			lblCheq.setText("Trans No");
		}
		
		if (GblVariabel.strPayment.equals("Cheq")) {
			ObjCheq = new Obj_ECHEQ();	
		}else if (GblVariabel.strPayment.equals("Giro")) {
			ObjGiro = new Obj_EGIRO();	
		}
		else if (GblVariabel.strPayment.equals("Trans")) {
			ObjTrans = new Obj_ETRANS();	
		}
		
		ObjBank = new Obj_EBANK();	
		
		// Prefill from a stored document only happens when strDocPay is non-empty and the entity
		// lookup returns a non-null number.
		if (GblVariabel.strPayment.equals("Cheq")) {
			ObjCheq = new Obj_ECHEQ();	
			if (GblVariabel.strDocPay!=null && !GblVariabel.strDocPay.equals("")) {
				ObjCheq.getData(GblVariabel.strDocPay, GblVariabel.strCustNo);	
				if (ObjCheq.getCekNo()!=null) {
					TxtCheqNo.setText(GblVariabel.strDocPay);	
					
					// The origin bank is looked up by code and the destination by account number
					// via getDataNoRek. The second lookup uses a new Obj_EBANK instance rather
					// than the one from the origin lookup.
					ObjBank.getData(ObjCheq.getBANK_ASAL());
					// The "#" separator matters: BtnSave_Click keeps only the text before the
					// first "#" as the bank code.
					TxtBankFrom.setText(ObjBank.getKode() +"#"+ ObjBank.getKet());
					
					ObjBank = new Obj_EBANK();
					ObjBank.getDataNoRek(ObjCheq.getBankName());
					TxtBank.setText(ObjBank.getKODE_REKENING() +"#"+ ObjBank.getKet());
					
					TxtDate.setText(ObjCheq.getCekDate());
					TxtDueDate.setText(ObjCheq.getCekDueDate());
					// Raw digits are written here, and the watcher then turns them into the
					// currency format.
					TxtNominal.setText(Long.toString(ObjCheq.getNominal()));
				}					
			}
		}else if (GblVariabel.strPayment.equals("Giro")) {
			ObjGiro = new Obj_EGIRO();	
			ObjGiro.getData(GblVariabel.strDocPay, GblVariabel.strCustNo);	
			if (GblVariabel.strDocPay!=null && !GblVariabel.strDocPay.equals("")) {
				if (ObjGiro.getCekNo()!=null) {
					TxtCheqNo.setText(GblVariabel.strDocPay);

					ObjBank.getData(ObjGiro.getBANK_ASAL());
					TxtBankFrom.setText(ObjBank.getKode() +"#"+ ObjBank.getKet());

					ObjBank = new Obj_EBANK();
					ObjBank.getDataNoRek(ObjGiro.getBankName());
					TxtBank.setText(ObjBank.getKODE_REKENING() +"#"+ ObjBank.getKet());
					
					TxtDate.setText(ObjGiro.getCekDate());
					TxtDueDate.setText(ObjGiro.getCekDueDate());
					TxtNominal.setText(Long.toString(ObjGiro.getNominal()));
				}					
			}			
		}
		else if (GblVariabel.strPayment.equals("Trans")) {
			ObjTrans = new Obj_ETRANS();	
			ObjTrans.getData(GblVariabel.strDocPay, GblVariabel.strCustNo);	
			if (GblVariabel.strDocPay!=null && !GblVariabel.strDocPay.equals("")) {				
				if (ObjTrans.getTransNo()!=null) {
					TxtCheqNo.setText(GblVariabel.strDocPay);

					ObjBank.getData(ObjTrans.getBANK_ASAL());
					TxtBankFrom.setText(ObjBank.getKode() +"#"+ ObjBank.getKet());

					ObjBank = new Obj_EBANK();
					ObjBank.getDataNoRek(ObjTrans.getBankNM());
					TxtBank.setText(ObjBank.getKODE_REKENING() +"#"+ ObjBank.getKet());
					
					TxtDate.setText(ObjTrans.getTransDate());
					// Transfers carry no due date, so the field is cleared.
					TxtDueDate.setText("");
					TxtNominal.setText(Long.toString(ObjTrans.getNominal()));
				}					
			}
		}
		
	}

	/**
	 * Opens the camera with request code 0; onActivityResult reacts only to code 1, so the photo
	 * result is not read here.
	 */
	public void BtnCamera(View view) {
	    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    startActivityForResult(intent, 0);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity-managed dialogs are built once per id and then reused, so today's date is the
		// starting value only the first time the picker opens.
		final Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR);
		int mMonth = c.get(Calendar.MONTH);
		int mDay = c.get(Calendar.DAY_OF_MONTH);
		// Only DATE_DIALOG_ID is handled; any other id yields null.
		switch (id) {
		case DATE_DIALOG_ID:								
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,mDay);
		}
		return null;
	}
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
        	String s1 = String.valueOf(dayOfMonth);
        	// Zero-pads the day, e.g. 5 becomes "05".
        	if (s1.length() < 2) s1 = "0" + s1;
        	
        	// DatePicker months are zero-based, so month index 2 becomes "3" and then "03".
        	String s2 = String.valueOf(monthOfYear+1);
        	if (s2.length() < 2) s2 = "0" + s2;
        	
            strDate = String.valueOf(year) + "-" + s2 + "-" + s1;
            if (sStsDate==0) {
            	TxtDate.setText(strDate);
            }else{
            	TxtDueDate.setText(strDate);
            }
        }

	};
	
	public void BtnDate1_Click(View v) {				
		sStsDate=0;
		showDialog(DATE_DIALOG_ID);
	}
	
	public void BtnDate2_Click(View v) {				
		sStsDate=1;
		showDialog(DATE_DIALOG_ID);
	}
	
	/**
	 * The checks run in a fixed order: document number, origin bank, destination bank, date, due
	 * date (skipped for Trans), then nominal. The first empty field stops the save with a toast
	 * naming it.
	 */
	public void BtnSave_Click(View v) {
		EditTextHelper eth = new EditTextHelper();
		// An empty result means the field was empty or held only symbols, which the error message
		// at the bottom reflects.
		String strChqNo = eth.removeSymbols(TxtCheqNo);
		
		if (!strChqNo.equals("")) {
			if (!TxtBankFrom.getText().toString().equals("")) {
				if (!TxtBank.getText().toString().equals("")) {
					if (!TxtDate.getText().toString().equals("")) {			
						if (GblVariabel.strPayment.equals("Trans") || !TxtDueDate.getText().toString().equals("")) {
							// Only commas are removed here, and isNumeric must pass before any
							// Long.parseLong below runs.
							String strNominal = TxtNominal.getText().toString().replace(",", "");
							if (GblFunction.isNumeric(strNominal)) {
								String strBank ="";
								// Keeps the code before the "#", e.g. "A12 # Some Bank" gives
								// "A12"; trim drops the space that onActivityResult inserts.
								strBank = TxtBank.getText().toString().split("#")[0].trim();
								String strBankFrom ="";
								try {
									strBankFrom = TxtBankFrom.getText().toString().split("#")[0].trim();
								}catch (Exception e) {
								}

								// The AR link rows below and the document itself are both keyed by
								// the removeSymbols output.
								GblVariabel.strDocPay = strChqNo.trim();
								// The document is upserted: isExist on number and customer selects
								// updateData or createData, so saving the same number twice edits
								// the row rather than duplicating it.
								if (GblVariabel.strPayment.equals("Cheq")) {
									ObjCheq = new Obj_ECHEQ();
									ObjCheq.setCekNo(eth.removeSymbols(TxtCheqNo).trim());
									ObjCheq.setBankName(strBank);
									ObjCheq.setCekDate(TxtDate.getText().toString().trim());
									ObjCheq.setCekDueDate(TxtDueDate.getText().toString().trim());
									ObjCheq.setCustno(GblVariabel.strCustNo);
									ObjCheq.setNominal(Long.parseLong(strNominal));
									ObjCheq.setBANK_ASAL(strBankFrom);
									if (ObjCheq.isExist(ObjCheq.getCekNo(), GblVariabel.strCustNo)) {
										ObjCheq.updateData(ObjCheq);
										
									}else{
										ObjCheq.createData(ObjCheq);
									}

									/*SAVE EAR CHEQ*/
									Obj_EARCHEQ objArCheq= new Obj_EARCHEQ();
									// The link row is keyed by document, customer and invoice. An
									// empty number means none exists and one is created; otherwise
									// its used amount is overwritten with the full nominal rather
									// than added to.
									objArCheq.getData(GblVariabel.strDocPay,GblVariabel.strCustNo,GblVariabel.strInvNo);
									if (objArCheq.getCekNo().equals("")) {
										objArCheq.setCekNo(GblVariabel.strDocPay);
										objArCheq.setCustno(GblVariabel.strCustNo);
										objArCheq.setInvNo(GblVariabel.strInvNo);
										objArCheq.setUsedAmount(Long.parseLong(strNominal));
										objArCheq.createData(objArCheq);
									}else{
										objArCheq.setUsedAmount(Long.parseLong(strNominal));
										objArCheq.updateData(objArCheq);
									}

									
								}else if (GblVariabel.strPayment.equals("Giro")) {
									ObjGiro = new Obj_EGIRO();
									ObjGiro.setCekNo(eth.removeSymbols(TxtCheqNo).trim());
									ObjGiro.setBankName(strBank);
									ObjGiro.setCekDate(TxtDate.getText().toString().trim());
									ObjGiro.setCekDueDate(TxtDueDate.getText().toString().trim());
									ObjGiro.setCustno(GblVariabel.strCustNo);
									ObjGiro.setNominal(Long.parseLong(strNominal));
									ObjGiro.setBANK_ASAL(strBankFrom);
									if (ObjGiro.isExist(ObjGiro.getCekNo(), GblVariabel.strCustNo)) {
										ObjGiro.updateData(ObjGiro);
									}else{
										ObjGiro.createData(ObjGiro);
									}

									/*SAVE EAR GIRO*/
									Obj_EARGIRO objArGiro= new Obj_EARGIRO();
									objArGiro.getData(GblVariabel.strDocPay,GblVariabel.strCustNo,GblVariabel.strInvNo);
									if (objArGiro.getCekNo().equals("")) {
										objArGiro.setCekNo(GblVariabel.strDocPay);
										objArGiro.setCustno(GblVariabel.strCustNo);
										objArGiro.setInvNo(GblVariabel.strInvNo);
										objArGiro.setUsedAmount(Long.parseLong(strNominal));
										objArGiro.createData(objArGiro);
									}else{
										objArGiro.setUsedAmount(Long.parseLong(strNominal));
										objArGiro.updateData(objArGiro);
									}

									
								}
								else if (GblVariabel.strPayment.equals("Trans")) {
									// The transfer path sets no due date, matching the Trans
									// exception in the validation above.
									ObjTrans = new Obj_ETRANS();
									ObjTrans.setTransNo(eth.removeSymbols(TxtCheqNo).trim());
									ObjTrans.setBankNM(strBank);
									ObjTrans.setTransDate(TxtDate.getText().toString().trim());
									ObjTrans.setCustNo(GblVariabel.strCustNo);
									ObjTrans.setNominal(Long.parseLong(strNominal));
									ObjTrans.setBANK_ASAL(strBankFrom);
									if (ObjTrans.isExist(ObjTrans.getTransNo(), GblVariabel.strCustNo)) {
										ObjTrans.updateData(ObjTrans);
									}else{
										ObjTrans.createData(ObjTrans);
									}

									/*SAVE EAR TRANS*/
									Obj_EARTRANS objArTrans= new Obj_EARTRANS();
									objArTrans.getData(GblVariabel.strDocPay,GblVariabel.strCustNo,GblVariabel.strInvNo);
									if (objArTrans.getTRANSNO().equals("")) {
										objArTrans.setTRANSNO(GblVariabel.strDocPay);
										objArTrans.setCustno(GblVariabel.strCustNo);
										objArTrans.setInvNo(GblVariabel.strInvNo);
										objArTrans.setUsedAmount(Long.parseLong(strNominal));
										objArTrans.createData(objArTrans);
									}else{
										objArTrans.setUsedAmount(Long.parseLong(strNominal));
										objArTrans.updateData(objArTrans);
									}

									
								}
								

								// The confirmation is shown, then finish closes this screen.
								GblFunction.showDialog(v, "Document", "Data has been saved",R.drawable.check);
								finish();
							}
							else{
								Toast.makeText(getBaseContext(), "Nominal must be a number", Toast.LENGTH_SHORT).show();
							}	
						}	
						else{
							Toast.makeText(getBaseContext(), "Duedate is still empty", Toast.LENGTH_SHORT).show();
						}	
					}
					else{
						Toast.makeText(getBaseContext(), "Date is still empty", Toast.LENGTH_SHORT).show();
					}						
				}else{
					Toast.makeText(getBaseContext(), "Bank Name is still empty", Toast.LENGTH_SHORT).show();
				}			
			}else{
				Toast.makeText(getBaseContext(), "Bank From Name is still empty", Toast.LENGTH_SHORT).show();
			}			
		}else{
			// strChqNo is empty here, either because nothing was typed or because removeSymbols
			// stripped everything.
			Toast.makeText(getBaseContext(), "Document is still empty or using symbols", Toast.LENGTH_SHORT).show();
		}		
	}
	
	public void BtnExit_Click(View v) {
		finish();
	}
	
	/**
	 * Looks up the typed number for the current customer and fills only the date, due date and
	 * nominal; the bank fields are left untouched.
	 */
	public void BtnSearch_Click(View v) {
		if (GblVariabel.strPayment.equals("Cheq")) {
			ObjCheq = new Obj_ECHEQ();
			ObjCheq.getData(TxtCheqNo.getText().toString().trim(),GblVariabel.strCustNo);

			if (ObjCheq.getCekNo()!=null && !ObjCheq.getCekNo().equals("")) {
					TxtDate.setText(ObjCheq.getCekDate());
					TxtDueDate.setText(ObjCheq.getCekDueDate());
					// Unlike FillForm, the value is passed through toCurrency before setText, and
					// the watcher then reformats it again.
					TxtNominal.setText(GblFunction.toCurrency(ObjCheq.getNominal()));
			}else{
				// A miss clears the three fields so stale values from an earlier lookup aren't
				// kept.
				Toast.makeText(getBaseContext(), "Data not found", Toast.LENGTH_SHORT).show();	
				TxtDate.setText("");
				TxtDueDate.setText("");
				TxtNominal.setText("");
			}
		}else if (GblVariabel.strPayment.equals("Giro")) {
			ObjGiro = new Obj_EGIRO();
			ObjGiro.getData(TxtCheqNo.getText().toString().trim(),GblVariabel.strCustNo);
			if (ObjGiro.getCekNo()!=null && !ObjGiro.getCekNo().equals("")) {					
				TxtDate.setText(ObjGiro.getCekDate());
				TxtDueDate.setText(ObjGiro.getCekDueDate());
				TxtNominal.setText(GblFunction.toCurrency(ObjGiro.getNominal()));				
			}else{
				Toast.makeText(getBaseContext(), "Data not found", Toast.LENGTH_SHORT).show();	
				TxtDate.setText("");
				TxtDueDate.setText("");
				TxtNominal.setText("");
			}
		}
		else if (GblVariabel.strPayment.equals("Trans")) {
			ObjTrans = new Obj_ETRANS();
			ObjTrans.getData(TxtCheqNo.getText().toString().trim(),GblVariabel.strCustNo);

			if (ObjTrans.getTransNo()!=null && !ObjTrans.getTransNo().equals("")) {
				TxtDate.setText(ObjTrans.getTransDate());
				// Transfers have no due date, so the transaction date is shown in both fields.
				TxtDueDate.setText(ObjTrans.getTransDate());
				TxtNominal.setText(GblFunction.toCurrency(ObjTrans.getNominal()));

			}else{
				Toast.makeText(getBaseContext(), "Data not found", Toast.LENGTH_SHORT).show();	
				TxtDate.setText("");
				TxtDueDate.setText("");
				TxtNominal.setText("");
			}
		}
	}
	
	/**
	 * The global flag is set before launching BrowseBank so that onActivityResult knows which
	 * field the result belongs to; false means the destination bank.
	 */
	public void BtnBank(View v) {			
		GblVariabel.gBankFrom= false;
		Intent i = new Intent();			
		i.setClass(getBaseContext(), BrowseBank.class);				
		startActivityForResult(i,1);		
	}
	
	public void BtnBankFrom(View v) {			
		// true sends the picked bank into the origin field.
		GblVariabel.gBankFrom= true;
												
		Intent i = new Intent();			
		i.setClass(getBaseContext(), BrowseBank.class);				
		startActivityForResult(i,1);
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
	  // Only request code 1 is handled, and resultCode isn't checked. If BrowseBank returns no
	  // Intent, getStringExtra throws on null data; the catch swallows it and leaves the field
	  // unchanged.
	  if (requestCode == 1) {
		  if (GblVariabel.gBankFrom==true) {
			  try{
				  // The origin field reads the "Kode" extra and the destination field reads
				  // "RekNo", matching the code and account-number lookups FillForm uses for those
				  // two banks.
				  String RekNo = data.getStringExtra("Kode");
				  String BankNM = data.getStringExtra("Bank");
				  
				  TxtBankFrom.setText(RekNo+" # "+BankNM);
			  }catch (Exception e) {
			  }
			  
		  }else{
			  try{
				  String RekNo = data.getStringExtra("RekNo");
				  String BankNM = data.getStringExtra("Bank");
				  
				  TxtBank.setText(RekNo+" # "+BankNM);
			  }catch (Exception e) {
			  }
			  
				
		  }	  			  
	  }
	 }

	@Override
	protected void onResume() {
		// Does nothing beyond the platform call, so returning to this screen does not refresh the
		// form.
		super.onResume();
	}
}
