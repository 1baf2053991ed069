/*
 * Shows one kind of survey for the current customer, chosen by GblVariabel.gPilihSurvey, fills
 * each question with any answers already stored, and writes the answers back from the options
 * menu. Selectors 0 to 3 load question types "1" to "4" through Obj_EREASON_S.getDataList. The
 * rows become ProductSurvey items that SurveyAdapter draws and tracks as selected. Saving inserts
 * or updates one Obj_ESURVEI_D record per selected item and closes the screen. The menu can also
 * start the camera and store the returned picture as a JPEG named from the distributor, salesman
 * and customer numbers.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ESURVEI_D;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Survey extends Activity {
	
	/**
	 * Copy of the adapter's selected items, taken in sSave.
	 */
	List<ProductSurvey> lstSelectTransferOrder;
	ListView lstviewSurvey;
	/**
	 * Every row shown, rebuilt by FillGrid1 or FillGridIsian.
	 */
	private ArrayList<ProductSurvey> lstTransferOrder;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String,Object>> lstGridSurvey; 
	private Obj_EREASON_S ObjReasonS;
	private Obj_ESURVEI_D ObjSurveiD;
	private ArrayList<Obj_EREASON_S> LstSurvey;
	/**
	 * Created by whichever fill method runs; sSave reads its selection.
	 */
	private  SurveyAdapter TransferAdapter;
	TextView txtLabel;
	String sFotoName;
	/**
	 * Full path of the photo file, fixed in onCreate for the current customer.
	 */
	protected String _path;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_survey);
        
        ObjReasonS = new Obj_EREASON_S();
        LstSurvey  = new ArrayList<Obj_EREASON_S>();
        lstviewSurvey = (ListView) findViewById(R.id.listView1);
        txtLabel = (TextView) findViewById(R.id.textView1);
        
        // Selector 0 uses the checklist fill, which keeps only "Y" answers, and 1 to 3 use the
        // fill that copies answer text as stored. Any other value sets no label and no list.
        if (GblVariabel.gPilihSurvey==0)
        {
        	txtLabel.setText("Checklist");
        	LstSurvey = ObjReasonS.getDataList(GblVariabel.strCustNo,GblVariabel.gTypeOut,"1");
        	FillGrid1(LstSurvey);
        } else if (GblVariabel.gPilihSurvey==1) {
        	txtLabel.setText("Stuffing");
        	LstSurvey = ObjReasonS.getDataList(GblVariabel.strCustNo,GblVariabel.gTypeOut,"2");
        	FillGridIsian(LstSurvey);
        } else if (GblVariabel.gPilihSurvey==2) {
        	txtLabel.setText("Multiple Choice");
        	LstSurvey = ObjReasonS.getDataList(GblVariabel.strCustNo,GblVariabel.gTypeOut,"3");
        	FillGridIsian(LstSurvey);
        } else if (GblVariabel.gPilihSurvey==3) {
        	txtLabel.setText("Rating");
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        	LstSurvey = ObjReasonS.getDataList(GblVariabel.strCustNo,GblVariabel.gTypeOut,"4");
        	FillGridIsian(LstSurvey);
        } 
        
        
        // Example: distributor D1, salesman S2 and customer C3 give D1-S2-C3.jpg in the EskaMobile
        // folder of external storage, so every photo for one customer uses that one path.
        sFotoName = GblVariabel.strDistID + "-" + GblVariabel.strSlsNo + "-" + GblVariabel.strCustNo + ".jpg";
        _path = Environment.getExternalStorageDirectory() + "/EskaMobile/" + sFotoName;
    }
    
    /**
     * Builds one row per question, numbered from 1 in list order, so three questions become rows
     * "1", "2" and "3".
     */
    private void FillGrid1(ArrayList<Obj_EREASON_S> Lst)
    {
    	lstTransferOrder = new ArrayList<ProductSurvey>();
    	int Urut=0;
		for (Obj_EREASON_S fSurvey : Lst) 
		{   
			Urut=Urut+1;
	        ProductSurvey mProduct = new ProductSurvey();
	        mProduct.setStrNo(Integer.toString(Urut));
	        mProduct.setStrProdId(fSurvey.getKode());
	        mProduct.setStrProdName(fSurvey.getKet1() +" " + fSurvey.getKet2());
	        mProduct.setStrPil1(fSurvey.getPIL1());
	        mProduct.setStrPil2(fSurvey.getPIL2());
	        mProduct.setStrPil3(fSurvey.getPIL3());
	        mProduct.setStrPil4(fSurvey.getPIL4());
	        ObjSurveiD = new Obj_ESURVEI_D();
	        // getData fills this object in place; a null or empty customer number afterwards means
	        // no answer is stored for this question.
	        ObjSurveiD.getData(GblVariabel.strCustNo, fSurvey.getKode());
			if (ObjSurveiD.getCustNo()!=null && !ObjSurveiD.getCustNo().equals("")) {
				// Only an exact "Y" marks an option as chosen, and any other stored value leaves
				// it unset. Each RS field must be non-null once a record exists.
				if (ObjSurveiD.getRS1().equals("Y")) { mProduct.setStrSPil1("Y");}
				if (ObjSurveiD.getRS2().equals("Y")) { mProduct.setStrSPil2("Y");} 
				if (ObjSurveiD.getRS3().equals("Y")) { mProduct.setStrSPil3("Y");}
				if (ObjSurveiD.getRS4().equals("Y")) { mProduct.setStrSPil4("Y");}
			}	
			lstTransferOrder.add(mProduct);
		}
		TransferAdapter = new SurveyAdapter(this, lstTransferOrder);
		lstviewSurvey.setAdapter(TransferAdapter);
    }
    
    private void FillGridIsian(ArrayList<Obj_EREASON_S> Lst)
    {
    	lstTransferOrder = new ArrayList<ProductSurvey>();
    	int Urut=0;
		for (Obj_EREASON_S fSurvey : Lst) 
		{   
			Urut=Urut+1;
	        ProductSurvey mProduct = new ProductSurvey();
	        mProduct.setStrNo(Integer.toString(Urut));
	        mProduct.setStrProdId(fSurvey.getKode());
	        mProduct.setStrProdName(fSurvey.getKet1() +" " + fSurvey.getKet2());
	        mProduct.setStrPil1(fSurvey.getPIL1());
	        mProduct.setStrPil2(fSurvey.getPIL2());
	        mProduct.setStrPil3(fSurvey.getPIL3());
	        mProduct.setStrPil4(fSurvey.getPIL4());
	        ObjSurveiD = new Obj_ESURVEI_D();
	        ObjSurveiD.getData(GblVariabel.strCustNo, fSurvey.getKode());
			if (ObjSurveiD.getCustNo()!=null && !ObjSurveiD.getCustNo().equals("")) {
				// Unlike the checklist fill, each non-null stored answer is copied as text, so
				// filled-in and rating values come back as they were saved.
				if (ObjSurveiD.getRS1()!=null) { mProduct.setStrSPil1(ObjSurveiD.getRS1());}
				if (ObjSurveiD.getRS2()!=null) { mProduct.setStrSPil2(ObjSurveiD.getRS2());} 
				if (ObjSurveiD.getRS3()!=null) { mProduct.setStrSPil3(ObjSurveiD.getRS3());}
				if (ObjSurveiD.getRS4()!=null) { mProduct.setStrSPil4(ObjSurveiD.getRS4());}
			}	
			lstTransferOrder.add(mProduct);
		}
		TransferAdapter = new SurveyAdapter(this, lstTransferOrder);
		lstviewSurvey.setAdapter(TransferAdapter);
    }
    
    /**
     * Returns true for every item, so no menu selection falls through to the default handling.
     */
    private boolean MenuChoice(MenuItem pItem) {
        switch (pItem.getItemId()) {
        	case R.id.mnSave:
        		sSave();
        		break;
        	case R.id.mnCamera:
        		// Request code 0 is the one onActivityResult matches.
        		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
        	    startActivityForResult(cameraIntent, 0);
        		break;
        	case R.id.mnClose:
        		finish();
        		break;
        }
        return true;
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 0 && resultCode == RESULT_OK) {
        	// With no output location given, the camera returns its picture as a bitmap in the
        	// "data" extra.
        	Bitmap photo = (Bitmap) data.getExtras().get("data");
	
        	ContentValues values = new ContentValues(); 
	        values.put(Images.Media.TITLE, "title");
	        values.put(Images.ImageColumns.BUCKET_ID, "test");
	        values.put(Images.Media.DESCRIPTION, "test Image taken");
	        values.put(Images.Media.MIME_TYPE, "image/jpeg");
	        // The picture goes to a plain file URI at _path, which is opened through the content
	        // resolver.
	        Uri uri = Uri.fromFile(new File(_path));
	        
        	OutputStream outstream;
        	
        	try {
	        	outstream = getContentResolver().openOutputStream(uri);
	        	// Written as JPEG at quality 70; the bitmap is recycled only after the write and
	        	// close succeed.
	        	photo.compress(Bitmap.CompressFormat.JPEG, 70, outstream);
	        	outstream.close();
	        	
	        	photo.recycle();
        	}
        	catch (IOException exception){
        		Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_SHORT).show();
        	}
        }
 
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mn_transaction_survey, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);
	}
	
	/**
	 * Nothing is written unless the adapter holds at least one selected item; then each one is
	 * saved and the screen closes.
	 */
	private void sSave()
     {
		if (TransferAdapter.getSelectedProd().size()==0) {
			Toast.makeText(this, "Contents of first survey", Toast.LENGTH_SHORT).show();
		}else{
			lstSelectTransferOrder = TransferAdapter.getSelectedProd();
        	for (ProductSurvey fTransfer : lstSelectTransferOrder) 
        	{   
        		ObjSurveiD = new Obj_ESURVEI_D();
        		// The same existence test as the fill methods decides between insert and update.
        		ObjSurveiD.getData(GblVariabel.strCustNo, fTransfer.getStrProdId());
        		if (ObjSurveiD.getCustNo()==null || ObjSurveiD.getCustNo().equals(""))
        		{
        			// A new record takes the current document number, the customer, the question
        			// code and all four answers.
        			ObjSurveiD.setDocNo(GblVariabel.strDocNo);
        			ObjSurveiD.setCustNo(GblVariabel.strCustNo);
        			ObjSurveiD.setKode(fTransfer.getStrProdId());
        			ObjSurveiD.setRS1(fTransfer.getStrSPil1());
        			ObjSurveiD.setRS2(fTransfer.getStrSPil2());      				
        			ObjSurveiD.setRS3(fTransfer.getStrSPil3());
            		ObjSurveiD.setRS4(fTransfer.getStrSPil4());
            		// TYPE is set to "1" in both the insert and the update branch.
            		ObjSurveiD.setTYPE("1");
            		ObjSurveiD.createSurvey_D(ObjSurveiD);
        		} else {
        			ObjSurveiD.setRS1(fTransfer.getStrSPil1());
        			ObjSurveiD.setRS2(fTransfer.getStrSPil2());
            		ObjSurveiD.setRS3(fTransfer.getStrSPil3());
            		ObjSurveiD.setRS4(fTransfer.getStrSPil4());
            		ObjSurveiD.setTYPE("1");
            		// The update finds the record by customer, question code and the survey id
            		// that getData read back.
            		ObjSurveiD.updateSurvey(ObjSurveiD, GblVariabel.strCustNo, fTransfer.getStrProdId(), ObjSurveiD.getSurveyId());
        		}
        		
        	}
			finish();
		}
     }
	
	@Override
    protected void onResume() {
		super.onResume();
		
	}

	/**
	 * Returning true consumes call, back and home, so the user leaves through the menu's save or
	 * close; other keys return false.
	 */
	public boolean onKeyDown(int key, KeyEvent event)
	{
		switch(key) 
		{
	    	case KeyEvent.KEYCODE_CALL:
	        	return true;
	    	case KeyEvent.KEYCODE_BACK:
	        	return true;
			case KeyEvent.KEYCODE_HOME:
	        	return true;
		}
		return false;
	}
}
