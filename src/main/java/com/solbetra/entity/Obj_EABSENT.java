/*
 * Maps rows of the local FABSENT table to objects and writes new rows into it. getData fills the
 * current instance from the first row, getDatalist returns a new object per row, insertData
 * appends a row built from another instance's ten fields, and isExist reports whether the table
 * has any row at all. The read methods copy only TIME, LA and LG; the other seven fields travel
 * only through the setters and insertData. insertData and isExist catch their own exceptions, so
 * callers never see a database error from them.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EABSENT extends EntityBase{

    private String TIME = "";
    private String LA = "";
    private String LG = "";
    private String SLSNO = "";
    private String KODECABANG = "";
    private String FOTO = "";
    private String STATUS = "";
    private String FLAG_BACK = "";
    private String TIME_SERVER = "";
    private String JARAK = "";

    public String getTIME() {
        return TIME;
    }
    public void setTIME(String pValue) {
        this.TIME = pValue;
    }

    public String getLA() {
        return LA;
    }
    public void setLA(String pValue) {
        this.LA = pValue;
    }

    public String getLG() { return LG; }
    public void setLG(String pValue) { this.LG = pValue; }

    public String getSLSNO() {
        return SLSNO;
    }
    public void setSLSNO(String pValue) {
        this.SLSNO = pValue;
    }

    public String getKODECABANG() { return KODECABANG; }
    public void setKODECABANG(String pValue) {
        this.KODECABANG = pValue;
    }

    public String getFOTO() {
        return FOTO;
    }
    public void setFOTO(String pValue) {
        this.FOTO = pValue;
    }

    public String getSTATUS() {
        return STATUS;
    }
    public void setSTATUS(String pValue) {
        this.STATUS = pValue;
    }

    public String getFLAG_BACK() {
        return FLAG_BACK;
    }
    public void setFLAG_BACK(String pValue) {
        this.FLAG_BACK = pValue;
    }

    public String getTIME_SERVER() {
        return TIME_SERVER;
    }
    public void setTIME_SERVER(String pValue) {
        this.TIME_SERVER = pValue;
    }

    public String getJARAK() {
        return JARAK;
    }
    public void setJARAK(String pValue) {
        this.JARAK = pValue;
    }

    /**
     * Copies TIME, LA and LG of the first FABSENT row into this object and returns this; a NULL
     * column keeps the field's previous value, and an empty table leaves every field unchanged.
     */
    public Obj_EABSENT getData() {
        Cursor c = null;
        String sql = "SELECT * FROM FABSENT";
        Obj_EPARAM eparam = new Obj_EPARAM();

        c = eparam.runSQLtoCursor(sql, null);
        if (c.getCount() > 0) {
            // The query has no ORDER BY, so "first" is whichever row the database yields first.
            c.moveToFirst();
            if (!(c.isNull(c.getColumnIndex("TIME")))) {
                this.TIME = c.getString(c.getColumnIndex("TIME"));
            }
            if (!(c.isNull(c.getColumnIndex("LA")))) {
                this.LA = c.getString(c.getColumnIndex("LA"));
            }
            if (!(c.isNull(c.getColumnIndex("LG")))) {
                this.LG = c.getString(c.getColumnIndex("LG"));
            }
        }
        c.close();
        return this;
    }

    /**
     * Unlike getData this uses the inherited runSQLtoCursor and builds a new object per row; a
     * NULL column is stored as null here instead of being skipped, and an empty table gives an
     * empty list.
     */
    public ArrayList<Obj_EABSENT> getDatalist() {

        ArrayList<Obj_EABSENT> item = new ArrayList<Obj_EABSENT>();

        String sql = "Select * from FABSENT";

        Cursor cursor;
        cursor = runSQLtoCursor(sql, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EABSENT data = new Obj_EABSENT();
                data.TIME = cursor.getString(cursor.getColumnIndex("TIME"));
                data.LA = cursor.getString(cursor.getColumnIndex("LA"));
                data.LG = cursor.getString(cursor.getColumnIndex("LG"));
                item.add(data);
            }
        }
        cursor.close();
        return item;
    }

    /**
     * Every value is wrapped in single quotes after quoteText doubles embedded quotes, so all ten
     * columns are written as text. A failing statement is only logged, so the caller cannot tell
     * whether the row was stored.
     */
    public void insertData(Obj_EABSENT item){

        String sql = "INSERT INTO FABSENT ( TIME, LA, LG,";
        sql += " SLSNO,";
        sql += " KODECABANG,";
        sql += " FOTO,";
        sql += " STATUS,";
        sql += " FLAG_BACK,";
        sql += " TIME_SERVER,";
        sql += " JARAK";
        sql += " ) VALUES (";
        sql += "'"  +quoteText(item.TIME) + "',";
        sql += "'"  +quoteText(item.LA) + "',";
        sql += "'"  +quoteText(item.LG) + "',";
        sql += "'"  +quoteText(item.SLSNO) + "',";
        sql += "'"  +quoteText(item.KODECABANG) + "',";
        sql += "'"  +quoteText(item.FOTO) + "',";
        sql += "'"  +quoteText(item.STATUS) + "',";
        sql += "'"  +quoteText(item.FLAG_BACK) + "',";
        sql += "'"  +quoteText(item.TIME_SERVER) + "',";
        sql += "'"  +quoteText(item.JARAK) + "')";

        try {
            runSQL(sql);
        }catch (Exception ex) {
            Log.i("ClsCustTV-createData", ex.getMessage());
        }
    }

    /**
     * Doubles single quotes so the value stays one SQL literal, e.g. it's becomes it''s;
     * String.valueOf turns a null field into the four-character text null, which is then stored as
     * that string.
     */
    private static String quoteText(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * True when FABSENT holds at least one row; any exception during the query leaves the result
     * false.
     */
    public boolean isExist() {

        boolean returnValue = false;
        try {

            String sql = "SELECT * FROM FABSENT";

            Cursor c = runSQLtoCursor(sql,null);

            if (c.getCount() > 0) {
                returnValue = true;
            }
            c.close();
        } catch (Exception ex) {

        }
        return returnValue;

    }

}
