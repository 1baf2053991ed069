/*
 * Searches customers by ID or name, lists them, and starts the view, edit or add screens. onResume
 * recreates objCust and loads every customer with an empty keyword, so lstCustomer is ready before
 * any button or row is used. BtnSearch_Click replaces lstCustomer with a filtered query. FillGrid
 * maps lstCustomer into two-column rows, and a tapped row opens confirmDialog at that position.
 * The selected customer passes to the next screen through GblVariabel.strCustNo and strCustName,
 * plus intent extras for edit and create.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.menucustcard.MenuCustomer;
import com.solbetra.menucustcard.MenuCustomerEdit;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class Customer extends Activity
{	
	Spinner spnSearchBy;
	EditText txtKeyWord;
	ListView lstView;	
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	SimpleAdapter adpGridView;  
			    
	private Obj_ECUSTMST objCust;
	private ArrayList<Obj_ECUSTMST> lstCustomer;
	private Button button1;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private Button Button01;
	
	/**
	 * Built when the activity object is constructed, so Translate.translateObject must already be
	 * set. BtnSearch_Click compares the selected label against the translated customer ID text.
	 */
	String[] lstKeys = {Translate.translateObject.getCustomer_id(),Translate.translateObject.getCustomer_name()};
	
	/**
	 * Static, so the value set in confirmDialogAdd ("Create") is visible to other classes after
	 * this screen starts the next one.
	 */
	public static String strAction;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm_mstcust);
        InitControl();   
        FillSpinner();
    }
	
	private void InitControl(){
		
		spnSearchBy = (Spinner)findViewById(R.id.spinner1);
		txtKeyWord = (EditText)findViewById(R.id.editText1);
		lstView = (ListView) findViewById(R.id.listView1);
		
		textView1 = (TextView)findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getSearch_by() +" :");
		
		textView2 = (TextView)findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getKeyword() +" :");
		
		textView3 = (TextView)findViewById(R.id.textView3);
		textView3.setText(Translate.translateObject.getCustomer_id());
		
		textView4 = (TextView)findViewById(R.id.textView4);
		textView4.setText(Translate.translateObject.getCustomer_name());
		
		Button01 = (Button)findViewById(R.id.Button01);
		Button01.setText(Translate.translateObject.getAdd());
		
		button1 = (Button)findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getBack());
	}	 
	 
	 private void FillSpinner(){
		 ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys );
		 adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 spnSearchBy.setAdapter(adapter);
	 }
	 
	 public void BtnSearch_Click(View view)
	 {	      
	  InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);      
      // Safe to call because onResume has already created lstCustomer before any click can arrive.
      lstCustomer.clear();
          
      // spinner entries are translated, so compare against the translated label
      if (spnSearchBy.getSelectedItem().toString().equals(Translate.translateObject.getCustomer_id()))
          lstCustomer = objCust.getDataList(txtKeyWord.getText().toString());
      else
    	  lstCustomer = objCust.getDataListByCustName(txtKeyWord.getText().toString());
	  
	  FillGrid();
	  
	 }
	 
	 public void FillGrid()
	 {	    
	    lstGrid = new ArrayList<HashMap<String,String>>();	   
	    
	    // Each customer becomes a map with keys custId and custName, bound to textView1 and
	    // textView2 of row_record.
	    for(int i=0;i<lstCustomer.size();i++)
	    {
	      mapGrid= new HashMap<String, String>();
	      Obj_ECUSTMST obj = lstCustomer.get(i);
	      mapGrid.put("custId", obj.getCustno());
	      mapGrid.put("custName",obj.getCustName());
	      lstGrid.add(mapGrid);
	    }
	    
	    adpGridView = new SimpleAdapter(this, lstGrid,R.layout.row_record, 
	    	new String[]{"custId","custName"}, 
	    	new int[]{R.id.textView1,R.id.textView2});
	    lstView.setAdapter(adpGridView);	
	    
	    // Re-attached on every FillGrid. position indexes lstCustomer, which is the same list the
	    // rows were built from.
	    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	    	@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    		confirmDialog(position); 		
			}
	    	});
	  }
	 
	 public void confirmDialog(final int iIndex)
	 {            
		 AlertDialog.Builder viewDlg = new AlertDialog.Builder(this);
		 viewDlg.setIcon(R.drawable.customers);
		 viewDlg.setTitle(Translate.translateObject.getConfirmation());
         // These captured values feed only the message; the button handlers read the customer from
         // lstCustomer again by iIndex.
         final String sCustNo = lstCustomer.get(iIndex).getCustno();
         final String sCustName = lstCustomer.get(iIndex).getCustName();
		 viewDlg.setMessage(Translate.translateObject.getCustomer() +" : "+sCustNo +" - "+ sCustName + " ?" );
         viewDlg.setPositiveButton(Translate.translateObject.getView(),new DialogInterface.OnClickListener() 
	     {
		 	public void onClick(DialogInterface dialog, int which) 
		 	{ 		
		 		Intent goForm;
		 		goForm = new Intent();
                // CustomerDetail reads the chosen customer from these static fields, so they must
                // be set before startActivity.
                GblVariabel.strCustNo = lstCustomer.get(iIndex).getCustno();
   			    GblVariabel.strCustName = lstCustomer.get(iIndex).getCustName();
		 		goForm.setClass(getBaseContext(), CustomerDetail.class);
		 		startActivity(goForm);            
		 	}
         });
	    // The Edit button is added only when the customer flag is non-null and not "3". For
	    // example, flag "1" shows View and Edit, while "3" or null shows View only.
	    if (lstCustomer.get(iIndex).getFlagCust() != null )
	    {	
	    	if ( !lstCustomer.get(iIndex).getFlagCust().equals("3") )
	    	{
	    		viewDlg.setNegativeButton(Translate.translateObject.getEdit(),new DialogInterface.OnClickListener() 
			    {
				 	public void onClick(DialogInterface dialog, int which) 
				 	{ 		
				 		Intent goForm;
				 		goForm = new Intent();
			     
				 		// The edit screen receives the customer both as the "strCustId" extra with
				 		// Action "Edit" and through the GblVariabel fields.
				 		goForm.putExtra("strCustId", lstCustomer.get(iIndex).getCustno());
				 		goForm.putExtra("Action", "Edit"); 
				   GblVariabel.strCustNo = lstCustomer.get(iIndex).getCustno();
		   			   GblVariabel.strCustName = lstCustomer.get(iIndex).getCustName();
				 		goForm.setClass(getBaseContext(), MenuCustomerEdit.class);
				 		startActivity(goForm);           
				 	}  
			    });
	    	}
	    }
		 viewDlg.show();
	 }	
	
	 
	 
	 /**
	  * Opens MenuCustomer directly, without the confirmation built in confirmDialogAdd.
	  */
	 public void BtnAdd(View view)
	 {	      
	  Intent goForm;
	  goForm = new Intent();
	  goForm.setClass(getBaseContext(), MenuCustomer.class);
	  startActivity(goForm);        
	 }
	 
	 public void confirmDialogAdd()
	 {            
		 AlertDialog.Builder addDlg = new AlertDialog.Builder(this);
		 addDlg.setIcon(R.drawable.customers);
		 addDlg.setTitle(Translate.translateObject.getConfirmation());
		 addDlg.setMessage("Add new Customer ?");
		 addDlg.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() 
	     {
		 	public void onClick(DialogInterface dialog, int which) 
		 	{ 
		 		// Set before the intent is built, so the create flow can read it from
		 		// Customer.strAction as well as from the "Action" extra.
		 		strAction = "Create";
		 		Obj_EPARAM objparam = new Obj_EPARAM();
				objparam.getData();
		    	// objparam.getData() runs first, then CreateDocNo("D") supplies the new customer
		    	// number passed to OutletDetail as "strCustId".
		    	String sCustNo = objparam.CreateDocNo("D");
		    	Intent goForm;
				goForm = new Intent();				
				goForm.putExtra("strCustId", sCustNo);
				goForm.putExtra("Action", "Create"); 			
				goForm.setClass(getBaseContext(), OutletDetail.class);
				startActivity(goForm); 
		 	} 
	     });
	 	// Choosing No only closes the dialog.
	 	addDlg.setNegativeButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener() 
	 	{
		 	public void onClick(DialogInterface dialog, int which) 
		 	{ 		
		 	 
		 	} 
	 	});
	         
	 	addDlg.show();
	 }
	 
	 
	 public void BtnExit(View view)
	 {
	  finish();
	 }
	 
	 @Override
	 protected void onResume()
	 {
	  super.onResume();	  
	  // Each return to this screen discards any previous search and reloads the full list with an
	  // empty keyword.
	  objCust = new Obj_ECUSTMST();
	  lstCustomer = new ArrayList<Obj_ECUSTMST>();
      lstCustomer = objCust.getDataList("");
      FillGrid();
	 }
	 
	 /**
	  * Consumes the camera, call, back and home keys by returning true, so leaving goes through
	  * BtnExit.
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
