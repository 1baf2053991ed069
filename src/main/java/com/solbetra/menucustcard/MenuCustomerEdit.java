/*
 * Builds a five-row menu of icons and translated labels for editing a customer, and opens the
 * matching screen when a row is tapped. onCreate inflates the layout before FillGrid fills the
 * list and attaches the click handler. The handler finds the tapped row by its label text. Before
 * starting the next activity it sets a shared GblVariabel value: gAction for four rows,
 * gMenuSelected for the unit row. It then finishes this activity.
 */
package com.solbetra.menucustcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.master.OutletDetail;
import com.solbetra.master.OutletDetailExisting;
import com.solbetra.master.OutletDetailPIC;
import com.solbetra.master.OutletDetailRemark;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuCustomerEdit extends Activity
{	
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String,Object>> lstGrid;
	HashMap<String,Object> mapGrid;
	ListView lstView;
	
	public static String strAction;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menucust_activity);
		// FillGrid must run after setContentView, because it looks up listView1 in the inflated
		// layout and would get null before that.
		FillGrid();
	}
	
	private void FillGrid()
	{
		lstView = (ListView)findViewById(R.id.listView1);
	   	
		lstGrid = new ArrayList<HashMap<String,Object>>();
	   	lstGrid.clear();
	   	
	   	//Start Perusahaan
	    mapGrid = new HashMap<String,Object>();
	    // Each row map holds a drawable resource id under "sIcon" and a translated label under
	    // "Ket". These keys must match the from-array given to the adapter.
	    mapGrid.put("sIcon", R.drawable.company);
	    mapGrid.put("Ket", Translate.translateObject.getData_perusahaan());
	    lstGrid.add(mapGrid);
	    //End Perusahaan
	    
	    //Start PIC
	    mapGrid = new HashMap<String,Object>();
	    mapGrid.put("sIcon", R.drawable.project1);
	    mapGrid.put("Ket", Translate.translateObject.getPic_project());
	    lstGrid.add(mapGrid);
	    //End PIC
	    
	    //Start Populasi dan Unit
	    mapGrid = new HashMap<String,Object>();
	    mapGrid.put("sIcon", R.drawable.unit);
	    mapGrid.put("Ket", Translate.translateObject.getPopulasi_unit());
	    lstGrid.add(mapGrid);
	    //End Populasi dan Unit
	    
	    //Start Existing Project
	    mapGrid = new HashMap<String,Object>();
	    mapGrid.put("sIcon", R.drawable.project);
	    mapGrid.put("Ket", Translate.translateObject.getExisting_project());
	    lstGrid.add(mapGrid);
	    //End Existing Project
	    
	    //Start Lainnya
	    mapGrid = new HashMap<String,Object>();
	    mapGrid.put("sIcon", R.drawable.note);
	    mapGrid.put("Ket", Translate.translateObject.getLainnya());
	    lstGrid.add(mapGrid);
	    //End Lainnya
	    
	    adpGridView = new SimpleAdapter(MenuCustomerEdit.this,lstGrid,R.layout.menucust_row,
			       					   new String[]{"sIcon","Ket"},
			       					   new int[]{R.id.imageView1,R.id.textView1});
	           		      		
		// The adapter binds by index across its two arrays: "sIcon" fills imageView1 and "Ket"
		// fills textView1 in each menucust_row.
		lstView.setAdapter(adpGridView);
	    
	    //Click
	    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener()
	  	{
			@Override
	   		public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
	   		{
				Intent go = new Intent();
				
				// The row is identified by comparing its label text with the translated strings,
				// not by position. If two translations were equal, the first matching branch would
				// always win. If no label matches, no screen starts, but finish still runs.
				if(lstGrid.get(position).get("Ket").equals(Translate.translateObject.getData_perusahaan()))
				{
					GblVariabel.gAction = "Edit";
					go.setClass(getBaseContext(), OutletDetail.class);
					startActivity(go);
				}
				
				else if(lstGrid.get(position).get("Ket").equals(Translate.translateObject.getPic_project()))
				{
					GblVariabel.gAction = "Edit";
					go.setClass(getBaseContext(), OutletDetailPIC.class);
					startActivity(go);
				}
				
				else if(lstGrid.get(position).get("Ket").equals(Translate.translateObject.getPopulasi_unit()))
				{
					// Unlike the other rows, this one sets the shared menu selection to 10 and
					// opens MenuCustCardActivity. It leaves gAction unchanged.
					GblVariabel.gMenuSelected = 10;
					go.setClass(getBaseContext(), MenuCustCardActivity.class);
					startActivity(go);
				}
				
				else if(lstGrid.get(position).get("Ket").equals(Translate.translateObject.getExisting_project()))
				{
					GblVariabel.gAction = "Edit";
					go.setClass(getBaseContext(), OutletDetailExisting.class);
					startActivity(go);
				}
				
				else if(lstGrid.get(position).get("Ket").equals(Translate.translateObject.getLainnya()))
				{
					GblVariabel.gAction = "Edit";
					go.setClass(getBaseContext(), OutletDetailRemark.class);
					startActivity(go);
				}
				
				// Runs after every tap, so this menu closes whether or not a screen was started.
				finish();
			}
	    });
	}
}
