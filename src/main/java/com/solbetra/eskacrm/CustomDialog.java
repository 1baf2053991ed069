/*
 * Picker screen: takes a list of maps from the "lstGrid" extra, shows each row's Code and Desc,
 * and returns the tapped row's Code and Desc with RESULT_OK. The bottom button is relabelled
 * Cancel and also returns RESULT_OK, but with empty strings, so a caller tells cancel apart by an
 * empty Code rather than by the result code. Key presses that could close the screen are consumed,
 * so one of these two paths always sets the result.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomDialog extends Activity {
	
	private ListView lv;
	ArrayList<HashMap<String, String>> lstGrid;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.browse1);
    
    //Show or hide header TextViews
    this.findViewById(R.id.TextView01).setVisibility(View.INVISIBLE);
    this.findViewById(R.id.TextView02).setVisibility(View.INVISIBLE);
    this.findViewById(R.id.TextView03).setVisibility(View.VISIBLE);
    this.findViewById(R.id.TextView04).setVisibility(View.VISIBLE);
    
    Button btnSubmit = (Button)findViewById(R.id.btnSubmit);
    btnSubmit.setText("Cancel");
    
    // The caller must put a serializable ArrayList of maps keyed "Code" and "Desc" under
    // "lstGrid"; the cast is unchecked.
    lstGrid = (ArrayList<HashMap<String, String>>)getIntent().getExtras().getSerializable("lstGrid");
    
    SimpleAdapter adapter = new SimpleAdapter(this, lstGrid,
            R.layout.outlet_row_listview, new String[] { "Code", "Desc"},
            new int[] { R.id.OutletID_CELL, R.id.OutletName_CELL });
    
    lv = (ListView) findViewById(R.id.ListView01);
    lv.setAdapter(adapter);
    
  //Init click event listview
	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			Intent mIntent = new Intent();
			// position indexes lstGrid directly because the adapter was built from it in the same
			// order.
			mIntent.putExtra("Code", lstGrid.get(position).get("Code"));
			mIntent.putExtra("Desc", lstGrid.get(position).get("Desc"));
			setResult(RESULT_OK, mIntent);
			finish();
			
			
		}
	});
}

/**
 * Cancel path: empty Code and Desc with RESULT_OK.
 */
public void btnSubmitHandler(View v){
	Intent mIntent = new Intent();
	mIntent.putExtra("Code", "");
	mIntent.putExtra("Desc", "");
	setResult(RESULT_OK, mIntent);
	finish();
}

@Override 
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back is consumed, so the screen cannot close without setting a result.
	if(keyCode==KeyEvent.KEYCODE_BACK) {		
		return true;
	} if(keyCode==KeyEvent.KEYCODE_CALL){
		return true;
	} if(keyCode==KeyEvent.KEYCODE_CAMERA){
		return true;
	} if(keyCode==KeyEvent.KEYCODE_HOME){
		return true;
	}
	// Any other key is reported as not handled.
	return false;
}

}
