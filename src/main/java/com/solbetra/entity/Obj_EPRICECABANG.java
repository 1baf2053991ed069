/*
 * Holds one FPRICECABANG row, keyed by KODECABANG and PCODE, with three SELPRICE values. getData
 * runs its query through a new Obj_EPARAM, copies the first matching row into this instance and
 * returns it. When nothing matches, the fields keep their previous values, which are empty strings
 * and 0 after the no-argument constructor.
 */
package com.solbetra.entity;

import android.database.Cursor;

/**
 * Entity: PriceCabang.
 */
public class Obj_EPRICECABANG extends EntityBase {
    private String KODECABANG;
    private String PCODE;
    private double SELPRICE1;
    private double SELPRICE2;
    private double SELPRICE3;

    public Obj_EPRICECABANG() {
        KODECABANG = "";
        PCODE = "";
        SELPRICE1   = 0;
        SELPRICE2   = 0;
        SELPRICE3   = 0;
    }

    /**
     * All five fields are set, so an object built this way is complete without a getData call.
     */
    public Obj_EPRICECABANG(String kodeCabang, String PCode, double sellPrice1, double sellPrice2, double sellPrice3) {
        this.KODECABANG = kodeCabang;
        this.PCODE = PCode;
        this.SELPRICE1 = sellPrice1;
        this.SELPRICE2 = sellPrice2;
        this.SELPRICE3 = sellPrice3;
    }

    public String getKodeCabang() {
        return KODECABANG;
    }

    public void setKodeCabang(String this_kodeCabang) {
        this.KODECABANG = this_kodeCabang;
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

    public Obj_EPRICECABANG getData(String this_KodeCabang, String this_PCode) {
        // Quotes in either key are doubled before entering the literal, so A'1 becomes 'A''1'; a
        // null key is matched as the text "null", and only the first of several matches is used.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICECABANG WHERE  KODECABANG = '" + String.valueOf(this_KodeCabang).replace("'", "''") + "' AND PCODE = '" + String.valueOf(this_PCode).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.KODECABANG = cursor.getString(cursor.getColumnIndex("KODECABANG"));
            this.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
            this.SELPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELPRICE1"));
            this.SELPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELPRICE2"));
            this.SELPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELPRICE3"));
        }
        // Closing here is fine because the values are already copied into fields and nothing keeps
        // the cursor.
        cursor.close();
        return this;
    }
}
