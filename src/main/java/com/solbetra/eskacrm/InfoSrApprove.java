/*
 * Shows the first entry of a strAction string list as a transfer record and, on Exit, posts
 * approval feedback to the server and acts on its reply. onCreate loads the sales and distributor
 * ids and the web address into GblVariabel from the local database when its file exists. FillForm
 * splits the entry into the order number, a second field and a note. BtnExit_Click either finishes
 * when offline or runs sSendFeedBack through doJob1, which does the POST on a worker thread and
 * then shows any non-empty reply on the main thread. Confirming a reply of exactly success sets
 * the transaction flag to 2 before finishing.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ETRANS_BANK;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCustCards;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.apache.http.params.HttpParams;

public class InfoSrApprove extends Activity {
	ArrayList<String> lstInfo;
	Obj_EPARAM ObjParam;
	
	ArrayList<HashMap<String, Object>> lstGrid;
	ListView lstView;
	SimpleAdapter adpGridView;
	HashMap<String, Object> mapGrid;
	
	String sOrderNo,sPoNo,sShipNo, sInfo;
	String sSql;
	ListCustCards r = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	
	String strInfo;
	
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_sr_approve);
        
        lstView = (ListView)findViewById(R.id.listView1);
        
        // The global ids and address are refreshed only when the database file exists; otherwise
        // the later POST uses whatever values GblVariabel already holds.
        String buffdb = GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db";
        File fileOutdb = new File(buffdb);
        if(fileOutdb.exists()){
        	GblVariabel.myDb = new DBHelper(this.getBaseContext()).openDataBase();
      		ObjParam = new Obj_EPARAM();
            ObjParam.getData();
            GblVariabel.strSlsNo = ObjParam.getSlsNo();
            GblVariabel.strDistID = ObjParam.getDiscID();
            
            // The address is reset first, so a null web address leaves it empty, which makes
            // sSendFeedBack fall back to its fixed URL.
            GblVariabel.gWebAdd = "";
    		if(ObjParam.getWebAdd() != null)
    			GblVariabel.gWebAdd = ObjParam.getWebAdd().toString().trim();
        }
        
        
        sInfo = "";
        FillForm();
        
	}
	
	private void FillForm(){
		strInfo = "";	
		Bundle b = getIntent().getExtras();		
		lstInfo = new ArrayList<String>();
		lstInfo = b.getStringArrayList("strAction");
		sOrderNo = "";
		sPoNo = "";
		sShipNo = "";
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		
		// Pipes become hashes so either separator splits the entry, which must have at least three
		// fields or the array access throws. Example: TR01|X|note gives sOrderNo TR01 and sPoNo X.
		// Only the first list entry is shown.
		String strValue = lstInfo.get(0).toString().replace("|", "#");
		String[] strArray = strValue.split("#");
		mapGrid = new HashMap<String, Object>();
		sOrderNo = strArray[0].trim();
		sPoNo = strArray[1].trim();
		
		mapGrid.put("OrderNo", "Transfer No   : "+strArray[0].trim());
		mapGrid.put("PCode"	, "Tanggal       : "+strArray[1].trim());
		mapGrid.put("note"	, "Note          : "+strArray[2].trim());
		lstGrid.add(mapGrid);
		
		adpGridView = new SimpleAdapter(this, lstGrid,R.layout.row_successpay,
				new String[] {"OrderNo", "PCode", "note"},
				new int[] {R.id.textView1, R.id.textView2, R.id.textView3});
		
		lstView.setAdapter(adpGridView);
		
	}
	
	public void BtnExit_Click(View v) {
    	// Without a connection the screen just finishes. With one, it stays open until the
    	// feedback dialog is confirmed, or stays open if the reply is empty, since then no dialog
    	// appears.
    	if (!GblFunction.checkConn(this)){
    		finish();
    	}else{
			sSendFeedBack();
		}
    	
	} 
	
	private void sSendFeedBack(){
		doJob1(new Runnable() {public void run() {
		    	// Runs on the worker thread started by doJob1. sInfo is its only output and is
		    	// read on the main thread after the job ends.
		    	final String url ;     
		 		HttpParams httpParams = new BasicHttpParams();
		 		// Both the connect and the socket-read timeouts are 10000 ms, so an unresponsive
		 		// server ends each phase after about ten seconds.
		 		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		     	HttpConnectionParams.setSoTimeout(httpParams, 10000);
		    	HttpClient httpclient = new DefaultHttpClient(httpParams);
		    	
		    	// Both branches add the same script name; only the base address differs.
		    	if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals(""))
		    		url = GblVariabel.gWebAdd.toString().trim()+"/sfaFeedApprove.php";    
		    	else
		    		url = "http://mobile.vendor.example/sfaFeedApprove.php"; 
		    	
		 		HttpPost httppost = new HttpPost(url);
		    	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
		 	    // Form fields are the sales number, the distributor id, the order number, and the
		 	    // entry's second field sent as txtTgl.
		 	    nameValuePairs.add(new BasicNameValuePair("txtSr",GblVariabel.strSlsNo));
		 	    nameValuePairs.add(new BasicNameValuePair("txtBr",GblVariabel.strDistID));
		 	    nameValuePairs.add(new BasicNameValuePair("txtOrderNo",sOrderNo));
		 	    nameValuePairs.add(new BasicNameValuePair("txtTgl",sPoNo));
		 	    
		 	    // Cleared before the request, so any exception below leaves it empty and no reply
		 	    // dialog is shown.
		 	    sInfo = "";
		 	    
		 	   BufferedReader in = null;
		 	     try {
		 	           httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		 	           HttpResponse response = httpclient.execute(httppost);
		 	           in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
	
		 	           
		 	          StringBuffer sb = new StringBuffer("");
		 	          String line = "";
		 	          // Lines are joined without separators, so a multi-line reply becomes one
		 	          // string before trimming.
		 	          while ((line = in.readLine()) != null) {
		 	             sb.append(line);
		 	          }
	
		 	          in.close();
		 	          sInfo = sb.toString().trim();

		 	       } catch (UnsupportedEncodingException e) {
		 	             e.printStackTrace();
		 	       } catch (ClientProtocolException e) {
		 	    	   
		 	       } catch (IOException e) {
		 	             e.printStackTrace();
		 	       } finally {
		 	           // On success the reader was already closed; closing it here covers the
		 	           // exception paths.
		 	           if (in != null) {
		 	              try {
		 	                 in.close();
		 	              } catch (IOException e) {
		 	                 e.printStackTrace();
		 	              }
		 	          }
		 	          
		 	       }
			}
		}, R.string.msg_connecting);
	}
	
	/** 
     * Create a new thread and do the job in background. A progress 
     * dialog will be shown before starting the new thread, the dialog 
     * will be dismissed when the job is done. Afterwards the server 
     * reply, if any, is shown in a dialog. 
     *  
     * @param jobToDo 
     * - the job to do in background thread. 
     * @param msgId 
     * - resource id of a message; not used, the dialog text is fixed. 
     */  
    private void doJob1(final Runnable jobToDo, final int msgId) {  
            // Posting to mHandler creates the progress dialog on the main thread, and the job
            // itself runs on a new thread.
            mHandler.post(new Runnable() {  
                    public void run() {  
                            final ProgressDialog dialog = ProgressDialog.show(InfoSrApprove.this, "Mohon tunggu",  
                                            "Mengirim umpan balik ke server...");  
                            new Thread(new Runnable() {  
                                    public void run() {  
                                            try {  
                                                    jobToDo.run();  
                                            } finally {  
                                                    // Dismissed in finally so the dialog closes even if
                                                    // the job throws; the reply is then handed back to
                                                    // the main thread.
                                                    dialog.dismiss();  
                                                    mHandler.post(new Runnable () {
														@Override
														public void run() {
															// Every < is removed before the check, so a reply of
															// <success still counts as success in
															// showDialogFeedBack.
															sInfo = sInfo.replace("<", "");
															if(!sInfo.equals("")){
									                        	showDialogFeedBack(sInfo);
									                        }	
														}
                                                    	
                                                    });
                                                    
                                            }  
                                    }  
                            }).start();  
                    }  
            });  
    }  
    
    /**
     * Created while the activity is constructed on the main thread, so posts from the worker
     * thread run on the UI thread.
     */
    private final Handler mHandler = new Handler();
    
    private void showDialogFeedBack(final String sInfo){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(R.drawable.info);
		dialog.setTitle("Informasi");
		dialog.setMessage(sInfo);
		dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		// Only an exact success reply sets the bank transaction for sOrderNo to flag 2;
        		// any other text is only shown. OK finishes the screen in both cases.
        		if(sInfo.equals("success")){
        			Obj_ETRANS_BANK updatebank = new Obj_ETRANS_BANK();
        			updatebank.setTransNo(sOrderNo);
        			updatebank.setFlag("2");
        			updatebank.updateFlagSend(updatebank);
        		}
        		finish();
        	}
		});
		dialog.show();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}	
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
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
