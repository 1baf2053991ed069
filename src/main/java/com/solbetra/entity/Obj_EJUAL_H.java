/*
 * Maps one table of sales header rows (FJUAL_H) onto a Java object and runs every read, insert,
 * update, delete and summary query against that table. Single-row lookups fill the fields of the
 * instance they are called on and return it, while list lookups build a fresh instance per row and
 * return them in an ArrayList. Update methods build SQL text from the fields of a passed-in object
 * or from arguments and hand it to Obj_EPARAM.runSQL. Text values are quoted by sqlText before
 * being joined into the SQL, and numbers are joined as Java prints them. Summary methods add up
 * amounts from this table and from Obj_EORDER_H or Obj_EJUAL_D1 rows, or count grouped customers.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * Each instance holds one FJUAL_H row, with one field per column; reads and list lookups overwrite
 * these fields directly instead of going through the setters.
 */
public class Obj_EJUAL_H extends EntityBase {

    private String ORDERNO;
    private String SLSNO;
    /**
     * Starts as "" here because neither constructor assigns it, so an object built by either
     * constructor has "" until a read or setter changes it.
     */
    private String SLSDIV = "";
    private String TRANSTYPE;
    private String CUSTNO;
    private String INVNO;
    private String ORDERDATE;
    private String INVDATE;
    private String DUEDATE;
    private String PAYTYPE;

    private double CASTDISC;
    private double CASTDISCRP;
    private double SUBTOTALR;
    private double SUBTOTALB;
    private double SUBTOTALU;
    private double TOTDISC1;
    private double TOTDISC2;
    private double INPPN;
    private double PPN;
    private double INVAMOUNT;
    private double INVAMOUNTINP;
    private double TOTDISCPC;
    private double DISINVRP;
    private double DISINVPR;

    private String KS;

    private String CTERM;
    /**
     * Also starts as "" here: neither constructor takes or sets it, and createSalesH and
     * updateData both write it into the table.
     */
    private String PONO = "";
    private String SDIV = "";

    private double NETWEIGHT;

    /**
     * Written to the table only by updateData and read back by getData, getDataInvNo, getDataPick,
     * getData1 and getDataList/getDataList1, not by getDataListTunai.
     */
    private String SLSNO_F = "";

    /**
     * Read back only by getData, getDataInvNo and getDataPick; no insert or update here writes it
     * to the table.
     */
    private String FLAG_CETAK = "";

    /**
     * Filled from the table by every read, but createSalesH inserts GblVariabel.strSAPNO rather
     * than this field.
     */
    private String SAP_NO = "";

    /**
     * Sets the nine text and fourteen amount fields plus KS and CTERM from the arguments; SLSDIV,
     * PONO, SLSNO_F, FLAG_CETAK and SAP_NO keep their "" initial values and NETWEIGHT keeps the
     * Java default of 0.
     */
    public Obj_EJUAL_H(String ORDERNO, String SLSNO, String TRANSTYPE, String CUSTNO, String INVNO, String ORDERDATE,
                       String INVDATE, String DUEDATE, String PAYTYPE, double CASTDISC,
                       double CASTDISCRP, double SUBTOTALR, double SUBTOTALB, double SUBTOTALU, double TOTDISC1,
                       double TOTDISC2, double INPPN, double PPN, double INVAMOUNT, double INVAMOUNTINP, double TOTDISCPC,
                       double DISINVRP, double DISINVPR, String KS, String CTERM) {

        this.ORDERNO = ORDERNO;
        this.SLSNO = SLSNO;
        this.TRANSTYPE = TRANSTYPE;
        this.CUSTNO = CUSTNO;
        this.INVNO = INVNO;
        this.ORDERDATE = ORDERDATE;
        this.INVDATE = INVDATE;
        this.DUEDATE = DUEDATE;
        this.PAYTYPE = PAYTYPE;

        this.CASTDISC = CASTDISC;
        this.CASTDISCRP = CASTDISCRP;
        this.SUBTOTALR = SUBTOTALR;
        this.SUBTOTALB = SUBTOTALB;
        this.SUBTOTALU = SUBTOTALU;
        this.TOTDISC1 = TOTDISC1;
        this.TOTDISC2 = TOTDISC2;
        this.INPPN = INPPN;
        this.PPN = PPN;
        this.INVAMOUNT = INVAMOUNT;
        this.INVAMOUNTINP = INVAMOUNTINP;
        this.TOTDISCPC = TOTDISCPC;
        this.DISINVRP = DISINVRP;
        this.DISINVPR = DISINVPR;

        this.KS = KS;

        this.CTERM = CTERM;
    }

