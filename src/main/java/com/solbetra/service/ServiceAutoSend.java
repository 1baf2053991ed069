/*
 * Pushes records that the device has stored locally but not yet sent to a server, each time a
 * broadcast arrives. onReceive opens the local databases and loads the date, salesman, distributor
 * and server address into GblVariabel statics. It then walks a set sequence of lists: new outlets
 * with photos, bank transfer proofs, orders, sales, NOT-EC cards, cost requests, stock van
 * documents, returns, an indicator, service cards and unit checks. Each record goes to an
 * AsyncTask that posts it with Apache HttpClient, and most senders mark the row as sent with an
 * UPDATE when the first pipe-separated token of a reply line is their success word. Records pass
 * through shared GblVariabel fields, so each payload must be built by a CreateFileTransfer method
 * or an UploadDB sync call and then captured, by the task's field initializers or as execute
 * parameters, before the loop moves on.
 */
package com.solbetra.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EBIAYA_REQ;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERETUR_H;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOCKVAN_H;
import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.entity.Obj_ETRANS_BANK;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.DBConfigHelper;
import com.solbetra.model.IndicatorModel;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * Receives broadcasts and hands the unsent work to AsyncTasks; the fields below are per-instance
 * scratch state shared by onReceive, the send methods and the inner tasks, so a value such as
 * _path can be rewritten by the next loop iteration before a task reads it.
 */
