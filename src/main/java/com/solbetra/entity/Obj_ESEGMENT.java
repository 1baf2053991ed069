/*
 * Reads segment codes and descriptions from FSEGMENT, either as lists of new objects, as code and
 * description maps, or by filling the receiving object in place. The single-row readers getDataTop
 * and getData copy the first row the query returns into this and return this, so with no match the
 * fields keep their earlier values. Parameters are quoted with sqlText, and each cursor is closed
 * before a normal return. Of the readers, only getDataList() and getData read FLAG_FT.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ESEGMENT extends EntityBase {
    private String KODE = "";
    private String KET = "";
    /**
     * Unlike the other fields it has no initial value, so it stays null on objects filled by
     * readers that skip the FLAG_FT column.
     */
    private String FLAG_FT;

    public String getKODE() {
        return this.KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getKET() {
        return this.KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getFLAG_FT() {
        return this.FLAG_FT;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    public ArrayList<Obj_ESEGMENT> getDataList() {
        ArrayList<Obj_ESEGMENT> lsg = new ArrayList();
        Cursor csr = new Obj_EPARAM().runSQLtoCursor("Select * from FSEGMENT", null);
        if (csr.getCount() > 0) {
            while (csr.moveToNext()) {
                Obj_ESEGMENT segmentObj = new Obj_ESEGMENT();
                segmentObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                segmentObj.setKET(csr.getString(csr.getColumnIndex("KET")));
                segmentObj.setFLAG_FT(csr.getString(csr.getColumnIndex("FLAG_FT")));
                lsg.add(segmentObj);
            }
        }
        csr.close();
        return lsg;
    }

    public ArrayList<Obj_ESEGMENT> getDataList(String strKODE) {
        ArrayList<Obj_ESEGMENT> lsg = new ArrayList();
        // Objects built here carry only KODE and KET; FLAG_FT stays null.
        Cursor csr = new Obj_EPARAM().runSQLtoCursor("Select * from FSEGMENT WHERE KODE = " + sqlText(strKODE), null);
        if (csr.getCount() > 0) {
            while (csr.moveToNext()) {
                Obj_ESEGMENT segmentObj = new Obj_ESEGMENT();
                segmentObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                segmentObj.setKET(csr.getString(csr.getColumnIndex("KET")));
                lsg.add(segmentObj);
            }
        }
        csr.close();
        return lsg;
    }

    public Obj_ESEGMENT getDataTop() {
        Obj_EPARAM ClsParamObj = new Obj_EPARAM();
        // There is no ORDER BY, so SQLite decides which row comes first; on an empty table this
        // keeps its current values.
        Cursor csr = ClsParamObj.runSQLtoCursor("Select * from FSEGMENT", null);
        if (csr.getCount() > 0) {
            csr.moveToFirst();
            this.setKODE(csr.getString(csr.getColumnIndex("KODE")));
            this.setKET(csr.getString(csr.getColumnIndex("KET")));
        }
        csr.close();
        return this;
    }

    public ArrayList<Obj_ESEGMENT> getDataList1(String KODE) {
        ArrayList<Obj_ESEGMENT> lsg = new ArrayList();
        // Keeps rows whose SDAY is at most the SDAY of the given code, one row per SDAY value.
        // Example: SDAY values 1, 3 and 5 with the given code at 3 yield one row for 1 and one for
        // 3. An unknown code makes the subquery NULL, so no comparison is true and the list is
        // empty. The query does not fix which row of a group supplies KODE and KET.
        Cursor csr = new Obj_EPARAM().runSQLtoCursor("Select * from FSEGMENT  where sday <= (SELECT SDAY FROM FSEGMENT WHERE KODE = " + sqlText(KODE) + ") GROUP BY SDAY", null);
        if (csr.getCount() > 0) {
            while (csr.moveToNext()) {
                Obj_ESEGMENT segmentObj = new Obj_ESEGMENT();
                segmentObj.setKODE(csr.getString(csr.getColumnIndex("KODE")));
                segmentObj.setKET(csr.getString(csr.getColumnIndex("KET")));
                lsg.add(segmentObj);
            }
        }
        csr.close();
        return lsg;
    }

    public Obj_ESEGMENT getData(String KODE) {
        Obj_EPARAM ClsParamObj = new Obj_EPARAM();
        Cursor csr = ClsParamObj.runSQLtoCursor("Select * from FSEGMENT WHERE KODE = " + sqlText(KODE), null);
        if (csr.getCount() > 0) {
            csr.moveToFirst();
            this.setKODE(csr.getString(csr.getColumnIndex("KODE")));
            this.setKET(csr.getString(csr.getColumnIndex("KET")));
            this.setFLAG_FT(csr.getString(csr.getColumnIndex("FLAG_FT")));
        }
        csr.close();
        return this;
    }

    /**
     * Same rows as getDataList, as maps keyed "Code" and "Desc". Any exception is rethrown as a
     * RuntimeException.
     */
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> loc = new ArrayList();
        try {
            Obj_EPARAM ClsParamObj = new Obj_EPARAM();
            Cursor csr = ClsParamObj.runSQLtoCursor("SELECT * from FSEGMENT", null);
            // The count check keeps the do body from reading an empty cursor, and moveToFirst
            // before the do-while makes the first row read before any move.
            if (csr.getCount() > 0) {
                csr.moveToFirst();
                do {
                    HashMap<String, String> hmp = new HashMap();
                    hmp.put("Code", csr.getString(csr.getColumnIndex("KODE")));
                    hmp.put("Desc", csr.getString(csr.getColumnIndex("KET")));
                    loc.add(hmp);
                } while (csr.moveToNext());
            }
            csr.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return loc;
    }

    /**
     * Quotes a value as an SQL string literal: O'Neil becomes 'O''Neil', and null becomes the
     * quoted text null.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
