/*
 * Shows the customer card menu of five sections, labelled from Translate.translateObject. Each tap
 * is routed to the screen for its section through shared GblVariabel state, with intent extras
 * used only on the create path. The company-data row either edits the customer held in
 * GblVariabel.custDat or, when it has no customer number, generates a new number and opens the
 * detail screen in create mode. The other four rows open only for a customer that has a number and
 * a stored name. Otherwise a warning dialog asks for company data first.
 */
package com.solbetra.menucustcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.master.OutletDetail;
import com.solbetra.master.OutletDetailExisting;
import com.solbetra.master.OutletDetailPIC;
import com.solbetra.master.OutletDetailRemark;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuCustomer extends Activity{
    ListView lstView;
    ArrayList<HashMap<String, Object>> lstGrid ;
    HashMap<String, Object> mapGrid;
    SimpleAdapter adpGridView;
    /**
     * Static and public, so its value outlives this instance. It is set to "Create" only on the
     * create path and never cleared here.
     */
    public static String strAction;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

    // Each creation of this menu replaces the shared customer object with a new instance, so the
    // click checks below depend on what is set on it after this point.
    GblVariabel.custDat = new Obj_ECUSTMST();

	setContentView(R.layout.menucust_activity);
	
	FillGrid();
    }
    
    private void FillGrid() {
	lstView = (ListView) findViewById(R.id.listView1);
	// Rows are rebuilt from scratch on each call, while the list object itself is kept.
	if (this.lstGrid == null)
	    this.lstGrid = new ArrayList<>();
	
	this.lstGrid.clear();
	
	int icNews = R.drawable.ic_company;

    // Labels are read from the translation object when the menu is built and matched again on each
    // click. The five getters must therefore return distinct texts that stay the same while the
    // menu is open; with duplicate texts, the first matching branch wins.
    mapGrid = new HashMap<>();
    mapGrid.put("sIcon", icNews);
    mapGrid.put("Ket", Translate.translateObject.getData_perusahaan()); // Data Perusahaan
    lstGrid.add(mapGrid);

    icNews = R.drawable.ic_pic;

    mapGrid = new HashMap<>();
    mapGrid.put("sIcon", icNews);
    mapGrid.put("Ket", Translate.translateObject.getPic_project()); // PIC
    lstGrid.add(mapGrid);

    icNews = R.drawable.ic_populasi;

    mapGrid = new HashMap<>();
    mapGrid.put("sIcon", icNews);
    mapGrid.put("Ket", Translate.translateObject.getPopulasi_unit()); // Populasi
    lstGrid.add(mapGrid);

    icNews = R.drawable.ic_existing;

    mapGrid = new HashMap<>();
    mapGrid.put("sIcon", icNews);
    mapGrid.put("Ket", Translate.translateObject.getExisting_project()); // Existing
    lstGrid.add(mapGrid);

    icNews = R.drawable.ic_remark;

    mapGrid = new HashMap<>();
    mapGrid.put("sIcon", icNews);
    mapGrid.put("Ket", Translate.translateObject.getLainnya()); // Remark
    lstGrid.add(mapGrid);

    // Keys map, in order, to the row's icon view and text view.
    SimpleAdapter simpleAdap = new SimpleAdapter(this, lstGrid, R.layout.menucust_row, new String[] {
                "sIcon", "Ket" },
                new int[] { R.id.imageView1, R.id.textView1 });
        adpGridView = simpleAdap;
        lstView.setAdapter(adpGridView);
        
        
        lstView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Unlike the payment menu, this screen stays open after a tap, so returning from a
                // section lands back here.
                Intent intent = new Intent();
                	
                    if (lstGrid.get(position).get("Ket").equals(Translate.translateObject.getData_perusahaan())) // Data Perusahaan
                    {
                        // An existing customer needs a non-null, non-empty number. The record is
                        // reloaded by that number, and its number and name are copied into the
                        // shared globals before OutletDetail opens in edit mode.
                        if (GblVariabel.custDat != null && GblVariabel.custDat.getCustno() != null && !GblVariabel.custDat.getCustno().contentEquals("")) {
                            Obj_ECUSTMST objMst = new Obj_ECUSTMST();
                            objMst = objMst.getData(GblVariabel.custDat.getCustno());
                            GblVariabel.strCustNo = objMst.getCustno();
                            GblVariabel.strCustName = objMst.getCustName();
                            GblVariabel.gAction = "Edit";
                            intent = new Intent();
                            intent.setClass(getBaseContext(), OutletDetail.class);
                            startActivity(intent);
                        } else {
                            strAction = "Create";
                            // Create path: param.getData() runs on the same object before
                            // CreateNumbNoo, which supplies the new customer number. That number
                            // is sent as the "strCustId" extra and stored in
                            // GblVariabel.strCustNo. "Create" is set in the "Action" extra, in
                            // gAction and in strAction.
                            Obj_EPARAM param = new Obj_EPARAM();
                            param.getData();
                            intent = new Intent();

                            String CustNo = param.CreateNumbNoo();
                            intent.putExtra("strCustId", CustNo);
                            intent.putExtra("Action", "Create");
                            GblVariabel.gAction = "Create";
                            GblVariabel.strCustNo = CustNo;
                            intent.setClass(getBaseContext(), OutletDetail.class);
                            startActivity(intent);

                        }
                    } else {
                        if (GblVariabel.custDat != null && GblVariabel.custDat.getCustno() != null && !GblVariabel.custDat.getCustno().contentEquals("")) {
                            Obj_ECUSTMST objMst = new Obj_ECUSTMST();
                            objMst = objMst.getData(GblVariabel.custDat.getCustno());
                            GblVariabel.strCustNo = objMst.getCustno();
                            GblVariabel.strCustName = objMst.getCustName();
                            // Each remaining row also needs the reloaded record to have a
                            // non-empty name. A matching row that fails this test falls through to
                            // the warning below.
                            if (lstGrid.get(position).get("Ket").equals(Translate.translateObject.getPic_project()) && objMst.getCustName() != null && !objMst.getCustName().contentEquals("")) // PIC
                            {
                                GblVariabel.gAction = "Edit";
                                intent = new Intent();
                                intent.setClass(getBaseContext(), OutletDetailPIC.class);
                                startActivity(intent);
                            } else if (lstGrid.get(position).get("Ket").equals(Translate.translateObject.getPopulasi_unit()) && objMst.getCustName() != null && !objMst.getCustName().contentEquals("")) // Populasi Unit
                            {
                                intent = new Intent();
                                // Sets gMenuSelected to 10 before opening MenuCustCardActivity and
                                // leaves gAction as it was.
                                GblVariabel.gMenuSelected = 10;
                                intent.setClass(getBaseContext(), MenuCustCardActivity.class);
                                startActivity(intent);
                            } else if (lstGrid.get(position).get("Ket").equals(Translate.translateObject.getExisting_project()) && objMst.getCustName() != null && !objMst.getCustName().contentEquals("")) // Existing
                            {
                                GblVariabel.gAction = "Edit";
                                intent = new Intent();
                                intent.setClass(getBaseContext(), OutletDetailExisting.class);
                                startActivity(intent);
                            } else if (lstGrid.get(position).get("Ket").equals(Translate.translateObject.getLainnya()) && objMst.getCustName() != null && !objMst.getCustName().contentEquals("")) // Remark
                            {
                                GblVariabel.gAction = "Edit";
                                intent = new Intent();
                                intent.setClass(getBaseContext(), OutletDetailRemark.class);
                                startActivity(intent);
                            } else {
                                // Reached when the tapped row's label matches none of the four, or
                                // when the customer has no name.
                                GblFunction.showDialog1(MenuCustomer.this, Translate.translateObject.getWarning(), Translate.translateObject.getInput_data_perusahaan(), R.drawable.alert);
                            }
                        } else {
                            // With no customer number yet, every row except company data shows the
                            // same warning.
                            GblFunction.showDialog1(MenuCustomer.this, Translate.translateObject.getWarning(), Translate.translateObject.getInput_data_perusahaan(), R.drawable.alert);
                        }
                    }

            }
        });
    }
    
}
