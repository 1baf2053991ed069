/*
 * Holds one row of the FORDER_T table for a customer and loads such rows through
 * Obj_EPARAM.runSQLtoCursor. Each query method builds its SQL from caller values passed through
 * escape, reads the Cursor, and closes it before returning. The getDataList overloads make a fresh
 * object per row, either for one invoice or for all of a customer's rows. The group variants
 * collapse rows to one per CUSTNO and INVNO with summed INVAMOUNT. getData instead writes into
 * this instance and returns it.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EORDER_T extends EntityBase{

    /**
     * Field names match the FORDER_T column names the query methods read; the four quantities are
     * read as int and INVAMOUNT as double.
     */
    private String CUSTNO, PCODE, INVNO, INVDATE, REASON, XNO, PCODENAME, SFAPO;
    private int I_QTY, S_QTY, D_QTY, B_QTY;
    private double INVAMOUNT;

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCODE) {
        this.PCODE = PCODE;
    }

    public int getI_Qty() {
        return I_QTY;
    }

    public void setI_Qty(int I_QTY) {
        this.I_QTY = I_QTY;
    }

    public int getS_Qty() {
        return S_QTY;
    }

    public void setS_Qty(int S_QTY) {
        this.S_QTY = S_QTY;
    }

    public int getD_Qty() {
        return D_QTY;
    }

    public void setD_Qty(int D_QTY) {
        this.D_QTY = D_QTY;
    }

    public int getB_Qty() {
        return B_QTY;
    }

    public void setB_Qty(int B_QTY) {
        this.B_QTY = B_QTY;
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

    public String getReason() {
        return REASON;
    }

    public void setReason(String REASON) {
        this.REASON = REASON;
    }

    public double getInvAmount() {
        return INVAMOUNT;
    }

    public void setInvAmount(double INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public String getXNO() {
        return XNO;
    }

    public void setXNO(String XNO) {
        this.XNO = XNO;
    }

    public String getPCodeName() {
        return PCODENAME;
    }

    public void setPCodeName(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public String getSfaPo() {
        return SFAPO;
    }

    public void setSfaPo(String SFAPO) {
        this.SFAPO = SFAPO;
    }

    // Doubles single quotes so the value stays a plain SQL string literal
    private static String escape(String value) {
        // String.valueOf turns a null argument into the text null, so a null key is searched for
        // as that word; for example O'Neil becomes O''Neil inside the quotes.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Only CUSTNO is copied, from the first matching row; when no row matches, the instance keeps
     * its previous values, and the same object is returned either way.
     */
    public Obj_EORDER_T getData(String aCustNo){
        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "SELECT * FROM FORDER_T WHERE CUSTNO = '" + escape(aCustNo) + "'";

        Cursor cursor = param.runSQLtoCursor(sql, null);
        if (cursor.getCount()>0){
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
        }
        cursor.close();
        return this;
    }

    /**
     * Returns one new object per row for this customer and invoice, with every column copied. The
     * list is empty, not null, when nothing matches.
     */
    public ArrayList<Obj_EORDER_T> getDataList(String aCustNo, String aInvNo){

        ArrayList<Obj_EORDER_T> lists = new ArrayList<Obj_EORDER_T>();

        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "Select * from FORDER_T WHERE CUSTNO = '" + escape(aCustNo) + "' AND INVNO = '" + escape(aInvNo) + "'";

        Cursor cursor = param.runSQLtoCursor(sql, null);
        if (cursor.getCount()>0){
            // A cursor from a query starts before its first row, so moveToNext reaches row one
            // first; the getCount check only skips the loop for an empty result.
            while (cursor.moveToNext()){
                Obj_EORDER_T list = new Obj_EORDER_T();
                list.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                list.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                list.XNO = cursor.getString(cursor.getColumnIndex("XNO"));
                list.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                list.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                list.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                list.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                list.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                list.I_QTY = cursor.getInt(cursor.getColumnIndex("I_QTY"));
                list.S_QTY = cursor.getInt(cursor.getColumnIndex("S_QTY"));
                list.D_QTY = cursor.getInt(cursor.getColumnIndex("D_QTY"));
                list.B_QTY = cursor.getInt(cursor.getColumnIndex("B_QTY"));
                list.SFAPO = cursor.getString(cursor.getColumnIndex("SFAPO"));
                lists.add(list);
            }
        }
        // Each object holds copied values, so the list stays usable after the cursor is closed.
        cursor.close();
        return lists;
    }

    /**
     * Uses the same row mapping as the two-argument overload but covers all of the customer's
     * invoices, largest INVDATE first. INVDATE is sorted as stored, so the order is chronological
     * only if that format sorts that way.
     */
    public ArrayList<Obj_EORDER_T> getDataList(String aCustNo){

        ArrayList<Obj_EORDER_T> lists = new ArrayList<Obj_EORDER_T>();

        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "Select * from FORDER_T WHERE CUSTNO = '" + escape(aCustNo) + "' ORDER BY INVDATE DESC";

        Cursor cursor = param.runSQLtoCursor(sql, null);
        if (cursor.getCount()>0){
            while (cursor.moveToNext()){
                Obj_EORDER_T list = new Obj_EORDER_T();
                list.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                list.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                list.XNO = cursor.getString(cursor.getColumnIndex("XNO"));
                list.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                list.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                list.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                list.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                list.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                list.I_QTY = cursor.getInt(cursor.getColumnIndex("I_QTY"));
                list.S_QTY = cursor.getInt(cursor.getColumnIndex("S_QTY"));
                list.D_QTY = cursor.getInt(cursor.getColumnIndex("D_QTY"));
                list.B_QTY = cursor.getInt(cursor.getColumnIndex("B_QTY"));
                list.SFAPO = cursor.getString(cursor.getColumnIndex("SFAPO"));
                lists.add(list);
            }
        }
        cursor.close();
        return lists;
    }

    /**
     * Returns one object per CUSTNO and INVNO pair, with INVAMOUNT summed over its rows; for
     * example, lines of 10.5 and 4.5 give 15.0. INVDATE, PCODENAME, REASON and SFAPO come from one
     * row of the group as SQLite picks it. PCODE, XNO and the quantities stay at their defaults.
     */
    public ArrayList<Obj_EORDER_T> getDataListGroup(String aCustNo) {

        ArrayList<Obj_EORDER_T> lists = new ArrayList<Obj_EORDER_T>();

        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "Select CUSTNO, INVNO, INVDATE,PCODENAME, SUM(INVAMOUNT) INVAMOUNT, REASON, SFAPO from FORDER_T " +
                "WHERE CUSTNO = '" + escape(aCustNo) + "' GROUP BY CUSTNO, INVNO";
        Cursor cursor = param.runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EORDER_T list = new Obj_EORDER_T();
                list.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                list.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                list.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                list.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                list.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                list.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                list.SFAPO = cursor.getString(cursor.getColumnIndex("SFAPO"));
                lists.add(list);
            }
        }
        cursor.close();
        return lists;
    }

    /**
     * Works like getDataListGroup, but rows with an empty REASON are dropped before grouping. A
     * NULL REASON also fails the <> test, so those rows are left out too.
     */
    public ArrayList<Obj_EORDER_T> getDataListGroupWithReason(String aCustNo){

        ArrayList<Obj_EORDER_T> lists = new ArrayList<Obj_EORDER_T>();

        Obj_EPARAM param = new Obj_EPARAM();
        String sql = "Select CUSTNO, INVNO, INVDATE,PCODENAME, SUM(INVAMOUNT) INVAMOUNT, REASON, SFAPO from FORDER_T " +
                "WHERE CUSTNO = '" + escape(aCustNo) + "' AND REASON <> '' GROUP BY CUSTNO, INVNO";

        Cursor cursor = param.runSQLtoCursor(sql, null);
        if (cursor.getCount()>0){
            while (cursor.moveToNext()){
                Obj_EORDER_T list = new Obj_EORDER_T();
                list.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                list.INVNO = cursor.getString(cursor.getColumnIndex("INVNO"));
                list.PCODENAME = cursor.getString(cursor.getColumnIndex("PCODENAME"));
                list.INVDATE = cursor.getString(cursor.getColumnIndex("INVDATE"));
                list.REASON = cursor.getString(cursor.getColumnIndex("REASON"));
                list.INVAMOUNT = cursor.getDouble(cursor.getColumnIndex("INVAMOUNT"));
                list.SFAPO = cursor.getString(cursor.getColumnIndex("SFAPO"));
                lists.add(list);
            }
        }
        cursor.close();
        return lists;
    }
}
