/*
 * Reads rows of the FTOP table, each holding TOP1, KET and SDAY, through
 * Obj_EPARAM.runSQLtoCursor. The list methods create a fresh Obj_ETOP for each row. getDataTop and
 * getData instead copy one row into the object they are called on and return that same object, so
 * the caller's instance changes. Lookups by TOP1 quote the key with DatabaseUtils.sqlEscapeString
 * before it is joined into the SQL text.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ETOP  extends EntityBase {

    /**
     * Defaults are empty strings and zero, and getData and getDataTop leave them in place when no
     * row is found.
     */
    private String TOP1 = "";
    private String KET  = "";
    private int SDAY;

    public String getTOP1() {
        return  TOP1;
    }

    public void setTOP1(String sTOP1) {
        this.TOP1 = sTOP1;
    }
    public String getKet() {
        return this.KET;
    }
    public void setKet(String sValue) {
        this.KET = sValue;
    }
    public int getSDay() { return this.SDAY; }
    public void setSDay(int iValue) { this.SDAY = iValue;  }

    /**
     * moveToNext starts before the first row, so no row is skipped; an empty table gives an empty
     * list, not null.
     */
    public ArrayList<Obj_ETOP> getDataList(){
        ArrayList<Obj_ETOP> listData = new ArrayList<Obj_ETOP>();
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur =null;
        String sSQL = "Select * from FTOP";
        cur = theClsPARAM.runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_ETOP objdata = new Obj_ETOP();
                objdata.TOP1 = cur.getString(cur.getColumnIndex("TOP1"));
                objdata.KET = cur.getString(cur.getColumnIndex("KET"));
                objdata.SDAY = cur.getInt(cur.getColumnIndex("SDAY"));
                listData.add(objdata);
            }
        }
        cur.close();
        return listData;
    }

    public ArrayList<Obj_ETOP> getDataList(String sTOP){
        ArrayList<Obj_ETOP> listData = new ArrayList<Obj_ETOP>();
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur =null;
        // sqlEscapeString wraps the key in single quotes and doubles any inner quote, so a TOP1 of
        // O'K becomes 'O''K' in the WHERE clause.
        String sSQL = "Select * from FTOP WHERE TOP1 = "+DatabaseUtils.sqlEscapeString(sTOP);
        cur = theClsPARAM.runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_ETOP objdata = new Obj_ETOP();
                objdata.TOP1 = cur.getString(cur.getColumnIndex("TOP1"));
                objdata.KET = cur.getString(cur.getColumnIndex("KET"));
                objdata.SDAY = cur.getInt(cur.getColumnIndex("SDAY"));
                listData.add(objdata);
            }
        }
        cur.close();
        return listData;
    }

    /**
     * Copies the first row of an unfiltered, unordered query into this object, so which row that
     * is depends on SQLite's scan order.
     */
    public Obj_ETOP getDataTop(){
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur =null;
        String sSQL = "Select * from FTOP";
        cur = theClsPARAM.runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            TOP1 = cur.getString(cur.getColumnIndex("TOP1"));
            KET = cur.getString(cur.getColumnIndex("KET"));
            SDAY = cur.getInt(cur.getColumnIndex("SDAY"));
        }
        cur.close();
        return this;
    }


    /**
     * Returns one row per distinct SDAY up to the SDAY of the given TOP1. With rows A=7, B=14,
     * C=30 and sTOP=B, the bound is 14 and rows A and B come back. When several rows share an
     * SDAY, SQLite's GROUP BY supplies TOP1 and KET from one of them. An unknown sTOP makes the
     * subquery NULL, so nothing matches and the list is empty.
     */
    public ArrayList<Obj_ETOP> getDataList1(String sTOP){
        ArrayList<Obj_ETOP> listData = new ArrayList<Obj_ETOP>();
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur =null;

        String sSQL = "Select * from ftop  where sday <= (SELECT SDAY FROM FTOP WHERE TOP1 = "+DatabaseUtils.sqlEscapeString(sTOP)+") GROUP BY SDAY";

        cur = theClsPARAM.runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                Obj_ETOP objdata = new Obj_ETOP();
                objdata.TOP1 = cur.getString(cur.getColumnIndex("TOP1"));
                objdata.KET = cur.getString(cur.getColumnIndex("KET"));
                objdata.SDAY = cur.getInt(cur.getColumnIndex("SDAY"));
                listData.add(objdata);
            }
        }
        cur.close();
        return listData;
    }

    /**
     * Fills this object from the row whose TOP1 equals sTOP and returns it; on no match the
     * earlier field values stay.
     */
    public Obj_ETOP getData(String sTOP){
        Obj_EPARAM theClsPARAM = new Obj_EPARAM();
        Cursor cur =null;
        String sSQL = "Select * from FTOP";
        sSQL += " WHERE TOP1 = "+DatabaseUtils.sqlEscapeString(sTOP);
        cur = theClsPARAM.runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            TOP1 = cur.getString(cur.getColumnIndex("TOP1"));
            KET = cur.getString(cur.getColumnIndex("KET"));
            SDAY = cur.getInt(cur.getColumnIndex("SDAY"));
        }
        cur.close();
        return this;
    }

    /**
     * Builds maps with Code taken from TOP1 and Desc from KET, leaving SDAY out. The do-while
     * after moveToFirst reads the first row before advancing. Any exception is swallowed, and the
     * maps collected up to that point are returned.
     */
    public ArrayList<HashMap<String, String>> getDataList1() {
        ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
        Cursor cur = null;
        try
        {
            String sSQL = "SELECT * from FTOP";
            Obj_EPARAM theCls = new Obj_EPARAM();
            cur = theCls.runSQLtoCursor(sSQL,null);
            if (cur.getCount() > 0)
            {
                cur.moveToFirst();
                do {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Code", cur.getString(cur.getColumnIndex("TOP1")));
                    map.put("Desc", cur.getString(cur.getColumnIndex("KET")));
                    listData.add(map);
                }
                while (cur.moveToNext()) ;
            }
            cur.close();
        }
        catch (Exception er)
        {
        }
        return listData;
    }

}
