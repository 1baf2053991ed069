/*
 * Lists the salesman's route customers, lets them be searched, and starts or resumes a customer
 * visit; a single tab showing InfoPromoCust is hosted alongside. onCreate finds the controls,
 * fills the search spinner, loads route rows flagged 'R' into lstRuteOlt, and calls FillGrid to
 * turn them into icon rows and install the row-click handler. BtnSearch_Click replaces lstRuteOlt
 * with a LIKE-filtered query and refills the grid. A row tap checks GblVariabel.iTimeVisit and the
 * active customer stored through Obj_EPARAM. It then either shows an alert, opens CustCard when
 * ObjCusCard1.isExist reports the customer, or calls showDialog to create the card first.
 */
package com.solbetra.transaction;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class TabMain_DailySalesman extends TabActivity {

	/**
	 * Set to "R" in onCreate and copied into GblVariabel.strRute only when a new visit is
	 * confirmed in showDialog.
	 */
	String sRute;
	Intent mIntent;

	EditText txtKeyWord;
	Spinner spnSearchBy;
	/**
	 * BtnSearch_Click compares the selected item with the literal "Customer Id", so renaming that
	 * entry sends every search to the customer-name branch.
	 */
	String[] lstKeys={"Customer Id","Customer Name"};
	ListView lstView;

	ArrayList<HashMap<String, Object>> lstGrid1;
	HashMap<String, Object> mapGrid1;

	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	SimpleAdapter adpGridView;
	String sWhere,strQuery;

	
	Obj_ERUTE ObjRute;
	Obj_ECUSTCARD1 ObjCusCard1;
	/**
	 * Backs the list rows; onItemClick indexes it by position, so FillGrid must run after every
	 * reassignment to keep the adapter and this list in step.
	 */
	private ArrayList<Obj_ERUTE> lstRuteOlt;
	Obj_EPARAM ObjParam;
	Obj_ECUSTMST ObjCustMst;
	/**
	 * Filled when showDialog builds its prompt and written as the last field of each GPS log line.
	 */
	int rawlevelBattery;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_main_dailysalesman);
		
		sRute="R";
		// Must run before FillSpinner and FillGrid, which use the spinner and list view looked up
		// here.
		InitControl();
		FillSpinner();
		
		GblVariabel.gFlagTransFile = "G";
		ObjCusCard1=new Obj_ECUSTCARD1();
		ObjRute=new Obj_ERUTE();
		ObjParam=new Obj_EPARAM();
		
		lstRuteOlt=new ArrayList<Obj_ERUTE>();
		// The empty list from the line above is discarded; the initial grid shows only route rows
		// whose FR.FLAG is 'R'.
		lstRuteOlt=ObjRute.getDataList("WHERE FR.FLAG = 'R'");

		ObjCustMst=new Obj_ECUSTMST();
		
		// Needs ObjParam and lstRuteOlt created above, because it reads the active customer and
		// iterates the route rows.
		FillGrid();
    
	}


	private void InitControl() {
		spnSearchBy=(Spinner)findViewById(R.id.spinner1);
		txtKeyWord=(EditText)findViewById(R.id.editText1);
		lstView=(ListView)findViewById(R.id.listView1);
		
		txtKeyWord.setText("");
    	txtKeyWord.setFocusable(true);
    	txtKeyWord.requestFocus();

        TabHost tabHost=getTabHost();

	    // The one tab added here loads InfoPromoCust, with a MyView as its indicator instead of a
	    // plain label.
	    Intent intent = new Intent().setClass(this, InfoPromoCust.class);
	    
	    MyView view = new MyView(this,R.drawable.rute48,R.drawable.rute48,"Rute");
	    
	    view.setBackgroundDrawable(getResources().getDrawable(R.layout.selecttabbackground));

	    tabHost.addTab(tabHost.newTabSpec("Order Now")
	      .setIndicator(view)
	      .setContent(intent));  
	    

	    // Let the tab indicator wrap its content
	    tabHost.getTabWidget().getChildAt(0).getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
		
		
	}

        /**
         * Tab indicator laid out as a vertical stack: an icon above a white 12sp label.
         * StateListDrawable uses the first state that matches, so the selected image (resId1) is
         * added before the enabled one (resId2). Here both arguments are R.drawable.rute48.
         */
        private class MyView extends LinearLayout {
            
            ImageView iv;
            TextView tv;
            public MyView(Context c, int resId2,int resId1,String text) {
                super(c);
                iv = new ImageView(c);
                
                StateListDrawable states = new StateListDrawable();

                states.addState(new int[] {android.R.attr.state_selected},
                                                    getResources().getDrawable(resId1));
                states.addState(new int[] {android.R.attr.state_enabled},
                                                    getResources().getDrawable(resId2));
                iv.setImageDrawable(states);
                
                iv.setBackgroundColor(Color.TRANSPARENT);
                // Fixed 52x52 size with weight 0 keeps the icon from stretching; the label's
                // weight of 1 lets it take the remaining space.
                LayoutParams params = new LinearLayout.LayoutParams(52, 52,0.0f);
                iv.setLayoutParams(params);
                this.setGravity(Gravity.CENTER);
                tv = new TextView(c);
                tv.setText(text);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.TRANSPARENT);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(12);
                LayoutParams tvParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                tv.setLayoutParams(tvParams);
                setOrientation(LinearLayout.VERTICAL);
                addView(iv);
                addView(tv);
                
                this.setBackgroundDrawable(getResources().getDrawable(R.layout.selecttabbackground));
            }
        }


	
	

    /**
     * Confirms the start of a visit for a customer that has no customer card yet. On Yes it
     * creates the card with the current time and the route flag, stores the customer as active,
     * and sets the route visit status to "M". It then records a GPS fix and opens CustCard. No
     * only closes the dialog.
     */
    public void showDialog(String strCustId)
    {
   	  // A final copy is needed so the anonymous listener below can capture the customer id.
   	  final String custid=strCustId;
   	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setIcon(R.drawable.penjualan);
					  		
  	  builder.setTitle("Daily Salesman");
  	  
  	  ObjCustMst.getData(strCustId);
  	  
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns the
		// last battery intent without keeping a registration. EXTRA_LEVEL is read raw, relative to
		// EXTRA_SCALE, and is -1 when absent.
		Intent batteryStatus = getApplicationContext().registerReceiver(null, ifilter);		        
		int levelBattery = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);	        
		rawlevelBattery = levelBattery;
		
  	  
      builder.setMessage("Start Visit "+strCustId+" - " + ObjCustMst.getCustName().toString() +" - "+ ObjCustMst.getCustAdd1().toString() +" ?");
	               
      builder.setPositiveButton(Translate.translateObject.getYes() , new OnClickListener() 
      { 
    	  public void onClick(DialogInterface dialog, int which) 
    	  {
	   			mIntent=new Intent();    			
				mIntent.putExtra("strCustId",custid);
    				Obj_ERUTE objrute=new Obj_ERUTE();
    				objrute.getData(custid);

					GblVariabel.strCustNo=custid;
		            // The card is created before the active customer and visit status are updated,
		            // and all three happen before the coordinate step.
		            ObjCusCard1.createCustCard1(custid, GblFunction.getCurrentTime(),objrute.getFlag());
		            ObjParam.setUpdateActCust(custid);
		            
	            	objrute.updateRuteStsVisit(GblVariabel.strCustNo, "M");
	            	
	            	
	            	
	            	GblVariabel.strRute=sRute;

					GblFunction.GetCoordinate1(getBaseContext());
					// Coordinates are stored and logged only when gLat is non-null and is not the
					// string "0.0"; otherwise the visit still proceeds to CustCard.
					if (GblVariabel.gLat!=null) {
						if (!GblVariabel.gLat.equals("0.0")) {

							ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), custid.trim());

							//----------LOG MONITOR GPS
				            String logGPS="GPS_"+GblVariabel.strDistID+"_"+GblVariabel.strSlsNo+"_"+GblVariabel.strTgltrans.replace("-","").trim()+".txt";
				            // Gives one append-only log per distributor, salesman and transaction
				            // date: the date has its dashes removed, and the file sits under
				            // EskaMobile/logGPS on the storage card.
				            final String strLogGps=GblVariabel.getStorageCard+"/EskaMobile/logGPS/"+logGPS;
				            File flLogGps = new File(strLogGps);
				            try {

				                // if file doesnt exists, then create it
				                if (!flLogGps.exists()) {
				                	// createNewFile throws IOException if the logGPS folder does
				                	// not exist; the catch below only prints it and the visit
				                	// continues.
				                	flLogGps.createNewFile();
				                }
				                
				            if (GblVariabel.gLat!=null) {
								if (!GblVariabel.gLat.equals("0")){	                
					       	             // Opened in append mode, so each visit adds one line in
					       	             // the form time|lat|lng|custno|battery.
					       	             FileWriter fw = new FileWriter(strLogGps,true);
					       	             BufferedWriter bw = new BufferedWriter(fw);
					       	             bw.write(GblFunction.getCurrentTime()+"|"+GblVariabel.gLat+"|"+GblVariabel.gLng+"|"+GblVariabel.strCustNo+"|"+rawlevelBattery+"\n");
					       	             bw.close();
					                }
				            }				                
				            } catch (IOException e) {
				                e.printStackTrace();
				            }
							
				            //----------LOG MONITOR GPS
			            
						}
					}			
				    // Reached whatever the GPS outcome was, so the customer card always opens
				    // after Yes.
				    mIntent.setClass(getApplicationContext(),CustCard.class);
	  				startActivity(mIntent);    		          	  			
	  				
    	  }
       }); 
               
      builder.setNegativeButton(Translate.translateObject.getNo() , new OnClickListener() 
      { 
          public void onClick(DialogInterface dialog, int which) 
          {

          } 
      });
      
      builder.show();
    	
    }
    

	private void FillSpinner() {

		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,
															  android.R.layout.simple_spinner_item, lstKeys);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSearchBy.setAdapter(adapter);
	}
	
	/**
	 * Builds a WHERE clause on customer number or customer name, depending on the spinner, with
	 * wildcards on both sides. For example, the keyword ab'c becomes LIKE '%ab''c%'.
	 */
	public void BtnSearch_Click(View v)
	{
		
		lstRuteOlt.clear();
		
		// Escape single quotes so the keyword stays inside the SQL literal
		String keyWord=txtKeyWord.getText().toString().replace("'", "''");
		
		if (spnSearchBy.getSelectedItem().toString().equals("Customer Id")){
			sWhere="WHERE FR.CUSTNO LIKE "+"'%"+keyWord+"%'" ;
		}
		else
		{
			sWhere="WHERE FC.Custname LIKE "+"'%"+keyWord+"%'" ;
		}
		
		// Replaces the list reference, so the clear above only empties the old list.
		lstRuteOlt=ObjRute.getDataList(sWhere);
		
		FillGrid();
		
	}
	
	/**
	 * Rebuilds the list adapter from lstRuteOlt. The active customer read from Obj_EPARAM decides
	 * which row gets the truck icon. The keys array and the view-id array passed to SimpleAdapter
	 * are parallel, so their order must match.
	 */
	public void FillGrid() {
		lstGrid= new ArrayList<HashMap<String, String>>();
		lstGrid1 = new ArrayList<HashMap<String, Object>>();

		ObjParam.getData();

		String strCustNo="";
		if (ObjParam.getActCust()!=null) {
			if (!ObjParam.getActCust().trim().equals("")) {
				strCustNo=ObjParam.getActCust().toString().trim();
			}
		}
		
		// One map per route row; a key that is never put leaves that row's image view empty.
		for(int i=0;i<lstRuteOlt.size();i++)
		{	
			mapGrid1=new HashMap<String,Object>();							
			Obj_ERUTE objRute=lstRuteOlt.get(i);
			
			//STARTING POINT
			if (objRute.getST_VISIT()==null || !objRute.getST_VISIT().equals("S")) {
		    	// The later checks can override this icon: ST_VISIT "T" or "M" gives pause, and
		    	// "S" gives stop. For example, "M" first gets play, then pause.
		    	mapGrid1.put("sIcon",R.drawable.play32);
			}

			if ("T".equals(objRute.getST_VISIT()) || "M".equals(objRute.getST_VISIT())) {
		    	mapGrid1.put("sIcon",R.drawable.pause);
			}

			if ("S".equals(objRute.getST_VISIT())) {
		    	mapGrid1.put("sIcon",R.drawable.stop32);
			}

			//ONE CALL
			if (objRute.getInfo1()!=null && !objRute.getInfo1().toString().trim().equals("")) {
				// Info1 must be an integer string: values of 30 or less show a yellow ball and
				// larger values a red one. An empty value shows neither, and a non-numeric value
				// throws NumberFormatException.
				if (Integer.parseInt(objRute.getInfo1().toString().trim()) <= 30) {
					mapGrid1.put("sIcon1",R.drawable.yelball);
				}
				else
				{
			    	mapGrid1.put("sIcon1",R.drawable.redball);		
				}

			}
			
			//CUSTOMER INFO
			mapGrid1.put("custId",objRute.getCustNo());
			mapGrid1.put("custName",objRute.getCustName());

			//IF CUSTOMER ID IS SAME
			if (strCustNo.equals(objRute.getCustNo().trim()))
		    	mapGrid1.put("sIcon2",R.drawable.truck);

			
		    lstGrid1.add(mapGrid1);

		}			
		
		// The keys are bound position by position: sIcon to icon, custId to title, custName to
		// alamat, sIcon1 to icon1 and sIcon2 to iconmobil.
		adpGridView= new SimpleAdapter(this,lstGrid1,
									   R.layout.row_transaction_daily_sales,
									   new String[]{"sIcon","custId","custName","sIcon1","sIcon2"},
					   new int[] {androidx.work.R.id.icon,androidx.work.R.id.title,R.id.alamat,R.id.icon1,R.id.iconmobil});
					   
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new OnItemClickListener() 
		{
		    @Override
		    public void onItemClick(AdapterView<?> parent, final View view,int position, long id) 
		    {
		    	// The tapped position indexes lstRuteOlt directly, which is why the grid must be
		    	// rebuilt whenever that list changes.
		    	final String lstcustno=lstRuteOlt.get(position).getCustNo();
		    	ObjRute.getData(lstcustno);
		    	
		    	// Route flag of the selected customer
		    	GblVariabel.strRute=ObjRute.getFlag();
		    	
		    	// iTimeVisit 0 and 3 block any visit with an alert; every other value proceeds to
		    	// the active-customer checks.
		    	if (GblVariabel.iTimeVisit==0)
		    	{
		    		GblFunction.showDialog(lstView,"Daily Salesman",Translate.translateObject.getStarttime_yetactivated(),R.drawable.alert);

		    	}
		    	else if(GblVariabel.iTimeVisit==3)
		    	{
		    		GblFunction.showDialog(lstView,"Daily Salesman","Completion time is activated!",R.drawable.alert);
		    	}
		    	else
		    	{		    		
		    		ObjParam.getData();
		    		if (ObjParam.getActCust()!=null && !ObjParam.getActCust().trim().equals(""))
		    		{
		    				// A different customer is still active, so the alert names it and
		    				// nothing opens until that visit is ended.
		    				if (!ObjParam.getActCust().equals(lstcustno))
		    				{
		    					ObjCustMst.getData(ObjParam.getActCust().toString());
		    					GblFunction.showDialog(lstView,"Daily Salesman",ObjCustMst.getCustno().toString()+" - " + ObjCustMst.getCustName().toString()+" : Not Yet Pause",R.drawable.alert);		    			

		    				}
		    				else
		    				{
		    					mIntent=new Intent();    			
		    					mIntent.putExtra("strCustId",lstcustno);
		    					
		    		    		// The active customer is stored only when the route status is not
		    		    		// "S".
		    		    		if (!ObjRute.getST_VISIT().equals("S")) {
		    		    			ObjParam.setUpdateActCust(lstcustno);
				            	}
		    					
		    					// An existing customer card is reopened with a refreshed
		    					// coordinate; otherwise showDialog asks before creating one.
		    					if (ObjCusCard1.isExist(lstcustno))
		    					{

		    						GblFunction.GetCoordinate1(getBaseContext());
		    						if (GblVariabel.gLat!=null) {
		    							if (!GblVariabel.gLat.equals("0.0")) {
		    								ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), lstcustno.trim());
		    							}
		    						}
		    						GblVariabel.strCustNo=lstRuteOlt.get(position).getCustNo();
		    						mIntent.setClass(getApplicationContext(),CustCard.class);
				  		    		startActivity(mIntent);
		    						
		    					}
		    					else
		    					{
		    						showDialog(lstcustno);
		    					}    				
		    					
		    				}
		    		}
		    		else
		    		{
		    				// With no active customer, the same open-or-create choice applies to
		    				// whichever row was tapped.
		    				if (ObjCusCard1.isExist(lstcustno))
	    					{
		    					mIntent=new Intent();    			
		    					mIntent.putExtra("strCustId",lstcustno);

		    		    		if (!ObjRute.getST_VISIT().equals("S")) {
				    				ObjParam.setUpdateActCust(lstcustno);
				            	}	    					
		    					
								GblFunction.GetCoordinate1(getBaseContext());
								if (GblVariabel.gLat!=null) {
									if (!GblVariabel.gLat.equals("0.0")) {
										ObjCusCard1.updateCoordinate(GblVariabel.gLat.toString().trim(), GblVariabel.gLng.toString().trim(), lstcustno.trim());
									}
								}

		    					GblVariabel.strCustNo=lstRuteOlt.get(position).getCustNo();
	  		    				mIntent.setClass(getApplicationContext(),CustCard.class);
			  		    		startActivity(mIntent);
				    																					
	    					}
	    					else
	    					{
	    						showDialog(lstcustno);
	    					}

		    		}
	 		    		  
		    		
		    	}

		    }
		});		
		
	
	}

}
