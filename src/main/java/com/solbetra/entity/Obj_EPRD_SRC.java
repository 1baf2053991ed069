/*
 * Reads the FPRD_SRC table, pairs of KODE and KET, through queries executed by a new Obj_EPARAM
 * each time. The list methods return fresh objects or Code/Desc maps. getDataTop and getData
 * overwrite this instance with the first matching row and return it, so callers must expect the
 * old values when nothing matches. Code parameters are quote-doubled and spliced into the SQL text
 * rather than bound as arguments.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Entity: EPRD_SRC.
 */
public class Obj_EPRD_SRC extends EntityBase {
    //VAR UNTUK TABEL
    private String KODE;
    private String KET;

    //GET SET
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

    //CONSTRUCTOR
    public Obj_EPRD_SRC() {
        // Fields start as empty strings, which is what a single-row lookup with no match hands
        // back after a fresh construction.
        KODE      = "";
        KET                = "";
    }

    //METHOD UNIVERSAL BUAT EPRD_SRC
    public ArrayList<Obj_EPRD_SRC> getDataList() {
        ArrayList<Obj_EPRD_SRC> oReturn = new ArrayList<>();
        // One new Obj_EPRD_SRC per cursor row; with no rows the loop never runs and the returned
        // list is empty.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FPRD_SRC", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPRD_SRC o = new Obj_EPRD_SRC();
                o.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                o.KET = cursor.getString(cursor.getColumnIndex("KET"));
                oReturn.add(o);
            }
        }
        cursor.close();
        return oReturn;
    }

    public ArrayList<Obj_EPRD_SRC> getDataList(String KODE) {
        ArrayList<Obj_EPRD_SRC> oReturn = new ArrayList<>();
        // A code like X'Y is sent as 'X''Y' so the quote stays inside the literal; null is matched
        // as the four-letter text "null".
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FPRD_SRC WHERE KODE = '" + String.valueOf(KODE).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPRD_SRC o = new Obj_EPRD_SRC();
                o.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                o.KET = cursor.getString(cursor.getColumnIndex("KET"));
                oReturn.add(o);
            }
        }
        cursor.close();
        return oReturn;
    }

    public Obj_EPRD_SRC getDataTop() {
        // moveToFirst is needed because a new cursor sits before the first row; with no ORDER BY
        // the first row is whatever the database returns first.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FPRD_SRC", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    public ArrayList<Obj_EPRD_SRC> getDataList1(String KODE) {
        ArrayList<Obj_EPRD_SRC> oReturn = new ArrayList<>();
        // Returns rows whose SDAY does not exceed that of the given code, grouped to one row per
        // SDAY; which row of a group supplies KODE and KET is up to the database, and an absent
        // code gives an empty list.
        String sql = "Select * from FPRD_SRC  where sday <= (SELECT SDAY FROM FPRD_SRC WHERE KODE = '" + String.valueOf(KODE).replace("'", "''") + "') GROUP BY SDAY";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EPRD_SRC o = new Obj_EPRD_SRC();
                o.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                o.KET = cursor.getString(cursor.getColumnIndex("KET"));
                oReturn.add(o);
            }
        }
        cursor.close();
        return oReturn;
    }

    public Obj_EPRD_SRC getData(String p_KODE) {
        // Chained use such as new Obj_EPRD_SRC().getData(k) yields either the matching row or the
        // empty defaults.
        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from FPRD_SRC WHERE KODE = '" + String.valueOf(p_KODE).replace("'", "''") + "'", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.KODE = c.getString(c.getColumnIndex("KODE"));
            this.KET = c.getString(c.getColumnIndex("KET"));
        }
        c.close();
        return this;
    }

    //UNTUK ARRAYLISTVIEW
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> oReturn = new ArrayList<>();
        try {
            // The do-while runs only after the count check, because moveToFirst on an empty cursor
            // would leave nothing to read; errors are swallowed and partial results returned.
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * from FPRD_SRC", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Code", cursor.getString(cursor.getColumnIndex("KODE")));
                    map.put("Desc", cursor.getString(cursor.getColumnIndex("KET")));
                    oReturn.add(map);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
        }
        return oReturn;
    }
}
