package com.solbetra.cakrajawara;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetra.entity.OBJ_ELABOUR_COST;
import com.solbetra.entity.OBJ_ESERVICE;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * Screen that takes a PM hour-meter reading and an hours figure, picks the next service tier (PM1,
 * PM2, PM3, PM4, EP1) and the next schedule tier (LH2000 to LH24000), writes one OBJ_ESERVICE_TRX
 * row per matching part, and shows the resulting dates and totals.
 */
public class UnitPopulasiDetail extends Activity
{
	EditText EdtHours;
	EditText EdtNote;
	EditText EdtPM;
	private OBJ_ELABOUR_COST labour;
	LinearLayout linear1;
	LinearLayout linear2;
	private ArrayList<OBJ_ESERVICE> lstservice;
	/**
	 * Parts for the schedule tier; lstservice holds the parts for the service tier.
	 */
	private ArrayList<OBJ_ESERVICE> lstshcedule;
	private OBJ_ESERVICE service;
	TextView txtJamScedule;
	TextView txtJamService;
	TextView txtPMSC;
	TextView txtPMSvc;
	TextView txtPriceScedule;
	TextView txtPriceScedule1;
	TextView txtPriceService;
	TextView txtPriceService1;
	TextView txtScedule;
	TextView txtService;
	/**
	 * Set to 1..5 for the service tier written (PM1..EP1); it changes only when rows were created,
	 * otherwise it keeps its previous value.
	 */
	int usedFil1;
	/**
	 * Set to 1..7 for the schedule tier written (LH2000..LH24000); like usedFil1 it changes only
	 * when rows were created.
	 */
	int usedFil2;
	
