/*
 * Looks up a TYPEPRC and TYPEDIS pair in FTYPEOUT_MAP by its TYPEDIS value, copies the first
 * matching row into the calling instance and returns that instance.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

public class Obj_ETYPEOUT_MAP extends EntityBase {
    private String TYPEPRC;
    private String TYPEDIS;

    public Obj_ETYPEOUT_MAP()
    {
        TYPEPRC = "";
        TYPEDIS = "";
    }
    public String getTYPEPRC() {
        return TYPEPRC;
    }

    public void setTYPEPRC(String typeprc) {
        this.TYPEPRC = typeprc;
    }

    public String getTYPEDIS() {
        return TYPEDIS;
    }

    public void setTYPEDIS(String typedis) {
        this.TYPEDIS= typedis;
    }

    /**
     * Quotes the value for SQL by doubling inner single quotes; a null argument becomes the text
     * 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * With no match both fields stay as they were, which is "" on a new instance, so a miss looks
     * the same as a row holding empty strings.
     */
    public Obj_ETYPEOUT_MAP getData(String TypeDis){
        String SQL = "SELECT * FROM FTYPEOUT_MAP WHERE TYPEDIS = "+ sqlLiteral(TypeDis);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            cursor.moveToFirst();
            TYPEPRC = cursor.getString(cursor.getColumnIndex("TYPEPRC"));
            TYPEDIS = cursor.getString(cursor.getColumnIndex("TYPEDIS"));
        }cursor.close();
        return this;
    }
}
