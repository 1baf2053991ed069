/*
 * Lists route customers ordered by straight-line distance from the device's current position and
 * lets the user pick one as the next destination. onCreate loads the customers and the visit
 * record. InitialLocation turns each customer into a ListLocation with its distance and stores
 * them in GblVariabel.gLstGPS. FillGrid sorts that shared list and binds it to the ListView. A tap
 * is checked against the visit's start, distribution and return times and against the route status
 * of the currently active customer; when allowed, confirmDialog asks for confirmation and on Yes
 * records the new active customer, sets TP to 'A' on its FRUTE rows and closes the activity.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListLocation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ListDestination extends Activity {

	ArrayList<HashMap<String, Object>> lstGrid;
	SimpleAdapter adpGridView;
	HashMap<String, Object> mapGrid;
	ListView lstColection;
	ArrayList<Obj_ECUSTMST> ObjCustList;
	Obj_ECUSTMST ObjCustMst;
	Obj_EVISIT ObjVisit;
	Obj_EPARAM ObjParam;
	boolean sStsPengiriman;

	private TextView textView1;
	private TextView textView2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listdestionation);

		setTitle(Translate.translateObject.getDestination());

		ObjCustMst = new Obj_ECUSTMST();
		ObjVisit = new Obj_EVISIT();
		ObjCustList = new ArrayList<Obj_ECUSTMST>();
		// The list created above is replaced by the one the query returns; InitialLocation
		// iterates it, so it must not be null.
		ObjCustList = ObjCustMst.getDataListCordinateRuteDestination();

		lstColection = (ListView) findViewById(R.id.listView1);

		// The returned visit record's TmGo, TmDistri and TmBck later decide in the click handler
		// whether a destination may be chosen.
		ObjVisit = ObjVisit.getData();
		ObjParam = new Obj_EPARAM();

		// InitialLocation must run before FillGrid, which sorts and displays the gLstGPS list
		// built here.
		InitialLocation();

		FillGrid();

		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getMileage());

		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(Translate.translateObject.getCustomer());
	}

	private void InitialLocation() {
		Double lat1 = 0.0, lon1 = 0.0, lat2 = 0.0, lon2 = 0.0;

		// gLstGPS is global and replaced on every call, so ListLocationGPS also sees this customer
		// list; the clear below acts on the fresh empty list.
		GblVariabel.gLstGPS = new ArrayList<ListLocation>();
		ListLocation ListLoc = new ListLocation();

		GblVariabel.gLstGPS.clear();

		for (Obj_ECUSTMST oCustMst : ObjCustList) {
			ListLoc = new ListLocation();
			// A blank or non-numeric coordinate leaves the distance unknown, and it is listed as 0.
			try {
				lat1 = Double.parseDouble(oCustMst.getLA());
				lon1 = Double.parseDouble(oCustMst.getLG());
				// The current position comes from GblVariabel.gLat and gLng; if either fails to
				// parse, every customer gets distance 0.
				lat2 = Double.parseDouble(GblVariabel.gLat.toString().trim());
				lon2 = Double.parseDouble(GblVariabel.gLng.toString().trim());

				// Elevations are passed as 0, so the stored value is the plain great-circle
				// distance in kilometres.
				ListLoc.setJarak(distance(lat1, lon1, lat2, lon2, 0, 0));
			} catch (NumberFormatException e) {
				ListLoc.setJarak(0.0);
			}
			ListLoc.setCustNo(oCustMst.getCustno().toString().trim());
			ListLoc.setCustName(oCustMst.getCustName().toString().trim());
			// The address is the two address lines joined by one space.
			ListLoc.setAlamat(oCustMst.getCustAdd1().toString().trim() + " "
					+ oCustMst.getCustAdd2().toString().trim());

			// A missing phone is stored as an empty string so confirmDialog can trim it without a
			// null check.
			if (oCustMst.getPhone() == null)
				ListLoc.setPhoneNo("");
			else
				ListLoc.setPhoneNo(oCustMst.getPhone().toString().trim());

			GblVariabel.gLstGPS.add(ListLoc);
		}

	}

	public void FillGrid() {
		sStsPengiriman = true;

		lstGrid = new ArrayList<HashMap<String, Object>>();

		// Sorts gLstGPS in place by ascending distance, so customers with an unparsable coordinate
		// (distance 0) come first. Grid rows and click positions both index this sorted list, so
		// it must not be reordered while the screen is shown.
		Collections.sort(GblVariabel.gLstGPS, new Comparator<ListLocation>() {
			@Override
			public int compare(ListLocation c1, ListLocation c2) {
				if (c1.getJarak() < c2.getJarak())
					return -1;
				if (c1.getJarak() > c2.getJarak())
					return 1;
				return 0;
			}
		});

		ObjParam.getData();
		String sCd = "";

		// sCd holds the active customer number from the parameter record, or an empty string when
		// none is set; it picks the row that gets the truck icon.
		if (ObjParam.getActCust() == null) {
			sCd = "";
		} else if (ObjParam.getActCust().trim().equals("")) {
			sCd = "";
		} else
			sCd = ObjParam.getActCust().toString().trim();

		for (int i = 0; i < GblVariabel.gLstGPS.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			ListLocation ListLoc = GblVariabel.gLstGPS.get(i);
			DecimalFormat df = new DecimalFormat("###.##");

			mapGrid.put("Ket", GblFunction.toCurrency1(ListLoc.getJarak())
					+ " KM");
			mapGrid.put("Info", ListLoc.getCustNo());
			mapGrid.put("Info1", ListLoc.getCustName());
			mapGrid.put("Info2", ListLoc.getAlamat());

			// Only the active customer's row gets an sIcon entry, so only that row shows the truck
			// image.
			if (sCd.equals(ListLoc.getCustNo().trim())) {
				mapGrid.put("sIcon", R.drawable.truck);
			}

			lstGrid.add(mapGrid);
		}

		// Keys map by position to the row layout views: distance, customer number, name, address
		// and icon.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_listlocation, new String[] { "Ket", "Info",
						"Info1", "Info2", "sIcon" }, new int[] {
						R.id.textView1, R.id.textView2, R.id.textView3,
						R.id.textView4, R.id.icon });

		lstColection.setAdapter(adpGridView);

		lstColection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String sKode = GblVariabel.gLstGPS.get(position).getCustNo()
						.trim();
				String sNama = GblVariabel.gLstGPS.get(position).getCustName()
						.trim();

				// Each later non-empty time overwrites the level, so iTimeVisit ends as the last
				// stage set: 0 none, 1 start, 2 distribution, 3 return. Example: TmGo set,
				// TmDistri empty and TmBck set give 3.
				GblVariabel.iTimeVisit = 0;

				if (!ObjVisit.getTmGo().equals(""))
					GblVariabel.iTimeVisit = 1;

				if (!ObjVisit.getTmDistri().equals(""))
					GblVariabel.iTimeVisit = 2;

				if (!ObjVisit.getTmBck().equals(""))
					GblVariabel.iTimeVisit = 3;

				if (GblVariabel.iTimeVisit == 0) {
					Toast.makeText(getBaseContext(),
							Translate.translateObject.getStarttime_yetactivated(),
							Toast.LENGTH_SHORT).show();
				} else if (GblVariabel.iTimeVisit == 3) {
					Toast.makeText(
							getBaseContext(),
							Translate.translateObject.getCompletiontime_isactivated(),
							Toast.LENGTH_SHORT).show();
				} else {
					// The parameter record is reloaded so the active customer reflects changes
					// made since the grid was filled.
					ObjParam.getData();

					Obj_ERUTE ObjRute = new Obj_ERUTE();
					// With no active customer, any destination may be confirmed.
					if (ObjParam.getActCust() == null) {
						confirmDialog(position);
					} else if (ObjParam.getActCust().trim().equals("")) {
						confirmDialog(position);
					} else {
						ObjRute.getData(ObjParam.getActCust().toString()
								.trim());
						// A route status that is null, empty or "S" allows switching to another
						// customer after confirmation; tapping the active customer itself then
						// does nothing.
						if (ObjRute.getST_VISIT() == null
								|| ObjRute.getST_VISIT().equals("S")
								|| ObjRute.getST_VISIT().equals("")) {

							if (!sKode.equals(ObjParam.getActCust().toString()
									.trim())) {
								sStsPengiriman = false;
								confirmDialog(position);
							}
						} else {

							// Any other status locks the choice to the active customer: tapping
							// another customer only shows a toast with its number and name, and
							// tapping the active one reopens the confirmation.
							if (!sKode.equals(ObjParam.getActCust().toString()
									.trim())) {
								Toast.makeText(
										getBaseContext(),
										sKode
												+ "\n"
												+ sNama
												+ "\n"
												+ Translate.translateObject.getScanout_orwrong(),
										Toast.LENGTH_SHORT).show();
							} else {
								confirmDialog(position);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Builds a Yes/No dialog for the customer at the given position in gLstGPS; position must be a
	 * valid index of that list.
	 */
	public void confirmDialog(int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ListDestination.this);

		builder.setIcon(R.drawable.customers);
		builder.setTitle(Translate.translateObject.getDestination());

		final String sKode = GblVariabel.gLstGPS.get(position).getCustNo();
		String sNama = GblVariabel.gLstGPS.get(position).getCustName();
		String sAlamat = GblVariabel.gLstGPS.get(position).getAlamat();
		String sPhone = GblVariabel.gLstGPS.get(position).getPhoneNo().trim();

		builder.setMessage(Translate.translateObject.getTujuan_ke() + " : "
				+ sKode + " - " + sNama + " - " + sAlamat + " ?");

		// gStsVisit is cleared as soon as the dialog is built, whatever the user answers.
		GblVariabel.gStsVisit = "";

		builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Yes first stores the customer as active, then reports the position and
						// marks the route, and finally closes the screen.
						ObjParam.setUpdateActCust(sKode);

						// Only salesman type "D" sends a position update with status "B", and only
						// when a connection is detected; otherwise nothing is sent and the local
						// updates still run.
						if (GblVariabel.strSalesmanType.equals("D")) {

							// connection detector
							boolean b = GblFunction.checkConn(getBaseContext());

							if (b == true) {
								SendPositionStatus.SendPosition(
										getBaseContext(), GblVariabel.strSlsNo,
										sKode, GblVariabel.strDistID,
										GblVariabel.gPlatNo.toString(), "B", "");
							}
						}

						// Single quotes in the customer number are doubled so the value stays
						// inside the SQL string literal, e.g. O'NE becomes 'O''NE'.
						String sQuery = "UPDATE FRUTE SET TP = 'A' WHERE CUSTNO = '"
								+ sKode.replace("'", "''") + "'";
						ObjParam = new Obj_EPARAM();
						ObjParam.updateParam(sQuery);

						finish();
					}
				});

		builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		builder.show();
	}

	/**
	 * Haversine distance in kilometres between two points given in degrees, combined with the
	 * elevation difference el1 - el2 by Pythagoras, so elevations must also be in kilometres.
	 * Example: points one degree of latitude apart on the same meridian give latDistance 0.017453
	 * rad, a about 7.615e-5, c about 0.017453 and a result of about 111.19 km.
	 */
	public static double distance(double WayLatitude,
			double WayLongitude, double lat, double lon, double el1, double el2)
	{
		final int R = 6371; // Radius of the earth
		Double latDistance = Math.toRadians(lat - WayLatitude);
		Double lonDistance = Math.toRadians(lon - WayLongitude);
		Double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
				+ Math.cos(Math.toRadians(WayLatitude))
				* Math.cos(Math.toRadians(lat)) * Math.sin(lonDistance / 2)
				* Math.sin(lonDistance / 2);
		// c is the central angle in radians between the two points.
		Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double distance = R * c;

		double height = el1 - el2;

		// With both elevations 0, as InitialLocation passes them, this is the square root of the
		// squared distance, so the distance is returned unchanged.
		distance = Math.pow(distance, 2) + Math.pow(height, 2);

		return Math.sqrt(distance);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
