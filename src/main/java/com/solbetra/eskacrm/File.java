/*
 * Shows the app's main menu as a list and carries out the chosen action: exiting the app, opening
 * visit timing, rolling over to the next day, transferring data, or recording a departure or
 * return absence. The absence flow runs from AbsentDialog to a go or back confirmation. That
 * measures the distance from the GPS fix to the nearest registered location, then launches the
 * camera on a fixed file. onActivityResult straightens and compresses the photo and uploads it on
 * a worker thread through doJobAbsent. showDialog then stores the local absence record when the
 * server answers success. The fields sCekCamera, outOfRange, toleransi, _path, time and sInfo1
 * carry state between these steps, so they must be set in that order.
 */
package com.solbetra.eskacrm;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.solbetra.entity.Obj_EABSENT;
import com.solbetra.entity.Obj_ELOCSLS;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.service.ServiceTransBank;
import com.google.android.maps.GeoPoint;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class File extends ListActivity  {
	/**
	 * Full path of the captured absence photo, set in onActivityResult and then read by both
	 * upload methods on the worker thread.
	 */
	protected String _path; 
	/**
	 * Created on the main thread in onCreate; doJobAbsent posts to it so that the progress dialog
	 * and the result message run on the UI thread.
	 */
	Handler   mHandler;
	
	/**
	 * sGPRS, sWiFi, sUser and sPass are filled from SettingIP.txt each time a transfer or next-day
	 * item is tapped. sInfo1 holds the last line of the server reply or an exception's text. time
	 * is the timestamp sent as txtTime.
	 */
	String sUser,sPass,sGPRS,sWiFi,sStsMsg,sInfo1,time="";
    /**
     * Set true when the nearest registered location lies within the ACCURACY limit and false when
     * it lies beyond it; uploaded as the "status" part.
     */
    private boolean outOfRange = false;   
    /**
     * Nearest measured distance in meters, saved as JARAK in the local absence record; its
     * starting value is replaced by any smaller measured distance.
     */
    double toleransi = 9.99999999E08;
	/**
	 * When true, the photo name gets the "_B" suffix, executeMultipartPostBack is used and the
	 * stored record has FLAG_BACK "Y"; only the return-absence paths set it.
	 */
	boolean sCekCamera=false;
	/**
	 * Visit record of the day; whether its TmGo, TmDistri and TmBck values are filled decides the
	 * label of the visit menu item.
	 */
	Obj_EVISIT objFVis;
	
	
	/**
	 * Labels shown by MenuAdapter; onListItemClick dispatches by comparing the tapped label with
	 * Translate strings, so labels and comparisons must come from the same getters.
	 */
	String[] menuItems;
 
    int[] iconItems = {    
                         R.drawable.icon_absent, 
                          
                         R.drawable.scheduled,
                         R.drawable.exit32
						};
    
    /**
     * Icons indexed by menu position. onCreate replaces them with three entries when absence is
     * enabled, so the array always covers every menuItems index.
     */
    int[] iconItemsIn = {    
            
                         R.drawable.scheduled,
                         R.drawable.exit32
						};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);	  
	  // The visit record must be loaded before the labels below are chosen from it.
	  objFVis = new Obj_EVISIT(); objFVis.getData();
	  
	  mHandler = new Handler();
	    
	      // With absence enabled, an Absent item takes position 0, which pushes the visit item to
	      // 1 and the exit item to 2.
	      if (GblVariabel.paramDat.getFLAG_ABSENT().contentEquals("Y")){

	    	  iconItemsIn = new int[] {
		              

		            R.drawable.icon_absent,
                    R.drawable.scheduled ,
                    R.drawable.exit32
				};
		        
	    	   menuItems = new String[3];
	          menuItems[0] = Translate.translateObject.getAbsent();
	          // No departure time gives Start visit; a departure but no return gives Finish; both
	          // filled gives End of day.
	          if(objFVis.getTmGo() == null || objFVis.getTmGo().equals(""))
	        	  menuItems[1] = Translate.translateObject.getStart_visit();
	          else
	          {
	        	  if(objFVis.getTmBck() == null || objFVis.getTmBck().equals(""))
	        		  menuItems[1] = Translate.translateObject.getFinish();
	        	  else 
                     menuItems[1] = Translate.translateObject.getEod();
	        	  
	          }
	          menuItems[2] = Translate.translateObject.getKeluar_aplikasi();
	    	  
	        
	      }else
	      if (GblVariabel.gFlag_InOut.equals("O")){  
	      
		      menuItems = new String[2];
	          if(objFVis.getTmGo() == null || objFVis.getTmGo().equals(""))
	        	  menuItems[0] = Translate.translateObject.getStart_visit();
	          else
	          {
	        	  if(objFVis.getTmBck() == null || objFVis.getTmBck().equals(""))
	        		  menuItems[0] = Translate.translateObject.getFinish();
	        	  else 
                     menuItems[0] = Translate.translateObject.getEod();
	        	  
	          }
	          menuItems[1] = Translate.translateObject.getKeluar_aplikasi();
	      }else
	      {
		      menuItems = new String[2];
	          if(objFVis.getTmGo() == null || objFVis.getTmGo().equals(""))
	        	  menuItems[0] = Translate.translateObject.getStart_visit();
	          else
	          {
	        	  if(objFVis.getTmBck() == null || objFVis.getTmBck().equals(""))
	        		  menuItems[0] = Translate.translateObject.getFinish();
	        	  else 
                     menuItems[0] = Translate.translateObject.getEod();
	        	  
	          }
	          menuItems[1] = Translate.translateObject.getKeluar_aplikasi();
	      }
	      // The adapter reads menuItems directly; onResume builds a new adapter after it rewrites
	      // a label.
	      setListAdapter(new MenuAdapter());
	 }

	@Override
	public void onListItemClick(ListView l, View v, int position, long id){
		// One intent whose target class is set by whichever branch matches.
		Intent i = new Intent();
		// position indexes menuItems directly, which works because the adapter was built from this
		// same array.
		String sItem = menuItems[position];
		if(sItem.equals(Translate.translateObject.getKeluar_aplikasi())){
			// The shared database is closed before the process is killed below, so no open handle
			// is left.
			if (GblVariabel.myDb != null) GblVariabel.myDb.close();
		 
			stopService(new Intent(this, ServiceGPS.class));
			stopService(new Intent(this, SendPosition.class));

            // STOP SERVICE TRANS WORKER
		    Intent intent1 = new Intent(getBaseContext(), ServiceTransBank.class);
		    // Cancelling only matches the scheduled alarm if this request code and an equal intent
		    // are the same as those used when it was set.
		    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getBaseContext(), 222224, intent1, 0);
		    AlarmManager alarm1 = (AlarmManager) getBaseContext().getSystemService(Context.ALARM_SERVICE);
		    alarm1.cancel(pendingIntent1);
			
			// Killing the process ends the app at once, without finishing activities or running
			// their callbacks.
			int pid = android.os.Process.myPid();
		    android.os.Process.killProcess(pid);
		}
		else if(sItem.equals(Translate.translateObject.getStart_visit()) || sItem.equals(Translate.translateObject.getFinish()) ||  sItem.equals(Translate.translateObject.getEod()) || sItem.equals(Translate.translateObject.getBack_to_office())){
			Obj_EPARAM param = new Obj_EPARAM();
			// Reads FLAG_ABSENT fresh from the parameter table. When it is "Y", TimeVisit opens
			// only once an absence record exists.
			if (param.getData().getFLAG_ABSENT().equals("Y")){
				Obj_EABSENT objFAbsent1 = new Obj_EABSENT(); 
				if (objFAbsent1.isExist()){
					i.setClass(getApplicationContext(), TimeVisit.class);		
				    startActivity(i);	
				}else Toast.makeText(getBaseContext(),Translate.translateObject.getNotyet_absent() , Toast.LENGTH_SHORT).show();
			}else{
				i.setClass(getApplicationContext(), TimeVisit.class);		
			    startActivity(i);
			}
			
		}else if(sItem.equals(Translate.translateObject.getSetup_transfer())){
    		i.setClass(getApplicationContext(), SetupTransfer.class);	
    		startActivity(i);
		}else if(sItem.equals(Translate.translateObject.getAbsent())){
            Obj_EABSENT objFAbsent1 = new Obj_EABSENT(); 
            Obj_EVISIT objFVis = new Obj_EVISIT(); objFVis.getData();
            // AbsentDialog reloads the visit and absence records itself inside its button
            // handlers.
            AbsentDialog();	
            
		}else if(sItem.equals(Translate.translateObject.getNext_day())){
			try { 
		    	// The first line of SettingIP.txt holds four '#'-separated fields: GPRS address,
		    	// WiFi, user and password. split drops trailing empty fields, so "a#b##" gives two
		    	// elements; sList[2] then throws and the catch shows the setup prompt.
		    	String[] sValue = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
		    	if (sValue==null) Toast.makeText(getBaseContext(), Translate.translateObject.getSetting_ip_first(), Toast.LENGTH_SHORT).show();
		    	else {
				    String[] sList = sValue[0].split("#");
				    sGPRS=sList[0];sWiFi=sList[1];sUser=sList[2];sPass=sList[3];
				    // Settings count as missing only when the GPRS address, user and password are
				    // all empty; WiFi is checked later, when it is chosen.
				    if (sGPRS.equals("") && sUser.equals("") && sPass.equals("")){
				    	Toast.makeText(getBaseContext(), Translate.translateObject.getSetting_ip_first(), Toast.LENGTH_SHORT).show();	
				    }else {
				    	
				    	Obj_EVISIT objFVis = new Obj_EVISIT(); objFVis.getData();
				    	 // Rolling over to the next day needs a return time on today's visit;
				    	 // otherwise a "transaction not complete" message is shown.
				    	 if (objFVis.getTmBck()!=null && !objFVis.getTmBck().equals("")){
				    		 sNextDay();
		        	}else
		        	{
		        		sStsMsg = Translate.translateObject.getTransaction_notcomplete();
			    		showDialogFinish();
		        	}
				    }
				   }
				 }catch(Exception e){ 
					 Toast.makeText(getBaseContext(), Translate.translateObject.getSetting_ip_first(), Toast.LENGTH_SHORT).show();
				 }
			
		}else if(sItem.equals(Translate.translateObject.getTransfer_data())){
  		   
			
         try {
     	    // Same parse and same missing-settings rule as the next-day branch; sWiFi filled here
     	    // is what showConfirmDialog checks.
     	    String[] sValue = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
		    if (sValue==null) Toast.makeText(getBaseContext(), Translate.translateObject.getSetting_ip_first(), Toast.LENGTH_SHORT).show();
		    else {
		    
		    String[] sList = sValue[0].split("#");
		    sGPRS=sList[0];sWiFi=sList[1];sUser=sList[2];sPass=sList[3];
		    if (sGPRS.equals("") && sUser.equals("") && sPass.equals("")){
		    	Toast.makeText(getBaseContext(), Translate.translateObject.getSetting_ip_first(), Toast.LENGTH_SHORT).show();	
		    }else {
                // The transfer starts only after the user picks GPRS or WiFi in the confirmation
                // dialog.
                showConfirmDialog();
		    }
		    }
         }catch(Exception e){ 
			 Toast.makeText(getBaseContext(), Translate.translateObject.getSetting_ip_first(), Toast.LENGTH_SHORT).show();
		 }
		}
	
	}
	
	/**
	 * Shows sStsMsg, so the caller sets that field before calling; the OK button only closes the
	 * dialog.
	 */
	public void showDialogFinish(){

		AlertDialog.Builder bldr = new AlertDialog.Builder(File.this);
		bldr.setIcon(R.drawable.penjualan);
		bldr.setTitle(Translate.translateObject.getTime_finish());
		bldr.setMessage(sStsMsg);
		bldr.setPositiveButton(Translate.translateObject.getOk(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int i) {
						
				}
		});
		bldr.show();
 }
	
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Builds a two-entry menu whose titles are the translated "by GPRS" and "by WiFi"
            // labels.
            menu.setHeaderIcon(R.drawable.networking);
            menu.setHeaderTitle(Translate.translateObject.getTransfer_data());
            menu.add(Translate.translateObject.getBy_gprs());
            menu.add(Translate.translateObject.getBy_wifi());
    }
    
    @Override
    //Dipanggil ketika User memilih salah satu menu pada saat Context Menu tampil.
    public boolean onContextItemSelected(MenuItem item) {

            // The translated title itself is passed as strMethode, so TransferFile receives the
            // label text in the current language, not a fixed code.
            String strMethode  = item.getTitle().toString();
            
            Intent i;
            i = new Intent();
    		i.setClass(getApplicationContext(), TransferFile.class);		
    		i.putExtra("strMethode", strMethode);
    		startActivity(i);
            return true;
    }
    
    //== CONFIRMATION TRANSFER FILE
		  private void showConfirmDialog(){
			    // The chosen channel goes to TransferFile through the global gFlagTransFile, "G"
			    // or "W", not through an intent extra.
			    AlertDialog.Builder bldr = new AlertDialog.Builder(this);
			    bldr.setIcon(R.drawable.transfer48);
			    bldr.setTitle(Translate.translateObject.getConfirmation());
			    bldr.setMessage(Translate.translateObject.getTransfer_data_from());
			    bldr.setPositiveButton(Translate.translateObject.getGprs_caps(), new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface d, int i) {
			            	Intent intent = new Intent();
                    		GblVariabel.gFlagTransFile = "G";
                    		intent.setClass(getApplicationContext(), TransferFile.class);		
                    		startActivity(intent);
			            }
			    });  
			    bldr.setNegativeButton(Translate.translateObject.getWifi_caps(), new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface d, int i) {
			            	// WiFi transfer needs a non-empty WiFi field, parsed from
			            	// SettingIP.txt before this dialog opened.
			            	if (!sWiFi.equals("")) {
			            		Intent intent = new Intent();
	                    		GblVariabel.gFlagTransFile = "W";
	                    		intent.setClass(getApplicationContext(), TransferFile.class);		
	                    		startActivity(intent);
			            	}else{
			            		Toast.makeText(getBaseContext(), Translate.translateObject.getSetting_wifi_first(), Toast.LENGTH_SHORT).show();
			            	}
			            }
			 					
			    });
			    
			    bldr.show();
		}
  
  
  
    /**
     * Clears the day's transaction tables, resets the route visit status and the active customer,
     * advances the transaction date, saves it in FPARAM and then kills the process.
     */
    private void sNextDay(){
 Obj_EPARAM objPar = new Obj_EPARAM();
objPar.updateParam("DELETE FROM  FVISIT;");
objPar.updateParam("DELETE FROM  FCUSTCARD;");
objPar.updateParam("DELETE FROM  FCUSTCARD1;");
objPar.updateParam("DELETE FROM  FCUSTTV;");	
objPar.updateParam("DELETE FROM  FORDER_H;");	
objPar.updateParam("DELETE FROM  FORDER_D1;");
objPar.updateParam("DELETE FROM  FJUAL_H;");
objPar.updateParam("DELETE FROM  FJUAL_D1;");
objPar.updateParam("DELETE FROM  FJUAL_D2;");
objPar.updateParam("DELETE FROM  FJUAL_D3;");	
objPar.updateParam("DELETE FROM  FJUAL_D3;");	
objPar.updateParam("DELETE FROM  FRETUR_H;");
objPar.updateParam("DELETE FROM  FRETUR_D;");
objPar.updateParam("DELETE FROM  FPCKOMPETITOR;");
objPar.updateParam("DELETE FROM  FAKTKOMPT;");	
objPar.updateParam("DELETE FROM  FPRODUK_SAMPLE;");	
objPar.updateParam("DELETE FROM  FSTOKOUT;");
objPar.updateParam("DELETE FROM  FUNLOADING_H;");
objPar.updateParam("DELETE FROM  FUNLOADING_D;");	
objPar.updateParam("DELETE FROM  FKOMP_AV;");
objPar.updateParam("UPDATE FRUTE SET ST_VISIT = '';");
objPar.updateParam("UPDATE FPARAM SET ACTCUST = '';");

   // The date moves forward one day. If GetDayOnWeek reports day 7 for it, two more days are
   // added, so the total step is three days.
   String strNextDate = GblFunction.addDate(GblVariabel.strTgltrans,1);
   int nDayOnWeek = GblFunction.GetDayOnWeek(strNextDate);           
   
   GblVariabel.strTgltrans = strNextDate.trim();                               
                                                                                         
  if (nDayOnWeek==7){
	  GblVariabel.strTgltrans = GblFunction.addDate(GblVariabel.strTgltrans, 2).trim();
  }
                                                                             
  
  // The substrings assume a layout with the year at 0-4, month at 5-7 and day at 8-10. A shorter
  // date string makes substring throw, and strTgltransDDMMYY is then cleared.
  try {
	  String sYear  = GblVariabel.strTgltrans.substring(0,4);
	  String sMonth = GblVariabel.strTgltrans.substring(5,7);
	  String sDay   = GblVariabel.strTgltrans.substring(8,10);
	  String sYear1 = sYear.substring(2,4);
  }catch(Exception e){GblVariabel.strTgltransDDMMYY = "";}
       
         // The new date is written into FPARAM before the process ends, so the next start reads it
         // from the table.
         objPar.updateParam("UPDATE FPARAM SET  TRANSDATE = '"+ (GblVariabel.strTgltrans)+"'");
  
              // Closes the database and stops the GPS service before killing the process, as the
              // exit item does.
              if (GblVariabel.myDb != null) GblVariabel.myDb.close();
              
              stopService(new Intent(this, ServiceGPS.class));
             int pids = android.os.Process.myPid();
 		     android.os.Process.killProcess(pids);
  
    }
    
    /**
     * The positive button starts a departure absence and the negative button a return absence;
     * each checks the current records before confirming.
     */
    private void AbsentDialog(){

		
		 AlertDialog.Builder bldr = new AlertDialog.Builder(File.this);
			bldr.setIcon(R.drawable.transfer48);
			bldr.setTitle(Translate.translateObject.getInformasi());
			bldr.setMessage(Translate.translateObject.getWantto_absent());
			bldr.setPositiveButton(Translate.translateObject.getBerangkat(), new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface d, int i) {
					
					Obj_EABSENT objFAbsent1 = new Obj_EABSENT();
					Obj_EVISIT objFVis = new Obj_EVISIT(); objFVis.getData();
					
					// Departure is allowed only when no absence record exists yet and the visit
					// has no departure time; every other case shows "already absent".
					if (!objFAbsent1.isExist()){
					if(objFVis.getTmGo() == null || objFVis.getTmGo().contentEquals("")){
						 showConfirmDialogAbsentGo();
					}else {
						Toast.makeText(getBaseContext(),Translate.translateObject.getAlready_absent() , Toast.LENGTH_SHORT).show();
					}
					}else Toast.makeText(getBaseContext(),Translate.translateObject.getAlready_absent() , Toast.LENGTH_SHORT).show();
                    
					
				}
			});
			bldr.setNegativeButton(Translate.translateObject.getPulang(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int i) {
			 			  Obj_EVISIT objFVis = new Obj_EVISIT(); objFVis.getData();
						  
						  // Return requires a departure time and a TmDistri time, no return time
						  // yet, and getTotFlagBack() equal to 0. A missing departure or TmDistri
						  // time shows the "not yet filled" message.
						  if(objFVis.getTmGo() != null && !objFVis.getTmGo().contentEquals("")){
							  
							   if(objFVis.getTmDistri() != null && !objFVis.getTmDistri().contentEquals("")){
								    
								  if (objFVis.getTmBck().equals("")){
									  if (GblFunction.getTotFlagBack() == 0){
									     	 showConfirmDialogAbsentBack();
									  }
             					       else Toast.makeText(getBaseContext(),Translate.translateObject.getAlready_absent() , Toast.LENGTH_SHORT).show();
								  }
								  else Toast.makeText(getBaseContext(),Translate.translateObject.getAlready_absent() , Toast.LENGTH_SHORT).show();
							   }else {
								   Toast.makeText(getBaseContext(),Translate.translateObject.getBelum_mengisi_pulang() , Toast.LENGTH_SHORT).show();
							   }
							   
							  
							  
						  }else {
							   Toast.makeText(getBaseContext(),Translate.translateObject.getBelum_mengisi_pulang() , Toast.LENGTH_SHORT).show();
						  }
				}
		});
		bldr.show();
    }
    
 
    
    /**
     * Asks for confirmation, then checks the location fix, the connection and the distance to the
     * registered locations before it opens the camera for the departure photo.
     */
    private void showConfirmDialogAbsentGo(){

		
   	   AlertDialog.Builder bldr = new AlertDialog.Builder(File.this);
   	   bldr.setIcon(R.drawable.transfer48);
   	   bldr.setTitle(Translate.translateObject.getConfirmation());
   	   bldr.setMessage(Translate.translateObject.getAbsent_go_now());
   	   bldr.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
   					public void onClick(DialogInterface d, int i) {
   							
   						// Called first because every check below reads the global coordinates.
   						GblFunction.GetCoordinate1(getBaseContext());

   						 // Both numeric coordinates equal to zero counts as having no fix.
   						 if (GblVariabel.gLatLocation==0 && GblVariabel.gLngLoaction==0){
   							 
   							 Toast.makeText(getBaseContext(), Translate.translateObject.getGetcoor_before_absent(), Toast.LENGTH_SHORT).show();
   							 
   						 }else {
   							 
   							 if(!GblFunction.checkConn(getBaseContext())){
   								 Toast.makeText(getBaseContext(), Translate.translateObject.getPlease_turnon_internet()	, Toast.LENGTH_SHORT).show();	
   							 }else{
   								 
   								 // The string gLat is the value uploaded as txtLa and stored as
   								 // LA; a value of "0.0" also counts as no location.
   								 if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0.0")){
   								 	
	   								 Obj_ELOCSLS  objFLocsls = new Obj_ELOCSLS();
	   							     ArrayList<Obj_ELOCSLS> arrFLocsls = new ArrayList<Obj_ELOCSLS>();
	   							     // Registered locations to compare against; with an empty
	   							     // list, minDistance keeps its starting value and is compared
	   							     // with ACCURACY as it is.
	   							     arrFLocsls = objFLocsls.getdatalist();
	   								 
	   								    Double Al = GblVariabel.gLatLocation *1e6;
									    Double Lo = GblVariabel.gLngLoaction*1e6;
									    
									    GeoPoint p10 =  new GeoPoint(Al.intValue(),Lo.intValue());
									    
									    // nearest registered location
									    double minDistance = 9.99999999E08;
 
									    for (Obj_ELOCSLS objdat10 : arrFLocsls) {
									           
									         Double Al1 = objdat10.getLA()*1e6;
										     Double Lo1 = objdat10.getLG()*1e6;
										     
										     GeoPoint p2;
										       p2 =  new GeoPoint(Al1.intValue(),Lo1.intValue());
										       
										   	// Both elevations are passed as 0, so the result is
										   	// the plain great-circle distance in meters.
										   	double dM = distance(GblVariabel.gLatLocation, GblVariabel.gLngLoaction, objdat10.getLA(), objdat10.getLG(), 0, 0); 
											 
												// Keeps the smallest value: distances of 120, 45 and
												// 300 meters leave 45.
												if (dM < minDistance) minDistance = dM;
									    }
									    // Stored in the field so that showDialog can save it as
									    // JARAK after the upload.
									    toleransi = minDistance;
									    Toast.makeText(File.this, Translate.translateObject.getAkurasi()+" = " + minDistance,Toast.LENGTH_SHORT).show();
									    // ACCURACY uses the same meters. With an ACCURACY of 100,
									    // a nearest distance of 45 goes straight to the camera;
									    // 150 asks for confirmation first.
									    if ( minDistance > GblVariabel.paramDat.getACCURACY()){
									    	outOfRange = false;
									    	showConfirmDialogAbsentOutOfRange();
									    }else{
									    	outOfRange = true;
	   									    // The name is ABSENT_<dist>-<sales no>-<date without
	   									    // dashes>.jpg. onActivityResult, the upload and
	   									    // showDialog rebuild the same name, so all of them
	   									    // must stay in sync.
	   									    String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+".jpg";
	   										String strPathFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/EskaMobile/FotoSurvey/"+strFileName;
	   										 
	   										// The authority must match the FileProvider declared
	   										// for the package. EXTRA_OUTPUT makes the camera write
	   										// the full image to this file.
	   										Uri imageUri = FileProvider.getUriForFile(File.this, getPackageName() + ".provider", new java.io.File(strPathFile));
	   									    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	   									    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
	   									    // Request code 1 is the only one onActivityResult
	   									    // handles.
	   									    startActivityForResult(intent, 1);
	   										
	   							        }
   							 	} else Toast.makeText(getBaseContext(), Translate.translateObject.getGps_not_location(), Toast.LENGTH_SHORT).show();
   							 	
   							 }
   							
   	                        
   						}
   					
   					}
   					
   	   });
   	   bldr.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
   	           public void onClick(DialogInterface d, int i) {
   	           
   	           }
   						 			
   	   });
   	   
   	   bldr.show();
  }

    
    
    
