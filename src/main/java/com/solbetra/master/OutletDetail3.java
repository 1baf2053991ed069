/*
 * Handles one step of a multi-screen outlet form: up to three wholesaler names and addresses, held
 * in the shared record GblVariabel.custDat. onCreate fills six fields from custDat and, when
 * editing, fills any blank fields from the stored customer. The fields stay editable only when the
 * outlet's EPM flag is "N". Back and Next copy the text back into custDat, and Next opens
 * OutletDetail4 with the same extras. The class also runs a barcode-then-photo flow that writes a
 * JPEG to _path. An upload routine posts that photo with sales data and reports the result through
 * sInfo1 and a dialog. Setting GblVariabel.gStsExit makes this screen finish on its next resume.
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
import android.widget.EditText;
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

public class OutletDetail3 extends Activity {

	/**
	 * The field names, not the view ids they are bound to, match the data: sFillForm and sSetData
	 * pair txtGrosiN with GROSIRn and txtAlamatN with ALAMAT_GROSIRn.
	 */
	EditText txtGrosi1,txtAlamat1,txtGrosi2,txtAlamat2,txtGrosi3,txtAlamat3;
	EditTextHelper editTextHelper;
	String strOutletId = "",strAction = "";
	ArrayList<View> lstView;
	Obj_ECUSTMST objOutlet;
	/**
	 * sInfo1 carries the first token of the upload reply. Both the upload-result dialog and its OK
	 * handler branch on whether it equals "success_noo".
	 */
	protected String  sInfo1,sPesan,sIMEI;
	String  sFotoName;
	private final Handler mHandler = new Handler();
    protected String _path;
    /**
     * True while the next result for request code 0 is expected from the camera, false while it is
     * expected from the barcode scanner; both launches use request code 0, so this flag is what
     * tells them apart.
     */
    boolean sCekCamera;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outlet_detail_outlet6);
		
		editTextHelper = new EditTextHelper();
		
		txtGrosi1 = (EditText) findViewById(R.id.txtOutletRPP);
		txtAlamat1 = (EditText) findViewById(R.id.txtOutletLastDateSales);
		txtGrosi2 = (EditText) findViewById(R.id.txtOutletLastSales);
		txtAlamat2 = (EditText) findViewById(R.id.txtOutletLocation);
		txtGrosi3 = (EditText) findViewById(R.id.txtOutletDistrict);
		txtAlamat3 = (EditText) findViewById(R.id.txtOutletBeat);
		
		objOutlet = new Obj_ECUSTMST();
		
		// The starting intent must carry both extras; strAction is later compared with equals, so
		// a missing "Action" would fail there.
		Bundle bn = getIntent().getExtras();
		
		strOutletId = bn.getString("strCustId");
		strAction   = bn.getString("Action");
		
		sFillForm();
		
		// The photo name joins distributor, salesman, customer and the transaction date with its
		// dashes removed, e.g. D1, S2, C3 and date "aa-bb" give "D1-S2-C3-aabb.jpg".
		sFotoName = GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + "-"+
					GblVariabel.strTgltrans.replace("-", "") + ".jpg";

		_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName;

		sCekCamera = true;
		
		sInfo1 = "";
		sPesan = "";
		sIMEI  = GblFunction.getIMEI(getBaseContext());
		
		// A null flag, or any value other than exactly "N", disables all six fields.
		if(GblVariabel.custDat.getOUTLET_EPM() == null || !GblVariabel.custDat.getOUTLET_EPM().equals("N"))
		{
			txtGrosi1.setEnabled(false);
			txtAlamat1.setEnabled(false);
			txtGrosi2.setEnabled(false);
			txtAlamat2.setEnabled(false);
			txtGrosi3.setEnabled(false);
			txtAlamat3.setEnabled(false);
		}
	}
	
	/**
	 * Copies the typed values into custDat before closing, without the sCekValid check that Next
	 * applies.
	 */
	public void BtnBack(View v)
	{
		sSetData();
		finish();
	}
	
	/**
	 * sCekValid returns true, so Next always saves and moves on; the same customer id and action
	 * are passed on so the next step works on the same outlet.
	 */
	public void BtnNext(View v)
	{
		if(sCekValid())
		{
			sSetData();
			Intent o = new Intent();
			o.setClass(getBaseContext(), OutletDetail4.class);
			o.putExtra("strCustId", strOutletId);
			o.putExtra("Action", strAction);
			startActivity(o);	
		}
	}

	public void BtnExit(View v)
	{
		showDialogKeluar();
	}
	
	/**
	 * Yes sets the global exit flag and closes without copying the fields into custDat; No only
	 * dismisses the dialog.
	 */
	public  void showDialogKeluar(){
		AlertDialog.Builder builder= new AlertDialog.Builder(this);
	       builder.setIcon(R.drawable.customers);
	       builder.setTitle(Translate.translateObject.getConfirmation());
	       builder.setMessage(Translate.translateObject.getExit_without_save());
	       
	       builder.setPositiveButton(Translate.translateObject.getYes(), new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				GblVariabel.gStsExit = true;
				finish();
			}
			});
	       builder.setNegativeButton(Translate.translateObject.getNo(), new android.content.DialogInterface.OnClickListener() {
	    	        public void onClick( DialogInterface dialog,int which) {
	    	}
	    	});
		builder.show();
	}
		
	/**
	 * Values already in custDat are shown first; in Edit mode the stored record fills only fields
	 * still empty and only non-null values, so custDat GROSIR1 "A" over stored "B" shows "A",
	 * while an empty one shows "B".
	 */
	private void sFillForm()
	{
		txtGrosi1.setText(GblVariabel.custDat.getGROSIR1());
		txtAlamat1.setText(GblVariabel.custDat.getALAMAT_GROSIR1());
		txtGrosi2.setText(GblVariabel.custDat.getGROSIR2());
		txtAlamat2.setText(GblVariabel.custDat.getALAMAT_GROSIR2());
		txtGrosi3.setText(GblVariabel.custDat.getGROSIR3());
		txtAlamat3.setText(GblVariabel.custDat.getALAMAT_GROSIR3());
		
		if(strAction.equals("Edit"))
		{
			objOutlet = new Obj_ECUSTMST();

			objOutlet.getData(strOutletId);
			
			// A null customer number means no stored record was found, so nothing is filled from
			// the database.
			if(objOutlet.getCustno() != null)
			{
				if(txtGrosi1.getText().toString().equals(""))
				{
					if(objOutlet.getGROSIR1() != null)
						txtGrosi1.setText(objOutlet.getGROSIR1());
				}
				
				if(txtAlamat1.getText().toString().equals(""))
				{
					if(objOutlet.getALAMAT_GROSIR1() != null)
						txtAlamat1.setText(objOutlet.getALAMAT_GROSIR1());
				}
				
				if(txtGrosi2.getText().toString().equals(""))
				{
					if(objOutlet.getGROSIR2() != null)
						txtGrosi2.setText(objOutlet.getGROSIR2());
				}
				
				if(txtAlamat2.getText().toString().equals(""))
				{
					if(objOutlet.getALAMAT_GROSIR2() != null)
						txtAlamat2.setText(objOutlet.getALAMAT_GROSIR2());
				}
				
				if(txtGrosi3.getText().toString().equals(""))
				{
					if(objOutlet.getGROSIR3() != null)
						txtGrosi3.setText(objOutlet.getGROSIR3());
				}
				
				if(txtAlamat3.getText().toString().equals(""))
				{
					if(objOutlet.getALAMAT_GROSIR3() != null)
						txtAlamat3.setText(objOutlet.getALAMAT_GROSIR3());
				}
			}
		}
	}
	
	/**
	 * Each field is passed through removeSymbols and trimmed before being written, so custDat
	 * holds the cleaned text, not the raw input.
	 */
	private void sSetData()
	{
		GblVariabel.custDat.setGROSIR1(editTextHelper.removeSymbols(txtGrosi1).trim());
		GblVariabel.custDat.setALAMAT_GROSIR1(editTextHelper.removeSymbols(txtAlamat1).trim());
		GblVariabel.custDat.setGROSIR2(editTextHelper.removeSymbols(txtGrosi2).trim());
		GblVariabel.custDat.setALAMAT_GROSIR2(editTextHelper.removeSymbols(txtAlamat2).trim());
		GblVariabel.custDat.setGROSIR3(editTextHelper.removeSymbols(txtGrosi3).trim());
		GblVariabel.custDat.setALAMAT_GROSIR3(editTextHelper.removeSymbols(txtAlamat3).trim());
	}
	
	/**
	 * Looks the customer up by GblVariabel.strCustNo and updates it when found; otherwise it
	 * creates it from custDat and records the number in the parameter and route tables.
	 */
	private void sSavetoDB()
	{
		Obj_ECUSTMST o = new Obj_ECUSTMST();
		o.getData(GblVariabel.strCustNo);
		
		if(o.getCustno() == null || o.getCustno().equals(""))
		{
			o.createCustomer(GblVariabel.custDat);
			
			Obj_EPARAM objPar = new Obj_EPARAM();
			
			// The dummy counter takes the customer number without its first character, e.g.
			// "X0123" gives DUMMYNO 0123; substring(1) needs a non-empty number.
			objPar.updateParam("update fparam set DUMMYNO =" + GblVariabel.custDat.getCustno().substring(1));
			
			// The new route row uses the shortened number as NORUTE and the full number as CUSTNO,
			// with flag 'R', amount 0, one visit and the salesman type.
			String sRute = "Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES('"
					+ GblVariabel.custDat.getCustno().substring(1) + "'," +
					"'" + GblVariabel.custDat.getCustno().toString() + "'," + 
					"'R',0,1,'" + GblVariabel.strSalesmanType + "')";
			
			objPar.updateParam(sRute);
		}
		else
		{
			o.updateCustomer(GblVariabel.custDat);
		}
		
	}
	
	/**
	 * Decodes the saved photo from _path and recompresses it as JPEG at quality 80 for the upload
	 * body; any exception inside is caught and the method returns normally, so callers read the
	 * outcome only from sInfo1.
	 */
	public void executeMultipartPost() throws Exception {
	       Bitmap upload = BitmapFactory.decodeFile(_path);
	        try {
	        	
	        	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        	upload.compress(Bitmap.CompressFormat.JPEG, 80, bos); 
	        	byte[] data = bos.toByteArray();
	        	
	            HttpClient httpClient = new DefaultHttpClient();
	            HttpPost postRequest = new HttpPost();
	            
	            // A non-empty GblVariabel.gWebAdd, trimmed, is used as the base for "/sfaNOO.php";
	            // when it is null or empty, a fixed default endpoint is used.
	            if(GblVariabel.gWebAdd != null)
		        {
		      	  if(!GblVariabel.gWebAdd.equals(""))
		      	     postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaNOO.php" );
		      	  else
		      	     postRequest = new HttpPost("http://sfa.example/sfaNOO.php");
		        }
		        else
		        {
			      postRequest = new HttpPost("http://sfa.example/sfaNOO.php");
		        }
	            
	            ByteArrayBody bab = new ByteArrayBody(data, sFotoName);
	            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
	            
	            // txtNOO and gPostJson are reset before UploadDB.SyncNOO runs for the current
	            // customer, and the txtNoo part is read after that call, so it sends txtNOO as
	            // SyncNOO leaves it.
	            GblVariabel.txtNOO = "";
	            GblVariabel.gPostJson = new JSONArray();
	            
	            UploadDB.SyncNOO(GblVariabel.strCustNo); 
	            
	            reqEntity.addPart("uploaded", bab);
	            reqEntity.addPart("photoCaption", new StringBody(sFotoName));
	            reqEntity.addPart("CID",new StringBody("YOUR_CLIENT_ID"));
	            reqEntity.addPart("IMEI",new StringBody(sIMEI));
	            reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
	            reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
	            reqEntity.addPart("txtLa", new StringBody(GblVariabel.gLat));
	            reqEntity.addPart("txtLg", new StringBody(GblVariabel.gLng));  
	            reqEntity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));  
	            reqEntity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));  
	            
	            postRequest.setEntity(reqEntity);
	            
                HttpResponse response = httpClient.execute(postRequest);
                                  
	            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
	            String sResponse;
	            String[] lsResponse2;
	            // sInfo1 is cleared only here, so a failure before the reply is read leaves its
	            // earlier value in place.
	            sInfo1 = "";
	            
	            try {
	            // Each reply line has '|' turned into '#' before splitting, and its first token
	            // overwrites sInfo1, so the last line decides; e.g. "success_noo|12" yields
	            // "success_noo".
	            while ((sResponse = reader.readLine()) != null) { 
	            	  sResponse = sResponse.replace("|", "#");
	    	          lsResponse2 = sResponse.toString().trim().split("#");
	    	          
	    	          sInfo1 =  lsResponse2[0].trim();
	    	          
	    	          if(lsResponse2[0].trim().equals("success_noo"))
	    	          {
	    	        	  new Obj_EORDER_H();
	    	          }
	            }
	            } finally {
	            	reader.close();
	            	httpClient.getConnectionManager().shutdown();
	            }
	        } 
	        catch (Exception e) {
	        }
	}
	    
	/**
	 * Runs job on a new worker thread while a progress dialog shows; the dialog is created, and
	 * the result message shown, through mHandler's posts, so those UI steps run on the handler's
	 * thread.
	 */
	private void doJobNOO(final Runnable job, int sInfo) {
		 mHandler.post(new Runnable() {
			 
	             public void run() {
	                 // Show dialog
	                 final ProgressDialog dialog = ProgressDialog.show(OutletDetail3.this,"Mohon Tunggu","Kirim Data...");
	                 Thread t = new Thread(new Runnable() {
	                     @Override
	                     public void run() {
	                         try {
	                        	 job.run();
	                         } finally {
	                             // The dismiss is in finally, so the progress dialog closes even
	                             // if the job throws; the result dialog then branches on sInfo1.
	                             dialog.dismiss();
	                             mHandler.post(new Runnable() {
	                                 public void run() {
	                                	 if (sInfo1.equals("success_noo"))
	                                	 {
	                                		 showDialog("Data telah disimpan dan terkirim");		                                		
	                                	 } 
	                                	 else{
	                                		 showDialog("Unggah file gagal");	                           	}
	                                 }
	                             });
	                         }
	                     }
	                 });
	                 // Always call start() last.
	                 t.start();
	             }
	         });
	}
	    
	/**
	 * An empty or blank message is replaced with a default failure text. On OK, success sets the
	 * exit flag and closes; any other result deletes the customer row for GblVariabel.strCustNo.
	 */
	private void showDialog(String message) {
		AlertDialog.Builder builder= new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		
		if(message.trim().equals(""))
			 message = "Upload file failed";
		
		builder.setMessage(message);
		builder.setPositiveButton("OK",new DialogInterface.OnClickListener()
		{
			@Override
		    public void onClick(DialogInterface dialog, int which) {
				if(sInfo1.equals("success_noo"))
				{
					GblVariabel.gStsExit = true;
					finish();
				}
				else
				{
					Obj_ECUSTMST objCust = new Obj_ECUSTMST(); 
                	objCust.DeleteData(GblVariabel.strCustNo);
				}
				}});
		builder.show();
	}
    
	
