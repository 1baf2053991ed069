/*
 * Shows one saved visit-history record for the customer in GblVariabel.strCustNo on
 * GblVariabel.strHisProjectDate, with its lookup codes, notes, photo, signature, audio and video.
 * onCreate binds the views, fills the place, customer-status and call-status spinners, each
 * preselected from a fresh Obj_EPROJECT_HIS lookup, and then sFillForm writes the record's values
 * into the fields and wires the attachment icons. Audio and video open a local copy under the
 * storage card's EskaMobile/FotoSurvey folder if it exists; otherwise doJob runs Update on a
 * worker thread to download it there. The fields onClick, filename and downloadFailed carry state
 * from the click handler and the worker to the UI-thread follow-up that opens the downloaded file.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_ECALL_STATUS;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUST_STATUS;
import com.solbetra.entity.Obj_EPLACE_OF_VISIT;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_EPROJECT_HIS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.mediaPlayer.ImageViewerActivity;
import com.solbetra.mediaPlayer.VideoPlayerCrmActivity;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

public class HisConsultanActivity extends Activity {
	private Obj_EPLACE_OF_VISIT ObjPlace;
	/**
	 * Rows loaded for the place spinner; FillSpinnerPlace reads its own local list, and this field
	 * stays empty.
	 */
	ArrayList<Obj_EPLACE_OF_VISIT> lstPlace;
	/**
	 * Spinner labels built as "KODE - KET", one per lookup row and in the same order, so a spinner
	 * position is also an index into the loaded rows.
	 */
	String[] lstPlace1;

	private EditText EdtCust, EdtProjId, EdtLoc, EdtVisit, EdtPhoneNumb,
			EdtContact, EdtPosition,editTextNote,editTextPV,editTextCS;
	private EditText edtName;

	private LinearLayout linearprojectid,linearvisitdate,linearplaceofvisit,linearcuststatus;
	Spinner SpnPlace, SpnCustStat, SpnCustType, SpnCallStat;
	private Obj_ECUST_STATUS ObjCustStat;
	ArrayList<Obj_ECUST_STATUS> lstCustStat;
	String[] lstCustStat1;

	private Obj_ECUSTMST ObjCustMst;
	ArrayList<Obj_ECUSTMST> lstCustMst;
	String[] lstCustMst1;

	private Obj_ECALL_STATUS ObjCallStat;
	ArrayList<Obj_ECALL_STATUS> lstCallStat;
	String[] lstCallStat1;

	private ImageView imgFoto,imgSig,imgVideo,imgRecord;
	
	/**
	 * Reset to 0 by BtnDate before the date picker opens.
	 */
	byte sStsDate = 0;
	private Obj_EPROJECT_HIS objproject;
	private String strProjectId = "";

	String strDate = "";
	/**
	 * Request code shared by showDialog in BtnDate and the switch in onCreateDialog; the two must
	 * stay equal or no picker is built.
	 */
	private final int DATE_DIALOG_ID = 0;

	EditTextHelper editTextHelper;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consultanhis);

		// Starts empty so the download follow-up in doJob never compares a null onClick.
		this.onClick = "";
		
		editTextHelper = new EditTextHelper();

		IntiControl();

		ObjPlace = new Obj_EPLACE_OF_VISIT();
		lstPlace = new ArrayList<Obj_EPLACE_OF_VISIT>();

		ObjCustStat = new Obj_ECUST_STATUS();
		lstCustStat = new ArrayList<Obj_ECUST_STATUS>();

		ObjCustMst = new Obj_ECUSTMST();
		lstCustMst = new ArrayList<Obj_ECUSTMST>();

		ObjCallStat = new Obj_ECALL_STATUS();
		lstCallStat = new ArrayList<Obj_ECALL_STATUS>();

		objproject = new Obj_EPROJECT_HIS();

		// A fresh shared record replaces any previous one, so the values sCekValid checks exist
		// only after sSetDataCust has copied the form into it.
		GblVariabel.ProDat = new Obj_EPROJECT();
		// The spinners are filled after IntiControl has bound them, because each fill calls
		// setAdapter on its spinner field.
		FillSpinnerPlace();
		FillSpinnerCusttatus();
		FillSpinnerCallStat();
		sFillForm();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		
		return false;
	}
	
	public void BtnExit(View v)
	{
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Loads the place-of-visit rows, shows them as "KODE - KET" and selects the row whose trimmed
	 * KODE equals the trimmed PLACE_VISIT of the history record. With codes "A1" and "B2" and a
	 * stored " B2 ", the loop ends at index 1. If the stored value is null, empty or matches
	 * nothing, the spinner keeps its first row.
	 */
	private void FillSpinnerPlace() {
		ArrayList<Obj_EPLACE_OF_VISIT> lstData = new ArrayList<Obj_EPLACE_OF_VISIT>();

		lstData = ObjPlace.getDataList();

		lstPlace1 = new String[lstData.size()];

		for (int i = 0; i < lstData.size(); i++) {
			lstPlace1[i] = lstData.get(i).getKODE() + " - "
					+ lstData.get(i).getKET();
		}

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstPlace1);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnPlace.setAdapter(dataAdapter1);

		Obj_EPROJECT_HIS objproject = new Obj_EPROJECT_HIS();
		objproject.getDataHis(GblVariabel.strCustNo,GblVariabel.strHisProjectDate);
		String lcKode = "";
		if (objproject.getPLACE_VISIT() != null) {
			if (!objproject.getPLACE_VISIT().equals("")) {
				lcKode = objproject.getPLACE_VISIT().trim();
			}
		}

		// The loop does not stop at a match, so with duplicate codes the last matching row is
		// selected.
		boolean isFound = false;
		int _WilNo = 0;
		if (!lcKode.equals("")) {
			for (int i = 0; i < lstData.size(); i++) {
				if (lcKode.equals(lstData.get(i).getKODE().trim())) {
					isFound = true;
					_WilNo = i;
				}
			}
			if (isFound == true) {
				SpnPlace.setSelection(_WilNo);
			}
		}
	}

	/**
	 * Works like FillSpinnerPlace but matches the record's CUSTOMER_STS against the
	 * customer-status codes.
	 */
	private void FillSpinnerCusttatus() {
		ArrayList<Obj_ECUST_STATUS> lstData = new ArrayList<Obj_ECUST_STATUS>();

		lstData = ObjCustStat.getDataList();

		lstCustStat1 = new String[lstData.size()];

		for (int i = 0; i < lstData.size(); i++) {
			lstCustStat1[i] = lstData.get(i).getKODE() + " - "
					+ lstData.get(i).getKET();
		}

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstCustStat1);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnCustStat.setAdapter(dataAdapter1);

		// Each fill method loads the history record again by customer number and history date
		// instead of using the objproject field.
		Obj_EPROJECT_HIS objprojects = new Obj_EPROJECT_HIS();
		objprojects.getDataHis(GblVariabel.strCustNo,GblVariabel.strHisProjectDate);
		String lcKode = "";
		if (objprojects.getCUSTOMER_STS() != null) {
			if (!objprojects.getCUSTOMER_STS().equals("")) {
				lcKode = objprojects.getCUSTOMER_STS().trim();
			}
		}

		boolean isFound = false;
		int _WilNo = 0;
		if (!lcKode.equals("")) {
			for (int i = 0; i < lstData.size(); i++) {
				if (lcKode.equals(lstData.get(i).getKODE().trim())) {
					isFound = true;
					_WilNo = i;
				}
			}
			if (isFound == true) {
				SpnCustStat.setSelection(_WilNo);
			}
		}
	}

	/**
	 * Works like FillSpinnerPlace but matches the record's CALL_STS against the call-status codes.
	 */
	private void FillSpinnerCallStat() {
		ArrayList<Obj_ECALL_STATUS> lstData = new ArrayList<Obj_ECALL_STATUS>();

		lstData = ObjCallStat.getDataList();

		lstCallStat1 = new String[lstData.size()];

		for (int i = 0; i < lstData.size(); i++) {
			lstCallStat1[i] = lstData.get(i).getKODE() + " - "
					+ lstData.get(i).getKET();
		}

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstCallStat1);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnCallStat.setAdapter(dataAdapter1);

		Obj_EPROJECT_HIS objprojects = new Obj_EPROJECT_HIS();
		objprojects.getDataHis(GblVariabel.strCustNo,GblVariabel.strHisProjectDate);
		String lcKode = "";
		if (objprojects.getCALL_STS() != null) {
			if (!objprojects.getCALL_STS().equals("")) {
				lcKode = objprojects.getCALL_STS().trim();
			}
		}

		boolean isFound = false;
		int _WilNo = 0;
		if (!lcKode.equals("")) {
			for (int i = 0; i < lstData.size(); i++) {
				if (lcKode.equals(lstData.get(i).getKODE().trim())) {
					isFound = true;
					_WilNo = i;
				}
			}
			if (isFound == true) {
				SpnCallStat.setSelection(_WilNo);
			}
		}
	}

	/**
	 * Both halves of each label come from FLAG_PROSPEK, and preselection matches the record's
	 * FLAG_DEAL against FLAG_PROSPEK, so the part before " - " is the code that sSetDataCust
	 * extracts.
	 */
	private void FillSpinnerCustType() {
		ArrayList<Obj_ECUSTMST> lstData = new ArrayList<Obj_ECUSTMST>();

		lstData = ObjCustMst.getDataTypeProspek();

		lstCustMst1 = new String[lstData.size()];

		for (int i = 0; i < lstData.size(); i++) {
			lstCustMst1[i] = lstData.get(i).getFLAG_PROSPEK() + " - "
					+ lstData.get(i).getFLAG_PROSPEK();
		}

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstCustMst1);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnCustType.setAdapter(dataAdapter1);

		Obj_EPROJECT_HIS objprojects = new Obj_EPROJECT_HIS();
		objprojects.getDataHis(GblVariabel.strCustNo,GblVariabel.strHisProjectDate);
		String lcKode = "";
		if (objprojects.getFLAG_DEAL() != null) {
			if (!objprojects.getFLAG_DEAL().equals("")) {
				lcKode = objprojects.getFLAG_DEAL().trim();
			}
		}

		boolean isFound = false;
		int _WilNo = 0;
		if (!lcKode.equals("")) {
			for (int i = 0; i < lstData.size(); i++) {
				if (lcKode.equals(lstData.get(i).getFLAG_PROSPEK().trim())) {
					isFound = true;
					_WilNo = i;
				}
			}
			if (isFound == true) {
				SpnCustType.setSelection(_WilNo);
			}
		}
	}

	/**
	 * Checks the shared GblVariabel.ProDat, not the edit fields. A null or empty TGL_CALLSTS or
	 * POSITION fails the check. It returns at the first failure, so at most one alert dialog is
	 * shown, and the date message comes first.
	 */
	private boolean sCekValid() {
		boolean lRet = true;

		boolean strCheck = true;

		if (GblVariabel.ProDat.getTGL_CALLSTS() != null) {
			if (GblVariabel.ProDat.getTGL_CALLSTS().equals("")) {
				strCheck = false;
			}
		} else {
			strCheck = false;
		}

		if (strCheck == false) {
			lRet = false;
			GblFunction.showDialog1(HisConsultanActivity.this,
					Translate.translateObject.getConfirmation(), "Date can't be empty or using symbols",
					R.drawable.alert);
			return false;
		}

		strCheck = true;

		if (GblVariabel.ProDat.getPOSITION() != null) {
			if (GblVariabel.ProDat.getPOSITION().equals("")) {
				strCheck = false;
			}
		} else {
			strCheck = false;
		}

		if (strCheck == false) {
			lRet = false;
			GblFunction.showDialog1(HisConsultanActivity.this,
					Translate.translateObject.getConfirmation(),
					"Position can't be empty or using symbols", R.drawable.alert);
			return false;
		}
		
		return lRet;
	}

	/**
	 * Opens the date picker through the activity's managed dialogs, and onCreateDialog builds it.
	 */
	public void BtnDate(View v) {
		sStsDate = 0;
		showDialog(DATE_DIALOG_ID);

	}

	/**
	 * Binds every view used later; it must run before any fill method or sFillForm touches a
	 * field.
	 */
	private void IntiControl() {
		EdtCust = (EditText) findViewById(R.id.editText1);
		EdtProjId = (EditText) findViewById(R.id.editText2);
		edtName = (EditText) findViewById(R.id.edtName);
		EdtLoc = (EditText) findViewById(R.id.editText8);
		EdtVisit = (EditText) findViewById(R.id.editText3);
		EdtContact = (EditText) findViewById(R.id.editText5);
		EdtPhoneNumb = (EditText) findViewById(R.id.editText7);
		EdtPosition = (EditText) findViewById(R.id.editText6);

		SpnPlace = (Spinner) findViewById(R.id.spinner1);
		SpnCustStat = (Spinner) findViewById(R.id.spinner2);
		SpnCallStat = (Spinner) findViewById(R.id.spinner3);

		editTextNote = (EditText) findViewById(R.id.editTextNote);
		editTextPV = (EditText) findViewById(R.id.editTextPV);
		editTextCS = (EditText) findViewById(R.id.editTextCS);

		imgFoto = (ImageView) findViewById(R.id.imgFoto);
		imgSig = (ImageView) findViewById(R.id.imgSig);
		imgVideo = (ImageView) findViewById(R.id.imgVideo);
		imgRecord = (ImageView) findViewById(R.id.imgRecord);

		linearcuststatus = (LinearLayout) findViewById(R.id.linearcuststatus);
		linearvisitdate = (LinearLayout) findViewById(R.id.linearvisitdate);
		linearplaceofvisit = (LinearLayout) findViewById(R.id.linearplaceofvisit);
		linearprojectid = (LinearLayout) findViewById(R.id.linearprojectid);

		
		// The customer row is loaded by GblVariabel.strCustNo and shown as "number - name" in the
		// customer field.
		ObjCustMst = new Obj_ECUSTMST();
		ObjCustMst.getData(GblVariabel.strCustNo);

		EdtCust.setText(GblVariabel.strCustNo + " - "
				+ ObjCustMst.getCustName().toString());

		// Each "HIDE_…" key whose value is "Y" collapses its section with GONE, so it takes no
		// layout space; any other value leaves the section as laid out.
		MOBILE_CONFIG objConfig = new MOBILE_CONFIG();

		if(objConfig.isVisible("HIDE_PROJECT_ID").equals("Y"))
			linearprojectid.setVisibility(LinearLayout.GONE);
		if(objConfig.isVisible("HIDE_VISIT_DATE").equals("Y"))  linearvisitdate.setVisibility(LinearLayout.GONE);
		if(objConfig.isVisible("HIDE_PLACE").equals("Y"))
			linearplaceofvisit.setVisibility(LinearLayout.GONE);
		
        if(objConfig.isVisible("HIDE_CUST_STATUS").equals("Y"))
        	linearcuststatus.setVisibility(LinearLayout.GONE);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar c = Calendar.getInstance();
		int cyear = c.get(Calendar.YEAR);
		int cmonth = c.get(Calendar.MONTH);
		int cday = c.get(Calendar.DAY_OF_MONTH);
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, onDateSetListener, cyear, cmonth,
					cday);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

		// Writes the picked date as year-MM-DD. DatePicker months start at zero, so 1 is added
		// before padding, and month index 2 with day 5 becomes "-03-05".
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			String sDay = String.valueOf(dayOfMonth);
			String sMonth = "";
			if (sDay.length() < 2) {
				sDay = "0" + sDay;
			}

			sMonth = String.valueOf(monthOfYear + 1);
			if (sMonth.length() < 2) {
				sMonth = "0" + sMonth;
			}

			EdtVisit.setText(String.valueOf(year) + "-" + sMonth + "-" + sDay);

		}

	};

	/**
	 * Loads the history record again and stores it in the objproject field, which the click
	 * listeners below read when tapped. A non-null CUSTNO means a record was found; otherwise only
	 * the project id is taken from the launching intent.
	 */
	private void sFillForm() {

		objproject = new Obj_EPROJECT_HIS();
		objproject.getDataHis(GblVariabel.strCustNo,GblVariabel.strHisProjectDate);

		if (objproject.getCUSTNO()!=null) {
			if (objproject.getPROJECT_ID() != null) {
				EdtProjId.setText(objproject.getPROJECT_ID());
			}
			
			if (objproject.getPROJECT_NAME() != null) {
				edtName.setText(objproject.getPROJECT_NAME());
			}

			if (objproject.getTGL() != null) {
				EdtVisit.setText(objproject.getTGL());
			}

			if (objproject.getPROJECT_LOC() != null) {
				EdtLoc.setText(objproject.getPROJECT_LOC());
			}

			if (objproject.getCPHONE() != null) {
				EdtPhoneNumb.setText(objproject.getCPHONE());
			}

			if (objproject.getCCONTACT() != null) {
				EdtContact.setText(objproject.getCCONTACT());
			}

			//Note
			if(!objproject.getCALL_TEXT().contentEquals("")){
				editTextNote.setVisibility(EditText.VISIBLE);
				editTextNote.setText(objproject.getCALL_TEXT());
			}
			else {
				editTextNote.setVisibility(EditText.GONE);
			}

			if(!objproject.getFT_PV().contentEquals("")){
				editTextPV.setVisibility(EditText.VISIBLE);
				editTextPV.setText(objproject.getFT_PV());
			}
			else {
				editTextPV.setVisibility(EditText.GONE);
			}




			if(!objproject.getFT_CS().contentEquals("")){
				editTextCS.setVisibility(EditText.VISIBLE);
				editTextCS.setText(objproject.getFT_CS());
			}
			else {
				editTextCS.setVisibility(EditText.GONE);
			}




			File fReason = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/" +objproject.getCALL_FOTO());

			File FileSig = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/" + objproject.getCALL_SIG());


			// The photo is always loaded from the web address's images/reason folder; Glide shows
			// ic_no_image on a failed load, and the catch covers exceptions thrown when the
			// request is set up.
			if(!objproject.getCALL_FOTO().contentEquals("")){
				imgFoto.setVisibility(ImageView.VISIBLE);
				try{

					Glide.with(HisConsultanActivity.this)
							.load(GblVariabel.paramDat.getWebAdd()+ "/images/reason/" + objproject.getCALL_FOTO())
							.error(R.drawable.ic_no_image)
							.into(imgFoto);
				}catch(Exception ex){
					imgFoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_image));
				}

			}
			else {
				imgFoto.setVisibility(ImageView.GONE);
			}

			// A local signature file takes precedence and is decoded straight into a Bitmap; with
			// no local copy but a non-empty name it is fetched through Glide from the web
			// address's images/reason folder.
			if(FileSig.exists() && objproject.getCALL_SIG() != null && !objproject.getCALL_SIG().contentEquals("") ){
				imgSig.setVisibility(ImageView.VISIBLE);
				Bitmap myBitmap = BitmapFactory.decodeFile(FileSig.getAbsolutePath());
				imgSig.setImageBitmap(myBitmap);
			}
			else if(!objproject.getCALL_SIG().contentEquals("")){
				imgSig.setVisibility(ImageView.VISIBLE);
				try{
					Glide.with(HisConsultanActivity.this)
							.load(GblVariabel.paramDat.getWebAdd()+"/images/reason/" + objproject.getCALL_SIG())
							.error(R.drawable.ic_no_image)
							.into(imgSig);
				}catch(Exception ex){
					imgSig.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_image));
				}
			}
			else {
				imgSig.setVisibility(ImageView.GONE);
			}

			// Viewing an image passes its name to ImageViewerActivity through GblVariabel.FotoName
			// instead of an intent extra.
			imgSig.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					GblVariabel.FotoName = objproject.getCALL_SIG();

					Intent myIntent = new Intent(HisConsultanActivity.this, ImageViewerActivity.class);
					startActivity(myIntent);
				}
			});

			imgFoto.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					GblVariabel.FotoName = objproject.getCALL_FOTO();

					Intent myIntent = new Intent(HisConsultanActivity.this, ImageViewerActivity.class);
					startActivity(myIntent);
				}
			});


			if(FileSig.exists() && objproject.getCALL_SIG() != null && !objproject.getCALL_SIG().contentEquals("") ){

			}
			else if (!objproject.getCALL_SIG().contentEquals("")) {
			}

			File FileRecord = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/" + objproject.getCALL_AUDIO());

			File FileVideo = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/" + objproject.getCALL_VIDIO());


			// The audio icon is shown whenever the name is non-empty, local copy or not; whether
			// the copy exists is checked again on tap.
			if(FileRecord.exists() && objproject.getCALL_AUDIO() != null && !objproject.getCALL_AUDIO().contentEquals("") ){
				imgRecord.setVisibility(ImageView.VISIBLE);

			}
			else if(!objproject.getCALL_AUDIO().contentEquals("")){
				imgRecord.setVisibility(ImageView.VISIBLE);
			}
			else {
				imgRecord.setVisibility(ImageView.GONE);
			}

			imgRecord.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					// Both fields must be set before doJob, whose follow-up reads them to decide
					// what to open after the download.
					onClick = "record";
					filename = objproject.getCALL_AUDIO();

					if(FileRecord.exists() && objproject.getCALL_AUDIO() != null && !objproject.getCALL_AUDIO().contentEquals("") ){
						// Local files are shared through FileProvider with the authority
						// packageName + ".provider", and the read grant lets the chosen player
						// open the content URI.
						Uri path = FileProvider.getUriForFile(HisConsultanActivity.this, HisConsultanActivity.this.getApplicationContext().getPackageName() + ".provider", FileRecord);
						Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
						pdfIntent.setDataAndType(path, "audio/*");
						pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

						Intent intent = Intent.createChooser(pdfIntent, "Open File");
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {

						}
					}
					else if(!objproject.getCALL_AUDIO().contentEquals("")){
						// With no local copy, the file is downloaded from gWebAdd's images/reason
						// folder; doJob's follow-up then opens it as audio because onClick is
						// "record".
						doJob(new Runnable() {
							@Override
							public void run() {
								Update(GblVariabel.gWebAdd.toString().trim() + "/images/reason/", objproject.getCALL_AUDIO());
							}
						}, R.string.msg_connecting);
					}
				}
			});

			// Like the audio icon, the video icon is shown whenever the video name is non-empty.
			if(FileVideo.exists() && objproject.getCALL_VIDIO() != null && !objproject.getCALL_VIDIO().contentEquals("") ){
				imgVideo.setVisibility(ImageView.VISIBLE);

			}
			else if(!objproject.getCALL_VIDIO().contentEquals("")){
				imgVideo.setVisibility(ImageView.VISIBLE);
			}
			else {
				imgVideo.setVisibility(ImageView.GONE);
			}


			//open video player
			imgVideo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onClick = "video";
					filename = objproject.getCALL_VIDIO();
					if(FileVideo.exists() && objproject.getCALL_VIDIO() != null && !objproject.getCALL_VIDIO().contentEquals("") ){
						Intent newIntent = new Intent(HisConsultanActivity.this, VideoPlayerCrmActivity.class);
						// VideoPlayerCrmActivity receives the folder and the file name as separate
						// "path" and "filename" extras.
						newIntent.putExtra("path", Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/");
						newIntent.putExtra("filename", objproject.getCALL_VIDIO());
						startActivity(newIntent);
					}
					else if(!objproject.getCALL_VIDIO().contentEquals("")){
						doJob(new Runnable() {
							@Override
							public void run() {
								Update(GblVariabel.gWebAdd.toString().trim() + "/images/reason/", objproject.getCALL_VIDIO());
							}
						}, R.string.msg_connecting);
					}
				}
			});

			if (objproject.getPOSITION() != null) {
				EdtPosition.setText(objproject.getPOSITION());
			}
		} else {
			// With no stored record, the "strCustId" extra becomes both the project id shown and
			// GblVariabel.strDocNo.
			GblVariabel.strDocNo = strProjectId = getIntent().getExtras()
					.getString("strCustId");
			EdtProjId.setText(strProjectId);
		}
	}

	/**
	 * Name of the attachment last tapped; doJob's follow-up reads it to build the local path it
	 * opens.
	 */
	String filename;

	/**
	 * Downloads strFolderFrom + filename over HTTP GET into the external storage's
	 * EskaMobile/FotoSurvey folder under the same name. It runs on doJob's worker thread;
	 * downloadFailed stays true unless the whole body has been copied.
	 */
	public void Update(String strFolderFrom, String filename) {

		int count;
		downloadFailed = true;
		try {
			URL url = new URL(strFolderFrom + filename);
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setDoOutput(false);
			c.connect();

			String PATH = Environment.getExternalStorageDirectory().toString()
					+ "/EskaMobile/FotoSurvey/";
			File file = new File(PATH);
			File outputFile = new File(PATH + filename);
			File dl = new File(file, filename);

			// Both target paths must resolve inside the folder; a name such as "../x" resolves
			// elsewhere, throws IOException and ends in the failure toast.
			if (!isInsideFolder(file, outputFile) || !isInsideFolder(file, dl)) {
				c.disconnect();
				throw new IOException("Invalid file name: " + filename);
			}

			if (!file.exists()) {
				file.mkdirs();
			}

			// An existing copy is deleted first, so the new download replaces it.
			if (outputFile.exists()) {
				outputFile.delete();
			}

			FileOutputStream os = new FileOutputStream(dl);
			InputStream is = null;
			try {
				is = c.getInputStream();

				byte[] buff = new byte[1024];

				// Copies in 1024-byte chunks until read returns -1 at end of stream.
				while ((count = is.read(buff)) != -1) {
					os.write(buff, 0, count);
				}
			} finally {
				// The finally closes the streams and the connection whether or not the copy
				// completes.
				os.close();
				if (is != null) {
					is.close();
				}
				c.disconnect();
			}
			// Cleared only after the copy loop and closes have finished, so an exception anywhere
			// above leaves the download marked as failed.
			downloadFailed = false;

		} catch (Exception e) {
			// runs on a worker thread, so the toast goes through the UI handler
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "Update gagal!",
							Toast.LENGTH_LONG).show();
				}
			});
		}

	}

	/**
	 * Compares canonical paths, which resolve "." and "..". The separator is appended to the base
	 * before the prefix check, so a sibling such as "FotoSurveyX" does not pass as inside
	 * "FotoSurvey".
	 */
	private static boolean isInsideFolder(File folder, File target) throws IOException {
		String base = folder.getCanonicalPath();
		String path = target.getCanonicalPath();
		return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}

	/**
	 * Created when the activity is constructed, so posted runnables run on that thread's looper;
	 * Update and doJob use it to get back to the UI.
	 */
	private final Handler mHandler = new Handler();
	String onClick;
	/**
	 * Volatile because Update writes it on the worker thread and the follow-up reads it on the UI
	 * thread.
	 */
	volatile boolean downloadFailed;

	/**
	 * Shows a progress dialog on the UI thread and runs the job on a new thread. It then returns
	 * to the UI thread to open the downloaded file. The follow-up sits in finally, so it runs even
	 * if the job throws, but it opens nothing when Update marked the download failed. It reads the
	 * onClick and filename fields at that moment, so a click handler must set both before calling
	 * this.
	 */
	private void doJob(final Runnable job, final int message) {

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				String strTitle = Translate.translateObject.getPlease_wait();

				// The dialog is created on the UI thread and dismissed in the worker's finally
				// block.
				final ProgressDialog dialog = ProgressDialog.show(HisConsultanActivity.this, strTitle, "download file...");
				Thread t = new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							job.run();

						} finally {

							dialog.dismiss();

							mHandler.post(new Runnable() {

								@Override
								public void run() {

									// A failed download has already shown Update's toast, so
									// nothing is opened.
									if (downloadFailed) {
										return;
									}
									try {
										Toast.makeText(getApplicationContext(), "Sukses Download!", Toast.LENGTH_LONG).show();
										// "record" opens the file through an audio chooser; any
										// other onClick value opens the video player.
										if(onClick.equals("record")){
											File file = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/" + filename);
											Uri path = FileProvider.getUriForFile(HisConsultanActivity.this, HisConsultanActivity.this.getApplicationContext().getPackageName() + ".provider", file);
											Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
											pdfIntent.setDataAndType(path, "audio/*");
											pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
											pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

											Intent intent = Intent.createChooser(pdfIntent, "Open File");
											try {
												startActivity(intent);
											} catch (ActivityNotFoundException e) {

											}
										}
										else {
											Intent newIntent = new Intent(HisConsultanActivity.this, VideoPlayerCrmActivity.class);
											newIntent.putExtra("path", Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/");
											newIntent.putExtra("filename", filename);
											startActivity(newIntent);
										}

									} catch (Exception ex) {
										GblFunction.showDialog1(HisConsultanActivity.this,
												"Error", ex.toString(), R.drawable.alert);
									}

								}
							});
						}
					}
				});
				t.start();
			}
		});
	}

	/**
	 * For a non-empty name with an existing file in EskaMobile/FotoSurvey, opens it in an "Open
	 * File" audio chooser; otherwise it does nothing. If no app can handle the intent, the
	 * exception is caught and nothing is shown.
	 */
	private void onCheckFileAudio(String pathfile) {
		if(!pathfile.contentEquals("")){
			File file = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/" +pathfile);

			if(file.exists()){
				Uri path2 = FileProvider.getUriForFile(HisConsultanActivity.this, HisConsultanActivity.this.getApplicationContext().getPackageName() + ".provider", file);
				Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
				pdfIntent.setDataAndType(path2, "audio/*");
				pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				Intent intent = Intent.createChooser(pdfIntent, "Open File");
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {

				}
			}
		}
	}
	/**
	 * Asks before closing the screen; "Yes" finishes the activity and "No" only dismisses the
	 * dialog.
	 */
	public void showDialogKeluar() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getExit_without_save());
		builder.setPositiveButton("Yes",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
										
					}
				});
		builder.setNegativeButton("No",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		builder.show();
	}

	/**
	 * Copies the form into the shared GblVariabel.ProDat: text fields directly, the customer,
	 * salesman and transaction date from globals, and the spinner codes from their labels.
	 */
	private void sSetDataCust() {
		GblVariabel.ProDat.setPROJECT_ID(EdtProjId.getText().toString());
		GblVariabel.ProDat.setTGL_CALLSTS(EdtVisit.getText().toString());
		GblVariabel.ProDat.setPOSITION(EdtPosition.getText().toString());
		GblVariabel.ProDat.setCUSTNO(GblVariabel.strCustNo);
		GblVariabel.ProDat.setSLSNO(GblVariabel.strSlsNo);
		GblVariabel.ProDat.setTGL(GblVariabel.strTgltrans);

		String kode1 = "";
		String kode2 = "";
		String kode3 = "";
		String kode4 = "";

		// The code is the label text before the first hyphen with spaces removed, so "A1 - Office"
		// gives "A1"; a code that itself contains a hyphen keeps only the part before it.
		kode1 = SpnPlace.getSelectedItem().toString().split("-")[0].trim();
		kode1 = kode1.replace(" ", "");

		kode2 = SpnCustStat.getSelectedItem().toString().split("-")[0].trim();
		kode2 = kode2.replace(" ", "");

		kode3 = SpnCallStat.getSelectedItem().toString().split("-")[0].trim();
		kode3 = kode3.replace(" ", "");

		kode4 = SpnCustType.getSelectedItem().toString().split("-")[0].trim();
		kode4 = kode4.replace(" ", "");

		GblVariabel.ProDat.setPLACE_VISIT(kode1);
		GblVariabel.ProDat.setCUSTOMER_STS(kode2);
		GblVariabel.ProDat.setCALL_STS(kode3);
		GblVariabel.ProDat.setFLAG_DEAL(kode4);

	}

	
}
