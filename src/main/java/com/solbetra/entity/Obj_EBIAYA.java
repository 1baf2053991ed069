/*
 * Reads and writes the FBIAYA table, which pairs a text KODE with a numeric NILAI, by running SQL
 * strings through Obj_EPARAM. Text values are quoted by sqlString, while numbers are appended in
 * the form Java prints them. The write methods catch any exception and log it, so a failed insert,
 * update or delete shows up only in the log.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EBIAYA extends EntityBase {
    private String KODE = "";
    private double NILAI = 0;
    public Obj_EBIAYA(){

    }
    public Obj_EBIAYA(String KODE2, double NILAI2){
        this.KODE = KODE2;
        this.NILAI = NILAI2;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE1) {
        this.KODE = KODE1;
    }

    public double getNilai() {
        return NILAI;
    }

    public void setNilai(double NILAI1) {
        this.NILAI = NILAI1;
    }


    /**
     * Returns this instance filled from the first row with the given KODE; if nothing matches, it
     * keeps its current values.
     */
    public Obj_EBIAYA getData(String KODE2) {
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FBIAYA WHERE KODE  = " + sqlString(KODE2),null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.NILAI = cursor.getDouble(cursor.getColumnIndex("NILAI"));
        }
        cursor.close();
        return this;
    }


    /**
     * Returns every row, each as a new object; an empty table gives an empty list.
     */
    public ArrayList<Obj_EBIAYA> getDataList() {
        ArrayList<Obj_EBIAYA> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBIAYA ",null);
        if (cursor.getCount() > 0){
            while(cursor.moveToNext()){
                Obj_EBIAYA obj = new Obj_EBIAYA();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.NILAI = cursor.getDouble(cursor.getColumnIndex("NILAI"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Uses the argument's fields, not this instance's. NILAI goes into the SQL in Java's double
     * format, so 1500 becomes 1500.0.
     */
    public void createBiaya(Obj_EBIAYA ebiaya) {
        try {

            String sql = "Insert Into FBIAYA (KODE,NILAI)" +
                    " VALUES ("+sqlString(ebiaya.KODE)+"," +
                    ebiaya.NILAI+")";
            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Changes only NILAI in the rows matching KODE; when no row matches, the statement changes
     * nothing and raises no error.
     */
    public void UpdateBiaya(Obj_EBIAYA ebiaya) {
        try {

            String sql = "UPDATE FBIAYA SET NILAI = "+ebiaya.NILAI+
                    " WHERE KODE = "+sqlString(ebiaya.KODE);
            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Removes every row with the given code, so all duplicates of that code are deleted together.
     */
    public void DeleteBiaya(String kode) {
        try {

            String sql = "DELETE FROM FBIAYA WHERE KODE = "+sqlString(kode);
            new Obj_EPARAM().runSQL(sql);

        } catch (Exception e) {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * String.valueOf turns null into the text "null". sqlEscapeString then wraps the value in
     * single quotes and doubles any inner quote, so it's becomes 'it''s', a complete SQL literal.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
