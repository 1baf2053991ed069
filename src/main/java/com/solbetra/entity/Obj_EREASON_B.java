/*
 * Reads the FREASON_B table of code and description pairs. getData fills this instance from the
 * row with a given KODE, and getDataList returns a new object for each row. Queries go through
 * Obj_EPARAM without try blocks, so errors reach the caller.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EREASON_B extends EntityBase {
    private String KODE;
    private String KET;

    public Obj_EREASON_B() {
        KODE = "";
        KET = "";
    }

    /**
     * Stores the arguments as given, so nulls are kept; only the no-argument constructor
     * guarantees empty strings.
     */
    public Obj_EREASON_B(String KODE, String KET) {
        this.KODE = KODE;
        this.KET = KET;
    }
    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    public Obj_EREASON_B getData(String KODE){
        String strselect;
        strselect = "SELECT * FROM FREASON_B" +
                " WHERE KODE = " + sqlText(KODE);

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cCursor = objconn.runSQLtoCursor( strselect, null);
        // With no matching KODE the fields keep their earlier values, which are the empty strings
        // on a fresh object, and this same instance is returned.
        if(cCursor.getCount() > 0){
            cCursor.moveToFirst();

            this.KODE = cCursor.getString(cCursor.getColumnIndex("KODE"));
            this.KET = cCursor.getString(cCursor.getColumnIndex("KET"));
        }
        cCursor.close();
        return this;
    }

    public ArrayList<Obj_EREASON_B> getDataList(){
        ArrayList<Obj_EREASON_B> list = new ArrayList<>();

        String select = "Select * from FREASON_B";

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(select,null);
        // moveToNext from the before-first position visits every row once, giving one new object
        // per row.
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()) {
                Obj_EREASON_B p = new Obj_EREASON_B();
                p.KODE= cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                list.add(p);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Quotes and escapes the code, so a null KODE becomes the text 'null' and matches only a row
     * holding that literal text.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
