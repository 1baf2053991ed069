/*
 * Shows the lines of one order, keyed by GblVariabel.strDocNo, recomputes each line's discount
 * fields and PPN values from the stored discount tables, and shows the totals. It also lets the
 * user add, edit or delete lines, cancel the order or move on. Each create and each resume reloads
 * lstProdOrder from the detail store, then FillGrid draws it, countDisc1 runs the discount chain
 * with countPPN1 re-summing the dTot fields, and showDiscount prints those fields. State passes
 * through the static GblVariabel values and the dTot fields, so countDisc1 must finish before
 * showDiscount reads them.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EDISCTMP;
import com.solbetra.entity.Obj_EDISCTMPTK;
import com.solbetra.entity.Obj_EDISC_D5;
import com.solbetra.entity.Obj_EDISC_D6;
import com.solbetra.entity.Obj_EDISC_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESALESMAN_DIV;
import com.solbetra.entity.Obj_ESHIPPTO;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETPR3_H1;
import com.solbetra.entity.Obj_EVDISINV_D;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class RealOrder extends Activity {

    private EditText txtCustNo;
    private TextView txtTgl, txtOrderNo, txtSubtotal, txtDisc, txtTotalOrder, txtTax;
    /**
     * lstProdOrder is the working copy of the order lines. The grid, the delete dialog and every
     * discount pass index into it, so it is reloaded from the store whenever another screen may
     * have changed the lines.
     */
    private ArrayList<Obj_EORDER_D1> lstProdOrder, lstProdOrder1;
    private ListView lv;
    private ImageButton btnAMS, btnAdd, btnNext;
    private ArrayList<HashMap<String, String>> lstGridProdOrder;
    ArrayList<View> lstObj;
    Intent mIntent;
    ArrayList<Obj_EORDER_H> lstOrder;
    ArrayList<HashMap<String, String>> lstGridOrder;
    /**
     * Header loaded in FillForm. countDisc1 changes and writes back this same object, while
     * countDisc replaces it with a fresh read before changing it.
     */
    private Obj_EORDER_H ObjOrderH;
    private Obj_EORDER_D1 ObjOrderD1;
    /**
     * Shared master helper. countPPN1 replaces it once per line, and the delete paths call its
     * updateQty and deleteOrderDetail.
     */
    Obj_EMASTER ObjMaster;
    Obj_ETOP ObjTOP;
    private ArrayList<Obj_ETOP> lstAryTOP;
    String[] lstTOP;
    /**
     * proLineList1 holds term entries in the form "code - code". FillForm compares the part before
     * the first "-" with the header's term.
     */
    ArrayList<String> proLineList1, proLineListShippTo;
    String[] lstShipp;
    private Obj_ESHIPPTO ObjShippTo;
    private ArrayList<Obj_ESHIPPTO> lstShippTo;
    private Obj_ECUSTCARD ObjCustCard;
    Obj_ECUSTOMER_DIVISION ObjCustDiv;
    ArrayList<Obj_ECUSTOMER_DIVISION> lstDivision;
    String[] lstDiv;
    private ProgressDialog PD;

    /**
     * Order totals shared by the calculation methods. countPPN1 zeroes and re-sums most of them
     * from the stored lines, so they are only current right after a pass. showDiscount and
     * BtnProses read them.
     */
    private double dPPN = 0.0;
    private double dTotDiscPC = 0.0;
    private double dTotDisc1 = 0.0;
    private double dTotDisc2 = 0.0;
    private double dCashDisc = 0.0;
    private double dTotPromo = 0.0;
    private double dSubTotalR = 0.0;
    private double dTotAmount = 0.0;
    private double dTotAmountInv = 0.0;
    private double dTotDiscRegular = 0.0;
    private double dTotBPDisc = 0.0;
    private double dTotDisc = 0.0;

    /**
     * Handler created with the activity on the main thread. doJob posts to it so the progress
     * dialog is shown from that thread.
     */
    private final Handler mHandler = new Handler();

    SimpleAdapter adpGridView;

    /**
     * Initial entries for the terms adapter built in FillSpinnerShippTo. FillSpinnerSalesDiv
     * replaces this array.
     */
    String[] lstKeys = {"Tunai", "Kredit"};

    ListView lstView;
    /**
     * Set to 1 by FillSpinnerDivision when the customer has at least one division; otherwise it
     * stays 0.
     */
    int sStat = 0;

    /**
     * Helpers for the temporary discount rows, recreated at the start of countDisc and countDisc1.
     * The level methods use them to clear and refill those rows.
     */
    private Obj_EDISCTMPTK objDiscTempTK;
    private Obj_EDISCTMP objDiscTemp;

    /**
     * Discount header last loaded by setPercentDiscTempTK; each call overwrites it.
     */
    private Obj_EDISC_H objDiscH;

    /**
     * Term code read from the order header in FillForm. It stays empty when the header has none.
     */
    String sCTERM = "";

    /**
     * Loads the customer's divisions, the card record and the CustNoTo list, binds the views and
     * fills the form, then reads the lines and runs the first discount pass. The card's getKirim
     * value becomes GblVariabel.strStsKirim, and every editing action checks that value before
     * letting the order change.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_realorder);
        setTitle("Real Order");
        GblVariabel.gStsExitOrder = false;

        ObjOrderH = new Obj_EORDER_H();
        ObjOrderD1 = new Obj_EORDER_D1();
        ObjMaster = new Obj_EMASTER();
        ObjTOP = new Obj_ETOP();
        lstProdOrder = new ArrayList<Obj_EORDER_D1>();
        lstProdOrder1 = new ArrayList<Obj_EORDER_D1>();
        lstAryTOP = new ArrayList<Obj_ETOP>();
        ObjCustDiv = new Obj_ECUSTOMER_DIVISION();
        lstDivision = new ArrayList<Obj_ECUSTOMER_DIVISION>();

        ObjCustDiv.getData(GblVariabel.strBillTo);
        // The division list feeds FillSpinnerDivision; an empty list leaves sStat at 0.
        lstDivision = ObjCustDiv.getDataList(GblVariabel.strBillTo);
        ObjCustCard = new Obj_ECUSTCARD();
        ObjShippTo = new Obj_ESHIPPTO();
        // Loads the card record for this document. Its getKirim value decides below whether the
        // order can still be edited.
        ObjCustCard.getDataByDocno(GblVariabel.strDocNo);

        lstShippTo = new ArrayList<Obj_ESHIPPTO>();
        lstShippTo = ObjShippTo.getDataList(GblVariabel.strCustNo);
        // Cleared here and set to "2" by the add and AMS3 buttons before they open product
        // browsing. sSave clears it again.
        GblVariabel.strStsEdit = "";

        // A null getKirim() leaves the status empty.
        if (ObjCustCard.getKirim() != null) {
            GblVariabel.strStsKirim = ObjCustCard.getKirim().toString().trim();
        } else {
            GblVariabel.strStsKirim = "";
        }
        proLineList1 = new ArrayList<String>();
        proLineListShippTo = new ArrayList<String>();
        proLineList1.clear();
        // Only one term entry is built, with the customer's term on both sides of " - ". For a
        // term of "30" the entry is "30 - 30", which FillForm reduces to "30" before comparing.
        proLineList1.add(GblVariabel.gTermCust + " - " + GblVariabel.gTermCust);

        // InitControl must run before FillForm and FillGrid, which write into the bound views. The
        // lists loaded above must be filled before the spinner methods read them.
        InitControl();
        FillSpinnerDivision();
        FillSpinner();
        FillSpinnerShippTo();

        FillForm();
        // Lines are read after FillForm has loaded ObjOrderH, which countDisc1 then updates and
        // writes back. showDiscount comes last because it reads the dTotAmountInv that countDisc1
        // sets through countPPN1.
        lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
        FillGrid();
        countDisc1();
        showDiscount();

        // btnAMS stays visible only when the parameter FLAG_SHOW_HIST is exactly "Y".
        if (!GblVariabel.paramDat.getFLAG_SHOW_HIST().contentEquals("Y")) {
            btnAMS.setVisibility(View.GONE);
        }
        Obj_ERUTE ru = new Obj_ERUTE();
        ru.getData(GblVariabel.strCustNo);
        // The card is read again into a new object. When GblVariabel.lihat is true and the status
        // is "K", the AMS, add and next buttons are hidden, so the lines cannot be changed from
        // here.
        Obj_ECUSTCARD cart = new Obj_ECUSTCARD();
        cart = cart.getDataByDocno(GblVariabel.strDocNo);
        if (GblVariabel.lihat == true && cart.getKirim().contentEquals("K")) {
            btnAMS.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the widgets by id. TextView04, TextView05, TextView06 and TextView08 receive the
     * subtotal, discount, total and tax that showDiscount writes.
     */
    private void InitControl() {
        txtOrderNo = (TextView) findViewById(R.id.txtOrderNo);
        txtSubtotal = (TextView) findViewById(R.id.TextView04);
        txtDisc = (TextView) findViewById(R.id.TextView05);
        txtTotalOrder = (TextView) findViewById(R.id.TextView06);
        txtTgl = (TextView) findViewById(R.id.txtDate);
        txtCustNo = (EditText) findViewById(R.id.TxtCustNo);
        lv = (ListView) findViewById(R.id.listView1);
        btnAMS = (ImageButton) findViewById(R.id.imgBtnAMS);

        txtTax = (TextView) findViewById(R.id.TextView08);
        btnAdd = (ImageButton) findViewById(R.id.imageButton1);
        btnNext = (ImageButton) findViewById(R.id.imageButton2);
    }

    /**
     * Fills the header fields from the stored order header and decides whether dPPN is zeroed. It
     * then clears the listed totals so the first pass starts from zero.
     */
    private void FillForm() {
        boolean sCekCTerm = false;
        boolean sCTo = false;
        String h2d = "";

        // Reads the header for strDocNo into ObjOrderH; countDisc1 later writes this same object
        // back.
        ObjOrderH.getData(GblVariabel.strDocNo);
        if (ObjOrderH.getCTerm() != null) {
            sCTERM = ObjOrderH.getCTerm();
        }
        h2d = ObjOrderH.getCustNoTo();

        txtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
        txtOrderNo.setText(ObjOrderH.getOrderNo());
        txtTgl.setText(ObjOrderH.getOrderDate());

        // The division is restored from the header only when PoNo is not null and SDiv is not
        // empty. countDisc1 saves PoNo as "" and the division in SDiv, so a header it saved passes
        // this check.
        if (ObjOrderH.getPoNo() != null) {
            if (ObjOrderH.getSDiv() != null && !ObjOrderH.getSDiv().equals("")) {
                GblVariabel.strCustDiv = ObjOrderH.getSDiv();
            }
        }

        // sCekCTerm becomes true when the header's term equals the code part of any proLineList1
        // entry. Spaces inside the code are stripped too, so "3 0 - x" yields "30".
        for (int i = 0; i < proLineList1.size(); i++) {
            String h1 = proLineList1.get(i).toString();
            String h = h1.split("-")[0].trim().replace(" ", "");
            if (sCTERM.equals(h)) {
                sCekCTerm = true;
            }
        }

        // The CustNoTo check runs only after the term has matched. sCTo becomes true when the
        // header's CustNoTo equals one in lstShippTo. For example, a matching term "30" together
        // with CustNoTo "C01" found in the list sets dPPN to 0.0.
        if (sCekCTerm == true) {
            for (int i = 0; i < lstShippTo.size(); i++) {
                if (h2d.equals(lstShippTo.get(i).getCustNoTo().toString())) {
                    sCTo = true;
                }
            }
        }

        if (sCTo == true) {
            dPPN = 0.0;
        }

        // The listed totals start at zero here. countPPN1 re-sums them from the stored lines
        // later.
        dTotDiscPC = 0.0;
        dTotDisc1 = 0.0;
        dTotDisc2 = 0.0;
        dCashDisc = 0.0;
        dTotPromo = 0.0;
        dSubTotalR = 0.0;
        dTotAmount = 0.0;
        dTotAmountInv = 0.0;
        dTotDiscRegular = 0.0;
    }

    /**
     * Copies the term entries into lstTOP, one element per entry in the same order, and builds a
     * spinner adapter over them.
     */
    private void FillSpinner() {
        lstTOP = new String[proLineList1.size()];
        for (int i = 0; i < proLineList1.size(); i++) {
            String h = proLineList1.get(i).toString();
            lstTOP[i] = h;
        }

        ArrayAdapter<String> adapterTOP = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                lstTOP);
        adapterTOP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Builds one "CustNoTo - CustNameTo" label per row of lstShippTo. With no rows it falls back
     * to a single label for the current customer, so the label array has at least one element. The
     * terms adapter over lstKeys is built in both cases.
     */
    private void FillSpinnerShippTo() {
        if (lstShippTo.size() > 0) {
            lstShipp = new String[lstShippTo.size()];
            for (int i = 0; i < lstShippTo.size(); i++) {
                lstShipp[i] = lstShippTo.get(i).getCustNoTo().toString() + " - "
                        + lstShippTo.get(i).getCustNameTo().toString();
            }

            ArrayAdapter<String> adapterShipp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    lstShipp);
            adapterShipp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } else {
            String[] lst = new String[1];
            lst[0] = GblVariabel.strCustNo.toString() + " - " + GblVariabel.strCustName.toString();

            ArrayAdapter<String> adapterShipp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lst);
            adapterShipp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        ArrayAdapter<String> adapterTermKey = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                lstKeys);
        adapterTermKey.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Builds one "DivCode - DivName" label per division and sets sStat to 1. With no divisions
     * nothing changes: lstDiv keeps its previous value and sStat stays 0.
     */
    private void FillSpinnerDivision() {
        if (lstDivision.size() > 0) {
            lstDiv = new String[lstDivision.size()];
            for (int i = 0; i < lstDivision.size(); i++) {
                lstDiv[i] = lstDivision.get(i).getDivCode().toString() + " - "
                        + lstDivision.get(i).getDivName().toString();
            }

            ArrayAdapter<String> adapterDiv = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    lstDiv);
            adapterDiv.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sStat = 1;
        }
    }

    /**
     * Exit path used because onKeyDown swallows the back key. The screen closes at once when the
     * card status is null or "K", or when GblVariabel.lihat is true; in any other case the user is
     * asked first whether to cancel the order.
     */
    public void BtnExit(View v) {
        Obj_ECUSTCARD c = new Obj_ECUSTCARD();
        c = c.getDataByDocno(GblVariabel.strDocNo);

        if (c.getKirim() == null || c.getKirim().equals("K") || GblVariabel.lihat == true) {
            finish();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Confirms cancelling the order. The card is read again when Yes is pressed, so a status set
     * while the dialog was open is honoured. No only closes the dialog.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.user_info);
        builder.setTitle("Konfirmasi");
        builder.setMessage("Batalkan transaksi?");
        builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Obj_ECUSTCARD c = new Obj_ECUSTCARD();
                c = c.getDataByDocno(GblVariabel.strDocNo);

                if (c.getKirim() == null || c.getKirim().equals("K")) {
                    finish();
                } else {
                    // Cancelling removes the stored records of the document: the header, the
                    // FCUSTCARD row, the detail lines, and the FORDER_D2 and FORDER_D3 rows. The
                    // screen then closes.
                    Obj_EPARAM ePrm = new Obj_EPARAM();
                    ObjOrderH.deleteOrderHeader(GblVariabel.strDocNo);

                    ePrm.updateParam("DELETE From FCUSTCARD Where DOCNO = '" + GblVariabel.strDocNo + "'");

                    Obj_EORDER_D1 oD1 = new Obj_EORDER_D1();
                    oD1.deleteOrderDetail(GblVariabel.strDocNo);
                    ePrm.updateParam("DELETE FROM FORDER_D2 WHERE ORDERNO  = '" + GblVariabel.strDocNo + "'");
                    ePrm.updateParam("DELETE FROM FORDER_D3 WHERE ORDERNO = '" + GblVariabel.strDocNo + "'");
                    finish();
                }
            }
        });
        builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    /**
     * Confirms a division change. Yes deletes all detail lines of the document, reloads
     * lstProdOrder, which is now empty, and redraws the grid. The totals are not recomputed here;
     * that happens on the next countDisc1 pass.
     */
    private void showConfirmDialogChangeDiv() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.user_info);
        builder.setTitle(Translate.translateObject.getConfirmation());
        builder.setMessage("Division has been change ?");
        builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Obj_EORDER_D1 od1 = new Obj_EORDER_D1();
                od1.deleteOrderDetail(GblVariabel.strDocNo);
                lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
                FillGrid();

            }
        });
        builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    /**
     * Opens product browsing with gPilihProduct "AMS3", unless the status is "K", in which case it
     * only shows a toast. The globals are set before the new screen starts so that it can read
     * them when it is created.
     */
    public void BtnAms3(View v) {
        Intent intent = new Intent();

        String sDiv = "";
        boolean out = false;
        if (GblVariabel.strCustDiv != null) {
            sDiv = GblVariabel.strCustDiv;
        }

        if (!sDiv.equals("")) {
            out = true;
        }

        if (GblVariabel.strStsKirim.equals("K")) {
            Toast.makeText(getBaseContext(), "Data tidak bisa dirubah", Toast.LENGTH_SHORT).show();
        } else {
            GblVariabel.gPilihProduct = "AMS3";
            GblVariabel.strStsEdit = "2";

            intent = new Intent();
            intent.setClass(getBaseContext(), BrowseProductRODK.class);
            startActivity(intent);
        }
    }

    /**
     * Disables the button before anything else, so a second tap cannot open a second browse
     * screen; onResume enables it again. With status null or "K" nothing else happens, and the
     * button stays disabled until the screen resumes.
     */
    public void BtnAdd(View v) {
        btnAdd.setClickable(false);
        btnAdd.setEnabled(false);

        if (GblVariabel.strStsKirim == null || GblVariabel.strStsKirim.equals("K")) {

        } else {
            Intent intent = new Intent();
            GblVariabel.gPilihProduct = "RO";
            GblVariabel.strStsEdit = "2";

            boolean out = false;
            if (GblVariabel.strCustDiv != null) {
                out = GblVariabel.strCustDiv.equals("");
            }

            intent.setClass(getBaseContext(), BrowseProductRODK.class);
            startActivity(intent);
        }
    }

    /**
     * Leaves the order for the next screens. The Next button is disabled first. On an order with
     * no lines only a toast is shown, and the button stays disabled until the next onResume.
     */
    public void BtnProses(View v) {
        btnNext.setClickable(false);
        btnNext.setEnabled(false);

        if (lstProdOrder.size() == 0) {
            Toast.makeText(getBaseContext(), "Belum ada produk yang diorder", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Passes the literal text "null" as the product code. This is the same call that
                // deletes one line by code in showConfirmDialog(int). Any exception is swallowed,
                // so the checkout continues.
                ObjMaster.deleteOrderDetail(GblVariabel.strDocNo, "null");
            } catch (Exception e) {
            }

            // Recomputed so that the map values and GblVariabel.dTotAmountInv match the lines as
            // they are now stored.
            countDisc1();

            Intent intent = new Intent();

            HashMap<String, String> map = new HashMap<String, String>();
            // The order number is sent both inside the map and as its own extra.
            map.put("strOrderNo", GblVariabel.strDocNo);
            GblVariabel.dTotAmountInv = 0;

            GblVariabel.dTotAmountInv = dTotAmountInv;

            // Totals travel as strings made by Double.toString, so 12500 becomes "12500.0". The
            // receiving screen reads them by these keys.
            map.put("PPN", Double.toString(dPPN));
            map.put("dTotAmountInv", Double.toString(dTotAmountInv));
            map.put("dTotAmount", Double.toString(dTotAmount));
            map.put("TotPcDisc", Double.toString(dTotDiscPC));
            map.put("TotDisc1", Double.toString(dTotDisc1));
            map.put("TotDisc2", Double.toString(dTotDisc2));
            map.put("TotPromo", Double.toString(dTotPromo));
            map.put("CashDisc", Double.toString(dCashDisc));
            map.put("dTotDiscRegular", Double.toString(dTotDiscRegular));
            map.put("dTotBPDisc", Double.toString(dTotBPDisc));
            map.put("strCustNo", GblVariabel.strCustNo);

            intent.putExtra("data", map);
            intent.putExtra("strOrderNo", GblVariabel.strDocNo);

            // sSave must run after countDisc1 because it passes dTotAmountInv to the customer
            // limit update. finish is called before the next two screens start, which takes this
            // screen off the back stack.
            sSave();
            finish();

            intent.setClass(getBaseContext(), RealOrder_Detail2.class);
            startActivity(intent);

            intent = new Intent();
            intent.setClass(getBaseContext(), HistoryCust_ReviewResult.class);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds the grid from lstProdOrder and recounts the lines whose master FlagFocus is "K".
     * Each such line adds its code to GblVariabel.strProdMustHave and one to amtProdMustHave.
     */
    public void FillGrid() {
        Obj_EMASTER objmaster;
        GblVariabel.strProdMustHave = "";
        GblVariabel.amtProdMustHave = 0;

        lstGridProdOrder = new ArrayList<HashMap<String, String>>();
        objmaster = new Obj_EMASTER();

        for (int i = 0; i < lstProdOrder.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            Obj_EORDER_D1 orderShow = lstProdOrder.get(i);
            Obj_EMASTER objmasterfocus = objmaster.getData(orderShow.getPCode());


            map.put("PCode", orderShow.getPCode());
            map.put("Product Name", objmasterfocus.getPCodeName());
            // XQty must hold at least three integers separated by "/", such as "1/2/3". Fewer
            // parts or non-numeric text makes the array index or parseInt throw.
            String a[] = orderShow.getXQty().split("\\/");
            int QtyBar = Integer.parseInt(a[0].trim());
            int QtyDos = Integer.parseInt(a[1].trim());
            int QtyPcs = Integer.parseInt(a[2].trim());
            map.put("Qty", GblFunction.convertQty5StringToMinus(orderShow.getXQty()));
            map.put("Price", GblFunction.toCurrency1(orderShow.getAmount()));

            if (objmasterfocus.getFlagFocus().equals("K")) {
                // The codes build up as a quoted, comma-ended list. Two such lines A1 and B2 give
                // "'A1' ,'B2' ,".
                GblVariabel.strProdMustHave = GblVariabel.strProdMustHave + "'" + objmasterfocus.getPCode() + "' ,";
                ++GblVariabel.amtProdMustHave;
            }

            lstGridProdOrder.add(map);
        }

        Obj_EMASTER obj_EMASTER = new Obj_EMASTER();
        // allProdMustHave receives the count from cntDataMustHave on the master table, alongside
        // amtProdMustHave for the lines of this order.
        int cntDataMustHave = obj_EMASTER.cntDataMustHave();

        GblVariabel.allProdMustHave = 0;
        GblVariabel.allProdMustHave = cntDataMustHave;

        SimpleAdapter adapter = new SimpleAdapter(this, lstGridProdOrder, R.layout.row_realorder, new String[]{
                "PCode", "Product Name", "Qty", "Price"
        }, new int[]{R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4});

        lv.setAdapter(adapter);
        // The click listener is replaced on every redraw. A tap opens the line dialog only when
        // the status is set and is not "K". The row position indexes lstProdOrder because the rows
        // were built from it in the same order.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (GblVariabel.strStsKirim != null && !GblVariabel.strStsKirim.toString().equals("K")) {
                    final int iIndex = position;

                    showConfirmDialog(iIndex);
                }
            }
        });

    }

    /**
     * Offers "Hapus" or "Edit" for the tapped line. The index is captured, so it must still point
     * at the same element when a button is pressed; nothing in this dialog reloads lstProdOrder
     * before that.
     */
    private void showConfirmDialog(final int iIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.invoice);
        GblVariabel.strPCode = lstProdOrder.get(iIndex).getPCode();
        builder.setTitle("Konfirmasi");
        builder.setMessage("Produk " + GblVariabel.strPCode + " ?");
        builder.setPositiveButton("Hapus", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // "Hapus" first calls updateQty with the line's quantity, then deletes the stored
                // line and the list element. The totals are recomputed before showDiscount reads
                // them, and the grid is redrawn last so that positions match the shortened list.
                ObjMaster.updateQty(lstProdOrder.get(iIndex).getPCode(), GblVariabel.strSalesmanType, 3,
                        lstProdOrder.get(iIndex).getQty(), 0);
                ObjMaster.deleteOrderDetail(lstProdOrder.get(iIndex).getOrderNo(), lstProdOrder.get(iIndex).getPCode());

                lstProdOrder.remove(iIndex);
                countDisc1();
                showDiscount();
                FillGrid();
            }
        });
        builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // "Edit" stores the product's master record and this document's line in
                // GblVariabel for BrowseProductRO_Detail. onResume reloads and recalculates when
                // the user comes back.
                Obj_EMASTER efocusM = new Obj_EMASTER();
                Obj_EORDER_D1 eorderD1 = new Obj_EORDER_D1();
                GblVariabel.fmaster = efocusM.getData(lstProdOrder.get(iIndex).getPCode().trim());
                GblVariabel.forder_d1 = eorderD1.getData(GblVariabel.strDocNo, lstProdOrder.get(iIndex).getPCode().trim());
                startActivity(new Intent(getBaseContext(), BrowseProductRO_Detail.class));

            }
        });
        builder.show();
    }

    /**
     * Discount and total pass with a credit limit check. It fills the temporary rows, applies
     * levels 0 and 1, settles the term and pay type, then writes the header and the route amount.
     * Unlike countDisc1, it skips the ProCode1 discount and keeps the customer's term.
     */
    private void countDisc() {
        objDiscTempTK = new Obj_EDISCTMPTK();
        objDiscTemp = new Obj_EDISCTMP();

        objDiscTempTK.deleteAllData();
        countDiscTemp();
        int sTemp = 0;

        countDiscTempTK(sTemp);
        sTemp = 1;
        countDiscTempTK(sTemp);

        // These two totals use dSubTotalR, dCashDisc and dTotPromo as the previous pass left them.
        // countPPN1 below resets dTotAmount and dTotAmountInv and re-sums them before
        // updateRuteAmount reads dTotAmount.
        dTotAmount = dSubTotalR - (dCashDisc + dTotPromo);
        dTotAmountInv = dTotAmount + dPPN;

        String cTerm = "";

        // A null or empty customer term becomes "0". The header's own term takes priority whenever
        // it has one.
        if (GblVariabel.gTermCust == null || GblVariabel.gTermCust.equals("")) {
            GblVariabel.gTermCust = "0";
        }
        ObjOrderH = new Obj_EORDER_H();
        ObjOrderH.getData(GblVariabel.strDocNo);

        if (ObjOrderH.getCTerm() == null || ObjOrderH.getCTerm().equals("")) {
            cTerm = GblVariabel.gTermCust;
        } else {
            cTerm = ObjOrderH.getCTerm();
        }

        Obj_EPARAM ePrm = new Obj_EPARAM();
        ePrm.updateParam("DELETE FROM FORDER_D2 WHERE ORDERNO = '" + GblVariabel.strDocNo + "'");
        ePrm.updateParam("DELETE FROM FORDER_D3 WHERE ORDERNO = '" + GblVariabel.strDocNo + "'");

        GblVariabel.gTBPAmount = 0;
        countPPN1(GblVariabel.strDocNo);

        // SubTotalR is the subtotal plus a tenth of it, rounded; for example, 100000 is stored as
        // 110000.
        ObjOrderH.setSubTotalR(Math.round(dSubTotalR + 0.1 * dSubTotalR));
        ObjOrderH.setCastDiscRp(ObjOrderH.getCastDisc());


        ObjOrderH.setCustNoTo(GblVariabel.strCustNo);
        ObjOrderH.setCTO("");

        if (ObjOrderH.getCTO() == null) {
            ObjOrderH.setCTO("");
        }

        if (ObjOrderH.getKS() == null) {
            ObjOrderH.setKS("");
        }

        ObjOrderH.setPoNo(""); // divisi
        ObjOrderH.setSDiv("");

        if (GblVariabel.strCustDiv != null) {
            ObjOrderH.setSDiv(GblVariabel.strCustDiv);
        }

        ObjOrderH.setSlsDiv(GblVariabel.strCustDiv); // divisi
        ObjOrderH.setPayType("K");
        // The pay type is "K" except when the trimmed term is "0", which gives "T".
        if (cTerm.trim().equals("0")) {
            ObjOrderH.setPayType("T");
        }
        ObjOrderH.setCTerm(cTerm);
        ObjOrderH.setOrderDate(GblFunction.getDateTime());

        ObjOrderH.setFlagCL(GblVariabel.strInfo1);
        ObjOrderH.setSlsDiv("0");

        // When gFlagLimit is "Y" and the customer's invoice total from getTotInvByCust exceeds
        // glCLimit, a toast is shown. The method then returns before the header and the route
        // amount are written.
        if (GblVariabel.gFlagLimit != null) {
            if (GblVariabel.gFlagLimit.equals("Y")) {
                double lTotInv = ObjOrderH.getTotInvByCust(GblVariabel.strCustNo);
                if (GblVariabel.glCLimit < lTotInv) {
                    Toast.makeText(getBaseContext(), "Order exceeded the credit limit", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        ObjOrderH.setFlagCL("N");
        ObjOrderH.setFlagCL("N");
        ObjOrderH.updateData(ObjOrderH);

        ObjOrderH.updateData(ObjOrderH);

        Obj_ERUTE eRute = new Obj_ERUTE();
        // The route amount for the customer is updated with the dTotAmount that countPPN1 summed.
        eRute.updateRuteAmount(dTotAmount, GblVariabel.strCustNo);
    }

    /**
     * Main recalculation pass, run on create, on resume, before checkout and after a delete. It
     * rebuilds the temporary rows, applies the ProCode1 discount and then levels 0, 1 and 2 in
     * that order, because each level's base subtracts the amounts the earlier steps stored on the
     * line objects. It then re-sums the totals through countPPN1 and rewrites the header unless
     * the status is "K".
     */
    private void countDisc1() {
        objDiscTempTK = new Obj_EDISCTMPTK();
        objDiscTemp = new Obj_EDISCTMP();

        // The TK rows are cleared here and again at the start of each level method, so each level
        // sees only its own rows.
        objDiscTempTK.deleteAllData();

        Obj_EPARAM ePrm = new Obj_EPARAM();
        // The FORDER_D2 and FORDER_D3 rows of this order are dropped before every recount, so they
        // never hold results from an earlier list of lines; a sent order ("K") keeps its rows.
        if (!GblVariabel.strStsKirim.equals("K")) {
            ePrm.updateParam("DELETE FROM FORDER_D2 WHERE ORDERNO = '" + GblVariabel.strDocNo + "'");
            ePrm.updateParam("DELETE FROM FORDER_D3 WHERE ORDERNO = '" + GblVariabel.strDocNo + "'");
        }

        countDiscTemp();
        countDiscTempTKPC();
        int sTemp = 0;
        countDiscTempTK(sTemp);

        sTemp = 1;
        countDiscTempTK(sTemp);

        sTemp = 2;
        countDiscTempTK(sTemp);

        // gTBPAmount is reset before countPPN1, which also resets it for each line before calling
        // BPDiscPCode.
        GblVariabel.gTBPAmount = 0;

        dSubTotalR = 0.0;
        dTotAmount = 0.0;
        dTotAmountInv = 0.0;
        dPPN = 0.0;
        dTotDisc = 0.0;
        countPPN1(GblVariabel.strDocNo);

        // SubTotalR is the BrutAmount sum from countPPN1 plus a tenth, rounded. A sum of 200000 is
        // stored as 220000.
        ObjOrderH.setSubTotalR(Math.round(dTotAmountInv + 0.1 * dTotAmountInv));
        ObjOrderH.setCastDiscRp(ObjOrderH.getCastDisc());
        ObjOrderH.setCustNoTo(GblVariabel.strCustNo);
        // The PoNo set here is cleared again below, so the saved header keeps the division only in
        // SDiv, which is where FillForm reads it back.
        ObjOrderH.setPoNo(GblVariabel.strCustDiv); // divisi

        ObjOrderH.setCTO("");

        if (ObjOrderH.getCTO() == null) {
            ObjOrderH.setCTO("");
        }

        // A missing KS becomes an empty string before the header is written.
        if (ObjOrderH.getKS() == null) {
            ObjOrderH.setKS("");
        }

        ObjOrderH.setPoNo(""); // divisi
        ObjOrderH.setSDiv("");

        if (GblVariabel.strCustDiv != null) {
            ObjOrderH.setSDiv(GblVariabel.strCustDiv);
        }

        // The last value wins. The header written here always has pay type "T", term "0", SlsDiv
        // "0" and FlagCL "N", whatever the customer's term is; a sent order's header is not rewritten.
        ObjOrderH.setPayType("K");
        ObjOrderH.setPayType("T");
        ObjOrderH.setCTerm("0");
        ObjOrderH.setOrderDate(GblFunction.getDateTime());

        ObjOrderH.setFlagCL(GblVariabel.strInfo1);
        ObjOrderH.setSlsDiv("0");

        ObjOrderH.setFlagCL("N");
        if (!GblVariabel.strStsKirim.equals("K")) ObjOrderH.updateData(ObjOrderH);


        // The global copy lets the following screens read the dTotAmountInv from this pass.
        GblVariabel.dTotAmountInv = 0;
        GblVariabel.dTotAmountInv = dTotAmountInv;
    }

    /**
     * Computes the ProCode1 discount (the PC fields) for each line. It runs before the numbered
     * levels because their bases subtract RpDiscPc and RpDiscPcKK. setPercentDiscTempTK turns the
     * rule and the line's amount or quantity into TKode and TPercent or TValue, and updateDisc
     * writes the result back to the line.
     */
    private void countDiscTempTKPC() {
        // menghitung discount 6
        objDiscTempTK.deleteAllData();
        Obj_EDISC_D6 objDiscD6 = new Obj_EDISC_D6();

        for (int i = 0; i < lstProdOrder.size(); i++) {
            Obj_EDISCTMPTK objDiscTempTK2 = new Obj_EDISCTMPTK();
            Obj_EORDER_D1 objOrderDetail = lstProdOrder.get(i);
            Obj_EMASTER objmaster = new Obj_EMASTER();

            objDiscTempTK2.setAmount(objOrderDetail.getAmount());
            objDiscTempTK2.setKode(objOrderDetail.getPCode());
            objOrderDetail.getAmount(); // kebutuhan disc
            // The ProCode1 value replaces the product code set two lines above, so the temporary
            // row is keyed by the rule code.
            objDiscTempTK2.setKode(objOrderDetail.getProCode1()); // kebutuhan
            // disc
            Obj_EMASTER e = objmaster.getData(objOrderDetail.getPCode());

            // The quantity is given in three measures for the range rules: as stored, divided by
            // ConvUnit2, and divided by ConvUnit3. For example, 48 with factors 12 and 48 gives 4
            // and 1.
            objDiscTempTK2.setQtyK(objOrderDetail.getQty());
            objDiscTempTK2.setQtyT(objOrderDetail.getQty() / e.getConvUnit2());
            objDiscTempTK2.setQtyB(objOrderDetail.getQty() / e.getConvUnit3());

            // The row is updated when one with the same code already exists and is created
            // otherwise, so lines that share a rule code share one temporary row.
            if (objDiscTempTK.isExist(objDiscTempTK2.getKode())) {
                objDiscTempTK.updateData(objDiscTempTK2);
            } else {
                objDiscTempTK.createData(objDiscTempTK2);
            }

            setPercentDiscTempTK(objDiscTempTK2);
            objDiscTempTK.setPercent(objDiscTempTK2);

            // proses discount 6
            double dAmount = objDiscTempTK2.getAmount();
            double dRPDisc = 0.0;
            double dPercent = 0.0;

            // With no TKode the rule produced nothing. The line's PC fields are left as they were,
            // but updateDisc still writes the line.
            if (objDiscTempTK2.getTKode() != null) {
                // For TKode "1", the discount is taken over the whole amount when FlagMult is "N"
                // or FlagRange is "1"; otherwise it is taken per unit by dividing by the quantity.
                // For example, TPercent 1000 on an amount of 200000 gives dPercent 10 and dRPDisc
                // 20000.
                if (objDiscTempTK2.getTKode().equals("1")) {
                    Obj_EDISC_H objH = new Obj_EDISC_H();
                    objH.getData(objDiscTempTK2.getKode());
                    if (objH.getFlagMult().equals("N")) {
                        dPercent = objDiscTempTK2.getTPercent() / 100;
                        dRPDisc = dAmount * dPercent / 100;
                    } else {
                        if (objH.getFlagRange().equals("1")) {
                            dPercent = objDiscTempTK2.getTPercent() / 100;
                            dRPDisc = dAmount * dPercent / 100;
                        } else {
                            dPercent = objDiscTempTK2.getTPercent() / 100;
                            dRPDisc = dAmount / objOrderDetail.getQty() * dPercent / 100;
                        }
                    }
                } else {
                    // Here dAmount equals the row's amount, so when that amount is not zero
                    // dRPDisc is simply TValue. A zero amount leaves it at 0.
                    if (objDiscTempTK2.getAmount() != 0) {
                        dRPDisc = dAmount / objDiscTempTK2.getAmount()
                                * objDiscTempTK2.getTValue();
                    }
                }
                // The KK part uses KPercent from EDISC_D6 for this rule and product, divided by
                // 100, and applies it to the amount left after dRPDisc. For example, KPercent 200,
                // amount 200000 and dRPDisc 20000 give 180000 × 2 / 100 = 3600.
                objDiscD6 = objDiscD6.getData(objDiscTempTK2.getKode(), objOrderDetail.getPCode());
                double dRpLevel6 = objDiscD6.getKPercent() / 100.0;

                // Percents are stored multiplied back by 100, so dPercent 10 is written as 1000.
                objOrderDetail.setProDiscPc(dPercent * 100);
                objOrderDetail.setRpDiscPc(dRPDisc);

                objOrderDetail.setProDiscPcKK(dRpLevel6 * 100);
                objOrderDetail.setRpDiscPcKK((dAmount - dRPDisc) * dRpLevel6 / 100);
            }
            objOrderDetail.updateDisc(objOrderDetail);
        }
    }

    /**
     * Rewrites the EDISCTMP rows from scratch, one per line. Each row holds the line amount,
     * quantity, level 1 and 2 codes, ProCode1, product code and the two conversion factors.
     */
    private void countDiscTemp() {
        objDiscTemp.deleteAllData();

        for (int i = 0; i < lstProdOrder.size(); i++) {
            Obj_EORDER_D1 objOrderDetail = lstProdOrder.get(i);
            Obj_EDISCTMP objDiscTempCust = new Obj_EDISCTMP();
            Obj_EMASTER objmaster = new Obj_EMASTER();

            objDiscTempCust.setSubTotal(objOrderDetail.getAmount());
            objDiscTempCust.setQty(objOrderDetail.getQty());

            objDiscTempCust.setDisc1(objOrderDetail.getLeve1());
            objDiscTempCust.setDisc2(objOrderDetail.getLeve2());
            objDiscTempCust.setDisPc(objOrderDetail.getProCode1());
            objDiscTempCust.setPCode(objOrderDetail.getPCode());

            Obj_EMASTER e = objmaster.getData(objOrderDetail.getPCode());

            // The conversion factors are truncated to int, so 12.0 becomes 12.
            objDiscTempCust.setK21((int) e.getConvUnit2());
            objDiscTempCust.setK31((int) e.getConvUnit3());
            objDiscTemp.createData(objDiscTempCust);
        }
    }

    /**
     * Applies numbered level index to every line, where 0 to 9 select the codes Leve1 to Leve10.
     * Ranges are matched against the whole order's amount, while the rupiah discount is figured on
     * each line's own amount. The results go into that level's four fields on the line and are
     * stored with updateDisc.
     */
    private void countDiscTempTK(int index) {
        objDiscTempTK.deleteAllData();
        Obj_EORDER_D1 oOrderD1 = new Obj_EORDER_D1();
        Obj_EDISC_D6 objDiscD6 = new Obj_EDISC_D6();

        double dRPDisc6 = 0.0;

        // Sum of the line amounts for the document. It becomes the row amount, so amount-based
        // ranges in setPercentDiscTempTK test the order total rather than one line.
        double dTotalAmount = oOrderD1.getDataListAmount(GblVariabel.strDocNo);

        for (int i = 0; i < lstProdOrder.size(); i++) {
            Obj_EDISCTMPTK objDiscTempTK2 = new Obj_EDISCTMPTK();
            Obj_EORDER_D1 objOrderDetail = lstProdOrder.get(i);
            Obj_EMASTER objmaster = new Obj_EMASTER();

            objDiscTempTK2.setAmount(dTotalAmount);
            objDiscTempTK2.setKode(objOrderDetail.getPCode());
            objOrderDetail.getAmount(); // kebutuhan disc

            // An index outside 0 to 9 leaves the product code as the rule code.
            if (index == 0) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve1());
            } else if (index == 1) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve2());
            } else if (index == 2) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve3());
            } else if (index == 3) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve4());
            } else if (index == 4) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve5());
            } else if (index == 5) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve6());
            } else if (index == 6) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve7());
            } else if (index == 7) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve8());
            } else if (index == 8) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve9());
            } else if (index == 9) {
                objDiscTempTK2.setKode(objOrderDetail.getLeve10());
            }

            Obj_EMASTER e = objmaster.getData(objOrderDetail.getPCode());

            objDiscTempTK2.setQtyK(objOrderDetail.getQty());
            objDiscTempTK2.setQtyT(objOrderDetail.getQty() / e.getConvUnit2());
            objDiscTempTK2.setQtyB(objOrderDetail.getQty() / e.getConvUnit3());

            if (objDiscTempTK.isExist(objDiscTempTK2.getKode())) {
                objDiscTempTK.updateData(objDiscTempTK2);
            } else {
                objDiscTempTK.createData(objDiscTempTK2);
            }

            // setPercentDiscTempTK returns the object it was given, so obj and objDiscTempTK2 are
            // the same row. The line amount set after setPercent replaces the order total for the
            // rupiah step only.
            Obj_EDISCTMPTK obj = setPercentDiscTempTK(objDiscTempTK2);

            objDiscTempTK.setPercent(obj);
            obj.setAmount(objOrderDetail.getAmount());

            double dAmount = obj.getAmount();
            double dRPDisc = 0.0;
            double dPercent = 0.0;
            double dRpLevel6 = 0.0;

            if (obj.getTKode() != null) {
                // When gFlagLevDisc is "2" the levels cascade: each base is the line amount minus
                // the amounts and KK amounts of the earlier levels and of the PC discount. For
                // example, at index 1, an amount of 100000 with RpDiscPc 5000, RpDisc1 9500 and no
                // KK amounts gives a base of 85500.
                if (GblVariabel.gFlagLevDisc.equals("2")) {
                    if (index == 0) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());
                        // At levels 0 to 2, a TKode "1" rule gives dPercent × base, with dPercent
                        // = TPercent / 100.0. TPercent 10 on a base of 85500 gives 8550.
                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100.0;
                            dRPDisc = dPercent * dAmount;
                        } else {
                            // A zero line amount leaves dRPDisc at 0 and avoids the division.
                            // Otherwise level 0 scales TValue by the base over the line amount.
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                            }
                        }

                    } else if (index == 1) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100.0;
                            dRPDisc = dPercent * dAmount;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                // At levels 1 and 2, a rule other than TKode "1" gives TValue
                                // unchanged, not scaled by the base.
                                dRPDisc = obj.getTValue();
                            }
                        }
                    } else if (index == 2) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100.0;

                            dRPDisc = dPercent * dAmount;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = obj.getTValue();
                            }
                        }
                    } else if (index == 3) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        // From level 3 on, a TKode "1" rule divides by 100 once more: dRPDisc =
                        // TPercent / 100 × base / 100, so TPercent 1000 on a base of 50000 gives
                        // 5000. Other rules scale TValue by the base over the line amount.
                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100;
                            dRPDisc = dPercent * dAmount / 100;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                            }

                        }
                    } else if (index == 4) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100;
                            dRPDisc = dPercent * dAmount / 100;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                            }
                        }
                    } else if (index == 5) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK() + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100;
                            dRPDisc = dPercent * dAmount / 100;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                            }
                        }
                    } else if (index == 6) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK() + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100;
                            dRPDisc = dPercent * dAmount / 100;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                            }
                        }
                    } else if (index == 7) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK() + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK()
                                + objOrderDetail.getRPDISC7() + objOrderDetail.getRPDISC7KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100.0;
                            dRPDisc = dPercent * dAmount / 100;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                            }
                        }
                    } else if (index == 8) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK() + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK()
                                + objOrderDetail.getRPDISC7() + objOrderDetail.getRPDISC7KK()
                                + objOrderDetail.getRPDISC8() + objOrderDetail.getRPDISC8KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());

                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100.0;
                            dRPDisc = dPercent * dAmount / 100;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();

                            }
                        }
                    } else if (index == 9) {
                        dAmount = obj.getAmount() - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK() + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK()
                                + objOrderDetail.getRPDISC7() + objOrderDetail.getRPDISC7KK()
                                + objOrderDetail.getRPDISC8() + objOrderDetail.getRPDISC8KK()
                                + objOrderDetail.getRPDISC9() + objOrderDetail.getRPDISC9KK()
                                + objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK());
                        if (obj.getTKode().equals("1")) {
                            dPercent = obj.getTPercent() / 100.0;

                            dRPDisc = dPercent * dAmount / 100;
                        } else {
                            if (obj.getAmount() == 0) {
                            } else {
                                dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                            }
                        }
                    }

                    // The EDISC_D6 percent for this rule and product is KPercent / 100, kept for
                    // the KK fields.
                    objDiscD6 = objDiscD6.getData(obj.getKode(), objOrderDetail.getPCode());
                    dRpLevel6 = objDiscD6.getKPercent() / 100.0;

                    // At level 0 the KK amount is (base − (RpDiscPc + RpDiscPcKK + dRPDisc)) ×
                    // dRpLevel6 / 100. For a base of 95000, RpDiscPc 5000, dRPDisc 9500 and
                    // dRpLevel6 2, this is 80500 × 2 / 100 = 1610. At later levels only the
                    // subtracted sum is divided by 100 before the difference is multiplied by
                    // dRpLevel6.
                    if (index == 0) {
                        dRPDisc6 = (dAmount - (objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK() + dRPDisc))
                                * dRpLevel6 / 100;

                    } else if (index == 1) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDiscPc() + objOrderDetail.getRpDiscPcKK() + objOrderDetail.getRpDisc1()
                                + objOrderDetail.getRpDisc1KK() + dRPDisc) / 100);
                    } else if (index == 2) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    } else if (index == 3) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    } else if (index == 4) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK() + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    } else if (index == 5) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK() + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    } else if (index == 6) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK() + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    } else if (index == 7) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK()
                                + objOrderDetail.getRPDISC7() + objOrderDetail.getRPDISC7KK()
                                + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    } else if (index == 8) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK()
                                + objOrderDetail.getRPDISC7() + objOrderDetail.getRPDISC7KK()
                                + objOrderDetail.getRPDISC8() + objOrderDetail.getRPDISC8KK() + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    } else if (index == 9) {
                        dRPDisc6 = dRpLevel6 * (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK()
                                + objOrderDetail.getRpDisc2() + objOrderDetail.getRpDisc2KK() + objOrderDetail.getRPDISC3() + objOrderDetail.getRPDISC3KK()
                                + objOrderDetail.getRPDISC4() + objOrderDetail.getRPDISC4KK()
                                + objOrderDetail.getRPDISC5() + objOrderDetail.getRPDISC5KK()
                                + objOrderDetail.getRPDISC6() + objOrderDetail.getRPDISC6KK()
                                + objOrderDetail.getRPDISC7() + objOrderDetail.getRPDISC7KK()
                                + objOrderDetail.getRPDISC8() + objOrderDetail.getRPDISC8KK()
                                + objOrderDetail.getRPDISC9() + objOrderDetail.getRPDISC9KK() + objOrderDetail.getRpDiscPc()
                                + objOrderDetail.getRpDiscPcKK() + dRPDisc) / 100);
                    }
                } else {
                    // Without cascading, the base is the line amount at every level, and a TKode
                    // "1" rule gives TPercent / 100 × amount / 100. The KK amount is (amount −
                    // dRPDisc) × dRpLevel6 / 100 at level 0. At later levels, RpDisc1, RpDisc1KK
                    // and dRPDisc are divided by 100 before being subtracted.
                    if (obj.getTKode().equals("1")) {
                        dPercent = obj.getTPercent() / 100;
                        dRPDisc = dPercent * dAmount / 100;
                    } else {
                        if (obj.getAmount() == 0) {
                        } else {
                            dRPDisc = dAmount / obj.getAmount() * obj.getTValue();
                        }
                    }

                    objDiscD6 = objDiscD6.getData(obj.getKode(), objOrderDetail.getPCode());
                    dRpLevel6 = objDiscD6.getKPercent() / 100.0;

                    if (index == 0) {
                        dRPDisc6 = (dAmount - dRPDisc) * dRpLevel6 / 100;
                    } else {
                        dRPDisc6 = (dAmount - (objOrderDetail.getRpDisc1() + objOrderDetail.getRpDisc1KK() + dRPDisc) / 100) * dRpLevel6;

                    }
                }

                // Levels 0 to 3 store the rupiah discount rounded to a whole number, while levels
                // 4 to 9 store it unrounded. Each percent is stored multiplied by 100.
                if (index == 0) {
                    objOrderDetail.setProDisc1(dPercent * 100);
                    objOrderDetail.setRpDisc1(Math.round(dRPDisc));
                    objOrderDetail.setProDisc1KK(dRpLevel6 * 100);
                    objOrderDetail.setRpDisc1KK(dRPDisc6);
                } else if (index == 1) {
                    objOrderDetail.setProDisc2(dPercent * 100);
                    objOrderDetail.setRpDisc2(Math.round(dRPDisc));
                    objOrderDetail.setProDisc2KK(dRpLevel6 * 100);
                    objOrderDetail.setRpDisc2KK(dRPDisc6);
                } else if (index == 2) {
                    objOrderDetail.setPRODISC3(dPercent * 100);
                    objOrderDetail.setRPDISC3(Math.round(dRPDisc));
                    objOrderDetail.setPRODISC3KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC3KK(dRPDisc6);
                } else if (index == 3) {
                    objOrderDetail.setPRODISC4(dPercent * 100);
                    objOrderDetail.setRPDISC4(Math.round(dRPDisc));
                    objOrderDetail.setPRODISC4KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC4KK(dRPDisc6);
                } else if (index == 4) {
                    objOrderDetail.setPRODISC5(dPercent * 100);
                    objOrderDetail.setRPDISC5(dRPDisc);
                    objOrderDetail.setPRODISC5KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC5KK(dRPDisc6);
                } else if (index == 5) {
                    objOrderDetail.setPRODISC6(dPercent * 100);
                    objOrderDetail.setRPDISC6(dRPDisc);
                    objOrderDetail.setPRODISC6KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC6KK(dRPDisc6);
                } else if (index == 6) {
                    objOrderDetail.setPRODISC7(dPercent * 100);
                    objOrderDetail.setRPDISC7(dRPDisc);
                    objOrderDetail.setPRODISC7KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC7KK(dRPDisc6);
                } else if (index == 7) {
                    objOrderDetail.setPRODISC8(dPercent * 100);
                    objOrderDetail.setRPDISC8(dRPDisc);
                    objOrderDetail.setPRODISC8KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC8KK(dRPDisc6);
                } else if (index == 8) {
                    objOrderDetail.setPRODISC9(dPercent * 100);
                    objOrderDetail.setRPDISC9(dRPDisc);
                    objOrderDetail.setPRODISC9KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC9KK(dRPDisc6);
                } else if (index == 9) {
                    objOrderDetail.setPRODISC10(dPercent * 100);
                    objOrderDetail.setRPDISC10(dRPDisc);
                    objOrderDetail.setPRODISC10KK(dRpLevel6 * 100);
                    objOrderDetail.setRPDISC10KK(dRPDisc6);
                }
            } else {

                // When no rule applies, the level's four fields are zeroed so that values from an
                // earlier pass do not remain.
                if (index == 0) {
                    objOrderDetail.setProDisc1(0.0);
                    objOrderDetail.setRpDisc1(0.0);
                    objOrderDetail.setProDisc1KK(0.0);
                    objOrderDetail.setRpDisc1KK(0.0);
                } else if (index == 1) {
                    objOrderDetail.setProDisc2(0.0);
                    objOrderDetail.setRpDisc2(0.0);
                    objOrderDetail.setProDisc2KK(0.0);
                    objOrderDetail.setRpDisc2KK(0.0);
                } else if (index == 2) {
                    objOrderDetail.setPRODISC3(0.0);
                    objOrderDetail.setRPDISC3(0.0);
                    objOrderDetail.setPRODISC3KK(0.0);
                    objOrderDetail.setRPDISC3KK(0.0);
                } else if (index == 3) {
                    objOrderDetail.setPRODISC4(0.0);
                    objOrderDetail.setRPDISC4(0.0);
                    objOrderDetail.setPRODISC4KK(0.0);
                    objOrderDetail.setRPDISC4KK(0.0);
                } else if (index == 4) {
                    objOrderDetail.setPRODISC5(0.0);
                    objOrderDetail.setRPDISC5(0.0);
                    objOrderDetail.setPRODISC5KK(0.0);
                    objOrderDetail.setRPDISC5KK(0.0);
                } else if (index == 5) {
                    objOrderDetail.setPRODISC6(0.0);
                    objOrderDetail.setRPDISC6(0.0);
                    objOrderDetail.setPRODISC6KK(0.0);
                    objOrderDetail.setRPDISC6KK(0.0);
                } else if (index == 6) {
                    objOrderDetail.setPRODISC7(0.0);
                    objOrderDetail.setRPDISC7(0.0);
                    objOrderDetail.setPRODISC7KK(0.0);
                    objOrderDetail.setRPDISC7KK(0.0);
                } else if (index == 7) {
                    objOrderDetail.setPRODISC8(0.0);
                    objOrderDetail.setRPDISC8(0.0);
                    objOrderDetail.setPRODISC8KK(0.0);
                    objOrderDetail.setRPDISC8KK(0.0);
                } else if (index == 8) {
                    objOrderDetail.setPRODISC9(0.0);
                    objOrderDetail.setRPDISC9(0.0);
                    objOrderDetail.setPRODISC9KK(0.0);
                    objOrderDetail.setRPDISC9KK(0.0);
                } else if (index == 9) {
                    objOrderDetail.setPRODISC10(0.0);
                    objOrderDetail.setRPDISC10(0.0);
                    objOrderDetail.setPRODISC10KK(0.0);
                    objOrderDetail.setRPDISC10KK(0.0);
                }
            }
            // countPPN1 and showDiscount read the stored lines, not this list, so each line is
            // written back here.
            objOrderDetail.updateDisc(objOrderDetail);
        }
    }

    /**
     * Sets TKode and TPercent or TValue on the given row from the discount header whose code is
     * the row's Kode and from that header's D5 tiers, then returns the same row. A null or empty
     * header code returns the row unchanged. FlagRange picks the measure tested: 1 the amount, 2
     * QtyK, 3 QtyT, 4 QtyB; other values match nothing in the loop. FlagRange, and MultKode in the
     * step after the loop, must be numeric text or parseInt throws.
     */
    private Obj_EDISCTMPTK setPercentDiscTempTK(Obj_EDISCTMPTK objDTemp) {
        objDiscH = new Obj_EDISC_H();
        objDiscH = objDiscH.getData1(objDTemp.getKode());

        Obj_EDISC_D5 objD5 = new Obj_EDISC_D5();
        ArrayList<Obj_EDISC_D5> lstDataD5 = new ArrayList<Obj_EDISC_D5>();

        if (objDiscH.getKode() == null || objDiscH.getKode().equals("")) {
        } else {
            lstDataD5 = objD5.getDataList(objDiscH.getKode());

            // Without multiples, a tier matches when its code equals the row's code and the
            // measure lies between MinRange and MaxRange inclusive. When several tiers match, the
            // last one in list order wins. The tier percent is truncated to a whole number. With
            // no tiers the loop does nothing.
            for (Obj_EDISC_D5 objObjD5 : lstDataD5) {
                int sFlagRng = Integer.parseInt(objDiscH.getFlagRange());
                switch (sFlagRng) {
                    case 1:
                        if (objDiscH.getFlagMult().equals("Y")) {
                            // In multiple mode the count is the number of whole SellLimit steps
                            // in the measure. For example, amount 250000, SellLimit 100000 and
                            // MultPercent 2 give dNo 2, and TPercent becomes (long) 4.0 = 4.
                            double dNo = Math.floor(objDTemp.getAmount() / objDiscH.getSellLimit());
                            if (objDiscH.getSellLimit() * dNo > objDTemp.getAmount()) {
                                dNo = dNo - 1;
                            }
                            objDTemp.setTKode(objDiscH.getMultKode());
                            if (objDTemp.getTKode().equals("1")) {
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMultPercent()));
                            } else {
                                // For a multiple whose TKode is not "1", the product is put in
                                // TPercent; the step after the loop recomputes this into TValue
                                // for FlagRange 1 and 2.
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMulValue()));
                            }
                        } else {
                            if (objObjD5.getKode().equals(objDTemp.getKode()) && objObjD5.getMinRange() <= objDTemp.getAmount()
                                    && objObjD5.getMaxRange() >= objDTemp.getAmount()) {
                                objDTemp.setTKode(objObjD5.getTKode());
                                if (objObjD5.getTKode().equals("1")) {
                                    objDTemp.setTPercent((long) objObjD5.getTPercent());
                                } else {
                                    objDTemp.setTValue(objObjD5.getTValue());
                                }
                            }
                        }
                        break;
                    case 2:
                        // Cases 2 to 4 repeat case 1 with QtyK, QtyT or QtyB as the measure. For
                        // example, QtyK 25 with SellLimit 10 gives dNo 2.
                        if (objDiscH.getFlagMult().equals("Y")) {
                            double dNo = Math.floor(objDTemp.getQtyK() / objDiscH.getSellLimit());
                            if (objDiscH.getSellLimit() * dNo > objDTemp.getQtyK()) {
                                dNo = dNo - 1;
                            }
                            objDTemp.setTKode(objDiscH.getMultKode());
                            if (objDTemp.getTKode().equals("1")) {
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMultPercent()));
                            } else {
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMulValue()));
                            }
                        } else {
                            if (objObjD5.getKode().equals(objDTemp.getKode())
                                    && objObjD5.getMinRange() <= objDTemp.getQtyK()
                                    && objObjD5.getMaxRange() >= objDTemp.getQtyK()) {
                                objDTemp.setTKode(objObjD5.getTKode());
                                if (objObjD5.getTKode().equals("1")) {
                                    objDTemp.setTPercent((long) objObjD5.getTPercent());
                                } else {
                                    objDTemp.setTValue(objObjD5.getTValue());
                                }
                            }
                        }
                        break;
                    case 3:
                        if (objDiscH.getFlagMult().equals("Y")) {
                            double dNo = Math.floor(objDTemp.getQtyT() / objDiscH.getSellLimit());
                            if (objDiscH.getSellLimit() * dNo > objDTemp.getQtyT()) {
                                dNo = dNo - 1;
                            }
                            objDTemp.setTKode(objDiscH.getMultKode());
                            if (objDTemp.getTKode().equals("1")) {
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMultPercent()));
                            } else {
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMulValue()));
                            }
                        } else {
                            if (objObjD5.getKode().equals(objDTemp.getKode()) && objObjD5.getMinRange() <= objDTemp.getQtyT()
                                    && objObjD5.getMaxRange() >= objDTemp.getQtyT()) {
                                objDTemp.setTKode(objObjD5.getTKode());
                                if (objObjD5.getTKode().equals("1")) {
                                    objDTemp.setTPercent((long) objObjD5.getTPercent());
                                } else {
                                    objDTemp.setTValue(objObjD5.getTValue());
                                }
                            }
                        }
                        break;
                    case 4:
                        if (objDiscH.getFlagMult().equals("Y")) {
                            double dNo = Math.floor(objDTemp.getQtyB() / objDiscH.getSellLimit());
                            if (objDiscH.getSellLimit() * dNo > objDTemp.getQtyB()) {
                                dNo = dNo - 1;
                            }
                            objDTemp.setTKode(objDiscH.getMultKode());
                            if (objDTemp.getTKode().equals("1")) {
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMultPercent()));
                            } else {
                                objDTemp.setTPercent((long) (dNo * objDiscH.getMulValue()));
                            }
                        } else {
                            if (objObjD5.getKode().equals(objDTemp.getKode()) && objObjD5.getMinRange() <= objDTemp.getQtyB()
                                    && objObjD5.getMaxRange() >= objDTemp.getQtyB()) {
                                objDTemp.setTKode(objObjD5.getTKode());
                                if (objObjD5.getTKode().equals("1")) {
                                    objDTemp.setTPercent((long) objObjD5.getTPercent());
                                } else {
                                    objDTemp.setTValue(objObjD5.getTValue());
                                }
                            }
                        }
                        break;
                }
            }

            // In multiple mode, for FlagRange 1 or 2, the result is recomputed after the loop with
            // TKode set to MultKode + 1. MultKode "0" gives TKode "1" and a percent; any other
            // value gives TValue. For example, QtyK 25, SellLimit 10, MultKode "1" and MulValue
            // 1500 give dNo 2, TKode "2" and TValue 3000.
            if (objDiscH.getFlagMult().equals("Y")) {
                int sFlagRng = Integer.parseInt(objDiscH.getFlagRange());
                switch (sFlagRng) {
                    case 1:
                        double dNo = Math.floor(objDTemp.getAmount() / objDiscH.getSellLimit());
                        if (objDiscH.getSellLimit() * dNo > objDTemp.getAmount()) {
                            dNo = dNo - 1;
                        }
                        objDTemp.setTKode(Integer.toString(Integer.parseInt(objDiscH.getMultKode()) + 1));
                        if (objDTemp.getTKode().equals("1")) {
                            objDTemp.setTPercent((long) (dNo * objDiscH.getMultPercent()));
                        } else {
                            objDTemp.setTValue(dNo * objDiscH.getMulValue());
                        }
                        break;
                    case 2:
                        double dNo1 = Math.floor(objDTemp.getQtyK() / objDiscH.getSellLimit());
                        if (objDiscH.getSellLimit() * dNo1 > objDTemp.getQtyK()) {
                            dNo1 = dNo1 - 1;
                        }
                        objDTemp.setTKode(Integer.toString(Integer.parseInt(objDiscH.getMultKode()) + 1));
                        if (objDTemp.getTKode().equals("1")) {
                            objDTemp.setTPercent((long) (dNo1 * objDiscH.getMultPercent()));
                        } else {
                            objDTemp.setTValue(dNo1 * objDiscH.getMulValue());
                        }
                        break;
                }
            }
        }
        return objDTemp;
    }

    /**
     * Alternative PPN pass. It adds each line's Amount, less its level 1 and 2 amounts, to
     * dSubTotalR. Each line's PPN is SPPN / 10000 × (Amount − level 1 and 2 amounts − sPromo), so
     * SPPN 1000 on 100000 gives 10000. Both values are stored on the line and added to the field
     * totals, and the cash discount percent found for gVDiscCust is written with dCashDisc.
     */
    private void countPPN(String dOrder) {
        ArrayList<Obj_EORDER_D1> objD = new ArrayList<Obj_EORDER_D1>();
        Obj_EORDER_D1 d = new Obj_EORDER_D1();

        objD = d.getDataList(dOrder);
        double sDisc1 = 0.0;
        double sDisc2 = 0.0;

        Obj_EVDISINV_D obj = new Obj_EVDISINV_D();
        // Looks up the row for amount 0.0 and gVDiscCust. Its percent is passed to updateCashDisc
        // at the end.
        Obj_EVDISINV_D objTotal = obj.getData(0.0, GblVariabel.gVDiscCust);

        for (Obj_EORDER_D1 objO : objD) {
            dSubTotalR = dSubTotalR + objO.getAmount()
                    - (objO.getRpDisc1() + objO.getRpDisc1KK() + objO.getRpDisc2() + objO.getRpDisc2KK());
        }

        objTotal.getPercen();

        double sPromo = 0.0;
        for (Obj_EORDER_D1 objP : objD) {
            sDisc1 = objP.getRpDisc1() + objP.getRpDisc1KK();
            sDisc2 = objP.getRpDisc2() + objP.getRpDisc2KK();

            Obj_ETPR3_H1 objPromo = new Obj_ETPR3_H1();
            objPromo = objPromo.getData(objP.getPCode());

            // sPromo takes ProAmount1 + ProAmount2 from the line's ETPR3_H1 record when that
            // record has a product code.
            if (objPromo.getPCode() != null && !objPromo.getPCode().equals("")) {
                sPromo = objPromo.getProAmount1() + objPromo.getProAmount2();
            }

            if (!GblVariabel.gFlagCashDisc.equals("O")) {
                GblVariabel.gFlagCashDisc.equals("0");
            }
            dCashDisc += 0.0;

            double dPPN = 0.0;
            dPPN = (objP.getSPPN() / 10000.0) * (objP.getAmount() - (sDisc1 + sDisc2) - sPromo - 0.0);

            objP.updatePPN(dPPN, (objP.getSPPNDP() / 10000.0)
                    * (objP.getAmount() - (sDisc1 + sDisc2) - sPromo - 0.0), dOrder, objP.getPCode());
            this.dPPN += dPPN;
            dTotDiscPC += objP.getRpDiscPc() + objP.getRpDiscPcKK();
            dTotDisc1 += sDisc1;
            dTotDisc2 += sDisc2;
        }

        ObjOrderH.updateCashDisc(GblVariabel.strDocNo, objTotal.getPercen(), dCashDisc);
    }

    /**
     * Re-sums the order totals from the stored lines and writes each line's two PPN values back.
     * For each line the gTBP globals are zeroed and GblFunction.BPDiscPCode is called, and the
     * values it leaves in gTBPDiscFix, gTBPAmount and gTBPDisc enter that line's figures.
     */
    private void countPPN1(String dOrder) {
        ArrayList<Obj_EORDER_D1> objD = new ArrayList<Obj_EORDER_D1>();
        Obj_EORDER_D1 d = new Obj_EORDER_D1();

        objD = d.getDataList(dOrder);

        // Every total this method adds to is zeroed first, so two calls in a row give the same
        // totals rather than double counts.
        dPPN = 0.0;
        dSubTotalR = 0.0;
        dTotDiscPC = 0.0;
        dTotDisc1 = 0.0;
        dTotDisc2 = 0.0;
        dTotDiscRegular = 0.0;
        dTotBPDisc = 0.0;
        dTotAmount = 0.0;
        dTotAmountInv = 0.0;

        for (Obj_EORDER_D1 objO : objD) {
            // The master record goes into the shared ObjMaster field, so after the loop ObjMaster
            // holds the last line's product.
            ObjMaster = new Obj_EMASTER();
            ObjMaster.getData(objO.getPCode());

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
            GblVariabel.gTBPAmount = 0;
            GblVariabel.gTBPDiscFix = 0;

            double DiscCash, pcpAmount, BPAmount, BPAmountPPN, SubTotal;
            double dTDisc = 0.0;

            // dTDisc, which is BrutAmount less RpDisc1, is passed to BPDiscPCode together with the
            // line's product data and XQty.
            dTDisc = objO.getBrutAmount() - (objO.getRpDisc1());
            GblFunction.BPDiscPCode(GblVariabel.strDocNo, GblVariabel.strCustNo, GblVariabel.gGrupOut, objO
                    .getPCode(), ObjMaster.getPrLin(), ObjMaster.getBrand(), ObjMaster.getMG3(), objO.getXQty(), objO.getBrutAmount(),
                    GblVariabel.gTypeOut, GblVariabel.gGradeID, dTDisc);

            pcpAmount = objO.getPcp();
            // DiscCash is SDisc percent of BrutAmount less gTBPDiscFix and RpDisc1. For example,
            // SDisc 2 on 100000 with RpDisc1 10000 and gTBPDiscFix 0 gives 1800.
            DiscCash = (objO.getSDisc() * (objO.getBrutAmount() - (GblVariabel.gTBPDiscFix + objO.getRpDisc1()))) / 100.0;
            BPAmount = 0;


            BPAmount = BPAmount + DiscCash + pcpAmount;
            // The factor reduces to SPPN / (SPPN + 10000), so SPPN 1000 gives 1/11 and a base of
            // 110000 yields 10000. The base is Amount plus gTBPAmount, minus DiscCash, Pcp,
            // RpDisc1 and gTBPDisc. The next value uses SPPNDP in the same way.
            BPAmountPPN = ((objO.getSPPN() / 100.0) / ((objO.getSPPN() + 10000.0) / 100.0))
                    * ((objO.getAmount() + GblVariabel.gTBPAmount) - (BPAmount + objO.getRpDisc1() + GblVariabel.gTBPDisc));
            double dPPN = 0.0;
            dPPN = ((objO.getSPPNDP() / 100.0) / ((objO.getSPPNDP() + 10000.0) / 100.0))
                    * (objO.getAmount() + GblVariabel.gTBPAmount - (BPAmount + objO.getRpDisc1() + GblVariabel.gTBPDisc));
            // The line subtotal is BrutAmount plus gTBPAmount, less RpDisc1, Pcp, DiscCash and
            // gTBPDisc, plus BPAmountPPN.
            SubTotal = objO.getBrutAmount() + GblVariabel.gTBPAmount - (objO.getRpDisc1() + pcpAmount + DiscCash + GblVariabel.gTBPDisc) + BPAmountPPN;
            dSubTotalR = dSubTotalR + SubTotal;

            // Both PPN values are stored rounded, while the dPPN field adds the unrounded
            // BPAmountPPN. The local dPPN above shadows that field.
            objO.updatePPN(Math.round(BPAmountPPN), Math.round(dPPN), dOrder, objO.getPCode());
            this.dPPN += BPAmountPPN;
            dTotDiscPC += objO.getRpDiscPc() + objO.getRpDiscPcKK();
            dTotDisc1 += 0;
            dTotDisc2 += 0;
            dTotDiscRegular += objO.getRpDisc1();
            dTotBPDisc += GblVariabel.gTBPDisc;
            // dTotAmount sums Amount and dTotAmountInv sums BrutAmount. showDiscount shows
            // dTotAmountInv as the subtotal.
            dTotAmount += objO.getAmount();
            dTotAmountInv += objO.getBrutAmount();
        }
    }

    /**
     * Replaces lstKeys with the SlsNo values from lstMancing. When that list is empty, as it is
     * when built here, lstKeys becomes the single value strSlsNo. An adapter is then made over the
     * new array.
     */
    private void FillSpinnerSalesDiv(String sDiv) {
        Obj_ESALESMAN_DIV obj = new Obj_ESALESMAN_DIV();

        ArrayList<Obj_ESALESMAN_DIV> lstMancing = new ArrayList<Obj_ESALESMAN_DIV>();

        if (lstMancing.size() > 0) {
            lstKeys = new String[lstMancing.size()];
            for (int i = 0; i < lstMancing.size(); i++) {
                lstKeys[i] = lstMancing.get(i).getSlsNo();
            }
        } else {
            lstKeys = new String[1];
            lstKeys[0] = GblVariabel.strSlsNo;
        }

        ArrayAdapter<String> adapterSalesDiv = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lstKeys);
        adapterSalesDiv.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /////////////////////SIMPAN DATA
    private void sSave() {
        Obj_ECUSTCARD cCard = new Obj_ECUSTCARD();
        Obj_ECUSTTV eTv = new Obj_ECUSTTV();
        Obj_ECUSTTV oTv = new Obj_ECUSTTV();

        //retrieve docNo
        cCard = cCard.getDataByDocno(GblVariabel.strDocNo);

        if (cCard.getDocno() != null && !cCard.getDocno().equals("")) {
            oTv = eTv.getData(cCard.getDocno());
            int sTimeSheet = GblVariabel.iTimeVisit;

            // With iTimeVisit 2, both times are set to "00:00:00". The row is updated when one
            // exists for the document and customer; otherwise it is created with the card's
            // document and customer numbers.
            if (sTimeSheet == 2) {
                oTv.setTimeIn("00:00:00");
                oTv.setTimeOut("00:00:00");
                if (oTv.isExist(cCard.getDocno(), GblVariabel.strCustNo)) {
                    oTv.updateData(oTv);
                } else {
                    oTv.setDocno(cCard.getDocno());
                    oTv.setCustno(cCard.getCustno());
                    oTv.createData(oTv);
                }
            }

            // TimeOut is written only when none is stored, so coming back to this screen keeps the
            // first value.
            if (cCard.getTimeOut() == null || cCard.getTimeOut().equals("")) {
                String time = GblFunction.getCurrentTime();
                cCard.updateCustCard(time, GblVariabel.strDocNo);
            }

            Obj_EPARAM ePrm = new Obj_EPARAM();
            ePrm.updateCalEC(GblVariabel.strSalesmanType);

            cCard.setNotEC("");
            cCard.updateCustCard();

            Obj_ECUSTMST mst = new Obj_ECUSTMST();
            mst = mst.getData(GblVariabel.strCustNo);
            GblVariabel.strStsEdit = "";

            GblFunction.BackUpDB();

            if (mst.getFlagOut() == null) {
                mst.setFlagOut("1");
            }

            if (mst.getFlagOut().equals("1")) {
                mst.updateCustLimit(GblVariabel.strDocNo, dTotAmountInv);
            }

            if (cCard.getKirim().equals("K")) {
            }
        }
    }

    /**
     * Runs job off the main thread behind a progress dialog. The dialog is shown from the
     * handler's thread, the job runs on a new thread, and the finally block dismisses the dialog
     * even when the job throws.
     */
    private void doJob(final Runnable job, int code) {
        mHandler.post(new Runnable() {
            public void run() {
                final ProgressDialog dialog = ProgressDialog.show(RealOrder.this, "Please wait", "Sycnhronize data...");

                // run the job on another thread
                Thread thread = new Thread(new Runnable() {

                    public void run() {
                        try {
                            // execute the task
                            job.run();
                        } finally {
                            // close the progress dialog
                            dialog.dismiss();

                        }
                    }
                });
                // start the thread
                thread.start();
            }
        });
    }

    /**
     * Runs every time the screen comes back, including after product browsing or editing. It
     * re-enables the buttons that BtnAdd and BtnProses disable, reloads the lines because those
     * screens change the store, and repeats the grid, calculation and display steps in the same
     * order as onCreate. On first start it follows onCreate, so the pass runs twice.
     */
    @Override
    protected void onResume() {
        super.onResume();

        btnAdd.setClickable(true);
        btnAdd.setEnabled(true);

        btnNext.setClickable(true);
        btnNext.setEnabled(true);

        lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
        FillGrid();
        countDisc1();
        showDiscount();
    }

    /**
     * Shows the totals. The discount sums the PC and level 1 to 3 amounts, with their KK parts,
     * over the stored lines. The subtotal is dTotAmountInv from the last countPPN1, and tax is a
     * tenth of subtotal minus discount. For example, a subtotal of 200000 and a discount of 20000
     * give tax 18000 and total 198000.
     */
    private void showDiscount() {
        Obj_EORDER_D1 eD1 = new Obj_EORDER_D1();
        ArrayList<Obj_EORDER_D1> lEOD = new ArrayList<Obj_EORDER_D1>();

        double dDisc = 0.0;
        lEOD = eD1.getDataList(GblVariabel.strDocNo);
        for (Obj_EORDER_D1 objO : lEOD) {
            dDisc = dDisc + objO.getRpDiscPc() + objO.getRpDiscPcKK() + objO.getRpDisc1() + objO.getRpDisc1KK() +
                    objO.getRpDisc2() + objO.getRpDisc2KK() + objO.getRPDISC3() + objO.getRPDISC3KK();
        }
        txtDisc.setText(GblFunction.toCurrency1(dDisc));
        txtSubtotal.setText(GblFunction.toCurrency1(dTotAmountInv));
        double dTax = (dTotAmountInv - dDisc) * 0.1;
        txtTax.setText(GblFunction.toCurrency1(Math.round(dTax)));
        txtTotalOrder.setText(GblFunction.toCurrency1(Math.round(dTotAmountInv - dDisc + dTax)));

    }

    /**
     * Consumes the camera, call, back and home keys by returning true, which leaves BtnExit as the
     * way out of the screen. Other keys return false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Do nothing
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            // Do nothing
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Do nothing
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Do nothing
            return true;
        }
        return false;
    }

    /**
     * Background form of BtnAdd. It shows a non-cancellable dialog in onPreExecute and dismisses
     * it in onPostExecute, keeping the dialog in the activity's PD field.
     */
    private class aSyncAdd extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
            PD = new ProgressDialog(RealOrder.this);
            PD.setTitle("Tunggu..");
            PD.setMessage("Sedang memuat...");
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected String doInBackground(String... params) {
            Intent intent = new Intent();
            if (GblVariabel.strStsKirim.equals("K")) {
                Toast.makeText(getBaseContext(), "Data tidak bisa dirubah", Toast.LENGTH_SHORT).show();
            } else {
                GblVariabel.gPilihProduct = "RO";
                GblVariabel.strStsEdit = "2";

                boolean out = false;
                if (GblVariabel.strCustDiv != null) {
                    out = GblVariabel.strCustDiv.equals("");
                }

                intent.setClass(getBaseContext(), BrowseProductRODK.class);
                startActivity(intent);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            PD.dismiss();
        }
    }

    /**
     * Runs countDisc1 in the background behind its own non-cancellable dialog; its PD field hides
     * the activity's. The totals and the stored lines are updated, but nothing here redraws the
     * views.
     */
    private class aCalculatePromo extends AsyncTask<String, Void, String> {
        private ProgressDialog PD;

        protected void onPreExecute() {
            PD = new ProgressDialog(RealOrder.this);
            PD.setTitle("Please Wait..");
            PD.setMessage("Calculate Discount...");
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected String doInBackground(String... params) {
            countDisc1();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            PD.dismiss();
        }
    }
}
