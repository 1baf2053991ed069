/*
 * Lets the user view and edit the remark of one outlet (customer) record, taking the outlet id
 * from the shared GblVariabel state. onCreate binds the layout and, in Edit mode, loads the stored
 * remark. The Next button copies the form and GPS position into the shared GblVariabel.custDat,
 * then creates or updates the local record and closes. The search buttons, camera, barcode scanner
 * and picker dialogs all return through onActivityResult with request code 0, where sCekCamera
 * decides whether a result is read as a photo or a scan. executeMultipartPost uploads the photo
 * and form data, and doJobNOO runs such a job on a worker thread behind a progress dialog.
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

public class OutletDetailRemark extends Activity {
	private Button btnSave;
	private EditText txtOltId, txtRemark;
	/**
	 * Customer entity, used both as a data holder and as the query helper; most methods replace it
	 * with a fresh instance before a lookup.
	 */
	private Obj_ECUSTMST objOutlet;
	private ArrayList<View> lstView;
	EditTextHelper editTextHelper;
	Spinner spnJENIS_KELAMIN;
	private TextView textView1,textView2;
	/**
	 * strOn records which search button opened the picker; sFotoName is the photo file name, used
	 * for the local file, the upload part and the caption.
	 */
	String strOn, sFotoName;
	/**
	 * True while the next request-code-0 result is expected from the camera, false while it is
	 * expected from the barcode scanner; onActivityResult branches on it.
	 */
	boolean sCekCamera;
	/**
	 * sInfo1 holds the first field of the last server response line and is compared with
	 * "success_noo" after an upload; sIMEI is sent as an upload field.
	 */
	protected String sIMEI, _path, sInfo1, sPesan;
	Spinner spnOutletEPM;
	/**
	 * Choices bound to spnOutletEPM by FillSpinner.
	 */
	String[] lstKeys1 = { "Yes", "No" };
	/**
	 * Created when the activity is constructed on the main thread, so runnables posted to it run
	 * on the UI thread.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Id passed to Activity.showDialog(int) by BtnDate.
	 */
	static final int DATE_DIALOG_ID = 0;
	byte sStsDate = 0;
	private String strAction = "";
	String strDate = "";
	/**
	 * Starts empty; onCreate uses it in sFotoName, and setTextData copies it into the id field.
	 */
	private String strOutletId ="";
	
	@Override
	public void onCreate(Bundle instance) {
		super.onCreate(instance);
		// IntiControl must run after setContentView, because it looks up views with findViewById.
		setContentView(R.layout.outlet_detail_outlet_new5);
		editTextHelper = new EditTextHelper();
		IntiControl();
        getIntent().getExtras();
		lstView = new ArrayList<View>();
		lstView.add(txtOltId);
		objOutlet = new Obj_ECUSTMST();
        // Replaces the shared customer object with an empty one, so sSetDataCust fills a new
        // record unless Edit mode loads the stored one below.
        GblVariabel.custDat = new Obj_ECUSTMST();
        
        // The outlet id comes from shared global state, not from the intent.
        txtOltId.setText(GblVariabel.strCustNo);
		// The file name is built from distributor, salesman, outlet id and the transaction date
		// with dashes removed; for example "D1", "S2" and an empty outlet id give "D1-S2--"
		// followed by the date digits and "_T.jpg".
		sFotoName =	GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+strOutletId+"-"+ GblVariabel.strTgltrans.replace("-", "")+"_T.jpg";
		// onActivityResult writes the camera JPEG to this path, and executeMultipartPost reads it
		// back for the upload.
		_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+ sFotoName;
        
		// Photo mode is the default, so the first request-code-0 result carrying a Bitmap is
		// treated as a picture.
		sCekCamera = true;
		sInfo1 = "";
		sPesan = "";
		strOn = "";
        
		sIMEI = GblFunction.getIMEI(getBaseContext());
		
		// Cleared so that onResume does not finish at once; only the Yes answer in
		// showDialogKeluar sets it to true.
		GblVariabel.gStsExit = false;
		if (GblVariabel.gAction.equals("Edit")) {
			// The returned record becomes the shared custDat; sFillForm then runs its own lookup
			// to fill the remark field.
			GblVariabel.custDat = objOutlet.getData(GblVariabel.strCustNo);
			sFillForm();
		} 
	}

	/**
	 * Binds the two Yes/No choices to spnOutletEPM using the stock spinner layouts.
	 */
	private void FillSpinner() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstKeys1);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnOutletEPM.setAdapter(adapter);
	}

	/**
	 * Asks for confirmation instead of leaving at once; the answer is handled in showDialogKeluar.
	 */
	public void BtnBack(View view) {
		this.showDialogKeluar();
	}

	public void BtnNext(View view) {
		// Order matters: sSetDataCust must copy the form into custDat first, so that sSavetoDB
		// writes the current values.
		this.sSetDataCust();
		this.sSavetoDB();
	}

    /**
     * Checks the project name and then the project location in custDat; null and empty both fail.
     * The first missing value shows an alert, and the method returns false.
     */
    private boolean sCekValid() {
        if (GblVariabel.custDat.getPROJECT_NAME() == null || GblVariabel.custDat.getPROJECT_NAME().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                    Translate.translateObject.getProjectname_cantempty(), R.drawable.alert);
            return false;
        }
        if (GblVariabel.custDat.getPROJECT_LOC() == null || GblVariabel.custDat.getPROJECT_LOC().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                    Translate.translateObject.getProjectloc_cantempty(), R.drawable.alert);
            return false;
        }
        return true;
    }
	
	/**
	 * Runs the project checks first, then rejects a week pattern where all four weeks are "T",
	 * then requires a day code. The four week values are read with equals directly, so they must
	 * be non-null here.
	 */
	private boolean sCekValid1() {
        if(!this.sCekValid()){
            return false;
        }

        if(GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
                && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Week visit can't be empty or using symbols", R.drawable.alert);
            return false;
        }
            if (GblVariabel.custDat.getDayCode() == null
                    || GblVariabel.custDat.getDayCode().equals("")) {
                GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                        "Day visit can't be empty or using symbols", R.drawable.alert);
                return false;
            }
            return true;
	}


    //BUTTON SEARCH 
	public void BtnSearch(View view) {
        // Shared search pattern: set strOn, load the list, and open CustomDialog with request code
        // 0 only when the list has entries; otherwise show a not-found alert.
        this.strOn = "btnOltTypeHandler";
		// A fresh instance is created, so the list reflects the current database content.
		objOutlet = new Obj_ECUSTMST();
		if (objOutlet.getTypeOltList().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getTypeOltList());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(
					view,
					Translate.translateObject.getExclamation(),
					Translate.translateObject.getData_notfound(),
					R.drawable.alert);
        }
	}
	
	public void BtnSearchGroup(View view) {
        // Same flow as BtnSearch, using the outlet group list.
        this.strOn = "btnOltGroupHandler";
		objOutlet = new Obj_ECUSTMST();
		if (objOutlet.getGroupOutletList().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getGroupOutletList());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(
					view,
					Translate.translateObject.getExclamation(),
					Translate.translateObject.getData_notfound(),
					R.drawable.alert);
        }
	}
	
	public void BtnSearchIndustri(View view) {
        // Same flow as BtnSearch, using the industry list.
        this.strOn = "btnOltIndustriHandler";
		objOutlet = new Obj_ECUSTMST();
		if (objOutlet.getIndustriOutletList().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getIndustriOutletList());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(
					view,
					Translate.translateObject.getExclamation(),
					Translate.translateObject.getData_notfound(),
					R.drawable.alert);
        }
	}
	
	public void BtnSearchChannel(View view) {
        // Same flow as BtnSearch, using the channel list; the not-found texts here are fixed
        // English strings, not translations.
        this.strOn = "btnOltChanHandler";
		objOutlet = new Obj_ECUSTMST();
		if (objOutlet.getChanOltList().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getChanOltList());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(view, "Exclamation", "Data not found",
					R.drawable.alert);
        }
	}
	
	public void BtnSearchDistrik(View view) {
        // Same flow as BtnSearch, using the district list.
        this.strOn = "btnOltDistrikHandler";
		objOutlet = new Obj_ECUSTMST();
		if (objOutlet.getDistrikOutletList().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getDistrikOutletList());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(
					view,
					Translate.translateObject.getExclamation(),
					Translate.translateObject.getData_notfound(),
					R.drawable.alert);
        }
	}
	
	public void BtnSearchDivision(View view) {
        this.strOn = "btnOltDivisionHandler";
		// This local variable hides the field objOutlet, so the field keeps its current value.
		Obj_EDIVISION objOutlet = new Obj_EDIVISION();
		if (objOutlet.getDataList().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getDataList());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(view, "Exclamation", "Data not found",
					R.drawable.alert);
        }
	}
	
	public void BtnSearchSlsGroup(View view) {
        this.strOn = "btnOltSlsHandler";
		// There is no empty-list check here, so the picker opens even when the group sales list
		// has no rows.
		Obj_EGROUPSALES objOutlet = new Obj_EGROUPSALES();
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), CustomDialog.class);
		intent.putExtra("lstGrid", objOutlet.getDataList1());
		startActivityForResult(intent, 0);
	}
	
	public void BtnSearchPriceList(View view) {
        this.strOn = "btnOltPriceListHandler";
		// Uses a local price-list helper; the dialog opens only if the list is non-empty.
		Obj_EHARGA objOutlet = new Obj_EHARGA();
		if (objOutlet.getDataList2().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getDataList2());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(view, "Exclamation", "Data not found",
					R.drawable.alert);
        }
	}
	
	public void BtnSearchDiscount(View view) {
        this.strOn = "btnOltDiscountHandler";
		// Uses a local discount-group helper; the dialog opens only if the list is non-empty.
		Obj_EGDISC objOutlet = new Obj_EGDISC();
		if (objOutlet.getDataList1().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getDataList1());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(view, "Exclamation", "Data not found",
					R.drawable.alert);
        }
	}
	
	public void BtnSearchTOP(View view) {
        this.strOn = "btnOltTOPHandler";
		// Uses a local terms-of-payment helper; the not-found texts come from Translate.
		Obj_ETOP objOutlet = new Obj_ETOP();
		if (objOutlet.getDataList1().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getDataList1());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(
					view,
					Translate.translateObject.getExclamation(),
					Translate.translateObject.getData_notfound(),
					R.drawable.alert);
        }
	}
	
	public void BtnSearchSegment(View view) {
        this.strOn = "btnOltSegmentHandler";
		// Uses a local segment helper; the not-found texts come from Translate.
		Obj_ESEGMENT objOutlet = new Obj_ESEGMENT();
		if (objOutlet.getDataList1().size() > 0) {
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), CustomDialog.class);
			intent.putExtra("lstGrid", objOutlet.getDataList1());
			startActivityForResult(intent, 0);
        } else {
			GblFunction.showDialog(
					view,
					Translate.translateObject.getExclamation(),
					Translate.translateObject.getData_notfound(),
					R.drawable.alert);
        }
	}
	
	public void BtnSearchTitle(View view) {
        this.strOn = "btnOltTitleHandler";
		// Opens CustomDialogNew instead of CustomDialog and has no empty-list check.
		TitleBase objOutlet = new TitleBase();
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), CustomDialogNew.class);
		intent.putExtra("lstGrid", objOutlet.getDataList());
		startActivityForResult(intent, 0);
	}
	
	//Date
	public void BtnDate(View view) {
		// Calls Activity's managed showDialog(int); this is a different method from the private
		// showDialog(String) below.
		sStsDate = 0; 
		showDialog(DATE_DIALOG_ID);
	}

	private void IntiControl() {
		txtOltId = (EditText)findViewById(R.id.editText1);
		txtRemark = (EditText)findViewById(R.id.editText2);
		textView1 = (TextView)findViewById(R.id.textView1);
		// Label texts come from Translate.translateObject, so they follow the current language
		// setting.
		textView1.setText(Translate.translateObject.getNote_project());
		textView2 = (TextView)findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getNote());
	}

	/**
	 * Loads the stored record for GblVariabel.strCustNo into a fresh objOutlet. The remark is
	 * copied only when both the customer number and the remark are non-null, so an unknown id
	 * leaves the field as it is.
	 */
	private void sFillForm() {
		objOutlet = new Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		if (objOutlet.getCustno() != null)	{
			if (objOutlet.getREMARK()!= null) {
				txtRemark.setText(objOutlet.getREMARK());
			}
		}
	}

    // Save to DB
	private void sSavetoDB() {
        // Looks up the stored record by the global customer number to decide whether to insert or
        // update.
        this.objOutlet = new Obj_ECUSTMST();
        this.objOutlet.getData(GblVariabel.strCustNo);
		if (objOutlet.getCustno() == null	|| objOutlet.getCustno().equals("")) {
			// Insert branch: used when no stored customer number exists (null or empty). It
			// inserts custDat, then writes the parameter and route rows below.
			objOutlet.createCustomer(GblVariabel.custDat);
			Obj_EPARAM objUpdate = new Obj_EPARAM();
            // custDat's customer number minus its first character becomes DUMMYNO; for example,
            // "X123" gives "123". The number must therefore have at least one character.
            // sqlEscapeString wraps the value in single quotes and doubles any quotes inside it.
            objUpdate.updateParam("update fparam set DUMMYNO =" + DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().substring(1)));
			// Adds a route row that reuses the shortened number as NORUTE, with FLAG 'R', AMOUNT
			// 0, JMLVISIT 1 and the salesman type as TP.
			objUpdate.updateParam("Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) " +
                    "VALUES(" + DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().substring(1)) + ","
                    + DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().toString()) + ",'" + "R" + "',0,1,"
                    + DatabaseUtils.sqlEscapeString(String.valueOf(GblVariabel.strSalesmanType)) + ")");
        } else {
			// Update branch: only the remark of the existing customer is written.
			objOutlet.updateCustomerRemark(GblVariabel.custDat);
        }

		// The activity closes on both branches, without asking for confirmation.
		this.finish();
	}

	/**
	 * Yes sets the shared exit flag and then finishes; onResume checks that flag, so an instance
	 * that later resumes also closes. No only dismisses the dialog.
	 */
	public void showDialogKeluar() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getExit_without_save());
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						GblVariabel.gStsExit = true;
						OutletDetailRemark.this.finish();
					}
				});
		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}

	/**
	 * Copies the outlet id, the remark with symbols removed, and the GPS position into the shared
	 * custDat.
	 */
	private void sSetDataCust() {
		GblVariabel.custDat.setCustno(txtOltId.getText().toString());
		GblVariabel.custDat.setREMARK(editTextHelper.removeSymbols(txtRemark));
		// The position is stored as "lat lng" text; for example, gLat "-6.2" and gLng "106.8" give
		// "-6.2 106.8". The same values are also kept in LA and LG.
		GblVariabel.custDat.setLokasi(GblVariabel.gLat + " "
				+ GblVariabel.gLng);
		GblVariabel.custDat.setLA(GblVariabel.gLat);
		GblVariabel.custDat.setLG(GblVariabel.gLng);
        GblVariabel.custDat.setFlagOut("1");
		// FlagOut is "1" in both modes; Edit mode also sets FlagCust to "5".
		if (GblVariabel.gAction.equals("Edit")) {
			GblVariabel.custDat.setFlagCust("5");
        } else {
            GblVariabel.custDat.setFlagOut("1");
		}
	}

	/**
	 * Validates custDat field by field. The first null or empty required value shows an alert and
	 * returns. Several getters, such as getCity, getPhone and getCustAdd2, are called directly and
	 * must be non-null.
	 */
	private void sSave() {
        if (GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),"Owner name can't be empty or using symbols", R.drawable.alert);
            return;
        }
		
		if(GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
				&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")){
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Week visit can't be empty or using symbols", R.drawable.alert);
            return;
        }

        if (GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),"Day visit can't be empty or using symbols", R.drawable.alert);
            return;
        }

		if (GblVariabel.custDat.getCustName() == null || GblVariabel.custDat.getCustName().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),"Name can't be empty or using symbols", R.drawable.alert);
            return;
        }

		if (GblVariabel.custDat.getCustAdd1() == null || GblVariabel.custDat.getCustAdd1().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),"Address can't be empty or using symbols", R.drawable.alert);
            return;
        }

		if (GblVariabel.custDat.getRT() == null	|| GblVariabel.custDat.getRT().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "RT can't be empty or using symbols", R.drawable.alert);
            return;
        }
		
		if (GblVariabel.custDat.getRW() == null	|| GblVariabel.custDat.getRW().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "RW can't be empty or using symbols", R.drawable.alert);
            return;
        }

        if (GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Owner name can't be empty or using symbols", R.drawable.alert);
            return;
        }

		if (GblVariabel.custDat.getHP1() == null || GblVariabel.custDat.getHP1().equals("")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "HP1 belum can't be empty or using symbols", R.drawable.alert);
            return;
        }
        
        if (GblVariabel.custDat.getCity().equals("")) {
        	GblVariabel.custDat.setCity("");
        }
        if (GblVariabel.custDat.getTypeOut() == null || GblVariabel.custDat.getTypeOut().equals("")) {
        	GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Type Outlet belum diisi", R.drawable.alert);
            return;
        } 
        if (GblVariabel.custDat.getCHANNEL_CODE() == null || GblVariabel.custDat.getCHANNEL_CODE().equals("")) {
        	GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Channel belum diisi", R.drawable.alert);
            return;
        } 
        if (GblVariabel.custDat.getCustAdd1().equals("")&& GblVariabel.custDat.getCustAdd2().equals("")) {
        	GblVariabel.custDat.setCustAdd1("");
        	GblVariabel.custDat.setCustAdd2("");
        } 
        
        if (GblVariabel.custDat.getPhone().equals("")) {
        	GblVariabel.custDat.setPhone("");
        } 

        if (GblVariabel.custDat.getGHarga().equals("")) {
        	GblVariabel.custDat.setGHarga("");
        } 
        if (GblVariabel.custDat.getGrupOut().equals("")) {
        	GblVariabel.custDat.setGrupOut("");
        } 

        // A week pattern of "T" in all four weeks is rejected here as well.
        if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
                && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T")) {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), "Week visit can't be empty", R.drawable.alert);
            GblVariabel.custDat.setPolaWk1("T");
            GblVariabel.custDat.setPolaWk2("T");
            GblVariabel.custDat.setPolaWk3("T");
            GblVariabel.custDat.setPolaWk4("T");
            return;
        }
        
        if (GblVariabel.custDat.getPolaWk1()==null || GblVariabel.custDat.getPolaWk1().equals("")) {
        	GblVariabel.custDat.setPolaWk1("T");
        } 
        
        if (GblVariabel.custDat.getPolaWk1()==null || GblVariabel.custDat.getPolaWk1().equals("")) {
        	GblVariabel.custDat.setPolaWk1("T");
        } 
        
        if (GblVariabel.custDat.getPolaWk1()==null || GblVariabel.custDat.getPolaWk1().equals("")) {
        	GblVariabel.custDat.setPolaWk1("T");
        } 
        
        if (GblVariabel.custDat.getPolaWk1()==null || GblVariabel.custDat.getPolaWk1().equals("")) {
        	GblVariabel.custDat.setPolaWk1("T");
        } 
        
		GblVariabel.custDat.setLokasi(GblVariabel.gLat + " "
				+ GblVariabel.gLng);
		// A latitude string of "0.0" or "0" is taken to mean there is no GPS fix.
		if (GblVariabel.gLat.equals("0.0") || GblVariabel.gLat.equals("0")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(), Translate.translateObject.getGps_not_found(), R.drawable.alert);
            return;
		}
    }

	/**
	 * The id field takes strOutletId, not a value from the given object; only the remark comes
	 * from the argument.
	 */
	public void setTextData(Obj_ECUSTMST objOutlet) {
		txtOltId.setText(strOutletId);
		txtRemark.setText(objOutlet.getREMARK());
	}
	
	//Camera
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every launch in this activity uses request code 0, so any other code is ignored.
		if (requestCode != 0) {
			return;
		}
		 // Photo branch: camera mode, a successful result, and a Bitmap under the "data" extra.
		 // That extra is the image ACTION_IMAGE_CAPTURE returns when no output file is given.
		 if (requestCode == 0 && resultCode == RESULT_OK &&  sCekCamera == true
				 && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
			 Bitmap bp = (Bitmap) data.getExtras().get("data");
		      ContentValues values = new ContentValues();
		      values.put(MediaStore.Images.Media.TITLE, "title");
		      values.put(MediaStore.Images.Media.BUCKET_ID, "test");
		      values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
		      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		      values.put(MediaStore.Images.ImageColumns.LATITUDE, GblVariabel.gLat);
		      values.put(MediaStore.Images.ImageColumns.LONGITUDE,GblVariabel.gLng);
		      
		      try {
		    	  OutputStream outstream;
		    	  // Writes the bitmap as a JPEG at quality 70 to _path. The stream is closed
		    	  // before recycle, so compression is finished before the bitmap is released.
		    	  outstream = getContentResolver().openOutputStream(Uri.fromFile(new File(_path)));
		    	  bp.compress(Bitmap.CompressFormat.JPEG, 70, outstream);
		    	  outstream.close();
		    	  bp.recycle();
		    	  
		    	  double latitude = GblVariabel.gLatLocation;
		    	    String latitudeRef = "S";
		    	    if (latitude < 0.0d) {
		    	      latitudeRef = "N";
		    	    } else if (latitude == 0.0d) {
		    	      latitudeRef = "0.0";
		    	    } else {
		    	      latitudeRef = "S";
		    	    }

		    	    double longitude = GblVariabel.gLngLoaction;
		    	    String longitudeRef = "W";
		    	    if (longitude < 0.0d) {
		    	      longitudeRef = "E";
		    	    } else if (longitude == 0.0d) {
		    	      longitudeRef = "0.0";
		    	    } else {
		    	      longitudeRef = "W";
		    	    }
		    	       
		    	    // The stored photo name goes into custDat, and the user is then asked whether
		    	    // the picture is good; Yes there saves the record.
		    	    GblVariabel.custDat.setFOTO_T(sFotoName);
					showDialogPhoto(this);

		      } catch (IOException e) {
		    	  // An IOException while opening or writing the file shows a toast, and the photo
		    	  // name is not recorded.
		    	  Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
		      }
           
		     
		 } else if (resultCode == RESULT_CANCELED) {
			 Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.TOP, 25, 400);
			  toast.show();
			  // A cancelled scan switches back to camera mode and opens the camera again, so the
			  // flow continues to the photo step.
			  if (sCekCamera ==false){ 
				  sCekCamera =true;
				  
		
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
					startActivityForResult(intent, 0);
			  }
		 } else if (requestCode == 0 && resultCode == RESULT_OK &&  sCekCamera == false) {
			 String contents = data.getStringExtra("SCAN_RESULT");
			 if (contents.toString() != null) {
				 GblVariabel.custDat.setData01(contents.toString().trim());
				 showDialogBarcode1(contents.toString().trim());
			 }
		 }
	}

	/**
	 * Yes saves through sSavetoDB, which closes the activity; No stays in camera mode and
	 * relaunches the capture, so a new result repeats the photo branch.
	 */
	public void showDialogPhoto(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getAre_picture_good());
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						sSavetoDB();
					}
				});
		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						 sCekCamera =true;
						  
						
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
							startActivityForResult(intent, 0);
					}
				});
		builder.show();
	}
	
	/**
	 * Yes switches to scan mode before starting the scanner intent in QR mode, so its result
	 * reaches the scan branch of onActivityResult. No goes straight to the camera.
	 */
	public void showDialogBarcode1() {
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	alertDialog.setIcon(R.drawable.customers);
	alertDialog.setTitle(Translate.translateObject.getConfirmation());
   	alertDialog.setMessage(Translate.translateObject.getGet_barcode() + "?");
   	alertDialog.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
   		public void onClick(DialogInterface dialog,int which) {
   			
			 sCekCamera =false;
			 
			 if (sCekCamera == false) {
					Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		            startActivityForResult(intent, 0);

			 }
   		}
   	});
 
   	alertDialog.setNegativeButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener() {
   		public void onClick(DialogInterface dialog,int which) {
   			sCekCamera =true;
			  
			
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
				startActivityForResult(intent, 0);
   		}
   	});
 
   	alertDialog.show();
}
	
	/**
	 * Shows the scanned text with a single take-photo button, which restores camera mode before
	 * launching the capture.
	 */
	public void showDialogBarcode1(String sBcd) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setIcon(R.drawable.customers);
		alertDialog.setTitle(Translate.translateObject.getConfirmation());
	   	alertDialog.setMessage(Translate.translateObject.getBarcode()+" : " +sBcd);
	   	alertDialog.setPositiveButton(Translate.translateObject.getTake_photo(),new DialogInterface.OnClickListener() {
	   		public void onClick(DialogInterface dialog,int which) {
	   			
				 sCekCamera =true;
				  
				
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
					startActivityForResult(intent, 0);
	   		}
	   	});
	 
	   	
	 
	   	alertDialog.show();
	}
	
	/**
	 * Does network I/O, so it has to run off the UI thread, for example as the job given to
	 * doJobNOO. The saved photo is read from _path and recompressed at JPEG quality 80 into
	 * memory.
	 */
	public void executeMultipartPost() throws Exception {
		byte arc_byte[] = null;
		Bitmap bm = BitmapFactory.decodeFile(_path);
		try {
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		    arc_byte = bos.toByteArray();
			
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpcon = new HttpPost();   
			
			// The upload goes to gWebAdd plus "/sfaNOO.php" when gWebAdd is set, and to the
			// built-in host otherwise.
			if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("") ){
				httpcon = new HttpPost(
						"http://upload-server.example"+"/sfaNOO.php"); 
			} else {
				httpcon = new HttpPost(GblVariabel.gWebAdd.toString().trim()+ "/sfaNOO.php");
			}
			
		    ByteArrayBody  Bab=new ByteArrayBody(arc_byte, sFotoName); 
			MultipartEntity mEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);  
			
			// txtNOO and gPostJson are reset before UploadDB.SyncNOO runs for this outlet id; the
			// value txtNOO holds afterwards is sent as the txtNoo field.
			GblVariabel.txtNOO = "";
			GblVariabel.gPostJson = new JSONArray();
			UploadDB.SyncNOO(txtOltId.getText().toString().trim());
			
			// Form fields: the image under "uploaded", plus caption, id, IMEI, salesman,
			// distributor, coordinates, date and the NOO text.
			mEntity.addPart("uploaded", Bab);

			mEntity.addPart("photoCaption", new StringBody(sFotoName));
			mEntity.addPart("CID", new StringBody("YOUR_CID"));
			mEntity.addPart("IMEI", new StringBody(sIMEI));
			mEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
			mEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
			mEntity.addPart("txtLa", new StringBody(GblVariabel.gLat));
			mEntity.addPart("txtLg", new StringBody(GblVariabel.gLng));
			mEntity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));
			mEntity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));
			
			
	        httpcon.setEntity(mEntity);  
	        
	        HttpResponse response = null;
	        response = httpClient.execute(httpcon);  
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));  
						
			sInfo1 = "";
			String strLine = null;
			String[] strError;
			// Each response line has "|" replaced by "#" and is then split; the first field
			// becomes sInfo1, so the last line decides. For example, "success_noo|12" gives
			// "success_noo".
			while ((strLine = br.readLine()) != null) {
				strError = strLine.replace("|", "#").toString().trim().split("#");
				sInfo1 = strError[0].trim();
				if (strError[0].trim().equals("success_noo")) {
					Obj_EORDER_H objOrder = new Obj_EORDER_H();
				} 
			}
			br.close();
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Posts to the UI thread to show a progress dialog, then runs the job on a new thread. The
	 * finally block dismisses the dialog even if the job throws, and posts the result dialog back
	 * to the UI thread.
	 */
	private void doJobNOO(Runnable job, int msgId) {
		mHandler.post(new Runnable() {
	    	
	    	public void run() {
	    		final ProgressDialog dialog = ProgressDialog.show(OutletDetailRemark.this,
	    				Translate.translateObject.getPlease_wait(), Translate.translateObject.getSend_data()+ "...");
	    		final Runnable runnable = job;
	    		new Thread(new Runnable() {
	    			public void run() {
	    				try {
	    					runnable.run();
	    				} finally {

	    					dialog.dismiss();
	     					mHandler.post(new Runnable() {
	    						public void run() {

	    							// The message is chosen from sInfo1 as the job left it.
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
	 * A blank message is replaced with fixed failure text. OK after a success closes the activity;
	 * after a failure it deletes the local customer row whose id is in txtOltId.
	 */
	private void showDialog(final String sMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle(Translate.translateObject.getInformasi());
		builder.setMessage(sMsg.trim().equals("") ? "Upload file failed" : sMsg);
		builder.setPositiveButton(Translate.translateObject.getOk(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (sInfo1.equals("success_noo")) {
							OutletDetailRemark.this.finish();
						} else {
							Obj_ECUSTMST objGetCust = new Obj_ECUSTMST();
							objGetCust.DeleteData(txtOltId.getText().toString().trim());
						}
					}
				});
		
		builder.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Closes this screen when the exit flag was set by a confirmed exit.
		if (GblVariabel.gStsExit) {
			this.finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_CAMERA:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return false;
	}
}
