/*
 * Holds one row of the FDISC_D6 table and loads such rows through cursors from
 * Obj_EPARAM.runSQLtoCursor. The two getData overloads copy the first matching row into this same
 * object and return it, so the caller gets back the instance it called on. getDataList builds a
 * fresh object for each row instead. Every load reads columns by name, so the fields and the table
 * columns must stay in step, and each cursor is closed before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EDISC_D6  extends EntityBase{

    private String KODE;
    private String PCODE;
    private String XNO;
    /**
     * MINQTY and MAXQTY form the inclusive quantity band that getData(String, String, Long)
     * filters on; XMINQTY and XMAXQTY are kept as separate text values and take part in no filter
     * here.
     */
    private double  MINQTY;
    private double  MAXQTY;
    private String XMINQTY;
    private String XMAXQTY;
    private double KPERCENT;


    /**
     * Starts every text field empty and every number at zero, and these are what a fresh object
     * still holds after a getData call that matches no row.
     */
    public Obj_EDISC_D6 (){
        this.KODE  = "";
        this.PCODE = "";
        this.XNO     = "";
        this.MINQTY   = 0d;
        this.MAXQTY   = 0d;
        this.XMINQTY   = "";
        this.XMAXQTY   = "";
        this.KPERCENT = 0d;
    }

    // the sixth argument is accepted but not stored
    public Obj_EDISC_D6(String KODE, String PCode, String XNO, double MINQTY, double MAXQTY, String unused, String XMINQTY, String XMAXQTY, double KPERCENT   ){
        this.KODE  = KODE;
        this.PCODE = PCode;
        this.XNO     = XNO;
        this.MINQTY   = MINQTY;
        this.MAXQTY   = MAXQTY;
        this.XMINQTY   = XMINQTY;
        this.XMAXQTY   = XMAXQTY;
        this.KPERCENT = KPERCENT;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCode) {
        this.PCODE = PCode;
    }

    public String getXNo() {
        return XNO;
    }

    public void setXNo(String XNO) {
        this.XNO = XNO;
    }

    public double getMinQty() {
        return MINQTY;
    }

    public void setMinQty(double MINQTY) {
        this.MINQTY = MINQTY;
    }

    public double getMaxQty() {
        return MAXQTY;
    }

    public void setMaxQty(double MAXQTY) {
        this.MAXQTY = MAXQTY;
    }

    public String getXMinQty() {
        return XMINQTY;
    }

    public void setXMinQty(String XMINQTY) {
        this.XMINQTY = XMINQTY;
    }

    public String getXMaxQty() {
        return XMAXQTY;
    }

    public void setXMaxQty(String XMAXQTY) {
        this.XMAXQTY = XMAXQTY;
    }

    public double getKPercent() {
        return KPERCENT;
    }

    public void setKPercent(double KPERCENT) {
        this.KPERCENT = KPERCENT;
    }

    /**
     * Finds the row for the code pair whose band contains QTY, with both ends included: with
     * MINQTY 10 and MAXQTY 20, a QTY of 10, 15 or 20 matches and 21 does not. If several bands
     * overlap, only the first row the database returns is copied. If none matches, this object
     * keeps its previous values.
     */
    public Obj_EDISC_D6 getData(String Kode, String PCode, Long QTY){
        Obj_EDISC_D6 Result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDISC_D6 WHERE KODE = ? AND PCODE = ? AND  MINQTY <= "+QTY+" AND MAXQTY >= "+QTY ,new String[]{Kode, PCode});
        if(lcCrs.getCount() >0){
            lcCrs.moveToFirst();
            Result.KODE  = lcCrs.getString(lcCrs.getColumnIndex("KODE"));
            Result.PCODE = lcCrs.getString(lcCrs.getColumnIndex("PCODE"));
            Result.XNO     = lcCrs.getString(lcCrs.getColumnIndex("XNO"));
            Result.MINQTY   = lcCrs.getDouble(lcCrs.getColumnIndex("MINQTY"));
            Result.MAXQTY   = lcCrs.getDouble(lcCrs.getColumnIndex("MAXQTY"));
            Result.XMINQTY   = lcCrs.getString(lcCrs.getColumnIndex("XMINQTY"));
            Result.XMAXQTY   = lcCrs.getString(lcCrs.getColumnIndex("XMAXQTY"));
            Result.KPERCENT   = lcCrs.getDouble(lcCrs.getColumnIndex("KPERCENT"));

        }
        // Closing here, after the copy, releases the cursor whether or not a row was found.
        lcCrs.close();
        return Result;
    }
    /**
     * Looks up by the code pair alone and ignores quantity, so when a pair has several bands the
     * copied one is whichever row comes first.
     */
    public Obj_EDISC_D6 getData(String Kode, String PCode){
        Obj_EDISC_D6 Result = this;
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FDISC_D6 WHERE KODE = ? AND PCODE = ?" ,new String[]{Kode, PCode});
        if(lcCrs.getCount() >0){
            lcCrs.moveToFirst();
            Result.KODE  = lcCrs.getString(lcCrs.getColumnIndex("KODE"));
            Result.PCODE = lcCrs.getString(lcCrs.getColumnIndex("PCODE"));
            Result.XNO     = lcCrs.getString(lcCrs.getColumnIndex("XNO"));
            Result.MINQTY   = lcCrs.getDouble(lcCrs.getColumnIndex("MINQTY"));
            Result.MAXQTY   = lcCrs.getDouble(lcCrs.getColumnIndex("MAXQTY"));
            Result.XMINQTY   = lcCrs.getString(lcCrs.getColumnIndex("XMINQTY"));
            Result.XMAXQTY   = lcCrs.getString(lcCrs.getColumnIndex("XMAXQTY"));
            Result.KPERCENT   = lcCrs.getDouble(lcCrs.getColumnIndex("KPERCENT"));

        }
        lcCrs.close();
        return Result;
    }


    /**
     * Reads the whole table. The cursor starts before the first row, so moveToNext both advances
     * and reports whether a row remains. An empty table gives an empty list, not null.
     */
    public ArrayList<Obj_EDISC_D6> getDataList(){
        ArrayList<Obj_EDISC_D6> Result = new ArrayList<Obj_EDISC_D6>();
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("Select * from FDISC_D6", null);
        if(lcCrs.getCount() >0){
            while(lcCrs.moveToNext()){
                Obj_EDISC_D6 loCas = new Obj_EDISC_D6();
                //logika put data
                loCas.KODE  = lcCrs.getString(lcCrs.getColumnIndex("KODE"));
                loCas.PCODE = lcCrs.getString(lcCrs.getColumnIndex("PCODE"));
                loCas.XNO     = lcCrs.getString(lcCrs.getColumnIndex("XNO"));
                loCas.MINQTY   = lcCrs.getDouble(lcCrs.getColumnIndex("MINQTY"));
                loCas.MAXQTY   = lcCrs.getDouble(lcCrs.getColumnIndex("MAXQTY"));
                loCas.XMINQTY   = lcCrs.getString(lcCrs.getColumnIndex("XMINQTY"));
                loCas.XMAXQTY   = lcCrs.getString(lcCrs.getColumnIndex("XMAXQTY"));
                loCas.KPERCENT   = lcCrs.getDouble(lcCrs.getColumnIndex("KPERCENT"));
                //add to list
                Result.add(loCas);

            }
        }
        lcCrs.close();
        return Result;
    }
}
