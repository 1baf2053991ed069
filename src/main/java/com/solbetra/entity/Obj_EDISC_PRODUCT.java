/*
 * Holds one row of FDISC_PRODUCT. Through getDataList it reads every row matching a GDISC and
 * PCODE pair into new objects, reading XNO as an int and SDIC as a long.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EDISC_PRODUCT extends EntityBase{

    private String GDISC;
    private String PCODE;
    private int XNO ;
    private long SDIC;


    /**
     * Defaults are empty text and zero numbers.
     */
    public Obj_EDISC_PRODUCT (){
        this.GDISC     = "";
        this.PCODE     = "";
        this.XNO       = 0;
        this.SDIC      = 0;
    }


    public String getGDisc() {
        return GDISC;
    }

    public void setGDisc(String GDISC) {
        this.GDISC = GDISC;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCODE) {
        this.PCODE = PCODE;
    }

    public int getXNo() {
        return XNO;
    }

    public void setXNo(int XNO) {
        this.XNO = XNO;
    }

    public long getSDisc() {
        return SDIC;
    }

    /**
     * The setter is named setDisc while the getter is getSDisc; both act on the SDIC field.
     */
    public void setDisc(long SDISC) {
        this.SDIC = SDISC;
    }

    /**
     * Both values are bound as parameters, and no match gives an empty list. The cursor is closed
     * before the list is returned.
     */
    public ArrayList<Obj_EDISC_PRODUCT> getDataList(String gdisc, String pcode){
        ArrayList<Obj_EDISC_PRODUCT> Result = new ArrayList<Obj_EDISC_PRODUCT>();
        android.database.Cursor lcCrs = new Obj_EPARAM().runSQLtoCursor("Select * from FDISC_PRODUCT WHERE GDISC = ? AND PCODE = ?", new String[]{gdisc, pcode});
        if(lcCrs.getCount() >0){
            while(lcCrs.moveToNext()){
                Obj_EDISC_PRODUCT loCas = new Obj_EDISC_PRODUCT();
                //logika put data
                loCas.GDISC  = lcCrs.getString(lcCrs.getColumnIndex("GDISC"));
                loCas.PCODE = lcCrs.getString(lcCrs.getColumnIndex("PCODE"));
                loCas.XNO     = lcCrs.getInt(lcCrs.getColumnIndex("XNO"));
                loCas.SDIC   = lcCrs.getLong(lcCrs.getColumnIndex("SDIC"));

                //add to list
                Result.add(loCas);

            }
        }
        lcCrs.close();
        return Result;
    }



}
