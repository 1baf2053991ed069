/*
 * Holds one FTPR4_CONDITION row (KODE, XNO, SMIN, SMAX, SUPPORT) and loads every row for a KODE
 * into a list, using a parameterised query run through Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETPR4_CONDITION extends EntityBase {
    private String KODE="";
    private int XNO;
    private double SMIN;
    private double SMAX;
    /**
     * Unlike KODE, SUPPORT has no initializer, so it is null until it is set or loaded.
     */
    private String SUPPORT;

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public int getXNo() {
        return XNO;
    }

    public void setXNo(int XNO) {
        this.XNO = XNO;
    }

    public double getSMin() {
        return SMIN;
    }

    public void setSMin(double SMIN) {
        this.SMIN = SMIN;
    }

    public double getSMax() {
        return SMAX;
    }

    public void setSMax(double SMAX) {
        this.SMAX = SMAX;
    }

    public String getSupport() {
        return SUPPORT;
    }

    public void setSupport(String SUPPORT) {
        this.SUPPORT = SUPPORT;
    }

    /**
     * Builds one new object per matching row and reads SMIN and SMAX as doubles. A KODE with no
     * rows yields an empty list, and the receiver's own fields are left untouched. The cursor is
     * closed before the list is returned.
     */
    public ArrayList<Obj_ETPR4_CONDITION> getDataList(String Kode) {
        ArrayList<Obj_ETPR4_CONDITION> dataList = new ArrayList<Obj_ETPR4_CONDITION>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FTPR4_CONDITION WHERE KODE = ?", new String[]{Kode});
        if(cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                Obj_ETPR4_CONDITION obj = new Obj_ETPR4_CONDITION();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.XNO = cursor.getInt(cursor.getColumnIndex("XNO"));
                obj.SMIN = cursor.getDouble(cursor.getColumnIndex("SMIN"));
                obj.SMAX = cursor.getDouble(cursor.getColumnIndex("SMAX"));
                obj.SUPPORT = cursor.getString(cursor.getColumnIndex("SUPPORT"));
                dataList.add(obj);
            }
        }
        cursor.close();
        return dataList;
    }
}
