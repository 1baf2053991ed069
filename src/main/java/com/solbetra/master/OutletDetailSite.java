/*
 * Collects the site details of one customer record (project manager, land owner and status, permit
 * number, site location, land area, stone calorie, distance and capacity) and saves them into the
 * local customer tables. The record being built is the shared GblVariabel.custDat: onCreate resets
 * it or loads it for an edit, BtnNext copies the form into it, validates it and then inserts or
 * updates it. Photo buttons set flags in GblVariabel before starting the camera, and
 * onActivityResult reads those flags to name the JPEG, write it under FotoSurvey and record the
 * name. Barcode scans share request code 0 with the camera and are told apart by sCekCamera. For
 * upload, executeMultipartPost sends the photo and sales fields, and doJobNOO runs that work off
 * the main thread and reports the result that sInfo1 holds.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.MFORM_PARAMETER;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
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
 * Screen state is split between these fields and the static GblVariabel fields, which outlive this
 * activity; custDat there is the record being edited.
 */
public class OutletDetailSite extends Activity{
	
	/**
	 * Request id that BtnDate passes to showDialog(int).
	 */
	static final int DATE_DIALOG_ID = 0;
	private TextView TextView02;
	private TextView TextView19;
	private TextView TextView18;
	private TextView TextView17;
	private TextView TextView13;
	private TextView TextView26;
	private EditText txtOltId,txtPM,txtPL,txtSL,txtIzinKP,txtLocSite,
	txtLuasLhn,txtKB,txtJT,txtKP;
	private LinearLayout LinearLuasLahan, LinearKaloriBatu, LinearJarak, LinearKapasitas;
	private Button btnSave;
	EditTextHelper editTextHelper;
	/**
	 * True when the pending request 0 is a camera capture and false when it is a barcode scan.
	 * Both use the same request code, so onActivityResult depends on this flag to tell them apart.
	 */
	boolean sCekCamera;
	private ArrayList<View> lstView;
	/**
	 * Photo file names have the form dist-sales-customer-transdate_PM.jpg (or _LS), with the
	 * dashes removed from the transaction date.
	 */
	String sFotoNameLS;
	String sFotoNamePM;
	/**
	 * File the next photo is written to by onActivityResult, and the file executeMultipartPost
	 * reads back for upload.
	 */
	protected String _path;
	protected String sIMEI;
	/**
	 * sInfo1 holds the first field of the last upload response line; doJobNOO and
	 * showDialog(String) compare it with "success_noo".
	 */
	protected String sInfo1, sPesan, strOn;
	
