/*
 * Shows the per-customer action menu that matches the section chosen earlier and sends the user to
 * the next screen. onCreate loads the customer's input flags, then picks one FillGrid method from
 * GblVariabel.gMenuSelected. Each FillGrid method fills lstGrid with icon, label and optional
 * check rows, binds them through a SimpleAdapter and sets a click handler that starts another
 * activity and closes this one. State moves between screens through GblVariabel statics (customer
 * number, document number, reason type, menu choices), not through intent extras. sCreateCustCard
 * must run before a screen that needs a visit card, because it sets GblVariabel.strDocNo.
 */
package com.solbetra.menucustcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAKTKOMPT;
import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKOMP_AV;
import com.solbetra.entity.Obj_EMENU;
import com.solbetra.entity.Obj_ENOTEC;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPCKOMPETITOR;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EPROJECT_S;
import com.solbetra.entity.Obj_ERETUR_H;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETYPEOUT_MAP;
import com.solbetra.entity.Obj_ETYPE_UNIT;
import com.solbetra.eskacrm.ProductFocus;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.info.InfoPromosi;
import com.solbetra.info.PiutangDetail;
import com.solbetra.master.OutletDetail;
import com.solbetra.master.OutletDetailExisting;
import com.solbetra.master.OutletDetailPIC;
import com.solbetra.master.OutletDetailPopulasiOthers2;
import com.solbetra.master.OutletDetailPopulasiOthers3;
import com.solbetra.master.OutletDetailProject;
import com.solbetra.master.OutletDetailRemark;
import com.solbetra.master.OutletDetailSite;
import com.solbetra.master.OutletDetailTarget;
import com.solbetra.master.ProductNew;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.picos.List_Picos_Share_Of_Self;
import com.solbetra.picos.Picos_Share_Of_Self;
import com.solbetra.picos.Pop;
import com.solbetra.picos.Visibility;
import com.solbetra.picos.picos_tabmenu;
import com.solbetra.transaction.Avis_Survey;
import com.solbetra.transaction.CompetitorActivity;
import com.solbetra.transaction.CompetitorMarket;
import com.solbetra.transaction.DeliveryActivity;
import com.solbetra.transaction.ListCanvas;
import com.solbetra.transaction.ListKonsinyasi;
import com.solbetra.transaction.ListKonsinyasi_PickUp;
import com.solbetra.transaction.ListOrder;
import com.solbetra.transaction.MenuProjectSurvey;
import com.solbetra.transaction.NotEC;
import com.solbetra.transaction.Posm;
import com.solbetra.transaction.ReasonNotPay;
import com.solbetra.transaction.Return;
import com.solbetra.transaction.StockOut;
import com.solbetra.transaction.TabMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Menu activity with no state of its own beyond the current list; what it shows depends on
 * GblVariabel.gMenuSelected being set before it is started.
 */