	/**
	 * Handler for the process button. Both fields must be non-empty. A non-numeric value throws
	 * NumberFormatException inside the try and is only logged, so nothing is written or shown. The
	 * service part runs fully before the schedule part, and the schedule tiers compare against
	 * iMSIGN as the service part left it.
	 */
	public void BtnProses(View v)
	{
		int iPM, iHours, iMSIGN, iBase, iTamp, iPMSC;
		int irest = 0, iDetail = 0;
		boolean blnEmptyPM = false, blnEmptyHours = false;
		int iSumPM = 0, iSubPM = 0;
		
		// Only an exactly empty field is rejected here; a field of spaces passes this check and
		// then fails Integer.parseInt after trim.
		blnEmptyPM = EdtPM.getText().toString().equals("");
		blnEmptyHours = EdtHours.getText().toString().equals("");
			
		if (blnEmptyPM)
		{
			GblFunction.showDialog1(this, "Warning", "PM Hours is not empty", R.drawable.alert);
			return;
		}
		if (blnEmptyHours)
		{
			GblFunction.showDialog1(this, "Warning", "Hours is not empty", R.drawable.alert);
			return;
		}
		try
		{
			iPM = Integer.parseInt(EdtPM.getText().toString().trim());
			iTamp = Integer.parseInt(EdtPM.getText().toString().trim());	
			String strPM = EdtPM.getText().toString().trim();
			// Only readings of 1000 or more are cut; below that strPM stays whole and iMSIGN
			// becomes 0. Example: 2345 keeps "345", so iMSIGN is 2000; 850 gives 0.
			if (Integer.parseInt(strPM) >= 1000)
				strPM =  strPM.substring(strPM.length() - 3, strPM.length());
			
			// PM hours with the last three digits cut off
			iMSIGN = iTamp - Integer.parseInt(strPM);
			// iHours is the divisor for every date offset below.
			iHours = Integer.parseInt(EdtHours.getText().toString().trim());
			iPMSC = Integer.parseInt(EdtPM.getText().toString().trim());
			String strMSIGN = EdtPM.getText().toString().trim();
			// iBase uses a higher threshold than iMSIGN: the last three digits are dropped only
			// from 10000 up, so iBase is 0 for any reading below 10000. Example: 12345 gives iBase
			// 12000; 5500 gives iBase 0 while iMSIGN is 5000.
			if (Integer.parseInt(strMSIGN) >= 10000)
				strMSIGN =  strMSIGN.substring(strMSIGN.length() - 3, strMSIGN.length());
			iBase = iTamp - Integer.parseInt(strMSIGN);

			// iClass is the position inside the current cycle and picks the service tier: 0-249
			// gives 250 (PM1), 250-499 gives 500 (PM2), 500-749 gives 750 (PM3), 750-999 gives
			// 1000 (PM4), 1000-1999 gives 2000 (EP1). iDetail gets the tier. irest gets the due
			// reading: the tier alone while iMSIGN is below 1000 (2000 in the EP1 tier), else
			// iMSIGN plus the tier.
			int iClass = iPM;
			//gets detail maintenance	
			if (iPM >= 2000 && iPM % 2000 == 0)
			{
				// Exact multiples of 2000 give iClass 0, so only the 250 tier at the end of this
				// branch applies. Example: 4000 gives iMSIGN 4000, irest 4250, iDetail 250.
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
					if(iMSIGN < 1000)
						irest = 250;
					else
						irest = iMSIGN + 250;
					iDetail = 250;
				}
			}
			else if (iPM > 2000)
			{
				// Reduce to the position within a 2000-hour cycle, then within a 1000-hour cycle
				// unless it lies in 1750-1999, which stays in the EP1 tier. Example: 3300 becomes
				// 1300, then 300, so PM2 with irest 3000 + 500 = 3500; 3800 becomes 1800, so EP1.
				iClass = iPM % 2000;
				if (iClass <= 1749)
				{
					iClass = iClass % 1000;
				}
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
						// In the EP1 tier iMSIGN is lowered by 1000 before adding 2000, and the
						// lowered value is what the schedule tiers below compare against. Example:
						// 3800 has iMSIGN 3000, which becomes 2000, so irest is 4000 and iDetail
						// 2000.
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
			else if (iPM > 1750)
			{
				// Readings 1751-1999 keep iClass equal to the reading, so they land in the EP1
				// tier; iMSIGN is 1000 there, below 2000, so irest is 2000. Example: 1800 gives
				// irest 2000, iDetail 2000.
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
				// From 1000 to 1750 the thousands are dropped; below 1000 the reading itself is
				// the position. Example: 1300 gives iClass 300, iMSIGN 1000, irest 1500; 600 gives
				// iClass 600, iMSIGN 0, irest 750.
				if (iPM > 999)
					iClass = iPM % 1000;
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
			// Schedule tiers repeat every 24000 hours. iSubPM is the next step among 2000, 4000,
			// 6000, 8000, 12000, 16000 and 24000, and iSumPM is the reading at which it falls due.
			// Exact multiples of 24000 restart at position 0.
			if (iPMSC >= 24000 && iPMSC % 24000 == 0)
			{
				// iPMSC is overwritten here, and the schedule block below picks its LH column from
				// the reduced value, so this step must come first. Example: 48000 gives iPMSC 0,
				// iMSIGN 48000, iSumPM = 48000 % 24000 + 2000 - 0 = 2000.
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
					if(iMSIGN < 2000)
						iSumPM = 2000;
					else
						iSumPM = iBase % 24000 + 2000 - iPMSC;
					iSubPM = 2000;
				}
				
			}
			else if (iPMSC <= 24000)
			{
				// Up to 23999 the reading is used as is, and iSumPM adds the tier to iBase without
				// subtracting the position. Because iBase is 0 below 10000, iSumPM there is just
				// the tier. Example: 5500 gives tier 6000 and iMSIGN 5000 (below 6000), so iSumPM
				// is 6000; 12345 gives tier 16000 and iMSIGN 12000, so iSumPM is 16000.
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
				// Above 24000 only the position in the current cycle is kept, and that reduced
				// value also drives the LH choice below. Example: 30500 gives iPMSC 6500, tier
				// 8000, iMSIGN and iBase 30000, so iSumPM = 30000 + 8000 - 6500 = 31500.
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
					iSubPM = 0;
					iSumPM = 0;
				}
			}
			
			//Begin service
			if (iClass <= 249)
			{
				// The offset is the hours left to the tier divided by iHours, truncated by integer
				// division: iClass 300, iDetail 500, iHours 15 gives 200 / 15 = 13. A zero iHours
				// throws ArithmeticException here; the outer catch only logs it, so no service or
				// schedule rows are written.
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iDetail - iClass) / iHours);
				labour = new OBJ_ELABOUR_COST();
				// The tier column (PM1 here) must be the same in this filter, the list filter
				// below and the getters used for labour, quantity and LABOURPM. COMPONEN_STS '0'
				// pairs with setCOMPONENT("0") on the rows.
				String strwhere = "s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getPM1());
				// struse and dbPrice both come from the one labour record loaded by the filter
				// above; dbPrice is shown once per tier, not summed per part.
				double dbPrice = labour.getPM1() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstservice = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''";
				lstservice = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				// With no parts for this tier, DeleteDataService still runs but nothing is
				// inserted. The service views are left as they were and usedFil1 keeps its
				// previous value.
				if (lstservice.size() > 0)
				{
					// Runs once before the loop, not per part.
					DeleteDataService();
					OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
					for(int i=0;i <lstservice.size(); i++)
					{
						// A failure on one part is logged and the loop moves on, so some parts of
						// a tier may be stored and others not.
						try
						{
							Obj_EPRICE price = new Obj_EPRICE();
							price.getData1(lstservice.get(i).getPCODE());
							// Each part gets a fresh OBJ_ESERVICE_TRX; the one created before the
							// loop is replaced on the first pass.
							trx = new OBJ_ESERVICE_TRX();
							trx.setTGLVISIT(GblVariabel.strTgltrans);
							trx.setCUSTNO(GblVariabel.strCustNo);
							trx.setTYPETRUCK(GblVariabel.strTypeTruck);
							// PM and HOURS store the raw inputs, not the derived tier values.
							trx.setPM(Integer.toString(iPM));
							trx.setHOURS(Integer.toString(iHours));
							trx.setCOMPONENT("0");
							trx.setTGLSERVICE(strtgl);
							trx.setPCODE(lstservice.get(i).getPCODE());
							trx.setQTY(lstservice.get(i).getPM1());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							// An empty note is stored as ""; otherwise the trimmed text, so a note
							// of only spaces also becomes "".
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							// The part amount is this tier's quantity times getSellPrice1; labour
							// cost goes separately into PRICEPM.
							double dbTot = lstservice.get(i).getPM1() *price.getSellPrice1();
							trx.setHOURSPM(struse);
							trx.setPRICEPM(dbPrice);
							trx.setLABOURPM(Integer.toString(labour.getPM1()));
							trx.setPMSERVICE(Integer.toString(250));
							// PMRSERVICE carries irest, the due reading; the same pair of tier and
							// irest is shown in txtPMSvc below.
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
					txtService.setVisibility(View.VISIBLE);
					txtPMSvc.setVisibility(View.VISIBLE);
					txtPMSvc.setText("PM Service - " + (Integer.toString(250) + "/" + Integer.toString(irest)));
					txtService.setText("Service Date - " + strtgl);
					// usedFil1 1 marks PM1; it is assigned before FillGrid() is called.
					usedFil1 = 1;
					FillGrid();
					txtPriceService.setVisibility(View.VISIBLE);
					txtJamService.setVisibility(View.VISIBLE);
					txtPriceService1.setVisibility(View.VISIBLE);
					// The part total is fetched after the insert loop, keyed by customer, truck
					// type and material serial.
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
			else if (iClass >= 250 && iClass <= 499)
			{
				// Same steps as the PM1 block with the PM2 column; rows get PMSERVICE 500 and
				// usedFil1 becomes 2.
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iDetail - iClass) / iHours);
				labour = new OBJ_ELABOUR_COST();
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
					txtPMSvc.setText("PM Service - " + (Integer.toString(500) + "/" + Integer.toString(irest)));
					txtService.setVisibility(View.VISIBLE);
					txtService.setText("Service Date - " + strtgl);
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
					DeleteDataService();
				}
			}
			else if (iClass >= 500 && iClass <= 749)
			{
				// Same steps with the PM3 column; usedFil1 becomes 3.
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
					linear1.setVisibility(View.VISIBLE);
					txtPMSvc.setVisibility(View.VISIBLE);
					txtPMSvc.setText("PM Service - " + (Integer.toString(250) + "/" + Integer.toString(irest)));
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
				// Same steps with the PM4 column; rows get PMSERVICE 1000 and usedFil1 becomes 4.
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
				// EP1 tier. The bound runs to 2000, but iClass is at most 1999 after the steps
				// above; rows get PMSERVICE 2000 and usedFil1 becomes 5.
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
				// The date above uses iSubPM - iPMSC over iHours, with iPMSC already reduced into
				// the 24000 cycle; for 30500 that is (8000 - 6500) / iHours. COMPONEN_STS '1'
				// pairs with setCOMPONENT("1") on the rows.
				labour = new OBJ_ELABOUR_COST();
				String strwhere = "s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''";
				labour.getData(strwhere);
				String struse = GblFunction.getTime(labour.getLH2000());
				double dbPrice = labour.getLH2000() / labour.getMINUTES() * labour.getPRICE();
				service = new OBJ_ESERVICE();
				lstshcedule = new ArrayList<>();
				strwhere = "AND s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''";
				lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, strwhere);
				// With no parts, DeleteDataSC runs and the handler returns; the schedule views
				// keep what they showed before.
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
							trx.setQTY(lstshcedule.get(i).getLH2000());
							trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
							if(EdtNote.getText().toString().equals(""))
								trx.setNOTE("");
							else
								trx.setNOTE(EdtNote.getText().toString().trim());
							Integer.valueOf(((Double)price.getSellPrice1()).intValue());
							double dbTot = lstshcedule.get(i).getLH2000() *price.getSellPrice1();
							// Schedule rows fill the SC fields (HOURSSC, PRICESC, LABOURSC, PMSC,
							// PMRSC) instead of the PM ones; PMRSC carries iSumPM.
							trx.setHOURSSC(struse);
							trx.setPRICESC(dbPrice);
							trx.setLABOURSC(Integer.toString(labour.getLH2000()));
							trx.setPMSC(Integer.toString(2000));
							trx.setPMRSC(Integer.toString(iSumPM));
							trx.setAMOUNT(dbTot);
							trx.createService();
						}
						catch(Exception e)
						{
							Log.i("ClsProjectDL-createDataService", e.getMessage());
						}
					}
					// usedFil2 1..7 marks LH2000..LH24000 and is assigned before
					// FillGridSchedule() is called.
					usedFil2 = 1;
					linear2.setVisibility(View.VISIBLE);	
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(2000) + "/" + Integer.toString(iSumPM)));
					txtScedule.setVisibility(View.VISIBLE);
					txtScedule.setText("Service Schedule - " + strtgl);
					txtPriceScedule.setVisibility(View.VISIBLE);
					txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
					txtJamScedule.setVisibility(View.VISIBLE);
					txtPriceScedule1.setVisibility(View.VISIBLE);
					txtJamScedule.setText("Total Hours Scedule :" + struse);
					txtPriceScedule1.setText("Total Price Scedule : $ " + GblFunction.toCurrency1(dbPrice));
				}
				else
				{
					DeleteDataSC();
					return;
				}
				
				
			}
			else if (iPMSC >= 2000 && iPMSC <= 3999)
			{
				//service schedule
				String strtgl = GblFunction.addDate(GblVariabel.strTgltrans, (iSubPM - iPMSC) / iHours);
				// Same steps as the LH2000 block with the LH4000 column; usedFil2 becomes 2.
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
					FillGridSchedule();
					txtPMSC.setVisibility(View.VISIBLE);
					txtPMSC.setText("PM Schedule - " + (Integer.toString(6000) + "/" + Integer.toString(iSumPM)));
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
				// From this tier up, the schedule date line is set before the parts are loaded, so
				// it changes even when the list turns out empty.
				txtScedule.setVisibility(View.VISIBLE);
				labour = new OBJ_ELABOUR_COST();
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
				// iPMSC is at most 23999 here, because a reading of exactly 24000 was reduced to 0
				// above.
				txtScedule.setVisibility(View.VISIBLE);
				txtScedule.setText("Service Schedule - " + strtgl);
				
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
			// Anything not caught per part ends up here: parse errors, a zero iHours, and failures
			// in the lookups or deletes. It is only logged under tag "est", and rows already
			// written stay.
			Log.w("est", e);
		}
		
		
	}
}
