/*
 * Runs the delivery confirmation screen for one customer document. It lists the document's
 * invoices, each with a coloured status icon, and lets the user pick an invoice from the list or
 * by barcode scan and record it as fully accepted, partially accepted or rejected. Full acceptance
 * takes a photo under request code 1; the result handler then returns earlier stock, rewrites the
 * invoice's status row with reason "1", deducts stock per product line, saves the photo and stamps
 * FDELIVER. Partial acceptance writes status "2" and opens a product-line screen, and rejection
 * opens the reason screen. All keys come from static GblVariabel fields, the invoice being
 * processed sits in the static sBarcode2, and onResume rebuilds the list after every return.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EDELIVER_D2;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request codes used with startActivityForResult: 0 for the scanner and for the whole-document
 * photo, 1 for the invoice photo after full acceptance; onActivityResult also handles 2, which
 * stores a photo without changing stock or writing a status row.
 */
public class DeliveryPopUpManual extends Activity{
	
	ListView lstView;
	Button BtnBarcode;
	/**
	 * Last scanned invoice number. It ends up in the signature file name and in the INVNO key of
	 * the request-0 photo update, so onSaveInstanceState keeps it.
	 */
	String sBarcode;
	private Obj_EDELIVER ObjDeli;
	Obj_EDELIVER_D ObjDeli_D;
	Obj_EDELIVER ObjDeli_H;
	String sRsn = "";
    /**
     * Invoice waiting for its photo or partial entry. Being static, it outlives an activity
     * instance that is recreated in the same process while the camera is open, whereas sBarcode
     * travels through the saved bundle.
     */
    static String sBarcode2 =""; 
	private TextView txtDocNo;
	private TextView txtDesc;
	Obj_EDELIVERCARD objCustCard;
	private String strQty="";  
	String sSignName;
	String sSignNameH;
	String sFotoName;
	String sFotoNameH;
	SimpleAdapter adpGridView;
	/**
	 * Header rows behind the list; a clicked position indexes into this list, so it must hold the
	 * rows FillGrid built the list from.
	 */
	ArrayList<Obj_EDELIVER> lstDeli_H;
	/**
	 * True while a request-0 result is expected from the camera rather than the scanner:
	 * getFotoSig sets it, BtnAdd clears it, and the saved bundle carries it across recreation.
	 */
	boolean sCekCamera;
	/**
	 * Set to 1 when a scan starts and to 2 when an invoice photo is requested.
	 */
	byte sCekCamera1 = 1;
	boolean fotodetail = false;
	boolean fotoheader = true;
	Obj_EDELIVER_D2 ObjDeliverD2;
	ArrayList<Obj_EDELIVER_D> lstDeli_D;
	ArrayList<Obj_EDELIVER_D2> ListDeliverD2;	
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;
	private Bitmap bitmap;
	/**
	 * Photo path built by the latest photo result; getFotoSig opens the camera only when no file
	 * exists here.
	 */
	protected String _path;
	protected String _pathH;
	protected String _path_sg;
	protected String _path_sgH;
    private String Asli;
    /**
     * Raised when the user picks full acceptance; onCreate and onResume put it back to false.
     */
    private boolean diterima;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera branch of onActivityResult also reads sBarcode.
		if (savedInstanceState != null) {
			// Without the key this defaults to false, which is the scanner route.
			sCekCamera = savedInstanceState.getBoolean("sCekCamera", false);
			sBarcode = savedInstanceState.getString("sBarcode");
		}
		setContentView(R.layout.delivery_conf);
		setTitle("Konfirmasi Delivery");

