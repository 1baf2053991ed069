/*
 * Synchronises a sales device's local data with an FTP server and, for a separate mode, fetches an
 * additional archive. On start it reads the server and credential settings from SettingIP.txt,
 * writes a transfer text file, and zips the survey photos into tmp_sent. The sync button first
 * checks the visit state, then runs the FTP work on a background thread through doJob. The flag in
 * FlagSync.txt and GblVariabel.gNextDay decide between upload, download, both, or the day
 * rollover. When the job ends, the UI thread extracts any downloaded ESKA.zip or EXTRA.zip and
 * shows sLog. The FTP methods share sLog, iStat and the GblVariabel transfer-file globals, and
 * they overwrite those globals for each file they send.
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

import com.solbetra.entity.Obj_EBIAYA_REQ;
import com.solbetra.entity.Obj_EORDER_H;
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
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class SyncData extends Activity {
	/**
	 * Chunk size, in bytes, for zipFolder's reads and writes.
	 */
	private static final int BUFFER = 1024;
	EditText TxtLog;

	String sUser;
	String sPass;
	String sGPRS;
	String sWiFi;
	String sFlagTransfer;
	RadioButton rdoGprs, rdoWiFi;

	/**
	 * Created during field initialisation on the UI thread, so anything posted to it runs on the
	 * main thread; doJob uses it both to show the progress dialog and to run the UI work after the
	 * job.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * sTsZip becomes true only after a whole archive has been extracted; sStatusCekHost turns
	 * false when the device-check HTTP call throws; sCekStatusDevice keeps the last sCekvalid1
	 * result.
	 */
	boolean sStatusCekHost, sTsZip, sCekStatusDevice;
	/**
	 * iStat is reset to 0 at the start of each FTP method and set to 1 on any connection, login,
	 * directory or upload failure; iStat1 becomes 1 after the combined upload and download
	 * succeeds.
	 */
	int iStat, iStat1;
	/**
	 * Progress text built up by the FTP methods on the worker thread and copied into TxtLog once
	 * the job has finished.
	 */
	String sLog;
	private WifiManager wifiManager;
	/**
	 * strFromFile holds the lines of SettingIP.txt; its first line is split on '#' into GPRS host,
	 * WiFi host, user and password. strFromFileFlag holds the lines of FlagSync.txt.
	 */
	String[] strFromFile, strFromFileFlag;
	String sFileNameFlag, sDirZipFile, sTransfileNameSAP;
	java.io.File dirFileIn;
	String sDirFoto;
	String sFileNameFoto = "";
	/**
	 * Set by sCekvalid when the visit has no go, distribute or back time and a salesman number is
	 * present; BtnSync_Click then routes to a download-only sync.
	 */
	boolean sCekFileKosong;
	Obj_EPARAM ObjParam;
	ImageButton BtnSync;
	private ProgressDialog pd;

	/**
	 * On any message this dismisses pd, extracts ESKA.zip and shows the log.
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync_data);
		// The parameter row supplies the transaction date, so it must load before sFileNameFoto
		// and CreateFileTransfer build names from strTgltrans.
		ObjParam = new Obj_EPARAM();
		ObjParam.getData();
		GblVariabel.strTgltrans = ObjParam.getTransDate();

		// The dashes are removed from the date, so distributor D1, salesman S2 and date yyyy-MM-dd
		// give Foto_D1_S2_yyyyMMdd.zip.
		sFileNameFoto = "Foto_" + GblVariabel.strDistID + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".zip";
		iStat = 0;
		iStat1 = 0;
		// GPRS is the default mode, so WiFi is switched off to match.
		sFlagTransfer = "G";
		GblVariabel.gFlagTransFile = "G";
		rdoGprs = (RadioButton) findViewById(R.id.rdoGPRS);
		rdoWiFi = (RadioButton) findViewById(R.id.rdoWiFi);
		TxtLog = (EditText) findViewById(R.id.editText1);
		BtnSync = (ImageButton) findViewById(R.id.imgBtnSync);
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// This path is in the app's internal files directory, which is the same file that
		// ReadFlagSync opens with openFileInput("FlagSync.txt").
		sFileNameFlag = getFilesDir() + "/FlagSync.txt";
		if (wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(false);
		}
		sDirZipFile = GblVariabel.getStorageCard + "/EskaMobile/tmp_sent/";
		sDirFoto = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/";
		// Writes the current transfer text into tmp_sent; every file in that folder is uploaded
		// later.
		CreateFileTransfer();
		// Removes older zips from tmp_sent but keeps the one named sFileNameFoto, so only today's
		// photo archive stays queued.
		sDeleteFileFotoZip(sDirZipFile);
		dirFileIn = new java.io.File(sDirFoto);
		java.io.File myFilesFolder = new java.io.File(sDirZipFile
				+ sFileNameFoto);
		// Packs every file in FotoSurvey into tmp_sent/sFileNameFoto. The photos are deleted only
		// after a successful upload.
		zipFolder(dirFileIn, myFilesFolder);
		TxtLog.setText(sLog);
		sStatusCekHost = true;

		// A missing file or a short line is swallowed here. For example, a line with only two '#'
		// fields sets sGPRS and sWiFi and then throws on index 2, which leaves sUser and sPass
		// null; BtnSync_Click then asks for the settings.
		try {
			strFromFile = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
			if (strFromFile != null){
				String[] sSplitVal = strFromFile[0].split("#");
				sGPRS = sSplitVal[0];
				sWiFi = sSplitVal[1];
				sUser = sSplitVal[2];
				sPass= sSplitVal[3];
			}
		} catch (Exception ex) {
		}
			
		// Salesman type "S" forces WiFi mode and turns WiFi on, overriding the GPRS default set
		// above.
		if (GblVariabel.strSalesmanType != null){
			if(GblVariabel.strSalesmanType.equals("S")){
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
			
		
	}

	/**
	 * Layout click handler for the GPRS radio button: it selects mode "G", clears the WiFi radio
	 * and turns WiFi off.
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
	 * Layout click handler for the WiFi radio button: it selects mode "W", clears the GPRS radio
	 * and turns WiFi on.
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

	public void BtnExit(View v) {
		this.finish();
	}

	/**
	 * Every setting must be non-null. The empty-settings check needs the GPRS host, user and
	 * password all to be empty, so a blank WiFi host alone is not caught. The button stays
	 * disabled until doJob's UI step re-enables it, and each early return re-enables it first.
	 */
	public void BtnSync_Click(View v) {
		if (sGPRS != null && sWiFi != null && sUser != null && sPass != null) {
			if(sGPRS.equals("") && sUser.equals("") && sPass.equals("")){
				Toast.makeText(getBaseContext(),
						"Pengaturan IP terlebih dahulu", Toast.LENGTH_SHORT)
						.show();
			}else{
				BtnSync.setEnabled(false);

				// With no connection, next-day mode still rolls the local data over to the next
				// date, but without uploading anything.
				if (GblFunction.checkConn(this)) {
					// sCekvalidTrx must run before sCekvalid: it always leaves sCekFileKosong
					// false, and sCekvalid then sets the value that is used below.
					if(!sCekvalidTrx()){
						Toast.makeText(
								getBaseContext(),
								"Data tidak bisa di unggah, Transaksi belum selesai",Toast.LENGTH_SHORT).show();
								BtnSync.setEnabled(true);
							return;								
					}				
					// This blocks only when no back time is recorded and the visit is not the
					// all-empty case that sCekvalid flags.
					if (!sCekvalid() && !sCekFileKosong) {
						Toast.makeText(
								getBaseContext(),
								"Data tidak bisa di unggah, Transaksi belum selesai",
								Toast.LENGTH_SHORT).show();
						BtnSync.setEnabled(true);
						return;
					}
					// gStsSyncData "Data" runs the main sync; any other value fetches only the
					// additional archive.
					if (GblVariabel.gStsSyncData.equals("Data")) {
	
						doJob(new Runnable() {
							@Override
							public void run() {
								// Deleting the previous archive means MyExctract, which runs after
								// the job, finds ESKA.zip only if this run downloaded it.
								GblFunction.FileDelete(GblVariabel.getStorageCard
										+ "/EskaMobile/ESKA.zip");
								sTransfileNameSAP = "";
								CreateFileTransfer();
								sCekStatusDevice = true;
								if (!GblVariabel.gNextDay) {
									// Routing: flag "1" with an empty visit downloads only; flag
									// "1" otherwise uploads and then downloads; any other flag,
									// including "" when FlagSync.txt is missing, downloads only.
									// Next-day mode uploads and then rolls the date.
									if (ReadFlagSync().equals("1")) {
										if (sCekFileKosong) {
											sDownloadFileFTP();
										} else {
											sUploadDownloadFileFTP();
										}									
									} else {
										sDownloadFileFTP();
									}
								} else {
									CreateFileTransfer();
									sUploadFileFTP();
									sNextDay();
								}
							}
						}, R.string.msg_connecting);
					} else {
						doJob(new Runnable() {
							@Override
							public void run() {
								// The additional archive is fetched only when the device check
								// passes.
								if (sCekvalid1()) {
									sDownloadFileFTP_EXTRA();
								}
							}
						}, R.string.msg_connecting);
					}
				} else {
					Toast.makeText(this, Translate.translateObject.getTidak_ada_koneksi(),
							Toast.LENGTH_SHORT).show();
					BtnSync.setEnabled(true);
					if (GblVariabel.gNextDay) {
						CreateFileTransfer();
						sNextDay();
						Toast.makeText(this, "Proses ganti hari berhasil",
								Toast.LENGTH_SHORT).show();
						confirmDialog();
					}
				}
			}
		} else {
			Toast.makeText(getBaseContext(),
					"Pengaturan IP terlebih dahulu", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Connects on port 21 to the selected host, logs in, enters /filebck/<distID> and uploads
	 * every file in tmp_sent. After each file it uploads that file's flag file, then copies the
	 * file to sent and deletes it from tmp_sent. gStsExit is set at the end whatever the outcome.
	 */
	private void sUploadFileFTP() {
		FTPClient con = null;
		try {
			con = new FTPClient();
			iStat = 0;
			sLog = "Connection to server...";

			if (sFlagTransfer.equals("G")) {
				// Only the text before the first '/' is used as the host; for example,
				// "myhost/a/b" connects to "myhost".
				con.connect(sGPRS.split("/")[0].trim(), 21);
			} else {
				con.connect(sWiFi.split("/")[0].trim(), 21);
			}

			// A non-positive connect reply skips everything else with no log line and leaves iStat
			// at 0.
			if (FTPReply.isPositiveCompletion(con.getReplyCode())) {
				if (con.login(sUser, sPass)) {
					sLog += "\nConnection to Server Succeeded\nUpload File...";

					con.setFileType(FTP.BINARY_FILE_TYPE);
					con.enterLocalPassiveMode();

					if (con.changeWorkingDirectory("/filebck/"
							+ GblVariabel.strDistID)) {
						java.io.File files = new java.io.File(
								GblVariabel.getStorageCard
										+ "/EskaMobile/tmp_sent");
						java.io.File[] listFiles = files.listFiles();
						if (listFiles == null) {
							listFiles = new java.io.File[0];
						}
						// Each file overwrites status, so after the loop it reflects the last file
						// in the listing; the JPG cleanup below depends on that value.
						boolean status = false;
						for (java.io.File child : listFiles) {
							InputStream input = new FileInputStream(child);							
							// These globals are rewritten for each file. The flag upload reads
							// gTransFileNamePathFlag and gTransFileNameFlag only after
							// CreateFlageFileTransfer returns true for this file name.
							GblVariabel.gTransFileName = child.getName();
							GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
									+ "/EskaMobile/tmp_sent/" + child.getName();
							BufferedInputStream buffIn = null;
							buffIn = new BufferedInputStream(
									new FileInputStream(
											GblVariabel.gTransFileNamePath));
							buffIn.close();
							boolean stored;
							try {
								stored = con.storeFile(child.getName(), input);
							} finally {
								input.close();
							}
							if (stored) {
								if (GblFunction
										.CreateFlageFileTransfer(GblVariabel.gTransFileName)) {
									buffIn = new BufferedInputStream(
											new FileInputStream(
													GblVariabel.gTransFileNamePathFlag));
									boolean flagStored;
									try {
										flagStored = con.storeFile(
												GblVariabel.gTransFileNameFlag,
												buffIn);
									} finally {
										buffIn.close();
									}
									if (flagStored) {
										// The file is copied to sent and then removed from
										// tmp_sent so that the next sync does not send it again. A
										// copy or delete failure is swallowed, and "Succeeded" is
										// still logged.
										String sPathCopy = GblVariabel.getStorageCard
												+ "/EskaMobile/sent/"
												+ GblVariabel.gTransFileName;
										try {
											GblFunction
													.copyFile(
															new java.io.File(
																	GblVariabel.gTransFileNamePath),
															new java.io.File(
																	sPathCopy));
											GblFunction
													.FileDelete(GblVariabel.gTransFileNamePath);
										} catch (Exception e) {
										}

										sLog += "\n"
												+ GblVariabel.gTransFileName
												+ "\nUpload Result Succeeded";
										status = true;
									}
								} else {
									status = false;
									sLog += "\nUpload Failed";
									iStat = 1;
								}
							} else {
								status = false;
							}
						}
						// The JPGs are already packed in the uploaded photo zip, so they are
						// removed only when status is true.
						if (status) {
							DeleteFileJPG(dirFileIn);
						}
						// "1#" is written even when uploads failed, so the next ReadFlagSync
						// returns "1".
						CreateFileFlag("1#");
					} else {
						sLog += "\nDirectory not found";
						iStat = 1;
					}
				} else {
					sLog += "\nConnection failed";
					iStat = 1;
				}
			}
		} catch (SocketException e) {
			sLog += "\nConnection Timeout";
			iStat = 1;
		} catch (UnknownHostException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} catch (IOException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} finally {
			// The nested finally makes disconnect run even if logout throws; an IOException from
			// either is only printed.
			try {
				try {
					con.logout();
				} finally {
					con.disconnect();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		GblVariabel.gStsExit = true;
	}
	
	
	/**
	 * Uploads like sUploadFileFTP, but it only copies each file to sent and leaves it in tmp_sent.
	 * It also runs sNextDay once for every file whose flag upload succeeds.
	 */
	private void sUploadFileFTPNextDay() {
		FTPClient con = null;
		try {
			con = new FTPClient();
			iStat = 0;
			sLog = "Connection to server...";

			if (sFlagTransfer.equals("G")) {
				con.connect(sGPRS.split("/")[0].trim(), 21);
			} else {
				con.connect(sWiFi.split("/")[0].trim(), 21);
			}

			if (FTPReply.isPositiveCompletion(con.getReplyCode())) {
				if (con.login(sUser, sPass)) {
					sLog += "\nConnection to Server Succeeded\nUpload File...";

					con.setFileType(FTP.BINARY_FILE_TYPE);
					con.enterLocalPassiveMode();

					if (con.changeWorkingDirectory("/filebck/"
							+ GblVariabel.strDistID)) {
						java.io.File files = new java.io.File(
								GblVariabel.getStorageCard
										+ "/EskaMobile/tmp_sent");
						java.io.File[] listFiles = files.listFiles();
						if (listFiles == null) {
							listFiles = new java.io.File[0];
						}
						boolean status = false;
						for (java.io.File child : listFiles) {
							InputStream input = new FileInputStream(child);							
							GblVariabel.gTransFileName = child.getName();
							GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
									+ "/EskaMobile/tmp_sent/" + child.getName();
							BufferedInputStream buffIn = null;
							buffIn = new BufferedInputStream(
									new FileInputStream(
											GblVariabel.gTransFileNamePath));							
							buffIn.close();
							boolean stored;
							try {
								stored = con.storeFile(child.getName(), input);
							} finally {
								input.close();
							}
							if (stored) {
								if (GblFunction
										.CreateFlageFileTransfer(GblVariabel.gTransFileName)) {
									buffIn = new BufferedInputStream(
											new FileInputStream(
													GblVariabel.gTransFileNamePathFlag));
									boolean flagStored;
									try {
										flagStored = con.storeFile(
												GblVariabel.gTransFileNameFlag,
												buffIn);
									} finally {
										buffIn.close();
									}
									if (flagStored) {
										String sPathCopy = GblVariabel.getStorageCard
												+ "/EskaMobile/sent/"
												+ GblVariabel.gTransFileName;
										try {
											GblFunction
													.copyFile(
															new java.io.File(
																	GblVariabel.gTransFileNamePath),
															new java.io.File(
																	sPathCopy));
										} catch (Exception e) {
										}

										sLog += "\n"
												+ GblVariabel.gTransFileName
												+ "\nUpload Result Succeeded";
										status = true;
										sNextDay();
									}
								} else {
									status = false;
									sLog += "\nUpload Failed";
									iStat = 1;
								}
							} else {
								status = false;
							}
						}
						if (status) {
							DeleteFileJPG(dirFileIn);
						}
						CreateFileFlag("1#");
					} else {
						sLog += "\nDirectory not found";
						iStat = 1;
					}
				} else {
					sLog += "\nConnection failed";
					iStat = 1;
				}
			}
		} catch (SocketException e) {
			sLog += "\nConnection Timeout";
			iStat = 1;
		} catch (UnknownHostException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} catch (IOException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} finally {
			try {
				try {
					con.logout();
				} finally {
					con.disconnect();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		GblVariabel.gStsExit = true;
	}
	

	/**
	 * Replaces EskaMobile/ESKA.db with the contents of ESKA.zip, then copies the new database to
	 * EskaMobile/db/ESKA.db. On a successful copy it writes "1#" to the flag file and shows the
	 * restart dialog. When no zip exists, nothing happens and gStsDownload stays false.
	 */
	private void MyExctract() {
		GblVariabel.gStsDownload = false;
		String strPathFIle = GblVariabel.getStorageCard
				+ "/EskaMobile/ESKA.zip";
		java.io.File file = new java.io.File(strPathFIle);
		sTsZip = false;
		if (file.exists()) {
			// The open database is closed first so that its file can be deleted and overwritten.
			if (GblVariabel.myDb != null) {
				GblVariabel.myDb.close();
			}
			String strPathFolderExc = GblVariabel.getStorageCard
					+ "/EskaMobile/";
			GblFunction.FileDelete(GblVariabel.getStorageCard
					+ "/EskaMobile/ESKA.db");
			ZipEntry entry;
			ZipInputStream zis = null;
			BufferedOutputStream dest = null;
			try {
				FileInputStream fis = new FileInputStream(strPathFIle);
				zis = new ZipInputStream(
						new BufferedInputStream(fis));
				while ((entry = zis.getNextEntry()) != null) {
					int count;
					byte[] data = new byte[2048];
					java.io.File outFile = new java.io.File(
							strPathFolderExc + entry.getName());
					// Entries that would land outside EskaMobile, such as "../x", are skipped.
					if (!isInsideFolder(strPathFolderExc, outFile)) {
						continue;
					}
					FileOutputStream fos = new FileOutputStream(outFile);
					dest = new BufferedOutputStream(fos,
							2048);

					while ((count = zis.read(data, 0, 2048)) != -1) {
						dest.write(data, 0, count);
					}
					dest.flush();
					dest.close();
				}
				zis.close();
				fis.close();
				sTsZip = true;
			} catch (IOException e) {
				e.printStackTrace();	
			}finally{
				closeQuietly(dest);
				closeQuietly(zis);
			}
			java.io.File CurDBFile = new java.io.File(
					GblVariabel.getStorageCard + "/EskaMobile/ESKA.db");
			java.io.File BackupDBFile = new java.io.File(
					GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db");
			try {
				if (sTsZip){
					// The backup database's WAL and SHM sidecar files are removed before the copy,
					// so SQLite does not pair stale journal data with the new file.
					GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-wal");
					GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-shm");
					// gStsDownload takes the copy result, which decides whether the finally block
					// below shows the dialog.
					GblVariabel.gStsDownload = GblFunction.copyFile(CurDBFile, BackupDBFile);
				}
			} catch (IOException e) {
				sLog += "\nExtract Data Succeeded";
				e.printStackTrace();
			}
			finally{
				if (GblVariabel.gStsDownload) {
					CreateFileFlag("1#");
					confirmDialog();
				}
			}
		}
	}

	/**
	 * An information dialog telling the user to leave and reopen the app; its OK button only
	 * dismisses it.
	 */
	public void confirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		builder.setMessage("Berhasil, keluar dari aplikasi, dan masuk ke aplikasi kembali");
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		builder.show();
	}

	/**
	 * Returns true only when a back time is recorded. It also sets sCekFileKosong when all three
	 * visit times are empty and strSlsNo is not empty.
	 */
	private boolean sCekvalid() {
		Obj_EVISIT ObjVisit = new Obj_EVISIT();
		ObjVisit.getData();
		boolean sStat = false;
		sCekFileKosong = false;
		if (!ObjVisit.getTmBck().equals("")) {
			sStat = true;
		} else {
			sStat = false;
		}

		if (ObjVisit.getTmGo().equals("") && ObjVisit.getTmDistri().equals("")
				&& ObjVisit.getTmBck().equals("")) {
			if (!GblVariabel.strSlsNo.equals("")) {
				sCekFileKosong = true;
			}
		}
		return sStat;
	}
	
	/**
	 * Returns false only when no back time is recorded and at least one cost-request row exists;
	 * otherwise it returns true. Both of its assignments leave sCekFileKosong false.
	 */
	private boolean sCekvalidTrx() {
		boolean sStat = true;
		Obj_EVISIT ObjVisit = new Obj_EVISIT();
		ObjVisit.getData();
		sStat = true;
		sCekFileKosong = false;
		
		if (ObjVisit.getTmGo().equals("") && ObjVisit.getTmDistri().equals("")
				&& ObjVisit.getTmBck().equals("")) {
			if (!GblVariabel.strSlsNo.equals("")) {
				sCekFileKosong = false;
			}
		}
		
		if(ObjVisit.getTmBck().equals("")){
			Obj_EBIAYA_REQ Obj_EBIAYA_REQ= new Obj_EBIAYA_REQ();
			ArrayList<Obj_EBIAYA_REQ> data = new ArrayList<Obj_EBIAYA_REQ>();
			data = Obj_EBIAYA_REQ.getDataList();
			if (data.size() > 0) {
				sStat = false;
			}else{
				sStat = true;
			}
		}
		return sStat;
	}
	

	/**
	 * Posts the IMEI, salesman number, distributor ID and app version to sendIMEI.php, at gWebAdd
	 * or at the fixed default. A reply of "rusak" gives false; "", "ok" and any other text leave
	 * the result true. A network error clears sStatusCekHost, which matters only on the days
	 * checked below. The call runs on doJob's worker thread.
	 */
	public boolean sCekvalid1() {
		boolean StatDev = true;
		sStatusCekHost = true;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost;
		if (GblVariabel.gWebAdd != null
				&& !GblVariabel.gWebAdd.equals("")) {
			httppost = new HttpPost(GblVariabel.gWebAdd.toString()
					.trim() + "/sendIMEI.php");
		} else {
			httppost = new HttpPost("http://mobile.example/sendIMEI.php");
		}

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// set data IMEI
		nameValuePairs.add(new BasicNameValuePair("CID",
				"YOUR_CLIENT_ID"));
		nameValuePairs.add(new BasicNameValuePair("IMEI",
				GblFunction.getIMEI(getBaseContext())));

		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs
				.add(new BasicNameValuePair("txtV", GblFunction
						.getSoftwareVersion(getBaseContext())));

		// Execute HTTP Post Request
		BufferedReader reader = null;
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpclient.execute(httppost);
			reader = new BufferedReader(new InputStreamReader(response
					.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			line = sb.toString().trim();
			
			if (sStatusCekHost) {
				if (line.equals("")) {
					StatDev = true;
				} else if (line.equals("ok")) {
					StatDev = true;
				} else if (line.equals("rusak")) {
					StatDev = false;
				}
			}
		} catch (UnsupportedEncodingException e) {
			sStatusCekHost = false;
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			sStatusCekHost = false;
		} catch (IOException e) {
			sStatusCekHost = false;
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The day of the month is zero-padded so it can be compared as text: 6 becomes "06",
			// while 15 stays "15".
			String strDay = Integer.toString(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
	   		if (strDay.length() < 2){
	   			strDay = "0"+strDay;
			}
			// the host check is only enforced on the 6th and the 15th
			if (strDay.equals("06") || strDay.equals("15")){
				if (!sStatusCekHost) {
					StatDev = false;
				}
			}
		}
		sCekStatusDevice = StatDev;
		return StatDev;
	}

	/**
	 * Writes tmp_sent/<distID>_<slsNo>_<yyyyMMdd>.txt and points gTransFileNamePath and
	 * gTransFileName at it. The content is a header "IM|<imei>|v.<version>|" with CRLF, then the
	 * body from UploadDB.SyncDataCj, then a "//END" trailer. Any existing file is deleted first.
	 * Errors are only logged, which can leave a partial file.
	 */
	private void CreateFileTransfer() {
		String sNamefileTransfer = GblVariabel.strDistID + "_"
				+ GblVariabel.strSlsNo + "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim() + ".txt";
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
				+ "/EskaMobile/tmp_sent/" + sNamefileTransfer;
		GblVariabel.gTransFileName = sNamefileTransfer;
		java.io.File file = new java.io.File(GblVariabel.gTransFileNamePath);
		FileOutputStream fos = null;
		try {
			// create a new file
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fos = new FileOutputStream(file);
			String strV = "IM|"+ GblFunction.getIMEI(getBaseContext()) + "|v."
					+ GblFunction.getSoftwareVersion(getBaseContext()) + "|"+"\r\n";
			fos.write(strV.getBytes());
			UploadDB.SyncDataCj(fos);
			strV = "\r\n//END";
			fos.write(strV.getBytes());
		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			try {
				if (fos != null) {
					fos.flush();
					fos.close();
					fos = null;
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * When the SAP order query returns rows, writes an export named
	 * <distID>_<slsNo>_<date>_<time>_<mode>.txt into the EskaMobile root and sets the SAP path
	 * globals; both branches return false.
	 */
	private boolean CreateFileTransferSAP() {
		ArrayList<Obj_EORDER_H> data1 = new ArrayList<Obj_EORDER_H>();
		Obj_EORDER_H ObjOrderH = new Obj_EORDER_H();
		data1 = ObjOrderH.getDataListSAP();
		if (data1.size() > 0) {
			String sNamefileTransfer = GblVariabel.strDistID + "_"
					+ GblVariabel.strSlsNo + "_"
					+ GblFunction.getDateTimeYYYYMMDD() + "_"
					+ GblFunction.getCurrentTime1() + "_"
					+ GblVariabel.gFlagTransFile + ".txt";

			GblVariabel.gTransFileNamePathSAP = "";
			GblVariabel.gTransFileNamePathSAP = GblVariabel.getStorageCard
					+ "/EskaMobile/" + sNamefileTransfer;
			GblVariabel.gTransFileNameSAP = sNamefileTransfer;
			java.io.File file = new java.io.File(
					GblVariabel.gTransFileNamePathSAP);
			FileOutputStream fos = null;
			try {
				// create a new file
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				fos = new FileOutputStream(file);
				Obj_EORDER_H.UpOrderSAP(fos);
				String strV = "\r\n//END";
				fos.write(strV.getBytes());
			} catch (FileNotFoundException e) {
				Log.e("CreateFile", e.getLocalizedMessage());
			} catch (IOException e) {
				Log.e("CreateFile", e.getLocalizedMessage());
			} finally {
				try {
					if (fos != null) {
						fos.flush();
						fos.close();
						fos = null;
					}
				} catch (IOException e) {
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Splits the setting into a host and a folder: "host/a/b" gives host "host" and folder "/a/b",
	 * and a bare host gives "/". It connects on the default FTP port, uploads tmp_sent into
	 * <folder>/filebck/ as sUploadFileFTP does, and then, if the last upload succeeded, writes
	 * "2#" and downloads from <folder>/SDF/<slsNo>.
	 */
	public void sUploadDownloadFileFTP() {
		FTPClient con = null;
		FileOutputStream out = null;
		try {
			con = new FTPClient();
			iStat = 0;
			sLog = "Connection to server...";
			String sFolderServer = "";
			
			if (GblVariabel.gFlagTransFile.equals("G")) {
				String[] arrayFilePath = sGPRS.split("/");
				String sHost = arrayFilePath[0].trim();
				for (int i = 1; i < arrayFilePath.length; i++) {
					sFolderServer = sFolderServer+"/"+arrayFilePath[i];
				}				
				con.connect(sHost);
			} else {
				String[] arrayFilePath = sWiFi.split("/");
				String sHost = arrayFilePath[0].trim();
				for (int i = 1; i < arrayFilePath.length; i++) {
					sFolderServer = sFolderServer+"/"+arrayFilePath[i];
				}
				con.connect(sHost);
			}
			
			if (sFolderServer.equals("")){
				sFolderServer = "/";
			}

			if (FTPReply.isPositiveCompletion(con.getReplyCode())) {
				if (con.login(sUser, sPass)) {
					sLog += "\nConnection to Server Succeeded\nUpload File...";

					con.setFileType(FTP.BINARY_FILE_TYPE);
					con.enterLocalPassiveMode();

					if (con.changeWorkingDirectory(sFolderServer+"/filebck/")) {
						BufferedInputStream buffIn = null;
						// This stream is opened on the current transfer path before the loop,
						// reopened on each file inside it, and closed after the loop.
						buffIn = new BufferedInputStream(
								new FileInputStream(
										GblVariabel.gTransFileNamePath));															
						java.io.File files = new java.io.File(
								GblVariabel.getStorageCard
										+ "/EskaMobile/tmp_sent");
						java.io.File[] listFiles = files.listFiles();
						boolean status = false;
						for (java.io.File child : listFiles) {
							InputStream input = new FileInputStream(child);							
							GblVariabel.gTransFileName = child.getName();
							GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
									+ "/EskaMobile/tmp_sent/" + child.getName();
							buffIn.close();
							buffIn = new BufferedInputStream(
									new FileInputStream(
											GblVariabel.gTransFileNamePath));
							boolean stored;
							try {
								stored = con.storeFile(child.getName(), input);
							} finally {
								input.close();
							}
							if (stored) {
								if (GblFunction
										.CreateFlageFileTransfer(GblVariabel.gTransFileName)) {
									buffIn.close();
									buffIn = new BufferedInputStream(
											new FileInputStream(
													GblVariabel.gTransFileNamePathFlag));
									if (con.storeFile(
											GblVariabel.gTransFileNameFlag,
											buffIn)) {
										String sPathCopy = GblVariabel.getStorageCard
												+ "/EskaMobile/sent/"
												+ GblVariabel.gTransFileName;
										try {
											GblFunction
													.copyFile(
															new java.io.File(
																	GblVariabel.gTransFileNamePath),
															new java.io.File(
																	sPathCopy));
											GblFunction
													.FileDelete(GblVariabel.gTransFileNamePath);
										} catch (Exception e) {
										}

										sLog += "\n"
												+ GblVariabel.gTransFileName
												+ "\nUpload Result Succeeded";
										status = true;
									}
								} else {
									status = false;
									sLog += "\nUpload Failed";
									iStat = 1;
								}
							} else {
								status = false;
							}
						}
						
						buffIn.close();
						if (status) {
							DeleteFileJPG(dirFileIn);
							iStat1 = 1;
							CreateFileFlag("2#");
							String strDirTeamLink = sFolderServer+"/SDF/"
									+ GblVariabel.strSlsNo;
							con.changeWorkingDirectory(strDirTeamLink);
							try {
								out = new FileOutputStream(
										GblVariabel.getStorageCard
												+ "/EskaMobile/ok.flg");
								// ESKA.zip is fetched only after ok.flg has been retrieved; after
								// a successful fetch both remote files are deleted by absolute
								// /<distID>/<slsNo>/ paths.
								if (con.retrieveFile("ok.flg", out)) {
									out.close();
									out = new FileOutputStream(
											GblVariabel.getStorageCard
													+ "/EskaMobile/ESKA.zip");
									if (con.retrieveFile("ESKA.zip", out)) {
										con.deleteFile("/"
												+ GblVariabel.strDistID + "/"
												+ GblVariabel.strSlsNo
												+ "/ESKA.zip");
										con.deleteFile("/"
												+ GblVariabel.strDistID + "/"
												+ GblVariabel.strSlsNo
												+ "/ok.flg");
										sLog += "\nDownload Succeeded";
									} else {
										sLog += "\nData not found";
										GblFunction
												.FileDelete(GblVariabel.getStorageCard
														+ "/EskaMobile/ESKA.zip");
									}
								} else {
									sLog += "\nData not found";
								}
							} catch (Exception ex) {
								sLog += "\nDownload Failed";
							}
						}
					} else {
						sLog += "\nDirectory not found";
						iStat = 1;
					}
				} else {
					sLog += "\nConnection failed";
					iStat = 1;
				}
			}

		} catch (SocketException e) {
			sLog += "\nConnection Timeout";
			iStat = 1;
		} catch (UnknownHostException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} catch (IOException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} finally {
			try {
				if (out != null)
					out.close();
				try {
					con.logout();
				} finally {
					con.disconnect();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Download-only form of the flow above. It parses the host and folder the same way, ignores
	 * the result of the directory change, and fetches ok.flg and then ESKA.zip, deleting both
	 * remote copies after success.
	 */
	public void sDownloadFileFTP() {
		FTPClient con = null;
		FileOutputStream out = null;
		try {
			con = new FTPClient();
			iStat = 0;
			sLog = "Connection to server...";
			
			String sFolderServer = "";

			if (GblVariabel.gFlagTransFile.equals("G")) {
				String[] arrayFilePath = sGPRS.split("/");
				String sHost = arrayFilePath[0].trim();
				for (int i = 1; i < arrayFilePath.length; i++) {
					sFolderServer = sFolderServer+"/"+arrayFilePath[i];
				}				
				con.connect(sHost);
			} else {
				String[] arrayFilePath = sWiFi.split("/");
				String sHost = arrayFilePath[0].trim();
				for (int i = 1; i < arrayFilePath.length; i++) {
					sFolderServer = sFolderServer+"/"+arrayFilePath[i];
				}
				con.connect(sHost);
			}
			
			if (sFolderServer.equals("")){
				sFolderServer = "/";
			}

			if (FTPReply.isPositiveCompletion(con.getReplyCode())) {
				if (con.login(sUser, sPass)) {
					sLog += "\nConnection to Server Succeeded\nDownload File...";
					con.setFileType(FTP.BINARY_FILE_TYPE);
					con.enterLocalPassiveMode();
					con.changeWorkingDirectory(sFolderServer+"/SDF/"
							+ GblVariabel.strSlsNo);
					try {
						out = new FileOutputStream(
								GblVariabel.getStorageCard
										+ "/EskaMobile/ok.flg");
						if (con.retrieveFile("ok.flg", out)) {
							out.close();
							out = new FileOutputStream(
									GblVariabel.getStorageCard
											+ "/EskaMobile/ESKA.zip");
							if (con.retrieveFile("ESKA.zip", out)) {
								con.deleteFile("/" + GblVariabel.strDistID
										+ "/" + GblVariabel.strSlsNo
										+ "/ESKA.zip");
								con.deleteFile("/" + GblVariabel.strDistID
										+ "/" + GblVariabel.strSlsNo
										+ "/ok.flg");
								sLog += "\nDownload Succeeded";
							} else {
								sLog += "\nData not found";
								GblFunction
										.FileDelete(GblVariabel.getStorageCard
												+ "/EskaMobile/ESKA.zip");
							}
						} else {
							sLog += "\nData not found";
						}
					} catch (Exception ex) {
						sLog += "\nDownload Failed";
					}
				} else {
					sLog += "\nConnection failed";
					iStat = 1;
				}
			}

		} catch (SocketException e) {
			sLog += "\nConnection Timeout";
			iStat = 1;
		} catch (UnknownHostException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} catch (IOException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} finally {
			try {
				if (out != null)
					out.close();
				try {
					con.logout();
				} finally {
					con.disconnect();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Replaces FlagSync.txt with the given text, encoded in the platform default charset; failures
	 * are only logged.
	 */
	private void CreateFileFlag(String str) {
		java.io.File file = new java.io.File(sFileNameFlag);
		FileOutputStream fos = null;
		try {
			// create a new file
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fos = new FileOutputStream(file);
			fos.write(str.getBytes());
		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			try {
				if (fos != null) {
					fos.flush();
					fos.close();
					fos = null;
				}
			} catch (IOException e) {
			}
		}

	}

	/**
	 * Returns the text before the first '#' on the first line, so "1#" gives "1". It returns ""
	 * when the file is missing or readFromFile returns null.
	 */
	public String ReadFlagSync() {
		String result = "";
		try {
			strFromFileFlag = GblFunction.readFromFile(openFileInput("FlagSync.txt"));
			if (strFromFileFlag !=  null){
				String[] sSplitVal = strFromFileFlag[0].split("#");
				result = sSplitVal[0];
			}			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// ===========================================================
	// EXTRA
	// ===========================================================
	private void sDownloadFileFTP_EXTRA() {
		FTPClient con = null;
		FileOutputStream out = null;
		try {
			con = new FTPClient();
			iStat = 0;
			sLog = "Connection to server...";
			String sFolderServer = "";

			if (GblVariabel.gFlagTransFile.equals("G")) {
				String[] arrayFilePath = sGPRS.split("/");
				String sHost = arrayFilePath[0].trim();
				for (int i = 1; i < arrayFilePath.length; i++) {
					sFolderServer = sFolderServer+"/"+arrayFilePath[i];
				}				
				con.connect(sHost);
			} else {
				String[] arrayFilePath = sWiFi.split("/");
				String sHost = arrayFilePath[0].trim();
				for (int i = 1; i < arrayFilePath.length; i++) {
					sFolderServer = sFolderServer+"/"+arrayFilePath[i];
				}
				con.connect(sHost);
			}

			if (sFolderServer.equals("")){
				sFolderServer = "/";
			}
			
			if (FTPReply.isPositiveCompletion(con.getReplyCode())) {
				if (con.login(sUser, sPass)) {
					sLog += "\nConnection to Server Succeeded\nDownload File...";
					con.setFileType(FTP.BINARY_FILE_TYPE);
					con.enterLocalPassiveMode();
					con.changeWorkingDirectory(sFolderServer+"/SDF/"
							+ GblVariabel.strSlsNo);
					try {
						out = new FileOutputStream(
								GblVariabel.getStorageCard
										+ "/EskaMobile/ok.flg");
						if (con.retrieveFile("ok.flg", out)) {
							out.close();
							out = new FileOutputStream(
									GblVariabel.getStorageCard
											+ "/EskaMobile/EXTRA.zip");
							if (con.retrieveFile("EXTRA.zip", out)) {
								sLog += "\nDownload Succeeded";
							} else {
								sLog += "\nData not found";
								GblFunction
										.FileDelete(GblVariabel.getStorageCard
												+ "/EskaMobile/EXTRA.zip");
							}
						} else {
							sLog += "\nData not found";
						}
					} catch (Exception ex) {
						sLog += "\nDownload Failed";
					}
				} else {
					sLog += "\nConnection failed";
					iStat = 1;
				}
			}

		} catch (SocketException e) {
			sLog += "\nConnection Timeout";
			iStat = 1;
		} catch (UnknownHostException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} catch (IOException e) {
			sLog += "\nConnection failed";
			iStat = 1;
		} finally {
			try {
				if (out != null)
					out.close();
				try {
					con.logout();
				} finally {
					con.disconnect();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Extracts EXTRA.zip into EskaMobile/additional/, skipping any entry that resolves outside it.
	 * The database is left open here, and the success dialog appears only once every entry has
	 * been written.
	 */
	private void MyExctractFileExtra() {
		GblVariabel.gStsDownload = false;
		String strPathFIle = GblVariabel.getStorageCard
				+ "/EskaMobile/EXTRA.zip";
		java.io.File file = new java.io.File(strPathFIle);
		sTsZip = false;
		if (file.exists()) {
			String strPathFolderExc = GblVariabel.getStorageCard
					+ "/EskaMobile/additional/";
			ZipEntry entry;
			try {
				FileInputStream fis = new FileInputStream(strPathFIle);
				ZipInputStream zis = new ZipInputStream(
						new BufferedInputStream(fis));
				while ((entry = zis.getNextEntry()) != null) {
					int count;
					byte[] data = new byte[2048];
					java.io.File outFile = new java.io.File(
							strPathFolderExc + entry.getName());
					if (!isInsideFolder(strPathFolderExc, outFile)) {
						continue;
					}
					FileOutputStream fos = new FileOutputStream(outFile);
					BufferedOutputStream dest = new BufferedOutputStream(fos,
							2048);

					while ((count = zis.read(data, 0, 2048)) != -1) {
						dest.write(data, 0, count);
					}
					dest.flush();
					dest.close();
				}
				zis.close();
				fis.close();
				sTsZip = true;
				sLog += "\nExtract Data Additional Succeeded";
				confirmDialogExtra();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Canonical paths resolve ".." and links before the comparison. The separator is appended so
	 * that a sibling such as "additionalX" does not match "additional", and the folder itself is
	 * also rejected.
	 */
	private boolean isInsideFolder(String folder, java.io.File target)
			throws IOException {
		String base = new java.io.File(folder).getCanonicalPath();
		String path = target.getCanonicalPath();
		return path.startsWith(base + java.io.File.separator);
	}

	/**
	 * The OK button sets gStsExit to true.
	 */
	public void confirmDialogExtra() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		builder.setMessage("Sukses mendapatkan data tambahan");
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				GblVariabel.gStsExit = true;
			}
		});
		builder.show();
	}

	// ==============================================
	// BACKGROUND JOB WITH PROGRESS DIALOG
	// ==============================================
	private void doJob(final Runnable job, int msg) {
		mHandler.post(new Runnable() {
			public void run() {
				final ProgressDialog dialog = ProgressDialog.show(SyncData.this,
						"Mohon tunggu",
						"Sinkronisasi data...");

				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							job.run();
						} finally {
							dialog.dismiss();

							SyncData.this.mHandler.post(new Runnable() {
								@Override
								public void run() {
									if (GblVariabel.gStsSyncData.equals("Data")) {
										MyExctract();
									} else {
										MyExctractFileExtra();
									}
									TxtLog.setText(sLog);
									BtnSync.setEnabled(true);
									if (GblVariabel.gNextDay){
										confirmDialog();										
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
	 * Warning dialog shown for an unregistered device; its OK button only dismisses it.
	 */
	public void showconfirmDialogDevice() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.alert);
		builder.setTitle(Translate.translateObject.getWarning());
		builder.setMessage("HP anda belum terdaftar, Hubungi PT. Contoh Solusi, Telp +62 21 555 0100");
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		builder.show();
	}

	/*
	 * create archive
	 */
	public java.io.File zipFolder(java.io.File folder, java.io.File zipFile) {
		try {
			String[] listFolder = folder.list();
			BufferedInputStream buffIn = null;
			ZipOutputStream buffOut = null;
			if (listFolder.length > 0) {
				buffOut = new ZipOutputStream(new BufferedOutputStream(
						new FileOutputStream(zipFile)));
			}
			byte buffer[] = new byte[BUFFER];
			for (int i = 0; i < listFolder.length; i++) {
				System.out.println("Adding file : " + listFolder[i]);
				buffIn = new BufferedInputStream(new FileInputStream(
						folder.getPath() + "/" + listFolder[i]), BUFFER);
				buffOut.putNextEntry(new ZipEntry(listFolder[i]));
				int count;
				while ((count = buffIn.read(buffer, 0, BUFFER)) != -1) {
					buffOut.write(buffer, 0, count);
				}
				buffOut.closeEntry();
				cleanUp(buffIn);
			}
			cleanUp(buffOut);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new java.io.File(zipFile + ".zip");
	}

	private void cleanUp(InputStream i) throws Exception {
		i.close();
	}

	private void cleanUp(OutputStream o) throws Exception {
		// Flushes before closing so that buffered zip data reaches the file.
		o.flush();
		o.close();
	}

	/**
	 * Closes a possibly null stream and swallows any IOException; MyExctract's finally block
	 * relies on this.
	 */
	private void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Delete the .jpg files in a directory
	 * 
	 */
	private void DeleteFileJPG(java.io.File dir) {
		try {
			if (dir.exists()) {
				// Matches only names that end in lowercase ".jpg", so ".JPG" files are kept.
				// Exceptions in this method are swallowed.
				FilenameFilter filter = new FilenameFilter() {
					public boolean accept(java.io.File dir, String name) {
						if (name.endsWith(".jpg")) {
							return true;
						} else {
							return false;
						}
					}
				};
				java.io.File[] files = new java.io.File(dir + "/")
						.listFiles(filter);
				for (java.io.File xmlFile : files) {
					GblFunction.FileDelete(xmlFile.toString());
				}
			}
		} catch (Exception ex) {
		}
	}

	private void sDeleteFileFotoZip(String sDir) {
		java.io.File dir = new java.io.File(sDir);
		if (dir.exists()) {
			FilenameFilter filter = new FilenameFilter() {
				public boolean accept(java.io.File dir, String name) {
					if (name.endsWith(".zip")) {
						return true;
					} else {
						return false;
					}
				}
			};
			java.io.File[] files = new java.io.File(dir + "/")
					.listFiles(filter);
			for (java.io.File xmlFile : files) {
				// Keeps the file whose path equals sDir plus sFileNameFoto; this works because
				// sDirZipFile ends with '/', which matches how listFiles builds each path.
				if (!xmlFile.toString().equals(sDir + sFileNameFoto)) {
					GblFunction.FileDelete(xmlFile.toString());
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the camera, call, back and home keys so that their default
		// actions do not run; every other key returns false.
		if (keyCode == KeyEvent.KEYCODE_CAMERA
				|| keyCode == KeyEvent.KEYCODE_CALL
				|| keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}

	/**
	 * Rolls the local data over to the next working date. It empties the daily visit, card, order,
	 * sales and return tables, clears ST_VISIT and ACTCUST, and sets FLAGCUST to '4' on every
	 * customer not at '3'. It then advances strTgltrans by one day, or by three in total when
	 * GetDayOnWeek returns 7 for the new date, and stores the result as TRANSDATE.
	 */
	private void sNextDay(){
		String sSQL = "";
		Obj_EPARAM ObjParam = new Obj_EPARAM();
		sSQL = "DELETE FROM  FVISIT;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FCUSTCARD;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FCUSTCARD1;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FCUSTTV;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FORDER_H;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FORDER_D1;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FJUAL_H;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FJUAL_D1;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FJUAL_D2;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FJUAL_D3;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FJUAL_D3;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FRETUR_H;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "DELETE FROM  FRETUR_D;";
		ObjParam.updateParam(sSQL);
		
		sSQL = "UPDATE FRUTE SET ST_VISIT = '';";
		ObjParam.updateParam(sSQL);
		
		sSQL = "UPDATE FCUSTMST SET FLAGCUST = '4' WHERE FLAGCUST <> '3';";
		ObjParam.updateParam(sSQL);

		sSQL = "UPDATE FPARAM SET ACTCUST = '';";
		ObjParam.updateParam(sSQL);
		
		String d = GblFunction.addDate(GblVariabel.strTgltrans, 1);
		int intHari = GblFunction.GetDayOnWeek(d);
		GblVariabel.strTgltrans = d.trim();
		if (intHari == 7){
			d = GblFunction.addDate(GblVariabel.strTgltrans, 2);
			GblVariabel.strTgltrans = d.trim();
		}
	    // If the date is shorter than ten characters the substring calls throw, and
	    // strTgltransDDMMYY is cleared.
	    try{
	    	String sYear = GblVariabel.strTgltrans.substring(0, 4);
	    	String sMonth = GblVariabel.strTgltrans.substring(5, 7);
	    	String sDay = GblVariabel.strTgltrans.substring(8, 10);
	    	String shYear = sYear.substring(2, 4);
	    }catch (Exception ex){
	    	GblVariabel.strTgltransDDMMYY = "";	    	
	    }
	    sSQL ="UPDATE FPARAM SET  TRANSDATE = '" + GblVariabel.strTgltrans + "'";
	    ObjParam.updateParam(sSQL);

	}
}
