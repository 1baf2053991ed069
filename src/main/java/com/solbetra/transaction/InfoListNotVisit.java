/*
 * Lists the route rows returned by getDataListNotVisit and lets the user start or resume a
 * customer visit from them. A tap first reloads the stored parameters to find the active customer.
 * If no customer is active, or the tapped one is already active, the tap either opens
 * Custcard_tabmenu at once (when a card row exists) or asks to start a new visit through
 * showDialog. If a different customer is active, only a "Not Yet Pause" message naming that
 * customer appears. Confirming a new visit creates the card row, marks the customer active, sets
 * the route status to "M", saves coordinates and appends a line to a GPS log file.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ENOTEC;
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

public class InfoListNotVisit extends Activity {

	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	Obj_EPARAM ObjParam;
	Obj_ECUSTMST ObjCustMst;
	Obj_ECUSTCARD1 ObjCusCard1;
	Obj_ENOTEC ObjNoteEc;
	String[] lstNoteEc1;

	Intent mIntent = new Intent();
	Spinner SpnReason;
	int rawlevelBattery;
	/**
	 * Route rows in the same order as lstGrid, so a clicked position recovers the customer number
	 * and visit status.
	 */
	ArrayList<Obj_ERUTE> lstRute;
	/**
	 * Customer number of the last tapped row, read by the click handler.
	 */
	String sCustNo;
	Obj_ERUTE ObjRute;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_statusnotvisit);

		ObjParam = new Obj_EPARAM();
		ObjCustMst = new Obj_ECUSTMST();
		ObjCusCard1 = new Obj_ECUSTCARD1();
		ObjNoteEc = new Obj_ENOTEC();

		lstView = (ListView) findViewById(R.id.listView1);

		SpnReason = (Spinner) findViewById(R.id.spinner1);

		FillGrid();
	}

	private void FillGrid() {

		ObjRute = new Obj_ERUTE();
		lstRute = new ArrayList<Obj_ERUTE>();
		// The ArrayList created just above is replaced by this query result.
		lstRute = ObjRute.getDataListNotVisit();

		lstGrid = new ArrayList<HashMap<String, String>>();
		for (Obj_ERUTE rute : lstRute) {

			mapGrid = new HashMap<String, String>();
			// Despite the key names, "OrderNo" holds the customer number and "custID" the customer
			// name, shown in textView1 and textView2.
			mapGrid.put("OrderNo", rute.getCustNo());
			mapGrid.put("custID", rute.getCustName());

			lstGrid.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_notcomplete, new String[] { "OrderNo",
						"custID" }, new int[] { R.id.textView1, R.id.textView2

				});
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				sCustNo = lstRute.get(position).getCustNo();
				// Parameters are reloaded on every tap so the active customer check sees what was
				// last stored.
				ObjParam.getData();
				// A null or blank active customer means no visit is in progress, so any row may be
				// opened or started.
				if (ObjParam.getActCust() == null
						|| ObjParam.getActCust().trim().equals("")) {
					// When a card row already exists for the customer, the tab menu opens directly
					// with no confirmation.
					if (ObjCusCard1.isExist(sCustNo)) {
						mIntent = new Intent();
						mIntent.putExtra("strCustId", sCustNo);

						// Rows whose ST_VISIT is "S" are opened without being made the active
						// customer.
						if (!"S".equals(lstRute.get(position).getST_VISIT())) {
							ObjParam.setUpdateActCust(sCustNo);
						}

						GblFunction.GetCoordinate1(getBaseContext());
						// Coordinates are saved only when a latitude exists and is not "0.0", so a
						// missing fix does not overwrite the stored position.
						if ((GblVariabel.gLat != null)
								&& (!GblVariabel.gLat.equals("0.0")))
							ObjCusCard1
									.updateCoordinate(
											GblVariabel.gLat.toString().trim(),
											GblVariabel.gLng.toString().trim(),
											sCustNo.trim());

						GblVariabel.strCustNo = sCustNo;
						mIntent.setClass(getApplicationContext(),
								Custcard_tabmenu.class);
						startActivity(mIntent);
					} else {
						// A new visit may only start when the global transaction date equals the
						// current date from getDateTime; otherwise an error dialog appears and
						// nothing is written.
						if (GblVariabel.strTgltrans.trim().equals(
								GblFunction.getDateTime())) {
							showDialog(sCustNo);
						} else {
							GblFunction
									.showDialog(lstView, "Daily Salesman",
											"Invalid Transaction Date",
											R.drawable.alert);
						}
					}
				} else {
					// Another customer is still active, so this one is blocked and the active
					// customer's number and name are shown.
					if (!ObjParam.getActCust().equals(sCustNo)) {
						ObjCustMst.getData(ObjParam.getActCust().toString());
						GblFunction.showDialog(lstView, "Daily Salesman",
								ObjCustMst.getCustno().toString()
										+ " - "
										+ ObjCustMst.getCustName().toString()
										+ " : " + "Not Yet Pause",
								R.drawable.alert);
					} else {
						mIntent = new Intent();
						mIntent.putExtra("strCustId", sCustNo);

						if (!ObjRute.getST_VISIT().equals("S")) {
							ObjParam.setUpdateActCust(sCustNo);
						}

						if (ObjCusCard1.isExist(sCustNo)) {
							GblFunction.GetCoordinate1(getBaseContext());
							if ((GblVariabel.gLat != null)
									&& (!GblVariabel.gLat.equals("0.0")))
								ObjCusCard1.updateCoordinate(GblVariabel.gLat
										.toString().trim(), GblVariabel.gLng
										.toString().trim(), sCustNo.trim());

							GblVariabel.strCustNo = sCustNo;
							mIntent.setClass(getApplicationContext(),
									Custcard_tabmenu.class);
							startActivity(mIntent);
						} else {
							if (GblVariabel.strTgltrans.trim().equals(
									GblFunction.getDateTime())) {
								showDialog(sCustNo);
							} else {
								GblFunction.showDialog(lstView, "Daily Salesman",
										"Invalid Transaction Date",
										R.drawable.alert);
							}
						}
					}
				}
			}
		});

	}

	/**
	 * Asks for confirmation before starting a visit; ObjCustMst is loaded first so the message can
	 * show the name and first address line.
	 */
	public void showDialog(final String strCustId) {
		AlertDialog.Builder b = new AlertDialog.Builder(InfoListNotVisit.this);
		b.setIcon(R.drawable.penjualan);
		b.setTitle("Daily Salesman");
		ObjCustMst.getData(strCustId);

		// Passing a null receiver returns the last sticky battery broadcast, and its "level" extra
		// (or -1 if absent) is kept for the GPS log line.
		Intent batteryIntent = getApplicationContext().registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		rawlevelBattery = batteryIntent.getIntExtra("level", -1);

		b
				.setMessage("Start Visit "
						+ strCustId
						+ " - "
						+ ObjCustMst.getCustName().toString()
						+ " - "
						+ ObjCustMst.getCustAdd1().toString()
						+ " ?");

		b.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {

					@SuppressWarnings("deprecation")
					public void onClick(DialogInterface dialog, int whichButton) {

						mIntent = new Intent();
						mIntent.putExtra("strCustId", strCustId);

						Obj_ERUTE ObjRute = new Obj_ERUTE();
						ObjRute.getData(strCustId);

						GblVariabel.strCustNo = strCustId;

						// Order of steps: create the card row with the route flag, make the
						// customer active, then set the route visit status to "M" and copy the
						// flag into the global route.
						ObjCusCard1.createCustCard1(strCustId,
								GblFunction.getDateTime1(), ObjRute.getFlag());
						ObjParam.setUpdateActCust(strCustId);
						ObjRute.updateRuteStsVisit(GblVariabel.strCustNo, "M");
						GblVariabel.strRute = ObjRute.getFlag();

						GblFunction.GetCoordinate1(getBaseContext());
						if ((GblVariabel.gLat != null)
								&& (!GblVariabel.gLat.equals("0.0"))) {
							ObjCusCard1.updateCoordinate(GblVariabel.gLat
									.toString().trim(), GblVariabel.gLng
									.toString().trim(), strCustId.trim());

							// Log file is per distributor, salesman and transaction date with
							// dashes removed, e.g. distributor "D1", salesman "S2", date "ab-cd"
							// gives "GPS_D1_S2_abcd.txt".
							String filename = "GPS_" + GblVariabel.strDistID
									+ "_" + GblVariabel.strSlsNo + "_"
									+ GblVariabel.strTgltrans.replace("-", "").trim()
									+ ".txt";

							String direct = GblVariabel.getStorageCard
									+ "/EskaMobile/logGPS/" + filename;
							File f = new File(direct);

							try {
								if (!f.exists()) {
									f.createNewFile();
								}

								if (GblVariabel.gLat == null
										|| GblVariabel.gLat.equals("0")) {
								} else {
									// Append mode adds one line per confirmed start:
									// time|lat|lng|customer|battery.
									FileWriter fstream = new FileWriter(direct,
											true);
									BufferedWriter out = new BufferedWriter(
											fstream);
									out
											.write((GblFunction.getDateTime1())
													+ "|" + GblVariabel.gLat
													+ "|" + GblVariabel.gLng
													+ "|"
													+ GblVariabel.strCustNo
													+ "|" + rawlevelBattery
													+ "\n");
									out.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}

						}

						// The tab menu opens whether or not a coordinate was obtained.
						mIntent.setClass(getApplicationContext(),
								Custcard_tabmenu.class);
						startActivity(mIntent);
					}
				});
		// The No button only closes the dialog; nothing is written.
		b.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		b.show();
	}

	public void BtnExit_Click(View v) {
		finish();
	}

	/**
	 * The grid is rebuilt on every resume so it reflects status changes made in the tab menu; with
	 * onCreate also calling FillGrid, the first display builds it twice.
	 */
	@Override
	protected void onResume() {
		FillGrid();
		super.onResume();
	}
}
