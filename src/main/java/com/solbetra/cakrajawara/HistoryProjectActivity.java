package com.solbetra.cakrajawara;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.MOBILE_CONFIG;
import com.solbetra.entity.Obj_EPROJECT_HIS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the project history of GblVariabel.strCustNo and opens the menu screen for the chosen
 * project. Whether a row shows the project name or the project id depends on the MOBILE_CONFIG
 * parameter INFOPROJECT, and the header label is switched to match. Tapping a row stores that
 * project's id and date in GblVariabel, sets gMenuSelected to 5 and starts
 * MenuCakraJawaraActivity.
 */
public class HistoryProjectActivity extends Activity {
	protected String _path;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	private Obj_EPROJECT_HIS projecthis;
	ArrayList<Obj_EPROJECT_HIS> lstprojecthis;
	ListView lstView;
	Spinner spnSegment;
	TextView txtProjectID, txtTgl, textView2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unitpopulasi);
		
	
		lstView = (ListView) findViewById(R.id.listView1);
		txtProjectID = (TextView) findViewById(R.id.textView2);
		txtTgl = (TextView) findViewById(R.id.textView3);
		txtProjectID.setText(Translate.translateObject.getProject_id());
		txtTgl.setText(Translate.translateObject.getProject_name_tambang());
		textView2 = (TextView) findViewById(R.id.textView2);
		
		EditText txt = (EditText) findViewById(R.id.editText2);
		// The header field shows the customer number and name, joined by " - ".
		txt.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);

		MOBILE_CONFIG configObj = new MOBILE_CONFIG();
		// The label follows the same INFOPROJECT check that FillGrid uses for each row, so the
		// header names the value the rows display.
		if(configObj.isParameter("INFOPROJECT")==true){
				textView2.setText("Project Name");
		}else{
				textView2.setText("Project ID");
		}
		FillGrid();
	}

	public void FillGrid() {
		projecthis = new Obj_EPROJECT_HIS();
		lstprojecthis = new ArrayList<Obj_EPROJECT_HIS>();
		// Records come back in the order the list rows are built. The click handler relies on this
		// to map a row position to a record.
		lstprojecthis = projecthis.getDataList(GblVariabel.strCustNo);

		lstGrid = new ArrayList<HashMap<String, Object>>();
		int i = 1;
		for (Obj_EPROJECT_HIS data : lstprojecthis) {
			mapGrid = new HashMap<String, Object>();
			// Unlike the dotted text in other lists, Id is stored as an Integer counting from 1.
			mapGrid.put("Id", i);
			i++;
			
			// The configuration is read again for every record rather than once before the loop.
			MOBILE_CONFIG configObj = new MOBILE_CONFIG();
			if(configObj.isParameter("INFOPROJECT")==true){
					mapGrid.put("Truck", data.getPROJECT_NAME());
			}else{
					mapGrid.put("Truck", data.getPROJECT_ID());
			}	
			// The "material" key holds the project date from getTGL, shown in textView3.
			mapGrid.put("material", data.getTGL());
			lstGrid.add(mapGrid);
		}
		// Keys and view ids pair by position: Id to textView1, Truck to textView2 and material to
		// textView3.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_populasi, new String[] { "Id", "Truck",
						"material" }, new int[] { R.id.textView1,
						R.id.textView2, R.id.textView3 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				// The row position is used directly as an index into lstprojecthis, which holds
				// because FillGrid adds exactly one row per record.
				GblVariabel.strHisProjectId = lstprojecthis.get(i).getPROJECT_ID();
				GblVariabel.strHisProjectDate =lstprojecthis.get(i).getTGL();
								
				Intent intent = new Intent();
				// The value 5 is stored in gMenuSelected before MenuCakraJawaraActivity starts.
				GblVariabel.gMenuSelected = 5;
				intent.setClass(getBaseContext(), MenuCakraJawaraActivity.class);
				startActivity(intent);
			}
		});
	}

	public void BtnExit(View view) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}

		// Back is consumed, so BtnExit is the way to close this screen. Keys other than camera,
		// call, back and home return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}

		return false;
	}

}
