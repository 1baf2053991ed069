/*
 * Records, for each invoice of the current customer, a reason why it was not paid. Reason codes
 * from `Obj_EREASON_B` fill the spinner, and the customer's invoices from `Obj_EKOLEKTOR` fill the
 * list. Tapping an invoice copies its number into `TxtInvNo`; if it already has a reason, a dialog
 * offers to delete it. `BtnSave_Click` inserts or updates the reason for the typed invoice.
 * `BtnFinish_Click` closes the screen only when `getDataListComplete` returns no rows.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EKOLEKTOR;
import com.solbetra.entity.Obj_EREASON_B;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ReasonNotPay extends Activity {
	private Obj_EREASON_B ObjReason;
	Obj_EKOLEKTOR ObjKolek;
	EditText TxtCustNo,TxtInvNo;
	Spinner SpnReason;
	ArrayList<Obj_EREASON_B> lstReason;
	ArrayList<Obj_EKOLEKTOR> lstKolek;
	String[] lstReasonB;
	SimpleAdapter adpGridView;
	ListView lstView;
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_not_pay);
		
		InitControl();
		ObjKolek = new Obj_EKOLEKTOR();
		ObjReason = new Obj_EREASON_B();
		lstReason = new ArrayList<Obj_EREASON_B>();
		lstKolek =  new ArrayList<Obj_EKOLEKTOR>();
		// Replaces the empty list made just above with the stored reason rows, which `FillSpinner`
		// reads next.
		lstReason = ObjReason.getDataList();
		FillSpinner();
		FillGrid();
		
	}
	private void InitControl(){
		TxtCustNo = (EditText)findViewById(R.id.editText1);
		TxtInvNo =  (EditText)findViewById(R.id.editText2);
		SpnReason=(Spinner)findViewById(R.id.spinner1);
		lstView = (ListView)findViewById(R.id.listView1);
		TxtCustNo.setText(GblVariabel.strCustNo + " - " +GblVariabel.strCustName);
	}
	
	private void FillSpinner(){
		lstReasonB = new String[lstReason.size()];
		for(int i=0;i<lstReason.size();i++){
			// Each entry reads `code - description`; `BtnSave_Click` later recovers the code from
			// this text.
			lstReasonB[i] = lstReason.get(i).getKode() + " - " +lstReason.get(i).getKet();
		}
		ArrayAdapter<String>adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstReasonB);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnReason.setAdapter(adapter);
	}
	
	public void FillGrid(){
		// The row listener reads the `lstKolek` field at tap time, so after this reassignment taps
		// index into the freshly loaded list.
		lstKolek.clear();
		lstKolek = ObjKolek.getDataList(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String,String>>();
		for(Obj_EKOLEKTOR o:lstKolek){
			mapGrid = new HashMap<String, String>();
			mapGrid.put("InvNo", o.getDocno());
			mapGrid.put("Ket", o.getKet());
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this,lstGrid,
				R.layout.row_record_old,
				new String[] { "InvNo", "Ket" },
				new int[] { R.id.textView1, R.id.textView2 });
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, final int iIndex,
                    long arg3) {
             	TxtInvNo.setText(lstKolek.get(iIndex).getDocno());
             	// Only invoices that already carry a reason get the delete dialog; otherwise the
             	// tap just selects the invoice number.
             	if(lstKolek.get(iIndex).getReason()!=null){
             		confirmDialog(iIndex);
            	}
            }
        });
		
	}
	
	public void confirmDialog(final int iIndex){
        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        adb.setIcon(R.drawable.product);
        adb.setTitle(Translate.translateObject.getConfirmation());
        adb.setMessage("Reason : " + lstKolek.get(iIndex).getReason() + " ?");
        adb.setPositiveButton("Delete",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// Loads the shared `ObjKolek` with this row's keys before deleting. Because save
            	// uses the same object, its fields are overwritten on each save or delete.
            	ObjKolek.setDocno(lstKolek.get(iIndex).getDocno());
        		ObjKolek.setCustNo(GblVariabel.strCustNo);
        		ObjKolek.setReason(lstKolek.get(iIndex).getReason());
            	ObjKolek.DeleteData(ObjKolek);
            	FillGrid();
            }
        });
        adb.setNegativeButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener(){
        	@Override
            public void onClick(DialogInterface arg0, int arg1) {
        		// Cancelling keeps this invoice selected for a new save.
        		TxtInvNo.setText(lstKolek.get(iIndex).getDocno());
            }
        });
        adb.show();
    }
	
	public void BtnSave_Click(View v){
		String a = TxtInvNo.getText().toString().trim();
		// Splits on the first hyphen: `R01 - Late` gives `R01 ` and then `R01`. A code that itself
		// holds a hyphen keeps only the part before it.
		String b = SpnReason.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
		// An empty invoice field stops the save before any stored data changes.
		if(a.equals("")==true){
			Toast.makeText(getBaseContext(), "InvNo not selected", Toast.LENGTH_SHORT).show();
			return;
		}
		
		ObjKolek.setDocno(a);
		ObjKolek.setCustNo(GblVariabel.strCustNo);
		ObjKolek.setReason(b);
		
		boolean saved;
		// Acts as an upsert: an invoice that already has a row for this customer is updated,
		// otherwise a new row is created.
		if(ObjKolek.isExist(a, GblVariabel.strCustNo)){
			saved = ObjKolek.updateData(ObjKolek);
		}else{
			saved = ObjKolek.CreateData(ObjKolek);
		}
		// On failure the grid is not reloaded and the error dialog is shown instead.
		if(!saved){
			GblFunction.showDialog(v, "Reason", "Data not saved", R.drawable.alert);
			return;
		}
		
		GblFunction.showDialog(v, "Reason", "Data has been saved", R.drawable.check);
		FillGrid();
	}
	
	public void BtnFinish_Click(View v){
		// Any returned row blocks leaving the screen; only an empty list lets `finish` run.
		ArrayList<Obj_EKOLEKTOR> lstIncomplete=ObjKolek.getDataListComplete(GblVariabel.strCustNo);
		if(lstIncomplete.size()>0){
			GblFunction.showDialog(v, "Reason", "Reason Not Completed", R.drawable.check);
		}else{
			finish();
		}
	}
	
	/**
	 * Does not reload the grid, so the list changes only after a save, a delete, or a new
	 * `onCreate`.
	 */
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_CALL) {

			return true;	
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				return true;
				}
				else if (keyCode == KeyEvent.KEYCODE_HOME) {
					return true;
					}
		// Camera, call, back and home keys are consumed; other keys return false and get the
		// default handling.
		return false;
		}

}
