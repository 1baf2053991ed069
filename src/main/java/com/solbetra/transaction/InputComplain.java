/*
 * Collects a customer complaint through four chained dropdowns and a remark box, posts it as a
 * form to a server script, and shows the server's reply. Choosing a department refills the class
 * and subject lists, and choosing a class refills the subjects; each fill stores the selected code
 * in sDept or sClass for the next query. On save, the codes are re-read from all four spinners,
 * the remark must be non-blank and a connection must exist before the post runs on a background
 * thread behind a progress dialog. The reply is passed through sInfo to the UI thread and shown in
 * a dialog whose OK closes the screen.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.solbetra.entity.Obj_EGS_CLASS;
import com.solbetra.entity.Obj_EGS_COMPLAIN;
import com.solbetra.entity.Obj_EGS_DEPT;
import com.solbetra.entity.Obj_EGS_SUBJECT;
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

public class InputComplain extends Activity {
	/**
	 * Data sources for the spinners; each getDataList call returns the list that fills one
	 * spinner.
	 */
	Obj_EGS_DEPT ObjDept;
	Obj_EGS_CLASS ObjClass;
	Obj_EGS_COMPLAIN ObjComplain;
	Obj_EGS_SUBJECT ObjSub;
	
	Spinner                             spnDept , spnClass, spnSub, spnType;
	EditText                            TxtRemark;
	ArrayList<Obj_EGS_CLASS>			AlisDataClass;
	ArrayList<Obj_EGS_DEPT>            	AlisDataDept;
	ArrayList<Obj_EGS_SUBJECT>          AlisDataSubject;
	ArrayList<Obj_EGS_COMPLAIN>         AlisDataComp;
	/**
	 * Scratch array shared by every Fill method; each one overwrites it before building its
	 * adapter.
	 */
	String[] 		                    lstData;
	/**
	 * The first four hold the code part of a selected spinner item, the text before its first "-".
	 * sInfo carries the server reply from the worker thread to the UI thread.
	 */
	String                              sDept, sClass, sSub, sType, sInfo;
	/**
	 * Created during field initialisation while the activity is being built on the UI thread, so
	 * runnables posted to it run on the UI thread.
	 */
	private final 	Handler 	        mHandler 		= 	new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_custcard_input_complain);
		// The controls must be looked up before the Fill methods, which read and set the spinners.
		InitControl();
		
		
		ObjDept		    = 	new Obj_EGS_DEPT();
		ObjClass		= 	new Obj_EGS_CLASS();
		ObjSub		= 	new Obj_EGS_SUBJECT();
		ObjComplain     =   new Obj_EGS_COMPLAIN();
		
		sInfo       =   "";
		// Order matters: FillSpnClass reads the selected department, and FillSpnSubject uses that
		// sDept plus the selected class, so department comes first, then class, then subject.
		FillSpnDept();
		FillSpnClass();
		FillSpnSubject();
		FillSpnComplain();
		
		// A department change rebuilds the classes before the subjects, so the subject query uses
		// the new department and the new class list's selection.
		spnDept.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				FillSpnClass();
				FillSpnSubject();
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
			}
		});
		
		spnClass.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				FillSpnSubject();
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
			}
		});
	}
	
	
	public void BtnExit(View v) {
		finish();
	}
	
	public void BtnSave(View v) {
		// Validation also refreshes sDept, sClass, sSub and sType from the current selections,
		// which the post then sends.
		if (sCekValid()) {
			if(!GblFunction.checkConn(this)){
				GblFunction.showDialog1(this, "Exclamation" , "Sorry, No internet connectivity found", R.drawable.alert);
			} else {
				sSendComplain();
			}
		}
	}
	
	private void InitControl(){
		spnDept	    =	(Spinner)findViewById(R.id.spinner1);
		spnClass	=	(Spinner)findViewById(R.id.spinner2);
		spnSub		=	(Spinner)findViewById(R.id.spinner3);
		spnType		=	(Spinner)findViewById(R.id.spinner4);
		TxtRemark   =   (EditText)findViewById(R.id.editText1);
	}
	
	/**
	 * The runnable's body runs off the UI thread inside doJob1. It only fills sInfo and leaves all
	 * display to doJob1's follow-up on the UI thread.
	 */
	private void sSendComplain(){
		 doJob1(new Runnable() {
			    public void run() {
					BasicHttpParams httpParams = new BasicHttpParams();
					// The connect timeout and the socket read timeout are each 10000 ms.
					int timeoutConnection = 10000;
					HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
					int timeoutSocket = 10000;
					HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
					HttpClient client     	= new 	DefaultHttpClient(httpParams);
					HttpPost request; 
					
					// A configured base address is trimmed and gets "/chm/setComplaint.php"
					// appended. A null or empty one falls back to a fixed default address.
					if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")) {
						request    = 	new HttpPost(GblVariabel.gWebAdd.toString().trim() +	 "/chm/setComplaint.php");
					} else {
						request    = 	new HttpPost("http://mobile.crm-host.example/chm/setComplaint.php");
					}
                    
					List<NameValuePair> postParameters  = 	new ArrayList<NameValuePair>();
					// The salesman, customer and distributor ids come from global state. The codes
					// below are the ones sCekValid set just before this post.
					postParameters.add(new BasicNameValuePair("txtSr"      , GblVariabel.strSlsNo));
					postParameters.add(new BasicNameValuePair("txtCs"      , GblVariabel.strCustNo));
					postParameters.add(new BasicNameValuePair("txtBr"      , GblVariabel.strDistID));
					postParameters.add(new BasicNameValuePair("txtSubject" , sSub));
					postParameters.add(new BasicNameValuePair("txtClass"   , sClass));
					postParameters.add(new BasicNameValuePair("txtDiv"     , sDept));
					postParameters.add(new BasicNameValuePair("txtType"    , sType));
					postParameters.add(new BasicNameValuePair("txtRemark"  , TxtRemark.getText().toString().trim()));
					
					// Cleared first so a failed request leaves sInfo empty, and then no result
					// dialog appears.
					sInfo        =   "";
					BufferedReader reader = 	null;
					try	{
                        request.setEntity(new UrlEncodedFormEntity(postParameters));
						HttpResponse response = client.execute(request);
						reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
						StringBuffer sbTxt = new StringBuffer("");
						String line = "";
						// Lines are joined without separators, so a multi-line reply becomes one
						// line of text.
						while ((line = reader.readLine()) != null){
							 sbTxt.append(line);
						}
						reader.close();
						sInfo = sbTxt.toString().trim();
					 } catch(UnsupportedEncodingException ex)	{
						 ex.printStackTrace();
					 } catch (ClientProtocolException e) {
					 } catch(IOException ex)	{
						 ex.printStackTrace();
					 } finally{
						try{
							 if(reader != null)
								 reader.close();
						 }catch(IOException ex){
							 ex.printStackTrace();
						 }
				     }
			    }
		}, R.string.msg_connecting);
	}

	/**
	 * Posts to the UI thread to show a progress dialog, then runs job on a new thread. The finally
	 * block dismisses the dialog and posts the reply handling back to the UI thread, whether job
	 * returned or threw.
	 */
	private void doJob1(final Runnable job, int id) {
	     mHandler.post(new Runnable() {
	          public void run() {
	               final ProgressDialog dialog = ProgressDialog.show(InputComplain.this, "Please wait", "Send Complaint...");
	               Thread t = new Thread() {
				public void run() {
					     try {
					    	 job.run();
					         }
				         finally {
				                 dialog.dismiss();
				                 mHandler.post(new Runnable() {
				                         public void run() {
				                        	 // "<" characters are stripped before display. An
				                        	 // empty reply shows nothing and leaves the screen
				                        	 // open.
				                        	 sInfo        =   sInfo.replace("<", "");
				                        	 if(!sInfo.equals("")){showDialogComplain(sInfo);}
				                         }
				                 });
				          }
				   }
				};
				t.start();
	          }
	     });
	}
	
	/**
	 * Fills the type spinner with "id - description" entries. This list takes no selection as
	 * input, so it is filled only once in onCreate.
	 */
	private void FillSpnComplain(){
		AlisDataComp   	=	new ArrayList<Obj_EGS_COMPLAIN>();
		AlisDataComp    =   ObjComplain.getDataList();
		
		lstData			=	new String[AlisDataComp.size()];
		for(int i=0; i < AlisDataComp.size(); i++){
			lstData[i]  =   AlisDataComp.get(i).getId_Comp() + " - " + AlisDataComp.get(i).getDesc_Comp();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstData);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnType.setAdapter(adapter);
	}
	
	private void FillSpnDept(){
		AlisDataDept   	=	new ArrayList<Obj_EGS_DEPT>();
		AlisDataDept    =   ObjDept.getDataList();
		
		lstData			=	new String[AlisDataDept.size()];
		for(int i=0; i < AlisDataDept.size(); i++){
			lstData[i]  =   AlisDataDept.get(i).getId_Dept() + " - " + AlisDataDept.get(i).getDesc_Dept();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstData);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnDept.setAdapter(adapter);
	}
	
	private void FillSpnClass(){
		AlisDataClass   	=	new ArrayList<Obj_EGS_CLASS>();
		// Takes the code before the first "-". For example, "D01 - Sales" yields "D01". With no
		// departments, sDept is "" and classes are queried with that.
		if(spnDept.getCount()> 0)
			sDept           =   spnDept.getSelectedItem().toString().split("-")[0].trim();
			else
				sDept       =   "";
		AlisDataClass    =   ObjClass.getDataList(sDept);
		
		lstData			=	new String[AlisDataClass.size()];
		for(int i=0; i < AlisDataClass.size(); i++){
			lstData[i]  =   AlisDataClass.get(i).getId_Class() + " - " + AlisDataClass.get(i).getDesc_Class();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstData);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnClass.setAdapter(adapter);
	}

	/**
	 * Subjects are queried with both the sDept last stored by FillSpnClass and the currently
	 * selected class code.
	 */
	private void FillSpnSubject(){
		AlisDataSubject   	=	new ArrayList<Obj_EGS_SUBJECT>();
		if(spnClass.getCount()> 0)
			sClass            =   spnClass.getSelectedItem().toString().split("-")[0].trim();
		else
			sClass            =   "";
		
		AlisDataSubject    =   ObjSub.getDataList(sDept,sClass); 

		lstData			=	new String[AlisDataSubject.size()];
		for(int i=0; i < AlisDataSubject.size(); i++){
			lstData[i]  =   AlisDataSubject.get(i).getId_Sub() + " - " + AlisDataSubject.get(i).getDesc_Sub();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstData);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSub.setAdapter(adapter);
	}
	
	/**
	 * Returns false only when the remark is blank, after showing a dialog. Empty spinners just
	 * leave their codes as "" and still pass.
	 */
	private boolean	sCekValid(){
		boolean	sValid			=	false;
		sDept                   =   "";
		sClass                  =   "";
		sSub                    =   "";
		sType                   =   "";
 		
		if(spnDept.getCount() > 0)
		 sDept                   =   spnDept.getSelectedItem().toString().split("-")[0].trim();
		if(spnClass.getCount() > 0)
		 sClass                  =   spnClass.getSelectedItem().toString().split("-")[0].trim();
		if(spnSub.getCount() > 0)
		 sSub                    =   spnSub.getSelectedItem().toString().split("-")[0].trim();
		if(spnType.getCount() > 0)
		 sType                   =   spnType.getSelectedItem().toString().split("-")[0].trim();
		
		if(TxtRemark.getText().toString().trim().equals("")){
		  GblFunction.showDialog1(this, Translate.translateObject.getConfirmation(),"Remark is blank", R.drawable.alert);
		  sValid   =   false;
		  return  sValid;
		}
		
		return	true;
	}
	
	/**
	 * The OK button finishes the activity, so any non-empty reply ends the screen.
	 */
	private void showDialogComplain(String sMessage) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setIcon(R.drawable.info);
		alertbox.setTitle("Information");
		alertbox.setMessage(sMessage);
		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				finish();
			}
		});
		alertbox.show();
	}  
	
	@Override
    public boolean onKeyDown(int iKeyCode, KeyEvent event){
          // The camera, call, back and home keys are reported as handled, so the usual way out is
          // BtnExit or the result dialog.
          if (iKeyCode == KeyEvent.KEYCODE_CAMERA ){
                return true;
          }else if (iKeyCode == KeyEvent.KEYCODE_CALL ){
                return true;
          }else if (iKeyCode == KeyEvent.KEYCODE_BACK ){
                return true;
          }else if (iKeyCode == KeyEvent.KEYCODE_HOME ){
                return true;
          }
          return false;
    }
}
