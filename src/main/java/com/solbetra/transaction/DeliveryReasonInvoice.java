/*
 * Lets the user pick a reason code for the current customer's delivery, then takes a photo with
 * the camera app and records both. onCreate loads the delivery sequence number and fills the
 * spinner, preselecting the reason already stored on the customer card. SimpanReason stores the
 * chosen code in GblVariabel.gReason and starts the capture with request code 1. onActivityResult
 * writes the picture to two folders on external storage and updates the customer card and delivery
 * tables with the file name and the reason. GblVariabel.ExitAvail links the steps: onCreate clears
 * it, alertPhoto sets it, and onResume finishes this screen when it is set.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EDELIVER_D2;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_ENOTE;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EREASON_D1;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class DeliveryReasonInvoice extends Activity{
	Spinner spnRsn;
	Obj_EREASON_D1 objRsn;
	ArrayList<Obj_EREASON_D1> lstReason;
	/**
	 * Static, so it keeps the value last loaded in onCreate across instances of this activity.
	 */
	private static String sNoSeq = "";
	String[] lstSpnReason;
	String pSReason = "";
	TextView txtDocNo;
	protected String _path;
	Obj_EDELIVER ObjDeli;
	Obj_EDELIVER_D ObjDeli_D;
	ArrayList<Obj_EDELIVER_D> lstDeli_D;
	Obj_ECUSTCARD1 objCustCard1;
	Obj_ERUTE objRute;
	Obj_EPARAM objParam;
	String sFotoName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delivery_reason);
		
		initControl();
		
		ObjDeli_D = new Obj_EDELIVER_D();
		objCustCard1 = new Obj_ECUSTCARD1();
		objRute = new Obj_ERUTE();
		objParam = new Obj_EPARAM();
		objRsn = new Obj_EREASON_D1();
		ObjDeli = new Obj_EDELIVER();
		sNoSeq =  ObjDeli.getData(GblVariabel.strCustNo).getNoSeq();
		
		FillSpinner();
		
		txtDocNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		
		// Cleared on entry so onResume does not finish this screen until alertPhoto sets the flag
		// again.
		GblVariabel.ExitAvail = false;
	}
	
	private void initControl(){
		txtDocNo = (TextView)findViewById(R.id.textView1);
		spnRsn = (Spinner) findViewById(R.id.spinner1);
	}
	
	private void FillSpinner(){
		lstReason = objRsn.getDataList("3");
		// One slot more than the number of reasons, for the placeholder at index 0; with 4 reasons
		// the array has 5 entries.
		lstSpnReason = new String[lstReason.size() + 1];
		lstSpnReason[0] = "- Pilih Alasan -";
		
		var selected = 0;
		
		var objCust = new Obj_ECUSTCARD1();
		objCust.getDataByCustno(GblVariabel.strCustNo);
		String tmpStsChk = "";
		
		// A null or empty stored reason leaves tmpStsChk empty, so no reason code matches it
		// unless that code is itself empty, and the placeholder stays selected.
		if(objCust.getREASON() == null || objCust.getREASON().equals("")){
			tmpStsChk = "";
		}else{
			tmpStsChk = objCust.getREASON().trim();
		}
		
		// Spinner entries are shifted by one because of the placeholder at index 0
		for (int i = 0, ii = 2; i < lstReason.size(); i++, ii++) {
			lstSpnReason[ii - 1] = lstReason.get(i).getKode()+ " - " + lstReason.get(i).getKet();
			// Exact match against the trimmed stored code; a match at list index 2 selects spinner
			// row 3. If several codes match, the last one wins.
			if (tmpStsChk.equals(lstReason.get(i).getKode())){
				selected = i + 1;
			}
					
		}
				
		var adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstSpnReason);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnRsn.setAdapter(adapter);
				
		spnRsn.setSelection(selected);
	}
	
	public void SimpanReason(View objview) {
		// Entries read "code - text", so the first piece of the split on "-" is the code; the
		// placeholder "- Pilih Alasan -" splits into an empty first piece, which leads to the
		// warning toast below.
		var sTmpReason = spnRsn.getSelectedItem().toString().trim().split("-");
		pSReason = sTmpReason[0].toString().trim();
		if (sTmpReason[0].equals("") || sTmpReason[0].equals(null)) {
			Toast.makeText(this, "Pilih alasam!", Toast.LENGTH_LONG).show();
		}else{
			// Kept globally because onActivityResult reads the reason back from
			// GblVariabel.gReason rather than from the intent extra.
			GblVariabel.gReason = pSReason;
			var captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			captureIntent.putExtra("sReason", pSReason);
			// Request code 1 is the only one onActivityResult handles.
			startActivityForResult(captureIntent, 1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// First we need to check if the requestCode matches the one we used.
		if (requestCode == 1) {
			
			// The resultCode is set by the other application
			// RESULT_OK means that the image was captured as you wanted.
			if (requestCode == 1 && resultCode == RESULT_OK) {
				// Get the extras that have been sent along
				Bundle extras = data.getExtras();
	
				// We need to cast the object to a Bitmap
				Bitmap photo = (Bitmap) extras.get("data");
				pSReason = GblVariabel.gReason;
	
			    ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, "title");
				values.put(MediaStore.Images.Media.BUCKET_ID, "test");
				values.put(MediaStore.Images.Media.DESCRIPTION,"test Image taken");
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
										
				String dateStamp = (GblVariabel.strTgltrans.replace("-",""));
				sFotoName = GblVariabel.strDocNo + "_" + dateStamp + "_" + GblFunction.getCurrentTime1()  + "_" + "RSNI" + ".jpg";
				// Slashes are removed so that a document number containing "/" does not add folder
				// levels to the path.
				sFotoName = sFotoName.replace("/", "");
				// Saved under EskaMobile/FotoSurvey on external storage; if the folder is missing,
				// opening the stream throws and the catch below shows a toast.
				_path = (Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName);
	
				Uri uri = Uri.fromFile(new File(_path));
				try {
					OutputStream fos = getContentResolver().openOutputStream(
							uri);
					photo.compress(Bitmap.CompressFormat.PNG, 99, fos);
					fos.close();
					// The bitmap is recycled after the stream is closed, so it must not be used
					// later in this method.
					photo.recycle();
					
					//Simpan juga ke FOTO SEMUA
					String ordFileProcessedPath = (Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurveyAll/" + sFotoName);
					
					File sourceLocation = new File (_path);
					File targetLocation = new File (ordFileProcessedPath);
					try {
						// A failed copy is only logged; the database updates below still run.
						GblFunction.copyFile(sourceLocation, targetLocation);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					Obj_EPARAM objparam = new Obj_EPARAM();
					// Each value goes through sqlQuote, which escapes it and wraps it in single
					// quotes; a null value becomes the text 'null'.
					objparam.updateParam(" UPDATE FCUSTCARD1" +
									  	 " SET FOTO = " + sqlQuote(sFotoName) + " " +
									 	 " WHERE CUSTNO = " + sqlQuote(GblVariabel.strCustNo) + "  ");
	
					// Sets the reason and photo name on the delivery row matched by SO number,
					// customer, invoice and document.
					objparam.updateParam(" UPDATE FDELIVER " +
					 		 			 " SET REASON = " + sqlQuote(GblVariabel.gReason) + ", FOTO = " + sqlQuote(sFotoName) + " " +
					 		 			 " WHERE SONO =" + sqlQuote(GblVariabel.sSoNoDelivery) +
					 		 			 " AND CUSTNO =" + sqlQuote(GblVariabel.strCustNo) +
					 		 			 " AND INVNO = " + sqlQuote(GblVariabel.strInvNo) +
					 		 			 " AND DOCNO = " + sqlQuote(GblVariabel.strDocNo));
	
					// Sets FLAG_ASLI on the delivery row matched by customer, document, sequence
					// number and invoice.
					objparam.updateParam(" UPDATE FDELIVER" +
										 " SET FLAG_ASLI = " + sqlQuote(GblVariabel.fakturAsli) + " " +
										 " WHERE CUSTNO = " + sqlQuote(GblVariabel.strCustNo) + " " +
										 " AND DOCNO = " + sqlQuote(GblVariabel.strDocNo) + " " +
										 " AND NOSEQ = " + sqlQuote(GblVariabel.sNoSeqDelivery) +
										 " AND INVNO = " + sqlQuote(GblVariabel.strInvNo)
					);
					
					// Collects, for each customer card row, nine pipe-separated fields, each
					// followed by a pipe; a missing LA or LG becomes "0" and a missing note
					// becomes empty.
					String vCheckOut = "";
					ArrayList<Obj_ECUSTCARD1> lstCustCard = new Obj_ECUSTCARD1().getDataList(GblVariabel.strCustNo);
					for (Obj_ECUSTCARD1 objCustcard : lstCustCard) {	
						
						String vNote = "";
						String vLA = "";
						String vLG = "";
						
						Obj_ENOTE objNote = new Obj_ENOTE();
						objNote.getData(objCustcard.getCustno());
						if (objNote.getXNote() != null){
							vNote = objNote.getXNote();
						}
						if (objCustcard.getLA() == null){
							vLA = "0";
						}else {
							vLA = objCustcard.getLA();
						}
						if (objCustcard.getLG() == null){
							vLG = "0";
						}else {
							vLG = objCustcard.getLG();
						}
						
						if(objCustcard.getTimeOut() == null || objCustcard.getTimeOut().equals("")){
							// Only the in-memory object gets the current date-time here.
							objCustcard.setTimeOut(GblFunction.getDateTime1()); //tampilkan kalau  timeout nya kosong 
						}
						
						vCheckOut = vCheckOut  + objCustcard.getCustno() + "|" + objCustcard.getTimeIn() 	+ "|" + objCustcard.getTimeOut() 
								  + "|" + vLA  + "|" + vLG  + "|" + vNote 	+ "|" + objCustcard.getFOTO()  	+ "|" + objCustcard.getSIG()
								  + "|" + objCustcard.getREASON() + "|";		
					}	
					
					//Reason dari delivery
					lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
					lstDeli_D = ObjDeli_D.getDataList(GblVariabel.strCustNo, GblVariabel.strDocNo);
					if(lstDeli_D.size() > 0) {
						
						var objMaster = new Obj_EMASTER();
						// For each line the invoice's detail reason is read; when it is "1" or
						// "2", updateBackQty is called with the line's product code, 1 and the
						// back quantity cast to int. Any exception, such as a null reason, skips
						// that line without notice.
						for (Obj_EDELIVER_D line : lstDeli_D) {
							int currBackQty = (int) line.getQtyB();
							try {
								var objDlvDetil = new Obj_EDELIVER_D2();
								objDlvDetil.getData(GblVariabel.strCustNo,GblVariabel.strDocNo,GblVariabel.strInvNo);
								if (objDlvDetil.getReason().equals("1") || objDlvDetil.getReason().equals("2")) {
									new Obj_EMASTER().updateBackQty(line.getPcode(), 1, currBackQty);
								}
							} catch (Exception e) {
								
							}
						}
					}
					
					var objDlvDetil = new Obj_EDELIVER_D2();
					objDlvDetil.setCustno(GblVariabel.strCustNo);
					objDlvDetil.setDocno1(GblVariabel.strDocNo);
					objDlvDetil.setNoSeq(GblVariabel.sNoSeqDelivery);
					objDlvDetil.setSoNo(GblVariabel.sSoNoDelivery);
					objDlvDetil.setINVNO(GblVariabel.strInvNo);
					// The detail row is written with reason "0" only after the loop above, so the
					// loop still reads the previous reason. It is updated when the invoice exists
					// and inserted otherwise.
					objDlvDetil.setReason("0");
					
					if (objDlvDetil.invIsExist(GblVariabel.strInvNo)){
						objDlvDetil.updateData(objDlvDetil);
					}else{
						objDlvDetil.InsertData(objDlvDetil);
					}
					
					var objDeliverReturnDt = new Obj_EDELIVER_D();
					objDeliverReturnDt.setCustno(GblVariabel.strCustNo);
					objDeliverReturnDt.setDocno(GblVariabel.strDocNo);
					objDeliverReturnDt.setReason("");
					// Clears the reason on the delivery lines for this customer and document
					// through updateDeliveryPerDocNoTolak.
					objDeliverReturnDt.updateDeliveryPerDocNoTolak(objDeliverReturnDt);
					
					var objCust = new Obj_ECUSTCARD1();
					// Stores the chosen reason on the customer card, or creates the card with the
					// current date-time when none exists.
					if (objCustCard1.isExist(GblVariabel.strCustNo)){
						objCustCard1.updateReason(GblVariabel.strCustNo, pSReason);
					}else{
						objCustCard1.createCustCard1Rsn(GblVariabel.strCustNo,GblFunction.getDateTime1(),pSReason);
					}
					// Reloaded after the writes so the checks see the stored photo and reason; the
					// confirmation appears only when the photo, the stored reason and the chosen
					// reason are all non-empty, and otherwise the screen stays open.
					objCust.getDataByCustno(GblVariabel.strCustNo);
					if(objCust.getFOTO() == null || objCust.getFOTO().equals("")){
						
					}else{
						if(objCust.getREASON() == null || objCust.getREASON().equals("")){
							
						}else{
							if(pSReason == null || pSReason.equals("")){
								
							}else{
								// The confirmation sets the exit flag and closes this activity once acknowledged.
								alertPhoto();
							}
						}
					}
				} catch (IOException e) {
					// Reached when opening, writing or closing the photo file fails, before any
					// database update runs.
					Toast.makeText(this, "Photo gagal disimpan!", Toast.LENGTH_LONG).show();
				}
	
			} else if (resultCode == RESULT_CANCELED) {
				// Cancelled
				Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Finishes the screen on return once alertPhoto's OK button has set the flag.
		if (GblVariabel.ExitAvail){
			finish();
		}
	}
	
	private static String sqlQuote(Object value) {
		// Escapes and quotes the text form of any value, e.g. O'Neil becomes 'O''Neil'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	public void alertPhoto() {
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
   		builder.setIcon(R.drawable.info);
   		builder.setTitle("Alasan");
    	builder.setMessage("Photo" + " " + "tersimpan");
    	builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) { 
    			// The flag stays set after this screen closes; onCreate clears it the next time
    			// the screen opens.
    			GblVariabel.ExitAvail = true;
    			finish();
    		}
    	});
    	builder.show();
    }
}
