/*
 * Shows and edits two contact persons for the outlet whose number is in GblVariabel.strCustNo,
 * copying the form into the shared GblVariabel.custDat, requiring a photo, and then updating or
 * creating the customer record. onCreate resets custDat, builds the photo file name and, in "Edit"
 * mode, fills the form from the database. BtnNext copies and checks the form, then either saves at
 * once or starts the camera. onActivityResult writes the returned bitmap to disk and asks for
 * confirmation before sSavetoDB runs. The search buttons, the camera and the barcode scanner all
 * use request code 0, so the field sCekCamera tells their results apart. A separate multipart
 * upload path posts the photo and form fields to a server on a background thread.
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
import android.provider.MediaStore.Images;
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

/**
 * State is shared with other screens through GblVariabel: custDat carries the record being built,
 * gAction picks edit or create, and gStsExit makes any instance that resumes while it is set close
 * itself.
 */
public class OutletDetailPIC extends Activity {
	/**
	 * Id handed to the Activity's showDialog(int) by BtnDate.
	 */
	static final int DATE_DIALOG_ID = 0;
	//variable text control
	private EditText txtOltId,txtNama,txtJabatan,txtUmur,txtTelp,txtHP,txtEmail;
	/**
	 * Second contact person; its boxes are copied into custDat with the first set, but sCekValid
	 * never checks them.
	 */
	private EditText txtNama2,txtJabatan2,txtUmur2,txtTelp2,txtHP2,txtEmail2;
	/**
	 * Button02 gets the translated "save" label and button1 the "exit" label in IntiControl.
	 */
	private Button button1,Button02;
	/**
	 * Field labels; IntiControl sets their text from Translate so the language follows the loaded
	 * translation.
	 */
	private TextView textView1,TextView01,TextView17,TextView19,TextView18,TextView13,TextView25;
	private TextView TextView16,TextView02,TextView26,TextView03,TextView04,TextView05,TextView06;
	/**
	 * Used for every form-to-custDat copy; removeSymbols takes an EditText and returns the text
	 * that is stored.
	 */
	EditTextHelper editTextHelper;
	
	/**
	 * After onCreate it holds only the outlet id box.
	 */
	private ArrayList<View> lstView;
	
	//variable object data 
	private Obj_ECUSTMST objOutlet;
	
	/**
	 * setTextData writes strOutletId into the outlet id box.
	 */
	private String strOutletId="",strAction="";
	// variable untuk progressDialog
	private final Handler mHandler = new Handler();
	/**
	 * File name for a new photo, e.g. distributor "D1", salesman "S2", customer "C3" and trans
	 * date "X-Y-Z" give "D1-S2-C3-XYZ_PIC.jpg".
	 */
	String sFotoName;
	/**
	 * Full path the next camera bitmap is written to; BtnNext may point it at an already recorded
	 * photo, and onActivityResult writes to whatever it holds.
	 */
	protected String _path,sIMEI;
	 /**
	  * True means the next request-code-0 result is handled as a camera photo, false as a barcode
	  * scan.
	  */
	 boolean sCekCamera;
	 /**
	  * Records which search button opened the current picker.
	  */
	 String strOn;
	
	/**
	 * sInfo1 holds the first field of the last server response line; doJobNOO and the OK button of
	 * showDialog(String) compare it with "success_noo".
	 */
	protected String sPesan;
	protected String sInfo1;
	/**
	 * Set by sSave; true only when every check there passed.
	 */
	private boolean bSaveOk;

