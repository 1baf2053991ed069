/*
 * Lists one customer's payment documents (cheques, giros or transfers) in a single ListView. The
 * kind comes from the global GblVariabel.strPayment: "Cheq", "Giro", or any other value for
 * transfers. The customer comes from GblVariabel.strCustNo. Each kind has its own list field, its
 * own FillGrid variant that maps rows onto the shared row_list_cheq layout, and its own confirm
 * dialog that either opens InputCheq for editing or deletes the document and its FAR* rows, then
 * reloads. The chosen document number reaches InputCheq through the global strDocPay, not through
 * the intent.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EARGIRO;
import com.solbetra.entity.Obj_ECHEQ;
import com.solbetra.entity.Obj_EGIRO;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ETRANS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListCheq extends Activity {
	
	Obj_ECHEQ ObjCheq;
	Obj_EGIRO ObjGiro;
	Obj_ETRANS ObjTrans;
	/**
	 * Only the list matching strPayment is filled and read by the click handlers, which index it
	 * by the ListView row position, so it must stay in the same order as the adapter built from
	 * it.
	 */
	private ArrayList<Obj_ECHEQ> lstCheq;
	private ArrayList<Obj_EGIRO> lstGiro;	
	private ArrayList<Obj_ETRANS> lstTrans;
	
	/**
	 * Rebuilt on every fill; mapGrid is only scratch for one row at a time.
	 */
	SimpleAdapter 										adpGridView;
	ArrayList<HashMap<String, Object>> 					lstGrid;
	HashMap<String, Object> 							mapGrid;
	
	ListView lstView;
	EditText txtKeyWord;
	/**
	 * BtnSearch_Click compares the selected text with "Doc No", so renaming that entry changes
	 * which query runs; any other entry searches by bank name.
	 */
	String[]
			lstKeys= { "Doc No", "Bank Name" };
	Spinner
			spnSearchBy;
	TextView
			txtCheq,TxtCheqDate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before InitControl, because findViewById returns views only
		// from the current content view.
		setContentView(R.layout.transaction_list_cheq);
		ObjTrans = new Obj_ETRANS();
		ObjCheq = new Obj_ECHEQ();
		ObjGiro=new Obj_EGIRO();
		lstCheq = new ArrayList<Obj_ECHEQ>();		
		lstTrans = new ArrayList<Obj_ETRANS>();		
		lstGiro=new ArrayList<Obj_EGIRO>();
		
	// Runs before the branch below, which writes into txtCheq and TxtCheqDate.
	InitControl();
	FillSpinner();
	
	// strPayment must be non-null here, since equals is called on it.
	if(GblVariabel.strPayment.equals("Cheq")){
		setTitle("Cheq List");				
		txtCheq.setText("Cheq No");
		TxtCheqDate.setText("Cheq Date");
			// onResume also runs after onCreate in the Activity lifecycle and reloads this same
			// full list.
			lstCheq = ObjCheq.getDataList(GblVariabel.strCustNo);
			FillGrid();
		}else if(GblVariabel.strPayment.equals("Giro")){
			setTitle("Giro List");
			txtCheq.setText("Giro No");
			TxtCheqDate.setText("Giro Date");
				lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);
				FillGridGiro();
		}else{
			setTitle("Transfer List");
			txtCheq.setText("Trans No");
			TxtCheqDate.setText("Trans Date");
				lstTrans = ObjTrans.getDataList(GblVariabel.strCustNo);
				FillGridTrans();
		}
	}
	  /**
	   * The generic ids map as follows: textView3 is the document-number header and textView5 the
	   * date header, which onCreate relabels per kind.
	   */
	  private void InitControl(){
		  txtCheq = (TextView) findViewById(R.id.textView3);
		  TxtCheqDate = (TextView) findViewById(R.id.textView5);
		  spnSearchBy = (Spinner) findViewById(R.id.spinner1);
		  txtKeyWord = (EditText) findViewById(R.id.editText1);
		  lstView= (ListView) findViewById(R.id.listView1);
		  
		  txtKeyWord.setText("");
	  }
	  private void FillSpinner(){
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, lstKeys);
				dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnSearchBy.setAdapter(dataAdapter);
		}
	  // Doubles single quotes so the value can sit inside an SQL string literal
	  private static String sqlQuote(String value){
		  return value == null ? null : value.replace("'", "''");
	  }
	  /**
	   * Has the public void (View) shape Android needs for a layout onClick handler. The spinner
	   * picks the query and the keyword is passed unchanged; for example "Bank Name" with "ABC"
	   * calls getDataListByBankName(custNo, "ABC").
	   */
	  public void BtnSearch_Click(View v){
		  lstCheq.clear();
		  if(GblVariabel.strPayment.equals("Cheq")){					
				lstCheq.clear();			
				if(spnSearchBy.getSelectedItem().toString().equals("Doc No")){
					// The returned list replaces the field, so the clear calls above only empty
					// the previous list object.
					lstCheq = ObjCheq.getDataListByCheqNo(GblVariabel.strCustNo,txtKeyWord.getText().toString());
					
				}else {
					lstCheq = ObjCheq.getDataListByBankName(GblVariabel.strCustNo,txtKeyWord.getText().toString());
				}
				FillGrid();	
			}else if(GblVariabel.strPayment.equals("Giro")){
				lstGiro.clear();
					if(spnSearchBy.getSelectedItem().toString().equals("Doc No")){
						lstGiro=ObjGiro.getDataListByCheq(GblVariabel.strCustNo,txtKeyWord.getText().toString());						
					}else {
						lstGiro = ObjGiro.getDataListByBankName(GblVariabel.strCustNo,txtKeyWord.getText().toString());
					}
					FillGridGiro();
			}else{
				lstTrans.clear();
					if(spnSearchBy.getSelectedItem().toString().equals("Doc No")){
						lstTrans=ObjTrans.getDataListByTransNo(GblVariabel.strCustNo,txtKeyWord.getText().toString());						
					}else {
						lstTrans=ObjTrans.getDataListByBankName(GblVariabel.strCustNo,txtKeyWord.getText().toString());
					}
					FillGridTrans();
				}
	  }
	  /**
	   * Transfers have a single date, so both date1 and date2 show TransDate. Keys and view ids
	   * are the same in all three fill methods, so the six row columns are number, bank, date,
	   * second date, amount and used amount.
	   */
	  public void FillGridTrans() {
			lstGrid = new ArrayList<HashMap<String, Object>>();		
			for (Obj_ETRANS referensi : lstTrans) {
				mapGrid = new HashMap<String, Object>();
				mapGrid.put("cheqno", referensi.getTransNo());
				mapGrid.put("bank", referensi.getBankNM());
				mapGrid.put("date1", referensi.getTransDate());
				mapGrid.put("date2", referensi.getTransDate());
				mapGrid.put("amount", GblFunction.toCurrency(referensi.getNominal()));
				mapGrid.put("used", GblFunction.toCurrency(referensi.getUsedAmount()));
				lstGrid.add(mapGrid);
			}		
			adpGridView = new SimpleAdapter(this, lstGrid,
					R.layout.row_list_cheq, new String[] { "cheqno",
							"bank", "date1","date2","amount","used"}, new int[] {
							R.id.textView1, R.id.textView2,R.id.textView3,R.id.textView4,R.id.textView5,R.id.textView6
							});
			lstView.setAdapter(adpGridView);
			// The listener is set again on each fill and reads lstTrans when clicked, so it always
			// uses the list the adapter was just built from.
			lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						final int row, long arg3) {
					// A FLAG_TRX of "Y" blocks editing and shows a toast; null or any other value
					// opens the dialog.
					if(lstTrans.get(row).getFLAG_TRX()!=null &&
							lstTrans.get(row).getFLAG_TRX().contentEquals("Y")){
						Toast.makeText(ListCheq.this, "Transfer sudah tidak bisa di edit.", Toast.LENGTH_SHORT).show();
					}else{
						confirmDialogTrans(row);						
					}					
				}
			});
		}
	  /**
	   * Sets strDocPay as soon as the dialog is shown, so the value changes even if the user
	   * dismisses the dialog without choosing.
	   */
	  public void confirmDialogTrans(final int iIndex){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.invoice);
			builder.setTitle("Konfirmasi");
			GblVariabel.strDocPay= lstTrans.get(iIndex).getTransNo();
			builder.setMessage("Bayar dengan  : " +  GblVariabel.strDocPay + " ?");
			builder.setPositiveButton("Ubah", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();				
				GblVariabel.strDocPay = lstTrans.get(iIndex).getTransNo();
				intent.setClass(getBaseContext(), InputCheq.class);
				startActivity(intent);
				}
			});
			// "Hapus" deletes the FTRANS row and the FARTRANS rows with the same TRANSNO, then
			// reloads the full customer list, discarding any search filter.
			builder.setNegativeButton("Hapus", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Obj_EPARAM objParam = new Obj_EPARAM();
					// For example, a number T'01 becomes T''01 inside the quoted literal.
					String transNo = sqlQuote(lstTrans.get(iIndex).getTransNo());
					objParam.updateParam("DELETE FROM FTRANS WHERE TRANSNO = '"+ transNo+"'");
					objParam.updateParam("DELETE FROM FARTRANS WHERE TRANSNO = '"+ transNo+"'");
					lstTrans.clear();
					lstTrans = ObjTrans.getDataList(GblVariabel.strCustNo);
					FillGridTrans();
				}
			});
			builder.show();
		}
	  /**
	   * Cheques show both CekDate and CekDueDate in the two date columns.
	   */
	  public void FillGrid() {
			lstGrid = new ArrayList<HashMap<String, Object>>();		
			for (Obj_ECHEQ referensi : lstCheq) {
				mapGrid = new HashMap<String, Object>();
				mapGrid.put("cheqno", referensi.getCekNo());
				mapGrid.put("bank", referensi.getBankName());
				mapGrid.put("date1", referensi.getCekDate());
				mapGrid.put("date2", referensi.getCekDueDate());
				mapGrid.put("amount", GblFunction.toCurrency(referensi.getNominal()));
				mapGrid.put("used", GblFunction.toCurrency(referensi.getUsedAmount()));
				lstGrid.add(mapGrid);
			}		
			adpGridView = new SimpleAdapter(this, lstGrid,
					R.layout.row_list_cheq, new String[] { "cheqno",
							"bank", "date1","date2","amount","used"}, new int[] {
							R.id.textView1, R.id.textView2,R.id.textView3,R.id.textView4,R.id.textView5,R.id.textView6
							});
			lstView.setAdapter(adpGridView);
			lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						final int row, long arg3) {
					if(lstCheq.get(row).getFLAG_TRX()!=null  &&
							lstCheq.get(row).getFLAG_TRX().contentEquals("Y")){
						Toast.makeText(ListCheq.this, "Cheq sudah tidak bisa di edit.", Toast.LENGTH_SHORT).show();
					}else{
						confirmDialog(row);	
					}	
				}
			});
		}
	  /**
	   * Giros use the same columns as cheques but add an invoice check before the dialog opens.
	   */
	  public void FillGridGiro() {
			lstGrid = new ArrayList<HashMap<String, Object>>();		
			for (Obj_EGIRO referensi : lstGiro) {
				mapGrid = new HashMap<String, Object>();
				mapGrid.put("cheqno", referensi.getCekNo());
				mapGrid.put("bank", referensi.getBankName());
				mapGrid.put("date1", referensi.getCekDate());
				mapGrid.put("date2", referensi.getCekDueDate());
				mapGrid.put("amount", GblFunction.toCurrency(referensi.getNominal()));
				mapGrid.put("used", GblFunction.toCurrency(referensi.getUsedAmount()));
				lstGrid.add(mapGrid);
			}		
			adpGridView = new SimpleAdapter(this, lstGrid,
					R.layout.row_list_cheq, new String[] { "cheqno",
							"bank", "date1","date2","amount","used"}, new int[] {
							R.id.textView1, R.id.textView2,R.id.textView3,R.id.textView4,R.id.textView5,R.id.textView6
							});
			lstView.setAdapter(adpGridView);
			lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						final int row, long arg3) {
					if(lstGiro.get(row).getFLAG_TRX()!=null  &&
							lstGiro.get(row).getFLAG_TRX().contentEquals("Y")){
						// Giros reuse the cheque wording in this toast.
						Toast.makeText(ListCheq.this, "Cheq sudah tidak bisa di edit.", Toast.LENGTH_SHORT).show();
					}else{
						// A used amount above zero means the giro is already allocated.
						// Obj_EARGIRO is then looked up for this giro, customer and current
						// invoice strInvNo. If no cek number comes back, the giro belongs to
						// another invoice and only the warning is shown. For example, used 500
						// with no row for this invoice gives the warning, while used 0 goes
						// straight to the dialog.
						double used=lstGiro.get(row).getUsedAmount();
						// Set before the check, so strDocPay holds this giro even when only the
						// warning appears.
						GblVariabel.strDocPay = lstGiro.get(row).getCekNo();
						if(used>0){
							Obj_EARGIRO arGiro=new Obj_EARGIRO();
							arGiro.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo);
							if(arGiro.getCekNo()==null || arGiro.getCekNo().equals("")){
								confirmDialog();
							}else{
								confirmDialogGiro(row);	
							}
						}else{
							confirmDialogGiro(row);	
						}
					}	
				}
			});
		}
	  /**
	   * An overload with no index: a warning with a single OK button whose handler does nothing,
	   * so the button just closes the dialog.
	   */
	  public void confirmDialog(){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.invoice);
			builder.setTitle(Translate.translateObject.getWarning());
			builder.setMessage("1 Dokumen giro, hanya untuk 1 nota");
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {	
				return;
				}
			});		
			builder.show();
		}
	  /**
	   * Same flow as confirmDialogTrans, but on lstCheq and the FCHEQ and FARCHEQ tables keyed by
	   * CEKNO.
	   */
	  public void confirmDialog(final int iIndex){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.invoice);
			builder.setTitle("Konfirmasi");
			GblVariabel.strDocPay= lstCheq.get(iIndex).getCekNo();
			builder.setMessage("Bayar dengan  : " +  GblVariabel.strDocPay + " ?");
			builder.setPositiveButton("Ubah", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();				
				GblVariabel.strDocPay = lstCheq.get(iIndex).getCekNo();
				intent.setClass(getBaseContext(), InputCheq.class);
				startActivity(intent);
				}
			});
			builder.setNegativeButton("Hapus", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Obj_EPARAM objParam = new Obj_EPARAM();
					String cekNo = sqlQuote(lstCheq.get(iIndex).getCekNo());
					objParam.updateParam("DELETE FROM FCHEQ WHERE CEKNO = '"+ cekNo+"'");
					objParam.updateParam("DELETE FROM FARCHEQ WHERE CEKNO = '"+ cekNo+"'");
					lstCheq.clear();
					lstCheq = ObjCheq.getDataList(GblVariabel.strCustNo);
					FillGrid();
				}
			});
			builder.show();
		}
	  /**
	   * Same flow as confirmDialog(int), but on lstGiro and the FGIRO and FARGIRO tables.
	   */
	  public void confirmDialogGiro(final int iIndex){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.invoice);
			builder.setTitle("Konfirmasi");
			GblVariabel.strDocPay= lstGiro.get(iIndex).getCekNo();
			builder.setMessage("Bayar dengan  : " +  GblVariabel.strDocPay + " ?");
			builder.setPositiveButton("Ubah", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();				
				GblVariabel.strDocPay = lstGiro.get(iIndex).getCekNo();
				intent.setClass(getBaseContext(), InputCheq.class);
				startActivity(intent);
				}
			});
			builder.setNegativeButton("Hapus", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Obj_EPARAM objParam = new Obj_EPARAM();
					String cekNo = sqlQuote(lstGiro.get(iIndex).getCekNo());
					objParam.updateParam("DELETE FROM FGIRO WHERE CEKNO = '"+ cekNo+"'");
					objParam.updateParam("DELETE FROM FARGIRO WHERE CEKNO = '"+ cekNo+"'");
					lstGiro.clear();
					lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);
					FillGridGiro();
				}
			});
			builder.show();
		}
	  /**
	   * Loads the documents already tied to the current invoice strInvNo and shows them in the
	   * grid. If any exist, it shows the one-document warning. Otherwise it opens InputCheq with
	   * strDocPay cleared. The grid keeps this per-invoice list until onResume reloads the full
	   * one.
	   */
	  public void BtnAdd_Click(View v){
		  boolean bCheck = false;
		  if(GblVariabel.strPayment.equals("Cheq")){
			  lstCheq.clear();
			  lstCheq = ObjCheq.getDataListPerInv(GblVariabel.strCustNo,GblVariabel.strInvNo);
			  if (lstCheq.size() > 0) {
					bCheck = true;
				}
			  FillGrid();
		  }else if(GblVariabel.strPayment.equals("Giro")){
			  lstGiro.clear();
			  // A two-argument getDataList, unlike the one-argument call used elsewhere, which
			  // takes only the customer.
			  lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			  if (lstGiro.size() > 0) {
					bCheck = true;
				}
			  FillGridGiro();
		  }else{
			  lstTrans.clear();
			  lstTrans = ObjTrans.getDataList(GblVariabel.strCustNo,GblVariabel.strInvNo);
			  if (lstTrans.size() > 0) {
					bCheck = true;
				}
			  FillGridTrans();
		  }
			// Cleared in every branch, so InputCheq opened from here receives an empty document
			// number rather than one left over from a dialog.
			GblVariabel.strDocPay = "";
			if (bCheck) {
				GblFunction.showDialog(v, Translate.translateObject.getWarning(),"Data dokumen hanya boleh 1 saja",R.drawable.alert);
			}else{
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), InputCheq.class);
				startActivity(intent);
			}
			
	  }
		/**
		 * The only exit the screen offers, since onKeyDown swallows the back key.
		 */
		public void BtnExit(View v){finish();}		
		/**
		 * Coming back from InputCheq lands here, so edits and additions appear. Each visit also
		 * drops any search filter or per-invoice list that was showing.
		 */
		@Override
		protected void  onResume(){
			
			super.onResume();
			
			if(GblVariabel.strPayment.equals("Cheq")){
				lstCheq.clear();
				lstCheq = ObjCheq.getDataList(GblVariabel.strCustNo);
				FillGrid();
			}else if(GblVariabel.strPayment.equals("Giro")){
					lstGiro.clear();
					lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);
					FillGridGiro();
			}else{
				lstTrans.clear();
					lstTrans = ObjTrans.getDataList(GblVariabel.strCustNo);
					FillGridTrans();
			}
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_CAMERA) {  
				return true;
			}else if (keyCode == KeyEvent.KEYCODE_CALL) {  
				return true;
			}else if (keyCode == KeyEvent.KEYCODE_BACK) {  
				return true;
			}else if (keyCode == KeyEvent.KEYCODE_HOME) {  
				return true;
			}
			return false;
		}
}
