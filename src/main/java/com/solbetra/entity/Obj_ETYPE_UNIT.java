/*
 * Reads code and description pairs (KODE, KET) from FTYPE_UNIT as lists of new instances, as the
 * calling instance filled from one row, or as maps keyed "Code" and "Desc". Every method runs its
 * query through a new Obj_EPARAM and closes the cursor afterwards. The single-row methods return
 * this so they can be chained. getMenu returns only the description for a code and does not change
 * the instance.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ETYPE_UNIT extends EntityBase {
    private String KODE;
    private String KET;

    public Obj_ETYPE_UNIT()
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
     * moveToNext from the position before the first row visits each row once; an empty table gives
     * an empty list.
     */
    public ArrayList<Obj_ETYPE_UNIT> getDataList(){
        ArrayList<Obj_ETYPE_UNIT> data_list = new ArrayList<>();
        String SQL = "Select * from FTYPE_UNIT";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_ETYPE_UNIT data = new Obj_ETYPE_UNIT();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Quotes the value and doubles inner single quotes; null becomes the text 'null' rather than
     * SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns every row whose KODE equals the argument, so duplicate codes all appear; no match
     * gives an empty list.
     */
    public ArrayList<Obj_ETYPE_UNIT> getDataList(String KODE_){
        ArrayList<Obj_ETYPE_UNIT> data_list = new ArrayList<>();
        String SQL = "Select * from FTYPE_UNIT WHERE KODE = "+ sqlLiteral(KODE_);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_ETYPE_UNIT data = new Obj_ETYPE_UNIT();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Copies the first row the query returns; with no ORDER BY, SQLite decides which row that is.
     * An empty table leaves the fields as they were.
     */
    public Obj_ETYPE_UNIT getDataTop(){
        String SQL = "Select * from FTYPE_UNIT";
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
     * Keeps the rows whose SDAY is at most that of code Unit and groups them by SDAY, so each
     * distinct SDAY gives one item. For example, with SDAY values 1, 2 and 3 and Unit at 3, the
     * list has three items. An unknown code makes the subquery NULL, so no row passes and the list
     * is empty.
     */
    public ArrayList<Obj_ETYPE_UNIT> getDataList1(String Unit){
        ArrayList<Obj_ETYPE_UNIT> data_list = new ArrayList<>();
        String SQL = "Select * from FTYPE_UNIT " +
                " where sday <= (SELECT SDAY FROM FTYPE_UNIT WHERE KODE = "+ sqlLiteral(Unit) +") " +
                 "GROUP BY SDAY";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_ETYPE_UNIT data = new Obj_ETYPE_UNIT();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Fills this instance from the row for one code; a miss keeps the previous KODE and KET.
     */
    public Obj_ETYPE_UNIT getData(String KODE_){
        String SQL = "Select * from FTYPE_UNIT WHERE KODE = "+ sqlLiteral(KODE_);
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
     * Exceptions are swallowed, and whatever maps were built before the failure are returned. The
     * count guard keeps the do-while from reading an empty cursor.
     */
    public ArrayList<HashMap<String,String>> getDataList1(){
        ArrayList<HashMap<String,String>> data_list = new ArrayList<>();
        try {
            String SQL = "SELECT * from FTYPE_UNIT";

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

    /**
     * Returns the KET of the first row whose KODE equals Type, or "" when none matches.
     */
    public String getMenu(String Type){
        String Unit = "";
        String SQL = "Select * from FTYPE_UNIT WHERE KODE = "+ sqlLiteral(Type);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            cursor.moveToFirst();
            Unit = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();
        return Unit;
    }
}