/**
 * Yes starts the QR scan with sCekCamera false; No starts the camera with sCekCamera true. Both
 * use request code 0, so onActivityResult can tell them apart only by the flag.
 */
public void showDialogBarcode1()
{
	AlertDialog.Builder builder= new AlertDialog.Builder(this);
    builder.setIcon(R.drawable.customers);
    builder.setTitle(Translate.translateObject.getConfirmation());
    builder.setMessage("Get Barcode ?");
    
    builder.setPositiveButton(Translate.translateObject.getYes(), new android.content.DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog,int which) {
        	sCekCamera = false;
        	
        	Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        	intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        	startActivityForResult(intent, 0);
        }
        });
    builder.setNegativeButton(Translate.translateObject.getNo(), new android.content.DialogInterface.OnClickListener() {
           public void onClick( DialogInterface dialog,int which) {
        	   sCekCamera = true;
           	   Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    	   startActivityForResult(i, 0); //requestCode = 0
    	}
    	});
	builder.show();
}

/**
 * Shows the scanned value; its only button starts the camera, so a scan is always followed by a
 * photo request.
 */
public void showDialogBarcode1(String sKet){
	AlertDialog.Builder builder= new AlertDialog.Builder(this);
    builder.setIcon(R.drawable.customers);
    builder.setTitle(Translate.translateObject.getConfirmation());
	builder.setMessage("Barcode : " + sKet);
	
	builder.setPositiveButton("Take photo",new android.content.DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog,int which) {
       	   sCekCamera = true;
           Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    	   startActivityForResult(i, 0); //requestCode = 0
       }    
	});
	
	builder.show();
}
	

