/*
 * Maps rows of the FPIUTANG table (invoices per customer) to and from this object, and adds totals
 * and per-customer summaries. Each query is built as a text string with values quoted by
 * escapeSql, then run through a new Obj_EPARAM: runSQLtoCursor for reads and runSQL for writes.
 * Single-row readers such as getData, getData1 and TotalAmt fill the instance they are called on
 * and return it. List readers build a fresh object for each row. The joined list readers also fill
 * CUSTNAME from FCUSTMST and TOTINV from a per-customer count. Write methods ignore any failure,
 * so callers get no signal that a write did not happen.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EPIUTANG2 extends EntityBase {

    /**
     * Each field holds the FPIUTANG column of the same name, except CUSTNAME, filled only by the
     * queries joined with FCUSTMST, and TOTINV, filled only by the grouped queries.
     */
    private String CUSTNO, CUSTNAME, INVNO, INVDATE, DUEDATE, FLAG, SLSNO;
    private double INVAMOUNT, AMOUNTPAID, REALINV;
    private int TOTINV;
    /**
     * Selection state kept only in memory; no query in this class reads or writes it.
     */
    private boolean cbSelected;

    public Obj_EPIUTANG2() {
        this.CUSTNO = "";
        this.CUSTNAME = "";
        this.INVNO = "";
        this.INVDATE = "";
        this.DUEDATE = "";
        this.INVAMOUNT = 0;
        this.AMOUNTPAID = 0;
        this.FLAG = "";
        this.SLSNO = "";
        this.REALINV = 0.0;
        this.TOTINV = 0;
        this.cbSelected = false;
    }

    /**
     * CUSTNAME starts empty and TOTINV starts at zero, because neither is stored in an FPIUTANG
     * row.
     */
    public Obj_EPIUTANG2(String CUSTNO, String INVNO, String INVDATE, String DUEDATE, double INVAMOUNT, double AMOUNTPAID, String FLAG, String SLSNO, double REALINV, boolean cbSelected) {
        this.CUSTNO = CUSTNO;
        this.CUSTNAME = "";
        this.INVNO = INVNO;
        this.INVDATE = INVDATE;
        this.DUEDATE = DUEDATE;
        this.INVAMOUNT = INVAMOUNT;
        this.AMOUNTPAID = AMOUNTPAID;
        this.FLAG = FLAG;
        this.SLSNO = SLSNO;
        this.REALINV = REALINV;
        this.TOTINV = 0;
        this.cbSelected = cbSelected;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String custNo) {
        CUSTNO = custNo;
    }

    public String getCustName() {
        return CUSTNAME;
    }

    public void setCustName(String custName) {
        CUSTNAME = custName;
    }

    public String getInvNo() {
        return INVNO;
    }

    public void setInvNo(String invNo) {
        INVNO = invNo;
    }

    public String getInvDate() {
        return INVDATE;
    }

    public void setInvDate(String invDate) {
        INVDATE = invDate;
    }

    public String getDueDate() {
        return DUEDATE;
    }

    public void setDueDate(String dueDate) {
        DUEDATE = dueDate;
    }

    public double getInvAmount() {
        return INVAMOUNT;
    }

    public void setInvAmount(double invAmount) {
        INVAMOUNT = invAmount;
    }

    public double getAmountPaid() {
        return AMOUNTPAID;
    }

    public void setAmountPaid(double amountPaid) {
        AMOUNTPAID = amountPaid;
    }

    public String getFlag() {
        return FLAG;
    }

    public void setFlag(String flag) {
        FLAG = flag;
    }

    public String getSlsNo() {
        return SLSNO;
    }

    public void setSlsNo(String slsNo) {
        SLSNO = slsNo;
    }

    public double getRealInv() {
        return REALINV;
    }

    public void setRealInv(double realInv) {
        REALINV = realInv;
    }

    public int getTotInv() {
        return TOTINV;
    }

    public void setTotInv(int totInv) {
        TOTINV = totInv;
    }

    public boolean cbIsSelected() {
        return cbSelected;
    }

    public void setCbIsSelected(boolean cbIsSelected) {
        this.cbSelected = cbIsSelected;
    }

    /**
     * Both SUMs run over every row of the customer, so the result is the total still owed. For
     * example, invoices of 1000 and 500 with 300 paid give 1200. If the query fails, the error is
     * logged and 0 is returned.
     */
    public double getTotBill(String custno) {
        String sCmd = "Select sum(INVAMOUNT) AS INVAMOUNT, sum(AMOUNTPAID) AS AMOUNTPAID From FPIUTANG " +
                "Where CUSTNO = '" + escapeSql(custno) + "'";
        Cursor cur = null;
        double semua = 0;

        try {
            Obj_EPARAM param = new Obj_EPARAM();
            cur = param.runSQLtoCursor(sCmd, null);

            if (cur.getCount() > 0) {
                cur.moveToFirst();
                semua = cur.getDouble(cur.getColumnIndex("INVAMOUNT")) - cur.getDouble(cur.getColumnIndex("AMOUNTPAID"));
            }

            cur.close();
        } catch (Exception e) {
            Log.i("ClsTargetDL-getTargetDat", e.getMessage());
        }

        return semua;
    }

    /**
     * Matches the row by INVNO and rewrites its customer, dates and amount. It also resets
     * AMOUNTPAID to 0 and FLAG to '*', so any payment already recorded on that invoice is cleared.
     * SLSNO and REALINV are left unchanged.
     */
    public void updatePiutang(Obj_EPIUTANG2 newPiutang) {
        String SqlText = "UPDATE FPIUTANG SET " +
                " CUSTNO = '" + escapeSql(newPiutang.CUSTNO) + "',";
        SqlText = SqlText + " INVDATE = '" + escapeSql(newPiutang.INVDATE) + "',";
        SqlText = SqlText + " DUEDATE = '" + escapeSql(newPiutang.DUEDATE) + "',";
        SqlText = SqlText + " INVAMOUNT = " + newPiutang.INVAMOUNT + ",";
        SqlText = SqlText + " AMOUNTPAID = 0,";
        SqlText = SqlText + " Flag = '*'";
        SqlText = SqlText + " where INVNO = '" + escapeSql(newPiutang.INVNO) + "'";

        try {
            new Obj_EPARAM().runSQL(SqlText);
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites the paid amount with amnt rather than adding to it. Calling it twice with 300
     * leaves 300, not 600.
     */
    public void updateAmountPaid(double amnt, String invno) {
        String SqlText = "UPDATE FPIUTANG SET " +
                " AMOUNTPAID = '" + amnt + "'";
        SqlText = SqlText + " where INVNO = '" + escapeSql(invno) + "'";
        try {
            new Obj_EPARAM().runSQL(SqlText);
        } catch (Exception e) {
        }
    }

    /**
     * Subtracts amnt from the stored value inside SQL, so the reversal is relative. For example, a
     * stored 800 with amnt 300 becomes 500.
     */
    public void updateAmountPaidCancel(double amnt, String invno) {
        String SqlText = "UPDATE FPIUTANG SET " +
                " AMOUNTPAID = (AMOUNTPAID - " + amnt + ")";
        SqlText = SqlText + " where INVNO = '" + escapeSql(invno) + "'";
        try {
            new Obj_EPARAM().runSQL(SqlText);
        } catch (Exception e) {
        }
    }

    /**
     * New rows always start with AMOUNTPAID 0 and FLAG '*'. SLSNO and REALINV are not written by
     * this insert.
     */
    public void createData(Obj_EPIUTANG2 newPIUTANG) {
        String SqlText = "INSERT INTO FPIUTANG (INVNO,CUSTNO,INVDATE,";
        SqlText = SqlText + "DUEDATE,";
        SqlText = SqlText + "INVAMOUNT,";
        SqlText = SqlText + "AMOUNTPAID,";
        SqlText = SqlText + "FLAG ";
        SqlText = SqlText + ") VALUES (";
        SqlText = SqlText + "'" + escapeSql(newPIUTANG.INVNO) + "',";
        SqlText = SqlText + "'" + escapeSql(newPIUTANG.CUSTNO) + "',";
        SqlText = SqlText + "'" + escapeSql(newPIUTANG.INVDATE) + "',";
        SqlText = SqlText + "'" + escapeSql(newPIUTANG.DUEDATE) + "',";
        // The double is written in Java's text form, so 1500 goes into the SQL as 1500.0.
        SqlText = SqlText + newPIUTANG.INVAMOUNT + ",";
        SqlText = SqlText + 0 + ",";
        SqlText = SqlText + "'*')";
        try {
            new Obj_EPARAM().runSQL(SqlText);
        } catch (Exception e) {
        }
    }

    /**
     * moveToFirst returns true exactly when at least one row matches. Unlike getTotBill, a failure
     * here is rethrown as a RuntimeException instead of being logged.
     */
    public boolean isExist(String invno) {
        String sCmd = "";
        boolean itemExist = false;
        try {
            sCmd = "Select * from FPIUTANG where INVNO = '" + escapeSql(invno) + "'";
            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cur = null;
            cur = param.runSQLtoCursor(sCmd, null);
            itemExist = cur.moveToFirst();
            cur.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return itemExist;
    }

    /**
     * Fills this object from the first row with the given INVNO and returns it. If nothing
     * matches, the fields keep whatever values they held before, so callers cannot tell a miss
     * from a stale hit. CUSTNAME and TOTINV are never touched here.
     */
    public Obj_EPIUTANG2 getData(String invno) {
        String SqlText = "SELECT * FROM FPIUTANG WHERE INVNO = '" + escapeSql(invno) + "'";
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            setCustNo(cur.getString(cur.getColumnIndex("CUSTNO")));
            setInvNo(cur.getString(cur.getColumnIndex("INVNO")));
            setInvDate(cur.getString(cur.getColumnIndex("INVDATE")));
            setDueDate(cur.getString(cur.getColumnIndex("DUEDATE")));
            setInvAmount(cur.getDouble(cur.getColumnIndex("INVAMOUNT")));
            setAmountPaid(cur.getDouble(cur.getColumnIndex("AMOUNTPAID")));
            setFlag(cur.getString(cur.getColumnIndex("FLAG")));
            setSlsNo(cur.getString(cur.getColumnIndex("SLSNO")));
            setRealInv(cur.getDouble(cur.getColumnIndex("REALINV")));
        }

        cur.close();
        return this;
    }

    /**
     * Same as getData, but the argument is compared with CUSTNO. When a customer has several
     * invoices, only the first row the cursor returns is copied.
     */
    public Obj_EPIUTANG2 getData1(String invno) {
        String SqlText = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(invno) + "'";
        Obj_EPARAM param1 = new Obj_EPARAM();
        Cursor cur = param1.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            setCustNo(cur.getString(cur.getColumnIndex("CUSTNO")));
            setInvNo(cur.getString(cur.getColumnIndex("INVNO")));
            setInvDate(cur.getString(cur.getColumnIndex("INVDATE")));
            setDueDate(cur.getString(cur.getColumnIndex("DUEDATE")));
            setInvAmount(cur.getDouble(cur.getColumnIndex("INVAMOUNT")));
            setAmountPaid(cur.getDouble(cur.getColumnIndex("AMOUNTPAID")));
            setFlag(cur.getString(cur.getColumnIndex("FLAG")));
            setSlsNo(cur.getString(cur.getColumnIndex("SLSNO")));
            setRealInv(cur.getDouble(cur.getColumnIndex("REALINV")));
        }

        cur.close();
        return this;
    }

    /**
     * type picks the filter: 0 keeps rows with INVAMOUNT > 0, 1 keeps rows with a non-zero
     * AMOUNTPAID, 2 keeps rows with AMOUNTPAID = 0, and any other value keeps all of the
     * customer's rows.
     */
    public ArrayList<Obj_EPIUTANG2> getDataList(String custno, int type) {
        ArrayList<Obj_EPIUTANG2> list = new ArrayList<>();
        Obj_EPIUTANG2 obj_epiutang = null;
        String SqlText = "";

        switch (type) {
            case 0:
                SqlText = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(custno) + "' AND INVAMOUNT > 0";
                break;
            case 1:
                SqlText = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(custno) + "' AND AMOUNTPAID <> 0";
                break;
            case 2:
                SqlText = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(custno) + "' AND AMOUNTPAID = 0";
                break;
            default:
                SqlText = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + escapeSql(custno) + "'";
                break;
        }

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            // A new cursor sits before the first row, so moveToNext visits every row, including
            // the first. A fresh object is created for each row so list entries do not share
            // state.
            while (cur.moveToNext()) {
                obj_epiutang = new Obj_EPIUTANG2();
                obj_epiutang.setCustNo(cur.getString(cur.getColumnIndex("CUSTNO")));
                obj_epiutang.setInvNo(cur.getString(cur.getColumnIndex("INVNO")));
                obj_epiutang.setInvDate(cur.getString(cur.getColumnIndex("INVDATE")));
                obj_epiutang.setDueDate(cur.getString(cur.getColumnIndex("DUEDATE")));
                obj_epiutang.setInvAmount(cur.getDouble(cur.getColumnIndex("INVAMOUNT")));
                obj_epiutang.setAmountPaid(cur.getDouble(cur.getColumnIndex("AMOUNTPAID")));
                obj_epiutang.setFlag(cur.getString(cur.getColumnIndex("FLAG")));
                obj_epiutang.setSlsNo(cur.getString(cur.getColumnIndex("SLSNO")));
                obj_epiutang.setRealInv(cur.getDouble(cur.getColumnIndex("REALINV")));
                list.add(obj_epiutang);
            }
        }

        cur.close();

        return list;
    }

    /**
     * Returns one entry per customer, because the rows are grouped by CUSTNO. TOTINV counts that
     * customer's invoices, so a customer with three invoices yields one entry with TOTINV 3. The
     * invoice fields hold the values of a single row from the group, not totals. Customers with no
     * FCUSTMST record are dropped by the inner join.
     */
    public ArrayList<Obj_EPIUTANG2> getDataList() {

        ArrayList<Obj_EPIUTANG2> list = new ArrayList<>();
        Obj_EPIUTANG2 obj_epiutang = null;
        String SqlText = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV " +
                "FROM FPIUTANG  " +
                "INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO " +
                "GROUP BY FPIUTANG.CUSTNO";

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                obj_epiutang = new Obj_EPIUTANG2();
                obj_epiutang.setCustNo(cur.getString(cur.getColumnIndex("CUSTNO")));
                obj_epiutang.setCustName(cur.getString(cur.getColumnIndex("CUSTNAME")));
                obj_epiutang.setInvNo(cur.getString(cur.getColumnIndex("INVNO")));
                obj_epiutang.setInvDate(cur.getString(cur.getColumnIndex("INVDATE")));
                obj_epiutang.setDueDate(cur.getString(cur.getColumnIndex("DUEDATE")));
                obj_epiutang.setInvAmount(cur.getDouble(cur.getColumnIndex("INVAMOUNT")));
                obj_epiutang.setAmountPaid(cur.getDouble(cur.getColumnIndex("AMOUNTPAID")));
                obj_epiutang.setFlag(cur.getString(cur.getColumnIndex("FLAG")));
                obj_epiutang.setSlsNo(cur.getString(cur.getColumnIndex("SLSNO")));
                obj_epiutang.setRealInv(cur.getDouble(cur.getColumnIndex("REALINV")));
                obj_epiutang.setTotInv(cur.getInt(cur.getColumnIndex("TOTINV")));
                list.add(obj_epiutang);
            }
        }

        cur.close();

        return list;
    }

    /**
     * Matches custNo anywhere inside CUSTNO. escapeSql only doubles quotes, so a % or _ in the
     * input still acts as a LIKE wildcard, and an empty string matches every customer. The
     * grouping and TOTINV behave as in getDataList().
     */
    public ArrayList<Obj_EPIUTANG2> getDataListByCustNo(String custNo) {
        ArrayList<Obj_EPIUTANG2> list = new ArrayList<>();
        Obj_EPIUTANG2 obj_epiutang = null;
        String SqlText = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV " +
                "FROM FPIUTANG  " +
                "INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FPIUTANG.CUSTNO LIKE '%" + escapeSql(custNo) + "%' " +
                "GROUP BY FPIUTANG.CUSTNO";

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                obj_epiutang = new Obj_EPIUTANG2();
                obj_epiutang.setCustNo(cur.getString(cur.getColumnIndex("CUSTNO")));
                obj_epiutang.setCustName(cur.getString(cur.getColumnIndex("CUSTNAME")));
                obj_epiutang.setInvNo(cur.getString(cur.getColumnIndex("INVNO")));
                obj_epiutang.setInvDate(cur.getString(cur.getColumnIndex("INVDATE")));
                obj_epiutang.setDueDate(cur.getString(cur.getColumnIndex("DUEDATE")));
                obj_epiutang.setInvAmount(cur.getDouble(cur.getColumnIndex("INVAMOUNT")));
                obj_epiutang.setAmountPaid(cur.getDouble(cur.getColumnIndex("AMOUNTPAID")));
                obj_epiutang.setFlag(cur.getString(cur.getColumnIndex("FLAG")));
                obj_epiutang.setSlsNo(cur.getString(cur.getColumnIndex("SLSNO")));
                obj_epiutang.setRealInv(cur.getDouble(cur.getColumnIndex("REALINV")));
                obj_epiutang.setTotInv(cur.getInt(cur.getColumnIndex("TOTINV")));
                list.add(obj_epiutang);
            }
        }

        cur.close();

        return list;
    }

    /**
     * Same grouped summary as getDataListByCustNo, but the substring match is made against the
     * customer name in FCUSTMST.
     */
    public ArrayList<Obj_EPIUTANG2> getDataListByCustName(String custName) {
        ArrayList<Obj_EPIUTANG2> list = new ArrayList<>();
        Obj_EPIUTANG2 obj_epiutang = null;
        String SqlText = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME, count(FPIUTANG.INVNO) as TOTINV " +
                "FROM FPIUTANG  " +
                "INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FCUSTMST.CUSTNAME LIKE '%" + escapeSql(custName) + "%' " +
                "GROUP BY FPIUTANG.CUSTNO";

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                obj_epiutang = new Obj_EPIUTANG2();
                obj_epiutang.setCustNo(cur.getString(cur.getColumnIndex("CUSTNO")));
                obj_epiutang.setCustName(cur.getString(cur.getColumnIndex("CUSTNAME")));
                obj_epiutang.setInvNo(cur.getString(cur.getColumnIndex("INVNO")));
                obj_epiutang.setInvDate(cur.getString(cur.getColumnIndex("INVDATE")));
                obj_epiutang.setDueDate(cur.getString(cur.getColumnIndex("DUEDATE")));
                obj_epiutang.setInvAmount(cur.getDouble(cur.getColumnIndex("INVAMOUNT")));
                obj_epiutang.setAmountPaid(cur.getDouble(cur.getColumnIndex("AMOUNTPAID")));
                obj_epiutang.setFlag(cur.getString(cur.getColumnIndex("FLAG")));
                obj_epiutang.setSlsNo(cur.getString(cur.getColumnIndex("SLSNO")));
                obj_epiutang.setRealInv(cur.getDouble(cur.getColumnIndex("REALINV")));
                obj_epiutang.setTotInv(cur.getInt(cur.getColumnIndex("TOTINV")));
                list.add(obj_epiutang);
            }
        }

        cur.close();

        return list;
    }

    /**
     * Sums REALINV over invoices whose customer has an FRUTE row with FLAG 'R'. The join repeats
     * an invoice once for each such FRUTE row, so a customer listed twice adds its REALINV twice.
     * If the query fails, the error is logged and 0 is returned.
     */
    public double TotalRealInv() {
        String sCmd = "";
        double semua = 0;

        try {
            sCmd = "SELECT  SUM(FPIUTANG.REALINV) AS REALINV " +
                    "FROM FRUTE  " +
                    "INNER JOIN FPIUTANG ON FRUTE.CUSTNO = FPIUTANG.CUSTNO " +
                    "WHERE FRUTE.FLAG = 'R' ";

            Obj_EPARAM param = new Obj_EPARAM();
            Cursor cur = null;
            cur = param.runSQLtoCursor(sCmd, null);

            if (cur.getCount() > 0) {
                cur.moveToFirst();
                semua = cur.getDouble(cur.getColumnIndex("REALINV"));
            }

            cur.close();
        } catch (Exception e) {
            Log.w("TotalRealInv", e.getMessage());
        }

        return semua;
    }

    /**
     * Stores the total into this object's INVAMOUNT and returns this. piutang is placed into the
     * IN list exactly as given, so it must already be a comma-separated list of quoted invoice
     * numbers, for example 'A1','A2'.
     */
    public Obj_EPIUTANG2 TotalAmt(String custno, String piutang) {
        String sCmd = "";
        sCmd = "SELECT SUM(INVAMOUNT) AS TOTAMT " +
                "FROM FPIUTANG " +
                "WHERE CUSTNO = '" + escapeSql(custno) + "' " +
                "AND INVNO IN (" + piutang + ")";

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = null;
        cur = param.runSQLtoCursor(sCmd, null);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            setInvAmount(cur.getDouble(cur.getColumnIndex("TOTAMT")));
        }

        cur.close();

        return this;
    }

    /**
     * Doubles each single quote so the value stays inside its SQL literal, for example O'Brien
     * becomes O''Brien. String.valueOf turns null into the text "null" rather than failing.
     */
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

}
