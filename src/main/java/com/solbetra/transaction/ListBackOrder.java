/*
 * Lists customers who have back orders, with a per-row count plus totals for outlets and back
 * orders, and lets the user filter by keyword and open one customer's back order. Data comes from
 * Obj_EBO on create or on search. FillGrid turns it into rows keyed custId, custName and totInv
 * for a SimpleAdapter and recomputes both totals. Tapping a row asks for confirmation, and Yes
 * opens BackOrder in read mode.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EBO;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListBackOrder	extends	Activity {
	/**
	 * Supplies the back order data. lstBo holds the current rows and is indexed by list position
	 * in confirmDialog.
	 */
	Obj_EBO 						ObjBo;
	EditText                        txtKeyWord;
	TextView 			            txtTotOutlet, txtTotInv;
	Spinner                         spnSearchBy;
	ListView                        lstView;
	private ArrayList<Obj_EBO>		lstBo;
	ArrayList<HashMap<String, String>>  lstGrid;
	HashMap<String, String>             mapGrid;
	/**
	 * sTotOutlet counts the rows and sTotInv sums getTot_Bo over them. For example, rows with 3
	 * and 5 give totals of 2 and 8.
	 */
	int                                 sTotOutlet, sTotInv;
	SimpleAdapter                       adpGridView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_backorder);
		InitControl();
		
		ObjBo    	=	new Obj_EBO();
		lstBo       =   new ArrayList<Obj_EBO>();
		lstBo       =   ObjBo.getDataListBO();
		FillGrid();
	}
	private void InitControl(){
		spnSearchBy	    =   (Spinner)findViewById(R.id.spinner1);
		txtKeyWord	    =   (EditText)findViewById(R.id.editText1);
		txtTotOutlet    =   (TextView)findViewById(R.id.txtTotOutlet);
		txtTotInv	    =   (TextView)findViewById(R.id.txtTotInv);
		lstView	        =   (ListView)findViewById(R.id.listView1);
	}
	
	public void FillGrid(){
		lstGrid				=	new ArrayList<HashMap<String,String>>();
		
		// Each row counts as one outlet, so the outlet total equals the list size.
		sTotOutlet          =   lstBo.size();
		sTotInv             =   0;
		for(int iBo = 0; iBo < lstBo.size(); iBo++){
			mapGrid		    =	new HashMap<String, String>();
			Obj_EBO ObjBo    =   lstBo.get(iBo);
			
			mapGrid.put("custId"  	, ObjBo.getCustNo());
			mapGrid.put("custName"  , ObjBo.getCustName());
			mapGrid.put("totInv"  	, Integer.toString(ObjBo.getTot_Bo()));

			sTotInv        =   sTotInv + ObjBo.getTot_Bo();
			lstGrid.add(mapGrid);
		}
	
		// The keys and view ids pair by position: custId goes to textView1, custName to textView2,
		// totInv to textView3.
		adpGridView		=	new SimpleAdapter(this, lstGrid, R.layout.row_record_piutang ,
					            new String[]{"custId","custName","totInv"}, 
					            new int[] { R.id.textView1,R.id.textView2,R.id.textView3});
		txtTotOutlet.setText(Integer.toString(sTotOutlet));
		txtTotInv.setText(Integer.toString(sTotInv));
		lstView.setAdapter(adpGridView);
		
		// Row positions match lstBo indexes because the grid is built from lstBo in the same
		// order.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				    confirmDialog(position);
			 }
		});
	}
	
	public void confirmDialog(int iPos){
	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      builder.setIcon(R.drawable.invoice);
	      builder.setTitle(Translate.translateObject.getConfirmation());
	      final String sCustNo     =   lstBo.get(iPos).getCustNo();
	      final String sCustName   =  lstBo.get(iPos).getCustName();
	      // The chosen customer is written to global state when the dialog opens, so it changes
	      // even if the user answers No.
	      GblVariabel.strCustNo         =   sCustNo;
	      GblVariabel.strCustName       =   sCustName;
	      
		  builder.setMessage("View BackOrder : " +
				             sCustNo + " - " + sCustName + " ?");
	      
		  builder.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener(){
						      public void onClick(DialogInterface dialog, int whichButton){
						    	  Intent iChkAddNew		=	new Intent();
							      // The read status is stored in shared state before the BackOrder
							      // screen starts.
							      GblVariabel.gStatusBacaAR  	=  "Read";
						    	  iChkAddNew.setClass(getBaseContext(),BackOrder.class);
						    	  startActivity(iChkAddNew);
						      }
					  }
	      );
	      builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener(){
					      public void onClick(DialogInterface dialog, int whichButton){
					      }
	      });
	      builder.show();
	}
	
	public void BtnSearch_Click(View	v){
		// The old rows are dropped and replaced by the keyword query result, then FillGrid
		// rebuilds the rows, the totals and the click handler.
		lstBo.clear();
		lstBo 		=	ObjBo.getDataListBO(txtKeyWord.getText().toString().trim());
		FillGrid();
	}
	
	public void BtnExit(View	v){
		finish();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}
	
	@Override
    public boolean onKeyDown(int iKeyCode, KeyEvent event){
          // The camera, call, back and home keys are reported as handled, so the screen is left
          // through BtnExit.
          if (iKeyCode == KeyEvent.KEYCODE_CAMERA ){
                return true;
          }else if (iKeyCode == KeyEvent.KEYCODE_CALL ){
                return true;
          }else if (iKeyCode == KeyEvent.KEYCODE_BACK ){
                return true;
          }else if (iKeyCode == KeyEvent.KEYCODE_HOME ){
                return true;
          }
          return false;
    }
}