public class ServiceAutoSend extends BroadcastReceiver {
	Context sContext;
	boolean bDone;
	/**
	 * sSlsNo and sBr are loaded from the parameter row in onReceive and also act as an early-exit
	 * guard on later calls to the same instance; sInfo1 keeps only the first reply token of
	 * whichever sender last read a line; sVersion goes out as txtVersion in several posts.
	 */
	String sFile,sIMEI,sInfo1,sTglTrx,sSlsNo,sBr,_path,sFotoName,_pathPay,sTypeSR,sVersion,sFileBS,sFilePath;
	/**
	 * ObjCust and ObjCustCards serve only as query objects for the not-sent lists; each block
	 * replaces ObjCustCards with a fresh instance before querying.
	 */
	Obj_ECUSTMST ObjCust;
	Obj_ECUSTCARD ObjCustCards;
	
	
	@Override
	public void onReceive(Context mContext, Intent intent) {
		// The context is used here only to read the device IMEI, which the photo, stock and
		// payment posts send as their IMEI part.
		sContext=mContext;
		try {					
			// The presence of this database file gates the whole run: without it the method
			// returns before any database is opened or anything is sent.
			String strPath=  GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db";
			// Cleared so that no server address from an earlier run survives; it is filled again
			// further down only if the parameter row has a web address.
			GblVariabel.gWebAdd="";
			sIMEI=GblFunction.getIMEI(sContext);
			sInfo1="";
			sTypeSR="";
			File fileData = new File(strPath);
			if (!fileData.exists()){
				return;
			}else {
				// sSlsNo and sBr are set only further down in this method, so this guard returns
				// at once when this same receiver instance already loaded parameters on an earlier
				// broadcast; on a fresh instance both are null and the run continues.
				if (sSlsNo!=null && !sSlsNo.equals("")){
					if (sBr!=null && !sBr.equals("")) {
				 		return;
					}
				}	 			
			}

			// Both handles go into GblVariabel statics; executeMultipartPostIndicator writes
			// through myDbConfig, and both are opened before any entity object below queries data.
			GblVariabel.myDb = new DBHelper(mContext).openDataBase(); 
			GblVariabel.myDbConfig = new DBConfigHelper(mContext).openDataBase();
			Obj_EPARAM eParam;
			eParam = new Obj_EPARAM(); 
		 	eParam.getData();
		 	
		 	// Date, salesman, distributor ID, salesman type and version all come from the
		 	// parameter row that getData() loaded just above.
		 	sTglTrx = eParam.getTransDate();
		 	sSlsNo= eParam.getSlsNo();
		 	sBr= eParam.getDiscID(); 
			sTypeSR=eParam.getSlsTP();
			sVersion=eParam.getVersion();
		 	// Copied into statics because the send methods and the CreateFileTransfer methods read
		 	// date, distributor and salesman from GblVariabel, not from these fields; the transfer
		 	// file names are built from these three values.
		 	GblVariabel.strTgltrans=sTglTrx; 
		 	GblVariabel.strDistID=sBr;
		 	GblVariabel.strSlsNo=sSlsNo; 
		 	GblVariabel.gWebAdd = "";
		 	
			//di cek sudah ada jam kembali atau belum
    		Obj_EVISIT lv_visit = new Obj_EVISIT();
		 	lv_visit.getData();
		 	// A non-empty return time leaves onReceive itself, not just this block, so nothing at
		 	// all is sent on this broadcast, including payments, orders and every later list. A
		 	// null value makes equals throw, and the catch below also ends the method.
		 	if (!lv_visit.getTmBck().equals("")) { 
		 		return ;
		 	}	

		 	//DI CEK Dulu sinkron di WebAdd Kosong apa Ga
	 		if (eParam.getWebAdd() != null) {
	 			// Trimmed copy of the server address; when the parameter has none, gWebAdd stays
	 			// empty, which skips the outlet uploads below and sends the multipart senders to
	 			// their fixed default host.
	 			GblVariabel.gWebAdd = eParam.getWebAdd().toString().trim();
			}
    		Log.w("WebAdd", GblVariabel.gWebAdd);  
		 	
		 	
		 	
			// New outlets whose rows are not yet sent; each one is uploaded only if a server
			// address is set and its survey photo exists under FotoSurvey.
			List<Obj_ECUSTMST> results = new ArrayList<Obj_ECUSTMST>();
			ObjCust = new Obj_ECUSTMST();
			results = ObjCust.getDataListNewOutletNotSend();
			
			Log.w("Total Data New Outlet", Integer.toString(results.size()));
			for (Obj_ECUSTMST LsDt : results) {
				// _path and sFotoName are instance fields rewritten on every pass, which is why
				// executeMultipartPost copies them when it is constructed.
				sFotoName = LsDt.getFOTO_T();
					
				// mengatur Lokasi Tempat Foto1
				_path = Environment.getExternalStorageDirectory()
						+ "/EskaMobile/FotoSurvey/" + sFotoName;
				if (!GblVariabel.gWebAdd.trim().equals("")) {
					GblVariabel.strCustNo=LsDt.getCustno();
					GblVariabel.strSlsNo=sSlsNo;
					GblVariabel.strDistID=sBr;
					// Location is stored as latitude and longitude separated by a space; for
					// example "1.5 2.5" gives gLat "1.5" and gLng "2.5", a single value or a null
					// or empty location gives two empty strings, and "1.5  2.5" with a double
					// space gives an empty gLng, because split keeps the empty token between the
					// spaces.
					if (LsDt.getLokasi()==null || LsDt.getLokasi().equals("")){
						GblVariabel.gLat="";GblVariabel.gLng="";
					}else{
						String[] sVeriLoc=LsDt.getLokasi().split(" ");
						if (sVeriLoc.length>1){
							GblVariabel.gLat=sVeriLoc[0].toString().trim();
							GblVariabel.gLng=sVeriLoc[1].toString().trim();
						}else{
							GblVariabel.gLat="";GblVariabel.gLng="";
						}
					}
					Log.w("FOTO EXIST", sFotoName);  
		 			File fileFoto = new File(_path);
					// Without the photo file the outlet is skipped and its row is not touched on
					// this pass.
					if (fileFoto.exists()) {
						GblVariabel.strTgltrans=sTglTrx;
						GblVariabel.txtNOO="";
						// The NOO text and JSON buffer are emptied before the task is created;
						// executeMultipartPost empties them again and calls UploadDB.SyncNOO on
						// its background thread before reading txtNOO.
						GblVariabel.gPostJson= new JSONArray();
						Log.w("FOTO EXIST", "True");  
						// execute() returns at once, so several outlet uploads can be pending
						// while the loop continues with the next outlet.
						new executeMultipartPost().execute();
					} else {
						Log.w("FOTO EXIST", "False");  
					}		 			
	 			}		 		
			}
			
			
		} catch (Exception e) {
			// Any failure in setup or the outlet loop ends onReceive here, so none of the later
			// lists are sent on this broadcast.
			return;
		}
		// Payment proofs run only when setup succeeded; a failure here is swallowed silently and
		// the order lists still run.
		try {
			List<Obj_ETRANS_BANK> results = new ArrayList<Obj_ETRANS_BANK>();
			Obj_ETRANS_BANK ObjPay = new Obj_ETRANS_BANK();
			results = ObjPay.getDataListNotSend();
			
			Log.w("Total File Pay", Integer.toString(results.size()));
			for (Obj_ETRANS_BANK LsPay : results) {
				// A bank transfer's photo file name is the value of getKodeRekening, looked up in
				// the same FotoSurvey folder as the outlet photos.
				sFotoName = LsPay.getKodeRekening();
					
				// mengatur Lokasi Tempat Foto1
				_path = Environment.getExternalStorageDirectory()
						+ "/EskaMobile/FotoSurvey/" + sFotoName;
				Log.w("sfa PAY", "send");  
					 	File filefotoPay = new File(_path);
					if (filefotoPay.exists()) {
						// The path goes as the fourth parameter because _path is overwritten by
						// the next iteration; aSendPay writes it back to _path on the background
						// thread just before executeMultipartPostPay decodes it. Unlike the outlet
						// loop, this runs even when gWebAdd is empty, using the payment sender's
						// default host.
						new aSendPay().execute(LsPay.getTransNo(), sFotoName, LsPay.getInvNo(), _path); 
					} else {
						Log.w("sfa PAY", sFotoName);  
					}
				}
		} catch (Exception e1) {}
		// Everything from here to the end shares one outer try; most lists also have their own
		// try, so a failure skips only the rest of that list, but the unit check list has none and
		// is caught only by the outer catch.
		try {
        	  
		  
			//KIRIM ORDER H  
			 ObjCustCards = new Obj_ECUSTCARD();
				List<Obj_ECUSTCARD> resultssend = new ArrayList<Obj_ECUSTCARD>();
				Obj_ERUTE lvRute = new Obj_ERUTE();
				try {
					// Orders are sent only for customers whose route row exists with a CUSTNO and
					// has ST_VISIT "S"; other cards are left as they are.
					resultssend = ObjCustCards.getDataStatusNotSend();
					Log.w("Total Data Order", Integer.toString(resultssend .size()));  
					for (Obj_ECUSTCARD LsDttrans : resultssend) {
	    					lvRute = new Obj_ERUTE();
	    					lvRute.getData(LsDttrans.getCustno());
	    					if (lvRute.getCustNo()!=null && !lvRute.getCustNo().equals("")){
				    			// A null ST_VISIT makes equals throw, which the catch below
				    			// swallows, ending this list for the current broadcast.
				    			if (lvRute.getST_VISIT().equals("S")) {
				    				GblVariabel.strDocNo=LsDttrans.getDocno();
					    			GblVariabel.strCustNo=LsDttrans.getCustno();
									Log.w("Data Order", "Create file");  
					    			// CreateFileTransfer must run before the task is constructed:
					    			// it clears and rebuilds the shared payload fields that
					    			// executeMultipartPostOrder copies in its field initializers,
					    			// and the next iteration clears them again.
					    			CreateFileTransfer();
					    			Log.w("Data Order", "Send");  
					    			new executeMultipartPostOrder().execute();
				    			}
	    					}
					}
				} catch (Exception e1) {}

				
				//KIRIM ORDER H Juallll
				 ObjCustCards = new Obj_ECUSTCARD();
					List<Obj_ECUSTCARD> resultssendjual = new ArrayList<Obj_ECUSTCARD>();
					lvRute = new Obj_ERUTE();
					try {
						// Same flow as the order block but over getDataStatusNotSendJual; both go
						// to the same sender, which posts the order and sales buffers together
						// with txtFlag "O".
						resultssendjual = ObjCustCards.getDataStatusNotSendJual();
						Log.w("Total Data Order", Integer.toString(resultssendjual .size()));  
						for (Obj_ECUSTCARD LsDttrans : resultssendjual) {
		    					lvRute = new Obj_ERUTE();
		    					lvRute.getData(LsDttrans.getCustno());
		    					if (lvRute.getCustNo()!=null && !lvRute.getCustNo().equals("")){
					    			if (lvRute.getST_VISIT().equals("S")) {
					    				GblVariabel.strDocNo=LsDttrans.getDocno();
						    			GblVariabel.strCustNo=LsDttrans.getCustno();
										Log.w("Data Order", "Create file");  
						    			CreateFileTransfer();
						    			Log.w("Data Order", "Send");  
						    			new executeMultipartPostOrder().execute();
					    			}
		    					}
						}
					} catch (Exception e1) {}
					
					//KIRIM NOT EC 
				try {
						 ArrayList<Obj_ECUSTCARD> results_NOTEC = new ArrayList<Obj_ECUSTCARD>();
						ObjCustCards = new Obj_ECUSTCARD();
						// NOT-EC cards use CreateFileTransferNotEC and the reason endpoint, and a
						// Success reply marks them KIRIM 'K1' instead of 'K'.
						results_NOTEC = ObjCustCards.getDataListNotEC();
		
		
						Log.w("Send NOT-EC Total Row", Integer.toString(results_NOTEC.size()));
						lvRute = new Obj_ERUTE();
						for (Obj_ECUSTCARD LsDt : results_NOTEC) {
		    					lvRute = new Obj_ERUTE();
		    					lvRute.getData(LsDt.getCustno());
			    				// Unlike the order loops, no CUSTNO check comes before this test;
			    				// if getST_VISIT returns null, equals throws and the catch below
			    				// ends this list.
			    				if (lvRute.getST_VISIT().equals("S")) {
			    					GblVariabel.strCustNo=LsDt.getCustno();
			    					GblVariabel.strDocNo= LsDt.getDocno();
									CreateFileTransferNotEC();
					    			new executeMultipartPostNotEC().execute();
			    				}
						
						}
				} catch (Exception e1) {}
				
				
				//KIRIM BIAYA SERVICE
				try {
					Obj_EBIAYA_REQ oBiaya = new Obj_EBIAYA_REQ();
					List<Obj_EBIAYA_REQ> all = oBiaya.getDataListService();
				  	for (Obj_EBIAYA_REQ ds : all){
				  		// One pipe-delimited record per request: a line break, the fixed prefix
				  		// 70F and the table name, then KODE, KET, TGL and REMARK, each followed by
				  		// '|'; for example KODE K1, KET A, TGL T and REMARK R give
				  		// "\r\n70FBIAYA_REQ|K1|A|T|R|".
				  		String temp= "\r\n" +"70F" + "BIAYA_REQ" + "|" + ds.getKode() + "|" + ds.getKet() + "|" +ds.getTGL() +"|"+ ds.getREMARK()+"|";
				  		GblVariabel.strDocNo=ds.getKode();
    					// The KODE goes as a parameter because aSendBS must restore
    					// GblVariabel.strDocNo before executeMultipartPostBS uses it in the
    					// FBIAYA_REQ update; the static itself is overwritten by the next request.
    					new aSendBS().execute(temp, GblVariabel.strDocNo);
				  	}
				} catch (Exception e1) {}
				
				try {
					Obj_ESTOCKVAN_H scn = new Obj_ESTOCKVAN_H();
					List<Obj_ESTOCKVAN_H> results55 = new ArrayList<Obj_ESTOCKVAN_H>();
							
					// Stock van headers not yet approved are posted with their stock date, send
					// date and document number; the stock date is used only to match the row when
					// it is marked FLAG 'K'.
					results55 = scn.getDataListNotApprove();
					for (Obj_ESTOCKVAN_H ds5 : results55) {
						new aSendStock().execute(ds5.getTglStock(),ds5.getTGL_KIRIM(),ds5.getDocNo());
					}
				} catch (Exception e1) {}
				
				
				try {
					Obj_ESTOCKVAN_H scn2 = new Obj_ESTOCKVAN_H();
					List<Obj_ESTOCKVAN_H> results253 = new ArrayList<Obj_ESTOCKVAN_H>();
							
					// Documents awaiting feedback send DOCNO and GINO; on success the header is
					// marked FLAG 'K' by DOCNO alone.
					results253 = scn2.getDataListNotFeedBack();
					for (Obj_ESTOCKVAN_H ds253 : results253) {
						new aSendStockFeedBack().execute(ds253.getDocNo(),ds253.getGINO());
					}
				} catch (Exception e1) {}
 
				try {
					Obj_ERETUR_H lvReturSpv;
					lvReturSpv = new Obj_ERETUR_H();
					ArrayList<Obj_ERETUR_H> results_ttb = new ArrayList<Obj_ERETUR_H>();
					results_ttb = lvReturSpv.getDataListNotSend();
					Log.w("Total Data Return", Integer.toString(results_ttb.size()));
	 			   // Returns need the same route check as orders: a route row with a CUSTNO and
	 			   // ST_VISIT "S".
	 			   for (Obj_ERETUR_H LsDttSpv : results_ttb) {
	 				   Obj_ERUTE lvRuteRetur = new Obj_ERUTE();
						lvRuteRetur.getData(LsDttSpv.getCustNo());
						if (lvRuteRetur.getCustNo() != null && !lvRuteRetur.getCustNo().equals("") ) {
							if (lvRuteRetur.getST_VISIT().equals("S")) {
								GblVariabel.strDocNo=LsDttSpv.getReturNo();
								GblVariabel.strCustNo=LsDttSpv.getCustNo();
								// Document and customer travel as parameters because aSendRetur
								// writes them back into GblVariabel on the background thread,
								// where executeMultipartPostRetur and UploadDB.SyncRetur read
								// them.
								new aSendRetur().execute(GblVariabel.strDocNo, GblVariabel.strCustNo);
							} 
						}
					  
	 			   }	   
				}
				catch(Exception e)
				{
					Log.w("Total Data Return", e.getMessage());
					
				}
				//KIRIM INDICATOR
				try {
					IndicatorModel in = new IndicatorModel();

					Obj_EVISIT lvVisitObj = new Obj_EVISIT();

					Obj_EVISIT lvVisit = lvVisitObj.getData();
			 		// The indicator is sent only after the visit has a start time (TmGo
			 		// non-empty), when getVisitedIndicator(true) counts at least one route and
			 		// IndicatorModel reports status false; a successful send inserts a STATUS '1'
			 		// row into INDICATOR.
			 		if  ((!(lvVisit.getTmGo() == null || lvVisit.getTmGo().contentEquals("")))) {
			 			Obj_ERUTE lvRuteInd = new Obj_ERUTE();
						if(lvRuteInd.getVisitedIndicator(true) > 0 && (in.getStatus() == false)){
			    			new aSendIndicator().execute();
						}
			 		}
				}catch (Exception e){
					
				}

				
				//KIRIM CUSTCARD SERVICE 
				ObjCustCards = new Obj_ECUSTCARD();
				lvRute = new Obj_ERUTE();
	        	  try {
					List<Obj_ECUSTCARD> ResultServ = new ArrayList<Obj_ECUSTCARD>();
					Log.w("Total Data Service", "test masuk service");  
					
					// Service cards need the same route check as orders, and their payload is
					// built on the main thread by CreateFileTransferService just before the task
					// is constructed.
					ResultServ = ObjCustCards.getDataStatusNotSendService();
					Log.w("Total Data Service1", Integer.toString(ResultServ .size()));  
					for (Obj_ECUSTCARD LsDt : ResultServ) {
						Log.i("Login", "masuk ke post1");

						lvRute = new Obj_ERUTE();
	    					lvRute.getData(LsDt.getCustno());
	    					Log.i("Login", "masuk ke post3");

	    					if (lvRute.getCustNo()!=null && !lvRute.getCustNo().equals("")){
	    						Log.i("Login", "masuk ke post3");

					    			if (lvRute.getST_VISIT().equals("S")) {
					    				Log.i("Login", "masuk ke post3");

					    				GblVariabel.strDocNo=LsDt.getDocno();
					    				Log.i("Login", GblVariabel.strDocNo);

					                	GblVariabel.strCustNo=LsDt.getCustno();
										Log.w("Data Service", "Create file");  
					    				// Must run before aSendProject is constructed, because the
					    				// task copies the service payload fields in its field
					    				// initializers.
					    				CreateFileTransferService();
					    				Log.w("Data Service", "Send");  
								// The URL is gWebAdd plus /sendProject.php with no default host
								// when gWebAdd is empty, and the reply is not read, so nothing on
								// this path marks the card as sent; the log lines after it run
								// before the post happens.
								new aSendProject().execute(GblVariabel.gWebAdd + "/sendProject.php");
								  Log.w("Data Service1", "Success terkirim");  
				                		Log.w("Data Service", GblVariabel.strDocNo);
			                		}
	    					}
					} 
				} catch (Exception e10) {}
				//KIRIM CUSTCARD CEK UNIT
				ObjCustCards = new Obj_ECUSTCARD();
				List<Obj_ECUSTCARD> Resultunit= new ArrayList<Obj_ECUSTCARD>();
				lvRute = new Obj_ERUTE();
				Log.w("Total Data Service", "test masuk service");  
					
					// The unit check payload is built later, on the task's background thread, so
					// only DOCNO and CUSTNO are passed now; an exception in this list reaches the
					// outer catch, which is the last step anyway.
					Resultunit = ObjCustCards.getDataStatusNotSendCekUnit();
					Log.w("Total Data Service", Integer.toString(Resultunit.size()));  
					for (Obj_ECUSTCARD LsDt : Resultunit) {
						lvRute = new Obj_ERUTE();
	    					lvRute.getData(LsDt.getCustno());
	    					if (lvRute.getCustNo()!=null && !lvRute.getCustNo().equals("")){
				    			if (lvRute.getST_VISIT().equals("S")) {
				    				GblVariabel.strDocNo=LsDt.getDocno();
				                	GblVariabel.strCustNo=LsDt.getCustno();
									Log.w("Data Cek Unit", "Create file");  
				    				Log.w("Data Data Cek Unit", "Send");  
				    				// aSendCekUnit rebuilds the payload with
				    				// CreateFileTransferCekUnit and posts it through
				    				// executeMultipartPostService, which marks FCUSTCARD KIRIM 'K'
				    				// on a Success reply; the log line below runs before any of
				    				// that.
				    				new aSendCekUnit().execute(GblVariabel.strDocNo, GblVariabel.strCustNo);
									
									Log.w("Data Data Cek Unit", "Success terkirim");
									

			                }
	    					}
					} 
				
		} catch (Exception e) {}
	}
	
