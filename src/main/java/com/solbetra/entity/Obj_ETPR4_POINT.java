/*
 * Holds one FTPR4_POINT row and loads rows by KODE: getDataList returns all of them as new
 * objects, and getData loads the first one into the receiver. Each read runs a parameterised
 * SELECT through a new Obj_EPARAM. It copies KODE, XNO, CONDITION, MG1 to MG5, PCODE, MINPOINT,
 * MAXPOINT, FLAGADA and SUPPORT from the cursor into fields. The cursor is closed before each
 * method returns.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETPR4_POINT extends EntityBase {
    private String KODE="";
    private int XNO;
    private int CONDITION;
    private String MG1 = "", MG2 = "", MG3 = "", MG4 = "", MG5 = "";
    private String PCODE = "", PCODENAME="";
    private double MINRP = 0;
    /**
     * MINPOINT and MAXPOINT are longs and are read with getLong, so point values beyond the int
     * range still fit.
     */
    private long MINPOINT = 0;
    private long MAXPOINT = 0;
    /**
     * FLAGADA and SUPPORT start empty. After a load, they hold the cursor's values for those
     * columns.
     */
    private String FLAGADA = "";
    private String SUPPORT = "";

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

    public int getCondition() {
        return CONDITION;
    }

    public void setCondition(int CONDITION) {
        this.CONDITION = CONDITION;
    }

    public String getMG1() {
        return MG1;
    }

    public void setMG1(String MG1) {
        this.MG1 = MG1;
    }

    public String getMG2() {
        return MG2;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public String getMG3() {
        return MG3;
    }

    public void setMG3(String MG3) {
        this.MG3 = MG3;
    }

    public String getMG4() {
        return MG4;
    }

    public void setMG4(String MG4) {
        this.MG4 = MG4;
    }

    public String getMG5() {
        return MG5;
    }

    public void setMG5(String MG5) {
        this.MG5 = MG5;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPCodeName() {
        return PCODENAME;
    }

    public void setPCodeName(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public double getMinRP() {
        return MINRP;
    }

    public void setMinRP(double MINRP) {
        this.MINRP = MINRP;
    }

    public long getMinPoint() {
        return MINPOINT;
    }

    public void setMinPoint(long MINPOINT) {
        this.MINPOINT = MINPOINT;
    }

    public long getMaxPoint() {
        return MAXPOINT;
    }

    public void setMaxPoint(long MAXPOINT) {
        this.MAXPOINT = MAXPOINT;
    }

    public String getFlagAda() {
        return FLAGADA;
    }

    public void setFlagAda(String FLAGADA) {
        this.FLAGADA = FLAGADA;
    }

    public String getSupport() {
        return SUPPORT;
    }

    public void setSupport(String SUPPORT) {
        this.SUPPORT = SUPPORT;
    }

    /**
     * Returns one new object per FTPR4_POINT row with the given KODE, in cursor order. With no
     * match, the list is empty. The receiver is unchanged.
     */
    public ArrayList<Obj_ETPR4_POINT> getDataList(String Kode) {
        ArrayList<Obj_ETPR4_POINT> dataList = new ArrayList<Obj_ETPR4_POINT>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FTPR4_POINT WHERE KODE = ?", new String[]{Kode});
        if(cursor.getCount() > 0) {
            // moveToNext starts from before the first row, so each matching row is visited exactly
            // once.
            while(cursor.moveToNext()) {
                Obj_ETPR4_POINT obj = new Obj_ETPR4_POINT();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.XNO = cursor.getInt(cursor.getColumnIndex("XNO"));
                obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
                obj.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                obj.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
                // The point bounds are read with getLong to match their long fields.
                obj.MINPOINT = cursor.getLong(cursor.getColumnIndex("MINPOINT"));
                obj.MAXPOINT = cursor.getLong(cursor.getColumnIndex("MAXPOINT"));
                obj.FLAGADA = cursor.getString(cursor.getColumnIndex("FLAGADA"));
                obj.SUPPORT = cursor.getString(cursor.getColumnIndex("SUPPORT"));

                dataList.add(obj);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Loads the first matching row into this object and returns it, skipping any other rows for
     * the same KODE. With no match, every field keeps its prior value, so a fresh object comes
     * back with zeros and empty strings.
     */
    public Obj_ETPR4_POINT getData(String Kode) {
        Obj_ETPR4_POINT obj = this;
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FTPR4_POINT WHERE KODE = ?", new String[]{Kode});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            obj.XNO = cursor.getInt(cursor.getColumnIndex("XNO"));
            obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
            obj.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
            obj.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
            obj.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
            obj.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
            obj.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
            obj.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
            obj.MINPOINT = cursor.getLong(cursor.getColumnIndex("MINPOINT"));
            obj.MAXPOINT = cursor.getLong(cursor.getColumnIndex("MAXPOINT"));
            obj.FLAGADA = cursor.getString(cursor.getColumnIndex("FLAGADA"));
            obj.SUPPORT = cursor.getString(cursor.getColumnIndex("SUPPORT"));


        }
        // Closing after the if releases the cursor on both the match and the no-match paths.
        cursor.close();
        return obj;
    }
}
