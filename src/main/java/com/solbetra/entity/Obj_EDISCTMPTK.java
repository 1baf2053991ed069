/*
 * Keeps running totals per KODE in the FDISCTMPTK table. isExist tells whether a row for a KODE is
 * already present. createData inserts a new row with the starting totals, and updateData adds
 * further amounts onto an existing row in SQL. setPercent writes the TKODE, TPERCENT and TVALUE
 * columns of a row, which createData leaves out. getData and getDataList read rows back, and every
 * statement goes through a new Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EDISCTMPTK extends EntityBase {

    private String KODE;
    private double AMOUNT;
    private long QTYK;
    private long QTYT;
    private long QTYB;
    private String TKODE;
    private long TPERCENT;
    private double TVALUE;

    public Obj_EDISCTMPTK(){
        KODE = "";
        AMOUNT = 0;
        QTYK = 0;
        QTYT = 0;
        QTYB = 0;
        TKODE = "";
        TPERCENT = 0;
        TVALUE = 0;
    }

    public Obj_EDISCTMPTK(String xKODE, double xAMOUNT, long xQTYK, long xQTYT, long xQTYB, String xTKODE, long xTPERCENT, double xTVALUE){
        KODE = xKODE;
        AMOUNT = xAMOUNT;
        QTYK = xQTYK;
        QTYT = xQTYT;
        QTYB = xQTYB;
        TKODE = xTKODE;
        TPERCENT = xTPERCENT;
        TVALUE = xTVALUE;
    }

    public String getKode(){ return KODE; }
    public void setKode(String xKODE){ KODE = xKODE; }
    public double getAmount(){ return AMOUNT; }
    public void setAmount(double xAMOUNT){ AMOUNT = xAMOUNT; }
    public long getQtyK(){ return QTYK; }
    public void setQtyK(long xQTYK){ QTYK = xQTYK; }
    public long getQtyT(){ return QTYT; }
    public void setQtyT(long xQTYT){ QTYT = xQTYT; }
    public long getQtyB(){ return QTYB; }
    public void setQtyB(long xQTYB){ QTYB = xQTYB; }
    public String getTKode(){ return TKODE; }
    public void setTKode(String xTKODE){ TKODE = xTKODE; }
    public long getTPercent(){ return TPERCENT; }
    public void setTPercent(long xTPERCENT){ TPERCENT = xTPERCENT; }
    public double getTValue(){ return TVALUE; }
    public void setTValue(double xTVALUE){ TVALUE = xTVALUE; }

    // Doubles single quotes for use inside an SQL string literal; null stays null
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * moveToFirst returns false on an empty cursor, so the result is true only when at least one
     * row matches. Any exception is logged and gives false.
     */
    public boolean isExist(String xCODE) {
        boolean flagReturn = false;
        try {
            String sql = "";
            sql = "Select * From FDISCTMPTK Where KODE = '" + escape(xCODE) + "'";
            Cursor c;
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            c = clsRunSQL.runSQLtoCursor(sql, null);
            if (c.moveToFirst()) {
                flagReturn = true;
            }
            c.close();

        } catch (Exception ex) {
            Log.i("ClsDiscTempTK-isExist", ex.getMessage());
        }
        return flagReturn;
    }

    /**
     * Each of the four values is added to the stored column by the SQL itself, so calls
     * accumulate. For example, a stored AMOUNT of 100.0 plus cls.AMOUNT 25.0 becomes 125.0, and a
     * second identical call makes it 150.0. If no row has this KODE, nothing changes, because
     * UPDATE never inserts; a row must be created first with createData.
     */
    public void updateData(Obj_EDISCTMPTK cls){
        String sql = "";
        sql = "UPDATE FDISCTMPTK SET ";
        // The double is written through Java's string conversion, for example 25.0, and is not
        // quoted, so SQLite reads it as a number.
        sql += "AMOUNT = AMOUNT + " + cls.AMOUNT + ",";
        sql += "QTYK = QTYK + " + cls.QTYK + ",";
        sql += "QTYT = QTYT + " + cls.QTYT + ",";
        sql += "QTYB = QTYB + " + cls.QTYB + "";
        sql += " Where KODE = '" + escape(cls.KODE) + "'";
        try {
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            clsRunSQL.runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsDiscTempTK-updateData", ex.getMessage());
        }
    }

    /**
     * Only KODE, AMOUNT and the three quantities are supplied. TKODE, TPERCENT and TVALUE are not
     * given by this insert and can be written afterwards with setPercent.
     */
    public void createData(Obj_EDISCTMPTK cls){
        String sql = "";
        sql = "INSERT INTO FDISCTMPTK (KODE,AMOUNT,QTYK," +
                "QTYT," +
                "QTYB";
        sql += ") VALUES (";
        sql += "'"+escape(cls.KODE)+"',";
        sql += ""+cls.AMOUNT+",";
        sql += ""+cls.QTYK+",";
        sql += ""+cls.QTYT+",";
        sql += ""+cls.QTYB+"";
        sql += ")";
        try {
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            clsRunSQL.runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsDiscTempTK-createData", ex.getMessage());
        }
    }

    public void deleteAllData(){
        try {
            String sql= "Delete From FDISCTMPTK";
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            clsRunSQL.runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsDiscTempTK-deleteAllData", ex.getMessage());
        }
    }

    /**
     * Unlike updateData, these three columns are replaced, not added to. Setting TPERCENT 10 twice
     * leaves 10, not 20. Only the row whose KODE matches is touched, and the amounts and
     * quantities stay as they were.
     */
    public void setPercent(Obj_EDISCTMPTK cls){
        String sql = "";
        sql = "UPDATE FDISCTMPTK SET ";
        sql += "TKODE = '" + escape(cls.TKODE) + "',";
        sql += "TPERCENT = '" + cls.TPERCENT + "',";
        sql += "TVALUE = '" + cls.TVALUE + "'";
        sql += " Where KODE = '" + escape(cls.KODE) + "'";
        try {
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            clsRunSQL.runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsDiscTempTK-setPercent", ex.getMessage());
        }
    }

    /**
     * Fills this object from the first row with a matching KODE and returns this. When no row
     * matches, the earlier values remain.
     */
    public Obj_EDISCTMPTK getData(String xKODE) {
        String sql = "";
        sql = "SELECT * FROM FDISCTMPTK WHERE KODE = '"+ escape(xKODE) + "'";
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        if(c.getCount()>0){
            c.moveToFirst();
            KODE = c.getString(c.getColumnIndex("KODE"));
            AMOUNT = c.getDouble(c.getColumnIndex("AMOUNT"));
            QTYK = c.getLong(c.getColumnIndex("QTYK"));
            QTYT = c.getLong(c.getColumnIndex("QTYT"));
            QTYB = c.getLong(c.getColumnIndex("QTYB"));
            TKODE = c.getString(c.getColumnIndex("TKODE"));
            TPERCENT = c.getLong(c.getColumnIndex("TPERCENT"));
            TVALUE = c.getDouble(c.getColumnIndex("TVALUE"));
        }
        c.close();
        return this;
    }

    /**
     * Each row becomes a new object, in the order the cursor returns them. An empty table gives an
     * empty list.
     */
    public ArrayList<Obj_EDISCTMPTK> getDataList(){
        String sql = "";
        sql = "Select * from FDISCTMPTK";
        ArrayList<Obj_EDISCTMPTK> listData = new ArrayList<>();
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        if(c.getCount()>0){
            while (c.moveToNext()) {
                Obj_EDISCTMPTK cls = new Obj_EDISCTMPTK();
                cls.KODE = c.getString(c.getColumnIndex("KODE"));
                cls.AMOUNT = c.getDouble(c.getColumnIndex("AMOUNT"));
                cls.QTYK = c.getLong(c.getColumnIndex("QTYK"));
                cls.QTYT = c.getLong(c.getColumnIndex("QTYT"));
                cls.QTYB = c.getLong(c.getColumnIndex("QTYB"));
                cls.TKODE = c.getString(c.getColumnIndex("TKODE"));
                cls.TPERCENT = c.getLong(c.getColumnIndex("TPERCENT"));
                cls.TVALUE = c.getDouble(c.getColumnIndex("TVALUE"));
                listData.add(cls);
            }
        }
        c.close();
        return listData;
    }
}
