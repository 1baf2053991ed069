/*
 * An activity that offers a three-row survey menu and handles the survey data and photos for the
 * current customer visit, working through the shared values in GblVariabel. Tapping a row stores
 * its index globally and asks for confirmation. After that, a project flag check decides whether a
 * customer card or survey header is created (or its document number reused) and the next screen is
 * started. On creation, and again before each upload, old zip archives are removed and the photo
 * folder is merged into a per-distributor, per-salesman, per-date zip. The send and get buttons
 * run their network work on a worker thread behind a progress dialog. Each job leaves its outcome
 * in sInfo1 or sStsJson, which a runnable posted back through mHandler reads to show the result or
 * to replace the local reason and project tables.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPROJECT_S;
import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ESURVEI_H;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.JSONfunctions;
import com.solbetra.module.UploadDB;
import com.solbetra.newrequest.SurveyMultipleChoice;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuSurvey extends Activity {
	private Intent mIntent;
	HashMap<String, Object> mapGrid;
	ListView lstView;
	
	Obj_EPROJECT_S ObjProject;
	
	ArrayList<HashMap<String, Object>> lstGrid;
	SimpleAdapter adpGridView;
	
	/**
	 * Created when the activity object is constructed on the main thread, so runnables posted here
	 * run on the UI thread; the worker threads use it to get back there before touching dialogs or
	 * toasts.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * sStsJson is written by the get job on the worker thread and read by the posted result
	 * runnable; sStsInsertDataMaster is set by sInsertDataMaster and read right after it returns.
	 */
	boolean sStsJson,sStsInsertDataMaster;
	
	/**
	 * Evaluated once, when the instance is created, from the globals of that moment; with
	 * strDistID "D1", strSlsNo "S7" and a strTgltrans of "a-b-c", the dashes are stripped and the
	 * name is Foto_D1_S7_abc.zip.
	 */
	final String sFileNameFoto = "Foto_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+GblVariabel.strTgltrans.replace("-", "").trim() +".zip";  
	/**
	 * sInfo1 carries the server's reply from a send into doJob and showDialog, which compare it to
	 * fixed words.
	 */
	String sDirZipFile,sDirFoto, sInfo1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_custcard_mn_survey);
		
		lstView = (ListView) findViewById(R.id.listView1);
		
		//Panggil Project
		ObjProject = new Obj_EPROJECT_S();
		//Menampilkan Data List
		FillGrid();
		// Set to empty so the result runnable and showDialog, which call equals and trim on it,
		// get a non-null value even if a send fails before the reply is read.
		sInfo1 ="";
		sDirZipFile  = GblVariabel.getStorageCard + "/EskaMobile/";
		// Both paths end with a separator, because sDeleteFileFotoZip and zipFolder build file
		// paths by plain concatenation. Old zips are deleted first and the current one is kept, so
		// zipFolder then merges today's new photos into it.
		sDirFoto =  GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/";
		//Hapus File dalam folder
		sDeleteFileFotoZip(sDirZipFile);
		//Zip File
		zipFolder(new File(sDirFoto),new File(sDirZipFile+sFileNameFoto));
	}
	
	/**
	 * Each row is a map whose "Kode" and "Info" values the adapter copies into textView1 and
	 * textView2 of row_mn_survey.
	 */
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("Kode", "1.");
		mapGrid.put("Info","Stock Outlet");
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		// String concatenation, so the stored value is the text "2.".
		mapGrid.put("Kode", 2+".");
		mapGrid.put("Info","Competitor Activity");
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("Kode", 3+".");
		mapGrid.put("Info","Form Survey");
		lstGrid.add(mapGrid);
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_mn_survey,
												new String[] {"Kode","Info" }, 
												new int[] {R.id.textView1,R.id.textView2});
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int iIndex,
					long id) {
	
				// The index is stored globally before the dialog opens, so later screens can read
				// which survey was chosen. The dialog label comes from this chain, not from the
				// row text: row 0, shown as Stock Outlet, asks "Start Stock Opname ?".
				GblVariabel.gPilihSurvey=iIndex;
				if (iIndex==0){
					confirmDialog(iIndex,"Stock Opname");
				}else if (iIndex==1){
					confirmDialog(iIndex,"Competitor Activity");
				}else if (iIndex==2){
					confirmDialog(iIndex,"Form Survey");
				}else if (iIndex==3){
					confirmDialog(iIndex,"Stuffing");
				}else if (iIndex==4){
					confirmDialog(iIndex,"Multiple Choice");
				}else if (iIndex==5){
					confirmDialog(iIndex,"Rating");
				}else if (iIndex==6){
					confirmDialog(iIndex,"Essay");
				}
				
			}
		});
	}

	
	/**
	 * Builds the confirmation dialog; only the Yes button acts, dispatching on iIndex to the
	 * screen for that survey type.
	 */
	public void confirmDialog(final int iIndex, String sNote) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Start " + sNote +" ?");
		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						Obj_EREASON_S objReason = new Obj_EREASON_S();
						
						// Starts empty and is filled only by the branches for index 3 and above;
						// the final size check reads it.
						ArrayList<Obj_EREASON_S> objReasonArray = new ArrayList<Obj_EREASON_S>();
						//Stock Out
						if(iIndex==0){
							// The null check must come before equals; the flag must be exactly
							// "Y", otherwise a warning dialog is shown instead of opening the
							// screen.
							if (GblVariabel.gProjectFlagStock != null && GblVariabel.gProjectFlagStock.equals("Y")){
								AddStockOut();
							}else{
									GblFunction.showDialog1(MenuSurvey.this.getBaseContext(), "Warning", "Permission denied", R.drawable.alert);
								}
						//Competitor Activity	
						}else if (iIndex==1) {
							if (GblVariabel.gProjectFlagActivity != null && GblVariabel.gProjectFlagActivity.equals("Y")){
								AddAcivity(); 
							}else{
									GblFunction.showDialog1(MenuSurvey.this.getBaseContext(), "Warning", "Permission denied", R.drawable.alert);
								}
						} else if (iIndex == 2) {
							if (GblVariabel.gProjectFlagForm != null && GblVariabel.gProjectFlagForm.equals("Y")){
								//Insert Data Survey
								sCreateSurvey();
								
								Intent intent = new Intent();
								intent.setClass(MenuSurvey.this.getBaseContext(), SurveyMultipleChoice.class);
								startActivity(intent);
							}else{
									GblFunction.showDialog1(MenuSurvey.this.getBaseContext(), "Warning", "Permission denied", R.drawable.alert);
								}
							
						}  else if (iIndex == 3) {
							 // Loads reason records for the current gTypeOut with type code "2";
							 // index 5 uses "4", and any other index above 4 uses "1".
							 objReasonArray = objReason.getDataList(GblVariabel.gTypeOut, "2");
						} else
						if (iIndex == 4) {
							sCreateSurvey();
							
							Intent intent = new Intent();
							intent.setClass(MenuSurvey.this.getBaseContext(), SurveyMultipleChoice.class);
							startActivity(intent);
							
						}else if (iIndex == 5) {
							objReasonArray = objReason.getDataList(GblVariabel.gTypeOut, "4");
						}else{
							objReasonArray = objReason.getDataList(GblVariabel.gTypeOut, "1");
						}
				//Other than Stock Out, Competitor Activity and Form Survey
						if(iIndex !=0 && iIndex !=1 && iIndex !=2 ){
							if (objReasonArray.size() != 0) {
								AddSurvey();
							} else {
								GblFunction.showDialog1(MenuSurvey.this.getBaseContext(), "Warning", "Data not foun", R.drawable.alert);
							}
						}
					}
				});
		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.show();
	}
 
	/**
	 * Ensures a survey header and document number exist, then opens Survey.
	 */
	private void AddSurvey(){
		sCreateSurvey();
		Intent intent = new Intent();
		intent.setClass(MenuSurvey.this.getBaseContext(), Survey.class);
		startActivity(intent);
	}

	/**
	 * The customer number, transaction date and current time are set before the lookup by
	 * customer. If no stored header has a document number, a new one is generated from the route,
	 * kept in GblVariabel.strDocNo and saved with the header. Otherwise the stored number is
	 * trimmed and reused, so repeat entries for one customer share a document.
	 */
	private void sCreateSurvey(){
		Obj_ESURVEI_H objcustcard = new Obj_ESURVEI_H();
		Obj_EPARAM objparam = new Obj_EPARAM();

		objcustcard.setCustNo(GblVariabel.strCustNo);
		objcustcard.setCDate(GblVariabel.strTgltrans);
		objcustcard.setTimeIn(GblFunction.getCurrentTime());
		objcustcard.getData(GblVariabel.strCustNo);
		
		if (objcustcard.getDocNo()==null || objcustcard.getDocNo().equals("")){
			GblVariabel.strDocNo = objparam.CreateDocNo(GblVariabel.strRute);
			objcustcard.setDocNo(GblVariabel.strDocNo);
			objcustcard.createSurvey();
		}else{
			GblVariabel.strDocNo = objcustcard.getDocNo().trim();
		}
	}
	
	/**
	 * Posts the current date and rebuilds the local reason table from a plain-text reply, one
	 * record per line. The table is cleared only when reading the first line, so an empty reply
	 * leaves the old records in place. Every path that returns gives true.
	 */
	private boolean sGetSurvey(){
		Obj_EREASON_S objReason = new Obj_EREASON_S();
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost request = new HttpPost("http://sfa.survey-server.example/getSurvey.php");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		StringBuffer result = null;
		
		params.add(new BasicNameValuePair("txtTg", GblFunction.getDateTime()));
		BufferedReader readerBuffer = null;
		try {
			request.setEntity(new UrlEncodedFormEntity(params));

			HttpResponse response = httpClient.execute(request);
			readerBuffer = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			String line = null;
			result = new StringBuffer("");
			// Cleared here, so after this call any JSON loaded earlier by the get button is gone.
			GblVariabel.gObjJson = null;
			
			int ik=0;
			while ((line = readerBuffer.readLine()) != null) {
				if(ik==0){
					objReason.deleteAllReasonS();
				}
				
				objReason = new Obj_EREASON_S();
				ik=ik+1;
				result.append(line);
			
				// Each line must hold at least nine fields split by "#ESKA#"; for
				// "K#ESKA#T#ESKA#..." strText[0] is "K" and strText[1] is "T".
				String [] strText = line.toString().trim().split("#ESKA#");
				
				objReason.setKode(strText[0].toString().trim());
				objReason.setTypeout(strText[1].toString().trim());
				objReason.setKet1(strText[2].toString().trim());
				objReason.setKet2(strText[3].toString().trim());
				objReason.setPIL1(strText[4].toString().trim());
				objReason.setPIL2(strText[5].toString().trim());
				objReason.setPIL3(strText[6].toString().trim());
				objReason.setPIL4(strText[7].toString().trim());
				objReason.setTYPE(strText[8].toString().trim());
				objReason.createReasonS(objReason);
		
			}
			readerBuffer.close();
			line = result.toString().trim();
			return true;
		    
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (readerBuffer != null) {
				try {
					readerBuffer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return  true;
	}
	
	/**
	 * Called on a worker thread from BtnSend_Click. It repeats the delete and zip steps so that
	 * photos taken since onCreate are inside the archive before it is attached.
	 */
	public void executeMultipartPost() throws Exception {
		//Hapus File dalam folder
		sDeleteFileFotoZip(sDirZipFile);

		//Zip File
		zipFolder(new File(sDirFoto),new File(sDirZipFile+sFileNameFoto));

		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost();
			httppost = new HttpPost("http://sfa.survey-server.example/sendSurvey.php");
		
			MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			
			// Reset before the two UploadDB calls, so the form parts below carry what those calls
			// leave in the globals, not text from an earlier send.
			GblVariabel.txtSurvey_h="";
	 		GblVariabel.txtSurvey_d ="";

			UploadDB.UpSurvei_H();
	 		UploadDB.UpSurvei_D();
	 		
	 		File ff = new File(sDirZipFile+sFileNameFoto);
	 		// With a zip on disk, the archive goes in the "uploaded" part and its name in
	 		// photoCaption; without one, only an empty caption is sent.
	 		if (ff.exists()) {
	 			ContentBody foto = new FileBody(ff);
	 			mpEntity.addPart("uploaded", foto);
	 			mpEntity.addPart("photoCaption",new StringBody(sFileNameFoto));
	 		}else{	
	 			mpEntity.addPart("photoCaption",new StringBody(""));
	 		}
	 		
	 		mpEntity.addPart("txtTg",new StringBody(GblFunction.getDateTime()));
	 		mpEntity.addPart("txtSr",new StringBody(GblVariabel.strSlsNo));
	 		mpEntity.addPart("txtBr",new StringBody(GblVariabel.strDistID));
	 		mpEntity.addPart("txtCs",new StringBody(GblVariabel.strCustNo));
	 		mpEntity.addPart("fsurvei_h",new StringBody(GblVariabel.txtSurvey_h));
	 		mpEntity.addPart("fsurvei_d",new StringBody(GblVariabel.txtSurvey_d));

       	   	httppost.setEntity(mpEntity);
       	   	HttpResponse response = httpclient.execute(httppost);
       	   	
       	   	
       	  	BufferedReader readerBuffer = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),"UTF-8"));
       	  	String line = null;
       	  	
       	 	// Cleared so a reply with no lines leaves sInfo1 empty, which showDialog reports as
       	 	// "Upload file failed".
       	 	sInfo1 ="";
       	  	while (((line = readerBuffer.readLine()) != null)) {
       	  			// Each line has "|" turned into "#" and keeps only its first field, and a
       	  			// later line overwrites an earlier one; a last line "Succes|12" becomes
       	  			// "Succes#12" and stores "Succes".
       	  			String [] strText = line.replace("|", "#").toString().trim().split("#");
       	  			sInfo1 =strText[0].trim();
       	  	}
       	  	readerBuffer.close();
		
        } catch (Exception e) {
        	e.printStackTrace();
        }
		
		
	}
	
	/**
	 * Form-encoded variant of the send without the photo archive. It stores the whole trimmed
	 * reply in sInfo1 and returns true on every path that returns.
	 */
	private boolean sSendSurvey(){
		
		GblVariabel.txtSurvey_h="";
 		GblVariabel.txtSurvey_d ="";
 		
		UploadDB.UpSurvei_H();
 		UploadDB.UpSurvei_D();
		
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost request = new HttpPost("http://sfa.survey-server.example/sendSurvey.php");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("txtTg", GblFunction.getDateTime()));
		params.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
		params.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
		params.add(new BasicNameValuePair("txtCs", GblVariabel.strCustNo));
		params.add(new BasicNameValuePair("fsurvei_h", GblVariabel.txtSurvey_h));
		params.add(new BasicNameValuePair("fsurvei_d", GblVariabel.txtSurvey_d));
		
		StringBuffer result = null;
		BufferedReader readerBuffer = null;
		
		try {
			request.setEntity(new UrlEncodedFormEntity(params));

			HttpResponse response = httpClient.execute(request);
			readerBuffer = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			String line = null;
			result = new StringBuffer("");
			
			while ((line = readerBuffer.readLine()) != null) {
				result.append(line);
			}
			readerBuffer.close();
			
			sInfo1 =result.toString().trim();
			return true;
		    
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (readerBuffer != null) {
				try {
					readerBuffer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	}
	return  true;
		
	}
	
	
	
	

	
	
	/*
	 * Thread
	 */
		public void BtnSend_Click(View v){
				// Runs the multipart upload off the UI thread; doJob shows the progress dialog
				// and, once the job ends, a dialog built from sInfo1.
				doJob(new Runnable(){
					@Override
					public void run() {					 
				try {	
					executeMultipartPost();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				}}, R.string.msg_connecting);
			}
		
		/**
		 * Fetches survey master data as JSON on a worker thread; doJobGetSurvey then stores it on
		 * the UI thread if the request gave an object.
		 */
		public void BtnGet_Click(View v){
	doJobGetSurvey(new Runnable() {
			@Override
			public void run() {	
				String lsURL="" ;
				String sURLParam = "txtUser=" +GblVariabel.strSlsNo +
						"&CID=PKS0000005" +
						"&IMEI=" +GblFunction.getIMEI(MenuSurvey.this.getBaseContext());
				
				if (GblVariabel.gWebAdd !=null && !GblVariabel.gWebAdd.equals("")){
					lsURL = GblVariabel.gWebAdd.toString().trim()+ "/GetSurvey.php" + "?";
				}else{
					lsURL = "http://sfa.survey-server.example/GetSurvey.php" + "?";
				}
				
				GblVariabel.gObjJson = JSONfunctions.getJSONfromURL(lsURL + sURLParam);
				
				BasicHttpParams timeoutParameter = new BasicHttpParams();
		 		HttpConnectionParams.setConnectionTimeout(timeoutParameter, 10000);
		 		HttpConnectionParams.setSoTimeout(timeoutParameter, 10000);
		 		
		 		 // Only the presence of a JSON object is checked here; its contents are validated
		 		 // when sInsertDataMaster reads the arrays.
		 		 if (GblVariabel.gObjJson !=null){
		 			sStsJson = true;
		 		 }else{
		 			sStsJson = false;
		 		 }			 	 
			}}, R.string.msg_connecting); 
	
		}
		
/**
 * Runs on the UI thread after a successful get. Each table is cleared only when its array is
 * non-empty, so an empty array keeps the old rows. The flag becomes true after the first inserted
 * row. Any missing array or key raises JSONException, which sets it false even though rows saved
 * before the failure stay written.
 */
private void sInsertDataMaster(){
			sStsInsertDataMaster = false;
			try{
			//FReason
			Obj_EREASON_S objReason = new Obj_EREASON_S();
			JSONArray JsonArray = GblVariabel.gObjJson.getJSONArray("freason_s");
			if (JsonArray.length()>0)
				objReason.deleteAllReasonS();
		
			for (int i = 0; i < JsonArray.length(); i++) {
				objReason = new Obj_EREASON_S();
				JSONObject jsonChildNode = JsonArray.getJSONObject(i);
					
				objReason.setKode(jsonChildNode.getString("KODE"));
				objReason.setTypeout(jsonChildNode.getString("TYPEOUT"));
				objReason.setKet1(jsonChildNode.getString("KET1"));
				objReason.setKet2(jsonChildNode.getString("KET2"));
				objReason.setPIL1(jsonChildNode.getString("PIL1"));
				objReason.setPIL2(jsonChildNode.getString("PIL2"));
				objReason.setPIL3(jsonChildNode.getString("PIL3"));
				objReason.setPIL4(jsonChildNode.getString("PIL4"));
				objReason.setPIL5(jsonChildNode.getString("PIL5"));
				objReason.setTYPE(jsonChildNode.getString("TYPE"));
				objReason.setNEXT1(jsonChildNode.getString("NEXT1"));
				objReason.setNEXT2(jsonChildNode.getString("NEXT2"));
				objReason.setNEXT3(jsonChildNode.getString("NEXT3"));
				objReason.setNEXT4(jsonChildNode.getString("NEXT4"));
				objReason.setNEXT5(jsonChildNode.getString("NEXT5"));
				objReason.setCAP1(jsonChildNode.getString("CAP1"));
				objReason.setCAP2(jsonChildNode.getString("CAP2"));
				objReason.setCAP3(jsonChildNode.getString("CAP3"));
				objReason.setCAP4(jsonChildNode.getString("CAP4"));
				objReason.setCAP5(jsonChildNode.getString("CAP5"));
				objReason.setBAR1(jsonChildNode.getString("BAR1"));
				objReason.setBAR2(jsonChildNode.getString("BAR2"));
				objReason.setBAR3(jsonChildNode.getString("BAR3"));
				objReason.setBAR4(jsonChildNode.getString("BAR4"));
				objReason.setBAR5(jsonChildNode.getString("BAR5"));
				objReason.setSIG1(jsonChildNode.getString("SIG1"));
				objReason.setSIG2(jsonChildNode.getString("SIG2"));
				objReason.setSIG3(jsonChildNode.getString("SIG3"));
				objReason.setSIG4(jsonChildNode.getString("SIG4"));
				objReason.setSIG5(jsonChildNode.getString("SIG5"));
				
				objReason.createReasonS(objReason);
				sStsInsertDataMaster = true;
			}
			
			// Read after all reasons are stored, so a reply missing "fproject" still replaces the
			// reason table but reports failure.
			JsonArray = GblVariabel.gObjJson.getJSONArray("fproject");
	
			//FProject
			Obj_EPROJECT_S objProject = new Obj_EPROJECT_S();
			if (JsonArray.length()>0)
				objProject.deleteAll();
		
			for (int i = 0; i < JsonArray.length(); i++) {
				objProject = new Obj_EPROJECT_S();
				JSONObject jsonChildNode = JsonArray.getJSONObject(i);
					
				objProject.setKode(jsonChildNode.getString("KODE"));
				objProject.setTypeout(jsonChildNode.getString("TYPEOUT"));
				objProject.setKet(jsonChildNode.getString("KET"));
				objProject.setAbstrak(jsonChildNode.getString("ABSTRAKSI"));
				objProject.setFlag_Stock(jsonChildNode.getString("FLAG_STOCK"));
				objProject.setFlag_Activity(jsonChildNode.getString("FLAG_ACTIVITY"));
				objProject.setFlag_Form(jsonChildNode.getString("FLAG_FORM"));
				
				objProject.createProject(objProject);
				sStsInsertDataMaster = true;
			}
	
			
			}catch (JSONException e) {
				sStsInsertDataMaster = false;
				e.printStackTrace();
			}
	}
	
	/**
	 * Runs the job on a background thread behind a progress dialog,
	 * then shows the send result.
	 * 
	 * @param job
	 */
	private void doJob(final Runnable job, int message) {
		
		// The dialog is shown from a posted runnable on the UI thread, and the job runs on a new
		// thread. The finally block dismisses it and posts the result even when the job throws.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				final ProgressDialog dialog = ProgressDialog.show(MenuSurvey.this, "Please wait", "Sync data...");
				Thread t = new Thread(new Runnable() {
					public void run() {
						try {
							job.run();
						} finally {
							dialog.dismiss();
							mHandler.post(new Runnable() {
							
							@Override
							public void run() {
									    // The reply "success_noo" is shown as a friendly message;
									    // any other text is shown as it stands, and showDialog
									    // replaces blank text with an upload failure note.
									    if (sInfo1.equals("success_noo")){
									    showDialog("Data has been saved and send");
									    
									    }else{
									    	 showDialog(sInfo1);
									    }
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
	 * The OK button closes the activity only when sInfo1 is exactly "Succes"; "success_noo" or any
	 * other reply leaves the menu open.
	 */
	private void showDialog(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Information");
		if (message.trim().equals("")){
			builder.setMessage("Upload file failed");
		}else{
			builder.setMessage(message);
		}
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (sInfo1.equals("Succes")){
					MenuSurvey.this.finish();
				}
			}
		});
		builder.show();
	}
	  
	/**
	 * Same thread pattern as doJob, but the result step shows a toast when no JSON arrived.
	 * Otherwise it inserts the master data on the UI thread and reports the outcome with
	 * showConfirmInsertData.
	 */
	private void doJobGetSurvey(final Runnable job, int message) {
		
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				final ProgressDialog dialog = ProgressDialog.show(MenuSurvey.this, "Please wait", "Synchronize data...");
				Thread t = new Thread(new Runnable() {
					public void run() {
						try {
							job.run();
						} finally {
							dialog.dismiss();
							mHandler.post(new Runnable() {
							
							@Override
							public void run() {
									    if (!sStsJson) {
									    	Toast.makeText(MenuSurvey.this.getBaseContext(), "Service Unavailable ", Toast.LENGTH_SHORT).show();
						      	}else{
						      	sInsertDataMaster();
						    	String sNote = "";
							    if (sStsInsertDataMaster == true){ 
							    	sNote = "Success, Get Data Survey"; }
							    else{ 
							    	sNote = "Failed, Get Data Survey";}
			
						    	showConfirmInsertData(sNote);
									}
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
	 * Shows the get-data outcome; its single OK button only closes the dialog.
	 */
	private void showConfirmInsertData(String sNote) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Information");
		builder.setMessage(sNote);
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}
	
	/**
	 * The customer card and its document number must exist before StockOut opens, so
	 * sCreateCustCard runs first; AddAcivity follows the same order for TabMainActivity.
	 */
	private void AddStockOut(){
		sCreateCustCard();
		mIntent = new Intent();
		mIntent.setClass(getBaseContext(), StockOut.class);
		startActivity(mIntent);
	}
	
	private void AddAcivity(){
		sCreateCustCard();
		mIntent = new Intent();
		mIntent.setClass(getBaseContext(), TabMainActivity.class);
		startActivity(mIntent);
	}
	
	/**
	 * Same create-or-reuse pattern as sCreateSurvey, using the customer card lookup. It sets
	 * status "M", kirim "B" and flag "1" on the card before the lookup, so a newly created card
	 * carries these values.
	 */
	private void sCreateCustCard(){
	
		Obj_ECUSTCARD objcustcard = new Obj_ECUSTCARD();
		Obj_EPARAM objparam = new Obj_EPARAM();
		
		objcustcard.setCustno(GblVariabel.strCustNo);
		objcustcard.setCDate(GblVariabel.strTgltrans);
		objcustcard.setTimeIn(GblFunction.getCurrentTime());
		objcustcard.setStatus("M");
		objcustcard.setStatusSLSman("");
		objcustcard.setKirim("B");
		objcustcard.setFlag("1");
		objcustcard.getDataByCustNo(GblVariabel.strCustNo);
		
		if (objcustcard.getDocno()==null || objcustcard.getDocno().equals("")){
			GblVariabel.strDocNo = objparam.CreateDocNo(GblVariabel.strRute);
			
			objcustcard.setDocno(GblVariabel.strDocNo);
			objcustcard.createCustCard();
		}else{
			GblVariabel.strDocNo = objcustcard.getDocno().trim();
		}
	}

	/**
	 * Merges the folder's files into fileZip and then deletes the folder's .jpg files. If a zip of
	 * the same name already exists and the folder has files, its entries are carried over unless a
	 * file of the same name replaces them. With old a.jpg, b.jpg and folder b.jpg, c.jpg, the
	 * result is the old a.jpg plus the new b.jpg and c.jpg. If the folder is missing, list returns
	 * null and the exception is caught, leaving any zip untouched.
	 */
	public File zipFolder(File folder, File fileZip){
		
		try {
			String[] dirList = folder.list();//returns an array with files/folders listed in the directory
			
			byte[] readBuffer = new byte[BUFFER];
			//keep entries of an existing zip of the day
			File oldZip = new File(fileZip.getPath() + ".old");
			// Thanks to short-circuit evaluation, the old zip is renamed only when there are new
			// files to add. An empty folder creates no stream and leaves the existing archive as
			// it is.
			boolean bHasOld = dirList.length > 0 && fileZip.exists() && fileZip.renameTo(oldZip);
			//an output stream for writing data to a ZIP file.
			//This class implements a FilterOutputStream that compresses data 
			//using the DEFLATE compression format. 
			// An output stream filter for writing files in the ZIP file format.
			ZipOutputStream outZip = dirList.length > 0 ? new ZipOutputStream(
					new BufferedOutputStream(new FileOutputStream(fileZip))) : null;
			// Old entries are written first, then the .old copy is deleted, so the archive never
			// holds two entries with the same name.
			if (bHasOld) {
				copyZipEntries(oldZip, outZip, dirList, readBuffer);
				oldZip.delete();
			}
		
			 for (int i = 0; i < dirList.length; i++) {
				System.out.println("Adding file : " + dirList[i]);
				//create input stream from file
				BufferedInputStream input = new BufferedInputStream(new FileInputStream(folder.getPath() + "/" + dirList[i]),BUFFER);
		
				//setup an outputstream entry for the ZIP
				ZipEntry zipEntry = new ZipEntry(dirList[i]);
				//add entry to ZIP
				outZip.putNextEntry(zipEntry);
		
				//copy data from input stream to ZIP output stream
				int read = 0;
				while ((read = input.read(readBuffer, 0, BUFFER)) != -1)
					outZip.write(readBuffer, 0, read);
		
				//close ZIP entry and cleanup the input stream
				outZip.closeEntry();
				cleanUp(input);
			}
			cleanUp(outZip);
		
			//delete all .jpg files within folder
			if (folder.exists()){
				File[] arrfile = null;
		
				arrfile = new File(folder + "/").listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						boolean b1;
						b1 = (name.endsWith(".jpg")) ? true:false;
		
						return b1;
						}
					});
		
		
					//Delete File
					for (File FilefromList : arrfile) {
						File dFile = null;
						dFile = FilefromList;
						GblFunction.FileDelete(dFile.toString());
					}
		    	}
		
			} catch (Exception e) {
					e.printStackTrace();
			}
		return fileZip;
	}

	/**
	 * Copies each entry of oldZip whose name is not in skip, decompressing and recompressing it
	 * through buf. Within each entry, read returns -1 at the entry's end, not at the end of the
	 * file. buf must hold at least BUFFER bytes.
	 */
	private void copyZipEntries(File oldZip, ZipOutputStream outZip, String[] skip, byte[] buf) throws Exception {
		ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(oldZip)));
		try {
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				if (Arrays.asList(skip).contains(entry.getName())) continue;
				outZip.putNextEntry(new ZipEntry(entry.getName()));
				int read;
				while ((read = in.read(buf, 0, BUFFER)) != -1)
					outZip.write(buf, 0, read);
				outZip.closeEntry();
			}
		} finally {
			cleanUp(in);
		}
	}
	
	private void cleanUp(InputStream inStream) throws Exception {
		inStream.close();
	}

	/**
	 * Flushes before closing so buffered bytes reach the stream; for outZip, closing also writes
	 * the zip's central directory.
	 */
	private void cleanUp(OutputStream outStream) throws Exception {
		outStream.flush();
		outStream.close();
	}

	/**
	 * Sizes readBuffer and is also the length passed to every read, so any buffer given to
	 * copyZipEntries must be at least this long.
	 */
	private static final int BUFFER = 1024;

	/**
	 * Deletes every .zip in strDirZip except the current day's archive. The match is a string
	 * comparison with strDirZip + sFileNameFoto, so strDirZip must end with "/", since a listed
	 * child's path is the directory, a separator and the name.
	 */
	private void sDeleteFileFotoZip(String strDirZip){
       	  	File dir = null;
       	  	
      	  	dir = new File(strDirZip);
	     	 
	   	  	if (dir.exists()) {
	   	  		File[] arrfile = null;
	   	  		arrfile = new File(strDirZip).listFiles(new FilenameFilter() {
	   	  			public boolean accept(File file, String name) {
	   	  				boolean b;
	   	  				b = (name.endsWith(".zip")) ? true : false;

	   	  				return b;
	   	  			}
	   	  		});

				//	Delete every zip except the current one
	   	  		for (File FilefromList : arrfile) {
					File dFile = null;
					dFile = FilefromList;
					if (!dFile.toString().equals(strDirZip + sFileNameFoto)) {
						GblFunction.FileDelete(dFile.toString());
					}

				}
	   	  	}
	}

	
}