		this.diterima = false;
		initControl();
		this.ObjDeliverD2 = new Obj_EDELIVER_D2();
		this.ListDeliverD2 = new ArrayList<Obj_EDELIVER_D2>();
		GblVariabel.strSigNameDelivery = sSignNameH;
		this.ObjDeli_D = new Obj_EDELIVER_D();
		// The first detail load is keyed by customer only; later steps reload by customer and
		// document.
		this.lstDeli_D = ObjDeli_D.getDataList(GblVariabel.strCustNo);
		// Only the document number is shown here; the invoice list is filled in onResume, which
		// always follows onCreate.
		FillForm(); 
	}
	 
	/**
	 * Binds the views by id. The barcode button starts disabled and nothing in this class enables
	 * it.
	 */
	private void initControl(){ 

	    txtDocNo = (TextView) findViewById(R.id.textView2);   
		txtDesc = (TextView) findViewById(R.id.textView4);  
	    BtnBarcode = (Button) findViewById(R.id.button1); 
	    BtnBarcode.setEnabled(false);
	    lstView = (ListView) findViewById(R.id.listView1);
		}

	private void FillForm() {
 
	    	 
			txtDocNo.setText(GblVariabel.strDocNo);  

	}   
	 

	public void Go_Back(View v){
		finish();
	}  
	
    /**
     * Starts a scan under request code 0. Clearing sCekCamera first makes the next request-0
     * result count as a scan, and blanking sBarcode drops the previous invoice.
     */
    public void BtnAdd(View v){ 
    	sBarcode = "";
		this.sCekCamera = false;
		this.sCekCamera1 = 1;
		startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), 0);
    }

	/**
	 * Asks whether the whole document was received. On yes it requests the photo and updates the
	 * delivery card straight away, because startActivityForResult returns without waiting; the
	 * card is updated again when the photo result arrives.
	 */
	public void Btn_Komplit(View v){  
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.delivery);		
		dialog.setTitle("Konfirmasi");

		String sKode = GblVariabel.strDocNo; 
		dialog.setMessage("Dokumen " + sKode + " diterima semua?");
		dialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 			
				
					getFotoSig();

					updateDeliverCard(); 
					
			}

			}); 
		dialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 			

			}

			}); 
		dialog.show();  
	}	
	
	/**
	 * Opens the camera under request code 0 with sCekCamera set, unless a photo already exists at
	 * _path. _path is not saved across recreation, so after recreation the camera opens again.
	 */
	private void getFotoSig(){
		
		File file = _path != null ? new File(_path) : null;
		File file1 = _path_sg != null ? new File(_path_sg) : null;
		if (file == null || !file.exists()) {
			sCekCamera = true;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);														 		
			startActivityForResult(intent, 0);
		}
		
	}
	
	/**
	 * Writes a reason on the current document's header row through updateDataH, keyed by customer,
	 * document, sequence and order number from GblVariabel.
	 */
	private void saveReason(String result){
        this.ObjDeli = new Obj_EDELIVER();   
        String sCust = GblVariabel.strCustNo;
        String sDoc = GblVariabel.strDocNo;        
        String sNoSeq = GblVariabel.sNoSeqDelivery;        
        String sSo = GblVariabel.sSoNoDelivery;
        // This local hides the sRsn field, which is left unchanged.
        String sRsn = result;
        ObjDeli.updateDataH(sRsn,sCust,sDoc,sNoSeq,sSo);  
		
	} 
	
	/**
	 * Reloads the document's header rows, then for each header row reloads the detail list and
	 * calls updateAllPcode with the customer, document and sequence keys; the row itself is not
	 * passed. lstDeli_H must be non-null beforehand because it is cleared first.
	 */
	public void updateQtyFDeliverD(){
		
		this.lstDeli_H.clear();
		this.lstDeli_H = ObjDeli_H.getDataListPerDoc(GblVariabel.strCustNo,GblVariabel.strDocNo);
		for (Obj_EDELIVER data : lstDeli_H) {
			this.lstDeli_D.clear();
			this.lstDeli_D = ObjDeli_D.getDataList2(GblVariabel.strCustNo,GblVariabel.strDocNo);
			this.ObjDeli_D.updateAllPcode(GblVariabel.strCustNo,GblVariabel.strDocNo,GblVariabel.sNoSeqDelivery);					 
		}
		
	}
	
	public void Btn_Detail(View v){ 
	    	Intent novo = new Intent();
	        novo.setClass(getBaseContext(), DeliveryDetail.class);
			startActivity(novo);
	
	 }

	/**
	 * Creates or refreshes the delivery card for the current customer and document. When isExist2
	 * finds a card, only its date-time is refreshed through updateData1; otherwise a new card gets
	 * the transaction date and the current time as time-in.
	 */
	public void updateDeliverCard(){
		
	 	this.objCustCard = new Obj_EDELIVERCARD();
		boolean CustExist = objCustCard.isExist2(GblVariabel.strCustNo,GblVariabel.strDocNo);
		if (CustExist) {
			objCustCard.updateData1(
			GblFunction.getDateTime1(),
			GblVariabel.strCustNo,GblVariabel.strDocNo);					
		}else{
			objCustCard.setCustno(GblVariabel.strCustNo);
			objCustCard.setDocno(GblVariabel.strDocNo);
			objCustCard.setCDate(GblVariabel.strTgltrans);
			objCustCard.setTimeIn(GblFunction.getDateTime1());		            	 
			this.objCustCard.createData(objCustCard);
		}
		
	}
	 
	/**
	 * Returns false at the first detail line whose QtyA exceeds its product's stock in
	 * Obj_EMASTER. For example, stock 5 against QtyA 8 fails, while 8 against 8 passes. An empty
	 * document passes, and a line whose lookup throws is skipped rather than failing the check.
	 */
	private boolean checkStock(){
		
		lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
		this.lstDeli_D = this.ObjDeli_D.getDataList(GblVariabel.strCustNo,GblVariabel.strDocNo);
	
		if(this.lstDeli_D.size() > 0){
			
				Obj_EMASTER objMast = new Obj_EMASTER();
				for (Obj_EDELIVER_D data : this.lstDeli_D) {
				
				 objMast = objMast.getData(data.getPcode());
				 try {
					double sStock = objMast.getStock();
					double sQtyDevliver = data.getQtyA();
					if (sStock < sQtyDevliver){
		 
						return false;	
					}
				} catch (Exception e) {
				} 
					
				}
		}
        return true;		
	}	
	

	
