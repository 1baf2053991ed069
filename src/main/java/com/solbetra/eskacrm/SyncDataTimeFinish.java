/*
 * Runs the end-of-day upload screen. On start it turns WiFi off, zips the survey photos and reads
 * the server settings. The sync button checks those settings and the connection, then runs a
 * background job that writes a pipe-delimited transfer file into tmp_sent and sends it by FTP. The
 * FTP step uploads each waiting file with a companion flag file, then the GPS log and the photo
 * zip, moving each confirmed file to sent and stamping the visit's finish time. Shared fields such
 * as sLog, iStat, bUpload and bStsSync carry results from the worker thread back to the UI, where
 * doJob shows the log and a result dialog.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class SyncDataTimeFinish extends Activity {

    RadioButton rdoGprs;
    RadioButton rdoWiFi;
    ImageButton BtnSync;

    /**
     * iStat is reset to 0 when sUploadFileFTP starts and becomes 1 whenever a connection, login,
     * directory, flag or move step fails there; iStat1 is only reset, in onCreate.
     */
    int iStat,iStat1;
    /**
     * Collects newline-separated progress text during the FTP job; it is copied into TxtLog on the
     * main thread once the job ends.
     */
    String sLog;
    EditText TxtLog;

    private WifiManager wifiManager;
    /**
     * Filled from SettingIP.txt in onCreate. sWiFi gets no default, so it stays null when that
     * file is missing or unreadable, which BtnSync_Click treats as unconfigured.
     */
    String sGPRS,sWiFi,sUser,sPass;
    /**
     * sFileNameFlag is the full path of FlagSync.txt in the app's private files directory;
     * CreateFileFlag writes it by that path and ReadFlagSync opens it by bare name through
     * openFileInput.
     */
    String sTransfileNameSAP, sFileNameFlag ;
    /**
     * G selects the GPRS address and W the WiFi address. It mirrors GblVariabel.gFlagTransFile,
     * which is the copy sUploadFileFTP actually reads.
     */
    String sFlagTransfer;

    String[] strFromFile;
    String[] strFromFileFlag;

    /**
     * sStatusCekHost is cleared when the device-check HTTP request throws; sCekStatusDevice keeps
     * the last device-check outcome.
     */
    boolean sStatusCekHost;
    boolean sCekStatusDevice ;
    /**
     * Set true once a data file and its flag are both on the server and the file has moved to
     * sent; BtnExit uses it to decide whether to clear the visit's return time.
     */
    boolean bStsSync;
    /**
     * Built when the activity object is constructed, from the distributor, salesman and
     * transaction date with its dashes stripped, giving Foto_<dist>_<sls>_<date>.zip. Those
     * globals must already be set when the screen is created.
     */
    final String sFileNameFoto = "Foto_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+
            GblVariabel.strTgltrans.replace("-", "").trim()+".zip";
    String sDirZipFile;
    /**
     * Chunk size for the reads in zipFolder.
     */
    private static final int BUFFER = 1024;
    String sDirFoto;
    /**
     * True only after every entry of ESKA.zip has been extracted without an IOException; it gates
     * the database copy in MyExctract.
     */
    boolean sTsZip;
    /**
     * Created while the activity is constructed on the main thread, so posts to it run on the UI
     * thread; doJob relies on this to show dialogs and update views.
     */
    private final Handler mHandler = new Handler();

    java.io.File dirFileIn;
    /**
     * Set true when at least one data file uploads and moves; doJob passes it to the success or
     * failure dialog.
     */
    boolean bUpload = false;
    /**
     * Passed as the last argument of updateTimeVisit after an upload; nothing in this class
     * changes it from empty.
     */
    String sKM_End = "";
    /**
     * Set by sCekvalid when the visit has no go, distribution or return time but a salesman number
     * exists.
     */
    boolean sCekFileKosong;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_data);

        iStat = 0;
        iStat1 = 0;
        // Transfer defaults to GPRS, which is why WiFi is switched off a few lines below.
        sFlagTransfer="G";
        GblVariabel.gFlagTransFile = "G";

        rdoGprs = (RadioButton) findViewById(R.id.rdoGPRS);
        rdoWiFi = (RadioButton) findViewById(R.id.rdoWiFi);
        TxtLog=  (EditText) findViewById(R.id.editText1);
        BtnSync = (ImageButton) findViewById(R.id.imgBtnSync);

        wifiManager = (WifiManager) getSystemService (Context.WIFI_SERVICE);
        sFileNameFlag= this.getFilesDir()+"/FlagSync.txt";
        
        // Keeps the radio state and the adapter in step with the GPRS default; the user turns WiFi
        // back on through rdoWiFi_Click.
        if (wifiManager.isWifiEnabled()){
            wifiManager.setWifiEnabled(false);
        }

        sDirZipFile = GblVariabel.getStorageCard+"/EskaMobile/";
        sDirFoto = GblVariabel.getStorageCard+"/EskaMobile/FotoSurvey/";
        dirFileIn = new java.io.File(sDirFoto);
        // Zip the survey photos
        java.io.File OutputFile = new java.io.File(sDirZipFile+sFileNameFoto);
        // Photos are zipped at start so the archive already exists when the upload job looks for
        // it. The name carries the transaction date, so reopening the screen on the same day
        // overwrites the same zip.
        zipFolder(dirFileIn, OutputFile);
        
        TxtLog.setText(sLog);

        sStatusCekHost = true;
        bStsSync = false;
        
        // sWiFi is deliberately not reset here, so it stays null unless the settings file supplies
        // it.
        sGPRS="";
        sUser="";
        sPass="";

        // Membaca IP dan Port
        try{
            // The first line holds four #-separated fields in the order GPRS address, WiFi
            // address, user, password, e.g. a#b#c#d. A line with fewer fields throws at the
            // missing index, and the swallowed exception leaves the later fields at their
            // defaults.
            FileInputStream fIn = openFileInput("SettingIP.txt");
            strFromFile = GblFunction.readFromFile(fIn);
            if (strFromFile !=null){
                String[] sValue = strFromFile[0].split("#");
                sGPRS = sValue[0];
                sWiFi = sValue[1];
                sUser = sValue[2];
                sPass = sValue[3];

            }
        }
        catch(Exception e){

        }
    }