/**
 * Same checks as the departure confirmation but for the return photo: the "_B" file name and
 * sCekCamera set to true.
 */
private void showConfirmDialogAbsentBack(){

		
  	   AlertDialog.Builder bldr = new AlertDialog.Builder(File.this);
  	   bldr.setIcon(R.drawable.transfer48);
  	   bldr.setTitle(Translate.translateObject.getConfirmation());
  	   bldr.setMessage(Translate.translateObject.getAbsent_back());
  	   bldr.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
  					public void onClick(DialogInterface d, int i) {
  							
  						GblFunction.GetCoordinate1(getBaseContext());
    
  						 if (GblVariabel.gLatLocation==0 && GblVariabel.gLngLoaction==0){
  							 
  							 Toast.makeText(getBaseContext(), Translate.translateObject.getGetcoor_before_absent(), Toast.LENGTH_SHORT).show();
  							 
  						 }else {
  							 
  							 if(!GblFunction.checkConn(getBaseContext())){
  								 Toast.makeText(getBaseContext(), Translate.translateObject.getPlease_turnon_internet()	, Toast.LENGTH_SHORT).show();	
  							 }else{
  								 
  								 if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0.0")){
 								 	
	   								 Obj_ELOCSLS  objFLocsls = new Obj_ELOCSLS();
	    							     ArrayList<Obj_ELOCSLS> arrFLocsls = new ArrayList<Obj_ELOCSLS>();
	    							     arrFLocsls = objFLocsls.getdatalist();  
	    								 
	    								    Double Al = GblVariabel.gLatLocation *1e6;
	 									    Double Lo = GblVariabel.gLngLoaction*1e6;
	 									    
	 									    GeoPoint p10 =  new GeoPoint(Al.intValue(),Lo.intValue());
	  								    
	  								    // toleransi is a field, so it is reset before the minimum
	  								    // search; otherwise a smaller distance left from an
	  								    // earlier run could win.
	  								    toleransi = 9.99999999E08;
	  								    for (Obj_ELOCSLS objdat10 : arrFLocsls) {
	 									           
	 									         Double Al1 = objdat10.getLA()*1e6;
	 										     Double Lo1 = objdat10.getLG()*1e6;
	 										     
	 										     GeoPoint p2;
	 										       p2 =  new GeoPoint(Al1.intValue(),Lo1.intValue());
	 										       
	 										   	double dM = distance(GblVariabel.gLatLocation, GblVariabel.gLngLoaction, objdat10.getLA(), objdat10.getLG(), 0, 0); 
	 											 
	 												if (dM < toleransi) toleransi = dM;
	 									    }
	  								    Toast.makeText(File.this, Translate.translateObject.getAkurasi()+" = " + toleransi,Toast.LENGTH_SHORT).show();
      									    if ( toleransi > GblVariabel.paramDat.getACCURACY()){
      									    	outOfRange = false;
      									    	showConfirmDialogAbsentOutOfRangeBack();
      									    }else{
      										 // sCekCamera must be set before the camera starts,
      										 // because onActivityResult uses it to choose the "_B"
      										 // path and the Back upload.
      										 sCekCamera = true; outOfRange = true;
      	   									 String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_B.jpg";
      	   										String strPathFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/EskaMobile/FotoSurvey/"+strFileName;
      	   										Uri imageUri = FileProvider.getUriForFile(File.this, getPackageName() + ".provider", new java.io.File(strPathFile));
      	   									    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      	   									    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      	   									    startActivityForResult(intent, 1);
      	   										
      	   							        }
  								 } else Toast.makeText(getBaseContext(), Translate.translateObject.getGps_not_location(), Toast.LENGTH_SHORT).show(); 
  							 }
  	                        
  						}
  					
  					}
  					
  	   });
  	   bldr.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
  	           public void onClick(DialogInterface d, int i) {
  	           
  	           }
  						 			
  	   });
  	   
  	   bldr.show();
    }
   
 
