/*
 * Lets the user tick which competitive information sources apply to the current customer, then
 * stores the choice and moves on to the lost-dealer screen. onResume loads every Obj_ECOMPETITIVE
 * source, and FillGrid pre-marks each one from the customer's stored Obj_ECOMPETITIVE_TRX record.
 * BtnSubmit deletes the customer's stored records for the project and writes a record for each
 * selected source whose RS is "Y". It then flags the customer card and opens LostDealerActivity in
 * edit mode. The hardware back key is swallowed, so BtnSubmit or BtnExit is the way off the
 * screen.
 */
package com.solbetra.cakrajawara.lost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECOMPETITIVE;
import com.solbetra.entity.Obj_ECOMPETITIVE_TRX;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LostActivity extends Activity {
    SimpleAdapter adpGridView;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;
    ListView lstView;
    TextView txtTitle;
    Obj_ECOMPETITIVE_TRX objCompTrx;
    Obj_ECOMPETITIVE objComp;
    ArrayList<Obj_ECOMPETITIVE> lstLostComp;
    ArrayList<Obj_ECOMPETITIVE_TRX> lstLostCompTrx;
    private ProductAdapterPicos prodAdapter;
    private ArrayList<ProductPicos> lstProdOrder;
    List<ProductPicos> lstSelectProdOrder;
    String sFotoName;
    protected String _path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lost);

        // Stays true while the screen is being built; onResume clears it after the list is filled.
        GblVariabel.gMenuLost = true;
        lstView 	 = (ListView) findViewById(R.id.ListView01);
        txtTitle	 = (TextView) findViewById(R.id.TextView02);
        txtTitle.setText(Translate.translateObject.getPilih_competitive_information_source());
        // Set to true here, so BtnExit just closes the screen unless the flag is cleared after
        // onCreate.
        GblVariabel.gStsEditVisPop = true;
    }

    /**
     * Builds one list row per source, with KODE as the id and KET as the label. RS is copied from
     * a stored record that has a non-empty CUSTNO and a non-null RS. With no stored record, RS is
     * "N"; a stored record with a null RS leaves the row's RS unset.
     */
    private void FillGrid(ArrayList<Obj_ECOMPETITIVE> lst) {

        lstProdOrder = new ArrayList<>();
        for(Obj_ECOMPETITIVE ed : lst) {
            ProductPicos prodOrder = new ProductPicos();
            prodOrder.setStrProdId(ed.getKODE());
            prodOrder.setStrProdName(ed.getKET());

            Obj_ECOMPETITIVE_TRX trx = new Obj_ECOMPETITIVE_TRX();
            trx.getData(GblVariabel.strCustNo, ed.getKODE());

            if(trx.getCUSTNO() != null && !trx.getCUSTNO().equals("")) {
                if(trx.getRS() != null) {
                    prodOrder.setStrRS(trx.getRS());
                }

            } else {
                prodOrder.setStrRS("N");
            }

            lstProdOrder.add(prodOrder);
        }
        // A new adapter is built on each call, so the ticks shown always come from the stored
        // records as they are when onResume runs.
        prodAdapter = new ProductAdapterPicos(this, lstProdOrder);
        lstView.setAdapter(prodAdapter);
    }
    public void BtnSubmit(View v) {
        // With nothing selected, the method warns and keeps the screen open without touching
        // stored data.
        if(prodAdapter.getSelectedProd().size() == 0) {
            GblFunction.showDialog(v, Translate.translateObject.getWarning(), "Detail belum ada yang dipilih", R.drawable.alert);
            return;
        } else {
            Obj_ECOMPETITIVE_TRX dataTrx = new Obj_ECOMPETITIVE_TRX();
            ArrayList<Obj_ECOMPETITIVE_TRX> lst = new ArrayList<>();
            lst = dataTrx.getDatalist(GblVariabel.strCustNo, GblVariabel.strProjectId);

            // The delete is keyed by customer, project and TGL, and it runs before any record is
            // written.
            if(lst.size() > 0) {
                Obj_ECOMPETITIVE_TRX trx = new Obj_ECOMPETITIVE_TRX();
                trx.setCUSTNO(GblVariabel.strCustNo);
                trx.setPROJECT_ID(GblVariabel.strProjectId);
                trx.setTGL(GblVariabel.strTgltrans);
                trx.DeleteDataAll();
            }

            lstSelectProdOrder = prodAdapter.getSelectedProd();
            for (ProductPicos _prod : lstSelectProdOrder){
                objCompTrx = new Obj_ECOMPETITIVE_TRX();
                // Looks up an existing record for this source. A non-empty KODE means one exists
                // and is updated; otherwise a new one is created. In both cases, only rows whose
                // RS is "Y" are written.
                objCompTrx.getData(_prod.getStrProdId(), GblVariabel.strCustNo);
                if (objCompTrx.getKODE() != null && !objCompTrx.getKODE().equals("")){
                    if (_prod.getStrRS() != null && _prod.getStrRS().equals("Y")){
                        objCompTrx.setPROJECT_ID(GblVariabel.strProjectId);
                        objCompTrx.setKODE(_prod.getStrProdId());
                        objCompTrx.setCUSTNO(GblVariabel.strCustNo);
                        objCompTrx.setTGL(GblVariabel.strTgltrans);
                        objCompTrx.setRS(_prod.getStrRS());
                        objCompTrx.UpdateData();
                    }
                }else {
                    if (_prod.getStrRS() != null && _prod.getStrRS().equals("Y")){
                        objCompTrx.setPROJECT_ID(GblVariabel.strProjectId);
                        objCompTrx.setKODE(_prod.getStrProdId());
                        objCompTrx.setCUSTNO(GblVariabel.strCustNo);
                        objCompTrx.setTGL(GblVariabel.strTgltrans);
                        objCompTrx.setRS(_prod.getStrRS());
                        objCompTrx.createData();
                    }
                }
            }
        }

        // Reached only with a selection; the empty-selection warning returns above.
        Obj_EPARAM prm2 = new Obj_EPARAM();
        // Quotes are doubled so the customer number stays inside the SQL literal.
        prm2.updateParam("UPDATE FCUSTCARD1 SET FLAG_EC = 'Y', FLAG_VISIT = 'Y' WHERE CUSTNO = '"+ String.valueOf(GblVariabel.strCustNo).replace("'", "''") +"'");
        // Finishes before starting the next screen. The value "Edit" in strEditLost is the flag
        // LostDealerActivity2 checks to prefill its form from stored data.
        this.finish();
        Intent i = new Intent();
        GblVariabel.strEditLost = "Edit";
        i.setClass(getBaseContext(), LostDealerActivity.class);
        startActivity(i);
    }
    /**
     * When the flag is cleared, leaving with nothing selected deletes the customer's stored
     * records for the project, while leaving with a selection only warns that the data is not
     * saved.
     */
    public void BtnExit(View v) {
        if (!GblVariabel.gStsEditVisPop) {
            if (prodAdapter.getSelectedProd().size() == 0) {
                this.finish();
                objCompTrx = new Obj_ECOMPETITIVE_TRX();
                objCompTrx.setCUSTNO(GblVariabel.strCustNo);
                objCompTrx.setPROJECT_ID(GblVariabel.strProjectId);
                objCompTrx.setTGL(GblVariabel.strTgltrans);
                objCompTrx.DeleteDataAll();
            }else {
                GblFunction.showDialog(v, "Peringantan", "Data belum disimpan", R.drawable.alert);
            }
        }else {
            this.finish();
        }
    }
    /**
     * Reloads all sources and rebuilds the list each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        objComp = new Obj_ECOMPETITIVE();
        lstLostComp = new ArrayList<>();
        lstLostComp = objComp.getDataList();
        FillGrid(lstLostComp);
        GblVariabel.gMenuLost = false;
    }
    /**
     * Returns true for camera, call, back and home keys so they are not passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            // Ignore camera button.
            return (true);
        }
        else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            // Ignore call button.
            return (true);
        }
        else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back button pressed.
            return (true);
        }
        else if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            // Home button pressed.
            return (true);
        }
        return (false);
    }
}
