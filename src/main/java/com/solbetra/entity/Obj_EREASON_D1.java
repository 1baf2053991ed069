/*
 * Reads FREASON_D1 rows of code, description and FLAG. getDataCode loads one row into this
 * instance by KODE, and the two getDataList overloads return either every row or only the rows
 * with a given FLAG. FLAG is used only as a filter. No method here reads it back from the cursor,
 * so loaded objects keep FLAG as an empty string unless setFLAG is called.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EREASON_D1 extends EntityBase {
    private String KODE;
    private String KET;
    private String FLAG;

    public Obj_EREASON_D1(){
        KODE = "";
        KET = "";
        FLAG = "";
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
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

    /**
     * Loads the first row for KODE into this instance; with no match the fields stay unchanged and
     * the instance is still returned.
     */
    public Obj_EREASON_D1 getDataCode(String KODE){
        String strselect = "SELECT * FROM FREASON_D1" +
                           " WHERE KODE = " + sqlText(KODE) + " ";

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cCursor = objconn.runSQLtoCursor( strselect, null);
        if(cCursor.getCount() > 0){
            cCursor.moveToFirst();

            this.KODE = cCursor.getString(cCursor.getColumnIndex("KODE"));
            this.KET = cCursor.getString(cCursor.getColumnIndex("KET"));
        }
        cCursor.close();
        return this;
    }

    public ArrayList<Obj_EREASON_D1> getDataList(){
        ArrayList<Obj_EREASON_D1> list = new ArrayList<>();

        String select = "SELECT * FROM FREASON_D1";

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(select,null);
        if(cursor.getCount() > 0){
            // The cursor starts before the first row, so each row is visited once; an empty table
            // yields an empty list.
            while (cursor.moveToNext()) {
                Obj_EREASON_D1 p = new Obj_EREASON_D1();
                p.KODE= cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                list.add(p);
            }
        }
        cursor.close();
        return list;
    }

    public ArrayList<Obj_EREASON_D1> getDataList(String FLAG){
        ArrayList<Obj_EREASON_D1> list = new ArrayList<>();

        String select = "SELECT * FROM FREASON_D1";
        // sqlText quotes the flag, so a flag of Y becomes 'Y'; the returned objects carry only
        // KODE and KET.
        select += " WHERE FLAG = " + sqlText(FLAG);


        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(select,null);
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()) {
                Obj_EREASON_D1 p = new Obj_EREASON_D1();
                p.KODE= cursor.getString(cursor.getColumnIndex("KODE"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                list.add(p);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Quotes and escapes the value; null becomes the text 'null', which matches only that literal
     * in KODE or FLAG.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


}