/**
 * Lets the user take the return photo despite the distance. The caller has already set outOfRange
 * to false, and sCekCamera is set here for the same reason as in the in-range path.
 */
private void  showConfirmDialogAbsentOutOfRangeBack() {

		AlertDialog.Builder bldr = new AlertDialog.Builder(File.this);
		 bldr.setIcon(R.drawable.transfer48);
		 bldr.setTitle(Translate.translateObject.getConfirmation());
		 bldr.setMessage(Translate.translateObject.getAbsent_outofrange());
		 bldr.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface d, int i) {
				         
		            	sCekCamera = true; 
						 String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_B.jpg";
					        String strPathFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/EskaMobile/FotoSurvey/"+strFileName;
							Uri imageUri = FileProvider.getUriForFile(File.this, getPackageName() + ".provider", new java.io.File(strPathFile));
						    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
						    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						    startActivityForResult(intent, 1);
		               			   			 	    
		               }
		});
		bldr.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface d, int i) {
		               
		               }
		});
		bldr.show();
}
 

          
         /**
          * Posts to the main thread to show a progress dialog, then runs job on a new thread. In
          * finally, it dismisses the dialog and posts result handling back to the main thread, so
          * job must set sInfo1 before it returns.
          */
         private void doJobAbsent(final Runnable job, int rid) {
        	 	final String sMsg = Translate.translateObject.getPlease_wait() ;
			    final String sSubMn = Translate.translateObject.getGet_data();
			    final String sMsg1 = sSubMn + "...";
		        mHandler.post(new Runnable() { 
		              
		        	public void run() {
		            	final ProgressDialog dialog = ProgressDialog.show(File.this, sMsg, sMsg1);
    
		            	new Thread(new Runnable() {
		                 
		            		 public void run() {
		                       try {
		                            job.run();
		                       } finally {
		                            dialog.dismiss();
		                            mHandler.post(new Runnable() {
		                                 
		                                 public void run() {
		                                     // Only a reply whose last line is exactly "success"
		                                     // leads to showDialog, which stores the local record.
		                                     // Anything else, whether server text or exception
		                                     // text, is only shown as a toast.
		                                     if ("success".equals(sInfo1)) showDialog(Translate.translateObject.getSuccess_absent());
		                                     else {
		                                       try {
		                                    
		                                     Toast.makeText(File.this,Translate.translateObject.getInformasi() +" "+sInfo1 , Toast.LENGTH_SHORT).show();
		                                     }catch(Exception e){}
		                                       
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
     * Confirms a departure photo beyond the ACCURACY limit; sCekCamera is left unchanged, so the
     * departure file name and upload are used.
     */
    private void showConfirmDialogAbsentOutOfRange(){
		
 	   AlertDialog.Builder bldr = new AlertDialog.Builder(File.this);
 	   bldr.setIcon(R.drawable.transfer48);
 	   bldr.setTitle(Translate.translateObject.getConfirmation());
 	   bldr.setMessage(Translate.translateObject.getAbsent_outofrange());
 	   bldr.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
 					public void onClick(DialogInterface d, int i) {
 						
 						// Same departure file name as the in-range path, so onActivityResult finds
 						// the photo.
 						String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+".jpg";
	   					String strPathFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/EskaMobile/FotoSurvey/"+strFileName;
	   					Uri imageUri = FileProvider.getUriForFile(File.this, getPackageName() + ".provider", new java.io.File(strPathFile));
	   				    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	   				    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
	   				    startActivityForResult(intent, 1);
 						 			   			 	 
 					}
 	   });
 	   bldr.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
 	           public void onClick(DialogInterface d, int i) {
 	           
 	           }
 						 			
 	   });
 	   
 	   bldr.show();
   }
 
          
 /**
  * Stores the local absence record when sInfo1 is "success", then shows s; an empty s is replaced
  * with a failure text.
  */
 private void showDialog(String s){
	 AlertDialog.Builder bldr = new AlertDialog.Builder(File.this);
	 bldr.setIcon(R.drawable.info);
	 bldr.setTitle(Translate.translateObject.getInformasi());
	 if(s.trim().equals("")){
		s = "Upload file failed"; 
	 } 
	 if (sInfo1.equals("success")) {
		
	      // sCekCamera chooses a return record, with the "_B" photo and FLAG_BACK "Y", over a
	      // departure record with FLAG_BACK "N".
	      if (sCekCamera){
	    	Obj_EABSENT objAbsent = new Obj_EABSENT();	
	    	objAbsent.setTIME(GblVariabel.paramDat.getTransDate() +" "+ GblFunction.getCurrentTime());
	    	objAbsent.setLA(GblVariabel.gLat);
	    	objAbsent.setLG(GblVariabel.gLng);
	    	objAbsent.setSLSNO( GblVariabel.strSlsNo);
	    	objAbsent.setKODECABANG(GblVariabel.strDistID);
	    	objAbsent.setFOTO("ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_B.jpg");
	    	objAbsent.setSTATUS("S");
	    	objAbsent.setFLAG_BACK("Y");
	    	objAbsent.setTIME_SERVER("");
	    	// JARAK is the nearest distance in meters taken from toleransi, written as text.
	    	objAbsent.setJARAK(""+ toleransi);
	    	objAbsent.insertData(objAbsent);
	      }
	     else {
	    	Obj_EABSENT objAbsent = new Obj_EABSENT();	
	    	objAbsent.setTIME(GblVariabel.paramDat.getTransDate() +" "+ GblFunction.getCurrentTime());
	    	objAbsent.setLA(GblVariabel.gLat);
	    	objAbsent.setLG(GblVariabel.gLng);
	    	objAbsent.setSLSNO( GblVariabel.strSlsNo);
	    	objAbsent.setKODECABANG(GblVariabel.strDistID);
	    	objAbsent.setFOTO("ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+".jpg");
	    	objAbsent.setSTATUS("S");
	    	objAbsent.setFLAG_BACK("N");
	    	objAbsent.setTIME_SERVER("");
	    	// Apart from the photo suffix and FLAG_BACK, this record matches the one in the return
	    	// branch field for field.
	    	objAbsent.setJARAK(""+ toleransi);
	    	objAbsent.insertData(objAbsent);
	     }
	 
	 
	 }
	        bldr.setMessage(s);
			bldr.setPositiveButton(Translate.translateObject.getOk(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int i) {
							
					}
			});
	  bldr.show();
 }
 
 
 @Override
public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        
        // Only results for request code 1 are handled; results with other codes are ignored.
        if (requestCode==1) {
             if (requestCode == 1)
                 if (resultCode == RESULT_OK) {
                  if(sCekCamera) {
                 // The path is rebuilt from the same globals used at capture, so strTgltrans must
                 // not change between taking the photo and getting this result.
                 String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_B.jpg";
                  _path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+strFileName;
                  } else {
               	String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+".jpg";
                  _path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/"+strFileName;
                  }
                 try{	 
                   java.io.File f = new java.io.File(_path);
                   // If the file cannot be decoded, b is null and b.getWidth throws; the outer
                   // catch then shows "Upload file failed".
                   Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
                   try {
             		  ExifInterface exif = new ExifInterface(f.getAbsolutePath());
             		  // EXIF orientation sets the rotation: ROTATE_90 gives 90 degrees, and no tag
             		  // gives 0, which copies the image unchanged.
             		  int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
             		  int rotationAngle = 0;
             		  if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
             		  if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
             		  if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
             		  Matrix matrix = new Matrix();
             		  matrix.postRotate(rotationAngle);
             		  Bitmap rotatedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
             		  Uri croppedImage = Uri.fromFile(f);
             		  // The straightened image overwrites the same file as JPEG quality 90, so
             		  // every later read of _path sees upright pixels.
             		  OutputStream os = getContentResolver().openOutputStream(croppedImage);
             		  rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
             		  os.close();
             		  rotatedBitmap.recycle();
            	            // Compression runs after the rotation, and the timestamp sent as
            	            // txtTime is taken just before the upload starts.
            	            GblFunction.compressImage1(_path);     
            	            time = GblFunction.getDateTime1();
             		  
             		  // Without a connection only a toast is shown; the photo stays on disk and no
             		  // record is stored.
             		  if(GblFunction.checkConn(this)){
           				doJobAbsent(new Runnable() {
             				
                             public void run() {
                                   try {
                                	  	  // sCekCamera picks the upload that sends flag_back "Y"
                                	  	  // and the "_B" file name.
                                	  	  if(sCekCamera){ 
                                	  	  executeMultipartPostBack(); 
                                	  	  }else executeMultipartPost();
                                   } 
                                   catch (Exception e) { 
                                       e.printStackTrace();
                                   }
                             }
                      }, R.string.msg_connecting);
           		   }else {
           			 Toast.makeText(this, Translate.translateObject.getNo_internet(), Toast.LENGTH_SHORT).show();	
           	     }
             		   
                        } catch (FileNotFoundException e) { 
        		                        // A file that cannot be opened is only logged; no upload
        		                        // starts and no message is shown.
        		                        Log.e("error", e.getMessage());
             	      } catch (IOException e) {
             	    	  e.printStackTrace();
                	  }
                }catch(Exception e){  
                	Log.e("error", "" + e);
                	Toast.makeText(this, "Upload file failed", Toast.LENGTH_SHORT).show();
                }
                } else if (resultCode == RESULT_CANCELED) {
             
                	// Cancelling the camera leaves no upload and no record.
                	Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
            		toast.setGravity(Gravity.TOP, 25, 400);
            		toast.show();
                
                }
        	}
 }

/**
 * Uploads the departure photo with its coordinates, time, sales and distributor codes, the range
 * status and flag_back "N". Runs on the worker thread, and leaves its result in sInfo1 for
 * doJobAbsent.
 */
public void  executeMultipartPost() throws Exception {
	  
    String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+".jpg";
	
   	 
    try {
  	  
          HttpClient httpClient = new DefaultHttpClient(); 
          HttpPost postRequest = new HttpPost();
          // A non-empty gWebAdd gives the base address for setSfaAbsent.php; otherwise a fixed
          // default host is used.
          if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")) 
          	postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/setSfaAbsent.php");
          else
          	postRequest = new HttpPost("http://sfa.vendor.example/setSfaAbsent.php");
          
          
          MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
          
          // The photo is decoded again and re-encoded at quality 80 in memory; a null bitmap
          // throws, and the outer catch turns that into sInfo1 text.
          Bitmap bm =  BitmapFactory.decodeFile(_path);
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
          byte[] data = bos.toByteArray();

          ByteArrayBody bab = new ByteArrayBody(data, strFileName);
          reqEntity.addPart("CID", new StringBody("YOUR_CLIENT_ID"));
          reqEntity.addPart("uploaded", bab);
          reqEntity.addPart("photoCaption", new StringBody(strFileName));
	      reqEntity.addPart("txtLa", new StringBody(GblVariabel.gLat));
	      reqEntity.addPart("txtLg", new StringBody(GblVariabel.gLng));
	      reqEntity.addPart("txtTime", new StringBody(time));
	      reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
	      reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
	      // The status part is "true" or "false" from outOfRange.
	      reqEntity.addPart("status", new StringBody(Boolean.toString(outOfRange)));  
	      reqEntity.addPart("flag_back", new StringBody("N"));
	      
	      
          postRequest.setEntity(reqEntity);
          try {
          HttpResponse response = httpClient.execute(postRequest);
          BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
          String sResponse;
          sInfo1 = "";
          // Each reply line overwrites sInfo1, so only the last line counts, with "|" turned into
          // "#": "a|b" becomes "a#b".
          while ((sResponse = reader.readLine()) != null) {
          	sInfo1 = sResponse.replace("|","#").replace("|","#");
          	Log.w("absen",sInfo1);
          }  
          reader.close();
          } finally {
          	// Shutting down in finally releases the connection even when reading the reply throws.
          	httpClient.getConnectionManager().shutdown();
          }
  	 } 
           catch (Exception e) {
           	// The exception text becomes the message that doJobAbsent shows in its toast.
           	sInfo1 = e.toString();
         } 
} 

/**
 * Same request as executeMultipartPost, but it sends the "_B" photo name and flag_back "Y" for the
 * return absence.
 */
public void  executeMultipartPostBack() throws Exception {
	  
    String strFileName = "ABSENT_"+GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"+GblVariabel.strTgltrans.replace("-", "")+"_B.jpg";
	
    try {

          HttpClient httpClient = new DefaultHttpClient(); 
          HttpPost postRequest = new HttpPost();
          if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals("")) 
          	postRequest = new HttpPost(GblVariabel.gWebAdd.toString().trim()+"/setSfaAbsent.php");
          else
          	postRequest = new HttpPost("http://sfa.vendor.example/setSfaAbsent.php");
          
          MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
          // Reads the file chosen in onActivityResult, which used the same "_B" name because
          // sCekCamera was true.
          Bitmap bm =  BitmapFactory.decodeFile(_path);
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
          byte[] data = bos.toByteArray();

          ByteArrayBody bab = new ByteArrayBody(data, strFileName);
          reqEntity.addPart("CID", new StringBody("YOUR_CLIENT_ID"));
          reqEntity.addPart("uploaded", bab);
          reqEntity.addPart("photoCaption", new StringBody(strFileName));
	      reqEntity.addPart("txtLa", new StringBody(GblVariabel.gLat));
	      reqEntity.addPart("txtLg", new StringBody(GblVariabel.gLng));
	      reqEntity.addPart("txtTime", new StringBody(time));
	      reqEntity.addPart("txtSr", new StringBody(GblVariabel.strSlsNo));
	      reqEntity.addPart("txtBr", new StringBody(GblVariabel.strDistID));
	      reqEntity.addPart("status", new StringBody(Boolean.toString(outOfRange)));
	      reqEntity.addPart("flag_back", new StringBody("Y"));
	      postRequest.setEntity(reqEntity);
          try {
          HttpResponse response = httpClient.execute(postRequest);
          BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
          String sResponse;
          sInfo1 = "";
          while ((sResponse = reader.readLine()) != null) {
          	// As in the departure upload, only the last reply line remains in sInfo1 for the
          	// success check.
          	sInfo1 = sResponse.replace("|","#").replace("|","#");
          	Log.w("absen",sInfo1);
          }  
          reader.close();
          } finally {
          	httpClient.getConnectionManager().shutdown();
          }
  	 } 
           catch (Exception e) {
           	sInfo1 = e.toString();
         } 
} 


 
 /**
  * Haversine distance on a 6371 km sphere, converted to meters, then combined with the elevation
  * difference by Pythagoras. A 0.001 degree latitude step is about 1.745e-5 radians, or about 111
  * meters.
  */
 public static double distance(double lat1, double lng1, double lat2, double lng2, double el1, double el2) {

	    final int R = 6371; // Radius of the earth

	    double latDistance = Math.toRadians(lat2 - lat1);
	    double lonDistance = Math.toRadians(lng2 - lng1);
	    double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
	            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
	            * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
	    // c is the central angle in radians; multiplying by the radius gives the arc length.
	    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	    double distance = R * c * 1000; // convert to meters

	    double height = el1 - el2;

	    // With both elevations equal, the square root of the squared distance gives the arc length
	    // back unchanged.
	    distance = Math.pow(distance, 2) + Math.pow(height, 2);

	    return Math.sqrt(distance);
}


	
	/**
	 * Inflates a fresh row for each position without reusing convertView, and takes every icon
	 * from iconItemsIn by position.
	 */
	public class MenuAdapter extends ArrayAdapter {

	    public MenuAdapter() {
	        // Built on menuItems, so the row count always follows the array's length.
	        super(File.this, R.layout.itemmenu, menuItems);
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        LayoutInflater inflater = getLayoutInflater();
	        View row = inflater.inflate(R.layout.itemmenu, parent, false);

	        TextView txtView01 = (TextView) row.findViewById(R.id.TextView01);
	        txtView01.setText(menuItems[position]);

	        ImageView icon = (ImageView) row.findViewById(R.id.ImageView01);
	        // The parameter table is read again for every row drawn.
	        Obj_EPARAM param = new Obj_EPARAM();
	        // All three branches use iconItemsIn, so its length must be at least the number of
	        // menu items.
	        if (param.getData().getFLAG_ABSENT().equals("Y")){
	           icon.setImageResource(iconItemsIn[position]);
	        }else{
		        if (GblVariabel.gFlag_InOut.equals("O")){
	                icon.setImageResource(iconItemsIn[position]);
			    }else{
			    	icon.setImageResource(iconItemsIn[position]);
			    }
	        }

	        return row;
		}
	}
	/**
	 * Runs after onCreate and after returning from any screen opened here, so the labels it sets
	 * are the ones the user sees.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		objFVis.getData();
		// iTimeVisit gets the latest filled stage: departure gives 1, TmDistri gives 2 and return
		// gives 3. Departure and TmDistri filled but no return gives 2.
		GblVariabel.iTimeVisit=0;
		   if (!objFVis.getTmGo().equals("")) GblVariabel.iTimeVisit=1;	
		   if (!objFVis.getTmDistri().equals("")) GblVariabel.iTimeVisit=2;
		   if (!objFVis.getTmBck().equals("")) GblVariabel.iTimeVisit=3;
		
       // Unlike onCreate, this also looks at TmDistri. Departure without TmDistri gives Back to
       // office, TmDistri gives Finish, and a return time overrides both with End of day.
       if (GblVariabel.paramDat.getFLAG_ABSENT().contentEquals("Y")){
			if(objFVis.getTmGo() == null || objFVis.getTmGo().equals(""))
       	  menuItems[1] = Translate.translateObject.getStart_visit();
         else
         {
       	  if(objFVis.getTmDistri() == null || objFVis.getTmDistri().equals(""))
       	      menuItems[1] = Translate.translateObject.getBack_to_office();
       	  else menuItems[1] = Translate.translateObject.getFinish();
       	  if(objFVis.getTmBck() != null && !objFVis.getTmBck().equals(""))
       	      menuItems[1] = Translate.translateObject.getEod();

         }
		
	}else{
		
		// Without absence, the visit item is at index 0, matching the two-item menu built in
		// onCreate.
		if(objFVis.getTmGo() == null || objFVis.getTmGo().equals(""))
	       	  menuItems[0] = Translate.translateObject.getStart_visit();
	         else
	         {
	       	  if(objFVis.getTmDistri() == null || objFVis.getTmDistri().equals(""))
	       	      menuItems[0] = Translate.translateObject.getBack_to_office();
	       	  else menuItems[0] = Translate.translateObject.getFinish();
	       	  if(objFVis.getTmBck() != null && !objFVis.getTmBck().equals(""))
	       	      menuItems[0] = Translate.translateObject.getEod();
	       }
       }
        
		// A new adapter is set so that the changed label is redrawn.
		setListAdapter(new MenuAdapter());
	
	}
	
	// Camera, call, back and home keys are consumed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
          return true;
        }
  		if (keyCode == KeyEvent.KEYCODE_CALL) {
          return true;
		}
  		if (keyCode == KeyEvent.KEYCODE_BACK) {
          // Since back is swallowed, the menu can only be left through the exit item or by
          // starting another screen.
          return true;
		}
  		if (keyCode == KeyEvent.KEYCODE_HOME) {
          return true;
		}
  		// Any other key returns false without calling super.onKeyDown, so this activity does no
  		// handling of its own for it.
  		return false;
     }
}
