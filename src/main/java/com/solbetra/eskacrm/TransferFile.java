/*
 * Lists the pending transfer entries kept by Obj_ETRANSTMP, lets the user drop one through a
 * confirmation dialog or add more in BrowseTransferFile, and sends them by writing a text file and
 * then opening UploadFile. The screen label and the Wi-Fi state follow GblVariabel.gFlagTransFile.
 * FillGrid rebuilds the list from the store after creation, after each delete and on every resume.
 * Sending stores the file name and path in GblVariabel and resets its JSON object and array, so
 * UploadFile can read them after this screen finishes.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.UploadFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferFile extends Activity{

	Obj_ETRANSTMP ObjTranstmp;
	/**
	 * Rows are kept in the same order as lstGrid, so a list position indexes both.
	 */
	private ArrayList<Obj_ETRANSTMP> lstTranstmp;
	
	HashMap<String, String> mapGrid = null;
	ArrayList<HashMap<String, String>> lstGrid = null;
	SimpleAdapter adpGridView = null;
	ListView lstView;
	
	int increment = 0;
	TextView lblForm;
	ProgressDialog pbarDialog;
	private WifiManager wifiManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_transferfile);

		ObjTranstmp = new Obj_ETRANSTMP();
		// The no-argument deleteData runs once each time this screen is created, before the first
		// load.
		ObjTranstmp.deleteData();
		
		lstTranstmp = new ArrayList<Obj_ETRANSTMP>();
		lstView = (ListView) findViewById(R.id.listView1);
		lblForm = (TextView) findViewById(R.id.textView1);
		wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);

	
		// Flag "G" turns Wi-Fi off so the upload goes over mobile data, and any other value turns
		// Wi-Fi on. The same flag ends the file name in CreateFileTransfer.
		if(GblVariabel.gFlagTransFile.equals("G"))
		{
			lblForm.setText("Send Via GPRS");
			if (wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(false);
			}
		}
		else{
			lblForm.setText("Send Via WiFi");
			if (wifiManager.isWifiEnabled() == false) {
				wifiManager.setWifiEnabled(true);
	        }
		}
		
		FillGrid();
	}
	
	private void FillGrid(){
		// Each call replaces both lists and the adapter and re-attaches the click listener, so
		// calling it again just reloads the rows.
		lstTranstmp = ObjTranstmp.getDataListWithCustName();

		lstGrid = new ArrayList<HashMap<String,String>>();
		
		for (Obj_ETRANSTMP ET : lstTranstmp) {
			mapGrid = new HashMap<String , String>();
			mapGrid.put("OrderNo", ET.getDocno());
			mapGrid.put("custID", ET.getCustno());
			mapGrid.put("custName", ET.getCustName());
	        lstGrid.add(mapGrid);       
	    }
		
		// Keys map by position to the row's views: OrderNo to textView1, custID to textView2 and
		// custName to textView3.
		adpGridView = new SimpleAdapter(TransferFile.this, 
										lstGrid, 
										R.layout.row_record_transferfile,
											new String[] {"OrderNo","custID","custName"}, 
											new int[] {R.id.textView1, R.id.textView2, R.id.textView3}
									   ); 
		
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
	         public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
	                
	        	 confirmDialog(position);
	         }
		});
	}

	/**
	 * Asks before deleting the entry at iIndex. Yes deletes it by its trimmed document number and
	 * reloads the list; No only closes the dialog.
	 */
	public void confirmDialog(final int iIndex){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.invoice);
		builder.setTitle(Translate.translateObject.getConfirmation());
	
		builder.setMessage("Delete OrderNo : " + lstTranstmp.get(iIndex).getDocno() + " ?");
		builder.setPositiveButton(Translate.translateObject.getYes(),
	        new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) {
	        	
	        	 ObjTranstmp.deleteData( lstTranstmp.get(iIndex).getDocno().toString().trim());
	        	 FillGrid();
	        }});
		
		builder.setNegativeButton(Translate.translateObject.getNo(),
		    new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int whichButton) {
		     }
		 });
		
		builder.show();
	}
	
	public void BtnClose_Click(View v)
	{
		finish();
	}
	
	public void BtnAdd_Click(View v)
	{
		Intent i;
		i = new Intent();
		i.setClass(getApplicationContext(), BrowseTransferFile.class);
		startActivity(i);	
	}
	
	public void BtnSend_Click(View v)
	{
		// An empty list shows a toast instead of creating a file.
		if(lstTranstmp.size() != 0)
		{
			CreateFileTransfer();
		}
		else{
			Toast.makeText(getBaseContext(), "Can't transfer, data not found", Toast.LENGTH_SHORT).show();
		}
	}
	
	
    private void CreateFileTransfer() {
       // The name joins distributor, salesman, the transaction date without dashes, the current
       // time and the transfer flag with underscores, e.g. D1_S2_yyyyMMdd_<time>_G.txt, under
       // EskaMobile on the storage card.
       String fileName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() + "_" +  GblFunction.getCurrentTime1()  + "_" + GblVariabel.gFlagTransFile + ".txt";
       GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + fileName;
       GblVariabel.gTransFileName = fileName;
       File file = new File(GblVariabel.gTransFileNamePath);
       FileOutputStream out = null;
       boolean written = false;
       
       GblVariabel.gObjJson = new JSONObject();
       GblVariabel.gPostJson = new JSONArray();
       
       try {
          // A file with the same name is deleted and recreated, so the stream always starts empty.
          if (file.exists()){
        	  file.delete();
          }
          
          file.createNewFile();
          out = new FileOutputStream(file); // Open Stream
          
          // UpOrder writes the order data to the stream, then the END marker follows it; written
          // becomes true only if both succeed.
          Obj_EORDER_H.UpOrder(out);
          out.write("\r\n//END".getBytes());         
          written = true;
       } catch(FileNotFoundException ex){
	      Log.e("CreateFile", ex.getLocalizedMessage());
       } catch (IOException e) {
   		  Log.e("CreateFile", e.getLocalizedMessage());
	  }finally {
	      if (out != null) {
	         try {
	        	out.flush();
	            out.close();
	         } catch (IOException e) {
	        	// A failed flush or close counts as a failed write, even if the content was
	        	// already written.
	        	written = false;
	        	
	         }
	       }
	  }
    
       // On any failure the user sees a toast and stays on this screen with the list intact.
       if (!written) {
          Toast.makeText(getBaseContext(), "Can't transfer, file could not be created", Toast.LENGTH_SHORT).show();
          return;
       }
       Intent I = new Intent();
       I.setClass(getBaseContext(), UploadFile.class);
       // finish runs before startActivity, so this screen leaves the back stack and UploadFile
       // takes its place.
       finish();
	   startActivity(I);
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// Reloads the list after returning from BrowseTransferFile. On first start this runs right
    	// after onCreate's own FillGrid, so the list loads twice.
    	FillGrid();
    }
      
    /**
     * Returns true for the camera, call, back and home keys, which consumes those presses in this
     * activity. Other keys return false and are left unhandled.
     */
    @Override
  	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
  	    if ((iKeyCode == KeyEvent.KEYCODE_CAMERA)) {
  	    	return true;
  	    }
  	    if ((iKeyCode == KeyEvent.KEYCODE_CALL)) {
  	    	return true;
	    }
  	    if ((iKeyCode == KeyEvent.KEYCODE_BACK)) {
  	    	return true;
	    }
  	    if ((iKeyCode == KeyEvent.KEYCODE_HOME)) {
  	    	return true;
	    }
  	    return false;
  	}    
	
	 
}
