/*
 * Edits the owner or manager details of one customer, which are kept in the shared
 * GblVariabel.custDat object, and collects a survey photo or a scanned barcode for it. onCreate
 * fills the form from custDat. In Edit mode it also fills any field still empty from the stored
 * customer record. Each button first copies the form back into custDat through sSetData, then
 * validates, then moves to OutletDetail3, finishes, or starts the camera. Camera and
 * barcode-scanner results both come back under request code 0, and the sCekCamera flag tells them
 * apart. The saved photo's path, the upload status in sInfo1 and the exit flag
 * GblVariabel.gStsExit tie the save, upload and dialog steps together.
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
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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

public class OutletDetail5 extends Activity{
	/**
	 * Spinner entries for gender. Only the first letter of the chosen entry is stored as the code,
	 * so "Woman" is saved as "W" and "Men" as "M".
	 */
	String[] lstKeys = {"Men", "Woman"};
	private EditText txtNamaPemilik,txtKota,txtTgl,txtKTP,txtHP1,txtHP2,txtTelp1,txtTelp2,txtFax,txtEmail,txtAgama,txtTelp1a,txtTelp2a;
	private Spinner spnKelamin;
	/**
	 * Id passed to showDialog by BtnDate and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * BtnDate always sets this to 0, and both branches of the date listener write to txtTgl.
	 */
	byte sStsDate = 0;
	String strDate="",strOn;
	private String strOutletId="",strAction="";
	/**
	 * Full file path of the survey photo. Whether this file exists decides, in BtnNext and sSave,
	 * whether a photo still has to be taken.
	 */
	protected String _path;
	/**
	 * Both the camera and the barcode scanner use request code 0, so this flag is set just before
	 * each launch and tells onActivityResult which one answered: true for the camera, false for
	 * the scanner.
	 */
	boolean sCekCamera;
	String sFotoName;
	/**
	 * sInfo1 holds the first field of the last line the upload server returned; doJobNOO and
	 * showDialog compare it with "success_noo".
	 */
	protected String sInfo1,sPesan,sIMEI;
	/**
	 * Created with the activity during field initialisation, so runnables posted here run on the
	 * UI thread; doJobNOO depends on this to touch dialogs from its worker thread.
	 */
	private final Handler mHandler = new Handler();
	EditTextHelper editTextHelper;
	ArrayList<View> lstView;  
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {
	            public void onDateSet(DatePicker view, int year, 
	                                  int monthOfYear, int dayOfMonth) {
	            	// Builds a yyyy-MM-dd string with two-digit month and day. The picker's month
	            	// is zero-based, so month index 2 with day 5 becomes "03" and "05".
	            	String sDay = String.valueOf(dayOfMonth);
	            	if (sDay.length()<2){sDay="0" + sDay;}
	            	String sMonth = String.valueOf(monthOfYear+1);
	            	if (sMonth.length()<2){sMonth="0" + sMonth;}
	            	strDate=String.valueOf(year) + "-" + sMonth + "-" + sDay;
	            	if (sStsDate==0){
	            	txtTgl.setText(strDate);
	            	} else{
		            txtTgl.setText(strDate);
	            	}
	            }
	};
	/**
	 * The order matters. InitControl must bind the views before the adapter and sFillForm use
	 * them. sFillForm reads only GblVariabel, so it can run before the intent extras are read. The
	 * extras bundle is dereferenced directly, so the starting intent must carry "strCustId" and
	 * "Action".
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outlet_detail_outlet4);
		strOn = "";
		InitControl();
		editTextHelper = new EditTextHelper();
    	
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lstKeys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnKelamin.setAdapter(adapter);
		txtNamaPemilik.requestFocus();
		sFillForm();
		Bundle bun = getIntent().getExtras();
        strOutletId = bun.getString("strCustId");
        strAction = bun.getString("Action");
        // The photo name joins the distributor, salesman and customer numbers and the transaction
        // date with its dashes removed. For example, parts "A", "B", "C" and date "1-2" give
        // "A-B-C-12_SM.jpg". These globals must be set before this screen starts.
        sFotoName =  GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_SM"+".jpg";
		_path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/" + sFotoName;
		
		sCekCamera=true;
        sInfo1="";sPesan="";
        sIMEI = GblFunction.getIMEI(getBaseContext());
	}

	/**
	 * The only place that maps layout ids to fields; the ids do not follow the field names
	 * (txtKota is bound to txtOutletAddress1), so change both together.
	 */
	private void InitControl() {
		txtNamaPemilik=(EditText)findViewById(R.id.txtOutletName);
		txtKota=(EditText)findViewById(R.id.txtOutletAddress1);
		txtTgl=(EditText)findViewById(R.id.txtOutletAddress2);
		txtAgama=(EditText)findViewById(R.id.EditText17);
		txtKTP=(EditText)findViewById(R.id.EditText02);
		txtHP1=(EditText)findViewById(R.id.EditText03);
		txtHP2=(EditText)findViewById(R.id.EditText04);
		txtTelp1a=(EditText)findViewById(R.id.txtQty3);
		txtTelp1=(EditText)findViewById(R.id.EditText05);
		txtTelp2a=(EditText)findViewById(R.id.EditText06);
		txtTelp2=(EditText)findViewById(R.id.EditText07);
		txtFax=(EditText)findViewById(R.id.EditText08);
		txtEmail=(EditText)findViewById(R.id.EditText09);

		spnKelamin=(Spinner)findViewById(R.id.spinner1);
		
	}

	/**
	 * Fills the form from the in-progress custDat values first, so edits made earlier in this flow
	 * are shown.
	 */
	private void sFillForm() {
		txtNamaPemilik.setText(GblVariabel.custDat.getSM_NAME());
		txtKota.setText(GblVariabel.custDat.getSM_CITY());
		txtTgl.setText(GblVariabel.custDat.getSM_TTL());
		txtKTP.setText(GblVariabel.custDat.getSM_KTP());
		txtHP1.setText(GblVariabel.custDat.getSM_HP1());
		txtHP2.setText(GblVariabel.custDat.getSM_HP2());
		try{
			// Phone values are stored as "area-number", so "021-5551234" is split into "021" and
			// "5551234". A null value or one without a dash throws, and the catch clears both
			// fields.
			String[] emily = GblVariabel.custDat.getSM_TELP1().split("-");
			txtTelp1a.setText(emily[0]);
			txtTelp1.setText(emily[1]);
		}catch(Exception ex){
			txtTelp1a.setText("");
			txtTelp1.setText("");
		}
		try{
			String[] emily = GblVariabel.custDat.getSM_TELP2().split("-");
			txtTelp2a.setText(emily[0]);
			txtTelp2.setText(emily[1]);
		}catch(Exception ex){
			txtTelp2a.setText("");
			txtTelp2.setText("");
		}
		txtFax.setText(GblVariabel.custDat.getSM_FAX());
		txtEmail.setText(GblVariabel.custDat.getSM_EMAIL());
		txtAgama.setText(GblVariabel.custDat.getSM_AGAMA());
        // In Edit mode, loads the stored record and fills only the fields that are still empty, so
        // values already in custDat take precedence over the database.
        if (GblVariabel.gAction.equals("Edit")){
        	Obj_ECUSTMST cPelanggan = new Obj_ECUSTMST();
	        cPelanggan.getData(GblVariabel.strCustNo);
	        if (txtNamaPemilik.getText().toString().equals("") && cPelanggan.getContact()!=null){txtNamaPemilik.setText(cPelanggan.getContact());}
	        if (txtKota.getText().toString().equals("") && cPelanggan.getCity()!=null){txtKota.setText(cPelanggan.getCity());}
	        if (txtTgl.getText().toString().equals("") && cPelanggan.getTTL()!=null){txtTgl.setText(cPelanggan.getTTL());}
	        if (txtKTP.getText().toString().equals("") && cPelanggan.getKTP()!=null){txtKTP.setText(cPelanggan.getKTP());}
	        if (txtHP1.getText().toString().equals("") && cPelanggan.getHP1()!=null){txtHP1.setText(cPelanggan.getHP1());}
	        if (txtHP2.getText().toString().equals("") && cPelanggan.getHP2()!=null){txtHP2.setText(cPelanggan.getHP2());}
	        if (txtFax.getText().toString().equals("")&& cPelanggan.getFAX()!=null){txtFax.setText(cPelanggan.getFAX());}
	        if (txtEmail.getText().toString().equals("")&& cPelanggan.getEMAIL()!=null){txtEmail.setText(cPelanggan.getEMAIL());}
	        if (txtAgama.getText().toString().equals("")&& cPelanggan.getAGAMA()!=null){txtAgama.setText(cPelanggan.getAGAMA());}
	        if (txtTelp1a.getText().toString().equals("")){
				try{
					String[] emily = cPelanggan.getSM_TELP1().split("-");
					txtTelp1a.setText(emily[0]);
					txtTelp1.setText(emily[1]);
				}catch(Exception ex){
					txtTelp1a.setText("");
					txtTelp1.setText("");
				}
	        }
	        if (txtTelp2a.getText().toString().equals("")){
	        try{
				String[] emily = cPelanggan.getSM_TELP2().split("-");
				txtTelp2a.setText(emily[0]);
				txtTelp2.setText(emily[1]);
			}catch(Exception ex){
				txtTelp2a.setText("");
				txtTelp2.setText("");
			}
	        }
	        // Picks the spinner entry whose first letter equals the stored gender code. If nothing
	        // matches, the spinner keeps its default position 0.
	        ArrayList list = new ArrayList();
	        list.add("Men");list.add("Woman");
	        
	        int position = 0;boolean ada=false;
	        for (int i=0;i<list.size();i++){
	         	String no = list.get(i).toString().substring(0, 1);
	        	if (cPelanggan.getJenisKelamin().equals(no)){
	             position=i;ada=true;
	         	}
	        }
	        if (ada){
	         spnKelamin.setSelection(position);
	         }
        }
	}
	/**
	 * Copies every field back into custDat. Most fields go through removeSymbols first. The two
	 * phone pairs are joined with "-", which mirrors the split in sFillForm.
	 */
	private void sSetData() {
		GblVariabel.custDat.setSM_NAME(editTextHelper.removeSymbols(txtNamaPemilik));
		GblVariabel.custDat.setSM_CITY(editTextHelper.removeSymbols(txtKota));
		GblVariabel.custDat.setSM_TTL(editTextHelper.removeSymbols(txtTgl));
		GblVariabel.custDat.setSM_KTP(editTextHelper.removeSymbols(txtKTP));
		GblVariabel.custDat.setSM_HP1(editTextHelper.removeSymbols(txtHP1));
		GblVariabel.custDat.setSM_HP2(editTextHelper.removeSymbols(txtHP2));
		GblVariabel.custDat.setSM_TELP1(txtTelp1a.getText().toString()+"-"+txtTelp1.getText().toString());
		GblVariabel.custDat.setSM_TELP2(txtTelp2a.getText().toString()+"-"+txtTelp2.getText().toString());
		GblVariabel.custDat.setSM_FAX(editTextHelper.removeSymbols(txtFax));
		GblVariabel.custDat.setSM_EMAIL(editTextHelper.removeSymbols(txtEmail));
		GblVariabel.custDat.setSM_AGAMA(editTextHelper.removeSymbols(txtAgama));
		// Stores only the first character of the selection, matching the lookup in sFillForm.
		GblVariabel.custDat.setSM_JENIS_KELAMIN( spnKelamin.getSelectedItem().toString().substring(0, 1));
	}
	
	/**
	 * Saves the fields before validating, so custDat keeps the user's edits even when validation
	 * fails and the screen stays open.
	 */
	public void BtnBack(View v) {
		sSetData();
		if (sCekValid()){
			this.finish();
		}
	}
	/**
	 * Saves the fields but skips validation, then asks for confirmation before finishing.
	 */
	public void BtnExit(View v) {
		sSetData();
		confirmDialogKeluar();
	}
	
	/**
	 * After validation passes, goes straight to OutletDetail3 if the photo file already exists;
	 * otherwise it offers to take the photo.
	 */
	public void BtnNext(View v) {
		sSetData();
		if (sCekValid()){
			boolean flag = (new File(_path)).exists();
			if (flag){
				Intent myIntent = new Intent();
				myIntent.setClass(getBaseContext(), OutletDetail3.class);
				myIntent.putExtra("strCustId",strOutletId);
				myIntent.putExtra("Action",strAction);
				startActivity(myIntent);
			}
			else{
			confirmDialogFoto();
			}
		}
	}
	/**
	 * Yes opens the camera with sCekCamera set, so the result is handled as a photo. No moves on
	 * to OutletDetail3 without one, passing the same extras as BtnNext.
	 */
	public void confirmDialogFoto() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		
		builder.setMessage("Do you want take photo ?");
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					sCekCamera=true;
					Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(iCamera,0);
				}
		});
		
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent myIntent = new Intent();
				myIntent.setClass(getBaseContext(), OutletDetail3.class);
				myIntent.putExtra("strCustId",strOutletId);
				myIntent.putExtra("Action",strAction);
				startActivity(myIntent);
			}
		});
		
		builder.show();
	}
	
	public void BtnDate(View v) {
		sStsDate = 0;
		showDialog(DATE_DIALOG_ID);
		
	}

	/**
	 * Checks the contact and HP1 values held in custDat. It stops at the first empty or null
	 * value, shows an alert and returns false.
	 */
	private boolean sCekValid() {
		if (GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Manager name can't be empty or using symbols", R.drawable.alert);
			return false;
		}
		if (GblVariabel.custDat.getHP1() == null || GblVariabel.custDat.getHP1().equals("")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "HP1 can't be empty or using symbols", R.drawable.alert);
			return false;
		}
		return true;
	}
	 
	/**
	 * Runs sCekValid first, then fails when all four visit-week flags equal "T" or when the visit
	 * day code is empty.
	 */
	private boolean sCekValid1() {
		
		if (sCekValid()){
			if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T") && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")) {
				GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Minggu kunjungan masih kosong", R.drawable.alert);
				return false;
			};
			
			if (GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
				GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Hari kunjungan masih kosong", R.drawable.alert);
				return false;
			}
			return true;
		}
		return false;
	}
	/**
	 * With managed dialogs, the Activity normally calls this only the first time an id is shown
	 * and reuses the dialog after that, so the initial date is the date of that first call. Any
	 * other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
	    final Calendar c = Calendar.getInstance();
	    int mYear = c.get(Calendar.YEAR);
	    int mMonth = c.get(Calendar.MONTH);
	    int mDay = c.get(Calendar.DAY_OF_MONTH);
	    switch (id) {
	    case DATE_DIALOG_ID:
	        
	        return new DatePickerDialog(this,
	                    mDateSetListener,
	                    mYear, mMonth, mDay);
	    }
	    return null;
	}	
	/**
	 * Save goes through sSave, which may open the camera instead of saving. Exit finishes without
	 * writing anything.
	 */
	public void confirmDialogAdd1() {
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
	 * When the photo file is missing, it opens the camera and saves nothing. When the file exists,
	 * it writes the customer to the database and sets gStsExit, which onResume checks to close the
	 * screens it returns to.
	 */
	private void sSave() {
		boolean flag = (new File(_path)).exists();
    	if (!flag){
    	sCekCamera=true;
    	Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(iCamera,0);
    	}
    	else{
    		sSavetoDB();
    		GblVariabel.gStsExit=true;
    	    finish();
    	}
	
	}
	
	
/**
 * Decodes the saved photo, re-encodes it as JPEG at quality 80 and posts it as a multipart form
 * together with the salesman, distributor, location, date and NOO fields.
 */
public void executeMultipartPost() throws Exception 
{
	
    Bitmap bi = BitmapFactory.decodeFile(_path);
    try
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        bi.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] byteArray = baos.toByteArray();

        HttpClient httpClient = new DefaultHttpClient();
        HttpPost postRequest = new HttpPost();
        // Uses the configured web address with "/sfaNOO.php" appended, trimming surrounding
        // spaces; when none is set, it falls back to the fixed default host.
        if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")){
            postRequest = new HttpPost("http://sfa.vendor.example/sfaNOO.php");
     	}
     	else{
     		postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaNOO.php");
     	}

	
        ByteArrayBody bab = new ByteArrayBody(byteArray, sFotoName);
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        
        // txtNOO and gPostJson are reset before UploadDB.SyncNOO runs; txtNOO is read afterwards,
        // when the txtNoo part is added.
        GblVariabel.txtNOO="";
		GblVariabel.gPostJson = new JSONArray();
		UploadDB.SyncNOO(GblVariabel.strCustNo);
        reqEntity.addPart("uploaded", bab);
        reqEntity.addPart("photoCaption", new StringBody(sFotoName));
        reqEntity.addPart("CID", new StringBody("BNT0000007"));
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
        try {
        String sResponse;
        sInfo1="";
        // Each response line has "|" replaced by "#" and is split on "#". Its first field goes
        // into sInfo1, so the last line wins. For example, "success_noo|12" leaves sInfo1 as
        // "success_noo".
        while ((sResponse = reader.readLine()) != null) 
        {
        	String[] sData = (sResponse.replace("|","#").toString()).trim().split("#");
        	sInfo1=(sData[0]).trim();
        	if ((sData[0]).trim().equals("success_noo")){
        		Obj_EORDER_H obj = new Obj_EORDER_H();
        }
         }
        } finally {
            // Closes the reader and shuts down the client's connection manager whether or not
            // reading succeeded.
            reader.close();
            httpClient.getConnectionManager().shutdown();
        }
        
    } catch (Exception e) {
    }

}
/**
 * Shows a progress dialog on the UI thread and runs r on a new background thread. The finally
 * block dismisses the dialog even if r throws, then posts the result dialog back to the UI thread,
 * choosing its message from sInfo1.
 */
