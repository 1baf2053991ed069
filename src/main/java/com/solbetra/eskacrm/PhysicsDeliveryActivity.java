/*
 * Shows the delivery-detail rows marked for verification, lets the user drop rows from the list,
 * and sends the result to a server. The working list is one object shared between the field
 * lstDeliv and GblVariabel.fdeliverDVerifikasi. onResume reloads it from that global and fillForm
 * rebuilds the grid from it. Saving resets FLAG_VERIFIKASI in the table, updates each listed row,
 * then runs UploadDB.SyncDeliv and posts a form to GetDN.php on a worker thread behind a progress
 * dialog. Once the visit has a non-empty go time, deleting, browsing and saving are all blocked.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class PhysicsDeliveryActivity extends Activity{
	private ListView lstDelivery;
	private ArrayList<HashMap<String, Object>> lstGrid;
	private HashMap<String, Object> mapGrid;
	private ArrayList<Obj_EDELIVER_D> lstDeliv;
	private Obj_EDELIVER_D delivD;
	private Obj_EVISIT visit;
	private Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.physicsdelivery);
		
		mHandler = new Handler();
		lstDeliv = new ArrayList<Obj_EDELIVER_D>();
		delivD = new Obj_EDELIVER_D();
		visit = new Obj_EVISIT();
		// The object returned by getData replaces the new instance. Its getTmGo value decides
		// whether editing is allowed.
		visit = visit.getData();
			// When the database returns no rows, the list in GblVariabel.fdeliverDVerifikasi is
			// reused, but only if it is non-null. Otherwise that
			// global is pointed at this list. Either way, the field and the global share one list
			// object.
			lstDeliv = delivD.getDataListVerifkasi();
			if(lstDeliv.isEmpty())
				if (GblVariabel.fdeliverDVerifikasi != null)
					lstDeliv = GblVariabel.fdeliverDVerifikasi;
				else
					GblVariabel.fdeliverDVerifikasi = lstDeliv;
			else
				GblVariabel.fdeliverDVerifikasi = lstDeliv;
		
		// initControl must run first, because fillForm sets the adapter on lstDelivery.
		initControl();
		fillForm();
	}
	
	private void initControl(){
		lstDelivery = (ListView)findViewById(R.id.listView1);
	}
	
	private void fillForm(){
		// The grid is rebuilt from scratch on every call. Only rows whose flag is exactly "Y"
		// appear, and rows with a null flag are skipped.
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for (Obj_EDELIVER_D delx:lstDeliv){
			if(delx.getFLAG_VERIFIKASI() != null)
				if (delx.getFLAG_VERIFIKASI().contentEquals("Y")){
					mapGrid = new HashMap<String, Object>();
					Obj_ECUSTMST objcust = new Obj_ECUSTMST();
					// Each shown row does its own customer lookup to get the name.
					objcust = objcust.getData(delx.getCustno());
					mapGrid.put("docno", delx.getDocno());
					mapGrid.put("custname", objcust.getCustName());
					mapGrid.put("seq", delx.getNoSeq());
					// The row object is stored because grid positions skip rows that are not
					// flagged. The delete step uses this object to find the right list entry.
					mapGrid.put("deliv", delx);
					lstGrid.add(mapGrid);
				}
		}
		// Only docno, custname and seq are bound to text views. "deliv" is kept in the map but
		// never displayed.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, lstGrid, R.layout.row_physicsdelivery, 
				new String[]{"docno","custname","seq"},
				new int[]{R.id.textView2,R.id.textView3,R.id.textView4});
		lstDelivery.setAdapter(simpleAdapter);
		
		lstDelivery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, 
					int position, long id) {
				// A visit with a recorded go time cannot have invoices removed.
				if (visit.getTmGo() != null && !visit.getTmGo().contentEquals(""))
					GblFunction.showDialog(lstDelivery,"Alert", "You can't edit or delete this invoice", R.drawable.alert);
					else{
					confirmDialog(position);		
				}
			}
		});
	}
	
	public void BtnBrowse(View view){
		if (visit.getTmGo() != null && !visit.getTmGo().contentEquals(""))
			GblFunction.showDialog1(this,"Alert", "You can't add delivery", R.drawable.alert);
		else{
			startActivity(new Intent(this, BrowsePhysicsDelivery.class));
		}
	}
	
	public void btnSave(View view){
		if (visit.getTmGo() != null && !visit.getTmGo().contentEquals(""))
			GblFunction.showDialog1(this,"Alert", "You can't save", R.drawable.alert);
		else{
			// size counts every entry, including those not flagged "Y". An empty list only clears
			// all flags in the table and closes without uploading.
			if (lstDeliv.size() > 0)
				confirmDialogSave();
			else{
				GblVariabel.paramDat.updateParam("UPDATE FDELIVER_D SET FLAG_VERIFIKASI = 'N'");
				Toast.makeText(PhysicsDeliveryActivity.this, "Data has been saved.", Toast.LENGTH_SHORT).show();
				PhysicsDeliveryActivity.this.finish();
			}
		}
	}
	
	public void btnExit(View view){
		confirmDialogExit();
	}
	
	public void confirmDialog(final int iIndex)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setIcon(R.drawable.product);
		 builder.setTitle(Translate.translateObject.getConfirmation());
		 builder.setMessage("Do you want delete this invoice?");
		 builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {
					  // The stored row object is removed from the list itself. The global is then
					  // set to the same list, and the grid is redrawn.
					  lstDeliv.remove(lstGrid.get(iIndex).get("deliv"));
					  GblVariabel.fdeliverDVerifikasi = lstDeliv;
					  fillForm();
			  } 
			});

			builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {	    	

			  }
			});
			
			builder.show();
	}
	
	public void confirmDialogSave()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setIcon(R.drawable.product);
		 builder.setTitle(Translate.translateObject.getConfirmation());
		 builder.setMessage("Do you want Save?");
		 builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {
				  // Connectivity is checked before the job starts. Without a connection, only a
				  // toast is shown.
				  if (GblFunction.checkConn(PhysicsDeliveryActivity.this))
						doJobVerifikasi(new Runnable() {

							 @Override
							public void run() {
								try {
								 // The table flags are reset first, then updateFlagVerifikasi is
								 // called for each listed row, and the upload runs only after
								 // both.
								 GblVariabel.paramDat.updateParam("UPDATE FDELIVER_D SET FLAG_VERIFIKASI = 'N'");
								 for (Obj_EDELIVER_D objx:lstDeliv){
										objx.updateFlagVerifikasi(objx);
								 }
								 executeMultipartPost();
								}
								catch(Exception e)
								{
									e.printStackTrace();
									// Wrapping the exception as a RuntimeException lets
									// doJobVerifikasi's catch report "Failed Verifikasi" instead
									// of the thread dying unreported.
									throw new RuntimeException(e);
								}
							}}, R.string.msg_connecting);
				  else
					  Toast.makeText(PhysicsDeliveryActivity.this, "Tidak ada internet.", Toast.LENGTH_SHORT).show();
			  }
			});

			builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {

			    @Override
			    public void onClick(DialogInterface dialog, int which) {	    	

			  }
			});
			
			builder.show();
	}
	
	/**
	 * The progress dialog is shown from the UI thread, and the job runs on a new thread. Because
	 * of the finally block, the dialog is dismissed even if the job throws; "Success Verifikasi"
	 * is shown only when the job completes without throwing.
	 */
	private void doJobVerifikasi(final Runnable job, int message) {
		 mHandler.post(new Runnable() {
		 @Override
		 public void run() {
		 final ProgressDialog dialog = ProgressDialog.show(PhysicsDeliveryActivity.this,"Please wait", "Send Data...");
		 new Thread(new Runnable() {
		 @Override
		 public void run() {
		 String result = "Success Verifikasi";
		 try {
		 job.run();
		 }
		 catch (RuntimeException e) {
		 Log.e("error", e.toString());
		 result = "Failed Verifikasi";
		 }
		 finally {
		 dialog.dismiss(); 
		 // A final copy is needed because the inner Runnable cannot read the non-final result
		 // variable.
		 final String msg = result;
		 // The result dialog is built back on the UI thread through mHandler, since this code runs
		 // on the worker thread.
		 mHandler.post(new Runnable(){
			@Override
			public void run() {
				showDialog(msg);
			}
		 });
		 }
		 }
		 }).start();
		 }
		 });
	}
	
	/**
	 * The two text globals are emptied before SyncDeliv runs. Whatever they hold after it is what
	 * gets posted as txtDeliv and txtDelivD.
	 */
	public void executeMultipartPost() throws Exception { 
	    try { 
	    	GblVariabel.txtFDeliver = "";
	    	GblVariabel.txtFDeliverD = "";
	        
	        UploadDB.SyncDeliv();
	        String WEB_URL = "";
	    	// A configured web address gets "/GetDN.php" added to it. A null or empty address
	    	// falls back to the fixed URL.
	    	if(GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("") ){
	    		WEB_URL =GblVariabel.gWebAdd.toString().trim() + "/GetDN.php";
	    	}else{
				WEB_URL = "http://sfa.vendor.example/GetDN.php?";
	    	}
	    	// The same 30-second limit applies to connecting and to waiting for data on the
	    	// socket.
	    	int TIMEOUT_MILLISEC = 30000;
	        BasicHttpParams httpParams = new BasicHttpParams();
	        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MILLISEC);
	        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MILLISEC);
	        HttpClient httpClient = new DefaultHttpClient(httpParams);
	        HttpPost httpost = new HttpPost(WEB_URL);
	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	        nameValuePairs.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
	        nameValuePairs.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));//distno
	        nameValuePairs.add(new BasicNameValuePair("txtTgl", GblVariabel.paramDat.getTransDate()));
	        nameValuePairs.add(new BasicNameValuePair("txtSeq", ""));//seqno
	        nameValuePairs.add(new BasicNameValuePair("txtDeliv", GblVariabel.txtFDeliver));
	        nameValuePairs.add(new BasicNameValuePair("txtDelivD", GblVariabel.txtFDeliverD));
	        nameValuePairs.add(new BasicNameValuePair("txtFrom", "F"));
	        httpost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	    	// Any Exception here is caught and logged, then passed on to the caller.
	    	HttpResponse response = httpClient.execute(httpost);
	        HttpEntity entity = response.getEntity();
	     
	    } catch (Exception e) { 
	        Log.e("error",e.toString());
	        throw e;
	    } 
	}
	
	private void showDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Information");
		builder.setMessage(msg);
		builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int which){
				// Pressing OK closes the activity whether the message reports success or failure.
				PhysicsDeliveryActivity.this.finish();
			}
		});
		builder.show();
	}
	
	public void confirmDialogExit()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setIcon(R.drawable.product);
		 builder.setTitle(Translate.translateObject.getConfirmation());
		 builder.setMessage("Do you to Exit?");
		 builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {
				  PhysicsDeliveryActivity.this.finish();
			  }
			});

			builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {	    	
			  }
			});
			
			builder.show();
	}
    
    @Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so the list is reloaded from the global and the
		// grid rebuilt every time this screen comes back to the front.
		lstDeliv = GblVariabel.fdeliverDVerifikasi;
		fillForm();
    }
}
