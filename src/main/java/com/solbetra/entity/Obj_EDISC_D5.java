/*
 * Reads rows of the FDISC_D5 table, where each row holds a KODE, an XNO, a MINRANGE to MAXRANGE
 * pair and TKODE, TPERCENT and TVALUE columns. getData loads one row into the object it is called
 * on. The two getDataList overloads return new objects for every row, either of the whole table or
 * of one KODE. Queries go through a new Obj_EPARAM each time, and their exceptions reach the
 * caller.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EDISC_D5 extends EntityBase {

    private String KODE;
    private String XNO;
    private double MINRANGE;
    private double MAXRANGE;
    private String TKODE;
    private double TPERCENT;
    private double TVALUE;

    /**
     * Strings start empty and numbers at zero until a read or a setter changes them.
     */
    public Obj_EDISC_D5(){
        KODE = "";
        XNO = "";
        MINRANGE = 0;
        MAXRANGE = 0;
        TKODE = "";
        TPERCENT = 0;
        TVALUE = 0;
    }

    public Obj_EDISC_D5(String xKODE, String xXNO, double xMINRANGE, double xMAXRANGE, String xTKODE, double xTPERCENT, double xTVALUE){
        KODE = xKODE;
        XNO = xXNO;
        MINRANGE = xMINRANGE;
        MAXRANGE = xMAXRANGE;
        TKODE = xTKODE;
        TPERCENT = xTPERCENT;
        TVALUE = xTVALUE;
    }

    public String getKode(){ return KODE; }
    public void setKode(String xKODE){ KODE = xKODE; }
    public String getXNo(){ return XNO; }
    public void setXNo(String xXNO){ XNO = xXNO; }
    public double getMinRange(){ return MINRANGE; }
    public void setMinRange(double xMINRANGE){ MINRANGE = xMINRANGE; }
    public double getMaxRange(){ return MAXRANGE; }
    public void setMaxRange(double xMAXRANGE){ MAXRANGE = xMAXRANGE; }
    public String getTKode(){ return TKODE; }
    public void setTKode(String xTKODE){ TKODE = xTKODE; }
    public double getTPercent(){ return TPERCENT; }
    public void setTPercent(double xTPERCENT){ TPERCENT = xTPERCENT; }
    public double getTValue(){ return TVALUE; }
    public void setTValue(double xTVALUE){ TVALUE = xTVALUE; }

    // Doubles single quotes for use inside an SQL string literal; null stays null
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Several rows can share a KODE, as the filtered getDataList allows, yet only the first one
     * the cursor returns is kept. That row overwrites this object's fields, and this is returned.
     * With no match, the earlier field values stay.
     */
    public Obj_EDISC_D5 getData(String xKODE) {
        String sql = "";
        sql = "SELECT * FROM FDISC_D5 WHERE KODE = '"+ escape(xKODE) + "'";
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        if(c.getCount()>0){
            c.moveToFirst();
            KODE = c.getString(c.getColumnIndex("KODE"));
            XNO = c.getString(c.getColumnIndex("XNO"));
            MINRANGE = c.getDouble(c.getColumnIndex("MINRANGE"));
            MAXRANGE = c.getDouble(c.getColumnIndex("MAXRANGE"));
            TKODE = c.getString(c.getColumnIndex("TKODE"));
            TPERCENT = c.getDouble(c.getColumnIndex("TPERCENT"));
            TVALUE = c.getDouble(c.getColumnIndex("TVALUE"));
        }
        c.close();
        return this;
    }

    /**
     * Returns every row in the table, each as a separate object. An empty table gives an empty
     * list.
     */
    public ArrayList<Obj_EDISC_D5> getDataList(){
        String sql = "";
        sql = "Select * from FDISC_D5";
        ArrayList<Obj_EDISC_D5> listData = new ArrayList<>();
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        if(c.getCount()>0){
            while (c.moveToNext()) {
                Obj_EDISC_D5 cls = new Obj_EDISC_D5();
                cls.KODE = c.getString(c.getColumnIndex("KODE"));
                cls.XNO = c.getString(c.getColumnIndex("XNO"));
                cls.MINRANGE = c.getDouble(c.getColumnIndex("MINRANGE"));
                cls.MAXRANGE = c.getDouble(c.getColumnIndex("MAXRANGE"));
                cls.TKODE = c.getString(c.getColumnIndex("TKODE"));
                cls.TPERCENT = c.getDouble(c.getColumnIndex("TPERCENT"));
                cls.TVALUE = c.getDouble(c.getColumnIndex("TVALUE"));
                listData.add(cls);
            }
        }
        c.close();
        return listData;
    }

    /**
     * Returns all rows for one KODE, each with its own range and T values. A null xKode passes
     * through escape unchanged and is joined into the text as null, so it matches only a KODE
     * stored as that word.
     */
    public ArrayList<Obj_EDISC_D5> getDataList(String xKode){
        String sql = "";
        sql = "Select * from FDISC_D5 WHERE KODE = '"+ escape(xKode) + "'";
        ArrayList<Obj_EDISC_D5> listData = new ArrayList<>();
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        if(c.getCount()>0){
            // The cursor starts before its first row, so moveToNext reaches row one on the first
            // pass.
            while (c.moveToNext()) {
                Obj_EDISC_D5 cls = new Obj_EDISC_D5();
                cls.KODE = c.getString(c.getColumnIndex("KODE"));
                cls.XNO = c.getString(c.getColumnIndex("XNO"));
                cls.MINRANGE = c.getDouble(c.getColumnIndex("MINRANGE"));
                cls.MAXRANGE = c.getDouble(c.getColumnIndex("MAXRANGE"));
                cls.TKODE = c.getString(c.getColumnIndex("TKODE"));
                cls.TPERCENT = c.getDouble(c.getColumnIndex("TPERCENT"));
                cls.TVALUE = c.getDouble(c.getColumnIndex("TVALUE"));
                listData.add(cls);
            }
        }
        c.close();
        return listData;
    }

}
