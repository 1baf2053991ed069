/*
 * Shows the stock-van unloading menu and, once the user confirms, sends the unloading request to
 * the server. Opname and Correction open the same stock-opname list with a different
 * GblVariabel.gStsOpname value. Process checks the opname data, asks for confirmation, then opens
 * the security setup screen. When the activity resumes with GblVariabel.gStsSecurity set, a web
 * address and a connection, it posts the salesman, distributor and date to sfaStockVan.php on a
 * worker thread, keeps the reply in the field sInfo1, and shows it in a dialog on the UI thread.
 */
package com.solbetra.stockvan;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.eskacrm.FrmSecuritySetUpTransfer;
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

public class MenuUnloading extends ListActivity {
	String sIMEI;
	private final Handler mHandler = new Handler();
	/**
	 * onListItemClick matches these titles by their text, and each index also selects the icon in
	 * iconItems, so both arrays must keep the same order and the same four entries.
	 */
	String[] menuItems = { "Opname", "Correction", "Process", "Exit" };

	int[] iconItems = { R.drawable.list, R.drawable.list,R.drawable.process,
			R.drawable.exit32 };
	boolean sStsJson = false, sStsInsertDataMaster = false;
	byte sChekVer;
	/**
	 * Reply from the last server request, written by the worker thread in sCekvalid1 and read on
	 * the UI thread after the handler post; its fields are separated by "#".
	 */
	String sInfo1 = "";
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setListAdapter(new MenuAdapter());
		// Both flags start false on each creation, so a security result left over from an earlier
		// screen does not start a sync in onResume.
		GblVariabel.gStsOpname=false;
		GblVariabel.gStsSecurity=false;
		sIMEI = GblFunction.getIMEI(getBaseContext());
	}

	@Override
	public void onListItemClick(ListView lv, View v, int position, long id) {

		String sMenuTitle = menuItems[position];

		// Opname and Correction open the same list; only gStsOpname, true or false, differs
		// between them.
		if (sMenuTitle.equals("Opname")) {
			GblVariabel.gStsOpname=true;
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), ListStockOpname.class);
			startActivity(intent);
		} else if (sMenuTitle.equals("Correction")) {
			GblVariabel.gStsOpname=false;
			Intent intent1 = new Intent();
			intent1.setClass(getBaseContext(), ListStockOpname.class);
			startActivity(intent1);
		} else if (sMenuTitle.equals("Process")) {
			Obj_EOPNAME_H sCekData = new Obj_EOPNAME_H();
			
			// A true result from either check shows a warning and returns before the confirmation
			// dialog, so Process continues only when both checks return false.
			if(sCekData.CekDataBelumdiOpname()){
				GblFunction.showDialog(v, Translate.translateObject.getWarning(),
						"Belum semua data produk di opname/koreksi", R.drawable.alert);
				return;
			}

			
			if(sCekData.CekDataKoreksi()){
				GblFunction.showDialog(v, Translate.translateObject.getWarning(),
						"Belum semua data produk di koreksi", R.drawable.alert);
				return;
			}
			confirmDialog();
		} else if (sMenuTitle.equals("Exit")){
			finish();
		}

	}
	
	private void sProsesUnloading(){
		
 		// Nothing happens when no web address is configured; unlike sCekvalid1, this method has no
 		// default host.
 		if(!GblVariabel.gWebAdd.equals("")){
			if(!GblFunction.checkConn(MenuUnloading.this)){
				GblFunction.showDialog1(	 
						MenuUnloading.this, 
						Translate.translateObject.getWarning(), 
						Translate.translateObject.getTidak_ada_koneksi(), 
						R.drawable.alert
				);
			} else {
			  // This parses as (!gStsSecurity)==true, so the security screen opens only while the
			  // flag is false; the upload itself starts later, in onResume.
			  if(!GblVariabel.gStsSecurity==true){
				Intent mIntent = new Intent();
				mIntent.setClass(getBaseContext(),FrmSecuritySetUpTransfer.class);
				startActivity(mIntent);
			  }
			}
		}  
	}
	
	public void confirmDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		
		dialog.setIcon(R.drawable.loading);
		dialog.setTitle("Konfirmasi");
		dialog.setMessage("Unloading produk di proses ?");
		dialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Yes runs the connection and security step; No only closes the dialog.
				sProsesUnloading();
			}
			
		});
		dialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
			
		});
		dialog.show();
	}
	
	public class MenuAdapter extends ArrayAdapter {
		public MenuAdapter() {
			super(MenuUnloading.this, R.layout.itemmenu, menuItems);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = getLayoutInflater();
			// A new row is inflated for every position and convertView is not reused; the text and
			// icon come from the same index of the two arrays.
			View row = inflater.inflate(R.layout.itemmenu, parent, false);

			TextView label = (TextView) row.findViewById(R.id.TextView01);
			label.setText(menuItems[position]);

			ImageView icon = (ImageView) row.findViewById(R.id.ImageView01);
			icon.setImageResource(iconItems[position]);

			return (row);
		}
	}
	/**
	 * Runs on the worker thread started by doJobStockProses. The result goes into sInfo1; the
	 * return value is always true. If the request throws, sInfo1 stays the empty string set before
	 * the try, and the result dialog says the connection failed.
	 */
	private boolean sCekvalid1() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost ;
		
		String httpUrl = "http://sfa.example/sfaStockVan.php";

		// A null or empty address falls back to the default host; otherwise the trimmed address
		// gets "/sfaStockVan.php" appended, so " srv " gives "srv/sfaStockVan.php".
		if (GblVariabel.gWebAdd == null || GblVariabel.gWebAdd.equals("")){
			httpPost = new HttpPost(httpUrl);
		}  else {
			httpUrl = GblVariabel.gWebAdd.toString().trim() + "/sfaStockVan.php";
			httpPost = new HttpPost(httpUrl);
		}

 		// The form sends the device IMEI, the stock-van date, and the salesman and distributor
 		// values held in GblVariabel.
 		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	    nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CID"));
	    nameValuePairs.add(new BasicNameValuePair("IMEI", sIMEI));
	    nameValuePairs.add(new BasicNameValuePair("txtTgl", GblVariabel.strTglStockVan));
	    nameValuePairs.add(new BasicNameValuePair("txtSr",  GblVariabel.strSlsNo));
	    nameValuePairs.add(new BasicNameValuePair("txtBr",  GblVariabel.strDistID));

    	BufferedReader in = null;   
        // The field is cleared before the request, so a reply from an earlier run is never shown
        // again.
        sInfo1 = "";
        try {  
        	httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        	HttpResponse response = httpClient.execute(httpPost);
        	in = new BufferedReader(new InputStreamReader(response.getEntity().getContent())); 

        	StringBuffer sb = new StringBuffer("");
        	String line = "";
        	// Lines are joined with no separator, so a reply of "failed|" on one line and "x" on
        	// the next becomes "failed|x".
        	while ((line = in.readLine()) != null) {
        		sb.append(line);  
        	}
        	in.close();

        	sInfo1 = sb.toString().trim();
        	if (sInfo1==null){
    			  //  status equal failed  
        		sInfo1 = "failed|";
    		   }
        	// showDialogRegistrasi splits on "#", so "failed|no stock|A1" becomes "failed#no
        	// stock#A1" and later yields three fields.
        	sInfo1 = sInfo1.replace("|", "#");  //replace delimiter with new delimiter
         }
        catch (UnsupportedEncodingException  e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			// a protocol error leaves the reply empty
		} catch (IOException e) {
			e.printStackTrace();
			
		} finally { 
	        if (in != null) {
	          try {
	              in.close();
	              } catch (IOException e) {
	        	  e.printStackTrace();
	              }
		        }
	        // This runs on every path, success or exception, and releases the client's
	        // connections.
	        httpClient.getConnectionManager().shutdown();
			}
		return true;

	}
	
	private void doJobStockProses(final Runnable job, int message) {
		
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The progress dialog is created on the UI thread through the handler, while the
				// job runs on a new thread so the network call does not block the UI.
				final ProgressDialog progress = ProgressDialog.show(MenuUnloading.this, "Mohon tunggu", "Kirim data...");
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							job.run();
						} finally {
							// Dismissal and the result post sit in finally, so the progress dialog
							// closes and a result dialog appears even if the job throws.
							progress.dismiss();
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									// Every "<" is removed; an empty reply shows as a failed
									// connection.
									if(sInfo1 == null){
										sInfo1 = "Connection#";
									}		
									
									sInfo1 = sInfo1.replace("<","");
									if ( sInfo1!= null){

										showDialogRegistrasi(sInfo1);		
									}				
								}
							});
						}
					}
			      });
			      thread.start();
            }
        });
	}
	
	private void SyncProses() {
		doJobStockProses(new Runnable() {
			@Override
			public void run() {
				try {
					sCekvalid1();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}, R.string.msg_connecting);

	}
	
	private void showDialogRegistrasi(String pStatus){
		// This local array shadows the field sInfo1 and holds the split reply; the Ok handler
		// reads it later, which is why it is final.
		final String sInfo1[];
		AlertDialog.Builder menuDialog = new AlertDialog.Builder(MenuUnloading.this);
		menuDialog.setIcon(R.drawable.info);
		menuDialog.setTitle("Information");
		 
		
		sInfo1 = pStatus.split("#");
		// A "failed" status shows up to three fields joined by ", ", so "failed#no stock#A1" gives
		// "failed, no stock, A1"; any further fields are dropped.
		if (sInfo1[0].trim().equals("failed")){
			if (sInfo1.length>2){
				menuDialog.setMessage(sInfo1[0].toString()+", "+sInfo1[1].toString()+", "+sInfo1[2].toString() );
			} else if(sInfo1.length>1) {
				menuDialog.setMessage(sInfo1[0].toString()+", "+sInfo1[1].toString() );
			} else {
				menuDialog.setMessage(sInfo1[0].toString() );
			}


		} else if (sInfo1[0].trim().equals("success_opname") || sInfo1[0].trim().equals("success_unloading")){
			// Both success statuses show only the status word; any fields after it are ignored.
			menuDialog.setMessage(sInfo1[0].toString() );

		} else {
			menuDialog.setMessage("Connection failed" );
			// Any other first field is replaced here. The Ok
			// handler then sees "Connection failed" rather than the server's status.
			sInfo1[0] = "Connection failed";

		}
		
		// A blank reply always ends as "Connection failed", whatever branch ran above; an empty
		// string splits into one empty field, which already reaches the last branch.
		if (pStatus.trim().equals("")){
			 sInfo1[0] = "Connection failed";
			 menuDialog.setMessage("Connection failed" );
		}
		
		 
		menuDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only a success_unloading reply creates an Obj_EMASTER when Ok is pressed; every
				// other status just closes the dialog.
				if (sInfo1[0].trim().equals("success_unloading")) {
					new Obj_EMASTER();
				}
			}
		 });
		menuDialog.show();
	}
	
	@Override
    protected void onResume() {
        super.onResume();
		 			 
		// This runs on every resume, including the return from the security screen; a sync starts
		// only when gStsSecurity is true, an address is set and a connection exists.
		if(GblVariabel.gStsSecurity == true && !GblVariabel.gWebAdd.equals("")  ){
			if(GblFunction.checkConn(MenuUnloading.this)){
				// The flag is cleared before starting, so a later resume does not send the request
				// again.
				GblVariabel.gStsSecurity=false;
				SyncProses();	
			} else {
				GblFunction.showDialog1(
						MenuUnloading.this, 
						Translate.translateObject.getWarning(), 
						Translate.translateObject.getTidak_ada_koneksi(),
						R.drawable.alert);
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// disable camera button
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}
		// disable phone button
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}
		// disable back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Because back is swallowed, the Exit menu item, which calls finish, is how the user
			// leaves this screen.
			return true;
		}
		// disable home button
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}

		// Any other key returns false, so this activity reports it as not handled.
		return false;
	}
}
