/*
 * Packs the day's photo, database, transfer-text and GPS folders into zip archives under
 * /EskaMobile, then downloads and unpacks either a full database archive or an additional archive.
 * onCreate must run first: it writes the transfer text file and builds every archive that
 * executeMultipartPost later posts. BtnSync_ClickNew checks the visit times and, by
 * GblVariabel.gStsSyncData, starts DownloadTask or DownloadTaskExtraZip. Each task writes its zip,
 * and its onPostExecute treats the file's existence as success before calling MyExctract or
 * MyExctractFileExtra. State is shared through GblVariabel statics and fields such as sLog,
 * sCekStatusDevice and the sync button's enabled flag.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.model.UploadModel;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.net.io.CopyStreamAdapter;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class SyncAPI extends Activity {
	/**
	 * sFlagTransfer is "G" for mobile data or "W" for WiFi, and every place that sets it also
	 * mirrors it into GblVariabel.gFlagTransFile.
	 */
	String sInfo,sFlagTransfer,sGPRS,sWiFi,sUser,sPass;
	String strFromFile[],strFromFileFlag[];
	EditText TxtLog;ImageButton BtnSync;
	RadioButton rdoGprs,rdoWiFi;
	/**
	 * sLog accumulates the result lines shown in TxtLog; sLog2 holds the latest one-line outcome,
	 * used as the failure dialog's message.
	 */
	String sLog = "",sLog2 = "";
	private ProgressDialog pDialog,pd;

	/**
	 * File names built in onCreate from distributor, sales number and transaction date;
	 * executeMultipartPost rebuilds the upload paths from sDirZipFile plus these names.
	 */
	String sInfo1 = "",sTransfileNameSAP,sFileNameFoto="",sFileNameTextFullday = "",
		   sFileNameGps = "",sFileNameGpsZip="",sFileNameFlag,sFileEskaDb = "",
		   sDirZipFile,sDirEskaDb = "",sDirFull = "",sDirFoto,sDirEskaGps = "";
	int iStat;int iStat1;
	ProgressBar progressBar,progressBar2;
	private WifiManager wifiManager;
	
	/**
	 * sTsZip becomes true only after every entry of an archive has been extracted; statusDone is
	 * cleared at each sync start and gates the restart dialog after an upload.
	 */
	boolean sTsZip,sCekKirim,statusDone = false;
	/**
	 * Chunk size for every read and write in the zipFolder family.
	 */
	private static final int BUFFER = 1024;
	private final Handler mHandler = new Handler();
	/**
	 * sStatusCekHost records whether the last sendIMEI request completed, sCekStatusDevice keeps
	 * sCekvalid1's verdict for DownloadTaskExtraZip, and sCekFileKosong is true when all three
	 * visit times are blank.
	 */
	Obj_EPARAM ObjParam; boolean sStatusCekHost,sCekStatusDevice,sCekFileKosong;
	/**
	 * Scratch folder handles reused by onCreate; dirFileIn is left pointing at tmp_sent, which is
	 * the folder UploadTask later passes to DeleteFileJPG.
	 */
	java.io.File dirFileIn,dirEskaIn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync_data2);
		// A fresh UploadModel replaces any earlier upload result held in the global.
		GblVariabel.uploadModel = new UploadModel();
		ObjParam = new Obj_EPARAM();
			ObjParam.getData();
		// The transaction date must be loaded before CreateFileTransfer and the archive names
		// below, all of which embed it.
		GblVariabel.strTgltrans = ObjParam.getTransDate();  

		// Writes tmp_sent/<dist>_<sls>_<date>.txt, which zipFolderFullday picks up further down,
		// so it has to run before that call.
		CreateFileTransfer();
		// The first replace already removes every dash, so the second changes nothing; a date
		// "YYYY-MM-DD" gives Foto_<dist>_<sls>_YYYYMMDD.zip.
		sFileNameFoto = "Foto_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" +
						GblVariabel.strTgltrans.replace("-","")
											   .replace("-","").trim() + ".zip";
		// The database archive uses paramDat's disc ID where the other names use strDistID.
		sFileEskaDb = "ESKADB_" + GblVariabel.paramDat.getDiscID() + "_" + GblVariabel.strSlsNo + "_" +
				GblVariabel.strTgltrans.replace("-","")
									   .replace("-","").trim() + ".zip"; 
		sFileNameGps = "GPS_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" +
				GblVariabel.strTgltrans.replace("-","")
									   .replace("-","").trim() + ".txt";
		sFileNameGpsZip  = "GPS_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" +
				   GblVariabel.strTgltrans.replace("-","")
				  							  .replace("-","").trim() + ".zip";
		sFileNameTextFullday = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_";
		
		sFileNameTextFullday = sFileNameTextFullday +
										GblVariabel.strTgltrans.replace("-","")
														.replace("-","").trim() + ".zip";
		
		sDirEskaDb  = GblVariabel.getStorageCard + "/EskaMobile/db/";
		sDirFull  = GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/";
		
		iStat = 0;iStat1 = 0; 
		// Transfer defaults to mobile data; the radio state chosen below does not change this
		// flag, only the salesman-type branch or a radio click does.
		sFlagTransfer = "G";GblVariabel.gFlagTransFile = "G";
		rdoGprs   = (RadioButton)findViewById(R.id.rdoGPRS);
		rdoWiFi	  = (RadioButton)findViewById(R.id.rdoWiFi);
		TxtLog 	  = (EditText)findViewById(R.id.editText1);
		BtnSync   = (ImageButton)findViewById(R.id.imgBtnSync);
		
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		progressBar.setProgress(0);
		progressBar.setSecondaryProgress(0);
		
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// The flag file lives in the app's private files folder, not on the storage card.
		sFileNameFlag = getFilesDir() + "/FlagSync.txt";
		// The initial radio selection mirrors whether WiFi is already on.
		if (wifiManager.isWifiEnabled()){
			rdoWiFi.setChecked(true);
		}else{
			rdoGprs.setChecked(true);
		}
		
		sDirZipFile  = GblVariabel.getStorageCard + "/EskaMobile/";
		sDirEskaGps	 = GblVariabel.getStorageCard + "/EskaMobile/logGPS/";
		sDirFoto  = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/";
		
		// Archive order matters: the photo folder is zipped into tmp_sent first, then
		// zipFolderFoto wraps every Foto_ file in tmp_sent, including that new archive, into
		// /EskaMobile/Foto_...zip.
		dirFileIn  = new java.io.File(sDirFoto);
		java.io.File dirFileOut = new java.io.File(sDirFull + sFileNameFoto);
		zipFolder(dirFileIn, dirFileOut);

		dirFileIn  = new java.io.File(sDirFull);
		java.io.File dirFileOut1 = new java.io.File(sDirZipFile + sFileNameFoto); 
		zipFolderFoto(dirFileIn, dirFileOut1);
		
		// The db folder, the tmp_sent transfer files and the GPS log folder each become one
		// archive in /EskaMobile; with the photo archive these are the four files
		// executeMultipartPost attaches when present.
		dirEskaIn  = new java.io.File(sDirEskaDb);
		java.io.File dirEskaOut = new java.io.File(sDirZipFile + sFileEskaDb);
		zipFolder(dirEskaIn, dirEskaOut);		

		dirEskaIn  = new java.io.File(sDirFull);
		java.io.File dirEskaOutFullday = new java.io.File(sDirZipFile + sFileNameTextFullday);
		zipFolderFullday(dirEskaIn, dirEskaOutFullday);
		
		dirEskaIn  = new java.io.File(sDirEskaGps);
		java.io.File dirEskaGps = new java.io.File(sDirZipFile + sFileNameGpsZip);
		zipFolder(dirEskaIn, dirEskaGps);
		
		TxtLog.setText(sLog);

		// Treated as reachable until sCekvalid1 runs its request.
		sStatusCekHost = true;
		new Obj_EPARAM().getData();
			GblFunction.BackUpDB();
			// Salesman type "S" forces WiFi: both radios and both flags are switched, and WiFi is
			// turned on if it is off.
			if(GblVariabel.strSalesmanType != null && GblVariabel.strSalesmanType.equals("S")){
				rdoGprs.setChecked(false);
				rdoWiFi.setChecked(true);
				sFlagTransfer = "W";
				GblVariabel.gFlagTransFile = "W";
				
				rdoGprs.setChecked(false);
				wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				if (!wifiManager.isWifiEnabled()) {
					  wifiManager.setWifiEnabled(true);
					}
			}
	
	}

	/**
	 * Selecting mobile data switches WiFi off, so the device falls back to its mobile connection
	 * while the "G" flag is set.
	 */
	public void rdoGPRS_Click(View view){
  		if (rdoGprs.isChecked()){
  			sFlagTransfer = "G"; GblVariabel.gFlagTransFile = "G";
  			rdoWiFi.setChecked(false);
  			wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
  			if (wifiManager.isWifiEnabled()) {
  				wifiManager.setWifiEnabled(false);
  			}
  		}
  	}
  	
  	/**
  	 * Selecting WiFi turns the radio on if needed and clears the mobile-data option.
  	 */
  	public void rdoWiFi_Click(View view){
  		if (rdoWiFi.isChecked()){
  			sFlagTransfer = "W"; GblVariabel.gFlagTransFile = "W";
  			rdoGprs.setChecked(false);
  			wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
  			if (!wifiManager.isWifiEnabled()) {
  				  wifiManager.setWifiEnabled(true);
  				}
  		}
  	}
  	
  	
  	/**
  	 * Unpacks the downloaded ESKA.zip into /EskaMobile, copies the new ESKA.db and lang.json into
  	 * the db folder, then reports the outcome. If ESKA.zip is absent, nothing happens beyond
  	 * clearing gStsDownload and sTsZip; otherwise gStsDownload, true only when copyFile succeeds,
  	 * picks between the restart dialog and the error dialog.
  	 */
  	private void MyExctract(){
  		GblVariabel.gStsDownload = false;
  		String zipFile  = GblVariabel.getStorageCard + "/EskaMobile/ESKA.zip";
		java.io.File fZip = new java.io.File(zipFile);
				sTsZip = false;
				
		if (fZip.exists()){
			// The shared connection is closed before its database file is replaced underneath it.
			if(GblVariabel.myDb != null){
				GblVariabel.myDb.close();
			}
			String outputFolder = GblVariabel.getStorageCard + "/EskaMobile/";
			
  	    	// Removing the previous extract means the copy below can only pick up an ESKA.db that
  	    	// this archive supplied.
  	    	GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/ESKA.db");

			
			ZipInputStream zis = null;
			try{
				FileInputStream fis = new FileInputStream (zipFile);
				zis = new ZipInputStream(new BufferedInputStream(fis));
				ZipEntry ze;
				while ((ze = zis.getNextEntry()) != null){
					byte[] buffer = new byte[2048];
					
					// entryTarget throws for entries resolving outside /EskaMobile; that
					// IOException ends the loop and leaves sTsZip false. Entries are written by
					// name with no parent folders created.
					FileOutputStream fos = new FileOutputStream(entryTarget(new java.io.File(outputFolder), ze.getName()));
					BufferedOutputStream bos = new BufferedOutputStream(fos,buffer.length);
					try{
						int size;
						while ((size=zis.read(buffer,0,buffer.length)) != -1){
							bos.write(buffer,0,size);
						}
						bos.flush();
					}finally{
						bos.close();
					}
				}
				zis.close();
				fis.close();
				// Reached only when every entry was written.
				sTsZip = true;
			}catch(IOException e){
				e.printStackTrace();
			}
			finally{
				if (zis != null){
					try{ zis.close(); }catch(IOException e){ }
				}
			}
			
			java.io.File file = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/ESKA.db");				
			java.io.File file1= new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db");
			java.io.File file2 = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/lang.json");
			java.io.File file3= new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/db/lang.json");

			try{
				if (sTsZip){
					// The old database's write-ahead log and shared-memory files are removed so
					// they are not left paired with the copied file.
					GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db-wal");
					GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db-shm");
					GblVariabel.gStsDownload = GblFunction.copyFile(file, file1);
					if(file2.exists()){
						GblFunction.copyFile(file2, file3);
						GblFunction.copyFile(file2, new java.io.File(Environment.getExternalStorageDirectory().toString() +
								"/EskaMobile/db/lang.json"));
					}
					else{
						GblFunction.copyFile(file2, new java.io.File(Environment.getExternalStorageDirectory().toString() +
								"/EskaMobile/db/lang.json"));
					}
				}
				}catch(IOException e){
					e.printStackTrace();
				}
				finally{
					// Runs even after an IOException during copying, so the outcome depends only
					// on gStsDownload.
					if (GblVariabel.gStsDownload == true){
					sLog = sLog + "\nDownload EskaDB Result Succeeded";
					sLog = sLog + "\nExtract Data Succeeded";
					sLog2 = "Download EskaDB Result Succeeded";
					// Records "1#" in FlagSync.txt; ReadFlagSync later returns "1" from it.
					CreateFileFlag("1#");
					try {
						DBHelper dbhlpr = new DBHelper(getBaseContext());
						dbhlpr.createDataBase();
						GblVariabel.myDb = dbhlpr.openDataBase();
						// Dots are stripped from the installed version before comparing as
						// integers: installed "1.2.3" gives 123, so a stored version of 124 opens
						// the new-app dialog.
						if (Integer.parseInt(new Obj_EPARAM().getData().getVersion()) > Integer.parseInt(GblFunction.getSoftwareVersion(getBaseContext()).replace(".", ""))) {
							confirmDialogAPK();	
						}
						// The restart dialog is shown in every success case, also after the APK
						// dialog and after a reopen failure.
						confirmDialog();
					}catch (Exception e) {
						e.printStackTrace();
						confirmDialog();
					}
					}
					else {
						sLog = sLog + "\nDownload EskaDB Result Gagal, Belum melakukan upload data atau End of day";
						sLog = sLog + "\nExtract Data Gagal";
						sLog2 = "Download EskaDB Result Gagal";
		    	    	// The failure dialog re-enables the sync button so the user can retry; the
		    	    	// success path leaves it disabled because confirmDialog ends the process.
		    	    	AlertDialog.Builder confirm = new AlertDialog.Builder(this);
		    	    	confirm.setTitle("Error");
		    	    	confirm.setMessage(sLog2);
		    	    	confirm.setCancelable(false);
		    	    	confirm.setPositiveButton("OK",
								  		new DialogInterface.OnClickListener(){
							  				public void onClick(DialogInterface dialog, int id){
							  					dialog.cancel();
							  					BtnSync.setEnabled(true);
						                }
		    	    	});
		    	    	confirm.show();
					}
				}
		}   	    
  	}

  	/**
  	 * Dismissing closes the shared database and finishes this screen without killing the process.
  	 */
  	private void confirmDialogAPK (){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.info);
		alert.setTitle("Informasi");
		alert.setMessage("Download Aplikasi Terbaru");
		alert.setNegativeButton("OK",
		   new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if(GblVariabel.myDb != null){
					GblVariabel.myDb.close();
				}             
				finish();
			}	   
		});
		alert.show();
  	}
  	
	/**
	 * OK finishes the activity and kills the process, which discards the GblVariabel statics and
	 * open handles so a fresh launch reloads everything.
	 */
	private void confirmDialog (){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.info);
		alert.setTitle("Informasi");
		alert.setMessage("Berhasil, keluar dari aplikasi, dan masuk ke aplikasi kembali");
		alert.setNegativeButton("OK",
		   new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}	   
		});
		alert.show();
	}

    /**
     * File.delete removes the folder only when it is empty; otherwise it fails and the loop
     * deletes each file, leaving the folder itself. A null listing after a successful delete, or
     * any other exception, is swallowed.
     */
    private void sFuncDeleteFoto(){
  		try{
  			String sDirFileDelete;
  			sDirFileDelete = Environment.getExternalStorageDirectory().toString() + "/EskaMobile/FotoSurvey/";
  			java.io.File fDel = new java.io.File(sDirFileDelete);
  			if (fDel.exists()) {fDel.delete();}
  			java.io.File[] fileInArray;
  			fileInArray = fDel.listFiles();
			for(java.io.File f : fileInArray){
				GblFunction.FileDelete(f.toString());
			}
  		}catch(Exception e){
  		}
  	}
    
    /**
     * Same pattern as sFuncDeleteFoto, applied to /EskaMobile/sent/.
     */
    private void sFuncDeleteSent(){
  		try{
  			String sDirFileDelete;
  			sDirFileDelete = Environment.getExternalStorageDirectory().toString() + "/EskaMobile/sent/";
  			java.io.File fDel = new java.io.File(sDirFileDelete);
  			if (fDel.exists()) {fDel.delete();}
  			java.io.File[] fileInArray;
  			fileInArray = fDel.listFiles();
			for(java.io.File f : fileInArray){
				GblFunction.FileDelete(f.toString());
			}
  		}catch(Exception e){
  		}
  	}

    
    /**
     * Same pattern as sFuncDeleteFoto, applied to /EskaMobile/tmp_sent/.
     */
    private void sFuncDeleteTmpSent(){
  		try{
  			String sDirFileDelete;
  			sDirFileDelete = Environment.getExternalStorageDirectory().toString() + "/EskaMobile/tmp_sent/";
  			java.io.File fDel = new java.io.File(sDirFileDelete);
  			if (fDel.exists()) {fDel.delete();}
  			java.io.File[] fileInArray;
  			fileInArray = fDel.listFiles();
			for(java.io.File f : fileInArray){
				GblFunction.FileDelete(f.toString());
			}
  		}catch(Exception e){
  		}
  	}
    
    /**
     * Same pattern as sFuncDeleteFoto, applied to /EskaMobile/logGPS/.
     */
    private void sFuncDeleteFoto2(){
  		try{
  			String sDirFileDelete;
  			sDirFileDelete = Environment.getExternalStorageDirectory().toString() + "/EskaMobile/logGPS/";
  			java.io.File fDel = new java.io.File(sDirFileDelete);
  			if (fDel.exists()) {fDel.delete();}
  			java.io.File[] fileInArray;
  			fileInArray = fDel.listFiles();
			for(java.io.File f : fileInArray){
				GblFunction.FileDelete(f.toString());
			}
  		}catch(Exception e){
  		}
  	}
  	
  	/**
  	 * Sets sCekFileKosong when the go, distribution and back times are all blank, and returns true
  	 * in every case.
  	 */
  	private boolean sCekvalid(){		
  		Obj_EVISIT objClock = new Obj_EVISIT();
		objClock.getData();
		sCekFileKosong = false;
		if (objClock.getTmGo().equals("") && objClock.getTmDistri().equals("") && objClock.getTmBck().equals(""))
		{
			sCekFileKosong = true;
		}
		return true;
  	}
  	
	/**
	 * Posts the device IMEI, sales number, distributor and app version to sendIMEI.php and decides
	 * whether the sync may continue. It runs on DownloadTaskExtraZip's background thread because
	 * the request blocks, and it stores its verdict in sCekStatusDevice for onPostExecute.
	 */
	public boolean sCekvalid1(){
		boolean bStatus = true;
		HttpPost httpPost = new HttpPost("http://mobile.syncserver.example/sendIMEI.php");
		HttpClient client = new DefaultHttpClient();
		HttpResponse response; 
		BufferedReader reader = null;
		String result = "";
		sStatusCekHost = true;
		// A configured web address replaces the default endpoint.
		if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")){	
			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendIMEI.php");
		}

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CLIENT_ID"));
    	nameValuePairs.add(new BasicNameValuePair("IMEI", GblFunction.getIMEI(getBaseContext())));
    	nameValuePairs.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
    	nameValuePairs.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
    	nameValuePairs.add(new BasicNameValuePair("txtV", GblFunction.getSoftwareVersion(getBaseContext())));
			
		try {
			String line="";
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			response = client.execute(httpPost);
			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");

			// Lines are joined without separators and then trimmed, so a reply of "ok\n" compares
			// as "ok".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			
			reader.close();
			result = sb.toString().trim();
		}catch(UnsupportedEncodingException e){
			sStatusCekHost = false;
			e.printStackTrace();
		}catch(ClientProtocolException e){
			sStatusCekHost = false;
		}catch(IOException e){
			sStatusCekHost = false;
			e.printStackTrace();
		}finally {
			if (reader != null)
			{
				try {
					reader.close();
				}catch (IOException e) { e.printStackTrace(); }
			}
			String s1;
			// Field 5 is Calendar.DAY_OF_MONTH; single digits are zero-padded, so day 6 becomes
			// "06".
			s1 = Integer.toString(Calendar.getInstance().get(5));
 			if (s1.length() < 2) s1 = "0" + s1;
			// Only an exact reply of "rusak" makes this false; an empty reply, as left by a failed
			// request, counts as fine.
			boolean bHostOk = result.equals("") || result.equals("ok") || !result.equals("rusak");
			// On the 6th and 15th of the month an unreachable host also blocks the sync
			if (!(s1.equals("06") || s1.equals("15"))
					? !(!sStatusCekHost || bHostOk)
					: !(sStatusCekHost && bHostOk)) {
				// On other days this is reached only when the host answered "rusak": on day 10,
				// for example, an IOException leaves sStatusCekHost false and bStatus stays true.
				bStatus = false;
			}
		}
		sCekStatusDevice = bStatus;
		return bStatus;
	}
	
	/**
	 * Writes the transfer text file: an "IM|<imei>|v.<version>|" header line, the rows
	 * UploadDB.SyncDataCj writes to the stream, then an "//END" marker. gTransFileNamePath ends as
	 * the full tmp_sent path and gTransFileName as the bare name, and any existing file is
	 * replaced.
	 */
	private void CreateFileTransfer(){
		GblVariabel.gTransFileNamePath = GblVariabel.strDistID + "_" +
				                         GblVariabel.strSlsNo + "_" +
				                         GblVariabel.strTgltrans.replace("-","")
						    		                                .replace("-","").trim() + ".txt";
				        			
		// The later assignments overwrite the bare name set above; the final value is the full
		// tmp_sent path.
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/" +
		                                 GblVariabel.strDistID + "_" +
		                                 GblVariabel.strSlsNo + "_" +
		                                 GblVariabel.strTgltrans.replace("-","")
		                                				        .replace("-","").trim() + ".txt";
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/" +
                                         GblVariabel.strDistID + "_" +
                                         GblVariabel.strSlsNo + "_" +
                                         GblVariabel.strTgltrans.replace("-","")
                                        				        .replace("-","").trim() + ".txt";
        GblVariabel.gTransFileName = GblVariabel.strDistID + "_" +
                                     GblVariabel.strSlsNo + "_" +
                                     GblVariabel.strTgltrans.replace("-","")
                                    				        .replace("-","").trim() + ".txt"; 		
		java.io.File file = new java.io.File(GblVariabel.gTransFileNamePath);
		FileOutputStream out = null;

		try{
			if (file.exists()){file.delete();} 
				file.createNewFile();
				out = new FileOutputStream(file);
				String sInfoimei = "IM|" + GblFunction.getIMEI(getBaseContext()) +
										   "|v." + GblFunction.getSoftwareVersion(getBaseContext()) + "|\r\n";
			    out.write(sInfoimei.getBytes());
				UploadDB.SyncDataCj(out);
				sInfoimei = "\r\n//END";
				out.write(sInfoimei.getBytes());
		} catch (FileNotFoundException e) {
    		// Failures are only logged, so a partly written file can remain for zipFolderFullday
    		// to pick up.
    		Log.e("CreateFile", e.getLocalizedMessage());
  	    } catch (IOException  e){
  	    	Log.e("CreateFile", e.getLocalizedMessage());
    	} finally {
    		if (out != null){
    			try{	
    				out.flush();
    				out.close();
    			}catch (IOException  e){
    			}
    		}
    	}
	}
	
	/**
	 * Overwrites FlagSync.txt in the app's private files folder, the same file ReadFlagSync opens
	 * through openFileInput.
	 */
	private void CreateFileFlag(String param){
		java.io.File file = new java.io.File(sFileNameFlag);
		FileOutputStream out = null;

		try {
			if (file.exists()){file.delete();} 
			file.createNewFile();
			out = new FileOutputStream(file);
			
			out.write(param.getBytes());

		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * Returns the text before the first '#' on the flag file's first line, for example "1" for
	 * "1#". It returns an empty string when the file is missing or readFromFile returns null.
	 */
	public String ReadFlagSync(){
		String sTgl = "";
		try {
			strFromFileFlag = GblFunction.readFromFile(openFileInput("FlagSync.txt"));
			if(strFromFileFlag != null){
				String strFlag = strFromFileFlag[0];
				sTgl = strFlag.split("#")[0];
			}
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();		
		}
		return sTgl;
	}
	
  		
  	
	/**
	 * Zips the direct children of sourceFolder by bare name, without recursing; a subfolder makes
	 * FileInputStream fail, and the exception is caught and printed. If the folder is missing,
	 * list() returns null and nothing is written.
	 */
	public java.io.File zipFolder(java.io.File sourceFolder, java.io.File destinationFile) {
			
			try {
				String[] files = sourceFolder.list();
				BufferedInputStream origin = null;
				byte data[] = new byte[BUFFER];
							  
					ZipOutputStream out = null;  
					// Opening the output only when there are entries leaves any earlier archive at
					// destinationFile untouched for an empty folder; the null out then fails in
					// cleanUp and is caught below.
					if(files.length > 0){
						out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destinationFile)));
					}
					try {
					for (int i = 0; i < files.length; i++) {
						System.out.println("Adding file : " + files[i]);

						FileInputStream fi = new FileInputStream(sourceFolder.getPath() + "/" + files[i]);
						origin = new BufferedInputStream(fi, BUFFER);
						ZipEntry entry = new ZipEntry(files[i]);
						out.putNextEntry(entry);
						int count;
						while ((count = origin.read(data, 0, BUFFER)) != -1) {
							out.write(data, 0, count);
						}
						out.closeEntry();
						cleanUp(origin);
					}
					// cleanUp flushes and closes the zip so its central directory is written; the
					// finally closes again to cover an exception inside the loop.
					cleanUp(out);
					} finally {
						try { if (origin != null) origin.close(); } finally { if (out != null) out.close(); }
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		// The returned File is the destination path plus ".zip"; onCreate ignores it.
		return new java.io.File(destinationFile + ".zip");
	}
	
	
	/**
	 * Same as zipFolder but limited to names starting with "Foto_"; the first loop only decides
	 * whether any match exists before creating the archive.
	 */
	public java.io.File zipFolderFoto(java.io.File sourceFolder, java.io.File destinationFile) {
		
		try {
			String[] files = sourceFolder.list();
			BufferedInputStream origin;
			byte data[] = new byte[BUFFER];
						  
				ZipOutputStream out = null;  
				if(files.length > 0){
					for(int i = 0;i < files.length;i++){
						if(files[i].startsWith("Foto_")){
							out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destinationFile)));
							break;
						}
					}
				}
				for (int i = 0; i < files.length; i++) {
					if(files[i].startsWith("Foto_")){
						System.out.println("Adding file : " + files[i]);

						FileInputStream fi = new FileInputStream(sourceFolder.getPath() + "/" + files[i]);
						origin = new BufferedInputStream(fi, BUFFER);
						ZipEntry entry = new ZipEntry(files[i]);
						out.putNextEntry(entry);
						int count;
						while ((count = origin.read(data, 0, BUFFER)) != -1) {
							out.write(data, 0, count);
						}
						out.closeEntry();
						cleanUp(origin);
					}
				}
				cleanUp(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return new java.io.File(destinationFile + ".zip");
	}
	
	/**
	 * Like zipFolderFoto, with the prefix <strDistID>_<strSlsNo>, which matches the transfer text
	 * file that CreateFileTransfer wrote to tmp_sent.
	 */
	public java.io.File zipFolderFullday(java.io.File sourceFolder, java.io.File destinationFile) {
		
		try {
			String[] files =	sourceFolder.list();
			BufferedInputStream origin;
			byte data[] = new byte[BUFFER];
						  
				ZipOutputStream out = null;  
				if(files.length > 0){
					if(files.length > 0){
						for(int i = 0;i < files.length;i++){
							if(files[i].startsWith(GblVariabel.strDistID + "_" + GblVariabel.strSlsNo)){
								out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destinationFile)));
								break;
							}
						}
					}
				}
				for (int i = 0; i < files.length; i++) {
					if(files[i].startsWith(GblVariabel.strDistID + "_" + GblVariabel.strSlsNo)){
						System.out.println("Adding file : " + files[i]);

						FileInputStream fi = new FileInputStream(sourceFolder.getPath() + "/" + files[i]);
						origin = new BufferedInputStream(fi, BUFFER);
						ZipEntry entry = new ZipEntry(files[i]);
						out.putNextEntry(entry);
						int count;
						while ((count = origin.read(data, 0, BUFFER)) != -1) {
							out.write(data, 0, count);
						}
						out.closeEntry();
						cleanUp(origin);
					}
				}
				cleanUp(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return new java.io.File(destinationFile + ".zip");
	}
	
	/**
	 * Deletes tmp_sent files carrying this distributor and sales prefix. listFiles returns null
	 * for a missing folder, and the resulting NullPointerException reaches the caller, as in the
	 * three methods below.
	 */
	public void clearFullday() {	
	    for (java.io.File child : new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/tmp_sent").listFiles()) {
	    	if(child.getName().startsWith(GblVariabel.strDistID + "_" + GblVariabel.strSlsNo)){
	    		child.delete();
	    	}
	    }
	    	    
	}

	public void clearFoto() {
	    for (java.io.File child : new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/tmp_sent").listFiles()) {
	    	if(child.getName().startsWith("Foto_")){
	    		child.delete();
	    	}
	    }
	}
	
	public void clearFotoSurvey() {	
	    for (java.io.File child : new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey").listFiles()) {
	    	child.delete();
	    }
	}
	
	public void clearGPS() {	
	    for (java.io.File child : new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/logGPS").listFiles()) 
	    	child.delete();	    
	}
	
	/**
	 * Deletes .jpg and .png files directly inside the folder; a missing folder does nothing, and
	 * any exception is swallowed.
	 */
	private void DeleteFileJPG(java.io.File sFileNameBitMap){
	 	try{
	 		if(sFileNameBitMap.exists()){
				java.io.File[] fileInArrayonCloseWindow;
		   		fileInArrayonCloseWindow = new java.io.File(sFileNameBitMap + "/").listFiles(new FilenameFilter() {
		   		    public boolean accept(java.io.File dir, String name) {
		   		        return (name.endsWith(".jpg") || name.endsWith(".png"));
		   		    }
		   		});
		   		for(java.io.File f : fileInArrayonCloseWindow){
					GblFunction.FileDelete(f.toString());
				}
	 		}
	 	}catch(Exception e){
	 	}
	}
	
	/**
	 * Of the two overloads, this one closes a source stream; the OutputStream one flushes and
	 * closes, which for a ZipOutputStream writes the central directory.
	 */
	private void cleanUp(InputStream origin) throws Exception {
		origin.close();
	}

	/**
	 * Resolves an archive entry name under base and throws unless the canonical result is base
	 * itself or inside it: with base /x/EskaMobile, "../a.db" resolves to /x/a.db and is rejected.
	 * Appending the separator stops a sibling such as /x/EskaMobileOld from passing the prefix
	 * test.
	 */
	private static java.io.File entryTarget(java.io.File base, String name) throws IOException {
		java.io.File target = new java.io.File(base, name);
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + java.io.File.separator)) {
			throw new IOException("Zip entry outside target folder: " + name);
		}
		return target;
	}

	private void cleanUp(OutputStream out) throws Exception {
		out.flush();
		out.close();
	}
	
	/**
	 * Deletes .zip files directly in the given folder; if the path exists but is not a folder,
	 * listFiles returns null and the loop throws to the caller.
	 */
	private void sDeleteFileFotoZip(String sFileFotoZip){
		java.io.File sFilZip = new java.io.File(sFileFotoZip);
		if(sFilZip.exists()){
			java.io.File[] fileFotoZip;
			fileFotoZip = sFilZip.listFiles(new FilenameFilter() {
 		    public boolean accept(java.io.File dir, String name) {
 		        if(name.endsWith(".zip")){
 		        	return true;
 		        }
 		        else
 		        	return false;
 		    }
			});
			for(java.io.File f : fileFotoZip){	
				GblFunction.FileDelete(f.toString());
			}						
		}
	}

	public void BtnExit(View v){
  		finish();
  	}
  	
  	@Override
  	protected void onResume() { 		
  		super.onResume();
  	}

	/**
	 * Entry point of a sync run. The button is disabled first so a second press cannot start
	 * another task, and every path that does not start a task enables it again.
	 */
	public void BtnSync_ClickNew(View v){
		BtnSync.setEnabled(false);
		statusDone = false;
		if (GblFunction.checkConn(this) == false){
			Toast.makeText(this, Translate.translateObject.getTidak_ada_koneksi(), Toast.LENGTH_SHORT).show();
			BtnSync.setEnabled(true);
			return;
		}
		// sCekvalidTrx passes only when the visit times are all blank or all filled.
		if(sCekvalidTrx() == true)
		{
			// sCekvalid returns true in every case, so this branch is taken whenever sCekvalidTrx
			// passed; the call still refreshes sCekFileKosong.
			if(sCekvalid() == true || sCekFileKosong == true){
				// gStsSyncData "Data" downloads the full database archive; any other value
				// downloads the additional archive.
				if(GblVariabel.gStsSyncData.equals("Data")){
					// The old archive is removed so DownloadTask.onPostExecute's existence check
					// reflects only this download.
					GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/ESKA.zip");
					sTransfileNameSAP = "";
						DownloadTask downTask = new DownloadTask();
						downTask.execute();
				}else{
					DownloadTaskExtraZip extraTask = new DownloadTaskExtraZip();
					extraTask.execute();
				}
			}else{
				Toast.makeText(getBaseContext(), "Data tidak bisa di unggah, Transaksi belum selesai", Toast.LENGTH_SHORT).show();
				BtnSync.setEnabled(true);
			}
		}else{
			Toast.makeText(getBaseContext(), "Data tidak bisa di unggah, Transaksi belum selesai", Toast.LENGTH_SHORT).show();
			BtnSync.setEnabled(true);
		}
	}
  	
  	/**
  	 * Traced case by case, the result is true only when the go, distribution and back times are
  	 * all blank or all filled; a go time with a blank back time, for example, returns false. It
  	 * clears sCekFileKosong without ever setting it.
  	 */
  	private boolean sCekvalidTrx(){		
  		Obj_EVISIT objClock = new Obj_EVISIT();
		objClock.getData();
		sCekFileKosong = false;
		boolean b = true;
		if (objClock.getTmGo().equals("") && objClock.getTmDistri().equals("") && objClock.getTmBck().equals(""))
		{
			b = true;
		
		}else{
			b = false;
		}
		
		
		if (b){
			if (!objClock.getTmGo().equals("") && objClock.getTmDistri().equals("") && objClock.getTmBck().equals(""))
			{
				b = false;
			}
		}
		
		if (b){
			if (!objClock.getTmGo().equals("") && !objClock.getTmDistri().equals("") && objClock.getTmBck().equals(""))
			{
				b = false;
			}
		}
		
		
		if (!b){
			if (!objClock.getTmGo().equals("") && !objClock.getTmDistri().equals("") && !objClock.getTmBck().equals(""))
			{
				b = true;
			}
		}
		
		return b;
  	}
	
	/**
	 * Extracts every entry of zipFile under targetDirectory, creating folders as needed;
	 * entryTarget rejects entries outside it, and any IOException propagates.
	 */
	public static void unzip(java.io.File zipFile, java.io.File targetDirectory) throws IOException {
		ZipFile zip = new ZipFile(zipFile);
		Enumeration<? extends ZipEntry> entries = zip.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			java.io.File entryDestination = entryTarget(targetDirectory, entry.getName());
			if (entry.isDirectory()) {
				entryDestination.mkdirs();
				continue;
			}
			if (!entryDestination.getParentFile().exists()) {
				entryDestination.getParentFile().mkdirs();
			}
			InputStream in = zip.getInputStream(entry);
			BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(entryDestination));
			IOUtils.copy(in, out);
			in.close();
			out.close();
		}
	}
	
	/**
	 * Downloads the full database archive to ESKA.zip behind a percentage progress dialog, then
	 * hands it to MyExctract.
	 */
	class DownloadTask extends AsyncTask<String, String, String> {
		
		Boolean DownloadEskaDb;
		ProgressDialog pDialog;
		DownloadFileAPI utp = new DownloadFileAPI();

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(SyncAPI.this);
			pDialog.setMessage("Downloading...");
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setCancelable(false);
			pDialog.show();
			
		} 

		@Override
		protected String doInBackground(String... params) {
			java.io.File file1 = null;
			FileOutputStream fos = null;
			try {	
			    // txtTp=E selects this archive; DownloadFileExtra sends the same query with
			    // txtTp=A.
			    URL url = new URL(GblVariabel.paramDat.getWebAdd()
										 + "/getEDB.php?"
										 + "txtBr=" + GblVariabel.paramDat.getDiscID() + "&"
										 + "txtSr=" + GblVariabel.paramDat.getSlsNo() + "&"
										 + "txtFlg=S" + "&" 
										 + "txtTg=" + GblVariabel.paramDat.getTransDate() + "&"
										 + "txtTm=" + GblFunction.getCurrentTime() + "&"	
										 + "txtTp=E"
										 ); 
			    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			    connection.setRequestMethod("GET"); 
			    connection.setDoOutput(true);
			    connection.connect();		    
			    // The file is written under Environment's external storage root while
			    // onPostExecute looks under GblVariabel.getStorageCard, so the check only finds it
			    // if both name the same root.
			    String PATH = Environment.getExternalStorageDirectory().toString()+"/EskaMobile/";
			    java.io.File file = new java.io.File(PATH);
				java.io.File outputFile = new java.io.File(PATH + "ESKA.zip");
				
				if (!file.exists()) {
					file.mkdirs();
				}

				if (outputFile.exists()) {
					outputFile.delete();
				} 
				
				file1 = new java.io.File(file,"ESKA.zip");
				fos = new FileOutputStream(file1);
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				InputStream is = connection.getInputStream();
				int total = 0;       
				try{
					// A missing or non-numeric Content-Length leaves total at 0, and then no
					// progress is published.
					total = Integer.parseInt(connection.getHeaderField("Content-Length"));
				}catch(Exception e){}
			    byte[] buffer = new byte[1024];
			    long progress = 0;
			    int length = 0;			    			  
			    while ((length = is.read(buffer)) != -1) {
				    progress += length;
				    fos.write(buffer,0,length);
					// progress is a long so progress * 100 cannot overflow: 512000 of 1024000
					// bytes publishes "50".
					if (total > 0)
						publishProgress("" + (int) ((progress * 100) / total));
						
			    }
			    fos.flush();
				fos.close();
				is.close(); 
			} catch (Exception e) { 
				if (fos != null) try { fos.close(); } catch (IOException e1) { }
				if (file1 != null) file1.delete();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String result) {
			if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
			java.io.File downloaded = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/ESKA.zip");
			
			if (downloaded.exists()) {
				MyExctract();
				TxtLog.setText(sLog);
				// The button is left disabled here: MyExctract's failure dialog re-enables it, and
				// its success dialog ends the process.
				BtnSync.setEnabled(false);

			} else {
				AlertDialog.Builder alert = new AlertDialog.Builder(SyncAPI.this);
				alert.setTitle("Error Downloading File");
				alert.setMessage("Connection lost during download, please try again!");
				alert.setCancelable(false);
				alert.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								BtnSync.setEnabled(true);
							}
						});
				alert.show();
			}                
		}
	}
	
	 /**
	  * Blocking variant of the same ESKA.zip download, without progress; it returns true only
	  * after the whole body was written.
	  */
	 public class DownloadFileAPI {		
			CopyStreamAdapter streamListener;
			boolean status = false;		 	
		    ProgressDialog pDialog;
			public boolean Download(ProgressDialog pd) {
				pDialog = pd;			
				try {	
				    URL url = new URL(GblVariabel.paramDat.getWebAdd()
											 + "/getEDB.php?"
											 + "txtBr=" + GblVariabel.paramDat.getDiscID() + "&"
											 + "txtSr=" + GblVariabel.paramDat.getSlsNo() + "&"
											 + "txtFlg=S" + "&" 
											 + "txtTg=" + GblVariabel.paramDat.getTransDate() + "&"
											 + "txtTm=" + GblFunction.getCurrentTime() + "&"	
											 + "txtTp=E"
											 ); 
				    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				    connection.setRequestMethod("GET"); 
				    connection.setDoOutput(true);
				    connection.connect();		    
				    String PATH = Environment.getExternalStorageDirectory().toString()+"/EskaMobile/";
				    java.io.File file = new java.io.File(PATH);
					java.io.File outputFile = new java.io.File(PATH + "ESKA.zip");
					
					if (!file.exists()) {
						file.mkdirs();
					}

					if (outputFile.exists()) {
						outputFile.delete();
					} 
					
					java.io.File file1 = new java.io.File(file,"ESKA.zip");
					FileOutputStream fos = new FileOutputStream(file1);	 
					InputStream is = connection.getInputStream();
				    byte[] buffer = new byte[1024];			    
				    int length = 0;			    			  
				    while ((length = is.read(buffer)) != -1) {
					    fos.write(buffer,0,length);
				    }
				    
				    fos.close();
					is.close(); 
					status = true;
				} catch (Exception e) { 
					e.printStackTrace();
				}
				
				return status;
			}
	    }
	 
	 	/**
	 	 * Checks the device with sCekvalid1, downloads EXTRA.zip, and extracts it into
	 	 * /EskaMobile/pdf/.
	 	 */
	 	class DownloadTaskExtraZip extends AsyncTask<Void, Integer, Void> {
			
			Boolean DownloadExtra;
			ProgressDialog pDialog;
			DownloadFileExtra utp = new DownloadFileExtra();

			@Override
			protected void onPreExecute() {
				pDialog = new ProgressDialog(SyncAPI.this);
				pDialog.setMessage("Downloading...");
				pDialog.setCancelable(false);
				pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				pDialog.show();
				super.onPreExecute();
			}

			@Override
			protected Void doInBackground(Void... params) {
				// A rejected device skips the download; onPostExecute then sees sCekStatusDevice
				// false and re-enables the button.
				if (sCekvalid1() == false) return null;
				DownloadExtra = utp.Download(pDialog);
				// Closing and deleting a partial EXTRA.zip keeps the file's existence equal to
				// success for onPostExecute.
				if (!DownloadExtra) {
					if (utp.fos != null) try { utp.fos.close(); } catch (IOException e) { }
					new java.io.File(Environment.getExternalStorageDirectory().toString() + "/EskaMobile/EXTRA.zip").delete();
				}
				// Posted before doInBackground returns, so it is queued ahead of onPostExecute on
				// the main thread, and its log line is already in sLog when TxtLog is refreshed.
				runOnUiThread(new Runnable() {
					public void run() {
						if (DownloadExtra) {
							if (pDialog != null && pDialog.isShowing())
								pDialog.dismiss();
							progressBar.setVisibility(View.VISIBLE);
							sLog = sLog + "\nDownload File Additional Result Succeeded";
						}
					}
				});
				return null;
			}
			
			
			@Override
			protected void onPostExecute(Void result) {
				if (pDialog != null && pDialog.isShowing())
					pDialog.dismiss();
				System.out.println("Result-->" + result);
				if (!sCekStatusDevice) {
					BtnSync.setEnabled(true);
					return;
				}
				
				java.io.File downloaded1 = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/EXTRA.zip");
				
				if (downloaded1.exists()) {
					MyExctractFileExtra();
					TxtLog.setText(sLog);
					// After a successful extract the button stays disabled; no dialog re-enables
					// it on this path.
					BtnSync.setEnabled(false);
				}
				else {
					AlertDialog.Builder alert = new AlertDialog.Builder(SyncAPI.this);
					alert.setTitle("Error Downloading File");
					alert.setMessage("Connection lost during download, please try again!");
					alert.setCancelable(false);
					alert.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									BtnSync.setEnabled(true);
								}
							});
					alert.show();
				}
				super.onPostExecute(result);
			}
			
		} 
		
		/**
		 * Same download as DownloadFileAPI but for EXTRA.zip; fos is a field so the task can close
		 * it after a failure.
		 */
		public class DownloadFileExtra {		
			CopyStreamAdapter streamListener;
			boolean status = false;		 	
	        ProgressDialog pDialog;
	        FileOutputStream fos;
			public boolean Download(ProgressDialog pd) {
				pDialog = pd;			
				try {	
				    URL url = new URL(GblVariabel.paramDat.getWebAdd()
											 + "/getEDB.php?"
											 + "txtBr=" + GblVariabel.paramDat.getDiscID() + "&"
											 + "txtSr=" + GblVariabel.paramDat.getSlsNo() + "&"
											 + "txtFlg=S" + "&" 
											 + "txtTg=" + GblVariabel.paramDat.getTransDate() + "&"
											 + "txtTm=" + GblFunction.getCurrentTime() + "&"	
											 + "txtTp=A"
											 ); 
				    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				    connection.setRequestMethod("GET"); 
				    connection.setDoOutput(true);
				    connection.connect();		    
				    String PATH = Environment.getExternalStorageDirectory().toString()+"/EskaMobile/";
				    java.io.File file = new java.io.File(PATH);
					java.io.File outputFile = new java.io.File(PATH + "EXTRA.zip");
					
					if (!file.exists()) {
						file.mkdirs();
					}

					if (outputFile.exists()) {
						outputFile.delete();
					} 
					
					java.io.File file1 = new java.io.File(file,"EXTRA.zip");
					fos = new FileOutputStream(file1);
					InputStream is = connection.getInputStream();
				    byte[] buffer = new byte[1024];			    
				    int length = 0;			    			  
				    while ((length = is.read(buffer)) != -1) {
					    fos.write(buffer,0,length);
				    }
				    
				    fos.close();
					is.close(); 
					status = true;
				} catch (Exception e) { 
					e.printStackTrace();
				}
				
				return status;
			}
	    }
		
		/**
		 * Posts the distributor, sales number, date and time, with up to four archives built in
		 * onCreate, to uplDT.php and stores the JSON reply, parsed by Gson, in
		 * GblVariabel.uploadModel. Exceptions are appended to sLog and not rethrown.
		 */
		public void executeMultipartPost() throws Exception 
		{
			
			try {
			  	HttpClient client = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost();
				  
				if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")){	
					httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/uplDT.php");
				}else{
					httpPost = new HttpPost("http://sfa.syncserver.example/uplDT.php");
				}	
	            HttpResponse response; 

	            MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
	            java.io.File fileEskaDb = new java.io.File(sDirZipFile + sFileEskaDb);
	            
	            java.io.File fileTxtDb = new java.io.File(sDirZipFile + sFileNameTextFullday);

	            java.io.File fileTrn = new java.io.File(sDirZipFile + sFileNameFoto); 
	            
	            java.io.File fileGPS = new java.io.File(sDirZipFile + sFileNameGpsZip);
				
	            mpEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
	            mpEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
	            mpEntity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));
	            mpEntity.addPart("txtTm", new StringBody(GblFunction.getCurrentTime()));
	            // Each archive is attached only if it exists, so one that onCreate did not build,
	            // for example from an empty folder, is simply left out.
	            if (fileTxtDb.exists()) 
	            	mpEntity.addPart("uploadedTxt", new FileBody(fileTxtDb));
	            if (fileEskaDb.exists()) 
	            	mpEntity.addPart("uploadedEskaDB", new FileBody(fileEskaDb));
	            if(fileTrn.exists())
	            	mpEntity.addPart("uploadedZip", new FileBody(fileTrn));
	            if(fileGPS.exists())
	            	mpEntity.addPart("uploadedGps", new FileBody(fileGPS));

	            httpPost.setEntity(mpEntity);
	            
	            response = client.execute(httpPost);
	            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
	            StringBuilder builder = new StringBuilder();
	            // Only the append is inside the loop; the joined body is parsed once after the
	            // last line.
	            for (String line = null; (line = reader.readLine()) != null;) 
	                builder.append(line);
	                Gson gson = new Gson();
	                new UploadModel();
	                GblVariabel.uploadModel = gson.fromJson(builder.toString(), UploadModel.class);
	                
			} catch (Exception e) {
				sLog = sLog + e.toString() + "\n";
			} 
		}
		/**
		 * Runs the multipart upload in the background and reports and cleans up on the main
		 * thread. It then runs MyExctract on any ESKA.zip and re-enables the sync button.
		 */
		class UploadTask extends AsyncTask<Void, Integer, Void> {
			Boolean uploadStat;
			Boolean uploadFoto;
			Boolean UploadTemp;
			ProgressDialog pDialog;
			
			UploadAPI utp = new UploadAPI();
			
			@Override
			protected void onPreExecute() {
				pDialog = new ProgressDialog(SyncAPI.this);
				pDialog.setMessage("Uploading...");
				pDialog.setCancelable(false);
				pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				pDialog.show();
				super.onPreExecute();
			}

			@Override
			protected Void doInBackground(Void... params) {
				uploadStat = new UploadAPI().Upload(pDialog);
				runOnUiThread(new Runnable() {
					public void run() {
						// sCekKirim is cleared first and set again by any branch that reports
						// success.
						sCekKirim = false;
						if (uploadStat) {
							if (pDialog != null && pDialog.isShowing())
								pDialog.dismiss(); 
							progressBar.setVisibility(View.VISIBLE);
							sLog = sLog + "\nUpload Result Success";
							sCekKirim = true;
						}
						
						if (uploadFoto) {
							if (pDialog != null && pDialog.isShowing())
								pDialog.dismiss(); 
							progressBar.setVisibility(View.VISIBLE);
							sLog = sLog + "\nUpload Foto Result Success";
							// dirFileIn points at tmp_sent by now, so images there are deleted
							// along with the photo archive.
							GblFunction.FileDelete(sDirZipFile + sFileNameFoto);
							DeleteFileJPG(dirFileIn);
							sCekKirim = true;
						}
						
						if (UploadTemp) {
							if (pDialog != null && pDialog.isShowing())
								pDialog.dismiss(); 
							progressBar.setVisibility(View.VISIBLE);
							sLog = sLog + "\nUpload FileGPS Result Success";
							GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/logGPS/" + sFileNameGps);
							sCekKirim = true;
						}
						 
					}
				});

				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				if (pDialog != null && pDialog.isShowing())
					pDialog.dismiss();
				
				sCekKirim = true;
				// MyExctract only acts if an ESKA.zip from an earlier download is still present.
				MyExctract();
				TxtLog.setText(sLog);
				BtnSync.setEnabled(true);
				
				// statusDone is cleared at each sync start; the restart dialog appears only once
				// it has been set.
				if(statusDone){
					confirmDialog();
				}
				
				super.onPostExecute(result);
			}
		}
		
		/**
		 * Wraps executeMultipartPost for UploadTask; the returned value is the status field, and
		 * exceptions from the post are printed.
		 */
		public class UploadAPI {		
			CopyStreamAdapter streamListener;
			boolean status = false;		 	
	        ProgressDialog pDialog;
			@SuppressWarnings("resource")
			public boolean Upload(ProgressDialog pd) {
				pDialog = pd;			
				try {				
					executeMultipartPost();
				} catch (Exception e) { 
					e.printStackTrace();
				}
				
				return status;
			}
	    }
	
	/**
	 * Unpacks EXTRA.zip into /EskaMobile/pdf/ and adds a success or failure line to sLog. The pdf
	 * folder is not created here, so if it is missing the first entry fails and the failure line
	 * is logged; entries outside it are rejected by entryTarget.
	 */
	private void MyExctractFileExtra(){

		GblVariabel.gStsDownload = false;
  		String zipFile  = GblVariabel.getStorageCard + "/EskaMobile/EXTRA.zip";
		java.io.File fZip = new java.io.File(zipFile);
				sTsZip = false;
		if (fZip.exists()){
			String outputFolder = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
			//unzipping
			try{
				FileInputStream fis = new FileInputStream (zipFile);
				ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
				ZipEntry ze;
				while ((ze = zis.getNextEntry()) != null){
					byte[] buffer = new byte[2048];
					FileOutputStream fos = new FileOutputStream(entryTarget(new java.io.File(outputFolder), ze.getName()));
					BufferedOutputStream bos = new BufferedOutputStream(fos,buffer.length);
					int size;
					while ((size=zis.read(buffer,0,buffer.length)) != -1){
						bos.write(buffer,0,size);
					}
					bos.flush();
					bos.close();
				}
				zis.close();
				fis.close();
				sTsZip = true;
				sLog = sLog + "\nExtract Data Additional Succeeded";
			}catch(IOException e){
				e.printStackTrace();
				sLog = sLog + "\nExtract Data Additional Gagal";
			}
		}
		
 	}
	
	/**
	 * Returns true for the camera, call, back and home keys, marking them handled by this screen.
	 * Other keys return false without calling super, so Activity's default key handling is
	 * skipped.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
	    if (keycode == KeyEvent.KEYCODE_CAMERA) {return true;}
	    if (keycode == KeyEvent.KEYCODE_CALL) {return true;}    	
	    if (keycode == KeyEvent.KEYCODE_BACK) {return true;}
	    if (keycode == KeyEvent.KEYCODE_HOME) {return true;}
	    return false;
	}
}
