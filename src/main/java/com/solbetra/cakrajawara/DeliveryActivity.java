/*
 * Lets the user record delivery plans (quantity and date) for the customer, project, axle, type
 * and attachment held in GblVariabel, and delete them again. onCreate labels the screen from
 * Translate, fills the product line from the display globals and loads the list through FillGrid.
 * A touch on the date field opens a date picker, and its listener writes a zero-padded
 * year-month-day string back into that field. BtnAdd rejects a date that already has a plan and
 * otherwise saves a new plan. A tap on a row opens confirmDialog, whose Delete removes that plan
 * and reloads the list.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EDELIVERY_PLAN;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class DeliveryActivity extends Activity{
	
	private Button button1;
	private Button Button01;
	private TextView textView12;
	private TextView textView3;
	private TextView textView2;
	private TextView textView4;
	
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String,Object>> lstGrid;
	HashMap<String,Object> mapGrid;
	EditText EdtTypeProduct;
	EditText EdtQty;
	EditText EdtDate;
	EditText EdtRemark;
	/**
	 * Reassigned by FillGrid and BtnAdd; confirmDialog's delete handler writes into whichever
	 * instance is current when the button is pressed.
	 */
	private Obj_EDELIVERY_PLAN deliverPlan;
    /**
     * Holds rows in the order the list view shows them, so a clicked position indexes straight
     * into this list.
     */
    private ArrayList<Obj_EDELIVERY_PLAN> lstdeliverPlan;
    private Obj_EAX_ATTACH ObjAx;
    /**
     * Passed to showDialog and matched in onCreateDialog; the two must stay equal or no picker
     * appears.
     */
    private final int DATE_DIALOG_ID = 0;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_deliveryplan);   
    	lstView = (ListView)findViewById(R.id.listView1);
    	EdtTypeProduct = (EditText)findViewById(R.id.editText2);
    	EdtQty = (EditText)findViewById(R.id.editText3);
    	EdtDate = (EditText)findViewById(R.id.editText4);
    	
    	textView12 = (TextView)findViewById(R.id.textView12);
    	textView12.setText(Translate.translateObject.getQty());
    	textView3 = (TextView)findViewById(R.id.textView3);
    	textView3.setText(Translate.translateObject.getDate());
    	textView2 = (TextView)findViewById(R.id.textView2);
    	textView2.setText(Translate.translateObject.getQty());
    	textView4 = (TextView)findViewById(R.id.textView4);
    	textView4.setText(Translate.translateObject.getDelivery_plan());
    	Button01 = (Button)findViewById(R.id.Button01);
    	Button01.setText(Translate.translateObject.getSave());
    	button1 =  (Button)findViewById(R.id.button1);
    	button1.setText(Translate.translateObject.getBack());
    	
    	// Shows the three display globals joined by dashes, e.g. A - B - C; the queries below use
    	// strAxle, strType and strAttach instead.
    	EdtTypeProduct.setText(GblVariabel.strAxle1+" - "+GblVariabel.strType2+" - "+GblVariabel.strAttach3);
    	
    	EdtDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	showDialog(DATE_DIALOG_ID);
                // Returning false lets the EditText handle the touch as well. Android's managed
                // dialogs call onCreateDialog only on first use and reuse that picker afterwards,
                // so its preset day is the day it was first opened.
                return false;
            }
        });
        
        ObjAx = new Obj_EAX_ATTACH();
    	
    	FillGrid();
    }
    
    