    /**
     * Gives every text field "" and every amount 0, so a row read by a list method that skips a
     * column still leaves a non-null, zero-like value there.
     */
    public Obj_EJUAL_H() {
        ORDERNO = "";
        SLSNO = "";
        TRANSTYPE = "";
        CUSTNO = "";
        INVNO = "";
        ORDERDATE = "";
        INVDATE = "";
        DUEDATE = "";
        PAYTYPE = "";

        CASTDISC = 0;
        CASTDISCRP = 0;
        SUBTOTALR = 0;
        SUBTOTALB = 0;
        SUBTOTALU = 0;
        TOTDISC1 = 0;
        TOTDISC2 = 0;
        INPPN = 0;
        PPN = 0;
        INVAMOUNT = 0;
        INVAMOUNTINP = 0;
        TOTDISCPC = 0;
        DISINVRP = 0;
        DISINVPR = 0;
        NETWEIGHT = 0;

        KS = "";

        CTERM = "";

        SLSNO_F = "";

        FLAG_CETAK = "";
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    /**
     * Accessor pair for SLSNO_F, the value that updateData stores in the SLSNO_F column.
     */
    public String getSlsNoF() {
        return SLSNO_F;
    }

    public void setSlsNoF(String SLSNO_F) {
        this.SLSNO_F = SLSNO_F;
    }

    public String getOrderNo() {
        return ORDERNO;
    }

    public void setOrderNo(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public String getSlsNo() {
        return SLSNO;
    }

    public void setSlsNo(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getSlsDiv() {
        return SLSDIV;
    }

    public void setSlsDiv(String SLSDIV) {
        this.SLSDIV = SLSDIV;
    }

    public String getTransType() {
        return TRANSTYPE;
    }

    public void setTransType(String TRANSTYPE) {
        this.TRANSTYPE = TRANSTYPE;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getInvNo() {
        return INVNO;
    }

    public void setInvNo(String INVNO) {
        this.INVNO = INVNO;
    }

    public String getOrderDate() {
        return ORDERDATE;
    }

    public void setOrderDate(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public String getInvDate() {
        return INVDATE;
    }

    public void setInvDate(String INVDATE) {
        this.INVDATE = INVDATE;
    }

    public String getDueDate() {
        return DUEDATE;
    }

    public void setDueDate(String DUEDATE) {
        this.DUEDATE = DUEDATE;
    }

    public String getPayType() {
        return PAYTYPE;
    }

    public void setPayType(String PAYTYPE) {
        this.PAYTYPE = PAYTYPE;
    }

    public double getCastDisc() {
        return CASTDISC;
    }

    public void setCastDisc(double CASTDISC) {
        this.CASTDISC = CASTDISC;
    }

    public double getCastDiscRp() {
        return CASTDISCRP;
    }

    public void setCastDiscRp(double CASTDISCRP) {
        this.CASTDISCRP = CASTDISCRP;
    }

    public double getSubTotalR() {
        return SUBTOTALR;
    }

    public void setSubTotalR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }

    public double getSubTotalB() {
        return SUBTOTALB;
    }

    public void setSubTotalB(double SUBTOTALB) {
        this.SUBTOTALB = SUBTOTALB;
    }

    public double getSubTotalU() {
        return SUBTOTALU;
    }

    public void setSubTotalU(double SUBTOTALU) {
        this.SUBTOTALU = SUBTOTALU;
    }

    public double getTotDisc1() {
        return TOTDISC1;
    }

    public void setTotDisc1(double TOTDISC1) {
        this.TOTDISC1 = TOTDISC1;
    }

    public double getTotDisc2() {
        return TOTDISC2;
    }

    public void setTotDisc2(double TOTDISC2) {
        this.TOTDISC2 = TOTDISC2;
    }

    public double getInPPN() {
        return INPPN;
    }

    public void setInPPN(double INPPN) {
        this.INPPN = INPPN;
    }

    public double getPPN() {
        return PPN;
    }

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public double getInvAmount() {
        return INVAMOUNT;
    }

    public void setInvAmount(double INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public double getInvAmountInp() {
        return INVAMOUNTINP;
    }

    public void setInvAmountInp(double INVAMOUNTINP) {
        this.INVAMOUNTINP = INVAMOUNTINP;
    }

    public double getTotDiscPc() {
        return TOTDISCPC;
    }

    public void setTotDiscPc(double TOTDISCPC) {
        this.TOTDISCPC = TOTDISCPC;
    }

    public double getDisInvRp() {
        return DISINVRP;
    }

    public void setDisInvRp(double DISINVRP) {
        this.DISINVRP = DISINVRP;
    }

    public double getDisInvPr() {
        return DISINVPR;
    }

    public void setDisInvPr(double DISINVPR) {
        this.DISINVPR = DISINVPR;
    }

    public String getKS() {
        return KS;
    }

    public void setKS(String KS) {
        this.KS = KS;
    }

    public String getCTerm() {
        return CTERM;
    }

    public void setCTerm(String CTERM) {
        this.CTERM = CTERM;
    }

    public String getPoNo() {
        return PONO;
    }

    public void setPoNo(String PONO) {
        this.PONO = PONO;
    }

    public String getSAP_NO() {
        return SAP_NO;
    }

    public void setSAP_NO(String SAP_NO) {
        this.SAP_NO = SAP_NO;
    }

    /**
     * Looks up the header whose ORDERNO equals the argument and copies its columns into this
     * object, then returns this so a call can be chained after construction. When no row matches,
     * nothing is assigned and the object is returned with whatever values it already held.
     */
    public Obj_EJUAL_H getData(String OrderNo) {
        Obj_EPARAM prm = new Obj_EPARAM();
        // sqlText wraps the argument in single quotes and doubles any quote inside it, so an order
        // number such as AB'1 becomes 'AB''1'.
        String sql = "SELECT * FROM FJUAL_H WHERE ORDERNO = " + sqlText(OrderNo);

        Cursor cursor = prm.runSQLtoCursor(sql, null);
        // Only the first matching row is read; the cursor has to be moved to it because a fresh
        // cursor sits before the first row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
            TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            PAYTYPE = cursor.getString(cursor.getColumnIndex("PAYTYPE"));

            CASTDISC = cursor.getDouble(cursor.getColumnIndex("CASTDISC"));
            CASTDISCRP = cursor.getDouble(cursor.getColumnIndex("CASTDISCRP"));
            SUBTOTALR = cursor.getDouble(cursor.getColumnIndex("SUBTOTALR"));
            SUBTOTALB = cursor.getDouble(cursor.getColumnIndex("SUBTOTALB"));
            SUBTOTALU = cursor.getDouble(cursor.getColumnIndex("SUBTOTALU"));
            TOTDISC1 = cursor.getDouble(cursor.getColumnIndex("TOTDISC1"));
            TOTDISC2 = cursor.getDouble(cursor.getColumnIndex("TOTDISC2"));
            INPPN = cursor.getDouble(cursor.getColumnIndex("INPPN"));
            PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            INVAMOUNTINP = cursor.getDouble(cursor.getColumnIndex("INVAMOUNTINP"));
            TOTDISCPC = cursor.getDouble(cursor.getColumnIndex("TOTDISCPC"));
            DISINVRP = cursor.getDouble(cursor.getColumnIndex("DISINVRP"));
            DISINVPR = cursor.getDouble(cursor.getColumnIndex("DISINVPR"));

            KS = cursor.getString(cursor.getColumnIndex("KS"));

            CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));

            // PONO, SLSNO_F, FLAG_CETAK and SAP_NO are read here as well, unlike in the
            // constructor, so after this call they hold the stored column values.
            PONO = cursor.getString(cursor.getColumnIndex("PONO"));

            SLSNO_F = cursor.getString(cursor.getColumnIndex("SLSNO_F"));

            FLAG_CETAK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK"));

            SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));
        }
        // The cursor is closed on both the found and not-found paths before returning.
        cursor.close();
        return this;
    }

