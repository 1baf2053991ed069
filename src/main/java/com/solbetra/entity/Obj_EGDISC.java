/*
 * Reads discount group codes and names from FGDISC into this object by code, into a list of
 * objects, or into a list of maps. getDataList1 gives each row as a map with the keys Code and
 * Desc instead of the GDISC and GDDISCNAME column names.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EGDISC extends EntityBase {

    private String GDISC = "";
    private String GDDISCNAME = "";

    public Obj_EGDISC() {
    }

    /**
     * Builds an entry directly from a code and a name without touching the database.
     */
    public Obj_EGDISC(String pGDisc, String pGDiscNmae) {
        this.GDISC = pGDisc;
        this.GDDISCNAME = pGDiscNmae;
    }


    public String getGDisc() {
        return GDISC;
    }

    public void setGDisc(String pgdisc) {
        this.GDISC = pgdisc;
    }

    public String getGDiscName() {
        return GDDISCNAME;
    }

    public void setGDiscName(String pgdiscName) {
        this.GDDISCNAME = pgdiscName;
    }

    /**
     * Fills this object from the first FGDISC row with the given code and returns it. With no
     * match, both fields keep their previous values.
     */
    public Obj_EGDISC getData(String GDisc){
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("SELECT * FROM FGDISC WHERE GDISC = "+DatabaseUtils.sqlEscapeString(GDisc),null);
        if (rs.getCount() > 0)
        {

            rs.moveToFirst();
            this.GDISC = rs.getString(rs.getColumnIndex("GDISC"));
            this.GDDISCNAME = rs.getString(rs.getColumnIndex("GDDISCNAME"));
        }

        rs.close();
        return this;
    }

    public ArrayList<Obj_EGDISC> getDataList(){

        ArrayList<Obj_EGDISC> out = new ArrayList<Obj_EGDISC>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("Select * from FGDISC",null);
        if (rs.getCount() > 0 ){

            while (rs.moveToNext()){
                Obj_EGDISC row = new Obj_EGDISC();
                row.GDISC = rs.getString(rs.getColumnIndex("GDISC"));
                row.GDDISCNAME =  rs.getString(rs.getColumnIndex("GDDISCNAME"));
                out.add(row);
            }
        }
        rs.close();
        return out;
    }

    public ArrayList<HashMap<String,String>> getDataList1(){

        ArrayList<HashMap<String,String>> out = new ArrayList<HashMap<String, String>>();

        // Any exception ends the read silently, and the rows gathered up to that point are
        // returned.
        try {
            Obj_EPARAM param = new Obj_EPARAM();

            Cursor rs = param.runSQLtoCursor("Select * from FGDISC",null);
            // Calling moveToFirst before the do-while makes the body run for the first row. The
            // count guard stops it running on an empty cursor, so an empty table gives an empty
            // list.
            if (rs.getCount() > 0){
                rs.moveToFirst();
                do {

                    HashMap<String,String> xList = new HashMap<String, String>();
                    xList.put("Code",rs.getString(rs.getColumnIndex("GDISC")));
                    xList.put("Desc",rs.getString(rs.getColumnIndex("GDDISCNAME")));
                    out.add(xList);
                }
                while (rs.moveToNext());

            }
            rs.close();
        }catch (Exception e){

        }

        return out;
    }
}
