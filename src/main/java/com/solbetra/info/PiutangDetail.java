/*
 * Shows the receivable invoices of the customer held in GblVariabel.strCustNo, with a spinner
 * filter, running totals and a route into payment. onCreate loads the list with filter 0. Picking
 * a spinner entry or resuming the screen reloads lstPiutang with the spinner position as filter
 * index, and every reload goes through FillGrid. FillGrid rebuilds the rows, the four totals and
 * the adapter from lstPiutang. Unless the AR status is "Read", tapping a verified invoice opens
 * confirmDialog, which stores the invoice number in GblVariabel.strInvNo and starts PaymentView or
 * Payment.
 */
package com.solbetra.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.Payment;
import com.solbetra.transaction.PaymentView;

import java.util.ArrayList;
import java.util.HashMap;

public class PiutangDetail extends Activity {

	ListView lstView;	
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;	
	/**
	 * The position of each label (0, 1, 2) is the filter index passed to getDataList, so the order
	 * of these entries must match what getDataList expects.
	 */
	String[] lstKeys = {"All","Already paid","Have not been paid"};
	Spinner SpnSearch;
	EditText TxtCustNo;
	TextView txtTotInv,txtTotInvAmount,txtAmountPaid,txtResidual;
	/**
	 * Running totals that FillGrid zeroes and recomputes from lstPiutang on every call;
	 * sTotResidual is derived from the other two.
	 */
	double sTotAmountPaid,sTotInvAmount,sTotResidual;
	int sTotInv;
	
