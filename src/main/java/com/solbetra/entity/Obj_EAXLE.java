/*
 * Reads the FAXLE table into Obj_EAXLE objects that carry KODE and KET, following the same pattern
 * as the attachment entity. Each method opens a cursor through a new Obj_EPARAM, copies the
 * columns by name and closes the cursor. The list methods return new objects, while getDataTop and
 * getData fill this instance and return it. Filter values are quote-escaped by escapeSql and
 * concatenated into the SQL text.
 */
package com.solbetra.entity;

import android.annotation.SuppressLint;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EAXLE extends EntityBase {
    private String KODE = "";
    private String KET = "";

    public Obj_EAXLE() {
    }

    // Doubles single quotes so a value can be embedded in an SQL string literal.
    private static String escapeSql(String value) {
        // A null value turns into the text null. Because callers put it inside quotes, the lookup
        // then matches the string 'null', not SQL NULL.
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

    /**
     * Returns every FAXLE row as a new object in cursor order, or an empty list when the table is
     * empty. The lint suppression covers getColumnIndex, which would give -1 if KODE or KET were
     * missing.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EAXLE> getDataList() {
        ArrayList<Obj_EAXLE> result = new ArrayList<Obj_EAXLE>();
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FAXLE", null);
        if (cursor.getCount() > 0) {
            // The cursor is expected to start before the first row, so moveToNext both advances
            // and detects the end.
            while (cursor.moveToNext()) {
                Obj_EAXLE obj = new Obj_EAXLE();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                result.add(obj);
            }
        }
        cursor.close();
        return result;
    }
    /**
     * Filters on KODE equal to kode_b. Duplicates are all returned, and no match gives an empty
     * list.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EAXLE> getDataList(String kode_b) {
        ArrayList<Obj_EAXLE> result = new ArrayList<Obj_EAXLE>();
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FAXLE WHERE KODE = '"+escapeSql(kode_b)+"'", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EAXLE obj = new Obj_EAXLE();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                result.add(obj);
            }
        }
        cursor.close();
        return result;
    }
    /**
     * Fills this object from the first row of the table and returns it. With no rows, the previous
     * field values stay in place.
     */
    @SuppressLint("Range")
    public Obj_EAXLE getDataTop() {
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FAXLE", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }
    /**
     * Collects the rows whose sday does not exceed the SDAY of the row with KODE smp, one row per
     * SDAY. When smp matches nothing, the subquery is NULL and the result is empty.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EAXLE> getDataList1(String smp) {
        ArrayList<Obj_EAXLE> lst = new ArrayList<>();
        Obj_EPARAM obj = new Obj_EPARAM();
        String ls = "Select * from FAXLE  where sday <= (SELECT SDAY FROM FAXLE WHERE KODE = '"+escapeSql(smp)+"') GROUP BY SDAY";
        Cursor cursor = obj.runSQLtoCursor(ls, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EAXLE result = new Obj_EAXLE();
                result.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                result.KET = cursor.getString(cursor.getColumnIndex("KET"));
                lst.add(result);
            }
        }
        cursor.close();
        return lst;
    }

    /**
     * Loads the first row with KODE equal to IDkode into this object. A miss leaves the fields as
     * they were.
     */
    @SuppressLint("Range")
    public Obj_EAXLE getData(String IDkode) {
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cursor = param.runSQLtoCursor("Select * from FAXLE WHERE KODE = '"+escapeSql(IDkode)+"'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * Builds one map per row, with KODE under Code and KET under Desc.
     */
    @SuppressLint("Range")
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> mapData = new ArrayList<>();
        try {
            Obj_EPARAM obj = new Obj_EPARAM();
            Cursor cursor = obj.runSQLtoCursor("SELECT * from FAXLE", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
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
            throw new RuntimeException(e);
        }
        return mapData;
    }
}
