/*
 * Lists the current customer's axle, type and attachment history and lets the user open the
 * delivery plan for one entry. FillGrid loads the history records for GblVariabel.strCustNo and
 * turns each code into its description. It builds one row per record and marks the row with an
 * icon that shows whether a matching delivery plan history record exists. Tapping a row stores the
 * descriptions in GblVariabel and shows a confirmation dialog. The dialog's positive button stores
 * the raw codes and starts HisDeliveryActivity. GblVariabel.strCustNo, strHisProjectId and
 * strCustName must be set before this screen starts.
 */
package com.solbetra.cakrajawara;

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

import com.solbetra.entity.Obj_EATTACHMENT;
import com.solbetra.entity.Obj_EAXLE;
import com.solbetra.entity.Obj_EAX_ATTACH_HIS;
import com.solbetra.entity.Obj_EDELIVERY_PLAN_HIS;
import com.solbetra.entity.Obj_ETYPE_PRO;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class HisTypeProductActivity extends Activity {
	ListView lstView;
	protected String _path;
	ArrayList<HashMap<String, Object>> lstGrid;
	SimpleAdapter adpGridView;
	HashMap<String,Object> mapGrid;
	private ArrayList<Obj_EAX_ATTACH_HIS> lstAx;
	private Obj_EAX_ATTACH_HIS objAX;
	/*Axle*/
	Spinner spnAxle;
	private Obj_EAXLE axle;
	ArrayList<Obj_EAXLE> lstAxle;
	String[] lstSpnAxle;
	/*Type*/
	Spinner spnType;
	private Obj_ETYPE_PRO type;
	ArrayList<Obj_ETYPE_PRO> lstType;
	String[] lstSpnType;
	/*Attach*/
	Spinner SpnAttach;
	private Obj_EATTACHMENT attach;
	ArrayList<Obj_EAXLE> lstAttach;
	String[] lstSpnAttach;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_typeproducthis);
		
		lstView = (ListView) findViewById(R.id.listView1);
		EditText txt = (EditText) findViewById(R.id.editText2);
		// The header shows the history project id and the customer name, joined by " - ".
		txt.setText(GblVariabel.strHisProjectId +" - "+ GblVariabel.strCustName);
		
		axle = new Obj_EAXLE();
		type = new Obj_ETYPE_PRO();
		attach = new Obj_EATTACHMENT();
		
		FillGrid();
	}

	public void FillGrid() {
		objAX = new Obj_EAX_ATTACH_HIS();
		lstAx = new ArrayList<Obj_EAX_ATTACH_HIS>();
		// This result replaces the empty list made on the line above. FillGrid's rows and the
		// dialog's code lookup both index into it.
		lstAx = objAX.getDatalist(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// Row numbers start at 1 and are shown with a trailing dot: the first record shows "1.",
		// the second "2.".
		int i = 1;
		for (Obj_EAX_ATTACH_HIS data : lstAx) {
			mapGrid = new HashMap<String, Object>();

			Obj_EAXLE ax = new Obj_EAXLE(); 
			// Each code becomes a description through a fresh lookup object: getData loads it by
			// code, and getKET gives the text put in the row.
			ax.getData(data.getAXLE());
			
			Obj_ETYPE_PRO tp = new Obj_ETYPE_PRO();
			tp.getData(data.getTYPE());
			
			Obj_EATTACHMENT at = new Obj_EATTACHMENT();
			at.getData(data.getATTACHMENT());
				
			mapGrid.put("Id", i + ".");
			i++;
			mapGrid.put("Axle", ax.getKET());
			mapGrid.put("Type", tp.getKET());
			mapGrid.put("Attach", at.getKET());
			
			Obj_EDELIVERY_PLAN_HIS dhs = new Obj_EDELIVERY_PLAN_HIS();
						
			// The lookup uses the customer plus this record's three codes. A null or empty CUSTNO
			// afterwards means no matching delivery plan history was found, so the row gets
			// ic_add; otherwise it gets the delivery icon.
			dhs.getDataType(GblVariabel.strCustNo, data.getAXLE(),data.getTYPE(),data.getATTACHMENT());
			if(dhs.getCUSTNO()==null || dhs.getCUSTNO().equals("")){
				mapGrid.put("icon", R.drawable.ic_add);
			}else{
				mapGrid.put("icon", R.drawable.delivery);	
			}			
						
			lstGrid.add(mapGrid);
		}
		// The key array and the view id array pair up by position: Id to textView3, Axle to
		// textView1, Type to textView2, Attach to textView4 and icon to imageView1. Reordering one
		// array without the other puts values in the wrong views.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_typeproduct,
				new String[] { "Id", "Axle", "Type", "Attach", "icon" }, new int[] {
						R.id.textView3, R.id.textView1, R.id.textView2, R.id.textView4, R.id.imageView1 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(final AdapterView<?> a, View v,final int iIndex,
					long id) {
					// iIndex addresses both lstGrid and lstAx because FillGrid adds exactly one
					// row per lstAx record, in the same order. These descriptions must be set
					// before confirmDialog, since its message reads strAxle1 and strType2.
					GblVariabel.strAxle1 = lstGrid.get(iIndex).get("Axle").toString();
					GblVariabel.strType2 = lstGrid.get(iIndex).get("Type").toString();
					GblVariabel.strAttach3 = lstGrid.get(iIndex).get("Attach").toString();
				                	
                	confirmDialog(iIndex);
              
			}
		});
	}
	
	private void FillSpinnerAxle() {
		ArrayList<Obj_EAXLE> lstAxle = new ArrayList<Obj_EAXLE>();
		lstAxle = axle.getDataList();
		lstSpnAxle = new String[lstAxle.size()];
		for (int i = 0; i < lstAxle.size(); i++) {
			String ads = lstAxle.get(i).getKODE()+" - "+lstAxle.get(i).getKET();
			lstSpnAxle[i] = ads;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this
				.getBaseContext(), android.R.layout.simple_spinner_item,
				lstSpnAxle);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnAxle.setAdapter(adapter);
	}
	
	private void FillSpinnerType() {
		ArrayList<Obj_ETYPE_PRO> lstType = new ArrayList<Obj_ETYPE_PRO>();
		lstType = type.getDataList();
		lstSpnType = new String[lstType.size()];
		for (int i = 0; i < lstType.size(); i++) {
			String ads = lstType.get(i).getKODE()+" - "+lstType.get(i).getKET();
			lstSpnType[i] = ads;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this
				.getBaseContext(), android.R.layout.simple_spinner_item,
				lstSpnType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnType.setAdapter(adapter);
	}
	
	private void FillSpinnerAttach() {
		ArrayList<Obj_EATTACHMENT> lstAttach = new ArrayList<Obj_EATTACHMENT>();
		lstAttach = attach.getDataList();
		lstSpnAttach = new String[lstAttach.size()];
		for (int i = 0; i < lstAttach.size(); i++) {
			String ads = lstAttach.get(i).getKODE()+" - "+lstAttach.get(i).getKET();
			lstSpnAttach[i] = ads;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this
				.getBaseContext(), android.R.layout.simple_spinner_item,
				lstSpnAttach);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnAttach.setAdapter(adapter);
	}
	
	  /**
	   * The dialog has only a positive button, so dismissing it changes nothing beyond the
	   * descriptions already stored. Its message is built from the axle and type descriptions, for
	   * example "Type Product : <axle> - <type> ?".
	   */
	  public void confirmDialog(final int iIndex) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);  
	        
	        builder.setIcon(R.drawable.product);  
	        builder.setTitle("Konfirmasi");  
	        builder.setMessage("Type Product : "+GblVariabel.strAxle1+" - "+GblVariabel.strType2+" ?");
	          
	        
	        builder.setPositiveButton("View Delivery Plan", new DialogInterface.OnClickListener() {  
	              
	            @Override  
	            public void onClick(DialogInterface dialog, int which) {
	                // Unlike strAxle1 and the others, which hold descriptions, these globals get
	                // the raw codes from the history record. They are set before
	                // HisDeliveryActivity starts.
	                GblVariabel.strAxle = lstAx.get(iIndex).getAXLE();
	                GblVariabel.strType = lstAx.get(iIndex).getTYPE();
	                GblVariabel.strAttach = lstAx.get(iIndex).getATTACHMENT();

	                Intent intent = new Intent();
	        		intent.setClass(getBaseContext(), HisDeliveryActivity.class);
	        		startActivity(intent);
	            }  
	        }); 
	        builder.show();
			
			
	    }

	public void BtnExit(View view) {
		finish();	
	}
	
	/**
	 * Camera, call, back and home are consumed by returning true. Back therefore does not close
	 * the screen, and BtnExit's finish() is the way out. Every other key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}

		return false;
	}
}
