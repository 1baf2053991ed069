/*
 * Holds one FTPR4_H row and reads it through Obj_EPARAM; KODE, KET, FQTY, FAMOUNT, FPOINT, BEGDATE
 * and ENDDATE are all kept as strings. getData loads a single row by KODE into the receiver, and
 * getDataList returns every row of the table as new objects. Both methods close their cursor
 * before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETPR4_H extends EntityBase {
    private String KODE="";
    private String KET = "";
    private String FQTY = "";
    private String FAMOUNT = "";
    private String FPOINT = "";
    /**
     * BEGDATE and ENDDATE keep the text exactly as the cursor returns it. Nothing in this class
     * parses or compares them.
     */
    private String BEGDATE = "";
    private String ENDDATE = "";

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

    public String getFQTY() {
        return FQTY;
    }

    public void setFQTY(String FQTY) {
        this.FQTY = FQTY;
    }

    public String getFAMOUNT() {
        return FAMOUNT;
    }

    public void setFAMOUNT(String FAMOUNT) {
        this.FAMOUNT = FAMOUNT;
    }

    public String getFPOINT() {
        return FPOINT;
    }

    public void setFPOINT(String FPOINT) {
        this.FPOINT = FPOINT;
    }

    public String getBegDate() {
        return BEGDATE;
    }

    public void setBegDate(String BEGDATE) {
        this.BEGDATE = BEGDATE;
    }

    public String getEndDate() {
        return ENDDATE;
    }

    public void setEndDate(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    /**
     * Copies the first row with the given KODE into this instance and returns it. When no row
     * matches, the object comes back unchanged, so a fresh object returns with all fields set to
     * empty strings.
     */
    public Obj_ETPR4_H getData(String Kode) {
        Obj_ETPR4_H obj = this;
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FTPR4_H WHERE KODE  = ?", new String[]{Kode});
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
            obj.FQTY = cursor.getString(cursor.getColumnIndex("FQTY"));
            obj.FAMOUNT = cursor.getString(cursor.getColumnIndex("FAMOUNT"));
            obj.FPOINT = cursor.getString(cursor.getColumnIndex("FPOINT"));
            obj.BEGDATE = cursor.getString(cursor.getColumnIndex("BEGDATE"));
            obj.ENDDATE = cursor.getString(cursor.getColumnIndex("ENDDATE"));
        }
        cursor.close();
        return obj;
    }

    public ArrayList<Obj_ETPR4_H> getDataList() {
        ArrayList<Obj_ETPR4_H> dataList = new ArrayList<Obj_ETPR4_H>();
        // The query has no filter, so null is passed as the argument array. The list holds one
        // object per FTPR4_H row and is empty for an empty table.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FTPR4_H", null);
        if(cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                Obj_ETPR4_H obj = new Obj_ETPR4_H();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FQTY = cursor.getString(cursor.getColumnIndex("FQTY"));
                obj.FAMOUNT = cursor.getString(cursor.getColumnIndex("FAMOUNT"));
                obj.FPOINT = cursor.getString(cursor.getColumnIndex("FPOINT"));
                obj.BEGDATE = cursor.getString(cursor.getColumnIndex("BEGDATE"));
                obj.ENDDATE = cursor.getString(cursor.getColumnIndex("ENDDATE"));
                dataList.add(obj);
            }
        }
        cursor.close();
        return dataList;
    }
}
