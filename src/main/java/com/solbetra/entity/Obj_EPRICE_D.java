/*
 * Holds one FPRICE_D row, identified by its ID column, with three selling prices. getData queries
 * that table through a new Obj_EPARAM, copies the first match into this instance and returns it.
 * With no match, the previous values stay: empty sID and zero prices after default construction.
 */
package com.solbetra.entity;

import android.database.Cursor;

/**
 * Entity: EPRICE_D.
 */
public class Obj_EPRICE_D extends EntityBase {
    private String sID;
    private double SELPRICE1;
    private double SELPRICE2;
    private double SELPRICE3;

    public Obj_EPRICE_D() {
        sID         = "";
        SELPRICE1   = 0;
        SELPRICE2   = 0;
        SELPRICE3   = 0;
    }

    /**
     * The ID given here is stored as sID; getData later overwrites it from the ID column.
     */
    public Obj_EPRICE_D(String sID, double sellPrice1, double sellPrice2, double sellPrice3) {
        this.sID        = sID;
        this.SELPRICE1  = sellPrice1;
        this.SELPRICE2  = sellPrice2;
        this.SELPRICE3  = sellPrice3;
    }

    public String getsID() {
        return sID;
    }

    public void setID(String this_ID) {
        this.sID = this_ID;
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

    public Obj_EPRICE_D getData(String this_ID) {
        // The ID is compared as a quoted string with quotes doubled, so a numeric ID is matched as
        // text and a null ID as "null".
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FPRICE_D WHERE ID = '" + String.valueOf(this_ID).replace("'", "''") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.sID = cursor.getString(cursor.getColumnIndex("ID"));
            this.SELPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELPRICE1"));
            this.SELPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELPRICE2"));
            this.SELPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELPRICE3"));
        }
        cursor.close();
        return this;
    }

}
