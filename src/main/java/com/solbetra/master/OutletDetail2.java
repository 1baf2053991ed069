/*
 * Collects a customer owner's personal details and keeps them in the shared GblVariabel.custDat
 * object, which the views are filled from and written back to. onCreate binds the views and fills
 * them through sFillForm; in "Edit" mode, fields still blank are filled from the stored record.
 * Every navigation button first copies the views back through sSetData. Next checks the owner name
 * and HP1, then opens OutletDetail3 if the photo file at _path exists, or offers the camera.
 * Camera and barcode results both arrive in onActivityResult with request code 0 and are told
 * apart by sCekCamera. The save and exit paths set GblVariabel.gStsExit, and onResume finishes the
 * screen when that flag is set.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

public class OutletDetail2 extends Activity {
	/**
	 * Spinner entries for gender. Only their first letters ("M", "W") are stored by sSetData and
	 * matched in sFillForm, so their order and initials must match the list built there.
	 */
	String[] lstKeys = {"Men","Woman"};
    ArrayList<View> lstView;
    EditTextHelper editTextHelper;
    
    /**
     * Id passed to showDialog by BtnDate; onCreateDialog builds a date picker only for this id.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Set to 0 before the date dialog opens; both branches of onDateSet write txtTgl, so the value
     * does not change where the date goes.
     */
    byte sStsDate = 0;
    /**
     * Created on the main thread; doJobNOO posts through it so its progress dialog and result
     * dialog are shown on the UI thread.
     */
    private final Handler mHandler = new Handler();
    String strDate = "";

    private String strOutletId = "";
    private String strAction = "";
    
    
    /**
     * True when the pending request-code-0 result comes from the camera and false when it comes
     * from the barcode scanner. Both use code 0, so onActivityResult relies on this flag to pick
     * the branch.
     */
    boolean sCekCamera;
    String sFotoName;
    String strOn;
    protected String sIMEI;
    protected String sPesan;
    protected String sInfo1;
    /**
     * Full path of the photo file. Whether it exists decides if Next goes straight to
     * OutletDetail3 and if sSave saves or opens the camera.
     */
    protected String _path;
    private EditText txtNamaPemilik;
    private EditText txtKota;
    private EditText txtTgl;
    private EditText txtKTP;
    private EditText txtTelp1;
    private EditText txtTelp2;
    private EditText txtHP1;
    private EditText txtHP2;
    private EditText txtFax;
    private EditText txtEmail;
    private EditText txtAgama;
    private EditText txtTelp1a;
    private EditText txtTelp2a;
    private Spinner spnKelamin;
    
    
   
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_detail_outlet2);
        strOn = "";
                
        // inisialisasi form
        InitControl();
        // Must exist before any button handler runs, since sSetData passes every text field
        // through removeSymbols.
        editTextHelper = new EditTextHelper();

         ArrayAdapter adapter1 = new ArrayAdapter<String>(this,
                 android.R.layout.simple_spinner_item, lstKeys);
         adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         // Apply the adapter to the spinner
         spnKelamin.setAdapter(adapter1);
       
        // menyatakan focus pertama adalah pada edittext txtOutletName
        txtNamaPemilik.requestFocus();
        
        // Runs before the extras are read; it uses only GblVariabel values, not strOutletId or
        // strAction.
        sFillForm();
        
        // getExtras returns null when the starting intent carries no extras. Both "strCustId" and
        // "Action" are forwarded unchanged to OutletDetail3.
        Bundle extras = getIntent().getExtras();
        strOutletId = extras.getString("strCustId");
        strAction = extras.getString("Action");
        
        // Hyphens are stripped from the transaction date. For example, distributor D1, salesman S2
        // and customer C3 give "D1-S2-C3-" followed by the date digits and "_P.jpg". The same name
        // goes into custDat's FOTO_P and the upload caption.
        sFotoName = GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + "-" 
        + GblVariabel.strTgltrans.replace("-", "") + "_P.jpg";
        _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName;

    
        sCekCamera = true; 
        sInfo1 ="";
        sPesan ="";
        // Sent as the IMEI part of the multipart upload.
        sIMEI = GblFunction.getIMEI(getBaseContext());
    }

    
 

	/**
	 * The view ids follow the layout rather than the field names: txtKota is txtOutletAddress1,
	 * txtTgl is txtOutletAddress2, and txtTelp1a is txtQty3. Renaming layout ids must keep this
	 * mapping.
	 */
	private void InitControl() {
		 txtNamaPemilik = (EditText) findViewById(R.id.txtOutletName);
		 txtKota = (EditText) findViewById(R.id.txtOutletAddress1);
		 txtTgl = (EditText) findViewById(R.id.txtOutletAddress2);
		 txtAgama = (EditText) findViewById(R.id.EditText17);
		 txtKTP = (EditText) findViewById(R.id.EditText02);
		 txtHP1 = (EditText) findViewById(R.id.EditText03); 
		 txtHP2 = (EditText) findViewById(R.id.EditText04);
		 txtTelp1a = (EditText) findViewById(R.id.txtQty3); 
		 txtTelp1 = (EditText) findViewById(R.id.EditText05);
		 txtTelp2a = (EditText) findViewById(R.id.EditText06);
		 txtTelp2 = (EditText) findViewById(R.id.EditText07);
		 txtFax = (EditText) findViewById(R.id.EditText08);
		 txtEmail = (EditText) findViewById(R.id.EditText09);
		 spnKelamin = (Spinner) findViewById(R.id.spinner1);
	}

	private void sFillForm() {
		 this.txtNamaPemilik.setText(GblVariabel.custDat.getContact());
		 this.txtKota.setText(GblVariabel.custDat.getCity());
		 this.txtTgl.setText(GblVariabel.custDat.getTTL());
		 this.txtKTP.setText(GblVariabel.custDat.getKTP());
		 this.txtHP1.setText(GblVariabel.custDat.getHP1());
		 this.txtHP2.setText(GblVariabel.custDat.getHP2());
		 
		 // Phone numbers are stored as "area-number". "021-555" fills "021" and "555". "021" or
		 // "021-" splits to one element, because split drops trailing empty strings, so index 1
		 // throws and both fields are cleared. A null TELP1 also lands in the catch.
		 try {
			 String[] sHP1 = GblVariabel.custDat.getTELP1().toString().split("-");
			 
			 this.txtTelp1a.setText(sHP1[0]);
			 this.txtTelp1.setText(sHP1[1]);
		} catch (Exception e) {
			this.txtTelp1a.setText("");
			this.txtTelp1.setText("");
		}
		 
		 try {
			 String[] sHP2 = GblVariabel.custDat.getTELP2().toString().split("-");
			 this.txtTelp2a.setText(sHP2[0]);
			 this.txtTelp2.setText(sHP2[1]);
		} catch (Exception e) {
			 this.txtTelp2a.setText("");
			 this.txtTelp2.setText("");
		}
		
		
		 this.txtFax.setText(GblVariabel.custDat.getFAX());
		 this.txtEmail.setText(GblVariabel.custDat.getEMAIL());
		 this.txtAgama.setText(GblVariabel.custDat.getAGAMA());

	     // In Edit mode the stored record for strCustNo is loaded, and each field is filled from
	     // it only while the view is still empty. Each field also requires the matching custDat
	     // value to be non-null, so a field whose custDat value is null stays empty here.
	     if(GblVariabel.gAction.equals("Edit"))
		 {
        	 Obj_ECUSTMST mFillForm = new Obj_ECUSTMST(); 
        	 mFillForm.getData(GblVariabel.strCustNo);
        	
        	if(this.txtNamaPemilik.getText().toString().equals("") && GblVariabel.custDat.getContact()!= null)
     	    {
     	    	txtNamaPemilik.setText(mFillForm.getContact());
     	    }
     	    
	 	    if(this.txtKota.getText().toString().equals("")&& GblVariabel.custDat.getCity()!= null)
	 	    {
	 	    	txtKota.setText(mFillForm.getCity());
	 	    }
	 	    
		     
	 	   if(this.txtTgl.getText().toString().equals("")&& GblVariabel.custDat.getTTL()!= null)
	 	    {
	 	    	txtTgl.setText(mFillForm.getTTL());
	 	    }
	 	    
	 	   if(this.txtKTP.getText().toString().equals("")&& GblVariabel.custDat.getKTP()!= null)
	 	   {
	 		   txtKTP.setText(mFillForm.getKTP());
	 	   }
	 	    
	 	   if(this.txtHP1.getText().toString().equals("")&& GblVariabel.custDat.getHP1()!= null)
	 	   {
		 	    	txtHP1.setText(mFillForm.getHP1());
	 	   }
	 	    
	 	   if(this.txtHP2.getText().toString().equals("")&& GblVariabel.custDat.getHP2()!= null)
	 	   {
		 	    	txtHP2.setText(mFillForm.getHP2());
	 	   }
	 	   
	 	   if(this.txtFax.getText().toString().equals("")&& GblVariabel.custDat.getFAX()!= null)
	 	   {
		 	    	txtFax.setText(mFillForm.getFAX());
	 	   }
	 	   
	 	   if(this.txtEmail.getText().toString().equals("")&& GblVariabel.custDat.getEMAIL()!= null)
	 	   {
		 	    	txtEmail.setText(mFillForm.getEMAIL());
	 	   }
	 	   
	 	   
	 	   if(this.txtAgama.getText().toString().equals("")&& GblVariabel.custDat.getAGAMA()!= null)
	 	   {
		 	    	txtAgama.setText(mFillForm.getAGAMA());
	 	   }

	 	   // The phone pair is refilled from the stored record only when the area-code part is
	 	   // empty, using the same split-and-clear rule as above.
	 	   if (this.txtTelp1a.getText().toString().equals("")) {
	 	   	  try {
					 String[] sHP1 = mFillForm.getTELP1().toString().split("-");
					 
					 this.txtTelp1a.setText(sHP1[0]);
					 this.txtTelp1.setText(sHP1[1]);
				} catch (Exception e) {
					this.txtTelp1a.setText("");
					this.txtTelp1.setText("");
				}
			}
	 	  if (this.txtTelp2a.getText().toString().equals("")) {
		 	  	  try {
						 String[] sHP1 = mFillForm.getTELP2().toString().split("-");
						 
						 this.txtTelp2a.setText(sHP1[0]);
						 this.txtTelp2.setText(sHP1[1]);
					} catch (Exception e) {
						this.txtTelp2a.setText("");
						this.txtTelp2.setText("");
					}
		 }
		 
		// Matches the stored gender code against the first letter of each entry. "W" selects index
		// 1; with no match the spinner keeps its first item. This list must stay in line with
		// lstKeys.
		ArrayList<String> lstData = new ArrayList<String>();
		 lstData.add("Men");
		 lstData.add("Woman");
		 boolean bValid = false;
		 int li = 0;
		 
		 for (int i = 0; i < lstData.size(); i++) {
			 String sData = lstData.get(i).toString();
			 sData = sData.substring(0, 1);
			 if(mFillForm.getSM_JENIS_KELAMIN().equals(sData))
			 {
				 li = i;
				 bValid = true;
				 
			 }
			 
		}
		 if(bValid)
		 {
			 spnKelamin.setSelection(li);
		 } 
	     
		 }
	}

	// menyimpan semua data ke variable static
 	private void sSetData()
 	{
	    // removeSymbols is applied to every plain text field, while the phone parts are joined raw
	    // with "-". For example, "021" and "555" give "021-555", which sFillForm splits back; two
	    // empty parts store just "-".
	    GblVariabel.custDat.setContact(editTextHelper.removeSymbols(txtNamaPemilik));
	    GblVariabel.custDat.setCity(editTextHelper.removeSymbols(txtKota));
	    GblVariabel.custDat.setTTL(editTextHelper.removeSymbols(txtTgl));
	    GblVariabel.custDat.setKTP(editTextHelper.removeSymbols(txtKTP));
	    GblVariabel.custDat.setHP1(editTextHelper.removeSymbols(txtHP1));
	    GblVariabel.custDat.setHP2(editTextHelper.removeSymbols(txtHP2));
	    // HP3, HP4 and TELP3 are not on this screen and are always overwritten with "0".
	    GblVariabel.custDat.setHP3("0");
	    GblVariabel.custDat.setHP4("0");
	    GblVariabel.custDat.setTELP1(txtTelp1a.getText().toString()+"-"+txtTelp1.getText().toString());
	    GblVariabel.custDat.setTELP2(txtTelp2a.getText().toString()+"-"+txtTelp2.getText().toString());
	    GblVariabel.custDat.setTELP3("0");
	    GblVariabel.custDat.setFAX(editTextHelper.removeSymbols(txtFax));
	    GblVariabel.custDat.setEMAIL(editTextHelper.removeSymbols(txtEmail));
	    GblVariabel.custDat.setAGAMA(editTextHelper.removeSymbols(txtAgama));
	    GblVariabel.custDat.setGrupOut(GblVariabel.custDat.getGrupOut());
	    // Stores only the initial of the selected entry, so "Men" becomes "M".
	    GblVariabel.custDat.setJenisKelamin(spnKelamin.getSelectedItem().toString().substring(0, 1));
	    
 	}
 	
    	
 		// event ketika klik tombol back
	    public void BtnBack(View v)
	    {
	    	// Copies the views into custDat before closing, so edits are kept in the shared object
	    	// even without saving.
	    	sSetData();
	        finish();
		   
	    }
	   
	    // event ketika klik tombol widhdraw
	    public void BtnExit(View v)
	    {
	    	// The fields are copied before asking; choosing Yes in showDialogKeluar finishes
	    	// without a database save, but custDat already holds the edits.
	    	sSetData();
	    	showDialogKeluar();
     }
	    
	    // event ketika klik tombol next
		public void BtnNext(View v)
	    {
			// sCekValid reads custDat rather than the views, so sSetData has to run first.
			sSetData();
			if(sCekValid())
			{
				// lanjut ke halaman berikutnya jika foto sudah ada, jika belum tawarkan ambil foto
					File file = new File(_path);
    			   if (file.exists()) 
    			   {
    				   Intent i = new Intent();
    				   i.setClass(getBaseContext(), OutletDetail3.class);
    				   i.putExtra("strCustId", strOutletId);
    				   i.putExtra("Action", strAction);
    				   startActivity(i);
    			   }else
    			   {
    				   confirmDialogFoto();
    			   }
			}
	    }
		
		// event ketika klik button date
		public void BtnDate(View v)
		{
			// Opens the picker built by onCreateDialog; the chosen date is written into txtTgl by
			// mDateSetListener.
			sStsDate = 0;
			showDialog(DATE_DIALOG_ID);
		}
		
		// validasi nama pemilik dan HP1
		private boolean sCekValid()
 	   {
 		   // Checks custDat, not the views: the contact and HP1 must both be non-null and
 		   // non-empty. Only the dialog for the first failing check is shown, and false is
 		   // returned.
 		   boolean scek = false;
		    
		   if(!(GblVariabel.custDat.getContact()==null || GblVariabel.custDat.getContact().equals("")))
	 	   {
	 		   if(!(GblVariabel.custDat.getHP1()==null || GblVariabel.custDat.getHP1().equals("")))
	 		   {
	 			   scek = true;
	 		   }else
	 		   {
	 			   GblFunction.showDialog1(OutletDetail2.this, Translate.translateObject.getConfirmation(), 
					           "HP1 can't be empty or using symbols",R.drawable.alert);
	 		   }
 		   }else
  		   {
  			   GblFunction.showDialog1(OutletDetail2.this, Translate.translateObject.getConfirmation(), 
				           "Owner name can't be empty or using symbols",R.drawable.alert);
  		   }
	    
	    return scek;
 	   }
 	   
 	   /**
 	    * Adds visit checks after sCekValid passes. All four week flags equal to "T" is rejected;
 	    * for example, T,T,F,T passes on to the day-code check, which requires a non-empty DayCode.
 	    * At most one dialog appears.
 	    */
 	   private boolean sCekValid1()
		{
	    	boolean iCek = false;
	    	
	    	if(sCekValid())
	    	{
			   if(GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
				   && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T"))
			   {
				   iCek = false;
				   GblFunction.showDialog1(OutletDetail2.this, Translate.translateObject.getConfirmation(), 
				           "Week visit can't be empty",R.drawable.alert);
			   }else
			   {
				   if(GblVariabel.custDat.getDayCode()==null || GblVariabel.custDat.getDayCode().equals(""))
				   {
					   GblFunction.showDialog1(OutletDetail2.this, Translate.translateObject.getConfirmation(), 
					           "Day visit can't be empty",R.drawable.alert);
					   
				   }else
				   {
					   iCek = true;
				   }
			   }
	    	}
	    	
	    	return iCek;
		}
 	   
	    // mengatur datepicker
		private DatePickerDialog.OnDateSetListener mDateSetListener =
				        new DatePickerDialog.OnDateSetListener() {
				            public void onDateSet(DatePicker view, int year,
				                                  int monthOfYear, int dayOfMonth) {
				                       
				            	// Pads day and month to two digits; monthOfYear counts from 0, so
				            	// +1 is needed. Day 5 in month index 0 gives "…-01-05" after the
				            	// year.
				            	String sDay = String.valueOf(dayOfMonth);
				            	if(sDay.length()< 2)
				            		sDay = "0" + sDay;
				            	String sMonth = String.valueOf(monthOfYear+1);
				            	if(sMonth.length()< 2)
				            		sMonth = "0" + sMonth;
				                
				               strDate = String.valueOf(year)+"-"+sMonth+"-"+sDay;
				               if(sStsDate == 0)
				               {
				            	   txtTgl.setText(strDate);
				               }else
				            	   txtTgl.setText(strDate);
				            }
				        };
				        
				@Override
				protected Dialog onCreateDialog(int id) {
				    // The picker opens on the current date. Any id other than DATE_DIALOG_ID
				    // returns null, so no dialog is created.
				    final Calendar c = Calendar.getInstance();
				    int year = c.get(Calendar.YEAR);
				    int month = c.get(Calendar.MONTH);
				    int day = c.get(Calendar.DAY_OF_MONTH);
				    
				    switch(id)
				    {
				    
				    case DATE_DIALOG_ID:
				        return new DatePickerDialog(this, mDateSetListener, year, month, day);
				    }
				    return null;

				}	
				
				/**
				 * Save goes through sSave, which may open the camera instead of saving. Exit
				 * closes the screen without a database write.
				 */
				public void confirmDialogAdd1(){
					  AlertDialog.Builder alert = new AlertDialog.Builder(this);
					  alert.setIcon(R.drawable.customers);
					  alert.setTitle(Translate.translateObject.getConfirmation());
					  alert.setMessage("What do you want ?");

					  alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int whichButton) {

						   sSave();
					   }
					  });

					  alert.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int which) {

						  
   					        finish();
					   }
					  });

					  alert.show();
					 }
				
				/**
				 * Yes starts the camera with request code 0 and sCekCamera set to true. No
				 * continues to OutletDetail3 without a photo, passing the same extras BtnNext
				 * would.
				 */
				public void confirmDialogFoto(){
					  AlertDialog.Builder alert = new AlertDialog.Builder(this);
					  alert.setIcon(R.drawable.customers);
					  alert.setTitle(Translate.translateObject.getConfirmation());
					  alert.setMessage("Do you want take photo ?");

					  alert.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int whichButton) {

						   sCekCamera = true;
							// untuk camera
							Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							       
				                startActivityForResult(it, 0);        
					   }
					  });

					  alert.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int which) {

						  
						    Intent i = new Intent();
 	 					    i.setClass(getBaseContext(), OutletDetail3.class);
 	 					    i.putExtra("strCustId", strOutletId);
 	 					    i.putExtra("Action", strAction);
 	 					   startActivity(i);
					   }
					  });

					  alert.show();
					 }

				/**
				 * Without a photo file this opens the camera and saves nothing. With the file it
				 * writes the record, then sets the shared exit flag so onResume handlers that
				 * check it finish their screens.
				 */
				private void sSave()
				{
					File file = new File(_path);
					   if (!file.exists()) {
						   sCekCamera = true;
						   Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						      
				            startActivityForResult(it, 0); 
					   }else
					   {
						   sSavetoDB();	    	   
				    	   GblVariabel.gStsExit = true;        	
				           finish();   					 					   
					   }
				}

				/**
				 * Decodes the photo at _path, recompresses it as JPEG at quality 80 and posts it
				 * as a multipart form. The target is gWebAdd plus "/sfaNOO.php" when gWebAdd is
				 * set, otherwise a fixed host.
				 */
				public void executeMultipartPost() throws Exception {
					   // menyiapkan untuk request foto
					    Bitmap bi = BitmapFactory.decodeFile(_path);
					    HttpClient httpClient = new DefaultHttpClient();
					    try {
					      ByteArrayOutputStream bos = new ByteArrayOutputStream();
					      bi.compress(CompressFormat.JPEG, 80, bos);
					      byte[] data = bos.toByteArray();

					      HttpPost postRequest1 = new HttpPost();
					      if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")) {
					        postRequest1 = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaNOO.php");

					      } else {
					        postRequest1 = new HttpPost("http://sfa.vendor.example/sfaNOO.php");

					      }
					      ByteArrayBody bab = new ByteArrayBody(data, sFotoName);
					      MultipartEntity reqEntity = new MultipartEntity(
					          HttpMultipartMode.BROWSER_COMPATIBLE);
					      // txtNOO and gPostJson are reset right before UploadDB.SyncNOO runs;
					      // txtNOO is read only afterwards, when the txtNoo part is built.
					      GblVariabel.txtNOO = "";
					      GblVariabel.gPostJson = new JSONArray();
					      	
							UploadDB.SyncNOO(GblVariabel.strCustNo);
							 
					      reqEntity.addPart("uploaded", bab);
					      reqEntity.addPart("photoCaption", new StringBody(sFotoName));
					      reqEntity.addPart("CID", new StringBody("CID_PLACEHOLDER"));
				  	      reqEntity.addPart("IMEI", new StringBody(sIMEI));
				  	      reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
				  	      reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
				  	      reqEntity.addPart("txtLa", new StringBody(GblVariabel.gLat));
				  	      reqEntity.addPart("txtLg", new StringBody(GblVariabel.gLng));
				  	      reqEntity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));
				  	      reqEntity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));
				  	
					      postRequest1.setEntity(reqEntity);
	
					      HttpResponse response = httpClient.execute(postRequest1);
					     
					      BufferedReader reader = new BufferedReader(new InputStreamReader(
					          response.getEntity().getContent(), "UTF-8"));
					      String sResponse = "";
					      sInfo1 ="";
					    
					      	// Each response line has "|" turned into "#" and is split; sInfo1
					      	// keeps the first token of the last line read. For example,
					      	// "success_noo|12" gives "success_noo", which doJobNOO and showDialog
					      	// test.
					      	while ((sResponse = reader.readLine()) != null) {
					        sResponse = sResponse.replace("|", "#").toString().trim();
							String[] a = sResponse.split("#");
   							sInfo1 = a[0].trim();
							if(a[0].trim().equals("success_noo"))
							{
								Obj_EORDER_H orderhead = new Obj_EORDER_H();
							}
					      }
					      
					    } catch (Exception e) {
					       
					    } finally {
					      // Runs whether or not the request failed. Any exception in the try is
					      // caught silently, so sInfo1 can stay empty and callers then show the
					      // failure message.
					      httpClient.getConnectionManager().shutdown();
					    }
				}
				
				/**
				 * Posts to the main thread to show a progress dialog, then runs the job on a new
				 * thread. The finally block dismisses the dialog and posts the result dialog even
				 * if the job throws. The message depends only on sInfo1.
				 */
				private void doJobNOO(final Runnable job, int flag) {
				    mHandler.post(new Runnable() {

				      public void run() {
				        final ProgressDialog dialog = ProgressDialog.show(OutletDetail2.this,
				            "Mohon Tunggu", "Kirim Data...");
				        new Thread(new Runnable() {

				          public void run() {
				            try {
				            	job.run();
				            } finally {
				              dialog.dismiss();
				              mHandler.post(new Runnable() {
				                
				                public void run() {
				                	if(sInfo1.equals("success_noo"))
									{
				                		showDialog("Data telah disimpan dan terkirim");
									  
									}else
									{
										showDialog("Unggah file gagal");    							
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
				 * Yes marks the shared exit flag and closes without saving to the database; No
				 * only dismisses the dialog.
				 */
				public void showDialogKeluar(){
					  AlertDialog.Builder alert = new AlertDialog.Builder(this);
					  alert.setIcon(R.drawable.customers);
					  alert.setTitle(Translate.translateObject.getConfirmation());
					  alert.setMessage(Translate.translateObject.getExit_without_save());

					  alert.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int whichButton) {
					  	        GblVariabel.gStsExit = true;        	
					          	 finish();
					   }
					  });

					  alert.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int which) {
				  
					   }
					  });

					  alert.show();
					 }
				
				/**
				 * Creates the customer when no stored record has strCustNo, otherwise updates it
				 * from custDat. On create, DUMMYNO and the route number take the customer number
				 * minus its first character; for example, "X123" gives DUMMYNO 123 and NORUTE
				 * '123'.
				 */
				private void sSavetoDB()
				{
					Obj_ECUSTMST cst = new Obj_ECUSTMST();
					cst.getData(GblVariabel.strCustNo);
					if(cst.getCustno()== null || cst.getCustno().equals(""))
					{
						cst.createCustomer(GblVariabel.custDat);
						Obj_EPARAM edb = new Obj_EPARAM();
						edb.updateParam("update fparam set DUMMYNO =" +
			    				GblVariabel.custDat.getCustno().substring(1));
						
						String S = "Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES('" +
			    				GblVariabel.custDat.getCustno().substring(1) + "','" + GblVariabel.custDat.getCustno().toString() +
			    				"','R',0,1,'" + GblVariabel.strSalesmanType  + "')";
						
								edb.updateParam(S);
						
					}else
					{
						cst.updateCustomer(GblVariabel.custDat);
					}
				}
					    
				/**
				 * An empty message is replaced with the failure text.
				 */
				private void showDialog(String sIsi) {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setIcon(R.drawable.info);
					alert.setTitle("Information");
					   
					if(sIsi.trim().equals(""))
					{
						sIsi = "Upload file failed";		
					}

					alert.setMessage(sIsi);

					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// On success the shared exit flag is set and the screen closes. On any
							// other result, the stored customer record for strCustNo is deleted
							// through DeleteData.
							if(sInfo1.equals("success_noo"))
    						{
								GblVariabel.gStsExit = true;        	
					          	 finish();

							  
							}else
							{					    				
								Obj_ECUSTMST cst = new Obj_ECUSTMST();
								cst.DeleteData(GblVariabel.strCustNo);
							}
						}
					});

					alert.show();
		}	
				
				/**
				 * Yes starts the scanner in QR mode with sCekCamera set to false, so
				 * onActivityResult reads SCAN_RESULT. No goes straight to the camera.
				 */
				public void showDialogBarcode1(){
					  AlertDialog.Builder alert = new AlertDialog.Builder(this);
					  alert.setIcon(R.drawable.customers);
					  alert.setTitle(Translate.translateObject.getConfirmation());
					  alert.setMessage("Get Barcode ?");

					  alert.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int whichButton) {

						   sCekCamera = false;
							Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
				            startActivityForResult(intent, 0);
					   }
					  });

					  alert.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int which) {

						   sCekCamera = true;
							Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							       
				            startActivityForResult(it, 0); 
					   }
					  });

					  alert.show();
					 }
				
				/**
				 * Shows the scanned value. The only button opens the camera, so a photo always
				 * follows a successful scan.
				 */
				public void showDialogBarcode1(String a){
					  AlertDialog.Builder alert = new AlertDialog.Builder(this);
					  alert.setIcon(R.drawable.customers);
					  alert.setTitle(Translate.translateObject.getConfirmation());
					  alert.setMessage("Barcode : " + a);

					  alert.setPositiveButton("Take photo", new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int whichButton) {

						   sCekCamera = true;
							Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							       
				            startActivityForResult(it, 0); 
					   }
					  });

				

					  alert.show();
					 }
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent intent) {
					// The outer check admits only request code 0; the inner branches then split on
					// the result code and sCekCamera.
					if (requestCode == 0) {
				        if (requestCode == 0 && resultCode == RESULT_OK && 
				        		sCekCamera) {
				        	// kalau dari tombol take foto yang ini
				            Bitmap photo = (Bitmap) intent.getExtras().get("data");

				            ContentValues values = new ContentValues();
				            values.put(Images.Media.TITLE, "title");
				            values.put(Images.Media.BUCKET_ID, "test");
				            values.put(Images.Media.DESCRIPTION, "test Image taken");
				            values.put(Images.Media.MIME_TYPE, "image/jpeg");
				            values.put(Images.ImageColumns.LATITUDE, GblVariabel.gLat);
				            values.put(Images.ImageColumns.LONGITUDE, GblVariabel.gLng);
								
				            // The thumbnail is written as JPEG at quality 70 to _path through the
				            // content resolver, replacing any earlier photo with the same name.
				            Uri uri = Uri.fromFile(new File(_path));
				            OutputStream outStream;
				            try {
				                outStream = getContentResolver().openOutputStream(uri);
				                photo.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
				                outStream.close();
				                photo.recycle();
				                int latSign = 0;
				        		int lgnSign = 0;
				        		
				        		 if(GblVariabel.gLatLocation < 0.0) {
				        			 
				        		    		latSign = -1;
				        		    	}
				        		    	else if(GblVariabel.gLatLocation == 0.0) {
				        		    		latSign = 0;   
				        		    	} else {
				        		    		latSign = 1;
				        		    	}
				        		    	
				        		    	if(GblVariabel.gLngLoaction < 0.0) {
				        		    		lgnSign = -1;
				        		    		
				        		    	}
				        		    	else if(GblVariabel.gLngLoaction == 0.0) {
				        		    		lgnSign = 0;    
				        		    	} else {
				        		    		lgnSign = 1;
				        		    		
				        		    	}
				                
				                // FOTO_P is recorded only after the file has been written and
				                // closed; a write failure shows the toast and leaves FOTO_P
				                // unchanged.
				                GblVariabel.custDat.setFOTO_P(sFotoName);      	
					            
				                showDialogPhoto(this);
				            } catch (FileNotFoundException e) {
				                Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
				            } catch (IOException e) {
				                Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
				            }

				        }else if (resultCode == RESULT_CANCELED) {     
				        	
				            // Any cancel shows this toast. If the scanner was cancelled, the
				            // camera is opened next, so the flow still reaches a photo.
				            Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
				            toast.setGravity(Gravity.TOP, 25, 400);
				            toast.show();
				            if(!sCekCamera)
				            {
				            	sCekCamera = true;
								Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								       
					            startActivityForResult(it, 0); 	
					            
				            }
				            
				        }else if (requestCode == 0 && resultCode == RESULT_OK && 
				        		!sCekCamera) {
				        	// Reached for a successful scan. The trimmed code is stored in Data01
				        	// and shown in a dialog that leads to the camera.
				        	String contents = intent.getStringExtra("SCAN_RESULT");
				        	// kalau dari tombol barcode disini
				          	  if (contents.toString() != null) {
				        		
				        		  GblVariabel.custDat.setData01(contents.toString().trim());
							        showDialogBarcode1(contents.toString().trim());
							    }
				        	
				        	
				        }
					}
				    }
				
				public void showDialogPhoto(final Context ctx){
					  AlertDialog.Builder alert = new AlertDialog.Builder(this);
					  alert.setIcon(R.drawable.customers);
					  alert.setTitle(Translate.translateObject.getConfirmation());
					  alert.setMessage(Translate.translateObject.getAre_picture_good());

					  alert.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int whichButton) {
   
					          // Yes hands off to GblFunction.checkConn with this activity as the
					          // context. No retakes the photo, overwriting the same file.
					          GblFunction.checkConn(ctx);

					   }
					  });

					  alert.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int which) {

						   sCekCamera = true;
							Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							       
				            startActivityForResult(it, 0); 
					   }
					  });

					  alert.show();
	 			 }
				
				@Override
				protected void onResume() {
					super.onResume();
					// The shared exit flag can be set by the save, exit and upload paths; whenever
					// this screen resumes with it set, it closes at once.
					if(GblVariabel.gStsExit)
						finish();
				}
				
				@Override
				public boolean onKeyDown(int keyCode, KeyEvent event) {
					// The camera, call and back keys are consumed, so leaving goes through the
					// screen's own buttons, which save fields first. Home also returns true; every
					// other key returns false without calling super.
					if (keyCode == KeyEvent.KEYCODE_CAMERA)
				    {
				        // tombol kamera dinonaktifkan
				        return true;
				    }
				    
				    if (keyCode == KeyEvent.KEYCODE_CALL) {
				        return true;
				    }
				    
				    if (keyCode == KeyEvent.KEYCODE_BACK) {
				        return true;
				    }
				    
				    return keyCode == KeyEvent.KEYCODE_HOME;
				}
}
