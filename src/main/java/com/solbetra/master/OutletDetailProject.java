/*
 * Android screen that edits the project details of one customer held in the shared
 * GblVariabel.custDat and saves them to the local database. onCreate resets custDat and, in Edit
 * mode, loads the stored customer and fills the form. Each Btn* picker handler opens a chooser
 * with request code 0 and records in strOn which field the answer belongs to, so onActivityResult
 * can write "Code-Desc" into that field. BtnNext copies the form into custDat with sSetDataCust,
 * checks it with sCekValid, then inserts or updates the customer in sSavetoDB and closes the
 * screen. A second path chains a barcode scan, a camera photo stored at _path and a confirmation
 * dialog, while executeMultipartPost and doJobNOO send that photo to a server and report the reply
 * held in sInfo1.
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
import android.provider.MediaStore.Images.Media;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EATTACHMENT;
import com.solbetra.entity.Obj_EAXLE;
import com.solbetra.entity.Obj_ECALL_STATUS;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUST_STATUS;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPLACE_OF_VISIT;
import com.solbetra.entity.Obj_ESEGMENT;
import com.solbetra.entity.Obj_ETYPE_PRO;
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
 * State is split between the fields here and static GblVariabel members. custDat in GblVariabel,
 * not objOutlet, is what gets validated and saved.
 */
public class OutletDetailProject extends Activity {  
    private EditText txtOltId,txtProjectName, txtProjectLoc, txtPlaceOfVisit, txtCustStatus = null;
    private EditText txtCallStatus, txtSegment, txtAxle, txtType, txtAttach = null;
    

    /**
     * Scratch entity for reading and writing the customer table. sFillForm and sSavetoDB each
     * replace it with a fresh instance before loading the stored record by GblVariabel.strCustNo.
     */
    private Obj_ECUSTMST objOutlet;
    EditTextHelper editTextHelper;
    
    
    /**
     * File path the captured photo is written to and that executeMultipartPost reads back. It is
     * built once in onCreate from sFotoName.
     */
    protected String  _path;
    /**
     * True when the next request-code-0 result is expected from the camera, false when it is
     * expected from the barcode scanner. The dialogs set it just before launching either one.
     */
    boolean sCekCamera;
    String sFotoName;
    protected String sIMEI; 
    /**
     * First token of the server's last reply line, set by executeMultipartPost. The value
     * "success_noo" means the upload was accepted, and both doJobNOO and showDialog branch on it.
     */
    protected String sInfo1; 
    protected String sPesan;
    
    /**
     * Stays empty in the shown code, so it leaves an empty segment in sFotoName and clears the ID
     * field in setTextData.
     */
    private String strOutletId = "";
    private String strAction ="";
    
    /**
     * Created during field initialisation on the main thread, so it posts to the main looper.
     * doJobNOO uses it to return to the UI thread from its worker.
     */
    private final Handler mHandler = new Handler();
    String [] lstKeys1 = {"Yes","No"};

