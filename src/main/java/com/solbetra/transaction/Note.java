/*
 * Edits one free-text note for the customer in GblVariabel.strCustNo. FillForm loads any stored
 * note through Obj_ENOTE.getData and shows it beside the customer number and name. BtnSave_Click
 * strips a fixed set of punctuation, refuses an empty result, and otherwise stores the note with
 * createNote and reports success. Home, Call, Back and Camera keys are consumed.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbetra.entity.Obj_ENOTE;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class Note extends Activity{

	Obj_ENOTE ObjNote;
	TextView TxtJudul;
	EditText TxtCustNo,TxtNote;
	private TextView textView2;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_custcard_note);
        
        ObjNote = new Obj_ENOTE();
        
        InitControl();
        
        FillForm();
		
	}
	
	private void InitControl(){
	  		TxtJudul   = (TextView)findViewById(R.id.textView1);
	  		TxtCustNo   = (EditText)findViewById(R.id.editText1);
	  		TxtNote    = (EditText)findViewById(R.id.editText2);
			textView2 = (TextView)findViewById(R.id.textView2);
			textView2.setText(Translate.translateObject.getNote());
			TxtNote.setFocusable(true);
			TxtNote.requestFocus();
	  		
	  	}
	private void FillForm(){
	  	
		// The customer number is set after the lookup so the object carries it even when no note
		// was found.
		ObjNote.getData(GblVariabel.strCustNo);
	    ObjNote.setCustNo(GblVariabel.strCustNo);
	  	TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
	  
	  	// The note field is filled only when a stored note is non-empty; otherwise it keeps
	  	// whatever it held.
	  	if (ObjNote.getXNote() != null && !ObjNote.getXNote().equals("")) {
	  		TxtNote.setText(ObjNote.getXNote().toString());
	  	}
	  	
	  }
	  
	public void BtnSave_Click(View view){
	     
		String strNote   = TxtNote.getText().toString();
	  	// Each replace removes every occurrence of one character, so "Call (a)-b" is stored as
	  	// "Call ab"; spaces, dots and other characters not listed are kept.
	  	strNote = strNote.replace("'", "");
	  	strNote = strNote.replace("@", "");
	  	strNote = strNote.replace("#", "");
	  	strNote = strNote.replace("$", "");
	  	strNote = strNote.replace("%", "");
	  	strNote = strNote.replace("^", "");
	  	strNote = strNote.replace("&", "");
	  	strNote = strNote.replace("*", "");
	  	strNote = strNote.replace("(", "");
	  	strNote = strNote.replace(")", "");
	  	strNote = strNote.replace("-", "");
	  	strNote = strNote.replace(",", "");
	  	strNote = strNote.replace("{", "");
	  	strNote = strNote.replace("}", "");
	  	strNote = strNote.replace("<", "");
	  	strNote = strNote.replace(">", "");
	  	strNote = strNote.replace(":", "");
	  	strNote = strNote.replace(";", "");
	  	strNote = strNote.replace("|", "");
	    
	  	ObjNote.setXNote(strNote);
	 	ObjNote.setCustNo(GblVariabel.strCustNo);
	
	  	// A note made only of removed characters ends up empty and is refused; one made only of
	  	// spaces is not trimmed and is saved.
	  	if(ObjNote.getXNote().equals("")){
	 		GblFunction.showDialog(view, "Note", "Field note can not be empty", R.drawable.alert);
	  	}else{
	   		// New and existing notes both go through createNote.
	   		ObjNote.createNote();
	   		GblFunction.showDialog(view, "Note", "Data has been saved", R.drawable.check);
	 	}
	  
	  }
	  
	public void BtnExit(View view) {  	
	  	finish();
	  } 
	
	@Override
	protected void onResume() { 
	    super.onResume();
	}
	
	/**
	 * Returning true consumes these keys, so Back does not close the screen; BtnExit ends it.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        	       	
        }else {
            return false;
        }
    }	  

}
