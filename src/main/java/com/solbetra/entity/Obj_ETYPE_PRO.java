/*
 * Reads code and description pairs (KODE, KET) from FTYPE_PRO in three shapes: lists of new
 * instances, the calling instance filled from one row, or maps keyed "Code" and "Desc". Each
 * method builds a query, runs it through a new Obj_EPARAM, walks the returned cursor and closes
 * it. The single-row methods write into this and return it, so a caller can chain them off a fresh
 * instance.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ETYPE_PRO extends EntityBase {
    private String KODE;
    private String KET;

    public Obj_ETYPE_PRO()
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
     * The cursor starts before the first row, so moveToNext visits every row in turn; an empty
     * table gives an empty list.
     */
    public ArrayList<Obj_ETYPE_PRO> getDataList(){
        ArrayList<Obj_ETYPE_PRO> data_list = new ArrayList<>();
        String SQL = "Select * from FTYPE_PRO";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_ETYPE_PRO data = new Obj_ETYPE_PRO();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Quotes the value and doubles inner single quotes; a null argument becomes the text 'null',
     * not SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Collects every row whose KODE equals the argument, so duplicate codes all appear in the
     * list; no match gives an empty list.
     */
    public ArrayList<Obj_ETYPE_PRO> getDataList(String KODE_) {
        ArrayList<Obj_ETYPE_PRO> data_list = new ArrayList<>();
        String SQL = "Select * from FTYPE_PRO WHERE KODE = " + sqlLiteral(KODE_);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETYPE_PRO data = new Obj_ETYPE_PRO();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Takes the first row in whatever order SQLite returns it, because the query has no ORDER BY.
     * On an empty table the fields are left unchanged.
     */
    public Obj_ETYPE_PRO getDataTop(){
        String SQL = "Select * from FTYPE_PRO";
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
     * Keeps the rows whose SDAY is at most the SDAY of code Pro and groups them by SDAY, giving
     * one item per distinct SDAY value. For example, with SDAY values 1, 2 and 3 and Pro at 2, the
     * list has two items, for SDAY 1 and 2. If Pro is unknown, the subquery is NULL and no row
     * passes.
     */
    public ArrayList<Obj_ETYPE_PRO> getDataList1(String Pro){
        ArrayList<Obj_ETYPE_PRO> data_list = new ArrayList<>();
        String SQL = "Select * from FTYPE_PRO " +
                " where sday <= (SELECT SDAY FROM FTYPE_PRO WHERE KODE = "+ sqlLiteral(Pro) +") " +
                "GROUP BY SDAY";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_ETYPE_PRO data = new Obj_ETYPE_PRO();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }

    /**
     * Fills this instance from the row for one code; a miss leaves KODE and KET unchanged.
     */
    public Obj_ETYPE_PRO getData(String KODE_){
        String SQL = "Select * from FTYPE_PRO WHERE KODE = "+ sqlLiteral(KODE_);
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
     * Any exception is caught and the maps collected up to that point are returned. The count
     * check means the do-while after moveToFirst never reads an empty cursor.
     */
    public ArrayList<HashMap<String,String>> getDataList1(){
        ArrayList<HashMap<String,String>> data_list = new ArrayList<>();
        try {
            String SQL = "SELECT * from FTYPE_PRO";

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
