/*
 * Manages the list of extra units recorded for the current customer, each with an optional photo
 * file name. FillGrid loads the units through Obj_EUNIT_OT and numbers them into a list. Tapping a
 * row offers deletion, after which the list is rebuilt. A photo taken with BtnCamera is written to
 * external storage, and its file name is parked in GblVariabel.strFotoPopulasiUnit. BtnAdd then
 * attaches that name to a new or existing unit and clears it, so the camera step has to come
 * before the add for the photo to be linked.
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
import android.provider.MediaStore.Images.Media;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EUNIT_OT;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class OutletDetailPopulasiOthers2 extends Activity {
	String sFotoName;
	boolean sCekCamera;
	ListView ListView;
	SimpleAdapter adpGridView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	private ArrayList<Obj_EUNIT_OT> lstUnitOT;
	private Obj_EUNIT_OT unitOT;
	protected String _path;
	
	private TextView textView1;
	private EditText editText1;
	private EditText addType;
	private Button button1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_populasi_others2);
		
		// R.id.editText1 is bound here as addType and again below as editText1, so both fields
		// point at the same input box, which gets the translated hint.
		ListView	= (ListView)findViewById(R.id.listView1);
		addType	= (EditText)findViewById(R.id.editText1);
		
		EditText txtOltId = (EditText)findViewById(R.id.editText2);
		TextView txtTitle = (TextView)findViewById(R.id.textView1);
		txtOltId.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName); 
		txtTitle.setText(GblVariabel.typeUnit);  
		
		sCekCamera = true;
		// ListView must already be bound, since FillGrid attaches its adapter and click listener
		// to it.
		FillGrid();
		
		// This is the same view as txtTitle above, so the translated "others" label replaces the
		// typeUnit text set earlier.
		textView1	= (TextView) findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getOthers());
		
		editText1	= (EditText) findViewById(R.id.editText1);
		editText1.setHint(Translate.translateObject.getAdd_type_unit());
		
		
		button1	= (Button) findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getSave());
		
	}
	

	/**
	 * Rebuilds lstUnitOT and unitOT from storage on every call, so it runs after each add, update
	 * and delete to keep the list in step with the data.
	 */
	public void FillGrid()
    {
		// Row labels start at 1: three units give "1.", "2." and "3.".
		int i = 1;
		
		unitOT = new Obj_EUNIT_OT();
        lstUnitOT = new ArrayList<Obj_EUNIT_OT>();
        lstUnitOT = unitOT.getDatalist(GblVariabel.strCustNo);     

     lstGrid = new ArrayList<HashMap<String, Object>>();
        for(Obj_EUNIT_OT objectData:lstUnitOT)
        	{
        	    // one row per unit: number, unit name and photo icon
        	    mapGrid = new HashMap<String, Object>();
               mapGrid.put("PopId", i + ".");
            i = i + 1;
            mapGrid.put("Unit", objectData.getUNIT());
               
               
        	    // Expects getFOTO to return a non-null string. Only units with a stored photo name
        	    // get the green camera icon.
        	    if(!objectData.getFOTO().equals(""))
                {
                    mapGrid.put("icon", R.drawable.cameragreen);
                }
        	    
        	    else
                {
                    mapGrid.put("icon", "");
                }          	
        	    
        	    lstGrid.add(mapGrid);
        	 }
      
        // object adapter
        adpGridView = new SimpleAdapter(
        		OutletDetailPopulasiOthers2.this, 
                        lstGrid, 
                        R.layout.row_record_old3,
                        new String[] {"PopId", "Unit","icon",}, 
                        new int[] {R.id.textView3, R.id.textView2, R.id.imageView1});

        ListView.setAdapter(adpGridView);
        
        // The position i indexes lstUnitOT directly, which is valid because lstGrid is built in
        // the same order with one row per unit.
        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				
					GblVariabel.strPopulasiUnit = lstUnitOT.get(i).getUNIT();
					confirmDialog(i);
		

			}
		});
    }
	
	/**
	 * The dialog has only a Delete button; closing it any other way leaves the unit in place.
	 */
	public void confirmDialog(final int iIndex) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.product);
		dialog.setTitle(Translate.translateObject.getConfirmation());
		
		dialog.setMessage("Populasi Unit Others : " + lstUnitOT.get(iIndex).getUNIT() + " ?");
		
		      
		dialog.setNegativeButton("Delete",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Copies the key fields of the chosen unit into the shared unitOT created
						// by the last FillGrid, which DeleteData then receives.
						unitOT.setCUSTNO(lstUnitOT.get(iIndex).getCUSTNO());
						unitOT.setUNIT(lstUnitOT.get(iIndex).getUNIT());
						unitOT.setFOTO(lstUnitOT.get(iIndex).getFOTO());
						
						unitOT.DeleteData(unitOT);

						GblVariabel.strPopulasiUnit = "";
						// Clears the selection and reloads the list so the deleted row disappears
						// and numbering restarts from 1.
						FillGrid();

					}
				});
		
		dialog.show();
	}
	