private void doJobNOO(final Runnable r, int option) 
{
	mHandler.post(new Runnable() {
		public void run() 
		{
		     final ProgressDialog dialog = ProgressDialog.show(OutletDetail5.this, "Mohon Tunggu", "Kirim Data...");
		     new Thread(new Runnable() 
		     { 
		    	 public void run() 
		    	 { 
		    		 try
		    		 {
		    			 r.run(); 
		    		 }
		    		 finally
		    		 {
		    			 dialog.dismiss(); 
		    			 mHandler.post(new Runnable() 
		    			 {
		    			     public void run() 
		    			     {
		    			    	 if (sInfo1.equals("success_noo")){
		    					 showDialog("Data telah disimpan dan terkirim");
		    			    	 }
		    			    	 else showDialog("Unggah file gagal");
		    					}
		    		 		});
		    	 	}
		 		
		    	} 
		     	}).start(); 
         	}
		});
 }
/**
 * Yes finishes the activity without validating; No only closes the dialog, and the form stays as
 * it is.
 */
public void confirmDialogKeluar() {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setIcon(R.drawable.customers);
	builder.setTitle(Translate.translateObject.getConfirmation());
	builder.setMessage("Exit Create/Edit customer ?");
	builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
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
 * Looks the customer up by strCustNo. A missing or empty customer number means a new customer,
 * which is created from custDat; any other result updates the existing row.
 */
private void sSavetoDB() {
	Obj_ECUSTMST obj = new Obj_ECUSTMST();
	obj.getData(GblVariabel.strCustNo);
	if (obj.getCustno() == null || obj.getCustno().equals("") ){
		obj.createCustomer(GblVariabel.custDat);
		//update dummyno,fruteDB
		Obj_EPARAM eRoute = new Obj_EPARAM(); 
		// For a new customer, the parameter table's DUMMYNO and the new FRUTE route row both use
		// the customer number without its first character, so "X123" becomes "123". The route row
		// is inserted with flag 'R', amount 0, one visit and the salesman type.
		eRoute.updateParam("update fparam set DUMMYNO =" + GblVariabel.custDat.getCustno().substring(1));
		eRoute.updateParam("Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES(" + DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().substring(1)) + "," + DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().toString()) + ",'R',0,1," + DatabaseUtils.sqlEscapeString(String.valueOf(GblVariabel.strSalesmanType)) + ")");
	}else{
		obj.updateCustomer(GblVariabel.custDat);
	}	

}
/**
 * A blank message is replaced with the upload-failure text. On Ok, a successful upload sets
 * gStsExit and finishes; any other status deletes the customer record stored under strCustNo.
 */
