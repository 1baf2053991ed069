/*
 * Shows a customer's stock-out rows as a product list and saves the products the user selects,
 * with their three quantity levels, as order detail lines of the current document. onCreate loads
 * rows for GblVariabel.strCustNo, and FillGrid1 turns each row into a ProductOrder, splitting its
 * "a/b/c" quantity into three fields, and hands the list to ProductAdapter. Both buttons save the
 * selection the same way: ObjOrderD1 is loaded for document and product, filled by setOrderDetail
 * with master data, quantity and a price taken from a chain of price tables, then updated or
 * created. Search then reloads the list by keyword, while Submit closes the activity.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRICE_CUST;
import com.solbetra.entity.Obj_EPRICE_DISTCHANNEL;
import com.solbetra.entity.Obj_EPRICE_GROUPCUST;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseProductRO_Hist extends Activity {

    /**
     * Rows currently shown; rebuilt from scratch on every FillGrid1 call.
     */
    private ArrayList<ProductOrder> lstProdOrder;
    /**
     * Replaced on every FillGrid1, so the user's selection lives only until the next reload.
     */
    private ProductAdapter prodAdapter;
    private ArrayList<Obj_ESTOKOUT> lstProductStock;
    SimpleAdapter adpGridView;
    int iStat;
    String sPrLine;
    String sPrLineName;
    ArrayList<Obj_EPRLIN> proPrLineList;
    List<ProductOrder> lstSelectProdOrder;
    ListView lstView;
    String[] lstPrLine;
    Spinner spnSearch;
    Button BtnSearch;
    EditText TxtKeyWord;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;
    Obj_EPRLIN ObjPrLine;
    Obj_EMASTER ObjMaster;
    Obj_EPRICE ObjPrice;
    Obj_ESTOKOUT ObjStock;
    /**
     * Shared between the save loops and setOrderDetail: each loop loads it for one product, and
     * setOrderDetail then writes every order field onto that same object.
     */
    Obj_EORDER_D1 ObjOrderD1;

    String psXQty, strGHarga, strGDisc, psDisc1, psDisc2, psDiscPC, psGDisc;
    long plStock, plPrc1, plPrc2, plPrc3;
    String pText;
    int pAscii, piK31, piK21;

    String plXStock;

    ProductOrder prodOrder;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse);
        setTitle("Get Product");

        ObjMaster = new Obj_EMASTER();
        ObjPrLine = new Obj_EPRLIN();
        ObjStock = new Obj_ESTOKOUT();
        ObjOrderD1 = new Obj_EORDER_D1();

        lstProductStock = ObjStock.getDataListPrLineFromFKPL_Order(GblVariabel.strCustNo);

        // InitControl must come before FillGrid1, which sets the adapter on the lstView found
        // here.
        InitControl();

        FillSpinner();

        FillGrid1(lstProductStock);

    }

    private void FillGrid1(ArrayList<Obj_ESTOKOUT> lstProdStock) {

        lstProdOrder = new ArrayList<ProductOrder>();
        for (Obj_ESTOKOUT objStock : lstProdStock) {

            ProductOrder objProdOrder = new ProductOrder();
            objProdOrder.setStrProdId(objStock.getPCode());
            objProdOrder.setStrProdName(objStock.getPCodeName());


            try {
                long lQty2, lQty3, lQty1;
                // XQty is expected as three slash-separated numbers, e.g. "2/0/5" gives quantities
                // 2, 0 and 5 in that order.
                String[] aBuffer = objStock.getXQty().split("\\/");
                // Parsing through long and back trims spaces and drops leading zeros, so " 02" is
                // stored as "2".
                lQty1 = Long.parseLong(aBuffer[0].trim());
                lQty2 = Long.parseLong(aBuffer[1].trim());
                lQty3 = Long.parseLong(aBuffer[2].trim());

                objProdOrder.setiQty(Long.toString(lQty1));
                objProdOrder.setiQty2(Long.toString(lQty2));
                objProdOrder.setiQty3(Long.toString(lQty3));
            } catch (Exception e) {
                // A null XQty, fewer than three parts or any non-numeric part sets all three
                // quantities to "0"; the product is still listed.
                objProdOrder.setiQty("0");
                objProdOrder.setiQty2("0");
                objProdOrder.setiQty3("0");
            }

            lstProdOrder.add(objProdOrder);
        }

        // A new adapter discards the selection held by the previous one, which is why
        // BtnSearch_Click saves selected rows before reloading.
        prodAdapter = new ProductAdapter(this, lstProdOrder);
        lstView.setAdapter(prodAdapter);

        iStat = 1;

    }

    private void InitControl() {

        lstView = (ListView) findViewById(R.id.listView1);
        BtnSearch = (Button) findViewById(R.id.Button01);
        TxtKeyWord = (EditText) findViewById(R.id.txtQty3);


        strGHarga = GblVariabel.gGHarga;
        strGDisc = GblVariabel.gGDisc;


    }

    private void FillSpinner() {
        // Builds "code - name" labels for the customer's product lines, e.g. code "A1" and name
        // "Water" give "A1 - Water"; the array has one entry per line.
        ArrayList<Obj_EPRLIN> pProductLineList = ObjPrLine.getDataListAMS(GblVariabel.strCustNo);

        lstPrLine = new String[pProductLineList.size()];
        for (int i = 0; i < pProductLineList.size(); i++) {
            sPrLine = pProductLineList.get(i).getPrLin();
            sPrLineName = pProductLineList.get(i).getPrLinName();
            lstPrLine[i] = sPrLine + " - " + sPrLineName;
        }

        ArrayAdapter<String> adapterProductLine = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstPrLine);
        adapterProductLine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }

    public void BtnSearch_Click(View v) {

        // Saves only when something is selected and no selected row has all three quantities at
        // "0"; checkQty shows a toast for the first such row, nothing is saved, and the reload
        // below still runs and drops the selection.
        if (!(prodAdapter.getSelectedProd().size() == 0) && !checkQty((ArrayList<ProductOrder>) prodAdapter.getSelectedProd())) {

            lstSelectProdOrder = prodAdapter.getSelectedProd();

            for (ProductOrder objProdOrder : lstSelectProdOrder) {

                String strQty = objProdOrder.getiQty().toString().replace(".", "");
                // Rejoins the three quantities as "a/b/c" and splits them again so
                // convertQtyToString receives them as an array in unit order.
                String sQty = objProdOrder.getiQty().toString() + "/" + objProdOrder.getiQty2().toString() + "/" + objProdOrder.getiQty3().toString();
                sQty = GblFunction.convertQtyToString(sQty.split("\\/"));
                ObjOrderD1 = new Obj_EORDER_D1();
                // Loads any stored detail line for this document and product; it must come before
                // setOrderDetail, which overwrites fields on this object.
                ObjOrderD1 = ObjOrderD1.getData(GblVariabel.strDocNo, objProdOrder.getStrProdId());

                // Discount and pcp are passed as 0, so each saved line carries no item discount.
                setOrderDetail(GblVariabel.strDocNo, objProdOrder.getStrProdId(), sQty, 0, 0);

                // A line that already exists is updated rather than inserted, so saving the same
                // product again changes its line instead of adding another.
                if (ObjOrderD1.isExist(GblVariabel.strDocNo, objProdOrder.getStrProdId())) {

                    //update tr_order_d1
                    ObjOrderD1.updateData(ObjOrderD1);

                } else {
                    //proses create order detail

                    ObjOrderD1.createOrderDetail(ObjOrderD1);
                }

            }

        }

        lstProductStock.clear();


        lstProductStock = ObjStock.getDataListPrLineAllFromKPL_Order(GblVariabel.strCustNo, TxtKeyWord.getText().toString(),"");

        FillGrid1(lstProductStock);
    }

    public void BtnSubmit_Click(View v) {

        // With nothing selected the activity stays open after the toast.
        if ((prodAdapter.getSelectedProd().size() == 0)) {
            Toast.makeText(this, "Pilih Product", Toast.LENGTH_SHORT).show();
            return;
        }

        // If a selected row has no quantity, nothing is saved, yet the code still reaches finish()
        // and the activity closes.
        if (!(checkQty((ArrayList<ProductOrder>) prodAdapter.getSelectedProd()))) {


            lstSelectProdOrder = prodAdapter.getSelectedProd();

            for (ProductOrder objProdOrder : lstSelectProdOrder) {

                String strQty = objProdOrder.getiQty().toString().replace(".", "");
                String sQty = objProdOrder.getiQty().toString() + "/" + objProdOrder.getiQty2().toString() + "/" + objProdOrder.getiQty3().toString();
                sQty = GblFunction.convertQtyToString(sQty.split("\\/"));
                ObjOrderD1 = new Obj_EORDER_D1();
                ObjOrderD1 = ObjOrderD1.getData(GblVariabel.strDocNo, objProdOrder.getStrProdId());

                setOrderDetail(GblVariabel.strDocNo, objProdOrder.getStrProdId(), sQty, 0, 0);

                if (ObjOrderD1.isExist(GblVariabel.strDocNo, objProdOrder.getStrProdId())) {

                    //update tr_order_d1
                    ObjOrderD1.updateData(ObjOrderD1);

                } else {
                    //proses create order detail

                    ObjOrderD1.createOrderDetail(ObjOrderD1);
                }

            }

        }

        finish();
    }

    private void setOrderDetail(String pkDocNo, String pPCode, String sQty, double sDisc, double pcp) {

        // Loads the product master into ObjMaster; its PPN values, conversion units and base
        // prices feed the steps below.
        ObjMaster.getData(pPCode);

        //calculate Order One
        ObjOrderD1.setOrderNo(pkDocNo);
        ObjOrderD1.setPCode(pPCode);
        ObjOrderD1.setSlsNo(GblVariabel.strSlsNo);
        ObjOrderD1.setSPPN(ObjMaster.getPPN());
        ObjOrderD1.setSPPNDP(ObjMaster.getPPNDP());

        //QTY 3-2
        ObjOrderD1.setXQty(sQty);

        //Qty in PCS
        int pQtyEncVC2;
        // Converts the text quantity to one count using the master's unit-3 and unit-2 conversion
        // factors, each cast to int.
        pQtyEncVC2 = GblFunction.convertStringToQty(sQty, (int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2());
        ObjOrderD1.setQty(pQtyEncVC2);

        //Price Master
        ObjOrderD1.setSellPrice1(ObjMaster.getSellPrice1());
        ObjOrderD1.setSellPrice2(ObjMaster.getSellPrice2());
        ObjOrderD1.setSellPrice3(ObjMaster.getSellPrice3());
        ObjOrderD1.setRemark("");

        //Cek Price Cust
        Obj_EPRICE_CUST ObjPrcCust = new Obj_EPRICE_CUST();
        // The master prices set above are the default; sources are then tried in order: customer,
        // customer group with district, industry code with district, then the general price list
        // in gGHarga. A source counts as found only when its PCode is non-null and not empty, and
        // if none is found the master prices stay.
        ObjPrcCust.getData(GblVariabel.strCustNo, pPCode);
        if (ObjPrcCust.getPCode() != null && !ObjPrcCust.getPCode().equals("")) {
            ObjOrderD1.setSellPrice1(ObjPrcCust.getSellPrice1());
            ObjOrderD1.setSellPrice2(ObjPrcCust.getSellPrice2());
            ObjOrderD1.setSellPrice3(ObjPrcCust.getSellPrice3());
        } else {

            //Cek Price Group Cust
            Obj_EPRICE_GROUPCUST ObjPrcGroup = new Obj_EPRICE_GROUPCUST();
            ObjPrcGroup.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, pPCode);
            if (ObjPrcGroup.getPCode() != null && !ObjPrcGroup.getPCode().equals("")) {
                ObjOrderD1.setSellPrice1(ObjPrcGroup.getSellPrice1());
                ObjOrderD1.setSellPrice2(ObjPrcGroup.getSellPrice2());
                ObjOrderD1.setSellPrice3(ObjPrcGroup.getSellPrice3());
            } else {
                //Cek Distribution Channel
                Obj_EPRICE_DISTCHANNEL ObjPrcDistch = new Obj_EPRICE_DISTCHANNEL();
                ObjPrcDistch.getData(GblVariabel.gKodeIndustri, GblVariabel.gDistrik, pPCode);
                if (ObjPrcDistch.getPCode() != null && !ObjPrcDistch.getPCode().equals("")) {
                    ObjOrderD1.setSellPrice1(ObjPrcDistch.getSellPrice1());
                    ObjOrderD1.setSellPrice2(ObjPrcDistch.getSellPrice2());
                    ObjOrderD1.setSellPrice3(ObjPrcDistch.getSellPrice3());
                } else {

                    //Cek General Harga
                    ObjPrice = new Obj_EPRICE();
                    ObjPrice.getData(GblVariabel.gGHarga, pPCode);
                    if (ObjPrice.getPCode() != null && !ObjPrice.getPCode().equals("")) {
                        ObjOrderD1.setSellPrice1(ObjPrice.getSellPrice1());
                        ObjOrderD1.setSellPrice2(ObjPrice.getSellPrice2());
                        ObjOrderD1.setSellPrice3(ObjPrice.getSellPrice3());
                    }
                }

            }

        }

        //Update Harga
        ObjOrderD1.setBrutAmount(Math.round(GblFunction.countPrice(ObjOrderD1.getXQty(), ObjOrderD1.getSellPrice1(), ObjOrderD1.getSellPrice2(), ObjOrderD1.getSellPrice3())));

        // The gross amount is computed in the line above from the XQty text and the three unit
        // prices and rounded to a whole number; with no discount applied, the net amount equals
        // it.
        ObjOrderD1.setAmount(Math.round(ObjOrderD1.getBrutAmount()));

        // Every discount field is set to zero, so none keeps a value from a line loaded by
        // getData.
        ObjOrderD1.setProDiscPc(0);
        ObjOrderD1.setRpDiscPc(0);
        ObjOrderD1.setProDiscPcKK(0);
        ObjOrderD1.setRpDiscPcKK(0);
        ObjOrderD1.setSDisc(sDisc);
        ObjOrderD1.setPcp(pcp);

        ObjOrderD1.setTransType(GblVariabel.gTransType);

        ObjOrderD1.setProDisc1(Math.round(0.0));
        // The rate is 0.0, so this always stores 0 whatever the gross amount.
        ObjOrderD1.setRpDisc1(Math.round(ObjOrderD1.getBrutAmount() * 0.0 / 100.0));

        ObjOrderD1.setQtyS(Long.parseLong("0"));

    }

    /**
     * Uses the conversion units of the product ObjMaster last loaded, so ObjMaster.getData must
     * have been called for pCode first.
     */
    private void setdataStock(String pCode, String pQty) {

        ObjStock.setCustNo(GblVariabel.strCustNo);
        ObjStock.setPCode(pCode);
        ObjStock.setXQty(pQty);
        ObjStock.setQty(GblFunction.convertStringToQty(pQty, (int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2()));
    }

    /**
     * Returns true, meaning invalid, at the first row whose three quantities are all the exact
     * text "0"; an empty list returns false. Because the test is on strings, "00" or an empty
     * field does not count as zero.
     */
    public boolean checkQty(List<ProductOrder> lstProdOrder) {
        for (ProductOrder objProdOrder : lstProdOrder) {
            if (objProdOrder.getiQty().equals("0") && objProdOrder.getiQty2().equals("0") && objProdOrder.getiQty3().equals("0")) {
                Toast.makeText(this, "Set Qty Produk " + objProdOrder.getStrProdId(), Toast.LENGTH_SHORT).show();
                return true;
            }

        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
