/*
 * Records why a visit to the current customer ended without a transaction, and, in helpers that
 * are not called from this activity, prepares upload files and posts results to a server. onCreate
 * fills a reason spinner from one of two reason tables. BtnSave_Click then refuses to save while
 * the customer has orders or sales, and, when the chosen reason's flags ask for them, gets a
 * photo, a QR scan and a signature, one per click. Once nothing is missing it writes the reason
 * onto the customer card and updates the customer's visit flags. Customer, salesman, date and
 * document number are shared with other screens through static fields of GblVariabel.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_ENOTEC;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_EREASON_B;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class NotEC extends Activity {

	Spinner SpnReason;
	EditText TxtCustNo;
	String sInfo;
	/**
	 * Display strings of the form "code - description", rebuilt by whichever fill method ran;
	 * BtnSave_Click takes the reason code back out of the selected string.
	 */
	String[] lstNoteEc1;
	TextView txtLabel, textView2;
	ArrayList<Obj_ENOTEC> lstNoteEc;
	/**
	 * Starts as an empty record used only to load the reason list; BtnSave_Click replaces it with
	 * the record for the selected code, and that record's flags decide the photo, scan, signature
	 * and visit-flag steps.
	 */
	private Obj_ENOTEC ObjNoteEc;

	/**
	 * Both names are built in BtnSave_Click from the same parts; sFotoName is also the file name
	 * given to the image part in executeMultipartPost.
	 */
	String sFotoName, sFotoNameSig;
	Obj_EREASON_B ObjReasonB;
	ArrayList<Obj_EREASON_B> lstReasonB;
	/**
	 * Created on the UI thread with the activity, so runnables posted to it from doJob's worker
	 * thread run on the UI thread.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * True when the last activity started for request code 0 was the camera, false when it was the
	 * scanner; onActivityResult relies on it, so it is kept across recreation.
	 */
	boolean sCekCamera;
	/**
	 * Set only by a successful scan result and not written to the saved state, so a recreated
	 * activity asks for the scan again.
	 */
	boolean bScanDone;

	protected String _path;
	protected String _pathSig;

	/**
	 * Restores the camera flag and photo path, inflates the layout, then fills the views. The
	 * label depends on strTypeReason, and the spinner's source depends on whether strSalesmanType
	 * is "K". Both are compared with equals, so a null in either static field throws here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera branch of onActivityResult also reads _path.
		if (savedInstanceState != null) {
			sCekCamera = savedInstanceState.getBoolean("sCekCamera", false);
			_path = savedInstanceState.getString("_path");
		}
		// Must run before InitControl, because findViewById only finds views once this layout is
		// set.
		setContentView(R.layout.transaction_notec);

		ObjNoteEc = new Obj_ENOTEC();
		ObjReasonB = new Obj_EREASON_B();
		lstReasonB = new ArrayList<Obj_EREASON_B>();
		lstNoteEc = new ArrayList<Obj_ENOTEC>();
		sInfo = "";
		InitControl();

		if (GblVariabel.strTypeReason.equals("Buy")) {
			txtLabel.setText("Reason Not Buy");
		} else {
			txtLabel.setText(Translate.translateObject.getReason_not_visit());
		}

		if (GblVariabel.strSalesmanType.equals("K")) {
			FillSpinnerKolektor();
		} else {
			FillSpinner();
		}

		TxtCustNo.setText(GblVariabel.strCustNo + " - "
				+ GblVariabel.strCustName);
	}

	/**
	 * Binds the four views this screen uses and sets the translated caption of the second label;
	 * it needs the layout set by onCreate.
	 */
	private void InitControl() {

		TxtCustNo = (EditText) findViewById(R.id.editText1);
		SpnReason = (Spinner) findViewById(R.id.spinner1);
		txtLabel = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getReason());

	}

	/**
	 * Loads reasons filtered by "Y" when strTypeReason is "Buy" and by "N" otherwise, fills the
	 * spinner, then preselects the reason already stored on this customer's card. The loop does
	 * not break, so if several codes match, the last one is chosen. If none match, the spinner
	 * stays on its first item.
	 */
	private void FillSpinner() {
		ArrayList<Obj_ENOTEC> lstNoteEc = new ArrayList<Obj_ENOTEC>();

		if (GblVariabel.strTypeReason.equals("Buy")) {
			lstNoteEc = ObjNoteEc.getDataList("Y");
		} else {
			lstNoteEc = ObjNoteEc.getDataList("N");
		}

		// Sized exactly to the list; an empty list leaves the spinner with no item to select.
		lstNoteEc1 = new String[lstNoteEc.size()];
		for (int i = 0; i < lstNoteEc.size(); i++) {
			lstNoteEc1[i] = lstNoteEc.get(i).getKode() + " - "
					+ lstNoteEc.get(i).getKet();
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstNoteEc1);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnReason.setAdapter(adapter);

		Obj_ECUSTCARD LObjCustCard = new Obj_ECUSTCARD();
		LObjCustCard.getDataByNotEc(GblVariabel.strCustNo);

		// A null or empty stored value both become "", which skips the preselection; any other
		// value is trimmed so it compares equal to a trimmed code, e.g. "A1 " matches code "A1".
		String sNoEc = "";
		if (LObjCustCard.getNotEC() == null
				|| LObjCustCard.getNotEC().equals("")) {
			sNoEc = "";
		} else {
			sNoEc = LObjCustCard.getNotEC().trim();
		}

		// preselect the reason already stored on the customer card
		if (!sNoEc.equals("")) {
			int iPos = 0;
			boolean bln = false;
			for (int i = 0; i < lstNoteEc.size(); i++) {
				if (sNoEc.equals(lstNoteEc.get(i).getKode().trim())) {
					iPos = i;
					bln = true;
				}
			}
			if (bln == true) {
				SpnReason.setSelection(iPos);
			}
		}
	}

	/**
	 * Collector reasons come from a separate table and get no preselection. BtnSave_Click still
	 * looks the chosen code up through Obj_ENOTEC.getData, so the flags it reads come from that
	 * table.
	 */
	private void FillSpinnerKolektor() {
		lstReasonB = new ArrayList<Obj_EREASON_B>();
		lstReasonB = ObjReasonB.getDataList();

		lstNoteEc1 = new String[lstReasonB.size()];
		for (int i = 0; i < lstReasonB.size(); i++) {
			lstNoteEc1[i] = lstReasonB.get(i).getKode() + " - "
					+ lstReasonB.get(i).getKet();
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstNoteEc1);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnReason.setAdapter(adapter);
	}

	/**
	 * Each click runs from the top. Saving is blocked when the customer has orders or sales, and
	 * also stock-out rows when the type is not "Buy". Photo, scan and signature are each requested
	 * in that order and end the click. Only a click that finds all required items present updates
	 * the card and flags and closes the screen. Already having the photo is judged by whether the
	 * file exists, already having the scan by bScanDone, and already having the signature by
	 * whether its file exists.
	 */
	public void BtnSave_Click(View v) {

		Obj_ECUSTCARD LObjCust = new Obj_ECUSTCARD();
		LObjCust.getDataByCustNo(GblVariabel.strCustNo);

		Obj_EORDER_H LObjOrd = new Obj_EORDER_H();
		Obj_EJUAL_H LObjJual = new Obj_EJUAL_H();
		Obj_ESTOKOUT LObjSto = new Obj_ESTOKOUT();

		// Any row for the current customer in either list blocks the save; the stock-out check
		// below only applies when the type is not "Buy".
		if (LObjOrd.getDataList(GblVariabel.strCustNo).size() > 0
				|| LObjJual.getDataList(GblVariabel.strCustNo).size() > 0) {
			GblFunction.showDialog(v, "Warning", "You have transaction",
					R.drawable.alert);
		} else {

			if (!GblVariabel.strTypeReason.equals("Buy")) {
				if (LObjSto.getDataList(GblVariabel.strCustNo).size() > 0) {
					GblFunction.showDialog(v, "Warning",
							"You have transaction", R.drawable.alert);
					return;
				}
			}

			// Takes the text before the first hyphen and drops every space, e.g. "A1 - Closed"
			// gives "A1". A code that itself contains a hyphen would be cut at it.
			String sReasonNotBuy = SpnReason.getSelectedItem().toString()
					.split("-")[0].replace(" ", "");

			// The name is fixed by distributor, salesman, customer, transaction date with hyphens
			// removed, and reason, e.g. D1-S2-C3-<date>-A1.jpg. A photo taken earlier for the same
			// customer, date and reason therefore counts as done.
			sFotoName = GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-"
					+ GblVariabel.strCustNo + "-"
					+ GblVariabel.strTgltrans.replace("-", "") + "-"
					+ sReasonNotBuy
					+ ".jpg";

			_path = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/"
					+ sFotoName;

			File _file = new File(_path);

			ObjNoteEc = new Obj_ENOTEC();
			// The flags tested below all come from this record; getData is given the code parsed
			// from the spinner.
			ObjNoteEc = ObjNoteEc.getData(sReasonNotBuy);
			if (ObjNoteEc.getFlagCap() != null
					&& ObjNoteEc.getFlagCap().equals("Y") && !_file.exists()) {
				// Set before the launch so that onActivityResult treats the result as a photo and
				// writes it to _path.
				sCekCamera = true;
				Intent Intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(Intent, 0);
				return;
			}

			// Like the camera branch this returns after opening the scanner, so the save below
			// only goes ahead on a later click, after a scan result has arrived. Without a
			// scanner app the save goes ahead at once.
			if (ObjNoteEc.getFlagBar() != null
					&& ObjNoteEc.getFlagBar().equals("Y") && !bScanDone) {
				sCekCamera = false;
				Intent intent = new Intent(
						"com.google.zxing.client.android.SCAN");
				intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
				try {
					startActivityForResult(intent, 0);
					return;
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "No barcode scanner found",
							Toast.LENGTH_SHORT).show();
				}
			}

			// Built from the same parts as sFotoName plus a "-SIG" suffix, so _pathSig and _path
			// name different files and the capture photo is kept apart from the signature.
			sFotoNameSig = GblVariabel.strDistID
					+ "-"
					+ GblVariabel.strSlsNo
					+ "-"
					+ GblVariabel.strCustNo
					+ "-"
					+ GblVariabel.strTgltrans.replace("-", "")
					+ "-"
					+ sReasonNotBuy
					+ "-SIG"
					+ ".jpg";

			_pathSig = GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/"
					+ sFotoNameSig;

			File _fileSig = new File(_pathSig);

			// Like the photo, the signature is asked for only while no file exists at _pathSig.
			// CustSignature receives only the file name, and this click ends after starting it
			// without saving.
			if (ObjNoteEc.getFlagSig() != null
					&& ObjNoteEc.getFlagSig().equals("Y") && !_fileSig.exists()) {
				Intent a = new Intent();
				a.setClass(getBaseContext(), CustSignature.class);
				a.putExtra("SigName", sFotoNameSig);
				startActivity(a);
			} else {

				LObjCust.DeleteCustCard("null");

				// With no card for the customer, sCreateCustCard creates one and sets
				// GblVariabel.strDocNo, which is then stored here. Otherwise the card's own
				// document number is copied into GblVariabel.strDocNo. Either way the global and
				// the card agree afterwards.
				if (LObjCust.getCustno() == null
						|| LObjCust.getCustno().equals("")) {
					sCreateCustCard();

					LObjCust.setNotEC(sReasonNotBuy);
					LObjCust.setDocno(GblVariabel.strDocNo);
					LObjCust.setCustno(GblVariabel.strCustNo);
					LObjCust.setTimeOut(GblFunction.getCurrentTime());
					LObjCust.updateCustCard();
				} else {
					GblVariabel.strDocNo = LObjCust.getDocno();

					LObjCust.setNotEC(sReasonNotBuy);
					LObjCust.setDocno(GblVariabel.strDocNo);
					LObjCust.setCustno(GblVariabel.strCustNo);
					LObjCust.setTimeOut(GblFunction.getCurrentTime());
					LObjCust.updateCustCard();
				}

				Obj_EPARAM objPar = new Obj_EPARAM();

				String strQry = "";
				// FLAG_EC becomes 'N' in both cases; FLAG_VISIT is 'Y' only when the reason's
				// FlagBuy is "Y". sqlEscapeString wraps the customer number in quotes and escapes
				// any quotes inside it.
				if (ObjNoteEc.getFlagBuy() != null
						&& ObjNoteEc.getFlagBuy().equals("Y")) {
					strQry = "UPDATE FCUSTCARD1 SET FLAG_EC = 'N', FLAG_VISIT = 'Y' WHERE CUSTNO = "
							+ DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo);

				} else {
					strQry = "UPDATE FCUSTCARD1 SET FLAG_EC = 'N', FLAG_VISIT = 'N' WHERE CUSTNO = "
							+ DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo);

				}

				objPar.updateParam(strQry);

				// Reached only on this path; every earlier return or launch leaves the screen open
				// for another click.
				finish();
			}
		}

	}

	/**
	 * Picks the document number in order: an existing card's own number, else the project id of
	 * the customer's project, else a new id from CreateProjectId. Only when the card had no number
	 * is a card created. It always leaves the chosen number in GblVariabel.strDocNo, which
	 * BtnSave_Click writes to the card next.
	 */
	private void sCreateCustCard() {
		Obj_ECUSTCARD LObjCust = new Obj_ECUSTCARD();
		Obj_EPARAM objPar = new Obj_EPARAM();

		LObjCust.setCustno(GblVariabel.strCustNo);
		LObjCust.setCDate(GblVariabel.strTgltrans);
		LObjCust.setTimeIn(GblFunction.getCurrentTime());
		LObjCust.setStatus("M");
		LObjCust.setStatusSLSman("");
		LObjCust.setKirim("B");
		LObjCust.setFlag("1");

		LObjCust.getDataByCustNo(GblVariabel.strCustNo);

		Obj_EPROJECT Obj_Ep = new Obj_EPROJECT();
		Obj_Ep.getData(GblVariabel.strCustNo);

		if (LObjCust.getDocno() == null || LObjCust.getDocno().equals("")) {

			if (Obj_Ep.getCUSTNO() == null || Obj_Ep.getCUSTNO().equals("")) {
				GblVariabel.strDocNo = objPar.CreateProjectId();
			} else {
				GblVariabel.strDocNo = Obj_Ep.getPROJECT_ID();
			}

			LObjCust.setDocno(GblVariabel.strDocNo);
			LObjCust.createCustCard();
		} else {
			GblVariabel.strDocNo = LObjCust.getDocno().trim();
		}
	}

	/**
	 * On Yes it reads the first line of SettingIP.txt and splits it on "#". When the first, third
	 * and fourth fields are all empty it asks for the IP setting. Otherwise it writes the transfer
	 * file and opens UploadFile with the document number. A missing file, or a line with fewer
	 * than four fields, throws and lands in the catch, which shows the same prompt.
	 */
	private void showDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.invoice);
		alert.setTitle(Translate.translateObject.getConfirmation());
		alert.setMessage("Send OrderNo NotEC: " + GblVariabel.strDocNo + " ?");
		alert.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

						try {
							FileInputStream fileOutput = openFileInput("SettingIP.txt");

							String[] setData = GblFunction
									.readFromFile(fileOutput);

							if (setData != null) {
								String[] arrayVar = setData[0].split("#");
								if (arrayVar[0].equals("")
										&& arrayVar[2].equals("")
										&& arrayVar[3].equals("")) {
									Toast.makeText(getBaseContext(),
											"Please setting your IP",
											Toast.LENGTH_SHORT).show();
									return;
								} else {
									CreateFileTransfer();

									Intent i = new Intent();
									i.setClass(getBaseContext(),
											UploadFile.class);

									GblVariabel.gFlagTransFile = "G";

									// finish only marks the activity to close; the rest of this
									// method still runs, so UploadFile is started.
									finish();
									i.putExtra("strOrderNo",
											GblVariabel.strDocNo);
									startActivity(i);
								}
							} else {
								Toast.makeText(getBaseContext(),
										"Please the setting your IP",
										Toast.LENGTH_SHORT).show();
								return;
							}

						} catch (Exception e) {
							Toast.makeText(getBaseContext(),
									"Please setting your IP",
									Toast.LENGTH_SHORT).show();
							return;
						}

					}
				});

		// No closes the screen without writing or sending anything.
		alert.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});

		alert.show();
	}

	/**
	 * Leaves a single temporary transfer row for this document and customer with status "B", and
	 * clears the GblVariabel text fields. It then writes a file holding the header
	 * "IM|<IMEI>|v.<version>|", the rows from Obj_EORDER_H.UpNotEC and a closing "//END" line. The
	 * file name and path are stored in GblVariabel for the upload step. I/O errors are only
	 * logged, so the caller cannot tell whether the file is complete.
	 */
	private void CreateFileTransferOrder() {
		Obj_ETRANSTMP obj_ETRANSTMP = new Obj_ETRANSTMP();
		obj_ETRANSTMP.deleteData();
		obj_ETRANSTMP.setDocno(GblVariabel.strDocNo);
		obj_ETRANSTMP.setCustno(GblVariabel.strCustNo);
		obj_ETRANSTMP.setStatus("B");
		obj_ETRANSTMP.createData(obj_ETRANSTMP);

		GblVariabel.gPostJson = new JSONArray();

		GblFunction.AddJson("txtTg", GblVariabel.strTgltrans);
		GblFunction.AddJson("txtBr", GblVariabel.strDistID);
		GblFunction.AddJson("txtSr", GblVariabel.strSlsNo);
		GblFunction.AddJson("txtCs", GblVariabel.strCustNo);

		// Distributor, salesman, date without hyphens, current time and gFlagTransFile joined by
		// underscores, e.g. D1_S2_<date>_<time>_G.txt.
		String strFIleName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo
				+ "_" + GblVariabel.strTgltrans.replace("-", "").trim() + "_"
				+ GblFunction.getCurrentTime1() + "_"
				+ GblVariabel.gFlagTransFile + ".txt";

		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
				+ "/EskaMobile/" + strFIleName;
		GblVariabel.gTransFileName = strFIleName;
		File file = new File(GblVariabel.gTransFileNamePath);

		GblVariabel.txtTg = "";
		GblVariabel.txtSr = "";
		GblVariabel.txtCs = "";
		GblVariabel.txtFvisit = "";
		GblVariabel.txtFcustcard = "";
		GblVariabel.txtFCustcard1 = "";
		GblVariabel.txtForder_h = "";
		GblVariabel.txtForder_d1 = "";

		FileOutputStream output = null;
		try {
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			output = new FileOutputStream(file);

			GblVariabel.gPostJson = new JSONArray();

			String identifier = "IM" + "|"
					+ GblFunction.getIMEI(getBaseContext()) + "|"
					+ "v."
					+ GblFunction.getSoftwareVersion(getBaseContext())
					+ "|\r\n";

			output.write(identifier.getBytes());
			Obj_EORDER_H.UpNotEC(output);

			String strVal = "\r\n//END";
			output.write(strVal.getBytes());
		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			if (output != null) {
				try {
					output.flush();
					output.close();
				} catch (IOException e) {
				}
			}
		}

	}

	/**
	 * Posts the customer and GblVariabel text fields as a URL-encoded form. It reads the whole
	 * reply into sInfo with line breaks dropped and trims it. sInfo is cleared first, so a failure
	 * before the reply is read leaves it empty. The method returns true on every path, so callers
	 * learn the outcome only from sInfo.
	 */
	private boolean sCekvalid1() {

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost("http://sfa.upload-host.example/sendO.php");

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("txtTg",
				GblVariabel.strTgltrans));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtCs",
				GblVariabel.strCustNo));
		nameValuePairs.add(new BasicNameValuePair("txtCsName",
				GblVariabel.strCustName));
		nameValuePairs.add(new BasicNameValuePair("fvisit",
				GblVariabel.txtFvisit));
		nameValuePairs.add(new BasicNameValuePair("fcustcard",
				GblVariabel.txtFcustcard));
		nameValuePairs.add(new BasicNameValuePair("fcustcard1",
				GblVariabel.txtFCustcard1));
		nameValuePairs.add(new BasicNameValuePair("forder_h",
				GblVariabel.txtForder_h));
		nameValuePairs.add(new BasicNameValuePair("forder_d1",
				GblVariabel.txtForder_d1));

		sInfo = "";
		BufferedReader rd = null;
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);

			rd = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent()));

			StringBuffer result = new StringBuffer("");
			String line = "";
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			rd.close();

			sInfo = result.toString().trim();

			return true;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}

	/**
	 * Posting to mHandler shows the progress dialog on the UI thread, and the job then runs on a
	 * new worker thread. The finally block dismisses the dialog and posts
	 * showconfirmDialogResult(sInfo), so the result dialog appears even when the job throws.
	 */
	private void doJob(final Runnable job, int progress) {

		mHandler.post(new Runnable() {
			public void run() {

				final ProgressDialog dialog = ProgressDialog.show(NotEC.this,
						"Please wait", "Send data...");

				new Thread(new Runnable() {
					public void run() {

						try {
							job.run();
						} finally {
							dialog.dismiss();

							// Post a message to the UI thread
							mHandler.post(new Runnable() {
								public void run() {
									showconfirmDialogResult(sInfo);
								}

							});
						}
					}
				}).start();
			}
		});

	}

	/**
	 * Shows the server reply as it is; OK closes the activity, so this is the last step of a send.
	 */
	public void showconfirmDialogResult(String strResult) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setIcon(R.drawable.info);
		alert.setTitle("Information");
		alert.setMessage(strResult);

		alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				finish();
			}
		});

		alert.show();
	}

	/**
	 * Re-encodes the photo at _path as JPEG quality 75 and sends it as the "uploaded" part, named
	 * sFotoName, with the same form fields as sCekvalid1. Every exception inside the try,
	 * including a null bitmap when no file exists, is swallowed, so callers see no failure.
	 */
	public void executeMultipartPost() throws Exception {
		Bitmap bi = BitmapFactory.decodeFile(_path);
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bi.compress(CompressFormat.JPEG, 75, bos);
			byte[] data = bos.toByteArray();
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost postRequest = new HttpPost();
			postRequest = new HttpPost("http://sfa.upload-host.example/sendO.php");
			ByteArrayBody bab = new ByteArrayBody(data, sFotoName);
			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			reqEntity.addPart("uploaded", bab);
			reqEntity.addPart("photoCaption", new StringBody(sFotoName));
			reqEntity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));
			reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
			reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
			reqEntity.addPart("txtCs", new StringBody(GblVariabel.strCustNo));
			reqEntity.addPart("txtCsName",
					new StringBody(GblVariabel.strCustName));
			reqEntity.addPart("fvisit", new StringBody(GblVariabel.txtFvisit));
			reqEntity.addPart("fcustcard", new StringBody(
					GblVariabel.txtFcustcard));
			reqEntity.addPart("fcustcard1", new StringBody(
					GblVariabel.txtFCustcard1));
			reqEntity.addPart("forder_h",
					new StringBody(GblVariabel.txtForder_h));
			reqEntity.addPart("forder_d1", new StringBody(
					GblVariabel.txtForder_d1));

			postRequest.setEntity(reqEntity);
			HttpResponse response = httpClient.execute(postRequest);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));
			String sResponse;
			while ((sResponse = reader.readLine()) != null) {
				// the server's status is checked but not acted upon
				sResponse.replace("|", "#").toString().trim().split("#")[0]
						.trim().equals("success");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the same file as CreateFileTransferOrder but without the header line or the
	 * GblVariabel text resets. showDialog calls it before starting UploadFile, which receives the
	 * file through gTransFileNamePath and gTransFileName.
	 */
	private void CreateFileTransfer() {
		Obj_ETRANSTMP obj_ETRANSTMP = new Obj_ETRANSTMP();
		obj_ETRANSTMP.deleteData();
		obj_ETRANSTMP.setDocno(GblVariabel.strDocNo);
		obj_ETRANSTMP.setCustno(GblVariabel.strCustNo);
		obj_ETRANSTMP.setStatus("B");
		obj_ETRANSTMP.createData(obj_ETRANSTMP);

		GblVariabel.gPostJson = new JSONArray();

		String strFIleName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo
				+ "_" + GblVariabel.strTgltrans.replace("-", "").trim() + "_"
				+ GblFunction.getCurrentTime1() + "_"
				+ GblVariabel.gFlagTransFile + ".txt";

		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
				+ "/EskaMobile/" + strFIleName;
		GblVariabel.gTransFileName = strFIleName;
		File file = new File(GblVariabel.gTransFileNamePath);

		FileOutputStream output = null;
		try {
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			output = new FileOutputStream(file);

			GblVariabel.gPostJson = new JSONArray();

			Obj_EORDER_H.UpNotEC(output);

			String strVal = "\r\n//END";
			output.write(strVal.getBytes());
		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			if (output != null) {
				try {
					output.flush();
					output.close();
				} catch (IOException e) {
				}
			}
		}

	}

	/**
	 * The camera and the scanner both use request code 0, so sCekCamera, set just before each
	 * launch, tells them apart.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {
				// The camera intent was started without an output location, so the result carries
				// only the bitmap in the "data" extra. That bitmap is compressed at quality 70
				// into _path, the file BtnSave_Click checks on the next click.
				Bitmap imgCapture = (Bitmap) intent.getExtras().get("data");

				ContentValues values = new ContentValues();
				values.put(Media.TITLE, "title");
				values.put(Media.BUCKET_ID, "test");
				values.put(Media.DESCRIPTION, "test Image taken");
				values.put(Media.MIME_TYPE, "image/jpeg");
				Uri uri = Uri.fromFile(new File(_path));
				try {
					OutputStream outstream;
					// Opening the file Uri through the content resolver creates or overwrites the
					// photo file; any failure is only logged, and the camera is asked for again on
					// the next click.
					outstream = this.getContentResolver().openOutputStream(uri);
					imgCapture.compress(Bitmap.CompressFormat.JPEG, 70,
							outstream);
					outstream.close();
					imgCapture.recycle();
				} catch (Exception e) {
					Log.e(e.getMessage(), "error");
				}

			} else if (resultCode == RESULT_CANCELED && !sCekCamera) {
				Toast toast = Toast.makeText(this, "Scan was Cancelled!",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			} else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {
				String contents = intent.getStringExtra("SCAN_RESULT");
				String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
				// Lets the next save click skip the scanner; the scanned contents are only shown
				// in the toast and are not stored.
				bScanDone = true;

				Toast toast = Toast.makeText(this, "Content:" + contents
						+ " Format:" + format, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}
		}
	}

	/**
	 * Keeps the two values onCreate restores, so a camera result that arrives after the activity
	 * was recreated is still recognised and written to the right file.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("sCekCamera", sCekCamera);
		outState.putString("_path", _path);
	}

	protected void onResume() {
		super.onResume();
	};
}
