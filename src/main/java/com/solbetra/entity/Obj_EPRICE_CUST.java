/*
 * Holds one FPRICE_CUST row, keyed by CUSTNO and PCODE, with three selling prices. getData fills
 * it by querying the table through a fresh Obj_EPARAM. The first matching row is copied into this
 * instance, which is then returned. A miss leaves the current values, which are empty strings and
 * zeros when the no-argument constructor was used.
 */
package com.solbetra.entity;

import android.database.Cursor;

/**
 * Entity: PriceCust.
 */
public class Obj_EPRICE_CUST extends EntityBase {
    private String CUSTNO;
    private String PCODE;
    private double SELPRICE1;
    private double SELPRICE2;
    private double SELPRICE3;

    public Obj_EPRICE_CUST() {
        CUSTNO      = "";
        PCODE       = "";
        SELPRICE1   = 0;
        SELPRICE2   = 0;
        SELPRICE3   = 0;
    }

    /**
     * Sets every field directly; no table access happens here.
     */
    public Obj_EPRICE_CUST(String custNo, String PCode, double sellPrice1, double sellPrice2, double sellPrice3) {
        this.CUSTNO     = custNo;
        this.PCODE      = PCode;
        this.SELPRICE1  = sellPrice1;
        this.SELPRICE2  = sellPrice2;
        this.SELPRICE3  = sellPrice3;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String this_custNo) {
        this.CUSTNO = this_custNo;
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

    public Obj_EPRICE_CUST getData(String this_CustNo, String this_PCode) {
        // Both key values have single quotes doubled and are concatenated into the WHERE clause,
        // so customer O'K is sent as 'O''K'; a null key becomes the text "null".
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICE_CUST WHERE  CUSTNO = '" + String.valueOf(this_CustNo).replace("'", "''") + "' AND PCODE = '" + String.valueOf(this_PCode).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSTNO"));
            this.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
            // Prices come from columns spelled SELLPRICE1 to SELLPRICE3, with a double L, while
            // the fields use SELPRICE; getColumnIndex needs these exact column spellings in
            // FPRICE_CUST.
            this.SELPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1"));
            this.SELPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2"));
            this.SELPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3"));
        }
        cursor.close();
        return this;
    }

}
