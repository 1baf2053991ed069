/*
 * Edits the project details of one customer record, kept in the shared GblVariabel.custDat, and
 * writes that record to the local database. onCreate binds the views and replaces custDat with a
 * blank record; in Edit mode it also loads the stored customer and fills the form. BtnNext copies
 * the fields into custDat through sSetDataCust, then sSavetoDB inserts or updates the row and
 * closes the screen. The picker buttons, the camera and the barcode scanner all launch with
 * request code 0, and onActivityResult tells their results apart through sCekCamera.
 * executeMultipartPost uploads the saved photo, doJobNOO runs a job off the main thread, and both
 * report through sInfo1, which showDialog also reads.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.MFORM_PARAMETER;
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
 * Holds view references and a few per-screen flags; most customer data goes through static
 * GblVariabel fields rather than intent extras.
 */
public class OutletDetailExisting extends Activity{
	
	/**
	 * Passed to Activity.showDialog(int) by BtnDate; it is the int overload, not the String one
	 * declared below.
	 */
	static final int DATE_DIALOG_ID = 0;
	
	/**
	 * Shows the customer number. sSetDataCust copies its raw text into custDat's custno, and the
	 * upload and the delete in showDialog use it as their key.
	 */
	private EditText txtOltId;
	/**
	 * First project's name, location, OB and type inputs; the fields ending in 2 hold a second
	 * project that has no OB input.
	 */
	private EditText txtNameProj1;
	private EditText txtLoc1;
	private EditText txtOB1;
	private EditText txtNameProj2;
	private EditText txtLoc2;
	private EditText txtEmas1;
	private EditText txtEmas2;
	/**
	 * Hidden together with linearNameProject when the NOO_EP_NONTAMBANG form parameter is "N".
	 */
	private LinearLayout LinearLokasi;
	private EditText txtOB2;
	
	
	private TextView textView1;
	private TextView TextView01;
	private TextView TextView06;
	private TextView TextView17;
	private TextView TextView19;
	
	/**
	 * Device identifier read once in onCreate and sent as the IMEI part of the upload.
	 */
	protected String sIMEI;
	
		
	/**
	 * Reassigned to a fresh instance by most methods before use, so no state on it carries over
	 * from one call to the next.
	 */
	private Obj_ECUSTMST objOutlet;
	
	private Button Button02;
	private Button button1;
	
	private LinearLayout lineartarget;
	private LinearLayout linearNameProject;
	
	Spinner spnJENIS_KELAMIN;
	Spinner spnOutletEPM;
	EditTextHelper editTextHelper;
	/**
	 * Full path of the survey photo: the external storage directory, then EskaMobile/FotoSurvey/,
	 * then sFotoName. The camera branch of onActivityResult writes the file here and
	 * executeMultipartPost reads it back.
	 */
	protected String _path;
    /**
     * First token of the last line of the upload response. The value "success_noo" decides both
     * the result message in doJobNOO and what the OK button of showDialog does.
     */
    protected String sInfo1;
    protected String sPesan;
    /**
     * Tag naming which picker was launched last; each BtnSearch handler sets it before
     * startActivityForResult.
     */
    String strOn;
    
	private String strAction = "";
	String strDate = "";
	/**
	 * Starts empty and is only read here. It becomes part of sFotoName and is what setTextData
	 * writes into txtOltId.
	 */
	private String strOutletId = "";
    
	String[] lstKeys1 =  new String[]{	"Yes","No"};
	
	String sFotoName;
	/**
	 * True means the next request-code-0 result is treated as a camera capture, false as a barcode
	 * scan. Every launch site sets it just before starting the activity.
	 */
	boolean sCekCamera;
	
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it from
	 * doJobNOO's worker thread run on the UI thread.
	 */
	private final Handler mHandler = new Handler();
	private ArrayList<View> lstView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come before IntiControl, because every findViewById there looks in
		// this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outlet_detail_outlet_new4);
		// Must exist before sSetDataCust, which strips symbols from every project field through
		// it.
		editTextHelper = new EditTextHelper();						
		IntiControl();
		
		Bundle extras = getIntent().getExtras();
		
		lstView = new ArrayList<View>();
		lstView.add(txtOltId);
		
		objOutlet = new Obj_ECUSTMST();	 
		
