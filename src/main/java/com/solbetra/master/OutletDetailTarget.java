/*
 * Lets the user enter seven text fields for one customer record, copy them into the shared
 * GblVariabel.custDat, check that each is non-empty, and write the record to the local store
 * through Obj_ECUSTMST. onCreate binds the fields, builds a photo file name and path from shared
 * session values, and in "Edit" mode loads the stored record into the form. BtnNext then runs
 * sSetDataCust, sCekValid and sSavetoDB in that order, so validation sees the values just copied
 * from the screen. Every picker, camera and barcode launch uses request code 0, so
 * onActivityResult tells them apart by the sCekCamera flag and the returned extras. A separate
 * path compresses the saved photo and posts it with session fields as a multipart request, and
 * doJobNOO runs that kind of work off the UI thread behind a progress dialog.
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
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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

public class OutletDetailTarget extends Activity {
	
	/**
	 * Bound in IntiControl. Each of the seven data boxes maps to one custDat property, and the
	 * layout ids do not follow the field names (txtGradienJln is R.id.txtOutletName, for example).
	 */
	private EditText txtOltId, txtItem, txtOverBoden, txtJarakH, txtJarakOB, txtGradienJln, txtLebarJln, txtTeksturJln;
	private Button btnSave;

	/**
	 * spnOutletEPM is the spinner FillSpinner gives the Yes/No adapter.
	 */
	Spinner spnJENIS_KELAMIN, spnOutletEPM;
	/**
	 * Tag of the last search button pressed. Each BtnSearch method sets it before opening its
	 * picker, and onCreate clears it.
	 */
	String strOn;
	/**
	 * Mode for the next request-code-0 result: true means a camera photo is expected, false means
	 * a barcode scan. It starts true in onCreate and is switched by the photo and barcode dialogs.
	 */
	boolean sCekCamera;
	/**
	 * Built once in onCreate. It is used as the photo file name, as the PHOTO_PIC value and as the
	 * upload caption.
	 */
	String sFotoName;
	/**
	 * sIMEI is read once in onCreate and sent with the upload. sInfo1 holds the first token of the
	 * last server response line and is compared against "success_noo". sPesan is cleared in
	 * onCreate.
	 */
	protected String sIMEI, sInfo1, sPesan;
	/**
	 * Full path of the photo file. The camera result is written here and executeMultipartPost
	 * reads it back.
	 */
	protected String _path;
	
	
	
	/**
	 * Both start empty. This class never assigns strOutletId again, so sSetDataCust, setTextData
	 * and the photo name all use the empty string.
	 */
	private String strOutletId="", strAction="";
	 
	
	/**
	 * Created while the activity is constructed on the main thread, so the Runnables doJobNOO
	 * posts to it run there and may touch the UI.
	 */
	private final Handler mHandler = new Handler();
	
	/**
	 * Replaced with a fresh instance before each lookup. It serves both as a data holder and as
	 * the accessor for the local store.
	 */
	private Obj_ECUSTMST objOutlet;  
	/**
	 * Its removeSymbols output, not the raw box text, is what sSetDataCust stores and sCekValid
	 * checks.
	 */
	EditTextHelper editTextHelper;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outlet_detail_outlet_new6);
		
		editTextHelper = new EditTextHelper();
		// Must follow setContentView, because findViewById only finds views in the layout that has
		// already been inflated.
		IntiControl(); 
		
		getIntent().getExtras();
	    lstView = new ArrayList<View>();
	    
	    lstView.add(txtOltId);
	    
	    objOutlet = new  Obj_ECUSTMST();
	    // Reset to an empty record so values from an earlier customer do not carry over. Every
	    // later step in this class reads or writes this shared object.
	    GblVariabel.custDat = new Obj_ECUSTMST();
	    
	    // Shows the session customer number. sSavetoDB also looks up the stored record by this
	    // same number.
	    txtOltId.setText(GblVariabel.strCustNo);
		
	 	 // Built from session values, with the dashes removed from the transaction date. With
	 	 // strDistID "D1", strSlsNo "S2", the empty strOutletId and strTgltrans "x-y-z", the name
	 	 // is "D1-S2--xyz_PIC.jpg".
	 	 sFotoName = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+strOutletId+"-"+GblVariabel.strTgltrans.replace("-", "")+"_PIC.jpg";
	 	 // Points under the external storage root. The FotoSurvey directory must exist, or writing
	 	 // the photo fails in onActivityResult.
	 	 _path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+sFotoName;
	 	 // Start in camera mode, so the first RESULT_OK carrying a bitmap is handled as a photo.
	 	 sCekCamera=true;
 	     sInfo1 = "";
 	     sPesan = "";
 	     strOn="";
	     sIMEI =  GblFunction.getIMEI(getBaseContext());

	    
	    
	    // Cleared so onResume does not finish this screen at once. Only the Yes branch of
	    // showDialogKeluar sets it back to true.
	    GblVariabel.gStsExit = false;
	    
	    // In Edit mode custDat becomes whatever getData returns for the session customer number,
	    // so properties this form does not edit start from that result rather than blank.
	    // sFillForm then fills the boxes.
	    if ( GblVariabel.gAction.equals("Edit")){
		    GblVariabel.custDat = objOutlet.getData(GblVariabel.strCustNo);
		    sFillForm();
	    }
		
		
	}
	private ArrayList<View> lstView;
	
    /**
     * Spinner choices, in display order.
     */
    String [] lstKeys1 = { "Yes", "No"};
	/**
	 * Attaches a simple dropdown adapter over lstKeys1, so position 0 is "Yes" and position 1 is
	 * "No".
	 */
	private void FillSpinner(){
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstKeys1);
		adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnOutletEPM.setAdapter(adapter1);
	}
	
	/**
	 * Leaving goes through the confirm dialog, because onKeyDown swallows the hardware Back key.
	 */
	public void BtnBack(View view){
		showDialogKeluar();
	}
	
	/**
	 * Copy first, then validate, then save. Validating before sSetDataCust would check the
	 * previous contents of custDat instead of the screen.
	 */
	public void BtnNext(View view)
	{  
		sSetDataCust();
		if (sCekValid())
		   sSavetoDB();
	} 
	
	/**
	 * Reloads the record into objOutlet itself rather than using getData's return value, and fills
	 * only the boxes whose stored value is non-null, so the other boxes keep their layout
	 * defaults. Nothing is filled if no customer number came back.
	 */
	private void sFillForm(){
		objOutlet = new  Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		
		if (objOutlet.getCustno() != null ){ 
			
			if ( objOutlet.getTYPE_PRODUCTION() != null) {txtItem.setText(objOutlet.getTYPE_PRODUCTION());}
			if ( objOutlet.getOB() != null) {txtOverBoden.setText(objOutlet.getOB());}
			if ( objOutlet.getJARAK_HAULING() != null) {txtJarakH.setText(objOutlet.getJARAK_HAULING());}
			if ( objOutlet.getJARAK_OB() != null) {txtJarakOB.setText(objOutlet.getJARAK_OB());}
			// LEBAR_J feeds the gradient box and LEBAR_JALAN the width box. sSetDataCust and
			// setTextData use the same mapping, so a load-edit-save round trip keeps each value in
			// its place.
			if ( objOutlet.getLEBAR_J() != null ) {txtGradienJln.setText(objOutlet.getLEBAR_J());}
			if ( objOutlet.getLEBAR_JALAN() != null) {txtLebarJln.setText(objOutlet.getLEBAR_JALAN());}
			if ( objOutlet.getTEKSTUR_JALAN() != null) txtTeksturJln.setText(objOutlet.getTEKSTUR_JALAN());
		 
		} 
		 
	}
	
	/**
	 * Writes the seven stripped box values plus location and flags into the shared custDat. Its
	 * custno is set from strOutletId, not from the text in txtOltId.
	 */
	private void sSetDataCust(){
	 
		GblVariabel.custDat.setCustno(strOutletId);
		GblVariabel.custDat.setTYPE_PRODUCTION(editTextHelper.removeSymbols(txtItem));
		GblVariabel.custDat.setOB(editTextHelper.removeSymbols(txtOverBoden));
		GblVariabel.custDat.setJARAK_HAULING(editTextHelper.removeSymbols(txtJarakH));
		GblVariabel.custDat.setJARAK_OB(editTextHelper.removeSymbols(txtJarakOB));
		GblVariabel.custDat.setLEBAR_J(editTextHelper.removeSymbols(txtGradienJln));
		GblVariabel.custDat.setLEBAR_JALAN(editTextHelper.removeSymbols(txtLebarJln));
		GblVariabel.custDat.setTEKSTUR_JALAN(editTextHelper.removeSymbols(txtTeksturJln));
		
		// Lokasi is latitude and longitude joined by one space, for example "-6.2 106.8". LA and
		// LG hold the same two strings separately.
		GblVariabel.custDat.setLokasi(GblVariabel.gLat+" "+GblVariabel.gLng);
		GblVariabel.custDat.setLA(GblVariabel.gLat);
		GblVariabel.custDat.setLG(GblVariabel.gLng);
		// FlagOut is "1" in both modes. Edit mode also sets FlagCust to "5".
		GblVariabel.custDat.setFlagOut("1");
		
		if (GblVariabel.gAction.equals("Edit")) {
			GblVariabel.custDat.setFlagCust("5"); 
		}else{
			GblVariabel.custDat.setFlagOut("1");
		}
	}
	
	/**
	 * Checks the seven properties in screen order and stops at the first null or empty one,
	 * showing a dialog that names it. If both OB and JARAK_OB are empty, only the OverBoden
	 * message appears. Returns true only when all seven are filled.
	 */
	private boolean sCekValid(){
		
		if ((GblVariabel.custDat.getTYPE_PRODUCTION() == null || (GblVariabel.custDat.getTYPE_PRODUCTION()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Item Coal/Nikel can't be empty or using symbols",R.drawable.alert); 
			return false;
		}
       
		if ((GblVariabel.custDat.getOB() == null || (GblVariabel.custDat.getOB()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"OverBoden can't be empty or using symbols",R.drawable.alert); 
			return false;
		}
       
		if ((GblVariabel.custDat.getJARAK_HAULING() == null || (GblVariabel.custDat.getJARAK_HAULING()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Jarak Hauling can't be empty or using symbols",R.drawable.alert); 
			return false;
		}
       
		if ((GblVariabel.custDat.getJARAK_OB() == null || (GblVariabel.custDat.getJARAK_OB()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Jarak OB can't be empty or using symbols",R.drawable.alert); 
			return false;
		}

		// LEBAR_J holds the gradient box's value, which is why this message names the gradient.
		if ((GblVariabel.custDat.getLEBAR_J() == null || (GblVariabel.custDat.getLEBAR_J()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Gradient Jalan can't be empty or using symbols",R.drawable.alert); 
			return false;
		}

		if ((GblVariabel.custDat.getLEBAR_JALAN() == null || (GblVariabel.custDat.getLEBAR_JALAN()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Lebar Jalan can't be empty or using symbols",R.drawable.alert); 
			return false;
		}
       
		if ((GblVariabel.custDat.getTEKSTUR_JALAN() == null || (GblVariabel.custDat.getTEKSTUR_JALAN()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Tekstur Jalan can't be empty or using symbols",R.drawable.alert); 
			return false;
		}
			
        return true;
        
	}
	
	/**
	 * Runs sCekValid first, then requires a visit pattern and a day code. A pattern with "T" in
	 * all four weeks counts as no week chosen.
	 */
	private boolean sCekValid1(){
		
		if (sCekValid()){
			if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Week visit can't be empty or using symbols",R.drawable.alert); 
				return false;
			}
			
			if( (GblVariabel.custDat.getDayCode() == null || (GblVariabel.custDat.getDayCode()).equals(""))){
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols",R.drawable.alert); 
				return false;
			}
			
			return true;
		}
		return false;
        
	}
	
	/**
	 * Same pattern as the other search buttons: set strOn, build the list, and open CustomDialog
	 * with it under "lstGrid" when it is non-empty, otherwise show "Data not found". The picker's
	 * result comes back through onActivityResult under the same request code 0 as camera and scan
	 * results.
	 */
	public void BtnSearch(View view){
		 strOn ="btnOltTypeHandler";
		 objOutlet = new  Obj_ECUSTMST();
		 
		 // The list is fetched twice, once for the size check and again for the extra, so the
		 // store is queried twice per press.
		 if ( objOutlet.getTypeOltList().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objOutlet.getTypeOltList());
			 startActivityForResult(searchActivity, 0);
		 }
		 else
			GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
	}
	
	/**
	 * Group list, same flow as BtnSearch.
	 */
	public void BtnSearchGroup(View view){
		 strOn ="btnOltGroupHandler";
		 objOutlet = new  Obj_ECUSTMST();
		 
		 if ( objOutlet.getGroupOutletList().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objOutlet.getGroupOutletList());
			 startActivityForResult(searchActivity, 0);
		 }
		 else
			GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
	}
	
	
	/**
	 * Industry list, same flow as BtnSearch.
	 */
	public void BtnSearchIndustri(View view){
		 strOn ="btnOltIndustriHandler";
		 objOutlet = new  Obj_ECUSTMST();
		 
		 if ( objOutlet.getIndustriOutletList().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objOutlet.getIndustriOutletList()); 
			 startActivityForResult(searchActivity, 0);
		 }
		 else
			GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
	}
	
	/**
	 * Channel list, same flow as BtnSearch.
	 */
	public void BtnSearchChannel(View view){
		 strOn ="btnOltChanHandler";
		 objOutlet = new  Obj_ECUSTMST();
		 
		 if ( objOutlet.getChanOltList().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objOutlet.getChanOltList());
			 startActivityForResult(searchActivity, 0);
		 }
		 else
			GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
	}
	
	
	/**
	 * District list, same flow as BtnSearch.
	 */
	public void BtnSearchDistrik(View view){
		 strOn ="btnOltDistrikHandler";
		 objOutlet = new  Obj_ECUSTMST();
		 
		 if ( objOutlet.getDistrikOutletList().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objOutlet.getDistrikOutletList());
			 startActivityForResult(searchActivity, 0);
		 }
		 else
			GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
	}
	
	
	/**
	 * Division list comes from Obj_EDIVISION rather than the customer object.
	 */
	public void BtnSearchDivision(View view){
		
			 strOn ="btnOltDivisionHandler";  
			 Obj_EDIVISION objViewDispro = new Obj_EDIVISION();
		 
		 if ( objViewDispro.getDataList().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objViewDispro.getDataList());
			 startActivityForResult(searchActivity, 0);
		 }
		 else
			GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
	}
	
	/**
	 * Has no size check, so the picker opens even when the list is empty.
	 */
	public void BtnSearchSlsGroup(View view){
		
		 strOn ="btnOltSlsHandler";  
		 Obj_EGROUPSALES objViewDispro = new Obj_EGROUPSALES();
	 
		 Intent searchActivity = new Intent();
		 searchActivity.setClass(getBaseContext(), CustomDialog.class);
		 searchActivity.putExtra("lstGrid", objViewDispro.getDataList1());
		 startActivityForResult(searchActivity, 0);
		 
	}
	
	/**
	 * The price list comes from Obj_EHARGA.getDataList2.
	 */
	public void BtnSearchPriceList(View view){
		
		 strOn ="btnOltPriceListHandler";  
		 Obj_EHARGA objViewDispro = new Obj_EHARGA();
	 
		 if ( objViewDispro.getDataList2().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objViewDispro.getDataList2());
			 startActivityForResult(searchActivity, 0);
		 }
		 else
			GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert); 
	}
	
	/**
	 * Discount list from Obj_EGDISC, same flow as BtnSearch.
	 */
	public void BtnSearchDiscount(View view){
		
		 strOn ="btnOltDiscountHandler";  
		 Obj_EGDISC objViewDispro = new Obj_EGDISC();
	 
		 
			 
			 if ( objViewDispro.getDataList1().size()>0){
					 Intent searchActivity = new Intent();
					 searchActivity.setClass(getBaseContext(), CustomDialog.class);
					 searchActivity.putExtra("lstGrid", objViewDispro.getDataList1());
					 startActivityForResult(searchActivity, 0);
			  }
			 else
					GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
			 
		 
		 
	}
	
	/**
	 * List from Obj_ETOP, same flow as BtnSearch.
	 */
	public void BtnSearchTOP(View view){
		
		 strOn ="btnOltTOPHandler";   
		 Obj_ETOP objViewDispro = new Obj_ETOP();
		 
		 if ( objViewDispro.getDataList1().size()>0){
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialog.class);
			 searchActivity.putExtra("lstGrid", objViewDispro.getDataList1());
			 startActivityForResult(searchActivity, 0);
			 }
		 else
				GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
	}
	
	/**
	 * Segment list from Obj_ESEGMENT, same flow as BtnSearch.
	 */
	public void BtnSearchSegment(View view){
		
		 strOn ="btnOltSegmentHandler";      
		 Obj_ESEGMENT objViewDispro = new Obj_ESEGMENT();
	 
		 
		 
		 if ( objViewDispro.getDataList1().size()>0){
				 Intent searchActivity = new Intent();
				 searchActivity.setClass(getBaseContext(), CustomDialog.class);
				 searchActivity.putExtra("lstGrid", objViewDispro.getDataList1());
				 startActivityForResult(searchActivity, 0);
		  }
		 else
				GblFunction.showDialog(view, "Exclamation", "Data not found", R.drawable.alert);
		 
	}
	
	/**
	 * Opens CustomDialogNew rather than CustomDialog, with no empty-list check.
	 */
	public void BtnSearchTitle(View view){
		
		 strOn ="btnOltTitleHandler";    
		 TitleBase objViewDispro = new TitleBase();
	 
		 
			 Intent searchActivity = new Intent();
			 searchActivity.setClass(getBaseContext(), CustomDialogNew.class);
			 searchActivity.putExtra("lstGrid", objViewDispro.getDataList());
			 startActivityForResult(searchActivity, 0);
			 
			 
	
	}
	
	
	/**
	 * Resets sStsDate to 0, then calls Activity.showDialog(int) with DATE_DIALOG_ID. That is the
	 * managed-dialog overload, not the private showDialog(String) below.
	 */
	public void BtnDate(View view)
  	{
	  sStsDate =0;	
      showDialog(DATE_DIALOG_ID);
   } 

	
	/**
	 * Changing the layout means keeping these ids, since every read and write of the form goes
	 * through these seven references.
	 */
	private void IntiControl(){
		  txtOltId = (EditText)findViewById(R.id.txtOutletID);
		  txtItem = (EditText)findViewById(R.id.EditText12);
		  txtOverBoden = (EditText)findViewById(R.id.EditText14); 
		  txtJarakH = (EditText)findViewById(R.id.EditText13);
		  txtJarakOB = (EditText)findViewById(R.id.EditText08);
		  txtGradienJln = (EditText)findViewById(R.id.txtOutletName);
		  txtLebarJln = (EditText)findViewById(R.id.txtOutletAddress1); 
		  txtTeksturJln = (EditText)findViewById(R.id.EditText17);  
	}
	
	/**
	 * Looks up the stored record by the session customer number. If none is found it creates the
	 * customer and runs two raw SQL statements; otherwise it updates only the target-product
	 * fields. The screen closes in both cases.
	 */
	private void sSavetoDB(){ 
		 
        objOutlet = new  Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		 
		if (objOutlet.getCustno() == null || (objOutlet.getCustno()).equals("")){
			objOutlet.createCustomer(GblVariabel.custDat);
			Obj_EPARAM prm = new Obj_EPARAM();
			// getCustno() must be non-null and at least one character long here, because
			// substring(1) throws otherwise. For custno "D0042" the statement text becomes "update
			// fparam set DUMMYNO =0042".
			prm.updateParam("update fparam set DUMMYNO ="+GblVariabel.custDat.getCustno().substring(1));
			// Adds a route row whose NORUTE is the customer number without its first character and
			// whose CUSTNO is the full number. It has flag 'R', amount 0, one visit and the
			// session salesman type. The values are joined directly into the SQL string.
			prm.updateParam("Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES('"+GblVariabel.custDat.getCustno().substring(1)+"','"+GblVariabel.custDat.getCustno().toString()+"','R',0,1,'"+GblVariabel.strSalesmanType+"')");
		}
		else {
			objOutlet.updateCustomerTargetProduct(GblVariabel.custDat);
		} 
		// Closes the screen whether the record was created or updated.
		finish();
	}
	
	/**
	 * Save runs sSave, which calls sSavetoDB once its checks pass. Exit closes the screen without writing.
	 */
	public void confirmDialogAdd(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
        builder.setIcon(R.drawable.customers);
        builder.setTitle(Translate.translateObject.getConfirmation());
        builder.setMessage("What do you want ?");
       	builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
				sSave();
			}
        });
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
    				finish(); 
			   }
        });
        builder.show();
 
	}

    /**
     * Yes sets gStsExit before finishing, so onResume finishes this screen if it comes back. No
     * just lets the dialog close.
     */
    public void showDialogKeluar(){
    
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.customers);
        builder.setTitle(Translate.translateObject.getConfirmation());
        builder.setMessage(Translate.translateObject.getExit_without_save());
        builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
           		GblVariabel.gStsExit = true;
        		finish();
        	
        	} 
        });

        builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        	}
        });
        
        builder.show();
    }
      
	
	/**
	 * Checks properties this form does not edit (contact, visit weeks, day, name, address, RT, RW,
	 * HP1, outlet type, channel) in that order. The first failure shows a dialog and returns
	 * without saving. After those checks it fills defaults, refreshes the location, rejects a
	 * missing GPS fix and finally calls sSavetoDB.
	 */
	private void sSave(){
		
			
		if (GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Owner name can't be empty or using symbols",R.drawable.alert); 
			return;
		}
		
		if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Week visit can't be empty or using symbols",R.drawable.alert); 
			return;
		}
		
		if( GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols",R.drawable.alert); 
			return;
		}

		if ((GblVariabel.custDat.getCustName() == null || (GblVariabel.custDat.getCustName()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Name can't be empty or using symbols",R.drawable.alert); 
			return;
		}
		
		if ((GblVariabel.custDat.getCustAdd1() == null || (GblVariabel.custDat.getCustAdd1()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Address can't be empty or using symbols",R.drawable.alert); 
			return;
		}
		
		if ((GblVariabel.custDat.getRT() == null || (GblVariabel.custDat.getRT()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"RT can't be empty or using symbols",R.drawable.alert); 
			return;
		} 
		
		if ((GblVariabel.custDat.getRW() == null || (GblVariabel.custDat.getRW()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"RW can't be empty or using symbols",R.drawable.alert); 
			return;
		} 
		
		if ((GblVariabel.custDat.getContact() == null || (GblVariabel.custDat.getContact()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Owner name can't be empty or using symbols",R.drawable.alert); 
			return;
		}   
		 
		if ((GblVariabel.custDat.getHP1() == null || (GblVariabel.custDat.getHP1()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"HP1 belum can't be empty or using symbols",R.drawable.alert); 
			return;
		}   
		
		if (GblVariabel.custDat.getCity().equals("")){
			GblVariabel.custDat.setCity("");
		}
		
		if ((GblVariabel.custDat.getTypeOut() == null || (GblVariabel.custDat.getTypeOut()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Type Outlet belum diisi",R.drawable.alert); 
			return;
		} 
		
		
		if ((GblVariabel.custDat.getCHANNEL_CODE() == null || (GblVariabel.custDat.getCHANNEL_CODE()).equals(""))){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Channel belum diisi",R.drawable.alert); 
			return;
		}
		
		///Untuk cek address
		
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
		
		
		if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Week visit can't be empty",R.drawable.alert); 
		    GblVariabel.custDat.setPolaWk1("T");
		    GblVariabel.custDat.setPolaWk2("T");
		    GblVariabel.custDat.setPolaWk3("T");
		    GblVariabel.custDat.setPolaWk4("T");
		    return;
		}
			
		// A blank week entry defaults to "T". For example, ("Y", "", "", "") becomes ("Y", "T",
		// "T", "T").
		if ((GblVariabel.custDat.getPolaWk1() == null || GblVariabel.custDat.getPolaWk1().equals(""))){
			GblVariabel.custDat.setPolaWk1("T");
		}
		
		if ((GblVariabel.custDat.getPolaWk2() == null || GblVariabel.custDat.getPolaWk2().equals(""))){
			GblVariabel.custDat.setPolaWk2("T");
		}
		if ((GblVariabel.custDat.getPolaWk3() == null || GblVariabel.custDat.getPolaWk3().equals(""))){
			GblVariabel.custDat.setPolaWk3("T");
		}
		if ((GblVariabel.custDat.getPolaWk4() == null || GblVariabel.custDat.getPolaWk4().equals(""))){
			GblVariabel.custDat.setPolaWk4("T");
		}  
	
		
		// Refreshed from the current GPS values, so the saved location matches the fix that the
		// next check tests.
		GblVariabel.custDat.setLokasi(GblVariabel.gLat+" "+GblVariabel.gLng);
		// Only the exact strings "0.0" and "0" count as no fix. Other forms, such as "0.00", pass
		// the check.
		if (GblVariabel.gLat.equals("0.0") || GblVariabel.gLat.equals("0") ){
			GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"GPS not found",R.drawable.alert); 
			return;
		}
		sSavetoDB();
		
		
		 
	}
	
	
	 /**
	  * Fills the boxes from a record without null checks. TextView.setText(null) shows an empty
	  * box, so null properties clear their box instead of being skipped as in sFillForm. The id
	  * box gets strOutletId, not the record's custno.
	  */
	 public void setTextData(Obj_ECUSTMST data) {
         
	    	  txtOltId.setText(strOutletId); 
	    	  txtItem.setText(data.getTYPE_PRODUCTION());
	    	  txtOverBoden.setText(data.getOB());
	          txtJarakH.setText(data.getJARAK_HAULING());
	          txtJarakOB.setText(data.getJARAK_OB());  
	          txtGradienJln.setText(data.getLEBAR_J());
	          txtLebarJln.setText(data.getLEBAR_JALAN());
	          txtTeksturJln.setText(data.getTEKSTUR_JALAN()); 
	      
	        
	   }
	 
	 /**
	  * Dialog id passed to Activity.showDialog(int) by BtnDate.
	  */
	 static final int DATE_DIALOG_ID = 0;
	 byte sStsDate = 0;
	 String strDate ="";
	 
	 /**
	  * Every launch in this class uses request code 0. Branches are tried in order: a RESULT_OK
	  * carrying a Bitmap "data" extra while in camera mode saves a photo; any cancel shows a
	  * toast; a RESULT_OK in scan mode reads the barcode. A picker result, which is RESULT_OK in
	  * camera mode without a bitmap, matches none of them.
	  */
	 @Override
	     public void onActivityResult(int requestCode, int resultCode, Intent intent) {
			super.onActivityResult(requestCode,resultCode,intent);
			
			
			
			if (requestCode == 0) 
			{
				// Without EXTRA_OUTPUT, the IMAGE_CAPTURE intent returns only a small thumbnail
				// bitmap in the "data" extra, and that thumbnail is what gets saved.
				if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera && intent != null && intent.getExtras() != null && intent.getExtras().get("data") instanceof Bitmap) {
					        
						Bitmap photo = (Bitmap)	intent.getExtras().get("data");
                        ContentValues values = new ContentValues();
				        values.put(Media.TITLE, "title");
				        values.put(Media.BUCKET_ID, "test");
				        values.put(Media.DESCRIPTION, "test Image taken");
				        values.put(Media.MIME_TYPE, "image/jpeg");
				        // Location metadata
				        values.put(Media.LATITUDE, GblVariabel.gLat);
				        values.put(Media.LONGITUDE, GblVariabel.gLng);
				        
				         
				        // A file URI makes openOutputStream write straight to _path. A missing
				        // directory throws an IOException, which leads to the "Photo could not be
				        // saved" dialog.
				        Uri uri = Uri.fromFile(new File(_path));
				         
				        try {
				            OutputStream outstream = getContentResolver().openOutputStream(uri); 
				            // The photo is written as JPEG at quality 70. The bitmap is recycled
				            // after the stream closes, so it must not be used again.
				            photo.compress(Bitmap.CompressFormat.JPEG, 70, outstream);
				            outstream.close();
				           photo.recycle();

			               //Geo Location
				            int xSign = 0;
				            int ySign = 0;
				            if (GblVariabel.gLatLocation < 0.0) xSign = -1;
				            else if (GblVariabel.gLatLocation == 0.0) xSign = 0;
				            else xSign = 1;
				            if (GblVariabel.gLngLoaction < 0.0) ySign = -1;
				            else if (GblVariabel.gLngLoaction == 0.0) ySign = 0;
				            else ySign = 1;
				            
				     
				            
				            // Only the file name is stored on the record, not the directory path.
				            GblVariabel.custDat.setPHOTO_PIC(sFotoName);
			     		    // The user confirms the picture: Yes saves and closes the screen, No
			     		    // retakes it.
			     		    showDialogPhoto(this);
			     		    
				        } catch (IOException e) {
				            GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),"Photo could not be saved",R.drawable.alert);
				        }  
					
				}
				else if (resultCode == RESULT_CANCELED) {
					 Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
					 toast.setGravity(Gravity.TOP, 25, 400);
					 toast.show();
					 // A cancelled scan (scan mode) switches to camera mode and opens the camera
					 // at once. A cancelled photo only shows the toast.
					 if (!sCekCamera){
						 sCekCamera=true;
						 Intent intentx = new Intent ("android.media.action.IMAGE_CAPTURE");
						 startActivityForResult (intentx, 0);
					 }
				    	
				} 
				else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {
							// SCAN_RESULT is the extra the scanner app returns. The trimmed value
							// is stored in Data01 and then shown with a prompt to take a photo.
							String strVal =	intent.getStringExtra("SCAN_RESULT");
							if (strVal.toString() != null){ 
								GblVariabel.custDat.setData01(strVal.toString().trim());
								showDialogBarcode1(strVal.toString().trim());
							}
				}
			}
		}
	  
	  /**
	   * Yes calls sSavetoDB, which finishes the screen. No returns to camera mode and captures
	   * again; that new result comes back through onActivityResult and overwrites the same file at
	   * _path.
	   */
	  public void showDialogPhoto(final Context context){
	        
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setIcon(R.drawable.customers);
	        builder.setTitle(Translate.translateObject.getConfirmation());
	        builder.setMessage(Translate.translateObject.getAre_picture_good());
	           builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int which) {
					sSavetoDB(); 
			    }
	        });
	       
	        builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int which) {
	        		sCekCamera = true;
	        		Intent intentx = new Intent ("android.media.action.IMAGE_CAPTURE");				   		 
			   		startActivityForResult (intentx, 0);
	        	}
	        });
	        
	        
	        builder.show();

	    }
   
	  /**
	   * Yes switches to scan mode before launching the scanner in QR_CODE_MODE, so the result is
	   * read as a barcode. No goes to camera mode and opens the camera.
	   */
	  public void showDialogBarcode1(){
	        
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
	        		Intent intentx = new Intent ("android.media.action.IMAGE_CAPTURE");				   		 
			   		startActivityForResult (intentx, 0);
	        	}
	        });
	        
	        
	        builder.show();

	    }
	  
	  /**
	   * Shows the scanned value with a single "Take Photo" button, which returns to camera mode.
	   * The flow runs scan, then photo, then confirm, then save.
	   */
	  public void showDialogBarcode1(String pBarcode){
	        
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setIcon(R.drawable.customers);
	        builder.setTitle(Translate.translateObject.getConfirmation());
	        builder.setMessage("Barcode : "+ pBarcode);
	           builder.setPositiveButton("Take Photo", new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int which) {

	        		sCekCamera = true; 
	    			
	    			Intent intentx = new Intent ("android.media.action.IMAGE_CAPTURE");				   		 
			   		startActivityForResult (intentx, 0);
			    }
	        });
	       
	 
	        
	        
	        builder.show();

	    }

	  
	  
	    /**
	     * Decodes the saved photo, recompresses it at quality 80 into memory and posts it with
	     * session fields to gWebAdd plus "/sfaNOO.php", or to a fixed default address when gWebAdd
	     * is blank. Every exception is logged and swallowed, so callers learn the outcome only
	     * from sInfo1.
	     */
	    public void executeMultipartPost() throws Exception { 
	        // decodeFile returns null when the file is missing or cannot be decoded. The compress
	        // call then throws inside the try, and the failure is only logged.
	        Bitmap bi = BitmapFactory.decodeFile(_path);
	        try {
	            ByteArrayOutputStream bos = new ByteArrayOutputStream();
	            bi.compress(Bitmap.CompressFormat.JPEG, 80, bos);
	            byte[] data = bos.toByteArray();
	            HttpClient httpClient = new DefaultHttpClient();
	            HttpPost postRequest = new HttpPost();
	            if (!(GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals(""))){
					postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaNOO.php");   	
			    } else {
			    	postRequest = new HttpPost("http://sfa.vendor.example/sfaNOO.php");
			    }
	              
	          
	            ByteArrayBody bab = new ByteArrayBody(data, this.sFotoName);
	            MultipartEntity reqEntity = new MultipartEntity(  HttpMultipartMode.BROWSER_COMPATIBLE);
	                
	            // txtNOO and gPostJson are cleared just before UploadDB.SyncNOO runs for the
	            // outlet id shown on screen. txtNOO is read afterwards as the txtNoo part.
	            GblVariabel.txtNOO = "";
	                
	        	GblVariabel.gPostJson = new JSONArray();
	    		 
		        UploadDB.SyncNOO(txtOltId.getText().toString().trim());
	            
		         
	            reqEntity.addPart("uploaded", bab);
	            reqEntity.addPart("photoCaption", new StringBody(this.sFotoName));
	            reqEntity.addPart("CID", new StringBody("CID_PLACEHOLDER"));
	            reqEntity.addPart("IMEI", new StringBody(this.sIMEI));
	            reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
	            reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
	            reqEntity.addPart("txtLa", new StringBody(GblVariabel.gLat));
	            reqEntity.addPart("txtLg", new StringBody(GblVariabel.gLng));
	            reqEntity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));
	            reqEntity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));
	                 
	            postRequest.setEntity(reqEntity);
	            HttpResponse response = httpClient.execute(postRequest);
	            BufferedReader reader = new BufferedReader(new InputStreamReader(
	                    response.getEntity().getContent(), "UTF-8"));
	            String sResponse;
	            // Reset only after the request returns. If an earlier step throws, sInfo1 keeps
	            // the value it already held.
	            sInfo1 ="";
	    	    
	    	    
	            while ((sResponse = reader.readLine()) != null) {
	            	// Each line is split on "|" or "#", and only its first token is kept, so
	            	// sInfo1 ends up holding the first token of the last line. "success_noo|12"
	            	// becomes "success_noo#12", then "success_noo".
	            	String [] lstrSPL = sResponse.replace("|", "#").toString().trim().split("#"); 
	   
	            	this.sInfo1 = lstrSPL[0].trim();
	                 
	                
                   if (lstrSPL[0].trim().equals("success_noo"))
                   {
                	Obj_EORDER_H objUpdate = new Obj_EORDER_H();     
                   }
	            }
	            reader.close();
	            httpClient.getConnectionManager().shutdown();
	                
	        } catch (Exception e) {
	            Log.e("OutletDetailTarget", "Upload error", e);
	        } 
	    }
	    
	    /**
	     * Posts to the main thread to show a progress dialog, then runs r on a new background
	     * thread. In finally it dismisses the dialog and posts the result dialog back to the main
	     * thread, so the result dialog appears even when r throws.
	     */
	    private void doJobNOO(final Runnable r, final int selmat) {
			mHandler.post(new Runnable() {
				public void run() {
					final ProgressDialog dialog = ProgressDialog.show(
							OutletDetailTarget.this, "Please wait",
							"Send Data...");
					new Thread() {
						public void run() {
							try {
								r.run();
							} finally {
								dialog.dismiss();
								
								mHandler.post(new Runnable() {
									public void run() {
                                       // Success is decided only by sInfo1 equalling
                                       // "success_noo", which executeMultipartPost sets.
                                       if (sInfo1.equals("success_noo")){
                                    	  showDialog("Data has been sent");
                                       } else {
                                    	  showDialog("Upload failed");
                                       }
									}
								});
							}
						}
					}.start();
				}
			});
		}

		/**
		 * Private overload, separate from Activity.showDialog(int). A blank message is replaced
		 * with "Upload file failed". On OK, success closes the screen; any other result deletes
		 * the local customer record whose id is shown in txtOltId.
		 */
		private void showDialog(String message) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.info);
			builder.setTitle("Informasi");

			
			if (message.trim().equals("")) message ="Upload file failed";
			builder.setMessage(message);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (sInfo1.equals("success_noo")) finish();
					else 
					{
				    	Obj_ECUSTMST objViewDisp = new Obj_ECUSTMST();
				    	objViewDisp.DeleteData(txtOltId.getText().toString().trim());   
					 }	
				}
			});
			builder.show();
		}
		
	
/**
 * Closes this screen on return when gStsExit was set by an exit confirmation.
 */
@Override
	     protected void onResume() {
			super.onResume();
			
			if (GblVariabel.gStsExit) finish();	
	}

/**
 * Returning true consumes the camera, call, back and home keys, so the Back key does nothing here
 * and the user leaves through BtnBack instead.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
if (keyCode==KeyEvent.KEYCODE_CAMERA){
return true;
}
if (keyCode==KeyEvent.KEYCODE_CALL){
return true;
}
if (keyCode==KeyEvent.KEYCODE_BACK){
return true;
}
if (keyCode==KeyEvent.KEYCODE_HOME){
return true;
}
// Other keys return false without calling super.onKeyDown, so the base class does not process them
// here.
return false;
}
}
