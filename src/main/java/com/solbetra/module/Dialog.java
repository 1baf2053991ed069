/*
 * Shows GblVariabel.messageNotif and, while first is true, sends the user to system settings when
 * the button is pressed. FLAG_GPS in FPARAM is set to 'Y' in onCreate. It is set back to 'N' when
 * the button finishes the screen and again in onDestroy. onResume re-runs
 * GblFunction.checkValidation and refreshes the text; once validation returns true, the next press
 * closes the screen.
 */
package com.solbetra.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;

public class Dialog extends Activity 
{
	private TextView txtMsg;
	private Button btnClose;
	private boolean first = true;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.dialog_notif);
    	
    	GblVariabel.myDb = new DBHelper(getBaseContext()).openDataBase();
    	 	
    	txtMsg = (TextView) findViewById(R.id.textView1);
    	
    	new Obj_EPARAM().getData().updateParam("UPDATE FPARAM SET FLAG_GPS = 'Y'");
    	
    	GblFunction.checkValidation(getBaseContext());
    	
    	txtMsg.setText(GblVariabel.messageNotif);
    	
    	btnClose = (Button) findViewById(R.id.button1);
   	
    }
    
    public void BtnClose(View btn)
    {
    	// first is cleared only in onResume after a successful validation, so each press opens
    	// settings until then.
    	if(first == true)
    	{
    		// Disabled so repeated taps don't launch settings twice; onResume re-enables it on
    		// return.
    		btnClose.setEnabled(false);
    		startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    	}
    	else
    	{    		
    		new Obj_EPARAM().updateParam("UPDATE FPARAM SET FLAG_GPS = 'N'");
	    	finish();	
    	}
    }
    
    @Override
	protected void onDestroy() 
	{
		super.onDestroy();
		new Obj_EPARAM().updateParam("UPDATE FPARAM SET FLAG_GPS = 'N'");
	}
    
    @Override
    protected void onResume() 
    {
    	super.onResume();

    	// btnClose is assigned in onCreate, which always runs before onResume, so it is set here.
    	btnClose.setEnabled(true);
    	
    	if(GblFunction.checkValidation(getBaseContext()))
    	{
    		first = false;
    	}
    	
    	txtMsg.setText(GblVariabel.messageNotif);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        // Returning true consumes these keys, so back cannot dismiss the screen. Other keys return
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_CALL || 
        	keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) 
        {
            return true;
        }
        return false;
    }
    
}