    /**
     * Same column-by-column copy as getData, but the row is chosen by INVNO. The parameter shadows
     * the field, so this.INVNO is used below to store the column value into the field.
     */
    public Obj_EJUAL_H getDataInvNo(String INVNO) {
        Obj_EPARAM prm = new Obj_EPARAM();
        String sql = "SELECT * FROM FJUAL_H WHERE INVNO = " + sqlText(INVNO);

        Cursor cursor = prm.runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
            TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            PAYTYPE = cursor.getString(cursor.getColumnIndex("PAYTYPE"));

            CASTDISC = cursor.getDouble(cursor.getColumnIndex("CASTDISC"));
            CASTDISCRP = cursor.getDouble(cursor.getColumnIndex("CASTDISCRP"));
            SUBTOTALR = cursor.getDouble(cursor.getColumnIndex("SUBTOTALR"));
            SUBTOTALB = cursor.getDouble(cursor.getColumnIndex("SUBTOTALB"));
            SUBTOTALU = cursor.getDouble(cursor.getColumnIndex("SUBTOTALU"));
            TOTDISC1 = cursor.getDouble(cursor.getColumnIndex("TOTDISC1"));
            TOTDISC2 = cursor.getDouble(cursor.getColumnIndex("TOTDISC2"));
            INPPN = cursor.getDouble(cursor.getColumnIndex("INPPN"));
            PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            INVAMOUNTINP = cursor.getDouble(cursor.getColumnIndex("INVAMOUNTINP"));
            TOTDISCPC = cursor.getDouble(cursor.getColumnIndex("TOTDISCPC"));
            DISINVRP = cursor.getDouble(cursor.getColumnIndex("DISINVRP"));
            DISINVPR = cursor.getDouble(cursor.getColumnIndex("DISINVPR"));

            KS = cursor.getString(cursor.getColumnIndex("KS"));

            CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));

            PONO = cursor.getString(cursor.getColumnIndex("PONO"));

            SLSNO_F = cursor.getString(cursor.getColumnIndex("SLSNO_F"));

            FLAG_CETAK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK"));

            SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));
        }
        cursor.close();
        return this;
    }

    /**
     * Runs the same INVNO query and copy as getDataInvNo and returns this in the same way.
     */
    public Obj_EJUAL_H getDataPick(String INVNO) {
        Obj_EPARAM prm = new Obj_EPARAM();
        String sql = "SELECT * FROM FJUAL_H WHERE INVNO = " + sqlText(INVNO);

        Cursor cursor = prm.runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
            TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            PAYTYPE = cursor.getString(cursor.getColumnIndex("PAYTYPE"));

            CASTDISC = cursor.getDouble(cursor.getColumnIndex("CASTDISC"));
            CASTDISCRP = cursor.getDouble(cursor.getColumnIndex("CASTDISCRP"));
            SUBTOTALR = cursor.getDouble(cursor.getColumnIndex("SUBTOTALR"));
            SUBTOTALB = cursor.getDouble(cursor.getColumnIndex("SUBTOTALB"));
            SUBTOTALU = cursor.getDouble(cursor.getColumnIndex("SUBTOTALU"));
            TOTDISC1 = cursor.getDouble(cursor.getColumnIndex("TOTDISC1"));
            TOTDISC2 = cursor.getDouble(cursor.getColumnIndex("TOTDISC2"));
            INPPN = cursor.getDouble(cursor.getColumnIndex("INPPN"));
            PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            INVAMOUNTINP = cursor.getDouble(cursor.getColumnIndex("INVAMOUNTINP"));
            TOTDISCPC = cursor.getDouble(cursor.getColumnIndex("TOTDISCPC"));
            DISINVRP = cursor.getDouble(cursor.getColumnIndex("DISINVRP"));
            DISINVPR = cursor.getDouble(cursor.getColumnIndex("DISINVPR"));

            KS = cursor.getString(cursor.getColumnIndex("KS"));

            CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));

            PONO = cursor.getString(cursor.getColumnIndex("PONO"));

            SLSNO_F = cursor.getString(cursor.getColumnIndex("SLSNO_F"));

            FLAG_CETAK = cursor.getString(cursor.getColumnIndex("FLAG_CETAK"));

            SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));
        }
        cursor.close();
        return this;
    }

    /**
     * Fills this object from the first row whose CUSTNO matches. Without an ORDER BY, which of
     * several rows for one customer comes first is left to SQLite.
     */
    public Obj_EJUAL_H getData1(String CUSTNO) {
        Obj_EPARAM prm = new Obj_EPARAM();
        String sql = "SELECT * FROM FJUAL_H WHERE CUSTNO = " + sqlText(CUSTNO);

        Cursor cursor = prm.runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
            TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            PAYTYPE = cursor.getString(cursor.getColumnIndex("PAYTYPE"));

            CASTDISC = cursor.getDouble(cursor.getColumnIndex("CASTDISC"));
            CASTDISCRP = cursor.getDouble(cursor.getColumnIndex("CASTDISCRP"));
            SUBTOTALR = cursor.getDouble(cursor.getColumnIndex("SUBTOTALR"));
            SUBTOTALB = cursor.getDouble(cursor.getColumnIndex("SUBTOTALB"));
            SUBTOTALU = cursor.getDouble(cursor.getColumnIndex("SUBTOTALU"));
            TOTDISC1 = cursor.getDouble(cursor.getColumnIndex("TOTDISC1"));
            TOTDISC2 = cursor.getDouble(cursor.getColumnIndex("TOTDISC2"));
            INPPN = cursor.getDouble(cursor.getColumnIndex("INPPN"));
            PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            INVAMOUNTINP = cursor.getDouble(cursor.getColumnIndex("INVAMOUNTINP"));
            TOTDISCPC = cursor.getDouble(cursor.getColumnIndex("TOTDISCPC"));
            DISINVRP = cursor.getDouble(cursor.getColumnIndex("DISINVRP"));
            DISINVPR = cursor.getDouble(cursor.getColumnIndex("DISINVPR"));

            KS = cursor.getString(cursor.getColumnIndex("KS"));

            CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));

            PONO = cursor.getString(cursor.getColumnIndex("PONO"));

            SLSNO_F = cursor.getString(cursor.getColumnIndex("SLSNO_F"));

            // FLAG_CETAK is not read in this method, so it keeps whatever value this object
            // already had.
            SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));
        }
        cursor.close();
        return this;
    }

    /**
     * Returns every header row when the argument is "", otherwise only rows whose CUSTNO equals
     * the argument. A null argument throws NullPointerException at the equals call before any
     * query runs.
     */
    public ArrayList<Obj_EJUAL_H> getDataList(String pDate) {
        ArrayList<Obj_EJUAL_H> arrData = new ArrayList<>();
        Cursor cursor;
        Obj_EPARAM prm = new Obj_EPARAM();

        if (pDate.equals("")) {
            cursor = prm.runSQLtoCursor("SELECT * FROM FJUAL_H", null);
        } else {
            cursor = prm.runSQLtoCursor("SELECT * FROM FJUAL_H WHERE CUSTNO = " + sqlText(pDate), null);
        }

        if (cursor.getCount() > 0) {
            // moveToNext moves from before the first row onto each row in turn and returns false
            // after the last, so the loop visits every row once.
            while (cursor.moveToNext()) {
                // Each row gets its own new object, so list entries never share state with this
                // instance or with each other; FLAG_CETAK is not read and stays "".
                Obj_EJUAL_H data = new Obj_EJUAL_H();
                data.ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                data.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                data.SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                data.TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                data.ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                data.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                data.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                data.PAYTYPE = cursor.getString(cursor.getColumnIndex("PAYTYPE"));

                data.CASTDISC = cursor.getDouble(cursor.getColumnIndex("CASTDISC"));
                data.CASTDISCRP = cursor.getDouble(cursor.getColumnIndex("CASTDISCRP"));
                data.SUBTOTALR = cursor.getDouble(cursor.getColumnIndex("SUBTOTALR"));
                data.SUBTOTALB = cursor.getDouble(cursor.getColumnIndex("SUBTOTALB"));
                data.SUBTOTALU = cursor.getDouble(cursor.getColumnIndex("SUBTOTALU"));
                data.TOTDISC1 = cursor.getDouble(cursor.getColumnIndex("TOTDISC1"));
                data.TOTDISC2 = cursor.getDouble(cursor.getColumnIndex("TOTDISC2"));
                data.INPPN = cursor.getDouble(cursor.getColumnIndex("INPPN"));
                data.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                data.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                data.INVAMOUNTINP = cursor.getDouble(cursor.getColumnIndex("INVAMOUNTINP"));
                data.TOTDISCPC = cursor.getDouble(cursor.getColumnIndex("TOTDISCPC"));
                data.DISINVRP = cursor.getDouble(cursor.getColumnIndex("DISINVRP"));
                data.DISINVPR = cursor.getDouble(cursor.getColumnIndex("DISINVPR"));

                data.KS = cursor.getString(cursor.getColumnIndex("KS"));

                data.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));

                data.PONO = cursor.getString(cursor.getColumnIndex("PONO"));

                data.SLSNO_F = cursor.getString(cursor.getColumnIndex("SLSNO_F"));

                data.SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));

                arrData.add(data);
            }
        }
        cursor.close();
        return arrData;
    }

    /**
     * Same as getDataList except that a non-empty argument is matched against ORDERNO instead of
     * CUSTNO; an empty argument still returns all rows.
     */
    public ArrayList<Obj_EJUAL_H> getDataList1(String pDate) {
        ArrayList<Obj_EJUAL_H> arrData = new ArrayList<>();
        Cursor cursor;
        Obj_EPARAM prm = new Obj_EPARAM();

        if (pDate.equals("")) {
            cursor = prm.runSQLtoCursor("SELECT * FROM FJUAL_H", null);
        } else {
            cursor = prm.runSQLtoCursor("SELECT * FROM FJUAL_H WHERE ORDERNO = " + sqlText(pDate), null);
        }

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EJUAL_H data = new Obj_EJUAL_H();
                data.ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                data.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                data.SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                data.TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                data.ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                data.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                data.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                data.PAYTYPE = cursor.getString(cursor.getColumnIndex("PAYTYPE"));

                data.CASTDISC = cursor.getDouble(cursor.getColumnIndex("CASTDISC"));
                data.CASTDISCRP = cursor.getDouble(cursor.getColumnIndex("CASTDISCRP"));
                data.SUBTOTALR = cursor.getDouble(cursor.getColumnIndex("SUBTOTALR"));
                data.SUBTOTALB = cursor.getDouble(cursor.getColumnIndex("SUBTOTALB"));
                data.SUBTOTALU = cursor.getDouble(cursor.getColumnIndex("SUBTOTALU"));
                data.TOTDISC1 = cursor.getDouble(cursor.getColumnIndex("TOTDISC1"));
                data.TOTDISC2 = cursor.getDouble(cursor.getColumnIndex("TOTDISC2"));
                data.INPPN = cursor.getDouble(cursor.getColumnIndex("INPPN"));
                data.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                data.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                data.INVAMOUNTINP = cursor.getDouble(cursor.getColumnIndex("INVAMOUNTINP"));
                data.TOTDISCPC = cursor.getDouble(cursor.getColumnIndex("TOTDISCPC"));
                data.DISINVRP = cursor.getDouble(cursor.getColumnIndex("DISINVRP"));
                data.DISINVPR = cursor.getDouble(cursor.getColumnIndex("DISINVPR"));

                data.KS = cursor.getString(cursor.getColumnIndex("KS"));

                data.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));

                data.PONO = cursor.getString(cursor.getColumnIndex("PONO"));

                data.SLSNO_F = cursor.getString(cursor.getColumnIndex("SLSNO_F"));

                data.SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));

                arrData.add(data);
            }
        }
        cursor.close();
        return arrData;
    }

    /**
     * Adds INVAMOUNT of every FJUAL_H row to SUBTOTALR of every Obj_EORDER_H row returned by its
     * getDataList(""). For example, two sales headers of 100 and 50 plus one order header with
     * SUBTOTALR 30 give 180.
     */
    public double getAchievementSales(String CUSTNO) {
        double dSales = 0;

        Obj_EORDER_H eorderh = new Obj_EORDER_H();

        try {
            // An empty argument selects all rows of this table, not only those of one customer.
            ArrayList<Obj_EJUAL_H> arjualh = getDataList("");
            for (Obj_EJUAL_H jual_h : arjualh) {
                dSales += jual_h.getInvAmount();
            }
            ArrayList<Obj_EORDER_H> arData = eorderh.getDataList("");
            for (Obj_EORDER_H order_h : arData) {
                dSales += order_h.getSubTotalR();
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null". Whatever had
            // been summed before the exception is still returned.
            Log.i("ClsSalesHDL-getAchievementSales()", String.valueOf(e.getMessage()));
        }

        return dSales;
    }

    /**
     * Adds the Amount of every row returned by Obj_EJUAL_D1.getDataListPerfomance to SUBTOTALR of
     * every Obj_EORDER_H row, so it sums line amounts where getAchievementSales sums header
     * INVAMOUNT.
     */
    public double getAchievementSalesGross(String CUSTNO) {
        double dTotalAmount = 0;

        Obj_EJUAL_D1 ejuald1 = new Obj_EJUAL_D1();

        Obj_EORDER_H eorderh = new Obj_EORDER_H();

        try {
            ArrayList<Obj_EJUAL_D1> arjuald1 = ejuald1.getDataListPerfomance();
            for (Obj_EJUAL_D1 juald1 : arjuald1) {
                dTotalAmount += juald1.getAmount();
            }
            ArrayList<Obj_EJUAL_D1> arData = new ArrayList<>();

            // The order header rows come from Obj_EORDER_H.getDataList(""), the same call used by
            // getAchievementSales.
            ArrayList<Obj_EORDER_H> arData1 = eorderh.getDataList("");
            for (Obj_EORDER_H order_h : arData1) {
                dTotalAmount += order_h.getSubTotalR();
            }
        } catch (Exception e) {
            // On an exception the partial total gathered so far is returned, since dTotalAmount is
            // not reset.
            Log.i("ClsSalesHDL-getAchievementSales()", e.getMessage());
        }

        return dTotalAmount;
    }

    /**
     * Sums the Qty of every row from Obj_EJUAL_D1.getDataListPerfomance; unlike the two amount
     * totals above, no order header values are added.
     */
    public double getAchievementTotalGross(String CUSTNO) {
        double dTotalQty = 0;
        Obj_EJUAL_D1 ejuald1 = new Obj_EJUAL_D1();

        Obj_EORDER_H eorderh = new Obj_EORDER_H();


        try {
            ArrayList<Obj_EJUAL_D1> arjuald1 = ejuald1.getDataListPerfomance();

            for (Obj_EJUAL_D1 juald1 : arjuald1) {
                dTotalQty += juald1.getQty();
            }
        } catch (Exception e) {
            Log.i("ClsSalesHDL-getAchievementSales()", e.getMessage());
        }

        return dTotalQty;
    }

    /**
     * Inserts a new row from this object's ORDERNO, SLSNO, CUSTNO, DUEDATE, PONO and INVNO.
     * ORDERDATE is taken from the current time and TRANSTYPE and SAP_NO from GblVariabel, not from
     * this object. Any column not in the list is left to the table's own default.
     */
    public void createSalesH() {
        String saSQL;

        try {
            // The date from GblFunction.getDateTime() is placed between literal single quotes
            // rather than passed through sqlText, so its text is inserted exactly as returned.
            saSQL = "Insert Into FJUAL_H (ORDERNO, SLSNO, CUSTNO, ORDERDATE," +
                    "DUEDATE,PONO,INVNO, TRANSTYPE, SAP_NO) VALUES (" +

                    sqlText(ORDERNO) + "," + sqlText(SLSNO) + "," + sqlText(CUSTNO) + ",'" + GblFunction.getDateTime() + "'," + sqlText(DUEDATE) + "," +
                    sqlText(PONO) + "," + sqlText(INVNO) + "," + sqlText(GblVariabel.strSalesmanType) + "," + sqlText(GblVariabel.strSAPNO) + ")";

            // Failures from runSQL are caught below and only logged, so callers get no signal that
            // the insert did not happen.
            new Obj_EPARAM().runSQL(saSQL);

        } catch (Exception e) {
            Log.i("ClsSalesHDL-createSalesH", e.getMessage());
        }
    }

    /**
     * Reports whether at least one FJUAL_H row has the given order number; an exception in the
     * query is logged and the result stays false.
     */
    public boolean isDocExist(String vDocNo) {
        boolean resp = false;
        try {
            String tSql = "Select * From FJUAL_H Where OrderNo =" + sqlText(vDocNo);
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(tSql, null);
            // moveToFirst returns true exactly when the result has a row, which is used directly
            // as the answer.
            resp = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isDocNoExist", e.getMessage());
        }
        return resp;
    }

    /**
     * Reports whether the customer has any sales header row; only OrderNo is selected because the
     * answer depends only on whether a row exists.
     */
    public boolean isCustExist(String CUSTNO) {
        boolean resp = false;

        try {
            String tQry = "Select OrderNo from FJUAL_H Where CUSTNO=" + sqlText(CUSTNO);
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(tQry, null);

            resp = cursor.moveToFirst();
            cursor.close();

        } catch (Exception e) {
            Log.i("ClsSalesHDL-isCustExist", e.getMessage());
        }
        return resp;
    }

    public void deleteSalesDat(String ORDERNO) {
        String saSQL;

        try {
            // Removes every FJUAL_H row with this order number; detail rows in other tables are
            // not touched here.
            saSQL = "Delete From FJUAL_H Where OrderNo = " + sqlText(ORDERNO);

            new Obj_EPARAM().runSQL(saSQL);
        } catch (Exception e) {
            Log.i("ClsSalesHDL-deleteSalesDat", e.getMessage());
        }
    }

    /**
     * Sets KS only on rows where both ORDERNO and SLSNO match, so a matching order number under a
     * different SLSNO is left unchanged.
     */
    public void setSuggestion(String KS, String ORDERNO, String SLSNO) {
        String sql;

        try {
            sql = "Update FJUAL_H Set KS = " + sqlText(KS) + " Where ORDERNO = " + sqlText(ORDERNO) + " AND SLSNO = " + sqlText(SLSNO);
            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {
            Log.i("setSuggestion", e.getMessage());
        }

    }

    /**
     * Writes the two cash discount values for one order; exceptions from runSQL are caught and
     * ignored without logging.
     */
    public void updateCashDisc(String ORDERNO, double CASTDISC, double CASTDISCRP) {
        String sql;

        // The doubles are joined as Java prints them. For example, 2.5 becomes 2.5, and 12500000.0
        // becomes 1.25E7, which SQLite also reads as a numeric literal.
        sql = "UPDATE FJUAL_H SET CASTDISC = " + CASTDISC + ",";

        sql += "CASTDISCRP = " + CASTDISCRP;

        sql += " WHERE ORDERNO = " + sqlText(ORDERNO);

        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes a fixed set of columns from pData, not from this object, to the row with pData's
     * ORDERNO. TRANSTYPE, CUSTNO, INVNO, ORDERDATE, INVDATE, PAYTYPE, CASTDISC, INPPN, KS,
     * FLAG_CETAK and SAP_NO are not changed.
     */
    public void updateData(Obj_EJUAL_H pData) {
        String sql;

        // Commas are appended after every assignment but the last, so adding a column here means
        // keeping the last one without a trailing comma before the WHERE clause.
        sql = "UPDATE FJUAL_H SET SLSNO_F = " + sqlText(pData.SLSNO_F) + ",";
        sql += "SLSDIV = " + sqlText(pData.SLSDIV) + ",";
        sql += "SUBTOTALR = " + pData.SUBTOTALR + ",";
        sql += "SUBTOTALB = " + pData.SUBTOTALB + ",";
        sql += "SUBTOTALU = " + pData.SUBTOTALU + ",";
        sql += "CASTDISCRP = " + pData.CASTDISCRP + ",";
        sql += "PPN = " + pData.PPN + ",";
        sql += "INVAMOUNT = " + pData.INVAMOUNT + ",";
        sql += "PONO = " + sqlText(pData.PONO) + ",";
        sql += "TOTDISCPC = " + pData.TOTDISCPC + ",";
        sql += "TOTDISC1 = " + pData.TOTDISC1 + ",";
        sql += "TOTDISC2 = " + pData.TOTDISC2 + ",";
        sql += "DUEDATE = " + sqlText(pData.DUEDATE) + ",";
        sql += "CTERM = " + sqlText(pData.CTERM) + ",";
        sql += "INVAMOUNTINP = " + pData.INVAMOUNTINP + ",";
        sql += "DISINVRP = " + pData.DISINVRP + ",";
        sql += "DISINVPR = " + pData.DISINVPR;

        sql += " WHERE ORDERNO = " + sqlText(pData.ORDERNO);

        // Any exception is swallowed, so a failed update leaves the row as it was with no log
        // entry.
        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ignored) {
        }
    }

    /**
     * Changes only PAYTYPE, taken from pData, on the row with pData's ORDERNO.
     */
    public void updateDataPayType(Obj_EJUAL_H pData) {
        String sql;

        sql = "UPDATE FJUAL_H SET PAYTYPE = " + sqlText(pData.PAYTYPE);

        sql += " WHERE ORDERNO = " + sqlText(pData.ORDERNO);

        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the sum of SUBTOTALR over all rows of one customer. An aggregate query returns one
     * row even when nothing matches, so moveToFirst succeeds and the value read is that of a SQL
     * SUM over no rows.
     */
    public double getTotInvByCust(String CUSTNO) {
        String sql;
        double nTot = 0;

        sql = "Select sum(SUBTOTALR) as TotInv FROM FJUAL_H";
        sql += " WHERE CUSTNO = " + sqlText(CUSTNO);
        try {
            Cursor rsData = new Obj_EPARAM().runSQLtoCursor(sql, null);
            if (rsData.moveToFirst()) {
                nTot = rsData.getDouble(rsData.getColumnIndex("TotInv"));
            }
            rsData.close();
        } catch (Exception ignored) {
        }
        return nTot;
    }

    /**
     * Same total but leaves out one order. For example, orders A with 100 and B with 50 for the
     * customer, with OrderNo B, give 100.
     */
    public double getTotInvByCust(String CUSTNO, String OrderNo) {
        String sql;
        double nTot = 0;

        sql = "Select sum(SUBTOTALR) as TotInv FROM FJUAL_H";
        sql += " WHERE CUSTNO = " + sqlText(CUSTNO) + " AND ORDERNO <> " + sqlText(OrderNo);
        try {
            Cursor rsData = new Obj_EPARAM().runSQLtoCursor(sql, null);
            if (rsData.moveToFirst()) {
                nTot = rsData.getDouble(rsData.getColumnIndex("TotInv"));
            }
            rsData.close();
        } catch (Exception ignored) {
        }
        return nTot;
    }

    /**
     * With a non-empty customer number, returns that customer's rows whose CTERM is 'Z001' or
     * whose PAYTYPE is '0' or '2'. With "" it returns every row with no CTERM or PAYTYPE filter.
     */
    public ArrayList<Obj_EJUAL_H> getDataListTunai(String CUSTNO) {
        ArrayList<Obj_EJUAL_H> arrData = new ArrayList<>();
        Cursor cursor;
        Obj_EPARAM prm = new Obj_EPARAM();

        if (CUSTNO.equals("")) {
            cursor = prm.runSQLtoCursor("SELECT * FROM FJUAL_H", null);
        } else {
            cursor = prm.runSQLtoCursor("SELECT * FROM FJUAL_H WHERE CUSTNO = " + sqlText(CUSTNO) + " AND (CTERM = 'Z001' OR PAYTYPE = '0' OR PAYTYPE = '2')", null);
        }

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EJUAL_H data = new Obj_EJUAL_H();
                data.ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
                data.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                data.SLSDIV = cursor.getString(cursor.getColumnIndex("SLSDIV"));
                data.TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
                data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                data.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                data.ORDERDATE = cursor.getString(cursor.getColumnIndex("ORDERDATE"));
                data.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                data.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                data.PAYTYPE = cursor.getString(cursor.getColumnIndex("PAYTYPE"));

                data.CASTDISC = cursor.getDouble(cursor.getColumnIndex("CASTDISC"));
                data.CASTDISCRP = cursor.getDouble(cursor.getColumnIndex("CASTDISCRP"));
                data.SUBTOTALR = cursor.getDouble(cursor.getColumnIndex("SUBTOTALR"));
                data.SUBTOTALB = cursor.getDouble(cursor.getColumnIndex("SUBTOTALB"));
                data.SUBTOTALU = cursor.getDouble(cursor.getColumnIndex("SUBTOTALU"));
                data.TOTDISC1 = cursor.getDouble(cursor.getColumnIndex("TOTDISC1"));
                data.TOTDISC2 = cursor.getDouble(cursor.getColumnIndex("TOTDISC2"));
                data.INPPN = cursor.getDouble(cursor.getColumnIndex("INPPN"));
                data.PPN = cursor.getDouble(cursor.getColumnIndex("PPN"));
                data.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                data.INVAMOUNTINP = cursor.getDouble(cursor.getColumnIndex("INVAMOUNTINP"));
                data.TOTDISCPC = cursor.getDouble(cursor.getColumnIndex("TOTDISCPC"));
                data.DISINVRP = cursor.getDouble(cursor.getColumnIndex("DISINVRP"));
                data.DISINVPR = cursor.getDouble(cursor.getColumnIndex("DISINVPR"));

                data.KS = cursor.getString(cursor.getColumnIndex("KS"));

                data.CTERM = cursor.getString(cursor.getColumnIndex("CTERM"));

                data.PONO = cursor.getString(cursor.getColumnIndex("PONO"));

                // SLSNO_F and FLAG_CETAK are not read here, so entries from this list keep "" for
                // both.
                data.SAP_NO = cursor.getString(cursor.getColumnIndex("SAP_NO"));

                arrData.add(data);
            }
        }
        cursor.close();
        return arrData;
    }

    /**
     * Sets PAYTYPE to '0' on the given order; this is one of the PAYTYPE values that
     * getDataListTunai selects.
     */
    public void updatePayTypeKredit(String ORDERNO) {
        String sql;

        sql = "UPDATE FJUAL_H SET PAYTYPE = '0'";

        sql += " WHERE ORDERNO = " + sqlText(ORDERNO);

        try {
            new Obj_EPARAM().runSQL(sql);
        } catch (Exception ignored) {
        }
    }

    /**
     * Counts distinct customers that have at least one sales header and an FRUTE row with FLAG
     * 'R'. GROUP BY gives one result row per customer. For example, customer A with two orders and
     * customer B with one order, both flagged 'R', give 2.
     */
    public int getRouteTrans() {
        int recCount = 0;

        try {
            String tSql = "SELECT FJUAL_H.CUSTNO FROM FJUAL_H INNER JOIN FRUTE ON FRUTE.CUSTNO = FJUAL_H.CUSTNO WHERE FRUTE.FLAG = 'R' GROUP BY FJUAL_H.CUSTNO";

            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(tSql, null);
            // The count of the grouped cursor is the answer, so no rows need to be read.
            recCount = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isDocNoExist", e.getMessage());
        }
        return recCount;
    }

    /**
     * Same distinct-customer count as getRouteTrans, but for FRUTE rows with FLAG 'N'; a customer
     * with FRUTE rows of both flags is counted by both methods.
     */
    public int getNonRouteTrans() {
        int recCount = 0;

        try {
            String tSql = "SELECT FJUAL_H.CUSTNO FROM FJUAL_H INNER JOIN FRUTE ON FRUTE.CUSTNO = FJUAL_H.CUSTNO WHERE FRUTE.FLAG = 'N' GROUP BY FJUAL_H.CUSTNO";

            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(tSql, null);
            recCount = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsSalesHDL-isDocNoExist", e.getMessage());
        }
        return recCount;
    }

    /**
     * Turns any value into a single-quoted SQL literal using Android's
     * DatabaseUtils.sqlEscapeString. String.valueOf turns null into the text null, so a null field
     * is written as the quoted word 'null', not as SQL NULL.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
