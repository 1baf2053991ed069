/*
 * Edits and saves a customer's project visit form. onCreate resets the shared GblVariabel.ProDat
 * and custDat objects and fills three lookup spinners. It then loads the fields from the live
 * project record or, if there is none, from the history record for GblVariabel.strUpDate. The
 * selected call status decides which note, photo, signature, audio and video controls appear, and
 * media files are matched on external storage by a name built from the transaction parameters,
 * customer, idproject and call-status code. On save, sSetDataCust copies the form into ProDat,
 * sCekValid checks it, and sSave writes the project, customer card and optional segment before
 * closing.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_ECALL_STATUS;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUST_STATUS;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPLACE_OF_VISIT;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_EPROJECT_HIS;
import com.solbetra.entity.Obj_ESEGMENT_TRX;
import com.solbetra.entity.Obj_ESEGMENT_TRXHIS;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SignatureActivity;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.mediaPlayer.ImageViewerActivity;
import com.solbetra.mediaPlayer.VideoPlayerCrmActivity;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds the view references, lookup labels and file-name state that the form methods share.
 * idproject must be set by sFillForm before any media file name is built.
 */
public class UpdateConsultanActivity extends Activity {
	private EditText EdtName;
	private EditText EdtLoc;
	private EditText EdtProjId;
	private EditText EdPlace;
	private EditText EdCustStat;
	private EditText EdtCust;
	private EditText EdtVisit;
	private EditText EdtPosition;
	private EditText EdtContact;
	private EditText EdtPhoneNumb;
	

	private Button Button02;
	private Button button1;
	private LinearLayout linearcuststatus;
	private LinearLayout linearvisitdate;
	private LinearLayout linearplaceofvisit;
	private LinearLayout linearprojectid;
	private LinearLayout linearaudio;
	private LinearLayout linearvideo;
	/**
	 * spinner 1 - 3
	 */
	Spinner SpnCustType;
	Spinner SpnPlace;
	Spinner SpnCustStat;
	Spinner SpnCallStat;
	
	/**
	 * Obj
	 */
	private Obj_EPROJECT_HIS objprojectHis;
	private Obj_ECUST_STATUS ObjCustStat;
	private Obj_ECALL_STATUS ObjCallStat;
	private Obj_ECUSTMST ObjCustMst;
	private Obj_ECUSTMST objOutlet;
	private Obj_EPLACE_OF_VISIT ObjPlace;
	private Obj_EPROJECT objproject;

	ArrayList<Obj_ECALL_STATUS> lstCallStat;
	/**
	 * Spinner labels of the form "KODE - KET", built by FillSpinnerCallStat in lookup order. The
	 * code is later recovered by splitting a label on " - ".
	 */
	String[] lstCallStat1;
	
	ArrayList<Obj_ECUST_STATUS> lstCustStat;
	String[] lstCustStat1;
	
	ArrayList<Obj_ECUSTMST> lstCustMst;
	String[] lstCustMst1;
	
	ArrayList<Obj_EPLACE_OF_VISIT> lstPlace;
	String[] lstPlace1;
	private ImageButton imgSig;
	private ImageButton imgCamera;
	/**
	 * Set to true just before the camera is launched. onActivityResult uses it to tell a photo
	 * result from a scan result, since both arrive on request code 0.
	 */
	boolean sCekCamera;
	String sFotoName;
	/**
	 * Full path of the photo file chosen in BtnCamera_Click; onActivityResult writes the captured
	 * image to this path.
	 */
	protected String _path;
	private LinearLayout linearAudioRecording;
	private LinearLayout linearVideoRecording;
	private TextView txtAudioRecording;
	private TextView txtVideoRecording;
	private EditText editTextNote;

	//Recording
	private final int TAKE_AUDIO = 1;
	/**
	 * Request codes for the audio and video recorder screens. onActivityResult does not read their
	 * results; onResume instead checks whether the recorded file exists.
	 */
	private final int TAKE_VIDEO = 2;

	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private TextView textView6;
	private TextView textView7;
	private TextView textView8;
	private TextView textView9;
	private TextView textView10;
	private TextView textView11;
	private TextView textViewName;
	private TextView textViewLoc;
      /**
       * Used by sSetDataCust to strip symbols from the project name, location and note before they
       * are stored.
       */
      EditTextHelper editTextHelper = null;
	private String strProjectId = "";
	/**
	 * The only dialog id handled by onCreateDialog; any other id gives null.
	 */
	private final int DATE_DIALOG_ID = 0;
	byte sStsDate = 0;
	String strDate = "";

