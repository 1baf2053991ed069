/*
 * Records a cheque, giro or bank-transfer payment against a salesman's list of receivables, then
 * stores it on the device and, when a connection is available, uploads it together with a photo of
 * the slip. onCreate sets the labels from GblVariabel.strPayment, fills the form from an existing
 * transfer when GblVariabel.strDocPay is set, and loads the receivable rows into a
 * PaymentCndnAdapter. The user must press the calculator (BtnCal) before BtnSave_Click will
 * validate and save one Obj_ETRANS_BANK row per selected receivable. The upload then runs on a
 * worker thread behind a progress dialog. sFotoName and _path are set by the camera result and by
 * validation and later read by the upload, and sInfo1 carries the server result back to the main
 * thread.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_EBANK;
import com.solbetra.entity.Obj_ECHEQ;
import com.solbetra.entity.Obj_EGIRO;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ERETUR_H;
import com.solbetra.entity.Obj_ETRANS_BANK;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

public class InputCashBank extends Activity {
    /**
     * Request id passed to showDialog by both date buttons and matched in onCreateDialog to build
     * the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    
    SimpleAdapter adpGridView;
    ArrayList<Obj_EBANK> LstArrayBank;
    Obj_EBANK ObjBank;
    Obj_ECHEQ ObjCheq;
    Obj_EGIRO ObjGiro;
    Obj_ETRANS_BANK ObjTrans;
    ArrayList<Obj_EAR> AlisDataAR;
    Obj_EAR ObjAR;
    /**
     * Rows the adapter reports as selected; BtnCal and sSave both re-read this from piuAdapter
     * before summing or saving, so it always reflects the latest checkbox state.
     */
    List<PaymentCndnObj> lstSelectedPiu; 
    
    EditText TxtCustNo;
    EditText TxtCheqNo;
    EditText TxtBank;
    EditText TxtDate;
    EditText TxtNominal;
    TextView lblCheq;
    ListView lstView;
    HashMap<String, Object> mapGrid;
    ArrayList<HashMap<String, Object>> lstGrid;
    
    /**
     * Chooses where a picked date goes: 0 (set by BtnDate1_Click) writes it into TxtDate, while 1
     * (set by BtnDate2_Click) leaves the form unchanged.
     */
    byte sStsDate = 0;
    String strDate = "";    
    private final Handler mHandler = new Handler();
    String[] lstBank;
    /**
     * Status of the last upload: the first '#'-separated token of the server's reply, or a failure
     * message, read on the main thread once the worker ends to choose the closing dialog.
     */
    String sInfo1 ;
    String sPesan ;
    String sIMEI;
    /**
     * Photo file name and its full external-storage path; sCekValid and onActivityResult build
     * both the same way, and executeMultipartPost decodes the file at _path.
     */
    String sFotoName;
    String sBankFill ="";
    protected String _path;
    
    /**
     * Rows built by FillGrid1; only rows with a nonzero amount are added.
     */
    private ArrayList<PaymentCndnObj> lstCheckedPiu;    
    private PaymentCndnAdapter piuAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_input_casbank);
        
        sInfo1 ="";
        sPesan ="";
        // Reset on every open so a save is refused until BtnCal has been pressed on this screen.
        GblVariabel.gBCal = false;
        InitControl();
        if(GblVariabel.strPayment.equals("Cheq")){
        	setTitle("Input Cek");
        }else if(GblVariabel.strPayment.equals("Giro")){
        	setTitle("Input Giro");        		
        }else{
        	setTitle("Input Transfer");        	
        }
        
        sIMEI = GblFunction.getIMEI(getBaseContext());
        FillForm();        
        ObjAR = new Obj_EAR();
        AlisDataAR = new ArrayList<Obj_EAR>();
        // FillGrid1 needs lstView, so it must run after InitControl.
        AlisDataAR = ObjAR.getDataListInputBank1();
        FillGrid1(AlisDataAR);
    }
    
    private void InitControl(){
    	TxtCustNo   = (EditText) findViewById(R.id.editText1);
    	TxtCheqNo   = (EditText) findViewById(R.id.editText2);
    	TxtBank     = (EditText) findViewById(R.id.EditText01);
    	TxtDate     = (EditText) findViewById(R.id.editText4);
    	TxtNominal  = (EditText) findViewById(R.id.editText6);
    	
    	lblCheq     = (TextView) findViewById(R.id.textView1);
    	lstView     = (ListView) findViewById(R.id.listView1);
    	// The transaction date is the default; FillForm may overwrite it with a stored transfer's
    	// date.
    	TxtDate.setText(GblVariabel.strTgltrans);
    }
    
    private void FillForm(){
        TxtCustNo.setText(GblVariabel.strSlsNo + " - " + GblVariabel.strSlsName);   
        if(GblVariabel.strPayment.equals("Cheq")){
        	lblCheq.setText("No Cek :");        	
        }else if(GblVariabel.strPayment.equals("Giro")){
        	lblCheq.setText("No Giro :");        	
        }else{
        	lblCheq.setText("No Trans :");        	
        }
        
        if(GblVariabel.strPayment.equals("Cheq")){
            ObjCheq  = new Obj_ECHEQ();
        }else if(GblVariabel.strPayment.equals("Giro")){
            ObjGiro  = new Obj_EGIRO();      
        }else if(GblVariabel.strPayment.equals("Trans")){
            ObjTrans  = new Obj_ETRANS_BANK();      
        }
        Obj_ETRANS_BANK objTransBank = new Obj_ETRANS_BANK();
        // Prefills only when a document number was passed in and the lookup returned a non-empty
        // transaction number; otherwise the fields keep the values InitControl set.
        if(GblVariabel.strDocPay != null && !GblVariabel.strDocPay.equals("")){
        	objTransBank.getData(GblVariabel.strDocPay);
	        if(objTransBank.getTransNo() != null && !objTransBank.getTransNo().equals("")){
	        	TxtCheqNo.setText(GblVariabel.strDocPay);
	        	TxtBank.setText(objTransBank.getBankNM());
	        	TxtDate.setText(objTransBank.getTransDate());
	        	TxtNominal.setText(Long.toString(objTransBank.getNominal()));
	        }
        }
        
    }
    
    /**
     * Builds one row per receivable by looking up its Obj_EPIUTANG. A row with an invoice amount
     * takes the receivable's cast amount and stores the customer number in the due-date slot.
     * Otherwise the row is treated as a return and takes the negated return subtotal. The
     * formatted amount text goes in the invoice-date slot, which the adapter displays.
     */
    private void FillGrid1(ArrayList<Obj_EAR> alisDataAR2){
    	Obj_EPIUTANG piutang = new Obj_EPIUTANG();
        lstCheckedPiu = new ArrayList<PaymentCndnObj>();
        for(Obj_EAR inv : alisDataAR2) {          
            PaymentCndnObj pay = new PaymentCndnObj();
        	Obj_ERETUR_H retur = new Obj_ERETUR_H();
        	// A fresh object for each receivable, so values from the previous lookup cannot carry
        	// over to this one.
        	piutang =  new Obj_EPIUTANG();
    		piutang.getData(inv.getInvNo());
        	if(piutang.getInvAmount() != 0){
        		pay.setInvNo(inv.getInvNo());
        		pay.setInvDate(GblFunction.toCurrency(inv.getCastAmount()));
        		pay.setDueDate(piutang.getCustNo());
        		pay.setAmtInv(inv.getCastAmount());
        		lstCheckedPiu.add(pay);	
        	}else{
        		retur = retur.getData1(inv.getInvNo());        		
        		pay.setInvNo(inv.getInvNo());
        		// Returns are stored as negative amounts: a return subtotal of 25000 becomes
        		// -25000, and a subtotal of 0 gives a row that is skipped below.
        		pay.setInvDate(GblFunction.toCurrency(retur._SUBTOTALR * -1));
        		pay.setDueDate("");
        		pay.setAmtInv(retur._SUBTOTALR * -1);
        	    if(pay.getAmtInv() != 0){
        	    	lstCheckedPiu.add(pay);	
        	    }
        	}
        		
        }

        //Set ListView
        piuAdapter = new PaymentCndnAdapter(this, lstCheckedPiu);
        lstView.setAdapter(piuAdapter);    	    		        
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
      // The picker opens on today's date, not on the date already in TxtDate.
      final Calendar c = Calendar.getInstance();
      int mYear = c.get(Calendar.YEAR);
      int mMonth = c.get(Calendar.MONTH);
      int mDay = c.get(Calendar.DAY_OF_MONTH);

      switch (id) {
      case DATE_DIALOG_ID:
        // Only DATE_DIALOG_ID builds a dialog; any other id gets null.
        return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
      }
      return null;
    }

    //ketika user memilih date/tanggal setelah di klik
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Pads day and month to two digits so strDate reads year-month-day; monthOfYear is
        // zero-based, so month index 2 with day 7 gives "-03-07".
        String sDay = String.valueOf(dayOfMonth);  
        if(sDay.length() < 2) {
            sDay = "0" + sDay;
        }
        String sMonth = String.valueOf(monthOfYear + 1);
        if(sMonth.length() < 2) {
            sMonth = "0" + sMonth;
        }        
        strDate = String.valueOf(year) + "-" + sMonth + "-" + sDay;
        
            long angka1, angka2;
            // Dropping the dashes turns both dates into year-month-day numbers whose numeric order
            // matches calendar order. This needs strTgltrans in the same dash-separated digit
            // form, or parseLong throws.
            angka1 =  Long.parseLong(GblVariabel.strTgltrans.replace("-","").trim());
            angka2 =  Long.parseLong(strDate.replace("-","").trim());
            // A date later than the transaction date only shows a warning; the field keeps its
            // previous value.
            if(angka2 > angka1){
              GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Tanggal tidak boleh besar dari tanggal transaksi", R.drawable.alert);                 
            }else{  
               if (sStsDate == 0) {    	   
            	  TxtDate.setText(strDate);
               }
               if (GblVariabel.strPayment.equals("Trans")) {
               }
            }         
        }
      };
      
    public void BtnDate1_Click(View v) {
          sStsDate = 0;
          showDialog(DATE_DIALOG_ID);
        }

    public void BtnDate2_Click(View v) {
          sStsDate = 1;
          showDialog(DATE_DIALOG_ID);
        }    
      
    /**
     * Clears gBankFrom before opening BrowseBank; the chosen account comes back in
     * onActivityResult under request code 1.
     */
    public void BtnBank (View v){
      //bukan dari master company
    	GblVariabel.gBankFrom = false;
        Intent intent = new Intent();
        intent.setClass(getBaseContext(), BrowseBank.class);
        startActivityForResult(intent, 1);
    }  

    /**
     * Checks in order: document number, bank, date, nominal, whether the document number is
     * already in use, and the photo. The first failure shows a message and returns false. A pass
     * also leaves sFotoName and _path set, and the upload depends on them.
     */
    private boolean sCekValid(){
      if (TxtCheqNo.getText().toString().equals("")){
        GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Nomor dokomen belum diisi", R.drawable.alert);         
        return false;
      }else if (TxtBank.getText().toString().equals("")){
          Toast.makeText(getBaseContext(), "Bank Name is still empty", Toast.LENGTH_SHORT).show();
          return false;                  
      }else if (TxtDate.getText().toString().equals("")){
          GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Tanggal jatuh tempo masih kosong", R.drawable.alert);         
          return false;          
      }else {
        // Strips the thousands separators that toCurrency adds, so "1,250,000" becomes "1250000"
        // before the numeric check; only the exact text "0" counts as nothing to process.
        String nominal = TxtNominal.getText().toString().replace(",","");
        if(GblFunction.isNumeric(nominal) == false) {              
          GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Nominal harus angka", R.drawable.alert);         
          return false;              
        }else if(nominal.equals("0")){
          GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Tidak ada data yang di proses", R.drawable.alert);         
          return false;                
        }else{
        	  ObjTrans = new Obj_ETRANS_BANK();
            // A stored transfer with this number and flag "0" blocks reuse; a record with any
            // other flag lets validation continue.
            ObjTrans.getData(TxtCheqNo.getText().toString().trim(), GblVariabel.strCustNo);
            if(ObjTrans.getTransNo() != null){
              if(ObjTrans.getFlag().equals("0")){
                GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Nomor dokumen sudah di gunakan", R.drawable.alert);                     
                return false;
              }
            } 
          //FOTO MAKE
          EditTextHelper EdH = new EditTextHelper();
          // Same name pattern as onActivityResult, combining IMEI, document number without symbols
          // and salesman number, so the file checked here is the one captured for this document.
          sFotoName   = "P_" + sIMEI + "_" + EdH.removeSymbols(TxtCheqNo) + "_" +GblVariabel.strSlsNo + ".jpg";	
         _path            = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+sFotoName;
         File file = new File(_path);
          
          if (file.exists()==false){
              GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Foto slip transfer terlebih dahulu", R.drawable.alert);
              return false;
          }else{
              return true;
          }
        }
      } 
    }

    /**
     * Writes one transfer record per selected row. Each record carries the whole nominal from the
     * form and that row's amount to pay as its used amount. A record with the same document
     * number, salesman and invoice is updated; otherwise a new one is created. Flag "0" marks it
     * as not yet sent.
     */
    private void sSave() {
        // The bank field holds "account # bank name" from BrowseBank; only the part before '#' is
        // saved.
        String sBank = TxtBank.getText().toString().split("#")[0].trim();
        String sNominal = TxtNominal.getText().toString().trim().replace(",","");
        double totpembayaran = 0;
        lstSelectedPiu = piuAdapter.getSelectedPiu();
        for(PaymentCndnObj pay:lstSelectedPiu){
        	totpembayaran = totpembayaran + pay.getAmtToPay();
        }
        EditTextHelper EdH = new EditTextHelper();
            
        for(PaymentCndnObj pay:lstSelectedPiu){
        	
            ObjTrans = new Obj_ETRANS_BANK();
            ObjTrans.setTransNo(EdH.removeSymbols(TxtCheqNo).trim());
            // The document number is the same on every pass, so an empty result stops the save
            // with a warning before any record is written.
            if (ObjTrans.getTransNo().equals("")){
              GblFunction.showDialog1(InputCashBank.this,Translate.translateObject.getWarning(), "Nomor dokomen tidak boleh menggunakan simbol", R.drawable.alert);         
              return;
            }
            ObjTrans.setBankNM(sBank);
            ObjTrans.setTransDate(TxtDate.getText().toString().trim());
            ObjTrans.setTransDate(TxtDate.getText().toString().trim());
            // The due-date slot carries the customer number that FillGrid1 put there, which is
            // empty for return rows.
            ObjTrans.setCustNo(pay.getDueDate());
            // Parses the comma-stripped nominal that sCekValid has already checked as numeric.
            ObjTrans.setNominal(Long.parseLong(sNominal));
            ObjTrans.setUsedAmount(pay.getAmtToPay());
            ObjTrans.setInvNo(pay.getInvNo());
            ObjTrans.setKodeRekening(sFotoName);  
            ObjTrans.setFlag("0");
            
            if (ObjTrans.isExist(ObjTrans.getTransNo(),GblVariabel.strSlsNo,pay.getInvNo())){
                ObjTrans.updateDataBank(ObjTrans);
            }else{
                ObjTrans.createData(ObjTrans);
            }          
        }         
    }
    
    /**
     * Sums the amount to pay of the selected rows into the nominal field as currency text and sets
     * gBCal, which BtnSave_Click requires.
     */
    public void BtnCal(View v) {
      double sumAmount = 0;
      GblVariabel.gBCal = true;
      lstSelectedPiu = piuAdapter.getSelectedPiu();
      for(PaymentCndnObj pay:lstSelectedPiu){
        sumAmount = sumAmount + pay.getAmtToPay();
      }
      TxtNominal.setText(GblFunction.toCurrency(sumAmount));
    }
    
    /**
     * Saving needs the calculator step, gStatusBacaInvoice false and a passing sCekValid. Records
     * are always written locally first. Online, the upload runs in the background and the result
     * dialog's Ok button closes the screen. Offline, the screen closes at once and the records
     * keep flag "0".
     */
    public void BtnSave_Click (View v){
        if(GblVariabel.gBCal == true){
          if(!GblVariabel.gStatusBacaInvoice){
              if(sCekValid()){
                if (GblFunction.checkConn(InputCashBank.this)) {
                    sSave();                    
                    //kirim flag ke server
                    final Runnable r = new Runnable() {
                      public void run() {
                          try {
                            executeMultipartPost();
                          } catch (Exception e) {
                            e.printStackTrace();
                          };
                      }
                    };
                    doJobPay(r,R.string.msg_connecting); 
                    
                } else {
                    sSave();
                    finish();	
                }                
              }                     
          }        	
        }else{
          //mengecek apakah nominal sudah tertik button kalkulator
          GblFunction.showDialog(v,Translate.translateObject.getWarning(), "Tekan Button kalkulator terlebih dahulu", R.drawable.alert);	
        }
    }

    public void BtnExit_Click (View v){
        finish();
    }    
    
    
    /**
     * Looks up the typed document number with the salesman number in the cheque, giro or transfer
     * store, depending on strPayment. A match fills the date and nominal fields; no match clears
     * both and shows a toast.
     */
    public void BtnSearch_Click (View v){
      if(GblVariabel.strPayment.equals("Cheq")){
        ObjCheq = new Obj_ECHEQ();
        ObjCheq.getData(TxtCheqNo.getText().toString().trim(),GblVariabel.strSlsNo);
        if(ObjCheq.getCekNo() != null && (!ObjCheq.getCekNo().equals(""))){
        TxtDate.setText(ObjCheq.getCekDate());
        TxtNominal.setText(GblFunction.toCurrency(ObjCheq.getNominal()));        	
        }else{
        	Toast.makeText(getBaseContext(), "Data tidak ditemukan", Toast.LENGTH_SHORT).show();
        	TxtDate.setText("");
            TxtNominal.setText("");
        }
      }else if(GblVariabel.strPayment.equals("Giro")){
        ObjGiro = new Obj_EGIRO();
        ObjGiro.getData(TxtCheqNo.getText().toString().trim(),GblVariabel.strSlsNo);
        if(ObjGiro.getCekNo() != null  && (!ObjGiro.getCekNo().equals(""))){
        TxtDate.setText(ObjGiro.getCekDate());
        TxtNominal.setText(GblFunction.toCurrency(ObjGiro.getNominal()));        	
        }else{
        	Toast.makeText(getBaseContext(), "Data tidak ditemukan", Toast.LENGTH_SHORT).show();
        	TxtDate.setText("");
            TxtNominal.setText("");
        }
      }else if(GblVariabel.strPayment.equals("Trans")){
        ObjTrans = new Obj_ETRANS_BANK();
        ObjTrans.getData(TxtCheqNo.getText().toString().trim(),GblVariabel.strSlsNo);
        if(ObjTrans.getTransNo() != null && (!ObjTrans.getTransNo().equals(""))){
        TxtDate.setText(ObjTrans.getTransDate());
        TxtNominal.setText(GblFunction.toCurrency(ObjTrans.getNominal()));        	
        }else{
        	Toast.makeText(getBaseContext(), "Data tidak ditemukan", Toast.LENGTH_SHORT).show();
        	TxtDate.setText("");
            TxtNominal.setText("");
        }
      }
    }  
    
    /**
     * A document number is required because the photo file is named after it; request code 0 sends
     * the result to the photo branch of onActivityResult.
     */
    public void BtnCamera(View view) {
      if (TxtCheqNo.getText().toString().contentEquals("")){
          GblFunction.showDialog(view, "Warning", GblVariabel.strPayment + " No belum terisi", R.drawable.alert);
      }else{	  
	   Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
	   startActivityForResult(intent, 0);
      }
  }
    
  /**
   * Request code 0 with RESULT_OK saves the camera image as a JPEG at quality 70 under _path.
   * Request code 1 fills the bank field as "account # bank", which sSave later splits on '#'.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  if(requestCode == 0 && resultCode == RESULT_OK){
	      EditTextHelper EdH = new EditTextHelper();
		   sFotoName   = "P_" + sIMEI + "_" + EdH.removeSymbols(TxtCheqNo).trim() + "_" + GblVariabel.strSlsNo + ".jpg";	
		   _path  = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+sFotoName;	
	       // Without an output location in the capture intent, the camera returns a small bitmap
	       // in the "data" extra; that image is what gets stored.
	       Bitmap finalPhoto = (Bitmap)data.getExtras().get("data");
	       ContentValues values = new ContentValues();
	    		   values.put(Images.Media.TITLE, "title");
	    		   values.put(Images.Media.BUCKET_ID, "Madani");
	    		   values.put(Images.Media.DESCRIPTION, "My Mart");
	    		   values.put(Images.Media.MIME_TYPE, "image/jpeg");
	    		   values.put(Images.Media.LATITUDE   , "123");
	               values.put(Images.Media.LONGITUDE  , "123");
	    		   Uri uri = Uri.fromFile(new File(_path));
	    		   OutputStream outstr;
	             try
	             {
	                // Writes straight to the file at _path through the content resolver, so
	                // sCekValid can find the file by the same name.
	                outstr = getContentResolver().openOutputStream(uri);
	                finalPhoto.compress(CompressFormat.JPEG, 70, outstr);
	                outstr.close();
	                // The bitmap is not used after writing, so its memory is released here.
	                finalPhoto.recycle();
	             }
	             catch(IOException e)
	             {
	                Toast.makeText(getBaseContext(), "Gagal menyimpan foto", Toast.LENGTH_SHORT).show();
             }
	     
	   } else if (requestCode == 1){
		  // Any exception, such as BrowseBank returning no data, is ignored and the bank field
		  // keeps its old text.
		  try{
			  String sNoRek  = data.getStringExtra("RekNo");
			  String sNmBank = data.getStringExtra("Bank");
			  TxtBank.setText(sNoRek + " # " + sNmBank);
		  }catch (Exception e){
			  
		  }
	      
	   }
	}
  
  /**
   * Runs on the worker thread started by doJobPay. It re-encodes the photo at _path as a JPEG at
   * quality 80. It resets txtFAR, txtFTRANSFER and gPostJson, runs SyncDataPay for this document,
   * and only then reads txtFAR and txtFTRANSFER into the multipart request with the photo and
   * device fields. Every error is reported through sInfo1 rather than thrown.
   */
  public void executeMultipartPost() throws Exception { 
      // If the file cannot be decoded, bm is null and the compress call below throws inside the
      // try, which turns into the failure message.
      Bitmap bm = BitmapFactory.decodeFile(_path);        
      HttpClient httpClient = new DefaultHttpClient();
      try {
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          bm.compress(CompressFormat.JPEG,80, bos);
          byte[] data = bos.toByteArray();
          HttpPost postRequest = new HttpPost();
          // Uses gWebAdd with "/sfaPay.php" appended when it is set; otherwise it falls back to a
          // fixed default address.
          if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")){
              postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaPay.php");
          }else{
              postRequest = new HttpPost("http://mobile.payments.example/sfaPay.php");	
          }
          
          ByteArrayBody bab = new ByteArrayBody(data, sFotoName);        
          MultipartEntity reqEntity = new MultipartEntity( HttpMultipartMode.BROWSER_COMPATIBLE);
          
          GblVariabel.txtFAR = "";
          GblVariabel.txtFTRANSFER ="";
          GblVariabel.gPostJson = new JSONArray();
          UploadDB.SyncDataPay(TxtCheqNo.getText().toString().trim());
          
          reqEntity.addPart("uploaded", bab);
          reqEntity.addPart("photoCaption", new StringBody(sFotoName));	            	    
          reqEntity.addPart("CID", new StringBody("YOUR_CLIENT_ID"));            	            
          reqEntity.addPart("IMEI", new StringBody(sIMEI));  
          reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
          reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
          reqEntity.addPart("txtAr", new StringBody(GblVariabel.txtFAR));                    
          reqEntity.addPart("txtTrans", new StringBody(GblVariabel.txtFTRANSFER));         
          postRequest.setEntity(reqEntity);  
          HttpResponse response = httpClient.execute(postRequest);
          BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));      
          String sResponse = null;             
          while ((sResponse = reader.readLine()) != null) {                     
             // Each reply line has '|' changed to '#' before splitting, and only the first token
             // is checked. Because sInfo1 is overwritten for every line, the last line decides
             // which dialog is shown.
             sResponse = sResponse.replace("|","#").toString().trim();
             String[] arr = sResponse.split("#");  
             sInfo1 = arr[0].trim();
             
             // A "success_pay" line marks the stored transfer as sent (flag "1") for this document
             // and salesman.
             if(arr[0].trim().equals("success_pay")){
            		 ObjTrans = new Obj_ETRANS_BANK();
            		 ObjTrans.setTransNo(TxtCheqNo.getText().toString().trim());
                     ObjTrans.setFlag("1");
                     ObjTrans.setCustNo(GblVariabel.strSlsNo);
                     ObjTrans.updateFlag(ObjTrans);      
             }         
          }
          reader.close();
      }catch (Exception e) {
          sInfo1 = "Gagal kirim data ke server";
      } finally {
          // The connection manager is shut down whether the post succeeded or failed.
          httpClient.getConnectionManager().shutdown();
      }
  } 
 //method utk kirim data ke server dgn progress dialog
 private void doJobPay(final Runnable job, int msgId){
     mHandler.post(new Runnable(){
         public void run(){
             final ProgressDialog dialog = ProgressDialog.show(InputCashBank.this, "Mohon menunggu", "Kirim data...");
             (new Thread(new Runnable(){
                     public void run(){
                         try {
                             job.run();
                         } finally {
                             dialog.dismiss();
                             //progress dialog ditutup,lalu dipesan dia ke thread utama
                             mHandler.post(new Runnable(){
                                 public void run(){
                                     // On success the record is flagged "1" again through
                                     // updateFlagSend, and the confirmation adds sPesan, which
                                     // onCreate set to empty. Any other status is shown as it is.
                                     if(sInfo1.equals("success_pay")){
		                           		ObjTrans = new Obj_ETRANS_BANK();
		                       		 	ObjTrans.setTransNo(TxtCheqNo.getText().toString().trim());
		                       		 	ObjTrans.setFlag("1");                       		 	
		                       		 	ObjTrans.updateFlagSend(ObjTrans);
		                         	 	showDialog("Data sudah terkirim dan tersimpan\n"+sPesan); 
                                     }else{
                                             showDialog(sInfo1);
                                     }
                                 }
                             });
                         }
                     }
                 })).start();
             }
         });
     }
 
  /**
   * Information dialog whose only button finishes the activity, so every upload result ends the
   * screen once acknowledged.
   */
  private void showDialog(String message) {
      AlertDialog.Builder dlg = new AlertDialog.Builder(InputCashBank.this);
      dlg.setIcon(R.drawable.info);
      dlg.setTitle("Informasi");        
      dlg.setMessage(message);
      dlg.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          finish(); 
        }
      });
      dlg.show();
  }
  
  @Override
  protected void onResume() {
      super.onResume();
  }    
  
}
