/*
 * Runs the partial-delivery screen for one customer document, taking its context (customer,
 * document, invoice, product code, allowed quantity) from static fields in GblVariabel. FillForm
 * and FillGrid load the header and the product grid. A grid tap hands the chosen row to
 * BrowseProductDeliv_Detail, and onResume rebuilds the grid on return. BtnSave1_Click stores the
 * entered quantity and reason for the current product, plus the delivery card and invoice row.
 * BtnSave_Click checks the document totals and stock, then requires a photo, and onActivityResult
 * stores that photo, marks the rows and adjusts stock before finishing; the exit dialog is the
 * other way out.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EDELIVER_D2;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EREASON_D1;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DeliveryDetailPcode extends Activity {
	TextView txtDocNo;
	EditText txtCustNo;
	EditText txtqty;
	Spinner spnReason;
	Obj_EDELIVER_D objDeli_D;
	Obj_EDELIVERCARD objCustCard;
	ArrayList<Obj_EDELIVER_D> lstDeli_D;
	/**
	 * Set to true only when the photo dialog launches the camera; onActivityResult saves a photo
	 * only while this is true and otherwise reads scan extras.
	 */
	boolean sCekCamera = false; 
	String sFotoName;
	/**
	 * Holds the photo path built in onCreate; BtnSave_Click asks for a photo only while no file
	 * exists here, and onActivityResult reassigns it to the file actually written.
	 */
	String _path;
	ListView lstView;
	/**
	 * Grid rows for the SimpleAdapter; the keys put into each map must match the "from" array in
	 * FillGrid or the column stays blank.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
    Obj_EREASON_D1 ObjReason;
    ArrayList<Obj_EREASON_D1> lstReason;
    /**
     * Spinner labels in the form "code - description"; BtnSave1_Click splits the selected label on
     * " - " to get the code back.
     */
    String[] lstSpnReason;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.transaction_delivery_dtpcode3);
        
        initControl();
        
        // Reset before FillForm copies it into the quantity box, so the box starts at "0" and
        // BtnSave1_Click's ceiling is 0 until something sets it again.
        GblVariabel.qtyDelivery = 0;
        
        ObjReason = new Obj_EREASON_D1();
        
        objDeli_D = new Obj_EDELIVER_D();
        lstDeli_D = objDeli_D.getDataList3(GblVariabel.strCustNo, GblVariabel.strDocNo,GblVariabel.strPCode);
        
	  	// Name is document number, transaction date with dashes removed, and current time, joined
	  	// by underscores with a .jpg suffix.
	  	sFotoName = GblVariabel.strDocNo + "_"
	  			+ GblVariabel.strTgltrans.replace("-", "") + "_"
	  			+ GblFunction.getCurrentTime1() + ".jpg";
	    _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName;
	  	
        FillForm();

        FillGrid();
    }

    
	public void initControl(){
		txtDocNo = (TextView) findViewById(R.id.txtDoc);
		txtCustNo = (EditText)  findViewById(R.id.editText1);
		txtqty = (EditText) findViewById(R.id.txt_qty);
		lstView = (ListView) findViewById(R.id.listView1);
		spnReason = (Spinner) findViewById(R.id.spinner1);
	}
    
    public void FillForm(){
		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust.getData(GblVariabel.strCustNo);    
		txtCustNo.setText(GblVariabel.strCustNo + " - " + objCust.getCustName());
		txtDocNo.setText(GblVariabel.strDocNo);
		txtqty.setText(Integer.toString(GblVariabel.qtyDelivery));
	    // Loads this detail object's own fields; FillGrid then uses objDeli_D to fetch the
	    // invoice-level detail list.
	    objDeli_D.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
	    FillSpinner();
	    
		   
    }
    
    public void FillGrid(){
  	  Obj_EMASTER objMstr;
  	
  		 lstDeli_D.clear();
  		 lstDeli_D = objDeli_D.getDataListDetail1(GblVariabel.strCustNo, GblVariabel.strDocNo, GblVariabel.strInvNo);
  		 
  		 // A fresh list on every call, so the rebuild in onResume does not append duplicate rows
  		 // to the old grid.
  		 lstGrid = new ArrayList<HashMap<String,Object>>(); 
  		 lstGrid.clear();
  		 
          for (Obj_EDELIVER_D item : lstDeli_D) {
        	  mapGrid = new HashMap<String, Object>();
            
              // The product master supplies the units that convertQty5ToString needs to render
              // QtyA and QtyB.
              objMstr = new Obj_EMASTER().getData(item.getPcode());
		      mapGrid.put("Pcode",item.getPcode());
		      mapGrid.put("Pcodename",item.getPcodename());
		      mapGrid.put("QtyA", GblFunction.convertQty5ToString(objMstr, (long) item.getQtyA()));
              // Both branches show QtyB as read. A row with no reason is also written back with
              // QtyB equal to QtyA and an empty reason, so the grid shows that full quantity only
              // on the next FillGrid.
              if (item.getReason() !=null && !item.getReason().equals("")){
            	  mapGrid.put("QtyB", GblFunction.convertQty5ToString(objMstr, (long) item.getQtyB()));
              }else{
            	  mapGrid.put("QtyB", GblFunction.convertQty5ToString(objMstr, (long) item.getQtyB()));
            	  // objDeli_D is replaced by this row object, and later list queries in checkStock
            	  // and onActivityResult go through whichever object is here.
            	  objDeli_D = new Obj_EDELIVER_D();
        		  objDeli_D.setCustno(GblVariabel.strCustNo);
        		  objDeli_D.setDocno(GblVariabel.strDocNo);
        		  objDeli_D.setPcode(item.getPcode());
        		  objDeli_D.setQtyB(item.getQtyA());
        		  objDeli_D.setReason("");
        		  objDeli_D.updateDeliveryPerPcode(objDeli_D);
              }
              
		      lstGrid.add(mapGrid);
          }

          // Keys and view ids pair by position: Pcode to tv_pcode, Pcodename to tv_pcodename, QtyA
          // to tv_qtyA, QtyB to tv_qtyB.
          adpGridView = new SimpleAdapter(this,lstGrid, 
       		R.layout.row_record_trx_dtpcode2,
			new String[] {
				"Pcode","Pcodename",
				"QtyA","QtyB"}, 
			new int[] {
				R.id.tv_pcode,R.id.tv_pcodename,
				R.id.tv_qtyA,R.id.tv_qtyB});
          
          lstView.setAdapter(adpGridView);          
          
          lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position maps to lstDeli_D because the grid rows were built from it in the
                // same order; FLAG_TRX "Y" blocks editing with the "already received on a previous
                // day" toast.
                if (lstDeli_D.get(position).getFLAG_TRX()!=null && lstDeli_D.get(position).getFLAG_TRX().contentEquals("Y")){
                	Toast.makeText(DeliveryDetailPcode.this, "Barang sudah diterima dihari sebelumnya.", Toast.LENGTH_SHORT).show();
                }else{
                	// The product master and detail row are passed through GblVariabel statics
                	// rather than intent extras.
                	GblVariabel.fmaster = new Obj_EMASTER().getData(lstDeli_D.get(position).getPcode());
                	GblVariabel.fDeliverD = lstDeli_D.get(position);
                	startActivity(new Intent(DeliveryDetailPcode.this, BrowseProductDeliv_Detail.class));
                }
                  
              }
          });
          
    }

	private void FillSpinner(){
		 lstReason = new ArrayList<Obj_EREASON_D1>();
		 lstReason.clear();
		 // Reasons are fetched with argument "2", and each entry becomes a spinner label, e.g.
		 // code K with description D gives "K - D".
		 lstReason = ObjReason.getDataList("2");
		 lstSpnReason = new String[lstReason.size()];
		 for (int i=0; i<lstReason.size(); i++) {
			 lstSpnReason[i] = lstReason.get(i).getKode() + " - " + lstReason.get(i).getKet();
		 }

		 //untuk memberi data ke spinner dengan memberi design / bentuk spinner yang sudah di buat
		 ArrayAdapter aa = new ArrayAdapter(DeliveryDetailPcode.this,android.R.layout.simple_spinner_item,lstSpnReason);
		 
		 //dengan design bawaan android untuk menampilkan pilihan pada spinnernya
		 aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 spnReason.setAdapter(aa);
	}
    
    /**
     * Compares the document's summed QtyA and QtyB. With QtyA sum 10, a QtyB sum of 10 is rejected
     * as fully delivered and 0 is rejected as nothing delivered; 6 moves on to the stock check.
     */
    public void BtnSave_Click (View v){
    	Obj_EDELIVER_D fDelivD = new Obj_EDELIVER_D();
    	// The returned list is not kept; only the SUMQTYA and SUMQTYB calls below feed the
    	// decision.
    	fDelivD.getDataListDetail1(GblVariabel.strCustNo, GblVariabel.strDocNo, GblVariabel.strInvNo);
    	if (fDelivD.SUMQTYA(GblVariabel.strDocNo)  == fDelivD.SUMQTYB(GblVariabel.strDocNo)){
    		GblFunction.showDialog1(DeliveryDetailPcode.this, "Information","Edit QTY tidak boleh full semua saat memilih SEBAGIAN!", R.drawable.alert);
    	}else if(fDelivD.SUMQTYB(GblVariabel.strDocNo) == 0){
    		GblFunction.showDialog1(DeliveryDetailPcode.this, "Information","Edit QTY tidak boleh 0 semua saat memilih SEBAGIAN!", R.drawable.alert);
    	}else{

    		// Once stock passes, a missing photo file opens the camera dialog and the photo
    		// handler finishes the screen; if the file exists, the screen closes at once.
    		if (checkStock()){
    	    	File f = new File(_path);
    		    if(!f.exists()){
    	    		confirmDialogCamera();
    	    	    return;
    	    	}else{
    	    		finish();
    	    	}
    		}else{
    			Toast.makeText(DeliveryDetailPcode.this, "Stock tidak cukup.", Toast.LENGTH_SHORT).show();
    		}
    	}
    }

	/**
	 * Reloads lstDeli_D for the customer and document, replacing the grid's list, and fails at the
	 * first product whose master stock is below its QtyB. For example, stock 5 with QtyB 8 returns
	 * false. An empty list returns true.
	 */
	private boolean checkStock() {
		boolean ok = true;
		Obj_EMASTER fMaster;
		lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
		lstDeli_D = objDeli_D.getDataList(GblVariabel.strCustNo,GblVariabel.strDocNo);
	  		 if (lstDeli_D.size()>0){
	  			fMaster = new Obj_EMASTER();
	  			for (Obj_EDELIVER_D item : lstDeli_D) {
		  			fMaster = fMaster.getData(item.getPcode());
		  			// Any exception raised by the comparison is swallowed, so that product counts
		  			// as passing.
		  			try{
		  				if (fMaster.getStock()<item.getQtyB()){
		  					return false;
		  				}
		  			}catch(Exception e){
		  				
		  			}
	  			}
	  		 }
		return ok;
	}
    
    public void BtnExit_Click (View v){
    	confirmDialogExit();	
    }
    
    /**
     * Yes reloads the invoice row, header and detail for the current keys. It then calls the
     * header exit update and the per-document detail update, deletes the invoice row and closes
     * the screen. No only closes the dialog.
     */
    public void confirmDialogExit(){
  	  AlertDialog.Builder alert_box = new AlertDialog.Builder(DeliveryDetailPcode.this);
  	  
  	  alert_box.setIcon(R.drawable.penjualan);
  	  alert_box.setTitle("Konfirmasi");
      alert_box.setMessage("Batalkan Transaksi Sebagian?");

      alert_box.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
      		Obj_EDELIVER fDelivH = new Obj_EDELIVER();
    		Obj_EDELIVER_D fDelivD = new Obj_EDELIVER_D();
    		Obj_EDELIVER_D2 fDelivInv = new Obj_EDELIVER_D2();
   		    fDelivInv.getData(GblVariabel.strCustNo, GblVariabel.strDocNo, GblVariabel.strInvNo);
   		    fDelivH.getDataDocNo(GblVariabel.strCustNo, GblVariabel.strDocNo);
   		    fDelivH.updateDataExit();
   		    fDelivD.getData(GblVariabel.strCustNo, GblVariabel.strDocNo, GblVariabel.strInvNo);
   		    fDelivD.updateDeliveryPerDocNo2(fDelivD);
   		    fDelivInv.DeleteData(fDelivInv);
   		    Intent iActivityTransaksi = new Intent();
   		    // The intent carrying the customer id is not passed to setResult or startActivity
   		    // before finish.
   		    iActivityTransaksi.putExtra("strCustId", GblVariabel.strCustNo);					
   		    finish();
          }
      });

      alert_box.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
              // do nothing
          }
      });

      alert_box.show();
    }
    
    /**
     * Offers only an Ok button, which starts the camera with request code 0, the code
     * onActivityResult checks.
     */
    public void confirmDialogCamera(){
  	  AlertDialog.Builder alert_box = new AlertDialog.Builder(DeliveryDetailPcode.this);
  	  
  	  alert_box.setIcon(R.drawable.penjualan);
  	  alert_box.setTitle("Konfirmasi");
      alert_box.setMessage("Take Foto");

      alert_box.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
        	  sCekCamera = true;
        	  // No EXTRA_OUTPUT is given, so the camera returns only a small bitmap in the "data"
        	  // extra, which onActivityResult reads.
        	  Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        	  startActivityForResult(cameraIntent,0);
          }
      });


      alert_box.show();
    }
    
  	 /**
  	  * Saves the typed quantity for GblVariabel.strPCode against the ceiling qtyDelivery. With a
  	  * ceiling of 10, "4" is saved and "12" gives "Qty is not available". Only "NaN" fails both
  	  * comparisons and reaches the final branch, which saves with an empty reason.
  	  */
  	 public void BtnSave1_Click (View v){
          float _qty;
          float nCekMax = GblVariabel.qtyDelivery;
    	  String str_qty = txtqty.getText().toString();
    	  if (!str_qty.equals("")){
	          _qty = Float.parseFloat(str_qty);	    		  
	          if (_qty<nCekMax || _qty == nCekMax){
	        	  // Starts as two nulls. If the spinner has no selection, the split throws, the
	        	  // catch leaves lstsplit[0] null, and the no-reason branch runs.
	        	  String[] lstsplit = new String[2];
	        	  
	        	  try{
	        		  lstsplit = spnReason.getSelectedItem().toString().trim().split(" - ");
	        	  } catch(Exception e){
	        		  // spinner kosong, tanpa reason
	        	  }
	        	  // With a reason, the detail row gets QtyB and the reason code. The delivery card
	        	  // is refreshed, and the invoice row is saved with reason "2". The other branch
	        	  // does the same with an empty reason.
	        	  if (lstsplit[0] != null && !lstsplit[0].equals("")){
	        		  objDeli_D = new Obj_EDELIVER_D();
	        		  objDeli_D.setCustno(GblVariabel.strCustNo);
	        		  objDeli_D.setDocno(GblVariabel.strDocNo);
	        		  objDeli_D.setPcode(GblVariabel.strPCode);
	        		  objDeli_D.setQtyB(_qty);
	        		  objDeli_D.setReason(lstsplit[0].trim());
	        		  objDeli_D.updateDeliveryPerPcode(objDeli_D);
	        		  updateDeliverCard();
	        		  
	        		  Obj_EDELIVER_D2 objDelvInv = new Obj_EDELIVER_D2();
	        		  objDelvInv.setCustno(GblVariabel.strCustNo);
	        		  objDelvInv.setDocno1(GblVariabel.strDocNo);
	        		  objDelvInv.setNoSeq(GblVariabel.sNoSeqDelivery);
	        		  objDelvInv.setSoNo(GblVariabel.sSoNoDelivery);
	        		  objDelvInv.setINVNO(GblVariabel.strInvNo);
	        		  objDelvInv.setReason("2");
	      		  // invIsExist by invoice number chooses update over insert, so repeated saves
	      		  // keep a single invoice row.
	      		  if (objDelvInv.invIsExist(GblVariabel.strInvNo)){
	      			  objDelvInv.updateData(objDelvInv);
	        		  }else{
	        			  objDelvInv.InsertData(objDelvInv);
	        		  }
	        		  
	        	  }else{
	        		  objDeli_D = new Obj_EDELIVER_D();
	        		  objDeli_D.setCustno(GblVariabel.strCustNo);
	        		  objDeli_D.setDocno(GblVariabel.strDocNo);
	        		  objDeli_D.setPcode(GblVariabel.strPCode);
	        		  objDeli_D.setQtyB(_qty);
	        		  objDeli_D.setReason("");
	        		  objDeli_D.updateDeliveryPerPcode(objDeli_D);
	        		  updateDeliverCard();
	        		  
	        		  Obj_EDELIVER_D2 objDelvInv = new Obj_EDELIVER_D2();
	        		  objDelvInv.setCustno(GblVariabel.strCustNo);
	        		  objDelvInv.setDocno1(GblVariabel.strDocNo);
	        		  objDelvInv.setNoSeq(GblVariabel.sNoSeqDelivery);
	        		  objDelvInv.setSoNo(GblVariabel.sSoNoDelivery);
	        		  objDelvInv.setINVNO(GblVariabel.strInvNo);
	        		  objDelvInv.setReason("2");
	      		  if (objDelvInv.invIsExist(GblVariabel.strInvNo)){
	      			  objDelvInv.updateData(objDelvInv);
	        		  }else{
	        			  objDelvInv.InsertData(objDelvInv);
	        		  }
	        	  }
	          }else if (_qty > nCekMax){
	          	Toast.makeText(DeliveryDetailPcode.this, "Qty is not available", Toast.LENGTH_SHORT).show();
	          }else{
	        	  // qty tidak bisa dibandingkan (NaN)
	        	  objDeli_D = new Obj_EDELIVER_D();
	        	  objDeli_D.setCustno(GblVariabel.strCustNo);
	        	  objDeli_D.setDocno(GblVariabel.strDocNo);
	        	  objDeli_D.setPcode(GblVariabel.strPCode);
	        	  objDeli_D.setQtyB(_qty);
	        	  objDeli_D.setReason("");
	        	  objDeli_D.updateDeliveryPerPcode(objDeli_D);
	        	  updateDeliverCard();
	        	  Toast.makeText(DeliveryDetailPcode.this, "Data saved", Toast.LENGTH_SHORT).show();
	          }
    	  }else{
    		  Toast.makeText(DeliveryDetailPcode.this, "Qty is empty", Toast.LENGTH_SHORT).show();
    	  }
	    // Runs after every branch, errors included. Because qtyDelivery is reset to 0 and strPCode
	    // is cleared, a following save accepts only 0 or less until a product is chosen again.
	    FillGrid();
        GblVariabel.qtyDelivery = 0;
        txtqty.setText("0");
  		GblVariabel.strPCode ="";
  	 }
    

    /**
     * Keeps one delivery card per customer and document: an existing card only gets its date-time
     * updated, while a new one records the transaction date and the current time as time-in.
     */
    public void updateDeliverCard(){
    	objCustCard = new Obj_EDELIVERCARD();
    	boolean tCek = objCustCard.isExist2(GblVariabel.strCustNo,GblVariabel.strDocNo);
    	if (tCek){
    		  objCustCard.updateData1(GblFunction.getDateTime1(),GblVariabel.strCustNo,GblVariabel.strDocNo);
    	  }else{
    		  objCustCard.setCustno(GblVariabel.strCustNo);
    		  objCustCard.setDocno(GblVariabel.strDocNo);
  		      objCustCard.setCDate(GblVariabel.strTgltrans);
  		      objCustCard.setTimeIn(GblFunction.getDateTime1());
    		  objCustCard.createData(objCustCard);
    	  }
    }
  	
    @Override
    protected void onResume() {
  	  super.onResume();
  	  // Also runs right after onCreate in the activity lifecycle, so the grid is built twice at
  	  // start and again after returning from the product detail screen.
  	  FillGrid();
    }
    
  	@Override
  	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
  		Bitmap bitmap;
  		Log.w("Take photo","Onresult");
  		if (requestCode == 0){
  			  if (requestCode == 0 && resultCode == Activity.RESULT_OK && sCekCamera == true) {                    
  				  bitmap = (Bitmap) intent.getExtras().get("data");
  			      ContentValues values = new ContentValues();
  			      values.put(MediaStore.Images.Media.TITLE, "title");
  			      values.put(MediaStore.Images.ImageColumns.BUCKET_ID, "test");
  			      values.put(MediaStore.Images.Media.DESCRIPTION,"test Image taken");
  			      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
  			      String sTgl = GblVariabel.strTgltrans.replace("-", "");
  			      String sim = "";
  			      String sim1 = "";
  			      sim = GblVariabel.strDocNo + "-" + sTgl + "-" + GblFunction.getCurrentTime1() + ".jpg";  //set file name with date and current time 
  			      sim1 = "sig_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + "_" + GblVariabel.strDocNo + "_"
  			      			            + GblVariabel.sNoSeqDelivery + "_" + GblVariabel.strInvNo + ".png";
  			      // Slashes are stripped so a "/" in a document number cannot add a path segment
  			      // to the file name.
  			      sim = sim.replace("/", "");
  			      sim1 = sim1.replace("/", "");
  			      // The assignment inside the log call is what moves _path to the new file name.
  			      Log.w("Take photo", _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sim);
  			      Uri muri = Uri.fromFile(new File(_path));
  			      OutputStream outstrem;
  			      try {
  			    	  // The URI is a file URI built from _path, which the content resolver can
  			    	  // open for writing.
  			    	  outstrem = getContentResolver().openOutputStream(muri);
  					  bitmap.compress(Bitmap.CompressFormat.PNG, 99, outstrem);
  					  outstrem.close();
  					  bitmap.recycle();
  					  final Obj_EPARAM prmEskaimg = new Obj_EPARAM();
  					  // Stores the file name on the FDELIVER row keyed by customer, document,
  					  // sequence and invoice, with every value quoted through sqlText.
  					  prmEskaimg.updateParam("UPDATE FDELIVER SET FOTO = " + sqlText(sim) +
  							  	             " WHERE CUSTNO = " + sqlText(GblVariabel.strCustNo) + " " +
  							  	             " AND DOCNO = " + sqlText(GblVariabel.strDocNo) + " " +
  							  	             " AND NOSEQ = " + sqlText(GblVariabel.sNoSeqDelivery) + " " +
  							  	             " AND INVNO = " + sqlText(GblVariabel.strInvNo));
  					  
  					  prmEskaimg.updateParam("UPDATE FDELIVER SET FLAG_ASLI = " + sqlText(GblVariabel.fakturAsli) +
					  						 " WHERE CUSTNO = " + sqlText(GblVariabel.strCustNo) + " " +
								  	         " AND DOCNO = " + sqlText(GblVariabel.strDocNo) + " " +
								  	         " AND NOSEQ = " + sqlText(GblVariabel.sNoSeqDelivery) + " " +
								  	         " AND INVNO = " + sqlText(GblVariabel.strInvNo));
  					  
  					  // The quote pair "'" + "'" produces the SQL literal '', so REASON becomes an
  					  // empty string rather than NULL.
  					  String s = "UPDATE FDELIVER SET REASON = '" + "'" +
		  				         " WHERE CUSTNO = " + sqlText(GblVariabel.strCustNo) + " " +
		  				         " AND DOCNO = " + sqlText(GblVariabel.strDocNo) + " " +
		  				         " AND NOSEQ = " + sqlText(GblVariabel.sNoSeqDelivery) + " " +
		  				         " AND INVNO = " + sqlText(GblVariabel.strInvNo); 
  					  
  					  prmEskaimg.updateParam(s);
  					  
  					  String k = "UPDATE FCUSTCARD1 SET FOTO = '" + "' " +
  					  		     " WHERE CUSTNO = " + sqlText(GblVariabel.strCustNo) + " ";
  					  prmEskaimg.updateParam(k);
  					  updateDeliverCard();
  					  Log.w("Take photo", s);
	  					lstDeli_D = new ArrayList<Obj_EDELIVER_D>();
	  					// Reloaded by customer only. Each row's QtyB is cast to int before
	  					// updateQty, so 2.7 becomes 2; a failure on one product is ignored and the
	  					// loop moves on.
	  					lstDeli_D = objDeli_D.getDataList(GblVariabel.strCustNo);
	  					Obj_EMASTER fMaster;
	  					  if (lstDeli_D.size()>0){
	  						fMaster = new Obj_EMASTER();
	  						for (Obj_EDELIVER_D item : lstDeli_D) {
	  							int nQty = (int) item.getQtyB();
	  							try{
	  								Obj_EMASTER objMst = new Obj_EMASTER();
	  								objMst.updateQty(item.getPcode(), 1, nQty);
	  							}catch(Exception e){
	  								
	  							}
	  						}
	  					  }
  					// Reached only if writing the image succeeds; an IOException is caught
  					// silently and the screen stays open.
  					finish();
  					
  					
  				} catch (IOException e) {
  				}               

  			} else if (resultCode == Activity.RESULT_CANCELED) {                  
  				Toast.makeText(DeliveryDetailPcode.this, "Scan was Cancelled!", Toast.LENGTH_LONG).show();                                                          
  			}else if (requestCode == 0 && resultCode == Activity.RESULT_OK && sCekCamera == false) {                    
  				String contents = intent.getStringExtra("SCAN_RESULT");
  				String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
  			}
  			
  		}
  	}

    private static String sqlText(Object value) {
    	// String.valueOf turns null into the text "null", and sqlEscapeString wraps the value in
    	// single quotes with inner quotes doubled, so O'Neil becomes 'O''Neil'.
    	return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
     	if (keyCode==KeyEvent.KEYCODE_CAMERA) {
     		return true;
     	}else if (keyCode==KeyEvent.KEYCODE_CALL) {
     		return true;
     	}else if (keyCode==KeyEvent.KEYCODE_BACK) {
     		return true;
     	}else if (keyCode==KeyEvent.KEYCODE_HOME) {
     		return true;
     	}else{
     		return false;
     	}
    }
}
