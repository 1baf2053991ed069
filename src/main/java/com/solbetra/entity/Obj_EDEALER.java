/*
 * Reads the FDEALER lookup table, where KODE is a code and KET its description, plus a FLAG_FT
 * column that only getData loads. Each method runs one query through a new Obj_EPARAM, with
 * arguments escaped by quote, and closes the cursor afterwards. getData and getDataTop write into
 * this object and return it. The other methods return fresh objects or, for the parameterless
 * getDataList1, maps with keys "Code" and "Desc".
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EDEALER  extends EntityBase{
    private String KODE = "";
    private String KET = "";

    private String FLAG_FT = "";

    public Obj_EDEALER()
    {
    }
    public String getKODE()
    {
        return KODE;
    }
    public void setKODE(String value)
    {
        KODE=value;
    }
    public String getKET()
    {
        return KET;
    }
    public void setKET(String value)
    {
        KET=value;
    }

    public String getFLAG_FT()
    {
        return FLAG_FT;
    }
    public void setFLAG_FT(String value)
    {
        FLAG_FT=value;
    }

    /**
     * Escapes for a SQL literal: quotes go around the value and each inner quote is doubled, so
     * D'2 gives 'D''2'. A null turns into the text 'null'.
     */
    private static String quote(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<Obj_EDEALER> getDataList() {

        ArrayList<Obj_EDEALER> al = new ArrayList<Obj_EDEALER>() ;
        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FDEALER",null);
        if (cur.getCount()>0) {
            while (cur.moveToNext()) {

                Obj_EDEALER obj = new Obj_EDEALER() ;
                obj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                obj.KET = cur.getString(cur.getColumnIndex("KET"));

                al.add(obj) ;
            }
        }
        cur.close();

        return al ;
    }

    /**
     * Lists rows whose KODE equals lgh; each object holds KODE and KET only. An unmatched code
     * gives an empty list.
     */
    public ArrayList<Obj_EDEALER> getDataList(String lgh) {

        ArrayList<Obj_EDEALER> al = new ArrayList<Obj_EDEALER>() ;
        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FDEALER WHERE KODE = "+quote(lgh),null);
        if (cur.getCount()>0) {
            while (cur.moveToNext()) {

                Obj_EDEALER obj = new Obj_EDEALER() ;
                obj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                obj.KET = cur.getString(cur.getColumnIndex("KET"));

                al.add(obj) ;
            }
        }
        cur.close();

        return al ;
    }

    public Obj_EDEALER getDataTop() {


        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FDEALER",null);
        if (cur.getCount()>0) {
            cur.moveToFirst();

            this.KODE =(cur.getString(cur.getColumnIndex("KODE")));
            this.KET =(cur.getString(cur.getColumnIndex("KET")));
        }
        cur.close();

        return this;
    }

    /**
     * Keeps rows whose SDAY does not exceed the SDAY of the row with KODE ggroup, one row per
     * distinct SDAY because of GROUP BY. For SDAY values 1, 1, 5 and 9 with ggroup at 5, two
     * objects result. An unknown ggroup makes the subquery NULL and the list empty.
     */
    public ArrayList<Obj_EDEALER> getDataList1(String ggroup) {

        ArrayList<Obj_EDEALER> al = new ArrayList<Obj_EDEALER>() ;

        String sql = "Select * from FDEALER ";
        sql +=" where sday <= (SELECT SDAY FROM FDEALER WHERE KODE = "+quote(ggroup)+")";
        sql +=" GROUP BY SDAY";

        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sql ,null);
        if (cur.getCount()>0) {
            while (cur.moveToNext()) {
                Obj_EDEALER obj = new Obj_EDEALER() ;
                obj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                obj.KET = cur.getString(cur.getColumnIndex("KET"));

                al.add(obj) ;
            }
        }
        cur.close();

        return al ;
    }

    /**
     * Fills KODE, KET and FLAG_FT from the first row with KODE id1. If none exists, the object
     * keeps its current values.
     */
    public Obj_EDEALER getData(String id1 ) {


        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FDEALER WHERE KODE = "+quote(id1),null);
        if (cur.getCount()>0) {
            cur.moveToFirst();


            this.KODE =(cur.getString(cur.getColumnIndex("KODE")));
            this.KET =(cur.getString(cur.getColumnIndex("KET")));
            this.FLAG_FT =(cur.getString(cur.getColumnIndex("FLAG_FT")));
        }
        cur.close();

        return this;
    }


    /**
     * Walks the cursor with moveToFirst and then a do-while, so the first row is read before any
     * moveToNext. Without the getCount check, the do block would read from an empty cursor.
     * Exceptions are caught, and the list built up to that point is returned.
     */
    public ArrayList<HashMap<String, String>> getDataList1()
    {
        ArrayList<HashMap<String, String>> result=new ArrayList<HashMap<String, String>>();
        try
        {
            Cursor cursor=new Obj_EPARAM().runSQLtoCursor("SELECT * from FDEALER",null);

            if (cursor.getCount()>0)
            {
                cursor.moveToFirst();
                do
                {
                    HashMap<String, String> resultMap=new HashMap<String, String>() ;

                    resultMap.put("Code",cursor.getString(cursor.getColumnIndex("KODE"))) ;
                    resultMap.put("Desc", cursor.getString(cursor.getColumnIndex("KET"))) ;

                    result.add(resultMap) ;
                }
                while (cursor.moveToNext());
            }
            cursor.close() ;
        }
        catch(Exception e){}
        return result;
    }


}