	Spinner spnJENIS_KELAMIN;
	String[] lstKeys1 = new String[] { "Yes", "No" };
	Spinner spnOutletEPM;
	/**
	 * Created with the activity on the main thread, so anything posted to it runs on the UI
	 * thread.
	 */
	private final Handler mHandler = new Handler();
	byte sStsDate = 0;
	/**
	 * Scratch record that sFillForm and sSavetoDB each replace with a fresh instance before
	 * reading the database.
	 */
	private Obj_ECUSTMST objOutlet;
	private String strAction = "";
	String strDate = "";
	private String strOutletId = "";
	/**
	 * Set by sSave: false at entry and true only when every check passes.
	 */
	boolean sSaveOk;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_detail_outlet_new7);
		editTextHelper = new EditTextHelper();
		// Views must be bound before txtOltId is used below.
		IntiControl();
		getIntent().getExtras();
		lstView = new ArrayList<View>();
	    lstView.add(txtOltId);
	    objOutlet = new Obj_ECUSTMST();
	    // The shared record starts empty here; on Edit it is replaced further down by the stored
	    // customer.
	    GblVariabel.custDat = new Obj_ECUSTMST();
	    txtOltId.setText(GblVariabel.strCustNo);
	    // strOutletId is still "" at this point, so the name has an empty customer segment, e.g.
	    // "D1-S2--..._PM.jpg"; onActivityResult rebuilds the name with strCustNo in that place.
	    sFotoNamePM = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+strOutletId+"-"+GblVariabel.strTgltrans.replace("-", "")+"_PM"+".jpg";
	    _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoNamePM;
	    sFotoNameLS = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+strOutletId+"-"+GblVariabel.strTgltrans.replace("-", "")+"_LS"+".jpg";
	    // This second assignment is the value _path keeps until onActivityResult sets it for the
	    // photo just taken.
	    _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoNameLS;    	
	    sCekCamera = true;
	    sInfo1 = "";
        sPesan = "";
        strOn = "";
	    // Sent as the IMEI part of the multipart upload.
	    sIMEI = GblFunction.getIMEI(getBaseContext());
	    // Clears the exit flag so that onResume does not close this new screen at once.
	    GblVariabel.gStsExit = false;
	    if (GblVariabel.gAction.equals("Edit"))
	    {
	    	 // On Edit the stored customer becomes the shared record, and sFillForm then shows its
	    	 // site fields; otherwise the form starts blank.
	    	 GblVariabel.custDat = objOutlet.getData(GblVariabel.strCustNo);
	    	 sFillForm();
	    }
    }
	
	
	private void FillSpinner()
	{
	    
		 ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
		                android.R.layout.simple_spinner_item, lstKeys1);
		    
		        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        spnOutletEPM.setAdapter(dataAdapter);
	}
	
	/**
	 * Leaving is only possible through the confirmation dialog, because onKeyDown swallows the
	 * back key.
	 */
	public void BtnBack(View view){
		
		showDialogKeluar();				
	}
	
	public void BtnNext(View view){
		
		// Must run first: sCekValid reads custDat, not the views, so the typed values are copied
		// in before they are checked.
		sSetDataCust();
		
				
		if (sCekValid()) {
						
			// sSavetoDB finishes the activity, so a successful save closes the screen.
			sSavetoDB();
			
		}		
		
	}
	
	/**
	 * Checks project manager, land owner and land status in order; the first one that is null or
	 * "" shows its own alert and returns false, so only one message appears per attempt.
	 */
	private boolean sCekValid() {
		
		if (GblVariabel.custDat.getPROJECT_MANAGER() == null  || GblVariabel.custDat.getPROJECT_MANAGER().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Project Manager can't be empty or using symbols",R.drawable.alert);					
			return false;
		}
		if (GblVariabel.custDat.getPEMILIK_LAHAN() == null  || GblVariabel.custDat.getPEMILIK_LAHAN().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Pemilik Lahan can't be empty or using symbols",R.drawable.alert);					
			return false;
		}
		
		if (GblVariabel.custDat.getSTATUS_LAHAN() == null  || GblVariabel.custDat.getSTATUS_LAHAN().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Status lahan can't be empty or using symbols",R.drawable.alert);					
			return false;
		}
		
		return true;
		
	}
	
	private boolean sCekValid1() {
		
		if (!sCekValid()) {
			return false;
		}
		
		if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") 
				&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T") ) 
		{
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Week visit can't be empty or using symbols",R.drawable.alert);					
			return false;
		}
		
		if (GblVariabel.custDat.getDayCode() == null  || GblVariabel.custDat.getDayCode().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols",R.drawable.alert);					
			return false;
		}
		
		return true;
		
	}
	
	/**
	 * The PM and LS flags are set as a pair so that exactly one is true; onActivityResult uses
	 * them to choose the file name, the path and the custDat field for the photo.
	 */
	public void BtnCameraPM(View view){
		
		sCekCamera = true;
		GblVariabel.gProjectCameraPM = true;
		GblVariabel.gProjectCameraLS = false;
		startActivityForResult( new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),0);	
		
	}
	
	/**
	 * Same flow as BtnCameraPM, but for the location-site photo.
	 */
	public void BtnCameraLoc(View view){
	    
		sCekCamera = true;
		GblVariabel.gProjectCameraLS = true;
		GblVariabel.gProjectCameraPM = false;
		startActivityForResult( new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),0);						
	}
	
	public void BtnDate(View view){
		// Resets the date mode before the date dialog opens.
		sStsDate = 0;
		showDialog(DATE_DIALOG_ID);	
		
	}
	
	/**
	 * Binds the labels to translated text and the input fields to their views, then hides optional
	 * rows based on form parameters.
	 */
	private void IntiControl() {
		
		TextView02 = (TextView) findViewById(R.id.TextView02);
		TextView02.setText(Translate.translateObject.getPemilik_lahan());
		TextView19 = (TextView) findViewById(R.id.TextView19);
		TextView19.setText(Translate.translateObject.getStatus_Lahan());
		TextView18 = (TextView) findViewById(R.id.TextView18);
		TextView18.setText(Translate.translateObject.getNo_Izin_KP_IUP_PKP2B());
		TextView17 = (TextView) findViewById(R.id.TextView17);
		TextView17.setText(Translate.translateObject.getProject_Manager());
		TextView13 = (TextView) findViewById(R.id.TextView13);
		TextView13.setText(Translate.translateObject.getLokasi_site());
		
		TextView26 = (TextView) findViewById(R.id.TextView26);
		TextView26.setText(Translate.translateObject.getLuas_Lahan());
		
		txtOltId=(EditText)findViewById(R.id.txtOutletID);
		txtPM=(EditText)findViewById(R.id.EditText12);	
		txtPL=(EditText)findViewById(R.id.EditText01);	
		txtSL=(EditText)findViewById(R.id.EditText14);	
		txtIzinKP=(EditText)findViewById(R.id.EditText13);
		txtLocSite = (EditText) findViewById(R.id.EditText08);
		txtLuasLhn = (EditText) findViewById(R.id.txtOutletName);
		txtKB = (EditText) findViewById(R.id.txtOutletAddress1);
		txtJT = (EditText) findViewById(R.id.EditText17);
		txtKP = (EditText) findViewById(R.id.EditText11);
		
		LinearLuasLahan = (LinearLayout) findViewById(R.id.LinearLuasLahan);
		LinearKaloriBatu = (LinearLayout) findViewById(R.id.LinearKaloriBatu);
		LinearJarak = (LinearLayout) findViewById(R.id.LinearJarak);
		LinearKapasitas = (LinearLayout) findViewById(R.id.LinearKapasitas);
		
		MFORM_PARAMETER param = new MFORM_PARAMETER();		
		// Each optional row is hidden only when its parameter returns exactly "N"; any other value
		// leaves it visible.
		String form_lahan = param.isVisible("NOO_DS_LUASLAHAN");		
		if (form_lahan.equals("N")){
			LinearLuasLahan.setVisibility(View.GONE);
		}
		
		param = new MFORM_PARAMETER();		
		String form_kalori = param.isVisible("NOO_DS_KALORIBATU");		
		if (form_kalori.equals("N")){
			LinearKaloriBatu.setVisibility(View.GONE);
		}
		
		param = new MFORM_PARAMETER();		
		String form_jarak = param.isVisible("NOO_DS_JARAKTERDEKAT");		
		if (form_jarak.equals("N")){
			LinearJarak.setVisibility(View.GONE);
		}
		
		param = new MFORM_PARAMETER();		
		// The capacity row is controlled by the key NOO_TP_TAHUN.
		String form_kapasitas = param.isVisible("NOO_TP_TAHUN");		
		if (form_kapasitas.equals("N")){
			LinearKapasitas.setVisibility(View.GONE);
		}
	}
	
	private void sFillForm()
	{
		objOutlet = new Obj_ECUSTMST();
		// Reloads the record by strCustNo; the checks below read it through objOutlet.
		objOutlet.getData(GblVariabel.strCustNo);
		
		// Fields are copied only when the reloaded record has a customer number, and each one only
		// when it is not null, so a null column leaves that view unchanged.
		if (objOutlet.getCustno()!= null) {
			
			if (objOutlet.getPROJECT_MANAGER() != null)
				txtPM.setText(objOutlet.getPROJECT_MANAGER());
			
			if (objOutlet.getPEMILIK_LAHAN() != null)
				txtPL.setText(objOutlet.getPEMILIK_LAHAN());
			
			if (objOutlet.getSTATUS_LAHAN() != null)
				txtSL.setText(objOutlet.getSTATUS_LAHAN());
			
			if (objOutlet.getIZINKP() != null)
				txtIzinKP.setText(objOutlet.getIZINKP());
			
			if (objOutlet.getLOC_SITE() != null)
				txtLocSite.setText(objOutlet.getLOC_SITE());
			
			if (objOutlet.getLUAS_LAHAN() != null)
				txtLuasLhn.setText(objOutlet.getLUAS_LAHAN());
			
			if (objOutlet.getKALORI_BATU() != null)
				txtKB.setText(objOutlet.getKALORI_BATU());
			
			if (objOutlet.getJARAK() != null)
				txtJT.setText(objOutlet.getJARAK());
			
			if (objOutlet.getCAPACITY() != null)
				txtKP.setText(objOutlet.getCAPACITY());
			
		} 
				
	}
	
	/**
	 * Chooses insert or update by looking up strCustNo. If no stored row has a number, it creates
	 * the customer from custDat, stores the number without its first character as DUMMYNO, and
	 * adds a route row. Otherwise it updates only the site columns. Either way the screen
	 * finishes.
	 */
	private void sSavetoDB() {
		
		objOutlet = new Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		if (objOutlet.getCustno()== null || objOutlet.getCustno().equals("")) {
			objOutlet.createCustomer(GblVariabel.custDat);
			Obj_EPARAM ojEPARAM = new Obj_EPARAM();
			ojEPARAM.updateParam("update fparam set DUMMYNO ="+GblVariabel.custDat.getCustno().substring(1));
			// Route row example: custno "X123" gives NORUTE '123', CUSTNO 'X123', FLAG 'R', AMOUNT
			// 0, JMLVISIT 1 and TP set to strSalesmanType.
			ojEPARAM.updateParam("Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES('"
					+GblVariabel.custDat.getCustno().substring(1)+"','"+GblVariabel.custDat.getCustno().toString()+"','R',0,1,'"
					+ GblVariabel.strSalesmanType+"')");
		} else {
			objOutlet.updateCustomerSiteCust(GblVariabel.custDat);
		}
		finish();		
	}
	
	/**
	 * Save calls sSave, and sSavetoDB runs only when sSave passed all its checks.
	 */
	public void confirmDialogAdd(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("What do you want ?");
		builder.setPositiveButton("Save",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0, int arg1) {
				sSave();
				// sSavetoDB runs only when sSave has set sSaveOk.
				if (sSaveOk)
					sSavetoDB();
		    }});
		builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	// Exit closes the screen without writing anything.
            	finish();
            }
        });
		
		builder.show();
	}
	
	public void showDialogKeluar()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getExit_without_save());
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0, int arg1) {            	
            	// This is the flag onResume checks; a new instance of this screen clears it again
            	// in onCreate.
            	GblVariabel.gStsExit = true;
            	finish();
            	
		    }});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            // No only closes the dialog and keeps the form as it is.
            public void onClick(DialogInterface dialog, int which) {
            }
        });
		
		builder.show();		
	}
	
	
	 /**
	  * Copies each form field into custDat after passing it through removeSymbols. It also sets
	  * both photo names whether or not a photo was taken, and the GPS position, e.g. gLat "-6.2"
	  * and gLng "106.8" give Lokasi "-6.2 106.8".
	  */
	 private void sSetDataCust() {
	  		
	        
	        GblVariabel.custDat.setCustno(GblVariabel.strCustNo);	    
	        GblVariabel.custDat.setPROJECT_MANAGER(editTextHelper.removeSymbols(txtPM));        
	        GblVariabel.custDat.setPEMILIK_LAHAN(editTextHelper.removeSymbols(txtPL));
	        GblVariabel.custDat.setSTATUS_LAHAN(editTextHelper.removeSymbols(txtSL));
	        GblVariabel.custDat.setIZINKP(editTextHelper.removeSymbols(txtIzinKP));
	        GblVariabel.custDat.setLOC_SITE(editTextHelper.removeSymbols(txtLocSite));
	        GblVariabel.custDat.setLUAS_LAHAN(editTextHelper.removeSymbols(txtLuasLhn));
	        GblVariabel.custDat.setKALORI_BATU(editTextHelper.removeSymbols(txtKB));	        
	        GblVariabel.custDat.setJARAK(editTextHelper.removeSymbols(txtJT));	        
	        GblVariabel.custDat.setCAPACITY(editTextHelper.removeSymbols(txtKP));
	        
	        GblVariabel.custDat.setFOTO_PM(sFotoNamePM);
	        GblVariabel.custDat.setFOTO_LS(sFotoNameLS);	       
	        
	        GblVariabel.custDat.setLokasi(GblVariabel.gLat+" "+GblVariabel.gLng);
	        GblVariabel.custDat.setLA(GblVariabel.gLat);
	        GblVariabel.custDat.setLG(GblVariabel.gLng);
	        GblVariabel.custDat.setFlagOut("1");
	        // FlagOut is "1" in both branches; an edit also marks FlagCust as "5".
	        if (GblVariabel.gAction.equals("Edit"))
	        	GblVariabel.custDat.setFlagCust("5");
	        else
	        	GblVariabel.custDat.setFlagOut("1");
	        
	    } 
	 
	 
	/**
	 * Runs a chain of checks on custDat covering contact, visit weeks, day, name, address, RT, RW,
	 * HP1, outlet type and channel. The first failure shows an alert and returns with sSaveOk
	 * still false.
	 */
	private void sSave() {
		sSaveOk = false;
        
		if (GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Owner name can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		else if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") 
						&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T") ) 
					{
						GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Week visit can't be empty or using symbols",R.drawable.alert);					
						return ;
					}
		else if (GblVariabel.custDat.getDayCode() == null ||  GblVariabel.custDat.getDayCode().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		else if (GblVariabel.custDat.getCustName()  == null || GblVariabel.custDat.getCustName().equals("")) {
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Name can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		
		else if (GblVariabel.custDat.getCustAdd1()  == null || GblVariabel.custDat.getCustAdd1().equals(""))
		{
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Address can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		else if (GblVariabel.custDat.getRT()  == null || GblVariabel.custDat.getRT().equals(""))
		{
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"RT can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		else if (GblVariabel.custDat.getRW()  == null || GblVariabel.custDat.getRW().equals(""))
		{
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"RW can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		else if (GblVariabel.custDat.getContact()  == null || GblVariabel.custDat.getContact().equals(""))
		{
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Owner name can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		else if (GblVariabel.custDat.getHP1()  == null || GblVariabel.custDat.getHP1().equals(""))
		{
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"HP1 belum can't be empty or using symbols",R.drawable.alert);					
			return ;
		}
		else  
		{
			
			if (GblVariabel.custDat.getCity().equals(""))
		    	  GblVariabel.custDat.setCity("");
			
			if (GblVariabel.custDat.getTypeOut()  == null || GblVariabel.custDat.getTypeOut().equals(""))
			{
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Type Outlet belum diisi",R.drawable.alert);					
				return ;
			}
			
			if (GblVariabel.custDat.getCHANNEL_CODE()  == null || GblVariabel.custDat.getCHANNEL_CODE().equals(""))
			{
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Channel belum diisi",R.drawable.alert);					
				return ;
			}
			
			if (GblVariabel.custDat.getCustAdd1().equals("") && GblVariabel.custDat.getCustAdd2().equals(""))
			{
				 GblVariabel.custDat.setCustAdd1("");
				 GblVariabel.custDat.setCustAdd2("");
			}
			
			 if (GblVariabel.custDat.getPhone().equals(""))
		    	  GblVariabel.custDat.setPhone("");
			 
			 if (GblVariabel.custDat.getGHarga().equals(""))
		    	  GblVariabel.custDat.setGHarga("");
			 
			 if (GblVariabel.custDat.getGrupOut().equals(""))
		    	  GblVariabel.custDat.setGrupOut("");
			 
			 // A week value of "T" means no visit that week, so all four set to "T" means no visit
			 // week was chosen.
			 if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") 
						&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T") ) 
					{
						GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Week visit can't be empty",R.drawable.alert);					
						GblVariabel.custDat.setPolaWk1("T");
						GblVariabel.custDat.setPolaWk2("T");
						GblVariabel.custDat.setPolaWk3("T");
						GblVariabel.custDat.setPolaWk4("T");
						return ;
					}
					
					if (GblVariabel.custDat.getPolaWk1()  == null || GblVariabel.custDat.getPolaWk1().equals(""))
					  GblVariabel.custDat.setPolaWk1("T");
					
					if (GblVariabel.custDat.getPolaWk2()  == null || GblVariabel.custDat.getPolaWk2().equals(""))
						  GblVariabel.custDat.setPolaWk2("T");
					
					if (GblVariabel.custDat.getPolaWk3()  == null || GblVariabel.custDat.getPolaWk3().equals(""))
						  GblVariabel.custDat.setPolaWk3("T");
					
					if (GblVariabel.custDat.getPolaWk4()  == null || GblVariabel.custDat.getPolaWk4().equals(""))
						  GblVariabel.custDat.setPolaWk4("T");
			 
			 GblVariabel.custDat.setLokasi(GblVariabel.gLat+" "+GblVariabel.gLng);
			 
			 
			 // A zero latitude only warns; it does not block the save, and sSaveOk is still set to
			 // true below.
			 if (GblVariabel.gLat.equals("0.0") || GblVariabel.gLat.equals("0")) {
				 GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"GPS not found",R.drawable.alert);
			 }
			 sSaveOk = true;
		}
    } 
	 /**
	  * Fills every site field from the given record; the id field gets strOutletId rather than the
	  * record's own number.
	  */
	 public void setTextData(Obj_ECUSTMST mData)
	 {
		 txtOltId.setText(strOutletId);
		 txtPM.setText(mData.getPROJECT_MANAGER());	        
		 txtPL.setText(mData.getPEMILIK_LAHAN());
		 txtSL.setText(mData.getSTATUS_LAHAN());
		 txtIzinKP.setText(mData.getIZINKP());
		 txtLocSite.setText(mData.getLOC_SITE());
		 txtLuasLhn.setText(mData.getLUAS_LAHAN());
		 txtKB.setText(mData.getKALORI_BATU());	        
		 txtJT.setText(mData.getJARAK());	        
		 txtKP.setText(mData.getCAPACITY());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    if (requestCode == 0) {
	        if (GblVariabel.gProjectCameraPM){
	        	sFotoNamePM = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_PM"+".jpg";
	        }
	        else if (GblVariabel.gProjectCameraLS){
	        	sFotoNameLS = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_LS"+".jpg";        	
	        }
	        
	        if (GblVariabel.gProjectCameraPM)
	        	_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoNamePM;    
	        else if (GblVariabel.gProjectCameraLS)
	        	_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoNameLS;
	         
	       
	        if ((requestCode == 0) && (resultCode == Activity.RESULT_OK) && (sCekCamera)){
		            // Without an output Uri, ACTION_IMAGE_CAPTURE returns only a small bitmap in
		            // the "data" extra, and this is the image that gets saved.
		            Bitmap bm = (Bitmap) data.getExtras().get("data"); 
		            ContentValues values = new ContentValues();
		            values.put(MediaStore.Images.Media.TITLE, "title");
		            values.put(MediaStore.Images.Media.BUCKET_ID, "test");
		            values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
		            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		            values.put(MediaStore.Images.Media.LATITUDE,GblVariabel.gLat);
		            values.put(MediaStore.Images.Media.LONGITUDE, GblVariabel.gLng);
		            try {
		            	// Writes the bitmap as JPEG at quality 70 to _path. On IOException a toast
		            	// is shown and custDat keeps its previous photo name.
		            	OutputStream outstream = getContentResolver().openOutputStream(Uri.fromFile(new File(_path)));
		                bm.compress(Bitmap.CompressFormat.JPEG, 70, outstream);
		                outstream.close();
		                bm.recycle();
		                int latLocationFlg = (GblVariabel.gLatLocation < 0) ? -1 : (GblVariabel.gLatLocation == 0) ? 0 : 1;
		                int lngLocationFlg = (GblVariabel.gLngLoaction < 0) ? -1 : (GblVariabel.gLngLoaction == 0) ? 0 : 1;

		                // The file name is recorded in custDat only after the write has succeeded.
		                if (GblVariabel.gProjectCameraPM){
		                	GblVariabel.custDat.setFOTO_PM(sFotoNamePM);
		                }
		                if (GblVariabel.gProjectCameraLS){
		                	GblVariabel.custDat.setFOTO_LS(sFotoNameLS);
		                } 
		            } catch (IOException e) {
		            	Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
		            }

		           }	    
	        else if (resultCode == Activity.RESULT_CANCELED) {
	             Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
	             toast.setGravity(Gravity.TOP, 25, 400);
	             toast.show();
	             if (!sCekCamera) {
	            	 sCekCamera = true;
	                 startActivityForResult( new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),0);
	            	 
	             }	             
	        }
	        else
	        	 if ((requestCode == 0) && (resultCode == RESULT_OK) && (!sCekCamera)) {
	                 // SCAN_RESULT is the text returned by the scanner app; it is trimmed, stored
	                 // as Data01 and shown for confirmation.
	                 String contents = data.getStringExtra("SCAN_RESULT");
	                 if (contents.toString() != null) {
	                      
	                	 GblVariabel.custDat.setData01(contents.toString().trim());
	                 	 showDialogBarcode1(contents.toString().trim());
	                     
	                 }
	             } 
	    }
	}
	
/**
 * Yes saves the record; No retakes the photo with the camera.
 */
public void showDialogPhoto(Context tContext){
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getAre_picture_good());
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0, int arg1) {            		
            	sSavetoDB();
		    }});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	sCekCamera = true;
        		startActivityForResult( new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),0);
            }
        });
		
		builder.show();					  	
	}
	
	/**
	 * Yes starts a QR-mode scan with sCekCamera false, so onActivityResult treats the result as a
	 * barcode; No goes straight to the camera.
	 */
	public void showDialogBarcode1()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Get Barcode ?");
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0, int arg1) {    
				sCekCamera = false;
		        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		        startActivityForResult(intent, 0);
		    }});            	
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	sCekCamera = true;
        		startActivityForResult( new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),0);
            }
        });
		
		builder.show();	
	}
	
	/**
	 * The only button is Take Photo, so a confirmed scan is always followed by a camera capture.
	 */
	public void showDialogBarcode1(String sBarcode)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Barcode : "+sBarcode);
		builder.setPositiveButton("Take Photo",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0, int arg1) {    
				
				sCekCamera = true;
        		startActivityForResult( new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),0);
		    }});            	
		
		
		builder.show();	
	}
	
	/**
	 * Reads the photo back from _path and compresses it again as JPEG at quality 80. It then posts
	 * the photo with the sales, location and NOO fields as one multipart request and keeps the
	 * response status in sInfo1. If anything throws before the response is read, sInfo1 keeps its
	 * earlier value, and that value is what doJobNOO reports.
	 */
	public void executeMultipartPost() throws Exception {

	      Bitmap bi = BitmapFactory.decodeFile(_path);

	      try {
	         ByteArrayOutputStream bos = new ByteArrayOutputStream();

	         bi.compress(Bitmap.CompressFormat.JPEG, 80, bos);

	         byte[] data = bos.toByteArray();

	         HttpClient httpClient = new DefaultHttpClient();
	         HttpPost postRequest = new HttpPost();
	         // A configured gWebAdd is trimmed and given "/sfaNOO.php" as the path; when it is
	         // null or "", a fixed default endpoint is used instead.
	         if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")){
		         postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaNOO.php");
	         } else {
	        	 postRequest = new HttpPost("http://upload.example/sfaNOO.php");
	         }

	         ByteArrayBody bab = new ByteArrayBody(data, sFotoNamePM);

	         MultipartEntity reqEntity = new MultipartEntity(
	   	            HttpMultipartMode.BROWSER_COMPATIBLE);
	         
	         // txtNOO and gPostJson are cleared just before SyncNOO runs for this outlet id, and
	         // txtNOO is read afterwards into the txtNoo part.
	         GblVariabel.txtNOO = "";
	         
	         GblVariabel.gPostJson = new JSONArray();        
	         UploadDB.SyncNOO(this.txtOltId.getText().toString().trim());
	         
	         reqEntity.addPart("uploaded", bab);
	         reqEntity.addPart("photoCaption", new StringBody(sFotoNamePM));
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
	         BufferedReader reader = new BufferedReader(
	                 new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
	         String sResponse;
	         sInfo1 = "";
	        
	         // Each response line is "status|..."; the first field is kept as the upload status
	         while ((sResponse = reader.readLine()) != null) {
	        	 	// The pipe is replaced before splitting because split takes a regex in which
	        	 	// "|" means alternation. For example, "success_noo|45" gives "success_noo" as
	        	 	// the first field.
	        	 	String[] sInfo = sResponse.replace("|","#").toString().trim().split("#");
	        	 	sInfo1 = sInfo[0].trim();
	        	 	if (sInfo[0].trim().equals("success_noo")) {
	        	 		new Obj_EORDER_H();
	        	 	}
	         }
	         reader.close();
	         // Releases the client's connections once the response has been read.
	         httpClient.getConnectionManager().shutdown();

	      } catch(Exception e) {
	    	  
	      }
	   }
	/**
	 * Shows a progress dialog on the UI thread and runs the job on a new thread. The finally block
	 * closes the dialog even if the job throws, then posts the result dialog back through
	 * mHandler, because dialogs must be built on the UI thread.
	 */
	private void doJobNOO(final Runnable aJob, int messageResourceId) {
	        mHandler.post(new Runnable() {
	            public void run() {
	                final ProgressDialog pdialog = ProgressDialog.show(OutletDetailSite.this, "Please wait", "Send Data...");
	                final Runnable runnable = aJob;
	                new Thread() {
	                    public void run() {
	                        try {
	                            runnable.run();
	                        } finally {
	                            pdialog.dismiss();
	                            mHandler.post(new Runnable() {
	                                public void run() {
	                                	// The outcome depends only on sInfo1, which
	                                	// executeMultipartPost sets from the server reply.
	                                	if (sInfo1.equals("success_noo"))
	                                		showDialog("Data has been sent");
	                                	else
	                                		showDialog("Upload failed");
	                                	
	                                	
	                                }
	                            });
	                        }
	                    }
	                }.start();
	            }
	        });
	 }
	
	/**
	 * Overloads Activity.showDialog(int) with a String message; an empty message is replaced with
	 * a fixed failure text.
	 */
	private void showDialog(String sMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	builder.setIcon(R.drawable.info);       	
    	builder.setTitle("Informasi");
    	
    	if (sMessage.trim().equals(""))
    		sMessage = "Upload file failed";

    	builder.setMessage(sMessage);
    	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog,int which) 
    		{ 
    			// On success the screen closes. On failure the local customer row for the shown id
    			// is deleted and the screen stays open.
    			if (sInfo1.equals("success_noo"))
    				finish();
    			else {
    				new Obj_ECUSTMST().DeleteData(txtOltId.getText().toString().trim());
    			}									
    		}
    	});                
    	builder.show();
    }
	@Override
	protected void onResume(){
		super.onResume();
		// A screen coming back to the front closes when exit has been confirmed.
		if(GblVariabel.gStsExit)
			finish();
	}
	
	// Consumes the camera, call, back and home keys so they do nothing on this screen
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Because the back key is consumed here, BtnBack and its confirmation dialog are the only
		// way off this screen.
		return (keyCode==KeyEvent.KEYCODE_CAMERA || keyCode==KeyEvent.KEYCODE_CALL || keyCode==KeyEvent.KEYCODE_BACK ||
				keyCode==KeyEvent.KEYCODE_HOME);
	}

}
