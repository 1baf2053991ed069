/*
 * Login and start-up screen of the sales app. On create it builds the storage folders and opens
 * the config and main databases. It then copies the salesman parameters from FPARAM into the
 * static GblVariabel fields, marks today's route rows and may ask the server for a newer version.
 * A login compares the typed name and password with the stored parameters, schedules repeating
 * alarms and a WorkManager job, starts background services and opens TabMainMenu. Background HTTP
 * jobs write the shared sInfo field on a worker thread. A follow-up runnable posted through
 * mHandler then reads it on the UI thread.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import com.solbetra.chat.Obj_ListMessage;
import com.solbetra.entity.DBHelper;
import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_EMENU;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ETYPE_UNIT;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.App;
import com.solbetra.helper.DBConfigHelper;
import com.solbetra.helper.DatabaseConfigHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.SimpleCrypto;
import com.solbetra.module.UploadDB;
import com.solbetra.quickaction.QuickAction;
import com.solbetra.service.ServiceAutoSend;
import com.solbetra.service.ServiceCekAlrmGps;
import com.solbetra.service.ServiceTransBank;
import com.solbetra.worker.autosend.Autosend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;

public class main extends Activity 
{

	/**
	 * Helper for the main database. It is created in onCreate, reopened in onResume and closed on
	 * the back key or on exit. It stays null when the start-up block in onCreate is skipped.
	 */
	DBHelper myDBHelper;
	/**
	 * Action ids for the quick-action popup on imgVerify. onItemClick compares them against the
	 * actionId it receives to choose between settings, initial sync and restore.
	 */
	private static final int ID_SETTING = 1;
	private static final int ID_INITIAL = 2;
	private static final int ID_RESTORE = 3;
	/**
	 * Lines read from KeyRegister.txt by CekKeyRegistrasi. Only the first line is used, split on
	 * '#' into the stored SIM text and its encrypted form.
	 */
	String[] strFromFile;
	/**
	 * SNumberSim joins the SIM serial, subscriber id and device id with single spaces. sDirFoto is
	 * the EskaMobile folder that DeleteFileJPG scans.
	 */
	String SNumberSim,sDirFoto ;
	File dirFileIn;
	java.io.File sFolder;
	DBConfigHelper myDbConfigHelper;
	DatabaseConfigHelper myDbConfigHelper2;
	int myLongitude,myLatitude;
	TextView txtView,textView1,textView2,TextView01;
	EditText txtPass,txtUsername;
	TextView txtVersion,txtTypeOpr;
	ImageView imgVerify;
	TextView txtTeamSls;
	/**
	 * Set to 1 just before a version check starts from onCreate or BtnCancel_Click. doJob1 shows
	 * the "SFA" reply and the not-found message only while it is 1, then resets it to 0.
	 */
	byte sChekVer;
	/**
	 * Starts true. It turns false when the stored version is newer than the installed one or when
	 * the user declines the download. While false, BtnLogin_Click shows the update warning instead
	 * of logging in.
	 */
	boolean bCekVesi;
	java.io.File file;
	
	Button btnLogin;
	/**
	 * Raised by showDialogRegistrasi for any reply that is not "success". While true, login,
	 * cancel and sync kill the process instead of acting.
	 */
	boolean sSatusExpired;
	
	String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    String myVersionOS = Build.VERSION.RELEASE; 
    
    /**
     * sFillForm sets this to "Y". BtnLogin_Click repeats the version comparison only when it holds
     * "Y".
     */
    String sFlag_Update="";
    /**
     * The handler is created with the activity on the main thread, so every runnable posted to it
     * runs on the UI thread. The worker threads depend on this to touch dialogs and views.
     */
    private final Handler mHandler = new Handler();
	
	/**
	 * Parameter row loaded by sFillForm. sFuncLogin and NewFuncLogin read its sales number to
	 * build the expected user text.
	 */
	private Obj_EPARAM ObjParam;
	/**
	 * Reply text from the version check or the user check. A worker thread writes it and the
	 * runnable posted afterwards reads it. The update check stores the exact text "No respone from
	 * server" on failure, and doJob1 matches that text exactly.
	 */
	String sInfo="";
	ArrayList<String> sInfoIsi = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Resets the transfer-bank notification flag and the in-memory message list before any
		// screen uses them.
		GblVariabel.notifTransBank = true; 
		GblVariabel.gLstMsg = new ArrayList<Obj_ListMessage>();
		
		setTitle("Eska Mobile");
		
		sSatusExpired = false;
		// Must run before any Translate.translateObject getter below, because every label and
		// dialog text comes from the loaded translation.
		Translate.loadJson(getApplicationContext()); 
		
		bCekVesi = true;
		// All the set-up below runs only while getDateTimeYYYYMMDD is at or before a fixed
		// cut-off. Otherwise the layout is shown with no listeners, no data and no database open.
		if(GblFunction.getDateTimeYYYYMMDD() <= 30140911){
		
	    InitFolder();
	    CekKeyRegistrasi();
	    
	    // Coordinates, visit status and the security flag get fresh defaults at every start, so
	    // values from an earlier session in the same process are not reused.
	    GblVariabel.gLat = "0.0";
		GblVariabel.gLng = "0.0";
		GblVariabel.gStsVisit = "";
		sChekVer=0;
		GblVariabel.gStsSecurity = false;
		
		txtPass = (EditText)super.findViewById(R.id.editText2);
		txtUsername = (EditText)super.findViewById(R.id.editText1);
		txtTypeOpr = (TextView)super.findViewById(R.id.textView5);
		txtVersion = (TextView)super.findViewById(R.id.textView4);
		
		imgVerify = (ImageView)super.findViewById(R.id.imageView2);
		txtTeamSls = (TextView)super.findViewById(R.id.textView3);
		textView1 = (TextView)super.findViewById(R.id.textView1); 
		textView1.setText(Translate.translateObject.getPlease_check_your_details());
		txtPass.setHint(Translate.translateObject.getPassword());
		TextView01 = (TextView)super.findViewById(R.id.TextView01);
		TextView01.setText(Translate.translateObject.getSynchronize());
		textView2 = (TextView)super.findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getCheck_for_updates());
		
		GblVariabel.fdeliverDVerifikasi = new ArrayList<>();
		
		 // Builds the popup entries with the ids above. Each icon comes from the drawables and
		 // each label from the translation.
		 ActionItem addItem 		= new ActionItem(ID_SETTING, Translate.translateObject.getSetting(), getResources().getDrawable(R.drawable.config));
	     ActionItem acceptItem 		= new ActionItem(ID_INITIAL, Translate.translateObject.getInitial_data(), getResources().getDrawable(R.drawable.dbinitial));
	     ActionItem uploadItem 		= new ActionItem(ID_RESTORE, Translate.translateObject.getRestore_data(), getResources().getDrawable(R.drawable.database));
	     final QuickAction mQuickAction 	= new QuickAction(this);
	     
	     mQuickAction.addActionItem(addItem);
	     mQuickAction.addActionItem(acceptItem);
	     mQuickAction.addActionItem(uploadItem);
	     // The popup dispatches on actionId. Settings opens SetupAPIActivity, initial sync goes to
	     // SyncInitialAPI, and restore is guarded by the username check.
	     mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {					
					public void onItemClick(QuickAction source, int pos, int actionId) {	
						Intent intent = new Intent();
						if (actionId == ID_SETTING) {
							intent.setClass(getBaseContext(),SetupAPIActivity.class);
							startActivity(intent);
						}else if (actionId == ID_INITIAL) {
							// gStsDownload true means a download already ran. showconfirmDialog1
							// then only offers OK, which kills the process so the user must start
							// again.
							if (GblVariabel.gStsDownload == true) {
								showconfirmDialog1();
							}else {
								// Stops the background alarms and services before the initial sync
								// screen opens. The transfer flag is set to "G" and the download
								// flag is cleared for that run.
								StopServiceEska();

								GblVariabel.gFlagTransFile = "G";
								GblVariabel.gStsDownload =false;
								intent.setClass(getBaseContext(),SyncInitialAPI.class);
								startActivity(intent);
							}
						}else if (actionId == ID_RESTORE) {
							// Restore is offered only when the username field trims to "-".
							// sFillForm writes exactly that when both the sales number and name
							// are empty: " - " trims to "-".
							if (txtUsername.getText().toString().trim().equals("-")) {
								if ((GblFunction.RestoreDB())) {
									showDialogRestore("Restore database berhasil");
								}else {
								showDialogRestore("Restore database gagal");
								
								}
								// Only the restore branch dismisses the popup itself; the other
								// branches leave it to the QuickAction.
								mQuickAction.dismiss();
							}		
						}
				   }										
				});
			     	     
		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
					public void onDismiss() {
					}
		});
		
		// Tapping the verify image opens the popup anchored to that view.
		imgVerify.setOnClickListener(new View.OnClickListener() {			
					public void onClick(View v) {
						mQuickAction.show(v);
					}
				});
		
		// Any exception in this block is logged under tag "main" and the remaining steps are
		// skipped. A failed database open therefore also skips the form fill and the version
		// check.
		try {
			myDbConfigHelper = new DBConfigHelper(this.getBaseContext());
			// The config database checks run before DBHelper is built. sFillForm later needs
			// GblVariabel.myDbConfig to exist.
			checkEskaConfig();
			checkEskaConfig2();
			myDBHelper = new DBHelper(this.getBaseContext());
			// createDataBase runs before openDataBase so that the main database file exists when
			// it is opened.
			myDBHelper.createDataBase();
			
			txtVersion.setText("Version "+ GblFunction.getSoftwareVersion(getBaseContext()) + " PT Example Co \ufffd 2016");
				
			GblVariabel.myDb = myDBHelper.openDataBase();
			
			// Both globals are opened through the same config helper. Later code can use either
			// name for the config database.
			GblVariabel.myDbConfig = myDbConfigHelper.openDataBase();
			GblVariabel.databaseConfig = myDbConfigHelper.openDataBase();
			
			GblVariabel.gStsDownload = false;
			 
			// sFillForm reads FPARAM through the databases opened just above, so it cannot move
			// before them. sCekFileTxt then clears leftover .txt and .esk files.
			sFillForm();
			sCekFileTxt();
			   
			// Removes .zip files left in the EskaMobile folder; DeleteFileJPG only matches ".zip"
			// names.
			sDirFoto = GblVariabel.getStorageCard+"/EskaMobile/";
			dirFileIn = new File(sDirFoto);
			DeleteFileJPG(dirFileIn);
			
			Obj_EPARAM objDB = new Obj_EPARAM();
			// Resets STATUS_SB to 'N' in FPARAM at every launch.
			objDB.updateParam("UPDATE FPARAM SET STATUS_SB = 'N'");
			
			// gVersion is the version stored in FPARAM. compareVersion returns a positive value
			// when it is newer than the installed build; for example "2.10" against "2.9" gives 1.
			// Login is then blocked, and a server check runs when a web address and a connection
			// exist.
			if(!GblVariabel.gVersion.equals("")){
		        if(compareVersion(GblVariabel.gVersion, GblFunction.getSoftwareVersion(getBaseContext())) > 0)
		        {
		        	bCekVesi=false;		        		      
		        	if(!GblVariabel.gWebAdd.equals("")){
					if(!GblFunction.checkConn(this)){
						Toast.makeText(this, "Koneksi internet tidak ditemukan", Toast.LENGTH_SHORT).show();
					}else{
						// Setting sChekVer before the check lets doJob1 show its informational
						// dialogs for this start-up check.
						sChekVer=1;
						sChekUpdateVersion();
					}
				       }
		        }
			}
			
			// Removes the dashes from the transaction date and parses the rest as a long, and the
			// result is discarded. A date such as "2x-01" fails with NumberFormatException, which
			// the catch below logs.
			String sFMC = GblVariabel.strTgltrans.replace("-", "").trim();
			Long.parseLong(sFMC);
		}catch (Exception e) {
			Log.i("main", String.valueOf(e.getMessage()));
		}
		
		}
		
	}
	
	/**
	 * Keeps ESKACONFIG.db usable. A missing file is created. A file without the ECONFIG table is
	 * deleted and created again. Otherwise the file is opened. getTable queries
	 * GblVariabel.myDbConfig, so the open in the else branch must come first.
	 */
	private void checkEskaConfig() throws IOException{
		
		File fPath= new File(GblVariabel.getStorageCard+"/EskaMobile/config/ESKACONFIG.db");
		
		if (!(fPath.exists())) {
			try {
				GblVariabel.myDbConfig = myDbConfigHelper.createDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			GblVariabel.myDbConfig = myDbConfigHelper.openDataBase();
			// A file that exists but lacks ECONFIG is treated as damaged and rebuilt from scratch.
			if(!getTable()){
				GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/config/ESKACONFIG.db");
				try {
					GblVariabel.myDbConfig = myDbConfigHelper.createDataBase();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				GblVariabel.myDbConfig = myDbConfigHelper.openDataBase();
			}
		}
		
	}
	
	//cek table
		public boolean getTable(){
			// Looks for ECONFIG in sqlite_master on the current GblVariabel.myDbConfig. It returns
			// true only when at least one row comes back, and a null cursor counts as missing.
			boolean result = false;
			String sCek = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'ECONFIG'";
			Cursor cc = null;
			
			cc = GblVariabel.myDbConfig.rawQuery(sCek, null);
			// The cursor is closed on both row-count paths; nothing is left to close on the null
			// path.
			if(cc != null){
				if(cc.getCount() > 0 ){
					result = true;
					cc.close();
				}else{
					result = false;
					cc.close();
				}
			}else{
				result = false;
			}
			
			return result;
		}

	/**
	 * When the config file is missing, asks myDbConfigHelper2 to create the database into
	 * databaseConfig. Otherwise it reopens GblVariabel.myDbConfig through the first helper. This
	 * runs right after checkEskaConfig, which has already handled the missing case.
	 */
	private void checkEskaConfig2() throws IOException{
			
			File fPath= new File(GblVariabel.getStorageCard+"/EskaMobile/config/ESKACONFIG.db");
			if (!(fPath.exists())) {
				try {
					GblVariabel.databaseConfig = myDbConfigHelper2.createDataBase();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				GblVariabel.myDbConfig = myDbConfigHelper.openDataBase();
			}
	}
	
	/**
	 * Writes one line "IM|<imei>|v.<version>|" ending in CRLF to com.log.esk2.txt under
	 * Android/com.data.data.esk, replacing any earlier file. InitFolder creates that folder.
	 * Errors are only logged.
	 */
	private void CreateFileExpired(){
		FileOutputStream fos = null;
		String pathdir = GblVariabel.getStorageCard+"/Android/com.data.data.esk";
		File log = new File(pathdir+"/com.log.esk2.txt");
		try
		{   
			// Deleting first and then creating the file again means each call leaves exactly one
			// record rather than appending.
			if(log.exists()){
				log.delete();
			}
			
			log.createNewFile();
			
			fos = new FileOutputStream(log);
			
			StringBuilder export = new StringBuilder();
			
			//isi log
				export.append("IM|"+GblFunction.getIMEI(this.getBaseContext()));
				export.append("|");
						
				export.append("v."+GblFunction.getSoftwareVersion(this.getBaseContext()));
				export.append("|\r\n");
			
				fos.write(export.toString().getBytes());

		}
		catch (FileNotFoundException fnfe)
		{
			Log.e("CreateFile", fnfe.getLocalizedMessage());
		}
		catch (IOException ioe)
		{ 
			Log.e("CreateFile", ioe.getLocalizedMessage()); 
		}
		finally
		{
			// The finally block flushes and closes the stream even after a write error; a failing
			// close is ignored.
			if (fos != null)
			{
				try{
				   fos.flush();
				   fos.close();
				}
				catch (IOException ioex){
				 
				}
					
			}
		}
	}
	
	/**
	 * Asks the settings widget to toggle GPS when location is off
	 * @param enable
	 */
	private void toggleGPS(boolean enable){
		// Returns at once when location is already on, so the broadcast below is sent only while
		// location is off.
		if(GblFunction.isLocationEnabled(this.getBaseContext())){
			return;
		}
// Sends a broadcast to the system settings app widget provider with the ALTERNATIVE category and
// the data shown.
Intent intent2 = new Intent();
intent2.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
intent2.addCategory("android.intent.category.ALTERNATIVE");
intent2.setData(Uri.parse("3"));
this.sendBroadcast(intent2);
	}
	
	/**
	 * Loads FPARAM into ObjParam and copies its values into GblVariabel, which the other screens
	 * read. Along the way it prepares the message tables, marks today's route, reads the menu
	 * rights and fills the login form. The databases must already be open when this runs.
	 */
	private void sFillForm(){
		ObjParam = new Obj_EPARAM();
		
		// These CREATE TABLE statements run at every start. The exception thrown when a table
		// already exists is swallowed, so the creation acts only once per database.
		try{
			GblVariabel.myDbConfig.execSQL("CREATE TABLE BLAST_MESSAGE(ID INTEGER PRIMARY KEY AUTOINCREMENT, TGL VARCHAR(10), WAKTU VARCHAR(10), MESSAGE VARCHAR(10));");
		}catch (Exception e) {
		}
		
		try{
			GblVariabel.myDbConfig.execSQL("CREATE TABLE INDICATOR(ID INTEGER PRIMARY KEY AUTOINCREMENT, STATUS VARCHAR(1));");
		}catch (Exception e) {
		}
		
		try{
			// Removes blast messages older than the transaction date minus BLASTTEMP days. With
			// BLASTTEMP 7 the SQL reads date('<transdate>', '-7 day'). A failure, such as a
			// missing table, is ignored.
			GblVariabel.myDbConfig.execSQL("DELETE FROM BLAST_MESSAGE where TGL < date('"+ObjParam.getTransDate()+"', '-"+ObjParam.getBLASTTEMP()+" day')");
		}catch (Exception e) {
		}
		
		// From here on the parameters become static globals. Each null-guarded field falls back to
		// "" or to the default shown, so later equals calls do not meet null.
		GblVariabel.paramDat = ObjParam.getData();
		GblVariabel.strTgltrans = ObjParam.getTransDate();
		GblVariabel.strSlsNo = ObjParam.getSlsNo();
		GblVariabel.strSlsName = ObjParam.getSlsName();
		GblVariabel.strSalesmanType = ObjParam.getSlsTP();
		GblVariabel.gFlagLevDisc = ObjParam.getFlagLevDisc();
		GblVariabel.gFlagCashDisc = ObjParam.getFlgCashDisc();
		GblVariabel.strDistID = ObjParam.getDiscID();
		
		GblVariabel.iMaxVisit = ObjParam.getMaxVisit();
		
		// gVersion stays "" when FPARAM has no version; onCreate and BtnCancel_Click skip the
		// update check on "".
		GblVariabel.gVersion="";
		if(ObjParam.getVersion() != null){
			GblVariabel.gVersion = ObjParam.getVersion();
		}
				
		if(ObjParam.getWebAdd() != null){
			GblVariabel.gWebAdd = ObjParam.getWebAdd().toString();
		}else{
			GblVariabel.gWebAdd = "";
		}
		
		GblVariabel.gOVD = 0;
		GblVariabel.gSARAN_ORDER = 0;
		GblVariabel.gOVD = ObjParam.getOVD();
		GblVariabel.gSARAN_ORDER = ObjParam.getSARAN_ORDER();
		
		GblVariabel.strTeam ="";
		GblVariabel.strTeamDesc = ObjParam.getTeamDesc();
		// GPS minutes default to 3. They are replaced only by a stored value above zero.
		GblVariabel.gGPS_MNT = 3;
		if(ObjParam.getGPS_MNT() > 0){
			GblVariabel.gGPS_MNT = (int) ObjParam.getGPS_MNT();
		}
		
		if(ObjParam.getTeam() != null){
			GblVariabel.strTeam = ObjParam.getTeam();
		}
		
		if(ObjParam.getTeamDesc() != null){
			GblVariabel.strTeamDesc = ObjParam.getTeamDesc();
		}
		
		// Marks that the version comparison in BtnLogin_Click should run again.
		sFlag_Update = "Y";
		
		if(ObjParam.getKM_START() != null){
			GblVariabel.strKM_START = ObjParam.getKM_START().toString();
		}else{
			GblVariabel.strKM_START = "";
		}
		
		GblVariabel.strDistName ="";
		if(ObjParam.getDiscName() != null){
			GblVariabel.strDistName = ObjParam.getDiscName();
		}
		
		// Supervisor flag defaults to "N" when FPARAM holds null.
		GblVariabel.gFlagSpv = "N";
		if(ObjParam.getFLAG_SPV() != null){
			GblVariabel.gFlagSpv = ObjParam.getFLAG_SPV();
		}
		
		GblVariabel.gVolume = ObjParam.getVOLUME();
		GblVariabel.gPoin = 0;
		GblVariabel.gInsentif = 0;
		
		GblVariabel.gPoin = ObjParam.getPOIN();
		GblVariabel.gInsentif = ObjParam.getINSENTIF();
		
		GblVariabel.strTgltransDDMMYY = "";
		
		// In/out flag defaults to "O" and is replaced only by a non-empty stored value.
		GblVariabel.gFlag_InOut = "O";
		if(ObjParam.getFLAG_INOUT() != null){
			if (!ObjParam.getFLAG_INOUT().equals("")) {
				GblVariabel.gFlag_InOut = ObjParam.getFLAG_INOUT();
			}
			
		}
		
		// Today's visit row. Its start time decides below whether the route flags are rebuilt.
		Obj_EVISIT objVisit = new Obj_EVISIT().getData();
		
		try {
			// yyyy-MM-dd -> dd/MM/yyyy
			String sYear = GblVariabel.strTgltrans.substring(0, 4);
			// The substring positions assume a ten-character yyyy-MM-dd date. A shorter value
			// throws and leaves strTgltransDDMMYY empty, and that also skips the route marking
			// below.
			String sMonth = GblVariabel.strTgltrans.substring(5, 7);
			GblVariabel.strTgltransDDMMYY = GblVariabel.strTgltrans.substring(8, 10) + "/" + sMonth + "/" + sYear;
		} catch (Exception e) {
			GblVariabel.strTgltransDDMMYY = "";
		}
		
		if(!GblVariabel.strTgltransDDMMYY.equals("")){
			// The route is re-marked only while the visit has no start time, so flags set after
			// the first departure of the day are kept.
			if(objVisit.getTmGo() == null || objVisit.getTmGo().equals("")){
				
				Obj_ERUTE oRute = new Obj_ERUTE();
				
				// gWeek and gHari pick the M and H columns of FRUTE for today's week of the month
				// and day of the week.
				GblVariabel.gWeek = oRute.GetWeek(GblVariabel.strTgltransDDMMYY.trim());
				GblVariabel.gHari = Integer.toString(GblFunction.GetDayOnWeek(GblVariabel.strTgltrans));
				
				// Clears every route flag, then sets 'R' on rows planned for today. For example,
				// gHari "3" and gWeek 2 give "WHERE H3 = 'Y' AND M2 = 'Y'".
				ObjParam.updateParam("UPDATE FRUTE SET FLAG = 'N'");
				String strSQL = "UPDATE FRUTE SET FLAG = 'R' WHERE H"+GblVariabel.gHari+" = 'Y' AND M"+GblVariabel.gWeek+" = 'Y'";
				ObjParam.updateParam(strSQL);
			}
		}
		
		String sDevice = manufacturer + " " + model;
		String sSoftVervion = GblFunction.getSoftwareVersion(getBaseContext());
		// Defaults: GPS not required, server check every 1 minute, GPS check every 60. Stored
		// values replace them only when non-null or above zero.
		GblVariabel.gFlagGps = "N";
		GblVariabel.gCekServer = 1;
		GblVariabel.gCekServerGPS = 60;
		if(ObjParam.getFlagGps() != null){
			GblVariabel.gFlagGps = ObjParam.getFlagGps();
		}
		
		// gCekServer becomes the interval in minutes for the SR and stock alarms set at login.
		if(ObjParam.getCekUser() > 0){
			GblVariabel.gCekServer = ObjParam.getCekUser();
		}
		
		if(ObjParam.getGPS_MNT() > 0){
			GblVariabel.gCekServerGPS = ObjParam.getGPS_MNT();
		}
		
		// The server phone number falls back to "" when FPARAM holds null.
		GblVariabel.strPhoneNoServer = "";
		if(ObjParam.getNoHpServer() != null){
			GblVariabel.strPhoneNoServer = ObjParam.getNoHpServer();
		}else{
			GblVariabel.strPhoneNoServer  = "";
		}
		
		GblVariabel.strDistAddress = "";
		GblVariabel.strDistNPWP = "";
		GblVariabel.strDistTelp = "";
		
		try {
			
			// The distributor name field is stored as "name#address#phone#NPWP". Fewer parts throw
			// after the earlier assignments, so "A#B" sets name A and address B and leaves phone
			// and NPWP "".
			String[] slKode = GblVariabel.strDistName.split("#");
			GblVariabel.strDistName = slKode[0].trim();
			GblVariabel.strDistAddress = slKode[1].trim();
			GblVariabel.strDistTelp = slKode[2].trim();
			GblVariabel.strDistNPWP = slKode[3].trim();
		} catch (Exception e) {
		}
		
		GblVariabel.gPlatNo = "";
		if(ObjParam.getPlatNo() != null){
			GblVariabel.gPlatNo = ObjParam.getPlatNo();
		}
		
		// Each menu code turns on one feature flag; for example, a row with code "M5" sets
		// gCollection. The loop only sets flags to true and never clears one, and any error just
		// logs a warning.
		try {
			//Menu Profile
			Obj_EMENU objMenu = new Obj_EMENU(); 
			List<Obj_EMENU> lstMenu = new ArrayList<Obj_EMENU>();
			lstMenu = objMenu.getDataList();
			for (final Obj_EMENU  lst : lstMenu ) {
				if (lst.getKode().equals("M1")) {
					GblVariabel.gMenuRequestStock = true;
				}
				if (lst.getKode().equals("M2")) {
					GblVariabel.gCheckStock = true;
				}
				if (lst.getKode().equals("M3")) {
					GblVariabel.gGeneratePO = true;
				}
				if (lst.getKode().equals("M4")) {
					GblVariabel.gGenerateSales = true;
				}
				if (lst.getKode().equals("M5")) {
					GblVariabel.gCollection = true;
				}
				if (lst.getKode().equals("M6")) {
					GblVariabel.gReturn = true;
				}
				if (lst.getKode().equals("M7")) {
					GblVariabel.gSwapProduct = true;
				}
				if (lst.getKode().equals("M8")) {
					GblVariabel.gSample = true;
				}
				if (lst.getKode().equals("M9")) {
					GblVariabel.gConsigment = true;
				}
				if (lst.getKode().equals("M10")) {
					GblVariabel.gSurveyGeneral = true;
				}
				if (lst.getKode().equals("M11")) {
					GblVariabel.gMarketShare = true;
				}
				if (lst.getKode().equals("M12")) {
					GblVariabel.gActivityCompetitor = true;
				}
				if (lst.getKode().equals("M13")) {
					GblVariabel.gVisibility = true;
				}
				if (lst.getKode().equals("M14")) {
					GblVariabel.gPop = true;
				}
				if (lst.getKode().equals("M15")) {
					GblVariabel.gShareOfSelf = true;
				}
				if (lst.getKode().equals("M16")) {
					GblVariabel.gPricing = true;
				}
				if (lst.getKode().equals("M17")) {
					GblVariabel.gTiger = true;
				}
				if (lst.getKode().equals("M18")) {
					GblVariabel.gAvaibility = true;
				}
				if (lst.getKode().equals("M19")) {
					GblVariabel.gDelivery = true;
				}
				if (lst.getKode().equals("M20")) {
					GblVariabel.gAsset = true;
				}
			}
		} catch (Exception e) {
			Log.w("Menu", "Create Menu");
		}
		
		// Unit-type codes "33", "34" and "35" enable gMenu1, gMenu2 and gMenu3 in the same
		// set-only way.
		try {
			Obj_ETYPE_UNIT objType = new Obj_ETYPE_UNIT(); 
			List<Obj_ETYPE_UNIT> lstType = new ArrayList<Obj_ETYPE_UNIT>();
			lstType = objType.getDataList();
			for (final Obj_ETYPE_UNIT  lst : lstType ) {
				if (lst.getKODE().equals("33")) {
					GblVariabel.gMenu1 = true;
				}
				if (lst.getKODE().equals("34")) {
					GblVariabel.gMenu2 = true;
				}
				if (lst.getKODE().equals("35")) {
					GblVariabel.gMenu3 = true;
				}
			}
		} catch (Exception e) {
			Log.w("Populasi", "Create Menu Populasi");
		}
		
		// Passes "1#" and the path of FlagSync.txt, which InitFolder creates in app storage, to
		// GblFunction.cekFlagSync.
		GblFunction.cekFlagSync("1#", getFilesDir()+"/FlagSync.txt" );
		
		// The username text is built as "<sales no> - <name>". sFuncLogin requires the typed text
		// to match it exactly, so changing this format breaks login.
		txtUsername.setText(ObjParam.getSlsNo()+" - "+GblVariabel.strSlsName);		
		txtPass.setFocusable(true);
		txtPass.requestFocus();
		txtTeamSls.setText(GblVariabel.strTeamDesc);
		
		// Pressing Done on the password keyboard calls sFuncLogin directly. It skips the version
		// and download checks that BtnLogin_Click makes.
		txtPass.setOnEditorActionListener(new TextView.OnEditorActionListener() { 
		    @Override 
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { 
		        boolean handled = false;		              
		            if (actionId == EditorInfo.IME_ACTION_DONE) { 
		                sFuncLogin();
		                handled = true; 
		            } 
		          
		        return handled; 
		    } 
		});
		
		// The role label comes from the salesman type: C is canvas, T is taking order, K is
		// collection. A FLAG_SPV of "Y" adds "SUPERVISOR - ". Any other type leaves the label as
		// laid out.
		if (GblVariabel.strSalesmanType.trim().equals("C")) {
			if (GblVariabel.paramDat.getFLAG_SPV().contentEquals("Y")) {
				txtTypeOpr.setText("SUPERVISOR - CANVAS");
				
			} else {
				txtTypeOpr.setText("CANVAS");
			}
			
		} else {
			  if (GblVariabel.strSalesmanType.trim().equals("T")) {
					
				  if (GblVariabel.paramDat.getFLAG_SPV().contentEquals("Y")) {
						txtTypeOpr.setText("SUPERVISOR - TAKING ORDER");
						
					} else {
						txtTypeOpr.setText("TAKING ORDER");
					}
				
			} else {
				if (GblVariabel.strSalesmanType.trim().equals("K")) {
					
					  if (GblVariabel.paramDat.getFLAG_SPV().contentEquals("Y")) {
							txtTypeOpr.setText("SUPERVISOR - COLLECTION");
							
						} else {
							txtTypeOpr.setText("COLLECTION");
						}
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Checks the device against KeyRegister.txt. It returns true only when the first line splits
	 * on '#' into the current SIM text and its encrypted form. Any exception, such as a null SIM
	 * serial, a missing permission, an empty file or no '#', returns false.
	 */
	private boolean CekKeyRegistrasi(){
		try{
			// The key text joins the SIM serial, subscriber id and device id with spaces, so a new
			// SIM or a new device changes it.
			TelephonyManager tMgr =(TelephonyManager)this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
			SNumberSim = tMgr.getSimSerialNumber().trim();
			SNumberSim = SNumberSim + " " + tMgr.getSubscriberId();
			SNumberSim = SNumberSim + " " + tMgr.getDeviceId();
			String encryptedPassword = "";
			String path = "KeyRegister.txt";
			boolean sStatus=false;
			
	        // The expected second field is the SimpleCrypto encryption of that same text, trimmed
	        // as the file value is.
	        encryptedPassword = SimpleCrypto.encrypt(SNumberSim ,"1").trim();
	        
	        // InitFolder creates KeyRegister.txt empty if needed, so openFileInput finds the file
	        // even before anything has been registered.
	        strFromFile = GblFunction.readFromFile(openFileInput(path));
	        
	        if (strFromFile != null) {
	        	String[] strDataSim = strFromFile[0].split("#"); 
	        	String sSim = strDataSim[0].toString().trim();
	        	String sCrypt = strDataSim[1].toString().trim();
	        	
	        	if ((SNumberSim.equals(sSim)) && (encryptedPassword.equals(sCrypt))) {
	        		sStatus = true;
				}
			}
	        
	        return sStatus; 
		}catch (Exception e) {
			               return false;
		}
		
	}
	
	/** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing part counts 0. */
	private static int compareVersion(String a, String b){
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		// Parts are compared left to right up to the longer length, and the first difference
		// decides. "1.2.3" against "1.2.10" returns -1 at the third part; "2.0" against "2"
		// returns 0.
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			// An empty part, as in "1..2", also counts 0. A non-numeric part makes Long.parseLong
			// throw NumberFormatException to the caller.
			long va = (i < pa.length && !pa[i].trim().equals("")) ? Long.parseLong(pa[i].trim()) : 0;
			long vb = (i < pb.length && !pb[i].trim().equals("")) ? Long.parseLong(pb[i].trim()) : 0;
			if (va != vb) {
				return va > vb ? 1 : -1;
			}
		}
		return 0;
	}

	/**
	 * Login button. It repeats the version comparison, then refuses when a download flag is set,
	 * warns when an update is pending, and otherwise runs sFuncLogin.
	 */
	public void BtnLogin_Click(View view){
		
		if(sFlag_Update.equals("Y")){
	        if(compareVersion(GblVariabel.gVersion, GblFunction.getSoftwareVersion(getBaseContext())) > 0)
	        {
	        	bCekVesi=false;
	        }
		}

		// The download flag is checked before the version flag, so a pending restart wins over the
		// update warning.
		if (GblVariabel.gStsDownload == true) {
			showconfirmDialog1();
		}else {
			if(!bCekVesi){
				GblFunction.showDialog(view, Translate.translateObject.getPerhatian(),
						Translate.translateObject.getUpdate_newsfa(),R.drawable.alert);
			}else{
				sFuncLogin();

			}
		}

	}
	
	/**
	 * Checks the typed credentials. On success it schedules the repeating alarms and the periodic
	 * worker, starts the services and opens TabMainMenu. A wrong name or password shows
	 * showConfirmDialog. An exception outside the inner try falls back to NewFuncLogin.
	 */
	private void sFuncLogin(){
		try{
			
			// A fixed maintenance password does not log in. It writes the transfer text file
			// through CreateFileTransfer, shows a notice and returns.
			if(txtPass.getText().toString().contentEquals("35K44K535")){
				CreateFileTransfer();
				GblFunction.showDialog1(this,"Root","Textfile is Created",R.drawable.alert);
				return;
			}
	
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(txtPass.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			
			// An expired registration ends the process before any credential check.
			if (sSatusExpired) {
				android.os.Process.killProcess(android.os.Process.myPid());
				return;
			}
			
			String sUser = txtUsername.getText().toString();
			String sPass = txtPass.getText().toString();
			
			if (sSatusExpired) {
				android.os.Process.killProcess(android.os.Process.myPid());
				return;
			}
			
			// An empty sales number does nothing. A null one throws at equals, lands in the outer
			// catch and is retried through NewFuncLogin.
			if (ObjParam.getSlsNo().equals("") || ObjParam.getSlsNo() == null) {
				
			}else{
				// When FPARAM requires GPS and location is off, login stops and showDialog offers
				// the location settings instead.
				if ((GblVariabel.gFlagGps.equals("Y")) && !(GblFunction.isLocationEnabled(getBaseContext()))){
					showDialog();
				}else{
					try {
						// The name must equal the "<sales no> - <name>" text sFillForm wrote. The
						// password is compared as plain text with paramDat.
						if (sUser.equals(ObjParam.getSlsNo() + " - " +GblVariabel.paramDat.getSlsName() )) {						
								if (sPass.equals(GblVariabel.paramDat.getSlsPass())){									
										GblFunction.GetCoordinate1(this.getBaseContext());								   
										
										//***Create Alarm SendRequsetStock BackGround
										Intent intent = new Intent(getBaseContext(), GetInfoSR.class);
									    // Each alarm uses its own request code: 222222 SR, 223223
									    // stock, 222221 GPS check, 222224 payment, 200000 auto
									    // send. StopServiceEska and onKeyDown rebuild the same
									    // class and code to cancel them, so the codes must stay
									    // matched.
									    PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 222222, intent, 0);
									    AlarmManager alarmManager = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
									    Calendar cal = Calendar.getInstance();
							    		
									    // The 600000 value is replaced below. The SR alarm first
									    // fires 10 s from now and then every gCekServer minutes;
									    // for example, 5 gives 5*60*1000 = 300000 ms.
									    long intervalTime =  600000;
									    long timeTriggerForcedSync = (10 * 1000);
										long timeToRefresh1=cal.getTimeInMillis() + timeTriggerForcedSync;
									    intervalTime = GblVariabel.gCekServer * 60 * 1000;
						    			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefresh1, intervalTime, pendingIntent);		
						    			
						    			//**Create Alarm SendStock BackGround
						    			Intent intentStock = new Intent(getBaseContext(), GetInfoStock.class);
									    PendingIntent pendingIntentStock = PendingIntent.getBroadcast(getBaseContext(), 223223, intentStock, 0);
									    AlarmManager alarmManagerStock = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
									    long intervalTimeStock =  600000;
									    long timeTriggerForcedSyncStock = (10 * 1000);
									    Calendar calStock = Calendar.getInstance();
							    		calStock.setTimeInMillis(System.currentTimeMillis());	
										long timeToRefreshStock = calStock.getTimeInMillis() + timeTriggerForcedSyncStock;
									    // The stock alarm reuses the SR interval, so both repeat
									    // at the gCekServer rate.
									    intervalTimeStock=intervalTime;
						    			alarmManagerStock.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefreshStock, intervalTimeStock, pendingIntentStock);		
						    			//END Send Stock BackGround
						    			
						    			Intent intent1 = new Intent(getBaseContext(), ServiceCekAlrmGps.class);
									    
									    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getBaseContext(), 222221, intent1, 0);
									    AlarmManager alarmManager1 = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
									    Calendar cal1 = Calendar.getInstance();
									    
									    long intervalTime1 =  600000;
									    long timeTriggerForcedSync1 = (10 * 1000);
									    long timeToRefresh = cal1.getTimeInMillis() + timeTriggerForcedSync1;
									    // The GPS check alarm repeats every 30000 ms, 30 s, no
									    // matter what FPARAM holds.
									    intervalTime1 = 30000;
						    			alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefresh, intervalTime1, pendingIntent1);
						    			
						    			//**Send request Payment
						    			Intent intentPayment = new Intent(getBaseContext(), ServiceTransBank.class);
						    			Log.w("tes", "tes");
									    PendingIntent pendingIntentPayment = PendingIntent.getBroadcast(getBaseContext(), 222224, intentPayment, 0);
									    AlarmManager alarmManagerPayment = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
									    long intervalTimePayment =  600000;
									    long timeTriggerForcedPayment = (10 * 1000);
									    Calendar calPayment = Calendar.getInstance();
									    calPayment.setTimeInMillis(System.currentTimeMillis());
										long timeToRefreshPayment = calPayment.getTimeInMillis() + timeTriggerForcedPayment;
										// The payment interval uses paramDat.getCekUser() in
										// minutes directly. It does not get the above-zero default
										// that sFillForm gives gCekServer.
										intervalTimePayment = GblVariabel.paramDat.getCekUser() * 60 * 1000;									    
						    			alarmManagerPayment.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefreshPayment, intervalTimePayment, pendingIntentPayment);		
						    			
						    			Intent intentSR = new Intent(getBaseContext(), ServiceAutoSend.class);
									    PendingIntent pendingIntentSR = PendingIntent.getBroadcast(getBaseContext(), 200000, intentSR, 0);
									    AlarmManager alarmManagerSr = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);									    
									    Calendar calPaymentSR = Calendar.getInstance();
									    calPaymentSR.setTimeInMillis(System.currentTimeMillis());
									    // The 30 s value is replaced: the auto-send alarm first
									    // fires 3 s from now and then every 60000 ms.
									    long intervalTimePayment1 =  30 * 1000;
									    intervalTimePayment1 = 60000;									   
										long timeToRefreshPaymentSR = calPaymentSR.getTimeInMillis() + (3 * 1000) ;
										
						    			alarmManagerSr.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefreshPaymentSR, intervalTimePayment1, pendingIntentSR);		
	
					//*********service auto
									    
								PeriodicWorkRequest workRequest =

							                new PeriodicWorkRequest.Builder(Autosend.class, 15, TimeUnit.MINUTES)

							                        .build();

							    // Uses a unique work name with REPLACE, so each login swaps out
							    // the earlier schedule instead of adding a second one. 15 minutes
							    // is the shortest period WorkManager allows for periodic work.
							    App.getWorkManager().enqueueUniquePeriodicWork(

							                "BACKGROUND_WORKER",

							                ExistingPeriodicWorkPolicy.REPLACE,

							                workRequest);						
						    			
										// The services start before the menu opens. finish removes
										// this screen, so Back from TabMainMenu does not return to
										// login.
										startService(new Intent(this, ServiceGPS.class));
										startService(new Intent(this, SendPosition.class));		
										    			
										startService(new Intent(this, ServiceGetInfoSR.class));
										
										startActivity(new Intent(this, TabMainMenu.class));   	
										finish();
									
								}else{
								 showConfirmDialog();
								
								}
						}else{
						 showConfirmDialog();										
						}
					} catch (Exception e) {
						Log.i("Login", e.getMessage());
						Toast.makeText(this, "1"+e.toString(), Toast.LENGTH_SHORT).show();
					}
					
				}
			}
	}catch(Exception e){
		// The fallback repeats the GPS check, the credential check and the alarms. It has no
		// maintenance password and no expiry or empty-number check, and it neither starts
		// SendPosition nor enqueues the periodic worker.
		NewFuncLogin();
		Toast.makeText(this, "2"+e.toString(), Toast.LENGTH_SHORT).show();
	}
}
	
	private void NewFuncLogin(){
		// Same credential check and alarm scheduling as sFuncLogin, reached only from its outer
		// catch. Its own errors are logged and shown as a toast prefixed "1".
		try{
			
			String sUser = txtUsername.getText().toString();
			String sPass = txtPass.getText().toString();
			
			if ((GblVariabel.gFlagGps.equals("Y")) && !(GblFunction.isLocationEnabled(getBaseContext()))){
				showDialog();
			}else{
				try {
					if (sUser.equals(ObjParam.getSlsNo() + " - " +GblVariabel.paramDat.getSlsName() )) {						
							if (sPass.equals(GblVariabel.paramDat.getSlsPass())){									
									GblFunction.GetCoordinate1(this.getBaseContext());								   
									
									//***Create Alarm SendRequsetStock BackGround
									Intent intent = new Intent(getBaseContext(), GetInfoSR.class);
								    PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 222222, intent, 0);
								    AlarmManager alarmManager = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
								    Calendar cal = Calendar.getInstance();
						    		
								    long intervalTime =  600000;
								    long timeTriggerForcedSync = (10 * 1000);
									long timeToRefresh1=cal.getTimeInMillis() + timeTriggerForcedSync;
								    intervalTime = GblVariabel.gCekServer * 60 * 1000;
					    			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefresh1, intervalTime, pendingIntent);		
					    			
					    			//**Create Alarm SendStock BackGround
					    			Intent intentStock = new Intent(getBaseContext(), GetInfoStock.class);
								    PendingIntent pendingIntentStock = PendingIntent.getBroadcast(getBaseContext(), 223223, intentStock, 0);
								    AlarmManager alarmManagerStock = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
								    long intervalTimeStock =  600000;
								    long timeTriggerForcedSyncStock = (10 * 1000);
								    Calendar calStock = Calendar.getInstance();
						    		calStock.setTimeInMillis(System.currentTimeMillis());	
									long timeToRefreshStock = calStock.getTimeInMillis() + timeTriggerForcedSyncStock;
								    intervalTimeStock=intervalTime;
					    			alarmManagerStock.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefreshStock, intervalTimeStock, pendingIntentStock);					    				
					    			//END Send Stock BackGround
					    			
					    			Intent intent1 = new Intent(getBaseContext(), ServiceCekAlrmGps.class);
								    
								    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getBaseContext(), 222221, intent1, 0);
								    AlarmManager alarmManager1 = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
								    Calendar cal1 = Calendar.getInstance();
								    
								    long intervalTime1 =  600000;
								    long timeTriggerForcedSync1 = (10 * 1000);
								    long timeToRefresh = cal1.getTimeInMillis() + timeTriggerForcedSync1;
								    intervalTime1 = 30000;
					    			alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefresh, intervalTime1, pendingIntent1);
					    			
					    			//**Send request Payment
					    			Intent intentPayment = new Intent(getBaseContext(), ServiceTransBank.class);
					    			Log.w("tes", "tes");
								    PendingIntent pendingIntentPayment = PendingIntent.getBroadcast(getBaseContext(), 222224, intentPayment, 0);
								    AlarmManager alarmManagerPayment = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
								    long intervalTimePayment =  600000;
								    long timeTriggerForcedPayment = (10 * 1000);
								    Calendar calPayment = Calendar.getInstance();
								    calPayment.setTimeInMillis(System.currentTimeMillis());
									long timeToRefreshPayment = calPayment.getTimeInMillis() + timeTriggerForcedPayment;
									intervalTimePayment = GblVariabel.paramDat.getCekUser() * 60 * 1000;									    
					    			alarmManagerPayment.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefreshPayment, intervalTimePayment, pendingIntentPayment);		
					    			
					    			Intent intentSR = new Intent(getBaseContext(), ServiceAutoSend.class);
					    			
								    PendingIntent pendingIntentSR = PendingIntent.getBroadcast(getBaseContext(), 200000, intentSR, 0);
								    AlarmManager alarmManagerSr = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);		
								    Calendar calPaymentSR = Calendar.getInstance();
								    calPaymentSR.setTimeInMillis(System.currentTimeMillis());
								    long intervalTimePayment1 =  30 * 1000;
								    intervalTimePayment1 = 60000;									   
									long timeToRefreshPaymentSR = calPaymentSR.getTimeInMillis() + (3 * 1000) ;
					    			alarmManagerSr.setRepeating(AlarmManager.RTC_WAKEUP, timeToRefreshPaymentSR, intervalTimePayment1, pendingIntentSR);		
					    			
					    			startService(new Intent(this, ServiceGPS.class));
									
									startService(new Intent(this, ServiceGetInfoSR.class));									
									
									startActivity(new Intent(this, TabMainMenu.class));   									
									finish();
								
							}else{
							 showConfirmDialog();
							
							}
					}else{
					 showConfirmDialog();										
					}
				} catch (Exception e) {
					Log.i("Login", e.getMessage());
					Toast.makeText(this, "1"+e.toString(), Toast.LENGTH_SHORT).show();
				}
			}			
			
		}catch(Exception e){
			Log.i("Login", e.getMessage());
			Toast.makeText(this, "1"+e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Tells the user GPS is off. Its only button opens the system location settings, and login is
	 * not retried afterwards.
	 */
	private void showDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		dialog.setMessage("GPS tidak aktif");
		dialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						
						// ACTION_LOCATION_SOURCE_SETTINGS opens the platform screen where the user
						// can turn location on.
						Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivity(intent);
					}
				});

		dialog.show();
	}
	
	/**
	 * Runs the APK download on a worker thread through doJob. The URL is the configured web
	 * address plus "/download.php".
	 */
	private void sDownload()
    {
        doJob(new Runnable() {
    		public void run() {
    			Update(GblVariabel.gWebAdd.toString().trim()+"/download.php");
    		}
    	}, R.string.msg_connecting);
    }

	public void Update(String url ) {

		// Set to true before any work, so the install step posted by doJob runs only when the
		// whole copy below has finished.
		downloadFailed = true;
		try {

			URL url1 = new URL(url);
			HttpURLConnection c = (HttpURLConnection) url1.openConnection();
			c.setRequestMethod("GET");
			c.setDoOutput(true);
			c.connect();

			// The APK always goes to <external storage>/download/Eska.apk. The folder is created
			// if missing and an older file is deleted first.
			String PATH = Environment.getExternalStorageDirectory().toString()+"/download/";
			File file = new File(PATH);
		    File outputFile =new File(PATH+"Eska.apk");
		    
		    if(!file.exists()){
		        file.mkdirs();
		    }
		    //if file is already exists
		    if(outputFile.exists()){
		        outputFile.delete();
		    }
		    outputFile = new File(file,"Eska.apk");

			FileOutputStream fos = new FileOutputStream(outputFile);
			InputStream is = null;
			try {
				is = c.getInputStream();

				// Copies the response body in 1 KB chunks until read returns -1 at end of stream.
				byte[] buffer = new byte[1024];
				int len1 = 0;
				while ((len1 = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len1);
				}
			} finally {
				// Closing the file, the input stream and the connection in finally also runs when
				// reading fails part way.
				fos.close();
				if (is != null) {
					is.close();
				}
				c.disconnect();
			}
			// Reached only when the copy finished without an exception.
			downloadFailed = false;
			
		} catch (Exception e) {
			// runs on a worker thread, so the toast goes through the UI handler
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "Update gagal!", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Volatile because Update writes it on the worker thread and doJob's posted runnable reads it
	 * on the UI thread.
	 */
	volatile boolean downloadFailed;
    
    /**
     * POSTs the sales number, distributor id and installed version to checkUpdate.php with 60 s
     * connect and read timeouts. The reply lines are joined without separators and trimmed into
     * sInfo, which doJob1 then interprets.
     */
    private void sChekUpdateVersion()
    {
        doJob1(new Runnable() {
    		public void run() {
    			
    			BufferedReader in = null;
    			HttpClient httpClient;
				String sResult;
				
    			BasicHttpParams httpParameters = new BasicHttpParams();
    			HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
	    		HttpConnectionParams.setSoTimeout(httpParameters, 60000);
	    		
    			httpClient = new DefaultHttpClient(httpParameters);
	    		
				// No null check on gWebAdd here; both callers start this only when gWebAdd is not
				// empty.
				HttpPost httpPost = new HttpPost(GblVariabel.gWebAdd+"/checkUpdate.php");				
				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
					
			       /* ****************************************************
			 		* kirim parameter ke web server 
			 		* **************************************************** */	
		         
					postParameters.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
					postParameters.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));       
					postParameters.add(new BasicNameValuePair("txtV", GblFunction.getSoftwareVersion(getBaseContext())));
					
					try {
						httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
						HttpResponse response = httpClient.execute(httpPost);
						// Read content
						in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
						StringBuffer sb = new StringBuffer("");
						String line = "";
						sInfo = "";
						// readLine drops line breaks, so a reply of two lines "A" and "B" becomes
						// "AB" in sInfo.
						while ((line = in.readLine()) != null) {
							sb.append(line);
						}
						in.close();
						
							sResult = sb.toString();
							sInfo = sResult.trim();							
	
					} catch (UnsupportedEncodingException e) {
						// Each failure stores the fixed failure text. doJob1 recognises it and
						// shows it as an information message instead of offering a download.
						sInfo = "No respone from server";
						httpClient.getConnectionManager().shutdown();
						e.printStackTrace();
					} catch (ClientProtocolException e) {
						sInfo = "No respone from server";
						httpClient.getConnectionManager().shutdown();
						
					} catch (IOException e) {
						sInfo = "No respone from server";
						httpClient.getConnectionManager().shutdown();
						e.printStackTrace();
					} finally {
						// The connection manager is shut down in finally on every path, and the
						// reader is closed again if still open.
						httpClient.getConnectionManager().shutdown();
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {
								e.printStackTrace();
					
							}
						}
					}
					
    		}
    	}, R.string.msg_connecting);
    }
    
    /**
     * Offers the new version. Download starts sDownload. No sets bCekVesi to false, so the login
     * button keeps showing the update warning.
     */
    private void showConfirmDialogUpdate(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		dialog.setMessage(Translate.translateObject.getDownload_newsfa());
		dialog.setPositiveButton(Translate.translateObject.getDownload(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						sDownload();
					}
				});
		dialog.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						bCekVesi = false;
					}
				});
		dialog.show();
    }
    
    /**
     * Plain information dialog showing the given text, with an OK button that does nothing else.
     */
    private void showConfirmDialogUpdateKosong(String sMsg){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getInformasi());
		dialog.setMessage(sMsg);
		dialog.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		dialog.show();
    }
    
    /**
     * Shows the server reply stored in sInfo as it stands.
     */
    private void showConfirmDialogUpdate1(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		dialog.setMessage(sInfo);
		dialog.setNegativeButton(Translate.translateObject.getOk(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		dialog.show();
    }
    
    /**
     * Shows a progress dialog on the UI thread and runs the job on a new thread. When the job
     * ends, the dialog is dismissed and the install prompt is posted back to the UI thread. The
     * msg argument is not read.
     */
    private void doJob(Runnable job, int msg) {
		mHandler.post(new Runnable() {
			public void run() {
				ProgressDialog dialog = ProgressDialog.show(main.this, Translate.translateObject.getPlease_wait(), Translate.translateObject.getSynchronize_data()+"...");
				new Thread(new Runnable() {
					public void run() {
						try {

							job.run();

						} finally {
							// Dismiss runs in finally, so the progress dialog closes even when the
							// job throws. Dialog.dismiss may be called from any thread.
							dialog.dismiss();
							mHandler.post(new Runnable() {
								
								@Override
								public void run() {
									// A failed or partial download stops here; Update has already
									// shown its failure toast.
									if (downloadFailed) {
										return;
									}
									try {
										// Open the downloaded APK with the package installer
										Intent promptInstall = new Intent(Intent.ACTION_VIEW);
								        	     java.io.File file = new java.io.File(Environment.getExternalStorageDirectory() + "/download/Eska.apk");
							             		// The content URI comes from FileProvider under
							             		// "<package>.provider"; the manifest's provider
							             		// authority has to match it. The read grant lets the
							             		// installer open the file.
							             		promptInstall.setDataAndType(FileProvider.getUriForFile(main.this,getApplicationContext().getPackageName() + ".provider",file),"application/vnd.android.package-archive");
								            	promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								            	startActivity(promptInstall);
									} catch (Exception e) {
										GblFunction.showDialog1(main.this, "Error", e.toString(), R.drawable.alert);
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
     * Same worker-thread pattern as doJob, with the check-for-updates label. When the job ends,
     * the posted runnable reads sInfo and chooses which dialog to show.
     */
    private void doJob1(Runnable job, int msg) {
		mHandler.post(new Runnable() {
			public void run() {
				ProgressDialog dialog = ProgressDialog.show(main.this, Translate.translateObject.getPlease_wait(), Translate.translateObject.getCheck_for_updates()+"...");
				new Thread(new Runnable() {
					public void run() {
						try {

							job.run();

						} finally {
							dialog.dismiss();
							mHandler.post(new Runnable() {
								
								@Override
								public void run() {
									// Every '<' is stripped from the reply before the checks
									// below.
									sInfo = sInfo.replace("<", "");

									if(!sInfo.equals("")){ 										
										// A reply starting with "SFA" is a server message and is
										// shown only while sChekVer is 1.
										if(sInfo.substring(0, 3).equals("SFA")){
											if(sChekVer == 1){
												showConfirmDialogUpdate1();
											}
										}else{
											// Any other non-empty reply offers the download. The
											// failure text is shown only as information.
											if(!sInfo.equals("No respone from server")){
												showConfirmDialogUpdate();	
											}else{
												showConfirmDialogUpdateKosong(sInfo);
											}
																			
										}
									}else{
										// An empty reply shows the not-found message only for a
										// check started with sChekVer 1.
										if(sChekVer == 1){
											showConfirmDialogUpdateKosong("Data not found/wrong web add");
										}
									}
									
									// Reset after every reply so a later check must set it again.
									sChekVer =0;
								}
							});
							
						}
					}
				}).start();
			}
		});
	}

    /**
     * Wrong name or password dialog. OK clears the password field so the user can type again.
     */
    private void showConfirmDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.user);
		dialog.setTitle("Login");
		dialog.setMessage("Kata kunci salah");
		dialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
							txtPass.setText("");						
					}
				});					
		dialog.show();
    }
	
    /**
     * Restart notice. OK kills the process, so after a download the user must start the app again.
     */
    public void showconfirmDialog1() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getInformasi());
		dialog.setMessage("Berhasil, Aplikasi akan di matikan, harap login kembali");
		dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		dialog.show();
	}
	
    /**
     * Asks which sync to run. Data stops the background services first and opens SyncAPI in "Data"
     * mode. Additional opens SyncAPI in "Additional" mode without stopping them. No does nothing.
     */
    public void showconfirmDialogSync() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getInformasi());
		dialog.setMessage(Translate.translateObject.getSynchronize_data()+"?");
		dialog.setPositiveButton(Translate.translateObject.getData(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// gNextDay is cleared and gStsSyncData tells SyncAPI which mode was
						// chosen.
						GblVariabel.gNextDay = false;
						StopServiceEska();
						GblVariabel.gFlagTransFile = "G";
						GblVariabel.gStsDownload =false;
						GblVariabel.gStsSyncData = "Data";
						Intent intent=new Intent(getBaseContext(), SyncAPI.class);
						startActivity(intent);
					}
				});

		dialog.setNeutralButton(Translate.translateObject.getAdditional(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// Unlike the Data choice, this path leaves the alarms and services
						// running.
						GblVariabel.gNextDay = false;
						GblVariabel.gFlagTransFile = "G";
						GblVariabel.gStsDownload =false;
						GblVariabel.gStsSyncData = "Additional";
						Intent intent=new Intent(getBaseContext(), SyncAPI.class);
						startActivity(intent);
					}
				});

		dialog.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
					}
				});

		dialog.show();
	}

	/**
	 * Cancel button. An expired registration kills the process; otherwise it runs the same version
	 * check as onCreate.
	 */
	public void BtnCancel_Click(View view){
		
		if(sSatusExpired){
			android.os.Process.killProcess(android.os.Process.myPid());
             return;
			
		}
		
		if(!GblVariabel.gVersion.equals("")){
	        // Without braces, this if covers only the bCekVesi line. The server check below runs
	        // whenever gVersion is non-empty, even when the versions are equal.
	        if(compareVersion(GblVariabel.gVersion, GblFunction.getSoftwareVersion(getBaseContext())) > 0)
	        	bCekVesi=false;
		        
		        // The check needs a web address and a connection; without a connection a toast
		        // reports it instead.
		        if(!GblVariabel.gWebAdd.equals("")){
				if(!GblFunction.checkConn(this)){
					Toast.makeText(this, "Koneksi internet tidak ditemukan", Toast.LENGTH_SHORT).show();
				}else{
					sChekVer=1;
					sChekUpdateVersion();
				}
			       }
			
		}
	}
	
	/**
	 * Sync button. After the expiry check it deletes any downloaded Eska.apk, then syncs directly
	 * or asks, depending on the INFOSYNC mobile config value.
	 */
	public void BtnSync_Click(View view){
		if(sSatusExpired){
			 android.os.Process.killProcess(android.os.Process.myPid());
             return;
			
		}
		
		// Same download folder and file name that Update writes, so an earlier downloaded APK is
		// removed here.
		String PATH = Environment.getExternalStorageDirectory().toString()+"/download/";
		
		File file = new File(PATH);
	    File outputFile =new File(PATH+"Eska.apk");
	    
	    if(!file.exists()){
	        file.mkdirs();
	    }
	    //if file is already exists
	    if(outputFile.exists()){
	        outputFile.delete();
	    }
		
		if (GblVariabel.gStsDownload == true) {
			showconfirmDialog1();
		}else {
			GblVariabel.gNextDay = false;
			
			MOBILE_CONFIG objMb = new MOBILE_CONFIG();
			String sMB = objMb.isVisible("INFOSYNC");
			
			// When INFOSYNC is "Y", the Data sync starts at once without the choice dialog.
			if (sMB.equals("Y")) {
				GblVariabel.gNextDay = false;
				StopServiceEska();
				GblVariabel.gFlagTransFile = "G";
				GblVariabel.gStsDownload =false;
				GblVariabel.gStsSyncData = "Data";
	 			Intent intent=new Intent(getBaseContext(), SyncAPI.class);
				startActivity(intent);
			}else {
				showconfirmDialogSync();	
			}			
		}
				
	}
	
	/**
	 * Cancels the background alarms by rebuilding PendingIntents with the same class and request
	 * code as when they were set. It also stops the position, GPS, SR and delivery-tracking
	 * services, then starts ServiceGPS again.
	 */
	private void StopServiceEska(){
		//Stop Service	   					
		Intent intent1 = new Intent(getBaseContext(), SendPosition.class);
		// The request codes 192837 and 1928371 must equal the ones used where these position
		// alarms are created, or cancel matches nothing.
		PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getBaseContext(), (int)192837, intent1, 0);			    
	    AlarmManager alarmManager1 = (AlarmManager)getBaseContext().getSystemService(Activity.ALARM_SERVICE);
	    alarmManager1.cancel(pendingIntent1);
	    stopService(intent1);
	    // ServiceGPS is stopped here and started again further down, so it ends up running after
	    // this method.
	    stopService(new Intent(getBaseContext(), ServiceGPS.class));
		
	    Intent intent12 = new Intent(getBaseContext(), SendTrackPosition.class);
		PendingIntent pendingIntent12 = PendingIntent.getBroadcast(getBaseContext(), (int)1928371, intent12, 0);			    
	    AlarmManager alarmManager12 = (AlarmManager)getBaseContext().getSystemService(Activity.ALARM_SERVICE);
	    alarmManager12.cancel(pendingIntent12);
		
		Intent intent = new Intent(getBaseContext(), GetInfoSR.class);
	    PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 222222, intent, 0);
	    AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(Activity.ALARM_SERVICE);
	    alarmManager.cancel(pendingIntent);
		
		Intent intent2 = new Intent(getBaseContext(), ServiceAutoSend.class);
	    PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getBaseContext(), 200000, intent2, 0);
	    AlarmManager alarmManager2 = (AlarmManager) getBaseContext().getSystemService(Activity.ALARM_SERVICE);
	    alarmManager2.cancel(pendingIntent2);
	    
	    Intent intent21 = new Intent(getBaseContext(), ServiceTransBank.class);
	    PendingIntent pendingIntent21 = PendingIntent.getBroadcast(getBaseContext(), 222224, intent21, 0);
	    AlarmManager alarmManager21 = (AlarmManager) getBaseContext().getSystemService(Activity.ALARM_SERVICE);
	    alarmManager21.cancel(pendingIntent21);

		startService(new Intent(getBaseContext(), ServiceGPS.class));

		stopService(new Intent(getBaseContext(),ServiceGetInfoSR.class));
		stopService(new Intent(getBaseContext(),ServiceTrackDeliGPS.class));
	}
	
	/**
	 * Creates the EskaMobile folder tree with mkdir, which makes one level at a time. Each parent
	 * must come before its children, as EskaMobile before db and Android before com.data.data.esk.
	 * It also clears leftovers from an earlier sync and creates the empty app-private marker
	 * files.
	 */
	private void InitFolder(){
		// An exception stops the folder work here, but the marker files below are still created
		// because they sit outside this try.
		try {
			//Create path folder
			
			sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile");			
			// mkdir fails on its own if the storage root is missing; the result is not checked.
			if (!(sFolder.exists())) { 
				sFolder.mkdir();
			}
			
			sFolder = new File(GblVariabel.getStorageCard + "/Android");			
			if (!(sFolder.exists())) { 
				sFolder.mkdir();
			}
			
			sFolder = new File(GblVariabel.getStorageCard + "/Android/com.data.data.esk");			
			if (!(sFolder.exists())) { 
				sFolder.mkdir();
			}
			
			sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/db/");
			
			if (!(sFolder.exists())) {
				sFolder.mkdir();
			}
			
			sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/sent/");
			
			if (!(sFolder.exists())) {
				sFolder.mkdir();
				
			}
			
			sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/");
			
			if (!(sFolder.exists())) {
				
				sFolder.mkdir();
				              
			}
			
			//----sFolder backup ----------------------------------------------------
			
			sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/backup/");
			
			if (!(sFolder.exists())) {
				
				sFolder.mkdir();
				              
			}
			
			//----sFolder logGPS ----------------------------------------------------
			
			sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/logGPS/");
			
			if (!(sFolder.exists())) {
				
				sFolder.mkdir();
			}
			
			//----sFolder Photo Survey ----------------------------------------------------
						
						sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/");
						
						if (!(sFolder.exists())) {
							
							sFolder.mkdir();
						}
						
			//----sFolder Audio ----------------------------------------------------
						
						sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/audio/");
						
						if (!(sFolder.exists())) {
							
							sFolder.mkdir();
						}
						
			//----sFolder PDF ----------------------------------------------------
			
				sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/pdf/");
		        
				if (!(sFolder.exists())) {		
			    sFolder.mkdir();
				}
						
			//----sFolder Config ----------------------------------------------------
				
				sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/config/");
				
				if (!(sFolder.exists())) {
					
					sFolder.mkdir();
				}
				
			//----sFolder Additional ----------------------------------------------------
					
					sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/additional/");
					
					if (!(sFolder.exists())) {
						
						sFolder.mkdir();
					}
					
					sFolder=null;
					// A subfolder with a fixed name is created beside the others.
					String sSubDir = "123e32dd581f22e761ee67a9458799ea";
					sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile/"+sSubDir+"/");
					
					if (!(sFolder.exists())) {
						
						sFolder.mkdir();
					}		
			
			//Delete zip file on path
			
			GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/"+"ESKA.zip");
			
			//Delete .db file sebelumnya
			
			GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/"+"ESKA.db");
			// The WAL and SHM side files are removed together with ESKA.db so no stale journal is
			// left beside a new copy.
			GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/"+"ESKA.db-wal");
			GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/"+"ESKA.db-shm");
			
			//Delete ok.flg
			
			GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/"+"ok.flg");
					
		} catch (Exception e) {
		}
			
			//Create SettingIP.txt
			file = new File(getFilesDir()+"/SettingIP.txt");
			
			// KeyRegister.txt, FlagSync.txt and FlagExp.txt are created the same way, so later
			// reads of these files find them even when empty.
			if (!(file.exists())) {
				
				try {
					boolean newFile = file.createNewFile();
					
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			//Create KeyRegister.txt
			
                  file = new File(getFilesDir()+"/KeyRegister.txt");
			
			if (!(file.exists())) {
				
				try {
					boolean newFile = file.createNewFile();
					
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			
			//Create FlagSync.txt
			
               file = new File(getFilesDir()+"/FlagSync.txt");
			
			if (!(file.exists())) {
				
				try {
					boolean newFile = file.createNewFile();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			
			//Create FlagExp.txt
			
            file = new File(getFilesDir()+"/FlagExp.txt");
			
		if (!(file.exists())) {
			
			try {
				boolean newFile = file.createNewFile();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
			
	}
	
	/**
	 * Deletes every .txt and .esk file directly inside the EskaMobile folder at each start. That
	 * includes transfer files written by CreateFileTransfer.
	 */
	private void sCekFileTxt(){
		try{
			sFolder=null;
			sFolder = new File(GblVariabel.getStorageCard + "/EskaMobile");
			if (sFolder.exists()) {
			    
			 	File[] files = new File(GblVariabel.getStorageCard + "/EskaMobile").listFiles(new FilenameFilter() {
					  @Override
					  public boolean accept(File dir, String name) {
					      // Only name endings are checked, and subfolders are not searched.
					      return name.endsWith(".txt") ||name.endsWith(".esk");
	
					  }
	
			 	} );
			 	
			 	if (files != null) {
			 		for (File file : files) {
				 	    GblFunction.FileDelete(file.toString());
				 	} 
		 		}
				
			}
		}catch (Exception e) {
		}
	}
	
	/**
	 * Camera, call and home keys are swallowed. Back closes the database, stops the GPS and SR
	 * services, cancels the payment alarm and exits the process. Every other key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent key) {
		if(keyCode == KeyEvent.KEYCODE_CAMERA){
			return true;
		}else if(keyCode == KeyEvent.KEYCODE_CALL){
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_BACK) {

			//Stop ALL SERVICE and locktask GPS
			if (GblVariabel.myDb != null) { 
				// myDBHelper is null-checked because it stays null when onCreate skipped its
				// set-up.
				GblVariabel.myDb.close();
				if(this.myDBHelper != null){this.myDBHelper.close();};
			}
			
			Intent intent = new Intent(getBaseContext(), ServiceGPS.class);
		    stopService(intent);
		    intent = new Intent(this, ServiceGetInfoSR.class);
			stopService(intent);
			
			// Only the payment alarm, code 222224, is cancelled here.
			intent = new Intent(getBaseContext(), ServiceTransBank.class);
		    PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 222224, intent, 0);
		    AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(Activity.ALARM_SERVICE);
		    alarmManager.cancel(pendingIntent);
			
			// System.exit ends the whole process, so this return is never used.
			System.exit(0);
	        return true;
	    }else if(keyCode == KeyEvent.KEYCODE_HOME){
	        return true;
	    }

	       return false;
	}
	
	/**
	 * Adds a fixed message to gLstMsg and posts a notification that opens InfoSr. The notification
	 * id is 1, so each call replaces the one shown before.
	 */
	private void CreateNotif(){
		
		Obj_ListMessage list = new Obj_ListMessage();
		list.setFrom("Operator :");
		list.setMessage("12312");
		list.setDateTime(GblFunction.getCurrentTime());
		GblVariabel.gLstMsg.add(list);
		
		// On Android 8 (API 26) and later a notification must name an existing channel, so the
		// "ESKACJ" channel is created first.
		NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		final String FCMNotificationChannelID = "ESKACJ";
		  // Notification channels are required from API Level 26
		  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		    // The channel's name, importance, lights and vibration pattern are set before the
		    // channel is registered.
		    CharSequence name = "A new notification";
		    String description = "This is the text";
		    int importance = NotificationManager.IMPORTANCE_MAX;
		    NotificationChannel mChannel = new NotificationChannel(FCMNotificationChannelID, name,
		        importance);
		    mChannel.setDescription(description);

		    mChannel.enableLights(true);
		    mChannel.setLightColor(R.color.red);
		    mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
		    mChannel.enableVibration(true);

		    mNM.createNotificationChannel(mChannel);
		  }
		  	
		Intent resultIntent = new Intent(this, InfoSr.class);
		resultIntent.putExtra("strAction","123123333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333333");
		// NEW_TASK lets InfoSr start from the notification outside this activity's task.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent,0);
		
		NotificationCompat.Builder mBuilder2 = new NotificationCompat.Builder(this,FCMNotificationChannelID)
		        .setSmallIcon(R.drawable.icon)
		        .setContentTitle("A new notification")
		        .setContentText("This is the text")		        
		        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
		        .setContentIntent(resultPendingIntent)
		        .setDefaults(NotificationCompat.DEFAULT_ALL)
		        .setWhen(System.currentTimeMillis())
	            .setAutoCancel(true);
		// Id 1 is the key used to update or cancel this notification later.
		mNM.notify(1, mBuilder2.build());
	}
	
	/**
	 * Registers MyPhoneStateListener for signal-strength updates only on GSM phones; other phone
	 * types get no listener.
	 */
	private void sGetSignal(){
		MyPhoneStateListener psListener = new MyPhoneStateListener();
        TelephonyManager telephonyManager = ( TelephonyManager ) this.getSystemService( Context.TELEPHONY_SERVICE );
        if ( telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM )
        {
            telephonyManager.listen( psListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS );
        }
	}
	
	/**
	 * Receives each signal-strength update and writes it as dBm and asu into the username field.
	 */
	private class MyPhoneStateListener extends PhoneStateListener
    {
        /* Get the Signal strength from the provider, each time there is an update */
        @Override
        public void onSignalStrengthsChanged( SignalStrength signalStrength )
        {
            super.onSignalStrengthsChanged( signalStrength );
            int strengthAmp;
            // GSM asu maps to dBm as 2*asu - 113, so asu 15 gives -83 dBm. The value 99 means
            // unknown and would show as 85.
            strengthAmp=(2*signalStrength.getGsmSignalStrength())-113;  
                        
            // This replaces the "<sales no> - <name>" text that sFuncLogin compares against.
            txtUsername.setText("Signal Strength : " + strengthAmp + " dBm  " + String.valueOf(signalStrength.getGsmSignalStrength()) + " asu" );
        }
    } 
	
	/**
	 * POSTs CID, IMEI, sales, branch and version to sfaCheckID.php with 10 s timeouts. The reply
	 * is stored in sInfo with '|' turned into '#', so showDialogRegistrasi can split it on '#'.
	 */
	private void sCekUserFromServer(){
		doJobCekUser(new Runnable() {
			public void run() {
				
				BufferedReader in = null;
    			HttpClient httpClient;
				String sResult;
				
    			BasicHttpParams httpParameters = new BasicHttpParams();
    			// Shorter timeouts than the update check, so the user-check dialog gives up
    			// sooner.
    			HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
	    		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
	    		
    			httpClient = new DefaultHttpClient(httpParameters);
	    		
    			HttpPost httpPost = null;
				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				
				// With a web address configured, the request is sent there with fixed sales and
				// branch values. Otherwise it goes to a fixed host with the real sales number and
				// distributor id.
				if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")){
					httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaCheckID.php");
					
			        postParameters.add(new BasicNameValuePair("CID","YOUR_CID"));
			        postParameters.add(new BasicNameValuePair("IMEI", GblFunction.getIMEI(getBaseContext())));
			        postParameters.add(new BasicNameValuePair("txtSr", "DEMO"));
			        postParameters.add(new BasicNameValuePair("txtBr", "ESKA"));        
				    postParameters.add(new BasicNameValuePair("txtV", GblFunction.getSoftwareVersion(getBaseContext())));
				}else{
					httpPost = new HttpPost("http://portal.example"+"/sfaCheckID.php");
					
			        String cid = "YOUR_CID";
			        
			        postParameters.add(new BasicNameValuePair("CID",cid));
			        postParameters.add(new BasicNameValuePair("IMEI",GblFunction.getIMEI(getBaseContext())));
			        postParameters.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
			        postParameters.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));       
				    postParameters.add(new BasicNameValuePair("txtV", GblFunction.getSoftwareVersion(getBaseContext())));
						
				}
				
				sInfo = "";
									
				try {
					httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
					HttpResponse response = httpClient.execute(httpPost);
					// Read content
					in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
					StringBuffer sb = new StringBuffer("");
					String line = "";
					sInfo = "";
					while ((line = in.readLine()) != null) {
						sb.append(line);
					}
					in.close();
					
						sResult = sb.toString();
						sInfo = sResult.trim();
						// '|' becomes '#' here because showDialogRegistrasi splits its fields on
						// '#'.
						sInfo = sInfo.replace("|", "#");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					sInfo = e.getMessage();
				} catch (ClientProtocolException e) {
					
				} catch (IOException e) {
					e.printStackTrace();
					sInfo = e.getMessage();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
							
						}
					}
				}
							
			}
		}, R.string.msg_connecting);
	}
	
	/**
	 * Runs the user check on a worker thread behind a progress dialog. Afterwards it shows
	 * showDialogRegistrasi on the UI thread when the reply is not empty.
	 */
	private void doJobCekUser(Runnable job, int msg) {
		mHandler.post(new Runnable() {
			public void run() {
				ProgressDialog dialog = ProgressDialog.show(main.this, Translate.translateObject.getPlease_wait(), "User Checking...");
				new Thread(new Runnable() {
					public void run() {
						try {

							job.run();

						} finally {
							dialog.dismiss();
							mHandler.post(new Runnable() {
								
								@Override
								public void run() {
									// '<' is stripped before the empty check, the same as in
									// doJob1.
									sInfo = sInfo.replace("<", "");									
														
									if(!sInfo.equals("")){											
										showDialogRegistrasi(sInfo);
											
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
	 * Reads the user-check reply. "failed#A#B" shows "failed, A, B" and marks the registration
	 * expired. "success" is shown as it stands. Any other reply also marks it expired and shows no
	 * message.
	 */
	private void showDialogRegistrasi(String sMsg){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.info);
		dialog.setTitle(Translate.translateObject.getInformasi());
		
		String[] stringdata = sMsg.split("#"); 
		// For a failed reply the message joins up to three fields with ", ", depending on how many
		// the split returned.
		if (stringdata[0].trim().equals("failed")) {
			sSatusExpired = true;
			if (stringdata.length > 2) {
				 dialog.setMessage(stringdata[0].toString()+", "+stringdata[1].toString()+", "+stringdata[2].toString());	
			}else {
				
				if (stringdata.length > 1) {
					dialog.setMessage(stringdata[0].toString()+", "+stringdata[1].toString());	
				}else{
					dialog.setMessage(stringdata[0].toString());

				}
				
			}
									
		} else {
			if (stringdata[0].trim().equals("success")) {
				dialog.setMessage(stringdata[0].toString());	
			}else{
				sSatusExpired = true;
				// Rewriting the first field makes the OK handler below see a non-success reply and
				// kill the process.
				stringdata[0] = "Connection failed";
				
			}
			
		}
		
		dialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// OK clears the expiry only for a success reply; every other reply kills
						// the process.
						if(stringdata[0].trim().equals("success")){												
							sSatusExpired = false;						
						}else{
							sSatusExpired = true;
							 android.os.Process.killProcess(android.os.Process.myPid());
				      }					
					}       	
				});				
		
		dialog.show();	
	 }
	
	 /**
	  * Reads the airplane-mode setting and returns true for any non-zero value. It returns false
	  * when the setting is absent, because of the default 0.
	  */
	 public static boolean isAirplaneModeOn(Context context) 
	    { 
	       return Settings.System.getInt(context.getContentResolver(), 
	                Settings.Global.AIRPLANE_MODE_ON, 0) != 0; 
	    }
	 
	 /**
	  * Shows the restore result. OK kills the process whether the restore succeeded or failed.
	  */
	 private void showDialogRestore(String sMsg){
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.info);
			dialog.setTitle(Translate.translateObject.getInformasi());
						
						dialog.setMessage(sMsg);	
				
				dialog.setPositiveButton(Translate.translateObject.getOk(),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								android.os.Process.killProcess(android.os.Process.myPid());
						
						}       	
					});				
			
			dialog.show();	
		 }
	 
	 /**
	  * Button handler that opens SetupAPIActivity, the same screen as the Setting entry in the
	  * popup.
	  */
	 public void btnConfig(View v){
		 Intent intent = new Intent();
			intent.setClass(getBaseContext(),SetupAPIActivity.class);
			startActivity(intent);		
	 }
	 
	 /**
	  * Button version of the popup's initial-data action, with the same download-flag check and
	  * service stop before SyncInitialAPI.
	  */
	 public void btnDbInitial(View v){
			if (GblVariabel.gStsDownload == true) {
				showconfirmDialog1();
			}else {
				StopServiceEska();

				GblVariabel.gFlagTransFile = "G";
				GblVariabel.gStsDownload =false;
				Intent intent = new Intent(this, SyncInitialAPI.class);
				startActivity(intent);
			}
	 }
	 
	 /**
	  * Button version of restore with the same "-" username rule. Unlike the popup it has no
	  * dialog to dismiss.
	  */
	 public void btnRestore(View v){
			if (txtUsername.getText().toString().trim().equals("-")) {
				if ((GblFunction.RestoreDB())) {
					showDialogRestore("Restore database berhasil");
				}else {
				showDialogRestore("Restore database gagal");
				
				}
			}		
	 }
	
	/**
	 * On each return to this screen it warns about a missing connection, exits when another screen
	 * set gStsExit, and reopens the main database.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String pathdir = GblVariabel.getStorageCard + "/Android/com.data.data.esk";
		File log = new File(pathdir + "/com.log.esk2.txt");
		log.exists();
		
		// The connection toast appears only when gStsSecurity is set and a web address is
		// configured.
		if ((GblVariabel.gStsSecurity)) {
		
		  if (!GblVariabel.gWebAdd.equals("") && !(GblFunction.checkConn(this))) {
				Toast.makeText(this,Translate.translateObject.getTidak_ada_koneksi(), Toast.LENGTH_SHORT).show();
				
			}
			
		}
		
		// Another screen sets gStsExit to ask for a full shutdown. The database is closed and the
		// GPS and SR services stopped before System.exit.
		if(GblVariabel.gStsExit){
			if (GblVariabel.myDb != null) { 
				GblVariabel.myDb.close();
				if(this.myDBHelper != null){this.myDBHelper.close();};
			}
			
			stopService(new Intent(this, ServiceGPS.class));			
			stopService(new Intent(this, ServiceGetInfoSR.class));
			
			System.exit(0);
		}
		
		try{
			// Reopening refreshes GblVariabel.myDb after another screen may have closed it. Errors
			// are ignored, including a null myDBHelper when onCreate skipped its set-up.
			GblVariabel.myDb = myDBHelper.openDataBase();
		}catch(Exception e){
			
		}
	}
	
	 /**
	  * Deletes the .zip files directly inside dirFile. If listFiles returns null the loop throws,
	  * and the catch ignores it.
	  */
	 private void DeleteFileJPG(File dirFile){
		 try{
			 if(dirFile.exists()){
				 	File[] files = new File(dirFile + "/").listFiles(new FilenameFilter() {

						@Override
						public boolean accept(File dir, String name) {
							// Only names ending in ".zip" pass the filter, whatever the method
							// name says.
							if (name.endsWith(".zip")) {
								return true;
							}
							return false;
						}
					});
				 	for (File file : files) {
						GblFunction.FileDelete(file.toString());
					}
			 }
		 }catch(Exception e){

		 }
	 }
	 
	 /**
	  * Tries to delete the tmp_sent folder, then deletes each file listed in it. File.delete
	  * removes a folder only when it is empty.
	  */
	 private void sFuncDeleteTmpSent(){
		try{
			File filetmp;
			String StrTemp = "";
				
			StrTemp = Environment.getExternalStorageDirectory().toString()  + "/EskaMobile/tmp_sent/";
			filetmp = new File(StrTemp);
			if (filetmp.exists()){
				// A non-empty folder stays, and its files are then removed one by one below.
				filetmp.delete();
			}
					
			File f = new File(StrTemp);
			// If the folder was removed above, listFiles returns null and the loop throws into the
			// ignored catch.
			for (File file : f.listFiles())
			{
				if (null != file)
				{
					GblFunction.FileDelete(file.toString());
				}
			}
		}catch(Exception e){

		}
			
		}
	 
	 /**
	  * Writes a transfer text file named "<distID>_<slsNo>_<date digits>.txt" into EskaMobile; for
	  * example, distributor "D01" and salesman "S7" give "D01_S7_" followed by the dash-free
	  * transaction date. It records the path and name in GblVariabel, writes a header, lets
	  * UploadDB.SyncDataCj add data through the same stream, and ends with "//END".
	  */
	 private void CreateFileTransfer(){

			FileOutputStream fos = null;
			
			 String dbFileName = "";

				// Set the DB File Name
				dbFileName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim()+ ".txt";
				// Set the DB File Path
				GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + dbFileName;
				
				// The path and name are stored in GblVariabel before the file is written, so other
				// code can find this file by name.
				GblVariabel.gTransFileName = dbFileName;
				
			// An existing file of the same name is replaced, not appended to.
			File log = new File(GblVariabel.gTransFileNamePath);
			try
			{
				if(log.exists()){
					log.delete();
				}
				
				log.createNewFile();
				
				fos = new FileOutputStream(log);
				
				// gPostJson is reset to an empty array before the export runs.
				GblVariabel.gPostJson = new JSONArray();
				StringBuilder export = new StringBuilder();
				
				//isi log
					export.append("IM|"+GblFunction.getIMEI(this.getBaseContext()));
					export.append("|");
							
					export.append("v."+GblFunction.getSoftwareVersion(this.getBaseContext()));
					export.append("|\r\n");
				
					fos.write(export.toString().getBytes());
					
					// SyncDataCj writes into the open stream between the header and the trailer,
					// so this order must stay.
					UploadDB.SyncDataCj(fos);
					                                       	
					// The trailer starts on a new line and ends the file with "//END".
					String atx ="\r\n";
					atx +="//END";
					fos.write(atx.getBytes());
				
			}
			catch (FileNotFoundException fnfe)
			{
				Log.e("CreateFile", fnfe.getLocalizedMessage());
			}
			catch (IOException ioe)
			{  
				Log.e("CreateFile", ioe.getLocalizedMessage()); 
			}
			finally
			{
				// The stream is flushed and closed in finally even when writing fails; a failing
				// close is ignored.
				if (fos != null)
				{
					try{
					   fos.flush();
					   fos.close();
					}
					catch (IOException ioex){
						 
					}
				}
			}
		}
}