private void showDialog(String sMessage) {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setIcon(R.drawable.info);
	builder.setTitle("Informasi");
	if (sMessage.trim().equals("")){sMessage="Unggah file gagal";}
	builder.setMessage(sMessage);
	builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which){
			if (sInfo1.equals("success_noo")){
				GblVariabel.gStsExit=true;
				finish();
			}
			else{
				Obj_ECUSTMST obj = new Obj_ECUSTMST();
				obj.DeleteData(GblVariabel.strCustNo);
			}
		}
	});
	builder.show();
}
	/**
	 * Yes clears sCekCamera and starts the ZXing scan intent in QR mode. No sets the flag and
	 * opens the camera directly.
	 */
	public void showDialogBarcode1() {
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setIcon(R.drawable.customers);
			 builder.setTitle(Translate.translateObject.getConfirmation());
			 builder.setMessage("Get Barcode ?");
			 builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			 	   public void onClick(DialogInterface dialog, int which) {	
			    	sCekCamera=false;
			    	Intent intent = new Intent("com.google.zxing.client.android.SCAN");
					intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
					startActivityForResult(intent, 0);
			    }	
			   });
			  
			  builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			    	sCekCamera=true;
			     	Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			    	startActivityForResult(iCamera, 0);
			       }
			   });
			  builder.show();
		}
		
		/**
		 * Shows the scanned value. Its only button leads to the camera, so a photo is still
		 * requested after a scan.
		 */
		public void showDialogBarcode1(String sInfo) {
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setIcon(R.drawable.customers);
			 builder.setTitle(Translate.translateObject.getConfirmation());
			 builder.setMessage("Barcodenya : " + sInfo);
			 builder.setPositiveButton("Take photo", new DialogInterface.OnClickListener() {
			 	   public void onClick(DialogInterface dialog, int which) {	
			    	sCekCamera=true;
			    	Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(iCamera,0);
			    }	
			   });
			  builder.show();
		}
		/**
		 * The camera returns only the small bitmap in the "data" extra. That bitmap is written to
		 * _path as JPEG at quality 70 before the EXIF data is added.
		 */
		public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) 
		{
			if (requestCode == 0) 
			{
				if (requestCode==0 && resultCode==RESULT_OK && sCekCamera==true){
					Bitmap photo = (Bitmap) intent.getExtras().get("data"); 
					
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.TITLE, "title");
					values.put(MediaStore.Images.Media.BUCKET_ID, "test");
					values.put(MediaStore.Images.Media.DESCRIPTION,"test Image taken");
					values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
					values.put("latitude", GblVariabel.gLat);
					values.put("longitude",GblVariabel.gLng);
					      
					Uri uri = Uri.fromFile(new File(_path));
					try {
					    OutputStream outstream = getContentResolver().openOutputStream(uri);
					    photo.compress(Bitmap.CompressFormat.JPEG, 70, outstream);
					    outstream.close(); 
					    photo.recycle();
					    
					    // Sets the GPS reference letters from the sign of the stored coordinates,
					    // so a negative latitude gives "S" and a negative longitude gives "W". The
					    // coordinates themselves are written in degree-minute-second form through
					    // dec2DMS.
					    String LatitudeRef = (GblVariabel.gLatLocation<0.0d) ? "S" : "N";
					    String LongitudeRef = (GblVariabel.gLngLoaction<0.0d) ? "W" : "E";
					    ExifInterface ei = new ExifInterface(_path);
					    ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE,GblFunction.dec2DMS(GblVariabel.gLatLocation));
					    ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,LatitudeRef);
					    ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GblFunction.dec2DMS(GblVariabel.gLngLoaction));
					    ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,LongitudeRef);
					    ei.saveAttributes();
					    
					    //refresh your photos 
					    sendBroadcast(new Intent(
					            Intent.ACTION_MEDIA_MOUNTED, Uri
					                    .parse("file://" + _path)));
					    // Records the photo name in custDat only after the file and its EXIF data
					    // have been written, then asks whether the picture is good.
					    GblVariabel.custDat.setFOTO_SM(sFotoName);
					    showDialogPhoto(this);
					    
					} catch (IOException e) {
						Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
					}
				}
				else if (resultCode == RESULT_CANCELED){
					Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP, 25, 400);
					toast.show();
					if (!sCekCamera){
						sCekCamera=true;
		 				Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(iCamera,0);
					}
				 }
				else if (requestCode==0 && resultCode==RESULT_OK && sCekCamera==false)
				 {
					// The scanner's text comes back in the "SCAN_RESULT" extra. It is trimmed,
					// stored as Data01 in custDat and then shown in the follow-up dialog.
					String contents = intent.getStringExtra("SCAN_RESULT");

					 if (contents.toString()!=null){
						GblVariabel.custDat.setData01(contents.toString().trim());
						showDialogBarcode1(contents.toString().trim());
					 }
				 }
			}
		}
		/**
		 * Yes hands the context to GblFunction.checkConn; No sets sCekCamera and reopens the
		 * camera to retake the photo.
		 */
		public void showDialogPhoto(final Context ctx) {
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setIcon(R.drawable.customers);
			 builder.setTitle(Translate.translateObject.getConfirmation());
			 builder.setMessage(Translate.translateObject.getAre_picture_good());
			 builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			 	public void onClick(DialogInterface dialog, int which) {
			 		GblFunction.checkConn(ctx);
			 	}	
			 });
			  
			 builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
			    		sCekCamera=true;
			     		Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			    		startActivityForResult(iCamera, 0);
			    	}
			 });
			 builder.show();
		}

		@Override
		protected void onResume() {
			 
			super.onResume();
			// When a save or successful upload has set gStsExit, this screen finishes as soon as
			// it returns to the foreground, which closes the screens of the flow one after
			// another.
			if (GblVariabel.gStsExit){
				finish();
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		 {
		  // Returning true marks the camera, call, back and home keys as handled, so Activity's
		  // default key handling is never reached for them. All other keys return false without
		  // calling super.
		  if (keyCode==KeyEvent.KEYCODE_CAMERA)
		      return true;
		  if(keyCode == KeyEvent.KEYCODE_CALL)
		      return true;
		  if (keyCode==KeyEvent.KEYCODE_BACK)
		      return true;
		  if (keyCode==KeyEvent.KEYCODE_HOME)
		      return true;
		  return false;

		 }
}