		// Replaces the shared record with an empty one; every later step of this screen reads and
		// writes this same instance, and Edit mode replaces it again with the stored record.
		GblVariabel.custDat = new Obj_ECUSTMST();	
		txtOltId.setText(GblVariabel.strCustNo);
		
		// Joins distributor ID, salesman number, strOutletId and the transaction date with its
		// hyphens removed. For example D1, S2, an empty id and x-y-z give D1-S2--xyz_T.jpg.
		sFotoName  = GblVariabel.strDistID +"-"+ GblVariabel.strSlsNo +"-"+strOutletId+"-"+GblVariabel.strTgltrans.replace("-", "")+"_T.jpg";	
		_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoName;
        sCekCamera = true;
		sInfo1 = "";
		sPesan = "";
		strOn = "";
		sIMEI = GblFunction.getIMEI(getBaseContext());
		// Cleared here so that onResume does not close the screen on its first run.
		GblVariabel.gStsExit = false;
		
		// Only the exact value "Edit" loads stored data. In any other mode the form starts empty
		// apart from the customer number.
		if (GblVariabel.gAction.equals("Edit") )
		{
			GblVariabel.custDat = objOutlet.getData(GblVariabel.strCustNo);
			// sFillForm loads its own Obj_ECUSTMST and reads from it, not from custDat.
			sFillForm();
		}
	}
	
	public void BtnBack(View v) {
		// Nothing is written here; leaving depends on the user's choice in the confirmation
		// dialog.
		showDialogKeluar();
		
	}
	
	public void BtnNext(View v) {
		// Order matters: sSetDataCust must fill custDat before sSavetoDB inserts or updates from
		// it.
		sSetDataCust();
		sSavetoDB();

	}
			
	/**
	 * Shows a dialog for the first empty field and returns false at once, so at most one message
	 * appears. A null value and "" both count as empty.
	 */
	private boolean sCekValid(){
		if (GblVariabel.custDat.getPROJECT_NAME() == null || GblVariabel.custDat.getPROJECT_NAME().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),Translate.translateObject.getProjectname_cantempty(),R.drawable.alert);
			return false;
		}
		
		if (GblVariabel.custDat.getPROJECT_LOC() == null || GblVariabel.custDat.getPROJECT_LOC().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),Translate.translateObject.getProjectloc_cantempty(),R.drawable.alert);
			return false;
		}
		
		return true;
	}
	
	private boolean sCekValid1(){
		if (!sCekValid()){
			return false;
		}
		
		// A week counts as empty when all four pattern fields equal "T". Each getter must return
		// non-null here, because equals is called on its result.
		if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
				&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),"Week visit can't be empty or using symbols",R.drawable.alert);
			return false;
		}
		

		if (GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols",R.drawable.alert);
			return false;
		}				
		return true;
	}
	
	//btnOltTypeHandler
	public void BtnSearch(View v) {
		// Each search handler follows one pattern: set the strOn tag, and if the list is non-empty
		// open CustomDialog with it as "lstGrid" under request code 0, otherwise show a not-found
		// dialog. The list getter is called twice, once for the size and once for the extra.
		strOn = "btnOltTypeHandler";
		objOutlet = new Obj_ECUSTMST();
		if(objOutlet.getTypeOltList().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objOutlet.getTypeOltList());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	
	public void BtnSearchGroup(View v) {
		// Same pattern as BtnSearch, using the outlet group list.
		strOn = "btnOltGroupHandler";
		objOutlet = new Obj_ECUSTMST();
		if(objOutlet.getGroupOutletList().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objOutlet.getGroupOutletList());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	
	public void BtnSearchIndustri(View v) {
		// Same pattern, using the industry list.
		strOn = "btnOltIndustriHandler";
		objOutlet = new Obj_ECUSTMST();
		
		if(objOutlet.getIndustriOutletList().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objOutlet.getIndustriOutletList());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	
	public void BtnSearchChannel(View v) {
		// Same pattern, using the channel list.
		strOn = "btnOltChanHandler";
		objOutlet = new Obj_ECUSTMST();
		
		if(objOutlet.getChanOltList().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objOutlet.getChanOltList());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	
	public void BtnSearchDistrik(View v) {
		// Same pattern, using the district list.
		strOn = "btnOltDistrikHandler";
		objOutlet = new Obj_ECUSTMST();
		if(objOutlet.getDistrikOutletList().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objOutlet.getDistrikOutletList());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	
	public void BtnSearchDivision(View v) {
		strOn = "btnOltDivisionHandler";
		// Uses its own Obj_EDIVISION, so objOutlet is left as it was.
		Obj_EDIVISION objEDiv = new Obj_EDIVISION();
		if(objEDiv.getDataList().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objEDiv.getDataList());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	
	public void BtnSearchSlsGroup(View v) {
		strOn = "btnOltSlsHandler";
		// Unlike the other pickers there is no size check, so the dialog opens even when
		// getDataList1 returns an empty list.
		Obj_EGROUPSALES objEGrpSls = new Obj_EGROUPSALES();  
		Intent i = new Intent();
	    i.setClass(getBaseContext(), CustomDialog.class);
	    i.putExtra("lstGrid",objEGrpSls.getDataList1());
	    startActivityForResult(i, 0);
		
	}
	
	
	public void BtnSearchPriceList(View v) {
		strOn = "btnOltPriceListHandler";
		// Price groups come from getDataList2 of Obj_EHARGA.
		Obj_EHARGA objEHarga = new Obj_EHARGA();

		if(objEHarga.getDataList2().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objEHarga.getDataList2());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
		
	}
	
	
	public void BtnSearchDiscount(View v) {
		strOn = "btnOltDiscountHandler";
		// Same pattern, using Obj_EGDISC's getDataList1.
		Obj_EGDISC objEDiscount = new Obj_EGDISC();
		
		if(objEDiscount.getDataList1().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objEDiscount.getDataList1());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	
	public void BtnSearchTOP(View v) {
		strOn = "btnOltTOPHandler";
		// Same pattern, using Obj_ETOP's getDataList1.
		Obj_ETOP objEtop = new Obj_ETOP();
		
		if(objEtop.getDataList1().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objEtop.getDataList1());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	

	public void BtnSearchSegment(View v) {
		strOn = "btnOltSegmentHandler";
		// Same pattern, using Obj_ESEGMENT's getDataList1.
		Obj_ESEGMENT objEsegment= new Obj_ESEGMENT();
		
		if(objEsegment.getDataList1().size()>0){
			Intent i = new Intent();
		    i.setClass(getBaseContext(), CustomDialog.class);
		    i.putExtra("lstGrid",objEsegment.getDataList1());
		    startActivityForResult(i, 0);
		}else{    			
			GblFunction.showDialog(v, Translate.translateObject.getExclamation(), Translate.translateObject.getData_notfound(), R.drawable.alert);
		}
	}
	


	public void BtnSearchTitle(View v) {
		// Opens CustomDialogNew instead of CustomDialog and checks no size. Its result also comes
		// back under request code 0.
		strOn = "btnOltTitleHandler";
		TitleBase objTitleBase = new TitleBase();
		Intent i = new Intent();
	    i.setClass(getBaseContext(), CustomDialogNew.class);
	    i.putExtra("lstGrid",objTitleBase.getDataList());
	    startActivityForResult(i, 0);
	}
	
	byte sStsDate = 0; 
	
	public void BtnDate(View v) {
		// Reset to 0 before every date dialog opens.
		sStsDate = 0;
		showDialog(DATE_DIALOG_ID);
	}
	
	
	
	
	/**
	 * Binds the form views, hides optional sections according to the form parameters, and sets
	 * translated labels. Everything else in the class depends on these references.
	 */
	private void IntiControl(){
		txtOltId = (EditText)findViewById(R.id.txtOutletID);
		txtNameProj1 = (EditText)findViewById(R.id.EditText12);
		txtLoc1 = (EditText)findViewById(R.id.EditText14);
		txtOB1 = (EditText) findViewById(R.id.editText1);
		txtEmas1 = (EditText) findViewById(R.id.EditText01);
		
		txtNameProj2 = (EditText)findViewById(R.id.EditText02);
		txtLoc2 = (EditText)findViewById(R.id.EditText03);
		txtEmas2 = (EditText) findViewById(R.id.EditText21);

		lineartarget       = (LinearLayout) findViewById(R.id.lineartarget);
		linearNameProject       = (LinearLayout) findViewById(R.id.linearNameProject);
		LinearLokasi = (LinearLayout) findViewById(R.id.LinearLokasi);
		
		MFORM_PARAMETER objLMForm = new MFORM_PARAMETER();
		// isVisible returns a String that must be non-null. Only an exact "N" hides the
		// production-target section; any other value, "" included, leaves it shown.
		String sStatus = objLMForm.isVisible("NOO_EP_TARGETPRODUKSI");
		if(sStatus.equals("N")){
			lineartarget.setVisibility(LinearLayout.GONE);
		}
		
		// The same "N" rule hides both the project-name and the location sections.
		String sStatus1 = new MFORM_PARAMETER().isVisible("NOO_EP_NONTAMBANG");
		if(sStatus1.equals("N")){
			linearNameProject.setVisibility(LinearLayout.GONE);
			LinearLokasi.setVisibility(LinearLayout.GONE);
		}
		
       
		// Button02 is labelled Save and button1 Exit; their click actions are not set here.
		Button02 = (Button)findViewById(R.id.Button02);
		Button02.setText(Translate.translateObject.getSave());
		
		button1 = (Button)findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getExit());
        
		
		textView1 = (TextView)findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getCode()+" #");
		
		TextView01 = (TextView)findViewById(R.id.TextView01);
		TextView01.setText(Translate.translateObject.getExisting_project());
		
		
		
		TextView17 = (TextView)findViewById(R.id.TextView17);
		TextView17.setText(Translate.translateObject.getProject_name_tambang());		
		
		
		TextView19 = (TextView)findViewById(R.id.TextView19);
		TextView19.setText(Translate.translateObject.getLokasi());
		
		TextView06 = (TextView)findViewById(R.id.TextView06);
		TextView06.setText(Translate.translateObject.getRemark());
		
		
		

	}
	
	private void sFillForm(){
		// Only non-null stored values overwrite the fields, so a null column leaves the field as
		// it is.
		objOutlet = new Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		
		// A record whose custno is null is treated as not found, and the form is left untouched.
		if(objOutlet.getCustno() != null){
			if (objOutlet.getNAMA_PROJECT()!= null) { txtNameProj1.setText(objOutlet.getNAMA_PROJECT());}			
			if (objOutlet.getLOCATION_PROJECT()!= null) { txtLoc1.setText(objOutlet.getLOCATION_PROJECT());}			
			if (objOutlet.getOB_PROJECT()!= null) { txtOB1.setText(objOutlet.getOB_PROJECT());}			
			if (objOutlet.getTYPE_PROJECT()!= null) { txtEmas1.setText(objOutlet.getTYPE_PROJECT());}			
			if (objOutlet.getNAMA_PROJECT2()!= null) { txtNameProj2.setText(objOutlet.getNAMA_PROJECT2());}			
			if (objOutlet.getLOCATION_PROJECT2()!= null) { txtLoc2.setText(objOutlet.getLOCATION_PROJECT2());}			
			if (objOutlet.getTYPE_PROJECT2()!= null) { txtEmas2.setText(objOutlet.getTYPE_PROJECT2());}			
		}		
	}
	
	/**
	 * Decides between insert and update by reloading the stored record for GblVariabel.strCustNo.
	 * Either way it closes the screen at the end.
	 */
	private void sSavetoDB(){
		objOutlet = new Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		// No stored row, or one with an empty custno, counts as a new customer.
		if(objOutlet.getCustno() == null || objOutlet.getCustno().equals("")){
			objOutlet.createCustomer(GblVariabel.custDat);
					
			Obj_EPARAM objP = new Obj_EPARAM(); 			
			// Drops the first character of the new customer number, so X123 gives 123. custno must
			// have at least one character, or substring(1) throws.
			String sDummyNo = GblVariabel.custDat.getCustno().substring(1);
			String sSQL;
			// DUMMYNO is updated only when the remainder is non-empty and all digits, because it
			// goes into the SQL unquoted. X12A gives 12A and is skipped.
			if (sDummyNo.length() > 0 && TextUtils.isDigitsOnly(sDummyNo)) {
				sSQL = "update fparam set DUMMYNO =" + sDummyNo;
		        objP.updateParam(sSQL);
			}
	        
	        // The route row is inserted whether or not DUMMYNO was updated. Text values are quoted
	        // with sqlEscapeString, so 123 becomes '123', and FLAG 'R', AMOUNT 0, JMLVISIT 1 are
	        // literals.
	        sSQL = "Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) " +
		    "VALUES(" + DatabaseUtils.sqlEscapeString(sDummyNo) + "," + DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().toString()) + ",'R',0,1," + DatabaseUtils.sqlEscapeString(String.valueOf(GblVariabel.strSalesmanType)) + ")";			
	        objP.updateParam(sSQL);							
			
		}else{
			// An existing row is updated from the shared custDat that sSetDataCust has just
			// filled.
			objOutlet.updateCustomerExisting(GblVariabel.custDat);
		}
		finish();
	}
	
	
	public void showDialogKeluar() {
		// On Yes it sets the shared exit flag and finishes; onResume here finishes whenever that
		// flag is true. No just dismisses the dialog.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.customers);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		dialog.setMessage(Translate.translateObject.getExit_without_save());
		dialog.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int sum) {
				GblVariabel.gStsExit = true;
				finish();
			}
		});
		dialog.setNegativeButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,	int which) {			
			}
		});
		dialog.show();		
	}
	
	
	
	/**
	 * Copies the form into the shared record. The project fields go through removeSymbols, while
	 * the customer number is copied raw.
	 */
	private void sSetDataCust(){
		GblVariabel.custDat.setCustno(txtOltId.getText().toString());

		GblVariabel.custDat.setNAMA_PROJECT(editTextHelper.removeSymbols(txtNameProj1));
		GblVariabel.custDat.setLOCATION_PROJECT(editTextHelper.removeSymbols(txtLoc1));
		GblVariabel.custDat.setOB_PROJECT(editTextHelper.removeSymbols(txtOB1));
		GblVariabel.custDat.setTYPE_PROJECT(editTextHelper.removeSymbols(txtEmas1));
		GblVariabel.custDat.setNAMA_PROJECT2(editTextHelper.removeSymbols(txtNameProj2));
		GblVariabel.custDat.setLOCATION_PROJECT2(editTextHelper.removeSymbols(txtLoc2));
		GblVariabel.custDat.setTYPE_PROJECT2(editTextHelper.removeSymbols(txtEmas2));
		// Location is stored twice: once as the text "lat lng" with a single space, and once as
		// separate LA and LG values.
		GblVariabel.custDat.setLokasi(GblVariabel.gLat +" "+GblVariabel.gLng);
		GblVariabel.custDat.setLA(GblVariabel.gLat);
		GblVariabel.custDat.setLG(GblVariabel.gLng);
		
		GblVariabel.custDat.setFlagOut("1");
		// FlagCust is set only in Edit mode; a new customer keeps whatever value the fresh record
		// holds.
		if (GblVariabel.gAction.equals("Edit") )
		{
			GblVariabel.custDat.setFlagCust("5");
		}
	}
	
	
	/**
	 * An ordered validation chain over custDat that stops at the first failure and shows its
	 * message. Type outlet and channel are checked next, then the week pattern again, and the GPS
	 * check only warns.
	 */
	private void sSave(){
		if (GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"Owner name can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") 
						&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"Week visit can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"Day visit can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getCustName() == null || GblVariabel.custDat.getCustName().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"Name can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getCustAdd1() == null || GblVariabel.custDat.getCustAdd1().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"Address can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getRT() == null || GblVariabel.custDat.getRT().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"RT can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getRW() == null || GblVariabel.custDat.getRW().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"RW can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),
					"Owner name can't be empty or using symbols",R.drawable.alert);
			return;
		}else if (GblVariabel.custDat.getHP1() == null || GblVariabel.custDat.getHP1().equals("")) {
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),"HP1 belum can't be empty or using symbols",R.drawable.alert);
			return;
		}
		// getCity, getCustAdd2, getPhone, getGHarga and getGrupOut must return non-null, because
		// equals is called on them directly.
		if(GblVariabel.custDat.getCity().equals("")){			
			GblVariabel.custDat.setCity("");
		}
		
		if(GblVariabel.custDat.getTypeOut() ==null || GblVariabel.custDat.getTypeOut().equals("")){
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),"Type Outlet belum diisi",R.drawable.alert);
			return;
		}
		
		if(GblVariabel.custDat.getCHANNEL_CODE() ==null || GblVariabel.custDat.getCHANNEL_CODE().equals("")){
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),"Channel belum diisi" ,R.drawable.alert);
			return;
		}
		
		if (GblVariabel.custDat.getCustAdd1().equals("") && GblVariabel.custDat.getCustAdd2().equals("")){			
			GblVariabel.custDat.setCustAdd1("");GblVariabel.custDat.setCustAdd2("");
		}

		if (GblVariabel.custDat.getPhone().equals("")){
			GblVariabel.custDat.setPhone("");
           
		}
		
		if (GblVariabel.custDat.getGHarga().equals("")){
			GblVariabel.custDat.setGHarga("");
           
		}

		if (GblVariabel.custDat.getGrupOut().equals("")){
			GblVariabel.custDat.setGrupOut("");
           
		}

		// Same all-"T" week test as sCekValid1. A failure shows a dialog and returns before the
		// GPS step.
		if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") 
				&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),"Week visit can't be empty",R.drawable.alert);
			GblVariabel.custDat.setPolaWk1("T");GblVariabel.custDat.setPolaWk2("T");
    	    GblVariabel.custDat.setPolaWk3("T");GblVariabel.custDat.setPolaWk4("T");
			return;
		}else{			
    	    if(GblVariabel.custDat.getPolaWk1() ==null || GblVariabel.custDat.getPolaWk1().equals("")){
    	    	GblVariabel.custDat.setPolaWk1("T");
    	    }
    	    
    	    if(GblVariabel.custDat.getPolaWk1() ==null || GblVariabel.custDat.getPolaWk1().equals("")){
    	    	GblVariabel.custDat.setPolaWk1("T");
    	    }
    	    
    	    if(GblVariabel.custDat.getPolaWk1() ==null || GblVariabel.custDat.getPolaWk1().equals("")){
    	    	GblVariabel.custDat.setPolaWk1("T");
    	    }
    	    
    	    if(GblVariabel.custDat.getPolaWk1() ==null || GblVariabel.custDat.getPolaWk1().equals("")){
    	    	GblVariabel.custDat.setPolaWk1("T");
    	    }
    	    
		}
      
		// The location text is rebuilt before the GPS check. A latitude of "0.0" or "0" shows a
		// warning, but the method carries on to its end.
		GblVariabel.custDat.setLokasi(GblVariabel.gLat +" "+GblVariabel.gLng);		
		if (GblVariabel.gLat.equals("0.0") || GblVariabel.gLat.equals("0") ){
			GblFunction.showDialog1(OutletDetailExisting.this,Translate.translateObject.getConfirmation(),Translate.translateObject.getGps_not_found(),R.drawable.alert);
		}			
	}


	/**
	 * Writes a record's project fields into the form. The ID field takes strOutletId rather than
	 * anything from custmst.
	 */
	public void setTextData(Obj_ECUSTMST  custmst){
		txtOltId.setText(strOutletId);
		txtNameProj1.setText(custmst.getNAMA_PROJECT());
		txtLoc1.setText(custmst.getLOCATION_PROJECT());
		txtOB1.setText(custmst.getOB_PROJECT());
		txtEmas1.setText(custmst.getTYPE_PROJECT());
		txtNameProj2.setText(custmst.getNAMA_PROJECT2());
		txtLoc2.setText(custmst.getLOCATION_PROJECT2());
		txtEmas2.setText(custmst.getTYPE_PROJECT2());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 0 is handled; every launch in this class uses it.
		if (requestCode != 0) {
		    return;
		}
		    
		// Every launch in this class uses request code 0, so sCekCamera alone tells a camera
		// result (true) from a barcode scan result (false). Any new launch that reuses code 0 must
		// set sCekCamera first; a picker's result carries no bitmap and is passed over.
		if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera
				&& data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {	            
			// The thumbnail comes from the "data" extra, which the branch test has already checked
			// to be a Bitmap.
			Bundle extras = data.getExtras();
            Bitmap bp = (Bitmap) extras.get("data");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.BUCKET_ID, "test");
            values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put("latitude", GblVariabel.gLat);     
            values.put("longitude", GblVariabel.gLng);          
                    
            File file = new File(_path);
            Uri outuri = Uri.fromFile(file);

            try {
                    // Writes the JPEG at quality 70 to _path. If the FotoSurvey directory is
                    // missing the open fails with FileNotFoundException, an IOException, and the
                    // toast below is shown.
                    OutputStream outStream = getContentResolver().openOutputStream(outuri);
                    bp.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
                    outStream.close();
                    // Recycled after the write; the bitmap cannot be used again.
                    bp.recycle();

                    int n1 = 0, n2 = 0;
                    if (GblVariabel.gLatLocation < 0)        n1 = -1;
                    else if (GblVariabel.gLatLocation == 0)  n1=0;
                    else n1 = 1;
                    if (GblVariabel.gLngLoaction < 0)        n2 = -1;
                    else if (GblVariabel.gLngLoaction == 0)  n2=0;
                    else n2 = 1;                        
                    
                    // FOTO_T is set only after a successful write, and then the user confirms the
                    // picture in showDialogPhoto.
                    GblVariabel.custDat.setFOTO_T(sFotoName);
                    showDialogPhoto(OutletDetailExisting.this);
            } catch (IOException e) {
            	Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
            }                       
		}else if (resultCode == RESULT_CANCELED) {			
			Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);	
    		toast.setGravity(Gravity.TOP, 25, 400);
    		toast.show();
    		if (!sCekCamera) {
    			sCekCamera = true;
    			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
            	startActivityForResult(intent, 0);        	 	
				
			}
		} else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {
			String contents = data.getStringExtra("SCAN_RESULT");
    		if (contents.toString() != null) {
    			GblVariabel.custDat.setData01(contents.toString().trim());
    			showDialogBarcode1(contents.toString().trim());
			}	            	
		}
	}
	
	
	
	
	/**
	 * Yes saves through sSavetoDB, which also closes the screen. No sets the camera flag and
	 * retakes the photo.
	 */
	public void showDialogPhoto(Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(OutletDetailExisting.this);
		dialog.setIcon(R.drawable.customers);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		dialog.setMessage(Translate.translateObject.getAre_picture_good());
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int sum) {			
				sSavetoDB();
			}
		});
		
		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {			
				sCekCamera = true;
            	startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0); 
			}
		});		
		dialog.show();				
	}
	
	/**
	 * Yes must clear sCekCamera before launching the ZXing scan intent in QR mode, so the result
	 * is read as a barcode. No goes straight to the camera.
	 */
	public void showDialogBarcode1() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(OutletDetailExisting.this);
		dialog.setIcon(R.drawable.customers);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		dialog.setMessage(Translate.translateObject.getGet_barcode()+"?");
		
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int sum) {			
				sCekCamera = false;
				Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
				startActivityForResult(intent, 0);
			}
		});
		
		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {	
				sCekCamera = true;
            	startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0); 				
			}
		});		
		dialog.show();
		
	}
	

	
	/**
	 * Shows the scanned text; its single button sets the camera flag and starts a capture.
	 */
	public void showDialogBarcode1(String sData) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(OutletDetailExisting.this);
		dialog.setIcon(R.drawable.customers);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		dialog.setMessage(Translate.translateObject.getBarcode()+" : "+sData);
		dialog.setPositiveButton(Translate.translateObject.getTake_photo(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int sum) {
					sCekCamera = true;
	            	startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0); 				
				}
			});
		dialog.show();				
	}
	
	/**
	 * Decodes the saved photo, recompresses it at quality 80 and posts it with the record fields
	 * as multipart form data. The address is gWebAdd plus /sfaNOO.php when gWebAdd is non-empty,
	 * otherwise a fixed default.
	 */
	public void executeMultipartPost() throws Exception { 
		Bitmap bi = BitmapFactory.decodeFile(_path);          
	    try {
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();          
	            bi.compress(Bitmap.CompressFormat.JPEG, 80, baos);

	            byte[] data = baos.toByteArray();
	                                    
	            HttpClient httpClient = new DefaultHttpClient();  
	            HttpPost postRequest = new HttpPost();
	            
		    	if (GblVariabel.gWebAdd !=null && !GblVariabel.gWebAdd.equals("") ) {	    		
					postRequest  = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaNOO.php");					
				}else{				
					postRequest = new HttpPost("http://sfa-server.example/sfaNOO.php");					
				}	       	        		            
	                                    
	            ByteArrayBody bab = new ByteArrayBody(data, sFotoName);

            	MultipartEntity reqEntity = new MultipartEntity(
            	    HttpMultipartMode.BROWSER_COMPATIBLE);
            	// txtNOO and gPostJson are reset before UploadDB.SyncNOO runs. txtNOO is read only
            	// after that call, so the txtNoo part carries whatever the call leaves in it.
            	GblVariabel.txtNOO = "";
            	GblVariabel.gPostJson = new JSONArray();
            	UploadDB.SyncNOO(txtOltId.getText().toString().trim());
            	reqEntity.addPart("uploaded", bab);
            	reqEntity.addPart("photoCaption", new StringBody(sFotoName));
            	reqEntity.addPart("CID", new StringBody("YOUR_CLIENT_ID"));
            	reqEntity.addPart("IMEI", new StringBody(sIMEI));
            	reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
            	reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
            	reqEntity.addPart("txtLa", new StringBody(GblVariabel.gLat));
            	reqEntity.addPart("txtLg", new StringBody(GblVariabel.gLng));
            	reqEntity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));                
            	reqEntity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));                
	                    
	            postRequest.setEntity(reqEntity);

	            HttpResponse response = httpClient.execute(postRequest);

	            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
	            String sResponse="";

	            sInfo1 = "";
	            try {
	            // For each response line, "|" is turned into "#", the line is split on "#", and
	            // the first token goes into sInfo1, so the last line decides. For example
	            // success_noo|12 sets success_noo.
	            while ((sResponse =reader.readLine()) != null) {
	                    String sLine = sResponse.replace("|", "#");
	                    sLine = sLine.toString().trim();
	                    String[] sInfo = sLine.split("#");
	                    sInfo1 = sInfo[0].trim();
	                    if (sInfo[0].trim().equals("success_noo")){
	                            new Obj_EORDER_H();
	                           
	                    }
	            }                 
	            } finally {
	                    // In finally, so the reader is closed and the connection manager is shut
	                    // down even when reading a line throws.
	                    reader.close();
	                    httpClient.getConnectionManager().shutdown();
	            }
	    } catch (Exception e) {
	    }
	}
	
	/**
	 * Shows a progress dialog on the UI thread, then runs the job on a new thread. Afterwards, in
	 * a finally, it dismisses the dialog and posts a result message chosen by sInfo1.
	 */
	private void doJobNOO(final Runnable job, int messageId) {		
		mHandler.post(new Runnable() {
			public void run() {
				final ProgressDialog dialog = ProgressDialog.show(
						OutletDetailExisting.this,
						Translate.translateObject.getPlease_wait(),
						Translate.translateObject.getSend_data()+"...");

				final Runnable runnable = job;
				new Thread(new Runnable() {
					public void run() {
						try {
							runnable.run();
						} finally {
							dialog.dismiss();
							mHandler.post(new Runnable() {
								public void run() {									
									// sInfo1 is read after the job finishes, so the job must set
									// it. A job that leaves it as anything other than
									// "success_noo" leads to the failure message.
									if (sInfo1.equals("success_noo")) {
										showDialog(Translate.translateObject.getData_sent());										
									} else {
										showDialog(Translate.translateObject.getUpload_failed());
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
	 * Overloads Activity.showDialog(int) with a String message. A blank message is replaced by
	 * "Upload file failed".
	 */
	private void showDialog(String sInfo) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(OutletDetailExisting.this);		
		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getInformasi());
		
		if (sInfo.trim().equals("")) {
			sInfo = "Upload file failed";
		}
		
		dialog.setMessage(sInfo);		
		dialog.setPositiveButton(Translate.translateObject.getOk(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,	int sum) {	
						// After a successful upload OK closes the screen. Otherwise it deletes the
						// local customer keyed by the ID field and the screen stays open.
						if (sInfo1.equals("success_noo")) {
							finish();
						}else{
							Obj_ECUSTMST objC = new Obj_ECUSTMST();
							objC.DeleteData(txtOltId.getText().toString().trim());
						}
					}
				});		
		dialog.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Closes this screen whenever the shared exit flag is set, including after a child
		// activity returns.
		if (GblVariabel.gStsExit) {
			finish();
		}
	}
 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   
		// These keys are consumed, so the back key does not leave; the exit button and its dialog
		// are the way out. All other keys return false without calling super.onKeyDown.
		if(keyCode== KeyEvent.KEYCODE_BACK || keyCode== KeyEvent.KEYCODE_CAMERA || keyCode== KeyEvent.KEYCODE_CALL || keyCode== KeyEvent.KEYCODE_HOME ){
	         return true; 
		}
		return false;
	}	
}
