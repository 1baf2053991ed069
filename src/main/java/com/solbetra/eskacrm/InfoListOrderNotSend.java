/*
 * Lists the orders that have not been sent yet and, once the user confirms, writes them to an
 * upload file and hands off to the upload screen. onCreate binds the list view, creates the
 * customer-card helper and fills the grid from getDataStatusNotSend. The Upload button opens a
 * Yes/No dialog. Yes runs CreateFileNotSend, which rebuilds the temporary transfer table; if it
 * found rows, it calls CreateFileTransfer. CreateFileTransfer stores the file name and path in
 * static GblVariabel fields, writes the file and starts UploadFile.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD;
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

public class InfoListOrderNotSend extends Activity {
	ArrayList<HashMap<String, String>> lstGrid;
	ListView lstView;
	SimpleAdapter adpGridView;
	HashMap<String, String> mapGrid;
	private Obj_ECUSTCARD ObjCustCard;
	private ArrayList<Obj_ECUSTCARD> lstCustCard;
	
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_statusnotsend);
		
		InitControl();
		
		ObjCustCard = new Obj_ECUSTCARD();
		lstCustCard = new ArrayList<Obj_ECUSTCARD>();
		
		FillGrid();
	}
	
	private void InitControl(){
		lstView = (ListView)findViewById(R.id.listView1);
		
	}
	
	/**
	 * Rebuilds the grid from scratch. Each unsent customer card becomes one row map, and its
	 * OrderNo, custID and custName keys fill textView1, textView2 and textView3 of the row layout,
	 * in that order.
	 */
	private void FillGrid(){
		lstCustCard.clear();
		// The cleared list is then replaced by the returned one, so the clear only empties the
		// previous instance.
		lstCustCard = ObjCustCard.getDataStatusNotSend();
		
		lstGrid = new ArrayList<HashMap<String, String>>();
		
		for(Obj_ECUSTCARD cust : lstCustCard){			
			mapGrid = new HashMap<String, String>();
			mapGrid.put("OrderNo", cust.getDocno());
			mapGrid.put("custID", cust.getCustno());
			mapGrid.put("custName", cust.getCustName());
			
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid,R.layout.row_record_transferfile,
				new String[] {"OrderNo", "custID", "custName"},
				new int[] {R.id.textView1, R.id.textView2, R.id.textView3});
		
		lstView.setAdapter(adpGridView);
	}
	
	public void BtnExit_Click(View v){
		finish();
	}
	
	public void BtnUpload_Click(View v){
		showDialoUploadData();
	}
	
	/**
	 * Empties the temporary transfer table, then adds one record with status K for each record
	 * returned by getDataListFileTransfer1, copying its docno and custno. The file is written only
	 * when at least one record was found, so an empty result writes nothing and starts no upload.
	 */
	private void CreateFileNotSend(){
		Obj_ETRANSTMP objtranstmp = new Obj_ETRANSTMP();
		objtranstmp.deleteData();
		ArrayList<Obj_ETRANSTMP> lstTrans = new ArrayList<Obj_ETRANSTMP>();
		
		lstTrans = objtranstmp.getDataListFileTransfer1();
		
		for(Obj_ETRANSTMP trsntmp : lstTrans){
			Obj_ETRANSTMP objtransTmp_1 = new Obj_ETRANSTMP();
			
			if(objtransTmp_1.getDocno() != null && !objtransTmp_1.getDocno().equals("")){
				objtransTmp_1.setStatus("K");
				objtransTmp_1.updateData(objtransTmp_1);
			}else{
				objtransTmp_1.setDocno(trsntmp.getDocno());
				objtransTmp_1.setCustno(trsntmp.getCustno());
				objtransTmp_1.setStatus("K");
				objtransTmp_1.createData(objtransTmp_1);
			}
		}
		if(lstTrans.size() > 0){
			CreateFileTransfer();
		}
			
	}
	
	private void CreateFileTransfer(){
        // The flag is set before the name is built because the name ends with it. Example:
        // strDistID D1, strSlsNo S2 and strTgltrans 12-34 give D1_S2_1234_<current time>_G.txt
        // under the EskaMobile folder of getStorageCard.
        GblVariabel.gFlagTransFile = "G";
		String directory_name = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() +
				"_" + GblFunction.getCurrentTime1() + "_" + GblVariabel.gFlagTransFile + ".txt";
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + directory_name;
		GblVariabel.gTransFileName = directory_name;
		GblVariabel.gPostJson = new JSONArray();
		File file = new File(GblVariabel.gTransFileNamePath);
		FileOutputStream fos=null;
		  
		try {
			// createNewFile runs whether or not an old file existed; the delete only removes a
			// file of the same name first.
			if (file.exists())
				file.delete();
				file.createNewFile();
  					fos = new FileOutputStream(file);

  					// The order data goes first, then the //END trailer on its own line ends the
  					// file content.
  					Obj_EORDER_H.UpOrder(fos);
  					
  					fos.write((new String("\r\n//END")).getBytes());
		 	} catch (FileNotFoundException e) {
		 		Log.e("CreateFile",e.getLocalizedMessage());
		 		return;
		 	} catch (IOException e) {
		 		Log.e("CreateFile",e.getLocalizedMessage());
		 		return;
		 	} finally {
		 		try {
		 			if(fos != null)
		 			{
		 				fos.flush();
		 				fos.close();
		 			}
		 		} catch (IOException e) {}
		 	}
			
			// Reached only after a successful write: this screen finishes and UploadFile starts.
			Intent in = new Intent(); 
			in.setClass(getBaseContext(), UploadFile.class);
			this.finish();
			startActivity(in);	
	}
	
	/**
	 * Same dialog as showDialoUploadData, except that No also finishes this screen.
	 */
	public void showDialogUpload(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.penjualan);
		dialog.setTitle("Upload File");
		dialog.setMessage("Send all order ?");
		dialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		CreateFileNotSend();
        		finish();
        	}
		});
		dialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		finish();
        	}
		});
		dialog.show();
	}
	
	/**
	 * Attached to the Upload button. Yes builds and hands off the file, then finishes this screen;
	 * No only closes the dialog and keeps the list shown.
	 */
	public void showDialoUploadData(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.penjualan);
		dialog.setTitle("Upload File");
		dialog.setMessage("Send all order ?");
		dialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		CreateFileNotSend();
        		finish();
        	}
		});
		dialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		
        	}
		});
		dialog.show();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
}
