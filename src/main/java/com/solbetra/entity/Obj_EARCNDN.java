/*
 * Reads and writes the FARCNDN table, keyed by CEKNO, CUSTNO and INVNO with a USEDAMOUNT, and also
 * reads and adjusts FPIUTANG rows. Each query is a SQL string with text values escaped through
 * quote, run on a new Obj_EPARAM, with the returned Cursor read and closed. Rows from FPIUTANG are
 * mapped into this same class, with INVNO copied into CEKNO as well. That is why
 * updateDataFPiutangMinus can find the FPIUTANG row again through CEKNO. Amounts are summed either
 * by looping in Java or by SQL SUM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EARCNDN extends EntityBase {

    private String CEKNO;
    private String CUSTNO;
    private String INVNO;
    /**
     * DATE1, DATE2 and INVAMOUNT are only filled by the FPIUTANG readers; the FARCNDN queries
     * never read or store them.
     */
    private String DATE1;
    private String DATE2;
    private long USEDAMOUNT;
    private long INVAMOUNT;

    public Obj_EARCNDN() {
        CEKNO = "";
        CUSTNO = "";
        INVNO = "";
        DATE1 = "";
        DATE2 = "";
        USEDAMOUNT = 0;
        INVAMOUNT = 0;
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

    public long getInvdAmount() {
        return INVAMOUNT;
    }

    public void setInvAmount(long INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public String getDate1() {
        return DATE1;
    }

    public void setDate1(String DATE1) {
        this.DATE1 = DATE1;
    }

    public String getDate2() {
        return DATE2;
    }

    public void setDate2(String DATE2) {
        this.DATE2 = DATE2;
    }

    /**
     * Single-quotes and escapes the text for inlining into SQL. A null argument becomes the
     * literal text 'null' through String.valueOf.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Copies the first row matching all three keys into this instance and returns this. When
     * nothing matches, the fields keep whatever they held before the call.
     */
    public Obj_EARCNDN getData(String p_cek, String p_custNo, String p_InvNo) {

        String Sql = "SELECT * FROM FARCNDN "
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


    /**
     * Like getData but without CEKNO, so when a customer and invoice have several FARCNDN rows,
     * only the first one the cursor yields is loaded.
     */
    public Obj_EARCNDN getDataByCustNoAndInvoNo(String p_custNo, String p_InvNo) {

        String Sql = "SELECT * FROM FARCNDN "
                + "WHERE  CUSTNO = " + quote(p_custNo)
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

    /**
     * Turns each FPIUTANG row with a negative INVAMOUNT for the customer into a new object.
     * AMOUNTPAID lands in USEDAMOUNT and INVAMOUNT is kept as is. For example, a row with
     * INVAMOUNT -5000 and AMOUNTPAID -2000 yields INVAMOUNT -5000 and USEDAMOUNT -2000.
     */
    public ArrayList<Obj_EARCNDN> getDataPiutangMinus(String p_custNo) {

        ArrayList<Obj_EARCNDN> dtList = new ArrayList<>();

        String Sql = "SELECT FPIUTANG.* FROM FPIUTANG WHERE FPIUTANG.CUSTNO = " + quote(p_custNo) + " AND FPIUTANG.INVAMOUNT < 0 ";
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {

            while (Table.moveToNext()) {
                Obj_EARCNDN dtRow = new Obj_EARCNDN();
                // INVNO is stored in CEKNO as well as INVNO; updateDataFPiutangMinus relies on
                // this, because it matches FPIUTANG.INVNO against CEKNO.
                dtRow.CEKNO = Table.getString(Table.getColumnIndex("INVNO"));
                dtRow.CUSTNO = Table.getString(Table.getColumnIndex("CUSTNO"));
                dtRow.INVNO = Table.getString(Table.getColumnIndex("INVNO"));
                dtRow.DATE1 = Table.getString(Table.getColumnIndex("INVDATE"));
                dtRow.DATE2 = Table.getString(Table.getColumnIndex("DUEDATE"));
                dtRow.INVAMOUNT = Table.getLong(Table.getColumnIndex("INVAMOUNT"));
                dtRow.USEDAMOUNT = Table.getLong(Table.getColumnIndex("AMOUNTPAID"));
                dtList.add(dtRow);
            }
        }

        Table.close();

        return dtList;
    }

    /**
     * p_invNos is placed inside IN (...) as given, without quote, so the caller must pass an
     * already quoted, comma-separated list such as 'A1','A2'. An empty string produces IN () and
     * no valid query.
     */
    public ArrayList<Obj_EARCNDN> getDataPiutangSelected(String p_custNo, String p_invNos) {

        ArrayList<Obj_EARCNDN> dtList = new ArrayList<>();

        String Sql = "SELECT * FROM FPIUTANG WHERE CUSTNO = " + quote(p_custNo) + " " +
                " AND INVNO IN (" + p_invNos + ") ";

        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {

            while (Table.moveToNext()) {
                Obj_EARCNDN dtRow = new Obj_EARCNDN();
                dtRow.CEKNO = Table.getString(Table.getColumnIndex("INVNO"));
                dtRow.CUSTNO = Table.getString(Table.getColumnIndex("CUSTNO"));
                dtRow.INVNO = Table.getString(Table.getColumnIndex("INVNO"));
                dtRow.DATE1 = Table.getString(Table.getColumnIndex("INVDATE"));
                dtRow.DATE2 = Table.getString(Table.getColumnIndex("DUEDATE"));
                // Unlike getDataPiutangMinus, the invoice amount goes into USEDAMOUNT here.
                // INVAMOUNT stays 0 and AMOUNTPAID is not read.
                dtRow.USEDAMOUNT = Table.getLong(Table.getColumnIndex("INVAMOUNT"));
                dtList.add(dtRow);
            }
        }

        Table.close();

        return dtList;
    }
    /**
     * Returns every FARCNDN row for one customer and invoice as new objects, one per row and in
     * cursor order; an empty list means none exist.
     */
    public ArrayList<Obj_EARCNDN> getDataList(String p_custNo, String p_InvNo) {

        ArrayList<Obj_EARCNDN> dtList = new ArrayList<>();

        String Sql = "SELECT * FROM FARCNDN WHERE CUSTNO = " + quote(p_custNo)
                + " AND INVNO = " + quote(p_InvNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {

            while (Table.moveToNext()) {
                Obj_EARCNDN dtRow = new Obj_EARCNDN();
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
     * Unfiltered form that loads every FARCNDN row across all customers.
     */
    public ArrayList<Obj_EARCNDN> getDataList() {

        ArrayList<Obj_EARCNDN> dtList = new ArrayList<>();

        String Sql = "SELECT * FROM FARCNDN";
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {

            while (Table.moveToNext()) {
                Obj_EARCNDN dtRow = new Obj_EARCNDN();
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
     * Returns all FARCNDN rows of one customer, whatever their invoice or CEKNO.
     */
    public ArrayList<Obj_EARCNDN> getDataListCustNo(String p_custNo) {

        ArrayList<Obj_EARCNDN> dtList = new ArrayList<>();

        String Sql = "SELECT * FROM FARCNDN WHERE CUSTNO = " + quote(p_custNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {

            while (Table.moveToNext()) {
                Obj_EARCNDN dtRow = new Obj_EARCNDN();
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
     * Sums USEDAMOUNT over a customer's rows for one CEKNO by looping in Java. For example, rows
     * of 700 and 300 give 1000.0; no rows give 0.0.
     */
    public double getDataListTotUseAmount(String p_custNo, String p_cek) {

        double totTrans = 0;

        String Sql = "SELECT USEDAMOUNT FROM FARCNDN WHERE CUSTNO = " + quote(p_custNo) + " "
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
     * Same loop keyed by invoice; it filters like getDataUsedAmountCndnByInv and
     * getUsedAmountByCustNo2, so all three should agree on the same data.
     */
    public double getDataListTotUseAmountByInv(String p_custNo, String p_invNo) {

        double totTrans = 0;

        String Sql = "SELECT USEDAMOUNT FROM FARCNDN WHERE CUSTNO = " + quote(p_custNo) + " "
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
     * Total USEDAMOUNT of every FARCNDN row for the customer, across all invoices and CEKNO
     * values.
     */
    public double getDataUsedAmountCndn(String p_custNo) {

        double totTrans = 0;

        String Sql = "SELECT USEDAMOUNT FROM FARCNDN WHERE CUSTNO = " + quote(p_custNo) + " ";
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
     * Per-invoice total of a customer's FARCNDN rows.
     */
    public double getDataUsedAmountCndnByInv(String p_custNo,String p_invNo) {

        double totTrans = 0;

        String Sql = "SELECT USEDAMOUNT FROM FARCNDN WHERE CUSTNO = " + quote(p_custNo) + " AND INVNO = " + quote(p_invNo) + " ";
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
     * Writes the four key and amount columns, with USEDAMOUNT as an unquoted number. Exceptions
     * are caught and dropped, so isExist is the way to confirm a row is there.
     */
    public void createData(Obj_EARCNDN dtRow) {
        String Sql = "insert into FARCNDN (CEKNO, CUSTNO, INVNO, USEDAMOUNT) values ("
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
     * Replaces USEDAMOUNT on the row matching all three keys; exceptions are dropped as in
     * createData.
     */
    public void updateData(Obj_EARCNDN dtRow) {
        String sql = "UPDATE FARCNDN SET ";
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

    /**
     * Adds USEDAMOUNT to FPIUTANG.AMOUNTPAID rather than replacing it. For example, AMOUNTPAID
     * 3000 plus USEDAMOUNT 2000 becomes 5000, and a negative USEDAMOUNT lowers it. Calling it
     * twice with the same row adds the amount twice.
     */
    public void updateDataFPiutang(Obj_EARCNDN dtRow) {
        String sql = "UPDATE FPIUTANG SET ";
        sql += " AMOUNTPAID = (AMOUNTPAID + " + dtRow.USEDAMOUNT + ")";
        sql += " WHERE INVNO = " + quote(dtRow.INVNO) + " ";
        sql += " AND CUSTNO = " + quote(dtRow.CUSTNO) + " ";

        try {
            Obj_EPARAM eParam = new Obj_EPARAM();
            eParam.runSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * Same increment, but the FPIUTANG row is found by CEKNO, which getDataPiutangMinus filled
     * with the invoice number. Objects built by hand must therefore put the invoice number in
     * CEKNO.
     */
    public void updateDataFPiutangMinus(Obj_EARCNDN dtRow) {
        String sql = "UPDATE FPIUTANG SET ";
        sql += " AMOUNTPAID = (AMOUNTPAID + " + dtRow.USEDAMOUNT + ")";
        sql += " WHERE INVNO = " + quote(dtRow.CEKNO) + " ";
        sql += " AND CUSTNO = " + quote(dtRow.CUSTNO) + " ";

        try {
            Obj_EPARAM eParam = new Obj_EPARAM();
            eParam.runSQL(sql);
        } catch (Exception e) {
        }
    }


    /**
     * True when at least one row matches all three keys, the same WHERE clause used by getData and
     * updateData.
     */
    public boolean isExist(String p_cek, String p_custNo, String p_InvNo) {

        boolean rc;

        String Sql = "SELECT * FROM FARCNDN "
                + "WHERE CEKNO = " + quote(p_cek) + "  "
                + " AND CUSTNO = " + quote(p_custNo)
                + " AND INVNO = " + quote(p_InvNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        rc = Table.getCount() > 0;

        Table.close();

        return rc;
    }

    /**
     * A SUM without GROUP BY returns one row even when nothing matches, with a NULL total, so the
     * getCount check passes. The value read then depends on how getLong treats NULL.
     */
    public long getUsedAmountByCustNo(String p_custNo, String p_cek) {

        long totData = 0;
        String Sql = "SELECT SUM(USEDAMOUNT) AS TOTAL FROM FARCNDN "
                + "WHERE CUSTNO = " + quote(p_custNo) + " AND CEKNO = " + quote(p_cek);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {
            Table.moveToFirst();
            totData = Table.getLong(Table.getColumnIndex("TOTAL"));
        }

        Table.close();

        return totData;
    }

    /**
     * Parameter order here is cheque first, then customer and invoice, unlike the two-argument
     * overload, which takes customer then cheque.
     */
    public long getUsedAmountByCustNo(String p_cek, String p_custNo, String p_InvNo) {

        long totData = 0;
        String Sql = "SELECT SUM(USEDAMOUNT) AS TOTAL FROM FARCNDN "
                + "WHERE CEKNO = " + quote(p_cek) + " AND CUSTNO = " + quote(p_custNo) + " AND INVNO = " + quote(p_InvNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {
            Table.moveToFirst();
            totData = Table.getLong(Table.getColumnIndex("TOTAL"));
        }

        Table.close();

        return totData;
    }

    /**
     * Runs the same query as getUsedAmountByCustNo(String, String), so both return the same total.
     */
    public long getUsedAmountByCustNo1(String p_custNo, String p_cek) {

        long totData = 0;
        String Sql = "SELECT SUM(USEDAMOUNT) AS TOTAL FROM FARCNDN "
                + "WHERE CUSTNO = " + quote(p_custNo) + " AND CEKNO = " + quote(p_cek);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {
            Table.moveToFirst();
            totData = Table.getLong(Table.getColumnIndex("TOTAL"));
        }

        Table.close();

        return totData;
    }

    /**
     * SQL SUM by customer and invoice, matching the Java loop in getDataUsedAmountCndnByInv apart
     * from returning long instead of double.
     */
    public long getUsedAmountByCustNo2(String p_custNo, String p_InvNo) {

        long totData = 0;
        String Sql = "SELECT SUM(USEDAMOUNT) AS TOTAL FROM FARCNDN "
                + "WHERE CUSTNO = " + quote(p_custNo) + " AND INVNO = " + quote(p_InvNo);
        Obj_EPARAM eParam = new Obj_EPARAM();
        Cursor Table = null;
        Table = eParam.runSQLtoCursor(Sql, null);

        if (Table.getCount() > 0) {
            Table.moveToFirst();
            totData = Table.getLong(Table.getColumnIndex("TOTAL"));
        }

        Table.close();

        return totData;
    }


}
