/*
 * Shows the detail of one promotion, chosen by the document number in GblVariabel.strDocNo.
 * onCreate creates the entity loaders and lists, binds the views, then FillForm loads the header
 * and fills the code, description and period. It then hands off to one of three grid fillers,
 * chosen by the first header flag equal to "Y" (quantity, amount, then point). Each filler fills
 * two lists: the upper one shows each promotion row's item group or product under condition
 * labels, and the lower one numbers the condition ranges with min, max and support. The fields
 * lstGrid, mapGrid and adpGridView are shared scratch space that each filler replaces in turn.
 */
package com.solbetra.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EFMG;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_ETPR4_AMOUNT;
import com.solbetra.entity.Obj_ETPR4_CONDITION;
import com.solbetra.entity.Obj_ETPR4_H;
import com.solbetra.entity.Obj_ETPR4_POINT;
import com.solbetra.entity.Obj_ETPR4_QTY;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoPromotionDetail extends Activity {	
	
	/**
	 * Records which filler FillForm ran: 1 quantity, 2 amount, 3 point, and it stays 0 when no
	 * flag is "Y".
	 */
	int sTypePromo; 
	/**
	 * Begin and end dates of the promotion, rearranged into day/month/year order for display.
	 */
	String sTgl1,sTgl2; 
		
	/**
	 * Each entity object acts as a loader: its getData call fills that same object, which is then
	 * read through its getters.
	 */
	Obj_ETPR4_H ObjTprH;
	Obj_ETPR4_QTY ObjTprQty;
	Obj_ETPR4_AMOUNT ObjTprAmount;
	Obj_ETPR4_POINT ObjTprPoint;
	/**
	 * ObjMG and ObjMaster are reused for every lookup in the grid loops, so their getters always
	 * reflect the most recent getData call.
	 */
	Obj_EFMG ObjMG;
	Obj_EMASTER ObjMaster;
	Obj_ETPR4_CONDITION ObjTprCondition;
	
	ArrayList<Obj_ETPR4_QTY> lstTprQty;
	ArrayList<Obj_ETPR4_AMOUNT> lstTprAmount;
	ArrayList<Obj_ETPR4_POINT> lstTprPoint;
	ArrayList<Obj_ETPR4_CONDITION> lstTprCondition;
	/**
	 * lstGrid and mapGrid are rebuilt for every list; each adapter keeps a reference to the list
	 * it was given.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	
	EditText TxtKodePromo,TxtHadiah;
	TextView TxtPeriode;
	ListView lstView, lstView_d;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);        
        setContentView(R.layout.info_promotion_detail_aop);
	
        // Reset before FillForm so a promotion with no "Y" flag leaves the value at 0.
        sTypePromo = 0;
        
	    ObjTprH = new Obj_ETPR4_H();
	    ObjTprQty = new Obj_ETPR4_QTY();
	    ObjTprAmount = new Obj_ETPR4_AMOUNT();
	    ObjTprPoint = new Obj_ETPR4_POINT();
	    ObjMG = new Obj_EFMG();
	    ObjMaster=new Obj_EMASTER();
	    ObjTprCondition = new Obj_ETPR4_CONDITION();
	    lstTprQty = new ArrayList<Obj_ETPR4_QTY>();
	    lstTprAmount = new ArrayList<Obj_ETPR4_AMOUNT>();
	    lstTprPoint = new ArrayList<Obj_ETPR4_POINT>();
	    lstTprCondition = new ArrayList<Obj_ETPR4_CONDITION>();
	    
		// InitControl must run first, because FillForm writes straight into the views it binds.
		InitControl();
		FillForm();
	}

	
	private void InitControl(){ 
		TxtKodePromo = (EditText)findViewById(R.id.editText1);
		TxtHadiah = (EditText)findViewById(R.id.editText2);
		TxtPeriode = (TextView)findViewById(R.id.txtPeriode);
		lstView = (ListView)findViewById(R.id.listView1);
		lstView_d = (ListView)findViewById(R.id.listView2);
	}
	
	private void FillForm(){
				
		// Loads the header for the current document into ObjTprH; the getters below read what this
		// call stored.
		ObjTprH.getData(GblVariabel.strDocNo);
		TxtKodePromo.setText(ObjTprH.getKode().toString()+" - "+ObjTprH.getKet().toString());
		// The substrings assume the stored date begins with a yyyy-MM-dd pattern: year at 0-4,
		// month at 5-7, day at 8-10. A string shorter than 10 characters throws
		// StringIndexOutOfBoundsException.
		sTgl1 = ObjTprH.getBegDate().substring(8, 10)  + '/' + ObjTprH.getBegDate().substring(5, 7) + '/'  + ObjTprH.getBegDate().substring(0, 4);
		sTgl2 = ObjTprH.getEndDate().substring(8, 10)  + '/' + ObjTprH.getEndDate().substring(5, 7) + '/'  + ObjTprH.getEndDate().substring(0, 4);
		TxtPeriode.setText(sTgl1+" s/d "+sTgl2);
		
		
		// The checks run in order, so when several flags are "Y" the quantity grid wins. When none
		// is "Y", both lists stay without adapters.
		if (ObjTprH.getFQTY().equals("Y")) {
			sTypePromo = 1;
			FillGridQty();
		} else if (ObjTprH.getFAMOUNT().equals("Y")) {
			sTypePromo = 2;
			FillGridAmount();
		} else if (ObjTprH.getFPOINT().equals("Y")) {
			sTypePromo = 3;
			FillGridPoint();
		}
	}


	/**
	 * Quantity variant; unlike the other two fillers, it reads its rows through getDataListMG.
	 */
	private void FillGridQty() { 
	    	String sMG="", MGCode="";
	    	
	    	lstTprQty = ObjTprQty.getDataListMG(GblVariabel.strDocNo);
	    	
	    	lstGrid = new ArrayList<HashMap<String, Object>>();
	    	
	    	String sConditionCur="";
	    	
	    	for (Obj_ETPR4_QTY temp:lstTprQty){
	    		
	    		mapGrid = new HashMap<String, Object>();
	    		
	    		// Cleared for each row, so a row with no group or product code shows blank text.
	    		MGCode=""; sMG="";
				// MG1 to MG5 and then PCode are tested in order, and each non-empty code
				// overwrites the previous result, so the last filled level wins. For example, a
				// row with MG2 and PCode set ends as "PCode" with the product name. A group whose
				// lookup returns an empty KET falls back to showing its raw code.
				if(temp.getMG1()!=null && !(temp.getMG1().equals(""))){
					ObjMG.getData("1",temp.getMG1());
					if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
						sMG= ObjMG.getKET().toString();
					else 
						sMG=temp.getMG1();
					MGCode="MG1";
				}
				if(temp.getMG2()!=null && !(temp.getMG2().equals(""))){
					ObjMG.getData("2",temp.getMG2());
					if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
						sMG= ObjMG.getKET().toString();
					else 
						sMG=temp.getMG2();
					MGCode="MG2";
				}
				if(temp.getMG3()!=null && !(temp.getMG3().equals(""))){
					ObjMG.getData("3",temp.getMG3());
					if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
						sMG= ObjMG.getKET().toString();
					else 
						sMG=temp.getMG3();
					MGCode="MG3";
				}
				if(temp.getMG4()!=null && !(temp.getMG4().equals(""))){
					ObjMG.getData("4",temp.getMG4());
					if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
						sMG= ObjMG.getKET().toString();
					else 
						sMG=temp.getMG4();
					MGCode="MG4";
				}
				if(temp.getMG5()!=null && !(temp.getMG5().equals(""))){
					ObjMG.getData("5",temp.getMG5());
					if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
						sMG= ObjMG.getKET().toString();
					else 
						sMG=temp.getMG5();
					MGCode="MG5";
				}
				if(temp.getPCode()!=null && !(temp.getPCode().equals(""))){
					ObjMaster.getData(temp.getPCode());
					// A product lookup counts as found when the loaded master record has a
					// non-empty PCode; otherwise the raw code from the row is shown.
					if (ObjMaster.getPCode()!=null && !ObjMaster.getPCode().equals(""))
						sMG= ObjMaster.getPCodeName();
					else 
						sMG=temp.getPCode();
					MGCode="PCode";
				}
			
				// condition label only on the first row of each condition
				if (!sConditionCur.equals(Integer.toString(temp.getCondition()))) { 
					mapGrid.put("condition", "Condition : "+Integer.toString(temp.getCondition()));
					sConditionCur = Integer.toString(temp.getCondition()); 
				}
				// The pcode column shows which level supplied the name (MG1 to MG5 or PCode).
				mapGrid.put("pcode" , MGCode);
				mapGrid.put("pcodename", sMG);	
				lstGrid.add(mapGrid);
	    	}
			
			// Keys map to views by position: condition to textView6, pcode to textView1, pcodename
			// to textView3.
			adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_promotion_detail_aop_d, 
					new String[] {"condition","pcode", "pcodename"},
					new int[] {R.id.textView6,R.id.textView1, R.id.textView3});
			lstView.setAdapter(adpGridView );
			
			
			lstTprCondition = ObjTprCondition.getDataList(GblVariabel.strDocNo);
			
	    	// A new list is assigned rather than clearing the old one, because the upper adapter
	    	// still holds the previous list; clearing it would empty the upper ListView as well.
	    	lstGrid = new ArrayList<HashMap<String, Object>>();
	    	
	    	// 1-based running number shown in the "no" column, one per condition range.
	    	int urutan=0;
	    	for (Obj_ETPR4_CONDITION temp:lstTprCondition){
	    		
	    		mapGrid = new HashMap<String, Object>();
	    		urutan = urutan + 1;
	    		mapGrid.put("no" , urutan);	
				// Min and max pass through GblFunction.toCurrency1 for display; support is stored
				// as returned.
				mapGrid.put("Min", GblFunction.toCurrency1(temp.getSMin()));
				mapGrid.put("Max", GblFunction.toCurrency1(temp.getSMax()));
				mapGrid.put("Support", temp.getSupport());
				lstGrid.add(mapGrid);
				
	    	}

			// Min is bound to textView3 and Max to textView2, so the column order on screen
			// follows the row layout, not the key order.
			adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_promotion_detail_aop, 
					new String[] {"no", "Min", "Max", "Support"},
					new int[] {R.id.textView1, R.id.textView3, R.id.textView2, R.id.textView4}); 
			lstView_d.setAdapter(adpGridView );
	   
	}
	
	/**
	 * Amount variant, the same two-list build as the quantity grid, with its rows read through
	 * getDataList.
	 */
	private void FillGridAmount() {
    	String sMG="", MGCode="";
    	
    	lstTprAmount = ObjTprAmount.getDataList(GblVariabel.strDocNo);
    	
    	lstGrid = new ArrayList<HashMap<String, Object>>();
    	
    	String sConditionCur="";
    	
    	for (Obj_ETPR4_AMOUNT temp:lstTprAmount){
    		
    		mapGrid = new HashMap<String, Object>();
    		
    		MGCode=""; sMG="";
			if(temp.getMG1()!=null && !(temp.getMG1().equals(""))){
				ObjMG.getData("1",temp.getMG1());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG1();
				MGCode="MG1";
			}
			if(temp.getMG2()!=null && !(temp.getMG2().equals(""))){
				ObjMG.getData("2",temp.getMG2());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG2();
				MGCode="MG2";
			}
			if(temp.getMG3()!=null && !(temp.getMG3().equals(""))){
				ObjMG.getData("3",temp.getMG3());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG3();
				MGCode="MG3";
			}
			if(temp.getMG4()!=null && !(temp.getMG4().equals(""))){
				ObjMG.getData("4",temp.getMG4());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG4();
				MGCode="MG4";
			}
			if(temp.getMG5()!=null && !(temp.getMG5().equals(""))){
				ObjMG.getData("5",temp.getMG5());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG5();
				MGCode="MG5";
			}
			if(temp.getPCode()!=null && !(temp.getPCode().equals(""))){
				ObjMaster.getData(temp.getPCode());
				if (ObjMaster.getPCode()!=null && !ObjMaster.getPCode().equals(""))
					sMG= ObjMaster.getPCodeName();
				else 
					sMG=temp.getPCode();
				// Product rows are tagged "/PCode" here, while the quantity grid uses "PCode".
				MGCode="/PCode";
			}
		
			// condition label only on the first row of each condition
			if (!sConditionCur.equals(Integer.toString(temp.getCondition()))) { 
				mapGrid.put("condition", "Condition : "+Integer.toString(temp.getCondition()));
				sConditionCur = Integer.toString(temp.getCondition()); 
			}
			mapGrid.put("pcode" , MGCode);
			mapGrid.put("pcodename", sMG);	
			lstGrid.add(mapGrid);
    	}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_promotion_detail_aop_d, 
				new String[] {"condition","pcode", "pcodename"},
				new int[] {R.id.textView6,R.id.textView1, R.id.textView3});
		lstView.setAdapter(adpGridView );
		
		
		lstTprCondition = ObjTprCondition.getDataList(GblVariabel.strDocNo);
		
    	lstGrid = new ArrayList<HashMap<String, Object>>();
    	
    	int urutan=0;
    	for (Obj_ETPR4_CONDITION temp:lstTprCondition){
    		
    		mapGrid = new HashMap<String, Object>();
    		urutan = urutan + 1;
    		mapGrid.put("no" , urutan);	
			mapGrid.put("Min", GblFunction.toCurrency1(temp.getSMin()));
			mapGrid.put("Max", GblFunction.toCurrency1(temp.getSMax()));
			mapGrid.put("Support", temp.getSupport());
			lstGrid.add(mapGrid);
			
    	}

		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_promotion_detail_aop, 
				new String[] {"no", "Min", "Max", "Support"},
				new int[] {R.id.textView1, R.id.textView3, R.id.textView2, R.id.textView4}); 
		lstView_d.setAdapter(adpGridView );
	}

	
	/**
	 * Point variant; each row map also receives point limits and a support value besides the
	 * shared group or product name.
	 */
	private void FillGridPoint() {
    	String sMG="", MGCode="";
    	
    	lstTprPoint = ObjTprPoint.getDataList(GblVariabel.strDocNo);
    	
    	lstGrid = new ArrayList<HashMap<String, Object>>();
    	
    	String sConditionCur="";
    	
    	for (Obj_ETPR4_POINT temp:lstTprPoint){
    		
    		mapGrid = new HashMap<String, Object>();
    		
    		MGCode=""; sMG="";
			if(temp.getMG1()!=null && !(temp.getMG1().equals(""))){
				ObjMG.getData("1",temp.getMG1());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG1();
				MGCode="MG1";
			}
			if(temp.getMG2()!=null && !(temp.getMG2().equals(""))){
				ObjMG.getData("2",temp.getMG2());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG2();
				MGCode="MG2";
			}
			if(temp.getMG3()!=null && !(temp.getMG3().equals(""))){
				ObjMG.getData("3",temp.getMG3());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG3();
				MGCode="MG3";
			}
			if(temp.getMG4()!=null && !(temp.getMG4().equals(""))){
				ObjMG.getData("4",temp.getMG4());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG4();
				MGCode="MG4";
			}
			if(temp.getMG5()!=null && !(temp.getMG5().equals(""))){
				ObjMG.getData("5",temp.getMG5());
				if (ObjMG.getKET()!=null && !ObjMG.getKET().equals(""))
					sMG= ObjMG.getKET().toString();
				else 
					sMG=temp.getMG5();
				MGCode="MG5";
			}
			if(temp.getPCode()!=null && !(temp.getPCode().equals(""))){
				ObjMaster.getData(temp.getPCode());
				if (ObjMaster.getPCode()!=null && !ObjMaster.getPCode().equals(""))
					sMG= ObjMaster.getPCodeName();
				else 
					sMG=temp.getPCode();
				MGCode="/PCode";
			}
		
			// condition label only on the first row of each condition
			if (!sConditionCur.equals(Integer.toString(temp.getCondition()))) { 
				mapGrid.put("condition", "Condition : "+Integer.toString(temp.getCondition()));
				sConditionCur = Integer.toString(temp.getCondition()); 
			}
			mapGrid.put("pcode" , MGCode);
			mapGrid.put("pcodename", sMG);	
			mapGrid.put("minRp", temp.getMinPoint());
			mapGrid.put("minQty", temp.getMaxPoint());
			// Later puts under the same key replace earlier ones in a HashMap, so these formatted
			// strings are what the map holds.
			mapGrid.put("minRp", GblFunction.toCurrency1(temp.getMinPoint()));
			mapGrid.put("minQty", GblFunction.toCurrency1(temp.getMaxPoint()));
			// Support is parsed only after the numeric check, so text values are stored unchanged
			// instead of making parseDouble throw NumberFormatException.
			if (GblFunction.isNumeric(temp.getSupport())) { 
				mapGrid.put("ada", GblFunction.toCurrency1(Double.parseDouble(temp.getSupport())));
			} else { 
				mapGrid.put("ada", temp.getSupport());
			}
					
			lstGrid.add(mapGrid);
    	}
		
		// Only condition, pcode and pcodename are bound here, through the same row layout as the
		// other two fillers.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_promotion_detail_aop_d, 
				new String[] {"condition","pcode", "pcodename"},
				new int[] {R.id.textView6,R.id.textView1, R.id.textView3});
		lstView.setAdapter(adpGridView );
		
		
		// The condition ranges for the lower list are loaded the same way in all three fillers,
		// keyed by the same document number.
		lstTprCondition = ObjTprCondition.getDataList(GblVariabel.strDocNo);
		
    	lstGrid = new ArrayList<HashMap<String, Object>>();
    	
    	int urutan=0;
    	for (Obj_ETPR4_CONDITION temp:lstTprCondition){
    		
    		mapGrid = new HashMap<String, Object>();
    		urutan = urutan + 1;
    		mapGrid.put("no" , urutan);	
			mapGrid.put("Min", GblFunction.toCurrency1(temp.getSMin()));
			mapGrid.put("Max", GblFunction.toCurrency1(temp.getSMax()));
			mapGrid.put("Support", temp.getSupport());
			lstGrid.add(mapGrid);
			
    	}

		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_promotion_detail_aop, 
				new String[] {"no", "Min", "Max", "Support"},
				new int[] {R.id.textView1, R.id.textView3, R.id.textView2, R.id.textView4}); 
		lstView_d.setAdapter(adpGridView );
	
	}

	/**
	 * Ends the activity and returns to the previous one on the back stack; since Back is consumed
	 * in onKeyDown, this handler is the screen's exit path.
	 */
	public void BtnExit(View v){
		this.finish();    
	}

	@Override
	protected void onResume() {		
		// Only delegates to the superclass; the lists are not reloaded on resume, so they keep the
		// data loaded in onCreate.
		super.onResume();
	}
	
	// swallow the hardware keys so the screen is left only via BtnExit
	@Override
	public boolean onKeyDown
    (int keyCode, KeyEvent event){
		// Returning true marks the key as handled, so Back no longer finishes the activity. Every
		// other key returns false without calling super.onKeyDown.
		switch(keyCode){ 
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
