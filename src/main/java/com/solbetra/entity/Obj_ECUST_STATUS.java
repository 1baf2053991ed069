/*
 * Reads the FCUST_STATUS lookup table of codes (KODE) and descriptions (KET), plus a FLAG_FT
 * column that only getData reads. Queries go through a fresh Obj_EPARAM with values escaped by
 * quote, and each method closes its cursor. getData and getDataTop fill the receiving object and
 * return it. The list methods build new objects or, in the parameterless getDataList1, maps keyed
 * "Code" and "Desc".
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ECUST_STATUS  extends EntityBase{
    private String KODE = "";
    private String KET = "";

    private String FLAG_FT = "";

    public Obj_ECUST_STATUS()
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
     * Produces a single-quoted SQL literal with inner quotes doubled, e.g. A'1 becomes 'A''1'. A
     * null reference becomes the text 'null'.
     */
    private static String quote(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Objects in the list carry only KODE and KET; FLAG_FT stays empty because it is not read
     * here.
     */
    public ArrayList<Obj_ECUST_STATUS> getDataList() {

        ArrayList<Obj_ECUST_STATUS> al = new ArrayList<Obj_ECUST_STATUS>() ;
        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FCUST_STATUS",null);
        if (cur.getCount()>0) {
            while (cur.moveToNext()) {

                Obj_ECUST_STATUS obj = new Obj_ECUST_STATUS() ;
                obj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                obj.KET = cur.getString(cur.getColumnIndex("KET"));

                al.add(obj) ;
            }
        }
        cur.close();

        return al ;
    }

    public ArrayList<Obj_ECUST_STATUS> getDataList(String lgh) {

        ArrayList<Obj_ECUST_STATUS> al = new ArrayList<Obj_ECUST_STATUS>() ;
        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FCUST_STATUS WHERE KODE = "+quote(lgh),null);
        if (cur.getCount()>0) {
            while (cur.moveToNext()) {

                Obj_ECUST_STATUS obj = new Obj_ECUST_STATUS() ;
                obj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                obj.KET = cur.getString(cur.getColumnIndex("KET"));

                al.add(obj) ;
            }
        }
        cur.close();

        return al ;
    }

    /**
     * Loads the first row returned by an unfiltered query with no ORDER BY into this object. With
     * an empty table, the fields keep their earlier values.
     */
    public Obj_ECUST_STATUS getDataTop() {


        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FCUST_STATUS",null);
        if (cur.getCount()>0) {
            cur.moveToFirst();

            this.KODE =(cur.getString(cur.getColumnIndex("KODE")));
            this.KET =(cur.getString(cur.getColumnIndex("KET")));
        }
        cur.close();

        return this;
    }

    /**
     * The subquery looks up the SDAY of the row whose KODE is ggroup, and the outer query keeps
     * rows with SDAY at or below it, collapsed by GROUP BY into one row per SDAY value. For
     * example, if ggroup's SDAY is 30 and rows have SDAY 7, 14, 14 and 30, three objects come
     * back. If ggroup matches no row, the subquery yields NULL, the comparison is never true, and
     * the list is empty.
     */
    public ArrayList<Obj_ECUST_STATUS> getDataList1(String ggroup) {

        ArrayList<Obj_ECUST_STATUS> al = new ArrayList<Obj_ECUST_STATUS>() ;

        String sql = "Select * from FCUST_STATUS ";
        sql +=" where sday <= (SELECT SDAY FROM FCUST_STATUS WHERE KODE = "+quote(ggroup)+")";
        sql +=" GROUP BY SDAY";

        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sql ,null);
        if (cur.getCount()>0) {
            while (cur.moveToNext()) {
                Obj_ECUST_STATUS obj = new Obj_ECUST_STATUS() ;
                obj.KODE = cur.getString(cur.getColumnIndex("KODE"));
                obj.KET = cur.getString(cur.getColumnIndex("KET"));

                al.add(obj) ;
            }
        }
        cur.close();

        return al ;
    }

    /**
     * Unlike the list methods, this also reads FLAG_FT. With no match, the fields keep their
     * earlier values.
     */
    public Obj_ECUST_STATUS getData(String id1 ) {


        Cursor cur = new Obj_EPARAM().runSQLtoCursor("Select * from FCUST_STATUS WHERE KODE = "+quote(id1),null);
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
     * moveToFirst followed by a do-while visits every row, each becoming a map with "Code" from
     * KODE and "Desc" from KET. Any exception is swallowed, and the maps gathered so far are
     * returned.
     */
    public ArrayList<HashMap<String, String>> getDataList1()
    {
        ArrayList<HashMap<String, String>> result=new ArrayList<HashMap<String, String>>();
        try
        {
            Cursor cursor=new Obj_EPARAM().runSQLtoCursor("SELECT * from FCUST_STATUS",null);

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
