/*
 * Maps rows of the FARGIRO table, each keyed by CEKNO, CUSTNO and INVNO and carrying a USEDAMOUNT
 * figure, to and from objects of this class. Every read passes a built SQL string to a new
 * Obj_EPARAM's runSQLtoCursor, and every write passes one to its runSQL, with each text value run
 * through escapeSQL and wrapped in single quotes. Single-row lookups copy the first match into
 * this instance and return it. List reads build a fresh object per row, and the two totals add up
 * USEDAMOUNT over the matching rows.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EARGIRO extends EntityBase {

    private String CEKNO;
    private String CUSTNO;
    private String INVNO;
    private long USEDAMOUNT;
    /**
     * TRANSAMOUNT and AR_OUT change only through their setters. No query here reads or writes
     * them, so loaded objects keep the constructor's zeros.
     */
    private long TRANSAMOUNT;
    private double AR_OUT;

    public Obj_EARGIRO() {
        CEKNO = "";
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

    public String getCekNo() {
        return CEKNO;
    }

    public void setCekNo(String CEKNO) {
        this.CEKNO = CEKNO;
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
     * Loads the first FARGIRO row for a customer and invoice into this object and returns this
     * same object. On no match the fields keep what they held before, so a fresh instance comes
     * back with empty strings and zero.
     */
    public Obj_EARGIRO getData(String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        Obj_EPARAM ent = new Obj_EPARAM();
        String lcSQL;
        // A value such as O'Hara becomes O''Hara, so the quote stays inside the literal. A null
        // argument ends up as the text null between the quotes.
        lcSQL = "SELECT * FROM FARGIRO WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' " + " AND INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            // A new cursor sits before the first row, so it must be moved before any getString or
            // getLong call.
            crs.moveToFirst();
            CEKNO = crs.getString(crs.getColumnIndex("CEKNO"));
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            INVNO = crs.getString(crs.getColumnIndex("INVNO"));
            USEDAMOUNT = crs.getLong(crs.getColumnIndex("USEDAMOUNT"));
        }
        crs.close();

        return this;
    }

    /**
     * Like the two-key lookup but also narrowed to one cheque number. It picks that CEKNO's row
     * rather than the first of possibly several rows for the invoice.
     */
    public Obj_EARGIRO getData(String PCEKNO, String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        Obj_EPARAM ent = new Obj_EPARAM();
        String lcSQL;
        lcSQL = "SELECT * FROM FARGIRO WHERE CEKNO = '" + escapeSQL(PCEKNO) + "' " + " AND CUSTNO = '" + escapeSQL(PCUSTNO) + "'" + " AND INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            crs.moveToFirst();
            CEKNO = crs.getString(crs.getColumnIndex("CEKNO"));
            CUSTNO = crs.getString(crs.getColumnIndex("CUSTNO"));
            INVNO = crs.getString(crs.getColumnIndex("INVNO"));
            USEDAMOUNT = crs.getLong(crs.getColumnIndex("USEDAMOUNT"));
        }
        crs.close();

        return this;
    }

    /**
     * Returns one new object per matching row, in cursor order, or an empty list when nothing
     * matches. This object is left unchanged.
     */
    public ArrayList<Obj_EARGIRO> getDataList(String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        String lcSQL;
        ArrayList<Obj_EARGIRO> arraylist = new ArrayList<Obj_EARGIRO>();
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "SELECT * FROM FARGIRO WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' AND INVNO = '" + escapeSQL(PINVNO) + "'";
        crs = ent.runSQLtoCursor(lcSQL, null);
        if (crs.getCount() > 0) {
            // Starting before the first row, each moveToNext advances one row and returns false
            // after the last, so every row is read once.
            while (crs.moveToNext()) {
                Obj_EARGIRO ent2 = new Obj_EARGIRO();
                ent2.CEKNO = crs.getString(crs.getColumnIndex("CEKNO"));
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
     * Sums USEDAMOUNT over every row for the customer and cheque, across all invoices. For
     * example, rows of 100 and 250 give 350.0, and no rows give 0.0.
     */
    public double getDataListTotUseAmount(String PCUSTNO, String PCEKNO) {
        Cursor crs = null;
        String lcSQL;
        double ll_val = 0.0;
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "SELECT USEDAMOUNT FROM FARGIRO WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' AND CEKNO = '" + escapeSQL(PCEKNO) + "'";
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
     * Same sum keyed by invoice instead of cheque, giving the total applied to one invoice from
     * all of the customer's cheques.
     */
    public double getDataListTotUseAmountByInv(String PCUSTNO, String PINVNO) {
        Cursor crs = null;
        String lcSQL;
        double ll_val = 0;
        Obj_EPARAM ent = new Obj_EPARAM();

        lcSQL = "SELECT USEDAMOUNT FROM FARGIRO WHERE CUSTNO = '" + escapeSQL(PCUSTNO) + "' AND INVNO = '" + escapeSQL(PINVNO) + "'";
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
     * Inserts the passed object's fields, not this object's, as a new row. USEDAMOUNT goes in
     * unquoted as a number. Any exception from runSQL is caught and dropped, so the caller gets no
     * sign of failure.
     */
    public void createData(Obj_EARGIRO ent) {
        String lcSQL;
        lcSQL = "insert into FARGIRO (CEKNO,CUSTNO,INVNO,USEDAMOUNT) values ('"
                + escapeSQL(ent.CEKNO) + "','"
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
     * Rewrites only USEDAMOUNT on rows matching all three keys of the passed object. If none
     * match, nothing changes and no error is raised here.
     */
    public void updateData(Obj_EARGIRO ent) {
        String lcSQL;
        lcSQL = "UPDATE FARGIRO SET USEDAMOUNT = " + ent.USEDAMOUNT;
        lcSQL = lcSQL + " where Cekno = '" + escapeSQL(ent.CEKNO) + "'";
        lcSQL = lcSQL + " AND CUSTNO = '" + escapeSQL(ent.CUSTNO) + "'";
        lcSQL = lcSQL + " AND INVNO = '" + escapeSQL(ent.INVNO) + "'";

        try {
            Obj_EPARAM ents = new Obj_EPARAM();
            ents.runSQL(lcSQL);

        } catch (Exception ex) {

        }
    }


}
