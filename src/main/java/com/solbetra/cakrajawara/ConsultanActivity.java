/*
 * Presents a form for one customer visit project and its call status, prefilled from the project
 * stored for GblVariabel.strCustNo or, when there is none, from the launching intent and the
 * customer master. Three spinners are filled from lookup tables, and their selections show or hide
 * reason fields and the call status's audio, video, photo, signature and note controls. Every
 * captured media file is named with one pattern under a fixed external-storage folder: capture
 * handlers write to it, onResume shows recordings that exist, and sSetDataCust records which files
 * are present. Saving runs in order: sSetDataCust copies the form into the shared
 * GblVariabel.ProDat, sCekValid checks it, and sSave stores the project, flags the customer card
 * and then either writes a segment row or opens SegmentActivity. State reaches other screens
 * through static GblVariabel fields rather than activity results.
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
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUST_STATUS;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPLACE_OF_VISIT;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_ESEGMENT_TRX;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SignatureActivity;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.mediaPlayer.VideoPlayerCrmActivity;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The record being edited lives in the static GblVariabel.ProDat, not in this instance, so
 * sSetDataCust must refresh it before anything reads it.
 */
public class ConsultanActivity extends Activity {
	
    /**
     * Each entity object serves as a lookup helper through getDataList and getData; ObjPlace and
     * ObjCustStat are replaced with fresh lookups during validation.
     */
    private Obj_EPLACE_OF_VISIT ObjPlace; 
    private Obj_ECUST_STATUS ObjCustStat; 
    private Obj_ECALL_STATUS ObjCallStat; 
    private Obj_ECUSTMST ObjCustMst;
    /**
     * Loaded by sFillForm to decide between a new and a stored project; sSave calls CreateProject
     * on it with GblVariabel.ProDat as the data.
     */
    private Obj_EPROJECT objproject;
    private Obj_ECUSTMST objOutlet;
    
    private EditText EdtCust, EdtProjId, EdtName, EdtVisit, EdtPosition, EdtPhoneNumb, EdtContact, EdtReasonPov, EdtReasonCs, EdtCustName, EdtLoc;
    
    private LinearLayout linearAudioRecording;
    private LinearLayout linearVideoRecording;
    private TextView txtAudioRecording;
    private TextView txtVideoRecording;
    private LinearLayout linearcuststatus, linearvisitdate, linearplaceofvisit, linearprojectid;
    private Button button1, Button02;
    private TextView textView1, textView3, textView2, textViewName, textViewLoc, textView4, textView6, textView7, textView8, textView9, textView10, textView11;
    /**
     * Strips symbols from the project name, location and note text before they are stored.
     */
    EditTextHelper editTextHelper;
    
	private EditText editTextNote;

    
    Spinner SpnPlace, SpnCustStat, SpnCallStat, SpnCustType;
    ArrayList<Obj_EPLACE_OF_VISIT> lstPlace;
    ArrayList<Obj_ECUST_STATUS> lstCustStat;
    ArrayList<Obj_ECUSTMST> lstCustMst;
    ArrayList<Obj_ECALL_STATUS> lstCallStat;

	/**
	 * Spinner labels in the form "KODE - KET"; handlers recover the code by splitting the selected
	 * label, so label order must match the list returned by getDataList.
	 */
	String[] lstPlace1;
	String[] lstCustStat1;
	String[] lstCustMst1;
	String[] lstCallStat1;
	
	/**
	 * Full target path of the camera photo, set by BtnCamera_Click and read in onActivityResult to
	 * write the returned bitmap.
	 */
	protected String _path;
	/**
	 * Set to true by BtnCamera_Click; for request code 0, onActivityResult uses it to tell a
	 * camera result from a scan result.
	 */
	boolean sCekCamera;
	/**
	 * Photo file name built from the same pattern that sSetDataCust checks for the .jpg file.
	 */
	String sFotoName;
	 
	/**
	 * Request codes for AudioRecActivity and VideoRecordingActivity; the camera uses 0, so the
	 * three results stay distinct.
	 */
	private final int TAKE_AUDIO = 1;
	private final int TAKE_VIDEO = 2;
    
    /**
     * Containers that hold the record buttons, shown only when the selected call status has
     * FLAG_AUD or FLAG_VID set to "Y".
     */
    private LinearLayout linearaudio;
    private LinearLayout linearvideo;
    
    /**
     * Shown or hidden by the call status listener according to FLAG_SIG and FLAG_CAP.
     */
    private ImageButton imgBtnSig, imgBtnCamera;
    
    /**
     * Project id taken from the "strCustId" intent extra when the customer has no stored project
     * yet.
     */
    private String strProjectId = "";
    
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    private final int DATE_DIALOG_ID = 0;
    byte sStsDate = 0;
    String strDate = "";
    /**
     * Copied from GblVariabel.strDocNo after sFillForm, which may have just set it from the
     * intent.
     */
    String idproject = "";
    
