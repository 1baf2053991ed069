/*
 * Reads the FARRETUR table into objects of this class. Each row holds an invoice with its
 * salesman, customer, date, invoice amount, returned amount, remark, salesman name and flag.
 * Queries go through a new Obj_EPARAM's runSQLtoCursor. getData fills this instance from one
 * invoice, and getDataList copies the whole table into new objects. No method here writes to the
 * table.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EARRETUR extends EntityBase {

    private String INVNO;
    private String SLSNO;
    private String CUSTNO;
    /**
     * INVDATE is kept as text exactly as stored, with no parsing or format check here.
     */
    private String INVDATE;
    private long INVAMOUNT;
    private long RETAMT;
    private String REMARK;
    private String SLSNAME;
    private String FLAG;

    public Obj_EARRETUR() {
        INVNO = "";
        SLSNO = "";
        CUSTNO = "";
        INVDATE = "";
        INVAMOUNT = 0L;
        RETAMT = 0L;
        REMARK = "";
        SLSNAME = "";
        FLAG = "";
    }

    /**
     * Stores every argument as given, with no escaping or checks, so nulls are kept as nulls.
     */
    public Obj_EARRETUR(String PINVNO,
                        String PSLSNO,
                        String PCUSTNO,
                        String PINVDATE,
                        long PINVAMOUNT,
                        long PRETAMT,
                        String PREMARK,
                        String PSLSNAME,
                        String PFLAG) {
        INVNO = PINVNO;
        SLSNO = PSLSNO;
        CUSTNO = PCUSTNO;
        INVDATE = PINVDATE;
        INVAMOUNT = PINVAMOUNT;
        RETAMT = PRETAMT;
        REMARK = PREMARK;
        SLSNAME = PSLSNAME;
        FLAG = PFLAG;
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escapeSQL(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public String getInvNo() {
        return INVNO;
    }

    public void setInvNo(String INVNO) {
        this.INVNO = INVNO;
    }

    public String getSlsNo() {
        return SLSNO;
    }

    public void setSlsNo(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public void setCustno(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getInvDate() {
        return INVDATE;
    }

    public void setInvDate(String INVDATE) {
        this.INVDATE = INVDATE;
    }

    public long getInvAmount() {
        return INVAMOUNT;
    }

    public void setInvAmount(long INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public long getRetAmt() {
        return RETAMT;
    }

    public void setRetAmt(long RETAMT) {
        this.RETAMT = RETAMT;
    }

    public String getRemark() {
        return REMARK;
    }

    public void setRemark(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getSlsName() {
        return SLSNAME;
    }

    public void setSlsName(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String FLAG) {
        this.FLAG = FLAG;
    }


    /**
     * Copies the first row with this invoice number into this object and returns it. All nine
     * fields are overwritten on a match and none on a miss, so a miss returns the earlier values.
     */
    public Obj_EARRETUR getData(String PINVNO) {
        Cursor crs = null;
        Obj_EPARAM ent = new Obj_EPARAM();
        String lcSQL;

        lcSQL = "SELECT * FROM FARRETUR WHERE INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            INVNO = crs.getString(crs.getColumnIndex("INVNO"));
            SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            INVDATE = crs.getString(crs.getColumnIndex("INVDATE"));
            INVAMOUNT = crs.getLong(crs.getColumnIndex("INVAMOUNT"));
            RETAMT = crs.getLong(crs.getColumnIndex("RETAMT"));
            REMARK = crs.getString(crs.getColumnIndex("REMARK"));
            SLSNAME = crs.getString(crs.getColumnIndex("SLSNAME"));
            FLAG = crs.getString(crs.getColumnIndex("FLAG"));
        }
        crs.close();

        return this;
    }

    /**
     * Reads every row with no filter or ORDER BY, so the order is whatever the database returns.
     * An empty table gives an empty list.
     */
    public ArrayList<Obj_EARRETUR> getDataList() {
        Cursor crs = null;
        String lcSQL;
        ArrayList<Obj_EARRETUR> arraylist = new ArrayList<Obj_EARRETUR>();
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "Select * from FARRETUR";

        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                // Each pass builds a separate object, so list entries share no state with this one
                // or with each other.
                Obj_EARRETUR ent2 = new Obj_EARRETUR();
                ent2.INVNO = crs.getString(crs.getColumnIndex("INVNO"));
                ent2.SLSNO = crs.getString(crs.getColumnIndex("SLSNO"));
                ent2.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                ent2.INVDATE = crs.getString(crs.getColumnIndex("INVDATE"));
                ent2.INVAMOUNT = crs.getLong(crs.getColumnIndex("INVAMOUNT"));
                ent2.RETAMT = crs.getLong(crs.getColumnIndex("RETAMT"));
                ent2.REMARK = crs.getString(crs.getColumnIndex("REMARK"));
                ent2.SLSNAME = crs.getString(crs.getColumnIndex("SLSNAME"));
                ent2.FLAG = crs.getString(crs.getColumnIndex("FLAG"));
                arraylist.add(ent2);
            }

        }
        // The cursor is closed only after every row has been copied out into plain strings and
        // longs.
        crs.close();

        return arraylist;
    }


}
