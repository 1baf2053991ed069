/*
 * Lets the user attach segment codes to the customer and project held in GblVariabel, and remove
 * them again. onCreate labels the views through Translate, fills the spinner from the segment
 * master list and fills the list from the stored segment transactions. Spinner entries are "KODE -
 * KET" strings, and every handler that saves gets the code back by splitting at " - ". Saving
 * looks up an existing transaction for the same customer, code and project before creating one,
 * then rebuilds the list; tapping a row opens a dialog that can delete it. BtnExit leaves only
 * when at least one segment is stored.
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

import com.solbetra.entity.Obj_ESEGMENT;
import com.solbetra.entity.Obj_ESEGMENT_TRX;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class SegmentActivity extends Activity {

	
	private TextView textView12;
	/**
	 * Segment master record; it must be non-null before FillSpinner, which asks it for the full
	 * master list.
	 */
	private Obj_ESEGMENT segment;
	ArrayList<Obj_ESEGMENT> lstSegment;
	
	String [] lstSpnSegment;
	Spinner spnSegment;
	EditText EdtReason;
	ArrayList<HashMap<String, Object>> lstGrid;
	 SimpleAdapter  adpGridView;
	HashMap<String, Object> mapGrid;
	ListView lstView;
	private Button button1;
	private Button Button01;
	private TextView textView2 ;
	private Obj_ESEGMENT_TRX segmentTrx;
	/**
	 * Rows in the same order as the list view, so a tapped position indexes straight into this
	 * list.
	 */
	private ArrayList<Obj_ESEGMENT_TRX> lstsegmentTrx;
	protected String _path;
	private Button button01;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_segment);
		lstView = (ListView)findViewById(R.id.listView1);
		spnSegment = (Spinner)findViewById(R.id.spinner4);
		// Read-only header showing "project id - customer name" from the global session values.
		EditText edt = (EditText)findViewById(R.id.editText2); 
		EdtReason = (EditText)findViewById(R.id.editText1); 
		edt.setText(GblVariabel.strProjectId + " - " + GblVariabel.strCustName);
		segment = new Obj_ESEGMENT(); 
		textView12 = (TextView) findViewById(R.id.textView2);
		textView12.setText(Translate.translateObject.getSegment());
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getNama_segment());
		button1 = (Button)findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getBack());
		Button01 = (Button)findViewById(R.id.Button01);
		Button01.setText(Translate.translateObject.getComplete());
		button01 = (Button)findViewById(R.id.button01);
		button01.setText(Translate.translateObject.getSave());
		FillSpinner();
		FillGrid();
	}
	
	public void BtnAdd(View evt)
	{
		try
		{
		// The code is taken from the spinner text, so with no selection the call below throws and
		// the catch shows a save-failed message.
		segmentTrx = new Obj_ESEGMENT_TRX();
		// Spinner items are built as "KODE - KET", so the text before the first " - " is the code.
		// If the spinner has no selection, this throws and the catch below ends the method with
		// a message.
		String strKode = spnSegment.getSelectedItem().toString().split(" - ")[0];
		segment = new Obj_ESEGMENT();
		// The returned record replaces segment, and its FLAG_FT decides whether a reason is
		// required.
		segment = segment.getData(strKode);
		// A segment flagged for free text requires a reason
		if((segment.getFLAG_FT()!=null) && segment.getFLAG_FT().contentEquals("Y"))
		{
			if(EdtReason.getText().toString().contentEquals("")) 
			{
				Toast.makeText(this, Translate.translateObject.getReason_belumdiisi(), Toast.LENGTH_SHORT).show();
				return;
			}
		
		}
		// The lookup result is read back from segmentTrx itself; a null or empty CUSTNO afterwards
		// means no row exists for this customer, code and project, so only then is one created.
		segmentTrx.getData(GblVariabel.strCustNo, strKode, GblVariabel.strProjectId);
		if((segmentTrx.getCUSTNO()== null) || (segmentTrx.getCUSTNO().equals("")))
		{
		Obj_ESEGMENT_TRX trx = new Obj_ESEGMENT_TRX();
		trx.setCUSTNO(GblVariabel.strCustNo);
		trx.setPROJECT_ID(GblVariabel.strProjectId);
		trx.setKODE(strKode);
		trx.setTGL(GblVariabel.strTgltrans);
		// The reason is stored only while the field is visible, which the spinner listener allows
		// only for FLAG_FT "Y" segments, so text typed for an earlier segment is not saved.
		trx.setFREETEKS(EdtReason.getVisibility() == View.VISIBLE ? EdtReason.getText().toString() : "");
		trx.createSegment();
		// Rebuilds the list from storage so the new row appears.
		FillGrid();
		}else
		{

			GblFunction.showDialog1(SegmentActivity.this, Translate.translateObject.getInformasi(), Translate.translateObject.getSegment_sudahada(), R.drawable.alert);
		}
		}
		catch(Exception ex)
		{
			GblFunction.showDialog1(SegmentActivity.this, "Warning", "Gagal simpan Segment!", R.drawable.alert);
		}
	}
	
	/**
	 * Reloads every transaction for the customer and project and numbers the rows from 1 with
	 * their code, so the third row with code S05 shows "3.S05". Each code's description is looked
	 * up in the segment master.
	 */
	public void FillGrid()
	{
		segmentTrx = new Obj_ESEGMENT_TRX();
		lstsegmentTrx = new ArrayList<Obj_ESEGMENT_TRX>();
		lstsegmentTrx = segmentTrx.getDatalist(GblVariabel.strCustNo,GblVariabel.strProjectId);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int i = 1;
		for (Obj_ESEGMENT_TRX trx : lstsegmentTrx) {
			mapGrid = new HashMap<String , Object>();
			Obj_ESEGMENT esegment = new Obj_ESEGMENT();
			esegment.getData(trx.getKODE());
			mapGrid.put("Id", i + "."+trx.getKODE());
			i++;
			mapGrid.put("Segment",esegment.getKET());
			lstGrid.add(mapGrid);
		}
		// "Id" goes to textView3 and "Segment" to textView1 of each row.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_segment, new String[] {"Id","Segment"}, new int[] {R.id.textView3,R.id.textView1});        lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int index,long arg3) {
				// Stores the tapped row's code globally before asking whether to delete it.
				GblVariabel.strSegment = lstsegmentTrx.get(index).getKODE();
				confirmDialog(index);
				
		}
		
		
		});
	}
	
   /**
    * Builds the spinner entries as "KODE - KET"; the handlers recover the code by taking the text
    * before the first " - ".
    */
   private void FillSpinner() 
   {
	ArrayList<Obj_ESEGMENT> dataList = new ArrayList<Obj_ESEGMENT>();
	dataList = segment.getDataList();
	
	lstSpnSegment = new String[dataList.size()];
	for (int i = 0; i < dataList.size(); i++) {
		lstSpnSegment[i] = dataList.get(i).getKODE() + " - " + dataList.get(i).getKET();		
	}
	
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, lstSpnSegment);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spnSegment.setAdapter(adapter);
    spnSegment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
    	@Override
    	public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) 
    	{
    		// Show the reason field only for segments flagged for free text
    		Obj_ESEGMENT obj = new Obj_ESEGMENT();
    		try
    		{
    			// Looks up the selected code so the reason field can follow that segment's
    			// FLAG_FT.
    			obj = obj.getData(spnSegment.getSelectedItem().toString().split(" - ")[0]);
        		if((obj.getFLAG_FT()!= null) && obj.getFLAG_FT().contentEquals("Y"))
        		{
        			EdtReason.setVisibility(View.VISIBLE);
        		}else
        		{
        		EdtReason.setVisibility(View.GONE);
        		}    			
    		}catch(Exception ex)
    		{
    			// A failed lookup hides the field, so no reason is requested or saved.
    			EdtReason.setVisibility(View.GONE);
    		}
    		
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) 
		{
			
		}
    
    	
    });

}

