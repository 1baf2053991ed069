/*
 * Turns a PM hour reading and an hours figure into two stored maintenance plans, a service plan
 * and a longer schedule plan, and shows each plan as a part list with totals and a next date.
 * onCreate binds the views through onComponent. When OBJ_ESERVICE_TRX.getData finds a saved row
 * for the customer, serial and truck type held in GblVariabel, onCreate puts the saved values back
 * into the form and runs onProsesCalc; the BtnProses handler runs nearly the same band logic on
 * what the user typed. Both paths choose a tier column from the reading, load the labour row and
 * the part list for that column, clear older rows through DeleteDataService or DeleteDataSC, write
 * one OBJ_ESERVICE_TRX per part and then draw the list. FillGrid and FillGridSchedule read the
 * shared fields lstservice, lstshcedule, usedFil1 and usedFil2, so each of these must be set
 * before its grid is drawn.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.OBJ_ELABOUR_COST;
import com.solbetra.entity.OBJ_ESERVICE;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the selected customer and, when a stored transaction exists, its PM, hours and note.
 */
public class UnitPopulasiDetail extends Activity {

	/**
	 * The first list shows the service parts and the second shows the schedule parts. FillGrid and
	 * FillGridSchedule give each list a new SimpleAdapter on every call, so neither list is
	 * updated in place.
	 */
	ListView lstViewService;
	ListView lstViewSchedule;
	EditText EdtTypeProduct;
	/**
	 * Holds the PM hour reading. Both calculations parse this text again several times, so the
	 * value must be a plain integer. Any other text makes Integer.parseInt throw, and the whole
	 * run is only logged.
	 */
	EditText EdtPM;
	/**
	 * Divisor for every date offset: the hours left to the next service or schedule point are
	 * divided by this value with integer division. A value of 0 throws on the first division,
	 * which happens before any row is deleted or written.
	 */
	EditText EdtHours;
	/**
	 * The note is copied into every row written in a run. An empty field is stored as an empty
	 * string; any other text is stored trimmed.
	 */
	EditText EdtNote;
	private Obj_EAX_ATTACH ObjAx;
	private ArrayList<OBJ_ELABOUR_COST> lstlabourservice;
	private ArrayList<OBJ_ELABOUR_COST> lstlabourshcedule;
	/**
	 * Shared by every tier block. Each block replaces it with a new OBJ_ELABOUR_COST loaded for
	 * one tier column, and the rows that block writes read their labour figure from it. After a
	 * full run it holds the schedule tier's row.
	 */
	private OBJ_ELABOUR_COST labour;
	/**
	 * Parts for the chosen service tier, replaced on every run. FillGrid iterates this list, and
	 * DeleteDataService does too through FillGrid, so it must be assigned before either one is
	 * called; every caller in this class assigns it just before.
	 */
	private ArrayList<OBJ_ESERVICE> lstservice ;
	/**
	 * Parts for the chosen schedule tier. FillGridSchedule iterates this list, both directly and
	 * through DeleteDataSC, so it must be assigned before those calls; each schedule block assigns
	 * it first.
	 */
	private ArrayList<OBJ_ESERVICE> lstshcedule ;
	/**
	 * Query helper used for both part lists. A new one is created before each getDatalist call, so
	 * no filter or result carries over between the service and schedule queries.
	 */
	private OBJ_ESERVICE service;
	/**
	 * linear1 wraps the service results and linear2 the schedule results. Both start hidden and
	 * are shown only after rows for that side have been written.
	 */
	LinearLayout linear1;
	LinearLayout linear2;
	LinearLayout linear3;

	/**
	 * mapGrid, adpGridView and lstGrid are scratch fields shared by both grid builders. Each
	 * SimpleAdapter keeps the list it was built with, so rebuilding one grid leaves the other
	 * ListView showing its own rows.
	 */
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
 
	private final int DATE_DIALOG_ID = 0;
	/**
	 * Set to 1..5 for the service tier written (PM1..EP1); it changes only when rows were created,
	 * otherwise it keeps its previous value.
	 *
	 * Band index of the last service result, set before FillGrid: 1 PM1, 2 PM2, 3 PM3, 4 PM4, 5
	 * EP1.
	 */
	int usedFil1=0;
	/**
	 * Set to 1..7 for the schedule tier written (LH2000..LH24000); like usedFil1 it changes only
	 * when rows were created.
	 *
	 * Band index of the last schedule result, set before FillGridSchedule: 1 LH2000 up to 7
	 * LH24000.
	 */
	int usedFil2=0;
	/**
	 * Result labels for the two sides. txtService, txtPriceService, txtJamService,
	 * txtPriceService1 and txtPMSvc belong to the service side, and the matching Scedule and PMSC
	 * labels belong to the schedule side. onComponent hides all of them, and each tier block shows
	 * and fills only its own side.
	 */
	TextView txtService;
	TextView txtScedule;
	TextView txtPriceService;
	TextView txtJamService;
	TextView txtPriceService1;
	TextView txtJamScedule;
	TextView txtPriceScedule;
	TextView txtPriceScedule1;
	/**
	 * txtPMSvc and txtPMSC show the band and the next reading in the form band/next, for example
	 * PM Service - 500/2500 for a reading of 2350.
	 */
	TextView txtPMSvc;
	TextView txtPMSC;
	
	TextView txtPriceS;
	TextView txtPriceSC;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		// The layout must be set before onComponent, because every findViewById in onComponent
		// looks up views in that layout.
		setContentView(R.layout.populasidetail);
		
		// Binds the views and hides the result blocks before any saved values are restored, so
		// onProsesCalc can show only the parts it fills.
		onComponent();
		
		
		ObjAx = new Obj_EAX_ATTACH();
		OBJ_ESERVICE_TRX objestrx = new OBJ_ESERVICE_TRX();
		
		
		// Looks up a saved transaction by customer number, serial and truck type taken from
		// GblVariabel. The getters below return whatever this lookup filled in.
		objestrx.getData(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		// only fill in the form when a transaction with a customer number was found
		if(objestrx.getCUSTNO() != null && !objestrx.getCUSTNO().equals("") )
		{
			// Restoring the saved reading and hours lets onProsesCalc run the band logic again.
			// onProsesCalc deletes and rewrites the stored rows, so their dates are recomputed
			// from the current GblVariabel.strTgltrans each time the screen opens with saved data.
			EdtPM.setText(objestrx.getPM());
			EdtHours.setText(objestrx.getHOURS());
			EdtNote.setText(objestrx.getNOTE());
			// The qualified this is the activity itself. onProsesCalc parses the fields that were
			// just filled; a saved PM or hours value that is not a plain integer is caught and
			// logged inside it, and the result blocks then stay hidden.
			com.solbetra.cakrajawara.UnitPopulasiDetail.this.onProsesCalc();
		}
	
		
	}
	
	/**
	 * Binds every view used by the calculations and hides all result labels and both panels, so
	 * the screen opens showing only the inputs and the customer line. The tier blocks later turn
	 * on the labels they fill.
	 */
	public void onComponent(){
		
		// The two ListViews used for the service grid and the schedule grid.
		lstViewService = (ListView) findViewById(R.id.listView1);
		lstViewSchedule = (ListView) findViewById(R.id.listView2);
		EdtTypeProduct = (EditText) findViewById(R.id.editText2);
		linear1= (LinearLayout) findViewById(R.id.linear4);
		linear2= (LinearLayout) findViewById(R.id.linear6);
		
		// Shows the customer as number and name joined by a spaced dash, both read from
		// GblVariabel.
		EdtTypeProduct.setText(GblVariabel.strCustNo +" - " +GblVariabel.strCustName);
		// EdtPM, EdtHours and EdtNote are the three inputs that BtnProses and onProsesCalc read on
		// every run.
		EdtPM = (EditText) findViewById(R.id.editText3);
		EdtHours= (EditText) findViewById(R.id.editText4);
		EdtNote= (EditText) findViewById(R.id.editText1);
		
		txtService= (TextView) findViewById(R.id.textView1);
		txtScedule= (TextView) findViewById(R.id.textView2);
		
		txtPriceService= (TextView) findViewById(R.id.textView11);
		txtPriceScedule= (TextView) findViewById(R.id.textView13);
		txtJamService= (TextView) findViewById(R.id.textView14);
		txtPriceService1= (TextView) findViewById(R.id.textView15);
		txtJamScedule= (TextView) findViewById(R.id.textView16);
		txtPriceScedule1= (TextView) findViewById(R.id.textView17);
		txtPriceS= (TextView) findViewById(R.id.textView17);
		txtPriceSC= (TextView) findViewById(R.id.textView17);
		txtPriceSC= (TextView) findViewById(R.id.textView17);
		txtPMSvc= (TextView) findViewById(R.id.textView22);
		txtPMSC= (TextView) findViewById(R.id.textView23);
		
		// Everything from here down stays hidden until a tier block finds parts. DeleteDataService
		// and DeleteDataSC hide the same labels again when they clear old rows.
		txtPMSvc.setVisibility(View.GONE);
		txtPMSC.setVisibility(View.GONE);
		txtPriceS.setVisibility(View.GONE);
		txtPriceSC.setVisibility(View.GONE);
		txtService.setVisibility(View.GONE);
		txtScedule.setVisibility(View.GONE);
		txtPriceService.setVisibility(View.GONE);
		txtPriceScedule.setVisibility(View.GONE);
		txtJamService.setVisibility(View.GONE);
		txtPriceService1.setVisibility(View.GONE);
		txtJamScedule.setVisibility(View.GONE);
		txtPriceScedule1.setVisibility(View.GONE);
		
		
		// linear1 is the service result block and linear2 the schedule result block; the tier
		// blocks toggle them together with their labels.
		linear1.setVisibility(View.GONE);
		linear2.setVisibility(View.GONE);
	}


	

	
	
