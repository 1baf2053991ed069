/*
 * Lists the deliveries of the customer in GblVariabel.strCustNo, one row per delivery document,
 * each with a coloured status ball worked out from that document's invoice lines. onCreate loads
 * the lists, and then fillFormDL reads the delivery card into sStsDeliver. fillGridDL builds the
 * rows, filtered by the keyword in edKeyword when it is not empty. Tapping a row copies that
 * delivery's fields into GblVariabel and opens DeliveryPopUpManual. On every resume the grid is
 * rebuilt, orders from getDataListOrderRusak are deleted with their card and detail rows, and a
 * dialog is shown while GblVariabel.ExitAvail is set.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EDELIVER_D2;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class DeliveryActivity extends Activity {
    Obj_EDELIVERCARD ObjDevCard;
    Obj_EDELIVER ObjDeli,ObjDeli_H;
    Obj_EDELIVER_D ObjDeli_D;
    /**
     * Set by fillFormDL: true only when the customer's delivery card has a non-null, non-empty
     * time-out value.
     */
    boolean sStsDeliver;
    private ListView lstView;
    SimpleAdapter adpGridView2;
    private EditText edKeyword;
    String sDocNoDN = "";
    ArrayList<Obj_EDELIVER> lstDeli_H;
    ArrayList<Obj_EDELIVER_D> lstDeli_D ;
    ArrayList<HashMap<String, Object>> lstGrid2;
    HashMap<String, Object> mapGrid2;
    Obj_EDELIVERCARD objCustCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        initControl();
        ObjDevCard = new Obj_EDELIVERCARD();
        ObjDeli = new Obj_EDELIVER();
        ObjDeli_H = new Obj_EDELIVER();
        ObjDeli_D = new Obj_EDELIVER_D();
        lstDeli_D = ObjDeli_D.getDataList1(GblVariabel.strCustNo);
        lstDeli_H = ObjDeli_H.getDataList(GblVariabel.strCustNo);

        fillFormDL();
        fillGridDL();
    }

    private void initControl(){
        lstView = (ListView) findViewById(R.id.listView1);
        edKeyword = (EditText) findViewById(R.id.editText1);
    }
    private void fillFormDL(){
        ObjDeli.getData(GblVariabel.strCustNo);
        ObjDevCard.getData1(GblVariabel.strCustNo);
        // getTimeOut is null-checked before equals, so a card with no time-out gives false rather
        // than an exception.
        if(ObjDevCard.getTimeOut() != null && !ObjDevCard.getTimeOut().equals(""))
            sStsDeliver = true;
        else
            sStsDeliver = false;
    }
    private void fillGridDL(){
        lstDeli_H.clear();
        String sKeyword = edKeyword.getText().toString();
        // An empty keyword reloads every delivery of the customer; any other text narrows the list
        // through getDataListPerDoc, so the grid always follows the current contents of edKeyword.
        if(sKeyword.equals(""))
            lstDeli_H = ObjDeli_H.getDataList(GblVariabel.strCustNo);
        else
            lstDeli_H = ObjDeli_H.getDataListPerDoc(GblVariabel.strCustNo,sKeyword);
        lstGrid2 =  new ArrayList<HashMap<String, Object>>();
        Obj_EDELIVER_D2 ObjCekDL;
        ObjCekDL = new Obj_EDELIVER_D2();
        for(Obj_EDELIVER i: lstDeli_H){
            mapGrid2 = new HashMap<String, Object>();
            mapGrid2.put("Docno",i.getDocno1());
            mapGrid2.put("SoNo",i.getSoNo());
            if(i.getReason() != null) {
                mapGrid2.put("Ket", i.getReason() + " - " + i.getKet());
            }else{
                mapGrid2.put("Ket", i.getKet());
            }
            if(i.getDocno1() != null)
                sDocNoDN = i.getDocno1().trim();
            ObjCekDL = new Obj_EDELIVER_D2();
            ArrayList<Obj_EDELIVER_D2> lstDL = new ArrayList<>();
           lstDL = ObjCekDL.getDataListInv(i.getCustno(),i.getDocno1());
            Obj_EDELIVER_D ObjDL = new Obj_EDELIVER_D();
            ObjDL = ObjDL.getData(i.getCustno(),i.getDocno1(),i.getINVNO());
            // strSts is set by an invoice line whose reason is "1" or "2". strSts2 is set by
            // reason "2" or by a line with no reason (null, empty or "0"). Any other non-empty
            // reason sets neither flag.
            boolean strSts = false;
            boolean strSts2 = false;
            for(Obj_EDELIVER_D2 j: lstDL){
                if(j.getReason() != null && !j.getReason().equals("") && !j.getReason().equals("0")){
                    if(j.getReason().equals("1"))
                        strSts = true;
                    if(j.getReason().equals("2")) {
                        strSts2 = true;
                        strSts = true;
                    }
                }else{
                    strSts2 = true;
                }
            }
            // White is the fallback, kept when no invoice line sets a flag and FLAG_TRX is not
            // "Y".
            mapGrid2.put("img", R.drawable.whiteball);
            // Example: lines with reasons "1" and "0" set both flags, which gives yellow. Lines
            // all with "1" give green, and lines all without a reason give red. The FLAG_TRX check
            // on ObjDL is reached only when neither flag is set, for instance when lstDL is empty.
            if(strSts && strSts2)
                mapGrid2.put("img", R.drawable.yelball);
            else if(strSts && (strSts2 == false)){
                mapGrid2.put("img", R.drawable.greenball);
            }else if((strSts == false) && strSts2){
                mapGrid2.put("img", R.drawable.redball);
            }else if(ObjDL.getFLAG_TRX() != null && ObjDL.getFLAG_TRX().contentEquals("Y")){
                mapGrid2.put("img", R.drawable.greenball);
            }
            lstGrid2.add(mapGrid2);
        }
        // The row layout binds only the document number and the ball image, so the other map keys
        // are not shown.
        adpGridView2 = new SimpleAdapter(this, lstGrid2, R.layout.row_record_deli, new String[] {
                    "Docno","img" }, new int[] { R.id.txtJarak,R.id.imageView1});
           lstView.setAdapter(adpGridView2);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent Intent1 = new Intent();
                // position indexes lstDeli_H directly, which holds only because lstGrid2 is built
                // from that same list in the same order. Both must be rebuilt together, or a tap
                // would pick the wrong delivery.
                GblVariabel.strDocNo = lstDeli_H.get(position).getDocno1();
                GblVariabel.sNoSeqDelivery = lstDeli_H.get(position).getNoSeq();
                GblVariabel.sSoNoDelivery = lstDeli_H.get(position).getSoNo();
                GblVariabel.sReasonDelivery = lstDeli_H.get(position).getReason();
                Intent1 = new Intent();
                Intent1.setClass(getBaseContext(),DeliveryPopUpManual.class);
                startActivity(Intent1);

            }
        });
    }
    private void sChekOrderRusak(){
        Obj_EORDER_H ObjOrderH = new Obj_EORDER_H();
        Obj_EPARAM ObjParam = new Obj_EPARAM();
        ArrayList<Obj_EORDER_H> lstOrdRusak = new ArrayList<>();
        lstOrdRusak = ObjOrderH.getDataListOrderRusak();
        String strDocNo;
        for(Obj_EORDER_H i: lstOrdRusak) {
            // Each order is removed from three places: the order header, the FCUSTCARD rows with
            // the same DOCNO, and the order detail.
            strDocNo = i.getOrderNo().toString().trim();
            ObjOrderH.deleteOrderHeader(strDocNo.trim());
            // Single quotes in the document number are doubled so that it stays inside the SQL
            // string literal.
            ObjParam.updateParam("DELETE From FCUSTCARD Where DOCNO = '" + strDocNo.trim().replace("'", "''") + "'");
            Obj_EORDER_D1 ObjOrderD = new Obj_EORDER_D1();
            ObjOrderD.deleteOrderDetail(strDocNo.trim());
        }
    }
    public void btnExit(View view) {
        finish();
    }
    public void alertPhoto()
    {
        AlertDialog.Builder GPSAlert = new AlertDialog.Builder(this);
        GPSAlert.setIcon(R.drawable.penjualan);
        GPSAlert.setTitle("Alasan");
        GPSAlert.setMessage("Photo tersimpan");
        GPSAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Clearing the flag stops onResume from showing this dialog again on the next
                // resume.
                GblVariabel.ExitAvail = false;
            }
        });

        GPSAlert.show();
    }
    public void BtnSearch_Click(View view){
        // fillGridDL reads edKeyword again and replaces lstDeli_H, so the list shown comes from
        // that second query.
        lstDeli_D = ObjDeli_D.getDataList1(GblVariabel.strCustNo,edKeyword.getText().toString());
        lstDeli_H = ObjDeli_H.getDataListPerDoc(GblVariabel.strCustNo,edKeyword.getText().toString());

        fillFormDL();
        fillGridDL();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid is rebuilt here so that changes made in DeliveryPopUpManual appear on return.
        // The cleanup runs after the grid is built, so rows for deleted orders can remain until
        // the next rebuild.
        fillGridDL();
        sChekOrderRusak();
        if(GblVariabel.ExitAvail == true) alertPhoto();
    }
}
