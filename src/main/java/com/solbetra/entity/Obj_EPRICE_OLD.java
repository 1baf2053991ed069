/*
 * Reads older price records from FPRICE_OLD, either one row into this instance or all rows for a
 * product into a new list. getData fills the caller's own object from the first row matching price
 * group, product code and outlet type, while getDataList builds one fresh object per row and
 * leaves this instance untouched. Both open a cursor through Obj_EPARAM, copy columns by name and
 * close the cursor before returning, so the results keep no link to the cursor.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Model of table FPRICE_OLD
 */
public class Obj_EPRICE_OLD extends EntityBase{
    private String TYPEOUT = "";
    private String GHARGA = "";
    private String PCODE = "";
    private String PRICEDATE = "";
    private double SELPRICE1 = 0;
    private double SELPRICE2 = 0;
    private double SELPRICE3 = 0;
    private double SELPRICE4 = 0;
    private double SELPRICE5 = 0;
    /**
     * Loaded from the SYARAT column as a double alongside the five prices, and 0 until loaded.
     */
    private double SYARAT = 0;
    
    public String getPRICEDATE() {
        return PRICEDATE;
    }

    public void setPRICEDATE(String PRICEDATE) {
        this.PRICEDATE = PRICEDATE;
    }
        

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }

    public String getGHarga() {
        return GHARGA;
    }

    public void setGHarga(String GHarga) {
        this.GHARGA = GHarga;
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

    public void setSellPrice1(double SellPrice1) {
        this.SELPRICE1 = SellPrice1;
    }

    public double getSellPrice2() {
        return SELPRICE2;
    }

    public void setSellPrice2(double SellPrice2) {
        this.SELPRICE2 = SellPrice2;
    }

    public double getSellPrice3() {
        return SELPRICE3;
    }

    public void setSellPrice3(double SellPrice3) {
        this.SELPRICE3 = SellPrice3;
    }
     public double getSYARAT() {
        return SYARAT;
    }

    public void setSYARAT(double SYARAT) {
        this.SYARAT = SYARAT;
    }

    public double getSELPRICE4() {
        return SELPRICE4;
    }

    public void setSELPRICE4(double SELPRICE4) {
        this.SELPRICE4 = SELPRICE4;
    }

    public double getSELPRICE5() {
        return SELPRICE5;
    }

    public void setSELPRICE5(double SELPRICE5) {
        this.SELPRICE5 = SELPRICE5;
    }

    public Obj_EPRICE_OLD getData(String TYPEOUT,String GHarga, String PCode){
        String  qL = "";
        
        qL = "SELECT * FROM FPRICE_OLD WHERE " +
                " GHARGA = ?"+
                " AND PCODE = ?"+
                " AND TYPEOUT = ?";
        
        // The bound order GHarga, PCode, TYPEOUT follows the placeholders GHARGA, PCODE, TYPEOUT,
        // which differs from the method's own parameter order where TYPEOUT comes first; a null
        // argument is bound as the text "null".
        Cursor csr = (new Obj_EPARAM()).runSQLtoCursor(qL,new String[]{String.valueOf(GHarga), String.valueOf(PCode), String.valueOf(TYPEOUT)});
        
        // No match leaves every field as it was; when several rows match only the first one is
        // copied.
        if(csr.getCount() > 0){     
            csr.moveToFirst();
            this.TYPEOUT = csr.getString(csr.getColumnIndex("TYPEOUT"));
            this.GHARGA = csr.getString(csr.getColumnIndex("GHARGA"));
            this.PCODE = csr.getString(csr.getColumnIndex("PCODE"));
            this.PRICEDATE = csr.getString(csr.getColumnIndex("PRICEDATE"));
            this.SELPRICE1 = csr.getDouble(csr.getColumnIndex("SELPRICE1"));
            this.SELPRICE2 = csr.getDouble(csr.getColumnIndex("SELPRICE2"));
            this.SELPRICE3 = csr.getDouble(csr.getColumnIndex("SELPRICE3"));
            this.SELPRICE4 = csr.getDouble(csr.getColumnIndex("SELPRICE4"));
            this.SELPRICE5 = csr.getDouble(csr.getColumnIndex("SELPRICE5"));
            this.SYARAT = csr.getDouble(csr.getColumnIndex("SYARAT"));
        }
        // Closing here is fine because every value has already been copied into the fields.
        csr.close();
        
        return this;
    }

    /**
     * Returns an empty list, never null, when the product code has no rows.
     */
    public ArrayList<Obj_EPRICE_OLD> getDataList(String PCode){
        String  qL = "";
        Cursor  csr;
        Obj_EPRICE_OLD objEPrice;
        ArrayList<Obj_EPRICE_OLD> arlEPrice = new ArrayList<Obj_EPRICE_OLD>();
        
        qL = "SELECT * FROM FPRICE_OLD WHERE" +
                " PCODE = ?";
        
        csr = (new Obj_EPARAM()).runSQLtoCursor(qL,new String[]{String.valueOf(PCode)});
        
        if(csr.getCount() > 0){     
            // A fresh cursor sits before the first row, so moveToNext both advances and visits the
            // first row, and the loop ends after the last.
            while(csr.moveToNext()){
                objEPrice = new Obj_EPRICE_OLD();
                // TYPEOUT is not copied here, so each list item keeps its default empty TYPEOUT
                // while every other field is filled.
                objEPrice.GHARGA = csr.getString(csr.getColumnIndex("GHARGA"));
                objEPrice.PCODE = csr.getString(csr.getColumnIndex("PCODE"));
                objEPrice.SELPRICE1 = csr.getDouble(csr.getColumnIndex("SELPRICE1"));
                objEPrice.SELPRICE2 = csr.getDouble(csr.getColumnIndex("SELPRICE2"));
                objEPrice.SELPRICE3 = csr.getDouble(csr.getColumnIndex("SELPRICE3"));
                objEPrice.SELPRICE4 = csr.getDouble(csr.getColumnIndex("SELPRICE4"));
                objEPrice.SELPRICE5 = csr.getDouble(csr.getColumnIndex("SELPRICE5"));
                objEPrice.SYARAT = csr.getDouble(csr.getColumnIndex("SYARAT"));
                objEPrice.PRICEDATE = csr.getString(csr.getColumnIndex("PRICEDATE"));
                
                arlEPrice.add(objEPrice);
            }
        }
        csr.close();
        
        return arlEPrice;
    }
    
}