	/**
	 * Click handler that checks both inputs, derives the service band and the schedule band from
	 * the PM reading, and rewrites the stored rows for both. The service part always runs before
	 * the schedule part. Any parse error or runtime failure outside the per-part loops is logged
	 * by the outer catch and skips everything after it, so a failure in the service part leaves
	 * the schedule rows untouched.
	 */
	public void BtnProses(View v)
	{
		// iPM and iTamp both hold the reading. iMSIGN is its thousands part, iBase is the
		// thousands part only for readings of five digits or more, and iPMSC is the reading used
		// for the schedule band. irest and iDetail hold the next service reading and its band
		// label; iSumPM and iSubPM are their schedule counterparts.
		int iPM, iHours, iMSIGN, iBase, iTamp, iPMSC;
		int irest = 0, iDetail = 0;
		boolean blnEmptyPM = false, blnEmptyHours = false;
		int iSumPM = 0, iSubPM = 0;
		
		// The empty checks come before any parsing, so the user gets a dialog instead of a logged
		// parse failure. The PM field is checked first, and only one warning is shown per click.
		blnEmptyPM = EdtPM.getText().toString().equals("");
		blnEmptyHours = EdtHours.getText().toString().equals("");
			
		if (blnEmptyPM)
		{
			// Returning here stops the run before any parsing, deletion or write, so the stored
			// plans stay as they were.
			GblFunction.showDialog1(this, "Warning", "PM Hours is not empty", R.drawable.alert);
			return;
		}
		if (blnEmptyHours)
		{
			GblFunction.showDialog1(this, "Warning", "Hours is not empty", R.drawable.alert);
			return;
		}
		// One try covers the whole calculation. A throw anywhere in it, such as bad number text or
		// an hours value of 0, ends the handler with only a log entry.
		try
		{
			// Non-numeric text, including spaces inside the number, throws NumberFormatException
			// here and goes to the outer catch. trim only removes spaces at the ends.
			iPM = Integer.parseInt(EdtPM.getText().toString().trim());
			iTamp = Integer.parseInt(EdtPM.getText().toString().trim());	
			String strPM = EdtPM.getText().toString().trim();
			// Keeps only the last three characters for readings of 1000 or more, so 2350 becomes
			// "350" and 12345 becomes "345". Below 1000 the whole reading stays, so iMSIGN comes
			// out as 0.
			if (Integer.parseInt(strPM) >= 1000)
				strPM =  strPM.substring(strPM.length() - 3, strPM.length());
			
			// PM hours with the last three digits cut off
			iMSIGN = iTamp - Integer.parseInt(strPM);
			// iHours is used only as the divisor of the two date offsets and is stored with each
			// row as typed.
			iHours = Integer.parseInt(EdtHours.getText().toString().trim());
			// iPMSC starts as the full reading. The schedule section may reduce it modulo 24000
			// before the tier is chosen.
			iPMSC = Integer.parseInt(EdtPM.getText().toString().trim());
			String strMSIGN = EdtPM.getText().toString().trim();
			// Because the cut-off here is 10000, iBase is 0 for readings below 10000 even when
			// iMSIGN is not. For example, 5400 gives iMSIGN 5000 but iBase 0, while 12345 gives
			// both iMSIGN and iBase 12000.
			if (Integer.parseInt(strMSIGN) >= 10000)
				strMSIGN =  strMSIGN.substring(strMSIGN.length() - 3, strMSIGN.length());
			iBase = iTamp - Integer.parseInt(strMSIGN);

			// iClass is the position of the reading inside its maintenance cycle. Each branch
			// below reduces it differently, and the service write section picks the tier only from
			// iClass, with ranges 0-249, 250-499, 500-749, 750-999 and 1000-2000.
			int iClass = iPM;
			//gets detail maintenance	
			if (iPM >= 2000 && iPM % 2000 == 0)
			{
				// Exact multiples of 2000 reduce to 0, so they always take the lowest band. For
				// example, 4000 gives iClass 0, iMSIGN 4000, irest 4250 and iDetail 250.
				iClass = iPM % 2000;
				if (iClass > 249)
				{
					if(iClass <= 499)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 500;
						else
							irest = 500;
						iDetail = 500; 
					}
					else if (iClass <= 749)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 750;
						else
							irest = 750;
						iDetail = 750;	
					}
					else if (iClass <= 999)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 1000;
						else
							irest = 1000;
						iDetail = 1000;
					}
					else if (iClass <= 1999)
					{
						if (iMSIGN >= 2000)
						{
							iMSIGN -= 1000;
							irest = iMSIGN + 2000;
						}
						else
							irest = 2000;
						iDetail = 2000;
					}
					else
					{
						irest = 0; iDetail = 0;
					}
				}
				else
				{
					// This is the path exact multiples of 2000 take. Their iMSIGN is at least
					// 2000, so irest is iMSIGN plus 250; 6000 gives 6250.
					if(iMSIGN < 1000)
						irest = 250;
					else
						irest = iMSIGN + 250;
					iDetail = 250;
				}
			}
			else if (iPM > 2000)
			{
				// Readings above 2000 that are not multiples of 2000 keep their place in a
				// 2000-hour cycle. Remainders up to 1749 are then cut to their place in a
				// 1000-hour cycle. So 2350 gives 350, 3200 gives 1200 and then 200, and 3800 keeps
				// 1800.
				iClass = iPM % 2000;
				if (iClass <= 1749)
				{
					iClass = iClass % 1000;
				}
				if (iClass > 249)
				{
					if(iClass <= 499)
					{
						// Band 250-499: the next service is the thousands part plus 500. For
						// example, 2350 gives iMSIGN 2000, irest 2500 and iDetail 500.
						if (iMSIGN >= 1000)
							irest = iMSIGN + 500;
						else
							irest = 500;
						iDetail = 500;	
					}
					else if (iClass <= 749)
					{
						// Band 500-749. For example, 4600 gives iClass 600 and iMSIGN 4000, so
						// irest is 4750 and iDetail is 750.
						if (iMSIGN >= 1000)
							irest = iMSIGN + 750;
						else
							irest = 750;
						iDetail = 750;
					}
					else if (iClass <= 999)
					{
						// Band 750-999. For example, 2900 gives iClass 900 and iMSIGN 2000, so
						// irest is 3000 and iDetail is 1000.
						if (iMSIGN >= 1000)
							irest = iMSIGN + 1000;
						else
							irest = 1000;
						iDetail = 1000;
					}
					else if (iClass <= 1999)
					{
						// Only remainders 1750-1999 of the 2000 cycle get here, because lower
						// remainders were already cut to the 1000 cycle. For 3800, iMSIGN 3000 is
						// lowered to 2000 before 2000 is added, giving irest 4000. The lowered
						// iMSIGN is the value the schedule tests below compare.
						if (iMSIGN >= 2000)
						{
							iMSIGN -= 1000;
							irest = iMSIGN + 2000;
						}
						else
							irest = 2000;
						iDetail = 2000;
					}
					else
					{
						irest = 0; iDetail = 0;
					}
				}
				else
				{
					// Remainder 0-249 of the cycle. For example, 3200 reduces to 200 and gives
					// irest 3000 + 250 = 3250 with iDetail 250.
					if(iMSIGN < 1000)
						irest = 250;
					else
						irest = iMSIGN + 250;
					iDetail = 250;
				}
			}
			else if (iPM > 1750)
			{
				// Readings 1751-1999 keep the full reading as iClass, so they always land in the
				// 1000-1999 group. For 1800, iMSIGN is 1000, which is below 2000, so irest is the
				// flat 2000 and iDetail is 2000.
				if (iClass > 249)
				{
					if(iClass <= 499)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 500;
						else
							irest = 500;
						iDetail = 500;	
					}
					else if (iClass <= 749)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 750;
						else
							irest = 750;
						iDetail = 750;
					}
					else if (iClass <= 999)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 1000;
						else
							irest = 1000;
						iDetail = 1000;
					}
					else if (iClass <= 1999)
					{
						if (iMSIGN >= 2000)
						{
							iMSIGN -= 1000;
							irest = iMSIGN + 2000;
						}
						else
							irest = 2000;
						iDetail = 2000;
					}
					else
					{
						irest = 0; iDetail = 0;
					}
				}
				else
				{
					if(iMSIGN < 1000)
						irest = 250;
					else
						irest = iMSIGN + 250;
					iDetail = 250;
				}
			}
			else if (iPM <= 999 && iPM > 999)
			{
				iClass = iPM % 999;
				if (iClass > 249)
				{
					if(iClass <= 499) 
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 500;
						else
							irest = 500;
						iDetail = 500;	
					}
					else if (iClass <= 749)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 750;
						else
							irest = 750;
						iDetail = 750;
					}
					else if (iClass <= 999)
					{
						if (iMSIGN >= 1000)
							irest = iMSIGN + 1000;
						else
							irest = 1000;
						iDetail = 1000;
					}
					else if (iClass <= 1999)
					{
						if (iMSIGN >= 2000)
						{
							iMSIGN -= 1000;
							irest = iMSIGN + 2000;
						}
						else
							irest = 2000;
						iDetail = 2000;
					}
					else
					{
						irest = 0; iDetail = 0;
					}
				}
				else
				{
					if(iMSIGN < 1000)
						irest = 250;
					else
						irest = iMSIGN + 250;
					iDetail = 250;
				}
			}
			else
			{
				// Readings up to 1750. Those from 1000 upward are reduced to their place in the
				// 1000 cycle, so 1300 becomes 300 with iMSIGN 1000. Readings below 1000 are used
				// as they are, with iMSIGN 0.
				if (iPM > 999)
					iClass = iPM % 1000;
				if (iClass > 249)
				{
					if(iClass <= 499)
					{
						// 1300 lands here and gives irest 1000 + 500 = 1500 with iDetail 500. A
						// reading of 300 instead gives the flat irest 500.
						if (iMSIGN >= 1000)
							irest = iMSIGN + 500;
						else
							irest = 500;
						iDetail = 500;	
					}
					else if (iClass <= 749)
					{
						// 600 gives the flat irest 750. 1650 reduces to 650 with iMSIGN 1000 and
						// gives irest 1750.
						if (iMSIGN >= 1000)
							irest = iMSIGN + 750;
						else
							irest = 750;
						iDetail = 750;
					}
					else if (iClass <= 999)
					{
						// 800 gives irest 1000 and iDetail 1000. 1900 never reaches this branch,
						// because readings above 1750 were routed earlier.
						if (iMSIGN >= 1000)
							irest = iMSIGN + 1000;
						else
							irest = 1000;
						iDetail = 1000;
					}
					else if (iClass <= 1999)
					{
						if (iMSIGN >= 2000)
						{
							iMSIGN -= 1000;
							irest = iMSIGN + 2000;
						}
						else
							irest = 2000;
						iDetail = 2000;
					}
					else
					{
						irest = 0; iDetail = 0;
					}
				}
				else
				{
					// Readings 0-249 take the lowest band with the flat irest 250, and so do
					// negative readings, whose iMSIGN is 0. 1100 reduces to 100 and gives 1000 +
					// 250 = 1250.
					if(iMSIGN < 1000)
						irest = 250;
					else
						irest = iMSIGN + 250;
					iDetail = 250;
				}
			}
			// The schedule band uses a 24000-hour cycle with band tops at 2000, 4000, 6000, 8000,
			// 12000, 16000 and 24000. Exact multiples of 24000 are handled first and restart the
			// cycle at the lowest band.
			if (iPMSC >= 24000 && iPMSC % 24000 == 0)
			{
				// iPMSC is overwritten here, and the schedule block below picks its LH column from
				// the reduced value, so this step must come first. Example: 48000 gives iPMSC 0,
				// iMSIGN 48000, iSumPM = 48000 + 2000 - 0 = 50000.
				iPMSC = iPMSC % 24000;
				if (iPMSC > 1999)
				{
					if(iPMSC <= 3999)
					{
						if (iMSIGN >= 4000)
							iSumPM = iBase + 4000 - iPMSC;
						else
							iSumPM = 4000;
						iSubPM = 4000;
					}
					else if (iPMSC <= 5999)
					{
						if (iMSIGN >= 6000)
							iSumPM = iBase + 6000 - iPMSC;
						else
							iSumPM = 6000;
						iSubPM = 6000;
					}
					else if (iPMSC <= 7999)
					{
						if (iMSIGN >= 8000)
							iSumPM = iBase + 8000 - iPMSC;
						else
							iSumPM = 8000;
						iSubPM = 8000;
					}
					else if (iPMSC <= 11999)
					{
						if (iMSIGN >= 12000)
							iSumPM = iBase + 12000 - iPMSC;
						else
							iSumPM = 12000;
						iSubPM = 12000;
					}
					else if (iPMSC <= 15999)
					{
						if (iMSIGN >= 16000)
							iSumPM = iBase + 16000 - iPMSC;
						else
							iSumPM = 16000;
						iSubPM = 16000;
					}
					else if (iPMSC <= 24000)
					{
						if (iMSIGN >= 24000)
							iSumPM = iBase + 24000 - iPMSC;
						else
							iSumPM = 24000;
						iSubPM = 24000;
					}
					else
					{
						iSubPM = 24000;
						iSumPM = 0;
					}
				}
				else
				{
					// iPMSC is 0 at this point, so this else always runs. 24000 gives iMSIGN and
					// iBase 24000, so iSumPM is 26000 and iSubPM is 2000.
					if(iMSIGN < 2000)
						iSumPM = 2000;
					else
						iSumPM = iBase + 2000 - iPMSC;
					iSubPM = 2000;
				}
				
			}
			else if (iPMSC <= 24000)
			{
				// Readings under 24000 are tested in full, because 24000 itself was taken by the
				// branch above. Examples: 1500 gives iSumPM 2000, 5000 falls in 4000-5999 and
				// gives iSumPM and iSubPM 6000, and 13500 gives 16000.
				if (iPMSC > 1999)
				{
					if(iPMSC <= 3999)
					{
						if (iMSIGN >= 4000)
							iSumPM = iBase + 4000;
						else
							iSumPM = 4000;
						iSubPM = 4000;
					}
					else if (iPMSC <= 5999)
					{
						if (iMSIGN >= 6000)
							iSumPM = iBase + 6000;
						else
							iSumPM = 6000;
						iSubPM = 6000;
					}
					else if (iPMSC <= 7999)
					{
						if (iMSIGN >= 8000)
							iSumPM = iBase + 8000;
						else
							iSumPM = 8000;
						iSubPM = 8000;
					}
					else if (iPMSC <= 11999)
					{
						if (iMSIGN >= 12000)
							iSumPM = iBase + 12000;
						else
							iSumPM = 12000;
						iSubPM = 12000;
					}
					else if (iPMSC <= 15999)
					{
						if (iMSIGN >= 16000)
							iSumPM = iBase + 16000;
						else
							iSumPM = 16000;
						iSubPM = 16000;
					}
					else if (iPMSC <= 24000)
					{
						if (iMSIGN >= 24000)
							iSumPM = iBase + 24000;
						else
							iSumPM = 24000;
						iSubPM = 24000;
					}
					else
					{
						iSubPM = 0;
						iSumPM = 0;
					}
				}
				else
				{
					if(iMSIGN < 2000)
						iSumPM = 2000;
					else
						iSumPM = iBase + 2000;
					iSubPM = 2000;
				}
			}
			else
			{
				// Readings above 24000 that are not multiples are first reduced to their place in
				// the 24000 cycle. The next reading is then iBase plus the distance to the band
				// top. For example, 30500 gives iPMSC 6500 and iBase 30000, so iSumPM is 30000 +
				// 8000 - 6500 = 31500 and iSubPM is 8000.
				iPMSC = iPMSC % 24000;
				if (iPMSC <= 1999)
				{
					if (iMSIGN >= 2000)
						iSumPM = iBase + 2000 - iPMSC;
					else
						iSumPM = 2000;
					iSubPM = 2000;
				}
				else if (iPMSC <= 3999)
				{
					// Band 2000-3999 of the cycle. For example, 26800 gives iPMSC 2800 and iBase
					// 26000, so iSumPM is 26000 + 4000 - 2800 = 27200 and iSubPM is 4000.
					if (iMSIGN >= 4000)
						iSumPM = iBase + 4000 - iPMSC;
					else
						iSumPM = 4000;
					iSubPM = 4000;
				}
				else if (iPMSC <= 5999)
				{
					if (iMSIGN >= 6000)
						iSumPM = iBase + 6000 - iPMSC;
					else
						iSumPM = 6000;
					iSubPM = 6000;
				}
				else if (iPMSC <= 7999)
				{
					if (iMSIGN >= 8000)
						iSumPM = iBase + 8000 - iPMSC;
					else
						iSumPM = 8000;
					iSubPM = 8000;
				}
				else if (iPMSC <= 11999)
				{
					// Band 8000-11999 of the cycle. For example, 34000 gives iPMSC 10000 and iBase
					// 34000, so iSumPM is 34000 + 12000 - 10000 = 36000 and iSubPM is 12000.
					if (iMSIGN >= 12000)
						iSumPM = iBase + 12000 - iPMSC;
					else
						iSumPM = 12000;
					iSubPM = 12000;
				}
				else if (iPMSC <= 15999)
				{
					if (iMSIGN >= 16000)
						iSumPM = iBase + 16000 - iPMSC;
					else
						iSumPM = 16000;
					iSubPM = 16000;
				}
				else if (iPMSC <= 24000)
				{
					if (iMSIGN >= 24000)
						iSumPM = iBase + 24000 - iPMSC;
					else
						iSumPM = 24000;
					iSubPM = 24000;
				}
				else
				{
					iSubPM = 0;
					iSumPM = 0;
				}
			}
			
			//Begin service
			if (iClass <= 249)
			{
				// The offset is the hours left to the band label divided by iHours, with integer
				// division. For iClass 100, iDetail 250 and iHours 10 it is 150 / 10 = 15, which
				// GblFunction.addDate applies to GblVariabel.strTgltrans. Exact multiples of 2000
				// have iClass 0, so the whole 250 is divided.
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iDetail - iClass) / iHours);
				// labour.getData takes a filter without a leading AND and loads the labour row
				// whose PM1 column is set for status '0', the same value each service row stores
				// in COMPONENT.
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''";
				labour.getData(strwhere);
				// struse is the PM1 labour figure formatted by GblFunction.getTime. dbPrice scales
				// PRICE by PM1 over MINUTES; for example, 120 / 60 * 50 = 100.
				String struse = GblFunction.getTime(labour.getPM1());
				// dbPrice is computed once per run and is stored unchanged on every row written in
				// this block.
				double dbPrice = labour.getPM1() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstservice = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''";
				// Loads the parts for the current truck type whose PM1 quantity is set. This
				// filter begins with AND, unlike the one given to labour.getData, so the two
				// helpers take differently shaped fragments.
				lstservice = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				// DeleteDataService runs on both sides of this test, so earlier service rows never
				// survive a new calculation. Only a non-empty list is written and shown.
				if (lstservice.size() > 0)
				{
					// Clearing must come before the loop. DeleteDataService also redraws the grid
					// from the new lstservice with the previous usedFil1 and hides the service
					// panel, which the lines after the loop show again.
					DeleteDataService();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstservice.size(); i++)
					{
						// Each part has its own try, so a failed price lookup or insert is logged
						// and the loop moves on to the next part. The grid drawn afterwards still
						// lists every part in lstservice.
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							// Loads the price row for the part code. getSellPrice1 gives the unit
							// price used for the row amount.
							price.getData1(lstservice.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							// Stores the full typed reading and hours, not the reduced iClass, so
							// the saved row can feed onProsesCalc later.
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							// "0" marks a service row and "1" marks a schedule row, matching the
							// COMPONEN_STS value in each block's filters.
							trx.setCOMPONENT("0");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstservice.get(i).getPCODE());
							// The quantity is the part's PM1 column, the same column FillGrid
							// reads when usedFil1 is 1.
							trx.setQTY(lstservice.get(i).getPM1());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							// Amount is quantity times unit sell price; for example, 2 × 15.5 =
							// 31.0.
							double dbTot = lstservice.get(i).getPM1() *price.getSellPrice1();
							trx.setHOURSPM(struse);
							// The labour time and labour price are the same for every row of one
							// run; only the part code, quantity and amount differ from part to
							// part.
							trx.setPRICEPM(dbPrice);
							trx.setLABOURPM(Integer.toString(labour.getPM1()));
							// PMSERVICE holds the band label and PMRSERVICE holds the next service
							// reading irest, both stored as text.
							trx.setPMSERVICE(Integer.toString(250));
							trx.setPMRSERVICE(Integer.toString(irest));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					// The panel and labels are shown only after the loop. usedFil1 is set before
					// FillGrid because FillGrid chooses the quantity column from it.
					linear1.setVisibility(View.VISIBLE);
					txtService.setVisibility(View.VISIBLE);
					txtPMSvc.setVisibility(View.VISIBLE);
					// For a reading of 3200 this reads PM Service - 250/3250.
					txtPMSvc.setText("PM Service - " + (Integer.toString(250) + "/" + Integer.toString(irest)));
					txtService.setText("Service Date - " + strtgl);
					usedFil1 = 1;
					FillGrid();
					txtPriceService.setVisibility(View.VISIBLE);
					txtJamService.setVisibility(View.VISIBLE);
					txtPriceService1.setVisibility(View.VISIBLE);
					// The part total is fetched with GblFunction.getTotAmountService for the
					// customer, truck type and serial, not summed in the loop above.
					txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamService.setVisibility(View.VISIBLE);
					txtPriceService1.setVisibility(View.VISIBLE);
					txtJamService.setText("Total Hours Service :" + struse);
					// The service labour price is shown once and is not multiplied by the number
					// of parts.
					txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					// No parts for this tier: old service rows are still cleared, and the panel
					// stays hidden.
					DeleteDataService();
				}
			}
			else if (iClass >= 250 && iClass <= 499)
			{
				// Band 250-499. For 2350, iClass is 350 and iDetail is 500, so with iHours 8 the
				// offset is 150 / 8 = 18.
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iDetail - iClass) / iHours);
				labour = new OBJ_ELABOUR_COST();
				// This block follows the same flow as the PM1 block but uses the PM2 column. Only
				// the column, the stored band label 500 and usedFil1 value 2 differ.
				String strwhere = "s.COMPONEN_STS = '0' and PM2 <> 0 AND s.PM2 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getPM2());
				double dbPrice = labour.getPM2() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstservice = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '0' and PM2 <> 0 AND s.PM2 <> ''";
				lstservice = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstservice.size() > 0)
				{
					DeleteDataService();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstservice.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstservice.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("0");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstservice.get(i).getPCODE());
							trx.setQTY(lstservice.get(i).getPM2());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstservice.get(i).getPM2() * price.getSellPrice1();
							trx.setHOURSPM(struse);
							trx.setPRICEPM(dbPrice);
							trx.setLABOURPM(Integer.toString(labour.getPM2()));
							trx.setPMSERVICE(Integer.toString(500));
							trx.setPMRSERVICE(Integer.toString(irest));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear1.setVisibility(View.VISIBLE);
					txtPMSvc.setVisibility(View.VISIBLE);
					// For 2350 this reads PM Service - 500/2500.
					txtPMSvc.setText("PM Service - " + (Integer.toString(500) + "/" + Integer.toString(irest)));
					txtService.setVisibility(View.VISIBLE);
					txtService.setText("Service Date - " + strtgl);
					// usedFil1 is set to 2 so that FillGrid reads the PM2 quantities of the new
					// list.
					usedFil1 = 2;
					FillGrid();
					txtPriceService.setVisibility(View.VISIBLE);
					txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamService.setVisibility(View.VISIBLE);
					txtPriceService1.setVisibility(View.VISIBLE);
					txtJamService.setText("Total Hours Service :" + struse);
					txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					// As in the PM1 block, an empty PM2 list still clears the old service rows.
					DeleteDataService();
				}
			}
			else if (iClass >= 500 && iClass <= 749)
			{
				// Band 500-749. For 600 typed with iHours 6, iClass is 600 and iDetail is 750, so
				// the offset is 150 / 6 = 25.
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iDetail - iClass) / iHours);
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '0' and PM3 <> 0 AND s.PM3 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getPM3());
				double dbPrice = labour.getPM3() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstservice = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '0' and PM3 <> 0 AND s.PM3 <> ''";
				lstservice = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstservice.size() > 0)
				{
					DeleteDataService();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstservice.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstservice.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("0");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstservice.get(i).getPCODE());
							// The quantity comes from the PM3 column; FillGrid reads the same
							// column when usedFil1 is 3.
							trx.setQTY(lstservice.get(i).getPM3());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstservice.get(i).getPM3() *price.getSellPrice1();
							trx.setHOURSPM(struse);
							trx.setPRICEPM(dbPrice);
							trx.setLABOURPM(Integer.toString(labour.getPM3()));
							// Band label 750 is stored together with irest; for example, 4600
							// stores 750 and 4750.
							trx.setPMSERVICE(Integer.toString(750));
							trx.setPMRSERVICE(Integer.toString(irest));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear1.setVisibility(View.VISIBLE);
					txtPMSvc.setVisibility(View.VISIBLE);
					txtPMSvc.setText("PM Service - " + (Integer.toString(750) + "/" + Integer.toString(irest)));
					txtService.setVisibility(View.VISIBLE);
					txtService.setText("Service Date - " + strtgl);
					usedFil1 = 3;
					FillGrid();
					txtPriceService.setVisibility(View.VISIBLE);
					txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamService.setVisibility(View.VISIBLE);
					txtPriceService1.setVisibility(View.VISIBLE);
					txtJamService.setText("Total Hours Service :" + struse);
					txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataService();
				}
			}
			else if (iClass >= 750 && iClass <= 999)
			{
				// Band 750-999. For 2900, iClass is 900 and iDetail is 1000, so the offset is 100
				// / iHours.
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iDetail - iClass) / iHours);
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '0' and PM4 <> 0 AND s.PM4 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getPM4());
				double dbPrice = labour.getPM4() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstservice = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '0' and PM4 <> 0 AND s.PM4 <> ''";
				lstservice = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstservice.size() > 0)
				{
					DeleteDataService();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstservice.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstservice.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("0");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstservice.get(i).getPCODE());
							trx.setQTY(lstservice.get(i).getPM4());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstservice.get(i).getPM4() *price.getSellPrice1();
							trx.setHOURSPM(struse);
							trx.setPRICEPM(dbPrice);
							trx.setLABOURPM(Integer.toString(labour.getPM4()));
							// Band label 1000 is stored together with irest; for example, 2900
							// stores 1000 and 3000.
							trx.setPMSERVICE(Integer.toString(1000));
							trx.setPMRSERVICE(Integer.toString(irest));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear1.setVisibility(View.VISIBLE);
					txtPMSvc.setVisibility(View.VISIBLE);
					txtPMSvc.setText("PM Service - " + (Integer.toString(1000) + "/" + Integer.toString(irest)));
					txtService.setVisibility(View.VISIBLE);
					txtService.setText("Service Date - " + strtgl);
					usedFil1 = 4;
					FillGrid();
					txtPriceService.setVisibility(View.VISIBLE);
					txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamService.setVisibility(View.VISIBLE);
					txtPriceService1.setVisibility(View.VISIBLE);
					txtJamService.setText("Total Hours Service :" + struse);
					txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataService();
				}
			}
			else if (iClass >= 1000 && iClass <= 2000)	
			{
				// iClass 1000-2000 takes the EP1 column. For 1800, iDetail is 2000 and the offset
				// is 200 / iHours; 3800 reduces to iClass 1800 and gives the same offset.
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iDetail - iClass) / iHours);
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '0' and EP1 <> 0 AND s.EP1 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getEP1());
				double dbPrice = labour.getEP1() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstservice = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '0' and EP1 <> 0 AND s.EP1 <> ''";
				lstservice = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstservice.size() > 0)
				{
					DeleteDataService();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstservice.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstservice.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("0");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstservice.get(i).getPCODE());
							trx.setQTY(lstservice.get(i).getEP1());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstservice.get(i).getEP1() *price.getSellPrice1();
							trx.setHOURSPM(struse);
							trx.setPRICEPM(dbPrice);
							trx.setLABOURPM(Integer.toString(labour.getEP1()));
							// Band label 2000 is stored together with irest; for example, 3800
							// stores 2000 and 4000.
							trx.setPMSERVICE(Integer.toString(2000));
							trx.setPMRSERVICE(Integer.toString(irest));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear1.setVisibility(View.VISIBLE);
					txtPMSvc.setVisibility(View.VISIBLE);
					txtPMSvc.setText("PM Service - " + (Integer.toString(2000) + "/" + Integer.toString(irest)));
					txtService.setVisibility(View.VISIBLE);
					txtService.setText("Service Date - " + strtgl);
					// usedFil1 is set to 5 so that FillGrid reads the EP1 column.
					usedFil1 = 5;
					FillGrid();
					txtPriceService.setVisibility(View.VISIBLE);
					txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamService.setVisibility(View.VISIBLE);
					txtPriceService1.setVisibility(View.VISIBLE);
					txtJamService.setText("Total Hours Service :" + struse);
					txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataService();
				}
			}
			
			//Begin Schedule
			if (iPMSC <= 1999)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				// The schedule date above divides the hours left to iSubPM by iHours. For 1500
				// typed with iHours 10 it is (2000 - 1500) / 10 = 50. For multiples of 24000,
				// iPMSC is already 0, so the full 2000 is divided.
				labour = new OBJ_ELABOUR_COST();
				// Status '1' selects the schedule labour row for the LH2000 column, the same
				// status written into COMPONENT below.
				String strwhere = "s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH2000());
				double dbPrice = labour.getLH2000() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstshcedule.size() > 0)
				{
					DeleteDataSC();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstshcedule.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstshcedule.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							// "1" marks this row as a schedule row.
							trx.setCOMPONENT("1");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstshcedule.get(i).getPCODE());
							trx.setQTY(lstshcedule.get(i).getLH2000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH2000() *price.getSellPrice1();
							// Schedule rows fill the SC fields (hours, price, labour, band top and
							// next reading) instead of the PM service fields.
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH2000()));
							trx.setPMSC(Integer.toString(2000));
							// PMRSC stores iSumPM; for example, 2000 for 1500 typed, or 26000 for
							// 24000 typed.
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					// usedFil2 value 1 makes FillGridSchedule read LH2000; it is set before the
					// grid is drawn.
					usedFil2 = 1;
					linear2.setVisibility(View.VISIBLE);	
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(2000) + "/" + Integer.toString(iSumPM)));
					txtScedule.setVisibility(View.VISIBLE);
					txtScedule.setText("Service Schedule - " + strtgl);
					txtPriceScedule.setVisibility(View.VISIBLE);
					// The part total comes from GblFunction.getTotAmountSchedule for the customer,
					// truck type and serial.
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Scedule :" + struse);
					txtPriceScedule1.setText("Total Price Scedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					// No schedule parts: old schedule rows are cleared, and the method ends here.
					DeleteDataSC();
					return;
				}
				
				
			}
			else if (iPMSC >= 2000 && iPMSC <= 3999)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				// Band 2000-3999 of the cycle. For 2800 typed, iSubPM is 4000, the offset is (4000
				// - 2800) / iHours and iSumPM is 4000.
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '1' and LH4000 <> 0 AND s.LH4000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH4000());
				double dbPrice = labour.getLH4000() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH4000 <> 0 AND s.LH4000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstshcedule.size() > 0)
				{
					DeleteDataSC();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstshcedule.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstshcedule.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("1");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstshcedule.get(i).getPCODE());
							trx.setQTY(lstshcedule.get(i).getLH4000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH4000() *price.getSellPrice1();
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH4000()));
							// Band top 4000. For 26800 typed, iPMSC is 2800 and the stored next
							// reading is 27200.
							trx.setPMSC(Integer.toString(4000));
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					usedFil2 = 2;
					linear2.setVisibility(View.VISIBLE);	
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(4000) + "/" + Integer.toString(iSumPM)));
					txtScedule.setVisibility(View.VISIBLE);
					txtScedule.setText("Service Schedule - " + strtgl);
					txtPriceScedule.setVisibility(View.VISIBLE);
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Schedule :" + struse);
					txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataSC();
					return;
				}
			}
			else if (iPMSC >= 4000 && iPMSC <= 5999)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				// Band 4000-5999. For 5000 typed, iSubPM and iSumPM are both 6000 and the offset
				// is 1000 / iHours.
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '1' and LH6000 <> 0 AND s.LH6000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH6000());
				double dbPrice = labour.getLH6000() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH6000 <> 0 AND s.LH6000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstshcedule.size() > 0)
				{
					DeleteDataSC();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstshcedule.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstshcedule.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("1");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstshcedule.get(i).getPCODE());
							trx.setQTY(lstshcedule.get(i).getLH6000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH6000() *price.getSellPrice1();
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH6000()));
							// Band top 6000 is stored with iSumPM; usedFil2 value 3 below makes
							// the grid read LH6000.
							trx.setPMSC(Integer.toString(6000));
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					usedFil2 = 3;
					linear2.setVisibility(View.VISIBLE);	
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(6000) + "/" + Integer.toString(iSumPM)));
					txtScedule.setVisibility(View.VISIBLE);
					txtScedule.setText("Service Schedule - " + strtgl);
					txtPriceScedule.setVisibility(View.VISIBLE);
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Schedule :" + struse);
					txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataSC();
					return;
				}
			}
			else if (iPMSC >= 6000 && iPMSC <= 7999)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				// In this band and the higher ones, the date label is shown and filled before the
				// labour and part queries, not after the loop.
				txtScedule.setVisibility(View.VISIBLE);
				labour = new OBJ_ELABOUR_COST();
				// Band 6000-7999. For 30500 typed, iPMSC is 6500 and iSubPM is 8000, so the offset
				// is 1500 / iHours and iSumPM is 31500.
				String strwhere = "s.COMPONEN_STS = '1' and LH8000 <> 0 AND s.LH8000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH8000());
				double dbPrice = labour.getLH8000() / labour.getMINUTES() * labour.getPRICE();
				txtScedule.setText("Service Schedule - " + strtgl);
				
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH8000 <> 0 AND s.LH8000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstshcedule.size() > 0)
				{
					DeleteDataSC();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstshcedule.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstshcedule.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("1");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstshcedule.get(i).getPCODE());
							trx.setQTY(lstshcedule.get(i).getLH8000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH8000() *price.getSellPrice1();
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH8000()));
							trx.setPMSC(Integer.toString(8000));
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear2.setVisibility(View.VISIBLE);	
					usedFil2 = 4;
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(8000) + "/" + Integer.toString(iSumPM)));
					txtPriceScedule.setVisibility(View.VISIBLE);
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Schedule :" + struse);
					txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataSC();
					return;
				}
			}
			else if (iPMSC >= 8000 && iPMSC <= 11999)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				// Band 8000-11999. For 34000 typed, iPMSC is 10000, the offset is (12000 - 10000)
				// / iHours and iSumPM is 36000.
				txtScedule.setVisibility(View.VISIBLE);
				txtScedule.setText("Service Schedule - " + strtgl);
				
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '1' and LH12000 <> 0 AND s.LH12000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH12000());
				double dbPrice = labour.getLH12000() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH12000 <> 0 AND s.LH12000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstshcedule.size() > 0)
				{
					DeleteDataSC();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstshcedule.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstshcedule.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("1");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstshcedule.get(i).getPCODE());
							trx.setQTY(lstshcedule.get(i).getLH12000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH12000() *price.getSellPrice1();
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH12000()));
							trx.setPMSC(Integer.toString(12000));
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear2.setVisibility(View.VISIBLE);	
					usedFil2 = 5;
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(12000) + "/" + Integer.toString(iSumPM)));
					txtPriceScedule.setVisibility(View.VISIBLE);
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Schedule :" + struse);
					txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataSC();
					return;
				}
			}
			else if (iPMSC >= 12000 && iPMSC <= 15999)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				txtScedule.setVisibility(View.VISIBLE);
				txtScedule.setText("Service Schedule - " + strtgl);
				
				// Band 12000-15999. For 13500 typed, iSumPM is 16000 and the offset is 2500 /
				// iHours.
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '1' and LH16000 <> 0 AND s.LH16000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH16000());
				double dbPrice = labour.getLH16000() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH16000 <> 0 AND s.LH16000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstshcedule.size() > 0)
				{
					DeleteDataSC();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstshcedule.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstshcedule.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("1");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstshcedule.get(i).getPCODE());
							trx.setQTY(lstshcedule.get(i).getLH16000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH16000() *price.getSellPrice1();
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH16000()));
							trx.setPMSC(Integer.toString(16000));
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear2.setVisibility(View.VISIBLE);	
					usedFil2 = 6;
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(16000) + "/" + Integer.toString(iSumPM)));
					txtPriceScedule.setVisibility(View.VISIBLE);
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Schedule :" + struse);
					txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataSC();
					return;
				}
			}
			else if (iPMSC >= 16000 && iPMSC <= 24000)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				txtScedule.setVisibility(View.VISIBLE);
				txtScedule.setText("Service Schedule - " + strtgl);
				
				// Band 16000-24000. For 20000 typed, iSumPM is 24000 and the offset is 4000 /
				// iHours.
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '1' and LH24000 <> 0 AND s.LH24000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH24000());
				double dbPrice = labour.getLH24000() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH24000 <> 0 AND s.LH24000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				if (lstshcedule.size() > 0)
				{
					DeleteDataSC();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstshcedule.size(); i++)
					{
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstshcedule.get(i).getPCODE());
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("1");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstshcedule.get(i).getPCODE());
							trx.setQTY(lstshcedule.get(i).getLH24000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH24000() *price.getSellPrice1();
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH24000()));
							trx.setPMSC(Integer.toString(24000));
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					linear2.setVisibility(View.VISIBLE);	
					// usedFil2 value 7 makes FillGridSchedule read LH24000.
					usedFil2 = 7;
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(24000) + "/" + Integer.toString(iSumPM)));
					txtPriceScedule.setVisibility(View.VISIBLE);
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Schedule :" + struse);
					txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataSC();
					return;
				}
			}
			
		}
		catch (Exception e)
		{
			// Catches parse errors, a zero iHours and any failure outside the per-part loops. It
			// only logs, so the user sees no dialog, and whatever was already cleared or written
			// stays that way.
			Log.w("est", e);
		}
		
		
	}

    /**
     * Runs the band logic again for a saved transaction when the screen opens, reading the PM and
     * hours that onCreate put back into the form. It then deletes and rewrites both plans as
     * BtnProses does. It has no empty-field dialogs, so empty text ends in the outer catch.
     */
    private void onProsesCalc() {
        try {
            int pmservice;
            int pmr;
            int pmsch;
            int pmrsc;
            String DtSchedule;
            String DtService;
            String TmActual;
            double CtActual;
            Iterator<OBJ_ESERVICE> iterator;
            // pm is reduced in place to its position in the cycle, while pmInput keeps the typed
            // value for the stored rows.
            Integer pm = Integer.parseInt(EdtPM.getText().toString().trim());
            // the PM value as entered, before it is reduced below
            final Integer pmInput = pm;
            // _pm is the last three digits for readings of 1000 or more, so rumainpm is the
            // thousands part, the same value iMSIGN holds in BtnProses. For example, 2350 gives
            // 2000.
            String _pm = Integer.parseInt(EdtPM.getText().toString().trim()) >= 1000 ? EdtPM.getText().toString().trim().substring(EdtPM.getText().toString().trim().length() - 3, EdtPM.getText().toString().trim().length()) : EdtPM.getText().toString().trim();
            Integer rumainpm = Integer.parseInt(EdtPM.getText().toString().trim()) - Integer.parseInt(_pm);
            Integer hours = Integer.parseInt(EdtHours.getText().toString().trim());
            Integer pmsc = Integer.parseInt(EdtPM.getText().toString().trim());
            // _pmsc uses a cut-off of 10000, so rumainpmsc plays the part of iBase: it is 0 below
            // 10000 and 12000 for 12345.
            String _pmsc = Integer.parseInt(EdtPM.getText().toString().trim()) >= 10000 ? EdtPM.getText().toString().trim().substring(EdtPM.getText().toString().trim().length() - 3, EdtPM.getText().toString().trim().length()) : EdtPM.getText().toString().trim();
            Integer rumainpmsc = Integer.parseInt(EdtPM.getText().toString().trim()) - Integer.parseInt(_pmsc);

            //service
            if (pm >= 2000 && pm % 2000 == 0) {
                // Exact multiples of 2000 become 0 and take the lowest service band; for example,
                // 6000 gives pmservice 250 and pmr 6250.
                pm = pm % 2000;
            } else if (pm > 2000) {
                // Other readings above 2000 follow the 2000 cycle, and remainders up to 1749 are
                // cut to the 1000 cycle. So 2350 gives 350 and 3800 keeps 1800.
                pm = pm % 2000;
                if (pm <= 1749) {
                    pm = pm % 1000;
                }
            } else if (pm <= 1750) {
                // 1751 - 1999 is used as it is
                if (pm <= 999 && pm > 999) {
                    pm = pm % 999;
                } else if (pm > 999) {
                    // Readings 1000-1750 are reduced to their place in the 1000 cycle, so 1300
                    // gives 300. Readings below 1000 stay as they are.
                    pm = pm % 1000;
                }
            }
            // pmservice is the band label and pmr the next service reading, the same values
            // BtnProses keeps in iDetail and irest.
            if (pm > 249) {
                if (pm <= 499) {
                    pmservice = 500;
                    // For 2350, pm is 350 and rumainpm is 2000, so pmr is 2500.
                    if (rumainpm >= 1000) {
                        pmr = rumainpm + 500;
                    } else {
                        pmr = 500;
                    }
                } else if (pm <= 749) {
                    pmservice = 750;
                    // For 1650, pm is 650, so pmr is 1000 + 750 = 1750.
                    if (rumainpm >= 1000) {
                        pmr = rumainpm + 750;
                    } else {
                        pmr = 750;
                    }
                } else if (pm <= 999) {
                    pmservice = 1000;
                    // For 900, rumainpm is 0, so pmr is the flat 1000.
                    if (rumainpm >= 1000) {
                        pmr = rumainpm + 1000;
                    } else {
                        pmr = 1000;
                    }
                } else if (pm <= 1999) {
                    pmservice = 2000;
                    // rumainpm is lowered by 1000 first, so 3800 gives pmr 4000. The schedule
                    // tests below compare this lowered value.
                    if (rumainpm >= 2000) {
                        rumainpm -= 1000;
                        pmr = rumainpm + 2000;
                    } else {
                        pmr = 2000;
                    }
                } else {
                    pmservice = 0;
                    pmr = 0;
                }
            } else {
                pmservice = 250;
                // For 1100, pm is 100 and pmr is 1250; for 200, pmr is 250.
                if (rumainpm < 1000) {
                    pmr = 250;
                } else {
                    pmr = rumainpm + 250;
                }
            }

            //schedule
            if (pmsc < 24000 || pmsc % 24000 != 0) {
                // Exact multiples of 24000 go to the final else, so values up to 24000 in this
                // branch are below 24000. They are tested in full, and pmrsc is the band top; for
                // example, 9000 gives pmsch and pmrsc 12000.
                if (pmsc <= 24000) {
                    if (pmsc > 1999) {
                        if (pmsc <= 3999) {
                            pmsch = 4000;
                            if (rumainpm >= 4000) {
                                pmrsc = rumainpmsc + 4000;
                            } else {
                                pmrsc = 4000;
                            }
                        } else if (pmsc <= 5999) {
                            pmsch = 6000;
                            if (rumainpm >= 6000) {
                                pmrsc = rumainpmsc + 6000;
                            } else {
                                pmrsc = 6000;
                            }
                        } else if (pmsc <= 7999) {
                            pmsch = 8000;
                            if (rumainpm >= 8000) {
                                pmrsc = rumainpmsc + 8000;
                            } else {
                                pmrsc = 8000;
                            }
                        } else if (pmsc <= 11999) {
                            pmsch = 12000;
                            if (rumainpm >= 12000) {
                                pmrsc = rumainpmsc + 12000;
                            } else {
                                pmrsc = 12000;
                            }
                        } else if (pmsc <= 15999) {
                            pmsch = 16000;
                            if (rumainpm >= 16000) {
                                pmrsc = rumainpmsc + 16000;
                            } else {
                                pmrsc = 16000;
                            }
                        } else if (pmsc <= 24000) {
                            pmsch = 24000;
                            if (rumainpm >= 24000) {
                                pmrsc = rumainpmsc + 24000;
                            } else {
                                pmrsc = 24000;
                            }
                        } else {
                            pmsch = 0;
                            pmrsc = 0;
                        }
                    } else {
                        // Below 2000: pmsch is 2000, and pmrsc is 2000 unless rumainpm is at least
                        // 2000.
                        pmsch = 2000;
                        if (rumainpm < 2000) {
                            pmrsc = 2000;
                        } else {
                            pmrsc = rumainpmsc + 2000;
                        }
                    }
                } else {
                    // Above 24000: pmsc is reduced to the 24000 cycle, and pmrsc is rumainpmsc
                    // plus the band top minus pmsc. For example, 30500 gives pmsc 6500, pmsch 8000
                    // and pmrsc 31500.
                    pmsc = pmsc % 24000;
                    if (pmsc <= 1999) {
                        pmsch = 2000;
                        if (rumainpm >= 2000) {
                            pmrsc = rumainpmsc + 2000 - pmsc;
                        } else {
                            pmrsc = 2000;
                        }
                    } else if (pmsc <= 3999) {
                        pmsch = 4000;
                        if (rumainpm >= 4000) {
                            pmrsc = rumainpmsc + 4000 - pmsc;
                        } else {
                            pmrsc = 4000;
                        }
                    } else if (pmsc <= 5999) {
                        pmsch = 6000;
                        if (rumainpm >= 6000) {
                            pmrsc = rumainpmsc + 6000 - pmsc;
                        } else {
                            pmrsc = 6000;
                        }
                    } else if (pmsc <= 7999) {
                        pmsch = 8000;
                        if (rumainpm >= 8000) {
                            pmrsc = rumainpmsc + 8000 - pmsc;
                        } else {
                            pmrsc = 8000;
                        }
                    } else if (pmsc <= 11999) {
                        pmsch = 12000;
                        if (rumainpm >= 12000) {
                            // For 34000, pmsc is 10000 and rumainpmsc is 34000, so pmrsc is 34000
                            // + 12000 - 10000 = 36000.
                            pmrsc = rumainpmsc + 12000 - pmsc;
                        } else {
                            pmrsc = 12000;
                        }
                    } else if (pmsc <= 15999) {
                        pmsch = 16000;
                        if (rumainpm >= 16000) {
                            pmrsc = rumainpmsc + 16000 - pmsc;
                        } else {
                            pmrsc = 16000;
                        }
                    } else if (pmsc <= 24000) {
                        pmsch = 24000;
                        if (rumainpm >= 24000) {
                            pmrsc = rumainpmsc + 24000 - pmsc;
                        } else {
                            pmrsc = 24000;
                        }
                    } else {
                        pmsch = 0;
                        pmrsc = 0;
                    }
                }
            } else {
                // Exact multiples of 24000 restart the cycle at pmsc 0, so their schedule band is
                // the lowest one and the LH2000 block below handles them.
                pmsc = pmsc % 24000;
                if (pmsc > 1999) {
                    if (pmsc <= 3999) {
                        pmsch = 4000;
                        if (rumainpm >= 4000) {
                            pmrsc = rumainpmsc + 4000 - pmsc;
                        } else {
                            pmrsc = 4000;
                        }
                    } else if (pmsc <= 5999) {
                        pmsch = 6000;
                        if (rumainpm >= 6000) {
                            pmrsc = rumainpmsc + 6000 - pmsc;
                        } else {
                            pmrsc = 6000;
                        }
                    } else if (pmsc <= 7999) {
                        pmsch = 8000;
                        if (rumainpm >= 8000) {
                            pmrsc = rumainpmsc + 8000 - pmsc;
                        } else {
                            pmrsc = 8000;
                        }
                    } else if (pmsc <= 11999) {
                        pmsch = 12000;
                        if (rumainpm >= 12000) {
                            pmrsc = rumainpmsc + 12000 - pmsc;
                        } else {
                            pmrsc = 12000;
                        }
                    } else if (pmsc <= 15999) {
                        pmsch = 16000;
                        if (rumainpm >= 16000) {
                            pmrsc = rumainpmsc + 16000 - pmsc;
                        } else {
                            pmrsc = 16000;
                        }
                    } else if (pmsc <= 24000) {
                        pmsch = 24000;
                        if (rumainpm >= 24000) {
                            pmrsc = rumainpmsc + 24000 - pmsc;
                        } else {
                            pmrsc = 24000;
                        }
                    } else {
                        pmsch = 24000;
                        pmrsc = 0;
                    }
                } else if (rumainpm < 2000) {
                    pmsch = 2000;
                    pmrsc = 2000;
                } else {
                    // For 48000, rumainpmsc is 48000, so pmrsc = 48000 + 2000 - 0 = 50000.
                    pmrsc = rumainpmsc + 2000 - pmsc;
                    pmsch = 2000;
                }
            }

            //service
            if (pm <= 249) {
                // Uses the reduced pm. For 200 typed with hours 10, (250 - 200) / 10 = 5 is the
                // offset given to addDate.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                // As in BtnProses, the labour filter has no leading AND and the part-list filter
                // does.
                labour.getData("s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''");
                TmActual = GblFunction.getTime(labour.getPM1());
                CtActual = labour.getPM1() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    for (int i = 0; i < lstservice.size(); i++) {
                        // This local variable shadows the service field only inside the loop body;
                        // the field still holds the query helper.
                        final OBJ_ESERVICE service = lstservice.get(i);
                        try {
                            // A new row object is created for each part, so no field carries over
                            // from the previous part.
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            // pmInput, not the reduced pm, is stored, so the row keeps the reading
                            // as entered and can be reloaded by onCreate.
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getPM1());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            // The row amount is the PM1 quantity times the unit sell price.
                            double PType2 = service.getPM1() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM1()));
                            trx.setPMSERVICE(Integer.toString(250));
                            // Stores the next reading pmr; for example, 3250 for 3200.
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(250) + "/" + pmr);
                    this.txtService.setText("Service Date - " + DtService);
                    // usedFil1 is set before FillGrid so the grid shows PM1 quantities.
                    this.usedFil1 = 1;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    // Empty part list: the stored service rows are still cleared.
                    DeleteDataService();
                }
            } else if (pm >= 250 && pm <= 499) {
                // Band 250-499. For 2350 with hours 8, the offset is (500 - 350) / 8 = 18.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and PM2 <> 0 AND s.PM2 <> ''");
                TmActual = GblFunction.getTime(labour.getPM2());
                CtActual = labour.getPM2() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM2 <> 0 AND s.PM2 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    // This block and the later ones walk the list with an Iterator instead of an
                    // index; each part is still written once, in list order.
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getPM2());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getPM2() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM2()));
                            // Band label 500 is stored with pmr; 2350 stores 500 and 2500.
                            trx.setPMSERVICE(Integer.toString(500));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(500) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 2;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            } else if (pm >= 500 && pm <= 749) {
                // Band 500-749. For 600 with hours 6, the offset is (750 - 600) / 6 = 25.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and PM3 <> 0 AND s.PM3 <> ''");
                TmActual = GblFunction.getTime(labour.getPM3());
                CtActual = labour.getPM3() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM3 <> 0 AND s.PM3 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getPM3());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getPM3() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM3()));
                            trx.setPMSERVICE(Integer.toString(750));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(750) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 3;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            } else if (pm >= 750 && pm <= 999) {
                // Band 750-999. For 900 typed, the offset is (1000 - 900) / hours.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and PM4 <> 0 AND s.PM4 <> ''");
                TmActual = GblFunction.getTime(labour.getPM4());
                CtActual = labour.getPM4() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM4 <> 0 AND s.PM4 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getPM4());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getPM4() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM4()));
                            trx.setPMSERVICE(Integer.toString(1000));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(1000) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 4;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            } else if (pm >= 1000 && pm <= 2000) {
                // Band 1000-2000 uses EP1. For 3800, pm is 1800 and the offset is (2000 - 1800) /
                // hours.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and EP1 <> 0 AND s.EP1 <> ''");
                TmActual = GblFunction.getTime(labour.getEP1());
                CtActual = labour.getEP1() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and EP1 <> 0 AND s.EP1 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getEP1());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getEP1() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getEP1()));
                            trx.setPMSERVICE(Integer.toString(2000));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(2000) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 5;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            }

            //schedule
            if (pmsc <= 1999) {
                // The schedule offset uses the possibly reduced pmsc. For 1500 with hours 10 it is
                // (2000 - 1500) / 10 = 50; for 48000, pmsc is 0, so the whole 2000 / hours is
                // used.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH2000());
                CtActual = labour.getLH2000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        // Here the loop variables are schedule and service2; service2 is a
                        // transaction row, not an OBJ_ESERVICE.
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            // A new transaction row is created for each schedule part, as on the
                            // service side.
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            // "1" marks the row as a schedule row.
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH2000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH2000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH2000()));
                            service2.setPMSC(Integer.toString(2000));
                            // pmrsc is stored as the next schedule reading; for example, 50000 for
                            // 48000.
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    // usedFil2 is set before FillGridSchedule, which reads LH2000 when the value
                    // is 1.
                    this.usedFil2 = 1;
                    this.linear2.setVisibility(View.VISIBLE);
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(2000) + "/" + pmrsc);
                    this.txtScedule.setVisibility(View.VISIBLE);
                    this.txtScedule.setText("Service Schedule - " + DtSchedule);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Scedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Scedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    // Empty schedule list: the stored schedule rows are cleared; no return is
                    // needed because nothing follows.
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 2000 && pmsc <= 3999) {
                // Band 2000-3999. For 2800, pmsch is 4000 and the offset is 1200 / hours.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH4000 <> 0 AND s.LH4000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH4000());
                CtActual = labour.getLH4000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH4000 <> 0 AND s.LH4000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH4000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH4000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH4000()));
                            service2.setPMSC(Integer.toString(4000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.usedFil2 = 2;
                    this.linear2.setVisibility(View.VISIBLE);
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(4000) + "/" + pmrsc);
                    this.txtScedule.setVisibility(View.VISIBLE);
                    this.txtScedule.setText("Service Schedule - " + DtSchedule);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 4000 && pmsc <= 5999) {
                // Band 4000-5999. For 5000, pmsch is 6000 and the offset is 1000 / hours.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH6000 <> 0 AND s.LH6000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH6000());
                CtActual = labour.getLH6000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH6000 <> 0 AND s.LH6000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH6000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH6000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH6000()));
                            service2.setPMSC(Integer.toString(6000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.usedFil2 = 3;
                    this.linear2.setVisibility(View.VISIBLE);
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(6000) + "/" + pmrsc);
                    this.txtScedule.setVisibility(View.VISIBLE);
                    this.txtScedule.setText("Service Schedule - " + DtSchedule);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 6000 && pmsc <= 7999) {
                // Band 6000-7999. The date label is filled before the queries; 30500 reduces to
                // 6500 and gives an offset of 1500 / hours.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                this.txtScedule.setVisibility(View.VISIBLE);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH8000 <> 0 AND s.LH8000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH8000());
                CtActual = labour.getLH8000() / labour.getMINUTES() * labour.getPRICE();
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH8000 <> 0 AND s.LH8000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH8000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH8000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH8000()));
                            service2.setPMSC(Integer.toString(8000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    this.usedFil2 = 4;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(8000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 8000 && pmsc <= 11999) {
                // Band 8000-11999. For 9000, pmsch is 12000 and the offset is 3000 / hours.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                this.txtScedule.setVisibility(View.VISIBLE);
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH12000 <> 0 AND s.LH12000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH12000());
                CtActual = labour.getLH12000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH12000 <> 0 AND s.LH12000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH12000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH12000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH12000()));
                            service2.setPMSC(Integer.toString(12000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    this.usedFil2 = 5;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(12000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 12000 && pmsc <= 15999) {
                // Band 12000-15999. For 13500, pmsch is 16000 and the offset is 2500 / hours.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                this.txtScedule.setVisibility(View.VISIBLE);
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH16000 <> 0 AND s.LH16000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH16000());
                CtActual = labour.getLH16000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH16000 <> 0 AND s.LH16000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH16000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH16000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH16000()));
                            service2.setPMSC(Integer.toString(16000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    this.usedFil2 = 6;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(16000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 16000 && pmsc <= 24000) {
                // Band 16000-24000. For 20000, pmsch is 24000 and the offset is 4000 / hours.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                this.txtScedule.setVisibility(View.VISIBLE);
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH24000 <> 0 AND s.LH24000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH24000());
                CtActual = labour.getLH24000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH24000 <> 0 AND s.LH24000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH24000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH24000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH24000()));
                            service2.setPMSC(Integer.toString(24000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    // usedFil2 value 7 selects LH24000 in FillGridSchedule.
                    this.usedFil2 = 7;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(24000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
        }
        catch (Exception est3) {
            // Any failure is only logged, including a saved PM or hours that is not a plain
            // integer or an hours value of 0. The panels hidden by onComponent then stay hidden
            // unless a block had already shown them.
            Log.w("est", est3);
        }
    }

	/**
	 * Clears the schedule rows and resets the schedule side of the screen. getDataListS is queried
	 * by customer, serial and truck type only to decide whether to act; when it returns nothing,
	 * neither DeleteDataS nor any view change runs.
	 */
	private void DeleteDataSC(){
		OBJ_ESERVICE_TRX obj = new OBJ_ESERVICE_TRX();
		List<OBJ_ESERVICE_TRX> lists = obj.getDataListS(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		// size() is called on the returned list, so getDataListS is expected to return an empty
		// list rather than null when nothing is stored.
		if (lists.size()>0){
			OBJ_ESERVICE_TRX objP = new OBJ_ESERVICE_TRX();
			objP.DeleteDataS();			
			// Redraws the schedule grid from lstshcedule with the current usedFil2 before the
			// panel is hidden. lstshcedule must already be assigned, which both callers do just
			// before the call.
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

	/**
	 * Service counterpart of DeleteDataSC. It also updates the customer card, and that update runs
	 * even when no service rows were found.
	 */
	private void DeleteDataService(){
		OBJ_ESERVICE_TRX obj = new OBJ_ESERVICE_TRX();
		List<OBJ_ESERVICE_TRX> lists = obj.getDataList(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		if (lists.size()>0){
			OBJ_ESERVICE_TRX objP = new OBJ_ESERVICE_TRX();
			objP.DeleteData();			
			// FillGrid iterates lstservice, which the caller assigns just before this call, and
			// uses whatever usedFil1 the previous run left.
			FillGrid();
			txtPMSvc.setVisibility(View.GONE);
			txtPriceS.setVisibility(View.GONE);
			txtService.setVisibility(View.GONE);
			txtPriceService.setVisibility(View.GONE);		
		    txtJamService.setVisibility(View.GONE);
		    txtPriceService1.setVisibility(View.GONE);
			linear1.setVisibility(View.GONE);
		}
		// Every call sets FLAG_EC and FLAG_VISIT to 'Y' for the current customer number through
		// Obj_EPARAM.updateParam, whether or not any rows were deleted.
		Obj_EPARAM objParam = new Obj_EPARAM();
		// Quotes in the customer number are doubled so it stays inside the SQL literal
		String strSql = "UPDATE FCUSTCARD1 SET FLAG_EC = 'Y', FLAG_VISIT = 'Y' WHERE CUSTNO = '" +String.valueOf(GblVariabel.strCustNo).replace("'", "''") +"'";
		objParam.updateParam(strSql);
	}	
	
	/**
	 * Rebuilds the service grid from lstservice. Each row gets a 1-based number with a trailing
	 * dot, the part code, the quantity from the column usedFil1 selects (1 PM1 through 5 EP1) and
	 * that quantity times the part's unit sell price. Each row runs its own Obj_EPRICE.getData1
	 * lookup.
	 */
	public void FillGrid (){
		lstGrid = new ArrayList<HashMap<String,Object>>();
		int i =1;
		for (OBJ_ESERVICE p : lstservice){		
			mapGrid = new HashMap<String, Object>();
			Obj_EPRICE objPrice = new Obj_EPRICE();
			// Row numbers run 1., 2., 3. and so on, in list order.
			mapGrid.put("Id", String.valueOf(i)+".");
			i++;
			mapGrid.put("Pcode", p.getPCODE());
			// If usedFil1 matches no tier, as when it is still 0 before any tier was written, no
			// Qty key is put and the price is computed with qty 0.
			int qty =0;
			objPrice.getData1(p.getPCODE());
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
			// For example, quantity 3 at unit price 12.5 gives toCurrency1(37.5).
			mapGrid.put("Price",GblFunction.toCurrency1(objPrice.getSellPrice1()*qty));
			lstGrid.add(mapGrid);
		}
		// The keys map to views in order: Id to textView3, Pcode to textView2, Price to textView4
		// and Qty to textView1 in row_record_populasidetail.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_populasidetail,new String[]
						{"Id","Pcode","Price","Qty" },
						new int[]{R.id.textView3,R.id.textView2,
						R.id.textView4,R.id.textView1});
		lstViewService.setAdapter(adpGridView);
		// The item click listener is empty, so tapping a row does nothing.
		lstViewService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});
	}

	/**
	 * Schedule counterpart of FillGrid over lstshcedule. usedFil2 values 1 to 7 select LH2000
	 * through LH24000, and rows use the row_record_populasidetail2 layout.
	 */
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
			// For example, an LH8000 quantity of 2 at unit price 40 gives toCurrency1(80.0).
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
	 * The back key is consumed in onKeyDown, so this call to finish() is how this code ends the
	 * activity.
	 */
	public void BtnExit(View v){
		this.finish();
	}	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// The camera, call, back and home keys are consumed by returning true, so the activity
		// takes no action on them. Other keys return false without calling super.onKeyDown.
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
