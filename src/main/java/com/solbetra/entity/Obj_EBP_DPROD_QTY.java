/*
 * Loads the BP_DPROD_QTY rows of one BPP_ID into Obj_EBP_DPROD_QTY objects. Each item holds a
 * QTY_FROM to QTY_TO pair with its UOM and the DISC_P, DISC_D, DISC_AMT_P and DISC_AMT_D values.
 * The layout mirrors Obj_EBP_DPROD_AMOUNT, with quantities and a unit in place of amounts. No
 * range checks happen here.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBP_DPROD_QTY extends EntityBase {
    private long BPQ_ID = 0;
    private long BPP_ID = 0;
    private double QTY_FROM = 0;
    private double QTY_TO = 0;
    private double DISC_P = 0;
    private double DISC_D = 0;
    private double DISC_AMT_P = 0;
    private double DISC_AMT_D = 0;
    /**
     * UOM is stored per row and nothing filters on it, so one BPP_ID can hold rows in different
     * units and callers receive all of them.
     */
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
     * Returns every row of the given BPP_ID. The query has no ORDER BY, so the ranges come back in
     * cursor order and are not sorted by QTY_FROM.
     */
    public ArrayList<Obj_EBP_DPROD_QTY> getDataList(long BPP_ID) {
        ArrayList<Obj_EBP_DPROD_QTY> data = new ArrayList<>();
        // BPP_ID is concatenated as a quoted literal, for example BPP_ID 8 produces WHERE BPP_ID =
        // '8', so no arguments are bound.
        String query = "Select * from BP_DPROD_QTY  WHERE BPP_ID = '" + BPP_ID + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EBP_DPROD_QTY item = new Obj_EBP_DPROD_QTY();

                item.BPQ_ID                 = c.getLong     (c.getColumnIndex("BPQ_ID"));
                item.BPP_ID                 = c.getLong     (c.getColumnIndex("BPP_ID"));
                // UOM is read with getString and the range and value columns with getDouble,
                // matching the field types.
                item.UOM                    = c.getString     (c.getColumnIndex("UOM"));
                item.QTY_FROM               = c.getDouble   (c.getColumnIndex("QTY_FROM"));
                item.QTY_TO                 = c.getDouble   (c.getColumnIndex("QTY_TO"));
                item.DISC_P                 = c.getDouble   (c.getColumnIndex("DISC_P"));
                item.DISC_D                 = c.getDouble   (c.getColumnIndex("DISC_D"));
                item.DISC_AMT_P             = c.getDouble   (c.getColumnIndex("DISC_AMT_P"));
                item.DISC_AMT_D             = c.getDouble   (c.getColumnIndex("DISC_AMT_D"));
                data.add(item);
            }
        }
        // Closing here frees the cursor; the list holds copies of the values.
        c.close();
        return data;
    }
}
