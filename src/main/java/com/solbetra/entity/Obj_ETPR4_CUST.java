/*
 * Holds one FTPR4_CUST row and offers four lookups over that table: by KODE, by CUSTNO, by both
 * together, and by CUSTNO joined with FTPR4_H to pick up KET. The single-row lookups getData and
 * getData1 fill the receiver from the first matching row and return it. The getDataList overloads
 * return a new object for each row. Every lookup binds its arguments as query parameters and
 * closes its cursor before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETPR4_CUST extends EntityBase {
    private String KODE="";
    /**
     * KET defaults to an empty string and is copied only by the joined lookup, getDataList(String
     * custno).
     */
    private String KET = "";
    private String CUSTNO = "";
    private int CONDITION;
    private int FLAGSUPPORT;
    private String SVALUE = "";


    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    public int getCondition() {
        return CONDITION;
    }

    public void setCondition(int CONDITION) {
        this.CONDITION = CONDITION;
    }

    public String getCustno() {
        return CUSTNO;
    }

    public void setCustno(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public int getFLAGSUPPORT() {
        return FLAGSUPPORT;
    }

    public void setFLAGSUPPORT(int FLAGSUPPORT) {
        this.FLAGSUPPORT = FLAGSUPPORT;
    }

    public String getSVALUE() {
        return SVALUE;
    }

    public void setSVALUE(String SVALUE) {
        this.SVALUE = SVALUE;
    }

    /**
     * Fills this object from the first FTPR4_CUST row whose KODE matches and returns it. With no
     * match, the fields keep their earlier values. KET is not copied here.
     */
    public Obj_ETPR4_CUST getData(String Kode) {
        Obj_ETPR4_CUST obj = this;
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FTPR4_CUST WHERE KODE  = ?", new String[]{Kode});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
            obj.FLAGSUPPORT = cursor.getInt(cursor.getColumnIndex("FLAGSUPPORT"));
            obj.SVALUE = cursor.getString(cursor.getColumnIndex("SVALUE"));
        }
        cursor.close();
        return obj;
    }

    /**
     * Works like getData but matches on CUSTNO. If a customer has rows under several KODE values,
     * only the row the cursor returns first is used, and SQL gives no fixed order without ORDER
     * BY.
     */
    public Obj_ETPR4_CUST getData1(String custno) {
        Obj_ETPR4_CUST obj = this;
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FTPR4_CUST WHERE CUSTNO  = ?", new String[]{custno});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
            obj.FLAGSUPPORT = cursor.getInt(cursor.getColumnIndex("FLAGSUPPORT"));
            obj.SVALUE = cursor.getString(cursor.getColumnIndex("SVALUE"));
        }
        cursor.close();
        return obj;
    }

    /**
     * Returns the rows that match both KODE and CUSTNO as new objects. An empty list means the
     * pair has no row.
     */
    public ArrayList<Obj_ETPR4_CUST> getDataList(String Kode, String custno) {
        ArrayList<Obj_ETPR4_CUST> dataList = new ArrayList<Obj_ETPR4_CUST>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FTPR4_CUST WHERE KODE  = ? AND CUSTNO = ?", new String[]{Kode, custno});
        if(cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                Obj_ETPR4_CUST obj = new Obj_ETPR4_CUST();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
                obj.FLAGSUPPORT = cursor.getInt(cursor.getColumnIndex("FLAGSUPPORT"));
                obj.SVALUE = cursor.getString(cursor.getColumnIndex("SVALUE"));
                dataList.add(obj);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Joins each FTPR4_CUST row for the customer to its FTPR4_H row on KODE, so a customer row
     * whose KODE has no FTPR4_H row is dropped. Example: a customer with rows for KODE A and B,
     * where only A exists in FTPR4_H, gets a one-element list.
     */
    public ArrayList<Obj_ETPR4_CUST> getDataList(String custno) {
        ArrayList<Obj_ETPR4_CUST> dataList = new ArrayList<Obj_ETPR4_CUST>();
        String sql = "Select * from FTPR4_CUST INNER JOIN FTPR4_H ON FTPR4_CUST.KODE = FTPR4_H.KODE WHERE CUSTNO = ?";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, new String[]{custno});
        if(cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                Obj_ETPR4_CUST obj = new Obj_ETPR4_CUST();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                // KET comes from the joined result set, which is why only this overload fills it.
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
                obj.FLAGSUPPORT = cursor.getInt(cursor.getColumnIndex("FLAGSUPPORT"));
                obj.SVALUE = cursor.getString(cursor.getColumnIndex("SVALUE"));
                dataList.add(obj);
            }
        }
        cursor.close();
        return dataList;
    }
}
