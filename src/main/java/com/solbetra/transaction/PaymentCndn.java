/*
 * Lists the CNDN documents of the current customer and lets the user either pay the current
 * invoice with one of them or delete its allocation. onCreate and btnSearch load the documents
 * into fpiutangList. fillForm turns them into rows with amount and used columns and wires the row
 * taps, and confirmDialog acts on the tapped index. The chosen document reaches PaymentWithCndn
 * through GblVariabel.strDocPay and GblVariabel.fpiutang, so both are set before that screen
 * starts. Because onResume also calls fillForm, the amounts are recomputed whenever the screen
 * comes back to the front.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.solbetra.entity.Obj_EARCNDN;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentCndn extends Activity {
	
	Spinner spnSearchBy;
	EditText txtKeyWord;
	ListView lstView;
	
	Obj_EPIUTANG fpiutang;
	ArrayList<Obj_EPIUTANG> fpiutangList;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cndn);

		fpiutang = new Obj_EPIUTANG();
		fpiutangList = new ArrayList<Obj_EPIUTANG>();
		
		// This load filters by GblVariabel.strCustNo only; the keyword filter applies only through
		// btnSearch.
		fpiutangList = fpiutang.getDataListCNDN(GblVariabel.strCustNo);
		
		initControl();
		fillForm();
	}
	
	private void initControl(){
		spnSearchBy = (Spinner)findViewById(R.id.spinner1);
		txtKeyWord = (EditText)findViewById(R.id.editText1);
		lstView = (ListView)findViewById(R.id.listView1);
	}
	
	private void fillForm(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();
		
		// Row positions follow fpiutangList order, and confirmDialog relies on this to map a
		// tapped position back to its document.
		for (Obj_EPIUTANG fpiu_t : fpiutangList) {
			Obj_EARCNDN fArCNDN = new Obj_EARCNDN();
			
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("invoNo", fpiu_t.getInvNo());
			mapGrid.put("date", fpiu_t.getInvDate());
			// The amount column is the document's InvAmount less what getUsedAmountByCustNo
			// returns for the customer and this document, formatted by toCurrency1.
			mapGrid.put("amount",GblFunction.toCurrency1(fpiu_t.getInvAmount()	- fArCNDN.getUsedAmountByCustNo(GblVariabel.strCustNo, fpiu_t.getInvNo())));
			// The used column queries with the document, the document's own customer number and
			// the invoice now being paid.
			mapGrid.put("used",GblFunction.toCurrency1(fArCNDN.getUsedAmountByCustNo(fpiu_t.getInvNo(), fpiu_t.getCustNo(), GblVariabel.strInvNo)));
			
			lstGrid.add(mapGrid);
		}
		
        SimpleAdapter adapter;
        adapter = new SimpleAdapter(PaymentCndn.this, lstGrid, R.layout.row_list_cheq_cndn,
        		new String[] { "invoNo", "date",
        		"amount", "used" }, new int[] {
        		R.id.textView1, R.id.textView2, R.id.textView3,
        		R.id.textView4});

        // updating listview
        lstView.setAdapter(adapter);
        
        // This listener is set again on every fillForm call and replaces the earlier one, so
        // repeated refreshes keep a single handler.
        lstView.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int iIndex,
					long id) {
				confirmDialog(iIndex);
			}
		});
        
	}
	
	public void confirmDialog(final int iIndex) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
        		this);
        alertDialogBuilder.setIcon(R.drawable.invoice);
        
        //Setting the title manually
        alertDialogBuilder.setTitle(Translate.translateObject.getConfirmation());

        //Setting the message manually and performing action on button click
        GblVariabel.strDocPay = fpiutangList.get(iIndex).getInvNo();
        // GblVariabel.strDocPay is set from the tapped row before the dialog opens, so it keeps
        // that value even when the user answers No.
        alertDialogBuilder.setMessage("Pay With : "+GblVariabel.strDocPay+" ?")
        .setPositiveButton("Pay",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            	Intent intent = new Intent();
            	// The Intent carries no extras, so the full record reaches PaymentWithCndn only
            	// through this global.
            	GblVariabel.fpiutang = fpiutangList.get(iIndex);
            	intent.setClass(getBaseContext(), PaymentWithCndn.class);
            	startActivity(intent);
            	
            }
        })
        
        .setNeutralButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
			
			}
		})
        .setNegativeButton("Delete",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            	// The delete is keyed on the tapped row's document (CEKNO) and the invoice being
            	// paid (INVNO), as PaymentWithCndn saves it. fillForm then redraws from the list
            	// already in memory.
            	Obj_EPARAM prm = new Obj_EPARAM();
            	// quotes are doubled so the document number cannot break out of the SQL literal
				prm.updateParam("DELETE FROM FARCNDN WHERE CEKNO = '"+String.valueOf(fpiutangList.get(iIndex).getInvNo()).replace("'", "''")+"' AND INVNO = '"+String.valueOf(GblVariabel.strInvNo).replace("'", "''")+"'");
				fillForm();
            }
        });
        

        AlertDialog alertDialog = alertDialogBuilder.create();
        //Showing the alert dialog
        alertDialog.show();
        
     }
	
	public void BtnExit(View view)
	{
		this.finish();
	}
	
	/**
	 * Replaces the list with a query filtered by the trimmed keyword, then redraws. An empty
	 * keyword is still passed to the two-argument query.
	 */
	public void btnSearch(View view)
	{
		fpiutang = new Obj_EPIUTANG();
		fpiutangList = new ArrayList<Obj_EPIUTANG>();
		
		fpiutangList = fpiutang.getDataListCNDN(GblVariabel.strCustNo, txtKeyWord.getText().toString().trim());
		fillForm();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Redraws on every return to this screen, including after PaymentWithCndn closes. On first
		// launch it runs right after the fillForm call in onCreate.
		fillForm();
	}
	
}
