/*
 * Reads the FCOUNTRY table into code and description pairs. Each query runs through a fresh
 * Obj_EPARAM, and its cursor is walked and then closed. The list methods build a new Obj_ECOUNTRY
 * per row. getData and getDataTop instead load the first matching row into the current instance
 * and return it, leaving the fields as they were when nothing matches. Caller-supplied values
 * enter SQL only through quote.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ECOUNTRY extends EntityBase {
    private String KODE = "";
    private String KET = "";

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
     * Wraps the value in single quotes and doubles any embedded quote, so O'Hara becomes
     * 'O''Hara'. String.valueOf turns a null argument into the text null, so a null key matches
     * that literal string rather than SQL NULL.
     */
    private static String quote(String psValue) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(psValue));
    }

    public ArrayList<Obj_ECOUNTRY> getDataList() {
        ArrayList<Obj_ECOUNTRY> loData = new ArrayList<Obj_ECOUNTRY>();
        String lsSQL = "Select * from FCOUNTRY";
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        // The cursor starts before the first row, so the first moveToNext lands on row one. An
        // empty result skips the loop and yields an empty list.
        if (loDT.getCount() > 0) {
            while (loDT.moveToNext()) {
                Obj_ECOUNTRY lo = new Obj_ECOUNTRY();
                lo.KODE = loDT.getString(loDT.getColumnIndex("KODE"));
                lo.KET = loDT.getString(loDT.getColumnIndex("KET"));

                loData.add(lo);
            }
        }
        loDT.close();
        return loData;
    }

    public ArrayList<Obj_ECOUNTRY> getDataList(String lsKode) {
        ArrayList<Obj_ECOUNTRY> loData = new ArrayList<Obj_ECOUNTRY>();
        String lsSQL = "Select * from FCOUNTRY WHERE KODE = " + quote(lsKode);
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            while (loDT.moveToNext()) {
                Obj_ECOUNTRY lo = new Obj_ECOUNTRY();
                lo.KODE = loDT.getString(loDT.getColumnIndex("KODE"));
                lo.KET = loDT.getString(loDT.getColumnIndex("KET"));

                loData.add(lo);
            }
        }
        loDT.close();
        return loData;
    }

    public Obj_ECOUNTRY getDataTop() {
        String lsSQL = "Select * from FCOUNTRY";
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        // Only the first row is used and there is no ORDER BY, so SQLite decides which country
        // fills the instance.
        if (loDT.getCount() > 0) {
            loDT.moveToFirst();
            KODE = loDT.getString(loDT.getColumnIndex("KODE"));
            KET = loDT.getString(loDT.getColumnIndex("KET"));
        }
        loDT.close();
        return this;
    }

    public ArrayList<Obj_ECOUNTRY> getDataList1(String psStat) {
        ArrayList<Obj_ECOUNTRY> loData = new ArrayList<Obj_ECOUNTRY>();
        String lsSQL = "Select * from FCOUNTRY ";
        // Keeps countries whose SDAY is at most that of the country with the given code. If that
        // code is absent, the subquery gives NULL, every comparison fails and the list is empty.
        // GROUP BY SDAY yields one row per distinct SDAY, and SQLite picks which row's KODE and
        // KET represent it.
        lsSQL = lsSQL + " where sday <= (SELECT SDAY FROM FCOUNTRY WHERE KODE = " + quote(psStat) + ") GROUP BY SDAY" ;
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            while (loDT.moveToNext()) {
                Obj_ECOUNTRY lo = new Obj_ECOUNTRY();
                lo.KODE = loDT.getString(loDT.getColumnIndex("KODE"));
                lo.KET = loDT.getString(loDT.getColumnIndex("KET"));

                loData.add(lo);
            }
        }
        loDT.close();
        return loData;
    }

    public Obj_ECOUNTRY getData(String lsKode) {
        String lsSQL = "Select * from FCOUNTRY WHERE KODE = " + quote(lsKode);
        Obj_EPARAM loDs = new Obj_EPARAM();
        Cursor loDT = loDs.runSQLtoCursor(lsSQL, null);
        if (loDT.getCount() > 0) {
            loDT.moveToFirst();
            KODE = loDT.getString(loDT.getColumnIndex("KODE"));
            KET = loDT.getString(loDT.getColumnIndex("KET"));
        }
        loDT.close();
        return this;
    }

    public ArrayList<HashMap<String, String>> getDataList1(){
        ArrayList<HashMap<String, String>> loData = new ArrayList<HashMap<String, String>>();
        // Any exception is swallowed, so the caller gets the maps built so far, possibly none.
        // Each map holds the keys Code and Desc.
        try {
            Obj_EPARAM oDS = new Obj_EPARAM();
            Cursor loDT = oDS.runSQLtoCursor("SELECT * from FCOUNTRY", null);

            if (loDT.getCount() > 0) {
                // moveToFirst positions on row one so the do-while reads it before advancing; the
                // count check keeps an empty cursor from being read.
                loDT.moveToFirst();
                do {
                    HashMap<String, String> loMap = new HashMap<String, String>();
                    loMap.put("Code", loDT.getString(loDT.getColumnIndex("KODE")));
                    loMap.put("Desc", loDT.getString(loDT.getColumnIndex("KET")));
                    loData.add(loMap);
                } while (loDT.moveToNext());
            }
            loDT.close();
        } catch (Exception ex) {
        }
        return loData;
    }
}
