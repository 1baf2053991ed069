/*
 * Maps rows of the FARTRANS table, keyed by TRANSNO, CUSTNO and INVNO with a USEDAMOUNT figure, to
 * and from objects of this class. Reads send a built SQL string through a new Obj_EPARAM's
 * runSQLtoCursor, and writes go through its runSQL, with text values escaped by escapeSQL and
 * single-quoted. The getData overloads fill this instance from the first match. getDataList builds
 * new objects, and the two totals sum USEDAMOUNT by transaction or by invoice.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EARTRANS extends EntityBase {

    private String TRANSNO;
    private String CUSTNO;
    private String INVNO;
    private long USEDAMOUNT;
    /**
     * TRANSAMOUNT and AR_OUT are never filled from or saved to FARTRANS here, so only their
     * setters change them from zero.
     */
    private long TRANSAMOUNT;
    private double AR_OUT;

    public Obj_EARTRANS() {
        TRANSNO = "";
        CUSTNO = "";
        INVNO = "";
        USEDAMOUNT = 0L;
        TRANSAMOUNT = 0L;
        AR_OUT = 0;
    }

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escapeSQL(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public double getAR_OUT() {
        return AR_OUT;
    }

    public void setAR_OUT(double AR_OUT) {
        this.AR_OUT = AR_OUT;
    }

    public String getTRANSNO() {
        return TRANSNO;
    }

    public void setTRANSNO(String TRANSNO) {
        this.TRANSNO = TRANSNO;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public void setCustno(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getInvNo() {
        return INVNO;
    }

    public void setInvNo(String INVNO) {
        this.INVNO = INVNO;
    }

    public long getUsedAmount() {
        return USEDAMOUNT;
    }

    public void setUsedAmount(long USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }

    public long getTransAmount() {
        return TRANSAMOUNT;
    }

    public void setTransAmount(long TRANSAMOUNT) {
        this.TRANSAMOUNT = TRANSAMOUNT;
    }


    /**
     * Copies the first row for the customer and invoice into this object and returns it. With no
     * row, the fields keep their previous values.
     */
    public Obj_EARTRANS getData(String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        Obj_EPARAM ent = new Obj_EPARAM();
        String lcSQL;
        lcSQL = "SELECT * FROM FARTRANS WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' " + " AND INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            // The cursor starts before the first row, so this move is needed before reading any
            // column.
            crs.moveToFirst();
            TRANSNO = crs.getString(crs.getColumnIndex("TRANSNO"));
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            INVNO = crs.getString(crs.getColumnIndex("INVNO"));
            USEDAMOUNT = crs.getLong(crs.getColumnIndex("USEDAMOUNT"));
        }
        crs.close();

        return this;
    }

    /**
     * Adds TRANSNO to the match, so it selects that transaction's row for the invoice rather than
     * the first of several.
     */
    public Obj_EARTRANS getData(String PTRANSNO, String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        Obj_EPARAM ent = new Obj_EPARAM();
        String lcSQL;
        lcSQL = "SELECT * FROM FARTRANS WHERE TRANSNO = '" + escapeSQL(PTRANSNO) + "' " + " AND CUSTNO = '" + escapeSQL(PCUSTNO) + "'" + " AND INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            TRANSNO = crs.getString(crs.getColumnIndex("TRANSNO"));
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            INVNO = crs.getString(crs.getColumnIndex("INVNO"));
            USEDAMOUNT = crs.getLong(crs.getColumnIndex("USEDAMOUNT"));
        }
        crs.close();

        return this;
    }

    /**
     * Builds a new object for each row of the customer and invoice. It returns an empty list on no
     * match and leaves this object untouched.
     */
    public ArrayList<Obj_EARTRANS> getDataList(String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        String lcSQL;
        ArrayList<Obj_EARTRANS> arraylist = new ArrayList<Obj_EARTRANS>();
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "SELECT * FROM FARTRANS WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' AND INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                Obj_EARTRANS ent2 = new Obj_EARTRANS();
                ent2.TRANSNO = crs.getString(crs.getColumnIndex("TRANSNO"));
                ent2.CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
                ent2.INVNO = crs.getString(crs.getColumnIndex("INVNO"));
                ent2.USEDAMOUNT = crs.getLong(crs.getColumnIndex("USEDAMOUNT"));
                arraylist.add(ent2);
            }

        }
        crs.close();

        return arraylist;
    }

    /**
     * Totals USEDAMOUNT over all of the customer's rows with this TRANSNO, whatever the invoice.
     * For example, 400 and 600 give 1000.0, and no rows give 0.0. Each long is added into a
     * double.
     */
    public double getDataListTotUseAmount(String PCUSTNO, String PTRANSNO) {
        Cursor crs = null;
        String lcSQL;
        double ll_val = 0.0;
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "SELECT USEDAMOUNT FROM FARTRANS WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' AND TRANSNO = '" + escapeSQL(PTRANSNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                ll_val = ll_val + crs.getLong(crs.getColumnIndex("USEDAMOUNT"));
            }

        }
        crs.close();

        return ll_val;
    }

    /**
     * Same total keyed by invoice, summing what every transaction of the customer applied to that
     * invoice.
     */
    public double getDataListTotUseAmountByInv(String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        String lcSQL;
        double ll_val = 0;
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "SELECT USEDAMOUNT FROM FARTRANS WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' AND INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            while (crs.moveToNext()) {
                ll_val = ll_val + crs.getLong(crs.getColumnIndex("USEDAMOUNT"));
            }

        }
        crs.close();

        return ll_val;
    }

    /**
     * Inserts the passed object's four fields, not this object's, as a new row, with USEDAMOUNT
     * written as a bare number. Exceptions are caught and discarded, so a failed insert is silent.
     */
    public void createData(Obj_EARTRANS ent) {
        String lcSQL;
        lcSQL = "insert into FARTRANS (TRANSNO,CUSTNO,INVNO,USEDAMOUNT) values ('"
                + escapeSQL(ent.TRANSNO) + "','"
                + escapeSQL(ent.CUSTNO) + "','"
                + escapeSQL(ent.INVNO) + "',"
                + ent.USEDAMOUNT
                + ")";
        try {
            Obj_EPARAM ents = new Obj_EPARAM();
            ents.runSQL(lcSQL);

        } catch (Exception ex) {

        }

    }

    /**
     * Updates only USEDAMOUNT, and only on rows matching the passed object's TRANSNO, CUSTNO and
     * INVNO. Zero matching rows leave the table as it was.
     */
    public void updateData(Obj_EARTRANS ent) {
        String lcSQL;
        lcSQL = "UPDATE FARTRANS SET USEDAMOUNT = " + ent.USEDAMOUNT;
        lcSQL = lcSQL + " where TRANSNO = '" + escapeSQL(ent.TRANSNO) + "'";
        lcSQL = lcSQL + " AND CUSTNO = '" + escapeSQL(ent.CUSTNO) + "'";
        lcSQL = lcSQL + " AND INVNO = '" + escapeSQL(ent.INVNO) + "'";

        try {
            Obj_EPARAM ents = new Obj_EPARAM();
            ents.runSQL(lcSQL);

        } catch (Exception ex) {

        }
    }


}