	// untuk Spinner Data
	Spinner spnOutletEPM,spnJENIS_KELAMIN;
	/**
	 * Entries shown in spnOutletEPM.
	 */
	String[] lstKeys1={"Yes","No"};
	/**
	 * Binds lstKeys1 to spnOutletEPM with the platform spinner layouts; spnOutletEPM must be
	 * assigned before this runs or setAdapter throws.
	 */
	private void FillSpinner()
	{
	  ArrayAdapter<String> adapterJam = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,
              lstKeys1);
		adapterJam.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnOutletEPM.setAdapter(adapterJam);
		
	}

	// date dialog
	byte sStsDate=0;
	String strDate="";

	/**
	 * Order matters: the layout must be set before IntiControl looks up views, and custDat must be
	 * replaced before the Edit branch loads into it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outlet_detail_outlet_new3);
		editTextHelper = new EditTextHelper();
		// initialize control
		IntiControl();
		getIntent().getExtras();
		lstView = new ArrayList<View>();
		lstView.add(txtOltId);

		objOutlet=new Obj_ECUSTMST();
		// A fresh custDat means values left by an earlier customer do not leak into this one
		// unless Edit mode reloads them.
		GblVariabel.custDat=new Obj_ECUSTMST();
		txtOltId.setText(GblVariabel.strCustNo);
		// Only the dashes of strTgltrans are removed; the other parts are used as they are, so
		// they must already be valid in a file name.
		sFotoName=GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"-"+
                GblVariabel.strTgltrans.replace("-","")+"_PIC.jpg";
		// Photos live in EskaMobile/FotoSurvey on external storage; the folder has to exist for
		// the later write to succeed.
		_path= Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+sFotoName;
		sCekCamera=true;

		sInfo1="";sPesan="";strOn="";
			
		// Sent as the IMEI part of the multipart upload.
		sIMEI=GblFunction.getIMEI(getBaseContext());

        // Cleared here so onResume does not close this new screen because of a flag raised by an
        // earlier exit.
        GblVariabel.gStsExit=false;
        // In "Edit" mode custDat is replaced by the stored record and the boxes are filled;
        // otherwise the form starts empty apart from the outlet id.
        if(GblVariabel.gAction.equals("Edit"))
        {
            //Fill the control with data from database
            GblVariabel.custDat=objOutlet.getData(GblVariabel.strCustNo);
            sFillForm();
        }
	}

	/**
	 * Does not close directly; the user must confirm leaving without saving.
	 */
	public void BtnBack(View vie)
	{
	    showDialogKeluar();
	}
    /**
     * Copies the form into custDat and checks the first contact; a photo is taken when none is
     * recorded or the recorded file is missing, and the data is saved and the screen closes when
     * the file is already on disk.
     */
    public void BtnNext(View view){
        // The form has to be copied first so sCekValid checks what is on screen now and not values
        // left in custDat.
        sSetDataCust();
        if(sCekValid()==true)
         {
             // No recorded photo name, so a photo is required before saving.
             if(GblVariabel.custDat.getPHOTO_PIC()== null || GblVariabel.custDat.getPHOTO_PIC().equals(""))
             {
                 sCekCamera=true;
                 // Uses request code 0 with sCekCamera true, so onActivityResult treats the result
                 // as a photo.
                 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                 startActivityForResult(intent, 0);
             }
                else
             {

                 // A recorded photo is looked up by its stored name, trimmed, in the same folder
                 // new photos go to.
                 _path= Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+GblVariabel.custDat.getPHOTO_PIC().trim();
                 File newfile=new File(_path);
                 // The file is on disk, so the record is saved and the screen closes with no new
                 // photo.
                 if(newfile.exists()) {
                     sSavetoDB();
                 }
                 else
                 {
                     // The recorded file is gone, so _path goes back to the freshly built name and
                     // the new photo replaces the old reference.
                     _path= Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+sFotoName;
                     sCekCamera=true;
                     Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                     startActivityForResult(intent, 0);
                 }

             }
         }

    }
    /**
     * Checks the first contact in a fixed order (name, position, phone, mobile, email); the first
     * null or empty field shows its own message and returns false. Age and the second contact are
     * not checked. Returns true only when all five have text.
     */
    private boolean sCekValid()
    {
        if(GblVariabel.custDat.getSM_NAME() != null && !GblVariabel.custDat.getSM_NAME().equals(""))
        {
            if(GblVariabel.custDat.getSM_POSITION1() != null && !GblVariabel.custDat.getSM_POSITION1().equals(""))
            {
                if(GblVariabel.custDat.getSM_TELP1() != null && !GblVariabel.custDat.getSM_TELP1().equals(""))
                {
                    if(GblVariabel.custDat.getSM_HP1() != null && !GblVariabel.custDat.getSM_HP1().equals(""))
                    {
                        if(GblVariabel.custDat.getSM_EMAIL() != null && !GblVariabel.custDat.getSM_EMAIL().equals(""))
                        {
                            return true;
                        }
                        else
                        {
                            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                                    Translate.translateObject.getEmail_cantempty(), R.drawable.alert);
                        }

                    }
                    else
                    {
                        GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                                Translate.translateObject.getHp_cantempty(), R.drawable.alert);
                    }
                }
                else
                {
                    GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                            Translate.translateObject.getTelp_cantempty(), R.drawable.alert);
                }
            }
            else
            {
                GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                        Translate.translateObject.getPosition_cantempty(), R.drawable.alert);
            }
        }
        else
        {
            GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                    Translate.translateObject.getPicname_cantempty(), R.drawable.alert);
        }
        return false;
    }
    /**
     * Runs sCekValid and then also requires a usable week pattern and day code; each failure shows
     * its message and returns false.
     */
    private boolean sCekValid1()
    {
        if(sCekValid()==true)
        {
            // All four week flags equal to "T" counts as no visit week chosen; any other value in
            // any slot passes.
            if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
                    && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T"))
            {
                GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                        "Week visit can't be empty or using symbols", R.drawable.alert);
                return false;
            }
            if(GblVariabel.custDat.getDayCode() != null && !GblVariabel.custDat.getDayCode().equals(""))
            {
                return true;
            }
            else
            {
                GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                        "Day visit can't be empty or using symbols", R.drawable.alert);
            }
        }
        return false;
    }
	 /**
	  * Each search button follows the same pattern: record the source in strOn, load a list, and
	  * open the CustomDialog picker with it as "lstGrid" under request code 0, or show "Data not
	  * found" when the list is empty.
	  */
	 public void BtnSearch(View vX)
	    {
		 strOn="btnOltTypeHandler";
    	 	// Replacing objOutlet here is harmless for saving, since sFillForm and sSavetoDB each
    	 	// build their own instance.
    	 	objOutlet=new Obj_ECUSTMST();
    	 	if(objOutlet.getTypeOltList().size()>0)
    	 	{
	    		   Intent i1 = new Intent();
	      	     	i1.setClass(getBaseContext(),CustomDialog.class);
	      	     	// The list getter is called a second time here, so the lookup runs again for
	      	     	// the extra.
	      	     	i1.putExtra("lstGrid", objOutlet.getTypeOltList());
	      	     	startActivityForResult(i1,0);
    	 	}
    	 	else
   		    {
   		    	GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
   		    }

	    }
    /**
     * Same flow as BtnSearch, using the outlet group list.
     */
    public void BtnSearchGroup(View vX)
    {
        strOn="btnOltGroupHandler";
        objOutlet=new Obj_ECUSTMST();
        if(objOutlet.getGroupOutletList().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objOutlet.getGroupOutletList());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }
    }
    /**
     * Same flow as BtnSearch, using the industry list.
     */
    public void BtnSearchIndustri(View vX)
    {
        strOn="btnOltIndustriHandler";
        objOutlet=new Obj_ECUSTMST();
        if(objOutlet.getIndustriOutletList().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objOutlet.getIndustriOutletList());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }
    }
    /**
     * Same flow as BtnSearch, using the channel list.
     */
    public void BtnSearchChannel(View vX)
    {
        strOn="btnOltChanHandler";
        objOutlet=new Obj_ECUSTMST();
        if(objOutlet.getChanOltList().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objOutlet.getChanOltList());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }
    }
    /**
     * Same flow as BtnSearch, using the district list.
     */
    public void BtnSearchDistrik(View vX)
    {
        strOn="btnOltDistrikHandler";
        objOutlet=new Obj_ECUSTMST();
        if(objOutlet.getDistrikOutletList().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objOutlet.getDistrikOutletList());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }
    }
    /**
     * Same flow, but the list comes from Obj_EDIVISION instead of the customer object.
     */
    public void BtnSearchDivision(View vX)
    {
        strOn="btnOltDivisionHandler";
        Obj_EDIVISION objFill=new Obj_EDIVISION();
        if(objFill.getDataList().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objFill.getDataList());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }
    }
    /**
     * Unlike the others, opens the picker without checking that the list has entries.
     */
    public void BtnSearchSlsGroup(View vX)
    {
        strOn="btnOltSlsHandler";
        Obj_EGROUPSALES objFill4=new Obj_EGROUPSALES();
        Intent i1 = new Intent();
        i1.setClass(getBaseContext(),CustomDialog.class);
        i1.putExtra("lstGrid", objFill4.getDataList1());
        startActivityForResult(i1,0);

    }
    /**
     * Same flow, using getDataList2 of Obj_EHARGA.
     */
    public void BtnSearchPriceList(View vX)
    {
        strOn="btnOltPriceListHandler";
        Obj_EHARGA objFill4=new Obj_EHARGA();
        if(objFill4.getDataList2().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objFill4.getDataList2());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }

    }
    /**
     * Same flow, using Obj_EGDISC's list.
     */
    public void BtnSearchDiscount(View vX)
    {
        strOn="btnOltDiscountHandler";
        Obj_EGDISC objFill4=new Obj_EGDISC();
        if(objFill4.getDataList1().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objFill4.getDataList1());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }

    }
    /**
     * Same flow, using Obj_ETOP's list.
     */
    public void BtnSearchTOP(View vX)
    {
        strOn="btnOltTOPHandler";
        Obj_ETOP objFill4=new Obj_ETOP();
        if(objFill4.getDataList1().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objFill4.getDataList1());
            startActivityForResult(i1,0);
        }
        else {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }

    }
    /**
     * Same flow, using Obj_ESEGMENT's list.
     */
    public void BtnSearchSegment(View vX)
    {
        strOn="btnOltSegmentHandler";
        Obj_ESEGMENT objFill4=new Obj_ESEGMENT();
        if(objFill4.getDataList1().size()>0)
        {
            Intent i1 = new Intent();
            i1.setClass(getBaseContext(),CustomDialog.class);
            i1.putExtra("lstGrid", objFill4.getDataList1());
            startActivityForResult(i1,0);
        }
        else
        {
            GblFunction.showDialog(vX, "Exclamation", "Data not found", R.drawable.alert);
        }

    }
    /**
     * Opens CustomDialogNew instead of CustomDialog, and opens it without an empty-list check.
     */
    public void BtnSearchTitle(View vX)
    {
        strOn="btnOltTitleHandler";
        TitleBase objFill4=new TitleBase();
        Intent i1 = new Intent();
        i1.setClass(getBaseContext(),CustomDialogNew.class);
        i1.putExtra("lstGrid", objFill4.getDataList());
        startActivityForResult(i1,0);

    }
	/**
	 * Calls the Activity's int showDialog, not the String overload defined below.
	 */
	public void BtnDate(View vx) {
		sStsDate=0;
		showDialog(DATE_DIALOG_ID);
	}
	/**
	 * Binds every field and label and sets translated texts; Translate.translateObject must
	 * already be loaded or each setText call fails.
	 */
	private void IntiControl() {
		txtOltId=(EditText)findViewById(R.id.txtOutletID);
		txtNama=(EditText)findViewById(R.id.EditText12);
		txtJabatan=(EditText)findViewById(R.id.EditText14);
		txtUmur=(EditText)findViewById(R.id.EditText13);
        txtTelp=(EditText)findViewById(R.id.EditText08);
		// The layout ids do not follow the field names; this mapping alone decides which box feeds
		// which custDat field, e.g. mobile reads the box with id txtOutletName.
		txtHP=(EditText)findViewById(R.id.txtOutletName);
		txtEmail=(EditText)findViewById(R.id.txtOutletAddress1);

		txtNama2=(EditText)findViewById(R.id.EditText17);
		txtJabatan2=(EditText)findViewById(R.id.EditText11);
		txtUmur2=(EditText)findViewById(R.id.EditText01);
        txtTelp2=(EditText)findViewById(R.id.EditText02);
		txtHP2=(EditText)findViewById(R.id.EditText03);
		txtEmail2=(EditText)findViewById(R.id.EditText04);

		Button02=(Button) findViewById(R.id.Button02);
	    Button02.setText(Translate.translateObject.getSave());
	    button1=(Button) findViewById(R.id.button1);
	    button1.setText(Translate.translateObject.getExit());

	    textView1=(TextView) findViewById(R.id.textView1);
	    textView1.setText(Translate.translateObject.getData_pic());

        TextView01=(TextView) findViewById(R.id.TextView01);
        // The code label gets " #" appended to the translated word.
        TextView01.setText(Translate.translateObject.getCode() + " #");
        TextView17=(TextView) findViewById(R.id.TextView17);
        TextView17.setText(Translate.translateObject.getNama());
        TextView19=(TextView) findViewById(R.id.TextView19);
        TextView19.setText(Translate.translateObject.getJabatan());
        TextView18=(TextView) findViewById(R.id.TextView18);
        TextView18.setText(Translate.translateObject.getUmur());
        TextView13=(TextView) findViewById(R.id.TextView13);
        TextView13.setText(Translate.translateObject.getNomor_telpon());
        TextView26=(TextView) findViewById(R.id.TextView26);
        TextView26.setText(Translate.translateObject.getHandphone());
        TextView03=(TextView) findViewById(R.id.TextView03);
        TextView03.setText(Translate.translateObject.getAlamat_email());

        // The second contact's labels reuse the same translated words as the first.
        TextView25=(TextView) findViewById(R.id.TextView25);
        TextView25.setText(Translate.translateObject.getNama());
        TextView16=(TextView) findViewById(R.id.TextView16);
        TextView16.setText(Translate.translateObject.getJabatan());
        TextView02=(TextView) findViewById(R.id.TextView02);
        TextView02.setText(Translate.translateObject.getUmur());
        TextView04=(TextView) findViewById(R.id.TextView04);
        TextView04.setText(Translate.translateObject.getNomor_telpon());
        TextView05=(TextView) findViewById(R.id.TextView05);
        TextView05.setText(Translate.translateObject.getHandphone());
        TextView06=(TextView) findViewById(R.id.TextView06);
        TextView06.setText(Translate.translateObject.getAlamat_email());

	}