private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        
        // Zero-pads day and month to a fixed width: dayOfMonth 7 gives 07, and monthOfYear 8,
        // which is zero-based, gives 09, so the text reads year-09-07.
        String dateOfMonthString = String.valueOf(dayOfMonth);
        if(dateOfMonthString.length() < 2)
        {
        	dateOfMonthString = "0"+dateOfMonthString;
        }
        
        int month = monthOfYear+1;
        String monthString = String.valueOf(month);
        if(monthString.length() < 2)
        {
        	monthString = "0"+monthString;
        }
        
        String year2 = String.valueOf(year);
        
        String full_date_str = year2+"-"+monthString+"-"+dateOfMonthString;
        
        EdtDate.setText(full_date_str);
        }
    };
    
    @Override
    protected Dialog onCreateDialog(int id) {
    
        // Calendar.MONTH is zero-based like the picker's month argument, so it is passed through
        // unchanged.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this, onDateSetListener, year, month, day);
        }
        // Any id other than DATE_DIALOG_ID yields no dialog.
        return null;
    }
    
    
	public void BtnAdd(View view) {
		try
		{
			deliverPlan =  new Obj_EDELIVERY_PLAN();
			String strQty; String strDate;
			strQty = EdtQty.getText().toString().trim();
			strDate = EdtDate.getText().toString().trim();
			
			// Looks up by the five key globals plus the typed date; afterwards a non-empty CUSTNO
			// on deliverPlan is what blocks the insert.
			deliverPlan.getDataType(GblVariabel.strCustNo, GblVariabel.strProjectId,GblVariabel.strAxle, GblVariabel.strType, GblVariabel.strAttach,strDate);
			ObjAx = new Obj_EAX_ATTACH();
			ObjAx.getData(GblVariabel.strCustNo, GblVariabel.strProjectId,GblVariabel.strAxle, GblVariabel.strType, GblVariabel.strAttach);
			
			// If the quantity prints as 12.0, removing .0 leaves 12; the date text likewise loses
			// its dashes.
			String strQty1 = String.valueOf(deliverPlan.getQTY());
			strQty1 = strQty1.replace(".0", "");
			
			String strDate1 = String.valueOf(deliverPlan.getTGL_DELIVERY());
			strDate1 = strDate1.replace("-", "");
		    
			// A plan already exists for this date
			if (deliverPlan.getCUSTNO()==null || deliverPlan.getCUSTNO().equals(""))
			{}
			else
			{
				GblFunction.showDialog1(DeliveryActivity.this, Translate.translateObject.getInformasi(), Translate.translateObject.getData_sudahada() , R.drawable.alert);
			    return;
			}
			
			// Reached only when the lookup found nothing. The new plan takes the key globals, the
			// typed quantity and date, and strTgltrans as its TGL, then the list reloads and both
			// inputs clear.
			if (deliverPlan.getCUSTNO() == null || deliverPlan.getCUSTNO().equals(""))
            {
            	Obj_EDELIVERY_PLAN plan =  new Obj_EDELIVERY_PLAN();
            	plan.setCUSTNO(GblVariabel.strCustNo);
            	plan.setPROJECT_ID(GblVariabel.strProjectId);
            	// An empty or non-numeric quantity throws here. The catch below reports it, so
            	// nothing is saved and a message appears.
            	plan.setQTY(Integer.parseInt(strQty));
            	plan.setTGL_DELIVERY(strDate);
            	plan.setAXLE(GblVariabel.strAxle);
            	plan.setTYPE(GblVariabel.strType);
            	plan.setATTACHMENT(GblVariabel.strAttach);
            	plan.setTGL(GblVariabel.strTgltrans);
            	plan.createDeliveryPlan();
            	
            	FillGrid();
            	EdtQty.setText("");
            	EdtDate.setText("");
            	
            }
		}
		catch (Exception ex){
			// Any exception in the steps above is shown as its toString text in an alert, and
			// nothing after the failing step runs.
			GblFunction.showDialog1(DeliveryActivity.this, Translate.translateObject.getInformasi(), ex.toString(), R.drawable.alert);
		}
	}
	
	/**
	 * Queries the plans for the current key globals and rebuilds the adapter from scratch on each
	 * call. Id is a 1-based row number with a dot, so three rows read 1., 2., 3.
	 */
	public void FillGrid()
	{
		deliverPlan = new Obj_EDELIVERY_PLAN();
		lstdeliverPlan = new ArrayList<Obj_EDELIVERY_PLAN>();
    	lstdeliverPlan = deliverPlan.getDatalist(GblVariabel.strCustNo, GblVariabel.strProjectId,GblVariabel.strAxle, GblVariabel.strType, GblVariabel.strAttach);
    	lstGrid = new ArrayList<HashMap<String,Object>>();
    	int i = 1;
    	for (Obj_EDELIVERY_PLAN item : lstdeliverPlan) 
    	{
    		mapGrid = new HashMap<String,Object>();
    		mapGrid.put("Id", i+".");
    		i = i + 1;
    		mapGrid.put("Date",item.getTGL_DELIVERY());
    		mapGrid.put("Qty",item.getQTY());
    		lstGrid.add(mapGrid);
    	}
    	// Binds the keys Id, Qty and Date to textView1, textView2 and textView4 of the row layout,
    	// in that order.
    	adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_delivery,new String[]{"Id","Qty","Date"},
    	new int[]{R.id.textView1,R.id.textView2,R.id.textView4});
    	lstView.setAdapter(adpGridView);
    	
    	
    	
    	// The listener is set again on every reload; the position it receives indexes
    	// lstdeliverPlan, which was rebuilt in the same order.
    	lstView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                    long arg3) {
            	confirmDialog(position);
            }
        });
	}
	
	/**
	 * Offers only a Delete button, so dismissing the dialog changes nothing. Delete copies the
	 * chosen row's customer, project, quantity and dates, plus the current axle, type and
	 * attachment globals, into deliverPlan, calls DeleteData and reloads the list. iIndex must be
	 * a valid position in lstdeliverPlan.
	 */
	public void confirmDialog(final int iIndex)
    {
    	AlertDialog.Builder TwpDialog = new AlertDialog.Builder(this);
        TwpDialog.setIcon(R.drawable.product);
        TwpDialog.setTitle(Translate.translateObject.getConfirmation()); 
        TwpDialog.setMessage(Translate.translateObject.getDelivery_plan()+" : "+lstdeliverPlan.get(iIndex).getQTY()+" ?");
        TwpDialog.setNegativeButton(Translate.translateObject.getDelete(), 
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
	 * Back is consumed by onKeyDown, so finish() here is the exit this screen's own code provides.
	 */
	public void BtnExit(View view) {
		finish();
	}	
	
	// Swallow the hardware camera, call, back and home keys
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
     	// Returning true marks these keys as handled, so the default response, such as Back
     	// finishing the activity, does not run; every other key returns false and is passed on.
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