public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	// The branch order matters: a camera success is handled first, then any cancel, and a scan
	// success is reached only when the result is OK and sCekCamera is false.
	if (requestCode == 0) {

		//cek input dari kamera atau barcode
		if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera ==true) {

			// The camera returns its bitmap in the "data" extra; it is written as JPEG at quality
			// 70 to _path, replacing any earlier photo of the same name.
			Bitmap photo = (Bitmap) intent.getExtras().get("data"); 

			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, "title");
			values.put(MediaStore.Images.Media.BUCKET_ID, "test");
			values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
	

			values.put(MediaStore.Images.Media.LATITUDE, GblVariabel.gLat);
			values.put(MediaStore.Images.Media.LONGITUDE, GblVariabel.gLng);

			Uri uri = Uri.fromFile(new File(_path));

			try {
				OutputStream outStream = getContentResolver().openOutputStream(uri);
				photo.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
				outStream.close();

				photo.recycle();
				
				int signGL = 0,signLongLoc = 0;
				
				if(GblVariabel.gLatLocation < 0)
				{
					signGL=(int)-1;	
				}
				else
				{
					signGL = GblVariabel.gLatLocation ==0?(int) 0:(int) 1;
				}
				
				if(GblVariabel.gLngLoaction < 0)
				{
					signLongLoc=(int)-1;	
				}
				else
				{
					signLongLoc = GblVariabel.gLngLoaction ==0?(int) 0:(int) 1;
				}

				// After a good save the user is asked to accept the photo; a write failure only
				// shows a toast.
				showDialogPhoto(this);
			} catch (IOException e) {
				Toast.makeText(this, "Failed to save photo", Toast.LENGTH_LONG).show();
			}

		} else if (resultCode == RESULT_CANCELED) {

			Toast toast = Toast.makeText(this,"Scan was Cancelled!",Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP, 25, 400);
			toast.show();

			// A cancelled scan goes straight to the camera so a photo is still taken; a cancelled
			// photo shows only the toast.
			if(sCekCamera ==false){
				sCekCamera = true;
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(i, 0); //requestCode = 0 			
			}

		} else if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera == false) {
			String contents = intent.getStringExtra("SCAN_RESULT");
			if (contents.toString() != null){
				// The trimmed scan result is kept in custDat's Data01 before the confirmation
				// dialog is shown.
				GblVariabel.custDat.setData01(contents.toString().trim());
				showDialogBarcode1(contents.toString().trim());
			}
		}
	}
}
	
