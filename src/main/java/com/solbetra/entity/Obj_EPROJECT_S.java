/*
 * Holds one row of the FPROJECT_S table and moves rows in and out of it. createProject inserts one
 * object's seven text fields, deleteAll empties the table, and getDataList reads back the rows for
 * one TYPEOUT value as new objects. All values are text and pass through sqlText, and statements
 * run through Obj_EPARAM. The insert and the delete log and swallow exceptions, while getDataList
 * lets them reach the caller.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EPROJECT_S extends EntityBase {
    private String KODE;
    private String TYPEOUT;
    private String KET;
    private String ABSTRAKSI;
    private String FLAG_STOCK;
    private String FLAG_ACTIVITY;
    private String FLAG_FORM;

    public Obj_EPROJECT_S(){
        // Every field starts as an empty string, so an unset field is inserted as '' rather than
        // 'null'.
        KODE = TYPEOUT = KET = ABSTRAKSI = FLAG_STOCK = FLAG_ACTIVITY = FLAG_FORM = "";
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getFlag_Stock() {
        return FLAG_STOCK;
    }

    public void setFlag_Stock(String FLAG_STOCK) {
        this.FLAG_STOCK = FLAG_STOCK;
    }

    public String getFlag_Activity() {
        return FLAG_ACTIVITY;
    }

    public void setFlag_Activity(String FLAG_ACTIVITY) {
        this.FLAG_ACTIVITY = FLAG_ACTIVITY;
    }

    public String getFlag_Form() {
        return FLAG_FORM;
    }

    public void setFlag_Form(String FLAG_FORM) {
        this.FLAG_FORM = FLAG_FORM;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    public String getTypeout() {
        return TYPEOUT;
    }

    public void setTypeout(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }

    public String getAbstrak() {
        return ABSTRAKSI;
    }

    public void setAbstrak(String ABSTRAKSI) {
        this.ABSTRAKSI = ABSTRAKSI;
    }
    /* METHODS */
    //KODE,TYPEOUT,KET,ABSTRAKSI,FLAG_STOCK,FLAG_ACTIVITY,FLAG_FORM
    public void createProject(Obj_EPROJECT_S _entity){
        // Builds the column list and the VALUES list in the same order, matching the comment
        // above. Adding a field means extending both at matching positions. A failed insert is
        // only logged, so the caller cannot see it.
        try {
            String sql = "Insert Into FPROJECT_S (KODE,TYPEOUT,KET,";
            sql = sql + "ABSTRAKSI,";
            sql = sql + "FLAG_STOCK,";
            sql = sql + "FLAG_ACTIVITY,";
            sql = sql + "FLAG_FORM";
            sql = sql + ") VALUES (";
            sql = sql + sqlText(_entity.KODE) + ",";
            sql = sql + sqlText(_entity.TYPEOUT) + ",";
            sql = sql + sqlText(_entity.KET) + ",";
            sql = sql + sqlText(_entity.ABSTRAKSI) + ",";
            sql = sql + sqlText(_entity.FLAG_STOCK) + ",";
            sql = sql + sqlText(_entity.FLAG_ACTIVITY) + ",";
            sql = sql + sqlText(_entity.FLAG_FORM) + ")";

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-createOrderDetail", E.getMessage());
        }
    }

    public void deleteAll(){
        try {
            // No WHERE clause, so every row is removed; within this class it is the only way rows
            // leave FPROJECT_S.
            String sql = "Delete from FPROJECT_S";

            Obj_EPARAM objconn = new Obj_EPARAM();
            objconn.runSQL(sql);
        }catch(Exception E){
            Log.i("ClsOrder_D1-deleteOrderDetail",  E.getMessage());
        }
    }

    public ArrayList<Obj_EPROJECT_S> getDataList(String typeout){
        ArrayList<Obj_EPROJECT_S> list = new ArrayList<>();

        String select = "Select * from FPROJECT_S";
        // Filters by exact TYPEOUT. A null argument becomes the text 'null' through sqlText, so it
        // never matches a SQL NULL value.
        select += " WHERE TYPEOUT = " + sqlText(typeout);

        Obj_EPARAM objconn = new Obj_EPARAM();
        Cursor cursor = objconn.runSQLtoCursor(select,null);
        // Each matching row becomes a new object with all seven columns filled; an empty result
        // gives an empty list.
        if(cursor.getCount() > 0){

            while (cursor.moveToNext()) {
                Obj_EPROJECT_S p = new Obj_EPROJECT_S();
                p.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                p.TYPEOUT = cursor.getString(cursor.getColumnIndex("TYPEOUT"));
                p.KET = cursor.getString(cursor.getColumnIndex("KET"));
                p.ABSTRAKSI = cursor.getString(cursor.getColumnIndex("ABSTRAKSI"));
                p.FLAG_STOCK = cursor.getString(cursor.getColumnIndex("FLAG_STOCK"));
                p.FLAG_ACTIVITY = cursor.getString(cursor.getColumnIndex("FLAG_ACTIVITY"));
                p.FLAG_FORM = cursor.getString(cursor.getColumnIndex("FLAG_FORM"));

                list.add(p);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Quotes and escapes the value for the statements above, turning null into the text 'null'.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
