/*
 * Reads and writes rows of the FATTACHMENT table as Obj_EATTACHMENT objects that hold KODE, KET
 * and FLAG_FT. Each query method creates its own Obj_EPARAM, runs a SQL string through
 * runSQLtoCursor, copies the columns by name and closes the cursor before returning. The list
 * methods build a new object for each row. getDataTop and getData instead overwrite this instance
 * and return it, so a caller can chain them on a newly constructed object. Key values are spliced
 * into the SQL text after escapeSql doubles their quotes, and no state is shared between calls.
 */
package com.solbetra.entity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EATTACHMENT extends EntityBase {
    private String KODE = "";
    private String KET = "";
    private String FLAG_FT = "";
    public Obj_EATTACHMENT() {
    }

    // Doubles single quotes so a value can be embedded in an SQL string literal.
    private static String escapeSql(String value) {
        // A null value becomes the bare text null. Callers wrap the result in quotes, so the query
        // then compares against the four-letter string 'null' rather than SQL NULL.
        return value == null ? "null" : value.replace("'", "''");
    }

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
        return  this.FLAG_FT;
    }

    public void setFLAG_FT(String Flag_ft){
        this.FLAG_FT = Flag_ft;
    }

    /**
     * Returns one object per FATTACHMENT row in cursor order, and an empty table gives an empty
     * list. The Range suppression silences lint about getColumnIndex, which returns -1 for an
     * unknown column, so each named column has to exist in the table.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EATTACHMENT> getDataList() {
        ArrayList<Obj_EATTACHMENT> result = new ArrayList<Obj_EATTACHMENT>();
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FATTACHMENT", null);
        if (cursor.getCount() > 0) {
            // The loop relies on the cursor starting before the first row, so the first moveToNext
            // lands on row one.
            while (cursor.moveToNext()) {
                Obj_EATTACHMENT obj = new Obj_EATTACHMENT();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_FT = cursor.getString(cursor.getColumnIndex("FLAG_FT"));
                result.add(obj);
            }
        }
        cursor.close();
        return result;
    }
    /**
     * Same as the unfiltered list but keeps only rows whose KODE equals kode_b. For example, a
     * kode_b of O'K is sent as 'O''K', and several rows with that KODE all come back.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EATTACHMENT> getDataList(String kode_b) {
        ArrayList<Obj_EATTACHMENT> result = new ArrayList<Obj_EATTACHMENT>();
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FATTACHMENT WHERE KODE = '"+escapeSql(kode_b)+"'", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EATTACHMENT obj = new Obj_EATTACHMENT();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.FLAG_FT = cursor.getString(cursor.getColumnIndex("FLAG_FT"));
                result.add(obj);
            }
        }
        cursor.close();
        return result;
    }
    /**
     * Copies the first row of the unfiltered query into this object. On an empty table the fields
     * keep whatever they held before, which is empty strings for a new object.
     */
    @SuppressLint("Range")
    public Obj_EATTACHMENT getDataTop() {
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FATTACHMENT", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
            this.FLAG_FT = cursor.getString(cursor.getColumnIndex("FLAG_FT"));
        }
        cursor.close();
        return this;
    }

    /**
     * Selects the rows whose sday is at most the SDAY of the row keyed by smp, and GROUP BY keeps
     * one row per SDAY value. If no row has KODE smp, the subquery yields NULL, the comparison is
     * never true and the list comes back empty.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EATTACHMENT> getDataList1(String smp) {
        ArrayList<Obj_EATTACHMENT> lst = new ArrayList<>();
        Obj_EPARAM obj = new Obj_EPARAM();
        String ls = "Select * from FATTACHMENT  where sday <= (SELECT SDAY FROM FATTACHMENT WHERE KODE = '"+escapeSql(smp)+"') GROUP BY SDAY";
        Cursor cursor = obj.runSQLtoCursor(ls, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EATTACHMENT result = new Obj_EATTACHMENT();
                result.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                result.KET = cursor.getString(cursor.getColumnIndex("KET"));
                result.FLAG_FT = cursor.getString(cursor.getColumnIndex("FLAG_FT"));
                lst.add(result);
            }
        }
        cursor.close();
        return lst;
    }


    /**
     * Loads the first row whose KODE equals IDkode into this object and returns it. With no match
     * the fields are left unchanged, so the returned object alone does not tell a miss from a hit.
     */
    @SuppressLint("Range")
    public Obj_EATTACHMENT getData(String IDkode) {
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FATTACHMENT WHERE KODE = '"+escapeSql(IDkode)+"'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
            this.FLAG_FT = cursor.getString(cursor.getColumnIndex("FLAG_FT"));
        }
        cursor.close();
        return this;
    }

    /**
     * Returns each row as a map with the keys Code (from KODE) and Desc (from KET). FLAG_FT is not
     * included.
     */
    @SuppressLint("Range")
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> mapData = new ArrayList<>();
        Cursor cursor = null;
        try {
            Obj_EPARAM obj = new Obj_EPARAM();
            cursor = obj.runSQLtoCursor("SELECT * from FATTACHMENT", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // moveToFirst has already placed the cursor on row one, so each pass reads first
                // and advances afterwards. The loop stops when moveToNext reports that there is no
                // further row.
                for (; ; ) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code", cursor.getString(cursor.getColumnIndex("KODE")));
                    map.put("Desc", cursor.getString(cursor.getColumnIndex("KET")));
                    mapData.add(map);
                    if (cursor.moveToNext() == false)
                        break;
                }
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("Obj_EATTACHMENT", "getDataList1 failed", e);
            mapData.clear();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return mapData;
    }
}
