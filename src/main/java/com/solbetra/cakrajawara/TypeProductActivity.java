/*
 * Lets the user link axle, product type and attachment combinations to the current customer and
 * project, then list, open or delete those links. Three spinners show master records as "code -
 * description" text. Adding a link splits the code back out, rejects duplicates and, for
 * attachments flagged "Y", requires a reason before saving. FillGrid rebuilds the record list
 * lstAx and the display rows lstGrid in one loop, so a clicked row position indexes both. Choices
 * reach DeliveryActivity and the dialog through GblVariabel static fields, and the grid is rebuilt
 * after each save, each delete and each onResume.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EATTACHMENT;
import com.solbetra.entity.Obj_EAXLE;
import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EDELIVERY_PLAN;
import com.solbetra.entity.Obj_ETYPE_PRO;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class TypeProductActivity extends Activity {

	
	/**
	 * Master lookup objects. onCreate creates each one before the spinner fill that calls its
	 * getDataList.
	 */
	private Obj_EAXLE axle; 
	private Obj_ETYPE_PRO type;
	private Obj_EATTACHMENT attach;
	/**
	 * Current link record. It is replaced on each FillGrid and BtnAdd, and the delete branch of
	 * confirmDialog reuses it as the object whose DeleteData is called.
	 */
	private Obj_EAX_ATTACH objAX;
	SimpleAdapter adpGridView;
	protected String _path;
	ArrayList<Obj_EAXLE> lstAxle;
	ArrayList<Obj_EAXLE> lstAttach;
	/**
	 * Link records in the same order as the lstGrid rows, so a list position picks the matching
	 * record.
	 */
	private ArrayList<Obj_EAX_ATTACH> lstAx;
	ArrayList<Obj_ETYPE_PRO> lstType;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	/**
	 * Spinner texts in the form code + " - " + description. BtnAdd and the attachment listener
	 * split on " - " and keep index 0, so "K01 - Rear" yields "K01".
	 */
	String[] lstSpnAxle;
	String[] lstSpnType;
	String[] lstSpnAttach;
	ListView lstView;
	
	private Button button1;
	private TextView textView2;
	private TextView textView4;
	private TextView textView5;
	private TextView textView6;
	private TextView textView7;
	private TextView textView8;
	private Button Button01;
	Spinner spnAxle, spnType, SpnAttach;
	EditText EdtReason;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_typeproduct);
		lstView = (ListView) findViewById(R.id.listView1);
		spnAxle = (Spinner) findViewById(R.id.spinner1);
		spnType = (Spinner) findViewById(R.id.spinner2);
		SpnAttach = (Spinner) findViewById(R.id.spinner3);
		EdtReason = (EditText) findViewById(R.id.editText1);
	
		textView4 = (TextView) findViewById(R.id.textView4);
		textView4.setText(Translate.translateObject.getAxle());
		textView7 = (TextView) findViewById(R.id.textView7);
		textView7.setText(Translate.translateObject.getProduct_master());
		textView8 = (TextView) findViewById(R.id.textView8);
		textView8.setText(Translate.translateObject.getAttachment());
		
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getAxle());
		textView5 = (TextView) findViewById(R.id.textView5);
		textView5.setText(Translate.translateObject.getProduct_master());
		textView6 = (TextView) findViewById(R.id.textView6);
		textView6.setText(Translate.translateObject.getAttachment());
		
		Button01 = (Button) findViewById(R.id.Button01);
		Button01.setText(Translate.translateObject.getSave());
		button1 = (Button) findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getBack());
		// Header built from the global project id and customer name.
		EditText Cust = (EditText) findViewById(R.id.editText2);
		Cust.setText(GblVariabel.strProjectId+" - "+ GblVariabel.strCustName);
		
		// The lookup objects must exist before the spinner fills below, which call their
		// getDataList.
		axle = new Obj_EAXLE();
		type = new Obj_ETYPE_PRO();
		attach = new Obj_EATTACHMENT();
		 
		// The grid is built here and again by onResume, which runs right after onCreate.
		FillSpinnerAxle();
		FillSpinnerType();
		FillSpinnerAttach();
		FillGrid();
		
	}
	
	/**
	 * Click handler for adding a link: reads the three spinner codes, validates them, then saves
	 * and refreshes. Any exception, including a null selection from an empty spinner, ends in a
	 * toast showing the exception text.
	 */
	public void BtnAdd(View v){
		try{
		    objAX = new Obj_EAX_ATTACH();
		    String strAxle = spnAxle.getSelectedItem().toString();
		    String[] arrAxle = strAxle.split(" - ");
		    String strAxleId = arrAxle[0];
			
		    String strType = spnType.getSelectedItem().toString();
			String[] arrType = strType.split(" - ");
			String strTypeId = arrType[0];
			
			String strAttach = SpnAttach.getSelectedItem().toString();
			String[] arrAttach = strAttach.split(" - ");
			String strAttachId = arrAttach[0];		
			
			// Looks up a stored link for this customer and the three codes. Its CUSTNO is checked
			// below to detect a duplicate.
			objAX.getData(GblVariabel.strCustNo,strAxleId, strTypeId, strAttachId);
			
			// Attachment master record for the chosen code, read for its FLAG_FT free-text flag.
			attach = new Obj_EATTACHMENT();
			attach = attach.getData(strAttachId);
			
			// Attachments flagged for free text require a reason
			if (attach.getFLAG_FT() != null){
				if (attach.getFLAG_FT().contentEquals("Y")){
					// Only an empty text fails; whitespace still counts as a reason. Returning
					// here saves nothing.
					if (EdtReason.getText().toString().contentEquals("")){
						Toast.makeText(this, Translate.translateObject.getReason_belumdiisi(),
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
			
			
			// A non-empty CUSTNO means the combination is already stored, so only an information
			// dialog is shown and nothing is created.
			if (objAX.getCUSTNO() != null && !objAX.getCUSTNO().equals("")){
				GblFunction.showDialog1(TypeProductActivity.this, Translate.translateObject.getInformasi(),Translate.translateObject.getData_sudahada(),R.drawable.alert);
			}else{
				 // The new link is keyed by customer, project and the three codes. It carries the
				 // transaction date and the reason text as typed, whether or not the field is
				 // visible.
				 Obj_EAX_ATTACH newAttach = new Obj_EAX_ATTACH();
				 newAttach.setCUSTNO(GblVariabel.strCustNo);
				 newAttach.setPROJECT_ID(GblVariabel.strProjectId);
				 newAttach.setAXLE(strAxleId);
				 newAttach.setTYPE(strTypeId);
				 newAttach.setATTACHMENT(strAttachId);
				 newAttach.setTGL(GblVariabel.strTgltrans);
				 newAttach.setFREETEKS(EdtReason.getText().toString());
				 newAttach.createData();
				
				// Reload so the new row and its icon appear.
				FillGrid();
					
			}
					
			
		}catch(Exception e){
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Rebuilds lstAx from storage for the global customer and project. It then builds one display
	 * row per record and rebinds the list and its click handler.
	 */
	public void FillGrid(){
		objAX = new Obj_EAX_ATTACH();
		lstAx = new ArrayList<Obj_EAX_ATTACH>();
		lstAx = objAX.getDatalist(GblVariabel.strCustNo,GblVariabel.strProjectId);
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// Row numbers start at 1 and are shown with a trailing dot, e.g. "1.", "2.".
		int i = 1;
		for(Obj_EAX_ATTACH h : lstAx) {
			mapGrid = new HashMap<String, Object>();
			// Descriptions for the row come from fresh master objects looked up by each code.
			Obj_EAXLE eaxle = new Obj_EAXLE();
			eaxle.getData(h.getAXLE());
			Obj_ETYPE_PRO type = new Obj_ETYPE_PRO();
			type.getData(h.getTYPE());
			Obj_EATTACHMENT attach = new Obj_EATTACHMENT();
			attach.getData(h.getATTACHMENT());
			
			mapGrid.put("Id", ""+i+".");
			i++;
			mapGrid.put("Axle", eaxle.getKET());
			mapGrid.put("Type", type.getKET());
			// The attachment column gets the free text appended after a dash, so description "X"
			// with text "abc" gives "X-abc".
			if(h.getFREETEKS().equals(""))
				mapGrid.put("Attach", attach.getKET());
			else		
				mapGrid.put("Attach", attach.getKET() + "-" + h.getFREETEKS());
			
			// The icon shows whether a delivery plan exists for this customer and combination: the
			// delivery icon when the plan's CUSTNO is non-empty, the add icon otherwise.
			Obj_EDELIVERY_PLAN dalivery = new Obj_EDELIVERY_PLAN();
			dalivery.getDataType(GblVariabel.strCustNo,h.getAXLE(),h.getTYPE(),h.getATTACHMENT());
			if(dalivery.getCUSTNO() != null && !dalivery.getCUSTNO().equals("")){
				mapGrid.put("icon", R.drawable.delivery);
			}else{
				mapGrid.put("icon", R.drawable.ic_add);
			}
			lstGrid.add(mapGrid);
		}
		
		// Keys map by position to the row views: Id, Axle, Type and Attach as text, and icon as an
		// image resource id.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_typeproduct, new String[] { "Id","Axle","Type","Attach", "icon" }, new int[] { R.id.textView3, R.id.textView1, R.id.textView2,R.id.textView4,R.id.imageView1 });
		lstView.setAdapter(adpGridView);
			
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                    long id) {
            	// These are display descriptions, used only in the confirmation message. The codes
            	// are taken from lstAx when a button is chosen.
            	GblVariabel.strAxle1 = lstGrid.get(position).get("Axle").toString();
            	GblVariabel.strType2 = lstGrid.get(position).get("Type").toString();
            	GblVariabel.strAttach3 = lstGrid.get(position).get("Attach").toString();
            	confirmDialog(position);
            }
        });
	}
	
	/**
	 * Loads all axle masters into spnAxle as "code - description" strings. An empty result leaves
	 * the spinner with no items.
	 */
	private void FillSpinnerAxle() {
		ArrayList<Obj_EAXLE> obj_axle = new ArrayList<Obj_EAXLE>();
		obj_axle = axle.getDataList();
		lstSpnAxle = new String[obj_axle.size()];
		for (int i = 0; i < obj_axle.size(); i++) {
			lstSpnAxle[i] = obj_axle.get(i).getKODE() + " - " + obj_axle.get(i).getKET() ;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnAxle);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnAxle.setAdapter(adapter);
	}
	
	private void FillSpinnerType(){
		ArrayList<Obj_ETYPE_PRO> obj_type = new ArrayList<Obj_ETYPE_PRO>();
		obj_type = type.getDataList();
		lstSpnType = new String[obj_type.size()];
		for (int i = 0; i < obj_type.size(); i++) {
			lstSpnType[i] = obj_type.get(i).getKODE() + " - " + obj_type.get(i).getKET() ;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnType.setAdapter(adapter);
	}
	
	/**
	 * Same fill for attachments, plus a listener that shows or hides the reason field for the
	 * chosen attachment.
	 */
	private void FillSpinnerAttach() {
		ArrayList<Obj_EATTACHMENT> obj_attach = new ArrayList<Obj_EATTACHMENT>();
		obj_attach = attach.getDataList();
		lstSpnAttach = new String[obj_attach.size()];
		for (int i = 0; i < obj_attach.size(); i++) {
			lstSpnAttach[i] = obj_attach.get(i).getKODE() + " - " + obj_attach.get(i).getKET() ;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnAttach);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnAttach.setAdapter(adapter);
		
		// Show the reason field only for attachments flagged for free text
		SpnAttach.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemClicked, int position,
                    long id) {
            	// Spinner also fires this for its initial selection, so visibility is set as soon
            	// as the list is shown.
            	String strattachid = "";
            	Obj_EATTACHMENT attach = new Obj_EATTACHMENT();
            	try {
            		strattachid = SpnAttach.getSelectedItem().toString().split(" - ")[0];
            		attach = attach.getData(strattachid);
            		if (attach.getFLAG_FT() != null){
						if (attach.getFLAG_FT().contentEquals("Y")){
								EdtReason.setVisibility(View.VISIBLE);	
						}else
							EdtReason.setVisibility(View.GONE);
					}else
						EdtReason.setVisibility(View.GONE);
            	} catch (Exception e) {
					// Any lookup or parse failure hides the field instead of leaving it in its
					// previous state.
					EdtReason.setVisibility(View.GONE);	
				}
            }

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
        });
		
	}
	
	/**
	 * Offers two actions for the clicked row: open its delivery plan or delete it. iIndex is a
	 * position in both lstGrid and lstAx and stays valid only until FillGrid rebuilds them.
	 */
	public void confirmDialog(final int iIndex){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	builder.setIcon(R.drawable.product);
    	builder.setTitle(Translate.translateObject.getConfirmation());
    	builder.setMessage(Translate.translateObject.getType_product()+" : " + GblVariabel.strAxle1 + " - " + GblVariabel.strType2 + " ?");
    	builder.setPositiveButton(Translate.translateObject.getDelivery_plan(), new DialogInterface.OnClickListener() {
    	
    		public void onClick(DialogInterface dialog,int id) {
    			// Codes, not descriptions, go to DeliveryActivity through these globals, so they
    			// must be set before startActivity.
    			GblVariabel.strAxle = lstAx.get(iIndex).getAXLE();
    			GblVariabel.strType = lstAx.get(iIndex).getTYPE();
    			GblVariabel.strAttach = lstAx.get(iIndex).getATTACHMENT();
    			Intent intPhone = new Intent();
    		    intPhone.setClass(getBaseContext(), DeliveryActivity.class);
    		    startActivity(intPhone); 	    			    			 	  	    					
    		}
    	});
    	builder.setNegativeButton(Translate.translateObject.getDelete(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            	
            	// The delivery plan rows of this combination are removed first and the link itself
            	// second, so no plan is left for a deleted combination.
            	Obj_EDELIVERY_PLAN delete = new Obj_EDELIVERY_PLAN();
				
				delete.getDatalist(lstAx.get(iIndex).getCUSTNO(), lstAx.get(iIndex).getAXLE(), lstAx.get(iIndex).getTYPE(), lstAx.get(iIndex).getATTACHMENT());
				delete.setCUSTNO(lstAx.get(iIndex).getCUSTNO());
				delete.setPROJECT_ID(lstAx.get(iIndex).getPROJECT_ID());
				delete.setAXLE(lstAx.get(iIndex).getAXLE());
				delete.setTYPE(lstAx.get(iIndex).getTYPE());
				delete.setATTACHMENT(lstAx.get(iIndex).getATTACHMENT());
				delete.setTGL(lstAx.get(iIndex).getTGL());
				
				delete.DeleteDataAxle(delete);
				
				// objAX here is the instance last created by FillGrid or BtnAdd. Its key fields
				// are overwritten with the clicked record before DeleteData.
				objAX.setCUSTNO(lstAx.get(iIndex).getCUSTNO());
				objAX.setAXLE(lstAx.get(iIndex).getAXLE());
				objAX.setPROJECT_ID(lstAx.get(iIndex).getPROJECT_ID());
				objAX.setTYPE(lstAx.get(iIndex).getTYPE());
				objAX.setATTACHMENT(lstAx.get(iIndex).getATTACHMENT());
				objAX.DeleteData(objAX);		
				// Rebuild so lstAx and the row positions match storage again.
				FillGrid();
			}
		});
    	builder.show();
		
	}
	
	public void  BtnExit(View v){
		finish();
	}
	
	/**
	 * Refreshes on every return, e.g. from DeliveryActivity, so the icons reflect newly added
	 * delivery plans.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		FillGrid();
		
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