/**
 * Yes sets the global exit flag and closes; No relaunches the camera, and the new photo overwrites
 * the same _path file.
 */
public void showDialogPhoto(Context ctx)
{
	AlertDialog.Builder builder= new AlertDialog.Builder(this);
    builder.setIcon(R.drawable.customers);
    builder.setTitle(Translate.translateObject.getConfirmation());
    builder.setMessage(Translate.translateObject.getAre_picture_good());
    
    builder.setPositiveButton(Translate.translateObject.getYes(),new android.content.DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog,int which) {
        	  GblVariabel.gStsExit = true;
           	  finish();
          }
          });
    builder.setNegativeButton(Translate.translateObject.getNo(), new android.content.DialogInterface.OnClickListener() {
           public void onClick( DialogInterface dialog,int which) {
	    	 sCekCamera = true;
	      	 Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    	 startActivityForResult(i, 0); //requestCode = 0
    	}
    	});
	builder.show();	
}

@Override
protected void onResume()
{
	super.onResume();
	
	// Any screen step that set gStsExit, such as confirming exit, accepting the photo or a
	// successful upload, closes this screen when it comes back to the front.
	if(GblVariabel.gStsExit)
	{
		finish();
	}
}

private boolean sCekValid()
{
	return true;
}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			// Do nothing
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_CALL) {
			// Do nothing
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Do nothing
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			// Do nothing
			return true;
		}

		return false;
	}
	
}
