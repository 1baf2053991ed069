/*
 * Lists competitor products from Obj_EPCKOMPT and, when one is tapped, publishes it through static
 * fields of GblVariabel before closing, so the calling screen can read it afterwards. onCreate
 * loads the list with an empty key. FillGrid turns each record into a map row shown by a
 * SimpleAdapter. BtnSearch_Click reloads the list with the typed key and rebuilds the grid. The
 * item click handler reads lstPcKomp by position, so that list and the grid rows have to stay in
 * the same order.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EPCKOMPT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowsePCKompt extends Activity  {
		 ListView lstView;
		 EditText TxtKey;
		 ImageButton BtnSearch;
		 Button BtnSubmit; 
		   
		 /**
		  * Labels for the search-key dropdown built in FillSpinner.
		  */
		 String[] lstKeys ={"Competitor ID","Product ID","Product Name"}; 
		 
		 HashMap<String, Object> mapGrid; 
		 ArrayList<HashMap<String, Object>> lstGrid; 
		 
		 SimpleAdapter adpGridView;
		 
		 Obj_EPCKOMPT      ObjPcKomp;
		 ArrayList<Obj_EPCKOMPT> lstPcKomp;
		  
		/////////////////////////////////////////////////////////////////////
	    /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.browse_pckompetitor);
	        setTitle("Get Competitor");
	         
	        InitControl(); 
	        FillSpinner(); 
	       
	        ObjPcKomp = new Obj_EPCKOMPT();
	        lstPcKomp = new ArrayList<Obj_EPCKOMPT>();
			// The second argument 1 is passed on every load, both here and in BtnSearch_Click.
			lstPcKomp = ObjPcKomp.getDataList("",1);
			FillGrid();
	    } 
	     
	    /////////////////////////////////////////////////////////////////////
		private void InitControl(){
			 
			TxtKey     = (EditText)findViewById(R.id.editText1); 
			BtnSearch  = (ImageButton)findViewById(R.id.imgBtnSearch);   
			lstView    = (ListView)findViewById(R.id.listView1);     
		}
		
		/////////////////////////////////////////////////////////////////////
		private void FillSpinner()
		{
			 
			ArrayAdapter<String> v_spnKeys;
			v_spnKeys = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstKeys);
			v_spnKeys.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
		}
		 
		/////////////////////////////////////////////////////////////////////
		private void FillGrid(){ 
		    
		    lstGrid          = new ArrayList<HashMap<String, Object>>();
		    // One map per record, added in the same order as lstPcKomp.
		    for (Obj_EPCKOMPT l 	: lstPcKomp) {
		    	mapGrid = new HashMap<String, Object>();
		    	mapGrid.put("CompId", l.getKode());
		    	mapGrid.put("PCode", l.getPCode());
		     // Only PCodeName is bound to the row, shown as "code - name". CompId and PCode are
		     // stored in the map but are not displayed.
		     mapGrid.put("PCodeName", l.getKode() + " - " + l.getPCodeName());
		      
		     lstGrid.add(mapGrid);
		    } 
		     
		    adpGridView = new SimpleAdapter(this,
		            lstGrid,
		            R.layout.row_competitor_market_browse,
		            new String[] { "PCodeName" },
		            new int[] {R.id.textView3});
		    
		    lstView.setAdapter(adpGridView); 
		    
		    // Each FillGrid call sets a new listener, replacing the previous one.
		    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		  		  @Override
		  		  public void  onItemClick(AdapterView<?> parent , View view, int position, long id) {               
		  			  	// position indexes lstPcKomp directly. This matches the tapped row because
		  			  	// lstGrid was built from that same list in order.
		  			  	GblVariabel.strCompetitorID 		= lstPcKomp.get(position).getKode();
		  			  	GblVariabel.strCompetitorPCode   	= lstPcKomp.get(position).getPCode();
		  			  	// Same "code - name" text as the row label, so the caller gets what the
		  			  	// user saw.
		  			  	GblVariabel.strCompetitorPCodeName 	= lstPcKomp.get(position).getKode() + " - " + 
		  			  															lstPcKomp.get(position).getPCodeName();
		  			  	finish();				 
		  		  }
		  		});  
		}
		 
		/////////////////////////////////////////////////////////////////////  
	    public void BtnSearch_Click(View v){  
	    	// The old list is emptied, then the field is pointed at the new result and the grid is
	    	// rebuilt from scratch.
	    	lstPcKomp.clear();
	    	lstPcKomp = ObjPcKomp.getDataList(TxtKey.getText().toString(),1);
			FillGrid();
	    } 
		 
		/////////////////////////////////////////////////////////////////////
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	 
	    }  
	    
		
}
