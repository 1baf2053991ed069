/*
 * Shows the product lines of one delivery document, chosen by GblVariabel.strCustNo and
 * GblVariabel.strDocNo, which an earlier screen sets. Each row gives the product code, its name
 * and two quantities, formatted by GblFunction.convertQty5ToString against the product's master
 * record. The edit field starts with the document number, and tapping a row replaces it with
 * GblVariabel.strPCode and its name. The hardware back key is consumed, so the save button's
 * finish is the screen's own way out. updateDeliverCard either stamps the existing delivery card
 * or creates one.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EREASON_D1;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class DeliveryDetail extends Activity {
    private TextView txtDocNo;
    private EditText txtPcode;
    private EditText txtQtyA;
    private Obj_EDELIVER_D objDeli_D;
    private Obj_EDELIVER objDeli;
    private Obj_EDELIVERCARD objCustCard;
    private ArrayList<Obj_EDELIVER_D> lstDeli_D;
    private ArrayList<HashMap<String, Object>> lstGrid;
    private SimpleAdapter adpGridView;
    private HashMap<String, Object> mapGrid;
    private ListView lstView;

    private Spinner spnReason;
    private ArrayList<Obj_EREASON_D1> lstReason ;
    private String[] lstSpnReason;
    private Obj_EREASON_D1 ObjReason;
    String sRsn = "";
    float qtyDel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_delivery_dt);
        initControl();
        objDeli_D = new Obj_EDELIVER_D();
        objDeli = new Obj_EDELIVER();
        lstDeli_D = objDeli_D.getDataList1(GblVariabel.strCustNo);
        ObjReason = new Obj_EREASON_D1();
        FillGrid();
    }

    public void initControl(){

        txtPcode = (EditText) findViewById(R.id.editText1);
        // Fills the field with the document number first; FillForm later overwrites it with
        // product text.
        txtPcode.setText(GblVariabel.strDocNo);
        lstView = (ListView) findViewById(R.id.listView1);
    }

    public void FillForm(){
        // Reads the product only from GblVariabel, not from the tapped row, so the text shows
        // whatever product was last stored there.
        txtPcode.setText(GblVariabel.strPCode + " - " + GblVariabel.strPCodeName);
    }

    private void FillSpinner(){
        lstReason = new ArrayList<>();
        lstReason = ObjReason.getDataList();
        // Slot 0 is a blank entry, so spinner position p greater than 0 maps to lstReason.get(p -
        // 1). With two reasons the array has length 3.
        lstSpnReason = new String[lstReason.size() + 1];
        lstSpnReason[0] = "";
        for(int i = 0; i < lstReason.size();i++){
            lstSpnReason[i+1] = lstReason.get(i).getKode() + " - " + lstReason.get(i).getKet();
        }
        final ArrayAdapter<String> arr = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstSpnReason);
        arr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReason.setAdapter(arr);
    }

    public void FillGrid(){
        lstDeli_D.clear();
        // The list from onCreate is discarded here; the rows come from getDataList2, filtered by
        // both customer and document.
        lstDeli_D = objDeli_D.getDataList2(GblVariabel.strCustNo,GblVariabel.strDocNo);
        lstGrid = new ArrayList<HashMap<String, Object>>();
        for(Obj_EDELIVER_D i:lstDeli_D){
            Obj_EMASTER ObjMaster = new Obj_EMASTER();
            // Each row's master record is looked up by its product code, so that the quantities
            // are formatted in that product's units.
            ObjMaster = ObjMaster.getData(i.getPcode());
            mapGrid = new HashMap<String, Object>();
            mapGrid.put("Pcode",i.getPcode());
            mapGrid.put("Pcodename",i.getPcodename());
            mapGrid.put("QtyA", GblFunction.convertQty5ToString(ObjMaster, (long) i.getQtyA()));
            mapGrid.put("QtyB", GblFunction.convertQty5ToString(ObjMaster, (long) i.getQtyB()));
            lstGrid.add(mapGrid);
        }
        adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_record_trx_dt, new String[] {
                "Pcode", "Pcodename","QtyA","QtyB" }, new int[] { R.id.tv_pcode, R.id.tv_pcodename
                ,R.id.tv_qty,R.id.tv_qtyb });
        lstView.setAdapter(adpGridView);
        // The tap ignores position and only calls FillForm.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                FillForm();
            }
        });
    }
    public void BtnSave_Click(View view){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    public void updateDeliverCard(){
        objCustCard = new Obj_EDELIVERCARD();
        // An existing card for this customer and document gets the current timestamp through
        // updateData1. Otherwise a new card is created with the transaction date and the current
        // time as its time-in.
        if(objCustCard.isExist2(GblVariabel.strCustNo,GblVariabel.strDocNo)){
            objCustCard.updateData1(GblFunction.getDateTime1(),GblVariabel.strCustNo,GblVariabel.strDocNo);
        }else{
            objCustCard.setCustno(GblVariabel.strCustNo);
            objCustCard.setDocno(GblVariabel.strDocNo);
            objCustCard.setCDate(GblVariabel.strTgltrans);
            objCustCard.setTimeIn(GblFunction.getDateTime1());
            objCustCard.createData(objCustCard);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as handled, so the default back action, which would
        // close the screen, does not run.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) { // 相机键
            //do nothing
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) { // 电话键
            //do nothing
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
            //do nothing
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) { // HOME键
            //do nothing
            return true;
        }
        // Other keys return false without calling super.onKeyDown, so the Activity's default key
        // handling is skipped for them too.
        return false;
    }
}
