/*
 * Lets the user record whether the current project ended in a deal or was lost, then saves that
 * outcome. A top spinner offers the placeholder, "Deal" or "Lost". Picking an outcome reveals
 * three detail spinners and a remark field. Each spinner is filled from a lookup entity and
 * preselected from the project's saved values, read again by customer number. On save, the chosen
 * codes go into the shared GblVariabel.ProDat, which is passed to updateDeal or updateLost before
 * the activity closes. A separate grid lists the customer's axle, type and attachment rows and
 * lets one be deleted through a confirm dialog.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EATTACHMENT;
import com.solbetra.entity.Obj_EAXLE;
import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EBALANCE_STS;
import com.solbetra.entity.Obj_EDEALER;
import com.solbetra.entity.Obj_EDP_STATUS;
import com.solbetra.entity.Obj_EPRD_AV;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_EREASON_LOST;
import com.solbetra.entity.Obj_ETYPE_PRO;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateDealOrLostActivity extends Activity {
	
	//Layout1
	Spinner spn1;
	/**
	 * Rows loaded by FillGrid, kept in the same order as the grid, so a clicked row position
	 * indexes straight into this list.
	 */
	private ArrayList<Obj_EAX_ATTACH> lstAx;
	
	
	//Layout2
	Spinner spn2; Spinner spn3; Spinner spn4;
	private TextView textView7,textView8,textView12;
	EditText EdtRemark;
	LinearLayout linear1,linear3,linear4,linear5,linear6;
	private TextView textView3,textView4;
	TextView txt1,txt2,txt3,txt4;
	private Button Button01,button1;
	LinearLayout linearspn1;
	
	//GridView
	SimpleAdapter adpGridView;
    ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	private Obj_EAX_ATTACH objAX;
			
	//Obj
	private Obj_EPRD_AV prdav;
	private Obj_EPROJECT objproject;
	private Obj_EDP_STATUS dpstatus;
	private Obj_EBALANCE_STS balancests;
	private Obj_EREASON_LOST reasonlost;
	private Obj_EDEALER lostTo;
	private Obj_EPRLIN prlin;
	//List
	ArrayList<Obj_EDP_STATUS> lstdpstatus;
	ArrayList<Obj_EBALANCE_STS> lstbalancests;
	
	ArrayList<Obj_EPRD_AV> lstprdav;
	ArrayList<Obj_EREASON_LOST> lstreasonlost;
	ArrayList<Obj_EAXLE> lstlostTo;
	ArrayList<Obj_EPRLIN> lstPrlin;
	
	/**
	 * The order is relied on: index 1 is Deal and index 2 is Lost, matching the segment values "1"
	 * and "2" written on save and the integer passed to setSelection when the saved project is
	 * restored.
	 */
	String lstKeys[] = new String[]{"- Pilih -", "Deal", "Lost"};
	/**
	 * Each label array is built as "KODE - KET", and the save step keeps only the text before the
	 * first " - " as the stored code.
	 */
	String lstSpndpstatus[];
	String lstSpnbalancests[];	
	String lstSpnprdav[];
	String lstSpnreasonlost[];
	String lstSpnlostTo[];
	String lstSpnPrlin[];
	
	//Variabel
	protected String _path;
	EditText txtOltId;
		
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealorlost);
        onComponent();
        // Shows the project id and customer name taken from the global session values.
        txtOltId.setText(GblVariabel.strProjectId+" - "+GblVariabel.strCustName);
        // The lookup entities are created before FillSpinnerChoice because selecting an outcome
        // immediately calls their getDataList methods.
        dpstatus = new Obj_EDP_STATUS();
        balancests = new Obj_EBALANCE_STS();
        prdav = new Obj_EPRD_AV();
		reasonlost = new Obj_EREASON_LOST();
		lostTo = new Obj_EDEALER();
		prlin = new Obj_EPRLIN();
		objproject = new Obj_EPROJECT();
		// Starts a fresh ProDat so a save carries only the fields this screen sets.
		GblVariabel.ProDat = new Obj_EPROJECT();
        // Runs last because it needs the views bound by onComponent and the entities created
        // above.
        FillSpinnerChoice();
    }
    
    /**
     * Binds the views and hides the four detail rows until an outcome is chosen. txt1 and
     * textView3 are the same view, as are txt2/textView4 and txt3/textView7, so the translated
     * labels set here are replaced by fixed English labels once an outcome is picked.
     */
    public void onComponent(){
		lstView = (ListView)findViewById(R.id.listView1);
		spn1 = (Spinner)findViewById(R.id.spinner4);
		spn2 = (Spinner)findViewById(R.id.spinner1);
		spn3 = (Spinner)findViewById(R.id.spinner2);
		spn4 = (Spinner)findViewById(R.id.spinner3);
		EdtRemark= (EditText)findViewById(R.id.editText1);
		txtOltId=(EditText)findViewById(R.id.editText2);
		linear1 =(LinearLayout)findViewById(R.id.linear1);
		linear3 =(LinearLayout)findViewById(R.id.linear3);
		linear4 =(LinearLayout)findViewById(R.id.linear4);
		linear5 =(LinearLayout)findViewById(R.id.linear7);
		linear6 =(LinearLayout)findViewById(R.id.linear6);
		linearspn1 =(LinearLayout)findViewById(R.id.linearspn1);
		txt1 =(TextView)findViewById(R.id.textView3);
		txt2 =(TextView)findViewById(R.id.textView4);
		txt3 =(TextView)findViewById(R.id.textView7);
		txt4 =(TextView)findViewById(R.id.textView8);
		
		linear3.setVisibility(View.GONE);
		linear4.setVisibility(View.GONE);
		linear5.setVisibility(View.GONE);
		linear6.setVisibility(View.GONE);
		
		textView12 = (TextView)findViewById(R.id.textView12);
		textView12.setText(Translate.translateObject.getReason_deal());
		textView3 = (TextView)findViewById(R.id.textView3);
		textView3.setText(Translate.translateObject.getDp_status());
		textView4 = (TextView)findViewById(R.id.textView4);
		textView4.setText(Translate.translateObject.getBalance_status());
		textView7 = (TextView)findViewById(R.id.textView7);
		textView7.setText(Translate.translateObject.getProduct_avail());
		textView8 = (TextView)findViewById(R.id.textView8);
		textView8.setText(Translate.translateObject.getRemark());
		Button01 = (Button)findViewById(R.id.Button01);
		Button01.setText(Translate.translateObject.getSave());
		button1 = (Button)findViewById(R.id.button1);
		button1.setText(Translate.translateObject.getBack());
    }
    
    public void BtnAdd(View v){
    	
    	// Compared by display text, so this test only works while the placeholder string matches
    	// lstKeys[0].
    	if(spn1.getSelectedItem().toString().equals("- Pilih -")){
    		GblFunction.showDialog1(UpdateDealOrLostActivity.this, "Konfirmasi", "Alasan belum di pilih", R.drawable.alert);
    	}
    	else{
    		// Any failure while building or saving keeps the screen open and is reported in a
    		// dialog.
    		try{
    			// ProDat must be fully built before either update call. An empty detail spinner
    			// returns a null selection, and the resulting exception lands in the catch below.
    			sSetDataProject();
					if(spn1.getSelectedItem().toString().equals("Deal")){
						objproject.updateDeal(GblVariabel.ProDat);
						// Finishing only after the update returns means a failed update leaves the
						// screen open with the error dialog.
						UpdateDealOrLostActivity.this.finish();
					}
					else if(spn1.getSelectedItem().toString().equals("Lost")){
						objproject.updateLost(GblVariabel.ProDat);
						UpdateDealOrLostActivity.this.finish();
					}
				}
    		catch(Exception e){
    			GblFunction.showDialog1(UpdateDealOrLostActivity.this, "Konfirmasi", "Data gagal disimpan", R.drawable.alert);
    		}
    		}
    }
	
    /**
     * Takes the code part of each detail label by splitting on " - ". For example, "A1 -
     * Something" yields "A1". A label without " - " is kept whole.
     */
    private void sSetDataProject(){
		String ihDPStatus = spn2.getSelectedItem().toString().split(" - ")[0];
		String ihBalStatus= spn3.getSelectedItem().toString().split(" - ")[0];
		String ihProdAva=spn4.getSelectedItem().toString().split(" - ")[0];
		
		
		// The same three spinner values map to different project fields by outcome. Deal sets
		// segment "1" with DP, balance and availability codes. Anything else is treated as Lost,
		// with segment "2" and reason, lost-to and competitor codes.
		if(spn1.getSelectedItem().toString().equals("Deal")){
			GblVariabel.ProDat.setSEGMENT("1");
			GblVariabel.ProDat.setDP_STS(ihDPStatus);
			GblVariabel.ProDat.setBLC_STS(ihBalStatus);
			GblVariabel.ProDat.setPROD_AV(ihProdAva);
			GblVariabel.ProDat.setREMARK(EdtRemark.getText().toString());
			GblVariabel.ProDat.setCUSTNO(GblVariabel.strCustNo);
		}
		else{
			GblVariabel.ProDat.setSEGMENT("2");
			GblVariabel.ProDat.setREASON_LOST(ihDPStatus);
			GblVariabel.ProDat.setLOST_TO(ihBalStatus);
			GblVariabel.ProDat.setCOMPT(ihProdAva);
			GblVariabel.ProDat.setREMARK(EdtRemark.getText().toString());
			GblVariabel.ProDat.setCUSTNO(GblVariabel.strCustNo);
		}
	}
    
    /**
     * Reloads the customer's attachment rows and resolves each axle, type and attachment code to
     * its description through a lookup. Rows are numbered "1.", "2." and so on. lstAx is replaced
     * on each call, so grid positions stay aligned after a delete.
     */
    public void FillGrid() {
		objAX =new Obj_EAX_ATTACH();
		lstAx = new ArrayList<Obj_EAX_ATTACH>();
		lstAx = objAX.getDatalist(GblVariabel.strCustNo);
		
		lstGrid = new ArrayList<HashMap<String,Object>>();
		
		int no=1;
		for (Obj_EAX_ATTACH x : lstAx) {

			mapGrid = new HashMap<String, Object>();

			Obj_EAXLE oA = new Obj_EAXLE();
			oA.getData(x.getAXLE());

			Obj_ETYPE_PRO oTP= new Obj_ETYPE_PRO();
			oTP.getData(x.getTYPE());
			
			Obj_EATTACHMENT OTA = new Obj_EATTACHMENT();
			OTA.getData(x.getATTACHMENT());
			
			mapGrid.put("Id", no+".");
			no=no+1;
			mapGrid.put("Axle", oA.getKET());
			mapGrid.put("Type",oTP.getKET());
			mapGrid.put("Attach",OTA.getKET());
	
			
		
			lstGrid.add(mapGrid);
		}
		
		// The key order maps Id, Axle, Type and Attach onto the four text views of the row layout,
		// in the same order.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_typeproduct,
				new String[] { "Id", "Axle", "Type","Attach"}, new int[] {
						R.id.textView3, R.id.textView1, R.id.textView2,R.id.textView4});
		
		lstView.setAdapter(adpGridView);
	
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 

			   @Override
			   public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				   // Stores the clicked row's customer number in the global segment value before
				   // the delete confirmation opens.
				   GblVariabel.strSegment=lstAx.get(position).getCUSTNO();
				   confirmDialog(position);
			   }

		}); 
	}

	/**
	 * Attaches the outcome adapter and its listener first. It then tries to restore the saved
	 * outcome, which in turn fires the listener and fills the detail spinners.
	 */
	private void FillSpinnerChoice() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstKeys);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spn1.setAdapter(adapter);
		// Every selection rebuilds the detail spinners' adapters and reapplies the saved values.
		// Switching between Deal and Lost therefore replaces all three lists rather than keeping
		// earlier picks.
		spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				
				try {
					if (spn1.getSelectedItem().equals("- Pilih -")) {
						linear3.setVisibility(View.GONE);
						linear4.setVisibility(View.GONE);
						linear5.setVisibility(View.GONE);
						linear6.setVisibility(View.GONE);
						
					} else if (spn1.getSelectedItem().equals("Deal")) {
						// Only this branch sets txt1 visible.
						txt1.setVisibility(View.VISIBLE);
						txt1.setText("DP Status");
						txt2.setText("Balance Status");
						txt3.setText("Product Availablity");
						linear3.setVisibility(View.VISIBLE);
						linear4.setVisibility(View.VISIBLE);
						linear5.setVisibility(View.VISIBLE);
						linear6.setVisibility(View.VISIBLE);
						FillSpinnerDeal1();
						FillSpinnerDeal2();
						FillSpinnerDeal3();
					} else if (spn1.getSelectedItem().toString().equals("Lost")) {
						txt1.setText("REASON OF LOST");
						txt2.setText("Lost to");
						txt3.setText("Model Competitor");
						linear3.setVisibility(View.VISIBLE);
						linear4.setVisibility(View.VISIBLE);
						linear5.setVisibility(View.VISIBLE);
						linear6.setVisibility(View.VISIBLE);
						FillSpinnerReason1();
						FillSpinnerReason2();
						FillSpinnerReason3();
					}
				} catch (Exception e) {
					linear3.setVisibility(View.GONE);
					linear4.setVisibility(View.GONE);
					linear5.setVisibility(View.GONE);
					linear6.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// Any exception while restoring is swallowed, leaving the spinner on the placeholder.
		try {
			
			Obj_EPROJECT eProdat = new Obj_EPROJECT();
			eProdat.getData(GblVariabel.strCustNo);
			// Because && binds tighter than ||, this test passes whenever CUSTNO is non-null. The
			// segment is then parsed as an integer index: "1" selects Deal and "2" selects Lost. A
			// non-numeric or null segment throws into the empty catch.
			if (eProdat.getCUSTNO() != null || !eProdat.getCUSTNO().equals("") && eProdat.getSEGMENT() != null
					&& eProdat.getSEGMENT().equals("Deal")){
				int itempos = Integer.parseInt(eProdat.getSEGMENT());
				spn1.setSelection(itempos);
			}
		} catch (Exception e) { }
	}
    
    
	/**
	 * Fills spn2 with DP status labels, then selects the entry whose trimmed KODE equals the saved
	 * DP_STS. The other fill methods follow the same pattern with their own list and field.
	 */
	private void FillSpinnerDeal1() {
		ArrayList<Obj_EDP_STATUS> lstdpstatus = new ArrayList<Obj_EDP_STATUS>();
		lstdpstatus = dpstatus.getDataList();
		lstSpndpstatus = new String[lstdpstatus.size()];
		for (int i = 0; i < lstdpstatus.size(); i++) {
			lstSpndpstatus[i] = lstdpstatus.get(i).getKODE() + " - " + lstdpstatus.get(i).getKET();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpndpstatus);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn2.setAdapter(adapter);
		
		Obj_EPROJECT eAuthor = new Obj_EPROJECT();
		eAuthor.getData(GblVariabel.strCustNo);
		String getAuthor;
		// A null or empty saved value skips preselection, leaving the spinner on its first item.
		if (eAuthor.getDP_STS() != null && !eAuthor.getDP_STS().equals("")) {
			getAuthor = eAuthor.getDP_STS().trim();
		} else {
			getAuthor = "";
		}
		if (!getAuthor.equals("")) {
			int tmpCounterAuthor = 0;
			int itempos = 0;
			// The loop does not stop at a match, so if codes repeat, the last matching index wins.
			for (int i = 0; i < lstdpstatus.size(); i++) {
				if (getAuthor.equals(lstdpstatus.get(i).getKODE().trim())) {
					itempos = i;
					tmpCounterAuthor = 1;
				}
			}
			// The flag is set only on a match, so an unknown saved code leaves the default
			// selection untouched.
			if (tmpCounterAuthor == 1)
				spn2.setSelection(itempos);
		}
	}
	
	private void FillSpinnerDeal2() {
		ArrayList<Obj_EBALANCE_STS> lstbalancests = new ArrayList<Obj_EBALANCE_STS>();
		lstbalancests = balancests.getDataList();
		lstSpnbalancests = new String[lstbalancests.size()];
		for (int i = 0; i < lstbalancests.size(); i++) {
			lstSpnbalancests[i] = lstbalancests.get(i).getKODE() + " - " + lstbalancests.get(i).getKET();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnbalancests);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn3.setAdapter(adapter);
		
		Obj_EPROJECT eAuthor = new Obj_EPROJECT();
		eAuthor.getData(GblVariabel.strCustNo);
		String getAuthor;
		if (eAuthor.getBLC_STS() != null && !eAuthor.getBLC_STS().equals("")) {
			getAuthor = eAuthor.getBLC_STS().trim();
		} else {
			getAuthor = "";
		}
		if (!getAuthor.equals("")) {
			int tmpCounterAuthor = 0;
			int itempos = 0;
			for (int i = 0; i < lstbalancests.size(); i++) {
				if (getAuthor.equals(lstbalancests.get(i).getKODE().trim())) {
					itempos = i;
					tmpCounterAuthor = 1;
				}
			}
			if (tmpCounterAuthor == 1)
				spn3.setSelection(itempos);
		}
	}
	
	/**
	 * Besides availability, this also restores the saved remark, but only when a saved PROD_AV
	 * exists.
	 */
	private void FillSpinnerDeal3() {
		ArrayList<Obj_EPRD_AV> lstprdav = new ArrayList<Obj_EPRD_AV>();
		lstprdav = prdav.getDataList();
		lstSpnprdav = new String[lstprdav.size()];
		for (int i = 0; i < lstprdav.size(); i++) {
			lstSpnprdav[i] = lstprdav.get(i).getKODE() + " - " + lstprdav.get(i).getKET();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnprdav);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn4.setAdapter(adapter);
		
		Obj_EPROJECT eAuthor = new Obj_EPROJECT();
		eAuthor.getData(GblVariabel.strCustNo);
		String getAuthor;
		if (eAuthor.getPROD_AV() != null && !eAuthor.getPROD_AV().equals("")) {
			getAuthor = eAuthor.getPROD_AV().trim();
		} else {
			getAuthor = "";
		}
		if (!getAuthor.equals("")) {
			int tmpCounterAuthor = 0;
			int itempos = 0;
			for (int i = 0; i < lstprdav.size(); i++) {
				if (getAuthor.equals(lstprdav.get(i).getKODE().trim())) {
					itempos = i;
					tmpCounterAuthor = 1;
				}
			}
			if (tmpCounterAuthor == 1)
				spn4.setSelection(itempos);
			EdtRemark.setText(eAuthor.getREMARK());
		}
	}
    
	/**
	 * Lost mode puts the lost-reason list into spn2 and matches it against the saved REASON_LOST.
	 */
	private void FillSpinnerReason1() {
		ArrayList<Obj_EREASON_LOST> lstreasonlost = new ArrayList<Obj_EREASON_LOST>();
		lstreasonlost = reasonlost.getDataList();
		lstSpnreasonlost = new String[lstreasonlost.size()];
		for (int i = 0; i < lstreasonlost.size(); i++) {
			lstSpnreasonlost[i] = lstreasonlost.get(i).getKODE() + " - " + lstreasonlost.get(i).getKET();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnreasonlost);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn2.setAdapter(adapter);
		
		Obj_EPROJECT eAuthor = new Obj_EPROJECT();
		eAuthor.getData(GblVariabel.strCustNo);
		String getAuthor;
		if (eAuthor.getREASON_LOST() != null && !eAuthor.getREASON_LOST().equals("")) {
			getAuthor = eAuthor.getREASON_LOST().trim();
		} else {
			getAuthor = "";
		}
		if (!getAuthor.equals("")) {
			int tmpCounterAuthor = 0;
			int itempos = 0;
			for (int i = 0; i < lstreasonlost.size(); i++) {
				if (getAuthor.equals(lstreasonlost.get(i).getKODE().trim())) {
					itempos = i;
					tmpCounterAuthor = 1;
				}
			}
			if (tmpCounterAuthor == 1)
				spn2.setSelection(itempos);
		}
	}
	
	/**
	 * Puts the dealer list into spn3 and matches it against the saved LOST_TO.
	 */
	private void FillSpinnerReason2() {
		ArrayList<Obj_EDEALER> lstlostTo = new ArrayList<Obj_EDEALER>();
		lstlostTo = lostTo.getDataList();
		lstSpnlostTo = new String[lstlostTo.size()];
		for (int i = 0; i < lstlostTo.size(); i++) {
			lstSpnlostTo[i] = lstlostTo.get(i).getKODE() + " - " + lstlostTo.get(i).getKET();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnlostTo);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn3.setAdapter(adapter);
		
		Obj_EPROJECT eAuthor = new Obj_EPROJECT();
		eAuthor.getData(GblVariabel.strCustNo);
		String getAuthor;
		if (eAuthor.getLOST_TO() != null && !eAuthor.getLOST_TO().equals("")) {
			getAuthor = eAuthor.getLOST_TO().trim();
		} else {
			getAuthor = "";
		}
		if (!getAuthor.equals("")) {
			int tmpCounterAuthor = 0;
			int itempos = 0;
			for (int i = 0; i < lstlostTo.size(); i++) {
				if (getAuthor.equals(lstlostTo.get(i).getKODE().trim())) {
					itempos = i;
					tmpCounterAuthor = 1;
				}
			}
			if (tmpCounterAuthor == 1)
				spn3.setSelection(itempos);
		}
	}
	
	/**
	 * Competitor product lines go into spn4. Each label repeats the line on both sides of " - ",
	 * so the save split returns the line itself, which is then matched against COMPT.
	 */
	private void FillSpinnerReason3() {
		ArrayList<Obj_EPRLIN> lstPrlin= new ArrayList<Obj_EPRLIN>();
		lstPrlin= prlin.getDataListKompetitor();
		lstSpnPrlin = new String[lstPrlin.size()];
		for (int i = 0; i < lstPrlin.size(); i++) {
			lstSpnPrlin[i] = lstPrlin.get(i).getPrLin() + " - " + lstPrlin.get(i).getPrLin();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnPrlin);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn4.setAdapter(adapter);
		
		Obj_EPROJECT eAuthor = new Obj_EPROJECT();
		eAuthor.getData(GblVariabel.strCustNo);
		String getAuthor;
		if (eAuthor.getCOMPT() != null && !eAuthor.getCOMPT().equals("")) {
			getAuthor = eAuthor.getCOMPT().trim();
		} else {
			getAuthor = "";
		}
		if (!getAuthor.equals("")) {
			int tmpCounterAuthor = 0;
			int itempos = 0;
			for (int i = 0; i < lstPrlin.size(); i++) {
				if (getAuthor.equals(lstPrlin.get(i).getPrLin().trim())) {
					itempos = i;
					tmpCounterAuthor = 1;
				}
			}
			if (tmpCounterAuthor == 1)
				spn4.setSelection(itempos);
			// The remark is restored here only when a saved COMPT exists.
			EdtRemark.setText(eAuthor.getREMARK());
		}
	}

	/**
	 * Shows the row's raw axle and type codes and offers only a Delete button; dismissing the
	 * dialog changes nothing.
	 */
	public void confirmDialog(final int iIndex) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setIcon(R.drawable.product);
		alertDialogBuilder.setTitle("Konfirmasi");
		alertDialogBuilder.setMessage("Type Product : " + lstAx.get(iIndex).getAXLE() + " - " + lstAx.get(iIndex).getTYPE()
				+ " ?");

		
		alertDialogBuilder.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int id) {
				// Copies the row's identifying fields into the shared objAX from FillGrid, so
				// FillGrid must have run before any row can be deleted.
				objAX.setCUSTNO(lstAx.get(iIndex).getCUSTNO());
				objAX.setAXLE(lstAx.get(iIndex).getAXLE());
				objAX.setPROJECT_ID(lstAx.get(iIndex).getPROJECT_ID());
				objAX.setTYPE(lstAx.get(iIndex).getTYPE());
				objAX.setATTACHMENT(lstAx.get(iIndex).getATTACHMENT());
				objAX.DeleteData(objAX);
				// Reloads the grid and lstAx so later clicks index the new rows.
				FillGrid();
			}
		});
		
		alertDialogBuilder.show();
	}
	
	/**
	 * Closes without saving. Since the back key is consumed, this button and a successful save are
	 * the ways out of the screen.
	 */
	public void BtnExit(View v){
    	UpdateDealOrLostActivity.this.finish();
    }
	
	//Consume the camera, call, back and home keys
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Returning true marks the key handled, so the system takes no default action for it.
	    if (keyCode == KeyEvent.KEYCODE_CAMERA){
	        return true;
	    }
	    if (keyCode == KeyEvent.KEYCODE_CALL){
	        return true;
	    }

	    if (keyCode == KeyEvent.KEYCODE_BACK){
	        return true;
	    }

	    if (keyCode == KeyEvent.KEYCODE_HOME){
	        return true;
	    }
	    // Other keys return false without calling the superclass, so no default handling runs for
	    // them here.
	    return false;
	}
}
