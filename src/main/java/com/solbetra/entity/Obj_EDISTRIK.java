/*
 * Holds a code and description pair from FDISTRIK. getData copies the first row with a given code
 * into this object, and getDataList builds one new object for each table row.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EDISTRIK extends EntityBase{

    private String KODE;
    private String KET;

    public Obj_EDISTRIK() {
        this.KODE = "";
        this.KET = "";
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    /**
     * Only the first matching row is copied. With no match the object is returned unchanged, so a
     * fresh instance still holds empty strings.
     */
    public Obj_EDISTRIK getData(String kODE) {
        Obj_EDISTRIK result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDISTRIK WHERE KODE = ?", new String[]{kODE});
        if (lcCrs.getCount() > 0) {
            lcCrs.moveToFirst();
            result.KODE = lcCrs.getString(lcCrs.getColumnIndex("KODE"));
            result.KET = lcCrs.getString(lcCrs.getColumnIndex("KET"));
        }
        lcCrs.close();
        return result;
    }

    /**
     * Reads the whole table in cursor order; an empty table gives an empty list.
     */
    public ArrayList<Obj_EDISTRIK> getDataList() {
        ArrayList<Obj_EDISTRIK> resultlist = new ArrayList<Obj_EDISTRIK>();
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDISTRIK", null);
        if (lcCrs.getCount() > 0) {
            while (lcCrs.moveToNext()) {
                Obj_EDISTRIK loDistrik = new Obj_EDISTRIK();
                //logika put data
                loDistrik.KODE = lcCrs.getString(lcCrs.getColumnIndex("KODE"));
                loDistrik.KET = lcCrs.getString(lcCrs.getColumnIndex("KET"));
                //add to list
                resultlist.add(loDistrik);
            }
        }
        lcCrs.close();
        return resultlist;
    }

}
