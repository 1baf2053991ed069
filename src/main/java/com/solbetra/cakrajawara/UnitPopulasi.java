/*
 * Lists the population units of the current customer. On a click it prepares a customer card, then
 * opens either the unit check screen or the population update screen. FillGrid builds display rows
 * in the same order as lstmstpopulasi, so a row position picks the unit, and the unit's serial and
 * truck type go to GblVariabel first. Both dialog choices call sCreateCustCard, which settles the
 * global document number and creates a card when none exists, before the next activity starts.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EMASTER_POPULASI;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UnitPopulasi extends Activity {
	
	private Obj_EMASTER_POPULASI mstpopulasi;
	
	/**
	 * Units for the global customer, in the same order as the lstGrid rows.
	 */
	ArrayList<Obj_EMASTER_POPULASI> lstmstpopulasi;
	
	SimpleAdapter adpGridView;
	protected String _path;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	ListView lstView;
	Spinner spnSegment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unitpopulasi);
		lstView = (ListView) findViewById(R.id.listView1);
		EditText CustNo = (EditText) findViewById(R.id.editText2);
		// Header shows the customer number and name from the globals.
		CustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		FillGrid();
		
	}
	/**
	 * Reloads the units for GblVariabel.strCustNo and rebinds the list and its click handler. It
	 * runs only from onCreate, so the list is not refreshed when the user returns to this screen.
	 */
	public void FillGrid(){
		mstpopulasi = new Obj_EMASTER_POPULASI();
		lstmstpopulasi = new ArrayList<Obj_EMASTER_POPULASI>();
		lstmstpopulasi = mstpopulasi.getDataList(GblVariabel.strCustNo);
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int i = 1;
		for(Obj_EMASTER_POPULASI h : lstmstpopulasi) {
			mapGrid = new HashMap<String, Object>();
			
			// Id is a plain integer starting at 1.
			mapGrid.put("Id", i);
			i++;
			// NO_LAMBUNG is appended after " - " only when non-empty, so type "T" with NO_LAMBUNG
			// "12" gives "T - 12", and otherwise just "T".
			if (h.getNO_LAMBUNG() != null && !h.getNO_LAMBUNG().equals("")){
				mapGrid.put("Truck", h.getTRUCKTYPE() + " - " + h.getNO_LAMBUNG());
			}else{
				mapGrid.put("Truck", h.getTRUCKTYPE());
			}
			// The same rule adds the VIN after the material serial.
			if (h.getVIN() != null && !h.getVIN().equals("")){
				mapGrid.put("material", h.getMATERIAL_SN() + " - " + h.getVIN());
			}else{
				mapGrid.put("material", h.getMATERIAL_SN());
			}
						
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_populasi, 
										new String[] { "Id","Truck","material" }, 
										new int[] { R.id.textView1, R.id.textView2, R.id.textView3});
		lstView.setAdapter(adpGridView);
			
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                    long id) {
            	// Globals read by the next screens. They are set before the dialog opens, so they
            	// stay set even if the dialog is dismissed.
            	GblVariabel.strMaterialSN = lstmstpopulasi.get(position).getMATERIAL_SN();
            	GblVariabel.strTypeTruck = lstmstpopulasi.get(position).getTRUCKTYPE();
            	confirmDialog(position);
            }
        });
	}
	
	// Reuses the customer card's doc number or creates a card with a new one
	private void sCreateCustCard(){
		// The new card values are set before the lookup by customer number. They are saved only
		// when no document number is found.
		Obj_ECUSTCARD ccard = new Obj_ECUSTCARD();
		Obj_EPARAM eparam = new Obj_EPARAM();
		
		ccard.setCustno(GblVariabel.strCustNo);
		ccard.setCDate(GblVariabel.strTgltrans);
		ccard.setTimeIn(GblFunction.getCurrentTime());
		ccard.setStatus("M");
		ccard.setStatusSLSman("");
		ccard.setKirim("B");
		ccard.setFlag("1");
		
		ccard.getDataByCustNo(GblVariabel.strCustNo);
		Obj_EPROJECT proj = new Obj_EPROJECT();
		proj.getData(GblVariabel.strCustNo);
		
		
		// The document number comes from the first available of: the existing card's number
		// (trimmed), the customer's project id, or a newly created id.
		if (ccard.getDocno() != null && !ccard.getDocno().equals("")){
			GblVariabel.strDocNo = ccard.getDocno().trim();
		}else{
			
			if (proj.getCUSTNO() != null && !proj.getCUSTNO().equals("")){
				GblVariabel.strDocNo = proj.getPROJECT_ID();
			}else{
				GblVariabel.strDocNo = eparam.CreateProjectId();
			}
			
			// The card is created only in this branch, using the chosen number.
			ccard.setDocno(GblVariabel.strDocNo);	
			ccard.createCustCard();			
		}	
		
		// A card reporting KIRIM 'K' is reset to 'B' by a direct SQL update on its DOCNO. A
		// failure is only logged, and the flow continues.
		if (ccard.getKirim() != null && ccard.getKirim().equals("K")){
			String strQuery = "UPDATE FCUSTCARD " +
					"SET  KIRIM = 'B' " +
					"WHERE DOCNO = '"+GblVariabel.strDocNo+"'";
			
			try {
				Log.w("Status Update FCUSTMST Send Service Cek unit kembali", strQuery);
				Obj_EPARAM param = new Obj_EPARAM();
				param.runSQL(strQuery);
			} catch (Exception e) {
				Log.w("Status Cek unit kembali", String.valueOf(e.getMessage()), e);
			}
		}
		
	}
	
	/**
	 * Both buttons settle the card before starting their screen, so GblVariabel.strDocNo is set
	 * when that screen opens.
	 */
	public void confirmDialog(final int iIndex){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	builder.setIcon(R.drawable.product);
    	builder.setTitle("Konfirmasi");
    	builder.setMessage("Pilih Menu : " + lstmstpopulasi.get(iIndex).getTRUCKTYPE()+" - "+lstmstpopulasi.get(iIndex).getMATERIAL_SN()+ " ?");
    	builder.setPositiveButton("Cek Unit", new DialogInterface.OnClickListener() {
    	
    		public void onClick(DialogInterface dialog,int id) {
    			sCreateCustCard();
    			
    			Intent intPhone = new Intent();
    		    intPhone.setClass(getBaseContext(), Service_tabmenu.class);
    		    startActivity(intPhone); 	    			    			 	  	    					
    		}
    	});
    	builder.setNegativeButton("Update Populasi", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
    			sCreateCustCard();
    			
    			Intent intPhone = new Intent();
    		    intPhone.setClass(getBaseContext(), UpdatePopulasiActivity.class);
    		    startActivity(intPhone); 	    			    			 	  	    					
    		}
    	});
    	builder.show();
		
	}
	
	public void  BtnExit(View v){
		finish();
	}
	private void Time(){
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		Date d1 = null;
		Date d2 = null;

		try {
		    d1 = format.parse("14:29:50");
		    d2 = format.parse("09:12:43");
		} catch (ParseException e) {
		    e.printStackTrace();
		}

		//in milliseconds
		long diff = d1.getTime() - d2.getTime();

		long diffSeconds = diff / 1000;
		long diffMinutes = diff / (60 * 1000);
		long diffHours = diff / (60 * 60 * 1000);

		System.out.println("Time as difference in hours: "+diffSeconds+diffMinutes+diffHours+" hours.");
	}
	
	// Swallow hardware keys so the screen can only be left via its buttons
	@Override
    public boolean onKeyDown(int iKeyCode, KeyEvent uiEvent) {
        if (iKeyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        else if (iKeyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        else if (iKeyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        else if (iKeyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
            
        return false;
    }
}
