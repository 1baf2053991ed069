/*
 * Lists the projects returned for GblVariabel.gTypeOut and puts a check icon on each one that
 * already has survey detail for the current customer. Tapping a row asks for confirmation, then
 * copies the project code and its stock, activity and form flags into GblVariabel. Only when the
 * form flag is "Y" does it make sure a survey header exists for the customer, reusing its document
 * number or creating one, and open MenuSurvey. onResume reloads the projects and rebuilds the
 * list, so the check marks reflect surveys finished on later screens.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPROJECT_S;
import com.solbetra.entity.Obj_ESURVEI_D;
import com.solbetra.entity.Obj_ESURVEI_H;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.newrequest.SurveyMultipleChoice;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuProjectSurvey extends Activity{

	Obj_EPROJECT_S ObjProject;
	Obj_ESURVEI_D ObjSur;
	
  	ArrayList<Obj_EPROJECT_S> lstProject;
  	
  	//adapter untuk grid
  	SimpleAdapter adpGridView;
  	HashMap<String, Object> mapGrid;
  	ArrayList<HashMap<String, Object>> lstGrid;
  	
  	//component untuk grid
  	ListView lstView ;

  	@Override
  	public void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.transaction_custcard_mn_project_survey);
  		
  		lstView = (ListView)findViewById(R.id.listView1);
  		
  		ObjProject = new Obj_EPROJECT_S();
  		lstProject = new ArrayList<Obj_EPROJECT_S>();
  		
  		ObjSur = new Obj_ESURVEI_D();
  		
  		// Loaded here and again in onResume, which runs right after onCreate, so the first display
  		// queries twice.
  		lstProject = ObjProject.getDataList(GblVariabel.gTypeOut);
  		
  		FillGrid();
  	}
  	
  	//fungsi untuk mengisi grid
  	private void FillGrid(){
		
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		for (Obj_EPROJECT_S request : lstProject) {
			
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("Kode", request.getKode());
			mapGrid.put("Ket", request.getKet());
			mapGrid.put("Abs", request.getAbstrak());
			
			// A fresh object for each row, so the check below reads only this project's lookup for
			// the current customer.
			ObjSur = new Obj_ESURVEI_D();
			ObjSur.getData1(GblVariabel.strCustNo,request.getKode());
			// Only a non-null, non-empty survey code adds the icon; rows without the "sIcon" key
			// show no check.
			if (ObjSur.getKode() != null && !ObjSur.getKode().equals("")) {
				mapGrid.put("sIcon",R.drawable.check);
			}
			
			lstGrid.add(mapGrid);	
		}
		
		
		adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_mn_project_survey,new String[] {"Kode","Ket","Abs","sIcon"},new int[] {R.id.textView1, R.id.textView2, R.id.textView3, R.id.icon});
		lstView.setAdapter(adpGridView);
		
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
		 @SuppressWarnings("unchecked")
		 public void onItemClick(AdapterView<?> arg0, View arg1,final int iIndex,long arg3) 
		  {
			  confirmDialog(iIndex);
			  		
		  }
		  });
	
	}
	
  //fungsi untuk validasi dialog
  	public void confirmDialog(final int iIndex){
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setIcon(R.drawable.customers);
		    builder.setTitle(Translate.translateObject.getConfirmation());
		    // Row values are copied into finals before the dialog opens so the Yes handler uses
		    // the tapped row.
		    final String sKode = lstProject.get(iIndex).getKode();
		    final String ket   = lstProject.get(iIndex).getKet();
		    final String sFlagStock = lstProject.get(iIndex).getFlag_Stock();
    		final String sFlagActivity = lstProject.get(iIndex).getFlag_Activity();
    		final String sFlagForm = lstProject.get(iIndex).getFlag_Form();
		    builder.setMessage("View Project : " + sKode + " - " + ket + " ?");
		    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent();
					
					// These globals are set on any Yes, whatever the form flag, and are left for
					// the screens opened afterwards to read.
					GblVariabel.gProjectSurvey = sKode;
			    	
			    	//global variabel untuk flag stock
			    	GblVariabel.gProjectFlagStock = sFlagStock;
			    	
			    	//global variabel untuk flag aktivitas
			    	GblVariabel.gProjectFlagActivity = sFlagActivity;
			    	
			    	//global variabel untuk flag form
			    	GblVariabel.gProjectFlagForm = sFlagForm;
			    	
                    // For any value other than "Y", Yes only updates the globals and stays on this
                    // screen.
                    if (GblVariabel.gProjectFlagForm != null && GblVariabel.gProjectFlagForm.equals("Y")) {
                   	 sCreateSurvey();
                   	 intent.setClass(getBaseContext(), MenuSurvey.class);
					 	startActivity(intent);
					}
			    	
				}
			});
		    builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});

		    builder.show();
	  }
  	
    /**
     * Sets GblVariabel.strDocNo for the survey screens: an existing header's document number is
     * trimmed and reused; otherwise a new number is made from the route, and a header carrying the
     * customer, transaction date and current time is created.
     */
    private void sCreateSurvey(){
  		Obj_ESURVEI_H objHeader = new Obj_ESURVEI_H();
  		Obj_EPARAM objParam = new Obj_EPARAM();
  		
			
			objHeader.setCustNo(GblVariabel.strCustNo);
			objHeader.setCDate(GblVariabel.strTgltrans);
			objHeader.setTimeIn(GblFunction.getCurrentTime());
			
			//get docno
			objHeader.getData(GblVariabel.strCustNo);
			if (objHeader.getDocNo() != null && !objHeader.getDocNo().equals("")) {
				GblVariabel.strDocNo = objHeader.getDocNo().trim();
			}else{
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
				objHeader.setDocNo(GblVariabel.strDocNo);
				objHeader.createSurvey();
			}

  	}
    
    //tombol exit
  	public void BtnExit_Click(View view){
  		finish();
  	}
  	
  	@Override
		protected void onResume() { 
		    super.onResume();
		    
		    // The old list is cleared and then replaced by a fresh query before the rows are
		    // rebuilt.
		    lstProject.clear();
		    lstProject = ObjProject.getDataList(GblVariabel.gTypeOut);
    		
    		FillGrid();
		}
  	
  	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        	       	
        }else {
            return false;
        }
    }

}
