/*
 * Shows the detail lines of one stock-van document, chosen by the globals GblVariabel.strDocNo and
 * strTglKirimStockVan. Lines are added through BrowseProductStockVan and deleted by tapping a row.
 * The header status read in onCreate decides which buttons work. Online verify posts the document
 * from a background thread; the reply passes through sInfo1 to showDialogRegistrasi, which applies
 * stock updates on success. The offline path opens FrmSecuritySetUpTransfer and finishes in
 * onResume when GblVariabel.gStsSecurity is true on return, using sFrom to know which flow asked.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.entity.Obj_ESTOCKVAN_H;
import com.solbetra.eskacrm.FrmSecuritySetUpTransfer;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.BufferedReader;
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

public class AddStockVan extends Activity {
    /**
     * Looked up once in InitControl; every enable or disable call below assumes InitControl has
     * already run.
     */
    Button BtnTambah,BtnSubmit,BtnOffline,BtnVeri;
    ListView lstView1;
	SimpleAdapter adpGridView;	
	/**
	 * Backs the adapter with one map per detail line, keyed by the column names bound in FillGrid.
	 */
	ArrayList<HashMap<String, Object>> 	lstGridOrder;
	HashMap<String, Object> mapGrid;
	Obj_ESTOCKVAN_D ObjStockVanD;
	/**
	 * Reloaded by FillGrid, the confirm handlers and the result dialogs; list positions in
	 * lstView1 index into it, so it must be reloaded whenever the grid is rebuilt.
	 */
	ArrayList<Obj_ESTOCKVAN_D> lstStock;
	/**
	 * sFrom records which flow sent the user to the security screen ("OFFLINE" from
	 * confirmSubmitOff) so onResume can finish it. sInfo1 carries the server reply from the worker
	 * thread to the result dialogs.
	 */
	String sIMEI,sFrom="",sInfo1="";
	/**
	 * Set by FillGrid when any detail has QTY_A above zero; onResume enables the verify button
	 * only then.
	 */
	boolean  bStockVanD=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockvan_addstock);
		// Must run before FillGrid and the enable calls, which dereference the buttons and the
		// list view.
		InitControl(); 
		// Must exist before FillGrid, which loads the detail list through it.
		ObjStockVanD = new Obj_ESTOCKVAN_D();
		FillGrid();  		
		sIMEI=GblFunction.getIMEI(getBaseContext());
		Obj_ESTOCKVAN_H objH= new Obj_ESTOCKVAN_H();
		// Loads the header for the current send date and document number so its status can drive
		// which buttons are usable.
		objH.getData1(GblVariabel.strTglKirimStockVan,GblVariabel.strDocNo);
		GblVariabel.strStsKirimStockVan = objH.getStatus().trim();
		// Status null, "B" or empty keeps the document editable: adding and submitting are allowed
		// and verify is off. Any other status locks editing, and verify stays available unless the
		// status is "V".
		if (GblVariabel.strStsKirimStockVan==null || GblVariabel.strStsKirimStockVan.equals("B") || GblVariabel.strStsKirimStockVan.equals("") ) {
			BtnTambah.setEnabled(true);
			BtnSubmit.setEnabled(true);
			BtnVeri.setEnabled(false);			
		}else{
			BtnTambah.setEnabled(false);
			BtnSubmit.setEnabled(false);
			BtnOffline.setEnabled(false);
			if (GblVariabel.strStsKirimStockVan.equals("V")) {
				BtnVeri.setEnabled(false);
			}else{
				BtnVeri.setEnabled(true);
			}
		}		
		
	    // Cleared on creation so onResume, which runs right after onCreate, skips its security
	    // branches until the flag is true again.
	    GblVariabel.gStsSecurity=false;
	}
	
	private void InitControl(){
		BtnTambah =(Button)findViewById(R.id.Button02);
		BtnSubmit =(Button)findViewById(R.id.Button03);
		BtnOffline =(Button)findViewById(R.id.Button04);		
		lstView1 = (ListView)findViewById(R.id.listView1);	
		BtnVeri =(Button)findViewById(R.id.button1);
	}
	
	/**
	 * Finishing here is the way out of the screen, since onKeyDown consumes the Back key.
	 */
	public void BtnExit(View v){
		finish();
	}
	
	/**
	 * Lines added in the product browser show up on return because onResume rebuilds the grid.
	 */
	public void BtnAdd(View v){
		Intent added = new Intent();	    	
    	added.setClass(getBaseContext(), BrowseProductStockVan.class);
	    startActivity(added);
	}	
	
	/**
	 * Does nothing when no server address is configured. gStsSecurity is cleared before the
	 * request so the next onResume does not rerun a security branch.
	 */
	public void BtnVerify(View v){
		if (!GblVariabel.gWebAdd.equals("")){
	    	if (!GblFunction.checkConn(this)){
	    		GblFunction.showDialog(v, 
	    				Translate.translateObject.getWarning(),Translate.translateObject.getTidak_ada_koneksi(),R.drawable.alert);
	    	}else{	    		
	    		GblVariabel.gStsSecurity = false;
	    		SyncStockVanVerify();
	    		sFrom = "";	    		
	    	}
	    }
	}
	
	public void BtnSubmit(View v){	
		confirmSubmitOn(v);
	}
	
	 /**
	  * On Yes it reloads the details and, only with at least one line, a server address and a
	  * connection, marks the header through UpdateStockVanAuto, sets the status to "S" locally and
	  * locks all four buttons.
	  */
	 public  void confirmSubmitOn(final View v) {		 
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);						
			builder.setIcon(R.drawable.customers);
			builder.setTitle("Konfirmasi");				
			builder.setMessage("Apakah Anda yakin data akan dikirim ?");
			builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {		
					lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
					lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo, GblVariabel.strTglKirimStockVan);
					// An empty detail list shows a warning and changes nothing.
					if (lstStock.size()>0) {
						if (!GblVariabel.gWebAdd.equals("")){
					    	if (!GblFunction.checkConn(getBaseContext())){
					    		GblFunction.showDialog(v,
					    				Translate.translateObject.getWarning(),Translate.translateObject.getTidak_ada_koneksi(),R.drawable.alert);
					    	}else{
					    		Obj_ESTOCKVAN_H objH = new Obj_ESTOCKVAN_H();									
								objH.setDocNo(GblVariabel.strDocNo);
								// The stock date comes from strTglStockVan and the send date from
								// strTglKirimStockVan; these are separate globals, and
								// confirmDialog can overwrite strTglStockVan.
								objH.setTglStock(GblVariabel.strTglStockVan);							
								objH.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
								objH.UpdateStockVanAuto();
								GblVariabel.strStsKirimStockVan="S";
								BtnOffline.setEnabled(false);
								BtnTambah.setEnabled(false);
								BtnVeri.setEnabled(false);
								BtnSubmit.setEnabled(false);
					    	}
					    }
					}else{
						GblFunction.showDialog(v,
			    				Translate.translateObject.getWarning(),"Tidak ada data yang di proses",R.drawable.alert);
					}
								
				}
			});

			// No only closes the dialog; nothing is changed.
			builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {			
					return;									
				}
			});
			builder.show();
	  }
	
	public void BtnOffline(View v){
		confirmSubmitOff(v);
	}
	
	/**
	 * On Yes, when the document has lines, it sets sFrom to "OFFLINE" and opens
	 * FrmSecuritySetUpTransfer. The stock and header updates happen later in onResume, once
	 * gStsSecurity is true on return.
	 */
	public  void confirmSubmitOff(final View v) {		 
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);						
		builder.setIcon(R.drawable.customers);
		builder.setTitle("Konfirmasi");				
		builder.setMessage("Apakah Anda yakin data akan dikirim ?");
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {				
				lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
				lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo, GblVariabel.strTglKirimStockVan);
				if (lstStock.size()>0) {
					sFrom="OFFLINE";
					Intent login = new Intent();	    	
				    login.setClass(getBaseContext(), FrmSecuritySetUpTransfer.class);
			        startActivity(login);									
				}else{
					GblFunction.showDialog(v,
		    				Translate.translateObject.getWarning(),"Tidak ada data yang di proses",R.drawable.alert);
				}
							
			}
		});

		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {			
				return;									
			}
		});
		builder.show();
  }
		
	/**
	 * Rebuilds the list from the current document's detail rows and resets bStockVanD before
	 * scanning. For each row the product master is loaded, so a unit flag is true only for a
	 * non-null, non-empty unit name. The Qty and Qty1 columns show XQTY and XQTY_A passed through
	 * convertQty5StringToMinus.
	 */
	public void FillGrid(){
		bStockVanD=false;
		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
		lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo, GblVariabel.strTglKirimStockVan);
		lstGridOrder = new ArrayList<HashMap<String,Object>>();
		for(int i=0;i<lstStock.size();i++){
			mapGrid=new HashMap<String,Object>();			
			Obj_ESTOCKVAN_D obj=lstStock.get(i);
			Obj_EMASTER objMaster=new Obj_EMASTER();
			objMaster.getData(obj.getPCode());
			mapGrid.put("PCode", obj.getPCode());
			mapGrid.put("PCodeName", obj.getPCodeName());
			boolean s1 = (objMaster.getUnit1()!=null)?(!objMaster.getUnit1().equals("")):false;
    		boolean s2 = (objMaster.getUnit2()!=null)?(!objMaster.getUnit2().equals("")):false;
    		boolean s3 = (objMaster.getUnit3()!=null)?(!objMaster.getUnit3().equals("")):false;
    		GblFunction.convertQtyToString((int)objMaster.getConvUnit3(),
				(int)objMaster.getConvUnit2(),
				obj.getQTY(), s1, s2, s3);
    		mapGrid.put("Qty", GblFunction.convertQty5StringToMinus(obj.getXQTY()));
    		mapGrid.put("Qty1", GblFunction.convertQty5StringToMinus(obj.getXQTY_A()));
    		// One line with QTY_A above zero is enough to set bStockVanD; it stays true for the
    		// rest of the loop.
    		if (obj.getQTY_A()>0) {
    			bStockVanD=true;
			}
			lstGridOrder.add(mapGrid);
		}
		
		// The key order must match the view order: PCode to textView1, PCodeName to textView2, Qty
		// to textView3 and Qty1 to textView4 in row_realorder.
		adpGridView = new SimpleAdapter(this, lstGridOrder, R.layout.row_realorder,
        		new String[] {"PCode","PCodeName","Qty","Qty1"},
        		new int[] {R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4}
	        	 );
    	
    	lstView1.setAdapter(adpGridView);
    	// The listener is replaced on each rebuild, but the status is read at tap time, so a
    	// document locked after the grid was built no longer allows deletion.
    	lstView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
    			if (GblVariabel.strStsKirimStockVan==null || GblVariabel.strStsKirimStockVan.equals("B") || GblVariabel.strStsKirimStockVan.equals("")){
    				confirmDialog(position);
    			}    						
    		}
		});    	
	}
	
	/**
	 * Asks before deleting the row at index, which must be a valid position in lstStock as last
	 * loaded. The row's document number and stock date are copied into the globals before the
	 * question, so they change even if the user answers No.
	 */
	public void confirmDialog( int index){
		 AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		 Obj_ECUSTCARD objCust=new Obj_ECUSTCARD();
		 builder.setIcon(R.drawable.delivery);
	     builder.setTitle("Konfirmasi");
	     final String sPCode=lstStock.get(index).getPCode();
	     GblVariabel.strDocNo=lstStock.get(index).getDocNo();
	     GblVariabel.strTglStockVan=lstStock.get(index).getTglStock();
	     objCust.getDataByDocno(GblVariabel.strDocNo);
	     builder.setMessage("Hapus produk: " + sPCode +" ?");
	     builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
	         @Override
	         public void onClick(DialogInterface dialog, int which) {                  	
	             // The stock date is set from strTglKirimStockVan, the same date FillGrid loads
	             // with. The following FillGrid reloads lstStock so positions match the list
	             // again.
	             ObjStockVanD = new Obj_ESTOCKVAN_D();
	             ObjStockVanD.setTglStock(GblVariabel.strTglKirimStockVan);
	             ObjStockVanD.setDocNo(GblVariabel.strDocNo );
              	 ObjStockVanD.setPCode(sPCode);
		         ObjStockVanD.DeleteStockVan();
		         FillGrid();	         	               
	         }
	     });
	         
	     builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
	         @Override
	         public void onClick(DialogInterface dialog, int which) {
	        	 return;
	         }
	     });
	     
	     builder.show();        
	}
	
	@SuppressWarnings("unused")
	private boolean sCekvalid1() {
		List<NameValuePair> nameValuePairs;
		HttpResponse response;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost;
		if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
			httppost = new HttpPost("http://sfa.server.example/sfaStockVan.php");
		} else {
			httppost = new HttpPost(GblVariabel.gWebAdd.toString().trim()
					+ "/sfaStockVan.php");
		}
		GblVariabel.txtStockVanD = "";
		GblVariabel.txtStockVanH = "";
		UploadDB.SyncStockVan(GblVariabel.strTglKirimStockVan,
				GblVariabel.strDocNo);
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CID"));
		nameValuePairs.add(new BasicNameValuePair("IMEI", sIMEI));
		nameValuePairs.add(new BasicNameValuePair("txtTgl",
				GblVariabel.strTglKirimStockVan));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanH",
				GblVariabel.txtStockVanH));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanD",
				GblVariabel.txtStockVanD));

		String line = "";
		sInfo1 = "";
		BufferedReader reader = null;
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			response = httpclient.execute(httppost);
			reader = new BufferedReader(new InputStreamReader(response
					.getEntity().getContent()));
			StringBuffer strBuff = new StringBuffer("");

			while ((line = reader.readLine()) != null) {
				strBuff.append(line);
			}

			reader.close();
			sInfo1 = strBuff.toString().trim();
			if (sInfo1 == null) {
				sInfo1 = "failed|";
			}
			// Example: a reply "failed|no data" becomes "failed#no data", which the dialog shows
			// as "failed, no data".
			sInfo1 = sInfo1.replace("|", "#");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			sInfo1 = "failed#" + e.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Done in finally so each call's client is released whether or not the post succeeded.
			httpclient.getConnectionManager().shutdown();
		}
		return true;
	}
	
	/**
	 * Same request as sCekvalid1, but sent to sfaStockApprove.php; its reply is read by
	 * showDialogRegistrasi through doJobStockVan.
	 */
	private boolean sCekvalidVerify() {
		List<NameValuePair> nameValuePairs;
		HttpResponse response;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost;
		if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")) {
			httppost = new HttpPost(
					"http://sfa.server.example/sfaStockApprove.php");
		} else {
			httppost = new HttpPost(GblVariabel.gWebAdd.toString().trim()
					+ "/sfaStockApprove.php");
		}
		GblVariabel.txtStockVanD = "";
		GblVariabel.txtStockVanH = "";
		UploadDB.SyncStockVan(GblVariabel.strTglKirimStockVan,
				GblVariabel.strDocNo);
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CID"));
		nameValuePairs.add(new BasicNameValuePair("IMEI", sIMEI));
		nameValuePairs.add(new BasicNameValuePair("txtTgl",
				GblVariabel.strTglKirimStockVan));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanH",
				GblVariabel.txtStockVanH));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanD",
				GblVariabel.txtStockVanD));

		String line = "";
		sInfo1 = "";
		BufferedReader reader = null;
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// This call blocks, so the method must run off the main thread, as SyncStockVanVerify
			// arranges.
			response = httpclient.execute(httppost);
			reader = new BufferedReader(new InputStreamReader(response
					.getEntity().getContent()));
			StringBuffer strBuff = new StringBuffer("");

			while ((line = reader.readLine()) != null) {
				strBuff.append(line);
			}

			reader.close();
			sInfo1 = strBuff.toString().trim();
			if (sInfo1 == null) {
				sInfo1 = "failed|";
			}
			sInfo1 = sInfo1.replace("|", "#");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			sInfo1 = "failed#" + e.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			httpclient.getConnectionManager().shutdown();
		}
		return true;
	}
	
	/**
	 * Created with the activity on the main thread, so runnables posted to it run on the UI
	 * thread, where dialogs may be shown.
	 */
	private final Handler mHandler = new Handler();;
	/**
	 * Shows a progress dialog on the UI thread and runs job on a new thread. In finally it
	 * dismisses the dialog and posts the result back, so the dialog closes even if job throws. A
	 * null reply becomes "Connection#" and every "<" is removed. An empty reply shows nothing; any
	 * other goes to showDialogRegistrasi.
	 */
	private void doJobStockVan(final Runnable job, int msgId) {
		mHandler.post(new Runnable() {
			public void run() {
				final ProgressDialog pd = ProgressDialog.show(
						AddStockVan.this, "Mohon tunggu", "Kirim data...");

				new Thread(new Runnable() {
					public void run() {
						try {
							job.run();
						} finally {
							pd.dismiss();
							mHandler.post(new Runnable() {
								public void run() {
									if (sInfo1 == null)
										sInfo1 = "Connection#";
									sInfo1 = sInfo1.replace("<", "");
									if (!(sInfo1 == null)
											&& !sInfo1.equals(""))
										showDialogRegistrasi(sInfo1);
								}
							});
						}
					}
				}).start();
			}
		});
	}
	
	/**
	 * Same as doJobStockVan except that the reply is shown through showDialogSubmit.
	 */
	private void doJobStockVanSubmit(final Runnable job, int msgId) {
		mHandler.post(new Runnable() {
			public void run() {
				final ProgressDialog pd = ProgressDialog.show(
						AddStockVan.this, "Mohon tunggu", "Kirim data...");

				new Thread(new Runnable() {
					public void run() {
						try {
							job.run();
						} finally {
							pd.dismiss();
							mHandler.post(new Runnable() {
								public void run() {
									if (sInfo1 == null)
										sInfo1 = "Connection#";
									sInfo1 = sInfo1.replace("<", "");
									if (!(sInfo1 == null)
											&& !sInfo1.equals(""))
										showDialogSubmit(sInfo1);
								}
							});
						}
					}
				}).start();
			}
		});
	}
	
	/**
	 * Runs sCekvalid1 in the background and hands its reply to showDialogSubmit; exceptions are
	 * only logged, leaving sInfo1 as set so far.
	 */
	private void SyncStockVan() {
		doJobStockVanSubmit(new Runnable() {
			public void run() {
				try {
					sCekvalid1();	
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, R.string.msg_connecting);
	}
	
	/**
	 * Runs sCekvalidVerify in the background; its reply goes to showDialogRegistrasi.
	 */
	private void SyncStockVanVerify() {
		doJobStockVan(new Runnable() {
			public void run() {
				try {
					sCekvalidVerify();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, R.string.msg_connecting);
	}		

	/**
	 * Splits the reply on "#". For "failed" it shows up to three parts joined by commas, and for
	 * anything else only the first part, so "success#x" shows "success". OK acts only when the
	 * trimmed first part is exactly "success".
	 */
	private void showDialogRegistrasi(String info) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		final String[] sInfo = info.split("#");
		if (sInfo[0].trim().equals("failed")) {
			if (sInfo.length > 2)
				builder.setMessage(sInfo[0].toString() + ", "
						+ sInfo[1].toString() + ", " + sInfo[2].toString());
			else if (sInfo.length > 1)
				builder.setMessage(sInfo[0].toString() + ", "
						+ sInfo[1].toString());
			else
				builder.setMessage(sInfo[0].toString());
		} else if (sInfo[0].trim().equals("success")) {
			builder.setMessage(sInfo[0].toString());
		} else
			builder.setMessage(sInfo[0].trim());
		if (info.trim().equals(""))
			builder.setMessage(sInfo[0].trim());

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each detail line updates master stock with code "C", using QTY when XQTY_A is
				// null or empty and QTY_A otherwise. A failure on one product is logged and
				// flagged in bGagal, and the loop goes on with the rest.
				if (sInfo[0].trim().equals("success")) {
					Obj_EMASTER objMaster=new Obj_EMASTER();
					boolean bGagal=false;
		    		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
					lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo, GblVariabel.strTglKirimStockVan);
					for(int i=0;i<lstStock.size();i++){						
						Obj_ESTOCKVAN_D obj=lstStock.get(i);
						try{
							Obj_EMASTER innerobjMaster=new Obj_EMASTER();
							if (obj.getXQTY_A()==null || obj.getXQTY_A().equals("") ) {
								innerobjMaster.updateStock(obj.getPCode(), "C", obj.getQTY());
							}else{
								innerobjMaster.updateStock(obj.getPCode(), "C", obj.getQTY_A());
							}
						}catch(Exception e){
							e.printStackTrace();
							bGagal=true;
							
						}						
					}
					// The header is updated even when some products failed; the warning only
					// informs the user. A second header object with status "V" and GINO equal to
					// the document number is then written through UpdateVerifikasi. The local
					// status becomes "V", so rows can no longer be deleted.
					Obj_ESTOCKVAN_H objH = new Obj_ESTOCKVAN_H();									
					objH.setDocNo(GblVariabel.strDocNo);
					objH.setTglStock(GblVariabel.strTglStockVan);							
					objH.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
					if (bGagal) {
						GblFunction.showDialog1(AddStockVan.this, Translate.translateObject.getWarning(),"Update stok gagal untuk sebagian produk",R.drawable.alert);
					}
					objH.UpdateStockVan();
					Obj_ESTOCKVAN_H objH1= new Obj_ESTOCKVAN_H();
					objH1.setDocNo(GblVariabel.strDocNo);
					objH1.setGINO(GblVariabel.strDocNo);
					objH1.setStatus("V");
					objH1.setTglStock(GblVariabel.strTglStockVan);							
					objH1.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
					objH1.UpdateVerifikasi(GblVariabel.strDocNo,objH1);	
					GblVariabel.strStsKirimStockVan="V";
					BtnTambah.setEnabled(false);					
					BtnVeri.setEnabled(false);
				}
			}
		});
		builder.show();
	}
	
	/**
	 * Parses like showDialogRegistrasi, but the success token is "success_stock". OK with that
	 * token updates the header, sets the status to "S" locally and locks all four buttons; no
	 * master stock is changed here.
	 */
	private void showDialogSubmit(String info) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		final String[] sInfo = info.split("#");
		if (sInfo[0].trim().equals("failed")) {
			if (sInfo.length > 2)
				builder.setMessage(sInfo[0].toString() + ", "
						+ sInfo[1].toString() + ", " + sInfo[2].toString());
			else if (sInfo.length > 1)
				builder.setMessage(sInfo[0].toString() + ", "
						+ sInfo[1].toString());
			else
				builder.setMessage(sInfo[0].toString());
		} else if (sInfo[0].trim().equals("success_stock")) {
			builder.setMessage(sInfo[0].toString());
		} else
			builder.setMessage(sInfo[0].trim());
		if (info.trim().equals(""))
			builder.setMessage(sInfo[0].trim());

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (sInfo[0].trim().equals("success_stock")) {
					Obj_EMASTER objMaster=new Obj_EMASTER();
		    		// Reloads lstStock so later list taps index the current rows.
		    		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
					lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo, GblVariabel.strTglKirimStockVan);					
					Obj_ESTOCKVAN_H objH = new Obj_ESTOCKVAN_H();									
					objH.setDocNo(GblVariabel.strDocNo);
					objH.setTglStock(GblVariabel.strTglStockVan);							
					objH.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
					objH.UpdateStockVan();
					GblVariabel.strStsKirimStockVan="S";
					BtnOffline.setEnabled(false);
					BtnTambah.setEnabled(false);
					BtnVeri.setEnabled(false);
					BtnSubmit.setEnabled(false);
				}
			}
		});
		builder.show();
	}
	
	
	/**
	 * Returning true consumes the key so its default action does not run; any other key returns
	 * false and is left unhandled here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true; // Brick Camera Button
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true; // Brick Call Button
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	return true; // Brick Back Button
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
        	return true; // Brick Home Button
        }
        return false;
    }
	
	@Override
    protected void onResume() {        
        super.onResume();                	
    	// Rebuilding here picks up lines added in BrowseProductStockVan and refreshes lstStock and
    	// bStockVanD before they are read below.
    	FillGrid();   
    	// The catch covers a null strStsKirimStockVan, where equals throws; verify then stays
    	// disabled.
    	try{
    		BtnVeri.setEnabled(false);
            if (!GblVariabel.strStsKirimStockVan.equals("V") && bStockVanD) {
				BtnVeri.setEnabled(true);
			}
    	}catch(Exception e){
    	    		
    	}
    	
    	// These branches run only when gStsSecurity is true on return. sFrom tells which flow
    	// asked for the check and is cleared once that flow is handled.
    	if (GblVariabel.gStsSecurity){
    		if (sFrom.equals("VERIFY")) {
    			if (!GblVariabel.gWebAdd.equals("")){
			    	if (!GblFunction.checkConn(this)){
			    		GblFunction.showDialog1(this, 
			    				Translate.translateObject.getWarning(),Translate.translateObject.getTidak_ada_koneksi(),R.drawable.alert);
			    	}else{	    		
			    		GblVariabel.gStsSecurity = false;
			    		SyncStockVanVerify();
			    		sFrom = "";	    		
			    	}
			    }
			}else if (sFrom.equals("OFFLINE")) {
				// Updates master stock with code "C" and QTY for each line of lstStock, as
				// reloaded by FillGrid above, and carries on past per-product errors recorded in
				// bGagal. The header is then updated, the status set to "V" locally and all four
				// buttons locked. One dialog reports either partial failure or success.
				Obj_EMASTER objMaster=new Obj_EMASTER();
				boolean bGagal=false;
	    		for(int i=0;i<lstStock.size();i++){						
					Obj_ESTOCKVAN_D obj=lstStock.get(i);
					try{
						Obj_EMASTER innerobjMaster=new Obj_EMASTER();
						innerobjMaster.updateStock(obj.getPCode(), "C", obj.getQTY());						
					}catch(Exception e){
						e.printStackTrace();
						bGagal=true;
						
					}						
				}
	    		Obj_ESTOCKVAN_H objH = new Obj_ESTOCKVAN_H();									
				objH.setDocNo(GblVariabel.strDocNo);
				objH.setTglStock(GblVariabel.strTglStockVan);							
				objH.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
				objH.UpdateStockVan();
				GblVariabel.strStsKirimStockVan="V";
				GblFunction.showDialog1(this, "Information",bGagal ? "Update stok gagal untuk sebagian produk" : "Success Stock",R.drawable.alert);
				BtnOffline.setEnabled(false);
				BtnSubmit.setEnabled(false);
				BtnVeri.setEnabled(false);
				BtnTambah.setEnabled(false);
				sFrom = "";
			}
	    }
    }
    
}
