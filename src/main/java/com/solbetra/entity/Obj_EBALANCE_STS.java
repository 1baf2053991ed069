/*
 * Reads the FBALANCE_STS table and turns its KODE and KET columns into objects of this class, or
 * into string maps for one method. Each method runs its query through a new Obj_EPARAM and copies
 * the values out of the cursor before closing it, so callers never hold a cursor. The list methods
 * build a fresh object for each row and return an empty list when nothing matches. getData and
 * getDataTop instead copy the first matching row into the instance they are called on and return
 * that instance.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EBALANCE_STS extends EntityBase {
    /**
     * Both fields start as empty strings, so an instance that no query has filled reads as ""
     * rather than null.
     */
    private String KODE = "", KET = "";

    public String getKODE() {
        return this.KODE;
    }

    public void setKODE(String KODE1) {
        this.KODE = KODE1;
    }

    public String getKET() {
        return this.KET;
    }

    public void setKET(String KET1) {
        this.KET = KET1;
    }

    /**
     * The cursor starts before the first row, so calling moveToNext after the count check turns
     * every row, including the first, into its own object.
     */
    public ArrayList<Obj_EBALANCE_STS> getDataList() {
        ArrayList<Obj_EBALANCE_STS> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBALANCE_STS",null);
        if (cursor.getCount() > 0){
            while(cursor.moveToNext()){
                Obj_EBALANCE_STS obj = new Obj_EBALANCE_STS();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Works like the unfiltered list but keeps only rows whose KODE equals the argument, which is
     * wrapped in single quotes inside the SQL text.
     */
    public ArrayList<Obj_EBALANCE_STS> getDataList(String KODE2) {
        ArrayList<Obj_EBALANCE_STS> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBALANCE_STS WHERE KODE = '" + KODE2+"'",null);
        if (cursor.getCount() > 0){
            while(cursor.moveToNext()){
                Obj_EBALANCE_STS obj = new Obj_EBALANCE_STS();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Copies the first row of the whole table into this instance and returns it; with an empty
     * table the fields keep whatever they held, which is "" for a new object.
     */
    public Obj_EBALANCE_STS getDataTop() {
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBALANCE_STS",null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * Returns one row for each distinct SDAY at or below the SDAY of the given code. For example,
     * with SDAY values 1, 2 and 3 and the code on day 2, the groups 1 and 2 are returned. If the
     * code is absent, the subquery yields NULL, the comparison is never true, and the list is
     * empty.
     */
    public ArrayList<Obj_EBALANCE_STS> getDataList1(String KODE2) {
        ArrayList<Obj_EBALANCE_STS> info = new ArrayList<>();
        String sql = "Select * from FBALANCE_STS " +
                " where sday <= ("+
                "SELECT SDAY FROM FBALANCE_STS WHERE KODE = '" + KODE2+"'" +
                ") GROUP BY SDAY";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if (cursor.getCount() > 0){
            while(cursor.moveToNext()){
                Obj_EBALANCE_STS obj = new Obj_EBALANCE_STS();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Fills this instance from the first row with the given KODE; if no row matches, the instance
     * comes back unchanged.
     */
    public Obj_EBALANCE_STS getData(String KODE2) {
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBALANCE_STS WHERE KODE = '" + KODE2+"'",null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * Builds maps keyed "Code" and "Desc" instead of objects, and moveToFirst followed by do/while
     * visits each row once. Any exception is swallowed, and the maps gathered so far are returned.
     */
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> info = new ArrayList<>();
        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * from FBALANCE_STS",null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Code", cursor.getString(cursor.getColumnIndex("KODE")));
                    map.put("Desc", cursor.getString(cursor.getColumnIndex("KET")));
                    info.add(map);
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){}
        return info;
    }
}