	Obj_EPIUTANG ObjPiutang;
	/**
	 * Rows currently shown; the click handlers index it by list position, so it must stay in the
	 * same order as the adapter built from it.
	 */
	private ArrayList<Obj_EPIUTANG> lstPiutang;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_piutang_detail);     
        setTitle("AR Detail");
        InitControl();
        FillSpinner();
 
        // The customer number and name come from GblVariabel and must be set before this screen
        // starts.
        TxtCustNo.setText(GblVariabel.strCustNo + " - "+ GblVariabel.strCustName);
        
        ObjPiutang = new Obj_EPIUTANG();               
        lstPiutang = new ArrayList<Obj_EPIUTANG>();
        // Replaces the empty list created just above with the unfiltered result (index 0, "All").
        lstPiutang = ObjPiutang.getDataList(GblVariabel.strCustNo,0);
        FillGrid(); 
    }
	
	private void InitControl(){
		SpnSearch = (Spinner)findViewById(R.id.spinner1);		
		TxtCustNo = (EditText)findViewById(R.id.editText1);		
		txtTotInv	= (TextView)findViewById(R.id.txtTotInv);
		txtTotInvAmount	= (TextView)findViewById(R.id.txtInvAmount);
		txtAmountPaid	= (TextView)findViewById(R.id.txtAmountPaid);		
		txtResidual	= (TextView)findViewById(R.id.txtResidual);
		lstView 	= (ListView) findViewById(R.id.listView1);
		
		
	}
	
	private void FillSpinner(){
		 ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys );
		 adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 SpnSearch.setAdapter(adapter);
		 
		 SpnSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		 {
				public void onItemSelected(AdapterView<?> parent, View v,int position, long id) {										
						
						// Same value as position; it selects the filter passed to getDataList.
						int iIndex = SpnSearch.getSelectedItemPosition();
						// Empties the list object held so far before the reference is swapped for
						// the new query result.
						lstPiutang.clear();					
						lstPiutang = ObjPiutang.getDataList(GblVariabel.strCustNo, iIndex);
						FillGrid();
					}
					public void onNothingSelected(AdapterView<?> arg0){}		
		 });
	 }
	
	public void FillGrid()
	{
	    // A new row list each call, so the old adapter is replaced rather than updated.
	    lstGrid = new ArrayList<HashMap<String,Object>>();
	    sTotAmountPaid=0;
		sTotInvAmount=0;
		sTotResidual=0;
		sTotInv=0;
	   
	    for(int i=0;i<lstPiutang.size();i++)
	    {	    	
	      mapGrid= new HashMap<String, Object>();
	      Obj_EPIUTANG obj = lstPiutang.get(i);
	      
	      mapGrid.put("invno", obj.getInvNo());
	      mapGrid.put("tgl",obj.getInvDate());
	      mapGrid.put("tgljt",obj.getDueDate());
	      // Row amounts use toCurrency1, while the totals below use toCurrency.
	      mapGrid.put("amount", GblFunction.toCurrency1(obj.getInvAmount()));
	      mapGrid.put("paid", GblFunction.toCurrency1(obj.getAmountPaid()));
	      
	      if(obj.getFlagInput()!=null)
	      {
	    	  if(obj.getFlagInput().equals("Y"))
	    	  {
	    	  }else
	    	  {
	    	  }
	      }	      
	      
	      // Every loaded invoice is counted, whatever the spinner filter. For example, invoices of
	      // 100 and 250 with 100 and 50 paid give count 2, amount 350 and paid 150.
	      sTotInv = sTotInv + 1;		    	  
    	  sTotInvAmount = sTotInvAmount + obj.getInvAmount();		      	  
    	  sTotAmountPaid = sTotAmountPaid + obj.getAmountPaid();		      	  
	      
    	  
	      lstGrid.add(mapGrid);
	    }
	    
	    // Continuing the example: 350 - 150 gives a residual of 200.
	    sTotResidual = sTotInvAmount - sTotAmountPaid;
	    
	    txtTotInv.setText(Integer.toString(sTotInv));	    
		txtTotInvAmount.setText(GblFunction.toCurrency(sTotInvAmount));		
		txtAmountPaid.setText(GblFunction.toCurrency(sTotAmountPaid));
		txtResidual.setText(GblFunction.toCurrency(sTotResidual));
	    
	    adpGridView = new SimpleAdapter(this, lstGrid,R.layout.row_record_piutang_detail, 
	    	new String[]{"invno","tgl","tgljt","amount","paid","sIcon"}, 	    	
	    	new int[]{R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4,R.id.textView5,R.id.imageView1});
	    lstView.setAdapter(adpGridView);	
	    
	    // The click listener is attached only when gStatusBacaAR is not "Read"; calling equals on
	    // it requires it to be non-null.
	    if(!GblVariabel.gStatusBacaAR.equals("Read"))
	    {
	    	lstView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	    		@Override
	    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	    		{	
	    			Obj_EJUAL_H obj = new Obj_EJUAL_H();
	        		obj = obj.getData(lstPiutang.get(position).getInvNo());	        		
	        		// A null or "N" verification flag shows a toast, "Y" asks for payment
	        		// confirmation, and any other value does nothing.
	        		if ((lstPiutang.get(position).getFLAG_VERIFIKASI()==null) || (lstPiutang.get(position).getFLAG_VERIFIKASI().contentEquals("N")))
	        		{
	        			Toast.makeText(getBaseContext(), "You not take this Invoice" , Toast.LENGTH_SHORT).show();	
	        		}
	        		else 
	        		{	
	        			if (lstPiutang.get(position).getFLAG_VERIFIKASI().contentEquals("Y"))
		        		{
		        			confirmDialog(position);
		        		}		        		
	        		}
	    		}
	    	});	    	
	    }
	}
	
	/**
	 * iIndex is a position in lstPiutang. Confirming copies that invoice number into
	 * GblVariabel.strInvNo for the next screen, then opens PaymentView when FLAG_TRX is "Y" and
	 * Payment otherwise, including when it is null.
	 */
	public void confirmDialog(final int iIndex)
	{            
		AlertDialog.Builder confirmPayment = new AlertDialog.Builder(this);
		confirmPayment.setIcon(R.drawable.invoice);
	 	confirmPayment.setTitle(Translate.translateObject.getConfirmation());
	 	confirmPayment.setMessage("Pay InvNo : "+lstPiutang.get(iIndex).getInvNo()+ " ?" );
		confirmPayment.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener()
	 	{
		 	public void onClick(DialogInterface dialog, int which) 
		 	{ 		
		 		Intent goForm;
		 		goForm = new Intent();
		 		GblVariabel.strInvNo = lstPiutang.get(iIndex).getInvNo();
		 		if ((lstPiutang.get(iIndex).getFLAG_TRX()!=null) && (lstPiutang.get(iIndex).getFLAG_TRX().contentEquals("Y")))
		 		{
		 			goForm.setClass(getBaseContext(), PaymentView.class);
		 			startActivity(goForm);
		 		} 	
		 		else 
		 		{
		 			goForm.setClass(getBaseContext(), Payment.class);
		 			startActivity(goForm); 	
		 		}			 		
		 	} 
	 	});

	 	// Choosing No only closes the dialog.
	 	confirmPayment.setNegativeButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener() 
	 	{
		 	public void onClick(DialogInterface dialog, int which) 
		 	{ 		
		 	    return;
		 	} 
	 	});

	 	confirmPayment.show();
	}
	
	/**
	 * Public with a single View parameter, the form used by a layout onClick handler; this handler
	 * is the on-screen way to close the activity.
	 */
	public void BtnExit(View view)
	{
	   finish();
	}
	
	/**
	 * Reloads with the selected filter whenever the screen returns, so totals reflect payments made
	 * meanwhile.
	 */
	@Override
    protected void onResume()
    {
      super.onResume();                                 
      lstPiutang = ObjPiutang.getDataList(GblVariabel.strCustNo,SpnSearch.getSelectedItemPosition());
      FillGrid();	      
    }
	
	 /**
	  * Consumes the camera, call, back and home keys by returning true, so Back does not close
	  * this screen. Every other key returns false.
	  */
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	        if (keyCode == KeyEvent.KEYCODE_CAMERA) 
	        {
	           return true;
	        }         
	        else if (keyCode == KeyEvent.KEYCODE_CALL)
	        {   
	        	return true;
	        } 
	        else if (keyCode == KeyEvent.KEYCODE_BACK)
	        {
	            return true;
	        }
	        else if (keyCode == KeyEvent.KEYCODE_HOME)
	        {
	            return true;
	        }
	      
	        return false;
	    }


}
