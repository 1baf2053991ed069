package com.solbetra.cakrajawara;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.solbetra.entity.OBJ_ESERVICE;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnitPopulasiDetail extends Activity{

	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	ListView lstViewService;
	ListView lstViewSchedule;
	TextView txtPMSvc;
	TextView txtService;
	TextView txtPriceS;
	TextView txtPriceService;
	TextView txtPriceService1;
	TextView txtPMSC;
	TextView txtScedule;
	TextView txtPriceSC;
	TextView txtPriceScedule;
	TextView txtPriceScedule1;
	TextView txtJamService;
	TextView txtJamScedule;
	LinearLayout linear1;
	LinearLayout linear2;
	private ArrayList<OBJ_ESERVICE> lstservice;
	private ArrayList<OBJ_ESERVICE> lstshcedule;
	
	int usedFil1;
	int usedFil2;	

	private void DeleteDataSC(){
		OBJ_ESERVICE_TRX obj = new OBJ_ESERVICE_TRX();
		List<OBJ_ESERVICE_TRX> lists = obj.getDataListS(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		// The schedule grid is refilled and its views hidden only when rows exist for this
		// customer, serial and truck type.
		if (lists.size()>0){
			OBJ_ESERVICE_TRX objP = new OBJ_ESERVICE_TRX();
			objP.DeleteDataS();			
			FillGridSchedule();
			txtPMSC.setVisibility(View.GONE);
			txtPriceSC.setVisibility(View.GONE);
			txtScedule.setVisibility(View.GONE);
			txtPriceScedule.setVisibility(View.GONE);		
			txtJamScedule.setVisibility(View.GONE);
			txtPriceScedule1.setVisibility(View.GONE);	
			linear2.setVisibility(View.GONE);
		}
	}	

	private void DeleteDataService(){
		OBJ_ESERVICE_TRX obj = new OBJ_ESERVICE_TRX();
		List<OBJ_ESERVICE_TRX> lists = obj.getDataList(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		if (lists.size()>0){
			OBJ_ESERVICE_TRX objP = new OBJ_ESERVICE_TRX();
			objP.DeleteData();			
			FillGrid();
			txtPMSvc.setVisibility(View.GONE);
			txtPriceS.setVisibility(View.GONE);
			txtService.setVisibility(View.GONE);
			txtPriceService.setVisibility(View.GONE);		
		    txtJamService.setVisibility(View.GONE);
		    txtPriceService1.setVisibility(View.GONE);
			linear1.setVisibility(View.GONE);
		}
		// This update runs even when no service rows were found.
		Obj_EPARAM objParam = new Obj_EPARAM();
		// Quotes in the customer number are doubled so it stays inside the SQL literal
		String strSql = "UPDATE FCUSTCARD1 SET FLAG_EC = 'Y', FLAG_VISIT = 'Y' WHERE CUSTNO = '" +String.valueOf(GblVariabel.strCustNo).replace("'", "''") +"'";
		objParam.updateParam(strSql);
	}	
	
	public void FillGrid (){
		lstGrid = new ArrayList<HashMap<String,Object>>();
		int i =1;
		// lstservice must be set before this runs. lstGrid and mapGrid are shared with
		// FillGridSchedule and replaced on each call.
		for (OBJ_ESERVICE p : lstservice){		
			mapGrid = new HashMap<String, Object>();
			Obj_EPRICE objPrice = new Obj_EPRICE();
			// Rows are numbered from 1 with a trailing dot, as "1.", "2.".
			mapGrid.put("Id", String.valueOf(i)+".");
			i++;
			mapGrid.put("Pcode", p.getPCODE());
			int qty =0;
			// Loads the price for this PCODE, which getSellPrice1 reads below, so this must run
			// first.
			objPrice.getData1(p.getPCODE());
			// usedFil1 picks the quantity column: 1 to 4 read PM1 to PM4 and 5 reads EP1. Any
			// other value puts no Qty in the row and leaves qty at 0, so the price shows zero.
			if(usedFil1==1){
				mapGrid.put("Qty", p.getPM1());
				qty = p.getPM1();

			}else if(usedFil1==2){
				mapGrid.put("Qty", p.getPM2());
				qty = p.getPM2();

			}else if(usedFil1==3){

				mapGrid.put("Qty", p.getPM3());
				qty = p.getPM3();

			}else if(usedFil1==4){

				mapGrid.put("Qty", p.getPM4());
				qty = p.getPM4();

			}else if(usedFil1==5){

				mapGrid.put("Qty", p.getEP1());
				qty = p.getEP1();

			}
			// Example: a sell price of 150 with a quantity of 3 gives 450 before toCurrency1
			// formats it.
			mapGrid.put("Price",GblFunction.toCurrency1(objPrice.getSellPrice1()*qty));
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_populasidetail,new String[]
						{"Id","Pcode","Price","Qty" },
						new int[]{R.id.textView3,R.id.textView2,
						R.id.textView4,R.id.textView1});
		lstViewService.setAdapter(adpGridView);
		lstViewService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});
	}

	public void FillGridSchedule (){
		lstGrid = new ArrayList<HashMap<String,Object>>();
		int i =1;
		for (OBJ_ESERVICE p : lstshcedule){		
			mapGrid = new HashMap<String, Object>();
			Obj_EPRICE objPrice = new Obj_EPRICE();
			mapGrid.put("Id", String.valueOf(i)+".");
			i++;
			mapGrid.put("Pcode", p.getPCODE());
			int qty =0 ;
			objPrice.getData1(p.getPCODE());
			// usedFil2 values 1 to 7 map to LH2000 through LH24000. Any other value leaves qty at
			// 0 and the row without a Qty.
			if(usedFil2==1){
				mapGrid.put("Qty", p.getLH2000());
				qty = p.getLH2000();

			}else if(usedFil2==2){				
				mapGrid.put("Qty", p.getLH4000());
				qty = p.getLH4000();
			}else if(usedFil2==3){
				mapGrid.put("Qty", p.getLH6000());
				qty = p.getLH6000();
			}else if(usedFil2==4){				
				mapGrid.put("Qty", p.getLH8000());
				qty = p.getLH8000();
			}else if(usedFil2==5){				
				mapGrid.put("Qty", p.getLH12000());
				qty = p.getLH12000();
			}else if(usedFil2==6){
				mapGrid.put("Qty", p.getLH16000());
				qty = p.getLH16000();
			}else if(usedFil2==7){
				mapGrid.put("Qty", p.getLH24000());
				qty = p.getLH24000();
			}
			mapGrid.put("Price",GblFunction.toCurrency1(objPrice.getSellPrice1()*qty));
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_populasidetail2,new String[]
						{"Id","Pcode","Price","Qty" },
						new int[]{R.id.textView3,R.id.textView2,
						R.id.textView4,R.id.textView1});
		lstViewSchedule.setAdapter(adpGridView);
		lstViewSchedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});
	}
	
	/**
	 * Takes a View so the signature fits an XML onClick handler.
	 */
	public void BtnExit(View v){
		this.finish();
	}	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		switch (keyCode) {
		case KeyEvent.KEYCODE_CAMERA:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		}
		return false;
	}
}
