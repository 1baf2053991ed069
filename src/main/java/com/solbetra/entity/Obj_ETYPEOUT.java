/*
 * Loads TYPE and TYPENAME pairs from the FTYPEOUT table, using queries that a new Obj_EPARAM runs,
 * and closes each cursor after reading it. getData fills the calling instance from the row for one
 * type and returns it. getDataList builds new instances, one for each type that the FFOCUS table
 * refers to.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ETYPEOUT extends EntityBase {
    private String TYPE;
    private String TYPENAME;

    public Obj_ETYPEOUT()
    {
        TYPE = "";
        TYPENAME = "";
    }

    public Obj_ETYPEOUT(String TYPE, String TYPENAME)
    {
        this.TYPE = TYPE;
        this.TYPENAME = TYPENAME;
    }
    public String getType() {
        return TYPE;
    }

    public void setType(String type) {
        this.TYPE = type;
    }

    public String getTypeName() {
        return TYPENAME;
    }

    public void setTypeName(String typename) {
        this.TYPENAME= typename;
    }

    /**
     * Wraps the value in single quotes and doubles any inner quotes. String.valueOf turns null
     * into the text null, so a null argument matches the string 'null', not SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * If no row matches, the fields keep their earlier values, which are "" on a new instance.
     */
    public Obj_ETYPEOUT getData(String Type_){
        String SQL = "SELECT * FROM FTYPEOUT WHERE TYPE = "+ sqlLiteral(Type_);
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);
        if (cursor.getCount() >0) {
            cursor.moveToFirst();
            TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            TYPENAME = cursor.getString(cursor.getColumnIndex("TYPENAME"));
        }cursor.close();
        return this;
    }

    public ArrayList<Obj_ETYPEOUT> getDataList(){
        ArrayList<Obj_ETYPEOUT> data_list = new ArrayList<>();
        // Aliasing F.TYPEOUT as TYPE lets the loop read it under the same column name that getData
        // uses. GROUP BY gives one row per distinct type found in FFOCUS.
        String SQL = "Select F.TYPEOUT AS TYPE, O.TYPENAME from FFOCUS F, FTYPEOUT O  WHERE F.TYPEOUT = O.TYPE  GROUP BY F.TYPEOUT ";
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor(SQL,null);

        if (cursor.getCount() >0) {
            while (cursor.moveToNext()) {
                Obj_ETYPEOUT data = new Obj_ETYPEOUT();
                data.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
                data.TYPENAME = cursor.getString(cursor.getColumnIndex("TYPENAME"));
                data_list.add(data);
            }
        }
        cursor.close();
        return data_list;
    }
}
