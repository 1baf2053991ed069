/*
 * Shows one of six customer and project submenus as an icon-and-label list and sends each tap to
 * the matching screen. onCreate reads the shared GblVariabel.gMenuSelected to choose which
 * FillGrid method builds the rows. Each builder fills lstGrid with maps keyed "sIcon" and "Ket",
 * binds it through a SimpleAdapter to listView1, and installs a click listener that dispatches on
 * the tapped row's label text. Data passes to the next screen through static GblVariabel fields
 * (customer number, project id, document number, action mode), so handlers set them before
 * startActivity. Several branches first load project or competitive records and show a warning
 * dialog instead of navigating when a prerequisite is missing.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.cakrajawara.lost.LostActivity;
import com.solbetra.cakrajawara.lost.LostProjectActivity;
import com.solbetra.entity.Obj_ECOMPETITIVE_TRX;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EMENU;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPROJECT;
import com.solbetra.entity.Obj_ETYPE_UNIT;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.master.OutletDetail;
import com.solbetra.master.OutletDetailExisting;
import com.solbetra.master.OutletDetailPIC;
import com.solbetra.master.OutletDetailPopulasiOthers2;
import com.solbetra.master.OutletDetailPopulasiOthers3;
import com.solbetra.master.OutletDetailProject;
import com.solbetra.master.OutletDetailRemark;
import com.solbetra.master.OutletDetailSite;
import com.solbetra.master.OutletDetailTarget;
import com.solbetra.menucustcard.MenuCustCardActivity;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuCakraJawaraActivity extends Activity {

	ListView lstView;
	SimpleAdapter adpGridView;
	/**
	 * Scratch row map. Each row gets a fresh HashMap because the list keeps references, so reusing
	 * one instance would make every row show the last label put into it.
	 */
	HashMap<String, Object> mapGrid;
	/**
	 * Rows of the current menu. The click listeners read this field at tap time and index it with
	 * the tapped position, which lines up because the adapter was built from this same list.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	/**
	 * Loaded for the current customer in onCreate, after a null customer number has been turned
	 * into an empty string.
	 */
	Obj_EFLAG_INPUT ObjFlagInput = new Obj_EFLAG_INPUT();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menucust_activity);

		// A null customer number becomes an empty string before getData uses it and before the
		// handlers query with it.
		if (GblVariabel.strCustNo == null) {
			GblVariabel.strCustNo = "";
		}
		
		ObjFlagInput.getData(GblVariabel.strCustNo);
			
		// Codes 1 to 6 choose the submenu. Any other value sets no adapter, so the screen shows no
		// rows and nothing can be tapped.
		if (GblVariabel.gMenuSelected == 1) {
			FillGridUpdateProfileCust();
		} else if (GblVariabel.gMenuSelected == 2) {
			FillGridPopulasi();
		} else if (GblVariabel.gMenuSelected == 3) {
			FillGridConsultant();
		} else if (GblVariabel.gMenuSelected == 4) {
			FillGridCekUnit();
		} else if (GblVariabel.gMenuSelected == 5) {
			FillGridHistoryProject();
		} else if (GblVariabel.gMenuSelected == 6) {
			FillGridUpdateProject();
		}

	}

	/**
	 * Builds the customer profile menu: company, PIC, site, unit population, the optional
	 * production target, existing project and remarks. Every matched tap except the population row
	 * sets gAction to "Edit" before opening its detail screen.
	 */
	private void FillGridUpdateProfileCust() {

		Obj_EMENU obj = new Obj_EMENU();
		lstView = (ListView) findViewById(R.id.listView1);

		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_company);
		mapGrid.put("Ket", Translate.translateObject.getData_perusahaan());
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_pic);
		mapGrid.put("Ket", Translate.translateObject.getPic_project());
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_site);
		mapGrid.put("Ket", Translate.translateObject.getData_site());
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_populasi);
		mapGrid.put("Ket", Translate.translateObject.getPopulasi_unit());
		lstGrid.add(mapGrid);
		
		// The production target row appears only when menu code M22 exists, so the positions of
		// the rows after it shift by one between users. This is why the handler matches on the
		// label and not on pos.
		if (obj.exist("M22")) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.ic_bar);
			mapGrid.put("Ket", "Target Produksi / Tahun");
			lstGrid.add(mapGrid);
		}
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_existing);
		mapGrid.put("Ket", Translate.translateObject.getExisting_project());
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_remark);
		mapGrid.put("Ket", Translate.translateObject.getLainnya());
		lstGrid.add(mapGrid);
				
		adpGridView = new SimpleAdapter(MenuCakraJawaraActivity.this,
				lstGrid, R.layout.menucust_row_new,
				new String[] { "sIcon", "Ket", "Check" }, new int[] {
						R.id.imageView1, R.id.textView1, R.id.ImageView01 });

		lstView.setAdapter(adpGridView);
		// Each comparison uses the same Translate getter or literal that built the row, so a label
		// must stay unique within the menu for its branch to be reached.
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				Intent intent = new Intent();

				if (lstGrid.get(pos).get("Ket").equals("Data Project")) {
					GblVariabel.gAction = "Edit";

					intent = new Intent();
					intent.setClass(getBaseContext(), OutletDetailProject.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getData_site())) {

					Obj_ECUSTMST objEcustMst = new Obj_ECUSTMST();
					objEcustMst.getData(GblVariabel.strCustNo);

					GblVariabel.gAction = "Edit";
					intent = new Intent();
					intent.setClass(getBaseContext(), OutletDetailSite.class);
					startActivity(intent);
		
				} else if (lstGrid.get(pos).get("Ket")
						.equals("Target Produksi / Tahun")) {

					Obj_ECUSTMST objEcustMst = new Obj_ECUSTMST();
					objEcustMst.getData(GblVariabel.strCustNo);

					GblVariabel.gAction = "Edit";
					intent = new Intent();
					intent.setClass(getBaseContext(), OutletDetailTarget.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getData_perusahaan())) {
					
					GblVariabel.gAction = "Edit";
					intent = new Intent();
					intent.setClass(getBaseContext(), OutletDetail.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getPic_project())) {
					
					GblVariabel.gAction = "Edit";
					intent = new Intent();
					intent.setClass(getBaseContext(), OutletDetailPIC.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getPopulasi_unit())) {
					
					intent = new Intent();
					// Menu code 10 tells MenuCustCardActivity which of its own menus to build.
					// gAction keeps whatever value it had before for this path.
					GblVariabel.gMenuSelected = 10;
					intent.setClass(getBaseContext(), MenuCustCardActivity.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getExisting_project())) {
					
					GblVariabel.gAction = "Edit";
					intent = new Intent();
					intent.setClass(getBaseContext(), OutletDetailExisting.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getLainnya())) {
					
					GblVariabel.gAction = "Edit";
					intent = new Intent();
					intent.setClass(getBaseContext(), OutletDetailRemark.class);
					startActivity(intent);
				}
				// Runs after every branch, including a tap whose label matches none, so leaving
				// the opened screen does not return to this menu.
				finish();
			}
		});
	}

	/**
	 * Builds the unit population menu from up to three type-unit entries, each added only when its
	 * gMenu flag is set, with labels from Obj_ETYPE_UNIT.getMenu for codes 33, 34 and 35. With all
	 * three flags false the list is empty.
	 */
	private void FillGridPopulasi() {
		
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();
		Obj_ETYPE_UNIT objTypeUnit = new Obj_ETYPE_UNIT();

		if (GblVariabel.gMenu1) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.project2);
			mapGrid.put("Ket", objTypeUnit.getMenu("33"));
			lstGrid.add(mapGrid);
		}

		if (GblVariabel.gMenu2) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.project2);
			mapGrid.put("Ket", objTypeUnit.getMenu("34"));
			lstGrid.add(mapGrid);
		}

		if (GblVariabel.gMenu3) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.project2);
			mapGrid.put("Ket", objTypeUnit.getMenu("35"));
			lstGrid.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(MenuCakraJawaraActivity.this, lstGrid,
				R.layout.menucust_row_new, new String[] { "sIcon", "Ket",
						"Check" }, new int[] { R.id.imageView1,
						R.id.textView1, R.id.ImageView01 });

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				Intent intent = new Intent();

				// Labels are looked up again at tap time with the same codes, so a row matches the
				// branch whose getMenu call produced its label.
				Obj_ETYPE_UNIT objData = new Obj_ETYPE_UNIT();

				if (lstGrid.get(pos).get("Ket")
						.equals(objData.getMenu("33"))) {

					// Codes 33 and 34 open the same OutletDetailPopulasiOthers3 screen and are
					// told apart only by strMenuPopulasi. The shared photo field is reset to empty
					// first.
					GblVariabel.strFotoPopulasiUnit = "";
					GblVariabel.strMenuPopulasi = "UO";
					GblVariabel.typeUnit = objData.getMenu("33");
					
					intent = new Intent();
					intent.setClass(getBaseContext(),
							OutletDetailPopulasiOthers3.class);
					startActivity(intent);

				} else if (lstGrid.get(pos).get("Ket")
						.equals(objData.getMenu("34"))) {

					GblVariabel.strFotoPopulasiUnit = "";
					GblVariabel.strMenuPopulasi = "US";
					GblVariabel.typeUnit = objData.getMenu("34");
					
					intent = new Intent();
					intent.setClass(getBaseContext(),
							OutletDetailPopulasiOthers3.class);
					startActivity(intent);

				} else if (lstGrid.get(pos).get("Ket")
						.equals(objData.getMenu("35"))) {

					// Code 35 opens a different screen and leaves strMenuPopulasi and
					// strFotoPopulasiUnit as earlier taps left them.
					GblVariabel.typeUnit = objData.getMenu("35");
					intent = new Intent();
					intent.setClass(getBaseContext(),
							OutletDetailPopulasiOthers2.class);
					startActivity(intent);

				}
				// As in the profile menu, the activity finishes after any tap, matched or not.
				finish();

			}
		});
	}

	/**
	 * Builds the consultant menu with a single create-project row. Tapping it creates a new
	 * customer card and then opens ConsultanActivity. Any other label goes through a check that
	 * loads the customer's project and shows a warning dialog when none exists.
	 */
	private void FillGridConsultant() {

		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_project);
		mapGrid.put("Ket", Translate.translateObject.getCreate_project());
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(MenuCakraJawaraActivity.this, lstGrid,
				R.layout.menucust_row_new, new String[] { "sIcon", "Ket",
						"Check" }, new int[] { R.id.imageView1,
						R.id.textView1, R.id.ImageView01 });

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				Intent intent = new Intent();
				Obj_ETYPE_UNIT objData = new Obj_ETYPE_UNIT();
				Obj_EPARAM objEparam = new Obj_EPARAM();

				if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getCreate_project())) {

					// Must run first: it inserts the card and sets GblVariabel.strDocNo, which
					// both the extra and the UPDATE below read.
					MenuCakraJawaraActivity.this
							.sCreateCustCard();

					intent = new Intent();
					intent.putExtra("strCustId", GblVariabel.strDocNo);
					
					// The statement is built by string concatenation and targets only the card
					// just created, matched by its DOCNO.
					String strSql = "UPDATE FCUSTCARD SET  KIRIM = 'B' WHERE DOCNO = '"
							+ GblVariabel.strDocNo + "'";

					// A failed update is only logged with its message, and the handler still goes
					// on to open ConsultanActivity.
					try {
						Log.w("Status Update FCUSTMST Send Service Cek unit kembali", strSql);
						Obj_EPARAM objParam = new Obj_EPARAM();
						objParam.runSQL(strSql);
					} catch (Exception e) {
						Log.w("Status Cek unit kembali",
								String.valueOf(e.getMessage()));
					}
					intent.setClass(getBaseContext(), ConsultanActivity.class);
					startActivity(intent);

				} else {

					// Loads the project for strCustNo. A null or empty CUSTNO afterwards means no
					// project was found, and the input-project warning then replaces every branch
					// below.
					Obj_EPROJECT objEproject = new Obj_EPROJECT();
					objEproject.getData(GblVariabel.strCustNo);

					boolean flagIntent = false;
					if (objEproject.getCUSTNO() == null
							|| objEproject.getCUSTNO().equals("")) {
						flagIntent = true;
					}

					if (flagIntent) {
						GblFunction
								.showDialog1(
										MenuCakraJawaraActivity.this,
										Translate.translateObject.getWarning(),
										Translate.translateObject
												.getInput_dataproject(),
										R.drawable.alert);
					} else if (lstGrid.get(pos).get("Ket")
							.equals(Translate.translateObject.getSegment())) {

						GblVariabel.strProjectId = objEproject.getPROJECT_ID();
						intent = new Intent();
						intent.setClass(getBaseContext(), SegmentActivity.class);
						startActivity(intent);

					} else if (lstGrid.get(pos).get("Ket")
							.equals(Translate.translateObject.getType_product())) {

						GblVariabel.strProjectId = objEproject.getPROJECT_ID();
						intent = new Intent();
						intent.setClass(getBaseContext(),
								TypeProductActivity.class);
						startActivity(intent);
					} else if (lstGrid
							.get(pos)
							.get("Ket")
							.equals(Translate.translateObject.getReason_deal())) {

						GblVariabel.strProjectId = objEproject.getPROJECT_ID();
						Obj_ECOMPETITIVE_TRX objCompetitive = new Obj_ECOMPETITIVE_TRX();
						// A deal reason is opened only when the customer has no competitive
						// transaction rows. With one or more rows, a warning is shown and the
						// activity stays.
						int num = objCompetitive.getDatalist(GblVariabel.strCustNo)
								.size();
						if (num > 0) {
							GblFunction
									.showDialog1(
											MenuCakraJawaraActivity.this,
											Translate.translateObject
													.getWarning(),
											Translate.translateObject
													.getReason_lost(),
											R.drawable.alert);
						} else {
							// finish only marks this activity for closing, so the startActivity
							// that follows still launches the next screen.
							finish();
							intent = new Intent();
							intent.setClass(getBaseContext(),
									DealOrLostActivity.class);
							startActivity(intent);
						}

					} else if (lstGrid
							.get(pos)
							.get("Ket")
							.equals(Translate.translateObject.getReason_lost())) {

						GblVariabel.strProjectId = objEproject.getPROJECT_ID();

						// A non-empty DP_STS on the loaded project blocks a lost reason with a
						// warning.
						if (objEproject.getDP_STS() != null
								&& !objEproject.getDP_STS().equals("")) {
							GblFunction
									.showDialog1(
											MenuCakraJawaraActivity.this,
											Translate.translateObject
													.getWarning(),
											Translate.translateObject
													.getSudah_reason_deal(),
											R.drawable.alert);
						} else {
							Obj_ECOMPETITIVE_TRX objCompetitive = new Obj_ECOMPETITIVE_TRX();
							int num = objCompetitive.getDatalist(GblVariabel.strCustNo)
									.size();
							// With existing competitive rows the project lost screen opens. With
							// none, strEditLost is set to "Add" and LostActivity opens.
							if (num > 0) {
								finish();
								intent = new Intent();
								intent.setClass(getBaseContext(),
										LostProjectActivity.class);
								startActivity(intent);
							} else {
								GblVariabel.strEditLost = "Add";
								finish();
								intent = new Intent();
								intent.setClass(getBaseContext(),
										LostActivity.class);
								startActivity(intent);
							}
						}
					} else {
						GblFunction
								.showDialog1(
										MenuCakraJawaraActivity.this,
										Translate.translateObject.getWarning(),
										Translate.translateObject
												.getInput_dataproject(),
										R.drawable.alert);
					}
				}
			}
		});
	}

	/**
	 * Inserts a new customer card for the current customer with the transaction date, the current
	 * time, status "M", an empty salesman status, send flag "B" and flag "1". The document number
	 * comes from Obj_EPARAM.CreateProjectId and is stored in GblVariabel.strDocNo before the card
	 * is inserted, so callers read the new number from that field once this returns.
	 */
	private void sCreateCustCard() {
		/****************** Create Object *******************/
		Obj_ECUSTCARD objData = new Obj_ECUSTCARD();
		Obj_EPARAM objEparam = new Obj_EPARAM();

		/************* Proses Pengisian Data ****************/
		objData.setCustno(GblVariabel.strCustNo);
		objData.setCDate(GblVariabel.strTgltrans);
		objData.setTimeIn(GblFunction.getCurrentTime());
		objData.setStatus("M");
		objData.setStatusSLSman("");
		objData.setKirim("B");
		objData.setFlag("1");

		// ambil doc num dari ePARAM
		GblVariabel.strDocNo = objEparam.CreateProjectId();

		/************ Method Insert FCUSTCARD ******************/
		objData.setDocno(GblVariabel.strDocNo);
		objData.createCustCard();
	}

	/**
	 * Builds the unit check menu with two fixed rows. Unlike the profile and population menus,
	 * taps here do not finish the activity, so back navigation returns to this list.
	 */
	private void FillGridCekUnit() {

		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_update);
		mapGrid.put("Ket", "Cek Unit");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon",R.drawable.ic_check_truck);
		mapGrid.put("Ket", "Update Master Populasi");
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(MenuCakraJawaraActivity.this, lstGrid,
				R.layout.menucust_row_new, new String[] { "sIcon", "Ket",
						"Check" }, new int[] { R.id.imageView1,
						R.id.textView1, R.id.ImageView01 });

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				Intent intent = new Intent();

				if (lstGrid.get(pos).get("Ket").equals("Cek Unit")) {
					Obj_EPROJECT objEproject = new Obj_EPROJECT();
					intent = new Intent();
					intent.setClass(getBaseContext(), UnitPopulasi.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals("Update Master Populasi")) {
					
					// This branch reuses the Intent created at the top of the handler instead of
					// making a new one.
					intent.setClass(getBaseContext(), TypeProductActivity.class);
					startActivity(intent);

				}
			}
		});
	}

	/**
	 * Builds the history menu with project, segment and type product rows, each opening its
	 * history screen. The activity stays open after a tap.
	 */
	private void FillGridHistoryProject() {

		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_project);
		mapGrid.put("Ket", "Project History");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_mining);
		mapGrid.put("Ket", "Segment History");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_truck);
		mapGrid.put("Ket", "Type Product History");
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(MenuCakraJawaraActivity.this, lstGrid,
				R.layout.menucust_row_new, new String[] { "sIcon", "Ket",
						"Check" }, new int[] { R.id.imageView1,
						R.id.textView1, R.id.ImageView01 });

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				Intent intent = new Intent();
				Obj_ETYPE_UNIT objData = new Obj_ETYPE_UNIT();
				Obj_EPARAM objEparam = new Obj_EPARAM();

				if (lstGrid.get(pos).get("Ket").equals("Project History")) {
					intent = new Intent();
					intent.setClass(getBaseContext(),
							HisConsultanActivity.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals("Segment History")) {

					intent = new Intent();
					intent.setClass(getBaseContext(), HisSegmentActivity.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals("Type Product History")) {

					intent = new Intent();
					intent.setClass(getBaseContext(),
							HisTypeProductActivity.class);
					startActivity(intent);
				} else if (lstGrid.get(pos).get("Ket")
						.equals("Reason Deal Or Lost History")) {

					intent = new Intent();
					intent.setClass(getBaseContext(), DealOrLostActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Builds the update project menu with five rows. The project row opens UpdateConsultanActivity
	 * directly. Every other row first loads the project named by strCustNo and strUpProjectId, and
	 * shows the update-project warning when that lookup finds no CUSTNO.
	 */
	private void FillGridUpdateProject() {

		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_project);
		mapGrid.put("Ket", Translate.translateObject.getProject());
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_mining);
		mapGrid.put("Ket", Translate.translateObject.getSegment());
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_truck);
		mapGrid.put("Ket", Translate.translateObject.getType_product());
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.ic_deal);
		mapGrid.put("Ket", Translate.translateObject.getReason_deal());
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.icon_notdeal);
		mapGrid.put("Ket", Translate.translateObject.getReason_lost());
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(MenuCakraJawaraActivity.this, lstGrid,
				R.layout.menucust_row_new, new String[] { "sIcon", "Ket",
						"Check" }, new int[] { R.id.imageView1,
						R.id.textView1, R.id.ImageView01 });

		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				Intent intent = new Intent();
				Obj_ETYPE_UNIT objData = new Obj_ETYPE_UNIT();
				Obj_EPARAM objEparam = new Obj_EPARAM();

				if (lstGrid.get(pos).get("Ket")
						.equals(Translate.translateObject.getProject())) {
					intent = new Intent();
					intent.setClass(getBaseContext(),
							UpdateConsultanActivity.class);
					startActivity(intent);
				} else {

					Obj_EPROJECT objEproject = new Obj_EPROJECT();
					// The two-argument lookup checks the project selected for update, unlike the
					// customer-only lookup in the consultant menu.
					objEproject.getData(GblVariabel.strCustNo,
							GblVariabel.strUpProjectId);

					boolean flagIntent = false;
					if (objEproject.getCUSTNO() == null
							|| objEproject.getCUSTNO().equals("")) {
						flagIntent = true;
					}

					if (flagIntent) {
						GblFunction
								.showDialog1(
										MenuCakraJawaraActivity.this,
										Translate.translateObject.getWarning(),
										Translate.translateObject
												.getUpdate_data_project(),
										R.drawable.alert);
					} else if (lstGrid.get(pos).get("Ket")
							.equals(Translate.translateObject.getSegment())) {

						intent = new Intent();
						intent.setClass(getBaseContext(),
								UpdateSegmentActivity.class);
						startActivity(intent);

					} else if (lstGrid.get(pos).get("Ket")
							.equals(Translate.translateObject.getType_product())) {

						intent = new Intent();
						intent.setClass(getBaseContext(),
								UpdateTypeProductActivity.class);
						startActivity(intent);
					} else if (lstGrid
							.get(pos)
							.get("Ket")
							.equals(Translate.translateObject.getReason_deal())) {

						// Same rule as the consultant menu: any competitive row for the customer
						// blocks the deal reason, here with the already-lost warning text.
						Obj_ECOMPETITIVE_TRX objCompetitive = new Obj_ECOMPETITIVE_TRX();
						int num = objCompetitive.getDatalist(GblVariabel.strCustNo)
								.size();
						if (num > 0) {
							GblFunction
									.showDialog1(
											MenuCakraJawaraActivity.this,
											Translate.translateObject
													.getWarning(),
											Translate.translateObject
													.getSudah_reason_lost(),
											R.drawable.alert);
						} else {
							finish();
							intent = new Intent();
							intent.setClass(getBaseContext(),
									DealOrLostActivity.class);
							startActivity(intent);
						}
					} else if (lstGrid
							.get(pos)
							.get("Ket")
							.equals(Translate.translateObject.getReason_lost())) {

						// This deal check reads GblVariabel.strDTS instead of the project's
						// DP_STS. flag becomes true only when strDTS is null or empty. When flag
						// stays false, the reason-deal warning is shown instead of the lost
						// screens.
						boolean flag = false;

						if (GblVariabel.strDTS == null
								|| GblVariabel.strDTS.equals("")) {
							flag = true;
						}

						if (flag == false) {
							GblFunction
									.showDialog1(
											MenuCakraJawaraActivity.this,
											Translate.translateObject
													.getWarning(),
											Translate.translateObject
													.getSudah_reason_deal(),
											R.drawable.alert);
						} else {
							Obj_ECOMPETITIVE_TRX objCompetitive = new Obj_ECOMPETITIVE_TRX();
							int num = objCompetitive.getDatalist(GblVariabel.strCustNo)
									.size();
							// As in the consultant menu, with no competitive rows strEditLost is
							// set to "Add" before opening LostActivity.
							if (num > 0) {
								finish();
								intent = new Intent();
								intent.setClass(getBaseContext(),
										LostProjectActivity.class);
								startActivity(intent);
							} else {
								GblVariabel.strEditLost = "Add";
								finish();
								intent = new Intent();
								intent.setClass(getBaseContext(),
										LostActivity.class);
								startActivity(intent);
							}
						}
					} else {
						GblFunction
								.showDialog1(
										MenuCakraJawaraActivity.this,
										Translate.translateObject.getWarning(),
										Translate.translateObject
												.getUpdate_data_project(),
										R.drawable.alert);
					}
				}
			}
		});
	}

}
