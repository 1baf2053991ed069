/*
 * Maps rows of the FPIUTANG table to Obj_EPIUTANG instances and writes them back. Each SQL
 * statement is built as a string, with text values quoted through escapeSql, and handed to a new
 * Obj_EPARAM through runSQL or runSQLtoCursor. Single-row reads (getData, getData1, getData2) fill
 * the fields of the instance they are called on and return it. List reads create one new instance
 * per cursor row and copy the columns straight into its private fields. Every write method catches
 * and discards exceptions, and rows are told apart by INV_TYPE 'TGH' or 'RET' and by
 * FLAG_VERIFIKASI 'Y'.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EPIUTANG extends EntityBase {

    /**
     * Text columns as read from the cursor. The constructors start them as empty strings, but a
     * read that copies a NULL column makes the field null. FLAG_TF is never loaded from a cursor
     * here and changes only through setFLAG_TF. CUSTNAME is filled only by the queries that join
     * FCUSTMST.
     */
    private String CUSTNO, CUSTNAME, INVNO, INVDATE, DUEDATE, FLAG, SLSNO, FLAG_INPUT, FLAG_VERIFIKASI, FLAG_TF, INV_TYPE, FLAG_TRX;
    /**
     * INVAMOUNT and REALINV are written into SQL through Java's own double-to-string conversion. A
     * value of 1500 goes in as 1500.0 and 15000000 as 1.5E7, and SQL reads both as numbers.
     */
    private double INVAMOUNT, AMOUNTPAID, REALINV;
    /**
     * Number of FPIUTANG rows per customer, set only by the grouped queries: getDataList(),
     * getDataListDK, getDataListByCustNo, getDataListByCustName and getDataList(String). It stays
     * 0 everywhere else and is never written to the table.
     */
    private int TOTINV;

    /**
     * Starts every field at an empty string or zero, so getters return non-null values until a
     * cursor read or a setter replaces them. The list reads rely on this for the columns they do
     * not copy, such as CUSTNAME and TOTINV in the ungrouped queries.
     */
    public Obj_EPIUTANG() {
        CUSTNO = "";
        CUSTNAME = "";
        INVNO = "";
        INVDATE = "";
        DUEDATE = "";
        INVAMOUNT = 0;
        AMOUNTPAID = 0;
        FLAG = "";
        SLSNO = "";
        REALINV = 0;
        TOTINV = 0;
        FLAG_INPUT = "";
        FLAG_VERIFIKASI = "";
        FLAG_TF = "";
        INV_TYPE = "";
        FLAG_TRX = "";
    }

    /**
     * Takes the common invoice values and blanks the rest. createData and updatePiutang do not use
     * the AMOUNTPAID or FLAG given here and write 0 and '' instead, and neither of them writes
     * SLSNO. INV_TYPE stays empty because createData writes 'TGH' itself.
     */
    public Obj_EPIUTANG(String CUSTNO, String INVNO, String INVDATE, String DUEDATE, double INVAMOUNT, double AMOUNTPAID
            , String FLAG, String SLSNO, double REALINV) {
        this.CUSTNO = CUSTNO;
        this.INVNO = INVNO;
        this.INVDATE = INVDATE;
        this.DUEDATE = DUEDATE;
        this.INVAMOUNT = INVAMOUNT;
        this.AMOUNTPAID = AMOUNTPAID;
        this.FLAG = FLAG;
        this.SLSNO = SLSNO;
        this.REALINV = REALINV;
        CUSTNAME = "";
        TOTINV = 0;
        FLAG_INPUT = "";
        FLAG_VERIFIKASI = "";
        FLAG_TF = "";
        INV_TYPE = "";
        FLAG_TRX = "";
    }

    // Doubles single quotes so a value can sit inside a SQL string literal.
    private static String escapeSql(String value) {
        // A'B becomes A''B, which SQL reads back as A'B inside quotes. A null input returns null,
        // and Java string concatenation turns that into the four letters null, so the SQL compares
        // against the text 'null'. Percent and underscore pass through unchanged, so they still
        // act as wildcards in the LIKE queries.
        return value == null ? null : value.replace("'", "''");
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getInvNo() {
        return INVNO;
    }

    public void setInvNo(String INVNO) {
        this.INVNO = INVNO;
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

    public double getInvAmount() {
        return INVAMOUNT;
    }

    public void setInvAmount(double INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public double getAmountPaid() {
        return AMOUNTPAID;
    }

    public void setAmountPaid(double AMOUNTPAID) {
        this.AMOUNTPAID = AMOUNTPAID;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getFlagInput() {
        return FLAG_INPUT;
    }

    public void setFlagInput(String FLAG_INPUT) {
        this.FLAG_INPUT = FLAG_INPUT;
    }

    public String getSlsNo() {
        return SLSNO;
    }

    public void setSlsNo(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public double getRealInv() {
        return REALINV;
    }

    public void setRealInv(double REALINV) {
        this.REALINV = REALINV;
    }

    public int getTotInv() {
        return TOTINV;
    }

    public void setTotInv(int TOTINV) {
        this.TOTINV = TOTINV;
    }

    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    public void setFLAG_VERIFIKASI(String FLAG_VERIFIKASI) {
        this.FLAG_VERIFIKASI = FLAG_VERIFIKASI;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String INV_TYPE) {
        this.INV_TYPE = INV_TYPE;
    }


    public String getFLAG_TF() {
        return FLAG_TF;
    }

    public void setFLAG_TF(String FLAG_TF) {
        this.FLAG_TF = FLAG_TF;
    }

    public String getFLAG_TRX() {
        return FLAG_TRX;
    }

    public void setFLAG_TRX(String FLAG_TRX) {
        this.FLAG_TRX = FLAG_TRX;
    }

    /**
     * Returns the total billed minus the total paid over the customer's 'TGH' rows. Example: rows
     * of 100 and 250 with 40 and 0 paid give 350 - 40 = 310. 'RET' rows are excluded, so they do
     * not lower the result. On any exception the message is logged and 0 is returned.
     */
    public double getTotBill(String custno) {
        double ret = 0;
        String strSQL = "Select sum(INVAMOUNT) AS INVAMOUNT, sum(AMOUNTPAID) AS AMOUNTPAID " +
                "From FPIUTANG Where CUSTNO = '" + escapeSql(custno) + "' AND INV_TYPE = 'TGH'";

        try {
            ret = 0;

            Obj_EPARAM obj = new Obj_EPARAM();
            // An aggregate query without GROUP BY yields one row even when nothing matches. Both
            // sums are then NULL, yet the getCount check below still passes.
            Cursor cursor = obj.runSQLtoCursor(strSQL, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                // The two sums are subtracted after aggregation. A row whose AMOUNTPAID is NULL
                // still adds its INVAMOUNT, because SUM skips NULLs one column at a time.
                ret = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT")) - cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
            }
            cursor.close();
        } catch (Exception ex) {
            Log.i("ClsTargetDL-getTargetDat", ex.getMessage());
        }
        return ret;
    }


    /**
     * Rewrites every row whose INVNO equals obj.INVNO, using obj's fields and not this instance's.
     * It also resets AMOUNTPAID to 0 and Flag to '', so the row reads as unpaid again. SLSNO,
     * FLAG_VERIFIKASI, INV_TYPE and the other flags keep their stored values. If no row matches,
     * nothing changes and nothing reports it, and any exception is swallowed.
     */
    public void updatePiutang(Obj_EPIUTANG obj) {
        String strSQL =
                "UPDATE FPIUTANG SET  CUSTNO = '" + escapeSql(obj.CUSTNO) + "',";
        strSQL = strSQL + " INVDATE = '" + escapeSql(obj.INVDATE) + "',";
        strSQL = strSQL + " DUEDATE = '" + escapeSql(obj.DUEDATE) + "',";
        // Numeric values are appended unquoted. Only the text columns pass through escapeSql.
        strSQL = strSQL + " INVAMOUNT = " + obj.INVAMOUNT + ",";
        strSQL = strSQL + " REALINV = " + obj.REALINV + ",";
        // Resetting to 0 puts the invoice under mode 2 of getDataList until updateAmountPaid
        // writes a non-zero amount.
        strSQL = strSQL + " AMOUNTPAID = 0,";
        strSQL = strSQL + " Flag = ''";
        strSQL = strSQL + " where INVNO = '" + escapeSql(obj.INVNO) + "'";

        try {
            Obj_EPARAM msg = new Obj_EPARAM();
            msg.runSQL(strSQL);

        } catch (Exception ex) {

        }
    }


    /**
     * Overwrites AMOUNTPAID with pp instead of adding to it: a stored 40 with pp 60 leaves 60.0,
     * not 100. A caller wanting a running total must add the old value first, for example one read
     * through getData. Every row with that INVNO is changed, and any exception is swallowed.
     */
    public void updateAmountPaid(double pp, String INVNO) {
        String strSQL =
                "UPDATE FPIUTANG SET  AMOUNTPAID = " + pp;
        strSQL = strSQL + " where INVNO = '" + escapeSql(INVNO) + "'";

        try {
            Obj_EPARAM msg = new Obj_EPARAM();
            msg.runSQL(strSQL);

        } catch (Exception ex) {

        }

    }

    /**
     * Inserts a new 'TGH' row already marked FLAG_VERIFIKASI 'Y', with AMOUNTPAID 0 and FLAG ''
     * whatever obj holds in those fields. SLSNO, FLAG_INPUT, FLAG_TF and FLAG_TRX are not listed,
     * so they take the table's defaults. No duplicate check is made here. isExist can be called
     * first, and if the table refuses the insert the exception is swallowed.
     */
    public void createData(Obj_EPIUTANG obj) {
        String strSQL = "INSERT INTO FPIUTANG (INVNO,CUSTNO,INVDATE,";
        strSQL = strSQL + "DUEDATE,";
        strSQL = strSQL + "INVAMOUNT,";
        strSQL = strSQL + "AMOUNTPAID,";
        strSQL = strSQL + "REALINV,";
        strSQL = strSQL + "FLAG_VERIFIKASI,";
        strSQL = strSQL + "FLAG,";
        strSQL = strSQL + "INV_TYPE ";
        strSQL = strSQL + ") VALUES (";
        strSQL = strSQL + "'" + escapeSql(obj.INVNO) + "',";
        strSQL = strSQL + "'" + escapeSql(obj.CUSTNO) + "',";
        strSQL = strSQL + "'" + escapeSql(obj.INVDATE) + "',";
        strSQL = strSQL + "'" + escapeSql(obj.DUEDATE) + "',";
        strSQL = strSQL + obj.INVAMOUNT + ",";
        // Appends the int 0, so the value list reads like ...,1500.0,0,... with no decimal point
        // for AMOUNTPAID.
        strSQL = strSQL + 0 + ",";
        strSQL = strSQL + obj.REALINV + ",";
        // Marking 'Y' keeps the row out of the delete in updateUnFlagVerifikasi. It also makes the
        // row visible to isExistVerify, getData2, getDataListDK and the other 'Y' filters.
        strSQL = strSQL + "'Y',";
        strSQL = strSQL + "'',";
        strSQL = strSQL + "'TGH'";
        strSQL = strSQL + ")";
        try {
            Obj_EPARAM msg = new Obj_EPARAM();
            msg.runSQL(strSQL);
        } catch (Exception ex) {

        }

    }

    /**
     * moveToFirst returns false on an empty cursor. The result is therefore true exactly when at
     * least one row, of either INV_TYPE, has this INVNO. Any exception, including a failed query,
     * yields false, which a caller cannot tell apart from absence.
     */
    public boolean isExist(String INVNO) {
        boolean ret = false;
        try {
            String strSQL = "Select * from FPIUTANG where INVNO = '" + escapeSql(INVNO) + "'";

            Obj_EPARAM Prn = new Obj_EPARAM();
            Cursor cursor = Prn.runSQLtoCursor(strSQL, null);
            ret = cursor.moveToFirst();

            cursor.close();
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * True when the customer has at least one verified 'TGH' row. This is the same filter getData2
     * uses, so a true result means getData2 will find a row.
     */
    public boolean isExistVerify(String CUSTNO) {
        boolean ret = false;
        try {
            String strSQL = "Select * from FPIUTANG where CUSTNO = '" + escapeSql(CUSTNO) + "'" +
                    " AND FLAG_VERIFIKASI = 'Y'" +
                    " AND INV_TYPE = 'TGH'";

            Obj_EPARAM Prn = new Obj_EPARAM();
            Cursor cursor = Prn.runSQLtoCursor(strSQL, null);
            ret = cursor.moveToFirst();

            cursor.close();
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * Loads the first row with this INVNO into this instance and returns this, so callers can
     * chain new Obj_EPIUTANG().getData(no). With no match the fields keep what they held, so a
     * fresh instance comes back with empty strings and zeros. CUSTNAME, TOTINV, FLAG_VERIFIKASI,
     * INV_TYPE and FLAG_TF are not read and keep their earlier values.
     */
    public Obj_EPIUTANG getData(String INVNO) {
        String strSQL = "";
        Obj_EPARAM LP = new Obj_EPARAM();

        strSQL = "SELECT * FROM FPIUTANG ";
        strSQL = strSQL + "WHERE INVNO = '" + escapeSql(INVNO) + "'";

        // Query errors are not caught in this method or in any of the list reads below; they reach
        // the caller.
        Cursor cursor = LP.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
            FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
            FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
            FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
        }
        // The cursor is closed only after all fields are copied, because a closed cursor can no
        // longer be read.
        cursor.close();
        return this;
    }

    /**
     * Works like getData(INVNO) but also requires CUSTNO to match, so an invoice number stored
     * under another customer leaves the instance unchanged. The parameter names shadow the fields,
     * which is why both are written through this.
     */
    public Obj_EPIUTANG getData(String CUSTNO, String INVNO) {
        String strSQL = "";
        Obj_EPARAM LP = new Obj_EPARAM();

        strSQL = "SELECT * FROM FPIUTANG ";
        strSQL = strSQL + " WHERE INVNO = '" + escapeSql(INVNO) + "'";
        strSQL = strSQL + " AND CUSTNO = '" + escapeSql(CUSTNO) + "'";

        Cursor cursor = LP.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
            FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
            FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
            FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
        }
        cursor.close();
        return this;
    }

    /**
     * Takes the first row returned for the customer, whatever its INV_TYPE or FLAG_VERIFIKASI.
     * With no ORDER BY, the database decides which of several rows comes first.
     */
    public Obj_EPIUTANG getData1(String CUSTNO) {
        String strSQL = "";
        Obj_EPARAM LP = new Obj_EPARAM();

        strSQL = "SELECT * FROM FPIUTANG ";
        strSQL = strSQL + "WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'";

        Cursor cursor = LP.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
            FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
            FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
            FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
        }
        cursor.close();
        return this;
    }

    /**
     * Narrows getData1 to verified 'TGH' rows, the same filter isExistVerify tests. When several
     * rows qualify it likewise takes an unordered first one.
     */
    public Obj_EPIUTANG getData2(String CUSTNO) {
        String strSQL = "";
        Obj_EPARAM LP = new Obj_EPARAM();

        strSQL = "SELECT * FROM FPIUTANG ";
        strSQL = strSQL + "WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'";
        strSQL = strSQL + " AND INV_TYPE = 'TGH'";
        strSQL = strSQL + " AND FLAG_VERIFIKASI = 'Y'";

        Cursor cursor = LP.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
            INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
            DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
            INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
            FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
            SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
            REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
            FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
            FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));
        }
        cursor.close();
        return this;
    }

    /**
     * Lists one customer's 'TGH' rows, with pp choosing a payment filter. 0 returns all of them, 1
     * only those with AMOUNTPAID other than 0, 2 only those with AMOUNTPAID equal to 0, and any
     * other value behaves as 0. A row with NULL AMOUNTPAID fails both comparisons, so it appears
     * under 0 but under neither 1 nor 2. 'RET' rows never appear.
     */
    public ArrayList<Obj_EPIUTANG> getDataList(String CUSTNO, int pp) {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        switch (pp) {
            case 0:
                strSQL = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'" +
                        " AND INV_TYPE = 'TGH'";
                break;
            case 1:
                strSQL = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'" +
                        " AND AMOUNTPAID <> 0" +
                        " AND INV_TYPE = 'TGH'";
                break;
            case 2:
                strSQL = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'" +
                        " AND AMOUNTPAID = 0" +
                        " AND INV_TYPE = 'TGH'";
                break;
            default:
                strSQL = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'" +
                        " AND INV_TYPE = 'TGH'";
                break;
        }
        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        // A new cursor sits before its first row, so moveToNext in the loop visits each row once.
        // The getCount check only skips the loop when the result is empty.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Each row gets its own instance, filled through its private fields rather than
                // through setters. INV_TYPE, FLAG_TF, CUSTNAME and TOTINV keep the constructor's
                // empty values.
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_VERIFIKASI = cursor.getString(cursor.getColumnIndex("FLAG_VERIFIKASI"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Applies the same three payment filters as getDataList(String, int), but across every
     * customer's 'TGH' rows. A value of i outside 0 to 2 also falls back to all rows.
     */
    public ArrayList<Obj_EPIUTANG> getDataList(int i) {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        switch (i) {
            case 0:
                strSQL = "SELECT * FROM FPIUTANG" +
                        " WHERE INV_TYPE = 'TGH'";
                break;
            case 1:
                strSQL = "SELECT * FROM FPIUTANG" +
                        " WHERE AMOUNTPAID <> 0" +
                        " AND INV_TYPE = 'TGH'";
                break;
            case 2:
                strSQL = "SELECT * FROM FPIUTANG" +
                        " WHERE AMOUNTPAID = 0" +
                        " AND INV_TYPE = 'TGH'";
                break;
            default:
                strSQL = "SELECT * FROM FPIUTANG" +
                        " WHERE INV_TYPE = 'TGH'";
                break;
        }
        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_VERIFIKASI = cursor.getString(cursor.getColumnIndex("FLAG_VERIFIKASI"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Returns every 'RET' row for all customers, verified or not. getDataListCNDN is the
     * per-customer, verified-only counterpart.
     */
    public ArrayList<Obj_EPIUTANG> getDataListCN() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT * FROM FPIUTANG" +
                " WHERE INV_TYPE = 'RET'";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_VERIFIKASI = cursor.getString(cursor.getColumnIndex("FLAG_VERIFIKASI"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Produces one item per customer. GROUP BY FPIUTANG.CUSTNO collapses that customer's rows, and
     * count(FPIUTANG.INVNO) becomes TOTINV: three rows give TOTINV 3. The other FPIUTANG.* columns
     * are bare columns in an aggregate, which SQLite fills from one row of the group, so INVNO,
     * amounts and flags describe a single invoice, not totals. Rows of both INV_TYPE values are
     * counted.
     */
    public ArrayList<Obj_EPIUTANG> getDataList() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV" +
                " FROM FPIUTANG " +
                " INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO" +
                " GROUP BY FPIUTANG.CUSTNO";
        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                // TOTINV exists only in the grouped queries, so only they read this column.
                item.TOTINV = cursor.getInt(cursor.getColumnIndex("TOTINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Groups per customer like getDataList(), but only verified 'TGH' rows are grouped, so TOTINV
     * counts those alone. A customer with two verified and one unverified 'TGH' row gets TOTINV 2,
     * and a customer with none is absent.
     */
    public ArrayList<Obj_EPIUTANG> getDataListDK() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV" +
                " FROM FPIUTANG " +
                " INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO" +
                " WHERE INV_TYPE = 'TGH'" +
                " AND FLAG_VERIFIKASI = 'Y'" +
                " GROUP BY FPIUTANG.CUSTNO";
        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.TOTINV = cursor.getInt(cursor.getColumnIndex("TOTINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Adds up INVAMOUNT over all 'TGH' rows in Java, one cursor row at a time, and returns 0 for
     * an empty result. Paid amounts are not subtracted, unlike in getTotBill. Because of the INNER
     * JOIN, an invoice whose customer is missing from FCUSTMST adds nothing, and one whose CUSTNO
     * appears twice there is added twice.
     */
    public double TotalInv() {
        // This local shadows the field, so the instance's own INVAMOUNT is left untouched.
        double INVAMOUNT = 0;
        String strSQL = "";
        strSQL = "SELECT FPIUTANG.INVAMOUNT" +
                " FROM FPIUTANG " +
                " INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO" +
                " WHERE INV_TYPE = 'TGH'";
        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                INVAMOUNT = INVAMOUNT + cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
            }
        }
        cursor.close();
        return INVAMOUNT;
    }

    /**
     * Returns every row of the table with no filter. Only this method and getDataListVerification
     * copy INV_TYPE, so only their results let callers tell 'TGH' and 'RET' rows apart.
     */
    public ArrayList<Obj_EPIUTANG> getDataListAll() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT * FROM FPIUTANG";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.INV_TYPE = cursor.getString(cursor.getColumnIndex("INV_TYPE"));
                item.FLAG_VERIFIKASI = cursor.getString(cursor.getColumnIndex("FLAG_VERIFIKASI"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Left-joins FJUAL_H on A.INVNO = B.ORDERNO and keeps rows where B.INVNO is NULL. That is,
     * FPIUTANG rows with no FJUAL_H row whose ORDERNO equals their INVNO, plus rows whose matched
     * FJUAL_H row has a NULL INVNO. No INV_TYPE or verification filter applies.
     */
    public ArrayList<Obj_EPIUTANG> getDataListPure() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        // A.* limits the result to FPIUTANG's columns, so names such as INVNO read below resolve
        // to the A side and not to FJUAL_H.
        strSQL = "Select A.* " +
                " FROM FPIUTANG A" +
                " LEFT JOIN FJUAL_H B ON A.INVNO = B.ORDERNO" +
                " WHERE B.INVNO IS NULL";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }


    /**
     * Groups per customer like getDataList(), limited to CUSTNO values that contain the input
     * anywhere: input 12 matches C0123 and 120. An empty input yields '%%', which matches every
     * non-NULL CUSTNO.
     */
    public ArrayList<Obj_EPIUTANG> getDataListByCustNo(String CUSTNO) {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV" +
                " FROM FPIUTANG " +
                " INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO" +
                " WHERE FPIUTANG.CUSTNO LIKE '%" + escapeSql(CUSTNO) + "%'" +
                " GROUP BY FPIUTANG.CUSTNO";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.TOTINV = cursor.getInt(cursor.getColumnIndex("TOTINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }


    /**
     * Uses the same grouping, filtered on FCUSTMST.CUSTNAME containing the input. SQLite's LIKE
     * ignores case for ASCII letters, so abc matches XABCY.
     */
    public ArrayList<Obj_EPIUTANG> getDataListByCustName(String CustName) {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL =    "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV"+
                " FROM FPIUTANG "+
                " INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO"+
                " WHERE FCUSTMST.CUSTNAME LIKE '%"+escapeSql(CustName)+"%'"+
                " GROUP BY FPIUTANG.CUSTNO";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.TOTINV = cursor.getInt(cursor.getColumnIndex("TOTINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }


    /**
     * Combines the two searches above: a customer is kept when either its name or its number
     * contains the text. The OR sits wholly inside WHERE, before GROUP BY, so a customer matching
     * on both counts still yields one item with all its rows counted.
     */
    public ArrayList<Obj_EPIUTANG> getDataList(String CustName) {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV" +
                " FROM FPIUTANG " +
                " INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO" +
                " WHERE FCUSTMST.CUSTNAME LIKE '%" + escapeSql(CustName) + "%'" +
                " OR FCUSTMST.CUSTNO LIKE '%" + escapeSql(CustName) + "%'" +
                " GROUP BY FPIUTANG.CUSTNO";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.CUSTNAME = cursor.getString(cursor.getColumnIndex("CUSTNAME"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.TOTINV = cursor.getInt(cursor.getColumnIndex("TOTINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }


// === SERVICE ===

    public void createDataService(Obj_EPIUTANG obj) {
        // Inserts a row with caller-chosen INV_TYPE and FLAG_TF and an empty FLAG, unlike
        // createData, which fixes INV_TYPE to 'TGH' and FLAG_VERIFIKASI to 'Y'. AMOUNTPAID,
        // REALINV, FLAG_VERIFIKASI and the other flags are omitted and take the table's defaults.
        // Such a row joins the verified queries only after updateFlagVerifikasi sets 'Y'.
        // Exceptions are swallowed.
        String strSQL = "INSERT INTO FPIUTANG (INVNO,CUSTNO,INVDATE,";
        strSQL = strSQL + "DUEDATE,";
        strSQL = strSQL + "INVAMOUNT,";
        strSQL = strSQL + "INV_TYPE,";
        strSQL = strSQL + "FLAG_TF,";
        strSQL = strSQL + "FLAG ";
        strSQL = strSQL + ") VALUES (";
        strSQL = strSQL + "'" + escapeSql(obj.INVNO) + "',";
        strSQL = strSQL + "'" + escapeSql(obj.CUSTNO) + "',";
        strSQL = strSQL + "'" + escapeSql(obj.INVDATE) + "',";
        strSQL = strSQL + "'" + escapeSql(obj.DUEDATE) + "',";
        strSQL = strSQL + obj.INVAMOUNT + ",";
        // A null INV_TYPE is written as the text 'null', which then matches neither the 'TGH' nor
        // the 'RET' filters.
        strSQL = strSQL + "'" + escapeSql(obj.INV_TYPE) + "',";
        strSQL = strSQL + "'" + escapeSql(obj.FLAG_TF) + "',";
        strSQL = strSQL + "''";
        strSQL = strSQL + ")";

        try {
            Obj_EPARAM msg = new Obj_EPARAM();
            msg.runSQL(strSQL);

        } catch (Exception ex) {

        }
    }

    /**
     * Sets FLAG_VERIFIKASI from obj on every row with obj.INVNO. Writing 'Y' brings the row into
     * the verified queries, and writing 'N' marks it for removal by updateUnFlagVerifikasi. A null
     * field is stored as the text 'null', which that delete does not match.
     */
    public void updateFlagVerifikasi(Obj_EPIUTANG obj) {
        String strSQL = "UPDATE FPIUTANG SET FLAG_VERIFIKASI = '" + escapeSql(obj.FLAG_VERIFIKASI) + "'";
        strSQL = strSQL + " where INVNO = '" + escapeSql(obj.INVNO) + "'";

        try {
            Obj_EPARAM msg = new Obj_EPARAM();
            msg.runSQL(strSQL);

        } catch (Exception ex) {

        }
    }
    /**
     * Deletes, rather than updates, every row whose FLAG_VERIFIKASI is 'N' or NULL. The IS NULL
     * test is needed because = 'N' is never true for NULL. A row from createDataService that was
     * never flagged survives only if the table default is neither NULL nor 'N'. Call this after
     * updateFlagVerifikasi has marked the rows to keep.
     */
    public void updateUnFlagVerifikasi() {
        try {
            Obj_EPARAM msg = new Obj_EPARAM();
            msg.runSQL("DELETE FROM FPIUTANG where FLAG_VERIFIKASI = 'N' OR FLAG_VERIFIKASI IS NULL");
        } catch (Exception ex) {}
    }

    /**
     * Returns every verified row of both types. Like getDataListAll, it copies INV_TYPE so the
     * caller can separate them.
     */
    public ArrayList<Obj_EPIUTANG> getDataListVerification() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT * FROM FPIUTANG" +
                " WHERE FLAG_VERIFIKASI = 'Y'";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.INV_TYPE = cursor.getString(cursor.getColumnIndex("INV_TYPE"));
                item.FLAG_VERIFIKASI = cursor.getString(cursor.getColumnIndex("FLAG_VERIFIKASI"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Counts rows whose FLAG_VERIFIKASI is neither empty nor NULL, so 'Y' and 'N' both count while
     * NULL fails the <> comparison. It builds the full item list and returns its size, so the cost
     * grows with the number of matching rows.
     */
    public int getDataListVerify() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT * FROM FPIUTANG" +
                " WHERE FLAG_VERIFIKASI <> ''";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_VERIFIKASI = cursor.getString(cursor.getColumnIndex("FLAG_VERIFIKASI"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist.size();
    }



    /**
     * Counts every row of the table, of both types and with any flag, by building one item per row
     * and returning the list size. An empty table gives 0.
     */
    public int getDataListCount() {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT * FROM FPIUTANG";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_VERIFIKASI = cursor.getString(cursor.getColumnIndex("FLAG_VERIFIKASI"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist.size();
    }

    /**
     * Lists one customer's verified 'RET' rows. INV_TYPE is not copied into the items, so the type
     * is known only from this filter.
     */
    public ArrayList<Obj_EPIUTANG> getDataListCNDN(String CUSTNO) {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'" +
                " AND FLAG_VERIFIKASI = 'Y'" +
                " AND INV_TYPE = 'RET'";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }

    /**
     * Adds a substring match on INVNO to the customer filter, so input 05 matches R0051 and R1105.
     * An empty INVNO returns the same rows as the one-argument form.
     */
    public ArrayList<Obj_EPIUTANG> getDataListCNDN(String CUSTNO, String INVNO) {
        ArrayList<Obj_EPIUTANG> CUSTlist = new ArrayList<>();
        String strSQL = "";
        strSQL = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(CUSTNO) + "'" +
                " AND INVNO LIKE '%" + escapeSql(INVNO) + "%'" +
                " AND FLAG_VERIFIKASI = 'Y'" +
                " AND INV_TYPE = 'RET'";

        Obj_EPARAM ep = new Obj_EPARAM();
        Cursor cursor = ep.runSQLtoCursor(strSQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPIUTANG item = new Obj_EPIUTANG();
                item.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                item.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                item.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                item.DUEDATE = cursor.getString(cursor.getColumnIndex("DUEDATE"));
                item.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                item.AMOUNTPAID = cursor.getDouble(cursor.getColumnIndex("AMOUNTPAID"));
                item.FLAG = cursor.getString(cursor.getColumnIndex("FLAG"));
                item.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
                item.REALINV = cursor.getDouble(cursor.getColumnIndex("REALINV"));
                item.FLAG_INPUT = cursor.getString(cursor.getColumnIndex("FLAG_INPUT"));
                item.FLAG_TRX = cursor.getString(cursor.getColumnIndex("FLAG_TRX"));

                CUSTlist.add(item);
            }
        }
        cursor.close();
        return CUSTlist;
    }


}
