/*
 * Reads the FCOMPETITIVE lookup table of codes (KODE) and descriptions (KET) and offers no write
 * methods. The list methods build a new object or map for each row. getData and getDataTop instead
 * fill the instance they are called on and return it, so values loaded earlier remain if a later
 * query finds nothing. Each query gets its Cursor from a fresh Obj_EPARAM and closes it before
 * returning.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ECOMPETITIVE extends EntityBase {
    private  String KODE = "";
    private String KET = "";
    private String FLAG_FT;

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

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    /**
     * Returns every row of the table and copies only KODE and KET.
     */
    public ArrayList<Obj_ECOMPETITIVE> getDataList() {
        ArrayList<Obj_ECOMPETITIVE> result = new ArrayList<Obj_ECOMPETITIVE>();
        String SQL = "Select * from FCOMPETITIVE";

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Result
                Obj_ECOMPETITIVE comp = new Obj_ECOMPETITIVE();
                comp.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                comp.KET = cursor.getString(cursor.getColumnIndex("KET"));

                // Add to Result
                result.add(comp);
            }
        }
        cursor.close();

        return result;
    }

    /**
     * Quotes a value for SQL; because of String.valueOf, a null argument becomes the quoted text
     * 'null'.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Uses the same mapping as the no-argument list, filtered to one code. Each row carrying that
     * code gives its own entry, and an unknown code gives an empty list.
     */
    public ArrayList<Obj_ECOMPETITIVE> getDataList(String kode) {
        ArrayList<Obj_ECOMPETITIVE> result = new ArrayList<Obj_ECOMPETITIVE>();
        String SQL = "Select * from FCOMPETITIVE WHERE KODE = " + sqlString(kode);

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext())
            {
                // Result
                Obj_ECOMPETITIVE comp = new Obj_ECOMPETITIVE();
                comp.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                comp.KET = cursor.getString(cursor.getColumnIndex("KET"));

                // Add to Result
                result.add(comp);
            }
        }
        cursor.close();

        return result;

    }
    /**
     * Loads the first row the unordered query returns into this object; with an empty table the
     * previous values remain.
     */
    public Obj_ECOMPETITIVE getDataTop() {
        String SQL = "Select * from FCOMPETITIVE";

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();

        return this;

    }
    /**
     * Takes the SDAY of the given code and returns the rows whose SDAY is at or below it, one per
     * distinct SDAY. For example, if the code has SDAY 3, groups for SDAY 1, 2 and 3 come back. An
     * unknown code makes the subquery NULL, so no row qualifies.
     */
    public ArrayList<Obj_ECOMPETITIVE> getDataList1(String Kode) {
        ArrayList<Obj_ECOMPETITIVE> result = new ArrayList<Obj_ECOMPETITIVE>();
        String SQL = "Select * from FCOMPETITIVE  where sday <= (SELECT SDAY FROM FCOMPETITIVE WHERE KODE = " + sqlString(Kode) + ") GROUP BY SDAY";

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Result
                Obj_ECOMPETITIVE comp = new Obj_ECOMPETITIVE();
                comp.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                comp.KET = cursor.getString(cursor.getColumnIndex("KET"));

                // Add to Result
                result.add(comp);
            }
        }
        cursor.close();

        return result;

    }

    /**
     * Fills this object from the first row matching the code and keeps earlier values when nothing
     * matches.
     */
    public Obj_ECOMPETITIVE getData(String code)
    {
        String SQL = "Select * from FCOMPETITIVE WHERE KODE = " + sqlString(code);

        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            KET = cursor.getString(cursor.getColumnIndex("KET"));
        }
        cursor.close();

        return this;
    }

    /**
     * Returns every row as a map with the keys Code and Desc. An exception is swallowed, leaving
     * the list empty or holding only the rows read before the failure.
     */
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

        try {
            String SQL = "SELECT * from FCOMPETITIVE";
            Obj_EPARAM objEparam = new Obj_EPARAM();
            Cursor cursor = objEparam.runSQLtoCursor(SQL, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("Code", cursor.getString(cursor.getColumnIndex("KODE")));
                    data.put("Desc", cursor.getString(cursor.getColumnIndex("KET")));

                    result.add(data);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception ex){
        }

        return result;
    }
}