	/**
	 * IntiControl must run first because the spinner fills and sFillForm use the views it binds.
	 * The spinners are filled before sFillForm because its click listeners and onResume read
	 * SpnCallStat's selected item.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consultan);
		
		editTextHelper = new EditTextHelper();
		IntiControl();
        
        ObjPlace = new Obj_EPLACE_OF_VISIT();
	 	lstPlace = new ArrayList<>();
	 	ObjCustStat = new Obj_ECUST_STATUS();
	 	lstCustStat = new ArrayList<>();
	 	ObjCustMst = new Obj_ECUSTMST();
	 	lstCustMst = new ArrayList<>();
	 	ObjCallStat = new Obj_ECALL_STATUS();
	 	lstCallStat = new ArrayList<>();
	 	objproject = new Obj_EPROJECT();
	 	// Fresh shared project and customer records; sSetDataCust fills them and sSave persists
	 	// the project, so values from an earlier use of this screen are not carried over.
	 	GblVariabel.ProDat = new Obj_EPROJECT();
        objOutlet = new Obj_ECUSTMST();
        GblVariabel.custDat = new Obj_ECUSTMST();
        
        FillSpinnerPlace();
        FillSpinnerCusttatus();
        FillSpinnerCallStat();
        sFillForm();
        
        // For a new project sFillForm has just set strDocNo from the intent. This line then
        // overwrites any stored PROJECT_ID that sFillForm placed in EdtProjId with
        // GblVariabel.strDocNo.
        idproject = GblVariabel.strDocNo;
        EdtProjId.setText(GblVariabel.strDocNo);

	}
    
    /**
     * Exit handler. With no stored project id for the customer it finishes at once. Otherwise, if
     * HIDE_SEGMENT is "Y" or the customer already has at least one segment row, it asks for
     * confirmation; if not, showDialogDelete offers to fill a segment or to cancel the project.
     */
    public void BtnBack(View v){
    	Obj_EPROJECT objD = new Obj_EPROJECT();
        objD.getData(GblVariabel.strCustNo);
        Obj_ESEGMENT_TRX objSeg = new Obj_ESEGMENT_TRX();
        if (objD.getPROJECT_ID() == null || objD.getPROJECT_ID().equals("")) {
            finish();
        } else {
			MOBILE_CONFIG objConf = new MOBILE_CONFIG();
			if (objConf.isVisible("HIDE_SEGMENT").equals("Y")) {
				showDialogKeluar();
			} else {
				ArrayList<Obj_ESEGMENT_TRX> lstSeg = objSeg.getDatalist(GblVariabel.strCustNo);
				if (lstSeg.size() > 0) {
					showDialogKeluar();
				} else {
					showDialogDelete();
				}
			}
		}
    }
    