	/**
	 * Project id of the loaded record, set by sFillForm. It is part of every media file name, so
	 * it must be set before onResume, the record buttons or sSetDataCust build a name.
	 */
	String idproject = "";
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consultan);
		this.editTextHelper = new EditTextHelper();
		// IntiControl must run first, because it binds the views that the spinner fillers and
		// sFillForm write to.
		IntiControl();

		ObjPlace = new Obj_EPLACE_OF_VISIT();
		lstPlace = new ArrayList<Obj_EPLACE_OF_VISIT>();

		ObjCustStat = new Obj_ECUST_STATUS();
		lstCustStat = new ArrayList<Obj_ECUST_STATUS>();

		ObjCustMst = new Obj_ECUSTMST();
		lstCustMst = new ArrayList<Obj_ECUSTMST>();

		ObjCallStat = new Obj_ECALL_STATUS();
		lstCallStat = new ArrayList<Obj_ECALL_STATUS>();

		objproject = new Obj_EPROJECT();
		objprojectHis = new Obj_EPROJECT_HIS();

		// These shared objects are replaced each time the screen opens. sSetDataCust fills them
		// and sSave reads them, so no field values carry over from an earlier form.
		GblVariabel.ProDat = new Obj_EPROJECT();
		objOutlet = new Obj_ECUSTMST();
		GblVariabel.custDat= new Obj_ECUSTMST();

		// sFillForm runs last and sets idproject, which onResume uses right after onCreate
		// returns.
		FillSpinnerPlace();
		FillSpinnerCusttatus();
		FillSpinnerCallStat();
		sFillForm();

	}

	/**
	 * Decides whether the form may close. With no project for the customer it closes at once, and
	 * when config HIDE_SEGMENT is "Y" it asks for confirmation. Otherwise it closes when segment
	 * rows exist and the customer master has a segment, and asks when that master segment is
	 * blank. It also closes when only segment history exists; with neither, it shows a warning and
	 * stays open.
	 */
	public void BtnBack(View view) {
		Obj_EPROJECT objp = new Obj_EPROJECT();
		// Looks up the project by customer number alone, while the other lookups in this screen
		// also pass a project id.
		objp.getData(GblVariabel.strCustNo);
		Obj_ESEGMENT_TRX seg = new Obj_ESEGMENT_TRX();
		if (objp.getPROJECT_ID() == null || objp.getPROJECT_ID().equals("")) {
			finish();
		} else {
			MOBILE_CONFIG conf = new MOBILE_CONFIG();
			String sStsSegmen = conf.isVisible("HIDE_SEGMENT");
			// Only an exact "Y" takes the confirmation path; any other value goes on to the
			// segment checks.
			if (sStsSegmen.equals("Y")) {
				showDialogKeluar();
			} else {
				if (seg.getDatalist(GblVariabel.strCustNo,
						GblVariabel.strUpProjectId).size() > 0) {
					Obj_ECUSTMST dataCust = new Obj_ECUSTMST();
					dataCust = dataCust.getData(GblVariabel.strCustNo);
					if (dataCust.getSEGMENT().equals("")) {
						this.showDialogKeluar();
					} else {
						finish();
					}
				} else if (new Obj_ESEGMENT_TRXHIS().getDatalist(
						GblVariabel.strCustNo, GblVariabel.strUpProjectId)
						.size() > 0) {
					finish();
				} else {
					GblFunction.showDialog1(this,
							Translate.translateObject.getWarning(),
							Translate.translateObject.getSegment_kosong(),
							R.drawable.alert);
				}
			}
		}
	}

	/**
	 * Fills the place spinner with "KODE - KET" labels and preselects the stored code. That code
	 * is the live project's PLACE_VISIT when it is non-empty, else the history record's. Codes are
	 * compared after trimming, the loop keeps the last match, and with no match the spinner stays
	 * on its first item.
	 */
	private void FillSpinnerPlace() {
		ArrayList<Obj_EPLACE_OF_VISIT> ListData = new ArrayList<Obj_EPLACE_OF_VISIT>();
		ListData = ObjPlace.getDataList();

		lstPlace1 = new String[ListData.size()];

		for (int i = 0; i < ListData.size(); i++) {
			lstPlace1[i] = ListData.get(i).getKODE() + " - "
					+ ListData.get(i).getKET();
		}

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstPlace1);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnPlace.setAdapter(adapter1);

		Obj_EPROJECT objproject = new Obj_EPROJECT();
		objproject.getData(GblVariabel.strCustNo,
				GblVariabel.strUpProjectId);
		Obj_EPROJECT_HIS objProjectHis = new Obj_EPROJECT_HIS();
		objProjectHis.getData(GblVariabel.strCustNo,
				GblVariabel.strUpProjectId, GblVariabel.strUpDate);
		String sKet = "";
		if (objproject.getPLACE_VISIT() != null
				&& !objproject.getPLACE_VISIT().equals("")) {
			sKet = objproject.getPLACE_VISIT().trim();
		} else {
			sKet = objProjectHis.getPLACE_VISIT().trim();
		}
		// An empty stored code leaves the default selection.
		if (!sKet.equals("")) {
			boolean sCek = false;
			int i2 = 0;
			for (int i = 0; i < ListData.size(); i++) {
				if (sKet.equals(ListData.get(i).getKODE().trim())) {
					sCek = true;
					i2 = i;
				}
			}
			if (sCek == true) {
				SpnPlace.setSelection(i2);
			}
		}
	}

	/**
	 * Same pattern as FillSpinnerPlace, for the customer-status list and CUSTOMER_STS.
	 */
	private void FillSpinnerCusttatus() {

		ArrayList<Obj_ECUST_STATUS> ListData = new ArrayList<Obj_ECUST_STATUS>();
		ListData = ObjCustStat.getDataList();

		lstCustStat1 = new String[ListData.size()];

		for (int i = 0; i < ListData.size(); i++) {
			lstCustStat1[i] = ListData.get(i).getKODE() + " - "
					+ ListData.get(i).getKET();
		}

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstCustStat1);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnCustStat.setAdapter(adapter1);

		Obj_EPROJECT objproject = new Obj_EPROJECT();
		objproject.getData(GblVariabel.strCustNo,
				GblVariabel.strUpProjectId);
		String skode = "";
		Obj_EPROJECT_HIS objProjectHis = new Obj_EPROJECT_HIS();
		objProjectHis.getData(GblVariabel.strCustNo,GblVariabel.strUpProjectId, GblVariabel.strUpDate);
		// A live value that is null or empty falls back to the history record's CUSTOMER_STS.
		if (objproject.getCUSTOMER_STS() != null&& !objproject.getCUSTOMER_STS().equals("")) {
			skode = objproject.getCUSTOMER_STS().trim();
		} else {
			skode = objProjectHis.getCUSTOMER_STS().trim();
		}

		if (!skode.equals("")) {
			boolean sCek = false;
			int i2 = 0;
			for (int i = 0; i < ListData.size(); i++) {
				if (skode.equals(ListData.get(i).getKODE().trim())) {
					sCek = true;
					i2 = i;
				}
			}
			if (sCek == true) {
				SpnCustStat.setSelection(i2);
			}
		}
	}

	/**
	 * Fills the call-status spinner and attaches the listener that shows or hides the media
	 * controls. It then preselects the stored CALL_STS, taken from the live project or else the
	 * history record.
	 */
	private void FillSpinnerCallStat() {
		ArrayList<Obj_ECALL_STATUS> ListData = new ArrayList<Obj_ECALL_STATUS>();
		ListData = ObjCallStat.getDataList();

		lstCallStat1 = new String[ListData.size()];

		for (int i = 0; i < ListData.size(); i++) {
			lstCallStat1[i] = ListData.get(i).getKODE() + " - "
					+ ListData.get(i).getKET();
		}

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstCallStat1);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnCallStat.setAdapter(adapter1);
		// Runs on each selection change, so the visible capture controls always follow the current
		// call status.
		SpnCallStat
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						Obj_ECALL_STATUS dt = new Obj_ECALL_STATUS();
						try {
							// Takes the code before " - " in the label (for example "C01 -
							// Visited" gives "C01") and loads that call status.
							dt = dt.getData(SpnCallStat.getSelectedItem().toString().split(" - ")[0]);

							// Each flag equal to "Y" shows its control: FLAG_AUD the audio row,
							// FLAG_VID the video row, FLAG_FT the note field, FLAG_CAP the camera
							// button and FLAG_SIG the signature button. A null flag or any other
							// value hides the control.
							if (dt.getFLAG_AUD() != null && dt.getFLAG_AUD().contentEquals("Y")) {
								linearaudio
										.setVisibility(View.VISIBLE);
							} else {
								linearaudio
										.setVisibility(View.GONE);
							}

							if (dt.getFLAG_VID() != null && dt.getFLAG_VID().contentEquals("Y")) {
								linearvideo
										.setVisibility(View.VISIBLE);
							} else {
								linearvideo
										.setVisibility(View.GONE);
							}

							if (dt.getFLAG_FT() != null && dt.getFLAG_FT().contentEquals("Y")) {
								editTextNote
										.setVisibility(View.VISIBLE);
							} else {
								editTextNote
										.setVisibility(View.GONE);
							}

							if (dt.getFLAG_CAP() != null && dt.getFLAG_CAP().contentEquals("Y")) {
								imgCamera
										.setVisibility(View.VISIBLE);
							} else {
								imgCamera
										.setVisibility(View.GONE);
							}

							if (dt.getFLAG_SIG() != null && dt.getFLAG_SIG().contentEquals("Y")) {
								imgSig
										.setVisibility(View.VISIBLE);
							} else {
								imgSig
										.setVisibility(View.GONE);
							}

						} catch (Exception e) {
							// On any failure the audio, video, camera and signature controls are
							// hidden; the note field keeps its last visibility.
							linearaudio
									.setVisibility(View.GONE);
							linearvideo
									.setVisibility(View.GONE);
							imgCamera.setVisibility(View.GONE);
							imgSig.setVisibility(View.GONE);
						}
					}

					@Override
					public void onNothingSelected(
							AdapterView<?> arg0) {
					}

				});

		// Runs after the listener is attached, so the restored selection drives the control
		// visibility.
		Obj_EPROJECT objproject = new Obj_EPROJECT();
		objproject.getData(GblVariabel.strCustNo,
				GblVariabel.strUpProjectId);
		String skode = "";
		Obj_EPROJECT_HIS objProjectHis = new Obj_EPROJECT_HIS();
		objProjectHis.getData(GblVariabel.strCustNo,
				GblVariabel.strUpProjectId, GblVariabel.strUpDate);
		if (objproject.getCALL_STS() != null
				&& !objproject.getCALL_STS().equals("")) {
			skode = objproject.getCALL_STS().trim();
		} else {
			skode = objProjectHis.getCALL_STS().trim();
		}

		// Same matching rule as the other spinners: trimmed codes, last match wins, no match keeps
		// the first item.
		if (!skode.equals("")) {
			boolean sCek = false;
			int i2 = 0;
			for (int i = 0; i < ListData.size(); i++) {
				if (skode.equals(ListData.get(i).getKODE().trim())) {
					sCek = true;
					i2 = i;
				}
			}
			if (sCek == true) {
				SpnCallStat.setSelection(i2);
			}
		}
	}

	/**
	 * Starts the audio recorder for the selected call status. The file name is
	 * transDate-slsNo-discID-custNo-idproject-code followed by "_.3gp". Any existing file is
	 * deleted first so the new recording replaces it, and 300 seconds is passed as the recording
	 * length.
	 */
	public void onRecording(View view) {
		// Call-status code is the text before " - ", trimmed and with inner spaces removed, so "C
		// 01 - X" gives "C01". sSetDataCust derives it the same way so it finds the same file.
		String  soutput = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		String audioName = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + "_.3gp";
		File fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+audioName);
		if (fl.exists()){
			fl.delete();
		}
		Intent intent = new Intent(this, AudioRecActivity.class);
		int secondsDelayed = 300;
		intent.putExtra("durationInSeconds" , secondsDelayed);
		intent.putExtra("pathname", Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+audioName);
		startActivityForResult(intent, TAKE_AUDIO);
	}

	/**
	 * Same as onRecording but for video: the name has a "vid_" prefix and ends in ".mp4", any old
	 * file is deleted, and onResume picks up the result.
	 */
	public void onVideoRec(View view) {
		String  soutput = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		String videoName = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + ".mp4";
		File fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+videoName);
		if (fl.exists()){
			fl.delete();
		}
		Intent intent = new Intent(this, VideoRecordingActivity.class);
		intent.putExtra("pathname", Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+videoName);
		startActivityForResult(intent, TAKE_VIDEO);
	}

	/**
	 * Copies the form into ProDat first, because sCekValid checks ProDat rather than the views;
	 * the save runs only when every check passes.
	 */
	public void BtnSave(View view) {
				sSetDataCust();
		if(sCekValid(	) == true){
			sSave();
		}	
	}

	/**
	 * Writes the form. The project is looked up by customer and GblVariabel.strProjectId, not
	 * strUpProjectId. With no CUSTNO it is created, otherwise updated, and the customer's project
	 * name and location are updated in both cases.
	 */
	private void sSave() {
		objproject = new Obj_EPROJECT();
		objproject.getData(GblVariabel.strCustNo,	GblVariabel.strProjectId);
		if (objproject.getCUSTNO() == null	|| objproject.getCUSTNO().equals("")) {
			objproject.CreateProject(GblVariabel.ProDat);
			objOutlet.updateCustomerProjectNameLoc(GblVariabel.custDat);
		} else {
			objproject.updateProject(GblVariabel.ProDat);
			objOutlet.updateCustomerProjectNameLoc(GblVariabel.custDat);
		}

		
		// Ensures a customer card exists and GblVariabel.strDocNo is set before the card flags are
		// written.
		sCreateCustCard();
		// Marks the customer's FCUSTCARD1 row; single quotes in the customer number are doubled so
		// the SQL literal stays closed.
		new Obj_EPARAM().updateParam("UPDATE FCUSTCARD1 SET FLAG_EC = 'Y', FLAG_VISIT = 'Y' WHERE CUSTNO = '" + String.valueOf(GblVariabel.strCustNo).replace("'", "''") + "'");
		
		
		MOBILE_CONFIG conf = new MOBILE_CONFIG();
		String sStsSegmen = conf.isVisible("HIDE_SEGMENT");
		
		
		// When HIDE_SEGMENT is "Y" the segment screen is skipped, so a segment row is written here
		// from the customer master's SEGMENT with an empty free text.
		if (sStsSegmen.equals("Y")) {
			Obj_ESEGMENT_TRX segDat=new Obj_ESEGMENT_TRX();
			segDat.setCUSTNO(GblVariabel.strCustNo);
			segDat.setPROJECT_ID(GblVariabel.ProDat.getPROJECT_ID());
			Obj_ECUSTMST cust = new Obj_ECUSTMST();
			cust = cust.getData(GblVariabel.strCustNo);
			segDat.setKODE(cust.getSEGMENT());
			segDat.setTGL(GblVariabel.strTgltrans);
			segDat.setFREETEKS("");
			segDat.createSegment();
		}
		
		// finish() only requests closing; the rest of this method still runs.
		finish();
		
		// Stamps the card's time-out with the current time only when none is set yet, so a
		// repeated save keeps the first time-out.
		Obj_ECUSTCARD objcustcard = new Obj_ECUSTCARD();
		objcustcard.getDataByCustNo(GblVariabel.strCustNo,	GblVariabel.strProjectId);
		if(objcustcard.getTimeOut() == null	|| objcustcard.getTimeOut().equals("")) {
			objcustcard.updateCustCard(GblFunction.getCurrentTime(), GblVariabel.strDocNo);
		}
		
		 // With HIDE_SEGMENT "N" the segment screen opens next; any value other than "Y" or "N"
		 // opens nothing and writes no segment.
		 if (sStsSegmen.equals("N")){
			 Intent gt = new Intent();
				gt.setClass(getBaseContext(), UpdateSegmentActivity.class);
				startActivity(gt);    
		 }
		
	}

	
	
	/**
	 * Looks up the customer card for the customer and project. If that card has a document number,
	 * it becomes GblVariabel.strDocNo. Otherwise strDocNo is set to the project id and a new card
	 * is created with it, using status "M", send flag "B", flag "1" and the current time as
	 * time-in.
	 */
	private void sCreateCustCard() {
		Obj_ECUSTCARD objcustcard = new Obj_ECUSTCARD();
		Obj_EPARAM objparam = new Obj_EPARAM();
		objcustcard.setCustno(GblVariabel.strCustNo);
		objcustcard.setCDate(GblVariabel.strTgltrans);
		objcustcard.setTimeIn(GblFunction.getCurrentTime());
		objcustcard.setStatus("M");
		objcustcard.setStatusSLSman("");
		objcustcard.setKirim("B");
		objcustcard.setFlag("1");
		objcustcard.getDataByCustNo(GblVariabel.strCustNo,GblVariabel.strProjectId);
		
		Obj_EPROJECT dtproject = new Obj_EPROJECT();
		dtproject.getData(GblVariabel.strCustNo);
		
		// A blank or null number counts as no card.
		if (objcustcard.getDocno() != null	&& !objcustcard.getDocno().equals("")) {
			GblVariabel.strDocNo = objcustcard.getDocno().trim();
		} else {
			GblVariabel.strDocNo = GblVariabel.strProjectId;
			objcustcard.setDocno(GblVariabel.strDocNo);
			objcustcard.createCustCard();
		}
	}

	/**
	 * Checks ProDat in a fixed order and stops at the first gap with a dialog: project name,
	 * location, contact, phone. Then, for the selected call status, it checks the note, photo,
	 * audio, video and signature, each required only when its flag is "Y". sSetDataCust sets the
	 * media fields only when their files exist, so a missing recording fails here.
	 */
	private boolean sCekValid() {
		if (GblVariabel.ProDat.getPROJECT_NAME() == null
				|| GblVariabel.ProDat.getPROJECT_NAME().equals("")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
					Translate.translateObject.getProjectname_cantempty(),
					R.drawable.alert);
			return false;
		}
		if (GblVariabel.ProDat.getPROJECT_LOC() == null
				|| GblVariabel.ProDat.getPROJECT_LOC().equals("")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
					Translate.translateObject.getProjectloc_cantempty(),
					R.drawable.alert);
			return false;
		}
		if (GblVariabel.ProDat.getCCONTACT() == null
				|| GblVariabel.ProDat.getCCONTACT().equals("")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
					Translate.translateObject.getContact_cantempty(),
					R.drawable.alert);
			return false;
		}
		if (GblVariabel.ProDat.getCPHONE() == null
				|| GblVariabel.ProDat.getCPHONE().equals("")) {
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
					Translate.translateObject.getTelp_cantempty(),
					R.drawable.alert);
			return false;
		}
		
