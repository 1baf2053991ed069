/*
 * Holds one FPRICE_DISTCHANNEL row, identified by KODEINDUSTRI, DISTRIK and PCODE together, with
 * three selling prices. getData queries through a fresh Obj_EPARAM, copies the first matching row
 * into this instance and returns it. A miss keeps the existing field values.
 */
package com.solbetra.entity;

import android.database.Cursor;

/**
 * Entity: FPRICE_DISTCHANNEL.
 */
public class Obj_EPRICE_DISTCHANNEL extends EntityBase {
    private String KODEINDUSTRI;
    private String DISTRIK;
    private String PCODE;
    private double SELPRICE1;
    private double SELPRICE2;
    private double SELPRICE3;

    /**
     * Fields start empty or 0, so a lookup that matches nothing returns these defaults.
     */
    public Obj_EPRICE_DISTCHANNEL() {
        this.KODEINDUSTRI   = "";
        this.DISTRIK        = "";
        this.PCODE          = "";
        this.SELPRICE1      = 0;
        this.SELPRICE2      = 0;
        this.SELPRICE3      = 0;
    }

    public String getKodeIndustri() {
        return KODEINDUSTRI;
    }

    public void setKodeIndustri(String this_KodeIndustri) {
        this.KODEINDUSTRI = this_KodeIndustri;
    }

    public String getDistrik() {
        return this.DISTRIK;
    }

    public void setDistrik(String this_Distrik) {
        this.DISTRIK = this_Distrik;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String this_PCode) {
        this.PCODE = this_PCode;
    }

    public double getSellPrice1() {
        return SELPRICE1;
    }

    public void setSellPrice1(double sellPrice1) {
        this.SELPRICE1 = sellPrice1;
    }

    public double getSellPrice2() {
        return SELPRICE2;
    }

    public void setSellPrice2(double sellPrice2) {
        this.SELPRICE2 = sellPrice2;
    }

    public double getSellPrice3() {
        return SELPRICE3;
    }

    public void setSellPrice3(double sellPrice3) {
        this.SELPRICE3 = sellPrice3;
    }

    public Obj_EPRICE_DISTCHANNEL getData(String this_KodeIndustri, String this_Distrik, String this_PCode) {
        // The clause tests KODEINDUSTRI, PCODE, then DISTRIK, unlike the parameter order; all
        // three must match, each is quote-doubled, and a null argument becomes the text "null".
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICE_DISTCHANNEL WHERE  KODEINDUSTRI = '" + String.valueOf(this_KodeIndustri).replace("'", "''") + "' AND PCODE = '" + String.valueOf(this_PCode).replace("'", "''") + "' AND DISTRIK = '" + String.valueOf(this_Distrik).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODEINDUSTRI = cursor.getString(cursor.getColumnIndex("KODEINDUSTRI"));
            this.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
            this.DISTRIK = cursor.getString(cursor.getColumnIndex("DISTRIK"));
            // Prices are read from SELLPRICE1 to SELLPRICE3, spelled with a double L, so the table
            // must carry those column names for getColumnIndex to find them.
            this.SELPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
            this.SELPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
            this.SELPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
        }
        cursor.close();
        return this;
    }

}