/**
 * Results arrive before onResume, so the list rebuilt there already shows what these branches
 * write.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	
		Log.w("Take photo", "Onresult");

		// Request code 0 is shared by the scanner and getFotoSig's camera. Only a cancelled scan
		// shows "Scan was Cancelled!".
		if (requestCode == 0) {
			// TAKE PHOTO
			if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {
				// The camera returns its picture as the "data" extra bitmap, because the capture
				// intent was given no output file.
				Bitmap photo = (Bitmap) intent.getExtras().get("data");				
				ContentValues values = new ContentValues(); 
				values.put(MediaStore.Images.Media.TITLE, "title");
				values.put(MediaStore.Images.Media.BUCKET_ID, "test");
				values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
				values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

				// The transaction date loses its dashes, so its digits run together in the file
				// name.
				String tgl = GblVariabel.strTgltrans;
				tgl = tgl.replace("-", "");  
				// Header photo name: document number, date digits and current time joined by
				// dashes; the request-1 and request-2 branches use underscores instead.
				sFotoNameH = GblVariabel.strDocNo+"-"+tgl+"-"+GblFunction.getCurrentTime1()+".jpg";
				sSignNameH = "sig_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"_"+GblVariabel.strDocNo+"_"+GblVariabel.sNoSeqDelivery+"_"+sBarcode+".png";				
			    
			    // Removing slashes keeps a document or invoice number that contains one from
			    // adding a directory level to the path.
			    sFotoNameH = sFotoNameH.replace("/", "");
			    sSignNameH = sSignNameH.replace("/", "");
			     
				// Both names point into EskaMobile/FotoSurvey on external storage; only the photo
				// file is written, and the signature path is just recorded.
				_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+ sFotoNameH;
				_path_sg = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sSignNameH;
				Log.w("Take photo", _path);
				Uri mImageUri = Uri.fromFile(new File(_path));
				OutputStream imageFileOS;
					try {

						// A missing directory or unwritable storage lands in the IOException
						// handler, which logs and shows a toast; the database updates after this
						// point are then skipped.
						imageFileOS = getContentResolver(). openOutputStream(mImageUri); 
						photo.compress(Bitmap.CompressFormat.PNG, 99,imageFileOS);
 						imageFileOS.close(); 
						photo.recycle();
						 
						Obj_EPARAM objContr = new Obj_EPARAM();
						// Stores the new file name on the FDELIVER row for this customer,
						// document, sequence and scanned invoice.
						String sSQL3 = "UPDATE FDELIVER SET FOTO = '" + sFotoNameH
								+ "' WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "
								+ " AND DOCNO = '" + GblVariabel.strDocNo + "' "
								+ " AND NOSEQ = '" + GblVariabel.sNoSeqDelivery + "' "
								+ " AND INVNO = '" + escapeSql(sBarcode) + "'";
						objContr.updateParam(sSQL3);	
						
						// FLAG_ASLI receives the last original-or-copy choice from
						// GblVariabel.fakturAsli, "Y" or "N" as set in the confirmation dialogs.
						String sSQL4 = "UPDATE FDELIVER SET FLAG_ASLI = '" + GblVariabel.fakturAsli
					            + "' WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "
							    + " AND DOCNO = '" + GblVariabel.strDocNo + "' "
								+ " AND NOSEQ = '" + GblVariabel.sNoSeqDelivery + "' "
								+ " AND INVNO = '" + escapeSql(sBarcode) + "'";
						objContr.updateParam(sSQL4); 

						// Clears FOTO on every customer card row of this customer, not just this
						// document's.
						String sSQL5 = "UPDATE FCUSTCARD1 SET FOTO = '' "
								+ " WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "; 
						objContr.updateParam(sSQL5);
						
						updateDeliverCard();
						
						Log.w("Take photo", sSQL4);

					} catch (IOException e) {
						Log.w("Take photo", e);
						Toast.makeText(this, "Gagal menyimpan foto", Toast.LENGTH_LONG).show();
					}
					

				
			}
			else if (resultCode == RESULT_CANCELED && !sCekCamera) { 
				// Handle cancel
				Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG)
				.show();					
				
			}
			
			// SCAN
			else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera)
			{
				// SCAN_RESULT holds the decoded text, which is used as the invoice number.
				String contents = intent.getStringExtra("SCAN_RESULT");
				String format = intent.getStringExtra("SCAN_RESULT_FORMAT");						
				// Handle successful scan
				sBarcode = contents;
				// This local hides the ObjDeli_D field, which keeps its earlier value.
				Obj_EDELIVER_D ObjDeli_D = new Obj_EDELIVER_D();
				// Looks up the invoice by customer and scanned text. A null or empty INVNO means
				// no delivery detail carries that invoice, so the status dialog is not shown.
				ObjDeli_D.getDataBarcode(GblVariabel.strCustNo,sBarcode);
				String sInvVal = ObjDeli_D.getINVNO();
				
				if(sInvVal == null || sInvVal.equals("")){
					Toast.makeText(this, "Nomor invoice tidak terdaftar", Toast.LENGTH_LONG)
					 .show();
				 
				}else{
				// display it on screen
				setReasonInvDialog(sBarcode);
				
				}
			}
		} 
		else if(requestCode == 1)
		{
			// TAKE PHOTO
			if (requestCode == 1 && resultCode == RESULT_OK) {
				// Full-acceptance photo for the invoice in sBarcode2. Stock, status and detail
				// rows are rewritten before the photo file is saved.
				Bitmap photo = (Bitmap) intent.getExtras().get("data");				

				String tgl = GblVariabel.strTgltrans;
				tgl = tgl.replace("-", "");  
				// Underscore separators keep this name apart from a request-0 header photo taken
				// in the same second.
				sFotoNameH = GblVariabel.strDocNo+"_"+tgl+"_"+GblFunction.getCurrentTime1()+".jpg";
				sSignNameH = "sig_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"_"+GblVariabel.strDocNo+"_"+GblVariabel.sNoSeqDelivery+"_"+sBarcode+".png";
			     
			    sSignNameH = sSignNameH.replace("/", "");
				sFotoNameH = sFotoNameH.replace("/", "");
			    
				_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+ sFotoNameH;
				_path_sg = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sSignNameH;
				String _pathAll = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurveyAll/"+ sFotoNameH;

				File file = new File(_path);
				File file1 = new File(_pathAll);

				this.lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
				// Reloads every detail line of the document through the ObjDeli_D field.
				this.lstDeli_D = ObjDeli_D.getDataList(GblVariabel.strCustNo,GblVariabel.strDocNo);
			
				if(this.lstDeli_D.size() > 0 ){ 
					
					Obj_EMASTER objMast = new Obj_EMASTER(); 
					for (Obj_EDELIVER_D data : this.lstDeli_D) {  															 
								
						// QtyB is truncated to int, so 2.9 becomes 2.
						double sQty2 = data.getQtyB();
						int sQtyA = (int) sQty2;
						
						try {

							 Obj_EDELIVER_D2 objDeliD2 = new Obj_EDELIVER_D2();
			 				 // The status row looked up belongs to the invoice, so the same
			 				 // decision applies to every line. Reason "1" or "2" (full or partial,
			 				 // as the dialogs write them) leads to updateBackQty with the line's
			 				 // QtyB. If getReason returns null, the call throws and the catch
			 				 // skips the line.
			 				 objDeliD2.getData(GblVariabel.strCustNo,GblVariabel.strDocNo,sBarcode2);
			 				 if(objDeliD2.getReason().equals("2") || objDeliD2.getReason().equals("1")){
						          
								new Obj_EMASTER().updateBackQty(data.getPcode(),1,sQtyA);			 				  
			 				 }
							
						} catch (Exception e) {
						}
						
					}
				} 
				
				// Deletes the old status row and resets the detail lines and this invoice's REASON
				// and FOTO before the new state is written.
				pHapusData(sBarcode2); 
				
				//Diterima Semua
				this.ObjDeliverD2 = new Obj_EDELIVER_D2();
				this.ObjDeliverD2.setCustno(GblVariabel.strCustNo);	
				this.ObjDeliverD2.setDocno1(GblVariabel.strDocNo);
				this.ObjDeliverD2.setNoSeq(GblVariabel.sNoSeqDelivery);	
				this.ObjDeliverD2.setSoNo(GblVariabel.sSoNoDelivery);
				this.ObjDeliverD2.setINVNO(sBarcode2);	
				this.ObjDeliverD2.setReason("1");
				
				
				// pHapusData has just removed the status row, so the insert branch runs whenever
				// that delete took effect.
				if(this.ObjDeliverD2.invIsExist(sBarcode2))
				{
					this.ObjDeliverD2.updateData(this.ObjDeliverD2);
					 
				}
				else
				{ 
				   this.ObjDeliverD2.InsertData(this.ObjDeliverD2);
				}
				
				//update QtyA
				this.lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
				this.lstDeli_D = ObjDeli_D.getDataList(GblVariabel.strCustNo,GblVariabel.strDocNo);
			
				if(this.lstDeli_D.size() > 0 ){ 
					
					Obj_EMASTER objMast2 = new Obj_EMASTER(); 
					for (Obj_EDELIVER_D data : this.lstDeli_D) {  															 
								
						// QtyA, truncated to int, is the amount passed to updateQty for the
						// product.
						double sQtyB2 = data.getQtyA();
						int sQtyB = (int) sQtyB2;
						
	 				 	try {
							objMast2 = new Obj_EMASTER();
							objMast2.updateQty(data.getPcode(),1,sQtyB);
								
							data.setCustno(GblVariabel.strCustNo);
							data.setDocno(GblVariabel.strDocNo);
							data.setPcode(data.getPcode()); 
							
							// The converted quantity is split on slashes and its first four
							// trimmed parts become QTY_A1 to QTY_A4, so "1 / 2 / 0 / 3" gives 1,
							// 2, 0 and 3. Fewer than four parts or a non-number throws, and the
							// catch skips the line after updateQty has already run.
							String sQty7 = GblFunction.convertQty5ToStringAdvance(objMast2, (long)data.getQtyA());			    
						     
						    String[] ArQty = sQty7.split("\\/");
						    int sQty = Integer.parseInt(ArQty[0].trim());
						    int sQty1 = Integer.parseInt(ArQty[1].trim());
						    int sQty2a = Integer.parseInt(ArQty[2].trim());
						    int sQty3a = Integer.parseInt(ArQty[3].trim());
									    
						    data.setQTY_A1(sQty);
						    data.setQTY_A2(sQty1);
						    data.setQTY_A3(sQty2a);
						    data.setQTY_A4(sQty3a);
						    data.setQTY_A5(0);
						    
						    data.updateDeliveryPerPcodeA(data); 	     			     
						    
							
						} catch (Exception e) {
						}
						
					}
				} 
				
				// Update parameter
				Uri mImageUri = Uri.fromFile(new File(_path));
				OutputStream imageFileOS;

				try{
					// The file is written only after the stock and status changes above, so an
					// IOException here leaves them in place and only skips the FDELIVER and card
					// updates below.
					imageFileOS = getContentResolver(). openOutputStream(mImageUri); 
					photo.compress(Bitmap.CompressFormat.PNG, 100,imageFileOS);	
					imageFileOS.close(); 
					photo.recycle(); 
					Obj_EPARAM objContr = new Obj_EPARAM();						 						 
					
			         String sSQL4 = "UPDATE FDELIVER SET FOTO = '"+sFotoNameH+"'"
						    		+ " WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "
									+ " AND DOCNO = '" + GblVariabel.strDocNo + "' "
									+ " AND NOSEQ = '" + GblVariabel.sNoSeqDelivery + "' "
									+ " AND INVNO = '" + escapeSql(sBarcode2) + "'";
			         objContr.updateParam(sSQL4);
			        				        
			         String sSQL5 = "UPDATE FDELIVER SET FLAG_ASLI = '" + GblVariabel.fakturAsli
					            + "' WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "
							    + " AND DOCNO = '" + GblVariabel.strDocNo + "' "
								+ " AND NOSEQ = '" + GblVariabel.sNoSeqDelivery + "' "
								+ " AND INVNO = '" + escapeSql(sBarcode2) + "'";
			         objContr.updateParam(sSQL5);
			         
			         // This clears REASON for the same invoice (sBarcode2) as the photo
			         // updates above.
			         String sSQL6 = "UPDATE FDELIVER SET REASON = ''"
							+ " WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "
							+ " AND DOCNO = '" + GblVariabel.strDocNo + "' "
							+ " AND NOSEQ = '" + GblVariabel.sNoSeqDelivery + "' "
							+ " AND INVNO = '" + escapeSql(sBarcode2) + "'";
					 objContr.updateParam(sSQL6); 
					 
			         // Clears REASON on every customer card row of this customer.
			         String sSQL7 = "UPDATE FCUSTCARD1 SET REASON = ''"
						+ " WHERE CUSTNO = '" + GblVariabel.strCustNo + "'";
				     objContr.updateParam(sSQL7);
				     
					 this.ObjDeli_D = new Obj_EDELIVER_D();
					 // Reloads the invoice's detail row and, when one is found, saves it back
					 // through updateDeliveryPerDocNo1.
					 this.ObjDeli_D.getData(GblVariabel.strCustNo,GblVariabel.strDocNo,sBarcode2);
					 if(ObjDeli_D.getINVNO() != null && !ObjDeli_D.getINVNO().equals("")){							 				
					 this.ObjDeli_D.updateDeliveryPerDocNo1(ObjDeli_D);
					 }
					 
					 updateDeliverCard();
							 
					Log.w("Take photo", sSQL7);

				} catch (IOException e) {
					Log.w("Take photo", e);
					Toast.makeText(this, "Gagal menyimpan foto", Toast.LENGTH_LONG).show();
				}
				
			}
			else if (resultCode == RESULT_CANCELED) {
				// Handle cancel
				Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG)
				.show();
			}
		}
		
		else if(requestCode == 2)
		{
			// TAKE PHOTO
			if (requestCode == 2 && resultCode == RESULT_OK) {
				// Photo-only variant: it resets the invoice through pHapusData and stores the
				// photo name and FLAG_ASLI, without touching stock or writing a new status row.
				Bitmap photo = (Bitmap) intent.getExtras().get("data");				

				String tgl = GblVariabel.strTgltrans;
				tgl = tgl.replace("-", "");  
				sFotoNameH = GblVariabel.strDocNo+"_"+tgl+"_"+GblFunction.getCurrentTime1()+".jpg";
				sSignNameH = "sig_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"-"+GblVariabel.strCustNo+"_"+GblVariabel.strDocNo+"_"+GblVariabel.sNoSeqDelivery+"_"+sBarcode+".png";
			     
				sFotoNameH = sFotoNameH.replace("/", "");
			    sSignNameH = sSignNameH.replace("/", "");
			    
				_path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+ sFotoNameH;
				_path_sg = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/"+sSignNameH;
				String _pathAll = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurveyAll/"+ sFotoNameH;

				File file = new File(_path);
				File file1 = new File(_pathAll);
				
			    pHapusData(sBarcode2);
			    
				// Update parameter
				Uri mImageUri = Uri.fromFile(new File(_path));
				OutputStream imageFileOS;

				try{
					imageFileOS = getContentResolver(). openOutputStream(mImageUri); 
					photo.compress(Bitmap.CompressFormat.PNG, 100,imageFileOS);	
					imageFileOS.close(); 
					photo.recycle(); 
					Obj_EPARAM objContr = new Obj_EPARAM();						 						 
					
			         String sSQL4 = "UPDATE FDELIVER SET FOTO = '"+sFotoNameH+"'"
						    		+ " WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "
									+ " AND DOCNO = '" + GblVariabel.strDocNo + "' "
									+ " AND NOSEQ = '" + GblVariabel.sNoSeqDelivery + "' "
									+ " AND INVNO = '" + escapeSql(sBarcode2) + "'";
					 objContr.updateParam(sSQL4);
			        				        
			         String sSQL5 = "UPDATE FDELIVER SET FLAG_ASLI = '" + GblVariabel.fakturAsli
					            + "' WHERE CUSTNO = '" + GblVariabel.strCustNo + "' "
							    + " AND DOCNO = '" + GblVariabel.strDocNo + "' "
								+ " AND NOSEQ = '" + GblVariabel.sNoSeqDelivery + "' "
								+ " AND INVNO = '" + escapeSql(sBarcode2) + "'";
					 objContr.updateParam(sSQL5);
					 
				     
					Log.w("Take photo", sSQL5);

				} catch (IOException e) {
					Log.w("Take photo", e);
					Toast.makeText(this, "Gagal menyimpan foto", Toast.LENGTH_LONG).show();
				}
				
			}
			else if (resultCode == RESULT_CANCELED) {
				// Handle cancel
				Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG)
				.show();
			}
		}
		
}	
	
	/**
	 * Shows a success message naming the invoice; its only button just dismisses the dialog.
	 */
	public void showDialog(String invNo) 
	{	
	    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.penjualan);
		dialog.setTitle("Informasi");
        dialog.setMessage("Sukses menyimpan photo invoice no " + invNo); 
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
        }); 
        dialog.show(); 
	}	
	
	/**
	 * Yes starts the header photo through getFotoSig; no closes the activity.
	 */
	public void showDialogSaveDelivery(String sKode) 
	{	
	    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.penjualan);
		dialog.setTitle("Konfirmasi");
        dialog.setMessage("Simpan dokumen " + GblVariabel.strDocNo + " ?"); 
        dialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
    		
                public void onClick(DialogInterface dialog, int which) {

    				getFotoSig();	
                     
                }
        });
        dialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
    			finish();
            }
        });
        dialog.show(); 
	}
	
	/**
	 * Each invoice starts with a white icon. A status row with reason "1" turns it green, "2"
	 * yellow and "0" red. Any other reason, or no status row, turns it green only when the
	 * invoice's detail FLAG_TRX is "Y", so reason "3" with FLAG_TRX "N" stays white.
	 */
	private void FillGrid() {  
		lstGrid = new ArrayList<HashMap<String,Object>>();
		this.ObjDeli = new Obj_EDELIVER();
   	    this.lstDeli_H = new ArrayList<Obj_EDELIVER>();
   	    this.lstDeli_H = ObjDeli.getDataListPerDocAll(GblVariabel.strCustNo,GblVariabel.strDocNo);
	    
		for (Obj_EDELIVER data : lstDeli_H) {
			
			mapGrid = new HashMap<String, Object>();
			
			mapGrid.put("Invno",data.getINVNO());
			mapGrid.put("Ket", R.drawable.whiteball);
			Obj_EDELIVER_D ObjDelD = new Obj_EDELIVER_D();
			// ObjDelD is replaced by the object getData returns, and the FLAG_TRX checks below
			// read that object.
			ObjDelD = ObjDelD.getData(data.getCustno(),data.getDocno1(),data.getINVNO());
			
			this.ObjDeliverD2 = new Obj_EDELIVER_D2();
			this.ObjDeliverD2.getData(GblVariabel.strCustNo,GblVariabel.strDocNo,data.getINVNO());
		
			if(this.ObjDeliverD2.getReason() != null){
				if (ObjDeliverD2.getReason().equals("1"))
					mapGrid.put("Ket", R.drawable.greenball);
				else if(ObjDeliverD2.getReason().equals("2"))
					mapGrid.put("Ket", R.drawable.yelball);  				
		 		else if(ObjDeliverD2.getReason().equals("0"))
		 			mapGrid.put("Ket", R.drawable.redball);	
		 		else if(ObjDelD.getFLAG_TRX()!=null && ObjDelD.getFLAG_TRX().contentEquals("Y"))
		 			mapGrid.put("Ket", R.drawable.greenball);
			}else{	 		 
				if(ObjDelD.getFLAG_TRX()!=null && ObjDelD.getFLAG_TRX().contentEquals("Y"))
			 			mapGrid.put("Ket", R.drawable.greenball);  
			}
			
			lstGrid.add(mapGrid);
		}

		// Binds each row's "Invno" value to txtJarak and its "Ket" drawable id to imageView1.
		adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_deli,new String[] {"Invno","Ket"},new int[] { R.id.txtJarak, R.id.imageView1});
		lstView.setAdapter(adpGridView); 
		
		// The handler reads lstDeli_H at click time and uses the clicked position as the index.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
						 
			Obj_EDELIVER_D ObjDelD = new Obj_EDELIVER_D();
			// FLAG_TRX is checked for the whole document, not for the clicked invoice: "Y" offers
			// the detail view, "N" opens the status dialog, and a missing flag also leads to the
			// detail view.
			ObjDelD.getDataCheckTrx(GblVariabel.strCustNo,GblVariabel.strDocNo);
				
			if(ObjDelD.getFLAG_TRX()!=null && ObjDelD.getFLAG_TRX().contentEquals("Y")){
					confirmDialogView(lstDeli_H.get(position).getINVNO());
				}else if(ObjDelD.getFLAG_TRX()!=null && ObjDelD.getFLAG_TRX().contentEquals("N")){
					setReasonInvDialog(lstDeli_H.get(position).getINVNO());
				}else 
					confirmDialogView(lstDeli_H.get(position).getINVNO());
			}
			});


		}

	
	/**
	 * On yes, deletes the status row of the invoice at this position of ListDeliverD2, zeroes QtyB
	 * and clears the reason on the document's detail lines, clears REASON and FOTO on FDELIVER,
	 * then rebuilds the list. The FDELIVER reset is keyed by GblVariabel.strInvNo, which the
	 * reject and partial dialogs set; sKode keys only the status-row delete.
	 */
	public void confirmDialog(int position){
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	    dialog.setIcon(R.drawable.customers);
	    dialog.setTitle("Konfirmasi");

	    final String sKode = ListDeliverD2.get(position).getINVNO();
	    dialog.setMessage("Hapus invoice no : " + sKode + " ?" );
	    dialog.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
	 
	 public void onClick(DialogInterface dialog, int which) {

    		     ObjDeliverD2 = new Obj_EDELIVER_D2();
     		     ObjDeliverD2.setCustno(GblVariabel.strCustNo);	 
     		     ObjDeliverD2.setDocno1(GblVariabel.strDocNo);
     		     ObjDeliverD2.setINVNO(sKode);
     		     ObjDeliverD2.setNoSeq(GblVariabel.sNoSeqDelivery);	 
     		     ObjDeliverD2.setSoNo(GblVariabel.sSoNoDelivery);
		 	     ObjDeliverD2.DeleteData(ObjDeliverD2);
		 	     
		 	     Obj_EDELIVER_D objDeli_D = new Obj_EDELIVER_D();
		 	     objDeli_D.setCustno(GblVariabel.strCustNo);
		 	     objDeli_D.setDocno(GblVariabel.strDocNo);
		 	     objDeli_D.setQtyB(0);
		 	     objDeli_D.setReason("");
		 	     objDeli_D.updateDeliveryPerDocNo(objDeli_D);		 	     
		 	     
		 	     Obj_EPARAM objPrm = new Obj_EPARAM();
		 	     String strSQL1 = "UPDATE FDELIVER SET REASON = '', FOTO = '' WHERE SONO ='" + 
		 	    		  GblVariabel.sSoNoDelivery + "' AND CUSTNO ='" + GblVariabel.strCustNo + "' AND INVNO = '" + escapeSql(GblVariabel.strInvNo) + "' AND DOCNO = '"+ GblVariabel.strDocNo + "'";
				 		 objPrm.updateParam(strSQL1);
		 	     
		 	     FillGrid();				

		     }
	    });
	    dialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
	     public void onClick(DialogInterface dialog, int which) {
	     }
	    });
	    dialog.show(); 
		}

	 /**
	  * Finds a power-of-two decode step, doubling it while both halved dimensions divided by the
	  * step still exceed the request. For a 4000 by 3000 image and a 1000 by 750 request, the
	  * halves are 2000 and 1500: step 1 passes, step 2 fails because 1000 is not above 1000, so 2
	  * is returned. An image already within the request gives 1.
	  */
	 public static int calculateInSampleSize(BitmapFactory.Options options,
	            int reqWidth, int reqHeight) {
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;

	    if (height > reqHeight || width > reqWidth) {
	        final int halfHeight = height / 2;
	        final int halfWidth = width / 2;
	        // Largest power of two that keeps both halves above the requested size
	        while (halfHeight / inSampleSize > reqHeight
	                && halfWidth / inSampleSize > reqWidth) {
	            inSampleSize *= 2;
	        }
	    }

	    return inSampleSize;
	 }	
	 
	 /**
	  * Offers three outcomes: "Diterima" (received) runs checkStock and only then asks for
	  * original or copy; "Sebagian" (partial) goes straight to the partial flow; "Ditolak"
	  * (rejected) refreshes the card and the list and opens DeliveryReasonInvoice.
	  */
	 public void setReasonInvDialog(final String invno){
		 
		 	AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.penjualan);
			dialog.setTitle("Konfirmasi");
	        dialog.setMessage("Status invoice no " + invno + " :");
	        dialog.setPositiveButton("Diterima", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	// diterima is raised before the stock check, so it stays true even when
	                	// the check fails.
	                	diterima = true;
						if(checkStock())
							confirmDialogFakturDiterima(invno);
	                	else
	                		Toast.makeText(DeliveryPopUpManual.this, "Stock tidak cukup.", Toast.LENGTH_SHORT).show();
	                		
	                }
	        }); 
	        
	        dialog.setNeutralButton("Sebagian", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	confirmDialogFakturSebagian(invno);
	            }
	        });
	        
	        dialog.setNegativeButton("Ditolak", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	updateDeliverCard();
		            	FillGrid();
			            Intent i = new Intent(); 
						 i.putExtra("strCustId", GblVariabel.strCustNo);
						 // The invoice is handed over in GblVariabel.strInvNo, the same global
						 // that confirmDialog's FDELIVER reset reads; only the customer number
						 // goes in the intent.
						 GblVariabel.strInvNo = invno; 

						 i.setClass(getApplicationContext(),DeliveryReasonInvoice.class);		 
						 startActivity(i);
		            }
		     
	        });
	        
	        dialog.show();   		 
	}
	 
	 /**
	  * Both buttons store "Y" or "N" in GblVariabel.fakturAsli, which the request-1 result writes
	  * into FLAG_ASLI. Both also put the invoice in sBarcode2 and open the camera under request
	  * code 1; only the original choice also sets Asli.
	  */
	 public void confirmDialogFakturDiterima(final String invno){
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.penjualan);
			dialog.setTitle("Konfirmasi");
	        dialog.setMessage("Faktur yang diberikan :");
	        dialog.setPositiveButton("Asli", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	
	                	GblVariabel.fakturAsli = "Y";	                	
	                    Asli = "Y";
	                    sBarcode2 = invno;  
	                
	                    Log.w("Take photo", "take photo");
	                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 														 		
	            	    startActivityForResult(intent, 1);
	     			    sCekCamera1 = 2;

	                 
	                }
	        });
	        
	        dialog.setNeutralButton("Copy", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
                
                	GblVariabel.fakturAsli = "N";	                	
                    sBarcode2 = invno;  
                
                    Log.w("Take photo", "take photo");
              	    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 														 		
            	    startActivityForResult(intent, 1);
     			    sCekCamera1 = 2;
	            }
	        });
	        dialog.show();   
	}
	 
	 /**
	  * Both buttons run the same partial flow and differ only in fakturAsli. The flow returns
	  * stock if the invoice already had status "1" or "2", replaces its status row with reason
	  * "2", and clears the detail reasons and the customer card's REASON. It then opens
	  * DeliveryDetailPcodeView when the document's FLAG_TRX is "Y", otherwise DeliveryDetailPcode.
	  * No photo is taken on this path.
	  */
	 public void confirmDialogFakturSebagian(final String invno){
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.penjualan);
			dialog.setTitle("Konfirmasi");
	        dialog.setMessage("Faktur yang diberikan :");
	        dialog.setPositiveButton("Asli", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	
	                	GblVariabel.fakturAsli = "Y";	                	
	                    GblVariabel.strInvNo = invno;
	                    
	                    lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
	        			// At this point ObjDeli_D still means the activity's field; a local with
	        			// the same name is declared further down.
	        			lstDeli_D = ObjDeli_D.getDataList(GblVariabel.strCustNo,GblVariabel.strDocNo);
	        		
	        			if(lstDeli_D.size() > 0 ){ 
	        				
	        				Obj_EMASTER objMast = new Obj_EMASTER(); 
	        				for (Obj_EDELIVER_D data : lstDeli_D) {  															 
	        							
	        					double sQty2 = data.getQtyB();
	        					int sQtyA = (int) sQty2;
	        					
		        				try {
		        					
		        					 Obj_EDELIVER_D2 objDeliD2 = new Obj_EDELIVER_D2();
		    	        			 objDeliD2.getData(GblVariabel.strCustNo,GblVariabel.strDocNo,invno);
		    	        			 // This reads the invoice's status from before it is replaced
		    	        			 // below. With no status row, getReason throws and the line is
		    	        			 // skipped, so a first partial acceptance returns no stock.
		    	        			 if(objDeliD2.getReason().equals("1") || objDeliD2.getReason().equals("2")){
		    	        				new Obj_EMASTER().updateBackQty(data.getPcode(),1,sQtyA);	
		    	        			 }
		        					
		        				} catch (Exception e) {
		        				}
	        					
	        				}
	        			} 
	        			
	        			ObjDeliverD2 = new Obj_EDELIVER_D2();
		     		    ObjDeliverD2.setCustno(GblVariabel.strCustNo);	 
		     		    ObjDeliverD2.setDocno1(GblVariabel.strDocNo);
		     		    ObjDeliverD2.setNoSeq(GblVariabel.sNoSeqDelivery);	 
		     		    ObjDeliverD2.setSoNo(GblVariabel.sSoNoDelivery);
		     		    ObjDeliverD2.setINVNO(invno);	
		     		    sBarcode2 = invno;
		     		    ObjDeliverD2.setReason("2");	
		     		    // This invoice's status row is deleted first, so choosing partial again keeps
		     		    // a single status row.
		     		    ObjDeliverD2.DeleteData(ObjDeliverD2);
		     		    ObjDeliverD2.InsertData(ObjDeliverD2);
		     		    
		     			    // Loads the document-level detail row whose FLAG_TRX decides the next
		     			    // screen.
		     			    Obj_EDELIVER_D ObjDeli_D = new Obj_EDELIVER_D();
		     			    ObjDeli_D.getData(GblVariabel.strCustNo,GblVariabel.strDocNo);
		     			    
							Obj_EDELIVER_D objDeli_D = new Obj_EDELIVER_D();
							objDeli_D.setCustno(GblVariabel.strCustNo);
							objDeli_D.setDocno(GblVariabel.strDocNo);
							objDeli_D.setReason("");
							// Clears the reason on the document's detail lines, keyed only by
							// customer and document.
							objDeli_D.updateDeliveryPerDocNoTolak(objDeli_D);
							
					        Obj_EPARAM objPrm = new Obj_EPARAM();
							String strSQL1 = "UPDATE FCUSTCARD1 SET REASON = '' WHERE CUSTNO = '" + GblVariabel.strCustNo + "'";
							objPrm.updateParam(strSQL1);

		     			   if(ObjDeli_D.getFLAG_TRX()!=null && ObjDeli_D.getFLAG_TRX().contentEquals("Y")){
			         			Intent novo = new Intent();
			         	        novo.setClass(getBaseContext(), DeliveryDetailPcodeView.class);
			         			startActivity(novo);
			         		}
			         		else{  
				         	    Intent novo = new Intent();
				         	    novo.setClass(getBaseContext(), DeliveryDetailPcode.class);
			    		        startActivity(novo);
			 		            }
	                     
	                }
	        });
	        
	        // Repeats the original branch step for step, with fakturAsli set to "N".
	        dialog.setNeutralButton("Copy", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
              
                	GblVariabel.fakturAsli = "N";	                	
                    GblVariabel.strInvNo = invno; 
                    
                    lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
        			lstDeli_D = ObjDeli_D.getDataList(GblVariabel.strCustNo,GblVariabel.strDocNo);
        		
        			if(lstDeli_D.size() > 0 ){ 
        				
        				Obj_EMASTER objMast = new Obj_EMASTER(); 
        				for (Obj_EDELIVER_D data : lstDeli_D) {  															 
        							
        					double sQty2 = data.getQtyB();
        					int sQtyA = (int) sQty2;
        					
	        				try {
	        					
	        					 Obj_EDELIVER_D2 objDeliD2 = new Obj_EDELIVER_D2();
	    	        			 objDeliD2.getData(GblVariabel.strCustNo,GblVariabel.strDocNo,invno);
	    	        			 if(objDeliD2.getReason().equals("1") || objDeliD2.getReason().equals("2")){
	    	        				new Obj_EMASTER().updateBackQty(data.getPcode(),1,sQtyA);	
	    	        			 }
	        					
	        				} catch (Exception e) {
	        				}
        					
        				}
        			} 
        			
        			ObjDeliverD2 = new Obj_EDELIVER_D2();
	     		    ObjDeliverD2.setCustno(GblVariabel.strCustNo);	 
	     		    ObjDeliverD2.setDocno1(GblVariabel.strDocNo);
	     		    ObjDeliverD2.setNoSeq(GblVariabel.sNoSeqDelivery);	 
	     		    ObjDeliverD2.setSoNo(GblVariabel.sSoNoDelivery);
	     		    ObjDeliverD2.setINVNO(invno);	
	     		    sBarcode2 = invno;
	     		    ObjDeliverD2.setReason("2");	
	     		    ObjDeliverD2.DeleteData(ObjDeliverD2);
	     		    ObjDeliverD2.InsertData(ObjDeliverD2);
	     		    
	     			    Obj_EDELIVER_D ObjDeli_D = new Obj_EDELIVER_D();
	     			    ObjDeli_D.getData(GblVariabel.strCustNo,GblVariabel.strDocNo);
	     			    
						Obj_EDELIVER_D objDeli_D = new Obj_EDELIVER_D();
						objDeli_D.setCustno(GblVariabel.strCustNo);
						objDeli_D.setDocno(GblVariabel.strDocNo);
						objDeli_D.setReason("");
						objDeli_D.updateDeliveryPerDocNoTolak(objDeli_D);
						
				        Obj_EPARAM objPrm = new Obj_EPARAM();
						String strSQL1 = "UPDATE FCUSTCARD1 SET REASON = '' WHERE CUSTNO = '" + GblVariabel.strCustNo + "'";
						objPrm.updateParam(strSQL1);

	     			   if(ObjDeli_D.getFLAG_TRX()!=null && ObjDeli_D.getFLAG_TRX().contentEquals("Y")){
		         			Intent novo = new Intent();
		         	        novo.setClass(getBaseContext(), DeliveryDetailPcodeView.class);
		         			startActivity(novo);
		         		}
		         		else{  
			         	    Intent novo = new Intent();
			         	    novo.setClass(getBaseContext(), DeliveryDetailPcode.class);
		    		        startActivity(novo);
		 		            }
	            }
	        });
	        dialog.show();
	} 	 
	 
	/**
	 * On yes, opens the product-line screen for the document: DeliveryDetailPcodeView when the
	 * document's FLAG_TRX is "Y", DeliveryDetailPcode otherwise. The invoice number only appears
	 * in the message.
	 */
	public void confirmDialogView(final String invNo){
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.penjualan);
			dialog.setTitle("Konfirmasi");
	        dialog.setMessage("Lihat detail pengiriman invoice no " + invNo + " ?");
	        dialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	Obj_EDELIVER_D ObjDeli_D = new Obj_EDELIVER_D();
	                	ObjDeli_D.getData(GblVariabel.strCustNo,GblVariabel.strDocNo);
	                	if(ObjDeli_D.getFLAG_TRX()!=null && ObjDeli_D.getFLAG_TRX().contentEquals("Y")){
		         			Intent novo = new Intent();
		         	        novo.setClass(getBaseContext(), DeliveryDetailPcodeView.class);
		         			startActivity(novo);
		         		}
		         		else{  
			         	    Intent novo = new Intent();
			         	    novo.setClass(getBaseContext(), DeliveryDetailPcode.class);
		    		        startActivity(novo);
		 		            }
	                 
	                }
	        });
	        dialog.setNeutralButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            }
	        });
	        dialog.show(); 
	}	

    /**
     * Resets an invoice before its outcome is recorded again. It deletes the invoice's status row,
     * and updateDeliveryPerDocNo, given only the customer and document keys, sets QtyB to 0 and
     * the reason to empty. It also clears REASON and FOTO on the FDELIVER row for this order,
     * customer, invoice and document. Callers write the new status afterwards.
     */
    private void pHapusData(String sBar){
    	
	    this.ObjDeliverD2 = new Obj_EDELIVER_D2();
	    this.ObjDeliverD2.setCustno(GblVariabel.strCustNo);	 
	    this.ObjDeliverD2.setDocno1(GblVariabel.strDocNo);
	    this.ObjDeliverD2.setINVNO(sBar);
	    this.ObjDeliverD2.setNoSeq(GblVariabel.sNoSeqDelivery);	 
	    this.ObjDeliverD2.setSoNo(GblVariabel.sSoNoDelivery);
    	this.ObjDeliverD2.DeleteData(this.ObjDeliverD2);
    	
	    Obj_EDELIVER_D objDeli_D = new Obj_EDELIVER_D();
	    objDeli_D.setCustno(GblVariabel.strCustNo);
	    objDeli_D.setDocno(GblVariabel.strDocNo);
	    objDeli_D.setQtyB(0);
	    objDeli_D.setReason("");
	    objDeli_D.updateDeliveryPerDocNo(objDeli_D);	
	    
	    Obj_EPARAM objPrm = new Obj_EPARAM();
	    String strSQL1 = "UPDATE FDELIVER SET REASON = '', FOTO = '' WHERE SONO ='" + 
	    		  GblVariabel.sSoNoDelivery + "' AND CUSTNO ='" + GblVariabel.strCustNo + "' AND INVNO = '" + escapeSql(sBar) + "' AND DOCNO = '"+ GblVariabel.strDocNo + "'";
			 		 objPrm.updateParam(strSQL1);
    
    }

    /**
     * Doubles every single quote so the value stays inside a quoted SQL literal, turning A'1 into
     * A''1; a null value becomes the text "null" through String.valueOf.
     */
    private static String escapeSql(String value) {
    	return String.valueOf(value).replace("'", "''");
    }
    
	
	/**
	 * Keeps the routing flag and the scanned invoice, which the request-0 result needs if the
	 * activity is recreated while the scanner or camera is open.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("sCekCamera", sCekCamera);
		outState.putString("sBarcode", sBarcode);
	}

	/**
	 * Runs after onCreate and after each return from the camera, the scanner or a started screen,
	 * so the list shows the latest writes; diterima is cleared each time.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
	    this.diterima = false;
		FillGrid();
	}
	
	public void Btn_Simpan(View v){
	
	}    

	public void Btn_TdkKomplit(View v){
	
	}

	
}
