/*
 * Builds the company-data form for one outlet, checks it, requires a survey photo and then writes
 * the outlet to the local database. onCreate binds the views and, depending on
 * GblVariabel.gAction, either loads an existing outlet into the form or takes a new outlet id from
 * the intent extras. BtnNext copies the form into the shared GblVariabel.custDat, validates it,
 * then either saves at once (a stored photo file exists) or opens the camera. onActivityResult
 * writes the photo and asks the user to confirm it before sSavetoDB updates or creates the record.
 * Pickers, camera and barcode scanner all return on request code 0, so the fields strOn and
 * sCekCamera tell their results apart. A separate upload path posts the photo and sync data as a
 * multipart request, with doJobNOO running it on a worker thread behind a progress dialog.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDIVISION;
import com.solbetra.entity.Obj_EGDISC;
import com.solbetra.entity.Obj_EGROUPSALES;
import com.solbetra.entity.Obj_EHARGA;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ESEGMENT;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.eskacrm.CustomDialog;
import com.solbetra.eskacrm.CustomDialogNew;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.TitleBase;
import com.solbetra.module.UploadDB;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

/**
 * Most state is held in GblVariabel statics (custDat, strCustNo, gAction, gStsExit, coordinates),
 * so this screen and the screen that opened it read and write the same customer record.
 */
public class OutletDetail extends Activity {
	

	/**
	 * Form inputs found in IntiControl; sSetDataCust reads them into custDat and sFillForm and
	 * setTextData write them back.
	 */
	private EditText txtNamaComp,txtAlmtComp1,txtAlmtComp2,txtTelp2,txtNPWP,txtSIUP,txtTop,txtDelPoint,txtDelReq,txtModel,txtApp,txtMarket,txtTelp1;
	private EditText txtOltId,txtProjectName,txtProjectLoc;
	private Button Button02,button1;
	private TextView TextView01,TextView02,TextView17,TextView15,TextView09,TextView20,TextView12,TextView11,TextView10,textView1;
	/**
	 * Filled in onCreate with the outlet id box alone.
	 */
	private ArrayList<View> lstView;
	/**
	 * Replaced with a new object before each lookup or picker query, so it carries no data from
	 * one call to the next.
	 */
	private Obj_ECUSTMST objOutlet;
	/**
	 * Names the picker that was opened last, for example "btnOltSegmentHandler"; an empty value
	 * means the next code-0 result is treated as a camera or scanner result.
	 */
	String strOn;
	Spinner spnOutletEPM,spnJENIS_KELAMIN;
	/**
	 * Choices that FillSpinner binds to spnOutletEPM.
	 */
	String[] lstKeys1 = {"Yes","No"};
	/**
	 * Set to 0 by BtnDate before the date dialog opens.
	 */
	byte sStsDate = 0;
	String strDate = "";  
	/**
	 * Built in onCreate as distributor-salesman-customer-date plus "_T.jpg", with the dashes taken
	 * out of the date; for example ids D1, S2, C3 and date text X-Y-Z give "D1-S2-C3-XYZ_T.jpg".
	 */
	String sFotoName;
    /**
     * File the camera photo is written to; BtnNext points it at the stored FOTO_T name when the
     * record already has one.
     */
    protected String _path;
    /**
     * True when the next code-0 result should come from the camera, false when it should come from
     * the barcode scanner (set by showDialogBarcode1).
     */
    boolean sCekCamera;
	protected String sIMEI;
	/**
	 * sInfo1 holds the first token of the last response line read by executeMultipartPost;
	 * "success_noo" is the value doJobNOO and showDialog treat as success.
	 */
	protected String sInfo1,sPesan;
	EditTextHelper editTextHelper;
	
