/*
 * Uploads the pending transfer file by FTP off the UI thread and shows the outcome as a text log.
 * onCreate reads the connection settings and stops with a message if they are incomplete.
 * Otherwise a worker thread runs sUploadFileFTP, which appends each step's result to sLog, and a
 * Handler made on the main thread hides the progress bar and shows sLog once the worker ends. The
 * GblVariabel file paths and names must be filled in before this screen starts.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Sends the transfer file prepared by the caller (GblVariabel.gTransFileNamePath /
 * gTransFileName) by FTP to /filebck/<DistID>, then its flag file, the way
 * SyncData.sUploadFileFTP does. Host, user and password come from SettingIP.txt; the host is the
 * GPRS one unless GblVariabel.gFlagTransFile is "W". A sent file is moved to /EskaMobile/sent/.
 */
public class UploadFile extends Activity {
	TextView TxtLog;
	ProgressBar pbUpload;

	/**
	 * Set from SettingIP.txt in onCreate; sPass stays null when the file is missing or unreadable.
	 */
	String sUser;
	String sPass;
	String sGPRS;
	String sWiFi;
	String sLog;
	String strOrderNo;

	private final Handler mHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_file);
		setTitle("Upload File");

		TxtLog = (TextView) findViewById(R.id.textView1);
		pbUpload = (ProgressBar) findViewById(R.id.progressBar1);

		// Only the order screens pass the order number; it is shown in the log.
		Bundle extras = getIntent().getExtras();
		if (extras != null) strOrderNo = extras.getString("strOrderNo");

		try {
			String[] strFromFile = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
			if (strFromFile != null) {
				// The first line is read as GPRS host#WiFi host#user#password. A line with only
				// three parts sets sGPRS, sWiFi and sUser, then index 3 throws, the catch swallows
				// it and sPass stays null.
				String[] sSplitVal = strFromFile[0].split("#");
				sGPRS = sSplitVal[0];
				sWiFi = sSplitVal[1];
				sUser = sSplitVal[2];
				sPass = sSplitVal[3];
			}
		} catch (Exception ex) {
		}

		// The callers check SettingIP.txt before opening this screen; without it nothing is sent.
		if (sPass == null) {
			pbUpload.setVisibility(View.GONE);
			TxtLog.setText("Please setting your IP");
			return;
		}

		// Android does not allow network calls on the main thread, so the upload runs on its own
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					sUploadFileFTP();
				} finally {
					// Posted from finally, so the spinner is hidden and the log shown even if
					// sUploadFileFTP throws an unchecked exception.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							pbUpload.setVisibility(View.GONE);
							TxtLog.setText(sLog);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Each step runs only if the one before it succeeded: connect, login, enter /filebck/<DistID>,
	 * store the data file, then the flag file, then move the local copy. Each failing branch
	 * appends one outcome line to sLog.
	 */
	private void sUploadFileFTP() {
		FTPClient con = null;
		try {
			con = new FTPClient();
			sLog = "";
			if (strOrderNo != null && !strOrderNo.equals("")) sLog = "OrderNo: " + strOrderNo + "\n";
			sLog += "Connection to server...";

			if ("W".equals(GblVariabel.gFlagTransFile)) {
				con.connect(sWiFi, 21);
			} else {
				con.connect(sGPRS, 21);
			}

			// connect only opens the socket; the server's greeting reply decides whether the
			// session goes on.
			if (FTPReply.isPositiveCompletion(con.getReplyCode())) {
				if (con.login(sUser, sPass)) {
					sLog += "\nConnection to Server Succeeded\nUpload File...";

					// Binary mode sends the bytes unchanged, with no line-ending conversion.
					// Passive mode has the client open the data connection.
					con.setFileType(FTP.BINARY_FILE_TYPE);
					con.enterLocalPassiveMode();

					if (con.changeWorkingDirectory("/filebck/"
							+ GblVariabel.strDistID)) {
						InputStream input = new FileInputStream(GblVariabel.gTransFileNamePath);
						boolean bStored;
						try {
							bStored = con.storeFile(GblVariabel.gTransFileName, input);
						} finally {
							input.close();
						}
						// The flag file is made and sent only after the data file is stored.
						if (bStored && GblFunction
								.CreateFlageFileTransfer(GblVariabel.gTransFileName)) {
							BufferedInputStream buffIn = new BufferedInputStream(
									new FileInputStream(
											GblVariabel.gTransFileNamePathFlag));
							boolean bFlag;
							try {
								bFlag = con.storeFile(
										GblVariabel.gTransFileNameFlag, buffIn);
							} finally {
								buffIn.close();
							}
							if (bFlag) {
								// The local file is moved only after both stores return true. A
								// failed copy or delete is ignored, and the upload is still logged
								// as succeeded.
								String sPathCopy = GblVariabel.getStorageCard
										+ "/EskaMobile/sent/"
										+ GblVariabel.gTransFileName;
								try {
									GblFunction.copyFile(
											new java.io.File(GblVariabel.gTransFileNamePath),
											new java.io.File(sPathCopy));
									GblFunction.FileDelete(GblVariabel.gTransFileNamePath);
								} catch (Exception e) {
								}

								sLog += "\n" + GblVariabel.gTransFileName
										+ "\nUpload Result Succeeded";
							} else {
								sLog += "\nUpload Failed";
										}
						} else {
							sLog += "\nUpload Failed";
								}
					} else {
						sLog += "\nDirectory not found";
						}
				} else {
					sLog += "\nConnection failed";
				}
			} else {
				sLog += "\nConnection failed";
			}
		} catch (SocketException e) {
			// Both caught exceptions are subclasses of IOException, so their catches must come
			// before it.
			sLog += "\nConnection Timeout";
		} catch (UnknownHostException e) {
			sLog += "\nConnection failed";
		} catch (IOException e) {
			sLog += "\nConnection failed";
		} finally {
			try {
				// disconnect sits in the inner finally, so it runs even when logout throws.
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

	public void BtnOk_Click(View v) {
		finish();
	}
}