public void BtnExit(View evt)
{
		int intTemp;
		// Counts stored transactions fresh from storage instead of using lstsegmentTrx; with zero
		// rows a warning is shown and the screen stays open.
		intTemp = new Obj_ESEGMENT_TRX().getDatalist(GblVariabel.strCustNo,GblVariabel.strProjectId).size();
		if(intTemp > 0)
		{
			finish();
		}else
		{
			GblFunction.showDialog1(SegmentActivity.this, Translate.translateObject.getWarning(), Translate.translateObject.getSegment_kosong(), R.drawable.alert);
		}
	
	
}

public void BtnBack(View evt)
{
// Leaves for ConsultanActivity without the stored-segment check that BtnExit makes.
finish();
Intent i = new Intent();
i.setClass(getBaseContext(), ConsultanActivity.class);
startActivity(i);
}

/**
 * Asks whether to add another segment. Yes creates the selected segment if it is not already
 * stored and stays on the screen. No creates or updates it with the current reason and then closes
 * the screen. Exceptions in either button are ignored.
 */
public void confirmDialog()
{
	
	
		
		AlertDialog.Builder builder = new AlertDialog.Builder(SegmentActivity.this);
		builder.setIcon(R.drawable.product);
		builder.setTitle(Translate.translateObject.getInformasi());
		builder.setMessage(Translate.translateObject.getTambah_segment());
		builder.setPositiveButton(Translate.translateObject.getYes(), new android.content.DialogInterface.OnClickListener() {
			
			
			    public void onClick(DialogInterface dialog, int id) 
			    {
	
	
	try
	{
	segmentTrx = new Obj_ESEGMENT_TRX();
	String strKode = spnSegment.getSelectedItem().toString().split(" - ")[0];
	segmentTrx.getData(GblVariabel.strCustNo, strKode, GblVariabel.strProjectId);
	if((segmentTrx.getCUSTNO()== null) || (segmentTrx.getCUSTNO().equals("")))
	{
	Obj_ESEGMENT_TRX trx1 = new Obj_ESEGMENT_TRX();
	trx1.setCUSTNO(GblVariabel.strCustNo);
	trx1.setPROJECT_ID(GblVariabel.strProjectId);
	trx1.setKODE(strKode);
	trx1.setTGL(GblVariabel.strTgltrans);
	// Unlike BtnAdd, the reason text is saved whether or not the field is visible.
	trx1.setFREETEKS(EdtReason.getText().toString());
	trx1.createSegment();
	FillGrid();
	}else
	{

		GblFunction.showDialog1(getBaseContext(), Translate.translateObject.getInformasi(), Translate.translateObject.getSegment_sudahada(), R.drawable.alert);
	}
	}
	catch(Exception ex)
	{
		
	}
}
});
builder.setNegativeButton(Translate.translateObject.getNo(), new android.content.DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int id) {
    	//(termasuk fungsi Update data)
		try
		{
		segmentTrx = new Obj_ESEGMENT_TRX();
		String strKode = spnSegment.getSelectedItem().toString().split(" - ")[0];
		segmentTrx.getData(GblVariabel.strCustNo, strKode, GblVariabel.strProjectId);
		if((segmentTrx.getCUSTNO()== null) || (segmentTrx.getCUSTNO().equals("")))
		{

		Obj_ESEGMENT_TRX trx1 = new Obj_ESEGMENT_TRX();
		trx1.setCUSTNO(GblVariabel.strCustNo);
		trx1.setPROJECT_ID(GblVariabel.strProjectId);
		trx1.setKODE(strKode);
		trx1.setTGL(GblVariabel.strTgltrans);
		trx1.setFREETEKS(EdtReason.getText().toString());
		trx1.createSegment();
		FillGrid();
		}else
		{
			Obj_ESEGMENT_TRX trx1 = new Obj_ESEGMENT_TRX();
			trx1.setCUSTNO(GblVariabel.strCustNo);
			trx1.setPROJECT_ID(GblVariabel.strProjectId);
			trx1.setKODE(strKode);
			trx1.setTGL(GblVariabel.strTgltrans);
			trx1.setFREETEKS(EdtReason.getText().toString());
		    // An existing row for this customer, code and project is overwritten with the current
		    // date and reason.
		    trx1.updateSegment(trx1);
		    FillGrid();
		}
		// Runs after either branch, so choosing No always closes the screen unless an exception
		// was thrown.
		finish();
		}
		catch(Exception ex)
		{
			
		}
    }    
});
builder.show();
}


