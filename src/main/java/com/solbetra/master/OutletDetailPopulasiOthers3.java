/*
 * Shows and edits a customer's unit records, each keyed by country and unit type, in one of two
 * modes picked by GblVariabel.strMenuPopulasi: "UO" works on Obj_EUNIT_DT rows and "US" on
 * Obj_EUNIT_SP rows. onCreate fills the country spinner and the mode's list. Save either updates
 * the record that matches the customer, country and typed unit, or creates a new one. A camera
 * capture leaves a photo file name in GblVariabel.strFotoPopulasiUnit; the next save attaches that
 * name and then clears it. Tapping a list row opens a dialog that can delete that row.
 */
package com.solbetra.master;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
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

import com.solbetra.entity.Obj_ECOUNTRY;
import com.solbetra.entity.Obj_EUNIT_DT;
import com.solbetra.entity.Obj_EUNIT_SP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each save or delete path ends by rebuilding the list, so the row index a tap reports always
 * refers to the current lstUnitDt or lstUnitSP.
 */
public class OutletDetailPopulasiOthers3 extends Activity {
	ListView lstView;
	Spinner spnCountry;
	private EditText addType;
	SimpleAdapter adpGridView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	/**
	 * Holds one placeholder entry, used only as the first adapter in FillSpinnerTouch before a
	 * touch loads the real countries.
	 */
	String [] lstPopulasiCountry={" - "};
	/**
	 * Rebuilt on every spinner fill with entries shaped "KODE - KET". The save paths take the
	 * country code back out of the selected entry by splitting on " - ".
	 */
	String [] lstSpnCountry;
	/**
	 * onActivityResult writes the captured bitmap only while this is true; onCreate and BtnCamera
	 * both set it.
	 */
	boolean sCekCamera;
	String sFotoName;
    protected String _path;
    
    
    private Obj_ECOUNTRY country;
    private Obj_EUNIT_DT unitDt;
    /**
     * The row list behind the "UO" adapter; a row's click index is used directly as an index into
     * this list.
     */
    private ArrayList<Obj_EUNIT_DT> lstUnitDt;
    private Obj_EUNIT_SP unitSP;
    /**
     * The row list behind the "US" adapter, indexed by click position in the same way.
     */
    private ArrayList<Obj_EUNIT_SP> lstUnitSP;
    ArrayList<Obj_ECOUNTRY> lstCountry;
    private TextView textView2;
    private EditText editText1;
    private Button button1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_populasi_others3);
		
		lstView = (ListView)findViewById(R.id.listView1); 
		Button btnAdd = (Button)findViewById(R.id.button1);
		addType = (EditText)findViewById(R.id.editText1);
		spnCountry = (Spinner)findViewById(R.id.spinner1);
		EditText txtHeader = (EditText)findViewById(R.id.editText2);
		TextView txtTitle = (TextView)findViewById(R.id.textView1);
		txtHeader.setText(GblVariabel.strCustNo+" - "+GblVariabel.strCustName);
		txtTitle.setText(GblVariabel.typeUnit);
		
		country = new Obj_ECOUNTRY();
		
		sCekCamera=true;
		
		// The spinner must be filled before any save, because every save path reads the country
		// code from its selected item. If the mode is neither "UO" nor "US", no list adapter is
		// set.
		FillSpinner();
		 if(GblVariabel.strMenuPopulasi.equals("UO")) FillGrid();
		 else if(GblVariabel.strMenuPopulasi.equals("US")) FillGridUS();
		 
		 textView2 = (TextView) findViewById(R.id.textView2);
		 textView2.setText(Translate.translateObject.getCountry());
		 
		 // editText1 and button1 look up the same view IDs as addType and btnAdd, so they are the
		 // same views; only the hint and label are set through them.
		 editText1 = (EditText) findViewById(R.id.editText1);
		 editText1.setHint(Translate.translateObject.getAdd_type_unit());
		 
		 button1 = (Button) findViewById(R.id.button1);
		 button1.setText(Translate.translateObject.getSave());
	}
	
	/**
	 * The unit type is part of the photo file name built in onActivityResult, so a capture is
	 * refused while the field is empty. Request code 0 is the one onActivityResult checks for.
	 */
	public void BtnCamera(View v){
		if(addType.getText().toString().equals("")){
			GblFunction.showDialog1(this, Translate.translateObject.getWarning(), 
					Translate.translateObject.getWajibinput_typekendaraan(), R.drawable.alert);
		}
		else{
			sCekCamera=true;
			Intent myIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(myIntent, 0);
		}
	}
	
	/**
	 * An empty unit type goes to a confirmation dialog that saves without a type. Otherwise the
	 * record is looked up first, then updated if found or created if not.
	 */
	public void BtnAdd(View v){
		
		if(addType.getText().toString().equals("")){
			if(GblVariabel.strMenuPopulasi.equals("UO")) confirmDialogSave();
			else if(GblVariabel.strMenuPopulasi.equals("US")) confirmDialogSaveSP();
		}
		else{
			if(GblVariabel.strMenuPopulasi.equals("UO")){
				unitDt = new Obj_EUNIT_DT();
				
				String UnitType = addType.getText().toString();
				// For a selected entry "01 - Abc", split gives ["01", "Abc"] and index 0 yields
				// "01".
				String CountryID = spnCountry.getSelectedItem().toString().split(" - ")[0];
				
				unitDt.getData(GblVariabel.strCustNo, CountryID, UnitType);
				
				// A non-empty CUSTNO after the lookup is taken to mean a matching record already
				// exists.
				if(unitDt.getCUSTNO() != null && !unitDt.getCUSTNO().equals("")){
		
					Obj_EUNIT_DT PopId = new Obj_EUNIT_DT();
					PopId.setCOUNTRY(CountryID);		
					PopId.setUNIT(addType.getText().toString());
					// Attaches the name of the last captured photo, or an empty string when
					// nothing was captured.
					if(GblVariabel.strFotoPopulasiUnit!=null && !GblVariabel.strFotoPopulasiUnit.equals("")) PopId.setFOTO(GblVariabel.strFotoPopulasiUnit);
					else PopId.setFOTO("");
					
					PopId.updateUnit(PopId);
					
					// Order matters: the list is refreshed, then the pending photo name is cleared
					// so it cannot attach to the next entry, then the input is emptied and the
					// spinner rebuilt.
					FillGrid();
					GblVariabel.strFotoPopulasiUnit="";
					addType.setText("");
					
					FillSpinner();
				}
				else{
					Obj_EUNIT_DT PopId = new Obj_EUNIT_DT();
					PopId.setCUSTNO(GblVariabel.strCustNo);
					PopId.setCOUNTRY(CountryID);
					PopId.setUNIT(addType.getText().toString());
					if(GblVariabel.strFotoPopulasiUnit!=null && !GblVariabel.strFotoPopulasiUnit.equals("")) PopId.setFOTO(GblVariabel.strFotoPopulasiUnit);
					else PopId.setFOTO("");
					
					
					PopId.createCustCard();
					
					FillGrid();
					GblVariabel.strFotoPopulasiUnit="";
					addType.setText("");
					
					FillSpinner();
				}
			}
			else if(GblVariabel.strMenuPopulasi.equals("US")){
				unitSP = new Obj_EUNIT_SP();
				
				String UnitType = addType.getText().toString();
				String CountryID = spnCountry.getSelectedItem().toString().split(" - ")[0];
				
				unitSP.getData(GblVariabel.strCustNo, CountryID, UnitType);
				
				if(unitSP.getCUSTNO() != null && !unitSP.getCUSTNO().equals("")){
					Obj_EUNIT_SP PopId = new Obj_EUNIT_SP();
					PopId.setCOUNTRY(CountryID);		
					PopId.setUNIT(addType.getText().toString());
					if(GblVariabel.strFotoPopulasiUnit!=null && !GblVariabel.strFotoPopulasiUnit.equals("")) PopId.setFOTO(GblVariabel.strFotoPopulasiUnit);
					else PopId.setFOTO("");
					
					PopId.updateUnit(PopId);
					
					FillGridUS();
					GblVariabel.strFotoPopulasiUnit="";
					addType.setText("");
					
					FillSpinner();
				}
				else{
					Obj_EUNIT_SP PopId = new Obj_EUNIT_SP();
					PopId.setCUSTNO(GblVariabel.strCustNo);
					PopId.setCOUNTRY(CountryID);
					PopId.setUNIT(addType.getText().toString());
					if(GblVariabel.strFotoPopulasiUnit!=null && !GblVariabel.strFotoPopulasiUnit.equals("")) PopId.setFOTO(GblVariabel.strFotoPopulasiUnit);
					else PopId.setFOTO("");
					
					
					PopId.createCustCard();
					
					FillGridUS();
					GblVariabel.strFotoPopulasiUnit="";
					addType.setText("");
					
					FillSpinner();
				}
			}
			
			
		}
		
		
	}
	
	
	/**
	 * Handles the camera result for request code 0. The file name joins the customer number, the
	 * typed unit, the transaction date with hyphens removed, and a mode suffix; for example "C1",
	 * "X", "12-34-56" in "UO" mode give "C1_X_123456_UO.jpg".
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			String Ket = addType.getText().toString();
			if(GblVariabel.strMenuPopulasi.equals("UO")) sFotoName  = GblVariabel.strCustNo + "_" +Ket+"_"+GblVariabel.strTgltrans.replace("-", "")+"_UO.jpg";
			else if(GblVariabel.strMenuPopulasi.equals("US")) sFotoName  = GblVariabel.strCustNo + "_" +Ket+"_"+GblVariabel.strTgltrans.replace("-", "")+"_US.jpg";
	        // The photo goes into EskaMobile/FotoSurvey under external storage. The folder is not
	        // created here, so if it is missing the open fails and the catch below clears the
	        // photo name.
	        _path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/" + sFotoName;
	   
	   if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {
		   
	        // With no output URI in the capture intent, the camera returns a small bitmap in the
	        // "data" extra, and that is what gets saved.
	        Bitmap hasil = (Bitmap) intent.getExtras().get("data");
	        
	        ContentValues values = new ContentValues();
	        values.put(MediaStore.Images.Media.TITLE, "title");
	        values.put(MediaStore.Images.Media.BUCKET_ID, "test");
	        values.put(MediaStore.Images.Media.DESCRIPTION, "Survey");
	        values.put("mime_type", "image/jpeg");
	        
	        // A file URI for _path, opened for writing through the content resolver.
	        Uri CapturedimageURI = Uri.fromFile( new File(_path) );
	        try {
	        	OutputStream os = getContentResolver().openOutputStream(CapturedimageURI);
	        	// Compresses at JPEG quality 50; the bitmap is recycled only after the stream is
	        	// closed, since it is not used afterwards.
	        	hasil.compress(Bitmap.CompressFormat.JPEG, 50, os);
	        	os.close();
	        	hasil.recycle();
	        	
	        	// Only the bare file name is stored, not the full path, and only after the JPEG
	        	// has been written. A failed write clears the value and tells the user.
	        	GblVariabel.strFotoPopulasiUnit=sFotoName;
	        	
	        } catch (IOException e) {
	        	GblVariabel.strFotoPopulasiUnit="";
	        	Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
	        }
	   } 
	   else if (resultCode == RESULT_CANCELED){
		   Toast CancelledToast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
		   CancelledToast.setGravity(Gravity.TOP, 25, 400);
		   CancelledToast.show();
	   }
	   else if (requestCode == 0 && resultCode == RESULT_OK && !GblVariabel.gProjectCekCamera) {
		   Toast CancelledToast = Toast.makeText(this, "Content:" + intent.getStringExtra("SCAN_RESULT") + " Format:" +   intent.getStringExtra("SCAN_RESULT_FORMAT"), Toast.LENGTH_LONG);
		   CancelledToast.setGravity(Gravity.TOP, 25, 400);
		   CancelledToast.show();
	   }
		}
	}
	
	/**
	 * Loads the customer's "UO" records and builds one map per row. Each row does its own
	 * Obj_ECOUNTRY lookup to show the country description in place of the code.
	 */
	public void FillGrid(){
		unitDt = new Obj_EUNIT_DT();
		lstUnitDt = new ArrayList<Obj_EUNIT_DT>();
		lstUnitDt = unitDt.getDatalist(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int no=1;
		for(Obj_EUNIT_DT obj:lstUnitDt){
			mapGrid = new HashMap<String, Object>();
			Obj_ECOUNTRY cou = new Obj_ECOUNTRY();
			cou.getData(obj.getCOUNTRY());
			// Row numbers start at 1 and are joined to the country code, so a second record with
			// country "01" shows "2.01".
			mapGrid.put("PopId", no+"."+obj.getCOUNTRY());
			no+=1;
			mapGrid.put("Country", cou.getKET());
			mapGrid.put("Unit", obj.getUNIT());
			
			// Rows with a stored photo name get the green camera icon; rows without one get an
			// empty value for the image slot.
			if(!obj.getFOTO().equals("")){
				mapGrid.put("icon", R.drawable.cameragreen);
			}
			else{
				mapGrid.put("icon", "");
			}  
			lstGrid.add(mapGrid);
		}
		// The key array and the view ID array are matched by position: PopId to textView3, Country
		// to textView1, Unit to textView2, icon to imageView1.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_old2, new String[] {"PopId", "Country", "Unit", "icon"}, new int[]{R.id.textView3, R.id.textView1, R.id.textView2, R.id.imageView1});
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		       public void onItemClick(AdapterView<?> arg0, View arg1, final int iIndex,
		         long arg3) {   
		    	   // The tapped row's country is kept in a global before the delete dialog opens;
		    	   // a delete clears it again.
		    	   GblVariabel.strPopulasiUnit=lstUnitDt.get(iIndex).getCOUNTRY();
		    	   confirmDialog(iIndex);
		       }
		});
	}
	
	/**
	 * Same as FillGrid but for "US" records. The row label is only the number, and the country
	 * column shows the raw code, with no description lookup.
	 */
	public void FillGridUS(){
		unitSP = new Obj_EUNIT_SP();
		lstUnitSP = new ArrayList<Obj_EUNIT_SP>();
		lstUnitSP = unitSP.getDatalist(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int no=1;
		for(Obj_EUNIT_SP obj:lstUnitSP){
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("PopId", no+".");
			no+=1;
			mapGrid.put("Country", obj.getCOUNTRY());
			mapGrid.put("Unit", obj.getUNIT());
			
			if(!obj.getFOTO().equals("")){
				mapGrid.put("icon", R.drawable.cameragreen);
			}
			else{
				mapGrid.put("icon", "");
			}  
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_old2, new String[] {"PopId", "Country", "Unit", "icon"}, new int[]{R.id.textView3, R.id.textView1, R.id.textView2, R.id.imageView1});
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		       public void onItemClick(AdapterView<?> arg0, View arg1, final int iIndex,
		         long arg3) {  
		    	   GblVariabel.strPopulasiUnit=lstUnitSP.get(iIndex).getCOUNTRY();
		    	   confirmDialogSP(iIndex);
		       }
		});
	}
	
	/**
	 * Starts with the placeholder adapter, then reloads all countries on every touch. Returning
	 * false lets the spinner still handle the touch and open its dropdown.
	 */
	private void FillSpinnerTouch(){		
		ArrayAdapter<String> adpSpnCountryTouch = new ArrayAdapter<String>(this, 
	    		android.R.layout.simple_spinner_item, lstPopulasiCountry);
		adpSpnCountryTouch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnCountry.setAdapter(adpSpnCountryTouch);
		spnCountry.setOnTouchListener(new View.OnTouchListener() {
			   @Override
			   public boolean onTouch(View v, MotionEvent event) {
			      
				   ArrayList<Obj_ECOUNTRY> lstCountry = new ArrayList<Obj_ECOUNTRY>();
				   lstCountry = country.getDataList();
				   lstSpnCountry=new String[lstCountry.size()];
				   for(int i=0;i<lstCountry.size();i++)
					   lstSpnCountry[i]=lstCountry.get(i).getKODE()+" - "+ lstCountry.get(i).getKET();
							   
				   
					ArrayAdapter<String> adpSpnEQ = new ArrayAdapter<String>(getBaseContext(), 
				    		android.R.layout.simple_spinner_item, lstSpnCountry);
				    adpSpnEQ.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				    spnCountry.setAdapter(adpSpnEQ);

			      
			      return false;
			   }
			});
	}
	
	/**
	 * Queries every country and builds the "KODE - KET" entries in list order. Setting a new
	 * adapter replaces whatever was selected before.
	 */
	private void FillSpinner(){
		   ArrayList<Obj_ECOUNTRY> lstCountry = new ArrayList<Obj_ECOUNTRY>();
		   lstCountry = country.getDataList();
		   lstSpnCountry=new String[lstCountry.size()];
		   
		   for(int i=0;i<lstCountry.size();i++)
			   lstSpnCountry[i]=lstCountry.get(i).getKODE()+" - "+ lstCountry.get(i).getKET();
					   
		   
			ArrayAdapter<String> adpSpnEQ = new ArrayAdapter<String>(getBaseContext(), 
		    		android.R.layout.simple_spinner_item, lstSpnCountry);
		    adpSpnEQ.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    spnCountry.setAdapter(adpSpnEQ);
	}
	
    /**
     * Shows the tapped row's country and unit. The dialog has a single button, labelled Delete;
     * dismissing it changes nothing.
     */
    public void confirmDialog(final int iIndex){
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
            
        alertDialogBuilder2.setIcon(R.drawable.product);
        alertDialogBuilder2.setTitle(Translate.translateObject.getConfirmation());
        alertDialogBuilder2.setMessage(Translate.translateObject.getPopulasi_unit_operasional()+ " : "+lstUnitDt.get(iIndex).getCOUNTRY()+" + "+lstUnitDt.get(iIndex).getUNIT()+" ?");
     
        alertDialogBuilder2.setNegativeButton(Translate.translateObject.getDelete(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// Writes the row's key fields into the shared unitDt field, the instance last
				// created by FillGrid or BtnAdd, before deleting through it.
				unitDt.setCUSTNO(lstUnitDt.get(iIndex).getCUSTNO());
				unitDt.setCOUNTRY(lstUnitDt.get(iIndex).getCOUNTRY());
				unitDt.setUNIT(lstUnitDt.get(iIndex).getUNIT());
				unitDt.setFOTO(lstUnitDt.get(iIndex).getFOTO());
				
				
				unitDt.DeleteData(unitDt);
				
				GblVariabel.strPopulasiUnit="";
				
				FillGrid();
			}
		});
        alertDialogBuilder2.show();
     }
    
    
    /**
     * The "US" counterpart of confirmDialog, working on lstUnitSP and unitSP and reloading with
     * FillGridUS.
     */
    public void confirmDialogSP(final int iIndex){
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
            
        alertDialogBuilder2.setIcon(R.drawable.product);
        alertDialogBuilder2.setTitle(Translate.translateObject.getConfirmation());
        alertDialogBuilder2.setMessage(Translate.translateObject.getPopulasi_unit_support()+ " : "+lstUnitSP.get(iIndex).getCOUNTRY()+" + "+lstUnitSP.get(iIndex).getUNIT()+" ?");
     
        alertDialogBuilder2.setNegativeButton(Translate.translateObject.getDelete(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				unitSP.setCUSTNO(lstUnitSP.get(iIndex).getCUSTNO());
				unitSP.setCOUNTRY(lstUnitSP.get(iIndex).getCOUNTRY());
				unitSP.setUNIT(lstUnitSP.get(iIndex).getUNIT());
				unitSP.setFOTO(lstUnitSP.get(iIndex).getFOTO());
				
				
				unitSP.DeleteData(unitSP);
				
				GblVariabel.strPopulasiUnit="";
				
				FillGridUS();
			}
		});
        alertDialogBuilder2.show();
     }
	
	
	
	/**
	 * Reached from BtnAdd only when the unit type is empty. Confirming creates a new "UO" record
	 * with an empty unit, without the existing-record lookup BtnAdd does.
	 */
	public void confirmDialogSave(){
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
            
        alertDialogBuilder2.setIcon(R.drawable.product);
        alertDialogBuilder2.setTitle(Translate.translateObject.getConfirmation());
        alertDialogBuilder2.setMessage(Translate.translateObject.getSimpan_tanpatype());
     
        alertDialogBuilder2.setNegativeButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				
				// The country is read when the button is pressed, so a spinner change made while
				// the dialog is open is honoured.
				String CountryID = spnCountry.getSelectedItem().toString().split(" - ")[0];
				
				Obj_EUNIT_DT PopId = new Obj_EUNIT_DT();
				
				PopId.setCUSTNO(GblVariabel.strCustNo);
				PopId.setCOUNTRY(CountryID);
				PopId.setUNIT(addType.getText().toString());
				// The pending photo name is passed as-is, without the empty-string fallback BtnAdd
				// applies.
				PopId.setFOTO(GblVariabel.strFotoPopulasiUnit);
				
				
				PopId.createCustCard();
				
				FillGrid();
				GblVariabel.strFotoPopulasiUnit="";
				addType.setText("");
				
				FillSpinner();
			}
		});
        
        alertDialogBuilder2.show();
     }
	
	/**
	 * The "US" counterpart of confirmDialogSave, creating an Obj_EUNIT_SP record and reloading
	 * with FillGridUS.
	 */
	public void confirmDialogSaveSP(){
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
            
        alertDialogBuilder2.setIcon(R.drawable.product);
        alertDialogBuilder2.setTitle(Translate.translateObject.getConfirmation());
        alertDialogBuilder2.setMessage(Translate.translateObject.getSimpan_tanpatype());
     
        alertDialogBuilder2.setNegativeButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				
				String CountryID = spnCountry.getSelectedItem().toString().split(" - ")[0];
				
				Obj_EUNIT_SP PopId = new Obj_EUNIT_SP();
				
				PopId.setCUSTNO(GblVariabel.strCustNo);
				PopId.setCOUNTRY(CountryID);
				PopId.setUNIT(addType.getText().toString());
				PopId.setFOTO(GblVariabel.strFotoPopulasiUnit);
				
				
				PopId.createCustCard();
				
				FillGridUS();
				GblVariabel.strFotoPopulasiUnit="";
				addType.setText("");
				
				FillSpinner();
			}
		});
        
        alertDialogBuilder2.show();
     }
	
}
