/*
 * An activity that restores the local database from a zipped copy kept on an FTP server. On create
 * it reads the FTP settings from SettingIP.txt, shows a random key, and fills the sales and branch
 * fields from global variables. The sync button checks the settings, connectivity, that the typed
 * key matches a code generated from the shown key, and the visit state. doJob then runs
 * sDownloadFileFTP on a worker thread under a progress dialog, and back on the UI thread
 * MyExctract unpacks ESKA.zip when iStat is still 0. A successful restore writes "1#" to
 * FlagSync.txt and asks the user to restart; gStsExit then makes onResume close the activity. sLog
 * and iStat are shared between the worker thread and the UI-thread callback.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class SyncDataInitial extends Activity{
	/**
	 * Bound to the thread that creates the activity (the UI thread); doJob uses it to show dialogs
	 * and update views from the worker thread.
	 */
	private final Handler mHandler = new Handler();
	EditText TxtSlsno;
	EditText TxtBranch;
	EditText TxtKey;
	EditText TxtKey1;
	EditText TxtLog;		
	/**
	 * Set true once the settings file is read without an exception; sCekvalid1 overwrites it with
	 * its own result.
	 */
	boolean sCekStatusDevice;
	boolean sStatusCekHost;	
	String  sFileNameFlag;	
	String[] strFromFile;
	String 	sLog;
	String sGPRS,sWiFi,sUser,sPass;
	String[] strFromFileFlag;
	private ProgressDialog pd;
	/**
	 * 0 means the download step raised no connection or IO error, 1 means it did; only 0 lets
	 * doJob's callback run MyExctract.
	 */
	int iStat;
	/**
	 * Becomes true only when the whole extraction loop finishes without an IOException; it decides
	 * whether the live database is replaced.
	 */
	boolean sTsZip;

    /**
     * On any message it dismisses pd, extracts and shows the log; this is the same tail as doJob's
     * callback but without the iStat check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pd.dismiss();
            MyExctract();
            TxtLog.setText(sLog);
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync_data_initial);
		iStat=0;
		InitControl();
		
		//STATUS DEVICE
		sFileNameFlag = getFilesDir() + "/FlagSync.txt"; 		
		
		//LOAD IP FTP	
		sGPRS = "";
		sUser = "";
		sPass = "";
		
		
		try {				
			// The first line holds four "#"-separated fields: GPRS host path, WiFi host path, user
			// and password. A line with fewer fields throws when indexed; the exception is
			// swallowed, the fields already assigned keep their values, and sCekStatusDevice is
			// not set.
			strFromFile = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
			if(strFromFile!=null){
				String[] arrsip=strFromFile[0].split("#");
			    sGPRS=arrsip[0];	
			    sWiFi=arrsip[1];
			    sUser=arrsip[2];
			    sPass=arrsip[3];
			}
		    
			sCekStatusDevice=true;				
		} catch (Exception e) {			
			
		}
				
		Random rand=new Random();
		// nextInt needs a positive bound, so adding 1 keeps the bound at least 1 even when the
		// parsed time value is 0; for a value of 1030 the key falls in 0..1030.
		int iRand1= rand.nextInt(Integer.parseInt(GblFunction.getCurrentTime1())+1);
  		String str=Integer.toString(iRand1);
  		TxtKey.setText(str);
  		
  		// A field is only prefilled when its global value is non-empty, so an empty value leaves
  		// the layout's default text in place.
  		if(GblVariabel.strSlsNo!=null && !GblVariabel.strSlsNo.equals("")){	
  			TxtSlsno.setText(GblVariabel.strSlsNo.toString().trim());  		 	
  			
  		}
  		if(GblVariabel.strDistID!=null && !GblVariabel.strDistID.equals("")){
  			TxtBranch.setText(GblVariabel.strDistID.toString().trim());  		 	 	
  		}
	}
	
	private void InitControl(){
		TxtSlsno=(EditText)findViewById(R.id.editText1);
		TxtBranch=(EditText)findViewById(R.id.editText2);
		TxtKey=(EditText)findViewById(R.id.editText3);
		TxtKey1=(EditText)findViewById(R.id.editText4);
		TxtLog=(EditText)findViewById(R.id.editText5);
	}
	
	public void BtnExit(View v){
		finish();
	}	
		
	public void BtnSync_Click(View v)   {
		// Settings count as missing only when the GPRS host, user and password are all empty; the
		// WiFi field is not checked here.
		if(sGPRS.equals("") && sUser.equals("") && sPass.equals("")){
			GblFunction.showDialog1(SyncDataInitial.this,"Perhatian","Set IP terlebih dahulu",R.drawable.alert);  
		}else{
			
			// Checks run in order: connectivity, then the typed fields and key (sCekvalidInput
			// shows its own toast), then the visit state.
			if(GblFunction.checkConn(this)){
				if(sCekvalidInput()==true){
					 						 
					if(sCekvalid()){
						 doJob(new Runnable() {
				              @Override
							public void run() {
								// MyExctract unpacks whatever ESKA.zip exists, so the old archive
								// is removed before a new one is fetched.
								GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
				                sDownloadFileFTP();		                 
				              }
				        }, R.string.msg_connecting);		 
						 		 		 
					}else{
						Toast.makeText(getBaseContext(),"The data cannot be uploaded, the Transaction is not completed", Toast.LENGTH_SHORT).show();
					}				 		 		 
				}												
			}
			else{				
				Toast.makeText(SyncDataInitial.this, "Maaf, tidak bisa terkoneksi ke internet", Toast.LENGTH_SHORT).show();
			}						
		}		
	}	
	
	/**
	 * Runs on the UI thread after a download. It closes the shared database, replaces
	 * EskaMobile/ESKA.db with the archive contents, and then copies that file over db/ESKA.db. It
	 * ends with gStsDownload true only when that copy reports success.
	 */
	private void MyExctract(){
		
		String folderPath = GblVariabel.getStorageCard+"/EskaMobile/";
		String file = folderPath+"ESKA.zip";		
		File f = new File(file);
		sTsZip=false;
		GblVariabel.gStsDownload=false;
		// With no archive present nothing is touched, and gStsDownload stays false.
		if(f.exists()){
			//CLOSE DAN DELETE DB
			if(GblVariabel.myDb!=null){
				GblVariabel.myDb.close(); 
			}	
									
			// Extraction only starts when FileDelete reports the old ESKA.db removed.
			if(GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.db")){
				ZipInputStream zin = null;
				try{		 
		            String destinationPath = folderPath;		            
		            // The trailing separator stops a sibling folder that shares the prefix, such
		            // as "EskaMobile2", from passing the startsWith check below.
		            String canonicalDest = new File(destinationPath).getCanonicalPath() + File.separator;
		            FileInputStream fis   = new FileInputStream(file);
		            zin = new ZipInputStream(new BufferedInputStream(fis));
		            ZipEntry ze = null;
		            
		            while ((ze = zin.getNextEntry()) != null) {
		                // Skip entries that would be written outside the target folder
		                if (!new File(destinationPath + ze.getName()).getCanonicalPath().startsWith(canonicalDest)) {
		                    continue;
		                }
		                           		                
		                byte[] buffer = new byte[2048];
		                // Each kept entry is opened as a plain file; any entry that cannot be
		                // opened that way throws an IOException, which ends extraction with sTsZip
		                // still false.
		                FileOutputStream fout = new FileOutputStream(destinationPath + ze.getName());
		                BufferedOutputStream bufout = new BufferedOutputStream(fout, buffer.length);
		                int size  = 0;
		                try {
		                    // read returns -1 at the end of the current entry, not of the whole
		                    // archive, so each entry is copied separately in 2048-byte chunks.
		                    while ((size = zin.read(buffer, 0, buffer.length)) != -1) {
		                        bufout.write(buffer, 0, size);
		                    }		
		                    bufout.flush();
		                } finally {
		                    bufout.close();
		                }
		            }		
		            zin.close();
		            fis.close();
		            sTsZip=true;
		        }catch(IOException e){
		        	e.printStackTrace();	            
		         }finally{
		        	if(zin!=null){
		        		try{ zin.close(); }catch(IOException e){}
		        	}
		        };		
			}						
			
			// f1 is the freshly extracted database; t1 is the copy in the db subfolder that the
			// copy step replaces.
			File f1 = new File(GblVariabel.getStorageCard+"/EskaMobile/ESKA.db");
			File t1 = new File(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db");
			
			if(sTsZip==true){
				try{
					// The old file's -wal and -shm side files are removed along with it so SQLite
					// does not apply a stale journal to the new file; the copy only runs when
					// deleting the main file succeeded.
					if(GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db")){
						GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-wal");
						GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-shm");
						GblVariabel.gStsDownload=GblFunction.copyFile(f1,t1);										
					}
				   
				}catch (IOException e) {
					Toast.makeText(SyncDataInitial.this, "Failed to copy database", Toast.LENGTH_SHORT).show();
					e.printStackTrace();					
				}finally{
				     // The flag file and restart prompt depend only on the copy result, checked
				     // after success or a caught copy failure.
				     if(GblVariabel.gStsDownload==true){
				    	CreateFileFlag("1#");				    			    	
				    	confirmDialog();	
				    }	
				}
									
			}							
		}
	}
	
	/**
	 * The OK button clears BLAST_MESSAGE in the config database, ignoring any error, and sets
	 * gStsExit so onResume finishes this activity.
	 */
	public void confirmDialog(){  

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);  
	    builder.setIcon(R.drawable.info);
	    builder.setTitle("Information"); 
	    builder.setMessage("Succes, Applications will be turned off, please turn it on again");
	       
	    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {	 
	         public void onClick(DialogInterface arg0, int arg1) {
				try{									
					GblVariabel.myDbConfig.execSQL("DELETE FROM BLAST_MESSAGE");
					}catch(Exception e){
							
					}	
	        	 GblVariabel.gStsExit=true;		        	 
	         }
	    });	
	    
		// Any exception from showing the dialog is swallowed, so a failure there leaves no prompt
		// and no exit flag.
		try {
			builder.show();
		} catch (Exception e) {
		}
	}  	
	
	/**
	 * Sync is allowed when the visit record has a back time, or when the go, distribution and back
	 * times are all empty. For example, a set go time with an empty back time returns false and
	 * blocks the sync.
	 */
	private boolean sCekvalid(){
		boolean bRet=false;
		Obj_EVISIT EVI = new Obj_EVISIT();
		EVI.getData();				
		bRet=!EVI.getTmBck().equals("");
								
		if (EVI.getTmGo().equals("") && EVI.getTmDistri().equals("") && EVI.getTmBck().equals("")){
			bRet=true;
		}
		return bRet;
	}	
	
	private boolean sCekvalidInput(){
		boolean bRet=false;
		// The expected key is the generated code for the shown key, trimmed and upper-cased; the
		// typed key is upper-cased too, so letter case does not matter.
		String strPass=GblFunction.GenerateCode(TxtKey.getText().toString().trim()).toString().trim().toUpperCase();
		// Fields are checked in order, and the first failing one shows a toast and leaves bRet
		// false.
		if(TxtSlsno.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(),"SlsNo masih kosong", Toast.LENGTH_SHORT).show();
		}
		
		else if(TxtBranch.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(),"BranchNo masih kosong", Toast.LENGTH_SHORT).show();
		}else if(TxtKey1.getText().toString().trim().equals("")){
			Toast.makeText(getBaseContext(),"Key masih kosong", Toast.LENGTH_SHORT).show();
		}
		else if(!TxtKey1.getText().toString().trim().toUpperCase().equals(strPass)){				
				Toast.makeText(getBaseContext(),"Key tidak valid", Toast.LENGTH_SHORT).show();				
		}else{			
			bRet=true;								
		}
							
		return bRet;
	}	
	
	/**
	 * Replaces the flag file's contents with str, encoded in the platform default charset.
	 */
	private void CreateFileFlag(String str){		
		FileOutputStream fOut = null;
	    File file = new File(sFileNameFlag);
	    try {
	    	
	    	// Deleting and recreating the file ensures it holds only the new text.
	    	if(file.exists()){
	    		file.delete();		    		
	    	}
            
	    	file.createNewFile();
	    	
	        fOut = new FileOutputStream(file);	        	        
	        fOut.write(str.getBytes());
	             
	    } catch (FileNotFoundException e) {
	    	Log.e("CreateFile", e.getLocalizedMessage());	    	
	    } catch (IOException e){
	    	Log.e("CreateFile", e.getLocalizedMessage());	    	
	    } finally {
	    	try {
	    		if(fOut!=null){
	    			fOut.flush();
	    			fOut.close();
	    		}
			} catch (IOException e) {
			}		    
	    }	
	}
	
	/**
	 * Runs on doJob's worker thread and reads the sales number from TxtSlsno. It reports only
	 * through sLog and iStat and leaves ESKA.zip on storage when the download succeeds.
	 */
	private void sDownloadFileFTP(){
		 FTPClient ftp = new FTPClient();		
		 FileOutputStream fout=null;
		
		try {
			
			 iStat=0;
			 String ftpurl="";
			 sLog="Connection to server...";
			 // Get Server
			 if(GblVariabel.gFlagTransFile.equals("G")){
				 try {
					String sG[] = sGPRS.split("/");
				 
					String sHost = sG[0].trim();
				  
				  for (int i=1; i<sG.length; i++) {
					  ftpurl=ftpurl+"/"+sG[i]; 		  
				  }
			     
				 ftp.connect(sHost);
				 } catch (Exception e) {
					 sLog=sLog+"\nConnection failed";
					 iStat=1;
										
				 }
			 }else{
				 try {
				  String sW[] = sWiFi.split("/");
				  
				  String sHost = sW[0].trim();
				  
				  for (int i=1; i<sW.length; i++) {
					  ftpurl=ftpurl+"/"+sW[i]; 
				  }
				 
				  ftp.connect(sHost);
				 }catch (Exception e) {
					 sLog=sLog+"\nConnection failed";
					 iStat=1;
					 
				 }
			   }
			
			 int reply = ftp.getReplyCode();
			 if(!FTPReply.isPositiveCompletion(reply))
              {         	 
     	 		  // No positive reply from the server
             }else{
                 // Login is only attempted after a positive completion reply from the server.
                 if(ftp.login(sUser, sPass))
                 {
                	 sLog=sLog+"\nConnection to Server Succeeded";
                	                                                                      	                                     			                                                	                	                                          	 
	                 ftp.setFileType(FTP.BINARY_FILE_TYPE);                 
	                 ftp.enterLocalPassiveMode();   
	                 // setConnectTimeout takes milliseconds, so 10*60 sets 600 ms.
	                 ftp.setConnectTimeout(10*60);
	                 
	                	 // The remote folder is the path prefix plus /BackupSDF/ plus the sales
	                	 // number; for example "/data/eska" and "S01" give
	                	 // "/data/eska/BackupSDF/S01".
	                	 if(!ftp.changeWorkingDirectory(ftpurl+"/BackupSDF/"+TxtSlsno.getText().toString().trim())){
	                		 sLog=sLog+"\nDirectory Not Found";
	                	 }else if(GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip")){
	                			 fout = new FileOutputStream(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
	      	             
	      	                  // A failed retrieve deletes the partly written zip so that
	      	                  // MyExctract finds nothing to unpack.
	      	                  if (!ftp.retrieveFile("ESKA.zip",fout)){
	      	                	  GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
	                		 
	      	                  }else{
	      	                	 sLog=sLog+"\nDownload File Succeeded"; 				                		 		                		 		                	 
	      	                  } 		                 
	                	 }	                
                 }else{
                	 sLog=sLog+"\nConnection to Server Failed";
                 }
             }
					
		} catch (SocketException  e) {
			// Any exception that reaches here sets iStat to 1, which makes doJob skip extraction.
			sLog=sLog+"\nConnection Timeout";
			iStat=1;
		}catch (UnknownHostException e) {
			sLog=sLog+"\nConnection failed";
			iStat=1;
		}catch (IOException e) {
			sLog=sLog+"\nConnection failed";
			iStat=1;
		}
		finally{
			try {
				if (fout != null) {
					fout.close();
				}
				// disconnect runs in a finally block so the socket closes even when logout throws.
				try {
					ftp.logout();
				} finally {
					ftp.disconnect();
				}
				sLog=sLog+"\nDisconnect";					
			} catch (IOException e) {
				e.printStackTrace();
				
			}
				
		}
		
		
	}
		
	/**
	 * Posts device identity fields to sendIMEI.php at gWebAdd, or at a built-in default address,
	 * and reads the reply body. It returns false when the body is "rusak", or when the request
	 * failed on the 6th or 15th of the month, and stores the result in sCekStatusDevice.
	 */
	private boolean sCekvalid1(){		
		boolean bRet=true;
		sStatusCekHost = true;		
		HttpClient httpClient = new DefaultHttpClient();
		String uri="";
		HttpPost Httppost;
		if(GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
			uri = GblVariabel.gWebAdd.toString().trim();
			Httppost = new HttpPost(uri+"/sendIMEI.php");							
		}else{
			Httppost = new HttpPost("http://mobile.vendor.example/sendIMEI.php");						
		}						
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		String strCode="YOUR_CID";		
		params.add(new BasicNameValuePair("CID", strCode));
		params.add(new BasicNameValuePair("IMEI", GblFunction.getIMEI(getBaseContext())));	
		params.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
		params.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
		params.add(new BasicNameValuePair("txtV", GblFunction.getSoftwareVersion(getBaseContext())));		
		
		BufferedReader reader = null;
		String sHasil = "";
		
		try {
			
			Httppost.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse response = httpClient.execute(Httppost);		
			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer stringBuffer = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                      stringBuffer.append(line);
            }

            reader.close();
            sHasil = stringBuffer.toString().trim();					    
            
		} catch (UnsupportedEncodingException e) {
			sStatusCekHost = false;
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			sStatusCekHost = false;
		} catch (IOException e) {
			sStatusCekHost = false;	
			e.printStackTrace();
		} finally{
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			Calendar c = Calendar.getInstance(); 
			String strDay = Integer.toString(c.get(Calendar.DATE)) ; 
			
			// The day is zero-padded so that, for example, 6 becomes "06" and matches the check
			// below.
			if(strDay.length()<2){
				strDay="0"+strDay;
			}
			
			// On the 6th and 15th an unreachable host marks the device invalid
			if(strDay.equals("06") || strDay.equals("15")){				
				if(sStatusCekHost==false ){
					bRet=false;	
				}
			}
		}
		
		// sHasil stays empty when the request fails, so only a real server reply can trigger this.
		if(sHasil.equals("rusak")){
			bRet = false;
		}
		
		sCekStatusDevice=bRet;      		
		
		return bRet;		
	}
	
	@Override
   protected void onResume() {
   	super.onResume();
   	// Once confirmDialog's OK sets gStsExit, returning to this activity closes it.
   	if(GblVariabel.gStsExit==true){
   		finish();
	}
   }		
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//Handle Back, Home, Call, Camera Key
	    if (keyCode == KeyEvent.KEYCODE_CAMERA) {
	        return true;      
	    } else if (keyCode == KeyEvent.KEYCODE_CALL) {
	    	return true;
	    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	return true;
	    } else if (keyCode == KeyEvent.KEYCODE_HOME) {
	    	return true;
	    }
	    return false;
	}

	
	/**
	 * Posts to the UI thread to show the progress dialog, then runs job on a new thread. In a
	 * finally block it dismisses the dialog and posts extraction and the log update back to the UI
	 * thread, so that tail runs even if job throws. The message argument is not read.
	 */
	private void doJob(final Runnable job, final int message) {
        mHandler.post(new Runnable() {
            @Override
			public void run() {
                final ProgressDialog dialog = ProgressDialog.show(SyncDataInitial.this, "Please wait", "Sycnhronize data...");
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
                                	// iStat is reset to 0 at the start of the download and only
                                	// set to 1 on a connection or IO error; MyExctract does
                                	// nothing when no archive was saved.
                                	if(iStat==0){
                    					MyExctract();
                                	}
                    				
                    				TxtLog.setText(sLog);
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }
	
	/**
	 * Warns that the device is not registered; its OK button only closes the dialog.
	 */
	public void showconfirmDialogDevice(){  

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);  
	    builder.setIcon(R.drawable.alert);
	    builder.setTitle("Perhatian"); 
	    builder.setMessage("Perangkat tidak terdaftar, silahkan hubungi PT. Mitra Contoh, Phone +62 21 555 0100");
	       
	    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {	 
	         public void onClick(DialogInterface arg0, int arg1) {		        	         	
	        	 
	         }
	    });	
	    
	    builder.show();	   
	}
}
