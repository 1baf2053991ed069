/*
 * Reads the FREASON_DL table of code and description pairs, either one row into this instance by
 * KODE or all rows as new objects, with queries run through Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EREASON_DL extends EntityBase {
    private String KODE;
    private String KET;

    public Obj_EREASON_DL() {
        KODE = "";
        KET = "";
    }

    /**
     * Keeps the arguments as given, null included; only the no-argument constructor guarantees
     * non-null fields.
     */
    public Obj_EREASON_DL(String KODE, String KET) {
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

    public Obj_EREASON_DL getData(String kode){
        String strselect = "SELECT * FROM FREASON_DL"
                         + " WHERE KODE = " + sqlText(kode);

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cCursor = objconn.runSQLtoCursor(strselect, null);

        // With no matching KODE the fields stay unchanged and this instance is returned, so a
        // fresh object still has an empty KODE after a miss.
        if(cCursor.getCount() > 0){
            cCursor.moveToFirst();

            this.KODE = cCursor.getString(cCursor.getColumnIndex("KODE"));
            this.KET = cCursor.getString(cCursor.getColumnIndex("KET"));

        }
        cCursor.close();
        return this;
    }

    public ArrayList<Obj_EREASON_DL> getDataList() {
        ArrayList<Obj_EREASON_DL> list = new ArrayList<>();

        String strselect = "Select * from FREASON_DL";

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(strselect, null);
        if (cursor.getCount() > 0) {

            // Each row becomes a new object; an empty table skips the loop and returns an empty
            // list.
            while (cursor.moveToNext()) {
                Obj_EREASON_DL p = new Obj_EREASON_DL();
                p.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));

                list.add(p);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Quotes and escapes the code; a null kode becomes 'null' and matches a row only if its KODE
     * is literally that text.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
