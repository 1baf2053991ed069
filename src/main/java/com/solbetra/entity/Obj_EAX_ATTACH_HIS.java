/*
 * Mirrors the FAX_ATTACH entity for the FAX_ATTACH_HIS table, with the same key columns and TGL
 * but no free-text field. getData loads the first row matching customer, axle, type and attachment
 * into this instance, and getDatalist returns new objects for a customer's rows. createData
 * inserts the current fields, and DeleteData removes the rows that match a given instance's five
 * key columns. SQL strings are concatenated with escapeSql applied to each value.
 */
package com.solbetra.entity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EAX_ATTACH_HIS extends EntityBase {
    private String PROJECT_ID = "";
    private String AXLE = "";
    private String TYPE = "";
    private String ATTACHMENT = "";
    private String TGL = "";
    private String CUSTNO = "";

    public Obj_EAX_ATTACH_HIS() {
    }

    // Doubles single quotes so a value can be embedded in an SQL string literal.
    private static String escapeSql(String value) {
        // A null becomes the text null, which the quoted SQL then treats as the string 'null'.
        return value == null ? "null" : value.replace("'", "''");
    }

    public String getPROJECT_ID() {
        return this.PROJECT_ID;
    }
    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }
    public String getAXLE() {
        return AXLE;
    }

    public void setAXLE(String AXLE) {
        this.AXLE = AXLE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getATTACHMENT() {
        return ATTACHMENT;
    }

    public void setATTACHMENT(String ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }

    public String getTGL() {
        return this.TGL;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
    public String getCUSTNO() {
        return CUSTNO;
    }
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    /**
     * Does not filter by PROJECT_ID, so only the first matching row across projects is loaded.
     * With no match the fields keep their prior values and this object is returned as is.
     */
    @SuppressLint("Range")
    public Obj_EAX_ATTACH_HIS getData(String CUSTNO_,String AXLE_,String TYPE_,String ATTACHMENT_)
    {
        String ls = "SELECT * FROM FAX_ATTACH_HIS WHERE CUSTNO = '"+escapeSql(CUSTNO_)+"'  AND AXLE = '"+escapeSql(AXLE_)+"' AND TYPE = '"+escapeSql(TYPE_)+"' AND ATTACHMENT = '"+escapeSql(ATTACHMENT_)+"'";
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor(ls,null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
        }
        cursor.close();
        return this;

    }

    /**
     * Returns all history rows for one customer as new objects, or an empty list when there are
     * none.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EAX_ATTACH_HIS> getDatalist(String CUSTNO_)
    {
        ArrayList<Obj_EAX_ATTACH_HIS> lst = new ArrayList<Obj_EAX_ATTACH_HIS>();
        String ls = "SELECT * FROM FAX_ATTACH_HIS WHERE CUSTNO = '"+escapeSql(CUSTNO_)+"'";
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor(ls,null);
        if(cursor.getCount() > 0) {
            // The loop assumes the cursor begins before the first row, so each moveToNext reads
            // one row until the end.
            while (cursor.moveToNext()) {
                Obj_EAX_ATTACH_HIS ob = new Obj_EAX_ATTACH_HIS();
                ob.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                ob.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
                ob.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
                ob.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
                ob.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                ob.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                lst.add(ob);
            }
        }
        cursor.close();
        return lst;

    }

    /**
     * Inserts the six current field values as one history row. Failures are caught and logged at
     * info level, so the caller cannot tell whether the insert happened.
     */
    public void createData()
    {
        try
        {
            String ls = "Insert Into FAX_ATTACH_HIS (PROJECT_ID,AXLE,TYPE,ATTACHMENT,TGL,CUSTNO) VALUES ('"+escapeSql(this.PROJECT_ID)+"','"+escapeSql(this.AXLE)+"','"+escapeSql(this.TYPE)+"','"+escapeSql(this.ATTACHMENT)+"','"+escapeSql(this.TGL)+"','"+escapeSql(this.CUSTNO)+"')";
            Obj_EPARAM obj = new Obj_EPARAM();
            obj.runSQL(ls);
        }catch (Exception ex)
        {
            Log.i("ClsAxleDL-ProjectAx",ex.getMessage());
        }

    }

    /**
     * Unlike the FAX_ATTACH version, the statement is built before the try, so a null model throws
     * a NullPointerException to the caller. Failures while running the statement are only logged.
     */
    public void DeleteData(Obj_EAX_ATTACH_HIS model)
    {
        String ls = "DELETE FROM FAX_ATTACH_HIS WHERE CUSTNO = '"+escapeSql(model.CUSTNO)+"' AND PROJECT_ID = '"+escapeSql(model.PROJECT_ID)+"' AND AXLE = '"+escapeSql(model.AXLE)+"' AND TYPE = '"+escapeSql(model.TYPE)+"' AND ATTACHMENT = '"+escapeSql(model.ATTACHMENT)+"'";
        try
        {
            Obj_EPARAM obj = new Obj_EPARAM();
            obj.runSQL(ls);
        }catch (Exception ex)
        {
            Log.e("FAX_ATTACH_HIS DeleteData",ex.toString());
        }
    }
}
