/*
 * Shows a read-only list of past delivery plans for the customer, axle, type and attachment held
 * in GblVariabel. onCreate fills the product line from the display globals and calls FillGrid,
 * which queries the history and binds it to the list. Row taps do nothing. The file also holds a
 * year-month date picker and a delete dialog that follow the pattern of the plan-entry screen.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EDELIVERY_PLAN_HIS;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class HisDeliveryActivity extends Activity{
	
	
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String,Object>> lstGrid;
	HashMap<String,Object> mapGrid;
	EditText EdtTypeProduct;
	EditText EdtQty;
	EditText EdtDate;
	EditText EdtRemark;
	private Obj_EDELIVERY_PLAN_HIS deliverPlan;
    private ArrayList<Obj_EDELIVERY_PLAN_HIS> lstdeliverPlan;
    private Obj_EAX_ATTACH ObjAx;
    /**
     * Must match the case in onCreateDialog for showDialog with this id to produce the picker.
     */
    private final int DATE_DIALOG_ID = 0;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_deliveryplanhis);   
    	lstView = (ListView)findViewById(R.id.listView1);
    	EdtTypeProduct = (EditText)findViewById(R.id.editText2);
    	// Joins the three display globals with dashes, while the history query uses the
    	// non-display key globals.
    	EdtTypeProduct.setText(GblVariabel.strAxle1+" - "+GblVariabel.strType2+" - "+GblVariabel.strAttach3);

    	FillGrid();
    }
    
    
private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        
        // Only year and month are used here
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        
        // monthOfYear is zero-based, so 2 becomes 3, padded to 03, and the text reads year-03 with
        // no day part.
        int month = monthOfYear+1;
        String monthString = String.valueOf(month);
        if(monthString.length() < 2)
        {
        	monthString = "0"+monthString;
        }
        
        String year2 = String.valueOf(year);
        
        String full_date_str = year2+"-"+monthString;
        
        EdtDate.setText(full_date_str);
        }
    };
    
    @Override
    protected Dialog onCreateDialog(int id) {
    
        // Calendar.MONTH is zero-based like the picker; the day is read only to preset the picker,
        // since the listener drops it.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this, onDateSetListener, year, month, day);
        }
        return null;
    }
	
	/**
	 * Reloads the history. If anything fails, the user is told and the list keeps its
	 * previous adapter.
	 */
	public void FillGrid()
	{
		try
		{
			deliverPlan = new Obj_EDELIVERY_PLAN_HIS();
	    	lstdeliverPlan = new ArrayList<Obj_EDELIVERY_PLAN_HIS>();
	    	// Keys the history by customer, axle, type and attachment; unlike the plan screen, no
	    	// project id is passed.
	    	lstdeliverPlan = deliverPlan.getDatalist(GblVariabel.strCustNo, GblVariabel.strAxle, GblVariabel.strType, GblVariabel.strAttach);
	    	lstGrid = new ArrayList<HashMap<String,Object>>();
	    	int i = 1;
	    	for (Obj_EDELIVERY_PLAN_HIS item : lstdeliverPlan) 
	    	{
	    		mapGrid = new HashMap<String,Object>();
	    		// Numbers rows from 1 with a trailing dot, so the second row's Id reads 2.
	    		mapGrid.put("Id", i+".");
	    		i = i + 1;
	    		mapGrid.put("Date",item.getTGL_DELIVERY());
	    		mapGrid.put("Qty",item.getQTY());
	    		lstGrid.add(mapGrid);
	    	}
	    	// Uses the same row layout as the plan screen but binds it differently: Id goes to
	    	// textView3, Qty to textView2 and Date to textView1.
	    	adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_delivery,new String[]{"Id","Qty","Date"},
	    	new int[]{R.id.textView3,R.id.textView2,R.id.textView1});
	    	lstView.setAdapter(adpGridView);
	    	
	    	
	    	
	    	// The click handler is empty, so tapping a row neither selects nor deletes anything.
	    	lstView.setOnItemClickListener(new AdapterView.OnItemClickListener()
	        {
	            @Override
	            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
	                    long arg3) {
	            }
	        });
		}
		catch(Exception ex)
		{
			Toast.makeText(this, "Failed to load delivery history", Toast.LENGTH_LONG).show();
			
		}
	}
	
	/**
	 * Has fixed Indonesian/English labels and a single Delete button. Delete copies the chosen
	 * row's fields and the current axle, type and attachment globals into deliverPlan, calls
	 * DeleteData and reloads. iIndex must be a valid position in lstdeliverPlan.
	 */
	public void confirmDialog(final int iIndex)
    {
    	AlertDialog.Builder TwpDialog = new AlertDialog.Builder(this);
        TwpDialog.setIcon(R.drawable.product);
        TwpDialog.setTitle("Konfirmasi"); 
        TwpDialog.setMessage("Delivery Plan : "+lstdeliverPlan.get(iIndex).getQTY()+" ?");
        TwpDialog.setNegativeButton("Delete", 
         new DialogInterface.OnClickListener() {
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
        TwpDialog.show();
    }
	
	/**
	 * Back is consumed by onKeyDown, so finish() is the way this code closes the screen.
	 */
	public void BtnExit(View view) {
		finish();
	}	
	
	// Swallow the hardware camera, call, back and home keys
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
     	// Returning true consumes camera, call, back and home; any other key returns false and
     	// goes on to default handling.
     	if(keyCode==KeyEvent.KEYCODE_CAMERA) 
     	{ 
        	return true;
      	} 
     	else if (keyCode==KeyEvent.KEYCODE_CALL)
     	{
        	return true;
    	}
     	else if(keyCode==KeyEvent.KEYCODE_BACK) 
    	{
        	return true;
     	}
     	else if(keyCode==KeyEvent.KEYCODE_HOME) 
     	{
         	return true;
     	}
     	return false; 
 	}

}