/// GPRS
    public void rdoGPRS_Click(View v){
        // Switching to GPRS turns WiFi off so the transfer goes over the mobile connection.
        if (rdoGprs.isChecked()==true){
            sFlagTransfer="G";
            GblVariabel.gFlagTransFile = "G";
            rdoWiFi.setChecked(false);

            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()){
                wifiManager.setWifiEnabled(false);
            }

        }
    }
/// WiFi
    public void rdoWiFi_Click(View v){
        // Switching to WiFi turns the adapter on if needed; the upload then connects to the WiFi
        // address from the settings.
        if (rdoWiFi.isChecked()==true){
            sFlagTransfer="W";
            GblVariabel.gFlagTransFile = "W";
            rdoGprs.setChecked(false);

            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()){
                wifiManager.setWifiEnabled(true);
            }
        }
    }

    /**
     * Validates settings and connectivity on the main thread, then hands file creation and the FTP
     * upload to doJob. Each early exit re-enables the button disabled at the start.
     */
    public void BtnSync_Click (View v){
        BtnSync.setEnabled(false);

        // Any null field, most often sWiFi when SettingIP.txt is missing, means the settings were
        // never loaded.
        if (sGPRS==null || sWiFi==null || sUser==null ||sPass==null){
            Toast.makeText(getBaseContext(),"Pengaturan IP terlebih dahulu", Toast.LENGTH_SHORT).show();
            BtnSync.setEnabled(true);
        }
        else{
            // The prompt appears only when GPRS address, user and password are all empty; an empty
            // WiFi address on its own passes this check.
            if (sGPRS.equals("") && sUser.equals("") && sPass.equals("")){
                Toast.makeText(getBaseContext(),"Pengaturan IP terlebih dahulu", Toast.LENGTH_SHORT).show();
                BtnSync.setEnabled(true);
            }
            else{
                BtnSync.setEnabled(true);
                // Cek Koneksi GPRS
                if (GblFunction.checkConn(this) == false){
                    // Jika Tidak Ada Koneksi maka
                    Toast.makeText(this, Translate.translateObject.getTidak_ada_koneksi(), Toast.LENGTH_SHORT).show();
                    BtnSync.setEnabled(true);
                }
                else{
                    // CEK VALID
                    Obj_EOPNAME_H hObj_EOPNAME_H=new Obj_EOPNAME_H();
                    hObj_EOPNAME_H.getData(GblVariabel.strTgltrans);

                    String sCekdoc="";
                    if (hObj_EOPNAME_H.getDocNo()!=null){
                        sCekdoc=hObj_EOPNAME_H.getDocNo();
                    }
                    if (sCekdoc.equals("")){
                        // BUTUH ROUTINE CEK INI
                    }

                    // sCekvalid returns true on every path, so the upload job starts whenever
                    // settings and connectivity pass; it is still called for its sCekFileKosong
                    // side effect.
                    boolean isFlagVisit = sCekvalid();
                    if ( isFlagVisit == true || sCekFileKosong==true  ){
                        // UPLOAD DATA
                        doJob(new Runnable(){
                            @Override
                            public void run() {

                                // Removes the downloaded database archive that MyExctract reads.
                                GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");

                                sTransfileNameSAP = "";
                                // The finish time is captured before the transfer file is built;
                                // it is written into the visit record only after a successful
                                // upload and move.
                                GblVariabel.gTimeFinish = GblFunction.getDateTime1();
                                CreateFileTransfer();

                                sCekStatusDevice = true;
                                sUploadFileFTP();

                            }
                        },R.string.msg_connecting);
                    }
                    else{
                        Toast.makeText(getBaseContext(),"The data cannot be uploaded, the Transaction is not completed", Toast.LENGTH_SHORT).show();
                        BtnSync.setEnabled(true);

                    }

                }
            }
        }
    }

    /**
     * Replaces the local database from EskaMobile/ESKA.zip: closes the open database, extracts the
     * archive into EskaMobile, copies the extracted ESKA.db into the db folder and, if the copy
     * succeeds, writes the sync flag and asks for a restart. Without the archive it only clears
     * gStsDownload.
     */
    private void MyExctract(){
          // Cleared first so the flag file and restart dialog appear only when this run actually
          // copies a database.
          GblVariabel.gStsDownload = false;
 	      String EDBPATH = GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip";
 	      java.io.File fileSdCard = new java.io.File(EDBPATH);
 	      sTsZip = false;
 	      
 	      if (fileSdCard.exists()){
            // The open database is closed before its file is replaced underneath it.
            if (GblVariabel.myDb != null){
              	GblVariabel.myDb.close();
            }

            String sDirOut = GblVariabel.getStorageCard+"/EskaMobile/";
            // An old ESKA.db is removed first so a failed extraction cannot leave a stale copy for
            // the copy step.
            GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.db");
            
 	
            try {
               FileInputStream fis = new FileInputStream(EDBPATH);
               ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fis));
               ZipEntry ze = null;
               // Each entry is written into EskaMobile under its own name through a 2048-byte
               // buffer.
               while ((ze = zin.getNextEntry()) != null) {
                  byte[] buffer = new byte[2048]; 
                  int size;
                 
                  java.io.File outFile = new java.io.File(sDirOut+ze.getName());
                  // Entries whose canonical path falls outside EskaMobile are skipped, so a name
                  // such as ../x.db cannot write elsewhere.
                  if (!isInsideDir(new java.io.File(sDirOut), outFile)){
                     zin.closeEntry();
                     continue;
                  }
                  FileOutputStream fout = new FileOutputStream(outFile);
                  BufferedOutputStream bufferOut = new BufferedOutputStream(fout, buffer.length);
         
                  while ((size = zin.read(buffer, 0, buffer.length)) != -1) {
                     bufferOut.write(buffer, 0, size);
                  }
                  bufferOut.flush();
                  bufferOut.close();
               }
               zin.close();
               fis.close();
               // Reached only when the whole loop finishes; an exception part way leaves sTsZip
               // false and skips the copy.
               sTsZip = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

   			java.io.File fileOld = new java.io.File(GblVariabel.getStorageCard+"/EskaMobile/ESKA.db");
   			java.io.File fileNew = new java.io.File(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db");
   			
   			if (sTsZip == true){       
   				try {
                     // SQLite's -wal and -shm side files belong to the old database; removing them
                     // keeps them from being applied to the copied file.
                     GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-wal");
                     GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-shm");
                     GblVariabel.gStsDownload = GblFunction.copyFile(fileOld, fileNew);
                 } catch (IOException e1) {
                     sLog = sLog + "\nExtract Data Succeeded";
                     e1.printStackTrace();
                 }

                 finally{
                     // In finally so it runs after the copy; only a copy that reported success
                     // writes the flag "1#" and shows the restart dialog.
                     if (GblVariabel.gStsDownload == true){
                         CreateFileFlag("1#");
                         confirmDialog();
                     }
                 }
 			}
 	      }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, against the directory with a
     * trailing separator added. With base /x/EskaMobile/, an entry ../a.db resolves to /x/a.db and
     * is rejected, and the separator also keeps a sibling such as /x/EskaMobileOld from matching.
     */
    private static boolean isInsideDir(java.io.File dir, java.io.File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(java.io.File.separator)){
            base = base + java.io.File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * OK only sets GblVariabel.gStsExit; onResume then finishes this activity the next time it
     * resumes.
     */
    public void confirmDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.info);
        builder.setTitle("Information");

        builder.setMessage("Succes, Applications will be turned off, please turn it on again");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                GblVariabel.gStsExit = true;
            }
        });
        builder.show();
    }
    
    /**
     * Loads the current visit and sets sCekFileKosong when its go, distribution and return times
     * are all empty while a salesman number is set; any non-empty time, or an empty salesman
     * number, leaves it false. The method returns true on every path.
     */
    private boolean sCekvalid(){
        Obj_EVISIT objEvisit =new Obj_EVISIT();
        objEvisit.getData();
        sCekFileKosong = false;
        if (objEvisit.getTmGo().equals("")==true){
            if (objEvisit.getTmDistri().equals("")==true){
                if (objEvisit.getTmBck().equals("")==true){
                    String sCekSr = GblVariabel.strSlsNo;
                    if (sCekSr.equals("")==false){
                        sCekFileKosong = true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Posts the IMEI, salesman, distributor and software version as form fields to sendIMEI.php
     * and reads the whole reply as one trimmed string. A reply that is empty or ok gives true,
     * rusak gives false, and any other reply keeps the initial true. The result is also copied
     * into sCekStatusDevice.
     */
    private boolean sCekvalid1(){
        boolean isFlagVisit = true;
        sStatusCekHost = true;

        String sSuffixURL = "/sendIMEI.php";
        String sWebPS="http://mobile.crm-vendor.example";

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost;
        // The base address comes from GblVariabel.gWebAdd, trimmed, and falls back to the built-in
        // address when that value is null or empty.
        if (GblVariabel.gWebAdd==null){
            httppost=new HttpPost(sWebPS+sSuffixURL);
        }else if (GblVariabel.gWebAdd.equals("")==true){
            httppost=new HttpPost(sWebPS+sSuffixURL);
        }else{
            httppost=new HttpPost(GblVariabel.gWebAdd.toString().trim()+sSuffixURL);
        }
        List<BasicNameValuePair> nvp = new ArrayList<BasicNameValuePair>();
        nvp.add(new BasicNameValuePair("CID","YOUR_CLIENT_ID"));
        nvp.add(new BasicNameValuePair("IMEI",GblFunction.getIMEI(getBaseContext())));
        nvp.add(new BasicNameValuePair("txtSr",GblVariabel.strSlsNo));
        nvp.add(new BasicNameValuePair("txtBr",GblVariabel.strDistID));
        nvp.add(new BasicNameValuePair("txtV",GblFunction.getSoftwareVersion(getBaseContext())));

        BufferedReader reader1 = null;
        String sSimpan = "";

        try {
            httppost.setEntity(new UrlEncodedFormEntity(nvp));
            HttpResponse response = httpclient.execute(httppost);
            reader1 = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader1.readLine()) != null) {
                sb.append(line);
            }
            reader1.close();
            sSimpan = sb.toString().trim();
        }

        catch (UnsupportedEncodingException e) {
            // Any failure to encode, send or read marks the host as unreachable; the finally block
            // then decides what that means for the result.
            sStatusCekHost = false;
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            sStatusCekHost = false;
        } catch (IOException e) {
            sStatusCekHost = false;
            e.printStackTrace();
        }
        finally {
            if (reader1 != null) {
                try {
                    reader1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // On the 6th and the 15th an unreachable host also fails the check
            String sCekTgl06 = Integer.toString(Calendar.getInstance().get(Calendar.DATE));
            if (sCekTgl06.length()<2){
                sCekTgl06="0"+sCekTgl06;
            }
            if (sCekTgl06.equals("06") || sCekTgl06.equals("15")){
                if (sStatusCekHost == true){
                    if (sSimpan.equals("")== true
                            || sSimpan.equals("ok")== true){
                        isFlagVisit = true;
                    }else  if (sSimpan.equals("rusak")){
                        isFlagVisit = false;
                    }

                }else{
                    isFlagVisit = false;
                }
            }else{
                if (sStatusCekHost == true){
                    if (sSimpan.equals("")== true || sSimpan.equals("ok")== true){
                        isFlagVisit = true;
                    }else if (sSimpan.equals("rusak")){
                        isFlagVisit = false;
                    }

                }else{
                    isFlagVisit = true;
                }
            }
        }

        sCekStatusDevice = isFlagVisit ;
        return isFlagVisit;
    }

    // FUNGSI UNTUK FILE TRANSFER SESUAI FINISH VISIT
    private void CreateFileTransfer(){
        String sFileDel;
        FileOutputStream fOut = null;
        String data="";

        sFileDel= GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+
                GblVariabel.strTgltrans.replace("-", "").trim()+".txt";
        GblVariabel.gTransFileNamePath=GblVariabel.getStorageCard+"/EskaMobile/tmp_sent/"+sFileDel;
        GblVariabel.gTransFileName = sFileDel;
        java.io.File file = new java.io.File(GblVariabel.gTransFileNamePath);

        try {
            if (file.exists()){
                file.delete();
            }
            file.createNewFile();
            fOut = new FileOutputStream(file);
            // gPostJson is reset to an empty array before the body is written.
            GblVariabel.gPostJson = new JSONArray();
            data="IM|"+GblFunction.getIMEI(getBaseContext())+"|v."+GblFunction.getSoftwareVersion(getBaseContext())+"|\r\n";

            fOut.write(data.getBytes());
            UploadDB.SyncDataTimeFinishCJ(fOut);
            fOut.write("\r\n//END".getBytes());

        } catch (FileNotFoundException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } finally {
            if (fOut != null) {
                try {
                    // Flushing and closing in finally puts whatever was written on disk even when
                    // the body step throws.
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Connects to the host from the chosen setting, logs in, changes into the filebck directory
     * and uploads from there. Any failure adds a line to sLog and sets iStat to 1; the connection
     * is always closed in finally.
     */
    private void sUploadFileFTP(){
        FTPClient ftpClient = new FTPClient();
        try {
            bUpload = false;
            iStat = 0;
            // Replaces any earlier log text, so TxtLog shows only this run.
            sLog = "Connection to server...";

            String strDirFTP="";
            InputStream input;
            String sSource="";
            String sTarget="";

            if (GblVariabel.gFlagTransFile.equals("G")){
                strDirFTP="";
                // The setting is a host followed by optional path parts: host/data/in connects to
                // host and later changes into /data/in/filebck/. With no slash the directory part
                // is empty and the target is /filebck/.
                String[] strDir = sGPRS.split("/");
                String sHost = strDir[0].trim();
                for (int i = 1; i < strDir.length; i++){ strDirFTP = strDirFTP +"/"+ strDir[i];  }
                ftpClient.connect(sHost);
            }else {
                strDirFTP="";
                String[] strDir = sWiFi.split("/");
                String sHost = strDir[0].trim();
                for (int i = 1; i < strDir.length; i++){ strDirFTP = strDirFTP +"/"+ strDir[i];  }
                ftpClient.connect(sHost);
            }

            int reply = ftpClient.getReplyCode();
            if (FTPReply.isPositiveCompletion(reply)){
                // proses login
                String sFtpUser;
                String sFtpPass;

                sFtpUser = sUser;
                sFtpPass = sPass;

                if (ftpClient.login(sFtpUser, sFtpPass)) {
                    // Alhamdulillah berhasil
                    sLog=sLog + "\nConnection to Server Succeeded\nUpload File...";

                    //set to binary
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                    ftpClient.enterLocalPassiveMode();
                    // proses upload
                    if (ftpClient.changeWorkingDirectory(strDirFTP+"/filebck/")){
                        java.io.File directory2Zip = new java.io.File(GblVariabel.getStorageCard+"/EskaMobile/tmp_sent");
                        // Every file in tmp_sent is sent, not only this run's file, so files left
                        // by earlier failed runs are sent again. A missing folder gives null,
                        // which becomes an empty array.
                        java.io.File[] files = directory2Zip.listFiles();
                        if (files == null) {
                            files = new java.io.File[0];
                        }

                        for (java.io.File file : files) {
                            input = new FileInputStream(file);
                            sSource=file.getName();
                            sTarget=GblVariabel.getStorageCard+"/EskaMobile/tmp_sent/"+file.getName();

                            boolean bStored;
                            try {
                                // storeFile returns false when the server rejects the transfer;
                                // the stream is closed either way.
                                bStored = ftpClient.storeFile(file.getName(), input);
                            } finally {
                                input.close();
                            }
                            if (bStored){

                                // The flag is created only after its data file is stored and is
                                // uploaded after it, so the flag never reaches the server ahead of
                                // the data.
                                if (GblFunction.CreateFlageFileTransfer(sSource)==true){
                                    // Upload the flag file
                                    InputStream inputFlag;
                                    inputFlag = new BufferedInputStream(new FileInputStream(GblVariabel.gTransFileNamePathFlag));
                                    boolean bFlagStored;
                                    try {
                                        bFlagStored = ftpClient.storeFile(GblVariabel.gTransFileNameFlag, inputFlag);
                                    } finally {
                                        inputFlag.close();
                                    }
                                    if (bFlagStored){

                                        String sSent=GblVariabel.getStorageCard+"/EskaMobile/sent/"+sSource;
                                        try{

                                            // Move the uploaded file from tmp_sent to sent
                                            GblFunction.copyFile(new java.io.File(sTarget), new java.io.File(sSent));
                                            GblFunction.FileDelete(sTarget);
                                            //MENAMBAHKAN TANGGAL KELUAR
                                            bStsSync = true;
                                            Obj_EVISIT objEvisit1 =new Obj_EVISIT();
                                            objEvisit1.updateTimeVisit(GblVariabel.gTimeFinish, "", "", "",sKM_End);
                                            // One successful file is enough for the result dialog
                                            // to report success, even if other files in the loop
                                            // failed.
                                            bUpload = true;
                                            sLog=sLog + "\n"+file.getName()+"\nUpload Result Succeeded" ;

                                        }
                                        catch(Exception e){
                                            Log.e("SyncData", "" + e.getLocalizedMessage());
                                            sLog=sLog +"\nUpload Failed";
                                            iStat = 1;
                                        }

                                    }

                                } else {
                                    // When flag creation fails the data file stays in tmp_sent and
                                    // is retried on the next run.
                                    sLog=sLog +"\nUpload Failed";
                                    iStat = 1;
                                }
                            }
                            input.close();
                        }


                        // Written after the loop whatever the upload results; ReadFlagSync returns
                        // "1" from this content.
                        CreateFileFlag("1#");
                        // UPLOAD GPS
                        InputStream inputGPS;
                        // The GPS log uses the same naming as the transfer file with a GPS_ prefix
                        // and is read from EskaMobile/logGPS.
                        String GPS_FILENAME = "GPS_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+GblVariabel.strTgltrans.replace("-", "").trim()+".txt";
                        String GPS_FILENAME2 = GblVariabel.getStorageCard+"/EskaMobile/logGPS/"+"GPS_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+GblVariabel.strTgltrans.replace("-", "").trim()+".txt";
                        java.io.File fileGPS = new java.io.File(GPS_FILENAME2);

                        // The GPS log is sent only when it exists and its flag file can be
                        // created, and the flag goes up after the log.
                        if (fileGPS.exists()){
                            if (GblFunction.CreateFlageFileGps("GPS_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+
                                    GblVariabel.strTgltrans.replace("-", "").trim()+".txt")==true){
                                inputGPS = new BufferedInputStream(new FileInputStream(GPS_FILENAME2));
                                boolean bGpsStored;
                                try {
                                    bGpsStored = ftpClient.storeFile(GPS_FILENAME, inputGPS);
                                } finally {
                                    inputGPS.close();
                                }

                                if (bGpsStored){
                                    InputStream inputFlagGPS;
                                    inputFlagGPS = new BufferedInputStream(new FileInputStream(GblVariabel.gTransFileNamePathFlagGps));
                                    boolean bGpsFlagStored;
                                    try {
                                        bGpsFlagStored = ftpClient.storeFile(GblVariabel.gTransFileNameFlagGps, inputFlagGPS);
                                    } finally {
                                        inputFlagGPS.close();
                                    }
                                    if (bGpsFlagStored){
                                        // Only success is logged; a GPS failure changes neither
                                        // iStat nor bUpload.
                                        sLog=sLog + "\n"+GPS_FILENAME+"\nUpload Result Succeeded" ;
                                    }

                                }
                            }

                        }
                        // END UPLOAD GPS

                        // UPLOAD FOTO
                        if (new java.io.File(sDirZipFile+sFileNameFoto).exists()){
                            // The photo zip built in onCreate is sent under its own name into the
                            // same filebck directory.
                            InputStream inputFoto;
                            inputFoto = new BufferedInputStream(new FileInputStream(sDirZipFile+sFileNameFoto));
                            boolean bFotoStored;
                            try {
                                bFotoStored = ftpClient.storeFile(sFileNameFoto, inputFoto);
                            } finally {
                                inputFoto.close();
                            }
                            if (bFotoStored){
                                sLog=sLog +  "\n"+sFileNameFoto+"\nUpload Result Succeeded" ;
                                // After a successful photo upload every file ending in .jpg,
                                // matched case-sensitively, is deleted from FotoSurvey; other
                                // files there are kept.
                                java.io.File flJPG = new java.io.File(sDirFoto);

                                // DELETE FILE JPG
                                if (flJPG.exists()){
                                    java.io.File[] files1 = new java.io.File(flJPG +"/").listFiles(new FilenameFilter() {
                                        public boolean accept(java.io.File dir, String name) {
                                            if (name.endsWith(".jpg")==true){
                                                return true;
                                            }else{
                                                return false;
                                            }
                                        }
                                    });
                                    for (java.io.File file: files1){
                                        GblFunction.FileDelete(file.toString());
                                    }
                                }
                            }
                            // Runs whether or not the photo zip was stored.
                            sDeleteFileFotoZip(sDirZipFile);
                        }
                    }
                    else{
                        sLog=sLog+  "\nDirectory not found";
                        iStat = 1;
                    }
                }
                else{
                    // Reached when the server accepts the connection but rejects the user and
                    // password.
                    sLog=sLog+"\nConnection failed";
                    iStat = 1;
                }
            }
        }
        catch(SocketException e){
            // SocketException and UnknownHostException are subclasses of IOException, so they have
            // to be caught before it to get their own messages.
            sLog=sLog+"\nConnection Timeout";
            iStat = 1;
        } catch (UnknownHostException e) {
            sLog=sLog+"\nConnection failed";
            iStat = 1;
        } catch (IOException e) {
            sLog=sLog+"\nConnection failed";
            iStat = 1;
        }

        finally{
            try {
                // The nested finally makes disconnect run even when logout throws, for example
                // when login never succeeded; an IOException from either is only printed.
                try {
                    ftpClient.logout();
                } finally {
                    ftpClient.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces FlagSync.txt with the given text, such as "1#"; failures are only logged.
     */
    private void CreateFileFlag(String sIsi){
        java.io.File file = new java.io.File(sFileNameFlag);
        OutputStream fOut = null;
        try {
            if (file.exists()){
                file.delete();
            }
            file.createNewFile();
            fOut = new FileOutputStream(file);
            fOut.write(sIsi.getBytes());

        } catch (FileNotFoundException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } finally {
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns the text before the first # on the first line of FlagSync.txt, so "1#" gives "1"; it
     * gives an empty string when the file is missing.
     */
    private String ReadFlagSync() {
        String sFlag="";
        try {
            FileInputStream fIn = openFileInput("FlagSync.txt");
            strFromFileFlag = GblFunction.readFromFile(fIn);

            if (strFromFileFlag != null) {
                String[] sValue = strFromFileFlag[0].split("#");
                sFlag = sValue[0];
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        return sFlag;
    }

    /**
     * 
     *    Method to perform a runnable in separete thread
     *      
     * @param r Runnable to perform.
     * @param progressMsgId Message resource id, not used; the dialog text is fixed
     */
    private void doJob(final Runnable r, final int progressMsgId) {
    	// Posting to mHandler makes the progress dialog get created on the main thread.
    	mHandler.post(new Runnable() {

        	@Override
            public void run() {
                final ProgressDialog dialog = ProgressDialog.show(
                		SyncDataTimeFinish.this,
                        "Please wait", 
                        "Synchronize data...");
                
                // The job runs on a new thread so network and file work do not block the UI while
                // the dialog is shown.
                new Thread(new Runnable(){
                       public void run() {
                           try{
                               r.run();
                           }
                           finally{
                               // In finally, so the dialog closes and the result is shown even if
                               // the job throws.
                               dialog.dismiss();
                               // Views may only be touched on the main thread, so the log, button
                               // and result dialog are updated through mHandler.
                               mHandler.post(new Runnable(){
                                   public void run() {
                                        // Menampilkan Result
                                	   	TxtLog.setText(sLog);
                                	   	BtnSync.setEnabled(true);
                                        confirmDialog(bUpload);
                                   }
                               });
                           }
                       }
                     }
                ).start();
            }       
        });
    }
    
    /**
     * Shows the success message when bState is true and the failure message otherwise; OK just
     * closes the dialog.
     */
    public  void confirmDialog(boolean bState){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.info);
        builder.setTitle("Informasi");
        if (bState == true){
        	builder.setMessage("Sinkronisasi data berhasil");
        }else{
        	builder.setMessage("Sinkronisasi data tidak berhasil");
        }
        
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
    
    /**
     * Warning dialog whose OK button only closes it.
     */
    public  void showconfirmDialogDevice(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.alert);
        builder.setTitle("Warning");

        builder.setMessage("Device is not register, Please contact to PT. Sample Vendor, Phone +62 21 0000 0000");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * On any message it dismisses pd, runs MyExctract on the main thread and shows the log, so pd
     * must hold a shown dialog before a message is sent.
     */
    private Handler handler=new Handler(){
    	 @Override
    	 public void handleMessage(Message msg) {
    		 super.handleMessage(msg);
    		 pd.dismiss();
 			 MyExctract();
 			 TxtLog.setText(sLog);
    	 }
    };
    
    private ProgressDialog pd;
    

    // FUNGSI UNTUK ZIP
    public java.io.File zipFolder(java.io.File srcFolder, java.io.File destZipFile) {
    	byte data[] = new byte[BUFFER];    	
    	ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;
        try {
            String[] files = srcFolder.list();
            // The archive file is created only when the folder lists at least one entry, so an
            // empty folder produces no zip.
            if (files.length > 0){
            	fileWriter = new FileOutputStream(destZipFile);
                zip = new ZipOutputStream(new BufferedOutputStream(fileWriter));
            }
            
            
            for (int i = 0; i < files.length; i++) {
                System.out.println("Adding file : " + files[i]);
                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(srcFolder.getPath() + "/" + files[i]), BUFFER);
                try {
                ZipEntry entry = new ZipEntry(files[i]);
                zip.putNextEntry(entry);
                int count;
                
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    zip.write(data, 0, count);
                }
                zip.closeEntry();
                } finally {
                    cleanUp(origin);
                }
                }
                // Flushing and closing the archive writes the zip's central directory.
                cleanUp(zip);	                
    			
            
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (zip != null) {
                    try {
                        zip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        return destZipFile;
    }
    
    /**
     * Closes an input stream; any exception goes back to the caller.
     */
    private void cleanUp(InputStream is) throws Exception{
    	is.close();    	
    }
    
    /**
     * Flushes before closing so buffered bytes reach the underlying stream.
     */
    private void cleanUp(OutputStream os) throws Exception{
    	os.flush();
    	os.close();    	
    }

    /**
     * Deletes every file ending in .zip directly inside sPath except the current photo zip, which
     * clears archives from earlier days. sPath must end with a separator, as sDirZipFile does,
     * because the kept name is matched as sPath+sFileNameFoto.
     */
    private void sDeleteFileFotoZip(String sPath){
        java.io.File flzip = new java.io.File(sPath);

        if (flzip.exists()){
            java.io.File[] files1 = flzip.listFiles(new FilenameFilter() {
                public boolean accept(java.io.File dir, String name) {
                    if (name.endsWith(".zip")==true){
                        return true;
                    }else{
                        return false;
                    }
                }
            });
            for (java.io.File file: files1){
                if (file.toString().equals(sPath+sFileNameFoto)==true){

                }else{
                    GblFunction.FileDelete(file.toString());
                }
            }
        }
    }

    // 1. PARAM
    // 2. Delete all data trx
    private void sNextDay(){
        // Clears the day's transaction tables, resets route and customer state, moves the
        // transaction date forward and stores new route numbers in FPARAM.
        String sNRuteNo="";
        String sRuteno="";
        Obj_EPARAM objParam =new Obj_EPARAM();

        String sdel;
        // Each table is emptied by its own statement through Obj_EPARAM.updateParam.
        sdel = "DELETE FROM  FVISIT;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FCUSTCARD;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FCUSTCARD1;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FCUSTTV;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FORDER_H;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FORDER_D1;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FJUAL_H;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FJUAL_D1;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FKRAT_BOTOL;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FELECTRIC_COOLER;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FAKTKOMPT;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FAKTKOMPT_D;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FPCKOMPETITOR;";
        objParam.updateParam(sdel);

        sdel = "DELETE FROM  FSTOCK_EC;";
        objParam.updateParam(sdel);

        // FRETUR_H
        sdel = "DELETE FROM  FRETUR_H;";
        objParam.updateParam(sdel);

        // FRETUR_D
        sdel = "DELETE FROM  FRETUR_D;";
        objParam.updateParam(sdel);

        // UPDATE FRUTE
        sdel = "UPDATE FRUTE SET ST_VISIT = '';";
        // Clears each route's visit status for the new day.
        objParam.updateParam(sdel);


        // UPDATE FPARAM SET ACTCUST
        sdel = "UPDATE FPARAM SET ACTCUST = '';";
        objParam.updateParam(sdel);


        // Moves the date forward by one day; when GetDayOnWeek gives 7 it moves two more, three
        // days in total.
        String sNextDate = GblFunction.addDate(GblVariabel.strTgltrans, 1);
        int iDayValue = GblFunction.GetDayOnWeek(sNextDate);
        GblVariabel.strTgltrans =  sNextDate.trim();
        String sTemp1="";
        String sTemp2="";

        if (iDayValue==7){ // day 7: add two more days
            GblVariabel.strTgltrans = GblFunction.addDate(GblVariabel.strTgltrans, 2).trim();
        }

        try{
            // For a yyyy-MM-dd value this keeps the last two year digits, the month and the day,
            // giving yyMMdd; RUTENO becomes yyMMdd000 and NRUTENO yyMMdd200.
            sTemp1 = GblVariabel.strTgltrans.substring(0,4);
            sTemp2 = GblVariabel.strTgltrans.substring(5,7);
            sTemp1 = sTemp1.substring(2,4);
            sTemp2 =sTemp1+sTemp2+GblVariabel.strTgltrans.substring(8,10);
            sRuteno=sTemp2+"000";
            sNRuteNo=sTemp2+"200"; // Rute No
        }catch(Exception e){
            // A date string that is too short throws here, leaving both route numbers empty and
            // clearing strTgltransDDMMYY.
            GblVariabel.strTgltransDDMMYY="";
        }

        // Saves the new date and route numbers into FPARAM.
        sdel = "UPDATE FPARAM SET " +
                " TRANSDATE = '"+GblVariabel.strTgltrans+"', " +
                "RUTENO = '"+sRuteno+"', " +
                "NRUTENO = '"+sNRuteNo+"'," ;
        objParam.updateParam(sdel);

    }


    /**
     * When no file was uploaded in this session, TMBCK is cleared in FVISIT before the screen
     * closes; after a successful upload the screen just closes.
     */
    public void BtnExit (View v){
        if (bStsSync ==false ){
            Obj_EPARAM objParam =new Obj_EPARAM();
            // Update Param lagi
            String sdel;

            sdel = "UPDATE FVISIT SET TMBCK = ''" ;
            objParam.updateParam(sdel);

            finish();
        }
        else{
            finish();
        }

    }

    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.info);
        builder.setTitle("Synchronize data");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // gStsExit is set by the restart dialog's OK button, so returning to this screen closes
        // it.
        if (GblVariabel.gStsExit == true){
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed; other keys are reported as unhandled
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Because Back is consumed, leaving the screen goes through BtnExit, which handles the
            // unsynced case.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

}
