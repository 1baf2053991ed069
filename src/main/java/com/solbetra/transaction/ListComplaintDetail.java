/*
 * Shows one complaint, named by the code and text passed in the launching intent, and lets the
 * user pick a feedback code from a spinner and type a remark. It then posts these, with the global
 * strSlsNo, strCustNo and strDistID values, to a web script. The button handler checks the fields
 * and connectivity before sending. The request runs on a background thread started by doJob1 under
 * a progress dialog. The server reply is left in the shared field sInfo, which the UI thread then
 * shows in a dialog whose OK button closes the screen.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.solbetra.entity.OBJ_EGS_FEEDBACK;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class ListComplaintDetail extends Activity {
	
	EditText txtSubject, txtFeedback, txtAction;
	Spinner spnFeed;
	
	String sKode, sSubJect, sInfo;
	
	OBJ_EGS_FEEDBACK ObjFeedbck;
	ArrayList<OBJ_EGS_FEEDBACK> AlisFeedBck;
	String[] lstData;
	
	private final Handler mHandler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_custcard_liscomplain_detail);
		
		ObjFeedbck = new OBJ_EGS_FEEDBACK();
		AlisFeedBck = new ArrayList<OBJ_EGS_FEEDBACK>();
		AlisFeedBck = ObjFeedbck.getDataList();
		
		// InitControl must run first because FillSpinner and FillForm write into the views it
		// looks up.
		InitControl();
		FillSpinner();		
		
		// Expects the extras "kode" and "ket"; if the intent carries no extras at all, getExtras
		// returns null and the next line throws.
		Bundle extra = getIntent().getExtras();
		sKode = extra.getString("kode"); 
		sSubJect = extra.getString("ket");
		FillForm();
		
		sInfo = "";
	}
	
	private void InitControl(){
		txtSubject = (EditText) findViewById(R.id.editText1);
		txtAction = (EditText) findViewById(R.id.editText2);
		txtFeedback = (EditText) findViewById(R.id.editText3);
		spnFeed = (Spinner) findViewById(R.id.spinner1);
	}
	
	private void FillForm(){
		txtSubject.setText(sKode + " : " + sSubJect);
	}
	
	private void FillSpinner(){
		lstData = new String[AlisFeedBck.size()];
			
		for (int i = 0; i < AlisFeedBck.size(); i++) {
			// Each entry is "code - text"; sSendComplainBck later splits on the hyphen to get the
			// code back, so this format and that split must change together.
			lstData[i] = AlisFeedBck.get(i).getKode() + " - " + AlisFeedBck.get(i).getKet();
		}
		
		ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstData);
		adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnFeed.setAdapter(adp1);
	}
	
	public void BtnClose(View view){
		this.finish();
	}
	
	public void BtnTicket(View view) {
		if(sCekValid()){
			if (!GblFunction.checkConn(ListComplaintDetail.this)){
				GblFunction.showDialog1(ListComplaintDetail.this,
		                "Exclamation",
		                "Sorry, No internet connectivity found",
		                R.drawable.alert);
			}else{
				sSendComplainBck();
			}
		}
	}
	
	private boolean sCekValid(){
		boolean bValid = true;
		// The action is compared as typed, while the remark is trimmed first, so a remark of only
		// spaces is rejected but such an action passes. Both checks always run, so two dialogs can
		// appear at once.
		if(txtAction.getText().toString().equals("")){
			GblFunction.showDialog1(ListComplaintDetail.this,
					Translate.translateObject.getConfirmation(),
			         "Action is blank",
					R.drawable.alert);
			bValid = false;
		}
		if(txtFeedback.getText().toString().trim().equals("")){
			GblFunction.showDialog1(ListComplaintDetail.this,
					Translate.translateObject.getConfirmation(),
			         "Remark is blank",
					R.drawable.alert);
			bValid = false;
		}
		return bValid; 
	}
	
	private void sSendComplainBck(){	
	    doJob1(new Runnable() { 
		    public void run() {    		    	
		    	BasicHttpParams params = new BasicHttpParams();
		    	// Both the connect and read waits are capped at 10000 ms; a timeout surfaces as an
		    	// IOException and leads to the failure dialog.
		    	HttpConnectionParams.setConnectionTimeout(params, 10000);
		    	HttpConnectionParams.setSoTimeout(params, 10000); 
	    		
	    		HttpClient client = new DefaultHttpClient(params);
	    		HttpPost post;
	    		// A non-empty global base address is trimmed and joined with the script path;
	    		// otherwise a fixed default host is used.
	    		if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals(""))
	    			post = new HttpPost(GblVariabel.gWebAdd.toString().trim() +"/chm/setComplaintFeedBck.php");
	    		else
	    			post = new HttpPost("http://mobile.vendor.example/chm/setComplaintFeedBck.php");  // set the url
	    		
	    		// For "F01 - Late" the split gives "F01 " and the trim below sends "F01"; a code
	    		// that itself holds a hyphen is cut at its first hyphen.
	    		String[] sFeed = spnFeed.getSelectedItem().toString().split("-");
	    		
	    		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	    		nameValuePairs.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
	    		nameValuePairs.add(new BasicNameValuePair("txtCs", GblVariabel.strCustNo));
	    		nameValuePairs.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
	    		nameValuePairs.add(new BasicNameValuePair("txtKode", sKode));
	    		nameValuePairs.add(new BasicNameValuePair("txtFeed", sFeed[0].trim()));
	    		nameValuePairs.add(new BasicNameValuePair("txtRemark", txtFeedback.getText().toString().trim()));
	    		
	    		// Cleared before sending, so a failed request leaves it empty and doJob1 then
	    		// shows no information dialog, only the failure message.
	    		sInfo = "";
	        	BufferedReader reader = null;
	        	try {    
	        		post.setEntity(new UrlEncodedFormEntity(nameValuePairs));   // set the variables
	    			HttpResponse response = client.execute(post);
	    			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));		    			
	    			StringBuffer sbFinal=new StringBuffer("");
	    			String lineFinal;
	    			// Lines are joined without separators, so a multi-line reply becomes a single
	    			// line.
	    			while((lineFinal=reader.readLine())!=null) {
	    				sbFinal.append(lineFinal);
	    			}
	    			reader.close();		    			
	    			sInfo = sbFinal.toString().trim();
	    			
	        	} catch(UnsupportedEncodingException e) {
	    			e.printStackTrace();
	    			showSendFailed();
	    		} catch(ClientProtocolException e) {
	    			showSendFailed();
	    		} catch(IOException e) {
	    			e.printStackTrace();
	    			showSendFailed();
	        	}finally{
	        		try {
	    				if(reader != null){
	    					reader.close();
	    				}
	    			} catch(IOException e) {
	    				e.printStackTrace();
	    			}
	    			// Runs on every path, so the connection is released whether the request
	    			// succeeded or threw.
	    			client.getConnectionManager().shutdown();
	        	}
		    } 
		  }, R.string.msg_connecting);	
	}
	
	/**
	 * Shows a progress dialog on the UI thread and runs job on a new thread. In finally it
	 * dismisses the dialog and posts back to the UI thread, where every "<" is stripped from sInfo
	 * and what is left, if anything, is shown; for example "<OK" becomes "OK".
	 */
	private void doJob1(final Runnable job, int message) {
		mHandler.post(new Runnable() { 
  		  public void run() { 
  			final ProgressDialog dialog = ProgressDialog.show(ListComplaintDetail.this, "Please wait", "Send Feedback...");  
  			final Thread t = new Thread(new Runnable() { 
  				public void run() { 
  					try { 
  						job.run(); 
  					} finally { 
  						dialog.dismiss(); 
  						mHandler.post(new Runnable() { 
  							public void run() {
  								sInfo = sInfo.replace("<", "");
  								if(!sInfo.equals(""))
  									showDialogComplain(sInfo);
  							} 
  						}); 
  					} 
  				} 
  			});
  			t.start(); 
  		} 
  	  }); 		
	}
	
	/**
	 * Safe to call from the worker thread because the dialog is posted to the UI thread through
	 * mHandler.
	 */
	private void showSendFailed(){
		mHandler.post(new Runnable() {
			public void run() {
				GblFunction.showDialog1(ListComplaintDetail.this,
		                "Exclamation",
		                "Sorry, feedback could not be sent",
		                R.drawable.alert);
			}
		});
	}
	
	/**
	 * Pressing OK also finishes the activity, returning to the previous screen.
	 */
	private void showDialogComplain(String sMsg){
		AlertDialog.Builder alox = new AlertDialog.Builder(ListComplaintDetail.this);	
		alox.setIcon(R.drawable.info);
		alox.setTitle("Information");
		alox.setMessage(sMsg);
		alox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ListComplaintDetail.this.finish();
			}
		});
		alox.show(); 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so camera, call, back and home presses stop here; any
		// other key returns false as not handled.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			// Do not return false
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_CALL) {
			
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}

		return false;

	}
}