	  private ArrayList<View> lstView=null;
	  private Button btnSave;
	  Spinner spnOutletEPM, spnJENIS_KELAMIN;
	/**
	 * Tag of the picker button that started the pending activity. onActivityResult matches it to
	 * choose the text field for the answer and then resets it to empty.
	 */
	String strOn ="";
	/**
	 * Result of the last sSave run. sSave sets it to false on entry and sets it to true only after
	 * every check passes.
	 */
	boolean sSaveOk;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.outlet_detail_outlet_new2);
        editTextHelper = new EditTextHelper();
        InitControl();
        this.getIntent().getExtras();

        lstView  = new ArrayList<View>();  
		  lstView.add(txtOltId);
		  
		  objOutlet = new Obj_ECUSTMST();
		  // Replaces the shared customer object with a blank one so values from an earlier screen
		  // don't carry into this form. Edit mode overwrites it below with the stored record.
		  GblVariabel.custDat = new Obj_ECUSTMST();
		  txtOltId.setText(GblVariabel.strCustNo);
		  
          // The photo name joins distributor ID, salesman number, outlet ID and the transaction
          // date with its dashes removed, ending in _T.jpg. With strOutletId empty and IDs D1 and
          // S2, it reads D1-S2--<date digits>_T.jpg.
          sFotoName = GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + strOutletId + "-" +
          GblVariabel.strTgltrans.replace("-", "") + "_T.jpg";
          _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" +sFotoName;
          
          // Photo mode is the default, so a request-code-0 result that carries a bitmap is treated
          // as a camera shot.
          sCekCamera = true;
          sInfo1 = "";
          sPesan = "";
          strOn ="";
          
          // The device ID is sent with each photo upload in executeMultipartPost.
          sIMEI = GblFunction.getIMEI(getBaseContext());
          // Cleared so that onResume does not close this screen straight away because of an exit
          // chosen on an earlier screen.
          GblVariabel.gStsExit = false;
          
          // In Edit mode custDat takes the stored record. sSetDataCust later overwrites only the
          // project fields, location and flags, and keeps the rest of the loaded customer.
          if (GblVariabel.gAction.equals("Edit")){
        	  GblVariabel.custDat = objOutlet.getData(GblVariabel.strCustNo);
        	  sFillForm();
          }
          
          
    }
    
    private void FillSpinner(){
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys1);
    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	spnOutletEPM.setAdapter(adapter);
    }
    
    /**
     * The hardware Back key is consumed in onKeyDown, so this confirmation is the way to leave
     * without saving.
     */
    public void BtnBack(View v){
    	this.showDialogKeluar();
	  	 }
	  
    /**
     * Save path of this screen: copy the form into custDat, validate, then write and close.
     * Nothing is written when a check fails, and the failing check shows its own dialog.
     */
    public void BtnNext(View v){
  		// Must come first, because sCekValid reads custDat and not the text fields.
  		sSetDataCust();
    	if (sCekValid())
    		this.sSavetoDB();
    	
    }
    
    private boolean sCekValid1(){
    	if (sCekValid()){
  		  if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
  		   && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
  			GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Week visit can't be empty or using symbols",R.drawable.alert);
  			return false;
  		  }else if (GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
  			  
  			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols",R.drawable.alert);
  			  return false;
  		  }else
  			  return true;
  	  }
    	else
    		return false;
    }
    
    /**
     * Checks six project fields of custDat in a fixed order (name, location, customer status, call
     * status, segment, axle) and stops at the first null or empty one, showing its message and
     * returning false. Place of visit, type and attachment are not required. For example, with the
     * name set and the location empty, only the Project Location dialog appears.
     */
    private boolean sCekValid(){

        if (GblVariabel.custDat.getPROJECT_NAME() == null || GblVariabel.custDat.getPROJECT_NAME().equals("") ){
		   GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Project Name can't be empty or using symbols",R.drawable.alert);
		  
			return false;
		}
              else if (GblVariabel.custDat.getPROJECT_LOC() == null || 
            		  GblVariabel.custDat.getPROJECT_LOC().equals("")){
		 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Project Location can't be empty or using symbols",R.drawable.alert);
		  return false;
	  }else if (GblVariabel.custDat.getCUSTOMER_STATUS() == null || 
    		  GblVariabel.custDat.getCUSTOMER_STATUS().equals("")){
			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Customer Status can't be empty or using symbols",R.drawable.alert);
			  return false;
	  }else if (GblVariabel.custDat.getCALL_STATUS() == null || 
    		  GblVariabel.custDat.getCALL_STATUS().equals("")){
			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Call Status can't be empty or using symbols",R.drawable.alert);
			  return false;
	  }else if (GblVariabel.custDat.getSEGMENT() == null || 
    		  GblVariabel.custDat.getSEGMENT().equals("")){
			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Segment can't be empty or using symbols",R.drawable.alert);
			  return false;
	  }else if (GblVariabel.custDat.getMASTER_AXLE() == null || 
    		  GblVariabel.custDat.getMASTER_AXLE().equals("")){
			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Axle can't be empty or using symbols",R.drawable.alert);
			  return false;
	  }
        
      else                     
    	
    	  return true;
     
    }
	  
	
    /**
     * The picker handlers share one pattern: set strOn first so the result can be routed, then
     * open CustomDialog with the entity's list under "lstGrid" and request code 0. An empty list
     * shows "Data not found" and starts nothing, leaving strOn set to this tag.
     */
    public void BtnSearchAttach(View view){

		// onActivityResult matches this tag and writes the chosen Code-Desc into txtAttach.
		strOn = "btnOltAttachStatHandler";
		Obj_EATTACHMENT eAttach = new Obj_EATTACHMENT();
		
		if(eAttach.getDataList().size()>0){
			Intent intent = new Intent();	
			intent.setClass(getBaseContext(),CustomDialog.class);
			intent.putExtra("lstGrid",eAttach.getDataList());
			startActivityForResult(intent,0);
		}else{
			GblFunction.showDialog(view,
					"Exclamation",
					"Data not found",
					R.drawable.alert);
		}			
	}
    
    public void BtnSearchType(View view){

		// Routes the chosen value into txtType.
		strOn = "btnOltTypeStatHandler";
		Obj_ETYPE_PRO eType = new Obj_ETYPE_PRO();
		
		if(eType.getDataList().size()>0){
			Intent intent = new Intent();	
			intent.setClass(getBaseContext(),CustomDialog.class);
			intent.putExtra("lstGrid",eType.getDataList());
			startActivityForResult(intent,0);
		}else{
			GblFunction.showDialog(view,
					"Exclamation",
					"Data not found",
					R.drawable.alert);
		}			
	}
    
    
    public void BtnSearchCallStat(View view){

		// Routes the chosen value into txtCallStatus.
		strOn = "btnOltCallStatHandler";
		Obj_ECALL_STATUS eCallStatus = new Obj_ECALL_STATUS();
		
		if(eCallStatus.getDataList().size()>0){
			Intent intent = new Intent();	
			intent.setClass(getBaseContext(),CustomDialog.class);
			intent.putExtra("lstGrid",eCallStatus.getDataList());
			startActivityForResult(intent,0);
		}else{
			GblFunction.showDialog(view,
					"Exclamation",
					"Data not found",
					R.drawable.alert);
		}			
	}
    
    public void BtnSearchAxle(View view){

		// Uses getDataList1 of the axle entity, and the result goes to txtAxle.
		strOn = "btnOltAxleHandler";
		Obj_EAXLE eAxle = new Obj_EAXLE();
		
		if(eAxle.getDataList1().size()>0){
			Intent intent = new Intent();	
			intent.setClass(getBaseContext(),CustomDialog.class);
			intent.putExtra("lstGrid",eAxle.getDataList1());
			startActivityForResult(intent,0);
		}else{
			GblFunction.showDialog(view,
					"Exclamation",
					"Data not found",
					R.drawable.alert);
		}			
	}
    
    public void BtnSearchCustStat(View view){

		// Routes the chosen value into txtCustStatus. The list comes from getDataList1.
		strOn = "btnOltCustStatHandler";
		Obj_ECUST_STATUS eCustStat = new Obj_ECUST_STATUS();
		
		if(eCustStat.getDataList1().size()>0){
			Intent intent = new Intent();	
			intent.setClass(getBaseContext(),CustomDialog.class);
			intent.putExtra("lstGrid",eCustStat.getDataList1());
			startActivityForResult(intent,0);
		}else{
			GblFunction.showDialog(view,
					"Exclamation",
					"Data not found",
					R.drawable.alert);
		}			
	}
    
    public void BtnSearchPlaceOfVisit(View view){

		// Routes the chosen value into txtPlaceOfVisit. The list comes from getDataList1.
		strOn = "btnOltPlaceOfVisitHandler";
		Obj_EPLACE_OF_VISIT ePlcVst = new Obj_EPLACE_OF_VISIT();
		
		if(ePlcVst.getDataList1().size()>0){
			Intent intent = new Intent();	
			intent.setClass(getBaseContext(),CustomDialog.class);
			intent.putExtra("lstGrid",ePlcVst.getDataList1());
			startActivityForResult(intent,0);
		}else{
			GblFunction.showDialog(view,
					"Exclamation",
					"Data not found",
					R.drawable.alert);
		}			
	}
    
    
    public void BtnSearchSegment(View view){

		// Routes the chosen value into txtSegment. The list comes from getDataList1.
		strOn = "btnOltSegmentHandler";
		Obj_ESEGMENT eSeg = new Obj_ESEGMENT();
		
		if(eSeg.getDataList1().size()>0){
			Intent intent = new Intent();	
			intent.setClass(getBaseContext(),CustomDialog.class);
			intent.putExtra("lstGrid",eSeg.getDataList1());
			startActivityForResult(intent,0);
		}else{
			GblFunction.showDialog(view,
					"Exclamation",
					"Data not found",
					R.drawable.alert);
		}			
	}
    
    
    
  //================================================== Title ======================================================//
	public void BtnSearchTitle(View view){

		// Opens CustomDialogNew without checking whether the list has entries. This tag matches
		// none of the named branches in onActivityResult.
		strOn = "btnOltTitleHandler";
		TitleBase ttl = new TitleBase();
		
		
				Intent intent = new Intent();	
				intent.setClass(getBaseContext(),CustomDialogNew.class);
				intent.putExtra("lstGrid",ttl.getDataList());
				startActivityForResult(intent,0);
			}
	  	
    static final int DATE_DIALOG_ID = 0;
    byte sStsDate= 0;
    	 /**
    	  * Resets sStsDate to 0 and requests dialog ID 0 through Activity.showDialog(int), not the
    	  * showDialog(String) overload of this class.
    	  */
    	 public void BtnDate(View view){
    		sStsDate = 0;
    		showDialog(DATE_DIALOG_ID);	 
    	 }
    	 
    	 String strDate ="";
    
    	 /**
    	  * Binds the ten text fields to layout IDs and must run after setContentView, before any
    	  * field is used. The ID names don't match the roles (txtSegment is R.id.txtOutletName and
    	  * txtAxle is R.id.txtOutletAddress1), so change the layout and these bindings together.
    	  */
    	 private void InitControl(){
    		    txtOltId = (EditText)findViewById(R.id.txtOutletID);
    		    txtProjectName = (EditText)findViewById(R.id.EditText12);
    		    txtProjectLoc = (EditText)findViewById(R.id.EditText01);
    		    txtPlaceOfVisit = (EditText)findViewById(R.id.EditText14);
    		    txtCustStatus = (EditText)findViewById(R.id.EditText13);
    		    txtCallStatus = (EditText)findViewById(R.id.EditText08);
    		    txtSegment = (EditText)findViewById(R.id.txtOutletName);
    		    txtAxle = (EditText)findViewById(R.id.txtOutletAddress1);
    		    txtType = (EditText)findViewById(R.id.EditText17);
    		    txtAttach = (EditText)findViewById(R.id.EditText11);
    		  }
    	 
    	 /**
    	  * Loads the stored customer into a new objOutlet and copies the nine project fields into
    	  * the form. A null field leaves whatever text the layout already holds, and nothing is
    	  * filled when no customer number comes back.
    	  */
    	 private void sFillForm(){
    		  objOutlet = new Obj_ECUSTMST();
    		  objOutlet.getData(GblVariabel.strCustNo);

    		  if (objOutlet.getCustno() != null){
    			  if (objOutlet.getPROJECT_NAME()!=null) txtProjectName.setText(objOutlet.getPROJECT_NAME());
    			  if (objOutlet.getPROJECT_LOC()!=null) txtProjectLoc.setText(objOutlet.getPROJECT_LOC());
    			  if (objOutlet.getPLACE_OF_VISIT()!=null) txtPlaceOfVisit.setText(objOutlet.getPLACE_OF_VISIT());
    			  if (objOutlet.getCUSTOMER_STATUS()!=null) txtCustStatus.setText(objOutlet.getCUSTOMER_STATUS());
    			  if (objOutlet.getSEGMENT()!=null) txtSegment.setText(objOutlet.getSEGMENT());
    			  if (objOutlet.getCALL_STATUS()!=null) txtCallStatus.setText(objOutlet.getCALL_STATUS());
    			  if (objOutlet.getMASTER_AXLE()!=null) txtAxle.setText(objOutlet.getMASTER_AXLE());
    			  if (objOutlet.getMASTER_TYPE()!=null) txtType.setText(objOutlet.getMASTER_TYPE());
    			  if (objOutlet.getATTACHMENT()!=null) txtAttach.setText(objOutlet.getATTACHMENT());
    		  }
    	 }
    	 
       /**
        * Decides between insert and update by loading the stored record for strCustNo, where a
        * missing or empty customer number means a new customer. A new customer is created from
        * custDat, then DUMMYNO is set and a route row added. An existing one has only its project
        * data updated.
        */
       private void sSavetoDB(){
    	   objOutlet = new Obj_ECUSTMST();
    	   
      	  objOutlet.getData(GblVariabel.strCustNo);
      	  if(objOutlet.getCustno() == null || objOutlet.getCustno().equals(""))
      	  {  	  
      	
      	  objOutlet.createCustomer(GblVariabel.custDat); 
      	
      	  Obj_EPARAM vParam = new Obj_EPARAM();
      	
      	// DUMMYNO takes the customer number without its first character, so custno X0042 gives
      	// 0042. custno must be non-empty here, since substring(1) of an empty string throws.
      	vParam.updateParam("update fparam set DUMMYNO ="+GblVariabel.custDat.getCustno().substring(1));
      	
      	// Route row for the new customer: NORUTE is the same shortened number, FLAG is 'R', AMOUNT
      	// is 0, JMLVISIT is 1 and TP is the salesman type.
      	String sql = "Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP)" +
    	  		" VALUES('"+GblVariabel.custDat.getCustno().substring(1)+"'," +
    	  				"'"+GblVariabel.custDat.getCustno().toString()+"'," +
    	  				"'R'," +
    	  				"0," +
    	  				"1," +
    	  				"'"+GblVariabel.strSalesmanType+"')";
      	  	  
      	  vParam.updateParam(sql);	  
      	  
      	  }else{
      		  // updateCustomerProject receives the whole custDat as it was last filled.
      		  objOutlet.updateCustomerProject(GblVariabel.custDat);
      	  }
      	  
        	  // Runs after either branch, so the screen closes once the write is done.
        	  this.finish();
       }

     /**
      * Save runs sSave, and sSavetoDB runs only when sSave passed all its checks.
      */
     public void confirmDialogAdd(){
     	
     	 AlertDialog.Builder adb=new AlertDialog.Builder(OutletDetailProject.this);
     		adb.setIcon(R.drawable.customers);
     		adb.setTitle(Translate.translateObject.getConfirmation());
     		adb.setMessage("What do you want ?");
     		adb.setPositiveButton("Save", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
     			OutletDetailProject.this.sSave();
     			if (sSaveOk)
     				OutletDetailProject.this.sSavetoDB();
     		}});
     		// Exit closes the screen without saving and without setting gStsExit, unlike the Yes
     		// button in showDialogKeluar.
     		adb.setNegativeButton("Exit", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
     			 finish();
     			
     		}});
     		adb.show();   
     }
    
   /**
    * Yes sets the shared gStsExit flag before closing, so a screen that checks the flag in
    * onResume, as this one does, closes when it is resumed. No only dismisses the dialog.
    */
   public void showDialogKeluar(){
    	
    	 AlertDialog.Builder adb=new AlertDialog.Builder(OutletDetailProject.this);
     		adb.setIcon(R.drawable.customers);
     		adb.setTitle(Translate.translateObject.getConfirmation());
     		adb.setMessage(Translate.translateObject.getExit_without_save());
     		adb.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
     			 GblVariabel.gStsExit = true;
     			OutletDetailProject.this.finish(); 
     		}});
     		adb.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
     		}});
     		adb.show();   
    	
     	
     }

    
    

	 /**
	  * Copies the form into the shared custDat through removeSymbols, adds the current GPS
	  * position and sets the flags: FlagOut is always 1, and FlagCust is 5 in Edit mode and 1
	  * otherwise. The customer number comes from GblVariabel.strCustNo, not from the outlet-ID
	  * field.
	  */
	 private void sSetDataCust(){
		 GblVariabel.custDat.setCustno(GblVariabel.strCustNo);
		 
		 GblVariabel.custDat.setPROJECT_NAME(editTextHelper.removeSymbols(txtProjectName));
		 GblVariabel.custDat.setPROJECT_LOC(editTextHelper.removeSymbols(txtProjectLoc));
		 GblVariabel.custDat.setPLACE_OF_VISIT(editTextHelper.removeSymbols(txtPlaceOfVisit));
		 GblVariabel.custDat.setCUSTOMER_STATUS(editTextHelper.removeSymbols(txtCustStatus));
		 GblVariabel.custDat.setCALL_STATUS(editTextHelper.removeSymbols(txtCallStatus));
		 GblVariabel.custDat.setSEGMENT(editTextHelper.removeSymbols(txtSegment));
		 GblVariabel.custDat.setMASTER_AXLE(editTextHelper.removeSymbols(txtAxle));
		 GblVariabel.custDat.setMASTER_TYPE(editTextHelper.removeSymbols(txtType));
		 GblVariabel.custDat.setATTACHMENT(editTextHelper.removeSymbols(txtAttach));
		 
	    	  // Lokasi joins latitude and longitude with one space, so -6.2 and 106.8 give "-6.2
	    	  // 106.8". LA and LG keep the two values separate.
	    	  GblVariabel.custDat.setLokasi(GblVariabel.gLat +" "+GblVariabel.gLng);
	    	  GblVariabel.custDat.setLA(GblVariabel.gLat);
	    	  GblVariabel.custDat.setLG(GblVariabel.gLng);
		  	
		  	  GblVariabel.custDat.setFlagOut("1");
		  	  
		  	  if (GblVariabel.gAction.equals("Edit"))
		  		GblVariabel.custDat.setFlagCust("5");
		  	  else
		  		GblVariabel.custDat.setFlagCust("1"); 
	 }
    
    /**
     * Checks the general customer data in custDat in order (owner, week and day pattern, name,
     * address, RT, RW, HP1, outlet type, channel, GPS) and stops at the first failure with its
     * dialog. sSaveOk becomes true only when the method reaches its end.
     */
    private void sSave(){
    	  sSaveOk = false;
    	  if(GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("") ){
    		GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Owner name can't be empty or using symbols",R.drawable.alert);
    		  return;
    	  }else if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
    			   && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
    			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Week visit can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }else if (GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
    			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }
	  
    	  	 else if (GblVariabel.custDat.getCustName() == null || GblVariabel.custDat.getCustName().equals("") ){
    			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Name can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }else if (GblVariabel.custDat.getCustAdd1() == null || 
    				  GblVariabel.custDat.getCustAdd1().equals("")){
    			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Address can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }else if (GblVariabel.custDat.getRT() == null || 
    				  GblVariabel.custDat.getRT().equals("")){
    			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"RT can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }else if (GblVariabel.custDat.getRW() == null || 
    				  GblVariabel.custDat.getRW().equals("")){
    			 GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"RW can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }
    		  
    		  
    		  else if (GblVariabel.custDat.getContact() == null || 
    				  GblVariabel.custDat.getContact().equals("")) {
    			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Owner name can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }
    		  else if (GblVariabel.custDat.getHP1() == null || 
    				  GblVariabel.custDat.getHP1().equals("")) {
    			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"HP1 belum can't be empty or using symbols",R.drawable.alert);
    			  return;
    		  }
    		  
    		  if (GblVariabel.custDat.getCity().equals(""))
	    				  GblVariabel.custDat.setCity("");
    		  
    		  if (GblVariabel.custDat.getTypeOut() == null || GblVariabel.custDat.getTypeOut().equals("")){
    			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Type Outlet belum diisi",R.drawable.alert);
    			  return;
    		  }
    		  
    		  else if (GblVariabel.custDat.getCHANNEL_CODE() == null || GblVariabel.custDat.getCHANNEL_CODE().equals("")){
    			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Channel belum diisi",R.drawable.alert);
    			  return;
    		  }
    		  
    		if (GblVariabel.custDat.getCustAdd1().equals("") && GblVariabel.custDat.getCustAdd2().equals("")){
    			GblVariabel.custDat.setCustAdd1("");
    			GblVariabel.custDat.setCustAdd2("");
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
    		
    		  if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
    			   && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
    			  GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"Week visit can't be empty",R.drawable.alert);
    			  GblVariabel.custDat.setPolaWk1("T");
    			    GblVariabel.custDat.setPolaWk2("T");
    			    GblVariabel.custDat.setPolaWk3("T");
    			    GblVariabel.custDat.setPolaWk4("T");
    			  return;
    		  }
    		 
    		  if ((GblVariabel.custDat.getPolaWk1() == null) || GblVariabel.custDat.getPolaWk1().equals("")){
    			    GblVariabel.custDat.setPolaWk1("T");
    		  }
    		  
    		  if ((GblVariabel.custDat.getPolaWk1() == null) || GblVariabel.custDat.getPolaWk1().equals("")){
    			    GblVariabel.custDat.setPolaWk1("T");
    		  }
    		  
    		  if ((GblVariabel.custDat.getPolaWk1() == null) || GblVariabel.custDat.getPolaWk1().equals("")){
        		    GblVariabel.custDat.setPolaWk1("T");
    		  }
    		  
    		  if ((GblVariabel.custDat.getPolaWk1() == null) || GblVariabel.custDat.getPolaWk1().equals("")){
        		    GblVariabel.custDat.setPolaWk1("T");
    		  }
    		  
			  
			  // Lokasi is rebuilt from the current GPS values before the fix check below.
			  GblVariabel.custDat.setLokasi(GblVariabel.gLat +" "+GblVariabel.gLng);
    	  
    	  // A latitude string of exactly "0.0" or "0" counts as no GPS fix and blocks the save.
    	  if (GblVariabel.gLat.equals("0.0") || GblVariabel.gLat.equals("0")){
	    		GblFunction.showDialog1(OutletDetailProject.this,Translate.translateObject.getConfirmation(),"GPS not found",R.drawable.alert);
	    		return;
    	  }
    	  sSaveOk = true;
    	  
    }
  
  

    
	/**
	 * Writes every project field of the given customer into the form, null ones included, unlike
	 * sFillForm, which skips nulls. The ID field receives strOutletId.
	 */
	public void setTextData(Obj_ECUSTMST custDat) {
		 txtOltId.setText(strOutletId);
		 txtProjectName.setText(custDat.getPROJECT_NAME());
		 txtProjectLoc.setText(custDat.getPROJECT_LOC());
		 txtPlaceOfVisit.setText(custDat.getPLACE_OF_VISIT());
		 txtCustStatus.setText(custDat.getCUSTOMER_STATUS());
		 txtCallStatus.setText(custDat.getCALL_STATUS());
		 txtSegment.setText(custDat.getSEGMENT());
		 txtAxle.setText(custDat.getMASTER_AXLE());
		 txtType.setText(custDat.getMASTER_TYPE());
		 txtAttach.setText(custDat.getATTACHMENT());
	}
	
	/**
	 * Picker results are routed first by strOn. Each branch writes Code-Desc into its field (code
	 * 01 and desc Retail give "01-Retail") and clears the tag, even when data is null after a
	 * cancel. The camera and scanner handling runs only when no picker tag matches.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		if(strOn.equals("btnOltSegmentHandler")){
			if (data != null) txtSegment.setText(data.getStringExtra("Code")+"-"+data.getStringExtra("Desc"));
			strOn = "";
		}else if(strOn.equals("btnOltPlaceOfVisitHandler")){
			if (data != null) txtPlaceOfVisit.setText(data.getStringExtra("Code")+"-"+data.getStringExtra("Desc"));
			strOn = "";
		}else if(strOn.equals("btnOltAttachStatHandler")){
			if (data != null) txtAttach.setText(data.getStringExtra("Code")+"-"+data.getStringExtra("Desc"));
			strOn = "";
		}else if(strOn.equals("btnOltTypeStatHandler")){
			if (data != null) txtType.setText(data.getStringExtra("Code")+"-"+data.getStringExtra("Desc"));
			strOn = "";
		}else if(strOn.equals("btnOltCallStatHandler")){
			if (data != null) txtCallStatus.setText(data.getStringExtra("Code")+"-"+data.getStringExtra("Desc"));
			strOn = "";
		}
		
		else if(strOn.equals("btnOltAxleHandler")){
			if (data != null) txtAxle.setText(data.getStringExtra("Code")+"-"+data.getStringExtra("Desc"));
			strOn = "";
		}
		
		else if(strOn.equals("btnOltCustStatHandler")){
			if (data != null) txtCustStatus.setText(data.getStringExtra("Code")+"-"+data.getStringExtra("Desc"));
			strOn = "";
		}
		
		else if (requestCode == 0){
			    // sCekCamera tells a photo result (true) apart from a barcode scan (false), since
			    // both use request code 0; a picker's result (the title picker) carries no bitmap
			    // and is passed over.
			    if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera
			    		&& data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap){
			    	 // The camera returns only the thumbnail bitmap in the "data" extra. It is
			    	 // written as JPEG at quality 70 to _path through a file Uri.
			    	 Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					
					 ContentValues values = new ContentValues();
					 values.put(Media.TITLE, "title");
					 values.put(Media.BUCKET_ID, "test");
					 values.put(Media.DESCRIPTION, "test Image taken");
					 values.put(Media.MIME_TYPE, "image/jpeg");

					values.put(MediaStore.Images.Media.LATITUDE, GblVariabel.gLat);
					values.put(MediaStore.Images.Media.LONGITUDE, GblVariabel.gLng);
					Uri uri = Uri.fromFile(new File(_path));

					
					try {
					    OutputStream outstream;
					    outstream = getContentResolver().openOutputStream(uri);
					    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outstream);
					    outstream.close();
					    // The bitmap is recycled after writing and must not be used again.
					    bitmap.recycle();
					    
					    
					    
					    double slat1 = GblVariabel.gLatLocation;
					    int slat = 0; 
			            if (slat1 < 0) 
			              slat = -1;
			            else
			              slat = (slat1 == 0 ? 0 : 1); 

			            double slong1 = GblVariabel.gLngLoaction;
			            int slong = 0; 
			            if (slong1 < 0) 
			              slong = -1;
			            else
			              slong = (slong1 == 0 ? 0 : 1); 
					    
					    // Records the photo file name on the customer. An IOException above skips
					    // this step and the confirmation dialog, leaving FOTO_T as it was.
					    GblVariabel.custDat.setFOTO_T(sFotoName);
					    
					    // Asks whether the picture is good: Yes saves the customer, and No opens
					    // the camera again.
					    showDialogPhoto(OutletDetailProject.this);
					    } catch (IOException e) {    
					   }
			    }
			    else if (resultCode == RESULT_CANCELED) {  
					// A cancel can come from the camera or from the scanner. A cancelled scan
					// falls back to taking a photo, while a cancelled photo only shows the toast.
					Toast toast = Toast.makeText(OutletDetailProject.this, "Scan was Cancelled!", Toast.LENGTH_LONG);  

					toast.setGravity(Gravity.TOP, 25, 400);
					toast.show();
					if (!sCekCamera){
						sCekCamera = true;
						this.startActivityForResult(
								new Intent(MediaStore.ACTION_IMAGE_CAPTURE),0); 
					}
				}
				else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera){ 
					// The scanner result SCAN_RESULT is trimmed into Data01 and shown with a Take
					// Photo button, which leads back into the camera branch above.
					String contents = data.getStringExtra("SCAN_RESULT"); 
			        
			        if (contents.toString() != null){ 
			        	 GblVariabel.custDat.setData01(contents.toString().trim());
					     showDialogBarcode1(contents.toString().trim());
			        }
				}
			} 
    }
	
	
    
	/**
	 * Starts the capture chain. Yes sets scanner mode and launches the ZXing scan intent in QR
	 * mode, and No sets photo mode and opens the camera.
	 */
	public void showDialogBarcode1(){
		
		 AlertDialog.Builder adb=new AlertDialog.Builder(OutletDetailProject.this);
	     		adb.setIcon(R.drawable.customers);
	     		adb.setTitle(Translate.translateObject.getConfirmation());
	     		adb.setMessage("Get Barcode ?");
	     		adb.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
	     			sCekCamera = false;
	                 Intent i = new Intent("com.google.zxing.client.android.SCAN");
		             i.putExtra("SCAN_MODE", "QR_CODE_MODE");
		             startActivityForResult(i, 0);
	     		}});
	     		adb.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
	     			sCekCamera = true;
					
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent,0);
	     		}});
	     		adb.show();   
     	}
    
	/**
	 * Yes saves through sSavetoDB, which writes custDat including FOTO_T and closes the screen. No
	 * retakes the photo, which overwrites the same _path file.
	 */
	public void showDialogPhoto(Context c){
   	 AlertDialog.Builder adb=new AlertDialog.Builder(OutletDetailProject.this);
		adb.setIcon(R.drawable.customers);
		adb.setTitle(Translate.translateObject.getConfirmation());
		adb.setMessage(Translate.translateObject.getAre_picture_good());
		adb.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
			sSavetoDB();
				
		}});
		adb.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
			sCekCamera = true;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent,0);
		}});
		adb.show();   
	}
	/**
	 * This dialog has a single button, so dismissing it any other way leaves no capture pending.
	 */
	public void showDialogBarcode1(String Barcode){
	
	     AlertDialog.Builder adb=new AlertDialog.Builder(OutletDetailProject.this);
         		adb.setIcon(R.drawable.customers);
         		adb.setTitle(Translate.translateObject.getConfirmation());
         		adb.setMessage("Barcode : "+Barcode);
         		adb.setPositiveButton("Take Photo", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
         			sCekCamera = true;
         				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 		
                     	startActivityForResult(intent,0);	
         		}});
         		
         		adb.show();   
          		
         	}
	
    /**
     * Sends the stored photo with salesman, distributor, GPS, date and NOO fields as one multipart
     * POST and keeps the first token of the reply in sInfo1. Any exception is swallowed, so
     * callers learn the outcome only from sInfo1.
     */
    public void executeMultipartPost() throws Exception {   
    	
		// Re-reads the photo written in onActivityResult and re-encodes it as JPEG at quality 80
		// for the upload body.
		Bitmap bi = BitmapFactory.decodeFile(_path);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();			
            bi.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] data = bos.toByteArray();
            HttpClient httpClient = new DefaultHttpClient();
            	HttpPost postRequest = new  HttpPost();
         
            // The server base comes from gWebAdd when it is set, trimmed and joined with
            // /sfaNOO.php. Otherwise a fixed address is used.
            if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")){
            	postRequest = new  HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaNOO.php");
            }else{
            	postRequest = new HttpPost("http://mobile-sync.example/sfaNOO.php"); 
            }
                ByteArrayBody bab = new ByteArrayBody(data, sFotoName);
                MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                // txtNOO and gPostJson are reset right before SyncNOO is called with the outlet
                // ID, and txtNOO is read later for the txtNoo part.
                GblVariabel.txtNOO = "";
                GblVariabel.gPostJson = new JSONArray();
                UploadDB.SyncNOO(txtOltId.getText().toString().trim());
          
                reqEntity.addPart("uploaded", bab);
                reqEntity.addPart("photoCaption", new StringBody(sFotoName));
                reqEntity.addPart("CID", new StringBody("CLIENT_ID_PLACEHOLDER"));
                reqEntity.addPart("IMEI", new StringBody(this.sIMEI)); 
                reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
                reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
                reqEntity.addPart("txtLa",new StringBody(GblVariabel.gLat));
                reqEntity.addPart("txtLg",new StringBody(GblVariabel.gLng));
                reqEntity.addPart("txtTgl",new StringBody(GblVariabel.strTgltrans));
                reqEntity.addPart("txtNoo",new StringBody(GblVariabel.txtNOO));
                postRequest.setEntity(reqEntity);
                HttpResponse response = httpClient.execute(postRequest);
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
                String sResponse;
                String[] sPecah ;
                // Cleared only once the request has returned. An exception before this point
                // leaves the previous value in place.
                this.sInfo1 = "";
                 
                // Each reply line has "|" turned into "#" and is split on "#". sInfo1 ends up as
                // the first field of the last line, so "success_noo|15" gives "success_noo".
                while ((sResponse = reader.readLine()) != null) {
                    sResponse = sResponse.replace("|", "#").toString().trim();
                    sPecah = sResponse.split("#");
                    this.sInfo1 = sPecah[0].trim();
                    if(sPecah[0].trim().equals("success_noo")) {
        			Obj_EORDER_H orderhdr = new Obj_EORDER_H();
                    }
                }
                
          
        } catch (Exception e) {
        }
    }
    
    /**
     * Runs r on a new worker thread behind a non-cancelable progress dialog, then shows "Data has
     * been sent" or "Upload failed" according to sInfo1. The progress dialog is created in a
     * runnable posted to mHandler, so it appears on the UI thread. The finally block closes it and
     * reports even when r throws.
     */
    private void doJobNOO(final Runnable r, int titleResId){
		final Runnable rUpdate = new Runnable(){
			public void run(){
				 final ProgressDialog pd = ProgressDialog.show(
						 OutletDetailProject.this, 
						 "Please wait", // Title
						 "Send Data...", // progress message
						 false,
						 false);
				new Thread(new Runnable(){
					public void run() {
						try{
							r.run();						
						}
						finally{
							pd.dismiss();
							// Posted to mHandler so the result dialog is built on the main thread
							// after the worker ends.
							mHandler.post(new Runnable(){
							public void run() {
								 if(sInfo1.equals("success_noo")) {
									 	
									 	
										OutletDetailProject.this.showDialog("Data has been sent");
									}
									else{
										OutletDetailProject.this.showDialog("Upload failed");				
									}
								};
							});
						}
					}
				}).start();
			}
		};
		mHandler.post(rUpdate);
	}
    
    
    /**
     * A blank message becomes "Upload file failed". OK closes the screen after a successful
     * upload. Otherwise it deletes the local customer record whose number is in the outlet-ID
     * field and leaves the screen open.
     */
    private void showDialog(String pesan){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		
		if(pesan.trim().equals(""))
			pesan = "Upload file failed";
		
		builder.setMessage(pesan);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				 if(sInfo1.equals("success_noo")) {
					 	OutletDetailProject.this.finish();
				 }else{
					 Obj_ECUSTMST objCust = new Obj_ECUSTMST();
				 	objCust.DeleteData(txtOltId.getText().toString().trim());
				 }
				
			}
		});
		builder.show();
    }
	

	/**
	 * Closes this screen whenever the shared exit flag is set at the moment it comes back to the
	 * front.
	 */
	@Override
    protected void onResume() {
		super.onResume();
		
		if (GblVariabel.gStsExit){
			finish();
		}
	}
	
  	 /**
  	  * Consumes the camera, home, back and call keys by returning true, so the hardware Back key
  	  * does nothing here. Other keys return false without calling the superclass handler.
  	  */
  	 @Override
  		public boolean onKeyDown(int keyCode, KeyEvent event) {
  			if (keyCode == KeyEvent.KEYCODE_CAMERA) {
  				return true;
  			}
  			if (keyCode == KeyEvent.KEYCODE_HOME) {
  				return true;
  			}
  			if (keyCode == KeyEvent.KEYCODE_BACK) {
  				return true;
  			}
  			if (keyCode == KeyEvent.KEYCODE_CALL) {
  				return true;
  			}
  			
  			return false;
  		}

	
 
}
