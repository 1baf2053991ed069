/*
 * Lists the share-of-self documents recorded for the customer held in GblVariabel and lets the
 * user open, delete or start one. onResume calls FillGrid, which loads the headers and sums each
 * document's detail facings into one row per document. Tapping a row stores its document number in
 * GblVariabel.strDocNo, which Picos_Share_Of_Self reads when it opens, so that global must be set
 * before that screen starts. addPicos reuses or creates a document number and customer card, then
 * saves a new header. The customer, salesman, route and date all come from GblVariabel fields
 * rather than from the Intent.
 */
package com.solbetra.picos;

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

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPICOS_D;
import com.solbetra.entity.Obj_EPICOS_H;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The visible exit is BtnExit, since onKeyDown swallows the back key.
 */
public class List_Picos_Share_Of_Self extends Activity {

    private EditText TxtCustNo;
    ListView lstView;
    ArrayList<Obj_EPICOS_H> lstPicosH;
    SimpleAdapter adpGridView;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;
    Obj_EPICOS_H ObjPicosH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_picos_share_of_self);

        setTitle("List Share Of Self");

        InitControl();

        // FillGrid replaces both objects on every onResume, so these first instances are only
        // placeholders.
        ObjPicosH = new Obj_EPICOS_H();
        lstPicosH = new ArrayList<Obj_EPICOS_H>();
    }

    private void InitControl() {
        TxtCustNo = (EditText) findViewById(R.id.TxtCustNo);
        lstView = (ListView) findViewById(R.id.listView1);

        TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
    }

    /**
     * Rebuilds lstPicosH and lstGrid together in the same order, so a list position also indexes
     * lstPicosH in confirmDialog.
     */
    private void FillGrid() {

        ObjPicosH = new Obj_EPICOS_H();
        lstPicosH = new ArrayList<Obj_EPICOS_H>();
        lstPicosH = ObjPicosH.getDataList(GblVariabel.strCustNo);

        lstGrid = new ArrayList<HashMap<String, Object>>();

        Obj_EPICOS_D objData = new Obj_EPICOS_D();
        // Mengisi daftar order beserta total facing pada Grid
        for (Obj_EPICOS_H row : lstPicosH) {
            mapGrid = new HashMap<String, Object>();
            mapGrid.put("No Order", row.getDocNo());
            objData = new Obj_EPICOS_D();
            ArrayList<Obj_EPICOS_D> lstData = new ArrayList<Obj_EPICOS_D>();
            // For each document, TTglBeli totals TFacing and iQty totals Facing over its details;
            // for example, details with TFacing 3 and 5 and Facing 10 and 12 show as 8 / 22,
            // formatted by toCurrency1.
            int TTglBeli = 0, iTQty = 0, iQty = 0;
            lstData = objData.getDataList(row.getDocNo(), GblVariabel.strCustNo);
            for (Obj_EPICOS_D rows : lstData) {
                iTQty = rows.getTFacing();
                iQty += rows.getFacing();
                TTglBeli += iTQty;
            }
            mapGrid.put("Omset", GblFunction.toCurrency1(TTglBeli) + " / "
                    + GblFunction.toCurrency1(iQty));
            lstGrid.add(mapGrid);
        }
        adpGridView = new SimpleAdapter(this, lstGrid,
                R.layout.row_list_picos_sos, new String[] { "No Order", "Omset" },
                new int[] { R.id.textView1, R.id.textView2 });
        lstView.setAdapter(adpGridView);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                confirmDialog(position);

            }
        });
    }

    /**
     * strDocNo is set before the dialog shows, so the View button only has to start the detail
     * screen.
     */
    public void confirmDialog(final int iIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.invoice);
        builder.setTitle(Translate.translateObject.getConfirmation());
        GblVariabel.strDocNo = lstPicosH.get(iIndex).getDocNo();
        builder.setMessage("List share of self : " + GblVariabel.strDocNo + " ?");
        builder.setPositiveButton("View",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();
                        i.setClass(getBaseContext(), Picos_Share_Of_Self.class);
                        startActivity(i);
                    }
                });

        builder.setNegativeButton("Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete key is the chosen row's document number plus the current
                        // salesman, customer and date; FillGrid then reloads so positions match
                        // the shortened list.
                        ObjPicosH = new Obj_EPICOS_H();
                        ObjPicosH.setDocNo(lstPicosH.get(iIndex).getDocNo());
                        ObjPicosH.setSlsNo(GblVariabel.strSlsNo);
                        ObjPicosH.setCustNo(GblVariabel.strCustNo);
                        ObjPicosH.setTgl(GblVariabel.strTgltrans);
                        ObjPicosH.DeleteData();
                        FillGrid();
                    }
                });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FillGrid();
    }

    public void BtnAdd(View v) {
        this.addPicos();
    }

    /**
     * Updates the customer's share-of-self input flag before closing, because the back key cannot
     * close this screen.
     */
    public void BtnExit(View v) {
        (new Obj_EFLAG_INPUT())
                .UpdatedataMERCHANDISE_SOS(GblVariabel.strCustNo);
        finish();
    }

    /**
     * Builds the customer card fields first, then chooses a document number according to whether
     * the loaded card already has one.
     */
    public void addPicos() {
        Obj_ECUSTCARD ObjCustomer = new Obj_ECUSTCARD();
        Obj_EPARAM ObjParam = new Obj_EPARAM();
        ObjCustomer.getDataByNotEc(GblVariabel.strCustNo);

        ObjCustomer.setCustno(GblVariabel.strCustNo);
        ObjCustomer.setCDate(GblVariabel.strTgltrans);
        ObjCustomer.setTimeIn(GblFunction.getCurrentTime());
        ObjCustomer.setStatus("M");
        ObjCustomer.setStatusSLSman("");
        ObjCustomer.setKirim("B");
        ObjCustomer.setFlag("1");

        // When the loaded card already has a document number, a fresh number is generated for the
        // current route and a new card is written with it.
        if (ObjCustomer.getDocno() != null && !ObjCustomer.getDocno().equals("")) {
            GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
            if (!GblVariabel.strDocNo.equals("")) {
                ObjCustomer.setDocno(GblVariabel.strDocNo);
                ObjCustomer.createCustCard();
            }
        } else {
            // Otherwise the header stored under the card's document number is looked up to decide
            // between reusing that number and generating one.
            ObjPicosH = new Obj_EPICOS_H();
            ObjPicosH.getData(ObjCustomer.getDocno());
            if (ObjPicosH.getDocNo() != null && !ObjPicosH.getDocNo().equals("")) {
                if(ObjCustomer.getDocno().equals("")) {//jika sebelumnya sudah mengisi picos dengan docno sesuai custno tapi belum ada customercard baru
                    GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
                    ObjCustomer.setDocno(GblVariabel.strDocNo);
                    ObjCustomer.createCustCard();
                }else{
                    GblVariabel.strDocNo = ObjCustomer.getDocno();
                }
            } else {
                GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
                ObjCustomer.setDocno(GblVariabel.strDocNo);
                ObjCustomer.createCustCard();
            }
        }

        // The header is saved and the detail screen opened only when a document number was
        // obtained; an empty number from CreateDocNo stops here.
        if (!GblVariabel.strDocNo.equals("")) {
            ObjPicosH = new Obj_EPICOS_H();
            ObjPicosH.setDocNo(GblVariabel.strDocNo);
            ObjPicosH.setCustNo(GblVariabel.strCustNo);
            ObjPicosH.setTgl(GblVariabel.strTgltrans);
            ObjPicosH.setSlsNo(GblVariabel.strSlsNo);
            ObjPicosH.CreateData();

            Intent i = new Intent();
            i.setClass(getBaseContext(), Picos_Share_Of_Self.class);
            startActivity(i);
        }
    }

    /**
     * Returning true consumes the camera, call, back and home keys, so the user leaves only
     * through the on-screen buttons.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }

        return false;
    }
}
