/*
 * Shows a van-stock verification screen and records the verified stock locally, then reports it to
 * a web service. The action lines passed in the intent are parsed in FillForm, which fills the
 * grid, flags stock rows and collects the raw detail lines in sFullStockD. sSaveStock then writes
 * those lines into the local stock tables and the product master, and only afterwards
 * sSendFeedBack posts the SFA and GI numbers through doJob1. The server's reply is shared in
 * sInfo, which decides bStatusGet and the dialog shown on the main thread.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.entity.Obj_ESTOCKVAN_H;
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

public class InfoSrStock extends Activity {

	TextView txtSFANo,txtGiNo;
	ListView lstView;
	
	/**
	 * Grid rows for the SimpleAdapter; each map uses the same keys that the adapter binds in
	 * FillForm.
	 */
	ArrayList<HashMap<String, Object>> lstGrid; 
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	Obj_EPARAM ObjParam;
	ListCustCards r = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	private final Handler mHandler = new Handler();
	Obj_ECUSTMST ObjCust;
	Obj_ERUTE ObjRute;
	/**
	 * sInfo holds the server reply. It is written on doJob1's worker thread and read back on the
	 * main thread through mHandler.
	 */
	String sSql,sInfo,sTgl,sSFANo,strInfo,sGiNo;
	ArrayList<String> lstInfo;
	/**
	 * bStatusGet becomes true only when the last reply was exactly "success" after '<' characters
	 * are stripped. It starts true, so it is only meaningful once a post has finished.
	 */
	boolean sStsOrder,sStsExit = false,bStatusGet=true;
	
	/**
	 * sFullStockD collects every raw FSTOCK_D1 line, one per line, so sSaveStock can parse them
	 * again after FillForm.
	 */
	String sSlsNoF,sFullStockH,sFullStockD,sBr;
		
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        setContentView(R.layout.info_sr_stock);
        sInfo = "";
        sTgl = "";
        sStsOrder = false;
		bStatusGet = true;
        InitControl();
                  
		// If the database file is missing, nothing is loaded, the grid stays empty and no feedback
		// is sent.
		String sPathDb =  GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db";
		File databaseFile = new File(sPathDb);		
		if (databaseFile.exists()){
			
			GblVariabel.myDb = new DBHelper(getBaseContext()).openDataBase();
			
			ObjParam = new Obj_EPARAM();
			ObjParam.getData();
			
			// These globals and sBr are read later by sSendFeedBack as form fields.
			GblVariabel.strSlsNo = ObjParam.getSlsNo();
			sBr = ObjParam.getDiscID();
			
			GblVariabel.gWebAdd = "";
			if (ObjParam.getWebAdd() != null){
				GblVariabel.gWebAdd = ObjParam.getWebAdd().toString().trim();
			}
			
   			FillForm();
   		}
		
	}
	
	private void InitControl(){
		txtSFANo = (TextView) findViewById(R.id.TextView03);
		txtGiNo	= (TextView) findViewById(R.id.TextView04);
		lstView		= (ListView) findViewById(R.id.listView1);
	}
		
	/**
	 * Requires the "strAction" string list in the intent extras; a missing extra makes lstInfo
	 * null and the loop fails. Lines with any other action word are skipped.
	 */
	private void FillForm(){
		strInfo = "";
		Bundle extras = getIntent().getExtras();
		lstInfo = new ArrayList<String>();
		lstInfo = extras.getStringArrayList("strAction");
		
		txtSFANo.setText("");
		txtGiNo.setText("");
		
		ObjCust = new Obj_ECUSTMST();
		Obj_EMASTER ObjMstr = new Obj_EMASTER();
		
		sTgl   = "";
		sSFANo	= "";
		sGiNo = "";
		sFullStockH	= "";
		sFullStockD	= "";
				
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		String sAction = "";
		String sPCode = "";
		String sPcodeName = "";
		String sQtyA = "";
		
		
		for (int i = 0; i < lstInfo.size(); i++) {
			mapGrid = new HashMap<String, Object>();
		
			// '|' and '#' are both treated as separators. For example, "FSTOCK_D1|A1|12|d|S9|G4"
			// gives action, product A1, quantity 12, date d, SFA S9 and GI S4's companion G4 in
			// fields 0 to 5.
			String [] sIsi = lstInfo.get(i).replace("|","#").split("#");
		
			Log.w("sIsi",lstInfo.get(i));
			sAction = sIsi[0].toString().trim();
			// A header line carries the date, SFA number and GI number in fields 1 to 3. A later
			// line overwrites them, so the last line wins.
			if (sAction.equals("FSTOCK")){
				sTgl = sIsi[1].toString().trim();
				sSFANo = sIsi[2].toString().trim();
				sGiNo = sIsi[3].toString().trim();
			}else if(sAction.equals("FSTOCK_D1")){
				sTgl = sIsi[3].toString().trim();
				sSFANo = sIsi[4].toString().trim();
				sGiNo = sIsi[5].toString().trim();
				sFullStockD = sFullStockD + lstInfo.get(i).toString()  + "\n";
				sPCode = sIsi[1].toString().trim();
				sQtyA = "";
				sPcodeName = "";
				
				if (sPCode!= null){
					if (!sPCode.equals("")){
						sQtyA = sIsi[2].toString().trim();
						ObjMstr = new Obj_EMASTER();
						ObjMstr.getData(sPCode);
						if (ObjMstr.getPCodeName()!= null){
							sPcodeName = ObjMstr.getPCodeName();
							// When the product is known, the raw unit count is reformatted through
							// the master record. Field 2 must parse as a long, or FillForm throws.
							sQtyA = GblFunction.convertQty5ToString(ObjMstr,Long.parseLong(sIsi[2].toString().trim()));
						}	
							
						// An optional seventh field overrides the displayed quantity text. A short
						// line raises an index exception, which is swallowed, so the earlier value
						// is kept.
						try{
							if (sIsi[6].toString()!=null){
								if (!sIsi[6].toString().trim().equals("")){
									sQtyA = sIsi[6].toString().trim();
								}
							}
						}catch(Exception e){}
						
						// Marks this product's stock row under the SFA number and date as entered.
						String sUpdStock = "UPDATE FSTOCKVAN_D SET FLAG_INPUT = 'Y' WHERE DOCNO = "+DatabaseUtils.sqlEscapeString(sSFANo)+" AND TGL_STOCK = "+DatabaseUtils.sqlEscapeString(sTgl)+" AND PCODE = "+DatabaseUtils.sqlEscapeString(sPCode) ;
						ObjParam = new Obj_EPARAM();
						ObjParam.updateParam(sUpdStock);
					}
				}
				
				sIsi[2].toString().trim();
				
				Obj_ESTOCKVAN_D iDetail = new Obj_ESTOCKVAN_D();
				iDetail.getData(sTgl,sSFANo,sPCode);
				
				mapGrid.put("PCode", sPCode);
				mapGrid.put("PCodeName", sPcodeName);
				mapGrid.put("Qty", GblFunction.convertQty5StringToMinus(sQtyA));
				
				
				
					//stock
				
				mapGrid.put("Stock", "");
				// An existing stock row shows its stored quantity text. Otherwise a row is created
				// with system quantity 0 and the placeholder text.
				if (iDetail.getPCode()!=null && !iDetail.getPCode().equals("")){
					mapGrid.put("Stock",  GblFunction.convertQty5StringToMinus(iDetail.getXQTY()) + "\t\t");
				}else{
					// no stock row yet for this product: create one
					iDetail = new Obj_ESTOCKVAN_D();
					iDetail.setTglStock(sTgl);
					iDetail.setDocNo(sSFANo);
					iDetail.setPCode(sPCode);
					iDetail.setQty(0); //stock system
					iDetail.setXQTY("-/-/-");
					iDetail.setQty_A(Long.parseLong(sIsi[2].toString().trim()));
					iDetail.setXQTY_A(GblFunction.convertQty5StringToMinus(sQtyA));
					iDetail.CreateStockVanFull();
				}
				
				
				
				
				//history stock
				mapGrid.put("HisStock", "");
				
				//stock out
				mapGrid.put("StockOut", "");
				
				//no
				mapGrid.put("no", "");
				
				lstGrid.add(mapGrid);		
			}
			
			
        }
        

        
        // Binds the map keys, in order, to the text views of the row layout.
        adpGridView = new SimpleAdapter(InfoSrStock.this, lstGrid,R.layout.row_ro,
						new String[] { "PCode","PCodeName","Stock","HisStock","Qty","StockOut","no" },
						new int[] { R.id.textView2,R.id.textView4,R.id.textView3,R.id.textView5,R.id.TextView01,R.id.TextView02,R.id.TextView03});
		lstView.setAdapter(adpGridView);

		txtGiNo.setText(sGiNo);
  		txtSFANo.setText(sSFANo);
		
  		// Stock is saved locally before the feedback post is queued, so the local update does not
  		// depend on the network.
  		sSaveStock();    
        
		doJob1(new Runnable() {
			  public void run() { sSendFeedBack(); }
			}, R.string.msg_connecting);
		
		
	}

	/**
	 * Without a connection the screen closes; otherwise the feedback post is sent again.
	 */
	public void BtnDecline(View v) { 
		sStsExit = false;
		sStsOrder = false;
		if (GblFunction.checkConn( InfoSrStock.this) == false){
			finish();
		}else{
			doJob1(new Runnable() {
				  public void run() { sSendFeedBack(); }
				}, R.string.msg_connecting);
				
		}
	}
	
	/**
	 * Records the order flag and closes the activity whatever bStatusGet holds.
	 */
	public void BtnVerifikasi(View v) { 
		sStsExit = false;
		sStsOrder = true;
		
		if (bStatusGet == false) {
			finish();
		}else{
			finish();
		}
		
		
				
	}
	
	/**
	 * Builds and sends the approval POST on a worker thread by handing it to doJob1. Connecting
	 * and reading each time out after 10000 ms.
	 */
	private void sSendFeedBack(){
		doJob1(new Runnable() {
			public void run() {
			BufferedReader reader = null;
		                HttpParams httpParameters = new BasicHttpParams();
		                int timeoutConnection = 10000;
		                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		                int timeoutSocket = 10000;
		                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		                HttpClient httpclient = new DefaultHttpClient(httpParameters);
		                HttpPost httppost = null;
		                
		                // The stored web address is used as the base when set; otherwise a fixed
		                // default address is used.
		                if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
		                	httppost = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sfaStockApprove.php");
		                }else{
		                	httppost = new HttpPost("http://mobile.vanstock.example/sfaStockApprove.php");
		                }

		                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		                
		                nameValuePairs.add(new BasicNameValuePair("txtSr"       	,GblVariabel.strSlsNo));
		                nameValuePairs.add(new BasicNameValuePair("txtBr"       	,sBr));
		                nameValuePairs.add(new BasicNameValuePair("txtTgl"       	,GblVariabel.strTgltrans));
					 	nameValuePairs.add(new BasicNameValuePair("txtSfa"       ,sSFANo));

			 		   	nameValuePairs.add(new BasicNameValuePair("txtGiNo"      ,sGiNo));
					 	
					 	sInfo = "";
  
			            try {
			            		
		                        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		                        HttpResponse response = httpclient.execute(httppost);
		                        // Response lines are joined without separators and trimmed, so a
		                        // one-word reply such as "success" compares directly.
		                        reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
		                        StringBuffer sb = new StringBuffer("");
		                       
		                        String line= "";       
		                        while ((line=reader.readLine())!=null) {
		                                sb.append(line);  
		                        }
		                       
		                        reader.close();
		                    	
		                        // On any exception sInfo stays "", so no dialog appears and
		                        // bStatusGet ends up false.
		                        sInfo= sb.toString().trim();
		                        
			   			     }catch(UnsupportedEncodingException e){
			                     e.printStackTrace();
			                } catch (ClientProtocolException e) {
			                               
			                } catch (IOException e) {
			                        e.printStackTrace();
			                } finally {
			                	
			                        try {
			                                if (reader!=null){reader.close();}
			                        } catch (IOException e) {
			                                e.printStackTrace();
			                        }
			                }
			
		  }
		}, R.string.msg_connecting);
		
	}
	
	/**
	 * Posts to the main thread to show a progress dialog, then runs the job on a new thread. The
	 * finally block dismisses the dialog and posts the reply handling back to the main thread even
	 * when the job throws.
	 */
	private void doJob1(final Runnable job, int msg) {
	    mHandler.post(new Runnable() {
	      public void run() {
	        final ProgressDialog progress = ProgressDialog.show(
	        		InfoSrStock.this, "Please wait",
	        		"Send feed back to server...");
	        new Thread(new Runnable() {
	          public void run() {
	            try {
	            	job.run();
	            } finally {
	              progress.dismiss();
	              mHandler.post(new Runnable() {
	                public void run() {
	                	// The '<' characters are removed before the reply is compared to
	                	// "success"; any other non-blank reply is still shown to the user.
	                	sInfo = sInfo.replace("<", "");
	                	if (sInfo.equals("success")){
		                	bStatusGet = true;
						}else{
							bStatusGet = false;
						}
	                	
	                	if (!sInfo.trim().equals("")){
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
	 * Writes the parsed detail lines into the stock tables and the product master, unless the
	 * header for the current SFA number is already verified ("V"). That guard stops a repeated
	 * call from adding the same quantities to STOCK twice.
	 */
	void sSaveStock(){
		Obj_ESTOCKVAN_H iHeader;
		boolean sStatusVerified = false;
		Obj_ESTOCKVAN_D iDetail;
		String [] arrHeader;
		String [] arrDet;
		String [] sIsi;
		String sPCode,sQty,sQtyA,sDocNo;
		Obj_EMASTER ObjMstr = new Obj_EMASTER();
		
		Obj_ESTOCKVAN_H sConHeader = new Obj_ESTOCKVAN_H();
		sStatusVerified = false;
		iHeader = new Obj_ESTOCKVAN_H();
		iDetail = new Obj_ESTOCKVAN_D();
		iHeader.getData(sSFANo);
		if (iHeader.getStatus()!= null){
			if (iHeader.getStatus().equals("V")){
				sStatusVerified = true;
			}
		}
	
		sConHeader = new Obj_ESTOCKVAN_H();
		iHeader = new Obj_ESTOCKVAN_H();
		iDetail = new Obj_ESTOCKVAN_D();
		if (sStatusVerified==false){
			arrHeader = sFullStockH.split("\n");
			// Splitting an empty string would give one empty element, and indexing it would fail,
			// so the empty case yields no lines.
			arrDet = sFullStockD.equals("") ? new String[0] : sFullStockD.split("\n");
			
			for (int i = 0; i < arrDet.length; i++) {
					
				sIsi = arrDet[i].replace("|","#").split("#");
				sPCode = sIsi[1].toString().trim();
				
				sQty = sIsi[2].toString().trim();
				sQtyA="";
				
				try{
					// Field 6 is optional; when it is absent sQtyA stays "".
					sQtyA = sIsi[6].toString().trim();
				}catch(Exception e){}
				
				
				// without an SFA number the detail is booked under the GI number
				if (sSFANo.equals("")){
					iDetail = new Obj_ESTOCKVAN_D();
					iDetail.getData(sTgl,sGiNo,sPCode);
					// A detail row under the GI number is created only when none exists for this
					// date and product.
					if (iDetail.getDocNo()==null || iDetail.getDocNo().equals("")){
						iDetail = new Obj_ESTOCKVAN_D();
						iDetail.setDocNo(sGiNo);
						iDetail.setPCode(sPCode);
						iDetail.setTglStock(sTgl);
						iDetail.setQty(Long.parseLong(sQty));
						iDetail.CreateStockVan();
						
						ObjMstr = new Obj_EMASTER();
					}
					sDocNo = sGiNo;
					
					// Here the row is matched by GI number and product only, without the date, and
					// its QTY_S is reset to 0.
					String sUpdStock = "UPDATE FSTOCKVAN_D SET FLAG_INPUT = 'Y', QTY_S = 0 WHERE DOCNO = "+DatabaseUtils.sqlEscapeString(sGiNo)+" AND PCODE = "+DatabaseUtils.sqlEscapeString(sPCode) ;
					ObjParam = new Obj_EPARAM();
					ObjParam.updateParam(sUpdStock);
				}else{
					sDocNo = sSFANo;
				}
				
					
				iDetail = new Obj_ESTOCKVAN_D();
				iDetail.setTglStock(sTgl);
				iDetail.setDocNo(sDocNo);
				iDetail.setPCode(sPCode);
				
				
					iDetail.setQty(Long.parseLong(sQty));
					iDetail.setXQTY_A(sQtyA);
					// The document number is GI when SFA is blank, else SFA. The row is updated
					// with the parsed quantity and the optional quantity text.
					iDetail.UpdateStockWeb();
				
					
				// Adds the line quantity to the product's master stock. For example, a quantity of
				// 12 raises STOCK by 12 on every unverified save.
				String sUpdStock = "UPDATE FMASTER SET  STOCK = STOCK +  "+DatabaseUtils.sqlEscapeString(sQty)+" WHERE PCODE = "+DatabaseUtils.sqlEscapeString(sPCode) ;
				ObjParam.updateParam(sUpdStock);
				
			}
		
			// Without an SFA number, a header keyed by the GI number is created as verified if it
			// is missing.
			if (sSFANo.equals("")){
				iHeader = new Obj_ESTOCKVAN_H();
				iHeader.getData1(sTgl,sGiNo);
				
				if (iHeader.getDocNo() == null || iHeader.getDocNo().equals("")){
					iHeader  = new Obj_ESTOCKVAN_H();
					
					iHeader.setDocNo(sGiNo);
					iHeader.setGINO(sGiNo);
					iHeader.setStatus("V");
					iHeader.setTglStock(sTgl);
					iHeader.CreateStockVan();
				}
			}
		
		
			// Marks the header for the SFA and GI numbers as verified.
			iHeader = new Obj_ESTOCKVAN_H();
			iHeader.setDocNo(sSFANo);
			iHeader.setGINO(sGiNo);
			iHeader.setStatus("V");
			iHeader.setTglStock(sTgl);
			iHeader.UpdateVerifikasiWeb(sGiNo);
			
			iHeader = new Obj_ESTOCKVAN_H();
			iHeader.getData1(sTgl,sSFANo);
			
		}
		
	}
	
	/**
	 * Shows the server reply in an information dialog with a single OK button.
	 */
	private void showDialogFeedBack(final String sInfo) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setIcon(R.drawable.info);
		alertDialog.setTitle("Information");
		alertDialog.setMessage(sInfo);
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (sInfo.equals("success")){
					
				}else{
					
				}
			  
			}
		});
		alertDialog.show();
	}
		
	protected void onResume() {
		 
	    super.onResume();
	}
	
	/**
	 * Camera, call, back and home are consumed, so the back key cannot leave this screen; other
	 * keys return false as unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {return true;}
		if (keyCode == KeyEvent.KEYCODE_CALL) {return true;}
		if (keyCode == KeyEvent.KEYCODE_BACK) {return true;}
		if (keyCode == KeyEvent.KEYCODE_HOME) {return true;}
		return false;
	}

}