public void BtnCamera(View v) {

        
        // The unit name is required first because onActivityResult builds the photo file name from
        // this field.
        if(addType.getText().toString().equals("")) {
            
            GblFunction.showDialog1(OutletDetailPopulasiOthers2.this, Translate.translateObject.getWarning(),
                    "Wajib input type unit kendaraan", R.drawable.alert);
            
        } else {
            sCekCamera = true;
            // No output URI is passed, so the camera returns only a thumbnail bitmap in the "data"
            // extra, which onActivityResult reads.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, 0);
        }
	}
	
	public void BtnAdd(View v) {
		
		unitOT = new Obj_EUNIT_OT();
		String unit = addType.getText().toString();
		if(unit.equals("")) {
			GblFunction.showDialog1(OutletDetailPopulasiOthers2.this, Translate.translateObject.getWarning(),
					"Wajib input type unit kendaraan", R.drawable.alert);
			return;
		}
        // getData fills unitOT for this customer and unit name. An empty or null CUSTNO afterwards
        // means no stored unit matched, so a new one is created.
        unitOT.getData(GblVariabel.strCustNo, unit);

        if(unitOT.getCUSTNO() == null || unitOT.getCUSTNO().equals("")) {
            
            unitOT = new Obj_EUNIT_OT();
            
            unitOT.setCUSTNO(GblVariabel.strCustNo);
            unitOT.setUNIT(addType.getText().toString());
        	unitOT.setTYPE("");
			
			// A photo name is attached only if a capture succeeded since the last add; otherwise
			// the new unit gets an empty photo name.
			if(GblVariabel.strFotoPopulasiUnit != null && !GblVariabel.strFotoPopulasiUnit.equals("")) {
				unitOT.setFOTO(GblVariabel.strFotoPopulasiUnit);
	        } else {
			
	        	unitOT.setFOTO("");
	        }
			
	        unitOT.createCustCard();

			FillGrid();
			
			// Clears the parked photo name so it cannot be attached to the next unit added.
			GblVariabel.strFotoPopulasiUnit = "";
		    addType.setText("");
            
        } else {
            
            // The update record carries only the unit name and the current photo name, which
            // updateUnit receives.
            unitOT = new Obj_EUNIT_OT();
            
            unitOT.setUNIT(addType.getText().toString());
            unitOT.setFOTO(GblVariabel.strFotoPopulasiUnit);
        
            unitOT.updateUnit(unitOT);

            FillGrid();
            
            GblVariabel.strFotoPopulasiUnit = "";
            addType.setText("");
        }
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) 
    {
    	
    	if(requestCode == 0) {
            
            String unit = addType.getText().toString();
            
            // Built from the field text at the moment the result arrives: customer C01 and unit
            // Truck give C01_Truck_ followed by the transaction date with its dashes removed, then
            // _OT.jpg.
            sFotoName		= GblVariabel.strCustNo + "_" + unit + "_" + GblVariabel.strTgltrans.replace("-", "") + "_OT.jpg";
            _path 			= Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName;

	        if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {

	            // The bitmap is the camera's thumbnail from the "data" extra.
	            Bitmap bitmap = (Bitmap) intent.getExtras().get("data");

	            OutputStream outstream;
	            ContentValues values = new ContentValues();
	            
	            values.put(Media.TITLE, "title");
	            values.put(Media.BUCKET_ID, "test");
	            values.put(Media.DESCRIPTION, "Survey");
	            values.put(Media.MIME_TYPE, "image/jpeg");
	            Uri uri = Uri.fromFile(new File(_path));
	            try {
	                outstream = getContentResolver().openOutputStream(uri);
	                // Writes the image as JPEG at quality 50 to the path built above through a
	                // file URI.
	                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outstream);
	                outstream.close();

	                // Frees the bitmap's pixel memory once it has been written.
	                bitmap.recycle();
	                
	                // Parked for BtnAdd, which attaches it to the unit and then clears it.
	                GblVariabel.strFotoPopulasiUnit = sFotoName;
	            
	            } catch (IOException e) {
	                Toast.makeText(this, "Photo could not be saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
	            }
            } else if (resultCode == RESULT_CANCELED){
            
                // Shown when the camera returned without a picture.
                Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();
            
            } else if(requestCode == 0 && resultCode == RESULT_OK && !GblVariabel.gProjectCekCamera){
            
                // Reached only for a successful result while sCekCamera is false and
                // GblVariabel.gProjectCekCamera is false. It shows the SCAN_RESULT and
                // SCAN_RESULT_FORMAT extras.
                Toast toast = Toast.makeText(this, "Content:" + intent.getStringExtra("SCAN_RESULT") + " Format:" + intent.getStringExtra("SCAN_RESULT_FORMAT"), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();
            }
        }
    }
	
	
}
