/*
 * Shows the shared GblVariabel.gLstGPS customer list as a read-only grid ordered by distance, with
 * no tap handling. onCreate binds the layout and calls FillGrid. FillGrid sorts that list in place
 * and maps each entry to a row. gLstGPS must already be filled (non-null) before this screen
 * opens.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListLocation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ListLocationGPS extends Activity {
	
	ArrayList<HashMap<String, Object>> lstGrid;
	SimpleAdapter adpGridView;
	HashMap<String, Object> mapGrid;
	ListView lstColection;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlocation);

		setTitle("Sugesstion");
		
        lstColection = (ListView) findViewById(R.id.listView1);
        
        FillGrid();
	}
	
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String,Object>>();

		// Sorting mutates the shared list; Collections.sort is stable, so an already sorted list
		// keeps its order.
		Collections.sort(GblVariabel.gLstGPS, new Comparator<ListLocation>() {
			@Override
			public int compare(ListLocation c1, ListLocation c2) {
				if (c1.getJarak() < c2.getJarak()) return -1;
				if (c1.getJarak() > c2.getJarak()) return 1;
				return 0;
			}
		});
		
		for(int i=0; i<GblVariabel.gLstGPS.size(); i++){
			mapGrid = new HashMap<String, Object>();
			ListLocation ListLoc = GblVariabel.gLstGPS.get(i);
			DecimalFormat df = new DecimalFormat("###.##");
			
			// The distance shows at most two decimals with trailing zeros dropped, e.g. 3.14159
			// becomes "3.14 KM" and 2.0 becomes "2 KM".
			mapGrid.put("Ket", df.format(ListLoc.getJarak()) + " KM");
			mapGrid.put("Info", ListLoc.getCustNo());
			mapGrid.put("Info1", ListLoc.getCustName());
			mapGrid.put("Info2", ListLoc.getAlamat());
			
			lstGrid.add(mapGrid);
		}
		
        // Rows have no icon column; the four keys map in order to the row layout's four text
        // views.
        adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_listlocation,
                new String[]{"Ket","Info","Info1","Info2"},
                new int[]{R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4});
        
        lstColection.setAdapter(adpGridView);
	}
	
}
