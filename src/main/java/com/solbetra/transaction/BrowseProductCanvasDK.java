/*
 * Lets the user browse products for the document, customer and salesman held in GblVariabel,
 * filtered by a product line picked in a spinner, by a typed keyword or by a scanned code, and
 * opens a detail screen for the tapped product. Each search path replaces lstProduct from an
 * Obj_EMASTER query and then calls FillGrid. FillGrid builds one row map per product that still
 * has stock after deliveries, computes a suggested order quantity, sorts rows into focus, new, KPL
 * and other groups, and binds them to the ListView through MyAdapter. The pos list is shared by
 * the click listener, MyAdapter and onResume, and marks the highlighted row. The barcode flag
 * makes onResume skip its rebuild after a scan, and further buttons open focus, new-product,
 * promotion and attachment screens.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRICE_CUST;
import com.solbetra.entity.Obj_EPRICE_DISTCHANNEL;
import com.solbetra.entity.Obj_EPRICE_GROUPCUST;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.ProductFocus;
import com.solbetra.eskacrm.R;
import com.solbetra.info.InfoPromosi;
import com.solbetra.master.ProductNew;
import com.solbetra.master.ViewFoto;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseProductCanvasDK extends Activity {
    Button BtnSearch;
    Obj_EMASTER ObjMaster;
    Obj_EPRICE ObjPrice;
    Obj_EJUAL_D1 ObjOrderD1;
    EditText TxtKeyWord;
    /**
     * Set to true when a scan starts, so onResume skips its grid rebuild; each other screen launch
     * and each row tap sets it back to false.
     */
    boolean barcode = false;
    /**
     * Products from the latest query; every search path replaces this list before calling
     * FillGrid, which only reads it.
     */
    private ArrayList<Obj_EMASTER> lstProduct; // untuk dataset RO detail
    ListView lstView; // untuk listview RO item
    SimpleAdapter adpGridView;
    Obj_ESTOKOUT ObjStock;
    // generated dataset
    ArrayList<HashMap<String, Object>> lstGrid; // item yang ditampilkan
    /**
     * Row under construction in FillGrid; a fresh map is assigned per product, so rows already
     * added to a group are not overwritten.
     */
    HashMap<String, Object> mapGrid; // item
    List<ProductOrder> lstSelectProdOrder;
    /**
     * 0 until FillGrid has finished building a grid, then 1.
     */
    int iStat = 0;
    String[] lstSearch = {"Product Id", "Product Name"};
    private View currentSelectedView;
    Spinner spnPrlin;
    String[] lstPrLine;
    ArrayList<Obj_EPRLIN> proPrLineList;
    String sPrLine;
    String sPrLineName;
    /**
     * Positions in lstGrid to highlight; the click listener keeps at most one, MyAdapter paints
     * them gray and onResume empties the list.
     */
    ArrayList<Integer> pos = new ArrayList<>();
    /**
     * Holds the suggestion for the last product FillGrid computed one for, not a value per row.
     */
    long sQtySuggest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_ro4);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The AMS3 title is used when the == check against "AMS3" holds; the same check picks the
        // AMS3 queries elsewhere in this class.
        if (GblVariabel.gPilihProduct == "AMS3") {
            setTitle("Get Product AMS3");
        } else {
            setTitle("Get Product");
        }

        ObjMaster = new Obj_EMASTER();
        ObjPrice = new Obj_EPRICE();
        ObjOrderD1 = new Obj_EJUAL_D1();
        lstProduct = new ArrayList<>();

        // InitControl must run before fillSpinner, which sets the adapter and listener on spnPrlin
        // and would fail on a null spinner.
        InitControl();
        fillSpinner();
        iStat = 0;
    }

    /**
     * Loads the product lines to offer and shows each as "code - name". The AMS3 lines come from
     * the current document, salesman and customer, and the other lines from the customer's
     * division.
     */
    private void fillSpinner() {
        ArrayList<Obj_EMASTER> dt = new ArrayList<>();
        if (GblVariabel.gPilihProduct == "AMS3") {
            dt = ObjMaster.getDataListPrline(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo);
        } else {
            dt = ObjMaster.getDataListPrlinReg(GblVariabel.strCustDiv);
        }

        // The array is sized to the query result, so each line fills exactly one slot; an empty
        // result leaves the spinner empty and no products are loaded from it.
        String[] prLines = new String[dt.size()];
        int i = 0;

        for (Obj_EMASTER cur : dt) {
            // Each line's name comes from its own Obj_EPRLIN lookup by code, one query per line.
            Obj_EPRLIN ObjPrLin = new Obj_EPRLIN().getData(cur.getPrLin());
            prLines[i] = cur.getPrLin() + " - " + ObjPrLin.getPrLinName();
            i++;
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(BrowseProductCanvasDK.this, android.R.layout.simple_spinner_item, prLines);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPrlin.setAdapter(adapter);
        // Android reports the first selection once the adapter is set, so the first line's
        // products load without the user touching the spinner.
        spnPrlin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    String strSelect = spnPrlin.getSelectedItem().toString();
                    // The code is recovered by splitting on the same " - " used to build the
                    // label; for example "A01 - Snacks" gives "A01".
                    String[] Prlin = strSelect.split(" - ");
                    strSelect = Prlin[0];
                    if (GblVariabel.gPilihProduct == "AMS3") {
                        // The AMS3 query gets an empty keyword, while the other query also narrows
                        // by the text currently in the keyword box.
                        lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3ByPrlin(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, "", strSelect);
                    } else {
                        lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStockByPrlin(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv, strSelect);
                    }
                    // Any failure in the query or in FillGrid is caught and dropped, leaving the
                    // previous grid on screen.
                    FillGrid();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void InitControl() {
        lstView = (ListView) findViewById(R.id.listView1);
        BtnSearch = (Button) findViewById(R.id.Button01);
        TxtKeyWord = (EditText) findViewById(R.id.txtQty3);
        spnPrlin = (Spinner) findViewById(R.id.spinner1);
    }

    /**
     * Rebuilds lstGrid from lstProduct, binds it to the ListView through a new MyAdapter and
     * installs the row click listener. Products with no stock left after deliveries get no row.
     */
    public void FillGrid() {
        double dtot;
        long dPlus;
        lstGrid = new ArrayList<HashMap<String, Object>>();

        ArrayList<HashMap<String, Object>> lstNew = new ArrayList<HashMap<String, Object>>();
        ArrayList<HashMap<String, Object>> lstFocus = new ArrayList<HashMap<String, Object>>();
        ArrayList<HashMap<String, Object>> lstKpl = new ArrayList<HashMap<String, Object>>();
        ArrayList<HashMap<String, Object>> lstOther = new ArrayList<HashMap<String, Object>>();

        for (int x = 0; x < lstProduct.size(); x++) {
            mapGrid = new HashMap<String, Object>();
            Obj_EMASTER Obj = lstProduct.get(x);

            mapGrid.put("PCode", Obj.getPCode());
            mapGrid.put("PCodeName", Obj.getPCodeName());

            Obj_EDELIVER_D ObjEdeliverD = new Obj_EDELIVER_D();
            if (Obj.getXStock() == null || Obj.getXStock().equals("")) {
                // Warehouse stock is master stock minus the quantity on delivery lines for this
                // product; for example, stock 50 with 20 delivered shows 30.
                mapGrid.put("stockWH", GblFunction.toCurrency1(Obj.getStock() - ObjEdeliverD.getQtyByPcode(Obj.getPCode())));
            } else {
                mapGrid.put("stockWH", GblFunction.toCurrency1(Obj.getStock() - ObjEdeliverD.getQtyByPcode(Obj.getPCode())));
            }

            // Only positive remaining stock gets a row; for example, stock 20 with 20 delivered
            // gives 0, and the product is skipped.
            if (Obj.getStock() - ObjEdeliverD.getQtyByPcode(Obj.getPCode()) > 0) {
                Obj_EKPL fkpl = new Obj_EKPL();
                // fkpl feeds both the HisStock column, through BELI, and the suggested order
                // below; an empty customer number means this customer has no such record.
                fkpl.getData(GblVariabel.strCustNo, Obj.getPCode());
                if (fkpl.getCustNo() == null || fkpl.getCustNo().equals("")) {
                    mapGrid.put("HisStock", 0);
                } else {
                    mapGrid.put("HisStock", GblFunction.toCurrency1(fkpl.getBELI()));
                }

                //Image
                if (Obj.getFlagFocus() != null && Obj.getFlagFocus().equals("A")) {
                    // These icons are provisional, because each row that gets this far has
                    // oIConHist overwritten by the grouping step below.
                    mapGrid.put("oIConHist", R.drawable.yelball);
                } else if (Obj.getFlagFocus() != null && Obj.getFlagFocus().equals("H")) {
                    mapGrid.put("oIConHist", R.drawable.redball);
                } else if (Obj.getFlagFocus() != null && Obj.getFlagFocus().equals("M")) {
                    mapGrid.put("oIConHist", R.drawable.greenball);
                }

                //Image End

                Obj_ESTOKOUT ObjStock = new Obj_ESTOKOUT();
                ObjStock.getData(GblVariabel.strCustNo, Obj.getPCode());
                // Stock is reset to "0" again further down and is only filled there when a
                // suggestion is computed.
                mapGrid.put("Stock", "0");
                if (ObjStock.getPCode() != null) {
                    mapGrid.put("Stock", GblFunction.toCurrency1(ObjStock.getQty()));
                } else {
                    mapGrid.put("Stock", "0");
                }

                ObjOrderD1 = new Obj_EJUAL_D1();
                ObjOrderD1.getData(GblVariabel.strDocNo, Obj.getPCode());
                // A matching line on the current document shows its quantity and a check icon;
                // rows without one carry no oIcon key.
                if (ObjOrderD1.getPCode() != null && !ObjOrderD1.getPCode().equals("")) {
                    mapGrid.put("QtyOrder", GblFunction.toCurrency1(ObjOrderD1.getQty()));

                    mapGrid.put("oIcon", R.drawable.check);
                } else {
                    mapGrid.put("QtyOrder", "0");
                }

                ObjStock.getData(GblVariabel.strCustNo, Obj.getPCode());

                //get Solbetra data
                Obj_EMASTER ObjMasterFk = new Obj_EMASTER();
                // These three lookups decide the row's group below: the master record gives the
                // new flag, the focus record is keyed by outlet type, and the KPL record is keyed
                // by this customer.
                ObjMasterFk = ObjMasterFk.getData(Obj.getPCode());
                Obj_EFOCUS ObjFk = new Obj_EFOCUS();
                ObjFk = ObjFk.getData(Obj.getPCode(), GblVariabel.gTypeOut);
                Obj_EKPL kpl = new Obj_EKPL();
                kpl = kpl.getData(GblVariabel.strCustNo, Obj.getPCode());
                //end get Solbetra data

                ObjStock = new Obj_ESTOKOUT();
                ObjStock.getData(GblVariabel.strCustNo, Obj.getPCode());
                ObjStock.TotalQtyPCode(GblVariabel.strCustNo, Obj.getPCode());

                mapGrid.put("StockOut", "0");
                mapGrid.put("SOrder", "0");
                mapGrid.put("Stock", "0");

                //Perhitungan saran order berdasarkan KPL
                if (ObjStock.getXQty() != null) {
                    if (fkpl.getPCode() == null || fkpl.getPCode().contentEquals("")) {
                        sQtySuggest = 0;
                    } else {
                        // Suggested order is BELI raised by the growth percent, with each part cut
                        // to whole units, minus the customer's total stock-out quantity, floored
                        // at zero. For example, BELI 100 and growth 10 give 100 + 10 = 110; a
                        // total of 30 leaves 80, and a total of 130 gives 0.
                        dtot = (fkpl.getBELI() * GblVariabel.paramDat.getGrowth()) / 100;
                        dPlus = (long) fkpl.getBELI() + (long) dtot;
                        dPlus = dPlus - ObjStock.TotalQtyPCode(GblVariabel.strCustNo, Obj.getPCode());
                        if (dPlus < 0) {
                            dPlus = 0;
                        }
                        sQtySuggest = dPlus;
                        mapGrid.put("SOrder", GblFunction.toCurrency1(dPlus));
                        mapGrid.put("Stock", GblFunction.toCurrency1(ObjStock.getQty()));
                    }
                    // Stock-out quantity is shown whenever a stock-out record exists, even when
                    // there is no KPL record and the suggestion stays "0".
                    mapGrid.put("StockOut", GblFunction.toCurrency1(ObjStock.getQty()));
                } else {
                    // Without a stock-out record the suggestion is zero, formatted the same way as
                    // computed values.
                    mapGrid.put("SOrder", GblFunction.toCurrency1(0.0));
                    mapGrid.put("StockOut", "0");
                }

                //New Item
                if (ObjMasterFk.getFLAG_NEW() != null && ObjMasterFk.getFLAG_NEW().contentEquals("Y")) {
                    // Group precedence is new, then focus, then KPL, then other; a product that is
                    // both new and focus lands only in the new group, with the green icon.
                    mapGrid.put("oIConHist", R.drawable.greenball);
                    lstNew.add(mapGrid);
                }
                //Focus
                else if (ObjFk.getPCode() != null && !ObjFk.getPCode().contentEquals("")) {
                    mapGrid.put("oIConHist", R.drawable.yelball);
                    lstFocus.add(mapGrid);
                }
                //KPL
                else if (kpl.getPCode() != null && !kpl.getPCode().contentEquals("")) {
                    mapGrid.put("oIConHist", R.drawable.redball);
                    lstKpl.add(mapGrid);
                }
                //Other
                else {
                    mapGrid.put("oIConHist", "");
                    lstOther.add(mapGrid);
                }

            }
        }

        // Groups are shown focus first, then new, KPL and other, an order that differs from the
        // precedence used to assign them; within each group the query order is kept.
        lstGrid.addAll(lstFocus);
        lstGrid.addAll(lstNew);
        lstGrid.addAll(lstKpl);
        lstGrid.addAll(lstOther);

        // Keys are bound in order onto the row views; PCode is stored in each map but not shown,
        // and the click listener reads it back.
        adpGridView = new MyAdapter(this, lstGrid, R.layout.row_ro_new2,
                new String[]{"PCodeName", "HisStock", "SOrder", "Stock", "oIcon", "QtyOrder", "oIConHist", "stockWH"},
                new int[]{R.id.textView4, R.id.textView3, R.id.TextView02, R.id.TextView01, R.id.imageView1, R.id.TextView03, R.id.imageView2, R.id.TextView04});

        lstView.setAdapter(adpGridView);

        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing first keeps a single highlighted row, so the contains check that
                // follows always passes.
                pos.clear();
                if (!pos.contains(i)) {
                    pos.add(i);
                }

                // Redraws the list so MyAdapter paints the tapped row gray before the detail
                // screen opens.
                adpGridView.notifyDataSetChanged();

                Obj_EMASTER ObjMasterDetail = new Obj_EMASTER();
                Obj_EORDER_D1 ObjOrderDetailD1 = new Obj_EORDER_D1();
                // The detail screen receives the product and its existing document line through
                // GblVariabel rather than the intent, so both must be set before startActivity.
                GblVariabel.fmaster = ObjMasterDetail.getData(lstGrid.get(i).get("PCode").toString());
                GblVariabel.forder_d1 = ObjOrderDetailD1.getData(GblVariabel.strDocNo, lstGrid.get(i).get("PCode").toString());
                // Clearing the flag makes onResume rebuild the grid on return, so quantities
                // edited on the detail screen show up.
                barcode = false;
                Intent swpage = new Intent(getBaseContext(), BrowseProductCanvas_Detail.class);
                startActivity(swpage);
            }
        });
        // Marks that a grid has been built at least once.
        iStat = 1;
    }

    /**
     * Paints every row black and rows whose position is in pos light gray. The black reset is
     * needed because ListView reuses row views, and a reused highlighted view would otherwise stay
     * gray.
     */
    private class MyAdapter extends SimpleAdapter {

        public MyAdapter(Context context, List<? extends Map<String, ?>> data,
                         int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);

            View mView = v;

            mView.setBackgroundColor(Color.BLACK);

            if (pos != null) {
                if (pos.contains(position)) {
                    mView.setBackgroundColor(Color.LTGRAY);
                }

            } else {
                mView.setBackgroundColor(Color.BLACK);
            }

            return v;
        }
    }


    /**
     * Reloads lstProduct for the spinner's current product line in doInBackground, behind a
     * progress dialog that cannot be cancelled, then rebuilds the grid in onPostExecute.
     */
    private class aSyncLoadForm extends AsyncTask<String, Void, String> {

        private ProgressDialog PD;

        @Override
        protected void onPreExecute() {
            PD = new ProgressDialog(BrowseProductCanvasDK.this);
            PD.setTitle("Tunggu..");
            PD.setMessage("Sedang menampilkan...");
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected String doInBackground(String... string) {
            try {
                lstProduct.clear();
                String strSelect = spnPrlin.getSelectedItem().toString();
                String[] Prlin = strSelect.split(" - ");
                strSelect = Prlin[0];
                if (GblVariabel.gPilihProduct == "AMS3") {
                    lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3ByPrlin(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, "", strSelect);
                } else {
                    lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStockByPrlin(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv, strSelect);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // FillGrid touches views, so it runs here on the UI thread, before the dialog is
            // dismissed.
            FillGrid();
            PD.dismiss();
        }


    }


    /**
     * Decides whether pcode has a price and copies the chosen price set into ObjOrderD1. It tries,
     * in order, a customer price, a group-and-district price, an industry-and-district price and a
     * gGHarga price; the first record found wins and the method returns true. If none is found, it
     * returns whether the master's sell price 1 or 3 is above zero and leaves ObjOrderD1's prices
     * as they were.
     */
    private boolean sCekPrice(String pcode) {
        boolean bayar;
        boolean cHarga;

        cHarga = false;
        // Loads into the shared ObjMaster, replacing whatever product it held before.
        ObjMaster.getData(pcode);

        // For example, sell price 1 of 0 with sell price 3 of 500 still counts as priced.
        bayar = ObjMaster.getSellPrice3() > 0 || ObjMaster.getSellPrice1() > 0;
        // 2. Cek Harga untuk customer spesifik
        Obj_EPRICE_CUST cOBJ_PRICE_CUST = new Obj_EPRICE_CUST();
        cOBJ_PRICE_CUST.getData(GblVariabel.strCustNo, pcode);

        if (cOBJ_PRICE_CUST.getPCode() != null && !cOBJ_PRICE_CUST.getPCode().equals("")) {
            bayar = true;
            if (bayar == true) {
                cHarga = true;
            }
            ObjOrderD1.setSellPrice1(cOBJ_PRICE_CUST.getSellPrice1());
            ObjOrderD1.setSellPrice2(cOBJ_PRICE_CUST.getSellPrice2());
            ObjOrderD1.setSellPrice3(cOBJ_PRICE_CUST.getSellPrice3());

        } else {
            // 3. Cek Harga untuk Intstitusi
            Obj_EPRICE_GROUPCUST cObjPrice_Group = new Obj_EPRICE_GROUPCUST();
            cObjPrice_Group.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, pcode);
            if (cObjPrice_Group.getPCode() != null && !cObjPrice_Group.getPCode().equals("")) {
                bayar = true;
                if (bayar == true) {
                    cHarga = true;

                }
                ObjOrderD1.setSellPrice1(cObjPrice_Group.getSellPrice1());
                ObjOrderD1.setSellPrice2(cObjPrice_Group.getSellPrice2());
                ObjOrderD1.setSellPrice3(cObjPrice_Group.getSellPrice3());

            } else {
                // 4. Cek Harga untuk Market
                Obj_EPRICE_DISTCHANNEL cObjPrice_DistChannel = new Obj_EPRICE_DISTCHANNEL();
                cObjPrice_DistChannel.getData(GblVariabel.gKodeIndustri, GblVariabel.gDistrik, pcode);
                if (cObjPrice_DistChannel.getPCode() != null && !cObjPrice_DistChannel.getPCode().equals("")) {
                    bayar = true;
                    if (bayar == true) {
                        cHarga = true;
                    }
                    ObjOrderD1.setSellPrice1(cObjPrice_DistChannel.getSellPrice1());
                    ObjOrderD1.setSellPrice2(cObjPrice_DistChannel.getSellPrice2());
                    ObjOrderD1.setSellPrice3(cObjPrice_DistChannel.getSellPrice3());
                } else {
                    // This branch also replaces the ObjPrice field with a new instance.
                    ObjPrice = new Obj_EPRICE();
                    ObjPrice.getData(GblVariabel.gGHarga, pcode);
                    if (ObjPrice.getPCode() != null && !ObjPrice.getPCode().equals("")) {
                        bayar = true;
                        if (bayar == true) {
                            cHarga = true;
                        }
                        ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
                        ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
                        ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());

                    } else {
                        // tanpa harga khusus, pakai harga master
                        cHarga = bayar;
                    }
                }
            }
        }
        bayar = cHarga;
        return bayar;
    }

    /**
     * Searches by the typed keyword across all product lines, passing an empty line code, and
     * rebuilds the grid; the keyboard is hidden first so the list is visible.
     */
    public void BtnSearch_Click(android.view.View v) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusView = getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            lstProduct.clear();
            // The AMS3 query takes the keyword as its fourth argument, while the other query takes
            // it first.
            if (GblVariabel.gPilihProduct == "AMS3") {
                lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3ByPrlin(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, TxtKeyWord.getText().toString(), "");
            } else {
                lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStockByPrlin(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv, "");
            }

            FillGrid();
        } catch (Exception e) {
        }
    }

    public void BtnBack(android.view.View v) {
        finish();
    }

    /**
     * Asks an external scanner app for a QR scan with request code 0, which onActivityResult
     * checks.
     */
    public void BtnBarcode(android.view.View v) {
        barcode = true;
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            // barcode stays true after the scan, so the onResume that follows does not clear the
            // highlight or rebuild over the grid that onActivityResult just built.
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            // When no scanner app is installed the flag is cleared, so later returns to this
            // screen rebuild the grid as usual.
            barcode = false;
            Toast.makeText(this, "Aplikasi pemindai barcode tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for the scan request is handled; a cancelled scan leaves the
        // previous list.
        if (requestCode == 0) {
            if (requestCode == 0 && resultCode == RESULT_OK) {
                String res = intent.getStringExtra("SCAN_RESULT");
                intent.getStringExtra("SCAN_RESULT_FORMAT");
                // The trimmed scan text is used as the keyword within the customer's division, and
                // the spinner's product line is not applied.
                lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0DivStock(res.toString().trim(), GblVariabel.strCustDiv);
                FillGrid();
            }
        }
    }

    public void BtnFokus(android.view.View v) {
        // Each navigation button clears barcode, so coming back to this screen rebuilds the grid
        // in onResume.
        barcode = false;
        Intent swpage = new Intent(getBaseContext(), ProductFocus.class);
        startActivity(swpage);
    }

    public void BtnBaru(android.view.View v) {
        barcode = false;
        Intent swpage = new Intent(getBaseContext(), ProductNew.class);
        startActivity(swpage);
    }

    public void BtnPromo(android.view.View v) {
        barcode = false;
        Intent swpage = new Intent(getBaseContext(), InfoPromosi.class);
        startActivity(swpage);
    }

    /**
     * Shows the attachment for GblVariabel.strPCode: the master's new-item file if one is set,
     * otherwise the focus file for gTypeOutFocus. Names ending in .pdf or .PDF go to ViewFilePDF
     * and other names open in ViewFoto; both are looked up in the same pdf folder, and a missing
     * file or empty name shows a notice.
     */
    public void BtnInfo(android.view.View v) {
        barcode = false;

        //jika New Item
        ObjMaster = new Obj_EMASTER();
        ObjMaster.getData(GblVariabel.strPCode);

        if (ObjMaster.getFILE_NEW() != null && !ObjMaster.getFILE_NEW().equals("")) {
            //cek apakah pdf atau image
            if (ObjMaster.getFILE_NEW().endsWith(".pdf") || ObjMaster.getFILE_NEW().endsWith(".PDF")) {
                //untuk pdf
                String strPath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
                String fullPath = strPath + ObjMaster.getFILE_NEW().trim();
                File filex = new File(fullPath);
                if (filex.exists()) {
                    ViewFilePDF(ObjMaster.getFILE_NEW().trim());
                } else {
                    GblFunction.showDialog(v, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                }
            } else {
                //untuk image
                String strPath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
                String fullPath = strPath + ObjMaster.getFILE_NEW().trim();
                File filex = new File(fullPath);
                if (filex.exists()) {
                    Intent i = new Intent();
                    i.setClass(getBaseContext(), ViewFoto.class);
                    // ViewFoto receives only the trimmed file name, not the full path.
                    i.putExtra("strFoto", ObjMaster.getFILE_NEW().trim());
                    startActivity(i);
                } else {
                    GblFunction.showDialog(v, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                }
            }
        } else {
            //jika Produk Fokus
            Obj_EFOCUS cOBJ = new Obj_EFOCUS();
            cOBJ.getData(GblVariabel.strPCode, GblVariabel.gTypeOutFocus);
            if (cOBJ.getFILE_FOCUS() != null && !cOBJ.getFILE_FOCUS().equals("")) {
                //cek apakah pdf atau image
                if (cOBJ.getFILE_FOCUS().endsWith(".pdf") || cOBJ.getFILE_FOCUS().endsWith(".PDF")) {
                    //untuk pdf
                    String strPath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
                    String fullPath = strPath + cOBJ.getFILE_FOCUS().trim();
                    File filex = new File(fullPath);
                    if (filex.exists()) {
                        ViewFilePDF(cOBJ.getFILE_FOCUS().trim());
                    } else {
                        GblFunction.showDialog(v, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                    }
                } else {
                    //untuk image
                    String strPath = GblVariabel.getStorageCard + "/EskaMobile/pdf/";
                    String fullPath = strPath + cOBJ.getFILE_FOCUS().trim();
                    File filex = new File(fullPath);
                    if (filex.exists()) {
                        Intent i = new Intent();
                        i.setClass(getBaseContext(), ViewFoto.class);
                        i.putExtra("strFoto", cOBJ.getFILE_FOCUS().trim());
                        startActivity(i);
                    } else {
                        GblFunction.showDialog(v, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                    }
                }
            } else {
                GblFunction.showDialog(v, "Perhatian", "File tidak ditemukan", R.drawable.alert);
            }
        }
    }

    /**
     * Opens the named file from the pdf folder in an external PDF viewer through a file Uri.
     * Before that, it deletes the customer's .3gp file from the audio folder if one exists.
     */
    private void ViewFilePDF(String fileName) {
        File file = new File(GblVariabel.getStorageCard + "/EskaMobile/pdf/" + fileName);
        String strPath = GblVariabel.getStorageCard + "/EskaMobile/audio/";
        //hapus file audio pesan suara
        File checkfile = new File(strPath + GblVariabel.strCustNo + ".3gp");
        if (checkfile.exists()) {
            GblFunction.FileDelete(strPath + GblVariabel.strCustNo + ".3gp");
        }

        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // A device without a PDF viewer only gets a short notice and stays on this screen.
                Toast.makeText(this, "Tidak ada aplikasi untuk membuka file PDF", Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
            }
        } else {
            Toast.makeText(this, "File tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Also runs right after onCreate, when lstProduct is still empty, so the first grid is empty
     * until the spinner's selection loads products.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (barcode == false) {
            pos.clear();
            // FillGrid must run before notifyDataSetChanged because it is what assigns
            // adpGridView.
            FillGrid();
            adpGridView.notifyDataSetChanged();
        }
    }

    /**
     * Consumes the camera, call and back keys so they do nothing here; back is swallowed, so
     * BtnBack is the way out. HOME also returns true, and all other keys return false, reporting
     * them unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