    /**
     * "Yes" finishes without saving; "No" only dismisses the dialog and keeps the entered values.
     */
    public void showDialogKeluar(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage(Translate.translateObject.getExit_without_save());
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int i) {
				finish();
			}
		});
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int i) {
			}
		});

		builder.show();
	}
    
    /**
     * Positive choice finishes this screen and opens SegmentActivity. The negative choice deletes
     * the stored project identified by customer number and document number, then finishes.
     */
    public void showDialogDelete(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.customers);
        builder.setTitle(Translate.translateObject.getWarning());
        builder.setMessage(Translate.translateObject.getSegment_kosong());
        builder.setPositiveButton(Translate.translateObject.getIsi_segment(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                // finish only marks this activity to close, so the startActivity call that follows
                // still runs and the segment screen takes its place.
                finish();
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), SegmentActivity.class);
				startActivity(intent);
            }
        });
        builder.setNegativeButton(Translate.translateObject.getBatalkan_project(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                Obj_EPROJECT objD = new Obj_EPROJECT();
                objD.DeleteData(GblVariabel.strCustNo,GblVariabel.strDocNo);
                finish();
            }
        });

        builder.show();
    }
    
    /**
     * Builds the place labels, binds them, installs a listener that shows EdtReasonPov only for
     * places flagged FLAG_FT "Y", then preselects the stored PLACE_VISIT code. Both the stored
     * code and each KODE are trimmed before comparison. For example, a stored "02 " matches KODE
     * "02" at index 3, giving setSelection(3). The loop does not stop at the first match, so with
     * duplicate codes the last one wins; when nothing matches, the spinner keeps its first item.
     */
    private void FillSpinnerPlace()
    {    	
    	String strKode ;
    	
		ArrayList<Obj_EPLACE_OF_VISIT> listdata = new ArrayList<>();
        listdata = ObjPlace.getDataList();      
        
		lstPlace1 = new String[listdata.size()];    	
		
		for (int i=0;i<listdata.size();i++)
        {        	
			lstPlace1[i] = listdata.get(i).getKODE()+" - "+listdata.get(i).getKET();
        }   	
    			
		ArrayAdapter adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, lstPlace1);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		SpnPlace.setAdapter(adapter);
		SpnPlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
		  @Override
		  public void onItemSelected(AdapterView<?> arg0, View view,
				  int position, long id) {
			  	Obj_EPLACE_OF_VISIT objPlc = new Obj_EPLACE_OF_VISIT();
			  	try {
			  		// Splitting on " - " returns the code part of the label. Any failure in the
			  		// lookup or in reading the selection lands in the catch, which hides the
			  		// reason field.
			  		String KodePlace = SpnPlace.getSelectedItem().toString().split(" - ")[0]; 
			  		objPlc = objPlc.getData(KodePlace);
					if (objPlc.getFLAG_FT() != null && objPlc.getFLAG_FT().contentEquals("Y")) {
						EdtReasonPov.setVisibility(View.VISIBLE);
					} else {
						EdtReasonPov.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					EdtReasonPov.setVisibility(View.GONE);
				}
			  	
		  }
		  @Override
		  public void onNothingSelected(AdapterView<?> arg0) {
		
		  }
	    });
		
		Obj_EPROJECT objD = new Obj_EPROJECT();
        objD.getData(GblVariabel.strCustNo);
        String strSelectedPlace = "";
        if (objD.getPLACE_VISIT() != null && !objD.getPLACE_VISIT().equals("")) {
        	strSelectedPlace = objD.getPLACE_VISIT().trim();
        }
        
		if (!strSelectedPlace.equals("")) {
			boolean sfound = false;
			int iindex = 0;
			for (int i = 0; i < listdata.size(); i++) {
				strKode = listdata.get(i).getKODE().trim();
				if (strSelectedPlace.equals(strKode)) {
					iindex = i;
					sfound = true;
				}
			}
			if (sfound) {
				SpnPlace.setSelection(iindex);
			}

		}
    }
    
    /**
     * Same pattern as FillSpinnerPlace for customer status: EdtReasonCs is shown only for a status
     * whose FLAG_FT is "Y", and the stored CUSTOMER_STS is preselected.
     */
    private void FillSpinnerCusttatus()
    {    	
    	String strKode ;
		ArrayList<Obj_ECUST_STATUS> listdata = new ArrayList<>();
		
        listdata = ObjCustStat.getDataList();      
        
		lstCustStat1 = new String[listdata.size()];    	
		
		for (int i=0;i<listdata.size();i++)
        {        	
			lstCustStat1[i] = listdata.get(i).getKODE()+" - "+listdata.get(i).getKET();
        }   	
    			
		ArrayAdapter adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, lstCustStat1);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		SpnCustStat.setAdapter(adapter);
		SpnCustStat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
		  @Override
		  public void onItemSelected(AdapterView<?> arg0, View view,
				  int position, long id) {
			  	Obj_ECUST_STATUS objCust = new Obj_ECUST_STATUS();
			  	try {
			  		String KodeStat = SpnCustStat.getSelectedItem().toString().split(" - ")[0]; 
			  		objCust = objCust.getData(KodeStat);
					if (objCust.getFLAG_FT() != null && objCust.getFLAG_FT().contentEquals("Y")) {
						EdtReasonCs.setVisibility(View.VISIBLE);
					} else {
						EdtReasonCs.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					EdtReasonCs.setVisibility(View.GONE);
				}
			  	
		  }
		  @Override
		  public void onNothingSelected(AdapterView<?> arg0) {
		
		  }
	    });
		
		Obj_EPROJECT objD = new Obj_EPROJECT();
        objD.getData(GblVariabel.strCustNo);
        String strSelectedCustStat = "";
        if (objD.getCUSTOMER_STS() != null && !objD.getCUSTOMER_STS().equals("")) {
        	strSelectedCustStat = objD.getCUSTOMER_STS().trim();
        }
        
		if (!strSelectedCustStat.equals("")) {
			boolean sfound = false;
			int iindex = 0;
			for (int i = 0; i < listdata.size(); i++) {
				strKode = listdata.get(i).getKODE().trim();
				if (strSelectedCustStat.equals(strKode)) {
					iindex = i;
					sfound = true;
				}
			}
			if (sfound) {
				SpnCustStat.setSelection(iindex);
			}

		}
    }
    
    /**
     * Same pattern for call status, but the selection toggles five controls: audio and video
     * containers, note field, camera button and signature button, each by its own flag equal to
     * "Y". On an exception only the audio and video containers are hidden; the note, camera and
     * signature controls keep their previous visibility.
     */
    private void FillSpinnerCallStat()
    {    	
    	String strKode ;
		ArrayList<Obj_ECALL_STATUS> listdata = new ArrayList<>();
        listdata = ObjCallStat.getDataList();      
        
		lstCallStat1 = new String[listdata.size()];    	
		
		for (int i=0;i<listdata.size();i++)
        {        	
			lstCallStat1[i] = listdata.get(i).getKODE()+" - "+listdata.get(i).getKET();
        }   	
    			
		ArrayAdapter adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, lstCallStat1);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		SpnCallStat.setAdapter(adapter);
		SpnCallStat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
		  @Override
		  public void onItemSelected(AdapterView<?> arg0, View view,
				  int position, long id) {
			  	Obj_ECALL_STATUS objCall = new Obj_ECALL_STATUS();
			  	try {
			  		String KodeStat = SpnCallStat.getSelectedItem().toString().split(" - ")[0]; 
			  		objCall = objCall.getData(KodeStat);
			  		
			  		if(objCall.getFLAG_AUD() != null && objCall.getFLAG_AUD().contentEquals("Y")){
						linearaudio.setVisibility(View.VISIBLE);
					}else{
						linearaudio.setVisibility(View.GONE);
					}
			  		if(objCall.getFLAG_VID() != null && objCall.getFLAG_VID().contentEquals("Y")){
						linearvideo.setVisibility(View.VISIBLE);
					}else{
						linearvideo.setVisibility(View.GONE);
					}
			  		if (objCall.getFLAG_FT() != null && objCall.getFLAG_FT().contentEquals("Y")) {
						editTextNote.setVisibility(View.VISIBLE);
					} else {
						editTextNote.setVisibility(View.GONE);
					}
			  		if (objCall.getFLAG_CAP() != null && objCall.getFLAG_CAP().contentEquals("Y")) {
			  			imgBtnCamera.setVisibility(View.VISIBLE);
					} else {
						imgBtnCamera.setVisibility(View.GONE);
					}
			  		if (objCall.getFLAG_SIG() != null && objCall.getFLAG_SIG().contentEquals("Y")) {
			  			imgBtnSig.setVisibility(View.VISIBLE);
					} else {
						imgBtnSig.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					linearaudio.setVisibility(View.GONE);
					linearvideo.setVisibility(View.GONE);
				}
			  	
		  }
		  @Override
		  public void onNothingSelected(AdapterView<?> arg0) {
		
		  }
	    });
		
		Obj_EPROJECT objD = new Obj_EPROJECT();
        objD.getData(GblVariabel.strCustNo);
        String strSelectedCallStat = "";
        if (objD.getCALL_STS() != null && !objD.getCALL_STS().equals("")) {
        	strSelectedCallStat = objD.getCALL_STS().trim();
        }
        
		if (!strSelectedCallStat.equals("")) {
			boolean sfound = false;
			int iindex = 0;
			for (int i = 0; i < listdata.size(); i++) {
				strKode = listdata.get(i).getKODE().trim();
				if (strSelectedCallStat.equals(strKode)) {
					iindex = i;
					sfound = true;
				}
			}
			if (sfound) {
				SpnCallStat.setSelection(iindex);
			}

		}
    }

    /**
     * The call code is cut at " - ", trimmed and stripped of inner spaces; for example "C 1 -
     * Visit" gives "C1". The resulting name is put into the shared GblVariabel.SigName before
     * SignatureActivity starts, and it matches the sig_ name sSetDataCust looks for.
     */
    public void BtnSig_Click(View v)
    {
    	String strKode = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
		GblVariabel.SigName = "sig_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKode+".png";
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), SignatureActivity.class);
        startActivity(intent);
    }
    
    /**
     * No output URI is passed to the capture intent, so the camera returns only a thumbnail in the
     * "data" extra. onActivityResult compresses that thumbnail to _path under request code 0.
     */
    public void BtnCamera_Click(View v){
    	String strKode = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
    	sFotoName = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKode+".jpg";
        _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName;
     	sCekCamera = true;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);		
        startActivityForResult(intent, 0);
    }
    
    /**
     * Any old recording at the target path is deleted first, so a leftover file cannot count as a
     * new capture. The recorder gets a 300-second limit and the full path; onResume then shows the
     * playback row if the file exists.
     */
    public void onRecording(View v){
    	String strKode = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
    	String sFotoName  = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKode+"_.3gp";

    	File fDel = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/",sFotoName);
   		if (fDel.exists()) {
   			fDel.delete();
   		}
   		
		Intent intent = new Intent(this, AudioRecActivity.class);
		intent.putExtra("durationInSeconds", 300); 
		intent.putExtra("pathname", Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoName);
		startActivityForResult(intent, TAKE_AUDIO);
    }
    
    /**
     * Same flow as onRecording for video, using a "vid_" prefix and .mp4. The recorder receives
     * the full path, and onResume checks that path afterwards.
     */
    public void onVideoRec(View v){
		String strKode = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
    	String sFotoName  = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKode+".mp4";

    	File fDel = new File(Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/",sFotoName);
   		if (fDel.exists()) {
   			fDel.delete();
   		}
		Intent intent = new Intent(this, VideoRecordingActivity.class);
		intent.putExtra("pathname", Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFotoName);
		startActivityForResult(intent, TAKE_VIDEO);
    }
    
    /**
     * sSetDataCust must run before sCekValid because validation reads only GblVariabel.ProDat, not
     * the views.
     */
    public void BtnSave(View v)
    {

		 sSetDataCust();
		 if(sCekValid()) {
			 sSave();
		 }
    }
    
    /**
     * Call only after sCekValid has passed. The customer number is put into the SQL literal with
     * single quotes doubled; for example AB'1 becomes AB''1.
     */
    private void sSave(){
    	  objproject.CreateProject(GblVariabel.ProDat);

    	  Obj_EPARAM objprm = new Obj_EPARAM();
    	  objprm.updateParam("UPDATE FCUSTCARD1 SET FLAG_EC = 'Y', FLAG_VISIT = 'Y' WHERE CUSTNO = '"+String.valueOf(GblVariabel.strCustNo).replace("'", "''")+"'");

		MOBILE_CONFIG objConf = new MOBILE_CONFIG();
		// With segments hidden, no segment screen follows, so a segment row is written here from
		// the customer master's SEGMENT with empty free text.
		if (objConf.isVisible("HIDE_SEGMENT").equals("Y")) {
			Obj_ESEGMENT_TRX objSegTrx = new Obj_ESEGMENT_TRX();
			Obj_ECUSTMST objCust = new Obj_ECUSTMST();

			objSegTrx.setCUSTNO(GblVariabel.strCustNo);
			objSegTrx.setPROJECT_ID(GblVariabel.ProDat.getPROJECT_ID());
			objSegTrx.setKODE(objCust.getData(GblVariabel.strCustNo).getSEGMENT());
			objSegTrx.setTGL(GblVariabel.strTgltrans);
			objSegTrx.setFREETEKS("");

			objSegTrx.createSegment();
		}
      	  finish();
			GblVariabel.strProjectId = GblVariabel.strDocNo;
  		// Opens the segment screen only when HIDE_SEGMENT is exactly "N". Any other value,
  		// including one that is neither "Y" nor "N", skips both the segment row and this screen.
  		if (objConf.isVisible("HIDE_SEGMENT").equals("N")) {
			Intent intent = new Intent();
        	intent.setClass(getBaseContext(), SegmentActivity.class);
        	startActivity(intent);
		}
    }
    
    /**
     * Checks run in a fixed order and stop at the first failure, which shows a dialog or toast.
     * Name, location, contact and phone are always required. Each media or note item is required
     * only when the selected call status flags it "Y". The place and customer-status reasons are
     * required only when their section is shown (config "N") and the chosen entry has FLAG_FT "Y".
     */
    private boolean sCekValid(){
    	boolean sisvalid = true;
    	
    	if (GblVariabel.ProDat.getPROJECT_NAME() == null || GblVariabel.ProDat.getPROJECT_NAME().equals(""))
        {
    		GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getProjectname_cantempty(), R.drawable.alert);
        	return false;
        }
    	
    	if (GblVariabel.ProDat.getPROJECT_LOC() == null || GblVariabel.ProDat.getPROJECT_LOC().equals(""))
        {
    		GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getProjectloc_cantempty(), R.drawable.alert);
        	return false;
        }
    	
    	if (GblVariabel.ProDat.getCCONTACT() == null || GblVariabel.ProDat.getCCONTACT().equals(""))
        {
    		GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getContact_cantempty(), R.drawable.alert);
        	return false;
        }
    	
    	if (GblVariabel.ProDat.getCPHONE() == null || GblVariabel.ProDat.getCPHONE().equals(""))
        {
    		GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), Translate.translateObject.getTelp_cantempty(), R.drawable.alert);
        	return false;
        }
    	
    	// Here the call code is not trimmed, unlike in sSetDataCust, so lookup succeeds only when
    	// getData accepts the untrimmed code.
    	String strKode = SpnCallStat.getSelectedItem().toString().split(" - ")[0];
		Obj_ECALL_STATUS objCall = new Obj_ECALL_STATUS();
		objCall = objCall.getData(strKode);
		
		if("Y".equals(objCall.getFLAG_FT())){
			if (GblVariabel.ProDat.getCALL_TEXT() == null || GblVariabel.ProDat.getCALL_TEXT().equals(""))
	        {
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "note untuk call status belum di isi", R.drawable.alert);
				return false;
	        }
		}
		if("Y".equals(objCall.getFLAG_CAP())){
			if (GblVariabel.ProDat.getCALL_FOTO() == null || GblVariabel.ProDat.getCALL_FOTO().equals(""))
	        {
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Belum melakukan foto call status", R.drawable.alert);
				return false;
	        }
		}
		if("Y".equals(objCall.getFLAG_AUD())){
			if (GblVariabel.ProDat.getCALL_AUDIO() == null || GblVariabel.ProDat.getCALL_AUDIO().equals(""))
	        {
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Belum melakukan rekaman suara call status", R.drawable.alert);
				return false;
	        }
		}
		if("Y".equals(objCall.getFLAG_VID())){
			if (GblVariabel.ProDat.getCALL_VIDIO() == null || GblVariabel.ProDat.getCALL_VIDIO().equals(""))
	        {
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Belum melakukan rekaman video call status", R.drawable.alert);
				return false;
	        }
		}
		if("Y".equals(objCall.getFLAG_SIG())){
			if (GblVariabel.ProDat.getCALL_SIG() == null || GblVariabel.ProDat.getCALL_SIG().equals(""))
	        {
				GblFunction.showDialog1(this,Translate.translateObject.getConfirmation(), "Belum melakukan tanda tangan call status", R.drawable.alert);
				return false;
	        }
		}

		MOBILE_CONFIG objConf = new MOBILE_CONFIG();
		if (objConf.isVisible("HIDE_PLACE").equals("N")) {
			// This split is on "-", not " - ", so only the text before the first hyphen is used as
			// the code; "A1 - Office" becomes "A1".
			String strKodePlace = SpnPlace.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
			ObjPlace= new Obj_EPLACE_OF_VISIT();
			ObjPlace = ObjPlace.getData(strKodePlace);
			if (ObjPlace.getFLAG_FT() != null && ObjPlace.getFLAG_FT().contentEquals("Y")) {
				if (EdtReasonPov.getText().toString().contentEquals("")) {
					Toast.makeText(this, Translate.translateObject.getReasonplace_belumdiisi(), Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		}
		if (objConf.isVisible("HIDE_CUST_STATUS").equals("N")) {
			String strKodeStatus = SpnCustStat.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
			ObjCustStat= new Obj_ECUST_STATUS();
			ObjCustStat = ObjCustStat.getData(strKodeStatus);
			if (ObjCustStat.getFLAG_FT() != null && ObjCustStat.getFLAG_FT().contentEquals("Y")) {
				if (EdtReasonCs.getText().toString().contentEquals("")) {
					Toast.makeText(this, Translate.translateObject.getReasoncust_belumdiisi(), Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		}
		
    	return sisvalid;
   }
    
    /**
     * Clears sStsDate before opening the shared date picker dialog.
     */
    public void BtnDate(View v){
    	sStsDate =  0;
    	showDialog(DATE_DIALOG_ID);
    }
    
    /**
     * Binds every view, sets translated labels, hides both reason fields until a spinner selection
     * shows them, and fills the customer and visit-date fields. It then hides the project id,
     * visit date, place and customer-status sections whose MOBILE_CONFIG key is "Y"; any other
     * value leaves a section visible.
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
    	SpnPlace = (Spinner) findViewById(R.id.spinner1);
    	SpnCustStat = (Spinner) findViewById(R.id.spinner2);
    	SpnCallStat = (Spinner) findViewById(R.id.spinner3);
    	EdtReasonPov = (EditText) findViewById(R.id.editText10);
    	EdtReasonCs = (EditText) findViewById(R.id.editText11);

		editTextNote = (EditText) findViewById(R.id.editTextNote);
    	linearaudio = (LinearLayout) findViewById(R.id.linearaudio);
    	linearAudioRecording = (LinearLayout) findViewById(R.id.linearAudioRecording);
    	txtAudioRecording = (TextView) findViewById(R.id.txtAudioRecording);
    	txtVideoRecording = (TextView) findViewById(R.id.txtVideoRecording);

    	linearvideo = (LinearLayout) findViewById(R.id.linearvideo);
    	linearVideoRecording = (LinearLayout) findViewById(R.id.linearVideoRecording);

    	imgBtnSig = (ImageButton) findViewById(R.id.imgBtnSig);
    	imgBtnCamera = (ImageButton) findViewById(R.id.imgBtnCamera);
    	
    	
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

    	button1 = (Button) findViewById(R.id.button1);
    	button1.setText(Translate.translateObject.getExit());

    	Button02 = (Button) findViewById(R.id.Button02);
    	Button02.setText(Translate.translateObject.getSave());
    	
    	EdtReasonPov.setVisibility(View.GONE);
    	EdtReasonCs.setVisibility(View.GONE);
    	
    	ObjCustMst = new Obj_ECUSTMST();
        ObjCustMst.getData(GblVariabel.strCustNo);
        
        // Expects getCustName to return a non-null value for GblVariabel.strCustNo.
        EdtCust.setText(GblVariabel.strCustNo + " - " + ObjCustMst.getCustName().toString());
    	
    	// Returning false lets the EditText handle the touch as usual. showDialog with one id
    	// reuses a single managed dialog, so several touch events in one tap do not stack pickers.
    	EdtVisit.setOnTouchListener(new View.OnTouchListener()
    	{
    		@Override
    		public boolean onTouch(View v, MotionEvent event)
    		{
    			showDialog(DATE_DIALOG_ID);
    		    return false;
    		}
    	});
    	// Default visit date is the transaction date; sFillForm overwrites it with a stored
    	// TGL_CALLSTS when one exists.
    	EdtVisit.setText(GblVariabel.strTgltrans);
    	
    	linearcuststatus= (LinearLayout) findViewById(R.id.linearcuststatus);
    	linearvisitdate= (LinearLayout) findViewById(R.id.linearvisitdate);
    	linearplaceofvisit= (LinearLayout) findViewById(R.id.linearplaceofvisit);
    	linearprojectid= (LinearLayout) findViewById(R.id.linearprojectid);
		MOBILE_CONFIG objConf = new MOBILE_CONFIG();
		if (objConf.isVisible("HIDE_PROJECT_ID").equals("Y")) {
			linearprojectid.setVisibility(View.GONE);
		}
		if (objConf.isVisible("HIDE_VISIT_DATE").equals("Y")) {
			linearvisitdate.setVisibility(View.GONE);
		}
		if (objConf.isVisible("HIDE_PLACE").equals("Y")) {
			linearplaceofvisit.setVisibility(View.GONE);
		}
		if (objConf.isVisible("HIDE_CUST_STATUS").equals("Y")) {
			linearcuststatus.setVisibility(View.GONE);
		}

	}
    
    /**
     * The managed-dialog mechanism calls this once per id, so the picker starts at the date it was
     * first opened and later openings reuse that dialog. Any other id gets null.
     */
    @Override
	protected Dialog onCreateDialog(int id) {
	    final Calendar c = Calendar.getInstance();
	    int year = c.get(Calendar.YEAR);
	    int month = c.get(Calendar.MONTH);
	    int day = c.get(Calendar.DAY_OF_MONTH);

	    switch (id) {
	    case DATE_DIALOG_ID:
	       return new DatePickerDialog(this, onDateSetListener, year, month, day);
	    }
	    return null;
	}
	private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
	
			  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			      // Writes the picked date as yyyy-MM-dd into the visit date field
				  String day1 = String.valueOf(dayOfMonth);
				  // monthOfYear counts from 0, so 1 is added; month index 2 and day 5 become "03"
				  // and "05" after padding.
				  String month1 = String.valueOf(monthOfYear + 1);
				  
					   
				  if (day1.length() < 2) {
				  day1 = "0"+day1;  
				  }
				  if (month1.length() < 2) {
				  month1 = "0"+month1;
				  }
				  
				  String date = String.valueOf(year) + "-" + month1 + "-" + day1;
				
				  EdtVisit.setText(date);

		   	}
	};
	
	/**
	 * A stored project is recognised by a non-empty CUSTNO. Without one, the project id comes from
	 * the intent and phone and contact come from the customer master's SM_HP1 and SM_NAME. With
	 * one, each field is filled only where the stored value is non-null. Both cases then attach
	 * playback listeners to the recording rows.
	 */
	private void sFillForm() {
        objproject = new Obj_EPROJECT();
		objproject.getData(GblVariabel.strCustNo);
		if (objproject.getCUSTNO() == null || objproject.getCUSTNO().equals(""))
        {
			// In the new-project case the launching intent must carry extras with "strCustId";
			// getExtras() would otherwise return null. The value also becomes
			// GblVariabel.strDocNo, which onCreate copies back into EdtProjId.
			strProjectId= getIntent().getExtras().getString("strCustId");
			GblVariabel.strDocNo = strProjectId;
			EdtProjId.setText(strProjectId);
			
			Obj_ECUSTMST objCust= new Obj_ECUSTMST();
			objCust.getData(GblVariabel.strCustNo);		
			EdtPhoneNumb.setText(objCust.getSM_HP1());
			EdtContact.setText(objCust.getSM_NAME());
			
		} else {
			if (objproject.getPROJECT_ID() != null) {
				EdtProjId.setText(objproject.getPROJECT_ID());
			}
			
			if (objproject.getTGL_CALLSTS() != null) {
				EdtVisit.setText(objproject.getTGL_CALLSTS());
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
			
			if (objproject.getFT_PV() != null) {
				EdtReasonPov.setText(objproject.getFT_PV());
			}
			if (objproject.getFT_CS() != null) {
				EdtReasonCs.setText(objproject.getFT_CS());
			}
			if (objproject.getPROJECT_LOC() != null) {
				EdtLoc.setText(objproject.getPROJECT_LOC());
			}
			
			objOutlet = new Obj_ECUSTMST();
	        objOutlet.getData(GblVariabel.strCustNo);
	        objOutlet.getCustno();
			
			
		}	
		
		// Rebuilds the audio name exactly as onRecording does and serves it through FileProvider
		// under the authority package name plus ".provider". Read permission is granted so the
		// chosen player can open the content URI.
		linearAudioRecording.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String strKode = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
				String sFotoname = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKode+"_.3gp";
		        File file = new File(Environment.getExternalStorageDirectory()+ "/EskaMobile/FotoSurvey/"+sFotoname);
		        Log.i("linearAudioRecording",file.getAbsolutePath());
		     	Uri uri = FileProvider.getUriForFile(ConsultanActivity.this,ConsultanActivity.this.getApplicationContext().getPackageName()+".provider", file);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				 intent.setDataAndType(uri, "audio/*");
				 intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				 intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				 Intent chooser = Intent.createChooser(intent, "Open File");
				 
				 try {
				     startActivity(chooser);
				 } catch (ActivityNotFoundException e) {
				     // No app available to play the recording
				 }
			}
		});
		

		// The video player receives the folder and the file name as separate extras rather than
		// one path.
		linearVideoRecording.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String strKode = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");
				String sFotoname  = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKode+".mp4";
				Intent intent = new Intent(ConsultanActivity.this, VideoPlayerCrmActivity.class);
				intent.putExtra("path", Environment.getExternalStorageDirectory()+ "/EskaMobile/FotoSurvey/");
				intent.putExtra("filename", sFotoname);
				
		        startActivity(intent);
				
			}
		});
	}
	
	/**
	 * Only request code 0 is handled. TAKE_AUDIO and TAKE_VIDEO results are not inspected;
	 * onResume, which runs after this method, checks the recording files instead.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {

		        // The thumbnail bitmap that ACTION_IMAGE_CAPTURE returns when no output location
		        // was given.
		        Bitmap bp = (Bitmap) data.getExtras().get("data");

		        ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, "title");
				values.put(MediaStore.Images.Media.BUCKET_ID, "test");
				values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				// A file: URI to _path, so openOutputStream writes straight to that path in the
				// survey folder.
				Uri uri = Uri.fromFile(new File(_path));
				try {

					OutputStream outstream;
					outstream = this.getContentResolver().openOutputStream(uri);
					// The image is stored as JPEG at quality 60. If the write fails, a message is
					// shown; with no file written, CALL_FOTO stays unset and sCekValid refuses a
					// save whose call status requires a photo.
					bp.compress(Bitmap.CompressFormat.JPEG, 60, outstream);
					outstream.close();
					bp.recycle();
					
				} catch (IOException e) {
					Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
				}
				
				

			} else if (resultCode == RESULT_CANCELED) {

				// Shown for any cancelled request 0, whether it came from the camera or a scan.
				Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			} else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {

				// Handle successful scan
				String contents = data.getStringExtra("SCAN_RESULT");
				String formatName = data.getStringExtra("SCAN_RESULT_FORMAT");
				Toast toast = Toast.makeText(this, "Content:" + contents + " Format:" + formatName, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();

			}
		}

	}
	
	/**
	 * Runs on every return, including after the recorders finish, so the playback rows reflect the
	 * files now on disk. The call code is cut at the first "-" here but at " - " in onRecording;
	 * the two give the same file name only when the code has no hyphen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String strKode = SpnCallStat.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
		String sFotoName = GblVariabel.paramDat.getTransDate() + "-" + GblVariabel.paramDat.getSlsNo() + "-" + GblVariabel.paramDat.getDiscID() + "-" + GblVariabel.strCustNo + "-" + EdtProjId.getText().toString() + "-" + strKode + "_.3gp";
		File file = new File(Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName);
		if (file.exists()) {
			linearAudioRecording.setVisibility(View.VISIBLE);
			txtAudioRecording.setText(sFotoName);
		} else {
			linearAudioRecording.setVisibility(View.GONE);
		}
		
		String sFotoNameVid  = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKode+".mp4";
		File fileVid = new File(Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoNameVid);
		if (fileVid.exists()) {
			linearVideoRecording.setVisibility(View.VISIBLE);
			txtVideoRecording.setText(sFotoNameVid);
		} else {
			linearVideoRecording.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Copies every form value into GblVariabel.ProDat. Spinner codes become PLACE_VISIT,
	 * CUSTOMER_STS and CALL_STS, and each media field gets the file name only if that file exists.
	 * PROJECT_NAME is set twice, and the symbol-stripped value from the second call is the one
	 * kept.
	 */
	private void sSetDataCust()
    {
		
		GblVariabel.ProDat.setPROJECT_ID(EdtProjId.getText().toString());
		GblVariabel.ProDat.setPROJECT_NAME(EdtName.getText().toString());
		GblVariabel.ProDat.setTGL_CALLSTS(EdtVisit.getText().toString());
		GblVariabel.ProDat.setPOSITION(EdtPosition.getText().toString());
		GblVariabel.ProDat.setCCONTACT(EdtContact.getText().toString());
		GblVariabel.ProDat.setCPHONE(EdtPhoneNumb.getText().toString());
		GblVariabel.ProDat.setPROJECT_NAME(editTextHelper.removeSymbols(EdtName));
		
		GblVariabel.ProDat.setCUSTNO(GblVariabel.strCustNo);
		GblVariabel.ProDat.setSLSNO(GblVariabel.strSlsNo);
		
		GblVariabel.ProDat.setFT_PV(EdtReasonPov.getText().toString());
		GblVariabel.ProDat.setFT_CS(EdtReasonCs.getText().toString());
		
		GblVariabel.ProDat.setTGL(GblVariabel.strTgltrans);
		
		// Place and customer-status codes are cut at the first "-", while the call code below is
		// cut at " - "; both are then trimmed and stripped of spaces.
		String strKodePlace = SpnPlace.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
		
		String strKodeStatus = SpnCustStat.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
		String strKodeCall = SpnCallStat.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");

		GblVariabel.ProDat.setPLACE_VISIT(strKodePlace);
		GblVariabel.ProDat.setCUSTOMER_STS(strKodeStatus);
		GblVariabel.ProDat.setCALL_STS(strKodeCall);
		
		GblVariabel.custDat.setCustno(GblVariabel.strCustNo);
		
		GblVariabel.ProDat.setPROJECT_LOC(editTextHelper.removeSymbols(EdtLoc));
		
		// call sts
		Obj_ECALL_STATUS objCall = new Obj_ECALL_STATUS();
		// The call status record is looked up to decide whether the note text applies; the media
		// fields below are set from file existence alone.
		objCall = objCall.getData(strKodeCall);
		
		// CALL Text
		if("Y".equals(objCall.getFLAG_FT())){
			GblVariabel.ProDat.setCALL_TEXT(editTextHelper.removeSymbols(editTextNote));
		}
		// Audio
			String sFileAudio = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKodeCall+"_.3gp";
			// Each media field is cleared to null before the existence check, so a deleted file
			// also clears the stored name. Names must match the patterns used by onRecording,
			// onVideoRec, BtnSig_Click and BtnCamera_Click.
			File fileAUD = new File(Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFileAudio);
			GblVariabel.ProDat.setCALL_AUDIO(null);
			if(fileAUD.exists()){ 
				GblVariabel.ProDat.setCALL_AUDIO(sFileAudio);
				
			}
			
		// VIdeo
			String sFileVid  = "vid_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKodeCall+".mp4";
			File fileVid = new File(Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFileVid);
			GblVariabel.ProDat.setCALL_VIDIO(null);
			if(fileVid.exists()){ 
				GblVariabel.ProDat.setCALL_VIDIO(sFileVid);
			}
			
		// Set again regardless of FLAG_FT, so CALL_TEXT always ends up holding the symbol-stripped
		// note text.
		GblVariabel.ProDat.setCALL_TEXT(editTextHelper.removeSymbols(editTextNote));
		// sign
			String sFileSig  = "sig_"+GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKodeCall+".png";
			File fileSig = new File(Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFileSig);
			GblVariabel.ProDat.setCALL_SIG(null);
			if(fileSig.exists()){ 
				GblVariabel.ProDat.setCALL_SIG(sFileSig);
			}
			
		// photo
			String sFileImg  = GblVariabel.paramDat.getTransDate()+"-"+GblVariabel.paramDat.getSlsNo()+"-"+GblVariabel.paramDat.getDiscID()+"-"+GblVariabel.strCustNo+"-"+EdtProjId.getText().toString()+"-"+strKodeCall+".jpg";
			
			// Same name as sFotoName from BtnCamera_Click, so a photo written by onActivityResult
			// is found here.
			File fileIMG = new File(Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sFileImg);
			GblVariabel.ProDat.setCALL_FOTO(null);
			if(fileIMG.exists()){ 
				GblVariabel.ProDat.setCALL_FOTO(sFileImg);
			}
    }

	// Swallows the camera, call and back keys; home is reported as handled
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		// Back is consumed rather than passed to the default handling; the exit path with the
		// project and segment checks is BtnBack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return keyCode == KeyEvent.KEYCODE_HOME;
	}

}
