/*
 * Shows a read-only detail list for the customer whose number is held in GblVariabel.strCustNo.
 * onCreate creates the customer, outlet-type and term entity objects and binds the views. FillForm
 * then loads the customer, its type and its term record, and turns them into label/value cards in
 * lstalmag. FillGrid maps those cards onto a ListView. The back, call, camera and home keys are
 * swallowed, so the screen is left through BtnExit.
 */
package com.solbetra.master;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETYPEOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCustCards;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerDetail extends Activity {
	SimpleAdapter adpGridView;
	EditText TxtCusNo;
	Obj_ECUSTMST ObjCust; 
	Obj_ETYPEOUT ObjType;
	Obj_ETOP ObjTOP;
	ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	/**
	 * card is replaced by a fresh object for every row, so each entry in lstalmag is a distinct
	 * card; lstalmag holds the rows in display order, FillForm fills it and FillGrid reads it.
	 */
	ListCustCards card=new ListCustCards();
	ArrayList<ListCustCards>lstalmag=new ArrayList<ListCustCards>();
	private TextView textView1;
    /**
     * The call order matters: the entity objects must exist before FillForm calls getData on them,
     * InitControl must bind TxtCusNo and lstView before they are written, and FillGrid only shows
     * what FillForm has put into lstalmag.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm_mstcust_detail);
        
        setTitle(Translate.translateObject.getData_customer());
        ObjCust=new Obj_ECUSTMST();
        ObjType=new Obj_ETYPEOUT();
        ObjTOP=new Obj_ETOP();
        InitControl();
        FillForm();
        FillGrid();
    }

 private void InitControl(){
	 TxtCusNo=(EditText)findViewById(R.id.editText1);
	 lstView=(ListView)findViewById(R.id.listView1);
	 textView1=(TextView)findViewById(R.id.textView1);
	 textView1.setText(Translate.translateObject.getCustomer_detail());
 }
 
 /**
  * Loads the customer by the global customer number, then the outlet type by that customer's type
  * code; the header text comes from the global number and name, not from the loaded record.
  */
 private void FillForm(){
	 ObjCust.getData(GblVariabel.strCustNo);
	 
	 ObjType.getData(ObjCust.getTypeOut());
	 
	 TxtCusNo.setText(GblVariabel.strCustNo+" - "+GblVariabel.strCustName);
	 
	 // Clearing first keeps repeated calls from doubling the rows.
	 lstalmag.clear();
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getAddress());
	 card.setAlamat(ObjCust.getCustAdd1()+" "+ObjCust.getCustAdd2());
	 lstalmag.add(card);

	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getContact());
	 card.setAlamat(ObjCust.getContact());
	 lstalmag.add(card);
	 
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getBirthday());
	 card.setAlamat("");
	 // A null birthday stays as the empty string set just above, so the row shows blank instead of
	 // failing.
	 if(ObjCust.getTTL()!=null)
		 card.setAlamat(ObjCust.getTTL());
	 lstalmag.add(card);

	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getCity());
	 card.setAlamat(ObjCust.getCity());
	 lstalmag.add(card);
	 
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getPhone());
	 card.setAlamat(ObjCust.getPhone());
	 lstalmag.add(card);
	 
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getFax_no());
	 card.setAlamat(ObjCust.getFaxno());
	 lstalmag.add(card);
	
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getCustomer_type());
	 card.setAlamat(ObjType.getTypeName());
	 lstalmag.add(card);
	 
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getTerm());
	 // The term code is looked up in the term table; when a match sets TOP1, the row reads code
	 // plus description, e.g. term "30" with description D gives "30 - D", otherwise it shows just
	 // "30".
	 ObjTOP.getData(ObjCust.getTerm().toString().trim());
	 if (ObjTOP.getTOP1()!=null){
	 card.setAlamat(ObjCust.getTerm()+" - "+ObjTOP.getKet());	 
	 }else{
	 card.setAlamat(ObjCust.getTerm());
	 } 
	 
	 lstalmag.add(card);
	 
	 
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getAverage_sales());
	 // Average sales, credit limit and last sales are all formatted through
	 // GblFunction.toCurrency.
	 card.setAlamat(GblFunction.toCurrency(ObjCust.getRPP()));
	 lstalmag.add(card);

	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getCredit_limit());
	 card.setAlamat(GblFunction.toCurrency(ObjCust.getLimit()));
	 lstalmag.add(card);
	 // The last-transaction-date row is added only when a date exists, so the list holds 11 rows
	 // or 12.
	 if(ObjCust.getLastDateTrs() != null ){
		 card=new ListCustCards();
		 card.setNama(Translate.translateObject.getLs_date());
		 card.setAlamat(ObjCust.getLastDateTrs().toString());
		 lstalmag.add(card);
	 }
	 	 
	 card=new ListCustCards();
	 card.setNama(Translate.translateObject.getLast_sales());
	 card.setAlamat(GblFunction.toCurrency(ObjCust.getLS()));
	 lstalmag.add(card);
 }
 public void FillGrid(){
		// A new list is built on each call, so the adapter never sees rows from an earlier call.
		lstGrid = new ArrayList<HashMap<String,Object>>() ;
		
		for (int i = 0; i < lstalmag.size(); i++) {
			mapGrid = new HashMap<String, Object>() ;
			
			ListCustCards m = lstalmag.get(i);
			
			mapGrid.put("Ket",m.getNama() );
			mapGrid.put("Info",m.getAlamat() );
			
			lstGrid.add(mapGrid);
		}
		
		// Positions in the two arrays pair up: "Ket" (the label) goes to textView1 and "Info" (the
		// value) to textView2 of each row layout.
		adpGridView = new SimpleAdapter(this, lstGrid, 
				R.layout.row_transaction_custcard, new String[] {"Ket", "Info"}, 
				new int[] {R.id.textView1, R.id.textView2});
		 
 
  lstView.setAdapter(adpGridView);
 }
 public void BtnExit(View v) {  
		finish();
 }
 @Override
 protected void onResume() {
                super.onResume();
 }
 @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
            if (keyCode == KeyEvent.KEYCODE_CAMERA) {
                    // Do nothing
                    return true;
            }
            
            if (keyCode == KeyEvent.KEYCODE_CALL) {
                    // Do nothing
                    return true;
            }
 
            if (keyCode == KeyEvent.KEYCODE_BACK) {
             // Do nothing
             return true;
     }
            
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                    // Do nothing
                    return true;
            }
 
            return false;
    }
}
