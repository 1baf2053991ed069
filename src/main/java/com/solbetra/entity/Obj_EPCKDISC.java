/*
 * Reads discount rows from FPCKDISC, keyed by GDISC and PCODE, through Obj_EPARAM.runSQLtoCursor.
 * getData copies the first matching row's DISCPC and DISC1 to DISC10 values, as text, into this
 * instance's public fields. isExist only reports whether such a row is present.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

public class Obj_EPCKDISC extends EntityBase {
    /**
     * The empty-string defaults are what a new instance still shows when getData finds no row.
     */
    public String _GDISC = "";
    public String _PCODE = "";
    public String _DISCPC = "";
    public String _DISC1 = "";
    public String _DISC2 = "";
    public String _DISC3 = "";
    public String _DISC4 = "";
    public String _DISC5 = "";
    public String _DISC6 = "";
    public String _DISC7 = "";
    public String _DISC8 = "";
    public String _DISC9 = "";
    public String _DISC10 = "";

    // Doubles single quotes so the value stays a plain SQL string literal
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * With no match the fields keep their earlier values; exceptions are logged and swallowed, so
     * the caller gets this instance in every case.
     */
    public Obj_EPCKDISC getData(String aGDISC, String aPCode) {
        Cursor cursor = null;
        try {
            String sql;
            sql = "SELECT * FROM FPCKDISC WHERE GDISC = '" + escape(aGDISC) + "' AND PCODE = '" + escape(aPCode) + "'";
            Obj_EPARAM param = new Obj_EPARAM();

            cursor = param.runSQLtoCursor(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The key fields are taken from the arguments, not from the row.
                this._GDISC = aGDISC;
                this._PCODE = aPCode;
                this._DISCPC = cursor.getString(cursor.getColumnIndex("DISCPC"));
                this._DISC1 = cursor.getString(cursor.getColumnIndex("DISC1"));
                this._DISC2 = cursor.getString(cursor.getColumnIndex("DISC2"));
                this._DISC3 = cursor.getString(cursor.getColumnIndex("DISC3"));
                this._DISC4 = cursor.getString(cursor.getColumnIndex("DISC4"));
                this._DISC5 = cursor.getString(cursor.getColumnIndex("DISC5"));
                this._DISC6 = cursor.getString(cursor.getColumnIndex("DISC6"));
                this._DISC7 = cursor.getString(cursor.getColumnIndex("DISC7"));
                this._DISC8 = cursor.getString(cursor.getColumnIndex("DISC8"));
                this._DISC9 = cursor.getString(cursor.getColumnIndex("DISC9"));
                this._DISC10 = cursor.getString(cursor.getColumnIndex("DISC10"));

            }
            cursor.close();
        } catch (Exception e) {
            Log.i("ClsBiayaDL-getBiayaData()", String.valueOf(e.getMessage()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return this;
    }

    public boolean isExist(String aGDISC, String aPCode){
        Cursor cursor = null;
        String sql;

        sql = "SELECT * FROM FPCKDISC WHERE GDISC = '" + escape(aGDISC) + "' AND PCODE = '" + escape(aPCode) + "'";

        try {
            Obj_EPARAM param = new Obj_EPARAM();
            cursor = param.runSQLtoCursor(sql, null);
            // moveToFirst is false for an empty result, and any exception also yields false;
            // finally closes the cursor after the return value is computed.
            return cursor.moveToFirst();
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
