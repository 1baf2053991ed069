/*
 * Shows the back orders of the customer held in GblVariabel, one row per record from
 * Obj_EBO.getDataList1. onCreate binds the views, loads the records into lstBo and calls FillGrid,
 * which builds the row maps for a SimpleAdapter and shows the record count. confirmDialog stores
 * the chosen record's number in GblVariabel.strDocNo and, on Yes, opens BackOrderDetail, which
 * reads its context from GblVariabel rather than from Intent extras.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EBO;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BackOrder  extends Activity {
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ListView lstView;
	EditText txtCustNo;
	TextView txtTotDoc;
	int sTotDoc;
	Obj_EBO ObjBo;
	private ArrayList<Obj_EBO> lstBo;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_custcard_bo);
		
		InitControl();
		
		ObjBo = new Obj_EBO();
		lstBo = new ArrayList<Obj_EBO>();
		// The customer number must already be set in GblVariabel before this screen starts, and
		// the same global also feeds the header text in InitControl.
		lstBo = ObjBo.getDataList1(GblVariabel.strCustNo);
		FillGrid();
		
	}

	private void InitControl(){
		txtCustNo = (EditText)findViewById(R.id.editText1);
		txtTotDoc = (TextView)findViewById(R.id.txtTotOutlet);
		
		lstView = (ListView)findViewById(R.id.listView1);
		
		txtCustNo.setText(GblVariabel.strCustNo+" - "+GblVariabel.strCustName);
	}
	
	public void FillGrid()
	{ 
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// Counts rows, not distinct numbers, so three records under two numbers give a total of 3.
		sTotDoc = lstBo.size();
		// Holds the previous row's number; starting at "" makes the first row show its number
		// unless that number is itself empty.
		String strTmp ="";
		
		for (int i=0;i<lstBo.size();i++)
		{
			 mapGrid = new HashMap<String, Object>();
			 Obj_EBO oI = lstBo.get(i);
			 
			 // Only the first row of a run of equal consecutive numbers shows number and date, so
			 // A, A, B gives A, blank, B. A number that comes back after another number is shown
			 // again, so the grouping depends on the order of the returned records.
			 if (!TextUtils.equals(oI.getI_Number(), strTmp)){
				 mapGrid.put("InvNo",oI.getI_Number());
				 mapGrid.put("InvDate", oI.getDocDate());
			 }
			 else
			 {
				 mapGrid.put("InvNo","");
				 mapGrid.put("InvDate", "");
			 }
			 
			 mapGrid.put("InvNo1",oI.getPCode());
			 mapGrid.put("InvDate1",oI.getPesan());
			 
			 strTmp =oI.getI_Number();
			 
			 lstGrid.add(mapGrid);
		}
		
		// Key order must match the view id order, so InvNo1 and InvDate1 put the product code and
		// message into the third and fourth text views.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_backorder, new String[] {"InvNo", "InvDate", "InvNo1", "InvDate1"}, 
				new int[] {R.id.textView1, R.id.textView2, R.id.TextView01, R.id.TextView02 } );
		
		txtTotDoc.setText(Integer.toString(sTotDoc));
	    lstView.setAdapter(adpGridView);
	    
	    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	public void onItemClick(AdapterView<?> parent, View view, final int arg2,long arg3) {
	    	}
	    });
	}

			public void confirmDialog(final int iID) {
				 
				 // The number is written to the global before the dialog opens, so it stays set
				 // even when the user answers No.
				 GblVariabel.strDocNo = lstBo.get(iID).getI_Number();
				 
	 		  	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 		  	 builder.setIcon(R.drawable.invoice);
	 		  	 builder.setTitle(Translate.translateObject.getConfirmation());
	 		  	 builder.setMessage("View Inquiry : "+ GblVariabel.strDocNo + "  ?");
	 		  	 builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
  	 	 		  public void onClick(DialogInterface dialog, int id) {
  	 	 			  Intent intent = new Intent();
  	 	 			  intent.setClass(getBaseContext(), BackOrderDetail.class);
  	 	 			  startActivity(intent);
  	 	 		  }
  	 			 });
	 		  	builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
   	 		   	 public void onClick(DialogInterface dialog, int id) {
   	 		   	
   	 		   	 }
   	 		   }); 	
	 		  	builder.show();
	 		}

	public void BtnExit(View v){
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These four keys return true and are marked handled, so their default action is skipped;
		// every other key returns false.
		if ( keyCode == KeyEvent.KEYCODE_CAMERA ){	return true; }
		if ( keyCode == KeyEvent.KEYCODE_CALL ){	return true; }
		if ( keyCode == KeyEvent.KEYCODE_BACK ){	return true; }
		if ( keyCode == KeyEvent.KEYCODE_HOME ){	return true; }
			
		return false;
	}


	
}