	/**
	 * Posts one return to the order endpoint with txtFlag "T" and marks FRETUR_H as sent. It reads
	 * strDocNo and strCustNo from GblVariabel, which aSendRetur sets just before calling it, and
	 * it catches and logs every exception inside.
	 */
	public void  executeMultipartPostRetur() throws Exception {
		try {
			
		   		HttpClient httpClient;
				httpClient = new DefaultHttpClient();
		 		HttpPost httpPost=new HttpPost();
		 		
				// An empty or null server address falls back to a fixed default host; every
				// multipart sender in this class does the same.
				if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
		 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendOrder.php");
		 		}else{
		 			httpPost = new HttpPost("http://sfa.fieldsales.example/sendOrder.php");
		 		}

		 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		 		// The shared buffers are emptied first, so no text from an earlier record is sent
		 		// if UploadDB.SyncRetur leaves one of them unset.
		 		GblVariabel.txtNOO="";
		 		GblVariabel.gPostJson= new JSONArray();	
		 		GblVariabel.txtFvisit="";
		 		GblVariabel.txtFReturH ="";
		 		GblVariabel.txtFReturD="";
		 		
		 		// SyncRetur gets only the customer number; the document number is used only in the
		 		// update below.
		 		UploadDB.SyncRetur(GblVariabel.strCustNo);
		 		Log.w("Isi FRETUR_H", GblVariabel.txtFReturH);   
		 		Log.w("Isi FRETUR_D", GblVariabel.txtFReturD);   
 
		 		entity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));  // tanggal transaksi
		 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
		 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
		 		entity.addPart("txtCs", new StringBody(GblVariabel.strCustNo));
		 		entity.addPart("fvisit", new StringBody(GblVariabel.txtFvisit));
		 		entity.addPart("fretur_h", new StringBody(GblVariabel.txtFReturH));
		 		entity.addPart("fretur_d", new StringBody(GblVariabel.txtFReturD)); 
		 		entity.addPart("txtFlag", new StringBody("T"));
		
		 		httpPost.setEntity(entity);
		 		HttpResponse response = httpClient.execute(httpPost);
		 		// The reply is read line by line as UTF-8, and each line counts on its own, so a
		 		// Success on any line triggers the update.
		 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
		 		String sResponse;
		 		
		 		String sdata="";
		 		sInfo1="";
		 		while ((sResponse = reader.readLine()) != null) {
		 			// Pipes become '#' and the line is split on '#'; for example "Success|R01"
		 			// becomes "Success#R01" and sData[0] is "Success". A literal '#' in the reply
		 			// also splits, and an empty line still yields one empty token, so sData[0]
		 			// always exists.
		 			sdata=sResponse.replace("|", "#").toString().trim();
		 			String[] sData =sdata.split("#");
		 		    sInfo1=sData[0].trim();
		 		    Log.w("Status Update Send Order Result", sInfo1);
		 			if (sData[0].trim().equals("Success")){
		 					 
		 				// sqlEscapeString wraps the value in single quotes and doubles any quote
		 				// inside it, so R'01 becomes 'R''01'.
		 				sdata=  "UPDATE FRETUR_H SET " +" KIRIM = 'K'"; 
		 						sdata=sdata + " WHERE RETURNO = " + DatabaseUtils.sqlEscapeString(GblVariabel.strDocNo);
		 						try {
		 							Log.w("Status Update Collection", sdata);
			 						Obj_EPARAM oParam = new Obj_EPARAM();
			                		oParam.runSQL(sdata);
				                } catch (Exception e) {
				                	Log.w("Status InsertNOO2",e.getMessage().toString());
				                } 
		 			}
		 		}
		 		// Shutdown is reached only when nothing above threw; the catch below only logs.
		 		httpClient.getConnectionManager().shutdown();
		   } catch (Exception e) {
		    	Log.w("Status SendOrder Error", e.toString());   
		   }


	}
	
	
	/**
	 * Posts one stock van document: both buffers are cleared, UploadDB.SyncStockVan is called with
	 * the send date and document, and the buffers go out as txtStockVanH and txtStockVanD. txtTgl
	 * and txtTglKirim both carry sTanggalKirim; sTanggal serves only in the WHERE clause of the
	 * update.
	 */
	public void  executeMultipartPostStock(String sTanggal,String sTanggalKirim,String sDocStock) throws Exception {
		try {
		 		HttpClient httpClient=new DefaultHttpClient();
		 		HttpPost httpPost=new HttpPost();
		 		
		 		
		 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
		 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaStockVan.php");
		 		}else{
		 			httpPost = new HttpPost("http://sfa.fieldsales.example/sfaStockVan.php");
		 		}
		 		 
		 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		 		 
		 		GblVariabel.txtNOO="";
		 		GblVariabel.gPostJson= new JSONArray();	
		 		
		 		GblVariabel.txtStockVanD="";
		 		GblVariabel.txtStockVanH="";
		 		 
		 		UploadDB.SyncStockVan(sTanggalKirim, sDocStock);
		 		
		 		Log.w("Status Update Send Stock", GblVariabel.txtStockVanH + "\r\n" +  GblVariabel.txtStockVanD);   
		 		
		 		// A fixed CID value and the device IMEI are sent with each stock post.
		 		entity.addPart("CID", new StringBody("CID_STOCKVAN_PLACEHOLDER"));
		 		entity.addPart("IMEI", new StringBody(sIMEI));//imei
		  		entity.addPart("txtTgl", new StringBody(sTanggalKirim)); // tanggal stock kirim
		 		entity.addPart("txtTglKirim", new StringBody(sTanggalKirim)); // tanggal stock kirim
		  		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
		 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
		 		entity.addPart("txtStockVanH", new StringBody(GblVariabel.txtStockVanH));  
		 		entity.addPart("txtStockVanD", new StringBody(GblVariabel.txtStockVanD));  
		 		
		 		Log.w("Status Update Send Stock", GblVariabel.txtStockVanH + "\r\n" +  GblVariabel.txtStockVanD);   
		 		
		 		httpPost.setEntity(entity);
		 		HttpResponse response = httpClient.execute(httpPost);
		 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
		 		String sResponse;
		 		
		 		String sdata="";
		 		sInfo1="";
		 		while ((sResponse = reader.readLine()) != null) {
		 			sdata=sResponse.replace("|", "#").toString().trim();
		 			String[] sData =sdata.split("#");
		 		    sInfo1=sData[0].trim();
		 		   
		 		    Log.w("Status Update Send STOCK Result", sInfo1);
		 			// This endpoint answers success_stock rather than Success, and the row is
		 			// marked FLAG 'K' only when stock date, document number and send date all
		 			// match.
		 			if (sData[0].trim().equals("success_stock")){

		 					 
						sdata=  "UPDATE FSTOCKVAN_H SET" +" FLAG = 'K'";
								sdata=sdata + " WHERE TGL_STOCK = " + DatabaseUtils.sqlEscapeString(sTanggal) ;
								sdata=sdata + " AND DOCNO = " + DatabaseUtils.sqlEscapeString(sDocStock);
								sdata=sdata + " AND TGL_KIRIM = " + DatabaseUtils.sqlEscapeString(sTanggalKirim);
								
		 						try {
		 							Log.w("Status Update Send Stock", sdata);
			 						Obj_EPARAM oParam = new Obj_EPARAM();
			                		oParam.runSQL(sdata);
				                } catch (Exception e) {
				                	Log.w("Status Update Stock",e.getMessage().toString());
				                } 
		 			}
		 		}
		 		httpClient.getConnectionManager().shutdown();
		   } catch (Exception e) {
		    	Log.w("Service Stock ExCeption", e.getMessage());  
		   }


	}
	
	
	/**
	 * Posts the feedback for a stock document with its GINO under the transaction date; a
	 * lowercase success reply marks FSTOCKVAN_H FLAG 'K' by DOCNO only, which covers every row
	 * with that document number.
	 */
	public void  executeMultipartPostStockFeedBack(String sDocStock, String sGINO) throws Exception {
		try {
		 		HttpClient httpClient=new DefaultHttpClient();
		 		HttpPost httpPost=new HttpPost();
		 		
		 		
		 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
		 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaStockApprove.php");
		 		}else{
		 			httpPost = new HttpPost("http://sfa.fieldsales.example/sfaStockApprove.php");
		 		}
		 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		 		 
		 		GblVariabel.txtNOO="";
		 		GblVariabel.gPostJson= new JSONArray();	
		 		 
		 		entity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans));  // tanggal transaksi
		 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
		 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
		 		entity.addPart("txtSfa", new StringBody(sDocStock));
		 		entity.addPart("txtGiNo", new StringBody(sGINO));
		 		
		 		httpPost.setEntity(entity);
		 		HttpResponse response = httpClient.execute(httpPost);
		 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
		 		String sResponse;
		 		
		 		String sdata="";
		 		sInfo1="";
		 		while ((sResponse = reader.readLine()) != null) {
		 			sdata=sResponse.replace("|", "#").toString().trim();
		 			String[] sData =sdata.split("#");
		 		    sInfo1=sData[0].trim();
		 		   
		 		    Log.w("Status Update Send STOCK Result", sInfo1);
		 			if (sData[0].trim().equals("success")){

		 					 
						sdata=  "UPDATE FSTOCKVAN_H SET" +" FLAG = 'K'";
								sdata=sdata + " WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(sDocStock);
								
		 						try {
		 							Log.w("Status Update Send Stock", sdata);
			 						Obj_EPARAM oParam = new Obj_EPARAM();
			                		oParam.runSQL(sdata);
				                } catch (Exception e) {
				                	Log.w("Status Update Stock",e.getMessage().toString());
				                } 
		 			}
		 		}
		 		httpClient.getConnectionManager().shutdown();
		   } catch (Exception e) {
		    	Log.w("Service Stock ExCeption", e.getMessage());  
		   }


	}

	
	/**
	 * Posts the unit check payload to the project endpoint using the GblVariabel buffers as they
	 * stand when it runs, so CreateFileTransferCekUnit must be called first on the same thread, as
	 * aSendCekUnit does; on Success, FCUSTCARD KIRIM becomes 'K' for strDocNo.
	 */
	public void  executeMultipartPostService() throws Exception {
		Log.w("Service Cek unit", "Kirim");
		
		try {
 		HttpClient httpClient=new DefaultHttpClient();
 		HttpPost httpPost=new HttpPost();
 		

 		
 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendProject.php");
 		}else{
 			httpPost = new HttpPost("http://sfa.fieldsales.example/sendProject.php");
 		}
 		 
 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
 		 
 		GblVariabel.txtNOO="";
 		GblVariabel.gPostJson= new JSONArray();	

 		
 		entity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));  
 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
 		entity.addPart("txtCs", new StringBody(GblVariabel.strCustNo));
 		entity.addPart("txtVersion", new StringBody(sVersion ));
 		entity.addPart("fvisit", new StringBody(GblVariabel.txtFvisit));
 		
 		// Unlike executeMultipartPostOrder, this post sends no txtFlag part.
 		entity.addPart("fcustcard", new StringBody(GblVariabel.txtFcustcard));
 		entity.addPart("fcustcard1", new StringBody(GblVariabel.txtFCustcard1));
 		entity.addPart("fproject", new StringBody(GblVariabel.txtfproject)); 
 		entity.addPart("fservice_trx", new StringBody(GblVariabel.txtfservice_trx));
 		entity.addPart("fsegment_trx", new StringBody(GblVariabel.txtfsegment_trx)); 
 		entity.addPart("fdelivery_plant", new StringBody(GblVariabel.txtfdelivery_plant));
 		entity.addPart("fax_attach", new StringBody(GblVariabel.txtfax_attach));
 		entity.addPart("flost_trx", new StringBody(GblVariabel.txtflost_trx));
 		entity.addPart("fcompetitive_trx", new StringBody(GblVariabel.txtfcompetitive_trx));
 		entity.addPart("freason_lost_trx", new StringBody(GblVariabel.txtfreason_lost_trx));
 		Log.w("fservice_trx", GblVariabel.txtfservice_trx); 
 		
 		httpPost.setEntity(entity);
 		HttpResponse response = httpClient.execute(httpPost);
 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
 		String sResponse;
 		
 		String sdata="";
 		sInfo1="";
 		while ((sResponse = reader.readLine()) != null) {
 			sdata=sResponse.replace("|", "#").toString().trim();
 			String[] sData =sdata.split("#");
 		    sInfo1=sData[0].trim();
 		   Log.w("Status Update FCUSTMST Send Order Result", sInfo1);
 			if (sData[0].trim().equals("Success")){
 			 
 				sdata=  "UPDATE FCUSTCARD SET " +" KIRIM = 'K'"; 
 						sdata=sdata + " WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(GblVariabel.strDocNo);
 						try {
 							Log.w("Status Update FCUSTMST Send Service Cek unit", sdata);
	 						 Obj_EPARAM oParam = new Obj_EPARAM();
	                		oParam.runSQL(sdata);
		                } catch (Exception e) {
		                	Log.w("Status Cek unit",e.getMessage().toString());
		                }  
 				}
 			}
 		httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
 			Log.w("Data Service ExCeption", e.getMessage());  
 		}

	}

	
	/**
	 * Sends only distributor, salesman and kode "1"; each reply line whose first token is Success
	 * inserts its own STATUS '1' row into INDICATOR.
	 */
	public void  executeMultipartPostIndicator() throws Exception {
		Log.w("aaa", "aaa");
		try {
 		HttpClient httpClient=new DefaultHttpClient();
 		HttpPost httpPost=new HttpPost();
 		

 		
 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendIndicator.php");
 		}else{
 			httpPost = new HttpPost("http://sfa.fieldsales.example/sendIndicator.php");
 		}
 		 
 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
 		 
 		GblVariabel.txtNOO="";
 		GblVariabel.gPostJson= new JSONArray();	
 		
 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
 		entity.addPart("kode", new StringBody("1"));

 		
 		httpPost.setEntity(entity);
 		HttpResponse response = httpClient.execute(httpPost);
 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
 		String sResponse;
 		
 		String sdata="";
 		sInfo1="";
 		while ((sResponse = reader.readLine()) != null) {
 			sdata=sResponse.replace("|", "#").toString().trim();
 			String[] sData =sdata.split("#");
 		    sInfo1=sData[0].trim();
 		   Log.w("Status indicator", sInfo1);
 			if (sData[0].trim().equals("Success")){
 			 
 			// execSQL runs directly on the configuration database opened in onReceive, not through
 			// Obj_EPARAM.runSQL like the other updates.
 			GblVariabel.myDbConfig.execSQL("INSERT INTO INDICATOR(STATUS) VALUES ('1')");
 				}

 			}
 		httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
 			Log.w("Data Order ExCeption", e.getMessage());  
 		}

	}
	
	
	/**
	 * Posts one cost request record, built in onReceive, as fbiaya_req; a lowercase success reply
	 * marks FBIAYA_REQ FLAG_KIRIM 'K' where KODE equals GblVariabel.strDocNo, so aSendBS must set
	 * strDocNo first.
	 */
	public void  executeMultipartPostBS(String Bs_response) throws Exception {
		try {
 		HttpClient httpClient=new DefaultHttpClient();
 		HttpPost httpPost=new HttpPost();

 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaBS.php");
 		}else{
 			httpPost = new HttpPost("http://sfa.fieldsales.example/sfaBS.php");
 		}
 		
 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
 		 
 		GblVariabel.txtNOO="";
 		GblVariabel.gPostJson= new JSONArray();	
 		 
 		entity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));  
 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
 		entity.addPart("txtVersion", new StringBody(sVersion ));

 		entity.addPart("fbiaya_req",new StringBody(Bs_response));
 		
 		Log.w("Status Update Send BS", Bs_response);   
 		
 		httpPost.setEntity(entity);
 		HttpResponse response = httpClient.execute(httpPost);
 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
 		String sResponse;
 		
 		String sdata="";
 		sInfo1="";
 		while ((sResponse = reader.readLine()) != null) {
 			Log.w("respon bs", sResponse);   
 			sdata=sResponse.replace("|", "#").toString().trim();
 			String[] sData =sdata.split("#");
 		    sInfo1=sData[0].trim();
 		   Log.w("Status Update Send BS Result", sInfo1);
 			if (sData[0].trim().equals("success")){
 			 
 				sdata=  "UPDATE FBIAYA_REQ SET " +" FLAG_KIRIM = 'K'"; 
 						sdata=sdata + " WHERE KODE = " + DatabaseUtils.sqlEscapeString(GblVariabel.strDocNo);
 						try {
 							Log.w("Status Update Send BS", sdata);
	 						 Obj_EPARAM oParam = new Obj_EPARAM();
	                		oParam.runSQL(sdata);
		                } catch (Exception e) {
		                	Log.w("Status InsertNOO2",e.getMessage().toString());
		                }  
 				}
 			}
 		httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
 			Log.w("Data Order ExCeption", e.getMessage());  
 		}

	}
	
	/**
	 * Posts a fill-up header, detail and date given by the caller; a success reply is only logged,
	 * and no table is updated here.
	 */
	public void  executeMultipartPostFillUpH(String response_FillUp_H,String response_FillUp_D,String TglFillUp) throws Exception {
		try {
 		HttpClient httpClient=new DefaultHttpClient();
 		HttpPost httpPost=new HttpPost();

 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendFillUp.php");
 		}else{
 			httpPost = new HttpPost("http://sfa.fieldsales.example/sendFillUp.php");
 		}
 		
 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
 		 
 		GblVariabel.txtNOO="";
 		GblVariabel.gPostJson= new JSONArray();	

 		entity.addPart("txtTglFill", new StringBody(TglFillUp));  
 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
 		entity.addPart("txtFillUp_H", new StringBody(response_FillUp_H));
 		entity.addPart("txtFillUp_D",new StringBody(response_FillUp_D));
 		
 		Log.w("Status Update Send FillUpH", response_FillUp_H)  ;
 		Log.w("Status Update Send FillUpD", response_FillUp_D)  ;
 		httpPost.setEntity(entity);
 		HttpResponse response = httpClient.execute(httpPost);
 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
 		String sResponse;
 		
 		String sdata="";
 		sInfo1="";
 		while ((sResponse = reader.readLine()) != null) {
 			sdata=sResponse.replace("|", "#").toString().trim();
 			String[] sData =sdata.split("#");
 		    sInfo1=sData[0].trim();
 		   Log.w("Status Update Send BS Result", sInfo1);
 			if (sData[0].trim().equals("success")){
		 		 try {
		 			 Log.w("Status InsertNOO2","sukses");
		 		 } catch (Exception e) {
	                	Log.w("Status InsertNOO2",e.getMessage().toString());
	             }
 			}
 		}
 		httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
 			Log.w("Data Order ExCeption", e.getMessage());  
 		}

	}
	
	/**
	 * Sends a bank transfer proof: the photo at the _path field is decoded, recompressed and
	 * posted with txtFAR and txtFTRANSFER after UploadDB.SyncDataPay1 is called for the transfer
	 * and invoice; _path plus sFoto is only logged.
	 */
	public void  executeMultipartPostPay(String sTrans, String sFoto, String sInv) throws Exception {
		Bitmap bitmap;
		try {
				Log.w("bitmap", _path+sFoto);
					// decodeFile returns null instead of throwing when the file cannot be decoded,
					// so bitmap can be null even without this catch; compress then throws, the
					// outer catch swallows it silently, and nothing is posted.
					bitmap = BitmapFactory.decodeFile(_path);
	    		} catch (Exception e) {
				Log.w("bitmap", "null");
				bitmap = null;
		    }  
		
		try {

	 		ByteArrayOutputStream stream = new ByteArrayOutputStream();
	 		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
	 		byte[] byte_arr = stream.toByteArray();
	 		HttpClient httpClient=new DefaultHttpClient();
	 		HttpPost httpPost=new HttpPost();

	 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
	 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaPay.php");
	 		}else{
	 			// The payment sender's fallback host is different from the one the other senders
	 			// use.
	 			httpPost = new HttpPost("http://mobile.fieldsales.example/sfaPay.php");
	 		}
	 		
 		// The JPEG bytes, at quality 80, are sent as the uploaded part under the photo name, which
 		// is also the caption.
 		ByteArrayBody bab = new ByteArrayBody(byte_arr,     sFoto );
 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
 		 
 		GblVariabel.txtFAR="";
 		GblVariabel.txtFTRANSFER="";
 		GblVariabel.gPostJson= new JSONArray();	

 		UploadDB.SyncDataPay1(sTrans, sInv);
 		entity.addPart("uploaded", bab);
 		entity.addPart("photoCaption", new StringBody(sFoto));
 		entity.addPart("CID", new StringBody("CID_PAY_PLACEHOLDER"));
 		entity.addPart("IMEI", new StringBody(sIMEI));//imei 
		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
 		entity.addPart("txtAr", new StringBody(GblVariabel.txtFAR));
 		entity.addPart("txtTrans", new StringBody(GblVariabel.txtFTRANSFER));
 		
 		httpPost.setEntity(entity);
 		HttpResponse response = httpClient.execute(httpPost);
 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
 		String sResponse;
 		
 		String sdata="";
 		
 		while ((sResponse = reader.readLine()) != null) {
 			sdata=sResponse.replace("|", "#").toString().trim();
 			String[] sData =sdata.split("#");
 		    sInfo1=sData[0].trim();
 			Log.w("sendTransBank Info", sInfo1);   
 			// On success_pay the transfer row is flagged "1" by TRANSNO, with the customer taken
 			// from GblVariabel.custTrans, which nothing in this class sets.
 			if (sData[0].trim().equals("success_pay")){
				Obj_ETRANS_BANK oBank = new Obj_ETRANS_BANK();
				oBank.setTransNo(sTrans);
				oBank.setFlag("1");
				oBank.setCustNo(GblVariabel.custTrans);
				oBank.updateFlag(oBank);
 			}
 			
 		}
 		httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {}
 
	}
	
	/**
	 * Uploads one new outlet's photo, location, date and NOO text to the NOO endpoint, then sets
	 * FCUSTMST FLAGCUST '4' for the captured customer on success_noo. It returns "Success"
	 * whatever happens, and onPostExecute does nothing with it.
	 */
	private class executeMultipartPost extends AsyncTask<String, Void, String>{
		private Exception exception;
		// this outlet's photo, customer and location, taken when the loop starts the task, as the loop has moved on when it runs
		String _path=ServiceAutoSend.this._path, sFotoName=ServiceAutoSend.this.sFotoName, strCustNo=GblVariabel.strCustNo,
			gLat=GblVariabel.gLat, gLng=GblVariabel.gLng;
	    @Override
	    protected String doInBackground(String... params) {
	    	Bitmap bitmap; 
	    	
	    	// Decoded outside the try; a null bitmap makes compress throw inside the try, whose
	    	// empty catch swallows it, so the outlet is neither uploaded nor flagged.
	    	bitmap = BitmapFactory.decodeFile(_path); 
			try {
		 		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		 		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		 		byte[] byte_arr = stream.toByteArray();
		 		HttpClient httpClient=new DefaultHttpClient();
		 		HttpPost httpPost=new HttpPost();

		 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
		 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaNOO.php");
		 		}else{
		 			httpPost = new HttpPost("http://sfa.fieldsales.example/sfaNOO.php");
		 		}
				 	ByteArrayBody bab = new ByteArrayBody(byte_arr,     sFotoName );
			 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			 		 
			 		GblVariabel.txtNOO="";
			 		GblVariabel.gPostJson= new JSONArray();	
			 		// Called with the captured customer after txtNOO is cleared; txtNOO then goes
			 		// out as txtNoo, carrying whatever SyncNOO left there.
			 		UploadDB.SyncNOO(strCustNo);
			 		
			 		entity.addPart("uploaded", bab);  
			 		entity.addPart("photoCaption", new StringBody(sFotoName));
			 		entity.addPart("CID", new StringBody("CID_NOO_PLACEHOLDER"));
			 		entity.addPart("IMEI", new StringBody(sIMEI));//imei 
					entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
			 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
			  		entity.addPart("txtLa", new StringBody(gLat));
			 		entity.addPart("txtLg", new StringBody(gLng));
			 		entity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans)); // tanggal Noo dlm text
			 		entity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));
			 		
			 		Log.w("ISI NO)", GblVariabel.txtNOO); 
			 		httpPost.setEntity(entity);
			 		HttpResponse response = httpClient.execute(httpPost);
			 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
			 		String sResponse;
			 		
			 		String sdata="";
			 		sInfo1="";
			 		
			 		while ((sResponse = reader.readLine()) != null) {
			 			sdata=sResponse.replace("|", "#").toString().trim();
			 			String[] sData =sdata.split("#");
			 		    sInfo1=sData[0].trim();
			 		    Log.w("Status InsertNOO", sInfo1);
			 		  // This endpoint answers success_noo; any other first token leaves FLAGCUST
			 		  // unchanged.
			 		  if (sData[0].trim().equals("success_noo")){
					 		   
					 		  sdata="UPDATE FCUSTMST SET";
			 		  
					 		  sdata=sdata+ " FLAGCUST = '4'";
					 		  sdata=sdata + " Where CUSTNO = " + DatabaseUtils.sqlEscapeString(strCustNo) ;
					 		 
					 		  try {
					 			Log.w("Status InsertNOO", sdata);
						 		  Obj_EPARAM oParam = new Obj_EPARAM();
			                      oParam.runSQL(sdata);
					 		  } catch (Exception e) {
					 			Log.w("Status InsertNOO2",e.getMessage().toString());
					 		  }
					 		  
				 		  
					 		  }
			 		}
			 		httpClient.getConnectionManager().shutdown();
				} catch (Exception e) {
					
					
				} finally  {
				
					// The finally block logs success whether or not the upload worked.
					Log.w("Send NOO 1", " success"); 
				}
		 		
			return "Success";
		}
		@Override
		protected void onPostExecute(String feed) {
			super.onPostExecute(feed);
		}
	}
	/**
	 * Posts an order or sales card with the copies taken at construction; on Success the FCUSTCARD
	 * row is marked KIRIM 'K' by the captured DOCNO. Date, distributor and salesman are still read
	 * live from GblVariabel, which onReceive sets once per run.
	 */
	private class executeMultipartPostOrder extends AsyncTask<String, Void, String>{
		private Exception exception;
		// this order's document and file data, taken when the loop starts the task, as the loop has moved on when it runs
		String strDocNo=GblVariabel.strDocNo, strCustNo=GblVariabel.strCustNo, txtFvisit=GblVariabel.txtFvisit, txtFcustcard=GblVariabel.txtFcustcard,
			txtFCustcard1=GblVariabel.txtFCustcard1, txtFCusttv=GblVariabel.txtFCusttv, txtForder_h=GblVariabel.txtForder_h,
			txtForder_d1=GblVariabel.txtForder_d1, txtFjual_d1=GblVariabel.txtFjual_d1, txtFjual_h=GblVariabel.txtFjual_h;
	    @Override
	    protected String doInBackground(String... params) {
				Log.w("aaa", "aaa");
			try {
		 		HttpClient httpClient;
				httpClient = new DefaultHttpClient();
		 		HttpPost httpPost=new HttpPost();
		 		
				if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
		 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendOrder.php");
		 		}else{
		 			httpPost = new HttpPost("http://sfa.fieldsales.example/sendOrder.php");
		 		}
		 		 
		 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		 		 
		 		GblVariabel.txtNOO="";
		 		GblVariabel.gPostJson= new JSONArray();	
		  		
		 		entity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));  // tanggal transaksi
		 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
		 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
		 		entity.addPart("txtCs", new StringBody(strCustNo));
		 		entity.addPart("txtVersion", new StringBody(sVersion ));
		 		entity.addPart("fvisit", new StringBody(txtFvisit));
		 		entity.addPart("fcustcard", new StringBody(txtFcustcard));
		 		entity.addPart("fcustcard1", new StringBody(txtFCustcard1));
		 		entity.addPart("fcusttv", new StringBody(txtFCusttv));
		 		entity.addPart("forder_h", new StringBody(txtForder_h));
		 		entity.addPart("forder_d1", new StringBody(txtForder_d1));
		 		entity.addPart("fjual_d1", new StringBody(txtFjual_d1));
		 		entity.addPart("fjual_h", new StringBody(txtFjual_h));
		 		// txtFlag "O" marks an order post on the shared sendOrder endpoint, which the
		 		// return sender also uses with "T".
		 		entity.addPart("txtFlag", new StringBody("O"));
		 		Log.w("forder_h",GblVariabel.txtForder_h); 
		 		httpPost.setEntity(entity);
		 		HttpResponse response = httpClient.execute(httpPost);
		 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
		 		String sResponse;
		 		
		 		String sdata="";
		 		sInfo1="";
		 		while ((sResponse = reader.readLine()) != null) {
		 			sdata=sResponse.replace("|", "#").toString().trim();
		 			String[] sData =sdata.split("#");
		 		    sInfo1=sData[0].trim();
		 		  Log.w("Status Update FCUSTMST Send Order Result", sInfo1);
		 			if (sData[0].trim().equals("Success")){
			 			 
				 			sdata=  "UPDATE FCUSTCARD SET " +" KIRIM = 'K'"; 
					 		sdata=sdata + " WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(strDocNo);
					 		try {
					 			Log.w("Status Update FCUSTMST Send Order", sdata);
						 		 Obj_EPARAM oParam = new Obj_EPARAM();
			                		oParam.runSQL(sdata);
				                } catch (Exception e) {
				                	Log.w("Status InsertNOO2",e.getMessage().toString());
				                }
					 		}
				}
		 		httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
		    	Log.w("Data Order ExCeption", e.getMessage()); 
			} finally  {			
				Log.w("Send NOO 1", " success"); 
			}
			return "Success";
		}
		@Override
		protected void onPostExecute(String feed) {
			super.onPostExecute(feed);
		}
	}
	/**
	 * Posts a NOT-EC card to the reason endpoint with txtFlag "R" and empty order parts; a Success
	 * reply marks KIRIM 'K1'. The log lines print the live GblVariabel values, while the parts use
	 * the captured copies.
	 */
	private class executeMultipartPostNotEC extends AsyncTask<String, Void, String>{
		private Exception exception;
		// this card's document and file data, taken when the loop starts the task, as the loop has moved on when it runs
		String strDocNo=GblVariabel.strDocNo, strCustNo=GblVariabel.strCustNo, txtFvisit=GblVariabel.txtFvisit,
			txtFcustcard=GblVariabel.txtFcustcard, txtFCustcard1=GblVariabel.txtFCustcard1;
	    @Override
	    protected String doInBackground(String... params) {
			try {
		 		HttpClient httpClient=new DefaultHttpClient();
		 		HttpPost httpPost=new HttpPost();
		 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
		 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendReason.php");
		 		}else{
		 			httpPost = new HttpPost("http://sfa.fieldsales.example/sendReason.php");
		 		}
		 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		 		GblVariabel.txtNOO="";
		 		GblVariabel.gPostJson= new JSONArray();	
		 		 
		 		Log.w("Send NOT-EC txtTg", GblVariabel.strTgltrans );
		 		Log.w("Send NOT-EC txtBr", GblVariabel.strDistID );
		 		Log.w("Send NOT-EC txtSr", GblVariabel.strSlsNo );
		 		Log.w("Send NOT-EC txtCs", GblVariabel.strCustNo );
		 		Log.w("Send NOT-EC fvisit", GblVariabel.txtFvisit );
		 		Log.w("Send NOT-EC fcustcard", GblVariabel.txtFCustcard1 );
		 		Log.w("Send NOT-EC fcustcard1", GblVariabel.txtFcustcard );
		 		Log.w("Send NOT-EC txtFlag", "R");
		 		
		 		
		 		entity.addPart("txtTg", new StringBody(GblVariabel.strTgltrans));  
		 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
		 		entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
		 		entity.addPart("txtCs", new StringBody(strCustNo));
		 		entity.addPart("fvisit", new StringBody(txtFvisit));
		 		entity.addPart("txtVersion", new StringBody(sVersion ));
		 		entity.addPart("fcustcard", new StringBody(txtFcustcard));
		 		entity.addPart("fcustcard1", new StringBody(txtFCustcard1));
		 		// The order parts go out empty for NOT-EC cards.
		 		entity.addPart("forder_h", new StringBody(""));
		 		entity.addPart("forder_d1", new StringBody(""));
		 		entity.addPart("txtFlag", new StringBody("R"));
		 		
		 		
		 		httpPost.setEntity(entity);
		 		HttpResponse response = httpClient.execute(httpPost);
		 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
		 		String sResponse;
		 		String sdata="";
		 		sInfo1="";
		 		while ((sResponse = reader.readLine()) != null) {
		 			sdata=sResponse.replace("|", "#");
		 			Log.w("Send NOT-EC Respon Server", sdata );
		 			
		 			String[] sData =sdata.toString().trim().split("#");
		 		    sInfo1=sData[0].trim();
		 		  Log.w("Status Update FCUSTMST Send Order Result", sInfo1);
		 			if (sData[0].trim().equals("Success")){
		 			 
		 				sdata=  "UPDATE FCUSTCARD SET " +" KIRIM = 'K1'"; 
		 						sdata=sdata + " WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(strDocNo);
		 						try {
		 							Log.w("Status Update FCUSTMST NOT EC Send Order", sdata);
	 						 Obj_EPARAM oParam = new Obj_EPARAM();
	                		oParam.runSQL(sdata);
				                } catch (Exception e) {
				                	Log.w("Status InsertNOO2",e.getMessage().toString());
				                } 
		 			}
		 		}
		 		httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
		    	Log.w("Send NOT-EC Respon", e.getMessage());
			} finally  {
			
				Log.w("Send NOO 1", " success"); 
			}
			return "Success";
		}
		@Override
		protected void onPostExecute(String feed) {
			super.onPostExecute(feed);
		}
	}
	/**
	 * Posts the service payload as a URL-encoded form to each URL given, and onReceive passes one;
	 * unlike the multipart senders it does not read the reply, so it never updates FCUSTCARD.
	 */
	private class aSendProject extends AsyncTask<String, Void, String>{ 
		// this record's customer and file data, taken when the loop starts the task, as the loop has moved on when it runs
		String strCustNo=GblVariabel.strCustNo, txtFvisit=GblVariabel.txtFvisit, txtFcustcard=GblVariabel.txtFcustcard,
			txtFCustcard1=GblVariabel.txtFCustcard1, txtfproject=GblVariabel.txtfproject, txtfservice_trx=GblVariabel.txtfservice_trx,
			txtfsegment_trx=GblVariabel.txtfsegment_trx, txtfdelivery_plant=GblVariabel.txtfdelivery_plant, txtfax_attach=GblVariabel.txtfax_attach,
			txtflost_trx=GblVariabel.txtflost_trx, txtfcompetitive_trx=GblVariabel.txtfcompetitive_trx, txtfreason_lost_trx=GblVariabel.txtfreason_lost_trx;
	    @Override
	    protected String doInBackground(String... uri) { 
	    	for (String sUrl : uri) {
	        HttpClient httpclient = new DefaultHttpClient();
	        HttpPost httppost = new HttpPost(sUrl);
	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	        Log.i("Login", "masuk service sendO");
	        nameValuePairs.add(new BasicNameValuePair("txtTg", GblVariabel.strTgltrans ));
	        nameValuePairs.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID ));
	        nameValuePairs.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo ));
	        nameValuePairs.add(new BasicNameValuePair("txtCs", strCustNo ));
	        nameValuePairs.add(new BasicNameValuePair("txtVersion", sVersion ));
	        nameValuePairs.add(new BasicNameValuePair("fvisit", txtFvisit ));
	        nameValuePairs.add(new BasicNameValuePair("fcustcard", txtFcustcard ));
	        nameValuePairs.add(new BasicNameValuePair("fcustcard1", txtFCustcard1 ));
	        nameValuePairs.add(new BasicNameValuePair("fproject", txtfproject)); 
	        nameValuePairs.add(new BasicNameValuePair("fservice_trx", txtfservice_trx));
	        nameValuePairs.add(new BasicNameValuePair("fsegment_trx", txtfsegment_trx)); 
	        nameValuePairs.add(new BasicNameValuePair("fdelivery_plant", txtfdelivery_plant));
	        nameValuePairs.add(new BasicNameValuePair("fax_attach", txtfax_attach));
	        nameValuePairs.add(new BasicNameValuePair("flost_trx", txtflost_trx));
	        nameValuePairs.add(new BasicNameValuePair("fcompetitive_trx", txtfcompetitive_trx));
	        nameValuePairs.add(new BasicNameValuePair("freason_lost_trx", txtfreason_lost_trx));
	        try {
	        	Log.i("Login", "masuk ke post");
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            httpclient.execute(httppost); 
	            Log.i("Data Service", "disini");
	        } 
	        catch (UnsupportedEncodingException e) 
	        { 
	            // The connection manager is shut down in each catch and again in finally; only the
	            // finally call covers the success path.
	            httpclient.getConnectionManager().shutdown(); 
	            e.printStackTrace(); 
	        } 
	        catch (ClientProtocolException e) 
	        { 
	        	httpclient.getConnectionManager().shutdown(); 
	        } 
	        catch (IOException e) 
	        { 
	        	httpclient.getConnectionManager().shutdown(); 
	            e.printStackTrace(); 
	        } 
	        finally {
	        	httpclient.getConnectionManager().shutdown(); 
	        }
	    	}
	        return "";
	    }
	 
	    @Override
	    protected void onPostExecute(String result) {
	       
	    }
	}
	
	
	/**
	 * Restores the return's keys into GblVariabel on the background thread, then calls
	 * executeMultipartPostRetur, which reads them from there.
	 */
	private class aSendRetur extends AsyncTask<String, Void, String>{
	    @Override
	    protected String doInBackground(String... params) {
	    	// params: the return's RETURNO and CUSTNO, as the loop has moved on when this runs
	    	GblVariabel.strDocNo=params[0];
	    	GblVariabel.strCustNo=params[1];
	    	try {
	    		executeMultipartPostRetur();
	    	} catch (Exception e) {}
	    	return "";
	    }
	}
	
	private class aSendIndicator extends AsyncTask<String, Void, String>{
	    @Override
	    protected String doInBackground(String... params) {
	    	try {
	    		// executeMultipartPostIndicator already catches its own exceptions, so this catch
	    		// only covers the declared throws.
	    		executeMultipartPostIndicator();
	    	} catch (Exception e) {}
	    	return "";
	    }
	}
	
	private class aSendCekUnit extends AsyncTask<String, Void, String>{
	    @Override
	    protected String doInBackground(String... params) {
	    	// params: the card's DOCNO and CUSTNO; its file is made here, as the loop has moved on when this runs
	    	GblVariabel.strDocNo=params[0];
	    	GblVariabel.strCustNo=params[1];
	    	// The file and payload are built here, just before the post on the same thread, so
	    	// executeMultipartPostService reads buffers made for this card.
	    	CreateFileTransferCekUnit();
	    	try {
	    		executeMultipartPostService();
	    	} catch (Exception e) {}
	    	return "";
	    }
	}
	
	private class aSendPay extends AsyncTask<String, Void, String>{
	    @Override
	    protected String doInBackground(String... params) {
	    	// params: the transfer's TRANSNO, photo and INVNO, and the photo's path, as the loop has moved on when this runs
	    	_path=params[3];
	    	try {
	    		// params[1] is the photo name used as the upload's file name and caption; the file
	    		// that is decoded is the _path set just above.
	    		executeMultipartPostPay(params[0], params[1], params[2]);
	    	} catch (Exception e) {}
	    	return "";
	    }
	}
	
	private class aSendBS extends AsyncTask<String, Void, String>{
	    @Override
	    protected String doInBackground(String... params) {
	    	// params: the request's record and its KODE, as the loop has moved on when this runs
	    	GblVariabel.strDocNo=params[1];
	    	try {
	    		executeMultipartPostBS(params[0]);
	    	} catch (Exception e) {}
	    	return "";
	    }
	}
	
	private class aSendStock extends AsyncTask<String, Void, String>{
	    @Override
	    protected String doInBackground(String... params) {
	    	try {
	    		// Stock date, send date and document number, in the order
	    		// executeMultipartPostStock takes them.
	    		executeMultipartPostStock(params[0], params[1], params[2]);
	    	} catch (Exception e) {}
	    	return "";
	    }
	}
	
	private class aSendStockFeedBack extends AsyncTask<String, Void, String>{
	    @Override
	    protected String doInBackground(String... params) {
	    	try {
	    		// DOCNO first, then GINO, matching executeMultipartPostStockFeedBack.
	    		executeMultipartPostStockFeedBack(params[0], params[1]);
	    	} catch (Exception e) {}
	    	return "";
	    }
	}
	
	
	/**
	 * Uploads a new outlet like executeMultipartPost, but reads _path, sFotoName, coordinates,
	 * customer and txtNOO live when it runs, and posts once per argument without using the
	 * argument's value. It does not call UploadDB.SyncNOO, so txtNOO must already hold the NOO
	 * text.
	 */
	private class aAutoSendNOO extends AsyncTask<String, Void, String>{
		
	    @Override
	    protected String doInBackground(String... uri) { 
	 
	   
		Bitmap bitmap;
    
		// The bitmap is decoded once, before the loop, and reused for every post.
		bitmap = BitmapFactory.decodeFile(_path);
		for (String sUri : uri) {
		try {
	 		
	 		ByteArrayOutputStream stream = new ByteArrayOutputStream();
	 		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
	 		byte[] byte_arr = stream.toByteArray();
	 		 
	 		HttpClient httpClient=new DefaultHttpClient();
	 		HttpPost httpPost=new HttpPost();
	 		
	 		
	 		if (GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
	 			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaNOO.php");
	 		}else{
	 			httpPost = new HttpPost("http://sfa.fieldsales.example/sfaNOO.php");
	 		}
			 	ByteArrayBody bab = new ByteArrayBody(byte_arr,     sFotoName );
		 		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		 		
		 		entity.addPart("uploaded", bab);  
		 		entity.addPart("photoCaption", new StringBody(sFotoName));
		 		entity.addPart("CID", new StringBody("CID_NOO_PLACEHOLDER"));
		 		entity.addPart("IMEI", new StringBody(sIMEI));//imei 
				entity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));  //slsno
		 		entity.addPart("txtBr", new StringBody(GblVariabel.strDistID));  //distid
		  		entity.addPart("txtLa", new StringBody(GblVariabel.gLat));
		 		entity.addPart("txtLg", new StringBody(GblVariabel.gLng));
		 		entity.addPart("txtTgl", new StringBody(GblVariabel.strTgltrans)); // tanggal Noo dlm text
		 		entity.addPart("txtNoo", new StringBody(GblVariabel.txtNOO));
		 		
		 		httpPost.setEntity(entity);
		 		HttpResponse response = httpClient.execute(httpPost);
		 		BufferedReader reader = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
		 		String sResponse;
		 		
		 		String sdata="";
		 		sInfo1="";
		 		
		 		while ((sResponse = reader.readLine()) != null) {
		 			Log.w("Status SendNOO", sResponse.toString());
		 			sdata=sResponse.replace("|", "#").toString().trim();
		 			String[] sData =sdata.split("#");
		 		    sInfo1=sData[0].trim();
		 		   Log.w("Status Info1", sInfo1);
		 		  if (sData[0].trim().equals("success_noo")){
				 		   
				 		  String sDt="UPDATE FCUSTMST SET";
		 		  
				 		  sDt=sDt+ " FLAGCUST = '4'";
				 		  sDt=sDt + " Where CUSTNO = " + DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo) ;
				 		 
				 		  try {
				 			Log.w("Status InsertNOO", sDt);
					 		  Obj_EPARAM oParam = new Obj_EPARAM();
		                      oParam.runSQL(sDt);
				 		  } catch (Exception e) {
				 			Log.w("Status InsertNOO2",e.getMessage().toString());
				 		  }
				 		  
			 		  
			 		  }
		 		}
		 		httpClient.getConnectionManager().shutdown();
	}
    catch (Exception e) {
    	Log.w("SendNOO", e.getMessage().toString());
    }	
		}
	 
			return "";
		}
		@Override
		protected void onPostExecute(String feed) {
		}
	}
	
	
	/**
	 * Builds the transfer file for GblVariabel.strDocNo and strCustNo: it replaces the ETRANSTMP
	 * row with one for this document and customer with status "B", clears the order buffers, names
	 * a new file and lets Obj_EORDER_H.UpOrder write to it. Exceptions other than the file errors
	 * caught here propagate to the caller's catch.
	 */
	private void CreateFileTransfer() {
		Obj_ETRANSTMP oTrans = new Obj_ETRANSTMP();
		
		Obj_EORDER_H oOrd_H= new Obj_EORDER_H();
		oOrd_H.getData(GblVariabel.strDocNo);
		// deleteData takes no key and is called before the new row is created.
		oTrans.deleteData();
		
		oTrans.setDocno(GblVariabel.strDocNo);
		oTrans.setCustno(GblVariabel.strCustNo); 
		oTrans.setStatus("B");
		
		oTrans.createData(oTrans);
		
		
		GblVariabel.gPostJson= new JSONArray();
		// The name joins distributor, salesman, transaction date without dashes, getCurrentTime1
		// and gFlagTransFile with underscores; for example D1, S2 and a date of aa-bb-cc give
		// D1_S2_aabbcc_<time>_<flag>.txt. A null strTgltrans throws here.
		String sFName= GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() + "_" + GblFunction.getCurrentTime1()  + "_" + GblVariabel.gFlagTransFile + ".txt";  
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + sFName;
		
		GblVariabel.gTransFileName=sFName; 
		File f = new File(GblVariabel.gTransFileNamePath);
		// The buffers are emptied before UpOrder runs, so a buffer it does not set goes out empty
		// instead of carrying the previous card's text.
		GblVariabel.txtTg="";
 		GblVariabel.txtSr="";
 		GblVariabel.txtCs="";		
 		GblVariabel.txtFvisit="";
 		GblVariabel.txtFcustcard="";		
 		GblVariabel.txtFCustcard1="";		
 		GblVariabel.txtFCusttv="";		
 		GblVariabel.txtForder_h="";		
 		GblVariabel.txtForder_d1="";
 		GblVariabel.txtFjual_h="";		
 		GblVariabel.txtFjual_d1="";		
		FileOutputStream inputStream = null; 
 			try {
 				// Any existing file with the same name is deleted before the new stream opens it.
 				if (f.exists()) {
					f.delete(); 
			 }
			 inputStream = new FileOutputStream(f); 
			  try {
			   
				  Obj_EORDER_H.UpOrder(inputStream);
			   
				  // Closing and nulling the stream here lets the finally block skip it; if UpOrder
				  // throws an IOException, the finally block flushes and closes it instead.
				  inputStream.flush();
				  inputStream.close();
				  inputStream = null;
			   
			  } catch (FileNotFoundException e) {
				  Log.e("CreateFile", e.getLocalizedMessage());
			  } catch (IOException e) {
				  Log.e("CreateFile", e.getLocalizedMessage()); 
			  }   
		   
		  } catch (FileNotFoundException e) {
			  Log.e("CreateFile", e.getLocalizedMessage());
		  }
		  finally { 
		   if (inputStream != null) {
		    try {
			   inputStream.flush();
		    	inputStream.close();
		    	inputStream = null;
		    } catch (IOException e) {
		    } 
		   } 
		  }	 
 
	}
	
	
	/**
	 * Same steps as CreateFileTransfer but writes through Obj_EORDER_H.UpNotEC and creates the
	 * file explicitly first; it leaves txtFCusttv and the sales buffers untouched, and the NOT-EC
	 * sender does not post them.
	 */
	private void CreateFileTransferNotEC() {
		Obj_ETRANSTMP oTrans = new Obj_ETRANSTMP();
		
		Obj_EORDER_H oOrd_H= new Obj_EORDER_H();
		oOrd_H.getData(GblVariabel.strDocNo);
		oTrans.deleteData();
		
		oTrans.setDocno(GblVariabel.strDocNo);
		oTrans.setCustno(GblVariabel.strCustNo); 
		oTrans.setStatus("B");
		oTrans.createData(oTrans);
		GblVariabel.gPostJson= new JSONArray();
		String sFName= GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() + "_" + GblFunction.getCurrentTime1()  + "_" + GblVariabel.gFlagTransFile + ".txt";  
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + sFName;
		GblVariabel.gTransFileName=sFName; 
		File f = new File(GblVariabel.gTransFileNamePath);
		GblVariabel.txtTg="";
		GblVariabel.txtSr="";
		GblVariabel.txtCs="";		
		GblVariabel.txtFvisit="";
		GblVariabel.txtFcustcard="";		
		GblVariabel.txtFCustcard1="";		
		GblVariabel.txtForder_h="";		
		GblVariabel.txtForder_d1="";
		
		
    
	   FileOutputStream inputStream = null; 
 			try {
 				if (f.exists()) {
					f.delete(); 
			 }
			 // createNewFile can throw IOException, which the outer catch logs; no stream is
			 // opened then and nothing is written.
			 f.createNewFile();
			 inputStream = new FileOutputStream(f); 
			  try {
			   
				  Obj_EORDER_H.UpNotEC(inputStream);
				  Log.w("Send NOT-EC CreateFile", "Sukses");
			   
				  inputStream.flush();
				  inputStream.close();
				  inputStream = null;
			   
			  } catch (FileNotFoundException e) {
				  Log.w("Send NOT-EC CreateFile", e.getLocalizedMessage());
				  Log.e("CreateFile", e.getLocalizedMessage());
			  } catch (IOException e) {
				  Log.w("Send NOT-EC CreateFile", e.getLocalizedMessage());
				  Log.e("CreateFile", e.getLocalizedMessage()); 
			  }   
		   
		  } catch (FileNotFoundException e) {
			  Log.w("Send NOT-EC CreateFile", e.getLocalizedMessage());
			  Log.e("CreateFile", e.getLocalizedMessage());
		  } catch (IOException e) {
			  Log.w("Send NOT-EC CreateFile", e.getLocalizedMessage());
			  Log.e("CreateFile", e.getLocalizedMessage());
		  }
		  finally { 
		   if (inputStream != null) {
		    try {
			   inputStream.flush();
		    	inputStream.close();
		    	inputStream = null;
		    } catch (IOException e) {
		    } 
		   } 
		  }	 
 
	}
	
	
	
	/**
	 * Builds the service payload with OBJ_ESERVICE_TRX.UpService after clearing the card and
	 * project buffers that aSendProject copies; it runs on the main thread inside onReceive.
	 */
	private void CreateFileTransferService() {
		Obj_ETRANSTMP oTrans = new Obj_ETRANSTMP();
		
		Obj_EORDER_H oOrd_H= new Obj_EORDER_H();
		oOrd_H.getData(GblVariabel.strDocNo);
		oTrans.deleteData();
		
		oTrans.setDocno(GblVariabel.strDocNo);
		oTrans.setCustno(GblVariabel.strCustNo); 
		oTrans.setStatus("B");
		oTrans.createData(oTrans);
		GblVariabel.gPostJson= new JSONArray();
		String sFName= GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() + "_" + GblFunction.getCurrentTime1()  + "_" + GblVariabel.gFlagTransFile + ".txt";  
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + sFName;
		GblVariabel.gTransFileName=sFName; 
		File f = new File(GblVariabel.gTransFileNamePath);
		GblVariabel.txtTg="";
		GblVariabel.txtSr="";
		GblVariabel.txtCs="";		
		GblVariabel.txtFvisit="";
		GblVariabel.txtFcustcard="";		
		GblVariabel.txtFCustcard1="";	
		GblVariabel.txtfproject="";		
		GblVariabel.txtfservice_trx="";		
		GblVariabel.txtfsegment_trx="";		
		GblVariabel.txtfdelivery_plant="";		
		GblVariabel.txtfax_attach="";		
		GblVariabel.txtflost_trx="";		
		GblVariabel.txtfcompetitive_trx="";		
		GblVariabel.txtfreason_lost_trx="";		
	    
	   FileOutputStream inputStream = null; 
 			try {
 				if (f.exists()) {
					f.delete(); 
			 }
			 inputStream = new FileOutputStream(f); 
			  try {
			   
				  OBJ_ESERVICE_TRX.UpService(inputStream);
			   
				  inputStream.flush();
				  inputStream.close();
				  inputStream = null;
			   
			  } catch (FileNotFoundException e) {
				  Log.e("CreateFile", e.getLocalizedMessage());
			  } catch (IOException e) {
				  Log.e("CreateFile", e.getLocalizedMessage()); 
			  }   
		   
		  } catch (FileNotFoundException e) {
			  Log.e("CreateFile", e.getLocalizedMessage());
		  }
		  finally { 
		   if (inputStream != null) {
		    try {
			   inputStream.flush();
		    	inputStream.close();
		    	inputStream = null;
		    } catch (IOException e) {
		    } 
		   } 
		  }	 
 
	}
	
	
	/**
	 * Same steps as CreateFileTransferService, but called from aSendCekUnit on the background
	 * thread just before executeMultipartPostService, so both the service post and the unit check
	 * post read the same buffers.
	 */
	private void CreateFileTransferCekUnit() {
		Obj_ETRANSTMP oTrans = new Obj_ETRANSTMP();
		
		Obj_EORDER_H oOrd_H= new Obj_EORDER_H();
		oOrd_H.getData(GblVariabel.strDocNo);
		oTrans.deleteData();
		
		oTrans.setDocno(GblVariabel.strDocNo);
		oTrans.setCustno(GblVariabel.strCustNo); 
		oTrans.setStatus("B");
		oTrans.createData(oTrans);
		GblVariabel.gPostJson= new JSONArray();
		String sFName= GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim() + "_" + GblFunction.getCurrentTime1()  + "_" + GblVariabel.gFlagTransFile + ".txt";  
		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + sFName;
		 
		GblVariabel.gTransFileName=sFName; 
		File f = new File(GblVariabel.gTransFileNamePath);
		GblVariabel.txtTg="";
		GblVariabel.txtSr="";
		GblVariabel.txtCs="";		
		GblVariabel.txtFvisit="";
		GblVariabel.txtFcustcard="";		
		GblVariabel.txtFCustcard1="";	
		GblVariabel.txtfproject="";		
		GblVariabel.txtfservice_trx="";		
		GblVariabel.txtfsegment_trx="";		
		GblVariabel.txtfdelivery_plant="";		
		GblVariabel.txtfax_attach="";		
		GblVariabel.txtflost_trx="";		
		GblVariabel.txtfcompetitive_trx="";		
		GblVariabel.txtfreason_lost_trx="";		
	    
	   FileOutputStream inputStream = null; 
 			try {
 				if (f.exists()) {
					f.delete(); 
			 }
			 inputStream = new FileOutputStream(f); 
			  try {
			   
				  OBJ_ESERVICE_TRX.UpService(inputStream);
			   
				  inputStream.flush();
				  inputStream.close();
				  inputStream = null;
			   
			  } catch (FileNotFoundException e) {
				  Log.e("CreateFile", e.getLocalizedMessage());
			  } catch (IOException e) {
				  Log.e("CreateFile", e.getLocalizedMessage()); 
			  }   
		   
		  } catch (FileNotFoundException e) {
			  Log.e("CreateFile", e.getLocalizedMessage());
		  }
		  finally { 
		   if (inputStream != null) {
		    try {
			   inputStream.flush();
		    	inputStream.close();
		    	inputStream = null;
		    } catch (IOException e) {
		    } 
		   } 
		  }	 
 
	}
}
