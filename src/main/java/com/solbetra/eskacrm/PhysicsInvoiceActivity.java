/*
 * Lists the receivables flagged "Y" for verification, lets the user remove entries or add more
 * through BrowsePhysicsInvoice, and saves the result. The working list is shared by reference with
 * GblVariabel.fpiutangVerifikasi. onCreate seeds one from the other, removals write back to it,
 * and onResume reloads from it, so entries added on the browse screen appear here. Saving resets
 * the verification flags and customer INFO1 in the local tables, then reapplies flags and overdue
 * days from the list. It then posts the verified invoices to the server on a worker thread behind
 * a progress dialog. Once the visit has a non-empty go time, adding, deleting and saving are all
 * refused.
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
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.CalenderHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

public class PhysicsInvoiceActivity extends Activity{

	private ListView lstInvoice;
	
	private ArrayList<HashMap<String, Object>> lstGrid;
	private HashMap<String, Object> mapGrid;
	/**
	 * Working list of receivables. It is assigned by reference to and from
	 * GblVariabel.fpiutangVerifikasi, so a removal here also changes the shared list.
	 */
	private ArrayList<Obj_EPIUTANG> lstPiutang;
	
	private Obj_EPIUTANG objPiutang;
	private Obj_EVISIT visit;
	/**
	 * Set to true by the upload job when a reply line starts with "success", and read afterwards
	 * to pick the result message. Apart from onCreate, nothing sets it back to false.
	 */
	private boolean sStsJson;
	private Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.physicsinvoice);
		mHandler = new Handler();
		sStsJson = false;
		lstPiutang = new ArrayList<Obj_EPIUTANG>();
		objPiutang = new Obj_EPIUTANG();
		visit = new Obj_EVISIT();
		visit = visit.getData();
		lstPiutang = objPiutang.getDataListVerification();
		// When the database returns no entries, the list left by an earlier screen is kept if
		// there is one. Otherwise the database list becomes the shared list.
		if(lstPiutang.isEmpty()){
			if(GblVariabel.fpiutangVerifikasi!=null){
				lstPiutang = GblVariabel.fpiutangVerifikasi;
			}else{
				GblVariabel.fpiutangVerifikasi = lstPiutang;
			}
		}else{
			GblVariabel.fpiutangVerifikasi = lstPiutang;
		}
		
		initControl();
		fillForm();
	}
	
	private void initControl(){
		lstInvoice = (ListView)findViewById(R.id.listView1);
	}
	
	private void fillForm(){
		lstGrid = new ArrayList<HashMap<String,Object>>();
		Obj_ECUSTMST objCustomer ;
		
		for(Obj_EPIUTANG objInvoice:lstPiutang){
			// Entries with a null flag are skipped before contentEquals runs, because calling it
			// on null would throw. Flags other than "Y" are skipped too, so only verified invoices
			// get rows.
			if(objInvoice.getFLAG_VERIFIKASI()==null){
				
			}else if(objInvoice.getFLAG_VERIFIKASI().contentEquals("Y")){
				mapGrid = new HashMap<String, Object>();
				objCustomer = new Obj_ECUSTMST();
				objCustomer = objCustomer.getData(objInvoice.getCustNo());
				
				mapGrid.put("invono", objInvoice.getInvNo());
				mapGrid.put("custname", objCustomer.getCustName());
				mapGrid.put("amount", GblFunction.toCurrency1(objInvoice.getInvAmount()));
				mapGrid.put("paid", GblFunction.toCurrency1(objInvoice.getAmountPaid()));
				// Keeps the entity in the row map without binding it to a view, so a tapped
				// position can be traced back to its list entry.
				mapGrid.put("obj", objInvoice);
							
				lstGrid.add(mapGrid);
		  }
		}
		SimpleAdapter adapter =new SimpleAdapter(this, lstGrid,
				 R.layout.row_physicsinvoice,
                 new String[]{"invono", "custname","amount","paid"},
                 new int[]{R.id.textView2,R.id.textView3,R.id.textView4,R.id.textView5});

		lstInvoice.setAdapter(adapter);
		
		lstInvoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A non-empty go time on the visit blocks changes. A null or empty one allows the
				// delete prompt.
				if(visit.getTmGo()!=null && !visit.getTmGo().contentEquals("")){
					GblFunction.showDialog(lstInvoice, "Alert", "You can't edit or delete this invoice", R.drawable.alert);
				}else{
					confirmDialog(position);
				}
				
			}
		});
	}
	
	public void BtnBrowse(View view){
		if(visit.getTmGo()!=null && !visit.getTmGo().contentEquals("")){
			GblFunction.showDialog1(this, "Alert", "You can't add invoce", R.drawable.alert);
		}else{
			Intent i = new Intent(this, BrowsePhysicsInvoice.class);
			startActivity(i);
		}
	}
	
	public void btnSave(View view){
		if(visit.getTmGo()!=null && !visit.getTmGo().contentEquals("")){
			GblFunction.showDialog1(this, "Alert", "You can't save", R.drawable.alert);
		}else{
			if(lstPiutang.size()>0){
				confirmDialogSave();
			}else{
				// With nothing in the list, the flags are cleared in the database and the screen
				// closes without contacting the server.
				GblVariabel.paramDat.updateParam("UPDATE FPIUTANG SET FLAG_VERIFIKASI = 'N'");
				Toast.makeText(this, "Data has been saved.",Toast.LENGTH_SHORT).show();
				finish();
			}
		}
		
	}
	
	public void btnExit(View view){
		confirmDialogExit();
	}
	
	public void confirmDialog(final int iIndex) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.product);
		builder.setTitle(Translate.translateObject.getConfirmation());
		
		builder.setMessage("Do you want delete this invoice?");
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Grid positions don't match list positions, because unverified entries
						// have no row. The entity stored under "obj" is therefore removed instead
						// of using iIndex directly. The grid is rebuilt from the shortened list
						// afterwards.
						lstPiutang.remove(lstGrid.get(iIndex).get("obj"));
						GblVariabel.fpiutangVerifikasi = lstPiutang;
						fillForm();
					}
				});
		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}
	
	public void confirmDialogSave() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.product);
		builder.setTitle(Translate.translateObject.getConfirmation());
		
		builder.setMessage("Do you want Save?");
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Obj_EPIUTANG piutang = new Obj_EPIUTANG();
						// The flags are reset first so that the per-entry updates in the loop come
						// after the reset. Entries dropped from the list stay at 'N'.
						GblVariabel.paramDat.updateParam("UPDATE FPIUTANG SET FLAG_VERIFIKASI = 'N'");
						GblVariabel.paramDat.updateParam("UPDATE FCUSTMST SET INFO1 = ''");
						Obj_ECUSTMST customer ;
						
						for(Obj_EPIUTANG objPiutang : lstPiutang){
							piutang.updateFlagVerifikasi(objPiutang);
							customer = new Obj_ECUSTMST();
							if(objPiutang.getFLAG_VERIFIKASI()!=null && objPiutang.getFLAG_VERIFIKASI().contentEquals("Y")){
								// Overdue days come from CalenderHelper.getDifferentDate on the
								// invoice due date and the transaction date. They are written only
								// for entries flagged "Y".
								customer.updateOverdue(objPiutang.getCustNo(), CalenderHelper.getDifferentDate(objPiutang.getDueDate(), GblVariabel.paramDat.getTransDate()));
							}
						}
						piutang.updateUnFlagVerifikasi();
						
						// Runs after the database writes, so the job's query sees the flags just
						// saved.
						updateARRute();
					}
				});
		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}
	
	public void confirmDialogExit() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.product);
		builder.setTitle(Translate.translateObject.getConfirmation());
		
		builder.setMessage("Do you to Exit?");
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}
	
	public void updateARRute() {  
		
		GblVariabel.gObjJson = null;
		doJobGetMaster(new Runnable() {
			@Override
			public void run() {
				String str = "";
				ArrayList<Obj_EPIUTANG> lstPiutang = new ArrayList<Obj_EPIUTANG>();
						
				// Reads the verified entries from the database again instead of using the
				// in-memory list. The field objPiutang serves only as the object that runs the
				// query.
				lstPiutang = objPiutang.getDataListVerification();
										
				for(Obj_EPIUTANG objPiutang : lstPiutang){
					// Each entry adds one record such as
					// "\r\n33FPIUTANG|C01|INV9|<date>|<flag>|<slsNo>|<type>|". These records are
					// joined into the "data" form part.
					str += "\r\n33FPIUTANG|"+objPiutang.getCustNo()+"|"+objPiutang.getInvNo()+"|"+
							objPiutang.getInvDate()+"|"+objPiutang.getFlag()+"|"+
								GblVariabel.paramDat.getSlsNo()+"|"+objPiutang.getINV_TYPE()+"|";
				}
				
				
				
				try {
					String strFeedBack = "";
					HttpClient httpclient = new DefaultHttpClient();
					
					HttpPost httppost = new HttpPost();
					
					// Falls back to the built-in address when no web address is configured.
					// Otherwise "/GetAR.php" is appended to the trimmed configured address.
					if ((GblVariabel.gWebAdd == null) || (GblVariabel.gWebAdd.equals(""))) {
						httppost = new HttpPost("http://server.example/GetAR.php");
					}else {
						httppost = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/GetAR.php");
					}	
					
					MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
					GblVariabel.txtNOO = "";
					GblVariabel.gPostJson = new JSONArray();
					int statusline = 0;
					BufferedReader reader;
							
					entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
					entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
					entity.addPart("f", new StringBody("feedback"));
					entity.addPart("data", new StringBody(str));
														
					httppost.setEntity(entity);
					try {
					HttpResponse response = httpclient.execute(httppost);
					reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
					String line = null;
					// Any response line whose first field is "success" marks the upload as done
					while ((line = reader.readLine()) != null) {
						strFeedBack = line;
						// '|' becomes '#' before splitting, so a reply like "success|12" splits
						// into ["success", "12"]. Only the first field is checked.
						String[] getData = strFeedBack.replace("|", "#").toString().trim().split("#");	
									
						statusline = 0;
						
						if (getData[statusline].trim().equals("success")) {
							sStsJson = true;
						}
					}
					reader.close();
					} finally {
						// The connection manager is shut down even if execute or reading throws.
						httpclient.getConnectionManager().shutdown();
					}
					
				}catch(Exception e) {
					// On any failure the exception is only logged and sStsJson is left as it was.
					Log.w("Data Order ExCeption", e.getMessage());
				}
			}	      	
		}, R.string.msg_connecting);	
	}
	
	/**
	 * Posts to the handler so the progress dialog is created on the main thread. The job then runs
	 * on a new thread. When it finishes or throws, the dialog is dismissed and the result message
	 * is posted back to the main thread.
	 */
	private void doJobGetMaster(final Runnable job, int msgResourceId) {
		mHandler.post(new Runnable() {
			@Override
			public void run () {
				final ProgressDialog dialog = ProgressDialog.show(PhysicsInvoiceActivity.this, "Mohon Tunggu", "Sinkronisasi data...");
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							job.run();
						} finally {
							dialog.dismiss();
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									if (sStsJson == false) {
										showConfirmInsertData("Gagal koneksi ke server");
										
									}else {
										showConfirmInsertData("Success update data");
								      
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
	 * Both outcomes end the same way: pressing OK shows the saved toast and closes the activity.
	 */
	private void showConfirmInsertData(String strMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		builder.setMessage(strMsg);
		
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
		  @Override
			public void onClick (DialogInterface dialog, int which) {
			Toast.makeText(PhysicsInvoiceActivity.this, "Data has been saved.",Toast.LENGTH_SHORT).show();
			finish();
		  }		
		});
		builder.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the shared list so invoices added on the browse screen show up. This also runs
		// right after onCreate, so the grid is filled twice on first start.
		lstPiutang = GblVariabel.fpiutangVerifikasi;
		fillForm();
	}
	

}
