/*
 * Maps the FAX_ATTACH table onto Obj_EAX_ATTACH objects, with rows keyed by customer number,
 * project, axle, type and attachment and carrying TGL and free text. The getData overloads look up
 * one row by two, four or five key columns and copy it into this instance. The getDatalist
 * overloads return new objects for every matching row. createData inserts the current field
 * values, and DeleteData removes the rows that match another instance's five key fields. All SQL
 * is built by concatenation with escapeSql applied, and each call creates its own Obj_EPARAM.
 */
package com.solbetra.entity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EAX_ATTACH extends EntityBase {
    /**
     * Fields start as empty strings, so an object inserted without being set writes '' to every
     * column rather than 'null'.
     */
    private String PROJECT_ID = "";
    private String AXLE = "";
    private String TYPE = "";
    private String ATTACHMENT = "";
    private String TGL = "";
    private String CUSTNO = "";
    private String FREETEKS = "";

    public Obj_EAX_ATTACH() {
    }

    // Doubles single quotes so a value can be embedded in an SQL string literal.
    private static String escapeSql(String value) {
        // A null becomes the text null. Once it is wrapped in quotes, the statement stores or
        // compares the string 'null' rather than SQL NULL.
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

    public String getFREETEKS() {
        return this.FREETEKS;
    }

    public void setFREETEKS(String data) {
        this.FREETEKS = data;
    }

    /**
     * Looks up by CUSTNO, AXLE, TYPE and ATTACHMENT without PROJECT_ID. When the same combination
     * exists under several projects, only the first row the cursor returns is loaded. With no
     * match this object is returned unchanged.
     */
    @SuppressLint("Range")
    public Obj_EAX_ATTACH getData(String CUSTNO_,String AXLE_,String TYPE_,String ATTACHMENT_)
    {
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor("SELECT * FROM FAX_ATTACH WHERE CUSTNO = '"+escapeSql(CUSTNO_)+"'  AND AXLE = '"+escapeSql(AXLE_)+"' AND TYPE = '"+escapeSql(TYPE_)+"' AND ATTACHMENT = '"+escapeSql(ATTACHMENT_)+"'",null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.FREETEKS = cursor.getString(cursor.getColumnIndex("FREETEKS"));
        }
        cursor.close();
        return this;

    }

    /**
     * Adds PROJECT_ID to the filter, matching the full five-column key that DeleteData uses. The
     * fields are overwritten only when a row is found, otherwise they keep their previous values.
     */
    @SuppressLint("Range")
    public Obj_EAX_ATTACH getData(String CUSTNO_,String PROJECT_ID_,String AXLE_,String TYPE_,String ATTACHMENT_)
    {
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor("SELECT * FROM FAX_ATTACH WHERE CUSTNO = '"+escapeSql(CUSTNO_)+"'  AND PROJECT_ID = '"+escapeSql(PROJECT_ID_)+"' AND AXLE = '"+escapeSql(AXLE_)+"' AND TYPE = '"+escapeSql(TYPE_)+"' AND ATTACHMENT = '"+escapeSql(ATTACHMENT_)+"'",null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.FREETEKS = cursor.getString(cursor.getColumnIndex("FREETEKS"));
        }
        cursor.close();
        return this;

    }

    /**
     * Filters only by customer and project. When one project has several axles or attachments,
     * this loads just the first row returned.
     */
    @SuppressLint("Range")
    public Obj_EAX_ATTACH getData(String CUSTNO_, String PROJECT_ID_)
    {
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor("SELECT * FROM FAX_ATTACH WHERE CUSTNO = '"+escapeSql(CUSTNO_)+"'  AND PROJECT_ID = '"+escapeSql(PROJECT_ID_)+"'",null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
            this.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
            this.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
            this.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
            this.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
            this.FREETEKS = cursor.getString(cursor.getColumnIndex("FREETEKS"));
        }
        cursor.close();
        return this;

    }

    /**
     * Returns every row for one customer, across all projects, as new objects in cursor order. No
     * match gives an empty list.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EAX_ATTACH> getDatalist(String CUSTNO_)
    {
        ArrayList<Obj_EAX_ATTACH> lst = new ArrayList<Obj_EAX_ATTACH>();
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor("SELECT * FROM FAX_ATTACH WHERE CUSTNO = '"+escapeSql(CUSTNO_)+"'" ,null);
        if(cursor.getCount() > 0) {
            // Depends on the cursor starting before the first row, so the first moveToNext reaches
            // row one.
            while (cursor.moveToNext()) {
                Obj_EAX_ATTACH ob = new Obj_EAX_ATTACH();
                ob.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                ob.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
                ob.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
                ob.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
                ob.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                ob.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                ob.FREETEKS = cursor.getString(cursor.getColumnIndex("FREETEKS"));
                lst.add(ob);
            }
        }
        cursor.close();
        return lst;

    }

    /**
     * Returns all rows of FAX_ATTACH regardless of customer or project. An empty table gives an
     * empty list.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EAX_ATTACH> getDatalist()
    {
        ArrayList<Obj_EAX_ATTACH> lst = new ArrayList<Obj_EAX_ATTACH>();
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor("SELECT * FROM FAX_ATTACH" ,null);
        if(cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EAX_ATTACH ob = new Obj_EAX_ATTACH();
                ob.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                ob.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
                ob.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
                ob.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
                ob.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                ob.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                ob.FREETEKS = cursor.getString(cursor.getColumnIndex("FREETEKS"));
                lst.add(ob);
            }
        }
        cursor.close();
        return lst;

    }

    /**
     * Narrows the customer's rows to one project and returns every axle, type and attachment under
     * it.
     */
    @SuppressLint("Range")
    public ArrayList<Obj_EAX_ATTACH> getDatalist(String CUSTNO_, String PROJECT_ID_)
    {
        ArrayList<Obj_EAX_ATTACH> lst = new ArrayList<Obj_EAX_ATTACH>();
        Obj_EPARAM obj = new Obj_EPARAM();
        Cursor cursor = obj.runSQLtoCursor("SELECT * FROM FAX_ATTACH WHERE CUSTNO = '"+escapeSql(CUSTNO_)+"' AND PROJECT_ID = '"+escapeSql(PROJECT_ID_)+"'" ,null);
        if(cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EAX_ATTACH ob = new Obj_EAX_ATTACH();
                ob.PROJECT_ID = cursor.getString(cursor.getColumnIndex("PROJECT_ID"));
                ob.AXLE = cursor.getString(cursor.getColumnIndex("AXLE"));
                ob.TYPE = cursor.getString(cursor.getColumnIndex("TYPE"));
                ob.ATTACHMENT = cursor.getString(cursor.getColumnIndex("ATTACHMENT"));
                ob.TGL = cursor.getString(cursor.getColumnIndex("TGL"));
                ob.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
                ob.FREETEKS = cursor.getString(cursor.getColumnIndex("FREETEKS"));
                lst.add(ob);
            }
        }
        cursor.close();
        return lst;

    }

    /**
     * Inserts one row built from this object's seven fields. Duplicates are not checked here, so
     * whether a repeated insert fails depends on the table's constraints. Any failure is caught
     * and logged at info level, so the caller gets no signal that the row was not written.
     */
    public void createData()
    {
        try
        {
            // Each value is escaped before quoting, so for example a FREETEKS of it's ok is
            // written as 'it''s ok'.
            String ls = "Insert Into FAX_ATTACH (PROJECT_ID,AXLE,TYPE,ATTACHMENT,TGL,CUSTNO,FREETEKS) VALUES ('"+escapeSql(this.PROJECT_ID)+"','"+escapeSql(this.AXLE)+"','"+escapeSql(this.TYPE)+"','"+escapeSql(this.ATTACHMENT)+"','"+escapeSql(this.TGL)+"','"+escapeSql(this.CUSTNO)+"', '"+escapeSql(this.FREETEKS)+"')";
            Obj_EPARAM obj = new Obj_EPARAM();
            obj.runSQL(ls);
        }catch (Exception ex)
        {
            Log.i("ClsAxleDL-ProjectAx",ex.getMessage());
        }

    }

    /**
     * Deletes the rows whose CUSTNO, PROJECT_ID, AXLE, TYPE and ATTACHMENT equal those of model,
     * not of this object. TGL and FREETEKS play no part in the match. Because the statement is
     * built inside the try, even a null model ends in a logged error rather than an exception
     * reaching the caller.
     */
    public void DeleteData(Obj_EAX_ATTACH model)
    {
        try
        {
            String ls = "DELETE FROM FAX_ATTACH WHERE CUSTNO = '"+escapeSql(model.CUSTNO)+"' AND PROJECT_ID = '"+escapeSql(model.PROJECT_ID)+"' AND AXLE = '"+escapeSql(model.AXLE)+"' AND TYPE = '"+escapeSql(model.TYPE)+"' AND ATTACHMENT = '"+escapeSql(model.ATTACHMENT)+"'";
            Obj_EPARAM obj = new Obj_EPARAM();
            obj.runSQL(ls);
        }catch (Exception ex)
        {
            Log.e("FAX_ATTACH DeleteData",ex.toString());
        }
    }
}
