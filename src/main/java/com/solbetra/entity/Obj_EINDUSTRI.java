/*
 * Maps FINDUSTRI rows to KODE and KET pairs. getData refills the called object from the row with a
 * given code and returns it, and getDataList returns a new object for every row.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EINDUSTRI extends EntityBase {

    private String KODE, KET;

    public Obj_EINDUSTRI() {
        KODE = "";
        KET = "";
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
     * The parameter shares the field's name, so the this. prefix is what routes the row values
     * into the fields. A code such as A'B is sent as 'A''B'. With no match the object keeps its
     * earlier values.
     */
    public Obj_EINDUSTRI getData(String KODE) {
        Cursor crsr = null;
        crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FINDUSTRI WHERE KODE = '"+ String.valueOf(KODE).replace("'", "''") +"'", null);
        if (crsr.getCount() > 0) {
            crsr.moveToFirst();
            this.KODE = crsr.getString(crsr.getColumnIndex("KODE"));
            this.KET = crsr.getString(crsr.getColumnIndex("KET"));
        }
        crsr.close();
        return this;
    }

    public ArrayList<Obj_EINDUSTRI> getDataList() {
        ArrayList<Obj_EINDUSTRI> List = new ArrayList<Obj_EINDUSTRI>();
        Obj_EINDUSTRI obj = null;
        Cursor crsr = null;
        crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FINDUSTRI", null);
        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                obj = new Obj_EINDUSTRI();
                obj.KODE = crsr.getString(crsr.getColumnIndex("KODE"));
                obj.KET = crsr.getString(crsr.getColumnIndex("KET"));
                List.add(obj);
            }
        }
        crsr.close();
        return List;
    }
}
