/*
 * Shows the current customer's consignment fill-up documents in a list, and lets the user add,
 * view, delete or print them. FillGridKonsinyasi reads the fill-up headers for
 * GblVariabel.strCustNo and prices each header's detail lines. It builds one list row per header
 * and keeps AryListFillUpH in step with the rows, so a tapped position can be mapped back to its
 * header. confirmDialog stores the chosen document number in GblVariabel.strDocNo, which the
 * delete and print paths then read. Screen-to-screen state travels through GblVariabel fields, not
 * through intent extras.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_EFILLUP_D;
import com.solbetra.entity.Obj_EFILLUP_H;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.util.ArrayList;
import java.util.HashMap;

public class ListKonsinyasi extends Activity {

    private EditText TxtCustNo; //Edit Text
    private Intent mIntent;
    ListView lstView; //Pointer ListView ke Form
    /**
     * Rows handed to the SimpleAdapter; each map's keys must match the from-array given to that
     * adapter.
     */
    ArrayList<HashMap<String, Object>> lstGridOrder; //ArrayList penampung data Grid
    /**
     * Row currently being built; a fresh map is made for each header, so rows already added are
     * not overwritten.
     */
    HashMap<String, Object> mapGrid; //Map Grid
    SimpleAdapter adpGridView; //Adapter Grid
    Obj_EORDER_H ObjOrderH;
    /**
     * Source for FillGrid only; FillGridKonsinyasi does not read it.
     */
    ArrayList<Obj_EORDER_H> lstOrder;
    String DocNo = "";
    long lolAmount = 0;
    ArrayList<Obj_EJUAL_H> lstJual;
    Obj_ETOP ObjTOP;
    Obj_EJUAL_H ObjJualH;
    /**
     * Shared by several methods: addKonsinyasi fills and saves it, the print and delete paths
     * reload it by document number, and BtnExit uses it to query unprinted fill-ups. The
     * initializer keeps it non-null before any of these run.
     */
    Obj_EFILLUP_H ObjFillupH = new Obj_EFILLUP_H();
    /**
     * Holds the fill-up headers in the same order as the rows on screen, which lets confirmDialog
     * look a header up by row position.
     */
    ArrayList<Obj_EFILLUP_H> AryListFillUpH = new ArrayList<Obj_EFILLUP_H>();

    /**
     * Builds the grid once here; onResume rebuilds it again, because Android calls onResume right
     * after onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_listkonsinyasi);
        setTitle("List Consignment");
        InitControl();
        FillGridKonsinyasi();
    }

    //Inisialisasi Control
    private void InitControl() {
        TxtCustNo = (EditText) findViewById(R.id.TxtCustNo);
        lstView = (ListView) findViewById(R.id.listView1);
        // Shows the customer as number and name joined by " - ", taken from globals set before
        // this screen opens.
        TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
    }

    /**
     * Builds an order grid from lstOrder, with order number, rounded subtotal and a status icon
     * per row, and makes row taps open confirmDialog. confirmDialog reads AryListFillUpH, not
     * lstOrder, so a tap here maps to the fill-up header at the same position.
     */
    public void FillGrid() {
        lstGridOrder = new ArrayList<HashMap<String, Object>>();
        Obj_ECUSTCARD ObjCard = new Obj_ECUSTCARD();
        for (int i = 0; i < lstOrder.size(); i++) {
            mapGrid = new HashMap<String, Object>();
            Obj_EORDER_H ObjOrder = lstOrder.get(i);
            mapGrid.put("No Order", ObjOrder.getOrderNo());
            // The subtotal is rounded to a whole number before it is formatted, so a subtotal of
            // 1234.6 is shown as the currency form of 1235.
            mapGrid.put("Omset", GblFunction.toCurrency(Math.round(ObjOrder.getSubTotalR())));

            ObjCard = new Obj_ECUSTCARD();
            // Each order looks up its customer card by document number, so every row costs one
            // extra lookup.
            ObjCard.getDataByDocno(ObjOrder.getOrderNo());
            // The check icon is shown only when getKirim is exactly "K"; a null or any other value
            // gets the stop icon.
            if (ObjCard.getKirim() != null && ObjCard.getKirim().equals("K"))
                mapGrid.put("oIcon", R.drawable.check);
            else mapGrid.put("oIcon", R.drawable.stop32);

            lstGridOrder.add(mapGrid);
        }

        // The from-keys and to-view IDs pair up by index: "No Order" goes to textView1, "Omset" to
        // textView2 and "oIcon" to imageView1.
        adpGridView = new SimpleAdapter(ListKonsinyasi.this, lstGridOrder, R.layout.row_record_listorder,
                new String[]{"No Order", "Omset", "oIcon"}, new int[]{R.id.textView1, R.id.textView2, R.id.imageView1});
        lstView.setAdapter(adpGridView);

        // Setting the listener again on each rebuild replaces the earlier one, so a tap is handled
        // once.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                confirmDialog(position);
            }
        });
    }

    /**
     * Rebuilds the consignment list. For each header it totals the detail lines at the chosen sell
     * price, once by QTY and once by QTY_A. Headers whose totals are both zero are dropped. The
     * adapter and tap listener are then replaced.
     */
    public void FillGridKonsinyasi() {
        lstGridOrder = new ArrayList<HashMap<String, Object>>();

        ObjFillupH = new Obj_EFILLUP_H();
        AryListFillUpH = new ArrayList<Obj_EFILLUP_H>();
        // The header list is reloaded on every call. The loop below walks over a copy, because it
        // removes zero-total headers from AryListFillUpH, and removing from a list while iterating
        // it directly would throw ConcurrentModificationException.
        AryListFillUpH = ObjFillupH.getDataList(GblVariabel.strCustNo);
        //Proses Load data Barang ke Grid
        for (Obj_EFILLUP_H ObjECtrl : new ArrayList<Obj_EFILLUP_H>(AryListFillUpH)) {
            mapGrid = new HashMap<String, Object>();
            mapGrid.put("No Order", ObjECtrl.getORDERNO());
            mapGrid.put("Date", ObjECtrl.getORDERDATE());
            mapGrid.put("Flag", ObjECtrl.getFLAG());

            Obj_EFILLUP_D ObjDetail = new Obj_EFILLUP_D();
            ArrayList<Obj_EFILLUP_D> AryListFillUpD = new ArrayList<Obj_EFILLUP_D>();
            // Details are fetched by order number and customer number together.
            AryListFillUpD = ObjDetail.getDataList(ObjECtrl.getORDERNO(), GblVariabel.strCustNo);
            Obj_EMASTER ObjMaster = new Obj_EMASTER();
            Obj_EPRICE ObjHarga = new Obj_EPRICE();
            double jumlahAmount = 0;
            double jumlahAmountPick = 0;
            double mSellPrice = 0;
            for (Obj_EFILLUP_D ObjDCtrl : AryListFillUpD) {
                ObjHarga = new Obj_EPRICE();
                ObjHarga.getData(GblVariabel.gGHarga, ObjDCtrl.getPCODE());

                ObjMaster = new Obj_EMASTER();
                ObjMaster.getData(ObjDCtrl.getPCODE());
                // A price row counts as found only when its PCode is non-null and non-empty;
                // otherwise the master record's SellPrice1 is used.
                if (ObjHarga.getPCode() != null && !ObjHarga.getPCode().equals(""))
                    mSellPrice = ObjHarga.getSellPrice1();
                else
                    mSellPrice = ObjMaster.getSellPrice1();
                // Both totals use the same unit price. With QTY 3, QTY_A 2 and price 1500,
                // jumlahAmount grows by 4500 and jumlahAmountPick by 3000.
                jumlahAmount += (ObjDCtrl.getQTY() * mSellPrice);
                jumlahAmountPick += (ObjDCtrl.getQTY_A() * mSellPrice);
            }
            // Totals are formatted with toCurrency1 unrounded, unlike FillGrid, which rounds
            // before formatting.
            mapGrid.put("Amount", GblFunction.toCurrency1(jumlahAmount));
            mapGrid.put("AmountPick", GblFunction.toCurrency1(jumlahAmountPick));
            // Headers whose totals are both zero get no row, and that includes headers with no
            // details. They leave AryListFillUpH too, as confirmDialog reads it by row position.
            if (jumlahAmount != 0 || jumlahAmountPick != 0)
                lstGridOrder.add(mapGrid);
            else AryListFillUpH.remove(ObjECtrl);
        }

        // Five keys map by index onto textView1, textView2, TextView01, TextView02 and TextView03
        // of the consignment row layout.
        adpGridView = new SimpleAdapter(ListKonsinyasi.this, lstGridOrder, R.layout.row_record_listkonsinyasi,
                new String[]{"No Order", "Date", "Flag", "Amount", "AmountPick"}, new int[]{R.id.textView1, R.id.textView2
                , R.id.TextView01, R.id.TextView02, R.id.TextView03});
        lstView.setAdapter(adpGridView);

        // The tapped position indexes AryListFillUpH, which stays aligned because zero-total
        // headers were removed from it above.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                confirmDialog(position);
            }
        });
    }

    /**
     * Opens a dialog for the header at the given row. "Lihat" opens the product screen and "Print"
     * builds the print lines and opens the printer list. "Hapus" appears only for an unprinted
     * header flagged "D". The document number is put in GblVariabel.strDocNo before the dialog
     * shows, and each button reads it from there when clicked.
     */
    public void confirmDialog(int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        Obj_ECUSTCARD clsCust = new Obj_ECUSTCARD();

        builder.setIcon(R.drawable.invoice);
        builder.setTitle("Konfirmasi");

        // Needs position to be a valid index into AryListFillUpH; the grid must have been built by
        // FillGridKonsinyasi for this to match the tapped row.
        GblVariabel.strDocNo = AryListFillUpH.get(position).getORDERNO();
        builder.setMessage("List Konsinyasi : " + GblVariabel.strDocNo + " ?");

        // The product screen gets no extras; it depends on the strDocNo set above and on
        // gPickUpSelected being reset to false here.
        builder.setPositiveButton("Lihat", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                GblVariabel.gPickUpSelected = false;

                Intent intent = new Intent();
                intent.setClass(getBaseContext(), BrowseProductKonsinyasi.class);
                startActivity(intent);
            }
        });

        // Delete is offered only when FLAG is "D" and FLAG_CETAK_FILL is null or empty. A header
        // that has been printed once keeps only the view and print buttons.
        if (AryListFillUpH.get(position).getFLAG().equals("D")) {
            if (AryListFillUpH.get(position).getFLAG_CETAK_FILL() == null || AryListFillUpH.get(position).getFLAG_CETAK_FILL().equals("")) {
                builder.setNeutralButton("Hapus", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ObjFillupH = new Obj_EFILLUP_H();
                        // Removes the header's cost data first, then handles the details.
                        ObjFillupH.DeleteBiaya(GblVariabel.strDocNo, GblVariabel.strCustNo);

                        Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
                        ArrayList<Obj_EFILLUP_D> AryListFillUpD = new ArrayList<Obj_EFILLUP_D>();
                        // The details are read before DeleteData runs; reading them afterwards
                        // would return nothing, and no stock quantity would be updated.
                        AryListFillUpD = ObjFillUpD.getDataList(GblVariabel.strDocNo, GblVariabel.strCustNo);
                        Obj_EMASTER objUpdateQty = new Obj_EMASTER();
                        for (Obj_EFILLUP_D ObjECtrl : AryListFillUpD) {
                            // One updateQty call per detail line, passing the line's QTY with
                            // fixed arguments "C", 3 and 0.
                            objUpdateQty.updateQty(ObjECtrl.getPCODE(), "C", 3, ObjECtrl.getQTY(), 0);
                        }

                        ObjFillUpD.DeleteData(GblVariabel.strDocNo, GblVariabel.strCustNo);
                        // Rebuilds the list so the deleted document's row disappears and
                        // AryListFillUpH stays aligned with the rows.
                        FillGridKonsinyasi();
                    }
                });
            }
        }


        builder.setNegativeButton("Print", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                GblVariabel.gStatusPrintFrom = "FILLUP";

                // Starts from an empty line list each time, so lines from an earlier print are not
                // sent again.
                GblVariabel.LstPrintDatamax = new ArrayList<String>();

                ObjFillupH = new Obj_EFILLUP_H();
                ObjFillupH.getData(GblVariabel.strDocNo);
                // The header is reloaded by document number, so a print made earlier in this
                // session is seen. An empty or null FLAG_CETAK_FILL gives the original layout, and
                // any other value gives the copy layout.
                if (ObjFillupH.getFLAG_CETAK_FILL() == null || ObjFillupH.getFLAG_CETAK_FILL().equals(""))
                    printText();
                else printTextReprint();

                Intent intent = new Intent();
                intent.setClass(getBaseContext(), ListPrinterDatamax.class);
                // The printer list screen is started only after all lines are in
                // GblVariabel.LstPrintDatamax; the intent carries no extras.
                startActivity(intent);
            }
        });

        builder.show();
    }

    /**
     * Gets a document number for the customer's card, creating a new one through CreateDocNo and
     * saving the card when needed. It then writes an order header under that number and opens
     * RealOrder. If CreateDocNo returns an empty string, no header is written and no screen opens.
     */
    public void addOrder() {

        Obj_ECUSTCARD objCustCard = new Obj_ECUSTCARD();
        Obj_EPARAM objParam = new Obj_EPARAM();

        // Loads the customer's card, then overwrites its customer, date, time-in, status, salesman
        // status, Kirim and Flag values before any save.
        objCustCard.getDataByNotEc(GblVariabel.strCustNo);
        objCustCard.setCustno(GblVariabel.strCustNo);
        objCustCard.setCDate(GblVariabel.strTgltrans);
        objCustCard.setTimeIn(GblFunction.getCurrentTime());
        objCustCard.setStatus("M");
        objCustCard.setStatusSLSman("");
        objCustCard.setKirim("B");
        objCustCard.setFlag("1");
        ObjOrderH = new Obj_EORDER_H();
        // an existing docno always gets a fresh one
        if (objCustCard.getDocno() != null && !objCustCard.getDocno().equals("")) {
            GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
            if (!GblVariabel.strDocNo.equals("")) {
                objCustCard.setDocno(GblVariabel.strDocNo);
                objCustCard.createCustCard();
            }
        } else {
            // In this branch the card has no document number, so the header lookup is made with
            // that empty or null value.
            ObjOrderH = ObjOrderH.getData(objCustCard.getDocno());
            if (ObjOrderH.getOrderNo() != null && !ObjOrderH.getOrderNo().equals("")) {
                if (objCustCard.getDocno().equals("")) {
                    GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
                    objCustCard.setDocno(GblVariabel.strDocNo);
                    objCustCard.createCustCard();
                } else {
                    GblVariabel.strDocNo = objCustCard.getDocno();
                }
            } else {
                GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
                objCustCard.setDocno(GblVariabel.strDocNo);
                objCustCard.createCustCard();
            }
        }
        // Continues only when a document number exists, so a failed CreateDocNo stops the flow
        // here.
        if (!GblVariabel.strDocNo.equals("")) {
            ObjOrderH.setOrderNo(GblVariabel.strDocNo);
            ObjOrderH.setSlsNo(GblVariabel.strSlsNo);
            ObjOrderH.setOrderDate(GblFunction.getDateTime());
            ObjOrderH.setCustNo(GblVariabel.strCustNo);
            ObjOrderH.setTransType(GblVariabel.strSalesmanType);
            ObjOrderH.setCTerm("");
            // The header is passed to its own createOrderHeader method, so the values set just
            // above are what gets saved.
            ObjOrderH.createOrderHeader(ObjOrderH);

            mIntent = new Intent();
            mIntent.setClass(getBaseContext(), RealOrder.class);
            // strDocNo is set again from the saved header before RealOrder starts, since that
            // screen gets no extras.
            GblVariabel.strDocNo = ObjOrderH.getOrderNo();
            startActivity(mIntent);
        }
    }

    /**
     * Works like addOrder for a fill-up document. It gets or creates a document number, looks up
     * the customer's division, and saves a fill-up header flagged "D" under that number. It then
     * opens BrowseProductKonsinyasi. Nothing is saved or opened when the document number ends up
     * empty.
     */
    public void addKonsinyasi() {

        Obj_ECUSTCARD objCustCard = new Obj_ECUSTCARD();
        Obj_EPARAM objParam = new Obj_EPARAM();

        objCustCard.getDataByNotEc(GblVariabel.strCustNo);
        objCustCard.setCustno(GblVariabel.strCustNo);
        objCustCard.setCDate(GblVariabel.strTgltrans);
        objCustCard.setTimeIn(GblFunction.getCurrentTime());
        objCustCard.setStatus("M");
        objCustCard.setStatusSLSman("");
        objCustCard.setKirim("B");
        objCustCard.setFlag("1");
        ObjFillupH = new Obj_EFILLUP_H();
        // an existing docno always gets a fresh one
        if (objCustCard.getDocno() != null && !objCustCard.getDocno().equals("")) {
            GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
            if (!GblVariabel.strDocNo.equals("")) {
                objCustCard.setDocno(GblVariabel.strDocNo);
                objCustCard.createCustCard();
            }
        } else {
            // Reached only when the card's document number is null or empty; the result replaces
            // ObjFillupH, so the fields set later go onto the object this call returns.
            ObjFillupH = ObjFillupH.getData(objCustCard.getDocno());
            if (ObjFillupH.getORDERNO() != null && !ObjFillupH.getORDERNO().equals("")) {
                if (objCustCard.getDocno().equals("")) {
                    GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
                    objCustCard.setDocno(GblVariabel.strDocNo);
                    objCustCard.createCustCard();
                } else {
                    GblVariabel.strDocNo = objCustCard.getDocno();
                }
            } else {
                GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
                objCustCard.setDocno(GblVariabel.strDocNo);
                objCustCard.createCustCard();
            }
        }
        // Guards all writes below; if CreateDocNo returned "", no header is created.
        if (!GblVariabel.strDocNo.equals("")) {
            Obj_ECUSTOMER_DIVISION ObjCustDiv = new Obj_ECUSTOMER_DIVISION();
            ObjCustDiv.getData(GblVariabel.strCustNo);
            // Cleared before the lookup, so a division left over from another customer is not
            // reused when none is found.
            GblVariabel.strCustDiv = "";
            if (ObjCustDiv.getDivCode() != null)
                GblVariabel.strCustDiv = ObjCustDiv.getDivCode();

            ObjFillupH.setORDERNO(GblVariabel.strDocNo);
            ObjFillupH.setCUSTNO(GblVariabel.strCustNo);
            ObjFillupH.setORDERDATE(GblFunction.getDateTime());
            // The "D" flag is the value confirmDialog checks before it offers the delete button.
            ObjFillupH.setFLAG("D");
            ObjFillupH.setSlsDiv(GblVariabel.strCustDiv);
            // Saves the header; only after this does the product screen open for the same
            // strDocNo.
            ObjFillupH.createData(ObjFillupH);

            mIntent = new Intent();
            mIntent.setClass(getBaseContext(), BrowseProductKonsinyasi.class);
            GblVariabel.strDocNo = ObjFillupH.getORDERNO();
            startActivity(mIntent);
        }
    }

    /**
     * A new fill-up may start only when getDataListPickUp returns no detail lines for this
     * customer and transaction date; otherwise a toast asks for the pick-up first.
     */
    public void BtnAdd_Click(View view) {
        ArrayList<Obj_EFILLUP_D> AryListFillUpD = new ArrayList<Obj_EFILLUP_D>();
        Obj_EFILLUP_D ObjEFillUpD = new Obj_EFILLUP_D();
        // The date comes from GblVariabel.paramDat, so that object must be loaded before this
        // button is used.
        AryListFillUpD = ObjEFillUpD.getDataListPickUp(GblVariabel.strCustNo, GblVariabel.paramDat.getTransDate());
        if (AryListFillUpD.size() == 0) {
            addKonsinyasi();
        } else {
            Toast.makeText(this, "Lakukan Pick Up terlebih dahulu", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Will not finish while getDataListNotPrintFill returns any fill-up for this customer.
     */
    public void BtnExit(View view) {
        ArrayList<Obj_EFILLUP_H> AryListNotPrint = new ArrayList<Obj_EFILLUP_H>();
        // Uses the shared ObjFillupH field only as a query object; its loaded values play no part.
        AryListNotPrint = ObjFillupH.getDataListNotPrintFill(GblVariabel.strCustNo);
        if(AryListNotPrint.size() > 0){
            GblFunction.showDialog(view, "Exclamation", "Print FillUp before exit", R.drawable.alert);
        }else{
            finish();
        }
    }

    /**
     * Adds the original ("ASLI") fill-up note to GblVariabel.LstPrintDatamax. The lines are a
     * fixed header, the document and customer block, one name line and one figure line per detail,
     * the total, signature space and the print time. Column widths follow the 48-character
     * separator lines.
     */
    private void printText() {
        GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
        GblVariabel.LstPrintDatamax.add("PT. CONTOH NIAGA");
        GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
        GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
        GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("                 NOTA FILL UP                   ");
        GblVariabel.LstPrintDatamax.add("================================================");
        GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);

        //formatdate
        String[] arrStrFullDate = GblVariabel.strTgltrans.split("-");
        // strTgltrans must have three dash-separated parts; they print in reverse order with
        // slashes, so a value of the form a-b-c prints as c/b/a. Fewer parts would throw
        // ArrayIndexOutOfBoundsException.
        String strFullDate = arrStrFullDate[2] + "/" + arrStrFullDate[1] + "/" + arrStrFullDate[0];
        GblVariabel.LstPrintDatamax.add("Date       : " + strFullDate);

        Obj_ECUSTMST ObjCust = new Obj_ECUSTMST();
        ObjCust.getData(GblVariabel.strCustNo);

        GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
        GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
        // Each address and phone line is printed only when present, so the customer block can be
        // two to five lines long.
        if (ObjCust.getCustAdd1() != null && !ObjCust.getCustAdd1().equals(""))
            GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd1());
        if (ObjCust.getCustAdd2() != null && !ObjCust.getCustAdd2().equals(""))
            GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd2());
        if (ObjCust.getPhone() != null && !ObjCust.getPhone().equals(""))
            GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getPhone());
        GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);

        GblVariabel.LstPrintDatamax.add("------------------------------------------------");

        GblVariabel.LstPrintDatamax.add("BRAND                                           ");
        GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
        GblVariabel.LstPrintDatamax.add("------------------------------------------------");
        Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
        ArrayList<Obj_EFILLUP_D> AryListFillUpD = new ArrayList<Obj_EFILLUP_D>();
        AryListFillUpD = ObjFillUpD.getDataList(GblVariabel.strDocNo, GblVariabel.strCustNo);
        Obj_EMASTER ObjMaster = new Obj_EMASTER();
        Obj_EPRICE ObjHarga = new Obj_EPRICE();
        double mSellPrice = 0;
        double mSubTotal = 0;
        for (Obj_EFILLUP_D ObjDCtrl : AryListFillUpD) {
            ObjHarga = new Obj_EPRICE();
            ObjHarga.getData(GblVariabel.gGHarga, ObjDCtrl.getPCODE());

            ObjMaster = new Obj_EMASTER();
            ObjMaster.getData(ObjDCtrl.getPCODE());
            // Same price rule as the list: the price-group row wins when its PCode is non-empty,
            // otherwise the master price is used.
            if (ObjHarga.getPCode() != null && !ObjHarga.getPCode().equals(""))
                mSellPrice = ObjHarga.getSellPrice1();
            else
                mSellPrice = ObjMaster.getSellPrice1();

            GblVariabel.LstPrintDatamax.add(ObjMaster.getPCodeName());
            // The quantity text comes from XQTY, but the line amount uses QTY times price. Each
            // whiteSpacePrint call is given the length of the text beside it and a column width
            // (17, 6 or 11) to align the columns.
            GblVariabel.LstPrintDatamax.add("    " + GblFunction.convertQtyStringToMinus(ObjDCtrl.getXQTY()) +
                    GblFunction.whiteSpacePrint(GblFunction.convertQtyStringToMinus(ObjDCtrl.getXQTY()).length(), 17) + "x       " +
                    GblFunction.toCurrency1(mSellPrice) +
                    GblFunction.whiteSpacePrint(GblFunction.toCurrency1(mSellPrice).length(), 6) + "  " +
                    GblFunction.whiteSpacePrint(GblFunction.toCurrency1((ObjDCtrl.getQTY() * mSellPrice)).length(), 11) +
                    GblFunction.toCurrency1((ObjDCtrl.getQTY() * mSellPrice))
            );
            // The total adds the unrounded line amounts; rounding happens once, when the total is
            // printed.
            mSubTotal += (ObjDCtrl.getQTY() * mSellPrice);
        }
        GblVariabel.LstPrintDatamax.add("------------------------------------------------");
        // The 10 added to the length is the length of "TOTAL   : ", and 48 is the width passed for
        // the whole line.
        GblVariabel.LstPrintDatamax.add(
                GblFunction.whiteSpacePrint(GblFunction.toCurrencyRp(Math.round(mSubTotal)).length() + 10, 48) +
                        "TOTAL   : " + GblFunction.toCurrencyRp(Math.round(mSubTotal)));
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("(            )                    (            )");

        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");

        // getDateTime1 is expected to return a date and a time separated by one space, with a
        // dashed date part that is reversed the same way as the transaction date.
        String[] arrStrDate = GblFunction.getDateTime1().split(" ");
        String[] arrDate = arrStrDate[0].split("-");
        String mDate = arrDate[2] + "/" + arrDate[1] + "/" + arrDate[0];
        String mDateTime = mDate + " " + arrStrDate[1];
        GblVariabel.LstPrintDatamax.add("PrintDate : " + mDateTime);

        // Three CRLF entries at the end add blank lines after the note.
        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
    }

    /**
     * Builds the same note as printText. The only change is the top label, which reads "Copy" plus
     * the stored print flag instead of "ASLI".
     */
    private void printTextReprint() {
        ObjFillupH = new Obj_EFILLUP_H();
        // The header is reloaded here even though the Print button has just loaded it, so this
        // method does not depend on that caller's object.
        ObjFillupH.getData(GblVariabel.strDocNo);

        // A null flag gives "Copy 1"; a stored flag of "2" gives "Copy 2". An empty flag never
        // reaches here, because the caller routes it to printText.
        String mFlagCetak = "Copy " + (ObjFillupH.getFLAG_CETAK_FILL() == null ? "1" : ObjFillupH.getFLAG_CETAK_FILL());

        GblVariabel.LstPrintDatamax.add("                                     **" + mFlagCetak + "**");
        GblVariabel.LstPrintDatamax.add("PT. CONTOH NIAGA");
        GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
        GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
        GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("                 NOTA FILL UP                   ");
        GblVariabel.LstPrintDatamax.add("================================================");
        GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);

        //formatdate
        String[] arrStrFullDate = GblVariabel.strTgltrans.split("-");
        String strFullDate = arrStrFullDate[2] + "/" + arrStrFullDate[1] + "/" + arrStrFullDate[0];
        GblVariabel.LstPrintDatamax.add("Date       : " + strFullDate);

        Obj_ECUSTMST ObjCust = new Obj_ECUSTMST();
        ObjCust.getData(GblVariabel.strCustNo);

        GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
        GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
        if (ObjCust.getCustAdd1() != null && !ObjCust.getCustAdd1().equals(""))
            GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd1());
        if (ObjCust.getCustAdd2() != null && !ObjCust.getCustAdd2().equals(""))
            GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getCustAdd2());
        if (ObjCust.getPhone() != null && !ObjCust.getPhone().equals(""))
            GblVariabel.LstPrintDatamax.add("           : " + ObjCust.getPhone());
        GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);

        GblVariabel.LstPrintDatamax.add("------------------------------------------------");

        GblVariabel.LstPrintDatamax.add("BRAND                                           ");
        GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
        GblVariabel.LstPrintDatamax.add("------------------------------------------------");
        Obj_EFILLUP_D ObjFillUpD = new Obj_EFILLUP_D();
        ArrayList<Obj_EFILLUP_D> AryListFillUpD = new ArrayList<Obj_EFILLUP_D>();
        AryListFillUpD = ObjFillUpD.getDataList(GblVariabel.strDocNo, GblVariabel.strCustNo);
        Obj_EMASTER ObjMaster = new Obj_EMASTER();
        Obj_EPRICE ObjHarga = new Obj_EPRICE();
        double mSellPrice = 0;
        double mSubTotal = 0;
        for (Obj_EFILLUP_D ObjDCtrl : AryListFillUpD) {
            ObjHarga = new Obj_EPRICE();
            ObjHarga.getData(GblVariabel.gGHarga, ObjDCtrl.getPCODE());

            ObjMaster = new Obj_EMASTER();
            ObjMaster.getData(ObjDCtrl.getPCODE());
            if (ObjHarga.getPCode() != null && !ObjHarga.getPCode().equals(""))
                mSellPrice = ObjHarga.getSellPrice1();
            else
                mSellPrice = ObjMaster.getSellPrice1();

            GblVariabel.LstPrintDatamax.add(ObjMaster.getPCodeName());
            GblVariabel.LstPrintDatamax.add("    " + GblFunction.convertQtyStringToMinus(ObjDCtrl.getXQTY()) +
                    GblFunction.whiteSpacePrint(GblFunction.convertQtyStringToMinus(ObjDCtrl.getXQTY()).length(), 17) + "x       " +
                    GblFunction.toCurrency1(mSellPrice) +
                    GblFunction.whiteSpacePrint(GblFunction.toCurrency1(mSellPrice).length(), 6) + "  " +
                    GblFunction.whiteSpacePrint(GblFunction.toCurrency1((ObjDCtrl.getQTY() * mSellPrice)).length(), 11) +
                    GblFunction.toCurrency1((ObjDCtrl.getQTY() * mSellPrice))
            );
            mSubTotal += (ObjDCtrl.getQTY() * mSellPrice);
        }
        GblVariabel.LstPrintDatamax.add("------------------------------------------------");
        GblVariabel.LstPrintDatamax.add(
                GblFunction.whiteSpacePrint(GblFunction.toCurrencyRp(Math.round(mSubTotal)).length() + 10, 48) +
                        "TOTAL   : " + GblFunction.toCurrencyRp(Math.round(mSubTotal)));
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("(            )                    (            )");

        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");

        String[] arrStrDate = GblFunction.getDateTime1().split(" ");
        String[] arrDate = arrStrDate[0].split("-");
        String mDate = arrDate[2] + "/" + arrDate[1] + "/" + arrDate[0];
        String mDateTime = mDate + " " + arrStrDate[1];
        GblVariabel.LstPrintDatamax.add("PrintDate : " + mDateTime);

        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from the product, order or printer screens, so added, deleted or
        // changed fill-ups show up in the list.
        FillGridKonsinyasi();
    }

    @Override
    public boolean onKeyDown(int intKeyCode, KeyEvent objEvent) {
        // Reports the camera, call, back and home keys as handled, so the default back handling
        // does not close the screen and BtnExit's print check is the way out.
        switch (intKeyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;

            case KeyEvent.KEYCODE_CALL:
                return true;

            case KeyEvent.KEYCODE_BACK:
                return true;

            case KeyEvent.KEYCODE_HOME:
                return true;

        }
        // Other keys return false without calling super.onKeyDown, so the base Activity handling
        // is skipped for them as well.
        return false;
    }
}
