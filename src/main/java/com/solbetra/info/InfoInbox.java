/*
 * Lists the device's SMS inbox and opens a detail screen for the message the user taps. onCreate
 * finds the list view and calls FillForm, which reads each inbox row's address and body into
 * lstalmag and then calls FillGrid. FillGrid turns that list into row maps for a SimpleAdapter.
 * Tapping a row copies its address and body into static GblVariabel fields before starting
 * InfoInboxDetail, which reads them back. onKeyDown returns true for the camera, call, back and
 * home key codes, marking them handled so their default handling does not run.
 */
package com.solbetra.info;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCustCards;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoInbox extends Activity{
    ListView smsListView;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object>  mapGrid; 
    SimpleAdapter adpGridView;  
    /**
     * Holds the most recent ListCustCards built by FillForm; the loop replaces it with a new
     * object for every row.
     */
    ListCustCards	r =new ListCustCards();
    ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_inbox);
        smsListView = (ListView) findViewById(R.id.listView1);
        FillForm();

    }
    private void FillForm(){
    	Cursor c =  getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
        int indexBody = c.getColumnIndex("body");
        int indexAddr = c.getColumnIndex("address");
        // If the body column is absent (index -1) or the inbox has no rows, the cursor is closed
        // and the method returns before lstalmag or the adapter is touched.
        if (indexBody < 0 || !c.moveToFirst()) { c.close(); return; }
        lstalmag.clear();
        do {
        	// A fresh object is needed for each row because lstalmag keeps references; reusing one
        	// object would leave every entry showing the last message read.
        	r=new ListCustCards();
        	r.setAlamat(c.getString(indexAddr));  
        	r.setNama(c.getString(indexBody));
            lstalmag.add(r);
        } while (c.moveToNext());	
        c.close();
        
        FillGrid();  
        	        
        
    }
    
    private void FillGrid(){
    	lstGrid = new ArrayList<HashMap<String, Object>>();

    	for (int i = 0; i < lstalmag.size(); i++){
			mapGrid= new HashMap<String, Object>();
			mapGrid.put("sAddr", lstalmag.get(i).getAlamat().toString());
			mapGrid.put("sBody", lstalmag.get(i).getNama().toString());
			
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this,
				lstGrid,
				R.layout.row_transaction_daily_sales,
                new String[] {"sIcon", "sAddr","sBody"},
                new int[] {androidx.work.R.id.icon,androidx.work.R.id.title, R.id.alamat});
		
		smsListView.setAdapter(adpGridView);
		smsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// arg2 is the row position, and it indexes lstalmag directly because FillGrid
				// builds exactly one row per entry, in order. The globals are set before
				// startActivity so the detail screen finds them when it is created.
				GblVariabel.strSMSPhoneNo=lstalmag.get(arg2).getAlamat();
				GblVariabel.strSMSMessege=lstalmag.get(arg2).getNama();
				Intent intent= new Intent();					
				intent.setClass(getBaseContext(), InfoInboxDetail.class);		
				startActivity(intent);	
			}
		});

    }
    

 public void BtnExit(View view){
	 finish();
 }
   
    
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
		if (keyCode == KeyEvent.KEYCODE_CALL) return  true;
		if (keyCode == KeyEvent.KEYCODE_BACK) return  true;
		if (keyCode == KeyEvent.KEYCODE_HOME) return  true;
		return false;
	}
    
    
    

}
