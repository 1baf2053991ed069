/*
 * Stores and reads rows of the FDISCTMP table, one row per object, keyed for lookups and deletes
 * by PCODE. Each method builds its SQL as text, passing string fields through escape, and hands
 * the SQL to a new Obj_EPARAM: runSQL for writes and runSQLtoCursor for reads. Write methods catch
 * any exception and only log it, so the caller gets no signal of failure. Read methods catch
 * nothing, so a failing query throws to the caller. getData fills the object it is called on,
 * while getDataList builds a fresh object for each row.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EDISCTMP extends EntityBase {

    private String DISPC;
    private String DISC1;
    private String DISC2;
    private String PCODE;
    private int K31;
    private int K21;
    private double SUBTOTAL;
    private long QTY;

    /**
     * Strings start empty and numbers at zero, so a fresh object never returns null. Reads can
     * later store null from a NULL column.
     */
    public Obj_EDISCTMP(){
        DISPC = "";
        DISC1 = "";
        DISC2 = "";
        PCODE = "";
        K31 = 0;
        K21 = 0;
        SUBTOTAL = 0;
        QTY = 0;
    }

    public Obj_EDISCTMP(String xDISPC, String xDISC1, String xDISC2, String xPCODE, int xK31, int xK21, double xSUBTOTAL, long xQTY){
        DISPC = xDISPC;
        DISC1 = xDISC1;
        DISC2 = xDISC2;
        PCODE = xPCODE;
        K31 = xK31;
        K21 = xK21;
        SUBTOTAL = xSUBTOTAL;
        QTY = xQTY;
    }

    public String getDisPc(){ return DISPC; }
    public void setDisPc(String xDISPC){ DISPC = xDISPC; }
    public String getDisc1(){ return DISC1; }
    public void setDisc1(String xDISC1){ DISC1 = xDISC1; }
    public String getDisc2(){ return DISC2; }
    public void setDisc2(String xDISC2){ DISC2 = xDISC2; }
    public String getPCode(){ return PCODE; }
    public void setPCode(String xPCODE){ PCODE = xPCODE; }
    public int getK31(){ return K31; }
    public void setK31(int xK31){ K31 = xK31; }
    public int getK21(){ return K21; }
    public void setK21(int xK21){ K21 = xK21; }
    public double getSubTotal(){ return SUBTOTAL; }
    public void setSubTotal(double xSUBTOTAL){ SUBTOTAL = xSUBTOTAL; }
    public long getQty(){ return QTY; }
    public void setQty(long xQTY){ QTY = xQTY; }

    // Doubles single quotes for use inside an SQL string literal; null stays null
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Values come from cls, not from this object. The column list and the VALUES list must stay in
     * the same order, because each value is matched to a column only by its position. Every value
     * is written inside single quotes, the numbers included.
     */
    public void createData(Obj_EDISCTMP cls){
        String sql = "";
        sql = "INSERT INTO FDISCTMP (DISPC,DISC1,DISC2," +
                "PCODE," +
                "K31," +
                "K21," +
                "SUBTOTAL," +
                "QTY";
        sql += ") VALUES (";
        sql += "'"+escape(cls.DISPC)+"',";
        sql += "'"+escape(cls.DISC1)+"',";
        sql += "'"+escape(cls.DISC2)+"',";
        sql += "'"+escape(cls.PCODE)+"',";
        sql += "'"+cls.K31+"',";
        sql += "'"+cls.K21+"',";
        sql += "'"+cls.SUBTOTAL+"',";
        sql += "'"+cls.QTY+"'";
        sql += ")";
        try {
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            clsRunSQL.runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsDiscTemp-CreateData", ex.getMessage());
        }
    }

    /**
     * Removes every row whose PCODE matches, so duplicate rows for one PCODE all go at once.
     */
    public void deleteData(String xPCODE){
        String sql= "Delete From FDISCTMP where PCODE='"+ escape(xPCODE)+"'";
        try {
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            clsRunSQL.runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsDiscTemp-deleteData", ex.getMessage());
        }
    }

    public void deleteAllData(){
        try {
            String sql= "Delete From FDISCTMP ";
            Obj_EPARAM clsRunSQL = new Obj_EPARAM();
            clsRunSQL.runSQL(sql);
        } catch (Exception ex) {
            Log.i("ClsDiscTemp-deleteAllData", ex.getMessage());
        }
    }

    /**
     * Overwrites this object's fields from the first matching row and returns this. When nothing
     * matches, the fields keep whatever values they held before the call.
     */
    public Obj_EDISCTMP getData(String xPCODE) {
        String sql = "";
        sql = "SELECT * FROM FDISCTMP WHERE PCODE = '"+ escape(xPCODE) + "'";
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        // moveToFirst is only reached when at least one row exists.
        if(c.getCount()>0){
            c.moveToFirst();
            DISPC = c.getString(c.getColumnIndex("DISPC"));
            DISC1 = c.getString(c.getColumnIndex("DISC1"));
            DISC2 = c.getString(c.getColumnIndex("DISC2"));
            PCODE = c.getString(c.getColumnIndex("PCODE"));
            K31 = c.getInt(c.getColumnIndex("K31"));
            K21 = c.getInt(c.getColumnIndex("K21"));
            SUBTOTAL = c.getDouble(c.getColumnIndex("SUBTOTAL"));
            QTY = c.getLong(c.getColumnIndex("QTY"));
        }
        c.close();
        return this;
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    public ArrayList<Obj_EDISCTMP> getDataList(){
        String sql = "";
        sql = "Select * from FDISCTMP";
        ArrayList<Obj_EDISCTMP> listData = new ArrayList<>();
        Cursor c;
        Obj_EPARAM clsRunSQL = new Obj_EPARAM();
        c = clsRunSQL.runSQLtoCursor(sql, null);
        if(c.getCount()>0){
            // A new cursor sits before its first row, so the first moveToNext lands on row one.
            // The loop ends after the last row.
            while (c.moveToNext()) {
                Obj_EDISCTMP cls = new Obj_EDISCTMP();
                cls.DISPC = c.getString(c.getColumnIndex("DISPC"));
                cls.DISC1 = c.getString(c.getColumnIndex("DISC1"));
                cls.DISC2 = c.getString(c.getColumnIndex("DISC2"));
                cls.PCODE = c.getString(c.getColumnIndex("PCODE"));
                cls.K31 = c.getInt(c.getColumnIndex("K31"));
                cls.K21 = c.getInt(c.getColumnIndex("K21"));
                cls.SUBTOTAL = c.getDouble(c.getColumnIndex("SUBTOTAL"));
                cls.QTY = c.getLong(c.getColumnIndex("QTY"));
                listData.add(cls);
            }
        }
        c.close();
        return listData;
    }
}
