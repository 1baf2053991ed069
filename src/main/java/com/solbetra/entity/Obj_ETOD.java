/*
 * Reads the FTOD table of TOD codes and their TOD_DESC text. Each method sends SQL through a new
 * Obj_EPARAM and reads the returned Cursor. getData and getDataTop fill this instance in place and
 * return it, while the list methods build new objects or maps. Code arguments are escaped by
 * sqlText, and nothing here writes to the table.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ETOD extends EntityBase {

    private String TOD = "", TOD_DESC = "";


    public Obj_ETOD() {
    }

    public String getTOD() {
        return TOD;
    }

    public void setTOD(String TODCODE) {
        this.TOD = TODCODE;
    }

    public String getTOD_DESC() {
        return TOD_DESC;
    }

    public void setTOD_DESC(String todDesc) {
        this.TOD_DESC = todDesc;
    }

    public ArrayList<Obj_ETOD> getDataList() {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "Select * from FTOD";
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETOD> dataList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETOD p = new Obj_ETOD();
                p.TOD = cursor.getString(cursor.getColumnIndex("TOD"));
                p.TOD_DESC = cursor.getString(cursor.getColumnIndex("TOD_DESC"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Returns every row whose TOD equals the code exactly, so an unknown code gives an empty list.
     */
    public ArrayList<Obj_ETOD> getDataList(String TodCode) {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "Select * from FTOD WHERE TOD = " + sqlText(TodCode);
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETOD> dataList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETOD p = new Obj_ETOD();
                p.TOD = cursor.getString(cursor.getColumnIndex("TOD"));
                p.TOD_DESC = cursor.getString(cursor.getColumnIndex("TOD_DESC"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Takes whichever row the unordered query returns first, because without ORDER BY SQLite does
     * not fix the order. An empty table leaves this object unchanged.
     */
    public Obj_ETOD getDataTop() {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "Select * from FTOD";
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            TOD = cursor.getString(cursor.getColumnIndex("TOD"));
            TOD_DESC = cursor.getString(cursor.getColumnIndex("TOD_DESC"));
        }
        cursor.close();
        return this;
    }

    /**
     * Keeps codes whose SDAY is not above the SDAY of the given code, then groups by SDAY so each
     * distinct SDAY yields one row. With SDAY values 0, 7, 7 and 30 and a code at 7, the list
     * holds two entries. SQLite picks which row of a group supplies TOD and TOD_DESC. An unknown
     * code makes the subquery NULL, so the list is empty.
     */
    public ArrayList<Obj_ETOD> getDataList1(String Code) {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "Select * from FTOD  where sday <= " +
                "(SELECT SDAY FROM FTOD WHERE TOD = " + sqlText(Code) + ") " +
                "GROUP BY SDAY";

        Cursor cursor = param.runSQLtoCursor(Sql, null);
        ArrayList<Obj_ETOD> dataList = new ArrayList<Obj_ETOD>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_ETOD p = new Obj_ETOD();
                p.TOD = cursor.getString(cursor.getColumnIndex("TOD"));
                p.TOD_DESC = cursor.getString(cursor.getColumnIndex("TOD_DESC"));
                dataList.add(p);
            }
        }
        cursor.close();
        return dataList;
    }

    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Copies the row for that code into this object and returns this. An unknown code leaves the
     * fields as they were.
     */
    public Obj_ETOD getData(String Code) {
        Obj_EPARAM param = new Obj_EPARAM();
        String Sql = "Select * from FTOD WHERE TOD = " + sqlText(Code);
        Cursor cursor = param.runSQLtoCursor(Sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            TOD = cursor.getString(cursor.getColumnIndex("TOD"));
            TOD_DESC = cursor.getString(cursor.getColumnIndex("TOD_DESC"));
        }
        cursor.close();
        return this;
    }

    /**
     * Builds maps keyed Code and Desc, read from FTOD columns with those names. Any exception is
     * swallowed and the list built so far is returned.
     */
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        try {
            Obj_EPARAM param = new Obj_EPARAM();
            String Sql = "SELECT * from FTOD";
            Cursor cursor = param.runSQLtoCursor(Sql, null);
            if (cursor.getCount() > 0) {
                // The do-while runs after moveToFirst so the first row is read before moveToNext
                // advances.
                cursor.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Code", cursor.getString(cursor.getColumnIndex("Code")));
                    map.put("Desc", cursor.getString(cursor.getColumnIndex("Desc")));
                    dataList.add(map);
                }while(cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return dataList;
    }
}
