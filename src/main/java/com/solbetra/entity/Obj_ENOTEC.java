/*
 * Reads the FNOTEC table, where each row holds a KODE, a KET and four flag columns. getData and
 * getData1 fill this object from the first row matching a KODE or a KET and return this, while
 * getDataList returns new objects for rows with a given FLAG_BUY. The class only reads; it has no
 * method that writes to the table.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ENOTEC extends EntityBase {

    private String KODE;
    private String KET;
    private String FLAG_CAP ;
    private String FLAG_BAR ;
    private String FLAG_SIG;
    private String FLAG_BUY;

    public Obj_ENOTEC() {
        KODE = "";
        KET = "";
        FLAG_CAP = "";
        FLAG_BAR = "";
        FLAG_SIG = "";
        FLAG_BUY = "";
    }

    /**
     * The four flags are set to "" as in the no-argument constructor, so only KODE and KET take
     * the given values.
     */
    public Obj_ENOTEC(String mKode, String mKet) {
        FLAG_CAP = "";
        FLAG_BAR = "";
        FLAG_SIG = "";
        FLAG_BUY = "";

        this.KODE = mKode;
        this.KET = mKet;
    }

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public String getKet() {
        return KET;
    }

    public void setKet(String KET) {
        this.KET = KET;
    }

    public String getFlagCap() {
        return FLAG_CAP;
    }

    public void setFlagCap(String FLAG_CAP) {
        this.FLAG_CAP = FLAG_CAP;
    }

    public String getFlagBar() {
        return FLAG_BAR;
    }

    public void setFlagBar(String FLAG_BAR) {
        this.FLAG_BAR = FLAG_BAR;
    }

    public String getFlagSig() {
        return FLAG_SIG;
    }

    public void setFlagSig(String FLAG_SIG) {
        this.FLAG_SIG = FLAG_SIG;
    }

    public String getFlagBuy() {
        return FLAG_BUY;
    }

    public void setFlagBuy(String FLAG_BUY) {
        this.FLAG_BUY = FLAG_BUY;
    }

    /**
     * Looks up by KODE; on no match all six fields keep their previous values, since nothing is
     * reset before the query.
     */
    public Obj_ENOTEC getData(String mKode) {
        String strSQL = "SELECT * FROM FNOTEC WHERE KODE = ?";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{mKode});
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.setKode(c.getString(c.getColumnIndex("KODE")));
            this.setKet(c.getString(c.getColumnIndex("KET")));
            this.setFlagCap(c.getString(c.getColumnIndex("FLAG_CAP")));
            this.setFlagBar(c.getString(c.getColumnIndex("FLAG_BAR")));
            this.setFlagSig(c.getString(c.getColumnIndex("FLAG_SIG")));
            this.setFlagBuy(c.getString(c.getColumnIndex("FLAG_BUY")));
        }
        c.close();
        return this;

    }
    /**
     * Same as getData, but matches on KET; when several rows share a KET, only the first one
     * returned is loaded.
     */
    public Obj_ENOTEC getData1(String mKet) {
        String strSQL = "SELECT * FROM FNOTEC WHERE KET = ?";
        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{mKet});
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.setKode(c.getString(c.getColumnIndex("KODE")));
            this.setKet(c.getString(c.getColumnIndex("KET")));
            this.setFlagCap(c.getString(c.getColumnIndex("FLAG_CAP")));
            this.setFlagBar(c.getString(c.getColumnIndex("FLAG_BAR")));
            this.setFlagSig(c.getString(c.getColumnIndex("FLAG_SIG")));
            this.setFlagBuy(c.getString(c.getColumnIndex("FLAG_BUY")));
        }
        c.close();
        return this;

    }

    /**
     * Filters on FLAG_BUY, but each object gets only KODE and KET from its row. Its four flags,
     * FLAG_BUY included, stay "" from the constructor, so a caller that needs them must load the
     * row again, for example with getData(getKode()).
     */
    public ArrayList<Obj_ENOTEC> getDataList(String mFlagBuy) {
        ArrayList<Obj_ENOTEC> returnList = new ArrayList<Obj_ENOTEC>();
        String strSQL = "Select * from FNOTEC WHERE FLAG_BUY = ?";

        Obj_ENOTEC data;

        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, new String[]{mFlagBuy});

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_ENOTEC();
                data.setKode(c.getString(c.getColumnIndex("KODE")));
                data.setKet(c.getString(c.getColumnIndex("KET")));
                returnList.add(data);
            }
        }

        // The cursor is closed once all rows are copied; on an empty result the loop is skipped
        // and an empty list is returned.
        c.close();
        return returnList;
    }

}
