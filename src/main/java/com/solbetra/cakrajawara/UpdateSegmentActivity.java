/*
 * Lets the user attach segment codes to the customer and project held in GblVariabel, and remove
 * them again. onCreate and onResume run the same check: if current segment transactions exist,
 * FillGrid lists them; otherwise FillGridHis lists history rows for strUpDate. Only the FillGrid
 * list reacts to taps, opening confirmDialog to delete the tapped row. BtnAdd stores the spinner
 * choice unless that code is already saved, then rebuilds the list. BtnBack and BtnExit close the
 * screen only when segment rows exist, and onKeyDown consumes the back key, so these buttons are
 * the exit path.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_ESEGMENT;
import com.solbetra.entity.Obj_ESEGMENT_TRX;
import com.solbetra.entity.Obj_ESEGMENT_TRXHIS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateSegmentActivity extends Activity {
	private ArrayList<Obj_ESEGMENT_TRX> lstsegmentTrx;
	/**
	 * Shared working object: FillGrid replaces it, and the delete handler in confirmDialog fills
	 * it from the tapped row before deleting, so that dialog depends on FillGrid having run.
	 */
	private Obj_ESEGMENT_TRX segmentTrx;
	private  ArrayList<Obj_ESEGMENT_TRXHIS> lstsegmentTrxHis;
	private Obj_ESEGMENT_TRXHIS segmentTrxHis;
	
	private TextView textView2;
	private TextView textView12;
	private Obj_ESEGMENT segment;
	ArrayList<Obj_ESEGMENT> lstSegment;
	// List view
    ListView lstView;
 
	EditText editText1;
	Spinner spnSegment;
	private Button button1;
	private Button Button01;
	private Button button01;
	SimpleAdapter adpGridView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	protected String _path;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_segment);
		lstView = (ListView) findViewById(R.id.listView1);
		spnSegment = (Spinner) findViewById(R.id.spinner4);
		editText1 = (EditText) findViewById(R.id.editText1);
		EditText editText2 = (EditText) findViewById(R.id.editText2);
		button1 = (Button) findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getBack());
		
		textView12 = (TextView) findViewById(R.id.textView2);
		textView12.setText(Translate.translateObject.getSegment());
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getNama_segment());
	    
        
        Button01 = (Button) findViewById(R.id.Button01);
        Button01.setText(Translate.translateObject.getComplete());
		button01 = (Button) findViewById(R.id.button01);
		button01.setText(Translate.translateObject.getSave());
		
		// Shown as "project id - customer name" for context.
		editText2.setText(GblVariabel.strProjectId+" - "+GblVariabel.strCustName);
		segment = new Obj_ESEGMENT();
		FillSpinner();
		Obj_ESEGMENT_TRX trx = new Obj_ESEGMENT_TRX();
		// getDataCekHis loads into trx; a non-empty PROJECT_ID means current transactions exist,
		// which selects FillGrid over the history view.
		trx.getDataCekHis(GblVariabel.strCustNo, GblVariabel.strUpProjectId);
		if(trx.getPROJECT_ID() != null && !trx.getPROJECT_ID().equals("")){
			FillGrid();
		}
		else{
			FillGridHis();
			
		}
		
	}
	
	public void BtnAdd(View v){
		try{
			segmentTrx = new Obj_ESEGMENT_TRX();
			String Segment = spnSegment.getSelectedItem().toString();
			// Spinner entries are built by FillSpinner as "KODE - KET", so element 0 of the split
			// is the code, e.g. "A1 - Retail" gives "A1".
			Segment = Segment.split(" - ")[0];
			segmentTrx.getData(GblVariabel.strCustNo, Segment, GblVariabel.strUpProjectId);
			// getData found a row for this customer, code and project, so nothing is written and
			// the duplicate message is shown instead.
			if(segmentTrx.getCUSTNO() != null && !segmentTrx.getCUSTNO().equals("")){
				GblFunction.showDialog1(UpdateSegmentActivity.this, "Infomasi", "Segment sudah ada", R.drawable.alert);
			}
			else{
				Obj_ESEGMENT_TRX trx = new Obj_ESEGMENT_TRX();
				trx.setCUSTNO(GblVariabel.strCustNo);
				trx.setPROJECT_ID(GblVariabel.strUpProjectId);
				trx.setKODE(Segment);
				trx.setTGL(GblVariabel.strTgltrans);
				trx.createSegment();
				// Rebuilds the list from storage so the new row appears.
				FillGrid();
			}
		}
		catch(Exception e){
			// Any failure lands here, including a null selected item when the spinner has no
			// entries.
			GblFunction.showDialog1(UpdateSegmentActivity.this, "Warning", "Gagal simpan Segment!", R.drawable.alert);
		}
	}
	
	public void FillGrid(){
		segmentTrx = new Obj_ESEGMENT_TRX();
		lstsegmentTrx = new ArrayList<Obj_ESEGMENT_TRX>();
		lstsegmentTrx = segmentTrx.getDatalist(GblVariabel.strCustNo, GblVariabel.strUpProjectId);
		// Rows are numbered from 1 and prefixed to the code, e.g. the second row with code A1
		// shows "2.A1".
		int i = 1;
		lstGrid = new ArrayList<HashMap<String, Object>>();
        for(Obj_ESEGMENT_TRX row : lstsegmentTrx){
              mapGrid = new HashMap<String, Object>(); 
              Obj_ESEGMENT Segment = new Obj_ESEGMENT();
              // Each row costs one extra lookup to fetch the segment description (KET) for its
              // code.
              Segment.getData(row.getKODE());
              mapGrid.put("Id", i+"."+ row.getKODE());
              i++;
              mapGrid.put("Segment", Segment.getKET());
              lstGrid.add(mapGrid);
       }
       adpGridView = new SimpleAdapter(UpdateSegmentActivity.this, lstGrid, R.layout.row_record_segment,
                    new String[] { "Id", "Segment" }, new int[] {  R.id.textView3,R. id.textView1 });
       lstView.setAdapter(adpGridView);
       lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      	

     	 @Override
     	 public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
     		 // Position indexes lstsegmentTrx directly because lstGrid was built from it in the
     		 // same order.
     		 GblVariabel.strSegment = lstsegmentTrx.get(position).getKODE();
     		confirmDialog(position);
	     	 }
     		}); 
	}
	
	public void FillGridHis(){
		segmentTrxHis = new Obj_ESEGMENT_TRXHIS();
		lstsegmentTrxHis = new ArrayList<Obj_ESEGMENT_TRXHIS>();
		// Unlike FillGrid, history rows are also filtered by the date in strUpDate.
		lstsegmentTrxHis = segmentTrxHis.getDatalist(GblVariabel.strCustNo, GblVariabel.strUpProjectId, GblVariabel.strUpDate);
		int i = 1;
		lstGrid = new ArrayList<HashMap<String, Object>>();
        for(Obj_ESEGMENT_TRXHIS row : lstsegmentTrxHis){
              mapGrid = new HashMap<String, Object>(); 
              Obj_ESEGMENT Segment = new Obj_ESEGMENT();
              Segment.getData(row.getKODE());
              mapGrid.put("Id", i+"."+ row.getKODE());
              i++;
              mapGrid.put("Segment", Segment.getKET());
              lstGrid.add(mapGrid);
       }
       adpGridView = new SimpleAdapter(UpdateSegmentActivity.this, lstGrid, R.layout.row_record_segment,
                    new String[] { "Id", "Segment" }, new int[] {  R.id.textView3,R. id.textView1 });
       lstView.setAdapter(adpGridView);
       // The handler here does nothing, so tapping a history row has no effect.
       lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      	

     	 @Override
     	 public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
	     	 }
     		}); 
	}
	
	private void FillSpinner() {
		lstSegment = new ArrayList<Obj_ESEGMENT>();
		// segment was created in onCreate just before this call, so it is non-null here.
		lstSegment = segment.getDataList();
		
        List<String> lstSpinner = new ArrayList<String>();
        for(Obj_ESEGMENT row : lstSegment){
            lstSpinner.add(row.getKODE() + " - " + row.getKET());
        }

	     ArrayAdapter<String> adaptTipe = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpinner);

		adaptTipe
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSegment.setAdapter(adaptTipe);
		
		// A null selection means the segment list was empty; the free-text field is hidden and the
		// flag lookup below is skipped.
		if(spnSegment.getSelectedItem() == null){
			editText1.setVisibility(View.GONE);
			return;
		}
		String[] Segment = spnSegment.getSelectedItem().toString().split(" - ");
		
		Obj_ESEGMENT esegment = new Obj_ESEGMENT();
		// The free-text field is shown only when the selected segment's FLAG_FT is "Y"; this is
		// checked once, for the item selected right after the adapter is set.
		if(esegment.getData(Segment[0]).getFLAG_FT().equals("Y")){
			editText1.setVisibility(View.VISIBLE);
		}
		else
		{
			editText1.setVisibility(View.GONE);
			
		}
		
	}

	public void BtnExit(View v){
		ArrayList<Obj_ESEGMENT_TRX> ll = new Obj_ESEGMENT_TRX().getDatalist(GblVariabel.strCustNo, GblVariabel.strUpProjectId);
		// Closing is allowed only when at least one current segment transaction is saved; history
		// rows do not count here.
		if(ll.size() > 0){
	      finish();
		}
		else{
			GblFunction.showDialog1(UpdateSegmentActivity.this, "Warning", "Wajib isi Segment!", R.drawable.alert);
		}
	}
	
	public void confirmDialog(final int iIndex){
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
			builder.setIcon(R.drawable.product);
			builder.setTitle("Konfirmasi");
			Obj_ESEGMENT esegment = new Obj_ESEGMENT();
			// The description is looked up so the prompt reads like "Segment : A1 - Retail ?".
			esegment.getData(lstsegmentTrx.get(iIndex).getKODE());
			builder.setMessage("Segment : "+ lstsegmentTrx.get(iIndex).getKODE() +" - "+ esegment.getKET() +" ?");
		     // Delete is the only action button; dismissing the dialog leaves the row untouched.
		     builder.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
		         @Override
		         public void onClick(DialogInterface dialog, int which) {
		        	 // The key fields are copied from the tapped row into the shared segmentTrx,
		        	 // which DeleteData then receives.
		        	 segmentTrx.setCUSTNO(lstsegmentTrx.get(iIndex).getCUSTNO());
		        	 segmentTrx.setKODE(lstsegmentTrx.get(iIndex).getKODE());
		        	 segmentTrx.setPROJECT_ID(lstsegmentTrx.get(iIndex).getPROJECT_ID());
		        	 segmentTrx.setTGL(lstsegmentTrx.get(iIndex).getTGL());
		        	 segmentTrx.DeleteData(segmentTrx);
		        	 // Clears the code set by the tap, since that segment no longer exists.
		        	 GblVariabel.strSegment = "";
					// Rebuilds the list; lstsegmentTrx is reloaded, so positions stay in sync with
					// the list.
					FillGrid();
		         }
		     });
		 
		     builder.show();
	}

	public void BtnBack(View v){
		ArrayList<Obj_ESEGMENT_TRX> ll = new Obj_ESEGMENT_TRX().getDatalist(GblVariabel.strCustNo, GblVariabel.strUpProjectId);
		if(ll.size() > 0){
	      finish();
		}
			else if(new Obj_ESEGMENT_TRXHIS().getDatalist(GblVariabel.strCustNo, GblVariabel.strUpProjectId).size() > 0)
	      {finish();}
			else{
			GblFunction.showDialog1(UpdateSegmentActivity.this, "Warning", "Wajib isi Segment!", R.drawable.alert);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats the onCreate check so the list reflects changes made while the screen was in the
		// background.
		Obj_ESEGMENT_TRX trx = new Obj_ESEGMENT_TRX();
		trx.getDataCekHis(GblVariabel.strCustNo, GblVariabel.strUpProjectId);
		if(trx.getPROJECT_ID() != null && !trx.getPROJECT_ID().equals("")){
			FillGrid();
		}
		else{
			FillGridHis();
			
		}
		
	}
	
	 // Swallow camera, call, back and home keys
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) { 
	        	if( keyCode == KeyEvent.KEYCODE_CAMERA) {
	        	    return true; 
	        	}
	        	
	        	if( keyCode == KeyEvent.KEYCODE_CALL) {
	        	    return true; 
	        	}
	        	
	        	if( keyCode == KeyEvent.KEYCODE_BACK) {
	        	    return true; 
	        	} 
	        	if( keyCode == KeyEvent.KEYCODE_HOME) {
	        	    return true; 
	        	}           
	        	// Any other key is reported as not handled.
	        	return false;
	   }
	
}
