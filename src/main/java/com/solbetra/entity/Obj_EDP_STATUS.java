/*
 * Reads FDP_STATUS code and description rows through Obj_EPARAM.runSQLtoCursor in several shapes.
 * These are lists of new objects (all rows, rows for one code, or one row per SDAY up to a given
 * code's SDAY), single rows copied into this object, and a list of Code/Desc maps. The single-row
 * methods return this instance and leave its fields as they were when no row matches.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EDP_STATUS extends EntityBase{

    private String KODE;
    private String KET;


    public Obj_EDP_STATUS () {
        this.KODE = "";
        this.KET = "";

    }
    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public ArrayList<Obj_EDP_STATUS> getDataList(){
        ArrayList<Obj_EDP_STATUS> Result = new ArrayList<Obj_EDP_STATUS>();
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("Select * from FDP_STATUS", null);
        if(lcCrs.getCount() >0){
            while(lcCrs.moveToNext()){

                Obj_EDP_STATUS loCas = new Obj_EDP_STATUS();
                //logika put data
                loCas.KODE  = lcCrs.getString(lcCrs.getColumnIndex("KODE")) ;
                loCas.KET   = lcCrs.getString(lcCrs.getColumnIndex("KET")) ;

                //add to list
                Result.add(loCas);

            }
        }
        lcCrs.close();
        return Result;
    }

    /**
     * KODE is bound as a parameter. Every row with that code becomes an entry, so a repeated code
     * gives several entries.
     */
    public ArrayList<Obj_EDP_STATUS> getDataList(String Kode){
        ArrayList<Obj_EDP_STATUS> Result = new ArrayList<Obj_EDP_STATUS>();
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("Select * from FDP_STATUS WHERE KODE = ?", new String[]{Kode});
        if(lcCrs.getCount() >0){
            while(lcCrs.moveToNext()){

                Obj_EDP_STATUS loCas = new Obj_EDP_STATUS();
                //logika put data
                loCas.KODE  = lcCrs.getString(lcCrs.getColumnIndex("KODE")) ;
                loCas.KET   = lcCrs.getString(lcCrs.getColumnIndex("KET")) ;

                //add to list
                Result.add(loCas);

            }
        }
        lcCrs.close();
        return Result;
    }
    /**
     * The query has no ORDER BY, so the row copied is whichever the database returns first, not a
     * row chosen by any column.
     */
    public Obj_EDP_STATUS getDataTop(){
        Obj_EDP_STATUS  Result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("Select * from FDP_STATUS", null);
        if(lcCrs.getCount() >0){
            lcCrs.moveToFirst();
            Result.KODE = lcCrs.getString(lcCrs.getColumnIndex("KODE"));
            Result.KET = lcCrs.getString(lcCrs.getColumnIndex("KET"));
        }
        lcCrs.close();
        return Result;
    }

    /**
     * Keeps rows whose SDAY is at most the SDAY of cTrenKode, one per SDAY value. If that code has
     * SDAY 30 and the table holds SDAY values 10, 20, 20 and 30, the result has three entries, and
     * for the shared 20 SQLite picks one of the two rows. An unknown code makes the subquery NULL,
     * so the comparison is never true and the list is empty.
     */
    public ArrayList<Obj_EDP_STATUS> getDataList1(String cTrenKode){
        ArrayList<Obj_EDP_STATUS> Result = new ArrayList<Obj_EDP_STATUS>();
        String lcSql ="" ;
        lcSql ="Select * from FDP_STATUS  where sday <= (SELECT SDAY FROM FDP_STATUS WHERE KODE = ?) GROUP BY SDAY";


        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor(lcSql, new String[]{cTrenKode});
        if(lcCrs.getCount() >0){
            while(lcCrs.moveToNext()){

                Obj_EDP_STATUS loCas = new Obj_EDP_STATUS();
                //logika put data
                loCas.KODE  = lcCrs.getString(lcCrs.getColumnIndex("KODE")) ;
                loCas.KET   = lcCrs.getString(lcCrs.getColumnIndex("KET")) ;

                //add to list
                Result.add(loCas);

            }
        }
        lcCrs.close();
        return Result;
    }

    /**
     * Same single-row copy as getDataTop, but restricted to one code.
     */
    public Obj_EDP_STATUS getData(String Kode){
        Obj_EDP_STATUS  Result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("Select * from FDP_STATUS WHERE KODE = ?", new String[]{Kode});
        if(lcCrs.getCount() >0){
            lcCrs.moveToFirst();
            Result.KODE = lcCrs.getString(lcCrs.getColumnIndex("KODE"));
            Result.KET = lcCrs.getString(lcCrs.getColumnIndex("KET"));
        }
        lcCrs.close();
        return Result;
    }

    /**
     * Builds maps with keys Code and Desc from KODE and KET. Any exception is caught and the maps
     * collected until then are returned.
     */
    public ArrayList<HashMap<String, String>> getDataList1(){
    ArrayList<HashMap<String, String>> Result = new ArrayList<HashMap<String, String>>();
    try{
    Cursor loCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * from FDP_STATUS",null);
    if(loCrs.getCount() > 0) {
        loCrs.moveToFirst();
        do {
            HashMap<String, String> listKey = new HashMap<String, String>();
            listKey.put("Code",loCrs.getString(loCrs.getColumnIndex("KODE")));
            listKey.put("Desc",loCrs.getString(loCrs.getColumnIndex("KET")));
            Result.add(listKey);

        }while(loCrs.moveToNext());
    }
    loCrs.close();
    }catch(Exception e){

    }
    return Result;
}


}
