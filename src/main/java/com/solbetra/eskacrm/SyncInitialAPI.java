/*
 * Restores a sales user's starting database from the server. The user must pass three checks
 * first: the sales code and branch are filled in, the key answer matches the random challenge, and
 * the current visit state allows it. The zipped database then comes by FTP (BtnSync_Click runs
 * sDownloadFileFTP on a worker thread through doJob) or by HTTP GET (BtnSync_ClickNew runs
 * DownloadFileAPI through DownloadTask). MyExctract then runs on the UI thread, unpacks ESKA.zip
 * and swaps ESKA.db into the db folder. sLog gathers progress text for TxtLog, and iStat gates
 * extraction. onCreate must have set the challenge and the FTP credentials before any button
 * click.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.model.EConfigModel;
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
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
import org.apache.commons.net.io.CopyStreamAdapter;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class SyncInitialAPI extends Activity
{
	/**
	 * TxtKey shows the random challenge and TxtKey1 takes the user's answer, which sCekvalidInput
	 * compares. TxtLog displays sLog once a run finishes.
	 */
	EditText TxtSlsno, TxtBranch, TxtKey, TxtKey1,TxtLog;
	ImageButton BtnSync;
	ProgressBar progressBar;
	/**
	 * sStatusCekHost turns false when the sendIMEI request in sCekvalid1 throws, and that changes
	 * how sCekvalid1 decides.
	 */
	boolean sStatusCekHost;
	/**
	 * sTsZip is true only when every archive entry was read without an IOException.
	 * sCekStatusDevice keeps the last sCekvalid1 result.
	 */
	boolean sCekStatusDevice, sTsZip, sCekKirim;
	/**
	 * sGPRS and sWiFi hold a server address in the form host/path. sUser and sPass are the FTP
	 * login read from SettingIP.txt.
	 */
	String sLog, sLog2, sFileNameFlag, sUser, sPass, sGPRS, sWiFi;
	String[] strFromFile, strFromFileFlag;
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pd.dismiss();
            MyExctract();
            TxtLog.setText(sLog);
        }
    };
	
	private ProgressDialog pd;
	/**
	 * iStat is 0 before a download, and sDownloadFileFTP sets it to 1 on a socket, host or IO
	 * exception. Extraction in doJob and DownloadTask runs only while it is 0, and the HTTP path
	 * never changes it.
	 */
	int iStat;
	/**
	 * Created on the UI thread during construction, so every runnable posted to mHandler runs on
	 * the main thread and may touch views.
	 */
	private final Handler mHandler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync_data_initial2);
		iStat=0;
		InitControl();
		sFileNameFlag = getFilesDir()+ "/FlagSync.txt";
		EConfigModel mEConfig = new EConfigModel();
		mEConfig = mEConfig.getData();
		// Both addresses come from the same config value, so the "G" and non-"G" branches of the
		// FTP code reach the same host.
		sGPRS = mEConfig.getWebadd();
		sWiFi = mEConfig.getWebadd();
		try
		{
			// The first line of SettingIP.txt is split on '#', with fields 2 and 3 taken as FTP
			// user and password. A missing file or a short line throws, the catch swallows it, and
			// both stay null.
			strFromFile = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
			if (strFromFile != null)
			{
				String[] arr = strFromFile[0].split("#");
				sUser = arr[2];
				sPass = arr[3];
			}
		}
		catch (Exception ex) {}
	 	Random mrand = new Random();
        // The bound is the parsed time plus one, so it is at least 1 even when the time parses to
        // 0. If it parses to 1430, the challenge falls in 0..1430 inclusive. A new challenge is
        // drawn every time the activity is created.
        int rand = (mrand.nextInt(Integer.parseInt(GblFunction.getCurrentTime1() )+ 1));	
        TxtKey.setText(Integer.toString(rand));	
        
        // Sales code and branch are prefilled from the globals only when those are non-empty.
        if (GblVariabel.strSlsNo != null && !GblVariabel.strSlsNo.equals("")) TxtSlsno.setText( GblVariabel.strSlsNo.toString().trim());
        if (GblVariabel.strDistID != null && !GblVariabel.strDistID.equals("")) TxtBranch.setText( GblVariabel.strDistID.toString().trim());
	}
	
	private void InitControl()
	{   
		TxtSlsno = (EditText) findViewById(R.id.editText1);
		TxtBranch = (EditText) findViewById(R.id.editText2);
		TxtKey = (EditText) findViewById(R.id.editText3);
		TxtKey1 = (EditText) findViewById(R.id.editText4);
		TxtLog = (EditText) findViewById(R.id.editText5);
		BtnSync = (ImageButton) findViewById(R.id.imgBtnSync);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setProgress(0);
		progressBar.setSecondaryProgress(0);
		
	}
		
	
	
	
	public void BtnSync_Click(View v)  
    {
		 // The checks run in order (connection, key answer, visit state), and each failure returns
		 // before any file is deleted.
		 if (!GblFunction.checkConn(SyncInitialAPI.this)) {
		    	Toast.makeText(SyncInitialAPI.this,Translate.translateObject.getTidak_ada_koneksi(), Toast.LENGTH_SHORT).show();
		 } else {
			 if (!sCekvalidInput()) return;	
			 if (!sCekvalid()) {
		    		Toast.makeText(getBaseContext(), "Tidak bisa unggah data, Transaksi belum selesai", Toast.LENGTH_SHORT).show();
		    	    return;
			 }
			 
			 // The job runs on a worker thread because sCekvalid1 makes a blocking HTTP call. The
			 // old zip is removed first, so MyExctract, which tests for the file, can only extract
			 // a freshly downloaded archive.
			 doJob(new Runnable() {
 			    @Override 
 			    public void run() 
 			     {
 		  			if (sCekvalid1()) {
 			  			GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
 			  			sDownloadFileFTP();
 			  		}
 			     }
 			    }, 
 			    R.string.msg_connecting);
			 
		 }
    }
	
	public void BtnSync_ClickNew(View v)  
    {
		 if (!GblFunction.checkConn(SyncInitialAPI.this)) {
		    	Toast.makeText(SyncInitialAPI.this,Translate.translateObject.getTidak_ada_koneksi(), Toast.LENGTH_SHORT).show();
		 } else {
			 // An exception thrown during validation is caught here, and execution continues to
			 // the delete and download below.
			 try {
				 if (!sCekvalidInput()) return;	
				 if (!sCekvalid()) {
			    		Toast.makeText(getBaseContext(), "Tidak bisa unggah data, Transaksi belum selesai", Toast.LENGTH_SHORT).show();
			    	    return;
				 }
			 }
			 catch (Exception e){}
			 
			 GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
					
			 // This path does not call sCekvalid1. DownloadTask shows its own dialog and extracts
			 // in onPostExecute.
			 new DownloadTask().execute();
			 	 
		 }
    }
	
	
	
	private void MyExctract()
    {
        String zipname;
        zipname = GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip";
        File sourceLocation= new File(zipname);
        // Both flags are reset first, so any early exit reports failure.
        sTsZip=false;
		GblVariabel.gStsDownload=false;
		
        if (sourceLocation.exists())
        {
 	           // The open database is closed before the file under it is deleted and replaced.
 	           if (GblVariabel.myDb != null) GblVariabel.myDb.close();
 	           
 	           // Extraction runs only when FileDelete reports success. Otherwise the method ends
 	           // without extracting and without showing any message.
 	           if (GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.db"))
 	           {
 	        	   FileInputStream fis = null;
 	        	   ZipInputStream zis = null;
 	        	   BufferedOutputStream bos = null;
 	        	   try  
 	        	   {
 	        		   String TargetLocation =  GblVariabel.getStorageCard+"/EskaMobile/";
 	        		   int BUFFER = 2048;

 	     			   String strpath = "";
 	     			   // The canonical base path ends with a separator, so a sibling folder whose
 	     			   // name merely starts with "EskaMobile" does not pass the prefix test.
 	     			   String basePath = new File(TargetLocation).getCanonicalPath() + File.separator;

 	     			   fis = new   FileInputStream(zipname);
 	     			   zis = new  ZipInputStream(new BufferedInputStream(fis));
 	     			   ZipEntry entry;
	 	     			 	
 	     			   while((entry = zis.getNextEntry()) != null) 
 	     			   {

 	     				    int count;
 	     					byte[] buffer = new byte[BUFFER];

 	     					strpath     = (TargetLocation + entry.getName());
 	     					
 	     					// An entry named "../x.db" resolves outside the target folder and is
 	     					// skipped without being written.
 	     					if (!new File(strpath).getCanonicalPath().startsWith(basePath))
 	     					{
 	     						continue;
 	     					}
 	     					
 	     					// Each entry is written to TargetLocation plus its name. An entry
 	     					// inside a subfolder that does not exist throws, which ends extraction
 	     					// with sTsZip still false.
 	     					FileOutputStream fos = new FileOutputStream(strpath);
 	     					bos = new BufferedOutputStream(fos, buffer.length);

 	     					while ((count = zis.read(buffer, 0, buffer.length)) != -1) 
 	     					{
 	     						bos.write(buffer, 0, count);
 	     					}
 	     					bos.flush();
 	     					bos.close();
 	     			   }
 	     			   zis.close();
 	     			   fis.close();	
 	     			   // Reached only after every entry has been copied.
 	     			   sTsZip=true;
 	        	   }
 	        	   catch (IOException e)
 	        	   {
 	        		   e.printStackTrace();
 	        	   }
 	        	   finally
 	        	   {
 	        		   try { if (bos != null) bos.close(); } catch (IOException e) { }
 	        		   try { if (zis != null) zis.close(); } catch (IOException e) { }
 	        		   try { if (fis != null) fis.close(); } catch (IOException e) { }
 	        	   }
 	            
 	        	   File  sFrom, sTo, sFromZip, sToZip;
 	        	   sFrom = new File(GblVariabel.getStorageCard+"/EskaMobile/ESKA.db");
 	        	   sTo = new File(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db");
 	           
 	        	   sFromZip = new File(GblVariabel.getStorageCard+"/EskaMobile/lang.json");
 	        	   sToZip = new File(GblVariabel.getStorageCard+"/EskaMobile/db/lang.json");
 	           
 	           
 	        	   if (sTsZip)
 	        	   {
 	        		   try
 	        		   {
 	        			   // The new copy is made only when the old db/ESKA.db was deleted. Its
 	        			   // -wal and -shm companion files are removed with it, because SQLite
 	        			   // would otherwise pair them with the new database file.
 	        			   if (GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db"))
 	        			   {
 	        				   GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-wal");
 	        				   GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/db/ESKA.db-shm");
 	        			 
 	        				   // Download success is reported as exactly the result of copying the
 	        				   // database, so a failed copy counts as a failed download.
 	        				   GblVariabel.gStsDownload = GblFunction.copyFile(sFrom ,sTo);
 	        			   
 	        				   // lang.json is optional and its copy result does not affect
 	        				   // success.
 	        				   if (sFromZip.exists()) GblFunction.copyFile(sFromZip ,sToZip);	 
 	        			   
 	        			   }	           
 	        		   }  
 	        	  
 	        		   catch (IOException ex)  
 	        		   {
 	        			   ex.printStackTrace();
 	        		   }
 	        		   finally
 	        		   {
 	        			   // Runs whether or not the copy threw. Success writes the flag "1#" and
 	        			   // asks the user to restart the app; failure shows a blocking error
 	        			   // dialog.
 	        			   if (GblVariabel.gStsDownload)
 	        			   {
 	        				   sLog = "Download EskaDB Result Succeeded";
 	        				   CreateFileFlag("1#");
 	        				   confirmDialog();
 	        			   }
 	        			   else
 	        			   {
 	        				   sLog = "Download EskaDB Result Gagal";
 	        				   sLog2 = "Download EskaDB Result Failed";
							
 	        				   AlertDialog.Builder builder = new AlertDialog.Builder(this);
 	        				   builder.setTitle("Error");
 	        				   builder.setMessage(sLog2);
 	        				   builder.setCancelable(false);
 	        				   builder.setPositiveButton("OK",new DialogInterface.OnClickListener()
 	        				   {
 	        					   @Override
 	        					   public void onClick(DialogInterface dialog,int which)
 	        					   {
 	        						   dialog.cancel();
 	        						   // The sync button is re-enabled only when the error is
 	        						   // acknowledged.
 	        						   BtnSync.setEnabled(true);
 	        					   }
 	        				   });
 	        				   builder.show();
 	        			   } 
 	        		   } 
 	        	   }
 	           }
        }
    }

	
	
	/**
	 * Tells the user to leave and reopen the app so the replaced database is loaded. A failure
	 * while showing the dialog is ignored.
	 */
	public void confirmDialog ()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle("Informasi");
		builder.setMessage("Berhasil, keluar dari aplikasi, dan masuk ke aplikasi kembali");         
		builder.setNegativeButton("OK",new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});   
		try  {builder.show();
		}
		catch (Exception ex) {}	
	}
	
	/**
	 * Allows a restore when no visit has started or when the return time is recorded. All three
	 * times empty gives true; TmGo set with TmBck empty gives false; TmBck set gives true.
	 */
	private boolean sCekvalid() 
    {
    boolean sResult=false;

    Obj_EVISIT mVisit = new Obj_EVISIT();
    mVisit.getData();
    
  	if (mVisit.getTmGo().equals("") && mVisit.getTmDistri().equals("") && mVisit.getTmBck().equals("")  )
  	{
  		sResult = true;
  	}	
	else
	{
		sResult = false;
		if (!mVisit.getTmBck().equals("")  ) sResult = true;
	}
	
	return sResult;
    }
	
	private boolean sCekvalidInput() 
    {
		String sCekKey;
		boolean sResult=false;
		// The expected answer is GenerateCode applied to the displayed challenge, and both sides
		// are trimmed before comparing.
		sCekKey = GblFunction.GenerateCode(TxtKey.getText().toString().trim()).toString().trim();
		
        // The first failing check shows its toast and the method returns false. Only when all
        // checks pass does it return true.
        if (TxtSlsno.getText().toString().trim().equals(""))
        {
            Toast.makeText(getBaseContext(), "Kode sales belum diisi", Toast.LENGTH_SHORT).show();
        }
        else if (TxtBranch.getText().toString().trim().equals(""))
        {
        	Toast.makeText(getBaseContext(), "Kode cabang belum diisi", Toast.LENGTH_SHORT).show();
        }
        else if (TxtKey1.getText().toString().trim().equals(""))
        {
        	 Toast.makeText(getBaseContext(), "Kata kunci belum diisi", Toast.LENGTH_SHORT).show();          
        }
        else if (!TxtKey1.getText().toString().trim().equals(sCekKey))
        {
        	Toast.makeText(getBaseContext(), "Kata kunci salah", Toast.LENGTH_SHORT).show();
        }
        else  sResult=true;
       
		
		return sResult;
    }
    	
	
	/**
	 * Replaces any existing flag file with the given text. IO errors are only logged, and the
	 * caller cannot see them.
	 */
	private void CreateFileFlag(String str)
	{
        FileOutputStream fOut = null;
        File file = new File(sFileNameFlag);
        
		try 
    	{
			if (file.exists()) file.delete();
			
			file.createNewFile();
	        fOut = new FileOutputStream(file);
	
	        fOut.write(str.getBytes());
	        
       
    	} catch (FileNotFoundException e) 
    	{
    		  Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) 
		{
  			  Log.e("CreateFile", e.getLocalizedMessage());
		}
		finally
		{
			if (fOut != null)
			{
				try {
					fOut.flush();
					fOut.close();
				} catch (IOException e) { }
			}
		}
		
	}	
	
	
	/**
	 * Downloads ESKA.zip by FTP. It appends each step to sLog and sets iStat to 1 on network
	 * exceptions. It runs on doJob's worker thread.
	 */
	private void sDownloadFileFTP()
    {

     	FTPClient con = new FTPClient();
     	String spath="";
     	FileOutputStream fos = null;
		
 		try
 		{
  			iStat=0;
  			
   			sLog = "Connection to server...";
  			
  			if(GblVariabel.gFlagTransFile.equals("G"))
  			{
  			  // "host/a/b" gives host "host" and spath "/a/b". An address with no '/' gives an
  			  // empty spath.
  			  String[] arr = sGPRS.split("/");
  			  String sHost  = arr[0].trim();
  			  for(int i=1; i<arr.length ; i++)
  			  {
  				spath = spath+"/"+arr[i];
  			  }
  			  con.connect(sHost); 
  			}
  		    else
  			{
  				String[] arr = sWiFi.split("/");
  				String sHost  = arr[0].trim();
  				for(int i=1; i<arr.length ; i++)
	  			  {
	  				spath = spath+"/"+arr[i];
	  			  }
  				con.connect(sHost);

  			}
  		    
 			// Login is attempted only when the server's reply after connecting is a positive
 			// completion (2xx).
 			if (FTPReply.isPositiveCompletion(con.getReplyCode()))
             {
             	if (con.login(sUser,sPass))
 				{
             		sLog = sLog + "\nConnection to Server Succeeded";
 					
 					con.setFileType(FTP.BINARY_FILE_TYPE);
 	                // Passive mode makes the client open the data connection, which a phone behind
 	                // NAT needs.
 	                con.enterLocalPassiveMode();
 	                
 	                con.setConnectTimeout(600);
 	                // The remote folder is spath/BackupSDF/<branch>/<sales code>. If it cannot be
 	                // entered, only "Directory Not Found" is logged and no zip is created.
 	                if (con.changeWorkingDirectory(spath+"/BackupSDF/"+ TxtBranch.getText().toString().trim()+"/"+TxtSlsno.getText().toString().trim()))
 	                {
                   	   if (GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip"))
 		               {
	 	               		 fos = new FileOutputStream(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
	                		    // A failed retrieval deletes the partial file, so MyExctract finds
	                		    // no archive.
	                		    if (con.retrieveFile("ESKA.zip", fos))
	                		    {
	                		    	sLog = sLog + "\nDownload File Succeeded";
	                		
	                		    }
	                		    else
	                		    {
	                		    	GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
	                		    }
                 		}
 	                }
 	                else sLog = sLog + "\nDirectory Not Found";
			
				}	
 				else sLog = sLog + "\nConnection to Server Failed";		
			}    
 		}
 		catch (SocketException e) {
 			sLog = sLog + "\nConnection Timeout";
 			// iStat 1 stops doJob from extracting after a network failure.
 			iStat=1;
       	} 
      	 catch (UnknownHostException e) {
      		sLog = sLog + "\nConnection failed";
      		iStat=1;
       	} catch (IOException e) {
   			sLog = sLog + "\nConnection failed";
   			iStat=1;
    	} 
		finally 
		{
			// logout is always followed by disconnect, even if logout throws. An IOException here
			// is printed, and "Disconnect" is then not appended.
			try 
		    {
				 if (fos != null) {fos.close();}  
				 try {
				 	con.logout();
				 } finally {
				 	con.disconnect();
				 }
		         sLog = sLog + "\nDisconnect";
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
		}
    }
	
		
	/**
	 * Registers the device by posting CID, IMEI, sales code, branch and app version to
	 * sendIMEI.php, then decides from the trimmed response whether the FTP download may start.
	 */
	private boolean sCekvalid1() 
	{
		boolean sResult=false;
		sStatusCekHost=true;
		//SEND TO SERVER ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------
		HttpClient client = new DefaultHttpClient();
	    HttpPost post;
	    
	    if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals(""))
	    {
	    	 // Uses the global web address when it is set, and the fixed default URL otherwise.
	    	 post = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/sendIMEI.php");
	    }
	    else
	    {
	    	 post = new HttpPost("http://crm.example/sendIMEI.php");
	    }
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		
		nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CID"));
 	    nameValuePairs.add(new BasicNameValuePair("IMEI", GblFunction.getIMEI(getBaseContext())));
 	    nameValuePairs.add(new BasicNameValuePair("txtSr",TxtSlsno.getText().toString().trim()));
 	    nameValuePairs.add(new BasicNameValuePair("txtBr",TxtBranch.getText().toString().trim()));
 	    nameValuePairs.add(new BasicNameValuePair("txtV",GblFunction.getSoftwareVersion(getBaseContext())));	        
        BufferedReader in =null;
        String lStatusHost="";
        try {
        	HttpResponse response;
        	
 			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 			response = client.execute(post);
 			
            in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            
            StringBuffer sb = new StringBuffer("");
            String line = "";
            
            // Lines are joined without separators and then trimmed, so a body of "ok\n" compares
            // as "ok".
            while ((line = in.readLine()) != null) {sb.append(line);}
            in.close();
            lStatusHost = sb.toString().trim();
          }
        
        catch (UnsupportedEncodingException e) {sStatusCekHost=false;client.getConnectionManager().shutdown();e.printStackTrace();}
        catch (ClientProtocolException e) {sStatusCekHost=false;client.getConnectionManager().shutdown();}
        catch (IOException e) {sStatusCekHost=false;client.getConnectionManager().shutdown();e.printStackTrace();}
        finally
        {
        	client.getConnectionManager().shutdown();
        	if (in != null)
        	{
        		try {in.close();
                } catch (IOException e) {e.printStackTrace();
                }
        	}
        	
        	 Calendar cal = Calendar.getInstance();
	         // The day is zero-padded, so 6 becomes "06".
	         String tanggal  = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
	         if (tanggal.length() < 2) tanggal  ="0"+tanggal;
	         
        	 // Responses are handled the same way on every day: "rusak" gives false, and an empty
        	 // body, "ok" or any other text gives true. Only a failed request differs: it gives
        	 // false on the 6th and 18th and true on other days.
        	 if (tanggal.equals("06") | tanggal.equals("18"))
        	 {
        		 if (sStatusCekHost)
        		 {
        			 if (!lStatusHost.equals("") && !lStatusHost.equals("ok"))
        			 {
        				 if (!lStatusHost.equals("rusak")) 
        	    		 {
        	    			 sResult  = true;
        	    		 }
        				 else sResult  = false;
        			 }
        			 else sResult  = true;
        		 }
        		 else sResult = false;
        	 }
        	 else
        	 {
        		 if (sStatusCekHost)
        		 {
        			 if (!lStatusHost.equals("") && !lStatusHost.equals("ok"))
        			 {
        				 if (!lStatusHost.equals("rusak")) 
        	    		 {
        	    			 sResult  = true;
        	    		 }
        				 else sResult  = false;
        			 }
        			 else sResult  = true;
	        		  
        		 }
        		 else sResult = true;
        	 }    
        	
        }
	 sCekStatusDevice = sResult;
	 return sResult;
    }	
	
	
	/**
	 * Shows a progress dialog on the UI thread, runs job on a new thread, then posts extraction
	 * and the log update back to the UI thread.
	 */
	private void doJob(final Runnable job, final int messageId)
    {      
        mHandler.post(new Runnable() {           
            @Override
            public void run() {
                final ProgressDialog dialog = ProgressDialog.show(SyncInitialAPI.this, "Please wait", "Synchronize data...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            job.run(); 
                        } finally {
                            dialog.dismiss();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() 
                                {
                                	// iStat is read after the job ends, so an FTP exception skips
                                	// extraction.
                                	if (iStat==0) MyExctract();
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
	 * Runs the HTTP download off the UI thread, then extracts on the UI thread in onPostExecute.
	 */
	class DownloadTask extends AsyncTask<Void, Integer, Void> {
		DownloadFileFTP utp = new DownloadFileFTP();
		Boolean DownloadEskaDb;
		ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {
			// Create a new progress dialog box
			pDialog = new ProgressDialog(SyncInitialAPI.this);
					
			// Set its message
			pDialog.setMessage("Downloading...");

			// The dialog cannot be cancelled, so the user cannot interact with the screen until
			// the task ends.
			pDialog.setCancelable(false);

			// Set progress bar style to horizontal
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

			// Display the dialog box
			pDialog.show();
			super.onPreExecute();
		
		}

		@Override
		protected Void doInBackground(Void... params) {
			 
			// Download blocks on the network here on the background thread and only stores the
			// dialog reference.
			DownloadEskaDb = new DownloadFileAPI().Download(pDialog);
			
			// View changes must run on the UI thread, so a successful download dismisses the
			// dialog and shows the progress bar through runOnUiThread.
			runOnUiThread(new Runnable()
	        {
	                public void run()
	                {
	               if(DownloadEskaDb) {
		               if(pDialog!=null && pDialog.isShowing())
		   				{
		   					pDialog.dismiss();
		   				}	
			
		               progressBar.setVisibility(View.VISIBLE);
				}
	                }
	        });
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			// isShowing is checked because the success path may already have dismissed the dialog.
			if(pDialog!=null && pDialog.isShowing())
			{
				pDialog.dismiss();
			}
			System.out.println("Result-->" +result);
			File sourceLocation= new File(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
			// Extraction needs both the file on disk and a true result from Download. Anything
			// else shows the connection-lost dialog.
			if(sourceLocation.exists() && DownloadEskaDb){
			
			if (iStat==0) MyExctract();
			
			TxtLog.setText(sLog);
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(SyncInitialAPI.this);
				builder.setTitle("Error Downloading File");
				builder.setMessage("Connection lost during download, please try again!");
				builder.setCancelable(false);
				builder.setPositiveButton("OK",new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						dialog.cancel();
						BtnSync.setEnabled(true);
					}
				});
				builder.show();
			}

			super.onPostExecute(result);
		}

	}
		


	/**
	 * Fetches the zipped database over HTTP GET into EskaMobile/ESKA.zip and returns whether the
	 * whole stream was copied.
	 */
	public class DownloadFileAPI
	{
		boolean status = false;
		CopyStreamAdapter streamListener;
		ProgressDialog pDialog;

		public boolean Download(ProgressDialog pd)
		{
			
			pDialog=pd;
			try
			{
				// sGPRS is used as the URL prefix. Branch and sales code are URI-encoded, and
				// txtFlg is I. An address without a scheme fails to parse, which the catch turns
				// into a false result.
				URL url = new URL(sGPRS+"/getEDB.php?txtBr="+ Uri.encode(TxtBranch.getText().toString()) +"&txtSr=" + Uri.encode(TxtSlsno.getText().toString()) +"&txtFlg=I&txtTg="+ GblFunction.getDateTime()+"&txtTm="+GblFunction.getCurrentTime());
				HttpURLConnection c = (HttpURLConnection)url.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(true);
				
				c.connect();
				// read the answer before ESKA.zip is made: a refused download (404) leaves no zip to extract
				InputStream is = c.getInputStream();
				
				String PATH = Environment.getExternalStorageDirectory().toString() + "/EskaMobile/";

				File file = new File(PATH);
				File outputFile = new File(PATH + "ESKA.zip");
				// The folder is created if needed and any old zip is deleted before writing.
				if (!file.exists())
				{
					file.mkdirs();
				}
				if (outputFile.exists())
				{
					outputFile.delete();
				}
				File f = new File(file, "ESKA.zip");
				FileOutputStream fos = new FileOutputStream(f);
				try
				{
					byte[] buffer = new byte[1024];
					int len1 = 0;
					// read returns -1 at end of stream, so every byte up to the end is written.
					while ((len1 = is.read(buffer)) != -1)
					{
						fos.write(buffer, 0, len1);
					}
				}
				finally
				{
					try { fos.close(); } catch (IOException e) { }
					try { is.close(); } catch (IOException e) { }
					c.disconnect();
				}
				
				// Set only when no exception occurred, so any failure in connecting, reading or
				// writing returns false.
				status = true;
			}


			catch (Exception e)
			{
				e.printStackTrace();
			}
			return status;
		}

	}
	

	/**
	 * FTP download variant with progress reporting. It checks for a ready flag file on the server
	 * before fetching ESKA.zip.
	 */
	public class DownloadFileFTP
	{
		boolean status = false;
		CopyStreamAdapter streamListener;
		ProgressDialog pDialog;

		public boolean ftpDownload(final String srcFilePath, String desFilePath, String host, String userName, String password, ProgressDialog pd)
		{
			
			pDialog=pd;
			final FTPClient ftpClient = new FTPClient();
			
			String spath="";
			// The path is built the same way as in sDownloadFileFTP, but the host comes in as a
			// parameter instead of from the address.
			if (GblVariabel.gFlagTransFile.equals("G"))
			{
				String[] arr = sGPRS.split("/");
				for (int i = 1; i < arr.length; i++)
				{
					spath = spath + "/" + arr[i];
				}
				
			}
			else
			{
				String[] arr = sWiFi.split("/");
				for (int i = 1; i < arr.length; i++)
				{
					spath = spath + "/" + arr[i];
				}
			}
			
			try
			{
				// Connects on port 21. The results of login and changeWorkingDirectory are not
				// checked, so a failure there shows up only as failed retrievals.
				ftpClient.connect(host, 21);
				ftpClient.login(userName, password);
				ftpClient.changeWorkingDirectory(spath + "/BackupSDF/" +
						TxtBranch.getText().toString().trim() + "/" +
						TxtSlsno.getText().toString().trim());
					
				ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

				String linkRetrieve;

				// Check ok.flg apa ada
				OutputStream os = new FileOutputStream(GblVariabel.getStorageCard+"/EskaMobile/ok.flg");

				// ok.flg marks that a backup is ready. ESKA.zip is requested only when ok.flg is
				// retrieved.
				boolean success = ftpClient.retrieveFile("ok.flg", os);

				final File downloadFile1 = new File(srcFilePath);

				if (!success)
				{
					sLog = sLog + "\nData not found";	
				}
				else
				{
					linkRetrieve = "ESKA.zip";

					ftpClient.setCopyStreamListener(streamListener = new CopyStreamAdapter()
					{
						@Override
						public void bytesTransferred(long totalCount, int bytesWritten, long fileSize)
						{
							// Progress is measured against the length of the local file at
							// srcFilePath. For example, 512 bytes of a 2048-byte file gives 25.
							int percent = (int)(totalCount * 100 / downloadFile1.length());
							pDialog.setProgress(percent);
							if (totalCount == downloadFile1.length())
							{
								System.out.println("100% transfered");
								removeCopyStreamListener(streamListener);
							}
						}
					});

					// Download
					OutputStream output = new FileOutputStream(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
					success = ftpClient.retrieveFile(linkRetrieve, output);

					if (!success)
					{						
						sLog = sLog + "\nData not found";
						GblFunction.FileDelete(GblVariabel.getStorageCard+"/EskaMobile/ESKA.zip");
					}
					else
					{
						// On success sLog is replaced rather than appended, which drops earlier
						// entries.
						sLog = "Download Succeeded";
					}
				}

				System.out.println("on going file-->" + srcFilePath);
				// Opening srcFilePath throws if the file is missing, and the catch below absorbs
				// it.
				BufferedInputStream buffIn = new BufferedInputStream(new FileInputStream(downloadFile1), 8192);

				ftpClient.enterLocalPassiveMode();

				System.out.println("Status Value-->" + status);

				buffIn.close();

				try {
					ftpClient.logout();
				} finally {
					ftpClient.disconnect();
				}
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return status;
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	/**
	 * Closes this screen without downloading anything.
	 */
	public void BtnExit(View view)
	{
		finish();
	}
	
	/**
	 * Warns that the device is not registered and gives the contact details. The OK button only
	 * closes the dialog.
	 */
	public void showconfirmDialogDevice ()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.alert);
		builder.setTitle("Warning");
		builder.setMessage("Device is not register, Please contact to PT. Sample Vendor, Phone +62 21 0000 0000");         
		builder.setNegativeButton("OK",new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});
		builder.show();
	}	
	

}
