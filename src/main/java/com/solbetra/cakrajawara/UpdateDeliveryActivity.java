/*
 * Manages delivery-plan rows for the customer, axle, type and attachment held in GblVariabel: it
 * lists them, saves one from a quantity and a date, and deletes one after confirmation. onCreate
 * looks up a history entry by customer, project id and date. When that entry has a project id, the
 * list comes from current plans through FillGrid, whose rows open the delete dialog; otherwise it
 * comes from history through FillGridHis, whose rows ignore clicks. Saving and deleting both
 * redraw the list with FillGrid.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EDELIVERY_PLAN;
import com.solbetra.entity.Obj_EDELIVERY_PLAN_HIS;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class UpdateDeliveryActivity extends Activity{
	

	
	EditText EdtQty;
	EditText EdtTypeProduct;
	EditText EdtDate;
	EditText EdtRemark;
	private Obj_EAX_ATTACH ObjAx;
	
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ListView lstView;
	
	private Obj_EDELIVERY_PLAN deliverPlan;
	private Obj_EDELIVERY_PLAN_HIS deliverPlanHis;
	/**
	 * Set only by FillGrid, in the same order as lstGrid; confirmDialog reads it by the clicked
	 * row position, so it has to match the list on screen.
	 */
	private ArrayList<Obj_EDELIVERY_PLAN> lstdeliverPlan;
	private ArrayList<Obj_EDELIVERY_PLAN_HIS> lstdeliverPlanHis;
	
	
	//buat tanggal
	private final int DATE_DIALOG_ID = 0;
	//Any time the dialog's date is set, update the TextView to show the new date
		private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
			// monthOfYear comes zero-based from the picker, hence the +1. Day 5 with monthOfYear 2
			// gives "05" and "03", and the text becomes year-month-day joined by dashes, which
			// BtnAdd sends as the delivery date.
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				String tgl ="";
				String bln ="";
				tgl = String.valueOf(dayOfMonth);
				bln = String.valueOf(monthOfYear + 1);
				//format 2 digit
				if (tgl.length() < 2){
					tgl = "0"+tgl;
				}
				if (bln.length() < 2){
					bln = "0"+bln;
				}
				tgl = String.valueOf(year) + "-" +bln + "-" +tgl;
			    EdtDate.setText(tgl);
			}

		};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deliveryplan);
		lstView= (ListView)findViewById(R.id.listView1); //untuk list view
		EdtTypeProduct = (EditText)findViewById(R.id.editText2);
		EdtQty = (EditText)findViewById(R.id.editText3);
		
		
		EdtDate = (EditText)findViewById(R.id.editText4);
		
		EdtTypeProduct.setText(GblVariabel.strAxle1 + " - " +
				 							    GblVariabel.strType2 + " - " +
				 							    GblVariabel.strAttach3);
		
		// Touching the field opens the date picker, and returning false lets the EditText handle
		// the touch as usual. Several touch events still show one managed dialog for this id.
		EdtDate.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				  showDialog(DATE_DIALOG_ID);
				return false;
			}
		});
		//ikut ObjAttach
		
		ObjAx = new Obj_EAX_ATTACH();
		
		Obj_EDELIVERY_PLAN_HIS objDelHis = new Obj_EDELIVERY_PLAN_HIS(); //buat loop data tampilannya
		objDelHis.getData(GblVariabel.strCustNo,
				  					GblVariabel.strUpProjectId,
				  					GblVariabel.strUpDate);
		// A non-empty project id selects the list of current plans; null or empty falls back to
		// the history list.
		if (objDelHis.getPROJECT_ID()!= null && !objDelHis.getPROJECT_ID().equals("")){
			FillGrid();
		}else{
			FillGridHis();
		}
		
	}
	
	 @Override
	    protected Dialog onCreateDialog(int id) {
	 
	        // The Activity keeps managed dialogs per id, so this runs once: the picker starts at
	        // today's date, and later openings reuse that dialog.
	        final Calendar c = Calendar.getInstance();
	        int year = c.get(Calendar.YEAR);
	        int month = c.get(Calendar.MONTH);
	        int day = c.get(Calendar.DAY_OF_MONTH);
	 
	        switch (id) {
	        case DATE_DIALOG_ID:
	                // set date picker as current date
	                return new DatePickerDialog(this, onDateSetListener, year, month,
	                                day);
	        }
	        return null;
	    }
	 
	 
	
	/**
	 * A plan counts as existing when getDataType finds one for the current customer, axle, type
	 * and attachment on the entered date, so the same combination on another date becomes a new
	 * row. The inputs are cleared only after the save call returns.
	 */
	public void BtnAdd(View  v){
		try{
			deliverPlan = new Obj_EDELIVERY_PLAN(); //cek kalau ada di database
			
			// An empty or non-numeric quantity makes Integer.parseInt throw; the catch then
			// drops the whole add and shows a message, and both fields keep their text.
			String strQty = EdtQty.getText().toString().trim();
			String strTgl = EdtDate.getText().toString().trim();
			
			
			deliverPlan.getDataType(GblVariabel.strCustNo, 
	    			  						GblVariabel.strAxle,
	    			  						GblVariabel.strType,
	    			  						GblVariabel.strAttach,
	    			  		 				strTgl);
			
			 ObjAx = new Obj_EAX_ATTACH();
				
			ObjAx.getData(GblVariabel.strCustNo,GblVariabel.strAxle,
		    		GblVariabel.strType,GblVariabel.strAttach);
			
		
			// A non-empty CUSTNO means a match was found; the entered date is also kept in
			// GblVariabel.strDate.
			if (deliverPlan.getCUSTNO()!= null && !deliverPlan.getCUSTNO().equals("")) { //kalau sudah ada update
				GblVariabel.strDate =  EdtDate.getText().toString().trim();
				Obj_EDELIVERY_PLAN objPlan			    = new Obj_EDELIVERY_PLAN();
				objPlan.setQTY(Integer.parseInt(strQty));
				objPlan.setTGL_DELIVERY(strTgl);
				objPlan.updateData(objPlan);
							
				FillGrid();
			    EdtQty.setText("");
			    EdtDate.setText("");
			}
			else{ //data belum ada insert
				
			// The key fields come from GblVariabel, with the project taken from strProjectId and
			// TGL from strTgltrans; the quantity and delivery date come from the form.
			Obj_EDELIVERY_PLAN objPlan			    = new Obj_EDELIVERY_PLAN();	
			objPlan.setCUSTNO(GblVariabel.strCustNo);
			objPlan.setPROJECT_ID(GblVariabel.strProjectId);
			objPlan.setQTY(Integer.parseInt(strQty));
			objPlan.setTGL_DELIVERY(strTgl);
			objPlan.setAXLE(GblVariabel.strAxle);
			objPlan.setTYPE(GblVariabel.strType);
			objPlan.setATTACHMENT(GblVariabel.strAttach);
			objPlan.setTGL(GblVariabel.strTgltrans);
			objPlan.createDeliveryPlan();
				
			FillGrid();
		    EdtQty.setText("");
		    EdtDate.setText("");
		  }
		}
		catch(Exception err){
			// String.valueOf turns a null exception message into the text null instead of failing.
			Toast.makeText(this, "Gagal menyimpan data: " + String.valueOf(err.getMessage()),
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Rows are numbered "1.", "2." and so on in load order, and Id, Qty and Date fill textView1,
	 * textView2 and textView4. deliverPlan, replaced here, is the object that confirmDialog's
	 * delete fills.
	 */
	public void FillGrid(){
		deliverPlan = new Obj_EDELIVERY_PLAN();
		lstdeliverPlan = new ArrayList<Obj_EDELIVERY_PLAN>();
		lstdeliverPlan = deliverPlan.getDatalist(GblVariabel.strCustNo,
												GblVariabel.strAxle,
												GblVariabel.strType,
												GblVariabel.strAttach);
						
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int no = 1;
		for (Obj_EDELIVERY_PLAN obj : lstdeliverPlan){
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("Id", no+".");
			no+=1;
			mapGrid.put("Date", obj.getTGL_DELIVERY()); //data
			mapGrid.put("Qty", obj.getQTY());
			
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_delivery,
				 new String[]{"Id", "Qty", "Date"}, new int[]
				 { R.id.textView1, R.id.textView2, R.id.textView4 });
				
		lstView.setAdapter(adpGridView);	
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {					
			@Override
			public void onItemClick(AdapterView<?> view, View v, int index, long arg2) {
				
				
				confirmDialog(index);
			}
			
		});
			
			
	}
	
	/**
	 * Uses the same layout and numbering as FillGrid but reads the history records, and it leaves
	 * lstdeliverPlan unchanged.
	 */
	public void FillGridHis(){
		deliverPlanHis = new Obj_EDELIVERY_PLAN_HIS();
		lstdeliverPlanHis = new ArrayList<Obj_EDELIVERY_PLAN_HIS>();
		lstdeliverPlanHis = deliverPlanHis.getDatalist(GblVariabel.strCustNo,
												GblVariabel.strAxle,
												GblVariabel.strType,
												GblVariabel.strAttach);
						
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int no = 1;
		for (Obj_EDELIVERY_PLAN_HIS obj : lstdeliverPlanHis){
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("Id", no+".");
			no+=1;
			mapGrid.put("Date", obj.getTGL_DELIVERY()); //data
			mapGrid.put("Qty", obj.getQTY());
			
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_delivery,
				 new String[]{"Id", "Qty", "Date"}, new int[]
				 { R.id.textView1, R.id.textView2, R.id.textView4 });
				
		lstView.setAdapter(adpGridView);	
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {					
			@Override
			public void onItemClick(AdapterView<?> view, View v, int index, long arg2) {
			}
			
		});
			
			
	}
	
	/**
	 * Delete is the only button. It copies the row's customer, project, quantity, delivery date
	 * and TGL, plus the current axle, type and attachment, into deliverPlan, deletes that record
	 * and redraws the list. iIndex must be a valid position in lstdeliverPlan.
	 */
	public void  confirmDialog(final int iIndex){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.product);
		dialog.setTitle("Konfirmasi");
		dialog.setMessage("Delivery Plan : " +
						  String.valueOf(lstdeliverPlan.get(iIndex).getQTY()) + " ?");		
		dialog.setNegativeButton("Delete", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deliverPlan.setCUSTNO(lstdeliverPlan.get(iIndex).getCUSTNO());
				deliverPlan.setPROJECT_ID(lstdeliverPlan.get(iIndex).getPROJECT_ID());
				deliverPlan.setAXLE(GblVariabel.strAxle);
				deliverPlan.setTYPE(GblVariabel.strType);
				deliverPlan.setATTACHMENT(GblVariabel.strAttach);
				deliverPlan.setQTY(lstdeliverPlan.get(iIndex).getQTY());
				deliverPlan.setTGL_DELIVERY(lstdeliverPlan.get(iIndex).getTGL_DELIVERY());
				deliverPlan.setTGL(lstdeliverPlan.get(iIndex).getTGL());
				
				deliverPlan.DeleteData(deliverPlan);
				FillGrid();
			}
		});	
		
		dialog.show();		
	}
	
	public void BtnExit(View v){
		finish();
	}


	/**
	 * Camera, call, back and home are consumed, so back cannot close this screen and BtnExit's
	 * finish() is the way out. Other keys return false without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( (keyCode == KeyEvent.KEYCODE_CAMERA)){
        	return true;
		}else if( keyCode == KeyEvent.KEYCODE_CALL){
        	return true;		        	
		}else if (keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_HOME){
			return true;
		}
		return false;
	}
}
