/*
 * Builds the per-customer menu list, with an icon, a label and an optional check image on each
 * row, and rebuilds it in onCreate and in every onResume so the checks reflect records saved on
 * the screens it opens. Check marks come from the customer's Obj_EFLAG_INPUT record and from
 * transaction and visit lookups keyed on GblVariabel.strCustNo and GblVariabel.strSalesmanType. A
 * tap is dispatched by comparing the row's label text with the same translated strings used to
 * build it, and it starts the matching activity. The not-visit row goes through AddNotEc, which
 * can refuse with a toast instead of opening NotEC.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.cakrajawara.CreateProjectActivity;
import com.solbetra.cakrajawara.HistoryProjectActivity;
import com.solbetra.cakrajawara.MenuCakraJawaraActivity;
import com.solbetra.cakrajawara.UnitPopulasi;
import com.solbetra.cakrajawara.UpdateProjectActivity;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMENU;
import com.solbetra.entity.Obj_ENOTEC;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class CustCard_Menu extends Activity{
	Obj_ECUSTMST		ObjCustMst;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid; 	
	SimpleAdapter adpGridView;
	EditText  TxtCustNo;
	TextView txtLabel;
	ListView  lstView;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.historycust1);
		
		lstView	 = (ListView) findViewById(R.id.listView1);
		
		FillGridMenuCJ();
	}		
	
	public void FillGridMenuCJ() 
	{	
		Obj_EMENU	 ObjMenu	 = new Obj_EMENU();
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		Obj_EFLAG_INPUT ObjFlag = new Obj_EFLAG_INPUT();
		// The INFO value "Y" from this record puts a check on the activity, update, Populasi Unit
		// and history rows.
		ObjFlag.getData(GblVariabel.strCustNo);
		
		// order, sale or delivery already recorded for this customer
		boolean custOnTransaction = false;
		// How custOnTransaction is set depends on the salesman type: "T" checks order headers, "C"
		// checks sales headers, and "D" or "T" also check the delivery card. Any other type leaves
		// it false. For example, a "T" salesman with no order but with a delivery card still gets
		// true.
		if (GblVariabel.strSalesmanType.equals("T")) {
			Obj_EORDER_H objH = new Obj_EORDER_H();
			if (objH.isCustExist(GblVariabel.strCustNo)) {
				custOnTransaction = true;
			}
		} else if (GblVariabel.strSalesmanType.equals("C")) {
			Obj_EJUAL_H objJualH = new Obj_EJUAL_H();
			if (objJualH.isCustExist(GblVariabel.strCustNo)) {
				custOnTransaction = true;
			}
		}
		if (GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType.equals("T")) {
			Obj_EDELIVERCARD objDevCard = new Obj_EDELIVERCARD();
			if (objDevCard.isExist(GblVariabel.strCustNo)) {
				custOnTransaction = true;
			}
		}
		
		// custVisitedButNoBuy is true when a customer card with a non-empty docno is found and its
		// linked NotEC record has a flagBuy other than "Y". A null flagBuy also counts as no buy.
		boolean custVisitedButNoBuy = false;
		Obj_ECUSTCARD objCusCard = new Obj_ECUSTCARD();
		objCusCard.getDataByNotEc(GblVariabel.strCustNo);
		Obj_ENOTEC objNotEc = new Obj_ENOTEC();
		if (objCusCard.getDocno() != null && !objCusCard.getDocno().equals("")) {
			objNotEc = new Obj_ENOTEC();
			objNotEc.getData(objCusCard.getNotEC());
			if (objNotEc.getFlagBuy() == null || !objNotEc.getFlagBuy().equals("Y")) {
				custVisitedButNoBuy = true;	
			}
			
		} 
		
		mapGrid = new HashMap<String, Object>();		 
		 mapGrid.put("Ket",R.drawable.info);
		if(ObjFlag.getINFO() != null && ObjFlag.getINFO().equals("Y"))
		{
			mapGrid.put("Check",R.drawable.check);
		}
		 mapGrid.put("Info", Translate.translateObject.getAktifitas_project());
		 lstGrid.add(mapGrid);
		 
		 mapGrid = new HashMap<String, Object>();		 
		 mapGrid.put("Ket",R.drawable.icon_update);
		if(ObjFlag.getINFO() != null && ObjFlag.getINFO().equals("Y"))
		{
			mapGrid.put("Check",R.drawable.check);
		}
		 mapGrid.put("Info", Translate.translateObject.getUpdate_project());
		 lstGrid.add(mapGrid);
		 
		 // The Populasi Unit row appears only when the menu code "M21" exists.
		 Boolean hasPopulasi = ObjMenu.exist("M21");
		 if (hasPopulasi) {
			 mapGrid = new HashMap<String, Object>();		 
			 mapGrid.put("Ket",R.drawable.tracking);
			if(ObjFlag.getINFO() != null && ObjFlag.getINFO().equals("Y"))
			{
				mapGrid.put("Check",R.drawable.check);
			}
			 // This label is a literal rather than a translation, and the click handler matches
			 // the same literal, so both must change together.
			 mapGrid.put("Info", "Populasi Unit");
			 lstGrid.add(mapGrid);
		 }

		 mapGrid = new HashMap<String, Object>();		 
		 mapGrid.put("Ket",R.drawable.customers);
		 mapGrid.put("Info", Translate.translateObject.getUpdate_profilecust());
		 lstGrid.add(mapGrid);
		 
		 mapGrid = new HashMap<String, Object>();		 
		 mapGrid.put("Ket",R.drawable.note32);
		 mapGrid.put("Info", Translate.translateObject.getReason_not_visit());
		 // The not-visit row is checked only when the customer has no transaction and was visited
		 // without buying.
		 if (!custOnTransaction && custVisitedButNoBuy) {
			 mapGrid.put("Check",R.drawable.check);
		 }
		 lstGrid.add(mapGrid);

		 mapGrid = new HashMap<String, Object>();		 
		 mapGrid.put("Ket",R.drawable.info);
		if(ObjFlag.getINFO() != null && ObjFlag.getINFO().equals("Y"))
		{
			mapGrid.put("Check",R.drawable.check);
		}
		 mapGrid.put("Info", Translate.translateObject.getHistory_project());
		 lstGrid.add(mapGrid);
		 
		 // The keys Ket, Info and Check bind in order to the icon, the label text and the check
		 // image of each row.
		 adpGridView = new SimpleAdapter(this,lstGrid,R.layout.itemmenu_new,
		            new String[] { "Ket","Info","Check" },
		            new int[] { R.id.ImageView01,R.id.TextView01,R.id.imageView1 });	 	 	 	 
		 lstView.setAdapter(adpGridView);		
		 lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		 {

			 @Override
			 public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				 Obj_EMENU		  ObjMenu	   = new Obj_EMENU();
				 Obj_ECUSTCARD	  ObjCC	       = new Obj_ECUSTCARD();					
				 Obj_ERUTE		  ObjRute	   = new Obj_ERUTE();					
				 
				 // Branches are tested in a fixed order: history, profile, update, activity,
				 // not-visit, Populasi Unit. If two translated labels were equal, the first
				 // matching branch would win, and a label matching no branch does nothing.
				 if(lstGrid.get(position).get("Info").equals(Translate.translateObject.getHistory_project()))
				 {
					 Intent intent = new Intent();					 
					 intent.setClass(getBaseContext(), HistoryProjectActivity.class);
					 startActivity(intent);
				 }else if(lstGrid.get(position).get("Info").equals(Translate.translateObject.getUpdate_profilecust()))
				 {
					 Intent intent = new Intent();
					 // Sets the global menu selection to 1 before opening MenuCakraJawaraActivity.
					 GblVariabel.gMenuSelected=1;
					 intent.setClass(getBaseContext(), MenuCakraJawaraActivity.class);
					 startActivity(intent);
				 }else if(lstGrid.get(position).get("Info").equals(Translate.translateObject.getUpdate_project()))
				 {
					 Intent intent = new Intent();					 
					 intent.setClass(getBaseContext(), UpdateProjectActivity.class);
					 startActivity(intent);
				 }else if(lstGrid.get(position).get("Info").equals(Translate.translateObject.getAktifitas_project()))
				 {
					 Intent intent = new Intent();					 
					 intent.setClass(getBaseContext(), CreateProjectActivity.class);
					 startActivity(intent);
				 }else if(lstGrid.get(position).get("Info").equals(Translate.translateObject.getReason_not_visit()))
				 {
					 // Sets the reason type to "Visit" before AddNotEc, which may then open NotEC.
					 GblVariabel.strTypeReason="Visit";
					 
					 AddNotEc();
				 } else if(lstGrid.get(position).get("Info").equals("Populasi Unit"))
				 {
					 Intent intent = new Intent();					 
					 intent.setClass(getBaseContext(), 
							 UnitPopulasi.class);
					 startActivity(intent);
				 }
			 }

			
		});		
	
	 	
	}

	/**
	 * Only the "P" salesman type is checked; every other type always opens NotEC. For "P", a
	 * transaction counts when FLAG_PROSPEK is "Y" or "N" and a project exists, or when it is "N"
	 * and a service transaction exists. For example, a "P" customer with flag "N", no project and
	 * one service record gets the toast instead of NotEC.
	 */
	private void AddNotEc(){
		Boolean boolTransaction = false;
		Obj_EPROJECT ObjPPro = new Obj_EPROJECT();
		// Service TRX
		OBJ_ESERVICE_TRX objService = new OBJ_ESERVICE_TRX();
		
		if(GblVariabel.strSalesmanType.equals("P")){
			ObjCustMst = new Obj_ECUSTMST();
			ObjCustMst.getData(GblVariabel.strCustNo);
			if(ObjCustMst.getFLAG_PROSPEK()!=null &&  ObjCustMst.getFLAG_PROSPEK().equals("Y") && ObjPPro.isCustExist(GblVariabel.strCustNo))
			{
				boolTransaction=true;
			}
			else if(ObjCustMst.getFLAG_PROSPEK()!=null &&  ObjCustMst.getFLAG_PROSPEK().equals("N") && ObjPPro.isCustExist(GblVariabel.strCustNo))
			{
				boolTransaction=true;
			}
			
			if(ObjCustMst.getFLAG_PROSPEK()!=null &&  ObjCustMst.getFLAG_PROSPEK().equals("N") && objService.isCustExist(GblVariabel.strCustNo))
			{
				boolTransaction=true;
			}
		}
		
		if(boolTransaction==false){	
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), NotEC.class);			
			startActivity(intent);
		}
		else
			Toast.makeText(getBaseContext(), Translate.translateObject.getYouve_transactions(), Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the rows so checks change after the opened screens save data.
		FillGridMenuCJ();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These keys are consumed, so the back key does not leave this menu. Other keys return
		// false without calling super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
		if (keyCode == KeyEvent.KEYCODE_CALL) return true;		
		if (keyCode == KeyEvent.KEYCODE_BACK) return true;
		if (keyCode == KeyEvent.KEYCODE_HOME) return true;
		
		return false;
	}
}
