/*
 * Shows the delivery lines awaiting physical verification, each with an ok or cancel icon, and
 * lets the user flip a line's verification with a tap. Verification flags live on the
 * Obj_EDELIVER_D items in lstDelivery, and lstGrid holds the display rows in the same order.
 * Submit checks stock for the verified documents and then stores the list in
 * GblVariabel.fdeliverDVerifikasi, where a later fillForm reads it back to restore earlier
 * choices. Update downloads delivery data on a worker thread, replaces the local header and detail
 * tables, and then reloads and redraws the list on the UI thread.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.JSONfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowsePhysicsDelivery extends Activity{
	
	private Handler mHandler;
	private ListView lstView;
	/**
	 * Display rows for the adapter, kept index-aligned with lstDelivery so a list position maps to
	 * the same delivery item.
	 */
	private ArrayList<HashMap<String, Object>> lstGrid;
   	/**
   	 * Scratch map reassigned for every row built; the row is owned by lstGrid once added.
   	 */
   	private HashMap<String, Object> mapGrid;
   	private SimpleAdapter adpGridView;
   	private Obj_EDELIVER_D deliverD;
   	/**
   	 * Holds the verification flags the user edits; a successful update reloads it from local data.
   	 */
   	private ArrayList<Obj_EDELIVER_D> lstDelivery;
   	
   	/**
   	 * Set on the worker thread by the download job and read afterwards on the UI thread to choose
   	 * which message to show.
   	 */
   	private boolean sStsJson;
    private boolean sStsInsertDataMaster;
    private boolean sStsInsertDataMasterGetStatus;
	
    	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_physics_delivery);
        initControl();
        mHandler = new Handler();
        sStsJson = false;
        sStsInsertDataMaster = false;
        sStsInsertDataMasterGetStatus = false;
        
        deliverD = new Obj_EDELIVER_D();
        lstGrid = new ArrayList<HashMap<String,Object>>();
        
        // Loaded before fillForm, which iterates this list and needs it to be non-null.
        lstDelivery = deliverD.getDataListVerify();
        
        fillForm();
    }
	
	private void initControl(){
		lstView = (ListView) findViewById(R.id.listView1);
	}
	
	private void fillForm(){
		// Cleared so that a rebuild after an update doesn't append onto the old rows.
		lstGrid.clear();
		// Counter tracking the loop position so the flag is written to the same element that f
		// refers to.
		int i = 0;
		
		for(Obj_EDELIVER_D f: lstDelivery){
			mapGrid= new HashMap<String, Object>();
			Obj_ECUSTMST custMst	= new Obj_ECUSTMST().getData(f.getCustno());
			mapGrid.put("docno", f.getDocno());
			mapGrid.put("custName", custMst.getCustno()+" - "+custMst.getCustName());
			mapGrid.put("seq", f.getNoSeq());
			// The initial flag comes from the last submitted list, not from the item itself, so
			// reopening the screen restores earlier choices.
			if(onCheckVerification(f)){
				mapGrid.put("verifikasi",R.drawable.icon_ok);
				lstDelivery.get(i).setFLAG_VERIFIKASI("Y");
			}else{
				mapGrid.put("verifikasi",R.drawable.icon_cancel);
				lstDelivery.get(i).setFLAG_VERIFIKASI("N");
			}
			lstGrid.add(mapGrid);
			
			i++;
		}
		
		adpGridView=new SimpleAdapter(this,
				lstGrid,
				R.layout.row_browse_delivery_fisik,
				new String[]{"docno","custName","seq","verifikasi"},
                new int[]{R.id.textView2,R.id.textView4,R.id.textView6,R.id.imageView1});
		
		// Rebinding the listener and adapter on every rebuild lets fillForm be reused after a data
		// update.
		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
					
					// Null, "N" or empty count as unverified and become "Y"; any other value
					// becomes "N".
					if(lstDelivery.get(position).getFLAG_VERIFIKASI()==null || lstDelivery.get(position).getFLAG_VERIFIKASI().contentEquals("N") || lstDelivery.get(position).getFLAG_VERIFIKASI().contentEquals("")){
						lstDelivery.get(position).setFLAG_VERIFIKASI("Y");
					}else{
						lstDelivery.get(position).setFLAG_VERIFIKASI("N");
					}
					// Only the tapped row is rebuilt, so the rest of the list does not need
					// re-querying.
					onRefreshFillForm(lstDelivery.get(position),position);
			}
		});
		
		lstView.setAdapter(adpGridView);
	}
	
	/**
	 * Rebuilds one display row from the item's current flag and replaces it at idx; idx must be
	 * the same position in both lstGrid and lstDelivery.
	 */
	private void onRefreshFillForm(Obj_EDELIVER_D f,int idx){
		mapGrid= new HashMap<String, Object>();
		Obj_ECUSTMST custMst	= new Obj_ECUSTMST().getData(f.getCustno());
		mapGrid.put("docno", f.getDocno());
		mapGrid.put("custName", custMst.getCustno()+" - "+custMst.getCustName());
		mapGrid.put("seq", f.getNoSeq());
		// Same unverified test as the click handler: null, "N" or empty show the cancel icon.
		if(f.getFLAG_VERIFIKASI()==null || f.getFLAG_VERIFIKASI().contentEquals("N") || f.getFLAG_VERIFIKASI().contentEquals("")){
			mapGrid.put("verifikasi",R.drawable.icon_cancel);
			
		}else{
			mapGrid.put("verifikasi",R.drawable.icon_ok);
		}
		lstGrid.set(idx,mapGrid);
		adpGridView.notifyDataSetChanged();
	}
	
	/**
	 * True when the global list has an entry with the same sequence and document number whose flag
	 * is non-null, not "N" and not empty; a null global list gives false.
	 */
	private boolean onCheckVerification(Obj_EDELIVER_D item){
		if(GblVariabel.fdeliverDVerifikasi!=null){
			for (Obj_EDELIVER_D f : GblVariabel.fdeliverDVerifikasi) {
				if(f.getNoSeq().contentEquals(item.getNoSeq()) && f.getDocno().contentEquals(item.getDocno()) && f.getFLAG_VERIFIKASI()!=null && !f.getFLAG_VERIFIKASI().contentEquals("N") && !f.getFLAG_VERIFIKASI().contentEquals("")){
					return true;
				}			
			}
		}
		
		return false;
	}
	
	public void btnSubmit(View p){
		// An empty list skips the stock check and is stored as is.
		if(lstDelivery.size()>0){
			if(checkStock()){
				GblVariabel.fdeliverDVerifikasi = this.lstDelivery;
				finish();
			}else{
				Toast.makeText(this, "Stock tidak cukup.", Toast.LENGTH_SHORT).show();
			}
		}else{
			GblVariabel.fdeliverDVerifikasi = this.lstDelivery;
			finish();
		}	
	}
	
	/**
	 * Gathers the detail lines of every listed document, then checks each product once, summing
	 * QtyA only over lines whose document is marked verified. For example, product P with 2 in
	 * verified doc A, 3 in unverified doc B and 1.5 in verified doc C totals 3.5, so a stock of 3
	 * returns false.
	 */
	private boolean checkStock(){
		ArrayList<String> lPCode = new ArrayList<String>();
		ArrayList<Obj_EDELIVER_D> listDl = new ArrayList<Obj_EDELIVER_D>();
		
		for (Obj_EDELIVER_D f : lstDelivery) {
			listDl.addAll(new ArrayList<Obj_EDELIVER_D>()); 
			listDl.addAll(f.getDataListDetail(f.getCustno(), f.getDocno(),f.getINVNO()));
		}
		
		boolean sts = false;
		
		// For each product, sum the quantity over verified documents and compare it with the stock
		for (Obj_EDELIVER_D f : listDl) {
			sts = false;
			// lPCode records products already checked so each product's total is compared only
			// once.
			for (String p : lPCode) {
				if(p.contentEquals(f.getPcode())){
					sts = true;
					break;
				}
			}
			
			if(!sts){
				lPCode.add(f.getPcode());
				double qty 		= 0;
				for (Obj_EDELIVER_D g : listDl) {
					if(g.getPcode().contentEquals(f.getPcode()) && onCheckDocno(g.getDocno())){
						// The running total keeps fractional quantities.
						qty = qty + g.getQtyA();
					}
				}
				
				// The first product whose stock is below its verified total stops the check with
				// false.
				if(new Obj_EMASTER().getData(f.getPcode()).getStock()<qty){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Only an exact "Y" counts as verified here, and a document number missing from lstDelivery
	 * gives false.
	 */
	private  boolean onCheckDocno(String docno){
		for (Obj_EDELIVER_D item : lstDelivery) {
			if(docno.contentEquals(item.getDocno()) && item.getFLAG_VERIFIKASI()!=null && item.getFLAG_VERIFIKASI().contentEquals("Y")){
				return true;
			}
		}
		
		return false;
	}
	
	public void btnUpdate(View p){
		showDialogGetDN();
	}
	
	/**
	 * The negative button has an empty handler, so choosing it only closes the dialog.
	 */
	public void showDialogGetDN(){
		Builder builder;
		builder= new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.penjualan);
		builder.setTitle("Waktu Kunjungan");
		builder.setMessage("Ambil Data delivery sekarang ?");
        builder.setPositiveButton(Translate.translateObject.getYes(), new OnClickListener() {
               public void onClick(final DialogInterface dialog, final int which) {
            	   sDeliveryGetData();
               }
        });
        builder.setNegativeButton(Translate.translateObject.getNo(), new OnClickListener() {
               public void onClick(final DialogInterface dialog, final int which) {
               }
        });
        
        builder.show();
	}
	
	/**
	 * Runs inside doJobGetMaster, so the network request and database writes happen on a worker
	 * thread, not the UI thread.
	 */
	private void sDeliveryGetData(){
			GblVariabel.gObjJson = null;
			doJobGetMaster(new Runnable() {
				@Override
				public void run() {
					Obj_EDELIVER f = new Obj_EDELIVER();
					// getDataSeq is called before the query is built, and the query then uses f's
					// sequence number.
					f.getDataSeq();
					
					GblVariabel.gObjJson = null;
					GblVariabel.gObjJson_D = null;
					GblVariabel.gLogError 		= "";
					String postReceiverURL 		= "";
					String tmpData 				= "";
					
					// Request parameters come from the salesman, distributor and transaction date
					// held in GblVariabel, plus the sequence number and a fixed source value.
					tmpData = "txtSr="+GblVariabel.strSlsNo+"&txtBr="+GblVariabel.strDistID+"&txtTgl="+GblVariabel.strTgltrans+"&txtSeq="+f.getNoSeq()+"&txtFrom=D";
					
					// A configured base address is used when it is non-null and non-empty;
					// otherwise the built-in address is used.
					if(GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
						postReceiverURL = GblVariabel.gWebAdd.toString().trim()+"/GetDN.php?";
					}else{
						postReceiverURL = "http://sfa.server.example/GetDN.php?";
					}
					
					GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(postReceiverURL+tmpData);
					BasicHttpParams httpParameters = new BasicHttpParams();
					// Set the timeout in milliseconds until a connection is established.
					int timeoutConnection = 5 * 60 * 1000;
					HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
					// Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
					int timeoutSocket = 5 * 60 * 1000;
					HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
					
					// A null result means nothing was received, and the UI callback then reports
					// gLogError or a default message.
					if(GblVariabel.gObjJson!=null){
						sStsJson = true;
						Log.w("DATA DELIVER", "Mengambil data baru...");
						insertNewDelivery();
					}else{
						sStsJson = false;
						Log.w("DATA DELIVER", "Tidak ada data baru");
					}
				}
			}, R.string.msg_connecting);
	}
	
	/**
	 * Parses the header and detail arrays into lists first and deletes the local tables only after
	 * parsing finishes. A JSONException thrown while reading therefore leaves existing data
	 * untouched.
	 */
	private void insertNewDelivery(){
		Log.w("DATA DELIVER", "Mulai insert data baru");
		Obj_EDELIVER status 	= new Obj_EDELIVER();
		Obj_EDELIVER_D status_D = new Obj_EDELIVER_D();
		Obj_ERUTE erute 		= new Obj_ERUTE();
		Obj_EPARAM param 		= new Obj_EPARAM();
		
		try {
	    	JSONArray jsonMainNode 		= GblVariabel.gObjJson.getJSONArray("header");
	    	JSONArray jsonMainNode_D 	= GblVariabel.gObjJson.getJSONArray("detail");

			Obj_EDELIVER f = null;
			String data ="";
			
			ArrayList<Obj_EDELIVER> lstH = new ArrayList<Obj_EDELIVER>();
			ArrayList<Obj_EDELIVER_D> lstD = new ArrayList<Obj_EDELIVER_D>();
			
			for (int i = 0; i < jsonMainNode.length(); i++) {
				f 			= new Obj_EDELIVER();
				JSONObject jsonChildNode 		= jsonMainNode.getJSONObject(i);
				
				f.setNoSeq(jsonChildNode.getString("NOSEQ"));
				f.setDocno1(jsonChildNode.getString("DOCNO"));
				f.setSoNo(jsonChildNode.getString("SONO"));
				f.setCustno(jsonChildNode.getString("CUSTNO"));
				f.setNopol(jsonChildNode.getString("NOPOL"));
				f.setINVNO(jsonChildNode.getString("INVNO"));
				lstH.add(f);
				data = "FDELIVER "+jsonChildNode.getString("DOCNO");
				Log.w("DATA DELIVER", data);
			}
			
			Obj_EDELIVER_D f_D = null;
			String data_D ="";
			
			for (int i = 0; i <  jsonMainNode_D.length(); i++) {
				f_D 			=  new Obj_EDELIVER_D();
				JSONObject jsonChildNode 		=  jsonMainNode_D.getJSONObject(i);
				
				f_D.setDocno(jsonChildNode.getString("DOCNO"));
				f_D.setCustno(jsonChildNode.getString("CUSTNO"));
				f_D.setReason(jsonChildNode.getString("REASON"));
				f_D.setNoRef(jsonChildNode.getString("NOREF"));
				f_D.setPcode(jsonChildNode.getString("PCODE"));
				f_D.setQtyA(jsonChildNode.getDouble("QTY_A"));
				f_D.setQtyB(jsonChildNode.getDouble("QTY_B"));
				f_D.setSoNo(jsonChildNode.getString("SONO"));
				f_D.setNoSeq(jsonChildNode.getString("NOSEQ"));
				f_D.setINVNO(jsonChildNode.getString("INVNO"));
				f_D.setFLAG_TRX("N");
				
				// When the parameter data's FLAG_INOUT is "I", downloaded lines start as verified;
				// otherwise they start unverified.
				if(GblVariabel.paramDat.getFLAG_INOUT()!=null && GblVariabel.paramDat.getFLAG_INOUT().contentEquals("I")){
					f_D.setFLAG_VERIFIKASI("Y");
				}else{
					f_D.setFLAG_VERIFIKASI("N");
				}
				lstD.add(f_D);
				
				data_D = "FDELIVER_D "+jsonChildNode.getString("DOCNO")+" "+jsonChildNode.getString("PCODE");
				Log.w("DATA DELIVER", data_D);
			}
			
			// Local tables are replaced wholesale, not merged, once the whole response has been read.
			status.deleteAll();
			for (Obj_EDELIVER h : lstH) {
				h.insertNewH(h);
				// Set only once at least one header has been inserted.
				sStsInsertDataMaster = true;
			}
			status_D.deleteAll();
			for (Obj_EDELIVER_D d : lstD) {
				d.insertNewD(d);
			}
    	}catch(JSONException e)        {
    		// Clearing the flag makes the UI callback report a failed update.
    		sStsInsertDataMaster=false;
    		e.printStackTrace();
    	}
	}
	
   /**
    * Posts to the handler so the progress dialog is created on the UI thread, then runs the job on
    * a new thread so the network work doesn't block the UI.
    */
   private void doJobGetMaster(final Runnable job, int msgId) {
        mHandler.post(new Runnable() {
            @Override
			public void run() {
                final ProgressDialog dialog =
                        ProgressDialog.show(BrowsePhysicsDelivery.this, "Mohon Tunggu", "Sinkronisasi data...");
                
                new Thread(new Runnable() {
                    @Override
					public void run() {
                        // The finally block ensures the dialog is dismissed and a result message
                        // is shown even if the job throws.
                        try {
                            job.run();
                            
                        } finally {
                            dialog.dismiss();
                            
                            // The result is posted back to the handler so dialogs and list changes
                            // run on the UI thread.
                            mHandler.post(new Runnable() {
                                @Override
								public void run() {
                                	
                                	if(!sStsJson){
                                		if(!GblVariabel.gLogError.equals("")){
                                			showConfirmInsertData(GblVariabel.gLogError);
                                		}else{
                                			showConfirmInsertData("Data belum tersedia");
                                		}
                                	}else{
                                	if(sStsInsertDataMaster){
                                			String data = "Success update data";
	                                		showConfirmInsertData(data);
	                                		// After a successful insert the list is reloaded from
	                                		// local data and rebuilt, which also resets the
	                                		// adapter.
	                                		lstDelivery = deliverD.getDataListVerify();
	                                		fillForm();
                                		}else{
                                			showConfirmInsertData("Update failed");
                                		} 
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
    * Information dialog whose only button closes it without further action.
    */
   private void showConfirmInsertData(String pesan){
   		Builder builder;
		builder= new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		builder.setMessage(pesan);
        builder.setNegativeButton("OK", new OnClickListener() {
               public void onClick(final DialogInterface dialog, final int which) {
            	   
               }
        });
        builder.show();
	}
   
   private void insertNewDeliveryGetStatus(){
		Log.w("DATA DELIVER", "Getd Data");
		sStsInsertDataMasterGetStatus = false;
		try {
	    	JSONArray jsonMainNode = GblVariabel.gObjJson.getJSONArray("reason");
	    	String data="";
	    	for (int i = 0; i < jsonMainNode.length(); i++) {
	    		JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
				data = jsonChildNode.getString("STATUS");
				sStsInsertDataMasterGetStatus=true;
			}
    	}catch(JSONException e)        {
    		sStsInsertDataMasterGetStatus=false;
    		e.printStackTrace();
    	}
	}
	
	/**
	 * Closes without writing to GblVariabel.fdeliverDVerifikasi, so any toggles made on this
	 * screen are not stored.
	 */
	public void btnExit(View p){
		finish();
	}
}