//		{Call Text}
			Obj_ECALL_STATUS dt = new Obj_ECALL_STATUS();
			// Re-reads the selected call status, so the flag checks follow the spinner at save
			// time.
			dt = dt.getData(SpnCallStat.getSelectedItem().toString().split(" - ")[0]);
			if (dt.getFLAG_FT() != null && dt.getFLAG_FT().contentEquals("Y")) {
				if (GblVariabel.ProDat.getCALL_TEXT() == null
						|| GblVariabel.ProDat.getCALL_TEXT().equals("")) {
					GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),
							"note untuk call status belum di isi",R.drawable.alert);
					return false;
				}
			}

//				{Call Foto}
				if (dt.getFLAG_CAP() != null && dt.getFLAG_CAP().contentEquals("Y")) {
					if (GblVariabel.ProDat.getCALL_FOTO() == null
							|| GblVariabel.ProDat.getCALL_FOTO().equals("")) {
						GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),
								"Belum melakukan foto call status",R.drawable.alert);
						return false;
					}
				}

//						{Call Audio}

					if (dt.getFLAG_AUD() != null && dt.getFLAG_AUD().contentEquals("Y")) {
						if (GblVariabel.ProDat.getCALL_AUDIO() == null
								|| GblVariabel.ProDat.getCALL_AUDIO().equals("")) {
		
							GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),
									"Belum melakukan rekaman suara call status",R.drawable.alert);
							return false;
						}
					}

