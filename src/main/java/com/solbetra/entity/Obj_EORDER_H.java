/*
 * Holds one order-header row of the FORDER_H table and moves it between the local database and a
 * line-based upload file. Reads go through Obj_EPARAM.runSQLtoCursor and copy columns either into
 * this object or into fresh objects collected in a list. Writes build INSERT or UPDATE text, pass
 * every string value through sqlText, and hand the result to Obj_EPARAM.runSQL. The static Up*
 * methods walk pending documents and append records to one FileOutputStream owned by the caller,
 * in a fixed order per document. Most of those records are also passed to GblFunction.AddJson, and
 * text is left in GblVariabel fields. The write, count and existence methods catch exceptions, log
 * or drop them, and return defaults; the getData and list readers do not catch anything.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class Obj_EORDER_H extends EntityBase {
    /**
     * Each field mirrors the FORDER_H column of the same name. The cursor readers fill these
     * fields, and the insert, update and upload code reads them directly rather than through the
     * getters.
     */
    private String ORDERNO;
    private String SLSNO;
    private String SLSDIV;
    private String TRANSTYPE;
    private String CUSTNO;
    private String ORDERDATE;
    private String PAYTYPE;
    private double CASTDISC;
    private double CASTDISCRP;
    private double SUBTOTALR;
    private String KS;
    private String CTERM;
    private String PONO;
    private String CTO;
    private String FLAGCL;
    private String CUSTNOTO;
    private String CUSTNOBILL;
    private String SDIV;
    private String SLSNO_F;
    private String TGL_KIRIM;
    private String FLAG_CETAK;

    /**
     * Every string starts as "" and every number as 0.0, so a fresh object never yields null from
     * its getters. A value later copied from a cursor can still be null where the column holds SQL
     * NULL.
     */
    public Obj_EORDER_H() {
        this.ORDERNO = "";
        this.SLSNO = "";
        this.SLSDIV = "";
        this.TRANSTYPE = "";
        this.CUSTNO = "";
        this.ORDERDATE = "";
        this.PAYTYPE = "";
        this.CASTDISC = 0.0d;
        this.CASTDISCRP = 0.0d;
        this.SUBTOTALR = 0.0d;
        this.KS = "";
        this.CTERM = "";
        this.PONO = "";
        this.CTO = "";
        this.FLAGCL = "";
        this.CUSTNOTO = "";
        this.CUSTNOBILL = "";
        this.SDIV = "";
        this.SLSNO_F = "";
        this.TGL_KIRIM = "";
        this.FLAG_CETAK = "";
    }

    /**
     * Sets the thirteen columns given as arguments. The eight remaining string fields (SLSDIV,
     * FLAGCL, CUSTNOTO, CUSTNOBILL, SDIV, SLSNO_F, TGL_KIRIM and FLAG_CETAK) are set to "" first,
     * so they are never left null.
     */
    public Obj_EORDER_H(String orderNo, String slsNo, String transtype, String custNo, String orderDate, String payType, double castDisc, double castDiscRp, double subTotalRp, String ks, String cterm, String pono, String cto) {
        this.SLSDIV = "";
        this.FLAGCL = "";
        this.CUSTNOTO = "";
        this.CUSTNOBILL = "";
        this.SDIV = "";
        this.SLSNO_F = "";
        this.TGL_KIRIM = "";
        this.FLAG_CETAK = "";
        this.ORDERNO = orderNo;
        this.SLSNO = slsNo;
        this.TRANSTYPE = transtype;
        this.CUSTNO = custNo;
        this.ORDERDATE = orderDate;
        this.PAYTYPE = payType;
        this.CASTDISC = castDisc;
        this.CASTDISCRP = castDiscRp;
        this.SUBTOTALR = subTotalRp;
        this.KS = ks;
        this.CTERM = cterm;
        this.PONO = pono;
        this.CTO = cto;
    }

    public String getFLAG_CETAK() {
        return this.FLAG_CETAK;
    }

    public void setFLAG_CETAK(String FLAG_CETAK2) {
        this.FLAG_CETAK = FLAG_CETAK2;
    }

    public String getTGL_KIRIM() {
        return this.TGL_KIRIM;
    }

    public void setTGL_KIRIM(String TGL_KIRIM2) {
        this.TGL_KIRIM = TGL_KIRIM2;
    }

    public String getOrderNo() {
        return this.ORDERNO;
    }

    public void setOrderNo(String orderNo) {
        this.ORDERNO = orderNo;
    }

    public String getSlsNo() {
        return this.SLSNO;
    }

    public void setSlsNo(String slsNo) {
        this.SLSNO = slsNo;
    }

    public String getSlsNoF() {
        return this.SLSNO_F;
    }

    public void setSlsNoF(String SLSNO_F2) {
        this.SLSNO_F = SLSNO_F2;
    }

    public String getSlsDiv() {
        return this.SLSDIV;
    }

    public void setSlsDiv(String slsDiv) {
        this.SLSDIV = slsDiv;
    }

    public String getTransType() {
        return this.TRANSTYPE;
    }

    public void setTransType(String transType) {
        this.TRANSTYPE = transType;
    }

    public String getCustNo() {
        return this.CUSTNO;
    }

    public void setCustNo(String custNo) {
        this.CUSTNO = custNo;
    }

    public String getCustNoTo() {
        return this.CUSTNOTO;
    }

    public void setCustNoTo(String CUSTNOTO2) {
        this.CUSTNOTO = CUSTNOTO2;
    }

    public String getCustNoBill() {
        return this.CUSTNOBILL;
    }

    public void setCustNoBill(String CUSTNOBILL2) {
        this.CUSTNOBILL = CUSTNOBILL2;
    }

    public String getOrderDate() {
        return this.ORDERDATE;
    }

    public void setOrderDate(String orderDate) {
        this.ORDERDATE = orderDate;
    }

    public String getPayType() {
        return this.PAYTYPE;
    }

    public void setPayType(String payType) {
        this.PAYTYPE = payType;
    }

    public double getCastDisc() {
        return this.CASTDISC;
    }

    public void setCastDisc(double castDisc) {
        this.CASTDISC = castDisc;
    }

    public double getCastDiscRp() {
        return this.CASTDISCRP;
    }

    public void setCastDiscRp(double castDiscRp) {
        this.CASTDISCRP = castDiscRp;
    }

    public double getSubTotalR() {
        return this.SUBTOTALR;
    }

    public void setSubTotalR(double subTotalRp) {
        this.SUBTOTALR = subTotalRp;
    }

    public String getKS() {
        return this.KS;
    }

    public void setKS(String KS2) {
        this.KS = KS2;
    }

    public String getCTerm() {
        return this.CTERM;
    }

    public void setCTerm(String cterm) {
        this.CTERM = cterm;
    }

    public String getPoNo() {
        return this.PONO;
    }

    public void setPoNo(String poNo) {
        this.PONO = poNo;
    }

    public String getCTO() {
        return this.CTO;
    }

    public void setCTO(String CTO2) {
        this.CTO = CTO2;
    }

    public String getFlagCL() {
        return this.FLAGCL;
    }

    public void setFlagCL(String FlagCL) {
        this.FLAGCL = FlagCL;
    }

    public String getSDiv() {
        return this.SDIV;
    }

    public void setSDiv(String SDiv) {
        this.SDIV = SDiv;
    }

    /**
     * Loads the row whose ORDERNO matches into this object and returns this object for chaining.
     * When several rows match, only the first is copied. When none match, every field keeps its
     * previous value, so the result cannot be told apart from a stale object unless the caller
     * checks getOrderNo.
     */
    public Obj_EORDER_H getData(String docNo) {
        Cursor c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_H WHERE ORDERNO = " + sqlText(docNo), null);
        // getCount is checked first because moveToFirst on an empty cursor would leave no row to
        // read columns from.
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.ORDERNO = c.getString(c.getColumnIndex("ORDERNO"));
            this.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
            this.SLSDIV = c.getString(c.getColumnIndex("SLSDIV"));
            this.TRANSTYPE = c.getString(c.getColumnIndex("TRANSTYPE"));
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.ORDERDATE = c.getString(c.getColumnIndex("ORDERDATE"));
            this.PAYTYPE = c.getString(c.getColumnIndex("PAYTYPE"));
            this.CASTDISC = c.getDouble(c.getColumnIndex("CASTDISC"));
            this.CASTDISCRP = c.getDouble(c.getColumnIndex("CASTDISCRP"));
            this.SUBTOTALR = c.getDouble(c.getColumnIndex("SUBTOTALR"));
            this.KS = c.getString(c.getColumnIndex("KS"));
            this.CTERM = c.getString(c.getColumnIndex("CTERM"));
            this.PONO = c.getString(c.getColumnIndex("PONO"));
            this.CTO = c.getString(c.getColumnIndex("CTO"));
            this.FLAGCL = c.getString(c.getColumnIndex("FLAGCL"));
            this.CUSTNOTO = c.getString(c.getColumnIndex("CUSTNOTO"));
            this.CUSTNOBILL = c.getString(c.getColumnIndex("CUSTNOBILL"));
            this.SDIV = c.getString(c.getColumnIndex("SDIV"));
            this.SLSNO_F = c.getString(c.getColumnIndex("SLSNO_F"));
            this.TGL_KIRIM = c.getString(c.getColumnIndex("TGL_KIRIM"));
            this.FLAG_CETAK = c.getString(c.getColumnIndex("FLAG_CETAK"));
        }
        // The cursor is closed on both the found and not-found paths before returning.
        c.close();
        return this;
    }

    /**
     * Same as getData but matched on CUSTNO, so a customer with several orders yields whichever
     * row the query returns first. TGL_KIRIM is not read here and keeps its previous value.
     */
    public Obj_EORDER_H getData1(String custno) {
        Cursor c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_H WHERE CUSTNO = " + sqlText(custno), null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.ORDERNO = c.getString(c.getColumnIndex("ORDERNO"));
            this.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
            this.SLSDIV = c.getString(c.getColumnIndex("SLSDIV"));
            this.TRANSTYPE = c.getString(c.getColumnIndex("TRANSTYPE"));
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.ORDERDATE = c.getString(c.getColumnIndex("ORDERDATE"));
            this.PAYTYPE = c.getString(c.getColumnIndex("PAYTYPE"));
            this.CASTDISC = c.getDouble(c.getColumnIndex("CASTDISC"));
            this.CASTDISCRP = c.getDouble(c.getColumnIndex("CASTDISCRP"));
            this.SUBTOTALR = c.getDouble(c.getColumnIndex("SUBTOTALR"));
            this.KS = c.getString(c.getColumnIndex("KS"));
            this.CTERM = c.getString(c.getColumnIndex("CTERM"));
            this.PONO = c.getString(c.getColumnIndex("PONO"));
            this.CTO = c.getString(c.getColumnIndex("CTO"));
            this.FLAGCL = c.getString(c.getColumnIndex("FLAGCL"));
            this.CUSTNOTO = c.getString(c.getColumnIndex("CUSTNOTO"));
            this.SDIV = c.getString(c.getColumnIndex("SDIV"));
            this.CUSTNOBILL = c.getString(c.getColumnIndex("CUSTNOBILL"));
            this.SLSNO_F = c.getString(c.getColumnIndex("SLSNO_F"));
            this.FLAG_CETAK = c.getString(c.getColumnIndex("FLAG_CETAK"));
        }
        c.close();
        return this;
    }

    /**
     * Builds one new object per FORDER_H row. An empty custno selects all rows, and any other
     * value filters on CUSTNO. A null custno throws NullPointerException at the equals call before
     * any query runs. TGL_KIRIM and FLAG_CETAK are not read, so they stay "" from the no-argument
     * constructor.
     */
    public ArrayList<Obj_EORDER_H> getDataList(String custno) {
        ArrayList<Obj_EORDER_H> myList = new ArrayList<>();
        Cursor c = null;
        if (custno.equals("")) {
            c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_H", null);
        } else {
            c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_H WHERE CUSTNO = " + sqlText(custno), null);
        }
        if (c.getCount() > 0) {
            // A fresh cursor sits before the first row, so moveToNext both advances and visits
            // every row, starting with the first.
            while (c.moveToNext()) {
                Obj_EORDER_H myObj = new Obj_EORDER_H();
                myObj.ORDERNO = c.getString(c.getColumnIndex("ORDERNO"));
                myObj.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
                myObj.SLSDIV = c.getString(c.getColumnIndex("SLSDIV"));
                myObj.TRANSTYPE = c.getString(c.getColumnIndex("TRANSTYPE"));
                myObj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                myObj.CUSTNOTO = c.getString(c.getColumnIndex("CUSTNOTO"));
                myObj.CUSTNOBILL = c.getString(c.getColumnIndex("CUSTNOBILL"));
                myObj.ORDERDATE = c.getString(c.getColumnIndex("ORDERDATE"));
                myObj.PAYTYPE = c.getString(c.getColumnIndex("PAYTYPE"));
                myObj.CASTDISC = c.getDouble(c.getColumnIndex("CASTDISC"));
                myObj.CASTDISCRP = c.getDouble(c.getColumnIndex("CASTDISCRP"));
                myObj.SUBTOTALR = c.getDouble(c.getColumnIndex("SUBTOTALR"));
                myObj.KS = c.getString(c.getColumnIndex("KS"));
                myObj.CTERM = c.getString(c.getColumnIndex("CTERM"));
                myObj.PONO = c.getString(c.getColumnIndex("PONO"));
                myObj.CTO = c.getString(c.getColumnIndex("CTO"));
                myObj.FLAGCL = c.getString(c.getColumnIndex("FLAGCL"));
                myObj.SDIV = c.getString(c.getColumnIndex("SDIV"));
                myObj.SLSNO_F = c.getString(c.getColumnIndex("SLSNO_F"));
                myList.add(myObj);
            }
        }
        c.close();
        return myList;
    }

    /**
     * Same shape as getDataList but filtered on ORDERNO, with an empty string selecting every
     * header. UpFORDER_H uses this, so the header upload line takes TGL_KIRIM from an object where
     * that field is never filled from the cursor.
     */
    public ArrayList<Obj_EORDER_H> getDataListOrder(String orderno) {
        ArrayList<Obj_EORDER_H> myList = new ArrayList<>();
        Cursor c = null;
        if (orderno.equals("")) {
            c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_H", null);
        } else {
            c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FORDER_H WHERE ORDERNO = " + sqlText(orderno), null);
        }
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EORDER_H myObj = new Obj_EORDER_H();
                myObj.ORDERNO = c.getString(c.getColumnIndex("ORDERNO"));
                myObj.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
                myObj.SLSDIV = c.getString(c.getColumnIndex("SLSDIV"));
                myObj.TRANSTYPE = c.getString(c.getColumnIndex("TRANSTYPE"));
                myObj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                myObj.CUSTNOTO = c.getString(c.getColumnIndex("CUSTNOTO"));
                myObj.CUSTNOBILL = c.getString(c.getColumnIndex("CUSTNOBILL"));
                myObj.ORDERDATE = c.getString(c.getColumnIndex("ORDERDATE"));
                myObj.PAYTYPE = c.getString(c.getColumnIndex("PAYTYPE"));
                myObj.CASTDISC = c.getDouble(c.getColumnIndex("CASTDISC"));
                myObj.CASTDISCRP = c.getDouble(c.getColumnIndex("CASTDISCRP"));
                myObj.SUBTOTALR = c.getDouble(c.getColumnIndex("SUBTOTALR"));
                myObj.KS = c.getString(c.getColumnIndex("KS"));
                myObj.CTERM = c.getString(c.getColumnIndex("CTERM"));
                myObj.PONO = c.getString(c.getColumnIndex("PONO"));
                myObj.CTO = c.getString(c.getColumnIndex("CTO"));
                myObj.FLAGCL = c.getString(c.getColumnIndex("FLAGCL"));
                myObj.SDIV = c.getString(c.getColumnIndex("SDIV"));
                myObj.SLSNO_F = c.getString(c.getColumnIndex("SLSNO_F"));
                myList.add(myObj);
            }
        }
        c.close();
        return myList;
    }

    /**
     * Returns only the headers whose SUBTOTALR is SQL NULL. Only ORDERNO, SLSNO and CUSTNO are
     * copied; every other field keeps its constructor default.
     */
    public ArrayList<Obj_EORDER_H> getDataListOrderRusak() {
        ArrayList<Obj_EORDER_H> myList = new ArrayList<>();
        Cursor c = new Obj_EPARAM().runSQLtoCursor("SELECT * from FORDER_H where SUBTOTALR is null", null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EORDER_H myObj = new Obj_EORDER_H();
                myObj.ORDERNO = c.getString(c.getColumnIndex("ORDERNO"));
                myObj.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
                myObj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                myList.add(myObj);
            }
        }
        c.close();
        return myList;
    }

    /**
     * Joins each header to the FCUSTCARD rows for the same customer whose KIRIM is not 'K'. In
     * SQL, a card whose KIRIM is NULL also fails the <> test and is excluded. A header appears
     * once for every card row that matches its customer.
     */
    public ArrayList<Obj_EORDER_H> getDataListSAP() {
        ArrayList<Obj_EORDER_H> myList = new ArrayList<>();
        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select H.* from forder_h H Inner JOIN (Select * from FCUSTCARD where KIRIM <> 'K') C on h.custno = c.custno", null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EORDER_H myObj = new Obj_EORDER_H();
                myObj.ORDERNO = c.getString(c.getColumnIndex("ORDERNO"));
                myObj.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
                myObj.SLSDIV = c.getString(c.getColumnIndex("SLSDIV"));
                myObj.TRANSTYPE = c.getString(c.getColumnIndex("TRANSTYPE"));
                myObj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                myObj.ORDERDATE = c.getString(c.getColumnIndex("ORDERDATE"));
                myObj.PAYTYPE = c.getString(c.getColumnIndex("PAYTYPE"));
                myObj.CASTDISC = c.getDouble(c.getColumnIndex("CASTDISC"));
                myObj.CASTDISCRP = c.getDouble(c.getColumnIndex("CASTDISCRP"));
                myObj.SUBTOTALR = c.getDouble(c.getColumnIndex("SUBTOTALR"));
                myObj.KS = c.getString(c.getColumnIndex("KS"));
                myObj.CTERM = c.getString(c.getColumnIndex("CTERM"));
                myObj.PONO = c.getString(c.getColumnIndex("PONO"));
                myObj.CTO = c.getString(c.getColumnIndex("CTO"));
                myObj.FLAGCL = c.getString(c.getColumnIndex("FLAGCL"));
                myObj.CUSTNOTO = c.getString(c.getColumnIndex("CUSTNOTO"));
                myObj.CUSTNOBILL = c.getString(c.getColumnIndex("CUSTNOBILL"));
                myObj.SDIV = c.getString(c.getColumnIndex("SDIV"));
                myObj.SLSNO_F = c.getString(c.getColumnIndex("SLSNO_F"));
                myList.add(myObj);
            }
        }
        c.close();
        return myList;
    }

    /**
     * Inserts only seven columns: ORDERNO, SLSNO, CUSTNO, CUSTNOTO, CUSTNOBILL, ORDERDATE and
     * TRANSTYPE. Every other column is left to the table's defaults and is expected to be filled
     * later through updateData or updateData1. Example with ORDERNO "SO1" and SLSNO "S7": the
     * values part starts ('SO1','S7',...
     */
    public void createOrderHeader(Obj_EORDER_H OrderH) {
        try {
            String strSQL = "Insert Into FORDER_H (ORDERNO,SLSNO,CUSTNO," + "CUSTNOTO," + "CUSTNOBILL,";
            // The column list and the VALUES list must stay in the same order. Adding a column
            // means appending it to both strings at the same position.
            String strSQL2 = (((((strSQL + "ORDERDATE,") + "TRANSTYPE") + ") VALUES (") + sqlText(OrderH.ORDERNO) + ",") + sqlText(OrderH.SLSNO) + ",") + sqlText(OrderH.CUSTNO) + ",";
            String strSQL3 = ((((strSQL2 + sqlText(OrderH.CUSTNOTO) + ",") + sqlText(OrderH.CUSTNOBILL) + ",") + sqlText(OrderH.ORDERDATE) + ",") + sqlText(OrderH.TRANSTYPE)) + ")";
            new Obj_EPARAM().runSQL(strSQL3);
        } catch (Exception e) {
            // Failures are only logged with Log.i and nothing is rethrown, so the caller cannot
            // tell whether the row was inserted.
            Log.i("ClsOrderHDL-createOrderHeader", e.getMessage());
        }
    }

    /**
     * Removes every header row with that order number. Detail tables are not touched here.
     */
    public void deleteOrderHeader(String mOrderNo) {
        try {
            new Obj_EPARAM().runSQL(("Delete From FORDER_H Where OrderNo = " + sqlText(mOrderNo)).toString());
        } catch (Exception e) {
            Log.i("ClsOrderHDL-deleteOrderHeader", e.getMessage());
        }
    }

    /**
     * Writes KS only on the row that matches both ORDERNO and SLSNO. If the salesman number
     * differs, nothing is updated and no error is raised.
     */
    public void setSuggestion(String Suggest, String OrderNo, String SlsNo) {
        try {
            new Obj_EPARAM().runSQL(("Update FORDER_H set KS = " + sqlText(Suggest) + " " + "Where ORDERNO = " + sqlText(OrderNo) + " AND SLSNO = " + sqlText(SlsNo)).toString());
        } catch (Exception e) {
            Log.i("setSuggestion", e.getMessage());
        }
    }

    /**
     * Same pattern as setSuggestion but writes the CTO column. It logs under the same tag as
     * setSuggestion.
     */
    public void setShipping(String Ship, String OrderNo, String SlsNo) {
        try {
            new Obj_EPARAM().runSQL(("Update FORDER_H set CTO = " + sqlText(Ship) + " " + "Where ORDERNO = " + sqlText(OrderNo) + " AND SLSNO = " + sqlText(SlsNo)).toString());
        } catch (Exception e) {
            Log.i("setSuggestion", e.getMessage());
        }
    }

    /**
     * The two doubles are put into the SQL unquoted, as text from Double.toString. For example,
     * orderNo "SO1", CashDisc 2.5 and CashDiscRp 12500.0 give: UPDATE FORDER_H SET CASTDISC =
     * 2.5,CASTDISCRP = 12500.0 WHERE ORDERNO = 'SO1'. Values of 10 million or more print in
     * exponent form such as 1.0E7, which SQLite still reads as a number.
     */
    public void updateCashDisc(String orderNo, double CashDisc, double CashDiscRp) {
        String strSQL = "UPDATE FORDER_H SET CASTDISC = " + CashDisc + ",";
        String strSQL2 = (strSQL + "CASTDISCRP = " + CashDiscRp) + " WHERE ORDERNO = " + sqlText(orderNo);
        try {
            new Obj_EPARAM().runSQL(strSQL2);
        } catch (Exception e) {
            Log.i("ClsOrderHDL-updateCashDisc", e.getMessage());
        }
    }

    /**
     * Overwrites ten columns of the header matching ORDERNO with the values in OrderH, including
     * SUBTOTALR and CASTDISCRP as unquoted doubles. CASTDISC, PONO, KS, CTO, TGL_KIRIM, TRANSTYPE,
     * CUSTNO and SLSNO are left as they are in the table. Any field left at "" in OrderH
     * overwrites the stored value with an empty string.
     */
    public void updateData(Obj_EORDER_H OrderH) {
        String strSQL = "UPDATE FORDER_H SET SLSNO_F = " + sqlText(OrderH.SLSNO_F) + ",";
        String strSQL2 = (((((((((strSQL + "SLSDIV = " + sqlText(OrderH.SLSDIV) + ",") + "SUBTOTALR = " + OrderH.SUBTOTALR + ",") + "CASTDISCRP = " + OrderH.CASTDISCRP + ",") + "PAYTYPE = " + sqlText(OrderH.PAYTYPE) + ",") + "ORDERDATE = " + sqlText(OrderH.ORDERDATE) + ",") + "FLAGCL = " + sqlText(OrderH.FLAGCL) + ",") + "SDIV = " + sqlText(OrderH.SDIV) + ",") + "CUSTNOTO = " + sqlText(OrderH.CUSTNOTO) + ",") + "CUSTNOBILL = " + sqlText(OrderH.CUSTNOBILL) + ",") + "CTERM = " + sqlText(OrderH.CTERM);
        String strSQL3 = strSQL2 + " WHERE ORDERNO = " + sqlText(OrderH.ORDERNO);
        try {
            new Obj_EPARAM().runSQL(strSQL3);
        } catch (Exception e) {
            Log.i("ClsOrderHDL-updateCashDisc", e.getMessage());
        }
    }

    /**
     * Same as updateData, plus PONO and TGL_KIRIM. Choose this variant when those two columns must
     * also be saved from the object.
     */
    public void updateData1(Obj_EORDER_H OrderH) {
        String strSQL = "UPDATE FORDER_H SET SLSNO_F = " + sqlText(OrderH.SLSNO_F) + ",";
        String strSQL2 = (((((((((((strSQL + "SLSDIV = " + sqlText(OrderH.SLSDIV) + ",") + "SUBTOTALR = " + OrderH.SUBTOTALR + ",") + "CASTDISCRP = " + OrderH.CASTDISCRP + ",") + "PONO = " + sqlText(OrderH.PONO) + ",") + "PAYTYPE = " + sqlText(OrderH.PAYTYPE) + ",") + "ORDERDATE = " + sqlText(OrderH.ORDERDATE) + ",") + "FLAGCL = " + sqlText(OrderH.FLAGCL) + ",") + "SDIV = " + sqlText(OrderH.SDIV) + ",") + "CUSTNOTO = " + sqlText(OrderH.CUSTNOTO) + ",") + "CUSTNOBILL = " + sqlText(OrderH.CUSTNOBILL) + ",") + "TGL_KIRIM = " + sqlText(OrderH.TGL_KIRIM) + ",") + "CTERM = " + sqlText(OrderH.CTERM);
        String strSQL3 = strSQL2 + " WHERE ORDERNO = " + sqlText(OrderH.ORDERNO);
        try {
            new Obj_EPARAM().runSQL(strSQL3);
        } catch (Exception e) {
            Log.i("ClsOrderHDL-updateCashDisc", e.getMessage());
        }
    }

    /**
     * SUM over the customer's headers. Because an aggregate query always returns one row,
     * moveToFirst succeeds even when the customer has no orders, and the sum is then SQL NULL. Any
     * exception is swallowed, and the method returns 0.0.
     */
    public double getTotInvByCust(String partnerID) {
        double dbResult = 0.0d;
        String strSQL = ("Select sum(SUBTOTALR) as TotInv " + "FROM FORDER_H ") + "WHERE CUSTNO = " + sqlText(partnerID);
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            if (cursor.moveToFirst()) {
                dbResult = cursor.getDouble(cursor.getColumnIndex("TotInv"));
            }
            cursor.close();
        } catch (Exception e) {
        }
        return dbResult;
    }

    /**
     * Runs the same query as getTotInvByCust and returns the same value.
     */
    public double getTotInvByCustInv(String partnerID) {
        double dbResult = 0.0d;
        String strSQL = ("Select sum(SUBTOTALR) as TotInv " + "FROM FORDER_H ") + "WHERE CUSTNO = " + sqlText(partnerID);
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(strSQL, null);
            if (cursor.moveToFirst()) {
                dbResult = cursor.getDouble(cursor.getColumnIndex("TotInv"));
            }
            cursor.close();
        } catch (Exception e) {
        }
        return dbResult;
    }

    /**
     * True when at least one header exists for the customer; moveToFirst returns false on an empty
     * cursor. On an exception the method logs and returns false.
     */
    public boolean isCustExist(String custNo) {
        boolean isExist = false;
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select OrderNo from FORDER_H Where CUSTNO=" + sqlText(custNo), null);
            isExist = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isCustExist", e.getMessage());
        }
        return isExist;
    }

    /**
     * For each pending transaction from Obj_ETRANSTMP, appends that document's records in a fixed
     * order. The order is: customer card (UploadDB variant, then the local one), header, order
     * detail lines D1 to D3, then sales header and detail. The visit records are written once
     * before the loop. Every call appends to the same stream, so the file holds these blocks back
     * to back in this order.
     */
    public static void UpOrder(FileOutputStream fostream) {
        ArrayList<Obj_ETRANSTMP> myList = new Obj_ETRANSTMP().getDataList();
        UploadDB.UpFVISIT(fostream);
        for (Obj_ETRANSTMP myObj : myList) {
            UploadDB.UpFCUSTCARD1(myObj.getDocno(), fostream, myObj.getCustno());
            // This call takes only the customer number and no stream. Whatever it produces does
            // not go through fostream.
            UploadDB.UpFCUSTTV(myObj.getCustno());
            UpFCUSTCARD(myObj.getDocno(), fostream);
            UpFORDER_H(myObj.getDocno(), fostream);
            UpFORDER_D1(myObj.getDocno(), fostream);
            UploadDB.UpFORDER_D2(myObj.getDocno(), fostream);
            UploadDB.UpFORDER_D3(myObj.getDocno(), fostream);
            UploadDB.UpFJUAL_H(myObj.getDocno(), fostream);
            UploadDB.UpFJUAL_D1(myObj.getDocno(), fostream);
        }
    }

    /**
     * Variant of UpOrder that writes the FJUAL tables D1 to D3 instead of the order header and
     * order detail tables. It also skips the UpFCUSTTV step.
     */
    public static void UpOrderCanvas(FileOutputStream fostream) {
        ArrayList<Obj_ETRANSTMP> myList = new Obj_ETRANSTMP().getDataList();
        UploadDB.UpFVISIT(fostream);
        for (Obj_ETRANSTMP myObj : myList) {
            UploadDB.UpFCUSTCARD1(myObj.getDocno(), fostream, myObj.getCustno());
            UpFCUSTCARD(myObj.getDocno(), fostream);
            UploadDB.UpFJUAL_H(myObj.getDocno(), fostream);
            UploadDB.UpFJUAL_D1(myObj.getDocno(), fostream);
            UploadDB.UpFJUAL_D2(myObj.getDocno(), fostream);
            UploadDB.UpFJUAL_D3(myObj.getDocno(), fostream);
        }
    }

    /**
     * Writes visit and customer-card records with no document filter and no per-transaction loop.
     */
    public static void UpNotEC(FileOutputStream fostream) {
        UploadDB.UpFVISIT(fostream);
        UploadDB.UpFCUSTCARD1(fostream);
        UploadDB.UpFCUSTCARD(fostream);
    }

    /**
     * Uploads the headers selected by getDataListSAP. When that list is empty, nothing is written,
     * and GblVariabel.gTransFileNamePathSAP is cleared. The return after the loop exists so that
     * path is cleared only in the empty case.
     */
    public static void UpOrderSAP(FileOutputStream fostream) {
        ArrayList<Obj_EORDER_H> myList = new Obj_EORDER_H().getDataListSAP();
        if (myList.size() > 0) {
            UploadDB.UpFVISIT(fostream);
            for (Obj_EORDER_H myObj : myList) {
                UploadDB.UpFCUSTCARD1(myObj.getOrderNo(), fostream, myObj.getCustNo());
                UpFCUSTCARD(myObj.getOrderNo(), fostream);
                UpFORDER_H(myObj.getOrderNo(), fostream);
                UpFORDER_D1(myObj.getOrderNo(), fostream);
            }
            return;
        }
        GblVariabel.gTransFileNamePathSAP = "";
    }

    /**
     * Appends one 08FORDERH line per header returned by getDataListOrder. Fields are
     * pipe-separated and each line ends with a pipe. The leading \r\n puts each record on its own
     * line, so the stream gets a line break before the first record too. GblVariabel.txtForder_h
     * collects every line written by this call, because sSQL1 starts empty on each call.
     */
    private static void UpFORDER_H(String strNo, FileOutputStream fostream) {
        Obj_EORDER_H dbORDER_H = new Obj_EORDER_H();
        String sSQL1 = "";
        String SaveSuggest = "";
        for (Obj_EORDER_H myObj : dbORDER_H.getDataListOrder(strNo)) {
            SaveSuggest = "";
            // Newlines in KS are replaced with spaces so a multi-line suggestion cannot split the
            // record across lines. If getKS is null, the replace call throws, the exception is
            // swallowed, and SaveSuggest stays "".
            if (myObj.getKS() == null || !myObj.getKS().contentEquals("")) {
                try {
                    SaveSuggest = myObj.getKS().replace("\n", " ");
                } catch (Exception e) {
                }
            }
            // Numbers are printed with Double.toString, so a cash discount of zero appears as 0.0.
            // Null string fields appear as the text null.
            String sSQL2 = (((((((((((((("\r\n08FORDERH|" + myObj.getOrderNo() + "|") + myObj.getSlsNo() + "|") + myObj.getCustNo() + "|") + myObj.getPayType() + "|") + myObj.getCastDisc() + "|") + SaveSuggest + "|") + myObj.getPoNo() + "|") + myObj.getCTerm() + "|") + myObj.getCTO() + "|") + myObj.getFlagCL() + "|") + myObj.getCustNoTo() + "|") + myObj.getSlsDiv() + "|") + myObj.getCustNoBill() + "|") + myObj.getSlsNoF() + "|") + myObj.getTGL_KIRIM() + "|";
            sSQL1 = sSQL1 + sSQL2;
            // The JSON copy carries the same fields except the last two, SLSNO_F and TGL_KIRIM.
            // The file line and the JSON record differ in length.
            GblFunction.AddJson("08FORDERH", (((((((((((((myObj.getOrderNo() + "|") + myObj.getSlsNo() + "|") + myObj.getCustNo() + "|") + myObj.getPayType() + "|") + myObj.getCastDisc() + "|") + SaveSuggest + "|") + myObj.getPoNo() + "|") + myObj.getCTerm() + "|") + myObj.getCTO() + "|") + myObj.getFlagCL() + "|") + myObj.getCustNoTo() + "|") + myObj.getSlsDiv() + "|") + myObj.getCustNoBill() + "|").toString());
            try {
                GblVariabel.txtForder_h = sSQL1;
                // getBytes uses the platform default charset. A write failure is printed and the
                // loop carries on with the next header.
                fostream.write(sSQL2.getBytes());
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Writes one 01FCUSTCARD line per card row for the document, with KIRIM trimmed.
     * GblVariabel.txtFcustcard is overwritten on every pass, so after the loop it holds only the
     * last line written.
     */
    private static void UpFCUSTCARD(String strNo, FileOutputStream fostream) {
        Obj_ECUSTCARD dbCUSTCARD = new Obj_ECUSTCARD();
        for (Obj_ECUSTCARD myObj : dbCUSTCARD.getDataList(strNo)) {
            String sSQL2 = ((((("\r\n01FCUSTCARD|" + myObj.getDocno() + "|") + myObj.getCustno() + "|") + myObj.getTimeIn() + "|") + myObj.getTimeOut() + "|") + myObj.getNotEC() + "|") + myObj.getKirim().toString().trim() + "|";
            GblFunction.AddJson("01FCUSTCARD", ((((((myObj.getDocno() + "|") + myObj.getCustno() + "|") + myObj.getTimeIn() + "|") + myObj.getTimeOut() + "|") + myObj.getNotEC() + "|") + myObj.getKirim().toString().trim() + "|").toString());
            try {
                GblVariabel.txtFcustcard = sSQL2;
                fostream.write(sSQL2.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one 09FORDERD1 line per detail row, numbering lines from 1. Each row also triggers an
     * Obj_EMASTER lookup by PCode to fetch units and conversion factors, so the cost is one extra
     * query per line.
     */
    private static void UpFORDER_D1(String strNo, FileOutputStream fostream) {
        String sSQL1 = "";
        String RefDocNo = "";
        int i = 0;
        Obj_EORDER_D1 dbORDERD1 = new Obj_EORDER_D1();
        new Obj_EMASTER();
        for (Obj_EORDER_D1 myObj : dbORDERD1.getDataList(strNo)) {
            // line numbers restart for every order
            if (RefDocNo == null || !RefDocNo.equals(myObj.getOrderNo())) {
                // RefDocNo starts as "", so the first row always resets the counter. For rows of
                // orders A, A, B, the numbers come out as 1, 2, 1, which assumes rows of the same
                // order arrive next to each other.
                i = 0;
            }
            i++;
            // The pattern #0.00 always shows two decimals, for example 1234.567 becomes 1234.57
            // and 0.5 becomes 0.50. The separator follows the device's default locale. Only
            // prices, amount and RpDisc1 go through it; the other numbers print in their raw
            // toString form.
            NumberFormat nfo = new DecimalFormat("#0.00");
            Obj_EMASTER dbMaster = new Obj_EMASTER();
            dbMaster.getData(myObj.getPCode());
            // The field order is fixed: the literal |0|0| inserts two zero fields, and Leve1 and
            // Leve2 appear twice. Any change here shifts every later field for whatever reads this
            // format.
            String sSQL2 = "\r\n09FORDERD1|" + String.valueOf(i) + "|" + myObj.getOrderNo() + "|"
                    + myObj.getSlsNo() + "|" + myObj.getPCode() + "|"
                    + nfo.format(myObj.getSellPrice1()) + "|" + nfo.format(myObj.getSellPrice2()) + "|"
                    + nfo.format(myObj.getSellPrice3()) + "|" + myObj.getQty() + "|"
                    + nfo.format(myObj.getAmount()) + "|" + myObj.getLeve1() + "|" + myObj.getLeve2() + "|"
                    + myObj.getProCode1() + "|" + myObj.getSDisc() + "|" + myObj.getPcp() + "|"
                    + myObj.getXQty() + "|" + myObj.getRemark() + "|" + myObj.getProDisc1() + "|"
                    + nfo.format(myObj.getRpDisc1()) + "|0|0|" + myObj.getLeve1() + "|" + myObj.getLeve2() + "|"
                    + myObj.getLeve3() + "|" + myObj.getLeve4() + "|" + myObj.getLeve5() + "|"
                    + myObj.getLeve6() + "|" + myObj.getLeve7() + "|" + myObj.getLeve8() + "|"
                    + myObj.getLeve9() + "|" + myObj.getLeve10() + "|" + myObj.getRpDisc1KK() + "|"
                    + myObj.getRpDisc2KK() + "|" + myObj.getRpDisc2() + "|" + myObj.getQtyS() + "|"
                    + dbMaster.getUnit1() + "|" + dbMaster.getUnit2() + "|" + dbMaster.getUnit3() + "|"
                    + dbMaster.getConvUnit2() + "|" + dbMaster.getConvUnit3() + "|"
                    + myObj.getFLAG_HARGA() + "|" + myObj.getGHARGA() + "|" + myObj.getPRICEDATE() + "|"
                    + myObj.getPPN() + "|" + myObj.getSELLPRICE4() + "|" + myObj.getSELLPRICE5() + "|"
                    + dbMaster.getUnit4() + "|" + dbMaster.getUnit5() + "|"
                    + dbMaster.getCONVUNIT4() + "|" + dbMaster.getCONVUNIT5() + "|"
                    + myObj.getPRODISC3() + "|" + myObj.getRPDISC3() + "|" + myObj.getPRODISC3KK() + "|" + myObj.getRPDISC3KK() + "|"
                    + myObj.getPRODISC4() + "|" + myObj.getRPDISC4() + "|" + myObj.getPRODISC4KK() + "|" + myObj.getRPDISC4KK() + "|"
                    + myObj.getPRODISC5() + "|" + myObj.getRPDISC5() + "|" + myObj.getPRODISC5KK() + "|" + myObj.getRPDISC5KK() + "|"
                    + myObj.getPRODISC6() + "|" + myObj.getRPDISC6() + "|" + myObj.getPRODISC6KK() + "|" + myObj.getRPDISC6KK() + "|"
                    + myObj.getPRODISC7() + "|" + myObj.getRPDISC7() + "|" + myObj.getPRODISC7KK() + "|" + myObj.getRPDISC7KK() + "|"
                    + myObj.getPRODISC8() + "|" + myObj.getRPDISC8() + "|" + myObj.getPRODISC8KK() + "|" + myObj.getRPDISC8KK() + "|"
                    + myObj.getPRODISC9() + "|" + myObj.getRPDISC9() + "|" + myObj.getPRODISC9KK() + "|" + myObj.getRPDISC9KK() + "|"
                    + myObj.getPRODISC10() + "|" + myObj.getRPDISC10() + "|" + myObj.getPRODISC10KK() + "|" + myObj.getRPDISC10KK() + "|";
            // Remembered after the line is built, so the next row's check compares against the
            // order just written.
            RefDocNo = myObj.getOrderNo();
            // The JSON copy ends after RpDisc2KK. It leaves out the later discount, unit, price
            // and tax fields that the file line carries.
            GblFunction.AddJson("09FORDERD1", String.valueOf(i) + "|" + myObj.getOrderNo() + "|"
                    + myObj.getSlsNo() + "|" + myObj.getPCode() + "|"
                    + nfo.format(myObj.getSellPrice1()) + "|" + nfo.format(myObj.getSellPrice2()) + "|"
                    + nfo.format(myObj.getSellPrice3()) + "|" + myObj.getQty() + "|"
                    + nfo.format(myObj.getAmount()) + "|" + myObj.getLeve1() + "|" + myObj.getLeve2() + "|"
                    + myObj.getProCode1() + "|" + myObj.getSDisc() + "|" + myObj.getPcp() + "|"
                    + myObj.getXQty() + "|" + myObj.getRemark() + "|" + myObj.getProDisc1() + "|"
                    + nfo.format(myObj.getRpDisc1()) + "|0|0|" + myObj.getLeve1() + "|" + myObj.getLeve2() + "|"
                    + myObj.getLeve3() + "|" + myObj.getLeve4() + "|" + myObj.getLeve5() + "|"
                    + myObj.getLeve6() + "|" + myObj.getLeve7() + "|" + myObj.getLeve8() + "|"
                    + myObj.getLeve9() + "|" + myObj.getLeve10() + "|" + myObj.getRpDisc1KK() + "|"
                    + myObj.getRpDisc2KK() + "|");
            sSQL1 = sSQL1 + sSQL2;
            try {
                fostream.write(sSQL2.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Set once after the loop with every line written. It is an empty string when the document
        // has no detail rows.
        GblVariabel.txtForder_d1 = sSQL1;
    }

    /**
     * Writes semicolon-separated lines for the detail rows of SAPLastDocNo, starting with the
     * prefix and the visit tag joined with no separator between them. Then come the document
     * number, the current date and time as formatted by GblFunction, SAPDocNo, product code,
     * quantity and the trimmed salesman number. The date and time are read again for every line.
     */
    public static void UpFORDER_D1_SAP(String SAPLastDocNo, String strPrefixFileSAP, String strTagNoVisit, String SAPDocNo, FileOutputStream fostream) {
        for (Obj_EORDER_D1 myObj : new Obj_EORDER_D1().getDataList(SAPLastDocNo)) {
            myObj.getOrderNo();
            String sSQL2 = ((((((("\r\n" + strPrefixFileSAP + strTagNoVisit + ";") + SAPLastDocNo + ";") + GblFunction.getDateTimeDDMMYYYY1(Long.toString(GblFunction.getDateTimeYYYYMMDD())) + ";") + GblFunction.getCurrentTimeHHMM() + ";") + SAPDocNo + ";") + myObj.getPCode().toString() + ";") + myObj.getQty() + ";") + myObj.getSlsNo().trim();
            try {
                fostream.write(sSQL2.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same test as isCustExist but keyed on the order number. True when at least one header has
     * that ORDERNO.
     */
    public boolean isDocExist(String mDocNo) {
        boolean isExist = false;
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * From FORDER_H Where OrderNo =" + sqlText(mDocNo), null);
            isExist = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isDocNoExist", e.getMessage());
        }
        return isExist;
    }

    /**
     * Counts distinct customers that have at least one order and a route row with FLAG 'R'; GROUP
     * BY collapses their multiple orders into one. For example, customer C1 with three orders and
     * one R row adds 1. A customer with both R and N route rows is counted here and in
     * getNonRouteTrans.
     */
    public int getRouteTrans() {
        int Count = 0;
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT FORDER_H.CUSTNO FROM FORDER_H INNER JOIN FRUTE ON FRUTE.CUSTNO = FORDER_H.CUSTNO WHERE FRUTE.FLAG = 'R' GROUP BY FORDER_H.CUSTNO", null);
            Count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isDocNoExist", e.getMessage());
        }
        return Count;
    }

    /**
     * Same count as getRouteTrans for route rows flagged 'N'. On an exception it logs and returns
     * 0.
     */
    public int getNonRouteTrans() {
        int Count = 0;
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT FORDER_H.CUSTNO FROM FORDER_H INNER JOIN FRUTE ON FRUTE.CUSTNO = FORDER_H.CUSTNO WHERE FRUTE.FLAG = 'N' GROUP BY FORDER_H.CUSTNO", null);
            Count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isDocNoExist", e.getMessage());
        }
        return Count;
    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote through
     * DatabaseUtils.sqlEscapeString, so O'Neil becomes 'O''Neil'. String.valueOf turns a null
     * argument into the four-letter text null, so a null becomes the quoted string 'null' rather
     * than SQL NULL.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
