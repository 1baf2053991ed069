/*
 * Loads the BP_DPROD_AMOUNT rows that belong to one BPP_ID, the column carried by Obj_EBP_DPROD
 * items, and wraps each row in an Obj_EBP_DPROD_AMOUNT. Each item holds an AMT_FROM to AMT_TO pair
 * together with the DISC_P, DISC_D, DISC_AMT_P and DISC_AMT_D values of that row. Nothing here
 * compares an amount against the pair.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBP_DPROD_AMOUNT extends EntityBase {
    private long BPA_ID = 0;
    private long BPP_ID = 0;
    private double AMT_FROM = 0;
    private double AMT_TO = 0;
    private double DISC_P = 0;
    private double DISC_D = 0;
    private double DISC_AMT_P = 0;
    private double DISC_AMT_D = 0;

    public double getDISC_AMT_D() {
        return DISC_AMT_D;
    }

    public void DISC_AMT_D(double DISC_AMT_D) {
        this.DISC_AMT_D = DISC_AMT_D;
    }

    public double getDISC_AMT_P() {
        return DISC_AMT_P;
    }

    public void DISC_AMT_P(double DISC_AMT_P) {
        this.DISC_AMT_P = DISC_AMT_P;
    }

    public double getDISC_D() {
        return DISC_D;
    }

    public void setDISC_D(double DISC_D) {
        this.DISC_D = DISC_D;
    }

    public double getDISC_P() {
        return DISC_P;
    }

    public void setDISC_P(double DISC_P) {
        this.DISC_P = DISC_P;
    }

    public double getAMT_TO() {
        return AMT_TO;
    }

    public void setAMT_TO(double AMT_TO) {
        this.AMT_TO = AMT_TO;
    }

    public double getAMT_FROM() {
        return AMT_FROM;
    }

    public void setAMT_FROM(double AMT_FROM) {
        this.AMT_FROM = AMT_FROM;
    }

    public long getBPA_ID() {
        return BPA_ID;
    }

    public void setBPA_ID(long BPA_ID) {
        this.BPA_ID = BPA_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }
    /**
     * Returns all rows for BPP_ID in cursor order, or an empty list when there are none.
     */
    public ArrayList<Obj_EBP_DPROD_AMOUNT> getDataList(long BPP_ID) {
        ArrayList<Obj_EBP_DPROD_AMOUNT> data = new ArrayList<>();
        // BPP_ID is written into the query text, so BPP_ID 42 produces WHERE BPP_ID = '42'. For
        // that reason runSQLtoCursor receives null for its arguments.
        String query = "Select * from BP_DPROD_AMOUNT WHERE BPP_ID = '" + BPP_ID + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EBP_DPROD_AMOUNT item = new Obj_EBP_DPROD_AMOUNT();

                // Each column value of the current row is copied into a new item, and this
                // instance is left unchanged.
                item.BPA_ID = c.getLong(c.getColumnIndex("BPA_ID"));
                item.BPP_ID = c.getLong(c.getColumnIndex("BPP_ID"));
                item.AMT_FROM = c.getDouble(c.getColumnIndex("AMT_FROM"));
                item.AMT_TO = c.getDouble(c.getColumnIndex("AMT_TO"));
                item.DISC_P = c.getDouble(c.getColumnIndex("DISC_P"));
                item.DISC_D = c.getDouble(c.getColumnIndex("DISC_D"));
                item.DISC_AMT_P = c.getDouble(c.getColumnIndex("DISC_AMT_P"));
                item.DISC_AMT_D = c.getDouble(c.getColumnIndex("DISC_AMT_D"));
                data.add(item);
            }
        }
        // The cursor is closed only after every row has been copied into the list.
        c.close();
        return data;
    }
}