// set data for edit mode
	private void sFillForm()
	{
		// Builds its own object and reads the boxes' values from its getters after getData, not
		// from custDat.
		objOutlet=new Obj_ECUSTMST();

		objOutlet.getData(GblVariabel.strCustNo);
		// A null customer number means no stored record, so every box is left as it is.
		if(objOutlet.getCustno() != null) {
		//  Contact person data
            if (objOutlet.getSM_NAME() != null) {
                // Each box is filled only when its value is non-null, so a missing column leaves
                // that box empty instead of failing.
                txtNama.setText(objOutlet.getSM_NAME());
            }
            if (objOutlet.getSM_POSITION1() != null) {
                txtJabatan.setText(objOutlet.getSM_POSITION1());
            }
            if (objOutlet.getSM_AGE1() != null) {
                txtUmur.setText(objOutlet.getSM_AGE1());
            }
            if (objOutlet.getSM_TELP1() != null) {
                txtTelp.setText(objOutlet.getSM_TELP1());
            }
            if (objOutlet.getSM_HP1() != null) {
                txtHP.setText(objOutlet.getSM_HP1());
            }
            if (objOutlet.getSM_EMAIL() != null) {
                txtEmail.setText(objOutlet.getSM_EMAIL());
            }

            if (objOutlet.getSM_NAME2() != null) {
                txtNama2.setText(objOutlet.getSM_NAME2());
            }
            if (objOutlet.getSM_POSITION2() != null) {
                txtJabatan2.setText(objOutlet.getSM_POSITION2());
            }
            if (objOutlet.getSM_AGE2() != null) {
                txtUmur2.setText(objOutlet.getSM_AGE2());
            }
            if (objOutlet.getSM_TELP2() != null) {
                txtTelp2.setText(objOutlet.getSM_TELP2());
            }
            if (objOutlet.getSM_HP2() != null) {
                txtHP2.setText(objOutlet.getSM_HP2());
            }
            if (objOutlet.getSM_EMAIL2() != null) {
                txtEmail2.setText(objOutlet.getSM_EMAIL2());
            }
        }
	}
	/**
	 * Decides between update and create by looking the outlet up again; it always closes the
	 * screen afterwards, so it is the last step of either save path.
	 */
	private void sSavetoDB()
	{
		Obj_EPARAM objTes3;
		objOutlet=new Obj_ECUSTMST();
		objOutlet.getData(GblVariabel.strCustNo);
		// An existing record only gets the contact fields written through updateCustomerPIC.
		if(objOutlet.getCustno() != null &&  !objOutlet.getCustno().equals(""))
		{
		    objOutlet.updateCustomerPIC(GblVariabel.custDat);
		}
		else
		{

		    // A new customer also moves a counter in fparam and gets a route row in FRUTE; the
		    // customer number must have at least one character for substring(1).
		    objOutlet.createCustomer(GblVariabel.custDat);
	        objTes3=new Obj_EPARAM();
	        // DUMMYNO takes the customer number without its first character, e.g. "X123" gives
	        // '123'; sqlEscapeString adds the quotes.
	        objTes3.updateParam("update fparam set DUMMYNO =" + DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().substring(1)));

	        // The route row uses the same trimmed number as NORUTE, the full number as CUSTNO,
	        // flag 'R', amount 0, one visit, and the salesman type as TP.
	        objTes3.updateParam("Insert Into FRUTE (NORUTE,CUSTNO,FLAG,AMOUNT,JMLVISIT,TP) VALUES("+
								DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().substring(1))+","+ DatabaseUtils.sqlEscapeString(GblVariabel.custDat.getCustno().toString()) +",'R',0,1,"
	                              + DatabaseUtils.sqlEscapeString(String.valueOf(GblVariabel.strSalesmanType)) + ")");
        }
        // Runs for both branches, so after a save the user always returns to the previous screen.
        finish();
	}
	/**
	 * Unlike BtnNext, Save here runs the full outlet checks in sSave rather than only the contact
	 * checks.
	 */
	public void confirmDialogAdd() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("What do you want ?");
		builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			    // sSave only shows dialogs and adjusts custDat; sSavetoDB runs only when sSave
			    // reached the end of its checks.
			    sSave();
				if(bSaveOk)
				{
					sSavetoDB();
				}
			}
		});
		// Exit closes the screen without writing anything.
		builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.show();
	}
    /**
     * Confirmation for leaving without saving; "Yes" closes, "No" only dismisses the dialog.
     */
    public void showDialogKeluar()
    {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setIcon(R.drawable.customers);
         builder.setTitle(Translate.translateObject.getConfirmation());
         builder.setMessage(Translate.translateObject.getExit_without_save());
         builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
                 //close dialog
                 GblVariabel.gStsExit=true;
                 finish();

             }
         });
         builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener()
         {
             public void onClick(DialogInterface dialog, int which) {
                 //close dialog
             }
         });
         builder.show();
    }
	/**
	 * Copies every box into custDat and sets location and flags; it does not touch PHOTO_PIC, so a
	 * recorded photo name survives repeated calls.
	 */
	private void sSetDataCust() {


		// The customer number is taken from the id box, which onCreate filled from strCustNo.
		GblVariabel.custDat.setCustno(txtOltId.getText().toString());
		GblVariabel.custDat.setSM_NAME(editTextHelper.removeSymbols(txtNama));
		GblVariabel.custDat.setSM_POSITION1(editTextHelper.removeSymbols(txtJabatan));
		GblVariabel.custDat.setSM_AGE1(editTextHelper.removeSymbols(txtUmur));
		GblVariabel.custDat.setSM_TELP1(editTextHelper.removeSymbols(txtTelp));
		GblVariabel.custDat.setSM_HP1(editTextHelper.removeSymbols(txtHP));
		GblVariabel.custDat.setSM_EMAIL(editTextHelper.removeSymbols(txtEmail));

		GblVariabel.custDat.setSM_NAME2(editTextHelper.removeSymbols(txtNama2));
		GblVariabel.custDat.setSM_POSITION2(editTextHelper.removeSymbols(txtJabatan2));
		GblVariabel.custDat.setSM_AGE2(editTextHelper.removeSymbols(txtUmur2));
		GblVariabel.custDat.setSM_TELP2(editTextHelper.removeSymbols(txtTelp2));
		GblVariabel.custDat.setSM_HP2(editTextHelper.removeSymbols(txtHP2));
		GblVariabel.custDat.setSM_EMAIL2(editTextHelper.removeSymbols(txtEmail2));

		// Location is stored both as one "lat lng" string, e.g. "1.5 2.5", and as separate LA and
		// LG values.
		GblVariabel.custDat.setLokasi(GblVariabel.gLat + " " + GblVariabel.gLng);
		GblVariabel.custDat.setLA(GblVariabel.gLat);
		GblVariabel.custDat.setLG(GblVariabel.gLng);
		GblVariabel.custDat.setFlagOut("1");

		// FlagCust is "5" for an edited customer and "1" for a new one; FlagOut is always "1".
		if(GblVariabel.gAction.equals("Edit"))
		{
			GblVariabel.custDat.setFlagCust("5");
		}
		else
		{
			GblVariabel.custDat.setFlagCust("1");
		}

	}
	/**
	 * Walks the outlet checks in order: owner, week pattern, day code, name, address, RT, RW,
	 * owner again, HP1, type and channel. The first failing one shows its message and leaves
	 * bSaveOk false. The getters compared with equals without a null check must already be
	 * non-null.
	 */
	private void sSave() {
		bSaveOk=false;
		if(GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals(""))
		{
			GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
					"Owner name can't be empty or using symbols", R.drawable.alert);
		}
		else
		{
			// All four week flags set to "T" stops the save with a message.
			if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
					&& GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T"))
			{
				GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
						"Week visit can't be empty or using symbols", R.drawable.alert);
				return;
			}
			if (GblVariabel.custDat.getDayCode() == null || GblVariabel.custDat.getDayCode().equals(""))
			{
				GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
						"Day visit can't be empty or using symbols", R.drawable.alert);
				return;
			}
			// From here each failure only shows a dialog and falls out of the nested else blocks,
			// so bSaveOk stays false.
			if(GblVariabel.custDat.getCustName() == null || GblVariabel.custDat.getCustName().equals(""))
			{
				GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
						"Name can't be empty or using symbols", R.drawable.alert);
			}
			else
			{
				if(GblVariabel.custDat.getCustAdd1() == null || GblVariabel.custDat.getCustAdd1().equals(""))
				{
					GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
							"Address can't be empty or using symbols", R.drawable.alert);
				}
				else
				{
					if(GblVariabel.custDat.getRT() == null || GblVariabel.custDat.getRT().equals(""))
					{
						GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
								"RT can't be empty or using symbols", R.drawable.alert);
					}
					else
					{
						if(GblVariabel.custDat.getRW() == null || GblVariabel.custDat.getRW().equals(""))
						{
							GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
									"RW can't be empty or using symbols", R.drawable.alert);
						}
						else
						{
							if(GblVariabel.custDat.getContact() == null || GblVariabel.custDat.getContact().equals(""))
							{
								GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
										"Owner name can't be empty or using symbols", R.drawable.alert);
							}
							else
							{
								if(GblVariabel.custDat.getHP1() == null || GblVariabel.custDat.getHP1().equals(""))
								{
									GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
											"HP1 belum can't be empty or using symbols", R.drawable.alert);
								}
								else
								{
										if (GblVariabel.custDat.getCity().equals("")) {
											GblVariabel.custDat.setCity("");
										}
										// Type and channel are required only once the address and
										// contact checks have passed.
										if (GblVariabel.custDat.getTypeOut() == null || GblVariabel.custDat.getTypeOut().equals(""))
										{
											GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
													"Type Outlet belum diisi", R.drawable.alert);
										}
										else
										{
                                            if(GblVariabel.custDat.getCHANNEL_CODE() == null || GblVariabel.custDat.getCHANNEL_CODE().equals(""))
                                            {
												GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
														"Channel belum diisi", R.drawable.alert);
                                            }
                                            else
                                            {
												if(GblVariabel.custDat.getCustAdd1().equals("") && GblVariabel.custDat.getCustAdd2().equals(""))
												{
													GblVariabel.custDat.setCustAdd1("");
													GblVariabel.custDat.setCustAdd2("");
												}
												if(GblVariabel.custDat.getPhone().equals(""))
												{
													GblVariabel.custDat.setPhone("");
												}
												if(GblVariabel.custDat.getGHarga().equals(""))
												{
													GblVariabel.custDat.setGHarga("");
												}
												if(GblVariabel.custDat.getGrupOut().equals(""))
												{
													GblVariabel.custDat.setGrupOut("");
												}

                                                if (GblVariabel.custDat.getPolaWk1().equals("T") && GblVariabel.custDat.getPolaWk2().equals("T")
                                                        && GblVariabel.custDat.getPolaWk3().equals("T") && GblVariabel.custDat.getPolaWk4().equals("T"))
                                                {
                                                    GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                                                            "Week visit can't be empty", R.drawable.alert);
                                                    // Writes "T" back into all four week slots before
                                                    // returning.
                                                    GblVariabel.custDat.setPolaWk1("T");
                                                    GblVariabel.custDat.setPolaWk2("T");
                                                    GblVariabel.custDat.setPolaWk3("T");
                                                    GblVariabel.custDat.setPolaWk4("T");
                                                    return;
                                                }
                                                else
                                                {
                                                    // default an unset week pattern to "T"
                                                    if (GblVariabel.custDat.getPolaWk1() == null || GblVariabel.custDat.getPolaWk1().equals(""))
                                                    {
                                                        GblVariabel.custDat.setPolaWk1("T");
                                                    }
                                                    if (GblVariabel.custDat.getPolaWk2() == null || GblVariabel.custDat.getPolaWk2().equals(""))
                                                    {
                                                        GblVariabel.custDat.setPolaWk2("T");
                                                    }
                                                    if (GblVariabel.custDat.getPolaWk3() == null || GblVariabel.custDat.getPolaWk3().equals(""))
                                                    {
                                                        GblVariabel.custDat.setPolaWk3("T");
                                                    }
                                                    if (GblVariabel.custDat.getPolaWk4() == null || GblVariabel.custDat.getPolaWk4().equals(""))
                                                    {
                                                        GblVariabel.custDat.setPolaWk4("T");
                                                    }
                                                    // Refreshes the location string with the current
                                                    // coordinates just before saving.
                                                    GblVariabel.custDat.setLokasi(GblVariabel.gLat + " " + GblVariabel.gLng);
                                                    // A zero latitude, such as "0.0", only shows a
                                                    // warning; the save still goes ahead because bSaveOk
                                                    // is set right after.
                                                    if (GblVariabel.gLat.equals("0.0") || GblVariabel.gLat.equals("0")) {
                                                        GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
                                                                "GPS not found", R.drawable.alert);
                                                    }
                                                    // Reached only when every check above passed;
                                                    // confirmDialogAdd then calls sSavetoDB.
                                                    bSaveOk=true;
                                                }
                                            }
                                        }
							        }
						       }
				        	}
				     }
			       }
		     }
	    }
	}

	/**
	 * First stores the current boxes in custDat, then replaces the boxes with newdat's values and
	 * the id box with strOutletId; swapping the two blocks would store newdat instead of what was
	 * on screen.
	 */
	public void setTextData(Obj_ECUSTMST newdat)
	{

        GblVariabel.custDat.setSM_NAME(editTextHelper.removeSymbols(txtNama));
        GblVariabel.custDat.setSM_POSITION1(editTextHelper.removeSymbols(txtJabatan));
        GblVariabel.custDat.setSM_AGE1(editTextHelper.removeSymbols(txtUmur));
        GblVariabel.custDat.setSM_TELP1(editTextHelper.removeSymbols(txtTelp));
        GblVariabel.custDat.setSM_HP1(editTextHelper.removeSymbols(txtHP));
        GblVariabel.custDat.setSM_EMAIL(editTextHelper.removeSymbols(txtEmail));

        GblVariabel.custDat.setSM_NAME2(editTextHelper.removeSymbols(txtNama2));
        GblVariabel.custDat.setSM_POSITION2(editTextHelper.removeSymbols(txtJabatan2));
        GblVariabel.custDat.setSM_AGE2(editTextHelper.removeSymbols(txtUmur2));
        GblVariabel.custDat.setSM_TELP2(editTextHelper.removeSymbols(txtTelp2));
        GblVariabel.custDat.setSM_HP2(editTextHelper.removeSymbols(txtHP2));
        GblVariabel.custDat.setSM_EMAIL2(editTextHelper.removeSymbols(txtEmail2));

		txtOltId.setText(strOutletId);
		txtNama.setText(newdat.getSM_NAME());
		txtJabatan.setText(newdat.getSM_POSITION1());
		txtUmur.setText(newdat.getSM_AGE1());
		txtTelp.setText(newdat.getSM_TELP1());
		txtHP.setText(newdat.getSM_HP1());
		txtEmail.setText(newdat.getSM_EMAIL());

		txtNama2.setText(newdat.getSM_NAME2());
		txtJabatan2.setText(newdat.getSM_POSITION2());
		txtUmur2.setText(newdat.getSM_AGE2());
		txtTelp2.setText(newdat.getSM_TELP2());
		txtHP2.setText(newdat.getSM_HP2());
		txtEmail2.setText(newdat.getSM_EMAIL2());

	}

	//===========================================================Camera Scan=========================================================//
	// Called when returning
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The bitmap case needs RESULT_OK, sCekCamera true and a Bitmap under the "data" extra;
		// the camera app returns that small bitmap when no output file was passed.
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 0 is shared by the camera, the barcode scanner and every CustomDialog
		// picker, so sCekCamera is what tells a photo result (true) from a scan result (false)
		// here; a picker's result carries no bitmap and is passed over.
		if (requestCode==0) {
			// A picker's result fails the Bitmap test, and a picker result with sCekCamera false
			// would reach the scan branch below.
			if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera==true
					&& intent != null && intent.getExtras() != null && intent.getExtras().get("data") instanceof Bitmap) {
				Bitmap imageBitmap = (Bitmap) intent.getExtras().get("data");
				ContentValues values = new ContentValues();
				values.put(Images.Media.TITLE, "title");
				values.put(Images.ImageColumns.BUCKET_ID,"test");
				values.put(Images.Media.DESCRIPTION,"test Image taken");
				values.put(Images.Media.MIME_TYPE, "image/jpeg");
				values.put(Images.ImageColumns.LATITUDE, GblVariabel.gLat);
				values.put(Images.ImageColumns.LONGITUDE,GblVariabel.gLng);

				// The file Uri makes openOutputStream write straight to _path, replacing any older
				// file of that name.
				Uri uri = Uri.fromFile(new File(_path)); //uri to file
				
				// open the output stream
				try {
					OutputStream outStream = getContentResolver().openOutputStream(uri);
					// write the image data to it
					imageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
					// close the stream
					outStream.close();
					// The bitmap is released only after compress has written it and the stream is
					// closed.
					imageBitmap.recycle();
					int lat,lng;
					
					if (GblVariabel.gLatLocation<0){lat=-1;}
					else if (GblVariabel.gLatLocation==0){lat=0;}
					else{lat=1;};

					if (GblVariabel.gLngLoaction<0){lng=-1;}
					else if (GblVariabel.gLngLoaction==0){lng=0;}
					else{lng=1;};
						// Only the file name is stored in PHOTO_PIC, not the full path; BtnNext
						// rebuilds the path from the FotoSurvey folder.
						GblVariabel.custDat.setPHOTO_PIC(sFotoName);
						// The record is not saved yet; it is saved only when the user accepts the
						// photo.
						showDialogPhoto(this);
				}
				catch (IOException e) {
					// On a write error PHOTO_PIC is left unchanged, so the next BtnNext asks for
					// the photo again.
					GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),
							"Photo can't be saved", R.drawable.alert);
				}
			} else if (resultCode == RESULT_CANCELED) {
				Toast toast = Toast.makeText(this,
						"Scan was Cancelled!", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
				
				if (sCekCamera==false){
					sCekCamera=true;
					Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(takePicture, 0);
				}
			}
			else if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera==false) 
			{ 
				String contents = intent.getStringExtra("SCAN_RESULT");
				if  (contents.toString()!=null){
					GblVariabel.custDat.setData01(contents.toString().trim());
					showDialogBarcode1(contents.toString().trim());
				}
				}
				
			}
		}
	  /** Asks whether the taken picture is good; yes saves, no retakes it */
    public void showDialogPhoto(Context vContext){
    	 
    	 // The dialog is built on this activity; vContext is not used.
    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setIcon(R.drawable.customers);
          builder.setTitle(Translate.translateObject.getConfirmation());
          builder.setMessage(Translate.translateObject.getAre_picture_good());
          builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
        	  //close dialog
        	   sSetDataCust();
 				// Copies the form again before saving so edits made while the camera was open are
 				// kept; PHOTO_PIC set above is not touched by that copy.
 				sSavetoDB();

        	   
          }
          });
          builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
        	  //close dialog
        	  sCekCamera=true;
        	  Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		      startActivityForResult(takePicture, 0);
        	  
          }
          });
          builder.show();
          
    }
    /**
     * "Yes" starts the barcode scanner in QR mode with sCekCamera false; "No" goes straight to the
     * camera.
     */
    public void showDialogBarcode1(){
   	 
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
       	  //close dialog
       	  sCekCamera=true;
       	  Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		      startActivityForResult(takePicture, 0);
       	  
         }
         });
         builder.show();
   }
    /**
     * Shows the scanned text; its only button moves on to the photo, with sCekCamera set back to
     * true.
     */
    public void showDialogBarcode1(String var){
      	 
      	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.customers);
            builder.setTitle(Translate.translateObject.getConfirmation());
            builder.setMessage("Barcode : "+var);
            builder.setPositiveButton("Take Photo", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
          	  //close dialog
          	  sCekCamera=true;
          	  Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
   		      startActivityForResult(takePicture, 0);
          	   
            }
            });
            
            builder.show();
      }
    //===============================================================================================//

    public void executeMultipartPost() throws Exception {
        // If no file is at _path, decodeFile returns null and the exception from compress ends in
        // the catch below, leaving sInfo1 as it was.
        Bitmap bitmap = BitmapFactory.decodeFile(_path);
        try {

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The photo is compressed again at quality 80 into memory for the upload body.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] dt = bos.toByteArray();

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost postRequest = new HttpPost();

            // The server address is gWebAdd trimmed with "/sfaNOO.php" appended; an empty or null
            // gWebAdd falls back to the fixed default.
            if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")) {
                postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaNOO.php");
            } else {
                postRequest = new HttpPost("http://sfa.vendor.example/sfaNOO.php");
            }

            ByteArrayBody bab = new ByteArrayBody(dt, sFotoName);
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            // txtNOO and gPostJson are reset before SyncNOO runs for this outlet, so the txtNoo
            // part below sends whatever SyncNOO leaves in txtNOO.
            GblVariabel.txtNOO = "";

            GblVariabel.gPostJson = new JSONArray();

            UploadDB.SyncNOO(txtOltId.getText().toString().trim());

            // The photo is sent under the part name "uploaded" with sFotoName as file name, and
            // the other parts carry device, salesman, distributor, location and date.
            entity.addPart("uploaded", bab);
            entity.addPart("photoCaption", new StringBody(sFotoName));
            entity.addPart("CID", new StringBody("YOUR_CLIENT_ID"));
            entity.addPart("IMEI", new StringBody(sIMEI));
            entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
            entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
            entity.addPart("txtLa", new StringBody(GblVariabel.gLat));
            entity.addPart("txtLg", new StringBody(GblVariabel.gLng));
            entity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));
            entity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));

            postRequest.setEntity(entity);
            HttpResponse response = httpClient.execute(postRequest);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            sInfo1 = "";
            // Each response line has "|" turned into "#" and is split on "#", keeping the first
            // field, e.g. "success_noo|12" gives "success_noo"; the last line read decides sInfo1.
            while ((sResponse = reader.readLine()) != null) {
                String[] separated = sResponse.replace("|", "#").toString().trim().split("#");
                sInfo1 = separated[0].trim();
                if (separated[0].trim().equals("success_noo")) {
                    Obj_EORDER_H objDO = new Obj_EORDER_H();
                }
            }
            reader.close();
            // Shutting down the connection manager releases the client's connections after the
            // response has been read.
            httpClient.getConnectionManager().shutdown();
        } catch (Exception e) {
        }

    }

	/**
	 * Shows a progress dialog on the UI thread, runs the job on a new thread, and in finally posts
	 * the result dialog back to the UI thread; jobId is not used.
	 */
	private void doJobNOO(Runnable runnable, int jobId){
		final Runnable filterJob = runnable;
        mHandler.post(new Runnable() {
            protected ProgressDialog progressDialog;

            @Override
            public void run() {
                progressDialog = ProgressDialog.show(OutletDetailPIC.this, "Please wait", "Send Data...");
                Thread background = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The finally block closes the progress dialog and reports the result
                            // even if the job throws.
                            filterJob.run();
                        } finally {
                            progressDialog.dismiss();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The message depends only on sInfo1 as left by the job.
                                    if (sInfo1.equals("success_noo"))
                                    {
                                        showDialog("Data has been sent");
                                    }
                                    else{
                                        showDialog("Upload failed");
                                    }
                                }
                            });
                        }
                    }
                });
                background.start();
            }
        });
    }
    /**
     * Overloads the Activity's showDialog(int); a blank message is replaced with a default. OK
     * closes the screen on success, and otherwise deletes the customer stored under the outlet id.
     */
    private void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.info);
        builder.setTitle("Informasi");
        if (message.trim().equals("")) {
            message = "Upload file failed";
        }
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
				if (sInfo1.equals("success_noo")) {
					finish();
				} else {
					new Obj_ECUSTMST().DeleteData(txtOltId.getText().toString().trim());
				}
			}
        });
        builder.show();

    }
    @Override
    protected void onResume() {
		super.onResume(); 
	    // Closes this screen when some exit confirmation raised the shared flag while it was in
	    // the background.
	    if (GblVariabel.gStsExit==true) {
    	  finish();
      }
    }
    
      /**
       * Camera, call, back and home keys are consumed, so the hardware back key does nothing and
       * the user has to leave through BtnBack. Every other key returns false without calling
       * super.
       */
      @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    
	    if (keyCode == KeyEvent.KEYCODE_CAMERA) {
	        return true;
	    }
	    if (keyCode == KeyEvent.KEYCODE_CALL) {
	        return true;
	    }
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return true;
	    }
	    if (keyCode == KeyEvent.KEYCODE_HOME) {
	        return true;
	    }
	   return false;	   
	}
	
}
