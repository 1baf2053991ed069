/*
 * Records competitor activity for the customer in GblVariabel.strCustNo: a competitor, an
 * activity, a product, a price and a remark, listed afterwards in a ListView where tapping a row
 * offers deletion. The shared state is the GblVariabel strCompetitor fields. InitControl clears
 * them, FillForm reads them to fill the spinners and list, and every save or delete clears them
 * again. Saving goes BtnSave, then sSave to validate and build ObjAktKompt, then cameraDialog,
 * whose Yes launches the camera; onActivityResult writes the photo and then inserts or updates the
 * record.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAKTIVITAS;
import com.solbetra.entity.Obj_EAKTKOMPT;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CompetitorActivity extends Activity {
	ListView lstView;
	
	/**
	 * Saved records for the current customer as loaded by FillGrid, in the same order as lstGrid,
	 * so a list click position indexes straight into it.
	 */
	ArrayList<Obj_EAKTKOMPT> lstAktKompt;
	/**
	 * Activities of the current competitor as loaded for spnAct; FillSpinner and
	 * FillSpinnerAktivitas both replace it.
	 */
	ArrayList<Obj_EAKTIVITAS> lstAktKompt1;
	ArrayList<HashMap<String, Object>> lstGrid = null;
	
	ArrayList<Obj_EPRLIN> LstCompetitor;
	HashMap<String, Object> mapGrid;
	
	String[] lstKompetitor;
	String[] lstActivity;
	
	EditText TxtNote,TxtCompID, edPrice,edGram;
	
	Spinner spnAct,spnProd;
	
	Obj_EAKTIVITAS ObjAktivitas;
	Obj_EAKTKOMPT ObjAktKompt;
	Obj_EAKTKOMPT ObjAktKompt1;
	Obj_EPRLIN ObjPrlin;
	String sKodeA;
	/**
	 * Photo number used in the photo file name and compared with 3 in cameraDialog; BtnSave sets
	 * it back to 1 for each save.
	 */
	int cameraCount = 1;
	/**
	 * Set true when cameraDialog launches the camera, so onActivityResult treats an OK result with
	 * request code 0 as a photo rather than as scan content.
	 */
	boolean sCekCamera =  false;
	SimpleAdapter adpGridView;
	/**
	 * Full target file of the photo being taken, built in cameraDialog and read in
	 * onActivityResult.
	 */
	String _path;
	String sFotoName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_competitor_activity3);
		
		// InitControl has to run before FillForm, which reads the views it binds and the globals
		// it clears.
		InitControl();
		FillForm();
		sKodeA = "";
		ObjAktivitas = new Obj_EAKTIVITAS();
		ObjAktKompt = new Obj_EAKTKOMPT();
		ObjPrlin = new Obj_EPRLIN();
		lstAktKompt1 = new ArrayList<Obj_EAKTIVITAS>();
		LstCompetitor = new ArrayList<Obj_EPRLIN>();
		
		// FillSpinner runs after FillForm and replaces the activity adapter FillForm just set;
		// Android then calls onResume after onCreate, whose FillForm sets the "KODEA - KET"
		// adapter again.
		LstCompetitor = ObjPrlin.getDataListKompetitor();
		FillSpinner();
	}
	
	private void InitControl(){
		TxtCompID = (EditText)findViewById(R.id.editText2);
		TxtNote = (EditText)findViewById(R.id.editText3);
		lstView = (ListView)findViewById(R.id.listView1);
		spnAct =(Spinner)findViewById(R.id.spinner2);
		spnProd =(Spinner)findViewById(R.id.Spinner01);
		
		edGram = (EditText)findViewById(R.id.EditText01);
		edPrice = (EditText)findViewById(R.id.EditText02);
		
		// With these cleared, the first FillForm shows an empty competitor field and looks up
		// activities and products with an empty code.
		GblVariabel.strCompetitorPCode = "";
		GblVariabel.strCompetitorPCodeName = "";
		GblVariabel.strCompetitorID = "";
		GblVariabel.strCompetitorActivity  = "";
		GblVariabel.strCompetitorActivityKet = "";
		GblVariabel.strCompetitorNote = "";
		
		//masukin ratusan untuk inputtext
		edPrice.addTextChangedListener(new TextWatcher() {
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        }
	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	        }
	        @Override
	        public void afterTextChanged(Editable s) {
	        	// The watcher detaches itself because the setText below would call
	        	// afterTextChanged again; it is re-attached at the end on every path, including
	        	// the parse failure.
	        	edPrice.removeTextChangedListener(this);
	          try {
	        	  String strWeight = edPrice.getText().toString().trim();
	        	  // Both separators are dropped before parsing, so "1,250" and "1.250" both become
	        	  // 1250, and "12.5" becomes 125.
	        	  strWeight = strWeight.replace(",", "");
	        	  strWeight = strWeight.replace(".", "");
	        	  if(strWeight.equals("")){
	        		
	        	  }else{
	  	        		edPrice.getText().length();
	  	        		edPrice.getSelectionStart();
	  	        		// Text that is not a number throws NumberFormatException here and is left
	  	        		// as typed.
	  	        		edPrice.setText(GblFunction.toCurrency1(Double.parseDouble(strWeight)));
		  	      		try{
		  	      			// The reformatted text can differ in length from what was typed, so
		  	      			// the cursor is put at its end to keep typing natural.
		  	      			edPrice.setSelection(edPrice.getText().length());
		  	      		}catch(Exception e){
		  	      			
		  	      		}
	        	  }
	        	  
	          } catch (NumberFormatException nfe) {

	          }
	          edPrice.addTextChangedListener(this);
	        }
	    });
		
	}
	
	private void FillForm(){		
		TxtCompID.setText(GblVariabel.strCompetitorPCodeName);		
				
		// split(" - ")[0] keeps the code before the first separator, e.g. "A12 - Name" gives
		// "A12"; an empty name splits into one empty element, so index 0 still exists.
		FillSpinnerAktivitas(GblVariabel.strCompetitorPCodeName.split(" - ")[0]);
		fillSpinnerProd();
		FillGrid();		
	}
	
	
	/**
	 * Builds "code - name" labels for every loaded competitor, then fills spnAct with the first
	 * competitor's activities labelled by KET alone; with no competitors it changes nothing.
	 */
	private void FillSpinner(){
		ArrayAdapter<String> adapter;		
		int i;		
		
		if(LstCompetitor.size()>0){
			lstKompetitor = new String[LstCompetitor.size()];
			String sCode = "";
			
			for(i=0; i<LstCompetitor.size();i++){
				// Only the first competitor's code decides which activities are listed.
				if(i==0){
					sCode = LstCompetitor.get(i).getPrLin().toString();
				}
				lstKompetitor[i] = LstCompetitor.get(i).getPrLin().toString() + 
						" - " + LstCompetitor.get(i).getPrLinName().toString() ;
			}
			
			adapter= new ArrayAdapter<String>(
					this,android.R.layout.simple_spinner_item,lstKompetitor);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			lstAktKompt1 = ObjAktivitas.getDataList(sCode);
			lstActivity = new String[lstAktKompt1.size()];
			
			for(i=0;i<lstAktKompt1.size();i++){
				lstActivity[i] =lstAktKompt1.get(i).getKET().toString();
			}
			adapter= new ArrayAdapter<String>(
					this,android.R.layout.simple_spinner_item,lstActivity);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnAct.setAdapter(adapter);
				
		}
	}
	 /**
	  * Lists the products of the competitor code in GblVariabel.strCompetitorPCodeName as "PCode -
	  * PCodeName"; if the lookup itself throws, the spinner gets the empty initial array.
	  */
	 private void fillSpinnerProd(){		 
		Obj_EMASTER obProd=new Obj_EMASTER();
		ArrayList<Obj_EMASTER> lt=new ArrayList<Obj_EMASTER>();
		String[] isiProd={};
		try{
			lt=obProd.getDataListByPrlin(GblVariabel.strCompetitorPCodeName.split(" - ")[0]);
			int a=0;
			isiProd=new String[lt.size()];
			for (Obj_EMASTER obMaster : lt) {
				isiProd[a]=obMaster.getPCode()+" - "+obMaster.getPCodeName();
				a++;
			}
		}catch(Exception e){}
	
		 ArrayAdapter<String> adapter= new ArrayAdapter<String>(
					this,android.R.layout.simple_spinner_item,isiProd);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnProd.setAdapter(adapter);
			
			spnProd.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Obj_EMASTER ob= new Obj_EMASTER();
					// The code before " - " in the selected label loads the product, whose net
					// weight is written into edGram.
					ob=ob.getData(spnProd.getSelectedItem().toString().split(" - ")[0]);
					edGram.setText(Double.toString(ob.getNETWEIGHT()));
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {				
				}
			});
		
	}
	
	/**
	 * Labels each activity as "KODEA - KET"; sSave depends on this form when it takes the text
	 * before the first hyphen as the activity code.
	 */
	private void FillSpinnerAktivitas(String sComp){
		ObjAktivitas = new Obj_EAKTIVITAS();		
		lstAktKompt1  = new ArrayList<Obj_EAKTIVITAS>();		
		int i;
		
		lstAktKompt1 = ObjAktivitas.getDataList(sComp);
		lstActivity = new String[lstAktKompt1.size()];

		for(i=0;i<lstAktKompt1.size();i++){	
			lstActivity[i] = lstAktKompt1.get(i).getKODEA().toString()  + " - " + lstAktKompt1.get(i).getKET().toString();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstActivity);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnAct.setAdapter(adapter);
		
		spnAct.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The product list depends only on the competitor global, so an activity change
				// rebuilds the same products and resets the product selection.
				fillSpinnerProd();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	/**
	 * Loads every saved record for GblVariabel.strCustNo, turns each into a map whose keys the
	 * SimpleAdapter binds to row views, and replaces the list adapter; because rows keep
	 * lstAktKompt's order, confirmDialog can index it by click position.
	 */
	private void FillGrid(){
		ObjAktKompt = new Obj_EAKTKOMPT();
		lstAktKompt = new ArrayList<Obj_EAKTKOMPT>();
		
		lstAktKompt = ObjAktKompt.getDataList(GblVariabel.strCustNo);
		lstGrid= new ArrayList<HashMap<String, Object>>();
		
		for(Obj_EAKTKOMPT obJ:lstAktKompt){	
			Obj_EMASTER obProd=new Obj_EMASTER();
			mapGrid = new HashMap<String, Object>();
			
			Obj_EPRLIN objCompt = new Obj_EPRLIN();
			objCompt.getData(obJ.getKompcode());
			Obj_EMASTER ob=obProd.getData(obJ.getPCODE());
			
			mapGrid.put("CompId", obJ.getKompcode());
			mapGrid.put("KdAct", obJ.getAktivitas());
			// Shows the product name with its net weight in brackets, e.g. "Tea" and 200.0 give
			// "Tea(200.0)".
			mapGrid.put("Prod",  ob.getPCodeName()+"("+ob.getNETWEIGHT()+")");
			mapGrid.put("ActDesc", obJ.getAktivitasDesc());
			mapGrid.put("Note", obJ.getRemark());
			// Uses the same currency format that the edPrice watcher produces.
			mapGrid.put("Price", GblFunction.toCurrency1(obJ.getPRICE()));
			
			lstGrid.add(mapGrid);
		}
		SimpleAdapter adapater = new SimpleAdapter(this, lstGrid, R.layout.row_competitor_activity, 
			    new String[]{"CompId","ActDesc","Note","Price","Prod"}, 
			    new int[]{R.id.textView1, R.id.textView2,R.id.textView4,R.id.TextView01,R.id.textView3});
		 
		adpGridView = adapater;
		
		lstView.setAdapter(adapater);
		
		lstView.setOnItemClickListener(new OnItemClickListener() {
			 public void onItemClick(AdapterView<?> adapterView, View view, int index, long keyevent) {
				 confirmDialog(index);
			} 
		});
	}
	
	/**
	 * Offers only a Delete button for the tapped record; dismissing the dialog leaves everything
	 * unchanged.
	 */
	public void confirmDialog(final int iIndex){
		AlertDialog.Builder  alertDialog = new AlertDialog.Builder(this);	 
	    alertDialog.setIcon(R.drawable.daily);
	    alertDialog.setTitle(Translate.translateObject.getConfirmation());		    
	    alertDialog.setMessage("Activity : " + (lstAktKompt.get(iIndex).getAktivitasDesc()) + " ?");	    
	    			
			alertDialog.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The record to delete is identified by competitor code, customer, activity
					// and product, the same four values isExist checks before a save.
					ObjAktKompt.setKompcode(lstAktKompt.get(iIndex).getKompcode());
					ObjAktKompt.setCustNo(GblVariabel.strCustNo);					 
					ObjAktKompt.setAktivitas(lstAktKompt.get(iIndex).getAktivitas());
					ObjAktKompt.setPCODE(lstAktKompt.get(iIndex).getPCODE());
					ObjAktKompt.DeleteData(ObjAktKompt);
															
					// Clearing the globals before FillForm reloads the list without a selected
					// competitor.
					GblVariabel.strCompetitorPCode = "";
					GblVariabel.strCompetitorPCodeName = "";
					GblVariabel.strCompetitorID = "";
					GblVariabel.strCompetitorActivity  = "";
					GblVariabel.strCompetitorActivityKet = "";
					GblVariabel.strCompetitorNote = "";
					
					FillForm();
					
				}
			});
			alertDialog.show();
	}	
	
	
	/**
	 * Save button handler; resetting cameraCount to 1 starts the photo count of this save afresh.
	 */
	public void BtnSave(View view){
		cameraCount = 1;
		String strPrice = edPrice.getText().toString();
		strPrice = strPrice.replace(",", "");
		try{
			Integer.parseInt(strPrice);
		}catch(Exception e){}
		
		sSave();
	}
	
	
	public void BtnExit(View view){finish();}
	
	
	/**
	 * Checks that a competitor and a remark are given, then fills a new ObjAktKompt and passes
	 * control to cameraDialog; no record is written here, only after a photo or a dialog choice.
	 */
	private void sSave(){
		try{
			
			if(TxtCompID.getText().toString().equals("")){
				Toast.makeText(getBaseContext(), "Competitor belum dipilih", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(TxtNote.getText().toString().equals("")){
				Toast.makeText(getBaseContext(), "Remark tidak boleh kosong", Toast.LENGTH_SHORT).show();
				return;
			}
			
			GblVariabel.strCompetitorNote = TxtNote.getText().toString();
			ObjAktKompt = new Obj_EAKTKOMPT();
			
			Obj_ECUSTCARD ObjCust = new Obj_ECUSTCARD();			
			ObjCust.getDataByCustNo(GblVariabel.strCustNo);
			
			// The document number comes from the customer card of strCustNo; if getDocno returns
			// null, toString throws and the outer catch shows the failure toast.
			ObjAktKompt.setDocNo(ObjCust.getDocno().toString());
			ObjAktKompt.setCustNo(GblVariabel.strCustNo);
			
			String sPrice = edPrice.getText().toString().trim();
			
			String strPCode = spnAct.getSelectedItem().toString();
			// Splitting on a bare "-" and trimming turns "A1 - Visit" into the activity code "A1".
			String[] lstPCode = strPCode.split("-");
			
			// When spnProd has no items, getSelectedItem is null and toString throws here; the
			// outer catch then shows the product-not-selected message.
			String strPCode1 = spnProd.getSelectedItem().toString();
			String[] lstPCode1 = strPCode1.split(" - ");
			
			Obj_EAKTIVITAS obAktivitas = new Obj_EAKTIVITAS();
			obAktivitas.getData1(GblVariabel.strCompetitorPCodeName,lstPCode[0].trim());
			GblVariabel.strCompetitorActivity = lstPCode[0].trim();
			
			String strCompt  = GblVariabel.strCompetitorPCodeName;		
			String[] lstCompt = strCompt.split(" - ");		
			
			// The competitor code is the part of the global competitor name before " - ".
			ObjAktKompt.setKompcode(lstCompt[0]);
			ObjAktKompt.setAktivitas(GblVariabel.strCompetitorActivity);
			ObjAktKompt.setRemark(GblVariabel.strCompetitorNote);
					
			try{
				ObjAktKompt.setPCODE(lstPCode1[0]);
				GblVariabel.strCompetitorPCode = lstPCode1[0];
			}catch(Exception ex){
				Toast.makeText(getBaseContext(), "Produk kompetitor belum dipilih", Toast.LENGTH_SHORT).show();
				return;
			}
			
			try{
				// The price is parsed back from its currency text and cut to an int; any parse
				// failure stores 0 instead of stopping the save.
				ObjAktKompt.setPRICE((int) GblFunction.currencyToDouble(sPrice));
			}catch(Exception ex){
				ObjAktKompt.setPRICE(0);
			}
		
			cameraDialog();
			
		}catch(Exception e){
			// A null product selection is told apart from other failures so the message names the
			// missing field.
			Toast.makeText(getBaseContext(), spnProd.getSelectedItem() == null ? "Produk kompetitor belum dipilih" : "Data gagal disimpan", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Opens BrowsePCKompt; when this screen returns, onResume rebuilds the form from the globals.
	 */
	public void BtnAdd(View view){
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), BrowsePCKompt.class);		
		startActivity(intent);		
	}

	public void btnAddKomp(View v){
		Intent i=new Intent(CompetitorActivity.this,AddProdKompActivity.class);
		startActivity(i);
	}
	
	/**
	 * Yes starts a capture while cameraCount is at most 3. No writes the record at once only when
	 * cameraCount is above 1; at the value of 1 that BtnSave sets, No only shows a toast.
	 */
	public void cameraDialog(){
		AlertDialog.Builder  alertDialog = new AlertDialog.Builder(this);	 
	    alertDialog.setIcon(R.drawable.customers);
	    alertDialog.setTitle(Translate.translateObject.getConfirmation());		    
	    alertDialog.setMessage("Take picture ?");	    
	    	    		
			alertDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {		
					if(cameraCount <= 3){
						sCekCamera = true;
						// Joins strDistID, strSlsNo, strCustNo, the document number and the
						// competitor code, ending in AKTKOMPT plus the count, so photo 1 ends in
						// "-AKTKOMPT1.jpg".
						sFotoName = GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + "-" + ObjAktKompt.getDocNo() + "-" + ObjAktKompt.getKompcode() + "-AKTKOMPT" +cameraCount+ ".jpg";

						_path = Environment.getExternalStorageDirectory()+ "/EskaMobile/FotoSurvey/" + sFotoName;
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// Request code 0 is what onActivityResult matches; with no output file in
						// the intent, the camera returns a small bitmap in the "data" extra.
						startActivityForResult(intent, 0);
					}else{
						Toast.makeText(getBaseContext(), "You can't take photo", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			alertDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {		
					if(cameraCount>1){
						// A record with the same customer, competitor, activity and product is
						// updated; otherwise a new one is created.
						if(ObjAktKompt.isExist(GblVariabel.strCustNo, GblVariabel.strCompetitorPCodeName, GblVariabel.strCompetitorActivity,GblVariabel.strCompetitorPCode)){
							ObjAktKompt.updateData(ObjAktKompt);
						}else{
							ObjAktKompt.CreateData(ObjAktKompt);
						}
						GblVariabel.strCompetitorPCode = "";
						GblVariabel.strCompetitorPCodeName = "";
						GblVariabel.strCompetitorID = "";
						GblVariabel.strCompetitorActivity  = "";
						GblVariabel.strCompetitorActivityKet = "";
						GblVariabel.strCompetitorNote = "";
						
						FillForm();
						
						// UpdatedataACTIVITY_COMPETITOR is called for the customer after each
						// completed save, here and in the other save paths.
						Obj_EFLAG_INPUT obj = new Obj_EFLAG_INPUT();
						obj.UpdatedataACTIVITY_COMPETITOR(GblVariabel.strCustNo);
						TxtNote.setText("");
						TxtCompID.setText("");
						Toast.makeText(getBaseContext(), "Data Has Been Saved", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getBaseContext(), "You must take photo", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			alertDialog.show();
	}
	
	
	/**
	 * Variant with a single Ok button that saves unconditionally, with the same insert-or-update,
	 * global reset and refresh as cameraDialog's No branch, and also hides the keyboard.
	 */
	public void cameraDialogLast(){
		AlertDialog.Builder  alertDialog = new AlertDialog.Builder(this);	 
	    alertDialog.setIcon(R.drawable.customers);
	    alertDialog.setTitle(Translate.translateObject.getConfirmation());		    
	    alertDialog.setMessage("You have max photo for this competitor.");	    
	    	    		
			alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {		
					if(ObjAktKompt.isExist(GblVariabel.strCustNo, GblVariabel.strCompetitorPCodeName, GblVariabel.strCompetitorActivity,GblVariabel.strCompetitorPCode)){
						ObjAktKompt.updateData(ObjAktKompt);
					}else{
						ObjAktKompt.CreateData(ObjAktKompt);
					}
					GblVariabel.strCompetitorPCode = "";
					GblVariabel.strCompetitorPCodeName = "";
					GblVariabel.strCompetitorID = "";
					GblVariabel.strCompetitorActivity  = "";
					GblVariabel.strCompetitorActivityKet = "";
					GblVariabel.strCompetitorNote = "";
					
					FillForm();
					
					Obj_EFLAG_INPUT obj = new Obj_EFLAG_INPUT();
					obj.UpdatedataACTIVITY_COMPETITOR(GblVariabel.strCustNo);
					TxtNote.setText("");
					TxtCompID.setText("");
					InputMethodManager imm = (InputMethodManager)getSystemService(
						      INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(TxtNote.getWindowToken(), 0);
					Toast.makeText(getBaseContext(), "Data Has Been Saved", Toast.LENGTH_SHORT).show();
				}
			});
			
			alertDialog.show();
			
	}
	
	
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	if (requestCode == 0) {
            // sCekCamera separates a photo taken from cameraDialog from an OK result carrying
            // SCAN_RESULT extras, handled by the last branch.
            if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {
            	Bitmap bitmap = (Bitmap)intent.getExtras().get("data");
    			
    			ContentValues values = new ContentValues();
    			values.put(MediaStore.Images.Media.TITLE, "title");
    			values.put(MediaStore.Images.Media.BUCKET_ID, "test");
    			
    			values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
    			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");		
    			// The bitmap is written to the path built in cameraDialog as JPEG at quality 60;
    			// an IOException, such as FileNotFoundException for a missing folder, skips the
    			// save and shows the failure toast.
    			Uri uri = Uri.fromFile(new File(_path));

    			try {

    				OutputStream outStream = getContentResolver().openOutputStream(uri);

    				bitmap.compress(Bitmap.CompressFormat.JPEG,
    						60, outStream);

    				outStream.close();

    				bitmap.recycle();
    				
    				// The record is saved only after the photo is written, keyed on ObjAktKompt's
    				// own fields rather than the globals the dialog buttons use.
    				if(ObjAktKompt.isExist(GblVariabel.strCustNo, ObjAktKompt.getKompcode(), ObjAktKompt.getAktivitas(),ObjAktKompt.getPCODE())){
    					ObjAktKompt.updateData(ObjAktKompt);
					}else{
						ObjAktKompt.CreateData(ObjAktKompt);
					}
					
						// Clearing the globals before FillForm leaves the form without a
						// competitor, ready for the next entry.
						GblVariabel.strCompetitorPCode = "";
						GblVariabel.strCompetitorPCodeName = "";
						GblVariabel.strCompetitorID = "";
						GblVariabel.strCompetitorActivity  = "";
						GblVariabel.strCompetitorActivityKet = "";
						GblVariabel.strCompetitorNote = "";
						
						FillForm();
						Obj_EFLAG_INPUT obj = new Obj_EFLAG_INPUT();
						obj.UpdatedataACTIVITY_COMPETITOR(GblVariabel.strCustNo);
						TxtNote.setText("");
						TxtCompID.setText("");
						edGram.setText("");
						// Clearing edPrice runs its watcher, whose empty-text branch leaves the
						// field empty.
						edPrice.setText("");
						
						InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(TxtNote.getWindowToken(), 0);
						GblFunction.showDialog1(this, "Informasi", "Data telah disimpan", R.drawable.info);
    			} catch (IOException e) {
    				Toast.makeText(this, "Data gagal disimpan", Toast.LENGTH_SHORT).show();
    			}
            } else if (resultCode == RESULT_CANCELED) {
                // handle cancel
            	Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
        		toast.setGravity(Gravity.TOP, 25, 400);
        		toast.show();
            } else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {
            	 // An OK result without sCekCamera is read as scan output and its content and
            	 // format are shown in a toast.
            	 String contents = intent.getStringExtra("SCAN_RESULT");
            	 String format   = intent.getStringExtra("SCAN_RESULT_FORMAT");
            	 Toast toast = Toast.makeText(this, "Content:" + contents + " Format:" + format, Toast.LENGTH_LONG);
            	 toast.setGravity(Gravity.TOP, 25, 400);
            	 toast.show();
            }
        }
    }
	
	@Override
    protected void onResume() {
      super.onResume();
      // Rebuilding on every return picks up any change made to the competitor globals while this
      // screen was in the background.
      FillForm();
   }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyevent)
	  {
		// Returning true for these keys consumes them, so back does
		// not close the screen and BtnExit is the way out.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) 
		{
	    	  return true;
	    } 
		 else if (keyCode == KeyEvent.KEYCODE_CALL) 
		  { 
	    	  return true; 
	      } 
		 else if (keyCode == KeyEvent.KEYCODE_BACK) 
		 { 
			 return true;
		 } 
		 else if (keyCode == KeyEvent.KEYCODE_HOME) 
		 { 
			 return true;
		 } 		
	   return false;
	}
}
