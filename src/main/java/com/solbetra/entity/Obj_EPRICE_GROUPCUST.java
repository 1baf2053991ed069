/*
 * Loads one group-customer price row from FPRICE_GROUPCUST into this instance and exposes its
 * fields through getters and setters. getData binds the group, product code and district as query
 * parameters, copies the first matching row into the fields and returns this same object, so one
 * instance is both the query helper and the result.
 */
package com.solbetra.entity;

import android.database.Cursor;

public class Obj_EPRICE_GROUPCUST extends EntityBase{
    private String GROUPOUT = "";
    private String DISTRIK = "";
    private String PCODE = "";
    /**
     * On a fresh instance the prices stay 0 when getData finds no row, so a zero price can mean a
     * stored zero or no match.
     */
    private double SELPRICE1 = 0;
    private double SELPRICE2 = 0;
    private double SELPRICE3 = 0;

    public String getGroupOut() {
        return GROUPOUT;
    }

    public void setGroupOut(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
    }

    public String getDistrik() {
        return DISTRIK;
    }

    public void setDistrik(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCODE) {
        this.PCODE = PCODE;
    }

    public double getSellPrice1() {
        return SELPRICE1;
    }

    public void setSellPrice1(double SELPRICE1) {
        this.SELPRICE1 = SELPRICE1;
    }

    public double getSellPrice2() {
        return SELPRICE2;
    }

    public void setSellPrice2(double SELPRICE2) {
        this.SELPRICE2 = SELPRICE2;
    }

    public double getSellPrice3() {
        return SELPRICE3;
    }

    public void setSellPrice3(double SELPRICE3) {
        this.SELPRICE3 = SELPRICE3;
    }

    public Obj_EPRICE_GROUPCUST getData(String GROUPOUT, String DISTRIK, String PCODE){
        String  qL = "";

        qL = "SELECT * FROM FPRICE_GROUPCUST WHERE " +
                " GROUPOUT = ?"+
                " AND PCODE = ?"+
                " AND DISTRIK = ?";

        // Arguments are bound in the order GROUPOUT, PCODE, DISTRIK to match the placeholder
        // order; a null argument goes through String.valueOf and is bound as the text "null".
        Cursor csr = (new Obj_EPARAM()).runSQLtoCursor(qL,new String[]{String.valueOf(GROUPOUT), String.valueOf(PCODE), String.valueOf(DISTRIK)});

        // With no matching row every field keeps its earlier value, and only the first row is read
        // when several match.
        if(csr.getCount() > 0){
            csr.moveToFirst();
            this.GROUPOUT = csr.getString(csr.getColumnIndex("GROUPOUT"));
            this.PCODE = csr.getString(csr.getColumnIndex("PCODE"));
            this.DISTRIK = csr.getString(csr.getColumnIndex("DISTRIK"));
            // The price columns are spelled SELLPRICE1 to SELLPRICE3 in this table, unlike the
            // field names.
            this.SELPRICE1 = csr.getDouble(csr.getColumnIndex("SELLPRICE1"));
            this.SELPRICE2 = csr.getDouble(csr.getColumnIndex("SELLPRICE2"));
            this.SELPRICE3 = csr.getDouble(csr.getColumnIndex("SELLPRICE3"));
        }

        csr.close();
        return this;
    }

}
