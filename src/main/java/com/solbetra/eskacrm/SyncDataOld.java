/*
 * Runs a data-synchronisation screen. It reads FTP host, folder and login settings from a private
 * settings file. When the sync button is pressed, it checks connectivity and then, on a worker
 * thread, uploads every file in the tmp_sent folder plus a flag file for each, GPS logs and a
 * zipped photo archive to a server folder. Progress text gathered in sLog is shown when the worker
 * ends, with a success or failure dialog driven by bUpload. Other helpers unpack a downloaded
 * database archive, write and read a sync flag file, check device registration over HTTP, build
 * the transfer text file and move the transaction date forward.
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

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class SyncDataOld extends Activity {
    /**
     * Handler run on the UI thread: on any message it dismisses pd, unpacks the downloaded
     * database archive through MyExctract, then shows the accumulated sLog text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pd.dismiss();
            MyExctract();
            TxtLog.setText(sLog);
        }
    };
    EditText TxtLog;
    ImageButton BtnSync;
    /**
     * sGPRS and sWiFi hold "host/dir/dir" strings from the settings file. sFlagTransfer mirrors
     * GblVariabel.gFlagTransFile, which is "G" for GPRS or "W" for WiFi.
     */
    String sUser, sPass, sGPRS, sWiFi, sLog, sFlagTransfer;
    RadioButton rdoGprs, rdoWiFi;
    /**
     * bStsSync becomes true once any transfer file has been uploaded with its flag and moved to
     * the sent folder; BtnExit uses it to choose between backing up the database and resetting
     * return times.
     */
    boolean sTsZip, bStsSync, sCekStatusDevice, sStatusCekHost, sCekFileKosong;
    String[] strFromFile, strFromFileFlag;
    /**
     * iStat is set to 1 by each failure branch of sUploadFileFTP and reset to 0 at its start.
     */
    int iStat, iStat1;
    String sDirZipFile, sDirFoto, sFileNameFlag, sTransfileNameSAP;
    private WifiManager wifiManager;
    private ProgressDialog pd;
    /**
     * Evaluated once, when the activity object is constructed, from the GblVariabel values at that
     * moment. The transaction date loses its dashes, so distributor "D1", salesman "S2" and date
     * "YYYY-MM-DD" give "Foto_D1_S2_YYYYMMDD.zip".
     */
    final String sFileNameFoto = "Foto_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() + ".zip";
    private static final int BUFFER = 1024;
    /**
     * Created on the thread that builds the activity, so runnables posted here run on the UI
     * thread; doJob relies on this to touch views after the worker thread ends.
     */
    private final Handler mHandler = new Handler();
    java.io.File dirFileIn;
    /**
     * Read by doJob's completion step to pick the success or failure message; only sUploadFileFTP
     * sets it.
     */
    boolean bUpload = false;

    String sKM_End = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_data);
        iStat = 0;
        iStat1 = 0;

        // GPRS is the default transfer mode, matching the WiFi radio being off and WiFi being
        // disabled just below.
        sFlagTransfer = "G";
        GblVariabel.gFlagTransFile = "G";
        rdoGprs = (RadioButton) findViewById(R.id.rdoGPRS);
        rdoWiFi = (RadioButton) findViewById(R.id.rdoWiFi);
        TxtLog = (EditText) findViewById(R.id.editText1);
        BtnSync = (ImageButton) findViewById(R.id.imgBtnSync);
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Same file that ReadFlagSync opens with openFileInput, because both resolve inside the
        // app's private files directory.
        sFileNameFlag = this.getFilesDir() + "/FlagSync.txt";

        // Starting in GPRS mode, so WiFi is switched off to force traffic over mobile data.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }

        sDirZipFile = GblVariabel.getStorageCard + "/EskaMobile/";
        sDirFoto = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/";
        TxtLog.setText(sLog);

        sStatusCekHost = true;
        bStsSync = false;
        sGPRS = "";
        sUser = "";
        sPass = "";

        // The first line of SettingIP.txt is "gprs#wifi#user#pass". Any exception, such as a
        // missing file or too few fields, is swallowed. Fields assigned before the failure keep
        // their values: a line "a#b" sets sGPRS and sWiFi and then fails, leaving sUser and sPass
        // as "".
        try {
            strFromFile = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
            if (strFromFile != null) {
                String[] strArray = strFromFile[0].split("#");
                sGPRS = strArray[0];
                sWiFi = strArray[1];
                sUser = strArray[2];
                sPass = strArray[3];
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Switches to GPRS mode: unticks the WiFi radio by hand and turns WiFi off if it is on.
     */
    public void rdoGPRS_Click(View v) {
        if (rdoGprs.isChecked()) {
            sFlagTransfer = "G";
            GblVariabel.gFlagTransFile = "G";

            rdoWiFi.setChecked(false);
            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * Switches to WiFi mode: unticks the GPRS radio and turns WiFi on if it is off. The upload
     * later reads sWiFi instead of sGPRS.
     */
    public void rdoWiFi_Click(View v) {
        if (rdoWiFi.isChecked()) {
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
     * Starts a sync after three gates: settings present, a network connection, and sCekvalid. The
     * upload itself runs on a worker thread through doJob.
     */
    public void BtnSync_Click(View v) {
        BtnSync.setEnabled(false);
        // && binds tighter than ||, so this fires when any value is null, or when host, user and
        // password are all empty. With sGPRS "" but a user name set, the check passes.
        if (sGPRS == null || sWiFi == null || sUser == null || sPass == null || sGPRS.equals("") && sUser.equals("") && sPass.equals("")) {
            Toast.makeText(getBaseContext(), "Pengaturan IP terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        } else {
            BtnSync.setEnabled(true);
        }
        // Connectivity is checked on the UI thread before any worker starts; on failure the button
        // is re-enabled so the user can retry.
        if (!GblFunction.checkConn(SyncDataOld.this)) {
            Toast.makeText(this, Translate.translateObject.getTidak_ada_koneksi(), Toast.LENGTH_SHORT).show();
            BtnSync.setEnabled(true);
            return;
        }


        // Loads the stock-opname header for the current transaction date. Its document number is
        // copied into optRefNo when present.
        final Obj_EOPNAME_H objOPNAME_H = new Obj_EOPNAME_H();
        objOPNAME_H.getData(GblVariabel.strTgltrans);

        String optRefNo = "";

        if (objOPNAME_H.getDocNo() != null) {
            optRefNo = objOPNAME_H.getDocNo();
        }

        // sCekvalid also sets sCekFileKosong. The toast appears only when validation fails and the
        // visit record is not the empty case.
        if (!sCekvalid()) {
            if (!sCekFileKosong) {
                String myMessage = "The data cannot be uploaded, the Transaction is not completed";
                Toast.makeText(getBaseContext(), myMessage, Toast.LENGTH_SHORT).show();
                BtnSync.setEnabled(true);
                return;
            }
        }

        // Runs on the worker thread created by doJob. It stamps the finish time, resets the SAP
        // file name, and performs the FTP upload. The result reaches the UI only through the sLog
        // and bUpload fields.
        doJob(new Runnable() {
            @Override
            public void run() {
                sTransfileNameSAP = "";
                GblVariabel.gTimeFinish = GblFunction.getDateTime1();
                sCekStatusDevice = true;
                sUploadFileFTP();
            }
        }, R.string.msg_connecting);
    }

    /**
     * Replaces the local database from EskaMobile/ESKA.zip when that archive exists. It unzips
     * into EskaMobile, then copies ESKA.db into the db subfolder. If the archive is absent,
     * nothing changes and gStsDownload stays false.
     */
    private void MyExctract() {

        String zipPath = GblVariabel.getStorageCard + "/EskaMobile/ESKA.zip";
        String unzipPath = GblVariabel.getStorageCard + "/EskaMobile/";

        GblVariabel.gStsDownload = false;
        java.io.File file2 = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/ESKA.zip");
        sTsZip = false;
        if (file2.exists()) {
            // The shared database is closed first so its file can be replaced underneath it.
            if (GblVariabel.myDb != null) {
                GblVariabel.myDb.close();
            }

            // destination directory
            unzipPath = GblVariabel.getStorageCard + "/EskaMobile/";
            GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/ESKA.db");

            InputStream is;
            ZipInputStream zis;
            try {
                String filename;
                is = new FileInputStream(zipPath);
                zis = new ZipInputStream(new BufferedInputStream(is));
                // Canonical directory with a trailing separator, used as the prefix each entry's
                // resolved path must start with.
                String destDir = new java.io.File(unzipPath).getCanonicalPath() + java.io.File.separator;
                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null) {
                    byte[] buffer = new byte[2048];
                    filename = ze.getName();

                    java.io.File outFile = new java.io.File(unzipPath + filename);
                    // Entries whose resolved path leaves the destination are skipped. For example,
                    // "../x.db" resolves to the parent of EskaMobile, so its canonical path lacks
                    // the prefix and the entry is not written.
                    if (!outFile.getCanonicalPath().startsWith(destDir)) {
                        continue;
                    }

                    FileOutputStream fout = new FileOutputStream(outFile);

                    BufferedOutputStream bufout = new BufferedOutputStream(fout, 2048);

                    int size;
                    while ((size = zis.read(buffer, 0, 2048)) != -1) {
                        bufout.write(buffer, 0, size);
                    }

                    bufout.flush();
                    bufout.close();

                }
                zis.close();
                is.close();
                // Only reached when every entry has been read without an IOException; the copy
                // step below depends on this flag.
                sTsZip = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            java.io.File file = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/ESKA.db");
            java.io.File file1 = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db");
            if (sTsZip) {
                try {
                    // The SQLite write-ahead log and shared-memory side files of the old database
                    // are removed before the copy, so they are not applied to the new file.
                    GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db-wal");
                    GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db-shm");
                    // gStsDownload records whether the copy to db/ESKA.db succeeded. The finally
                    // block below runs on both the normal and the exception path.
                    GblVariabel.gStsDownload = GblFunction.copyFile(file, file1);
                } catch (IOException ex) {
                    sLog += "\nExtract Data Succeeded";
                    ex.printStackTrace();
                } finally {
                    if (GblVariabel.gStsDownload) {
                        // After a successful copy, the flag file is set to "1#" and a dialog asks
                        // the user to restart the application.
                        CreateFileFlag("1#");
                        confirmDialog();
                    }
                }
                return;
            }

            return;
        }

    }

    /**
     * Restart notice. Pressing OK sets GblVariabel.gStsExit, which onResume checks and which then
     * closes this screen.
     */
    public void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.info);
        builder.setTitle("Information");
        builder.setMessage("Succes, Applications will be turned off, please turn it on again");

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                GblVariabel.gStsExit = true;
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads the current visit. It sets sCekFileKosong to true when the go, distribution and back
     * times are all empty and a salesman number is set. The method returns true on every path.
     */
    private boolean sCekvalid() {
        Obj_EVISIT objEVISIT = new Obj_EVISIT();
        objEVISIT.getData();
        sCekFileKosong = false;
        if (objEVISIT != null) {
            if (objEVISIT.getTmGo().equals("") && objEVISIT.getTmDistri().equals("") && objEVISIT.getTmBck().equals("")) {
                if (!GblVariabel.strSlsNo.equals("")) {
                    sCekFileKosong = true;
                }
            }
        }
        return true;
    }

    /**
     * Asks the web service whether this device is registered by posting its identifiers as a form.
     * The reply body and reachability then decide sCekStatusDevice, which is also returned.
     */
    private boolean sCekvalid1() {
        sStatusCekHost = true;
        HttpPost httpPost;
        HttpClient httpClient = new DefaultHttpClient();

        // With no configured web address the built-in endpoint is used; otherwise "/sendIMEI.php"
        // is appended to the trimmed configured address.
        if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
            httpPost = new HttpPost("http://mobile.crm.example/sendIMEI.php");
        } else {
            httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendIMEI.php");
        }

        List<NameValuePair> nameValuePairSign = new ArrayList<NameValuePair>();
        nameValuePairSign.add(new BasicNameValuePair("CID", "CID_PLACEHOLDER"));
        nameValuePairSign.add(new BasicNameValuePair("IMEI", GblFunction.getIMEI(getBaseContext())));
        nameValuePairSign.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
        nameValuePairSign.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
        nameValuePairSign.add(new BasicNameValuePair("txtV", GblFunction.getSoftwareVersion(getBaseContext())));

        BufferedReader reader = null;
        String content = "";

        // The whole reply body is joined without line breaks and trimmed into content. Any failure
        // leaves content as "" and clears sStatusCekHost.
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairSign));
            HttpResponse response = httpClient.execute(httpPost);
            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            content = sb.toString().trim();
        } catch (UnsupportedEncodingException ex) {
            sStatusCekHost = false;
            ex.printStackTrace();
        } catch (ClientProtocolException ex0) {
            sStatusCekHost = false;
        } catch (IOException ex1) {
            sStatusCekHost = false;
            ex1.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex2) {
                ex2.printStackTrace();
            }
        }

        // The day of the month is zero-padded to two digits, so day 6 becomes "06" to match the
        // comparison below.
        String day = Integer.toString(Calendar.getInstance().get(Calendar.DATE));
        if (day.length() < 2) {
            day = "0" + day;
        }
        // on the 6th and 15th an unreachable host marks the device invalid
        if (day.equals("06") || day.equals("15")) {
            if (sStatusCekHost) {
                if (content.equals("rusak")) {
                    sCekStatusDevice = false;
                } else {
                    sCekStatusDevice = true;
                }
            } else {
                sCekStatusDevice = false;
            }
        } else {
            // On other days the host being unreachable does not matter. content stays "" in that
            // case, so the device counts as valid, while a reply of exactly "rusak" marks it
            // invalid.
            if (content.equals("rusak")) {
                sCekStatusDevice = false;
            } else {
                sCekStatusDevice = true;
            }
        }

        return sCekStatusDevice;
    }

    /**
     * Builds the transfer text file in tmp_sent, named distributor_salesman_date.txt with dashes
     * removed from the date. Its path and name are published in GblVariabel for later use. Any
     * existing file of that name is replaced.
     */
    private void CreateFileTransfer() {
        java.io.File file;
        FileOutputStream fos = null;
        String fName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() + ".txt";
        GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/" + fName;
        GblVariabel.gTransFileName = fName;
        try {
            file = new java.io.File(GblVariabel.gTransFileNamePath);
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            fos = new FileOutputStream(file);
            //work with file output stream, not strings
            GblVariabel.gPostJson = new JSONArray();
            // Header line: "IM|" plus the device IMEI plus "|v." plus the app version plus "|",
            // followed by CRLF. UploadDB.SyncDataTimeFinish writes the body and "//END" closes the
            // file.
            String fContent = "IM" + "|" + GblFunction.getIMEI(getBaseContext()) + "|v." + GblFunction.getSoftwareVersion(getBaseContext()) + "|" + "\r\n";
            fos.write(fContent.getBytes());

            UploadDB.SyncDataTimeFinish(fos);

            fos.write("\r\n//END".getBytes());

        } catch (FileNotFoundException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Uploads over FTP on the worker thread, appending a line to sLog at each step. It connects,
     * logs in, switches to binary passive mode and enters the "filebck" folder. Then it sends the
     * transfer files, GPS logs and the photo zip. Failures set iStat to 1 and add a log line
     * instead of throwing.
     */
    private void sUploadFileFTP() {

        FTPClient ftpClient = new FTPClient();

        try {
            String[] strArray;
            String sDirectory = "";
            bUpload = false;
            iStat = 0;
            sLog = "Connection to server...";
            // Splits the chosen setting at "/": the first part is the host and the rest rebuild
            // the folder. "host/a/b" connects to "host" and then changes into "/a/b/filebck/".
            if (GblVariabel.gFlagTransFile.equals("G")) {
                strArray = sGPRS.split("/");
                String sHost = strArray[0].trim();
                for (int i = 1; i < strArray.length; i++) {
                    sDirectory += "/" + strArray[i];
                }
                ftpClient.connect(sHost);
            } else {
                strArray = sWiFi.split("/");
                String sHost = strArray[0].trim();
                for (int i = 1; i < strArray.length; i++) {
                    sDirectory += "/" + strArray[i];
                }
                ftpClient.connect(sHost);
            }
            int reply = ftpClient.getReplyCode();

            // A negative reply code after connect falls through with no log line and no iStat
            // change; the finally block still logs out and disconnects.
            if (FTPReply.isPositiveCompletion(reply)) {
                if (ftpClient.login(this.sUser, this.sPass)) {
                    sLog = sLog + "\nConnection to Server Succeeded" + "\nUpload File...";
                    ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
                    ftpClient.enterLocalPassiveMode();
                    // ganti directory
                    if (ftpClient.changeWorkingDirectory(sDirectory + "/filebck" + "/")) {

                        java.io.File fileFolder = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/tmp_sent");
                        java.io.File[] filesSent = fileFolder.listFiles();
                        // A missing tmp_sent folder makes listFiles return null, so it is treated
                        // as an empty list.
                        if (filesSent == null) {
                            filesSent = new java.io.File[0];
                        }
                        for (java.io.File file : filesSent) {
                            InputStream inputStream = new FileInputStream(file);
                            String myFileName = file.getName();
                            String myFilePath = GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/" + file.getName();

                            // The input stream is closed in finally, so the local file is released
                            // even when storeFile throws.
                            boolean bStored;
                            try {
                                bStored = ftpClient.storeFile(file.getName(), inputStream);
                            } finally {
                                inputStream.close();
                            }
                            if (bStored) {
                                // After a data file is stored, GblFunction.CreateFlageFileTransfer
                                // is called for it, and the file at gTransFileNamePathFlag is
                                // uploaded under gTransFileNameFlag. The data file is moved to the
                                // sent folder only when the flag upload succeeds. A failed data
                                // upload adds no log line.
                                if (GblFunction.CreateFlageFileTransfer(myFileName)) {
                                    BufferedInputStream buffIn = null;
                                    buffIn = new BufferedInputStream(new FileInputStream(GblVariabel.gTransFileNamePathFlag));
                                    if (ftpClient.storeFile(GblVariabel.gTransFileNameFlag, buffIn)) {
                                        String myNewFilePath = GblVariabel.getStorageCard + "/EskaMobile/sent/" + myFileName;
                                        try {
                                            // Moving is done as a copy followed by a delete. If
                                            // the copy throws, the delete and both success flags
                                            // are skipped, but the success line is still logged.
                                            GblFunction.copyFile(new java.io.File(myFilePath), new java.io.File(myNewFilePath));
                                            GblFunction.FileDelete(myFilePath);
                                            bStsSync = true;
                                            bUpload = true;
                                        } catch (Exception e) {
                                        }
                                        sLog = sLog + "\n" + myFileName + "\nUpload Result Succeeded";

                                    }
                                } else {
                                    sLog = sLog + "\nUpload Failed";
                                    iStat = 1;
                                }
                            }
                        }

                        // Written once the loop has run, whatever each file's outcome.
                        CreateFileFlag("1#");
                        // Each GPS log is sent with its own flag file, as the transfer files are.
                        // GPS files are not moved or deleted afterwards.
                        java.io.File fileFolderGPS = new java.io.File(GblVariabel.getStorageCard + "/EskaMobile/logGPS/");
                        java.io.File[] filesGps = fileFolderGPS.listFiles();
                        if (filesGps != null) {
                            for (java.io.File file : filesGps) {
                                String myPathFileGps = file.getName();
                                String myFilePathGps = GblVariabel.getStorageCard + "/EskaMobile/logGPS/" + file.getName();

                                java.io.File tOBFGpsPath = new java.io.File(myFilePathGps);
                                if (tOBFGpsPath.exists()) {
                                    if (GblFunction.CreateFlageFileGps(myPathFileGps)) {
                                        BufferedInputStream buffInputStreamGpsPath;
                                        buffInputStreamGpsPath = new BufferedInputStream(new FileInputStream(myFilePathGps));
                                        if (ftpClient.storeFile(myPathFileGps, buffInputStreamGpsPath)) {
                                            buffInputStreamGpsPath = new BufferedInputStream(new FileInputStream(GblVariabel.gTransFileNamePathFlagGps));
                                            if (ftpClient.storeFile(GblVariabel.gTransFileNameFlagGps, buffInputStreamGpsPath)) {
                                                sLog = sLog + "\n" + myPathFileGps + "\nUpload Result Succeeded";
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // TRANSFER FOTO JIKA ADA
                        java.io.File fileFoto = new java.io.File(sDirZipFile + sFileNameFoto);
                        // The photo zip name comes from sFileNameFoto. After it uploads, every
                        // .jpg in FotoSurvey is deleted.
                        if (fileFoto.exists()) {

                            BufferedInputStream buffIn = null;
                            buffIn = new BufferedInputStream(new FileInputStream(sDirZipFile + sFileNameFoto));
                            if (ftpClient.storeFile(sFileNameFoto, buffIn)) {
                                sLog = sLog + "\n" + sFileNameFoto + "\nUpload Result Succeeded";
                                java.io.File tnewfileFoto = new java.io.File(sDirFoto);
                                if (tnewfileFoto.exists()) {
                                    FilenameFilter filter = new FilenameFilter() {
                                        public boolean accept(java.io.File dir, String name) {
                                            if (name.endsWith(".jpg")) {
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    };
                                    java.io.File[] files = new java.io.File(tnewfileFoto + "/").listFiles(filter);
                                    for (java.io.File f : files) {
                                        GblFunction.FileDelete(f.toString());
                                    }
                                }
                            }
                            // Runs whether or not the photo upload succeeded. It removes the other
                            // .zip files in EskaMobile and keeps the photo zip itself.
                            sDeleteFileFotoZip(sDirZipFile);
                        }
                    } else {
                        sLog = sLog + "\nDirectory not found";
                        iStat = 1;
                    }
                } else {
                    sLog = sLog + "\nConnection failed";
                    iStat = 1;
                }
            }

        } catch (SocketException exc) {
            sLog = sLog + "\nConnection Timeout";
            iStat = 1;
        } catch (UnknownHostException exc) {
            sLog = sLog + "\nConnection failed";
            iStat = 1;
        } catch (IOException exc) {
            sLog = sLog + "\nConnection failed";
            iStat = 1;
        } finally {
            // The nested try and finally make disconnect run even when logout throws, for example
            // when the connection never opened.
            try {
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
     * Overwrites the private FlagSync.txt with the given text. The file is deleted first and
     * recreated, so nothing from an earlier flag is left behind.
     */
    private void CreateFileFlag(String e) {
        FileOutputStream fos;
        java.io.File file = new java.io.File(sFileNameFlag);
        fos = null;

        try {
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(e.getBytes());
        } catch (FileNotFoundException e1) {
            Log.e("CreateFile", e1.getLocalizedMessage());
        } catch (IOException e2) {
            Log.e("CreateFile", e2.getLocalizedMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e3) {
                }
            }
        }
    }

    /**
     * Returns the text before the first "#" on the first line of FlagSync.txt, so "1#" gives "1".
     * A missing file gives "".
     */
    private String ReadFlagSync() {
        String strRet = "";

        try {
            strFromFileFlag = GblFunction.readFromFile(openFileInput("FlagSync.txt"));
            if (strFromFileFlag != null) {
                String[] strArray;
                strArray = strFromFileFlag[0].split("#");
                strRet = strArray[0];
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        return strRet;
    }

    /**
     * Shows a progress dialog on the UI thread, then runs the job on a new background thread. When
     * the job finishes or throws, the dialog is dismissed and the log, button state and result
     * dialog are updated back on the UI thread. The id argument is not read.
     */
    private void doJob(final Runnable job, int id) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final ProgressDialog dialog = ProgressDialog.show(SyncDataOld.this, "Please wait", "Synchronize data...");

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            job.run();
                        } finally {
                            dialog.dismiss();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    TxtLog.setText(sLog);
                                    BtnSync.setEnabled(true);
                                    // The result dialog reflects bUpload, which is true only if at
                                    // least one transfer file and its flag reached the server in
                                    // this run.
                                    confirmDialog(bUpload);
                                }
                            });

                        }
                    }
                });
                thread.start();
            }
        });
    }

    /**
     * Result dialog. Its parameter shadows the field of the same name, so the message depends only
     * on the value passed in.
     */
    public void confirmDialog(boolean bStsSync) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.info);
        builder.setTitle("Informasi");
        if (bStsSync) {
            builder.setMessage("Sinkronisasi data berhasil");
        } else {
            builder.setMessage("Sinkronisasi data tidak berhasil");
        }

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void showconfirmDialogDevice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.alert);
        builder.setTitle("Warning");
        builder.setMessage("Device is not register, Please contact to PT. Mitra Sistem, Phone +62 21 0000 0000");

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Stores each entry of srcFolder, by name only, into a new archive at destZipFile using
     * 1024-byte reads. The output is opened only when the folder lists at least one name.
     * Exceptions are printed, not thrown. The returned File is destZipFile's path with ".zip"
     * appended.
     */
    public java.io.File zipFolder(java.io.File srcFolder, java.io.File destZipFile) {
        java.io.File file = null;
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;

        try {
            byte[] data = new byte[BUFFER];
            int read;

            // list all files in the sourceFolder.
            String[] listOfFiles = srcFolder.list();
            int sLengthSrcFile = listOfFiles.length;

            if (sLengthSrcFile > 0) {
                fileWriter = new FileOutputStream(destZipFile);
                zip = new ZipOutputStream(new BufferedOutputStream(fileWriter));
            }

            for (int i = 0; i < listOfFiles.length; i++) {
                // create a FileInputStream on top of srcFolder
                System.out.println("Adding file : " + listOfFiles[i]);
                // Entries are read by joining the folder path and the listed name; subfolders are
                // not walked into.
                FileInputStream fileReader = new FileInputStream(srcFolder.getPath() + "/" + listOfFiles[i]);
                BufferedInputStream buffer = new BufferedInputStream(fileReader, BUFFER);

                // now prepare the zip stream
                ZipEntry entry = new ZipEntry(listOfFiles[i]);
                // put it into the zip
                zip.putNextEntry(entry);

                //一个个写入filedata
                while ((read = buffer.read(data, 0, BUFFER)) != -1) {
                    zip.write(data, 0, read);
                }

                // 关闭
                zip.closeEntry();
                cleanUp(buffer);

            }
            cleanUp(zip);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // return zipped file
        file = new java.io.File(destZipFile + ".zip");
        return file;
    }

    /**
     * The two cleanUp overloads close a stream; the output version flushes before closing so
     * buffered bytes reach the archive.
     */
    private void cleanUp(InputStream in) throws Exception {
        in.close();
    }

    private void cleanUp(OutputStream out) throws Exception {
        out.flush();
        out.close();
    }

    /**
     * Deletes every .zip directly in the given folder except the current photo archive, comparing
     * the full path string sDirZipFile + sFileNameFoto.
     */
    private void sDeleteFileFotoZip(String sDirZipFile) {
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(java.io.File dir, String name) {
                if (name.endsWith(".zip")) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        java.io.File dirZipFile = new java.io.File(sDirZipFile);
        if (dirZipFile.exists()) {
            java.io.File[] files = new java.io.File(sDirZipFile).listFiles(filter);
            for (java.io.File f : files) {
                if (!f.toString().equals(sDirZipFile + sFileNameFoto)) {
                    GblFunction.FileDelete(f.toString());
                }
            }
        }
    }

    /**
     * Starts a new working day: empties the visit, order, sale, return and competitor tables,
     * clears route visit marks and the active customer, then moves the transaction date forward
     * and stores it with fresh route numbers.
     */
    private void sNextDay() {
        String myMessage = "";
        Obj_EPARAM objParam = new Obj_EPARAM();
        objParam.updateParam("DELETE FROM  FVISIT;");
        objParam.updateParam("DELETE FROM  FCUSTCARD;");
        objParam.updateParam("DELETE FROM  FCUSTCARD1;");
        objParam.updateParam("DELETE FROM  FCUSTTV;");
        objParam.updateParam("DELETE FROM  FORDER_H;");
        objParam.updateParam("DELETE FROM  FORDER_D1;");
        objParam.updateParam("DELETE FROM  FJUAL_H;");
        objParam.updateParam("DELETE FROM  FJUAL_D1;");
        objParam.updateParam("DELETE FROM  FKRAT_BOTOL;");
        objParam.updateParam("DELETE FROM  FELECTRIC_COOLER;");
        objParam.updateParam("DELETE FROM  FAKTKOMPT;");
        objParam.updateParam("DELETE FROM  FAKTKOMPT_D;");
        objParam.updateParam("DELETE FROM  FPCKOMPETITOR;");
        objParam.updateParam("DELETE FROM  FSTOCK_EC;");
        objParam.updateParam("DELETE FROM  FRETUR_H;");
        objParam.updateParam("DELETE FROM  FRETUR_D;");
        objParam.updateParam("UPDATE FRUTE SET ST_VISIT = '';");
        objParam.updateParam("UPDATE FPARAM SET ACTCUST = '';");

        String tglTrans = GblFunction.addDate(GblVariabel.strTgltrans, 1);
        int nHariTglTrans = GblFunction.GetDayOnWeek(tglTrans);
        GblVariabel.strTgltrans = tglTrans.trim();
        // When GblFunction.GetDayOnWeek returns 7 for the next day, two more days are added, so
        // the date moves three days in total.
        if (nHariTglTrans == 7) {
            tglTrans = GblFunction.addDate(GblVariabel.strTgltrans, 2);
            GblVariabel.strTgltrans = tglTrans.trim();
        }

        String strRuteNo = "", strRuteLBBNo = "";
        String strYear = "", strMonth = "", strDay = "";
        try {
            // The date is expected as "YYYY-MM-DD". With year digits "20YY", month "MM" and day
            // "DD", the route number is "YYMMDD000" and the second route number is "YYMMDD200". If
            // the date is too short, both stay "" and strTgltransDDMMYY is cleared.
            strYear = GblVariabel.strTgltrans.substring(0, 4);
            strMonth = GblVariabel.strTgltrans.substring(5, 7);
            strDay = GblVariabel.strTgltrans.substring(8, 10);
            strYear = strYear.substring(2, 4);
            strRuteNo = strYear + strMonth + strDay + "000";
            strRuteLBBNo = strYear + strMonth + strDay + "200";
        } catch (Exception e) {
            GblVariabel.strTgltransDDMMYY = "";
        }

        myMessage = "UPDATE FPARAM SET  TRANSDATE = '" + GblVariabel.strTgltrans + "', RUTENO = '" + strRuteNo + "', NRUTENO = '" + strRuteLBBNo + "',";
        objParam.updateParam(myMessage);
    }

    /**
     * Closing without a completed sync clears the back time on visits, so the visit is not left
     * marked as finished. After a sync the database is backed up first.
     */
    public void BtnExit(View v) {
        if (!bStsSync) {
            Obj_EPARAM objParam = new Obj_EPARAM();
            objParam.updateParam("UPDATE FVISIT SET TMBCK = ''");
            finish();
        } else {
            GblFunction.BackUpDB();
            finish();
        }
    }

    public void showDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.info);
        alertDialog.setTitle("Synchronize data");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Closes this screen once a database restore has asked the app to exit through gStsExit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (GblVariabel.gStsExit)
            finish();
    }

    /**
     * Camera, call, back and home keys are consumed so they cannot leave the screen; the exit
     * button is the intended way out. Other keys return false without calling the superclass.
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
            // Nothing happens
            return true;
        }

        return false;
    }


}
