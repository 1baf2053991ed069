/*
 * Lists the projects of the current customer (GblVariabel.strCustNo) and lets the user open one or
 * add a new one through MenuCakraJawaraActivity. FillGrid loads Obj_EPROJECT records, turns each
 * into a row map for a SimpleAdapter, and keeps the record list so a tapped row can be traced back
 * to its project. The chosen project and menu are passed on through GblVariabel static fields set
 * just before the menu activity is started. The MOBILE_CONFIG parameter "INFOPROJECT" decides
 * whether project names or project IDs are shown.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateProjectActivity extends Activity {
	
	ListView lstView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	SimpleAdapter adpGridView;
	protected String _path;
	Button btnAdd;
    TextView textView2;
	Spinner spnSegment;
	ArrayList<Obj_EPROJECT> lstprojecthis;
    private Obj_EPROJECT projecthis; 
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_project);

		lstView = (ListView) findViewById(R.id.listView1);
		btnAdd = (Button) findViewById(R.id.Button01);
		textView2 = (TextView) findViewById(R.id.textView2);
		MOBILE_CONFIG lstmy = new MOBILE_CONFIG();
		// The header label follows the same INFOPROJECT switch that FillGrid applies to each row.
		if (lstmy.isParameter("INFOPROJECT"))
		{
			textView2.setText("Project Name");
		}
		else
		{
			textView2.setText("Project ID");
			
		}
		EditText am= (EditText) findViewById(R.id.editText2);
		// Shows the current customer as number, " - ", then name, both taken from global state.
		am.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		

		btnAdd.setVisibility(View.VISIBLE);

		FillGrid();

	}
	
	public void FillGrid() {

		// Rebuilds the list and adapter on every call, so the rows match the data source at call
		// time; onCreate and onResume both call it.
		projecthis = new Obj_EPROJECT();
		lstprojecthis = new ArrayList<Obj_EPROJECT>();
		lstprojecthis = projecthis.getDataList(GblVariabel.strCustNo);

		lstGrid = new ArrayList<HashMap<String, Object>>();
		// 1-based row number shown in textView1; the first project gets 1.
		int urut = 1;
		for (Obj_EPROJECT GridMap : lstprojecthis) {

			mapGrid = new HashMap<String, Object>();

			mapGrid.put("Id", urut);
            urut++;
            
			MOBILE_CONFIG lstmy = new MOBILE_CONFIG();
			if (lstmy.isParameter("INFOPROJECT"))
			{
				mapGrid.put("textId", "Project Name");
				mapGrid.put("Truck", GridMap.getPROJECT_NAME());
			}
			else
			{
				mapGrid.put("textId", "Project Id");
				mapGrid.put("Truck", GridMap.getPROJECT_ID());
			}
			mapGrid.put("material", GridMap.getTGL());

			lstGrid.add(mapGrid);
		}

		// Keys map by position to views: Id to textView1, Truck to textView2, material to
		// textView3, textId to textId.
		adpGridView = new SimpleAdapter(this, lstGrid,

		R.layout.row_record_populasi, // Source Layout

				new String[] { "Id", "Truck", "material", "textId" },

				new int[] {

				R.id.textView1, R.id.textView2, R.id.textView3, R.id.textId});

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// position indexes lstprojecthis directly, which holds because lstGrid was built
				// from it one row per record in the same order.
				GblVariabel.strUpProjectId = lstprojecthis.get(position).getPROJECT_ID();
                GblVariabel.strProjectId = lstprojecthis.get(position).getPROJECT_ID();
				GblVariabel.strUpDate = lstprojecthis.get(position).getTGL();
				GblVariabel.strDTS = lstprojecthis.get(position).getDP_STS();
				
				Intent newActivity = new Intent();
				// The menu choice 6 travels through GblVariabel, not as an intent extra.
				GblVariabel.gMenuSelected = 6;
				newActivity.setClass(getBaseContext(), MenuCakraJawaraActivity.class);
				startActivity(newActivity);
	

			}
		});

	}
	
	public void BtnExit(View view) {
		finish();
	}

	public void BtnAdd(View view) {

		Intent newActivity = new Intent();
		// Same menu activity as a row tap, but with value 3 and no project fields set here.
		GblVariabel.gMenuSelected = 3;
		newActivity.setClass(getBaseContext(), MenuCakraJawaraActivity.class);
		startActivity(newActivity);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloads so that returning from the menu activity shows the current list; on first launch
		// this runs right after onCreate's own call.
		FillGrid();
	
	}
	
	// Swallows the camera, call, back and home keys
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