/**
 * Shows the tapped row's code and description. The only button is Delete; dismissing the dialog
 * keeps the row.
 */
public void confirmDialog(final int index)
{
	
	
		
		AlertDialog.Builder builder = new AlertDialog.Builder(SegmentActivity.this);
		builder.setIcon(R.drawable.product);
		builder.setTitle(Translate.translateObject.getConfirmation());
		Obj_ESEGMENT esegment = new Obj_ESEGMENT();
		esegment.getData(lstsegmentTrx.get(index).getKODE());
		builder.setMessage(Translate.translateObject.getSegment() + " : " + lstsegmentTrx.get(index).getKODE() + " - " + esegment.getKET() + " ?");
		builder.setNegativeButton(Translate.translateObject.getDelete(), new android.content.DialogInterface.OnClickListener() {
   	    public void onClick(DialogInterface dialog, int id) {
   	    	// Copies the tapped row's key fields into segmentTrx, the instance FillGrid last
   	    	// created, and deletes by that object.
   	    	segmentTrx.setCUSTNO(lstsegmentTrx.get(index).getCUSTNO());
   	    	segmentTrx.setKODE(lstsegmentTrx.get(index).getKODE());
   	    	segmentTrx.setPROJECT_ID(lstsegmentTrx.get(index).getPROJECT_ID());
   	    	segmentTrx.setTGL(lstsegmentTrx.get(index).getTGL());
   	    	segmentTrx.DeleteData(segmentTrx);
 	    	// Clears the global code set when the row was tapped, then reloads the list.
 	    	GblVariabel.strSegment = "";
 	    	FillGrid();
   	    	
   	}
		});
		builder.show();
}

// Swallow hardware keys so the screen is only left through its buttons
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_CAMERA)
        return true;
    
    if(keyCode == KeyEvent.KEYCODE_CALL)
        return true;
    if(keyCode == KeyEvent.KEYCODE_BACK)
        return true;
    if(keyCode == KeyEvent.KEYCODE_HOME)
        return true;
    // Other keys return false, reporting them as not handled here.
    return false;
}
	
}
