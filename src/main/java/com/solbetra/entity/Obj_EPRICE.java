/*
 * Models an FPRICE row keyed by GHARGA and PCODE, with five SELPRICE values and a PRICEDATE
 * string, and loads such rows through SQL run by a fresh Obj_EPARAM. getData and getData1 fill
 * this instance from the first matching row and return it, leaving the fields unchanged on a miss.
 * The list methods create one new object per row. Methods ending in 1 copy only PCODE and
 * SELPRICE1, so every other field keeps its default or prior value.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Entity: EPRICE.
 */
public class Obj_EPRICE extends EntityBase {
    private String GHARGA;
    private String PCODE;
    private double SELPRICE1;
    private double SELPRICE2;
    private double SELPRICE3;
    private double SELPRICE4;
    private double SELPRICE5;
    /**
     * PRICEDATE is kept as the raw column string; nothing here parses or checks it.
     */
    private String PRICEDATE;

    public Obj_EPRICE() {
        GHARGA      = "";
        PCODE       = "";
        SELPRICE1   = 0;
        SELPRICE2   = 0;
        SELPRICE3   = 0;
        SELPRICE4   = 0;
        SELPRICE5   = 0;
        PRICEDATE   = "";
    }

    /**
     * Only three prices are passed in; SELPRICE4 and SELPRICE5 start at 0 and PRICEDATE empty
     * until set through setters or getData.
     */
    public Obj_EPRICE(String gharga, String PCode, double sellPrice1, double sellPrice2, double sellPrice3) {
        GHARGA      = gharga;
        PCODE       = PCode;
        SELPRICE1   = sellPrice1;
        SELPRICE2   = sellPrice2;
        SELPRICE3   = sellPrice3;
        PRICEDATE   = "";
        SELPRICE4   = 0;
        SELPRICE5   = 0;
    }

    public String getPRICEDATE() {
        return PRICEDATE;
    }
    public void setPRICEDATE(String PRICEDATE) {
        this.PRICEDATE = PRICEDATE;
    }

    public String getGHarga() {
        return GHARGA;
    }

    public void setGHarga(String gHarga) {
        this.GHARGA = gHarga;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCode) {
        this.PCODE = PCode;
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

    public double getSELPRICE4() {
        return SELPRICE4;
    }

    public void setSELPRICE4(double sellPrice4) {
        this.SELPRICE4 = sellPrice4;
    }

    public double getSELPRICE5() {
        return SELPRICE5;
    }

    public void setSELPRICE5(double sellPrice5) {
        this.SELPRICE5 = sellPrice5;
    }

    public Obj_EPRICE getData(String this_gHarga, String this_PCode) {
        // Both keys are quote-doubled, and a null key becomes the text "null"; if several rows
        // share GHARGA and PCODE, only the first returned is copied.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICE WHERE  GHARGA = '" + String.valueOf(this_gHarga).replace("'", "''") + "' AND PCODE = '" + String.valueOf(this_PCode).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            // A new cursor sits before the first row, so moveToFirst must come before any column
            // is read.
            cursor.moveToFirst();
            this.GHARGA = cursor.getString(cursor.getColumnIndex("GHARGA"));
            this.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
            this.SELPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELPRICE1"));
            this.SELPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELPRICE2"));
            this.SELPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELPRICE3"));
            this.SELPRICE4 = cursor.getDouble(cursor.getColumnIndex("SELPRICE4"));
            this.SELPRICE5 = cursor.getDouble(cursor.getColumnIndex("SELPRICE5"));
            this.PRICEDATE = cursor.getString(cursor.getColumnIndex("PRICEDATE"));
        }
        cursor.close();
        return this;
    }

    public Obj_EPRICE getData1(String this_PCode) {
        // Matches on PCODE alone, so when several GHARGA rows exist for a product, the first row
        // returned supplies SELPRICE1; GHARGA, the other prices and PRICEDATE are not touched.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICE WHERE  PCODE = '" + String.valueOf(this_PCode).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
            this.SELPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELPRICE1"));
        }
        cursor.close();
        return this;
    }
    public ArrayList<Obj_EPRICE> getDataList(String this_PCode) {
        ArrayList<Obj_EPRICE> oReturn = new ArrayList<Obj_EPRICE>();
        // Every FPRICE row of the product becomes its own object with all eight columns copied; a
        // product with no rows gives an empty list.
        Cursor c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICE WHERE PCODE = '"+String.valueOf(this_PCode).replace("'", "''")+"'",null);
        if(c.getCount()>0) {
            while (c.moveToNext()) {
                Obj_EPRICE ePrice = new Obj_EPRICE();
                ePrice.GHARGA = c.getString(c.getColumnIndex("GHARGA"));
                ePrice.PCODE = c.getString(c.getColumnIndex("PCODE"));
                ePrice.SELPRICE1 = c.getDouble(c.getColumnIndex("SELPRICE1"));
                ePrice.SELPRICE2 = c.getDouble(c.getColumnIndex("SELPRICE2"));
                ePrice.SELPRICE3 = c.getDouble(c.getColumnIndex("SELPRICE3"));
                ePrice.SELPRICE4 = c.getDouble(c.getColumnIndex("SELPRICE4"));
                ePrice.SELPRICE5 = c.getDouble(c.getColumnIndex("SELPRICE5"));
                ePrice.PRICEDATE = c.getString(c.getColumnIndex("PRICEDATE"));
                oReturn.add(ePrice);
            }
        }
        c.close();
        return oReturn;
    }

    public ArrayList<Obj_EPRICE> getDataList1(String this_PCode) {
        ArrayList<Obj_EPRICE> oReturn = new ArrayList<Obj_EPRICE>();
        // Same query as getDataList, but each object carries only PCODE and SELPRICE1, while
        // GHARGA and PRICEDATE stay empty and the other prices 0 from the constructor.
        Cursor c = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICE WHERE PCODE = '"+String.valueOf(this_PCode).replace("'", "''")+"'",null);
        if(c.getCount()>0) {
            while (c.moveToNext()) {
                Obj_EPRICE ePrice = new Obj_EPRICE();
                ePrice.PCODE = c.getString(c.getColumnIndex("PCODE"));
                ePrice.SELPRICE1 = c.getDouble(c.getColumnIndex("SELPRICE1"));
                oReturn.add(ePrice);
            }
        }
        c.close();
        return oReturn;
    }

}
