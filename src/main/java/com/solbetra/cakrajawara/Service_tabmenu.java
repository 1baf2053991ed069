/*
 * Runs a two-tab screen where the user enters a truck's PM reading or kilometre reading, an hours
 * figure and a note, and then rebuilds the next routine service rows and the next scheduled
 * component rows for the customer, material serial number and truck type held in GblVariabel.
 * InitControl fills the inputs from any stored service transaction and links the PM and KM fields
 * so that, when no transaction is stored, typing in one empties the other. BtnProses checks the
 * inputs and passes the calculation to doJob, which runs it on a worker thread behind a progress
 * dialog and then restarts this activity. The calculation derives a PM value, reduces it to a
 * position inside the service cycle, and picks the next service and schedule steps. It then clears
 * the old rows and writes OBJ_ESERVICE_TRX rows, with component flag 0 for service rows and 1 for
 * schedule rows.
 */
package com.solbetra.cakrajawara;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.solbetra.entity.OBJ_ELABOUR_COST;
import com.solbetra.entity.OBJ_ESERVICE;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EKILOMETER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * As a TabActivity, it takes its tabs from getTabHost on the layout set in onCreate, and each tab
 * hosts a separate activity. The edit fields and the calculation belong to this outer activity.
 */
public class Service_tabmenu extends TabActivity {

	/**
	 * Bound in InitControl. EdtPM and EdtKM take the meter reading, and at least one of them must
	 * be filled. EdtHours is the divisor for the next-date offset, and EdtNote is copied into
	 * every row written by BtnProses.
	 */
	EditText TxtCustNo,EdtPM,EdtHours,EdtNote ;
	EditText EdtKM;
	/**
	 * Customer master record, loaded in InitControl only to build the customer label.
	 */
	Obj_ECUSTMST ObjCustMst;
	private Obj_EAX_ATTACH ObjAx; 
	/**
	 * Created while the activity is constructed on the UI thread, so runnables posted to it run on
	 * the UI thread. doJob relies on this to show the dialog and to restart the activity from the
	 * worker thread.
	 */
	private final Handler mHandler = new Handler();
    /**
     * InitControl must run after setContentView because it looks up the edit fields in that
     * layout. The tabs are added afterwards, each through an Intent that starts its own activity.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_menu_service);
        // The screen ignores the rotation sensor, so turning the device does not change the
        // orientation of this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        InitControl();
        ObjAx = new Obj_EAX_ATTACH();
        
        Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab 
        
        // Create an Intent to launch an Activity for the tab (to be reused)
        intent = new Intent().setClass(this, ServicePartActivity.class);     
        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("Service").setIndicator("Service",
                          res.getDrawable(R.drawable.icon_carservice))
                      .setContent(intent);
        // The first tab added is the one shown when the screen opens, so Service appears before
        // Schedule.
        tabHost.addTab(spec);

        // Do the same for the other tabs
        intent = new Intent().setClass(this, SchedulePartActivity.class);
        spec = tabHost.newTabSpec("Schedule").setIndicator("Schedule",
                          res.getDrawable(R.drawable.icon_sc))
                      .setContent(intent);
        tabHost.addTab(spec);		
    } 	
    
    /**
     * Binds the five fields, shows the customer label and fills the readings from the stored
     * transaction. It then installs the PM/KM watchers, and it must finish before BtnProses reads
     * any field.
     */
    private void InitControl(){
    	ObjCustMst = new Obj_ECUSTMST();
    	TxtCustNo 		= (EditText)findViewById(R.id.editText1);
    	EdtPM       	= (EditText)findViewById(R.id.editText2);
    	EdtHours 		= (EditText)findViewById(R.id.editText3);
    	EdtNote 		= (EditText)findViewById(R.id.editText4);
    	EdtKM       	= (EditText)findViewById(R.id.editText5);
    	ObjCustMst = new Obj_ECUSTMST();
		ObjCustMst.getData(GblVariabel.strCustNo);
		// toString is called on the returned name outside the try block below, so a null name
		// throws here. The label reads as the customer number, a space-dash-space and the name.
		TxtCustNo.setText(GblVariabel.strCustNo + " - "+ ObjCustMst.getCustName().toString());
		//Kondisi akan menentukan apakah pada saat proses reschedule akan menjadi km atau pm
    	try{
    		OBJ_ESERVICE_TRX objTrx = new OBJ_ESERVICE_TRX();
        	// The lookup key is the customer number, material serial number and truck type from
        	// GblVariabel. The watchers and the row lookups in the Delete helpers use the same
        	// three values.
        	objTrx.getData(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
        	EdtPM.setText(objTrx.getPM());
        	EdtKM.setText(objTrx.getKM());
        	EdtHours.setText(objTrx.getHOURS());
        	EdtNote.setText(objTrx.getNOTE());
    	} catch (Exception e) {
    	}

    	// The transaction is reloaded on each edit. If none is stored (CUSTNO null or empty), a
    	// non-empty PM empties KM, so only one reading drives the calculation. If a transaction
    	// exists, both fields keep their text, and PM still takes priority in BtnProses.
    	EdtPM.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
	        	OBJ_ESERVICE_TRX objTrx = new OBJ_ESERVICE_TRX();
	        	objTrx.getData(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
				// A null or empty CUSTNO on the freshly loaded object is what counts as "no stored
				// transaction" here.
				if ((objTrx.getCUSTNO() == null || objTrx.getCUSTNO().equals("")) && 
					!EdtPM.getText().toString().equals("")){
					try{
						// Clearing KM fires the KM watcher, but KM is then empty, so that
						// watcher's condition is false and PM is left alone.
						EdtKM.getText().clear();
					} catch (Exception e) {
						
					}
				}
			}
		});
    	
