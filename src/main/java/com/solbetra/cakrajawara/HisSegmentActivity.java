/*
 * Lists the segment records stored for the customer in GblVariabel.strCustNo, labelling each row
 * with its code and a description fetched per code from Obj_ESEGMENT. Tapping a row stores that
 * code in the shared GblVariabel.strSegment. confirmDialog deletes a record, clears that shared
 * selection and reloads. FillSpinner turns the full segment list into code - description entries
 * for the spinner adapter.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.solbetra.entity.Obj_ESEGMENT;
import com.solbetra.entity.Obj_ESEGMENT_TRXHIS;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class HisSegmentActivity extends Activity {
	
	
	Spinner spnSegment;
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	/**
	 * Created in onCreate; FillSpinner reads its list, so FillSpinner depends on onCreate having
	 * run first.
	 */
	private Obj_ESEGMENT segment;
	private Obj_ESEGMENT_TRXHIS segmentTrx;
    private ArrayList<Obj_ESEGMENT_TRXHIS> lstsegmentTrx;
    ArrayList<Obj_ESEGMENT> lstSegment;
    String[] lstSpnSegment;
    protected String _path;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_segmenthis);  
        lstView = (ListView)findViewById(R.id.listView1);
        
        EditText EdtProject = (EditText)findViewById(R.id.editText2);
		// The header shows the history project id and the customer name, while the list below is
		// filtered by strCustNo alone.
		EdtProject.setText(GblVariabel.strHisProjectId+" - "+GblVariabel.strCustName);
        
        segment = new Obj_ESEGMENT();
        FillGrid();
    }
	
	public void FillGrid()
	{
		segmentTrx = new Obj_ESEGMENT_TRXHIS();
    	lstsegmentTrx = new ArrayList<Obj_ESEGMENT_TRXHIS>();

    	lstsegmentTrx = segmentTrx.getDatalist(GblVariabel.strCustNo);
    	lstGrid = new ArrayList<HashMap<String,Object>>();
    	int i = 1;
    	for (Obj_ESEGMENT_TRXHIS item : lstsegmentTrx) 
    	{
    		mapGrid = new HashMap<String,Object>();
    		Obj_ESEGMENT ObjSave = new Obj_ESEGMENT();
    		// Runs one getData lookup per row to fetch the description KET for that row's KODE, so
    		// loading cost grows with the number of rows.
    		ObjSave.getData(item.getKODE());
    		// Joins the row number and code with a dot, so row 1 with code X reads 1.X.
    		mapGrid.put("Id", i+"."+item.getKODE());
    		i = i + 1;
    		mapGrid.put("Segment",ObjSave.getKET());
    		lstGrid.add(mapGrid);
    	}
    	// Binds Id to textView3 and the description to textView1 of the segment row layout.
    	adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_segment,new String[]{"Id","Segment"},
    	new int[]{R.id.textView3,R.id.textView1});
    	lstView.setAdapter(adpGridView);
    	
    	
    	lstView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                    long arg3) {
            	// position indexes lstsegmentTrx, which FillGrid built in display order; only the
            	// shared selection changes.
            	GblVariabel.strSegment = lstsegmentTrx.get(position).getKODE();
            }
        });
	}
	
	private void FillSpinner()
    {
    	int i =0;
    	ArrayList<Obj_ESEGMENT> lstSegment =  new ArrayList<Obj_ESEGMENT>();
    	lstSegment = this.segment.getDataList();
    	
    	// Sized to the segment count, one entry per segment formatted as code, space-dash-space,
    	// description.
    	lstSpnSegment = new String[lstSegment.size()];
    	for (i =0;i < lstSegment.size();i++)
    	{
    		lstSpnSegment[i] = lstSegment.get(i).getKODE()+ " - "+lstSegment.get(i).getKET();
    	}
    	
    	ArrayAdapter<String> aa = new ArrayAdapter<String>(this.getBaseContext(), android.R.layout.simple_spinner_item, lstSpnSegment);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spnSegment.setAdapter(aa);
    }
	
	/**
	 * The message looks up the description the same way FillGrid does. Delete copies customer,
	 * code, project and TGL from the chosen row into segmentTrx, calls DeleteData, clears the
	 * global selection whichever row was removed, and reloads.
	 */
	public void confirmDialog(final int iIndex)
    {
    	AlertDialog.Builder TwpDialog = new AlertDialog.Builder(this);
        TwpDialog.setIcon(R.drawable.product);
        TwpDialog.setTitle("Konfirmasi"); 
        Obj_ESEGMENT ObjSave = new Obj_ESEGMENT();
		ObjSave.getData(lstsegmentTrx.get(iIndex).getKODE());
        TwpDialog.setMessage("Segment : "+lstsegmentTrx.get(iIndex).getKODE() + " - "+ObjSave.getKET()+" ?");
        TwpDialog.setNegativeButton("Delete", 
         new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
        	  segmentTrx.setCUSTNO(lstsegmentTrx.get(iIndex).getCUSTNO());
        	  segmentTrx.setKODE(lstsegmentTrx.get(iIndex).getKODE());
        	  segmentTrx.setPROJECT_ID(lstsegmentTrx.get(iIndex).getPROJECT_ID());
        	  segmentTrx.setTGL(lstsegmentTrx.get(iIndex).getTGL());
   
      		segmentTrx.DeleteData(segmentTrx);
      		GblVariabel.strSegment = "";
      		FillGrid();
          }
        });
        TwpDialog.show();
    }
	
	/**
	 * Back is consumed by onKeyDown, so finish() here is how this code leaves the screen.
	 */
	public void BtnExit(View view) {
		finish();
	}	
	
	// Swallow the hardware camera, call, back and home keys
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
     	// Returning true consumes these four keys so their default actions do not run; all others
     	// return false.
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
