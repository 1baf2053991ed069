/*
 * Reads and writes rows of the FARCHEQ table, where each row is matched by CEKNO, CUSTNO and INVNO
 * and carries a USEDAMOUNT. Every method builds a SQL string with text values escaped through
 * quote, runs it on a new Obj_EPARAM, and reads the returned Cursor, closing it before returning.
 * The getData overloads copy the first matching row into this instance and return it. The list and
 * total methods build new objects or running sums, and createData and updateData each write one
 * row.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EARCHEQ extends EntityBase {

    private String CEKNO;
    private String CUSTNO;
    private String INVNO;
    private long USEDAMOUNT;
    /**
     * TRANSAMOUNT and AR_OUT are only reachable through their getters and setters; no query in
     * this class reads or stores them, so loading a row leaves them as they were.
     */
    private long TRANSAMOUNT;
    private double AR_OUT;

    public Obj_EARCHEQ() {
        CEKNO = "";
        CUSTNO = "";
        INVNO = "";
        USEDAMOUNT = 0;
        TRANSAMOUNT = 0;
        AR_OUT = 0;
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
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it.
     * String.valueOf turns a null argument into the text null, so a null key is matched as the
     * literal string 'null' rather than SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Loads the first FARCHEQ row for this customer and invoice into this same instance and
     * returns this, so the caller receives the receiver itself, not a copy. If several cheques
     * exist for the pair, the one returned depends on the order in which the cursor yields rows.
     */
    public Obj_EARCHEQ getData(String p_custNo, String p_InvNo) {

        String Sql = "SELECT * FROM FARCHEQ "
                + "WHERE CUSTNO = " + quote(p_custNo) + " "
                + " AND INVNO = " + quote(p_InvNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        // With no match the fields are left untouched, so an instance reused after an earlier load
        // still shows the old row's values.
        if (Table.getCount() > 0) {
            Table.moveToFirst();
            CEKNO = Table.getString(Table.getColumnIndex("CEKNO"));
            CUSTNO = Table.getString(Table.getColumnIndex("CUSTNO"));
            INVNO = Table.getString(Table.getColumnIndex("INVNO"));
            USEDAMOUNT = Table.getLong(Table.getColumnIndex("USEDAMOUNT"));
        }

        Table.close();

        return this;
    }

    /**
     * Same as the two-key overload, with CEKNO added to the match, so it picks out at most the one
     * row that the updateData WHERE clause would also hit.
     */
    public Obj_EARCHEQ getData(String p_cek, String p_custNo, String p_InvNo) {

        String Sql = "SELECT * FROM FARCHEQ "
                + "WHERE CEKNO = " + quote(p_cek) + "  "
                + " AND CUSTNO = " + quote(p_custNo)
                + " AND INVNO = " + quote(p_InvNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {
            Table.moveToFirst();
            CEKNO = Table.getString(Table.getColumnIndex("CEKNO"));
            CUSTNO = Table.getString(Table.getColumnIndex("CUSTNO"));
            INVNO = Table.getString(Table.getColumnIndex("INVNO"));
            USEDAMOUNT = Table.getLong(Table.getColumnIndex("USEDAMOUNT"));
        }

        Table.close();

        return this;
    }

    public ArrayList<Obj_EARCHEQ> getDataList(String p_custNo, String p_InvNo) {

        ArrayList<Obj_EARCHEQ> dtList = new ArrayList<>();

        String Sql = "SELECT * FROM FARCHEQ WHERE CUSTNO = " + quote(p_custNo)
                + " AND INVNO = " + quote(p_InvNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {

            // A fresh cursor starts before the first row, so moveToNext alone visits every row,
            // including the first one.
            while (Table.moveToNext()) {
                Obj_EARCHEQ dtRow = new Obj_EARCHEQ();
                dtRow.CEKNO = Table.getString(Table.getColumnIndex("CEKNO"));
                dtRow.CUSTNO = Table.getString(Table.getColumnIndex("CUSTNO"));
                dtRow.INVNO = Table.getString(Table.getColumnIndex("INVNO"));
                dtRow.USEDAMOUNT = Table.getLong(Table.getColumnIndex("USEDAMOUNT"));
                dtList.add(dtRow);
            }
        }

        Table.close();

        return dtList;
    }

    /**
     * Adds up USEDAMOUNT over every row of one cheque for one customer. For example, rows of 1500
     * and 2500 give 4000.0, and no rows give 0.0. Each value is read as long and widened into the
     * double total.
     */
    public double getDataListTotUseAmount(String p_custNo, String p_cek) {

        double totTrans = 0;

        String Sql = "SELECT USEDAMOUNT FROM FARCHEQ WHERE CUSTNO = " + quote(p_custNo) + " "
                + " AND CEKNO = " + quote(p_cek);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {
            while (Table.moveToNext()) {
                totTrans += Table.getLong(Table.getColumnIndex("USEDAMOUNT"));
            }
        }

        Table.close();

        return totTrans;
    }


    /**
     * Same summing loop keyed by invoice instead of cheque, giving how much of one invoice is
     * covered across all of this customer's cheques.
     */
    public double getDataListTotUseAmountByInv(String p_custNo, String p_invNo) {

        double totTrans = 0;

        String Sql = "SELECT USEDAMOUNT FROM FARCHEQ WHERE CUSTNO = " + quote(p_custNo) + " "
                + " AND INVNO = " + quote(p_invNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {
            while (Table.moveToNext()) {
                totTrans += Table.getLong(Table.getColumnIndex("USEDAMOUNT"));
            }
        }

        Table.close();

        return totTrans;
    }


    /**
     * Only the four key and amount columns are written; USEDAMOUNT goes in as an unquoted number.
     * Any exception from runSQL is caught and dropped here, so the caller gets no signal about
     * whether the row was added.
     */
    public void createData(Obj_EARCHEQ dtRow) {
        String Sql = "insert into FARCHEQ (CEKNO,CUSTNO,INVNO,USEDAMOUNT)values ("
                + quote(dtRow.CEKNO) + "," + quote(dtRow.CUSTNO) + "," + quote(dtRow.INVNO) + ","
                + "" + dtRow.USEDAMOUNT + ""
                + ")";
        try {
            Obj_EPARAM eParam = new Obj_EPARAM();
            eParam.runSQL(Sql);
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites USEDAMOUNT (it does not add to it) on the row matching all three keys of dtRow;
     * no row changes if none matches, and exceptions are dropped as in createData.
     */
    public void updateData(Obj_EARCHEQ dtRow) {
        String sql = "UPDATE FARCHEQ SET ";
        sql += " USEDAMOUNT = " + dtRow.USEDAMOUNT + "";

        sql += " where Cekno = " + quote(dtRow.CEKNO) + " ";
        sql += " AND CUSTNO = " + quote(dtRow.CUSTNO) + " ";
        sql += " AND INVNO = " + quote(dtRow.INVNO) + " ";

        try {
            Obj_EPARAM eParam = new Obj_EPARAM();
            eParam.runSQL(sql);
        } catch (Exception e) {
        }
    }
}