//								{Call Video}
						if (dt.getFLAG_VID() != null && dt.getFLAG_VID().contentEquals("Y")) {
							if (GblVariabel.ProDat.getCALL_VIDIO() == null
									|| GblVariabel.ProDat.getCALL_VIDIO().equals("")) {
			
								GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),
										"Belum melakukan rekaman video call status",R.drawable.alert);
								return false;
							}
						}

		//										{Call Sig}
									if (dt.getFLAG_SIG() != null && dt.getFLAG_SIG().contentEquals("Y")) {
										if (GblVariabel.ProDat.getCALL_SIG() == null
												|| GblVariabel.ProDat.getCALL_SIG().equals("")) {
				
											GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(),
													"Belum melakukan tanda tangan call status",R.drawable.alert);
											return false;
										}
									}	
		
										return true;

	}

	public void BtnDate(View view) {
		sStsDate = 0;
		showDialog(DATE_DIALOG_ID);
	}

	/**
	 * Binds the views and sets their translated labels. It hides the media controls until a call
	 * status shows them, fills the customer field, wires the visit-date field, and hides each row
	 * whose MOBILE_CONFIG flag is "Y".
	 */
	private void IntiControl() {

		EdtCust = (EditText) findViewById(R.id.editText1);
		EdtProjId = (EditText) findViewById(R.id.editText2);
		EdtName = (EditText) findViewById(R.id.editText9);
		EdtLoc = (EditText) findViewById(R.id.editText8);
		EdtVisit = (EditText) findViewById(R.id.editText3);
		EdtContact = (EditText) findViewById(R.id.editText5);
		EdtPosition = (EditText) findViewById(R.id.editText6);
		EdtPhoneNumb = (EditText) findViewById(R.id.editText7);
		EdPlace = (EditText) findViewById(R.id.editText10);
		EdCustStat = (EditText) findViewById(R.id.editText11);
		SpnPlace = (Spinner) findViewById(R.id.spinner1);
		SpnCustStat = (Spinner) findViewById(R.id.spinner2);
		SpnCallStat = (Spinner) findViewById(R.id.spinner3);
		editTextNote = (EditText) findViewById(R.id.editTextNote);
		
		linearaudio = (LinearLayout) findViewById(R.id.linearaudio);
		linearAudioRecording = (LinearLayout) findViewById(R.id.linearAudioRecording);
		txtAudioRecording = (TextView) findViewById(R.id.txtAudioRecording);
		txtVideoRecording = (TextView) findViewById(R.id.txtVideoRecording);
		
		linearvideo = (LinearLayout) findViewById(R.id.linearvideo);
		linearVideoRecording = (LinearLayout) findViewById(R.id.linearVideoRecording);
		
		imgSig = (ImageButton) findViewById(R.id.imgBtnSig);
		imgCamera = (ImageButton) findViewById(R.id.imgBtnCamera);
		
		Button02 = (Button) findViewById(R.id.Button02);
		button1 = (Button) findViewById(R.id.button1);
		// Language
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getCustomer());
		textView3 = (TextView) findViewById(R.id.textView3);
		textView3.setText(Translate.translateObject.getPc_activity());
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getProject_id());
		textViewName = (TextView) findViewById(R.id.textViewName);
		textViewName.setText(Translate.translateObject.getProject_name_tambang());
		textViewLoc = (TextView) findViewById(R.id.textViewLoc);
		textViewLoc.setText(Translate.translateObject.getProject_location());
		textView4 = (TextView) findViewById(R.id.textView4);
		textView4.setText(Translate.translateObject.getVisit_date());
		textView6 = (TextView) findViewById(R.id.textView6);
		textView6.setText(Translate.translateObject.getContact_person());
		textView7 = (TextView) findViewById(R.id.textView7);
		textView7.setText(Translate.translateObject.getPosition());
		textView8 = (TextView) findViewById(R.id.textView8);
		textView8.setText(Translate.translateObject.getPhone_number());
		textView9 = (TextView) findViewById(R.id.textView9);
		textView9.setText(Translate.translateObject.getPlace_visit());
		textView10 = (TextView) findViewById(R.id.textView10);
		textView10.setText(Translate.translateObject.getCust_status());
		textView11 = (TextView) findViewById(R.id.textView11);
		textView11.setText(Translate.translateObject.getCall_status());

		button1.setText(Translate.translateObject.getExit());
		Button02.setText(Translate.translateObject.getSave());
		
		// Hidden until the call-status listener shows them.
		linearaudio.setVisibility(View.GONE);
		linearvideo.setVisibility(View.GONE);
		imgCamera.setVisibility(View.GONE);
		imgSig.setVisibility(View.GONE);
		
		// The project name cannot be edited here; sSetDataCust still copies it back into ProDat
		// and custDat.
		EdtName.setEnabled(false);
		EdtName.setClickable(false);
		// Fill Text Edit
		ObjCustMst = new Obj_ECUSTMST();
		ObjCustMst.getData(GblVariabel.strCustNo);
		// Shows "custNo - name" for the current customer.
		EdtCust.setText(GblVariabel.strCustNo + " - "+ ObjCustMst.getCustName().toString());

		// Any touch on the visit date opens the picker; returning false lets the field handle the
		// touch as well.
		EdtVisit.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				showDialog(DATE_DIALOG_ID);
				return false;
			}
		});

		// Defaults to the transaction date; sFillForm may replace it with the saved call-status
		// date.
		EdtVisit.setText(GblVariabel.strTgltrans);

		linearcuststatus = (LinearLayout) findViewById(R.id.linearcuststatus);
		linearvisitdate = (LinearLayout) findViewById(R.id.linearvisitdate);
		linearplaceofvisit = (LinearLayout) findViewById(R.id.linearplaceofvisit);
		linearprojectid = (LinearLayout) findViewById(R.id.linearprojectid);
		// Each HIDE_ key hides its row only when its value is exactly "Y".
		MOBILE_CONFIG conf = new MOBILE_CONFIG();
		String sSts = conf.isVisible("HIDE_PROJECT_ID");
		if (sSts.equals("Y")) {
			linearprojectid.setVisibility(View.GONE);
		}

		sSts = conf.isVisible("HIDE_VISIT_DATE");
		if (sSts.equals("Y")) {
			linearvisitdate.setVisibility(View.GONE);
		}

		sSts = conf.isVisible("HIDE_PLACE");
		if (sSts.equals("Y")) {
			linearplaceofvisit.setVisibility(View.GONE);
		}

		sSts = conf.isVisible("HIDE_CUST_STATUS");
		if (sSts.equals("Y")) {
			linearcuststatus.setVisibility(View.GONE);
		}

	}

	/**
	 * Builds the date picker opened by showDialog, starting at today's date. Through the
	 * managed-dialog mechanism it is created once and reused on later opens.
	 */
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

	/**
	 * Writes the chosen date as year-month-day with zero padding. monthOfYear is zero-based, so
	 * monthOfYear 2 with dayOfMonth 5 gives "-03-05".
	 */
	private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			String day = String.valueOf(dayOfMonth);
			String month = String.valueOf((monthOfYear + 1));
			if (day.length() < 2) {
				day = "0" + day;
			}
			if (month.length() < 2) {
				month = "0" + month;
			}
			String date = String.valueOf(year) + "-" + month + "-" + day;

			EdtVisit.setText(date);

		}
	};

	/**
	 * Fills the text fields from the live project for strCustNo and strUpProjectId. When that
	 * project has no PROJECT_ID, it uses the history record for strUpDate instead. Null values
	 * leave a field unchanged. It also sets idproject and wires the audio and video rows to play
	 * the recorded files.
	 */
	private void sFillForm() {

		objproject = new Obj_EPROJECT();
		objproject.getData(GblVariabel.strCustNo,GblVariabel.strUpProjectId);
		if (objproject.getPROJECT_ID() == null || objproject.getPROJECT_ID().equals("")) {
			Obj_EPROJECT_HIS objprojectHis = new Obj_EPROJECT_HIS();
			objprojectHis.getData(GblVariabel.strCustNo, GblVariabel.strUpProjectId,GblVariabel.strUpDate);
			// When no history row matches this may be null; string concatenation then puts "null"
			// into the media file names.
			idproject = objprojectHis.getPROJECT_ID();
			if (objprojectHis.getPROJECT_ID() != null) {
				EdtProjId.setText(objprojectHis.getPROJECT_ID());
			}
			if (objprojectHis.getTGL_CALLSTS() != null) {
				EdtVisit.setText(objprojectHis.getTGL_CALLSTS());
			}
			if (objprojectHis.getFT_PV() != null) {
				EdPlace.setText(objprojectHis.getFT_PV());
			}
			if (objprojectHis.getFT_CS() != null) {
				EdCustStat.setText(objprojectHis.getFT_CS());
			}
			if (objprojectHis.getPOSITION() != null) {
				EdtPosition.setText(objprojectHis.getPOSITION());
			}
			if (objprojectHis.getCPHONE() != null) {
				EdtPhoneNumb.setText(objprojectHis.getCPHONE());
			}
			if (objprojectHis.getCCONTACT() != null) {
				EdtContact.setText(objprojectHis.getCCONTACT());
			}
			if (objprojectHis.getPROJECT_NAME() != null) {
				EdtName.setText(objprojectHis.getPROJECT_NAME());
			}
			if (objprojectHis.getPROJECT_LOC() != null) {
				EdtLoc.setText(objprojectHis.getPROJECT_LOC());
			}
			if (objprojectHis.getCALL_TEXT() != null) {
				editTextNote.setText(objprojectHis.getCALL_TEXT());
			}

				// Reloads the customer master into objOutlet, which sSave uses to update the
				// project name and location.
				objOutlet = new Obj_ECUSTMST();
				objOutlet.getData(GblVariabel.strCustNo);
			objOutlet.getCustno();

		} else {

			idproject = objproject.getPROJECT_ID();
			if (objproject.getPROJECT_ID() != null) {
				EdtProjId.setText(objproject.getPROJECT_ID());
			}
			if (objproject.getTGL_CALLSTS() != null) {
				EdtVisit.setText(objproject.getTGL_CALLSTS());
			}
			if (objproject.getPROJECT_NAME() != null) {
				EdtName.setText(objproject.getPROJECT_NAME());
			}
			if (objproject.getPROJECT_LOC() != null) {
				EdtLoc.setText(objproject.getPROJECT_LOC());
			}
			if (objproject.getFT_PV() != null) {
				EdPlace.setText(objproject.getFT_PV());
			}
			if (objproject.getFT_CS() != null) {
				EdCustStat.setText(objproject.getFT_CS());
			}
			if (objproject.getPOSITION() != null) {
				EdtPosition.setText(objproject.getPOSITION());
			}
			if (objproject.getCPHONE() != null) {
				EdtPhoneNumb.setText(objproject.getCPHONE());
			}
			if (objproject.getCCONTACT() != null) {
				EdtContact.setText(objproject.getCCONTACT());
			}
			if (objproject.getCALL_TEXT() != null) {
				editTextNote.setText(objproject.getCALL_TEXT());
			}

				objOutlet = new Obj_ECUSTMST();
				objOutlet.getData(GblVariabel.strCustNo);
			objOutlet.getCustno();

		}

		// Opens the recorded audio in an external player. The file is shared through a
		// FileProvider content URI with read permission and offered in a chooser; if no app can
		// handle it, nothing happens.
		linearAudioRecording.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String  soutput = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
				String audioName = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + "_.3gp";
				File file = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+audioName);
				Log.i("linearAudioRecording",file.getAbsolutePath());
				Uri uri = FileProvider.getUriForFile(
						UpdateConsultanActivity.this,
						getApplicationContext()
								.getPackageName() + ".provider", file);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri,
						"audio/*");
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Intent j = Intent.createChooser(intent, "Open File");
				try {
					startActivity(j);
				} catch (ActivityNotFoundException e) {
				}
			}
		});

		// Plays the recorded video in VideoPlayerCrmActivity, passing the folder and the file name
		// as separate extras.
		linearVideoRecording.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String  soutput = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
				String videoName = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + ".mp4";
				Intent intent = new Intent(UpdateConsultanActivity.this, VideoPlayerCrmActivity.class);
				intent.putExtra("path", Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/");
				intent.putExtra("filename", videoName);
				startActivity(intent);
			}
		});

	}

	/**
	 * Asks before leaving without saving; Yes closes the screen and No only dismisses the dialog.
	 */
	public void showDialogKeluar() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setIcon(R.drawable.customers);
		adb.setTitle(Translate.translateObject.getConfirmation());
		adb.setMessage(Translate.translateObject.getExit_without_save());
		adb.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});

		adb.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						return;
					}
				});

		adb.show();
	}

	/**
	 * Copies the form into the shared ProDat and custDat that sCekValid and sSave read. Spinner
	 * codes are cut from their labels. Each media field is set only if its file exists on storage,
	 * under a name built from the same parts as in the capture methods.
	 */
	private void sSetDataCust() {
		GblVariabel.ProDat.setPROJECT_ID(EdtProjId.getText().toString());
		GblVariabel.ProDat.setPROJECT_NAME(EdtName.getText().toString());
		GblVariabel.ProDat.setTGL_CALLSTS(EdtVisit.getText().toString());
		GblVariabel.ProDat.setPOSITION(EdtPosition.getText().toString());
		GblVariabel.ProDat.setCCONTACT(EdtContact.getText().toString());
		GblVariabel.ProDat.setCPHONE(EdtPhoneNumb.getText().toString());
		GblVariabel.ProDat.setCUSTNO(GblVariabel.strCustNo);
		GblVariabel.ProDat.setSLSNO(GblVariabel.strSlsNo);
		GblVariabel.ProDat.setTGL(GblVariabel.strTgltrans);
		String skode;
		// Place of Visit
		skode = SpnPlace.getSelectedItem().toString();
		// Splits on a bare hyphen, so only text before the first hyphen is kept: "A1 - Office"
		// gives "A1", but a code written "A-1" would give "A".
		String[] kode1 = skode.split("-");
		skode = kode1[0].trim();
		skode = skode.replace(" ", "");
		GblVariabel.ProDat.setPLACE_VISIT(skode);
		GblVariabel.ProDat.setFT_PV(EdPlace.getText().toString());
		// Cust Status
		skode = SpnCustStat.getSelectedItem().toString();
		kode1 = skode.split("-");
		skode = kode1[0].trim();
		skode = skode.replace(" ", "");
		GblVariabel.ProDat.setCUSTOMER_STS(skode);
		GblVariabel.ProDat.setFT_CS(EdCustStat.getText().toString());
		
		// Call Status
		skode = SpnCallStat.getSelectedItem().toString();
		// Splits on " - " like the media methods, so the code here matches the one in the file
		// names.
		kode1 = skode.split(" - ");
		skode = kode1[0].trim();
		skode = skode.replace(" ", "");
		GblVariabel.ProDat.setCALL_STS(skode);
		GblVariabel.custDat.setCustno(GblVariabel.strCustNo);
		GblVariabel.custDat.setPROJECT_NAME(editTextHelper.removeSymbols(EdtName));
		GblVariabel.custDat.setPROJECT_LOC(editTextHelper.removeSymbols(EdtLoc));
		GblVariabel.ProDat.setPROJECT_LOC(editTextHelper.removeSymbols(EdtLoc));
		Obj_ECALL_STATUS s = new Obj_ECALL_STATUS();
		// When the call status asks for a note, the symbol-stripped note is stored.
		if ("Y".equals(s.getData(skode).getFLAG_FT())) {
			GblVariabel.ProDat.setCALL_TEXT(editTextHelper.removeSymbols(editTextNote));
		}

		// Audio is expected under the name onRecording used; only an existing file is recorded in
		// ProDat.
		String audioName = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+skode + "_.3gp";
		File fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+audioName);
		if (fl.exists()){
			GblVariabel.ProDat.setCALL_AUDIO(audioName);
		}

		String videoName = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+skode + ".mp4";
		 fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+videoName);
		if (fl.exists()){
			GblVariabel.ProDat.setCALL_VIDIO(videoName);
		}

		// Stores the note text as typed for every call status, replacing the stripped value set
		// above when there was one.
		GblVariabel.ProDat.setCALL_TEXT(editTextNote.getText().toString());


		// Signature name matches the one BtnSig_Click publishes in GblVariabel.SigName.
		String sigName = "sig_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+skode + ".png";
		 fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+sigName);
		if (fl.exists()){
			GblVariabel.ProDat.setCALL_SIG(sigName);
		}
		
		// Photo name matches sFotoName from BtnCamera_Click.
		String fotoName = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+skode + ".jpg";
		 fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+fotoName);
		if (fl.exists()){
			GblVariabel.ProDat.setCALL_FOTO(fotoName);
		}

	}

	/**
	 * Stores the signature file name in GblVariabel.SigName, then opens SignatureActivity.
	 * sSetDataCust later checks for a file of that name.
	 */
	public void BtnSig_Click(View view){
		String soutput = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		GblVariabel.SigName = "sig_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + ".png";
		Intent gt = new Intent();
		gt.setClass(getBaseContext(), SignatureActivity.class);
		startActivity(gt);
	}

	/**
	 * Sets sFotoName and _path for the selected call status. If that photo already exists, a
	 * dialog offers to show it (via GblVariabel.FotoName and ImageViewerActivity), retake it, or
	 * do nothing. Otherwise the camera opens directly.
	 */
	public void BtnCamera_Click(View view){
		String  soutput = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		sFotoName = 	GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + ".jpg";
		_path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+sFotoName;
		File file = new File( _path );
		if (file.exists()) {
			AlertDialog.Builder adb = new AlertDialog.Builder(UpdateConsultanActivity.this);
			adb.setIcon(R.drawable.info);
			adb.setTitle(Translate.translateObject.getConfirmation());
			adb.setMessage("The pictures ?");
			adb.setPositiveButton("Show", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int arg1) {

					// Fullscreen
					GblVariabel.FotoName = sFotoName;

					startActivity(new Intent(UpdateConsultanActivity.this,
							ImageViewerActivity.class));
				}
			});

			adb.setNeutralButton("Camera", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					// Flags the request as a photo, so onActivityResult saves the image instead of
					// reading scan extras.
					sCekCamera = true;
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent, 0);
				}
			});

			adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					return;
				}
			});

			adb.show();
		} else {

			sCekCamera = true;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent, 0);

		}
	}
	
	/**
	 * Acts on request code 0 only. A successful camera result takes the small bitmap from the
	 * "data" extra and writes it as JPEG at quality 60 to _path. A cancel shows a toast. A success
	 * with sCekCamera false is read as a scan result, and its contents and format are shown.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			if (requestCode == 0 && resultCode == Activity.RESULT_OK
					&& sCekCamera == true) {
				Bitmap thumbnail = null;
				Bundle extras = intent.getExtras();
				thumbnail = (Bitmap) extras.get("data");
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, "title");
				values.put(MediaStore.Images.Media.BUCKET_ID, "test");
				values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
				values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
				// A file URI for _path, opened through the content resolver to get the output
				// stream.
				Uri uri = Uri.fromFile(new File( _path));

				OutputStream outstream;
				try {
					outstream = getContentResolver().openOutputStream(uri);
					thumbnail.compress(Bitmap.CompressFormat.JPEG, 60,
							outstream);
					outstream.close();
					thumbnail.recycle();

				} catch (FileNotFoundException e) {
					Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
				}
			} else if (resultCode == RESULT_CANCELED) {
				Toast toast = Toast.makeText(UpdateConsultanActivity.this,
						"Scan was Cancelled!", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			} else if (requestCode == 0 && resultCode == Activity.RESULT_OK
					&& sCekCamera == false) {
				String contents = intent.getStringExtra("SCAN_RESULT");
				String frmtName = intent.getStringExtra("SCAN_RESULT_FORMAT");

				Toast toast = Toast.makeText(UpdateConsultanActivity.this,
						"Content:" + contents + " Format:" + frmtName,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();

			}
		}

	}


	/**
	 * Runs after each return from the recorder screens. It shows the audio and video rows with
	 * their file names when files for the current call status exist, and hides them otherwise.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Uses the same code derivation as the capture methods. If the call status has changed
		// since recording, the name differs and the row is hidden.
		String  soutput = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		String audioName = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + "_.3gp";
		File fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+audioName);
		if (fl.exists()){
			linearAudioRecording.setVisibility(View.VISIBLE);
			txtAudioRecording.setText(audioName);
		}else{
			linearAudioRecording.setVisibility(View.GONE);
		}

		String videoName = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+ GblVariabel.strCustNo +"-"+ idproject +"-"+soutput + ".mp4";
		fl = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+videoName);
		if (fl.exists()){
			linearVideoRecording.setVisibility(View.VISIBLE);
			txtVideoRecording.setText(videoName);
		}else{
			linearVideoRecording.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true for the camera, call, back and home keys, which consumes them, so the screen is
	 * left through BtnBack or save. Other keys return false and are left unhandled here.
	 */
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
		} else {
			return false;
		}

	}

}
