/*
 * Shows the invoices grouped for the current customer, with their number, date and amount. A
 * yellow icon marks each invoice that also appears in the reason-bearing query. Below the list it
 * shows the invoice count and the summed amount. Tapping a row stores its invoice number in
 * GblVariabel.strDocNo and asks for confirmation, and Yes opens OrderTrackingDetail, which is left
 * to read that global. Both lists are loaded once in onCreate, so the screen does not reload on
 * return.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EORDER_T;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderTracking extends Activity{

	Obj_EORDER_T ObjOrdT;
    EditText txtCustNo;
    TextView txtTotAmount,txtTotInv;
	ListView lstView ;
		
  	private ArrayList<Obj_EORDER_T> lstOrderTracking;
  	private ArrayList<Obj_EORDER_T> lstOrderTrackingReason;
  	
  	SimpleAdapter adpGridView;
  	HashMap<String, Object> mapGrid;
  	ArrayList<HashMap<String, Object>> lstGrid;
  	int sTotOutlet;
  	/**
  	 * Running total of invoice amounts, reset to 0 at the start of each FillGrid.
  	 */
  	double sTotAmount;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_custcard_order_tracking);
        
        InitControl();
        
        ObjOrdT =  new Obj_EORDER_T();
        lstOrderTracking =  new  ArrayList<Obj_EORDER_T>();
        // The empty list made above is discarded for the query result.
        lstOrderTracking = ObjOrdT.getDataListGroup(GblVariabel.strCustNo);
        
        lstOrderTrackingReason = ObjOrdT.getDataListGroupWithReason(GblVariabel.strCustNo);
        FillGrid();
        
	}
	
	private void InitControl(){
  		txtCustNo = (EditText)findViewById(R.id.editText1);
  		txtTotAmount = (TextView)findViewById(R.id.txtTotOutlet);
  		txtTotInv = (TextView)findViewById(R.id.txtTotInv);
		lstView = (ListView)findViewById(R.id.listView1);
		txtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
  	}
	
	
	
	public void FillGrid() {
		lstGrid = new ArrayList<HashMap<String, Object>>();
		 sTotOutlet = lstOrderTracking.size();
		 sTotAmount = 0;
		   for (int i = 0; i < lstOrderTracking.size(); i++) {
			   
			   mapGrid =  new HashMap<String, Object>();
		        Obj_EORDER_T ObjAT = lstOrderTracking.get(i);
		        
		        mapGrid.put("InvNo",ObjAT.getInvNo());
		        
		        boolean bol = false;
		        
		        // Compares every reason row with this invoice by invoice number and does not stop
		        // at the first match, so 20 invoices and 5 reason rows make 100 comparisons; one
		        // match is enough to set the flag.
		        for (int j = 0; j < lstOrderTrackingReason.size(); j++) {
		        	Obj_EORDER_T ObjRS = lstOrderTrackingReason.get(j);
		        	
		        	if (ObjAT.getInvNo().equals(ObjRS.getInvNo())) {
		        		bol = true;
		        	}
		        }
		        
		        if (bol) {
		        	mapGrid.put("Icon", R.drawable.yelball);
				}
		        
		        
		        mapGrid.put("InvDate",ObjAT.getInvDate());
		        // Each row shows its amount formatted with toCurrency1, while the total below uses
		        // toCurrency; amounts 1500 and 2500 give a total of 4000.
		        mapGrid.put("totInv",GblFunction.toCurrency1(ObjAT.getInvAmount()));
		        sTotAmount += ObjAT.getInvAmount();
		        
		        lstGrid.add(mapGrid);
				
			}
		
			adpGridView = new SimpleAdapter(this, lstGrid,
					R.layout.row_order_tracking, new String[] {"InvNo",
							"InvDate","totInv","Icon"}, new int[] {
							R.id.textView1, R.id.textView2,R.id.textView3,R.id.icon1});
			// txtTotAmount receives the number of invoices and txtTotInv the summed amount.
			txtTotAmount.setText(Integer.toString(lstOrderTracking.size()));
			txtTotInv.setText(GblFunction.toCurrency(sTotAmount));
			lstView.setAdapter(adpGridView);
			lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
			 @SuppressWarnings("unchecked")
			 public void onItemClick(AdapterView<?> arg0, View arg1,final int iIndex, long arg3) 
			  {
				 confirmDialog(iIndex);
				 
				 
			  }
			  });
		
		}
	
	
	//fungsi untuk validasi dialog
  	public void confirmDialog(final int iIndex){
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setIcon(R.drawable.invoice);
		    builder.setTitle(Translate.translateObject.getConfirmation());
		    // The global is set when the dialog is built, so it changes to the tapped invoice even
		    // if the user then chooses No.
		    GblVariabel.strDocNo = lstOrderTracking.get(iIndex).getInvNo();
		   
		    
		    builder.setMessage("View Order : " + GblVariabel.strDocNo + "  ?");
		    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent();
				   intent.setClass(getBaseContext(), OrderTrackingDetail.class);
				   startActivity(intent);
			    	
				}
			});
		    builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});

		    builder.show();
	  }
	
	public void BtnExit(View view){
		finish();
	}
	
	/**
	 * Returning true consumes Home, Call, Back and Camera, so the screen closes only through
	 * BtnExit.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        	       	
        }else {
            return false;
        }
    }

}
