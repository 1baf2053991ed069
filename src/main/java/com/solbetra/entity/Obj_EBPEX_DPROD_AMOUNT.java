/*
 * Reads the BPEX_DPROD_AMOUNT rows attached to one BPP_ID, the key an Obj_EBPEX_DPROD row carries,
 * and maps each row to a new Obj_EBPEX_DPROD_AMOUNT. Each object holds an AMT_FROM to AMT_TO range
 * and its discount columns. getDataList is the only method in this class that talks to the
 * database; the rest are accessors over the fields it fills.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBPEX_DPROD_AMOUNT extends EntityBase {
    private long BPA_ID = 0;
    private long BPP_ID = 0;
    private double AMT_FROM = 0;

    private double AMT_TO = 0;
    private double DISC_P = 0;
    private double DISC_D = 0;

    public double getDISC_AMT_D() {
        return DISC_AMT_D;
    }

    /**
     * Works as the setter for DISC_AMT_D under a name without the set prefix, so callers must use
     * this exact name. getDataList assigns the field directly instead.
     */
    public void DISC_AMT_D(double DISC_AMT_D) {
        this.DISC_AMT_D = DISC_AMT_D;
    }

    /**
     * These fields are declared after the accessors that use them, which Java permits for instance
     * fields referenced inside method bodies.
     */
    private double DISC_AMT_P = 0;
    private double DISC_AMT_D = 0;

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
     * Returns a new list, empty when no row has this BPP_ID, and leaves the receiver untouched.
     * The id goes in as a quoted literal, for example BPP_ID = '7'. The query has no ORDER BY, so
     * the order of the ranges is not fixed here.
     */
    public ArrayList<Obj_EBPEX_DPROD_AMOUNT> getDataList(long bppId) {
        ArrayList<Obj_EBPEX_DPROD_AMOUNT> list = new ArrayList<>();
        Obj_EPARAM oParam = new Obj_EPARAM();

        Cursor cFrs = oParam.runSQLtoCursor("Select * from BPEX_DPROD_AMOUNT WHERE BPP_ID = '" + bppId + "'",null);
        if (cFrs.getCount() > 0) {

            // Each row becomes a separate object, and its values are copied before the cursor is
            // closed below.
            while (cFrs.moveToNext()) {
                Obj_EBPEX_DPROD_AMOUNT result = new Obj_EBPEX_DPROD_AMOUNT();
                result.BPA_ID = cFrs.getLong(cFrs.getColumnIndex("BPA_ID"));
                result.BPP_ID = cFrs.getLong(cFrs.getColumnIndex("BPP_ID"));
                result.AMT_FROM = cFrs.getDouble(cFrs.getColumnIndex("AMT_FROM"));
                result.AMT_TO = cFrs.getDouble(cFrs.getColumnIndex("AMT_TO"));
                result.DISC_P = cFrs.getDouble(cFrs.getColumnIndex("DISC_P"));
                result.DISC_D = cFrs.getDouble(cFrs.getColumnIndex("DISC_D"));
                result.DISC_AMT_P = cFrs.getDouble(cFrs.getColumnIndex("DISC_AMT_P"));
                result.DISC_AMT_D = cFrs.getDouble(cFrs.getColumnIndex("DISC_AMT_D"));
                list.add(result);
            }
        }
        cFrs.close();
        return list;
    }
}