public class MenuCustCardActivity extends Activity {
	/**
	 * Row data for the list, one map per row with keys "sIcon", "Ket" (label) and optionally
	 * "Check"; the click handlers read it back by position to find the tapped label.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	/**
	 * Scratch map for the row being built; each row gets a new instance so rows already added to
	 * lstGrid are not changed.
	 */
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ListView lstView;
	/**
	 * Input flags for the current customer, filled in onCreate and read by the FillGrid methods to
	 * decide which rows get a check icon.
	 */
	Obj_EFLAG_INPUT ObjFlagInput=new Obj_EFLAG_INPUT();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menucust_activity);
		
		// A null customer number becomes an empty string so the flag lookup and the later
		// per-customer queries always get a non-null key.
		if(GblVariabel.strCustNo==null) {
			GblVariabel.strCustNo="";
		}
		
		// Must run before any FillGrid method, since several of them read these flags while
		// building their rows.
		ObjFlagInput.getData(GblVariabel.strCustNo);
	  		
		// Values 10 and 11 both open the population menu; any value outside 0 to 11 sets no
		// adapter, so the list stays empty.
		if(GblVariabel.gMenuSelected==0) {
			FillGridActivity();		
		} else if(GblVariabel.gMenuSelected==1) {
			FillGridSales();
		} else if(GblVariabel.gMenuSelected==2) {
			FillGridCollection();
		} else if(GblVariabel.gMenuSelected==3) {
			FillGridDailySalesman();
		} else if(GblVariabel.gMenuSelected==4) {
			FillGridMenuSearch();
		} else if(GblVariabel.gMenuSelected==5) {
			FillGridPicos();
		} else if(GblVariabel.gMenuSelected==6) {
			FillGridPersentation();
		} else if(GblVariabel.gMenuSelected==7) {
			FillGridStoreActivityNew();
		} else if(GblVariabel.gMenuSelected==8) {
			FillGridKonsinyasi();
		} else if(GblVariabel.gMenuSelected==9) {
			FillGridUpdateProfileCust();
		} else if(GblVariabel.gMenuSelected==10) {
			FillGridPopulasi();
		} else if(GblVariabel.gMenuSelected==11) {
			FillGridPopulasi();
		}
	}

	/**
	 * Two-row merchandising menu; a row is checked only when its flag is exactly "Y", and a null
	 * flag leaves it unchecked.
	 */
	private void FillGridPicos() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.self);
		mapGrid.put("Ket", "Share of self");
		if(ObjFlagInput.getMERCHANDISE_SOS()!=null) {
			if(ObjFlagInput.getMERCHANDISE_SOS().equals("Y")) { mapGrid.put("Check", R.drawable.check); }
		}
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.stock);
		mapGrid.put("Ket", "Visibility & POP");
		if(ObjFlagInput.getMERCHANDISE_VISPOP()!=null) {
			if(ObjFlagInput.getMERCHANDISE_VISPOP().equals("Y")) { mapGrid.put("Check", R.drawable.check); }
		}
		lstGrid.add(mapGrid);


		// The third key "Check" maps to ImageView01, so only rows that put a "Check" drawable show
		// the tick.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.menucust_row_new,
				new String[] { "sIcon", "Ket", "Check" }, new int[] {
				R.id.imageView1, R.id.textView1, R.id.ImageView01 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Rows are fixed, so position picks the target: 0 opens the share-of-self list, 1
				// opens the tab menu.
				if(position==0){
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), List_Picos_Share_Of_Self.class);
					startActivity(intent);
				} else if(position==1){
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), picos_tabmenu.class);
					startActivity(intent);
				}
				// Runs after either branch, so this menu closes once the next screen has been
				// started.
				finish();
			}
		});

	}

	/**
	 * Consignment menu with a fill-up and a pick-up row and no check marks.
	 */
	private void FillGridKonsinyasi() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.self);
		mapGrid.put("Ket", "Fill Up");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.stock);
		mapGrid.put("Ket", "Pick Up");
		lstGrid.add(mapGrid);


		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.menucust_row_new,
				new String[] { "sIcon", "Ket", "Check" }, new int[] {
				R.id.imageView1, R.id.textView1, R.id.ImageView01 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if(position==0){
					// The print-origin marker is set before starting the list so that screen can
					// tell which flow it came from.
					GblVariabel.gStatusPrintFrom="FILLUP";
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), ListKonsinyasi.class);
					startActivity(intent);
				} else if(position==1){
					GblVariabel.gStatusPrintFrom="PICKUP";
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), ListKonsinyasi_PickUp.class);
					startActivity(intent);
				}
				finish();
			}
		});
	}

	/**
	 * Customer-profile menu of eight fixed rows; the handler matches on the label text, so
	 * renaming a row here also means changing the matching string in the handler.
	 */
	private void FillGridUpdateProfileCust() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.company);
		mapGrid.put("Ket", "Data Perusahaan");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.project2);
		mapGrid.put("Ket", "Data Project");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.project1);
		mapGrid.put("Ket", "PIC Project");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.site);
		mapGrid.put("Ket", "Data Site");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.unit);
		mapGrid.put("Ket", "Populasi Unit");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.chart);
		mapGrid.put("Ket", "Target Produksi / Tahun");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.project);
		mapGrid.put("Ket", "Existing Project");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.note);
		mapGrid.put("Ket", "Lainnya");
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.menucust_row_new,
				new String[] { "sIcon", "Ket", "Check" }, new int[] {
				R.id.imageView1, R.id.textView1, R.id.ImageView01 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Each branch builds its own intent; the one created here is only the default when
				// no label matches.
				Intent intent= new Intent();
				if(lstGrid.get(position).get("Ket").equals("Data Project")) {
					GblVariabel.gAction="Edit";
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailProject.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals("Data Site")) {
					// Site and production-target data are only opened when the customer's market
					// sector is "02"; otherwise a toast is shown and no screen opens.
					Obj_ECUSTMST cust=new Obj_ECUSTMST();
					cust.getData(GblVariabel.strCustNo);
					if(cust.getMARKET_SECTOR().equals("02")) {
						GblVariabel.gAction="Edit";
						intent= new Intent();
						intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailSite.class);
						startActivity(intent);
					} else {
						Toast.makeText(MenuCustCardActivity.this.getBaseContext(), "bukan customer mining", Toast.LENGTH_SHORT).show();
					}
				} else if(lstGrid.get(position).get("Ket").equals("Target Produksi / Tahun")) {
					Obj_ECUSTMST cust=new Obj_ECUSTMST();
					cust.getData(GblVariabel.strCustNo);
					if(cust.getMARKET_SECTOR().equals("02")) {
						GblVariabel.gAction="Edit";
						intent= new Intent();
						intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailTarget.class);
						startActivity(intent);
					} else {
						Toast.makeText(MenuCustCardActivity.this.getBaseContext(), "bukan customer mining", Toast.LENGTH_SHORT).show();
					}
				} else if(lstGrid.get(position).get("Ket").equals("Data Perusahaan")) {
					GblVariabel.gAction="Edit";
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetail.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals("PIC Project")) {
					GblVariabel.gAction="Edit";
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailPIC.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals("Populasi Unit")) {
					// Restarts this same activity with gMenuSelected set to 10, so the new
					// instance runs FillGridPopulasi; the finish below then closes the current
					// instance.
					intent= new Intent();
					GblVariabel.gMenuSelected=10;
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), MenuCustCardActivity.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals("Existing Project")) {
					GblVariabel.gAction="Edit";
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailExisting.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals("Lainnya")) {
					GblVariabel.gAction="Edit";
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailRemark.class);
					startActivity(intent);
				}
				// Runs in every branch, so the menu also closes when only the sector toast was
				// shown.
				finish();
			}
		});
	}

	/**
	 * Population menu with up to three rows, each shown only when its gMenu flag is true; labels
	 * come from Obj_ETYPE_UNIT.getMenu with codes "33", "34" and "35".
	 */
	private void FillGridPopulasi() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();
		Obj_ETYPE_UNIT obj=new Obj_ETYPE_UNIT();

		if(GblVariabel.gMenu1) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.project2);
			mapGrid.put("Ket", obj.getMenu("33"));
			lstGrid.add(mapGrid);
		}

		if(GblVariabel.gMenu2) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.project2);
			mapGrid.put("Ket", obj.getMenu("34"));
			lstGrid.add(mapGrid);
		}

		if(GblVariabel.gMenu3) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.project2);
			mapGrid.put("Ket", obj.getMenu("35"));
			lstGrid.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.menucust_row_new,
				new String[] { "sIcon", "Ket", "Check" }, new int[] {
				R.id.imageView1, R.id.textView1, R.id.ImageView01 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent= new Intent();
				// The handler looks up the same three captions again and compares them to the
				// tapped label, because optional rows shift positions; with gMenu1 false, the "34"
				// row sits at position 0.
				Obj_ETYPE_UNIT obj=new Obj_ETYPE_UNIT();

				if(lstGrid.get(position).get("Ket").equals(obj.getMenu("33"))) {
					// The first two rows clear the stored photo path and set strMenuPopulasi ("UO"
					// or "US") before opening the same detail screen, so that screen's behaviour
					// follows these globals.
					GblVariabel.strFotoPopulasiUnit="";
					GblVariabel.strMenuPopulasi="UO";
					GblVariabel.typeUnit=obj.getMenu("33");
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailPopulasiOthers3.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals(obj.getMenu("34"))) {
					GblVariabel.strFotoPopulasiUnit="";
					GblVariabel.strMenuPopulasi="US";
					GblVariabel.typeUnit=obj.getMenu("34");
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailPopulasiOthers3.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals(obj.getMenu("35"))) {
					// The third row only sets typeUnit and opens a different detail screen,
					// leaving strFotoPopulasiUnit and strMenuPopulasi as they were.
					GblVariabel.typeUnit=obj.getMenu("35");
					intent= new Intent();
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), OutletDetailPopulasiOthers2.class);
					startActivity(intent);
				}
				finish();
			}
		});
	}

	/**
	 * Presentation menu of three fixed rows with no check marks.
	 */
	private void FillGridPersentation() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.gift);
		mapGrid.put("Ket", "Product Focus");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.gift);
		mapGrid.put("Ket", "New Product");
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.gift);
		mapGrid.put("Ket", "Info Promo");
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.menucust_row_new,
				new String[] { "sIcon", "Ket", "Check" }, new int[] {
				R.id.imageView1, R.id.textView1, R.id.ImageView01 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Position 0 opens product focus and 1 opens new products; any other position,
				// which here can only be 2, opens promotion info.
				if(position==0){
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), ProductFocus.class);
					startActivity(intent);
				} else if(position==1){
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), ProductNew.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), InfoPromosi.class);
					startActivity(intent);
				}
				finish();
			}
		});
	}

	/**
	 * Store-activity menu of four fixed rows, plus a share-of-self row only for outlets whose type
	 * maps to price type "MT"; each row's tick comes from the matching input flag.
	 */
	private void FillGridStoreActivity() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.stock);
		mapGrid.put("Ket", "Check Stock");
		if(ObjFlagInput.getACTIVITY_STOCK()!=null) {
			if(ObjFlagInput.getACTIVITY_STOCK().equals("Y")) { mapGrid.put("Check", R.drawable.check); }
		}
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.competitor);
		mapGrid.put("Ket", "Competitor Activity");
		if(ObjFlagInput.getACTIVITY_COMPETITOR()!=null) {
			if(ObjFlagInput.getACTIVITY_COMPETITOR().equals("Y")) { mapGrid.put("Check", R.drawable.check); }
		}
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.gift);
		mapGrid.put("Ket", "Display");
		if (ObjFlagInput.getPRESENTATION_NEW() != null) {
			if (ObjFlagInput.getPRESENTATION_NEW().equals("Y")) {
				mapGrid.put("Check", R.drawable.check);
			}
		}
		lstGrid.add(mapGrid);

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.list);
		mapGrid.put("Ket", "Pop");
		if (ObjFlagInput.getMERCHANDISE_VISPOP() != null) {
			if (ObjFlagInput.getMERCHANDISE_VISPOP().equals("Y")) {
				mapGrid.put("Check", R.drawable.check);
			}
		}
		lstGrid.add(mapGrid);

		// The customer's outlet type is read from the master record and mapped to a price type; a
		// null price type is treated like a non-"MT" one and adds no row.
		Obj_ECUSTMST _obj = new Obj_ECUSTMST();
		_obj.getData(GblVariabel.strCustNo);
		Obj_ETYPEOUT_MAP objtype = new Obj_ETYPEOUT_MAP();
		objtype.getData(_obj.getTypeOut());
		if (objtype.getTYPEPRC() != null) {
			if (objtype.getTYPEPRC().equals("MT")) {
				mapGrid = new HashMap<String, Object>();
				mapGrid.put("sIcon", R.drawable.note32);
				mapGrid.put("Ket", "Share of Self");
				if (ObjFlagInput.getMERCHANDISE_SOS() != null) {
					if (ObjFlagInput.getMERCHANDISE_SOS().equals("Y")) {
						mapGrid.put("Check", R.drawable.check);
					}
				}
				lstGrid.add(mapGrid);
			}
		}

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.menucust_row_new,
				new String[] { "sIcon", "Ket", "Check" }, new int[] {
				R.id.imageView1, R.id.textView1, R.id.ImageView01 });
		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Matches on label instead of position because the last row is optional.
				if(lstGrid.get(position).get("Ket").equals("Check Stock")) {
					AddStockOut();
				} else if(lstGrid.get(position).get("Ket").equals("Competitor Activity")) {
					AddAcivity();
				} else if(lstGrid.get(position).get("Ket").equals("Display")) {
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Visibility.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals("Pop")) {
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Pop.class);
					startActivity(intent);
				} else if(lstGrid.get(position).get("Ket").equals("Share of Self")) {
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Picos_Share_Of_Self.class);
					startActivity(intent);
				}
				finish();
			}
		});
	}

	/**
	 * Store-activity menu driven by feature switches: stock check, market share and competitor
	 * activity rows depend on GblVariabel flags, and the availability row is always added.
	 */
	private void FillGridStoreActivityNew() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		// Labels of the switchable rows come from Obj_EMENU.getMenu codes; the click handler must
		// ask for the same codes so the text matches.
		Obj_EMENU menuObj = new Obj_EMENU();
		if (GblVariabel.gCheckStock) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.stock);
			mapGrid.put("Ket", menuObj.getMenu("M2"));
			Obj_ESTOKOUT obj = new Obj_ESTOKOUT();
			// Here the tick shows that a stock-out record already exists for this customer, not a
			// stored input flag.
			if (obj.isExist(GblVariabel.strCustNo)) {
				mapGrid.put("Check", R.drawable.check);
			}
			lstGrid.add(mapGrid);
		}

		if (GblVariabel.gMarketShare) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.competitor);
			mapGrid.put("Ket", menuObj.getMenu("M11"));
			Obj_EPCKOMPETITOR obj = new Obj_EPCKOMPETITOR();
			if (obj.isExist(GblVariabel.strCustNo)) {
				mapGrid.put("Check", R.drawable.check);
			}
			lstGrid.add(mapGrid);
		}

		if (GblVariabel.gActivityCompetitor) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("sIcon", R.drawable.competitor);
			mapGrid.put("Ket", menuObj.getMenu("M12"));
			Obj_EAKTKOMPT obj = new Obj_EAKTKOMPT();
			if (obj.isExist(GblVariabel.strCustNo)) {
				mapGrid.put("Check", R.drawable.check);
			}
			lstGrid.add(mapGrid);
		}


		// Always present, so with all three switches off the list has this single row at position
		// 0.
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.competitor);
		mapGrid.put("Ket", "Availability");
		Obj_EKOMP_AV obj = new Obj_EKOMP_AV();
		if (obj.isExist(GblVariabel.strCustNo)) {
			mapGrid.put("Check", R.drawable.check);
		}
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.menucust_row_new,
				new String[]{"sIcon", "Ket", "Check"}, new int[]{
				R.id.imageView1, R.id.textView1, R.id.ImageView01});
		lstView.setAdapter(adpGridView);


		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// A fresh menu lookup is used for matching, because row positions change with the
				// switches; e.g. with only gMarketShare and gActivityCompetitor on, position 0 is
				// "M11" and position 1 is "M12".
				Obj_EMENU menuObj=new Obj_EMENU();
				if (lstGrid.get(position).get("Ket").equals(menuObj.getMenu("M2"))) {
					AddStockOut(); //Check Stock

				} else if (lstGrid.get(position).get("Ket").equals("Display")) {
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Visibility.class);
					startActivity(intent);

				} else if (lstGrid.get(position).get("Ket").equals("Pop")) {
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Pop.class);
					startActivity(intent);

				} else if (lstGrid.get(position).get("Ket").equals(menuObj.getMenu("M15"))) {
					//Share of Self
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Picos_Share_Of_Self.class);
					startActivity(intent);

				} else if (lstGrid.get(position).get("Ket").equals("Posm")) {
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Posm.class);
					startActivity(intent);

				} else if (lstGrid.get(position).get("Ket").equals(menuObj.getMenu("M11"))) {
					//Market Share
					sCreateCustCard();
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), CompetitorMarket.class);
					startActivity(intent);

				} else if (lstGrid.get(position).get("Ket").equals(menuObj.getMenu("M12"))) {
					//Competitor Activity
					sCreateCustCard();
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), CompetitorActivity.class);
					startActivity(intent);

				} else if (lstGrid.get(position).get("Ket").equals("Availability")) {
					//Availability
					Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), Avis_Survey.class);
					startActivity(intent);
				}
				// Closes the menu after whichever branch ran, including when no label matched.
				finish();
			}
		});
	}

	/**
	 * Activity menu with a competitor row and a stock row, each ticked from the matching input
	 * flag.
	 */
	private void FillGridActivity() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();

		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.competitor);
		mapGrid.put("Ket", "Competitor");
		if(ObjFlagInput.getACTIVITY_COMPETITOR()!=null) {
			if(ObjFlagInput.getACTIVITY_COMPETITOR().equals("Y")) { mapGrid.put("Check", R.drawable.check); }
		}
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.stock);
		mapGrid.put("Ket", "Stock Outlet");
		if(ObjFlagInput.getACTIVITY_STOCK()!=null) {
			if(ObjFlagInput.getACTIVITY_STOCK().equals("Y")) { mapGrid.put("Check", R.drawable.check); }
		}
		lstGrid.add(mapGrid);
		
		adpGridView = new SimpleAdapter(this, lstGrid,
                R.layout.menucust_row_new,
                new String[]{"sIcon","Ket","Check"}, new int[]{
                R.id.imageView1, R.id.textView1, R.id.ImageView01});
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view,
	    	int position, long id) {
	    		// Position 0 creates the visit card and opens the competitor tabs through
	    		// AddAcivity.
	    		if(position==0) {
					AddAcivity(); //competitor
				} else if(position==1) {
					// Stock entry is blocked only when the customer's card already names a non-EC
					// record whose buy flag is not "Y"; with no such record, or a flag of "Y", the
					// stock screen opens.
					Obj_ECUSTCARD notec=new Obj_ECUSTCARD();
					notec.getDataByNotEc(GblVariabel.strCustNo);
					if(notec.getNotEC()!=null && !notec.getNotEC().equals("")){
						//jika sudah mempunyai not ec
						Obj_ENOTEC obj = new Obj_ENOTEC();
						obj.getData(notec.getNotEC());
						if(obj.getFlagBuy()!=null && obj.getFlagBuy().equals("Y")) {
							AddStockOut(); //stock
						} else {
							Toast.makeText(getBaseContext(), "Sudah melakukan Non Visit", Toast.LENGTH_SHORT).show();
						}
					} else {
						//belum mempunyai not ec
						AddStockOut(); //stock
					}
				} else {
					// Any other position goes to project survey only when survey data exists for
					// GblVariabel.gTypeOut; the local list hides the lstGrid field inside this
					// block.
					Obj_EPROJECT_S obj=new Obj_EPROJECT_S();
					ArrayList<Obj_EPROJECT_S> lstGrid=new ArrayList<Obj_EPROJECT_S>();
					lstGrid=obj.getDataList(GblVariabel.gTypeOut);
					if(lstGrid.size()!=0) {
						//project survey
						Intent intent = new Intent(MenuCustCardActivity.this.getBaseContext(), MenuProjectSurvey.class);
						startActivity(intent);
					} else {
						Toast.makeText(getBaseContext(), "Data not found", Toast.LENGTH_SHORT).show();
					}
				}

	    		finish();
	    	}
	    });
	}
	
	/**
	 * Search-mode picker with two rows; it starts no screen and returns its choice only through
	 * GblVariabel.gMenuSearch.
	 */
	private void FillGridMenuSearch() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.all);
		mapGrid.put("Ket", Translate.translateObject.getAll());
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.barcode);
		mapGrid.put("Ket", Translate.translateObject.getBarcode());
		lstGrid.add(mapGrid);
		
		// Uses the plain row layout with just icon and label, since these rows never carry a tick.
		adpGridView = new SimpleAdapter(this, lstGrid,
                R.layout.menucust_row,
                new String[]{"sIcon","Ket"}, new int[]{
                R.id.imageView1, R.id.textView1});
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view,
	    	int position, long id) {
	    		// Position 0 selects "All"; any other position selects "Barcode".
	    		if(position==0) {
	    			GblVariabel.gMenuSearch="All";
	    		} else {
	    			GblVariabel.gMenuSearch="Barcode";
	    		}
	    		finish();
	    	}
	    });
	}

	/**
	 * Sales menu with one "Reason Not Visit" row; the tick shows when the customer has no
	 * transaction for this salesman type and a non-visit record already exists.
	 */
	private void FillGridSales() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();
		Obj_EMENU obj=new Obj_EMENU();

		Obj_ECUSTMST custmst=new Obj_ECUSTMST();
		custmst.getData(GblVariabel.strCustNo);
		Boolean isTransaksi=false;

		// The transaction check depends on salesman type: "T" looks in order headers, "C" in sale
		// headers and "D" in delivery cards; any other type keeps isTransaksi false.
		if(GblVariabel.strSalesmanType.equals("T")){
			isTransaksi=new Obj_EORDER_H().isCustExist(GblVariabel.strCustNo);
		} else if(GblVariabel.strSalesmanType.equals("C")){
			isTransaksi=new Obj_EJUAL_H().isCustExist(GblVariabel.strCustNo);
		} else if(GblVariabel.strSalesmanType.equals("D") || GblVariabel.strSalesmanType.equals("T")){
			isTransaksi=new Obj_EDELIVERCARD().isExist(GblVariabel.strCustNo);
		}

		Obj_ECUSTCARD notec=new Obj_ECUSTCARD();
		notec.getDataByNotEc(GblVariabel.strCustNo);
		Obj_ENOTEC obj2=new Obj_ENOTEC();

		// isNonVisit becomes true only when the card has a document number and the non-EC record
		// it names has a buy flag other than "Y"; e.g. flag "N" gives true and flag "Y" gives
		// false.
		Boolean isNonVisit=false;
		if(notec.getDocno()!=null && !notec.getDocno().equals("")){
			//jika sudah mempunyai not ec
			obj2 = new Obj_ENOTEC();
			obj2.getData(notec.getNotEC());
			if(obj2.getFlagBuy()!=null && obj2.getFlagBuy().equals("Y")){
				isNonVisit=false;
			} else {
				isNonVisit=true;
			}
		}
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.note32);
		mapGrid.put("Ket", "Reason Not Visit");
		if(!isTransaksi && isNonVisit) {
			mapGrid.put("Check", R.drawable.check);
		}
		lstGrid.add(mapGrid);

		adpGridView = new SimpleAdapter(this, lstGrid,
                R.layout.menucust_row_new,
                new String[]{"sIcon","Ket","Check"}, new int[]{
                R.id.imageView1, R.id.textView1, R.id.ImageView01});
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view,
	    	int position, long id) {
	    		Intent intent= new Intent();
	    		Obj_EMENU obj=new Obj_EMENU();
	    		// Labels are compared with menu captions from Obj_EMENU, so each branch fires only
	    		// if a row with that caption is in lstGrid.
	    		if(lstGrid.get(position).get("Ket").equals(obj.getMenu("M3"))) {
	    			// Every path through the collection and receivable checks ends by opening
	    			// ListOrder.
	    			if(GblVariabel.gCollection) {
	    				Obj_EPIUTANG obj_piutang=new Obj_EPIUTANG();
	    				obj_piutang.getData1(GblVariabel.strCustNo);
						if(!obj_piutang.getCustNo().equals("")) {
							Obj_EAR obj_AR =new Obj_EAR();
							obj_AR.getData1(GblVariabel.strCustNo);
							if(obj_AR.getCustno()!=null && !obj_AR.getCustno().equals("")) {
								intent.setClass(MenuCustCardActivity.this.getBaseContext(), ListOrder.class);
								startActivity(intent);
							} else {
								intent.setClass(MenuCustCardActivity.this.getBaseContext(), ListOrder.class);
								startActivity(intent);
							}
						} else {
							intent.setClass(MenuCustCardActivity.this.getBaseContext(), ListOrder.class);
							startActivity(intent);
						}
	    			} else {
	    				intent.setClass(MenuCustCardActivity.this.getBaseContext(), ListOrder.class);
	    				startActivity(intent);
					}
				} else if(lstGrid.get(position).get("Ket").equals(obj.getMenu("M6"))) {
					Obj_ERETUR_H obj_retur=new Obj_ERETUR_H();
					// getData returns the object to use, so the result is assigned back instead of
					// reading the instance created above.
					obj_retur = obj_retur.getData(GblVariabel.strCustNo);
					// With no return number yet, a visit card is created first so
					// GblVariabel.strDocNo holds its document number, which then becomes the new
					// return number.
					if(obj_retur._RETURNO==null || obj_retur._RETURNO.equals("")) {
						//retur
						sCreateCustCard();
						Obj_ERETUR_H retur_new=new Obj_ERETUR_H();
						// The return header is written only once per customer; if one exists
						// already, nothing opens on this path.
						if(!retur_new.isExist(GblVariabel.strCustNo)) {
							retur_new._CUSTNO=GblVariabel.strCustNo;
							retur_new._RETURDATE=GblFunction.getDateTime();
							retur_new._RETURNO=GblVariabel.strDocNo;
							retur_new._SLSDIV=GblVariabel.strCustDiv;
							retur_new.createData(retur_new);
							Intent intent1 = new Intent();
							intent1.setClass(MenuCustCardActivity.this.getBaseContext(), Return.class);
							startActivity(intent1);
						}
					} else {
						// An existing return reuses its own number as the current document number
						// before the return screen opens.
						GblVariabel.strDocNo=obj_retur.getReturNo();
						intent.setClass(MenuCustCardActivity.this.getBaseContext(), Return.class);
						startActivity(intent);
					}
				} else if(lstGrid.get(position).get("Ket").equals("Reason Not Buy")) {
	    			//non transaksi
	    			GblVariabel.strTypeReason="Buy";
	    			AddNotEc();
	    		} else if(lstGrid.get(position).get("Ket").equals(obj.getMenu("M19"))) {
					//delivery order
					intent = new Intent(MenuCustCardActivity.this.getBaseContext(), DeliveryActivity.class);
					startActivity(intent);
	    		} else if(lstGrid.get(position).get("Ket").equals("Reason Not Visit")) {
	    			//reason not visit
	    			GblVariabel.strTypeReason="Visit";
	    			AddNotEc();
	    		} else if(lstGrid.get(position).get("Ket").equals(obj.getMenu("M4"))){
					intent.setClass(MenuCustCardActivity.this.getBaseContext(), ListCanvas.class);
					startActivity(intent);
	    		}
	    		finish();
	    	}
	    });
		
	}
	
	/**
	 * Collection menu with a single payment row, using the plain layout with no tick.
	 */
	private void FillGridCollection() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.payment32);
		mapGrid.put("Ket", "Payment");
		lstGrid.add(mapGrid);
		
		adpGridView = new SimpleAdapter(this, lstGrid,
                R.layout.menucust_row,
                new String[]{"sIcon","Ket"}, new int[]{
                R.id.imageView1, R.id.textView1});
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view,
	    	int position, long id) {
	    		Intent intent= new Intent();
	    		if(position==0) {
	    			//pay
	    			Obj_EPIUTANG obj_piutang=new Obj_EPIUTANG();
	    			obj_piutang.getData1(GblVariabel.strCustNo);
	    			// Payment opens the receivable detail in "Pay" mode only when a receivable
	    			// record with a non-empty customer number is found; otherwise it shows a
	    			// toast.
	    			if(!obj_piutang.getCustNo().equals("")) {
	    				GblVariabel.gStatusBacaAR="Pay";
	    				intent.setClass(MenuCustCardActivity.this.getBaseContext(), PiutangDetail.class);
	    				startActivity(intent);
	    			} else {
	    				Toast.makeText(getBaseContext(), "you don't have invoice", Toast.LENGTH_SHORT).show();
	    			}
	    		} else {
	    			GblVariabel.strTypeReason="Payment";
	    			//reason not pay
	    			intent.setClass(MenuCustCardActivity.this.getBaseContext(), ReasonNotPay.class);
    				startActivity(intent);
	    		}
				finish();
	    	}
	    });
		
	}
	
	/**
	 * Sort-order picker for the daily salesman list; the four rows map to positions 0 to 3 (start,
	 * pause, complete, transaction).
	 */
	private void FillGridDailySalesman() {
		lstView = (ListView) findViewById(R.id.listView1);
		lstGrid = new ArrayList<HashMap<String, Object>>();
		lstGrid.clear();
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.play32);
		mapGrid.put("Ket", Translate.translateObject.getStart());
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.pause);
		mapGrid.put("Ket", Translate.translateObject.getPause());
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.stop32);
		mapGrid.put("Ket", Translate.translateObject.getComplete());
		lstGrid.add(mapGrid);
		
		mapGrid = new HashMap<String, Object>();
		mapGrid.put("sIcon", R.drawable.invoice);
		mapGrid.put("Ket", Translate.translateObject.getTransaction());
		lstGrid.add(mapGrid);
		
		adpGridView = new SimpleAdapter(this, lstGrid,
                R.layout.menucust_row,
                new String[]{"sIcon","Ket"}, new int[]{
                R.id.imageView1, R.id.textView1});
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view,
	    	int position, long id) {
	    		// The tapped position itself is the result, left in GblVariabel.gMenuSort when the
	    		// menu closes.
	    		GblVariabel.gMenuSort=position;
	    		finish();
	    	}
	    });
		
	}

	/**
	 * Opens the non-EC screen unless the customer already has transactions;
	 * GblVariabel.strTypeReason must be set first.
	 */
	private void AddNotEc() {
		Boolean notVisit=true;
		//jika sudah melakukan transaksi
		Obj_EJUAL_H obj=new Obj_EJUAL_H();
		// notVisit ends false only when the customer has both a sale header and an order header: a
		// missing sale sets it true, and a missing order sets it true again afterwards.
		if(!obj.isCustExist(GblVariabel.strCustNo)){
			notVisit=true;
		} else {
			notVisit=false;
		}
		Obj_EORDER_H obj2=new Obj_EORDER_H();
		if(!obj2.isCustExist(GblVariabel.strCustNo)){
			notVisit=true;
		}

		if(notVisit) {
			Obj_EAR _objAR=new Obj_EAR();
			// "Buy" reasons open the screen with no further check.
			if(GblVariabel.strTypeReason.contentEquals("Buy")) {
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), NotEC.class);
				startActivity(intent);
			} else {
				// Other reasons need type "Visit" and no receivable entry for this customer;
				// otherwise the same toast as the transaction case is shown.
				if (!_objAR.isExistCustNoDK(GblVariabel.strCustNo) && GblVariabel.strTypeReason.contentEquals("Visit")) {

					//jika tidak berhutang dan type visit
					Intent intent = new Intent();
					intent.setClass(getBaseContext(), NotEC.class);
					startActivity(intent);
				} else {
					Toast.makeText(getBaseContext(), "Sudah mempunyai transaksi", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(getBaseContext(), "Sudah mempunyai transaksi", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Asks for confirmation before starting a return; Yes creates the visit card and, if the
	 * customer has no return header yet, writes one under the card's document number and opens the
	 * return screen.
	 */
	private void AddRetur() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.invoice);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Input Return ?");
		builder.setPositiveButton(Translate.translateObject.getYes(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				sCreateCustCard();
				Obj_ERETUR_H obj_retur=new Obj_ERETUR_H();
				if(!obj_retur.isExist(GblVariabel.strCustNo)) {
					//jika belum ada doc retur, nomor hanya sekali digenerate
					obj_retur._CUSTNO=GblVariabel.strCustNo;
					obj_retur._RETURDATE=GblFunction.getDateTime();
					obj_retur._RETURNO=GblVariabel.strDocNo;
					obj_retur.createData(obj_retur);
					Intent intent = new Intent();
					intent.setClass(getBaseContext(), Return.class);
					startActivity(intent);
				}
			}
		});
		// No only closes the dialog; nothing is written.
		builder.setNegativeButton(Translate.translateObject.getNo(),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}
	
	/**
	 * Ensures a visit card exists before opening the competitor activity tabs, which rely on
	 * GblVariabel.strDocNo.
	 */
	private void AddAcivity() {
    	sCreateCustCard();
    	Intent intent = new Intent();
		intent.setClass(getBaseContext(), TabMainActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Ensures a visit card exists before opening the stock-out screen, so stock entries have a
	 * document number.
	 */
	private void AddStockOut() {
    	//Check Stock	
    	sCreateCustCard();
    	Intent intent = new Intent();
		intent.setClass(getBaseContext(), StockOut.class);
		startActivity(intent);
	}
	
	/**
	 * Finds or creates the visit card for GblVariabel.strCustNo and leaves its document number in
	 * GblVariabel.strDocNo; repeated calls for the same customer reuse that number.
	 */
	private void sCreateCustCard() {
		Obj_ECUSTCARD custcard=new Obj_ECUSTCARD();
		Obj_EPARAM param=new Obj_EPARAM();
		// These values are only used when a new card is written, with time-in taken from the
		// current time and date from GblVariabel.strTgltrans.
		custcard.setCustno(GblVariabel.strCustNo);
		custcard.setCDate(GblVariabel.strTgltrans);
		custcard.setTimeIn(GblFunction.getCurrentTime());
		custcard.setStatus("M");
		custcard.setStatusSLSman("");
		custcard.setKirim("B");
		custcard.setFlag("1");
		
		//cek docno
		custcard.getDataByCustNo(GblVariabel.strCustNo);
		if(custcard.getDocno()!=null && !custcard.getDocno().equals("")) {
			// The stored number is trimmed before reuse so later comparisons and inserts do not
			// carry padding.
			GblVariabel.strDocNo=custcard.getDocno().trim();
		} else {
			// A new document number is made from the current route and written to both the global
			// and the new card before it is saved.
			GblVariabel.strDocNo=param.CreateDocNo(GblVariabel.strRute);
			custcard.setDocno(GblVariabel.strDocNo);
			custcard.createCustCard();
		}
	}
}
