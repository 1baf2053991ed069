/*
 * Lets the user pick products and write them as lines of the order document named by
 * GblVariabel.strDocNo. onCreate fills the product-line spinner, and onResume reloads the product
 * list through aSyncLoadForm; FillGrid then turns each product into a list row with its price, KPL
 * quantities, stock-out figures and any quantity already ordered. Tapping a row opens
 * BrowseProductRO_Detail and also loads the product's units, suggested quantity and existing order
 * line into the entry fields. BtnSave_Click checks price and quantity, may ask about the old
 * price, and then aSyncAdd saves the line through setOrderDetail. setOrderDetail shares
 * ObjOrderD1, ObjMaster and bFlagPrice with sCekPrice and countDiscD5, so the order in which these
 * are called decides which prices land on the line.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDISC_BASIC;
import com.solbetra.entity.Obj_EDISC_D5;
import com.solbetra.entity.Obj_EDISC_H;
import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPCKDISC;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRICE_CUST;
import com.solbetra.entity.Obj_EPRICE_DISTCHANNEL;
import com.solbetra.entity.Obj_EPRICE_GROUPCUST;
import com.solbetra.entity.Obj_EPRICE_OLD;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.ProductFocus;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.info.InfoPromosi;
import com.solbetra.master.ProductNew;
import com.solbetra.master.ViewFoto;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseProductRO extends Activity implements
        AdapterView.OnItemSelectedListener {
    /**
     * Working record objects are reused across methods; ObjMaster and ObjOrderD1 in particular are
     * reloaded in place by sCekPrice, setOrderDetail and the click handler, so their contents
     * depend on the last call made.
     */
    Obj_EPRLIN ObjPrLine;
    Obj_EMASTER ObjMaster;
    Obj_EPRICE ObjPrice;
    Obj_EORDER_D1 ObjOrderD1;
    Obj_ESTOKOUT ObjStock;
    Obj_EPRICE_OLD ObjPriceOld;
    EditText TxtPCode, TxtPrice, TxtQty, TxtQtyS, TxtKeyWord,
            TxtQtyB, TxtQtyC;
    ListView lstView;
    Button BtnSearch;
    Spinner spnSearch, spnProductLine;
    String sPCode;
    String sPrLine, sPrLineName;
    /**
     * Not assigned anywhere in this class; sDiscAdd is the value sCallDiscBasicAdd fills.
     */
    double sDiscBasic;
    /**
     * Sum of basic discounts for the product's MG1 to MG5 codes and product code, recomputed by
     * sCallDiscBasicAdd on each row tap.
     */
    double sDiscAdd;
    private ArrayList<Obj_EMASTER> lstProduct;
    ArrayList<Obj_EPRLIN> proPrLineList;
    String strGHarga, strGDisc;
    /**
     * Only read by BtnSubmit_Click; it is not assigned in this class, so a null value takes the
     * same prompt path as an empty selection.
     */
    private ProductAdapter prodAdapter;
    TextView lblUOM1, lblUOM2, lblUOM3;
    SimpleAdapter adpGridView;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;
    /**
     * Spinner entries in "code - name" form; onItemSelected indexes this array with the spinner
     * position, so it must be rebuilt whenever the adapter is.
     */
    String[] lstPrLine;
    String[] lstSearch = {
            "Product Id", "Product Name"
    };
    String sFlagDisc;
    String sMG3;
    TextView txtFlag;
    String plXStock;
    double plStock;
    int piK21, piK31;
    /**
     * Suggested order quantity: the KPL BELI value minus the customer's total stock-out quantity,
     * floored at 0; FillGrid and the row click both recompute it.
     */
    long sQtySuggest;
    /**
     * 0 until FillGrid has finished once, so the selection the spinner fires right after
     * setAdapter does not load a product list on its own.
     */
    int iStat;
    String pText;
    int pAscii;
    /**
     * Set on each row tap to the master SellPrice2 and used by sCallDisc as the unit price.
     */
    double plPrc1, plPrc2, plPrc3;
    String psDisc1, psDisc2, psDiscPC, psGDisc, psXQty;
    List<ProductOrder> lstSelectProdOrder;
    ProductOrder prodOrder;
    /**
     * Indexes of tapped rows; MyAdapter paints these rows light gray. The click handler clears it
     * first, so it holds at most one index.
     */
    ArrayList<Integer> pos = new ArrayList<Integer>();

    /**
     * Set to the list's first child after each grid fill; right after setAdapter the list may have
     * no laid-out children yet, in which case this is null.
     */
    private View currentSelectedView;

    private void highlightCurrentRow(View v) {
        if (v != null)
            v.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Null-tolerant, so FillGrid can call it even when the list has no child views.
     */
    private void unhighlightCurrentRow(View v) {
        if (v != null)
            v.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Null-preserving trim used for FlagFocus and the MG values, which can be null in the master
     * data.
     */
    private static String trimOrNull(String s) {
        return s == null ? null : s.trim();
    }

    /**
     * The title and first data load depend on gPilihProduct: in AMS3 mode the spinner lists only
     * the customer's product lines and the grid is filled straight away from the KPL order list;
     * otherwise only the spinner is filled here and the grid waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_ro);
        if (GblVariabel.gPilihProduct == "AMS3") {
            setTitle("Get Product AMS3");
        } else {
            setTitle("Get Product RealOrder");
        }

        // Reset before the spinner adapter is set so the initial spinner selection is ignored by
        // onItemSelected.
        iStat = 0;
        ObjPrLine = new Obj_EPRLIN();
        ObjMaster = new Obj_EMASTER();
        ObjPrice = new Obj_EPRICE();
        ObjOrderD1 = new Obj_EORDER_D1();
        lstProduct = new ArrayList<Obj_EMASTER>();
        ObjPriceOld = new Obj_EPRICE_OLD();

        // Must run before the fill calls, which use spnProductLine and lstView bound here.
        InitControl();

        if (GblVariabel.gPilihProduct == "AMS3") {
            FillSpinnerAMS();
            lstProduct = ObjMaster.getDataListPrLineFromFKPL_Order(GblVariabel.strCustNo);
            FillGrid();
        } else {
            FillSpinner();
        }
    }

    /**
     * Binds the views, copies the price group and discount group codes into strGHarga and strGDisc
     * for BtnCall and countDiscD5, and wires the keyboard Next action: on the quantity field it
     * recomputes the price, on the keyword field it runs the search.
     */
    private void InitControl() {
        lstView = ((ListView) findViewById(R.id.listView1));
        BtnSearch = ((Button) findViewById(R.id.Button01));
        TxtKeyWord = (EditText) findViewById(R.id.txtQty3);
        strGHarga = GblVariabel.gGHarga;
        strGDisc = GblVariabel.gGDisc;
        txtFlag = (TextView) findViewById(R.id.txtflagprod);
        TxtPCode = (EditText) findViewById(R.id.editText1);
        TxtPrice = (EditText) findViewById(R.id.editText2);
        TxtQtyS = (EditText) findViewById(R.id.EditText03);
        TxtQty = (EditText) findViewById(R.id.editText5);
        TxtQtyB = (EditText) findViewById(R.id.EditText02);
        TxtQtyC = (EditText) findViewById(R.id.EditText04);
        lblUOM1 = (TextView) findViewById(R.id.textView3);
        lblUOM2 = (TextView) findViewById(R.id.TextView03);
        lblUOM3 = (TextView) findViewById(R.id.TextView04);
        spnProductLine = (Spinner) findViewById(R.id.spinner1);
        spnProductLine.setOnItemSelectedListener(this);

        // Returning true consumes the Next action, so focus does not move on after the price is
        // recomputed.
        TxtQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    sCallDisc();
                    return true;
                }
                return false;
            }
        });

        // Lets the keyboard Next key run the same search as the search button, without hiding the
        // keyboard.
        TxtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    sBtnSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Writes quantity times plPrc1 into the price field with two decimals; both deductions are
     * zero, so with quantity 3 and plPrc1 1250.5 the field reads "3751.50". Does nothing while the
     * product or quantity field is blank, and a quantity that is not a whole number makes
     * Integer.parseInt throw.
     */
    private void sCallDisc() {
        double pYAmount, pDscPrice;

        if (!TxtPCode.getText().toString().trim().equals("") && !TxtQty.getText().toString().trim().equals("")){
            double pQty = Integer.parseInt(TxtQty.getText().toString().trim());
            double fDiscPrice;
            double sPrice;

            pYAmount = 0;
            pDscPrice = pQty * plPrc1;

            fDiscPrice = (pDscPrice - pYAmount) - ((pDscPrice - pYAmount) * 0 / 100);
            NumberFormat formatter2 = new DecimalFormat("#0.00");
            sPrice = 0;

            TxtPrice.setText(formatter2.format(fDiscPrice - ((fDiscPrice - sPrice) * 0 / 100)));
        }
    }

    /**
     * Builds one "code - name" entry per product line from all lines; sPrLine and sPrLineName end
     * up holding the last line's values. An empty list leaves the spinner with no entries.
     */
    private void FillSpinner() {
        ArrayList<Obj_EPRLIN> lstSpnPrLine = ObjPrLine.getDataList();
        lstPrLine = new String[lstSpnPrLine.size()];

        for (int i = 0; i < lstSpnPrLine.size(); i++) {
            sPrLine = lstSpnPrLine.get(i).getPrLin();
            sPrLineName = lstSpnPrLine.get(i).getPrLinName();

            lstPrLine[i] = sPrLine + " - " + sPrLineName;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, lstPrLine);
        adapter.setDropDownViewResource(android.R.layout.
                simple_spinner_dropdown_item);
        spnProductLine.setAdapter(adapter);
    }

    /**
     * Same as FillSpinner but limited to the product lines returned for the current customer in
     * AMS3 mode.
     */
    private void FillSpinnerAMS() {
        ArrayList<Obj_EPRLIN> lstSpnPrLine = ObjPrLine.getDataListAMS(GblVariabel.strCustNo);
        lstPrLine = new String[lstSpnPrLine.size()];

        for (int i = 0; i < lstSpnPrLine.size(); i++) {
            sPrLine = lstSpnPrLine.get(i).getPrLin();
            sPrLineName = lstSpnPrLine.get(i).getPrLinName();

            lstPrLine[i] = sPrLine + " - " + sPrLineName;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, lstPrLine);
        adapter.setDropDownViewResource(android.R.layout.
                simple_spinner_dropdown_item);
        spnProductLine.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int idx, long arg3) {
        // Ignored until FillGrid has run once. Entries read "code - name", so the code is the text
        // before the " - " separator with spaces removed, e.g. "PL 01 - Soap" gives "PL01".
        if (iStat != 0){
            // The list is replaced by the query result below anyway; clearing first also empties
            // the old list object other code may still hold.
            lstProduct.clear();
            String pPrLin = lstPrLine[idx].toString().split(" - ")[0].trim().replace(" ", "");

            // AMS3 mode filters by document, salesman, customer and product line with no keyword;
            // the other mode filters by customer division and product line, skipping products the
            // query treats as zero-priced.
            if (GblVariabel.gPilihProduct == "AMS3") {
                lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, "", pPrLin);
            }else{
                lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div("", GblVariabel.strCustDiv, pPrLin);
            }
            FillGrid();
        }
    }

    /**
     * Rebuilds lstGrid from lstProduct, one map per product, binds it through MyAdapter and
     * installs the row click handler. Each row runs several lookups (price, KPL, stock-out, order
     * line), so the cost grows with the list size. Sets iStat to 1 at the end so later spinner
     * selections reload the list.
     */
    public void FillGrid() {
        Obj_EMASTER obj = null;

        ObjStock = new Obj_ESTOKOUT();
        lstGrid = new ArrayList<HashMap<String, Object>>();

        for (int i = 0; i < lstProduct.size(); i++) {
            mapGrid = new HashMap<String, Object>();
            obj = lstProduct.get(i);

            // A fresh object per product so a missing price row cannot leave the previous
            // product's values behind.
            ObjPrice = new Obj_EPRICE();
            ObjPrice.getData(GblVariabel.gGHarga, obj.getPCode());

            mapGrid.put("PCode", obj.getPCode());
            mapGrid.put("PCodeName", obj.getPCodeName());

            if (obj.getXStock() != null) {
                obj.getXStock().equals("");
            }

            // Price cascade stored under "Qty": start with the master SellPrice1; use the gGHarga
            // price row when it exists and its SellPrice3 is above 0; otherwise the first found of
            // customer, customer group, then distribution channel price. "Qty" is not in the
            // adapter's from list, so it is not shown in the row.
            mapGrid.put("Qty", GblFunction.toCurrency1(obj.getSellPrice1()));
            if (ObjPrice.getPCode() != null && !ObjPrice.getPCode().equals("") && ObjPrice.getSellPrice3() > 0) {
                mapGrid.put("Qty", GblFunction.toCurrency1(ObjPrice.getSellPrice1()));
            } else {
                Obj_EPRICE_CUST pObjPCust = new Obj_EPRICE_CUST();
                pObjPCust.getData(GblVariabel.strCustNo, obj.getPCode());

                if (pObjPCust.getPCode() != null && !pObjPCust.getPCode().equals("")) {
                    mapGrid.put("Qty", GblFunction.toCurrency1(pObjPCust.getSellPrice1()));
                } else {
                    Obj_EPRICE_GROUPCUST pObjPGC = new Obj_EPRICE_GROUPCUST();
                    pObjPGC.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, obj.getPCode());
                    if (pObjPGC.getPCode() != null && !pObjPGC.getPCode().equals("")) {
                        mapGrid.put("Qty", GblFunction.toCurrency1(pObjPGC.getSellPrice1()));
                    } else {
                        Obj_EPRICE_DISTCHANNEL pObjPDC = new Obj_EPRICE_DISTCHANNEL();
                        pObjPDC.getData(GblVariabel.gKodeIndustri, GblVariabel.gDistrik, obj.getPCode());
                        if (pObjPDC.getPCode() != null && !pObjPDC.getPCode().equals("")) {
                            mapGrid.put("Qty", GblFunction.toCurrency1(pObjPDC.getSellPrice1()));
                        }
                    }
                }
            }

            //KPL
            Obj_EKPL pObjKlip = new Obj_EKPL();
            // HisStock shows the KPL BELI value only when a KPL row exists for this customer and
            // product; otherwise that column stays empty.
            pObjKlip.getData(GblVariabel.strCustNo, obj.getPCode());
            if (pObjKlip.getCustNo() != null && !pObjKlip.getCustNo().equals("")) {
                mapGrid.put("HisStock", GblFunction.toCurrency1(pObjKlip.getBELI()));
            }

            // FlagFocus "M", "K" and "H" pick the yellow, green and red ball icons; any other
            // value or null leaves the icon column empty.
            if (obj.getFlagFocus() != null && obj.getFlagFocus().equals("M")) {
                mapGrid.put("oIConHist", R.drawable.yelball);
            }else if(obj.getFlagFocus() != null && obj.getFlagFocus().equals("K")) {
                mapGrid.put("oIConHist", R.drawable.greenball);
            }else if(obj.getFlagFocus() != null && obj.getFlagFocus().equals("H")){
                mapGrid.put("oIConHist", R.drawable.redball);
            }

            //StokOut
            ObjStock = new Obj_ESTOKOUT();
            ObjStock.getData(GblVariabel.strCustNo, obj.getPCode());
            long totQty = ObjStock.TotalQtyPCode(GblVariabel.strCustNo, obj.getPCode());
            // Defaults so rows without stock-out or KPL data still show "0" in the suggested-order
            // and stock columns.
            mapGrid.put("StockOut", "0");
            mapGrid.put("SOrder", "0");
            mapGrid.put("Stock", "0");
            // A stock-out row is taken to exist when its XQty is non-null. With a KPL row, SOrder
            // is BELI minus total stock-out, floored at 0: BELI 24 and total 10 give 14, BELI 24
            // and total 30 give 0. Stock then shows BELI.
            if (ObjStock.getXQty() != null) {
                sQtySuggest = 0;
                if (pObjKlip.getPCode() != null && !pObjKlip.getPCode().equals("")) {
                    int iQtyX31 = Math.round(pObjKlip.getBELI() * GblVariabel.gSARAN_ORDER) / 10000;

                    sQtySuggest = pObjKlip.getBELI() - totQty ;

                    if (sQtySuggest < 0) {
                        sQtySuggest = 0;
                    }
                    mapGrid.put("SOrder", GblFunction.toCurrency1(sQtySuggest));
                    mapGrid.put("Stock", GblFunction.toCurrency1(pObjKlip.getBELI()));
                }
                mapGrid.put("StockOut", GblFunction.toCurrency1(ObjStock.getQty()));
            }else{
                mapGrid.put("StockOut", "0");
            }

            // An existing order line shows its quantity and a check icon.
            ObjOrderD1 = new Obj_EORDER_D1();
            ObjOrderD1.getData(GblVariabel.strDocNo, obj.getPCode());
            if (ObjOrderD1.getPCode() != null && !ObjOrderD1.getPCode().equals("")) {
                // XQty is read as "unit3/unit2/unit1"; each part is parsed and rejoined, so "2 / 0
                // / 5" shows as "2/0/5". Fewer than three parts or a non-numeric part throws here
                // and stops the whole fill.
                String sXQtyArr[] = ObjOrderD1.getXQty().split("\\/");
                int pQtyUOM3 = Integer.parseInt(sXQtyArr[0].trim());
                int pQtyUOM2 = Integer.parseInt(sXQtyArr[1].trim());
                int pQtyUOM1 = Integer.parseInt(sXQtyArr[2].trim());

                mapGrid.put("QtyOrder", pQtyUOM3 + "/" + pQtyUOM2 + "/" + pQtyUOM1);
                mapGrid.put("oIcon", R.drawable.check);
            } else {
                mapGrid.put("QtyOrder", "0");
            }

            lstGrid.add(mapGrid);
        }

        // Binds only the listed keys; PCode, Qty and StockOut are kept in the maps but not
        // displayed.
        adpGridView = new MyAdapter(this, lstGrid, R.layout.row_ro_new,
                new String[]{"PCodeName", "HisStock", "SOrder", "Stock","oIcon","QtyOrder","oIConHist"},
                new int[]{R.id.textView4, R.id.textView3, R.id.TextView02, R.id.TextView01,R.id.imageView1,R.id.TextView03, R.id.imageView2});
        lstView.setAdapter(adpGridView);

        lstView.setFocusableInTouchMode(true);

        currentSelectedView = lstView.getChildAt(0);
        unhighlightCurrentRow(currentSelectedView);

        // On tap the row is highlighted, the chosen master and order line are stored in
        // GblVariabel for BrowseProductRO_Detail, that screen is started, and this screen's entry
        // fields are then filled for the same product.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int idx, long arg3) {

                // Keeps a single highlighted row: the list is cleared before the tapped index is
                // added, and notifyDataSetChanged makes MyAdapter repaint.
                pos.clear();
                if(!pos.contains(idx))
                {
                    pos.add(idx);
                }
                adpGridView.notifyDataSetChanged();

                Obj_EMASTER omaster = new Obj_EMASTER();
                Obj_EORDER_D1 oorder_d1 = new Obj_EORDER_D1();
                // The detail screen reads these globals, so they must be set before startActivity.
                GblVariabel.fmaster = omaster.getData(lstProduct.get(idx).getPCode().trim());
                GblVariabel.forder_d1 = oorder_d1.getData(GblVariabel.strDocNo, lstProduct.get(idx).getPCode().trim());
                Intent x = new Intent(getBaseContext(), BrowseProductRO_Detail.class);
                startActivity(x);

                TxtPCode.setText(lstProduct.get(idx).getPCode() + "-" + lstProduct.get(idx).getPCodeName());
                sPCode = lstProduct.get(idx).getPCode().trim();
                // FlagFocus may be null here, as in the grid build.
                txtFlag.setTag(trimOrNull(lstProduct.get(idx).getFlagFocus()));
                // BtnInfo reads the product code from this global rather than from sPCode.
                GblVariabel.strPCode = sPCode;

                Obj_EMASTER pObjMaster = new Obj_EMASTER();
                pObjMaster.getData(sPCode);
                sMG3 = "";
                if (pObjMaster.getMG3() != null)
                    sMG3 = pObjMaster.getMG3();

                sFlagDisc = "T";
                // The "T" above is overwritten at once, so sFlagDisc ends up as the master's
                // FlagDisc, which may be null; pFlagDisc below is true only for "Y".
                sFlagDisc = pObjMaster.getFlagDisc();
                boolean pFlagDisc = false;
                if (pObjMaster.getFlagDisc() != null)
                    pFlagDisc = (pObjMaster.getFlagDisc().equals("Y") ? true : false);

                // Each quantity field is enabled only when its unit is non-null and not "", "NULL"
                // or "null": Unit1 controls TxtQty, Unit2 TxtQtyB and Unit3 TxtQtyC.
                if (pObjMaster.getUnit1() != null){
                    if (pObjMaster.getUnit1().equals("NULL") || pObjMaster.getUnit1().equals("null") || pObjMaster.getUnit1().equals("")){
                        TxtQty.setEnabled(false);
                        TxtQty.setClickable(false);
                    }else{
                        TxtQty.setEnabled(true);
                        TxtQty.setClickable(true);
                    }
                }else{
                    TxtQty.setEnabled(false);
                    TxtQty.setClickable(false);
                }

                if (pObjMaster.getUnit2() != null){
                    if (pObjMaster.getUnit2().equals("NULL") || pObjMaster.getUnit2().equals("null") || pObjMaster.getUnit2().equals("")){
                        TxtQtyB.setEnabled(false);
                        TxtQtyB.setClickable(false);
                    }else{
                        TxtQtyB.setEnabled(true);
                        TxtQtyB.setClickable(true);
                    }
                }else{
                    TxtQtyB.setEnabled(false);
                    TxtQtyB.setClickable(false);
                }

                if (pObjMaster.getUnit3() != null){
                    if (pObjMaster.getUnit3().equals("NULL") || pObjMaster.getUnit3().equals("null") || pObjMaster.getUnit3().equals("")){
                        TxtQtyC.setEnabled(false);
                        TxtQtyC.setClickable(false);
                    }else{
                        TxtQtyC.setEnabled(true);
                        TxtQtyC.setClickable(true);
                    }
                }else{
                    TxtQtyC.setEnabled(false);
                    TxtQtyC.setClickable(false);
                }

                lblUOM1.setText(pObjMaster.getUnit1());
                lblUOM2.setText(pObjMaster.getUnit2());
                lblUOM3.setText(pObjMaster.getUnit3());

                // MG1 to MG5 are trimmed before the call; a null value is passed on as null.
                sCallDiscBasicAdd(sPCode, trimOrNull(pObjMaster.getMG1()), trimOrNull(pObjMaster.getMG2()),
                        trimOrNull(pObjMaster.getMG3()), trimOrNull(pObjMaster.getMG4()), trimOrNull(pObjMaster.getMG5()));

                // Reloads the order line for this product so the fields below reflect what is
                // already saved in the document.
                ObjOrderD1 = new Obj_EORDER_D1();
                ObjOrderD1.getData(GblVariabel.strDocNo, sPCode);
                GblFunction.RegularDiscPCode(GblVariabel.strCustNo, GblVariabel.gGrupOut, pObjMaster.getPrLin(),
                        pObjMaster.getBrand(), pObjMaster.getMG3());
                plPrc1 = pObjMaster.getSellPrice2();
                // With no saved line the price field is cleared, while the quantity fields keep
                // whatever they held; a saved line fills TxtQty, TxtQtyB and TxtQtyC from the
                // first, second and third XQty parts.
                if (ObjOrderD1.getOrderNo() == null || ObjOrderD1.getOrderNo().equals("")) {
                    TxtPrice.setText("");
                }
                else {
                    String sXQtyArr[] = ObjOrderD1.getXQty().split("\\/");
                    int pQtyUOM3 = Integer.parseInt(sXQtyArr[0].trim());
                    int pQtyUOM2 = Integer.parseInt(sXQtyArr[1].trim());
                    int pQtyUOM1 = Integer.parseInt(sXQtyArr[2].trim());

                    TxtQty.setText(Long.toString(pQtyUOM3));
                    TxtQtyB.setText(Long.toString(pQtyUOM2));
                    TxtQtyC.setText(Long.toString(pQtyUOM1));
                    ObjOrderD1.getRemark();

                }

                // Same suggestion rule as FillGrid, but written to TxtQtyS, which setOrderDetail
                // later stores as QtyS; without a stock-out row or KPL row the field stays "0".
                Obj_EKPL pObjKlip = new Obj_EKPL();
                pObjKlip.getData(GblVariabel.strCustNo, sPCode);
                sQtySuggest = 0;

                ObjStock = new Obj_ESTOKOUT();
                ObjStock.getData(GblVariabel.strCustNo, sPCode);
                long totQty = ObjStock.TotalQtyPCode(GblVariabel.strCustNo, sPCode);

                TxtQtyS.setText("0");
                if (ObjStock.getXQty() != null) {
                    sQtySuggest = 0;
                    if (pObjKlip.getPCode() != null && !pObjKlip.getPCode().equals("")) {
                        int iQtyX31 = Math.round(pObjKlip.getBELI() * GblVariabel.gSARAN_ORDER) / 10000;

                        sQtySuggest = pObjKlip.getBELI() - totQty ;

                        if (sQtySuggest < 0) {
                            sQtySuggest = 0;
                        }
                        TxtQtyS.setText(Long.toString(sQtySuggest));
                    }
                }else{
                    TxtQtyS.setText("0");
                }
            }
        });
        // Set only after the grid and click handler exist, enabling spinner-driven reloads.
        iStat = 1;
    }

    /**
     * Adds up the basic discount found for each non-empty category code, passing levels 1 to 5 for
     * the five categories and level 5 again for the product code. If MG1 yields 2, MG3 yields 1.5
     * and the product code 0.5, sDiscAdd becomes 4.0; null or empty codes add nothing.
     */
    private void sCallDiscBasicAdd(String sPCodeX, String sProdCat1, String sProdCat2,
                                   String sProdCat3, String sProdCat4, String sProdCat5){
        sDiscAdd = 0;
        double sDiscBProd = 0;
        Obj_EDISC_BASIC ObjEDiscB = new Obj_EDISC_BASIC();

        if (sProdCat1 != null && !sProdCat1.equals(""))
            sDiscBProd = ObjEDiscB.getDataDisc(sProdCat1, 1);
        if (sProdCat2 != null && !sProdCat2.equals(""))
            sDiscBProd = sDiscBProd + (new Obj_EDISC_BASIC().getDataDisc(sProdCat2, 2));
        if (sProdCat3 != null && !sProdCat3.equals(""))
            sDiscBProd = sDiscBProd + (new Obj_EDISC_BASIC().getDataDisc(sProdCat3, 3));
        if (sProdCat4 != null && !sProdCat4.equals(""))
            sDiscBProd = sDiscBProd + (new Obj_EDISC_BASIC().getDataDisc(sProdCat4, 4));
        if (sProdCat5 != null && !sProdCat5.equals(""))
            sDiscBProd = sDiscBProd + (new Obj_EDISC_BASIC().getDataDisc(sProdCat5, 5));
        if (sPCodeX != null && !sPCodeX.equals(""))
            sDiscBProd = sDiscBProd + (new Obj_EDISC_BASIC().getDataDisc(sPCodeX, 5));

        sDiscAdd = sDiscBProd;
    }

    /**
     * Hides the soft keyboard before searching so the refreshed list is not covered.
     */
    public void BtnSearch_Click(View view) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        sBtnSearch();
    }

    /**
     * Searches by the raw keyword text, which is not trimmed; AMS3 mode searches across all
     * product lines of the document and customer, the other mode within the customer division.
     */
    private void sBtnSearch(){
        lstProduct.clear();
        if (GblVariabel.gPilihProduct == "AMS3") {
            lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo, GblVariabel.strSlsNo, GblVariabel.strCustNo, TxtKeyWord.getText().toString(), "");
        }else {
            lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div(TxtKeyWord.getText().toString(), GblVariabel.strCustDiv);
        }
        FillGrid();
    }

    /**
     * Checks run in order: a product must be chosen, sCekPrice must find a usable price, blank
     * quantity fields become "0", and all three cannot be "0". sCekPrice also reloads ObjMaster
     * for sPCode, which the quantity conversion further down depends on.
     */
    public void BtnSave_Click(View view) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (TxtPCode.getText().toString().equals("")) {
            Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT).show();
            sPCode = "";
            return;
        }else if(!sCekPrice(sPCode)){
            Toast.makeText(getBaseContext(), "Produk dengan harga 0 tidak bisa diorder", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TxtQty.getText().toString().trim().equals(""))
            TxtQty.setText("0");
        if (TxtQtyB.getText().toString().trim().equals(""))
            TxtQtyB.setText("0");
        if (TxtQtyC.getText().toString().trim().equals(""))
            TxtQtyC.setText("0");

        if (TxtQty.getText().toString().equals("0") && TxtQtyB.getText().toString().equals("0") &&
                TxtQtyC.getText().toString().equals("0")){
            Toast.makeText(getBaseContext(), "Qty tidak boleh 0", Toast.LENGTH_SHORT).show();
            return;
        }

        ObjPriceOld = new Obj_EPRICE_OLD();
        ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, sPCode);
        // The three fields are joined as "TxtQty/TxtQtyB/TxtQtyC" and split again so
        // convertQtyToString gets one string per unit.
        String pQty  = TxtQty.getText().toString().replace(".","");

        String[] xQty = (TxtQty.getText().toString().trim() + "/" +
                TxtQtyB.getText().toString().trim() + "/" +
                TxtQtyC.getText().toString().trim()).split("\\/");
        String fQty = GblFunction.convertQtyToString(xQty);

        Obj_ECUSTMST pObjCust = new Obj_ECUSTMST();
        pObjCust.getData(GblVariabel.strCustNo);
        // The old-price question can arise only when the customer's FLAG_GET_PRICE_OLD is "N" and
        // FLAG_BEWEEKLY is "Y"; every other branch saves at once with bFlagPrice false.
        if (pObjCust.getFLAG_GET_PRICE_OLD().equals("N")) {
            if (pObjCust.getFLAG_BEWEEKLY().equals("Y")) {
                Obj_EKPL pObjKlip = new Obj_EKPL();
                pObjKlip.getData(GblVariabel.strCustNo, sPCode);

                double pASSORT, pSuggest;
                int iBELI = 0;
                boolean bFlagHarga = false;

                // Without a KPL row iBELI stays 0, so the allowed quantity comes from the old
                // price row alone, which is then 0.
                if (pObjKlip.getPCode() != null && !pObjKlip.getPCode().equals("")) {
                    iBELI = pObjKlip.getBELI();
                }

                ObjPriceOld = new Obj_EPRICE_OLD();
                ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, sPCode);
                // The allowance adds SYARAT percent of BELI: BELI 20 and SYARAT 50 give pASSORT 10
                // and pSuggest 30. Without an old price row pSuggest is just BELI.
                if (ObjPriceOld.getPCode() != null && !ObjPriceOld.getPCode().equals("")) {
                    bFlagHarga = true;
                    pASSORT = (iBELI * (ObjPriceOld.getSYARAT() / 100.0));
                } else {
                    bFlagHarga = false;
                    pASSORT = 0;
                }

                pSuggest = iBELI + (pASSORT);

                // Ask about the old price only when the order stays within the allowed quantity
                if (pSuggest < GblFunction.convertStringToQty(fQty, (int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2())) {
                    bFlagPrice = false;
                    new aSyncAdd().execute();
                } else if (bFlagHarga) {
                    confirmDialog();
                } else {
                    bFlagPrice = false;
                    new aSyncAdd().execute();
                }
            }else{
                bFlagPrice = false;
                new aSyncAdd().execute();
            }
        } else {
            bFlagPrice = false;
            new aSyncAdd().execute();
        }
    }

    /**
     * Saves every selected ProductOrder as an order line, then shows a confirmation and closes.
     * checkQty runs first, so one product with quantity "0" stops the whole save before any line
     * is written.
     */
    public void BtnSubmit_Click(View view){

        if(prodAdapter==null || prodAdapter.getSelectedProd().size()==0){
            Toast.makeText(this, "Pilih Product",
                    Toast.LENGTH_SHORT) .show();

        }else {
            if(!checkQty(prodAdapter.getSelectedProd())){
                lstSelectProdOrder = prodAdapter.getSelectedProd();

                for(ProductOrder x: lstSelectProdOrder){

                    if(x.getiQty()!="0"){
                        String myCounter  = x.getiQty().toString().replace(".","");

                        // Here the quantity string is split on "." rather than "/", giving the
                        // unit parts for convertQtyToString.
                        String[] xQty = (x.getiQty().toString()).split("\\.");
                        String strQty = GblFunction.convertQtyToString(xQty);

                        // Loading the existing line first lets setOrderDetail keep fields it does
                        // not set, and the exists check below picks update or create.
                        ObjOrderD1 = ObjOrderD1.getData(GblVariabel.strDocNo, x.getStrProdId());
                        setOrderDetail(GblVariabel.strDocNo, x.getStrProdId(), strQty, 0, 0);

                        if (ObjOrderD1.isExist(GblVariabel.strDocNo, x.getStrProdId()))
                            ObjOrderD1.updateData(ObjOrderD1);
                        else
                            ObjOrderD1.createOrderDetail(ObjOrderD1);
                    }
                }
            } else {
                return;
            }

            GblFunction.showDialog(view, "Real Order", "Data sudah tersimpan", R.drawable.check);
            finish();
        }
    }

    /**
     * Returns true, meaning the save must stop, at the first product whose quantity is exactly
     * "0", after naming it in a toast; an empty list returns false.
     */
    public boolean checkQty(List<ProductOrder> lstData){
        for(ProductOrder x: lstData){
            if(x.getiQty().equals("0")){
                Toast.makeText(this, "Set Qty Produk " + x.getStrProdId(),
                        Toast.LENGTH_SHORT) .show();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the master has a SellPrice3 or SellPrice1 above 0 or any price row exists.
     * As a side effect it reloads ObjMaster for the product and copies the three prices of the
     * first row found (customer, customer group, distribution channel, then gGHarga) onto
     * ObjOrderD1. With master prices of 0 and no rows it returns false, which BtnSave_Click
     * reports as a zero-priced product.
     */
    private boolean sCekPrice(String pPCode){
        boolean pRet = false;

        ObjMaster.getData(pPCode);
        if (ObjMaster.getSellPrice3() > 0 || ObjMaster.getSellPrice1() > 0){
            pRet = true;
        }

        Obj_EPRICE_CUST cekCust = new Obj_EPRICE_CUST();
        cekCust.getData(GblVariabel.strCustNo, pPCode);
        if (cekCust.getPCode() != null &&
                !cekCust.getPCode().equals("")) {
            pRet = true;
            ObjOrderD1.setSellPrice1(cekCust.getSellPrice1());
            ObjOrderD1.setSellPrice2(cekCust.getSellPrice2());
            ObjOrderD1.setSellPrice3(cekCust.getSellPrice3());
        }else{
            Obj_EPRICE_GROUPCUST pObjPGC = new Obj_EPRICE_GROUPCUST();
            pObjPGC.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, pPCode);
            if (pObjPGC.getPCode() != null && !pObjPGC.getPCode().equals("")) {
                pRet = true;
                ObjOrderD1.setSellPrice1(pObjPGC.getSellPrice1());
                ObjOrderD1.setSellPrice2(pObjPGC.getSellPrice2());
                ObjOrderD1.setSellPrice3(pObjPGC.getSellPrice3());
            }else {
                Obj_EPRICE_DISTCHANNEL pObjPDC = new Obj_EPRICE_DISTCHANNEL();
                pObjPDC.getData(GblVariabel.gKodeIndustri, GblVariabel.gDistrik, pPCode);
                if (pObjPDC.getPCode() != null && !pObjPDC.getPCode().equals("")) {
                    pRet = true;
                    ObjOrderD1.setSellPrice1(pObjPDC.getSellPrice1());
                    ObjOrderD1.setSellPrice2(pObjPDC.getSellPrice2());
                    ObjOrderD1.setSellPrice3(pObjPDC.getSellPrice3());
                }else{
                    ObjPrice = new Obj_EPRICE();
                    ObjPrice.getData(GblVariabel.gGHarga, pPCode);
                    if (ObjPrice.getPCode() != null && !ObjPrice.getPCode().equals("")) {
                        pRet = true;
                        ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
                        ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
                        ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());
                    }
                }
            }
        }

        return pRet;
    }

    /**
     * Fills ObjOrderD1 in place for one order line. Callers load ObjOrderD1 first and then choose
     * update or create, so fields not set here keep their stored values. pQty is the
     * "unit3/unit2/unit1" string. Prices start from the master. Then they come from the old price
     * when bFlagPrice is set and an old row exists, otherwise from the price group row if there is
     * one and then from the first price row sCekPrice finds.
     */
    private void setOrderDetail(String pOrderNo, String pPCode,
                                String pQty, double pDiscPC, double pPcp) {
        // Loads the master for tax values, unit conversions and the starting prices; ObjMaster
        // stays on this product afterwards, which countDiscD5 relies on for conversions.
        ObjMaster.getData(pPCode);

        ObjOrderD1.setOrderNo(pOrderNo);
        ObjOrderD1.setPCode(pPCode);
        ObjOrderD1.setSlsNo(GblVariabel.strSlsNo);

        ObjOrderD1.setSPPN(ObjMaster.getPPN());
        ObjOrderD1.setSPPNDP(ObjMaster.getPPNDP());

        ObjOrderD1.setXQty(pQty);

        // The stored Qty is the total in base units, derived from the unit string with the
        // master's unit 3 and unit 2 conversion factors.
        int qty = GblFunction.convertStringToQty(pQty, (int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2());
        ObjOrderD1.setQty(qty);

        ObjOrderD1.setSellPrice1(ObjMaster.getSellPrice1());
        ObjOrderD1.setSellPrice2(ObjMaster.getSellPrice2());
        ObjOrderD1.setSellPrice3(ObjMaster.getSellPrice3());

        // Defaults for a standard-price line; the old-price branch below switches FLAG_HARGA to
        // "Y", which the check after the branches reads.
        ObjOrderD1.setRemark("");
        ObjOrderD1.setFLAG_HARGA("N");
        ObjOrderD1.setGHARGA("STD");
        ObjOrderD1.setPRICEDATE(GblVariabel.strTgltrans);

        if (bFlagPrice) {
            ObjPriceOld = new Obj_EPRICE_OLD();
            ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, pPCode);
            if (ObjPriceOld.getPCode() != null && !ObjPriceOld.getPCode().equals("")) {
                ObjOrderD1.setFLAG_HARGA("Y");
                ObjOrderD1.setSellPrice1(ObjPriceOld.getSellPrice1());
                ObjOrderD1.setSellPrice2(ObjPriceOld.getSellPrice2());
                ObjOrderD1.setSellPrice3(ObjPriceOld.getSellPrice3());
                ObjOrderD1.setGHARGA(GblVariabel.gGHarga);
                ObjOrderD1.setPRICEDATE(ObjPriceOld.getPRICEDATE());
            } else {
                ObjPrice = new Obj_EPRICE();
                ObjPrice.getData(GblVariabel.gGHarga, pPCode);
                if (ObjPrice.getPCode() != null && !ObjPrice.getPCode().equals("")) {
                    ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
                    ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
                    ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());
                    ObjOrderD1.setGHARGA(GblVariabel.gGHarga);
                    ObjOrderD1.setPRICEDATE(ObjPrice.getPRICEDATE());
                }
            }
        } else {
            ObjPrice = new Obj_EPRICE();
            ObjPrice.getData(GblVariabel.gGHarga, pPCode);
            if (ObjPrice.getPCode() != null && !ObjPrice.getPCode().equals("")) {
                ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
                ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
                ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());
                ObjOrderD1.setGHARGA(GblVariabel.gGHarga);
                ObjOrderD1.setPRICEDATE(ObjPrice.getPRICEDATE());
            }
        }
        // Unless the old price was taken, sCekPrice puts the first price row found (customer,
        // group, channel, then gGHarga) on ObjOrderD1; with none the prices above stay.
        if (ObjOrderD1.getFLAG_HARGA().equals("N")) sCekPrice(pPCode);

        // The gross amount comes from the unit string and the three final unit prices, rounded;
        // Amount starts equal to it, before any discount.
        ObjOrderD1.setBrutAmount(Math.round(GblFunction.countPrice(ObjOrderD1.getXQty(), ObjOrderD1.getSellPrice1(),
                ObjOrderD1.getSellPrice2(), ObjOrderD1.getSellPrice3())));
        ObjOrderD1.setAmount(Math.round(ObjOrderD1.getBrutAmount()));

        // Discount fields are reset on every save, so a line saved again loses earlier discount
        // values; with a zero percent RpDisc1 is always 0.
        ObjOrderD1.setProDiscPc(0);
        ObjOrderD1.setRpDiscPc(0);
        ObjOrderD1.setProDiscPcKK(0);
        ObjOrderD1.setRpDiscPcKK(0);

        ObjOrderD1.setSDisc(pDiscPC);
        ObjOrderD1.setPcp(pPcp);
        ObjOrderD1.setTransType(GblVariabel.gTransType);

        ObjOrderD1.setProDisc1(Math.round(0.0));
        ObjOrderD1.setRpDisc1(Math.round((ObjOrderD1.getBrutAmount() * 0.0) / 100.0));

        // Reads the suggested-quantity field on the screen, also when called from BtnSubmit_Click;
        // a blank field is stored as 0, and a non-numeric text makes Long.parseLong throw.
        String sQtySuggest  = TxtQtyS.getText().toString().trim();
        if (sQtySuggest.equals(""))
            sQtySuggest = "0";
        ObjOrderD1.setQtyS(Long.parseLong(sQtySuggest));
    }

    /**
     * Applies a package discount to ObjOrderD1: the header is loaded for the package's GDISC at
     * the transaction date and FlagRange picks what is measured: 1 gross amount, 2 base quantity,
     * 3 quantity divided by ConvUnit2, 4 quantity divided by ConvUnit3. The method returns after
     * the first discount applied; with no D5 rows, or a FlagRange outside 1 to 4, the line is left
     * as it is.
     */
    public void countDiscD5(Obj_EPCKDISC objPDisc) {
        Obj_EDISC_H objDiscH = new Obj_EDISC_H();
        objDiscH.getData(objPDisc._GDISC, GblVariabel.strTgltrans);

        Obj_EDISC_D5 objDiscD5 = new Obj_EDISC_D5();
        ArrayList<Obj_EDISC_D5> lstDiscD5 = objDiscD5.getDataList(objDiscH.getKode());
        Obj_EDISC_D5 discD5 = null;

        // The header drives the switch, so with FlagMult "Y" the first iteration applies the
        // multiple discount and returns; D5 rows only matter in the range mode.
        for (int i2 = 0; i2 < lstDiscD5.size(); i2++) {
            discD5 = lstDiscD5.get(i2);

            // FlagRange: 1 = amount, 2 = qty, 3 = qty in unit 2, 4 = qty in unit 3
            switch (Integer.parseInt(objDiscH.getFlagRange())) {
                case 1:
                    if (objDiscH.getFlagMult().equals("Y")) {
                        // discP is how many whole SellLimit steps the measure holds: amount 250000
                        // with limit 100000 gives 2, and since 2 × 100000 does not exceed 250000
                        // the count stays 2. MultKode "1" then gives ProDiscPc 2 × MultPercent /
                        // 100, MultKode "2" gives RpDiscPc 2 × MulValue.
                        double discP = Math.floor(ObjOrderD1.getAmount() / objDiscH.getSellLimit());
                        double discP1 = objDiscH.getSellLimit() * discP;
                        discP1 = (discP1 > ObjOrderD1.getAmount() ? discP - 1 : discP);

                        if ((objDiscH.getMultKode()).equals("1")) {
                            ObjOrderD1.setProDiscPc((discP1 * objDiscH.getMultPercent()) / 100);
                            ObjOrderD1.setRpDiscPc((ObjOrderD1.getAmount() * ObjOrderD1.getProDiscPc()) / 100);
                        } else if ((objDiscH.getMultKode()).equals("2")) {
                            ObjOrderD1.setRpDiscPc(discP1 * (objDiscH.getMulValue()));
                        }

                        double amount1 = (ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());
                        ObjOrderD1.setAmount(amount1);
                        return;
                    }else {
                        // Range mode takes the first row whose Kode equals strGDisc and whose
                        // MinRange to MaxRange contains the gross amount, both ends inclusive.
                        // TKode "1" turns TPercent into ProDiscPc by dividing by 100 (250 becomes
                        // 2.5) and takes that percent of Amount; TKode "2" takes TValue as a fixed
                        // amount.
                        if (discD5.getKode().equals(strGDisc) && (discD5.getMinRange() <= ObjOrderD1.getBrutAmount()) &&
                                (discD5.getMaxRange() >= ObjOrderD1.getBrutAmount())) {
                            if ((discD5.getTKode()).equals("1")) {
                                ObjOrderD1.setProDiscPc(discD5.getTPercent() / 100.0);
                                ObjOrderD1.setRpDiscPc((ObjOrderD1.getAmount() * ObjOrderD1.getProDiscPc()) / 100);
                            } else if ((discD5.getTKode()).equals("2")) {
                                ObjOrderD1.setRpDiscPc(discD5.getTValue());
                            }

                            double amount2 = (ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());
                            ObjOrderD1.setAmount(amount2);
                            return;
                        }
                    }

                    break;
                case 2:
                    if (objDiscH.getFlagMult().equals("Y")) {
                        // Same step count as case 1 but on the base quantity, and the percent is
                        // taken of BrutAmount while the discount is still subtracted from Amount.
                        double discP = Math.floor(ObjOrderD1.getQty() / objDiscH.getSellLimit());
                        double discP1 = objDiscH.getSellLimit() * discP;
                        discP1 = (discP1 > ObjOrderD1.getQty() ? discP - 1 : discP);

                        if ((objDiscH.getMultKode()).equals("1")) {
                            ObjOrderD1.setProDiscPc((discP1 * objDiscH.getMultPercent()) / 100);
                            ObjOrderD1.setRpDiscPc((ObjOrderD1.getBrutAmount() * ObjOrderD1.getProDiscPc()) / 100);
                        } else if ((objDiscH.getMultKode()).equals("2")) {
                            ObjOrderD1.setRpDiscPc(discP1 * (objDiscH.getMulValue()));
                        }

                        double amount1 = (ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());
                        ObjOrderD1.setAmount(amount1);
                        return;
                    }else {
                        // Quantity range mode sets Amount from BrutAmount minus the discount,
                        // replacing any earlier reduction of Amount.
                        if (discD5.getKode().equals(strGDisc) && (discD5.getMinRange() <= ObjOrderD1.getQty()) &&
                                (discD5.getMaxRange() >= ObjOrderD1.getQty())) {
                            if ((discD5.getTKode()).equals("1")) {
                                ObjOrderD1.setProDiscPc(discD5.getTPercent() / 100.0);
                                ObjOrderD1.setRpDiscPc((ObjOrderD1.getBrutAmount() * ObjOrderD1.getProDiscPc()) / 100);
                            } else if ((discD5.getTKode()).equals("2")) {
                                ObjOrderD1.setRpDiscPc(discD5.getTValue());
                            }

                            double amount2 = (ObjOrderD1.getBrutAmount() - ObjOrderD1.getRpDiscPc());
                            ObjOrderD1.setAmount(amount2);
                            return;
                        }
                    }

                    break;

                case 3:
                    if (objDiscH.getFlagMult().equals("Y")) {
                        // The measure is the base quantity expressed in unit-2 packs via the
                        // master's ConvUnit2, so ObjMaster must still hold this product.
                        double discP = Math.floor(ObjOrderD1.getQty() / ObjMaster.getConvUnit2() / objDiscH.getSellLimit());
                        double discP1 = objDiscH.getSellLimit() * discP;
                        discP1 = (discP1 > (ObjOrderD1.getQty() / ObjMaster.getConvUnit2()) ? discP - 1 : discP);

                        if ((objDiscH.getMultKode()).equals("1")) {
                            ObjOrderD1.setProDiscPc((discP1 * objDiscH.getMultPercent()) / 100);
                            ObjOrderD1.setRpDiscPc((ObjOrderD1.getAmount() * ObjOrderD1.getProDiscPc()) / 100);
                        } else if ((objDiscH.getMultKode()).equals("2")) {
                            ObjOrderD1.setRpDiscPc(discP1 * (objDiscH.getMulValue()));
                        }

                        double amount1 = (ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());
                        ObjOrderD1.setAmount(amount1);
                        return;
                    }else {
                        if (discD5.getKode().equals(strGDisc) && (discD5.getMinRange() <= (ObjOrderD1.getQty() / ObjMaster.getConvUnit2())) &&
                                (discD5.getMaxRange() >= (ObjOrderD1.getQty() / ObjMaster.getConvUnit2()))) {
                            if ((discD5.getTKode()).equals("1")) {
                                ObjOrderD1.setProDiscPc(discD5.getTPercent() / 100.0);
                                ObjOrderD1.setRpDiscPc((ObjOrderD1.getBrutAmount() * ObjOrderD1.getProDiscPc()) / 100);
                            } else if ((discD5.getTKode()).equals("2")) {
                                ObjOrderD1.setRpDiscPc(discD5.getTValue());
                            }

                            double amount2 = (ObjOrderD1.getBrutAmount() - ObjOrderD1.getRpDiscPc());
                            ObjOrderD1.setAmount(amount2);
                            return;
                        }
                    }

                    break;

                case 4:
                    if (objDiscH.getFlagMult().equals("Y")) {
                        // Same as case 3 but measured in unit-3 packs via ConvUnit3.
                        double discP = Math.floor(ObjOrderD1.getQty() / ObjMaster.getConvUnit3() / objDiscH.getSellLimit());
                        double discP1 = objDiscH.getSellLimit() * discP;
                        discP1 = (discP1 > (ObjOrderD1.getQty() / ObjMaster.getConvUnit3()) ? discP - 1 : discP);

                        if ((objDiscH.getMultKode()).equals("1")) {
                            ObjOrderD1.setProDiscPc((discP1 * objDiscH.getMultPercent()) / 100);
                            ObjOrderD1.setRpDiscPc((ObjOrderD1.getAmount() * ObjOrderD1.getProDiscPc()) / 100);
                        } else if ((objDiscH.getMultKode()).equals("2")) {
                            ObjOrderD1.setRpDiscPc(discP1 * (objDiscH.getMulValue()));
                        }

                        double amount1 = (ObjOrderD1.getAmount() - ObjOrderD1.getRpDiscPc());
                        ObjOrderD1.setAmount(amount1);
                        return;
                    }else {
                        if (discD5.getKode().equals(strGDisc) && (discD5.getMinRange() <= (ObjOrderD1.getQty() / ObjMaster.getConvUnit3())) &&
                                (discD5.getMaxRange() >= (ObjOrderD1.getQty() / ObjMaster.getConvUnit3()))) {
                            if ((discD5.getTKode()).equals("1")) {
                                ObjOrderD1.setProDiscPc(discD5.getTPercent() / 100.0);
                                ObjOrderD1.setRpDiscPc((ObjOrderD1.getBrutAmount() * ObjOrderD1.getProDiscPc()) / 100);
                            } else if ((discD5.getTKode()).equals("2")) {
                                ObjOrderD1.setRpDiscPc(discD5.getTValue());
                            }

                            double amount2 = (ObjOrderD1.getBrutAmount() - ObjOrderD1.getRpDiscPc());
                            ObjOrderD1.setAmount(amount2);
                            return;
                        }
                    }

                    break;
            }
        }
    }

    /**
     * The only way this screen closes besides a completed submit, since onKeyDown consumes the
     * Back key.
     */
    public void BtnBack(View view) {
        finish();
    }

    /**
     * These buttons only open other screens and pass no data; the reload in onResume runs when
     * they return.
     */
    public void BtnFokus(View view) {
        Intent x = new Intent(getBaseContext(), ProductFocus.class);
        startActivity(x);
    }

    public void BtnBaru(View view){
        Intent x = new Intent(getBaseContext(), ProductNew.class);
        startActivity(x);
    }

    public void BtnPromo(View view){
        Intent x = new Intent(getBaseContext(), InfoPromosi.class);
        startActivity(x);
    }

    public void onNothingSelected(AdapterView<?> arg0) {}

    /**
     * Shows the total and BP discount for the chosen product and quantity without saving. Only
     * TxtQty is read, split on "/". A blank strGHarga is replaced by "STD" and keeps that value
     * for later calls.
     */
    public void BtnCall(View view) {
        if (TxtPCode.getText().toString().equals(""))
            return;

        String pQty  = TxtQty.getText().toString().replace(".","");

        String[] xQty = (TxtQty.getText().toString().split("\\/"));
        String fQty = GblFunction.convertQtyToString(xQty);

        ObjMaster.getData(sPCode);

        double iPrice1 = 0, iPrice2 = 0, iPrice3 = 0;

        if (strGHarga.trim().equals(""))
            strGHarga = "STD";

        ObjPrice = new Obj_EPRICE();
        ObjPrice.getData(strGHarga, sPCode);

        // For the STD group the price row is used only when it exists with a nonzero SellPrice1,
        // otherwise the master prices; for another group a missing or zero row falls back to the
        // STD price row instead of the master.
        if (strGHarga.trim().equals("STD")){
            if (ObjPrice.getPCode() == null || ObjPrice.getPCode().equals("") || ObjPrice.getSellPrice1() == 0){
                iPrice1 = ObjMaster.getSellPrice1();
                iPrice2 = ObjMaster.getSellPrice2();
                iPrice3 = ObjMaster.getSellPrice3();
            }else{
                iPrice1 = ObjPrice.getSellPrice1();
                iPrice2 = ObjPrice.getSellPrice2();
                iPrice3 = ObjPrice.getSellPrice3();
            }
        }else {
            if (ObjPrice.getPCode() == null || ObjPrice.getPCode().equals("") || ObjPrice.getSellPrice1() == 0) {
                ObjPrice.getData("STD", sPCode);
                iPrice1 = ObjPrice.getSellPrice1();
                iPrice2 = ObjPrice.getSellPrice2();
                iPrice3 = ObjPrice.getSellPrice3();
            } else {
                iPrice1 = ObjPrice.getSellPrice1();
                iPrice2 = ObjPrice.getSellPrice2();
                iPrice3 = ObjPrice.getSellPrice3();
            }
        }

        //BP Disc
        GblVariabel.gTBPDisc = 0;
        GblVariabel.gTBPDiscD1 = 0;
        GblVariabel.gTBPDiscD2 = 0;
        GblVariabel.gTBPDiscD3 = 0;
        GblVariabel.gTBPDiscD4 = 0;
        GblVariabel.gTBPDiscD5 = 0;

        GblVariabel.gTBPDiscP1 = 0;
        GblVariabel.gTBPDiscP2 = 0;
        GblVariabel.gTBPDiscP3 = 0;
        GblVariabel.gTBPDiscP4 = 0;
        GblVariabel.gTBPDiscP5 = 0;

        GblVariabel.gTBPAmountD = 0;
        GblVariabel.gTBPAmountP = 0;

        // The deduction is zero percent, so dJumlah2 equals dJumlah and the dialog shows the
        // countPrice total plus the gTBPDisc value left by BPDiscPCode.
        double dJumlah = GblFunction.countPrice(fQty, iPrice1, iPrice2, iPrice3);
        double dPersen = (dJumlah * 0.0) / 100;
        double dJumlah2 = dJumlah - dPersen;

        GblFunction.BPDiscPCode(GblVariabel.strDocNo, GblVariabel.strCustNo, GblVariabel.gGrupOut,
                sPCode, ObjMaster.getPrLin(), ObjMaster.getBrand(),
                ObjMaster.getMG3(), fQty, dJumlah,
                GblVariabel.gTypeOut, GblVariabel.gGradeID, dJumlah2);
        double dPersenTemp = GblVariabel.gTBPDisc / dJumlah2;
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        String s = formatter.format(dPersenTemp);
        GblFunction.showDialog(view, "Total Amount", GblFunction.toCurrency(dJumlah2) + "\n BPDisc : " + GblFunction.toCurrency(GblVariabel.gTBPDisc), R.drawable.info);
    }

    /**
     * Shows the product's attached file for GblVariabel.strPCode, the last tapped product. The
     * master FILE_NEW wins; otherwise the focus record's FILE_FOCUS for gTypeOutFocus is used.
     * Names ending in ".pdf" or ".PDF" open through ViewFilePDF, any other name goes to ViewFoto;
     * both are looked up in the same pdf folder on the storage card.
     */
    public void BtnInfo(View view) {

        // Replaces the shared ObjMaster with a new object, so later uses of ObjMaster see this
        // product until another call reloads it.
        ObjMaster = new Obj_EMASTER();
        ObjMaster.getData(GblVariabel.strPCode);


        if (ObjMaster.getFILE_NEW() != null && !ObjMaster.getFILE_NEW().equals("")) {
            if (ObjMaster.getFILE_NEW().endsWith(".pdf") || ObjMaster.getFILE_NEW().endsWith(".PDF")) {

                String strFolderPDFNew = (GblVariabel.getStorageCard + "/EskaMobile/pdf/");
                String strNamaFilePDFNew = strFolderPDFNew + ObjMaster.getFILE_NEW().trim();
                File fileNew = new File(strNamaFilePDFNew);

                if (fileNew.exists()) {
                    ViewFilePDF(ObjMaster.getFILE_NEW().trim());
                } else {
                    GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                }
            }else{
                String strFolderNew = (GblVariabel.getStorageCard + "/EskaMobile/pdf/");
                String strNamaFileNew = strFolderNew + ObjMaster.getFILE_NEW().trim();
                File fileNew = new File(strNamaFileNew);
                if (fileNew.exists()) {
                    Intent x = new Intent();
                    x.setClass(getBaseContext(), ViewFoto.class);
                    x.putExtra("strFoto", ObjMaster.getFILE_NEW().trim());
                    startActivity(x);
                } else {
                    GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                }
            }
        }else{
            Obj_EFOCUS pObjFocus = new Obj_EFOCUS();
            pObjFocus.getData(GblVariabel.strPCode, GblVariabel.gTypeOutFocus);

            if (pObjFocus.getFILE_FOCUS() != null && !pObjFocus.getFILE_FOCUS().equals("")) {
                if (pObjFocus.getFILE_FOCUS().endsWith(".pdf") || pObjFocus.getFILE_FOCUS().endsWith(".PDF")) {

                    String strFolderPDFNew = (GblVariabel.getStorageCard + "/EskaMobile/pdf/");
                    String strNamaFilePDFNew = strFolderPDFNew + pObjFocus.getFILE_FOCUS().trim();
                    File fileNew = new File(strNamaFilePDFNew);

                    if (fileNew.exists()) {
                        ViewFilePDF(pObjFocus.getFILE_FOCUS().trim());
                    } else {
                        GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                    }
                }else{
                    String strFolderNew = (GblVariabel.getStorageCard + "/EskaMobile/pdf/");
                    String strNamaFileNew = strFolderNew + pObjFocus.getFILE_FOCUS().trim();
                    File fileNew = new File(strNamaFileNew);
                    if (fileNew.exists()) {
                        Intent x = new Intent();
                        x.setClass(getBaseContext(), ViewFoto.class);
                        x.putExtra("strFoto", pObjFocus.getFILE_FOCUS().trim());
                        startActivity(x);
                    } else {
                        GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
                    }
                }
            }else{
                GblFunction.showDialog(view, "Perhatian", "File tidak ditemukan", R.drawable.alert);
            }
        }
    }

    /**
     * Deletes the customer's .3gp recording from the audio folder before the PDF check, so the
     * recording is removed even when the PDF is missing. The PDF opens in an external viewer
     * through ACTION_VIEW; with no viewer installed a toast is shown, and an IllegalStateException
     * is swallowed.
     */
    private void ViewFilePDF(String pFileName) {
        String strFolderPDF = (GblVariabel.getStorageCard + "/EskaMobile/pdf/");
        File pdfFile = new File(strFolderPDF + pFileName);

        String strFolderAudio = (GblVariabel.getStorageCard + "/EskaMobile/audio/");
        File audioFile = new File(strFolderAudio + GblVariabel.strCustNo + ".3gp");
        if (audioFile.exists()) {
            GblFunction.FileDelete(strFolderAudio + GblVariabel.strCustNo + ".3gp");
        }

        if (pdfFile.exists()) {
            Uri path = Uri.fromFile(pdfFile);
            Intent objIntent = new Intent(Intent.ACTION_VIEW);
            objIntent.setDataAndType(path, "application/pdf");
            objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(objIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Tidak ada aplikasi untuk membuka file PDF", Toast.LENGTH_SHORT).show();
            }catch (IllegalStateException e) {
            }
        } else {
            Toast.makeText(this, "File tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both buttons store the customer's choice with updatePriceOld, set bFlagPrice so
     * setOrderDetail knows whether to take the old price row, and then start the save.
     */
    public void confirmDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setIcon(R.drawable.invoice);
        ab.setTitle("Konfirmasi");
        ab.setMessage("Pakai harga lama ?");

        ab.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                bFlagPrice = true;
                new Obj_ECUSTMST().updatePriceOld(GblVariabel.strCustNo, bFlagPrice);
                new aSyncAdd().execute();
            }
        });

        ab.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                bFlagPrice = false;
                new Obj_ECUSTMST().updatePriceOld(GblVariabel.strCustNo, bFlagPrice);
                new aSyncAdd().execute();
            }
        });
        ab.show();
    }

    /**
     * Starts the ZXing scanner with request code 0 in QR mode; a missing scanner app is reported
     * with a toast.
     */
    public void BtnBarcode(View view) {
        final Intent oIntent = new Intent("com.google.zxing.client.android.SCAN");
        oIntent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            startActivityForResult(oIntent, 0);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Aplikasi pemindai barcode tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A successful scan sets bScanned so the onResume that follows keeps the scanned list instead
     * of reloading. The scanned text is searched within the customer division even in AMS3 mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            if (requestCode == 0) {
                if (resultCode == RESULT_OK) {
                    bScanned = true;
                    String contents = intent.getStringExtra("SCAN_RESULT");
                    String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
                    lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div(contents.toString().trim(),
                            GblVariabel.strCustDiv);
                    FillGrid();
                }
            }
        }
    }
    /**
     * Read by setOrderDetail inside aSyncAdd; every save path sets it before starting the task.
     */
    boolean bFlagPrice = false;
    /**
     * Set only by a successful scan and cleared by the next onResume.
     */
    boolean bScanned = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return except right after a barcode scan, including from the detail
        // screen, so the entry fields are cleared and the grid reloaded each time.
        if (bScanned) {
            bScanned = false;
        } else {
            new aSyncLoadForm().execute();
        }
    }

    /**
     * Consumes the camera, call and Back keys and reports Home as handled; other keys return false
     * without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else return keyCode == KeyEvent.KEYCODE_HOME;

    }

    /**
     * Reloads the product list off the UI thread behind a progress dialog that cannot be
     * cancelled. In AMS3 mode it uses the KPL order list, otherwise every priced product in the
     * customer division. onPostExecute clears the entry fields and sPCode, then rebuilds the grid
     * on the UI thread.
     */
    private class aSyncLoadForm extends AsyncTask<String, Void, String> {
        private ProgressDialog PD;

        @Override
        protected void onPreExecute() {
            PD = new ProgressDialog(BrowseProductRO.this);
            PD.setTitle("Tunggu..");
            PD.setMessage("Sedang menampilkan...");
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            lstProduct.clear();
            if (GblVariabel.gPilihProduct == "AMS3") {
                lstProduct = ObjMaster.getDataListPrLineFromFKPL_Order(GblVariabel.strCustNo);
            } else {
                lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div("", GblVariabel.strCustDiv);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            TxtPCode.setText("");
            TxtPrice.setText("");
            TxtQty.setText("");
            TxtQtyS.setText("");
            TxtQtyB.setText("");
            TxtQtyC.setText("");
            sPCode = "";

            FillGrid();
            PD.dismiss();
        }
    }

    /**
     * Repaints every row black and then the rows listed in pos light gray, so recycled row views
     * do not keep an earlier highlight.
     */
    private class MyAdapter extends SimpleAdapter {
        public MyAdapter(Context context, List<? extends Map<String, ?>> data,
                         int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View v = super.getView(position,convertView,parent);

            v.setBackgroundColor(Color.BLACK);

            if(pos!= null){
                if(pos.contains(position))
                {
                    v.setBackgroundColor(Color.LTGRAY);

                }
            }else{
                v.setBackgroundColor(Color.BLACK);
            }

            return v;
        }
    }

    /**
     * Saves the current product as an order line off the UI thread. It reads the three quantity
     * fields, reloads the stored line, fills it through setOrderDetail, and updates or creates it
     * depending on whether the line already exists.
     */
    private class aSyncAdd extends AsyncTask<String, Void, String> {
        private ProgressDialog PD;

        @Override
        protected void onPreExecute() {
            PD = new ProgressDialog(BrowseProductRO.this);
            PD.setTitle("Tunggu..");
            PD.setMessage("Sedang menyimpan...");
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            String pQty  = TxtQty.getText().toString().replace(".","");

            String[] xQty = (TxtQty.getText().toString().trim() + "/" +
                    TxtQtyB.getText().toString().trim() + "/" +
                    TxtQtyC.getText().toString().trim()).split("\\/");
            String fQty = GblFunction.convertQtyToString(xQty);

            // The returned object replaces ObjOrderD1, so prices that sCekPrice put on the
            // previous object during validation are not kept; setOrderDetail calls sCekPrice
            // again.
            ObjOrderD1 = ObjOrderD1.getData(GblVariabel.strDocNo, sPCode);
            setOrderDetail(GblVariabel.strDocNo, sPCode, fQty, 0, 0);

            if (ObjOrderD1.isExist(GblVariabel.strDocNo, sPCode))
                ObjOrderD1.updateData(ObjOrderD1);
            else
                ObjOrderD1.createOrderDetail(ObjOrderD1);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            TxtPCode.setText("");
            TxtPrice.setText("");
            TxtQty.setText("");
            TxtQtyS.setText("");
            TxtQtyB.setText("");
            TxtQtyC.setText("");
            sPCode = "";
            // After saving, the fields are cleared and the list is reloaded from the customer
            // division with no keyword, in either mode, so any search or spinner filter is
            // dropped.
            lstProduct.clear();
            lstProduct = ObjMaster.getDataListByPCodenPrLineNotPrice0Div("", GblVariabel.strCustDiv);
            FillGrid();
            PD.dismiss();
        }
    }
}
