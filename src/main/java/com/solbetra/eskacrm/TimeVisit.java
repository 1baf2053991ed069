/*
 * Records the three timed stages of a working day's visit: start, return and finish, each stored
 * in the visit record and locked once set. The start and return buttons may first launch the
 * camera, and the photo result comes back through onActivityResult, which opens the matching
 * confirmation dialog. Confirming the start stores the time and coordinates, sends one GPS
 * broadcast at once and schedules a repeating one with request code 55555. Every finish path
 * rebuilds that broadcast with the same request code to cancel the schedule. Download helpers run
 * their work on a worker thread behind a progress dialog and report back through the shared
 * sStsJson and sStsInsertDataMaster flags. FillData runs again on every resume, so the screen
 * always reflects the stored record.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_EBIAYA_REQ;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.JSONfunctions;
import com.solbetra.service.ServiceAutoGPSCapture;
import com.solbetra.service.ServiceSetVisit;
import com.solbetra.transaction.InfoListNotComplete;
import com.solbetra.transaction.InfoListNotVisit;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeVisit extends Activity {

	/**
	 * btnTimeDist is bound to imgBtnBack and btnTimeBack to imgBtnFinish; FillData disables each
	 * button once its stage time is stored.
	 */
	ImageButton btnTimeGo, btnTimeDist, btnTimeBack;

	/**
	 * TxtTimeGo, TxtTimeDist and TxtTimeBack show the start, return and finish times;
	 * BtnBack_Click and BtnFinish_Click read the first two as gates.
	 */
	EditText TxtTimeGo, TxtTimeDist, TxtTimeBack, TxtKMStart, TxtKMEnd;
	/**
	 * Queried by BtnFinish_Click for unfinished transactions before the finish dialog may open.
	 */
	private Obj_ECUSTCARD1 ObjCustCard1;

	/**
	 * Replaced on each FillData call, so the dialogs write through the most recently loaded
	 * record.
	 */
	private Obj_EVISIT ObjVisit;
	LinearLayout linearGo, linearBack, linearFinish;
	Obj_ERUTE ObjRute;
	/**
	 * Route entries not yet visited; a non-empty list sends BtnFinish_Click to InfoListNotVisit
	 * instead of the finish dialog.
	 */
	ArrayList<Obj_ERUTE> lstRute;

	/**
	 * Message for showDialogFinish, so it must be assigned before that dialog is shown.
	 */
	String sStsMsg;

	/**
	 * Created on the main thread in onCreate; the doJob helpers post to it so that dialogs are
	 * built on the UI thread.
	 */
	Handler mHandler;

	/**
	 * Start photo file name; empty means no start photo yet. sDeliveryGetDataCek opens the camera
	 * only while it is empty, and the No button of the start and return dialogs clears it.
	 */
	String sFotoName = "";
	/**
	 * End photo file name; once set, BtnBack_Click skips the camera and goes straight to the
	 * return dialog.
	 */
	String sFotoNameEnd = "";
	/**
	 * Full path of the last photo requested; the request-code-1 result branch compresses whatever
	 * this holds, so it must be set before that camera launch.
	 */
	String _path = "";

	/**
	 * Whether location was enabled when the start button was pressed; together with salesman type
	 * T it decides whether ListDestination opens after the start.
	 */
	boolean sStsGPS;

	/**
	 * Written on the worker thread and read in the posted result callbacks: true only when
	 * sDeliveryGetData received a JSON response.
	 */
	boolean sStsJson = false;
	/**
	 * True once at least one header row was inserted; a JSONException resets it, and an empty
	 * header array leaves it as it was.
	 */
	boolean sStsInsertDataMaster = false;
	boolean sStsInsertDataMasterGetStatus = false;

	/**
	 * Sent to the visit record as decimal text through Long.toString.
	 */
	long lKMStart = 0;
	long lKMEnd = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timevisit);

		// Must exist before anything posts to it through doJobGetMaster or doJobGetSatus.
		mHandler = new Handler();
		ObjVisit = new Obj_EVISIT();
		ObjCustCard1 = new Obj_ECUSTCARD1();

		ObjVisit.getData();

		// InitControl has to run before FillData, because FillData writes to the views it binds.
		InitControl();
		FillData();

		sFotoName = "";
		sFotoNameEnd = "";

		// Reset here; BtnGO_Click recomputes it from the current location setting.
		sStsGPS = false;

	}

	private void InitControl() {
		btnTimeGo = (ImageButton) findViewById(R.id.imgBtnGO);
		btnTimeDist = (ImageButton) findViewById(R.id.imgBtnBack);
		btnTimeBack = (ImageButton) findViewById(R.id.imgBtnFinish);

		TxtTimeGo = (EditText) findViewById(R.id.editText1);
		TxtTimeDist = (EditText) findViewById(R.id.editText2);
		TxtTimeBack = (EditText) findViewById(R.id.editText3);

		linearGo = (LinearLayout) findViewById(R.id.linearGo);
		linearBack = (LinearLayout) findViewById(R.id.linearBack);
		linearFinish = (LinearLayout) findViewById(R.id.linearFinish);

		MOBILE_CONFIG objConfig = new MOBILE_CONFIG();

		// With FORM_VISIT_HIDE set to Y, only the finish row stays visible, and BtnFinish_Click
		// then no longer needs a return time.
		if (objConfig.isVisible("FORM_VISIT_HIDE").equals("Y")) {
			linearGo.setVisibility(View.GONE);
			linearBack.setVisibility(View.GONE);

		}
	}

	/**
	 * Derives the enabled state from the stored times, each stored stage unlocking the next. For
	 * example, start time set and return empty: the start field and start button are disabled and
	 * the return field is enabled.
	 */
	private void FillData() {

		// Both later fields start disabled; only a stored earlier time enables them below.
		TxtTimeDist.setEnabled(false);
		TxtTimeBack.setEnabled(false);

		ObjVisit = new Obj_EVISIT();
		ObjVisit.getData();

		TxtTimeGo.setText(ObjVisit.getTmGo());
		if ((ObjVisit.getTmGo() != null) && (!ObjVisit.getTmGo().equals(""))) {
			// The stored start value is shown prefixed with the transaction date.
			TxtTimeGo
					.setText(GblVariabel.strTgltrans + " " + ObjVisit.getTmGo());
			TxtTimeGo.setEnabled(false);
			TxtTimeDist.setEnabled(true);
		}
		TxtTimeDist.setText(ObjVisit.getTmDistri());
		if ((ObjVisit.getTmDistri() != null)
				&& (!ObjVisit.getTmDistri().equals(""))) {
			TxtTimeGo.setEnabled(false);
			TxtTimeDist.setEnabled(false);
			TxtTimeBack.setEnabled(true);
		}
		TxtTimeBack.setText(ObjVisit.getTmBck());

		// The empty branches leave the buttons as they are; only a non-empty stored time disables
		// its button.
		if ((ObjVisit.getTmGo() == null) || ObjVisit.getTmGo().equals("")) {

		} else {
			btnTimeGo.setEnabled(false);
		}

		if ((ObjVisit.getTmDistri() == null) || ObjVisit.getTmDistri().equals("")) {

		} else {
			btnTimeDist.setEnabled(false);
		}

		if ((ObjVisit.getTmBck() == null) || ObjVisit.getTmBck().equals("")) {

		} else {
			btnTimeBack.setEnabled(false);
		}

	}

	public void BtnGO_Click(View v) {

		// Location state is recorded here and later used by the start dialog.
		if (!GblFunction.isLocationEnabled(getBaseContext())) {
			sStsGPS = false;
		} else {
			sStsGPS = true;
		}

		MOBILE_CONFIG objConfig = new MOBILE_CONFIG();

		// Y skips the photo and confirms at once; otherwise the photo is named VISIT_ plus branch,
		// salesman and the transaction date with its dashes removed.
		if (objConfig.isVisible("XFOTO_BERANGKAT").equals("Y")) {

			showDialogStartVisit();

		} else {

			// capture foto
			sFotoName = "VISIT_" + GblVariabel.strDistID + "-"
					+ GblVariabel.strSlsNo + "-"
					+ GblVariabel.strTgltrans.replace("-", "") + ".jpg";

			_path = GblFunction.getExternalStorageDirectory(this)
					+ "/EskaMobile/FotoSurvey/" + sFotoName;

			File file = new File(_path);
			// FileProvider needs an authority equal to the package name plus ".provider" to hand
			// the camera a content URI.
			Uri outputFileUri = FileProvider.getUriForFile(this,
					getApplicationContext().getPackageName() + ".provider", file);

			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The read grant lets the camera app access the content URI it writes to.
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
			// Request code 0 routes the result to the start-photo branch of onActivityResult.
			this.startActivityForResult(cameraIntent, 0);

		}
	}

	/**
	 * Information dialog whose OK button does nothing further.
	 */
	public void showDialogGetDN() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

		localBuilder.setIcon(R.drawable.penjualan);
		localBuilder.setTitle("Waktu Kunjungan");
		localBuilder.setMessage("Belum ada data droper");
		localBuilder.setPositiveButton("Ok", new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		localBuilder.show();
	}

	/**
	 * Unlike showDialogGetDN, the button here starts sDeliveryGetDataCek.
	 */
	public void showDialogGetDN2() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

		localBuilder.setIcon(R.drawable.penjualan);
		localBuilder.setTitle("Waktu Kunjungan");
		localBuilder.setMessage("Belum ada data droper");
		localBuilder.setPositiveButton("Cek Data", new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				sDeliveryGetDataCek();
			}
		});
		localBuilder.show();
	}

	/**
	 * Runs on the worker thread of doJobGetMaster and never sets sStsJson, so the result dialog
	 * always shows gLogError or its default text. It requests GetDN, then checks stock, invoice
	 * verification and approvals in that order, and each failed check stops with a message.
	 */
	private void sDeliveryGetDataCek() {

		// Cleared before the job starts, so a response from an earlier request is not read.
		GblVariabel.gObjJson = null;

		doJobGetMaster(new Runnable() {
			public void run() {

				Obj_EDELIVER ObjDeliver = new Obj_EDELIVER();
				ObjDeliver.getDataSeq();

				GblVariabel.gObjJson = null;
				GblVariabel.gObjJson_D = null;

				GblVariabel.gLogError = "";

				// STRING URL API
				String strParam = "";
				String strURI = "";

				// Query for salesman, branch, transaction date, the next sequence from the stored
				// delivery, and source D; the base address is gWebAdd, or the built-in host when
				// that is null or empty.
				strParam = "txtSr=" + GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtTgl="
						+ GblVariabel.strTgltrans + "&txtSeq="
						+ ObjDeliver.getNoSeq() + "&txtFrom=D";

				strURI = "";
				if ((GblVariabel.gWebAdd == null)
						|| (GblVariabel.gWebAdd.equals(""))) {
					strURI = "http://sfa.example/GetDN.php?" + strParam;
				} else {
					strURI = GblVariabel.gWebAdd.toString().trim()
							+ "/GetDN.php?" + strParam;
				}

				// Blocks the worker thread until the request returns; a null result takes the
				// local checks branch below.
				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(strURI);

				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						300000);
				HttpConnectionParams.setSoTimeout(httpParameters, 300000);

				sStsJson = false;
				if (GblVariabel.gObjJson != null) {

					GblVariabel.gLogError = "Ambil Data Dropper terlebih dahulu di menu dropper";

				} else {

					List<Obj_EMASTER> lst = new ArrayList<Obj_EMASTER>();

					Obj_EMASTER objMaster = new Obj_EMASTER();

					lst =	objMaster.getDataListStock();

					// Salesman type C cannot continue without stock rows.
					if (GblVariabel.strSalesmanType.equals("C") && lst.size() <= 0) {

						GblVariabel.gLogError = "Data stock belum ada";
						return;

					}

					Obj_EPIUTANG objPiutang = new Obj_EPIUTANG();

					// Example: 3 invoices with 0 verified stops with a message; 3 with 1 verified
					// continues. With 0 invoices the check is skipped.
					int intPI = objPiutang.getDataListCount();
					int intPIVerify = objPiutang.getDataListVerify();

					// CEK TUGAS APAKAH SUDAH DIVERIFIKASI ATAU BELUM
					if (intPI > 0 && intPIVerify == 0) {
						GblVariabel.gLogError = "Belum melakukan verifikasi invoice.";

						return;
					}

					Obj_EBIAYA_REQ objBiayalayan = new Obj_EBIAYA_REQ();

					// Unless the in/out flag is O, approvals are loaded for the transaction date
					// only.
					if (!GblVariabel.gFlag_InOut.equals("O")) {
						objBiayalayan
								.getDataListApprove(GblVariabel.strTgltrans);
					} else {
						objBiayalayan.getDataListApprove();
					}

					// The camera opens only if no start photo has been taken yet.
					if (sFotoName.equals("")) {
						BtnCamera(null);
					}
				}
			}
		}, R.string.msg_connecting);
	}

	/**
	 * Sends the same GetDN request as sDeliveryGetDataCek. A response sets sStsJson and replaces
	 * the local delivery tables, so the result dialog reports success or failure of that insert.
	 */
	private void sDeliveryGetData() {

		GblVariabel.gObjJson = null;

		doJobGetMaster(new Runnable() {
			public void run() {

				Obj_EDELIVER ObjDeliver = new Obj_EDELIVER();
				ObjDeliver.getDataSeq();

				GblVariabel.gObjJson = null;
				GblVariabel.gObjJson_D = null;

				GblVariabel.gLogError = "";

				// STRING URL API
				String strParam = "";
				String strURI = "";

				strParam = "txtSr=" + GblVariabel.strSlsNo + "&txtBr="
						+ GblVariabel.strDistID + "&txtTgl="
						+ GblVariabel.strTgltrans + "&txtSeq="
						+ ObjDeliver.getNoSeq() + "&txtFrom=D";

				strURI = "";
				if ((GblVariabel.gWebAdd == null)
						|| (GblVariabel.gWebAdd.equals(""))) {
					strURI = "http://sfa.example/GetDN.php?" + strParam;
				} else {
					strURI = GblVariabel.gWebAdd.toString().trim()
							+ "/GetDN.php?" + strParam;
				}

				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(strURI);

				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						300000);
				HttpConnectionParams.setSoTimeout(httpParameters, 300000);

				if (GblVariabel.gObjJson != null) {
					sStsJson = true;

					Log.w("DATA DELIVER", "Mengambil data baru...");

					insertNewDelivery();

				} else {
					sStsJson = false;
					Log.w("DATA DELIVER", "Tidak ada data baru");
				}
			}
		}, R.string.msg_connecting);
	}

	/**
	 * Replaces the stored delivery header and detail rows with the response and updates each
	 * salesman's sequence number.
	 */
	private void insertNewDelivery() {
		Log.w("DATA DELIVER", "Mulai insert data baru");
		JSONArray jsonMainNode = null;
		JSONArray jsonMainNode_D = null;
		JSONArray jsonMainNode_RUTE = null;
		JSONArray jsonMainNode_FCUST = null;
		JSONArray jsonMainNode_FPARAM = null;

		Obj_EDELIVER ObjDeliver = new Obj_EDELIVER();
		Obj_EDELIVER_D ObjDeliver_D = new Obj_EDELIVER_D();
		Obj_ERUTE ObjRute = new Obj_ERUTE();
		Obj_EPARAM ObjParam = new Obj_EPARAM();

		try {

			// All five keys must be present: getJSONArray throws for a missing key, which jumps to
			// the catch before any table is changed.
			jsonMainNode = GblVariabel.gObjJson.getJSONArray("header");

			jsonMainNode_D = GblVariabel.gObjJson.getJSONArray("detail");

			jsonMainNode_RUTE = GblVariabel.gObjJson.getJSONArray("rute");

			jsonMainNode_FCUST = GblVariabel.gObjJson.getJSONArray("fcust");

			jsonMainNode_FPARAM = GblVariabel.gObjJson.getJSONArray("fparam");

			int lengthJsonArrField = jsonMainNode_FPARAM.length();

			for (int i = 0; i < lengthJsonArrField; i++) {
				JSONObject jsonChildNodeField = jsonMainNode_FPARAM
						.getJSONObject(i);

				// Each fparam row sets NOSEQDN for its SLSNO; both values are read as strings.
				String strSlsNo = jsonChildNodeField.getString("SLSNO");
				String strNoSeq = jsonChildNodeField.getString("NOSEQDN");

				// escape quotes so server values stay inside the SQL literals
				ObjParam.updateParam("UPDATE FPARAM SET NOSEQDN = '"
						+ strNoSeq.replace("'", "''") + "' WHERE SLSNO = '"
						+ strSlsNo.replace("'", "''") + "'");

			}

			// Headers are deleted before reinsertion, so a JSONException partway through leaves
			// only the rows inserted so far.
			ObjDeliver.deleteAll();

			int lengthJson = jsonMainNode.length();

			for (int i = 0; i < lengthJson; i++) {
				Obj_EDELIVER ObjDel = new Obj_EDELIVER();

				JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

				ObjDel.setNoSeq(jsonChildNode.getString("SEQNO"));
				ObjDel.setDocno1(jsonChildNode.getString("DOCNO"));
				ObjDel.setSoNo(jsonChildNode.getString("SONO"));
				ObjDel.setCustno(jsonChildNode.getString("CUSTNO"));
				ObjDel.setNopol(jsonChildNode.getString("NOPOL"));
				ObjDel.setINVNO(jsonChildNode.getString("INVNO"));

				ObjDel.insertNewH(ObjDel);
				// Set on the first inserted row, which is what doJobGetMaster reports as success.
				sStsInsertDataMaster = true;
				Log.w("DATA DELIVER",
						"FDELIVER " + jsonChildNode.getString("DOCNO"));

			}

			// Details are cleared and refilled separately from the headers, with the same
			// partial-result behaviour on error.
			ObjDeliver_D.deleteAll();
			int lengthJson_D = jsonMainNode_D.length();

			for (int i = 0; i < lengthJson_D; i++) {
				Obj_EDELIVER_D ObjDel_D = new Obj_EDELIVER_D();

				JSONObject jsonChildNode = jsonMainNode_D.getJSONObject(i);

				ObjDel_D.setDocno(jsonChildNode.getString("DOCNO"));
				ObjDel_D.setCustno(jsonChildNode.getString("CUSTNO"));
				ObjDel_D.setReason(jsonChildNode.getString("REASON"));
				ObjDel_D.setNoRef(jsonChildNode.getString("NOREF"));
				ObjDel_D.setPcode(jsonChildNode.getString("PCODE"));
				// Quantities are read as doubles; a non-numeric value throws and ends the import
				// in the catch.
				ObjDel_D.setQtyA(jsonChildNode.getDouble("QTY_A"));
				ObjDel_D.setQtyB(jsonChildNode.getDouble("QTY_B"));
				ObjDel_D.setSoNo(jsonChildNode.getString("NOSO"));
				ObjDel_D.setNoSeq(jsonChildNode.getString("SEQNO"));
				ObjDel_D.setINVNO(jsonChildNode.getString("INVNO"));

				ObjDel_D.insertNewD(ObjDel_D);
				Log.w("DATA DELIVER",
						"FDELIVER_D " + jsonChildNode.getString("DOCNO") + " "
								+ jsonChildNode.getString("PCODE"));

			}

		} catch (JSONException e) {
			sStsInsertDataMaster = false;
			e.printStackTrace();

		}
	}

	/**
	 * Posts to the UI thread to show the progress dialog, runs r on a new thread, then posts the
	 * result dialog. The finally block makes the dismissal and report happen even if r throws.
	 */
	private void doJobGetMaster(final Runnable r, int sMessage) {
		mHandler.post(new Runnable() {

			public void run() {
				final ProgressDialog progressDialog = ProgressDialog.show(
						TimeVisit.this, "Mohon Tunggu", "Sinkronisasi data...");
				new Thread(new Runnable() {
					public void run() {
						try {
							r.run();
						} finally {
							progressDialog.dismiss();

							mHandler.post(new Runnable() {
								public void run() {

									// No response: shows gLogError, or a default text when it is
									// empty. Response: reports by sStsInsertDataMaster.
									if (!sStsJson) {
										if (!GblVariabel.gLogError.equals("")) {
											showConfirmInsertData(GblVariabel.gLogError);
										} else {
											showConfirmInsertData("Data belum tersedia");
										}

									} else {
										// INSERT BERHASIL ATAU GAGAL

										if (sStsInsertDataMaster) {
											showConfirmInsertData("Success update data");

										} else {
											showConfirmInsertData("Update failed");
										}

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
	 * Result dialog whose OK button only closes it.
	 */
	private void showConfirmInsertData(String msg) {

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setIcon(R.drawable.info);
		localBuilder.setTitle("Informasi");
		localBuilder.setMessage(msg);
		localBuilder.setNegativeButton("OK", new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		localBuilder.show();
	}

	/**
	 * Sets the flag when the reason array has at least one element with a STATUS key. An empty
	 * array leaves it false, and a missing key throws and resets it.
	 */
	private void insertNewDeliveryGetStatus() {
		Log.w("DATA DELIVER", "Getd Data");
		sStsInsertDataMasterGetStatus = false;

		try {

			JSONArray jsonMainNode = GblVariabel.gObjJson
					.getJSONArray("reason");

			int lengthJson = jsonMainNode.length();

			for (int i = 0; i < lengthJson; i++) {

				JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

				// The value is discarded; the call only proves the key exists, since getString
				// throws otherwise.
				jsonChildNode.getString("STATUS");
				sStsInsertDataMasterGetStatus = true;

			}

		} catch (JSONException e) {
			sStsInsertDataMasterGetStatus = false;
			e.printStackTrace();

		}
	}

	/**
	 * Same threading as doJobGetMaster, but the report depends on sStsInsertDataMasterGetStatus,
	 * and its dialog can close the screen.
	 */
	private void doJobGetSatus(final Runnable r, int sMessage) {
		mHandler.post(new Runnable() {

			public void run() {
				final ProgressDialog progressDialog = ProgressDialog.show(
						TimeVisit.this, "Mohon Tunggu", "Sinkronisasi data...");
				new Thread(new Runnable() {
					public void run() {
						try {
							r.run();
						} finally {
							progressDialog.dismiss();

							mHandler.post(new Runnable() {
								public void run() {

									if (!sStsJson) {
										showConfirmInsertDataStatus("Data tidak ada");

									} else {
										// INSERT BERHASIL ATAU GAGAL

										if (sStsInsertDataMasterGetStatus) {
											showConfirmInsertDataStatus("Success feedback update data");

										} else {
											showConfirmInsertDataStatus("Update failed");
										}

									}

								}
							});

						}
					}
				}).start();
			}
		});
	}

	private void showConfirmInsertDataStatus(String msg) {

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setIcon(R.drawable.info);
		localBuilder.setTitle("Informasi");
		localBuilder.setMessage(msg);
		localBuilder.setNegativeButton("OK", new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Only a successful status import closes this screen when OK is pressed.
				if (sStsInsertDataMasterGetStatus) {

					finish();
				}

			}
		});
		localBuilder.show();
	}

	/**
	 * Does nothing until a start time is shown. An already taken end photo, or XFOTO_PULANG set to
	 * Y, goes straight to the return dialog; otherwise the camera runs first with request code 1.
	 */
	public void BtnBack_Click(View v) {
		if (!TxtTimeGo.getText().toString().trim().equals("")) {

			if (!sFotoNameEnd.equals("")) {
				showDialogStartDistri();
			} else {
				MOBILE_CONFIG objConfig = new MOBILE_CONFIG();

				if (objConfig.isVisible("XFOTO_PULANG").equals("Y")) {

					showDialogStartDistri();

				} else {

					sFotoNameEnd = "VISITEND_" + GblVariabel.strDistID + "-"
							+ GblVariabel.strSlsNo + "-"
							+ GblVariabel.strTgltrans.replace("-", "") + ".jpg";

					// The base folder comes from getStorageCard here, not
					// getExternalStorageDirectory as for the start photo, and _path is set for the
					// result branch to read.
					_path = GblVariabel.getStorageCard
							+ "/EskaMobile/FotoSurvey/" + sFotoNameEnd;

					File file = new File(_path);
					Uri outputFileUri = FileProvider.getUriForFile(this,
							getApplicationContext().getPackageName() + ".provider", file);

					Intent cameraIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
					this.startActivityForResult(cameraIntent, 1);

				}

			}
		}
	}

	/**
	 * With the form hidden, no return time is needed; otherwise an empty return time makes the tap
	 * do nothing. The order of checks is unfinished transactions, then unvisited routes, then the
	 * finish dialog.
	 */
	public void BtnFinish_Click(View v) {
		String s = TxtTimeDist.getText().toString().trim();
		MOBILE_CONFIG objConfig = new MOBILE_CONFIG();
		if (objConfig.isVisible("FORM_VISIT_HIDE").equals("Y")) {

			if (ObjCustCard1.isExistTransactionNotComplete()) {
				sStsMsg = "Transaksi belum selesai";
				showDialogFinish();
			} else {
				if (ObjCustCard1.isExistTransactionNotComplete()) {
					sStsMsg = "Transaksi belum selesai";
					showDialogFinish();

				} else {

					ObjRute = new Obj_ERUTE();
					lstRute = new ArrayList<Obj_ERUTE>();

					// Any route entry not yet visited opens InfoListNotVisit instead of the finish
					// dialog.
					lstRute = ObjRute.getDataListNotVisit();

					if (lstRute.size() > 0) {
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(),
								InfoListNotVisit.class);
						startActivity(intent);

					} else {
						showDialogStartFinish();
					}

				}
			}

		} else {

			if (!s.equals("")) {

				if (ObjCustCard1.isExistTransactionNotComplete()) {
					sStsMsg = "Transaksi belum selesai";
					showDialogFinish();
				} else {
					if (ObjCustCard1.isExistTransactionNotComplete()) {
						sStsMsg = "Transaksi belum selesai";
						showDialogFinish();

					} else {

						ObjRute = new Obj_ERUTE();
						lstRute = new ArrayList<Obj_ERUTE>();

						lstRute = ObjRute.getDataListNotVisit();

						if (lstRute.size() > 0) {
							Intent intent = new Intent();
							intent.setClass(getApplicationContext(),
									InfoListNotVisit.class);
							startActivity(intent);

						} else {
							showDialogStartFinish();
						}

					}
				}

			}

		}
	}

	/**
	 * Yes records the start only when the transaction date, read as a number with its dashes
	 * removed, equals today's yyyymmdd value; otherwise it shows a toast. Both outcomes back up
	 * the database and close the screen.
	 */
	public void showDialogStartVisit() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

		localBuilder.setIcon(R.drawable.penjualan);
		localBuilder.setTitle("Harian Product Consultant");
		localBuilder.setMessage("Mulai Kunjungan ?");
		localBuilder.setPositiveButton(Translate.translateObject.getYes(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						long lTgl = Long.parseLong(GblVariabel.strTgltrans
								.replace("-", ""));
						long lDate = GblFunction.getDateTimeYYYYMMDD();
						if (lDate == lTgl) {
							GblVariabel.gStsVisit = "S";
							GblFunction.GetCoordinate1(getBaseContext());
							// Coordinates are requested before createTimeVisit; a null latitude or
							// longitude is stored as "0.0".
							TxtTimeGo.setText(GblFunction.getDateTime1());
							ObjVisit.createTimeVisit(
									GblFunction.getDateTime1(),
									Long.toString(lKMStart),
									GblVariabel.gLat != null ? GblVariabel.gLat.trim() : "0.0",
									GblVariabel.gLng != null ? GblVariabel.gLng.trim() : "0.0", sFotoName);

							Obj_EPARAM ObjParam = new Obj_EPARAM();
							ObjParam.updateFlagData("N");

							// CAPTURE KOORDINAT BERKALA
							Intent myIntent = new Intent(getBaseContext(),
									ServiceAutoGPSCapture.class);

							// The extras identify the day, branch and salesman for each GPS
							// capture.
							myIntent.putExtra("TGLTRS",
									GblVariabel.strTgltrans.toString().trim());
							myIntent.putExtra("DISTID",
									GblVariabel.strDistID.toString().trim());
							myIntent.putExtra("SLSNO",
									GblVariabel.strSlsNo.toString().trim());

							// One broadcast goes out at once, and the alarm repeats it from 10
							// seconds later.
							sendBroadcast(myIntent);
							// Request code 55555 with an equal intent is what lets the finish
							// dialogs build a matching PendingIntent and cancel this alarm.
							PendingIntent pendingIntent = PendingIntent
									.getBroadcast(getBaseContext(), 55555, myIntent,
											0);

							AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
							Calendar calendar = Calendar.getInstance();
							calendar.setTimeInMillis(System.currentTimeMillis());
							calendar.add(Calendar.SECOND, 10);
							// Minutes to milliseconds: gCekServerGPS 5 gives 5*60 = 300 seconds,
							// then 300000 ms. The cast drops fractional seconds, so 0.5 gives
							// 30000 ms.
							long repeatInterval = (long) (GblVariabel.gCekServerGPS * 60.0) * 1000L;

							alarmManager
									.setRepeating(AlarmManager.RTC_WAKEUP,
											calendar.getTimeInMillis(),
											repeatInterval, pendingIntent);

							// CEK KONEKSI KE SERVER
							if (GblFunction.checkConn(getBaseContext())) {
								// The visit status is sent only when a connection is available.
								Intent myIntent2 = new Intent(getBaseContext(),
										ServiceSetVisit.class);
								sendBroadcast(myIntent2);
							}

							// Only salesman type T with location enabled goes on to
							// ListDestination.
							if (GblVariabel.strSalesmanType.equals("T")
									&& sStsGPS) {
								Intent intent = new Intent();
								intent.setClass(getApplicationContext(),
										ListDestination.class);
								startActivity(intent);
							}

							GblVariabel.myDbConfig
									.execSQL("DELETE FROM INDICATOR");

						} else {
							Toast.makeText(getBaseContext(), "Invalid transaction date", Toast.LENGTH_SHORT).show();
						}

						GblFunction.BackUpDB();
						finish();

					}
				});
		localBuilder.setNegativeButton(Translate.translateObject.getNo(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No keeps the visit unchanged and forgets the start photo name.
						sFotoName = "";
					}
				});
		localBuilder.show();
	}

	/**
	 * True when any customer card row has not been sent yet.
	 */
	boolean sCekStatusNotSend() {
		boolean sSts = false;
		Obj_ECUSTCARD objCust = new Obj_ECUSTCARD();
		List<Obj_ECUSTCARD> lstCust = new ArrayList<Obj_ECUSTCARD>();
		lstCust = objCust.getDataStatusNotSend();

		if (lstCust.size() > 0) {
			sSts = true;
		}

		return sSts;

	}

	/**
	 * Yes stores the return time, coordinates and end odometer, leaving the finish time empty. It
	 * then shows unsent orders if there are any, backs up the database and closes the screen.
	 */
	public void showDialogStartDistri() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

		localBuilder.setIcon(R.drawable.penjualan);
		localBuilder.setTitle("Harian Product Consultant");
		localBuilder.setMessage("Kembali dari kunjungan ?");
		localBuilder.setPositiveButton(Translate.translateObject.getYes(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						TxtTimeDist.setText(GblFunction.getDateTime1());
						GblFunction.GetCoordinate1(getBaseContext());
						ObjVisit.updateTimeVisit("",
								GblFunction.getDateTime1(),
								GblVariabel.gLat != null ? GblVariabel.gLat.trim() : "0.0",
								GblVariabel.gLng != null ? GblVariabel.gLng.trim() : "0.0",
								Long.toString(lKMEnd));

						Obj_EPARAM ObjParam = new Obj_EPARAM();
						ObjParam.updateFlagData("N");

						// Unsent customer cards open InfoListOrderNotSend before this screen
						// closes.
						if (sCekStatusNotSend()) {
							Intent intent = new Intent();
							intent.setClass(getApplicationContext(),
									InfoListOrderNotSend.class);
							startActivity(intent);
						}

						GblFunction.BackUpDB();

						finish();

					}
				});
		localBuilder.setNegativeButton(Translate.translateObject.getNo(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						sFotoName = "";
					}
				});
		localBuilder.show();
	}

	/**
	 * Yes saves the finish time globally before SyncFinishAPI starts, then stops the GPS schedule.
	 * This screen is left open.
	 */
	public void showDialogStartFinish() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

		localBuilder.setIcon(R.drawable.penjualan);
		localBuilder.setTitle("Harian Product Consultant");
		localBuilder.setMessage("Akhiri Kunjungan ?");
		localBuilder.setPositiveButton(Translate.translateObject.getYes(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						GblVariabel.gTimeFinish = GblFunction.getDateTime1();
						Intent i = new Intent(getBaseContext(),
								SyncFinishAPI.class);
						startActivity(i);

						TxtTimeBack.setText(GblFunction.getDateTime1());

						// CEK KONEKSI & MATIKAN SERVICE GPS
						Intent myIntent = new Intent(getBaseContext(),
								ServiceAutoGPSCapture.class);
						// Rebuilt with the same component and request code 55555 as in
						// showDialogStartVisit, so cancel removes that repeating alarm.
						PendingIntent pendingIntent = PendingIntent
								.getBroadcast(getBaseContext(), 55555, myIntent,
										0);
						AlarmManager alarmManager = (AlarmManager) getBaseContext()
								.getSystemService(ALARM_SERVICE);
						alarmManager.cancel(pendingIntent);
						if (GblFunction.checkConn(getBaseContext())) {
							Intent myIntent2 = new Intent(getBaseContext(),
									ServiceSetVisit.class);
							sendBroadcast(myIntent2);

							// Only salesman type D also sends a position with status F.
							if (GblVariabel.strSalesmanType.equals("D")) {
								SendPositionStatus.SendPosition(
										getBaseContext(), GblVariabel.strSlsNo,
										"", GblVariabel.strDistID,
										GblVariabel.gPlatNo.toString(), "F", "");
							}
						}

					}
				});
		localBuilder.setNegativeButton(Translate.translateObject.getNo(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		localBuilder.show();
	}

	/**
	 * Yes starts SyncDataTimeFinish. No stores only the finish time locally, disables the finish
	 * button and closes the screen. Both paths cancel the GPS alarm the same way as
	 * showDialogStartFinish.
	 */
	public void showDialogSync() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

		localBuilder.setIcon(R.drawable.penjualan);
		localBuilder.setTitle("Harian Product Consultant");
		localBuilder.setMessage("Proses Sinkronisasi ?");
		localBuilder.setPositiveButton(Translate.translateObject.getYes(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(getBaseContext(), SyncDataTimeFinish.class));

						TxtTimeBack.setText(GblFunction.getDateTime1());
						// CEK KONEKSI & MATIKAN SERVICE GPS
						Intent myIntent = new Intent(getBaseContext(),
								ServiceAutoGPSCapture.class);
						PendingIntent pendingIntent = PendingIntent
								.getBroadcast(getBaseContext(), 55555, myIntent,
										0);
						AlarmManager alarmManager = (AlarmManager) getBaseContext()
								.getSystemService(ALARM_SERVICE);
						alarmManager.cancel(pendingIntent);
						if (GblFunction.checkConn(getBaseContext())) {
							Intent myIntent2 = new Intent(getBaseContext(),
									ServiceSetVisit.class);
							sendBroadcast(myIntent2);

							if (GblVariabel.strSalesmanType.equals("D")) {
								SendPositionStatus.SendPosition(
										getBaseContext(), GblVariabel.strSlsNo,
										"", GblVariabel.strDistID,
										GblVariabel.gPlatNo.toString(), "F", "");
							}
						}

					}
				});

		localBuilder.setNegativeButton(Translate.translateObject.getNo(),
				new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						TxtTimeBack.setText(GblFunction.getDateTime1());
						Obj_EVISIT ObjVisit = new Obj_EVISIT();
						// Empty strings leave the return time, coordinates and odometer without
						// new values in this update.
						ObjVisit.updateTimeVisit(GblFunction.getDateTime1(), "",
								"", "", "");
						btnTimeBack.setEnabled(false);

						// CEK KONEKSI & MATIKAN SERVICE GPS
						Intent myIntent = new Intent(getBaseContext(),
								ServiceAutoGPSCapture.class);
						PendingIntent pendingIntent = PendingIntent
								.getBroadcast(getBaseContext(), 55555, myIntent,
										0);
						AlarmManager alarmManager = (AlarmManager) getBaseContext()
								.getSystemService(ALARM_SERVICE);
						alarmManager.cancel(pendingIntent);
						if (GblFunction.checkConn(getBaseContext())) {
							Intent myIntent2 = new Intent(getBaseContext(),
									ServiceSetVisit.class);
							sendBroadcast(myIntent2);

							if (GblVariabel.strSalesmanType.equals("D")) {
								SendPositionStatus.SendPosition(
										getBaseContext(), GblVariabel.strSlsNo,
										"", GblVariabel.strDistID,
										GblVariabel.gPlatNo.toString(), "F", "");
							}
						}

						finish();

					}
				});
		localBuilder.show();
	}

	public void BtnExit(View v) {
		finish();
	}

	/**
	 * Shows sStsMsg; OK opens InfoListNotComplete and closes this screen.
	 */
	public void showDialogFinish() {

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setIcon(R.drawable.penjualan);
		localBuilder.setTitle("Time Finish");
		localBuilder.setMessage(sStsMsg);
		localBuilder.setPositiveButton("OK", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getBaseContext(),
						InfoListNotComplete.class);
				startActivity(i);
				finish();

			}
		});
		localBuilder.show();
	}

	/**
	 * The camera writes to the start photo's file, and the result goes through the request-code-0
	 * branch like the start photo. The view is not used.
	 */
	public void BtnCamera(View view) {

		// Same name format as BtnGO_Click, but sFotoName and _path are not set here; the
		// request-code-0 branch rebuilds them.
		File file = new File(GblFunction.getExternalStorageDirectory(this)
				+ "/EskaMobile/FotoSurvey/VISIT_" + GblVariabel.strDistID + "-"
				+ GblVariabel.strSlsNo + "-"
				+ GblVariabel.strTgltrans.replace("-", "") + ".jpg");
		Uri outputFileUri = FileProvider.getUriForFile(this,
				getApplicationContext().getPackageName() + ".provider", file);
		Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		this.startActivityForResult(cameraIntent, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Code 0 is the start photo and code 1 the end photo.
		if (requestCode == 0) {

			if (resultCode == RESULT_OK)
			{

				// The name and path are rebuilt here, because BtnCamera leaves them unset.
				sFotoName = "VISIT_" + GblVariabel.strDistID + "-"
						+ GblVariabel.strSlsNo + "-"
						+ GblVariabel.strTgltrans.replace("-", "") + ".jpg";

				_path = GblFunction.getExternalStorageDirectory(this)
						+ "/EskaMobile/FotoSurvey/" + sFotoName;

				File file = new File(_path);

				try {
					GblFunction.compressImage(_path);

					// Both branches open the start dialog; the toast is shown only when the file
					// is absent after compression.
					if (file.exists()) {
						showDialogStartVisit();
					} else {
						Toast.makeText(this, "star visit success",
								Toast.LENGTH_LONG).show();

						showDialogStartVisit();
					}

				} catch (Exception e) {
					// A failed compression clears the name and skips the start dialog.
					sFotoName = "";
				}

			} else if (resultCode == RESULT_CANCELED) {
				// A cancelled start photo only shows a toast and keeps any earlier sFotoName.
				Toast toast = Toast.makeText(this, "Scan was Cancelled!",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}

		} else if (requestCode == 1) {

			if (resultCode == RESULT_OK)
			{
				try {
					// Compresses the file at _path, which BtnBack_Click set before launching the
					// camera.
					GblFunction.compressImage(_path);

					Toast.makeText(this, _path, Toast.LENGTH_LONG).show();

					File fpath = new File(_path);
					if (fpath.exists()) {

						Obj_EPARAM objParam = new Obj_EPARAM();
						// The statement has no WHERE clause, so FOTO_END is written to every
						// FVISIT row.
						objParam.updateParam("UPDATE FVISIT SET FOTO_END = '"
								+ sFotoNameEnd + "'");

						showDialogStartDistri();
					} else {
						// No file means no end photo, so the next BtnBack_Click opens the camera
						// again.
						sFotoNameEnd = "";
					}

				} catch (Exception e) {
					sFotoName = "";
					sFotoNameEnd = "";
				}

			} else if (resultCode == RESULT_CANCELED) {
				// Cancelling clears the end name, so the camera is required again on the next tap.
				sFotoNameEnd = "";
				Toast toast = Toast.makeText(this, "Scan was Cancelled!",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}

		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads the stored record so states changed by the camera or other screens are shown.
		FillData();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the camera, call, back and home keys as handled by this activity;
		// for any other key it returns false without calling the superclass.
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
