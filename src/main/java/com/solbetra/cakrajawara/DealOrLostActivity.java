/*
 * Records whether a customer project ended as a deal. The first spinner offers a placeholder and
 * Deal, and picking Deal reveals three code spinners filled from lookup lists and preselected from
 * the project saved for GblVariabel.strCustNo. Saving copies each spinner's leading code and the
 * remark into the shared GblVariabel.ProDat project and passes it to Obj_EPROJECT's update before
 * closing. onCreate must call onComponent before FillSpinnerChoice, because the listener and the
 * preselection use the views it binds. FillGrid and confirmDialog show and delete axle, type and
 * attachment rows for the same customer.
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

public class DealOrLostActivity extends Activity {
	private Obj_EDP_STATUS dpstatus;
	private Obj_EBALANCE_STS balancests;
	private Obj_EPRD_AV prdav;
	private Obj_EREASON_LOST reasonlost;
	private Obj_EDEALER lostTo;
	private Obj_EPRLIN prlin;
	private Obj_EPROJECT objproject;
	LinearLayout linear1;
	LinearLayout linear3;
	LinearLayout linear4;
	LinearLayout linear5;
	LinearLayout linear6;
	ArrayList<Obj_EDP_STATUS> lstdpstatus;
	ArrayList<Obj_EBALANCE_STS> lstbalancests;
	ArrayList<Obj_EREASON_LOST> lstreasonlost;
	ArrayList<Obj_EAXLE> lstlostTo;
	ArrayList<Obj_EPRLIN> lstPrlin;
	ArrayList<Obj_EPRD_AV> lstprdav;
	HashMap<String,Object> mapGrid;
	String[] lstSpnreasonlost;
	String[] lstSpndpstatus;
	String[] lstSpnbalancests;
	String[] lstSpnprdav;
	String[] lstSpnlostTo;
	String[] lstSpnPrlin;
	protected String _path;
	SimpleAdapter adpGridView;
	EditText EdtRemark,txtOltId;
	ArrayList<HashMap<String,Object>> lstGrid;
	private Button button1,Button01; 
	private TextView textView3;
	private TextView textView4;
	private TextView textView7;
	private TextView textView8;
	ListView lstView;
	private Obj_EAX_ATTACH objAX;
	private ArrayList<Obj_EAX_ATTACH> lstAx;
	/**
	 * Choices for spn1. Index 0 is the placeholder, whose exact text is compared elsewhere to mean
	 * nothing is chosen, and index 1 is the translated Deal label. The array is built during field
	 * initialization, so Translate.translateObject must already be set when the activity is
	 * created.
	 */
	String [] lstKeys ={"- "+Translate.translateObject.getPilih()+" -", 
			    Translate.translateObject.getDeal(),
			    };
	Spinner spn1;
	Spinner spn2;
	Spinner spn3;
	Spinner spn4;
	TextView txt1;
	TextView txt2;
	TextView txt3;
	TextView txt4;
	private TextView textView12;
	LinearLayout linearspn1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealorlost);
		onComponent();
		// The header uses the history project id when it is set and non-empty, and the update
		// project id otherwise, followed by the customer name; for example, id P01 and name CUST
		// give "P01 - CUST".
		if (GblVariabel.strHisProjectId != null) {
			if (!GblVariabel.strHisProjectId.equals("")) {
				txtOltId.setText(GblVariabel.strHisProjectId+" - "+GblVariabel.strCustName);
			}
			else
			{
				txtOltId.setText(GblVariabel.strUpProjectId+" - "+GblVariabel.strCustName);
			}
			
		}
		else
		{
			txtOltId.setText(GblVariabel.strUpProjectId+" - "+GblVariabel.strCustName);
		}
		dpstatus = new Obj_EDP_STATUS();
		balancests = new Obj_EBALANCE_STS();
		prdav = new Obj_EPRD_AV();
		reasonlost = new Obj_EREASON_LOST();
		lostTo = new Obj_EDEALER();
		prlin = new Obj_EPRLIN();
		objproject = new Obj_EPROJECT();
		// ProDat gets a fresh project each time the screen opens, so sSetDataProject fills an
		// empty object rather than one left over from an earlier screen.
		GblVariabel.ProDat = new Obj_EPROJECT();
		FillSpinnerChoice();
		
	}
	
	public void onComponent()
	{
		lstView = (ListView) findViewById(R.id.listView1);
		spn1 = (Spinner)findViewById(R.id.spinner4);
		spn2 = (Spinner)findViewById(R.id.spinner1);
		spn3 = (Spinner)findViewById(R.id.spinner2);
		spn4 = (Spinner)findViewById(R.id.spinner3);
		EdtRemark = (EditText)findViewById(R.id.editText1);
		txtOltId = (EditText)findViewById(R.id.editText2);
		linear1 = (LinearLayout)findViewById(R.id.linear1);
		linear3 = (LinearLayout)findViewById(R.id.linear3);
		linear4 = (LinearLayout)findViewById(R.id.linear4);
		linear5 = (LinearLayout)findViewById(R.id.linear7);
		linear6 = (LinearLayout)findViewById(R.id.linear6);
		linearspn1 = (LinearLayout)findViewById(R.id.linearspn1);
		txt1 = (TextView)findViewById(R.id.textView3);
		txt2 = (TextView)findViewById(R.id.textView4);
		txt3 = (TextView)findViewById(R.id.textView7);
		txt4 = (TextView)findViewById(R.id.textView8);
		// The detail rows start hidden, and the spn1 listener shows them only once Deal is picked.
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
	
	/**
	 * Click handler for save. It refuses while spn1 shows the placeholder, then fills ProDat and
	 * calls the matching update. The screen closes only after the update returns. Any exception
	 * from filling or saving is shown in a dialog, and the screen stays open.
	 */
	public void BtnAdd(View view) {
		if (spn1.getSelectedItem().toString().equals("- "+Translate.translateObject.getPilih()+" -")) {
			GblFunction.showDialog1(DealOrLostActivity.this, Translate.translateObject.getConfirmation(), Translate.translateObject.getReason_belumdiisi(), R.drawable.alert);
		}else {
			try {
				// This must run before the update call so that ProDat carries the codes currently
				// selected.
				sSetDataProject();
				if (spn1.getSelectedItem().toString().equals(Translate.translateObject.getDeal())) {
					objproject.updateDeal(GblVariabel.ProDat);
					finish();
				}
				else if (spn1.getSelectedItem().toString().equals("Lost")) {
					objproject.updateLost(GblVariabel.ProDat);
					finish();
				}
			} catch (Exception e) {
				GblFunction.showDialog1(DealOrLostActivity.this, Translate.translateObject.getConfirmation(), e.toString(), R.drawable.alert);
			}
		}
	}
	
	/**
	 * Each code spinner entry reads "KODE - KET", so splitting on " - " and taking the first part
	 * gives the code; for example, "02 - Partial" yields "02". An entry without the separator
	 * yields its whole text. A spinner with no entries returns null from getSelectedItem, so
	 * toString throws, and BtnAdd catches it.
	 */
	private void sSetDataProject() {
		String a = "";
		String b = "";
		String c = "";
		a = spn2.getSelectedItem().toString();
		String [] lstTmp = a.split(" - ");
		String aKode = lstTmp[0];
		b = spn3.getSelectedItem().toString();
		lstTmp = b.split(" - ");
		String bKode = lstTmp[0];
		c = spn4.getSelectedItem().toString();
		lstTmp = c.split(" - ");
		String cKode = lstTmp[0];
		// The same three codes go into different fields by branch. Deal stores SEGMENT "1" with
		// DP_STS, BLC_STS and PROD_AV and flags it "Y". Otherwise SEGMENT "2" is stored with
		// REASON_LOST, LOST_TO and COMPT and flagged "N".
		if (spn1.getSelectedItem().toString().equals(Translate.translateObject.getDeal())) {
			GblVariabel.ProDat.setSEGMENT("1");
			GblVariabel.ProDat.setDP_STS(aKode);
			GblVariabel.ProDat.setBLC_STS(bKode);
			GblVariabel.ProDat.setPROD_AV(cKode);
			GblVariabel.ProDat.setFLAG_DEAL("Y");
			GblVariabel.ProDat.setREMARK(EdtRemark.getText().toString());
			GblVariabel.ProDat.setCUSTNO(GblVariabel.strCustNo);
		}
		else 
		{
			GblVariabel.ProDat.setSEGMENT("2");
			GblVariabel.ProDat.setREASON_LOST(aKode);
			GblVariabel.ProDat.setLOST_TO(bKode);
			GblVariabel.ProDat.setCOMPT(cKode);
			GblVariabel.ProDat.setFLAG_DEAL("N");
			GblVariabel.ProDat.setREMARK(EdtRemark.getText().toString());
			GblVariabel.ProDat.setCUSTNO(GblVariabel.strCustNo);
		}

	}
		
	/**
	 * Rebuilds the attachment list for the current customer. Each record's axle, type and
	 * attachment codes are looked up to get their KET text for display.
	 */
	public void FillGrid() {
		objAX = new Obj_EAX_ATTACH();
		lstAx = new ArrayList<Obj_EAX_ATTACH>();
		lstAx = objAX.getDatalist(GblVariabel.strCustNo);
		lstGrid = new ArrayList<HashMap<String,Object>>();
		Integer ii = 1;
		for (Obj_EAX_ATTACH objProd: lstAx) {
			mapGrid = new HashMap<String, Object>();
			Obj_EAXLE objAx = new Obj_EAXLE();
			objAx.getData(objProd.getAXLE());
			Obj_ETYPE_PRO objType = new Obj_ETYPE_PRO();
			objType.getData(objProd.getTYPE());
			Obj_EATTACHMENT objAtt = new Obj_EATTACHMENT();
			objAtt.getData(objProd.getATTACHMENT());
			// Row numbers are text with a trailing dot, so the third record shows "3.".
			mapGrid.put("Id",ii+".");
			ii++;
			mapGrid.put("Axle", objAx.getKET());
			mapGrid.put("Type", objType.getKET());
			mapGrid.put("Attach",objAtt.getKET());
			lstGrid.add(mapGrid);
		}
		// Keys map by position to the row views: Id to textView3, Axle to textView1, Type to
		// textView2 and Attach to textView4.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_typeproduct,
				new String[] { "Id","Axle", "Type","Attach" },
				new int[] { R.id.textView3, R.id.textView1, R.id.textView2, R.id.textView4 });
		lstView.setAdapter(adpGridView);
		
		// The listener reads lstAx by position, so lstGrid and lstAx must keep the same order.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View view,
                    int position, long arg3) {
            	
            	// GblVariabel.strSegment is set to the tapped record's CUSTNO before the dialog
            	// opens.
            	GblVariabel.strSegment = lstAx.get(position).getCUSTNO();
            	confirmDialog(position);
            	
             }
        });
		
	}

	
	private void FillSpinnerChoice() {
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				this.lstKeys);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn1.setAdapter(dataAdapter);
		// Runs on each selection, including the one Android delivers after the adapter is set. The
		// placeholder hides the detail rows. Deal relabels and shows the rows and reloads all
		// three code spinners, and each reload queries the saved project again. An exception while
		// filling hides the rows again, so a failed lookup does not leave a half-filled form.
		spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View v, int arg2, long arg3) {
				try {
					if (spn1.getSelectedItem().equals("- "+Translate.translateObject.getPilih()+" -")) {
						linear3.setVisibility(View.GONE);
						linear4.setVisibility(View.GONE);
						linear5.setVisibility(View.GONE);
						linear6.setVisibility(View.GONE);
					}
					else if(spn1.getSelectedItem().equals(Translate.translateObject.getDeal())){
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
		// Any exception from loading the project or parsing SEGMENT is swallowed, so the screen
		// still opens with the placeholder selected.
		try {
			Integer ii = 0;
			Obj_EPROJECT objTmp = new Obj_EPROJECT();
			objTmp.getData(GblVariabel.strCustNo);
			// The saved SEGMENT is used directly as a position in lstKeys, so "1" selects Deal at
			// index 1. A lost project's "2" (past lstKeys), a null value or a parse failure leaves
			// the placeholder selected.
			if (objTmp.getCUSTNO() != null || !objTmp.getCUSTNO().equals("") && objTmp.getSEGMENT() != null
					&& objTmp.getSEGMENT().equals(Translate.translateObject.getDeal())) {
				 ii = Integer.parseInt(objTmp.getSEGMENT());
				 if (ii < lstKeys.length) spn1.setSelection(ii);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Fills spn2 with "KODE - KET" strings from the DP status lookup, then selects the entry whose
	 * trimmed code equals the trimmed DP_STS of the saved project. The list strings are kept in
	 * lstSpndpstatus, the array the adapter shows.
	 */
	private void FillSpinnerDeal1() {
		int positionDepartements = 0;
		boolean isFound = false;
		String tmpKode = "";
		ArrayList<Obj_EDP_STATUS> lstdpstatus = new ArrayList<Obj_EDP_STATUS>();
		lstdpstatus = dpstatus.getDataList();
		lstSpndpstatus = new String[lstdpstatus.size()];
		for(int i=0; i<lstdpstatus.size();i++) {
			lstSpndpstatus[i] = lstdpstatus.get(i).getKODE()
					+" - "+lstdpstatus.get(i).getKET();
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.getBaseContext(),
		android.R.layout.simple_spinner_item, lstSpndpstatus);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn2.setAdapter(dataAdapter);
		
		// preselect the status saved on the existing project
		String loadedStatus = "";
		Obj_EPROJECT prjExis = new Obj_EPROJECT();
		prjExis.getData(GblVariabel.strCustNo);
		if (prjExis.getDP_STS() != null) {
			if (!prjExis.getDP_STS().equals("")) {
				loadedStatus = prjExis.getDP_STS().trim();
			}
			else
			{
				loadedStatus = "";
			}
		}
		else
		{
			loadedStatus = "";
		}
		
		// The loop does not stop at a match, so if codes repeat, the last match wins. With no
		// match or no saved value, the first entry stays selected. For example, a saved " 02"
		// trims to "02", matches an entry coded "02 " at index 1 and selects it.
		if (!loadedStatus.equals("")) {
			for(int n=0; n<lstdpstatus.size();n++) {
				tmpKode = lstdpstatus.get(n).getKODE().trim();
				if (loadedStatus.equals(tmpKode)) {
					positionDepartements = n;
					isFound = true;
				}
			}
			if (isFound == true) {
				spn2.setSelection(positionDepartements);
			}
		}
		
	}
	
	/**
	 * Same steps as FillSpinnerDeal1, applied to spn3 with the balance status lookup and the saved
	 * BLC_STS.
	 */
	private void FillSpinnerDeal2() {
		int positionDepartements = 0;
		boolean isFound = false;
		String tmpKode = "";
		ArrayList<Obj_EBALANCE_STS> lstbalancests = new ArrayList<Obj_EBALANCE_STS>();
		lstbalancests = balancests.getDataList();
		lstSpnbalancests = new String[lstbalancests.size()];
		for(int i=0; i<lstbalancests.size();i++) {
			lstSpnbalancests[i] = lstbalancests.get(i).getKODE()
					+" - "+lstbalancests.get(i).getKET();
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.getBaseContext(),
		android.R.layout.simple_spinner_item, lstSpnbalancests);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn3.setAdapter(dataAdapter);
		
		// preselect the status saved on the existing project
		String loadedStatus = "";
		Obj_EPROJECT prjExis = new Obj_EPROJECT();
		prjExis.getData(GblVariabel.strCustNo);
		if (prjExis.getBLC_STS() != null) {
			if (!prjExis.getBLC_STS().equals("")) {
				loadedStatus = prjExis.getBLC_STS().trim();
			}
			else
			{
				loadedStatus = "";
			}
		}
		else
		{
			loadedStatus = "";
		}
		
		if (!loadedStatus.equals("")) {
			for(int n=0; n<lstbalancests.size();n++) {
				tmpKode = lstbalancests.get(n).getKODE().trim();
				if (loadedStatus.equals(tmpKode)) {
					positionDepartements = n;
					isFound = true;
				}
			}
			if (isFound == true) {
				spn3.setSelection(positionDepartements);
			}
		}
		
	}
	
	/**
	 * Same steps again for spn4 with the product availability lookup and PROD_AV. It also restores
	 * the saved remark into EdtRemark.
	 */
	private void FillSpinnerDeal3() {
		int positionDepartements = 0;
		boolean isFound = false;
		String tmpKode = "";
		ArrayList<Obj_EPRD_AV> lstprdav = new ArrayList<Obj_EPRD_AV>();
		lstprdav = prdav.getDataList();
		lstSpnprdav = new String[lstprdav.size()];
		for(int i=0; i<lstprdav.size();i++) {
			lstSpnprdav[i] = lstprdav.get(i).getKODE()
					+" - "+lstprdav.get(i).getKET();
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.getBaseContext(),
		android.R.layout.simple_spinner_item, lstSpnprdav);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn4.setAdapter(dataAdapter);
		
		// preselect the availability saved on the existing project
		String loadedStatus = "";
		Obj_EPROJECT prjExis = new Obj_EPROJECT();
		prjExis.getData(GblVariabel.strCustNo);
		if (prjExis.getPROD_AV() != null) {
			if (!prjExis.getPROD_AV().equals("")) {
				loadedStatus = prjExis.getPROD_AV().trim();
			}
			else
			{
				loadedStatus = "";
			}
		}
		else
		{
			loadedStatus = "";
		}
		
		if (!loadedStatus.equals("")) {
			for(int n=0; n<lstprdav.size();n++) {
				tmpKode = lstprdav.get(n).getKODE().trim();
				if (loadedStatus.equals(tmpKode)) {
					positionDepartements = n;
					isFound = true;
				}
			}
			if (isFound == true) {
				spn4.setSelection(positionDepartements);
			}
			// The remark is loaded only inside this branch, so a project with a remark but an
			// empty PROD_AV leaves the remark field unchanged.
			EdtRemark.setText(prjExis.getREMARK());
		}
		
	}
	
	
	/**
	 * Asks about one attachment row. Its only button is the delete button, which copies the row's
	 * key fields into objAX, deletes by them and calls FillGrid, which replaces lstAx and the
	 * list. Dismissing the dialog changes nothing.
	 */
	public void confirmDialog(final int iIndex) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setIcon(R.drawable.product);
	    builder.setTitle(Translate.translateObject.getConfirmation());
	    // The message shows the raw AXLE and TYPE codes, not the KET text shown in the list.
	    builder.setMessage(Translate.translateObject.getType_product()+" : "+lstAx.get(iIndex).getAXLE()+" - "+lstAx.get(iIndex).getTYPE() + " ?");
	    builder.setNegativeButton(Translate.translateObject.getDelete(), new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	    	    objAX.setCUSTNO(lstAx.get(iIndex).getCUSTNO());
				objAX.setAXLE(lstAx.get(iIndex).getAXLE());
				objAX.setPROJECT_ID(lstAx.get(iIndex).getPROJECT_ID());
				objAX.setTYPE(lstAx.get(iIndex).getTYPE());
				objAX.setATTACHMENT(lstAx.get(iIndex).getATTACHMENT());
				objAX.DeleteData(objAX);
				FillGrid();
	      }
	    });

	    builder.show();
	  }
	
	// swallow hardware keys so the user stays on this screen
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == event.KEYCODE_HOME) {
			return true;
		}
		if (keyCode == event.KEYCODE_CALL) {
			return true;
		}
		if (keyCode == event.KEYCODE_BACK) {
			return true;
		}
		if (keyCode == event.KEYCODE_CAMERA){
			return true;
		}
		// Every other key returns false, so the system handles it as usual.
		return false;
	}
	
	/**
	 * Click handler for the back button. It closes the screen without saving; the hardware back
	 * key is consumed by onKeyDown instead.
	 */
	public void BtnExit(View view){
		finish();
	} 

	
	
}
