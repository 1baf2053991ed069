/*
 * Edits one free-text note on the current document. GblVariabel.gStatusNote chooses between
 * Shipping, Suggestion and a return Remark, and gStatusFrom chooses an order header ("ORDER") or a
 * sales header. FillForm loads the existing text into TxtNote. BtnSave_Click strips a set of
 * punctuation, writes the note through the matching header setter, shows a confirmation dialog and
 * closes. Both globals must be set before this screen starts.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_ERETUR_H;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class Shipping extends Activity{
	EditText TxtCustNo;
	EditText TxtNote;
	TextView TxtJudul;
	Obj_EJUAL_H ObjJualH;
	Obj_EORDER_H ObjOrder;
	Obj_ERETUR_H ObjReturH;
	   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.transaction_custcard_shipping);
		
		ObjJualH = new Obj_EJUAL_H();
		ObjOrder = new Obj_EORDER_H();
		ObjReturH = new Obj_ERETUR_H();
		
		InitControl();
		
		// Any gStatusNote other than "Shipping" or "Suggestion" is treated as a Remark.
		if(GblVariabel.gStatusNote.equals("Shipping")){
			TxtJudul.setText("Shipping");
		}else if(GblVariabel.gStatusNote.equals("Suggestion")){
			TxtJudul.setText("Suggestion");
		}else{
			TxtJudul.setText("Remark");
		}
		FillForm();
	}
	
	private void InitControl() {
		TxtCustNo = (EditText) findViewById(R.id.editText1);
		TxtNote = (EditText) findViewById(R.id.editText2);
		
		TxtJudul = (TextView) findViewById(R.id.textView1);
	}
	
	private void FillForm(){
		// Both headers are loaded by the same document number whatever the note type; only the
		// branches below decide which one is shown.
		ObjJualH.getData(GblVariabel.strDocNo); // transact
		ObjOrder.getData(GblVariabel.strDocNo); // ORDER
		TxtCustNo.setText(GblVariabel.strCustNo+" - "+GblVariabel.strCustName);
		TxtNote.setText("");	
		if(GblVariabel.gStatusNote.equals("Shipping")){
			//From = ORDER 
			if(GblVariabel.gStatusFrom.equals("ORDER")){
				if(ObjOrder.getCTO()!= null && !ObjOrder.getCTO().equals("")){
					TxtNote.setText(ObjOrder.getCTO().toString());
				}else{
					TxtNote.setText("");
				}
			}else{ // From Transact
				if(ObjJualH.getKS() != null && !ObjJualH.getKS().equals("")){
					TxtNote.setText(ObjJualH.getKS().toString());
				}else{
					TxtNote.setText("");
				}
			}
			
		}else if(GblVariabel.gStatusNote.equals("Suggestion")){
			// From = ORDER
			if(GblVariabel.gStatusFrom.equals("ORDER")){
				if(ObjOrder.getKS() != null && !ObjOrder.getKS().equals("")){
					TxtNote.setText(ObjOrder.getKS().toString());
				}else{
					TxtNote.setText("");
				}
			}else{ // From Transact	
				if(ObjJualH.getKS() != null && !ObjJualH.getKS().equals("")){
					TxtNote.setText(ObjJualH.getKS().toString());
				}else{
					TxtNote.setText("");
				}
			}
		}else{
			// The return header is looked up by customer number rather than by document number.
			ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
			if(ObjReturH._REMARK!= null && !ObjReturH._REMARK.equals("")){
				TxtNote.setText(ObjReturH._REMARK.toString());
			}else{
				TxtNote.setText("");
			}
		}
	}
	
	public void BtnSave_Click(View v){
		String zTxt = TxtNote.getText().toString();
		// Quotes, symbols, brackets, commas, colons, semicolons, hyphens and pipes are removed
		// before saving. For example, "Gate (back)" is saved as "Gate back".
		zTxt = zTxt.replace("'", "");
		zTxt = zTxt.replace("@", "");
		zTxt = zTxt.replace("#", "");
		zTxt = zTxt.replace("$", "");
		zTxt = zTxt.replace("%", "");
		zTxt = zTxt.replace("^", "");
		zTxt = zTxt.replace("&", "");
		zTxt = zTxt.replace("*", "");
		zTxt = zTxt.replace("(", "");
		zTxt = zTxt.replace(")", "");
		zTxt = zTxt.replace("-", "");
		zTxt = zTxt.replace(",", "");
		zTxt = zTxt.replace("{", "");
		zTxt = zTxt.replace("}", "");
		zTxt = zTxt.replace("<", "");
		zTxt = zTxt.replace(">", "");
		zTxt = zTxt.replace(":", "");
		zTxt = zTxt.replace(";", "");
		zTxt = zTxt.replace("|", "");
		// The emptiness check uses the raw text, so a note made only of stripped characters, such
		// as "()", passes and is saved as an empty string.
		if (TxtNote.getText().toString().trim().equals("")){
			GblFunction.showDialog(v, "Shipping", "Field shipping Field note can not be empty",R.drawable.alert);
		} else {
			
			if(GblVariabel.gStatusNote.equals("Shipping")){
				// From = ORDER
				if(GblVariabel.gStatusFrom.equals("ORDER")){
					ObjOrder.setShipping(zTxt, GblVariabel.strDocNo, GblVariabel.strSlsNo);
				}else{ // From Transact
					ObjJualH.setSuggestion(zTxt, GblVariabel.strDocNo, GblVariabel.strSlsNo);
				}
				GblFunction.showDialog(v, "Shipping", "Data has been saved",R.drawable.check);
			}else if(GblVariabel.gStatusNote.equals("Suggestion")){
				// From = ORDER
				if(GblVariabel.gStatusFrom.equals("ORDER")){
					ObjOrder.setSuggestion(zTxt, GblVariabel.strDocNo, GblVariabel.strSlsNo);
				}else{ // From Transact
					ObjJualH.setSuggestion(zTxt, GblVariabel.strDocNo, GblVariabel.strSlsNo);
				}
				GblFunction.showDialog(v, "Suggestion", "Data has been saved",R.drawable.check); 
			}else{
				// The remark is saved with both the document number and the customer number.
				ObjReturH.setSuggestion(zTxt, GblVariabel.strDocNo, GblVariabel.strCustNo);
				GblFunction.showDialog(v, "Remark", "Data has been saved",R.drawable.check);
			}
			// The screen closes right after the confirmation dialog is shown.
			finish();
		}
	}
	
	public void BtnExit(View v){
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 if(keyCode == KeyEvent.KEYCODE_CAMERA) {
		return true;
	 }
	 if(keyCode == KeyEvent.KEYCODE_CALL) {
		return true;
	 } 
	 if(keyCode == KeyEvent.KEYCODE_BACK) {
		return true;
	 } 
	 if(keyCode == KeyEvent.KEYCODE_HOME) {
		return true;
	 } 
	 return false;
	}
}
