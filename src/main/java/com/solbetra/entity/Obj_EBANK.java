/*
 * Maps rows of the FBANK table, with the columns KODE, KET and KODE_REKENING, to objects of this
 * class, running each query through a new Obj_EPARAM. The single-row lookups, by KODE or by
 * KODE_REKENING, overwrite this instance with the first match and return it, and leave the fields
 * untouched when nothing matches. The list methods return a new object for each row, or an empty
 * list when there are no rows.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBANK extends EntityBase {
    /**
     * All three fields default to "", so any value that has not been filled reads as an empty
     * string.
     */
    private String KODE = "",
                KET = "",
                KODE_REKENING = "";
    public Obj_EBANK(){

    }
    /**
     * Sets only the code and description; KODE_REKENING stays "".
     */
    public Obj_EBANK(String KODE2,String KET2){
        this.KODE = KODE2;
        this.KET = KET2;
    }

    public String getKODE_REKENING() {
        return KODE_REKENING;
    }

    public void setKODE_REKENING(String KODE_REKENING1) {
        this.KODE_REKENING = KODE_REKENING1;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE1) {
        this.KODE = KODE1;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET1) {
        this.KET = KET1;
    }
    /**
     * Looks up by KODE; if several rows match, only the first row the query returns is used.
     */
    public Obj_EBANK getData(String KODE2) {
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FBANK WHERE KODE = '" + KODE2+"'",null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
            this.KODE_REKENING = cursor.getString(cursor.getColumnIndex("KODE_REKENING"));
        }
        cursor.close();
        return this;
    }
    /**
     * Same as getData, but it matches on KODE_REKENING instead of KODE.
     */
    public Obj_EBANK getDataNoRek(String KODE2) {
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FBANK  WHERE KODE_REKENING = '" + KODE2+"'",null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            this.KET = cursor.getString(cursor.getColumnIndex("KET"));
            this.KODE_REKENING = cursor.getString(cursor.getColumnIndex("KODE_REKENING"));
        }
        cursor.close();
        return this;
    }

    /**
     * Returns every FBANK row, each copied into a new object; an empty table gives an empty list.
     */
    public ArrayList<Obj_EBANK> getDataList() {
        ArrayList<Obj_EBANK> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBANK",null);
        if (cursor.getCount() > 0){
            while(cursor.moveToNext()){
                Obj_EBANK obj = new Obj_EBANK();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.KODE_REKENING = cursor.getString(cursor.getColumnIndex("KODE_REKENING"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }

    /**
     * Filters on FLAG_BANK_ASAL, a column that is not copied into the objects, so the returned
     * items do not show which flag value selected them.
     */
    public ArrayList<Obj_EBANK> getDataListASAL(String FLAG_BANK_ASAL) {
        ArrayList<Obj_EBANK> info = new ArrayList<>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FBANK  WHERE FLAG_BANK_ASAL = '" +FLAG_BANK_ASAL+"'",null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Obj_EBANK obj = new Obj_EBANK();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.KET = cursor.getString(cursor.getColumnIndex("KET"));
                obj.KODE_REKENING = cursor.getString(cursor.getColumnIndex("KODE_REKENING"));
                info.add(obj);
            }
        }
        cursor.close();
        return info;
    }


}