    	// Mirror of the PM watcher. With no stored transaction, a non-empty KM empties PM, so
    	// BtnProses takes the kilometre path.
    	EdtKM.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
	        	OBJ_ESERVICE_TRX objTrx = new OBJ_ESERVICE_TRX();
	        	objTrx.getData(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
				// The KM text is tested after the edit, so deleting the last KM digit leaves PM
				// untouched.
				if ((objTrx.getCUSTNO() == null || objTrx.getCUSTNO().equals("")) && 
					!EdtKM.getText().toString().equals("")){
					try{
						EdtPM.getText().clear();
					} catch (Exception e) {
						
					}
				}
			}
		});
    	
    }
    
    
    /**
     * Checks the inputs on the UI thread and then queues the whole calculation and database write
     * through doJob. Each early return shows a warning dialog and writes nothing.
     */
    public void BtnProses(View view)
    {
    	// Only both fields empty is rejected. If PM is filled, the calculation uses it and ignores
    	// KM.
    	if(EdtPM.getText().toString().equals("") && EdtKM.getText().toString().equals("")){
    		GblFunction.showDialog1(Service_tabmenu.this,"Warning", "PM Hours/ KM Hours is not empty", R.drawable.alert);
    		return;
    	}
    	
    	// Hours is the divisor of every date offset below, so it must be present.
    	if(EdtHours.getText().toString().equals("")){
    		GblFunction.showDialog1(Service_tabmenu.this,"Warning", "Hours is not empty", R.drawable.alert);
    		return;
    	}
    	
    	// The pattern matches only zeros with an optional sign, such as 0, 00, +0 and -000. A
    	// non-numeric value passes these checks and fails later in parseInt on the worker thread.
    	if(EdtHours.getText().toString().trim().matches("[-+]?0+")){
    		GblFunction.showDialog1(Service_tabmenu.this,"Warning", "Hours must not be zero", R.drawable.alert);
    		return;
    	}
    	
    	// This catch only sees failures while posting the job. Exceptions from the calculation are
    	// raised on the worker thread started in doJob and never reach it.
    	try {
			doJob(new Runnable() {
			    public void run() {
			    	// Kilometre reference values whose PM1 to PM4, EP1 and LH2000 to LH24000
			    	// figures are copied into the KMSERVICE and KMSC fields of the rows written
			    	// below.
			    	Obj_EKILOMETER pengI = new Obj_EKILOMETER();
			    	pengI.getData();
			    	
			    	// getKM from this parameter record divides a KM reading into PM units. As
			    	// dBagi, it also turns an hour step back into kilometres.
			    	Obj_EPARAM pengIP = new Obj_EPARAM();
			    	pengIP.getData();
			    		
					Integer hours;
					int PMn, KMn, PMdariKM;
					
					// PM path: the typed value is both PMn and PMdariKM, and KMn is 0. Each
					// kilometre target below is then just the step, or the step times the
					// truncated dBagi.
					if(!EdtPM.getText().toString().equals("")){
						PMn= Integer.parseInt(EdtPM.getText().toString().trim()) ;
						PMdariKM = Integer.parseInt(EdtPM.getText().toString().trim());
						KMn=0;
					}else{
						// KM path: parseInt needs whole digits after trimming, and a decimal
						// reading throws here.
						KMn= Integer.parseInt(EdtKM.getText().toString().trim()) ;
						// convert kilometres to PM hours, a fraction of 0.5 or more rounds up
						double Rdecimal = (double) KMn / pengIP.getKM();
						if (Rdecimal - Math.floor(Rdecimal) >= 0.5) {
						    Rdecimal = Math.ceil(Rdecimal);
						}
						// Example with getKM 50: 12630 km gives 252.6, which rounds up to 253.
						// 12620 km gives 252.4, which the int cast truncates to 252. The result is
						// also stored in GblVariabel.sPM.
						PMdariKM = (int) Rdecimal;
						GblVariabel.sPM = PMdariKM;
						PMn = PMdariKM;
					}
					
					// sPMn is the PM value as text: the typed text on the PM path, or the
					// converted number on the KM path.
					String sPMn = "";
					if(!EdtPM.getText().toString().equals("")){
						sPMn=EdtPM.getText().toString().trim() ;
					}else{
						sPMn=Integer.toString(PMn) ;
					}
					
					if(PMdariKM >= 1000){
						sPMn = sPMn.substring(sPMn.length()-3 ,sPMn.length());
					}
					// From 1000 upward only the last three characters were kept, so PMRService is
					// the whole-thousands part. For example, 2350 gives 2000 and 26350 gives
					// 26000, while any value under 1000 gives 0. PMRService steers both the
					// service and the schedule targets.
					int PMRService = PMdariKM-(Integer.parseInt(sPMn.toString()));
					
					hours = Integer.parseInt(EdtHours.getText().toString().trim());
					// On both paths PMPengiriman ends up equal to PMdariKM, because the PM path
					// parses the same trimmed text. It is the full PM value stored on every row.
					int PMPengiriman = 0;
					if(!EdtPM.getText().toString().equals("")){
			    		PMPengiriman = Integer.parseInt(EdtPM.getText().toString().trim());
					}else{
						PMPengiriman = PMdariKM;
					}
					// PMn1 starts as the full PM value and drives the schedule. The schedule
					// section may replace it with its remainder modulo 24000, and that reduced
					// value later selects the schedule rows.
					int PMn1 = PMPengiriman;
					
					String sPMnE = "";
					if(!EdtPM.getText().toString().equals("")){
						sPMnE=EdtPM.getText().toString().trim() ;
					}else{
						sPMnE=Integer.toString(PMn) ;
					}
					
					// Same trimming as sPMn, but only from 10000 upward. PMRService1 is therefore
					// 0 below 10000 and the whole-thousands part above it: 12350 gives 12000, and
					// 8350 gives 0. It is the base added to schedule steps in PMRet.
					if(PMdariKM >= 10000){
						sPMnE = sPMnE.substring(sPMnE.length()-3 ,sPMnE.length());
					}
					int PMRService1 = PMdariKM-(Integer.parseInt(sPMnE.toString()));
					// The (int) casts below bind to dBagi alone, so it is truncated before
					// multiplying. A getKM of 50.7 would turn a 500 step into 25000, not 25350.
					double dBagi = pengIP.getKM();
					
					// reduce the PM hours to the position inside the service cycle
					if (PMn >= 2000 && PMn % 2000 == 0){
						PMn = PMn % 2000;
					} else if (PMn > 2000){
						PMn = PMn % 2000;
						if (PMn <= 1749){
							PMn = PMn % 1000;
						}
					} else if (PMn >= 1750){
						// 1750 - 1999 is used as it is
					} else if (PMn <= 999 && PMn > 999){
						PMn = PMn % 999;
					} else if (PMn > 999){
						PMn = PMn % 1000;
					}
					
					// next service interval
					int range;
					int PMRetSrv;
					int nJarakSrv;
					// Service step from the reduced PMn: 0..249 gives 250, 250..499 gives 500,
					// 500..749 gives 750, 750..999 gives 1000, and 1750..1999 gives 2000. range is
					// the step, PMRetSrv the target PM and nJarakSrv the target kilometres. Once
					// PMRService reaches the threshold, the target is PMRService plus the step and
					// the kilometres use dBagi. Otherwise the target is the bare step and the
					// kilometres are KMn plus the step.
					if (PMn > 249){
						if (PMn <= 499){
							// Example PM 2350 with KMn 0: PMRService is 2000 and PMn is 350,
							// giving PMRetSrv 2500, nJarakSrv (int)dBagi*500 and range 500.
							if (PMRService >= 1000){
								PMRetSrv = PMRService + 500;
								nJarakSrv = KMn + (int) dBagi * 500;
							}else{
								nJarakSrv = KMn + 500;
								PMRetSrv = 500;
							}
							range = 500;
						} else if (PMn <= 749){
							if (PMRService >= 1000){
								PMRetSrv = PMRService + 750;
								nJarakSrv = KMn + (int) dBagi * 750;
							}else{
								nJarakSrv = KMn + 750;
								PMRetSrv = 750;
							}
							range = 750;
						} else if (PMn <= 999){
							if (PMRService >= 1000){
								PMRetSrv = PMRService + 1000;
								nJarakSrv = (int) dBagi * 1000 + KMn;
							}else{
								nJarakSrv = KMn + 1000;
								PMRetSrv = 1000;
							}
							range = 1000;
						} else if (PMn > 1999){
							PMRetSrv = 0;
							range = 0;
							nJarakSrv = 0;
						} else {
							// For a thousands part of 2000 or more, PMRService is first lowered by
							// 1000. For PM 3800, PMRService 3000 becomes 2000 and PMRetSrv is
							// 4000. The schedule section compares this lowered PMRService, so
							// moving this step would change the schedule targets.
							if (PMRService >= 2000){
								PMRService -= 1000;
								PMRetSrv = PMRService + 2000;
								nJarakSrv = (int) dBagi * 2000 + KMn;
							}else{
								nJarakSrv = KMn + 2000;
								PMRetSrv = 2000;
							}
							range = 2000;
						}
					}else{
						// Example PM 4000: PMn reduces to 0 and PMRService is 4000, so PMRetSrv is
						// 4250. For PM 200, PMRService is 0, so PMRetSrv is 250 and nJarakSrv is
						// KMn plus 250.
						if (PMRService < 1000){
							nJarakSrv = KMn + 250;
							PMRetSrv = 250;
						}else{
							PMRetSrv = PMRService + 250;
							nJarakSrv = KMn + (int) dBagi * 250;
						}
						range = 250;
					}
					
					// next schedule interval
					int rangeSch;
					int PMRet;
					int nJarakSch;
					// Handles PMn1 values that are not a positive multiple of 24000. Above 24000,
					// PMn1 is reduced modulo 24000 and the target subtracts that remainder. From
					// 2000 to 24000, the step is added to PMRService1 directly, and under 2000 the
					// 2000 step applies. Bands are: up to 1999 gives 2000, then 4000, 6000 and
					// 8000, up to 11999 gives 12000, up to 15999 gives 16000, and otherwise 24000.
					// The test choosing the dBagi form compares PMRService, not PMRService1.
					if (PMn1 < 24000 || (PMn1 % 24000) != 0){
						if (PMn1 > 24000){
					    	// Example PM 26350: PMn1 becomes 2350. PMRService 26000 is at least
					    	// 4000, so PMRet = 26000 + 4000 - 2350 = 27650, nJarakSch =
					    	// (int)dBagi*4000 + KMn, and rangeSch is 4000.
					    	PMn1 = PMn1 % 24000;
					    	if(PMn1 <= 1999){
				        		if (PMRService >= 2000){
				        			PMRet = PMRService1 + 2000 - PMn1;
				        			nJarakSch = (int) dBagi * 2000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 2000;
				        			PMRet = 2000;
				        		}
				        		rangeSch = 2000;
					    	} else if(PMn1 <= 3999){
				        		if (PMRService >= 4000){
				        			PMRet = PMRService1 + 4000 - PMn1;
				        			nJarakSch = (int) dBagi * 4000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 4000;
				        			PMRet = 4000;
				        		}
				        		rangeSch = 4000;
					    	} else if(PMn1 <= 5999){
				        		if (PMRService >= 6000){
				        			PMRet = PMRService1 + 6000 - PMn1;
				        			nJarakSch = (int) dBagi * 6000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 6000;
				        			PMRet = 6000;
				        		}
				        		rangeSch = 6000;
					    	} else if(PMn1 <= 7999){
				        		if (PMRService >= 8000){
				        			PMRet = PMRService1 + 8000 - PMn1;
				        			nJarakSch = (int) dBagi * 8000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 8000;
				        			PMRet = 8000;
				        		}
				        		rangeSch = 8000;
					    	} else if(PMn1 <= 11999){
				        		if (PMRService >= 12000){
				        			PMRet = PMRService1 + 12000 - PMn1;
				        			nJarakSch = (int) dBagi * 12000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 12000;
				        			PMRet = 12000;
				        		}
				        		rangeSch = 12000;
					    	} else if(PMn1 <= 15999){
				        		if (PMRService >= 16000){
				        			PMRet = PMRService1 + 16000 - PMn1;
				        			nJarakSch = (int) dBagi * 16000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 16000;
				        			PMRet = 16000;
				        		}
				        		rangeSch = 16000;
					    	} else if(PMn1 > 24000){
					    		nJarakSch = 0;
					    		PMRet = 0;
					    		rangeSch = 0;
					    	}else{
				        		if (PMRService < 24000){
				        			nJarakSch = KMn + 24000;
				        			PMRet = 24000;
				        		}else{
				        			PMRet = PMRService1 + 24000 - PMn1;
				        			nJarakSch = (int) dBagi * 24000 + KMn;
				        		}
				        		rangeSch = 24000;
					    	}
						} else if (PMn1 > 1999){
				    		if(PMn1 <= 3999){
				        		if (PMRService >= 4000){
				        			PMRet = PMRService1 + 4000;
				        			nJarakSch = (int) dBagi * 4000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 4000;
				        			PMRet = 4000;
				        		}
				        		rangeSch = 4000;
				    		} else if(PMn1 <= 5999){
				        		if (PMRService >= 6000){
				        			PMRet = PMRService1 + 6000;
				        			nJarakSch = (int) dBagi * 6000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 6000;
				        			PMRet = 6000;
				        		}
				        		rangeSch = 6000;
				    		} else if(PMn1 <= 7999){
				        		if (PMRService >= 8000){
				        			PMRet = PMRService1 + 8000;
				        			nJarakSch = (int) dBagi * 8000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 8000;
				        			PMRet = 8000;
				        		}
				        		rangeSch = 8000;
				    		} else if(PMn1 <= 11999){
				        		if (PMRService >= 12000){
				        			PMRet = PMRService1 + 12000;
				        			nJarakSch = (int) dBagi * 12000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 12000;
				        			PMRet = 12000;
				        		}
				        		rangeSch = 12000;
				    		} else if(PMn1 <= 15999){
				        		if (PMRService >= 16000){
				        			PMRet = PMRService1 + 16000;
				        			nJarakSch = (int) dBagi * 16000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 16000;
				        			PMRet = 16000;
				        		}
				        		rangeSch = 16000;
				    		} else if(PMn1 <= 24000){
				        		if (PMRService >= 24000){
				        			PMRet = PMRService1 + 24000;
				        			nJarakSch = (int) dBagi * 24000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 24000;
				        			PMRet = 24000;
				        		}
				        		rangeSch = 24000;
				    		}else{
				    			nJarakSch = 0;
				    			PMRet = 0;
				    			rangeSch = 0;
				    		}
						}else{
			        		if (PMRService < 2000){
			        			nJarakSch = KMn + 2000;
			        			PMRet = 2000;
			        		}else{
			        			PMRet = PMRService1 + 2000;
			        			nJarakSch = (int) dBagi * 2000 + KMn;
			        		}
			        		rangeSch = 2000;
						}
					}else{
				    	// Positive multiples of 24000 arrive here, and the modulo leaves 0, so
				    	// only the final 2000 branch below runs. For PM 24000, PMRService and
				    	// PMRService1 are both 24000, so PMRet is 26000 and rangeSch is 2000.
				    	PMn1 = PMn1 % 24000;
				    	
				    	if (PMn1 > 1999){
				    		if(PMn1 <= 3999){
				        		if (PMRService >= 4000){
				        			PMRet = PMRService1 + 4000 - PMn1;
				        			nJarakSch = (int) dBagi * 4000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 4000;
				        			PMRet = 4000;
				        		}
				        		rangeSch = 4000;
				    		} else if(PMn1 <= 5999){
				        		if (PMRService >= 6000){
				        			PMRet = PMRService1 + 6000 - PMn1;
				        			nJarakSch = (int) dBagi * 6000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 6000;
				        			PMRet = 6000;
				        		}
				        		rangeSch = 6000;
				    		} else if(PMn1 <= 7999){
				        		if (PMRService >= 8000){
				        			PMRet = PMRService1 + 8000 - PMn1;
				        			nJarakSch = (int) dBagi * 8000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 8000;
				        			PMRet = 8000;
				        		}
				        		rangeSch = 8000;
				    		} else if(PMn1 <= 11999){
				        		if (PMRService >= 12000){
				        			PMRet = PMRService1 + 12000 - PMn1;
				        			nJarakSch = (int) dBagi * 12000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 12000;
				        			PMRet = 12000;
				        		}
				        		rangeSch = 12000;
				    		} else if(PMn1 <= 15999){
				        		if (PMRService >= 16000){
				        			PMRet = PMRService1 + 16000 - PMn1;
				        			nJarakSch = (int) dBagi * 16000 + KMn;
				        		}else{
				        			nJarakSch = KMn + 16000;
				        			PMRet = 16000;
				        		}
				        		rangeSch = 16000;
				    		}else{
				    			rangeSch = 24000;
				    			if(PMn1 <= 24000){
					        		if (PMRService >= 24000){
					        			PMRet = PMRService1 + 24000 - PMn1;
					        			nJarakSch = (int) dBagi * 24000 + KMn;
					        		}else{
					        			nJarakSch = KMn + 24000;
					        			PMRet = 24000;
					        		}
				    			}else{
				    				nJarakSch = 0;
				    				PMRet = 0;
				    			}
				    		}
				    	}else{
			        		if (PMRService < 2000){
			        			nJarakSch = KMn + 2000;
			        			PMRet = 2000;
			        		}else{
			        			// The full thousands part of PMRService1 is kept before adding
			        			// the step.
			        			PMRet = PMRService1 + 2000 - PMn1;
			        			nJarakSch = (int) dBagi * 2000 + KMn;
			        		}
			        		rangeSch = 2000;
				    	}
					}
					
					// Writes the routine service rows, choosing columns by PMn: PM1 for 0..249,
					// PM2 250..499, PM3 500..749, PM4 750..999, and EP1 1000..2000 (reached as
					// 1750..1999). In each branch nH = (range - PMn) / hours, truncated.
					// GblFunction.addDate moves the date strTgltrans by nH to give TGLSERVICE. For
					// example, range 250, PMn 0 and hours 10 give 25.
					if (PMn <= 249){
					    Integer nH = (range - PMn) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    // Selects non-component entries ('0') with a PM1 value. The same text goes
					    // to the labour cost query and, prefixed with AND, to the truck type's
					    // service list query.
					    String sFilterLabour = "s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    // The PM1 labour figure, formatted by GblFunction.getTime and stored as
					    // HOURSPM.
					    sHourssS = GblFunction.getTime(labour.getPM1());
					    double dPM = labour.getPM1();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    // nQD is how many times the smaller of MINUTES and the PM1 labour figure
					    // fits into the larger, after int casts, and the labour price is charged
					    // nQD times. MINUTES 60 and PM1 30 give 2, while PM1 45 and MINUTES 30
					    // give 1. A divisor of 0 would throw here, before any row is deleted or
					    // written.
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstservice = new ArrayList<OBJ_ESERVICE>();
					    lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    // Old service rows are cleared only once the new list is known, and they
					    // are cleared even when the list is empty. DeleteDataService also sets the
					    // customer's visit flags in both cases.
					    if(lstservice.size() > 0 ){
			    		    DeleteDataService();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	// Each list entry becomes one OBJ_ESERVICE_TRX row. A failure on one
					    	// entry is logged and the loop continues, so a run can write part of
					    	// the list.
					    	for(int i = 0 ; i< lstservice.size(); i++){
					    		try {
									itemx = new  OBJ_ESERVICE_TRX();
									Obj_EPRICE objEP = new Obj_EPRICE();
									// getSellPrice1 from this price record, looked up by the
									// entry's part code, sets the row's AMOUNT.
									objEP.getData1(lstservice.get(i).getPCODE());
						    		//SERVICE_TRX
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									// The row stores the full PM value, not the reduced PMn. The
									// hours are stored as entered.
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("0");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(lstservice.get(i).getPCODE());
									itemx.setQTY(lstservice.get(i).getPM1());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  // AMOUNT is this interval's quantity for the part times its
									  // selling price. For example, quantity 2 at 15000 gives
									  // 30000.
									  double xE = lstservice.get(i).getPM1() * objEP.getSellPrice1();
									  
								    itemx.setHOURSPM(sHourssS);
								    itemx.setPRICEPM(nDrums);
								    itemx.setLABOURPM(Integer.toString(labour.getPM1()));
									// PMSERVICE is this band's step and PMRSERVICE the target from
									// the service interval section. KMRSERVICE passes an int to
									// Double.toString, so it is stored with a decimal point, for
									// example 500 as "500.0".
									itemx.setPMSERVICE(Integer.toString(250));
									itemx.setPMRSERVICE(Integer.toString(PMRetSrv));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSERVICE(String.valueOf(pengI.getPM1()));
									itemx.setKMRSERVICE(Double.toString(nJarakSrv));
									
									itemx.createService();
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							}
						}else{
								DeleteDataService();
					}
					} else if(PMn >= 250 && PMn <= 499) {
					    // Same flow as the PM1 branch, using PM2 columns and step 500. Example: PM
					    // 2350 reduces to PMn 350 with range 500, so hours 10 give nH 15.
					    Integer nH = (range - PMn) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '0' and PM2 <> 0 AND s.PM2 <> ''";
					    labour.getData(sFilterLabour);

					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getPM2());
					    double dPM = labour.getPM2();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstservice = new ArrayList<OBJ_ESERVICE>();
					    lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstservice.size() > 0 ){
			    		    DeleteDataService();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	// A new OBJ_ESERVICE_TRX is made for each entry, so no field carries
					    	// over from the previous row.
					    	for(OBJ_ESERVICE ItemServ : lstservice){
								try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
						    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("0");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getPM2());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getPM2() * objEP.getSellPrice1();
									  
								    itemx.setHOURSPM(sHourssS);
								    itemx.setPRICEPM(nDrums);
								    itemx.setLABOURPM(Integer.toString(labour.getPM2()));
									itemx.setPMSERVICE(Integer.toString(500));
									itemx.setPMRSERVICE(Integer.toString(PMRetSrv));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSERVICE(String.valueOf(pengI.getPM2()));
									itemx.setKMRSERVICE(Double.toString(nJarakSrv));

									itemx.createService();
									
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							
						}
					}else{
								DeleteDataService();
					}
					} else if(PMn >= 500 && PMn <= 749) {
						Integer nH = (range - PMn) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '0' and PM3 <> 0 AND s.PM3 <> ''";
					    labour.getData(sFilterLabour);

					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getPM3());
					    double dPM = labour.getPM3();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstservice = new ArrayList<OBJ_ESERVICE>();
					    lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstservice.size() > 0 ){
			    		    DeleteDataService();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstservice){
					    		try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
						    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("0");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getPM3());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getPM3() * objEP.getSellPrice1();
									  
								    itemx.setHOURSPM(sHourssS);
								    itemx.setPRICEPM(nDrums);
								    itemx.setLABOURPM(Integer.toString(labour.getPM3()));
									itemx.setPMSERVICE(Integer.toString(750));
									itemx.setPMRSERVICE(Integer.toString(PMRetSrv));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSERVICE(String.valueOf(pengI.getPM3()));
									itemx.setKMRSERVICE(Double.toString(nJarakSrv));

									itemx.createService();
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							}
						}else{
								DeleteDataService();
					}
					} else if(PMn >= 750 && PMn <= 999) {
						Integer nH = (range - PMn) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '0' and PM4 <> 0 AND s.PM4 <> ''";
					    labour.getData(sFilterLabour);

					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getPM4());
					    double dPM = labour.getPM4();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstservice = new ArrayList<OBJ_ESERVICE>();
					    lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstservice.size() > 0 ){
			    		    DeleteDataService();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstservice){
								try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
						    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("0");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getPM4());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getPM4() * objEP.getSellPrice1();

								    itemx.setHOURSPM(sHourssS);
								    itemx.setPRICEPM(nDrums);
								    itemx.setLABOURPM(Integer.toString(labour.getPM4()));
									itemx.setPMSERVICE(Integer.toString(1000));
									itemx.setPMRSERVICE(Integer.toString(PMRetSrv));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSERVICE(String.valueOf(pengI.getPM4()));
									itemx.setKMRSERVICE(Double.toString(nJarakSrv));

									itemx.createService();
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							}
						}else{
								DeleteDataService();
					}
					} else if(PMn >= 1000 && PMn <= 2000) {
						Integer nH = (range - PMn) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '0' and EP1 <> 0 AND s.EP1 <> ''";
					    labour.getData(sFilterLabour);

					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getEP1());
					    double dPM = labour.getEP1();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstservice = new ArrayList<OBJ_ESERVICE>();
					    lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstservice.size() > 0 ){
			    		    DeleteDataService();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstservice){
								try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
						    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("0");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getEP1());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getEP1() * objEP.getSellPrice1();
									  
								    itemx.setHOURSPM(sHourssS);
								    itemx.setPRICEPM(nDrums);
								    itemx.setLABOURPM(Integer.toString(labour.getEP1()));
									itemx.setPMSERVICE(Integer.toString(2000));
									itemx.setPMRSERVICE(Integer.toString(PMRetSrv));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSERVICE(String.valueOf(pengI.getEP1()));
									itemx.setKMRSERVICE(Double.toString(nJarakSrv));

									itemx.createService();
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							}
						}else{
								DeleteDataService();
					}
					}
					
					// Writes the component rows (COMPONENT '1'), chosen by PMn1 as left by the
					// schedule section: LH2000 up to 1999, then LH4000, LH6000, LH8000, LH12000,
					// LH16000, and LH24000 up to 24000. These rows are cleared through
					// DeleteDataSC, separately from the service rows. Their values go into the SC
					// fields: HOURSSC, PRICESC, LABOURSC, PMSC, PMRSC, KMSC and KMRSC.
					if (PMn1 <= 1999){
					    // PM 24000 reduces to 0 with rangeSch 2000, so hours 10 give nH 200.
					    Integer nH = (rangeSch - PMn1) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    // Selects component entries with an LH2000 quantity. As with the service
					    // rows, the same text filters both the labour cost and the truck's list.
					    String sFilterLabour = "s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getLH2000());
					    double dPM = labour.getLH2000();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstshcedule = new ArrayList<OBJ_ESERVICE>();
					    lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    // DeleteDataSC runs before writing, and also in the empty-list branch. A
					    // run therefore replaces or clears the existing schedule rows rather than
					    // adding to them.
					    if(lstshcedule.size() > 0 ){
			    		    DeleteDataSC();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstshcedule){
					    		try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
						    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("1");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getLH2000());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getLH2000() * objEP.getSellPrice1();
									  
								    itemx.setHOURSSC(sHourssS);
								    itemx.setPRICESC(nDrums);
								    itemx.setLABOURSC(Integer.toString(labour.getLH2000()));
									itemx.setPMSC(Integer.toString(2000));
									itemx.setPMRSC(Integer.toString(PMRet));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSC(Double.toString(pengI.getLH2000()));
									itemx.setKMRSC(Double.toString(nJarakSch));

									itemx.createService();
									
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							}
						}else{
								DeleteDataSC();
					}
					} else if(PMn1 >= 2000 && PMn1 <= 3999) {
					    Integer nH = (rangeSch - PMn1) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '1' and LH4000 <> 0 AND s.LH4000 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getLH4000());
					    double dPM = labour.getLH4000();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstshcedule = new ArrayList<OBJ_ESERVICE>();
					    lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstshcedule.size() > 0 ){
			    		    DeleteDataSC();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstshcedule){
					    		try {
										Obj_EPRICE objEP = new Obj_EPRICE();
										objEP.getData1(ItemServ.getPCODE());
							    		//SERVICE_TRX
										itemx = new  OBJ_ESERVICE_TRX();
										itemx.setTGLVISIT(GblVariabel.strTgltrans);
										itemx.setCUSTNO(GblVariabel.strCustNo);	
										itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
										itemx.setPM(Integer.toString(PMPengiriman));
										itemx.setHOURS(Integer.toString(hours));
										itemx.setCOMPONENT("1");
										itemx.setTGLSERVICE(sAddDate);
										itemx.setPCODE(ItemServ.getPCODE());
										itemx.setQTY(ItemServ.getLH4000());
										itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
										if(EdtNote.getText().toString().equals("")){
											itemx.setNOTE("");
										}else{
											itemx.setNOTE(EdtNote.getText().toString().trim());
										}
										//hitung amount
										  Double dPrice = Double.valueOf(objEP.getSellPrice1());
										  Integer x = dPrice.intValue();
										  double xE = ItemServ.getLH4000() * objEP.getSellPrice1();
										  
									    itemx.setHOURSSC(sHourssS);
									    itemx.setPRICESC(nDrums);
									    itemx.setLABOURSC(Integer.toString(labour.getLH4000()));
										itemx.setPMSC(Integer.toString(4000));
										itemx.setPMRSC(Integer.toString(PMRet));
										itemx.setAMOUNT(xE);
										itemx.setKM(Integer.toString(KMn));
										itemx.setKMSC(Double.toString(pengI.getLH4000()));
										itemx.setKMRSC(Double.toString(nJarakSch));
	
										itemx.createService();
									
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
						}
					}else{
							DeleteDataSC();
					}
					} else if(PMn1 >= 4000 && PMn1 <= 5999) {
					    Integer nH = (rangeSch - PMn1) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '1' and LH6000 <> 0 AND s.LH6000 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getLH6000());
					    double dPM = labour.getLH6000();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstshcedule = new ArrayList<OBJ_ESERVICE>();
					    lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstshcedule.size() > 0 ){
			    		    DeleteDataSC();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstshcedule){
					    		try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
						    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("1");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getLH6000());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getLH6000() * objEP.getSellPrice1();
									  
								    itemx.setHOURSSC(sHourssS);
								    itemx.setPRICESC(nDrums);
								    itemx.setLABOURSC(Integer.toString(labour.getLH6000()));
									itemx.setPMSC(Integer.toString(6000));
									itemx.setPMRSC(Integer.toString(PMRet));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSC(Double.toString(pengI.getLH6000()));
									itemx.setKMRSC(Double.toString(nJarakSch));

									itemx.createService();
								
							} catch (Exception ex) {
								Log.i("ClsProjectDL-createDataService", ex.getMessage());
							}
						}
					}else{
							DeleteDataSC();
					}
					} else if(PMn1 >= 6000 && PMn1 <= 7999) {
					    Integer nH = (rangeSch - PMn1) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '1' and LH8000 <> 0 AND s.LH8000 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getLH8000());
					    double dPM = labour.getLH8000();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstshcedule = new ArrayList<OBJ_ESERVICE>();
					    lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstshcedule.size() > 0 ){
			    		    DeleteDataSC();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstshcedule){
					    		try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
								    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("1");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getLH8000());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getLH8000() * objEP.getSellPrice1();
									  
								    itemx.setHOURSSC(sHourssS);
								    itemx.setPRICESC(nDrums);
								    itemx.setLABOURSC(Integer.toString(labour.getLH8000()));
									itemx.setPMSC(Integer.toString(8000));
									itemx.setPMRSC(Integer.toString(PMRet));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSC(Double.toString(pengI.getLH8000()));
									itemx.setKMRSC(Double.toString(nJarakSch));

									itemx.createService();
									
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							}
						}else{
								DeleteDataSC();
					}
					} else if(PMn1 >= 8000 && PMn1 <= 11999) {
					    Integer nH = (rangeSch - PMn1) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '1' and LH12000 <> 0 AND s.LH12000 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getLH12000());
					    double dPM = labour.getLH12000();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstshcedule = new ArrayList<OBJ_ESERVICE>();
					    lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstshcedule.size() > 0 ){
			    		    DeleteDataSC();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstshcedule){
					    		try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
								    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("1");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getLH12000());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getLH12000() * objEP.getSellPrice1();
									  
								    itemx.setHOURSSC(sHourssS);
								    itemx.setPRICESC(nDrums);
								    itemx.setLABOURSC(Integer.toString(labour.getLH12000()));
									itemx.setPMSC(Integer.toString(12000));
									itemx.setPMRSC(Integer.toString(PMRet));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSC(Double.toString(pengI.getLH12000()));
									itemx.setKMRSC(Double.toString(nJarakSch));

									itemx.createService();
								
							} catch (Exception ex) {
								Log.i("ClsProjectDL-createDataService", ex.getMessage());
							}
						}
					}else{
							DeleteDataSC();
					}
					} else if(PMn1 >= 12000 && PMn1 <= 15999) {
					    Integer nH = (rangeSch - PMn1) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '1' and LH16000 <> 0 AND s.LH16000 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getLH16000());
					    double dPM = labour.getLH16000();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstshcedule = new ArrayList<OBJ_ESERVICE>();
					    lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstshcedule.size() > 0 ){
			    		    DeleteDataSC();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstshcedule){
					    		try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
								    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("1");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getLH16000());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getLH16000() * objEP.getSellPrice1();
									  
								    itemx.setHOURSSC(sHourssS);
								    itemx.setPRICESC(nDrums);
								    itemx.setLABOURSC(Integer.toString(labour.getLH16000()));
									itemx.setPMSC(Integer.toString(16000));
									itemx.setPMRSC(Integer.toString(PMRet));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSC(Double.toString(pengI.getLH16000()));
									itemx.setKMRSC(Double.toString(nJarakSch));

									itemx.createService();
									
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							
						}
					}else{
							DeleteDataSC();
					}
					} else if(PMn1 >= 16000 && PMn1 <= 24000) {
					    Integer nH = (rangeSch - PMn1) / hours;
					    String sAddDate  = GblFunction.addDate(GblVariabel.strTgltrans, nH);
					    labour = new OBJ_ELABOUR_COST();
					    String sFilterLabour = "s.COMPONEN_STS = '1' and LH24000 <> 0 AND s.LH24000 <> ''";
					    labour.getData(sFilterLabour);
					    
					    String sHourssS = "";
					    sHourssS = GblFunction.getTime(labour.getLH24000());
					    double dPM = labour.getLH24000();
					    double xD = labour.getMINUTES();
					    int nQD = 1;
					    double nDrums = 0.0;
					    
					    if (xD > dPM){
					    	nQD= (int) xD/ (int) dPM;
					    	nDrums = nQD * labour.getPRICE();
					    }else{
					    	nQD= (int) dPM / (int) xD ;	
					    	nDrums = nQD * labour.getPRICE();
					    }
					    
					    service = new OBJ_ESERVICE();
					    lstshcedule = new ArrayList<OBJ_ESERVICE>();
					    lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND "+ sFilterLabour);
					    if(lstshcedule.size() > 0 ){
			    		    DeleteDataSC();
			    		    OBJ_ESERVICE_TRX itemx = new OBJ_ESERVICE_TRX();
					    	for(OBJ_ESERVICE ItemServ : lstshcedule){
					    		try {
									Obj_EPRICE objEP = new Obj_EPRICE();
									objEP.getData1(ItemServ.getPCODE());
								    		//SERVICE_TRX
									itemx = new  OBJ_ESERVICE_TRX();
									itemx.setTGLVISIT(GblVariabel.strTgltrans);
									itemx.setCUSTNO(GblVariabel.strCustNo);	
									itemx.setTYPETRUCK(GblVariabel.strTypeTruck);
									itemx.setPM(Integer.toString(PMPengiriman));
									itemx.setHOURS(Integer.toString(hours));
									itemx.setCOMPONENT("1");
									itemx.setTGLSERVICE(sAddDate);
									itemx.setPCODE(ItemServ.getPCODE());
									itemx.setQTY(ItemServ.getLH24000());
									itemx.setMATERIAL_SN(GblVariabel.strMaterialSN);
									if(EdtNote.getText().toString().equals("")){
										itemx.setNOTE("");
									}else{
										itemx.setNOTE(EdtNote.getText().toString().trim());
									}
									//hitung amount
									  Double dPrice = Double.valueOf(objEP.getSellPrice1());
									  Integer x = dPrice.intValue();
									  double xE = ItemServ.getLH24000() * objEP.getSellPrice1();
									  
								    itemx.setHOURSSC(sHourssS);
								    itemx.setPRICESC(nDrums);
								    itemx.setLABOURSC(Integer.toString(labour.getLH24000()));
									itemx.setPMSC(Integer.toString(24000));
									itemx.setPMRSC(Integer.toString(PMRet));
									itemx.setAMOUNT(xE);
									itemx.setKM(Integer.toString(KMn));
									itemx.setKMSC(Double.toString(pengI.getLH24000()));
									itemx.setKMRSC(Double.toString(nJarakSch));

									itemx.createService();
								} catch (Exception ex) {
									Log.i("ClsProjectDL-createDataService", ex.getMessage());
								}
							}
						}else{
								DeleteDataSC();
					}
					}
			    }
			}, R.string.msg_connecting);
		} catch (Exception e) {
			Log.w("est", e);
		}
    }
    
    /**
     * Looks up schedule transactions for the current customer, serial number and truck type. Only
     * if that list is non-empty does it call DeleteDataS on a new OBJ_ESERVICE_TRX. The fetched
     * list is not passed on, so OBJ_ESERVICE_TRX decides what DeleteDataS removes.
     */
    private void DeleteDataSC(){
    	OBJ_ESERVICE_TRX itme = new OBJ_ESERVICE_TRX();
    	 ArrayList<OBJ_ESERVICE_TRX> scTrx = itme.getDataListS(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
        if(scTrx.size() > 0 )
        {
			OBJ_ESERVICE_TRX itemS = new OBJ_ESERVICE_TRX();
			itemS.DeleteDataS();
        }
    }
    
    /**
     * Same pattern for service transactions, using getDataList and DeleteData. Afterwards it sets
     * FLAG_EC and FLAG_VISIT to 'Y' for the customer, whether or not anything was deleted. Each
     * service branch in BtnProses calls this, so a run that reaches one of them marks the
     * customer's card.
     */
    private void DeleteDataService(){
	    OBJ_ESERVICE_TRX itme = new OBJ_ESERVICE_TRX();
	    ArrayList<OBJ_ESERVICE_TRX> srvTrx = itme.getDataList(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
	    
	    if(srvTrx.size() > 0 ) 
		{
			OBJ_ESERVICE_TRX itemS = new OBJ_ESERVICE_TRX();
			itemS.DeleteData();
		}
	    Obj_EPARAM objParam = new Obj_EPARAM();
	    // quotes are doubled so the customer number stays a literal
	    String sCustNo = GblVariabel.strCustNo == null ? null : GblVariabel.strCustNo.replace("'", "''");
	    // A null customer number stays null, and string concatenation then places the text null
	    // between the quotes.
	    objParam.updateParam("UPDATE FCUSTCARD1 SET FLAG_EC = 'Y', FLAG_VISIT = 'Y' WHERE CUSTNO = '"+sCustNo+"'");
    }
    
    /**
     * Posts to the UI thread to show a progress dialog, then runs job on a new worker thread. In
     * finally it closes the dialog and posts a restart of this activity. Because of the finally
     * block, the dialog closes and the restart is posted even if job throws.
     */
    private void doJob(final Runnable job ,final int strId) {
        mHandler.post(new Runnable() {
           public void run() {
              final ProgressDialog dialog = ProgressDialog.show(Service_tabmenu.this,
                 "Search Spare Part Service", "data...");             
              Thread t = new Thread() {
                 public void run() {
                    try {
                       job.run();
                    } finally {
                       dialog.dismiss();
                       mHandler.post(new Runnable() {
                          public void run() {
                  			GblVariabel.strservice = true;
                  			// Starting a fresh instance and finishing this one rebuilds both tabs,
                  			// so their activities are created again after the rows were rewritten.
                  			// GblVariabel.strservice is set to true just before.
                  			Intent svsp = new Intent(Service_tabmenu.this,Service_tabmenu.class);
                  			startActivity(svsp);
                  			finish();
                          }
                      });
                    }
                 }
              };
              t.start();
           }
        });
     }
    
    /**
     * Assigned only by the worker job in BtnProses, and replaced on each run: one list for the
     * service rows, one for the schedule rows.
     */
    private ArrayList<OBJ_ESERVICE> lstservice;
	private ArrayList<OBJ_ESERVICE> lstshcedule;
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	//Service Schedule
	private OBJ_ELABOUR_COST labour;
	private OBJ_ESERVICE service;
	private ArrayList<OBJ_ELABOUR_COST> lstlabourservice;
	private ArrayList<OBJ_ELABOUR_COST> lstlabourshcedule;
}
