/*
 * Builds a salesman's end-of-day upload, sends it to the server, and then cleans up whatever the
 * server accepted. onCreate writes the day's transfer text file through UploadDB. It then packs
 * the photo, database, temporary-sent and GPS-log folders into zip archives under the EskaMobile
 * folder and picks mobile data or WiFi. The sync button checks the connection and the visit
 * record, then starts UploadTask, which runs executeMultipartPost off the UI thread to post
 * whichever archives exist and parse the JSON reply into GblVariabel.uploadModel. onPostExecute
 * reads that model archive by archive, deletes what was accepted, stamps the visit finish time and
 * shows a success or error dialog. State passes through the sLog and sLog2 fields and the static
 * GblVariabel values, so the archives must be built before the upload reads them.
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
import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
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
import java.io.Closeable;
import java.io.File;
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
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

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
import org.json.JSONArray;

/**
 * Screen that owns the whole sync flow. Its fields carry file names, folder paths and status flags
 * from onCreate through the sync button to UploadTask, so most methods read state set by earlier
 * steps instead of taking parameters.
 */
public class SyncFinishAPI extends Activity {
	/**
	 * Holds the parameter row loaded in onCreate. Only its transaction date is taken from it
	 * there, copied into GblVariabel.strTgltrans.
	 */
	Obj_EPARAM ObjParam;
	File dirEskaIn;
	/**
	 * Size in bytes of each read from a source file and of the input buffer used by every zip
	 * helper below.
	 */
	private static final int BUFFER = 1024;
	/**
	 * Reassigned twice in onCreate and left pointing at the sent folder. That is the folder
	 * DeleteFileJPG clears of jpg and png files after the photo archive is accepted.
	 */
	java.io.File dirFileIn;
	private WifiManager wifiManager;
	ProgressBar progressBar, progressBar2;
	ImageButton BtnSync;
	RadioButton rdoGprs, rdoWiFi;
	ProgressDialog pd;
	private ProgressDialog pDialog;
	EditText TxtLog;
	/**
	 * sFileNameFlag is the absolute path of FlagSync.txt inside the app's private files folder,
	 * the same file ReadFlagSync opens by bare name through openFileInput.
	 */
	String sInfo, sGPRS, sWiFi, sUser, sPass, sFileNameFlag;
	int iStat, iStat1;
	String[] strFromFile, strFromFileFlag;
	String sDirZipFile, sFlagTransfer, sDirFoto;
	/**
	 * sTsZip is set by MyExctract when every entry unpacked. sStatusCekHost turns false after a
	 * failed device-check request. sCekKirim is the overall upload verdict, sCekFileKosong marks a
	 * visit with no times recorded, and sCekStatusDevice keeps the last device-check result.
	 */
	boolean sTsZip, sStatusCekHost, sCekKirim, sCekFileKosong, sCekStatusDevice;
	/**
	 * Human-readable log shown in TxtLog. Upload steps append to it, while a failed post in
	 * executeMultipartPost replaces it with a single failure message.
	 */
	String sLog = "";
	/**
	 * Marker read in onPostExecute: "SUKSES" after an accepted archive, "FAILED" after a failed
	 * post, and empty before any upload.
	 */
	String sLog2 = "";
	private final Handler mHandler = new Handler();
	String sInfo1 = "";
	String sTransfileNameSAP;
	String sFileNameFoto = "";
	String sFileNameTextFullday = "";
	String sFileNameTextFullday1 = "";
	String sFileNameGps = "";
	String sFileNameGpsZip = "";
	String sFileEskaDb = "";
	String sDirEskaDb = "";
	String sDirFull = "";
	String sDirFullDay = "";
	String sDirEskaGps = "";
	boolean statusDone = false;
	/**
	 * Passed as the last argument to the visit-time updates after a successful upload.
	 */
	String sKM_End = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync_data2);
		ObjParam = new Obj_EPARAM();
		// Must load before the file names below are built, because every name embeds the
		// transaction date copied from this row.
		ObjParam.getData();
		GblVariabel.strTgltrans = ObjParam.getTransDate();

		// Runs before the tmp_sent folder is zipped further down, so that archive contains the
		// freshly written transfer text file.
		CreateFileTransfer();

		// Each name is a prefix, the distributor, the salesman and the transaction date with its
		// dashes dropped. With distributor D1 and salesman 7 the photo archive is Foto_D1_7_
		// followed by the date digits and .zip.
		sFileNameFoto = "Foto_" + GblVariabel.strDistID + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".zip";

		// Unlike the other names, the database archive takes its distributor part from
		// GblVariabel.paramDat.getDiscID() instead of strDistID.
		sFileEskaDb = "ESKADB_" + GblVariabel.paramDat.getDiscID() + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".zip";

		sFileNameGps = "GPS_" + GblVariabel.strDistID + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".txt";

		sFileNameGpsZip = "GPS_" + GblVariabel.strDistID + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".zip";

		// Same base as the transfer text file written by CreateFileTransfer but with a zip
		// extension; this is the archive of the tmp_sent folder.
		sFileNameTextFullday = GblVariabel.strDistID + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".zip";

		sFileNameTextFullday1 = GblVariabel.strDistID + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".txt";

		sDirEskaDb = GblVariabel.getStorageCard + "/EskaMobile/db/";
		sDirFull = GblVariabel.getStorageCard + "/EskaMobile/sent/";

		iStat = 0;
		iStat1 = 0;
		// Starts in mobile-data mode. Checking the WiFi button just below does not change this
		// flag; only rdoWiFi_Click or the salesman-type branch at the end does.
		sFlagTransfer = "G";
		GblVariabel.gFlagTransFile = "G";

		rdoGprs = (RadioButton) findViewById(R.id.rdoGPRS);
		rdoWiFi = (RadioButton) findViewById(R.id.rdoWiFi);
		TxtLog = (EditText) findViewById(R.id.editText1);
		BtnSync = (ImageButton) findViewById(R.id.imgBtnSync);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setProgress(0);
		progressBar.setSecondaryProgress(0);
		wifiManager = (WifiManager) getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		sFileNameFlag = getFilesDir() + "/FlagSync.txt";
		if (wifiManager.isWifiEnabled()) {
			rdoWiFi.setChecked(true);
		} else
			rdoGprs.setChecked(true);
		sDirZipFile = GblVariabel.getStorageCard + "/EskaMobile/";
		sDirEskaGps = GblVariabel.getStorageCard + "/EskaMobile/logGPS/";
		sDirFoto = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/";
		sDirFullDay = GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/";

		// First pass packs every file in FotoSurvey into sent/Foto_....zip. An empty or missing
		// folder leaves no archive, because zipFolder catches the resulting exception itself.
		dirFileIn = new File(sDirFoto);
		File zipFolder1 = new File(sDirFull + sFileNameFoto);
		zipFolder(dirFileIn, zipFolder1);

		// Second pass packs every Foto_ file in the sent folder, including the archive just made,
		// into EskaMobile/Foto_....zip. The uploaded photo archive therefore holds the inner
		// archive plus any older Foto_ files still in sent.
		dirFileIn = new File(sDirFull);
		File zipFolder2 = new File(sDirZipFile + sFileNameFoto);
		zipFolderFoto(dirFileIn, zipFolder2);

		// Packs the whole db folder into the ESKADB archive, which is sent as the uploadedEskaDB
		// part.
		dirEskaIn = new File(sDirEskaDb);
		File zipFolder3 = new File(sDirZipFile + sFileEskaDb);
		zipFolder(dirEskaIn, zipFolder3);

		// Packs every file in tmp_sent, not only today's transfer file, into the full-day archive
		// sent as the uploadedTxt part.
		dirEskaIn = new File(sDirFullDay);
		File zipFolder5 = new File(sDirZipFile + sFileNameTextFullday);
		zipFolderTxt(dirEskaIn, zipFolder5);

		// Packs the GPS log folder into the archive sent as the uploadedGps part.
		dirEskaIn = new File(sDirEskaGps);
		File zipFolder4 = new File(sDirZipFile + sFileNameGpsZip);
		zipFolder(dirEskaIn, zipFolder4);
		TxtLog.setText(sLog);
		sStatusCekHost = true;

		try {
			// SettingIP.txt is read from the app's private storage. When it is absent, the
			// exception is swallowed and sGPRS and sWiFi stay null.
			FileInputStream fileIn = openFileInput("SettingIP.txt");
			strFromFile = GblFunction.readFromFile(fileIn);
			if (strFromFile != null) {
				// Fields are separated by '#'; the first is kept as sGPRS and the second as sWiFi.
				String[] sArray = strFromFile[0].split("#");
				sGPRS = sArray[0];
				sWiFi = sArray[1];
				// fails with fewer than four fields, skipping the user reset below
				String sField3 = sArray[2];
				String sField4 = sArray[3];

				try {
					sUser = "";
					sPass = "";

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception localException) {
		}

		Obj_EPARAM ep = new Obj_EPARAM();
		ep.getData();
		// Salesman type S forces WiFi mode: both radio buttons and both transfer flags switch to
		// W, and WiFi is turned on if it is off.
		if (GblVariabel.strSalesmanType != null
				&& GblVariabel.strSalesmanType.equals("S")) {
			rdoGprs.setChecked(false);
			rdoWiFi.setChecked(true);
			sFlagTransfer = "W";
			GblVariabel.gFlagTransFile = "W";
			rdoGprs.setChecked(false);
			wifiManager = (WifiManager) getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			if (wifiManager.isWifiEnabled()) {
			} else {
				wifiManager.setWifiEnabled(true);
			}
		}

	}

	public void rdoGPRS_Click(View v) {
		// Acts only when the button is now checked. It switches both flags to G and turns WiFi off
		// so the upload goes over mobile data.
		if (rdoGprs.isChecked()) {
			sFlagTransfer = "G";
			GblVariabel.gFlagTransFile = "G";
			rdoWiFi.setChecked(false);
			wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			if (wifiManager.isWifiEnabled())
				wifiManager.setWifiEnabled(false);
		}
	}

	public void rdoWiFi_Click(View v) {
		// Mirror of rdoGPRS_Click: switches both flags to W and turns WiFi on when it is off.
		if (rdoWiFi.isChecked()) {
			sFlagTransfer = "W";
			GblVariabel.gFlagTransFile = "W";
			rdoGprs.setChecked(false);
			wifiManager = (WifiManager) getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			if (wifiManager.isWifiEnabled()) {
			} else {
				wifiManager.setWifiEnabled(true);
			}
		}
	}

	/**
	 * Unpacks EskaMobile/ESKA.zip into EskaMobile, copies the ESKA.db it contains over db/ESKA.db
	 * and reopens the shared database. Nothing happens when ESKA.zip is absent, and gStsDownload
	 * ends true only when the copy succeeds.
	 */
	private void MyExctract() {
		String strUnzipFolder;
		String _zipFile;
		GblVariabel.gStsDownload = false;
		_zipFile = GblVariabel.getStorageCard + "/EskaMobile/ESKA.zip";
		File file = new File(_zipFile);
		sTsZip = false;
		if (file.exists()) {
			if (GblVariabel.myDb != null)
				// close Database

				GblVariabel.myDb.close();

			strUnzipFolder = GblVariabel.getStorageCard + "/EskaMobile/";
			// The previously unpacked ESKA.db is removed first, so the copy below can only take a
			// file from this archive.
			GblFunction.FileDelete(GblVariabel.getStorageCard
					+ "/EskaMobile/ESKA.db");
			try {
				FileInputStream fis = new FileInputStream(_zipFile);
				ZipInputStream zis = new ZipInputStream(
						new BufferedInputStream(fis));
				// Canonical target folder with a trailing separator, used as the prefix every
				// entry path must start with.
				String unzipDirPath = new File(strUnzipFolder)
						.getCanonicalPath() + File.separator;
				ZipEntry ze;
				while ((ze = zis.getNextEntry()) != null) {
					byte[] buffer = new byte[2048];
					File outFile = new File(strUnzipFolder + ze.getName());
					// Entries whose resolved path leaves the target folder are skipped. With
					// target /sd/EskaMobile/, an entry named ../x.db resolves to /sd/x.db and is
					// not written.
					if (!outFile.getCanonicalPath().startsWith(unzipDirPath)) {
						continue;
					}
					FileOutputStream fout = new FileOutputStream(outFile);
					BufferedOutputStream bufferOut = new BufferedOutputStream(
							fout, buffer.length);

					int size = 0;

					while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
						bufferOut.write(buffer, 0, size);
					}

					bufferOut.flush();
					bufferOut.close();

				}
				zis.close();
				fis.close();
				// Reached only when every entry was read without an IOException. Any failure
				// leaves sTsZip false and skips the copy below.
				sTsZip = true;
			} catch (IOException e) {
				e.printStackTrace();
			}

			// ke db terbaru
			File recentDBFile = new File(GblVariabel.getStorageCard
					+ "/EskaMobile/ESKA.db");
			File dbFile;
			dbFile = new File(GblVariabel.getStorageCard
					+ "/EskaMobile/db/ESKA.db");
			if (sTsZip) {
				try {
					// The old database's -wal and -shm side files are removed so they are not left
					// beside the copied file.
					GblFunction.FileDelete(GblVariabel.getStorageCard
							+ "/EskaMobile/db/ESKA.db-wal");
					GblFunction.FileDelete(GblVariabel.getStorageCard
							+ "/EskaMobile/db/ESKA.db-shm");
					GblVariabel.gStsDownload = GblFunction.copyFile(
							recentDBFile, dbFile);

				} catch (IOException e) {
					sLog = sLog + "\nExtract Data Succeeded";
					e.printStackTrace();
				} finally {
					// The finally block runs even when the copy threw. gStsDownload was set false
					// at the start and only a successful copy sets it true, so a failed copy skips
					// this block.
					if (GblVariabel.gStsDownload) {
						// Records "1#" in FlagSync.txt; ReadFlagSync then returns "1", the text
						// before the first '#'.
						CreateFileFlag("1#");

						try {
							DBHelper myDbHelper = new DBHelper(getBaseContext());
							myDbHelper.createDataBase();
							GblVariabel.myDb = myDbHelper.openDataBase();
							int code;
							Obj_EPARAM ep = new Obj_EPARAM();
							ep = ep.getData();
							String ll = ep.getVersion();
							// The version stored in the new database is compared with the app
							// version with its dots removed. A stored 105 against app 1.0.4, read
							// as 104, brings up the new-app dialog. Any parse or database failure
							// is swallowed and no dialog appears.
							code = Integer.parseInt(ll);
							String verCode = GblFunction
									.getSoftwareVersion(getBaseContext())
									.replace(".", "");
							if (code > Integer.parseInt(verCode)) {

								confirmDialogAPK();
							}
						} catch (Exception ex) {
						}
					}
				}
			}
		}
	}

	/**
	 * Tells the user a newer app is available. OK closes the shared database before finishing the
	 * screen.
	 */
	private void confirmDialogAPK() {
		AlertDialog.Builder adbConfirm = new AlertDialog.Builder(
				SyncFinishAPI.this);
		adbConfirm.setIcon(R.drawable.info);
		adbConfirm.setTitle("Informasi");
		adbConfirm.setMessage("Download Aplikasi Terbaru");

		adbConfirm.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						if (GblVariabel.myDb != null)
							GblVariabel.myDb.close();

						finish();

					}
				});
		adbConfirm.show();

	}

	private void confirmDialog() {
		AlertDialog.Builder adbConfirm = new AlertDialog.Builder(
				SyncFinishAPI.this);
		adbConfirm.setIcon(R.drawable.info);
		adbConfirm.setTitle("Informasi");
		adbConfirm
				.setMessage("Berhasil, keluar dari aplikasi, dan masuk ke aplikasi kembali");

		adbConfirm.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						finish();

					}
				});
		adbConfirm.show();

	}

	/**
	 * Returns true when the visit has no back time recorded. As a side effect it sets
	 * sCekFileKosong when the go, distribution and back times are all empty and a salesman number
	 * is set. BtnSync_ClickNew starts the upload when either one is true.
	 */
	private boolean sCekvalid() {
		boolean rStatus = false;
		Obj_EVISIT eVst = new Obj_EVISIT();
		eVst.getData();
		sCekFileKosong = false;
		rStatus = eVst.getTmBck().equals("");

		if (eVst.getTmGo().equals("") && eVst.getTmDistri().equals("")
				&& eVst.getTmBck().equals("") && !GblVariabel.strSlsNo.equals(""))
			sCekFileKosong = true;

		return rStatus;

	}

	/**
	 * Posts the IMEI, salesman, distributor and app version to sendIMEI.php on the calling thread
	 * and turns the reply into a yes or no. Outside days 06 and 15 only a reply of exactly "rusak"
	 * gives false; on those two days a failed request gives false too. A network error on day 07
	 * returns true, while the same error on day 15 returns false.
	 */
	public boolean sCekvalid1() {
		boolean rStatus = true;
		sStatusCekHost = true;
		final HttpClient httpClient = new DefaultHttpClient();
		final HttpPost httpPost;
		// Uses the configured web address when one is set, otherwise the built-in host.
		if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals(""))
			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim()
					+ "/sendIMEI.php");
		else
			httpPost = new HttpPost("http://mobile.crmhost.example/sendIMEI.php");
		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("CID", "CID_PLACEHOLDER"));
		nameValuePairs.add(new BasicNameValuePair("IMEI", GblFunction
				.getIMEI(getBaseContext())));
		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs.add(new BasicNameValuePair("txtV", GblFunction
				.getSoftwareVersion(getBaseContext())));

		BufferedReader reader = null;
		String sResponse = "";

		// Try to send request to server

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpResponse = httpClient.execute(httpPost);

			reader = new BufferedReader(new InputStreamReader(httpResponse
					.getEntity().getContent()));

			// Retrieve Response
			String line;
			StringBuffer buffer = new StringBuffer("");

			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			reader.close();
			// Lines are joined without separators and then trimmed, so a reply of "ok" followed by
			// a line break compares equal to "ok".
			sResponse = buffer.toString().trim();

		} catch (UnsupportedEncodingException ex) {
			sStatusCekHost = false;
			ex.printStackTrace();
		} catch (ClientProtocolException ex) {
			sStatusCekHost = false;
		} catch (IOException ex) {
			sStatusCekHost = false;
			ex.printStackTrace();
		} finally {

			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The day of the month is zero-padded to two digits, so day 6 becomes "06" and can
			// match the check below.
			String sDay = Integer.toString(Calendar.getInstance().get(
					Calendar.DAY_OF_MONTH));
			if (sDay.length() < 2)
				sDay = "0" + sDay;

			if (!sDay.equals("06") && !sDay.equals("15")) {

				if (sStatusCekHost) {
					if (!sResponse.equals("")) {
						if (!sResponse.equals("ok")) {
							if (sResponse.equals("rusak"))
								rStatus = false;
						}
					}
				}
			} else {
				if (!sStatusCekHost)
					rStatus = false;
				else if (!sResponse.equals("") && !sResponse.equals("ok")
						&& sResponse.equals("rusak"))
					rStatus = false;
			}
		}

		// The result is also kept in sCekStatusDevice for later reads.
		sCekStatusDevice = rStatus;

		return rStatus;
	}

	/**
	 * Writes the day's transfer text file into tmp_sent and records its path and name in
	 * GblVariabel. Any existing file of that name is replaced. The content is a header line, then
	 * the rows written by UploadDB.SyncDataTimeFinishCJ, then an //END marker. Errors are only
	 * logged, so a partial file can remain.
	 */
	private void CreateFileTransfer() {
		String _fileName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo
				+ "_" + GblVariabel.strTgltrans.replace("-", "").trim()
				+ ".txt";

		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
				+ "/EskaMobile/tmp_sent/" + _fileName;
		GblVariabel.gTransFileName = _fileName;
		File _logFileName = new File(GblVariabel.gTransFileNamePath);
		FileOutputStream fileOutputStream = null;
		try {
			if (_logFileName.exists())
				_logFileName.delete();
			// createNewFile throws when the tmp_sent folder does not exist; that lands in the
			// IOException branch and no file is written.
			_logFileName.createNewFile();
			fileOutputStream = new FileOutputStream(_logFileName);

			// The shared JSON array is replaced before UploadDB writes, so anything it held
			// earlier is dropped.
			GblVariabel.gPostJson = new JSONArray();
			// Header fields are separated by '|' and end with CRLF, for example IM|<imei>|v.1.0.4|
			// followed by a line break.
			String sHeader = "IM" + "|" + GblFunction.getIMEI(getBaseContext())
					+ "|" + "v." + GblFunction.getSoftwareVersion(getBaseContext())
					+ "|" + "\r\n";
			fileOutputStream.write(sHeader.getBytes());

			UploadDB.SyncDataTimeFinishCJ(fileOutputStream);

			fileOutputStream.write("\r\n//END".getBytes());
		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (IOException e) {
				}
			}
		}

	}

	/**
	 * Replaces FlagSync.txt with exactly sData. With "1#" the file holds those two characters and
	 * no line break.
	 */
	private void CreateFileFlag(String sData) {
		File logFileName = new File(sFileNameFlag);
		FileOutputStream fileOutputStream = null;

		try {
			if (logFileName.exists()) {
				logFileName.delete();
			}
			logFileName.createNewFile();
			fileOutputStream = new FileOutputStream(logFileName);
			fileOutputStream.write(sData.getBytes());
		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Returns the text before the first '#' on the first line of FlagSync.txt. It returns an empty
	 * string when the file is missing or readFromFile returns null.
	 */
	public String ReadFlagSync() {
		String sTmp = "";
		try {
			FileInputStream fileIn = openFileInput("FlagSync.txt");
			strFromFileFlag = GblFunction.readFromFile(fileIn);
			if (strFromFileFlag != null) {
				String[] sArray = strFromFileFlag[0].split("#");
				sTmp = sArray[0];
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return sTmp;
	}

	/**
	 * Packs every file directly inside srcFolder into destZipFile, using the bare file name as
	 * each entry name. The output is opened only when the folder lists at least one name, and an
	 * empty or missing folder ends in a caught exception with no archive. The returned File is
	 * destZipFile's path with a further .zip appended; onCreate ignores it.
	 */
	public File zipFolder(File srcFolder, File destZipFile) {
		ZipOutputStream zip = null;
		FileOutputStream fileWriter = null;
		BufferedInputStream entryInput = null;
		try {
			String[] list = srcFolder.list();

			byte[] data = new byte[BUFFER];

			if (list.length > 0) {
				fileWriter = new FileOutputStream(destZipFile);
				zip = new ZipOutputStream(
						new BufferedOutputStream(fileWriter));
			}

			for (int i = 0; i < list.length; i++) {
				System.out.println("Adding file : " + list[i]);
				FileInputStream fi = new FileInputStream(srcFolder.getPath()
						+ "/" + list[i]);
				entryInput = new BufferedInputStream(fi,
						BUFFER);
				ZipEntry entry = new ZipEntry(list[i]);
				zip.putNextEntry(entry);

				int count = 0;

				while ((count = entryInput.read(data, 0, BUFFER)) != -1) {
					zip.write(data, 0, count);
				}
				zip.closeEntry();
				// buffer cleaning
				cleanUp(entryInput);
				// Cleared after each file, so the finally block only closes an input left open by
				// an exception during a copy.
				entryInput = null;

			}
			// finally clean the output stream
			cleanUp(zip);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Covers exits by exception. On the normal path these streams were already closed by
			// cleanUp, and closing them again has no effect.
			closeQuietly(entryInput);
			closeQuietly(zip);
			closeQuietly(fileWriter);
		}
		return new File(destZipFile + ".zip");
	}

	/**
	 * Same packing as zipFolder with no name filter; used for the tmp_sent folder.
	 */
	public File zipFolderTxt(File srcFolder, File destZipFile) {
		ZipOutputStream zip = null;
		FileOutputStream fileWriter = null;
		try {
			String[] list = srcFolder.list();

			byte[] data = new byte[BUFFER];

			if (list.length > 0) {
				fileWriter = new FileOutputStream(destZipFile);
				zip = new ZipOutputStream(
						new BufferedOutputStream(fileWriter));
			}
			for (int i = 0; i < list.length; i++) {
				System.out.println("Adding file : " + list[i]);
				FileInputStream fi = new FileInputStream(srcFolder.getPath()
						+ "/" + list[i]);
				BufferedInputStream entryInput = new BufferedInputStream(fi,
						BUFFER);
				ZipEntry entry = new ZipEntry(list[i]);
				zip.putNextEntry(entry);

				int count = 0;

				while ((count = entryInput.read(data, 0, BUFFER)) != -1) {
					zip.write(data, 0, count);
				}
				zip.closeEntry();
				// buffer cleaning
				cleanUp(entryInput);
			}
			// finally clean the output stream
			cleanUp(zip);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new File(destZipFile + ".zip");
	}

	/**
	 * Packs only files whose names start with Foto_. The output is opened only when at least one
	 * such name exists, so a folder without Foto_ files produces no archive.
	 */
	public File zipFolderFoto(File srcFolder, File destZipFile) {
		ZipOutputStream zip = null;
		FileOutputStream fileWriter = null;
		try {
			String[] list = srcFolder.list();

			byte[] data = new byte[BUFFER];

			if (list.length > 0) {
				for (int i = 0; i < list.length; i++) {
					if (list[i].startsWith("Foto_")) {
						fileWriter = new FileOutputStream(destZipFile);
						zip = new ZipOutputStream(new BufferedOutputStream(fileWriter));
						break;
					}
				}
			}

			for (int i = 0; i < list.length; i++) {
				// For a sent folder holding Foto_D1_7_x.zip and notes.txt, the archive gets only
				// the first as an entry.
				if (list[i].startsWith("Foto_")) {
					System.out.println("Adding file : " + list[i]);
					FileInputStream fi = new FileInputStream(
							srcFolder.getPath() + "/" + list[i]);
					BufferedInputStream entryInput = new BufferedInputStream(fi,
							BUFFER);
					ZipEntry entry = new ZipEntry(list[i]);
					zip.putNextEntry(entry);

					int count = 0;

					while ((count = entryInput.read(data, 0, BUFFER)) != -1) {
						zip.write(data, 0, count);
					}
					zip.closeEntry();
					// buffer cleaning
					cleanUp(entryInput);
				}
			}
			// finally clean the output stream

			cleanUp(zip);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new File(destZipFile + ".zip");
	}

	/**
	 * The output is opened only when some name starts with the distributor_salesman prefix, such
	 * as D1_7. The entries added are the files whose names do not start with that prefix.
	 */
	public File zipFolderFullday(File srcFolder, File destZipFile) {
		ZipOutputStream zip = null;
		FileOutputStream fileWriter = null;
		try {
			String[] list = srcFolder.list();
			byte[] data = new byte[BUFFER];
			if (list.length > 0) {
				if (list.length > 0) {
					for (int i = 0; i < list.length; i++) {
						if (list[i].startsWith(GblVariabel.strDistID + "_"
								+ GblVariabel.strSlsNo)) {
							fileWriter = new FileOutputStream(destZipFile);
							zip = new ZipOutputStream(new BufferedOutputStream(
									fileWriter));
							break;
						}
					}
				}
			}
			for (int i = 0; i < list.length; i++) {
				if (!list[i].startsWith(GblVariabel.strDistID + "_"
						+ GblVariabel.strSlsNo)) {
					System.out.println("Adding file : " + list[i]);
					FileInputStream fi = new FileInputStream(
							srcFolder.getPath() + "/" + list[i]);
					BufferedInputStream entryInput = new BufferedInputStream(fi,
							BUFFER);
					ZipEntry entry = new ZipEntry(list[i]);
					zip.putNextEntry(entry);

					int count = 0;

					while ((count = entryInput.read(data, 0, BUFFER)) != -1) {
						zip.write(data, 0, count);
					}
					zip.closeEntry();
					// buffer cleaning
					cleanUp(entryInput);
				}
			}
			// finally clean the output stream

			cleanUp(zip);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new File(destZipFile + ".zip");
	}

	/**
	 * Deletes files in tmp_sent whose names begin with distributor_salesman, which covers the
	 * transfer text file. A missing folder makes listFiles return null and the loop throw; in
	 * onPostExecute that ends in its catch.
	 */
	public void clearFullday() {
		File folder = new File(GblVariabel.getStorageCard
				+ "/EskaMobile/tmp_sent");
		for (File file : folder.listFiles()) {
			if (file.getName().startsWith(
					GblVariabel.strDistID + "_" + GblVariabel.strSlsNo))
				file.delete();
		}
	}

	/**
	 * Deletes the Foto_ files left in the sent folder, which include the inner photo archive built
	 * in onCreate.
	 */
	public void clearFoto() {
		File folder = new File(GblVariabel.getStorageCard
				+ "/EskaMobile/sent");
		for (File file : folder.listFiles()) {
			if (file.getName().startsWith("Foto_"))
				file.delete();
		}
	}

	/**
	 * File.delete removes only an empty folder. The first delete therefore succeeds only when
	 * Camera is empty, after which listFiles returns null and the method returns. Otherwise each
	 * file inside is deleted and the folder stays.
	 */
	public void clearDCIM() {
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/Camera/";
		File fDcim = new File(path);
		if (fDcim.exists())
			fDcim.delete();
		File[] mediaFiles = fDcim.listFiles();
		if (mediaFiles == null)
			return;
		for (File file : mediaFiles) {
			GblFunction.FileDelete(file.toString());
		}
	}

	/**
	 * Deletes every entry in FotoSurvey; a subfolder that is not empty stays, because File.delete
	 * does not recurse.
	 */
	public void clearFotoSurvey() {
		File folder = new File(GblVariabel.getStorageCard
				+ "/EskaMobile/FotoSurvey");
		for (File file : folder.listFiles()) {
			file.delete();
		}
	}

	/**
	 * Same clearing for logGPS, run after the GPS archive is accepted.
	 */
	public void clearGPS() {
		File folder = new File(GblVariabel.getStorageCard
				+ "/EskaMobile/logGPS");
		for (File file : folder.listFiles()) {
			file.delete();
		}
	}

	/**
	 * Deletes files ending in lowercase .jpg or .png directly inside the folder. Names ending in
	 * .JPG are kept, and any exception is swallowed.
	 */
	private void DeleteFileJPG(File strDirectory) {
		try {
			if (strDirectory.exists()) {
				File[] files = new File(strDirectory + "/")
						.listFiles(new FilenameFilter() {
							public boolean accept(File dir, String name) {
								return name.endsWith(".jpg")
										|| name.endsWith(".png");
							}
						});
				for (File file : files) {
					GblFunction.FileDelete(file.toString());
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Both overloads let failures reach the caller's try block. The output version flushes before
	 * closing so buffered zip data reaches the file.
	 */
	private void cleanUp(InputStream inputStream) throws Exception {
		inputStream.close();
	}

	private void cleanUp(OutputStream outputStream) throws Exception {
		outputStream.flush();
		outputStream.close();
	}

	/**
	 * Null-safe close that ignores IOException, used in finally blocks where the stream may never
	 * have been opened.
	 */
	private void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Deletes every file ending in .zip directly inside strDirectory; does nothing when the folder
	 * is missing.
	 */
	private void sDeleteFileFotoZip(String strDirectory) {

		File dDirectory = new File(strDirectory);
		if (dDirectory.exists()) {
			File[] files = dDirectory.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					if (name.endsWith(".zip"))
						return true;
					else
						return false;

				}
			});
			for (File file : files) {
				GblFunction.FileDelete(file.toString());
			}

		}
	}

	public void BtnExit(View v) {
		GblFunction.BackUpDB();
		finish();
	}

	/**
	 * Closes the sales day. It empties the day's visit, card, order, sales and return tables and
	 * resets route visit status and customer flags. It adds the day's counts to the running totals
	 * in FPARAM, then moves the transaction date forward one day with new route numbers.
	 */
	private void sNextDay() {
		Obj_EPARAM ep = new Obj_EPARAM();

		ep.updateParam("DELETE FROM  FVISIT;"); // Visit
		ep.updateParam("DELETE FROM  FCUSTCARD;");
		ep.updateParam("DELETE FROM  FCUSTCARD1;");
		ep.updateParam("DELETE FROM  FCUSTTV;");
		ep.updateParam("DELETE FROM  FORDER_H;"); // Order
		ep.updateParam("DELETE FROM  FORDER_D1;");

		ep.updateParam("DELETE FROM  FJUAL_H;"); // Sales
		ep.updateParam("DELETE FROM  FJUAL_D1;");
		ep.updateParam("DELETE FROM  FJUAL_D2;");
		ep.updateParam("DELETE FROM  FJUAL_D3;");

		ep.updateParam("DELETE FROM  FJUAL_D3;");

		ep.updateParam("DELETE FROM  FRETUR_H;"); // Retur
		ep.updateParam("DELETE FROM  FRETUR_D;");
		ep.updateParam("UPDATE FRUTE SET ST_VISIT = '';");
		// Every customer flag other than 3 becomes 4; rows holding 3 keep it.
		ep.updateParam("UPDATE FCUSTMST SET FLAGCUST = '4' WHERE FLAGCUST <> '3';");
		ep.updateParam("UPDATE FPARAM SET ACTCUST = '';");

		Obj_ERUTE rute = new Obj_ERUTE();
		ArrayList<Obj_ERUTE> grw = new ArrayList<Obj_ERUTE>();

		ep.updateParam("UPDATE FPARAM SET TPC = TPC + " + grw.size() + ";");

		int calling1 = rute.getVisited();
		Obj_ECUSTMST custMaster = new Obj_ECUSTMST();
		ArrayList<Obj_ECUSTMST> resultCall = new ArrayList<Obj_ECUSTMST>();
		resultCall = custMaster.getDataListNewOutlet();
		// Calls counted are visited route entries plus new outlets; 5 visited and 2 new add 7 to
		// TCALL.
		int calling2 = calling1 + resultCall.size();
		ep.updateParam("UPDATE FPARAM SET TCALL = TCALL + " + calling2 + ";");
		ep.updateParam("UPDATE FPARAM SET TEC = TEC + " + rute.getNotEC()
				+ ";");

		String tmpDate = GblFunction.addDate(GblVariabel.strTgltrans, 1);
		GblFunction.GetDayOnWeek(tmpDate);

		GblVariabel.strTgltrans = tmpDate.trim();
		String ruteNo = "";
		String NruteNo = "";
		try {
			// Expects a yyyy-MM-dd text. Characters 0-4 give the year, of which the last two
			// digits are kept, 5-7 the month and 8-10 the day, so the route numbers are yyMMdd
			// followed by 000 and by 200. A shorter text throws, leaves both numbers empty and
			// clears strTgltransDDMMYY, but the update below still runs.
			String nTgl = GblVariabel.strTgltrans.substring(0, 4);
			String nBln = GblVariabel.strTgltrans.substring(5, 7);
			String nHri = GblVariabel.strTgltrans.substring(8, 10);
			nTgl = nTgl.substring(2, 4);
			ruteNo = nTgl + nBln + nHri + "000";
			NruteNo = nTgl + nBln + nHri + "200";
		} catch (Exception e) {
			GblVariabel.strTgltransDDMMYY = "";
		}
		ep.updateParam("UPDATE FPARAM SET "
				+ " TRANSDATE = '" + GblVariabel.strTgltrans + "',"
				+ " RUTENO = '" + ruteNo + "', " + "NRUTENO = '" + NruteNo
				+ "'");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Entry point of the sync button, disabled at once so a second tap cannot start another
	 * upload. It is enabled again when there is no connection, when the visit check refuses, or in
	 * the failure branch of onPostExecute. On success it stays disabled because the dialog then
	 * finishes the screen.
	 */
	public void BtnSync_ClickNew(View v) {
		BtnSync.setEnabled(false);
		statusDone = false;
		if (!GblFunction.checkConn(SyncFinishAPI.this)) {
			Toast.makeText(SyncFinishAPI.this,
					Translate.translateObject.getTidak_ada_koneksi(),
					Toast.LENGTH_SHORT).show();
			BtnSync.setEnabled(true);
		} else {

			Obj_EOPNAME_H objOpName = new Obj_EOPNAME_H();
			objOpName.getData(GblVariabel.strTgltrans);

			if (objOpName.getDocNo() != null) {
				if (!objOpName.getDocNo().equals("")) {

				}
			}
			MOBILE_CONFIG flag_visit = new MOBILE_CONFIG();
			// When the config hides the visit form, the visit check is skipped and the upload
			// starts directly.
			if (flag_visit.isVisible("FORM_VISIT_HIDE").equals("Y")) {
				sStatusCekHost = true;
				sCekStatusDevice = true;
				// An old downloaded ESKA.zip is removed before uploading. gTimeFinish records the
				// finish time that onPostExecute writes into the visit record.
				GblFunction.FileDelete(GblVariabel.getStorageCard
						+ "/EskaMobile/ESKA.zip");
				sTransfileNameSAP = "";
				GblVariabel.gTimeFinish = GblFunction.getDateTime1();
				new UploadTask().execute();
			} else {
				boolean bCekvalid;
				bCekvalid = sCekvalid();
				if (bCekvalid || sCekFileKosong) {
					sStatusCekHost = true;
					sCekStatusDevice = true;
					GblFunction.FileDelete(GblVariabel.getStorageCard
							+ "/EskaMobile/ESKA.zip");
					sTransfileNameSAP = "";
					GblVariabel.gTimeFinish = GblFunction.getDateTime1();
					new UploadTask().execute();

				} else {
					Toast.makeText(getBaseContext(),
							"The data cannot be uploaded, the Transaction is not completed", Toast.LENGTH_SHORT).show();
					BtnSync.setEnabled(true);
				}
			}

		}
	}

	/**
	 * Sends distributor, salesman, transaction date and current time as text parts, plus each of
	 * the four archives that exists. It reads the reply as UTF-8 and parses it with Gson into
	 * GblVariabel.uploadModel. Any exception, including an unparsable reply, replaces sLog with a
	 * failure message, sets sLog2 to FAILED and clears the model.
	 */
	public void executeMultipartPost() throws Exception {
		try {
			HttpClient httpClient = new DefaultHttpClient();

			HttpPost postRequest = new HttpPost();

			if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals(""))
				postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim()
						+ "/uplDT.php");
			else
				postRequest = new HttpPost("http://sfa.crmhost.example/uplDT.php");

			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			File txtFullTime = new File(sDirZipFile + sFileEskaDb);
			File txtFull = new File(sDirZipFile + sFileNameTextFullday);
			File imageZip = new File(sDirZipFile + sFileNameFoto);
			File fileGps = new File(sDirZipFile + sFileNameGpsZip);

			reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
			reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
			reqEntity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));
			reqEntity.addPart("txtTm", new StringBody(GblFunction
					.getCurrentTime()));

			// An absent archive is left out instead of failing the post, so a day without photos
			// still sends the other archives.
			if (txtFull.exists()) {
				reqEntity.addPart("uploadedTxt", new FileBody(txtFull));
			}

			if (txtFullTime.exists()) {
				reqEntity.addPart("uploadedEskaDB", new FileBody(txtFullTime));
			}

			if (imageZip.exists()) {
				reqEntity.addPart("uploadedZip", new FileBody(imageZip));
			}

			if (fileGps.exists()) {
				reqEntity.addPart("uploadedGps", new FileBody(fileGps));
			}
			postRequest.setEntity(reqEntity);
			BufferedReader reader = null;
			StringBuilder builder = new StringBuilder();
			try {
				HttpResponse response = httpClient.execute(postRequest);
				reader = new BufferedReader(new InputStreamReader(
						response.getEntity().getContent(), "UTF-8"));
				for (String line = null; (line = reader.readLine()) != null;) {
					builder.append(line);
				}
			} finally {
				closeQuietly(reader);
				// The connection manager is shut down after the body is read, and also when
				// reading fails.
				httpClient.getConnectionManager().shutdown();
			}

			Gson gson = new Gson();
			new UploadModel();
			// An empty reply makes Gson return null without an exception. The model is then null,
			// and onPostExecute's catch shows the no-response toast.
			GblVariabel.uploadModel = gson.fromJson(builder.toString(),
					UploadModel.class);
		} catch (Exception e) {
			sLog = "Failed to upload your data. Please go back to the previous page and try to synchronize again.";
			sLog2 = "FAILED";
			GblVariabel.uploadModel = null;
		}

	}

	/**
	 * Runs the upload off the UI thread behind a modal progress dialog, then applies the server's
	 * verdict on the UI thread.
	 */
	class UploadTask extends AsyncTask<Void, Integer, Void> {
		UploadAPI utp = new UploadAPI();
		Boolean uploadText, uploadFoto, uploadStat, UploadTemp;
		boolean bTextSukses = false;
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(SyncFinishAPI.this);
			pDialog.setMessage("Uploading...");
			pDialog.setCancelable(false);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.show();
			super.onPreExecute();
		}

		protected Void doInBackground(Void... params) {
			// The returned value does not decide success; onPostExecute reads
			// GblVariabel.uploadModel and sLog2 instead.
			uploadText = new UploadAPI().Upload(pDialog);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// onPostExecute already runs on the UI thread, where runOnUiThread executes the
			// Runnable at once. bTextSukses and sLog2 are therefore set before the check further
			// down.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					sCekKirim = false;
					try {
						// Each archive needs both its own status and the overall status to be
						// SUCCESS; a refused archive keeps its files for the next try. A null
						// model or field throws, skipping the remaining checks and ending in the
						// toast below.
						if (GblVariabel.uploadModel.getData().getTXT()
								.contentEquals("SUCCESS")
								&& GblVariabel.uploadModel.getStatus()
										.contentEquals("SUCCESS")) {
							if (pDialog != null && pDialog.isShowing()) {
								pDialog.dismiss();
							}
							progressBar.setVisibility(View.VISIBLE);
							sLog = sLog + "Upload Data Result Succeeded\n";
							// Only the full-day archive is deleted here; clearFullday then removes
							// the transfer text file in tmp_sent.
							GblFunction
									.FileDelete(sDirZipFile
											+ sFileNameTextFullday);
							sLog2 = "SUKSES";
							clearFullday();
							sCekKirim = true;
							bTextSukses = true;

						} else {
							sCekKirim = false;
						}

						if (GblVariabel.uploadModel.getData().getEDB()
								.contentEquals("SUCCESS")
								&& GblVariabel.uploadModel.getStatus()
										.contentEquals("SUCCESS")) {
							if (pDialog != null && pDialog.isShowing()) {
								pDialog.dismiss();
							}
							progressBar.setVisibility(View.VISIBLE);
							GblFunction.FileDelete(sDirZipFile + sFileEskaDb);
							GblFunction.FileDelete(sDirZipFile + "ESKA.db");
							sLog = sLog + "Upload EskaDB Result Succeeded\n";
							sLog2 = "SUKSES";
							sCekKirim = true;

						} else {
							sCekKirim = false;
						}

						if (GblVariabel.uploadModel.getData().getZIP()
								.contentEquals("SUCCESS")
								&& GblVariabel.uploadModel.getStatus()
										.contentEquals("SUCCESS")) {
							if (pDialog != null && pDialog.isShowing()) {
								pDialog.dismiss();
							}
							progressBar.setVisibility(View.VISIBLE);
							sLog = sLog + "Upload Foto Result Succeeded\n";
							sLog2 = "SUKSES";
							GblFunction.FileDelete(sDirZipFile
									+ sFileNameFoto);
							// Once the photo archive is accepted, the Foto_ files in sent, the
							// FotoSurvey folder, and the jpg and png files in sent are all
							// cleared.
							clearFoto();
							clearFotoSurvey();
							DeleteFileJPG(dirFileIn);
							sCekKirim = true;

						} else {
							sCekKirim = false;
						}

						if (GblVariabel.uploadModel.getData().getGPS()
								.contentEquals("SUCCESS")
								&& GblVariabel.uploadModel.getStatus()
										.contentEquals("SUCCESS")) {
							if (pDialog != null && pDialog.isShowing()) {
								pDialog.dismiss();
							}
							progressBar.setVisibility(View.VISIBLE);
							sLog = sLog + "\nUpload FileGPS Result Succeeded\n";
							sLog2 = "SUKSES";
							GblFunction.FileDelete(sDirZipFile
									+ sFileNameGpsZip);
							clearGPS();
							sCekKirim = true;

						} else {
							sCekKirim = false;
						}

					} catch (Exception e) {
						Toast.makeText(getBaseContext(), "Server tidak mendapatkan respon", Toast.LENGTH_SHORT).show();
					}
				}
			});

			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// sCekKirim is recomputed here, so the values set in each block above are overwritten.
			// Only the text block sets bTextSukses, and it also sets sLog2. So text accepted with
			// photos refused counts as success, while photos accepted with text refused shows the
			// error dialog after the photo files were already deleted.
			sCekKirim = sLog2.contentEquals("SUKSES") && bTextSukses;

			if (sCekKirim) {
				TxtLog.setText(sLog);
				GblFunction.GetCoordinate1(getBaseContext());
				MOBILE_CONFIG flag_visit = new MOBILE_CONFIG();
				Obj_EVISIT eVisit = new Obj_EVISIT();
				if (flag_visit.isVisible("FORM_VISIT_HIDE").equals("Y")) {
					// With the visit form hidden there may be no visit times yet. An empty go time
					// creates them with the finish time; otherwise the back time is updated.
					if (eVisit.getData().getTmGo().equals("") || eVisit.getData().getTmGo() == null) {
						new Obj_EVISIT().createAllTime(GblVariabel.gTimeFinish, "",
								"", "");
					} else {
						new Obj_EVISIT().updateTimeVisitBackDistri(
								GblVariabel.gTimeFinish, "", "", sKM_End);
					}
				} else {
					new Obj_EVISIT().updateTimeVisit(GblVariabel.gTimeFinish,
							"", "", "", sKM_End);
				}
				new Obj_EPARAM().updateFlagData("N");

				Obj_EPARAM objEparam = new Obj_EPARAM();
				// When FLAG_DELETE_FOTO is Y, the camera folder is emptied as well.
				if (objEparam.getData().getFLAG_DELETE_FOTO().equals("Y")) {
					clearDCIM();
				} 
				confirmDialogNew();

			} else {
				AlertDialog.Builder ab = new AlertDialog.Builder(
						SyncFinishAPI.this);
				// The failure branch re-enables the button so the user can try again; archives not
				// accepted are still on the card.
				BtnSync.setEnabled(true);
				ab.setTitle("Error Uploading File");
				ab.setMessage("Connection lost during upload, please try again!");
				ab.setCancelable(false);
				ab.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});
				ab.show();
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Downloads getEDB.php's reply into EskaMobile/ESKA.zip under the external storage folder,
	 * replacing any old copy. The query carries distributor, salesman, a fixed S flag, date and
	 * time. Download returns true only when the whole body was copied. It is the file MyExctract
	 * unpacks only when GblVariabel.getStorageCard names that same folder.
	 */
	public class DownloadFileAPI {
		ProgressDialog pDialog;
		CopyStreamAdapter streamListener;
		boolean status = false;

		public boolean Download(ProgressDialog loadingData) {
			pDialog = loadingData;
			try {
				// 1. sent server location to download from webservice
				URL url;

				url = new URL(GblVariabel.paramDat.getWebAdd() + "/getEDB.php?"
						+ "txtBr=" + GblVariabel.paramDat.getDiscID()
						+ "&txtSr=" + GblVariabel.paramDat.getSlsNo()
						+ "&txtFlg=S" + "&txtTg=" + GblFunction.getDateTime()
						+ "&txtTm=" + GblFunction.getCurrentTime());

				// 2. Open connection
				HttpURLConnection c = (HttpURLConnection) url.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(true);
				c.connect();
				String MobileDir = Environment.getExternalStorageDirectory()
						.toString() + "/EskaMobile/";
				File MobileDirFile = new File(MobileDir);
				File MobileDirFile2 = new File(MobileDir + "ESKA.zip");

				// 3. set the download destination and create the file and delete the old file
				if (!MobileDirFile.exists())
					MobileDirFile.mkdirs();

				if (MobileDirFile2.exists())
					MobileDirFile2.delete();

				File outputFile = new File(MobileDirFile, "ESKA.zip");

				FileOutputStream fos = new FileOutputStream(outputFile);

				// 4. download the new file.
				InputStream is = c.getInputStream();

				byte[] buffer = new byte[1024];
				int len1 = 0;
				while ((len1 = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len1);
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

	public void confirmDialogNew() {
		AlertDialog.Builder adbConfirm = new AlertDialog.Builder(
				SyncFinishAPI.this);
		adbConfirm.setIcon(R.drawable.info);
		adbConfirm.setTitle("Informasi");
		adbConfirm.setMessage("Sinkronisasi data berhasil");

		adbConfirm.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						finish();

					}
				});
		adbConfirm.show();
	}

	/**
	 * Back, camera, call and home are reported as handled so they do not leave the screen; leaving
	 * goes through BtnExit or a dialog's OK. Other keys return false without calling the default
	 * handling.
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

	/**
	 * Wrapper that UploadTask calls from its background thread. executeMultipartPost catches its
	 * own failures and records them in sLog, sLog2 and GblVariabel.uploadModel.
	 */
	public class UploadAPI {
		CopyStreamAdapter streamListener;
		boolean status = false;
		ProgressDialog pDialog;

		public boolean Upload(ProgressDialog loadingData) {
			pDialog = loadingData;
			try {
				executeMultipartPost();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return status;
		}
	}
}
