/*
 * Reads the BPEX_DPROD_QTY rows tied to one BPP_ID and turns each row into a new
 * Obj_EBPEX_DPROD_QTY. Each object describes a QTY_FROM to QTY_TO range in a given UOM, with its
 * DISC_P, DISC_D, DISC_AMT_P and DISC_AMT_D values. getDataList runs the query through a fresh
 * Obj_EPARAM and copies each row, while the accessors only get or set single fields.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBPEX_DPROD_QTY extends EntityBase {
    private long BPQ_ID = 0;
    private long BPP_ID = 0;
    /**
     * QTY_FROM and QTY_TO are stored as loaded. No code here checks that FROM is below TO or that
     * the ranges of different rows do not overlap.
     */
    private double QTY_FROM = 0;
    private double QTY_TO = 0;
    private double DISC_P = 0;
    private double DISC_D = 0;
    private double DISC_AMT_P = 0;
    private double DISC_AMT_D = 0;
    private String UOM = "";

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public double getDISC_AMT_D() {
        return DISC_AMT_D;
    }

    public void setDISC_AMT_D(double DISC_AMT_D) {
        this.DISC_AMT_D = DISC_AMT_D;
    }

    public double getDISC_AMT_P() {
        return DISC_AMT_P;
    }

    public void setDISC_AMT_P(double DISC_AMT_P) {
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


    public double getQTY_TO() {
        return QTY_TO;
    }

    public void setQTY_TO(double QTY_TO) {
        this.QTY_TO = QTY_TO;
    }

    public double getQTY_FROM() {
        return QTY_FROM;
    }

    public void setQTY_FROM(double QTY_FROM) {
        this.QTY_FROM = QTY_FROM;
    }

    public long getBPQ_ID() {
        return BPQ_ID;
    }

    public void setBPQ_ID(long BPQ_ID) {
        this.BPQ_ID = BPQ_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    /**
     * Builds a new list on each call, empty when no row matches, and does not touch the receiver's
     * fields. The id is spliced in as a quoted literal, so bppId 3 yields WHERE BPP_ID = '3'.
     */
    public ArrayList<Obj_EBPEX_DPROD_QTY> getDataList(long bppId) {
        ArrayList<Obj_EBPEX_DPROD_QTY> list = new ArrayList<>();
        Obj_EPARAM oParam = new Obj_EPARAM();

        Cursor cFrs = oParam.runSQLtoCursor("Select * from BPEX_DPROD_QTY "
                + " WHERE BPP_ID = '" + bppId + "'",null);
        if (cFrs.getCount() > 0) {

            // Visits each row once, starting from the position before the first row. All nine
            // columns, including UOM, are copied before the cursor is closed.
            while (cFrs.moveToNext()) {
                Obj_EBPEX_DPROD_QTY result = new Obj_EBPEX_DPROD_QTY();
                result.BPQ_ID = cFrs.getLong(cFrs.getColumnIndex("BPQ_ID"));
                result.BPP_ID = cFrs.getLong(cFrs.getColumnIndex("BPP_ID"));
                result.UOM = cFrs.getString(cFrs.getColumnIndex("UOM"));
                result.QTY_FROM = cFrs.getDouble(cFrs.getColumnIndex("QTY_FROM"));
                result.QTY_TO = cFrs.getDouble(cFrs.getColumnIndex("QTY_TO"));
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