	/**
	 * Set only on the new-outlet path of onCreate; setTextData puts it back into the id box.
	 */
	private String strOutletId = "";
	private String strAction = "";
	
	
	/**
	 * Created while the activity is built on the main thread, so runnables posted to it run there;
	 * doJobNOO uses it to touch the UI from its worker thread.
	 */
	private final Handler mHandler = new Handler();

    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_detail_outlet_new);
        editTextHelper = new EditTextHelper();
        
        // Must run before txtOltId is used below; the view fields are null until IntiControl finds
        // them.
        IntiControl();
        Bundle extras = getIntent().getExtras();
        lstView = new ArrayList<View>();
        lstView.add(txtOltId);
        objOutlet = new Obj_ECUSTMST();
        // A new custDat is started for each visit to this screen, so values left over from a
        // previous outlet do not reach validation or the save.
        GblVariabel.custDat = new Obj_ECUSTMST();
        txtOltId.setText(GblVariabel.strCustNo);
        
        sFotoName = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_T.jpg";
   	 	// The photo goes under EskaMobile/FotoSurvey on external storage, the same folder BtnNext
   	 	// checks for an existing photo.
   	 	_path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/" + sFotoName;
	   	// sIMEI is read once here and later sent as the IMEI part of the upload.
	   	sCekCamera = true; sInfo1 = "";sPesan="";strOn = "";sIMEI = GblFunction.getIMEI(getBaseContext());
	   	
	   
        txtNamaComp.requestFocus();
        // Cleared so that onResume does not close this screen straight away after an earlier exit
        // set the flag.
        GblVariabel.gStsExit = false;
        
        // "Edit" loads the stored outlet; any other action is a new outlet, and the launching
        // intent must then carry a "strCustId" extra.
        if(GblVariabel.gAction.equals("Edit")) {
        	// custDat takes the record returned by getData, while sFillForm runs its own lookup to
        	// fill the visible fields.
        	GblVariabel.custDat = objOutlet.getData(GblVariabel.strCustNo);
        	sFillForm();
		} else {
			strOutletId = extras.getString("strCustId");
			objOutlet = new Obj_ECUSTMST();
			GblVariabel.custDat = new Obj_ECUSTMST();
			// strCustNo is switched to the new id so sSavetoDB later looks up and saves this
			// outlet.
			GblVariabel.strCustNo = strOutletId;
			txtOltId.setText(strOutletId);
		}
        
     
	}
	
	private void FillSpinner() {

		// Binds the Yes/No pair from lstKeys1 with the platform's default spinner layouts.
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lstKeys1);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnOutletEPM.setAdapter(adapter1);	
	}
	
	public void BtnBack(View v) {
		// Leaving goes through a confirmation instead of closing directly, because unsaved input
		// would be lost.
		showDialogKeluar();
	}
	
	public void BtnNext(View v) {
		// The form is copied into custDat first because sCekValid checks custDat, not the views.
		sSetDataCust();
		
		if(sCekValid()) {
			// No photo on record, so the camera opens; the save happens later, after the user
			// confirms the photo in showDialogPhoto.
			if(GblVariabel.custDat.getFOTO_T() == null || GblVariabel.custDat.getFOTO_T().equals("")) {
				sCekCamera = true;
				Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
				startActivityForResult(cameraIntent, 0); 
			} else {
		   	 	// A photo name may be on record while its file is gone from storage, so the file's
		   	 	// existence decides whether the camera is needed.
		   	 	_path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/" + GblVariabel.custDat.getFOTO_T().trim();
		   	 	File file = new File(_path);
		        if (file.exists()) {
		        	sSetDataCust();
		        	// With a photo already on disk the record is saved without a new picture.
		        	sSavetoDB();
		        	finish();
		        } else {
		        	sCekCamera = true;
		 			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
		 			startActivityForResult(cameraIntent, 0); 
		        }
			}
		}
	}
	
 	/**
 	 * Checks name, phone 1, phone 2, address 1 and address 2 in that order; the first blank or
 	 * null field shows its message and returns false, so the user sees one message at a time.
 	 */
 	private boolean sCekValid() {
 		if(GblVariabel.custDat.getCustName() == null || GblVariabel.custDat.getCustName().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getCompanyname_cantempty(),R.drawable.alert);        	
			return false;
 		} else if(GblVariabel.custDat.getTELP1() == null || GblVariabel.custDat.getTELP1().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getTelp1_cantempty(),R.drawable.alert);        	
			return false;
 		} else if(GblVariabel.custDat.getTELP2() == null || GblVariabel.custDat.getTELP2().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getTelp2_cantempty(),R.drawable.alert);        	
			return false;
 		} else if(GblVariabel.custDat.getCustAdd1() == null || GblVariabel.custDat.getCustAdd1().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getAddress1_cantempty(),R.drawable.alert);        	
			return false;
 		} else if(GblVariabel.custDat.getCustAdd2() == null || GblVariabel.custDat.getCustAdd2().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getAddress2_cantempty(),R.drawable.alert);        	
			return false;
 		} 
 		
 		return true;
 	}
 	
 	/**
 	 * Runs sCekValid first and then checks the visit schedule; a week pattern counts as empty when
 	 * all four week flags are "T".
 	 */
 	private boolean sCekValid1() {
 		if(sCekValid()) {
 			if(GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T") ) {
 				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Week visit can't be empty or using symbols",R.drawable.alert);        	
 				return false;
 			} 
 			if(GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
 				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Day visit can't be empty or using symbols",R.drawable.alert);        	
 				return false;
 			}
 			 
 			return true;
 		}
 		return false;
 	}
	 
	/**
	 * The type, group, industry, channel and district searches below open their picker only when
	 * the list it shows is non-empty.
	 */
	public void BtnSearch(View v) {
		// strOn is set before the picker opens so onActivityResult can tell its result from a
		// camera or scanner result.
		strOn = "btnOltTypeHandler";
		// A new object is queried each time, so the list reflects the current database contents.
		objOutlet = new Obj_ECUSTMST();
		if(objOutlet.getTypeOltList().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid", objOutlet.getTypeOltList());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}  
	}	
	
	public void BtnSearchGroup(View v) {
		strOn = "btnOltGroupHandler";
		objOutlet = new Obj_ECUSTMST();
		if(objOutlet.getGroupOutletList().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objOutlet.getGroupOutletList());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}		
	
	public void BtnSearchIndustri(View v) {
		strOn = "btnOltIndustriHandler";
		objOutlet = new Obj_ECUSTMST();
		if(objOutlet.getIndustriOutletList().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objOutlet.getIndustriOutletList());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}	

	public void BtnSearchChannel(View v) {
		strOn = "btnOltChanHandler";
		objOutlet = new Obj_ECUSTMST();
		if(objOutlet.getChanOltList().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objOutlet.getChanOltList());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}	

	public void BtnSearchDistrik(View v) {
		strOn = "btnOltDistrikHandler";
		objOutlet = new Obj_ECUSTMST();
		// The chosen row is not copied into the form; the branch for this picker in
		// onActivityResult only clears strOn.
		if(objOutlet.getDistrikOutletList().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objOutlet.getDistrikOutletList());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}	

	public void BtnSearchDivision(View v) {
		strOn = "btnOltDivisionHandler";
		Obj_EDIVISION objDiv = new Obj_EDIVISION();
		if(objDiv.getDataList().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objDiv.getDataList());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}	
	
	/**
	 * Unlike most searches, this one opens the picker without checking for an empty list.
	 */
	public void BtnSearchSlsGroup(View v) {
		strOn = "btnOltSlsHandler";
		Obj_EGROUPSALES objDiv = new Obj_EGROUPSALES();
		 Intent intent = new Intent();
		 intent.setClass(getBaseContext(), CustomDialog.class);          
		 intent.putExtra("lstGrid",  objDiv.getDataList1());
		 startActivityForResult(intent,0);
	}		
	
	public void BtnSearchPriceList(View v) {
		strOn = "btnOltPriceListHandler";
		Obj_EHARGA objDiv = new Obj_EHARGA();
		if(objDiv.getDataList2().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objDiv.getDataList2());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}		
	
	public void BtnSearchDiscount(View v) {
		strOn = "btnOltDiscountHandler";
		Obj_EGDISC objDiv = new  Obj_EGDISC();
		if(objDiv.getDataList1().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objDiv.getDataList1());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}		
	
	public void BtnSearchTOP(View v) {
		strOn = "btnOltTOPHandler";
		Obj_ETOP objDiv = new  Obj_ETOP();
		if(objDiv.getDataList1().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objDiv.getDataList1());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}	

	
	public void BtnSearchSegment(View v) {
		strOn = "btnOltSegmentHandler";
		Obj_ESEGMENT objSMT = new  Obj_ESEGMENT();
		// The segment picker is the only one whose result is copied into the form, as "Code-Desc"
		// in the market box.
		if(objSMT.getDataList1().size() > 0) {
			 Intent intent = new Intent();
			 intent.setClass(getBaseContext(), CustomDialog.class);          
			 intent.putExtra("lstGrid",  objSMT.getDataList1());
			 startActivityForResult(intent,0);
		} else {
			GblFunction.showDialog(v,"Exclamation","Data not found",R.drawable.alert);
		}
	}	

	
	/**
	 * Uses CustomDialogNew instead of CustomDialog and opens without an empty-list check.
	 */
	public void BtnSearchTitle(View v) {
		strOn = "btnOltTitleHandler";
		TitleBase objTitle = new TitleBase();
		 Intent intent = new Intent();
		 intent.setClass(getBaseContext(), CustomDialogNew.class);          
		 intent.putExtra("lstGrid",  objTitle.getDataList());
		 startActivityForResult(intent,0);
		
	}
	
    public void BtnDate(View view) { 
    	sStsDate = 0;
    	// Calls the framework's Activity.showDialog(int) with DATE_DIALOG_ID, not the private
    	// showDialog(String) overload below.
    	showDialog(DATE_DIALOG_ID);
    } 
	
    static final int DATE_DIALOG_ID = 0; 
	
    
    /**
     * Binds each view and sets its label text from Translate.translateObject, which has to be
     * loaded before this screen opens.
     */
    private void IntiControl() {
		txtOltId = (EditText) findViewById(R.id.txtOutletID);
		txtNamaComp= (EditText) findViewById(R.id.EditText18);
		txtAlmtComp1= (EditText) findViewById(R.id.EditText05);
		txtAlmtComp2= (EditText) findViewById(R.id.EditText06);
		txtTelp2= (EditText) findViewById(R.id.EditText07);
		txtNPWP= (EditText) findViewById(R.id.EditText01);
		txtSIUP= (EditText) findViewById(R.id.EditText10);
		txtMarket= (EditText) findViewById(R.id.EditText12);		
		txtTelp1= (EditText) findViewById(R.id.EditText15);		
		Button02 = (Button)findViewById(R.id.Button02);
		Button02.setText(Translate.translateObject.getSave());		
		button1 = (Button)findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getExit());		
		textView1 = (TextView)findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getData_perusahaan());		
		TextView01 = (TextView)findViewById(R.id.TextView01);
		TextView01.setText(Translate.translateObject.getCode()+" #");
		TextView02 = (TextView)findViewById(R.id.TextView02);
		TextView02.setText(Translate.translateObject.getNama_perusahaan());		
		TextView10 = (TextView)findViewById(R.id.TextView10);
		// Address and phone labels reuse one translated string each and are told apart by the " I"
		// and " II" suffixes.
		TextView10.setText(Translate.translateObject.getAlamat_perusahaan()+" I");		
		TextView20 = (TextView)findViewById(R.id.TextView20);
		TextView20.setText(Translate.translateObject.getNomor_telpon()+" / "+Translate.translateObject.getFax()+" I");		
		TextView11 = (TextView)findViewById(R.id.TextView11);
		TextView11.setText(Translate.translateObject.getAlamat_perusahaan()+" II");		
		TextView12 = (TextView)findViewById(R.id.TextView12);
		TextView12.setText(Translate.translateObject.getNomor_telpon()+" / "+Translate.translateObject.getFax()+" II");		
		TextView09 = (TextView)findViewById(R.id.TextView09);
		TextView09.setText(Translate.translateObject.getNpwp());		
		TextView15 = (TextView)findViewById(R.id.TextView15);
		TextView15.setText(Translate.translateObject.getSiup());		
		TextView17 = (TextView)findViewById(R.id.TextView17);
		TextView17.setText(Translate.translateObject.getMarket_sector());		
	}	
    
	/**
	 * Fields the database holds as null keep their layout text. When a sector is set, the market
	 * box shows the code followed by a dash, plus the segment description when one is found,
	 * matching the format sSetDataCust splits.
	 */
	private void sFillForm() {
		objOutlet = new Obj_ECUSTMST();
		// getData is called for its effect of filling objOutlet; a null customer number afterwards
		// means no stored row, and the form keeps its layout text.
		objOutlet.getData(GblVariabel.strCustNo);
		if(objOutlet.getCustno() != null) {
			
			if(objOutlet.getCustName() != null)
				txtNamaComp.setText(objOutlet.getCustName());
			
			if(objOutlet.getCustAdd1() != null)
				txtAlmtComp1.setText(objOutlet.getCustAdd1());
			
			if(objOutlet.getCustAdd2() != null)
				txtAlmtComp2.setText(objOutlet.getCustAdd2());

			if(objOutlet.getTELP1() != null)
				txtTelp1.setText(objOutlet.getTELP1());

			if(objOutlet.getTELP2() != null)
				txtTelp2.setText(objOutlet.getTELP2());

			if(objOutlet.getNPWP() != null)
				txtNPWP.setText(objOutlet.getNPWP());

			if(objOutlet.getSIUP() != null)
				txtSIUP.setText(objOutlet.getSIUP());
			
			// For example sector "S1" whose segment description is "Retail" shows "S1-Retail";
			// with no description found it stays "S1-".
			if(objOutlet.getMARKET_SECTOR() != null)
				txtMarket.setText(objOutlet.getMARKET_SECTOR()+"-");
			Obj_ESEGMENT objSMT = new  Obj_ESEGMENT();
			if(objOutlet.getMARKET_SECTOR() != null) {
				objSMT.getData(objOutlet.getMARKET_SECTOR());
				if(objSMT.getKET() != null)
					txtMarket.setText(objOutlet.getMARKET_SECTOR()+"-"+objSMT.getKET());
			}
		}
	}
	
	private void sSavetoDB() {
		// The record is looked up again so the choice between update and insert reflects what is
		// stored now.
		objOutlet = new Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		// A stored, non-empty customer number means the outlet exists and only its company fields
		// are updated.
		if(objOutlet.getCustno() != null && !objOutlet.getCustno().equals("") ) {
			objOutlet.updateCustomerCompany(GblVariabel.custDat);
		} else {
			// A new outlet is created and also given a route row in FRUTE.
			objOutlet.createCustomer(GblVariabel.custDat);
			Obj_EPARAM objPrm = new Obj_EPARAM();
			// quotes in the outlet id are doubled so they stay inside the SQL literals
			 objPrm.updateParam("Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES('"+txtOltId.getText().toString().substring(1).replace("'", "''")+"','"+txtOltId.getText().toString().replace("'", "''")+"','R',0,1,'"+GblVariabel.strSalesmanType+"')");
		}
		// Both paths close the screen, so callers such as showDialogPhoto do not need to finish it
		// themselves.
		finish();
	}
	/**
	 * Asks before leaving; Yes sets gStsExit so any screen that checks it in onResume, as this one
	 * does, also closes.
	 */
	public void showDialogKeluar() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getExit_without_save());
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				GblVariabel.gStsExit = true;
				finish();
			}
		});
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) { }
		});
		builder.show();   
	}

	
	/**
	 * Copies the visible fields and the current GPS values into custDat, overwriting what was
	 * there; BtnNext calls it before validation and again before saving.
	 */
	private void sSetDataCust() {
		GblVariabel.custDat.setCustno(txtOltId.getText().toString());
		// Takes the code in front of the first dash, for example "S1-Retail" gives "S1"; empty
		// text gives one empty token, so the sector becomes "".
		String[] lstSegment = txtMarket.getText().toString().split("-");
		// Text made only of dashes, such as "-", splits into no tokens, and then the previous
		// sector value is kept.
		if(lstSegment.length > 0) GblVariabel.custDat.setMARKET_SECTOR(lstSegment[0].trim());
		// Name, addresses and phones go through removeSymbols, while NPWP and SIUP are stored as
		// typed.
		GblVariabel.custDat.setCustName(editTextHelper.removeSymbols(txtNamaComp));
		GblVariabel.custDat.setCustAdd1(editTextHelper.removeSymbols(txtAlmtComp1));
		GblVariabel.custDat.setCustAdd2(editTextHelper.removeSymbols(txtAlmtComp2));
		GblVariabel.custDat.setTELP1(editTextHelper.removeSymbols(txtTelp1));
		GblVariabel.custDat.setTELP2(editTextHelper.removeSymbols(txtTelp2));
		GblVariabel.custDat.setNPWP(txtNPWP.getText().toString());
		GblVariabel.custDat.setSIUP(txtSIUP.getText().toString());
		// Location is stored both as one "lat lng" string and as separate LA and LG values.
		GblVariabel.custDat.setLokasi(GblVariabel.gLat+" "+GblVariabel.gLng);
		GblVariabel.custDat.setLA(GblVariabel.gLat);
		GblVariabel.custDat.setLG(GblVariabel.gLng);
		GblVariabel.custDat.setFlagOut("1");
		GblVariabel.custDat.setFLAG_PROSPEK("Y");
		
		// An edited outlet is flagged "5" and a new one "1".
		if(GblVariabel.gAction.equals("Edit")) {
			GblVariabel.custDat.setFlagCust("5");
		} else {
			GblVariabel.custDat.setFlagCust("1");
		}
		
	}

	/**
	 * Validates a wider set of fields than sCekValid (owner, visit schedule, RT, RW, HP1, type,
	 * channel, GPS) and returns at the first failure after showing its message; it does not write
	 * to the database itself.
	 */
	private void sSave() {
		if(GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Owner name can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T") ) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Week visit can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Day visit can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getCustName() == null || GblVariabel.custDat.getCustName().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Name can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getCustAdd1() == null || GblVariabel.custDat.getCustAdd1().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Address can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getRT() == null || GblVariabel.custDat.getRT().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "RT can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getRW() == null || GblVariabel.custDat.getRW().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "RW can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Owner name can't be empty or using symbols",R.drawable.alert);        	
			return;
		} else if(GblVariabel.custDat.getHP1() == null || GblVariabel.custDat.getHP1().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "HP1 belum can't be empty or using symbols",R.drawable.alert);        	
			return;
		}
		
		if(GblVariabel.custDat.getCity().equals("")) {
			GblVariabel.custDat.setCity("");
		}
		
 		if(GblVariabel.custDat.getTypeOut() == null || GblVariabel.custDat.getTypeOut().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Type Outlet belum diisi",R.drawable.alert);        	
			return;
 		} else if(GblVariabel.custDat.getCHANNEL_CODE() == null || GblVariabel.custDat.getCHANNEL_CODE().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Channel belum diisi",R.drawable.alert);        	
			return;
 		} else {

 			if(GblVariabel.custDat.getCustAdd1().equals("") && GblVariabel.custDat.getCustAdd2().equals("")) {
 				GblVariabel.custDat.setCustAdd1("");
 				GblVariabel.custDat.setCustAdd2("");
 			} 
 			if(GblVariabel.custDat.getPhone().equals("")) {
 				GblVariabel.custDat.setPhone("");
 			} 
 			
 			if(GblVariabel.custDat.getGHarga().equals("")) {
 				GblVariabel.custDat.setGHarga("");
 			} 

 			if(GblVariabel.custDat.getGrupOut().equals("")) {
 				GblVariabel.custDat.setGrupOut("");
 			} 
 			
 			// All four week flags set to "T" count as no visit week chosen.
 			if(GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T") ) {
 				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Week visit can't be empty",R.drawable.alert);        	
 				GblVariabel.custDat.setPolaWk1("T");
 				GblVariabel.custDat.setPolaWk2("T");
 				GblVariabel.custDat.setPolaWk3("T");
 				GblVariabel.custDat.setPolaWk4("T");
 				return;
 			}
 			
 			// Blank or null week flags default to "T".
 			if(GblVariabel.custDat.getPolaWk1() == null || GblVariabel.custDat.getPolaWk1().equals("")) {
 				GblVariabel.custDat.setPolaWk1("T");
 			}
 			if(GblVariabel.custDat.getPolaWk2() == null || GblVariabel.custDat.getPolaWk2().equals("")) {
 				GblVariabel.custDat.setPolaWk2("T");
 			}
 			if(GblVariabel.custDat.getPolaWk3() == null || GblVariabel.custDat.getPolaWk3().equals("")) {
 				GblVariabel.custDat.setPolaWk3("T");
 			} 
 			if(GblVariabel.custDat.getPolaWk4() == null || GblVariabel.custDat.getPolaWk4().equals("")) {
 				GblVariabel.custDat.setPolaWk4("T");
 			}
 			
 			GblVariabel.custDat.setLokasi(GblVariabel.gLat+" "+GblVariabel.gLng);
 			// A latitude of "0.0" or "0" is treated as no GPS fix.
 			if(GblVariabel.gLat.equals("0.0") || GblVariabel.gLat.equals("0")) {
 				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "GPS not found",R.drawable.alert);        	
 				return;
 			}

 		}
	}
	

 	/**
 	 * Writes a record's company fields into the form, taking the id from strOutletId instead of
 	 * from the record.
 	 */
 	public void setTextData(Obj_ECUSTMST x) {
		txtOltId.setText(strOutletId);
		txtNamaComp.setText(x.getCustName()); 
		txtAlmtComp1.setText(x.getCustAdd1());
		txtAlmtComp2.setText(x.getCustAdd2());
		txtTelp1.setText(x.getTELP1());
		txtTelp2.setText(x.getTELP2());
		txtNPWP.setText(x.getNPWP());
		txtSIUP.setText(x.getSIUP());
	}
 	
	/**
	 * All pickers, the camera and the barcode scanner return on request code 0, so strOn and
	 * sCekCamera decide which branch handles a result. Picker results are matched first by strOn
	 * and cleared so the next result falls through to the photo or barcode handling.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// The segment picker returns "Code" and "Desc", joined with a dash into the same format
		// that sSetDataCust splits.
		if(strOn.equals("btnOltSegmentHandler")) {
			if(resultCode == RESULT_OK && intent != null)
				txtMarket.setText(intent.getStringExtra("Code")+ "-" + intent.getStringExtra("Desc"));
			strOn = "";  
		} else if(!strOn.equals("")) {
			strOn = "";
		} else {
			if (requestCode == 0) {
				if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {
					// Without an output Uri the camera returns only a small Bitmap in the "data"
					// extra, and that Bitmap is what gets saved.
					Bitmap bp = (Bitmap) intent.getExtras().get("data");
					ContentValues values = new ContentValues(); 
					values.put(MediaStore.Images.Media.TITLE, "title"); 
					values.put(MediaStore.Images.Media.BUCKET_ID, "test"); 
					values.put(MediaStore.Images.Media.DESCRIPTION,"test Image taken"); 
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
					values.put(MediaStore.Images.Media.LATITUDE, GblVariabel.gLat); 
					values.put(MediaStore.Images.Media.LONGITUDE, GblVariabel.gLng); 
 				    // The photo overwrites whatever file is at _path, so a retake replaces the
 				    // earlier picture.
 				    Uri uri = Uri.fromFile(new File(_path)); 

  				    try{
 						OutputStream outstream;
 						outstream = getContentResolver().openOutputStream(uri);
 						// Compressed as JPEG at quality 70 straight into the file stream.
 						bp.compress(Bitmap.CompressFormat.JPEG, 70, outstream);
 						outstream.close();
 						bp.recycle();
						int latSign = (GblVariabel.gLatLocation < 0) ? -1 : ((GblVariabel.gLatLocation == 0) ? 0 : 1);
						int lngSign = (GblVariabel.gLngLoaction < 0) ? -1 : ((GblVariabel.gLngLoaction == 0) ? 0 : 1);
						// FOTO_T is set only after the file was written, so a failed write leaves
						// it empty and the next BtnNext opens the camera again.
						GblVariabel.custDat.setFOTO_T(sFotoName);
						// The user confirms the picture before anything is saved; see
						// showDialogPhoto.
						showDialogPhoto(this);
						
					} catch (FileNotFoundException e) {
						Toast.makeText(OutletDetail.this, "Photo could not be saved", Toast.LENGTH_LONG).show();
 					} catch (IOException e) {
						Toast.makeText(OutletDetail.this, "Photo could not be saved", Toast.LENGTH_LONG).show();
 					}
		   			
		   		} else if (resultCode == RESULT_CANCELED) { 
		   			Toast toast = Toast.makeText(OutletDetail.this, "Scan was Cancelled!", Toast.LENGTH_LONG);
	    			toast.setGravity(Gravity.TOP, 25, 400);
	    			toast.show();
	    			// After a cancelled scan the camera opens so a photo is still taken; a
	    			// cancelled photo just returns to the form.
	    			if(!sCekCamera) {
	    				sCekCamera = true;
			   			Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
			   			startActivityForResult(i, 0); 
	    			}
		   		} else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) { 
			   		// "SCAN_RESULT" is the extra the zxing scanner returns its decoded text in.
			   		String contents = intent.getStringExtra("SCAN_RESULT");
			   		if(contents.toString() != null) { 
			   			 // The trimmed scan text is stored in custDat's Data01 before the user is
			   			 // offered the photo step.
			   			 GblVariabel.custDat.setData01(contents.toString().trim());
			   			 showDialogBarcode1(contents.toString().trim());
			   		}
		   		} 
			}
		}
		
	 
	}	
	
	/**
	 * Yes copies the form again and saves, which also closes the screen; No opens the camera for a
	 * retake.
	 */
	public void showDialogPhoto(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(OutletDetail.this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getAre_picture_good());
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
					sSetDataCust();
		        	sSavetoDB();
			}
		});
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				sCekCamera = true;
				Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
				OutletDetail.this.startActivityForResult(i, 0); 
				 
			}
		});
		builder.show(); 
		
	}
	
	/**
	 * Yes starts the zxing scan intent in QR mode with sCekCamera false, so the result takes the
	 * barcode branch of onActivityResult; No goes straight to the camera.
	 */
	public void showDialogBarcode1() {
		AlertDialog.Builder builder = new AlertDialog.Builder(OutletDetail.this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Get Barcode ?");
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				sCekCamera = false;
			    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
			    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");  	
			    startActivityForResult(intent, 0);
			}
		});
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				sCekCamera = true;
				Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
				OutletDetail.this.startActivityForResult(i, 0); 
				 
			}
		});
		builder.show(); 
		
	}
	
	/**
	 * Shows the scanned text; its one button opens the camera with sCekCamera true so the next
	 * result is handled as a photo.
	 */
	public void showDialogBarcode1(String sData) {
		AlertDialog.Builder builder = new AlertDialog.Builder(OutletDetail.this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Barcode : "+sData);
		builder.setPositiveButton("Take Photo", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				sCekCamera = true;
				Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
				OutletDetail.this.startActivityForResult(i, 0); 
				
			}
		});
		builder.show(); 
	}
	
	public void executeMultipartPost() throws Exception {
		// Reads the saved photo back from _path and compresses it again at JPEG quality 80 for
		// sending.
		Bitmap bi = BitmapFactory.decodeFile(_path);
		try {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			bi.compress(Bitmap.CompressFormat.JPEG, 80, bao);
			byte[] ba = bao.toByteArray();

			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost();
			// Posts to sfaNOO.php under gWebAdd when that is set, and to the built-in host
			// otherwise.
			if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals(""))
				post = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaNOO.php");
			else
				post = new HttpPost("http://sfa.outlet-sync.example/sfaNOO.php");
				
			ByteArrayBody bab = new ByteArrayBody(ba, sFotoName);
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			
			// txtNOO and gPostJson are reset before UploadDB.SyncNOO runs, so the txtNoo part
			// carries only what that call puts there for this outlet.
			GblVariabel.txtNOO = "";GblVariabel.gPostJson = new JSONArray();
			UploadDB.SyncNOO(txtOltId.getText().toString().trim());
				
			
			// Multipart fields sent with the request: the photo under "uploaded", its name,
			// device, salesman, distributor, coordinates, date and the NOO data.
			entity.addPart("uploaded", bab);
			entity.addPart("photoCaption", new StringBody(sFotoName));
			entity.addPart("CID", new StringBody("CID_PLACEHOLDER"));
			entity.addPart("IMEI", new StringBody(sIMEI));
			entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
			entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
			entity.addPart("txtLa", new StringBody(GblVariabel.gLat));
			entity.addPart("txtLg", new StringBody(GblVariabel.gLng));
			entity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));
			entity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));

			post.setEntity(entity);
			HttpResponse response = client.execute(post);

			BufferedReader r = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));

			String sTmp1;
			sInfo1 = "";
			while ((sTmp1 = r.readLine()) != null) {
				// Each response line has "|" turned into "#" and is split on "#"; for example
				// "success_noo|123" gives "success_noo", and the last line read decides sInfo1.
				sTmp1 =sTmp1.replace("|", "#").toString().trim();
				String[] st = sTmp1.toString().trim().split("#");
				sInfo1 = st[0].trim();
				if(st[0].trim().equals("success_noo")) {
					Obj_EORDER_H objOrderH = new Obj_EORDER_H();
				}
			}
			r.close();
			client.getConnectionManager().shutdown();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Posts to the main thread to show a progress dialog, runs the job on a new thread, and in a
	 * finally block dismisses the dialog and posts the result message, so the message appears even
	 * when the job throws.
	 */
	private void doJobNOO(final Runnable job,int x) {
	        mHandler.post(new Runnable() {        
	         public void run() {
	            final ProgressDialog dialog = ProgressDialog.show(OutletDetail.this,"Please wait", "Send Data...");
	            new Thread(new Runnable(){        
	             public void run(){
	                 try {
	                  job.run();
	                 } finally {
	                     dialog.dismiss();
	                     mHandler.post(new Runnable() {
	                        public void run() {
	                        	// The message depends only on sInfo1, which the job is expected to
	                        	// set.
	                        	if(sInfo1.equals("success_noo")) {
                        			showDialog("Data has been sent");	
	                        	} else {
	                        		showDialog("Upload failed");
	                        	}
	                        	
	                        }
	                    });
	                 }
	             }
	            }).start();
	         }
	        });        
	}
	/**
	 * A blank message is replaced by "Upload file failed"; OK closes the screen on success, and
	 * otherwise deletes the local customer row for the id in the form, so a failed new outlet is
	 * not kept.
	 */
	private void showDialog(String sMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		builder.setMessage((sMessage.trim().equals("")) ?  "Upload file failed" : sMessage); 
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				if(sInfo1.equals("success_noo")) {
					finish();	
				} else {
					Obj_ECUSTMST objCust = new Obj_ECUSTMST();
					objCust.DeleteData(txtOltId.getText().toString().trim());
				}
			}
		});
		builder.show();				
	}

    @Override
    protected void onResume() {
       super.onResume();
       // Pairs with showDialogKeluar and onCreate: a true gStsExit closes this screen when it
       // comes back to the front.
       if(GblVariabel.gStsExit) finish();  
    }

	// Swallow the camera, call, back and home keys
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_CAMERA){

			return true;
		}

		else if(keyCode==KeyEvent.KEYCODE_CALL){

		          return true;
		}

		else if (keyCode == KeyEvent.KEYCODE_BACK) {

		      return true;
		}

		else if (keyCode == KeyEvent.KEYCODE_HOME) {

			return true;
		}
		// Keys not listed above are reported as not handled.
		return false;

      } 	
}
