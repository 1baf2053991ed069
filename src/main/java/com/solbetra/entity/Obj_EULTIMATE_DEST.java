/*
 * Reads code and description pairs (KODE, KET) from FULTIMATE_DEST, either as lists of new
 * instances or by filling the calling instance from one row. Another method returns them as maps
 * keyed "Code" and "Desc". Each query runs through a new Obj_EPARAM and its cursor is closed after
 * reading. The single-row lookups write into this and return it, so they can be chained off a
 * fresh instance.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EULTIMATE_DEST extends EntityBase {
    private String KODE;
    private String KET;

    public Obj_EULTIMATE_DEST()
    {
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
     * The cursor starts before the first row, so each moveToNext visits the next row; an empty
     * table gives an empty list.
     */
    public ArrayList<Obj_EULTIMATE_DEST> getDataList(){
        ArrayList<Obj_EULTIMATE_DEST> data_list = new ArrayList<>();
        String SQL = "Select * from FULTIMATE_DEST";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_EULTIMATE_DEST data = new Obj_EULTIMATE_DEST();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Quotes the value and doubles inner single quotes; a null argument becomes the text 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Gathers every row whose KODE equals the argument, so duplicates all appear; a miss gives an
     * empty list.
     */
    public ArrayList<Obj_EULTIMATE_DEST> getDataList(String KODE_){
        ArrayList<Obj_EULTIMATE_DEST> data_list = new ArrayList<>();
        String SQL = "Select * from FULTIMATE_DEST WHERE KODE = "+ sqlLiteral(KODE_);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_EULTIMATE_DEST data = new Obj_EULTIMATE_DEST();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Uses the first row SQLite returns, since there is no ORDER BY. An empty table leaves the
     * fields unchanged.
     */
    public Obj_EULTIMATE_DEST getDataTop(){
        String SQL = "Select * from FULTIMATE_DEST";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            cursor.moveToFirst();
            KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * Keeps the rows whose SDAY does not exceed the SDAY of code UD and groups them by SDAY,
     * giving one item per distinct SDAY. For example, with SDAY values 1, 2 and 3 and UD at 1,
     * only one item comes back. An unknown UD makes the subquery NULL, so the list is empty.
     */
    public ArrayList<Obj_EULTIMATE_DEST> getDataList1(String UD){
        ArrayList<Obj_EULTIMATE_DEST> data_list = new ArrayList<>();
        String SQL = "Select * from FULTIMATE_DEST " +
                " where sday <= (SELECT SDAY FROM FULTIMATE_DEST WHERE KODE = "+ sqlLiteral(UD) +") " +
                "GROUP BY SDAY";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_EULTIMATE_DEST data = new Obj_EULTIMATE_DEST();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Fills this instance from the row for one code; with no match, KODE and KET keep their
     * earlier values.
     */
    public Obj_EULTIMATE_DEST getData(String KODE_){
        String SQL = "Select * from FULTIMATE_DEST WHERE KODE = "+ sqlLiteral(KODE_);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
         if (cursor.getCount() >0) {
            cursor.moveToFirst();
            KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return this;
    }

    /**
     * Any exception is caught and the maps gathered so far are returned. The count check ensures
     * the do-while starts only on a cursor that has a first row.
     */
    public ArrayList<HashMap<String,String>> getDataList1(){
        ArrayList<HashMap<String,String>> data_list = new ArrayList<>();
        try {
            String SQL = "SELECT * from FULTIMATE_DEST";

            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("Code", cursor.getString(cursor.getColumnIndex("KODE")));
                    data.put("Desc", cursor.getString(cursor.getColumnIndex("KET")));
                    data_list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){};
        return data_list;
    }
}
