/*
 * Lists a customer's projects from Obj_EPROJECT_HIS.getDataUnion. When a row is picked, it stores
 * that project's id, date and DP_STS in GblVariabel and opens MenuCakraJawaraActivity with
 * gMenuSelected set to 6. The MOBILE_CONFIG setting INFOPROJECT decides whether headings and rows
 * show project names or ids. strUpProjectId, strProjectId and strUpDate set here are among the
 * values UpdateDeliveryActivity reads.
 */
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
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateProjectActivity extends Activity{
	SimpleAdapter adpGridView;
	Spinner spnSegment;
	
	protected String _path ;
	
	TextView textView2 ;

	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	
	ListView lstView;
	
	private Obj_EPROJECT_HIS projecthis;
	ArrayList<Obj_EPROJECT_HIS> lstprojecthis;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_project);
		
		lstView= (ListView)findViewById(R.id.listView1); //untuk list view
		textView2 = (TextView)findViewById(R.id.textView2);
		
		MOBILE_CONFIG mobConfig = new MOBILE_CONFIG();
		if(mobConfig.isParameter("INFOPROJECT")) {
			textView2.setText("Project Name");
		}else{
			textView2.setText("Project ID");
		}
		
		
		EditText EdtCustName = (EditText)findViewById(R.id.editText2);
		
		
		EdtCustName.setText(GblVariabel.strCustNo+ " - "+  
		GblVariabel.strCustName);
		
		FillGrid();
		
		
		
	}
	
	/**
	 * Rows are numbered from 1 in load order; Id, Truck, material and textId fill textView1,
	 * textView2, textView3 and textId, and material holds the project date TGL. The clicked
	 * position indexes lstprojecthis, so both lists must keep the same order.
	 */
	public void FillGrid(){
		projecthis = new Obj_EPROJECT_HIS();
		lstprojecthis = new ArrayList<Obj_EPROJECT_HIS>();
		lstprojecthis = projecthis.getDataUnion(GblVariabel.strCustNo);
	
		lstGrid = new ArrayList<HashMap<String, Object>>();
		int no = 1;
		for (Obj_EPROJECT_HIS obj : lstprojecthis){
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("Id", no); //data ke 1
			no+=1;
			
			// The setting is queried again for each row and chooses the label and the value shown.
			MOBILE_CONFIG mobConfig = new MOBILE_CONFIG();
			
			
			if(mobConfig.isParameter("INFOPROJECT")) {
				mapGrid.put("textId", "Project Name");
				mapGrid.put("Truck", obj.getPROJECT_NAME());
			}else{
				mapGrid.put("textId", "Project Id");
				mapGrid.put("Truck", obj.getPROJECT_ID());
			}
			mapGrid.put("material", obj.getTGL());
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_populasi,
							 new String[]{"Id", "Truck", "material", "textId"},  //bedabeda data yang mau ditampil
							 new int[]{ R.id.textView1, R.id.textView2, R.id.textView3, R.id.textId }); 
				
		lstView.setAdapter(adpGridView);	
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> view, View v, int index, long arg2) {
				// strUpProjectId and strProjectId both receive the same project id.
				GblVariabel.strUpProjectId = lstprojecthis.get(index).getPROJECT_ID();
				GblVariabel.strProjectId = lstprojecthis.get(index).getPROJECT_ID();
				GblVariabel.strUpDate = lstprojecthis.get(index).getTGL();
				GblVariabel.strDTS = lstprojecthis.get(index).getDP_STS();
				Intent intent = new Intent();
				GblVariabel.gMenuSelected = 6;
				intent.setClass(getBaseContext(), MenuCakraJawaraActivity.class);
				startActivity(intent); 
			}
			
		});
			
			
	}
	
	
	public void BtnExit(View v){
		finish();
	}
  
	/**
	 * Back is consumed along with camera, call and home, so the screen closes only through
	 * BtnExit.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( (keyCode == KeyEvent.KEYCODE_CAMERA)){
        	return true;
		}else if( keyCode == KeyEvent.KEYCODE_CALL){
        	return true;		        	
		}else if (keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_HOME){
			return true;
		}
		return false;
	}
}
