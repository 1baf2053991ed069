/*
 * Represents rows of FAKTIVITAS (a KODE, a KODEA and a description KET) and offers lookups over
 * that table. Each query goes through a new Obj_EPARAM, binds its arguments as parameters, and
 * copies matching rows field by field. getData and getData1 load the first match into the called
 * instance and return it, leaving the fields as they were when nothing matches. The getDataList
 * overloads build fresh objects and return an empty list rather than null when no row matches.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EAKTIVITAS extends EntityBase{

    private String KODE = "";
    private String KODEA = "";
    private String KET = "";

    public Obj_EAKTIVITAS() {

    }

    /**
     * Positional order is KODE, KODEA, KET.
     */
    public Obj_EAKTIVITAS(String p1, String p2, String p3)
    {
        KODE = p1;
        KODEA = p2;
        KET = p3;
    }

    public String getKODE() {
        return KODE;
    }
    public void setKODE(String pValue) {
        this.KODE = pValue;
    }

    public String getKODEA() {
        return KODEA;
    }
    public void setKODEA(String pValue) {
        this.KODEA = pValue;
    }

    public String getKET() {
        return KET;
    }
    public void setKET(String pValue) {
        this.KET = pValue;
    }

    /**
     * Matches KODE only, so when several rows share that KODE the first one returned wins.
     */
    public Obj_EAKTIVITAS getData(String p1) {
        Cursor c = null;
        String sql = "SELECT * FROM FAKTIVITAS";
        sql = sql + " WHERE KODE = ?";

        Obj_EPARAM eparam = new Obj_EPARAM();
        c =  eparam.runSQLtoCursor(sql, new String[]{p1});

        if (c.getCount() > 0) {
            c.moveToFirst();
            this.KODE = c.getString(c.getColumnIndex("KODE"));
            this.KODEA = c.getString(c.getColumnIndex("KODEA"));
            this.KET = c.getString(c.getColumnIndex("KET"));
        }
        c.close();
        return this;
    }

    /**
     * p1 is matched against KODE and p2 against KODEA; the argument array is ordered p2, p1
     * because the KODEA placeholder comes first in the SQL.
     */
    public Obj_EAKTIVITAS getData1(String p1, String p2) {
        Cursor c = null;
        String sql = "SELECT * FROM FAKTIVITAS ";
        sql = sql + " WHERE KODEA = ? AND KODE = ?";

        Obj_EPARAM eparam = new Obj_EPARAM();
        c = eparam.runSQLtoCursor(sql, new String[]{p2, p1});

        if (c.getCount() > 0) {
            c.moveToFirst();
            this.KODE = c.getString(c.getColumnIndex("KODE"));
            this.KODEA = c.getString(c.getColumnIndex("KODEA"));
            this.KET = c.getString(c.getColumnIndex("KET"));
        }
        c.close();
        return this;
    }

    /**
     * flag selects the column for a substring LIKE search: 0 lists every row and ignores filter, 1
     * searches KODE, 2 KODEA, 3 KET. For example flag 2 with filter AB binds %AB% against KODEA,
     * and % or _ inside filter act as wildcards. Any other flag keeps the initial query on
     * FPCKOMPT with no arguments.
     */
    public ArrayList<Obj_EAKTIVITAS> getDataList(String filter, int flag) {

        ArrayList<Obj_EAKTIVITAS> item = new ArrayList<Obj_EAKTIVITAS>();

        String sql = "Select * from FPCKOMPT";
        String[] args = null;
        switch (flag) {
            case 0:
                sql = "Select * from FAKTIVITAS";
                break;
            case 1:
                sql = "Select * from FAKTIVITAS WHERE KODE LIKE ?";
                args = new String[]{"%" + filter + "%"};
                break;
            case 2:
                sql = "Select * from FAKTIVITAS WHERE KODEA LIKE ?";
                args = new String[]{"%" + filter + "%"};
                break;
            case 3:
                sql = "Select * from FAKTIVITAS WHERE KET LIKE ?";
                args = new String[]{"%" + filter + "%"};
                break;

        }
        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor cursor;
        cursor =  eparam.runSQLtoCursor(sql, args);
        if (cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                Obj_EAKTIVITAS data = new Obj_EAKTIVITAS();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KODEA = cursor.getString(cursor.getColumnIndex("KODEA"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));
                item.add(data);
            }
        }
        cursor.close();
        return item;
    }

    /**
     * Exact match on KODE, unlike the LIKE search of the two-argument overload; can return several
     * rows that share one KODE and differ in KODEA.
     */
    public ArrayList<Obj_EAKTIVITAS> getDataList(String kode) {

        ArrayList<Obj_EAKTIVITAS> item = new ArrayList<Obj_EAKTIVITAS>();

        String sql = "SELECT * FROM FAKTIVITAS";
        sql = sql + " WHERE KODE = ?";

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor cursor;
        cursor = eparam.runSQLtoCursor(sql, new String[]{kode});
        if (cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                Obj_EAKTIVITAS data = new Obj_EAKTIVITAS();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KODEA = cursor.getString(cursor.getColumnIndex("KODEA"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));

                item.add(data);
            }
        }
        cursor.close();
        return item;
    }

    /**
     * Returns every FAKTIVITAS row, the same result as flag 0 of the filtered overload.
     */
    public ArrayList<Obj_EAKTIVITAS> getDataList() {

        ArrayList<Obj_EAKTIVITAS> item = new ArrayList<Obj_EAKTIVITAS>();

        String sql = "SELECT * FROM FAKTIVITAS";

        Obj_EPARAM eparam = new Obj_EPARAM();
        Cursor cursor;
        cursor = eparam.runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                Obj_EAKTIVITAS data = new Obj_EAKTIVITAS();
                data.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                data.KODEA = cursor.getString(cursor.getColumnIndex("KODEA"));
                data.KET = cursor.getString(cursor.getColumnIndex("KET"));

                item.add(data);
            }
        }
        cursor.close();
        return item;
    }
}
